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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Message built by SampleBatchBuilder. Fields, numbered in the builder's declaration order: header
 * 1, sampleIds 2. bitField holds one presence bit per singular field, the bits SampleBatchBuilder
 * sets.
 */
public final class IdListMessage2 extends GeneratedMessage implements SampleSeriesOrBuilder {

    private static final IdListMessage2 defaultInstance;
    private static final long serialVersionUID = 0L;
    public static Parser<IdListMessage2> PARSER = new IdListMessage2Parser();

    private final UnknownFieldSet unknownFields;
    private int bitField;
    private Report header;
    private List<Long> sampleIds;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    private IdListMessage2(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    IdListMessage2(GeneratedMessage.Builder<?> builder, BuilderMarker marker) {
        this(builder);
    }

    private IdListMessage2(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static IdListMessage2 getDefaultInstance() {
        return defaultInstance;
    }

    public IdListMessage2 getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Parsing constructor: reads tagged fields until tag 0; unknown tags are kept.
     */
    private IdListMessage2(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
                        header = input.readMessage(Report.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(header);
                            header = (Report) subBuilder.buildPartial();
                        }
                        bitField |= 0x00000001;
                        break;
                    }
                    case 16: {
                        if ((mutableBits & 1) != 1) {
                            sampleIds = new ArrayList<Long>();
                            mutableBits |= 1;
                        }
                        sampleIds.add(input.readInt64());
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
            if ((mutableBits & 1) == 1) {
                sampleIds = Collections.unmodifiableList(sampleIds);
            }
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }
    }

    IdListMessage2(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors4.getIdListMessage2Descriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors4.getIdListMessage2FieldAccessorTable()
                .ensureFieldAccessorsInitialized(IdListMessage2.class, SampleBatchBuilder.class);
    }

    public Parser<IdListMessage2> getParserForType() {
        return PARSER;
    }

    public boolean hasTimestamp() {
        return (bitField & 0x00000001) == 0x00000001;
    }

    public Report getTimestamp() {
        return header;
    }

    public SessionOrBuilder3 getSeriesKind() {
        return header;
    }

    public List<Long> getValuesList() {
        return sampleIds;
    }

    public int getValuesCount() {
        return sampleIds.size();
    }

    public long getValues(int index) {
        return sampleIds.get(index);
    }

    private void initFields() {
        header = Report.getDefaultInstance();
        sampleIds = Collections.emptyList();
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
        for (int i = 0; i < sampleIds.size(); i++) {
            output.writeInt64(2, sampleIds.get(i));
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
        for (int i = 0; i < sampleIds.size(); i++) {
            size += CodedOutputStream.computeInt64Size(2, sampleIds.get(i));
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public static IdListMessage2 parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static IdListMessage2 parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static IdListMessage2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static IdListMessage2 parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static IdListMessage2 parseFrom(InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static IdListMessage2 parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static IdListMessage2 parseFrom(CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static IdListMessage2 parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static IdListMessage2 parseDelimitedFrom(InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static SampleBatchBuilder newBuilder() {
        return SampleBatchBuilder.create();
    }

    public static SampleBatchBuilder newBuilder(IdListMessage2 prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public SampleBatchBuilder newBuilderForType() {
        return newBuilder();
    }

    public SampleBatchBuilder toBuilder() {
        return newBuilder(this);
    }

    protected SampleBatchBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new SampleBatchBuilder(parent, null);
    }

    static boolean alwaysUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    /**
     * These write a field directly; the builder sets the matching presence bits with setBitField.
     */
    static Report setHeader(IdListMessage2 message, Report value) {
        message.header = value;
        return value;
    }

    static List setIds(IdListMessage2 message, List value) {
        message.sampleIds = value;
        return value;
    }

    static int setBitField(IdListMessage2 message, int value) {
        message.bitField = value;
        return value;
    }

    static List getIds(IdListMessage2 message) {
        return message.sampleIds;
    }

    static {
        defaultInstance = new IdListMessage2(true);
        defaultInstance.initFields();
    }
}
