// Stand-in for Play services' com.google.android.gms.common.data.DataHolder: rows in cursor windows
// under named columns; only the fields its parcel creator fills.
package com.google.android.gms.common.data;

import android.database.CursorWindow;
import android.os.Bundle;

public final class DataHolder {
    public final int versionCode;
    /** The column names. */
    public final String[] columns;
    /** Each column name to its index. */
    public Bundle columnIndices;
    /** The windows the rows are in. */
    public final CursorWindow[] windows;
    public final int statusCode;
    public final Bundle metadata;
    /** The first row of each window. */
    public int[] windowRowOffsets;

    public DataHolder(int versionCode, String[] columns, CursorWindow[] windows, int statusCode, Bundle metadata) {
        this.versionCode = versionCode;
        this.columns = columns;
        this.windows = windows;
        this.statusCode = statusCode;
        this.metadata = metadata;
    }
}
