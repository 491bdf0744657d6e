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

public final class PageEntry extends GeneratedMessage implements ItemOrBuilder {

    private static final long serialVersionUID = 0L;
    private int bitField0_;
    public static final int NAME_FIELD_NUMBER = 1;
    private Object name;
    public static Parser<PageEntry> PARSER = new SecondMessageParser();
    private static final PageEntry defaultInstance = new PageEntry(true);
    public static final int VALUE_FIELD_NUMBER = 2;
    private ByteString value;
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;
    private final UnknownFieldSet unknownFields;

    static {
        defaultInstance.initFields();
    }

    private PageEntry(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    private PageEntry(boolean noInit) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static PageEntry getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    private PageEntry(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        boolean flowFlag = AgentState.flowFlag != 0;
        initFields();
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            do {
                if (done) {
                    return;
                }
                int tag = input.readTag();
                readValue:
                {
                    readName:
                    {
                        switch (tag) {
                            case 0:
                                done = true;
                                if (flowFlag) {
                                    break;
                                }
                                continue;
                            case 10:
                                break readName;
                            case 18:
                                break readValue;
                            default:
                                break;
                        }
                        if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            continue;
                        }
                        done = true;
                        if (!flowFlag) {
                            continue;
                        }
                    }
                    this.bitField0_ |= 1;
                    this.name = input.readBytes();
                    if (!flowFlag) {
                        continue;
                    }
                }
                this.bitField0_ |= 2;
                this.value = input.readBytes();
            } while (!flowFlag);
        } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
        } catch (IOException e2) {
            throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
        } finally {
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ControllerProto.getStringValueDescriptor();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ControllerProto.getStringValueFieldAccessorTable().ensureFieldAccessorsInitialized(PageEntry.class, ItemBuilder.class);
    }

    @Override
    public Parser<PageEntry> getParserForType() {
        return PARSER;
    }

    @Override
    public boolean hasKey() {
        return (this.bitField0_ & 1) == 1;
    }

    @Override
    public String getKey() {
        Object ref = this.name;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.name = s;
        }
        return s;
    }

    @Override
    public ByteString getKeyBytes() {
        Object ref = this.name;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.name = b;
            return b;
        }
        return (ByteString) ref;
    }

    @Override
    public boolean hasValue() {
        return (this.bitField0_ & 2) == 2;
    }

    @Override
    public ByteString getValueBytes() {
        return this.value;
    }

    private void initFields() {
        this.name = "";
        this.value = ByteString.EMPTY;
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
        getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            output.writeBytes(1, getKeyBytes());
        }
        if ((this.bitField0_ & 2) == 2) {
            output.writeBytes(2, this.value);
        }
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if ((this.bitField0_ & 1) == 1) {
            size2 = 0 + CodedOutputStream.computeBytesSize(1, getKeyBytes());
        }
        if ((this.bitField0_ & 2) == 2) {
            size2 += CodedOutputStream.computeBytesSize(2, this.value);
        }
        int size3 = size2 + getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size3;
        return size3;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static PageEntry parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PageEntry parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PageEntry parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PageEntry parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PageEntry parseFrom(InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static PageEntry parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static PageEntry parseDelimitedFrom(InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static PageEntry parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PageEntry parseFrom(CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static PageEntry parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static ItemBuilder newBuilder() {
        return ItemBuilder.newInstance();
    }

    public ItemBuilder newBuilderInstance() {
        return newBuilder();
    }

    public static ItemBuilder newBuilderFrom(PageEntry entry) {
        return newBuilder().mergeOther(entry);
    }

    public ItemBuilder toBuilderInternal() {
        return newBuilderFrom(this);
    }

    protected ItemBuilder newBuilderWithParent(GeneratedMessage.BuilderParent parent) {
        return new ItemBuilder(parent, (DescriptorAssigner) null);
    }

    public PageEntry getDefaultInstanceSelf() {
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

    PageEntry(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, DescriptorAssigner descriptorAssigner) throws InvalidProtocolBufferException {
        this(codedInputStream, extensionRegistryLite);
    }

    static boolean forceFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    PageEntry(GeneratedMessage.Builder builder, DescriptorAssigner descriptorAssigner) {
        this(builder);
    }

    static Object setName(PageEntry entry, Object name) {
        entry.name = name;
        return name;
    }

    static ByteString setValue(PageEntry entry, ByteString value) {
        entry.value = value;
        return value;
    }

    static int setBitField(PageEntry entry, int bitField) {
        entry.bitField0_ = bitField;
        return bitField;
    }

    static Object getName(PageEntry entry) {
        return entry.name;
    }
}
