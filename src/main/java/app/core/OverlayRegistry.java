package app.core;

/**
 * The input of the open tool tab.
 */
public class OverlayRegistry extends BitmapRegistry {
}
