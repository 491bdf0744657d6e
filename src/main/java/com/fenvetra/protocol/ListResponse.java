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
 * Message built by ItemListBuilder10. Fields: items 1 (repeated Item), flag 2. flags holds the
 * presence bit of flag (0x01), which ItemListBuilder10 sets.
 */
public final class ListResponse extends GeneratedMessage implements EventListOrBuilder {

    private static final ListResponse defaultInstance;
    private static final long serialVersionUID = 0L;
    public static Parser<ListResponse> PARSER = new ListResponseParser();

    private final UnknownFieldSet unknownFields;
    int flags;
    List<Item> items;
    boolean flag;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    ListResponse(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    private ListResponse(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static ListResponse getDefaultInstance() {
        return defaultInstance;
    }

    public ListResponse getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Parsing constructor: reads tagged fields until tag 0; unknown tags are kept.
     */
    ListResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
                            items = new ArrayList<Item>();
                            mutableBits |= 1;
                        }
                        items.add(input.readMessage(Item.PARSER, extensionRegistry));
                        break;
                    }
                    case 16: {
                        flags |= 0x00000001;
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
            if ((mutableBits & 1) == 1) {
                items = Collections.unmodifiableList(items);
            }
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors3.getMessageDescriptor4();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors3.getAccessorTable4()
                .ensureFieldAccessorsInitialized(ListResponse.class, ItemListBuilder10.class);
    }

    public Parser<ListResponse> getParserForType() {
        return PARSER;
    }

    public List<Item> getEventsList() {
        return items;
    }

    public List<? extends ItemOrBuilder3> getEventOrBuilderList() {
        return items;
    }

    public int getEventsCount() {
        return items.size();
    }

    public Item getEvents(int index) {
        return items.get(index);
    }

    public ItemOrBuilder3 getEventOrBuilder(int index) {
        return items.get(index);
    }

    public boolean isActive() {
        return (flags & 0x00000001) == 0x00000001;
    }

    public boolean isClosed() {
        return flag;
    }

    private void initFields() {
        items = Collections.emptyList();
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
        for (int i = 0; i < items.size(); i++) {
            output.writeMessage(1, items.get(i));
        }
        if ((flags & 0x00000001) == 0x00000001) {
            output.writeBool(2, flag);
        }
        getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (int i = 0; i < items.size(); i++) {
            size += CodedOutputStream.computeMessageSize(1, items.get(i));
        }
        if ((flags & 0x00000001) == 0x00000001) {
            size += CodedOutputStream.computeBoolSize(2, flag);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public static ListResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ListResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ListResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ListResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ListResponse parseFrom(InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static ListResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static ListResponse parseFrom(CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static ListResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static ListResponse parseDelimitedFrom(InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static ItemListBuilder10 newBuilder() {
        return ItemListBuilder10.create();
    }

    public static ItemListBuilder10 newBuilder(ListResponse prototype) {
        return newBuilder().mergeItemList(prototype);
    }

    public ItemListBuilder10 newBuilderForType() {
        return newBuilder();
    }

    public ItemListBuilder10 toBuilder() {
        return newBuilder(this);
    }

    protected ItemListBuilder10 newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new ItemListBuilder10(parent);
    }

    static {
        defaultInstance = new ListResponse(true);
        defaultInstance.initFields();
    }
}
