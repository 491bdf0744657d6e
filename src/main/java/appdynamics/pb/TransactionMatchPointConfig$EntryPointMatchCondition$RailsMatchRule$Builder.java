/*
 * Builds a rule message with two optional nested string-match conditions, controller and action,
 * on the protobuf builder API. Each field is kept either as a plain message in controller_ or
 * action_, or, once requested, inside a lazily created SingleFieldBuilder, and bitField0_ records
 * which fields are present. Setters, mergers and parsing all change that state, and buildPartial
 * reads it to produce the immutable message. Its presence bits are copied into the message. build
 * adds an initialization check on top of buildPartial.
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

public final class TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule$Builder
  extends GeneratedMessage.Builder<TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule$Builder>
  implements TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRuleOrBuilder
{
  /**
   * Presence bits: 0x1 marks controller as set and 0x2 marks action as set; every setter, merger
   * and clearer updates the matching bit.
   */
  private int bitField0_;
  /**
   * Holds the controller value until getControllerFieldBuilder moves it into controllerBuilder_,
   * after which this field is null and all reads go through the builder.
   */
  private Common$StringMatchCondition controller_ = Common$StringMatchCondition.getDefaultInstance();
  /**
   * Null until a nested builder is first requested; once non-null it becomes the only holder of
   * the controller value.
   */
  private SingleFieldBuilder<Common$StringMatchCondition, Common$StringMatchCondition$Builder, Common$StringMatchConditionOrBuilder> controllerBuilder_;
  
  /**
   * Static access to the descriptor returned by TransactionMatchPointConfig._access$8200(), the
   * same one getDescriptorForType returns.
   */
  public static final Descriptors.Descriptor getDescriptor()
  {
    return TransactionMatchPointConfig._access$8200();
  }
  
  /**
   * Binds the message and builder classes to the accessor table so reflective field access works
   * on this builder.
   */
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return TransactionMatchPointConfig._access$8300().ensureFieldAccessorsInitialized(TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule.class, TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule$Builder.class);
  }
  
  /**
   * Used by create for a builder that has no parent.
   */
  private TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule$Builder()
  {
    maybeForceBuilderInitialization();
  }
  
  /**
   * The parent is passed through BuilderParents.parent before reaching the superclass, so changes
   * here can be reported to an enclosing builder.
   */
  TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule$Builder(Object paramBuilderParent)
  {
    super(BuilderParents.parent(paramBuilderParent));
    maybeForceBuilderInitialization();
  }
  
  /**
   * When _access$8700() returns true, both nested field builders are created up front instead of
   * on first use.
   */
  private void maybeForceBuilderInitialization()
  {
    if (TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule._access$8700())
    {
      getControllerFieldBuilder();
      getActionFieldBuilder();
    }
  }
  
  /**
   * Factory used by clone and by _access$8500.
   */
  static TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule$Builder create()
  {
    return new TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule$Builder();
  }
  
  /**
   * Resets both fields to the default condition and clears both presence bits, working on
   * whichever holder, plain field or field builder, is active.
   */
  @Override
  public TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule$Builder clear()
  {
    super.clear();
    if (this.controllerBuilder_ == null)
    {
      this.controller_ = Common$StringMatchCondition.getDefaultInstance();
      if (ResultSets.counter != 0) {
        this.controllerBuilder_.clear();
      }
    }
    else
    {
      this.controllerBuilder_.clear();
    }
    // Clears bit 0x1 only, leaving the action bit unchanged.
    this.bitField0_ &= 0xFFFFFFFE;
    if (this.actionBuilder_ == null)
    {
      this.action_ = Common$StringMatchCondition.getDefaultInstance();
      if (ResultSets.counter != 0) {
        this.actionBuilder_.clear();
      }
    }
    else
    {
      this.actionBuilder_.clear();
    }
    // Clears bit 0x2; after both masks bitField0_ has neither field marked.
    this.bitField0_ &= 0xFFFFFFFD;
    return this;
  }
  
  /**
   * The copy is made by building a partial message from this builder and merging it into a fresh
   * one, so only fields marked present are carried over.
   */
  @Override
  public TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule$Builder clone()
  {
    return create().mergeFrom(buildPartial());
  }
  
  public Descriptors.Descriptor getDescriptorForType()
  {
    return TransactionMatchPointConfig._access$8200();
  }
  
  @Override
  public TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule getDefaultInstanceForType()
  {
    return TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule.getDefaultInstance();
  }
  
  /**
   * Same as buildPartial, but throws when a present nested condition reports itself uninitialized.
   */
  @Override
  public TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule build()
  {
    TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule localRailsMatchRule = buildPartial();
    if (!localRailsMatchRule.isInitialized()) {
      throw newUninitializedMessageException(localRailsMatchRule);
    }
    return localRailsMatchRule;
  }
  
  /**
   * Builds without validation: each field value comes from the plain field or the field builder,
   * whichever holds it, and the presence bits are translated into a new mask k.
   */
  @Override
  public TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule buildPartial()
  {
    int j = ResultSets.counter;
    TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule localRailsMatchRule = new TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule(this, null);
    // Reads the bits once; e.g. bitField0_ = 3 gives k = 3, and bitField0_ = 2 (action only) gives
    // k = 2.
    int i = this.bitField0_;
    int k = 0;
    if ((i & 0x1) == 1) {
      k |= 1;
    }
    // The value is copied even when its bit is clear, so an unset field carries the default
    // condition.
    if (this.controllerBuilder_ == null)
    {
      TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule._access$8902(localRailsMatchRule, this.controller_);
      if (j != 0) {
        TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule._access$8902(localRailsMatchRule, (Common$StringMatchCondition)this.controllerBuilder_.build());
      }
    }
    else
    {
      TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule._access$8902(localRailsMatchRule, (Common$StringMatchCondition)this.controllerBuilder_.build());
    }
    // Same translation for the action bit, 0x2 to 2.
    if ((i & 0x2) == 2) {
      k |= 2;
    }
    if (this.actionBuilder_ == null)
    {
      TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule._access$9002(localRailsMatchRule, this.action_);
      if (j != 0) {
        TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule._access$9002(localRailsMatchRule, (Common$StringMatchCondition)this.actionBuilder_.build());
      }
    }
    else
    {
      TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule._access$9002(localRailsMatchRule, (Common$StringMatchCondition)this.actionBuilder_.build());
    }
    // Stores the translated presence mask in the new message, which its has-methods then rely on.
    TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule._access$9102(localRailsMatchRule, k);
    // Lets the superclass record that a message was built from this builder.
    onBuilt();
    return localRailsMatchRule;
  }
  
  /**
   * Messages of this exact type take the typed merge; any other Message falls back to the
   * superclass's generic merge.
   */
  @Override
  public TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule$Builder mergeFrom(Message paramMessage)
  {
    if ((paramMessage instanceof TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule)) {
      return mergeFrom((TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule)paramMessage);
    }
    super.mergeFrom(paramMessage);
    return this;
  }
  
  /**
   * Merges only the fields the source marks present, so absent fields in the source never
   * overwrite values here.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule$Builder mergeFrom(TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule paramRailsMatchRule)
  {
    // Merging the shared default instance has nothing to add, so it returns at once.
    if (paramRailsMatchRule == TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule.getDefaultInstance()) {
      return this;
    }
    if (paramRailsMatchRule.hasController()) {
      mergeController(paramRailsMatchRule.getController());
    }
    if (paramRailsMatchRule.hasAction()) {
      mergeAction(paramRailsMatchRule.getAction());
    }
    // Unknown fields from the source are kept alongside the known ones.
    mergeUnknownFields(paramRailsMatchRule.getUnknownFields());
    return this;
  }
  
  /**
   * Only present fields are checked; an absent controller or action never makes the builder
   * uninitialized.
   */
  public final boolean isInitialized()
  {
    if ((hasController()) && (!getController().isInitialized())) {
      return false;
    }
    if ((hasAction()) && (!getAction().isInitialized())) {
      return false;
    }
    return true;
  }
  
  /**
   * Parses a message from the stream and merges it; when parsing fails, whatever was read before
   * the error is still merged before the exception leaves.
   */
  @Override
  public TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule$Builder mergeFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws IOException
  {
    TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule localRailsMatchRule = null;
    try
    {
      localRailsMatchRule = (TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule)TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule.PARSER.parsePartialFrom(paramCodedInputStream, paramExtensionRegistryLite);
    }
    catch (InvalidProtocolBufferException localInvalidProtocolBufferException)
    {
      // Keeps the partly parsed message so the finally block can merge it, then rethrows the
      // original exception.
      localRailsMatchRule = (TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule)localInvalidProtocolBufferException.getUnfinishedMessage();
      throw localInvalidProtocolBufferException;
    }
    finally
    {
      // Runs on success and on failure; it is skipped only when nothing was parsed.
      if (localRailsMatchRule != null) {
        mergeFrom(localRailsMatchRule);
      }
    }
    return this;
  }
  
  /**
   * True only when bit 0x1 is set, regardless of what value controller_ holds.
   */
  public boolean hasController()
  {
    return (this.bitField0_ & 0x1) == 1;
  }
  
  /**
   * Reads from the field builder once one exists, since controller_ is null from then on.
   */
  public Common$StringMatchCondition getController()
  {
    if (this.controllerBuilder_ == null) {
      return this.controller_;
    }
    return (Common$StringMatchCondition)this.controllerBuilder_.getMessage();
  }
  
  /**
   * Replaces the controller outright and marks it present; a null argument is refused with
   * NullPointerException when no field builder is active.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule$Builder setController(Common$StringMatchCondition paramStringMatchCondition)
  {
    if (this.controllerBuilder_ == null)
    {
      // Refuses null so the field never holds a null message.
      if (paramStringMatchCondition == null) {
        throw new NullPointerException();
      }
      this.controller_ = paramStringMatchCondition;
      onChanged();
      if (ResultSets.counter != 0) {
        this.controllerBuilder_.setMessage(paramStringMatchCondition);
      }
    }
    else
    {
      this.controllerBuilder_.setMessage(paramStringMatchCondition);
    }
    this.bitField0_ |= 0x1;
    return this;
  }
  
  /**
   * The given builder is built immediately, so later changes to that builder do not reach this
   * one.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule$Builder setController(Common$StringMatchCondition$Builder paramBuilder)
  {
    if (this.controllerBuilder_ == null)
    {
      this.controller_ = paramBuilder.build();
      onChanged();
      if (ResultSets.counter != 0) {
        this.controllerBuilder_.setMessage(paramBuilder.build());
      }
    }
    else
    {
      this.controllerBuilder_.setMessage(paramBuilder.build());
    }
    this.bitField0_ |= 0x1;
    return this;
  }
  
  /**
   * Combines the given condition with the current controller instead of replacing it, then marks
   * the field present.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule$Builder mergeController(Common$StringMatchCondition paramStringMatchCondition)
  {
    int i = ResultSets.counter;
    if (this.controllerBuilder_ == null)
    {
      // A field-by-field merge is done only when a non-default value is already present; e.g. with
      // bit 0x1 clear the argument simply becomes the new value.
      if (((this.bitField0_ & 0x1) == 1) && (this.controller_ != Common$StringMatchCondition.getDefaultInstance()))
      {
        this.controller_ = Common$StringMatchCondition.newBuilder(this.controller_).mergeFrom(paramStringMatchCondition).buildPartial();
        if (i != 0) {
          this.controller_ = paramStringMatchCondition;
        }
      }
      else
      {
        // With no prior value there is nothing to combine, so the argument is stored as is.
        this.controller_ = paramStringMatchCondition;
      }
      onChanged();
      if (i != 0) {
        this.controllerBuilder_.mergeFrom(paramStringMatchCondition);
      }
    }
    else
    {
      this.controllerBuilder_.mergeFrom(paramStringMatchCondition);
    }
    this.bitField0_ |= 0x1;
    return this;
  }
  
  /**
   * Resets the controller to the default condition and clears bit 0x1.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule$Builder clearController()
  {
    if (this.controllerBuilder_ == null)
    {
      this.controller_ = Common$StringMatchCondition.getDefaultInstance();
      onChanged();
      if (ResultSets.counter != 0) {
        this.controllerBuilder_.clear();
      }
    }
    else
    {
      this.controllerBuilder_.clear();
    }
    this.bitField0_ &= 0xFFFFFFFE;
    return this;
  }
  
  /**
   * Marks the controller present and notifies of a change before handing out the nested builder,
   * so the field counts as set even if the caller never edits it.
   */
  public Common$StringMatchCondition$Builder getControllerBuilder()
  {
    this.bitField0_ |= 0x1;
    onChanged();
    return (Common$StringMatchCondition$Builder)getControllerFieldBuilder().getBuilder();
  }
  
  /**
   * Returns the builder's live view when one exists, otherwise the stored message, without
   * creating a field builder.
   */
  public Common$StringMatchConditionOrBuilder getControllerOrBuilder()
  {
    if (this.controllerBuilder_ != null) {
      return (Common$StringMatchConditionOrBuilder)this.controllerBuilder_.getMessageOrBuilder();
    }
    return this.controller_;
  }
  
  /**
   * Creates the field builder on first use, seeded with the current value and this builder's
   * parent link; after that the plain field is dropped.
   */
  private SingleFieldBuilder<Common$StringMatchCondition, Common$StringMatchCondition$Builder, Common$StringMatchConditionOrBuilder> getControllerFieldBuilder()
  {
    if (this.controllerBuilder_ == null)
    {
      this.controllerBuilder_ = new SingleFieldBuilder(this.controller_, getParentForChildren(), isClean());
      // Clearing the plain field leaves the field builder as the only holder of the value.
      this.controller_ = null;
    }
    return this.controllerBuilder_;
  }
  
  /**
   * Holds the action value until getActionFieldBuilder moves it into actionBuilder_; it follows
   * the same rules as controller_.
   */
  private Common$StringMatchCondition action_ = Common$StringMatchCondition.getDefaultInstance();
  private SingleFieldBuilder<Common$StringMatchCondition, Common$StringMatchCondition$Builder, Common$StringMatchConditionOrBuilder> actionBuilder_;
  
  /**
   * True only when bit 0x2 is set.
   */
  public boolean hasAction()
  {
    return (this.bitField0_ & 0x2) == 2;
  }
  
  public Common$StringMatchCondition getAction()
  {
    if (this.actionBuilder_ == null) {
      return this.action_;
    }
    return (Common$StringMatchCondition)this.actionBuilder_.getMessage();
  }
  
  public TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule$Builder setAction(Common$StringMatchCondition paramStringMatchCondition)
  {
    if (this.actionBuilder_ == null)
    {
      if (paramStringMatchCondition == null) {
        throw new NullPointerException();
      }
      this.action_ = paramStringMatchCondition;
      onChanged();
      if (ResultSets.counter != 0) {
        this.actionBuilder_.setMessage(paramStringMatchCondition);
      }
    }
    else
    {
      this.actionBuilder_.setMessage(paramStringMatchCondition);
    }
    this.bitField0_ |= 0x2;
    return this;
  }
  
  public TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule$Builder setAction(Common$StringMatchCondition$Builder paramBuilder)
  {
    if (this.actionBuilder_ == null)
    {
      this.action_ = paramBuilder.build();
      onChanged();
      if (ResultSets.counter != 0) {
        this.actionBuilder_.setMessage(paramBuilder.build());
      }
    }
    else
    {
      this.actionBuilder_.setMessage(paramBuilder.build());
    }
    this.bitField0_ |= 0x2;
    return this;
  }
  
  /**
   * Same merge rules as mergeController, but for action and its bit 0x2.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule$Builder mergeAction(Common$StringMatchCondition paramStringMatchCondition)
  {
    int i = ResultSets.counter;
    if (this.actionBuilder_ == null)
    {
      if (((this.bitField0_ & 0x2) == 2) && (this.action_ != Common$StringMatchCondition.getDefaultInstance()))
      {
        this.action_ = Common$StringMatchCondition.newBuilder(this.action_).mergeFrom(paramStringMatchCondition).buildPartial();
        if (i != 0) {
          this.action_ = paramStringMatchCondition;
        }
      }
      else
      {
        this.action_ = paramStringMatchCondition;
      }
      onChanged();
      if (i != 0) {
        this.actionBuilder_.mergeFrom(paramStringMatchCondition);
      }
    }
    else
    {
      this.actionBuilder_.mergeFrom(paramStringMatchCondition);
    }
    this.bitField0_ |= 0x2;
    return this;
  }
  
  /**
   * Resets action to the default condition and clears bit 0x2.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule$Builder clearAction()
  {
    if (this.actionBuilder_ == null)
    {
      this.action_ = Common$StringMatchCondition.getDefaultInstance();
      onChanged();
      if (ResultSets.counter != 0) {
        this.actionBuilder_.clear();
      }
    }
    else
    {
      this.actionBuilder_.clear();
    }
    this.bitField0_ &= 0xFFFFFFFD;
    return this;
  }
  
  /**
   * Marks action present before returning its nested builder, as getControllerBuilder does for
   * controller.
   */
  public Common$StringMatchCondition$Builder getActionBuilder()
  {
    this.bitField0_ |= 0x2;
    onChanged();
    return (Common$StringMatchCondition$Builder)getActionFieldBuilder().getBuilder();
  }
  
  public Common$StringMatchConditionOrBuilder getActionOrBuilder()
  {
    if (this.actionBuilder_ != null) {
      return (Common$StringMatchConditionOrBuilder)this.actionBuilder_.getMessageOrBuilder();
    }
    return this.action_;
  }
  
  /**
   * Lazily creates the action field builder; action_ is null from then on.
   */
  private SingleFieldBuilder<Common$StringMatchCondition, Common$StringMatchCondition$Builder, Common$StringMatchConditionOrBuilder> getActionFieldBuilder()
  {
    if (this.actionBuilder_ == null)
    {
      this.actionBuilder_ = new SingleFieldBuilder(this.action_, getParentForChildren(), isClean());
      this.action_ = null;
    }
    return this.actionBuilder_;
  }
  
  /**
   * Static entry point that returns a new parentless builder from create.
   */
  static TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule$Builder _access$8500()
  {
    return create();
  }
  
  /**
   * Delegates to the parent-taking constructor; the second argument is not used.
   */
  TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule$Builder(Object paramBuilderParent, TransactionMatchPointConfig$1 paramAccessTag)
  {
    this(paramBuilderParent);
  }
}
