/*
 * An AppCompatTextView with only the code and XML-inflation constructors, so it can be built
 * directly or declared in layouts with attributes.
 */
package com.prinolix.ai.cartoonface.Utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's text view for labels and prices.
 */
public class DanishTextView extends AppCompatTextView {

    public DanishTextView(Context context) {
        super(context);
    }

    public DanishTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
