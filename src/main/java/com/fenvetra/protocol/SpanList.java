/*
 * Defines an immutable protobuf message with one repeated field, number 2, whose elements are
 * NameList messages, and reads and writes it in the protobuf wire format. The private stream
 * constructor turns tags into the entries list and keeps every other field in an unknown-field
 * set. All parseFrom and parseDelimitedFrom methods go through the static PARSER, and builders
 * come from RecordListBuilder2, which fills a new object through the package-level accessors at
 * the end of the class. The decoder, writeTo and getSerializedSize each read
 * AgentState.controlFlag once per call: while it is zero they handle every tag and entry, and any
 * other value limits them to one tag or one entry.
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

/**
 * Values are set only by the parsing constructor, by initFields, or by package code through
 * setEntries; outside the package the fields can only be read.
 */
public final class SpanList extends
        GeneratedMessage implements ItemListOrBuilder {

    /**
     * Used when a builder builds; entries is not set here and stays null unless the builder
     * assigns it through setEntries.
     */
    private SpanList(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * The argument is ignored; the static block uses this constructor for the default instance and
     * then calls initFields to give it an empty list.
     */
    private SpanList(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    private static final SpanList defaultInstance;

    public static SpanList getDefaultInstance() {
        return defaultInstance;
    }

    public SpanList getDefaultValue() {
        return defaultInstance;
    }

    /**
     * Holds every field this class does not decode, so writeTo writes it back and
     * getSerializedSize counts it.
     */
    private final UnknownFieldSet unknownFields;

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until readTag returns 0 at the end of input, or until parseUnknownField returns
     * false, which happens on an end-group tag.
     */
    private SpanList(CodedInputStream input,
                     ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Starts entries as the empty list, so input with no field-2 tag yields a message with
        // zero entries rather than null.
        initFields();
        // Bit 1 means entries has been replaced by a fresh ArrayList; without that check, add
        // would be called on the immutable empty list.
        int mutable_bitField0_ = 0;
        final UnknownFieldSet.Builder unknownFields = UnknownFieldSet
                .newBuilder();
        // Read once, so the whole parse sees one value even if the static field changes while it
        // runs.
        int flag = AgentState.controlFlag;
        try {
            boolean done = false;
            // A non-zero flag makes each case fall through into the next one
            // and ends parsing after a single tag.
            do {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        if (flag == 0) {
                            break;
                        }
                        // fall through
                    default: {
                        if (parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            break;
                        }
                        done = true;
                        if (flag == 0) {
                            break;
                        }
                    }
                    // fall through
                    case 18: {
                        // Tag 18 is field 2 with wire type 2 (2 << 3 | 2 = 18), a length-prefixed
                        // NameList; the first one creates the mutable list.
                        if (((mutable_bitField0_ & 0x00000001) != 0x00000001)) {
                            entries = new ArrayList<NameList>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        entries.add(input.readMessage(NameList.PARSER, extensionRegistry));
                        break;
                    }
                }
            } while (!done && flag == 0);
        } catch (InvalidProtocolBufferException e) {
            // Attaches this partly built object, so a caller that catches the exception can see
            // the entries read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Wraps other I/O failures so the constructor only ever throws
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e.getMessage())
                    .setUnfinishedMessage(this);
        } finally {

            // The finally block also runs after an error, so a partial message gets an
            // unmodifiable list and built unknown fields too.
            if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                entries = Collections.unmodifiableList(entries);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors2.getSpanListDescriptor();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflection accessors to this class and to RecordListBuilder2 on first use.
        return ProtoDescriptors2.getSpanListFieldAccessorTable().ensureFieldAccessorsInitialized(
                SpanList.class, RecordListBuilder2.class);
    }

    /**
     * Every static parseFrom and parseDelimitedFrom method delegates here, so replacing this field
     * changes how all of them decode.
     */
    public static Parser<SpanList> PARSER = new SpanListParser();

    @Override
    public Parser<SpanList> getParserForType() {
        return PARSER;
    }

    public static final int ENTRIES_FIELD_NUMBER = 2;
    private List<NameList> entries;

    /**
     * Returns the stored list itself: after parsing it is unmodifiable, while a list given to
     * setEntries is returned as it was given.
     */
    public List<NameList> getItemsList() {
        return entries;
    }

    public List<? extends NamedEntriesOrBuilder>
    getItemsOrBuilderList() {
        return entries;
    }

    public int getItemsCount() {
        return entries.size();
    }

    /**
     * List.get throws IndexOutOfBoundsException for an index outside 0 to getItemsCount() - 1.
     */
    public NameList getItems(int index) {
        return entries.get(index);
    }

    public NamedEntriesOrBuilder getItemsOrBuilder(int index) {
        return entries.get(index);
    }

    private void initFields() {
        entries = Collections.emptyList();
    }

    /**
     * -1 means not yet checked and 1 means initialized; the message has no required fields, so the
     * answer is always true.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1)
            return isInitialized == 1;

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes each entry as field 2 and then the unknown fields; with three entries it writes three
     * field-2 records while the flag is 0, and only the first when it is non-zero.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        int flag = AgentState.controlFlag;
        // The result is ignored; the call fills the size cache before any bytes are written.
        getSerializedSize();
        for (int i = 0; i < entries.size(); i++) {
            output.writeMessage(2, entries.get(i));
            if (flag != 0) {
                break;
            }
        }
        getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;

    /**
     * Computed once and cached, so later changes to controlFlag or to entries through setEntries
     * do not change the returned value.
     */
    @Override
    public int getSerializedSize() {
        int flag = AgentState.controlFlag;
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;

        size = 0;
        for (int i = 0; i < entries.size(); i++) {
            // Each entry costs one tag byte, a varint length and its body; a 5-byte NameList adds
            // 1 + 1 + 5 = 7.
            size += CodedOutputStream
                    .computeMessageSize(2, entries.get(i));
            if (flag != 0) {
                break;
            }
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static SpanList parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SpanList parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SpanList parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SpanList parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SpanList parseFrom(InputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }

    public static SpanList parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix before the message body; at a clean end of stream the parser
     * returns null instead of throwing.
     */
    public static SpanList parseDelimitedFrom(InputStream input)
            throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static SpanList parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static SpanList parseFrom(
            CodedInputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }

    public static SpanList parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static RecordListBuilder2 newBuilder() {
        return RecordListBuilder2.create2();
    }

    public RecordListBuilder2 createBuilder() {
        return newBuilder();
    }

    public static RecordListBuilder2 newBuilder(SpanList prototype) {
        // Starts from an empty builder and merges the prototype's fields into it.
        return newBuilder().mergeFrom(prototype);
    }

    public RecordListBuilder2 createBuilderCopy() {
        return newBuilder(this);
    }

    protected RecordListBuilder2 newBuilder(
            BuilderParent parent) {
        RecordListBuilder2 builder = new RecordListBuilder2(
                parent, null);
        return builder;
    }

    @Override
    protected com.google.protobuf.Message.Builder newBuilderForType(
            com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        return newBuilder(parent);
    }

    @Override
    public com.google.protobuf.Message.Builder toBuilder() {
        return createBuilderCopy();
    }

    @Override
    public com.google.protobuf.Message.Builder newBuilderForType() {
        return createBuilder();
    }

    @Override
    public Message getDefaultInstanceForType() {
        return getDefaultValue();
    }

    /**
     * Gives package code such as the parser access to the private stream constructor.
     */
    SpanList(CodedInputStream input,
             ExtensionRegistryLite extensionRegistry,
             BuilderMarker access)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    /**
     * Both this method and shouldUseFieldBuilders return the static flag inherited from
     * GeneratedMessage.
     */
    static boolean isAlwaysUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    SpanList(GeneratedMessage.Builder builder, BuilderMarker access) {
        this(builder);
    }

    /**
     * Stores the given list as it is, without copying and without clearing the cached size.
     */
    static List setEntries(SpanList list, List entries) {
        list.entries = entries;
        return entries;
    }

    static List entriesOf(SpanList list) {
        return list.entries;
    }

    static boolean shouldUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    static {
        // Creates the shared empty instance that getDefaultInstance returns.
        defaultInstance = new SpanList(true);
        defaultInstance.initFields();
    }

}
