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

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Message built by ScheduleListBuilder. Fields, numbered in the builder's declaration order: items
 * 1. bitField holds one presence bit per singular field, the bits ScheduleListBuilder sets.
 */
public final class EntryList extends GeneratedMessage implements ItemGroupOrBuilder {

    private static final EntryList defaultInstance;
    private static final long serialVersionUID = 0L;
    public static Parser<EntryList> PARSER = new EntryListParser();

    private final UnknownFieldSet unknownFields;
    private int bitField;
    private List<NameValueSet> items;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    private EntryList(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    EntryList(GeneratedMessage.Builder<?> builder, BuilderMarker marker) {
        this(builder);
    }

    private EntryList(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static EntryList getDefaultInstance() {
        return defaultInstance;
    }

    public EntryList getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Parsing constructor: reads tagged fields until tag 0; unknown tags are kept.
     */
    private EntryList(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        initFields();
        int mutableBits = 0;
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        if ((mutableBits & 1) != 1) {
                            items = new ArrayList<NameValueSet>();
                            mutableBits |= 1;
                        }
                        items.add(input.readMessage(NameValueSet.PARSER, extensionRegistry));
                        break;
                    }
                    default:
                        if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            if ((mutableBits & 1) == 1) {
                items = Collections.unmodifiableList(items);
            }
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }
    }

    EntryList(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors4.getEntryListDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors4.getEntryListAccessorTable()
                .ensureFieldAccessorsInitialized(EntryList.class, ScheduleListBuilder.class);
    }

    public Parser<EntryList> getParserForType() {
        return PARSER;
    }

    public List<NameValueSet> getItemsList() {
        return items;
    }

    public int getItemsCount() {
        return items.size();
    }

    public NameValueSet getItems(int index) {
        return items.get(index);
    }

    private void initFields() {
        items = Collections.emptyList();
    }

    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        getSerializedSize();
        for (int i = 0; i < items.size(); i++) {
            output.writeMessage(1, items.get(i));
        }
        getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (int i = 0; i < items.size(); i++) {
            size += CodedOutputStream.computeMessageSize(1, items.get(i));
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public static EntryList parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static EntryList parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static EntryList parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static EntryList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static EntryList parseFrom(InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static EntryList parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static EntryList parseFrom(CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static EntryList parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static EntryList parseDelimitedFrom(InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static ScheduleListBuilder newBuilder() {
        return ScheduleListBuilder.create();
    }

    public static ScheduleListBuilder newBuilder(EntryList prototype) {
        return newBuilder().mergeFromResponse(prototype);
    }

    public ScheduleListBuilder newBuilderForType() {
        return newBuilder();
    }

    public ScheduleListBuilder toBuilder() {
        return newBuilder(this);
    }

    protected ScheduleListBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new ScheduleListBuilder(parent, null);
    }

    static boolean shouldUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    static boolean useFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    /**
     * These write a field directly; the builder sets the matching presence bits with None.
     */
    static List setEntries(EntryList message, List value) {
        message.items = value;
        return value;
    }

    static List getEntriesField(EntryList message) {
        return message.items;
    }

    static {
        defaultInstance = new EntryList(true);
        defaultInstance.initFields();
    }
}
