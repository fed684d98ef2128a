/*
 * Holds a request's settings, all fixed at construction: the account, the requested scopes, extra
 * scopes per API, client names and a sign-in mode. The constructor derives allScopes as the union
 * of the requested scopes and every ExtraScopes set. The nested Builder gathers the same values in
 * public fields until build() passes them on.
 */
package app.core;

import android.accounts.Account;
import android.view.View;

import androidx.collection.ArraySet;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class RequestSettings {
    public final Account account;
    public final Set<Scope> scopes;
    public final Set<Scope> allScopes;
    public final Map<ApiKey<?>, ExtraScopes> apiScopes;
    public final String clientName;
    public final String clientTag;
    public final SignInMode signInMode;

    public RequestSettings(Account account, Set<Scope> set, Map<ApiKey<?>, ExtraScopes> map, int flags, View view, String clientName, String clientTag, SignInMode signInMode, boolean enabled) {
        Set<Scope> requestedScopes;
        HashSet hashSet;
        this.account = account;
        if (set == null) {
            requestedScopes = Collections.emptySet();
        } else {
            // A read-only view of the caller's set, not a copy, so later changes to that set still
            // show through scopes.
            requestedScopes = Collections.unmodifiableSet(set);
        }
        this.scopes = requestedScopes;
        if (map == null) {
            // A null map becomes empty, so the loop below adds nothing and allScopes has the same
            // members as scopes.
            map = Collections.emptyMap();
        }
        this.apiScopes = map;
        this.clientName = clientName;
        this.clientTag = clientTag;
        this.signInMode = signInMode;
        // Copied into a new set, so allScopes keeps the union as it stood at construction, and
        // scopes that appear in several sets are held once.
        hashSet = new HashSet(this.scopes);
        for (ExtraScopes extraScopes : this.apiScopes.values()) {
            hashSet.addAll(extraScopes.scopes);
        }
        this.allScopes = Collections.unmodifiableSet(hashSet);
    }

    public final Account getAccount() {
        return this.account;
    }

    public static final class Builder {
        public Account account;
        public ArraySet<Scope> scopes;
        public Map<ApiKey<?>, ExtraScopes> apiScopes;
        public int flags;
        public View view;
        public String clientName;
        public String clientTag;
        public SignInMode signInMode;
        public boolean enabled;

        public Builder() {
            // Defaults for build(): flags 0 and the DEFAULT sign-in mode. Every other field stays
            // null or false unless set.
            flags = 0;
            signInMode = SignInMode.DEFAULT;
        }

        public final RequestSettings build() {
            return new RequestSettings(account, scopes, apiScopes, flags, view, clientName, clientTag, signInMode, enabled);
        }
    }

    public static final class ExtraScopes {
        public Set<Scope> scopes;
    }

    /**
     * Neither the constructor nor the Builder sets this, so getSessionId returns null until
     * something assigns it.
     */
    public Integer sessionId;

    public final Integer getSessionId() {
        return this.sessionId;
    }

    public final SignInMode getSignInMode() {
        return this.signInMode;
    }
}
