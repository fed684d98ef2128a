package app.core;

/**
 * Has no members, and being final it cannot be extended.
 */
public final class EmptyHolder {

}
