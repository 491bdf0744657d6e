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
 * Message built by ConfigBuilder. Fields, numbered in the builder's declaration order: header 1,
 * body 2. bitField holds one presence bit per singular field, the bits ConfigBuilder sets.
 */
public final class PayloadPair extends GeneratedMessage implements ComponentOrBuilder {

    private static final PayloadPair defaultInstance;
    private static final long serialVersionUID = 0L;
    public static Parser<PayloadPair> PARSER = new PayloadPairParser();

    private final UnknownFieldSet unknownFields;
    private int bitField;
    private EventRecord header;
    private TimingRecord body;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    private PayloadPair(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    PayloadPair(GeneratedMessage.Builder<?> builder, BuilderMarker marker) {
        this(builder);
    }

    private PayloadPair(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static PayloadPair getDefaultInstance() {
        return defaultInstance;
    }

    public PayloadPair getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Parsing constructor: reads tagged fields until tag 0; unknown tags are kept.
     */
    private PayloadPair(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
                            subBuilder = header.toBuilder();
                        }
                        header = input.readMessage(EventRecord.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(header);
                            header = (EventRecord) subBuilder.buildPartial();
                        }
                        bitField |= 0x00000001;
                        break;
                    }
                    case 18: {
                        com.google.protobuf.Message.Builder subBuilder = null;
                        if ((bitField & 0x00000002) == 0x00000002) {
                            subBuilder = body.toBuilder();
                        }
                        body = input.readMessage(TimingRecord.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(body);
                            body = (TimingRecord) subBuilder.buildPartial();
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

    PayloadPair(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors2.getPayloadPairDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors2.getPayloadPairFieldAccessorTable()
                .ensureFieldAccessorsInitialized(PayloadPair.class, ConfigBuilder.class);
    }

    public Parser<PayloadPair> getParserForType() {
        return PARSER;
    }

    public boolean hasFirst() {
        return (bitField & 0x00000001) == 0x00000001;
    }

    public EventRecord getFirst() {
        return header;
    }

    public ConfigHeaderOrBuilder getSecond() {
        return header;
    }

    public boolean hasThird() {
        return (bitField & 0x00000002) == 0x00000002;
    }

    public TimingRecord getThird() {
        return body;
    }

    public ConfigBodyOrBuilder getFourth() {
        return body;
    }

    private void initFields() {
        header = EventRecord.getDefaultInstance();
        body = TimingRecord.getDefaultInstance();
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
            output.writeMessage(1, header);
        }
        if ((bitField & 0x00000002) == 0x00000002) {
            output.writeMessage(2, body);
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
            size += CodedOutputStream.computeMessageSize(1, header);
        }
        if ((bitField & 0x00000002) == 0x00000002) {
            size += CodedOutputStream.computeMessageSize(2, body);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public static PayloadPair parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PayloadPair parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PayloadPair parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PayloadPair parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PayloadPair parseFrom(InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static PayloadPair parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static PayloadPair parseFrom(CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static PayloadPair parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static PayloadPair parseDelimitedFrom(InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static ConfigBuilder newBuilder() {
        return ConfigBuilder.newBuilder();
    }

    public static ConfigBuilder newBuilder(PayloadPair prototype) {
        return newBuilder().mergeConfig(prototype);
    }

    public ConfigBuilder newBuilderForType() {
        return newBuilder();
    }

    public ConfigBuilder toBuilder() {
        return newBuilder(this);
    }

    protected ConfigBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new ConfigBuilder(parent, null);
    }

    static boolean usesFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    /**
     * These write a field directly; the builder sets the matching presence bits with setBitField0.
     */
    static EventRecord setPrimary(PayloadPair message, EventRecord value) {
        message.header = value;
        return value;
    }

    static TimingRecord setSecondary(PayloadPair message, TimingRecord value) {
        message.body = value;
        return value;
    }

    static int setBitField0(PayloadPair message, int value) {
        message.bitField = value;
        return value;
    }

    static {
        defaultInstance = new PayloadPair(true);
        defaultInstance.initFields();
    }
}
