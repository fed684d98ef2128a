/*
 * Declares an interface with no methods, used here only as a type.
 */
package app.core;

public interface NetworkClient {
}
