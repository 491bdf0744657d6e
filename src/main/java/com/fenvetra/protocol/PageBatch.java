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
 * Message built by MessageListBuilder. Fields, numbered in the builder's declaration order:
 * messages 1, longValues 2. bitField holds one presence bit per singular field, the bits
 * MessageListBuilder sets.
 */
public final class PageBatch extends GeneratedMessage implements ValueListOrBuilder {

    private static final PageBatch defaultInstance;
    private static final long serialVersionUID = 0L;
    public static Parser<PageBatch> parser = new PageBatchParser();

    private final UnknownFieldSet unknownFields;
    private int bitField;
    private List<ExtendedInfo> messages;
    private List<Long> longValues;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    private PageBatch(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    PageBatch(GeneratedMessage.Builder<?> builder, BuilderMarker marker) {
        this(builder);
    }

    private PageBatch(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static PageBatch getDefaultInstance() {
        return defaultInstance;
    }

    public PageBatch getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Parsing constructor: reads tagged fields until tag 0; unknown tags are kept.
     */
    private PageBatch(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
                        if ((mutableBits & 1) != 1) {
                            messages = new ArrayList<ExtendedInfo>();
                            mutableBits |= 1;
                        }
                        messages.add(input.readMessage(ExtendedInfo.PARSER, extensionRegistry));
                        break;
                    }
                    case 16: {
                        if ((mutableBits & 2) != 2) {
                            longValues = new ArrayList<Long>();
                            mutableBits |= 2;
                        }
                        longValues.add(input.readInt64());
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
                messages = Collections.unmodifiableList(messages);
            }
            if ((mutableBits & 2) == 2) {
                longValues = Collections.unmodifiableList(longValues);
            }
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }
    }

    PageBatch(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors4.getPageBatchDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors4.getPageBatchFieldAccessorTable()
                .ensureFieldAccessorsInitialized(PageBatch.class, MessageListBuilder.class);
    }

    public Parser<PageBatch> getParserForType() {
        return parser;
    }

    public List<ExtendedInfo> getMessageList() {
        return messages;
    }

    public ExtendedInfo getMessage(int index) {
        return messages.get(index);
    }

    public int getMessageCount() {
        return messages.size();
    }

    public List<? extends NameValueListOrBuilder2> getMessageOrBuilderList() {
        return messages;
    }

    public NameValueListOrBuilder2 getMessageOrBuilder(int index) {
        return messages.get(index);
    }

    public List<Long> getLongValuesList() {
        return longValues;
    }

    public int getLongValueCount() {
        return longValues.size();
    }

    public long getLongValue(int index) {
        return longValues.get(index);
    }

    private void initFields() {
        messages = Collections.emptyList();
        longValues = Collections.emptyList();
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
        for (int i = 0; i < messages.size(); i++) {
            output.writeMessage(1, messages.get(i));
        }
        for (int i = 0; i < longValues.size(); i++) {
            output.writeInt64(2, longValues.get(i));
        }
        getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (int i = 0; i < messages.size(); i++) {
            size += CodedOutputStream.computeMessageSize(1, messages.get(i));
        }
        for (int i = 0; i < longValues.size(); i++) {
            size += CodedOutputStream.computeInt64Size(2, longValues.get(i));
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public static PageBatch parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parser.parseFrom(data);
    }

    public static PageBatch parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parser.parseFrom(data, extensionRegistry);
    }

    public static PageBatch parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parser.parseFrom(data);
    }

    public static PageBatch parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parser.parseFrom(data, extensionRegistry);
    }

    public static PageBatch parseFrom(InputStream input) throws IOException {
        return parser.parseFrom(input);
    }

    public static PageBatch parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parser.parseFrom(input, extensionRegistry);
    }

    public static PageBatch parseFrom(CodedInputStream input) throws IOException {
        return parser.parseFrom(input);
    }

    public static PageBatch parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parser.parseFrom(input, extensionRegistry);
    }

    public static PageBatch parseDelimitedFrom(InputStream input) throws IOException {
        return parser.parseDelimitedFrom(input);
    }

    public static MessageListBuilder newBuilder() {
        return MessageListBuilder.createBuilder();
    }

    public static MessageListBuilder newBuilder(PageBatch prototype) {
        return newBuilder().mergeFromList(prototype);
    }

    public MessageListBuilder newBuilderForType() {
        return newBuilder();
    }

    public MessageListBuilder toBuilder() {
        return newBuilder(this);
    }

    protected MessageListBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new MessageListBuilder(parent, null);
    }

    static boolean isUsingFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    static boolean shouldUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    /**
     * These write a field directly; the builder sets the matching presence bits with None.
     */
    static List setPages(PageBatch message, List value) {
        message.messages = value;
        return value;
    }

    static List setIds(PageBatch message, List value) {
        message.longValues = value;
        return value;
    }

    static List getPagesField(PageBatch message) {
        return message.messages;
    }

    static List getIdsField(PageBatch message) {
        return message.longValues;
    }

    static {
        defaultInstance = new PageBatch(true);
        defaultInstance.initFields();
    }
}
