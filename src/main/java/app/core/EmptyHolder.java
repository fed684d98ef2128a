package app.core;

/**
 * Has no members, and being final it cannot be extended.
 * Declares no fields or methods, so instances carry no state.
 */
public final class EmptyHolder {

}
