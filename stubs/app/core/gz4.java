// Stand-in for a blur library's entry point (app.core name gz4), not served: gz4.a(context)
// gives the composer that holds the context, the blur factor and the async flag.
package app.core;

import android.content.Context;

public final class gz4 {

    private gz4() {
    }

    public static a a(Context context) {
        return new a(context);
    }

    /** The composer: b its context, c its factor, d whether it blurs asynchronously. */
    public static final class a {
        public final Context b;
        public final hz4 c = new hz4();
        public boolean d;

        public a(Context context) {
            this.b = context;
        }
    }
}
