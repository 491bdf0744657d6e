package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.UnmodifiableLazyStringList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for Detail. bitField bits: 0x1 label, 0x2 source, 0x4 enabled, 0x8 message and 0x10
 * detail are set; 0x20 and 0x40 mean this builder owns a private copy of tags and codes. The
 * message's bits are the same for the five singular fields.
 */
public final class AgentConfigBuilder2 extends GeneratedMessage.Builder<AgentConfigBuilder2>
        implements DetailOrBuilder {

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors2.getDetailDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors2.getDetailFieldAccessorTable()
                .ensureFieldAccessorsInitialized(Detail.class, AgentConfigBuilder2.class);
    }

    private AgentConfigBuilder2() {
    }

    AgentConfigBuilder2(Object parent, BuilderMarker marker) {
        super(BuilderParents.parent(parent));
    }

    static AgentConfigBuilder2 newBuilder() {
        return new AgentConfigBuilder2();
    }

    public AgentConfigBuilder2 clear() {
        super.clear();
        label = "";
        source = "";
        enabled = false;
        tags = LazyStringArrayList.EMPTY;
        message = "";
        detail = "";
        codes = Collections.emptyList();
        bitField = 0;
        return this;
    }

    public AgentConfigBuilder2 clone() {
        return newBuilder().mergeFromAgentConfig(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors2.getDetailDescriptor();
    }

    public Detail getDefaultInstanceForType() {
        return Detail.getDefaultInstance();
    }

    public Detail build() {
        Detail result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    /**
     * The lists are frozen and handed to the result; clearing the ownership bits makes the next
     * edit copy them first, so the built message never changes afterwards.
     */
    public Detail buildPartial() {
        Detail result = new Detail(this, null);
        Detail.setLabel(result, label);
        Detail.setSource(result, source);
        Detail.setEnabled(result, enabled);
        if ((bitField & 0x00000020) == 0x00000020) {
            tags = new UnmodifiableLazyStringList(tags);
            bitField &= ~0x00000020;
        }
        Detail.setTags(result, tags);
        Detail.setMessage(result, message);
        Detail.setDetail(result, detail);
        if ((bitField & 0x00000040) == 0x00000040) {
            codes = Collections.unmodifiableList(codes);
            bitField &= ~0x00000040;
        }
        Detail.setCodes(result, codes);
        Detail.setBitField(result, bitField & 0x1f);
        onBuilt();
        return result;
    }

    public AgentConfigBuilder2 mergeFrom(Message other) {
        if (other instanceof Detail) {
            return mergeFromAgentConfig((Detail) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    /**
     * Copies the singular fields that other has set and appends its tags and codes.
     */
    public AgentConfigBuilder2 mergeFromAgentConfig(Detail other) {
        if (other == Detail.getDefaultInstance()) {
            return this;
        }
        if (other.hasLabel()) {
            bitField |= 0x00000001;
            label = Detail.getLabelRaw(other);
            onChanged();
        }
        if (other.hasSource()) {
            bitField |= 0x00000002;
            source = Detail.getSourceRaw(other);
            onChanged();
        }
        if (other.hasEnabled()) {
            setEnabled(other.getEnabled());
        }
        if (!Detail.getTagsRaw(other).isEmpty()) {
            ensureTagsIsMutable();
            tags.addAll(Detail.getTagsRaw(other));
            onChanged();
        }
        if (other.hasMessage()) {
            bitField |= 0x00000008;
            message = Detail.getMessageRaw(other);
            onChanged();
        }
        if (other.hasDetail()) {
            bitField |= 0x00000010;
            detail = Detail.getDetailRaw(other);
            onChanged();
        }
        if (!Detail.getCodesRaw(other).isEmpty()) {
            ensureCodesIsMutable();
            codes.addAll(Detail.getCodesRaw(other));
            onChanged();
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    public AgentConfigBuilder2 mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        Detail parsedMessage = null;
        try {
            parsedMessage = Detail.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (Detail) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFromAgentConfig(parsedMessage);
            }
        }
        return this;
    }

    private int bitField;

    // field 2: label

    private Object label = "";

    public boolean hasLabel() {
        return (bitField & 0x00000001) == 0x00000001;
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

    public AgentConfigBuilder2 setLabel(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000001;
        label = value;
        onChanged();
        return this;
    }

    public AgentConfigBuilder2 setLabelBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000001;
        label = value;
        onChanged();
        return this;
    }

    // field 3: source

    private Object source = "";

    public boolean hasSource() {
        return (bitField & 0x00000002) == 0x00000002;
    }

    public String getSource() {
        Object ref = source;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            source = s;
            return s;
        }
        return (String) ref;
    }

    public ByteString getSourceBytes() {
        Object ref = source;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            source = b;
            return b;
        }
        return (ByteString) ref;
    }

    public AgentConfigBuilder2 setSource(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000002;
        source = value;
        onChanged();
        return this;
    }

    public AgentConfigBuilder2 setSourceBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000002;
        source = value;
        onChanged();
        return this;
    }

    // field 4: enabled
    private boolean enabled;

    public boolean hasEnabled() {
        return (bitField & 0x00000004) == 0x00000004;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public AgentConfigBuilder2 setEnabled(boolean value) {
        bitField |= 0x00000004;
        enabled = value;
        onChanged();
        return this;
    }

    // field 5: tags
    private LazyStringList tags = LazyStringArrayList.EMPTY;

    private void ensureTagsIsMutable() {
        if ((bitField & 0x00000020) != 0x00000020) {
            tags = new LazyStringArrayList(tags);
            bitField |= 0x00000020;
        }
    }

    public List<String> getTagsList() {
        return Collections.unmodifiableList(tags);
    }

    public int getTagsCount() {
        return tags.size();
    }

    public String getTags(int index) {
        return tags.get(index);
    }

    public ByteString getTagsBytes(int index) {
        return tags.getByteString(index);
    }

    public AgentConfigBuilder2 addTags(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureTagsIsMutable();
        tags.add(value);
        onChanged();
        return this;
    }

    // field 7: message

    private Object message = "";

    public boolean hasMessage() {
        return (bitField & 0x00000008) == 0x00000008;
    }

    public String getMessage() {
        Object ref = message;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            message = s;
            return s;
        }
        return (String) ref;
    }

    public ByteString getMessageBytes() {
        Object ref = message;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            message = b;
            return b;
        }
        return (ByteString) ref;
    }

    public AgentConfigBuilder2 setMessage(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000008;
        message = value;
        onChanged();
        return this;
    }

    public AgentConfigBuilder2 setMessageBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000008;
        message = value;
        onChanged();
        return this;
    }

    // field 8: detail

    private Object detail = "";

    public boolean hasDetail() {
        return (bitField & 0x00000010) == 0x00000010;
    }

    public String getDetail() {
        Object ref = detail;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            detail = s;
            return s;
        }
        return (String) ref;
    }

    public ByteString getDetailBytes() {
        Object ref = detail;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            detail = b;
            return b;
        }
        return (ByteString) ref;
    }

    public AgentConfigBuilder2 setDetail(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000010;
        detail = value;
        onChanged();
        return this;
    }

    public AgentConfigBuilder2 setDetailBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000010;
        detail = value;
        onChanged();
        return this;
    }

    // field 9: codes
    private List<Integer> codes = Collections.emptyList();

    private void ensureCodesIsMutable() {
        if ((bitField & 0x00000040) != 0x00000040) {
            codes = new ArrayList<Integer>(codes);
            bitField |= 0x00000040;
        }
    }

    public List<Integer> getCodesList() {
        return Collections.unmodifiableList(codes);
    }

    public int getCodesCount() {
        return codes.size();
    }

    public int getCodes(int index) {
        return codes.get(index);
    }

    public AgentConfigBuilder2 addCodes(int value) {
        ensureCodesIsMutable();
        codes.add(value);
        onChanged();
        return this;
    }
}
