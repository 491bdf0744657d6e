package com.fenvetra.ee.rest.controller;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class FlagMessage extends GeneratedMessage implements FlagMessageOrBuilder {
    private final UnknownFieldSet unknownFields;
    private static final FlagMessage defaultInstance;
    public static Parser<FlagMessage> PARSER = new ThirdMessageParser();
    private int bitField0;
    public static final int FLAG_FIELD_NUMBER = 1;
    private boolean flag;
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;
    private static final long serialVersionUID = 0;

    private FlagMessage(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    private FlagMessage(boolean noInit) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static FlagMessage getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public FlagMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    private FlagMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        boolean enabled = AgentState.enabled;
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        initFields();
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            do {
                if (done) {
                    return;
                }
                int tag = input.readTag();
                readField:
                {
                    switch (tag) {
                        case 0:
                            done = true;
                            if (enabled) {
                                break;
                            }
                            continue;
                        case 8:
                            break readField;
                        default:
                            break;
                    }
                    if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        continue;
                    }
                    done = true;
                    if (!enabled) {
                        continue;
                    }
                }
                this.bitField0 |= 1;
                this.flag = input.readBool();
            } while (!enabled);
        } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
        } catch (IOException e2) {
            throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
        } finally {
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ControllerProto2.getPageEntryDescriptor();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ControllerProto2.getPageEntryAccessorTable().ensureFieldAccessorsInitialized(FlagMessage.class, FlagBuilder.class);
    }

    @Override
    public Parser<FlagMessage> getParserForType() {
        return PARSER;
    }

    @Override
    public boolean hasFlag() {
        return (this.bitField0 & 1) == 1;
    }

    @Override
    public boolean getFlag() {
        return this.flag;
    }

    private void initFields() {
        this.flag = false;
    }

    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b != -1) {
            return b == 1;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        getSerializedSize();
        if ((this.bitField0 & 1) == 1) {
            output.writeBool(1, this.flag);
        }
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        if ((this.bitField0 & 1) == 1) {
            i2 += CodedOutputStream.computeBoolSize(1, this.flag);
        }
        int serializedSize = i2 + getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = serializedSize;
        return serializedSize;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static FlagMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static FlagMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static FlagMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static FlagMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static FlagMessage parseFrom(InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static FlagMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static FlagMessage parseDelimitedFrom(InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static FlagMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static FlagMessage parseFrom(CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static FlagMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static FlagBuilder newBuilder() {
        return FlagBuilder.newInstance();
    }

    @Override
    public FlagBuilder newBuilderForType() {
        return newBuilder();
    }

    public static FlagBuilder newBuilder(FlagMessage prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public FlagBuilder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected FlagBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new FlagBuilder(parent, null);
    }

    // Accessors used by the parser and builder classes.
    FlagMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry, ControllerDescriptorAssigner unused) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    static boolean isAlwaysUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    FlagMessage(GeneratedMessage.Builder builder, ControllerDescriptorAssigner unused) {
        this(builder);
    }

    static boolean setFlag(FlagMessage message, boolean flag) {
        message.flag = flag;
        return flag;
    }

    static int setBitField0(FlagMessage message, int bitField0) {
        message.bitField0 = bitField0;
        return bitField0;
    }

    static {
        FlagMessage defaultInstance2 = new FlagMessage(true);
        defaultInstance = defaultInstance2;
        defaultInstance2.initFields();
    }
}
