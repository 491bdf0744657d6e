/*
 * Builds RuleMessage instances from two fields: a ServerInfo value and a name. The value sits in a
 * plain field until getValueBuilder, or the forced-initialisation check, creates a
 * SingleFieldBuilder. After that the plain field is null and every read or write goes through that
 * builder. The name is held as either a String or a ByteString and is converted lazily in
 * whichever direction is asked for. Bit 0x1 of bitField tracks the value and bit 0x2 tracks the
 * name, and buildPartial copies both bits and both fields into a new RuleMessage.
 */
package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilder;

import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;

public final class NameValueBuilder extends
        GeneratedMessage.Builder<NameValueBuilder> implements
        NamedEntryOrBuilder {
    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors.getTimingInfoDescriptor();
    }

    /**
     * Accessors are bound to RuleMessage and this builder through the getTimingInfo table.
     */
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.getTimingInfoAccessorTable()
                .ensureFieldAccessorsInitialized(RuleMessage.class,
                        NameValueBuilder.class);
    }

    private int bitField;
    private Object name;

    /**
     * Starts with the default ServerInfo, an empty name and no presence bits set.
     */
    private NameValueBuilder() {
        this.value = ServerInfo.getDefaultInstance();
        this.name = "";
        maybeForceBuilderInitialization();
    }

    private NameValueBuilder(Object parent) {
        super(BuilderParents.parent(parent));
        this.value = ServerInfo.getDefaultInstance();
        this.name = "";
        maybeForceBuilderInitialization();
    }

    /**
     * When RuleMessage.alwaysUseFieldBuilders returns true, the SingleFieldBuilder is created at
     * construction time instead of on first request.
     */
    private void maybeForceBuilderInitialization() {
        if (RuleMessage.alwaysUseFieldBuilders()) {
            getValueFieldBuilder();
        }
    }

    private static NameValueBuilder create() {
        return new NameValueBuilder();
    }

    /**
     * In builder mode the nested builder is cleared in place rather than dropped; then &= -2
     * clears bit 0x1 and &= -3 clears bit 0x2.
     */
    public NameValueBuilder clear() {
        super.clear();
        if (this.valueBuilder == null) {
            this.value = ServerInfo.getDefaultInstance();
            int clean = AgentState.mode;
            if (clean != 0)
                this.valueBuilder.clear();
        } else {
            this.valueBuilder.clear();
        }
        this.bitField &= -2;
        this.name = "";
        this.bitField &= -3;
        return this;
    }

    /**
     * Copies by building a partial message and merging it into a fresh builder, which carries over
     * the set fields and the unknown fields.
     */
    public NameValueBuilder clone() {
        return create().mergeFromRule(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors.getTimingInfoDescriptor();
    }

    public RuleMessage getDefaultInstanceForType() {
        return RuleMessage.getDefaultInstance();
    }

    public RuleMessage build() {
        RuleMessage result = buildPartial();
        if (!result.isInitialized())
            throw newUninitializedMessageException(result);
        return result;
    }

    public RuleMessage buildPartial() {
        RuleMessage result = new RuleMessage(this, null);
        int bitField = this.bitField;
        // Only bits 0x1 and 0x2 are carried over; for example, bitField 3 gives 3. The value and
        // the name are copied even when their bits are clear, so an unset field arrives as its
        // default.
        int bitFieldTo = 0;
        if ((bitField & 0x1) == 1)
            bitFieldTo |= 1;
        if (this.valueBuilder == null) {
            RuleMessage.setRule(result, this.value);
            if (AgentState.mode != 0)
                RuleMessage.setRule(result, this.valueBuilder.build());
        } else {
            RuleMessage.setRule(result, this.valueBuilder.build());
        }
        if ((bitField & 0x2) == 2)
            bitFieldTo |= 2;
        RuleMessage.setName(result, this.name);
        RuleMessage.setBitField0(result, bitFieldTo);
        onBuilt();
        return result;
    }

    /**
     * Other message types fall back to the base class's reflective merge.
     */
    public NameValueBuilder mergeFrom(Message other) {
        if (other instanceof RuleMessage)
            return mergeFromRule((RuleMessage) other);
        super.mergeFrom(other);
        return this;
    }

    /**
     * The identity check skips merging the shared default instance. other.hasName decides whether
     * the value is merged, and other.hasType decides whether the name is copied and bit 0x2 is
     * set.
     */
    public NameValueBuilder mergeFromRule(RuleMessage other) {
        if (other == RuleMessage.getDefaultInstance())
            return this;
        if (other.hasName())
            mergeValue(other.getValue());
        if (other.hasType()) {
            this.bitField |= 2;
            this.name = RuleMessage.getNameStatic(other);
            onChanged();
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    /**
     * Parses with RuleMessage.PARSER. On failure, the finally block still merges whatever part was
     * parsed before the exception reaches the caller.
     */
    public NameValueBuilder mergeFrom(CodedInputStream input,
                                      ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        RuleMessage parsedMessage = null;
        try {
            parsedMessage = (RuleMessage) RuleMessage.PARSER.parsePartialFrom(
                    input, extensionRegistryLite);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (RuleMessage) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null)
                mergeFromRule(parsedMessage);
        }
        return this;
    }

    private ServerInfo value = ServerInfo.getDefaultInstance();
    private SingleFieldBuilder<ServerInfo, RecordMessageBuilder, CounterOrBuilder> valueBuilder;

    /**
     * Reports bit 0x1, the bit that setValue, mergeValue and getValueBuilder set.
     */
    public boolean hasName() {
        return ((this.bitField & 0x1) == 1);
    }

    /**
     * Returns the plain field until a field builder exists, then the builder's current message.
     */
    public ServerInfo getValue() {
        if (this.valueBuilder == null)
            return this.value;
        ServerInfo result = this.valueBuilder.getMessage();
        return result;
    }

    /**
     * In plain mode a null argument is rejected; in builder mode the argument goes straight to the
     * field builder. Bit 0x1 is set in both modes.
     */
    public NameValueBuilder setValue(ServerInfo value) {
        if (this.valueBuilder == null) {
            if (value == null)
                throw new NullPointerException();
            this.value = value;
            onChanged();
            int clean = AgentState.mode;
            if (clean != 0) {
                SingleFieldBuilder localValueBuilder = this.valueBuilder;
                localValueBuilder.setMessage(value);
            }
        } else {
            this.valueBuilder.setMessage(value);
        }
        this.bitField |= 1;
        return this;
    }

    public NameValueBuilder setValue(RecordMessageBuilder builderForValue) {
        if (this.valueBuilder == null) {
            this.value = builderForValue.build();
            onChanged();
            int clean = AgentState.mode;
            if (clean != 0) {
                SingleFieldBuilder localValueBuilder = this.valueBuilder;
                localValueBuilder.setMessage(builderForValue.build());
            }
        } else {
            this.valueBuilder.setMessage(builderForValue.build());
        }
        this.bitField |= 1;
        return this;
    }

    /**
     * When a non-default value is already present, the argument's set fields are laid over it
     * through a ServerInfo builder; otherwise the argument replaces it outright. For example, if
     * the current value has one field set and the argument sets a different one, the result keeps
     * both.
     */
    public NameValueBuilder mergeValue(ServerInfo value) {
        int clean = AgentState.mode;
        if (this.valueBuilder == null) {
            if (((this.bitField & 0x1) == 1) && (this.value != ServerInfo.getDefaultInstance())) {
                this.value = ServerInfo.newBuilder(this.value).mergeFromCounter(value).buildPartial();
                if (clean != 0)
                    this.value = value;
            } else {
                this.value = value;
            }
            onChanged();
            if (clean != 0) {
                SingleFieldBuilder localValueBuilder = this.valueBuilder;
                localValueBuilder.mergeFrom(value);
            }
        } else {
            this.valueBuilder.mergeFrom(value);
        }
        this.bitField |= 1;
        return this;
    }

    /**
     * Restores the default ServerInfo and drops only bit 0x1; the name bit is kept.
     */
    public NameValueBuilder clearValue() {
        if (this.valueBuilder == null) {
            this.value = ServerInfo.getDefaultInstance();
            onChanged();
            int clean = AgentState.mode;
            if (clean != 0)
                this.valueBuilder.clear();
        } else {
            this.valueBuilder.clear();
        }
        this.bitField &= -2;
        return this;
    }

    /**
     * Marks the value present even if nothing is edited afterwards, and switches this builder to
     * field-builder mode for good.
     */
    public RecordMessageBuilder getValueBuilder() {
        this.bitField |= 1;
        onChanged();
        return (RecordMessageBuilder) getValueFieldBuilder().getBuilder();
    }

    /**
     * Returns a read-only view: the field builder's current message-or-builder if one exists,
     * otherwise the plain value.
     */
    public CounterOrBuilder getType() {
        if (this.valueBuilder != null)
            return (CounterOrBuilder) this.valueBuilder
                    .getMessageOrBuilder();
        return this.value;
    }

    /**
     * Hands the current value to a new SingleFieldBuilder with this builder as parent, then nulls
     * the plain field so that only one copy is ever consulted.
     */
    private SingleFieldBuilder<ServerInfo, RecordMessageBuilder, CounterOrBuilder> getValueFieldBuilder() {
        if (this.valueBuilder == null) {
            this.valueBuilder = new SingleFieldBuilder(
                    this.value, getParentForChildren(), isClean());
            this.value = null;
        }
        return this.valueBuilder;
    }

    /**
     * Reports bit 0x2, the bit that setName sets and clearName clears.
     */
    public boolean hasType() {
        return ((this.bitField & 0x2) == 2);
    }

    /**
     * A stored ByteString is decoded as UTF-8 once and replaced by the String, so later calls skip
     * the decoding.
     */
    public String getName() {
        Object ref = this.name;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            this.name = s;
            return s;
        }
        return (String) ref;
    }

    /**
     * The reverse of getName: a stored String is encoded once and replaced by its bytes.
     */
    public ByteString getNameBytes() {
        Object ref = this.name;
        if ((ref instanceof String)) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.name = b;
            return b;
        }
        return (ByteString) ref;
    }

    public NameValueBuilder setName(String value) {
        if (value == null)
            throw new NullPointerException();
        this.bitField |= 2;
        this.name = value;
        onChanged();
        return this;
    }

    public NameValueBuilder clearName() {
        this.bitField &= -3;
        // Resets to the default instance's name rather than to a literal value.
        this.name = RuleMessage.getDefaultInstance().getName();
        onChanged();
        return this;
    }

    public NameValueBuilder setName(ByteString value) {
        if (value == null)
            throw new NullPointerException();
        this.bitField |= 2;
        this.name = value;
        onChanged();
        return this;
    }

    static NameValueBuilder createBuilder() {
        return create();
    }

    NameValueBuilder(Object parent, BuilderMarker holder) {
        this(parent);
    }
}
