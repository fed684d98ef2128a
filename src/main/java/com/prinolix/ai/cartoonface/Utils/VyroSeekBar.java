/*
 * A SeekBar whose maximum is 255, wired to forward its own change callbacks to one SeekListener.
 * Every progress change goes out as a TouchEvent carrying the progress, and the start and stop of
 * touch tracking go out with this bar itself. The listener can be set at any time or left null,
 * since each callback checks it first.
 */
package com.prinolix.ai.cartoonface.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import app.core.SeekBarEvent;
import app.core.SeekListener;
import app.core.TouchEvent;

/**
 * A seek bar from 0 to 255 that reports its moves and touches to the listener a fragment gives it.
 */
public class VyroSeekBar extends SeekBar implements SeekBarEvent {

    public SeekListener listener;

    public VyroSeekBar(Context context) {
        this(context, null);
    }

    public VyroSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super has applied the XML attributes, so a max given in a layout is replaced
        // by 255.
        setMax(255);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    // fromUser is not checked, so changes made in code are reported just like
                    // drags.
                    listener.onSeeking(new TouchEvent(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStartTracking(VyroSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStopTracking(VyroSeekBar.this);
                }
            }
        });
    }

    public void setOnSeekChangeListener(SeekListener listener) {
        this.listener = listener;
    }

    /**
     * Math.round rounds half up, so 127.5 becomes 128 and 127.4 becomes 127.
     */
    public void setProgress(float progress) {
        setProgress(Math.round(progress));
    }
}
