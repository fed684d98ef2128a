package app.core;

/**
 * The rain tab: rain pictures laid over the photo.
 */
public class FilterEditor extends DrawableEffectFragment {

    @Override
    public Integer[] pictures() {
        return PhotoHelper.rainDrawableIds;
    }
}
