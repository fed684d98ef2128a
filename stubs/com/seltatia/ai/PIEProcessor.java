// Stand-in for the AI style engine com.seltatia.ai.PIEProcessor (native code, not served): applies a
// model to a bitmap off the main thread as a colour mix keyed by the model's bytes.
package com.seltatia.ai;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import app.core.FilterCallback;

public class PIEProcessor {

    public static final long TIMEOUT_MS = 60000;
    /** Main-thread handler of the jobs' time-outs (message 0); a caller given its result removes them. */
    public static Handler handler;
    private static final Map<Long, byte[]> MODELS = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    /** Id of the model this processor last applied. */
    public long modelId;

    /** Keeps the model bytes (a copy when asked) and returns their id; 0 for no bytes. */
    public long createModelId(byte[] modelBytes, boolean copy) {
        if (modelBytes == null || modelBytes.length == 0) return 0;
        long id = NEXT_ID.getAndIncrement();
        MODELS.put(id, copy ? modelBytes.clone() : modelBytes);
        return id;
    }

    public void release(long modelId) {
        MODELS.remove(modelId);
    }

    /**
     * Styles input with the model on a worker thread. The new bitmap is handed over on that thread;
     * a failure (unknown model, unreadable bitmap) or the time-out hands over null on the main thread.
     */
    public void process(Context context, final Bitmap input, LongHolder model, final FilterCallback callback) {
        modelId = model.value;
        final byte[] modelBytes = MODELS.get(modelId);
        final AtomicBoolean answered = new AtomicBoolean();
        final Runnable fail = new Runnable() {
            @Override
            public void run() {
                if (answered.compareAndSet(false, true)) callback.onResult(null);
            }
        };
        synchronized (PIEProcessor.class) {
            if (handler == null) handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(fail, TIMEOUT_MS);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap result = null;
                try {
                    if (modelBytes != null && input != null) result = apply(input, modelBytes);
                } catch (RuntimeException | OutOfMemoryError e) {
                    result = null;
                }
                if (result == null) {
                    handler.post(fail);
                } else if (answered.compareAndSet(false, true)) {
                    callback.onResult(result);
                }
            }
        }, "PIEProcessor").start();
    }

    /**
     * Each pixel is mixed with a tone of its own brightness in a tint; the tint and the strength
     * of the mix come from sums of the model's bytes.
     */
    static Bitmap apply(Bitmap input, byte[] model) {
        int[] sums = new int[3];
        int mixByte = 0;
        for (int i = 0; i < model.length; i++) {
            sums[i % 3] += model[i] & 0xFF;
            mixByte ^= model[i];
        }
        int weight = 64 + (mixByte & 0x7F);
        int width = input.getWidth(), height = input.getHeight();
        int[] pixels = new int[width * height];
        input.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            int luminance = (((pixel >> 16) & 0xFF) * 77 + ((pixel >> 8) & 0xFF) * 150 + (pixel & 0xFF) * 29) >> 8;
            int out = pixel & 0xFF000000;
            for (int channel = 0; channel < 3; channel++) {
                int shift = 16 - channel * 8;
                int value = (pixel >> shift) & 0xFF;
                int tone = luminance * (sums[channel] & 0xFF) / 255;
                out |= ((value * (255 - weight) + tone * weight) / 255) << shift;
            }
            pixels[i] = out;
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }
}
