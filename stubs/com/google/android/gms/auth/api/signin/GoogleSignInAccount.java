// Stand-in for Play services' com.google.android.gms.auth.api.signin.GoogleSignInAccount: only its
// parcel form, a safe-parcel object (header id 0x4F45 and size) whose fields are stepped over.
package com.google.android.gms.auth.api.signin;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

public class GoogleSignInAccount implements Parcelable {
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new Parcelable.Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel in) {
            int header = in.readInt();
            int size = (header & 0xFFFF0000) == 0xFFFF0000 ? in.readInt() : header >>> 16;
            if ((header & 0xFFFF) != 0x4F45) {
                throw new BadParcelableException("Expected object header, got 0x" + Integer.toHexString(header));
            }
            in.setDataPosition(in.dataPosition() + size);
            return new GoogleSignInAccount();
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes an empty safe-parcel object.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(0x4F45);
    }
}
