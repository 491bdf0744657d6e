/*
 * Holds a protocol buffer message with an optional string at field 2 and two optional Detail
 * sub-messages at fields 3 and 4. The private stream constructor reads it from the wire, and
 * writeTo writes it back out. Each field's presence is one bit in bitField0 (0x1 name, 0x2 start,
 * 0x4 end), and the has methods, writeTo and getSerializedSize all read the same bits.
 * NamedSpanBuilder builds instances through the package-private constructor and the static set
 * helpers, which write the fields and the mask directly. The name field holds either a String or a
 * ByteString, and each getter converts it on demand and caches the result.
 */
package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class PayloadRecord extends GeneratedMessage
        implements KeyValueOrBuilder {
    /**
     * Shared empty message built in the static block; getDefaultInstance, getDefaultInstanceRef
     * and getDefaultInstanceForType all return this one object.
     */
    private static final PayloadRecord defaultInstance;
    private final UnknownFieldSet unknownFields;
    /**
     * Every static parseFrom and parseDelimitedFrom method below delegates to this parser, and
     * getParserForType returns it.
     */
    public static com.google.protobuf.Parser<PayloadRecord> PARSER =
            new ProfilingSettingsParser();
    /**
     * Presence mask: 0x1 means name was set, 0x2 start, 0x4 end; an unset bit keeps the field out
     * of the serialized output.
     */
    private int bitField0;
    public static final int NAME_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString, depending on which getter last converted it.
     */
    private Object name;
    public static final int START_FIELD_NUMBER = 3;
    private Detail start;
    public static final int END_FIELD_NUMBER = 4;
    private Detail end;
    /**
     * -1 means not yet computed and 1 means initialized; isInitialized caches its answer here.
     */
    private byte memoizedIsInitialized;
    /**
     * -1 means the size has not been computed yet; getSerializedSize caches its result here.
     */
    private int memoizedSerializedSize;
    private static final long serialVersionUID = 0L;

    static {
        // The noInit constructor leaves name, start and end null, so initFields must run before
        // the default instance is handed out.
        defaultInstance = new PayloadRecord(true);
        defaultInstance.initFields();
    }

    // Use PayloadRecord.newBuilder() to construct.
    private PayloadRecord(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Unknown fields collected by the builder are kept, so they are written again on
        // serialization.
        this.unknownFields = builder.getUnknownFields();
    }

    private PayloadRecord(boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static PayloadRecord getDefaultInstance() {
        return defaultInstance;
    }

    public PayloadRecord getDefaultInstanceRef() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until tag 0 (end of input) or until parseUnknownField returns false on an
     * end-group tag. Each tag is the field number shifted left by 3, ORed with the wire type. For
     * example, 18 = 2<<3 | 2 is a length-delimited field 2, 26 is field 3 and 34 is field 4.
     */
    private PayloadRecord(CodedInputStream stream, ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
        super();
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Runs before reading, so fields absent from the input read as "" or the Detail default
        // instance.
        initFields();
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            do {
                int tag = stream.readTag();
                switch (tag) {
                    case 0: {
                        done = true;
                        break;
                    }
                    default: {
                        // Tags this class does not know are stored in the unknown-field builder
                        // rather than dropped, so they survive a round trip.
                        if (!parseUnknownField(stream, builder, registry, tag)) {
                            done = true;
                            break;
                        }
                        break;
                    }
                    case 18: {
                        this.bitField0 |= 0x1;
                        // Stores the raw bytes; UTF-8 decoding waits until getName is first
                        // called.
                        this.name = stream.readBytes();
                        break;
                    }
                    case 26: {
                        // Merge into an already present sub-message
                        AgentConfigBuilder2 subBuilder = null;
                        // If field 3 occurs twice in the input, the second copy is merged into the
                        // first instead of replacing it. Set sub-fields of the later copy
                        // override, and the rest keep the earlier values.
                        if ((this.bitField0 & 0x2) == 2) {
                            subBuilder = this.start.toDetailBuilder();
                        }
                        this.start = (Detail) stream.readMessage(Detail.PARSER, registry);
                        if (subBuilder != null) {
                            subBuilder.mergeFromAgentConfig(this.start);
                            this.start = subBuilder.buildPartial();
                        }
                        // The bit is set only after the read succeeds, so a read failure leaves
                        // hasValue false.
                        this.bitField0 |= 2;
                        break;
                    }
                    case 34: {
                        AgentConfigBuilder2 subBuilder2 = null;
                        if ((this.bitField0 & 0x4) == 4) {
                            subBuilder2 = this.end.toDetailBuilder();
                        }
                        this.end = (Detail) stream.readMessage(Detail.PARSER, registry);
                        if (subBuilder2 != null) {
                            subBuilder2.mergeFromAgentConfig(this.end);
                            this.end = subBuilder2.buildPartial();
                        }
                        this.bitField0 |= 4;
                        break;
                    }
                }
            } while (!done);
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly parsed message, so a caller can inspect what was read before the
            // error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e2) {
            // Any other I/O failure is rethrown as InvalidProtocolBufferException, still carrying
            // the partial message.
            throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so the partial message attached to an
            // exception also has the unknown fields read so far.
            this.unknownFields = builder.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors2.getPayloadRecordDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflective field accessors to this class and NamedSpanBuilder; generic Message
        // reflection depends on this table.
        return ProtoDescriptors2.getPayloadRecordAccessorTable()
                .ensureFieldAccessorsInitialized(PayloadRecord.class,
                        NamedSpanBuilder.class);
    }

    public Parser<PayloadRecord> getParserForType() {
        return PARSER;
    }

    public boolean hasName() {
        return (this.bitField0 & 0x1) == 1;
    }

    /**
     * A cached String is returned at once. Otherwise the bytes are decoded, and the String is
     * cached only if the bytes are valid UTF-8. Invalid bytes stay as they are, so getNameBytes
     * and writeTo emit exactly what was read.
     */
    public String getName() {
        Object ref = this.name;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.name = s;
        }
        return s;
    }

    /**
     * Encodes a cached String to UTF-8 once and keeps the ByteString, so later size and write
     * calls do not re-encode it.
     */
    public ByteString getNameBytes() {
        Object ref = this.name;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.name = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasValue() {
        return (this.bitField0 & 0x2) == 2;
    }

    /**
     * Returns the field-3 message held in start; when field 3 was absent from parsed input, this
     * is the Detail default instance.
     */
    public Detail getValue() {
        return this.start;
    }

    public DetailOrBuilder getValueOrBuilder() {
        return this.start;
    }

    public boolean hasKey() {
        return (this.bitField0 & 0x4) == 4;
    }

    /**
     * Returns the field-4 message held in end; hasKey tells an absent field apart from an
     * explicitly set default.
     */
    public Detail getKey() {
        return this.end;
    }

    public DetailOrBuilder getKeyOrBuilder() {
        return this.end;
    }

    private void initFields() {
        this.name = "";
        this.start = Detail.getDefaultInstance();
        this.end = Detail.getDefaultInstance();
    }

    /**
     * No field is required, so the check always ends with true and caches 1 for later calls.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Computes and memoizes the sizes before any bytes are written, including the sizes
        // writeMessage needs for the nested length prefixes.
        getSerializedSize();
        if ((this.bitField0 & 0x1) == 1) {
            // Fields are emitted in field-number order, and only those whose presence bit is set.
            output.writeBytes(2, getNameBytes());
        }
        if ((this.bitField0 & 0x2) == 2) {
            output.writeMessage(3, this.start);
        }
        if ((this.bitField0 & 0x4) == 4) {
            output.writeMessage(4, this.end);
        }
        // Unknown fields are appended last, so unrecognized input data is written out again
        // unchanged.
        getUnknownFields().writeTo(output);
    }

    /**
     * The size is computed once and cached, and every later call returns the cached value.
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0 & 0x1) == 1) {
            // For example, name "ab" costs 1 tag byte + 1 length byte + 2 data bytes = 4 bytes.
            size += CodedOutputStream.computeBytesSize(2, getNameBytes());
        }
        if ((this.bitField0 & 0x2) == 2) {
            size += CodedOutputStream.computeMessageSize(3, this.start);
        }
        if ((this.bitField0 & 0x4) == 4) {
            size += CodedOutputStream.computeMessageSize(4, this.end);
        }
        // Unknown fields count toward the size, so the total matches what writeTo emits.
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Parses a complete message from the given bytes through PARSER; malformed input raises
     * InvalidProtocolBufferException.
     */
    public static PayloadRecord parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return (PayloadRecord) PARSER.parseFrom(data);
    }

    public static PayloadRecord parseFrom(ByteString data, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return (PayloadRecord) PARSER.parseFrom(data, extensionRegistryLite);
    }
    public static PayloadRecord parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return (PayloadRecord) PARSER.parseFrom(data);
    }
    public static PayloadRecord parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return (PayloadRecord) PARSER.parseFrom(data, extensionRegistryLite);
    }
    public static PayloadRecord parseFrom(InputStream input)
            throws IOException {
        return (PayloadRecord) PARSER.parseFrom(input);
    }
    public static PayloadRecord parseFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        return (PayloadRecord) PARSER.parseFrom(input, extensionRegistryLite);
    }
    /**
     * Reads a varint length prefix first, then exactly that many bytes as one message, so several
     * messages can share one stream.
     */
    public static PayloadRecord parseDelimitedFrom(InputStream input)
            throws IOException {
        return (PayloadRecord) PARSER.parseDelimitedFrom(input);
    }
    public static PayloadRecord parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        return (PayloadRecord) PARSER.parseDelimitedFrom(input, extensionRegistryLite);
    }
    public static PayloadRecord parseFrom(CodedInputStream input)
            throws IOException {
        return (PayloadRecord) PARSER.parseFrom(input);
    }
    public static PayloadRecord parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        return (PayloadRecord) PARSER.parseFrom(input, extensionRegistryLite);
    }

    /**
     * Starts an empty builder; build results come back through the builder constructor above.
     */
    public static NamedSpanBuilder newBuilder() {
        return NamedSpanBuilder.newBuilderInstance();
    }

    public NamedSpanBuilder newPayloadBuilderForType() {
        return newBuilder();
    }

    public static NamedSpanBuilder newBuilder(PayloadRecord prototype) {
        // Copies every set field of the prototype into a fresh builder.
        return newBuilder().mergeFromPayload(prototype);
    }

    public NamedSpanBuilder toPayloadBuilder() {
        return newBuilder(this);
    }

    protected NamedSpanBuilder createBuilder(GeneratedMessage.BuilderParent parent) {
        // The parent is passed so a nested builder can notify its enclosing builder of changes.
        return new NamedSpanBuilder(parent, null);
    }

    @Override
    protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return createBuilder(parent);
    }

    @Override
    public Message.Builder toBuilder() {
        return toPayloadBuilder();
    }

    @Override
    public Message.Builder newBuilderForType() {
        return newPayloadBuilderForType();
    }

    @Override
    public Message getDefaultInstanceForType() {
        return getDefaultInstanceRef();
    }

    /**
     * The marker argument only gives this constructor a distinct signature; it forwards to the
     * stream constructor.
     */
    PayloadRecord(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite, BuilderMarker wrapper)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistryLite);
    }

    /**
     * Exposes the inherited GeneratedMessage flag to the builder in this package.
     */
    static boolean alwaysUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    PayloadRecord(GeneratedMessage.Builder builder, BuilderMarker wrapper) {
        this(builder);
    }

    /**
     * Writes the field without touching bitField0, so a caller must also call setBitField0 for
     * hasName and writeTo to see the value.
     */
    static Object setName(PayloadRecord instance, Object value) {
        instance.name = value;
        return value;
    }

    static Detail setStart(PayloadRecord instance, Detail value) {
        instance.start = value;
        return value;
    }

    static Detail setEnd(PayloadRecord instance, Detail value) {
        instance.end = value;
        return value;
    }

    /**
     * Replaces the whole presence mask, not one bit.
     */
    static int setBitField0(PayloadRecord instance, int value) {
        instance.bitField0 = value;
        return value;
    }

    /**
     * Returns the raw String or ByteString without converting or caching it.
     */
    static Object getNameObject(PayloadRecord instance) {
        return instance.name;
    }
}
