/*
 * Holds a protocol buffer message with an optional string name (field 2) and a repeated list of
 * NodeInfo messages (field 3), and converts it to and from the wire format. The private stream
 * constructor decodes tags into these fields and keeps unrecognized ones in an UnknownFieldSet.
 * getSerializedSize and writeTo walk the same fields in field-number order to encode them. Bit 0x1
 * of bitField0_ marks the name as present; the stream constructor, hasName, both encoders and the
 * package-level static accessors read or write it. Every static parseFrom overload routes through
 * PARSER, and builders come from NamedListBuilder.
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

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NameList extends GeneratedMessage
        implements NamedEntriesOrBuilder {

    public static Parser<NameList> PARSER = new NameListParser();
    public static final int NAME_FIELD_NUMBER = 2;
    public static final int ITEMS_FIELD_NUMBER = 3;
    private static final NameList DEFAULT_INSTANCE;

    static {
        // Built with the constructor that sets nothing up, then given defaults by initFields;
        // bitField0_ stays 0, so hasName is false and the list is empty.
        DEFAULT_INSTANCE = new NameList(true);
        DEFAULT_INSTANCE.initFields();
    }

    private final UnknownFieldSet unknownFields;
    /**
     * Presence bits; 0x1 means the name was set, so writeTo and getSerializedSize emit field 2.
     * The item list needs no bit because an empty list writes nothing.
     */
    private int bitField0_;
    /**
     * Holds either a String or a ByteString; getName and getNameBytes swap it to whichever form
     * was last asked for.
     */
    private Object name;
    private List<NodeInfo> items;
    // used by isInitialized()
    private byte memoizedIsInitialized = -1;
    // used by getSerializedSize()
    private int memoizedSerializedSize = -1;
    private static final long serialVersionUID = 0L;

    private NameList(final GeneratedMessage.Builder<?> builder) {
        super(builder);
        unknownFields = builder.getUnknownFields();
    }

    private NameList(final boolean noInit) {
        unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static NameList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public NameList getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    private NameList(final CodedInputStream input,
                     final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Defaults come first, so any field absent from the input reads as an empty name or an
        // empty list.
        initFields();
        // Bit 0x2 records whether this parse has already replaced the shared empty list with its
        // own ArrayList.
        int mutable_bitField0_ = 0;
        final UnknownFieldSet.Builder unknownFields2 = UnknownFieldSet
                .newBuilder();
        try {
            boolean done = false;
            while (!done) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Unrecognized tags are kept in unknownFields2 so they are written back
                        // out later; a false return, as for an end-group tag, stops the loop.
                        if (!parseUnknownField(input, unknownFields2,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 18 is field 2 with wire type 2 (2 << 3 | 2), a length-delimited byte
                    // string; the raw bytes are kept and decoded only when getName runs. A second
                    // occurrence overwrites the first.
                    case 18: {
                        bitField0_ |= 0x00000001;
                        name = input.readBytes();
                        break;
                    }
                    // Tag 26 is field 3, length-delimited (3 << 3 | 2); each occurrence appends
                    // one NodeInfo. The list is created on the first item because the default from
                    // initFields is an immutable empty list that cannot be added to.
                    case 26: {
                        if ((mutable_bitField0_ & 0x00000002) != 0x00000002) {
                            items = new ArrayList<NodeInfo>();
                            mutable_bitField0_ |= 0x00000002;
                        }
                        items.add(input.readMessage(
                                NodeInfo.parser,
                                extensionRegistry));
                        break;
                    }
                }
            }
        } catch (final InvalidProtocolBufferException e) {
            // The partly filled message travels with the exception so a caller can see what was
            // read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (final IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage())
                    .setUnfinishedMessage(this);
        } finally {
            // Only a list made during this parse is wrapped read-only; otherwise items is still
            // the immutable empty list.
            if ((mutable_bitField0_ & 0x00000002) == 0x00000002) {
                items = Collections.unmodifiableList(items);
            }
            unknownFields = unknownFields2.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors2.getNameListDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors2.getNameListFieldAccessorTable().ensureFieldAccessorsInitialized(
                NameList.class, NamedListBuilder.class);
    }

    public Parser<NameList> getParserForType() {
        return PARSER;
    }

    public boolean hasName() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    /**
     * Decodes stored bytes as UTF-8 and caches the String only when the bytes are valid UTF-8, so
     * invalid input keeps its original bytes for getNameBytes and writeTo.
     */
    public String getName() {
        final Object ref = name;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            final ByteString bs = (ByteString) ref;
            final String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                name = s;
            }
            return s;
        }
    }

    /**
     * Encodes a stored String to UTF-8 once and caches the bytes, which both encoders request on
     * every call.
     */
    public ByteString getNameBytes() {
        final Object ref = name;
        if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String) ref);
            name = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Returns the stored list itself, which is read-only after parsing.
     */
    public List<NodeInfo> getEntriesList() {
        return items;
    }

    public List<? extends EntryOrBuilder2> getEntriesOrBuilderList() {
        return items;
    }

    public int getEntriesCount() {
        return items.size();
    }

    public NodeInfo getEntries(final int index) {
        return items.get(index);
    }

    public EntryOrBuilder2 getEntriesOrBuilder(
            final int index) {
        return items.get(index);
    }

    private void initFields() {
        name = "";
        items = Collections.emptyList();
    }

    @Override
    public final boolean isInitialized() {
        // No field is checked, so the first call stores 1 and every call returns true.
        final byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(final CodedOutputStream output) throws IOException {
        // Fills memoizedSerializedSize before any bytes are written, asking each item for its size
        // through computeMessageSize.
        getSerializedSize();
        if ((bitField0_ & 0x00000001) == 0x00000001) {
            output.writeBytes(2, getNameBytes());
        }
        for (int i = 0; i < items.size(); i++) {
            output.writeMessage(3, items.get(i));
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * Cached in memoizedSerializedSize, where -1 means not yet computed. Example: name "ab" and no
     * items gives computeBytesSize of 1 tag byte + 1 length byte + 2 bytes = 4, plus any unknown
     * fields.
     */
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bitField0_ & 0x00000001) == 0x00000001) {
            size += CodedOutputStream.computeBytesSize(2, getNameBytes());
        }
        for (int i = 0; i < items.size(); i++) {
            size += CodedOutputStream.computeMessageSize(3, items.get(i));
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
	protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static NameList parseFrom(final ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static NameList parseFrom(final ByteString data,
                                     final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static NameList parseFrom(final byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static NameList parseFrom(final byte[] data,
                                     final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static NameList parseFrom(final InputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }

    public static NameList parseFrom(final InputStream input,
                                     final ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static NameList parseDelimitedFrom(final InputStream input)
            throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static NameList parseDelimitedFrom(final InputStream input,
                                              final ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static NameList parseFrom(final CodedInputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }

    public static NameList parseFrom(final CodedInputStream input,
                                     final ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static NamedListBuilder newBuilder() {
        return NamedListBuilder.create();
    }

    public NamedListBuilder newBuilderForType() {
        return newBuilder();
    }

    public static NamedListBuilder newBuilder(final NameList prototype) {
        // Starts from an empty builder and hands the prototype to absorb; toBuilder relies on this
        // to copy the current message.
        return newBuilder().absorb(prototype);
    }

    public NamedListBuilder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected NamedListBuilder newBuilderForType(
            final BuilderParent parent) {
        return new NamedListBuilder(parent, null);
    }

    // Package-level constructors; the access argument only selects the overload.
    NameList(final CodedInputStream input,
             final ExtensionRegistryLite extensionRegistry,
             final BuilderMarker access)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    /**
     * Both this and alwaysUseFieldBuildersOnMerge return the same inherited GeneratedMessage flag.
     */
    static boolean alwaysUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    NameList(final GeneratedMessage.Builder builder, final BuilderMarker access) {
        this(builder);
    }

    // Static setters and getters for the raw field values.
    static Object setName(final NameList message, final Object name) {
        // Writes the field without touching bitField0_; a name stored here is reported by hasName
        // and written by the encoders only once setBitField sets 0x1.
        message.name = name;
        return name;
    }

    static List setItems(final NameList message, final List items) {
        message.items = items;
        return items;
    }

    static int setBitField(final NameList message, final int bitField) {
        message.bitField0_ = bitField;
        return bitField;
    }

    /**
     * Returns the raw field, a String or a ByteString depending on which accessor ran last.
     */
    static Object nameOf(final NameList message) {
        return message.name;
    }

    static List itemsOf(final NameList message) {
        return message.items;
    }

    static boolean alwaysUseFieldBuildersOnMerge() {
        return alwaysUseFieldBuilders;
    }

}
