// Stand-in for the sticker view library's FlipHorizontallyEvent, not served: its icon flips the chosen sticker.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

import app.core.StickerIconHandler;

public class FlipHorizontallyEvent implements StickerIconHandler {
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
