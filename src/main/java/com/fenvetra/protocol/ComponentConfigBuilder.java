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
 * Builder for ComponentConfig. bitField: 0x1 means first is set, 0x2 means second is set, 0x4 means
 * third is set, the same bits the message uses.
 */
public final class ComponentConfigBuilder extends GeneratedMessage.Builder<ComponentConfigBuilder>
        implements ComponentConfigOrBuilder {

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors2.getComponentConfigDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors2.getAccessorTable()
                .ensureFieldAccessorsInitialized(ComponentConfig.class, ComponentConfigBuilder.class);
    }

    private ComponentConfigBuilder() {
    }

    ComponentConfigBuilder(Object parent, BuilderMarker marker) {
        super(BuilderParents.parent(parent));
    }

    static ComponentConfigBuilder newBuilderInstance() {
        return new ComponentConfigBuilder();
    }

    public ComponentConfigBuilder clear() {
        super.clear();
        first = ServerInfo.getDefaultInstance();
        second = TransactionInfo.getDefaultInstance();
        third = Detail.getDefaultInstance();
        bitField = 0;
        return this;
    }

    public ComponentConfigBuilder clone() {
        return newBuilderInstance().mergeFrom(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors2.getComponentConfigDescriptor();
    }

    public ComponentConfig getDefaultInstanceForType() {
        return ComponentConfig.getDefaultInstance();
    }

    public ComponentConfig build() {
        ComponentConfig result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    public ComponentConfig buildPartial() {
        ComponentConfig result = new ComponentConfig(this, (BuilderMarker) null);
        ComponentConfig.setFirst(result, first);
        ComponentConfig.setSecond(result, second);
        ComponentConfig.setThird(result, third);
        ComponentConfig.setBitField(result, bitField);
        onBuilt();
        return result;
    }

    public ComponentConfigBuilder mergeFrom(Message other) {
        if (other instanceof ComponentConfig) {
            return mergeFrom((ComponentConfig) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    /**
     * Copies the fields that other has set; a present sub-message is merged into this one and
     * repeated fields are appended.
     */
    public ComponentConfigBuilder mergeFrom(ComponentConfig other) {
        if (other == ComponentConfig.getDefaultInstance()) {
            return this;
        }
        if (other.hasMode()) {
            mergeFirst(other.getHeader());
        }
        if (other.hasFooter()) {
            mergeSecond(other.getFooter());
        }
        if (other.hasExtra()) {
            mergeThird(other.getExtra());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    public ComponentConfigBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        ComponentConfig parsedMessage = null;
        try {
            parsedMessage = ComponentConfig.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (ComponentConfig) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
        }
        return this;
    }

    private int bitField;

    private ServerInfo first = ServerInfo.getDefaultInstance();
    private TransactionInfo second = TransactionInfo.getDefaultInstance();
    private Detail third = Detail.getDefaultInstance();

    public ComponentConfig getDefaultInstanceView() {
        return ComponentConfig.getDefaultInstance();
    }

    public boolean hasMode() {
        return (bitField & 0x00000001) == 0x00000001;
    }

    public ServerInfo getHeader() {
        return first;
    }

    public CounterOrBuilder getBody() {
        return first;
    }

    public boolean hasFooter() {
        return (bitField & 0x00000002) == 0x00000002;
    }

    public TransactionInfo getFooter() {
        return second;
    }

    public ItemOrBuilder getTrailer() {
        return second;
    }

    public boolean hasExtra() {
        return (bitField & 0x00000004) == 0x00000004;
    }

    public Detail getExtra() {
        return third;
    }

    public DetailOrBuilder getDetail() {
        return third;
    }

    public ComponentConfigBuilder setFirst(ServerInfo value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000001;
        this.first = value;
        onChanged();
        return this;
    }

    public ComponentConfigBuilder mergeFirst(ServerInfo value) {
        if ((bitField & 0x00000001) == 0x00000001 && first != ServerInfo.getDefaultInstance()) {
            first = (ServerInfo) first.toBuilder().mergeFrom(value).buildPartial();
        } else {
            first = value;
        }
        bitField |= 0x00000001;
        onChanged();
        return this;
    }

    public ComponentConfigBuilder setSecond(TransactionInfo value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000002;
        this.second = value;
        onChanged();
        return this;
    }

    public ComponentConfigBuilder mergeSecond(TransactionInfo value) {
        if ((bitField & 0x00000002) == 0x00000002 && second != TransactionInfo.getDefaultInstance()) {
            second = (TransactionInfo) second.toBuilder().mergeFrom(value).buildPartial();
        } else {
            second = value;
        }
        bitField |= 0x00000002;
        onChanged();
        return this;
    }

    public ComponentConfigBuilder setThird(Detail value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000004;
        this.third = value;
        onChanged();
        return this;
    }

    public ComponentConfigBuilder mergeThird(Detail value) {
        if ((bitField & 0x00000004) == 0x00000004 && third != Detail.getDefaultInstance()) {
            third = (Detail) third.toBuilder().mergeFrom(value).buildPartial();
        } else {
            third = value;
        }
        bitField |= 0x00000004;
        onChanged();
        return this;
    }
}
