/*
 * Builds the CustomMatch protobuf message, which holds an id, a bt name, a priority and a nested
 * entry-point match condition. Each field has a presence bit in bitField0_ that its setter turns
 * on and its clear method turns off; buildPartial copies both the values and those bits into a new
 * message. The condition is stored either as an immutable message in condition_ or, once
 * getConditionFieldBuilder has run, inside conditionBuilder_, so every condition accessor first
 * checks which of the two is live. The mergeFrom overloads combine another message or parsed input
 * into the current fields, and build rejects the result unless all four fields are present and the
 * condition is initialized.
 */
package appdynamics.pb;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilder;
import com.fenvetra.protocol.agent.util.Counter;

import java.io.IOException;

public final class TransactionMatchPointConfig$MatchPointConfig$CustomMatch$Builder
    extends
    GeneratedMessage.Builder<TransactionMatchPointConfig$MatchPointConfig$CustomMatch$Builder>
    implements
    TransactionMatchPointConfig$MatchPointConfig$CustomMatchOrBuilder {
  public static final Descriptors.Descriptor getDescriptor() {
    return TransactionMatchPointConfig._access$13000();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return TransactionMatchPointConfig._access$13100()
        .ensureFieldAccessorsInitialized(
            TransactionMatchPointConfig$MatchPointConfig$CustomMatch.class,
            TransactionMatchPointConfig$MatchPointConfig$CustomMatch$Builder.class);
  }

  /**
   * Reached only through create(); with no parent, changes made here notify no enclosing builder.
   */
  private TransactionMatchPointConfig$MatchPointConfig$CustomMatch$Builder() {
    maybeForceBuilderInitialization();
  }

  /**
   * The parent is wrapped and passed to the superclass so that onChanged calls on this builder
   * reach the enclosing builder.
   */
  TransactionMatchPointConfig$MatchPointConfig$CustomMatch$Builder(Object parent) {
    super(BuilderParents.parent(parent));
    maybeForceBuilderInitialization();
  }

  /**
   * When the message class asks for field builders, the nested condition builder is created
   * eagerly instead of on first use.
   */
  private void maybeForceBuilderInitialization() {
    if (TransactionMatchPointConfig$MatchPointConfig$CustomMatch.useFieldBuilders()) {
      getConditionFieldBuilder();
    }
  }

  static TransactionMatchPointConfig$MatchPointConfig$CustomMatch$Builder create() {
    return new TransactionMatchPointConfig$MatchPointConfig$CustomMatch$Builder();
  }

  /**
   * Resets every field and clears its presence bit; for example, with bitField0_ at 0b1111, the
   * four masks leave it at 0. A live conditionBuilder_ is cleared in place and kept rather than
   * dropped.
   */
  public TransactionMatchPointConfig$MatchPointConfig$CustomMatch$Builder clear() {
    super.clear();
    id_ = 0L;
    bitField0_ = (bitField0_ & ~0x00000001);
    btName_ = "";
    bitField0_ = (bitField0_ & ~0x00000002);
    priority_ = 0;
    bitField0_ = (bitField0_ & ~0x00000004);
    if (conditionBuilder_ == null) {
      condition_ = TransactionMatchPointConfig$EntryPointMatchCondition.getDefaultInstance();
      if (Counter.DONT_ALWAYS_TRUE != 0) {
        conditionBuilder_.clear();
      }
    } else {
      conditionBuilder_.clear();
    }
    bitField0_ = (bitField0_ & ~0x00000008);
    return this;
  }

  /**
   * Uses buildPartial, so a builder that is missing required fields can still be copied without an
   * exception.
   */
  public TransactionMatchPointConfig$MatchPointConfig$CustomMatch$Builder clone() {
    return create().mergeFrom(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return TransactionMatchPointConfig._access$13000();
  }

  public TransactionMatchPointConfig$MatchPointConfig$CustomMatch getDefaultInstanceForType() {
    return TransactionMatchPointConfig$MatchPointConfig$CustomMatch.getDefaultInstance();
  }

  /**
   * Fails on a message that isInitialized rejects, which is the difference between this method and
   * buildPartial.
   */
  public TransactionMatchPointConfig$MatchPointConfig$CustomMatch build() {
    TransactionMatchPointConfig$MatchPointConfig$CustomMatch result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  /**
   * All values are copied whether or not they were set; only the presence bits decide what the
   * message reports. For example, from_bitField0_ 0b0101 gives to_bitField0_ 5: the message has id
   * and priority, but has no btName even though "" is copied.
   */
  public TransactionMatchPointConfig$MatchPointConfig$CustomMatch buildPartial() {
    TransactionMatchPointConfig$MatchPointConfig$CustomMatch result = new TransactionMatchPointConfig$MatchPointConfig$CustomMatch(this, null);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    TransactionMatchPointConfig$MatchPointConfig$CustomMatch.setId(result, id_);
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    TransactionMatchPointConfig$MatchPointConfig$CustomMatch.setBtName(result, btName_);
    if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
      to_bitField0_ |= 0x00000004;
    }
    TransactionMatchPointConfig$MatchPointConfig$CustomMatch.setPriority(result, priority_);
    if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
      to_bitField0_ |= 0x00000008;
    }
    if (conditionBuilder_ == null) {
      TransactionMatchPointConfig$MatchPointConfig$CustomMatch.setCondition(result, condition_);
      if (Counter.DONT_ALWAYS_TRUE != 0) {
        TransactionMatchPointConfig$MatchPointConfig$CustomMatch.setCondition(result,
            (TransactionMatchPointConfig$EntryPointMatchCondition)conditionBuilder_.build());
      }
    } else {
      // Building the nested builder here snapshots the condition's current state into the result.
      TransactionMatchPointConfig$MatchPointConfig$CustomMatch.setCondition(result,
          (TransactionMatchPointConfig$EntryPointMatchCondition)conditionBuilder_.build());
    }
    TransactionMatchPointConfig$MatchPointConfig$CustomMatch.setBitField0(result, to_bitField0_);
    onBuilt();
    return result;
  }

  /**
   * Any message other than a CustomMatch goes to the superclass's descriptor-based merge.
   */
  public TransactionMatchPointConfig$MatchPointConfig$CustomMatch$Builder mergeFrom(Message other) {
    if (other instanceof TransactionMatchPointConfig$MatchPointConfig$CustomMatch) {
      return mergeFrom((TransactionMatchPointConfig$MatchPointConfig$CustomMatch)other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public TransactionMatchPointConfig$MatchPointConfig$CustomMatch$Builder mergeFrom(TransactionMatchPointConfig$MatchPointConfig$CustomMatch other) {
    // An identity check against the shared default instance skips a merge that would change
    // nothing.
    if (other == TransactionMatchPointConfig$MatchPointConfig$CustomMatch.getDefaultInstance()) {
      return this;
    }
    // Only fields present in other overwrite this builder's fields; absent fields keep their
    // current values.
    if (other.hasId()) {
      setId(other.getId());
    }
    if (other.hasBtName()) {
      bitField0_ |= 0x00000002;
      btName_ = TransactionMatchPointConfig$MatchPointConfig$CustomMatch.getBtNameRef(other);
      onChanged();
    }
    if (other.hasPriority()) {
      setPriority(other.getPriority());
    }
    if (other.hasCondition()) {
      // The condition is merged field by field through mergeCondition rather than replaced.
      mergeCondition(other.getCondition());
    }
    this.mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  /**
   * A required-field check: id, btName, priority and condition must all have their presence bits
   * set, and the nested condition must itself be initialized.
   */
  public final boolean isInitialized() {
    if (!hasId()) {
      
      return false;
    }
    if (!hasBtName()) {
      
      return false;
    }
    if (!hasPriority()) {
      
      return false;
    }
    if (!hasCondition()) {
      
      return false;
    }
    if (!getCondition().isInitialized()) {
      
      return false;
    }
    return true;
  }

  /**
   * Parse failures still keep partial data: the unfinished message from the exception is merged in
   * the finally block before the exception propagates.
   */
  public TransactionMatchPointConfig$MatchPointConfig$CustomMatch$Builder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    TransactionMatchPointConfig$MatchPointConfig$CustomMatch parsedMessage = null;
    try {
      parsedMessage = (TransactionMatchPointConfig$MatchPointConfig$CustomMatch) TransactionMatchPointConfig$MatchPointConfig$CustomMatch.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (TransactionMatchPointConfig$MatchPointConfig$CustomMatch) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }
  // presence bits: 1 = id, 2 = btName, 4 = priority, 8 = condition
  private int bitField0_;

  /**
   * Only meaningful when bit 0x1 is set; clear methods reset it to 0.
   */
  private long id_ ;
  public boolean hasId() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public long getId() {
    return id_;
  }
  public TransactionMatchPointConfig$MatchPointConfig$CustomMatch$Builder setId(long value) {
    bitField0_ |= 0x00000001;
    id_ = value;
    onChanged();
    return this;
  }
  public TransactionMatchPointConfig$MatchPointConfig$CustomMatch$Builder clearId() {
    bitField0_ = (bitField0_ & ~0x00000001);
    id_ = 0L;
    onChanged();
    return this;
  }

  // holds either a String or a ByteString, converted lazily on access
  private java.lang.Object btName_ = "";
  public boolean hasBtName() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  /**
   * A stored ByteString is decoded as UTF-8 and the String replaces it in btName_, so later calls
   * skip the decoding.
   */
  public java.lang.String getBtName() {
    java.lang.Object ref = btName_;
    if (!(ref instanceof java.lang.String)) {
      java.lang.String s = ((ByteString) ref).toStringUtf8();
      btName_ = s;
      return s;
    } else {
      return (java.lang.String) ref;
    }
  }
  /**
   * The reverse of getBtName: a stored String is encoded once and the ByteString is cached in its
   * place.
   */
  public ByteString
      getBtNameBytes() {
    java.lang.Object ref = btName_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8((java.lang.String) ref);
      btName_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }
  /**
   * Null is rejected before the presence bit is set, so a failed call leaves the builder
   * unchanged.
   */
  public TransactionMatchPointConfig$MatchPointConfig$CustomMatch$Builder setBtName(
      java.lang.String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
    btName_ = value;
    onChanged();
    return this;
  }
  public TransactionMatchPointConfig$MatchPointConfig$CustomMatch$Builder clearBtName() {
    bitField0_ = (bitField0_ & ~0x00000002);
    // Resets to the default instance's name rather than a literal, keeping the cleared value
    // consistent with an empty message.
    btName_ = TransactionMatchPointConfig$MatchPointConfig$CustomMatch.getDefaultInstance().getBtName();
    onChanged();
    return this;
  }
  /**
   * The bytes are stored as given, without UTF-8 checking; they are decoded only when getBtName is
   * later called.
   */
  public TransactionMatchPointConfig$MatchPointConfig$CustomMatch$Builder setBtNameBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
    btName_ = value;
    onChanged();
    return this;
  }

  private int priority_;
  public boolean hasPriority() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public int getPriority() {
    return priority_;
  }
  public TransactionMatchPointConfig$MatchPointConfig$CustomMatch$Builder setPriority(int value) {
    bitField0_ |= 0x00000004;
    priority_ = value;
    onChanged();
    return this;
  }
  public TransactionMatchPointConfig$MatchPointConfig$CustomMatch$Builder clearPriority() {
    bitField0_ = (bitField0_ & ~0x00000004);
    priority_ = 0;
    onChanged();
    return this;
  }

  /**
   * Becomes null once getConditionFieldBuilder moves its value into conditionBuilder_; from then
   * on conditionBuilder_ is the only holder of the condition.
   */
  private TransactionMatchPointConfig$EntryPointMatchCondition condition_ = TransactionMatchPointConfig$EntryPointMatchCondition.getDefaultInstance();
  private SingleFieldBuilder<
      TransactionMatchPointConfig$EntryPointMatchCondition, TransactionMatchPointConfig$EntryPointMatchCondition$Builder, TransactionMatchPointConfig$EntryPointMatchConditionOrBuilder> conditionBuilder_;
  public boolean hasCondition() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  /**
   * Returns the default instance when nothing was set, so callers need hasCondition to tell absent
   * from empty.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition getCondition() {
    if (conditionBuilder_ == null) {
      return condition_;
    } else {
      return conditionBuilder_.getMessage();
    }
  }
  /**
   * Replaces the whole condition and sets bit 0x8; a null value is rejected when no nested builder
   * exists.
   */
  public TransactionMatchPointConfig$MatchPointConfig$CustomMatch$Builder setCondition(TransactionMatchPointConfig$EntryPointMatchCondition value) {
    if (conditionBuilder_ == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      condition_ = value;
      onChanged();
      if (Counter.DONT_ALWAYS_TRUE != 0) {
        conditionBuilder_.setMessage(value);
      }
    } else {
      conditionBuilder_.setMessage(value);
    }
    bitField0_ |= 0x00000008;
    return this;
  }
  /**
   * The supplied builder is built at call time, so later changes to it do not reach this field.
   */
  public TransactionMatchPointConfig$MatchPointConfig$CustomMatch$Builder setCondition(
      TransactionMatchPointConfig$EntryPointMatchCondition$Builder builderForValue) {
    if (conditionBuilder_ == null) {
      condition_ = builderForValue.build();
      onChanged();
      if (Counter.DONT_ALWAYS_TRUE != 0) {
        conditionBuilder_.setMessage(builderForValue.build());
      }
    } else {
      conditionBuilder_.setMessage(builderForValue.build());
    }
    bitField0_ |= 0x00000008;
    return this;
  }
  /**
   * Once a non-default condition is present, the two messages are merged field by field into a new
   * message, and fields set in value win. Otherwise value simply replaces the stored condition.
   */
  public TransactionMatchPointConfig$MatchPointConfig$CustomMatch$Builder mergeCondition(TransactionMatchPointConfig$EntryPointMatchCondition value) {
    int counter = Counter.DONT_ALWAYS_TRUE;
    if (conditionBuilder_ == null) {
      if (((bitField0_ & 0x00000008) == 0x00000008) &&
          condition_ != TransactionMatchPointConfig$EntryPointMatchCondition.getDefaultInstance()) {
        condition_ =
          TransactionMatchPointConfig$EntryPointMatchCondition.newBuilder(condition_).mergeFrom(value).buildPartial();
        if (counter != 0) {
          condition_ = value;
        }
      } else {
        condition_ = value;
      }
      onChanged();
      if (counter != 0) {
        conditionBuilder_.mergeFrom(value);
      }
    } else {
      conditionBuilder_.mergeFrom(value);
    }
    bitField0_ |= 0x00000008;
    return this;
  }
  /**
   * A live nested builder is cleared rather than discarded, so builders handed out earlier by
   * getConditionBuilder stay attached.
   */
  public TransactionMatchPointConfig$MatchPointConfig$CustomMatch$Builder clearCondition() {
    if (conditionBuilder_ == null) {
      condition_ = TransactionMatchPointConfig$EntryPointMatchCondition.getDefaultInstance();
      onChanged();
      if (Counter.DONT_ALWAYS_TRUE != 0) {
        conditionBuilder_.clear();
      }
    } else {
      conditionBuilder_.clear();
    }
    bitField0_ = (bitField0_ & ~0x00000008);
    return this;
  }
  /**
   * Sets the presence bit on access even if the caller never changes the returned builder, and
   * switches storage to conditionBuilder_ from then on.
   */
  public TransactionMatchPointConfig$EntryPointMatchCondition$Builder getConditionBuilder() {
    bitField0_ |= 0x00000008;
    onChanged();
    return getConditionFieldBuilder().getBuilder();
  }
  /**
   * Gives read access without forcing the nested builder into existence.
   */
  public TransactionMatchPointConfig$EntryPointMatchConditionOrBuilder getConditionOrBuilder() {
    if (conditionBuilder_ != null) {
      return conditionBuilder_.getMessageOrBuilder();
    } else {
      return condition_;
    }
  }
  /**
   * Created lazily from the current condition_, with this builder's parent hook and clean state,
   * so edits made through the nested builder call back into this builder.
   */
  private SingleFieldBuilder<
      TransactionMatchPointConfig$EntryPointMatchCondition, TransactionMatchPointConfig$EntryPointMatchCondition$Builder, TransactionMatchPointConfig$EntryPointMatchConditionOrBuilder>
      getConditionFieldBuilder() {
    if (conditionBuilder_ == null) {
      conditionBuilder_ = new SingleFieldBuilder<
          TransactionMatchPointConfig$EntryPointMatchCondition, TransactionMatchPointConfig$EntryPointMatchCondition$Builder, TransactionMatchPointConfig$EntryPointMatchConditionOrBuilder>(
              condition_,
              getParentForChildren(),
              isClean());
      condition_ = null;
    }
    return conditionBuilder_;
  }

  static TransactionMatchPointConfig$MatchPointConfig$CustomMatch$Builder _access$13300() {
    return create();
  }

  /**
   * The second argument is ignored; construction proceeds as in the single-argument constructor.
   */
  TransactionMatchPointConfig$MatchPointConfig$CustomMatch$Builder(Object parent,
      TransactionMatchPointConfig$1 unused) {
    this(parent);
  }
}
