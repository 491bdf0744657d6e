/*
 * Immutable message holding a repeated list of Record entries under field 1, plus any unknown
 * fields read from the wire. Instances come from the static default, from a builder, or from the
 * stream constructor, which reads tags until the input ends and then freezes the collected list;
 * the parseFrom overloads all delegate to the static parser. Serialization walks the list twice in
 * the same order, first in getSerializedSize to compute and cache the byte count and then in
 * writeTo to emit the entries, so both loops must stay in step. Package-level static helpers let
 * builder code read and replace the list directly.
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

public final class ItemList extends GeneratedMessage implements MetricListOrBuilder {
    /**
     * Shared empty instance, created with the no-init constructor and given an empty list by
     * initFields in the static block.
     */
    private static final ItemList defaultInstance;
    /**
     * Public and not final, so any code can replace the parser that every parseFrom overload and
     * getParserForType use.
     */
    public static Parser<ItemList> parser = new ItemListParser();
    private static final long serialVersionUID = 0;
    /**
     * Wire tag for an entry is (1 << 3) | 2 = 10, the length-delimited case handled in the stream
     * constructor.
     */
    public static final int itemsFieldNumber = 1;
    /**
     * Empty immutable list after initFields; the stream constructor wraps a filled list with
     * Collections.unmodifiableList, while setItems stores whatever list it is given.
     */
    private List<Record> items;
    private final UnknownFieldSet unknownFields;

    /**
     * -1 means not yet computed and 1 means initialized; isInitialized fills it on the first call.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Cached result of getSerializedSize, -1 until first computed; nothing in this class resets
     * it, so it reflects the list at that first call.
     */
    private int memoizedSerializedSize = -1;

    static {
        // items is assigned by initFields rather than by the constructor, so the default instance
        // must call it before use.
        defaultInstance = new ItemList(true);
        defaultInstance.initFields();
    }

    /**
     * Used only for the default instance; it leaves items unassigned until initFields runs.
     */
    private ItemList(boolean noInit) {
        unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Takes unknown fields from the builder; items is not assigned here and stays null until set,
     * for example through setItems.
     */
    private ItemList(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Reads one message from the stream. items starts as the shared empty list and is replaced by
     * a fresh ArrayList on the first tag 10, tracked by bit 1 of mutable_bitField0_, so a message
     * without entries keeps the empty list. Errors attach this partly built message, and the
     * finally block freezes the list and unknown fields even when parsing fails.
     */
    private ItemList(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        int checkFlag = AgentState.checkFlag;
        initFields();
        int mutable_bitField0_ = 0;
        // Unrecognised tags collect here and become this.unknownFields in the finally block.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

        try {
            boolean done = false;
            do {
                if (done) {
                    break;
                }

                int tag = codedInputStream.readTag();
                // readTag returns 0 at the end of input, which ends the loop; the loop also ends
                // when parseUnknownField returns false.
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // field 1, length-delimited
                    case 10:
                        // The first entry allocates the list and later entries reuse it; three
                        // tag-10 records give one ArrayList of size 3.
                        if ((mutable_bitField0_ & 1) != 1) {
                            items = new ArrayList<Record>();
                            mutable_bitField0_ |= 1;
                        }
                        items.add(codedInputStream.readMessage(Record.PARSER, extensionRegistryLite));
                        break;
                    default:
                        // Unknown fields are kept so writeTo can write them back out.
                        if (!parseUnknownField(codedInputStream, unknownFields, extensionRegistryLite, tag)) {
                            done = true;
                        }
                        break;
                }
            } while (checkFlag == 0);
        } catch (InvalidProtocolBufferException ex) {
            // setUnfinishedMessage attaches this partly filled message, which a builder's
            // mergeFrom can still merge before rethrowing.
            throw ex.setUnfinishedMessage(this);
        } catch (IOException ex) {
            // Plain I/O failures are rethrown as InvalidProtocolBufferException carrying the same
            // message text, so callers handle a single exception type.
            throw new InvalidProtocolBufferException(ex.getMessage())
                    .setUnfinishedMessage(this);
        } finally {
            // Only a list this constructor created gets wrapped; the list from initFields is
            // already immutable.
            if ((mutable_bitField0_ & 1) == 1) {
                items = Collections.unmodifiableList(items);
            }

            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors3.getMessageDescriptor3();
    }

    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors3.getAccessorTable3()
                .ensureFieldAccessorsInitialized(
                        ItemList.class, ItemListBuilder11.class);
    }

    public Parser<ItemList> getParserForType() {
        return parser;
    }

    /**
     * Returns the stored list itself rather than a copy; after parsing it is unmodifiable.
     */
    public List<Record> getMetricsList() {
        return items;
    }

    public List<? extends RecordOrBuilder> getMetricsOrBuilderList() {
        return items;
    }

    public int getMetricsCount() {
        return items.size();
    }

    /**
     * index must lie in [0, getMetricsCount()), otherwise List.get throws
     * IndexOutOfBoundsException.
     */
    public Record getMetrics(int index) {
        return items.get(index);
    }

    public RecordOrBuilder getMetricsOrBuilder(int index) {
        return items.get(index);
    }

    private void initFields() {
        items = Collections.emptyList();
    }

    /**
     * Returns the shared static default instance, whichever instance it is called on.
     */
    public ItemList getDefaultInstanceOrSelf() {
        return defaultInstance;
    }

    public Message getDefaultInstanceForType() {
        return getDefaultInstanceOrSelf();
    }

    public static ItemList getDefaultInstance() {
        return defaultInstance;
    }

    public static ItemList parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return parser.parseFrom(data);
    }

    public static ItemList parseFrom(ByteString data, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return parser.parseFrom(data, extensionRegistryLite);
    }

    public static ItemList parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parser.parseFrom(data);
    }

    public static ItemList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return parser.parseFrom(data, extensionRegistryLite);
    }

    public static ItemList parseFrom(InputStream input)
            throws IOException {
        return parser.parseFrom(input);
    }

    public static ItemList parseFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        return parser.parseFrom(input, extensionRegistryLite);
    }

    public static ItemList parseDelimitedFrom(InputStream input)
            throws IOException {
        return parser.parseDelimitedFrom(input);
    }

    public static ItemList parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        return parser.parseDelimitedFrom(input, extensionRegistryLite);
    }

    public static ItemList parseFrom(CodedInputStream input)
            throws IOException {
        return parser.parseFrom(input);
    }

    public static ItemList parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        return parser.parseFrom(input, extensionRegistryLite);
    }

    public static ItemListBuilder11 newBuilder() {
        return ItemListBuilder11.newBuilder();
    }

    public ItemListBuilder11 newBuilderForThis() {
        return newBuilder();
    }

    /**
     * Copies metricList into a fresh builder through mergeList.
     */
    public static ItemListBuilder11 newBuilder(ItemList metricList) {
        return newBuilder().mergeList(metricList);
    }

    public ItemListBuilder11 toBuilderFrom() {
        return newBuilder(this);
    }

    /**
     * Creates a builder attached to builderParent, so its changes are reported to the enclosing
     * builder.
     */
    protected ItemListBuilder11 newBuilder(GeneratedMessage.BuilderParent builderParent) {
        return new ItemListBuilder11(builderParent, null);
    }

    protected Message.Builder newBuilderForType(
            BuilderParent parent) {
        Message.Builder builder = newBuilder(parent);
        return builder;
    }

    public Message.Builder toBuilder() {
        return toBuilderFrom();
    }

    public Message.Builder newBuilderForType() {
        return newBuilderForThis();
    }

    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    /**
     * Always ends up true: the first call stores 1, later calls read it back.
     */
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Calling getSerializedSize first fills the cached sizes that writeMessage reads for each
     * entry's length prefix. Entries are written in list order under field 1, then the unknown
     * fields.
     */
    public void writeTo(CodedOutputStream output)
            throws IOException {
        int checkFlag = AgentState.checkFlag;
        getSerializedSize();

        for (int i = 0; i < items.size(); i++) {
            output.writeMessage(1, items.get(i));
            if (checkFlag != 0) {
                i++;
                break;
            }
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * Per entry, adds the tag byte, the varint length prefix and the entry's own size, then adds
     * the unknown fields. Example: records of 5 and 200 bytes give (1+1+5) + (1+2+200) = 210 bytes
     * before unknown fields, since 200 needs a two-byte varint.
     */
    public int getSerializedSize() {
        int checkFlag = AgentState.checkFlag;
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        for (int i = 0; i < items.size(); i++) {
            size += CodedOutputStream.computeMessageSize(1, items.get(i));
            if (checkFlag != 0) {
                i++;
                break;
            }
        }

        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Delegates to the base class, so Java serialization writes a replacement form instead of this
     * object's fields.
     */
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Package constructor for parsers; forwards to the stream constructor.
     */
    ItemList(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker builderContext) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    /**
     * Reports the inherited alwaysUseFieldBuilders flag; usesFieldBuildersAlt returns the same
     * value.
     */
    static boolean usesFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    ItemList(Builder builder, BuilderMarker builderContext) {
        this(builder);
    }

    /**
     * Stores the given list directly, without the unmodifiable wrapping of the parse path, and
     * returns it; memoizedSerializedSize keeps any value computed earlier.
     */
    static List setItems(ItemList target, List items) {
        target.items = items;
        return target.items;
    }

    static List getItems(ItemList target) {
        return target.items;
    }

    static boolean usesFieldBuildersAlt() {
        return alwaysUseFieldBuilders;
    }
}
