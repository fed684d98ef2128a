/*
 * Carries four values, set once in the constructor and never changed; it has no behaviour beyond
 * holding them.
 */
package app.core;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * What ResultCreator reads back: its fields 1 to 4.
 */
public final class SignInResult {
    public final int field1Value;
    public final Account account;
    public final int field3Value;
    public final GoogleSignInAccount googleSignInAccount;

    /**
     * Each argument is stored as given with no checks, so account and googleSignInAccount may be
     * null.
     */
    public SignInResult(int field1Value, Account account, int field3Value, GoogleSignInAccount googleSignInAccount) {
        this.field1Value = field1Value;
        this.account = account;
        this.field3Value = field3Value;
        this.googleSignInAccount = googleSignInAccount;
    }
}
