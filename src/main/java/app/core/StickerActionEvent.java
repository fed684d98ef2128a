/*
 * Icon handler that deletes the sticker currently selected in the StickerView as soon as the icon
 * is touched. Move and end events do nothing.
 */
package app.core;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

public class StickerActionEvent implements StickerIconHandler {
    @Override
    public void onTouchStart(StickerView stickerView, MotionEvent event) {
        stickerView.removeCurrentSticker();
    }

    @Override
    public void onTouchMove(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onTouchEnd(StickerView stickerView, MotionEvent event) {

    }
}
