// Stand-in for the sticker view library's icon event (StickerIconEvent, app.core name
// StickerIconHandler), not served: what an icon of StickerView does with the touch on it.
package app.core;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

public interface StickerIconHandler {
    void onTouchStart(StickerView stickerView, MotionEvent event);

    void onTouchMove(StickerView stickerView, MotionEvent event);

    void onTouchEnd(StickerView stickerView, MotionEvent event);
}
