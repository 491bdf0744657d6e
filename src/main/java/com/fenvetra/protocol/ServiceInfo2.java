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
 * Message built by SettingsMessageBuilder. Fields, numbered in the builder's declaration order:
 * nestedMessage 1, text 2, label 3, flag 4, flag2 5. bitField holds one presence bit per singular
 * field, the bits SettingsMessageBuilder sets.
 */
public final class ServiceInfo2 extends GeneratedMessage implements HeaderOrBuilder2 {

    private static final ServiceInfo2 defaultInstance;
    private static final long serialVersionUID = 0L;
    public static Parser<ServiceInfo2> PARSER = new ServiceInfo2Parser();

    private final UnknownFieldSet unknownFields;
    private int bitField;
    private Header nestedMessage;
    private Object text;
    private Object label;
    private boolean flag;
    private boolean flag2;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    private ServiceInfo2(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    ServiceInfo2(GeneratedMessage.Builder<?> builder, BuilderMarker marker) {
        this(builder);
    }

    private ServiceInfo2(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static ServiceInfo2 getDefaultInstance() {
        return defaultInstance;
    }

    public ServiceInfo2 getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Parsing constructor: reads tagged fields until tag 0; unknown tags are kept.
     */
    private ServiceInfo2(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
                            subBuilder = nestedMessage.toBuilder();
                        }
                        nestedMessage = input.readMessage(Header.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(nestedMessage);
                            nestedMessage = (Header) subBuilder.buildPartial();
                        }
                        bitField |= 0x00000001;
                        break;
                    }
                    case 18: {
                        bitField |= 0x00000002;
                        text = input.readBytes();
                        break;
                    }
                    case 26: {
                        bitField |= 0x00000004;
                        label = input.readBytes();
                        break;
                    }
                    case 32: {
                        bitField |= 0x00000008;
                        flag = input.readBool();
                        break;
                    }
                    case 40: {
                        bitField |= 0x00000010;
                        flag2 = input.readBool();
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

    ServiceInfo2(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors2.getServiceInfo2Descriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors2.getServiceInfo2FieldAccessorTable()
                .ensureFieldAccessorsInitialized(ServiceInfo2.class, SettingsMessageBuilder.class);
    }

    public Parser<ServiceInfo2> getParserForType() {
        return PARSER;
    }

    public String getName() {
        Object ref = text;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            text = s;
        }
        return s;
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

    public boolean hasNestedMessage() {
        return (bitField & 0x00000001) == 0x00000001;
    }

    public Header getNestedMessage() {
        return nestedMessage;
    }

    public boolean hasText() {
        return (bitField & 0x00000002) == 0x00000002;
    }

    public String getText() {
        Object ref = text;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            text = s;
        }
        return s;
    }

    public ByteString getTextBytes() {
        Object ref = text;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            text = b;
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

    public boolean hasFlag() {
        return (bitField & 0x00000008) == 0x00000008;
    }

    public boolean getFlag() {
        return flag;
    }

    public boolean hasFlag2() {
        return (bitField & 0x00000010) == 0x00000010;
    }

    public boolean getFlag2() {
        return flag2;
    }

    private void initFields() {
        nestedMessage = Header.getDefaultInstance();
        text = "";
        label = "";
        flag = false;
        flag2 = false;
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
            output.writeMessage(1, nestedMessage);
        }
        if ((bitField & 0x00000002) == 0x00000002) {
            output.writeBytes(2, (text instanceof String ? ByteString.copyFromUtf8((String) text) : (ByteString) text));
        }
        if ((bitField & 0x00000004) == 0x00000004) {
            output.writeBytes(3, (label instanceof String ? ByteString.copyFromUtf8((String) label) : (ByteString) label));
        }
        if ((bitField & 0x00000008) == 0x00000008) {
            output.writeBool(4, flag);
        }
        if ((bitField & 0x00000010) == 0x00000010) {
            output.writeBool(5, flag2);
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
            size += CodedOutputStream.computeMessageSize(1, nestedMessage);
        }
        if ((bitField & 0x00000002) == 0x00000002) {
            size += CodedOutputStream.computeBytesSize(2, (text instanceof String ? ByteString.copyFromUtf8((String) text) : (ByteString) text));
        }
        if ((bitField & 0x00000004) == 0x00000004) {
            size += CodedOutputStream.computeBytesSize(3, (label instanceof String ? ByteString.copyFromUtf8((String) label) : (ByteString) label));
        }
        if ((bitField & 0x00000008) == 0x00000008) {
            size += CodedOutputStream.computeBoolSize(4, flag);
        }
        if ((bitField & 0x00000010) == 0x00000010) {
            size += CodedOutputStream.computeBoolSize(5, flag2);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public static ServiceInfo2 parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ServiceInfo2 parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ServiceInfo2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ServiceInfo2 parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ServiceInfo2 parseFrom(InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static ServiceInfo2 parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static ServiceInfo2 parseFrom(CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static ServiceInfo2 parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static ServiceInfo2 parseDelimitedFrom(InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static SettingsMessageBuilder newBuilder() {
        return SettingsMessageBuilder.newBuilder();
    }

    public static SettingsMessageBuilder newBuilder(ServiceInfo2 prototype) {
        return newBuilder().mergeFromMessage(prototype);
    }

    public SettingsMessageBuilder newBuilderForType() {
        return newBuilder();
    }

    public SettingsMessageBuilder toBuilder() {
        return newBuilder(this);
    }

    protected SettingsMessageBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new SettingsMessageBuilder(parent, null);
    }

    static boolean usesFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    /**
     * These write a field directly; the builder sets the matching presence bits with setBitField0.
     */
    static Header setSource(ServiceInfo2 message, Header value) {
        message.nestedMessage = value;
        return value;
    }

    static Object setName(ServiceInfo2 message, Object value) {
        message.text = value;
        return value;
    }

    static Object setDescription(ServiceInfo2 message, Object value) {
        message.label = value;
        return value;
    }

    static boolean setActive(ServiceInfo2 message, boolean value) {
        message.flag = value;
        return value;
    }

    static boolean setVisible(ServiceInfo2 message, boolean value) {
        message.flag2 = value;
        return value;
    }

    static int setBitField0(ServiceInfo2 message, int value) {
        message.bitField = value;
        return value;
    }

    static Object nameRef(ServiceInfo2 message) {
        return message.text;
    }

    static Object descriptionRef(ServiceInfo2 message) {
        return message.label;
    }

    static {
        defaultInstance = new ServiceInfo2(true);
        defaultInstance.initFields();
    }
}
