/*
 * Holds one immutable protobuf message and converts it to and from the wire format. The message
 * has an optional 64-bit integer at field 2 and two repeated sub-message lists, ConfigMessage3 at
 * field 3 and SnapshotMessage2 at field 4. The static parseFrom and parseDelimitedFrom methods
 * hand bytes to PARSER, and the stream constructor decodes tags one at a time into the fields.
 * Builders of type ItemListBuilder13 create instances through the builder constructor and fill
 * fields and the presence bit through the static helpers. writeTo and getSerializedSize walk the
 * fields in field-number order and share one cached size, which stays valid because nothing here
 * changes fields after construction.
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

public final class SessionRecord extends GeneratedMessage implements StatsOrBuilder {
    /**
     * Wire field numbers, which must agree with the tags matched in the stream constructor; field
     * 4 with the length-delimited wire type 2 gives tag 4<<3|2 = 34.
     */
    public static final int ENTRIES_FIELD_NUMBER = 4;
    public static final int ITEMS_FIELD_NUMBER = 3;
    /**
     * Shared parser behind every static parseFrom and parseDelimitedFrom overload and behind
     * getParserForType.
     */
    public static Parser<SessionRecord> PARSER = new SessionRecordParser();
    public static final int VALUE_FIELD_NUMBER = 2;
    /**
     * Built through the no-init constructor, which leaves the lists null; the static block below
     * fills them.
     */
    private static final SessionRecord defaultInstance = new SessionRecord(true);
    private static final long serialVersionUID = 0;
    /**
     * Fields the parser did not recognise, or that came from the builder, kept so that writeTo
     * emits them again unchanged.
     */
    private final UnknownFieldSet unknownFields;
    /**
     * Presence mask: bit 1 means value was explicitly read or set, and only then is field 2
     * written.
     */
    private int bitField;
    private List<SnapshotMessage2> entries;
    private List<ConfigMessage3> items;
    /**
     * Cache with three states: -1 means not yet computed and 1 means initialized; isInitialized
     * fills it.
     */
    private byte memoizedIsInitialized;
    /**
     * Cached byte size, -1 until getSerializedSize first runs.
     */
    private int memoizedSerializedSize;
    private long value;

    static {
        // Runs after defaultInstance is assigned; without it, items and entries on the default
        // instance would be null and getSamplesCount would throw.
        defaultInstance.initFields();
    }

    /**
     * Reads tags until the end of input (tag 0), or until parseUnknownField rejects an end-group
     * tag. Repeated fields are appended in arrival order. If field 2 appears twice, the last value
     * wins.
     */
    private SessionRecord(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        // Starts from defaults so that absent fields read as 0 and empty lists rather than null.
        initFields();
        // Local flags for lists already swapped to a growable ArrayList, bit 2 for items and bit 4
        // for entries; these are kept apart from bitField, which records only presence.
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
                    // Tag 16 is field 2 with the varint wire type (2<<3|0); a later occurrence
                    // overwrites the earlier value.
                    case 16:
                        this.bitField |= 1;
                        this.value = input.readInt64();
                        break;
                    // Tag 26 is field 3, length-delimited (3<<3|2); the shared empty list is
                    // replaced by an ArrayList on the first element only.
                    case 26:
                        if ((mutable_bitField0_ & 2) != 2) {
                            this.items = new ArrayList<>();
                            mutable_bitField0_ |= 2;
                        }
                        this.items.add(input.readMessage(ConfigMessage3.PARSER, extensionRegistry));
                        break;
                    case 34:
                        if ((mutable_bitField0_ & 4) != 4) {
                            this.entries = new ArrayList<>();
                            mutable_bitField0_ |= 4;
                        }
                        this.entries.add(input.readMessage(SnapshotMessage2.PARSER, extensionRegistry));
                        break;
                    default:
                        // parseUnknownField returns false on an end-group tag, which ends this
                        // message; any other unmatched tag is stored in unknownFields and the loop
                        // goes on.
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                            break;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly built message so callers can see what was read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e2) {
            // Any other I/O error is rewrapped as a protocol error, with the same partial message
            // attached.
            throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs even when parsing fails, so a list is frozen only if it was swapped; an
            // untouched list is still the immutable empty list from initFields.
            if ((mutable_bitField0_ & 2) == 2) {
                this.items = Collections.unmodifiableList(this.items);
            }
            if ((mutable_bitField0_ & 4) == 4) {
                this.entries = Collections.unmodifiableList(this.entries);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * Used by the builder, which assigns fields afterwards through the static setters, so only the
     * caches and unknown fields are set here.
     */
    private SessionRecord(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Skips initFields; the flag is ignored and only selects this constructor for the default
     * instance.
     */
    private SessionRecord(boolean noInit) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static SessionRecord getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public SessionRecord getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override // com.google.protobuf.GeneratedMessage
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors4.getSessionRecordDescriptor();
    }

    @Override // com.google.protobuf.GeneratedMessage
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds reflective field access to this class and to ItemListBuilder13, preparing the
        // table on first use.
        return ProtoDescriptors4.getSessionRecordAccessor().ensureFieldAccessorsInitialized(SessionRecord.class, ItemListBuilder13.class);
    }

    @Override // com.google.protobuf.GeneratedMessage
    public Parser<SessionRecord> getParserForType() {
        return PARSER;
    }

    @Override // com.fenvetra.protocol.StatsOrBuilder
    public boolean hasTimestamp() {
        return (this.bitField & 1) == 1;
    }

    @Override // com.fenvetra.protocol.StatsOrBuilder
    public long getTimestamp() {
        return this.value;
    }

    @Override // com.fenvetra.protocol.StatsOrBuilder
    public List<ConfigMessage3> getSamplesList() {
        // Returns the stored list itself; after parsing, that list is unmodifiable or the shared
        // empty list.
        return this.items;
    }

    @Override // com.fenvetra.protocol.StatsOrBuilder
    public List<? extends ResourceOrBuilder> getSampleOrBuilderList() {
        return this.items;
    }

    @Override // com.fenvetra.protocol.StatsOrBuilder
    public int getSamplesCount() {
        return this.items.size();
    }

    @Override // com.fenvetra.protocol.StatsOrBuilder
    public ConfigMessage3 getSamples(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to getSamplesCount()-1.
        return this.items.get(index);
    }

    @Override // com.fenvetra.protocol.StatsOrBuilder
    public ResourceOrBuilder getSampleOrBuilder(int index) {
        return this.items.get(index);
    }

    @Override // com.fenvetra.protocol.StatsOrBuilder
    public List<SnapshotMessage2> getLabelsList() {
        return this.entries;
    }

    @Override // com.fenvetra.protocol.StatsOrBuilder
    public List<? extends ConfigOrBuilder3> getLabelOrBuilderList() {
        return this.entries;
    }

    @Override // com.fenvetra.protocol.StatsOrBuilder
    public int getLabelsCount() {
        return this.entries.size();
    }

    @Override // com.fenvetra.protocol.StatsOrBuilder
    public SnapshotMessage2 getLabels(int index) {
        return this.entries.get(index);
    }

    @Override // com.fenvetra.protocol.StatsOrBuilder
    public ConfigOrBuilder3 getLabelOrBuilder(int index) {
        return this.entries.get(index);
    }

    /**
     * Defaults of 0 and shared immutable empty lists.
     */
    private void initFields() {
        this.value = 0L;
        this.items = Collections.emptyList();
        this.entries = Collections.emptyList();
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
        // Fills the size cache before writing; fields are then emitted in the same order the size
        // was summed.
        getSerializedSize();
        if ((this.bitField & 1) == 1) {
            // Skipped when absent, so a message with an explicit 0 stays distinct from one with no
            // value.
            output.writeInt64(2, this.value);
        }
        for (int i = 0; i < this.items.size(); i++) {
            output.writeMessage(3, this.items.get(i));
        }
        for (int i2 = 0; i2 < this.entries.size(); i2++) {
            output.writeMessage(4, this.entries.get(i2));
        }
        // Unknown fields go last, after all known fields.
        getUnknownFields().writeTo(output);
    }

    @Override // com.google.protobuf.AbstractMessageLite, com.google.protobuf.MessageLite
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if ((this.bitField & 1) == 1) {
            size2 = 0 + CodedOutputStream.computeInt64Size(2, this.value);
        }
        for (int i = 0; i < this.items.size(); i++) {
            // computeMessageSize counts the tag, the length prefix and the sub-message's own
            // serialized size.
            size2 += CodedOutputStream.computeMessageSize(3, this.items.get(i));
        }
        for (int i2 = 0; i2 < this.entries.size(); i2++) {
            size2 += CodedOutputStream.computeMessageSize(4, this.entries.get(i2));
        }
        int size3 = size2 + getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size3;
        return size3;
    }

    @Override // com.google.protobuf.GeneratedMessage
    protected Object writeReplace() throws ObjectStreamException {
        // Defers to the GeneratedMessage replacement used by Java serialization.
        return super.writeReplace();
    }

    public static SessionRecord parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SessionRecord parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SessionRecord parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SessionRecord parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SessionRecord parseFrom(InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static SessionRecord parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then that many bytes, so several messages can follow
     * one another on one stream.
     */
    public static SessionRecord parseDelimitedFrom(InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static SessionRecord parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static SessionRecord parseFrom(CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static SessionRecord parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static ItemListBuilder13 newBuilder() {
        return ItemListBuilder13.createBuilder();
    }

    @Override // com.google.protobuf.AbstractMessage
    public ItemListBuilder13 newBuilderForType() {
        return newBuilder();
    }

    public static ItemListBuilder13 newBuilder(SessionRecord prototype) {
        // Starts from an empty builder and merges the prototype's fields into it through
        // mergeOther.
        return newBuilder().mergeOther(prototype);
    }

    @Override // com.google.protobuf.AbstractMessage
    public ItemListBuilder13 toBuilder() {
        return newBuilder(this);
    }

    @Override // com.google.protobuf.GeneratedMessage
    protected ItemListBuilder13 newBuilderForType(GeneratedMessage.BuilderParent parent) {
        // Creates a builder attached to the given parent, used when this message is edited inside
        // another builder.
        return new ItemListBuilder13(parent, null);
    }

    /* synthetic */ SessionRecord(GeneratedMessage.Builder builder, BuilderMarker builderMarker2) {
        // Package-visible route to the private builder constructor, told apart from it by the
        // extra marker parameter.
        this(builder);
    }

    /* synthetic */ SessionRecord(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, BuilderMarker builderMarker2) throws InvalidProtocolBufferException {
        this(codedInputStream, extensionRegistryLite);
    }

    /**
     * Exposes the superclass flag alwaysUseFieldBuilders to the builder.
     */
    static /* synthetic */ boolean useFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    /**
     * Lets the builder write value directly while building; returns the assigned value.
     */
    static /* synthetic */ long setValue(SessionRecord record, long value) {
        record.value = value;
        return value;
    }

    static /* synthetic */ List setItems(SessionRecord record, List items) {
        record.items = items;
        return items;
    }

    static /* synthetic */ List setEntries(SessionRecord record, List entries) {
        record.entries = entries;
        return entries;
    }

    /**
     * Replaces the whole presence mask at once, so the caller must pass every bit it wants kept.
     */
    static /* synthetic */ int setBitField(SessionRecord record, int bitField) {
        record.bitField = bitField;
        return bitField;
    }

    /**
     * Hands the builder the current list reference, not a copy.
     */
    static /* synthetic */ List getItems(SessionRecord record) {
        return record.items;
    }

    static /* synthetic */ boolean useFieldBuildersForItems() {
        return alwaysUseFieldBuilders;
    }

    static /* synthetic */ List getEntries(SessionRecord record) {
        return record.entries;
    }

    static /* synthetic */ boolean useFieldBuildersForEntries() {
        return alwaysUseFieldBuilders;
    }
}
