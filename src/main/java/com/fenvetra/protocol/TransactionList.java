/*
 * Holds one immutable protobuf message whose only field is a repeated list of Manifest2 messages
 * under field number 1. The private stream constructor appends each item as it is read, gathers
 * unrecognized tags into unknownFields and freezes the list when parsing ends. The parseFrom
 * overloads delegate to PARSER. getRuleList and its relatives expose the list, while writeTo and
 * getSerializedSize walk it in order and then add the unknown fields; builders of type
 * ItemListBuilder8 are created here.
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

public final class TransactionList extends GeneratedMessage implements RuleListOrBuilder {

    public static final int ITEMS_FIELD_NUMBER = 1;
    /**
     * Starts as the shared empty list from initFields. Parsing swaps in its own ArrayList only
     * when an item actually arrives, and wraps that list as unmodifiable at the end.
     */
    private List<Manifest2> items_;
    private final UnknownFieldSet unknownFields;
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;
    private static final long serialVersionUID = 0L;
    /**
     * Is built with the constructor that sets no fields, so items_ stays null until the static
     * block runs initFields.
     */
    private static final TransactionList instance = new TransactionList(true);

    static {
        instance.initFields();
    }

    private TransactionList(boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Exposes GeneratedMessage's static alwaysUseFieldBuilders flag to the package;
     * alwaysUseFieldBuilders2 returns the same value.
     */
    static boolean alwaysUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    private TransactionList(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    public static TransactionList getDefaultInstance() {
        return instance;
    }
    public TransactionList getDefaultInstanceValue() {
        return instance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Runs initFields first, so input with no items yields an empty list rather than null. The
     * loop repeats only while the flag read at entry is zero. A tag of 0 (end of input), or an
     * unknown field that parseUnknownField declines, sets done, and the next pass returns.
     */
    private TransactionList(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        int flag = AgentState.controlFlag;
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        initFields();
        int mutableBitField = 0;
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            do {
                if (done) {
                    return;
                }
                // Tag 10 is field 1 with wire type 2 (1<<3|2), the length-delimited form in which
                // each item arrives.
                int tag = input.readTag();
                // Tag 10 breaks out of the block straight to the code that reads an item.
                readItem: {
                    switch (tag) {
                        case 0:
                            done = true;
                            if (flag != 0) {
                                break;
                            }
                            continue;
                        case 10:
                            break readItem;
                        default:
                            break;
                    }
                    // Keeps anything other than an item in unknownFieldsBuilder so it survives a
                    // later write. A false result means an end-group tag, and parsing stops.
                    if (parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                        continue;
                    }
                    done = true;
                    if (flag == 0) {
                        continue;
                    }
                }
                // Bit 0x1 of mutableBitField records whether this parse has created its own list.
                // The first item replaces the empty list from initFields, which cannot be added
                // to; for example, three items create the list once and add to it three times.
                if ((mutableBitField & 0x1) != 1) {
                    this.items_ = new ArrayList<>();
                    mutableBitField |= 0x1;
                }
                // Reads each item as a length-delimited nested message and appends it in input
                // order, so duplicates are kept.
                this.items_.add(input.readMessage(Manifest2.PARSER, extensionRegistry));
            } while (flag == 0);
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partial message, including every item read so far, to the exception.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Wraps only a list this parse created. If no item was read, items_ is still the
            // immutable empty list and needs no wrapping.
            if ((mutableBitField & 0x1) == 1) {
                this.items_ = Collections.unmodifiableList(this.items_);
            }
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * Is the package-level entry point to the private stream constructor; the BuilderMarker
     * argument only selects this overload.
     */
    TransactionList(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker access) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    TransactionList(GeneratedMessage.Builder builder, BuilderMarker access) {
        this(builder);
    }

    /**
     * Assigns the given list as it is, without copying or wrapping it, so later changes to value
     * show through this message. It also leaves memoizedSerializedSize unchanged.
     */
    static List setItems(TransactionList instance, List value) {
        instance.items_ = value;
        return value;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    static List getItemsRaw(TransactionList instance) {
        return instance.items_;
    }

    /**
     * Only -1 or 1 is ever stored here, so the check reports true; the item messages are not
     * examined.
     */
    public final boolean isInitialized() {
        int isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Calls getSerializedSize first so that item sizes are computed and cached for the length
     * prefixes. Items are written in list order, each as field 1, then the unknown fields; the
     * loop moves past an item only while the flag read at entry is zero.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        int flag = AgentState.controlFlag;
        getSerializedSize();
        for (int i = 0; i < this.items_.size(); i++) {

            output.writeMessage(1, this.items_.get(i));

            if (flag != 0) {
                break;
            }
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * Caches the result after the first call, and setItems does not reset it, so the list must be
     * in place before the first size or write call. For example, two items of serialized size 3
     * each contribute 1 tag + 1 length + 3 = 5 bytes, giving 10 plus the unknown fields.
     */
    public int getSerializedSize() {
        int flag = AgentState.controlFlag;
        int size = this.memoizedSerializedSize;
        if (size != -1)
            return size;
        size = 0;
        for (int i = 0; i < this.items_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(1, this.items_.get(i));
            if (flag != 0)
                break;
        }
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static TransactionList parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (TransactionList) PARSER.parseFrom(data);
    }

    public static TransactionList parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (TransactionList) PARSER.parseFrom(data, extensionRegistry);
    }

    public static TransactionList parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (TransactionList) PARSER.parseFrom(data);
    }

    public static TransactionList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (TransactionList) PARSER.parseFrom(data, extensionRegistry);
    }

    public static TransactionList parseFrom(InputStream input) throws IOException {
        return (TransactionList) PARSER.parseFrom(input);
    }

    public static TransactionList parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (TransactionList) PARSER.parseFrom(input, extensionRegistry);
    }

    public static TransactionList parseDelimitedFrom(InputStream input) throws IOException {
        return (TransactionList) PARSER.parseDelimitedFrom(input);
    }

    public static TransactionList parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (TransactionList) PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static TransactionList parseFrom(CodedInputStream input) throws IOException {
        return (TransactionList) PARSER.parseFrom(input);
    }

    public static TransactionList parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (TransactionList) PARSER.parseFrom(input, extensionRegistry);
    }

    public static ItemListBuilder8 newBuilder() {
        return ItemListBuilder8.newBuilder();
    }

    public ItemListBuilder8 newBuilderInstance() {
        return newBuilder();
    }

    public static ItemListBuilder8 newBuilderFrom(TransactionList prototype) {
        return newBuilder().mergeList(prototype);
    }

    public ItemListBuilder8 toBuilderInstance() {
        return newBuilderFrom(this);
    }

    protected ItemListBuilder8 newBuilderInstance(GeneratedMessage.BuilderParent parent) {
        return new ItemListBuilder8(parent, null);
    }

    @Override
    protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return newBuilderInstance(parent);
    }

    @Override
    public Message.Builder toBuilder() {
        return toBuilderInstance();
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
     * Uses a shared immutable empty list, which parsing replaces when the first item arrives.
     */
    private void initFields() {
        this.items_ = Collections.emptyList();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors3.getMessageDescriptor7();
    }

    static boolean alwaysUseFieldBuilders2() {
        return alwaysUseFieldBuilders;
    }

    /**
     * Binds the reflective field accessors to this class and to its builder type ItemListBuilder8.
     */
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors3.getAccessorTable7().ensureFieldAccessorsInitialized(TransactionList.class, ItemListBuilder8.class);
    }

    public Parser<TransactionList> getParserForType() {
        return PARSER;
    }

    /**
     * Returns the stored list itself; after parsing, that list is unmodifiable.
     */
    public List<Manifest2> getRuleList() {
        return this.items_;
    }

    public List<? extends NamedListOrBuilder> getRuleOrBuilderList() {
        return this.items_;
    }

    /**
     * Counts the items; the result is 0 when none were read.
     */
    public int getRuleCount() {
        return this.items_.size();
    }

    /**
     * Indexes straight into the list, so an index outside 0 to count-1 throws
     * IndexOutOfBoundsException.
     */
    public Manifest2 getRule(int index) {
        return this.items_.get(index);
    }

    public NamedListOrBuilder getRuleOrBuilder(int index) {
        return this.items_.get(index);
    }

    /**
     * Serves every parseFrom overload and is returned by getParserForType.
     */
    public static Parser<TransactionList> PARSER = new TransactionListParser();
}
