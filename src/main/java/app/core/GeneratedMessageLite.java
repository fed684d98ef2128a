// Stands in for the protobuf lite runtime's GeneratedMessageLite and its nested types.
package app.core;

/**
 * Base of the lite messages: each keeps the fields its schema does not know.
 */
public abstract class GeneratedMessageLite {

    public UnknownFieldSetLite unknownFields = UnknownFieldSetLite.DEFAULT_INSTANCE;

    /** A new, empty message of this message's own type. */
    public Object newMutableInstance() {
        try {
            return getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What a default instance is to its schema: the maker of new messages of its type. */
    public interface Builder {
        Object newMutableInstance();
    }

    /** A message that can carry extensions besides its unknown fields. */
    public abstract static class ExtendableMessage extends GeneratedMessageLite implements Builder {

        public FieldSet<ExtensionDescriptor> extensions = new FieldSet<>();

        /** Replaces frozen extensions with a writable copy. */
        public FieldSet<ExtensionDescriptor> ensureExtensionsAreMutable() {
            if (extensions.isImmutable()) {
                extensions = extensions.copy();
            }
            return extensions;
        }
    }

    /** Names an extension field: its number and the Java type of its values. */
    public static final class ExtensionDescriptor implements Comparable<ExtensionDescriptor> {

        public final int number;
        private final Class<?> liteJavaType;

        public ExtensionDescriptor(int number, Class<?> liteJavaType) {
            this.number = number;
            this.liteJavaType = liteJavaType;
        }

        public Class<?> getLiteJavaType() {
            return liteJavaType;
        }

        @Override
        public int compareTo(ExtensionDescriptor other) {
            return Integer.compare(number, other.number);
        }
    }

    /** An extension that may be found in a registry while parsing. */
    public static final class GeneratedExtension {
    }
}
