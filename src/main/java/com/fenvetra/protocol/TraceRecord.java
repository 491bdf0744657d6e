/*
 * Defines an immutable protobuf message with an int64 timestamp in field 2, a StatusReport header
 * in field 3 and a repeated SessionConfig list in field 4. The private stream constructor decodes
 * tags into these fields, sets a presence bit for the timestamp and header, and keeps any other
 * field in an unknown-field set. writeTo and getSerializedSize write and count the timestamp and
 * header only when their bit is set, and always include every span and the unknown fields while
 * AgentState.controlFlag is zero. TimedRecordBuilder builds new objects through the package-level
 * setters near the end, which must keep bitField0_ in step with the values they assign.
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
import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Values are set only by the parsing constructor, by initFields, or by package code through the
 * static setters; outside the package they can only be read.
 */
public final class TraceRecord extends
        GeneratedMessage implements TraceRecordOrBuilder {
    /**
     * Used when a builder builds; the timestamp starts at 0 and header and spans_ stay null unless
     * the builder sets them through the static setters.
     */
    private TraceRecord(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * The argument is ignored; the static block calls initFields on the instance built here.
     */
    private TraceRecord(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    private static final TraceRecord defaultInstance;

    public static TraceRecord getDefaultInstance() {
        return defaultInstance;
    }

    public TraceRecord getDefaultValue() {
        return defaultInstance;
    }

    /**
     * Holds every field this class does not decode, so it is written back after the known fields.
     */
    private final UnknownFieldSet unknownFields;

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Decodes tags until the end of input (tag 0) or an end-group tag, for which parseUnknownField
     * returns false.
     */
    private TraceRecord(CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Gives every field its default first, so a field missing from the input reads as 0, the
        // default StatusReport, or an empty list.
        initFields();
        // Bit 4 means spans_ has been swapped for a fresh ArrayList; it is kept apart from
        // bitField0_ because it tracks the list, not field presence.
        int mutable_bitField0_ = 0;
        final UnknownFieldSet.Builder unknownFields = UnknownFieldSet
                .newBuilder();
        // Read once, so the whole parse sees one value.
        int flag = AgentState.controlFlag;
        try {
            boolean done = false;
            // A non-zero flag makes each case fall through into the next one
            // and ends parsing after a single tag.
            do {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        if (flag == 0) {
                            break;
                        }
                        // fall through
                    default: {
                        // Any tag other than 0, 16, 26 and 34 is stored as an unknown field so it
                        // survives a round trip.
                        if (parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            break;
                        }
                        done = true;
                        if (flag == 0) {
                            break;
                        }
                    }
                    // fall through
                    case 16: {
                        // Tag 16 is field 2 with wire type 0 (2 << 3 | 0), a varint int64; a
                        // timestamp seen twice keeps the last value.
                        bitField0_ |= 0x00000001;
                        timestamp_ = input.readInt64();
                        if (flag == 0) {
                            break;
                        }
                    }
                    // fall through
                    case 26: {
                        // Tag 26 is field 3, length-prefixed (3 << 3 | 2); when the header has
                        // already been read, the new copy is merged into the old one instead of
                        // replacing it.
                        SingleMessageBuilder subBuilder = null;
                        if (((bitField0_ & 0x00000002) == 0x00000002)) {
                            subBuilder = header.toBuilder();
                        }
                        header = input.readMessage(
                                StatusReport.PARSER,
                                extensionRegistry);
                        // Merging fills in or appends the fields of the second header over the
                        // first, and buildPartial skips the initialization check.
                        if (subBuilder != null) {
                            subBuilder.mergeFromSingleMessage(header);
                            header = subBuilder.buildPartial();
                        }
                        // Setting the bit marks the header as present, so writeTo sends it even if
                        // every field inside it is default.
                        bitField0_ |= 0x00000002;
                        if (flag == 0) {
                            break;
                        }
                    }
                    // fall through
                    case 34: {
                        // Tag 34 is field 4, length-prefixed (4 << 3 | 2); each occurrence appends
                        // one SessionConfig in input order.
                        if (((mutable_bitField0_ & 0x00000004) != 0x00000004)) {
                            spans_ = new ArrayList<SessionConfig>();
                            mutable_bitField0_ |= 0x00000004;
                        }
                        spans_.add(input.readMessage(SessionConfig.PARSER, extensionRegistry));
                        break;
                    }
                }
            } while (!done && flag == 0);
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly built record, so a caller can see the fields read before the
            // error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Wraps other I/O failures so only InvalidProtocolBufferException leaves the
            // constructor.
            throw new InvalidProtocolBufferException(e.getMessage())
                    .setUnfinishedMessage(this);
        } finally {

            // Runs after errors as well, so a partial record still gets an unmodifiable spans list
            // and built unknown fields.
            if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                spans_ = Collections.unmodifiableList(spans_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors4.getTraceRecordDescriptor();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflection accessors to this class and to TimedRecordBuilder on first use.
        return ProtoDescriptors4.getTraceRecordFieldAccessorTable().ensureFieldAccessorsInitialized(
                TraceRecord.class, TimedRecordBuilder.class);
    }

    /**
     * Every static parseFrom and parseDelimitedFrom method delegates here.
     */
    public static Parser<TraceRecord> PARSER = new TraceRecordParser();

    @Override
    public Parser<TraceRecord> getParserForType() {
        return PARSER;
    }

    /**
     * Bit 1 marks the timestamp as present and bit 2 the header; hasTimestamp, hasHeader, writeTo
     * and getSerializedSize read only these bits.
     */
    private int bitField0_;

    public static final int TIMESTAMP_FIELD_NUMBER = 2;
    private long timestamp_;

    /**
     * True only when the timestamp was read from input or its bit was set; a timestamp of 0 read
     * from input still counts as present.
     */
    public boolean hasTimestamp() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    /**
     * Returns 0 when the field is absent, so use hasTimestamp to tell absence apart from an
     * explicit 0.
     */
    public long getTimestamp() {
        return timestamp_;
    }

    public static final int HEADER_FIELD_NUMBER = 3;
    private StatusReport header;

    public boolean hasHeader() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    /**
     * Returns the default StatusReport when the header is absent after parsing, but null for a
     * built object whose builder never set one.
     */
    public StatusReport getHeader() {
        return header;
    }

    public SingleMessageOrBuilder getHeaderOrBuilder() {
        return header;
    }

    public static final int SPANS_FIELD_NUMBER = 4;
    private List<SessionConfig> spans_;

    /**
     * Returns the stored list itself; after parsing it is unmodifiable.
     */
    public List<SessionConfig> getSpansList() {
        return spans_;
    }

    public List<? extends SessionConfigOrBuilder>
    getSpansOrBuilderList() {
        return spans_;
    }

    public int getSpansCount() {
        return spans_.size();
    }

    public SessionConfig getSpans(int index) {
        return spans_.get(index);
    }

    public SessionConfigOrBuilder getSpansOrBuilder(int index) {
        return spans_.get(index);
    }

    /**
     * Resets every field to its default; presence bits are left as they are.
     */
    private void initFields() {
        timestamp_ = 0L;
        header = StatusReport.getDefaultInstance();
        spans_ = Collections.emptyList();
    }

    /**
     * -1 means not yet checked and 1 means initialized; with no required fields the result is
     * always true.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1)
            return isInitialized == 1;

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes fields in number order (2, 3, 4) and then the unknown fields, skipping the timestamp
     * and header when their bit is clear.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        int flag = AgentState.controlFlag;
        // The result is ignored; the call fills the size cache before writing.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeInt64(2, timestamp_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeMessage(3, header);
        }
        // All spans are written while the flag is 0; any other value writes only the first span.
        for (int i = 0; i < spans_.size(); i++) {
            output.writeMessage(4, spans_.get(i));
            if (flag != 0) {
                break;
            }

        }
        getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;

    /**
     * Cached after the first call, so later changes through the static setters or to controlFlag
     * do not change the result.
     */
    @Override
    public int getSerializedSize() {
        int flag = AgentState.controlFlag;
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;

        size = 0;
        // One tag byte plus the varint: a timestamp of 1000 needs 2 varint bytes, 3 in total,
        // while a negative value takes 10 varint bytes, 11 in total.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeInt64Size(2, timestamp_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeMessageSize(3, header);
        }
        // Each span adds one tag byte, a varint length and its body, so a 5-byte SessionConfig
        // adds 7.
        for (int i = 0; i < spans_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(4, spans_.get(i));
            if (flag != 0) {
                break;
            }
        }
        // Unknown fields are counted here because writeTo always writes them after the known
        // fields.
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static TraceRecord parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TraceRecord parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TraceRecord parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TraceRecord parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TraceRecord parseFrom(InputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }

    public static TraceRecord parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix before the message; at a clean end of stream the parser returns
     * null.
     */
    public static TraceRecord parseDelimitedFrom(InputStream input)
            throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static TraceRecord parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static TraceRecord parseFrom(
            CodedInputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }

    public static TraceRecord parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static TimedRecordBuilder newBuilder() {
        return TimedRecordBuilder.create2();
    }

    public TimedRecordBuilder createBuilder() {
        return newBuilder();
    }

    public static TimedRecordBuilder newBuilder(TraceRecord prototype) {
        // Starts from an empty builder and merges the prototype's fields into it.
        return newBuilder().mergeFrom(prototype);
    }

    public TimedRecordBuilder createBuilderCopy() {
        return newBuilder(this);
    }

    protected TimedRecordBuilder newBuilder(
            BuilderParent parent) {
        TimedRecordBuilder builder = new TimedRecordBuilder(
                parent, null);
        return builder;
    }

    @Override
    protected com.google.protobuf.Message.Builder newBuilderForType(
            com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        return newBuilder(parent);
    }

    @Override
    public com.google.protobuf.Message.Builder toBuilder() {
        return createBuilderCopy();
    }

    @Override
    public com.google.protobuf.Message.Builder newBuilderForType() {
        return createBuilder();
    }

    @Override
    public Message getDefaultInstanceForType() {
        return getDefaultValue();
    }

    /**
     * Gives package code such as the parser access to the private stream constructor.
     */
    TraceRecord(CodedInputStream input,
                ExtensionRegistryLite extensionRegistry,
                BuilderMarker access)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    /**
     * Both this method and shouldUseFieldBuilders return the static flag inherited from
     * GeneratedMessage.
     */
    static boolean isAlwaysUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    TraceRecord(GeneratedMessage.Builder builder, BuilderMarker access) {
        this(builder);
    }

    /**
     * Sets the value only; without a matching bit through setBitField, hasTimestamp stays false
     * and writeTo leaves the timestamp out.
     */
    static long setTimestamp(TraceRecord record, long timestamp) {
        record.timestamp_ = timestamp;
        return timestamp;
    }

    /**
     * Stores the reference as it is and, like setTimestamp, does not set the presence bit.
     */
    static StatusReport setHeader(TraceRecord record, StatusReport header) {
        record.header = header;
        return header;
    }

    /**
     * Stores the list without copying it, so later changes to it show through getSpansList.
     */
    static List setSpans(TraceRecord record, List spans) {
        record.spans_ = spans;
        return spans;
    }

    /**
     * Replaces every presence bit at once: 3 marks both timestamp and header as present, 1 only
     * the timestamp, and 0 neither.
     */
    static int setBitField(TraceRecord record, int bitField) {
        record.bitField0_ = bitField;
        return bitField;
    }

    static List spansOf(TraceRecord record) {
        return record.spans_;
    }

    static boolean shouldUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    static {
        // Creates the shared empty instance whose presence bits are all clear.
        defaultInstance = new TraceRecord(true);
        defaultInstance.initFields();
    }

}
