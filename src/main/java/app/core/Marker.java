package app.core;

/**
 * Has no members; implementing it adds no behaviour of its own.
 * Declares no methods; implementing it only tags a type and adds no behaviour.
 * Declares no methods; implementers gain only the type itself.
 */
public interface Marker {
}
