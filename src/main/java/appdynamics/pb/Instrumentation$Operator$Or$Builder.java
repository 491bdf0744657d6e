/*
 * Mutable builder for the Or message, whose only field is a repeated list of ExpressionNode
 * operands. The list lives in one of two places: operands_, a plain list that is copied on first
 * write, or operandsBuilder_, which takes over and sets operands_ to null once
 * getOperandsFieldBuilder is called. Each accessor checks which holder is active. buildPartial
 * passes the current list to a new Or through the static _access$4202 setter, and build
 * additionally rejects results that are not initialized. mergeFrom from a stream parses a whole Or
 * and merges it, and it still merges the partial result when parsing fails.
 */
package appdynamics.pb;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilder;
import com.fenvetra.protocol.agent.util.ResultSets;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Instrumentation$Operator$Or$Builder extends
    GeneratedMessage.Builder<Instrumentation$Operator$Or$Builder> implements Instrumentation$Operator$OrOrBuilder {
  public static final Descriptors.Descriptor getDescriptor() {
    return Instrumentation._access$3500();
  }

  protected GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return Instrumentation._access$3600()
        .ensureFieldAccessorsInitialized(
            Instrumentation$Operator$Or.class, Instrumentation$Operator$Or$Builder.class);
  }

  /**
   * Creates a standalone builder; maybeForceBuilderInitialization may switch it straight to
   * field-builder mode.
   */
  private Instrumentation$Operator$Or$Builder() {
    maybeForceBuilderInitialization();
  }
  
  Instrumentation$Operator$Or$Builder(
      Object parent) {
    super(BuilderParents.parent(parent));
    maybeForceBuilderInitialization();
  }
  /**
   * When Or._access$4000() returns true, creates operandsBuilder_ at once instead of waiting for
   * the first builder-style access.
   */
  private void maybeForceBuilderInitialization() {
    if (Instrumentation$Operator$Or._access$4000()) {
      getOperandsFieldBuilder();
    }
  }
  static Instrumentation$Operator$Or$Builder create() {
    return new Instrumentation$Operator$Or$Builder();
  }
  
  /**
   * In list mode, resets the operands to an immutable empty list and clears bit 0x1, so the next
   * write copies the list first.
   */
  public Instrumentation$Operator$Or$Builder clear() {
    super.clear();
    if (operandsBuilder_ == null) {
      operands_ = Collections.emptyList();
      bitField0_ = (bitField0_ & ~0x00000001);
      if (ResultSets.counter == 0) return this;
    } 
    operandsBuilder_.clear();
    return this;
  }
  
  /**
   * Copies the current state by building a partial message and merging it into a new builder.
   */
  public Instrumentation$Operator$Or$Builder clone() {
    return create().mergeFrom(buildPartial());
  }
  
  public Descriptors.Descriptor getDescriptorForType() {
    return Instrumentation._access$3500();
  }
  
  public Instrumentation$Operator$Or getDefaultInstanceForType() {
    return Instrumentation$Operator$Or.getDefaultInstance();
  }
  
  /**
   * Same as buildPartial, but throws when an operand is missing required fields.
   */
  public Instrumentation$Operator$Or build() {
    Instrumentation$Operator$Or result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
  
  /**
   * Builds without checking initialization, moving the current operand list into a new Or.
   */
  public Instrumentation$Operator$Or buildPartial() {
    Instrumentation$Operator$Or result = new Instrumentation$Operator$Or(this, null);
    int from_bitField0_ = bitField0_;
    if (operandsBuilder_ == null) {
      // Freezes the builder's own list and clears the bit, so the built message and the builder
      // can share it; the next write through the builder copies the list first and leaves the
      // message unchanged.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        operands_ = Collections.unmodifiableList(operands_);
        bitField0_ = (bitField0_ & ~0x00000001);
      }
      Instrumentation$Operator$Or._access$4202(result, operands_);
      if (ResultSets.counter != 0) {
        Instrumentation$Operator$Or._access$4202(result, operandsBuilder_.build());
      }
    } else {
      Instrumentation$Operator$Or._access$4202(result, operandsBuilder_.build());
    }
    onBuilt();
    return result;
  }
  
  /**
   * An Or goes to the typed merge below; any other message is merged field by field by the base
   * class.
   */
  public Instrumentation$Operator$Or$Builder mergeFrom(Message other) {
    if (other instanceof Instrumentation$Operator$Or) {
      return mergeFrom((Instrumentation$Operator$Or)other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }
  
  /**
   * Appends other's operands after this builder's operands and merges other's unknown fields; the
   * default instance is skipped because it adds nothing.
   */
  public Instrumentation$Operator$Or$Builder mergeFrom(Instrumentation$Operator$Or other) {
    int i = ResultSets.counter;
    if (other == Instrumentation$Operator$Or.getDefaultInstance()) {
      return this;
    }
    if (operandsBuilder_ == null) {
      // An empty operand list on other leaves the list untouched, so only its unknown fields are
      // merged.
      if (Instrumentation$Operator$Or._access$4200(other).isEmpty()) {
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      // With no operands of its own, the builder adopts other's list directly and clears bit 0x1,
      // so a later write copies the list rather than changing other.
      if (operands_.isEmpty()) {
        operands_ = Instrumentation$Operator$Or._access$4200(other);
        bitField0_ = (bitField0_ & ~0x00000001);
        if (i != 0) {
          ensureOperandsIsMutable();
        }
      } else {
        // Otherwise the builder makes its own copy first, then appends; for example, 2 own
        // operands plus 3 from other gives 5.
        ensureOperandsIsMutable();
        operands_.addAll(Instrumentation$Operator$Or._access$4200(other));
      }
      onChanged();
      if (i == 0) {
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
    }
    // In field-builder mode an empty field builder is discarded and other's list is adopted as
    // above, with the field builder recreated only when Or._access$4300() returns true; otherwise
    // other's operands are appended as messages.
    if (!Instrumentation$Operator$Or._access$4200(other).isEmpty()) {
      if (operandsBuilder_.isEmpty()) {
        operandsBuilder_.dispose();
        operandsBuilder_ = null;
        operands_ = Instrumentation$Operator$Or._access$4200(other);
        bitField0_ = (bitField0_ & ~0x00000001);
        operandsBuilder_ = 
          Instrumentation$Operator$Or._access$4300() ? getOperandsFieldBuilder() : null;
      } else {
        operandsBuilder_.addAllMessages(Instrumentation$Operator$Or._access$4200(other));
      }
    }
    this.mergeUnknownFields(other.getUnknownFields());
    return this;
  }
  
  /**
   * Walks the operands and returns false at the first one that is not initialized; an empty list
   * passes.
   */
  public final boolean isInitialized() {
    int j = ResultSets.counter;
    for (int i = 0; i < getOperandsCount(); i++) {
      
      if (!getOperands(i).isInitialized()) {
        
        return false;
      }
      
      if (j != 0) break;
    } 
    return true;
  }
  
  /**
   * Parses a whole Or and merges it; on a parse error, the partly read message is still merged in
   * the finally block before the exception propagates.
   */
  public Instrumentation$Operator$Or$Builder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    Instrumentation$Operator$Or parsedMessage = null;
    try {
      parsedMessage = Instrumentation$Operator$Or.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (Instrumentation$Operator$Or) e.getUnfinishedMessage();
      throw e;
    } finally {
      // The unfinished message may be null, so the merge is guarded.
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }
  
  /**
   * Bit 0x1 set means operands_ is this builder's own mutable ArrayList; when clear, operands_ may
   * be an immutable or shared list.
   */
  private int bitField0_;
  
  // repeated ExpressionNode operands
  private List<Instrumentation$ExpressionNode> operands_ = Collections.emptyList();
  /**
   * Copy-on-write guard for operands_, which starts as the immutable empty list: when the bit is
   * clear the list is copied into a new ArrayList and the bit is set, so a list adopted from
   * another message or handed to a built one is never changed in place.
   */
  private void ensureOperandsIsMutable() {
    if (!((bitField0_ & 0x00000001) == 0x00000001)) {
      operands_ = new ArrayList<Instrumentation$ExpressionNode>(operands_);
      bitField0_ |= 0x00000001;
     }
  }
  
  /**
   * Once created, this holds the operands and operands_ stays null; every accessor branches on
   * which of the two is in use.
   */
  private RepeatedFieldBuilder<Instrumentation$ExpressionNode, Instrumentation$ExpressionNode$Builder, Instrumentation$ExpressionNodeOrBuilder> operandsBuilder_;
  
  /**
   * In list mode, callers get an unmodifiable view, so they cannot bypass the copy-on-write guard.
   */
  public List<Instrumentation$ExpressionNode> getOperandsList() {
    if (operandsBuilder_ == null) {
      return Collections.unmodifiableList(operands_);
    } else {
      return operandsBuilder_.getMessageList();
    }
  }
  
  public int getOperandsCount() {
    if (operandsBuilder_ == null) {
      return operands_.size();
    } else {
      return operandsBuilder_.getCount();
    }
  }
  
  /**
   * An index outside 0 to count - 1 throws from the underlying list.
   */
  public Instrumentation$ExpressionNode getOperands(int index) {
    if (operandsBuilder_ == null) {
      return operands_.get(index);
    } else {
      return operandsBuilder_.getMessage(index);
    }
  }
  
  /**
   * Replaces the operand at index; in list mode a null value is rejected with NullPointerException
   * before the list is copied.
   */
  public Instrumentation$Operator$Or$Builder setOperands(
      int index, Instrumentation$ExpressionNode value) {
    if (operandsBuilder_ == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureOperandsIsMutable();
      operands_.set(index, value);
      onChanged();
      if (ResultSets.counter == 0) return this;
    } 
    operandsBuilder_.setMessage(index, value);
    return this;
  }
  
  /**
   * Calls build() on the given builder, which throws when that operand is missing required fields.
   */
  public Instrumentation$Operator$Or$Builder setOperands(
      int index, Instrumentation$ExpressionNode$Builder builderForValue) {
    if (operandsBuilder_ == null) {
      ensureOperandsIsMutable();
      operands_.set(index, builderForValue.build());
      onChanged();
      if (ResultSets.counter == 0) return this;
    } 
    operandsBuilder_.setMessage(index, builderForValue.build());
    return this;
  }
  
  /**
   * Appends one operand; in list mode null is rejected before any change.
   */
  public Instrumentation$Operator$Or$Builder addOperands(Instrumentation$ExpressionNode value) {
    if (operandsBuilder_ == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureOperandsIsMutable();
      operands_.add(value);
      onChanged();
      if (ResultSets.counter == 0) return this;
    } 
    operandsBuilder_.addMessage(value);
    return this;
  }
  
  /**
   * Inserts at index, shifting later operands right; in list mode an index above the current count
   * throws from ArrayList.
   */
  public Instrumentation$Operator$Or$Builder addOperands(
      int index, Instrumentation$ExpressionNode value) {
    if (operandsBuilder_ == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureOperandsIsMutable();
      operands_.add(index, value);
      onChanged();
      if (ResultSets.counter == 0) return this;
    } 
    operandsBuilder_.addMessage(index, value);
    return this;
  }
  
  public Instrumentation$Operator$Or$Builder addOperands(
      Instrumentation$ExpressionNode$Builder builderForValue) {
    if (operandsBuilder_ == null) {
      ensureOperandsIsMutable();
      operands_.add(builderForValue.build());
      onChanged();
      if (ResultSets.counter == 0) return this;
    } 
    operandsBuilder_.addMessage(builderForValue.build());
    return this;
  }
  
  public Instrumentation$Operator$Or$Builder addOperands(
      int index, Instrumentation$ExpressionNode$Builder builderForValue) {
    if (operandsBuilder_ == null) {
      ensureOperandsIsMutable();
      operands_.add(index, builderForValue.build());
      onChanged();
      if (ResultSets.counter == 0) return this;
    } 
    operandsBuilder_.addMessage(index, builderForValue.build());
    return this;
  }
  
  /**
   * In list mode, copies the list if needed, then appends every value in iteration order.
   */
  public Instrumentation$Operator$Or$Builder addAllOperands(
      Iterable<? extends Instrumentation$ExpressionNode> values) {
    if (operandsBuilder_ == null) {
      ensureOperandsIsMutable();
      GeneratedMessage.Builder.addAll(values, operands_);
      onChanged();
      if (ResultSets.counter == 0) return this;
    } 
    operandsBuilder_.addAllMessages(values);
    return this;
  }
  
  /**
   * In list mode, drops the list for the immutable empty one rather than clearing it, since the
   * old list may be shared with a built message.
   */
  public Instrumentation$Operator$Or$Builder clearOperands() {
    if (operandsBuilder_ == null) {
      operands_ = Collections.emptyList();
      bitField0_ = (bitField0_ & ~0x00000001);
      onChanged();
      if (ResultSets.counter == 0) return this;
    } 
    operandsBuilder_.clear();
    return this;
  }
  
  /**
   * Removes the operand at index and shifts later ones left.
   */
  public Instrumentation$Operator$Or$Builder removeOperands(int index) {
    if (operandsBuilder_ == null) {
      ensureOperandsIsMutable();
      operands_.remove(index);
      onChanged();
      if (ResultSets.counter == 0) return this;
    } 
    operandsBuilder_.remove(index);
    return this;
  }
  
  /**
   * Switches to field-builder mode so that the returned nested builder stays linked to this
   * builder.
   */
  public Instrumentation$ExpressionNode$Builder getOperandsBuilder(
      int index) {
    return (Instrumentation$ExpressionNode$Builder)getOperandsFieldBuilder().getBuilder(index);
  }
  
  /**
   * In list mode returns the stored message itself, which also satisfies the OrBuilder view.
   */
  public Instrumentation$ExpressionNodeOrBuilder getOperandsOrBuilder(
      int index) {
    if (operandsBuilder_ == null) {
      return operands_.get(index);
    } else {
      return (Instrumentation$ExpressionNodeOrBuilder)operandsBuilder_.getMessageOrBuilder(index);
    } 
  }
  
  public List<? extends Instrumentation$ExpressionNodeOrBuilder> getOperandsOrBuilderList() {
    if (operandsBuilder_ != null) {
      return operandsBuilder_.getMessageOrBuilderList();
    } else {
      return Collections.unmodifiableList(operands_);
    } 
  }
  
  /**
   * Appends a default ExpressionNode and returns its builder, switching to field-builder mode.
   */
  public Instrumentation$ExpressionNode$Builder addOperandsBuilder() {
    return (Instrumentation$ExpressionNode$Builder)getOperandsFieldBuilder().addBuilder(Instrumentation$ExpressionNode.getDefaultInstance());
  }

  
  public Instrumentation$ExpressionNode$Builder addOperandsBuilder(
      int index) {
    return (Instrumentation$ExpressionNode$Builder)getOperandsFieldBuilder().addBuilder(index, Instrumentation$ExpressionNode.getDefaultInstance());
  }
  
  public List<Instrumentation$ExpressionNode$Builder> getOperandsBuilderList() {
    return getOperandsFieldBuilder().getBuilderList();
  }
  
  /**
   * Creates the field builder on first use from the current list, telling it whether that list is
   * already a private mutable copy, then sets operands_ to null so the list has only one holder.
   */
  private RepeatedFieldBuilder<Instrumentation$ExpressionNode, Instrumentation$ExpressionNode$Builder, Instrumentation$ExpressionNodeOrBuilder> getOperandsFieldBuilder() {
    if (operandsBuilder_ == null) {
      operandsBuilder_ = new RepeatedFieldBuilder<Instrumentation$ExpressionNode, Instrumentation$ExpressionNode$Builder, Instrumentation$ExpressionNodeOrBuilder>(operands_, ((bitField0_ & 0x00000001) == 0x00000001), getParentForChildren(), isClean());
      operands_ = null;
    } 
    return operandsBuilder_;
  }

  /**
   * Package-level route to create() for other classes in the package.
   */
  static Instrumentation$Operator$Or$Builder _access$3800() {
    return create();
  }
  
  /**
   * Package-level route to the parent constructor; the Instrumentation$1 argument is ignored.
   */
  Instrumentation$Operator$Or$Builder(Object parent, Instrumentation$1 ignored) { this(parent); }
}
