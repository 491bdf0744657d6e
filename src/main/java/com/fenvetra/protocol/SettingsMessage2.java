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
 * Message built by OptionsBuilder. Fields, numbered in the builder's declaration order: enabled 1,
 * count 2, limit 3. bitField holds one presence bit per singular field, the bits OptionsBuilder
 * sets.
 */
public final class SettingsMessage2 extends GeneratedMessage implements SettingsOrBuilder2 {

    private static final SettingsMessage2 defaultInstance;
    private static final long serialVersionUID = 0L;
    public static Parser<SettingsMessage2> PARSER = new SettingsMessage2Parser();

    private final UnknownFieldSet unknownFields;
    private int bitField;
    private boolean enabled;
    private int count;
    private int limit;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    private SettingsMessage2(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    SettingsMessage2(GeneratedMessage.Builder<?> builder, BuilderMarker marker) {
        this(builder);
    }

    private SettingsMessage2(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static SettingsMessage2 getDefaultInstance() {
        return defaultInstance;
    }

    public SettingsMessage2 getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Parsing constructor: reads tagged fields until tag 0; unknown tags are kept.
     */
    private SettingsMessage2(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
                        enabled = input.readBool();
                        break;
                    }
                    case 16: {
                        bitField |= 0x00000002;
                        count = input.readInt32();
                        break;
                    }
                    case 24: {
                        bitField |= 0x00000004;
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

    SettingsMessage2(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors.getResultDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.getResultAccessorTable()
                .ensureFieldAccessorsInitialized(SettingsMessage2.class, OptionsBuilder.class);
    }

    public Parser<SettingsMessage2> getParserForType() {
        return PARSER;
    }

    public boolean hasEnabled() {
        return (bitField & 0x00000001) == 0x00000001;
    }

    public boolean hasTimeout() {
        return enabled;
    }

    public boolean hasRetries() {
        return (bitField & 0x00000002) == 0x00000002;
    }

    public int getRetries() {
        return count;
    }

    public boolean hasLimit() {
        return (bitField & 0x00000004) == 0x00000004;
    }

    public int getLimit() {
        return limit;
    }

    private void initFields() {
        enabled = false;
        count = 0;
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
            output.writeBool(1, enabled);
        }
        if ((bitField & 0x00000002) == 0x00000002) {
            output.writeInt32(2, count);
        }
        if ((bitField & 0x00000004) == 0x00000004) {
            output.writeInt32(3, limit);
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
            size += CodedOutputStream.computeBoolSize(1, enabled);
        }
        if ((bitField & 0x00000002) == 0x00000002) {
            size += CodedOutputStream.computeInt32Size(2, count);
        }
        if ((bitField & 0x00000004) == 0x00000004) {
            size += CodedOutputStream.computeInt32Size(3, limit);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public static SettingsMessage2 parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SettingsMessage2 parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SettingsMessage2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SettingsMessage2 parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SettingsMessage2 parseFrom(InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static SettingsMessage2 parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static SettingsMessage2 parseFrom(CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static SettingsMessage2 parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static SettingsMessage2 parseDelimitedFrom(InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static OptionsBuilder newBuilder() {
        return OptionsBuilder.create();
    }

    public static OptionsBuilder newBuilderFrom(SettingsMessage2 prototype) {
        return newBuilder().merge(prototype);
    }

    public OptionsBuilder newBuilderForType() {
        return newBuilder();
    }

    public OptionsBuilder toBuilder() {
        return newBuilderFrom(this);
    }

    protected OptionsBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new OptionsBuilder(parent, null);
    }

    static boolean usesFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    /**
     * These write a field directly; the builder sets the matching presence bits with setBitField.
     */
    static boolean setEnabled(SettingsMessage2 message, boolean value) {
        message.enabled = value;
        return value;
    }

    static int setLimit(SettingsMessage2 message, int value) {
        message.count = value;
        return value;
    }

    static int setOffset(SettingsMessage2 message, int value) {
        message.limit = value;
        return value;
    }

    static int setBitField(SettingsMessage2 message, int value) {
        message.bitField = value;
        return value;
    }

    static {
        defaultInstance = new SettingsMessage2(true);
        defaultInstance.initFields();
    }
}
