package com.appdynamics.rest.api;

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
 * Message with one repeated StringPairMessage field, items (field 1). Built by ListingBuilder.
 */
public final class ItemList extends GeneratedMessage implements ItemListOrBuilder {
    public static Parser<ItemList> PARSER = new ChunkParser();
    private static final long serialVersionUID = 0L;
    private static final ItemList defaultInstance;
    public static final int ITEMS_FIELD_NUMBER = 1;
    private final UnknownFieldSet unknownFields;
    private List<StringPairMessage> items;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static {
        defaultInstance = new ItemList(true);
        defaultInstance.initFields();
    }

    private ItemList(final GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    private ItemList(final boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    private ItemList(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        initFields();
        // One bit per repeated field records that it holds a private mutable list.
        int mutableBits = 0;
        final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        if ((mutableBits & 0x1) != 0x1) {
                            this.items = new ArrayList<StringPairMessage>();
                            mutableBits |= 0x1;
                        }
                        this.items.add(input.readMessage(StringPairMessage.PARSER, extensionRegistry));
                        break;
                    }
                    default:
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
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
            if ((mutableBits & 0x1) == 0x1) {
                this.items = Collections.unmodifiableList(this.items);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    ItemList(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry, final BuilderTag marker) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    ItemList(final GeneratedMessage.Builder<?> builder, final BuilderTag marker) {
        this(builder);
    }

    public static ItemList getDefaultInstance() {
        return defaultInstance;
    }

    public ItemList getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors.getDescriptor49();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.getAccessorTable49().ensureFieldAccessorsInitialized(ItemList.class, ListingBuilder.class);
    }

    public Parser<ItemList> getParserForType() {
        return PARSER;
    }

    public List<StringPairMessage> getItemsList() {
        return this.items;
    }

    public List<? extends ItemOrBuilder> getItemsOrBuilderList() {
        return this.items;
    }

    public int getItemsCount() {
        return this.items.size();
    }

    public StringPairMessage getItems(final int index) {
        return this.items.get(index);
    }

    public ItemOrBuilder getItemsOrBuilder(final int index) {
        return this.items.get(index);
    }

    private void initFields() {
        this.items = Collections.emptyList();
    }

    public final boolean isInitialized() {
        final byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        for (int i = 0; i < this.items.size(); i++) {
            if (!this.items.get(i).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(final CodedOutputStream output) throws IOException {
        getSerializedSize();
        for (int i = 0; i < this.items.size(); i++) {
            output.writeMessage(1, this.items.get(i));
        }
        getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (int i = 0; i < this.items.size(); i++) {
            size += CodedOutputStream.computeMessageSize(1, this.items.get(i));
        }
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    protected Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    public static ItemList parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ItemList parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ItemList parseFrom(final InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static ItemList parseDelimitedFrom(final InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static ItemList parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static ListingBuilder newBuilder() {
        return ListingBuilder.createBuilder();
    }

    public ListingBuilder newBuilderForType() {
        return newBuilder();
    }

    public static ListingBuilder newBuilder(final ItemList prototype) {
        return newBuilder().mergeListing(prototype);
    }

    public ListingBuilder toBuilder() {
        return newBuilder(this);
    }

    protected ListingBuilder newBuilderForType(final BuilderParent parent) {
        return new ListingBuilder(parent, null);
    }

    static boolean alwaysUseFieldBuildersEnabled() {
        return alwaysUseFieldBuilders;
    }

    static boolean alwaysUseFieldBuildersEnabled2() {
        return alwaysUseFieldBuilders;
    }

    /**
     * Package-level hooks with which ListingBuilder fills a new message.
     */
    static List<StringPairMessage> setItems(final ItemList message, final List<StringPairMessage> value) {
        return message.items = value;
    }

    static List<StringPairMessage> getItems(final ItemList message) {
        return message.items;
    }
}
