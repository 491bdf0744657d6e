/*
 * Builds MVCMatchRule messages with three optional StringMatchCondition fields: controller, action
 * and module. Each field has a presence bit in bitField0_: 0x1, 0x2 and 0x4. A field is stored as
 * a plain message until a nested builder is requested; from then on it lives in a
 * SingleFieldBuilder, and every accessor checks which form is active. Setters and mergers set the
 * bit and call onChanged. buildPartial copies the values and bits into a new message, and build
 * also rejects uninitialized results. mergeFrom fills the builder from another message or from a
 * coded stream.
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

public final class TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule$Builder extends GeneratedMessage.Builder<TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule$Builder>
  implements TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRuleOrBuilder
{
  /**
   * Presence bits are 0x1 for controller, 0x2 for action and 0x4 for module. Clearing uses the
   * masks -2, -3 and -5, which equal ~1, ~2 and ~4. For example, 7 & -2 gives 6, so only the
   * controller bit drops.
   */
  private int bitField0_;
  /**
   * Holds controller while controllerBuilder_ is null. It starts as the default instance and
   * becomes null once getControllerFieldBuilder takes over, so read it through getController.
   */
  private Common$StringMatchCondition controller_ = Common$StringMatchCondition.getDefaultInstance();

  /**
   * Created lazily. When it is non-null it owns the controller value, and every controller
   * accessor delegates to it.
   */
  private SingleFieldBuilder<Common$StringMatchCondition, Common$StringMatchCondition$Builder, Common$StringMatchConditionOrBuilder> controllerBuilder_;
  /**
   * Same two-form storage for action, tied to bit 0x2 and actionBuilder_.
   */
  private Common$StringMatchCondition action_ = Common$StringMatchCondition.getDefaultInstance();

  private SingleFieldBuilder<Common$StringMatchCondition, Common$StringMatchCondition$Builder, Common$StringMatchConditionOrBuilder> actionBuilder_;
  /**
   * Same two-form storage for module, tied to bit 0x4 and moduleBuilder_.
   */
  private Common$StringMatchCondition module_ = Common$StringMatchCondition.getDefaultInstance();

  private SingleFieldBuilder<Common$StringMatchCondition, Common$StringMatchCondition$Builder, Common$StringMatchConditionOrBuilder> moduleBuilder_;

  /**
   * The descriptor comes from the outer config class through _access$3400, the same source
   * getDescriptorForType uses.
   */
  public static final Descriptors.Descriptor getDescriptor()
  {
    return TransactionMatchPointConfig._access$3400();
  }

  /**
   * Binds the message and builder classes into the accessor table from _access$3500; reflective
   * field access in the base builder depends on this binding.
   */
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return TransactionMatchPointConfig._access$3500().ensureFieldAccessorsInitialized(TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule.class, TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule$Builder.class);
  }

  /**
   * Top-level builder, reached through create().
   */
  private TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule$Builder()
  {
    maybeForceBuilderInitialization();
  }

  /**
   * Nested form: the parent object goes through BuilderParents.parent before it reaches the base
   * builder constructor.
   */
  TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule$Builder(Object parent) {
    super(BuilderParents.parent(parent));
    maybeForceBuilderInitialization();
  }

  /**
   * When _access$3900() returns true, all three field builders are created up front, so every
   * field starts in builder form.
   */
  private void maybeForceBuilderInitialization() {
    if (TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule._access$3900()) {
      getControllerFieldBuilder();
      getActionFieldBuilder();
      getModuleFieldBuilder();
    }
  }


  static TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule$Builder create() {
    return new TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule$Builder();
  }

  @Override
  public TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule$Builder clear()
  {
    // The base state is cleared first. Then each field is reset in whichever form is active and
    // its presence bit is masked off.
    super.clear();
    if (this.controllerBuilder_ == null) {
      this.controller_ = Common$StringMatchCondition.getDefaultInstance();
      if (ResultSets.counter != 0) this.controllerBuilder_.clear(); 
    }
    else {
      this.controllerBuilder_.clear();
    }
    // -2 clears bit 0x1 and leaves 0x2 and 0x4 as they are.
    this.bitField0_ &= -2;
    if (this.actionBuilder_ == null) {
      this.action_ = Common$StringMatchCondition.getDefaultInstance();
      if (ResultSets.counter != 0) this.actionBuilder_.clear(); 
    }
    else {
      this.actionBuilder_.clear();
    }
    this.bitField0_ &= -3;
    if (this.moduleBuilder_ == null) {
      this.module_ = Common$StringMatchCondition.getDefaultInstance();
      if (ResultSets.counter != 0) this.moduleBuilder_.clear(); 
    }
    else {
      this.moduleBuilder_.clear();
    }
    this.bitField0_ &= -5;
    return this;
  }

  @Override
  public TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule$Builder clone()
  {
    // Builds a partial message from this builder and merges it into a fresh builder. The copy has
    // its own field builders, and presence is carried over.
    return create().mergeFrom(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType()
  {
    return TransactionMatchPointConfig._access$3400();
  }

  @Override
  public TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule getDefaultInstanceForType()
  {
    return TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule.getDefaultInstance();
  }

  @Override
  public TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule build()
  {
    TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule result = buildPartial();
    // Initialization is checked on the finished message. An uninitialized one is reported through
    // newUninitializedMessageException instead of being returned.
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule buildPartial()
  {
    // The values are set afterwards through the _access$ setters; the trailing null fills the
    // constructor's second parameter.
    TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule result = new TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule(this, null);
    // Bits are copied one at a time into to_bitField0_, so only 0x1, 0x2 and 0x4 reach the
    // message. For example, a bitField0_ of 5 gives the message 5.
    int from_bitField0_ = this.bitField0_;
    int to_bitField0_ = 0;
    if ((from_bitField0_ & 0x1) == 1) {
      to_bitField0_ |= 1;
    }
    // The value is copied whether or not bit 0x1 is set, so an unset field passes its default
    // instance. In builder form the nested builder is built first.
    if (this.controllerBuilder_ == null) {
      TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule._access$4102(result, this.controller_);
      if (ResultSets.counter != 0) TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule._access$4102(result, this.controllerBuilder_.build()); 
    }
    else {
      TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule._access$4102(result, this.controllerBuilder_.build());
    }
    if ((from_bitField0_ & 0x2) == 2) {
      to_bitField0_ |= 2;
    }
    if (this.actionBuilder_ == null) {
      TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule._access$4202(result, this.action_);
      if (ResultSets.counter != 0) TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule._access$4202(result, this.actionBuilder_.build()); 
    }
    else {
      TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule._access$4202(result, this.actionBuilder_.build());
    }
    if ((from_bitField0_ & 0x4) == 4) {
      to_bitField0_ |= 4;
    }
    if (this.moduleBuilder_ == null) {
      TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule._access$4302(result, this.module_);
      if (ResultSets.counter != 0) TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule._access$4302(result, this.moduleBuilder_.build()); 
    }
    else {
      TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule._access$4302(result, this.moduleBuilder_.build());
    }
    // Presence bits are stored after all three values have been set.
    TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule._access$4402(result, to_bitField0_);
    onBuilt();
    return result;
  }

  @Override
  public TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule$Builder mergeFrom(Message other)
  {
    // Same-type messages take the typed merge field by field. Any other Message falls back to the
    // base builder's generic merge.
    if ((other instanceof TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule)) {
      return mergeFrom((TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule)other);
    }
    super.mergeFrom(other);
    return this;
  }

  public TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule$Builder mergeFrom(TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule other) {
    // This is an identity check, so only that exact default instance is skipped.
    if (other == TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule.getDefaultInstance()) return this;

    // Only fields present in other are merged, so an unset field there never overwrites a value
    // here.
    if (other.hasController()) {
      mergeController(other.getController());
    }
    if (other.hasAction()) {
      mergeAction(other.getAction());
    }
    if (other.hasModule()) {
      mergeModule(other.getModule());
    }
    // Unknown fields from other are merged as well, which keeps data this schema does not define.
    mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  public final boolean isInitialized()
  {
    // A field makes the builder uninitialized only if it is present and its own message is
    // uninitialized. Absent fields are ignored.
    if ((hasController()) && 
      (!getController().isInitialized())) {
      return false;
    }

    if ((hasAction()) && 
      (!getAction().isInitialized())) {
      return false;
    }

    if ((hasModule()) && 
      (!getModule().isInitialized())) {
      return false;
    }

    return true;
  }

  @Override
  public TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule parsedMessage = null;
    try {
      // The shared PARSER decodes the whole message first; the finally block then merges it into
      // this builder.
      parsedMessage = (TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule)TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      // On a decode error the partly read message is kept and the exception is rethrown. The
      // finally block still merges that partial data, so fields read before the error stay in this
      // builder.
      parsedMessage = (TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule)e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }

  public boolean hasController() {
    // When this is false, getController still returns a message, the default instance unless it
    // was set before being cleared.
    return (this.bitField0_ & 0x1) == 1;
  }

  public Common$StringMatchCondition getController() {
    // Reads the plain field, or in builder form the nested builder's current message.
    if (this.controllerBuilder_ == null) {
      return this.controller_;
    }
    return (Common$StringMatchCondition)this.controllerBuilder_.getMessage();
  }

  public TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule$Builder setController(Common$StringMatchCondition value)
  {
    // Null is rejected here only in plain form; in builder form the value goes straight to
    // setMessage.
    if (this.controllerBuilder_ == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      this.controller_ = value;
      onChanged();
      if (ResultSets.counter != 0) this.controllerBuilder_.setMessage(value); 
    }
    else {
      this.controllerBuilder_.setMessage(value);
    }
    // The bit is set after the value is stored, in either form.
    this.bitField0_ |= 1;
    return this;
  }

  /**
   * The given builder is built at once, so later edits to it do not reach this field.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule$Builder setController(Common$StringMatchCondition$Builder builderForValue) {
    if (this.controllerBuilder_ == null) {
      this.controller_ = builderForValue.build();
      onChanged();
      if (ResultSets.counter != 0) this.controllerBuilder_.setMessage(builderForValue.build()); 
    }
    else {
      this.controllerBuilder_.setMessage(builderForValue.build());
    }
    this.bitField0_ |= 1;
    return this;
  }

  public TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule$Builder mergeController(Common$StringMatchCondition value) {
    if (this.controllerBuilder_ == null) {
      // An existing non-default value is merged with value field by field. If the bit is unset, or
      // the field still holds the default instance, value replaces it outright. For example, after
      // clearController the bit is 0, so mergeController(v) just stores v.
      if (((this.bitField0_ & 0x1) == 1) && (this.controller_ != Common$StringMatchCondition.getDefaultInstance()))
      {
        this.controller_ = Common$StringMatchCondition.newBuilder(this.controller_).mergeFrom(value).buildPartial();
        if (ResultSets.counter != 0) this.controller_ = value; 
      }
      else {
        this.controller_ = value;
      }
      onChanged();
      if (ResultSets.counter != 0) this.controllerBuilder_.mergeFrom(value); 
    }
    else {
      this.controllerBuilder_.mergeFrom(value);
    }
    this.bitField0_ |= 1;
    return this;
  }

  /**
   * Resets controller to its default in either form and drops bit 0x1, so hasController then
   * returns false.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule$Builder clearController() {
    if (this.controllerBuilder_ == null) {
      this.controller_ = Common$StringMatchCondition.getDefaultInstance();
      onChanged();
      if (ResultSets.counter != 0) this.controllerBuilder_.clear(); 
    }
    else {
      this.controllerBuilder_.clear();
    }
    this.bitField0_ &= -2;
    return this;
  }

  /**
   * Marks controller present and moves it into builder form, so edits on the returned builder show
   * up here. The bit stays set even if nothing is edited.
   */
  public Common$StringMatchCondition$Builder getControllerBuilder() {
    this.bitField0_ |= 1;
    onChanged();
    return (Common$StringMatchCondition$Builder)getControllerFieldBuilder().getBuilder();
  }

  /**
   * Avoids building: returns the nested builder's view if one exists, otherwise the plain message.
   */
  public Common$StringMatchConditionOrBuilder getControllerOrBuilder() {
    if (this.controllerBuilder_ != null) {
      return (Common$StringMatchConditionOrBuilder)this.controllerBuilder_.getMessageOrBuilder();
    }
    return this.controller_;
  }

  private SingleFieldBuilder<Common$StringMatchCondition, Common$StringMatchCondition$Builder, Common$StringMatchConditionOrBuilder> getControllerFieldBuilder()
  {
    // Created once and seeded with the current value, the parent for children and isClean().
    // controller_ is then nulled, so the field builder alone owns the value.
    if (this.controllerBuilder_ == null) {
      this.controllerBuilder_ = new SingleFieldBuilder(this.controller_, getParentForChildren(), isClean());

      this.controller_ = null;
    }
    return this.controllerBuilder_;
  }

  /**
   * Reports bit 0x2, the presence of action.
   */
  public boolean hasAction() {
    return (this.bitField0_ & 0x2) == 2;
  }

  public Common$StringMatchCondition getAction() {
    if (this.actionBuilder_ == null) {
      return this.action_;
    }
    return (Common$StringMatchCondition)this.actionBuilder_.getMessage();
  }

  public TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule$Builder setAction(Common$StringMatchCondition value)
  {
    // Same null rule as setController: only the plain form rejects null.
    if (this.actionBuilder_ == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      this.action_ = value;
      onChanged();
      if (ResultSets.counter != 0) this.actionBuilder_.setMessage(value); 
    }
    else {
      this.actionBuilder_.setMessage(value);
    }
    this.bitField0_ |= 2;
    return this;
  }

  /**
   * builderForValue is built now, so later changes to it are not seen.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule$Builder setAction(Common$StringMatchCondition$Builder builderForValue) {
    if (this.actionBuilder_ == null) {
      this.action_ = builderForValue.build();
      onChanged();
      if (ResultSets.counter != 0) this.actionBuilder_.setMessage(builderForValue.build()); 
    }
    else {
      this.actionBuilder_.setMessage(builderForValue.build());
    }
    this.bitField0_ |= 2;
    return this;
  }

  public TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule$Builder mergeAction(Common$StringMatchCondition value) {
    if (this.actionBuilder_ == null) {
      // Merges into an existing non-default action, otherwise value replaces it. Bit 0x2 is set in
      // both cases.
      if (((this.bitField0_ & 0x2) == 2) && (this.action_ != Common$StringMatchCondition.getDefaultInstance()))
      {
        this.action_ = Common$StringMatchCondition.newBuilder(this.action_).mergeFrom(value).buildPartial();
        if (ResultSets.counter != 0) this.action_ = value; 
      }
      else {
        this.action_ = value;
      }
      onChanged();
      if (ResultSets.counter != 0) this.actionBuilder_.mergeFrom(value); 
    }
    else {
      this.actionBuilder_.mergeFrom(value);
    }
    this.bitField0_ |= 2;
    return this;
  }

  /**
   * Resets action to its default, then drops bit 0x2 with the mask -3.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule$Builder clearAction() {
    if (this.actionBuilder_ == null) {
      this.action_ = Common$StringMatchCondition.getDefaultInstance();
      onChanged();
      if (ResultSets.counter != 0) this.actionBuilder_.clear(); 
    }
    else {
      this.actionBuilder_.clear();
    }
    this.bitField0_ &= -3;
    return this;
  }

  /**
   * Sets bit 0x2 and moves action into builder form before handing out the nested builder.
   */
  public Common$StringMatchCondition$Builder getActionBuilder() {
    this.bitField0_ |= 2;
    onChanged();
    return (Common$StringMatchCondition$Builder)getActionFieldBuilder().getBuilder();
  }

  /**
   * Read-only access to action without building it.
   */
  public Common$StringMatchConditionOrBuilder getActionOrBuilder() {
    if (this.actionBuilder_ != null) {
      return (Common$StringMatchConditionOrBuilder)this.actionBuilder_.getMessageOrBuilder();
    }
    return this.action_;
  }

  private SingleFieldBuilder<Common$StringMatchCondition, Common$StringMatchCondition$Builder, Common$StringMatchConditionOrBuilder> getActionFieldBuilder()
  {
    // Switches action into builder form once. action_ is then null, so reads must go through
    // getAction.
    if (this.actionBuilder_ == null) {
      this.actionBuilder_ = new SingleFieldBuilder(this.action_, getParentForChildren(), isClean());

      this.action_ = null;
    }
    return this.actionBuilder_;
  }

  /**
   * Reports bit 0x4, the presence of module.
   */
  public boolean hasModule() {
    return (this.bitField0_ & 0x4) == 4;
  }

  public Common$StringMatchCondition getModule() {
    if (this.moduleBuilder_ == null) {
      return this.module_;
    }
    return (Common$StringMatchCondition)this.moduleBuilder_.getMessage();
  }

  public TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule$Builder setModule(Common$StringMatchCondition value)
  {
    // Only the plain form rejects a null module.
    if (this.moduleBuilder_ == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      this.module_ = value;
      onChanged();
      if (ResultSets.counter != 0) this.moduleBuilder_.setMessage(value); 
    }
    else {
      this.moduleBuilder_.setMessage(value);
    }
    this.bitField0_ |= 4;
    return this;
  }

  /**
   * builderForValue is built immediately, so later edits to it are not reflected.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule$Builder setModule(Common$StringMatchCondition$Builder builderForValue) {
    if (this.moduleBuilder_ == null) {
      this.module_ = builderForValue.build();
      onChanged();
      if (ResultSets.counter != 0) this.moduleBuilder_.setMessage(builderForValue.build()); 
    }
    else {
      this.moduleBuilder_.setMessage(builderForValue.build());
    }
    this.bitField0_ |= 4;
    return this;
  }

  public TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule$Builder mergeModule(Common$StringMatchCondition value) {
    if (this.moduleBuilder_ == null) {
      // Merges field by field into an existing non-default module. If bit 0x4 is unset or the
      // field still holds the default, value is stored as given.
      if (((this.bitField0_ & 0x4) == 4) && (this.module_ != Common$StringMatchCondition.getDefaultInstance()))
      {
        this.module_ = Common$StringMatchCondition.newBuilder(this.module_).mergeFrom(value).buildPartial();
        if (ResultSets.counter != 0) this.module_ = value; 
      }
      else {
        this.module_ = value;
      }
      onChanged();
      if (ResultSets.counter != 0) this.moduleBuilder_.mergeFrom(value); 
    }
    else {
      this.moduleBuilder_.mergeFrom(value);
    }
    this.bitField0_ |= 4;
    return this;
  }

  /**
   * Resets module to its default, then drops bit 0x4 with the mask -5, which is ~4.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule$Builder clearModule() {
    if (this.moduleBuilder_ == null) {
      this.module_ = Common$StringMatchCondition.getDefaultInstance();
      onChanged();
      if (ResultSets.counter != 0) this.moduleBuilder_.clear(); 
    }
    else {
      this.moduleBuilder_.clear();
    }
    this.bitField0_ &= -5;
    return this;
  }

  /**
   * Sets bit 0x4 and moves module into builder form, so edits on the returned builder count as
   * set.
   */
  public Common$StringMatchCondition$Builder getModuleBuilder() {
    this.bitField0_ |= 4;
    onChanged();
    return (Common$StringMatchCondition$Builder)getModuleFieldBuilder().getBuilder();
  }

  /**
   * Gives the nested builder's view when one exists, so reading module builds nothing.
   */
  public Common$StringMatchConditionOrBuilder getModuleOrBuilder() {
    if (this.moduleBuilder_ != null) {
      return (Common$StringMatchConditionOrBuilder)this.moduleBuilder_.getMessageOrBuilder();
    }
    return this.module_;
  }

  private SingleFieldBuilder<Common$StringMatchCondition, Common$StringMatchCondition$Builder, Common$StringMatchConditionOrBuilder> getModuleFieldBuilder()
  {
    // Switches module into builder form once, seeded with module_, and then nulls module_.
    if (this.moduleBuilder_ == null) {
      this.moduleBuilder_ = new SingleFieldBuilder(this.module_, getParentForChildren(), isClean());

      this.module_ = null;
    }
    return this.moduleBuilder_;
  }

  /**
   * Static accessor that returns create(), so maybeForceBuilderInitialization runs here too.
   */
  static TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule$Builder _access$3700() {
    return create();
  }

  /**
   * Delegates to the nested-parent constructor; the marker argument is not read.
   */
  TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule$Builder(Object parent, TransactionMatchPointConfig$1 marker) {
    this(parent);
  }
}
