/*
 * Defines an immutable protocol-buffer message that holds an int64 timestamp (field 2), a nested
 * StatusRecord header (field 3) and a repeated list of ConfigMessage2 items (field 4). Decoding
 * runs through the private stream constructor, which the parser and the package-level constructors
 * reach. Encoding runs through writeTo, which relies on the size that getSerializedSize computes
 * and caches. Presence of the two singular fields is tracked in bitField0_, and the encode methods
 * check it. The builder fills instances through the static package-level setters, and
 * AgentState.controlFlag is read by both the decode and encode paths.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProbeBatch extends GeneratedMessage
        implements TimedEventOrBuilder {
    // Use ProbeBatch.newBuilder() to construct.
    private ProbeBatch(GeneratedMessage.Builder<?> builder) {
        super(builder);
        // Carries over fields the builder kept but did not recognise, so they are written back out
        // when the message is re-encoded.
        this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only for the default instance. Fields stay at Java defaults until the static block
     * calls initFields.
     */
    private ProbeBatch(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final ProbeBatch defaultInstance;
    public static ProbeBatch getDefaultInstance() {
        return defaultInstance;
    }

    public ProbeBatch getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Unknown tags seen while decoding are kept here, and writeTo and getSerializedSize both
     * append them after the known fields.
     */
    private final UnknownFieldSet unknownFields;
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }
    private ProbeBatch(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Regular parsing runs while the agent's control flag is 0; otherwise each stage falls into the next.
        int controlFlag = AgentState.controlFlag;
        // Runs before any tag is read, so a field missing from the input reports 0L, the default
        // StatusRecord or an empty list.
        initFields();
        // Bit 0x4 records that items has been replaced by a private ArrayList during this parse,
        // so the finally block knows to freeze it.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            do {
                if (done) {
                    return;
                }
                // A tag is the field number shifted left by three, OR'd with the wire type. A tag
                // of 0 means the input is exhausted.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        if (controlFlag == 0) {
                            continue;
                        }
                    default:
                        // Returns false on an end-group tag, which ends the parse. Any other
                        // unrecognised field is copied into unknownFields.
                        if (parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            continue;
                        }
                        done = true;
                        if (controlFlag == 0) {
                            continue;
                        }
                    // 16 is field 2 with varint wire type 0, for example 2<<3|0.
                    case 16:
                        bitField0_ |= 0x00000001;
                        timestamp = input.readInt64();
                        if (controlFlag == 0) {
                            continue;
                        }
                    // 26 is field 3 with length-delimited wire type 2. If a header was already
                    // read, the new one is merged into it through a builder, so repeated
                    // occurrences combine rather than replace.
                    case 26: {
                        SettingsBuilder7 subBuilder = null;
                        if (((bitField0_ & 0x00000002) == 0x00000002)) {
                            subBuilder = header.toBuilderImpl();
                        }
                        header = input.readMessage(StatusRecord.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeSettings(header);
                            header = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000002;
                        if (controlFlag == 0) {
                            continue;
                        }
                    }
                    // 34 is field 4. The first occurrence swaps the shared empty list from
                    // initFields for a fresh ArrayList, because the empty list rejects add.
                    case 34:
                        if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                            items = new ArrayList<ConfigMessage2>();
                            mutable_bitField0_ |= 0x00000004;
                        }
                        items.add(input.readMessage(ConfigMessage2.PARSER, extensionRegistry));
                }
            } while (controlFlag == 0);
        } catch (InvalidProtocolBufferException e) {
            // Attaches the half-built message so callers can inspect what was decoded before the
            // failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O errors are rewrapped so every failure from this constructor is an
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on both success and failure, so even an unfinished message exposes an
            // unmodifiable items list and built unknown fields.
            if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                items = Collections.unmodifiableList(items);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    ProbeBatch(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker access)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    ProbeBatch(GeneratedMessage.Builder<?> builder, BuilderMarker access) {
        this(builder);
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return ProtoDescriptors4.getProbeBatchDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return ProtoDescriptors4.getProbeBatchFieldAccessorTable()
                .ensureFieldAccessorsInitialized(
                        ProbeBatch.class, ResponseBuilder.class);
    }

    public static Parser<ProbeBatch> PARSER =
            new MetricParser();

    public Parser<ProbeBatch> getParserForType() {
        return PARSER;
    }

    /**
     * Bit 0x1 marks timestamp as present and 0x2 marks header. writeTo and getSerializedSize emit
     * only fields whose bit is set.
     */
    private int bitField0_;
    // field 2: timestamp
    public static final int TIMESTAMP_FIELD_NUMBER = 2;
    private long timestamp;

    /**
     * Reports presence of field 2, so a timestamp explicitly set to 0 still returns true.
     */
    public boolean hasStartTime() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public long getStartTime() {
        return timestamp;
    }

    // field 3: header message
    public static final int HEADER_FIELD_NUMBER = 3;
    private StatusRecord header;

    public boolean hasDuration() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public StatusRecord getDuration() {
        return header;
    }

    /**
     * Returns the same header object as getDuration, typed through its read-only interface.
     */
    public SourceOptionsOrBuilder getStatus() {
        return header;
    }

    // field 4: repeated item messages
    public static final int ITEMS_FIELD_NUMBER = 4;
    private List<ConfigMessage2> items;

    /**
     * After parsing, this list is unmodifiable, and it is the same object returned by
     * getSpansOrBuilderList.
     */
    public List<ConfigMessage2> getSpansList() {
        return items;
    }

    public List<? extends RuleListOrBuilder2>
    getSpansOrBuilderList() {
        return items;
    }

    public int getSpansCount() {
        return items.size();
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to getSpansCount()-1.
     */
    public ConfigMessage2 getSpans(int index) {
        return items.get(index);
    }

    public RuleListOrBuilder2 getSpansOrBuilder(
            int index) {
        return items.get(index);
    }

    private void initFields() {
        timestamp = 0L;
        header = StatusRecord.obtainDefaultInstance();
        items = Collections.emptyList();
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        // The message has no required fields, so the first call caches 1 and every call returns
        // true.
        if (isInitialized != -1) return isInitialized == 1;

        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        int controlFlag = AgentState.controlFlag;
        // Computes and caches sizes first. The nested writeMessage calls prefix each sub-message
        // with its length, and that length has to match what is written.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeInt64(2, timestamp);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeMessage(3, header);
        }
        // When controlFlag is non-zero, only the first item is written. The loop in
        // getSerializedSize breaks at the same point, which keeps the size and the written bytes
        // in agreement.
        for (int i = 0; i < items.size(); i++) {
            output.writeMessage(4, items.get(i));
            if (controlFlag != 0) {
                break;
            }
        }
        getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
        int controlFlag = AgentState.controlFlag;
        int size = memoizedSerializedSize;
        // -1 means not yet computed. The cache is never cleared, so the static setters must run
        // before the first call or the cached size goes stale.
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            // A timestamp of 1 costs 2 bytes: one tag byte plus one varint byte. A negative value
            // always takes a 10-byte varint, 11 bytes in total.
            size += CodedOutputStream
                    .computeInt64Size(2, timestamp);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeMessageSize(3, header);
        }
        for (int i = 0; i < items.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(4, items.get(i));
            if (controlFlag != 0) {
                break;
            }
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
            throws ObjectStreamException {
        // Defers Java serialization to GeneratedMessage's replacement form rather than serialising
        // these fields directly.
        return super.writeReplace();
    }

    public static ProbeBatch parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // Every parseFrom overload only forwards to PARSER, so decoding behaviour is defined
        // entirely by the stream constructor.
        return PARSER.parseFrom(data);
    }
    public static ProbeBatch parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ProbeBatch parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ProbeBatch parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ProbeBatch parseFrom(InputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }
    public static ProbeBatch parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ProbeBatch parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix first and then decodes exactly that many bytes as one
        // message.
        return PARSER.parseDelimitedFrom(input);
    }
    public static ProbeBatch parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ProbeBatch parseFrom(
            CodedInputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }
    public static ProbeBatch parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static ResponseBuilder newBuilder() { return ResponseBuilder.newBuilderInstance(); }
    public ResponseBuilder newBuilderForType() { return newBuilder(); }
    public static ResponseBuilder newBuilder(ProbeBatch prototype) {
        // Starts from an empty builder and merges the prototype's fields into it, so the prototype
        // itself is untouched.
        return newBuilder().mergeFromResponse(prototype);
    }
    public ResponseBuilder toBuilder() { return newBuilder(this); }

    protected ResponseBuilder newBuilderForType(
                    GeneratedMessage.BuilderParent parent) {
        // The parent is notified of changes when this builder is nested inside another message's
        // builder.
        return new ResponseBuilder(parent, null);
    }

    static boolean useFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    // Package-level field access for the builder.
    static long setTimestamp(ProbeBatch message, long timestamp) {
        // Each setter writes straight into the instance and returns the value it stored. This is
        // only valid before the message is published or sized.
        message.timestamp = timestamp;
        return timestamp;
    }

    static StatusRecord setHeader(ProbeBatch message, StatusRecord header) {
        message.header = header;
        return header;
    }

    static List setItems(ProbeBatch message, List items) {
        // The raw List is stored as given. getSpansCount and writeTo read it directly afterwards.
        message.items = items;
        return items;
    }

    static int setBitField(ProbeBatch message, int bitField) {
        // Replaces the whole presence mask at once, so callers must pass every bit they want kept,
        // for example 0x3 to mark both timestamp and header present.
        message.bitField0_ = bitField;
        return bitField;
    }

    static List getItems(ProbeBatch message) {
        return message.items;
    }

    static boolean useRepeatedFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    static {
        // The default instance is built once at class load and returned by both getDefaultInstance
        // methods.
        defaultInstance = new ProbeBatch(true);
        defaultInstance.initFields();
    }

}
