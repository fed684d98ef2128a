// Stands in for the protobuf lite runtime's Internal.EnumLite.
package app.core;

/**
 * A protocol-buffer enum value; map values of this kind are not hashed by FrozenLinkedMap.
 */
public interface ProtoEnum {
}
