/*
 * Holds one immutable protobuf message: an int64 in field 2, three repeated nested-message lists
 * in fields 3, 4 and 5, and any unrecognized fields. Bytes reach it through the static parseFrom
 * helpers, which hand off to PARSER and from there to the private stream constructor that reads
 * tags until end of input. Builders instead create the object through the builder constructor and
 * then fill its fields with the package-level static setters at the bottom. getSerializedSize and
 * writeTo both walk the fields in ascending field-number order, and the computed size is cached in
 * memoizedSerializedSize.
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

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SnapshotBatch extends GeneratedMessage implements RecordListOrBuilder {
    /**
     * Every parseFrom and parseDelimitedFrom overload below delegates to this shared parser, so
     * whatever it holds decides how all of them read input.
     */
    public static Parser<SnapshotBatch> PARSER;
    private static final SnapshotBatch defaultInstance;
    public static final int EVENTS_FIELD_NUMBER = 5;
    public static final int METRICS_FIELD_NUMBER = 4;
    private static final long serialVersionUID = 0;
    public static final int SPANS_FIELD_NUMBER = 3;
    public static final int TIMESTAMP_FIELD_NUMBER = 2;
    /**
     * Presence bits for singular fields; only bit 1 is used, set when field 2 is read, and it
     * alone decides whether writeTo and getSerializedSize include the timestamp.
     */
    private int bitField;
    private List<SessionEnvelope> events;
    /**
     * -1 means not checked yet; 1 means the check ran and passed, and later calls return that
     * cached answer.
     */
    private byte memoizedIsInitialized;
    /**
     * -1 means the size has not been computed yet; any other value is returned unchanged by
     * getSerializedSize.
     */
    private int memoizedSerializedSize;
    private List<MetricReport> metrics;
    private List<ConfigMessage> spans;
    private long timestamp;
    private final UnknownFieldSet unknownFields;

    static {
        // The boolean constructor skips initFields, so it is called here explicitly; without it
        // the default instance's three lists would be null and getItemsCount on it would throw
        // NullPointerException.
        PARSER = new SnapshotBatchParser();
        defaultInstance = new SnapshotBatch(true);
        defaultInstance.initFields();
    }

    private SnapshotBatch(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        initFields();
        // Bits 2, 4 and 8 record whether spans, metrics and events have been replaced by a fresh
        // ArrayList; until then they still point at the immutable empty list from initFields,
        // which must not be added to.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields2 = UnknownFieldSet.newBuilder();
        boolean done = false;
        try {
            while (!done) {
                // A tag is (field number << 3) | wire type, so 16 = (2 << 3) | 0 is field 2 as a
                // varint, 26, 34 and 42 are fields 3, 4 and 5 as length-delimited, and 0 means end
                // of input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 16:
                        // A repeated field 2 overwrites timestamp, so the last value in the stream
                        // wins while the presence bit stays set.
                        this.bitField |= 1;
                        this.timestamp = input.readInt64();
                        break;
                    case 26:
                        if ((mutable_bitField0_ & 2) != 2) {
                            this.spans = new ArrayList();
                            mutable_bitField0_ |= 2;
                        }
                        // Each occurrence appends one element, so wire order and duplicates are
                        // both kept.
                        this.spans.add(input.readMessage(ConfigMessage.PARSER, extensionRegistry));
                        break;
                    case 34:
                        if ((mutable_bitField0_ & 4) != 4) {
                            this.metrics = new ArrayList();
                            mutable_bitField0_ |= 4;
                        }
                        this.metrics.add(input.readMessage(MetricReport.PARSER, extensionRegistry));
                        break;
                    case 42:
                        if ((mutable_bitField0_ & 8) != 8) {
                            this.events = new ArrayList();
                            mutable_bitField0_ |= 8;
                        }
                        this.events.add(input.readMessage(SessionEnvelope.PARSER, extensionRegistry));
                        break;
                    default:
                        // Any other tag, including a known field number with an unexpected wire
                        // type such as 17 for field 2, is kept in unknownFields; parseUnknownField
                        // returns false on an end-group tag, which also ends the loop.
                        if (!parseUnknownField(input, unknownFields2, extensionRegistry, tag)) {
                            done = true;
                            break;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so callers can see what was read before the
            // error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e2) {
            // Other I/O errors are rewrapped, so this constructor only ever throws
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike, so even the unfinished message attached to an
            // exception has unmodifiable lists and an assigned unknownFields.
            if ((mutable_bitField0_ & 2) == 2) {
                this.spans = Collections.unmodifiableList(this.spans);
            }
            if ((mutable_bitField0_ & 4) == 4) {
                this.metrics = Collections.unmodifiableList(this.metrics);
            }
            if ((mutable_bitField0_ & 8) == 8) {
                this.events = Collections.unmodifiableList(this.events);
            }
            this.unknownFields = unknownFields2.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * Does not call initFields: timestamp stays 0 and the three lists stay null until the builder
     * assigns them through the static setters below.
     */
    private SnapshotBatch(GeneratedMessage.Builder<?> builder) {
        super((GeneratedMessage.Builder) builder);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Reached only from the static initializer, which fills the default field values right after.
     */
    private SnapshotBatch(boolean noInit) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static SnapshotBatch getDefaultInstance() {
        return defaultInstance;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors4.getSnapshotBatchDescriptor();
    }

    private void initFields() {
        this.timestamp = 0;
        this.spans = Collections.emptyList();
        this.metrics = Collections.emptyList();
        this.events = Collections.emptyList();
    }

    public static SnapshotBatch parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (SnapshotBatch) PARSER.parseFrom(data);
    }

    public static SnapshotBatch parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (SnapshotBatch) PARSER.parseFrom(data, extensionRegistry);
    }

    public static SnapshotBatch parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (SnapshotBatch) PARSER.parseFrom(data);
    }

    public static SnapshotBatch parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (SnapshotBatch) PARSER.parseFrom(data, extensionRegistry);
    }

    public static SnapshotBatch parseFrom(InputStream input) throws IOException {
        return (SnapshotBatch) PARSER.parseFrom(input);
    }

    public static SnapshotBatch parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (SnapshotBatch) PARSER.parseFrom(input, extensionRegistry);
    }

    public static SnapshotBatch parseDelimitedFrom(InputStream input) throws IOException {
        return (SnapshotBatch) PARSER.parseDelimitedFrom(input);
    }

    public static SnapshotBatch parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (SnapshotBatch) PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static SnapshotBatch parseFrom(CodedInputStream input) throws IOException {
        return (SnapshotBatch) PARSER.parseFrom(input);
    }

    public static SnapshotBatch parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (SnapshotBatch) PARSER.parseFrom(input, extensionRegistry);
    }

    public static TraceBatchBuilder newBuilder() {
        return TraceBatchBuilder.newBuilder();
    }

    public TraceBatchBuilder newBuilderForType() {
        return newBuilder();
    }

    public static TraceBatchBuilder newBuilder(SnapshotBatch prototype) {
        // Starts from an empty builder and merges prototype into it; toBuilder relies on this to
        // copy the current message.
        return newBuilder().mergeBatch(prototype);
    }

    public TraceBatchBuilder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Creates a builder attached to parent; the superclass uses this when this message is edited
     * as a nested field of another builder.
     */
    protected TraceBatchBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new TraceBatchBuilder(parent, null);
    }

    public Parser<SnapshotBatch> getParserForType() {
        return PARSER;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    public SnapshotBatch getDefaultInstanceForType() {
        return this.defaultInstance;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds reflective field access for this class and TraceBatchBuilder to the descriptor's
        // accessor table.
        return ProtoDescriptors4.getSnapshotBatchAccessorTable().ensureFieldAccessorsInitialized(SnapshotBatch.class, TraceBatchBuilder.class);
    }

    /**
     * Distinguishes an explicitly sent timestamp of 0 from an absent one; getId returns 0 in both
     * cases.
     */
    public boolean hasId() {
        return (this.bitField & 1) == 1;
    }

    public long getId() {
        return this.timestamp;
    }

    /**
     * Returns the field-3 list itself, not a copy; after parsing it is unmodifiable, and it is
     * empty when field 3 never appeared.
     */
    public List<ConfigMessage> getItemsList() {
        return this.spans;
    }

    public List<? extends SnapshotOrBuilder> getSpansOrBuilderList() {
        return this.spans;
    }

    public int getItemsCount() {
        return this.spans.size();
    }

    public ConfigMessage getItems(int index) {
        return this.spans.get(index);
    }

    public SnapshotOrBuilder getEntriesOrBuilder(int index) {
        return this.spans.get(index);
    }

    public List<MetricReport> getEntriesList() {
        return this.metrics;
    }

    public List<? extends StatusOrBuilder2> getMetricsOrBuilderList() {
        return this.metrics;
    }

    public int getEntriesCount() {
        return this.metrics.size();
    }

    public MetricReport getEntries(int index) {
        return this.metrics.get(index);
    }

    public StatusOrBuilder2 getMetricsOrBuilder(int index) {
        return this.metrics.get(index);
    }

    public List<SessionEnvelope> getRulesList() {
        return this.events;
    }

    public List<? extends ReportOrBuilder> getEventsOrBuilderList() {
        return this.events;
    }

    public int getRulesCount() {
        return this.events.size();
    }

    public SessionEnvelope getEvents(int index) {
        return this.events.get(index);
    }

    public ReportOrBuilder getEventsOrBuilder(int index) {
        return this.events.get(index);
    }

    /**
     * No field here is required, so the first call stores 1 and returns true, and every later call
     * returns the cached 1 as true.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != (byte) -1) {
            return isInitialized == (byte) 1;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Fills the size cache first; computeMessageSize also makes each nested message compute
        // its own size, which writeMessage needs for the length prefix.
        getSerializedSize();
        if ((this.bitField & 1) == 1) {
            output.writeInt64(2, this.timestamp);
        }
        for (int i = 0; i < this.spans.size(); i++) {
            output.writeMessage(3, this.spans.get(i));
        }
        for (int i2 = 0; i2 < this.metrics.size(); i2++) {
            output.writeMessage(4, this.metrics.get(i2));
        }
        for (int i3 = 0; i3 < this.events.size(); i3++) {
            output.writeMessage(5, this.events.get(i3));
        }
        // Unknown fields are written last, after all known fields, so unrecognized data from
        // parsing is passed through unchanged.
        getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
        // The cached size is reused without recomputing, so it stays correct only while fields are
        // not changed afterwards through the static setters.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField & 1) == 1) {
            // Example: a timestamp of 300 costs one tag byte plus two varint bytes, 3 in all; a
            // negative timestamp takes 10 varint bytes plus the tag, 11 in all.
            size = 0 + CodedOutputStream.computeInt64Size(2, this.timestamp);
        }
        for (int i = 0; i < this.spans.size(); i++) {
            size += CodedOutputStream.computeMessageSize(3, this.spans.get(i));
        }
        for (int i2 = 0; i2 < this.metrics.size(); i2++) {
            size += CodedOutputStream.computeMessageSize(4, this.metrics.get(i2));
        }
        for (int i3 = 0; i3 < this.events.size(); i3++) {
            size += CodedOutputStream.computeMessageSize(5, this.events.get(i3));
        }
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Java serialization writes whatever the superclass returns here in place of this object.
     */
    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * The third argument is ignored; it only gives this package-visible overload a signature
     * distinct from the private constructor.
     */
    SnapshotBatch(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker unused) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    SnapshotBatch(GeneratedMessage.Builder builder, BuilderMarker unused) {
        this((GeneratedMessage.Builder<?>) builder);
    }

    // Field accessors used by the builder.
    static long setTimestamp(SnapshotBatch message, long value) {
        // These writes bypass immutability and do not reset memoizedSerializedSize, so they must
        // happen before the size is first computed; setTimestamp does not set the presence bit,
        // which takes a separate setBitField call.
        message.timestamp = value;
        return value;
    }

    static List setSpans(SnapshotBatch message, List value) {
        // Stores the given list as is, with no wrapping or copying.
        message.spans = value;
        return value;
    }

    static List setMetrics(SnapshotBatch message, List value) {
        message.metrics = value;
        return value;
    }

    static List setEvents(SnapshotBatch message, List value) {
        message.events = value;
        return value;
    }

    static int setBitField(SnapshotBatch message, int value) {
        // Replaces the whole bit set rather than OR-ing into it, so callers pass every presence
        // bit at once.
        message.bitField = value;
        return value;
    }

    static List getSpans(SnapshotBatch message) {
        return message.spans;
    }

    static List getMetrics(SnapshotBatch message) {
        return message.metrics;
    }

    static List getEvents(SnapshotBatch message) {
        return message.events;
    }

    /**
     * All four of these methods return the same inherited alwaysUseFieldBuilders flag.
     */
    static boolean usesFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    static boolean usesFieldBuildersOnly() {
        return alwaysUseFieldBuilders;
    }

    static boolean alwaysUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    static boolean alwaysUseFieldBuildersEnabled() {
        return alwaysUseFieldBuilders;
    }
}
