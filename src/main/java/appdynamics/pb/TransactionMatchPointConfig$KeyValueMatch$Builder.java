/*
 * Mutable builder for a KeyValueMatch message, which holds a type enum and two
 * StringMatchCondition sub-messages, key and value. Presence is tracked in bitField0_, and
 * setters, mergers and clearers keep those bits in step with the fields. Each sub-message is
 * stored as a plain message until its nested builder is requested; from then on a
 * SingleFieldBuilder owns it. buildPartial copies the fields and presence bits into a new message,
 * and build adds the required-field check. The mergeFrom overloads route other messages and parsed
 * streams through the typed merge, which copies only fields that are set.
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

public final class TransactionMatchPointConfig$KeyValueMatch$Builder
  extends GeneratedMessage.Builder<TransactionMatchPointConfig$KeyValueMatch$Builder>
  implements TransactionMatchPointConfig$KeyValueMatchOrBuilder
{
  /**
   * Presence bits: 0x1 type, 0x2 key, 0x4 value; for example 0b101 means type and value are set
   * but key is not.
   */
  private int bitField0_;
  /**
   * Holds CHECK_FOR_EXISTENCE even when unset, so getType never returns null; hasType tells
   * whether it was actually set.
   */
  private TransactionMatchPointConfig$KeyValueMatch$Type type_;
  private Common$StringMatchCondition key_;
  /**
   * Null until getKeyFieldBuilder runs; after that key_ is null and every read and write of the
   * key goes through this builder.
   */
  private SingleFieldBuilder<Common$StringMatchCondition, Common$StringMatchCondition$Builder, Common$StringMatchConditionOrBuilder> keyBuilder_;
  private Common$StringMatchCondition value_;
  /**
   * Same lazy ownership scheme as keyBuilder_, applied to value_.
   */
  private SingleFieldBuilder<Common$StringMatchCondition, Common$StringMatchCondition$Builder, Common$StringMatchConditionOrBuilder> valueBuilder_;
  
  /**
   * Used by create(); every field starts at its default with no presence bits set.
   */
  private TransactionMatchPointConfig$KeyValueMatch$Builder()
  {
    this.type_ = TransactionMatchPointConfig$KeyValueMatch$Type.CHECK_FOR_EXISTENCE;
    
    this.key_ = Common$StringMatchCondition.getDefaultInstance();
    
    this.value_ = Common$StringMatchCondition.getDefaultInstance();
    maybeForceBuilderInitialization();
  }
  
  /**
   * Variant attached to a parent builder, which is passed to the superclass so edits can notify
   * it; the defaults match the no-arg constructor.
   */
  TransactionMatchPointConfig$KeyValueMatch$Builder(Object parent)
  {
    super(BuilderParents.parent(parent));
    
    this.type_ = TransactionMatchPointConfig$KeyValueMatch$Type.CHECK_FOR_EXISTENCE;
    
    this.key_ = Common$StringMatchCondition.getDefaultInstance();
    
    this.value_ = Common$StringMatchCondition.getDefaultInstance();
    maybeForceBuilderInitialization();
  }
  
  public static final Descriptors.Descriptor getDescriptor()
  {
    return TransactionMatchPointConfig._access$000();
  }
  
  /**
   * Binds the reflection accessor table to both the message and builder classes so generic field
   * access works on this builder.
   */
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return TransactionMatchPointConfig._access$100().ensureFieldAccessorsInitialized(TransactionMatchPointConfig$KeyValueMatch.class, TransactionMatchPointConfig$KeyValueMatch$Builder.class);
  }
  
  /**
   * When the message class's _access$500() returns true, both nested field builders are created
   * eagerly instead of on first use.
   */
  private void maybeForceBuilderInitialization()
  {
    if (TransactionMatchPointConfig$KeyValueMatch._access$500())
    {
      getKeyFieldBuilder();
      
      getValueFieldBuilder();
    }
  }
  
  static TransactionMatchPointConfig$KeyValueMatch$Builder create()
  {
    return new TransactionMatchPointConfig$KeyValueMatch$Builder();
  }
  
  /**
   * Resets every field to its default and clears all three presence bits.
   */
  @Override
  public TransactionMatchPointConfig$KeyValueMatch$Builder clear()
  {
    int prefetch = ResultSets.deterministicPrefetch;
    super.clear();
    this.type_ = TransactionMatchPointConfig$KeyValueMatch$Type.CHECK_FOR_EXISTENCE;
    // Clears only bit 0x1; for example 0b111 & 0xFFFFFFFE gives 0b110.
    this.bitField0_ &= 0xFFFFFFFE;
    if (this.keyBuilder_ == null)
    {
      this.key_ = Common$StringMatchCondition.getDefaultInstance();
      if (prefetch != 0) {
        this.keyBuilder_.clear();
      }
    }
    else
    {
      this.keyBuilder_.clear();
    }
    this.bitField0_ &= 0xFFFFFFFD;
    // When a nested value builder exists it is cleared in place instead of being dropped, so views
    // already handed out stay attached.
    if (this.valueBuilder_ == null)
    {
      this.value_ = Common$StringMatchCondition.getDefaultInstance();
      if (prefetch != 0) {
        this.valueBuilder_.clear();
      }
    }
    else
    {
      this.valueBuilder_.clear();
    }
    this.bitField0_ &= 0xFFFFFFFB;
    return this;
  }
  
  /**
   * Snapshots the current state with buildPartial and merges it into a fresh builder; fields that
   * are not set are not copied, so they stay at their defaults.
   */
  @Override
  public TransactionMatchPointConfig$KeyValueMatch$Builder clone()
  {
    return create().mergeFrom(buildPartial());
  }
  
  public Descriptors.Descriptor getDescriptorForType()
  {
    return TransactionMatchPointConfig._access$000();
  }
  
  @Override
  public TransactionMatchPointConfig$KeyValueMatch getDefaultInstanceForType()
  {
    return TransactionMatchPointConfig$KeyValueMatch.getDefaultInstance();
  }
  
  /**
   * buildPartial does no validation; this wrapper throws when the result reports itself
   * uninitialized.
   */
  @Override
  public TransactionMatchPointConfig$KeyValueMatch build()
  {
    TransactionMatchPointConfig$KeyValueMatch result = buildPartial();
    if (!result.isInitialized())
    {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
  
  /**
   * Builds without checking required fields, taking each sub-message from its nested builder when
   * one exists and otherwise from the plain field.
   */
  @Override
  public TransactionMatchPointConfig$KeyValueMatch buildPartial()
  {
    int prefetch = ResultSets.deterministicPrefetch;
    
    TransactionMatchPointConfig$KeyValueMatch result = new TransactionMatchPointConfig$KeyValueMatch(this, null);
    // copy the presence bits of the fields set on this builder
    int fromBits = this.bitField0_;
    // Only bits that were set are carried over; for example fromBits 0b101 gives toBits 0b101, so
    // the result's key keeps its default and reports no presence.
    int toBits = 0;
    if ((fromBits & 0x1) == 1) {
      toBits |= 0x1;
    }
    // The type is copied even when unset, so the result holds CHECK_FOR_EXISTENCE with bit 0x1
    // clear.
    TransactionMatchPointConfig$KeyValueMatch._access$702(result, this.type_);
    if ((fromBits & 0x2) == 2) {
      toBits |= 0x2;
    }
    if (this.keyBuilder_ == null)
    {
      TransactionMatchPointConfig$KeyValueMatch._access$802(result, this.key_);
      if (prefetch != 0) {
        TransactionMatchPointConfig$KeyValueMatch._access$802(result, (Common$StringMatchCondition)this.keyBuilder_.build());
      }
    }
    else
    {
      TransactionMatchPointConfig$KeyValueMatch._access$802(result, (Common$StringMatchCondition)this.keyBuilder_.build());
    }
    if ((fromBits & 0x4) == 4) {
      toBits |= 0x4;
    }
    if (this.valueBuilder_ == null)
    {
      TransactionMatchPointConfig$KeyValueMatch._access$902(result, this.value_);
      if (prefetch != 0) {
        TransactionMatchPointConfig$KeyValueMatch._access$902(result, (Common$StringMatchCondition)this.valueBuilder_.build());
      }
    }
    else
    {
      TransactionMatchPointConfig$KeyValueMatch._access$902(result, (Common$StringMatchCondition)this.valueBuilder_.build());
    }
    // Bits are written last, after all field values are in place.
    TransactionMatchPointConfig$KeyValueMatch._access$1002(result, toBits);
    
    // Tells the builder machinery that a message was produced from the current state.
    onBuilt();
    return result;
  }
  
  @Override
  public TransactionMatchPointConfig$KeyValueMatch$Builder mergeFrom(Message message)
  {
    // A message of the same type takes the typed field-by-field merge; any other message falls
    // back to the superclass's descriptor-driven merge.
    if ((message instanceof TransactionMatchPointConfig$KeyValueMatch)) {
      return mergeFrom((TransactionMatchPointConfig$KeyValueMatch)message);
    }
    super.mergeFrom(message);
    return this;
  }
  
  public TransactionMatchPointConfig$KeyValueMatch$Builder mergeFrom(TransactionMatchPointConfig$KeyValueMatch other)
  {
    // Identity check against the shared default instance: merging it would change nothing, so it
    // returns at once.
    if (other == TransactionMatchPointConfig$KeyValueMatch.getDefaultInstance()) {
      return this;
    }
    if (other.hasType()) {
      setType(other.getType());
    }
    if (other.hasKey()) {
      // The key is merged into the existing key rather than replacing it; see mergeKey.
      mergeKey(other.getKey());
    }
    if (other.hasValue()) {
      mergeValue(other.getValue());
    }
    // Unknown fields from the other message are kept as well, so data this schema does not declare
    // survives the merge.
    mergeUnknownFields(other.getUnknownFields());
    return this;
  }
  
  /**
   * Type and key are required, and the key must itself be initialized; the value is optional but
   * is checked when present.
   */
  public final boolean isInitialized()
  {
    if (!hasType()) {
      return false;
    }
    if (!hasKey()) {
      return false;
    }
    if (!getKey().isInitialized()) {
      return false;
    }
    if ((hasValue()) && 
      (!getValue().isInitialized())) {
      return false;
    }
    return true;
  }
  
  /**
   * Parses a full message from the stream and merges it into this builder.
   */
  @Override
  public TransactionMatchPointConfig$KeyValueMatch$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    TransactionMatchPointConfig$KeyValueMatch parsed = null;
    try
    {
      parsed = (TransactionMatchPointConfig$KeyValueMatch)TransactionMatchPointConfig$KeyValueMatch.PARSER.parsePartialFrom(input, extensionRegistry);
    }
    catch (InvalidProtocolBufferException e)
    {
      // On a parse error the partly read message is kept and merged in the finally block before
      // the exception propagates, so fields read before the error still land in this builder.
      parsed = (TransactionMatchPointConfig$KeyValueMatch)e.getUnfinishedMessage();
      throw e;
    }
    finally
    {
      if (parsed != null) {
        mergeFrom(parsed);
      }
    }
    return this;
  }
  
  public boolean hasType()
  {
    return (this.bitField0_ & 0x1) == 1;
  }
  
  public TransactionMatchPointConfig$KeyValueMatch$Type getType()
  {
    return this.type_;
  }
  
  /**
   * Rejects null so type_ is never null, and sets bit 0x1.
   */
  public TransactionMatchPointConfig$KeyValueMatch$Builder setType(TransactionMatchPointConfig$KeyValueMatch$Type type)
  {
    if (type == null) {
      throw new NullPointerException();
    }
    this.bitField0_ |= 0x1;
    this.type_ = type;
    onChanged();
    return this;
  }
  
  /**
   * Clears the presence bit and restores the default, matching the constructor's state.
   */
  public TransactionMatchPointConfig$KeyValueMatch$Builder clearType()
  {
    this.bitField0_ &= 0xFFFFFFFE;
    this.type_ = TransactionMatchPointConfig$KeyValueMatch$Type.CHECK_FOR_EXISTENCE;
    onChanged();
    return this;
  }
  
  public boolean hasKey()
  {
    return (this.bitField0_ & 0x2) == 2;
  }
  
  /**
   * When unset, this returns key_'s default instance, not null.
   */
  public Common$StringMatchCondition getKey()
  {
    if (this.keyBuilder_ == null) {
      return this.key_;
    }
    return (Common$StringMatchCondition)this.keyBuilder_.getMessage();
  }
  
  /**
   * Without a nested builder the message is stored directly, and null is rejected; with one, the
   * nested builder receives it.
   */
  public TransactionMatchPointConfig$KeyValueMatch$Builder setKey(Common$StringMatchCondition condition)
  {
    if (this.keyBuilder_ == null)
    {
      if (condition == null) {
        throw new NullPointerException();
      }
      this.key_ = condition;
      onChanged();
      if (ResultSets.deterministicPrefetch != 0) {
        this.keyBuilder_.setMessage(condition);
      }
    }
    else
    {
      this.keyBuilder_.setMessage(condition);
    }
    // Presence is set on both paths.
    this.bitField0_ |= 0x2;
    return this;
  }
  
  /**
   * Stores the message built at call time, so later edits to the passed builder do not show here.
   */
  public TransactionMatchPointConfig$KeyValueMatch$Builder setKey(Common$StringMatchCondition$Builder builder)
  {
    if (this.keyBuilder_ == null)
    {
      this.key_ = builder.build();
      onChanged();
      if (ResultSets.deterministicPrefetch != 0) {
        this.keyBuilder_.setMessage(builder.build());
      }
    }
    else
    {
      this.keyBuilder_.setMessage(builder.build());
    }
    this.bitField0_ |= 0x2;
    return this;
  }
  
  /**
   * Combines with an existing key instead of overwriting it. With bit 0x2 set and a key other than
   * the default instance, a new message is built from the old key with the argument merged on top;
   * otherwise the argument is stored as is.
   */
  public TransactionMatchPointConfig$KeyValueMatch$Builder mergeKey(Common$StringMatchCondition condition)
  {
    int prefetch = ResultSets.deterministicPrefetch;
    if (this.keyBuilder_ == null)
    {
      if (((this.bitField0_ & 0x2) == 2) && (this.key_ != Common$StringMatchCondition.getDefaultInstance()))
      {
        this.key_ = Common$StringMatchCondition.newBuilder(this.key_).mergeFrom(condition).buildPartial();
        if (prefetch != 0) {
          this.key_ = condition;
        }
      }
      else
      {
        this.key_ = condition;
      }
      onChanged();
      if (prefetch != 0) {
        this.keyBuilder_.mergeFrom(condition);
      }
    }
    else
    {
      this.keyBuilder_.mergeFrom(condition);
    }
    this.bitField0_ |= 0x2;
    return this;
  }
  
  /**
   * Resets the key to its default and clears bit 0x2; an existing nested builder is cleared in
   * place.
   */
  public TransactionMatchPointConfig$KeyValueMatch$Builder clearKey()
  {
    if (this.keyBuilder_ == null)
    {
      this.key_ = Common$StringMatchCondition.getDefaultInstance();
      onChanged();
      if (ResultSets.deterministicPrefetch != 0) {
        this.keyBuilder_.clear();
      }
    }
    else
    {
      this.keyBuilder_.clear();
    }
    this.bitField0_ &= 0xFFFFFFFD;
    return this;
  }
  
  /**
   * Marks the key present before handing out its nested builder, so edits made through the
   * returned builder count as a set field.
   */
  public Common$StringMatchCondition$Builder getKeyBuilder()
  {
    this.bitField0_ |= 0x2;
    onChanged();
    return (Common$StringMatchCondition$Builder)getKeyFieldBuilder().getBuilder();
  }
  
  /**
   * Prefers the nested builder's live view; otherwise returns the stored message, which implements
   * the same read interface.
   */
  public Common$StringMatchConditionOrBuilder getKeyOrBuilder()
  {
    if (this.keyBuilder_ != null) {
      return (Common$StringMatchConditionOrBuilder)this.keyBuilder_.getMessageOrBuilder();
    }
    return this.key_;
  }
  
  /**
   * Creates the key's SingleFieldBuilder on first use, seeded with the current key and linked to
   * this builder as parent.
   */
  private SingleFieldBuilder<Common$StringMatchCondition, Common$StringMatchCondition$Builder, Common$StringMatchConditionOrBuilder> getKeyFieldBuilder()
  {
    if (this.keyBuilder_ == null)
    {
      this.keyBuilder_ = new SingleFieldBuilder(this.key_, getParentForChildren(), isClean());
      
      // Ownership moves to keyBuilder_; key_ stays null from here on, and reads check keyBuilder_
      // first.
      this.key_ = null;
    }
    return this.keyBuilder_;
  }
  
  /**
   * Value presence is bit 0x4.
   */
  public boolean hasValue()
  {
    return (this.bitField0_ & 0x4) == 4;
  }
  
  /**
   * Like getKey, this returns the default instance when unset.
   */
  public Common$StringMatchCondition getValue()
  {
    if (this.valueBuilder_ == null) {
      return this.value_;
    }
    return (Common$StringMatchCondition)this.valueBuilder_.getMessage();
  }
  
  /**
   * Same flow as setKey(condition), but for the value and bit 0x4.
   */
  public TransactionMatchPointConfig$KeyValueMatch$Builder setValue(Common$StringMatchCondition condition)
  {
    if (this.valueBuilder_ == null)
    {
      if (condition == null) {
        throw new NullPointerException();
      }
      this.value_ = condition;
      onChanged();
      if (ResultSets.deterministicPrefetch != 0) {
        this.valueBuilder_.setMessage(condition);
      }
    }
    else
    {
      this.valueBuilder_.setMessage(condition);
    }
    this.bitField0_ |= 0x4;
    return this;
  }
  
  /**
   * Same as setKey(builder): the built message is stored, and bit 0x4 is set.
   */
  public TransactionMatchPointConfig$KeyValueMatch$Builder setValue(Common$StringMatchCondition$Builder builder)
  {
    if (this.valueBuilder_ == null)
    {
      this.value_ = builder.build();
      onChanged();
      if (ResultSets.deterministicPrefetch != 0) {
        this.valueBuilder_.setMessage(builder.build());
      }
    }
    else
    {
      this.valueBuilder_.setMessage(builder.build());
    }
    this.bitField0_ |= 0x4;
    return this;
  }
  
  /**
   * Same merge rule as mergeKey: an existing non-default value is merged into; otherwise the
   * argument replaces it.
   */
  public TransactionMatchPointConfig$KeyValueMatch$Builder mergeValue(Common$StringMatchCondition condition)
  {
    int prefetch = ResultSets.deterministicPrefetch;
    if (this.valueBuilder_ == null)
    {
      if (((this.bitField0_ & 0x4) == 4) && (this.value_ != Common$StringMatchCondition.getDefaultInstance()))
      {
        this.value_ = Common$StringMatchCondition.newBuilder(this.value_).mergeFrom(condition).buildPartial();
        if (prefetch != 0) {
          this.value_ = condition;
        }
      }
      else
      {
        this.value_ = condition;
      }
      onChanged();
      if (prefetch != 0) {
        this.valueBuilder_.mergeFrom(condition);
      }
    }
    else
    {
      this.valueBuilder_.mergeFrom(condition);
    }
    this.bitField0_ |= 0x4;
    return this;
  }
  
  /**
   * Resets the value and clears bit 0x4, clearing a nested builder in place when one exists.
   */
  public TransactionMatchPointConfig$KeyValueMatch$Builder clearValue()
  {
    if (this.valueBuilder_ == null)
    {
      this.value_ = Common$StringMatchCondition.getDefaultInstance();
      onChanged();
      if (ResultSets.deterministicPrefetch != 0) {
        this.valueBuilder_.clear();
      }
    }
    else
    {
      this.valueBuilder_.clear();
    }
    this.bitField0_ &= 0xFFFFFFFB;
    return this;
  }
  
  /**
   * Sets bit 0x4 before returning the nested builder, as getKeyBuilder does for the key.
   */
  public Common$StringMatchCondition$Builder getValueBuilder()
  {
    this.bitField0_ |= 0x4;
    onChanged();
    return (Common$StringMatchCondition$Builder)getValueFieldBuilder().getBuilder();
  }
  
  public Common$StringMatchConditionOrBuilder getValueOrBuilder()
  {
    if (this.valueBuilder_ != null) {
      return (Common$StringMatchConditionOrBuilder)this.valueBuilder_.getMessageOrBuilder();
    }
    return this.value_;
  }
  
  /**
   * Creates the value's nested builder lazily and then nulls value_, as getKeyFieldBuilder does.
   */
  private SingleFieldBuilder<Common$StringMatchCondition, Common$StringMatchCondition$Builder, Common$StringMatchConditionOrBuilder> getValueFieldBuilder()
  {
    if (this.valueBuilder_ == null)
    {
      this.valueBuilder_ = new SingleFieldBuilder(this.value_, getParentForChildren(), isClean());
      
      this.value_ = null;
    }
    return this.valueBuilder_;
  }
  
  /**
   * Static accessor that returns a new builder from create().
   */
  static TransactionMatchPointConfig$KeyValueMatch$Builder _access$300()
  {
    return create();
  }
  
  /**
   * Delegates to the parent constructor; the second argument is ignored.
   */
  TransactionMatchPointConfig$KeyValueMatch$Builder(Object parent, TransactionMatchPointConfig$1 unused)
  {
    this(parent);
  }
}
