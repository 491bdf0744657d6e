/*
 * Holds an immutable node filter message with two enums that mark presence, two lists of 64-bit
 * ids, a match operator, a name, and three lists of StringPairMessage entries, and converts it to
 * and from the protobuf wire format. The stream constructor reads tags and fills the fields and
 * the presence bits in bitField0_, and the accessors read that state. getSerializedSize and
 * writeTo encode the fields in field-number order, with unknown fields written last. Builders come
 * from NodeFilterBuilder, which fills a message's private fields through the static package-level
 * setters near the end.
 */
package com.appdynamics.rest.api;

import com.appdynamics.rest.api.RestAPI.NodeType;
import com.appdynamics.rest.api.RestAPI.StringMatchOperator;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.google.protobuf.Descriptors.Descriptor;

/**
 * Every instance comes from the builder, from parsing, or from the shared default instance, and no
 * public method changes a field after construction. The memoized size and isInitialized results
 * depend on that.
 */
public final class NodeFilter extends GeneratedMessage implements NodeMatchOrBuilder {

    /**
     * Copies the unknown fields the builder collected. The field values themselves are written in
     * through the static setters.
     */
    private NodeFilter(
            final GeneratedMessage.Builder<?> builder) {
        super(builder);
        unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only for the default instance. The flag is ignored, and the static initializer calls
     * initFields afterwards.
     */
    private NodeFilter(final boolean noInit) {
        unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    private static final NodeFilter defaultInstance;

    public static NodeFilter getDefaultInstance() {
        return defaultInstance;
    }

    public NodeFilter getDefaultInstanceTyped() {
        return defaultInstance;
    }

    /**
     * Holds tags that this parser did not recognise and enum numbers that match no known constant.
     * writeTo writes them back, so they are kept across a parse and write.
     */
    private final UnknownFieldSet unknownFields;

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return unknownFields;
    }

    /**
     * Wire tags are computed as (field number << 3) | wire type. Tag 8 is field 1 as a varint, and
     * tag 26 is field 3 as length-delimited, which is the packed form. When a field appears more
     * than once, the last enum or name value wins, and repeated values are appended in order.
     */
    private NodeFilter(
            final CodedInputStream input,
            final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        initFields();
        // Tracks which repeated lists this parse has replaced with a fresh ArrayList. It is kept
        // apart from bitField0_, which marks singular presence, because the same bit values mean
        // different fields in the two words.
        int mutable_bitField0_ = 0;
        final UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;


            while (!done) {
                // readTag returns 0 at the end of input or at the current limit, and case 0 then
                // ends the loop.
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // parseUnknownField stores an unrecognised tag in unknownFields. It returns
                    // false on an end-group tag, which also stops the loop.
                    default: {
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 8: {
                        final int rawValue = input.readEnum();
                        final RestAPI.NodeAffectedEntities.NodeAffectedEntityType value = RestAPI.NodeAffectedEntities.NodeAffectedEntityType
                                .valueOf(rawValue);
                        // valueOf returns null for a number with no constant. The raw number is
                        // then kept as unknown field 1, the has-bit stays clear, and the default
                        // ALL remains in the field.
                        if (value == null) {
                            unknownFields.mergeVarintField(1, rawValue);
                        } else {
                            bitField0_ |= 0x00000001;
                            nodeAffectedEntities = value;
                        }
                        break;
                    }
                    case 16: {
                        final int rawValue = input.readEnum();
                        final NodeType value = NodeType.valueOf(rawValue);
                        if (value == null) {
                            unknownFields.mergeVarintField(2, rawValue);
                        } else {
                            bitField0_ |= 0x00000002;
                            nodeType = value;
                        }
                        break;
                    }
                    // The list starts as the shared immutable empty list from initFields, so it is
                    // replaced by an ArrayList before the first add.
                    case 24: {
                        if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                            ids = new ArrayList<Long>();
                            mutable_bitField0_ |= 0x00000004;
                        }
                        ids.add(input.readInt64());
                        break;
                    }
                    // Packed ids arrive as one length prefix followed by varints. pushLimit
                    // confines the reads to that span, and popLimit restores the outer limit. With
                    // packed bytes 05 AC 02 and length 3, the loop adds 5 and 300.
                    case 26: {
                        final int length = input.readRawVarint32();
                        final int limit = input.pushLimit(length);
                        // A zero-length packed run allocates nothing, so the field keeps the empty
                        // list.
                        if (!((mutable_bitField0_ & 0x00000004) == 0x00000004) && input.getBytesUntilLimit() > 0) {
                            ids = new ArrayList<Long>();
                            mutable_bitField0_ |= 0x00000004;
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            ids.add(input.readInt64());
                        }
                        input.popLimit(limit);
                        break;
                    }
                    case 32: {
                        if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                            relatedIds = new ArrayList<Long>();
                            mutable_bitField0_ |= 0x00000008;
                        }
                        relatedIds.add(input.readInt64());
                        break;
                    }
                    case 34: {
                        final int length = input.readRawVarint32();
                        final int limit = input.pushLimit(length);
                        if (!((mutable_bitField0_ & 0x00000008) == 0x00000008) && input.getBytesUntilLimit() > 0) {
                            relatedIds = new ArrayList<Long>();
                            mutable_bitField0_ |= 0x00000008;
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            relatedIds.add(input.readInt64());
                        }
                        input.popLimit(limit);
                        break;
                    }
                    // The match operator uses presence bit 0x4 in bitField0_. That differs from
                    // the 0x4 used for ids in mutable_bitField0_.
                    case 40: {
                        final int rawValue = input.readEnum();
                        final StringMatchOperator value = StringMatchOperator
                                .valueOf(rawValue);
                        if (value == null) {
                            unknownFields.mergeVarintField(5, rawValue);
                        } else {
                            bitField0_ |= 0x00000004;
                            matchOperator = value;
                        }
                        break;
                    }
                    // The name is kept as raw bytes, and getName decodes it as UTF-8 only when it
                    // is first read.
                    case 50: {
                        bitField0_ |= 0x00000008;
                        name = input.readBytes();
                        break;
                    }
                    // Field 7 entries go into filters, field 8 entries into exclusions, and field
                    // 9 entries into extraFilters. Each one is parsed as a nested
                    // StringPairMessage.
                    case 58: {
                        if (!((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
                            filters = new ArrayList<StringPairMessage>();
                            mutable_bitField0_ |= 0x00000040;
                        }
                        filters
                                .add(input
                                        .readMessage(
                                                StringPairMessage.PARSER,
                                                extensionRegistry)
                                );
                        break;
                    }
                    case 66: {
                        if (!((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
                            exclusions = new ArrayList<StringPairMessage>();
                            mutable_bitField0_ |= 0x00000080;
                        }
                        exclusions
                                .add(input
                                        .readMessage(
                                                StringPairMessage.PARSER,
                                                extensionRegistry)
                                );
                        break;
                    }
                    case 74: {
                        if (!((mutable_bitField0_ & 0x00000100) == 0x00000100)) {
                            extraFilters = new ArrayList<StringPairMessage>();
                            mutable_bitField0_ |= 0x00000100;
                        }
                        extraFilters
                                .add(input
                                        .readMessage(
                                                StringPairMessage.PARSER,
                                                extensionRegistry)
                                );
                        break;
                    }
                }
            }
        } catch (final InvalidProtocolBufferException e) {
            // The partly built message is attached to the exception. The finally block still runs
            // first, so its lists are wrapped and its unknown fields set.
            throw e.setUnfinishedMessage(this);
        } catch (final java.io.IOException e) {
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Only lists allocated during this parse are wrapped as unmodifiable. Lists that were
            // never touched stay as the immutable empty list.
            if ((mutable_bitField0_ & 0x00000004) == 0x00000004) {
                ids = Collections.unmodifiableList(ids);
            }
            if ((mutable_bitField0_ & 0x00000008) == 0x00000008) {
                relatedIds = Collections.unmodifiableList(relatedIds);
            }
            if ((mutable_bitField0_ & 0x00000040) == 0x00000040) {
                filters = Collections.unmodifiableList(filters);
            }
            if ((mutable_bitField0_ & 0x00000080) == 0x00000080) {
                exclusions = Collections.unmodifiableList(exclusions);
            }
            if ((mutable_bitField0_ & 0x00000100) == 0x00000100) {
                extraFilters = Collections.unmodifiableList(extraFilters);
            }
            this.unknownFields = unknownFields.build();
            // Locks the extension state, so that after parsing the message behaves like one from a
            // builder.
            makeExtensionsImmutable();
        }
    }

    /**
     * The descriptor and accessor table both come from ProtoDescriptors at index 37.
     * Reflection-based access depends on that table matching the NodeFilter and NodeFilterBuilder
     * classes.
     */
    public static final Descriptor
    getDescriptor() {
        return ProtoDescriptors.getDescriptor37();
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return ProtoDescriptors.getAccessorTable37()
                .ensureFieldAccessorsInitialized(
                        NodeFilter.class, NodeFilterBuilder.class);
    }

    /**
     * This is the shared parser that every static parseFrom and parseDelimitedFrom overload
     * delegates to.
     */
    public static Parser<NodeFilter> parser =
            new BTMatchParser();

    @Override
    public Parser<NodeFilter> getParserForType() {
        return parser;
    }

    /**
     * Presence bits for the singular fields: 0x1 for field 1, 0x2 for field 2, 0x4 for field 5,
     * and 0x8 for field 6. writeTo writes a singular field only when its bit is set.
     */
    private int bitField0_;

    public static final int nodeAffectedEntitiesFieldNumber = 1;
    private RestAPI.NodeAffectedEntities.NodeAffectedEntityType nodeAffectedEntities;

    /**
     * Returns true only if field 1 was parsed with a known number or set through setBitField.
     * Otherwise getAffectedEntityType still returns the default ALL.
     */
    public boolean hasAffectedEntityType() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public RestAPI.NodeAffectedEntities.NodeAffectedEntityType getAffectedEntityType() {
        return nodeAffectedEntities;
    }

    public static final int nodeTypeFieldNumber = 2;
    private NodeType nodeType;

    public boolean hasNodeType() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public NodeType getNodeType() {
        return nodeType;
    }

    /**
     * The repeated ids are never null, because initFields puts in an empty list. The index-based
     * getters throw for an index outside 0 to count minus 1.
     */
    public static final int idsFieldNumber = 3;
    private List<Long> ids;

    public List<Long>
    getIdsList() {
        return ids;
    }

    public int getIdsCount() {
        return ids.size();
    }

    public long getIds(final int index) {
        return ids.get(index);
    }

    public static final int relatedIdsFieldNumber = 4;
    private List<Long> relatedIds;

    public List<Long>
    getOtherIdsList() {
        return relatedIds;
    }

    public int getOtherIdsCount() {
        return relatedIds.size();
    }

    public long getOtherIds(final int index) {
        return relatedIds.get(index);
    }

    public static final int matchOperatorFieldNumber = 5;
    private StringMatchOperator matchOperator;

    public boolean hasMatchOperator() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    public StringMatchOperator getMatchOperator() {
        return matchOperator;
    }

    public static final int nameFieldNumber = 6;
    /**
     * Holds either a String or a ByteString. The two name getters convert between them and cache
     * the latest form.
     */
    private Object name;

    public boolean hasName() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    /**
     * Decodes stored bytes as UTF-8. The String is cached only when the bytes are valid UTF-8, so
     * invalid input is decoded again on each call and its raw bytes stay available.
     */
    public String getName() {
        final Object ref = name;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            final com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            final String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                name = s;
            }
            return s;
        }
    }

    /**
     * Encodes a cached String back to UTF-8 and caches the bytes. writeTo and getSerializedSize
     * both use this form.
     */
    public com.google.protobuf.ByteString
    getNameBytes() {
        final Object ref = name;
        if (ref instanceof String) {
            final com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            name = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    public static final int filtersFieldNumber = 7;
    private List<StringPairMessage> filters;

    /**
     * The conditions accessors read field 7, which is stored in filters.
     */
    public List<StringPairMessage> getConditionsList() {
        return filters;
    }

    public List<? extends ItemOrBuilder>
    getConditionsOrBuilderList() {
        return filters;
    }

    public int getConditionsCount() {
        return filters.size();
    }

    public StringPairMessage getConditions(final int index) {
        return filters.get(index);
    }

    public ItemOrBuilder getConditionsOrBuilder(
            final int index) {
        return filters.get(index);
    }

    public static final int exclusionsFieldNumber = 8;
    private List<StringPairMessage> exclusions;

    /**
     * The filters accessors read field 8, which is stored in exclusions.
     */
    public List<StringPairMessage> getFiltersList() {
        return exclusions;
    }

    public List<? extends ItemOrBuilder>
    getFiltersOrBuilderList() {
        return exclusions;
    }

    public int getFiltersCount() {
        return exclusions.size();
    }

    public StringPairMessage getFilters(final int index) {
        return exclusions.get(index);
    }

    public ItemOrBuilder getFiltersOrBuilder(
            final int index) {
        return exclusions.get(index);
    }

    public static final int extraFiltersFieldNumber = 9;
    private List<StringPairMessage> extraFilters;

    /**
     * The exclusions accessors read field 9, which is stored in extraFilters.
     */
    public List<StringPairMessage> getExclusionsList() {
        return extraFilters;
    }

    public List<? extends ItemOrBuilder>
    getExclusionsOrBuilderList() {
        return extraFilters;
    }

    public int getExclusionsCount() {
        return extraFilters.size();
    }

    public StringPairMessage getExclusions(final int index) {
        return extraFilters.get(index);
    }

    public ItemOrBuilder getExclusionsOrBuilder(
            final int index) {
        return extraFilters.get(index);
    }

    /**
     * Sets the values reported when a field is absent: ALL for both enums, EQUALS for the
     * operator, an empty name, and immutable empty lists. It must run before parsing so that
     * absent fields keep these values.
     */
    private void initFields() {
        nodeAffectedEntities = RestAPI.NodeAffectedEntities.NodeAffectedEntityType.ALL;
        nodeType = NodeType.ALL;
        ids = Collections.emptyList();
        relatedIds = Collections.emptyList();
        matchOperator = StringMatchOperator.EQUALS;
        name = "";
        filters = Collections.emptyList();
        exclusions = Collections.emptyList();
        extraFilters = Collections.emptyList();
    }

    /**
     * -1 means not yet checked, 0 means false, and 1 means true. Caching is valid because fields
     * do not change after construction.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        final byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }

        // Fields 1 and 2 are required, so their has-bits must be set. The three nested message
        // lists must also each hold only initialized entries.
        if (!hasAffectedEntityType()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasNodeType()) {
            memoizedIsInitialized = 0;
            return false;
        }
        for (int i = 0; i < getConditionsCount(); i++) {
            if (!getConditions(i).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        for (int i = 0; i < getFiltersCount(); i++) {
            if (!getFilters(i).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        for (int i = 0; i < getExclusionsCount(); i++) {
            if (!getExclusions(i).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    @SuppressWarnings("unused")
    public void writeTo(final CodedOutputStream output)
            throws java.io.IOException {
        // Computes and memoizes the size of this message and, through computeMessageSize, of each
        // nested message before any length prefix is written.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeEnum(1, nodeAffectedEntities.getNumber());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeEnum(2, nodeType.getNumber());
        }
        // The repeated ids are written one tag per value, not in the packed form, although the
        // parser accepts both.
        for (int i = 0; i < ids.size(); i++) {
            output.writeInt64(3, ids.get(i));
        }
        for (int i = 0; i < relatedIds.size(); i++) {
            output.writeInt64(4, relatedIds.get(i));
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeEnum(5, matchOperator.getNumber());
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            output.writeBytes(6, getNameBytes());
        }
        for (int i = 0; i < filters.size(); i++) {
            output.writeMessage(7, filters.get(i));
        }
        for (int i = 0; i < exclusions.size(); i++) {
            output.writeMessage(8, exclusions.get(i));
        }
        for (int i = 0; i < extraFilters.size(); i++) {
            output.writeMessage(9, extraFilters.get(i));
        }
        // Unknown fields are written after all known ones, so unrecognised data and unknown enum
        // numbers come back out.
        getUnknownFields().writeTo(output);
    }

    /**
     * -1 means the size has not been computed yet. The first call to getSerializedSize stores the
     * result here.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeEnumSize(1, nodeAffectedEntities.getNumber());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeEnumSize(2, nodeType.getNumber());
        }
        {
            // Each id costs its varint length plus one tag byte, since tags 24 and 32 each fit in
            // one byte. For ids 5 and 300, that is 1 + 2 data bytes plus 2 tag bytes, 5 bytes in
            // all. A negative id takes a 10-byte varint.
            int dataSize = 0;
            for (int i = 0; i < ids.size(); i++) {
                dataSize += CodedOutputStream
                        .computeInt64SizeNoTag(ids.get(i));
            }
            size += dataSize;
            size += 1 * getIdsList().size();
        }
        {
            int dataSize = 0;
            for (int i = 0; i < relatedIds.size(); i++) {
                dataSize += CodedOutputStream
                        .computeInt64SizeNoTag(relatedIds.get(i));
            }
            size += dataSize;
            size += 1 * getOtherIdsList().size();
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeEnumSize(5, matchOperator.getNumber());
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            size += CodedOutputStream
                    .computeBytesSize(6, getNameBytes());
        }
        for (int i = 0; i < filters.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(7, filters.get(i));
        }
        for (int i = 0; i < exclusions.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(8, exclusions.get(i));
        }
        for (int i = 0; i < extraFilters.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(9, extraFilters.get(i));
        }
        // Includes unknown fields, so the total matches what writeTo actually emits.
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;

    /**
     * Java serialization goes through the superclass replacement, which writes the message in
     * protobuf form rather than by reflecting over its fields.
     */
    @Override
    protected Object writeReplace()
            throws ObjectStreamException {
        return super.writeReplace();
    }

    @SuppressWarnings("unused")
    public static NodeFilter parseFrom(
            final com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return parser.parseFrom(data);
    }

    @SuppressWarnings("unused")
    public static NodeFilter parseFrom(
            final com.google.protobuf.ByteString data,
            final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parser.parseFrom(data, extensionRegistry);
    }

    @SuppressWarnings("unused")
    public static NodeFilter parseFrom(final byte[] data)
            throws InvalidProtocolBufferException {
        return parser.parseFrom(data);
    }

    @SuppressWarnings("unused")
    public static NodeFilter parseFrom(
            final byte[] data,
            final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parser.parseFrom(data, extensionRegistry);
    }

    @SuppressWarnings("unused")
    public static NodeFilter parseFrom(final InputStream input)
            throws java.io.IOException {
        return parser.parseFrom(input);
    }

    @SuppressWarnings("unused")
    public static NodeFilter parseFrom(
            final InputStream input,
            final ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parser.parseFrom(input, extensionRegistry);
    }

    /**
     * The delimited variants first read a varint length, then parse exactly that many bytes. This
     * allows several messages to be read in a row from one stream.
     */
    @SuppressWarnings("unused")
    public static NodeFilter parseDelimitedFrom(final InputStream input)
            throws java.io.IOException {
        return parser.parseDelimitedFrom(input);
    }

    @SuppressWarnings("unused")
    public static NodeFilter parseDelimitedFrom(
            final InputStream input,
            final ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parser.parseDelimitedFrom(input, extensionRegistry);
    }

    @SuppressWarnings("unused")
    public static NodeFilter parseFrom(
            final CodedInputStream input)
            throws java.io.IOException {
        return parser.parseFrom(input);
    }

    @SuppressWarnings("unused")
    public static NodeFilter parseFrom(
            final CodedInputStream input,
            final ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parser.parseFrom(input, extensionRegistry);
    }

    /**
     * NodeFilterBuilder.access supplies a fresh builder. The overload that takes a prototype
     * merges an existing message into it, which is how toBuilder produces an editable copy.
     */
    public static NodeFilterBuilder newBuilder() {
        return NodeFilterBuilder.access();
    }

    public NodeFilterBuilder newBuilderSelf() {
        return NodeFilter.newBuilder();
    }

    @SuppressWarnings("unused")
    public static NodeFilterBuilder newBuilder(final NodeFilter prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public NodeFilterBuilder toBuilderSelf() {
        return NodeFilter.newBuilder(this);
    }

    /**
     * Used when this message is nested in another builder. The parent is told of changes, and the
     * second constructor argument is passed as null.
     */
    protected NodeFilterBuilder newBuilderWithParent(
            final BuilderParent parent) {
        return new NodeFilterBuilder(parent, null);
    }

    @Override
    protected com.google.protobuf.Message.Builder newBuilderForType(
            final BuilderParent parent) {
        return newBuilderWithParent(parent);
    }

    @Override
    public com.google.protobuf.Message.Builder toBuilder() {
        return toBuilderSelf();
    }

    @Override
    public com.google.protobuf.Message.Builder newBuilderForType() {
        return newBuilderSelf();
    }

    @Override
    public Message getDefaultInstanceForType() {
        return getDefaultInstanceTyped();
    }

    /**
     * The marker argument only selects this package-visible overload, and the call forwards to the
     * private stream-parsing constructor.
     */
    NodeFilter(
            final CodedInputStream input,
            final ExtensionRegistryLite extensionRegistry,
            final BuilderTag marker)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    /**
     * All four use*FieldBuilder methods return the superclass flag alwaysUseFieldBuilders, which
     * decides whether nested-message builders are made eagerly.
     */
    static boolean useFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    NodeFilter(final GeneratedMessage.Builder builder, final BuilderTag marker) {
        this(builder);
    }

    // Package-level access to the private state of a message.
    static RestAPI.NodeAffectedEntities.NodeAffectedEntityType setAffectedEntityType(final NodeFilter message,
            final RestAPI.NodeAffectedEntities.NodeAffectedEntityType value) {
        // These setters write fields directly and do not touch bitField0_. For a singular field to
        // count as present, a caller must also pass the matching bit through setBitField.
        message.nodeAffectedEntities = value;
        return value;
    }

    static NodeType setNodeType(final NodeFilter message, final NodeType value) {
        message.nodeType = value;
        return value;
    }

    static List setIds(final NodeFilter message, final List value) {
        message.ids = value;
        return value;
    }

    static List setOtherIds(final NodeFilter message, final List value) {
        message.relatedIds = value;
        return value;
    }

    static StringMatchOperator setMatchOperator(final NodeFilter message, final StringMatchOperator value) {
        message.matchOperator = value;
        return value;
    }

    static Object setName(final NodeFilter message, final Object value) {
        message.name = value;
        return value;
    }

    static List setConditions(final NodeFilter message, final List value) {
        message.filters = value;
        return value;
    }

    static List setFilters(final NodeFilter message, final List value) {
        message.exclusions = value;
        return value;
    }

    static List setExclusions(final NodeFilter message, final List value) {
        message.extraFilters = value;
        return value;
    }

    /**
     * Replaces the whole presence word, so a caller must pass every bit it wants set. For example,
     * 0x3 marks fields 1 and 2 as present and clears fields 5 and 6.
     */
    static int setBitField(final NodeFilter message, final int value) {
        message.bitField0_ = value;
        return value;
    }

    /**
     * These getters return the stored lists directly. After parsing those are unmodifiable
     * wrappers or the shared empty list, so a caller must copy them before adding anything.
     */
    static List idsOf(final NodeFilter message) {
        return message.ids;
    }

    static List otherIdsOf(final NodeFilter message) {
        return message.relatedIds;
    }

    static Object nameOf(final NodeFilter message) {
        return message.name;
    }

    static List conditionsOf(final NodeFilter message) {
        return message.filters;
    }

    static boolean useConditionsFieldBuilder() {
        return alwaysUseFieldBuilders;
    }

    static List filtersOf(final NodeFilter message) {
        return message.exclusions;
    }

    static boolean useFiltersFieldBuilder() {
        return alwaysUseFieldBuilders;
    }

    static List exclusionsOf(final NodeFilter message) {
        return message.extraFilters;
    }

    static boolean useExclusionsFieldBuilder() {
        return alwaysUseFieldBuilders;
    }


    static {
        // Builds the default instance without parsing and sets its defaults. No has-bits are set,
        // so isInitialized reports false for it.
        defaultInstance = new NodeFilter(true);
        defaultInstance.initFields();
    }

}
