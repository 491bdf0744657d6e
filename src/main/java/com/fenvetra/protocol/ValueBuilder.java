package com.fenvetra.protocol;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;

/**
 * Builder for PairedMessage. The message declares no fields, so the builder carries only the
 * unknown fields that merging or parsing hands it.
 */
public final class ValueBuilder extends GeneratedMessage.Builder<ValueBuilder>
        implements SegmentOrBuilder {

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors4.getPairedMessageDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors4.getPairedMessageAccessorTable()
                .ensureFieldAccessorsInitialized(PairedMessage.class, ValueBuilder.class);
    }

    private ValueBuilder() {
    }

    ValueBuilder(Object parent, BuilderMarker marker) {
        super(BuilderParents.parent(parent));
    }

    static ValueBuilder createBuilder() {
        return new ValueBuilder();
    }

    public ValueBuilder clear() {
        super.clear();
        return this;
    }

    public ValueBuilder clone() {
        return createBuilder().mergeValue(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors4.getPairedMessageDescriptor();
    }

    public PairedMessage getDefaultInstanceForType() {
        return PairedMessage.getDefaultInstance();
    }

    public PairedMessage build() {
        PairedMessage result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    public PairedMessage buildPartial() {
        PairedMessage result = new PairedMessage(this, null);
        onBuilt();
        return result;
    }

    public ValueBuilder mergeFrom(Message other) {
        if (other instanceof PairedMessage) {
            return mergeValue((PairedMessage) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public ValueBuilder mergeValue(PairedMessage other) {
        if (other == PairedMessage.getDefaultInstance()) {
            return this;
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    public ValueBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        PairedMessage parsedMessage = null;
        try {
            parsedMessage = PairedMessage.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (PairedMessage) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeValue(parsedMessage);
            }
        }
        return this;
    }
}
