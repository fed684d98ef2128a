// Stands in for the protobuf lite runtime's MessageInfo.
package app.core;

/**
 * What a schema knows of its message type: the default instance.
 */
public final class MessageInfo {

    private final Object defaultInstance;

    public MessageInfo(Object defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    public Object getDefaultInstance() {
        return defaultInstance;
    }
}
