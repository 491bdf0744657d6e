/*
 * Collects the fields of a PushRegistrationRequest protobuf message (token, name, platform,
 * message and sound) and turns them into message instances. Each field has a presence bit in
 * bitField that setters raise, clear methods lower and buildPartial copies into the message: 1
 * token, 2 name, 4 platform, 8 message, 16 sound. The string fields are held as Object, so each
 * can be a String or a UTF-8 ByteString, and the getters convert between the two and cache the
 * result. Data comes in through mergeMessage, either directly, through mergeFrom(Message) or after
 * parsing a stream, and goes out through build or buildPartial.
 */
package com.appdynamics.push.notification.api;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;

public final class DeviceRegistrationBuilder2 extends GeneratedMessage.Builder<DeviceRegistrationBuilder2> implements DeviceRegistrationOrBuilder2 {
    /**
     * Presence bits for the five fields. For example, after setToken and setMessage it is 1 | 8 =
     * 9.
     */
    private int bitField;
    /**
     * Holds the token as a String or a ByteString. Only bit 1, not this value, tells whether the
     * token was set.
     */
    private Object firstValue = "";
    private Object secondValue = "";
    /**
     * Starts as IOS while hasPlatform is false, so getPlatform cannot tell an unset platform from
     * an explicit IOS.
     */
    private PushNotificationAPI.MobileDevicePlatform platform = PushNotificationAPI.MobileDevicePlatform.IOS;
    private Object thirdValue = "";
    private Object fourthValue = "";

    public static final Descriptors.Descriptor getDescriptor() {
        return PushNotificationApiProto.getBuilderDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the message class and this builder class to the descriptor's fields, so the
        // protobuf runtime's reflective accessors can reach them.
        return PushNotificationApiProto.getBuilderAccessorTable().ensureFieldAccessorsInitialized(PushRegistrationRequest.class, DeviceRegistrationBuilder2.class);
    }

    private DeviceRegistrationBuilder2() {
        initialize();
    }

    private DeviceRegistrationBuilder2(Object parent) {
        super(BuilderParents.parent(parent));
        initialize();
    }

    // There are no nested message fields, so nothing needs to be set up here.
    private void initialize() {
        if (PushRegistrationRequest.shouldAlwaysUseFieldBuilders()) {
        }
    }

    private static DeviceRegistrationBuilder2 create() {
        return new DeviceRegistrationBuilder2();
    }

    /**
     * Each value goes back to its starting default and loses its bit. Afterwards a field reads the
     * same as one that was never set: getPlatform returns IOS and hasPlatform returns false.
     */
    @Override
    public DeviceRegistrationBuilder2 clear() {
        super.clear();
        firstValue = "";
        bitField &= ~1;
        secondValue = "";
        bitField &= ~2;
        platform = PushNotificationAPI.MobileDevicePlatform.IOS;
        bitField &= ~4;
        thirdValue = "";
        bitField &= ~8;
        fourthValue = "";
        bitField &= ~16;
        return this;
    }

    /**
     * Takes a snapshot with buildPartial and merges it into a new builder. mergeMessage copies
     * only the fields whose bits are set, so unset fields keep the new builder's defaults.
     */
    @Override
    public DeviceRegistrationBuilder2 clone() {
        return create().mergeMessage(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return PushNotificationApiProto.getBuilderDescriptor();
    }

    @Override
    public PushRegistrationRequest getDefaultInstanceForType() {
        return PushRegistrationRequest.getDefaultInstance();
    }

    /**
     * Throws when the built message reports that it is not initialized. Callers that want an
     * incomplete message must use buildPartial.
     */
    @Override
    public PushRegistrationRequest build() {
        PushRegistrationRequest result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public PushRegistrationRequest buildPartial() {
        // Every value is copied whether or not it was set, and to_bitField carries only the
        // presence bits. With bitField 9, the result holds all five values but marks only token
        // and message as present.
        PushRegistrationRequest result = new PushRegistrationRequest(this, null);
        int from_bitField = bitField;
        int to_bitField = 0;
        if ((from_bitField & 1) == 1) {
            to_bitField |= 1;
        }
        PushRegistrationRequest.setToken(result, firstValue);
        if ((from_bitField & 2) == 2) {
            to_bitField |= 2;
        }
        PushRegistrationRequest.setName(result, secondValue);
        if ((from_bitField & 4) == 4) {
            to_bitField |= 4;
        }
        PushRegistrationRequest.setPlatform(result, platform);
        if ((from_bitField & 8) == 8) {
            to_bitField |= 8;
        }
        PushRegistrationRequest.setMessage(result, thirdValue);
        if ((from_bitField & 16) == 16) {
            to_bitField |= 16;
        }
        PushRegistrationRequest.setSound(result, fourthValue);
        // The presence bits are written last, after all values have been placed.
        PushRegistrationRequest.setBitField0(result, to_bitField);
        // Protobuf runtime callback made after the builder has produced a message.
        onBuilt();
        return result;
    }

    @Override
    public DeviceRegistrationBuilder2 mergeFrom(Message other) {
        // A message of the same type is merged field by field. Any other Message goes through the
        // generic merge in the superclass.
        if (other instanceof PushRegistrationRequest) {
            return mergeMessage((PushRegistrationRequest) other);
        }
        super.mergeFrom(other);
        return this;
    }

    public DeviceRegistrationBuilder2 mergeMessage(PushRegistrationRequest other) {
        // The default instance has no field set, so merging it would change nothing. The identity
        // check returns early.
        if (other == PushRegistrationRequest.getDefaultInstance()) return this;
        if (other.hasToken()) {
            bitField |= 1;
            firstValue = PushRegistrationRequest.getToken(other);
            // Fields set in other overwrite this builder's values. Fields not set in other are
            // left as they are.
            onChanged();
        }
        if (other.hasName()) {
            bitField |= 2;
            secondValue = PushRegistrationRequest.getName(other);
            onChanged();
        }
        if (other.hasPlatform()) {
            // Platform goes through setPlatform, which raises bit 4 and calls onChanged, so it
            // ends the same way as the inline branches.
            setPlatform(other.getPlatform());
        }
        if (other.hasMessage()) {
            bitField |= 8;
            thirdValue = PushRegistrationRequest.getMessage(other);
            onChanged();
        }
        if (other.hasSound()) {
            bitField |= 16;
            fourthValue = PushRegistrationRequest.getSound(other);
            onChanged();
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    /**
     * Token, name and message are required, while platform and sound are optional. Example: with
     * only token and message set, bitField is 9, bit 2 is missing, and this returns false.
     */
    public final boolean isInitialized() {
        if (!hasToken()) {
            return false;
        }
        if (!hasName()) {
            return false;
        }
        if (!hasMessage()) {
            return false;
        }
        return true;
    }

    @Override
    public DeviceRegistrationBuilder2 mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        PushRegistrationRequest parsedMessage = null;
        try {
            parsedMessage = (PushRegistrationRequest) PushRegistrationRequest.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // A parse error can carry the part of the message read so far. That part may be null,
            // which is why the finally block checks for null.
            parsedMessage = (PushRegistrationRequest) e.getUnfinishedMessage();
            throw e;
        } finally {
            // This runs even when the exception is rethrown, so the builder keeps every field
            // parsed before the error.
            if (parsedMessage != null) {
                mergeMessage(parsedMessage);
            }
        }
        return this;
    }

    public boolean hasToken() {
        return (bitField & 1) == 1;
    }

    /**
     * If the token is stored as a ByteString, it is decoded as UTF-8 once and the String replaces
     * it. getTokenBytes does the opposite, so the stored form follows whichever getter was called
     * last.
     */
    public String getToken() {
        Object ref = firstValue;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            firstValue = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    public ByteString getTokenBytes() {
        Object ref = firstValue;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            firstValue = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * A null value throws before any state changes, so the builder stays as it was.
     */
    public DeviceRegistrationBuilder2 setToken(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 1;
        firstValue = value;
        onChanged();
        return this;
    }

    /**
     * Resets the value from the default instance's token rather than a literal, and drops bit 1.
     */
    public DeviceRegistrationBuilder2 clearToken() {
        bitField &= ~1;
        firstValue = PushRegistrationRequest.getDefaultInstance().getToken();
        onChanged();
        return this;
    }

    /**
     * The bytes are stored as given, with no UTF-8 check. They are decoded only when getToken is
     * called.
     */
    public DeviceRegistrationBuilder2 setToken(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 1;
        firstValue = value;
        onChanged();
        return this;
    }

    public boolean hasName() {
        return (bitField & 2) == 2;
    }

    /**
     * Caches the value the same way getToken does, and the same holds for the message and sound
     * getters below.
     */
    public String getName() {
        Object ref = secondValue;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            secondValue = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    public ByteString getNameBytes() {
        Object ref = secondValue;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            secondValue = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public DeviceRegistrationBuilder2 setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 2;
        secondValue = value;
        onChanged();
        return this;
    }

    public DeviceRegistrationBuilder2 clearName() {
        bitField &= ~2;
        secondValue = PushRegistrationRequest.getDefaultInstance().getName();
        onChanged();
        return this;
    }

    public DeviceRegistrationBuilder2 setName(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 2;
        secondValue = value;
        onChanged();
        return this;
    }

    public boolean hasPlatform() {
        return (bitField & 4) == 4;
    }

    public PushNotificationAPI.MobileDevicePlatform getPlatform() {
        return platform;
    }

    public DeviceRegistrationBuilder2 setPlatform(PushNotificationAPI.MobileDevicePlatform value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 4;
        platform = value;
        onChanged();
        return this;
    }

    /**
     * Restores IOS directly, matching the field's starting value and clear().
     */
    public DeviceRegistrationBuilder2 clearPlatform() {
        bitField &= ~4;
        platform = PushNotificationAPI.MobileDevicePlatform.IOS;
        onChanged();
        return this;
    }

    public boolean hasMessage() {
        return (bitField & 8) == 8;
    }

    /**
     * Message is one of the three fields that isInitialized requires.
     */
    public String getMessage() {
        Object ref = thirdValue;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            thirdValue = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    public ByteString getMessageBytes() {
        Object ref = thirdValue;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            thirdValue = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public DeviceRegistrationBuilder2 setMessage(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 8;
        thirdValue = value;
        onChanged();
        return this;
    }

    public DeviceRegistrationBuilder2 clearMessage() {
        bitField &= ~8;
        thirdValue = PushRegistrationRequest.getDefaultInstance().getMessage();
        onChanged();
        return this;
    }

    public DeviceRegistrationBuilder2 setMessage(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 8;
        thirdValue = value;
        onChanged();
        return this;
    }

    public boolean hasSound() {
        return (bitField & 16) == 16;
    }

    /**
     * Sound is optional: an unset sound does not stop build.
     */
    public String getSound() {
        Object ref = fourthValue;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            fourthValue = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    public ByteString getSoundBytes() {
        Object ref = fourthValue;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            fourthValue = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public DeviceRegistrationBuilder2 setSound(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 16;
        fourthValue = value;
        onChanged();
        return this;
    }

    public DeviceRegistrationBuilder2 clearSound() {
        bitField &= ~16;
        fourthValue = PushRegistrationRequest.getDefaultInstance().getSound();
        onChanged();
        return this;
    }

    public DeviceRegistrationBuilder2 setSound(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 16;
        fourthValue = value;
        onChanged();
        return this;
    }

    /**
     * Gives code in the package a way to call the private create.
     */
    static DeviceRegistrationBuilder2 createBuilder() {
        return create();
    }

    // The marker argument only makes this constructor reachable from the message class.
    DeviceRegistrationBuilder2(Object parent, BuilderAccess marker) {
        this(parent);
    }
}
