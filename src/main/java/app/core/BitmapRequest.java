/*
 * Wraps a Glide bitmap request so its result reaches a BitmapTarget. intoTarget loads model when
 * one was set, otherwise it runs the builder as it stands. It then passes the ready bitmap on with
 * Glide's transition wrapped in a TransitionInfo.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A load of model as a bitmap, handed to a BitmapTarget.
 */
public final class BitmapRequest {

    public final RequestBuilder<Bitmap> builder;
    public Object model;
    public boolean isModelSet;

    public BitmapRequest(RequestBuilder<Bitmap> builder) {
        this.builder = builder;
    }

    public void intoTarget(final BitmapTarget target) {
        // model is ignored unless isModelSet is true, so setting model also needs the flag.
        RequestBuilder<Bitmap> request = isModelSet ? builder.load(model) : builder;
        request.into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                target.onResourceReady(resource, new TransitionInfo(transition));
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
