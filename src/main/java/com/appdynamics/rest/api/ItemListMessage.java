/*
 * Immutable protobuf message with a single repeated field, items_ (field 1, a list of
 * EntityLevelInfo). An instance comes either from a builder, which supplies only its unknown
 * fields here, or from the parsing constructor. The parsing constructor collects field-1 messages
 * into a list, keeps every other tag as an unknown field, and freezes the list when it finishes.
 * isInitialized and getSerializedSize each compute their result once and cache it, and writeTo
 * relies on the cached size. The static parse helpers all delegate to PARSER. A shared default
 * instance with an empty list is created in the static initializer.
 */
package com.appdynamics.rest.api;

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
import com.fenvetra.protocol.agent.util.LoopControl;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.google.protobuf.Descriptors.Descriptor;

public final class ItemListMessage extends
        GeneratedMessage implements ItemListOrBuilder2 {
    /**
     * Only the builder's unknown fields are taken here; items_ is not copied from the builder by
     * this constructor.
     */
    private ItemListMessage(Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Private and called only from the static initializer. It leaves items_ null until initFields
     * runs.
     */
    private ItemListMessage(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    private static final ItemListMessage defaultInstance;

    public static ItemListMessage getDefaultInstance() {
        return defaultInstance;
    }

    public ItemListMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Parsing constructor. It reads tags until end of input or an end-group tag, and stores
     * unrecognised fields rather than dropping them.
     */
    private ItemListMessage(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        int flag = LoopControl.flag;
        // initFields must run first, so that a stream with no field-1 tag still leaves items_ as
        // an empty list and not null.
        initFields();
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at end of input, which ends the loop.
                    case 0:
                        done = true;
                        break;
                    default: {
                        // parseUnknownField returns false on an end-group tag, which also ends the
                        // message.
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 10 is (field 1 << 3) | wire type 2, so it marks one length-delimited
                    // EntityLevelInfo.
                    case 10: {
                        // initFields left an immutable empty list in place. The first item swaps
                        // in an ArrayList, and bit 0 records that the swap happened so later items
                        // reuse the same list.
                        if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                            items_ = new ArrayList<EntityLevelInfo>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        items_.add(input.readMessage(EntityLevelInfo.parser,
                                extensionRegistry));
                        break;
                    }
                }
                if (flag != 0) {
                    break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message goes with the exception, so a caller can recover the
            // fields read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are rethrown as protocol errors that carry the unfinished
            // message.
            throw new InvalidProtocolBufferException(e.getMessage())
                    .setUnfinishedMessage(this);
        } finally {
            // This runs on failure as well, so even an unfinished message has an unmodifiable
            // list. Without bit 0 set, items_ is still the immutable empty list.
            if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                items_ = Collections.unmodifiableList(items_);
            }
            // Unknown fields read before a failure are kept on the message.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptor getDescriptor() {
        return ProtoDescriptors.getDescriptor45();
    }

    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.getAccessorTable45().ensureFieldAccessorsInitialized(
                ItemListMessage.class, ItemListBuilder.class);
    }

    /**
     * PARSER is shared by every static parseFrom and parseDelimitedFrom helper and by
     * getParserForType.
     */
    public static Parser<ItemListMessage> PARSER = new RecordParser();

    @Override
    public Parser<ItemListMessage> getParserForType() {
        return PARSER;
    }

    /**
     * Matches the field number encoded in tag 10 of the parsing constructor.
     */
    public static final int ITEMS_FIELD_NUMBER = 1;
    private List<EntityLevelInfo> items_;

    @Override
    public List<EntityLevelInfo> getItemsList() {
        // Returns the stored list itself and makes no copy.
        return items_;
    }

    @Override
    public List<? extends EntityLevelOrBuilder> getItemsOrBuilderList() {
        // This is the same list as getItemsList, typed as OrBuilder views.
        return items_;
    }

    @Override
    public int getItemsCount() {
        return items_.size();
    }

    @Override
    public EntityLevelInfo getItems(int index) {
        // Out-of-range indexes throw IndexOutOfBoundsException from List.get.
        return items_.get(index);
    }

    @Override
    public EntityLevelOrBuilder getItemsOrBuilder(int index) {
        return items_.get(index);
    }

    private void initFields() {
        // The shared empty list is immutable, which is why the parser replaces it before adding
        // the first item.
        items_ = Collections.emptyList();

    }

    /**
     * Three states: -1 means not yet checked, 0 means uninitialized, and 1 means initialized.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        int flag = LoopControl.flag;
        byte isInitialized = memoizedIsInitialized;
        // A message is immutable, so the first answer is cached and returned on every later call.
        if (isInitialized != -1)
            return isInitialized == 1;

        for (int i = 0; i < getItemsCount(); i++) {
            // The first item whose own isInitialized check fails makes the whole message
            // uninitialized, and that result is cached as 0.
            if (!getItems(i).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (flag != 0) {
                break;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        int flag = LoopControl.flag;
        // Computing the size first caches it on this message and on each item, so the length
        // prefixes that writeMessage needs come from cached values.
        getSerializedSize();
        for (int i = 0; i < items_.size(); i++) {
            output.writeMessage(1, items_.get(i));
            if (flag != 0) {
                break;
            }
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * -1 means the size has not been computed yet.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize() {
        int flag = LoopControl.flag;
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;

        size = 0;
        for (int i = 0; i < items_.size(); i++) {
            // computeMessageSize counts the tag and the length prefix as well as the body. For
            // example, a 5-byte item adds 1 + 1 + 5 = 7.
            size += CodedOutputStream.computeMessageSize(1, items_.get(i));
            if (flag != 0) {
                break;
            }
        }
        // Unknown fields are written by writeTo, so their bytes must be counted here too.
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static ItemListMessage parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ItemListMessage parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ItemListMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ItemListMessage parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ItemListMessage parseFrom(
            InputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }

    public static ItemListMessage parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * The delimited form reads a varint length prefix first, then parses exactly that many bytes
     * as one message.
     */
    public static ItemListMessage parseDelimitedFrom(
            InputStream input)
            throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static ItemListMessage parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static ItemListMessage parseFrom(
            CodedInputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }

    public static ItemListMessage parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static ItemListBuilder newBuilder() {
        return ItemListBuilder.newInstance();
    }

    public ItemListBuilder newBuilderInstance() {
        return newBuilder();
    }

    /**
     * Starts from an empty builder and merges the prototype into it, so the prototype itself is
     * left unchanged.
     */
    public static ItemListBuilder newBuilderFrom(
            ItemListMessage prototype) {
        return newBuilder().mergeFromItemList(prototype);
    }

    public ItemListBuilder copyToBuilder() {
        return newBuilderFrom(this);
    }

    protected ItemListBuilder newBuilderWithParent(BuilderParent parent) {
        // The null second argument fills the marker parameter of the builder constructor.
        return new ItemListBuilder(parent, null);
    }

    @Override
    protected Message.Builder newBuilderForType(
            BuilderParent parent) {
        return newBuilderWithParent(parent);
    }

    @Override
    public Message.Builder toBuilder() {
        return copyToBuilder();
    }

    @Override
    public Message.Builder newBuilderForType() {
        return newBuilderInstance();
    }

    ItemListMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry,
            BuilderTag marker) throws InvalidProtocolBufferException {
        // The marker argument is ignored and the call goes straight to the parsing constructor.
        this(input, extensionRegistry);
    }

    static {
        // The default instance uses the no-init constructor, then calls initFields so that items_
        // is an empty list rather than null.
        defaultInstance = new ItemListMessage(true);
        defaultInstance.initFields();
    }

    static boolean shouldUseFieldBuilders() {
        return GeneratedMessage.alwaysUseFieldBuilders;
    }

    ItemListMessage(GeneratedMessage.Builder builder, BuilderTag marker) {
        this(builder);
    }

    /**
     * Package-level hook that replaces items_ directly and returns the list it stored, skipping
     * any freezing or copying.
     */
    static List setItemsField(ItemListMessage message,
            List items) {
        return message.items_ = items;
    }

    /**
     * Package-level read of the raw items_ field.
     */
    static List getItemsField(ItemListMessage message) {
        return message.items_;
    }

    /**
     * Returns the same GeneratedMessage flag as shouldUseFieldBuilders.
     */
    static boolean alwaysUseFieldBuildersEnabled() {
        return GeneratedMessage.alwaysUseFieldBuilders;
    }

}
