/*
 * Rebuilds a SignInResult from a Parcel holding tagged fields. An outer header gives the end
 * offset, and each field header names its field so the matching Utils reader consumes its value.
 * Fields may come in any order, and any field missing from the parcel stays 0 or null.
 */
package app.core;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class ResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        GoogleSignInAccount googleSignInAccount = null;
        int field1Value = 0;
        int end = Utils.readHeaderEnd(parcel);
        Account account = null;
        int field3Value = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch (0xffff & header) {
                case 1:
                    field1Value = Utils.readInt(parcel, header);
                    break;
                case 2:
                    account = Utils.createParcelable(parcel, header, Account.CREATOR);
                    break;
                case 3:
                    field3Value = Utils.readInt(parcel, header);
                    break;
                case 4:
                    googleSignInAccount = Utils.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                    break;
                // Unknown field ids are skipped rather than rejected, so a parcel that carries
                // extra fields still reads.
                default:
                    Utils.skipField(parcel, header);
                    break;
            }
        }
        Utils.ensureAtEnd(parcel, end);
        return new SignInResult(field1Value, account, field3Value, googleSignInAccount);
    }

    @Override
    public final Object[] newArray(int i) {
        // Typed as SignInResult so the array can hold what createFromParcel returns.
        return new SignInResult[i];
    }
}
