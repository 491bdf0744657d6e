package com.appdynamics.rest.api;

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
 * Message with two repeated StringPairMessage fields, entries (field 1) and extras (field 2). Built by
 * RepeatedMessageBuilder.
 */
public final class ItemListMessage3 extends GeneratedMessage implements ItemListMessage3OrBuilder {
    public static Parser<ItemListMessage3> PARSER = new ItemListMessage3Parser();
    private static final long serialVersionUID = 0L;
    private static final ItemListMessage3 defaultInstance;
    public static final int ENTRIES_FIELD_NUMBER = 1;
    public static final int EXTRAS_FIELD_NUMBER = 2;
    private final UnknownFieldSet unknownFields;
    private List<StringPairMessage> entries;
    private List<StringPairMessage> extras;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static {
        defaultInstance = new ItemListMessage3(true);
        defaultInstance.initFields();
    }

    private ItemListMessage3(final GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    private ItemListMessage3(final boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    private ItemListMessage3(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        initFields();
        // One bit per repeated field records that it holds a private mutable list.
        int mutableBits = 0;
        final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        if ((mutableBits & 0x1) != 0x1) {
                            this.entries = new ArrayList<StringPairMessage>();
                            mutableBits |= 0x1;
                        }
                        this.entries.add(input.readMessage(StringPairMessage.PARSER, extensionRegistry));
                        break;
                    }
                    case 18: {
                        if ((mutableBits & 0x2) != 0x2) {
                            this.extras = new ArrayList<StringPairMessage>();
                            mutableBits |= 0x2;
                        }
                        this.extras.add(input.readMessage(StringPairMessage.PARSER, extensionRegistry));
                        break;
                    }
                    default:
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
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
            if ((mutableBits & 0x1) == 0x1) {
                this.entries = Collections.unmodifiableList(this.entries);
            }
            if ((mutableBits & 0x2) == 0x2) {
                this.extras = Collections.unmodifiableList(this.extras);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    ItemListMessage3(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry, final BuilderTag marker) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    ItemListMessage3(final GeneratedMessage.Builder<?> builder, final BuilderTag marker) {
        this(builder);
    }

    public static ItemListMessage3 getDefaultInstance() {
        return defaultInstance;
    }

    public ItemListMessage3 getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors.getDescriptor23();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.getAccessorTable23().ensureFieldAccessorsInitialized(ItemListMessage3.class, RepeatedMessageBuilder.class);
    }

    public Parser<ItemListMessage3> getParserForType() {
        return PARSER;
    }

    public List<StringPairMessage> getEntriesList() {
        return this.entries;
    }

    public List<? extends ItemOrBuilder> getEntriesOrBuilderList() {
        return this.entries;
    }

    public int getEntriesCount() {
        return this.entries.size();
    }

    public StringPairMessage getEntries(final int index) {
        return this.entries.get(index);
    }

    public ItemOrBuilder getEntriesOrBuilder(final int index) {
        return this.entries.get(index);
    }

    public List<StringPairMessage> getExtrasList() {
        return this.extras;
    }

    public List<? extends ItemOrBuilder> getExtrasOrBuilderList() {
        return this.extras;
    }

    public int getExtrasCount() {
        return this.extras.size();
    }

    public StringPairMessage getExtras(final int index) {
        return this.extras.get(index);
    }

    public ItemOrBuilder getExtrasOrBuilder(final int index) {
        return this.extras.get(index);
    }

    private void initFields() {
        this.entries = Collections.emptyList();
        this.extras = Collections.emptyList();
    }

    public final boolean isInitialized() {
        final byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        for (int i = 0; i < this.entries.size(); i++) {
            if (!this.entries.get(i).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        for (int i = 0; i < this.extras.size(); i++) {
            if (!this.extras.get(i).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(final CodedOutputStream output) throws IOException {
        getSerializedSize();
        for (int i = 0; i < this.entries.size(); i++) {
            output.writeMessage(1, this.entries.get(i));
        }
        for (int i = 0; i < this.extras.size(); i++) {
            output.writeMessage(2, this.extras.get(i));
        }
        getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (int i = 0; i < this.entries.size(); i++) {
            size += CodedOutputStream.computeMessageSize(1, this.entries.get(i));
        }
        for (int i = 0; i < this.extras.size(); i++) {
            size += CodedOutputStream.computeMessageSize(2, this.extras.get(i));
        }
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    protected Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    public static ItemListMessage3 parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ItemListMessage3 parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ItemListMessage3 parseFrom(final InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static ItemListMessage3 parseDelimitedFrom(final InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static ItemListMessage3 parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static RepeatedMessageBuilder newBuilder() {
        return RepeatedMessageBuilder.newBuilder();
    }

    public RepeatedMessageBuilder newBuilderForType() {
        return newBuilder();
    }

    public static RepeatedMessageBuilder newBuilder(final ItemListMessage3 prototype) {
        return newBuilder().mergeFromValue(prototype);
    }

    public RepeatedMessageBuilder toBuilder() {
        return newBuilder(this);
    }

    protected RepeatedMessageBuilder newBuilderForType(final BuilderParent parent) {
        return new RepeatedMessageBuilder(parent, null);
    }

    static boolean shouldUseBuilders() {
        return alwaysUseFieldBuilders;
    }

    static boolean shouldUseItemBuilders() {
        return alwaysUseFieldBuilders;
    }

    static boolean shouldUseTagBuilders() {
        return alwaysUseFieldBuilders;
    }

    /**
     * Package-level hooks with which RepeatedMessageBuilder fills a new message.
     */
    static List<StringPairMessage> setItems(final ItemListMessage3 message, final List<StringPairMessage> value) {
        return message.entries = value;
    }

    static List<StringPairMessage> setTags(final ItemListMessage3 message, final List<StringPairMessage> value) {
        return message.extras = value;
    }

    static List<StringPairMessage> itemsOf(final ItemListMessage3 message) {
        return message.entries;
    }

    static List<StringPairMessage> tagsOf(final ItemListMessage3 message) {
        return message.extras;
    }
}
