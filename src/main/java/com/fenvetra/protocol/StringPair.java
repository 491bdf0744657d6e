/*
 * Holds an immutable protobuf message of two string fields, key (field 2) and value (field 3),
 * each stored as either a String or a UTF-8 ByteString and tracked by one presence bit. The stream
 * constructor reads both as raw bytes and keeps unrecognized tags in unknownFields. getKey and
 * getValue decode lazily while getKeyBytes and getValueBytes encode lazily, each replacing the
 * stored object with the converted form. getSerializedSize works from the byte forms and caches
 * the total, and writeTo calls it before writing the set fields and then the unknown fields;
 * builders come from NamedValueBuilder.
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

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

import com.fenvetra.protocol.agent.util.AgentState;

public final class StringPair extends GeneratedMessage implements EntryOrBuilder5 {

    /**
     * Shared parser behind every parseFrom overload; it is assigned in the static block before
     * DEFAULT_INSTANCE is built.
     */
    public static Parser<StringPair> PARSER;
    private static final StringPair DEFAULT_INSTANCE;

    static {
        PARSER = new ServerParser();
        DEFAULT_INSTANCE = new StringPair(true);
        DEFAULT_INSTANCE.initFields();
    }

    /**
     * Wire field numbers: key is 2, so its tag is 2 << 3 | 2 = 18; value is 3, giving tag 26.
     */
    public static final int KEY_FIELD_NUMBER = 2;
    public static final int VALUE_FIELD_NUMBER = 3;
    private static final long serialVersionUID = 0L;

    private final UnknownFieldSet unknownFields;
    /**
     * Presence mask: bit 1 for key, bit 2 for value; hasKey, hasValue, writeTo and
     * getSerializedSize all test these bits.
     */
    private int bitField;
    /**
     * Holds either a String or a ByteString; the accessors below swap one form for the other and
     * keep the converted form.
     */
    private Object key;
    private Object value;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    private StringPair(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    private StringPair(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static StringPair getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public StringPair getDefault() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    private StringPair(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        // When the flag is zero, each handler ends with continue, taking the loop to the next tag.
        int flowFlag = AgentState.flag;
        initFields();
        UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            do {
                if (done) {
                    return;
                }
                int readTag = codedInputStream.readTag();
                // each break leaves its block; the handler for that tag follows the block
                readValue: {
                    readKey: {
                        switch (readTag) {
                            case 0:
                                // Tag 0 marks end of input; done makes the next pass return, which
                                // still runs finally.
                                done = true;
                                if (flowFlag != 0) {
                                    break;
                                }
                                continue;
                            case 18:
                                break readKey;
                            case 26:
                                break readValue;
                            default:
                                break;
                        }
                        // Unrecognized tags are stored in newBuilder; a false result ends parsing.
                        if (parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                            continue;
                        }
                        done = true;
                        if (flowFlag == 0) {
                            continue;
                        }
                    }
                    // Field 2 is kept as raw bytes; conversion to String waits until getKey is
                    // called.
                    this.bitField |= 1;
                    this.key = codedInputStream.readBytes();
                    if (flowFlag == 0) {
                        continue;
                    }
                }
                // Field 3 is likewise stored as a ByteString.
                this.bitField |= 2;
                this.value = codedInputStream.readBytes();
            } while (flowFlag == 0);
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly read message to the exception; other I/O errors are wrapped the
            // same way below.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e2) {
            throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs whether parsing ends normally or by exception, so the unknown fields gathered
            // so far are kept.
            this.unknownFields = newBuilder.build();
            makeExtensionsImmutable();
        }
    }

    StringPair(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, BuilderMarker builderMarker2) throws InvalidProtocolBufferException {
        this(codedInputStream, extensionRegistryLite);
    }

    StringPair(GeneratedMessage.Builder builder, BuilderMarker builderMarker2) {
        this(builder);
    }

    static boolean useFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    /**
     * Stores either form without touching bitField, so hasKey changes only when setBitField
     * supplies bit 1; setValue does the same for bit 2.
     */
    static Object setKey(StringPair stringPair, Object obj) {
        stringPair.key = obj;
        return obj;
    }

    static Object setValue(StringPair stringPair, Object obj) {
        stringPair.value = obj;
        return obj;
    }

    /**
     * Overwrites the whole mask; e.g. 3 marks both key and value present, 2 only value.
     */
    static int setBitField(StringPair stringPair, int bitField) {
        stringPair.bitField = bitField;
        return bitField;
    }

    /**
     * Returns the stored object as is, String or ByteString, without converting or caching.
     */
    static Object getRawKey(StringPair stringPair) {
        return stringPair.key;
    }

    static Object getRawValue(StringPair stringPair) {
        return stringPair.value;
    }

    /**
     * Each parse overload delegates to PARSER and casts its result.
     */
    public static StringPair parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (StringPair) PARSER.parseFrom(byteString);
    }

    public static StringPair parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (StringPair) PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static StringPair parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (StringPair) PARSER.parseFrom(codedInputStream);
    }

    public static StringPair parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (StringPair) PARSER.parseFrom(codedInputStream, extensionRegistryLite);
    }

    public static StringPair parseFrom(InputStream inputStream) throws IOException {
        return (StringPair) PARSER.parseFrom(inputStream);
    }

    public static StringPair parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (StringPair) PARSER.parseFrom(inputStream, extensionRegistryLite);
    }

    public static StringPair parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (StringPair) PARSER.parseDelimitedFrom(inputStream);
    }

    public static StringPair parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (StringPair) PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
    }

    public static StringPair parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (StringPair) PARSER.parseFrom(bArr);
    }

    public static StringPair parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (StringPair) PARSER.parseFrom(bArr, extensionRegistryLite);
    }

    public static NamedValueBuilder newBuilder() {
        return NamedValueBuilder.newBuilder();
    }

    public static final Descriptors.Descriptor getMessageDescriptor() {
        return ProtoDescriptors4.getStringPairDescriptor();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors4.getStringPairFieldAccessorTable().ensureFieldAccessorsInitialized(StringPair.class, NamedValueBuilder.class);
    }

    /**
     * Both defaults are String objects, so getKey and getValue return them without decoding;
     * presence bits stay clear.
     */
    private void initFields() {
        this.key = "";
        this.value = "";
    }

    /**
     * Copies the given message's fields into a fresh builder through mergeFromNamedValue.
     */
    public static NamedValueBuilder newBuilder(StringPair stringPair) {
        return newBuilder().mergeFromNamedValue(stringPair);
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Fills the size cache first; computing the size also converts key and value to
        // ByteString, so the writes below reuse those bytes.
        getSerializedSize();
        if ((this.bitField & 1) == 1) {
            codedOutputStream.writeBytes(2, getKeyBytes());
        }
        if ((this.bitField & 2) == 2) {
            codedOutputStream.writeBytes(3, getValueBytes());
        }
        getUnknownFields().writeTo(codedOutputStream);
    }

    public NamedValueBuilder getBuilderForType() {
        return newBuilder();
    }

    public String getKey() {
        Object obj = this.key;
        if (obj instanceof String) {
            return (String) obj;
        }
        // Decodes the bytes as UTF-8 but stores the String only when the bytes are valid UTF-8;
        // otherwise the ByteString stays stored, so writeTo still emits the original bytes and
        // each call decodes again.
        ByteString byteString = (ByteString) obj;
        String toStringUtf8 = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.key = (Object) toStringUtf8;
        }
        return toStringUtf8;
    }

    public ByteString getKeyBytes() {
        Object obj = this.key;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        // Encodes the String and stores the ByteString in its place, so later calls and
        // serialization skip the encoding.
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.key = (Object) copyFromUtf8;
        return copyFromUtf8;
    }

    @Override
    public Parser<StringPair> getParserForType() {
        return PARSER;
    }

    @Override
    public int getSerializedSize() {
        int computeBytesSize;
        // Returns the cached size when present; -1 means not computed.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        // Each set field counts tag, length prefix and data; e.g. key "ab" alone takes one tag
        // byte, one length byte and two data bytes, 4 in total, plus the unknown fields.
        if ((this.bitField & 1) == 1) {
            computeBytesSize = CodedOutputStream.computeBytesSize(2, getKeyBytes());
        } else {
            computeBytesSize = 0;
        }
        if ((this.bitField & 2) == 2) {
            computeBytesSize += CodedOutputStream.computeBytesSize(3, getValueBytes());
        }
        i = computeBytesSize + getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = i;
        return i;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public boolean hasKey() {
        return (this.bitField & 1) == 1;
    }

    public boolean hasValue() {
        return (this.bitField & 2) == 2;
    }

    @Override
    public final boolean isInitialized() {
        // No field is required, so the first call caches 1 and every call returns true.
        byte b = this.memoizedIsInitialized;
        if (b != (byte) -1) {
            return b == (byte) 1;
        } else {
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }
    }

    /**
     * Same lazy decoding as getKey, applied to field 3.
     */
    public String getValue() {
        Object obj = this.value;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String toStringUtf8 = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.value = (Object) toStringUtf8;
        }
        return toStringUtf8;
    }

    public ByteString getValueBytes() {
        Object obj = this.value;
        // Same lazy encoding as getKeyBytes: a String is encoded once and the ByteString kept in
        // its place.
        if (obj instanceof String) {
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.value = (Object) copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString) obj;
    }

    public NamedValueBuilder toNamedValueBuilder() {
        return newBuilder(this);
    }

    /**
     * Creates a builder attached to a parent builder, passing null as its second argument.
     */
    protected NamedValueBuilder createBuilder(GeneratedMessage.BuilderParent builderParent) {
        return new NamedValueBuilder(builderParent, null);
    }

    @Override
    protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent builderParent) {
        return createBuilder(builderParent);
    }

    @Override
    public Message.Builder toBuilder() {
        // Returns a builder pre-filled with this message's fields, via newBuilder(this).
        return toNamedValueBuilder();
    }

    @Override
    public Message.Builder newBuilderForType() {
        return getBuilderForType();
    }

    @Override
    public Message getDefaultInstanceForType() {
        return getDefault();
    }
}
