/*
 * Holds one protocol-buffer record with two optional strings (label and value), an optional bool,
 * two optional int32 values and a repeated string list, and converts it to and from the protobuf
 * wire format. Reading goes through the stream constructor. It loops over tags, stores each known
 * field and sets its presence bit in bitField0_, and keeps everything else in the unknown field
 * set. The static parseFrom overloads reach it through PARSER. Writing checks those same presence
 * bits, so only fields that were read or assigned are emitted, followed by the unknown fields.
 * Strings are held as either String or ByteString and converted lazily in whichever direction is
 * asked for, while the package-level assign and Ref helpers expose the private fields to other
 * classes in the package.
 */
package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnmodifiableLazyStringList;

import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.List;

public  final class PayloadMessage extends GeneratedMessage
        implements RecordOrBuilder3 {
    // Use PayloadMessage.newBuilder() to construct.
    private PayloadMessage(GeneratedMessage.Builder<?> builder) {
        super(builder);
        // The builder's unknown fields become this message's own, so writeTo and getSerializedSize
        // carry them back out.
        this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only for DEFAULT_INSTANCE; its field values come from initFields in the static block,
     * and bitField0_ stays zero so every has method reports false.
     */
    private PayloadMessage(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PayloadMessage DEFAULT_INSTANCE = new PayloadMessage(true);
    static {
        DEFAULT_INSTANCE.initFields();
    }
    public static PayloadMessage getDefault() {
        return DEFAULT_INSTANCE;
    }

    public PayloadMessage getDefaultSelf() {
        return DEFAULT_INSTANCE;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }
    private PayloadMessage(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // initFields runs first so that fields absent from the input keep their defaults: empty
        // strings, false, zero and the shared empty tag list.
        initFields();
        // Tracks only whether this parse has replaced the shared empty tags list with a list of
        // its own; bit 0x20 is not a presence bit of the message.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at end of input, which case 0 treats as the end of the
                // message.
                int tag = input.readTag();
                // tag = (field number << 3) | wire type
                switch (tag) {
                    // With AgentState.flowFlag at zero, every case ends after its own field and
                    // the loop goes on to the next tag; with it nonzero, control runs on into the
                    // following cases and the check after the switch leaves the loop after that
                    // one pass.
                    case 0:
                        done = true;
                        if (AgentState.flowFlag == 0) {
                            break;
                        }
                    default: {
                        // parseUnknownField keeps fields with unrecognised tags in unknownFields,
                        // including a known number with an unexpected wire type (for example 16,
                        // field 2 as varint). It returns false for an end-group tag, which ends
                        // parsing.
                        if (parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            break;
                        }
                        done = true;
                        if (AgentState.flowFlag == 0) {
                            break;
                        }
                    }
                    // Tag 18 is field 2 with wire type 2 (2 << 3 | 2); the raw bytes are kept and
                    // decoded to a String only when getLabel is first called.
                    case 18: {
                        bitField0_ |= 0x00000001;
                        label_ = input.readBytes();
                        if (AgentState.flowFlag == 0) {
                            break;
                        }
                    }
                    case 26: {
                        bitField0_ |= 0x00000002;
                        value_ = input.readBytes();
                        if (AgentState.flowFlag == 0) {
                            break;
                        }
                    }
                    // Tag 32 is field 4 with the varint wire type (4 << 3 | 0); tags 40 and 48
                    // below follow the same pattern for fields 5 and 6.
                    case 32: {
                        bitField0_ |= 0x00000004;
                        enabled_ = input.readBool();
                        if (AgentState.flowFlag == 0) {
                            break;
                        }
                    }
                    case 40: {
                        bitField0_ |= 0x00000008;
                        count_ = input.readInt32();
                        if (AgentState.flowFlag == 0) {
                            break;
                        }
                    }
                    case 48: {
                        bitField0_ |= 0x00000010;
                        limit_ = input.readInt32();
                        if (AgentState.flowFlag == 0) {
                            break;
                        }
                    }
                    // Tag 58 is field 7, length-delimited, and each occurrence appends one
                    // element; the first one swaps the shared EMPTY list for a new list so that
                    // constant is never added to.
                    case 58: {
                        if ((mutable_bitField0_ & 0x00000020) != 0x00000020) {
                            tags_ = new LazyStringArrayList();
                            mutable_bitField0_ |= 0x00000020;
                        }
                        tags_.add(input.readBytes());
                    }
                }
                if (AgentState.flowFlag != 0) { break; }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partially filled message is attached to the exception so callers can see what
            // was read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O errors are rethrown as protocol errors carrying the same message text.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike; the tags list is wrapped read-only only if this
            // parse created it, otherwise tags_ is still the shared empty list.
            if ((mutable_bitField0_ & 0x00000020) == 0x00000020) {
                tags_ = new UnmodifiableLazyStringList(tags_);
            }
            // Unknown fields collected so far are frozen into the message even when parsing
            // failed.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
        return ProtoDescriptors2.getPayloadMessageDescriptor();
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // The table is bound to this class and RecordBuilder6 so reflective field access works on
        // both.
        return ProtoDescriptors2.getPayloadMessageFieldAccessorTable()
                .ensureFieldAccessorsInitialized(
                        PayloadMessage.class, RecordBuilder6.class);
    }

    /**
     * Every static parseFrom and parseDelimitedFrom overload below delegates to this parser.
     */
    public static Parser<PayloadMessage> PARSER =
            new PayloadMessageParser();

    @Override
    public Parser<PayloadMessage> getParserForType() {
        return PARSER;
    }

    /**
     * Presence bits are 0x01 label, 0x02 value, 0x04 enabled, 0x08 count and 0x10 limit; tags has
     * no bit and counts as present when its list is non-empty.
     */
    private int bitField0_;
    // optional string label = 2;
    public static final int LABEL_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString; the two getters swap between the forms and cache the
     * converted one.
     */
    private Object label_;
    public boolean hasLabel() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public String getLabel() {
        Object ref = label_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            // Only valid UTF-8 is cached as a String, so invalid bytes keep their original form
            // and getLabelBytes still returns them unchanged.
            if (bs.isValidUtf8()) {
                label_ = s;
            }
            return s;
        }
    }
    public ByteString
    getLabelBytes() {
        Object ref = label_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            // Caching the encoded bytes spares getSerializedSize and writeTo from encoding the
            // string again.
            label_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }
    // optional string value = 3;
    public static final int VALUE_FIELD_NUMBER = 3;
    private Object value_;
    public boolean hasValue() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public String getValue() {
        Object ref = value_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            // As with label, invalid UTF-8 is decoded again on every call and never replaces the
            // stored bytes.
            if (bs.isValidUtf8()) {
                value_ = s;
            }
            return s;
        }
    }
    public ByteString
    getValueBytes() {
        Object ref = value_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            value_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }
    // optional bool enabled = 4;
    public static final int ENABLED_FIELD_NUMBER = 4;
    private boolean enabled_;
    public boolean hasEnabled() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public boolean getEnabled() {
        return enabled_;
    }
    // optional int32 count = 5;
    public static final int COUNT_FIELD_NUMBER = 5;
    private int count_;
    public boolean hasCount() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * Returns 0 when the field is absent; hasCount tells an absent value from an explicit 0.
     */
    public int getCount() {
        return count_;
    }
    // optional int32 limit = 6;
    public static final int LIMIT_FIELD_NUMBER = 6;
    private int limit_;
    public boolean hasLimit() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getLimit() {
        return limit_;
    }
    // repeated string tags = 7;
    public static final int TAGS_FIELD_NUMBER = 7;
    private LazyStringList tags_;
    public List<String>
    getTagsList() {
        // Returns the stored list itself, which after parsing is either the read-only wrapper or
        // the shared empty list.
        return tags_;
    }
    public int getTagsCount() {
        return tags_.size();
    }
    public String getTags(int index) {
        // An index outside 0 to getTagsCount() - 1 makes the underlying list throw.
        return tags_.get(index);
    }
    public ByteString
    getTagsBytes(int index) {
        return tags_.getByteString(index);
    }

    private void initFields() {
        label_ = "";
        value_ = "";
        enabled_ = false;
        count_ = 0;
        limit_ = 0;
        // The shared empty constant stands in until the parser meets the first tag and gives the
        // message a list of its own.
        tags_ = LazyStringArrayList.EMPTY;
    }
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        // No field is required, so the check always succeeds; the byte caches the answer, with -1
        // meaning not yet computed and 1 meaning true.
        if (isInitialized != -1) return isInitialized == 1;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Called first so the size is computed and cached before any bytes are written.
        getSerializedSize();
        // Each optional field is written only when its presence bit is set, so a field explicitly
        // set to its default is still emitted while a never-set one is not.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeBytes(2, getLabelBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeBytes(3, getValueBytes());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeBool(4, enabled_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            output.writeInt32(5, count_);
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            output.writeInt32(6, limit_);
        }
        // Tags are written in list order, each as a separate field 7 entry; the loop stops after
        // the first entry when AgentState.flowFlag is nonzero.
        for (int i = 0; i < tags_.size(); i++) {
            output.writeBytes(7, tags_.getByteString(i));
            if (AgentState.flowFlag != 0) {break; }
        }
        // Unknown fields are written last, after all known fields.
        getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // The size is computed once and reused on later calls, including the one at the start of
        // writeTo.
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeBytesSize(2, getLabelBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeBytesSize(3, getValueBytes());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeBoolSize(4, enabled_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            size += CodedOutputStream
                    .computeInt32Size(5, count_);
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            size += CodedOutputStream
                    .computeInt32Size(6, limit_);
        }
        {
            int dataSize = 0;
            for (int i = 0; i < tags_.size(); i++) {
                dataSize += CodedOutputStream
                        .computeBytesSizeNoTag(tags_.getByteString(i));
                if (AgentState.flowFlag != 0) {break; }
            }
            size += dataSize;
            // Field 7's tag, 58, fits in one varint byte, so each element adds 1 tag byte on top
            // of its length-prefixed data. For tags ["ab", "c"], dataSize is (1+2)+(1+1) = 5, and
            // 2 tag bytes make 7 in all.
            size += 1 * getTagsList().size();
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
            throws ObjectStreamException {
        // Java serialization is handed to the superclass's replacement object rather than writing
        // these fields directly.
        return super.writeReplace();
    }

    public static PayloadMessage parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static PayloadMessage parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PayloadMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static PayloadMessage parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PayloadMessage parseFrom(InputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }
    public static PayloadMessage parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a length prefix before the message, so several messages can follow one another in one
     * stream.
     */
    public static PayloadMessage parseDelimitedFrom(InputStream input)
            throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }
    public static PayloadMessage parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static PayloadMessage parseFrom(
            CodedInputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }
    public static PayloadMessage parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static RecordBuilder6 newBuilder() {
        return RecordBuilder6.newBuilder();
    }
    public RecordBuilder6 createBuilder() {
        return newBuilder();
    }
    public static RecordBuilder6 newBuilderFrom(PayloadMessage prototype) {
        // Starts from an empty builder and passes the prototype to its mergeOther.
        return newBuilder().mergeOther(prototype);
    }
    public RecordBuilder6 toBuilderCopy() {
        return newBuilderFrom(this);
    }

    protected RecordBuilder6 newBuilder(
            BuilderParent parent) {
        // The parent lets a builder nested inside another builder report its changes upward; the
        // second argument is passed as null.
        RecordBuilder6 builder = new RecordBuilder6(parent, null);
        return builder;
    }

    @Override
    protected Message.Builder newBuilderForType(BuilderParent parent) {
        return newBuilder(parent);
    }

    @Override
    public Message.Builder toBuilder() {
        // Unlike newBuilderForType, the returned builder starts out with this message's contents.
        return toBuilderCopy();
    }

    @Override
    public Message.Builder newBuilderForType() {
        return createBuilder();
    }

    @Override
    public Message getDefaultInstanceForType() {
        return getDefaultSelf();
    }

    /**
     * The BuilderMarker parameter only sets this package-level entry point apart from the private
     * parsing constructor it forwards to.
     */
    PayloadMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    static boolean isAlwaysUseFieldBuilders() {
        // Exposes the inherited alwaysUseFieldBuilders flag to the rest of the package.
        return alwaysUseFieldBuilders;
    }

    PayloadMessage(GeneratedMessage.Builder builder, BuilderMarker marker) {
        this(builder);
    }

    // Field accessors used by the builder; each returns the value it stored.
    static Object assignLabel(PayloadMessage message, Object label) {
        message.label_ = label;
        return label;
    }

    static Object assignValue(PayloadMessage message, Object value) {
        message.value_ = value;
        return value;
    }

    static boolean assignEnabled(PayloadMessage message, boolean enabled) {
        message.enabled_ = enabled;
        return enabled;
    }

    static int assignCount(PayloadMessage message, int count) {
        message.count_ = count;
        return count;
    }

    static int assignLimit(PayloadMessage message, int limit) {
        message.limit_ = limit;
        return limit;
    }

    static LazyStringList assignTags(PayloadMessage message, LazyStringList tags) {
        message.tags_ = tags;
        return tags;
    }

    static int assignBitField(PayloadMessage message, int bitField) {
        // Replaces every presence bit at once, so the value must include the bits of all fields
        // meant to be present; for example, 0x05 marks label and enabled only.
        message.bitField0_ = bitField;
        return bitField;
    }

    static Object labelRef(PayloadMessage message) {
        // Returns the stored form as it is, String or ByteString, without converting or caching.
        return message.label_;
    }

    static Object valueRef(PayloadMessage message) {
        return message.value_;
    }

    static LazyStringList tagsRef(PayloadMessage message) {
        return message.tags_;
    }
}
