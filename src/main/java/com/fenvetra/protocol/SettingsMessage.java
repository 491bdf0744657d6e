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
import com.fenvetra.ee.rest.controller.ItemListOrBuilder;
import com.fenvetra.ee.rest.controller.PageList;
import com.fenvetra.ee.rest.controller.RepeatedItemsBuilder;

import java.io.IOException;
import java.io.InputStream;

/**
 * Message built by HeartbeatBuilder. Fields, numbered in the builder's declaration order: interval
 * 1, controller 2. bitField holds one presence bit per singular field, the bits HeartbeatBuilder
 * sets.
 */
public final class SettingsMessage extends GeneratedMessage implements HeartbeatOrBuilder {

    private static final SettingsMessage defaultInstance;
    private static final long serialVersionUID = 0L;
    public static Parser<SettingsMessage> PARSER = new SettingsMessageParser();

    private final UnknownFieldSet unknownFields;
    private int bitField;
    private long interval;
    private PageList controller;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    private SettingsMessage(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    SettingsMessage(GeneratedMessage.Builder<?> builder, BuilderMarker marker) {
        this(builder);
    }

    private SettingsMessage(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static SettingsMessage defaultInstance() {
        return defaultInstance;
    }

    public SettingsMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Parsing constructor: reads tagged fields until tag 0; unknown tags are kept.
     */
    private SettingsMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
                        interval = input.readInt64();
                        break;
                    }
                    case 18: {
                        com.google.protobuf.Message.Builder subBuilder = null;
                        if ((bitField & 0x00000002) == 0x00000002) {
                            subBuilder = controller.toBuilder();
                        }
                        controller = input.readMessage(PageList.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(controller);
                            controller = (PageList) subBuilder.buildPartial();
                        }
                        bitField |= 0x00000002;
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

    SettingsMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors4.getSettingsMessageDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors4.getSettingsMessageFieldAccessorTable()
                .ensureFieldAccessorsInitialized(SettingsMessage.class, HeartbeatBuilder.class);
    }

    public Parser<SettingsMessage> getParserForType() {
        return PARSER;
    }

    public boolean hasTimestamp() {
        return (bitField & 0x00000001) == 0x00000001;
    }

    public long getTimestamp() {
        return interval;
    }

    public boolean hasSettings() {
        return (bitField & 0x00000002) == 0x00000002;
    }

    public PageList getSettings() {
        return controller;
    }

    public boolean hasInterval() {
        return (bitField & 0x00000001) == 0x00000001;
    }

    public long getInterval() {
        return interval;
    }

    public boolean hasController() {
        return (bitField & 0x00000002) == 0x00000002;
    }

    public PageList getController() {
        return controller;
    }

    private void initFields() {
        interval = 0L;
        controller = PageList.getDefaultInstance();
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
            output.writeInt64(1, interval);
        }
        if ((bitField & 0x00000002) == 0x00000002) {
            output.writeMessage(2, controller);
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
            size += CodedOutputStream.computeInt64Size(1, interval);
        }
        if ((bitField & 0x00000002) == 0x00000002) {
            size += CodedOutputStream.computeMessageSize(2, controller);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public static SettingsMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SettingsMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SettingsMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SettingsMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SettingsMessage parseFrom(InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static SettingsMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static SettingsMessage parseFrom(CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static SettingsMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static SettingsMessage parseDelimitedFrom(InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static HeartbeatBuilder newBuilder() {
        return HeartbeatBuilder.newBuilderInstance();
    }

    public static HeartbeatBuilder newBuilder(SettingsMessage prototype) {
        return newBuilder().mergeHeartbeat(prototype);
    }

    public HeartbeatBuilder newBuilderForType() {
        return newBuilder();
    }

    public HeartbeatBuilder toBuilder() {
        return newBuilder(this);
    }

    protected HeartbeatBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new HeartbeatBuilder(parent, null);
    }

    static boolean usesFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    /**
     * These write a field directly; the builder sets the matching presence bits with setBitField.
     */
    static long setTimestamp(SettingsMessage message, long value) {
        message.interval = value;
        return value;
    }

    static PageList setSettings(SettingsMessage message, PageList value) {
        message.controller = value;
        return value;
    }

    static int setBitField(SettingsMessage message, int value) {
        message.bitField = value;
        return value;
    }

    static {
        defaultInstance = new SettingsMessage(true);
        defaultInstance.initFields();
    }
}
