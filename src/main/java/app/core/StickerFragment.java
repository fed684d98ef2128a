package app.core;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinolix.ai.cartoonface.Activities.EditActivity;
import com.prinolix.ai.cartoonface.R;

import java.io.InputStream;

/**
 * The sticker tab: a picked sticker is added to the edit screen's sticker view, and sticker mode
 * makes the next tab switch or save bake the stickers into the photo.
 */
public class StickerFragment extends Fragment implements StickerSelectionListener {

    public EditActivity activity;
    public RecyclerView stickerList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rel_leaks, container, false);
        view.findViewById(R.id.FilterSeekbar).setVisibility(View.GONE);
        view.findViewById(R.id.tvIntensity).setVisibility(View.GONE);
        stickerList = view.findViewById(R.id.filtersList);
        stickerList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        stickerList.setAdapter(new StickerAdapter(getActivity(), this));
        return view;
    }

    /**
     * Files 1 to 22 are PNG and later ones WebP, as StickerAdapter lists them.
     */
    @Override
    public void onStickerSelected(int position) {
        String name = "stickers/vyro_sticker_" + (position + 1) + (position < 22 ? ".png" : ".webp");
        try (InputStream stream = requireContext().getAssets().open(name)) {
            EditActivity.stickerView.addSticker(Drawable.createFromStream(stream, name));
            EditActivity.stickerMode = true;
        } catch (Exception e) {
            Log.e("StickerStats", "Sticker not loaded " + name, e);
        }
    }
}
