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

public final class EntryList3 extends GeneratedMessage implements EntryListOrBuilder {
    private static final EntryList3 defaultInstance;
    private final UnknownFieldSet unknownFields;
    public static Parser<EntryList3> PARSER = new ProbeResultParser();
    private int bitField0_;
    public static final int ITEMS_FIELD_NUMBER = 2;
    private List<DetailRecord> items;
    public static final int HEADER_FIELD_NUMBER = 3;
    private SessionInfo2 header;
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;
    private static final long serialVersionUID = 0;

    private EntryList3(GeneratedMessage.Builder<?> builder) {
        super((GeneratedMessage.Builder) builder);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    private EntryList3(boolean noInit) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    static {
        // The default instance skips the builder path and then receives an empty list and a
        // default header, so none of its fields are null.
        EntryList3 _defaultInstance = new EntryList3(true);
        defaultInstance = _defaultInstance;
        _defaultInstance.initFields();
    }

    public static EntryList3 getDefaultInstance() {
        return defaultInstance;
    }

    public EntryList3 getDefault() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    private EntryList3(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        int temp = AgentState.flowFlag;
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        initFields();
        int mutableBitField = 0;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            // A nonzero flag ends the loop after a single pass.
            do {
                if (done) {
                    return;
                }
                int tag = input.readTag();
                readHeader:
                {
                    readItem:
                    {
                        switch (tag) {
                            case 0:
                                done = true;
                                if (temp != 0) {
                                    break;
                                }
                                continue;
                            case 18:
                                break readItem;
                            // Tag 26 is field 3 with wire type 2, the header message. Tag 18 is
                            // field 2, the repeated items, and tag 0 marks the end of the input.
                            case 26:
                                break readHeader;
                            default:
                                break;
                        }
                        // parseUnknownField returns false on an end-group tag, which stops
                        // parsing. Every other unrecognised tag is stored and written back out on
                        // serialisation.
                        if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            continue;
                        }
                        done = true;
                        if (temp == 0) {
                            continue;
                        }
                    }
                    // Bit 0 of mutableBitField is separate from bitField0_. It only records that
                    // the shared empty list was replaced by a growable one during this parse.
                    if ((mutableBitField & 1) != 1) {
                        this.items = new ArrayList();
                        mutableBitField |= 1;
                    }
                    this.items.add(input.readMessage(DetailRecord.PARSER, extensionRegistry));
                    if (temp == 0) {
                        continue;
                    }
                }
                RequestInfoBuilder subBuilder = null;
                // If a header was already read, the new occurrence is merged into it rather than
                // replacing it. This follows protobuf's rule that a repeated singular message
                // field combines its parts.
                if ((this.bitField0_ & 1) == 1) {
                    subBuilder = this.header.toBuilder();
                }
                // The freshly parsed header is merged on top of the earlier one, so fields set in
                // the later occurrence take precedence.
                this.header = (SessionInfo2) input.readMessage(SessionInfo2.PARSER, extensionRegistry);
                if (subBuilder != null) {
                    subBuilder.mergeFromData(this.header);
                    this.header = subBuilder.buildPartial();
                }
                // Presence is tracked in bit 0 of bitField0_, because header is never null and
                // defaults to SessionInfo2's default instance.
                this.bitField0_ |= 1;
            } while (temp == 0);
        } catch (InvalidProtocolBufferException e) {
            // The partially filled message is attached so callers can recover what was read before
            // the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e2) {
            throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
        } finally {
            // The finally block runs on failure too, so an unfinished message still exposes an
            // unmodifiable list and built unknown fields.
            if ((mutableBitField & 1) == 1) {
                this.items = Collections.unmodifiableList(this.items);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors2.getEntryList3Descriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors2.getEntryList3FieldAccessorTable().ensureFieldAccessorsInitialized(EntryList3.class, ItemListBuilder5.class);
    }

    public Parser<EntryList3> getParserForType() {
        return PARSER;
    }

    public List<DetailRecord> getItemsList() {
        return this.items;
    }

    public List<? extends StatusOrBuilder> getItemsOrBuilderList() {
        return this.items;
    }

    public int getItemsCount() {
        return this.items.size();
    }

    public DetailRecord getItems(int index) {
        return this.items.get(index);
    }

    public StatusOrBuilder getItemsOrBuilder(int index) {
        return this.items.get(index);
    }

    public boolean hasHeader() {
        return (this.bitField0_ & 1) == 1;
    }

    public SessionInfo2 getHeader() {
        return this.header;
    }

    public HeaderOrBuilder getHeaderOrBuilder() {
        return this.header;
    }

    private void initFields() {
        this.items = Collections.emptyList();
        // header starts at the default instance rather than null, so getHeader always returns a
        // usable value. hasHeader reports whether it was actually set.
        this.header = SessionInfo2.getDefaultInstance();
    }

    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        // -1 means the check has not run yet. No fields are required, so the result is always
        // memoized as 1.
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        int temp = AgentState.flowFlag;
        // The size is computed first so that nested messages carry cached sizes for their length
        // prefixes.
        getSerializedSize();
        int i2 = 0;
        while (i2 < this.items.size()) {
            output.writeMessage(2, this.items.get(i2));
            i2++;
            if (temp != 0) {
                break;
            }
        }
        // The header is written only when present. A message that was never given a header
        // therefore round-trips without field 3.
        if ((this.bitField0_ & 1) == 1) {
            output.writeMessage(3, this.header);
        }
        getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
        int temp = AgentState.flowFlag;
        int size = this.memoizedSerializedSize;
        // -1 marks the cached size as not yet computed. Because instances are immutable, the
        // cached value never goes stale.
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        int i = 0;
        while (i < this.items.size()) {
            size2 += CodedOutputStream.computeMessageSize(2, this.items.get(i));
            i++;
            if (temp != 0) {
                break;
            }
        }
        if ((this.bitField0_ & 1) == 1) {
            // The header adds its tag, its length prefix and its body. For example, a 10-byte
            // header adds 1 + 1 + 10 = 12 bytes.
            size2 += CodedOutputStream.computeMessageSize(3, this.header);
        }
        int size3 = size2 + getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size3;
        return size3;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static EntryList3 parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static EntryList3 parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static EntryList3 parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static EntryList3 parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static EntryList3 parseFrom(InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static EntryList3 parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static EntryList3 parseDelimitedFrom(InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static EntryList3 parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static EntryList3 parseFrom(CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static EntryList3 parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static ItemListBuilder5 newBuilder() {
        return ItemListBuilder5.newInstance();
    }

    public ItemListBuilder5 newBuilderForThis() {
        return newBuilder();
    }

    public static ItemListBuilder5 newBuilder(EntryList3 prototype) {
        // The builder starts empty and merges the prototype, so its items and header are copied
        // in.
        return newBuilder().mergeValue(prototype);
    }

    public ItemListBuilder5 createBuilder() {
        return newBuilder(this);
    }

    protected ItemListBuilder5 newBuilder(GeneratedMessage.BuilderParent parent) {
        return new ItemListBuilder5(parent, null);
    }

    @Override
    protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return newBuilder(parent);
    }

    @Override
    public Message.Builder toBuilder() {
        return createBuilder();
    }

    @Override
    public Message.Builder newBuilderForType() {
        return newBuilderForThis();
    }

    @Override
    public Message getDefaultInstanceForType() {
        return getDefault();
    }

    EntryList3(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker builderMarker) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    static boolean usesFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    EntryList3(GeneratedMessage.Builder builder, BuilderMarker builderMarker) {
        this(builder);
    }

    static List setItems(EntryList3 message, List items) {
        message.items = items;
        return items;
    }

    /**
     * This package-level setter is used by the builder. It stores the reference as given, and
     * presence is not changed unless setBitField0 is also called.
     */
    static SessionInfo2 setHeader(EntryList3 message, SessionInfo2 header) {
        message.header = header;
        return header;
    }

    /**
     * This call replaces the whole presence mask. Bit 0 decides whether the header is serialised
     * and what hasHeader reports.
     */
    static int setBitField0(EntryList3 message, int bitField0) {
        message.bitField0_ = bitField0;
        return bitField0;
    }

    static List getItemsField(EntryList3 message) {
        return message.items;
    }

    static boolean usesFieldBuildersAlt() {
        return alwaysUseFieldBuilders;
    }
}
