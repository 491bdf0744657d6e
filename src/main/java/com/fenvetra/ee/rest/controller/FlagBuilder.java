package com.fenvetra.ee.rest.controller;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;

/**
 * Builder for FlagMessage, a single optional boolean. Bit 0 of bitField marks it as set.
 */
public final class FlagBuilder
        extends GeneratedMessage.Builder<FlagBuilder> implements FlagMessageOrBuilder {

    public static final Descriptors.Descriptor getDescriptor() {
        return ControllerProto2.getPageEntryDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ControllerProto2.getPageEntryAccessorTable()
                .ensureFieldAccessorsInitialized(FlagMessage.class, FlagBuilder.class);
    }

    private int bitField;
    private boolean flag;

    private FlagBuilder() {

        maybeForceBuilderInitialization();
    }

    private FlagBuilder(Object parent) {
        super(BuilderParents.parent(parent));
        maybeForceBuilderInitialization();
    }

    private void maybeForceBuilderInitialization() {

        // There are no nested message fields, so no field builders are created.
        if (FlagMessage.isAlwaysUseFieldBuilders()) {
            // Do nothing....
        }
    }

    private static FlagBuilder create() {
        return new FlagBuilder();
    }

    public FlagBuilder clear() {

        super.clear();

        // False is the default value; clearing bit 0 makes hasFlag report unset.
        this.flag = false;
        this.bitField = (this.bitField & 0xFFFFFFFE);

        return this;
    }

    public FlagBuilder clone() {
        return create().mergeOther(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ControllerProto2.getPageEntryDescriptor();
    }

    public FlagMessage getDefaultInstanceForType() {
        return FlagMessage.getDefaultInstance();
    }

    public FlagMessage build() {

        FlagMessage result = buildPartial();

        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }

        return result;
    }

    public FlagMessage buildPartial() {

        FlagMessage result = new FlagMessage(this, null);

        int bitField = this.bitField;
        int to_bitField_value = 0;

        // Only bit 0 is carried over; any other bits in the builder are dropped.
        if ((bitField & 1) == 1) {
            to_bitField_value = 1;
        }

        // The value is copied even when unset; with bit 0 clear it stays false unless setFlag was
        // called.
        FlagMessage.setFlag(result, this.flag);
        FlagMessage.setBitField0(result, to_bitField_value);
        onBuilt();

        return result;
    }

    public FlagBuilder mergeFrom(Message other) {

        if (other instanceof FlagMessage) {
            return mergeOther((FlagMessage) other);
        }

        super.mergeFrom(other);
        return this;
    }

    public FlagBuilder mergeOther(FlagMessage other) {

        // The shared default instance carries nothing to merge, not even unknown fields.
        if (other == FlagMessage.getDefaultInstance()) {
            return this;
        }

        // Only an explicitly set flag overwrites this one; an unset flag in other leaves the
        // current value.
        if (other.hasFlag()) {
            setFlag(other.getFlag());
        }

        mergeUnknownFields(other.getUnknownFields());

        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    public FlagBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {

        FlagMessage parsedMessage = null;

        try {
            parsedMessage = FlagMessage.PARSER.parsePartialFrom(input, extensionRegistry);

        } catch (InvalidProtocolBufferException e) {

            // Partial data read before the error is still merged by the finally block, then the
            // error is rethrown.
            parsedMessage = (FlagMessage) e.getUnfinishedMessage();
            throw e;

        } finally {

            if (parsedMessage != null) {
                mergeOther(parsedMessage);
            }
        }

        return this;
    }

    public boolean hasFlag() {
        return ((this.bitField & 1) == 1);
    }

    public boolean getFlag() {
        return this.flag;
    }

    public FlagBuilder setFlag(boolean value) {

        // Setting false still marks the field as present, so it is serialized apart from the
        // default.
        this.bitField |= 1;
        this.flag = value;
        onChanged();

        return this;
    }

    public FlagBuilder clearFlag() {

        this.bitField &= 0xFFFFFFFE;
        this.flag = false;
        onChanged();

        return this;
    }

    static FlagBuilder newInstance() {
        return create();
    }

    FlagBuilder(Object parent, ControllerDescriptorAssigner assigner) {
        this(parent);
    }
}
