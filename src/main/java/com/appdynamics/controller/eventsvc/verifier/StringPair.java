package com.appdynamics.controller.eventsvc.verifier;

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

/**
 * Message with two required strings: name (field 1) and value (field 2). Bit 0x1 of bitField0
 * marks name as present and bit 0x2 marks value. Built by CredentialsBuilder.
 */
public final class StringPair extends GeneratedMessage implements CredentialsOrBuilder {
    public static Parser<StringPair> PARSER = new StringPairParser();
    private static final long serialVersionUID = 0L;
    private static final StringPair defaultInstance;
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int VALUE_FIELD_NUMBER = 2;
    private final UnknownFieldSet unknownFields;
    private int bitField0;
    /**
     * Each holds a String or the ByteString read from the wire; the getters convert on demand.
     */
    private Object name;
    private Object value;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static {
        defaultInstance = new StringPair(true);
        defaultInstance.initFields();
    }

    private StringPair(final GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    private StringPair(final boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    private StringPair(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        initFields();
        final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        this.bitField0 |= 0x1;
                        this.name = input.readBytes();
                        break;
                    case 18:
                        this.bitField0 |= 0x2;
                        this.value = input.readBytes();
                        break;
                    default:
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    StringPair(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry, final BuilderMarker marker) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    StringPair(final GeneratedMessage.Builder<?> builder, final BuilderMarker marker) {
        this(builder);
    }

    public static StringPair getDefaultInstance() {
        return defaultInstance;
    }

    public StringPair getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return VerifierProto.getFirstDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return VerifierProto.getFirstAccessorTable().ensureFieldAccessorsInitialized(StringPair.class, CredentialsBuilder.class);
    }

    public Parser<StringPair> getParserForType() {
        return PARSER;
    }

    public boolean hasName() {
        return (this.bitField0 & 0x1) == 0x1;
    }

    public String getName() {
        final Object ref = this.name;
        if (ref instanceof String) {
            return (String) ref;
        }
        final ByteString bs = (ByteString) ref;
        final String s = bs.toStringUtf8();
        // Invalid UTF-8 keeps its bytes so that it is written back unchanged.
        if (bs.isValidUtf8()) {
            this.name = s;
        }
        return s;
    }

    public ByteString getNameBytes() {
        final Object ref = this.name;
        if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String) ref);
            this.name = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasValue() {
        return (this.bitField0 & 0x2) == 0x2;
    }

    public String getValue() {
        final Object ref = this.value;
        if (ref instanceof String) {
            return (String) ref;
        }
        final ByteString bs = (ByteString) ref;
        final String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.value = s;
        }
        return s;
    }

    public ByteString getValueBytes() {
        final Object ref = this.value;
        if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String) ref);
            this.value = b;
            return b;
        }
        return (ByteString) ref;
    }

    private void initFields() {
        this.name = "";
        this.value = "";
    }

    /**
     * Both fields are required.
     */
    public final boolean isInitialized() {
        final byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        if (!hasName() || !hasValue()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(final CodedOutputStream output) throws IOException {
        getSerializedSize();
        if ((this.bitField0 & 0x1) == 0x1) {
            output.writeBytes(1, getNameBytes());
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            output.writeBytes(2, getValueBytes());
        }
        getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0 & 0x1) == 0x1) {
            size += CodedOutputStream.computeBytesSize(1, getNameBytes());
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            size += CodedOutputStream.computeBytesSize(2, getValueBytes());
        }
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    protected Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    public static StringPair parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static StringPair parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static StringPair parseFrom(final InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static StringPair parseDelimitedFrom(final InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static StringPair parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static CredentialsBuilder newBuilder() {
        return CredentialsBuilder.newBuilder();
    }

    public CredentialsBuilder newBuilderForType() {
        return newBuilder();
    }

    public static CredentialsBuilder newBuilderFrom(final StringPair prototype) {
        return newBuilder().mergeCredentials(prototype);
    }

    public CredentialsBuilder toBuilderTyped() {
        return newBuilderFrom(this);
    }

    public CredentialsBuilder toBuilder() {
        return toBuilderTyped();
    }

    protected CredentialsBuilder newBuilderForType(final BuilderParent parent) {
        return new CredentialsBuilder(parent, null);
    }

    static boolean isAlwaysUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    /**
     * Package-level hooks with which CredentialsBuilder fills a new message; the presence bits are
     * set separately through setBitField0.
     */
    static Object setName(final StringPair message, final Object name) {
        return message.name = name;
    }

    static Object setValue(final StringPair message, final Object value) {
        return message.value = value;
    }

    static int setBitField0(final StringPair message, final int bitField0) {
        return message.bitField0 = bitField0;
    }

    static Object getName(final StringPair message) {
        return message.name;
    }

    static Object getValue(final StringPair message) {
        return message.value;
    }
}
