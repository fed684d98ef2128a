package app.core;

/**
 * One picture of the device's gallery.
 */
public class GalleryItem {

    public String path;
}
