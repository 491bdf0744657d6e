/*
 * Holds an immutable protobuf message whose only known field is a repeated list of Profile
 * messages under field number 2, plus the unknown fields kept from the wire. The static parseFrom
 * overloads delegate to PARSER, and the stream constructor fills the list and the unknown-field
 * set, then freezes both. Serialization first fixes the size through the cached getSerializedSize,
 * then writes the items and the unknown fields. Builders come from ReportListBuilder, and the
 * static helpers at the end give package code direct access to the items field.
 */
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

public final class ItemList2 extends GeneratedMessage implements
        GroupOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Wire field number of items; combined with wire type 2 it forms the tag 18 that the stream
     * constructor matches.
     */
    public static final int ITEMS_FIELD_NUMBER = 2;
    /**
     * Holds the empty list from initFields until parsing or a builder supplies one; after the
     * stream constructor it is an unmodifiable list.
     */
    private List<Profile> items;
    public static Parser<ItemList2> PARSER = new ItemListParser3();
    private static final ItemList2 DEFAULT_INSTANCE;
    private final UnknownFieldSet unknownFields;
    /**
     * The value -1 means not yet computed; isInitialized stores 1 here.
     */
    private byte memoizedIsInitialized;
    /**
     * Stays -1 until getSerializedSize first runs, then holds the total byte count.
     */
    private int memoizedSerializedSize;

    private ItemList2(final GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only by the static initializer to make the default instance; items is left unset, so
     * initFields must follow.
     */
    private ItemList2(final boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static ItemList2 getDefaultInstance() {
        return ItemList2.DEFAULT_INSTANCE;
    }

    public ItemList2 getDefaultInstanceRef() {
        return ItemList2.DEFAULT_INSTANCE;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until tag 0, which marks end of input, or until parseUnknownField returns false,
     * as on an end-group tag. Tag 18 is field 2 with wire type 2, since (2 << 3) | 2 = 18, and
     * adds one Profile; other tags go to the unknown-field builder.
     */
    private ItemList2(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        final int controlFlag = AgentState.controlFlag;
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.initFields();
        // Bit 0x1 records that items has been swapped for a mutable ArrayList, so that allocation
        // happens once, on the first item.
        int mutable_bitField0_ = 0;
        final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            do {
                if (done) {
                    return;
                }
                final int tag = input.readTag();
                readItem: {
                    switch (tag) {
                        case 0: {
                            done = true;
                            if (controlFlag != 0) {
                                break;
                            }
                            continue;
                        }
                        // field 2 (items), length-delimited
                        case 18: {
                            break readItem;
                        }
                        default: {
                            break;
                        }
                    }
                    // Unrecognized tags are stored so they can be written back out; a false return
                    // ends the loop.
                    if (this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        continue;
                    }
                    done = true;
                    if (controlFlag == 0) {
                        continue;
                    }
                }
                if ((mutable_bitField0_ & 0x1) != 0x1) {
                    this.items = new ArrayList<Profile>();
                    mutable_bitField0_ |= 0x1;
                }
                // readMessage reads the length prefix and parses one nested Profile with the same
                // extension registry.
                this.items.add(input.readMessage(Profile.parser, extensionRegistry));
            } while (controlFlag == 0);
        }
        catch (InvalidProtocolBufferException e) {
            // The partly filled message travels with the exception, so callers can see what was
            // read before the error.
            throw e.setUnfinishedMessage(this);
        }
        catch (IOException e2) {
            // Other I/O errors are rewrapped, so callers only see InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
        }
        finally {
            // Runs on success and failure alike: only a list this constructor allocated is
            // wrapped, otherwise items stays the empty list from initFields.
            if ((mutable_bitField0_ & 0x1) == 0x1) {
                this.items = Collections.unmodifiableList(this.items);
            }
            // The unknown fields gathered so far become this message's set even when parsing
            // stopped with an error.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors2.getItemList2Descriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflection accessors to this class and ReportListBuilder, so they can read and
        // write the items field by descriptor.
        return ProtoDescriptors2.getItemList2FieldAccessorTable().ensureFieldAccessorsInitialized(ItemList2.class, ReportListBuilder.class);
    }

    public Parser<ItemList2> getParserForType() {
        return ItemList2.PARSER;
    }

    public List<Profile> getLinksList() {
        return this.items;
    }

    /**
     * Returns the same list object as getLinksList, viewed through the AgentSettingsOrBuilder
     * interface.
     */
    public List<? extends AgentSettingsOrBuilder> getLinksOrBuilderList() {
        return this.items;
    }

    public int getLinksCount() {
        return this.items.size();
    }

    public Profile getLink(final int index) {
        // An index outside 0 to getLinksCount() - 1 throws IndexOutOfBoundsException from
        // List.get.
        return this.items.get(index);
    }

    public AgentSettingsOrBuilder getLinksOrBuilder(final int index) {
        return this.items.get(index);
    }

    private void initFields() {
        this.items = Collections.<Profile>emptyList();
    }

    /**
     * No field here is required, so the check only memoizes 1 and returns true.
     */
    public final boolean isInitialized() {
        final byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(final CodedOutputStream output) throws IOException {
        final int controlFlag = AgentState.controlFlag;
        // Called for its side effect: it caches the sizes, including those of the nested Profile
        // messages, before any bytes are written.
        this.getSerializedSize();
        int i = 0;
        while (i < this.items.size()) {
            // writeMessage emits tag 18, the item's length as a varint, then the item's bytes.
            output.writeMessage(2, this.items.get(i));
            ++i;
            if (controlFlag != 0)
                break;
        }
        this.getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
        final int controlFlag = AgentState.controlFlag;
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        int i = 0;
        while (i < this.items.size()) {
            // computeMessageSize counts the tag, the length varint and the item's own size; an
            // item of 5 bytes adds 1 + 1 + 5 = 7.
            size += CodedOutputStream.computeMessageSize(2, this.items.get(i));
            ++i;
            if (controlFlag != 0) {
                break;
            }
        }
        size += this.getUnknownFields().getSerializedSize();
        // Caching is what lets writeTo call this first without paying for the size computation a
        // second time.
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        // Delegates to GeneratedMessage, which hands Java serialization a replacement object
        // carrying the message's bytes.
        return super.writeReplace();
    }

    public static ItemList2 parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return ItemList2.PARSER.parseFrom(data);
    }

    public static ItemList2 parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return ItemList2.PARSER.parseFrom(data, extensionRegistry);
    }

    public static ItemList2 parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return ItemList2.PARSER.parseFrom(data);
    }

    public static ItemList2 parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return ItemList2.PARSER.parseFrom(data, extensionRegistry);
    }

    public static ItemList2 parseFrom(final InputStream input) throws IOException {
        return ItemList2.PARSER.parseFrom(input);
    }

    public static ItemList2 parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return ItemList2.PARSER.parseFrom(input, extensionRegistry);
    }

    public static ItemList2 parseDelimitedFrom(final InputStream input) throws IOException {
        return ItemList2.PARSER.parseDelimitedFrom(input);
    }

    public static ItemList2 parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return ItemList2.PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static ItemList2 parseFrom(final CodedInputStream input) throws IOException {
        return ItemList2.PARSER.parseFrom(input);
    }

    public static ItemList2 parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return ItemList2.PARSER.parseFrom(input, extensionRegistry);
    }

    public static ReportListBuilder newBuilder() {
        return ReportListBuilder.newBuilder();
    }

    public ReportListBuilder createBuilder() {
        return newBuilder();
    }

    public static ReportListBuilder newBuilder(final ItemList2 prototype) {
        // Copies the prototype's contents into a fresh builder through mergeList.
        return ItemList2.newBuilder().mergeList(prototype);
    }

    public ReportListBuilder toListBuilder() {
        return newBuilder(this);
    }

    protected ReportListBuilder newBuilder(final GeneratedMessage.BuilderParent parent) {
        // Creates a builder attached to a parent builder, the form used when this message is
        // edited as a nested field.
        return new ReportListBuilder(parent, null);
    }

    @Override
    protected Message.Builder newBuilderForType(final GeneratedMessage.BuilderParent parent) {
        return this.newBuilder(parent);
    }

    @Override
    public Message.Builder toBuilder() {
        return this.toListBuilder();
    }

    @Override
    public Message.Builder newBuilderForType() {
        return this.createBuilder();
    }

    @Override
    public Message getDefaultInstanceForType() {
        return this.getDefaultInstanceRef();
    }

    ItemList2(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistry, final BuilderMarker builder) throws InvalidProtocolBufferException {
        // Package-visible form of the stream constructor; the marker argument is ignored and only
        // sets this signature apart.
        this(codedInputStream, extensionRegistry);
    }

    static boolean shouldUseFieldBuilders() {
        return GeneratedMessage.alwaysUseFieldBuilders;
    }

    ItemList2(final GeneratedMessage.Builder builder, final BuilderMarker marker) {
        // Package-visible form of the builder constructor; the marker is ignored here as well.
        this(builder);
    }

    /**
     * Replaces the field directly and returns the new list; no copy or unmodifiable wrapping is
     * done, and the cached size is not reset.
     */
    static List setItems(final ItemList2 instance, final List items) {
        return instance.items = items;
    }

    /**
     * Returns the field itself, not a copy, so changes made through the result show in this
     * message.
     */
    static List getItemsOf(final ItemList2 instance) {
        return instance.items;
    }

    static boolean isAlwaysUseFieldBuilders() {
        return GeneratedMessage.alwaysUseFieldBuilders;
    }

    static {
        // Built once when the class loads; initFields gives it an empty items list, so the default
        // reports a count of 0.
        DEFAULT_INSTANCE = new ItemList2(true);
        ItemList2.DEFAULT_INSTANCE.initFields();
    }

}
