package com.fenvetra.protocol;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;

/**
 * Builder for EnvelopeMessage2. The message declares no fields, so the builder carries only the
 * unknown fields that merging or parsing hands it.
 */
public final class CompositeMessageBuilder extends GeneratedMessage.Builder<CompositeMessageBuilder>
        implements CompositeMessageOrBuilder2 {

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors2.getEnvelopeMessage2Descriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors2.getEnvelopeMessage2AccessorTable()
                .ensureFieldAccessorsInitialized(EnvelopeMessage2.class, CompositeMessageBuilder.class);
    }

    private CompositeMessageBuilder() {
    }

    CompositeMessageBuilder(Object parent, BuilderMarker marker) {
        super(BuilderParents.parent(parent));
    }

    static CompositeMessageBuilder createBuilder() {
        return new CompositeMessageBuilder();
    }

    public CompositeMessageBuilder clear() {
        super.clear();
        return this;
    }

    public CompositeMessageBuilder clone() {
        return createBuilder().mergeValues(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors2.getEnvelopeMessage2Descriptor();
    }

    public EnvelopeMessage2 getDefaultInstanceForType() {
        return EnvelopeMessage2.getDefaultInstance();
    }

    public EnvelopeMessage2 build() {
        EnvelopeMessage2 result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    public EnvelopeMessage2 buildPartial() {
        EnvelopeMessage2 result = new EnvelopeMessage2(this, null);
        onBuilt();
        return result;
    }

    public CompositeMessageBuilder mergeFrom(Message other) {
        if (other instanceof EnvelopeMessage2) {
            return mergeValues((EnvelopeMessage2) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public CompositeMessageBuilder mergeValues(EnvelopeMessage2 other) {
        if (other == EnvelopeMessage2.getDefaultInstance()) {
            return this;
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    public CompositeMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        EnvelopeMessage2 parsedMessage = null;
        try {
            parsedMessage = EnvelopeMessage2.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (EnvelopeMessage2) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeValues(parsedMessage);
            }
        }
        return this;
    }
}
