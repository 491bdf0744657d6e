package com.fenvetra.ee.rest.controller;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PageList extends GeneratedMessage implements ItemListOrBuilder {

    private static final long serialVersionUID = 0L;
    public static final int ENTRIES_FIELD_NUMBER = 1;
    public static Parser<PageList> PARSER;
    private static final PageList defaultInstance;
    private List<PageEntry> entries;
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;
    private final UnknownFieldSet unknownFields;

    static {
        PARSER = new FirstMessageParser();
        defaultInstance = new PageList(true);
        defaultInstance.initFields();
    }

    private PageList(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    private PageList(boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static PageList getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    private PageList(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        boolean flowFlag = AgentState.flowFlag != 0;
        initFields();
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            do {
                if (done) {
                    return;
                }
                int tag = codedInputStream.readTag();
                readEntry:
                {
                    switch (tag) {
                        case 0:
                            done = true;
                            if (flowFlag) {
                                break;
                            }
                            continue;
                        case 10:
                            break readEntry;
                        default:
                            break;
                    }
                    if (parseUnknownField(codedInputStream, unknownFields, extensionRegistryLite, tag)) {
                        continue;
                    }
                    done = true;
                    if (!flowFlag) {
                        continue;
                    }
                }
                // tag 10: repeated entry message
                if ((mutable_bitField0_ & 1) != 1) {
                    this.entries = new ArrayList<>();
                    mutable_bitField0_ |= 1;
                }
                this.entries.add(codedInputStream.readMessage(PageEntry.PARSER, extensionRegistryLite));
            } while (!flowFlag);
        } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
        } catch (IOException e2) {
            throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
        } finally {
            if ((mutable_bitField0_ & 1) == 1) {
                this.entries = Collections.unmodifiableList(this.entries);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ControllerProto.getStringListDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return ControllerProto.getStringListFieldAccessorTable()
                .ensureFieldAccessorsInitialized(
                        PageList.class,
                        RepeatedItemsBuilder.class);
    }

    @Override
    public Parser<PageList> getParserForType() {
        return PARSER;
    }

    @Override
    public List<PageEntry> getItemList() {
        return this.entries;
    }

    @Override
    public List<? extends ItemOrBuilder> getItemOrBuilderList() {
        return this.entries;
    }

    @Override
    public int getItemCount() {
        return this.entries.size();
    }

    @Override
    public PageEntry getItem(int index) {
        return this.entries.get(index);
    }

    @Override
    public ItemOrBuilder getItemOrBuilder(int index) {
        return this.entries.get(index);
    }

    private void initFields() {
        this.entries = Collections.emptyList();
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        boolean flowFlag = AgentState.flowFlag != 0;
        getSerializedSize();
        int i = 0;
        while (i < this.entries.size()) {
            output.writeMessage(1, this.entries.get(i));
            i++;
            if (flowFlag) {
                break;
            }
        }
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        boolean flowFlag = AgentState.flowFlag != 0;
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int i = 0;
        int sizeCounter = 0;
        while (i < this.entries.size()) {
            sizeCounter += CodedOutputStream.computeMessageSize(1, this.entries.get(i));
            i++;
            if (flowFlag) {
                break;
            }
        }
        int size2 = sizeCounter + getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size2;
        return size2;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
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

    public static PageList parseDelimitedFrom(InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static PageList parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PageList parseFrom(CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static PageList parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static RepeatedItemsBuilder newBuilder() {
        return RepeatedItemsBuilder.newInstance();
    }

    public RepeatedItemsBuilder newBuilderInstance() {
        return newBuilder();
    }

    public static RepeatedItemsBuilder newBuilderFrom(PageList list) {
        return newBuilder().mergeOther(list);
    }

    public RepeatedItemsBuilder toBuilderInternal() {
        return newBuilderFrom(this);
    }

    protected RepeatedItemsBuilder newBuilderWithParent(GeneratedMessage.BuilderParent parent) {
        return new RepeatedItemsBuilder(parent, (DescriptorAssigner) null);
    }

    public PageList getDefaultInstanceSelf() {
        return defaultInstance;
    }

    @Override
    protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return newBuilderWithParent(parent);
    }

    @Override
    public Message.Builder toBuilder() {
        return toBuilderInternal();
    }

    @Override
    public Message.Builder newBuilderForType() {
        return newBuilderInstance();
    }

    @Override
    public Message getDefaultInstanceForType() {
        return getDefaultInstanceSelf();
    }

    PageList(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, DescriptorAssigner descriptorAssigner) throws InvalidProtocolBufferException {
        this(codedInputStream, extensionRegistryLite);
    }

    static boolean forceFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    PageList(GeneratedMessage.Builder builder, DescriptorAssigner descriptorAssigner) {
        this(builder);
    }

    static List setEntries(PageList list, List entries) {
        list.entries = entries;
        return entries;
    }

    static List getEntries(PageList list) {
        return list.entries;
    }

    static boolean useEntriesFieldBuilder() {
        return alwaysUseFieldBuilders;
    }
}
