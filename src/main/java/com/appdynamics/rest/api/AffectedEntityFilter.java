/*
 * Holds an immutable protobuf message that filters affected entities by an entity type enum, two
 * repeated int64 id lists, a string match operator enum and a name string. The parsing constructor
 * reads tagged fields from a CodedInputStream into the private fields and then freezes the lists.
 * writeTo and getSerializedSize emit the same fields in field-number order, followed by any
 * unknown fields, and the size is memoized. Presence of type, operator and name is tracked in
 * bitField0, and BTAffectedEntitiesBuilder fills a new instance through the package-private static
 * setters.
 */
package com.appdynamics.rest.api;

import com.appdynamics.rest.api.RestAPI.BTAffectedEntities.BTAffectedEntityType;
import com.appdynamics.rest.api.RestAPI.StringMatchOperator;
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
import com.google.protobuf.Descriptors.Descriptor;

public final class AffectedEntityFilter extends GeneratedMessage implements AffectedEntityOrBuilder {
    /**
     * Built with the no-init constructor, so its fields stay null until the static block below
     * runs initFields on it.
     */
    private static final AffectedEntityFilter DEFAULT_INSTANCE = new AffectedEntityFilter(true);
    /**
     * Every parseFrom and parseDelimitedFrom overload in this class delegates to this parser and
     * casts its result.
     */
    public static Parser<AffectedEntityFilter> PARSER = new ResponseParser();
    /**
     * Wire tags are (field number << 3) | wire type: field 1 as a varint is tag 8, field 2 is tag
     * 16 when unpacked and 18 when packed, and field 5 as bytes is tag 42.
     */
    public static final int TYPE_FIELD_NUMBER = 1;
    public static final int ENTITY_IDS_FIELD_NUMBER = 2;
    public static final int RELATED_ENTITY_IDS_FIELD_NUMBER = 3;
    public static final int MATCH_OPERATOR_FIELD_NUMBER = 4;
    public static final int NAME_FIELD_NUMBER = 5;
    private static final long serialVersionUID = 0;
    /**
     * Keeps fields whose number this class does not handle, plus enum values with no matching
     * constant, so writeTo can emit them again unchanged.
     */
    private final UnknownFieldSet unknownFields;
    /**
     * Presence bits: 1 means type was set, 2 means matchOperator was set and 4 means name was set;
     * the two id lists carry no bit and are present whenever non-empty.
     */
    private int bitField0;
    private BTAffectedEntityType type;
    private List<Long> entityIds;
    private List<Long> relatedEntityIds;
    private StringMatchOperator matchOperator;
    /**
     * Holds either a String or a ByteString; getName and getNameBytes swap it to the form last
     * asked for and cache it.
     */
    private Object name;
    /**
     * -1 means not yet computed, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 means the size has not been computed yet; after the first call to getSerializedSize the
     * cached value is returned.
     */
    private int memoizedSerializedSize = -1;

    static {
        DEFAULT_INSTANCE.initFields();
    }

    private AffectedEntityFilter(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only to create DEFAULT_INSTANCE: it sets no fields and leaves the defaults to
     * initFields.
     */
    private AffectedEntityFilter(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static AffectedEntityFilter getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public AffectedEntityFilter defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Parses one message from the stream. initFields runs first, so any field that is absent from
     * the input keeps its default value.
     */
    private AffectedEntityFilter(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        int t = AgentState.t;

        this.initFields();
        // Each list starts out as the shared empty list from initFields. These flags record
        // whether a private ArrayList has replaced it, so the list is created at most once and is
        // wrapped as unmodifiable in the finally block.
        boolean mutable_entityIds = false;
        boolean mutable_relatedEntityIds = false;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

        try {
            boolean done = false;

            // a handler falls through to the next one only when t is non-zero
            do {
                // done is set by tag 0, which marks the end of input, or when parseUnknownField
                // returns false, which marks an end-group tag.
                if (done) {
                    return;
                }
                // readTag returns 0 once the stream or the current limit is exhausted.
                int tag = input.readTag();
                int value;
                BTAffectedEntityType rawValue;
                StringMatchOperator operatorValue;
                switch (tag) {
                    case 0:
                        done = true;
                        if (t == 0) {
                            continue;
                        }
                    default:
                        // parseUnknownField copies the unrecognised field into the unknownFields
                        // builder and returns true; a false result stops parsing.
                        if (this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            continue;
                        }
                        done = true;
                        if (t == 0) {
                            continue;
                        }
                    // Field 1 arrives as a varint. If the field appears more than once, the last
                    // value read wins.
                    case 8:
                        value = input.readEnum();
                        rawValue = BTAffectedEntityType.valueOf(value);
                        // An unknown enum number, for example 99, is stored as a varint under
                        // field 1 in unknownFields; bit 1 stays clear, so hasEntityType returns
                        // false and getEntityType keeps returning ALL.
                        if (rawValue == null) {
                            unknownFields.mergeVarintField(1, value);
                            if (t == 0) {
                                continue;
                            }
                        }

                        this.bitField0 |= 1;
                        this.type = rawValue;
                        if (t == 0) {
                            continue;
                        }
                    // Unpacked form of field 2, which carries a single id per tag.
                    case 16:
                        if (!mutable_entityIds) {
                            this.entityIds = new ArrayList<>();
                            mutable_entityIds = true;
                        }

                        this.entityIds.add(Long.valueOf(input.readInt64()));
                        if (t == 0) {
                            continue;
                        }
                    // Packed form of field 2: a varint byte length followed by varint ids.
                    // pushLimit confines reads to that length and popLimit restores the outer
                    // limit; for example, the bytes 12 02 05 07 append the ids 5 and 7.
                    case 18:
                        int limit = input.pushLimit(input.readRawVarint32());
                        // An empty packed run allocates nothing and leaves the shared empty list
                        // in place.
                        if (!mutable_entityIds && input.getBytesUntilLimit() > 0) {
                            this.entityIds = new ArrayList<>();
                            mutable_entityIds = true;
                        }

                        while (input.getBytesUntilLimit() > 0) {
                            this.entityIds.add(Long.valueOf(input.readInt64()));
                            if (t != 0) {
                                break;
                            }
                        }

                        input.popLimit(limit);
                        if (t == 0) {
                            continue;
                        }
                    // Unpacked form of field 3, which carries one id per tag and is appended to
                    // relatedEntityIds.
                    case 24:
                        if (!mutable_relatedEntityIds) {
                            this.relatedEntityIds = new ArrayList<>();
                            mutable_relatedEntityIds = true;
                        }

                        this.relatedEntityIds.add(Long.valueOf(input.readInt64()));
                        if (t == 0) {
                            continue;
                        }
                    // Packed form of field 3, handled the same way as tag 18, using its own saved
                    // limit.
                    case 26:
                        int relatedLimit = input.pushLimit(input.readRawVarint32());
                        if (!mutable_relatedEntityIds && input.getBytesUntilLimit() > 0) {
                            this.relatedEntityIds = new ArrayList<>();
                            mutable_relatedEntityIds = true;
                        }

                        while (input.getBytesUntilLimit() > 0) {
                            this.relatedEntityIds.add(Long.valueOf(input.readInt64()));
                            if (t != 0) {
                                break;
                            }
                        }

                        input.popLimit(relatedLimit);
                        if (t == 0) {
                            continue;
                        }
                    // Field 4 is handled like field 1: an unknown operator number goes to
                    // unknownFields under field 4, and bit 2 stays clear.
                    case 32:
                        value = input.readEnum();
                        operatorValue = StringMatchOperator.valueOf(value);
                        if (operatorValue == null) {
                            unknownFields.mergeVarintField(4, value);
                            if (t == 0) {
                                continue;
                            }
                        }

                        this.bitField0 |= 2;
                        this.matchOperator = operatorValue;
                        if (t == 0) {
                            continue;
                        }
                    // Field 5 is kept as raw bytes; UTF-8 decoding is left to getName.
                    case 42:
                        this.bitField0 |= 4;
                        this.name = input.readBytes();
                }
            } while (t == 0);
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message to the exception so callers can inspect whatever
            // was read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other I/O failure is rethrown as an InvalidProtocolBufferException that carries
            // the partial message.
            throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
        } finally {
            // Runs on both success and failure, so even a partially parsed message exposes
            // read-only lists.
            if (mutable_entityIds) {
                this.entityIds = Collections.unmodifiableList(this.entityIds);
            }

            if (mutable_relatedEntityIds) {
                this.relatedEntityIds = Collections.unmodifiableList(this.relatedEntityIds);
            }

            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
        }

    }

    public static final Descriptor getDescriptor() {
        // Returns the descriptor that protobuf reflection uses for this message type.
        return ProtoDescriptors.getDescriptor35();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflective field accessors to this class and its builder;
        // ensureFieldAccessorsInitialized sets them up on first use.
        return ProtoDescriptors.getAccessorTable35().ensureFieldAccessorsInitialized(AffectedEntityFilter.class, BTAffectedEntitiesBuilder.class);
    }

    public Parser<AffectedEntityFilter> getParserForType() {
        return PARSER;
    }

    public boolean hasEntityType() {
        return (this.bitField0 & 1) == 1;
    }

    public BTAffectedEntityType getEntityType() {
        return this.type;
    }

    public List<Long> getEntityIdsList() {
        return this.entityIds;
    }

    public int getEntityIdsCount() {
        return this.entityIds.size();
    }

    public long getEntityIds(int index) {
        // Unboxes the stored Long; an index outside 0..count-1 throws IndexOutOfBoundsException.
        return this.entityIds.get(index).longValue();
    }

    public List<Long> getExcludedIdsList() {
        // Returns the field 3 list, the same list that relatedEntityIds refers to.
        return this.relatedEntityIds;
    }

    public int getExcludedIdsCount() {
        return this.relatedEntityIds.size();
    }

    public long getExcludedIds(int index) {
        return this.relatedEntityIds.get(index).longValue();
    }

    public boolean hasOperator() {
        return (this.bitField0 & 2) == 2;
    }

    public StringMatchOperator getOperator() {
        return this.matchOperator;
    }

    public boolean hasName() {
        return (this.bitField0 & 4) == 4;
    }

    /**
     * Decodes a ByteString as UTF-8. The decoded String replaces the bytes only when they are
     * valid UTF-8, so invalid bytes are kept and getNameBytes still returns them exactly as
     * received.
     */
    public String getName() {
        Object ref = this.name;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.name = s;
            }

            return s;
        }
    }

    /**
     * Encodes a String name once and caches the ByteString in its place, so writeTo and
     * getSerializedSize do not re-encode it.
     */
    public ByteString getNameBytes() {
        Object ref = this.name;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.name = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * These defaults are what the getters return when the matching presence bit is clear or a list
     * never appeared in the input.
     */
    private void initFields() {
        this.type = BTAffectedEntityType.ALL;
        this.entityIds = Collections.emptyList();
        this.relatedEntityIds = Collections.emptyList();
        this.matchOperator = StringMatchOperator.EQUALS;
        this.name = "";
    }

    /**
     * The only requirement checked is that the entity type is present. The result is cached in
     * memoizedIsInitialized after the first call.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        } else if (!this.hasEntityType()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        int t = AgentState.t;
        // Called for its caching side effect, so the size is memoized before any bytes are
        // written.
        this.getSerializedSize();
        if ((this.bitField0 & 1) == 1) {
            output.writeEnum(1, this.type.getNumber());
        }

        int i;
        // Each id is written as its own unpacked tag-16 varint field rather than as a packed
        // block, which the parser reads back through case 16.
        for (i = 0; i < this.entityIds.size(); ++i) {
            output.writeInt64(2, this.entityIds.get(i).longValue());
            if (t != 0) {
                break;
            }
        }

        for (i = 0; i < this.relatedEntityIds.size(); ++i) {
            output.writeInt64(3, this.relatedEntityIds.get(i).longValue());
            if (t != 0) {
                break;
            }
        }

        if ((this.bitField0 & 2) == 2) {
            output.writeEnum(4, this.matchOperator.getNumber());
        }

        if ((this.bitField0 & 4) == 4) {
            output.writeBytes(5, this.getNameBytes());
        }

        this.getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
        int t = AgentState.t;

        int size = this.memoizedSerializedSize;
        if (size == -1) {
            size = 0;
            if ((this.bitField0 & 1) == 1) {
                size += CodedOutputStream.computeEnumSize(1, this.type.getNumber());
            }

            int dataSize = 0;

            int i;
            for (i = 0; i < this.entityIds.size(); ++i) {
                // computeInt64SizeNoTag gives the varint length of one id: 1 byte for values
                // 0..127 and 2 bytes for 128..16383.
                dataSize += CodedOutputStream.computeInt64SizeNoTag(this.entityIds.get(i).longValue());
                if (t != 0) {
                    break;
                }
            }

            // Adds one tag byte per element, because tags 16 and 24 each fit in one byte. For
            // example, ids [1, 300] give a dataSize of 1 + 2 = 3, plus 2 tag bytes, for a total of
            // 5.
            size = size + dataSize + 1 * this.getEntityIdsList().size();
            dataSize = 0;

            for (i = 0; i < this.relatedEntityIds.size(); ++i) {
                dataSize += CodedOutputStream.computeInt64SizeNoTag(this.relatedEntityIds.get(i).longValue());
                if (t != 0) {
                    break;
                }
            }

            size = size + dataSize + 1 * this.getExcludedIdsList().size();
            if ((this.bitField0 & 2) == 2) {
                size += CodedOutputStream.computeEnumSize(4, this.matchOperator.getNumber());
            }

            if ((this.bitField0 & 4) == 4) {
                // The count covers the tag, the length prefix and the UTF-8 bytes; getNameBytes
                // also caches the encoded form for writeTo.
                size += CodedOutputStream.computeBytesSize(5, this.getNameBytes());
            }

            // Unknown fields are written back by writeTo, so their bytes are counted here too.
            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
        }

        return size;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static AffectedEntityFilter parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (AffectedEntityFilter) PARSER.parseFrom(data);
    }

    public static AffectedEntityFilter parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (AffectedEntityFilter) PARSER.parseFrom(data, extensionRegistry);
    }

    public static AffectedEntityFilter parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (AffectedEntityFilter) PARSER.parseFrom(data);
    }

    public static AffectedEntityFilter parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (AffectedEntityFilter) PARSER.parseFrom(data, extensionRegistry);
    }

    public static AffectedEntityFilter parseFrom(InputStream input) throws IOException {
        return (AffectedEntityFilter) PARSER.parseFrom(input);
    }

    public static AffectedEntityFilter parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (AffectedEntityFilter) PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, then parses exactly that many bytes as one message.
     */
    public static AffectedEntityFilter parseDelimitedFrom(InputStream input) throws IOException {
        return (AffectedEntityFilter) PARSER.parseDelimitedFrom(input);
    }

    public static AffectedEntityFilter parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (AffectedEntityFilter) PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static AffectedEntityFilter parseFrom(CodedInputStream input) throws IOException {
        return (AffectedEntityFilter) PARSER.parseFrom(input);
    }

    public static AffectedEntityFilter parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (AffectedEntityFilter) PARSER.parseFrom(input, extensionRegistry);
    }

    public static BTAffectedEntitiesBuilder newBuilder() {
        return BTAffectedEntitiesBuilder.newBuilder();
    }

    public BTAffectedEntitiesBuilder createBuilder() {
        return newBuilder();
    }

    public static BTAffectedEntitiesBuilder newBuilder(AffectedEntityFilter prototype) {
        // Starts from an empty builder and merges every field of the prototype into it.
        return newBuilder().mergeBTAffectedEntities(prototype);
    }

    public BTAffectedEntitiesBuilder newBuilderCopy() {
        return newBuilder(this);
    }

    protected BTAffectedEntitiesBuilder newBuilderWithParent(GeneratedMessage.BuilderParent parent) {
        // Creates a builder attached to a parent builder, so that changes propagate when this
        // message is nested inside another message.
        return new BTAffectedEntitiesBuilder(parent, null);
    }

    @Override
    protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return this.newBuilderWithParent(parent);
    }

    @Override
    public Message.Builder toBuilder() {
        return this.newBuilderCopy();
    }

    @Override
    public Message.Builder newBuilderForType() {
        return this.createBuilder();
    }

    @Override
    public Message getDefaultInstanceForType() {
        return this.defaultInstance();
    }

    AffectedEntityFilter(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderTag tag) throws InvalidProtocolBufferException {
        // The BuilderTag parameter only selects this overload and is otherwise ignored; the call
        // delegates to the private parsing constructor.
        this(input, extensionRegistry);
    }

    static boolean usesFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    AffectedEntityFilter(GeneratedMessage.Builder builder, BuilderTag tag) {
        this(builder);
    }

    /**
     * Package-private setters that let the builder write the private fields directly. They do not
     * touch bitField0, so presence must be set separately through setBitField0.
     */
    static BTAffectedEntityType setType(AffectedEntityFilter message, BTAffectedEntityType value) {
        return message.type = value;
    }

    static List setEntityIds(AffectedEntityFilter message, List value) {
        return message.entityIds = value;
    }

    static List setRelatedEntityIds(AffectedEntityFilter message, List value) {
        return message.relatedEntityIds = value;
    }

    static StringMatchOperator setMatchOperator(AffectedEntityFilter message, StringMatchOperator value) {
        return message.matchOperator = value;
    }

    static Object setName(AffectedEntityFilter message, Object value) {
        return message.name = value;
    }

    static int setBitField0(AffectedEntityFilter message, int value) {
        return message.bitField0 = value;
    }

    /**
     * Returns the raw field; for name this may be either a String or a ByteString.
     */
    static List accessEntityIds(AffectedEntityFilter message) {
        return message.entityIds;
    }

    static List accessRelatedEntityIds(AffectedEntityFilter message) {
        return message.relatedEntityIds;
    }

    static Object accessName(AffectedEntityFilter message) {
        return message.name;
    }
}
