/*
 * Mutable builder for the DrupalMatchRule message, which carries one optional nested
 * StringMatchCondition as field 1. The nested value lives in one of two places. Before
 * getPageCallbackNameFieldBuilder runs, it is the plain pageCallbackName_ reference. After that,
 * it is a SingleFieldBuilder that takes ownership and nulls the plain reference, so each accessor
 * checks pageCallbackNameBuilder_ first. Bit 0 of bitField0_ records whether the field is set, and
 * buildPartial copies both the value and that bit into a new message through the message class's
 * static setters. Setters, merges and clears call onChanged so that a parent builder can learn of
 * edits.
 */
package appdynamics.pb;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilder;
import com.fenvetra.protocol.agent.util.ResultSets;

import java.io.IOException;

public final class TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule$Builder extends GeneratedMessage.Builder<TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule$Builder> implements TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRuleOrBuilder {
    /**
     * Presence bits, of which only bit 0 is used. Setters, merges and getPageCallbackNameBuilder
     * set it; clear and clearPageCallbackName clear it.
     */
    private int bitField0_;
    /**
     * Holds the nested value while no field builder exists. It starts as the StringMatchCondition
     * default instance and is set to null once the field builder takes over.
     */
    private Common$StringMatchCondition pageCallbackName_;
    /**
     * Created lazily by getPageCallbackNameFieldBuilder. Once non-null, no method here resets it,
     * so it stays the owner of the nested value.
     */
    private SingleFieldBuilder<Common$StringMatchCondition, Common$StringMatchCondition$Builder, Common$StringMatchConditionOrBuilder> pageCallbackNameBuilder_;

    public static final Descriptors.Descriptor getDescriptor() {
        return TransactionMatchPointConfig._access$4500();
    }

    /**
     * Binds reflective field access to this message and builder class pair.
     */
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return TransactionMatchPointConfig._access$4600().ensureFieldAccessorsInitialized(TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule.class, TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule$Builder.class);
    }

    /**
     * Top-level builder with no parent. The field starts at its default instance, so
     * getPageCallbackName returns a default value, not null, before any set.
     */
    private TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule$Builder() {
        this.pageCallbackName_ = Common$StringMatchCondition.getDefaultInstance();
        maybeForceBuilderInitialization();
    }

    /**
     * Builder nested under a parent. The argument goes through BuilderParents.parent before
     * reaching the superclass, and the field starts at its default instance as in the no-argument
     * form.
     */
    TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule$Builder(Object parent) {
        super(BuilderParents.parent(parent));
        this.pageCallbackName_ = Common$StringMatchCondition.getDefaultInstance();
        maybeForceBuilderInitialization();
    }

    /**
     * When the message class reports alwaysUseFieldBuilders as true, this creates the nested field
     * builder now instead of on first need, so the field-builder path is used from the start.
     */
    private void maybeForceBuilderInitialization() {
        if (TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule._access$5000()) {
            getPageCallbackNameFieldBuilder();
        }
    }

    /**
     * Factory behind newBuilder, clone and _access$4800.
     */
    static TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule$Builder create() {
        return new TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule$Builder();
    }

    /**
     * Resets the superclass state, returns the nested value to its default in whichever holder is
     * active, and clears bit 0 so hasPageCallbackName reports false.
     */
    public TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule$Builder clear() {
        super.clear();
        if (this.pageCallbackNameBuilder_ == null) {
            this.pageCallbackName_ = Common$StringMatchCondition.getDefaultInstance();
            if (ResultSets.counter != 0) {
                this.pageCallbackNameBuilder_.clear();
            }
        } else {
            this.pageCallbackNameBuilder_.clear();
        }
        // -2 is all ones except bit 0, so this clears only the presence bit; for example, binary
        // 11 becomes 10.
        this.bitField0_ &= -2;
        return this;
    }

    /**
     * Copies by building a partial message from the current state and merging it into a fresh
     * builder, so uninitialized nested content is carried over without throwing.
     */
    public TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule$Builder clone() {
        return create().mergeFrom(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return TransactionMatchPointConfig._access$4500();
    }

    public TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule getDefaultInstanceForType() {
        return TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule.getDefaultInstance();
    }

    /**
     * Same as buildPartial, but a result whose set nested condition is not initialized is rejected
     * with the exception from newUninitializedMessageException.
     */
    public TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule build() {
        TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule result = buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        throw newUninitializedMessageException(result);
    }

    /**
     * Snapshots this builder into a new message. The presence bit is translated into the message's
     * own bit field, the nested value is taken from the plain field or built from the field
     * builder, and onBuilt then runs.
     */
    public TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule buildPartial() {
        TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule result = new TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule(this, null);
        int from_bitField0_ = this.bitField0_;
        int to_bitField0_ = 0;
        // Copies bit 0 only: a from_bitField0_ of 1 gives a to_bitField0_ of 1, and 0 leaves it 0.
        if ((from_bitField0_ & 1) == 1) {
            to_bitField0_ = 0 | 1;
        }
        if (this.pageCallbackNameBuilder_ == null) {
            TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule._access$5202(result, this.pageCallbackName_);
            if (ResultSets.counter != 0) {
                TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule._access$5202(result, this.pageCallbackNameBuilder_.build());
            }
        } else {
            // With a field builder active, the nested message is built from it rather than read
            // from pageCallbackName_, which is null in that mode.
            TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule._access$5202(result, this.pageCallbackNameBuilder_.build());
        }
        // The message reports the field as present only if bit 0 was set here, even though its
        // field slot is filled either way.
        TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule._access$5302(result, to_bitField0_);
        onBuilt();
        return result;
    }

    /**
     * Generic merge. A DrupalMatchRule goes to the typed overload; any other message type falls
     * back to the superclass merge.
     */
    public TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule$Builder mergeFrom(Message other) {
        if (other instanceof TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule) {
            return mergeFrom((TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule) other);
        }
        super.mergeFrom(other);
        return this;
    }

    /**
     * Merging the shared default instance returns at once. Otherwise a set pageCallbackName is
     * merged into this builder's value rather than replacing it, and other's unknown fields are
     * merged in.
     */
    public TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule$Builder mergeFrom(TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule other) {
        if (other == TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule.getDefaultInstance()) {
            return this;
        }
        if (other.hasPageCallbackName()) {
            mergePageCallbackName(other.getPageCallbackName());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    /**
     * An unset field counts as initialized; a set one defers to the nested condition's own check.
     */
    public final boolean isInitialized() {
        return !hasPageCallbackName() || getPageCallbackName().isInitialized();
    }

    /**
     * Parses a whole DrupalMatchRule from input and merges it in. If parsing fails, the partial
     * message attached to the exception is still merged in the finally block before the exception
     * propagates, so fields read before the error are kept.
     */
    public TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule parsedMessage = null;
        try {
            parsedMessage = (TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule) TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
        }
        return this;
    }

    /**
     * True only when bit 0 is set; a field explicitly set to the default instance still counts as
     * present.
     */
    public boolean hasPageCallbackName() {
        return (this.bitField0_ & 1) == 1;
    }

    /**
     * Reads from whichever holder is active: the plain field before the field builder exists, and
     * the builder's current message after.
     */
    public Common$StringMatchCondition getPageCallbackName() {
        if (this.pageCallbackNameBuilder_ == null) {
            return this.pageCallbackName_;
        }
        return this.pageCallbackNameBuilder_.getMessage();
    }

    /**
     * When no field builder exists, null is rejected before storing; in builder mode the value
     * goes to SingleFieldBuilder.setMessage. In both cases bit 0 ends up set.
     */
    public TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule$Builder setPageCallbackName(Common$StringMatchCondition value) {
        if (this.pageCallbackNameBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.pageCallbackName_ = value;
            onChanged();
            if (ResultSets.counter != 0) {
                this.pageCallbackNameBuilder_.setMessage(value);
            }
        } else {
            this.pageCallbackNameBuilder_.setMessage(value);
        }
        this.bitField0_ |= 1;
        return this;
    }

    /**
     * Builds builderForValue immediately, so later edits to that builder do not reach this field.
     */
    public TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule$Builder setPageCallbackName(Common$StringMatchCondition$Builder builderForValue) {
        if (this.pageCallbackNameBuilder_ == null) {
            this.pageCallbackName_ = builderForValue.build();
            onChanged();
            if (ResultSets.counter != 0) {
                this.pageCallbackNameBuilder_.setMessage(builderForValue.build());
            }
        } else {
            this.pageCallbackNameBuilder_.setMessage(builderForValue.build());
        }
        this.bitField0_ |= 1;
        return this;
    }

    /**
     * Combines value with the current content instead of replacing it. The exception is when the
     * field is unset or is still the default instance; then value is stored as it is.
     */
    public TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule$Builder mergePageCallbackName(Common$StringMatchCondition value) {
        int i = ResultSets.counter;
        if (this.pageCallbackNameBuilder_ == null) {
            if ((this.bitField0_ & 1) != 1 || this.pageCallbackName_ == Common$StringMatchCondition.getDefaultInstance()) {
                this.pageCallbackName_ = value;
            } else {
                // Example: the current value sets one subfield and value sets another, so the
                // rebuilt message holds both; where both set the same singular subfield, value's
                // wins. buildPartial does not reject uninitialized content.
                this.pageCallbackName_ = Common$StringMatchCondition.newBuilder(this.pageCallbackName_).mergeFrom(value).buildPartial();
                if (i != 0) {
                    this.pageCallbackName_ = value;
                }
            }
            onChanged();
            if (i != 0) {
                this.pageCallbackNameBuilder_.mergeFrom(value);
            }
        } else {
            // In builder mode, SingleFieldBuilder.mergeFrom does the combining.
            this.pageCallbackNameBuilder_.mergeFrom(value);
        }
        this.bitField0_ |= 1;
        return this;
    }

    /**
     * Resets the content to the default and clears bit 0. If a field builder exists, it is cleared
     * but kept.
     */
    public TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule$Builder clearPageCallbackName() {
        if (this.pageCallbackNameBuilder_ == null) {
            this.pageCallbackName_ = Common$StringMatchCondition.getDefaultInstance();
            onChanged();
            if (ResultSets.counter != 0) {
                this.pageCallbackNameBuilder_.clear();
            }
        } else {
            this.pageCallbackNameBuilder_.clear();
        }
        this.bitField0_ &= -2;
        return this;
    }

    /**
     * Marks the field present before handing out a mutable sub-builder, because edits made through
     * that sub-builder never touch this builder's presence bit. Calling it switches this builder
     * into field-builder mode for good.
     */
    public Common$StringMatchCondition$Builder getPageCallbackNameBuilder() {
        this.bitField0_ |= 1;
        onChanged();
        return getPageCallbackNameFieldBuilder().getBuilder();
    }

    /**
     * Read-only view that avoids building a message: the field builder's message-or-builder when
     * one exists, otherwise the plain field.
     */
    public Common$StringMatchConditionOrBuilder getPageCallbackNameOrBuilder() {
        if (this.pageCallbackNameBuilder_ != null) {
            return this.pageCallbackNameBuilder_.getMessageOrBuilder();
        }
        return this.pageCallbackName_;
    }

    /**
     * On first call, moves the current value into a new SingleFieldBuilder tied to this builder's
     * parent-for-children and clean state. It then nulls pageCallbackName_ so that only one holder
     * owns the value.
     */
    private SingleFieldBuilder<Common$StringMatchCondition, Common$StringMatchCondition$Builder, Common$StringMatchConditionOrBuilder> getPageCallbackNameFieldBuilder() {
        if (this.pageCallbackNameBuilder_ == null) {
            this.pageCallbackNameBuilder_ = new SingleFieldBuilder<>(this.pageCallbackName_, getParentForChildren(), isClean());
            this.pageCallbackName_ = null;
        }
        return this.pageCallbackNameBuilder_;
    }

    static TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule$Builder _access$4800() {
        return create();
    }

    /**
     * Delegates to the parent constructor; the second argument is not used.
     */
    TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule$Builder(Object parent, TransactionMatchPointConfig$1 o) {
        this(parent);
    }
}
