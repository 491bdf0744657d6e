/*
 * Holds one immutable protocol buffer message with seven optional text fields (numbers 1 to 7) and
 * a repeated list of nested KeyValueMessage entries (number 8), and reads, sizes and writes it in
 * the protobuf wire format. A record is built either by the static PARSER, which the parseFrom
 * methods wrap and which runs the stream constructor, or through RecordBuilder4, which reaches the
 * fields through the static ref accessors near the end. A presence mask in bitField records which
 * text fields were set, and writeTo and getSerializedSize emit only those. Each text field holds
 * either a String or a ByteString and is converted lazily, with the converted form stored back
 * into the field. Serialized size and initialization status are computed once and memoized.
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

public final class ProfileRecord extends GeneratedMessage
  implements EntryListOrBuilder {
    /**
     * Shared empty message built in the static block and handed out by getDefaultInstance and
     * getDefaultInstanceCopy instead of a new object each time.
     */
    private static final ProfileRecord DEFAULT_INSTANCE;
    /**
     * Parser behind every static parse method; the static block assigns it before DEFAULT_INSTANCE
     * is created.
     */
    public static Parser<ProfileRecord> PARSER;
    /**
     * Presence mask where bit 0x1 is field 1 (name) up to 0x40 for field 7 (prefix); a record with
     * only title and mode set holds 0x2 | 0x10 = 0x12. The entry list has no bit here and is
     * judged by its size.
     */
    private int bitField;
    public static final int TEXT1_FIELD_NUMBER = 1;
    /**
     * Each text field holds either a String or a ByteString; the getters swap one form for the
     * other and store the result, so any code reading these fields directly must handle both
     * types.
     */
    private Object text1;
    public static final int TEXT2_FIELD_NUMBER = 2;
    private Object text2;
    public static final int TEXT3_FIELD_NUMBER = 3;
    private Object text3;
    public static final int TEXT4_FIELD_NUMBER = 4;
    private Object text4;
    public static final int TEXT5_FIELD_NUMBER = 5;
    private Object text5;
    public static final int TEXT6_FIELD_NUMBER = 6;
    private Object text6;
    public static final int TEXT7_FIELD_NUMBER = 7;
    private Object text7;
    public static final int ITEMS_FIELD_NUMBER = 8;
    /**
     * Holds an empty immutable list until the parser or builder installs one; the parsing
     * constructor wraps its list as unmodifiable.
     */
    private List<KeyValueMessage> items;
    private final UnknownFieldSet unknownFields;
    /**
     * -1 means not yet computed, 0 means false and 1 means true, as set by isInitialized.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed; getSerializedSize stores the total here so later calls and
     * writeTo reuse it.
     */
    private int memoizedSerializedSize = -1;
    private static final long serialVersionUID = 0L;

    public static ProfileRecord getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public static Descriptors.Descriptor getDescriptor()
    {
        return ProtoDescriptors.getDescriptor31();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
    {
        return ProtoDescriptors.getAccessorTable31().ensureFieldAccessorsInitialized(ProfileRecord.class, RecordBuilder4.class);
    }

    public Parser<ProfileRecord> getParserForType()
    {
        return PARSER;
    }

    public boolean hasName()
    {
        // Tests only bit 0x1, so a name explicitly set to the empty string still reports present,
        // while an unset name reports false even though getName returns the empty string.
        return (this.bitField & 0x1) == 1;
    }

    public String getName()
    {
        Object ref = this.text1;
        if (ref instanceof String) {
            return (String)ref;
        }
        ByteString bs = (ByteString)ref;
        String s = bs.toStringUtf8();
        // Caches the String only when the bytes are valid UTF-8; invalid bytes stay in the field
        // so writeTo re-emits them unchanged, and each later call decodes them again.
        if (bs.isValidUtf8()) {
            this.text1 = s;
        }
        return s;
    }

    public ByteString getNameBytes() {
        Object ref = this.text1;
        if ((ref instanceof String)) {
            // Encodes the String once and keeps the ByteString, so repeated serialization does not
            // re-encode; a later getName call turns it back into a String.
            ByteString b = ByteString.copyFromUtf8((String)ref);

            this.text1 = b;
            return b;
        }
        return (ByteString)ref;
    }

    public boolean hasTitle()
    {
        return (this.bitField & 0x2) == 2;
    }

    /**
     * Same lazy conversion as getName, applied to field 2; the getters for fields 3 to 7 below
     * follow the same pattern.
     */
    public String getTitle() {
        Object ref = this.text2;
        if (ref instanceof String) {
            return (String)ref;
        }
        ByteString bs = (ByteString)ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.text2 = s;
        }
        return s;
    }

    public ByteString getTitleBytes() {
        Object ref = this.text2;
        if ((ref instanceof String)) {
            ByteString b = ByteString.copyFromUtf8((String)ref);

            this.text2 = b;
            return b;
        }
        return (ByteString)ref;
    }

    public boolean hasDescription()
    {
        return (this.bitField & 0x4) == 4;
    }

    public String getDescription() {
        Object ref = this.text3;
        if (ref instanceof String) {
            return (String)ref;
        }
        ByteString bs = (ByteString)ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.text3 = s;
        }
        return s;
    }

    public ByteString getDescriptionBytes() {
        Object ref = this.text3;
        if ((ref instanceof String)) {
            ByteString b = ByteString.copyFromUtf8((String)ref);

            this.text3 = b;
            return b;
        }
        return (ByteString)ref;
    }

    public boolean hasCategory()
    {
        return (this.bitField & 0x8) == 8;
    }

    public String getCategory() {
        Object ref = this.text4;
        if (ref instanceof String) {
            return (String)ref;
        }
        ByteString bs = (ByteString)ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.text4 = s;
        }
        return s;
    }

    public ByteString getCategoryBytes() {
        Object ref = this.text4;
        if ((ref instanceof String)) {
            ByteString b = ByteString.copyFromUtf8((String)ref);

            this.text4 = b;
            return b;
        }
        return (ByteString)ref;
    }

    public boolean hasMode()
    {
        return (this.bitField & 0x10) == 16;
    }

    public String getMode() {
        Object ref = this.text5;
        if (ref instanceof String) {
            return (String)ref;
        }
        ByteString bs = (ByteString)ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.text5 = s;
        }
        return s;
    }

    public ByteString getModeBytes() {
        Object ref = this.text5;
        if ((ref instanceof String)) {
            ByteString b = ByteString.copyFromUtf8((String)ref);

            this.text5 = b;
            return b;
        }
        return (ByteString)ref;
    }

    public boolean hasFilter()
    {
        return (this.bitField & 0x20) == 32;
    }

    public String getFilter() {
        Object ref = this.text6;
        if (ref instanceof String) {
            return (String)ref;
        }
        ByteString bs = (ByteString)ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.text6 = s;
        }
        return s;
    }

    public ByteString getFilterBytes() {
        Object ref = this.text6;
        if ((ref instanceof String)) {
            ByteString b = ByteString.copyFromUtf8((String)ref);

            this.text6 = b;
            return b;
        }
        return (ByteString)ref;
    }

    public boolean hasPrefix()
    {
        return (this.bitField & 0x40) == 64;
    }

    public String getPrefix() {
        Object ref = this.text7;
        if (ref instanceof String) {
            return (String)ref;
        }
        ByteString bs = (ByteString)ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.text7 = s;
        }
        return s;
    }

    public ByteString getPrefixBytes() {
        Object ref = this.text7;
        if ((ref instanceof String)) {
            ByteString b = ByteString.copyFromUtf8((String)ref);

            this.text7 = b;
            return b;
        }
        return (ByteString)ref;
    }

    /**
     * Returns the stored list itself; after parsing and on the default instance it is
     * unmodifiable, so callers must not add to it.
     */
    public List<KeyValueMessage> getEntriesList()
    {
        return this.items;
    }

    public List<? extends KeyValueMessageOrBuilder> getEntriesOrBuilderList() {
        return this.items;
    }

    public int getEntriesCount() {
        return this.items.size();
    }

    /**
     * Index must lie in 0 to getEntriesCount() - 1; other values throw from List.get.
     */
    public KeyValueMessage getEntry(int index) {
        return this.items.get(index);
    }

    public KeyValueMessageOrBuilder getEntryOrBuilder(int index) {
        return this.items.get(index);
    }

    /**
     * Sets every text field to "" and the list to an empty list so an absent field reads as empty
     * rather than null; the parsing constructor and the static block both call it before any field
     * is filled.
     */
    private void initFields() {
        this.text1 = "";
        this.text2 = "";
        this.text3 = "";
        this.text4 = "";
        this.text5 = "";
        this.text6 = "";
        this.text7 = "";
        this.items = Collections.emptyList();
    }

    public final boolean isInitialized() {
        int n = AgentState.controlFlag;
        byte isInitialized = this.memoizedIsInitialized;
        // Reuses the cached answer; the record cannot change after construction, so the result
        // stays valid.
        if (isInitialized != -1) return (isInitialized == 1);

        // Only entries can make the record uninitialized, since all text fields are optional; the
        // first entry that reports itself uninitialized makes the result false, and that result is
        // cached.
        for (int i = 0; i < getEntriesCount(); i++) {
            if (!getEntry(i).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (n != 0) {
                break;
            }
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException
    {
        int n = AgentState.controlFlag;
        // Computes and memoizes the sizes first so the length prefix that writeMessage puts before
        // each nested entry comes from the cache.
        getSerializedSize();
        if ((this.bitField & 0x1) == 1) {
            // Fields go out in ascending field number; each writeBytes emits the tag, a varint
            // length and the UTF-8 bytes, so a name "abc" takes tag byte 10, length byte 3 and
            // three data bytes, five in all.
            output.writeBytes(1, getNameBytes());
        }
        if ((this.bitField & 0x2) == 2) {
            output.writeBytes(2, getTitleBytes());
        }
        if ((this.bitField & 0x4) == 4) {
            output.writeBytes(3, getDescriptionBytes());
        }
        if ((this.bitField & 0x8) == 8) {
            output.writeBytes(4, getCategoryBytes());
        }
        if ((this.bitField & 0x10) == 16) {
            output.writeBytes(5, getModeBytes());
        }
        if ((this.bitField & 0x20) == 32) {
            output.writeBytes(6, getFilterBytes());
        }
        if ((this.bitField & 0x40) == 64) {
            output.writeBytes(7, getPrefixBytes());
        }
        // Each entry is written as field 8 with its own length prefix; an empty list writes
        // nothing.
        for (int i = 0; i < this.items.size(); i++) {
            output.writeMessage(8, this.items.get(i));
            if (n != 0) {
                break;
            }
        }
        // Re-emits fields read during parsing that this class does not know, so a round trip keeps
        // them.
        getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
        int n = AgentState.controlFlag;
        // Sums the encoded size of every present field, each entry and the unknown fields once,
        // then stores it; the cached value stays valid because the record cannot change.
        int size = this.memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if ((this.bitField & 0x1) == 1) {
            // computeBytesSize counts tag, length varint and data, so a 3-byte name adds 1 + 1 + 3
            // = 5.
            size += CodedOutputStream.computeBytesSize(1, getNameBytes());
        }
        if ((this.bitField & 0x2) == 2) {
            size += CodedOutputStream.computeBytesSize(2, getTitleBytes());
        }
        if ((this.bitField & 0x4) == 4) {
            size += CodedOutputStream.computeBytesSize(3, getDescriptionBytes());
        }
        if ((this.bitField & 0x8) == 8) {
            size += CodedOutputStream.computeBytesSize(4, getCategoryBytes());
        }
        if ((this.bitField & 0x10) == 16) {
            size += CodedOutputStream.computeBytesSize(5, getModeBytes());
        }
        if ((this.bitField & 0x20) == 32) {
            size += CodedOutputStream.computeBytesSize(6, getFilterBytes());
        }
        if ((this.bitField & 0x40) == 64) {
            size += CodedOutputStream.computeBytesSize(7, getPrefixBytes());
        }
        for (int i = 0; i < this.items.size(); i++) {
            size += CodedOutputStream.computeMessageSize(8, this.items.get(i));
            if (n != 0) {
                break;
            }
        }
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    protected Object writeReplace()
            throws ObjectStreamException
    {
        // Java serialization writes the object returned by the superclass method in place of this
        // instance.
        return super.writeReplace();
    }

    public static ProfileRecord parseFrom(ByteString data)
            throws InvalidProtocolBufferException
    {
        // Each parse method delegates to PARSER and throws InvalidProtocolBufferException for
        // malformed data; overloads taking a registry pass it on for nested message parsing.
        return (ProfileRecord)PARSER.parseFrom(data);
    }

    public static ProfileRecord parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
    {
        return (ProfileRecord)PARSER.parseFrom(data, extensionRegistry);
    }

    public static ProfileRecord parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ProfileRecord)PARSER.parseFrom(data);
    }

    public static ProfileRecord parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
    {
        return (ProfileRecord)PARSER.parseFrom(data, extensionRegistry);
    }

    public static ProfileRecord parseFrom(InputStream input) throws IOException {
        return (ProfileRecord)PARSER.parseFrom(input);
    }

    public static ProfileRecord parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException
    {
        return (ProfileRecord)PARSER.parseFrom(input, extensionRegistry);
    }

    public static ProfileRecord parseDelimitedFrom(InputStream input) throws IOException {
        // The delimited form first reads a varint length and then exactly that many bytes, so
        // several records can follow one another in one stream.
        return (ProfileRecord)PARSER.parseDelimitedFrom(input);
    }

    public static ProfileRecord parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
    {
        return (ProfileRecord)PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static ProfileRecord parseFrom(CodedInputStream input) throws IOException {
        return (ProfileRecord)PARSER.parseFrom(input);
    }

    public static ProfileRecord parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException
    {
        return (ProfileRecord)PARSER.parseFrom(input, extensionRegistry);
    }

    public ProfileRecord getDefaultInstanceCopy()
    {
        // Returns the shared DEFAULT_INSTANCE itself, not a fresh copy.
        return DEFAULT_INSTANCE;
    }

    public static RecordBuilder4 newBuilder() {
        return RecordBuilder4.newBuilderInstance();
    }

    public RecordBuilder4 newBuilderFromScratch() {
        return newBuilder();
    }

    public static RecordBuilder4 newBuilder(ProfileRecord prototype) {
        // Starts from an empty builder and merges the prototype into it; toBuilder reaches this
        // path with this record as the prototype.
        return newBuilder().mergeFrom(prototype);
    }

    public RecordBuilder4 newBuilderFromThis() {
        return newBuilder(this);
    }

    protected RecordBuilder4 newBuilderWithParent(GeneratedMessage.BuilderParent parent)
    {
        // Builder attached to a parent builder, for editing this record as a nested field of
        // another message.
        return new RecordBuilder4(parent, null);
    }

    protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent)
    {
        return newBuilderWithParent(parent);
    }

    public Message.Builder toBuilder()
    {
        return newBuilderFromThis();
    }

    public Message.Builder newBuilderForType()
    {
        return newBuilderFromScratch();
    }

    public Message getDefaultInstanceForType()
    {
        return getDefaultInstanceCopy();
    }

    private ProfileRecord(GeneratedMessage.Builder<?> builder) {
        super(builder);
        // Keeps the builder's unknown fields; the text fields, list and mask are not set in this
        // constructor.
        this.unknownFields = builder.getUnknownFields();
    }

    private ProfileRecord(boolean noInit) {
        // Used only for DEFAULT_INSTANCE; sets an empty unknown-field set and ignores its
        // argument, and the static block then calls initFields.
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    private ProfileRecord(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
        int n = AgentState.controlFlag;
        // Starts from empty defaults so absent fields read as empty, then fills fields as their
        // tags arrive; a repeated text tag overwrites the earlier value, so the last one wins.
        initFields();
        // Local bit 0x80 records whether the entry list has already been replaced by a fresh
        // ArrayList during this parse.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            // Reads tagged fields until the end of input or an unparsable tag
            do {
                if (done) {
                    return;
                }
                // A tag combines field number and wire type as number << 3 | type; strings and
                // nested messages use type 2, so field 1 is 1 << 3 | 2 = 10 and field 8 is 8 << 3
                // | 2 = 66.
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at end of input, which ends parsing normally.
                    case 0:
                        done = true;
                        if (n == 0)
                        {
                            continue;
                        }
                    default:
                        // Any other tag is kept in the unknown-field set; parseUnknownField
                        // returns false on an end-group tag, which also ends parsing.
                        if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            continue;
                        }
                        done = true;
                        if (n == 0)
                        {
                            continue;
                        }
                    case 10:
                        // Sets the presence bit and keeps the raw bytes; UTF-8 decoding waits
                        // until getName is called.
                        this.bitField |= 1;
                        this.text1 = input.readBytes();
                        if (n == 0)
                        {
                            continue;
                        }
                    case 18:
                        this.bitField |= 2;
                        this.text2 = input.readBytes();
                        if (n == 0)
                        {
                            continue;
                        }
                    case 26:
                        this.bitField |= 4;
                        this.text3 = input.readBytes();
                        if (n == 0)
                        {
                            continue;
                        }
                    case 34:
                        this.bitField |= 8;
                        this.text4 = input.readBytes();
                        if (n == 0)
                        {
                            continue;
                        }
                    case 42:
                        this.bitField |= 16;
                        this.text5 = input.readBytes();
                        if (n == 0)
                        {
                            continue;
                        }
                    case 50:
                        this.bitField |= 32;
                        this.text6 = input.readBytes();
                        if (n == 0)
                        {
                            continue;
                        }
                    case 58:
                        this.bitField |= 64;
                        this.text7 = input.readBytes();
                        if (n == 0)
                        {
                            continue;
                        }
                    case 66:
                        // The first entry tag swaps the immutable empty list for an ArrayList;
                        // with three entries the list is created once and grows to size 3.
                        if ((mutable_bitField0_ & 0x80) != 128) {
                            this.items = new ArrayList<>();

                            mutable_bitField0_ |= 128;
                        }
                        this.items.add(input.readMessage(KeyValueMessage.PARSER, extensionRegistry));
                }
            } while (n == 0);
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled record to the error so callers can see what was read
            // before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O errors are rewrapped as protocol errors carrying the partial record.
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs even on failure, so a partial record also gets an unmodifiable list and the
            // unknown fields gathered so far.
            if ((mutable_bitField0_ & 0x80) == 128) {
                this.items = Collections.unmodifiableList(this.items);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    ProfileRecord(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderTag tag)
            throws InvalidProtocolBufferException
    {
        // Package-private entry point for the parser; the tag argument only tells this overload
        // apart from the private one.
        this(input, extensionRegistry);
    }

    static boolean shouldUseFieldBuilders()
    {
        // Returns the alwaysUseFieldBuilders flag inherited from GeneratedMessage.
        return alwaysUseFieldBuilders;
    }

    ProfileRecord(GeneratedMessage.Builder builder, BuilderTag tag)
    {
        this(builder);
    }

    // Field accessors used by the builder
    static Object setNameRef(ProfileRecord record, Object value)
    {
        // Stores a String or ByteString directly, with no conversion; writeTo emits the field only
        // if the matching bit is also set through setBitField.
        record.text1 = value;
        return value;
    }

    static Object setTitleRef(ProfileRecord record, Object value)
    {
        record.text2 = value;
        return value;
    }

    static Object setDescriptionRef(ProfileRecord record, Object value)
    {
        record.text3 = value;
        return value;
    }

    static Object setCategoryRef(ProfileRecord record, Object value)
    {
        record.text4 = value;
        return value;
    }

    static Object setModeRef(ProfileRecord record, Object value)
    {
        record.text5 = value;
        return value;
    }

    static Object setFilterRef(ProfileRecord record, Object value)
    {
        record.text6 = value;
        return value;
    }

    static Object setPrefixRef(ProfileRecord record, Object value)
    {
        record.text7 = value;
        return value;
    }

    static List setEntries(ProfileRecord record, List entries)
    {
        // Installs the given list as is; the record neither copies nor wraps it.
        record.items = entries;
        return entries;
    }

    static int setBitField(ProfileRecord record, int bitField)
    {
        // Replaces the whole mask instead of OR-ing into it, so the value passed must carry every
        // presence bit the record should keep.
        record.bitField = bitField;
        return bitField;
    }

    static Object getNameRef(ProfileRecord record)
    {
        // Returns the raw field, which may be a String or a ByteString.
        return record.text1;
    }

    static Object getTitleRef(ProfileRecord record)
    {
        return record.text2;
    }

    static Object getDescriptionRef(ProfileRecord record)
    {
        return record.text3;
    }

    static Object getCategoryRef(ProfileRecord record)
    {
        return record.text4;
    }

    static Object getModeRef(ProfileRecord record)
    {
        return record.text5;
    }

    static Object getFilterRef(ProfileRecord record)
    {
        return record.text6;
    }

    static Object getPrefixRef(ProfileRecord record)
    {
        return record.text7;
    }

    static List getEntries(ProfileRecord record)
    {
        // Returns the live list, not a copy.
        return record.items;
    }

    static boolean shouldUseFieldBuildersForEntries()
    {
        return alwaysUseFieldBuilders;
    }

    static
    {
        // PARSER is assigned before DEFAULT_INSTANCE is built, so the parser exists once the class
        // has loaded.
        PARSER = new RdParser();

        DEFAULT_INSTANCE = new ProfileRecord(true);
        // Without this call the default instance's text fields and list would be null, and getName
        // or getEntriesCount would throw on it.
        DEFAULT_INSTANCE.initFields();
    }
}
