/*
 * Immutable protobuf message carrying two repeated sub-message lists: entries under field 1
 * (SnapshotEntry) and items under field 2 (CounterBatch). A message comes from one of two paths.
 * The private stream constructor reads it one tag at a time, and the package-private BuilderMarker
 * overload also reaches that constructor. Otherwise it comes from a builder, through the builder
 * constructor and the static setters. writeTo first calls getSerializedSize, which memoizes the
 * total byte count, then emits the entries, the items and finally the unknown fields. The static
 * block assigns PARSER and then builds the shared default instance with empty lists.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SnapshotBatch extends GeneratedMessage implements ReportOrBuilder {
    /**
     * Cached result of isInitialized: -1 means not yet computed, 1 means true.
     */
    private byte memoizedIsInitialized;
    /**
     * Cached byte count from getSerializedSize, -1 until first computed; it stays correct only
     * while neither list changes after construction.
     */
    private int memoizedSerializedSize;
    private final UnknownFieldSet unknownFields;
    /**
     * Starts as the shared empty list from initFields. Parsing swaps in an ArrayList and wraps it
     * unmodifiable when done, while setEntries stores whatever list it is given.
     */
    private List<SnapshotEntry> entries;
    /**
     * Same life cycle as entries, for field 2.
     */
    private List<CounterBatch> items;
    /**
     * Wire tags combine these with wire type 2 (length-delimited): 1<<3|2 = 10 and 2<<3|2 = 18,
     * the values the parse loop switches on.
     */
    public static final int ENTRIES_FIELD_NUMBER = 1;
    public static final int ITEMS_FIELD_NUMBER = 2;
    private static final long serialVersionUID = 0L;
    private static final SnapshotBatch defaultInstance;
    /**
     * Not final: the static block assigns it before the default instance exists.
     */
    public static Parser<SnapshotBatch> PARSER;

    /**
     * Takes unknown fields from the builder but does not call initFields, so both lists stay null
     * until assigned through setEntries and setItems.
     */
    private SnapshotBatch(final GeneratedMessage.Builder<?> builder) {
        super((GeneratedMessage.Builder)builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only by the static block, which then calls initFields so the default instance holds
     * empty lists rather than nulls.
     */
    private SnapshotBatch(final boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static SnapshotBatch getDefaultInstance() {
        return SnapshotBatch.defaultInstance;
    }

    public SnapshotBatch getDefaultInstanceView() {
        return SnapshotBatch.defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until readTag returns 0 at end of input or parseUnknownField reports an end-group
     * tag; each case ends with a continue back to the loop test while AgentState.controlFlag is
     * zero.
     */
    private SnapshotBatch(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        int flag = AgentState.controlFlag;
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Defaults first, so a list that never appears in the input stays the shared empty list.
        this.initFields();
        // Bit 0x1 marks that entries has been swapped for a mutable ArrayList, and 0x2 the same
        // for items; the finally block uses these bits to know which lists to freeze.
        int mutable_bitField0_ = 0;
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
                        // Unrecognized tags are kept in unknownFields so writeTo emits them again;
                        // a false return means an end-group tag, which ends this message.
                        if (this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            continue;
                        }
                        done = true;
                        if (flag == 0) {
                            continue;
                        }
                    }
                    // Tag 10 is field 1 with wire type 2; each occurrence appends one parsed
                    // SnapshotEntry, so the list keeps input order.
                    case 10: {
                        // Only the first occurrence replaces the shared empty list, which cannot
                        // be added to.
                        if ((mutable_bitField0_ & 0x1) != 0x1) {
                            this.entries = new ArrayList<SnapshotEntry>();
                            mutable_bitField0_ |= 0x1;
                        }
                        this.entries.add(input.readMessage(SnapshotEntry.PARSER, extensionRegistry));
                        if (flag == 0) {
                            continue;
                        }
                    }
                    // Tag 18 is field 2 with wire type 2; each occurrence appends one
                    // CounterBatch.
                    case 18: {
                        if ((mutable_bitField0_ & 0x2) != 0x2) {
                            this.items = new ArrayList<CounterBatch>();
                            mutable_bitField0_ |= 0x2;
                        }
                        this.items.add(input.readMessage(CounterBatch.PARSER, extensionRegistry));
                    }
                }
            } while (!done && flag == 0);
        }
        catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so a caller can inspect what was read before the
            // failure.
            throw e.setUnfinishedMessage(this);
        }
        catch (IOException e2) {
            // Other I/O failures are rethrown as InvalidProtocolBufferException carrying only the
            // original message text.
            throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
        }
        finally {
            // Runs on success and failure alike, so even a partly parsed message exposes
            // unmodifiable lists; lists never touched are already the immutable empty list.
            if ((mutable_bitField0_ & 0x1) == 0x1) {
                this.entries = Collections.unmodifiableList(this.entries);
            }
            if ((mutable_bitField0_ & 0x2) == 0x2) {
                this.items = Collections.unmodifiableList(this.items);
            }
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ApiDescriptors.getFrameDescriptor();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Field reflection goes through the shared accessor table, bound here to this class and
        // MetricsBuilder.
        return ApiDescriptors.getFrameAccessorTable().ensureFieldAccessorsInitialized(SnapshotBatch.class, MetricsBuilder.class);
    }

    @Override
    public Parser<SnapshotBatch> getParserForType() {
        return SnapshotBatch.PARSER;
    }

    /**
     * The Segments accessors read the entries field; after parsing the list is unmodifiable, and
     * on the default instance it is empty.
     */
    @Override
    public List<SnapshotEntry> getSegmentsList() {
        return this.entries;
    }

    @Override
    public List<? extends MetricOrBuilder> getSegmentsOrBuilderList() {
        return this.entries;
    }

    @Override
    public int getSegmentsCount() {
        return this.entries.size();
    }

    @Override
    public SnapshotEntry getSegments(final int index) {
        // An index outside 0..getSegmentsCount()-1 throws IndexOutOfBoundsException from the list.
        return this.entries.get(index);
    }

    @Override
    public MetricOrBuilder getSegmentsOrBuilder(final int index) {
        return this.entries.get(index);
    }

    /**
     * The Timers accessors read the items field, just as the Segments accessors read entries.
     */
    @Override
    public List<CounterBatch> getTimersList() {
        return this.items;
    }

    @Override
    public List<? extends TimerOrBuilder> getTimersOrBuilderList() {
        return this.items;
    }

    @Override
    public int getTimersCount() {
        return this.items.size();
    }

    @Override
    public CounterBatch getTimers(final int index) {
        return this.items.get(index);
    }

    @Override
    public TimerOrBuilder getTimersOrBuilder(final int index) {
        return this.items.get(index);
    }

    /**
     * Shared immutable empty lists; adding to them throws, which is why parsing swaps in an
     * ArrayList first.
     */
    private void initFields() {
        this.entries = Collections.emptyList();
        this.items = Collections.emptyList();
    }

    /**
     * No field is required, so the first call stores 1 and every call returns true.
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
     * getSerializedSize runs first so the sizes of this message and the nested ones are memoized
     * before writeMessage writes each length prefix.
     */
    public void writeTo(final CodedOutputStream output) throws IOException {
        final int flag = AgentState.controlFlag;
        this.getSerializedSize();
        // Entries go out in list order under field 1, then items under field 2, then unknown
        // fields, matching the order getSerializedSize counts them.
        for (int i = 0; i < this.entries.size(); ++i) {
            output.writeMessage(1, this.entries.get(i));
            if (flag != 0) {
                break;
            }
        }
        for (int i = 0; i < this.items.size(); ++i) {
            output.writeMessage(2, this.items.get(i));
            if (flag != 0) {
                break;
            }
        }
        this.getUnknownFields().writeTo(output);
    }

    /**
     * Sums tag, length prefix and body for each nested message; for example, one entry whose own
     * size is 5 adds 1 tag byte + 1 length byte + 5 = 7.
     */
    public int getSerializedSize() {
        final int flag = AgentState.controlFlag;
        final int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        for (int i = 0; i < this.entries.size(); ++i) {
            size2 += CodedOutputStream.computeMessageSize(1, this.entries.get(i));
            if (flag != 0) {
                break;
            }
        }
        for (int i = 0; i < this.items.size(); ++i) {
            size2 += CodedOutputStream.computeMessageSize(2, this.items.get(i));
            if (flag != 0) {
                break;
            }
        }
        size2 += this.getUnknownFields().getSerializedSize();
        // Stores the total so later calls, including the one at the top of writeTo, return it
        // without walking the lists.
        return this.memoizedSerializedSize = size2;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        // Java serialization is handed to the protobuf base class's replacement object.
        return super.writeReplace();
    }

    /**
     * Every parseFrom and parseDelimitedFrom overload delegates to PARSER; the registry variants
     * supply the registry used for nested messages.
     */
    public static SnapshotBatch parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return SnapshotBatch.PARSER.parseFrom(data);
    }

    public static SnapshotBatch parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return SnapshotBatch.PARSER.parseFrom(data, extensionRegistry);
    }

    public static SnapshotBatch parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return SnapshotBatch.PARSER.parseFrom(data);
    }

    public static SnapshotBatch parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return SnapshotBatch.PARSER.parseFrom(data, extensionRegistry);
    }

    public static SnapshotBatch parseFrom(final InputStream input) throws IOException {
        return SnapshotBatch.PARSER.parseFrom(input);
    }

    public static SnapshotBatch parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return SnapshotBatch.PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix before the body, so several messages can follow one another in
     * one stream.
     */
    public static SnapshotBatch parseDelimitedFrom(final InputStream input) throws IOException {
        return SnapshotBatch.PARSER.parseDelimitedFrom(input);
    }

    public static SnapshotBatch parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return SnapshotBatch.PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static SnapshotBatch parseFrom(final CodedInputStream input) throws IOException {
        return SnapshotBatch.PARSER.parseFrom(input);
    }

    public static SnapshotBatch parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return SnapshotBatch.PARSER.parseFrom(input, extensionRegistry);
    }

    public static MetricsBuilder newBuilder() {
        return MetricsBuilder.newBuilder();
    }

    public MetricsBuilder newBuilderDefault() {
        return newBuilder();
    }

    /**
     * Loads the prototype's contents into a fresh MetricsBuilder via mergeMetrics.
     */
    public static MetricsBuilder newBuilderFrom(final SnapshotBatch prototype) {
        return newBuilder().mergeMetrics(prototype);
    }

    public MetricsBuilder createBuilderCopy() {
        return newBuilderFrom(this);
    }

    /**
     * Creates a builder tied to a parent builder, for use when this message is nested inside
     * another.
     */
    protected MetricsBuilder createBuilder(final GeneratedMessage.BuilderParent parent) {
        return new MetricsBuilder(parent, null);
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
     * Package-private route to the private stream constructor; the marker argument only selects
     * this overload.
     */
    SnapshotBatch(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry, final BuilderMarker marker) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    // Accessors used by the builder class.
    static boolean alwaysUseFieldBuilders() {
        return GeneratedMessage.alwaysUseFieldBuilders;
    }

    /**
     * Package-private route to the private builder constructor, selected by the marker argument.
     */
    SnapshotBatch(final GeneratedMessage.Builder builder, final BuilderMarker marker) {
        this((GeneratedMessage.Builder<?>)builder);
    }

    /**
     * Stores the given list without copying or wrapping it and returns it, so the caller decides
     * whether the message's list is mutable.
     */
    static List setEntries(final SnapshotBatch batch, final List entries) {
        return batch.entries = (List<SnapshotEntry>)entries;
    }

    static List setItems(final SnapshotBatch batch, final List items) {
        return batch.items = (List<CounterBatch>)items;
    }

    /**
     * Returns the field itself, so changes made through it alter this message.
     */
    static List getEntries(final SnapshotBatch batch) {
        return batch.entries;
    }

    /**
     * Reports the protobuf runtime flag that forces nested field builders; the entries and items
     * variants return the same value.
     */
    static boolean alwaysUseFieldBuildersForEntries() {
        return GeneratedMessage.alwaysUseFieldBuilders;
    }

    static List getItems(final SnapshotBatch batch) {
        return batch.items;
    }

    static boolean alwaysUseFieldBuildersForItems() {
        return GeneratedMessage.alwaysUseFieldBuilders;
    }

    static {
        // PARSER is assigned first; initFields then gives the default instance empty lists, since
        // the noInit constructor leaves them null.
        SnapshotBatch.PARSER = new SnapshotBatchParser();
        defaultInstance = new SnapshotBatch(true);
        SnapshotBatch.defaultInstance.initFields();
    }
}
