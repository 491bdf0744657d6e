/*
 * An immutable protobuf message with one repeated field, number 1, holding TraceRecord2 entries
 * that are read through the getRules accessors. Instances come from a stream-reading constructor,
 * from a builder-based constructor, or from the static default instance, whose list is empty.
 * Parsing collects entries into a private ArrayList and wraps it read-only in a finally block, so
 * even a partly parsed message passed back through an exception exposes an unmodifiable list.
 * isInitialized and getSerializedSize cache their results in memo fields that start at -1.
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
import com.fenvetra.protocol.agent.util.ExecutionRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.google.protobuf.Descriptors.Descriptor;

public final class ElementListMessage extends
        GeneratedMessage implements RuleListOrBuilder {

    private ElementListMessage(GeneratedMessage.Builder<?> builder) {
        // Only the unknown fields are taken from the builder; items is not assigned here.
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    private ElementListMessage(boolean noInit) {
        // Used only for the default instance; the static block then fills items through
        // initFields.
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    private static final ElementListMessage defaultInstance;

    public static ElementListMessage getDefaultInstance() {
        return defaultInstance;
    }

    public ElementListMessage getDefaultInstanceRef() {
        return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    private ElementListMessage(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        int flowMode = ExecutionRegistry.mode;
        // initFields runs first so that items is the empty list when the input has no field-1
        // entries. The mutable bit then shows whether a private ArrayList replaced that list.
        initFields();
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            do {
                if (done) {
                    // This return still passes through the finally block below, so the list is
                    // frozen and the unknown fields are built on normal completion too.
                    return;
                }
                // A tag packs the field number and wire type as (field << 3) | type, so 10 is
                // field 1 with wire type 2 (length-delimited). Tag 0 marks the end of input. Any
                // other tag goes to parseUnknownField, and a false result from it ends parsing.
                int tag = input.readTag();
                readItem:
                {
                    switch (tag) {
                        case 0:
                            done = true;
                            if (flowMode != 0) {
                                break;
                            }
                            continue;
                        // field 1 (tag 10): repeated rule message
                        case 10:
                            break readItem;
                        default:
                            break;
                    }
                    if (parseUnknownField(input, unknownFields,
                            extensionRegistry, tag)) {
                        continue;
                    }
                    done = true;
                    if (flowMode == 0) {
                        continue;
                    }
                }
                // The first field-1 entry swaps the shared empty list for a new ArrayList; three
                // entries end up in one ArrayList of size three.
                if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                    items = new ArrayList<TraceRecord2>();
                    mutable_bitField0_ |= 0x00000001;
                }
                items.add(
                        input.readMessage(TraceRecord2.PARSER, extensionRegistry));
            } while (flowMode == 0);
        } catch (InvalidProtocolBufferException e) {
            // Attaching this object to the exception lets a caller such as a builder's mergeFrom
            // recover the entries read so far. Other IOExceptions are wrapped the same way below.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                items = Collections.unmodifiableList(items);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptor getDescriptor() {
        return ProtoDescriptors.getDescriptor41();
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.getAccessorTable41()
                .ensureFieldAccessorsInitialized(ElementListMessage.class,
                        EntityListBuilder2.class);
    }

    /**
     * The shared parser that every static parseFrom overload and getParserForType use.
     */
    public static Parser<ElementListMessage> PARSER =
            new MessageParser2();

    @Override
    public Parser<ElementListMessage> getParserForType() {
        return PARSER;
    }

    public static final int ITEMS_FIELD_NUMBER = 1;
    private List<TraceRecord2> items;


    public List<TraceRecord2> getRulesList() {
        // Returns the stored list itself. After parsing it is read-only, and for the default
        // instance it is the empty list.
        return items;
    }

    public List<? extends StatisticsOrBuilder>
    getRulesOrBuilderList() {
        return items;
    }

    public int getRulesCount() {
        return items.size();
    }

    public TraceRecord2 getRule(int index) {
        return items.get(index);
    }

    public StatisticsOrBuilder getRuleOrBuilder(
            int index) {
        return items.get(index);
    }

    private void initFields() {
        items = Collections.emptyList();
    }

    /**
     * -1 means not yet computed, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1)
            return isInitialized == 1;

        // The message is initialized only when every entry is; the first failing entry caches 0.
        // An empty list caches 1.
        for (int i = 0; i < getRulesCount(); i++) {
            if (!getRule(i).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (ExecutionRegistry.mode != 0) {
                break;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // Computes and caches sizes before writing, so each nested entry's length prefix is
        // already known when writeMessage emits it.
        getSerializedSize();
        for (int i = 0; i < items.size(); i++) {
            output.writeMessage(1, items.get(i));
            if (ExecutionRegistry.mode != 0) {
                break;
            }
        }
        getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize() {
        // Each entry costs its one-byte tag, a varint length and its body. For example, a 5-byte
        // entry takes 1 + 1 + 5 = 7 bytes. Unknown fields are added last, and the total is cached.
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;

        size = 0;
        for (int i = 0; i < items.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(1, items.get(i));
            if (ExecutionRegistry.mode != 0) {
                break;
            }
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;

    @Override
    protected java.lang.Object writeReplace()
            throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Every parseFrom overload delegates to PARSER with the same input, adding the extension
     * registry when one is given.
     */
    public static ElementListMessage parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ElementListMessage parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ElementListMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ElementListMessage parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ElementListMessage parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return PARSER.parseFrom(input);
    }

    public static ElementListMessage parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * The delimited forms first read a varint length and then parse exactly that many bytes.
     */
    public static ElementListMessage parseDelimitedFrom(
            java.io.InputStream input)
            throws java.io.IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static ElementListMessage parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static ElementListMessage parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
        return PARSER.parseFrom(input);
    }

    public static ElementListMessage parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static EntityListBuilder2 newBuilder() {
        return EntityListBuilder2.newBuilder();
    }

    public EntityListBuilder2 createBuilder() {
        return newBuilder();
    }

    public static EntityListBuilder2 newBuilder(ElementListMessage prototype) {
        // Starts from an empty builder and merges the prototype into it, so the new builder begins
        // with the same entries.
        return newBuilder().mergeFromEntities(prototype);
    }

    public EntityListBuilder2 toBuilderCopy() {
        return newBuilder(this);
    }

    protected EntityListBuilder2 newBuilderForParent(
            BuilderParent parent) {
        EntityListBuilder2 builder =
                new EntityListBuilder2(parent, null);
        return builder;
    }

    @Override
    protected Message.Builder newBuilderForType(BuilderParent parent) {
        return newBuilderForParent(parent);
    }

    @Override
    public Message.Builder toBuilder() {
        return toBuilderCopy();
    }

    @Override
    public Message.Builder newBuilderForType() {
        return createBuilder();
    }

    @Override
    public Message getDefaultInstanceForType() {
        return getDefaultInstanceRef();
    }

    ElementListMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderTag tag)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    ElementListMessage(GeneratedMessage.Builder builder, BuilderTag tag) {
        this(builder);
    }

    static {
        // The no-init constructor leaves items unset, so initFields must follow to give the
        // default instance its empty list.
        defaultInstance = new ElementListMessage(true);
        defaultInstance.initFields();
    }

    static boolean isAlwaysUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    /**
     * Lets other classes in the package replace a message's items list; it returns the list that
     * was stored.
     */
    static List setItems(ElementListMessage message, List items) {
        return message.items = items;
    }

    static List getItems(ElementListMessage message) {
        return message.items;
    }

    static boolean isAlwaysUseFieldBuildersOn() {
        return alwaysUseFieldBuilders;
    }
}
