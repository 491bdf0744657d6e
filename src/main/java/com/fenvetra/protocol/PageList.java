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
 * Message built by ItemListBuilder6. Fields, numbered in the builder's declaration order:
 * items_ 1.
 */
public final class PageList extends GeneratedMessage implements ItemListOrBuilder2 {

    private static final PageList defaultInstance;
    private static final long serialVersionUID = 0L;
    public static Parser<PageList> PARSER = new PageListParser();

    private final UnknownFieldSet unknownFields;
    private List<AgentConfigMessage> items_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    private PageList(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    PageList(GeneratedMessage.Builder<?> builder, BuilderMarker marker) {
        this(builder);
    }

    private PageList(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static PageList getDefaultInstance() {
        return defaultInstance;
    }

    public PageList getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Parsing constructor: reads tagged fields until tag 0; unknown tags are kept. Repeated fields
     * collect into private lists that are frozen when reading ends.
     */
    private PageList(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
                        if ((mutableBits & 0x00000001) != 0x00000001) {
                            items_ = new ArrayList<AgentConfigMessage>();
                            mutableBits |= 0x00000001;
                        }
                        items_.add(input.readMessage(AgentConfigMessage.parser, extensionRegistry));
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
            if ((mutableBits & 0x00000001) == 0x00000001) {
                items_ = Collections.unmodifiableList(items_);
            }
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }
    }

    PageList(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors4.getPageListDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors4.getPageListFieldAccessorTable()
                .ensureFieldAccessorsInitialized(PageList.class, ItemListBuilder6.class);
    }

    public Parser<PageList> getParserForType() {
        return PARSER;
    }

    public List<AgentConfigMessage> getItemList() {
        return items_;
    }

    public List<? extends RequestInfoOrBuilder> getItemOrBuilderList() {
        return items_;
    }

    public int getItemCount() {
        return items_.size();
    }

    public AgentConfigMessage getItem(int index) {
        return items_.get(index);
    }

    public RequestInfoOrBuilder getItemOrBuilder(int index) {
        return items_.get(index);
    }

    private void initFields() {
        items_ = Collections.emptyList();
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
        for (int i = 0; i < items_.size(); i++) {
            output.writeMessage(1, items_.get(i));
        }
        getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (int i = 0; i < items_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(1, items_.get(i));
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public static PageList parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PageList parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PageList parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PageList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PageList parseFrom(InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static PageList parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static PageList parseFrom(CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static PageList parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static PageList parseDelimitedFrom(InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static ItemListBuilder6 newBuilder() {
        return ItemListBuilder6.newBuilder();
    }

    public static ItemListBuilder6 newBuilder(PageList prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public ItemListBuilder6 newBuilderForType() {
        return newBuilder();
    }

    public ItemListBuilder6 toBuilder() {
        return newBuilder(this);
    }

    protected ItemListBuilder6 newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new ItemListBuilder6(parent, null);
    }

    static boolean usesFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    static boolean usesFieldBuildersFlag() {
        return alwaysUseFieldBuilders;
    }

    /**
     * These write a field directly; the builder sets the matching presence bits with setBitField0
     * and setBitField1.
     */
    static List<AgentConfigMessage> setItems(PageList message, List<AgentConfigMessage> value) {
        message.items_ = value;
        return value;
    }

    static List<AgentConfigMessage> getItemsField(PageList message) {
        return message.items_;
    }

    static {
        defaultInstance = new PageList(true);
        defaultInstance.initFields();
    }
}
