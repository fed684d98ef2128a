// Stand-in for the sticker view library's ZoomIconEvent, not served: its icon scales and turns the chosen sticker.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

import app.core.StickerIconHandler;

public class ZoomIconEvent implements StickerIconHandler {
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
