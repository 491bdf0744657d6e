/*
 * Builds StatusRecord messages from one nested Header field and two booleans, using the same
 * two-form scheme as the envelope builder: the Header is held as a plain value until
 * getFirstFieldBuilder moves it into a SingleFieldBuilder. bitField marks presence, with 0x1 for
 * the header, 0x2 for enabled and 0x4 for verbose. buildPartial copies bits and values into a new
 * StatusRecord, mergeSettings folds another record in field by field, and stream parsing merges
 * through mergeSettings even when parsing fails partway.
 */
package com.fenvetra.protocol;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilder;

import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;

public final class SettingsBuilder7 extends GeneratedMessage.Builder<SettingsBuilder7>
        implements SourceOptionsOrBuilder
{
    /**
     * Clearing masks: -2 is ~0x1, -3 is ~0x2, -5 is ~0x4.
     */
    private int bitField;
    /**
     * Valid only while firstBuilder is null; once the builder exists this is null and the builder
     * owns the value.
     */
    private Header first = Header.getDefaultInstance();
    private SingleFieldBuilder<Header, TimedValueBuilder, SessionOrBuilder> firstBuilder;
    private boolean enabled;
    private boolean verbose;

    public static final Descriptors.Descriptor getDescriptor()
    {
        return ProtoDescriptors4.getStatusRecordDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
    {
        return ProtoDescriptors4.getStatusRecordAccessorTable().ensureFieldAccessorsInitialized(StatusRecord.class, SettingsBuilder7.class);
    }

    private SettingsBuilder7()
    {
        maybeForceBuilderInitialization();
    }

    SettingsBuilder7(Object parent)
    {
        super(BuilderParents.parent(parent));
        maybeForceBuilderInitialization();
    }

    /**
     * When StatusRecord.useFieldBuilders() is true, the header is put into builder form at
     * construction.
     */
    private void maybeForceBuilderInitialization() {
        if (StatusRecord.useFieldBuilders())
            getFirstFieldBuilder();
    }

    static SettingsBuilder7 create() {
        return new SettingsBuilder7();
    }

    /**
     * Resets all three fields and clears their presence bits; a header in builder form is cleared
     * in place.
     */
    public SettingsBuilder7 clear()
    {
        super.clear();
        if (this.firstBuilder == null)
        {
            this.first = Header.getDefaultInstance();

            if (AgentState.flag != 0) this.firstBuilder.clear();

        }
        else
        {
            this.firstBuilder.clear();
        }

        this.bitField &= -2;
        this.enabled = false;
        this.bitField &= -3;
        this.verbose = false;
        this.bitField &= -5;
        return this;
    }

    /**
     * Copies via a partial build merged into a fresh builder, so nothing nested is shared.
     */
    public SettingsBuilder7 clone()
    {
        return ((SettingsBuilder7)create().mergeSettings(buildPartial()));
    }

    public Descriptors.Descriptor getDescriptorForType()
    {
        return ProtoDescriptors4.getStatusRecordDescriptor();
    }

    public StatusRecord getDefaultInstanceForType()
    {
        return StatusRecord.obtainDefaultInstance();
    }

    public StatusRecord build()
    {
        StatusRecord result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    /**
     * Copies the three presence bits one to one, e.g. 0x5 stays 0x5, and copies every value
     * regardless of its bit.
     */
    public StatusRecord buildPartial() {
        StatusRecord result = new StatusRecord((GeneratedMessage.Builder)this, null);
        int from_bitField = this.bitField;
        int to_bitField = 0;
        if ((from_bitField & 0x1) == 1) {
            to_bitField |= 1;
        }
        if (this.firstBuilder == null)
        {
            StatusRecord.setDetail(result, this.first);

            if (AgentState.flag != 0) StatusRecord.setDetail(result, (Header)this.firstBuilder.build());

        }
        else
        {
            StatusRecord.setDetail(result, (Header)this.firstBuilder.build());
        }
        if ((from_bitField & 0x2) == 2) {
            to_bitField |= 2;
        }
        StatusRecord.setEnabled(result, this.enabled);
        if ((from_bitField & 0x4) == 4) {
            to_bitField |= 4;
        }
        // verbose is stored through StatusRecord.setActive.
        StatusRecord.setActive(result, this.verbose);
        StatusRecord.setBitField(result, to_bitField);
        onBuilt();
        return result;
    }
    public SettingsBuilder7 mergeFrom(Message other) {
        if ((other instanceof StatusRecord)) {
            return mergeSettings((StatusRecord)other);
        }
        super.mergeFrom(other);
        return this;
    }

    /**
     * The default instance is skipped by identity. hasSource leads to merging the header,
     * hasFilter to copying other.hasLimit() into enabled, and hasTimeout to copying
     * other.hasRetry() into verbose; unknown fields are appended last.
     */
    public SettingsBuilder7 mergeSettings(StatusRecord other)
    {
        if (other == StatusRecord.obtainDefaultInstance()) return this;
        if (other.hasSource())
            mergeFirst(other.getSource());

        if (other.hasFilter())
            setEnabled(other.hasLimit());

        if (other.hasTimeout())
            setVerbose(other.hasRetry());

        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public final boolean isInitialized()
    {
        return true;
    }

    /**
     * A partially parsed record from a failed parse is still merged in finally before the
     * exception is rethrown.
     */
    public SettingsBuilder7 mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException
    {
        StatusRecord parsedMessage = null;
        try {
            parsedMessage = (StatusRecord)StatusRecord.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (StatusRecord)e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null)
                mergeSettings(parsedMessage);

        }
        return this;
    }

    public boolean hasSource()
    {
        int n0 = this.bitField;

        return (n0 & 0x1) == 1;
    }

    public Header getSource()
    {
        if (this.firstBuilder == null)
        {
            return this.first;
        }
        return (Header)this.firstBuilder.getMessage();
    }

    /**
     * Stores the header and sets bit 0x1; on the plain path null throws NullPointerException.
     */
    public SettingsBuilder7 setFirst(Header value)
    {
        if (this.firstBuilder == null)
        {
            if (value == null) {
                throw new NullPointerException();
            }
            this.first = value;
            onChanged();

            if (AgentState.flag != 0) this.firstBuilder.setMessage(value);

        }
        else
        {
            this.firstBuilder.setMessage(value);
        }
        this.bitField |= 1;
        return this;
    }
    /**
     * Stores builderForValue.build(), a built message, and sets bit 0x1.
     */
    public SettingsBuilder7 setFirstBuilder(TimedValueBuilder builderForValue) {
        if (this.firstBuilder == null)
        {
            this.first = builderForValue.build();
            onChanged();

            if (AgentState.flag != 0) this.firstBuilder.setMessage(builderForValue.build());

        }
        else
        {
            this.firstBuilder.setMessage(builderForValue.build());
        }
        this.bitField |= 1;
        return this;
    }
    /**
     * A header already set and not the default instance is merged with value through a fresh
     * builder; otherwise value replaces it. Bit 0x1 is set afterwards either way.
     */
    public SettingsBuilder7 mergeFirst(Header value) {
        int flag = AgentState.flag;

        if (this.firstBuilder == null)
        {
            if (((this.bitField & 0x1) == 1) && (this.first != Header.getDefaultInstance())) {
                this.first = Header.newBuilder(this.first).mergeFromMessage(value).buildPartial();

                if (flag != 0) this.first = value;
            }
            else {
                this.first = value;
            }
            onChanged();

            if (flag != 0) this.firstBuilder.mergeFrom(value);
        }
        else
        {
            this.firstBuilder.mergeFrom(value);
        }

        this.bitField |= 1;
        return this;
    }

    public SettingsBuilder7 clearFirst()
    {
        if (this.firstBuilder == null)
        {
            this.first = Header.getDefaultInstance();
            onChanged();

            if (AgentState.flag != 0) this.firstBuilder.clear();

        }
        else
        {
            this.firstBuilder.clear();
        }

        this.bitField &= -2;

        return this;
    }

    /**
     * Marks the header present and returns its live nested builder.
     */
    public TimedValueBuilder getFirstBuilder()
    {
        this.bitField |= 1;
        onChanged();
        return (TimedValueBuilder)getFirstFieldBuilder().getBuilder();
    }

    /**
     * Read-only view of the header, from the builder when one exists.
     */
    public SessionOrBuilder getOptions()
    {
        if (this.firstBuilder != null)
        {
            return (SessionOrBuilder)this.firstBuilder.getMessageOrBuilder();
        }

        return this.first;
    }

    /**
     * Lazily wraps the current header in a SingleFieldBuilder and nulls the plain field.
     */
    private SingleFieldBuilder<Header, TimedValueBuilder, SessionOrBuilder> getFirstFieldBuilder()
    {
        if (this.firstBuilder == null)
        {
            this.firstBuilder = new SingleFieldBuilder(this.first, getParentForChildren(), isClean());

            this.first = null;
        }
        return this.firstBuilder;
    }

    public boolean hasFilter()
    {
        int n0 = this.bitField;

        return (n0 & 0x2) == 2;
    }

    /**
     * Returns the enabled value, not its presence bit (that is hasFilter).
     */
    public boolean hasLimit()
    {
        return this.enabled;
    }

    /**
     * Sets enabled and bit 0x2, so false also counts as explicitly set.
     */
    public SettingsBuilder7 setEnabled(boolean value)
    {
        this.bitField |= 2;
        this.enabled = value;
        onChanged();
        return this;
    }

    public SettingsBuilder7 clearEnabled()
    {
        this.bitField &= -3;
        this.enabled = false;
        onChanged();
        return this;
    }

    /**
     * Tests bit 0x4, the presence of verbose.
     */
    public boolean hasTimeout() {
        int n0 = this.bitField;

        return (n0 & 0x4) == 4;
    }

    /**
     * Returns the verbose value itself.
     */
    public boolean hasRetry()
    {
        return this.verbose;
    }

    public SettingsBuilder7 setVerbose(boolean value)
    {
        this.bitField |= 4;
        this.verbose = value;
        onChanged();
        return this;
    }

    /**
     * Clears bit 0x4 and resets verbose to false.
     */
    public SettingsBuilder7 clearVerbose()
    {
        this.bitField &= -5;
        this.verbose = false;
        onChanged();
        return this;
    }
}
