package app.core;

import android.view.View;

/**
 * A tap on a gallery picture, handed to the adapter's callback with the picture's path.
 */
public class PicClickListener implements View.OnClickListener {

    public final GalleryAdapter adapter;
    public final PicViewHolder holder;
    public final int position;

    public PicClickListener(GalleryAdapter adapter, PicViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.callback.onItemClick(position, adapter.items.get(position).path);
    }
}
