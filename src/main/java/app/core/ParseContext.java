// Stands in for the protobuf lite runtime's ArrayDecoders.Registers.
package app.core;

import java.util.Map;

/**
 * What the wire-format decoders hand back besides the position: the last varint read, the last
 * bytes read, and the extensions that may be parsed.
 */
public final class ParseContext {

    public int tag;
    public Object object;
    /** Extensions of the message being parsed, by field number; null when there are none. */
    public Map<Integer, GeneratedMessageLite.GeneratedExtension> extensionRegistry;
}
