/*
 * Shows one row for each entry of PhotoHelper.featuredThumbIds. Each holder inflates row_feature
 * and is filled from the same position of featuredThumbIds and featureTitles.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinolix.ai.cartoonface.R;

/**
 * The subscription screen's sliding strip: the featured pictures with their titles.
 */
public class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.FeatureHolder> {

    public final Context context;

    public ImagesAdapter(Context context, Activity activity) {
        // The activity argument is not stored; only the context is kept.
        this.context = context;
    }

    public static class FeatureHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;

        public FeatureHolder(View itemView) {
            super(itemView);
            // Both views are looked up once here, so binding does not search the row again.
            image = itemView.findViewById(R.id.featureImage);
            title = itemView.findViewById(R.id.featureTitle);
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from the picture ids alone, so featureTitles needs at least as many
        // entries or binding a later row fails.
        return PhotoHelper.featuredThumbIds.length;
    }

    @Override
    public FeatureHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FeatureHolder(StringUtils.inflate(parent, R.layout.row_feature, parent, false));
    }

    @Override
    public void onBindViewHolder(FeatureHolder holder, int position) {
        // Image and title share the position, so the two arrays must stay in the same order.
        holder.image.setImageResource(PhotoHelper.featuredThumbIds[position]);
        holder.title.setText(PhotoHelper.featureTitles[position]);
    }
}
