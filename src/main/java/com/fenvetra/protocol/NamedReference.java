/*
 * Holds a message with two optional sub-messages (field 1 of type ServerInfo, field 2 of type
 * ProbeEvent) and an optional string field 3, and converts it to and from protobuf wire format.
 * The private stream constructor reads tags until the input ends and records which fields are
 * present in three bits of bitField0. A sub-message seen twice is merged into the earlier copy
 * rather than replacing it. The string is kept in one Object field as either a String or a
 * ByteString, and getValue and getValueBytes convert it lazily. writeTo and getSerializedSize emit
 * and count the same fields in field-number order, and the size is cached after the first call.
 */
package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class NamedReference extends GeneratedMessage implements ConfigOrBuilder {

    /**
     * Builder path: only the cache sentinels and unknown fields are set, and first, second, value
     * and bitField0 are assigned through the static setters further down.
     */
    private NamedReference(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
        super(builder);
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only for the default instance. The flag is ignored, and the static block calls
     * initFields so the sub-messages are not null.
     */
    private NamedReference(boolean flag) {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static NamedReference getDefaultInstance() {
        return defaultInstance;
    }

    public NamedReference getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    private NamedReference(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        initFields();
        boolean flagDone = false;
        com.google.protobuf.UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        try {
            do {
                if (flagDone)
                    break;
                // A tag is (field << 3) | wire type; 0 means the input has ended.
                int tag = input.readTag();
                switch (tag) {
                    case 0: // '\0'
                        flagDone = true;
                        break;

                    default:
                        // Fields other than 1 to 3 are kept for writeTo to emit again; a false
                        // return, on an end-group tag, stops the loop.
                        if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag))
                            flagDone = true;
                        break;

                    // 10 = (1 << 3) | 2. If field 1 was already read, the earlier value becomes a
                    // builder and the new copy merges into it: fields set in the second copy win,
                    // and fields set only in the first are kept.
                    case 10: // '\n'
                        RecordMessageBuilder firstBuilder;
                        if ((bitField0 & 1) == 1)
                            firstBuilder = first.toBuilder();
                        else
                            firstBuilder = null;
                        first = (ServerInfo) input.readMessage(ServerInfo.PARSER, extensionRegistry);
                        if (firstBuilder != null) {
                            firstBuilder.mergeFromCounter(first);
                            // buildPartial builds the merged value without checking that it is
                            // fully initialized, so a partial sub-message does not throw here.
                            first = firstBuilder.buildPartial();
                        }
                        bitField0 |= 1;
                        break;

                    // 18 = (2 << 3) | 2; field 2 follows the same merge rule as field 1.
                    case 18: // '\022'
                        RecordBuilder8 secondBuilder;
                        if ((bitField0 & 2) == 2)
                            secondBuilder = second.toBuilder();
                        else
                            secondBuilder = null;
                        second = (ProbeEvent) input.readMessage(ProbeEvent.PARSER, extensionRegistry);
                        if (secondBuilder != null) {
                            secondBuilder.mergeFromMessage(second);
                            second = secondBuilder.buildPartial();
                        }
                        bitField0 |= 2;
                        break;

                    case 26: // '\032'
                        // 26 = (3 << 3) | 2. The raw bytes are stored, UTF-8 decoding waits for
                        // getValue, and a later occurrence replaces an earlier one.
                        bitField0 |= 4;
                        value = input.readBytes();
                        break;
                }
            } while (true);
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly read message to the exception; other I/O errors below are
            // rewrapped so only InvalidProtocolBufferException escapes.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
        } finally {
            // Runs on failure as well, so a partial message still carries the unknown fields read
            // so far.
            unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }
    }

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors2.getNamedReferenceDescriptor();
    }

    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors2.getNamedReferenceFieldAccessorTable().ensureFieldAccessorsInitialized(NamedReference.class, ContextBuilder.class);
    }

    public Parser<NamedReference> getParserForType() {
        return PARSER;
    }

    public boolean hasName() {
        // Bit 1 tracks field 1, the same field that getHeader and getBody return.
        return (bitField0 & 1) == 1;
    }

    public ServerInfo getHeader() {
        return first;
    }

    public CounterOrBuilder getBody() {
        // Returns the same object as getHeader, typed as CounterOrBuilder.
        return first;
    }

    public boolean hasFooter() {
        return (bitField0 & 2) == 2;
    }

    public ProbeEvent getFooter() {
        return second;
    }

    public LocationRecordOrBuilder getTrailer() {
        // Returns the same object as getFooter, typed as LocationRecordOrBuilder.
        return second;
    }

    public boolean hasValue() {
        return (bitField0 & 4) == 4;
    }

    public String getValue() {
        // Stored bytes are decoded on each call, and the String is cached only when the bytes are
        // valid UTF-8. Invalid input keeps its original bytes for getValueBytes and writeTo, while
        // callers get a string with replacement characters.
        Object val = value;
        if (val instanceof String)
            return (String) val;
        ByteString bs = (ByteString) val;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8())
            value = s;
        return s;
    }

    public ByteString getValueBytes() {
        // The reverse direction: a String is encoded once and the ByteString is cached in its
        // place, so later size and write calls do not encode it again.
        Object val = value;
        if (val instanceof String) {
            ByteString byteString = ByteString.copyFromUtf8((String) val);
            value = byteString;
            return byteString;
        } else {
            return (ByteString) val;
        }
    }

    private void initFields() {
        // Defaults before parsing and for the default instance: each sub-message's own default and
        // an empty String, with no presence bits set.
        first = ServerInfo.getDefaultInstance();
        second = ProbeEvent.getDefaultInstance();
        value = "";
    }

    /**
     * No field here is checked, so the first call caches 1 and every call returns true.
     */
    public final boolean isInitialized() {
        byte val = memoizedIsInitialized;
        if (val != -1)
            return val == 1;
        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Fills the cached size before any bytes are written.
        getSerializedSize();
        if ((bitField0 & 1) == 1)
            output.writeMessage(1, first);
        if ((bitField0 & 2) == 2)
            output.writeMessage(2, second);
        if ((bitField0 & 4) == 4)
            output.writeBytes(3, getValueBytes());
        getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // A value of -1 means not yet computed. Later calls return the cached count, which stays
        // valid because the value only changes between equal String and byte forms.
        if (size != -1)
            return size;
        size = 0;
        if ((bitField0 & 1) == 1)
            size += CodedOutputStream.computeMessageSize(1, first);
        if ((bitField0 & 2) == 2)
            size += CodedOutputStream.computeMessageSize(2, second);
        if ((bitField0 & 4) == 4)
            size += CodedOutputStream.computeBytesSize(3, getValueBytes());
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        // Java serialization uses the replacement object from the superclass.
        return super.writeReplace();
    }

    /**
     * Each parse overload hands the input to PARSER and casts the result; stream inputs may also
     * throw IOException.
     */
    public static NamedReference parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (NamedReference) PARSER.parseFrom(data);
    }

    public static NamedReference parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NamedReference) PARSER.parseFrom(data, extensionRegistry);
    }

    public static NamedReference parseFrom(byte data[]) throws InvalidProtocolBufferException {
        return (NamedReference) PARSER.parseFrom(data);
    }

    public static NamedReference parseFrom(byte data[], ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NamedReference) PARSER.parseFrom(data, extensionRegistry);
    }

    public static NamedReference parseFrom(InputStream input) throws IOException {
        return (NamedReference) PARSER.parseFrom(input);
    }

    public static NamedReference parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (NamedReference) PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * The delimited forms read a varint length prefix first, so several messages can share one
     * stream.
     */
    public static NamedReference parseDelimitedFrom(InputStream input) throws IOException {
        return (NamedReference) PARSER.parseDelimitedFrom(input);
    }

    public static NamedReference parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (NamedReference) PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static NamedReference parseFrom(CodedInputStream input) throws IOException {
        return (NamedReference) PARSER.parseFrom(input);
    }

    public static NamedReference parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (NamedReference) PARSER.parseFrom(input, extensionRegistry);
    }

    public static ContextBuilder newBuilder() {
        return ContextBuilder.create();
    }

    public ContextBuilder newBuilderForType() {
        return newBuilder();
    }

    public static ContextBuilder newBuilder(NamedReference prototype) {
        // Copies the prototype's fields into a fresh builder; toBuilder relies on this, so the
        // original stays unchanged.
        return newBuilder().mergeFromNamedReference(prototype);
    }

    public ContextBuilder toBuilder() {
        return newBuilder(this);
    }

    protected ContextBuilder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        // Builder tied to a parent builder, for when this message is built inside another message.
        return new ContextBuilder(parent, null);
    }

    static boolean isAlwaysUseFieldBuilders() {
        // Exposes GeneratedMessage's protected static flag to this package.
        return alwaysUseFieldBuilders;
    }

    // Static accessors used by the builder class to fill in the message.
    static ServerInfo setFirst(NamedReference message, ServerInfo first) {
        message.first = first;
        return first;
    }

    static ProbeEvent setSecond(NamedReference message, ProbeEvent second) {
        message.second = second;
        return second;
    }

    static Object setValue(NamedReference message, Object value) {
        // Takes either a String or a ByteString, since getValue and getValueBytes accept both
        // forms.
        message.value = value;
        return value;
    }

    static int setBitField0(NamedReference message, int bitField0) {
        message.bitField0 = bitField0;
        return bitField0;
    }

    static Object getRawValue(NamedReference message) {
        // Returns the stored Object without converting it, so the caller sees whichever form was
        // cached last.
        return message.value;
    }

    NamedReference(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker)
            throws InvalidProtocolBufferException {
        // The marker only selects this package-private overload, which delegates to the private
        // parsing constructor.
        this(input, extensionRegistry);
    }

    NamedReference(com.google.protobuf.GeneratedMessage.Builder builder, BuilderMarker marker) {
        this(builder);
    }

    private static final NamedReference defaultInstance;
    public static Parser<NamedReference> PARSER = new NamedReferenceParser();
    /**
     * Presence bits 1, 2 and 4 mark fields 1, 2 and 3; hasName, hasFooter, hasValue and the write
     * and size methods test them.
     */
    private int bitField0;
    public static final int FIRST_FIELD_NUMBER = 1;
    private ServerInfo first;
    public static final int SECOND_FIELD_NUMBER = 2;
    private ProbeEvent second;
    public static final int LABEL_FIELD_NUMBER = 3;
    /**
     * Either the raw ByteString as parsed or a String cached by getValue or set by a builder.
     */
    private Object value;
    /**
     * A value of -1 means not yet computed; isInitialized stores 1 here.
     */
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;
    private static final long serialVersionUID = 0L;
    private final UnknownFieldSet unknownFields;

    static {
        defaultInstance = new NamedReference(true);
        // After initFields the default holds the sub-message defaults and an empty value, with no
        // presence bits set.
        defaultInstance.initFields();
    }

}
