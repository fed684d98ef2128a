// Stands in for the protobuf lite runtime's FieldInfo.
package app.core;

/**
 * Describes one field of a message layout; SchemaLayout only counts them.
 */
public final class FieldInfo {
}
