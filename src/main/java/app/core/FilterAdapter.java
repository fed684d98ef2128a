package app.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.prinolix.ai.cartoonface.Activities.EditActivity;
import com.prinolix.ai.cartoonface.R;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

/**
 * One row per entry of PhotoHelper.blendThumbIds. The context given to the constructor must be an
 * EditActivity, because the click handler casts it.
 */
public class FilterAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public Context context;
    public Callback callback;

    /**
     * Told of the position of the row that was picked.
     */
    public interface Callback {
        void onFilterSelected(int position);
    }

    public class FilterViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public LinearLayout downloadLayout;
        public ImageView filterImage;
        public ImageView proBadge;
        public RingProgressBar progressBar;

        public FilterViewHolder(View itemView) {
            super(itemView);
            this.filterImage = itemView.findViewById(R.id.imgFilters);
            this.proBadge = itemView.findViewById(R.id.imgPro);
            this.downloadLayout = itemView.findViewById(R.id.relDownloading);
            this.progressBar = itemView.findViewById(R.id.downloadProgressBar);
            this.progressBar.setProgress(0);
            // The download layout starts hidden.
            this.downloadLayout.setVisibility(View.GONE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Positions 4, 8 and 12 are the ones that show the pro badge.
                    if (!PhotoHelper.adLoaded) {
                        // These positions must match the ones checked when binding, or the badge
                        // and the chosen selection path disagree.
                        if (FilterViewHolder.this.getAdapterPosition() != 4 && FilterViewHolder.this.getAdapterPosition() != 8 && FilterViewHolder.this.getAdapterPosition() != 12) {
                            EditActivity.proFilterSelected = false;
                            ((EditActivity) FilterAdapter.this.context).onFreeFilterSelected();
                        } else {
                            EditActivity.proFilterSelected = true;
                            ((EditActivity) FilterAdapter.this.context).onProFilterSelected();
                        }
                    }
                    // The old PhotoHelper.selectedFilterPosition is passed to notifyItemChanged before
                    // it is overwritten. Swapping these lines would pass the new index twice.
                    FilterAdapter.this.notifyItemChanged(PhotoHelper.selectedFilterPosition);
                    PhotoHelper.selectedFilterPosition = FilterViewHolder.this.getAdapterPosition();
                    FilterAdapter.this.notifyItemChanged(PhotoHelper.selectedFilterPosition);
                    FilterViewHolder.this.outerAdapter().callback.onFilterSelected(FilterViewHolder.this.getAdapterPosition());
                }
            });
        }

        final FilterAdapter outerAdapter() {
            return FilterAdapter.this;
        }
    }

    public FilterAdapter(Activity context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return PhotoHelper.blendThumbIds.length;
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = StringUtils.inflate(viewGroup, R.layout.row_filters, viewGroup, false);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int i) {
        FilterViewHolder holder = (FilterViewHolder) viewHolder;
        ImageRequestManager requestManager = ImageLoader.with(this.context);
        // Row 0 shows the style thumbnail, so blendThumbIds[0] only counts toward the row total.
        if (i == 0) {
            requestManager.load(PhotoHelper.styleRegistry.bitmap).into(holder.filterImage);
        } else {
            requestManager.load(Integer.valueOf(PhotoHelper.blendThumbIds[i])).into(holder.filterImage);
        }
        // SDK is a string, so it is parsed first. Context.getDrawable needs API 21, and below that
        // the background is left as it was.
        if (Integer.valueOf(Build.VERSION.SDK).intValue() >= Build.VERSION_CODES.LOLLIPOP) {
            // The row equal to PhotoHelper.selectedFilterPosition gets the selected background.
            // Every other row is transparent.
            holder.itemView.setBackground(PhotoHelper.selectedFilterPosition == i ? this.context.getApplicationContext().getDrawable(R.drawable.bk_unselected_magicbtn) : new ColorDrawable(ContextCompat.getColor(this.context, R.color.transparent)));
        }
        // Badge visibility is only set while PhotoHelper.adLoaded is false. 0 is VISIBLE and 4 is
        // INVISIBLE, which keeps the row's space.
        if (!PhotoHelper.adLoaded) {
            if (i == 4 || i == 8 || i == 12) {
                holder.proBadge.setVisibility(View.VISIBLE);
            } else {
                holder.proBadge.setVisibility(View.INVISIBLE);
            }
        }
    }
}
