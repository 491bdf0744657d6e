package com.fenvetra.protocol;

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

public final class ItemList3 extends GeneratedMessage implements EntryListOrBuilder4 {
    private static final ItemList3 defaultInstance;
    private final UnknownFieldSet unknownFields;
    public static Parser<ItemList3> PARSER = new ProbeStatusParser();
    public static final int ITEMS_FIELD_NUMBER = 2;
    private List<PayloadPair> items;
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;
    private static final long serialVersionUID = 0L;

    static {
        // The default instance is built without the builder path and then given empty fields, so
        // getDefaultInstance never returns null items.
        ItemList3 _defaultInstance = new ItemList3(true);
        defaultInstance = _defaultInstance;
        defaultInstance.initFields();
    }

    private ItemList3(GeneratedMessage.Builder<?> builder) {
        super((GeneratedMessage.Builder) builder);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    private ItemList3(boolean noInit) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static ItemList3 getDefaultInstance() {
        return defaultInstance;
    }

    public ItemList3 getDefault() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    private ItemList3(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        int temp = AgentState.flowFlag;
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        initFields();
        int mutableBitField = 0;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            // A nonzero flag ends the loop after a single pass.
            do {
                if (done) {
                    return;
                }
                // Tag 18 is field 2 with wire type 2 (2 << 3 | 2), the length-delimited items
                // field. Tag 0 means the input has ended.
                int tag = input.readTag();
                readItem:
                {
                    switch (tag) {
                        case 0:
                            done = true;
                            if (temp != 0) {
                                break;
                            }
                            continue;
                        case 18:
                            break readItem;
                        default:
                            break;
                    }
                    // parseUnknownField returns false on an end-group tag, which also ends
                    // parsing. Every other unrecognised field is kept in unknownFields so that it
                    // is written back out unchanged.
                    if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        continue;
                    }
                    done = true;
                    if (temp == 0) {
                        continue;
                    }
                }
                // Bit 0 of mutableBitField records that a fresh mutable list replaced the shared
                // empty list from initFields, so the list is created only once and only when an
                // item is actually present.
                if ((mutableBitField & 1) != 1) {
                    this.items = new ArrayList();
                    mutableBitField |= 1;
                }
                this.items.add(input.readMessage(PayloadPair.PARSER, extensionRegistry));
            } while (temp == 0);
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached to the exception so callers can inspect what
            // was read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e2) {
            // Plain I/O errors are rewrapped so the constructor only ever throws
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
        } finally {
            // The finally block runs even when parsing throws, so a partial message attached via
            // setUnfinishedMessage still gets an unmodifiable list and built unknown fields.
            if ((mutableBitField & 1) == 1) {
                this.items = Collections.unmodifiableList(this.items);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors2.getItemList3Descriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors2.getItemList3FieldAccessorTable().ensureFieldAccessorsInitialized(ItemList3.class, ItemListBuilder4.class);
    }

    public Parser<ItemList3> getParserForType() {
        return PARSER;
    }

    public List<PayloadPair> getItemsList() {
        return this.items;
    }

    public List<? extends ComponentOrBuilder> getItemsOrBuilderList() {
        return this.items;
    }

    public int getItemsCount() {
        return this.items.size();
    }

    public PayloadPair getItems(int index) {
        return this.items.get(index);
    }

    public ComponentOrBuilder getItemsOrBuilder(int index) {
        return this.items.get(index);
    }

    private void initFields() {
        // Starting from the shared immutable empty list means a message with no items needs no
        // allocation. Callers must not try to add to it.
        this.items = Collections.emptyList();
    }

    public final boolean isInitialized() {
        // -1 means not yet checked. This message has no required fields, so the check always
        // memoizes 1 and returns true.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        int temp = AgentState.flowFlag;
        // This call fills memoizedSerializedSize before nested messages are written. Each length
        // prefix then comes from a cached size instead of a repeated walk.
        getSerializedSize();
        int i2 = 0;
        while (i2 < this.items.size()) {
            output.writeMessage(2, this.items.get(i2));
            i2++;
            if (temp != 0) {
                break;
            }
        }
        getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
        int temp = AgentState.flowFlag;
        // -1 means the size has not been computed yet. The message is immutable after
        // construction, so the first computed value stays valid.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        int i = 0;
        while (i < this.items.size()) {
            // Each element adds its tag, its varint length prefix and its body. For example, a
            // 5-byte item costs 1 + 1 + 5 = 7 bytes.
            size2 += CodedOutputStream.computeMessageSize(2, this.items.get(i));
            i++;
            if (temp != 0) {
                break;
            }
        }
        int size3 = size2 + getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size3;
        return size3;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static ItemList3 parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ItemList3 parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ItemList3 parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ItemList3 parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ItemList3 parseFrom(InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static ItemList3 parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static ItemList3 parseDelimitedFrom(InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static ItemList3 parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static ItemList3 parseFrom(CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static ItemList3 parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static ItemListBuilder4 newBuilder() {
        return ItemListBuilder4.newBuilderInstance();
    }

    public ItemListBuilder4 newBuilderForThis() {
        return newBuilder();
    }

    /**
     * The new builder starts from a merge of the prototype, so its items are appended to an empty
     * list.
     */
    public static ItemListBuilder4 newBuilder(ItemList3 prototype) {
        return newBuilder().mergeItemList(prototype);
    }

    public ItemListBuilder4 createBuilder() {
        return newBuilder(this);
    }

    protected ItemListBuilder4 newBuilder(GeneratedMessage.BuilderParent parent) {
        return new ItemListBuilder4(parent, null);
    }

    @Override
    protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return newBuilder(parent);
    }

    @Override
    public Message.Builder toBuilder() {
        return createBuilder();
    }

    @Override
    public Message.Builder newBuilderForType() {
        return newBuilderForThis();
    }

    @Override
    public Message getDefaultInstanceForType() {
        return getDefault();
    }

    ItemList3(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker configBuilderMarker) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    static boolean usesFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    ItemList3(GeneratedMessage.Builder builder, BuilderMarker configBuilderMarker) {
        this(builder);
    }

    /**
     * This package-level setter lets the builder install its list directly. The message keeps
     * whatever list is passed, without copying it.
     */
    static List setItems(ItemList3 message, List items) {
        message.items = items;
        return items;
    }

    static List getItemsField(ItemList3 message) {
        return message.items;
    }

    static boolean usesFieldBuildersAlt() {
        return alwaysUseFieldBuilders;
    }
}
