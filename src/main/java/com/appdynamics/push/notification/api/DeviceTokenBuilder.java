/*
 * Collects the token and name fields of a PushSubscription protobuf message and turns them into
 * message instances. Bit 1 of bitField marks the token and bit 2 the name: setters raise a bit,
 * clear methods lower it, and buildPartial copies both bits and both values into the message. Each
 * value is an Object holding a String or a UTF-8 ByteString, converted and cached by whichever
 * getter is called. Data comes in through mergeMessage, either directly, through
 * mergeFrom(Message) or after parsing a stream.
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

public final class DeviceTokenBuilder extends GeneratedMessage.Builder<DeviceTokenBuilder> implements DeviceTokenOrBuilder {
    /**
     * Presence bits: 1 for the token and 2 for the name, so 3 means both are set.
     */
    private int bitField;
    private Object firstValue = "";
    private Object secondValue = "";

    public static final Descriptors.Descriptor getDescriptor() {
        return PushNotificationApiProto.getItemDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds PushSubscription and this builder to the descriptor's fields, so the protobuf
        // runtime's reflective accessors can use them.
        return PushNotificationApiProto.getItemAccessorTable().ensureFieldAccessorsInitialized(PushSubscription.class, DeviceTokenBuilder.class);
    }

    private DeviceTokenBuilder() {
        initialize();
    }

    private DeviceTokenBuilder(Object parent) {
        super(BuilderParents.parent(parent));
        initialize();
    }

    // There are no nested message fields, so nothing needs to be set up here.
    private void initialize() {
        if (PushSubscription.shouldAlwaysUseFieldBuilders()) {
        }
    }

    private static DeviceTokenBuilder create() {
        return new DeviceTokenBuilder();
    }

    /**
     * Both values go back to their starting defaults and lose their bits, so the builder reads as
     * empty.
     */
    @Override
    public DeviceTokenBuilder clear() {
        super.clear();
        firstValue = "";
        bitField &= ~1;
        secondValue = "";
        bitField &= ~2;
        return this;
    }

    /**
     * Snapshots the current state and merges it into a new builder. Only fields whose bits are set
     * are copied.
     */
    @Override
    public DeviceTokenBuilder clone() {
        return create().mergeMessage(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return PushNotificationApiProto.getItemDescriptor();
    }

    @Override
    public PushSubscription getDefaultInstanceForType() {
        return PushSubscription.getDefaultInstance();
    }

    /**
     * Throws when the built message is not initialized. buildPartial gives back incomplete
     * messages instead.
     */
    @Override
    public PushSubscription build() {
        PushSubscription result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public PushSubscription buildPartial() {
        // Both values are copied even when unset, and to_bitField records which ones were actually
        // set. With bitField 1, both strings are copied but only the token is marked present.
        PushSubscription result = new PushSubscription(this, null);
        int from_bitField = bitField;
        int to_bitField = 0;
        if ((from_bitField & 1) == 1) {
            to_bitField |= 1;
        }
        PushSubscription.setToken(result, firstValue);
        if ((from_bitField & 2) == 2) {
            to_bitField |= 2;
        }
        PushSubscription.setName(result, secondValue);
        PushSubscription.setBitField0(result, to_bitField);
        onBuilt();
        return result;
    }

    @Override
    public DeviceTokenBuilder mergeFrom(Message other) {
        if (other instanceof PushSubscription) {
            return mergeMessage((PushSubscription) other);
        }
        super.mergeFrom(other);
        return this;
    }

    public DeviceTokenBuilder mergeMessage(PushSubscription other) {
        // Merging the default instance would change nothing, so the identity check returns at
        // once.
        if (other == PushSubscription.getDefaultInstance()) return this;
        if (other.hasToken()) {
            bitField |= 1;
            firstValue = PushSubscription.getToken(other);
            onChanged();
        }
        if (other.hasName()) {
            bitField |= 2;
            secondValue = PushSubscription.getName(other);
            onChanged();
        }
        // Unknown fields are merged as well, after the known fields are copied.
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    /**
     * Both fields are required. With only the token set, bitField is 1, bit 2 is missing, this
     * returns false and build would throw.
     */
    public final boolean isInitialized() {
        if (!hasToken()) {
            return false;
        }
        if (!hasName()) {
            return false;
        }
        return true;
    }

    @Override
    public DeviceTokenBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        PushSubscription parsedMessage = null;
        try {
            parsedMessage = (PushSubscription) PushSubscription.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // The partial message read before the error may be null. The finally block checks for
            // that before merging.
            parsedMessage = (PushSubscription) e.getUnfinishedMessage();
            throw e;
        } finally {
            // This runs even while the exception is rethrown, so fields parsed before the error
            // stay in the builder.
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
     * A stored ByteString is decoded as UTF-8 once and the String replaces it. getTokenBytes
     * converts the other way, so the stored form follows the last getter called.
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
     * A null value throws before the bit or value changes.
     */
    public DeviceTokenBuilder setToken(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 1;
        firstValue = value;
        onChanged();
        return this;
    }

    /**
     * Takes the default instance's token as the new value and drops bit 1.
     */
    public DeviceTokenBuilder clearToken() {
        bitField &= ~1;
        firstValue = PushSubscription.getDefaultInstance().getToken();
        onChanged();
        return this;
    }

    /**
     * The bytes are stored unchecked, and any decoding waits until getToken is called.
     */
    public DeviceTokenBuilder setToken(ByteString value) {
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
     * Caches the value the same way getToken does.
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

    public DeviceTokenBuilder setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 2;
        secondValue = value;
        onChanged();
        return this;
    }

    /**
     * Takes the default instance's name as the new value and drops bit 2.
     */
    public DeviceTokenBuilder clearName() {
        bitField &= ~2;
        secondValue = PushSubscription.getDefaultInstance().getName();
        onChanged();
        return this;
    }

    public DeviceTokenBuilder setName(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 2;
        secondValue = value;
        onChanged();
        return this;
    }

    /**
     * Gives code in the package a way to call the private create.
     */
    static DeviceTokenBuilder createBuilder() {
        return create();
    }

    // The marker argument only makes this constructor reachable from the message class.
    DeviceTokenBuilder(Object parent, BuilderAccess marker) {
        this(parent);
    }
}
