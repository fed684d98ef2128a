package app.core;

/**
 * Told which sticker of the sticker list was picked.
 */
public interface StickerSelectionListener {

    void onStickerSelected(int position);
}
