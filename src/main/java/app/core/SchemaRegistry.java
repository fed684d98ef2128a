// Stands in for the protobuf lite runtime's Protobuf schema registry.
package app.core;

/**
 * The one registry of message schemas.
 */
public final class SchemaRegistry {

    public static final SchemaRegistry INSTANCE = new SchemaRegistry();

    private SchemaRegistry() {
    }
}
