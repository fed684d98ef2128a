// Stand-in for the Blurry library's entry point, not served: Blurry.with(context) gives the
// composer that holds the context, the blur factor and the async flag.
package jp.wasabeef.blurry;

import android.content.Context;

import jp.wasabeef.blurry.internal.BlurFactor;

public final class Blurry {

    private Blurry() {
    }

    public static Composer with(Context context) {
        return new Composer(context);
    }

    public static final class Composer {
        public final Context context;
        public final BlurFactor factor = new BlurFactor();
        public boolean async;

        public Composer(Context context) {
            this.context = context;
        }
    }
}
