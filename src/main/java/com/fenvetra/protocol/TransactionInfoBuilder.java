package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import appdynamics.pb.Common$NameValuePair;
import appdynamics.pb.Common$NameValuePairOrBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for RecordMessage. bitField0_: 0x1 means name is set, 0x2 means startTime is set, 0x4
 * means type is set, 0x8 means label is set, 0x10 means width is set, 0x20 means height is set,
 * 0x40 means depth is set, 0x80 means tag is set, 0x100 means url is set, 0x200 means host is set,
 * 0x400 means path is set, 0x800 means duration is set, the same bits the message uses. Each string
 * is held as a String or a
 * ByteString, whichever form was last used. A repeated field is copied before its first change.
 */
public final class TransactionInfoBuilder extends GeneratedMessage.Builder<TransactionInfoBuilder>
        implements EdgeOrBuilder {

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors2.getRecordMessageDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors2.getRecordMessageAccessorTable()
                .ensureFieldAccessorsInitialized(RecordMessage.class, TransactionInfoBuilder.class);
    }

    private TransactionInfoBuilder() {
    }

    TransactionInfoBuilder(Object parent, BuilderMarker marker) {
        super(BuilderParents.parent(parent));
    }

    static TransactionInfoBuilder newBuilder() {
        return new TransactionInfoBuilder();
    }

    public TransactionInfoBuilder clear() {
        super.clear();
        name = "";
        startTime = 0L;
        type = "";
        properties = Collections.emptyList();
        propertiesMutable = false;
        label = "";
        width = 0;
        height = 0;
        depth = 0;
        tag = "";
        url = "";
        host = "";
        path = "";
        duration = 0L;
        bitField0_ = 0;
        return this;
    }

    public TransactionInfoBuilder clone() {
        return newBuilder().mergeFromInfo(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors2.getRecordMessageDescriptor();
    }

    public RecordMessage getDefaultInstanceForType() {
        return RecordMessage.getDefaultInstance();
    }

    public RecordMessage build() {
        RecordMessage result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    public RecordMessage buildPartial() {
        RecordMessage result = new RecordMessage(this, (BuilderMarker) null);
        RecordMessage.setNameField(result, name);
        RecordMessage.setStartTimeField(result, startTime);
        RecordMessage.setTypeField(result, type);
        if (propertiesMutable) {
            properties = Collections.unmodifiableList(properties);
            propertiesMutable = false;
        }
        RecordMessage.setPropertiesField(result, properties);
        RecordMessage.setLabelField(result, label);
        RecordMessage.setWidthField(result, width);
        RecordMessage.setHeightField(result, height);
        RecordMessage.setDepthField(result, depth);
        RecordMessage.setTagField(result, tag);
        RecordMessage.setUrlField(result, url);
        RecordMessage.setHostField(result, host);
        RecordMessage.setPathField(result, path);
        RecordMessage.setDurationField(result, duration);
        RecordMessage.setBitField0(result, bitField0_);
        onBuilt();
        return result;
    }

    public TransactionInfoBuilder mergeFrom(Message other) {
        if (other instanceof RecordMessage) {
            return mergeFromInfo((RecordMessage) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    /**
     * Copies the fields that other has set; a present sub-message is merged into this one and
     * repeated fields are appended.
     */
    public TransactionInfoBuilder mergeFromInfo(RecordMessage other) {
        if (other == RecordMessage.getDefaultInstance()) {
            return this;
        }
        if (other.hasName()) {
            bitField0_ |= 0x00000001;
            name = RecordMessage.getNameField(other);
            onChanged();
        }
        if (other.hasStartTime()) {
            setStartTime(other.getStartTime());
        }
        if (other.hasType()) {
            bitField0_ |= 0x00000004;
            type = RecordMessage.getTypeField(other);
            onChanged();
        }
        if (!RecordMessage.getPropertiesField(other).isEmpty()) {
            if (properties.isEmpty()) {
                properties = RecordMessage.getPropertiesField(other);
                propertiesMutable = false;
            } else {
                ensurePropertiesMutable();
                properties.addAll(RecordMessage.getPropertiesField(other));
            }
            onChanged();
        }
        if (other.hasLabel()) {
            bitField0_ |= 0x00000008;
            label = RecordMessage.getLabelField(other);
            onChanged();
        }
        if (other.hasWidth()) {
            setWidth(other.getWidth());
        }
        if (other.hasHeight()) {
            setHeight(other.getHeight());
        }
        if (other.hasDepth()) {
            setDepth(other.getDepth());
        }
        if (other.hasTag()) {
            bitField0_ |= 0x00000080;
            tag = RecordMessage.getTagField(other);
            onChanged();
        }
        if (other.hasUrl()) {
            bitField0_ |= 0x00000100;
            url = RecordMessage.getUrlField(other);
            onChanged();
        }
        if (other.hasHost()) {
            bitField0_ |= 0x00000200;
            host = RecordMessage.getHostField(other);
            onChanged();
        }
        if (other.hasPath()) {
            bitField0_ |= 0x00000400;
            path = RecordMessage.getPathField(other);
            onChanged();
        }
        if (other.hasDuration()) {
            setDuration(other.getDuration());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    public TransactionInfoBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        RecordMessage parsedMessage = null;
        try {
            parsedMessage = RecordMessage.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (RecordMessage) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFromInfo(parsedMessage);
            }
        }
        return this;
    }

    private int bitField0_;

    private Object name = "";
    private long startTime = 0L;
    private Object type = "";
    private List<Common$NameValuePair> properties = Collections.emptyList();
    private boolean propertiesMutable;
    private Object label = "";
    private int width = 0;
    private int height = 0;
    private int depth = 0;
    private Object tag = "";
    private Object url = "";
    private Object host = "";
    private Object path = "";
    private long duration = 0L;

    public RecordMessage getDefaultInstanceValue() {
        return RecordMessage.getDefaultInstance();
    }

    public boolean hasName() {
        return (bitField0_ & 0x00000001) == 0x00000001;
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

    public boolean hasStartTime() {
        return (bitField0_ & 0x00000002) == 0x00000002;
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean hasType() {
        return (bitField0_ & 0x00000004) == 0x00000004;
    }

    public String getType() {
        Object ref = type;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            type = s;
            return s;
        }
        return (String) ref;
    }

    public ByteString getTypeBytes() {
        Object ref = type;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            type = b;
            return b;
        }
        return (ByteString) ref;
    }

    public List<Common$NameValuePair> getPropertiesList() {
        return Collections.unmodifiableList(properties);
    }

    public int getPropertiesCount() {
        return properties.size();
    }

    public Common$NameValuePair getProperties(int index) {
        return properties.get(index);
    }

    public boolean hasLabel() {
        return (bitField0_ & 0x00000008) == 0x00000008;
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

    public boolean hasWidth() {
        return (bitField0_ & 0x00000010) == 0x00000010;
    }

    public int getWidth() {
        return width;
    }

    public boolean hasHeight() {
        return (bitField0_ & 0x00000020) == 0x00000020;
    }

    public int getHeight() {
        return height;
    }

    public boolean hasDepth() {
        return (bitField0_ & 0x00000040) == 0x00000040;
    }

    public int getDepth() {
        return depth;
    }

    public boolean hasTag() {
        return (bitField0_ & 0x00000080) == 0x00000080;
    }

    public String getTag() {
        Object ref = tag;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            tag = s;
            return s;
        }
        return (String) ref;
    }

    public ByteString getTagBytes() {
        Object ref = tag;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            tag = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasUrl() {
        return (bitField0_ & 0x00000100) == 0x00000100;
    }

    public String getUrl() {
        Object ref = url;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            url = s;
            return s;
        }
        return (String) ref;
    }

    public ByteString getUrlBytes() {
        Object ref = url;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            url = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasHost() {
        return (bitField0_ & 0x00000200) == 0x00000200;
    }

    public String getHost() {
        Object ref = host;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            host = s;
            return s;
        }
        return (String) ref;
    }

    public ByteString getHostBytes() {
        Object ref = host;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            host = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasPath() {
        return (bitField0_ & 0x00000400) == 0x00000400;
    }

    public String getPath() {
        Object ref = path;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            path = s;
            return s;
        }
        return (String) ref;
    }

    public ByteString getPathBytes() {
        Object ref = path;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            path = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasDuration() {
        return (bitField0_ & 0x00000800) == 0x00000800;
    }

    public long getDuration() {
        return duration;
    }

    public TransactionInfoBuilder setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        this.name = value;
        onChanged();
        return this;
    }

    public TransactionInfoBuilder setNameBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        this.name = value;
        onChanged();
        return this;
    }

    public TransactionInfoBuilder setStartTime(long value) {
        bitField0_ |= 0x00000002;
        this.startTime = value;
        onChanged();
        return this;
    }

    public TransactionInfoBuilder setType(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        this.type = value;
        onChanged();
        return this;
    }

    public TransactionInfoBuilder setTypeBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        this.type = value;
        onChanged();
        return this;
    }

    private void ensurePropertiesMutable() {
        if (!propertiesMutable) {
            properties = new ArrayList<Common$NameValuePair>(properties);
            propertiesMutable = true;
        }
    }

    public TransactionInfoBuilder addProperties(Common$NameValuePair value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensurePropertiesMutable();
        properties.add(value);
        onChanged();
        return this;
    }

    public TransactionInfoBuilder addAllProperties(Iterable<? extends Common$NameValuePair> values) {
        ensurePropertiesMutable();
        for (Common$NameValuePair value : values) {
            addProperties(value);
        }
        return this;
    }

    public TransactionInfoBuilder setLabel(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        this.label = value;
        onChanged();
        return this;
    }

    public TransactionInfoBuilder setLabelBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        this.label = value;
        onChanged();
        return this;
    }

    public TransactionInfoBuilder setWidth(int value) {
        bitField0_ |= 0x00000010;
        this.width = value;
        onChanged();
        return this;
    }

    public TransactionInfoBuilder setHeight(int value) {
        bitField0_ |= 0x00000020;
        this.height = value;
        onChanged();
        return this;
    }

    public TransactionInfoBuilder setDepth(int value) {
        bitField0_ |= 0x00000040;
        this.depth = value;
        onChanged();
        return this;
    }

    public TransactionInfoBuilder setTag(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000080;
        this.tag = value;
        onChanged();
        return this;
    }

    public TransactionInfoBuilder setTagBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000080;
        this.tag = value;
        onChanged();
        return this;
    }

    public TransactionInfoBuilder setUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000100;
        this.url = value;
        onChanged();
        return this;
    }

    public TransactionInfoBuilder setUrlBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000100;
        this.url = value;
        onChanged();
        return this;
    }

    public TransactionInfoBuilder setHost(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000200;
        this.host = value;
        onChanged();
        return this;
    }

    public TransactionInfoBuilder setHostBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000200;
        this.host = value;
        onChanged();
        return this;
    }

    public TransactionInfoBuilder setPath(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000400;
        this.path = value;
        onChanged();
        return this;
    }

    public TransactionInfoBuilder setPathBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000400;
        this.path = value;
        onChanged();
        return this;
    }

    public TransactionInfoBuilder setDuration(long value) {
        bitField0_ |= 0x00000800;
        this.duration = value;
        onChanged();
        return this;
    }
}
