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
 * Message built by RecordBuilder5. Fields, numbered in the builder's declaration order: version 1,
 * config 2, limit 3, count 4, name 5, description 6, settings 7. bitField holds one presence bit
 * per singular field, the bits RecordBuilder5 sets.
 */
public final class RequestRecord extends GeneratedMessage implements RequestRecordOrBuilder {

    private static final RequestRecord defaultInstance;
    private static final long serialVersionUID = 0L;
    public static Parser<RequestRecord> PARSER = new RequestRecordParser();

    private final UnknownFieldSet unknownFields;
    private int bitField;
    private long version;
    private PageList config;
    private long limit;
    private long count;
    private Object name;
    private Object description;
    private PageList settings;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    private RequestRecord(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    RequestRecord(GeneratedMessage.Builder<?> builder, BuilderMarker marker) {
        this(builder);
    }

    private RequestRecord(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static RequestRecord getDefaultInstance() {
        return defaultInstance;
    }

    public RequestRecord getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Parsing constructor: reads tagged fields until tag 0; unknown tags are kept.
     */
    private RequestRecord(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
                        version = input.readInt64();
                        break;
                    }
                    case 18: {
                        com.google.protobuf.Message.Builder subBuilder = null;
                        if ((bitField & 0x00000002) == 0x00000002) {
                            subBuilder = config.toBuilder();
                        }
                        config = input.readMessage(PageList.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(config);
                            config = (PageList) subBuilder.buildPartial();
                        }
                        bitField |= 0x00000002;
                        break;
                    }
                    case 24: {
                        bitField |= 0x00000004;
                        limit = input.readInt64();
                        break;
                    }
                    case 32: {
                        bitField |= 0x00000008;
                        count = input.readInt64();
                        break;
                    }
                    case 42: {
                        bitField |= 0x00000010;
                        name = input.readBytes();
                        break;
                    }
                    case 50: {
                        bitField |= 0x00000020;
                        description = input.readBytes();
                        break;
                    }
                    case 58: {
                        com.google.protobuf.Message.Builder subBuilder = null;
                        if ((bitField & 0x00000040) == 0x00000040) {
                            subBuilder = settings.toBuilder();
                        }
                        settings = input.readMessage(PageList.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(settings);
                            settings = (PageList) subBuilder.buildPartial();
                        }
                        bitField |= 0x00000040;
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

    RequestRecord(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors4.getRequestRecordDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors4.getRequestRecordFieldAccessorTable()
                .ensureFieldAccessorsInitialized(RequestRecord.class, RecordBuilder5.class);
    }

    public Parser<RequestRecord> getParserForType() {
        return PARSER;
    }

    public boolean hasStartTime() {
        return (bitField & 0x00000001) == 0x00000001;
    }

    public long getStartTime() {
        return version;
    }

    public boolean hasEndTime() {
        return (bitField & 0x00000002) == 0x00000002;
    }

    public PageList getRequest() {
        return config;
    }

    public ItemListOrBuilder getResponse() {
        return config;
    }

    public boolean hasTimeout() {
        return (bitField & 0x00000004) == 0x00000004;
    }

    public long getTimeout() {
        return limit;
    }

    public boolean hasRetry() {
        return (bitField & 0x00000008) == 0x00000008;
    }

    public long getRetry() {
        return count;
    }

    public boolean hasAddress() {
        return (bitField & 0x00000010) == 0x00000010;
    }

    public String getAddress() {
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

    public ByteString getAddressBytes() {
        Object ref = name;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            name = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasAgent() {
        return (bitField & 0x00000020) == 0x00000020;
    }

    public String getAgent() {
        Object ref = description;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            description = s;
        }
        return s;
    }

    public ByteString getAgentBytes() {
        Object ref = description;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            description = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasDetails() {
        return (bitField & 0x00000040) == 0x00000040;
    }

    public PageList getRequestOrBuilder() {
        return settings;
    }

    public ItemListOrBuilder getResponseOrBuilder() {
        return settings;
    }

    private void initFields() {
        version = 0L;
        config = PageList.getDefaultInstance();
        limit = 0L;
        count = 0L;
        name = "";
        description = "";
        settings = PageList.getDefaultInstance();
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
            output.writeInt64(1, version);
        }
        if ((bitField & 0x00000002) == 0x00000002) {
            output.writeMessage(2, config);
        }
        if ((bitField & 0x00000004) == 0x00000004) {
            output.writeInt64(3, limit);
        }
        if ((bitField & 0x00000008) == 0x00000008) {
            output.writeInt64(4, count);
        }
        if ((bitField & 0x00000010) == 0x00000010) {
            output.writeBytes(5, (name instanceof String ? ByteString.copyFromUtf8((String) name) : (ByteString) name));
        }
        if ((bitField & 0x00000020) == 0x00000020) {
            output.writeBytes(6, (description instanceof String ? ByteString.copyFromUtf8((String) description) : (ByteString) description));
        }
        if ((bitField & 0x00000040) == 0x00000040) {
            output.writeMessage(7, settings);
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
            size += CodedOutputStream.computeInt64Size(1, version);
        }
        if ((bitField & 0x00000002) == 0x00000002) {
            size += CodedOutputStream.computeMessageSize(2, config);
        }
        if ((bitField & 0x00000004) == 0x00000004) {
            size += CodedOutputStream.computeInt64Size(3, limit);
        }
        if ((bitField & 0x00000008) == 0x00000008) {
            size += CodedOutputStream.computeInt64Size(4, count);
        }
        if ((bitField & 0x00000010) == 0x00000010) {
            size += CodedOutputStream.computeBytesSize(5, (name instanceof String ? ByteString.copyFromUtf8((String) name) : (ByteString) name));
        }
        if ((bitField & 0x00000020) == 0x00000020) {
            size += CodedOutputStream.computeBytesSize(6, (description instanceof String ? ByteString.copyFromUtf8((String) description) : (ByteString) description));
        }
        if ((bitField & 0x00000040) == 0x00000040) {
            size += CodedOutputStream.computeMessageSize(7, settings);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public static RequestRecord parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static RequestRecord parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static RequestRecord parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static RequestRecord parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static RequestRecord parseFrom(InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static RequestRecord parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static RequestRecord parseFrom(CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static RequestRecord parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static RequestRecord parseDelimitedFrom(InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static RecordBuilder5 newBuilder() {
        return RecordBuilder5.newBuilder();
    }

    public static RecordBuilder5 newBuilder(RequestRecord prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public RecordBuilder5 newBuilderForType() {
        return newBuilder();
    }

    public RecordBuilder5 toBuilder() {
        return newBuilder(this);
    }

    protected RecordBuilder5 newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new RecordBuilder5(parent, null);
    }

    static boolean usesFieldBuildersFlag() {
        return alwaysUseFieldBuilders;
    }

    /**
     * These write a field directly; the builder sets the matching presence bits with setBitField.
     */
    static long setTimestamp(RequestRecord message, long value) {
        message.version = value;
        return value;
    }

    static PageList setRequest(RequestRecord message, PageList value) {
        message.config = value;
        return value;
    }

    static long setStartTime(RequestRecord message, long value) {
        message.limit = value;
        return value;
    }

    static long setEndTime(RequestRecord message, long value) {
        message.count = value;
        return value;
    }

    static Object setName(RequestRecord message, Object value) {
        message.name = value;
        return value;
    }

    static Object setDescription(RequestRecord message, Object value) {
        message.description = value;
        return value;
    }

    static PageList setResponse(RequestRecord message, PageList value) {
        message.settings = value;
        return value;
    }

    static int setBitField(RequestRecord message, int value) {
        message.bitField = value;
        return value;
    }

    static Object getNameRaw(RequestRecord message) {
        return message.name;
    }

    static Object getDescriptionRaw(RequestRecord message) {
        return message.description;
    }

    static {
        defaultInstance = new RequestRecord(true);
        defaultInstance.initFields();
    }
}
