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
 * Builder for SyncRequest. bitField: 0x1 means header is set, 0x2 means body is set, 0x4 means
 * enabled is set, 0x8 means payload is set, 0x10 means count is set, the same bits the message
 * uses.
 */
public final class SettingsBuilder3 extends GeneratedMessage.Builder<SettingsBuilder3>
        implements PolicyOrBuilder {

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors2.getSyncRequestDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors2.getSyncRequestFieldAccessorTable()
                .ensureFieldAccessorsInitialized(SyncRequest.class, SettingsBuilder3.class);
    }

    private SettingsBuilder3() {
    }

    SettingsBuilder3(Object parent, BuilderMarker marker) {
        super(BuilderParents.parent(parent));
    }

    static SettingsBuilder3 create2() {
        return new SettingsBuilder3();
    }

    public SettingsBuilder3 clear() {
        super.clear();
        header = SessionInfo2.getDefaultInstance();
        body = SnapshotList.getDefault();
        enabled = false;
        payload = ByteString.EMPTY;
        count = 0;
        bitField = 0;
        return this;
    }

    public SettingsBuilder3 clone() {
        return create2().mergeValue(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors2.getSyncRequestDescriptor();
    }

    public SyncRequest getDefaultInstanceForType() {
        return SyncRequest.getDefaultInstance();
    }

    public SyncRequest build() {
        SyncRequest result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    public SyncRequest buildPartial() {
        SyncRequest result = new SyncRequest(this, (BuilderMarker) null);
        SyncRequest.setHeader(result, header);
        SyncRequest.setBody(result, body);
        SyncRequest.setEnabled(result, enabled);
        SyncRequest.setPayload(result, payload);
        SyncRequest.setCount(result, count);
        SyncRequest.setBitField(result, bitField);
        onBuilt();
        return result;
    }

    public SettingsBuilder3 mergeFrom(Message other) {
        if (other instanceof SyncRequest) {
            return mergeValue((SyncRequest) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    /**
     * Copies the fields that other has set; a present sub-message is merged into this one and
     * repeated fields are appended.
     */
    public SettingsBuilder3 mergeValue(SyncRequest other) {
        if (other == SyncRequest.getDefaultInstance()) {
            return this;
        }
        if (other.hasHeader()) {
            mergeHeader(other.getHeader());
        }
        if (other.hasBody()) {
            mergeBody(other.getBody());
        }
        if (other.hasEnabled()) {
            setEnabled(other.getEnabled());
        }
        if (other.hasPayload()) {
            setPayload(other.getPayload());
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

    public SettingsBuilder3 mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        SyncRequest parsedMessage = null;
        try {
            parsedMessage = SyncRequest.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (SyncRequest) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeValue(parsedMessage);
            }
        }
        return this;
    }

    private int bitField;

    private SessionInfo2 header = SessionInfo2.getDefaultInstance();
    private SnapshotList body = SnapshotList.getDefault();
    private boolean enabled = false;
    private ByteString payload = ByteString.EMPTY;
    private int count = 0;

    public boolean hasHeader() {
        return (bitField & 0x00000001) == 0x00000001;
    }

    public SessionInfo2 getHeader() {
        return header;
    }

    public HeaderOrBuilder getHeaderOrBuilder() {
        return header;
    }

    public boolean hasBody() {
        return (bitField & 0x00000002) == 0x00000002;
    }

    public SnapshotList getBody() {
        return body;
    }

    public TraceListOrBuilder getBodyOrBuilder() {
        return body;
    }

    public boolean hasEnabled() {
        return (bitField & 0x00000004) == 0x00000004;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public boolean hasPayload() {
        return (bitField & 0x00000008) == 0x00000008;
    }

    public ByteString getPayload() {
        return payload;
    }

    public boolean hasCount() {
        return (bitField & 0x00000010) == 0x00000010;
    }

    public int getCount() {
        return count;
    }

    public SettingsBuilder3 setHeader(SessionInfo2 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000001;
        this.header = value;
        onChanged();
        return this;
    }

    public SettingsBuilder3 mergeHeader(SessionInfo2 value) {
        if ((bitField & 0x00000001) == 0x00000001 && header != SessionInfo2.getDefaultInstance()) {
            header = (SessionInfo2) header.toBuilder().mergeFrom(value).buildPartial();
        } else {
            header = value;
        }
        bitField |= 0x00000001;
        onChanged();
        return this;
    }

    public SettingsBuilder3 setBody(SnapshotList value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000002;
        this.body = value;
        onChanged();
        return this;
    }

    public SettingsBuilder3 mergeBody(SnapshotList value) {
        if ((bitField & 0x00000002) == 0x00000002 && body != SnapshotList.getDefault()) {
            body = (SnapshotList) body.toBuilder().mergeFrom(value).buildPartial();
        } else {
            body = value;
        }
        bitField |= 0x00000002;
        onChanged();
        return this;
    }

    public SettingsBuilder3 setEnabled(boolean value) {
        bitField |= 0x00000004;
        this.enabled = value;
        onChanged();
        return this;
    }

    public SettingsBuilder3 setPayload(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000008;
        this.payload = value;
        onChanged();
        return this;
    }

    public SettingsBuilder3 setCount(int value) {
        bitField |= 0x00000010;
        this.count = value;
        onChanged();
        return this;
    }
}
