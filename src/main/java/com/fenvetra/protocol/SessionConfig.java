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
 * Message built by SettingsBuilder4. Fields, numbered in the builder's declaration order:
 * primaryConfig 1, secondaryConfig 2, retryCount 3, enableCache 4, enableLogging 5, enableMetrics
 * 6. bitField holds one presence bit per singular field, the bits SettingsBuilder4 sets.
 */
public final class SessionConfig extends GeneratedMessage implements SessionConfigOrBuilder {

    private static final SessionConfig defaultInstance;
    private static final long serialVersionUID = 0L;
    public static Parser<SessionConfig> PARSER = new SessionConfigParser();

    private final UnknownFieldSet unknownFields;
    private int bitField;
    private Header primaryConfig;
    private RecordEnvelope secondaryConfig;
    private int retryCount;
    private boolean enableCache;
    private boolean enableLogging;
    private boolean enableMetrics;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    private SessionConfig(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    SessionConfig(GeneratedMessage.Builder<?> builder, BuilderMarker marker) {
        this(builder);
    }

    private SessionConfig(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static SessionConfig getDefaultInstance() {
        return defaultInstance;
    }

    public SessionConfig getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Parsing constructor: reads tagged fields until tag 0; unknown tags are kept.
     */
    private SessionConfig(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
                            subBuilder = primaryConfig.toBuilder();
                        }
                        primaryConfig = input.readMessage(Header.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(primaryConfig);
                            primaryConfig = (Header) subBuilder.buildPartial();
                        }
                        bitField |= 0x00000001;
                        break;
                    }
                    case 18: {
                        com.google.protobuf.Message.Builder subBuilder = null;
                        if ((bitField & 0x00000002) == 0x00000002) {
                            subBuilder = secondaryConfig.toBuilder();
                        }
                        secondaryConfig = input.readMessage(RecordEnvelope.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(secondaryConfig);
                            secondaryConfig = (RecordEnvelope) subBuilder.buildPartial();
                        }
                        bitField |= 0x00000002;
                        break;
                    }
                    case 24: {
                        bitField |= 0x00000004;
                        retryCount = input.readInt32();
                        break;
                    }
                    case 32: {
                        bitField |= 0x00000008;
                        enableCache = input.readBool();
                        break;
                    }
                    case 40: {
                        bitField |= 0x00000010;
                        enableLogging = input.readBool();
                        break;
                    }
                    case 48: {
                        bitField |= 0x00000020;
                        enableMetrics = input.readBool();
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

    SessionConfig(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors4.getSessionConfigDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors4.getSessionConfigFieldAccessorTable()
                .ensureFieldAccessorsInitialized(SessionConfig.class, SettingsBuilder4.class);
    }

    public Parser<SessionConfig> getParserForType() {
        return PARSER;
    }

    public boolean hasPrimaryConfig() {
        return (bitField & 0x00000001) == 0x00000001;
    }

    public Header getPrimaryConfig() {
        return primaryConfig;
    }

    public boolean hasSecondaryConfig() {
        return (bitField & 0x00000002) == 0x00000002;
    }

    public RecordEnvelope getSecondaryConfig() {
        return secondaryConfig;
    }

    public boolean hasRetryCount() {
        return (bitField & 0x00000004) == 0x00000004;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public boolean hasEnableCache() {
        return (bitField & 0x00000008) == 0x00000008;
    }

    public boolean getEnableCache() {
        return enableCache;
    }

    public boolean hasEnableLogging() {
        return (bitField & 0x00000010) == 0x00000010;
    }

    public boolean getEnableLogging() {
        return enableLogging;
    }

    public boolean hasEnableMetrics() {
        return (bitField & 0x00000020) == 0x00000020;
    }

    public boolean getEnableMetrics() {
        return enableMetrics;
    }

    private void initFields() {
        primaryConfig = Header.getDefaultInstance();
        secondaryConfig = RecordEnvelope.obtainDefaultInstance();
        retryCount = 0;
        enableCache = false;
        enableLogging = false;
        enableMetrics = false;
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
            output.writeMessage(1, primaryConfig);
        }
        if ((bitField & 0x00000002) == 0x00000002) {
            output.writeMessage(2, secondaryConfig);
        }
        if ((bitField & 0x00000004) == 0x00000004) {
            output.writeInt32(3, retryCount);
        }
        if ((bitField & 0x00000008) == 0x00000008) {
            output.writeBool(4, enableCache);
        }
        if ((bitField & 0x00000010) == 0x00000010) {
            output.writeBool(5, enableLogging);
        }
        if ((bitField & 0x00000020) == 0x00000020) {
            output.writeBool(6, enableMetrics);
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
            size += CodedOutputStream.computeMessageSize(1, primaryConfig);
        }
        if ((bitField & 0x00000002) == 0x00000002) {
            size += CodedOutputStream.computeMessageSize(2, secondaryConfig);
        }
        if ((bitField & 0x00000004) == 0x00000004) {
            size += CodedOutputStream.computeInt32Size(3, retryCount);
        }
        if ((bitField & 0x00000008) == 0x00000008) {
            size += CodedOutputStream.computeBoolSize(4, enableCache);
        }
        if ((bitField & 0x00000010) == 0x00000010) {
            size += CodedOutputStream.computeBoolSize(5, enableLogging);
        }
        if ((bitField & 0x00000020) == 0x00000020) {
            size += CodedOutputStream.computeBoolSize(6, enableMetrics);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public static SessionConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SessionConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SessionConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SessionConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SessionConfig parseFrom(InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static SessionConfig parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static SessionConfig parseFrom(CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static SessionConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static SessionConfig parseDelimitedFrom(InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static SettingsBuilder4 newBuilder() {
        return SettingsBuilder4.create2();
    }

    public static SettingsBuilder4 newBuilder(SessionConfig prototype) {
        return newBuilder().mergeFromSettings(prototype);
    }

    public SettingsBuilder4 newBuilderForType() {
        return newBuilder();
    }

    public SettingsBuilder4 toBuilder() {
        return newBuilder(this);
    }

    protected SettingsBuilder4 newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new SettingsBuilder4(parent, null);
    }

    static boolean isAlwaysUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    /**
     * These write a field directly; the builder sets the matching presence bits with setBitField.
     */
    static Header setPrimaryConfig(SessionConfig message, Header value) {
        message.primaryConfig = value;
        return value;
    }

    static RecordEnvelope setSecondaryConfig(SessionConfig message, RecordEnvelope value) {
        message.secondaryConfig = value;
        return value;
    }

    static int setLevel(SessionConfig message, int value) {
        message.retryCount = value;
        return value;
    }

    static boolean setEnabled(SessionConfig message, boolean value) {
        message.enableCache = value;
        return value;
    }

    static boolean setDebug(SessionConfig message, boolean value) {
        message.enableLogging = value;
        return value;
    }

    static boolean setStrict(SessionConfig message, boolean value) {
        message.enableMetrics = value;
        return value;
    }

    static int setBitField(SessionConfig message, int value) {
        message.bitField = value;
        return value;
    }

    static {
        defaultInstance = new SessionConfig(true);
        defaultInstance.initFields();
    }
}
