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

/**
 * Protobuf message with string fields 2, 5, 6 and 7, a bool field 3 and a repeated string field 4.
 * Presence bits in bitField0 are 0x1 (field 2), 0x2 (field 3), 0x4 (field 5), 0x8 (field 6) and
 * 0x10 (field 7). The repeated field has no presence bit.
 */
public final class EnvelopeDetailsMessage
        extends GeneratedMessage
        implements PropertyOrBuilder {

    public static Parser<EnvelopeDetailsMessage> PARSER = new EnvelopeDetailsParser();

    /**
     * Takes its unknown fields from the builder; the builder's static setters fill the field
     * values and bitField0.
     */
    private EnvelopeDetailsMessage(GeneratedMessage.Builder<?> builder) {
        super((GeneratedMessage.Builder) builder);
        this.unknownFields = builder.getUnknownFields();
    }

    private static final EnvelopeDetailsMessage defaultInstance;
    private final UnknownFieldSet unknownFields;
    private int bitField0;

    private EnvelopeDetailsMessage(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static EnvelopeDetailsMessage getDefaultInstance() {
        return defaultInstance;
    }

    public EnvelopeDetailsMessage peekDefaultInstance() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    // Reads fields by tag until the end of input or an unknown field that cannot be kept
    private EnvelopeDetailsMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // With controlFlag zero each case ends after handling its own tag; with any other value
        // control falls through into the following cases.
        int flag = AgentState.controlFlag;

        initFields();
        // Local bit 0x4 in i records that tags already holds a fresh mutable list. It is separate
        // from bitField0.
        int i = 0;
        UnknownFieldSet.Builder localBuilder = UnknownFieldSet.newBuilder();
        try {
            int j = 0;
            do {
                if (j != 0) {
                    break;
                }
                int k = input.readTag();
                // Tags are number * 8 + wire type. 18, 34, 42, 50 and 58 are fields 2, 4, 5, 6 and
                // 7 as length-delimited; 24 is field 3 as a varint.
                switch (k) {
                    case 0:
                        j = 1;
                        if (flag == 0) {
                            continue;
                        }
                    default:
                        if (parseUnknownField(input, localBuilder, extensionRegistry, k)) {
                            continue;
                        }
                        j = 1;
                        if (flag == 0) {
                            continue;
                        }
                    case 18:
                        this.bitField0 |= 1;
                        this.name = input.readBytes();
                        if (flag == 0) {
                            continue;
                        }
                    case 24:
                        this.bitField0 |= 2;
                        this.enabled = input.readBool();
                        if (flag == 0) {
                            continue;
                        }
                    case 34:
                        // The shared EMPTY list from initFields must not be appended to, so a
                        // private list is created on the first element only.
                        if ((i & 0x4) != 4) {
                            this.tags = new LazyStringArrayList();
                            i |= 4;
                        }
                        // Each occurrence of tag 34 adds one element in input order. Duplicates
                        // are kept.
                        this.tags.add(input.readBytes());
                        if (flag == 0) {
                            continue;
                        }
                    case 42:
                        this.bitField0 |= 4;
                        this.description = input.readBytes();
                        if (flag == 0) {
                            continue;
                        }
                    case 50:
                        this.bitField0 |= 8;
                        this.owner = input.readBytes();
                        if (flag == 0) {
                            continue;
                        }
                    case 58:
                        this.bitField0 |= 16;
                        this.comment = input.readBytes();
                    }
            } while (flag == 0);
        } catch (InvalidProtocolBufferException localInvalidProtocolBufferException) {
            throw localInvalidProtocolBufferException.setUnfinishedMessage(this);
        } catch (IOException localIOException) {
            throw new InvalidProtocolBufferException(localIOException.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Wrapped only if elements were read; otherwise tags stays the shared empty list.
            // Either way, callers get a list they cannot modify.
            if ((i & 0x4) == 4) {
                this.tags = new UnmodifiableLazyStringList(this.tags);
            }
            // Runs on failure too, so a message attached to an exception still carries the unknown
            // fields read so far.
            this.unknownFields = localBuilder.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors2.getEnvelopeDetailsDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors2.getEnvelopeDetailsFieldAccessorTable().ensureFieldAccessorsInitialized(EnvelopeDetailsMessage.class, SettingsBuilder6.class);
    }


    public Parser<EnvelopeDetailsMessage> getParserForType() {
        return PARSER;
    }

    public static final int NAME_FIELD_NUMBER = 2;
    private Object name;

    public boolean hasKey() {
        return (this.bitField0 & 0x1) == 1;
    }

    /**
     * Decodes lazily. The String is cached only for valid UTF-8, so invalid bytes round-trip
     * unchanged.
     */
    public String getKey() {
        Object localObject = this.name;
        if ((localObject instanceof String)) {
            return (String) localObject;
        }
        ByteString localByteString = (ByteString) localObject;
        String str = localByteString.toStringUtf8();
        if (localByteString.isValidUtf8()) {
            this.name = str;
        }
        return str;
    }

    /**
     * Caches the UTF-8 encoding for reuse by getSerializedSize and writeTo.
     */
    public ByteString getKeyBytes() {
        Object localObject = this.name;
        if ((localObject instanceof String)) {
            ByteString localByteString = ByteString.copyFromUtf8((String) localObject);
            this.name = localByteString;
            return localByteString;
        }
        return (ByteString) localObject;
    }

    public static final int ENABLED_FIELD_NUMBER = 3;
    private boolean enabled;

    /**
     * This reports presence of field 3 (bit 0x2). The value itself is returned by hasType.
     */
    public boolean hasValue() {
        return (this.bitField0 & 0x2) == 2;
    }

    public boolean hasType() {
        return this.enabled;
    }

    public static final int TAGS_FIELD_NUMBER = 4;
    private LazyStringList tags;

    /**
     * Returns the wrapped list after parsing, or the shared empty list when no element was read.
     */
    public List<String> getValuesList() {
        return this.tags;
    }

    public int getValuesCount() {
        return this.tags.size();
    }

    /**
     * Throws IndexOutOfBoundsException when i is outside 0 to getValuesCount() - 1.
     */
    public String getValues(int i) {
        return (String) this.tags.get(i);
    }

    public ByteString getValuesBytes(int i) {
        return this.tags.getByteString(i);
    }

    public static final int DESCRIPTION_FIELD_NUMBER = 5;
    private Object description;

    public boolean hasLabel() {
        return (this.bitField0 & 0x4) == 4;
    }

    /**
     * Same lazy decoding as getKey, applied to field 5.
     */
    public String getLabel() {
        Object localObject = this.description;
        if ((localObject instanceof String)) {
            return (String) localObject;
        }
        ByteString localByteString = (ByteString) localObject;
        String str = localByteString.toStringUtf8();
        if (localByteString.isValidUtf8()) {
            this.description = str;
        }
        return str;
    }

    public ByteString getLabelBytes() {
        Object localObject = this.description;
        if ((localObject instanceof String)) {
            ByteString localByteString = ByteString.copyFromUtf8((String) localObject);
            this.description = localByteString;
            return localByteString;
        }
        return (ByteString) localObject;
    }

    public static final int OWNER_FIELD_NUMBER = 6;
    private Object owner;

    public boolean hasHost() {
        return (this.bitField0 & 0x8) == 8;
    }

    /**
     * Same lazy decoding as getKey, applied to field 6.
     */
    public String getHost() {
        Object localObject = this.owner;
        if ((localObject instanceof String)) {
            return (String) localObject;
        }
        ByteString localByteString = (ByteString) localObject;
        String str = localByteString.toStringUtf8();
        if (localByteString.isValidUtf8()) {
            this.owner = str;
        }
        return str;
    }

    public ByteString getHostBytes() {
        Object localObject = this.owner;
        if ((localObject instanceof String)) {
            ByteString localByteString = ByteString.copyFromUtf8((String) localObject);
            this.owner = localByteString;
            return localByteString;
        }
        return (ByteString) localObject;
    }

    public static final int COMMENT_FIELD_NUMBER = 7;
    private Object comment;

    public boolean hasPort() {
        return (this.bitField0 & 0x10) == 16;
    }

    /**
     * Same lazy decoding as getKey, applied to field 7, which holds a string despite the method
     * name.
     */
    public String getPort() {
        Object localObject = this.comment;
        if ((localObject instanceof String)) {
            return (String) localObject;
        }
        ByteString localByteString = (ByteString) localObject;
        String str = localByteString.toStringUtf8();
        if (localByteString.isValidUtf8()) {
            this.comment = str;
        }
        return str;
    }

    public ByteString getPortBytes() {
        Object localObject = this.comment;
        if ((localObject instanceof String)) {
            ByteString localByteString = ByteString.copyFromUtf8((String) localObject);
            this.comment = localByteString;
            return localByteString;
        }
        return (ByteString) localObject;
    }

    /**
     * Strings start as "", so getters never return null for absent fields. tags starts as the
     * shared empty list.
     */
    private void initFields() {
        this.name = "";
        this.enabled = false;
        this.tags = LazyStringArrayList.EMPTY;
        this.description = "";
        this.owner = "";
        this.comment = "";
    }

    private byte memoizedIsInitialized = -1;

    /**
     * No required fields, so this always returns true once computed.
     */
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b != -1) {
            return b == 1;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // The loop over tags stops after the first element when controlFlag is non-zero.
        int flag = AgentState.controlFlag;
        // Called first so that the sizes of all fields are memoized before any field is written.
        getSerializedSize();
        if ((this.bitField0 & 0x1) == 1) {
            output.writeBytes(2, getKeyBytes());
        }
        if ((this.bitField0 & 0x2) == 2) {
            output.writeBool(3, this.enabled);
        }
        // Each element is written as its own field 4 entry, not packed, matching the
        // one-tag-per-element parse of tag 34.
        for (int i = 0; i < this.tags.size(); i++) {
            output.writeBytes(4, this.tags.getByteString(i));
            if (flag != 0) {
                break;
            }
        }
        if ((this.bitField0 & 0x4) == 4) {
            output.writeBytes(5, getLabelBytes());
        }
        if ((this.bitField0 & 0x8) == 8) {
            output.writeBytes(6, getHostBytes());
        }
        if ((this.bitField0 & 0x10) == 16) {
            output.writeBytes(7, getPortBytes());
        }
        getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;

    public int getSerializedSize() {
        // The tag-size loop below stops after the first element when controlFlag is non-zero.
        int flag = AgentState.controlFlag;
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        i = 0;
        if ((this.bitField0 & 0x1) == 1) {
            i += CodedOutputStream.computeBytesSize(2, getKeyBytes());
        }
        if ((this.bitField0 & 0x2) == 2) {
            i += CodedOutputStream.computeBoolSize(3, this.enabled);
        }
        int j = 0;
        // This sums only the length prefixes and bytes of each element. Tag bytes are added
        // separately below.
        for (int k = 0; k < this.tags.size(); k++) {
            j += CodedOutputStream.computeBytesSizeNoTag(this.tags.getByteString(k));
            if (flag != 0) {
                break;
            }
        }
        i += j;
        // Tag 34 fits in one byte, so each element costs one tag byte. For example, elements "ab"
        // and "c" give (1+2)+(1+1) = 5 bytes of data, plus 2 tag bytes, for 7 in total.
        i += 1 * getValuesList().size();
        if ((this.bitField0 & 0x4) == 4) {
            i += CodedOutputStream.computeBytesSize(5, getLabelBytes());
        }
        if ((this.bitField0 & 0x8) == 8) {
            i += CodedOutputStream.computeBytesSize(6, getHostBytes());
        }
        if ((this.bitField0 & 0x10) == 16) {
            i += CodedOutputStream.computeBytesSize(7, getPortBytes());
        }
        i += getUnknownFields().getSerializedSize();
        // Memoized; this is valid only because built messages are not changed afterwards.
        this.memoizedSerializedSize = i;
        return i;
    }

    private static final long serialVersionUID = 0L;

    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static EnvelopeDetailsMessage parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return (EnvelopeDetailsMessage) PARSER.parseFrom(data);
    }

    public static EnvelopeDetailsMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (EnvelopeDetailsMessage) PARSER.parseFrom(data, extensionRegistry);
    }

    public static EnvelopeDetailsMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return (EnvelopeDetailsMessage) PARSER.parseFrom(data);
    }

    public static EnvelopeDetailsMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (EnvelopeDetailsMessage) PARSER.parseFrom(data, extensionRegistry);
    }

    public static EnvelopeDetailsMessage parseFrom(InputStream input)
            throws IOException {
        return (EnvelopeDetailsMessage) PARSER.parseFrom(input);
    }

    public static EnvelopeDetailsMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return (EnvelopeDetailsMessage) PARSER.parseFrom(input, extensionRegistry);
    }

    public static EnvelopeDetailsMessage parseDelimitedFrom(InputStream input)
            throws IOException {
        return (EnvelopeDetailsMessage) PARSER.parseDelimitedFrom(input);
    }

    public static EnvelopeDetailsMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return (EnvelopeDetailsMessage) PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static EnvelopeDetailsMessage parseFrom(CodedInputStream input)
            throws IOException {
        return (EnvelopeDetailsMessage) PARSER.parseFrom(input);
    }

    public static EnvelopeDetailsMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return (EnvelopeDetailsMessage) PARSER.parseFrom(input, extensionRegistry);
    }

    public static SettingsBuilder6 newBuilder() {
        return SettingsBuilder6.create();
    }

    public SettingsBuilder6 newBuilderInstance() {
        return newBuilder();
    }

    public static SettingsBuilder6 newBuilder(EnvelopeDetailsMessage prototype) {
        return newBuilder().mergeSettings(prototype);
    }

    public SettingsBuilder6 toBuilderInstance() {
        return newBuilder(this);
    }

    protected SettingsBuilder6 newBuilder(GeneratedMessage.BuilderParent parent) {
        return new SettingsBuilder6(parent);
    }

    protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return newBuilder(parent);
    }

    public Message.Builder toBuilder() {
        return toBuilderInstance();
    }

    public Message.Builder newBuilderForType() {
        return newBuilderInstance();
    }

    public Message getDefaultInstanceForType() {
        return peekDefaultInstance();
    }

    EnvelopeDetailsMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    static boolean shouldUseFieldBuilders() {
        return GeneratedMessage.alwaysUseFieldBuilders;
    }

    EnvelopeDetailsMessage(GeneratedMessage.Builder<?> builder, BuilderMarker marker) {
        this(builder);
    }

    static {
        // Shared default: all strings are "", enabled is false, tags is empty and no presence bit
        // is set.
        defaultInstance = new EnvelopeDetailsMessage(true);
        defaultInstance.initFields();
    }

    /**
     * Package-level setters used by the builder while assembling a message; they do not touch
     * presence bits.
     */
    static Object setName(EnvelopeDetailsMessage message, Object value) {
        message.name = value;
        return value;
    }

    static boolean setEnabled(EnvelopeDetailsMessage message, boolean value) {
        message.enabled = value;
        return value;
    }

    /**
     * The list given here is returned as is by getValuesList, so the builder should pass one it
     * will no longer modify.
     */
    static LazyStringList setTags(EnvelopeDetailsMessage message, LazyStringList value) {
        message.tags = value;
        return value;
    }

    static Object setDescription(EnvelopeDetailsMessage message, Object value) {
        message.description = value;
        return value;
    }

    static Object setOwner(EnvelopeDetailsMessage message, Object value) {
        message.owner = value;
        return value;
    }

    static Object setComment(EnvelopeDetailsMessage message, Object value) {
        message.comment = value;
        return value;
    }

    /**
     * Bits must match the fields assigned, or serialization skips them.
     */
    static int setBitField0(EnvelopeDetailsMessage message, int value) {
        message.bitField0 = value;
        return value;
    }

    /**
     * Raw accessors return the stored String or ByteString without decoding, so a builder can copy
     * a field without converting it.
     */
    static Object getNameRaw(EnvelopeDetailsMessage message) {
        return message.name;
    }

    static LazyStringList getTagsRaw(EnvelopeDetailsMessage message) {
        return message.tags;
    }

    static Object getDescriptionRaw(EnvelopeDetailsMessage message) {
        return message.description;
    }

    static Object getOwnerRaw(EnvelopeDetailsMessage message) {
        return message.owner;
    }

    static Object getCommentRaw(EnvelopeDetailsMessage message) {
        return message.comment;
    }
}
