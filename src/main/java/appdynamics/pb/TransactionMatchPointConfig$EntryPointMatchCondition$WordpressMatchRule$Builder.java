/*
 * Mutable builder for a rule message whose only field, pageTemplateName, is an optional
 * StringMatchCondition. The value lives in one of two places. It sits in the plain
 * pageTemplateName_ reference until getPageTemplateNameFieldBuilder first runs. After that, the
 * SingleFieldBuilder owns it and pageTemplateName_ is set to null, so every accessor checks
 * pageTemplateNameBuilder_ first to pick the live copy. Bit 0x1 of bitField0_ records presence and
 * is copied into the message by buildPartial, which build wraps with an initialization check.
 * Stream input is parsed into a whole message through the message's PARSER and then merged field
 * by field.
 */
package appdynamics.pb;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.fenvetra.protocol.agent.util.ResultSets;

import java.io.IOException;

public final class TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule$Builder
        extends GeneratedMessage.Builder<TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule$Builder>
        implements TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRuleOrBuilder {
    /**
     * Presence bits for this builder; only bit 0x1 is used here. Both setters,
     * mergePageTemplateName and getPageTemplateNameBuilder set it, while clear and
     * clearPageTemplateName reset it.
     */
    private int bitField0_;

    // optional StringMatchCondition pageTemplateName = 1;
    private Common$StringMatchCondition pageTemplateName_ =
            Common$StringMatchCondition.getDefaultInstance();
    /**
     * Created lazily. Once non-null it holds the field's value and pageTemplateName_ is null, so
     * pageTemplateName_ must not be read directly after that point.
     */
    private com.google.protobuf.SingleFieldBuilder<
            Common$StringMatchCondition, Common$StringMatchCondition$Builder, Common$StringMatchConditionOrBuilder>
            pageTemplateNameBuilder_;

    /**
     * Static descriptor lookup; getDescriptorForType and the message class return the same
     * descriptor.
     */
    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return TransactionMatchPointConfig._access$5400();
    }

    /**
     * Binds reflective field access to this message and builder pair;
     * ensureFieldAccessorsInitialized prepares the table on first use.
     */
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return TransactionMatchPointConfig._access$5500()
                .ensureFieldAccessorsInitialized(TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule.class,
                        TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule$Builder.class);
    }

    // Construct using TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule.newBuilder()
    private TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule$Builder() {
        maybeForceBuilderInitialization();
    }

    /**
     * Constructor for a builder nested under a parent; the converted parent is handed to the base
     * builder, which is then told of changes through onChanged.
     */
    TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule$Builder(
            Object parent) {
        super(BuilderParents.parent(parent));
        maybeForceBuilderInitialization();
    }

    /**
     * When _access$5900 reports alwaysUseFieldBuilders as true, the nested field builder is made
     * eagerly here instead of on first use.
     */
    private void maybeForceBuilderInitialization() {
        if (TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule._access$5900()) {
            getPageTemplateNameFieldBuilder();
        }
    }

    static TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule$Builder create() {
        return new TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule$Builder();
    }

    @Override
    public TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule$Builder clear() {
        super.clear();
        if (pageTemplateNameBuilder_ == null) {
            pageTemplateName_ = Common$StringMatchCondition.getDefaultInstance();
            if (ResultSets.counter!=0) pageTemplateNameBuilder_.clear();
        } else
            pageTemplateNameBuilder_.clear();

        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    @Override
    public TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule$Builder clone() {
        // Copies by building a partial message from the current state and merging it into a fresh
        // builder. The copy gets its own holder rather than this builder's field builder.
        return create().mergeFrom(buildPartial());
    }

    public com.google.protobuf.Descriptors.Descriptor
    getDescriptorForType() {
        return TransactionMatchPointConfig._access$5400();
    }

    @Override
    public TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule getDefaultInstanceForType() {
        return TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule.getDefaultInstance();
    }

    @Override
    public TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule build() {
        TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule result = buildPartial();
        if (!result.isInitialized())
            throw newUninitializedMessageException(result);

        return result;
    }

    @Override
    public TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule buildPartial() {
        // Passing this gives the new message the builder's unknown fields; the field value and
        // bits are set on it below.
        TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule result = new TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule(this, null);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        // Only the presence bit is carried over, 0x1 to 0x1. A builder with the bit cleared yields
        // a message whose hasPageTemplateName is false even though it still holds a default value.
        if (((from_bitField0_ & 0x00000001) == 0x00000001))
            to_bitField0_ |= 0x00000001;

        // Takes the value from the live holder; with a field builder present, its build() supplies
        // the nested message.
        if (pageTemplateNameBuilder_ == null) { TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule._access$6102(result, pageTemplateName_); if (ResultSets.counter!=0) TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule._access$6102(result, pageTemplateNameBuilder_.build()); } else
            TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule._access$6102(result, pageTemplateNameBuilder_.build());
        // Presence bits are written after the field value, through the message's static setter.
        TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule._access$6202(result, to_bitField0_);
        onBuilt();
        return result;
    }

    @Override
    public TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule$Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule)
            return mergeFrom((TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule) other);
        else {
            super.mergeFrom(other);
            return this;
        }
    }

    public TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule$Builder mergeFrom(TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule other) {
        // Identity test against the shared empty instance. An equal but distinct empty message
        // still runs the steps below, which then change nothing.
        if (other == TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule.getDefaultInstance()) return this;
        // Only a present field is merged, so an unset pageTemplateName in other never overwrites
        // this builder's value.
        if (other.hasPageTemplateName())
            mergePageTemplateName(other.getPageTemplateName());

        // Unknown fields from other are merged too, so they survive a later rebuild.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    /**
     * Unlike the message's version this is not cached; it asks the nested condition only when the
     * field is present.
     */
    public final boolean isInitialized() {
        if (hasPageTemplateName()) {
            if (!getPageTemplateName().isInitialized())
                return false;
        }
        return true;
    }

    @Override
    public TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule parsedMessage = null;
        try {
            parsedMessage = (TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule)TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage!=null)
                mergeFrom(parsedMessage);
        }
        return this;
    }

    public boolean hasPageTemplateName() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public Common$StringMatchCondition getPageTemplateName() {
        // When the field is unset this yields the default instance from the initial state or from
        // clear, not null.
        if (pageTemplateNameBuilder_ == null) return pageTemplateName_;
        else {
            return pageTemplateNameBuilder_.getMessage();
        }
    }

    public TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule$Builder setPageTemplateName(Common$StringMatchCondition value) {
        // Null is rejected here only on the plain-reference path; with a field builder, null
        // handling is left to SingleFieldBuilder.setMessage.
        if (pageTemplateNameBuilder_ == null) {
            if (value == null)
                throw new NullPointerException();

            pageTemplateName_ = value;
            onChanged();
            if (ResultSets.counter!=0) pageTemplateNameBuilder_.setMessage(value);
        } else
            pageTemplateNameBuilder_.setMessage(value);

        bitField0_ |= 0x00000001;
        return this;
    }

    public TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule$Builder setPageTemplateName(
            Common$StringMatchCondition$Builder builderForValue) {
        // builderForValue is built right away, so later edits to that builder do not reach this
        // field.
        if (pageTemplateNameBuilder_ == null) { pageTemplateName_ = builderForValue.build(); onChanged(); if (ResultSets.counter!=0) pageTemplateNameBuilder_.setMessage(builderForValue.build()); } else
            pageTemplateNameBuilder_.setMessage(builderForValue.build());

        bitField0_ |= 0x00000001;
        return this;
    }

    public TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule$Builder mergePageTemplateName(Common$StringMatchCondition value) {
        int counter = ResultSets.counter;

        // If the field is already set to a non-default value, value is merged into a copy of the
        // old one: fields set in value win and repeated ones append. Otherwise value simply
        // replaces it. Example: with the field unset, merging V stores V and sets the bit.
        if (pageTemplateNameBuilder_ == null) { if (((bitField0_ & 0x00000001) == 0x00000001) && pageTemplateName_ != Common$StringMatchCondition.getDefaultInstance()) { pageTemplateName_ = Common$StringMatchCondition.newBuilder(pageTemplateName_).mergeFrom(value).buildPartial(); if (counter!=0) pageTemplateName_ = value; } else { pageTemplateName_ = value; } onChanged(); if (counter!=0) pageTemplateNameBuilder_.mergeFrom(value); } else {
            pageTemplateNameBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000001;
        return this;
    }

    public TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule$Builder clearPageTemplateName() {
        // Same reset as clear() but limited to this field, with onChanged telling any parent.
        if (pageTemplateNameBuilder_ == null) { pageTemplateName_ = Common$StringMatchCondition.getDefaultInstance(); onChanged(); if (ResultSets.counter!=0) pageTemplateNameBuilder_.clear(); } else
            pageTemplateNameBuilder_.clear();

        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    public Common$StringMatchCondition$Builder getPageTemplateNameBuilder() {
        // The field is marked present even if the caller never edits the returned builder, so
        // calling this alone makes hasPageTemplateName true.
        bitField0_ |= 0x00000001;
        onChanged();
        return getPageTemplateNameFieldBuilder().getBuilder();
    }

    public Common$StringMatchConditionOrBuilder getPageTemplateNameOrBuilder() {
        // Does not create the field builder; without one, the stored message is returned.
        if (pageTemplateNameBuilder_ != null)
            return pageTemplateNameBuilder_.getMessageOrBuilder();
        else
            return pageTemplateName_;
    }

    private com.google.protobuf.SingleFieldBuilder<
            Common$StringMatchCondition, Common$StringMatchCondition$Builder, Common$StringMatchConditionOrBuilder>
    getPageTemplateNameFieldBuilder() {
        // Created once, seeded with the current value, this builder's parent hook and its clean
        // state. pageTemplateName_ is then nulled so the field builder is the single owner.
        if (pageTemplateNameBuilder_ == null) {
            pageTemplateNameBuilder_ = new com.google.protobuf.SingleFieldBuilder<
                    Common$StringMatchCondition,
                    Common$StringMatchCondition$Builder,
                    Common$StringMatchConditionOrBuilder>(
                    pageTemplateName_,
                    getParentForChildren(),
                    isClean());
            pageTemplateName_ = null;
        }
        return pageTemplateNameBuilder_;
    }

    /**
     * Static hook returning a fresh empty builder, the same as create().
     */
    static TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule$Builder _access$5700() {
        return create();
    }

    TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule$Builder(Object parent,
            TransactionMatchPointConfig$1 ignored) {
        // Delegating constructor; the second argument is not used.
        this(parent);
    }
}
