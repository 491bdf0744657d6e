package com.fenvetra.protocol;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;

/**
 * Builder for SessionEnvelope. The message declares no fields, so the builder carries only the
 * unknown fields that merging or parsing hands it.
 */
public final class RequestInfoBuilder2 extends GeneratedMessage.Builder<RequestInfoBuilder2>
        implements ReportOrBuilder {

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors4.getSessionEnvelopeDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors4.getSessionEnvelopeAccessorTable()
                .ensureFieldAccessorsInitialized(SessionEnvelope.class, RequestInfoBuilder2.class);
    }

    private RequestInfoBuilder2() {
    }

    RequestInfoBuilder2(Object parent, BuilderMarker marker) {
        super(BuilderParents.parent(parent));
    }

    static RequestInfoBuilder2 createBuilder() {
        return new RequestInfoBuilder2();
    }

    public RequestInfoBuilder2 clear() {
        super.clear();
        return this;
    }

    public RequestInfoBuilder2 clone() {
        return createBuilder().mergeEnvelope(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors4.getSessionEnvelopeDescriptor();
    }

    public SessionEnvelope getDefaultInstanceForType() {
        return SessionEnvelope.getDefaultInstance();
    }

    public SessionEnvelope build() {
        SessionEnvelope result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    public SessionEnvelope buildPartial() {
        SessionEnvelope result = new SessionEnvelope(this, null);
        onBuilt();
        return result;
    }

    public RequestInfoBuilder2 mergeFrom(Message other) {
        if (other instanceof SessionEnvelope) {
            return mergeEnvelope((SessionEnvelope) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public RequestInfoBuilder2 mergeEnvelope(SessionEnvelope other) {
        if (other == SessionEnvelope.getDefaultInstance()) {
            return this;
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    public RequestInfoBuilder2 mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        SessionEnvelope parsedMessage = null;
        try {
            parsedMessage = SessionEnvelope.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (SessionEnvelope) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeEnvelope(parsedMessage);
            }
        }
        return this;
    }
}
