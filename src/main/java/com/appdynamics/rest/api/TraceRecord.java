/*
 * Holds one immutable protocol-buffer record: a required name, three unsigned 32-bit numbers, an
 * optional message text and a repeated list of KeyValueMessage entries. Parsing runs through the
 * private stream constructor, which reads tags until the end of input and sets one bit in
 * bitField0 for each scalar field it sees. The has-methods, writeTo and getSerializedSize all read
 * those same bits, so a field is written only when it was set. The two text fields are stored as
 * either String or ByteString and switch form lazily in their getters. Size and completeness
 * checks are cached on first call, so fields must not change after those calls; builders come from
 * AddressBuilder, and every static parse method delegates to PARSER.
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
import com.google.protobuf.Descriptors.Descriptor;

public final class TraceRecord extends GeneratedMessage implements TraceRecordOrBuilder {
    /**
     * Shared empty record returned by getDefaultInstance and getDefault, built in the static block
     * at the bottom of the class.
     */
    private static final TraceRecord DEFAULT_INSTANCE;
    /**
     * Holds fields read with tags this class doesn't know; writeTo emits them again after the
     * known fields.
     */
    private final UnknownFieldSet unknownFields;
    public static Parser<TraceRecord> PARSER = new HeaderParser();
    /**
     * One presence bit per scalar field: 1 name, 2 sequence, 4 flags, 8 level, 16 message. Entries
     * has no bit and counts as present when its list is non-empty.
     */
    private int bitField0;
    public static final int NAME_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString of UTF-8 bytes; getName and getNameBytes convert
     * between the two and cache the result here.
     */
    private Object name;
    public static final int SEQUENCE_FIELD_NUMBER = 2;
    private int sequence;
    public static final int FLAGS_FIELD_NUMBER = 3;
    private int flags;
    public static final int LEVEL_FIELD_NUMBER = 4;
    private int level;
    public static final int MESSAGE_FIELD_NUMBER = 5;
    private Object message;
    public static final int ENTRIES_FIELD_NUMBER = 6;
    /**
     * Unmodifiable once parsing has built it, so adding to the list returned by getEntriesList
     * throws UnsupportedOperationException.
     */
    private List<KeyValueMessage> entries;
    /**
     * -1 means not yet computed, 0 means incomplete, 1 means complete.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed; otherwise it holds the byte length cached by getSerializedSize.
     */
    private int memoizedSerializedSize = -1;
    private static final long serialVersionUID = 0L;

    /**
     * Builds from a builder and takes over the builder's unknown fields.
     */
    private TraceRecord(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only for the default instance; the flag is ignored, and initFields fills the fields
     * afterwards.
     */
    private TraceRecord(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static TraceRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public TraceRecord getDefault() {
        return DEFAULT_INSTANCE;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    private TraceRecord(CodedInputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        super();
        int guard = AgentState.guard;
        // Defaults are set first, so fields absent from the stream read back as zero, empty text
        // or an empty list.
        this.initFields();
        // Local bit 32 records that entries now holds a fresh ArrayList instead of the shared
        // immutable empty list from initFields.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

        try {
            // a set guard flag ends parsing after a single pass
            for (boolean done = false; !done; done |= guard != 0) {
                // readTag returns 0 at the end of input, which ends the loop through case 0.
                int tag = stream.readTag();
                dispatch:
                switch (tag) {
                    case 0:
                        done = true;
                        if (guard != 0) {
                            break dispatch;
                        }
                        break;
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). The name is kept as raw
                    // bytes until getName decodes it.
                    case 10:
                        this.bitField0 |= 1;
                        this.name = stream.readBytes();
                        if (guard != 0) {
                            break dispatch;
                        }
                        break;
                    // Tag 16 is field 2 with wire type 0 (2 << 3 = 16), a varint; tags 24 and 32
                    // follow the same pattern for fields 3 and 4.
                    case 16:
                        this.bitField0 |= 2;
                        this.sequence = stream.readUInt32();
                        if (guard != 0) {
                            break dispatch;
                        }
                        break;
                    case 24:
                        this.bitField0 |= 4;
                        this.flags = stream.readUInt32();
                        if (guard != 0) {
                            break dispatch;
                        }
                        break;
                    case 32:
                        this.bitField0 |= 8;
                        this.level = stream.readUInt32();
                        if (guard != 0) {
                            break dispatch;
                        }
                        break;
                    // Tag 42 is field 5, length-delimited (5 << 3 | 2 = 42).
                    case 42:
                        this.bitField0 |= 16;
                        this.message = stream.readBytes();
                        if (guard != 0) {
                            break dispatch;
                        }
                        break;
                    // Tag 50 is field 6 (6 << 3 | 2). Each occurrence appends one nested entry, so
                    // repeated tags build the list in stream order.
                    case 50:
                        if ((mutable_bitField0_ & 32) != 32) {
                            this.entries = new ArrayList<>();
                            mutable_bitField0_ |= 32;
                        }

                        this.entries.add(stream.readMessage(KeyValueMessage.PARSER, extensionRegistry));
                        if (guard != 0) {
                            break dispatch;
                        }
                        break;
                    default:
                        // Unrecognized tags are stored in unknownFields; a false result, such as
                        // for an end-group tag, stops parsing.
                        if (!this.parseUnknownField(stream, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }

                        if (guard != 0) {
                            break dispatch;
                        }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled record is attached to the exception, so a caller can inspect what
            // was read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O errors are rewrapped, so every failure reaches the caller as an
            // InvalidProtocolBufferException.
            throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
        } finally {
            // Runs even on failure. The list is frozen only if parsing allocated it; otherwise
            // entries stays the immutable empty list.
            if ((mutable_bitField0_ & 32) == 32) {
                this.entries = Collections.unmodifiableList(this.entries);
            }

            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
        }

    }

    public static final Descriptor getDescriptor() {
        return ProtoDescriptors.getDescriptor11();
    }

    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.getAccessorTable11().ensureFieldAccessorsInitialized(TraceRecord.class, AddressBuilder.class);
    }

    public Parser<TraceRecord> getParserForType() {
        return PARSER;
    }

    public boolean hasName() {
        return (this.bitField0 & 1) == 1;
    }

    /**
     * Decodes the raw bytes on demand. The decoded String replaces the bytes only when they are
     * valid UTF-8, so invalid input is decoded again on each call and its original bytes stay
     * available to getNameBytes.
     */
    public String getName() {
        Object ref = this.name;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bytes = (ByteString) ref;
            String s = bytes.toStringUtf8();
            if (bytes.isValidUtf8()) {
                this.name = s;
            }

            return s;
        }
    }

    /**
     * Reverse of getName: a cached String is encoded once and the ByteString is kept, so later
     * serialization reuses the same bytes.
     */
    public ByteString getNameBytes() {
        Object ref = this.name;
        if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) ref);
            this.name = bytes;
            return bytes;
        } else {
            return (ByteString) ref;
        }
    }

    public boolean hasSequence() {
        return (this.bitField0 & 2) == 2;
    }

    public int getSequence() {
        return this.sequence;
    }

    public boolean hasFlags() {
        return (this.bitField0 & 4) == 4;
    }

    public int getFlags() {
        return this.flags;
    }

    public boolean hasLevel() {
        return (this.bitField0 & 8) == 8;
    }

    public int getLevel() {
        return this.level;
    }

    public boolean hasMessage() {
        return (this.bitField0 & 16) == 16;
    }

    /**
     * Same lazy decoding and caching as getName, applied to field 5.
     */
    public String getMessage() {
        Object ref = this.message;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bytes = (ByteString) ref;
            String s = bytes.toStringUtf8();
            if (bytes.isValidUtf8()) {
                this.message = s;
            }

            return s;
        }
    }

    /**
     * Same one-time encoding as getNameBytes; writeTo and getSerializedSize both go through this
     * getter.
     */
    public ByteString getMessageBytes() {
        Object ref = this.message;
        if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) ref);
            this.message = bytes;
            return bytes;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Returns the list as stored: unmodifiable after parsing, or the shared empty list when no
     * entries were read.
     */
    public List<KeyValueMessage> getEntriesList() {
        return this.entries;
    }

    public List<? extends KeyValueMessageOrBuilder> getEntriesOrBuilderList() {
        return this.entries;
    }

    public int getEntriesCount() {
        return this.entries.size();
    }

    public KeyValueMessage getEntries(int index) {
        return this.entries.get(index);
    }

    public KeyValueMessageOrBuilder getEntriesOrBuilder(int index) {
        return this.entries.get(index);
    }

    /**
     * Called before parsing and for the default instance. No presence bits are touched, so every
     * has-method still returns false for these values.
     */
    private void initFields() {
        this.name = "";
        this.sequence = 0;
        this.flags = 0;
        this.level = 0;
        this.message = "";
        this.entries = Collections.emptyList();
    }

    /**
     * Name is the only required field, and the record is also incomplete if any entry reports
     * itself incomplete. The answer is cached in memoizedIsInitialized.
     */
    public final boolean isInitialized() {
        int guard = AgentState.guard;
        byte memoized = this.memoizedIsInitialized;
        if (memoized != -1) {
            return memoized == 1;
        } else if (!this.hasName()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else {
            for (int i = 0; i < this.getEntriesCount(); ++i) {
                if (!this.getEntries(i).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }

                // A nonzero guard ends the scan after the first entry, so later entries are not
                // checked before true is cached.
                if (guard != 0) {
                    break;
                }
            }

            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    /**
     * Writes fields in field-number order, each only when its presence bit is set, then every
     * entry, then the unknown fields.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        int guard = AgentState.guard;
        // Computing the size first fills this record's cached size and, through
        // computeMessageSize, each entry's size before any bytes are written.
        this.getSerializedSize();
        if ((this.bitField0 & 1) == 1) {
            output.writeBytes(1, this.getNameBytes());
        }

        if ((this.bitField0 & 2) == 2) {
            output.writeUInt32(2, this.sequence);
        }

        if ((this.bitField0 & 4) == 4) {
            output.writeUInt32(3, this.flags);
        }

        if ((this.bitField0 & 8) == 8) {
            output.writeUInt32(4, this.level);
        }

        if ((this.bitField0 & 16) == 16) {
            output.writeBytes(5, this.getMessageBytes());
        }

        for (int i = 0; i < this.entries.size(); ++i) {
            output.writeMessage(6, this.entries.get(i));
            if (guard != 0) {
                break;
            }
        }

        this.getUnknownFields().writeTo(output);
    }

    /**
     * Adds each present field's tag plus its payload. For example, a sequence of 300 costs 1 tag
     * byte and 2 varint bytes, 3 in total. The sum is cached, so later calls return it at once.
     */
    public int getSerializedSize() {
        int guard = AgentState.guard;
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if ((this.bitField0 & 1) == 1) {
                size += CodedOutputStream.computeBytesSize(1, this.getNameBytes());
            }

            if ((this.bitField0 & 2) == 2) {
                size += CodedOutputStream.computeUInt32Size(2, this.sequence);
            }

            if ((this.bitField0 & 4) == 4) {
                size += CodedOutputStream.computeUInt32Size(3, this.flags);
            }

            if ((this.bitField0 & 8) == 8) {
                size += CodedOutputStream.computeUInt32Size(4, this.level);
            }

            if ((this.bitField0 & 16) == 16) {
                size += CodedOutputStream.computeBytesSize(5, this.getMessageBytes());
            }

            for (int i = 0; i < this.entries.size(); ++i) {
                // Each entry adds its tag, a length prefix and its own serialized size.
                size += CodedOutputStream.computeMessageSize(6, this.entries.get(i));
                if (guard != 0) {
                    break;
                }
            }

            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * The parse overloads all delegate to PARSER and differ only in the input source and whether
     * an extension registry is passed.
     */
    public static TraceRecord parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (TraceRecord) PARSER.parseFrom(data);
    }

    public static TraceRecord parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (TraceRecord) PARSER.parseFrom(data, extensionRegistry);
    }

    public static TraceRecord parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (TraceRecord) PARSER.parseFrom(data);
    }

    public static TraceRecord parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (TraceRecord) PARSER.parseFrom(data, extensionRegistry);
    }

    public static TraceRecord parseFrom(InputStream input) throws IOException {
        return (TraceRecord) PARSER.parseFrom(input);
    }

    public static TraceRecord parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (TraceRecord) PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, so several records can follow one another in a single
     * stream.
     */
    public static TraceRecord parseDelimitedFrom(InputStream input) throws IOException {
        return (TraceRecord) PARSER.parseDelimitedFrom(input);
    }

    public static TraceRecord parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (TraceRecord) PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static TraceRecord parseFrom(CodedInputStream input) throws IOException {
        return (TraceRecord) PARSER.parseFrom(input);
    }

    public static TraceRecord parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (TraceRecord) PARSER.parseFrom(input, extensionRegistry);
    }

    public static AddressBuilder newBuilder() {
        return AddressBuilder.newBuilderInstance();
    }

    public AddressBuilder createBuilder() {
        return newBuilder();
    }

    /**
     * Starts from a fresh builder and merges every set field of the prototype into it.
     */
    public static AddressBuilder newBuilderFrom(TraceRecord prototype) {
        return newBuilder().mergeMessage(prototype);
    }

    public AddressBuilder createBuilderCopy() {
        return newBuilderFrom(this);
    }

    protected AddressBuilder createBuilder(BuilderParent parent) {
        return new AddressBuilder(parent, null);
    }

    @Override
    protected Message.Builder newBuilderForType(BuilderParent parent) {
        return this.createBuilder(parent);
    }

    @Override
    public Message.Builder toBuilder() {
        return this.createBuilderCopy();
    }

    @Override
    public Message.Builder newBuilderForType() {
        return this.createBuilder();
    }

    @Override
    public Message getDefaultInstanceForType() {
        return this.getDefault();
    }

    /**
     * Package-visible route to the stream constructor; the tag argument only selects this
     * overload.
     */
    TraceRecord(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderTag tag) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    static boolean fieldBuildersEnabled() {
        return alwaysUseFieldBuilders;
    }

    TraceRecord(GeneratedMessage.Builder builder, BuilderTag tag) {
        this(builder);
    }

    /**
     * These package-level setters write private fields directly and return the assigned value.
     * They do not touch the presence bits; assignBitField0 sets those separately.
     */
    static Object assignName(TraceRecord record, Object name) {
        record.name = name;
        return name;
    }

    static int assignSequence(TraceRecord record, int sequence) {
        record.sequence = sequence;
        return sequence;
    }

    static int assignFlags(TraceRecord record, int flags) {
        record.flags = flags;
        return flags;
    }

    static int assignLevel(TraceRecord record, int level) {
        record.level = level;
        return level;
    }

    static Object assignMessage(TraceRecord record, Object message) {
        record.message = message;
        return message;
    }

    static List assignEntries(TraceRecord record, List entries) {
        record.entries = entries;
        return entries;
    }

    static int assignBitField0(TraceRecord record, int bitField0) {
        record.bitField0 = bitField0;
        return bitField0;
    }

    /**
     * Returns the raw stored form, String or ByteString, without converting it.
     */
    static Object nameField(TraceRecord record) {
        return record.name;
    }

    static Object messageField(TraceRecord record) {
        return record.message;
    }

    static List entriesField(TraceRecord record) {
        return record.entries;
    }

    static boolean fieldBuildersAlwaysOn() {
        return alwaysUseFieldBuilders;
    }

    static {
        // The noInit constructor leaves the fields unset, so initFields must follow to give the
        // default instance empty values.
        DEFAULT_INSTANCE = new TraceRecord(true);
        DEFAULT_INSTANCE.initFields();
    }
}
