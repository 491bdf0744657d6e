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
 * Builder for FlagSettings. bitField: 0x1 means enabled is set, 0x2 means level is set, 0x4 means
 * force is set, the same bits the message uses.
 */
public final class FlagsBuilder extends GeneratedMessage.Builder<FlagsBuilder>
        implements FlagsOrBuilder {

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors2.getFlagSettingsDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors2.getFlagSettingsFieldAccessorTable()
                .ensureFieldAccessorsInitialized(FlagSettings.class, FlagsBuilder.class);
    }

    private FlagsBuilder() {
    }

    FlagsBuilder(Object parent, BuilderMarker marker) {
        super(BuilderParents.parent(parent));
    }

    static FlagsBuilder create() {
        return new FlagsBuilder();
    }

    public FlagsBuilder clear() {
        super.clear();
        enabled = false;
        level = 0;
        force = false;
        bitField = 0;
        return this;
    }

    public FlagsBuilder clone() {
        return create().absorb(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors2.getFlagSettingsDescriptor();
    }

    public FlagSettings getDefaultInstanceForType() {
        return FlagSettings.getDefaultInstance();
    }

    public FlagSettings build() {
        FlagSettings result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    public FlagSettings buildPartial() {
        FlagSettings result = new FlagSettings(this, (BuilderMarker) null);
        FlagSettings.setEnabled(result, enabled);
        FlagSettings.setLevel(result, level);
        FlagSettings.setForce(result, force);
        FlagSettings.setBitField(result, bitField);
        onBuilt();
        return result;
    }

    public FlagsBuilder mergeFrom(Message other) {
        if (other instanceof FlagSettings) {
            return absorb((FlagSettings) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    /**
     * Copies the fields that other has set.
     */
    public FlagsBuilder absorb(FlagSettings other) {
        if (other == FlagSettings.getDefaultInstance()) {
            return this;
        }
        if (other.hasEnabled()) {
            setEnabled(other.hasActive());
        }
        if (other.hasVisible()) {
            setLevel(other.getLevel());
        }
        if (other.hasLocked()) {
            setForce(other.hasHidden());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    public FlagsBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        FlagSettings parsedMessage = null;
        try {
            parsedMessage = FlagSettings.parser.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (FlagSettings) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                absorb(parsedMessage);
            }
        }
        return this;
    }

    private int bitField;

    private boolean enabled = false;
    private int level = 0;
    private boolean force = false;

    public FlagSettings getDefaultInstanceRef() {
        return FlagSettings.getDefaultInstance();
    }

    public boolean hasEnabled() {
        return (bitField & 0x00000001) == 0x00000001;
    }

    public boolean hasActive() {
        return enabled;
    }

    public boolean hasVisible() {
        return (bitField & 0x00000002) == 0x00000002;
    }

    public int getLevel() {
        return level;
    }

    public boolean hasLocked() {
        return (bitField & 0x00000004) == 0x00000004;
    }

    public boolean hasHidden() {
        return force;
    }

    public FlagsBuilder setEnabled(boolean value) {
        bitField |= 0x00000001;
        this.enabled = value;
        onChanged();
        return this;
    }

    public FlagsBuilder setLevel(int value) {
        bitField |= 0x00000002;
        this.level = value;
        onChanged();
        return this;
    }

    public FlagsBuilder setForce(boolean value) {
        bitField |= 0x00000004;
        this.force = value;
        onChanged();
        return this;
    }
}
