/*
 * Holds two optional string fields, numbered 1 and 2, as an immutable protobuf message, with
 * presence bits 0x1 and 0x2 in bitField. Each field is stored as an Object that is either a String
 * or a ByteString. The string getters decode bytes and cache the String only when the bytes are
 * valid UTF-8, while the byte getters encode a String and cache the ByteString. The stream
 * constructor decodes wire bytes into a new instance, and NamedValueBuilder produces instances
 * through the builder constructor and the static raw accessors. getSerializedSize caches its
 * result, which writeTo relies on before writing each present field and the kept unknown fields.
 */
package com.appdynamics.agent.api;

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

public final class StringPair extends GeneratedMessage implements
        StringPairOrBuilder {
    /**
     * Shared empty instance: both fields are "" and bitField is 0, so hasFirst and hasSecond
     * return false for it.
     */
    private static final StringPair defaultInstance;

    public static Parser<StringPair> PARSER = new IndexParser();
    public static final int FIRST_FIELD_NUMBER = 1;
    public static final int SECOND_FIELD_NUMBER = 2;
    private final UnknownFieldSet unknownFields;
    /**
     * Bit 0x1 marks first as present and bit 0x2 marks second; an empty string alone cannot show
     * presence.
     */
    private int bitField;
    /**
     * Holds a String or a ByteString; the getters swap one form for the other as they cache.
     */
    private Object first;
    private Object second;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    private static final long serialVersionUID = 0L;

    private StringPair(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        super();
        // The loop repeats only while this flag is zero; it is read once for the whole parse.
        int flag = AgentState.controlFlag;
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Sets both fields to "", so a field missing from the stream reads as an empty string.
        initFields();
        int mutableBitField = 0;
        // Collects fields with unmatched tags so writeTo can emit them again.
        UnknownFieldSet.Builder localBuilder = UnknownFieldSet.newBuilder();
        try {
            // Reads tagged fields until the end of input or an unparseable tag.
            boolean done = false;
            // A continue in a do-while goes to the while test, so done is checked on the next pass
            // and the return still runs the finally block.
            do {
                if (done) {
                    return;
                }
                int tag = input.readTag();
                readSecond: {
                    readFirst: {
                        switch (tag) {
                            // readTag returns 0 at the end of input; with a zero flag the next
                            // pass returns.
                            case 0:
                                done = true;
                                if (flag != 0) {
                                    break;
                                }
                                continue;
                            // 10 is field 1 with the length-delimited wire type, (1 << 3) | 2, and
                            // 18 is field 2, (2 << 3) | 2.
                            case 10:
                                break readFirst;
                            case 18:
                                break readSecond;
                            default:
                                break;
                        }
                        // Keeps any other field in localBuilder; a false result (an end-group tag)
                        // stops the parse.
                        if (parseUnknownField(input, localBuilder,
                                extensionRegistry, tag)) {
                            continue;
                        }
                        done = true;
                        if (flag == 0) {
                            continue;
                        }
                    }
                    this.bitField |= 0x1;
                    // Stores raw bytes without checking UTF-8, and conversion to String waits
                    // until getFirst is called. A repeated field 1 overwrites the earlier value.
                    this.first = input.readBytes();
                    // With a zero flag this skips the field 2 read below, because breaking out of
                    // readFirst falls through into that code.
                    if (flag == 0) {
                        continue;
                    }
                }
                this.bitField |= 0x2;
                this.second = input.readBytes();
            } while (flag == 0);
        } catch (InvalidProtocolBufferException localException) {
            // Attaches the partly filled message so the caller can see what was read before the
            // failure.
            throw localException.setUnfinishedMessage(this);
        } catch (IOException localIOException) {
            throw new InvalidProtocolBufferException(localIOException.getMessage())
                    .setUnfinishedMessage(this);
        } finally {
            // Runs on return and on both exceptions, so the final unknownFields field is always
            // assigned.
            this.unknownFields = localBuilder.build();
            makeExtensionsImmutable();
        }
    }

    private StringPair(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only for the default instance; both fields stay null until the static block calls
     * initFields.
     */
    private StringPair(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ApiDescriptors.getTimerDescriptor();
    }

    public static StringPair getDefaultInstance() {
        return defaultInstance;
    }

    public StringPair getDefaultInstanceTyped() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ApiDescriptors.getTimerAccessorTable().ensureFieldAccessorsInitialized(
                StringPair.class, NamedValueBuilder.class);
    }

    public Parser<StringPair> getParserForType() {
        return PARSER;
    }

    public boolean hasFirst() {
        return (this.bitField & 0x1) == 1;
    }

    /**
     * If the bytes are not valid UTF-8, they stay stored so re-serialization keeps them unchanged,
     * and each call decodes them again, with invalid bytes replaced in the result.
     */
    public String getFirst() {
        Object ref = this.first;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bytes = (ByteString) ref;
        String str = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            this.first = str;
        }
        return str;
    }

    /**
     * A String is encoded once and replaced by its ByteString, so later writes reuse it. getFirst
     * can then switch the field back, so the stored form may change on each call.
     */
    public ByteString getFirstBytes() {
        Object ref = this.first;
        if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) ref);
            this.first = bytes;
            return bytes;
        }
        return (ByteString) ref;
    }

    public boolean hasSecond() {
        // Bit 0x2 masked out equals 2 only when set, which is why the comparison is to 2 and not
        // to 1.
        return (this.bitField & 0x2) == 2;
    }

    public String getSecond() {
        Object ref = this.second;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bytes = (ByteString) ref;
        String str = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            this.second = str;
        }
        return str;
    }

    public ByteString getSecondBytes() {
        Object ref = this.second;
        if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) ref);
            this.second = bytes;
            return bytes;
        }
        return (ByteString) ref;
    }

    private void initFields() {
        this.first = "";
        this.second = "";
    }

    /**
     * There are no required fields, so the first call stores 1 and every call returns true.
     */
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b != -1) {
            return b == 1;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Fills the cached size, and encodes both strings to bytes on the way, before writing; the
        // returned number is not used here.
        getSerializedSize();
        if ((this.bitField & 0x1) == 1)
            output.writeBytes(1, getFirstBytes());
        if ((this.bitField & 0x2) == 2) {
            output.writeBytes(2, getSecondBytes());
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * Example: first "ab" with second absent gives 1 tag byte, 1 length byte and 2 data bytes, so
     * 4. An empty but present string still costs 2 bytes.
     */
    public int getSerializedSize() {
        int j = this.memoizedSerializedSize;
        if (j != -1) {
            return j;
        }
        int k;
        if ((this.bitField & 0x1) == 1)
            k = 0 + CodedOutputStream.computeBytesSize(1, getFirstBytes());
        else {
            k = 0;
        }
        if ((this.bitField & 0x2) == 2)
            k += CodedOutputStream.computeBytesSize(2, getSecondBytes());
        int i2 = k + getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = i2;
        return i2;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static StringPair parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (StringPair) PARSER.parseFrom(data);
    }

    public static StringPair parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (StringPair) PARSER.parseFrom(data, extensionRegistry);
    }

    public static StringPair parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (StringPair) PARSER.parseFrom(data);
    }

    public static StringPair parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (StringPair) PARSER.parseFrom(data, extensionRegistry);
    }

    public static StringPair parseFrom(InputStream input) throws IOException {
        return (StringPair) PARSER.parseFrom(input);
    }

    public static StringPair parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return (StringPair) PARSER.parseFrom(input, extensionRegistry);
    }

    public static StringPair parseDelimitedFrom(InputStream input) throws IOException {
        return (StringPair) PARSER.parseDelimitedFrom(input);
    }

    public static StringPair parseDelimitedFrom(InputStream input,
                                                ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return (StringPair) PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static StringPair parseFrom(CodedInputStream input)
            throws IOException {
        return (StringPair) PARSER.parseFrom(input);
    }

    public static StringPair parseFrom(CodedInputStream input,
                                       ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return (StringPair) PARSER.parseFrom(input, extensionRegistry);
    }

    public static NamedValueBuilder newBuilder() {
        return NamedValueBuilder.create();
    }

    public NamedValueBuilder createBuilder() {
        return newBuilder();
    }

    /**
     * Copies the prototype by merging it into a fresh builder.
     */
    public static NamedValueBuilder newBuilder(StringPair prototype) {
        return newBuilder().mergeNamedValue(prototype);
    }

    public NamedValueBuilder toTypedBuilder() {
        return newBuilder(this);
    }

    protected NamedValueBuilder newBuilder(GeneratedMessage.BuilderParent parent) {
        return new NamedValueBuilder(parent);
    }

    @Override
    protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return newBuilder(parent);
    }

    @Override
    public Message.Builder toBuilder() {
        return toTypedBuilder();
    }

    @Override
    public Message.Builder newBuilderForType() {
        return createBuilder();
    }

    @Override
    public Message getDefaultInstanceForType() {
        return getDefaultInstanceTyped();
    }

    StringPair(CodedInputStream input, ExtensionRegistryLite extensionRegistry,
               BuilderMarker marker) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    static boolean usesFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    StringPair(GeneratedMessage.Builder builder, BuilderMarker marker) {
        this(builder);
    }

    /**
     * Package-level setters change fields in place without updating presence bits or clearing the
     * cached size; presence changes only through setBitField.
     */
    static Object setFirst(StringPair message, Object first) {
        message.first = first;
        return first;
    }

    static Object setSecond(StringPair message, Object second) {
        message.second = second;
        return second;
    }

    static int setBitField(StringPair message, int bitField) {
        message.bitField = bitField;
        return bitField;
    }

    /**
     * Returns the stored String or ByteString as is, without any conversion.
     */
    static Object getFirstRaw(StringPair message) {
        return message.first;
    }

    static Object getSecondRaw(StringPair message) {
        return message.second;
    }

    static {
        defaultInstance = new StringPair(true);
        defaultInstance.initFields();
    }
}
