/*
 * Holds an immutable protobuf message with one sub-message (field 1) and three string fields
 * (fields 2 to 4). The stream constructor reads tagged fields into members and records each one in
 * presenceBits. The string fields are kept as raw ByteString after parsing and are converted to
 * String lazily by their getters, which cache the result. writeTo and getSerializedSize emit only
 * present fields in field-number order followed by unknown fields, and static assign and accessor
 * methods give same-package builder code direct access to the fields.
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

/**
 * Instances are created only through the private constructors: from a builder, from a coded
 * stream, or the no-init form used for the shared default instance.
 */
public final class InfoMessage extends
        GeneratedMessage implements
        EntryOrBuilder4 {
    // Use InfoMessage.newBuilder() to construct.
    private InfoMessage(GeneratedMessage.Builder<?> builder) {
        // Unknown fields come from the builder, so unrecognized input survives building and is
        // written back out.
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Leaves fields unset; the static block then calls initFields for the default instance.
     */
    private InfoMessage(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    /**
     * Set once in the static block; every default-instance accessor returns this object.
     */
    private static final InfoMessage defaultInstance;
    public static InfoMessage getDefaultInstance() {
        return defaultInstance;
    }

    public InfoMessage defaultInstanceOf() {
        return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    public final UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }
    private InfoMessage(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // a non-zero agent state stops parsing after the current step
        int state = AgentState.OK;
        // Starts from defaults, so absent fields read as empty strings and the default TaggedValue
        // rather than null.
        initFields();
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            // Loops until end of input or an end-group tag; the state check after the switch can
            // end it earlier.
            while (!done) {
                // Each known tag here is field number*8+2, the length-delimited wire type: 10, 18,
                // 26 and 34 for fields 1 to 4.
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 signals end of input; continue then fails the loop test.
                    case 0:
                        done = true;
                        if (state == 0) continue;
                    // Unhandled tags are kept in unknownFields; a false return (end-group tag)
                    // ends parsing.
                    default: {
                        if (parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            continue;
                        }
                        done = true;
                        if (state == 0) continue;
                    }
                    // A repeated occurrence of field 1 is merged into the earlier value through a
                    // builder rather than replacing it.
                    case 10: {
                        FrameBuilder subBuilder = null;
                        if (((this.presenceBits & 1) == 1)) {
                            subBuilder = this.selector.createBuilderFrom();
                        }
                        selector =
                                (TaggedValue)
                                        input.readMessage(TaggedValue.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.selector);
                            selector = subBuilder.buildPartial();
                        }
                        this.presenceBits |= 1;
                        if (state == 0) continue;
                    }
                    // Strings are stored as the raw ByteString from readBytes; UTF-8 decoding
                    // waits until a getter needs a String.
                    case 18: {
                        this.presenceBits |= 2;
                        this.label = input.readBytes();
                        if (state == 0) continue;
                    }
                    case 26: {
                        this.presenceBits |= 4;
                        this.summary = input.readBytes();
                        if (state == 0) continue;
                    }
                    // As the last case it leaves the switch, and the state check below decides
                    // whether to loop again.
                    case 34: {
                        this.presenceBits |= 8;
                        this.reference = input.readBytes();
                    }
                }
                // Cases continue the loop while state is zero, so this check acts only when state
                // becomes non-zero.
                if (state != 0)
                    break;
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message travels with the exception; the finally block still builds
            // its unknown fields.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Other I/O errors are rewrapped, so the constructor throws one checked exception
            // type.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on both success and failure, so unknown fields read before an error are kept.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
        return ProtoDescriptors4.getInfoMessageDescriptor();
    }

    /**
     * Binds reflective field accessors to this class and to its builder type, ProfileBuilder5.
     */
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return ProtoDescriptors4.getInfoMessageFieldAccessorTable()
                .ensureFieldAccessorsInitialized(
                        InfoMessage.class, ProfileBuilder5.class);
    }

    /**
     * All static parse methods below delegate to this parser.
     */
    public static Parser<InfoMessage> PARSER = new PhMessageParser();

    public Parser<InfoMessage>
    getParserForType() {
        return PARSER;
    }

    /**
     * One bit per field: 1 selector, 2 label, 4 summary, 8 reference; a message carrying only
     * fields 2 and 4 holds 2|8 = 10.
     */
    private int presenceBits;
    public static final int SELECTOR_FIELD_NUMBER = 1;
    private TaggedValue selector;
    public boolean hasSelector() {
        return ((this.presenceBits & 1) == 1);
    }
    public TaggedValue getSelector() {
        return selector;
    }
    /**
     * Returns the same object as getSelector, typed through ConfigRuleOrBuilder.
     */
    public ConfigRuleOrBuilder
    getSelectorBase() {
        return selector;
    }

    public static final int LABEL_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString; the getters switch it between the two forms and cache
     * whichever they produce.
     */
    private Object label;
    public boolean hasLabel() {
        return ((this.presenceBits & 2) == 2);
    }
    /**
     * A String is returned as is. A ByteString is decoded as UTF-8 on each call until it proves
     * valid, at which point the String replaces it so later calls skip decoding.
     */
    public String getLabel() {
        Object ref = this.label;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            // Invalid UTF-8 is not cached, so the original bytes stay in the field and are what
            // getLabelBytes and writeTo emit, while the returned String is only the
            // replacement-character decoding.
            if (bs.isValidUtf8()) {
                this.label = s;
            }
            return s;
        }
    }
    /**
     * Works the other way from getLabel: a String is encoded once and the ByteString replaces it,
     * so serialization reuses the bytes.
     */
    public ByteString getLabelBytes() {
        Object ref = this.label;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            this.label = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int SUMMARY_FIELD_NUMBER = 3;
    /**
     * Uses the same String/ByteString dual storage as label, for field 3.
     */
    private Object summary;
    public boolean hasSummary() {
        return ((this.presenceBits & 4) == 4);
    }
    /**
     * Decodes and caches like getLabel.
     */
    public String getSummary() {
        Object ref = this.summary;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.summary = s;
            }
            return s;
        }
    }
    /**
     * Encodes and caches like getLabelBytes.
     */
    public ByteString getSummaryBytes() {
        Object ref = this.summary;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            this.summary = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int REFERENCE_FIELD_NUMBER = 4;
    /**
     * Field 4, with the same dual storage and lazy conversion as label.
     */
    private Object reference;
    public boolean hasReference() {
        return ((this.presenceBits & 8) == 8);
    }
    public String getReference() {
        Object ref = this.reference;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.reference = s;
            }
            return s;
        }
    }
    public ByteString getReferenceBytes() {
        Object ref = this.reference;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            this.reference = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Unset strings read as empty and the sub-message as its default, so no getter returns null.
     */
    private void initFields() {
        selector = TaggedValue.obtainDefaultInstance();
        label = "";
        summary = "";
        reference = "";
    }
    /**
     * Caches the check: -1 means unchecked and 1 means initialized; with no required fields, the
     * check always succeeds.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return (isInitialized == 1);
        }

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes present fields in field-number order, then unknown fields.
     */
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // Called for its side effects: it computes and stores sizes and converts any String field
        // to ByteString, so the writes below reuse both.
        getSerializedSize();
        if (((this.presenceBits & 1) == 1)) {
            output.writeMessage(1, this.selector);
        }
        if (((this.presenceBits & 2) == 2)) {
            // Uses the byte form, so a field holding invalid UTF-8 is written exactly as it was
            // read.
            output.writeBytes(2, getLabelBytes());
        }
        if (((this.presenceBits & 4) == 4)) {
            output.writeBytes(3, getSummaryBytes());
        }
        if (((this.presenceBits & 8) == 8)) {
            output.writeBytes(4, getReferenceBytes());
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * Holds -1 until the first getSerializedSize call, after which the value is fixed; the assign
     * methods do not reset it, so they must run before it is computed.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        // Each present string costs a tag byte, a varint length and its bytes; for example, a
        // 3-byte label adds 1+1+3 = 5.
        size = 0;
        if (((this.presenceBits & 1) == 1)) {
            size += CodedOutputStream
                    .computeMessageSize(1, this.selector);
        }
        if (((this.presenceBits & 2) == 2)) {
            size += CodedOutputStream
                    .computeBytesSize(2, getLabelBytes());
        }
        if (((this.presenceBits & 4) == 4)) {
            size += CodedOutputStream
                    .computeBytesSize(3, getSummaryBytes());
        }
        if (((this.presenceBits & 8) == 8)) {
            size += CodedOutputStream
                    .computeBytesSize(4, getReferenceBytes());
        }
        // Unknown fields are included because writeTo emits them.
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Java serialization is handled by the base class's replacement object.
     */
    @Override
    protected Object writeReplace()
            throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Each parseFrom overload reads one complete message through PARSER, passing along the
     * extension registry where one is given.
     */
    public static InfoMessage parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static InfoMessage parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static InfoMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static InfoMessage parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static InfoMessage parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return PARSER.parseFrom(input);
    }
    public static InfoMessage parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first, so messages can be stored back to back on one stream.
     */
    public static InfoMessage parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return PARSER.parseDelimitedFrom(input);
    }
    public static InfoMessage parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static InfoMessage parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
        return PARSER.parseFrom(input);
    }
    public static InfoMessage parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static ProfileBuilder5 newBuilder() { return ProfileBuilder5.newInstance(); }
    public ProfileBuilder5 newBuilderInstance() {
        return newBuilder();
    }
    /**
     * Returns a builder pre-filled by merging all fields of the given message.
     */
    public static ProfileBuilder5 newBuilder(InfoMessage id) {
        return newBuilder().mergeProfile(id);
    }
    public ProfileBuilder5 toBuilderInstance() {
        return newBuilder(this);
    }
    /**
     * Returns a builder linked to a parent builder, for editing this message as a nested field.
     */
    protected ProfileBuilder5
    newBuilderWithParent(BuilderParent parent) {
        return new ProfileBuilder5(parent, null);
    }
    @Override
    protected Message.Builder
    newBuilderForType(BuilderParent parent) {
        return newBuilderWithParent(parent);
    }

    @Override
    public Message.Builder
    toBuilder() {
        return toBuilderInstance();
    }
    @Override
    public Message.Builder newBuilderForType() {
        return newBuilderInstance();
    }
    @Override
    public Message
    getDefaultInstanceForType() {
        return defaultInstanceOf();
    }

    /**
     * The marker is not read; it only exposes the private stream constructor to same-package code.
     */
    InfoMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    static boolean usesFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    /**
     * Same marker pattern, exposing the private builder constructor.
     */
    InfoMessage(GeneratedMessage.Builder builder, BuilderMarker marker) {
        this(builder);
    }

    /**
     * These static setters write fields directly and return the stored value. They leave
     * presenceBits unchanged, so assignPresenceBits must also be called for the has methods to
     * match.
     */
    static TaggedValue assignSelector(InfoMessage message, TaggedValue selector) {
        message.selector = selector;
        return selector;
    }

    /**
     * Accepts any Object, but the getters cast it to String or ByteString, so only those two types
     * may be stored.
     */
    static Object assignLabel(InfoMessage message, Object label) {
        message.label = label;
        return label;
    }

    static Object assignSummary(InfoMessage message, Object summary) {
        message.summary = summary;
        return summary;
    }

    static Object assignReference(InfoMessage message, Object reference) {
        message.reference = reference;
        return reference;
    }

    /**
     * Replaces the whole mask, so pass every bit that should be set.
     */
    static int assignPresenceBits(InfoMessage message, int presenceBits) {
        message.presenceBits = presenceBits;
        return presenceBits;
    }

    /**
     * Returns the raw stored form, String or ByteString, with no conversion; summaryOf and
     * referenceOf do the same.
     */
    static Object labelOf(InfoMessage message) {
        return message.label;
    }

    static Object summaryOf(InfoMessage message) {
        return message.summary;
    }

    static Object referenceOf(InfoMessage message) {
        return message.reference;
    }

    static {
        // presenceBits stays 0, so every has method on the default instance returns false.
        defaultInstance = new InfoMessage(true);
        defaultInstance.initFields();
    }
}
