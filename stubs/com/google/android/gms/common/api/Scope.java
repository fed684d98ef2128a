// Stand-in for Play services' com.google.android.gms.common.api.Scope: an OAuth scope, equal by its URI.
package com.google.android.gms.common.api;

public final class Scope {
    public final String scopeUri;

    public Scope(String scopeUri) {
        this.scopeUri = scopeUri;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Scope && this.scopeUri.equals(((Scope) o).scopeUri);
    }

    @Override
    public int hashCode() {
        return this.scopeUri.hashCode();
    }
}
