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
 * Message built by SettingsBuilder9. Fields, numbered in the builder's declaration order: timeout
 * 1, retries 2, enabled 3, verbose 4. bitField holds one presence bit per singular field, the bits
 * SettingsBuilder9 sets.
 */
public final class ValueFlagMessage extends GeneratedMessage implements SettingsOrBuilder3 {

    private static final ValueFlagMessage defaultInstance;
    private static final long serialVersionUID = 0L;
    public static Parser<ValueFlagMessage> PARSER = new ValueFlagMessageParser();

    private final UnknownFieldSet unknownFields;
    private int bitField;
    private int timeout;
    private int retries;
    private boolean enabled;
    private boolean verbose;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    private ValueFlagMessage(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    ValueFlagMessage(GeneratedMessage.Builder<?> builder, BuilderMarker marker) {
        this(builder);
    }

    private ValueFlagMessage(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static ValueFlagMessage getDefaultInstance() {
        return defaultInstance;
    }

    public ValueFlagMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Parsing constructor: reads tagged fields until tag 0; unknown tags are kept.
     */
    private ValueFlagMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
                    case 8: {
                        bitField |= 0x00000001;
                        timeout = input.readInt32();
                        break;
                    }
                    case 16: {
                        bitField |= 0x00000002;
                        retries = input.readInt32();
                        break;
                    }
                    case 24: {
                        bitField |= 0x00000004;
                        enabled = input.readBool();
                        break;
                    }
                    case 32: {
                        bitField |= 0x00000008;
                        verbose = input.readBool();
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

    ValueFlagMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors.getErrorDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.getErrorAccessorTable()
                .ensureFieldAccessorsInitialized(ValueFlagMessage.class, SettingsBuilder9.class);
    }

    public Parser<ValueFlagMessage> getParserForType() {
        return PARSER;
    }

    public boolean hasName() {
        return (bitField & 0x00000001) == 0x00000001;
    }

    public int getCount() {
        return timeout;
    }

    public boolean hasLimit() {
        return (bitField & 0x00000002) == 0x00000002;
    }

    public int getTimeout() {
        return retries;
    }

    public boolean hasRetry() {
        return enabled;
    }

    public boolean hasScope() {
        return verbose;
    }

    public boolean isActive() {
        return (bitField & 0x00000004) == 0x00000004;
    }

    public boolean isEnabled() {
        return (bitField & 0x00000008) == 0x00000008;
    }

    private void initFields() {
        timeout = 0;
        retries = 0;
        enabled = false;
        verbose = false;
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
            output.writeInt32(1, timeout);
        }
        if ((bitField & 0x00000002) == 0x00000002) {
            output.writeInt32(2, retries);
        }
        if ((bitField & 0x00000004) == 0x00000004) {
            output.writeBool(3, enabled);
        }
        if ((bitField & 0x00000008) == 0x00000008) {
            output.writeBool(4, verbose);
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
            size += CodedOutputStream.computeInt32Size(1, timeout);
        }
        if ((bitField & 0x00000002) == 0x00000002) {
            size += CodedOutputStream.computeInt32Size(2, retries);
        }
        if ((bitField & 0x00000004) == 0x00000004) {
            size += CodedOutputStream.computeBoolSize(3, enabled);
        }
        if ((bitField & 0x00000008) == 0x00000008) {
            size += CodedOutputStream.computeBoolSize(4, verbose);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public static ValueFlagMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ValueFlagMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ValueFlagMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ValueFlagMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ValueFlagMessage parseFrom(InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static ValueFlagMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static ValueFlagMessage parseFrom(CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static ValueFlagMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static ValueFlagMessage parseDelimitedFrom(InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static SettingsBuilder9 newBuilder() {
        return SettingsBuilder9.newBuilder();
    }

    public static SettingsBuilder9 newBuilder(ValueFlagMessage prototype) {
        return newBuilder().mergeFromProto(prototype);
    }

    public SettingsBuilder9 newBuilderForType() {
        return newBuilder();
    }

    public SettingsBuilder9 toBuilder() {
        return newBuilder(this);
    }

    protected SettingsBuilder9 newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new SettingsBuilder9(parent, null);
    }

    static boolean shouldUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    /**
     * These write a field directly; the builder sets the matching presence bits with setBitField.
     */
    static int setFirstValue(ValueFlagMessage message, int value) {
        message.timeout = value;
        return value;
    }

    static int setSecondValue(ValueFlagMessage message, int value) {
        message.retries = value;
        return value;
    }

    static boolean setFirstFlag(ValueFlagMessage message, boolean value) {
        message.enabled = value;
        return value;
    }

    static boolean setSecondFlag(ValueFlagMessage message, boolean value) {
        message.verbose = value;
        return value;
    }

    static int setBitField(ValueFlagMessage message, int value) {
        message.bitField = value;
        return value;
    }

    static {
        defaultInstance = new ValueFlagMessage(true);
        defaultInstance.initFields();
    }
}
