/*
 * Immutable protobuf message carrying a single repeated field 2 of Span messages and nothing else.
 * The private stream constructor appends each Span to items in wire order and keeps any other tag
 * in the unknown field set. writeTo and getSerializedSize encode the list back, followed by those
 * unknown fields. A shared default instance with an empty list is made in the static initializer,
 * and package-visible static methods at the end read and replace the list from outside the class.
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

public final class ItemListMessage3 extends GeneratedMessage implements RecordListOrBuilder2 {
    private static final ItemListMessage3 defaultInstance;
    /**
     * Tags other than field 2 are preserved here, so a re-encoded message still carries them.
     */
    private final UnknownFieldSet unknownFields;
    public static Parser<ItemListMessage3> PARSER = new XjParser();
    public static final int ITEMS_FIELD_NUMBER = 2;
    /**
     * Starts as the immutable empty list; parsing swaps in a growable list and then wraps it
     * read-only.
     */
    private List<Span> items;
    private byte memoizedIsInitialized = -1;
    /**
     * Encoded length cached after the first getSerializedSize call; -1 means not yet computed.
     */
    private int memoizedSerializedSize = -1;
    private static final long serialVersionUID = 0;

    private ItemListMessage3(GeneratedMessage.Builder<?> builder) {
        super((GeneratedMessage.Builder) builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only to make the default instance, with an empty unknown field set.
     */
    private ItemListMessage3(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static ItemListMessage3 getDefaultInstance() {
        return defaultInstance;
    }

    public ItemListMessage3 getDefaultInstanceTyped() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    private ItemListMessage3(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        super();
        // The loop below repeats only while this flag is zero; a nonzero value stops it after one
        // pass.
        int loopFlag = AgentState.LOOP_FLAG;
        initFields();
        // Bit 1 records that items has been replaced by an ArrayList during this parse.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields2 = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            do {
                if (done) {
                    return;
                }
                // 18 is (2 << 3) | 2, field 2 with the length-delimited wire type; 0 means the
                // input has ended.
                int tag = input.readTag();
                // tag 18 appends an item
                readItem:
                {
                    switch (tag) {
                        case 0:
                            done = true;
                            if (loopFlag != 0) {
                                break;
                            }
                            continue;
                        case 18:
                            break readItem;
                        default:
                            break;
                    }
                    // Unrecognised tags go into the unknown field set; a false result, as for an
                    // end-group tag, finishes the message.
                    if (parseUnknownField(input, unknownFields2, extensionRegistry, tag)) {
                        continue;
                    }
                    done = true;
                    if (loopFlag == 0) {
                        continue;
                    }
                }
                // The first Span replaces the shared empty list with a new ArrayList; later ones
                // append to it, so duplicates and order are kept as sent.
                if ((mutable_bitField0_ & 1) != 1) {
                    this.items = new ArrayList<>();
                    mutable_bitField0_ |= 1;
                }
                // Each Span is read as a length-delimited nested message using the same extension
                // registry.
                this.items.add(input.readMessage(Span.PARSER, extensionRegistry));
            } while (loopFlag == 0);
        } catch (InvalidProtocolBufferException e) {
            // The items read so far travel with the exception as an unfinished message.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e2) {
            throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs even when parsing fails, so the list exposed through an unfinished message is
            // read-only too.
            if ((mutable_bitField0_ & 1) == 1) {
                this.items = Collections.unmodifiableList(this.items);
            }
            this.unknownFields = unknownFields2.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors2.getItemListMessage3Descriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors2.getItemListAccessorTable().ensureFieldAccessorsInitialized(ItemListMessage3.class, ItemListBuilder3.class);
    }

    public Parser<ItemListMessage3> getParserForType() {
        return PARSER;
    }

    public List<Span> getItemsList() {
        // Either the read-only parsed list or the shared empty list, so it must not be modified.
        return this.items;
    }

    public List<? extends SpanOrBuilder> getItemsOrBuilderList() {
        return this.items;
    }

    public int getItemsCount() {
        return this.items.size();
    }

    public Span getItems(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to getItemsCount minus one.
        return this.items.get(index);
    }

    public SpanOrBuilder getItemsOrBuilder(int index) {
        return this.items.get(index);
    }

    private void initFields() {
        this.items = Collections.emptyList();
    }

    /**
     * No field is required, so this is always true once checked; the byte only memoizes the
     * answer.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        int loopFlag = AgentState.LOOP_FLAG;
        // Fills the size cache so writeMessage can emit each Span's length prefix before its body.
        getSerializedSize();
        int i = 0;
        while (i < this.items.size()) {
            // An empty list writes nothing, so an empty message encodes only its unknown fields.
            output.writeMessage(2, this.items.get(i));
            i++;
            if (loopFlag != 0) {
                break;
            }
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * Example: two Spans whose bodies are 10 and 200 bytes cost 1+1+10 and 1+2+200, because 200
     * needs a two-byte varint length; that gives 215 before unknown fields.
     */
    public int getSerializedSize() {
        int loopFlag = AgentState.LOOP_FLAG;
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        int i = 0;
        while (i < this.items.size()) {
            size2 += CodedOutputStream.computeMessageSize(2, this.items.get(i));
            i++;
            if (loopFlag != 0) {
                break;
            }
        }
        int size3 = size2 + getUnknownFields().getSerializedSize();
        // Stored so later calls, including the one inside writeTo, return at once.
        this.memoizedSerializedSize = size3;
        return size3;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static ItemListMessage3 parseFrom(ByteString data) throws InvalidProtocolBufferException {
        // All parse overloads forward to PARSER and cast its result to this type.
        return (ItemListMessage3) PARSER.parseFrom(data);
    }

    public static ItemListMessage3 parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ItemListMessage3) PARSER.parseFrom(data, extensionRegistry);
    }

    public static ItemListMessage3 parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ItemListMessage3) PARSER.parseFrom(data);
    }

    public static ItemListMessage3 parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ItemListMessage3) PARSER.parseFrom(data, extensionRegistry);
    }

    public static ItemListMessage3 parseFrom(InputStream input) throws IOException {
        return (ItemListMessage3) PARSER.parseFrom(input);
    }

    public static ItemListMessage3 parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ItemListMessage3) PARSER.parseFrom(input, extensionRegistry);
    }

    public static ItemListMessage3 parseDelimitedFrom(InputStream input) throws IOException {
        // Expects a varint byte count before the message, allowing several messages in a row on
        // one stream.
        return (ItemListMessage3) PARSER.parseDelimitedFrom(input);
    }

    public static ItemListMessage3 parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ItemListMessage3) PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static ItemListMessage3 parseFrom(CodedInputStream input) throws IOException {
        return (ItemListMessage3) PARSER.parseFrom(input);
    }

    public static ItemListMessage3 parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ItemListMessage3) PARSER.parseFrom(input, extensionRegistry);
    }

    public static ItemListBuilder3 newBuilder() {
        return ItemListBuilder3.newBuilder();
    }

    public ItemListBuilder3 newBuilderTyped() {
        return newBuilder();
    }

    public static ItemListBuilder3 newBuilder(ItemListMessage3 prototype) {
        // Copies the prototype's items into a new builder, which can then be edited without
        // changing the prototype.
        return newBuilder().mergeFromMessage(prototype);
    }

    public ItemListBuilder3 toBuilderTyped() {
        return newBuilder(this);
    }

    protected ItemListBuilder3 newBuilder(GeneratedMessage.BuilderParent parent) {
        // Builder linked to a parent builder so nested edits can be reported upward.
        return new ItemListBuilder3(parent, null);
    }

    static {
        // initFields runs after the instance is stored, still during class initialization, giving
        // it an empty list.
        ItemListMessage3 defaultInstance2 = new ItemListMessage3(true);
        defaultInstance = defaultInstance2;
        defaultInstance2.initFields();
    }

    @Override
    protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return newBuilder(parent);
    }

    @Override
    public Message.Builder toBuilder() {
        return toBuilderTyped();
    }

    @Override
    public Message.Builder newBuilderForType() {
        return newBuilderTyped();
    }

    @Override
    public Message getDefaultInstanceForType() {
        return getDefaultInstanceTyped();
    }

    /**
     * Package-visible path to the private parsing constructor; the marker only picks this
     * overload.
     */
    ItemListMessage3(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    /**
     * Both this method and alwaysUseFieldBuildersEnabled return the inherited
     * alwaysUseFieldBuilders flag.
     */
    static boolean isAlwaysUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    ItemListMessage3(GeneratedMessage.Builder builder, BuilderMarker marker) {
        this(builder);
    }

    /**
     * Stores the list exactly as passed, without copying it or wrapping it read-only, and returns
     * it.
     */
    static List setItems(ItemListMessage3 message, List items) {
        message.items = items;
        return items;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    static List getItemsField(ItemListMessage3 message) {
        return message.items;
    }

    static boolean alwaysUseFieldBuildersEnabled() {
        return alwaysUseFieldBuilders;
    }
}
