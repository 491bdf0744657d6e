package com.fenvetra.protocol;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;

/**
 * Builder for SnapshotHeader. bitField: 0x1 means header is set, 0x2 means footer is set, the same
 * bits the message uses.
 */
public final class ProfileBuilder extends GeneratedMessage.Builder<ProfileBuilder>
        implements FilterOrBuilder {

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors2.getSnapshotHeaderDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors2.getSnapshotHeaderFieldAccessorTable()
                .ensureFieldAccessorsInitialized((Class)SnapshotHeader.class, (Class)ProfileBuilder.class);
    }

    private ProfileBuilder() {
    }

    ProfileBuilder(Object parent, BuilderMarker marker) {
        super(BuilderParents.parent(parent));
    }

    static ProfileBuilder newBuilderInstance() {
        return new ProfileBuilder();
    }

    public ProfileBuilder clear() {
        super.clear();
        header = Record.getDefaultInstance();
        footer = Envelope4.getDefaultInstance();
        bitField = 0;
        return this;
    }

    public ProfileBuilder clone() {
        return newBuilderInstance().mergeInfo(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors2.getSnapshotHeaderDescriptor();
    }

    public SnapshotHeader getDefaultInstanceForType() {
        return SnapshotHeader.getDefaultInstance();
    }

    public SnapshotHeader build() {
        SnapshotHeader result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    public SnapshotHeader buildPartial() {
        SnapshotHeader result = new SnapshotHeader(this, (BuilderMarker) null);
        SnapshotHeader.setHeader(result, header);
        SnapshotHeader.setFooter(result, footer);
        SnapshotHeader.setBitField(result, bitField);
        onBuilt();
        return result;
    }

    public ProfileBuilder mergeFrom(Message other) {
        if (other instanceof SnapshotHeader) {
            return mergeInfo((SnapshotHeader) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    /**
     * Copies the fields that other has set; a present sub-message is merged into this one and
     * repeated fields are appended.
     */
    public ProfileBuilder mergeInfo(SnapshotHeader other) {
        if (other == SnapshotHeader.getDefaultInstance()) {
            return this;
        }
        if (other.hasRange()) {
            mergeHeader(other.getFilter());
        }
        if (other.hasLimit()) {
            mergeFooter(other.getLimit());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    public ProfileBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        SnapshotHeader parsedMessage = null;
        try {
            parsedMessage = SnapshotHeader.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (SnapshotHeader) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeInfo(parsedMessage);
            }
        }
        return this;
    }

    private int bitField;

    private Record header = Record.getDefaultInstance();
    private Envelope4 footer = Envelope4.getDefaultInstance();

    public SnapshotHeader getDefaultInstanceValue() {
        return SnapshotHeader.getDefaultInstance();
    }

    public boolean hasRange() {
        return (bitField & 0x00000001) == 0x00000001;
    }

    public Record getFilter() {
        return header;
    }

    public boolean hasLimit() {
        return (bitField & 0x00000002) == 0x00000002;
    }

    public Envelope4 getLimit() {
        return footer;
    }

    public RecordOrBuilder getFilterOrBuilder() {
        return header;
    }

    public ResultOrBuilder getLimitOrBuilder() {
        return footer;
    }

    public ProfileBuilder setHeader(Record value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000001;
        this.header = value;
        onChanged();
        return this;
    }

    public ProfileBuilder mergeHeader(Record value) {
        if ((bitField & 0x00000001) == 0x00000001 && header != Record.getDefaultInstance()) {
            header = (Record) header.toBuilder().mergeFrom(value).buildPartial();
        } else {
            header = value;
        }
        bitField |= 0x00000001;
        onChanged();
        return this;
    }

    public ProfileBuilder setFooter(Envelope4 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000002;
        this.footer = value;
        onChanged();
        return this;
    }

    public ProfileBuilder mergeFooter(Envelope4 value) {
        if ((bitField & 0x00000002) == 0x00000002 && footer != Envelope4.getDefaultInstance()) {
            footer = (Envelope4) footer.toBuilder().mergeFrom(value).buildPartial();
        } else {
            footer = value;
        }
        bitField |= 0x00000002;
        onChanged();
        return this;
    }
}

