package app.core;

/**
 * Helpers of the safe-parcel readers and of the ad SDK's providers.
 */
public final class Utils {

    private Utils() {
    }

    /**
     * A safe parcel is an object header (id 0x4F45) and fields, each a header int and its bytes.
     * A header's low 16 bits are the field id and its high 16 bits the size, or 0xFFFF when the
     * size follows as the next int. Reads the object header and returns where its fields end.
     */
    public static int readHeaderEnd(android.os.Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if ((header & 0xFFFF) != 0x4F45) {
            throw new android.os.BadParcelableException("Expected object header, got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new android.os.BadParcelableException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    private static int readSize(android.os.Parcel parcel, int header) {
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
    }

    public static int readInt(android.os.Parcel parcel, int header) {
        int size = readSize(parcel, header);
        if (size != 4) {
            throw new android.os.BadParcelableException("Expected size 4 got " + size);
        }
        return parcel.readInt();
    }

    /**
     * Each reader below returns null for a field of size 0 and leaves the parcel at the field's
     * end.
     */
    public static String[] readStringArray(android.os.Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String[] value = parcel.createStringArray();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T> T[] readTypedArray(android.os.Parcel parcel, int header, android.os.Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T[] value = parcel.createTypedArray(creator);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static android.os.Bundle readBundle(android.os.Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        android.os.Bundle value = parcel.readBundle();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T> T createParcelable(android.os.Parcel parcel, int header, android.os.Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static void skipField(android.os.Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void ensureAtEnd(android.os.Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new android.os.BadParcelableException("Overread allowed size end=" + end);
        }
    }

    public static <T> T checkNotNull(T reference, String message) {
        return Preconditions.checkNotNull(reference, message);
    }

    /** A future already done with the given value. */
    public static <T> ResultFuture<T> immediateResult(T value) {
        ResultFuture<T> future = new ResultFuture<>(() -> value);
        future.run();
        return future;
    }

}
