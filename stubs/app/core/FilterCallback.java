// Stand-in for the AI style engine's result callback (app.core name FilterCallback), not served:
// PIEProcessor hands it the styled bitmap, or null when the job fails or times out.
package app.core;

import android.graphics.Bitmap;

public interface FilterCallback {
    void onResult(Bitmap bitmap);
}
