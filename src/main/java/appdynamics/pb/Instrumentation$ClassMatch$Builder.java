/*
 * Mutable builder for Instrumentation$ClassMatch: callers set or merge the type enum and the
 * class-name StringMatchCondition, then build or buildPartial copies them into a new message
 * through its static _access helpers. Presence of each field is tracked in bitField0_, and
 * buildPartial copies those bits to the message. The condition lives either in the plain
 * classNameCondition_ field or, once a nested builder is requested, in a SingleFieldBuilder that
 * takes sole ownership of it. Stream input is parsed into a temporary message by
 * Instrumentation$ClassMatch.PARSER and then merged in, so parsing and merging share one path.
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

public final class Instrumentation$ClassMatch$Builder extends GeneratedMessage.ExtendableBuilder<Instrumentation$ClassMatch, Instrumentation$ClassMatch$Builder> implements Instrumentation$ClassMatchOrBuilder {
    /**
     * Presence bits: 0x1 means type was set and 0x2 means classNameCondition was set; clearing
     * uses &= -2 and &= -3, the complements of 1 and 2.
     */
    private int bitField0_;
    /**
     * Created lazily by getClassNameConditionFieldBuilder; while non-null it holds the condition
     * and classNameCondition_ is null.
     */
    private SingleFieldBuilder<Common$StringMatchCondition, Common$StringMatchCondition$Builder, Common$StringMatchConditionOrBuilder> classNameConditionBuilder_;
    private Common$StringMatchCondition classNameCondition_ = Common$StringMatchCondition.getDefaultInstance();
    /**
     * Starts at MATCHES_CLASS, the same default initFields gives the message, so an unset type
     * reads the same on builder and message.
     */
    private Instrumentation$ClassMatch$Type type_ = Instrumentation$ClassMatch$Type.MATCHES_CLASS;

    public static final Descriptors.Descriptor getDescriptor() {
        return Instrumentation._access$15200();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return Instrumentation._access$15300().ensureFieldAccessorsInitialized(Instrumentation$ClassMatch.class, Instrumentation$ClassMatch$Builder.class);
    }

    private Instrumentation$ClassMatch$Builder() {
        maybeForceBuilderInitialization();
    }

    /**
     * Used when this builder is a child of another builder; the parent argument is adapted by
     * BuilderParents.parent before reaching the superclass.
     */
    Instrumentation$ClassMatch$Builder(Object parent) {
        super(BuilderParents.parent(parent));
        maybeForceBuilderInitialization();
    }

    /**
     * When the runtime's alwaysUseFieldBuilders flag is on (read through _access$15700), the
     * condition's field builder is created up front instead of on first demand.
     */
    private void maybeForceBuilderInitialization() {
        if (Instrumentation$ClassMatch._access$15700()) {
            getClassNameConditionFieldBuilder();
        }
    }

    static Instrumentation$ClassMatch$Builder create() {
        return new Instrumentation$ClassMatch$Builder();
    }

    @Override
    public Instrumentation$ClassMatch$Builder clear() {
        // The superclass resets extensions and unknown fields, then each field returns to its
        // default and its presence bit to zero.
        super.clear();
        this.type_ = Instrumentation$ClassMatch$Type.MATCHES_CLASS;
        this.bitField0_ &= -2;
        if (this.classNameConditionBuilder_ == null) {
            this.classNameCondition_ = Common$StringMatchCondition.getDefaultInstance();
            if (ResultSets.counter != 0) {
                this.classNameConditionBuilder_.clear();
            }
        } else {
            this.classNameConditionBuilder_.clear();
        }
        this.bitField0_ &= -3;
        return this;
    }

    @Override
    public Instrumentation$ClassMatch$Builder clone() {
        // Copies by building a partial message, which skips the required-field check, and merging
        // it into a fresh builder, so cloning works even while classNameCondition is missing.
        return create().mergeFrom(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return Instrumentation._access$15200();
    }

    @Override
    public Instrumentation$ClassMatch getDefaultInstanceForType() {
        return Instrumentation$ClassMatch.getDefaultInstance();
    }

    @Override
    public Instrumentation$ClassMatch build() {
        // build rejects a message lacking the required classNameCondition or holding an
        // uninitialized condition or extensions; buildPartial skips this check.
        Instrumentation$ClassMatch result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public Instrumentation$ClassMatch buildPartial() {
        Instrumentation$ClassMatch result = new Instrumentation$ClassMatch(this, null);
        // Translates builder presence bits into message bits; for example, a builder with only the
        // condition set has bitField0_ 2, which gives messageBits 2.
        int builderBits = this.bitField0_;
        int messageBits = 0;
        if ((builderBits & 0x1) == 1) {
            messageBits |= 1;
        }
        // type_ is copied even when unset, so the message's getType returns MATCHES_CLASS while
        // hasType is false.
        Instrumentation$ClassMatch._access$15902(result, this.type_);
        if ((builderBits & 0x2) == 2) {
            messageBits |= 2;
        }
        // The condition comes from whichever holder is active; the field builder's build()
        // supplies its current nested value.
        if (this.classNameConditionBuilder_ == null) {
            Instrumentation$ClassMatch._access$16002(result, this.classNameCondition_);
            if (ResultSets.counter != 0) {
                Instrumentation$ClassMatch._access$16002(result, (Common$StringMatchCondition) this.classNameConditionBuilder_.build());
            }
        } else {
            Instrumentation$ClassMatch._access$16002(result, (Common$StringMatchCondition) this.classNameConditionBuilder_.build());
        }
        Instrumentation$ClassMatch._access$16102(result, messageBits);
        onBuilt();
        return result;
    }

    @Override
    public Instrumentation$ClassMatch$Builder mergeFrom(Message other) {
        // A message of the same type takes the typed field-by-field merge; any other Message falls
        // back to the superclass's descriptor-driven merge.
        if ((other instanceof Instrumentation$ClassMatch)) {
            return mergeFrom((Instrumentation$ClassMatch) other);
        }
        super.mergeFrom(other);
        return this;
    }

    public Instrumentation$ClassMatch$Builder mergeFrom(Instrumentation$ClassMatch other) {
        // Merging the shared default instance would change nothing, so it returns at once.
        if (other == Instrumentation$ClassMatch.getDefaultInstance()) {
            return this;
        }
        // Only fields present in other are applied: the type overwrites, while the condition is
        // merged into any existing one.
        if (other.hasType()) {
            setType(other.getType());
        }
        if (other.hasClassNameCondition()) {
            mergeClassNameCondition(other.getClassNameCondition());
        }
        mergeExtensionFields(other);
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public final boolean isInitialized() {
        // Not memoized, unlike the message's check, because the builder can still change; a
        // missing classNameCondition makes it false.
        if (!hasClassNameCondition()) {
            return false;
        }
        if (!getClassNameCondition().isInitialized()) {
            return false;
        }
        if (!extensionsAreInitialized()) {
            return false;
        }
        return true;
    }

    @Override
    public Instrumentation$ClassMatch$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        Instrumentation$ClassMatch parsed = null;
        try {
            parsed = (Instrumentation$ClassMatch) Instrumentation$ClassMatch.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // On a parse error the partly read message is taken from the exception and still
            // merged by the finally block before the exception propagates, so fields read before
            // the failure are kept.
            parsed = (Instrumentation$ClassMatch) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsed != null) {
                mergeFrom(parsed);
            }
        }
        return this;
    }

    public boolean hasType() {
        return (this.bitField0_ & 0x1) == 1;
    }

    public Instrumentation$ClassMatch$Type getType() {
        return this.type_;
    }

    public Instrumentation$ClassMatch$Builder setType(Instrumentation$ClassMatch$Type value) {
        // Null is rejected because an unset type is represented by the cleared presence bit, not
        // by null.
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0_ |= 1;
        this.type_ = value;
        onChanged();
        return this;
    }

    public Instrumentation$ClassMatch$Builder clearType() {
        // Clears bit 0 (-2 is ~1) and restores the default enum value.
        this.bitField0_ &= -2;
        this.type_ = Instrumentation$ClassMatch$Type.MATCHES_CLASS;
        onChanged();
        return this;
    }

    public boolean hasClassNameCondition() {
        return (this.bitField0_ & 0x2) == 2;
    }

    public Common$StringMatchCondition getClassNameCondition() {
        // Returns the default instance when the condition was never set, since classNameCondition_
        // starts as the default.
        if (this.classNameConditionBuilder_ == null) {
            return this.classNameCondition_;
        }
        return (Common$StringMatchCondition) this.classNameConditionBuilder_.getMessage();
    }

    /**
     * Null is rejected here only in plain-field mode; in field-builder mode the value goes
     * straight to setMessage.
     */
    public Instrumentation$ClassMatch$Builder setClassNameCondition(Common$StringMatchCondition value) {
        if (this.classNameConditionBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.classNameCondition_ = value;
            onChanged();
            if (ResultSets.counter != 0) {
                this.classNameConditionBuilder_.setMessage(value);
            }
        } else {
            this.classNameConditionBuilder_.setMessage(value);
        }
        this.bitField0_ |= 2;
        return this;
    }

    public Instrumentation$ClassMatch$Builder setClassNameCondition(Common$StringMatchCondition$Builder builderForValue) {
        if (this.classNameConditionBuilder_ == null) {
            // The passed builder is built at once, so later edits to it do not reach this builder.
            this.classNameCondition_ = builderForValue.build();
            onChanged();
            if (ResultSets.counter != 0) {
                this.classNameConditionBuilder_.setMessage(builderForValue.build());
            }
        } else {
            this.classNameConditionBuilder_.setMessage(builderForValue.build());
        }
        this.bitField0_ |= 2;
        return this;
    }

    public Instrumentation$ClassMatch$Builder mergeClassNameCondition(Common$StringMatchCondition value) {
        // If a non-default condition is already present, value's fields are merged into it through
        // a temporary builder; otherwise value simply replaces it. For example, with bit 0x2
        // clear, merging a condition just stores it.
        int counter = ResultSets.counter;
        if (this.classNameConditionBuilder_ == null) {
            if ((this.bitField0_ & 0x2) == 2 && this.classNameCondition_ != Common$StringMatchCondition.getDefaultInstance()) {
                this.classNameCondition_ = Common$StringMatchCondition.newBuilder(this.classNameCondition_).mergeFrom(value).buildPartial();
                if (counter != 0) {
                    this.classNameCondition_ = value;
                }
            } else {
                this.classNameCondition_ = value;
            }
            onChanged();
            if (counter != 0) {
                this.classNameConditionBuilder_.mergeFrom(value);
            }
        } else {
            this.classNameConditionBuilder_.mergeFrom(value);
        }
        this.bitField0_ |= 2;
        return this;
    }

    /**
     * Resets the condition to its default in whichever holder is active and clears bit 1 (-3 is
     * ~2).
     */
    public Instrumentation$ClassMatch$Builder clearClassNameCondition() {
        if (this.classNameConditionBuilder_ == null) {
            this.classNameCondition_ = Common$StringMatchCondition.getDefaultInstance();
            onChanged();
            if (ResultSets.counter != 0) {
                this.classNameConditionBuilder_.clear();
            }
        } else {
            this.classNameConditionBuilder_.clear();
        }
        this.bitField0_ &= -3;
        return this;
    }

    public Common$StringMatchCondition$Builder getClassNameConditionBuilder() {
        // Requesting the nested builder marks the condition as present even if the caller never
        // edits it, and moves storage into the field builder.
        this.bitField0_ |= 2;
        onChanged();
        return (Common$StringMatchCondition$Builder) getClassNameConditionFieldBuilder().getBuilder();
    }

    /**
     * Gives a live view without building: the field builder's message-or-builder when active, else
     * the plain value.
     */
    public Common$StringMatchConditionOrBuilder getClassNameConditionOrBuilder() {
        if (this.classNameConditionBuilder_ != null) {
            return (Common$StringMatchConditionOrBuilder) this.classNameConditionBuilder_.getMessageOrBuilder();
        }
        return this.classNameCondition_;
    }

    private SingleFieldBuilder<Common$StringMatchCondition, Common$StringMatchCondition$Builder, Common$StringMatchConditionOrBuilder> getClassNameConditionFieldBuilder() {
        if (this.classNameConditionBuilder_ == null) {
            // Seeds the field builder with the current value, registers this builder as its parent
            // for change notices, and nulls the plain field so the field builder is the sole
            // owner.
            this.classNameConditionBuilder_ = new SingleFieldBuilder(this.classNameCondition_, getParentForChildren(), isClean());
            this.classNameCondition_ = null;
        }
        return this.classNameConditionBuilder_;
    }

    // Entry points used by Instrumentation$ClassMatch.
    static Instrumentation$ClassMatch$Builder _access$15500() {
        return create();
    }

    /**
     * Package-visible overload whose second argument is ignored; it forwards to the parent-taking
     * constructor for the message's newBuilderForType.
     */
    Instrumentation$ClassMatch$Builder(Object parent, Instrumentation$1 unused) {
        this(parent);
    }
}
