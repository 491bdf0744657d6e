/*
 * Defines an immutable protocol buffer message with three required string fields (name, value,
 * label) and a repeated nested message field (items). The message is read from the wire by the
 * private stream constructor, checked by isInitialized, and written by writeTo, which relies on
 * sizes cached by getSerializedSize. Set fields are tracked in bitField0_, and string fields are
 * stored as either String or ByteString and converted on demand. A static default instance and a
 * parser back the static parseFrom overloads, while the builder classes reach private state
 * through the static set and get helpers near the end. Parsing, validation and serialization also
 * read an external static control flag whose value changes how many loop passes they make.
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

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.google.protobuf.Descriptors.Descriptor;

public final class NamedRecord extends
        GeneratedMessage implements
        NamedRecordOrBuilder {
    // Use NamedRecord.newBuilder() to construct.
    private NamedRecord(GeneratedMessage.Builder<?> builder) {
        // Lets the base class copy builder state, then keeps the builder's unknown fields so
        // writeTo can emit them again unchanged.
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    private NamedRecord(boolean noInit) {
        // Used only to build the default instance; no fields are read here, so initFields must run
        // afterwards to replace the null field values.
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    private static final NamedRecord defaultInstance;

    public static NamedRecord getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Returns the shared default instance, not an empty copy; getDefaultInstanceForType delegates
     * here.
     */
    public NamedRecord getDefaultInstanceInstance() {
        return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    private NamedRecord(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Read once per parse; a zero value makes each case end with continue, and the do-while
        // repeats only while it is zero.
        int flag = com.fenvetra.protocol.agent.util.AgentState.controlFlag;
        // Presets empty defaults so fields missing from the input stay "" or an empty list instead
        // of null.
        initFields();
        // Local bit 0x8 records whether items_ has been swapped for a fresh ArrayList, so the
        // finally block wraps only a list this parse created.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            do {
                if (done) {
                    return;
                }
                // readTag returns 0 at the end of input; a nonzero tag packs field number and wire
                // type, e.g. 10 = (1 << 3) | 2 for length-delimited field 1.
                int tag = input.readTag();
                // cases deliberately fall through when the control flag is set
                switch (tag) {
                    case 0:
                        done = true;
                        if (flag == 0) continue;
                    default: {
                        // Unknown tags are kept in the local unknownFields builder; a false return
                        // (for example an end-group tag) stops parsing.
                        if (parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            continue;
                        }
                        done = true;
                        if (flag == 0) continue;
                    }
                    case 10: {
                        // Sets the has-bit before reading, so hasName is true even when the
                        // encoded string is empty.
                        bitField0_ |= 0x00000001;
                        // Stores raw bytes; getName converts them to a String only when first
                        // asked.
                        name_ = input.readBytes();
                        if (flag == 0) continue;
                    }
                    // Tag 18 is (2 << 3) | 2, the length-delimited value field.
                    case 18: {
                        bitField0_ |= 0x00000002;
                        value_ = input.readBytes();
                        if (flag == 0) continue;
                    }
                    // Tag 26 is (3 << 3) | 2, the length-delimited label field.
                    case 26: {
                        bitField0_ |= 0x00000004;
                        label_ = input.readBytes();
                        if (flag == 0) continue;
                    }
                    case 34: {
                        // The first item replaces the shared empty list with a mutable ArrayList;
                        // later items reuse it.
                        if (((mutable_bitField0_ & 0x00000008)
                                != 0x00000008)) {
                            items_ =
                                    new ArrayList<StringPairMessage>();
                            mutable_bitField0_ |= 0x00000008;
                        }
                        items_.add(input.readMessage(
                                StringPairMessage.PARSER,
                                extensionRegistry));
                    }
                }
            } while (flag == 0);
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly built message to the exception so callers can inspect what was
            // read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Any other I/O error is rethrown as InvalidProtocolBufferException, which is the only
            // checked exception this constructor declares.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            if (((mutable_bitField0_ & 0x00000008)
                    == 0x00000008)) {
                // Runs on success and on failure, so the exposed items list is never mutable.
                items_ = Collections.unmodifiableList(items_);
            }
            // Built in the finally block so even a partial message carries the unknown fields read
            // so far.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptor getDescriptor() {
        return ProtoDescriptors.getDescriptor16();
    }

    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds reflection accessors to this class and its builder type; fields are initialized
        // lazily on first call.
        return ProtoDescriptors.getAccessorTable16()
                .ensureFieldAccessorsInitialized(
                        NamedRecord.class,
                        EntityGroupBuilder.class);
    }

    /**
     * Every static parseFrom and parseDelimitedFrom overload delegates to this parser.
     */
    public static Parser<NamedRecord> PARSER =
            new DdParser();

    public Parser<NamedRecord> getParserForType() {
        return PARSER;
    }

    /**
     * Has-bits: 0x1 name, 0x2 value, 0x4 label; items needs none because an empty list means
     * absent.
     */
    private int bitField0_;
    // required string name = 1;
    public static final int NAME_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString; the getters swap it to whichever form was last
     * requested.
     */
    private Object name_;

    /**
     * <code>required string name = 1;</code>
     */
    public boolean hasName() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    /**
     * <code>required string name = 1;</code>
     */
    public String getName() {
        // Reading the field once into a local keeps the instanceof check and the cast on the same
        // object.
        Object ref = name_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            // Caches the String only for valid UTF-8, so invalid bytes are decoded afresh on every
            // call and the original bytes stay intact for serialization.
            if (bs.isValidUtf8()) {
                name_ = s;
            }
            return s;
        }
    }

    /**
     * <code>required string name = 1;</code>
     */
    public ByteString
    getNameBytes() {
        Object ref = name_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            // Caches the encoded bytes so later writeTo and getSerializedSize calls avoid
            // re-encoding.
            name_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    // required string value = 2;
    public static final int VALUE_FIELD_NUMBER = 2;
    private Object value_;

    /**
     * <code>required string value = 2;</code>
     */
    public boolean hasValue() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    /**
     * <code>required string value = 2;</code>
     */
    public String getValue() {
        Object ref = value_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            // Same lazy decode-and-cache rule as getName.
            if (bs.isValidUtf8()) {
                value_ = s;
            }
            return s;
        }
    }

    /**
     * <code>required string value = 2;</code>
     */
    public ByteString
    getValueBytes() {
        Object ref = value_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            // Same encode-and-cache rule as getNameBytes.
            value_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    // required string label = 3;
    public static final int LABEL_FIELD_NUMBER = 3;
    private Object label_;

    /**
     * <code>required string label = 3;</code>
     */
    public boolean hasLabel() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    /**
     * <code>required string label = 3;</code>
     */
    public String getLabel() {
        Object ref = label_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            // Same lazy decode-and-cache rule as getName.
            if (bs.isValidUtf8()) {
                label_ = s;
            }
            return s;
        }
    }

    /**
     * <code>required string label = 3;</code>
     */
    public ByteString
    getLabelBytes() {
        Object ref = label_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            // Same encode-and-cache rule as getNameBytes.
            label_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    // repeated message items = 4;
    public static final int ITEMS_FIELD_NUMBER = 4;
    /**
     * Either the shared empty list from initFields or an unmodifiable list set by the parser's
     * finally block, unless replaced through setItems.
     */
    private List<StringPairMessage> items_;

    public List<StringPairMessage> getItemsList() {
        return items_;
    }

    public List<? extends ItemOrBuilder>
    getItemsOrBuilderList() {
        // Returns the same list as getItemsList, typed as the read-only interface.
        return items_;
    }

    public int getItemsCount() {
        return items_.size();
    }

    public StringPairMessage getItems(int index) {
        return items_.get(index);
    }

    public ItemOrBuilder getItemsOrBuilder(
            int index) {
        // Throws IndexOutOfBoundsException for an index outside 0..getItemsCount()-1.
        return items_.get(index);
    }

    private void initFields() {
        // Empty strings are defaults only; the has-bits stay clear, so hasName still returns
        // false.
        name_ = "";
        value_ = "";
        label_ = "";
        items_ = Collections.emptyList();
    }

    /**
     * -1 means not yet computed, 0 means missing required data, 1 means valid; the result is
     * computed once and then reused.
     */
    private byte memoizedIsInitialized = -1;

    public final boolean isInitialized() {
        int flag = com.fenvetra.protocol.agent.util.AgentState.controlFlag;
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1)
            return isInitialized == 1;
        // All three strings are required; any one missing makes the message invalid regardless of
        // items.
        if (!hasName()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasValue()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasLabel()) {
            memoizedIsInitialized = 0;
            return false;
        }
        // Nested items must also be initialized; the first invalid item fixes the cached result at
        // 0.
        for (int i = 0; i < getItemsCount(); i++) {
            if (!getItems(i).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (flag != 0) break;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        int flag = com.fenvetra.protocol.agent.util.AgentState.controlFlag;
        // Computes and caches sizes up front, which nested length-delimited writes rely on for
        // their length prefixes.
        getSerializedSize();
        // Only fields whose has-bit is set are written, in field-number order 1, 2, 3, then 4.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeBytes(1, getNameBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeBytes(2, getValueBytes());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeBytes(3, getLabelBytes());
        }
        for (int i = 0; i < items_.size(); i++) {
            output.writeMessage(4, items_.get(i));
            if (flag != 0) break;
        }
        // Unknown fields kept from parsing are written last, so unrecognized data is passed
        // through.
        getUnknownFields().writeTo(output);
    }

    /**
     * -1 means not yet computed; a cached value is returned on later calls.
     */
    private int memoizedSerializedSize = -1;

    public int getSerializedSize() {
        int flag = com.fenvetra.protocol.agent.util.AgentState.controlFlag;
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            // Each string costs tag + length prefix + bytes, e.g. name "ab" costs 1 + 1 + 2 = 4
            // bytes.
            size += CodedOutputStream
                    .computeBytesSize(1, getNameBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeBytesSize(2, getValueBytes());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeBytesSize(3, getLabelBytes());
        }
        for (int i = 0; i < items_.size(); i++) {
            // Each item adds its own tag, length prefix and nested size.
            size += CodedOutputStream
                    .computeMessageSize(4, items_.get(i));
            if (flag != 0) break;
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;

    @Override
    protected Object writeReplace()
            throws ObjectStreamException {
        return super.writeReplace();
    }

    public static NamedRecord parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static NamedRecord parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static NamedRecord parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static NamedRecord parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static NamedRecord parseFrom(InputStream input)
            throws java.io.IOException {
        return PARSER.parseFrom(input);
    }

    public static NamedRecord parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static NamedRecord parseDelimitedFrom(
            InputStream input)
            throws java.io.IOException {
        // Reads a varint length prefix first, so several messages can share one stream.
        return PARSER.parseDelimitedFrom(input);
    }

    public static NamedRecord parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static NamedRecord parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
        return PARSER.parseFrom(input);
    }

    public static NamedRecord parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static EntityGroupBuilder newBuilder() {
        return EntityGroupBuilder.createBuilder();
    }

    public EntityGroupBuilder createBuilder() {
        return newBuilder();
    }

    public static EntityGroupBuilder newBuilderFrom(
            NamedRecord prototype) {
        // Starts from an empty builder and copies the prototype's set fields into it.
        return newBuilder().mergeFrom(prototype);
    }

    public EntityGroupBuilder toBuilderInternal() {
        return newBuilderFrom(this);
    }

    protected EntityGroupBuilder newBuilderWithParent(BuilderParent parent) {
        EntityGroupBuilder builder =
                new EntityGroupBuilder(parent, null);
        return builder;
    }

    @Override
    protected Message.Builder newBuilderForType(
            BuilderParent parent) {
        return newBuilderWithParent(parent);
    }

    @Override
    public Message.Builder toBuilder() {
        return toBuilderInternal();
    }

    @Override
    public Message.Builder newBuilderForType() {
        return createBuilder();
    }

    @Override
    public Message getDefaultInstanceForType() {
        return getDefaultInstanceInstance();
    }

    /**
     * Package-private entry for the parser; the tag argument only selects this overload and is
     * otherwise unused.
     */
    NamedRecord(CodedInputStream input,
                ExtensionRegistryLite extensionRegistry,
                BuilderTag builderTag)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    static boolean shouldAlwaysUseFieldBuilders() {
        // Returns the inherited static flag from the base class unchanged.
        return alwaysUseFieldBuilders;
    }

    NamedRecord(GeneratedMessage.Builder builder,
                BuilderTag builderTag) {
        this(builder);
    }

    /**
     * Writes the field directly without touching bitField0_; callers must also set the matching
     * bit through setBitField.
     */
    static Object setName(NamedRecord message, Object name) {
        message.name_ = name;
        return name;
    }

    static Object setValue(NamedRecord message, Object value) {
        message.value_ = value;
        return value;
    }

    static Object setLabel(NamedRecord message, Object label) {
        message.label_ = label;
        return label;
    }

    /**
     * Installs the given list as is, so the caller decides whether it is mutable.
     */
    static List setItems(NamedRecord message, List items) {
        message.items_ = items;
        return items;
    }

    /**
     * Replaces the whole has-bit mask, so callers pass every bit they want set, e.g. 0x7 for all
     * three strings.
     */
    static int setBitField(NamedRecord message, int bitField) {
        message.bitField0_ = bitField;
        return bitField;
    }

    /**
     * Returns the raw stored object, which may be a String or a ByteString.
     */
    static Object getNameField(NamedRecord message) {
        return message.name_;
    }

    static Object getValueField(NamedRecord message) {
        return message.value_;
    }

    static Object getLabelField(NamedRecord message) {
        return message.label_;
    }

    static List getItemsField(NamedRecord message) {
        return message.items_;
    }

    static boolean alwaysUseFieldBuildersEnabled() {
        return alwaysUseFieldBuilders;
    }

    static {
        // The noInit constructor leaves fields null, so initFields must follow to give the default
        // instance empty values and a clear has-bit mask.
        defaultInstance = new NamedRecord(true);
        defaultInstance.initFields();
    }
}
