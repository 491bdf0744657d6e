/*
 * Builds a PayloadMessage protobuf message whose single field is a byte payload, held here in
 * bytes together with a has-bit in bit 0 of bitField0. Setters and mergeOther raise that bit,
 * clear and clearBytes lower it, and buildPartial copies both the bytes and the bit into a new
 * message. Stream parsing goes through PayloadMessage.PARSER and then mergeOther, so parsed and
 * copied messages follow the same merge rule. Descriptor and accessor lookups come from
 * ControllerProto2, which links this builder to PayloadMessage for reflective field access.
 */
package com.fenvetra.ee.rest.controller;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;

public final class BytesMessageBuilder extends GeneratedMessage.Builder<BytesMessageBuilder> implements PayloadMessageOrBuilder {

    /**
     * Payload being built; it starts as ByteString.EMPTY and setBytes never lets it become null.
     */
    private ByteString bytes;

    /**
     * Bit 0 records whether the payload was set explicitly, so an empty payload that was set can
     * be told apart from one never set.
     */
    private int bitField0;

    private BytesMessageBuilder() {
        bytes = ByteString.EMPTY;
        initFields();
    }

    private BytesMessageBuilder(Object parent) {
        super(BuilderParents.parent(parent));
        bytes = ByteString.EMPTY;
        initFields();
    }

    private void initFields() {
        if (PayloadMessage.isAlwaysUseFieldBuilders()) {
        }
    }

    private static BytesMessageBuilder create() {
        return new BytesMessageBuilder();
    }

    @Override
    public final BytesMessageBuilder clear() {
        super.clear();
        bytes = ByteString.EMPTY;
        // -2 is every bit except bit 0, so only the payload has-bit is cleared.
        bitField0 &= -2;
        return this;
    }

    @Override
    public final BytesMessageBuilder clone() {
        // Copies through a partial message, so an unset payload stays unset in the clone because
        // mergeOther copies it only when hasPayload is true.
        return create().mergeOther(buildPartial());
    }

    public final Descriptors.Descriptor getDescriptorForType() {
        return ControllerProto2.getExtraMessage4Descriptor();
    }

    @Override
    public final PayloadMessage getDefaultInstanceForType() {
        return PayloadMessage.getDefaultInstance();
    }

    @Override
    public final PayloadMessage build() {
        final PayloadMessage payloadMessage = buildPartial();
        if (!payloadMessage.isInitialized()) {
            throw newUninitializedMessageException(payloadMessage);
        }
        return payloadMessage;
    }

    @Override
    public final PayloadMessage buildPartial() {
        final PayloadMessage payloadMessage = new PayloadMessage(this, null);
        int bitField0 = 0;
        final int bitField2 = this.bitField0;
        // Only bit 0 is carried over, so the message's has-bit is 1 when this builder's is 1 and
        // otherwise 0.
        if ((bitField2 & 0x1) == 0x1) {
            bitField0 = (0x0 | 0x1);
        }
        // The bytes are copied even when the has-bit is clear, in which case they are
        // ByteString.EMPTY after clear or clearBytes.
        PayloadMessage.setPayload(payloadMessage, this.bytes);
        PayloadMessage.setBitField0(payloadMessage, bitField0);
        onBuilt();
        return payloadMessage;
    }

    @Override
    public final BytesMessageBuilder mergeFrom(final Message message) {
        if (message instanceof PayloadMessage) {
            return this.mergeOther((PayloadMessage) message);
        }
        super.mergeFrom(message);
        return this;
    }

    public final BytesMessageBuilder mergeOther(final PayloadMessage payloadMessage) {
        // Identity check against the shared default instance, which carries neither a payload nor
        // unknown fields, so there is nothing to merge.
        if (payloadMessage == PayloadMessage.getDefaultInstance()) {
            return this;
        }
        if (payloadMessage.hasPayload()) {
            this.setBytes(payloadMessage.getPayload());
        }
        // Unknown fields are merged whether or not a payload was present.
        mergeUnknownFields(payloadMessage.getUnknownFields());
        return this;
    }

    @Override
    public final boolean isInitialized() {
        // No field is required, so build never throws for an uninitialized message.
        return true;
    }

    @Override
    public final BytesMessageBuilder mergeFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
        PayloadMessage parsedMessage = null;
        try {
            // On success the finally block merges the parsed message before this is returned.
            parsedMessage = PayloadMessage.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
            return this;
        } catch (InvalidProtocolBufferException thrown) {
            // On a parse failure the partly read message is kept so the finally block can merge
            // what was read before the exception is rethrown.
            parsedMessage = (PayloadMessage) thrown.getUnfinishedMessage();
            throw thrown;
        } finally {
            if (parsedMessage != null) {
                this.mergeOther(parsedMessage);
            }
        }
    }

    public final boolean hasPayload() {
        return (this.bitField0 & 0x1) == 0x1;
    }

    public final ByteString getPayload() {
        return this.bytes;
    }

    public final BytesMessageBuilder setBytes(final ByteString byteString) {
        // Null is rejected; use clearBytes to reset the payload instead.
        if (byteString == null) {
            throw new NullPointerException();
        }
        this.bitField0 |= 0x1;
        this.bytes = byteString;
        onChanged();
        return this;
    }

    public final BytesMessageBuilder clearBytes() {
        this.bitField0 &= -2;
        // Resets to the default instance's payload and lowers the has-bit.
        this.bytes = PayloadMessage.getDefaultInstance().getPayload();
        onChanged();
        return this;
    }

    public static Descriptors.Descriptor getDescriptor() {
        return ControllerProto2.getExtraMessage4Descriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ControllerProto2.getExtraMessage4AccessorTable().ensureFieldAccessorsInitialized(PayloadMessage.class, BytesMessageBuilder.class);
    }

    static BytesMessageBuilder newBuilder() {
        return new BytesMessageBuilder();
    }

    /**
     * The assigner argument is ignored; only parent is passed on.
     */
    BytesMessageBuilder(final Object parent, final ControllerDescriptorAssigner assigner) {
        this(parent);
    }

}
