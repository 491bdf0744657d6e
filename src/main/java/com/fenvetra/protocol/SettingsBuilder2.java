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
 * Builder for DetailRecord. bitField0: 0x1 means detail is set, 0x2 means count is set, the same
 * bits the message uses.
 */
public final class SettingsBuilder2 extends GeneratedMessage.Builder<SettingsBuilder2>
        implements StatusOrBuilder {

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors2.getDetailRecordDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors2.getDetailRecordFieldAccessorTable()
                .ensureFieldAccessorsInitialized(DetailRecord.class, SettingsBuilder2.class);
    }

    private SettingsBuilder2() {
    }

    SettingsBuilder2(Object parent, BuilderMarker marker) {
        super(BuilderParents.parent(parent));
    }

    static SettingsBuilder2 newInstance() {
        return new SettingsBuilder2();
    }

    public SettingsBuilder2 clear() {
        super.clear();
        detail = ServiceInfo.getDefaultInstance();
        count = 0;
        bitField0 = 0;
        return this;
    }

    public SettingsBuilder2 clone() {
        return newInstance().mergeOther(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors2.getDetailRecordDescriptor();
    }

    public DetailRecord getDefaultInstanceForType() {
        return DetailRecord.getDefaultInstance();
    }

    public DetailRecord build() {
        DetailRecord result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    public DetailRecord buildPartial() {
        DetailRecord result = new DetailRecord(this, (BuilderMarker) null);
        DetailRecord.setDetail(result, detail);
        DetailRecord.setCount(result, count);
        DetailRecord.setBitField0(result, bitField0);
        onBuilt();
        return result;
    }

    public SettingsBuilder2 mergeFrom(Message other) {
        if (other instanceof DetailRecord) {
            return mergeOther((DetailRecord) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    /**
     * Copies the fields that other has set; a present sub-message is merged into this one and
     * repeated fields are appended.
     */
    public SettingsBuilder2 mergeOther(DetailRecord other) {
        if (other == DetailRecord.getDefaultInstance()) {
            return this;
        }
        if (other.hasHeader()) {
            mergeDetail(other.getHeader());
        }
        if (other.hasCount()) {
            setCount(other.getCount());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    public SettingsBuilder2 mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        DetailRecord parsedMessage = null;
        try {
            parsedMessage = DetailRecord.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (DetailRecord) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeOther(parsedMessage);
            }
        }
        return this;
    }

    private int bitField0;

    private ServiceInfo detail = ServiceInfo.getDefaultInstance();
    private int count = 0;

    public boolean hasHeader() {
        return (bitField0 & 0x00000001) == 0x00000001;
    }

    public ServiceInfo getHeader() {
        return detail;
    }

    public AttributesOrBuilder getBody() {
        return detail;
    }

    public boolean hasCount() {
        return (bitField0 & 0x00000002) == 0x00000002;
    }

    public int getCount() {
        return count;
    }

    public SettingsBuilder2 setDetail(ServiceInfo value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0 |= 0x00000001;
        this.detail = value;
        onChanged();
        return this;
    }

    public SettingsBuilder2 mergeDetail(ServiceInfo value) {
        if ((bitField0 & 0x00000001) == 0x00000001 && detail != ServiceInfo.getDefaultInstance()) {
            detail = (ServiceInfo) detail.toBuilder().mergeFrom(value).buildPartial();
        } else {
            detail = value;
        }
        bitField0 |= 0x00000001;
        onChanged();
        return this;
    }

    public SettingsBuilder2 setCount(int value) {
        bitField0 |= 0x00000002;
        this.count = value;
        onChanged();
        return this;
    }
}
