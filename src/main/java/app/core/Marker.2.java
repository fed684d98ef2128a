package app.core;

/**
 * Declares no methods; implementing it only tags a type and adds no behaviour.
 */
public interface Marker {}
