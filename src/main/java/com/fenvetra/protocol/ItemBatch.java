/*
 * A protocol-buffer message holding two repeated lists of ReportMessage: wire field 2 is stored in
 * items and field 3 in secondaryItems, and unrecognised fields are kept so they are written back
 * out. The private parse constructor reads wire data into fresh lists and freezes them when it
 * finishes. The builder constructor takes state from ItemListBuilder2, and the static parseFrom
 * overloads delegate to PARSER. The tag loops in parsing, sizing and writing read
 * AgentState.controlFlag and, when it is zero, walk every tag and every list entry.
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

public final class ItemBatch extends GeneratedMessage implements RuleListOrBuilder3 {
    /**
     * A shared empty message returned by both default-instance getters. It is built without a
     * builder, and the static block gives it empty lists so its getters never see null.
     */
    private static final ItemBatch defaultInstance;
    private final UnknownFieldSet unknownFields;
    /**
     * A public, non-final parser that every static parseFrom and parseDelimitedFrom overload
     * delegates to.
     */
    public static Parser<ItemBatch> PARSER = new ItemBatchParser();
    public static final int ITEMS_FIELD_NUMBER = 2;
    /**
     * The entries of wire field 2, read by the getRules* accessors. It holds the shared empty list
     * until parsing or a package-level setter assigns another list.
     */
    private List<ReportMessage> items;
    public static final int SECONDARY_ITEMS_FIELD_NUMBER = 3;
    /**
     * The entries of wire field 3, read by the getItems* and getItemOrBuilder* accessors.
     */
    private List<ReportMessage> secondaryItems;
    /**
     * The cache for isInitialized: -1 means not yet computed and 1 means initialized.
     */
    private byte memoizedIsInitialized = (byte) -1;
    /**
     * The cache for getSerializedSize. Only -1 means uncomputed, so an empty message caches 0 and
     * is not summed again.
     */
    private int memoizedSerializedSize = -1;
    private static final long serialVersionUID = 0;

    static {
        defaultInstance = new ItemBatch(true);
        defaultInstance.initFields();
    }

    /**
     * Unknown fields come from the builder; the superclass constructor receives the builder
     * itself.
     */
    private ItemBatch(GeneratedMessage.Builder<?> builder) {
        super((Builder) builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used for the default instance. The boolean is not read, and the lists stay null until the
     * static block calls initFields.
     */
    private ItemBatch(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static ItemBatch getDefaultInstance() {
        return defaultInstance;
    }

    public ItemBatch getDefaultInstanceValue() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until end of input or until parseUnknownField declines a tag. With the flag zero,
     * each case ends in continue, so only the matching case runs. Tag 18 is field 2 with wire type
     * 2 (2 << 3 | 2) and tag 26 is field 3 (3 << 3 | 2). For example, a stream with two field-2
     * messages and one field-3 message yields two items and one secondaryItems entry.
     */
    private ItemBatch(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        int T = AgentState.controlFlag;
        initFields();
        // Bit 1 marks that items has been replaced by a fresh ArrayList, and bit 2 does the same
        // for secondaryItems. A list is allocated only on its field's first occurrence, so the
        // shared empty list from initFields is never added to.
        int mutable_bitField0_ = 0;
        com.google.protobuf.UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            do {
                if (done) {
                    break;
                }
                // readTag returns 0 at end of input, which selects case 0.
                int tag = input.readTag();
                // While the control flag is set, each case falls through into the next one.
                switch (tag) {
                    case 0:
                        done = true;
                        if (T == 0) {
                            continue;
                        }
                    default:
                        // Unrecognised tags are stored in the unknown-field builder so writeTo
                        // emits them again; a false return ends the loop.
                        if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            continue;
                        }
                        done = true;
                        if (T == 0) {
                            continue;
                        }
                    case 18:
                        if ((mutable_bitField0_ & 1) != 1) {
                            this.items = new ArrayList();
                            mutable_bitField0_ |= 1;
                        }
                        this.items.add(input.readMessage(ReportMessage.PARSER, extensionRegistry));
                        if (T == 0) {
                            continue;
                        }
                    case 26:
                        if ((mutable_bitField0_ & 2) != 2) {
                            this.secondaryItems = new ArrayList();
                            mutable_bitField0_ |= 2;
                        }
                        this.secondaryItems.add(input.readMessage(ReportMessage.PARSER, extensionRegistry));
                }
            } while (T == 0);
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly parsed message so a caller can inspect what was read before the
            // failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e2) {
            // Other I/O errors are rewrapped as InvalidProtocolBufferException with the same
            // unfinished message attached.
            throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
        } finally {
            // This runs on success and failure alike, so even an unfinished message exposes
            // read-only lists and a built unknown-field set. A list never replaced stays the
            // shared empty list.
            if ((mutable_bitField0_ & 1) == 1) {
                this.items = Collections.unmodifiableList(this.items);
            }
            if ((mutable_bitField0_ & 2) == 2) {
                this.secondaryItems = Collections.unmodifiableList(this.secondaryItems);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors4.getItemBatchDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors4.getItemBatchFieldAccessorTable().ensureFieldAccessorsInitialized(ItemBatch.class, ItemListBuilder2.class);
    }

    public Parser<ItemBatch> getParserForType() {
        return PARSER;
    }

    /**
     * Returns field 2 (items), not field 3.
     */
    public List<ReportMessage> getRulesList() {
        return this.items;
    }

    public List<? extends PropertyListOrBuilder2> getRuleOrBuilderList() {
        return this.items;
    }

    public int getRulesCount() {
        return this.items.size();
    }

    public ReportMessage getRules(int index) {
        return this.items.get(index);
    }

    public PropertyListOrBuilder2 getRuleOrBuilder(int index) {
        return this.items.get(index);
    }

    /**
     * Returns field 3 (secondaryItems); field 2 is reached through getRulesList.
     */
    public List<ReportMessage> getItemsList() {
        return this.secondaryItems;
    }

    public List<? extends PropertyListOrBuilder2> getItemOrBuilderList() {
        return this.secondaryItems;
    }

    public int getItemsCount() {
        return this.secondaryItems.size();
    }

    public ReportMessage getItems(int index) {
        return this.secondaryItems.get(index);
    }

    public PropertyListOrBuilder2 getItemOrBuilder(int index) {
        return this.secondaryItems.get(index);
    }

    /**
     * Both lists start as the immutable empty list, so a field with no entries reports size 0
     * rather than null.
     */
    private void initFields() {
        this.items = Collections.emptyList();
        this.secondaryItems = Collections.emptyList();
    }

    /**
     * No fields are checked. The first call stores 1 and returns true, and later calls return the
     * cached answer.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == (byte) -1) {
            this.memoizedIsInitialized = (byte) 1;
            return true;
        } else if (isInitialized == (byte) 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Computing the size first fills the size caches of this message and its entries, which
     * writeMessage uses for each entry's length prefix. With the flag zero, every field-2 entry is
     * written, then every field-3 entry, then the unknown fields.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        int T = AgentState.controlFlag;
        getSerializedSize();
        int i = 0;
        while (i < this.items.size()) {
            output.writeMessage(2, this.items.get(i));
            i++;
            if (T != 0) {
                break;
            }
        }
        i = 0;
        while (i < this.secondaryItems.size()) {
            output.writeMessage(3, this.secondaryItems.get(i));
            i++;
            if (T != 0) {
                break;
            }
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * Sums tag, length prefix and body for each entry in both lists, adds the unknown fields, and
     * caches the total. For example, one field-2 entry with a 5-byte body adds 1 tag byte, 1
     * length byte and 5, giving 7.
     */
    public int getSerializedSize() {
        int T = AgentState.controlFlag;
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        int i2 = 0;
        while (i2 < this.items.size()) {
            size += CodedOutputStream.computeMessageSize(2, this.items.get(i2));
            i2++;
            if (T != 0) {
                break;
            }
        }
        i2 = 0;
        while (i2 < this.secondaryItems.size()) {
            size += CodedOutputStream.computeMessageSize(3, this.secondaryItems.get(i2));
            i2++;
            if (T != 0) {
                break;
            }
        }
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        // Delegates to GeneratedMessage, which substitutes a serialized form of the message for
        // Java serialization.
        return super.writeReplace();
    }

    public static ItemBatch parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (ItemBatch) PARSER.parseFrom(data);
    }

    public static ItemBatch parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ItemBatch) PARSER.parseFrom(data, extensionRegistry);
    }

    public static ItemBatch parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ItemBatch) PARSER.parseFrom(data);
    }

    public static ItemBatch parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ItemBatch) PARSER.parseFrom(data, extensionRegistry);
    }

    public static ItemBatch parseFrom(InputStream input) throws IOException {
        return (ItemBatch) PARSER.parseFrom(input);
    }

    public static ItemBatch parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ItemBatch) PARSER.parseFrom(input, extensionRegistry);
    }

    public static ItemBatch parseDelimitedFrom(InputStream input) throws IOException {
        return (ItemBatch) PARSER.parseDelimitedFrom(input);
    }

    public static ItemBatch parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ItemBatch) PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static ItemBatch parseFrom(CodedInputStream input) throws IOException {
        return (ItemBatch) PARSER.parseFrom(input);
    }

    public static ItemBatch parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ItemBatch) PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Returns a fresh ItemListBuilder2 with no entries.
     */
    public static ItemListBuilder2 newBuilder() {
        return ItemListBuilder2.newBuilder();
    }

    public ItemListBuilder2 newBuilderInstance() {
        return newBuilder();
    }

    /**
     * The new builder is seeded from prototype through mergeFrom.
     */
    public static ItemListBuilder2 newBuilder(ItemBatch prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public ItemListBuilder2 getBuilder() {
        return newBuilder(this);
    }

    /**
     * Creates a builder attached to a parent builder, passing null as its second argument.
     */
    protected ItemListBuilder2 newBuilder(BuilderParent parent) {
        return new ItemListBuilder2(parent, null);
    }

    @Override
    protected Message.Builder newBuilderForType(BuilderParent parent) {
        return newBuilder(parent);
    }

    @Override
    public Message.Builder toBuilder() {
        return getBuilder();
    }

    @Override
    public Message.Builder newBuilderForType() {
        return newBuilderInstance();
    }

    @Override
    public Message getDefaultInstanceForType() {
        return getDefaultInstanceValue();
    }

    /**
     * A package-visible route into the private parse constructor; the marker argument only selects
     * this overload.
     */
    ItemBatch(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    /**
     * Returns GeneratedMessage's alwaysUseFieldBuilders flag, as do the two per-field variants
     * below.
     */
    static boolean shouldUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    ItemBatch(Builder builder, BuilderMarker marker) {
        this(builder);
    }

    /**
     * Package-level hooks that let other classes here assign or read the list fields directly,
     * with no copying or wrapping. Each setter returns the list it stored.
     */
    static List setItems(ItemBatch message, List items) {
        message.items = items;
        return items;
    }

    static List setSecondaryItems(ItemBatch message, List secondaryItems) {
        message.secondaryItems = secondaryItems;
        return secondaryItems;
    }

    static List getItemsList(ItemBatch message) {
        return message.items;
    }

    static boolean shouldUseFieldBuildersForItems() {
        return alwaysUseFieldBuilders;
    }

    static List getSecondaryItemsList(ItemBatch message) {
        return message.secondaryItems;
    }

    static boolean shouldUseFieldBuildersForSecondaryItems() {
        return alwaysUseFieldBuilders;
    }
}
