/*
 * Defines an immutable protocol-buffer message that holds a nested ServerInfo header (field 1), a
 * name string (field 2) and an int64 timestamp (field 3). Decoding happens in the private stream
 * constructor, which the parser and the package-level constructors reach, and presence bits in
 * bitField0_ decide which fields writeTo emits. The name field is stored either as a String or as
 * a ByteString and is converted lazily between the two forms by its accessors. The static
 * package-level setters let the builder fill an instance before it is used.
 */
package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class ProbeEvent extends GeneratedMessage
        implements LocationRecordOrBuilder {
    // Use ProbeEvent.newBuilder() to construct.
    private ProbeEvent(GeneratedMessage.Builder<?> builder) {
        super(builder);
        // Carries over unrecognised fields held by the builder, so they survive a rebuild and are
        // re-encoded later.
        this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only for the default instance. initFields is applied afterwards in the static block.
     */
    private ProbeEvent(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final ProbeEvent defaultInstance;
    public static ProbeEvent getDefaultInstance() {
        return defaultInstance;
    }

    public ProbeEvent getDefaultInstanceForType() {
        return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }
    private ProbeEvent(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Regular parsing runs while the agent's control flag is 0; otherwise each stage falls into the next.
        int controlFlag = AgentState.controlFlag;
        // Establishes the defaults that absent fields report: the default ServerInfo, an empty
        // name and 0L.
        initFields();
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            do {
                if (done) {
                    return;
                }
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        if (controlFlag == 0) {
                            continue;
                        }
                    default:
                        // Unrecognised tags are stored in unknownFields. A false result, meaning
                        // an end-group tag, stops the parse.
                        if (parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            continue;
                        }
                        done = true;
                        if (controlFlag == 0) {
                            continue;
                        }
                    // 10 is field 1 with wire type 2. A second header occurrence is merged into
                    // the first through a builder rather than replacing it.
                    case 10: {
                        RecordMessageBuilder subBuilder = null;
                        if (((bitField0_ & 0x00000001) == 0x00000001)) {
                            subBuilder = header.toBuilder();
                        }
                        header = input.readMessage(ServerInfo.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFromCounter(header);
                            header = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000001;
                        if (controlFlag == 0) {
                            continue;
                        }
                    }
                    // 18 is field 2. The raw bytes are kept without UTF-8 checking, and getName
                    // decides later whether they can be cached as a String.
                    case 18:
                        bitField0_ |= 0x00000002;
                        name = input.readBytes();
                        if (controlFlag == 0) {
                            continue;
                        }
                    // 24 is field 3 with varint wire type 0, for example 3<<3|0.
                    case 24:
                        bitField0_ |= 0x00000004;
                        timestamp = input.readInt64();
                }
            } while (controlFlag == 0);
        } catch (InvalidProtocolBufferException e) {
            // Hands the partially decoded message to the caller along with the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on both success and failure, so unknownFields is always a built set, even on an
            // unfinished message.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    ProbeEvent(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker access)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    ProbeEvent(GeneratedMessage.Builder<?> builder, BuilderMarker access) {
        this(builder);
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return ProtoDescriptors.getMetricDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return ProtoDescriptors.getMetricAccessorTable()
                .ensureFieldAccessorsInitialized(
                        ProbeEvent.class, RecordBuilder8.class);
    }

    public static Parser<ProbeEvent> PARSER =
            new EventParser();

    public Parser<ProbeEvent> getParserForType() {
        return PARSER;
    }

    /**
     * Bit 0x1 marks header, 0x2 marks name and 0x4 marks timestamp as present.
     */
    private int bitField0_;
    // field 1: header message
    public static final int HEADER_FIELD_NUMBER = 1;
    private ServerInfo header;

    public boolean hasPrimary() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public ServerInfo getPrimary() {
        return header;
    }

    /**
     * Returns the same header object as getPrimary, viewed through its read-only interface.
     */
    public CounterOrBuilder getSecondary() {
        return header;
    }

    // field 2: name, held as String or ByteString
    public static final int NAME_FIELD_NUMBER = 2;
    private Object name;

    /**
     * Reports presence of field 2, the name, so an explicitly set empty name still returns true.
     */
    public boolean hasSecondary() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public String getName() {
        Object ref = name;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            // Decoding always succeeds. Invalid UTF-8 bytes become replacement characters in the
            // returned String.
            String s = bs.toStringUtf8();
            // The String is cached only when the bytes are valid UTF-8. For invalid bytes such as
            // a lone 0xFF, the ByteString stays stored, so getNameBytes still returns the exact
            // original bytes.
            if (bs.isValidUtf8()) {
                name = s;
            }
            return s;
        }
    }

    public ByteString
    getNameBytes() {
        Object ref = name;
        if (ref instanceof String) {
            // Encodes the String once and caches the bytes, so repeated size and write calls do
            // not re-encode. A later getName converts back again.
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            name = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    // field 3: timestamp
    public static final int TIMESTAMP_FIELD_NUMBER = 3;
    private long timestamp;

    public boolean hasTimestamp() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    public long getTimestamp() {
        return timestamp;
    }

    private void initFields() {
        header = ServerInfo.getDefaultInstance();
        name = "";
        timestamp = 0L;
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Caches the size first so nested writeMessage length prefixes are computed consistently
        // with the bytes written.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeMessage(1, header);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            // Goes through getNameBytes so the field is written correctly whether name currently
            // holds a String or a ByteString.
            output.writeBytes(2, getNameBytes());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeInt64(3, timestamp);
        }
        getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // A value of -1 means the size has not been computed. Setters called after the first
        // computation leave this cache stale.
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeMessageSize(1, header);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            // An ASCII name of 5 characters costs 7 bytes: one tag byte, one length byte and 5
            // data bytes.
            size += CodedOutputStream
                    .computeBytesSize(2, getNameBytes());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeInt64Size(3, timestamp);
        }
        // Unknown fields kept from parsing or from the builder count toward the size, because
        // writeTo emits them last.
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
            throws ObjectStreamException {
        // Java serialization is delegated to GeneratedMessage's replacement form.
        return super.writeReplace();
    }

    public static ProbeEvent parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // Every static parse method only forwards to PARSER, so all decoding rules live in the
        // stream constructor.
        return PARSER.parseFrom(data);
    }
    public static ProbeEvent parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ProbeEvent parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ProbeEvent parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ProbeEvent parseFrom(InputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }
    public static ProbeEvent parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ProbeEvent parseDelimitedFrom(InputStream input)
            throws IOException {
        // Expects a varint length before the message bytes, the same framing that writeDelimitedTo
        // produces.
        return PARSER.parseDelimitedFrom(input);
    }
    public static ProbeEvent parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ProbeEvent parseFrom(
            CodedInputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }
    public static ProbeEvent parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static RecordBuilder8 newBuilder() { return RecordBuilder8.create(); }
    public RecordBuilder8 newBuilderForType() { return newBuilder(); }
    public static RecordBuilder8 newBuilder(ProbeEvent prototype) {
        // Copies the prototype's set fields into a fresh builder without altering the prototype.
        return newBuilder().mergeFromMessage(prototype);
    }
    public RecordBuilder8 toBuilder() { return newBuilder(this); }

    protected RecordBuilder8 newBuilderForType(
                    GeneratedMessage.BuilderParent parent) {
        return new RecordBuilder8(parent, null);
    }

    static boolean useFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    // Package-level field access for the builder.
    static ServerInfo setHeader(ProbeEvent message, ServerInfo header) {
        // The builder uses these setters to fill an instance directly. Each one returns the value
        // it stored.
        message.header = header;
        return header;
    }

    /**
     * Accepts either a String or a ByteString. getName and getNameBytes cast to exactly those two
     * types.
     */
    static Object setName(ProbeEvent message, Object name) {
        message.name = name;
        return name;
    }

    static long setTimestamp(ProbeEvent message, long timestamp) {
        message.timestamp = timestamp;
        return timestamp;
    }

    static int setBitField(ProbeEvent message, int bitField) {
        // Overwrites the entire presence mask. For example, 0x5 marks header and timestamp present
        // while leaving name absent.
        message.bitField0_ = bitField;
        return bitField;
    }

    static Object getNameRef(ProbeEvent message) {
        // Returns the stored form as is, String or ByteString, without converting, so the builder
        // can copy it without forcing a UTF-8 encode or decode.
        return message.name;
    }

    static {
        // Created once at class load, before any getDefaultInstance call can return it.
        defaultInstance = new ProbeEvent(true);
        defaultInstance.initFields();
    }

}
