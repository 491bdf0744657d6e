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
 * Message built by ConfigMessageBuilder3. Fields, numbered in the builder's declaration order:
 * config_ 1, name_ 2, timestamp_ 3, url_ 4, enabled_ 5. bitField holds one presence bit per
 * singular field, the bits ConfigMessageBuilder3 sets.
 */
public final class ProbeMessage extends GeneratedMessage implements ConfigMessageOrBuilder2 {

    private static final ProbeMessage defaultInstance;
    private static final long serialVersionUID = 0L;
    public static Parser<ProbeMessage> PARSER = new ProbeMessageParser();

    private final UnknownFieldSet unknownFields;
    private int bitField;
    private ServerInfo config_;
    private Object name_;
    private long timestamp_;
    private Object url_;
    private boolean enabled_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    private ProbeMessage(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    ProbeMessage(GeneratedMessage.Builder<?> builder, BuilderMarker marker) {
        this(builder);
    }

    private ProbeMessage(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static ProbeMessage defaultInstance() {
        return defaultInstance;
    }

    public ProbeMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Parsing constructor: reads tagged fields until tag 0; unknown tags are kept.
     */
    private ProbeMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
                            subBuilder = config_.toBuilder();
                        }
                        config_ = input.readMessage(ServerInfo.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(config_);
                            config_ = (ServerInfo) subBuilder.buildPartial();
                        }
                        bitField |= 0x00000001;
                        break;
                    }
                    case 18: {
                        bitField |= 0x00000002;
                        name_ = input.readBytes();
                        break;
                    }
                    case 24: {
                        bitField |= 0x00000004;
                        timestamp_ = input.readInt64();
                        break;
                    }
                    case 34: {
                        bitField |= 0x00000008;
                        url_ = input.readBytes();
                        break;
                    }
                    case 40: {
                        bitField |= 0x00000010;
                        enabled_ = input.readBool();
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

    ProbeMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors.getContextDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.getContextFieldAccessorTable()
                .ensureFieldAccessorsInitialized(ProbeMessage.class, ConfigMessageBuilder3.class);
    }

    public Parser<ProbeMessage> getParserForType() {
        return PARSER;
    }

    public boolean hasConfig() {
        return (bitField & 0x00000001) == 0x00000001;
    }

    public com.fenvetra.protocol.ServerInfo getConfig() {
        return config_;
    }

    public boolean hasName() {
        return (bitField & 0x00000002) == 0x00000002;
    }

    public String getName() {
        Object ref = name_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            name_ = s;
        }
        return s;
    }

    public ByteString getNameBytes() {
        Object ref = name_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            name_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasTimestamp() {
        return (bitField & 0x00000004) == 0x00000004;
    }

    public long getTimestamp() {
        return timestamp_;
    }

    public boolean hasUrl() {
        return (bitField & 0x00000008) == 0x00000008;
    }

    public String getUrl() {
        Object ref = url_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            url_ = s;
        }
        return s;
    }

    public ByteString getUrlBytes() {
        Object ref = url_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            url_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasEnabled() {
        return (bitField & 0x00000010) == 0x00000010;
    }

    public boolean getEnabled() {
        return enabled_;
    }

    private void initFields() {
        config_ = ServerInfo.getDefaultInstance();
        name_ = "";
        timestamp_ = 0L;
        url_ = "";
        enabled_ = false;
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
            output.writeMessage(1, config_);
        }
        if ((bitField & 0x00000002) == 0x00000002) {
            output.writeBytes(2, (name_ instanceof String ? ByteString.copyFromUtf8((String) name_) : (ByteString) name_));
        }
        if ((bitField & 0x00000004) == 0x00000004) {
            output.writeInt64(3, timestamp_);
        }
        if ((bitField & 0x00000008) == 0x00000008) {
            output.writeBytes(4, (url_ instanceof String ? ByteString.copyFromUtf8((String) url_) : (ByteString) url_));
        }
        if ((bitField & 0x00000010) == 0x00000010) {
            output.writeBool(5, enabled_);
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
            size += CodedOutputStream.computeMessageSize(1, config_);
        }
        if ((bitField & 0x00000002) == 0x00000002) {
            size += CodedOutputStream.computeBytesSize(2, (name_ instanceof String ? ByteString.copyFromUtf8((String) name_) : (ByteString) name_));
        }
        if ((bitField & 0x00000004) == 0x00000004) {
            size += CodedOutputStream.computeInt64Size(3, timestamp_);
        }
        if ((bitField & 0x00000008) == 0x00000008) {
            size += CodedOutputStream.computeBytesSize(4, (url_ instanceof String ? ByteString.copyFromUtf8((String) url_) : (ByteString) url_));
        }
        if ((bitField & 0x00000010) == 0x00000010) {
            size += CodedOutputStream.computeBoolSize(5, enabled_);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public static ProbeMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ProbeMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ProbeMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ProbeMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ProbeMessage parseFrom(InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static ProbeMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static ProbeMessage parseFrom(CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static ProbeMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static ProbeMessage parseDelimitedFrom(InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static ConfigMessageBuilder3 newBuilder() {
        return ConfigMessageBuilder3.createBuilder();
    }

    public static ConfigMessageBuilder3 newBuilder(ProbeMessage prototype) {
        return newBuilder().mergeOther(prototype);
    }

    public ConfigMessageBuilder3 newBuilderForType() {
        return newBuilder();
    }

    public ConfigMessageBuilder3 toBuilder() {
        return newBuilder(this);
    }

    protected ConfigMessageBuilder3 newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new ConfigMessageBuilder3(parent, null);
    }

    static boolean usesFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    /**
     * These write a field directly; the builder sets the matching presence bits with setBitField.
     */
    static ServerInfo setConfigField(ProbeMessage message, ServerInfo value) {
        message.config_ = value;
        return value;
    }

    static Object setNameField(ProbeMessage message, Object value) {
        message.name_ = value;
        return value;
    }

    static long setTimestampField(ProbeMessage message, long value) {
        message.timestamp_ = value;
        return value;
    }

    static Object setUrlField(ProbeMessage message, Object value) {
        message.url_ = value;
        return value;
    }

    static boolean setEnabledField(ProbeMessage message, boolean value) {
        message.enabled_ = value;
        return value;
    }

    static int setBitField(ProbeMessage message, int value) {
        message.bitField = value;
        return value;
    }

    static Object getNameField(ProbeMessage message) {
        return message.name_;
    }

    static Object getUrlField(ProbeMessage message) {
        return message.url_;
    }

    static {
        defaultInstance = new ProbeMessage(true);
        defaultInstance.initFields();
    }
}

