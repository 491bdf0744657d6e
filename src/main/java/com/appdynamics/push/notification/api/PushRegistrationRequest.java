/*
 * Holds a protobuf message with five fields (token, name, platform, message and sound), builds it
 * from the wire format and writes it back out. The stream constructor reads tags until end of
 * input, keeps the string fields as raw ByteString values and sets one bit per field in bitField0.
 * The has-methods, isInitialized, getSerializedSize and writeTo all read those bits, so a field
 * counts as present only when its bit is set. The string getters convert lazily between ByteString
 * and String and store the converted form back into the same field. The package-private static
 * setters and getters give same-package code direct access to the raw fields and the presence
 * mask.
 */
package com.appdynamics.push.notification.api;

import com.appdynamics.push.notification.api.PushNotificationAPI.MobileDevicePlatform;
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

public final class PushRegistrationRequest extends
        GeneratedMessage implements DeviceRegistrationOrBuilder2 {
    /**
     * Shared parser behind every static parseFrom and parseDelimitedFrom overload and
     * getParserForType.
     */
    public static Parser<PushRegistrationRequest> PARSER = new PingResponseParser();
    private static final PushRegistrationRequest DEFAULT_INSTANCE;
    private static final long serialVersionUID = 0;

    static {
        // The no-init constructor leaves the fields null, so initFields must follow to give the
        // empty strings and IOS default; no presence bit is set, so every has-method returns false
        // and isInitialized returns false on this instance.
        DEFAULT_INSTANCE = new PushRegistrationRequest(true);
        DEFAULT_INSTANCE.initFields();
    }

    /**
     * Tags this class does not recognise, plus platform numbers with no enum constant, end up
     * here; writeTo appends them so they survive a parse and write round trip.
     */
    private final UnknownFieldSet unknownFields;
    /**
     * Presence mask: 0x1 token, 0x2 name, 0x4 platform, 0x8 message, 0x10 sound.
     */
    private int bitField0;
    // required string token = 1;
    public static final int TOKEN_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString; the getters swap between the two forms, so readers
     * must not assume either type.
     */
    private Object token;
    // required string name = 2;
    public static final int NAME_FIELD_NUMBER = 2;
    private Object name;
    // optional MobileDevicePlatform platform = 3;
    public static final int PLATFORM_FIELD_NUMBER = 3;
    private MobileDevicePlatform platform;
    // required string message = 4;
    public static final int MESSAGE_FIELD_NUMBER = 4;
    private Object message;
    // optional string sound = 5;
    public static final int SOUND_FIELD_NUMBER = 5;
    private Object sound;
    /**
     * -1 means not yet computed, 0 false, 1 true; isInitialized fills it on first call.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed; getSerializedSize stores its first result here and returns it on
     * every later call.
     */
    private int memoizedSerializedSize = -1;

    // Use PushRegistrationRequest.newBuilder() to construct.
    private PushRegistrationRequest(GeneratedMessage.Builder<?> builder) {
        super(builder);
        // Unknown fields collected by the builder carry over to the built message.
        this.unknownFields = builder.getUnknownFields();
    }

    // Instance is initialized in static initializer
    private PushRegistrationRequest(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    private PushRegistrationRequest(
            final CodedInputStream inputStream,
            ExtensionRegistryLite extensionParam) throws InvalidProtocolBufferException {
        // Defaults are set first, so a field absent from the input reads as an empty string or
        // IOS, not null.
        this.initFields();
        int mutableDefault = 0;
        final UnknownFieldSet.Builder unknownFieldSetBuilder =
                UnknownFieldSet.newBuilder();
        // The loop runs only while done is false; its starting value comes from
        // AgentState.controlFlowFlag.
        boolean done = AgentState.controlFlowFlag;
        try {
            while (!done) {
                // readTag returns 0 at end of input; any other tag is the field number shifted
                // left by three, ORed with the wire type.
                int tag = inputStream.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Unmatched tags are stored in the unknown field set; parseUnknownField
                        // returns false on an end-group tag, which ends the loop.
                        if (!parseUnknownField(inputStream,
                                unknownFieldSetBuilder, extensionParam,
                                tag)) {
                            done = true;
                        }
                        break;
                    }
                    // 10 is field 1 with wire type 2 (1 << 3 | 2); the bytes are kept raw and
                    // decoded only when getToken is called. A repeated tag overwrites the earlier
                    // value, so the last one wins.
                    case 10: {
                        bitField0 |= 0x00000001;
                        token = inputStream.readBytes();
                        break;
                    }
                    // 18 is field 2 with wire type 2 (2 << 3 | 2).
                    case 18: {
                        bitField0 |= 0x00000002;
                        name = inputStream.readBytes();
                        break;
                    }
                    // 24 is field 3 with wire type 0, a varint (3 << 3 | 0).
                    case 24: {
                        int rawValue = inputStream.readEnum();
                        MobileDevicePlatform value = MobileDevicePlatform.valueOf(rawValue);
                        // A number with no MobileDevicePlatform constant is kept as unknown varint
                        // field 3; platform keeps its IOS default with bit 0x4 clear, and the
                        // value is written back from unknownFields.
                        if (value == null) {
                            unknownFieldSetBuilder.mergeVarintField(3,
                                    rawValue);
                        } else {
                            bitField0 |= 0x00000004;
                            platform = value;
                        }
                        break;
                    }
                    // 34 is field 4 (4 << 3 | 2); 42 below is field 5 (5 << 3 | 2).
                    case 34: {
                        bitField0 |= 0x00000008;
                        message = inputStream.readBytes();
                        break;
                    }
                    case 42: {
                        bitField0 |= 0x00000010;
                        sound = inputStream.readBytes();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException ipbe) {
            // The partly filled message is attached, so a caller can inspect the fields read
            // before the error.
            throw ipbe.setUnfinishedMessage(this);
        } catch (java.io.IOException ioe) {
            // Any other I/O failure is wrapped in the protobuf exception type, with the partial
            // message attached.
            throw new InvalidProtocolBufferException(
                    ioe.getMessage()).setUnfinishedMessage(this);
        } finally {
            // This runs on success and on failure, so the unfinished message attached to an
            // exception also carries its unknown fields.
            this.unknownFields = unknownFieldSetBuilder.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return PushNotificationApiProto.getBuilderDescriptor();
    }

    public static PushRegistrationRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the shared default instance itself, not a new object.
     */
    public PushRegistrationRequest getDefaultInstanceCopy() {
        return DEFAULT_INSTANCE;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reflection-based field access pairs this message class with DeviceRegistrationBuilder2.
     */
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return PushNotificationApiProto
                .getBuilderAccessorTable()
                .ensureFieldAccessorsInitialized(
                        PushRegistrationRequest.class, DeviceRegistrationBuilder2.class);
    }

    public Parser<PushRegistrationRequest> getParserForType() {
        return PARSER;
    }

    
    public boolean hasToken() {
        return (bitField0 & 0x00000001) == 0x00000001;
    }

    /**
     * A ByteString is decoded as UTF-8; the String is stored back only when the bytes are valid
     * UTF-8. Invalid bytes stay raw, so getTokenBytes still returns them unchanged, and each call
     * decodes them again.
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
     * Reverse of getToken: a String is encoded once and the ByteString replaces it in the field,
     * so later byte reads and serialisation reuse it.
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
     * Same lazy conversion as getToken, applied to name.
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

    
    public boolean hasPlatform() {
        return (bitField0 & 0x00000004) == 0x00000004;
    }

    /**
     * Returns IOS when the field was never set, because of initFields; only hasPlatform tells a
     * set IOS apart from an absent one.
     */
    public MobileDevicePlatform getPlatform() {
        return platform;
    }

    
    public boolean hasMessage() {
        return (bitField0 & 0x00000008) == 0x00000008;
    }

    /**
     * Same lazy conversion as getToken; getMessageBytes below mirrors getTokenBytes.
     */
    public String getMessage() {
        Object ref = message;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                message = s;
            }
            return s;
        }
    }

    
    public ByteString getMessageBytes() {
        Object ref = message;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            message = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    
    public boolean hasSound() {
        return (bitField0 & 0x00000010) == 0x00000010;
    }

    /**
     * Same lazy conversion as getToken; getSoundBytes below mirrors getTokenBytes.
     */
    public String getSound() {
        Object ref = sound;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                sound = s;
            }
            return s;
        }
    }

    
    public ByteString getSoundBytes() {
        Object ref = sound;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            sound = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    private void initFields() {
        token = "";
        name = "";
        platform = MobileDevicePlatform.IOS;
        message = "";
        sound = "";
    }

    /**
     * Only token, name and message are required; platform and sound may be absent. For example, a
     * message with token and name but no message stores 0 and returns false on this call and every
     * later one.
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
        if (!hasMessage()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Called for its side effect of filling memoizedSerializedSize before any bytes are
        // written.
        getSerializedSize();
        // Fields are written in field-number order and only when their bit is set; the byte
        // getters may swap the stored field to its ByteString form.
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            output.writeBytes(1, getTokenBytes());
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            output.writeBytes(2, getNameBytes());
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
            output.writeEnum(3, platform.getNumber());
        }
        if (((bitField0 & 0x00000008) == 0x00000008)) {
            output.writeBytes(4, getMessageBytes());
        }
        if (((bitField0 & 0x00000010) == 0x00000010)) {
            output.writeBytes(5, getSoundBytes());
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * computeBytesSize counts the tag, the length varint and the payload. For example, token "abc"
     * costs 1 tag byte, 1 length byte and 3 data bytes, so 5 bytes in total.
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
        if (((bitField0 & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeEnumSize(3, platform.getNumber());
        }
        if (((bitField0 & 0x00000008) == 0x00000008)) {
            size += CodedOutputStream
                    .computeBytesSize(4, getMessageBytes());
        }
        if (((bitField0 & 0x00000010) == 0x00000010)) {
            size += CodedOutputStream
                    .computeBytesSize(5, getSoundBytes());
        }
        // Unknown fields are counted as well, because writeTo emits them after the known fields.
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    protected Object writeReplace()
            throws java.io.ObjectStreamException {
        // Java serialisation goes through GeneratedMessage's replacement object, not through these
        // fields directly.
        return super.writeReplace();
    }

    /**
     * Each parseFrom overload hands its input to PARSER; the overloads that take a registry pass
     * it through to parseUnknownField.
     */
    public static PushRegistrationRequest parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PushRegistrationRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PushRegistrationRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PushRegistrationRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PushRegistrationRequest parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return PARSER.parseFrom(input);
    }

    public static PushRegistrationRequest parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix, then exactly that many bytes, so several messages can share
     * one stream.
     */
    public static PushRegistrationRequest parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static PushRegistrationRequest parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PushRegistrationRequest parseFrom(CodedInputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }

    public static PushRegistrationRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static DeviceRegistrationBuilder2 newBuilder() {
        return DeviceRegistrationBuilder2.createBuilder();
    }

    public DeviceRegistrationBuilder2 createBuilder() {
        return newBuilder();
    }

    /**
     * Starts from an empty builder and merges in every set field of the prototype.
     */
    public static DeviceRegistrationBuilder2 newBuilderFrom(PushRegistrationRequest prototype) {
        return newBuilder().mergeMessage(prototype);
    }

    public DeviceRegistrationBuilder2 newBuilderFromThis() {
        return newBuilderFrom(this);
    }

    /**
     * The second constructor argument is passed as null.
     */
    protected DeviceRegistrationBuilder2 newBuilderWithParent(
            GeneratedMessage.BuilderParent parent) {
        DeviceRegistrationBuilder2 builder =
                new DeviceRegistrationBuilder2(parent, null);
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
    PushRegistrationRequest(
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
     * Only forwards to the builder constructor; access is ignored.
     */
    PushRegistrationRequest(Builder<?> builder, BuilderAccess access) {
        this(builder);
    }

    /**
     * Writes the raw field without touching bitField0; unless setBitField0 also sets the matching
     * bit, the value is neither reported by hasToken nor serialised.
     */
    static Object setToken(PushRegistrationRequest pushRegistrationRequest, Object value) {
        return pushRegistrationRequest.token = value;
    }

    static Object setName(PushRegistrationRequest pushRegistrationRequest, Object value) {
        return pushRegistrationRequest.name = value;
    }

    /**
     * Stores the enum as given, with no null check; writeTo calls getNumber on it whenever bit 0x4
     * is set.
     */
    static com.appdynamics.push.notification.api.PushNotificationAPI.MobileDevicePlatform setPlatform(PushRegistrationRequest pushRegistrationRequest, com.appdynamics.push.notification.api.PushNotificationAPI.MobileDevicePlatform value) {
        return pushRegistrationRequest.platform = value;
    }

    static Object setMessage(PushRegistrationRequest pushRegistrationRequest, Object value) {
        return pushRegistrationRequest.message = value;
    }

    static Object setSound(PushRegistrationRequest pushRegistrationRequest, Object value) {
        return pushRegistrationRequest.sound = value;
    }

    /**
     * Replaces the whole mask rather than ORing into it, so the caller must pass the bits for
     * every field that should be present.
     */
    static int setBitField0(PushRegistrationRequest pushRegistrationRequest, int value) {
        return pushRegistrationRequest.bitField0 = value;
    }

    /**
     * Returns the stored object as is, String or ByteString, with no conversion; the other raw
     * getters below behave the same way.
     */
    static Object getToken(PushRegistrationRequest pushRegistrationRequest) {
        return pushRegistrationRequest.token;
    }

    static Object getName(PushRegistrationRequest pushRegistrationRequest) {
        return pushRegistrationRequest.name;
    }

    static Object getMessage(PushRegistrationRequest pushRegistrationRequest) {
        return pushRegistrationRequest.message;
    }

    static Object getSound(PushRegistrationRequest pushRegistrationRequest) {
        return pushRegistrationRequest.sound;
    }

}
