/*
 * Holds an immutable protobuf message with a boolean (field 1), two unsigned 32-bit integers
 * (fields 2 and 3) and a repeated list of KeyValueMessage entries (field 4). The private stream
 * constructor decodes these and sets presence bits for the three scalars. It collects list entries
 * into its own list, which becomes unmodifiable when decoding ends, and sends unrecognized data to
 * unknownFields. writeTo and getSerializedSize encode present scalars, then each entry, then
 * unknown fields, and the size is cached. ResultBuilder builders create and fill instances through
 * the static package-level setters.
 */
package com.appdynamics.rest.api;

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

public final class EntityList extends GeneratedMessage implements DualListMessageOrBuilder {
    /**
     * Builds a message from a builder and takes over the builder's unknown fields, so they are
     * written out again with this message.
     */
    private EntityList(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Creates the bare default instance, and the boolean only selects this overload. bitField
     * stays 0 and items stays null until the static initializer calls setDefaults.
     */
    private EntityList(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors.getDescriptor14();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the shared accessor table to this class and ResultBuilder for reflective field
        // access. ensureFieldAccessorsInitialized does the binding once.
        return ProtoDescriptors.getAccessorTable14().ensureFieldAccessorsInitialized(EntityList.class, ResultBuilder.class);
    }

    private static final EntityList defaultInstance;
    /**
     * Shared parser behind every static parseFrom and parseDelimitedFrom overload and
     * getParserForType. The field is public and not final.
     */
    public static Parser<EntityList> parser = new EntityListParser();
    private final UnknownFieldSet unknownFields;
    /**
     * Presence bits for the scalars: 1 for flag, 2 for rank, 4 for index. The list has no bit; it
     * counts as present when it is non-empty.
     */
    private int bitField;
    public static final int FLAG_FIELD_NUMBER = 1;
    private boolean flag;
    public static final int RANK_FIELD_NUMBER = 2;
    /**
     * Fields 2 and 3 are unsigned on the wire but held in Java ints, so values above 2147483647
     * read as negative: 3000000000 becomes -1294967296. Encoding treats the int as unsigned again,
     * so the number round-trips unchanged.
     */
    private int rank;
    public static final int INDEX_FIELD_NUMBER = 3;
    private int index;
    public static final int ITEMS_FIELD_NUMBER = 4;
    /**
     * Starts as the shared empty list from setDefaults. The decoder swaps in its own list on the
     * first entry and wraps it as unmodifiable at the end.
     */
    private List<KeyValueMessage> items;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    private static final long serialVersionUID = 0;

    public static EntityList getDefaultInstance() {
        return defaultInstance;
    }

    public EntityList getDefaultValue() {
        return defaultInstance;
    }

    @Override
    public Message getDefaultInstanceForType() {
        return getDefaultValue();
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Decodes one message. Tags are field * 8 + wire type: 8, 16 and 24 are varints for fields 1
     * to 3, and 34 is field 4 as a length-prefixed block holding one list entry. setDefaults runs
     * first, so absent fields read as false, 0, 0 and an empty list.
     */
    private EntityList(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        int state = AgentState.flag;
        setDefaults();
        // Bit 8 records that items already points at a list made by this constructor, so later
        // entries append to it instead of replacing it. The default empty list rejects additions.
        int mutableBitField = 0;
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        try {
            int done = 0;
            do {
                if (done != 0) {
                    break;
                }
                int tag = input.readTag();
                // While the agent state flag is set, each case falls through into the next one.
                switch (tag) {
                    case 0:
                        done = 1;
                        if (state == 0) {
                            continue;
                        }
                    default:
                        // parseUnknownField stores a field not handled here in
                        // unknownFieldsBuilder and returns true. A false return, as at an
                        // end-group tag, ends decoding.
                        if (parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                            continue;
                        }
                        done = 1;
                        if (state == 0) {
                            continue;
                        }
                    case 8:
                        this.bitField |= 1;
                        this.flag = input.readBool();
                        if (state == 0) {
                            continue;
                        }
                    case 16:
                        this.bitField |= 2;
                        this.rank = input.readUInt32();
                        if (state == 0) {
                            continue;
                        }
                    case 24:
                        this.bitField |= 4;
                        this.index = input.readUInt32();
                        if (state == 0) {
                            continue;
                        }
                    case 34:
                        if ((mutableBitField & 8) != 8) {
                            this.items = new ArrayList<>();
                            mutableBitField |= 8;
                        }
                        // Each entry is a nested message decoded by KeyValueMessage.PARSER with
                        // the same extension registry. Repeated tag 34 occurrences are appended in
                        // the order they arrive.
                        this.items.add(input.readMessage(KeyValueMessage.PARSER, extensionRegistry));
                }
            } while (state == 0);
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message to the exception so a caller can see what was
            // decoded before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e2) {
            // Other I/O failures are rewrapped as InvalidProtocolBufferException with the same
            // message, so the constructor throws only that type.
            throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Only a list created here gets wrapped; with no entries the field keeps the immutable
            // empty list. This also runs on failure, so an unfinished message attached to an
            // exception has an unmodifiable list too.
            if ((mutableBitField & 8) == 8) {
                this.items = Collections.unmodifiableList(this.items);
            }
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }

    }

    public Parser<EntityList> getParserForType() {
        return parser;
    }

    /**
     * Reports whether field 1 was present; its value comes from isComplete.
     */
    public boolean isEnabled() {
        return (this.bitField & 1) == 1;
    }

    /**
     * Returns field 1's value, false when absent.
     */
    public boolean isComplete() {
        return this.flag;
    }

    /**
     * Reports whether field 2 was present; its value comes from getSize.
     */
    public boolean isValid() {
        return (this.bitField & 2) == 2;
    }

    public int getSize() {
        return this.rank;
    }

    /**
     * Reports whether field 3 was present; its value comes from getLimit, not getSize.
     */
    public boolean hasSize() {
        return (this.bitField & 4) == 4;
    }

    public int getLimit() {
        return this.index;
    }

    /**
     * Returns the stored list itself. After stream decoding it is either unmodifiable or the
     * shared empty list.
     */
    public List<KeyValueMessage> getOtherItemsList() {
        return this.items;
    }

    /**
     * The same list under a wider element type, for callers that accept messages or their
     * builders.
     */
    public List<? extends KeyValueMessageOrBuilder> getOtherItemsOrBuilderList() {
        return this.items;
    }

    public int getOtherItemsCount() {
        return this.items.size();
    }

    /**
     * List.get throws IndexOutOfBoundsException for a position outside 0 to getOtherItemsCount() -
     * 1.
     */
    public KeyValueMessage getOtherItems(int position) {
        return this.items.get(position);
    }

    public KeyValueMessageOrBuilder getOtherItemsOrBuilder(int i) {
        return this.items.get(i);
    }

    /**
     * Sets the values that absent fields report. bitField is left alone, so the scalars stay
     * absent.
     */
    private void setDefaults() {
        this.flag = false;
        this.rank = 0;
        this.index = 0;
        this.items = Collections.emptyList();
    }

    /**
     * Returns false unless fields 1, 2 and 3 are all present. List entries are then checked with
     * their own isInitialized, and one that fails makes the message fail; an empty list passes.
     * The first result is cached in memoizedIsInitialized.
     */
    public final boolean isInitialized() {
        int state = AgentState.flag;
        byte memoized = this.memoizedIsInitialized;
        if (memoized != -1) {
            return memoized == 1;
        }
        if (!isEnabled()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (!isValid()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (!hasSize()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else {
            int i = 0;
            while (i < getOtherItemsCount()) {
                if (!getOtherItems(i).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
                i++;
                if (state != 0) {
                    break;
                }
            }
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        int state = AgentState.flag;
        // Caching the total size first also caches each entry's size, which writeMessage uses for
        // the length prefix it writes before each entry.
        getSerializedSize();
        // Scalars are written in field-number order, each only if its presence bit is set.
        if ((this.bitField & 1) == 1) {
            output.writeBool(1, this.flag);
        }
        if ((this.bitField & 2) == 2) {
            output.writeUInt32(2, this.rank);
        }
        if ((this.bitField & 4) == 4) {
            output.writeUInt32(3, this.index);
        }
        int i = 0;
        // Entries go out under field 4 in list order, each as its own tag, length and body, and
        // the unknown fields follow.
        while (i < this.items.size()) {
            output.writeMessage(4, this.items.get(i));
            i++;
            if (state != 0) {
                break;
            }
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * Sums the encoded sizes of present scalars, list entries and unknown fields, then caches the
     * total. Example: flag present (2 bytes), rank 5 (2 bytes), index 200 (tag plus two varint
     * bytes, 3) and one entry with a 10-byte body (tag, one length byte and body, 12) give 19
     * bytes before unknown fields.
     */
    public int getSerializedSize() {
        int state = AgentState.flag;
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        if ((this.bitField & 1) == 1) {
            size = 0 + CodedOutputStream.computeBoolSize(1, this.flag);
        }
        if ((this.bitField & 2) == 2) {
            size += CodedOutputStream.computeUInt32Size(2, this.rank);
        }
        if ((this.bitField & 4) == 4) {
            size += CodedOutputStream.computeUInt32Size(3, this.index);
        }
        int i = 0;
        while (i < this.items.size()) {
            size += CodedOutputStream.computeMessageSize(4, this.items.get(i));
            i++;
            if (state != 0) {
                break;
            }
        }
        int serializedSize = size + getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = serializedSize;
        return serializedSize;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Each parseFrom overload delegates to the shared parser. The overloads without a registry
     * pass no extension registry of their own.
     */
    public static EntityList parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parser.parseFrom(data);
    }

    public static EntityList parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parser.parseFrom(data, extensionRegistry);
    }

    public static EntityList parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parser.parseFrom(data);
    }

    public static EntityList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parser.parseFrom(data, extensionRegistry);
    }

    public static EntityList parseFrom(InputStream inputStream) throws IOException {
        return parser.parseFrom(inputStream);
    }

    public static EntityList parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parser.parseFrom(inputStream, extensionRegistry);
    }

    /**
     * Expects a varint length prefix before the message bytes, so several messages can follow one
     * another in a single stream.
     */
    public static EntityList parseDelimitedFrom(InputStream inputStream) throws IOException {
        return parser.parseDelimitedFrom(inputStream);
    }

    public static EntityList parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parser.parseDelimitedFrom(inputStream, extensionRegistry);
    }

    public static EntityList parseFrom(CodedInputStream input) throws IOException {
        return parser.parseFrom(input);
    }

    public static EntityList parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parser.parseFrom(input, extensionRegistry);
    }

    public static ResultBuilder newBuilder() {
        return ResultBuilder.newBuilderInstance();
    }

    public ResultBuilder newTypedBuilder() {
        return newBuilder();
    }

    /**
     * Returns a fresh builder after passing the given message to its mergeResult.
     */
    public static ResultBuilder newBuilder(EntityList entityList) {
        return newBuilder().mergeResult(entityList);
    }

    public ResultBuilder toTypedBuilder() {
        return newBuilder(this);
    }

    /**
     * Creates a builder attached to a parent builder, as used when this message is edited as a
     * nested field. The second argument is passed as null.
     */
    protected ResultBuilder newTypedBuilder(GeneratedMessage.BuilderParent builderParent) {
        return new ResultBuilder(builderParent, null);
    }

    @Override
    protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent builderParent) {
        return newTypedBuilder(builderParent);
    }

    @Override
    public Message.Builder toBuilder() {
        return toTypedBuilder();
    }

    @Override
    public Message.Builder newBuilderForType() {
        return newTypedBuilder();
    }

    /**
     * Exposes GeneratedMessage's alwaysUseFieldBuilders setting; shouldUseFieldBuilders below
     * returns the same flag.
     */
    static boolean shouldAlwaysUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    /**
     * Package-visible route to the private stream constructor. The tag argument is not read.
     */
    EntityList(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderTag builderTag) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    /**
     * Static writers give package code direct access to private fields. They leave bitField alone,
     * so a scalar written without a matching setBitField call reads as absent and is not
     * serialized.
     */
    static boolean setFlag(EntityList entityList, boolean flag) {
        entityList.flag = flag;
        return flag;
    }

    static int setRank(EntityList entityList, int rank) {
        entityList.rank = rank;
        return rank;
    }

    static int setIndex(EntityList entityList, int index) {
        entityList.index = index;
        return index;
    }

    /**
     * Stores the given list as passed, with no copy or unmodifiable wrapper; the raw type accepts
     * any List.
     */
    static List setItems(EntityList entityList, List items) {
        entityList.items = items;
        return items;
    }

    /**
     * Replaces all presence bits at once, so the caller passes the full mask, for example 7 when
     * all three scalars are set.
     */
    static int setBitField(EntityList entityList, int bitField) {
        entityList.bitField = bitField;
        return bitField;
    }

    /**
     * Returns the stored list, not a copy.
     */
    static List getItems(EntityList entityList) {
        return entityList.items;
    }

    static boolean shouldUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    /**
     * Package-visible route to the builder constructor. The tag argument is not read.
     */
    EntityList(GeneratedMessage.Builder<?> builder, BuilderTag builderTag) {
        this(builder);
    }

    static {
        // Builds the shared default instance with the no-init constructor, then fills in defaults,
        // so items is the empty list and bitField stays 0.
        EntityList entityList = new EntityList(true);
        defaultInstance = entityList;
        entityList.setDefaults();
    }
}
