/*
 * Implements the Schema contract for a message made of unknown fields and optional extensions,
 * reading and writing the unknown fields in MessageSet form. The constructor asks the extension
 * schema once whether extensions apply, and equals, hashCode, mergeFrom and getSerializedSize
 * check that flag before touching extensions. Parsing turns each MessageSet item group into a
 * length-delimited unknown field keyed by its type id, and the serialized size is cached on the
 * unknown field set.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;

/**
 * A schema for a message object.
 */
public final class MessageSchema<T> implements Schema<T> {

  public final MessageInfo messageInfo;
  public final UnknownFieldSchema<?, ?> unknownFieldSchema;
  public final boolean hasExtensions;
  public final ExtensionSchema<?> extensionSchema;

  public MessageSchema(UnknownFieldSchema<?, ?> unknownFieldSchema,
      ExtensionSchema<?> extensionSchema, MessageInfo messageInfo) {
    this.unknownFieldSchema = unknownFieldSchema;
    // Computed once here, so the later methods can skip extension work when it is false.
    this.hasExtensions = extensionSchema.hasExtensions(messageInfo);
    this.extensionSchema = extensionSchema;
    this.messageInfo = messageInfo;
  }

  @Override
  public boolean equals(T message, T other) {
    // 先比较 unknown fields
    Object unknownField1 = unknownFieldSchema.getUnknownFields(message);
    Object unknownField2 = unknownFieldSchema.getUnknownFields(other);
    // A mismatch in unknown fields returns false before extensions are consulted.
    if (!unknownField1.equals(unknownField2)) {
      return false;
    }
    // When hasExtensions is false, equality rests on the unknown fields alone.
    return !hasExtensions || extensionSchema.getExtensions(message).equals(extensionSchema.getExtensions(other));
  }

  @Override
  public int hashCode(T message) {
    // 调用 unknown fields 计算方法
    int hashCode = unknownFieldSchema.getUnknownFields(message).hashCode();
    if (hasExtensions) {
      // Mixes in the extension hash, for example unknown hash 7 and extension hash 3 give 7*53+3 =
      // 374.
      hashCode = (hashCode * 53) + extensionSchema.getExtensions(message).hashCode();
    }
    return hashCode;
  }

  @Override
  public T newInstance() {
    // lite -> GeneratedMessageLite.Builder
    return (T) ((GeneratedMessageLite.Builder) messageInfo.getDefaultInstance()).newMutableInstance();
  }

  @Override
  @SuppressWarnings("deprecation")
  public void writeTo(T message, Writer writer) {
    Iterator iterator = extensionSchema.getExtensions(message).iterator();
    if (iterator.hasNext()) {
      ((GeneratedMessageLite.ExtensionDescriptor) ((Map.Entry) iterator.next()).getKey()).getLiteJavaType();
      throw null;
    }

    // 以 MessageSet 格式写出 unknown fields
    Object unknownFields = unknownFieldSchema.getUnknownFields(message);
    ((UnknownFieldSetLite) unknownFields).writeAsMessageSetTo(writer);
  }

  @Override
  @SuppressWarnings("deprecation")
  public void mergeFrom(
      T message, T other) {

    // Unknown fields are merged on every call, while extensions are merged only when hasExtensions
    // is set.
    SchemaUtil.mergeUnknownFields(unknownFieldSchema, message, other);

    if (hasExtensions) {
      // 交由 ExtensionSchema 融合
      SchemaUtil.mergeExtensions(extensionSchema, message, other);
    }
  }

  @Override
  @SuppressWarnings("rawtypes")
  public void makeImmutable(T message) {
    unknownFieldSchema.makeImmutable(message);
    // Both parts are frozen whatever hasExtensions says.
    extensionSchema.makeImmutable(message);
  }

  @Override
  @SuppressWarnings({"rawtypes", "unchecked"})
  public void mergeFrom(T message, byte[] data, int position, int limit, ParseContext context)
      throws InvalidProtocolBufferException {

    GeneratedMessageLite generatedMessage = (GeneratedMessageLite) message;
    UnknownFieldSetLite unknownFields = generatedMessage.unknownFields;
    // The default set is shared, so a fresh mutable set replaces it on the message before any
    // field is stored.
    if (unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
      unknownFields = UnknownFieldSetLite.newInstance();
      generatedMessage.unknownFields = unknownFields;
    }

    // 强转成 Extendable 类型
    GeneratedMessageLite.ExtendableMessage extensionMessage = (GeneratedMessageLite.ExtendableMessage) message;
    extensionMessage.ensureExtensionsAreMutable();

    int currentPosition = position;
    GeneratedMessageLite.GeneratedExtension extension = null;
    while (currentPosition < limit) {
      // decodeVarint leaves the decoded value in context.tag and returns the position just past
      // the varint.
      currentPosition = Preconditions.decodeVarint(data, currentPosition, context);
      int tag = context.tag;
      // MessageSet item 分组的起始 tag
      if (tag == 11) {
        int endTag = 0;
        ByteString rawBytes = null;
        while (currentPosition < limit) {
          // 解析后获取到 int 型 tag 值
          currentPosition = Preconditions.decodeVarint(data, currentPosition, context);
          int fieldTag = context.tag;
          // 分割出 fieldNumber 和 wireType
          int fieldNumber = fieldTag >>> 3;
          int wireType = fieldTag & 7;
          switch (fieldNumber) {
            case 2:
              // 类型号
              if (wireType == 0) {
                currentPosition = Preconditions.decodeVarint(data, currentPosition, context);
                // The varint after field 2 is the item's type id, kept in endTag and used to look
                // up a matching extension.
                endTag = context.tag;
                // 此处有去找自定义的 extension 自定义数据
                extension = (GeneratedMessageLite.GeneratedExtension) extensionSchema.findExtensionByNumber(context.extensionRegistry, messageInfo, endTag);
                continue;
              }
              break;
            case 3:
              if (extension != null) {
                throw new NoSuchMethodError();
              }
              if (wireType == 2) {
                // decodeBytes leaves the length-delimited payload in context.object as a
                // ByteString.
                currentPosition = Preconditions.decodeBytes(data, currentPosition, context);
                rawBytes = (ByteString) context.object;
                continue;
              }
              break;
            default:
              break;
          }
          // item 分组的结束 tag
          if (fieldTag == 12) {
            break;
          }
          currentPosition = Preconditions.skipField(fieldTag, data, currentPosition, limit, context);
        }
        if (rawBytes != null) {
          // Stores the payload under tag (typeId << 3) | 2, so type id 5 becomes tag 42, a
          // length-delimited field 5; an item with no payload is not kept.
          unknownFields.storeField(
              (endTag << 3) | 2,
              rawBytes);
        }
        continue;
      }

      // Top-level length-delimited fields with no registered extension go into the unknown fields,
      // and fields of every other wire type are skipped.
      if ((tag & 7) == 2) {
        extension =
            (GeneratedMessageLite.GeneratedExtension)
                extensionSchema.findExtensionByNumber(
                    context.extensionRegistry, messageInfo, tag >>> 3);
        if (extension != null) {
          throw new NoSuchMethodError();
        } else {
          currentPosition =
              Preconditions.parseUnknownField(
                  tag, data, currentPosition, limit, unknownFields, context);
        }
      } else {
        currentPosition = Preconditions.skipField(tag, data, currentPosition, limit, context);
      }
    }

    // Parsing must end exactly at limit, and any other end position is reported as a truncated
    // message.
    if (currentPosition != limit) {
      throw InvalidProtocolBufferException.truncatedMessage();
    }
  }


  @Override
  @SuppressWarnings("deprecation")
  public int getSerializedSize(T message) {
    int size = 0;
    // 按 MessageSet 格式计算 unknown fields 大小，结果缓存在 memoizedSerializedSize
    UnknownFieldSetLite unknownFields = (UnknownFieldSetLite) unknownFieldSchema.getUnknownFields(message);
    int unknownSize = unknownFields.memoizedSerializedSize;
    // -1 marks the size as not yet computed, and the total is cached below so later calls return
    // it directly.
    if (unknownSize == -1) {
      unknownSize = 0;
      for (int i = 0; i < unknownFields.count; i++) {
        int fieldNumber = unknownFields.tags[i] >>> 3;
        ByteString value = (ByteString) unknownFields.objects[i];
        // Counts the start and end group tags of field 1, hence the doubling.
        int tagsSize = CodedOutputStream.computeTagSize(1) << 1;
        int typeIdSize = CodedOutputStream.computeUInt32Size(2, fieldNumber) + tagsSize;
        // Each item costs its group tags, the type id as uint32 field 2, and the payload as bytes
        // field 3.
        unknownSize += CodedOutputStream.computeBytesSize(3, value) + typeIdSize;
      }
      unknownFields.memoizedSerializedSize = unknownSize;
    }
    size = unknownSize;

    if (hasExtensions) {
      // 是否有 ext 数据
      FieldSet<?> extensions = extensionSchema.getExtensions(message);
      SmallSortedMap<?, Object> fields = extensions.fields;
      // 调用 ext 计算大小
      if (fields.getNumArrayEntries() > 0) {
        FieldSet.getMessageSetSerializedSize(fields.getArrayEntryAt(0));
        throw null;
      }
      Iterator iterator = fields.getOverflowEntries().iterator();
      if (iterator.hasNext()) {
        FieldSet.getMessageSetSerializedSize((Map.Entry) iterator.next());
        throw null;
      }
    }
    return size;
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public boolean isInitialized(T message) {
    FieldSet<?> extensions = extensionSchema.getExtensions(message);
    // Freezes the extensions as a side effect and then always reports the message as initialized.
    extensions.makeImmutable();
    return true;
  }
}
