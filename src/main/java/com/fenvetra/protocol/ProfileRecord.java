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

/**
 * Message built by ProtoMessageBuilder. Fields, numbered in the builder's declaration order: first
 * 1, second 2, count 3, label 4, enabled 5, limit 6. bitField holds one presence bit per singular
 * field, the bits ProtoMessageBuilder sets.
 */
public final class ProfileRecord extends GeneratedMessage implements SettingsOrBuilder5 {

    private static final ProfileRecord defaultInstance;
    private static final long serialVersionUID = 0L;
    public static Parser<ProfileRecord> PARSER = new ProfileRecordParser();

    private final UnknownFieldSet unknownFields;
    private int bitField;
    private ServerInfo first;
    private SessionInfo second;
    private int count;
    private Object label;
    private boolean enabled;
    private int limit;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    private ProfileRecord(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    ProfileRecord(GeneratedMessage.Builder<?> builder, BuilderMarker marker) {
        this(builder);
    }

    private ProfileRecord(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static ProfileRecord getDefaultMessage() {
        return defaultInstance;
    }

    public ProfileRecord getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Parsing constructor: reads tagged fields until tag 0; unknown tags are kept.
     */
    private ProfileRecord(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        initFields();
        int mutableBits = 0;
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        com.google.protobuf.Message.Builder subBuilder = null;
                        if ((bitField & 0x00000001) == 0x00000001) {
                            subBuilder = first.toBuilder();
                        }
                        first = input.readMessage(ServerInfo.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(first);
                            first = (ServerInfo) subBuilder.buildPartial();
                        }
                        bitField |= 0x00000001;
                        break;
                    }
                    case 18: {
                        com.google.protobuf.Message.Builder subBuilder = null;
                        if ((bitField & 0x00000002) == 0x00000002) {
                            subBuilder = second.toBuilder();
                        }
                        second = input.readMessage(SessionInfo.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(second);
                            second = (SessionInfo) subBuilder.buildPartial();
                        }
                        bitField |= 0x00000002;
                        break;
                    }
                    case 24: {
                        bitField |= 0x00000004;
                        count = input.readInt32();
                        break;
                    }
                    case 34: {
                        bitField |= 0x00000008;
                        label = input.readBytes();
                        break;
                    }
                    case 40: {
                        bitField |= 0x00000010;
                        enabled = input.readBool();
                        break;
                    }
                    case 48: {
                        bitField |= 0x00000020;
                        limit = input.readInt32();
                        break;
                    }
                    default:
                        if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }
    }

    ProfileRecord(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors5.getProfileRecordDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors5.getProfileRecordFieldAccessorTable()
                .ensureFieldAccessorsInitialized(ProfileRecord.class, ProtoMessageBuilder.class);
    }

    public Parser<ProfileRecord> getParserForType() {
        return PARSER;
    }

    public boolean hasAddress() {
        return (bitField & 0x00000001) == 0x00000001;
    }

    public ServerInfo getAddress() {
        return first;
    }

    public CounterOrBuilder getGeometry() {
        return first;
    }

    public boolean hasGeometry() {
        return (bitField & 0x00000002) == 0x00000002;
    }

    public SessionInfo getStatus() {
        return second;
    }

    public ExtendedConfigOrBuilder getMetadata() {
        return second;
    }

    public boolean hasCount() {
        return (bitField & 0x00000004) == 0x00000004;
    }

    public int getCount() {
        return count;
    }

    public boolean hasLabel() {
        return (bitField & 0x00000008) == 0x00000008;
    }

    public String getLabel() {
        Object ref = label;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            label = s;
        }
        return s;
    }

    public ByteString getLabelBytes() {
        Object ref = label;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            label = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasFlagA() {
        return (bitField & 0x00000010) == 0x00000010;
    }

    public boolean hasFlagB() {
        return enabled;
    }

    public boolean hasFlagC() {
        return (bitField & 0x00000020) == 0x00000020;
    }

    public int getScore() {
        return limit;
    }

    private void initFields() {
        first = ServerInfo.getDefaultInstance();
        second = SessionInfo.getDefaultInstance();
        count = 0;
        label = "";
        enabled = false;
        limit = 0;
    }

    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        getSerializedSize();
        if ((bitField & 0x00000001) == 0x00000001) {
            output.writeMessage(1, first);
        }
        if ((bitField & 0x00000002) == 0x00000002) {
            output.writeMessage(2, second);
        }
        if ((bitField & 0x00000004) == 0x00000004) {
            output.writeInt32(3, count);
        }
        if ((bitField & 0x00000008) == 0x00000008) {
            output.writeBytes(4, (label instanceof String ? ByteString.copyFromUtf8((String) label) : (ByteString) label));
        }
        if ((bitField & 0x00000010) == 0x00000010) {
            output.writeBool(5, enabled);
        }
        if ((bitField & 0x00000020) == 0x00000020) {
            output.writeInt32(6, limit);
        }
        getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bitField & 0x00000001) == 0x00000001) {
            size += CodedOutputStream.computeMessageSize(1, first);
        }
        if ((bitField & 0x00000002) == 0x00000002) {
            size += CodedOutputStream.computeMessageSize(2, second);
        }
        if ((bitField & 0x00000004) == 0x00000004) {
            size += CodedOutputStream.computeInt32Size(3, count);
        }
        if ((bitField & 0x00000008) == 0x00000008) {
            size += CodedOutputStream.computeBytesSize(4, (label instanceof String ? ByteString.copyFromUtf8((String) label) : (ByteString) label));
        }
        if ((bitField & 0x00000010) == 0x00000010) {
            size += CodedOutputStream.computeBoolSize(5, enabled);
        }
        if ((bitField & 0x00000020) == 0x00000020) {
            size += CodedOutputStream.computeInt32Size(6, limit);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public static ProfileRecord parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ProfileRecord parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ProfileRecord parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ProfileRecord parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ProfileRecord parseFrom(InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static ProfileRecord parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static ProfileRecord parseFrom(CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static ProfileRecord parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static ProfileRecord parseDelimitedFrom(InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static ProtoMessageBuilder newBuilder() {
        return ProtoMessageBuilder.create();
    }

    public static ProtoMessageBuilder newBuilder(ProfileRecord prototype) {
        return newBuilder().mergeOther(prototype);
    }

    public ProtoMessageBuilder newBuilderForType() {
        return newBuilder();
    }

    public ProtoMessageBuilder toBuilder() {
        return newBuilder(this);
    }

    protected ProtoMessageBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new ProtoMessageBuilder(parent, null);
    }

    static boolean alwaysUseBuilders() {
        return alwaysUseFieldBuilders;
    }

    /**
     * These write a field directly; the builder sets the matching presence bits with setPresenceFlags.
     */
    static ServerInfo setSessionInfo(ProfileRecord message, ServerInfo value) {
        message.first = value;
        return value;
    }

    static SessionInfo setServerInfo(ProfileRecord message, SessionInfo value) {
        message.second = value;
        return value;
    }

    static int setTimeout(ProfileRecord message, int value) {
        message.count = value;
        return value;
    }

    static Object setLabel(ProfileRecord message, Object value) {
        message.label = value;
        return value;
    }

    static boolean setEnabled(ProfileRecord message, boolean value) {
        message.enabled = value;
        return value;
    }

    static int setPriority(ProfileRecord message, int value) {
        message.limit = value;
        return value;
    }

    static int setPresenceFlags(ProfileRecord message, int value) {
        message.bitField = value;
        return value;
    }

    static Object getLabelObject(ProfileRecord message) {
        return message.label;
    }

    static {
        defaultInstance = new ProfileRecord(true);
        defaultInstance.initFields();
    }
}
