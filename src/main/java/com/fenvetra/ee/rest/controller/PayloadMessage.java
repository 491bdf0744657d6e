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

public final class PayloadMessage extends GeneratedMessage implements PayloadMessageOrBuilder {
    private final UnknownFieldSet unknownFields;
    private static final PayloadMessage defaultInstance;
    public static Parser<PayloadMessage> PARSER = new FourthMessageParser();
    private int bitField0;
    public static final int PAYLOAD_FIELD_NUMBER = 1;
    private ByteString payload_;
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;
    private static final long serialVersionUID = 0;

    private PayloadMessage(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    private PayloadMessage(boolean noInit) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static PayloadMessage getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public PayloadMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    private PayloadMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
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
                        case 10:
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
                this.payload_ = input.readBytes();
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
        return ControllerProto2.getExtraMessage4Descriptor();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ControllerProto2.getExtraMessage4AccessorTable().ensureFieldAccessorsInitialized(PayloadMessage.class, BytesMessageBuilder.class);
    }

    @Override
    public Parser<PayloadMessage> getParserForType() {
        return PARSER;
    }

    @Override
    public boolean hasPayload() {
        return (this.bitField0 & 1) == 1;
    }

    @Override
    public ByteString getPayload() {
        return this.payload_;
    }

    private void initFields() {
        this.payload_ = ByteString.EMPTY;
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
            output.writeBytes(1, this.payload_);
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
            i2 += CodedOutputStream.computeBytesSize(1, this.payload_);
        }
        int serializedSize = i2 + getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = serializedSize;
        return serializedSize;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static PayloadMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PayloadMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PayloadMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PayloadMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PayloadMessage parseFrom(InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static PayloadMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static PayloadMessage parseDelimitedFrom(InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static PayloadMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PayloadMessage parseFrom(CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static PayloadMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static BytesMessageBuilder newBuilder() {
        return BytesMessageBuilder.newBuilder();
    }

    @Override
    public BytesMessageBuilder newBuilderForType() {
        return newBuilder();
    }

    public static BytesMessageBuilder newBuilder(PayloadMessage prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public BytesMessageBuilder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected BytesMessageBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new BytesMessageBuilder(parent, null);
    }

    // Accessors used by the parser and builder classes.
    PayloadMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry, ControllerDescriptorAssigner unused) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    static boolean isAlwaysUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    PayloadMessage(GeneratedMessage.Builder builder, ControllerDescriptorAssigner unused) {
        this(builder);
    }

    static ByteString setPayload(PayloadMessage message, ByteString payload) {
        message.payload_ = payload;
        return payload;
    }

    static int setBitField0(PayloadMessage message, int bitField0) {
        message.bitField0 = bitField0;
        return bitField0;
    }

    static {
        PayloadMessage defaultInstance2 = new PayloadMessage(true);
        defaultInstance = defaultInstance2;
        defaultInstance2.initFields();
    }
}
