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

/**
 * Protobuf message with three optional fields: a Record (field 1), a string name (field
 * 2) and a SessionInfo (field 3). Presence of each is tracked in bitField0, bits 0x1, 0x2 and 0x4,
 * in that order.
 */
public final class EnvelopeMessage
        extends GeneratedMessage
        implements RootOrBuilder {
    private static final EnvelopeMessage defaultInstance;
    private final UnknownFieldSet unknownFields;
    private int bitField0;

    /**
     * Takes its field values and unknown fields from the builder; the builder's static setters
     * fill root, name, settings and bitField0 afterwards.
     */
    private EnvelopeMessage(GeneratedMessage.Builder<?> builder) {
        super((GeneratedMessage.Builder) builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only for the shared default instance; fields are filled by initFields in the static
     * block, and no unknown fields are kept.
     */
    private EnvelopeMessage(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static EnvelopeMessage getDefaultInstance() {
        return defaultInstance;
    }

    public EnvelopeMessage peekDefaultInstance() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    // Reads fields by tag until the end of input or an unknown field that cannot be kept
    private EnvelopeMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // With controlFlag zero each case ends after handling its own tag; with any other value
        // control falls through into the following cases.
        int flag = AgentState.controlFlag;
        // Defaults first, so fields absent from the input read as the default message or the empty
        // string rather than null.
        initFields();
        int i = 0;
        UnknownFieldSet.Builder localBuilder = UnknownFieldSet.newBuilder();
        try {
            int j = 0;
            do {
                if (j != 0) {
                    break;
                }
                // Tags combine field number and wire type as number * 8 + type. Tag 0 means end of
                // input, 10 is field 1, 18 is field 2 and 26 is field 3, all length-delimited
                // (type 2).
                int k = input.readTag();
                switch (k) {
                    case 0:
                        j = 1;
                        if (flag == 0) {
                            continue;
                        }
                    default:
                        // Unrecognised tags are copied into localBuilder so they survive a later
                        // writeTo. A false result ends the loop, as tag 0 does.
                        if (parseUnknownField(input, localBuilder, extensionRegistry, k)) {
                            continue;
                        }
                        j = 1;
                        if (flag == 0) {
                            continue;
                        }
                    case 10:
                        RecordBuilder9 localBuilder2 = null;
                        // A second occurrence of field 1 is merged into the value already read
                        // rather than replacing it, following protobuf's rule for repeated
                        // singular message fields.
                        if ((this.bitField0 & 0x1) == 1) {
                            localBuilder2 = this.root.toBuilderCopy();
                        }
                        this.root = ((Record) input.readMessage(Record.PARSER, extensionRegistry));
                        if (localBuilder2 != null) {
                            localBuilder2.mergeFromRecord(this.root);
                            this.root = localBuilder2.buildPartial();
                        }
                        this.bitField0 |= 0x1;
                        if (flag == 0) {
                            continue;
                        }
                    case 18:
                        this.bitField0 |= 2;
                        // Stored as raw bytes; getName turns them into a String only when first
                        // asked.
                        this.name = input.readBytes();
                        if (flag == 0) {
                            continue;
                        }
                    case 26:
                        TelemetryBatchBuilder localBuilder1 = null;
                        // Field 3 merges repeats in the same way as field 1. Its presence bit is
                        // 0x4 because bit 0x2 belongs to the name.
                        if ((this.bitField0 & 0x4) == 4) {
                            localBuilder1 = this.settings.createBuilderFrom();
                        }
                        this.settings = ((SessionInfo) input.readMessage(SessionInfo.PARSER, extensionRegistry));
                        if (localBuilder1 != null) {
                            localBuilder1.mergeFromBatch(this.settings);
                            this.settings = localBuilder1.buildPartial();
                        }
                        this.bitField0 |= 0x4;
                    }
            } while (flag == 0);
        } catch (InvalidProtocolBufferException localInvalidProtocolBufferException) {
            // The partly parsed message is attached to the exception so callers can inspect what
            // was read before the failure.
            throw localInvalidProtocolBufferException.setUnfinishedMessage(this);
        } catch (IOException localIOException) {
            throw new InvalidProtocolBufferException(localIOException.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on both success and failure, so a message attached to an exception still
            // carries the unknown fields read so far.
            this.unknownFields = localBuilder.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors2.getEnvelopeMessageDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors2.getEnvelopeMessageFieldAccessorTable().ensureFieldAccessorsInitialized(EnvelopeMessage.class, ProfileBuilder2.class);
    }

    public Parser<EnvelopeMessage> getParserForType() {
        return PARSER;
    }

    public static final int HEADER_FIELD_NUMBER = 1;
    private Record root;

    /**
     * A false result means getRoot returns Record's default instance, not null.
     */
    public boolean hasRoot() {
        return (this.bitField0 & 0x1) == 1;
    }

    public Record getRoot() {
        return this.root;
    }

    public RecordOrBuilder getRootOrBuilder() {
        return this.root;
    }

    public static final int LABEL_FIELD_NUMBER = 2;
    private Object name;

    public boolean hasName() {
        return (this.bitField0 & 0x2) == 2;
    }

    /**
     * Decodes lazily. The decoded String replaces the bytes only when they are valid UTF-8, so
     * invalid bytes are written back exactly as received.
     */
    public String getName() {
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
     * Caches the UTF-8 encoding so that getSerializedSize and writeTo encode the String only once.
     */
    public ByteString getNameBytes() {
        Object localObject = this.name;
        if ((localObject instanceof String)) {
            ByteString localByteString = ByteString.copyFromUtf8((String) localObject);
            this.name = localByteString;
            return localByteString;
        }
        return (ByteString) localObject;
    }

    public static final int PAYLOAD_FIELD_NUMBER = 3;
    private SessionInfo settings;

    public boolean hasEnabled() {
        return (this.bitField0 & 0x4) == 4;
    }

    public SessionInfo getSettings() {
        return this.settings;
    }

    public ExtendedConfigOrBuilder getSettingsOrBuilder() {
        return this.settings;
    }

    private void initFields() {
        this.root = Record.getDefaultInstance();
        this.name = "";
        this.settings = SessionInfo.getDefaultInstance();
    }

    private byte memoizedIsInitialized = -1;

    /**
     * The message has no required fields, so the answer is always true; the byte only memoizes it
     * (-1 = not yet computed).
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
        // Called first so that nested message sizes are memoized before writing. Fields are
        // written in field-number order and unknown fields go last.
        getSerializedSize();
        if ((this.bitField0 & 0x1) == 1) {
            output.writeMessage(1, this.root);
        }
        if ((this.bitField0 & 0x2) == 2) {
            output.writeBytes(2, getNameBytes());
        }
        if ((this.bitField0 & 0x4) == 4) {
            output.writeMessage(3, this.settings);
        }
        getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;

    /**
     * The result is cached on first call. This relies on the message not changing after it is
     * built, apart from the internal static setters used during building.
     */
    public int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        i = 0;
        if ((this.bitField0 & 0x1) == 1) {
            i += CodedOutputStream.computeMessageSize(1, this.root);
        }
        if ((this.bitField0 & 0x2) == 2) {
            i += CodedOutputStream.computeBytesSize(2, getNameBytes());
        }
        if ((this.bitField0 & 0x4) == 4) {
            i += CodedOutputStream.computeMessageSize(3, this.settings);
        }
        i += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = i;
        return i;
    }

    private static final long serialVersionUID = 0L;

    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static EnvelopeMessage parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return (EnvelopeMessage) PARSER.parseFrom(data);
    }

    public static EnvelopeMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (EnvelopeMessage) PARSER.parseFrom(data, extensionRegistry);
    }

    public static EnvelopeMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return (EnvelopeMessage) PARSER.parseFrom(data);
    }

    public static EnvelopeMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (EnvelopeMessage) PARSER.parseFrom(data, extensionRegistry);
    }

    public static EnvelopeMessage parseFrom(InputStream input)
            throws IOException {
        return (EnvelopeMessage) PARSER.parseFrom(input);
    }

    public static EnvelopeMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return (EnvelopeMessage) PARSER.parseFrom(input, extensionRegistry);
    }

    public static EnvelopeMessage parseDelimitedFrom(InputStream input)
            throws IOException {
        return (EnvelopeMessage) PARSER.parseDelimitedFrom(input);
    }

    public static EnvelopeMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return (EnvelopeMessage) PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static EnvelopeMessage parseFrom(CodedInputStream input)
            throws IOException {
        return (EnvelopeMessage) PARSER.parseFrom(input);
    }

    public static EnvelopeMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return (EnvelopeMessage) PARSER.parseFrom(input, extensionRegistry);
    }

    public static ProfileBuilder2 newBuilder() {
        return ProfileBuilder2.newBuilder();
    }

    public ProfileBuilder2 newBuilderInstance() {
        return newBuilder();
    }

    public static ProfileBuilder2 newBuilder(EnvelopeMessage prototype) {
        return newBuilder().mergeOther(prototype);
    }

    public ProfileBuilder2 toBuilderInstance() {
        return newBuilder(this);
    }

    protected ProfileBuilder2 newBuilder(GeneratedMessage.BuilderParent parent) {
        return new ProfileBuilder2(parent, null);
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

    EnvelopeMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    static boolean shouldUseFieldBuilders() {
        return GeneratedMessage.alwaysUseFieldBuilders;
    }

    EnvelopeMessage(GeneratedMessage.Builder<?> builder, BuilderMarker marker) {
        this(builder);
    }

    /**
     * Package-level setters used by the builder while it assembles a message; they write fields
     * directly, without touching presence bits.
     */
    static Record setHeader(EnvelopeMessage message, Record value) {
        message.root = value;
        return value;
    }

    static Object setLabel(EnvelopeMessage message, Object value) {
        message.name = value;
        return value;
    }

    static SessionInfo setPayload(EnvelopeMessage message, SessionInfo value) {
        message.settings = value;
        return value;
    }

    /**
     * Presence bits must be set here to match the fields assigned, or writeTo and
     * getSerializedSize will skip those fields.
     */
    static int setBitField0(EnvelopeMessage message, int value) {
        message.bitField0 = value;
        return value;
    }

    static Object getLabelRaw(EnvelopeMessage message) {
        return message.name;
    }

    static {
        // Built with the no-init constructor and then given defaults, so every getter on it
        // returns an empty value and no has-method is true.
        defaultInstance = new EnvelopeMessage(true);
        defaultInstance.initFields();
    }

    public static Parser<EnvelopeMessage> PARSER = new EnvelopeParser();

}
