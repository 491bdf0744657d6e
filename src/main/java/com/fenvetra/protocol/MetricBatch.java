/*
 * Holds a parsed batch made of an optional 64-bit timestamp (field 2) and a repeated list of
 * EnvelopeMessage items (field 3), and writes the same fields back out in protobuf wire format.
 * Parsing runs through the CodedInputStream constructor, which reads tags until end of input,
 * records which optional field was seen in bitField0, and turns the item list read-only before the
 * instance is published. Serialization always computes and caches the size before writing, so
 * nested message lengths are known ahead of time. Builders and the package-level static setters
 * fill the fields of builder-made instances.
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

public final class MetricBatch extends
        GeneratedMessage implements
        TimedEventsOrBuilder {

    /**
     * Only the unknown fields come from the builder here; timestamp, items and bitField0 keep
     * their Java defaults (0, null, 0) until the static setters near the end of the class write
     * them.
     */
    private MetricBatch(final GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Skips field setup; the static block below calls initFields right after, giving the default
     * instance timestamp 0 and an empty item list.
     */
    private MetricBatch(final boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    private static final MetricBatch defaultInstance;

    static {
        defaultInstance = new MetricBatch(true);
        defaultInstance.initFields();
    }

    public static MetricBatch getDefaultInstance() {
        return defaultInstance;
    }

    public MetricBatch getDefaultInstanceTyped() {
        return defaultInstance;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    private final UnknownFieldSet unknownFields;

    /**
     * Reads tag after tag and dispatches on the whole tag value (field number and wire type
     * together), so a known field number arriving with an unexpected wire type falls to the
     * unknown-field path instead of being misread.
     */
    private MetricBatch(final CodedInputStream input,
            final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Control flag from AgentState; the loop keeps reading tags only while it is zero.
        final int guard = AgentState.controlFlag;
        // Runs first so that fields absent from the input keep their defaults (timestamp 0, empty
        // items).
        initFields();
        // Bit 2 records whether this parse has already swapped the shared empty list for a private
        // ArrayList; the finally block uses it to decide whether to wrap the list.
        int mutable_bitField0_ = 0;
        final UnknownFieldSet.Builder unknownFields = UnknownFieldSet
                .newBuilder();
        try {
            boolean done = false;
            do {
                if (done) {
                    return;
                }
                // readTag returns 0 once the input is exhausted, which is the normal way out of
                // the loop.
                final int tag = input.readTag();
                toItem: {
                    toTimestamp: {
                        // Breaking out of toTimestamp lands on the timestamp read, and breaking
                        // out of toItem lands on the item read; both labels are skipped by
                        // continue.
                        switch (tag) {
                        case 0:
                            done = true;
                            if (guard != 0) {
                                break;
                            }
                            continue;
                        // 16 = (2 << 3) | 0, field 2 with varint wire type.
                        case 16:
                            break toTimestamp;
                        // 26 = (3 << 3) | 2, field 3 as a length-delimited message.
                        case 26:
                            break toItem;
                        default:
                            break;
                        }
                        // Unrecognised fields are kept in unknownFields so they survive a round
                        // trip; a false return (an end-group tag) ends parsing.
                        if (parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            continue;
                        }
                        done = true;
                        if (guard == 0) {
                            continue;
                        }
                    }
                    // If field 2 appears more than once, each read overwrites the last, so the
                    // final value wins.
                    this.bitField0 |= 1;
                    this.timestamp = input.readInt64();
                    if (guard == 0) {
                        continue;
                    }
                }
                // The list is allocated on the first item only; with no items the field keeps the
                // shared empty list.
                if ((mutable_bitField0_ & 2) != 2) {
                    this.items = new ArrayList<EnvelopeMessage>();
                    mutable_bitField0_ |= 2;
                }
                this.items.add(input.readMessage(
                        EnvelopeMessage.PARSER,
                        extensionRegistry));
            } while (guard == 0);
        } catch (final InvalidProtocolBufferException e) {
            // Attaching this partly filled instance lets a caller inspect whatever was read before
            // the error.
            throw e.setUnfinishedMessage(this);
        } catch (final IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage())
                .setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so an item list allocated during parsing is
            // always read-only once the constructor exits.
            if ((mutable_bitField0_ & 2) == 2) {
                this.items = Collections.unmodifiableList(this.items);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors2.getMetricBatchDescriptor();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors2.getMetricBatchFieldAccessorTable().ensureFieldAccessorsInitialized(
                MetricBatch.class,
                ItemListBuilder9.class);
    }

    @Override
    public Parser<MetricBatch> getParserForType() {
        return MetricBatch.PARSER;
    }

    /**
     * Bit 1 marks that a timestamp was set; it is the only bit this class tests.
     */
    private int bitField0;
    public static final int TIMESTAMP_FIELD_NUMBER = 2;
    private long timestamp;

    @Override
    public boolean hasTime() {
        // Separates an explicit timestamp of 0 from an absent one, which getTimestamp alone cannot
        // do.
        return (this.bitField0 & 1) == 1;
    }

    @Override
    public long getTimestamp() {
        return this.timestamp;
    }

    public static final int ITEMS_FIELD_NUMBER = 3;
    private List<EnvelopeMessage> items;

    @Override
    public List<EnvelopeMessage> getEventsList() {
        return this.items;
    }

    public List<? extends RootOrBuilder> getEventsOrBuilderList() {
        return this.items;
    }

    @Override
    public int getEventCount() {
        return this.items.size();
    }

    @Override
    public EnvelopeMessage getEvents(final int index) {
        // An index outside 0..getEventCount()-1 throws IndexOutOfBoundsException from the list.
        return this.items.get(index);
    }

    @Override
    public RootOrBuilder getEventsOrBuilder(final int index) {
        return this.items.get(index);
    }

    private void initFields() {
        this.timestamp = 0L;
        this.items = Collections.emptyList();
    }

    /**
     * -1 means not yet computed, 1 means initialized.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        final byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(final CodedOutputStream output) throws IOException {
        final int guard = AgentState.controlFlag;
        // Called for its side effect: the sizes get computed and memoized before writeMessage
        // needs them for length prefixes.
        getSerializedSize();
        if ((this.bitField0 & 1) == 1) {
            // Written whenever bit 1 is set, even when the value is 0, so presence survives a
            // round trip.
            output.writeInt64(2, this.timestamp);
        }
        for (int i = 0; i < this.items.size(); ++i) {
            output.writeMessage(3, this.items.get(i));
            if (guard != 0) {
                break;
            }
        }
        // Unknown fields go last, after the known fields, and come out byte for byte as they were
        // read.
        getUnknownFields().writeTo(output);
    }

    /**
     * -1 means not yet computed; once stored the size is reused, since the fields do not change
     * after construction.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize() {
        final int guard = AgentState.controlFlag;
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0 & 1) == 1) {
            // For example, a timestamp of 5 costs 2 bytes (one tag byte plus one varint byte),
            // while a negative timestamp costs 11 because negative int64 values always take a
            // 10-byte varint.
            size += CodedOutputStream.computeInt64Size(2, this.timestamp);
        }
        for (int i = 0; i < this.items.size(); ++i) {
            // Each item counts its tag, its length varint and its body.
            size += CodedOutputStream.computeMessageSize(3, this.items.get(i));
            if (guard != 0) {
                break;
            }
        }
        size += getUnknownFields().getSerializedSize();
        return this.memoizedSerializedSize = size;
    }

    private static final long serialVersionUID = 0L;

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        // Java serialization goes through the superclass replacement object rather than these
        // fields directly.
        return super.writeReplace();
    }

    /**
     * Each parseFrom overload hands its input straight to PARSER, so all of them share the parsing
     * constructor's rules.
     */
    public static MetricBatch parseFrom(final ByteString data)
            throws InvalidProtocolBufferException {
        return MetricBatch.PARSER.parseFrom(data);
    }

    public static MetricBatch parseFrom(final ByteString data,
            final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return MetricBatch.PARSER.parseFrom(data, extensionRegistry);
    }

    public static MetricBatch parseFrom(final byte[] data)
            throws InvalidProtocolBufferException {
        return MetricBatch.PARSER.parseFrom(data);
    }

    public static MetricBatch parseFrom(final byte[] data,
            final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return MetricBatch.PARSER.parseFrom(data, extensionRegistry);
    }

    public static MetricBatch parseFrom(final InputStream input)
            throws IOException {
        return MetricBatch.PARSER.parseFrom(input);
    }

    public static MetricBatch parseFrom(final InputStream input,
            final ExtensionRegistryLite extensionRegistry) throws IOException {
        return MetricBatch.PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, then exactly that many bytes as one message.
     */
    public static MetricBatch parseDelimitedFrom(final InputStream input)
            throws IOException {
        return MetricBatch.PARSER.parseDelimitedFrom(input);
    }

    public static MetricBatch parseDelimitedFrom(final InputStream input,
            final ExtensionRegistryLite extensionRegistry) throws IOException {
        return MetricBatch.PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static MetricBatch parseFrom(final CodedInputStream input)
            throws IOException {
        return MetricBatch.PARSER.parseFrom(input);
    }

    public static MetricBatch parseFrom(final CodedInputStream input,
            final ExtensionRegistryLite extensionRegistry) throws IOException {
        return MetricBatch.PARSER.parseFrom(input, extensionRegistry);
    }

    public static ItemListBuilder9 newBuilder() {
        return ItemListBuilder9.newBuilder();
    }

    public ItemListBuilder9 newBuilderForType17() {
        return newBuilder();
    }

    /**
     * Starts from an empty builder and merges the prototype's fields into it.
     */
    public static ItemListBuilder9 newBuilder(final MetricBatch prototype) {
        return newBuilder().mergeFromValue(prototype);
    }

    public ItemListBuilder9 toBuilderTyped() {
        return newBuilder(this);
    }

    protected ItemListBuilder9 newBuilderWithParent(
            final GeneratedMessage.BuilderParent parent) {
        return new ItemListBuilder9(parent, null);
    }

    @Override
    protected Message.Builder newBuilderForType(
            final GeneratedMessage.BuilderParent parent) {
        return newBuilderWithParent(parent);
    }

    @Override
    public Message.Builder toBuilder() {
        return toBuilderTyped();
    }

    @Override
    public Message.Builder newBuilderForType() {
        return newBuilderForType17();
    }

    @Override
    public Message getDefaultInstanceForType() {
        return getDefaultInstanceTyped();
    }

    MetricBatch(final CodedInputStream input,
            final ExtensionRegistryLite extensionRegistry, final BuilderMarker marker)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    static boolean usesFieldBuilders() {
        return GeneratedMessage.alwaysUseFieldBuilders;
    }

    MetricBatch(final GeneratedMessage.Builder builder, final BuilderMarker marker) {
        this(builder);
    }

    /**
     * Package-level setters write straight into the fields of an already built instance and return
     * the value they assigned.
     */
    static long setTimestamp(final MetricBatch message, final long value) {
        return message.timestamp = value;
    }

    static List setItems(final MetricBatch message, final List value) {
        return message.items = value;
    }

    /**
     * Replaces the whole presence mask instead of OR-ing bits into it.
     */
    static int setBitField(final MetricBatch message, final int value) {
        return message.bitField0 = value;
    }

    static List getItemsOf(final MetricBatch message) {
        return message.items;
    }

    static boolean usesFieldBuildersOnly() {
        return GeneratedMessage.alwaysUseFieldBuilders;
    }

    static {
        // Static initializers run in textual order, so the default instance above already exists
        // when PARSER is assigned; PARSER is public and not final, and every parseFrom overload
        // uses whatever it holds.
        PARSER = new MetricBatchParser();
    }

    public static Parser<MetricBatch> PARSER;
}
