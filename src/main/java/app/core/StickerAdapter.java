/*
 * Lists a fixed set of sticker thumbnails loaded from app assets and keeps the current choice in
 * the static PhotoHelper.selectedSticker. A tap redraws the old and new selected rows, stores the
 * new position, and passes it to the listener.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinolix.ai.cartoonface.R;

public class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public StickerSelectionListener listener;

    /**
     * Position p loads asset file number p + 1, so 79 covers sticker files 1 through 79.
     */
    @Override
    public int getItemCount() {
        return 79;
    }

    public class StickerHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public StickerHolder(View view) {
            super(view);
            image = view.findViewById(R.id.stickerImage);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // refresh the previously selected and the newly selected sticker
                    StickerAdapter.this.notifyItemChanged(PhotoHelper.selectedSticker);
                    // getAdapterPosition() is read twice, once to store the selection and once for
                    // the listener.
                    PhotoHelper.selectedSticker = getAdapterPosition();
                    StickerAdapter.this.notifyItemChanged(PhotoHelper.selectedSticker);
                    listener.onStickerSelected(getAdapterPosition());
                }
            });
        }
    }

    public StickerAdapter(Activity activity, StickerSelectionListener listener) {
        context = activity;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = StringUtils.inflate(parent, R.layout.row_stickers, parent, false);
        return new StickerHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        StickerHolder holder1 = (StickerHolder) holder;
        // Positions 0 to 21 load .png files and later positions load .webp files. For example,
        // position 21 loads vyro_sticker_22.png and position 22 loads vyro_sticker_23.webp.
        if (position < 22) {
            ImageLoader.forContext(context).load(Uri.parse("file:///android_asset/stickers/vyro_sticker_" + (position + 1) + ".png")).into(holder1.image);
        } else {
            ImageLoader.forContext(context).load(Uri.parse("file:///android_asset/stickers/vyro_sticker_" + (position + 1) + ".webp")).into(holder1.image);
        }
    }
}
