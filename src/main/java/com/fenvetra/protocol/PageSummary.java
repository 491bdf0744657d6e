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
 * Message built by RecordListBuilder. Fields, numbered in the builder's declaration order:
 * longValue 1, items 2. bitField holds one presence bit per singular field, the bits
 * RecordListBuilder sets.
 */
public final class PageSummary extends GeneratedMessage implements SpanGroupOrBuilder {

    private static final PageSummary defaultInstance;
    private static final long serialVersionUID = 0L;
    public static Parser<PageSummary> parser = new PageSummaryParser();

    private final UnknownFieldSet unknownFields;
    private int bitField;
    private long longValue;
    private List<BatchEnvelope> items;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    private PageSummary(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    PageSummary(GeneratedMessage.Builder<?> builder, BuilderMarker marker) {
        this(builder);
    }

    private PageSummary(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static PageSummary getDefaultInstance() {
        return defaultInstance;
    }

    public PageSummary getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Parsing constructor: reads tagged fields until tag 0; unknown tags are kept.
     */
    private PageSummary(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
                        longValue = input.readInt64();
                        break;
                    }
                    case 18: {
                        if ((mutableBits & 1) != 1) {
                            items = new ArrayList<BatchEnvelope>();
                            mutableBits |= 1;
                        }
                        items.add(input.readMessage(BatchEnvelope.PARSER, extensionRegistry));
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
                items = Collections.unmodifiableList(items);
            }
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }
    }

    PageSummary(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors4.getPageSummaryDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors4.getPageSummaryFieldAccessorTable()
                .ensureFieldAccessorsInitialized(PageSummary.class, RecordListBuilder.class);
    }

    public Parser<PageSummary> getParserForType() {
        return parser;
    }

    public boolean hasLongValue() {
        return (bitField & 0x00000001) == 0x00000001;
    }

    public long getLongValue() {
        return longValue;
    }

    public List<BatchEnvelope> getItemList() {
        return items;
    }

    public int getItemCount() {
        return items.size();
    }

    public BatchEnvelope getItem(int index) {
        return items.get(index);
    }

    private void initFields() {
        longValue = 0L;
        items = Collections.emptyList();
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
            output.writeInt64(1, longValue);
        }
        for (int i = 0; i < items.size(); i++) {
            output.writeMessage(2, items.get(i));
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
            size += CodedOutputStream.computeInt64Size(1, longValue);
        }
        for (int i = 0; i < items.size(); i++) {
            size += CodedOutputStream.computeMessageSize(2, items.get(i));
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public static PageSummary parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parser.parseFrom(data);
    }

    public static PageSummary parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parser.parseFrom(data, extensionRegistry);
    }

    public static PageSummary parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parser.parseFrom(data);
    }

    public static PageSummary parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parser.parseFrom(data, extensionRegistry);
    }

    public static PageSummary parseFrom(InputStream input) throws IOException {
        return parser.parseFrom(input);
    }

    public static PageSummary parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parser.parseFrom(input, extensionRegistry);
    }

    public static PageSummary parseFrom(CodedInputStream input) throws IOException {
        return parser.parseFrom(input);
    }

    public static PageSummary parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parser.parseFrom(input, extensionRegistry);
    }

    public static PageSummary parseDelimitedFrom(InputStream input) throws IOException {
        return parser.parseDelimitedFrom(input);
    }

    public static RecordListBuilder newBuilder() {
        return RecordListBuilder.createBuilder();
    }

    public static RecordListBuilder newBuilderFrom(PageSummary prototype) {
        return newBuilder().mergeFromList(prototype);
    }

    public RecordListBuilder newBuilderForType() {
        return newBuilder();
    }

    public RecordListBuilder toBuilder() {
        return newBuilderFrom(this);
    }

    protected RecordListBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new RecordListBuilder(parent, null);
    }

    static boolean isUsingFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    static boolean shouldUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    /**
     * These write a field directly; the builder sets the matching presence bits with setBitField0.
     */
    static long setId(PageSummary message, long value) {
        message.longValue = value;
        return value;
    }

    static List setItems(PageSummary message, List value) {
        message.items = value;
        return value;
    }

    static int setBitField0(PageSummary message, int value) {
        message.bitField = value;
        return value;
    }

    static List getItemsField(PageSummary message) {
        return message.items;
    }

    static {
        defaultInstance = new PageSummary(true);
        defaultInstance.initFields();
    }
}
