package app.core;

/**
 * A tool's blended result; when set it takes precedence over the filter result.
 */
public class BlendRegistry extends BitmapRegistry {
}
