/*
 * Protocol buffer message holding one optional string in field 1, with its presence tracked in bit
 * 0x1 of bitField0_. Instances come from the parsing constructor, which reads the field from a
 * CodedInputStream and skips other tags into unknownFields, or from a builder, through the
 * package-level constructor and raw accessors. getValue and getValueBytes convert the stored value
 * lazily between String and ByteString and cache the result. getSerializedSize memoizes the length
 * that writeTo computes first. The static parse methods all delegate to PARSER.
 */
package com.appdynamics.deployer.api;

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

public final class TextValue extends GeneratedMessage
        implements TextValueOrBuilder {
    /**
     * Shared message with the field unset and value "", returned by both default-instance getters.
     */
    private static final TextValue defaultInstance;

    /**
     * Field 1 travels under tag 10: field number 1 shifted left three bits gives 8, OR'd with
     * length-delimited wire type 2.
     */
    public static final int VALUE_FIELD_NUMBER = 1;
    /**
     * Tags the parser did not recognize, kept so writeTo re-emits them and getSerializedSize
     * counts them.
     */
    private final UnknownFieldSet unknownFields;
    public static Parser<TextValue> PARSER = new WMessageParser();
    /**
     * Bit 0x1 set means field 1 is present; no other bit is used.
     */
    private int bitField0_;
    /**
     * Holds a String or a ByteString; the getters convert it to the other form and store the
     * result.
     */
    private Object value;
    /**
     * -1 until first checked, then 1, since this message has no required field.
     */
    private byte memoizedIsInitialized;
    /**
     * -1 until getSerializedSize first computes the length.
     */
    private int memoizedSerializedSize;
    private static final long serialVersionUID = 0L;

    /**
     * Builder path: initFields is not called, so value stays null until it is assigned, for
     * example with setRawValue.
     */
    private TextValue(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Default-instance path; the static block calls initFields right after this.
     */
    private TextValue(boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static TextValue getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public TextValue getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    private TextValue(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Read once; the field loop repeats only while it is zero.
        int controlFlag = AgentState.controlFlag;
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Sets value to "" so an absent field reads as an empty string.
        initFields();
        int mutable_bitField0_ = 0;

        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            // Reads fields until tag 0 or a field that cannot be skipped
            do {
                if (done) {
                    return;
                }
                int tag = input.readTag();
                readValue:
                {
                    // Tag 10 jumps straight to storing field 1; other nonzero tags go to the
                    // unknown-field handling.
                    switch (tag) {
                        // Tag 0 means end of input; setting done makes the next pass return.
                        case 0:
                            done = true;
                            if (controlFlag != 0) {
                                break;
                            }
                            continue;
                        case 10:
                            break readValue;
                        default:
                            break;
                    }
                    // Skips and records an unknown field; false means an end-group tag, which
                    // stops parsing.
                    if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        continue;
                    }

                    done = true;
                    if (controlFlag == 0) {
                        continue;
                    }
                }
                // Each tag 10 overwrites value, so if field 1 repeats the last one wins; the raw
                // bytes are decoded only on demand.
                this.bitField0_ |= 1;
                this.value = input.readBytes();
            } while (controlFlag == 0);
        } catch (InvalidProtocolBufferException e) {
            // Attaches the message read so far to the exception.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on both success and error, so a partial message also carries the unknown fields
            // read before the failure.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ApiDescriptors.getTenthMessageDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ApiDescriptors.getTenthMessageAccessorTable()
                .ensureFieldAccessorsInitialized(TextValue.class,
                        StringValueBuilder.class);
    }

    public Parser<TextValue> getParserForType() {
        return PARSER;
    }

    /**
     * True once field 1 was read or its bit was set, even if the string is empty.
     */
    public boolean hasValue() {
        return (this.bitField0_ & 0x1) == 1;
    }

    /**
     * Decodes as UTF-8 and replaces the bytes with the String only when they are valid UTF-8, so
     * malformed bytes stay intact for getValueBytes and are decoded again on each call.
     */
    public String getValue() {
        Object ref = this.value;
        if ((ref instanceof String)) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.value = s;
        }
        return s;
    }

    /**
     * Encodes a String to UTF-8 once and stores the ByteString in its place for later calls.
     */
    public ByteString getValueBytes() {
        Object ref = this.value;
        if ((ref instanceof String)) {
            ByteString b = ByteString.copyFromUtf8((String) ref);

            this.value = b;
            return b;
        }
        return (ByteString) ref;
    }

    private void initFields() {
        this.value = "";
    }

    /**
     * Always true: the first call memoizes 1 and no path sets 0.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        	this.memoizedIsInitialized = 1;
        	return true;
    }

    /**
     * Example: with value "hi" present it writes byte 10, length 2, then the two bytes, followed
     * by the unknown fields.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fills the size cache first; the returned length is not needed here.
        getSerializedSize();
        if ((this.bitField0_ & 0x1) == 1) {
            output.writeBytes(1, getValueBytes());
        }

        getUnknownFields().writeTo(output);
    }

    /**
     * Example: value "hello" present gives 1 tag byte, 1 length byte and 5 data bytes, so 7 plus
     * the unknown fields; with the field unset only the unknown fields count.
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0_ & 0x1) == 1) {
            size += CodedOutputStream.computeBytesSize(1, getValueBytes());
        }

        size += getUnknownFields().getSerializedSize();
        	// Cached for later calls; nothing here resets it.
        	this.memoizedSerializedSize = size;
        	return size;
    }

    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * The parse methods all delegate to PARSER; the delimited variants first read a varint length
     * prefix.
     */
    public static TextValue parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (TextValue) PARSER.parseFrom(data);
    }

    public static TextValue parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (TextValue) PARSER.parseFrom(data, extensionRegistry);
    }

    public static TextValue parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (TextValue) PARSER.parseFrom(data);
    }

    public static TextValue parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (TextValue) PARSER.parseFrom(data, extensionRegistry);
    }

    public static TextValue parseFrom(InputStream input) throws IOException {
        return (TextValue) PARSER.parseFrom(input);
    }

    public static TextValue parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (TextValue) PARSER.parseFrom(input, extensionRegistry);
    }

    public static TextValue parseDelimitedFrom(InputStream input) throws IOException {
        return (TextValue) PARSER.parseDelimitedFrom(input);
    }

    public static TextValue parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (TextValue) PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static TextValue parseFrom(CodedInputStream input) throws IOException {
        return (TextValue) PARSER.parseFrom(input);
    }

    public static TextValue parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (TextValue) PARSER.parseFrom(input, extensionRegistry);
    }

    public static StringValueBuilder newBuilder() {
        return StringValueBuilder.newBuilder();
    }

    public StringValueBuilder createBuilder() {
        return newBuilder();
    }

    /**
     * Returns a builder pre-filled by merging the prototype's fields.
     */
    public static StringValueBuilder newBuilder(TextValue prototype) {
        return newBuilder().mergeValue(prototype);
    }

    public StringValueBuilder toTypedBuilder() {
        return newBuilder(this);
    }

    /**
     * Returns a builder tied to a parent builder, for editing this message while it is nested
     * inside another.
     */
    @Override
    protected StringValueBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        StringValueBuilder builder = new StringValueBuilder(parent, null);

        return builder;
    }

    @Override
    public Message.Builder toBuilder() {
        return toTypedBuilder();
    }

    @Override
    public Message.Builder newBuilderForType() {
        return createBuilder();
    }

    // Package-level access to the message's constructors and private state
    TextValue(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderAccess marker) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    /**
     * Gives classes in the package GeneratedMessage's alwaysUseFieldBuilders flag.
     */
    static boolean useFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    TextValue(GeneratedMessage.Builder builder, BuilderAccess marker) {
        this(builder);
    }

    /**
     * The raw setters write fields directly and do not update presence; setting field 1 also needs
     * bit 0x1 through setBitField0, or hasValue and serialization will not see it.
     */
    static Object setRawValue(TextValue message, Object value) {
        message.value = value;
        return value;
    }

    static int setBitField0(TextValue message, int bitField0) {
        message.bitField0_ = bitField0;
        return bitField0;
    }

    static Object getRawValue(TextValue message) {
        return message.value;
    }

    static {
        // Default instance: field unset, value "".
        defaultInstance = new TextValue(true);
        defaultInstance.initFields();
    }
}
