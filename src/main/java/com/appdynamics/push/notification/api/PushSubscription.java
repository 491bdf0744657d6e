/*
 * Holds a protobuf message with two required string fields, token and name, and converts it to and
 * from the wire format. The stream constructor reads tags until end of input, keeps both strings
 * as raw ByteString values and records each one's presence as a bit in bitField0. hasToken,
 * hasName, isInitialized, getSerializedSize and writeTo all depend on those bits. The string
 * getters convert lazily between ByteString and String and store the result back into the field,
 * and package-private static accessors expose the raw fields and the mask.
 */
package com.appdynamics.push.notification.api;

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

public final class PushSubscription extends
        GeneratedMessage implements DeviceTokenOrBuilder {
	
    /**
     * Shared parser used by every static parse method and by getParserForType.
     */
    public static Parser<PushSubscription> PARSER = new PingRequestParser();
    private static final PushSubscription DEFAULT_INSTANCE;
    private static final long serialVersionUID = 0;

    static {
        // Built with the no-init constructor and then given empty strings by initFields; both
        // presence bits stay clear, so this instance reports isInitialized false.
        DEFAULT_INSTANCE = new PushSubscription(true);
        DEFAULT_INSTANCE.initFields();
    }

    /**
     * Unrecognised tags read from the input are kept here and written back by writeTo.
     */
    private final UnknownFieldSet unknownFields;
    /**
     * Presence mask: 0x1 token, 0x2 name.
     */
    private int bitField0;
    // required string token = 1;
    public static final int TOKEN_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString; the getters swap between the two forms.
     */
    private Object token;
    // required string name = 2;
    public static final int NAME_FIELD_NUMBER = 2;
    private Object name;
    /**
     * -1 means not yet computed, 0 false, 1 true; getSerializedSize caches its size in the next
     * field the same way.
     */
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    // Use PushSubscription.newBuilder() to construct.
    private PushSubscription(GeneratedMessage.Builder<?> builder) {
        super(builder);
        // Unknown fields gathered by the builder carry over to the built message.
        this.unknownFields = builder.getUnknownFields();
    }

    // Instance is initialized in static initializer
    private PushSubscription(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    private PushSubscription(
            final CodedInputStream inputStream,
            ExtensionRegistryLite extensionParam) throws InvalidProtocolBufferException {
        // Defaults are set first, so a field missing from the input reads as an empty string, not
        // null.
        this.initFields();
        int mutableDefault = 0;
        final UnknownFieldSet.Builder unknownFieldSetBuilder =
                UnknownFieldSet.newBuilder();
        // The loop runs only while done is false; its starting value comes from
        // AgentState.controlFlowFlag.
        boolean done = AgentState.controlFlowFlag;
        try {
            while (!done) {
                // A tag of 0 marks end of input; otherwise the tag is the field number shifted
                // left by three, ORed with the wire type.
                int tag = inputStream.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Anything besides tags 10 and 18 goes to the unknown field set; a false
                        // return from parseUnknownField, as on an end-group tag, stops the loop.
                        if (!parseUnknownField(inputStream,
                                unknownFieldSetBuilder, extensionParam,
                                tag)) {
                            done = true;
                        }
                        break;
                    }
                    // 10 is field 1 with wire type 2 (1 << 3 | 2), and 18 below is field 2 (2 << 3
                    // | 2); a repeated tag overwrites the earlier value.
                    case 10: {
                        bitField0 |= 0x00000001;
                        token = inputStream.readBytes();
                        break;
                    }
                    case 18: {
                        bitField0 |= 0x00000002;
                        name = inputStream.readBytes();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException ipbe) {
            // The partly filled message is attached, so a caller can see what was read before the
            // failure.
            throw ipbe.setUnfinishedMessage(this);
        } catch (java.io.IOException ioe) {
            throw new InvalidProtocolBufferException(
                    ioe.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, so even a partial message carries its collected
            // unknown fields.
            this.unknownFields = unknownFieldSetBuilder.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return PushNotificationApiProto.getItemDescriptor();
    }

    public static PushSubscription getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public PushSubscription getDefaultInstanceCopy() {
        // Returns the shared default instance, not a copy.
        return DEFAULT_INSTANCE;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    protected FieldAccessorTable internalGetFieldAccessorTable() {
        // Reflection-based field access pairs this message class with DeviceTokenBuilder.
        return PushNotificationApiProto
                .getItemAccessorTable()
                .ensureFieldAccessorsInitialized(
                        PushSubscription.class, DeviceTokenBuilder.class);
    }

    public Parser<PushSubscription> getParserForType() {
        return PARSER;
    }

    
    public boolean hasToken() {
        return (bitField0 & 0x00000001) == 0x00000001;
    }

    /**
     * A ByteString is decoded as UTF-8 and stored back as a String only when the bytes are valid
     * UTF-8; invalid bytes stay raw and are decoded again on each call.
     */
    public String getToken() {
        Object ref = token;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                token = s;
            }
            return s;
        }
    }

    
    /**
     * A String is encoded once and the ByteString replaces it, so later writes and size
     * computations reuse the bytes.
     */
    public ByteString getTokenBytes() {
        Object ref = token;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            token = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    
    public boolean hasName() {
        return (bitField0 & 0x00000002) == 0x00000002;
    }

    /**
     * Same lazy conversion as getToken; getNameBytes below mirrors getTokenBytes.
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

    
    public ByteString getNameBytes() {
        Object ref = name;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            name = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    private void initFields() {
        token = "";
        name = "";
    }

    /**
     * Both fields are required. For example, a message parsed from input with only tag 10 has bit
     * 0x2 clear, so this stores 0 and keeps returning false.
     */
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }

        if (!hasToken()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasName()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output) throws java.io.IOException {
        // Called for its side effect of filling memoizedSerializedSize before writing.
        getSerializedSize();
        // Each field is written only when its bit is set, in field-number order, followed by the
        // unknown fields.
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            output.writeBytes(1, getTokenBytes());
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            output.writeBytes(2, getNameBytes());
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * Each computeBytesSize counts the tag, the length varint and the payload; for example, name
     * "ab" costs 1 + 1 + 2 = 4 bytes.
     */
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeBytesSize(1, getTokenBytes());
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeBytesSize(2, getNameBytes());
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    protected Object writeReplace()
            throws java.io.ObjectStreamException {
        // Java serialisation goes through GeneratedMessage's replacement object rather than these
        // fields.
        return super.writeReplace();
    }

    /**
     * Every parseFrom overload delegates to PARSER; the registry variants pass the registry on to
     * parseUnknownField.
     */
    public static PushSubscription parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PushSubscription parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PushSubscription parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PushSubscription parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PushSubscription parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return PARSER.parseFrom(input);
    }

    public static PushSubscription parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then that many bytes, so several messages can be read one
     * after another from a single stream.
     */
    public static PushSubscription parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static PushSubscription parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PushSubscription parseFrom(CodedInputStream input)
            throws java.io.IOException {
        return PARSER.parseFrom(input);
    }

    public static PushSubscription parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static DeviceTokenBuilder newBuilder() {
        return DeviceTokenBuilder.createBuilder();
    }

    public DeviceTokenBuilder createBuilder() {
        return newBuilder();
    }

    /**
     * Starts from an empty builder and merges in every set field of the prototype.
     */
    public static DeviceTokenBuilder newBuilderFrom(PushSubscription prototype) {
        return newBuilder().mergeMessage(prototype);
    }

    public DeviceTokenBuilder newBuilderFromThis() {
        return newBuilderFrom(this);
    }

    protected DeviceTokenBuilder newBuilderWithParent(GeneratedMessage.BuilderParent parent) {
        // The second constructor argument is passed as null.
        DeviceTokenBuilder builder =
                new DeviceTokenBuilder(parent, null);
        return builder;
    }

    protected Message.Builder newBuilderForType(
            GeneratedMessage.BuilderParent parent) {
        return newBuilderWithParent(parent);
    }

    public Message.Builder toBuilder() {
        return newBuilderFromThis();
    }

    public Message.Builder newBuilderForType() {
        return createBuilder();
    }

    public Message getDefaultInstanceForType() {
        return getDefaultInstanceCopy();
    }

    /**
     * Only forwards to the stream constructor; the BuilderAccess argument is ignored.
     */
    PushSubscription(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry,
            BuilderAccess unused
    ) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    static boolean shouldAlwaysUseFieldBuilders() {
        return GeneratedMessage.alwaysUseFieldBuilders;
    }

    /**
     * Only forwards to the builder constructor; the BuilderAccess argument is ignored.
     */
    PushSubscription(
            GeneratedMessage.Builder<?> builder,
            BuilderAccess unused
    ) {
        this(builder);
    }

    /**
     * Writes the raw field without changing bitField0; the value is reported and serialised only
     * if setBitField0 also sets bit 0x1.
     */
    static Object setToken(PushSubscription deviceToken, Object value) {
        return deviceToken.token = value;
    }

    static Object setName(PushSubscription deviceToken, Object value) {
        return deviceToken.name = value;
    }

    /**
     * Replaces the whole mask rather than ORing into it, so both bits must be passed to keep both
     * fields present.
     */
    static int setBitField0(PushSubscription deviceToken, int value) {
        return deviceToken.bitField0 = value;
    }

    /**
     * Returns the stored object unchanged, either a String or a ByteString; getName below does the
     * same.
     */
    static Object getToken(PushSubscription deviceToken) {
        return deviceToken.token;
    }

    static Object getName(PushSubscription deviceToken) {
        return deviceToken.name;
    }

}
