package app.core;

/**
 * The current result of the edits.
 */
public class FilterRegistry extends BitmapRegistry {
}
