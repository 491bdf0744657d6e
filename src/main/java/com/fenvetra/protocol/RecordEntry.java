/*
 * A protocol-buffer message with five optional fields: a nested ServerInfo header (1), a UTF-8
 * name (2), int32 count (3) and value (4), and a boolean flag (5), plus preserved unknown fields.
 * Presence lives in bitField0_, one bit per field in field-number order. The has* methods,
 * getSerializedSize and writeTo all consult it, so a field is emitted only when its bit is set,
 * even if its value equals the default. The parse constructor sets bits as fields arrive, and
 * SettingBuilder or the package-level static setters supply them otherwise.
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

public final class RecordEntry extends GeneratedMessage implements ConfigOrBuilder6 {
    private static final RecordEntry defaultInstance;
    private final UnknownFieldSet unknownFields;
    public static Parser<RecordEntry> PARSER = new RecordEntryParser();
    /**
     * Presence bits are 1 header, 2 name, 4 count, 8 value and 16 flag. A clear bit means the
     * field is absent, and its getter returns the default from initFields.
     */
    private int bitField0_;
    public static final int HEADER_FIELD_NUMBER = 1;
    private ServerInfo header;
    public static final int NAME_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString. getName and getNameBytes each store the form they
     * return, so repeat calls skip conversion.
     */
    private Object name;
    public static final int COUNT_FIELD_NUMBER = 3;
    private int count;
    public static final int VALUE_FIELD_NUMBER = 4;
    private int value;
    public static final int FLAG_FIELD_NUMBER = 5;
    private boolean flag;
    /**
     * The cache for isInitialized: -1 means not yet computed and 1 means initialized.
     */
    private byte memoizedIsInitialized = (byte) -1;
    /**
     * The cache for getSerializedSize; only -1 means uncomputed.
     */
    private int memoizedSerializedSize = -1;
    private static final long serialVersionUID = 0;

    static {
        // The shared default instance gets its field defaults here, because the boolean
        // constructor leaves them unset.
        defaultInstance = new RecordEntry(true);
        defaultInstance.initFields();
    }

    private RecordEntry(GeneratedMessage.Builder<?> builder) {
        super((Builder) builder);
        this.unknownFields = builder.getUnknownFields();
    }

    private RecordEntry(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static RecordEntry getDefaultInstance() {
        return defaultInstance;
    }

    public RecordEntry getDefaultInstanceValue() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Tags combine field number times 8 with the wire type. 10 is the header (1 << 3 | 2) and 18
     * is the name. 24 (3 << 3 | 0), 32 and 40 are the varint fields count, value and flag. Tag 0
     * means end of input. With the flag zero, only the matching case runs for each tag.
     */
    private RecordEntry(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        int T = AgentState.controlFlag;
        initFields();
        int mutable_bitField0_ = 0;
        com.google.protobuf.UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            do {
                if (done) {
                    break;
                }
                int tag = input.readTag();
                // Declared outside the switch so the header case can assign it.
                RecordMessageBuilder subBuilder;
                // While the control flag is set, each case falls through into the next one.
                switch (tag) {
                    case 0:
                        done = true;
                        if (T == 0) {
                            continue;
                        }
                    default:
                        if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            continue;
                        }
                        done = true;
                        if (T == 0) {
                            continue;
                        }
                    case 10:
                        subBuilder = null;
                        // A repeated header is merged into the earlier one rather than replacing
                        // it. The earlier header becomes a builder, mergeFromCounter applies the
                        // new one, and buildPartial keeps the result without checking
                        // completeness.
                        if ((this.bitField0_ & 1) == 1) {
                            subBuilder = this.header.toBuilder();
                        }
                        this.header = (ServerInfo) input.readMessage(ServerInfo.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFromCounter(this.header);
                            this.header = subBuilder.buildPartial();
                        }
                        this.bitField0_ |= 1;
                        if (T == 0) {
                            continue;
                        }
                    case 18:
                        this.bitField0_ |= 2;
                        // Raw bytes are stored as read; UTF-8 decoding waits for getName.
                        this.name = input.readBytes();
                        if (T == 0) {
                            continue;
                        }
                    case 24:
                        this.bitField0_ |= 4;
                        // readInt32 returns the varint unchanged, so a negative count sent as a
                        // ten-byte varint reads back as the same negative int.
                        this.count = input.readInt32();
                        if (T == 0) {
                            continue;
                        }
                    case 32:
                        this.bitField0_ |= 8;
                        this.value = input.readInt32();
                        if (T == 0) {
                            continue;
                        }
                    case 40:
                        this.bitField0_ |= 16;
                        this.flag = input.readBool();
                }
            } while (T == 0);
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly parsed message so a caller can inspect what was read before the
            // failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e2) {
            // Other I/O errors are rewrapped as InvalidProtocolBufferException with the same
            // unfinished message attached.
            throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
        } finally {
            // This runs on failure too, so an unfinished message still carries a built
            // unknown-field set.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors5.getRecordEntryDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors5.getRecordEntryFieldAccessorTable().ensureFieldAccessorsInitialized(RecordEntry.class, SettingBuilder.class);
    }

    public Parser<RecordEntry> getParserForType() {
        return PARSER;
    }

    public boolean hasHeader() {
        return (this.bitField0_ & 1) == 1;
    }

    public ServerInfo getHeader() {
        return this.header;
    }

    public CounterOrBuilder getHeaderOrBuilder() {
        return this.header;
    }

    public boolean hasName() {
        return (this.bitField0_ & 2) == 2;
    }

    /**
     * When name holds bytes, decodes them as UTF-8. The String is cached only if the bytes are
     * valid UTF-8, so invalid input keeps its original bytes for getNameBytes and
     * re-serialization, and each call decodes them again.
     */
    public String getName() {
        Object ref = this.name;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.name = s;
        }
        return s;
    }

    /**
     * Encodes a stored String once and keeps the ByteString. writeTo and getSerializedSize both
     * call this, so they share one encoding, and a later getName decodes it back.
     */
    public ByteString getNameBytes() {
        Object ref = this.name;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.name = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasCount() {
        return (this.bitField0_ & 4) == 4;
    }

    public int getCount() {
        return this.count;
    }

    public boolean hasValue() {
        return (this.bitField0_ & 8) == 8;
    }

    public int getValue() {
        return this.value;
    }

    public boolean hasFlag() {
        return (this.bitField0_ & 16) == 16;
    }

    public boolean getFlag() {
        return this.flag;
    }

    /**
     * These are the values getters report when a presence bit is clear; name starts as the empty
     * String.
     */
    private void initFields() {
        this.header = ServerInfo.getDefaultInstance();
        this.name = "";
        this.count = 0;
        this.value = 0;
        this.flag = false;
    }

    /**
     * The header's own initialization is not checked. The first call stores 1 and returns true,
     * and later calls return the cached answer.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == (byte) -1) {
            this.memoizedIsInitialized = (byte) 1;
            return true;
        } else if (isInitialized == (byte) 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Writes only fields whose presence bit is set, in field-number order, then the unknown
     * fields. The size is computed first so the nested header's length prefix comes from its
     * cache.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            output.writeMessage(1, this.header);
        }
        if ((this.bitField0_ & 2) == 2) {
            output.writeBytes(2, getNameBytes());
        }
        if ((this.bitField0_ & 4) == 4) {
            output.writeInt32(3, this.count);
        }
        if ((this.bitField0_ & 8) == 8) {
            output.writeInt32(4, this.value);
        }
        if ((this.bitField0_ & 16) == 16) {
            output.writeBool(5, this.flag);
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * Adds each present field's tag and encoded size, then the unknown fields, and caches the
     * total. For example, name "ab" costs 1 tag, 1 length and 2 bytes, which is 4. count 300 costs
     * 1 tag plus 2 varint bytes, which is 3. That gives 7, while a negative count alone would cost
     * 11.
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0_ & 1) == 1) {
            size += CodedOutputStream.computeMessageSize(1, this.header);
        }
        if ((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeBytesSize(2, getNameBytes());
        }
        if ((this.bitField0_ & 4) == 4) {
            size += CodedOutputStream.computeInt32Size(3, this.count);
        }
        if ((this.bitField0_ & 8) == 8) {
            size += CodedOutputStream.computeInt32Size(4, this.value);
        }
        if ((this.bitField0_ & 16) == 16) {
            size += CodedOutputStream.computeBoolSize(5, this.flag);
        }
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        // Delegates to GeneratedMessage, which substitutes a serialized form of the message for
        // Java serialization.
        return super.writeReplace();
    }

    /**
     * Every static parse method delegates to PARSER.
     */
    public static RecordEntry parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (RecordEntry) PARSER.parseFrom(data);
    }

    public static RecordEntry parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RecordEntry) PARSER.parseFrom(data, extensionRegistry);
    }

    public static RecordEntry parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (RecordEntry) PARSER.parseFrom(data);
    }

    public static RecordEntry parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RecordEntry) PARSER.parseFrom(data, extensionRegistry);
    }

    public static RecordEntry parseFrom(InputStream input) throws IOException {
        return (RecordEntry) PARSER.parseFrom(input);
    }

    public static RecordEntry parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RecordEntry) PARSER.parseFrom(input, extensionRegistry);
    }

    public static RecordEntry parseDelimitedFrom(InputStream input) throws IOException {
        return (RecordEntry) PARSER.parseDelimitedFrom(input);
    }

    public static RecordEntry parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RecordEntry) PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static RecordEntry parseFrom(CodedInputStream input) throws IOException {
        return (RecordEntry) PARSER.parseFrom(input);
    }

    public static RecordEntry parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RecordEntry) PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Returns a fresh SettingBuilder with no fields set.
     */
    public static SettingBuilder newBuilder() {
        return SettingBuilder.newBuilder();
    }

    public SettingBuilder newBuilderInstance() {
        return newBuilder();
    }

    /**
     * The new builder is seeded from prototype through mergeFrom.
     */
    public static SettingBuilder newBuilder(RecordEntry prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public SettingBuilder getBuilder() {
        return newBuilder(this);
    }

    /**
     * Creates a builder attached to a parent builder, passing null as its second argument.
     */
    protected SettingBuilder newBuilder(BuilderParent parent) {
        return new SettingBuilder(parent, null);
    }

    @Override
    protected Message.Builder newBuilderForType(BuilderParent parent) {
        return newBuilder(parent);
    }

    @Override
    public Message.Builder toBuilder() {
        return getBuilder();
    }

    @Override
    public Message.Builder newBuilderForType() {
        return newBuilderInstance();
    }

    @Override
    public Message getDefaultInstanceForType() {
        return getDefaultInstanceValue();
    }

    /**
     * A package-visible route into the private parse constructor; the marker argument only selects
     * this overload.
     */
    RecordEntry(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    /**
     * Returns GeneratedMessage's alwaysUseFieldBuilders flag.
     */
    static boolean shouldUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    RecordEntry(Builder builder, BuilderMarker marker) {
        this(builder);
    }

    /**
     * Package-level hooks that write fields directly and return the stored value. They leave
     * bitField0_ alone, so a caller must also set the matching bit through setBitField0, or has*
     * reports absence and writeTo skips the field.
     */
    static ServerInfo setHeader(RecordEntry message, ServerInfo header) {
        message.header = header;
        return header;
    }

    static Object setName(RecordEntry message, Object name) {
        message.name = name;
        return name;
    }

    static int setCount(RecordEntry message, int count) {
        message.count = count;
        return count;
    }

    static int setValue(RecordEntry message, int value) {
        message.value = value;
        return value;
    }

    static boolean setFlag(RecordEntry message, boolean flag) {
        message.flag = flag;
        return flag;
    }

    /**
     * Replaces the whole presence mask rather than OR-ing bits in.
     */
    static int setBitField0(RecordEntry message, int bitField0) {
        message.bitField0_ = bitField0;
        return bitField0;
    }

    /**
     * Returns name as stored, String or ByteString, without conversion.
     */
    static Object getNameRaw(RecordEntry message) {
        return message.name;
    }
}
