/*
 * Fills a staggered grid from a list of GalleryItem entries. Adapter positions are mapped to list
 * indexes around the ad rows, each picture is loaded into its holder, and ad rows are filled from
 * one of two ad sources chosen by PhotoHelper.nativeAdNetwork. getItemCount, getItemViewType and
 * onBindViewHolder must agree on AD_POSITIONS, and all three read PhotoHelper.adLoaded, so
 * flipping that flag changes the row count, the cell types and the index mapping together. Ad
 * state is shared through static PhotoHelper and AdPool fields rather than held here.
 */
package app.core;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.crashlytics.android.Crashlytics;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.prinolix.ai.cartoonface.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Grid adapter mixing picture cells (view type 0) and native ad cells (view type 1). Ad cells
 * appear only while PhotoHelper.adLoaded is false.
 */
public class GalleryAdapter extends RecyclerView.Adapter {

    /**
     * Kept as decimal strings. getItemViewType matches them as text while the other methods parse
     * them, so an entry such as "020" would count as 20 in getItemCount but would never match "" +
     * 20.
     */
    public static final String[] AD_POSITIONS = {"20", "70"};

    static {
        // Builds a list of the ad positions that is never stored.
        new ArrayList<Integer>() {
            {
                add(Integer.parseInt(AD_POSITIONS[0]));
                add(Integer.parseInt(AD_POSITIONS[1]));
            }
        };
    }

    public final ItemClickListener callback;
    public Context context;
    /**
     * Overwritten on every picture bind, so it holds only the last item bound, not the one a given
     * holder shows.
     */
    public GalleryItem model;
    /**
     * The caller's list itself, not a copy, so changes to it reach this adapter.
     */
    public ArrayList<GalleryItem> items;

    public GalleryAdapter(ArrayList<GalleryItem> itemArrayList, Context context, ItemClickListener callback) {
        this.items = itemArrayList;
        this.context = context;
        this.callback = callback;
    }

    public static void bindAdView(LinearLayout adLayout, NativeAd ad) {
        // Holders are recycled, so the layout is first released from any ad it was registered with
        // before this ad takes it over.
        ad.unregisterView();
        AdIconView adIcon = adLayout.findViewById(R.id.native_ad_icon);
        TextView adTitle = adLayout.findViewById(R.id.native_ad_title);
        MediaView adMedia = adLayout.findViewById(R.id.native_ad_media);
        TextView adSocialContext = adLayout.findViewById(R.id.native_ad_social_context);
        TextView adBody = adLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adLayout.findViewById(R.id.native_ad_sponsored_label);
        Button adCallToAction = adLayout.findViewById(R.id.native_ad_call_to_action);
        adTitle.setText(ad.getAdvertiserName());
        adBody.setText(ad.getAdBodyText());
        adSocialContext.setText(ad.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so ad cells keep one size whether
        // or not there is a call to action.
        adCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        adCallToAction.setText(ad.getAdCallToAction());
        sponsoredLabel.setText(ad.getSponsoredTranslation());
        // Only the title and the call-to-action button are passed as clickable views; the media
        // and icon are registered separately in the next call.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(adTitle);
        clickableViews.add(adCallToAction);
        ad.registerViewForInteraction(
                adLayout,
                adMedia,
                adIcon,
                clickableViews);
    }

    @Override
    public int getItemCount() {

        // With ads on, one extra row is counted per ad position the rows reach. So 40 items give
        // 41 rows (an ad at 20), 69 items 71 rows (ads at 20 and 70), and 16 items give 16 rows.
        if (!PhotoHelper.adLoaded) {
            int adRows = 0;

            // The running count needs ascending positions. Reversed as {"70", "20"}, 69 items
            // would give 70 rows, because 70 is checked before the ad at 20 has been counted.
            for (String adPosition : AD_POSITIONS) {
                if (Integer.parseInt(adPosition) <= items.size() + adRows)
                    adRows++;
            }

            return items.size() + adRows;
        } else {
            return items.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (!PhotoHelper.adLoaded) {
            // With ads on, only adapter positions 20 and 70 are ad cells; every other position is
            // a picture.
            if (Arrays.asList(AD_POSITIONS).contains("" + position)) {
                return 1;
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v;
        if (viewType == 1) {
            v = layoutInflater
                    .inflate(PhotoHelper.nativeAdNetwork == 1 ? R.layout.native_fan : R.layout.admob_native_gallery, parent, false);
            v.setBackground(context.getResources().getDrawable(R.drawable.round_light_gray_native));
        } else {
            v = layoutInflater.inflate(R.layout.pic_holder_item, parent, false);
        }
        return new PicViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final PicViewHolder pictureViewHolder = (PicViewHolder) holder;
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) pictureViewHolder.itemView.getLayoutParams();
        // Picture rows index items by the adapter position less the ad rows above it. Failures
        // while loading are logged to Crashlytics, not rethrown.
        if (getItemViewType(position) != 1) {
            // Picture cells take one column. Ad cells below span the full row instead.
            layoutParams.setFullSpan(false);
            Log.e("PicStats", "Position is " + position);
            int index = position;
            for (String adPosition : AD_POSITIONS) {
                // Subtracts one for each ad row above this position. With ads on, position 25 maps
                // to index 24 and position 75 to index 73. With ads off, the index equals the
                // position.
                if (!PhotoHelper.adLoaded && Integer.parseInt(adPosition) < position)
                    index--;
            }
            try {
                // An index outside the list throws here and skips the image load and click
                // listener for this cell.
                model = items.get(index);

                ImageLoader.with(context).load(model.path)
                        .apply(new ImageOptions().build()).into(pictureViewHolder.imageView);

                // The name includes the adapter position, so every bound cell gets a distinct one.
                ViewUtils.setViewName(pictureViewHolder.imageView, position + "_image");
                // The listener gets the list index, not the adapter position, so clicks resolve to
                // the right item even below an ad row.
                pictureViewHolder.imageView.setOnClickListener(new PicClickListener(this, pictureViewHolder, index));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else {
            // Full span makes the ad cover every column of the staggered grid.
            layoutParams.setFullSpan(true);
            if (PhotoHelper.nativeAdNetwork == 1) {

                Context ctx = context;
                LinearLayout adLayout = pictureViewHolder.adLayout;

                // -1 means no queued ad. Any other value indexes PhotoHelper.nativeAdList, and only
                // an ad that is already loaded gets bound.
                int nativeAdIndex = AdPool.findFreeNativeAd(ctx);
                if (nativeAdIndex != -1) {
                    NativeAd ad = PhotoHelper.nativeAdList.get(nativeAdIndex);
                    if (ad != null) {
                        // An ad that has not finished loading leaves the cell unbound; nothing
                        // retries it here.
                        if (ad.isAdLoaded()) {
                            bindAdView(adLayout, ad);
                        }
                    }
                } else {
                    // When nothing is queued, a fresh ad is requested. galleryAdRequests counts these
                    // requests and stops them once it reaches 7.
                    if (PhotoHelper.galleryAdRequests < 7) {
                        NativeAd ad = new NativeAd(ctx, ctx.getString(R.string.FANNativeID));
                        NativeAdListener2 listener = new NativeAdListener2(this, adLayout, ad);
                        ad.setAdListener(listener);
                        ad.loadAd();
                        PhotoHelper.galleryAdRequests++;
                    }
                }
            } else {
                // -1 means no wrapper is ready, and the ad cell is then left as it is.
                int slot = AdIndexHelper.pickIndex(context, true);
                if (slot != -1) {
                    PhotoHelper.populateNativeAd(null, PhotoHelper.nativeAdWrappers.get(slot), pictureViewHolder.nativeAdView);
                    // The slot is cleared and marked not loaded once it is shown, so the same
                    // wrapper is never placed in a second cell.
                    PhotoHelper.nativeAdWrappers.set(slot, null);
                    PhotoHelper.nativeWrapperLoaded.set(slot, false);
                }
            }
        }
    }
}
