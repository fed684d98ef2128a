/*
 * Rebuilds a DataHolder from a parcel written as a run of tagged fields, then derives its
 * column-name lookup and per-window row offsets. Fields are read one header at a time until the
 * position returned by the leading header read. Field ids 1 to 4 and 1000 fill the matching
 * locals, and any other id is skipped. The holder is then built from whatever was found.
 */
package app.core;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;

public final class DataHolderCreator implements android.os.Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = Utils.readHeaderEnd(parcel);
        int statusCode = 0;
        String[] columns = null;
        CursorWindow[] windows = null;
        Bundle bundle = null;
        int versionCode = 0;


        while (parcel.dataPosition()< end) {
            int header = parcel.readInt();

            // Only the low 16 bits of the header pick the field. The full header is still passed
            // to each reader.
            switch (65535 & header) {

                case 1:
                    columns = Utils.readStringArray(parcel, header);
                    break;

                case 2:
                    windows = Utils.readTypedArray(parcel, header, CursorWindow.CREATOR);
                    break;

                case 3:
                    statusCode = Utils.readInt(parcel, header);
                    break;

                case 4:
                    bundle = Utils.readBundle(parcel, header);
                    break;

                case 1000:
                    versionCode = Utils.readInt(parcel, header);
                    break;

                // A skipped field leaves every local unchanged, so a value that never appears
                // keeps its default of 0 or null.
                default:
                    Utils.skipField(parcel, header);
                    break;
            }
        }
        Utils.ensureAtEnd(parcel, end);
        DataHolder holder = new DataHolder(versionCode, columns, windows, statusCode, bundle);
        // columnIndices is not read from the parcel but rebuilt here. With a duplicate column
        // name, the later index wins because putInt overwrites the earlier one.
        holder.columnIndices = new Bundle();
        // Fills columnIndices so that each column name maps to its index.
        for (int column = 0; column < holder.columns.length; column++) {
            holder.columnIndices.putInt(holder.columns[column], column);
        }
        holder.windowRowOffsets = new int[holder.windows.length];
        int rowOffset = 0;
        // windowRowOffsets[k] is the running row offset for window k. The step reduces to
        // rowOffset = start + numRows.
        // For example, windows (start 0, 10 rows) and (start 10, 5 rows) give offsets {0, 10}.
        for (int window = 0; window < holder.windows.length; window++) {
            holder.windowRowOffsets[window] = rowOffset;
            rowOffset += holder.windows[window].getNumRows() - (rowOffset - holder.windows[window].getStartPosition());
        }
        return holder;
    }

    /**
     * Parcelable.Creator needs this to unparcel arrays. It returns a DataHolder array of the
     * requested size with every slot null.
     */
    @Override
    public final Object[] newArray(int size) {
        return new DataHolder[size];
    }
}
