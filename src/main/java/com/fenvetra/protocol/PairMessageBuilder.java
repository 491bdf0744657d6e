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

/**
 * Builder for Envelope4 with two singular message fields. Bit 1 of bitField0_ records that the
 * first field was set and bit 2 the second; each field lives either in a plain value field or in a
 * lazily created SingleFieldBuilder, never both at once.
 */
public final class PairMessageBuilder extends GeneratedMessage.Builder<PairMessageBuilder> implements ResultOrBuilder {
    private ServiceInfo2 value_;
    private SingleFieldBuilder<ServiceInfo2, SettingsMessageBuilder, HeaderOrBuilder2> valueBuilder_;
    private AgentContext values_;
    private SingleFieldBuilder<AgentContext, NamedPairsBuilder, NameValueListOrBuilder> valuesBuilder_;
    private int bitField0_;

    public static final Descriptors.Descriptor defaultDescriptor() {
        return ProtoDescriptors2.getEnvelope4Descriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors2.getEnvelope4FieldAccessorTable().ensureFieldAccessorsInitialized(Envelope4.class, PairMessageBuilder.class);
    }

    private PairMessageBuilder() {
        this.value_ = ServiceInfo2.getDefaultInstance();
        this.values_ = AgentContext.getDefaultInstance();
        maybeForceBuilderInitialization();
    }

    private PairMessageBuilder(Object parent) {
        super(BuilderParents.parent(parent));
        this.value_ = ServiceInfo2.getDefaultInstance();
        this.values_ = AgentContext.getDefaultInstance();
        maybeForceBuilderInitialization();
    }

    /**
     * When Envelope4 asks for field builders up front, both nested builders are created now, so
     * value_ and values_ become null and every access goes through the builders.
     */
    private void maybeForceBuilderInitialization() {
        if (Envelope4.isAlwaysUseFieldBuilders()) {
            getFirstFieldBuilder();
            getSecondFieldBuilder();
        }
    }

    private static PairMessageBuilder create() {
        return new PairMessageBuilder();
    }

    @Override
    public PairMessageBuilder clear() {
        // The guard value is read once so that both fields take the same path for the whole clear.
        int guard = AgentState.guard;
        super.clear();
        if (this.valueBuilder_ == null) {
            this.value_ = ServiceInfo2.getDefaultInstance();
            if (guard != 0) {
                this.valueBuilder_.clear();
            }
        } else {
            this.valueBuilder_.clear();
        }
        // -2 clears only bit 1, so "has head" turns false while other bits stay as they are.
        this.bitField0_ &= -2;
        if (this.valuesBuilder_ == null) {
            this.values_ = AgentContext.getDefaultInstance();
            if (guard != 0) {
                this.valuesBuilder_.clear();
            }
        } else {
            this.valuesBuilder_.clear();
        }
        // -3 clears only bit 2, the presence bit of the second field.
        this.bitField0_ &= -3;
        return this;
    }

    @Override
    public PairMessageBuilder clone() {
        // The copy is built from buildPartial rather than build, so cloning never throws, even
        // when the message is not initialized.
        return create().mergeFrom5(buildPartial());
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors2.getEnvelope4Descriptor();
    }

    @Override
    public Envelope4 getDefaultInstanceForType() {
        return Envelope4.getDefaultInstance();
    }

    @Override
    public Envelope4 build() {
        Envelope4 result = buildPartial();
        // build differs from buildPartial only here: an uninitialized result throws instead of
        // being returned.
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public Envelope4 buildPartial() {
        int guard = AgentState.guard;
        Envelope4 result = new Envelope4(this, (BuilderMarker) null);
        // The bitField0_ is snapshotted so the presence bits written to the message match the
        // state at the start of the build.
        int from_bitField0_ = this.bitField0_;
        int to_bitField0_ = 0;
        // Only presence bits are carried over; bit 1 maps to bit 1 of the message and bit 2 to bit
        // 2.
        if ((from_bitField0_ & 1) == 1) {
            to_bitField0_ = 0 | 1;
        }
        // The field value comes from whichever store is active: the plain value when no builder
        // exists, otherwise the builder's build.
        if (this.valueBuilder_ == null) {
            Envelope4.setHeader(result, this.value_);
            if (guard != 0) {
                Envelope4.setHeader(result, this.valueBuilder_.build());
            }
        } else {
            Envelope4.setHeader(result, this.valueBuilder_.build());
        }
        if ((from_bitField0_ & 2) == 2) {
            to_bitField0_ |= 2;
        }
        if (this.valuesBuilder_ == null) {
            Envelope4.setPayload(result, this.values_);
            if (guard != 0) {
                Envelope4.setPayload(result, this.valuesBuilder_.build());
            }
        } else {
            Envelope4.setPayload(result, this.valuesBuilder_.build());
        }
        // The presence bits are set after both fields, so the message reports has-state only for
        // fields this builder marked.
        Envelope4.setBitField0(result, to_bitField0_);
        // onBuilt lets the builder framework know a message was produced from this state.
        onBuilt();
        return result;
    }

    @Override
    public PairMessageBuilder mergeFrom(Message other) {
        if (other instanceof Envelope4) {
            return mergeFrom5((Envelope4) other);
        }
        super.mergeFrom(other);
        return this;
    }

    public PairMessageBuilder mergeFrom5(Envelope4 other) {
        // Comparing by identity with the shared default instance skips all work when merging an
        // empty message.
        if (other == Envelope4.getDefaultInstance()) {
            return this;
        }
        if (other.hasHead()) {
            mergeFirst(other.getHead());
        }
        if (other.hasBody()) {
            // This merge is guarded by hasBody, which tests bit 2, the presence bit of the second
            // field whose value getMeta returns.
            mergeSecond(other.getMeta());
        }
        // Unknown fields from the other message are kept, so data this schema does not know
        // survives a merge.
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public PairMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Whatever part of the input was parsed is merged in the finally block, even when parsing
        // fails and the exception is rethrown.
        Envelope4 parsedMessage = null;
        try {
            parsedMessage = (Envelope4) Envelope4.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // On a parse error the partially read message is taken from the exception so those
            // fields are still merged before the error propagates.
            parsedMessage = (Envelope4) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFrom5(parsedMessage);
            }
        }
        return this;
    }

    @Override
    public boolean hasHead() {
        return (this.bitField0_ & 1) == 1;
    }

    @Override
    public ServiceInfo2 getHead() {
        if (this.valueBuilder_ == null) {
            return this.value_;
        }
        return this.valueBuilder_.getMessage();
    }

    /**
     * Null is rejected only on the plain-value path; with a builder active, the null check is left
     * to SingleFieldBuilder.setMessage.
     */
    public PairMessageBuilder setFirst(ServiceInfo2 value) {
        if (this.valueBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.value_ = value;
            onChanged();
            if (AgentState.guard != 0) {
                this.valueBuilder_.setMessage(value);
            }
        } else {
            this.valueBuilder_.setMessage(value);
        }
        this.bitField0_ |= 1;
        return this;
    }

    public PairMessageBuilder setFirst(SettingsMessageBuilder builderForValue) {
        if (this.valueBuilder_ == null) {
            // The nested builder is built at call time; later changes to builderForValue do not
            // reach this field.
            this.value_ = builderForValue.build();
            onChanged();
            if (AgentState.guard != 0) {
                this.valueBuilder_.setMessage(builderForValue.build());
            }
        } else {
            this.valueBuilder_.setMessage(builderForValue.build());
        }
        this.bitField0_ |= 1;
        return this;
    }

    public PairMessageBuilder mergeFirst(ServiceInfo2 value) {
        int guard = AgentState.guard;
        if (this.valueBuilder_ == null) {
            // A real merge happens only when the field is already set and holds a value other than
            // the default; otherwise the incoming value simply replaces it.
            if ((this.bitField0_ & 1) == 1 && this.value_ != ServiceInfo2.getDefaultInstance()) {
                // buildPartial keeps the merged value even when it is not fully initialized.
                this.value_ = ServiceInfo2.newBuilder(this.value_).mergeFrom(value).buildPartial();
                if (guard != 0) {
                    this.value_ = value;
                }
            } else {
                this.value_ = value;
            }
            onChanged();
            if (guard != 0) {
                this.valueBuilder_.mergeFrom(value);
            }
        } else {
            this.valueBuilder_.mergeFrom(value);
        }
        this.bitField0_ |= 1;
        return this;
    }

    public PairMessageBuilder clearFirst() {
        if (this.valueBuilder_ == null) {
            this.value_ = ServiceInfo2.getDefaultInstance();
            onChanged();
            if (AgentState.guard != 0) {
                this.valueBuilder_.clear();
            }
        } else {
            this.valueBuilder_.clear();
        }
        this.bitField0_ &= -2;
        return this;
    }

    /**
     * Asking for the nested builder marks the field as present even if nothing is later written to
     * it.
     */
    public SettingsMessageBuilder getFirstBuilder() {
        this.bitField0_ |= 1;
        onChanged();
        return getFirstFieldBuilder().getBuilder();
    }

    @Override
    public HeaderOrBuilder2 getBody() {
        // Once a builder exists, the view it returns reflects edits made through it.
        if (this.valueBuilder_ != null) {
            return this.valueBuilder_.getMessageOrBuilder();
        }
        return this.value_;
    }

    private SingleFieldBuilder<ServiceInfo2, SettingsMessageBuilder, HeaderOrBuilder2> getFirstFieldBuilder() {
        if (this.valueBuilder_ == null) {
            // Ownership moves to the SingleFieldBuilder: value_ is nulled so the builder is the
            // only source from here on.
            this.valueBuilder_ = new SingleFieldBuilder<>(this.value_, getParentForChildren(), isClean());
            this.value_ = null;
        }
        return this.valueBuilder_;
    }

    @Override
    public boolean hasBody() {
        return (this.bitField0_ & 2) == 2;
    }

    @Override
    public AgentContext getMeta() {
        if (this.valuesBuilder_ == null) {
            return this.values_;
        }
        return this.valuesBuilder_.getMessage();
    }

    public PairMessageBuilder setSecond(AgentContext value) {
        if (this.valuesBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.values_ = value;
            onChanged();
            if (AgentState.guard != 0) {
                this.valuesBuilder_.setMessage(value);
            }
        } else {
            this.valuesBuilder_.setMessage(value);
        }
        this.bitField0_ |= 2;
        return this;
    }

    public PairMessageBuilder setSecond(NamedPairsBuilder builderForValue) {
        if (this.valuesBuilder_ == null) {
            this.values_ = builderForValue.build();
            onChanged();
            if (AgentState.guard != 0) {
                this.valuesBuilder_.setMessage(builderForValue.build());
            }
        } else {
            this.valuesBuilder_.setMessage(builderForValue.build());
        }
        this.bitField0_ |= 2;
        return this;
    }

    public PairMessageBuilder mergeSecond(AgentContext value) {
        int guard = AgentState.guard;
        if (this.valuesBuilder_ == null) {
            // Same rule as the first field: merge only into a set, non-default value, otherwise
            // replace it.
            if ((this.bitField0_ & 2) == 2 && this.values_ != AgentContext.getDefaultInstance()) {
                this.values_ = AgentContext.newBuilder(this.values_).mergeFrom(value).buildPartial();
                if (guard != 0) {
                    this.values_ = value;
                }
            } else {
                this.values_ = value;
            }
            onChanged();
            if (guard != 0) {
                this.valuesBuilder_.mergeFrom(value);
            }
        } else {
            this.valuesBuilder_.mergeFrom(value);
        }
        this.bitField0_ |= 2;
        return this;
    }

    public PairMessageBuilder clearSecond() {
        if (this.valuesBuilder_ == null) {
            this.values_ = AgentContext.getDefaultInstance();
            onChanged();
            if (AgentState.guard != 0) {
                this.valuesBuilder_.clear();
            }
        } else {
            this.valuesBuilder_.clear();
        }
        this.bitField0_ &= -3;
        return this;
    }

    /**
     * Like getFirstBuilder, this sets bit 2 before any edit, so the field counts as present.
     */
    public NamedPairsBuilder getSecondBuilder() {
        this.bitField0_ |= 2;
        onChanged();
        return getSecondFieldBuilder().getBuilder();
    }

    @Override
    public NameValueListOrBuilder getTrailer() {
        if (this.valuesBuilder_ != null) {
            return this.valuesBuilder_.getMessageOrBuilder();
        }
        return this.values_;
    }

    private SingleFieldBuilder<AgentContext, NamedPairsBuilder, NameValueListOrBuilder> getSecondFieldBuilder() {
        if (this.valuesBuilder_ == null) {
            // From here the builder owns the value, and values_ stays null.
            this.valuesBuilder_ = new SingleFieldBuilder<>(this.values_, getParentForChildren(), isClean());
            this.values_ = null;
        }
        return this.valuesBuilder_;
    }

    static PairMessageBuilder newBuilder() {
        return create();
    }

    PairMessageBuilder(Object parent, BuilderMarker context) {
        this(parent);
    }
}
