/*
 * Accumulates the one field of a FieldMatch message, matchCondition, before building the immutable
 * message. The value lives in matchCondition_ until a nested builder is first requested; from then
 * on the SingleFieldBuilder holds it and matchCondition_ is null. Bit 0 of bitField0_ records
 * whether the field is present. buildPartial copies the current value and that bit into a new
 * FieldMatch through its static _access$ setters, and build also rejects a result whose required
 * field is missing. Every mergeFrom overload, including the stream parser path, ends in
 * mergeMatchCondition, so merging follows one rule.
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

public final class Instrumentation$FieldMatch$Builder extends GeneratedMessage.Builder<Instrumentation$FieldMatch$Builder> implements Instrumentation$FieldMatchOrBuilder {

    /**
     * Only bit 0 is used. The setters, mergeMatchCondition and getMatchConditionBuilder set it;
     * clear and clearMatchCondition unset it. hasMatchCondition, buildPartial and isInitialized
     * read it.
     */
    private int bitField0_;
    /**
     * Holds the value only while matchConditionBuilder_ is null. getMatchConditionFieldBuilder
     * sets it to null when it hands the value to the field builder, so every reader checks
     * matchConditionBuilder_ first.
     */
    private Common$StringMatchCondition matchCondition_;
    /**
     * Null until getMatchConditionFieldBuilder creates it. This class never sets it back to null,
     * so once it exists it owns the field value for the rest of the builder's life.
     */
    private SingleFieldBuilder<Common$StringMatchCondition, Common$StringMatchCondition$Builder, Common$StringMatchConditionOrBuilder> matchConditionBuilder_;

    public static final Descriptors.Descriptor getDescriptor() {
        return Instrumentation._access$18100();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Lazily fills the reflective accessor table for both the message class and this builder
        // class, which the superclass uses for descriptor-based get, set and merge.
        return Instrumentation._access$18200().ensureFieldAccessorsInitialized(Instrumentation$FieldMatch.class, Instrumentation$FieldMatch$Builder.class);
    }

    // Construct using Instrumentation.FieldMatch.newBuilder()
    private Instrumentation$FieldMatch$Builder() {
        matchCondition_ = Common$StringMatchCondition.getDefaultInstance();
        maybeForceBuilderInitialization();
    }

    /**
     * Used when a parent message creates a nested builder. The parent goes through
     * BuilderParents.parent before reaching the superclass, and the field starts at the default
     * instance, just as in the no-argument constructor.
     */
    Instrumentation$FieldMatch$Builder(Object parent) {
        super(BuilderParents.parent(parent));
        matchCondition_ = Common$StringMatchCondition.getDefaultInstance();
        maybeForceBuilderInitialization();
    }

    private void maybeForceBuilderInitialization() {
        // Creates the nested field builder eagerly when FieldMatch._access$18600() returns the
        // library's alwaysUseFieldBuilders flag. Otherwise it is created only on first demand.
        if (Instrumentation$FieldMatch._access$18600()) {
            getMatchConditionFieldBuilder();
        }
    }

    static Instrumentation$FieldMatch$Builder create() {
        return new Instrumentation$FieldMatch$Builder();
    }

    @Override
    public Instrumentation$FieldMatch$Builder clear() {
        super.clear();
        // Resets the value in whichever storage currently owns it. When the field builder exists,
        // matchCondition_ is already null and is left alone.
        if (matchConditionBuilder_ == null) {
            matchCondition_ = Common$StringMatchCondition.getDefaultInstance();
            if (ResultSets.counter != 0) {
                matchConditionBuilder_.clear();
            }
        } else {
            matchConditionBuilder_.clear();
        }
        // Clearing bit 0 makes hasMatchCondition false, so a build right after clear fails until
        // the field is set again.
        bitField0_ = bitField0_ & ~1;
        return this;
    }

    @Override
    public Instrumentation$FieldMatch$Builder clone() {
        // Copies by building a partial message and merging it into a fresh builder. The presence
        // bit travels with it, so an unset field stays unset in the clone.
        return create().mergeFrom(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return Instrumentation._access$18100();
    }

    @Override
    public Instrumentation$FieldMatch getDefaultInstanceForType() {
        return Instrumentation$FieldMatch.getDefaultInstance();
    }

    @Override
    public Instrumentation$FieldMatch build() {
        Instrumentation$FieldMatch result = buildPartial();
        // The only required-field check. For example, a builder that was never given a
        // matchCondition yields a partial message whose isInitialized is false, and build throws
        // instead of returning it.
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public Instrumentation$FieldMatch buildPartial() {
        Instrumentation$FieldMatch result = new Instrumentation$FieldMatch(this, null);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        // Only bit 0 is carried over, so the new message's bitField0_ is either 0 or 1.
        if ((from_bitField0_ & 1) == 1)
            to_bitField0_ |= 1;
        if (matchConditionBuilder_ == null) {
            Instrumentation$FieldMatch._access$18802(result, matchCondition_);
            if (ResultSets.counter != 0) {
                Instrumentation$FieldMatch._access$18802(result, matchConditionBuilder_.build());
            }
        } else {
            // A live field builder is built into a message here, so changes made through
            // getMatchConditionBuilder appear in the result.
            Instrumentation$FieldMatch._access$18802(result, matchConditionBuilder_.build());
        }
        // The bits are written after the value, and the result is returned only after both are
        // set, so callers never see a half-filled message.
        Instrumentation$FieldMatch._access$18902(result, to_bitField0_);
        onBuilt();
        return result;
    }

    @Override
    public Instrumentation$FieldMatch$Builder mergeFrom(Message other) {
        // Messages of any other type take the superclass's reflective, descriptor-driven merge.
        if (other instanceof Instrumentation$FieldMatch)
            return mergeFrom((Instrumentation$FieldMatch) other);
        super.mergeFrom(other);
        return this;
    }

    public Instrumentation$FieldMatch$Builder mergeFrom(Instrumentation$FieldMatch other) {
        // This compares references. Merging the shared empty instance is a no-op, but an equal,
        // separately built empty message still merges its unknown fields.
        if (other == Instrumentation$FieldMatch.getDefaultInstance())
            return this;
        // An absent field in other leaves this builder's value and presence bit untouched.
        if (other.hasMatchCondition()) {
            mergeMatchCondition(other.getMatchCondition());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public final boolean isInitialized() {
        // Unlike the message's version, this is not memoized, because the builder can still
        // change. Both presence and the nested message's own required fields are needed.
        if (!hasMatchCondition()) {
            return false;
        } else if (!getMatchCondition().isInitialized()) {
            return false;
        }
        return true;
    }

    @Override
    public Instrumentation$FieldMatch$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        Instrumentation$FieldMatch parsedMessage = null;
        try {
            // parsePartialFrom skips the required-field check, so a stream without field 1 still
            // merges. The check is left to build.
            parsedMessage = (Instrumentation$FieldMatch) Instrumentation$FieldMatch.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // On a parse error the partly read message is recovered from the exception. The
            // finally block merges it before the exception propagates, so fields read before the
            // error stay in this builder.
            parsedMessage = (Instrumentation$FieldMatch) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
        }
        return this;
    }

    public boolean hasMatchCondition() {
        return (bitField0_ & 1) == 1;
    }

    public Common$StringMatchCondition getMatchCondition() {
        // After the field builder exists, matchCondition_ is null, so the value must come from the
        // builder's getMessage.
        if (matchConditionBuilder_ == null) {
            return matchCondition_;
        }
        return matchConditionBuilder_.getMessage();
    }

    public Instrumentation$FieldMatch$Builder setMatchCondition(Common$StringMatchCondition value) {
        if (matchConditionBuilder_ == null) {
            // Null is rejected only while the plain field owns the value. The other branch passes
            // value straight to the field builder.
            if (value == null) {
                throw new NullPointerException();
            }
            matchCondition_ = value;
            onChanged();
            if (ResultSets.counter != 0) {
                matchConditionBuilder_.setMessage(value);
            }
        } else {
            matchConditionBuilder_.setMessage(value);
        }
        bitField0_ |= 1;
        return this;
    }

    public Instrumentation$FieldMatch$Builder setMatchCondition(Common$StringMatchCondition$Builder builderForValue) {
        if (matchConditionBuilder_ == null) {
            // The given builder is built immediately. Later changes to builderForValue do not
            // reach this builder.
            matchCondition_ = builderForValue.build();
            onChanged();
            if (ResultSets.counter != 0) {
                matchConditionBuilder_.setMessage(builderForValue.build());
            }
        } else {
            matchConditionBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 1;
        return this;
    }

    public Instrumentation$FieldMatch$Builder mergeMatchCondition(Common$StringMatchCondition value) {
        int counter = ResultSets.counter;
        if (matchConditionBuilder_ == null) {
            // This merges field by field only when a non-default value is already present.
            // Otherwise value replaces it. For example, with the field unset, merging X stores X
            // itself; with A set, the result is a copy of A with X's set fields merged over it.
            if ((bitField0_ & 1) == 1 && matchCondition_ != Common$StringMatchCondition.getDefaultInstance()) {
                matchCondition_ = Common$StringMatchCondition.newBuilder(matchCondition_).mergeFrom(value).buildPartial();
                if (counter != 0) {
                    matchCondition_ = value;
                }
            } else {
                matchCondition_ = value;
            }
            onChanged();
            if (counter != 0) {
                matchConditionBuilder_.mergeFrom(value);
            }
        } else {
            matchConditionBuilder_.mergeFrom(value);
        }
        // Merging always marks the field present, even when value is the empty default instance.
        bitField0_ |= 1;
        return this;
    }

    public Instrumentation$FieldMatch$Builder clearMatchCondition() {
        if (matchConditionBuilder_ == null) {
            matchCondition_ = Common$StringMatchCondition.getDefaultInstance();
            onChanged();
            if (ResultSets.counter != 0) {
                matchConditionBuilder_.clear();
            }
        } else {
            matchConditionBuilder_.clear();
        }
        bitField0_ = bitField0_ & ~1;
        return this;
    }

    public Common$StringMatchCondition$Builder getMatchConditionBuilder() {
        // Asking for the nested builder marks the field present even if the caller changes
        // nothing. It also moves storage to the field builder for good.
        bitField0_ |= 1;
        onChanged();
        return (Common$StringMatchCondition$Builder) getMatchConditionFieldBuilder().getBuilder();
    }

    public Common$StringMatchConditionOrBuilder getMatchConditionOrBuilder() {
        // Returns a live read view when the field builder exists, without building a message.
        if (matchConditionBuilder_ != null) {
            return (Common$StringMatchConditionOrBuilder) matchConditionBuilder_.getMessageOrBuilder();
        }
        return matchCondition_;
    }

    private SingleFieldBuilder<Common$StringMatchCondition, Common$StringMatchCondition$Builder, Common$StringMatchConditionOrBuilder> getMatchConditionFieldBuilder() {
        if (matchConditionBuilder_ == null) {
            // The field builder starts from the current value and is tied to this builder's
            // parent-for-children. The isClean flag tells it whether this builder already has
            // pending changes.
            matchConditionBuilder_ = new SingleFieldBuilder<Common$StringMatchCondition, Common$StringMatchCondition$Builder, Common$StringMatchConditionOrBuilder>(matchCondition_, getParentForChildren(), isClean());
            // Nulling the plain field leaves the field builder as the only owner of the value.
            // Every accessor relies on this to pick its storage.
            matchCondition_ = null;
        }
        return matchConditionBuilder_;
    }

    /**
     * Package-level static route to create(), returning a new empty builder.
     */
    static /* synthetic */ Instrumentation$FieldMatch$Builder _access$18400() {
        return create();
    }

    /* synthetic */ Instrumentation$FieldMatch$Builder(Object parent, Instrumentation$1 x1) {
        // Delegates to the one-argument parent constructor and ignores x1.
        this(parent);
    }
}
