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
 * Builder for AgentContext. bitField: 0x1 means name is set, the same bits the message uses. Each
 * string is held as a String or a
 * ByteString, whichever form was last used. A repeated field is copied before its first change.
 */
public final class NamedPairsBuilder extends GeneratedMessage.Builder<NamedPairsBuilder>
        implements NameValueListOrBuilder {

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors2.getAgentContextDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors2.getAgentContextAccessorTable()
                .ensureFieldAccessorsInitialized(AgentContext.class, NamedPairsBuilder.class);
    }

    private NamedPairsBuilder() {
    }

    NamedPairsBuilder(Object parent, BuilderMarker marker) {
        super(BuilderParents.parent(parent));
    }

    static NamedPairsBuilder newBuilder() {
        return new NamedPairsBuilder();
    }

    public NamedPairsBuilder clear() {
        super.clear();
        name = "";
        values = Collections.emptyList();
        valuesMutable = false;
        bitField = 0;
        return this;
    }

    public NamedPairsBuilder clone() {
        return newBuilder().mergeFromMessage(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors2.getAgentContextDescriptor();
    }

    public AgentContext getDefaultInstanceForType() {
        return AgentContext.getDefaultInstance();
    }

    public AgentContext build() {
        AgentContext result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    public AgentContext buildPartial() {
        AgentContext result = new AgentContext(this, (BuilderMarker) null);
        AgentContext.setName(result, name);
        if (valuesMutable) {
            values = Collections.unmodifiableList(values);
            valuesMutable = false;
        }
        AgentContext.setValues(result, values);
        AgentContext.setBitField(result, bitField);
        onBuilt();
        return result;
    }

    public NamedPairsBuilder mergeFrom(Message other) {
        if (other instanceof AgentContext) {
            return mergeFromMessage((AgentContext) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    /**
     * Copies the fields that other has set; a present sub-message is merged into this one and
     * repeated fields are appended.
     */
    public NamedPairsBuilder mergeFromMessage(AgentContext other) {
        if (other == AgentContext.getDefaultInstance()) {
            return this;
        }
        if (other.hasName()) {
            bitField |= 0x00000001;
            name = AgentContext.getNameField(other);
            onChanged();
        }
        if (!AgentContext.getValuesField(other).isEmpty()) {
            if (values.isEmpty()) {
                values = AgentContext.getValuesField(other);
                valuesMutable = false;
            } else {
                ensureValuesMutable();
                values.addAll(AgentContext.getValuesField(other));
            }
            onChanged();
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    public NamedPairsBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        AgentContext parsedMessage = null;
        try {
            parsedMessage = AgentContext.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (AgentContext) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFromMessage(parsedMessage);
            }
        }
        return this;
    }

    private int bitField;

    private Object name = "";
    private List<Common$NameValuePair> values = Collections.emptyList();
    private boolean valuesMutable;

    public AgentContext getDefaultInstanceTyped() {
        return AgentContext.getDefaultInstance();
    }

    public boolean hasName() {
        return (bitField & 0x00000001) == 0x00000001;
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

    public List<Common$NameValuePair> getPairsList() {
        return Collections.unmodifiableList(values);
    }

    public int getPairsCount() {
        return values.size();
    }

    public Common$NameValuePair getPairs(int index) {
        return values.get(index);
    }

    public NamedPairsBuilder setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000001;
        this.name = value;
        onChanged();
        return this;
    }

    public NamedPairsBuilder setNameBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000001;
        this.name = value;
        onChanged();
        return this;
    }

    private void ensureValuesMutable() {
        if (!valuesMutable) {
            values = new ArrayList<Common$NameValuePair>(values);
            valuesMutable = true;
        }
    }

    public NamedPairsBuilder addValues(Common$NameValuePair value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureValuesMutable();
        values.add(value);
        onChanged();
        return this;
    }

    public NamedPairsBuilder addAllValues(Iterable<? extends Common$NameValuePair> values) {
        ensureValuesMutable();
        for (Common$NameValuePair value : values) {
            addValues(value);
        }
        return this;
    }
}
