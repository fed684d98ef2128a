package app.core;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinolix.ai.cartoonface.Activities.EditActivity;
import com.prinolix.ai.cartoonface.R;
import com.prinolix.ai.cartoonface.Utils.DanishTextView;
import com.prinolix.ai.cartoonface.Utils.VyroSeekBar;

/**
 * A tool tab of effects laid over the photo: a horizontal list whose row 0 is the unchanged photo,
 * and a bar for the effect's strength. A choice's effect becomes the filter result and is mixed
 * with the tab's input photo (overlayRegistry) at 127; the bar mixes again at its value.
 */
public abstract class EffectFragment extends Fragment implements FilterAdapter.Callback {

    public EditActivity activity;
    public RecyclerView filtersList;
    public DanishTextView intensityText;
    public VyroSeekBar intensitySeekBar;

    /** How many rows the list has, row 0 included. */
    public abstract int choiceCount();

    /** What row position (1 and up) shows in the list. */
    public abstract Object thumbnail(int position);

    /** The effect of row position (1 and up), the size of the given photo. */
    public abstract Bitmap effect(int position, Bitmap photo);

    public RecyclerView.Adapter createAdapter() {
        return new ChoiceAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rel_leaks, container, false);
        filtersList = view.findViewById(R.id.filtersList);
        intensityText = view.findViewById(R.id.tvIntensity);
        intensitySeekBar = view.findViewById(R.id.FilterSeekbar);
        intensitySeekBar.setVisibility(View.GONE);
        intensityText.setVisibility(View.GONE);
        filtersList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        filtersList.setAdapter(createAdapter());
        intensitySeekBar.setOnSeekChangeListener(new FilterSeekListener(this));
        return view;
    }

    @Override
    public void onFilterSelected(int position) {
        if (position == 0) {
            intensitySeekBar.setVisibility(View.GONE);
            intensityText.setVisibility(View.GONE);
            PhotoHelper.blendRegistry.bitmap = null;
            PhotoHelper.filterRegistry.bitmap = PhotoHelper.overlayRegistry.bitmap;
            EditActivity.mainImageView.setImageBitmap(PhotoHelper.overlayRegistry.bitmap);
        } else {
            PhotoHelper.filterRegistry.bitmap = effect(position, PhotoHelper.overlayRegistry.bitmap);
            PhotoHelper.blendRegistry.setBitmap(FilterPresenter.blendBitmaps(PhotoHelper.overlayRegistry.bitmap,
                    PhotoHelper.filterRegistry.bitmap, 127));
            intensitySeekBar.setVisibility(View.VISIBLE);
            intensityText.setVisibility(View.VISIBLE);
            intensitySeekBar.setProgress(127f);
            EditActivity.mainImageView.setImageBitmap(PhotoHelper.blendRegistry.getBitmap());
        }
    }

    /**
     * The list: row 0 the photo, the others their thumbnails; the picked row is highlighted.
     */
    public class ChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public int selected = 0;

        @Override
        public int getItemCount() {
            return choiceCount();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View row = StringUtils.inflate(parent, R.layout.row_filters, parent, false);
            row.findViewById(R.id.imgPro).setVisibility(View.INVISIBLE);
            row.findViewById(R.id.relDownloading).setVisibility(View.GONE);
            final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(row) {
            };
            row.setOnClickListener(v -> {
                notifyItemChanged(selected);
                selected = holder.getAdapterPosition();
                notifyItemChanged(selected);
                onFilterSelected(selected);
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageView image = holder.itemView.findViewById(R.id.imgFilters);
            Object model = position == 0 ? PhotoHelper.styleRegistry.bitmap : thumbnail(position);
            ImageLoader.with(holder.itemView.getContext()).load(model).into(image);
            holder.itemView.setBackgroundResource(position == selected ? R.drawable.bk_unselected_magicbtn : R.color.transparent);
        }
    }
}
