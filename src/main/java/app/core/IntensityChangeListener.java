package app.core;

/**
 * The filter tab's bar: mixes the preset's result with the photo at the bar's value, as the other
 * tabs' bars do.
 */
public class IntensityChangeListener extends FilterSeekListener {

    public IntensityChangeListener(FilterFragment3 fragment) {
        super(fragment);
    }
}
