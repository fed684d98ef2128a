package app.core;

/**
 * The sign-in mode RequestSettings carries.
 */
public enum SignInMode {
    DEFAULT
}
