/*
 * Checks MessageSchema on a message whose items use protobuf group encoding: a start tag for field
 * 1, a varint type id in field 2, message bytes in field 3, and an end tag. Parsing turns each
 * item into an unknown field whose tag is the type id with wire type 2, holding the message bytes.
 * The tests also cover equality and hashing including extensions, merging, writing items back type
 * id first, skipping fields that are not items, and rejecting malformed input.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import org.junit.Test;

public class MessageSchemaTest {

    public static final class MessageSet extends GeneratedMessageLite.ExtendableMessage {
    }

    /**
     * 0x0B opens group field 1, 0x10 is field 2 with type id 5, 0x1A is field 3 with length 2, and
     * 0x0C closes the group.
     */
    private static final byte[] ITEM_5 = bytes(0x0B, 0x10, 5, 0x1A, 2, 'h', 'i', 0x0C);
    // Message bytes before the type id, and a two-byte type id (300).
    private static final byte[] ITEM_300 = bytes(0x0B, 0x1A, 1, 'x', 0x10, 0xAC, 0x02, 0x0C);

    private final MessageSchema<MessageSet> schema = new MessageSchema<>(
            new UnknownFieldSchema<>(), new ExtensionSchema<>(), new MessageInfo(new MessageSet()));

    private static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (byte) values[i];
        }
        return result;
    }

    private MessageSet parse(byte[] data, int limit) throws InvalidProtocolBufferException {
        MessageSet message = new MessageSet();
        // limit bounds the bytes that are read, so a value below data.length simulates truncated
        // input.
        schema.mergeFrom(message, data, 0, limit, new ParseContext());
        return message;
    }

    private MessageSet parse(byte[] data) throws InvalidProtocolBufferException {
        return parse(data, data.length);
    }

    private static ByteString text(String s) {
        // s.length() counts chars, which equals the byte count only for the ASCII text used here.
        return ByteString.copyFrom(s.getBytes(), 0, s.length());
    }

    @Test
    public void parsesItemsIntoUnknownFields() throws Exception {
        byte[] data = new byte[16];
        System.arraycopy(ITEM_5, 0, data, 0, 8);
        System.arraycopy(ITEM_300, 0, data, 8, 8);
        UnknownFieldSetLite fields = parse(data).unknownFields;

        assertEquals(2, fields.count);
        // 42 is (5 << 3) | 2, that is type id 5 used as a field number with the length-delimited
        // wire type.
        assertEquals(42, fields.tags[0]);
        assertEquals(text("hi"), fields.objects[0]);
        assertEquals((300 << 3) | 2, fields.tags[1]);
        assertEquals(text("x"), fields.objects[1]);
    }

    @Test
    public void comparesAndHashesMessages() throws Exception {
        MessageSet a = parse(ITEM_5);
        MessageSet b = parse(ITEM_5);
        assertTrue(schema.equals(a, b));
        assertEquals(schema.hashCode(a), schema.hashCode(b));
        assertFalse(schema.equals(a, parse(ITEM_300)));

        b.ensureExtensionsAreMutable().fields.put(
                new GeneratedMessageLite.ExtensionDescriptor(9, ByteString.class), text("e"));
        assertFalse(schema.equals(a, b));
    }

    @Test
    public void mergesOneIntoAnotherAndWritesTheSetBack() throws Exception {
        MessageSet a = parse(ITEM_5);
        MessageSet b = parse(ITEM_300);
        schema.mergeFrom(a, b);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        schema.writeTo(a, new Writer(out));

        // The writer puts the type id before the message bytes, so ITEM_300 comes back reordered
        // but still 8 bytes long, keeping the total at 16.
        byte[] canonical300 = bytes(0x0B, 0x10, 0xAC, 0x02, 0x1A, 1, 'x', 0x0C);
        byte[] expected = new byte[16];
        System.arraycopy(ITEM_5, 0, expected, 0, 8);
        System.arraycopy(canonical300, 0, expected, 8, 8);
        assertArrayEquals(expected, out.toByteArray());
        assertEquals(16, schema.getSerializedSize(a));
        assertEquals(1, b.unknownFields.count);
    }

    @Test
    public void skipsWhatIsNotAnItemMessage() throws Exception {
        UnknownFieldSetLite fields = parse(bytes(
                0x08, 0x96, 0x01, // varint field 1: skipped
                0x22, 1, 'z', // length-delimited field 4: kept under its tag
                0x0B, 0x10, 7, 0x0C, // item with no message bytes: dropped
                0x0B, 0x2B, 0x08, 1, 0x2C, 0x10, 9, 0x1A, 1, 'q', 0x0C)).unknownFields; // group skipped
        // Two fields remain, in input order: field 4 first, then the item with type id 9.
        assertEquals(2, fields.count);
        assertEquals(0x22, fields.tags[0]);
        assertEquals(text("z"), fields.objects[0]);
        assertEquals((9 << 3) | 2, fields.tags[1]);
    }

    @Test
    public void rejectsMalformedOrTruncatedInput() {
        // In order: a length of 5 with one byte left, an item cut off after 6 of its 8 bytes, tag
        // 0, which protobuf never allows, and a nested group with no end tag.
        assertThrows(InvalidProtocolBufferException.class, () -> parse(bytes(0x0B, 0x1A, 5, 'h')));
        assertThrows(InvalidProtocolBufferException.class, () -> parse(ITEM_5, 6));
        assertThrows(InvalidProtocolBufferException.class, () -> parse(bytes(0x00)));
        assertThrows(InvalidProtocolBufferException.class, () -> parse(bytes(0x0B, 0x2B, 0x08, 1)));
    }
}
