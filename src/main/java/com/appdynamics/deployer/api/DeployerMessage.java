/*
 * A protobuf message with two optional string fields, name (field 1) and value (field 2), that are
 * parsed from and written to the wire format. Data enters through the static parseFrom methods and
 * PARSER, or through the private stream constructor, which reads tags until the end of input.
 * Presence is tracked in the bit mask bitField, and each field holds either a String or a raw
 * ByteString, converted lazily by the getters. Reflection uses the eleventh descriptor and
 * accessor table from ApiDescriptors, and builders in the package reach the private fields through
 * the static set and get hooks.
 */
package com.appdynamics.deployer.api;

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
import com.google.protobuf.Descriptors.Descriptor;

public final class DeployerMessage extends GeneratedMessage implements DeployerMessageOrBuilder {

    /**
     * Shared immutable empty message, created in the static block below, with both fields unset.
     */
    private static final DeployerMessage defaultInstance;
    private final UnknownFieldSet unknownFields;
    public static Parser<DeployerMessage> PARSER = new ArtifactParser();
    /**
     * Bit 1 marks name as present and bit 2 marks value; has* and writeTo look only at these bits,
     * not at the field contents.
     */
    private int bitField;
    public static final int NAME_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString; the getters swap the representation and cache it.
     */
    private Object name;
    public static final int VALUE_FIELD_NUMBER = 2;
    private Object value;
    /**
     * -1 means not yet computed, 1 means initialized.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed; the size is cached after the first call, which is valid because
     * the message does not change after it is built.
     */
    private int memoizedSerializedSize = -1;
    private static final long serialVersionUID = 0;

    static {
        defaultInstance = new DeployerMessage(true);
        defaultInstance.initFields();
    }

    private DeployerMessage(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only for the default instance. It skips builder state and uses the shared empty
     * unknown-field set.
     */
    private DeployerMessage(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static DeployerMessage getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public DeployerMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads fields one tag at a time. A tag of 0 marks the end of input, and tags are (field
     * number << 3) | wire type.
     */
    private DeployerMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        super();
        // Parsing proceeds normally while this flag is zero.
        int stateFlag = AgentState.shouldUseLatestAgentState;
        this.initFields();
        boolean done = false;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            do {
                if (done) {
                    return;
                }
                // Tag 10 is field 1 with length-delimited wire type 2 (1 << 3 | 2), and tag 18 is
                // field 2 (2 << 3 | 2).
                int tag = input.readTag();
                readValue: {
                    readName: {
                        switch (tag) {
                            case 0:
                                done = true;
                                if (stateFlag != 0) {
                                    break;
                                }
                                continue;
                            case 10:
                                break readName;
                            case 18:
                                break readValue;
                            default:
                                break;
                        }
                        // Unrecognized tags are kept in unknownFields. A false result means an
                        // end-group tag, which also ends parsing.
                        if (this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            continue;
                        }
                        done = true;
                        if (stateFlag == 0) {
                            continue;
                        }
                    }
                    // A repeated tag overwrites the earlier name, so the last occurrence wins.
                    this.bitField |= 1;
                    // Keeps raw bytes; UTF-8 decoding is deferred to getName.
                    this.name = input.readBytes();
                    if (stateFlag == 0) {
                        continue;
                    }
                }
                this.bitField |= 2;
                this.value = input.readBytes();
            } while (stateFlag == 0);
        }
        catch (InvalidProtocolBufferException e) {
            // Attaches the partly parsed message so that callers can inspect what was read before
            // the error.
            throw e.setUnfinishedMessage(this);
        }
        catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        }
        finally {
            // Runs on both success and failure, so a partial message still carries the unknown
            // fields gathered so far.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
        }
    }

    public static final Descriptor getDescriptor() {
        return ApiDescriptors.getEleventhMessageDescriptor();
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the shared table to this class and ArtifactBuilder on first use, and reuses that
        // binding afterwards.
        return ApiDescriptors.getEleventhMessageAccessorTable().ensureFieldAccessorsInitialized(DeployerMessage.class, ArtifactBuilder.class);
    }

    @Override
    public Parser<DeployerMessage> getParserForType() {
        return PARSER;
    }

    @Override
    public boolean hasName() {
        return (this.bitField & 1) == 1;
    }

    @Override
    public String getName() {
        // On the first call after parsing, the field holds bytes. They are decoded, and the String
        // is cached only if the bytes are valid UTF-8, so invalid input keeps its original bytes
        // for re-serialization.
        Object ref = this.name;
        if (ref instanceof String) {
            return (String)ref;
        }
        ByteString bs = (ByteString)ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.name = s;
        }
        return s;
    }

    @Override
    public ByteString getNameBytes() {
        Object ref = this.name;
        // Encodes a cached String once and replaces it with the ByteString, so repeated writes do
        // not re-encode.
        if (!(ref instanceof String)) return (ByteString)ref;
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.name = b;
        return b;
    }

    @Override
    public boolean hasValue() {
        return (this.bitField & 2) == 2;
    }

    @Override
    public String getValue() {
        Object ref = this.value;
        if (ref instanceof String) {
            return (String)ref;
        }
        // Same lazy decoding and caching as getName.
        ByteString bs = (ByteString)ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.value = s;
        }
        return s;
    }

    @Override
    public ByteString getValueBytes() {
        Object ref = this.value;
        if (!(ref instanceof String)) return (ByteString)ref;
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.value = b;
        return b;
    }

    private void initFields() {
        // Gives unset fields non-null String defaults, so the getters never cast null.
        this.name = "";
        this.value = "";
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        // There are no required fields, so the answer is always true and is memoized on the first
        // call.
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Computes and caches the sizes before writing, following the protobuf convention that a
        // size is known before bytes go out.
        this.getSerializedSize();
        if ((this.bitField & 1) == 1) {
            output.writeBytes(1, this.getNameBytes());
        }
        if ((this.bitField & 2) == 2) {
            output.writeBytes(2, this.getValueBytes());
        }
        this.getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField & 1) == 1) {
            // Tag byte + length varint + payload; for example, a name of two ASCII bytes adds 1 +
            // 1 + 2 = 4.
            size += CodedOutputStream.computeBytesSize(1, this.getNameBytes());
        }
        if ((this.bitField & 2) == 2) {
            size += CodedOutputStream.computeBytesSize(2, this.getValueBytes());
        }
        // Unknown fields are counted too, because writeTo emits them after the known fields.
        size += this.getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * All parse entry points delegate to PARSER and cast its result; parse failures arrive as
     * InvalidProtocolBufferException or IOException.
     */
    public static DeployerMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (DeployerMessage)PARSER.parseFrom(data);
    }

    public static DeployerMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DeployerMessage)PARSER.parseFrom(data, extensionRegistry);
    }

    public static DeployerMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (DeployerMessage)PARSER.parseFrom(data);
    }

    public static DeployerMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DeployerMessage)PARSER.parseFrom(data, extensionRegistry);
    }

    public static DeployerMessage parseFrom(InputStream input) throws IOException {
        return (DeployerMessage)PARSER.parseFrom(input);
    }

    public static DeployerMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (DeployerMessage)PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many message bytes.
     */
    public static DeployerMessage parseDelimitedFrom(InputStream input) throws IOException {
        return (DeployerMessage)PARSER.parseDelimitedFrom(input);
    }

    public static DeployerMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (DeployerMessage)PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static DeployerMessage parseFrom(CodedInputStream input) throws IOException {
        return (DeployerMessage)PARSER.parseFrom(input);
    }

    public static DeployerMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (DeployerMessage)PARSER.parseFrom(input, extensionRegistry);
    }

    public static ArtifactBuilder newBuilder() {
        return ArtifactBuilder.create();
    }

    @Override
    public ArtifactBuilder newBuilderForType() {
        return DeployerMessage.newBuilder();
    }

    public static ArtifactBuilder newBuilder(DeployerMessage prototype) {
        // Copies the prototype's fields into a fresh builder; the prototype itself is not changed.
        return DeployerMessage.newBuilder().mergeFrom(prototype);
    }

    @Override
    public ArtifactBuilder toBuilder() {
        return DeployerMessage.newBuilder(this);
    }

    @Override
    protected ArtifactBuilder newBuilderForType(BuilderParent parent) {
        // Builder tied to a parent, so changes made in it are reported to the enclosing message's
        // builder.
        return new ArtifactBuilder(parent);
    }

    /**
     * Package-visible overload that takes a BuilderAccess token and forwards to the private
     * parsing constructor.
     */
    DeployerMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderAccess builderAccess) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    static boolean shouldAlwaysUseFieldBuilders() {
        return GeneratedMessage.alwaysUseFieldBuilders;
    }

    DeployerMessage(GeneratedMessage.Builder builder, BuilderAccess builderAccess) {
        this(builder);
    }

    /**
     * The field hooks write private state directly and leave bitField alone, so a caller must also
     * set the presence bits through setBitFieldValue.
     */
    static Object setNameField(DeployerMessage deployerMessage, Object object) {
        deployerMessage.name = object;
        return object;
    }

    static Object setValueField(DeployerMessage deployerMessage, Object object) {
        deployerMessage.value = object;
        return object;
    }

    /**
     * Replaces the whole mask instead of OR-ing into it. For example, passing 1 clears a
     * previously set value bit.
     */
    static int setBitFieldValue(DeployerMessage deployerMessage, int property) {
        deployerMessage.bitField = property;
        return property;
    }

    static Object getNameField(DeployerMessage deployerMessage) {
        return deployerMessage.name;
    }

    static Object getValueField(DeployerMessage deployerMessage) {
        return deployerMessage.value;
    }
}
