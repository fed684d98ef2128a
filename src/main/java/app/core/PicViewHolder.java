/*
 * Looks up the cell's views once, when the holder is made, so binding code can read the fields
 * directly; any view missing from the inflated layout leaves its field null.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.prinolix.ai.cartoonface.R;

/**
 * A gallery cell: a picture, or an ad cell of either network.
 */
public class PicViewHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;
    public LinearLayout adLayout;
    public UnifiedNativeAdView nativeAdView;

    public PicViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.imageView);
        // Only a cell whose root is a LinearLayout gets adLayout; for any other root it stays
        // null.
        if (itemView instanceof LinearLayout) {
            adLayout = (LinearLayout) itemView;
        }
        nativeAdView = itemView.findViewById(R.id.ad_view_share);
    }
}
