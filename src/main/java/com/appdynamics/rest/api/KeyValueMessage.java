/*
 * Defines a protocol-buffer message carrying two optional text fields, a key (field 1) and a value
 * (field 2), each held as either a String or a ByteString and converted on demand. Incoming bytes
 * are read by the private stream constructor, reached through the BuilderTag constructor, into the
 * fields, a presence bitmask and a set of unrecognised fields. Presence bits decide what writeTo
 * and getSerializedSize emit, and getSerializedSize caches its result. Package-level static
 * accessors let builder code write the raw fields and bitmask directly, so a field counts as
 * present only once its bit is set too.
 */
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

import com.fenvetra.protocol.agent.util.AgentState;

import java.io.InputStream;
import com.google.protobuf.Descriptors.Descriptor;

public final class KeyValueMessage
        extends GeneratedMessage
        implements KeyValueMessageOrBuilder {
    private KeyValueMessage(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    private KeyValueMessage(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static KeyValueMessage getDefaultInstance() {
        return defaultInstance;
    }

    public KeyValueMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;

    @java.lang.Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    private KeyValueMessage(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // The flag is read once, so the loop's shape is fixed for this whole parse.
        int agentFlag = AgentState.enabledFlag;
        // Both fields start as empty strings so that an absent field still reads as "" rather than
        // null.
        initFields();
        int mutable_bitField0_ = 0;
        // Collects every tag this message does not recognise so it can be written out again
        // unchanged.
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            // A non-zero agent flag makes each branch fall through into the next and ends the loop after one pass.
            do {
                if (done) {
                    return;
                }
                // readTag returns 0 at the end of the input, which is handled as the normal stop
                // signal.
                int tag = input.readTag();
                readValue: {
                    readKey: {
                        switch (tag) {
                            case 0:
                                done = true;
                                if (agentFlag != 0) {
                                    break;
                                }
                                continue;
                            // Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2),
                            // so the key bytes follow.
                            case 10:
                                break readKey;
                            // Tag 18 is field 2 with the length-delimited wire type (2 << 3 | 2),
                            // so the value bytes follow.
                            case 18:
                                break readValue;
                            default:
                                break;
                        }
                        // Unknown tags are copied into the builder; a false return means an
                        // end-group tag was hit, which ends parsing.
                        if (parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            continue;
                        }
                        done = true;
                        if (agentFlag == 0) {
                            continue;
                        }
                    }
                    // Setting the presence bit is what makes hasKey true and lets writeTo emit the
                    // key; the bytes are kept undecoded until getKey is called.
                    bitField0_ |= 0x00000001;
                    key_ = input.readBytes();
                    if (agentFlag == 0) {
                        continue;
                    }
                }
                bitField0_ |= 0x00000002;
                value_ = input.readBytes();
            } while (agentFlag == 0);
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so callers can inspect what was read before the
            // error.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Any other I/O failure is rewrapped so the constructor only ever throws
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, so even an unfinished message carries the unknown
            // fields read so far.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptor
    getDescriptor() {
        return ProtoDescriptors.getDescriptor2();
    }

    @java.lang.Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return ProtoDescriptors.getAccessorTable2()
                .ensureFieldAccessorsInitialized(
                        KeyValueMessage.class, TextPairBuilder.class);
    }

    public static Parser<KeyValueMessage> PARSER =
            new KeyValueMessageParser();

    @java.lang.Override
    public Parser<KeyValueMessage> getParserForType() {
        return PARSER;
    }

    /**
     * Bit 0x1 marks the key as present and bit 0x2 the value; the rest are unused here.
     */
    private int bitField0_;
    public static final int FIELD1_FIELD_NUMBER = 1;
    private Object key_;

    public boolean hasKey() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    /**
     * Decodes a ByteString as UTF-8 and caches the String only when the bytes are valid, so
     * invalid bytes stay as bytes for getKeyBytes and are decoded again on each call.
     */
    public String getKey() {
        Object ref = key_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                key_ = s;
            }
            return s;
        }
    }

    /**
     * The reverse of getKey: a cached String is encoded once and the ByteString replaces it; for
     * example "ab" becomes a two-byte ByteString.
     */
    public ByteString
    getKeyBytes() {
        Object ref = key_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            key_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int FIELD2_FIELD_NUMBER = 2;
    private Object value_;

    public boolean hasValue() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    /**
     * Same lazy UTF-8 decoding and caching as getKey, applied to the value field.
     */
    public String getValue() {
        Object ref = value_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                value_ = s;
            }
            return s;
        }
    }

    /**
     * Same lazy encoding as getKeyBytes, applied to the value field.
     */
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

    private void initFields() {
        key_ = "";
        value_ = "";
    }

    /**
     * Takes -1 for not yet computed, 0 for missing a required field and 1 for complete.
     */
    private byte memoizedIsInitialized = -1;

    @java.lang.Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        if (!hasKey()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // Fills the cached size before any bytes are written.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeBytes(1, getKeyBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeBytes(2, getValueBytes());
        }
        getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;

    /**
     * Each present field costs one tag byte, a varint length and its bytes; a key "ab" gives 1 + 1
     * + 2 = 4. Unknown fields are added, and the total is cached for later calls.
     */
    @java.lang.Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeBytesSize(1, getKeyBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeBytesSize(2, getValueBytes());
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;

    @java.lang.Override
    protected Object writeReplace()
            throws java.io.ObjectStreamException {
        // Java serialization goes through the replacement object supplied by the superclass.
        return super.writeReplace();
    }

    public static KeyValueMessage
    parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static KeyValueMessage
    parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static KeyValueMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static KeyValueMessage parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static KeyValueMessage parseFrom(InputStream input)
            throws java.io.IOException {
        return PARSER.parseFrom(input);
    }

    public static KeyValueMessage parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static KeyValueMessage parseDelimitedFrom(InputStream input)
            throws java.io.IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static KeyValueMessage parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static KeyValueMessage parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
        return PARSER.parseFrom(input);
    }

    public static KeyValueMessage parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static TextPairBuilder newBuilder() {
        return TextPairBuilder.create();
    }

    public TextPairBuilder newBuilderForType() {
        return newBuilder();
    }

    public static TextPairBuilder newBuilder(KeyValueMessage prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public TextPairBuilder
    toBuilder() {
        return newBuilder(this);
    }

    @java.lang.Override
    protected TextPairBuilder
    newBuilderForType(
            GeneratedMessage.BuilderParent parent) {
        TextPairBuilder builder = new TextPairBuilder(parent, null);
        return builder;
    }

    /**
     * The BuilderTag argument only selects this package-visible entry point, which reads the
     * stream exactly like the private constructor.
     */
    KeyValueMessage(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry,
            BuilderTag tag)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    static {
        // The noInit constructor leaves the fields unset, so initFields is called next; no
        // presence bits are set, so hasKey and hasValue are false on the default instance.
        defaultInstance = new KeyValueMessage(true);
        KeyValueMessage.defaultInstance.initFields();
    }

    static boolean shouldUseFieldBuilders() {
        // Returns the flag inherited from the superclass unchanged.
        return alwaysUseFieldBuilders;
    }

    KeyValueMessage(GeneratedMessage.Builder builder, BuilderTag tag) {
        this(builder);
    }

    private static final KeyValueMessage defaultInstance;

    /**
     * Replaces the raw key without touching bitField0_, so setBitField0 must also be called for
     * hasKey, writeTo and getSerializedSize to see it, and before getSerializedSize first runs,
     * since that result is cached.
     */
    static Object setKey(KeyValueMessage instance, Object value) {
        instance.key_ = value;
        return value;
    }

    /**
     * Same as setKey for the value field, whose presence bit is 0x2.
     */
    static Object setValue(KeyValueMessage instance, Object value) {
        instance.value_ = value;
        return value;
    }

    /**
     * Overwrites the whole bitmask rather than OR-ing in bits, so callers pass every presence bit
     * they want kept.
     */
    static int setBitField0(KeyValueMessage instance, int value) {
        instance.bitField0_ = value;
        return value;
    }

    /**
     * Returns whichever form is currently stored, a String or a ByteString, with no conversion.
     */
    static Object getKeyRaw(KeyValueMessage instance) {
        return instance.key_;
    }

    static Object getValueRaw(KeyValueMessage instance) {
        return instance.value_;
    }
}
