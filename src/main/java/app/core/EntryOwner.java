package app.core;

/**
 * A map whose entries ask it before they change a value.
 */
public interface EntryOwner {

    /** Throws when the owner no longer accepts changes. */
    void checkMutable();

    static void checkModifiable(EntryOwner owner) {
        if (owner != null) {
            owner.checkMutable();
        }
    }
}
