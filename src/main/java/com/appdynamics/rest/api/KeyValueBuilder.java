/*
 * Builds StringPairMessage instances that hold two string fields, a key and a value, each with its
 * own presence bit in bitField. Setters, clears and mergeDescriptor change the fields and bits.
 * buildPartial copies both strings and the presence bits into a new message, and build also
 * rejects a message that reports itself uninitialized. Each string field holds either a String or
 * a ByteString and is converted on first read in the other form. Descriptor and accessor-table
 * lookups go through ProtoDescriptors.
 */
package com.appdynamics.rest.api;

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

public final class KeyValueBuilder extends GeneratedMessage.Builder<KeyValueBuilder> implements ItemOrBuilder {

    /**
     * Bit 1 marks key as set and bit 2 marks value as set. hasKey and hasValue read these bits,
     * and isInitialized needs both.
     */
    private int bitField;
    /**
     * Holds either a String or a ByteString. getKey and getKeyBytes convert to the form asked for
     * and store that form back, so repeated reads of the same form convert only once.
     */
    private Object key = "";
    private Object value = "";


    public static final Descriptor getDescriptor() {
        return ProtoDescriptors.getDescriptor4();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.getAccessorTable4()
                .ensureFieldAccessorsInitialized(StringPairMessage.class, KeyValueBuilder.class);
    }

    private KeyValueBuilder() {
        maybeForceBuilderInitialization();
    }

    private KeyValueBuilder(final Object parent) {
        super(BuilderParents.parent(parent));
        maybeForceBuilderInitialization();
    }

    private void maybeForceBuilderInitialization() {
        if (StringPairMessage.shouldAlwaysUseFieldBuilders()) {
        }
    }

    private static KeyValueBuilder create() {
        return new KeyValueBuilder();
    }

    @Override
    public KeyValueBuilder clear() {
        super.clear();
        key = "";
        bitField = (bitField & ~1);
        value = "";
        bitField = (bitField & ~2);
        return this;
    }

    @Override
    public KeyValueBuilder clone() {
        // Takes a partial snapshot and merges it into a builder made through the parameterless
        // constructor, so no parent is passed to the copy.
        return create().mergeDescriptor(buildPartial());
    }

    @Override
    public Descriptor getDescriptorForType() {
        return ProtoDescriptors.getDescriptor4();
    }

    @Override
    public StringPairMessage getDefaultInstanceForType() {
        return StringPairMessage.getDefaultInstance();
    }

    @Override
    public StringPairMessage build() {
        StringPairMessage message = buildPartial();
        if (!message.isInitialized()) {
            throw newUninitializedMessageException(message);
        }
        return message;
    }

    @Override
    public StringPairMessage buildPartial() {
        // Both strings are copied whatever the bits say, and the bits only set presence. Example:
        // after setValue("x") alone, fromBits is 2 and toBits ends as 2, so the message gets key
        // "" with only bit 2 set.
        StringPairMessage message = new StringPairMessage(this, null);
        int fromBits = this.bitField;
        int toBits = 0;
        if ((fromBits & 1) == 1) {
            toBits |= 1;
        }
        StringPairMessage.setPrimaryField(message, this.key);
        if ((fromBits & 2) == 2) {
            toBits |= 2;
        }
        StringPairMessage.setSecondaryField(message, this.value);
        StringPairMessage.setBitField(message, toBits);
        onBuilt();
        return message;
    }

    @Override
    public KeyValueBuilder mergeFrom(final Message message) {
        if (message instanceof StringPairMessage) {
            return mergeDescriptor((StringPairMessage) message);
        }
        super.mergeFrom(message);
        return this;
    }

    public KeyValueBuilder mergeDescriptor(final StringPairMessage other) {
        // Merging the shared default instance, matched by identity, adds nothing, so the method
        // returns at once. Only fields that the other message marks present overwrite ours, and
        // absent ones leave our values unchanged.
        if (other == StringPairMessage.getDefaultInstance()) {
            return this;
        }
        if (other.hasKey()) {
            this.bitField |= 1;
            this.key = StringPairMessage.getPrimaryField(other);
            onChanged();
        }
        if (other.hasValue()) {
            this.bitField |= 2;
            this.value = StringPairMessage.getSecondaryField(other);
            onChanged();
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    @Override
    public final boolean isInitialized() {
        if (!hasKey()) {
            return false;
        }
        if (!hasValue()) {
            return false;
        }
        return true;
    }

    @Override
    public KeyValueBuilder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry)
            throws IOException {
        // Parsing and merging are split so that, on InvalidProtocolBufferException, the partial
        // message carried by the exception is still merged in the finally block before the
        // exception propagates. Fields read before the error therefore stay in this builder.
        StringPairMessage parsedMessage = null;
        try {
            parsedMessage =
                    StringPairMessage.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (StringPairMessage) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeDescriptor(parsedMessage);
            }
        }
        return this;
    }

    public boolean hasKey() {
        return (this.bitField & 1) == 1;
    }

    /**
     * A ByteString is decoded as UTF-8 and the String replaces it in the field, while getKeyBytes
     * does the reverse. Example: after setKey(ByteString), getKey stores the decoded String, and a
     * later getKeyBytes encodes it again.
     */
    public String getKey() {
        Object ref = this.key;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            this.key = s;
            return s;
        }
        return (String) ref;
    }

    public ByteString getKeyBytes() {
        Object ref = this.key;
        if ((ref instanceof String)) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.key = b;
            return b;
        }
        return (ByteString) ref;
    }

    public KeyValueBuilder setKey(final String value) {
        // Null is refused before any state changes, so a failed call leaves the bit and the field
        // as they were.
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField |= 1;
        this.key = value;
        onChanged();
        return this;
    }

    public KeyValueBuilder clearKey() {
        this.bitField = (this.bitField & ~1);
        // Resets the field to the default instance's key and clears bit 1, so hasKey returns
        // false.
        this.key = StringPairMessage.getDefaultInstance().getKey();
        onChanged();
        return this;
    }

    public KeyValueBuilder setKey(final ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField |= 1;
        this.key = value;
        onChanged();
        return this;
    }

    public boolean hasValue() {
        return (this.bitField & 2) == 2;
    }

    /**
     * Same lazy String/ByteString caching as getKey, applied to the value field.
     */
    public String getValue() {
        Object ref = this.value;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            this.value = s;
            return s;
        }
        return (String) ref;
    }

    public ByteString getValueBytes() {
        Object ref = this.value;
        if ((ref instanceof String)) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.value = b;
            return b;
        }
        return (ByteString) ref;
    }

    public KeyValueBuilder setValue(final String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField |= 2;
        this.value = value;
        onChanged();
        return this;
    }

    public KeyValueBuilder clearValue() {
        this.bitField = (this.bitField & ~2);
        this.value = StringPairMessage.getDefaultInstance().getValue();
        onChanged();
        return this;
    }

    public KeyValueBuilder setValue(final ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField |= 2;
        this.value = value;
        onChanged();
        return this;
    }

    static KeyValueBuilder createBuilder() {
        return create();
    }

    /**
     * Package-level entry point that forwards to the private parent constructor. The second
     * argument is not read.
     */
    KeyValueBuilder(final Object parent, final BuilderTag unused) {
        this(parent);
    }
}
