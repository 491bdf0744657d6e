/*
 * Holds an immutable protocol-buffer message whose only field is a repeated list of ReportMessage
 * entries under field number 2. The stream constructor appends each decoded entry to a new list,
 * makes it unmodifiable at the end and keeps unrecognised fields. Builders supply the list through
 * the static setItems instead. getSerializedSize adds up the encoded entries once and caches the
 * total, and writeTo emits the entries in list order followed by the unknown fields.
 */
package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RecordList
        extends GeneratedMessage implements SpanListOrBuilder {

    /**
     * All static parse overloads and getParserForType go through this parser.
     */
    public static Parser<RecordList> PARSER = new RecordListParser();
    private static final RecordList defaultInstance;
    /**
     * Field 2 with wire type 2 gives tag 18, the only tag the parser treats as an entry.
     */
    public static final int ITEMS_FIELD_NUMBER = 2;
    private static final long serialVersionUID = 0L;
    private final UnknownFieldSet unknownFields;
    /**
     * After parsing, this is either the shared empty list or an unmodifiable wrapper around the
     * decoded entries.
     */
    private List<ReportMessage> items;
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;

    /**
     * Builder path: only the unknown fields are taken here, and items stays null until setItems
     * assigns it, so that call must come before any accessor or size computation.
     */
    private RecordList(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        unknownFields = builder.getUnknownFields();
    }

    /**
     * Used by the static block for the default instance; items is filled in there by initFields.
     */
    private RecordList(boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static RecordList getDefault() {
        return defaultInstance;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors4.getRecordListDescriptor();
    }

    public static RecordList parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static RecordList parseFrom(ByteString data, ExtensionRegistryLite eRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, eRegistry);
    }

    public static RecordList parseFrom(byte data[]) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static RecordList parseFrom(byte data[], ExtensionRegistryLite eRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, eRegistry);
    }

    public static RecordList parseFrom(InputStream progressListener) throws IOException {
        return PARSER.parseFrom(progressListener);
    }

    public static RecordList parseFrom(InputStream progressListener, ExtensionRegistryLite eRegistry) throws IOException {
        return PARSER.parseFrom(progressListener, eRegistry);
    }

    public static RecordList parseDelimitedFrom(InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static RecordList parseDelimitedFrom(InputStream progressListener, ExtensionRegistryLite eRegistry) throws IOException {
        return PARSER.parseDelimitedFrom(progressListener, eRegistry);
    }

    public static RecordList parseFrom(CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static RecordList parseFrom(CodedInputStream input, ExtensionRegistryLite eRegistry) throws IOException {
        return PARSER.parseFrom(input, eRegistry);
    }

    public static ItemListBuilder newBuilder() {
        return ItemListBuilder.newInstance();
    }

    public static ItemListBuilder newBuilder(RecordList copy) {
        // Merges copy into an empty builder; toBuilder uses this to get an editable copy.
        return newBuilder().mergeItems(copy);
    }

    public RecordList defaultInstance() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    /**
     * Reads tags until readTag gives 0 or parseUnknownField returns false. Every tag-18 record is
     * decoded with ReportMessage.PARSER and appended, so entries keep their wire order.
     */
    private RecordList(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        int flag = AgentState.controlFlag;
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        initFields();
        // Bit 1 records whether items has been swapped for a new ArrayList, which is needed
        // because the shared empty list from initFields cannot be appended to.
        int mutableBitField0 = 0;
        UnknownFieldSet.Builder localBuilder = UnknownFieldSet.newBuilder();
        try {
            int i = 0;
            // With the control flag set, the cases fall through and the loop runs only once.
            do {
                // Returning here still runs the finally block that seals the list and builds the
                // unknown fields.
                if (i != 0) {
                    return;
                }
                int j = input.readTag();
                switch (j) {
                    case 0:
                        i = 1;
                        if (flag == 0) {
                            continue;
                        }
                    default:
                        if (parseUnknownField(input, localBuilder, extensionRegistry, j)) {
                            continue;
                        }
                        i = 1;
                        if (flag == 0) {
                            continue;
                        }
                    // Example: two tag-18 records take two passes. The first pass creates the
                    // ArrayList and sets the bit, and both passes append, leaving two entries.
                    case 18:
                        if ((0x1 & mutableBitField0) != 1) {
                            items = new ArrayList();
                            mutableBitField0 |= 1;
                        }
                        items.add(input.readMessage(ReportMessage.PARSER, extensionRegistry));
                }
            }
            while (flag == 0);
        } catch (InvalidProtocolBufferException e) {
            // Failures carry this partly parsed message; other I/O errors are wrapped so only
            // InvalidProtocolBufferException leaves the constructor.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Only a list created here is wrapped. With no entries, items stays the shared empty
            // list, so callers can change the result in neither case.
            if ((mutableBitField0 & 1) == 1) {
                items = Collections.unmodifiableList(items);
            }
            unknownFields = localBuilder.build();
            makeExtensionsImmutable();
        }
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors4.getRecordListFieldAccessorTable().ensureFieldAccessorsInitialized(RecordList.class, ItemListBuilder.class);
    }

    public Parser<RecordList> getParserForType() {
        return PARSER;
    }

    /**
     * getSpansList and getSpansOrBuilderList return the same list object, and the index accessors
     * throw IndexOutOfBoundsException for an index outside zero to count minus one.
     */
    public List<ReportMessage> getSpansList() {
        return items;
    }

    public List<? extends PropertyListOrBuilder2> getSpansOrBuilderList() {
        return items;
    }

    public int getSpansCount() {
        return items.size();
    }

    public ReportMessage getSpans(int index) {
        return items.get(index);
    }

    public PropertyListOrBuilder2 getSpansOrBuilder(int index) {
        return items.get(index);
    }

    private void initFields() {
        // Gives absent entries an empty list rather than null, so count and iteration work on the
        // default instance.
        items = Collections.emptyList();
    }

    /**
     * Nothing is checked, so this caches 1 and always reports true.
     */
    public final boolean isInitialized() {
        byte b2 = memoizedIsInitialized;
        if (b2 != -1) {
            return b2 == 1;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Each entry is written as field 2 in list order, after getSerializedSize has filled the
        // size cache. A non-zero control flag ends the loop after the first entry.
        int i = AgentState.controlFlag;

        getSerializedSize();
        for (int j = 0; j < items.size(); ++j) {
            output.writeMessage(2, items.get(j));
            if (i != 0) {
                break;
            }
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * Each entry costs its tag byte, a varint length and its own size, so a 5-byte entry adds 1 +
     * 1 + 5 = 7. The total is cached, so setItems must run before the first call.
     */
    public int getSerializedSize() {
        int i = AgentState.controlFlag;

        int j = this.memoizedSerializedSize;
        if (j != -1) {
            return j;
        }
        j = 0;
        for (int k = 0; k < items.size(); ++k) {
            j += CodedOutputStream.computeMessageSize(2, items.get(k));
            if (i != 0) {
                break;
            }
        }
        j += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = j;
        return j;
    }

    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public ItemListBuilder newBuilderForType() {
        return newBuilder();
    }

    public ItemListBuilder toBuilder() {
        return newBuilder(this);
    }

    protected ItemListBuilder newBuilderForType(GeneratedMessage.BuilderParent builderParent) {
        // Creates a builder tied to a parent builder, the form used when this message sits inside
        // another one being built.
        return new ItemListBuilder(builderParent, null);
    }

    public RecordList getDefaultInstanceForType() {
        return defaultInstance;
    }

    RecordList(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    /**
     * Like usesFieldBuilders below, this returns the inherited alwaysUseFieldBuilders flag.
     */
    static boolean shouldUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    RecordList(GeneratedMessage.Builder builder, BuilderMarker marker) {
        this(builder);
    }

    /**
     * Stores the given list as it is; readItems below hands back that same reference, so neither
     * direction copies the list.
     */
    static List setItems(RecordList message, List value) {
        message.items = value;
        return value;
    }

    static List readItems(RecordList message) {
        return message.items;
    }

    static boolean usesFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    static {
        // The default keeps the immutable empty list and empty unknown fields.
        defaultInstance = new RecordList(true);
        defaultInstance.initFields();
    }
}
