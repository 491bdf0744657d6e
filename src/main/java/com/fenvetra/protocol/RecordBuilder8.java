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
 * Builder for ProbeEvent. bitField bits: 0x1 means header is set, 0x2 means name is set, 0x4 means
 * timestamp is set. The name is held as a String or a ByteString, whichever form was last used.
 */
public final class RecordBuilder8 extends GeneratedMessage.Builder<RecordBuilder8>
        implements LocationRecordOrBuilder {

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors.getMetricDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.getMetricAccessorTable()
                .ensureFieldAccessorsInitialized(ProbeEvent.class, RecordBuilder8.class);
    }

    private RecordBuilder8() {
    }

    RecordBuilder8(Object parent, BuilderMarker marker) {
        super(BuilderParents.parent(parent));
    }

    static RecordBuilder8 create() {
        return new RecordBuilder8();
    }

    public RecordBuilder8 clear() {
        super.clear();
        header = ServerInfo.getDefaultInstance();
        name = "";
        timestamp = 0L;
        bitField = 0;
        return this;
    }

    public RecordBuilder8 clone() {
        return create().mergeFromMessage(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors.getMetricDescriptor();
    }

    public ProbeEvent getDefaultInstanceForType() {
        return ProbeEvent.getDefaultInstance();
    }

    public ProbeEvent build() {
        ProbeEvent result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    public ProbeEvent buildPartial() {
        ProbeEvent result = new ProbeEvent(this, null);
        ProbeEvent.setHeader(result, header);
        ProbeEvent.setName(result, name);
        ProbeEvent.setTimestamp(result, timestamp);
        ProbeEvent.setBitField(result, bitField);
        onBuilt();
        return result;
    }

    public RecordBuilder8 mergeFrom(Message other) {
        if (other instanceof ProbeEvent) {
            return mergeFromMessage((ProbeEvent) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    /**
     * Copies the fields that other has set; a present header is merged into this one.
     */
    public RecordBuilder8 mergeFromMessage(ProbeEvent other) {
        if (other == ProbeEvent.getDefaultInstance()) {
            return this;
        }
        if (other.hasPrimary()) {
            mergeHeader(other.getPrimary());
        }
        if (other.hasSecondary()) {
            bitField |= 0x00000002;
            name = ProbeEvent.getNameRef(other);
            onChanged();
        }
        if (other.hasTimestamp()) {
            setTimestamp(other.getTimestamp());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    public RecordBuilder8 mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        ProbeEvent parsedMessage = null;
        try {
            parsedMessage = ProbeEvent.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (ProbeEvent) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFromMessage(parsedMessage);
            }
        }
        return this;
    }

    private int bitField;

    // field 1: header
    private ServerInfo header = ServerInfo.getDefaultInstance();

    public boolean hasPrimary() {
        return (bitField & 0x00000001) == 0x00000001;
    }

    public ServerInfo getPrimary() {
        return header;
    }

    public CounterOrBuilder getSecondary() {
        return header;
    }

    public RecordBuilder8 setHeader(ServerInfo value) {
        if (value == null) {
            throw new NullPointerException();
        }
        header = value;
        bitField |= 0x00000001;
        onChanged();
        return this;
    }

    public RecordBuilder8 mergeHeader(ServerInfo value) {
        if (((bitField & 0x00000001) == 0x00000001) && header != ServerInfo.getDefaultInstance()) {
            header = ServerInfo.newBuilder(header).mergeFromCounter(value).buildPartial();
        } else {
            header = value;
        }
        bitField |= 0x00000001;
        onChanged();
        return this;
    }

    // field 2: name
    private Object name = "";

    public boolean hasSecondary() {
        return (bitField & 0x00000002) == 0x00000002;
    }

    public String getName() {
        Object ref = name;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            name = s;
            return s;
        }
        return (String) ref;
    }

    public ByteString getNameBytes() {
        Object ref = name;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            name = b;
            return b;
        }
        return (ByteString) ref;
    }

    public RecordBuilder8 setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000002;
        name = value;
        onChanged();
        return this;
    }

    public RecordBuilder8 setNameBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000002;
        name = value;
        onChanged();
        return this;
    }

    // field 3: timestamp
    private long timestamp;

    public boolean hasTimestamp() {
        return (bitField & 0x00000004) == 0x00000004;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public RecordBuilder8 setTimestamp(long value) {
        bitField |= 0x00000004;
        timestamp = value;
        onChanged();
        return this;
    }
}
