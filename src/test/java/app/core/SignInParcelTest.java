/*
 * Checks the classes that read sign-in and data objects from parcels, plus RequestSettings and
 * RequestHolder. The helpers write the parcel layout by hand. Each header int holds a field id in
 * its low 16 bits and the size in its high 16 bits, or 0xFFFF there with the size in the next int,
 * which end() patches in. The creator tests write an object with its known fields plus an unknown
 * field 99, read it back and check every field. The last test feeds headers that a reader must
 * refuse.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.database.CursorWindow;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;

import androidx.collection.ArraySet;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.data.DataHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SignInParcelTest {

    /** Writes a header with the size to follow, as 0xFFFF in the high bits; returns where the body starts. */
    private static int begin(Parcel p, int id) {
        p.writeInt(0xFFFF0000 | id);
        // A placeholder size of 0, which end() overwrites once the body length is known.
        p.writeInt(0);
        return p.dataPosition();
    }

    private static void end(Parcel p, int start) {
        int end = p.dataPosition();
        // The size int sits right before the body start that begin returned, hence start - 4.
        p.setDataPosition(start - 4);
        // The size counts only the body bytes, not the two header ints.
        p.writeInt(end - start);
        p.setDataPosition(end);
    }

    /** An int field with its size in the header's high bits. */
    private static void writeInt(Parcel p, int id, int value) {
        // For field 1 the header is 0x40001: size 4 in the high half, id 1 in the low half.
        p.writeInt(4 << 16 | id);
        p.writeInt(value);
    }

    private static void writeUnknownField(Parcel p) {
        int field = begin(p, 99);
        p.writeString("skipped");
        end(p, field);
    }

    @Test
    public void requestSettingsGathersItsScopes() {
        Scope email = new Scope("email");
        Scope drive = new Scope("drive");
        RequestSettings.Builder builder = new RequestSettings.Builder();
        builder.scopes = new ArraySet<>();
        builder.scopes.add(email);
        RequestSettings.ExtraScopes extra = new RequestSettings.ExtraScopes();
        // The extra email is a separate but equal Scope, so allScopes still holds only two
        // entries.
        extra.scopes = Set.of(new Scope("email"), drive);
        builder.apiScopes = Map.of(new ApiKey<>(), extra);
        RequestSettings settings = builder.build();
        // scopes keeps only the builder's own set, while allScopes also takes in every API's extra
        // scopes.
        assertEquals(Set.of(email), settings.scopes);
        assertEquals(Set.of(email, drive), settings.allScopes);
        assertEquals(SignInMode.DEFAULT, settings.getSignInMode());

        // A builder with nothing set still yields empty sets instead of null.
        RequestSettings empty = new RequestSettings.Builder().build();
        assertTrue(empty.scopes.isEmpty());
        assertTrue(empty.allScopes.isEmpty());
    }

    @Test
    public void requestHoldersAreEqualOnlyToRequestHolders() {
        assertEquals(new RequestHolder(), new RequestHolder());
        assertFalse(new RequestHolder().equals(null));
        assertFalse(new RequestHolder().equals(new Object()));
    }

    @Test
    public void resultCreatorReadsItsFieldsAndSkipsUnknownOnes() {
        Parcel p = Parcel.obtain();
        // The fields follow in id order 1 to 4, with unknown field 99 placed between 2 and 3.
        int object = begin(p, 0x4F45);
        writeInt(p, 1, 2);
        int field = begin(p, 2);
        new Account("me@example.com", "com.example").writeToParcel(p, 0);
        end(p, field);
        // The unknown field's header carries its size, so the reader can jump over its body.
        writeUnknownField(p);
        writeInt(p, 3, 77);
        field = begin(p, 4);
        new GoogleSignInAccount().writeToParcel(p, 0);
        end(p, field);
        end(p, object);
        p.setDataPosition(0);

        SignInResult result = (SignInResult) new ResultCreator().createFromParcel(p);
        assertEquals(2, result.field1Value);
        assertEquals(new Account("me@example.com", "com.example"), result.account);
        assertEquals(77, result.field3Value);
        assertNotNull(result.googleSignInAccount);
        // The reader finishes exactly at the end of the object, neither stopping early nor reading
        // past it.
        assertEquals(p.dataSize(), p.dataPosition());
    }

    @Test
    public void dataHolderCreatorReadsItsFieldsAndSkipsUnknownOnes() {
        Bundle metadata = new Bundle();
        metadata.putString("next", "page2");

        Parcel p = Parcel.obtain();
        int object = begin(p, 0x4F45);
        int field = begin(p, 1);
        p.writeStringArray(new String[] {"id", "name"});
        end(p, field);
        field = begin(p, 2);
        // Robolectric can't parcel a CursorWindow, so the window array is empty.
        p.writeTypedArray(new CursorWindow[0], 0);
        end(p, field);
        writeUnknownField(p);
        writeInt(p, 3, 5);
        field = begin(p, 4);
        p.writeBundle(metadata);
        end(p, field);
        // Field 1000 is written last and must end up in versionCode.
        writeInt(p, 1000, 1);
        end(p, object);
        p.setDataPosition(0);

        DataHolder holder = (DataHolder) new DataHolderCreator().createFromParcel(p);
        assertArrayEquals(new String[] {"id", "name"}, holder.columns);
        // columnIndices maps each column name to its position in columns, so "name" is at 1.
        assertEquals(1, holder.columnIndices.getInt("name"));
        assertEquals(0, holder.windows.length);
        // With no windows there are no row offsets either.
        assertEquals(0, holder.windowRowOffsets.length);
        assertEquals(5, holder.statusCode);
        assertEquals("page2", holder.metadata.getString("next"));
        assertEquals(1, holder.versionCode);
    }

    @Test
    public void readersRejectAWrongObjectHeaderAndAFieldRunningPastTheObject() {
        Parcel p = Parcel.obtain();
        // A bare int field with no object header in front of it must be refused.
        writeInt(p, 1, 2);
        p.setDataPosition(0);
        assertThrows(BadParcelableException.class, () -> new ResultCreator().createFromParcel(p));

        // The object claims 4 bytes, but its one field takes 8.
        Parcel q = Parcel.obtain();
        q.writeInt(4 << 16 | 0x4F45);
        writeInt(q, 1, 2);
        q.setDataPosition(0);
        assertThrows(BadParcelableException.class, () -> new ResultCreator().createFromParcel(q));
    }
}
