/*
 * Holds an immutable protocol-buffer message with a single repeated field, a list of ServiceInfo
 * entries under field number 2. Parsing from a stream collects each tag-18 record into a new list
 * that is made unmodifiable once decoding stops, and stores any other tags as unknown fields.
 * Builders place the list through the static setItems. The encoded size is computed once and
 * cached, and writeTo emits entries in list order followed by the unknown fields.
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

public final class SnapshotList extends GeneratedMessage implements TraceListOrBuilder {

    /**
     * Every static parse overload and getParserForType delegate to this parser.
     */
    public static Parser<SnapshotList> PARSER = new SnapshotListParser();
    private static final SnapshotList defaultInstance;
    /**
     * Field 2 as a length-delimited record arrives as tag 18, the case the parser appends.
     */
    public static final int ITEMS_FIELD_NUMBER = 2;
    private static final long serialVersionUID = 0L;
    private final UnknownFieldSet unknownFields;
    /**
     * Once parsing is done, this holds either the shared empty list or an unmodifiable wrapper
     * around the decoded entries.
     */
    private List<ServiceInfo> items;
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;


    /**
     * Builder path: only the unknown fields are taken here, and items stays null until setItems
     * runs, so that call must precede any read of the list or its size.
     */
    private SnapshotList(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        unknownFields = builder.getUnknownFields();
    }

    public static SnapshotList getDefault() {
        return defaultInstance;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors2.getSnapshotListDescriptor();
    }

    public static SnapshotList parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SnapshotList parseFrom(ByteString data, ExtensionRegistryLite eRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, eRegistry);
    }

    public static SnapshotList parseFrom(byte data[]) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SnapshotList parseFrom(byte data[], ExtensionRegistryLite eRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, eRegistry);
    }

    public static SnapshotList parseFrom(InputStream progressListener) throws IOException {
        return PARSER.parseFrom(progressListener);
    }

    public static SnapshotList parseFrom(InputStream progressListener, ExtensionRegistryLite eRegistry) throws IOException {
        return PARSER.parseFrom(progressListener, eRegistry);
    }

    public static SnapshotList parseDelimitedFrom(InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static SnapshotList parseDelimitedFrom(InputStream progressListener, ExtensionRegistryLite eRegistry) throws IOException {
        return PARSER.parseDelimitedFrom(progressListener, eRegistry);
    }

    public static SnapshotList parseFrom(CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static SnapshotList parseFrom(CodedInputStream input, ExtensionRegistryLite eRegistry) throws IOException {
        return PARSER.parseFrom(input, eRegistry);
    }

    public static EntryListBuilder newBuilder() {
        return EntryListBuilder.newInstance();
    }

    public EntryListBuilder newBuilderForType() {
        return newBuilder();
    }

    public static EntryListBuilder newBuilder(SnapshotList copy) {
        // Copies by merging the given message into a fresh builder; toBuilder relies on this.
        return newBuilder().mergeEntries(copy);
    }

    public EntryListBuilder toBuilder() {
        return newBuilder(this);
    }

    protected EntryListBuilder newBuilderForType(GeneratedMessage.BuilderParent builderParent) {
        return new EntryListBuilder(builderParent, null);
    }

    public SnapshotList getDefaultInstanceForType() {
        return defaultInstance;
    }

    public SnapshotList defaultInstance() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    /**
     * Loops over tags until readTag gives 0 or parseUnknownField returns false, decoding each
     * tag-18 record with ServiceInfo.PARSER and appending it in the order it arrives.
     */
    private SnapshotList(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        super();
        int flag = AgentState.controlFlag;
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        initFields();
        // Bit 1 marks that items has been replaced by a new ArrayList; the shared empty list set
        // by initFields cannot take additions.
        int mutableBitField0 = 0;
        UnknownFieldSet.Builder localBuilder = UnknownFieldSet.newBuilder();
        try {
            int i = 0;
            // With the control flag set, the cases fall through and the loop runs only once.
            do {
                // The early return still goes through the finally block, so the list is sealed and
                // unknownFields assigned.
                if (i != 0) {
                    return;
                }
                int j = input.readTag();
                switch (j) {
                    case 0:
                        i = 1;
                        if (flag == 0) {
                            continue;
                        }
                    default:
                        if (parseUnknownField(input, localBuilder, extensionRegistry, j)) {
                            continue;
                        }
                        i = 1;
                        if (flag == 0) {
                            continue;
                        }
                    // Example: three tag-18 records create the list on the first pass and leave it
                    // with three entries in wire order.
                    case 18:
                        if ((0x1 & mutableBitField0) != 1) {
                            items = new ArrayList();
                            mutableBitField0 |= 1;
                        }
                        items.add(input.readMessage(ServiceInfo.PARSER, extensionRegistry));
                }
            }
            while (flag == 0);
        } catch (InvalidProtocolBufferException e) {
            // The partial message travels with the exception; other I/O errors are wrapped so only
            // InvalidProtocolBufferException leaves the constructor.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Only a list created during this parse is wrapped; with zero entries items stays the
            // shared empty list.
            if ((mutableBitField0 & 1) == 1) {
                items = Collections.unmodifiableList(items);
            }
            unknownFields = localBuilder.build();
            makeExtensionsImmutable();
        }
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors2.getSnapshotListFieldAccessorTable().ensureFieldAccessorsInitialized(SnapshotList.class, EntryListBuilder.class);
    }

    public Parser<SnapshotList> getParserForType() {
        return PARSER;
    }

    /**
     * The two list accessors return the same object, and the index accessors throw
     * IndexOutOfBoundsException outside zero to count minus one.
     */
    public List<ServiceInfo> getItemsList() {
        return items;
    }

    public List<? extends AttributesOrBuilder> getItemsOrBuilderList() {
        return items;
    }

    public int getItemsCount() {
        return items.size();
    }

    public ServiceInfo getItems(int index) {
        return items.get(index);
    }

    public AttributesOrBuilder getItemsOrBuilder(int index) {
        return items.get(index);
    }

    private void initFields() {
        // Absent entries read as an empty list rather than null.
        items = Collections.emptyList();
    }

    /**
     * No field is checked, so this caches 1 and always reports true.
     */
    public final boolean isInitialized() {
        byte b2 = memoizedIsInitialized;
        if (b2 != -1) {
            return b2 == 1;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Entries are written as field 2 in list order once the size cache is filled; a non-zero
        // control flag stops the loop after the first entry.
        int i = AgentState.controlFlag;

        getSerializedSize();
        for (int j = 0; j < items.size(); ++j) {
            output.writeMessage(2, items.get(j));
            if (i != 0) {
                break;
            }
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * Each entry adds one tag byte, a varint length and its own size, so a 20-byte entry adds 22.
     * The total is cached, so setItems must come before the first call.
     */
    public int getSerializedSize() {
        int i = AgentState.controlFlag;

        int j = memoizedSerializedSize;
        if (j != -1) {
            return j;
        }
        j = 0;
        for (int k = 0; k < items.size(); ++k) {
            j += CodedOutputStream.computeMessageSize(2, items.get(k));
            if (i != 0) {
                break;
            }
        }
        j += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = j;
        return j;
    }

    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    SnapshotList(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    /**
     * Along with usesFieldBuilders below, this returns the inherited alwaysUseFieldBuilders flag.
     */
    static boolean shouldUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    SnapshotList(GeneratedMessage.Builder builder, BuilderMarker marker) {
        this(builder);
    }

    /**
     * Stores the given list without copying it; readItems returns that same reference.
     */
    static List setItems(SnapshotList message, List value) {
        message.items = value;
        return value;
    }

    static List readItems(SnapshotList message) {
        return message.items;
    }

    static boolean usesFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    static {
        // The default instance ends up with the immutable empty list and no unknown fields.
        defaultInstance = new SnapshotList(true);
        defaultInstance.initFields();
    }

    /**
     * Called only from the static block; the boolean argument only selects this overload.
     */
    private SnapshotList(boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        unknownFields = UnknownFieldSet.getDefaultInstance();
    }

}
