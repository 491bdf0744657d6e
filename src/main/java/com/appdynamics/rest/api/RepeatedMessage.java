/*
 * Protocol Buffers message with one repeated field, number 1, whose elements are ProfileRecord
 * messages, plus any fields it does not recognize. The parsing constructor collects field-1
 * entries into a list, makes that list unmodifiable at the end, and keeps every other tag as an
 * unknown field. writeTo and getSerializedSize emit and measure the same items in list order,
 * followed by the unknown fields. Parsing goes through the static PARSER, reflection through
 * ProtoDescriptors, and building through SingleListMessageBuilder, which reads and sets the items
 * field through the two static hooks at the end.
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

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RepeatedMessage extends GeneratedMessage implements RowListOrBuilder {
    /**
     * Bit 1 of mutable_bitField0_ records whether items has been replaced by a fresh ArrayList, so
     * entries are never added to the shared empty list set by initFields. Example: bytes 0A 00 0A
     * 00 hold two tag-10 entries of length 0. The first entry allocates the list, both entries add
     * an empty ProfileRecord, and getRowCount() returns 2.
     */
    RepeatedMessage(CodedInputStream input,ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        initFields();
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default:
                        // Tags other than 0 and 10, including field 1 with another wire type, are
                        // kept as unknown fields. A false return, which parseUnknownField gives on
                        // an end-group tag, ends the loop.
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;

                    // field 1, length-delimited: one repeated item
                    case 10: {
                        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). The list is allocated
                        // only on the first occurrence, so repeated entries accumulate in wire
                        // order.
                        if ((mutable_bitField0_ & 1) != 1) {
                            items = new ArrayList<ProfileRecord>();
                            mutable_bitField0_ |= 1;}
                        // readMessage reads a length prefix, parses that many bytes with
                        // ProfileRecord's parser, and passes the registry on for extensions.
                        items.add(input.readMessage(ProfileRecord.PARSER,extensionRegistry));

                        break;
                    }
                }


            }

        } catch (InvalidProtocolBufferException e) {
            // Attaching the partial message lets callers see the rows parsed before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are rewrapped so this constructor throws only
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(
                e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // The list is frozen only if one was allocated; otherwise items keeps the empty list
            // from initFields. Because this runs in finally, a partial message attached to an
            // exception also ends up with a read-only list.
            if ((mutable_bitField0_ & 1) == 1) { items = Collections.unmodifiableList(items); }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors.getDescriptor30();
    }

    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.getAccessorTable30().ensureFieldAccessorsInitialized(
            RepeatedMessage.class,
            SingleListMessageBuilder.class);
    }

    /**
     * Every static parseFrom and parseDelimitedFrom overload below delegates to this parser.
     */
    public static Parser<RepeatedMessage> PARSER = new ReportParser();

    public Parser<RepeatedMessage> getParserForType() {
        return PARSER;
    }

    /**
     * Matches the field number passed to writeMessage and computeMessageSize and the 10 case in
     * the parser.
     */
    public static final int ITEMS_FIELD_NUMBER = 1;
    private List<ProfileRecord> items;

    /**
     * These accessors return the stored list itself. For a parsed message that list is
     * unmodifiable, so callers cannot change the message through it.
     */
    public List<ProfileRecord> getRowList() {
        return items;
    }
    public List<? extends EntryListOrBuilder> getRowOrBuilderList() {
        return items;
    }
    public int getRowCount() {
        return items.size();
    }
    /**
     * The index must lie in 0 to getRowCount() - 1; any other value makes List.get throw
     * IndexOutOfBoundsException.
     */
    public ProfileRecord getRow(int index) {
        return items.get(index);
    }
    public EntryListOrBuilder getRowOrBuilder(int index) {
        return items.get(index);
    }

    private void initFields() {
        // Starting from the shared empty list lets the row accessors work on a message with no
        // rows.
        items = Collections.emptyList();
    }
    /**
     * -1 means not computed, 0 means false and 1 means true. The message counts as initialized
     * only if every row is; the first failing row stores 0 and ends the scan, and an empty list
     * yields true.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        for (int i = 0; i < getRowCount(); i++) {
            if (!getRow(i).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output)
        throws IOException {
        // Computes and caches the total size first; that pass also asks each row for its size
        // before the rows are written.
        getSerializedSize();
        for (int i = 0; i < items.size(); i++) {
            // Each row is written as tag 10, a varint length and then its bytes, one entry per
            // element in list order.
            output.writeMessage(1, items.get(i));
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * The size is each row's tag, length prefix and body, plus the unknown fields. Example: an
     * empty row costs 1 + 1 + 0 bytes, so two empty rows and no unknown fields total 4.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        for (int i = 0; i < items.size(); i++) {
            size += CodedOutputStream
                .computeMessageSize(1, items.get(i));
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;

    @java.lang.Override
    protected
    Object writeReplace()
        throws ObjectStreamException {
        // Java serialization uses the replacement object supplied by the superclass.
        return super.writeReplace();
    }

    public static RepeatedMessage parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static RepeatedMessage parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)

        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static RepeatedMessage parseFrom(
        byte[] data)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static RepeatedMessage parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)

        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static RepeatedMessage parseFrom(InputStream input)
        throws IOException {
        return PARSER.parseFrom(input);
    }

    public static RepeatedMessage parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)

        throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so consecutive messages can
     * share one stream.
     */
    public static RepeatedMessage parseDelimitedFrom(InputStream input)
        throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static RepeatedMessage parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)

        throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static RepeatedMessage parseFrom(CodedInputStream input)
        throws IOException {
        return PARSER.parseFrom(input);
    }

    public static RepeatedMessage parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)

        throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static SingleListMessageBuilder newBuilder() {
        return SingleListMessageBuilder.createInstance();
    }
    public SingleListMessageBuilder createBuilder() { return newBuilder(); }
    /**
     * Starts a fresh builder and merges the prototype into it with mergeMessage; toBuilderCopy
     * relies on this.
     */
    public static SingleListMessageBuilder newBuilderFrom(RepeatedMessage prototype) {
        return newBuilder().mergeMessage(prototype);
    }
    public SingleListMessageBuilder toBuilderCopy() { return newBuilderFrom(this); }

    /**
     * Creates a builder attached to the given parent, for editing this message inside an enclosing
     * builder.
     */
    protected SingleListMessageBuilder newBuilderWithParent(BuilderParent parent) {
        return new SingleListMessageBuilder(parent, null);
    }

    @java.lang.Override
    protected Message.Builder newBuilderForType(BuilderParent parent) {
        return newBuilderWithParent(parent);
    }

    @java.lang.Override
    public Message.Builder toBuilder() {
        return toBuilderCopy();
    }

    @java.lang.Override
    public Message.Builder newBuilderForType() {
        return createBuilder();
    }

    @java.lang.Override
    public Message getDefaultInstanceForType() {
        return getDefaultInstanceRef();
    }

    /**
     * Shared default instance; the static block below gives it its empty items list.
     */
    private static final RepeatedMessage defaultInstance = new RepeatedMessage(true);
    public static RepeatedMessage getDefaultInstance() {
        return defaultInstance;
    }

    public RepeatedMessage getDefaultInstanceRef() {
        return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * The boolean only selects this overload; items stays unset until initFields runs.
     */
    private RepeatedMessage(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Builds a message from a builder and adopts that builder's unknown fields.
     */
    RepeatedMessage(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    static {
        // Needed because the no-init constructor leaves items unset; without this the default
        // instance's row accessors would have no list.
        defaultInstance.initFields();
    }

    static boolean shouldUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    /**
     * Returns the same inherited alwaysUseFieldBuilders flag as shouldUseFieldBuilders.
     */
    static boolean shouldUseFieldBuildersForBuilder() {
        return alwaysUseFieldBuilders;
    }

    /**
     * Package-level hooks with which SingleListMessageBuilder fills a new message and reads the
     * items of another.
     */
    static List setItemsField(RepeatedMessage message, List items) {
        // The assignment expression returns the list it has just stored.
        return message.items = items;
    }

    static List getItemsField(RepeatedMessage message) {
        return message.items;
    }

}
