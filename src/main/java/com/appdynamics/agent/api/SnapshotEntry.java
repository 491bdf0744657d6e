/*
 * Immutable protobuf message with five optional scalar fields: an unsigned 32-bit id, label and
 * value strings, and unsigned 64-bit time and duration. Each field's presence lives in one bit of
 * bitField0. The parse loop sets those bits, as does a builder through setBitField0. writeTo and
 * getSerializedSize emit only fields whose bit is set. The two string fields hold either a String
 * or a ByteString and switch form lazily, keeping whichever form was last requested.
 */
package com.appdynamics.agent.api;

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

public final class SnapshotEntry extends GeneratedMessage implements MetricOrBuilder {
    /**
     * Presence mask: 0x1 id, 0x2 label, 0x4 value, 0x8 time, 0x10 duration. A set bit means the
     * field is written even when its value equals the default; for example, id 0 with bit 0x1 set
     * still costs two bytes.
     */
    private int bitField0;
    private int id;
    /**
     * Holds a String or a ByteString; getLabel and getLabelBytes convert it and store the other
     * form.
     */
    private Object label;
    private Object value;
    /**
     * Read as an unsigned 64-bit varint into a signed long, so inputs above Long.MAX_VALUE appear
     * negative; duration behaves the same.
     */
    private long time;
    private long duration;
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;
    private final UnknownFieldSet unknownFields;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int LABEL_FIELD_NUMBER = 2;
    public static final int VALUE_FIELD_NUMBER = 3;
    public static final int TIME_FIELD_NUMBER = 4;
    public static final int DURATION_FIELD_NUMBER = 5;
    private static final long serialVersionUID = 0L;
    private static final SnapshotEntry defaultInstance;
    public static Parser<SnapshotEntry> PARSER;

    /**
     * Does not call initFields, so label and value stay null and the numbers zero until the
     * builder assigns them through the static setters.
     */
    private SnapshotEntry(final GeneratedMessage.Builder<?> builder) {
        super((GeneratedMessage.Builder)builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only by the static block, which then applies initFields to give label and value the
     * empty-string default.
     */
    private SnapshotEntry(final boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static SnapshotEntry getDefaultInstance() {
        return SnapshotEntry.defaultInstance;
    }

    public SnapshotEntry getDefaultInstanceView() {
        return SnapshotEntry.defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until end of input (tag 0) or an end-group tag; a field that appears again
     * overwrites the earlier value, so the last one wins.
     */
    private SnapshotEntry(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        int flag = AgentState.controlFlag;
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Defaults first, so fields absent from the input read back as 0 or the empty string.
        this.initFields();
        final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            do {
                final int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        done = true;
                        if (flag == 0) {
                            continue;
                        }
                    }
                    default: {
                        // Unknown tags are kept and written out again by writeTo.
                        if (this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            continue;
                        }
                        done = true;
                        if (flag == 0) {
                            continue;
                        }
                    }
                    // Tag 8 is field 1 as a varint: 1<<3|0.
                    case 8: {
                        this.bitField0 |= 0x1;
                        this.id = input.readUInt32();
                        if (flag == 0) {
                            continue;
                        }
                    }
                    // Tag 18 is field 2, length-delimited (2<<3|2); the raw bytes are kept and
                    // decoded only when getLabel is called.
                    case 18: {
                        this.bitField0 |= 0x2;
                        this.label = input.readBytes();
                        if (flag == 0) {
                            continue;
                        }
                    }
                    // Tag 26 is field 3, length-delimited (3<<3|2), kept as raw bytes like the
                    // label.
                    case 26: {
                        this.bitField0 |= 0x4;
                        this.value = input.readBytes();
                        if (flag == 0) {
                            continue;
                        }
                    }
                    // Tag 32 is field 4 as a varint (4<<3|0).
                    case 32: {
                        this.bitField0 |= 0x8;
                        this.time = input.readUInt64();
                        if (flag == 0) {
                            continue;
                        }
                    }
                    // Tag 40 is field 5 as a varint (5<<3|0).
                    case 40: {
                        this.bitField0 |= 0x10;
                        this.duration = input.readUInt64();
                    }
                }
            } while (!done && flag == 0);
        }
        catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message, whose presence bits show which fields were read.
            throw e.setUnfinishedMessage(this);
        }
        catch (IOException e2) {
            throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
        }
        finally {
            // Runs even when parsing throws, so the unfinished message still carries the unknown
            // fields read so far.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ApiDescriptors.getGroupDescriptor();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ApiDescriptors.getGroupAccessorTable().ensureFieldAccessorsInitialized(SnapshotEntry.class, MetricBuilder.class);
    }

    @Override
    public Parser<SnapshotEntry> getParserForType() {
        return SnapshotEntry.PARSER;
    }

    @Override
    public boolean hasId() {
        return (this.bitField0 & 0x1) == 0x1;
    }

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public boolean hasLabel() {
        return (this.bitField0 & 0x2) == 0x2;
    }

    /**
     * Decodes stored bytes as UTF-8 and caches the String only when the bytes are valid. Invalid
     * bytes are decoded with replacement characters on every call, while the original bytes stay
     * stored for writing.
     */
    @Override
    public String getLabel() {
        final Object ref = this.label;
        if (ref instanceof String) {
            return (String)ref;
        }
        final ByteString bytes = (ByteString)ref;
        final String s = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            this.label = s;
        }
        return s;
    }

    /**
     * Encodes a stored String as UTF-8 and replaces it with the ByteString, so a following
     * getLabel decodes again; serialization calls this, leaving the label in byte form afterwards.
     */
    @Override
    public ByteString getLabelBytes() {
        final Object ref = this.label;
        if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String)ref);
            this.label = b;
            return b;
        }
        return (ByteString)ref;
    }

    @Override
    public boolean hasValue() {
        return (this.bitField0 & 0x4) == 0x4;
    }

    /**
     * Same lazy String and ByteString handling as getLabel, applied to the value field.
     */
    @Override
    public String getValue() {
        final Object ref = this.value;
        if (ref instanceof String) {
            return (String)ref;
        }
        final ByteString bytes = (ByteString)ref;
        final String s = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            this.value = s;
        }
        return s;
    }

    /**
     * Same caching as getLabelBytes; getSerializedSize and writeTo call it whenever bit 0x4 is
     * set.
     */
    @Override
    public ByteString getValueBytes() {
        final Object ref = this.value;
        if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String)ref);
            this.value = b;
            return b;
        }
        return (ByteString)ref;
    }

    @Override
    public boolean hasTime() {
        return (this.bitField0 & 0x8) == 0x8;
    }

    @Override
    public long getTime() {
        return this.time;
    }

    @Override
    public boolean hasDuration() {
        return (this.bitField0 & 0x10) == 0x10;
    }

    @Override
    public long getDuration() {
        return this.duration;
    }

    /**
     * Sets the defaults, zero numbers and empty strings, without touching bitField0, so the
     * has-methods still report false.
     */
    private void initFields() {
        this.id = 0;
        this.label = "";
        this.value = "";
        this.time = 0L;
        this.duration = 0L;
    }

    /**
     * No required fields, so the first call caches 1 and every call returns true.
     */
    public final boolean isInitialized() {
        final byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Fields go out in ascending field number, each only if its presence bit is set, followed by
     * the unknown fields.
     */
    public void writeTo(final CodedOutputStream output) throws IOException {
        this.getSerializedSize();
        if ((this.bitField0 & 0x1) == 0x1) {
            output.writeUInt32(1, this.id);
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            output.writeBytes(2, this.getLabelBytes());
        }
        if ((this.bitField0 & 0x4) == 0x4) {
            output.writeBytes(3, this.getValueBytes());
        }
        if ((this.bitField0 & 0x8) == 0x8) {
            output.writeUInt64(4, this.time);
        }
        if ((this.bitField0 & 0x10) == 0x10) {
            output.writeUInt64(5, this.duration);
        }
        this.getUnknownFields().writeTo(output);
    }

    /**
     * Counts tag plus payload for each present field. For example, id 300 alone takes 1 tag byte +
     * 2 varint bytes = 3. Adding label "ab" costs 1 + 1 length byte + 2 = 4, for a total of 7.
     */
    public int getSerializedSize() {
        final int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if ((this.bitField0 & 0x1) == 0x1) {
            size2 += CodedOutputStream.computeUInt32Size(1, this.id);
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            size2 += CodedOutputStream.computeBytesSize(2, this.getLabelBytes());
        }
        if ((this.bitField0 & 0x4) == 0x4) {
            size2 += CodedOutputStream.computeBytesSize(3, this.getValueBytes());
        }
        if ((this.bitField0 & 0x8) == 0x8) {
            size2 += CodedOutputStream.computeUInt64Size(4, this.time);
        }
        if ((this.bitField0 & 0x10) == 0x10) {
            size2 += CodedOutputStream.computeUInt64Size(5, this.duration);
        }
        size2 += this.getUnknownFields().getSerializedSize();
        // Cached, so later calls skip the byte conversions; a field changed through the static
        // setters after this point is not reflected in it.
        return this.memoizedSerializedSize = size2;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        // Java serialization is handed to the protobuf base class's replacement object.
        return super.writeReplace();
    }

    /**
     * Every parseFrom and parseDelimitedFrom overload delegates to PARSER.
     */
    public static SnapshotEntry parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return SnapshotEntry.PARSER.parseFrom(data);
    }

    public static SnapshotEntry parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return SnapshotEntry.PARSER.parseFrom(data, extensionRegistry);
    }

    public static SnapshotEntry parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return SnapshotEntry.PARSER.parseFrom(data);
    }

    public static SnapshotEntry parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return SnapshotEntry.PARSER.parseFrom(data, extensionRegistry);
    }

    public static SnapshotEntry parseFrom(final InputStream input) throws IOException {
        return SnapshotEntry.PARSER.parseFrom(input);
    }

    public static SnapshotEntry parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return SnapshotEntry.PARSER.parseFrom(input, extensionRegistry);
    }

    public static SnapshotEntry parseDelimitedFrom(final InputStream input) throws IOException {
        return SnapshotEntry.PARSER.parseDelimitedFrom(input);
    }

    public static SnapshotEntry parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return SnapshotEntry.PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static SnapshotEntry parseFrom(final CodedInputStream input) throws IOException {
        return SnapshotEntry.PARSER.parseFrom(input);
    }

    public static SnapshotEntry parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return SnapshotEntry.PARSER.parseFrom(input, extensionRegistry);
    }

    public static MetricBuilder newBuilder() {
        return MetricBuilder.newBuilder();
    }

    public MetricBuilder newBuilderDefault() {
        return newBuilder();
    }

    /**
     * Loads the prototype's contents into a fresh MetricBuilder via mergeMetric.
     */
    public static MetricBuilder newBuilderFrom(final SnapshotEntry prototype) {
        return newBuilder().mergeMetric(prototype);
    }

    public MetricBuilder createBuilderCopy() {
        return newBuilderFrom(this);
    }

    /**
     * Creates a builder tied to a parent builder, for use when this message is nested inside
     * another.
     */
    protected MetricBuilder createBuilder(final GeneratedMessage.BuilderParent parent) {
        return new MetricBuilder(parent, null);
    }

    @Override
    protected Message.Builder newBuilderForType(final GeneratedMessage.BuilderParent parent) {
        return this.createBuilder(parent);
    }

    @Override
    public Message.Builder toBuilder() {
        return this.createBuilderCopy();
    }

    @Override
    public Message.Builder newBuilderForType() {
        return this.newBuilderDefault();
    }

    @Override
    public Message getDefaultInstanceForType() {
        return this.getDefaultInstanceView();
    }

    /**
     * Package-private route to the private stream constructor; the marker only selects this
     * overload.
     */
    SnapshotEntry(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry, final BuilderMarker marker) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    // Accessors used by the builder class.
    static boolean alwaysUseFieldBuilders() {
        return GeneratedMessage.alwaysUseFieldBuilders;
    }

    SnapshotEntry(final GeneratedMessage.Builder builder, final BuilderMarker marker) {
        this((GeneratedMessage.Builder<?>)builder);
    }

    /**
     * The static setters write a field directly without touching bitField0; presence must be set
     * separately through setBitField0, which replaces the whole mask.
     */
    static int setId(final SnapshotEntry entry, final int id) {
        return entry.id = id;
    }

    static Object setLabel(final SnapshotEntry entry, final Object label) {
        return entry.label = label;
    }

    static Object setValue(final SnapshotEntry entry, final Object value) {
        return entry.value = value;
    }

    static long setTime(final SnapshotEntry entry, final long time) {
        return entry.time = time;
    }

    static long setDuration(final SnapshotEntry entry, final long duration) {
        return entry.duration = duration;
    }

    static int setBitField0(final SnapshotEntry entry, final int bitField0) {
        return entry.bitField0 = bitField0;
    }

    /**
     * Returns the label in whichever form is currently stored, String or ByteString, without
     * converting it.
     */
    static Object getRawLabel(final SnapshotEntry entry) {
        return entry.label;
    }

    static Object getRawValue(final SnapshotEntry entry) {
        return entry.value;
    }

    static {
        // PARSER is assigned first; initFields then gives the default instance empty strings,
        // since the noInit constructor leaves them null.
        SnapshotEntry.PARSER = new SnapshotEntryParser();
        defaultInstance = new SnapshotEntry(true);
        SnapshotEntry.defaultInstance.initFields();
    }
}
