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
 * Message built by ItemListMessageBuilder2. Fields, numbered in the builder's declaration order:
 * label 1, name 2, value 3, timestamp 4, count 5, flag 6. bitField holds one presence bit per
 * singular field, the bits ItemListMessageBuilder2 sets.
 */
public final class ProfileInfo extends GeneratedMessage implements ProfileInfoOrBuilder {

    private static final ProfileInfo defaultInstance;
    private static final long serialVersionUID = 0L;
    public static Parser<ProfileInfo> PARSER = new ProfileInfoParser();

    private final UnknownFieldSet unknownFields;
    private int bitField;
    private Object label;
    private Object name;
    private RuleMessage value;
    private long timestamp;
    private long count;
    private boolean flag;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    private ProfileInfo(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    ProfileInfo(GeneratedMessage.Builder<?> builder, BuilderMarker marker) {
        this(builder);
    }

    private ProfileInfo(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static ProfileInfo getDefaultInstance() {
        return defaultInstance;
    }

    public ProfileInfo getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Parsing constructor: reads tagged fields until tag 0; unknown tags are kept.
     */
    private ProfileInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
                        bitField |= 0x00000010;
                        label = input.readBytes();
                        break;
                    }
                    case 18: {
                        bitField |= 0x00000004;
                        name = input.readBytes();
                        break;
                    }
                    case 26: {
                        com.google.protobuf.Message.Builder subBuilder = null;
                        if ((bitField & 0x00000001) == 0x00000001) {
                            subBuilder = value.toBuilder();
                        }
                        value = input.readMessage(RuleMessage.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(value);
                            value = (RuleMessage) subBuilder.buildPartial();
                        }
                        bitField |= 0x00000001;
                        break;
                    }
                    case 32: {
                        bitField |= 0x00000020;
                        timestamp = input.readInt64();
                        break;
                    }
                    case 40: {
                        bitField |= 0x00000008;
                        count = input.readInt64();
                        break;
                    }
                    case 48: {
                        bitField |= 0x00000002;
                        flag = input.readBool();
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

    ProfileInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors4.getProfileInfoDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors4.getAccessorTable()
                .ensureFieldAccessorsInitialized(ProfileInfo.class, ItemListMessageBuilder2.class);
    }

    public Parser<ProfileInfo> getParserForType() {
        return PARSER;
    }

    public boolean hasValue() {
        return (bitField & 0x00000001) == 0x00000001;
    }

    public RuleMessage getValue() {
        return value;
    }

    public boolean hasFlag() {
        return (bitField & 0x00000002) == 0x00000002;
    }

    public boolean getFlag() {
        return flag;
    }

    public boolean hasName() {
        return (bitField & 0x00000004) == 0x00000004;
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

    public boolean hasCount() {
        return (bitField & 0x00000008) == 0x00000008;
    }

    public long getCount() {
        return count;
    }

    public boolean hasLabel() {
        return (bitField & 0x00000010) == 0x00000010;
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

    public boolean hasTimestamp() {
        return (bitField & 0x00000020) == 0x00000020;
    }

    public long getTimestamp() {
        return timestamp;
    }

    private void initFields() {
        label = "";
        name = "";
        value = RuleMessage.getDefaultInstance();
        timestamp = 0L;
        count = 0L;
        flag = false;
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
        if ((bitField & 0x00000010) == 0x00000010) {
            output.writeBytes(1, (label instanceof String ? ByteString.copyFromUtf8((String) label) : (ByteString) label));
        }
        if ((bitField & 0x00000004) == 0x00000004) {
            output.writeBytes(2, (name instanceof String ? ByteString.copyFromUtf8((String) name) : (ByteString) name));
        }
        if ((bitField & 0x00000001) == 0x00000001) {
            output.writeMessage(3, value);
        }
        if ((bitField & 0x00000020) == 0x00000020) {
            output.writeInt64(4, timestamp);
        }
        if ((bitField & 0x00000008) == 0x00000008) {
            output.writeInt64(5, count);
        }
        if ((bitField & 0x00000002) == 0x00000002) {
            output.writeBool(6, flag);
        }
        getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bitField & 0x00000010) == 0x00000010) {
            size += CodedOutputStream.computeBytesSize(1, (label instanceof String ? ByteString.copyFromUtf8((String) label) : (ByteString) label));
        }
        if ((bitField & 0x00000004) == 0x00000004) {
            size += CodedOutputStream.computeBytesSize(2, (name instanceof String ? ByteString.copyFromUtf8((String) name) : (ByteString) name));
        }
        if ((bitField & 0x00000001) == 0x00000001) {
            size += CodedOutputStream.computeMessageSize(3, value);
        }
        if ((bitField & 0x00000020) == 0x00000020) {
            size += CodedOutputStream.computeInt64Size(4, timestamp);
        }
        if ((bitField & 0x00000008) == 0x00000008) {
            size += CodedOutputStream.computeInt64Size(5, count);
        }
        if ((bitField & 0x00000002) == 0x00000002) {
            size += CodedOutputStream.computeBoolSize(6, flag);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public static ProfileInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ProfileInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ProfileInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ProfileInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ProfileInfo parseFrom(InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static ProfileInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static ProfileInfo parseFrom(CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static ProfileInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static ProfileInfo parseDelimitedFrom(InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static ItemListMessageBuilder2 newBuilder() {
        return ItemListMessageBuilder2.newBuilder();
    }

    public static ItemListMessageBuilder2 newBuilderFrom(ProfileInfo prototype) {
        return newBuilder().mergeFromProfileInfo(prototype);
    }

    public ItemListMessageBuilder2 newBuilderForType() {
        return newBuilder();
    }

    public ItemListMessageBuilder2 toBuilder() {
        return newBuilderFrom(this);
    }

    protected ItemListMessageBuilder2 newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new ItemListMessageBuilder2(parent, null);
    }

    static boolean usesFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    /**
     * These write a field directly; the builder sets the matching presence bits with setBitField.
     */
    static Object setLabel(ProfileInfo message, Object value) {
        message.label = value;
        return value;
    }

    static Object setName(ProfileInfo message, Object value) {
        message.name = value;
        return value;
    }

    static RuleMessage setValue(ProfileInfo message, RuleMessage value) {
        message.value = value;
        return value;
    }

    static long setTimestamp(ProfileInfo message, long value) {
        message.timestamp = value;
        return value;
    }

    static long setCount(ProfileInfo message, long value) {
        message.count = value;
        return value;
    }

    static boolean setFlag(ProfileInfo message, boolean value) {
        message.flag = value;
        return value;
    }

    static int setBitField(ProfileInfo message, int value) {
        message.bitField = value;
        return value;
    }

    static Object getName(ProfileInfo message) {
        return message.name;
    }

    static Object getLabel(ProfileInfo message) {
        return message.label;
    }

    static {
        defaultInstance = new ProfileInfo(true);
        defaultInstance.initFields();
    }
}
