// Stand-in for the sticker view library's BitmapStickerIcon, not served: a drawable shown at one
// corner of the chosen sticker, whose icon event acts on touches.
package com.xiaopo.flying.sticker;

import android.graphics.drawable.Drawable;

import app.core.StickerIconHandler;

public class BitmapStickerIcon {

    public static final int LEFT_TOP = 0;
    public static final int RIGHT_TOP = 1;
    public static final int LEFT_BOTTOM = 2;
    public static final int RIGHT_BOTTOM = 3;
    public static final float DEFAULT_ICON_RADIUS = 30f;

    public final Drawable drawable;
    /** The corner, one of the four constants above. */
    public final int gravity;
    private StickerIconHandler iconEvent;

    public BitmapStickerIcon(Drawable drawable, int gravity) {
        this.drawable = drawable;
        this.gravity = gravity;
    }

    public StickerIconHandler getIconEvent() {
        return iconEvent;
    }

    public void setIconEvent(StickerIconHandler iconEvent) {
        this.iconEvent = iconEvent;
    }
}
