package app.core;

/**
 * Argument and state checks, and the wire-format helpers that the message-set schema reads with.
 */
public final class Preconditions {

    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    /** Returns the provider it is given, which must not be null. */
    public static <T> T ensure(T provider) {
        return checkNotNull(provider);
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /** Reads a varint into context.tag (its low 32 bits) and returns the position after it. */
    public static int decodeVarint(byte[] data, int position, ParseContext context)
            throws InvalidProtocolBufferException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (position >= data.length) {
                throw InvalidProtocolBufferException.truncatedMessage();
            }
            byte b = data[position++];
            result |= (long) (b & 0x7F) << shift;
            if (b >= 0) {
                context.tag = (int) result;
                return position;
            }
        }
        throw new InvalidProtocolBufferException("CodedInputStream encountered a malformed varint.");
    }

    /** Reads a length and that many bytes into context.object as a ByteString. */
    public static int decodeBytes(byte[] data, int position, ParseContext context)
            throws InvalidProtocolBufferException {
        position = decodeVarint(data, position, context);
        int length = context.tag;
        if (length < 0) {
            throw new InvalidProtocolBufferException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        }
        if (length > data.length - position) {
            throw InvalidProtocolBufferException.truncatedMessage();
        }
        context.object = ByteString.copyFrom(data, position, length);
        return position + length;
    }

    /** Keeps the bytes of the length-delimited field that tag opens in unknownFields, under tag. */
    public static int parseUnknownField(int tag, byte[] data, int position, int limit,
            UnknownFieldSetLite unknownFields, ParseContext context) throws InvalidProtocolBufferException {
        position = decodeBytes(data, position, context);
        unknownFields.storeField(tag, context.object);
        return position;
    }

    /** Returns the position after the value of the field that tag opens, by its wire type. */
    public static int skipField(int tag, byte[] data, int position, int limit, ParseContext context)
            throws InvalidProtocolBufferException {
        if ((tag >>> 3) == 0) {
            throw new InvalidProtocolBufferException("Protocol message contained an invalid tag (zero).");
        }
        switch (tag & 7) {
            case 0:
                return decodeVarint(data, position, context);
            case 1:
                return position + 8;
            case 2:
                return decodeBytes(data, position, context);
            case 3:
                int endTag = (tag & ~7) | 4;
                while (position < limit) {
                    position = decodeVarint(data, position, context);
                    if (context.tag == endTag) {
                        return position;
                    }
                    position = skipField(context.tag, data, position, limit, context);
                }
                throw InvalidProtocolBufferException.truncatedMessage();
            case 5:
                return position + 4;
            default:
                throw new InvalidProtocolBufferException("Protocol message tag had invalid wire type.");
        }
    }

}
