/*
 * Supplies filter thumbnail rows to a RecyclerView and routes taps to the hosting EditActivity and
 * a FilterListener. Selection lives in the static PhotoHelper.selectedFilterPosition. Binding
 * highlights the row that matches it, and a tap rebinds the old and new rows around changing it.
 * While PhotoHelper.adLoaded is false, rows 5, 10 and 11 act as premium rows that show the teaser
 * when tapped.
 */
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
import androidx.recyclerview.widget.RecyclerView;

import com.prinolix.ai.cartoonface.Activities.EditActivity;
import com.prinolix.ai.cartoonface.R;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

/**
 * Rows follow PhotoHelper.snowDrawableIds one to one, except that row 0 shows the style image from
 * styleRegistry.bitmap instead of its array entry.
 */
public class FilterAdapter3 extends RecyclerView.Adapter {
    /**
     * Must be an EditActivity at runtime, because the click handler casts it to reach the teaser
     * methods even though the constructor accepts any Activity.
     */
    public Context context;
    public FilterListener listener;

    public FilterAdapter3(Activity context, FilterListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return PhotoHelper.snowDrawableIds.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView;
        itemView = StringUtils.inflate(viewGroup, R.layout.row_filters, viewGroup, false);
        return new FilterViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        FilterViewHolder filterViewHolder = (FilterViewHolder) holder;
        if (i == 0) {
            ImageLoader.with(context).load(PhotoHelper.styleRegistry.bitmap).into(filterViewHolder.thumbnail);
        } else {
            ImageLoader.with(context).load(PhotoHelper.snowDrawableIds[i]).into(filterViewHolder.thumbnail);
        }

        // Backgrounds are set only from Lollipop upward. For example, with selectedFilterPosition
        // 3, row 3 gets bk_unselected_magicbtn and every other bound row gets a transparent
        // ColorDrawable. This also clears a highlight left on a recycled view.
        if (Integer.valueOf(Build.VERSION.SDK) >= Build.VERSION_CODES.LOLLIPOP) {
            if (PhotoHelper.selectedFilterPosition == i) {
                filterViewHolder.itemView.setBackground(context.getApplicationContext().getDrawable(R.drawable.bk_unselected_magicbtn));
            } else
                filterViewHolder.itemView.setBackground(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        }

        // Positions 5, 10 and 11 carry the pro badge
        if (!PhotoHelper.adLoaded) {
            // Badge visibility is set only inside this adLoaded check. INVISIBLE rather than GONE
            // keeps the badge's space in the row.
            if (i == 5 || i == 10 || i == 11) {
                filterViewHolder.proImage.setVisibility(View.VISIBLE);

            } else
                filterViewHolder.proImage.setVisibility(View.INVISIBLE);
        }
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ImageView proImage;
        public RingProgressBar progressBar;
        public LinearLayout downloadLayout;

        public FilterViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.imgFilters);
            proImage = itemView.findViewById(R.id.imgPro);
            downloadLayout = itemView.findViewById(R.id.relDownloading);
            progressBar = itemView.findViewById(R.id.downloadProgressBar);
            // Each new holder starts with an empty progress ring and a hidden download overlay,
            // and onBindViewHolder never changes either.
            progressBar.setProgress(0);
            downloadLayout.setVisibility(View.GONE);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!PhotoHelper.adLoaded) {
                        // Matches the badge rows in onBindViewHolder. A premium row sets the
                        // pending-edit flag and shows the teaser, and any other row clears the
                        // flag and hides it. With adLoaded true, the flag is left as it was.
                        if (getAdapterPosition() == 5 || getAdapterPosition() == 10 || getAdapterPosition() == 11) {
                            EditActivity.hasPendingEdit = true;
                            ((EditActivity) context).showPremiumTeaser();
                        } else {
                            EditActivity.hasPendingEdit = false;
                            ((EditActivity) context).hidePremiumTeaser();
                        }
                    }
                    // Rebind the old selection before overwriting selectedFilterPosition so it
                    // loses its highlight. Swapping the order would refresh only the new row.
                    notifyItemChanged(PhotoHelper.selectedFilterPosition);
                    PhotoHelper.selectedFilterPosition = getAdapterPosition();
                    notifyItemChanged(PhotoHelper.selectedFilterPosition);
                    // The listener gets the adapter position, so a tap on row 0 reports 0 even
                    // though that row displays styleRegistry.bitmap.
                    outerAdapter().listener.onFilterSelected(getAdapterPosition());

                }
            });

        }

        final FilterAdapter3 outerAdapter() {
            return FilterAdapter3.this;
        }
    }
}
