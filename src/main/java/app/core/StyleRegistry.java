package app.core;

/**
 * The photo as loaded; before/after and reset go back to it.
 */
public class StyleRegistry extends BitmapRegistry {
}
