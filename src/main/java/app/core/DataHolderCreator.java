package app.core;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;

public final class DataHolderCreator implements android.os.Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Position where this object's fields end; reading stops there.
        int end = Utils.readHeaderEnd(parcel);
        int i = 0;
        String[] columns = null;
        CursorWindow[] cursorWindowArr = null;
        Bundle bundle = null;
        int i2 = 0;


        while (parcel.dataPosition()< end) {
            int header = parcel.readInt();

            // The low 16 bits of the header are the field id. Unknown ids are skipped, so extra
            // fields don't stop parsing.
            switch (65535 & header) {

                case 1:
                    columns = Utils.readStringArray(parcel, header);
                    break;

                case 2:
                    cursorWindowArr = Utils.readTypedArray(parcel, header, CursorWindow.CREATOR);
                    break;

                case 3:
                    i = Utils.readInt(parcel, header);
                    break;

                case 4:
                    bundle = Utils.readBundle(parcel, header);
                    break;

                case 1000:
                    i2 = Utils.readInt(parcel, header);
                    break;

                default:
                    Utils.skipField(parcel, header);
                    break;
            }
        }
        Utils.ensureAtEnd(parcel, end);
        // Field 1000 goes first and field 3 goes fourth in the constructor arguments.
        DataHolder holder = new DataHolder(i2, columns, cursorWindowArr, i, bundle);
        holder.d = new Bundle();
        // Fills d so that each entry of c maps to its index.
        for (int i3 = 0; i3 < holder.c.length; i3++) {
            holder.d.putInt(holder.c[i3], i3);
        }
        holder.h = new int[holder.e.length];
        int i4 = 0;
        // h[k] is the running row offset for window k. The step reduces to i4 = start + numRows.
        // For example, windows (start 0, 10 rows) and (start 10, 5 rows) give h = {0, 10}.
        for (int i5 = 0; i5 < holder.e.length; i5++) {
            holder.h[i5] = i4;
            i4 += holder.e[i5].getNumRows() - (i4 - holder.e[i5].getStartPosition());
        }
        return holder;
    }

    @Override
    public final Object[] newArray(int i) {
        return new DataHolder[i];
    }
}
