package app.core;

/**
 * Told which picture of the gallery grid was tapped.
 */
public interface ItemClickListener {

    void onItemClick(int position, String path);
}
