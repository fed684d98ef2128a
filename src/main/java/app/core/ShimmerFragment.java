package app.core;

/**
 * The shimmer tab: shimmer pictures laid over the photo.
 */
public class ShimmerFragment extends DrawableEffectFragment {

    @Override
    public Integer[] pictures() {
        return PhotoHelper.shimmerDrawableIds;
    }
}
