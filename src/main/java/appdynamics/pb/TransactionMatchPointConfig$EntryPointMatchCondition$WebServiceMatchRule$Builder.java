/*
 * Builds a message holding two optional nested string-match conditions, a service name and an
 * operation name, using the protobuf builder pattern. Each field lives either in a plain message
 * reference or, once a nested builder is requested, inside a SingleFieldBuilder that then owns the
 * value. bitField0_ records which fields count as present, apart from their values. buildPartial
 * copies both values and those presence bits into a new message, and build adds an initialization
 * check. Every mergeFrom overload ends in the typed merge, which copies only the fields the source
 * reports as present.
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

public final class TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule$Builder extends GeneratedMessage.Builder<TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule$Builder> implements TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRuleOrBuilder
{
  /**
   * Presence bits: 0x1 marks the service name as set and 0x2 the operation name; no other bits are
   * read or written.
   */
  private int bitField0_;
  /**
   * Holds the service name only while serviceNameBuilder_ is null; it starts as the default
   * instance and is set to null once the value moves into the field builder, so read it through
   * getServiceName.
   */
  private Common$StringMatchCondition serviceName_ = Common$StringMatchCondition.getDefaultInstance();
  /**
   * Created lazily by getServiceNameFieldBuilder; once non-null it is the only holder of the
   * service name for the rest of this builder's life.
   */
  private SingleFieldBuilder<Common$StringMatchCondition, Common$StringMatchCondition$Builder, Common$StringMatchConditionOrBuilder> serviceNameBuilder_;
  /**
   * Same two-holder scheme as serviceName_, with operationNameBuilder_ taking over once created.
   */
  private Common$StringMatchCondition operationName_ = Common$StringMatchCondition.getDefaultInstance();
  private SingleFieldBuilder<Common$StringMatchCondition, Common$StringMatchCondition$Builder, Common$StringMatchConditionOrBuilder> operationNameBuilder_;

  /**
   * Same descriptor that getDescriptorForType returns, taken from the enclosing config class.
   */
  public static final Descriptors.Descriptor getDescriptor()
  {
    return TransactionMatchPointConfig._access$7200();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    // Binds the message and builder classes to the accessor table so that reflective field access
    // works.
    return TransactionMatchPointConfig._access$7300().ensureFieldAccessorsInitialized(TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule.class, TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule$Builder.class);
  }

  /**
   * Private; instances come from create() or from the parent-taking constructor.
   */
  private TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule$Builder()
  {
    maybeForceBuilderInitialization();
  }

  TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule$Builder(Object parent) {
    // The parent is adapted by BuilderParents.parent before it reaches the superclass.
    super(BuilderParents.parent(parent));
    maybeForceBuilderInitialization();
  }

  /**
   * When the flag from _access$7700 is true, both field builders are created at once, so the plain
   * fields are null from the start.
   */
  private void maybeForceBuilderInitialization() {
    if (TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule._access$7700()) {
      getServiceNameFieldBuilder();
      getOperationNameFieldBuilder();
    }
  }

  static TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule$Builder create() {
    return new TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule$Builder();
  }

  /**
   * Resets both fields to their default values and drops both presence bits; an existing field
   * builder is cleared in place rather than discarded.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule$Builder clear() {
    int i = ResultSets.counter;
    super.clear();
    if (this.serviceNameBuilder_ == null) {
      this.serviceName_ = Common$StringMatchCondition.getDefaultInstance();
      if (i != 0)
        this.serviceNameBuilder_.clear();
    }
    else {
      this.serviceNameBuilder_.clear();
    }
    // -2 is ~0x1, so only the service-name bit drops: 0b11 becomes 0b10.
    this.bitField0_ &= -2;
    if (this.operationNameBuilder_ == null) {
      this.operationName_ = Common$StringMatchCondition.getDefaultInstance();
      if (i != 0)
        this.operationNameBuilder_.clear();
    }
    else {
      this.operationNameBuilder_.clear();
    }
    // -3 is ~0x2, so only the operation-name bit drops.
    this.bitField0_ &= -3;
    return this;
  }

  public TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule$Builder clone()
  {
    // Snapshots the current state and merges it into a fresh builder; the typed merge copies only
    // the fields the snapshot reports as present.
    return create().mergeFrom(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return TransactionMatchPointConfig._access$7200();
  }

  public TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule getDefaultInstanceForType() {
    return TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule.getDefaultInstance();
  }

  /**
   * Unlike buildPartial, throws when a present nested condition is not initialized.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule build() {
    TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule buildPartial()
  {
    // The new message is constructed from this builder, and its fields are then filled through the
    // outer class's static setters.
    int i = ResultSets.counter; TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule result = new TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule(this, null);
    int from_bitField0_ = this.bitField0_;
    // Presence is rebuilt bit by bit, e.g. from_bitField0_ 0b10 gives 0b10, operation only; each
    // value is copied even when its bit is clear, so an absent field carries the default instance.
    int to_bitField0_ = 0;
    if ((from_bitField0_ & 0x1) == 1) {
      to_bitField0_ |= 1;
    }
    // The value comes from whichever holder is active; with a field builder, its build() result is
    // stored.
    if (this.serviceNameBuilder_ == null) {
      TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule._access$7902(result, this.serviceName_);
      if (i != 0)
        TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule._access$7902(result, (Common$StringMatchCondition)this.serviceNameBuilder_.build());
    }
    else {
      TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule._access$7902(result, (Common$StringMatchCondition)this.serviceNameBuilder_.build());
    }
    if ((from_bitField0_ & 0x2) == 2) {
      to_bitField0_ |= 2;
    }
    if (this.operationNameBuilder_ == null) {
      TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule._access$8002(result, this.operationName_);
      if (i != 0)
        TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule._access$8002(result, (Common$StringMatchCondition)this.operationNameBuilder_.build());
    }
    else {
      TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule._access$8002(result, (Common$StringMatchCondition)this.operationNameBuilder_.build());
    }
    // Presence bits are written after both values, as one int.
    TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule._access$8102(result, to_bitField0_);
    // Tells the superclass that a message has been produced from this builder.
    onBuilt();
    return result;
  }

  public TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule$Builder mergeFrom(Message other)
  {
    // Messages of this exact type take the field-by-field path; any other message falls back to
    // the superclass's descriptor-driven merge.
    if ((other instanceof TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule)) {
      return mergeFrom((TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule)other);
    }
    super.mergeFrom(other);
    return this;
  }

  public TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule$Builder mergeFrom(TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule other)
  {
    // Identity check against the shared default: nothing is merged, not even unknown fields.
    if (other == TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule.getDefaultInstance()) {
      return this;
    }
    // Only fields present in other are merged; absent ones leave this builder's value and bit
    // untouched.
    if (other.hasServiceName()) {
      mergeServiceName(other.getServiceName());
    }
    if (other.hasOperationName()) {
      mergeOperationName(other.getOperationName());
    }
    // Unknown fields are merged after the known ones.
    mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  /**
   * An absent field never fails the check; a present one is delegated to the nested condition's
   * own isInitialized.
   */
  public final boolean isInitialized()
  {
    if ((hasServiceName()) && (!getServiceName().isInitialized()))
    {
      return false;
    }
    if ((hasOperationName()) && (!getOperationName().isInitialized()))
    {
      return false;
    }
    return true;
  }

  public TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    // Stays null if parsing throws an IOException that is not an InvalidProtocolBufferException,
    // so nothing is merged in that case.
    TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule parsedMessage = null;
    try {
      parsedMessage = (TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule)TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      // Keeps whatever was parsed before the failure so that the finally block merges it before
      // the exception propagates; a failed parse can leave this builder partly updated.
      parsedMessage = (TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule)e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }

  public boolean hasServiceName()
  {
    // Reports the presence bit, not whether the value differs from the default;
    // getServiceNameBuilder sets it even when nothing is edited.
    return (this.bitField0_ & 0x1) == 1;
  }

  /**
   * Returns the default instance when the field was never set.
   */
  public Common$StringMatchCondition getServiceName() {
    if (this.serviceNameBuilder_ == null) {
      return this.serviceName_;
    }
    return (Common$StringMatchCondition)this.serviceNameBuilder_.getMessage();
  }

  public TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule$Builder setServiceName(Common$StringMatchCondition value)
  {
    if (this.serviceNameBuilder_ == null) {
      // The null check runs only on the plain-field path; with a field builder, the value goes
      // straight to setMessage.
      if (value == null) {
        throw new NullPointerException();
      }
      this.serviceName_ = value;
      onChanged();
      if (ResultSets.counter != 0)
        this.serviceNameBuilder_.setMessage(value);
    }
    else {
      this.serviceNameBuilder_.setMessage(value);
    }
    // The bit is set after the value is stored on either path.
    this.bitField0_ |= 1;
    return this;
  }

  public TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule$Builder setServiceName(Common$StringMatchCondition$Builder builderForValue)
  {
    if (this.serviceNameBuilder_ == null) {
      // Stores a built snapshot, so later changes to builderForValue are not seen here.
      this.serviceName_ = builderForValue.build();
      onChanged();
      if (ResultSets.counter != 0)
        this.serviceNameBuilder_.setMessage(builderForValue.build());
    }
    else {
      this.serviceNameBuilder_.setMessage(builderForValue.build());
    }
    this.bitField0_ |= 1;
    return this;
  }

  public TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule$Builder mergeServiceName(Common$StringMatchCondition value)
  {
    int i = ResultSets.counter;
    if (this.serviceNameBuilder_ == null) {
      // Merge versus replace: a present, non-default value is merged field by field into a copy,
      // while an absent or default one is simply replaced by value.
      if (((this.bitField0_ & 0x1) == 1) && (this.serviceName_ != Common$StringMatchCondition.getDefaultInstance()))
      {
        // buildPartial is used, so the merged result is not checked for initialization here.
        this.serviceName_ = Common$StringMatchCondition.newBuilder(this.serviceName_).mergeFrom(value).buildPartial();
        if (i != 0)
          this.serviceName_ = value;
      }
      else
      {
        this.serviceName_ = value;
      }
      onChanged();
      if (i != 0)
        this.serviceNameBuilder_.mergeFrom(value);
    }
    else {
      this.serviceNameBuilder_.mergeFrom(value);
    }

    // The field counts as present afterward, even if value was the default instance.
    this.bitField0_ |= 1;
    return this;
  }

  /**
   * Resets the value to the default and drops the 0x1 bit; a field builder, if any, is cleared and
   * kept.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule$Builder clearServiceName() {
    if (this.serviceNameBuilder_ == null) {
      this.serviceName_ = Common$StringMatchCondition.getDefaultInstance();
      onChanged();
      if (ResultSets.counter != 0)
        this.serviceNameBuilder_.clear();
    }
    else {
      this.serviceNameBuilder_.clear();
    }
    this.bitField0_ &= -2;
    return this;
  }

  public Common$StringMatchCondition$Builder getServiceNameBuilder()
  {
    // Marks the field present before handing out the builder, because edits made through it bypass
    // setServiceName.
    this.bitField0_ |= 1;
    onChanged();
    // The first call moves the current value into a new field builder.
    return (Common$StringMatchCondition$Builder)getServiceNameFieldBuilder().getBuilder();
  }

  /**
   * Gives a read-only view without forcing a field builder to be created.
   */
  public Common$StringMatchConditionOrBuilder getServiceNameOrBuilder() {
    if (this.serviceNameBuilder_ != null) {
      return (Common$StringMatchConditionOrBuilder)this.serviceNameBuilder_.getMessageOrBuilder();
    }
    return this.serviceName_;
  }

  private SingleFieldBuilder<Common$StringMatchCondition, Common$StringMatchCondition$Builder, Common$StringMatchConditionOrBuilder> getServiceNameFieldBuilder()
  {
    if (this.serviceNameBuilder_ == null) {
      // Seeded with the current value, with this builder as parent so that nested edits notify it,
      // and with the current clean state.
      this.serviceNameBuilder_ = new SingleFieldBuilder(this.serviceName_, getParentForChildren(), isClean());
      // From here on the field builder is the only holder, which is why every accessor checks
      // serviceNameBuilder_ first.
      this.serviceName_ = null;
    }
    return this.serviceNameBuilder_;
  }

  public boolean hasOperationName() {
    // Tests bit 0x2, e.g. bitField0_ 0b01 reports false.
    return (this.bitField0_ & 0x2) == 2;
  }

  /**
   * Mirrors getServiceName for the operation name.
   */
  public Common$StringMatchCondition getOperationName() {
    if (this.operationNameBuilder_ == null) {
      return this.operationName_;
    }
    return (Common$StringMatchCondition)this.operationNameBuilder_.getMessage();
  }

  public TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule$Builder setOperationName(Common$StringMatchCondition value)
  {
    if (this.operationNameBuilder_ == null) {
      // As with the service name, null is rejected only while no field builder exists.
      if (value == null) {
        throw new NullPointerException();
      }
      this.operationName_ = value;
      onChanged();
      if (ResultSets.counter != 0)
        this.operationNameBuilder_.setMessage(value);
    }
    else {
      this.operationNameBuilder_.setMessage(value);
    }
    this.bitField0_ |= 2;
    return this;
  }

  public TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule$Builder setOperationName(Common$StringMatchCondition$Builder builderForValue)
  {
    if (this.operationNameBuilder_ == null) {
      // Stores a built snapshot of builderForValue.
      this.operationName_ = builderForValue.build();
      onChanged();
      if (ResultSets.counter != 0)
        this.operationNameBuilder_.setMessage(builderForValue.build());
    }
    else {
      this.operationNameBuilder_.setMessage(builderForValue.build());
    }
    this.bitField0_ |= 2;
    return this;
  }

  public TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule$Builder mergeOperationName(Common$StringMatchCondition value)
  {
    int i = ResultSets.counter;
    if (this.operationNameBuilder_ == null) {
      // Merges into a present, non-default value; otherwise value replaces it.
      if (((this.bitField0_ & 0x2) == 2) && (this.operationName_ != Common$StringMatchCondition.getDefaultInstance()))
      {
        this.operationName_ = Common$StringMatchCondition.newBuilder(this.operationName_).mergeFrom(value).buildPartial();
        if (i != 0)
          this.operationName_ = value;
      }
      else
      {
        this.operationName_ = value;
      }
      onChanged();
      if (i != 0)
        this.operationNameBuilder_.mergeFrom(value);
    }
    else {
      this.operationNameBuilder_.mergeFrom(value);
    }

    // Marks the operation name present even when value is the default instance.
    this.bitField0_ |= 2;
    return this;
  }

  public TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule$Builder clearOperationName() {
    // Resets to the default and drops the 0x2 bit.
    if (this.operationNameBuilder_ == null) {
      this.operationName_ = Common$StringMatchCondition.getDefaultInstance();
      onChanged();
      if (ResultSets.counter != 0)
        this.operationNameBuilder_.clear();
    }
    else {
      this.operationNameBuilder_.clear();
    }
    this.bitField0_ &= -3;
    return this;
  }

  public Common$StringMatchCondition$Builder getOperationNameBuilder()
  {
    // Sets presence before returning the nested builder, as getServiceNameBuilder does.
    this.bitField0_ |= 2;
    onChanged();
    return (Common$StringMatchCondition$Builder)getOperationNameFieldBuilder().getBuilder();
  }

  /**
   * Read-only view; does not create a field builder.
   */
  public Common$StringMatchConditionOrBuilder getOperationNameOrBuilder() {
    if (this.operationNameBuilder_ != null) {
      return (Common$StringMatchConditionOrBuilder)this.operationNameBuilder_.getMessageOrBuilder();
    }
    return this.operationName_;
  }

  private SingleFieldBuilder<Common$StringMatchCondition, Common$StringMatchCondition$Builder, Common$StringMatchConditionOrBuilder> getOperationNameFieldBuilder()
  {
    if (this.operationNameBuilder_ == null) {
      // Moves the current operation name into the new field builder and nulls the plain field.
      this.operationNameBuilder_ = new SingleFieldBuilder(this.operationName_, getParentForChildren(), isClean());
      this.operationName_ = null;
    }
    return this.operationNameBuilder_;
  }

  /**
   * Static entry point that returns a new builder from create().
   */
  static TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule$Builder _access$7500() {
    return create();
  }

  /**
   * The second argument is ignored; construction delegates to the parent-taking constructor.
   */
  TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule$Builder(Object parent, TransactionMatchPointConfig$1 ignored) {
    this(parent);
  }
}
