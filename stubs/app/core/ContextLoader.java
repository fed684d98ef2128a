// Stand-in for the ad SDK's loader of a value from a context.
package app.core;

import android.content.Context;

public interface ContextLoader<T> {
    T load(Context context);
}
