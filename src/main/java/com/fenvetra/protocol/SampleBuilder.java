package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;

/**
 * Builder for TraceEvent. bits: 0x1 means label is set, 0x2 means count is set, 0x4 means offset is
 * set, 0x8 means limit is set, 0x10 means ratio is set, the same bits the message uses. Each string
 * is held as a String or a
 * ByteString, whichever form was last used.
 */
public final class SampleBuilder extends GeneratedMessage.Builder<SampleBuilder>
        implements EndpointOrBuilder {

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors2.getTraceEventDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors2.getTraceEventFieldAccessorTable()
                .ensureFieldAccessorsInitialized(TraceEvent.class, SampleBuilder.class);
    }

    private SampleBuilder() {
    }

    SampleBuilder(Object parent, BuilderMarker marker) {
        super(BuilderParents.parent(parent));
    }

    static SampleBuilder newBuilderInstance() {
        return new SampleBuilder();
    }

    public SampleBuilder clear() {
        super.clear();
        label = "";
        count = 0;
        offset = 0;
        limit = 0;
        ratio = 0F;
        bits = 0;
        return this;
    }

    public SampleBuilder clone() {
        return newBuilderInstance().mergeFromSample(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors2.getTraceEventDescriptor();
    }

    public TraceEvent getDefaultInstanceForType() {
        return TraceEvent.defaultInstance();
    }

    public TraceEvent build() {
        TraceEvent result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    public TraceEvent buildPartial() {
        TraceEvent result = new TraceEvent(this, (BuilderMarker) null);
        TraceEvent.setLabel(result, label);
        TraceEvent.setCount(result, count);
        TraceEvent.setOffset(result, offset);
        TraceEvent.setLimit(result, limit);
        TraceEvent.setRatio(result, ratio);
        TraceEvent.setBits(result, bits);
        onBuilt();
        return result;
    }

    public SampleBuilder mergeFrom(Message other) {
        if (other instanceof TraceEvent) {
            return mergeFromSample((TraceEvent) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    /**
     * Copies the fields that other has set.
     */
    public SampleBuilder mergeFromSample(TraceEvent other) {
        if (other == TraceEvent.defaultInstance()) {
            return this;
        }
        if (other.hasLabel()) {
            bits |= 0x00000001;
            label = TraceEvent.getLabelObject(other);
            onChanged();
        }
        if (other.hasCount()) {
            setCount(other.getCount());
        }
        if (other.hasOffset()) {
            setOffset(other.getOffset());
        }
        if (other.hasLimit()) {
            setLimit(other.getLimit());
        }
        if (other.hasRatio()) {
            setRatio(other.getRatio());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    public SampleBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        TraceEvent parsedMessage = null;
        try {
            parsedMessage = TraceEvent.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (TraceEvent) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFromSample(parsedMessage);
            }
        }
        return this;
    }

    private int bits;

    private Object label = "";
    private int count = 0;
    private int offset = 0;
    private int limit = 0;
    private float ratio = 0F;

    public boolean hasLabel() {
        return (bits & 0x00000001) == 0x00000001;
    }

    public String getLabel() {
        Object ref = label;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            label = s;
            return s;
        }
        return (String) ref;
    }

    public ByteString getLabelBytes() {
        Object ref = label;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            label = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasCount() {
        return (bits & 0x00000002) == 0x00000002;
    }

    public int getCount() {
        return count;
    }

    public boolean hasOffset() {
        return (bits & 0x00000004) == 0x00000004;
    }

    public int getOffset() {
        return offset;
    }

    public boolean hasLimit() {
        return (bits & 0x00000008) == 0x00000008;
    }

    public int getLimit() {
        return limit;
    }

    public boolean hasRatio() {
        return (bits & 0x00000010) == 0x00000010;
    }

    public float getRatio() {
        return ratio;
    }

    public SampleBuilder setLabel(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bits |= 0x00000001;
        this.label = value;
        onChanged();
        return this;
    }

    public SampleBuilder setLabelBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bits |= 0x00000001;
        this.label = value;
        onChanged();
        return this;
    }

    public SampleBuilder setCount(int value) {
        bits |= 0x00000002;
        this.count = value;
        onChanged();
        return this;
    }

    public SampleBuilder setOffset(int value) {
        bits |= 0x00000004;
        this.offset = value;
        onChanged();
        return this;
    }

    public SampleBuilder setLimit(int value) {
        bits |= 0x00000008;
        this.limit = value;
        onChanged();
        return this;
    }

    public SampleBuilder setRatio(float value) {
        bits |= 0x00000010;
        this.ratio = value;
        onChanged();
        return this;
    }
}
