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
 * Message built by ScheduleConfigBuilder. Fields, numbered in the builder's declaration order: id
 * 1, target 2. bitField holds one presence bit per singular field, the bits ScheduleConfigBuilder
 * sets.
 */
public final class CounterReport extends GeneratedMessage implements ProbeOrBuilder {

    private static final CounterReport defaultInstance;
    private static final long serialVersionUID = 0L;
    public static Parser<CounterReport> PARSER = new CounterReportParser();

    private final UnknownFieldSet unknownFields;
    private int bitField;
    private long id;
    private PageList target;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    private CounterReport(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    CounterReport(GeneratedMessage.Builder<?> builder, BuilderMarker marker) {
        this(builder);
    }

    private CounterReport(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static CounterReport getDefaultInstance() {
        return defaultInstance;
    }

    public CounterReport getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Parsing constructor: reads tagged fields until tag 0; unknown tags are kept.
     */
    private CounterReport(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
                        id = input.readInt64();
                        break;
                    }
                    case 18: {
                        com.google.protobuf.Message.Builder subBuilder = null;
                        if ((bitField & 0x00000002) == 0x00000002) {
                            subBuilder = target.toBuilder();
                        }
                        target = input.readMessage(PageList.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(target);
                            target = (PageList) subBuilder.buildPartial();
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

    CounterReport(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors4.getCounterReportDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors4.getCounterReportAccessorTable()
                .ensureFieldAccessorsInitialized(CounterReport.class, ScheduleConfigBuilder.class);
    }

    public Parser<CounterReport> getParserForType() {
        return PARSER;
    }

    public boolean hasId() {
        return (bitField & 0x00000001) == 0x00000001;
    }

    public long getId() {
        return id;
    }

    public boolean hasFlag() {
        return (bitField & 0x00000002) == 0x00000002;
    }

    public PageList getProbe() {
        return target;
    }

    private void initFields() {
        id = 0L;
        target = PageList.getDefaultInstance();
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
            output.writeInt64(1, id);
        }
        if ((bitField & 0x00000002) == 0x00000002) {
            output.writeMessage(2, target);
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
            size += CodedOutputStream.computeInt64Size(1, id);
        }
        if ((bitField & 0x00000002) == 0x00000002) {
            size += CodedOutputStream.computeMessageSize(2, target);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public static CounterReport parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static CounterReport parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static CounterReport parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static CounterReport parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static CounterReport parseFrom(InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static CounterReport parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static CounterReport parseFrom(CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static CounterReport parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static CounterReport parseDelimitedFrom(InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static ScheduleConfigBuilder newBuilder() {
        return ScheduleConfigBuilder.create();
    }

    public static ScheduleConfigBuilder newBuilder(CounterReport prototype) {
        return newBuilder().mergeFromConfig(prototype);
    }

    public ScheduleConfigBuilder newBuilderForType() {
        return newBuilder();
    }

    public ScheduleConfigBuilder toBuilder() {
        return newBuilder(this);
    }

    protected ScheduleConfigBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new ScheduleConfigBuilder(parent, null);
    }

    static boolean useFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    /**
     * These write a field directly; the builder sets the matching presence bits with setBitField0.
     */
    static long setCount(CounterReport message, long value) {
        message.id = value;
        return value;
    }

    static PageList setDetail(CounterReport message, PageList value) {
        message.target = value;
        return value;
    }

    static int setBitField0(CounterReport message, int value) {
        message.bitField = value;
        return value;
    }

    static {
        defaultInstance = new CounterReport(true);
        defaultInstance.initFields();
    }
}
