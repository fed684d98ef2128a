// Stand-in for the sticker view library's FlipHorizontallyEvent (app.core name a45), not served.
package app.core;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

public class a45 implements StickerIconHandler {
    @Override
    public void onTouchStart(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onTouchMove(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onTouchEnd(StickerView stickerView, MotionEvent event) {
        stickerView.flipCurrentSticker();
    }
}
