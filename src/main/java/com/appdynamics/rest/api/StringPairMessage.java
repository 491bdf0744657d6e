package com.appdynamics.rest.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

/**
 * Message with two required strings, key (field 1) and value (field 2); bit 0x1 of bitField0 marks key as
 * present and bit 0x2 marks value. Built by KeyValueBuilder.
 */
public final class StringPairMessage extends GeneratedMessage implements ItemOrBuilder {
    public static Parser<StringPairMessage> PARSER = new StringPairMessageParser();
    private static final long serialVersionUID = 0L;
    private static final StringPairMessage defaultInstance;
    public static final int KEY_FIELD_NUMBER = 1;
    public static final int VALUE_FIELD_NUMBER = 2;
    private final UnknownFieldSet unknownFields;
    private int bitField0;
    private Object key;
    private Object value;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static {
        defaultInstance = new StringPairMessage(true);
        defaultInstance.initFields();
    }

    private StringPairMessage(final GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    private StringPairMessage(final boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    private StringPairMessage(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        initFields();
        final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        this.bitField0 |= 0x1;
                        this.key = input.readBytes();
                        break;
                    }
                    case 18: {
                        this.bitField0 |= 0x2;
                        this.value = input.readBytes();
                        break;
                    }
                    default:
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    StringPairMessage(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry, final BuilderTag marker) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    StringPairMessage(final GeneratedMessage.Builder<?> builder, final BuilderTag marker) {
        this(builder);
    }

    public static StringPairMessage getDefaultInstance() {
        return defaultInstance;
    }

    public StringPairMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors.getDescriptor4();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.getAccessorTable4().ensureFieldAccessorsInitialized(StringPairMessage.class, KeyValueBuilder.class);
    }

    public Parser<StringPairMessage> getParserForType() {
        return PARSER;
    }

    public boolean hasKey() {
        return (this.bitField0 & 0x1) == 0x1;
    }

    public String getKey() {
        final Object ref = this.key;
        if (ref instanceof String) {
            return (String) ref;
        }
        final ByteString bs = (ByteString) ref;
        final String s = bs.toStringUtf8();
        // Invalid UTF-8 keeps its bytes so that it is written back unchanged.
        if (bs.isValidUtf8()) {
            this.key = s;
        }
        return s;
    }

    public ByteString getKeyBytes() {
        final Object ref = this.key;
        if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String) ref);
            this.key = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasValue() {
        return (this.bitField0 & 0x2) == 0x2;
    }

    public String getValue() {
        final Object ref = this.value;
        if (ref instanceof String) {
            return (String) ref;
        }
        final ByteString bs = (ByteString) ref;
        final String s = bs.toStringUtf8();
        // Invalid UTF-8 keeps its bytes so that it is written back unchanged.
        if (bs.isValidUtf8()) {
            this.value = s;
        }
        return s;
    }

    public ByteString getValueBytes() {
        final Object ref = this.value;
        if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String) ref);
            this.value = b;
            return b;
        }
        return (ByteString) ref;
    }

    private void initFields() {
        this.key = "";
        this.value = "";
    }

    public final boolean isInitialized() {
        final byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        if (!hasKey()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!hasValue()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(final CodedOutputStream output) throws IOException {
        getSerializedSize();
        if ((this.bitField0 & 0x1) == 0x1) {
            output.writeBytes(1, getKeyBytes());
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            output.writeBytes(2, getValueBytes());
        }
        getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0 & 0x1) == 0x1) {
            size += CodedOutputStream.computeBytesSize(1, getKeyBytes());
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            size += CodedOutputStream.computeBytesSize(2, getValueBytes());
        }
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    protected Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    public static StringPairMessage parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static StringPairMessage parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static StringPairMessage parseFrom(final InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static StringPairMessage parseDelimitedFrom(final InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static StringPairMessage parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static KeyValueBuilder newBuilder() {
        return KeyValueBuilder.createBuilder();
    }

    public KeyValueBuilder newBuilderForType() {
        return newBuilder();
    }

    public static KeyValueBuilder newBuilder(final StringPairMessage prototype) {
        return newBuilder().mergeDescriptor(prototype);
    }

    public KeyValueBuilder toBuilder() {
        return newBuilder(this);
    }

    protected KeyValueBuilder newBuilderForType(final BuilderParent parent) {
        return new KeyValueBuilder(parent, null);
    }

    static boolean shouldAlwaysUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    /**
     * Package-level hooks with which KeyValueBuilder fills a new message; the presence bits are set
     * separately through setBitField.
     */
    static Object setPrimaryField(final StringPairMessage message, final Object value) {
        return message.key = value;
    }

    static Object setSecondaryField(final StringPairMessage message, final Object value) {
        return message.value = value;
    }

    static int setBitField(final StringPairMessage message, final int bits) {
        return message.bitField0 = bits;
    }

    static Object getPrimaryField(final StringPairMessage message) {
        return message.key;
    }

    static Object getSecondaryField(final StringPairMessage message) {
        return message.value;
    }
}
