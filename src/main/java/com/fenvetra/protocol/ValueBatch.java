/*
 * Holds one immutable protobuf message with a repeated InfoMessage list at field 1 and an optional
 * 64-bit integer at field 2, and converts it to and from the wire format. The static parse methods
 * pass bytes to PARSER. The stream constructor reads tags in a loop, appending entries and
 * recording in bitField whether the integer was present. ReportBatchBuilder creates instances
 * through the builder constructor and assigns fields through the static helpers. writeTo and
 * getSerializedSize emit field 1, then field 2, then unknown fields, with the size cached after
 * the first computation.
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

public final class ValueBatch extends GeneratedMessage implements SnapshotOrBuilder2 {
    /**
     * Field 1 as length-delimited gives tag 1<<3|2 = 10, and field 2 as varint gives 2<<3|0 = 16;
     * these are the two cases in the stream constructor.
     */
    public static final int ITEMS_FIELD_NUMBER = 1;
    public static Parser<ValueBatch> PARSER = new ValueBatchParser();
    public static final int VALUE_FIELD_NUMBER = 2;
    /**
     * The no-init constructor leaves items null until the static block runs initFields.
     */
    private static final ValueBatch defaultInstance = new ValueBatch(true);
    private static final long serialVersionUID = 0;
    /**
     * Unmatched wire data, written back out after the known fields.
     */
    private final UnknownFieldSet unknownFields;
    /**
     * Bit 1 set means value was present on the wire or set by the builder.
     */
    private int bitField;
    /**
     * Starts as the shared empty list, becomes an ArrayList while parsing, and is wrapped
     * unmodifiable once parsing ends.
     */
    private List<InfoMessage> items;
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;
    private long value;

    static {
        // Must follow the assignment of defaultInstance so that its list is empty rather than
        // null.
        defaultInstance.initFields();
    }

    /**
     * Loops over tags until tag 0 or a rejected end-group tag; entries are appended in arrival
     * order, and a repeated field 2 keeps its last value.
     */
    private ValueBatch(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        initFields();
        // Only bit 1 is used here, marking that items now owns a growable ArrayList; this differs
        // from bitField bit 1, which marks value as present.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean done = false;
        try {
            while (true) {
                if (done) {
                    break;
                }
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // The first entry swaps the shared empty list for a new ArrayList; later
                    // entries reuse it.
                    case 10:
                        if ((mutable_bitField0_ & 1) != 1) {
                            this.items = new ArrayList<>();
                            mutable_bitField0_ |= 1;
                        }
                        this.items.add(input.readMessage(InfoMessage.PARSER, extensionRegistry));
                        break;
                    case 16:
                        // Sets the presence bit before reading, so a value of 0 still counts as
                        // present.
                        this.bitField |= 1;
                        this.value = input.readInt64();
                        break;
                    default:
                        // An end-group tag returns false and stops this message; other unknown
                        // tags are kept.
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                            break;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Keeps the partial message on the exception for inspection by the caller.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e2) {
            // Converts other I/O errors into a protocol error carrying the partial message.
            throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Freezes the list only if it was replaced, and builds unknownFields whether or not
            // parsing succeeded.
            if ((mutable_bitField0_ & 1) == 1) {
                this.items = Collections.unmodifiableList(this.items);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * Builder path; the builder fills items, value and bitField afterwards through the static
     * setters.
     */
    private ValueBatch(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * The argument is unused; it only selects this field-free constructor for the default
     * instance.
     */
    private ValueBatch(boolean noInit) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static ValueBatch getDefaultInstance() {
        return defaultInstance;
    }

    @Override // com.google.protobuf.MessageOrBuilder
    public ValueBatch getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override // com.google.protobuf.GeneratedMessage
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors4.getValueBatchDescriptor();
    }

    @Override // com.google.protobuf.GeneratedMessage
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds reflective access to this class and ReportBatchBuilder, initialising the accessors
        // on first use.
        return ProtoDescriptors4.getValueBatchAccessor().ensureFieldAccessorsInitialized(ValueBatch.class, ReportBatchBuilder.class);
    }

    @Override // com.google.protobuf.GeneratedMessage
    public Parser<ValueBatch> getParserForType() {
        return PARSER;
    }

    @Override // com.fenvetra.protocol.SnapshotOrBuilder2
    public List<InfoMessage> getEntriesList() {
        return this.items;
    }

    @Override // com.fenvetra.protocol.SnapshotOrBuilder2
    public List<? extends EntryOrBuilder4> getEntryOrBuilderList() {
        return this.items;
    }

    @Override // com.fenvetra.protocol.SnapshotOrBuilder2
    public int getEntriesCount() {
        return this.items.size();
    }

    @Override // com.fenvetra.protocol.SnapshotOrBuilder2
    public InfoMessage getEntries(int index) {
        // Throws IndexOutOfBoundsException outside 0 to getEntriesCount()-1.
        return this.items.get(index);
    }

    @Override // com.fenvetra.protocol.SnapshotOrBuilder2
    public EntryOrBuilder4 getEntryOrBuilder(int index) {
        return this.items.get(index);
    }

    @Override // com.fenvetra.protocol.SnapshotOrBuilder2
    public boolean hasComplete() {
        return (this.bitField & 1) == 1;
    }

    @Override // com.fenvetra.protocol.SnapshotOrBuilder2
    public long getTimestamp() {
        return this.value;
    }

    /**
     * Defaults: an immutable empty list and 0.
     */
    private void initFields() {
        this.items = Collections.emptyList();
        this.value = 0L;
    }

    @Override // com.google.protobuf.AbstractMessageLite, com.google.protobuf.MessageLite
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override // com.google.protobuf.AbstractMessageLite, com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fills the size cache before any bytes are written.
        getSerializedSize();
        for (int i = 0; i < this.items.size(); i++) {
            output.writeMessage(1, this.items.get(i));
        }
        // Field 2 is written only when its presence bit is set.
        if ((this.bitField & 1) == 1) {
            output.writeInt64(2, this.value);
        }
        // Unknown fields are appended after the known ones.
        getUnknownFields().writeTo(output);
    }

    @Override // com.google.protobuf.AbstractMessageLite, com.google.protobuf.MessageLite
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        for (int i = 0; i < this.items.size(); i++) {
            size2 += CodedOutputStream.computeMessageSize(1, this.items.get(i));
        }
        if ((this.bitField & 1) == 1) {
            size2 += CodedOutputStream.computeInt64Size(2, this.value);
        }
        int size3 = size2 + getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size3;
        return size3;
    }

    @Override // com.google.protobuf.GeneratedMessage
    protected Object writeReplace() throws ObjectStreamException {
        // Uses the GeneratedMessage replacement object for Java serialization.
        return super.writeReplace();
    }

    public static ValueBatch parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ValueBatch parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ValueBatch parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ValueBatch parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ValueBatch parseFrom(InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static ValueBatch parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static ValueBatch parseDelimitedFrom(InputStream input) throws IOException {
        // Expects a varint byte count before the message, so consecutive messages on a stream can
        // be read one at a time.
        return PARSER.parseDelimitedFrom(input);
    }

    public static ValueBatch parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static ValueBatch parseFrom(CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static ValueBatch parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static ReportBatchBuilder newBuilder() {
        return ReportBatchBuilder.newBuilder();
    }

    @Override // com.google.protobuf.AbstractMessage
    public ReportBatchBuilder newBuilderForType() {
        return newBuilder();
    }

    public static ReportBatchBuilder newBuilder(ValueBatch prototype) {
        // Creates an empty builder and merges the prototype into it through mergeBatch.
        return newBuilder().mergeBatch(prototype);
    }

    @Override // com.google.protobuf.AbstractMessage
    public ReportBatchBuilder toBuilder() {
        return newBuilder(this);
    }

    @Override // com.google.protobuf.GeneratedMessage
    protected ReportBatchBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        // A builder linked to a parent builder, for editing this message as a nested field.
        return new ReportBatchBuilder(parent, null);
    }

    /* synthetic */ ValueBatch(GeneratedMessage.Builder builder, BuilderMarker builderMarker2) {
        // Package-visible route to the private builder constructor, selected by the marker
        // argument.
        this(builder);
    }

    /* synthetic */ ValueBatch(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, BuilderMarker builderMarker2) throws InvalidProtocolBufferException {
        this(codedInputStream, extensionRegistryLite);
    }

    static /* synthetic */ boolean useFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    /**
     * Direct field write used by the builder; returns the assigned list.
     */
    static /* synthetic */ List setItems(ValueBatch batch, List items) {
        batch.items = items;
        return items;
    }

    static /* synthetic */ long setValue(ValueBatch batch, long value) {
        batch.value = value;
        return value;
    }

    /**
     * Overwrites the entire presence mask in one step.
     */
    static /* synthetic */ int setBitField(ValueBatch batch, int bitField) {
        batch.bitField = bitField;
        return bitField;
    }

    /**
     * Returns the live list reference, not a copy.
     */
    static /* synthetic */ List getItems(ValueBatch batch) {
        return batch.items;
    }

    /**
     * Exposes alwaysUseFieldBuilders from the superclass for the builder's list handling.
     */
    static /* synthetic */ boolean useFieldBuildersForItems() {
        return alwaysUseFieldBuilders;
    }
}
