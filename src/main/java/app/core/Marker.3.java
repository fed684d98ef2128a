package app.core;

/**
 * Declares no methods; implementers gain only the type itself.
 */
public interface Marker {
}
