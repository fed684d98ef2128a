// Stand-in for the sticker view library's ZoomIconEvent (app.core name d45), not served.
package app.core;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

public class d45 implements StickerIconHandler {
    @Override
    public void onTouchStart(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onTouchMove(StickerView stickerView, MotionEvent event) {
        stickerView.zoomAndRotateCurrentSticker(event);
    }

    @Override
    public void onTouchEnd(StickerView stickerView, MotionEvent event) {
    }
}
