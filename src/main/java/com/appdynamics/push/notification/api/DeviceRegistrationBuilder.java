/*
 * Holds the fields of a device registration message while it is assembled, then copies them into a
 * new DeviceRegistration through that class's static setters in buildPartial. Each of the four
 * stored fields is paired with one bit of bitField that records whether it was set explicitly: 0x1
 * for the app id kept in token, 0x2 for the device token kept in deviceId, 0x4 for platform and
 * 0x8 for active. Setters and merges set the bit and call onChanged, clears drop the bit and
 * restore the default, and buildPartial carries the bits across so the result reports which fields
 * are present. Cloning, message merges and stream parsing all go through mergeDeviceRegistration.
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
import com.google.protobuf.Descriptors.Descriptor;

public final class DeviceRegistrationBuilder
        extends GeneratedMessage.Builder<DeviceRegistrationBuilder>
        implements DeviceRegistrationOrBuilder {

    private DeviceRegistrationBuilder() {
        maybeForceBuilderInitialization();
    }

    /**
     * Wraps the given parent through BuilderParents before handing it to the base builder; the
     * package-level constructor at the end of the class reaches this one.
     */
    private DeviceRegistrationBuilder(
            Object parent) {
        super(BuilderParents.parent(parent));
        maybeForceBuilderInitialization();
    }

    public static final Descriptor
    getDescriptor() {
        return PushNotificationApiProto.getMessageDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PushNotificationApiProto.getMessageAccessorTable()
                .ensureFieldAccessorsInitialized(
                        DeviceRegistration.class, DeviceRegistrationBuilder.class);
    }

    /**
     * The flag is read but the branch is empty, so nothing happens here whichever way it is set;
     * this builder holds no message-typed fields.
     */
    private void maybeForceBuilderInitialization() {
        if (DeviceRegistration.useFieldBuildersDefault()) {
        }
    }

    private static DeviceRegistrationBuilder newBuilderInstance() {
        return new DeviceRegistrationBuilder();
    }

    public DeviceRegistrationBuilder clear() {
        super.clear();
        token = "";
        // Subtracting the masked bit clears just that bit: with bitField 0b0101, bitField & 0x1 is
        // 1 and the result is 0b0100; when the bit is already clear the subtraction removes 0.
        bitField -= (bitField & 0x00000001);
        deviceId = "";
        bitField -= (bitField & 0x00000002);
        // IOS is the platform default, matching the field initializer and clearPlatform.
        platform = PushNotificationAPI.MobileDevicePlatform.IOS;
        bitField -= (bitField & 0x00000004);
        active = false;
        bitField -= (bitField & 0x00000008);
        return this;
    }

    /**
     * Copies by building a partial message and merging it into a fresh builder, so only fields
     * whose presence bit is set are carried over.
     */
    public DeviceRegistrationBuilder clone() {
        return newBuilderInstance().mergeDeviceRegistration(buildPartial());
    }

    public Descriptor getDescriptorForType() {
        return PushNotificationApiProto.getMessageDescriptor();
    }

    public DeviceRegistration getDefaultInstanceForType() {
        return DeviceRegistration.getDefaultInstance();
    }

    /**
     * Unlike buildPartial, throws the exception from newUninitializedMessageException when the
     * built message's own isInitialized reports false.
     */
    public DeviceRegistration build() {
        DeviceRegistration result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    /**
     * Every value is copied to the result whether or not it was set; only the presence bits decide
     * what the result reports as present. Example: after setToken("a") and setActive(true),
     * bitField is 0x9, so to_bitField becomes 0x9 while deviceId and platform still travel as
     * their defaults "" and IOS.
     */
    public DeviceRegistration buildPartial() {
        DeviceRegistration result = new DeviceRegistration(this);
        int from_bitField = bitField;
        int to_bitField = 0;
        if (((from_bitField & 0x00000001) == 0x00000001)) {
            to_bitField |= 0x00000001;
        }
        DeviceRegistration.setAppId(result, token);
        if (((from_bitField & 0x00000002) == 0x00000002)) {
            to_bitField |= 0x00000002;
        }
        DeviceRegistration.setDeviceToken(result, deviceId);
        if (((from_bitField & 0x00000004) == 0x00000004)) {
            to_bitField |= 0x00000004;
        }
        DeviceRegistration.setPlatform(result, platform);
        if (((from_bitField & 0x00000008) == 0x00000008)) {
            to_bitField |= 0x00000008;
        }
        DeviceRegistration.setEnabled(result, active);
        // The presence bits are stored only after all values, then onBuilt notifies the base
        // builder.
        DeviceRegistration.setBitField0(result, to_bitField);
        onBuilt();
        return result;
    }

    /**
     * Another DeviceRegistration is merged field by field; any other Message goes through the
     * descriptor-based merge of the base class.
     */
    public DeviceRegistrationBuilder mergeFrom(Message other) {
        if (other instanceof DeviceRegistration) {
            return mergeDeviceRegistration((DeviceRegistration) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    /**
     * Only fields present in other overwrite this builder, so absent ones keep their current
     * values; the default instance is skipped outright. The string fields take the raw stored
     * object, String or ByteString, without decoding it.
     */
    public DeviceRegistrationBuilder mergeDeviceRegistration(DeviceRegistration other) {
        if (other == DeviceRegistration.getDefaultInstance()) return this;
        if (other.hasAppId()) {
            bitField |= 0x00000001;
            token = DeviceRegistration.getAppIdRaw(other);
            onChanged();
        }
        if (other.hasDeviceToken()) {
            bitField |= 0x00000002;
            deviceId = DeviceRegistration.getDeviceTokenRaw(other);
            onChanged();
        }
        // Platform and active go through their public setters, which set the same bits and call
        // onChanged.
        if (other.hasPlatform()) {
            setPlatform(other.getPlatform());
        }
        if (other.hasEnabled()) {
            setActive(other.getEnabled());
        }
        // The other message's unknown fields are merged into this builder's own rather than
        // replacing them.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    /**
     * Always true for the builder itself; the check in build runs on the built message instead.
     */
    public final boolean isInitialized() {
        return true;
    }

    /**
     * Parses a DeviceRegistration from the stream and merges it in. If parsing fails, the partial
     * message attached to the exception is still merged in the finally block before the exception
     * propagates, so fields read before the error remain in the builder.
     */
    public DeviceRegistrationBuilder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        DeviceRegistration parsedMessage = null;
        try {
            parsedMessage = DeviceRegistration.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (DeviceRegistration) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeDeviceRegistration(parsedMessage);
            }
        }
        return this;
    }

    /**
     * Starts at 0, so a new builder reports no field present even though the fields hold default
     * values.
     */
    private int bitField;

    /**
     * Holds either a String or a ByteString; the accessors below convert between the two and cache
     * the converted form in place.
     */
    private Object token = "";

    public boolean hasAppId() {
        return ((bitField & 0x00000001) == 0x00000001);
    }

    /**
     * Decodes a ByteString as UTF-8 and replaces the stored value with the String, so later calls
     * return it directly.
     */
    public String getAppId() {
        Object ref = token;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            token = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    /**
     * Mirror of getAppId: encodes a String to UTF-8 and stores the ByteString, so the stored form
     * follows whichever accessor ran last.
     */
    public ByteString
    getAppIdBytes() {
        Object ref = token;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            token = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Null is refused with NullPointerException before any state changes, so the presence bit is
     * not set for it.
     */
    public DeviceRegistrationBuilder setToken(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000001;
        token = value;
        onChanged();
        return this;
    }

    /**
     * Clears bit 0x1 and resets to the default instance's app id rather than a literal.
     */
    public DeviceRegistrationBuilder clearToken() {
        bitField = (bitField & ~0x00000001);
        token = DeviceRegistration.getDefaultInstance().getAppId();
        onChanged();
        return this;
    }

    /**
     * Stores the bytes as given; they are decoded only when getAppId is called.
     */
    public DeviceRegistrationBuilder setToken(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000001;
        token = value;
        onChanged();
        return this;
    }

    /**
     * Same String-or-ByteString storage and caching as token, for the device token.
     */
    private Object deviceId = "";

    public boolean hasDeviceToken() {
        return ((bitField & 0x00000002) == 0x00000002);
    }

    public String getDeviceToken() {
        Object ref = deviceId;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            deviceId = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    public ByteString
    getDeviceTokenBytes() {
        Object ref = deviceId;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            deviceId = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public DeviceRegistrationBuilder setDeviceId(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000002;
        deviceId = value;
        onChanged();
        return this;
    }

    /**
     * Clears bit 0x2 and takes its value from the default instance's device token.
     */
    public DeviceRegistrationBuilder clearDeviceId() {
        bitField = (bitField & ~0x00000002);
        deviceId = DeviceRegistration.getDefaultInstance().getDeviceToken();
        onChanged();
        return this;
    }

    public DeviceRegistrationBuilder setDeviceId(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000002;
        deviceId = value;
        onChanged();
        return this;
    }

    /**
     * Defaults to IOS; hasPlatform tells an explicit IOS apart from the default.
     */
    private PushNotificationAPI.MobileDevicePlatform platform = PushNotificationAPI.MobileDevicePlatform.IOS;

    public boolean hasPlatform() {
        return ((bitField & 0x00000004) == 0x00000004);
    }

    public PushNotificationAPI.MobileDevicePlatform getPlatform() {
        return platform;
    }

    public DeviceRegistrationBuilder setPlatform(PushNotificationAPI.MobileDevicePlatform value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000004;
        platform = value;
        onChanged();
        return this;
    }

    public DeviceRegistrationBuilder clearPlatform() {
        bitField = (bitField & ~0x00000004);
        platform = PushNotificationAPI.MobileDevicePlatform.IOS;
        onChanged();
        return this;
    }

    private boolean active;

    public boolean hasEnabled() {
        return ((bitField & 0x00000008) == 0x00000008);
    }

    public boolean getEnabled() {
        return active;
    }

    /**
     * Sets bit 0x8 even when value is false, so an explicit false is reported as present.
     */
    public DeviceRegistrationBuilder setActive(boolean value) {
        bitField |= 0x00000008;
        active = value;
        onChanged();
        return this;
    }

    public DeviceRegistrationBuilder clearActive() {
        bitField = (bitField & ~0x00000008);
        active = false;
        onChanged();
        return this;
    }

    static DeviceRegistrationBuilder create() {
        return newBuilderInstance();
    }

    /**
     * The access argument is not used; this just forwards to the parent constructor.
     */
    DeviceRegistrationBuilder(Object parent, BuilderAccess access)
    {
        this(parent);
    }

}
