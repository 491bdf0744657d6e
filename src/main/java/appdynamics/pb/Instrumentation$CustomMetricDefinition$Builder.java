/*
 * Builds CustomMetricDefinition protobuf messages from four fields: a name stored as either a
 * String or a UTF-8 ByteString, a rollup enum defaulting to AVERAGE, a nested ExpressionNode data
 * tree, and an int scale defaulting to 1. One int, bitField0_, records which fields were
 * explicitly set: 0x1 for name, 0x2 for rollup, 0x4 for data and 0x8 for scale. Setters raise a
 * bit, and clear methods drop it and restore the default. buildPartial hands the values and
 * presence bits to a new message, and build also rejects it unless name, rollup and an initialized
 * data are present. Merging from another message, or from a stream through the parser, only
 * touches the fields the source has set.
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

public final class Instrumentation$CustomMetricDefinition$Builder extends
      GeneratedMessage.Builder<Instrumentation$CustomMetricDefinition$Builder>
     implements Instrumentation$CustomMetricDefinitionOrBuilder {
  public static final Descriptors.Descriptor
      getDescriptor() {
    return Instrumentation._access$24700();
  }

  /**
   * The reflection accessor table is taken from the outer Instrumentation class and initialized on
   * demand for this message and builder pair.
   */
  protected GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return Instrumentation._access$24800()
        .ensureFieldAccessorsInitialized(
            Instrumentation$CustomMetricDefinition.class, Instrumentation$CustomMetricDefinition$Builder.class);
  }

  private Instrumentation$CustomMetricDefinition$Builder() {
    maybeForceBuilderInitialization();
  }

  Instrumentation$CustomMetricDefinition$Builder(
      Object parent) {
    // The parent is attached through the superclass so that changes made here can be reported
    // upward via onChanged.
    super(BuilderParents.parent(parent));
    maybeForceBuilderInitialization();
  }
  private void maybeForceBuilderInitialization() {
    // When the boolean from the message class is true, the nested data field builder is created up
    // front instead of on the first getDataBuilder call.
    if (Instrumentation$CustomMetricDefinition._access$25200()) {
      getDataFieldBuilder();
    }
  }
  static Instrumentation$CustomMetricDefinition$Builder create() {
    return new Instrumentation$CustomMetricDefinition$Builder();
  }

  @Override
  public Instrumentation$CustomMetricDefinition$Builder clear() {
    // Each field is returned to its default, and its presence bit is dropped, so hasX reports
    // false afterwards.
    super.clear();
    name_ = "";
    bitField0_ = (bitField0_ & ~0x00000001);
    rollup_ = Instrumentation$CustomMetricDefinition$Rollup.AVERAGE;
    bitField0_ = (bitField0_ & ~0x00000002);
    // Without a nested builder, only the plain data_ reference is reset; with one, the builder
    // itself is cleared so that it stays attached.
    if (dataBuilder_ == null) {
      data_ = Instrumentation$ExpressionNode.getDefaultInstance();
      if (ResultSets.flags != 0) {
        dataBuilder_.clear();
      }
    } else {
      dataBuilder_.clear();
    }
    bitField0_ = (bitField0_ & ~0x00000004);
    scale_ = 1;
    bitField0_ = (bitField0_ & ~0x00000008);
    return this;
  }

  @Override
  public Instrumentation$CustomMetricDefinition$Builder clone() {
    // A partial snapshot is used so that cloning a builder with missing required fields does not
    // throw.
    return create().mergeFrom(buildPartial());
  }

  public Descriptors.Descriptor
      getDescriptorForType() {
    return Instrumentation._access$24700();
  }

  @Override
  public Instrumentation$CustomMetricDefinition getDefaultInstanceForType() {
    return Instrumentation$CustomMetricDefinition.getDefaultInstance();
  }

  @Override
  public Instrumentation$CustomMetricDefinition build() {
    Instrumentation$CustomMetricDefinition result = buildPartial();
    // The required-field check happens only here; buildPartial alone accepts incomplete state.
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public Instrumentation$CustomMetricDefinition buildPartial() {
    Instrumentation$CustomMetricDefinition result = new Instrumentation$CustomMetricDefinition(this, null);
    // Presence bits are re-derived one at a time into to_bitField0_, while every value is passed
    // along regardless of its bit, so an unset scale arrives as 1 with bit 0x8 clear.
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    Instrumentation$CustomMetricDefinition._access$25402(result, name_);
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    Instrumentation$CustomMetricDefinition._access$25502(result, rollup_);
    if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
      to_bitField0_ |= 0x00000004;
    }
    // Once a field builder exists, data_ is null, so the value must come from
    // dataBuilder_.build().
    if (dataBuilder_ == null) {
      Instrumentation$CustomMetricDefinition._access$25602(result, data_);
      if (ResultSets.flags != 0) {
        Instrumentation$CustomMetricDefinition._access$25602(result, dataBuilder_.build());
      }
    } else {
      Instrumentation$CustomMetricDefinition._access$25602(result, dataBuilder_.build());
    }
    if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
      to_bitField0_ |= 0x00000008;
    }
    Instrumentation$CustomMetricDefinition._access$25702(result, scale_);
    Instrumentation$CustomMetricDefinition._access$25802(result, to_bitField0_);
    onBuilt();
    return result;
  }

  @Override
  public Instrumentation$CustomMetricDefinition$Builder mergeFrom(Message other) {
    // A message of the same type takes the typed merge below; any other message goes through the
    // generic reflective merge in the superclass.
    if (other instanceof Instrumentation$CustomMetricDefinition) {
      return mergeFrom((Instrumentation$CustomMetricDefinition)other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public Instrumentation$CustomMetricDefinition$Builder mergeFrom(Instrumentation$CustomMetricDefinition other) {
    // Merging the shared default instance would change nothing, so it returns early on identity.
    if (other == Instrumentation$CustomMetricDefinition.getDefaultInstance()) return this;
    if (other.hasName()) {
      bitField0_ |= 0x00000001;
      name_ = Instrumentation$CustomMetricDefinition._access$25400(other);
      onChanged();
    }
    if (other.hasRollup()) {
      setRollup(other.getRollup());
    }
    if (other.hasData()) {
      // Data is merged field by field into the existing tree, whereas rollup and scale replace the
      // current value.
      mergeData(other.getData());
    }
    if (other.hasScale()) {
      setScale(other.getScale());
    }
    // Unknown fields from the source are kept rather than dropped.
    this.mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  public final boolean isInitialized() {
    // Name, rollup and data are required, and data must itself be initialized; scale is optional
    // and never checked.
    if (!hasName()) {
      return false;
    }
    if (!hasRollup()) {
      return false;
    }
    if (!hasData()) {
      return false;
    }
    if (!getData().isInitialized()) {
      return false;
    }
    return true;
  }

  @Override
  public Instrumentation$CustomMetricDefinition$Builder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    Instrumentation$CustomMetricDefinition parsedMessage = null;
    try {
      // If parsing fails with InvalidProtocolBufferException, the partially read message is still
      // merged in the finally block before the exception propagates, so fields read before the
      // error are kept; any other IOException leaves parsedMessage null and merges nothing.
      parsedMessage = (Instrumentation$CustomMetricDefinition) Instrumentation$CustomMetricDefinition.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (Instrumentation$CustomMetricDefinition) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }
  /**
   * Presence bits for name, rollup, data and scale.
   */
  private int bitField0_;

  /**
   * Holds either a String or a ByteString; each getter converts to the form it needs and caches it
   * here.
   */
  private Object name_ = "";
  public boolean hasName() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public String getName() {
    Object ref = name_;
    // For example, after setNameBytes the first getName decodes UTF-8 and replaces name_ with the
    // String, so later calls skip decoding.
    if (!(ref instanceof String)) {
      String s = ((ByteString) ref).toStringUtf8();
      name_ = s;
      return s;
    } else {
      return (String) ref;
    }
  }
  public ByteString
      getNameBytes() {
    Object ref = name_;
    // The reverse conversion: a String is encoded once, and the ByteString is cached for later
    // calls.
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      name_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }
  public Instrumentation$CustomMetricDefinition$Builder setName(
      String value) {
    // Null is rejected, but an empty string is accepted and still marks name as present.
    if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
    name_ = value;
    onChanged();
    return this;
  }
  public Instrumentation$CustomMetricDefinition$Builder clearName() {
    bitField0_ = (bitField0_ & ~0x00000001);
    name_ = Instrumentation$CustomMetricDefinition.getDefaultInstance().getName();
    onChanged();
    return this;
  }
  public Instrumentation$CustomMetricDefinition$Builder setNameBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
    name_ = value;
    onChanged();
    return this;
  }

  /**
   * getRollup returns AVERAGE even while hasRollup is false, so callers must check presence to
   * tell the two apart.
   */
  private Instrumentation$CustomMetricDefinition$Rollup rollup_ = Instrumentation$CustomMetricDefinition$Rollup.AVERAGE;
  public boolean hasRollup() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public Instrumentation$CustomMetricDefinition$Rollup getRollup() {
    return rollup_;
  }
  public Instrumentation$CustomMetricDefinition$Builder setRollup(Instrumentation$CustomMetricDefinition$Rollup value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000002;
    rollup_ = value;
    onChanged();
    return this;
  }
  public Instrumentation$CustomMetricDefinition$Builder clearRollup() {
    bitField0_ = (bitField0_ & ~0x00000002);
    rollup_ = Instrumentation$CustomMetricDefinition$Rollup.AVERAGE;
    onChanged();
    return this;
  }

  /**
   * Only one of these two fields is live: once dataBuilder_ exists, data_ is set to null and every
   * access goes through the builder.
   */
  private Instrumentation$ExpressionNode data_ = Instrumentation$ExpressionNode.getDefaultInstance();
  private SingleFieldBuilder<
      Instrumentation$ExpressionNode, Instrumentation$ExpressionNode$Builder, Instrumentation$ExpressionNodeOrBuilder> dataBuilder_;
  public boolean hasData() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public Instrumentation$ExpressionNode getData() {
    if (dataBuilder_ == null) {
      return data_;
    } else {
      return dataBuilder_.getMessage();
    }
  }
  public Instrumentation$CustomMetricDefinition$Builder setData(Instrumentation$ExpressionNode value) {
    if (dataBuilder_ == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      data_ = value;
      onChanged();
      if (ResultSets.flags != 0) {
        dataBuilder_.setMessage(value);
      }
    } else {
      dataBuilder_.setMessage(value);
    }
    bitField0_ |= 0x00000004;
    return this;
  }
  public Instrumentation$CustomMetricDefinition$Builder setData(
      Instrumentation$ExpressionNode$Builder builderForValue) {
    if (dataBuilder_ == null) {
      // The given builder is built immediately, so later edits to it do not reach this field.
      data_ = builderForValue.build();
      onChanged();
      if (ResultSets.flags != 0) {
        dataBuilder_.setMessage(builderForValue.build());
      }
    } else {
      dataBuilder_.setMessage(builderForValue.build());
    }
    bitField0_ |= 0x00000004;
    return this;
  }
  public Instrumentation$CustomMetricDefinition$Builder mergeData(Instrumentation$ExpressionNode value) {
    int flags = ResultSets.flags;
    if (dataBuilder_ == null) {
      // Existing non-default data is combined with the new value through a temporary
      // ExpressionNode builder; if data is unset or still the default instance, the new value
      // replaces it outright.
      if (((bitField0_ & 0x00000004) == 0x00000004) &&
          data_ != Instrumentation$ExpressionNode.getDefaultInstance()) {
        data_ =
          Instrumentation$ExpressionNode.newBuilder(data_).mergeFrom(value).buildPartial();
        if (flags != 0) {
          data_ = value;
        }
      } else {
        data_ = value;
      }
      onChanged();
      if (flags != 0) {
        dataBuilder_.mergeFrom(value);
      }
    } else {
      dataBuilder_.mergeFrom(value);
    }
    bitField0_ |= 0x00000004;
    return this;
  }
  public Instrumentation$CustomMetricDefinition$Builder clearData() {
    if (dataBuilder_ == null) {
      data_ = Instrumentation$ExpressionNode.getDefaultInstance();
      onChanged();
      if (ResultSets.flags != 0) {
        dataBuilder_.clear();
      }
    } else {
      dataBuilder_.clear();
    }
    bitField0_ = (bitField0_ & ~0x00000004);
    return this;
  }
  public Instrumentation$ExpressionNode$Builder getDataBuilder() {
    // Data is marked present even if the caller never edits the returned builder, and from then on
    // this field stays in builder mode.
    bitField0_ |= 0x00000004;
    onChanged();
    return getDataFieldBuilder().getBuilder();
  }
  public Instrumentation$ExpressionNodeOrBuilder getDataOrBuilder() {
    if (dataBuilder_ != null) {
      // Returns the live builder view when one exists, so reads reflect edits that have not been
      // built yet.
      return dataBuilder_.getMessageOrBuilder();
    } else {
      return data_;
    }
  }
  private SingleFieldBuilder<
      Instrumentation$ExpressionNode, Instrumentation$ExpressionNode$Builder, Instrumentation$ExpressionNodeOrBuilder>
      getDataFieldBuilder() {
    if (dataBuilder_ == null) {
      // The field builder is seeded with the current data_ and this builder's clean state, and
      // data_ is nulled so the field builder becomes the sole source.
      dataBuilder_ = new SingleFieldBuilder<
          Instrumentation$ExpressionNode, Instrumentation$ExpressionNode$Builder, Instrumentation$ExpressionNodeOrBuilder>(
              data_,
              getParentForChildren(),
              isClean());
      data_ = null;
    }
    return dataBuilder_;
  }

  /**
   * No range check applies: any int, including zero or a negative value, is stored and marks scale
   * as present.
   */
  private int scale_ = 1;
  public boolean hasScale() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  public int getScale() {
    return scale_;
  }
  public Instrumentation$CustomMetricDefinition$Builder setScale(int value) {
    bitField0_ |= 0x00000008;
    scale_ = value;
    onChanged();
    return this;
  }
  public Instrumentation$CustomMetricDefinition$Builder clearScale() {
    bitField0_ = (bitField0_ & ~0x00000008);
    scale_ = 1;
    onChanged();
    return this;
  }

  static Instrumentation$CustomMetricDefinition$Builder _access$25000() {
    return create();
  }

  /**
   * The second parameter is ignored; construction simply forwards to the parent-taking
   * constructor.
   */
  Instrumentation$CustomMetricDefinition$Builder(Object parent, Instrumentation$1 unused) {
    this(parent);
  }
}
