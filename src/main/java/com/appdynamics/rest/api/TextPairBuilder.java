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

/**
 * Builder for KeyValueMessage with a required key and an optional value: bit 1 marks key set, bit 2
 * value set.
 */
public final class TextPairBuilder extends GeneratedMessage.Builder<TextPairBuilder> implements KeyValueMessageOrBuilder {

    private int bitField;
    private Object key = "";
    private Object value = "";


    public static final Descriptor getDescriptor() {
        return ProtoDescriptors.getDescriptor2();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.getAccessorTable2()
                .ensureFieldAccessorsInitialized(KeyValueMessage.class, TextPairBuilder.class);
    }

    private TextPairBuilder() {
        maybeForceBuilderInitialization();
    }

    private TextPairBuilder(final Object parent) {
        super(BuilderParents.parent(parent));
        maybeForceBuilderInitialization();
    }

    private void maybeForceBuilderInitialization() {
        if (KeyValueMessage.shouldUseFieldBuilders()) {
        }
    }

    static TextPairBuilder create() {
        return new TextPairBuilder();
    }

    @Override
    public TextPairBuilder clear() {
        super.clear();
        key = "";
        bitField = (bitField & ~1);
        value = "";
        bitField = (bitField & ~2);
        return this;
    }

    @Override
    public TextPairBuilder clone() {
        return create().mergeFrom(buildPartial());
    }

    @Override
    public Descriptor getDescriptorForType() {
        return ProtoDescriptors.getDescriptor2();
    }

    @Override
    public KeyValueMessage getDefaultInstanceForType() {
        return KeyValueMessage.getDefaultInstance();
    }

    @Override
    public KeyValueMessage build() {
        KeyValueMessage message = buildPartial();
        if (!message.isInitialized()) {
            throw newUninitializedMessageException(message);
        }
        return message;
    }

    @Override
    public KeyValueMessage buildPartial() {
        KeyValueMessage message = new KeyValueMessage(this, null);
        int fromBits = this.bitField;
        int toBits = 0;
        // Bits carry over unchanged, key 1 and value 2.
        if ((fromBits & 1) == 1) {
            toBits |= 1;
        }
        KeyValueMessage.setKey(message, this.key);
        if ((fromBits & 2) == 2) {
            toBits |= 2;
        }
        KeyValueMessage.setValue(message, this.value);
        KeyValueMessage.setBitField0(message, toBits);
        onBuilt();
        return message;
    }

    @Override
    public TextPairBuilder mergeFrom(final Message message) {
        if (message instanceof KeyValueMessage) {
            return mergeFrom((KeyValueMessage) message);
        }
        super.mergeFrom(message);
        return this;
    }

    public TextPairBuilder mergeFrom(final KeyValueMessage other) {
        // Merging the default instance has nothing to add.
        if (other == KeyValueMessage.getDefaultInstance()) {
            return this;
        }
        // Only fields set in other overwrite ours; unset ones leave this builder's values as they
        // are.
        if (other.hasKey()) {
            this.bitField |= 1;
            this.key = KeyValueMessage.getKeyRaw(other);
            onChanged();
        }
        if (other.hasValue()) {
            this.bitField |= 2;
            this.value = KeyValueMessage.getValueRaw(other);
            onChanged();
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    @Override
    public final boolean isInitialized() {
        // Only the key must be set for build() to succeed.
        return hasKey();
    }

    @Override
    public TextPairBuilder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry)
            throws IOException {
        KeyValueMessage parsedMessage = null;
        try {
            parsedMessage =
                    KeyValueMessage.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // The partly parsed message is still merged by the finally block, then the error is
            // rethrown.
            parsedMessage = (KeyValueMessage) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
        }
        return this;
    }

    public boolean hasKey() {
        return (this.bitField & 1) == 1;
    }

    public String getKey() {
        Object ref = this.key;
        // Decodes UTF-8 once and caches the String in place of the bytes.
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            this.key = s;
            return s;
        }
        return (String) ref;
    }

    public ByteString getKeyBytes() {
        Object ref = this.key;
        // Encodes once and caches the ByteString in place of the String.
        if ((ref instanceof String)) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.key = b;
            return b;
        }
        return (ByteString) ref;
    }

    public TextPairBuilder setKey(final String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField |= 1;
        this.key = value;
        onChanged();
        return this;
    }

    public TextPairBuilder clearKey() {
        this.bitField = (this.bitField & ~1);
        // Also drops bit 1, so build() fails until a key is set again.
        this.key = KeyValueMessage.getDefaultInstance().getKey();
        onChanged();
        return this;
    }

    public TextPairBuilder setKey(final ByteString value) {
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

    public TextPairBuilder setValue(final String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField |= 2;
        this.value = value;
        onChanged();
        return this;
    }

    public TextPairBuilder clearValue() {
        this.bitField = (this.bitField & ~2);
        // Also drops bit 2, so build() fails until a value is set again.
        this.value = KeyValueMessage.getDefaultInstance().getValue();
        onChanged();
        return this;
    }

    public TextPairBuilder setValue(final ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField |= 2;
        this.value = value;
        onChanged();
        return this;
    }

    TextPairBuilder(final Object parent, final BuilderTag unused) {
        this(parent);
    }
}
