/*
 * Holds two repeated lists of nested messages, items of EntityGroup on wire field 1 and children
 * of KeyValueMessage on field 2, and converts them to and from the protobuf wire format. The
 * stream constructor adds each decoded element to a growable list, then freezes both lists as
 * unmodifiable in its finally block. Getters named Tag expose items, and getters named Label
 * expose children. isInitialized checks every nested element. getSerializedSize and writeTo walk
 * the lists in field order and append the unknown fields kept from parsing, with both computed
 * results memoized from -1.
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

import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemListMessage2 extends GeneratedMessage implements CompositeOrBuilder {
    /**
     * Tags 10 and 18 are fields 1 and 2 with the length-delimited wire type 2, and each occurrence
     * carries one whole nested message. Example: input tags 10, 10, 18, 0 yield two items and one
     * child.
     */
    private ItemListMessage2(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        super();
        // a nonzero AgentState.flowFlag changes the control flow of the loops below
        int flowFlag = AgentState.flowFlag;
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.initFields();
        // Bit 1 records that items has been replaced by a mutable ArrayList, and bit 2 records the
        // same for children. Until then, both hold the immutable empty lists from initFields.
        int mutableBits = 0;
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            do {
                if (done) {
                    return;
                }
                int tag = codedInputStream.readTag();
                readChildren:
                {
                    readItems:
                    {
                        switch (tag) {
                            // Tag 0 ends the input. The next pass returns, and the finally block
                            // freezes the lists.
                            case 0:
                                done = true;
                                if (flowFlag != 0) {
                                    break;
                                }
                                continue;
                            case 10:
                                break readItems;
                            case 18:
                                break readChildren;
                            default:
                                break;
                        }
                        // Unrecognized tags are kept so that writeTo can emit them. A false result
                        // ends reading.
                        if (parseUnknownField(codedInputStream, unknownFieldsBuilder, extensionRegistryLite, tag)) {
                            continue;
                        }
                        done = true;
                        if (flowFlag == 0) {
                            continue;
                        }
                    }
                    // The list is created only for the first element, so a message with no items
                    // keeps the immutable empty list.
                    if ((mutableBits & 1) != 1) {
                        this.items = new ArrayList<EntityGroup>();
                        mutableBits |= 1;
                    }
                    // readMessage reads a length prefix and hands exactly that many bytes to
                    // EntityGroup.PARSER. A malformed element throws
                    // InvalidProtocolBufferException here.
                    this.items.add(codedInputStream.readMessage(EntityGroup.PARSER, extensionRegistryLite));
                    if (flowFlag == 0) {
                        continue;
                    }
                }
                if ((mutableBits & 2) != 2) {
                    this.children = new ArrayList<KeyValueMessage>();
                    mutableBits |= 2;
                }
                // Same lazy creation and append as for items, but decoded with
                // KeyValueMessage.PARSER.
                this.children.add(codedInputStream.readMessage(KeyValueMessage.PARSER, extensionRegistryLite));
            } while (flowFlag == 0);
        }
        catch (InvalidProtocolBufferException invalidProtocolBufferException) {
            // The partly built message, with the elements read so far, is attached to the
            // exception.
            throw invalidProtocolBufferException.setUnfinishedMessage(this);
        }
        catch (IOException iOException) {
            throw new InvalidProtocolBufferException(iOException.getMessage()).setUnfinishedMessage(this);
        }
        finally {
            // Only lists that were created get wrapped, and the others remain the immutable empty
            // list. Either way, callers cannot modify the result.
            if ((mutableBits & 1) == 1) {
                this.items = Collections.unmodifiableList(this.items);
            }
            if ((mutableBits & 2) == 2) {
                this.children = Collections.unmodifiableList(this.children);
            }
            this.unknownFields = unknownFieldsBuilder.build();
            this.makeExtensionsImmutable();
        }
    }

    public DualListMessageBuilder2 newBuilderInstance() {
        return ItemListMessage2.newBuilder();
    }

    public static DualListMessageBuilder2 newBuilder(ItemListMessage2 itemListMessage2) {
        // Copies both lists of the given message into a fresh builder.
        return ItemListMessage2.newBuilder().mergeMessage(itemListMessage2);
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.getAccessorTable43().ensureFieldAccessorsInitialized(ItemListMessage2.class, DualListMessageBuilder2.class);
    }

    public static DualListMessageBuilder2 newBuilder() {
        return DualListMessageBuilder2.createInstance();
    }

    private void initFields() {
        // Immutable empty lists serve as defaults. The stream constructor replaces them before
        // adding anything.
        this.items = Collections.emptyList();
        this.children = Collections.emptyList();
    }

    ItemListMessage2(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, BuilderTag accessMarker) throws InvalidProtocolBufferException {
        this(codedInputStream, extensionRegistryLite);
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    public Parser<ItemListMessage2> getParserForType() {
        return PARSER;
    }

    /**
     * Returns the stored list itself. After stream parsing it is unmodifiable, so callers must
     * copy it to edit it.
     */
    public List<EntityGroup> getTagList() {
        return this.items;
    }

    @Override
    public int getTagCount() {
        return this.items.size();
    }

    @Override
    public ItemListMessage2 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Each element is a full message, so it already serves as its own OrBuilder view.
     */
    public NamedGroupOrBuilder getTagOrBuilder(int n) {
        return this.items.get(n);
    }

    static boolean usesFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    @Override
    public EntityGroup getTag(int n) {
        return this.items.get(n);
    }

    public List<KeyValueMessage> getLabelList() {
        return this.children;
    }

    /**
     * Replaces the children list wholesale with the list passed in, mutable or not, and returns
     * that list.
     */
    static List setChildren(ItemListMessage2 itemListMessage2, List list) {
        itemListMessage2.children = list;
        return list;
    }

    @Override
    public int getLabelCount() {
        return this.children.size();
    }

    static List getItemsField(ItemListMessage2 itemListMessage2) {
        return itemListMessage2.items;
    }

    public List<? extends NamedGroupOrBuilder> getTagOrBuilderList() {
        return this.items;
    }

    ItemListMessage2(GeneratedMessage.Builder generatedMessage$Builder, BuilderTag accessMarker) {
        this(generatedMessage$Builder);
    }

    @Override
    public KeyValueMessage getLabel(int n) {
        return this.children.get(n);
    }

    public List<? extends KeyValueMessageOrBuilder> getLabelOrBuilderList() {
        return this.children;
    }

    protected DualListMessageBuilder2 newBuilderInstance(GeneratedMessage.BuilderParent generatedMessage$BuilderParent) {
        return new DualListMessageBuilder2(generatedMessage$BuilderParent, null);
    }

    /**
     * Returns the same runtime flag as usesFieldBuilders.
     */
    static boolean usesFieldBuildersFlagChildren() {
        return alwaysUseFieldBuilders;
    }

    public static ItemListMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static List setItems(ItemListMessage2 itemListMessage2, List list) {
        itemListMessage2.items = list;
        return list;
    }

    @Override
    protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent generatedMessage$BuilderParent) {
        return this.newBuilderInstance(generatedMessage$BuilderParent);
    }

    static boolean usesFieldBuildersFlag() {
        return alwaysUseFieldBuilders;
    }

    @Override
    public KeyValueMessageOrBuilder getLabelOrBuilder(int n) {
        return this.children.get(n);
    }

    public static ItemListMessage2 parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
    }

    public static ItemListMessage2 parseFrom(CodedInputStream codedInputStream) throws IOException {
        return PARSER.parseFrom(codedInputStream);
    }

    @Override
    public final boolean isInitialized() {
        int flowFlag = AgentState.flowFlag;
        // The message is valid only if every element of both lists is initialized. Empty lists
        // pass, so a message with no elements is initialized. The first failing element caches
        // false.
        byte by = this.memoizedIsInitialized;
        if (by != -1) {
            return by == 1;
        }
        int n = 0;
        while (n < this.getTagCount()) {
            if (!this.getTag(n).isInitialized()) {
                this.memoizedIsInitialized = (byte)0;
                return false;
            }
            ++n;
            if (flowFlag != 0) {
                break;
            }
        }
        n = 0;
        while (n < this.getLabelCount()) {
            if (!this.getLabel(n).isInitialized()) {
                this.memoizedIsInitialized = (byte)0;
                return false;
            }
            ++n;
            if (flowFlag != 0) {
                break;
            }
        }
        this.memoizedIsInitialized = (byte)1;
        return true;
    }

    private static final ItemListMessage2 DEFAULT_INSTANCE;
    private final UnknownFieldSet unknownFields;
    /**
     * The shared parser behind every static parse method and getParserForType.
     */
    public static Parser<ItemListMessage2> PARSER = new ReportParser2();
    public static final int ITEMS_FIELD_NUMBER = 1;
    private List<EntityGroup> items;
    public static final int CHILDREN_FIELD_NUMBER = 2;
    private List<KeyValueMessage> children;
    /**
     * Cache values: -1 means unchecked, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;
    private static final long serialVersionUID = 0L;

    static {
        // The default instance keeps empty lists, serializes to zero bytes and counts as
        // initialized.
        DEFAULT_INSTANCE = new ItemListMessage2(true);
        DEFAULT_INSTANCE.initFields();
    }

    @Override
    public int getSerializedSize() {
        int flowFlag = AgentState.flowFlag;
        // Each element costs its tag, a varint length and its own size. Example: an item of 5
        // bytes adds 1 + 1 + 5 = 7.
        int n3 = this.memoizedSerializedSize;
        if (n3 != -1) {
            return n3;
        }
        int size = 0;
        int n = 0;
        while (n < this.items.size()) {
            size += CodedOutputStream.computeMessageSize(1, this.items.get(n));
            ++n;
            if (flowFlag != 0) {
                break;
            }
        }
        n = 0;
        while (n < this.children.size()) {
            size += CodedOutputStream.computeMessageSize(2, this.children.get(n));
            ++n;
            if (flowFlag != 0) {
                break;
            }
        }
        // Unknown fields are added last, matching where writeTo emits them.
        this.memoizedSerializedSize = size += this.getUnknownFields().getSerializedSize();
        return size;
    }

    public static ItemListMessage2 parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors.getDescriptor43();
    }

    public static ItemListMessage2 parseDelimitedFrom(InputStream inputStream) throws IOException {
        return PARSER.parseDelimitedFrom(inputStream);
    }

    private ItemListMessage2(GeneratedMessage.Builder<?> generatedMessage$Builder) {
        super(generatedMessage$Builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = generatedMessage$Builder.getUnknownFields();
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        int flowFlag = AgentState.flowFlag;
        // Computing the total first asks each element for its size before any bytes are written.
        this.getSerializedSize();
        int n = 0;
        while (n < this.items.size()) {
            // All items are written before any children, so elements are grouped by field number
            // rather than kept in the order they were parsed.
            codedOutputStream.writeMessage(1, this.items.get(n));
            ++n;
            if (flowFlag != 0) {
                break;
            }
        }
        n = 0;
        while (n < this.children.size()) {
            codedOutputStream.writeMessage(2, this.children.get(n));
            ++n;
            if (flowFlag != 0) {
                break;
            }
        }
        this.getUnknownFields().writeTo(codedOutputStream);
    }

    public static ItemListMessage2 parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    /**
     * Only the static initializer calls this. It leaves both lists null until initFields runs.
     */
    private ItemListMessage2(boolean bl) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public DualListMessageBuilder2 toBuilderInstance() {
        return ItemListMessage2.newBuilder(this);
    }

    public static ItemListMessage2 parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return PARSER.parseFrom(inputStream, extensionRegistryLite);
    }

    public static ItemListMessage2 parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
    }

    /**
     * Returns the raw children list without copying it.
     */
    static List getChildrenField(ItemListMessage2 itemListMessage2) {
        return itemListMessage2.children;
    }

    public static ItemListMessage2 parseFrom(byte[] byArray) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byArray);
    }

    public static ItemListMessage2 parseFrom(InputStream inputStream) throws IOException {
        return PARSER.parseFrom(inputStream);
    }

    @Override
    public Message.Builder toBuilder() {
        return this.toBuilderInstance();
    }

    @Override
    public Message.Builder newBuilderForType() {
        return this.newBuilderInstance();
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static ItemListMessage2 parseFrom(byte[] byArray, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byArray, extensionRegistryLite);
    }
}
