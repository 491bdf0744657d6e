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
 * Builder for ProbeSettings. bitField: 0x1 means flag is set, 0x2 means text is set, the same bits
 * the message uses. Each string is held as a String or a
 * ByteString, whichever form was last used.
 */
public final class FlagBuilder extends GeneratedMessage.Builder<FlagBuilder>
        implements MessageTextOrBuilder {

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors2.getProbeSettingsDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors2.getProbeSettingsFieldAccessorTable()
                .ensureFieldAccessorsInitialized(ProbeSettings.class, FlagBuilder.class);
    }

    private FlagBuilder() {
    }

    FlagBuilder(Object parent, BuilderMarker marker) {
        super(BuilderParents.parent(parent));
    }

    static FlagBuilder newBuilderInstance() {
        return new FlagBuilder();
    }

    public FlagBuilder clear() {
        super.clear();
        flag = false;
        text = "";
        bitField = 0;
        return this;
    }

    public FlagBuilder clone() {
        return newBuilderInstance().mergeFrom(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors2.getProbeSettingsDescriptor();
    }

    public ProbeSettings getDefaultInstanceForType() {
        return ProbeSettings.getDefaultInstance();
    }

    public ProbeSettings build() {
        ProbeSettings result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    public ProbeSettings buildPartial() {
        ProbeSettings result = new ProbeSettings(this, (BuilderMarker) null);
        ProbeSettings.setFlag(result, flag);
        ProbeSettings.setText(result, text);
        ProbeSettings.setBitField(result, bitField);
        onBuilt();
        return result;
    }

    public FlagBuilder mergeFrom(Message other) {
        if (other instanceof ProbeSettings) {
            return mergeFrom((ProbeSettings) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    /**
     * Copies the fields that other has set.
     */
    public FlagBuilder mergeFrom(ProbeSettings other) {
        if (other == ProbeSettings.getDefaultInstance()) {
            return this;
        }
        if (other.hasCallerId()) {
            setFlag(other.hasFlag());
        }
        if (other.hasDetail()) {
            bitField |= 0x00000002;
            text = ProbeSettings.getTextField(other);
            onChanged();
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    public FlagBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        ProbeSettings parsedMessage = null;
        try {
            parsedMessage = ProbeSettings.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (ProbeSettings) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
        }
        return this;
    }

    private int bitField;

    private boolean flag = false;
    private Object text = "";

    public ProbeSettings getDefaultInstanceValue() {
        return ProbeSettings.getDefaultInstance();
    }

    public boolean hasCallerId() {
        return (bitField & 0x00000001) == 0x00000001;
    }

    public boolean hasFlag() {
        return flag;
    }

    public boolean hasDetail() {
        return (bitField & 0x00000002) == 0x00000002;
    }

    public String getMessage() {
        Object ref = text;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            text = s;
            return s;
        }
        return (String) ref;
    }

    public ByteString getMessageBytes() {
        Object ref = text;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            text = b;
            return b;
        }
        return (ByteString) ref;
    }

    public FlagBuilder setFlag(boolean value) {
        bitField |= 0x00000001;
        this.flag = value;
        onChanged();
        return this;
    }

    public FlagBuilder setText(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000002;
        this.text = value;
        onChanged();
        return this;
    }

    public FlagBuilder setTextBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000002;
        this.text = value;
        onChanged();
        return this;
    }
}
