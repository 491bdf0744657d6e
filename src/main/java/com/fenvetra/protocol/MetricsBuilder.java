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
 * Builder for TimedRecord. bitField0: 0x1 means firstValue is set, 0x2 means secondValue is set,
 * 0x4 means flag is set, 0x8 means info is set, the same bits the message uses.
 */
public final class MetricsBuilder extends GeneratedMessage.Builder<MetricsBuilder>
        implements MetricsOrBuilder {

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors2.getTimedRecordDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors2.getTimedRecordFieldAccessorTable()
                .ensureFieldAccessorsInitialized(TimedRecord.class, MetricsBuilder.class);
    }

    private MetricsBuilder() {
    }

    MetricsBuilder(Object parent, BuilderMarker marker) {
        super(BuilderParents.parent(parent));
    }

    static MetricsBuilder newInstance() {
        return new MetricsBuilder();
    }

    public MetricsBuilder clear() {
        super.clear();
        firstValue = 0L;
        secondValue = 0L;
        flag = false;
        info = ProbeEvent.getDefaultInstance();
        bitField0 = 0;
        return this;
    }

    public MetricsBuilder clone() {
        return newInstance().mergeOther(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors2.getTimedRecordDescriptor();
    }

    public TimedRecord getDefaultInstanceForType() {
        return TimedRecord.getDefaultInstance();
    }

    public TimedRecord build() {
        TimedRecord result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    public TimedRecord buildPartial() {
        TimedRecord result = new TimedRecord(this, (BuilderMarker) null);
        TimedRecord.setFirstValue(result, firstValue);
        TimedRecord.setSecondValue(result, secondValue);
        TimedRecord.setFlag(result, flag);
        TimedRecord.setInfo(result, info);
        TimedRecord.setBitField0(result, bitField0);
        onBuilt();
        return result;
    }

    public MetricsBuilder mergeFrom(Message other) {
        if (other instanceof TimedRecord) {
            return mergeOther((TimedRecord) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    /**
     * Copies the fields that other has set; a present sub-message is merged into this one and
     * repeated fields are appended.
     */
    public MetricsBuilder mergeOther(TimedRecord other) {
        if (other == TimedRecord.getDefaultInstance()) {
            return this;
        }
        if (other.hasStart()) {
            setFirstValue(other.getStart());
        }
        if (other.hasEnd()) {
            setSecondValue(other.getEnd());
        }
        if (other.hasDuration()) {
            setFlag(other.hasError());
        }
        if (other.hasCode()) {
            mergeInfo(other.getMetadata());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    public MetricsBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        TimedRecord parsedMessage = null;
        try {
            parsedMessage = TimedRecord.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (TimedRecord) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeOther(parsedMessage);
            }
        }
        return this;
    }

    private int bitField0;

    private long firstValue = 0L;
    private long secondValue = 0L;
    private boolean flag = false;
    private ProbeEvent info = ProbeEvent.getDefaultInstance();

    public boolean hasStart() {
        return (bitField0 & 0x00000001) == 0x00000001;
    }

    public long getStart() {
        return firstValue;
    }

    public boolean hasEnd() {
        return (bitField0 & 0x00000002) == 0x00000002;
    }

    public long getEnd() {
        return secondValue;
    }

    public boolean hasDuration() {
        return (bitField0 & 0x00000004) == 0x00000004;
    }

    public boolean hasError() {
        return flag;
    }

    public boolean hasCode() {
        return (bitField0 & 0x00000008) == 0x00000008;
    }

    public ProbeEvent getMetadata() {
        return info;
    }

    public LocationRecordOrBuilder getDetails() {
        return info;
    }

    public MetricsBuilder setFirstValue(long value) {
        bitField0 |= 0x00000001;
        this.firstValue = value;
        onChanged();
        return this;
    }

    public MetricsBuilder setSecondValue(long value) {
        bitField0 |= 0x00000002;
        this.secondValue = value;
        onChanged();
        return this;
    }

    public MetricsBuilder setFlag(boolean value) {
        bitField0 |= 0x00000004;
        this.flag = value;
        onChanged();
        return this;
    }

    public MetricsBuilder setInfo(ProbeEvent value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0 |= 0x00000008;
        this.info = value;
        onChanged();
        return this;
    }

    public MetricsBuilder mergeInfo(ProbeEvent value) {
        if ((bitField0 & 0x00000008) == 0x00000008 && info != ProbeEvent.getDefaultInstance()) {
            info = (ProbeEvent) info.toBuilder().mergeFrom(value).buildPartial();
        } else {
            info = value;
        }
        bitField0 |= 0x00000008;
        onChanged();
        return this;
    }
}
