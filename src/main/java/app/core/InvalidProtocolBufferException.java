// Stands in for the protobuf lite runtime's InvalidProtocolBufferException.
package app.core;

import java.io.IOException;

/**
 * Thrown when bytes being parsed are not a valid message.
 */
public class InvalidProtocolBufferException extends IOException {

    public InvalidProtocolBufferException(String description) {
        super(description);
    }

    public static InvalidProtocolBufferException truncatedMessage() {
        return new InvalidProtocolBufferException(
                "While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
    }
}
