package com.fenvetra.protocol;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;

/**
 * Builder for SnapshotEnvelope2. bitField: 0x1 means header is set, the same bits the message uses.
 */
public final class RuleConfigBuilder extends GeneratedMessage.Builder<RuleConfigBuilder>
        implements StatusOrBuilder3 {

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors3.getMessageDescriptor11();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors3.getAccessorTable11()
                .ensureFieldAccessorsInitialized(SnapshotEnvelope2.class, RuleConfigBuilder.class);
    }

    private RuleConfigBuilder() {
    }

    RuleConfigBuilder(Object parent, BuilderMarker marker) {
        super(BuilderParents.parent(parent));
    }

    static RuleConfigBuilder newBuilderInstance() {
        return new RuleConfigBuilder();
    }

    public RuleConfigBuilder clear() {
        super.clear();
        header = TraceBundle.defaultInstance();
        bitField = 0;
        return this;
    }

    public RuleConfigBuilder clone() {
        return newBuilderInstance().mergeFromConfig(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors3.getMessageDescriptor11();
    }

    public SnapshotEnvelope2 getDefaultInstanceForType() {
        return SnapshotEnvelope2.getDefaultInstance();
    }

    public SnapshotEnvelope2 build() {
        SnapshotEnvelope2 result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    public SnapshotEnvelope2 buildPartial() {
        SnapshotEnvelope2 result = new SnapshotEnvelope2(this, (BuilderMarker) null);
        SnapshotEnvelope2.setHeader(result, header);
        SnapshotEnvelope2.setBitField(result, bitField);
        onBuilt();
        return result;
    }

    public RuleConfigBuilder mergeFrom(Message other) {
        if (other instanceof SnapshotEnvelope2) {
            return mergeFromConfig((SnapshotEnvelope2) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    /**
     * Copies the fields that other has set; a present sub-message is merged into this one and
     * repeated fields are appended.
     */
    public RuleConfigBuilder mergeFromConfig(SnapshotEnvelope2 other) {
        if (other == SnapshotEnvelope2.getDefaultInstance()) {
            return this;
        }
        if (other.hasHeader()) {
            mergeHeader(other.getHeader());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    public RuleConfigBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        SnapshotEnvelope2 parsedMessage = null;
        try {
            parsedMessage = SnapshotEnvelope2.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (SnapshotEnvelope2) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFromConfig(parsedMessage);
            }
        }
        return this;
    }

    private int bitField;

    private TraceBundle header = TraceBundle.defaultInstance();

    public boolean hasHeader() {
        return (bitField & 0x00000001) == 0x00000001;
    }

    public TraceBundle getHeader() {
        return header;
    }

    public RuleConfigBuilder setHeader(TraceBundle value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000001;
        this.header = value;
        onChanged();
        return this;
    }

    public RuleConfigBuilder mergeHeader(TraceBundle value) {
        if ((bitField & 0x00000001) == 0x00000001 && header != TraceBundle.defaultInstance()) {
            header = (TraceBundle) header.toBuilder().mergeFrom(value).buildPartial();
        } else {
            header = value;
        }
        bitField |= 0x00000001;
        onChanged();
        return this;
    }
}

