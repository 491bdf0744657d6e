/*
 * Mutable builder for the Not message, whose single required field is an ExpressionNode operand
 * whose presence is recorded in bit 0x1. The operand is held directly in operand_ until
 * getOperandFieldBuilder first runs; after that operand_ is null and operandBuilder_ alone holds
 * it, so each accessor checks which holder is active. buildPartial copies the presence bit and the
 * operand into a new message through static helpers on the message class, and build additionally
 * rejects an uninitialized result. Merging from a stream parses a partial message and merges it
 * even when parsing fails.
 */
package appdynamics.pb;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.fenvetra.protocol.agent.util.ResultSets;

import java.io.IOException;

public final class Instrumentation$Operator$Not$Builder extends
        GeneratedMessage.Builder<Instrumentation$Operator$Not$Builder> implements Instrumentation$Operator$NotOrBuilder {

    public static final Descriptors.Descriptor getDescriptor() {
        return Instrumentation.operatorNotDescriptor();
    }
    
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return Instrumentation.operatorNotFieldAccessorTable().ensureFieldAccessorsInitialized(
                                    Instrumentation$Operator$Not.class, Instrumentation$Operator$Not$Builder.class);
    }
    
    private Instrumentation$Operator$Not$Builder() {
        maybeForceBuilderInitialization();
    }
    
    Instrumentation$Operator$Not$Builder(Object parent) {
        // The parent arrives as an Object and goes through BuilderParents.parent before reaching
        // the superclass.
        super(BuilderParents.parent(parent));
        maybeForceBuilderInitialization();
    }
    
    private void maybeForceBuilderInitialization() {
        // When Instrumentation$Operator$Not._access$4900() returns true, the field builder is
        // created at once, so operand_ is moved into it from the start.
        if (Instrumentation$Operator$Not._access$4900()) {
            getOperandFieldBuilder();
        }
    }
    
    static Instrumentation$Operator$Not$Builder create() {
        return new Instrumentation$Operator$Not$Builder();
    }
    
    public Instrumentation$Operator$Not$Builder clear() {
        // super.clear resets the inherited state, including unknown fields; the operand then goes
        // back to the default node and its presence bit is dropped.
        super.clear();
        if (operandBuilder_ == null) {
            operand_ = Instrumentation$ExpressionNode.getDefaultInstance();
            if (ResultSets.mode != 0) {
                operandBuilder_.clear();
            }
        } else {
            operandBuilder_.clear();
        }
        bitField0_ = (bitField0_ & (~ 0x00000001));
        return this;
    }
    
    public Instrumentation$Operator$Not$Builder clone() {
        // Going through buildPartial lets even an uninitialized builder be copied.
        return create().mergeFrom(buildPartial());
    }
    
    public Descriptors.Descriptor getDescriptorForType() {
        return Instrumentation.operatorNotDescriptor();
    }
    
    public Instrumentation$Operator$Not getDefaultInstanceForType() {
        return Instrumentation$Operator$Not.getDefaultInstance();
    }
    
    public Instrumentation$Operator$Not build() {
        Instrumentation$Operator$Not result = buildPartial();
        // An operand that is missing or uninitialized makes this throw; buildPartial skips that
        // check.
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }
    
    public Instrumentation$Operator$Not buildPartial() {
        Instrumentation$Operator$Not result = new Instrumentation$Operator$Not(this, null);
        // Only bit 0x1 is carried over; the message's mask is rebuilt from scratch, not shared.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
        }
        if (operandBuilder_ == null) {
            // _access$5102 stores the operand on the message and _access$5202 stores the presence
            // mask.
            Instrumentation$Operator$Not._access$5102(result, operand_);
            if (ResultSets.mode != 0) {
                Instrumentation$Operator$Not._access$5102(result, operandBuilder_.build());
            }
        } else {
            Instrumentation$Operator$Not._access$5102(result, operandBuilder_.build());
        }
        Instrumentation$Operator$Not._access$5202(result, to_bitField0_);
        onBuilt();
        return result;
    }
    
    public Instrumentation$Operator$Not$Builder mergeFrom(com.google.protobuf.Message other) {
        // Messages of this type merge field by field; any other type falls back to the
        // superclass's descriptor-based merge.
        if (other instanceof Instrumentation$Operator$Not) {
            return mergeFrom((Instrumentation$Operator$Not)other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }
    
    public Instrumentation$Operator$Not$Builder mergeFrom(Instrumentation$Operator$Not other) {
        // Merging the default instance cannot change anything, so it returns early.
        if (other == Instrumentation$Operator$Not.getDefaultInstance()) return this;
        // An operand missing from other leaves this builder's operand untouched.
        if (other.hasOperand()) {
            mergeOperand(other.getOperand());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
    }
    
    /**
     * Unlike the message's check, this result is not cached, because the builder keeps changing.
     */
    public final boolean isInitialized() {
        if (!hasOperand()) {
            
            return false;
        }
        if (!getOperand().isInitialized()) {
            
            return false;
        }
        return true;
    }
    
    public Instrumentation$Operator$Not$Builder mergeFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        Instrumentation$Operator$Not parsedMessage = null;
        try {
            // parsePartialFrom does not require the required fields, so an incomplete operand is
            // still merged here.
            parsedMessage = Instrumentation$Operator$Not.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // The partial message is merged in the finally block before the exception goes on, so
            // fields read before the error are kept.
            parsedMessage = (Instrumentation$Operator$Not) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
        }
        return this;
    }
    
    private int bitField0_;
    
    /**
     * Starts as the default node, so getOperand never returns null before the field builder
     * exists.
     */
    private Instrumentation$ExpressionNode operand_ = Instrumentation$ExpressionNode.getDefaultInstance();
    private com.google.protobuf.SingleFieldBuilder<
            Instrumentation$ExpressionNode, Instrumentation$ExpressionNode$Builder, Instrumentation$ExpressionNodeOrBuilder> operandBuilder_;
    
    public boolean hasOperand() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    
    public Instrumentation$ExpressionNode getOperand() {
        if (operandBuilder_ == null) {
            return operand_;
        } else {
            return operandBuilder_.getMessage();
        }
    }
    
    public Instrumentation$Operator$Not$Builder setOperand(Instrumentation$ExpressionNode value) {
        // The null check sits only on the direct path; on the other path the value goes straight
        // to the field builder's setMessage.
        if (operandBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            operand_ = value;
            onChanged();
            if (ResultSets.mode != 0) {
                operandBuilder_.setMessage(value);
            }
        } else {
            operandBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000001;
        return this;
    }
    
    public Instrumentation$Operator$Not$Builder setOperand(
            Instrumentation$ExpressionNode$Builder builderForValue) {
        if (operandBuilder_ == null) {
            // build throws if the given builder's message is uninitialized, and then the field and
            // its presence bit stay unchanged.
            operand_ = builderForValue.build();
            onChanged();
            if (ResultSets.mode != 0) {
                operandBuilder_.setMessage(builderForValue.build());
            }
        } else {
            operandBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000001;
        return this;
    }
    
    public Instrumentation$Operator$Not$Builder mergeOperand(Instrumentation$ExpressionNode value) {
        int mode = ResultSets.mode;
        if (operandBuilder_ == null) {
            // The incoming value is combined with the current operand only when one is already
            // present and is not the shared default node; otherwise it simply replaces it. With an
            // operand holding field a, merging a node holding field b gives one holding both.
            if (((bitField0_ & 0x00000001) == 0x00000001) &&
                    operand_ != Instrumentation$ExpressionNode.getDefaultInstance()) {
                operand_ = Instrumentation$ExpressionNode.newBuilder(operand_).mergeFrom(value).buildPartial();
                if (mode != 0) {
                    operand_ = value;
                }
            } else {
                operand_ = value;
            }
            onChanged();
            if (mode != 0) {
                operandBuilder_.mergeFrom(value);
            }
        } else {
            operandBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000001;
        return this;
    }
    
    public Instrumentation$Operator$Not$Builder clearOperand() {
        if (operandBuilder_ == null) {
            operand_ = Instrumentation$ExpressionNode.getDefaultInstance();
            onChanged();
            if (ResultSets.mode != 0) {
                operandBuilder_.clear();
            }
        } else {
            operandBuilder_.clear();
        }
        // Clearing drops the presence bit, so build fails until an operand is set again.
        bitField0_ = (bitField0_ & (~ 0x00000001));
        return this;
    }
    
    public Instrumentation$ExpressionNode$Builder getOperandBuilder() {
        // Asking for the nested builder marks the operand present, even if the caller never edits
        // it.
        bitField0_ |= 0x00000001;
        onChanged();
        return getOperandFieldBuilder().getBuilder();
    }
    
    public Instrumentation$ExpressionNodeOrBuilder getOperandOrBuilder() {
        // The field builder returns its live builder or its message, depending on what it
        // currently holds.
        if (operandBuilder_ != null) {
            return operandBuilder_.getMessageOrBuilder();
        } else {
            return operand_;
        }
    }

    private com.google.protobuf.SingleFieldBuilder<
        Instrumentation$ExpressionNode, Instrumentation$ExpressionNode$Builder, Instrumentation$ExpressionNodeOrBuilder> 
            getOperandFieldBuilder() {
        if (operandBuilder_ == null) {
            // isClean tells the field builder whether this builder has unsent changes, and
            // getParentForChildren lets later edits to the nested builder flag this builder as
            // changed.
            operandBuilder_ = new com.google.protobuf.SingleFieldBuilder<
                Instrumentation$ExpressionNode, Instrumentation$ExpressionNode$Builder, Instrumentation$ExpressionNodeOrBuilder>(
                        operand_,
                        getParentForChildren(),
                        isClean());
            // From here on operandBuilder_ is the only holder, which is why each accessor checks
            // it before operand_.
            operand_ = null;
        }
        return operandBuilder_;
    }

    static Instrumentation$Operator$Not$Builder createBuilder() {
        // Package-level entry point to the private creation path.
        return create();
    }

    Instrumentation$Operator$Not$Builder(Object parent, Instrumentation$1 marker) {
        // The marker argument is ignored; it only separates this constructor's signature from the
        // one above.
        this(parent);
    }
}
