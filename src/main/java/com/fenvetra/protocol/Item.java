/*
 * Defines a protobuf message with three optional strings (name, label, comment), an optional int32
 * level, a repeated string list of tags and nine optional booleans. Each optional field records
 * its presence as one bit in bitField0_; tags has no bit. Instances come from the parsing
 * constructor, which reads tagged fields from a CodedInputStream, or from ConfigMessageBuilder2
 * through the static setX helpers and setBitField0. String fields hold either a String or a
 * ByteString, and the getters convert between the two lazily and cache the result. writeTo and
 * getSerializedSize emit only fields whose bit is set, then every tag and the retained unknown
 * fields.
 */
package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnmodifiableLazyStringList;
import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.List;

public  final class Item extends
        GeneratedMessage implements ItemOrBuilder3 {
    // Use Item.newBuilder() to construct.
    private Item(GeneratedMessage.Builder<?> builder) {
        // Unknown fields collected by the builder are carried into the message so they can be
        // written back out later.
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only to create the default instance; fields keep Java defaults until the static block
     * calls initFields.
     */
    private Item(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Shared empty message: initFields defaults and a zero presence mask, so every has* method
     * returns false on it.
     */
    private static final Item defaultInstance;

    public static Item getDefaultInstance() {
        return defaultInstance;
    }

    public Item getDefaultInstanceRef() {
        return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    private Item(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // The flag is read once per parse. With flag 0, each case ends with continue, and the
        // do-while repeats until a case sets done.
        int flag = AgentState.controlFlag;
        initFields();
        // Local bit 0x8 records that tags was replaced by a fresh mutable list; it is separate
        // from bitField0_, where 0x8 means enabled.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            do {
                if (done) {
                    break;
                }
                // readTag returns 0 at end of input; otherwise the tag is fieldNumber << 3 |
                // wireType, e.g. 34 = 4 << 3 | 2 for field 4, length-delimited.
                int tag2 = input.readTag();
                // Each case reads one field; only a non-zero flag lets it fall through to the next.
                switch (tag2) {
                    // End of input sets done, so the check at the top of the next pass breaks out
                    // of the loop.
                    case 0:
                        done = true;
                        if (flag == 0) {
                            continue;
                        }
                    // Unrecognised tags are copied into unknownFields; a false return (end-group
                    // tag) stops parsing.
                    default:
                        if (parseUnknownField(input, unknownFields,
                                extensionRegistry, tag2)) {
                            continue;
                        }
                        done = true;
                        if (flag == 0) {
                            continue;
                        }
                    // 10 = 1 << 3 | 2: field 1 (name), length-delimited, kept as raw bytes until a
                    // getter decodes it.
                    case 10:
                        bitField0_ |= 1;
                        name = input.readBytes();
                        if (flag == 0) {
                            continue;
                        }
                    case 18:
                        bitField0_ |= 2;
                        label = input.readBytes();
                        if (flag == 0) {
                            continue;
                        }
                    // 24 = 3 << 3 | 0: field 3 (level) as a varint.
                    case 24:
                        bitField0_ |= 4;
                        level = input.readInt32();
                        if (flag == 0) {
                            continue;
                        }
                    case 34:
                        // The first tag entry swaps the shared EMPTY list from initFields for a
                        // new list, so the shared constant is never written to; later entries just
                        // append.
                        if ((mutable_bitField0_ & 0x00000008) != 0x00000008) {
                            tags = new LazyStringArrayList();
                            mutable_bitField0_ |= 0x00000008;
                        }
                        tags.add(input.readBytes());
                        if (flag == 0) {
                            continue;
                        }
                    // From field 5 on, the presence bit is one position lower than the field
                    // number suggests (field 5 uses 0x8), because tags takes no bit.
                    case 40:
                        bitField0_ |= 8;
                        enabled = input.readBool();
                        if (flag == 0) {
                            continue;
                        }
                    case 48:
                        bitField0_ |= 16;
                        visible = input.readBool();
                        if (flag == 0) {
                            continue;
                        }
                    case 56:
                        bitField0_ |= 32;
                        locked = input.readBool();
                        if (flag == 0) {
                            continue;
                        }
                    case 64:
                        bitField0_ |= 64;
                        hidden = input.readBool();
                        if (flag == 0) {
                            continue;
                        }
                    case 72:
                        bitField0_ |= 128;
                        shared = input.readBool();
                        if (flag == 0) {
                            continue;
                        }
                    case 80:
                        bitField0_ |= 256;
                        archived = input.readBool();
                        if (flag == 0) {
                            continue;
                        }
                    case 88:
                        bitField0_ |= 512;
                        pinned = input.readBool();
                        if (flag == 0) {
                            continue;
                        }
                    case 96:
                        bitField0_ |= 1024;
                        marked = input.readBool();
                        if (flag == 0) {
                            continue;
                        }
                    case 104:
                        bitField0_ |= 2048;
                        flagged = input.readBool();
                        if (flag == 0) {
                            continue;
                        }
                    // 114 = 14 << 3 | 2: field 14 (comment), length-delimited.
                    case 114:
                        bitField0_ |= 4096;
                        comment = input.readBytes();
                }
            } while (flag == 0);
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached so callers can recover the fields read before
            // the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O errors are rewrapped so callers see only InvalidProtocolBufferException,
            // still carrying the partial message.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so even a partial message gets a read-only
            // tags list and built unknown fields.
            if ((mutable_bitField0_ & 0x00000008) == 0x00000008) {
                tags = new UnmodifiableLazyStringList(tags);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors3.getMessageDescriptor2();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors3.getAccessorTable2()
                .ensureFieldAccessorsInitialized(
                        Item.class,
                        ConfigMessageBuilder2.class);
    }

    /**
     * Shared parser that all static parseFrom overloads delegate to.
     */
    public static Parser<Item> PARSER =
            new ItemParser();

    public Parser<Item> getParserForType() {
        return PARSER;
    }

    /**
     * Presence mask for the optional fields, e.g. name and level set gives 0x1 | 0x4 = 5.
     */
    private int bitField0_;
    // optional string name = 1;
    public static final int NAME_FIELD_NUMBER = 1;
    private Object name;

    public boolean hasName() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    /**
     * A ByteString from the wire is decoded on each call until it proves to be valid UTF-8, after
     * which the String replaces it. Invalid bytes stay stored, so getNameBytes still returns the
     * original bytes.
     */
    public String getName() {
        Object ref = name;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                name = s;
            }
            return s;
        }
    }

    /**
     * Reverse of getName: a stored String is encoded once and replaced by its ByteString, so the
     * field flips between the two forms of the same text.
     */
    public ByteString getNameBytes() {
        Object ref = name;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            name = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    // optional string label = 2;
    public static final int LABEL_FIELD_NUMBER = 2;
    private Object label;

    public boolean hasLabel() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    /**
     * Same lazy decode and cache as getName, applied to label.
     */
    public String getLabel() {
        Object ref = label;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                label = s;
            }
            return s;
        }
    }

    /**
     * Encodes and caches label as bytes, as getNameBytes does for name.
     */
    public ByteString getLabelBytes() {
        Object ref = label;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            label = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    // optional int32 level = 3;
    public static final int LEVEL_FIELD_NUMBER = 3;
    private int level;

    public boolean hasLevel() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    public int getLevel() {
        return level;
    }

    // repeated string tags = 4;
    public static final int TAGS_FIELD_NUMBER = 4;
    private LazyStringList tags;

    /**
     * Returns the stored list itself: the shared EMPTY list when no tags were read, otherwise the
     * unmodifiable wrapper set at the end of parsing.
     */
    public List<String>
    getTagsList() {
        return tags;
    }

    public int getTagsCount() {
        return tags.size();
    }

    public String getTags(int index) {
        return tags.get(index);
    }

    public ByteString
    getTagsBytes(int index) {
        // Returns the entry as bytes without forcing a String decode.
        return tags.getByteString(index);
    }

    // optional bool enabled = 5;
    public static final int ENABLED_FIELD_NUMBER = 5;
    private boolean enabled;

    /**
     * Field 5 is checked with bit 0x8, one below its field number, since tags has no presence bit.
     */
    public boolean hasEnabled() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    public boolean getEnabled() {
        return enabled;
    }

    // optional bool visible = 6;
    public static final int VISIBLE_FIELD_NUMBER = 6;
    private boolean visible;

    public boolean hasVisible() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
    }

    public boolean getVisible() {
        return visible;
    }

    // optional bool locked = 7;
    public static final int LOCKED_FIELD_NUMBER = 7;
    private boolean locked;

    public boolean hasLocked() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
    }

    public boolean getLocked() {
        return locked;
    }

    // optional bool hidden = 8;
    public static final int HIDDEN_FIELD_NUMBER = 8;
    private boolean hidden;

    public boolean hasHidden() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
    }

    public boolean getHidden() {
        return hidden;
    }

    // optional bool shared = 9;
    public static final int SHARED_FIELD_NUMBER = 9;
    private boolean shared;

    public boolean hasShared() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
    }

    public boolean getShared() {
        return shared;
    }

    // optional bool archived = 10;
    public static final int ARCHIVED_FIELD_NUMBER = 10;
    private boolean archived;

    public boolean hasArchived() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
    }

    public boolean getArchived() {
        return archived;
    }

    // optional bool pinned = 11;
    public static final int PINNED_FIELD_NUMBER = 11;
    private boolean pinned;

    public boolean hasPinned() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
    }

    public boolean getPinned() {
        return pinned;
    }

    // optional bool marked = 12;
    public static final int MARKED_FIELD_NUMBER = 12;
    private boolean marked;

    public boolean hasMarked() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
    }

    public boolean getMarked() {
        return marked;
    }

    // optional bool flagged = 13;
    public static final int FLAGGED_FIELD_NUMBER = 13;
    private boolean flagged;

    public boolean hasFlagged() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
    }

    public boolean getFlagged() {
        return flagged;
    }

    // optional string comment = 14;
    public static final int COMMENT_FIELD_NUMBER = 14;
    private Object comment;

    public boolean hasComment() {
        return ((bitField0_ & 0x00001000) == 0x00001000);
    }

    /**
     * Same lazy decode and cache as getName, applied to comment.
     */
    public String getComment() {
        Object ref = comment;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                comment = s;
            }
            return s;
        }
    }

    /**
     * Encodes and caches comment as bytes, as getNameBytes does for name.
     */
    public ByteString getCommentBytes() {
        Object ref = comment;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            comment = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Sets the values an absent field reports; run before parsing so any field missing from the
     * input reads as these defaults.
     */
    private void initFields() {
        name = "";
        label = "";
        level = 0;
        tags = LazyStringArrayList.EMPTY;
        enabled = false;
        visible = false;
        locked = false;
        hidden = false;
        shared = false;
        archived = false;
        pinned = false;
        marked = false;
        flagged = false;
        comment = "";
    }

    /**
     * -1 means not yet checked and 1 means initialized; with no required fields the check always
     * ends at 1.
     */
    private byte memoizedIsInitialized = -1;

    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // The flag is read once; the tags loop below writes every entry only when it is 0.
        int flag = AgentState.controlFlag;
        // Fills the size memo before writing; none of the writes below read it.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeBytes(1, getNameBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeBytes(2, getLabelBytes());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeInt32(3, level);
        }
        // Tags are written whatever the mask says, each entry under field 4; an empty list writes
        // nothing.
        for (int i = 0; i < tags.size();) {
            output.writeBytes(4, tags.getByteString(i));
            i++;
            if (flag != 0)
                break;
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            output.writeBool(5, enabled);
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            output.writeBool(6, visible);
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            output.writeBool(7, locked);
        }
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
            output.writeBool(8, hidden);
        }
        if (((bitField0_ & 0x00000080) == 0x00000080)) {
            output.writeBool(9, shared);
        }
        if (((bitField0_ & 0x00000100) == 0x00000100)) {
            output.writeBool(10, archived);
        }
        if (((bitField0_ & 0x00000200) == 0x00000200)) {
            output.writeBool(11, pinned);
        }
        if (((bitField0_ & 0x00000400) == 0x00000400)) {
            output.writeBool(12, marked);
        }
        if (((bitField0_ & 0x00000800) == 0x00000800)) {
            output.writeBool(13, flagged);
        }
        if (((bitField0_ & 0x00001000) == 0x00001000)) {
            // getCommentBytes may replace a cached String with its bytes; the written content is
            // the same either way.
            output.writeBytes(14, getCommentBytes());
        }
        // Unknown fields go out after the known ones, so a parse followed by a write keeps them.
        getUnknownFields().writeTo(output);
    }


    /**
     * -1 means not computed; once set, later field changes are not reflected in the returned size.
     */
    private int memoizedSerializedSize = -1;

    public int getSerializedSize() {
        // The flag is read once; the tags loop sums every entry only when it is 0.
        int flag = AgentState.controlFlag;
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeBytesSize(1, getNameBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeBytesSize(2, getLabelBytes());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeInt32Size(3, level);
        }
        {
            // Each entry costs its length prefix plus its bytes, e.g. tags ["ab", "c"] gives (1 +
            // 2) + (1 + 1) = 4.
            int dataSize = 0;
            for (int i = 0; i < tags.size();) {
                dataSize += CodedOutputStream
                        .computeBytesSizeNoTag(tags.getByteString(i));
                i++;
                if (flag != 0)
                    break;
            }
            size += dataSize;
            // Adds one byte per entry for tag 34, which fits in a single varint byte; for the two
            // entries above the total is 4 + 2 = 6.
            size += 1 * getTagsList().size();
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            size += CodedOutputStream
                    .computeBoolSize(5, enabled);
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            size += CodedOutputStream
                    .computeBoolSize(6, visible);
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            size += CodedOutputStream
                    .computeBoolSize(7, locked);
        }
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
            size += CodedOutputStream
                    .computeBoolSize(8, hidden);
        }
        if (((bitField0_ & 0x00000080) == 0x00000080)) {
            size += CodedOutputStream
                    .computeBoolSize(9, shared);
        }
        if (((bitField0_ & 0x00000100) == 0x00000100)) {
            size += CodedOutputStream
                    .computeBoolSize(10, archived);
        }
        if (((bitField0_ & 0x00000200) == 0x00000200)) {
            size += CodedOutputStream
                    .computeBoolSize(11, pinned);
        }
        if (((bitField0_ & 0x00000400) == 0x00000400)) {
            size += CodedOutputStream
                    .computeBoolSize(12, marked);
        }
        if (((bitField0_ & 0x00000800) == 0x00000800)) {
            size += CodedOutputStream
                    .computeBoolSize(13, flagged);
        }
        if (((bitField0_ & 0x00001000) == 0x00001000)) {
            size += CodedOutputStream
                    .computeBytesSize(14, getCommentBytes());
        }
        // Unknown fields count toward the size because writeTo emits them as well.
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;

    /**
     * Java serialization is handed to GeneratedMessage's replacement object.
     */
    @Override
    protected Object writeReplace()
            throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Each parseFrom overload forwards to PARSER, which throws InvalidProtocolBufferException on
     * malformed input.
     */
    public static Item parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Item parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Item parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Item parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Item parseFrom(InputStream input)
            throws java.io.IOException {
        return PARSER.parseFrom(input);
    }

    public static Item parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, then exactly that many bytes as one message.
     */
    public static Item parseDelimitedFrom(InputStream input)
            throws java.io.IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static Item parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Item parseFrom(CodedInputStream input)
            throws java.io.IOException {
        return PARSER.parseFrom(input);
    }

    public static Item parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Returns an empty builder; ConfigMessageBuilder2 produces Item instances.
     */
    public static ConfigMessageBuilder2 newBuilder() {
        return ConfigMessageBuilder2.create();
    }

    public ConfigMessageBuilder2 newBuilderForType15() {
        return newBuilder();
    }

    public static ConfigMessageBuilder2 newBuilderFrom(
            Item prototype) {
        // Starts an empty builder and merges the prototype's fields into it through mergeConfig.
        return newBuilder().mergeConfig(prototype);
    }

    public ConfigMessageBuilder2 createBuilderFromThis() {
        return newBuilderFrom(this);
    }

    /**
     * Builder tied to a parent so changes can be reported upward; the null argument only selects
     * that constructor.
     */
    protected ConfigMessageBuilder2 newBuilderWithParent(
            GeneratedMessage.BuilderParent parent) {
        return new ConfigMessageBuilder2(parent, null);
    }

    protected Message.Builder newBuilderForType(
            com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        return newBuilderWithParent(parent);
    }

    public Message.Builder toBuilder() {
        return createBuilderFromThis();
    }

    public Message.Builder newBuilderForType() {
        return newBuilderForType15();
    }

    public Message getDefaultInstanceForType() {
        return getDefaultInstanceRef();
    }

    /**
     * Lets code outside the class reach the private parsing constructor; the marker argument only
     * distinguishes the signature.
     */
    Item(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry,
            BuilderMarker context) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }


    static {
        // Built with the no-init constructor, then given defaults; bitField0_ stays 0.
        defaultInstance = new Item(true);
        defaultInstance.initFields();
    }

    static boolean isAlwaysUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    /**
     * Lets code outside the class reach the private builder constructor; the marker only
     * distinguishes the signature.
     */
    Item(Builder builder, BuilderMarker context) {
        this(builder);
    }

    /**
     * These helpers write raw fields and leave bitField0_ and the memoized size untouched. A value
     * counts for has* and writeTo only when setBitField0 also sets its bit.
     */
    static Object setName(Item item, Object value) {
        return item.name = value;
    }

    static Object setLabel(Item item, Object value) {
        return item.label = value;
    }

    static int setLevel(Item item, int value) {
        return item.level = value;
    }

    /**
     * The list is stored as given, so it becomes the list that getTagsList returns and writeTo
     * writes.
     */
    static LazyStringList setTags(Item item, LazyStringList value) {
        return item.tags = value;
    }

    static boolean setEnabled(Item item, boolean value) {
        return item.enabled = value;
    }

    static boolean setVisible(Item item, boolean value) {
        return item.visible = value;
    }

    static boolean setLocked(Item item, boolean value) {
        return item.locked = value;
    }

    static boolean setHidden(Item item, boolean value) {
        return item.hidden = value;
    }

    static boolean setShared(Item item, boolean value) {
        return item.shared = value;
    }

    static boolean setArchived(Item item, boolean value) {
        return item.archived = value;
    }

    static boolean setPinned(Item item, boolean value) {
        return item.pinned = value;
    }

    static boolean setMarked(Item item, boolean value) {
        return item.marked = value;
    }

    static boolean setFlagged(Item item, boolean value) {
        return item.flagged = value;
    }

    static Object setComment(Item item, Object value) {
        return item.comment = value;
    }

    /**
     * Replaces the whole presence mask instead of OR-ing bits in.
     */
    static int setBitField0(Item item, int value) {
        return item.bitField0_ = value;
    }

    /**
     * These helpers return the stored String or ByteString as is, with no decoding or caching.
     */
    static Object getName(Item item) {
        return item.name;
    }

    static Object getLabel(Item item) {
        return item.label;
    }

    static LazyStringList getTags(Item item) {
        return item.tags;
    }

    static Object getComment(Item item) {
        return item.comment;
    }

}
