/*
 * Holds a protobuf message with three optional fields: a string name (field 1), a 64-bit integer
 * value (field 2) and a boolean flag (field 3), with presence tracked in bitField0_. The static
 * parseFrom methods hand their input to PARSER. The private stream constructor reads tags into the
 * fields. writeTo first memoizes the size through getSerializedSize, then emits the present fields
 * in number order followed by any unknown fields. The name is held as either a String or a
 * ByteString and converted on demand by its two getters. Package-level static setters and readers
 * let builder code write the private fields and the presence bits directly.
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

public final class NamedValue extends GeneratedMessage
        implements ChunkOrBuilder {

    /**
     * Keeps the builder's unknown fields so writeTo emits them again.
     */
    private NamedValue(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only for the default instance. It sets no fields, so the static block at the end of the
     * class calls initFields.
     */
    private NamedValue(boolean noInit) {
        unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    private static final NamedValue defaultInstance = new NamedValue(true);

    public static NamedValue getDefaultInstance() {
        return defaultInstance;
    }

    public NamedValue getDefaultInstanceForType() {
        return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    private NamedValue(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        int i = AgentState.mode;
        // Defaults are set first, so absent fields read as an empty name, 0 and false.
        initFields();
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            do {
                if (done) {
                    break;
                }
                int tag = input.readTag();
                // with a non-zero mode each case falls through to the next one
                switch (tag) {
                    case 0:
                        done = true;
                        if (i == 0) {
                            continue;
                        }
                    // Tags without a case are stored by parseUnknownField. A false return from it,
                    // as for an end-group tag, ends the loop; a zero tag means the end of input.
                    default:
                        if (parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            continue;
                        }
                        done = true;
                        if (i == 0) {
                            continue;
                        }
                    // Tag 10 is field 1, length-delimited (1<<3|2). The name is kept as raw bytes
                    // until getName decodes it.
                    case 10:
                        bitField0_ |= 0x00000001;
                        name = input.readBytes();
                        if (i == 0) {
                            continue;
                        }
                    // Tag 16 is field 2 as a varint (2<<3|0). readInt64 consumes up to ten bytes,
                    // which a negative value always needs.
                    case 16:
                        bitField0_ |= 0x00000002;
                        value = input.readInt64();
                        if (i == 0) {
                            continue;
                        }
                    // Tag 24 is field 3 as a varint. A repeated occurrence overwrites the earlier
                    // value.
                    case 24:
                        bitField0_ |= 0x00000004;
                        flag = input.readBool();
                }
            } while (i == 0);
        } catch (InvalidProtocolBufferException e) {
            // The partial message, holding the fields read so far, travels with the exception.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on failure too, so the partial message still has its unknown fields frozen.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors3.getMessageDescriptor0();
    }

    protected GeneratedMessage.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return ProtoDescriptors3.getAccessorTable0()
                .ensureFieldAccessorsInitialized(
                        NamedValue.class, ValueMessageBuilder.class);
    }

    public static Parser<NamedValue> PARSER =
            new NamedValueParser();

    @Override
    public Parser<NamedValue> getParserForType() {
        return PARSER;
    }

    /**
     * Presence bits: 0x1 for name, 0x2 for value and 0x4 for flag.
     */
    private int bitField0_;
    public static final int NAME_FIELD_NUMBER = 1;
    private Object name;

    public boolean hasName() {
        // Comparing with 1 gives the same result as comparing with the mask, because the mask is
        // 0x1.
        return ((bitField0_ & 0x00000001) == 1);
    }

    /**
     * A ByteString that is valid UTF-8 is replaced by its decoded String. Invalid bytes are
     * decoded with replacement characters on every call, and the original bytes are kept for
     * serialization.
     */
    public String getName() {
        Object ref = name;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                name = s;
            }
            return s;
        }
    }

    public ByteString
    getNameBytes() {
        // Encodes a cached String once and stores the bytes, so repeated writeTo and
        // getSerializedSize calls reuse them.
        Object ref = name;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            name = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int VALUE_FIELD_NUMBER = 2;
    private long value;

    public boolean hasValue() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    /**
     * Returns 0 when hasValue is false.
     */
    public long getValue() {
        return value;
    }

    public static final int FLAG_FIELD_NUMBER = 3;
    private boolean flag;

    public boolean hasFlag() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    public boolean getFlag() {
        // Returns false when hasFlag is false.
        return flag;
    }

    private void initFields() {
        name = "";
        value = 0L;
        flag = false;
    }

    /**
     * A value of -1 means not yet checked and 1 means initialized. With no required fields,
     * isInitialized always returns true.
     */
    private byte memoizedInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        memoizedInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // The size is computed first so the memoized value is ready. Fields then follow in number
        // order 1 to 3, each only when its presence bit is set.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeBytes(1, getNameBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeInt64(2, value);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeBool(3, flag);
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * Holds -1 until the size is first computed; after that, getSerializedSize returns the cached
     * count.
     */
    private int memoizedSize = -1;

    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // For example, the name "ab" adds 1 tag byte + 1 length byte + 2 = 4 bytes, a value of 300
        // adds 1 + 2 = 3 bytes and the flag adds 2. A message with all three set is therefore 9
        // bytes plus its unknown fields.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeBytesSize(1, getNameBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeInt64Size(2, value);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeBoolSize(3, flag);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;

    @Override
    protected Object writeReplace()
            throws ObjectStreamException {
        return super.writeReplace();
    }

    public static NamedValue parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // Every parse overload delegates to PARSER; the extension registry matters only for
        // extension fields.
        return PARSER.parseFrom(data);
    }

    public static NamedValue parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static NamedValue parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static NamedValue parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static NamedValue parseFrom(InputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }

    public static NamedValue parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static NamedValue parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix and then exactly that many bytes, so consecutive messages
        // can share one stream.
        return PARSER.parseDelimitedFrom(input);
    }

    public static NamedValue parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static NamedValue parseFrom(
            CodedInputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }

    public static NamedValue parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static ValueMessageBuilder newBuilder() {
        return ValueMessageBuilder.create();
    }

    public ValueMessageBuilder newBuilderForType() {
        return newBuilder();
    }

    public static ValueMessageBuilder newBuilder(NamedValue prototype) {
        // Creates a builder through ValueMessageBuilder.create and hands prototype to
        // mergeFromMessage before returning it.
        return newBuilder().mergeFromMessage(prototype);
    }

    public ValueMessageBuilder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected
    ValueMessageBuilder newBuilderForType(
            BuilderParent parent) {
        return new ValueMessageBuilder(parent, null);
    }

    NamedValue(CodedInputStream input, ExtensionRegistryLite extensionRegistry,
               BuilderMarker access) throws InvalidProtocolBufferException {
        // Package-level entry to the private parsing constructor; the BuilderMarker argument only
        // selects this overload.
        this(input, extensionRegistry);
    }

    static boolean useFieldBuilders() {
        // Returns the static alwaysUseFieldBuilders flag inherited from GeneratedMessage.
        return alwaysUseFieldBuilders;
    }

    NamedValue(GeneratedMessage.Builder builder, BuilderMarker access) {
        this(builder);
    }

    /**
     * Each static setter writes one private field directly and returns the stored value. Presence
     * is not updated here and must be set through setBitField.
     */
    static Object setName(NamedValue message, Object name) {
        message.name = name;
        return name;
    }

    static long setValue(NamedValue message, long value) {
        message.value = value;
        return value;
    }

    static boolean setFlag(NamedValue message, boolean flag) {
        message.flag = flag;
        return flag;
    }

    /**
     * Replaces all three presence bits at once, using the layout described at bitField0_.
     */
    static int setBitField(NamedValue message, int bitField) {
        message.bitField0_ = bitField;
        return bitField;
    }

    /**
     * Returns the raw String or ByteString without converting it.
     */
    static Object nameOf(NamedValue message) {
        return message.name;
    }

    static {
        // Runs after defaultInstance and PARSER are assigned, filling the default instance's
        // fields before class initialization completes.
        defaultInstance.initFields();
    }
}
