/*
 * Lists share targets as icon-and-name rows. A tap stores the row in ShareActivity.shareChannel.
 * While PhotoHelper.adLoaded is false, the tap then hands the position to AdRefresher with target
 * "share". Otherwise it calls shareImage for that row directly.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinolix.ai.cartoonface.Activities.ShareActivity;
import com.prinolix.ai.cartoonface.R;

/**
 * The share screen's list: one row per PhotoHelper.socialIconIds entry, named by shareTargetNames.
 * A tap sends the saved picture to that row's app, after the interstitial step while ads are on.
 */
public class FilterAdapter2 extends RecyclerView.Adapter<FilterAdapter2.ShareHolder> {

    public final ShareActivity activity;

    public FilterAdapter2(ShareActivity activity) {
        this.activity = activity;
    }

    public class ShareHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public ShareHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.shareIcon);
            name = itemView.findViewById(R.id.shareName);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // While an adapter update is pending this can be RecyclerView.NO_POSITION
                    // (-1), which is stored and passed on unchanged.
                    int position = getAdapterPosition();
                    // The position is stored before either branch, so it is already set when the
                    // ad path finishes.
                    ShareActivity.shareChannel = position;
                    if (!PhotoHelper.adLoaded) {
                        AdRefresher.showAdWithTarget(activity, "share", "", position, true);
                    } else {
                        activity.shareImage(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Only socialIconIds sets the row count. shareTargetNames needs at least as many entries,
        // or binding a row throws.
        return PhotoHelper.socialIconIds.length;
    }

    @Override
    public ShareHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShareHolder(StringUtils.inflate(parent, R.layout.row_share, parent, false));
    }

    @Override
    public void onBindViewHolder(ShareHolder holder, int position) {
        holder.icon.setImageResource(PhotoHelper.socialIconIds[position]);
        holder.name.setText(PhotoHelper.shareTargetNames[position]);
    }
}
