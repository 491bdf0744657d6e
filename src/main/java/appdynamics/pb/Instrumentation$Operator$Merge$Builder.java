/*
 * Mutable builder for the Merge message, which has two required fields: an ExpressionNode input
 * array and a string delimiter. The input array lives either in inputArray_ or, once
 * getInputArrayFieldBuilder has run, in the SingleFieldBuilder inputArrayBuilder_, and each
 * accessor checks which one is active. bitField0_ records which fields were set (0x1 for input
 * array, 0x2 for delimiter). buildPartial copies those bits and the values into a new message
 * through the Merge assign methods, and build also rejects a result missing either field. Data can
 * come from setters, from another message via mergeFrom, or from a stream, which is parsed first
 * and then merged.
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
import com.fenvetra.protocol.agent.util.ResultSets;

import java.io.IOException;

public final class Instrumentation$Operator$Merge$Builder extends GeneratedMessage.Builder<Instrumentation$Operator$Merge$Builder>
  implements Instrumentation$Operator$MergeOrBuilder
{
  /**
   * Bit 0x1 means the input array is set and bit 0x2 means the delimiter is set; they are cleared
   * with &= -2 and &= -3, the complements of 1 and 2.
   */
  private int bitField0_;
  /**
   * Read only while inputArrayBuilder_ is null; set to null once the field builder takes over.
   */
  private Instrumentation$ExpressionNode inputArray_ = Instrumentation$ExpressionNode.getDefaultInstance();

  /**
   * Created lazily; once non-null it owns the input array value and inputArray_ is no longer read.
   */
  private SingleFieldBuilder<Instrumentation$ExpressionNode, Instrumentation$ExpressionNode$Builder, Instrumentation$ExpressionNodeOrBuilder> inputArrayBuilder_;
  /**
   * Holds a String or a ByteString, converted lazily by getDelimiter and getDelimiterBytes.
   */
  private Object delimiter_ = "";

  public static final Descriptors.Descriptor getDescriptor()
  {
    return Instrumentation._access$7300();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return Instrumentation._access$7400().ensureFieldAccessorsInitialized(Instrumentation$Operator$Merge.class, Instrumentation$Operator$Merge$Builder.class);
  }

  private Instrumentation$Operator$Merge$Builder()
  {
    maybeForceBuilderInitialization();
  }

  /**
   * Builder nested under a parent; the parent object passes through BuilderParents.parent before
   * it reaches the superclass.
   */
  Instrumentation$Operator$Merge$Builder(Object parent) {
    super(BuilderParents.parent(parent));
    maybeForceBuilderInitialization();
  }

  /**
   * When field builders are forced on, switches the input array into builder mode from the start.
   */
  private void maybeForceBuilderInitialization() {
    if (Instrumentation$Operator$Merge.isAlwaysUseFieldBuilders()) {
      getInputArrayFieldBuilder();
    }
  }

  static Instrumentation$Operator$Merge$Builder create() { return new Instrumentation$Operator$Merge$Builder(); }

  /**
   * Resets both fields and both presence bits; the input array goes back to the ExpressionNode
   * default, or its field builder is cleared, depending on which one holds the value.
   */
  @Override
  public Instrumentation$Operator$Merge$Builder clear()
  {
    super.clear();
    if (this.inputArrayBuilder_ == null) {
      this.inputArray_ = Instrumentation$ExpressionNode.getDefaultInstance();
      if (ResultSets.flag != 0) {
        this.inputArrayBuilder_.clear();
      }
    } else {
      this.inputArrayBuilder_.clear();
    }
    this.bitField0_ &= -2;
    this.delimiter_ = "";
    this.bitField0_ &= -3;
    return this;
  }

  @Override
  public Instrumentation$Operator$Merge$Builder clone() {
    // Copies via buildPartial, so cloning works even when required fields are missing.
    return create().mergeFrom(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType()
  {
    return Instrumentation._access$7300();
  }

  @Override
  public Instrumentation$Operator$Merge getDefaultInstanceForType()
  {
    return Instrumentation$Operator$Merge.getDefaultInstance();
  }

  @Override
  public Instrumentation$Operator$Merge build()
  {
    // Throws if either field is absent or the input array is itself incomplete, as judged by the
    // result's isInitialized.
    Instrumentation$Operator$Merge result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public Instrumentation$Operator$Merge buildPartial()
  {
    // Copies presence bits one by one and takes the input array from whichever holder is active.
    // The delimiter value is copied even when its bit is clear, so an unset delimiter carries its
    // default.
    Instrumentation$Operator$Merge result = new Instrumentation$Operator$Merge(this, null);
    int from_bitField0_ = this.bitField0_;
    int to_bitField0_ = 0;
    if ((from_bitField0_ & 0x1) == 1) {
      to_bitField0_ |= 1;
    }
    if (this.inputArrayBuilder_ == null) {
      Instrumentation$Operator$Merge.assignInputArray(result, this.inputArray_);
      if (ResultSets.flag != 0) {
        Instrumentation$Operator$Merge.assignInputArray(result, (Instrumentation$ExpressionNode)this.inputArrayBuilder_.build());
      }
    } else {
      Instrumentation$Operator$Merge.assignInputArray(result, (Instrumentation$ExpressionNode)this.inputArrayBuilder_.build());
    }
    if ((from_bitField0_ & 0x2) == 2) {
      to_bitField0_ |= 2;
    }
    Instrumentation$Operator$Merge.assignDelimiter(result, this.delimiter_);
    Instrumentation$Operator$Merge.assignBitField0(result, to_bitField0_);
    // Marks this builder clean for the parent's change tracking.
    onBuilt();
    return result;
  }

  @Override
  public Instrumentation$Operator$Merge$Builder mergeFrom(Message other) {
    // A message of the same type takes the typed merge; anything else goes through the
    // superclass's descriptor-based merge.
    if ((other instanceof Instrumentation$Operator$Merge)) {
      return mergeFrom((Instrumentation$Operator$Merge)other);
    }
    super.mergeFrom(other);
    return this;
  }

  public Instrumentation$Operator$Merge$Builder mergeFrom(Instrumentation$Operator$Merge other) {
    // Merging the shared default instance does nothing; the check is by identity.
    if (other == Instrumentation$Operator$Merge.getDefaultInstance()) return this;
    // The input array is merged field by field, while a present delimiter replaces the current
    // one.
    if (other.hasInputArray()) {
      mergeInputArray(other.getInputArray());
    }
    if (other.hasDelimiter()) {
      this.bitField0_ |= 2;
      this.delimiter_ = Instrumentation$Operator$Merge.delimiterOf(other);
      onChanged();
    }
    // Unknown fields from other are added to those already held.
    mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  /**
   * Same rule as build, checked without building: both fields must be present and the input array
   * initialized; nothing is cached.
   */
  public final boolean isInitialized() {
    if (!hasInputArray()) {
      return false;
    }
    if (!hasDelimiter()) {
      return false;
    }
    if (!getInputArray().isInitialized()) {
      return false;
    }
    return true;
  }

  @Override
  public Instrumentation$Operator$Merge$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
  {
    Instrumentation$Operator$Merge parsedMessage = null;
    try {
      // Parses with parsePartialFrom, so missing required fields do not fail here.
      parsedMessage = (Instrumentation$Operator$Merge)Instrumentation$Operator$Merge.PARSER.parsePartialFrom(input, extensionRegistry);
    }
    catch (InvalidProtocolBufferException e)
    {
      // On a parse error the partial message is taken from the exception and still merged in the
      // finally block before the error is rethrown.
      parsedMessage = (Instrumentation$Operator$Merge)e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null)
        mergeFrom(parsedMessage);
    }
    return this;
  }
  public boolean hasInputArray() {
    return (this.bitField0_ & 0x1) == 1;
  }
  /**
   * Reads from whichever holder is active, the plain field or the field builder.
   */
  public Instrumentation$ExpressionNode getInputArray() {
    if (this.inputArrayBuilder_ == null) {
      return this.inputArray_;
    }
    return (Instrumentation$ExpressionNode)this.inputArrayBuilder_.getMessage();
  }
  /**
   * Replaces the input array and sets bit 0x1; a null value is rejected on the plain-field path.
   */
  public Instrumentation$Operator$Merge$Builder setInputArray(Instrumentation$ExpressionNode value) {
    if (this.inputArrayBuilder_ == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      this.inputArray_ = value;
      onChanged();

      if (ResultSets.flag != 0) {
        this.inputArrayBuilder_.setMessage(value);
      }
    } else {
      this.inputArrayBuilder_.setMessage(value);
    }
    this.bitField0_ |= 1;
    return this;
  }

  /**
   * Builds builderForValue right away and stores the resulting message, then sets bit 0x1.
   */
  public Instrumentation$Operator$Merge$Builder setInputArray(Instrumentation$ExpressionNode$Builder builderForValue)
  {
    if (this.inputArrayBuilder_ == null) {
      this.inputArray_ = builderForValue.build();
      onChanged();

      if (ResultSets.flag != 0) {
        this.inputArrayBuilder_.setMessage(builderForValue.build());
      }
    } else {
      this.inputArrayBuilder_.setMessage(builderForValue.build());
    }
    this.bitField0_ |= 1;
    return this;
  }

  /**
   * Example: if bit 0x1 is clear or the current value is the ExpressionNode default, value is
   * stored as is. Otherwise the current value is copied into a new builder, value is merged over
   * it, and a partial build replaces inputArray_. Bit 0x1 is set in every case.
   */
  public Instrumentation$Operator$Merge$Builder mergeInputArray(Instrumentation$ExpressionNode value) {
    int flag = ResultSets.flag;
    if (this.inputArrayBuilder_ == null) {
      if (((this.bitField0_ & 0x1) == 1) && (this.inputArray_ != Instrumentation$ExpressionNode.getDefaultInstance()))
      {
        this.inputArray_ = Instrumentation$ExpressionNode.newBuilder(this.inputArray_).mergeFrom(value).buildPartial();
        if (flag != 0) {
          this.inputArray_ = value;
        }
      }
      else {
        this.inputArray_ = value;
      }
      onChanged();

      if (flag != 0) {
        this.inputArrayBuilder_.mergeFrom(value);
      }
    } else {
      this.inputArrayBuilder_.mergeFrom(value);
    }
    this.bitField0_ |= 1;
    return this;
  }

  /**
   * Restores the ExpressionNode default and clears bit 0x1, whichever holder is in use.
   */
  public Instrumentation$Operator$Merge$Builder clearInputArray() {
    if (this.inputArrayBuilder_ == null) {
      this.inputArray_ = Instrumentation$ExpressionNode.getDefaultInstance();
      onChanged();

      if (ResultSets.flag != 0) {
        this.inputArrayBuilder_.clear();
      }
    } else {
      this.inputArrayBuilder_.clear();
    }
    this.bitField0_ &= -2;
    return this;
  }

  /**
   * Marks the field present and switches to builder mode; changes made through the returned
   * builder show up in this builder's next build.
   */
  public Instrumentation$ExpressionNode$Builder getInputArrayBuilder()
  {
    this.bitField0_ |= 1;
    onChanged();
    return (Instrumentation$ExpressionNode$Builder)getInputArrayFieldBuilder().getBuilder();
  }

  /**
   * Returns a read view without forcing builder mode.
   */
  public Instrumentation$ExpressionNodeOrBuilder getInputArrayOrBuilder() {
    if (this.inputArrayBuilder_ != null) {
      return (Instrumentation$ExpressionNodeOrBuilder)this.inputArrayBuilder_.getMessageOrBuilder();
    }
    return this.inputArray_;
  }

  /**
   * Creates the field builder on first use from the current value, with this builder's parent hook
   * and clean state for change notifications. inputArray_ is then nulled, so only the field
   * builder holds the value.
   */
  private SingleFieldBuilder<Instrumentation$ExpressionNode, Instrumentation$ExpressionNode$Builder, Instrumentation$ExpressionNodeOrBuilder> getInputArrayFieldBuilder()
  {
    if (this.inputArrayBuilder_ == null) {
      this.inputArrayBuilder_ = new SingleFieldBuilder(this.inputArray_, getParentForChildren(), isClean());

      this.inputArray_ = null;
    }
    return this.inputArrayBuilder_;
  }
  public boolean hasDelimiter() {
    return (this.bitField0_ & 0x2) == 2;
  }
  /**
   * Decodes the bytes as UTF-8 and always caches the String, without checking that the bytes are
   * valid UTF-8.
   */
  public String getDelimiter() {
    Object ref = this.delimiter_;
    if (!(ref instanceof String)) {
      String s = ((ByteString)ref).toStringUtf8();
      this.delimiter_ = s;
      return s;
    }
    return (String)ref;
  }

  /**
   * Encodes a String to UTF-8 once and caches the ByteString for reuse.
   */
  public ByteString getDelimiterBytes()
  {
    Object ref = this.delimiter_;
    if ((ref instanceof String)) {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.delimiter_ = b;
      return b;
    }
    return (ByteString)ref;
  }
  /**
   * Rejects null, stores the String and sets bit 0x2.
   */
  public Instrumentation$Operator$Merge$Builder setDelimiter(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField0_ |= 2;
    this.delimiter_ = value;
    onChanged();
    return this;
  }
  /**
   * Clears bit 0x2 and restores the delimiter held by the default Merge message.
   */
  public Instrumentation$Operator$Merge$Builder clearDelimiter() {
    this.bitField0_ &= -3;
    this.delimiter_ = Instrumentation$Operator$Merge.getDefaultInstance().getDelimiter();
    onChanged();
    return this;
  }
  /**
   * Stores the raw bytes with no UTF-8 check; getDelimiter decodes them later.
   */
  public Instrumentation$Operator$Merge$Builder setDelimiterBytes(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField0_ |= 2;
    this.delimiter_ = value;
    onChanged();
    return this;
  }

  /**
   * Static accessor for the private create factory.
   */
  static Instrumentation$Operator$Merge$Builder _access$7600() {
    return create();
  }

  /**
   * Delegates to the one-argument constructor; the second argument is not used.
   */
  Instrumentation$Operator$Merge$Builder(Object parent, Instrumentation$1 unused) {
    this(parent);
  }
}
