package app.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * A fragment transaction: a(id, fragment) replaces the container's fragment, a() commits.
 */
public final class wa {

    public final FragmentTransaction transaction;

    public wa(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public wa a(int containerViewId, Fragment fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    public int a() {
        return transaction.commit();
    }
}
