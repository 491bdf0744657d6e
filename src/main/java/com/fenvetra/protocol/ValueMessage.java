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
 * Message built by NodeInfoBuilder. Fields, numbered in the builder's declaration order: location
 * 1, name 2, label 3. bitField holds one presence bit per singular field, the bits NodeInfoBuilder
 * sets.
 */
public final class ValueMessage extends GeneratedMessage implements NodeInfoOrBuilder {

    private static final ValueMessage defaultInstance;
    private static final long serialVersionUID = 0L;
    public static Parser<ValueMessage> PARSER = new ValueMessageParser();

    private final UnknownFieldSet unknownFields;
    private int bitField;
    private ServerInfo location;
    private Object name;
    private Object label;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    private ValueMessage(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    ValueMessage(GeneratedMessage.Builder<?> builder, BuilderMarker marker) {
        this(builder);
    }

    private ValueMessage(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static ValueMessage getDefaultInstance() {
        return defaultInstance;
    }

    public ValueMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Parsing constructor: reads tagged fields until tag 0; unknown tags are kept.
     */
    private ValueMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
                            subBuilder = location.toBuilder();
                        }
                        location = input.readMessage(ServerInfo.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(location);
                            location = (ServerInfo) subBuilder.buildPartial();
                        }
                        bitField |= 0x00000001;
                        break;
                    }
                    case 18: {
                        bitField |= 0x00000002;
                        name = input.readBytes();
                        break;
                    }
                    case 26: {
                        bitField |= 0x00000004;
                        label = input.readBytes();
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

    ValueMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors4.getValueMessageDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors4.getValueMessageFieldAccessorTable()
                .ensureFieldAccessorsInitialized(ValueMessage.class, NodeInfoBuilder.class);
    }

    public Parser<ValueMessage> getParserForType() {
        return PARSER;
    }

    public boolean hasDetail() {
        return (bitField & 0x00000001) == 0x00000001;
    }

    public ServerInfo getDetail() {
        return location;
    }

    public boolean hasDescription() {
        return (bitField & 0x00000004) == 0x00000004;
    }

    public String getDescription() {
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

    public boolean hasLocation() {
        return (bitField & 0x00000001) == 0x00000001;
    }

    public ServerInfo getLocation() {
        return location;
    }

    public boolean hasName() {
        return (bitField & 0x00000002) == 0x00000002;
    }

    public String getName() {
        Object ref = name;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            name = s;
        }
        return s;
    }

    public ByteString getNameBytes() {
        Object ref = name;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            name = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasLabel() {
        return (bitField & 0x00000004) == 0x00000004;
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

    private void initFields() {
        location = ServerInfo.getDefaultInstance();
        name = "";
        label = "";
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
            output.writeMessage(1, location);
        }
        if ((bitField & 0x00000002) == 0x00000002) {
            output.writeBytes(2, (name instanceof String ? ByteString.copyFromUtf8((String) name) : (ByteString) name));
        }
        if ((bitField & 0x00000004) == 0x00000004) {
            output.writeBytes(3, (label instanceof String ? ByteString.copyFromUtf8((String) label) : (ByteString) label));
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
            size += CodedOutputStream.computeMessageSize(1, location);
        }
        if ((bitField & 0x00000002) == 0x00000002) {
            size += CodedOutputStream.computeBytesSize(2, (name instanceof String ? ByteString.copyFromUtf8((String) name) : (ByteString) name));
        }
        if ((bitField & 0x00000004) == 0x00000004) {
            size += CodedOutputStream.computeBytesSize(3, (label instanceof String ? ByteString.copyFromUtf8((String) label) : (ByteString) label));
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public static ValueMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ValueMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ValueMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ValueMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ValueMessage parseFrom(InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static ValueMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static ValueMessage parseFrom(CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static ValueMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static ValueMessage parseDelimitedFrom(InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static NodeInfoBuilder newBuilder() {
        return NodeInfoBuilder.create();
    }

    public static NodeInfoBuilder newBuilder(ValueMessage prototype) {
        return newBuilder().mergeFromNodeInfo(prototype);
    }

    public NodeInfoBuilder newBuilderForType() {
        return newBuilder();
    }

    public NodeInfoBuilder toBuilder() {
        return newBuilder(this);
    }

    protected NodeInfoBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new NodeInfoBuilder(parent, null);
    }

    static boolean shouldAlwaysUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    /**
     * These write a field directly; the builder sets the matching presence bits with setBitField.
     */
    static ServerInfo setDetail(ValueMessage message, ServerInfo value) {
        message.location = value;
        return value;
    }

    static Object setName(ValueMessage message, Object value) {
        message.name = value;
        return value;
    }

    static Object setDescription(ValueMessage message, Object value) {
        message.label = value;
        return value;
    }

    static int setBitField(ValueMessage message, int value) {
        message.bitField = value;
        return value;
    }

    static Object getNameRaw(ValueMessage message) {
        return message.name;
    }

    static Object getDescriptionRaw(ValueMessage message) {
        return message.label;
    }

    static {
        defaultInstance = new ValueMessage(true);
        defaultInstance.initFields();
    }
}
