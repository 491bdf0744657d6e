/*
 * Builds And messages, whose only field is a repeated list of ExpressionNode operands. The
 * operands live in one of two forms: a plain list, operands_, or a RepeatedFieldBuilder,
 * operandsBuilder_, created by getOperandsFieldBuilder when nested builders are needed. Each
 * accessor branches on which form is live, because operands_ is set to null once the field builder
 * takes over. Bit 0x1 of bitField0_ marks operands_ as a private mutable copy. buildPartial
 * freezes that list, hands it to the message through _access$3302, and clears the bit, so the next
 * edit copies the list instead of changing the built message. The mergeFrom overloads append
 * operands from another message or from a parsed stream.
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

public final class Instrumentation$Operator$And$Builder extends
        GeneratedMessage.Builder<Instrumentation$Operator$And$Builder> implements Instrumentation$Operator$AndOrBuilder {

    /**
     * Returns the same descriptor as getDescriptorForType, but can be called without an instance.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return Instrumentation._access$2600();
    }

        private Instrumentation$Operator$And$Builder() {
            maybeForceBuilderInitialization();
        }

        Instrumentation$Operator$And$Builder(
                Object parent) {
            super(BuilderParents.parent(parent));
            // Runs after the parent is attached, so an eagerly created field builder receives the
            // parent for change notification.
            maybeForceBuilderInitialization();
        }

        /**
         * _access$3100 returns alwaysUseFieldBuilders; when it is true, the field builder is
         * created at construction and the plain-list form is never used.
         */
        private void maybeForceBuilderInitialization() {
            if (Instrumentation$Operator$And._access$3100()) {
                getOperandsFieldBuilder();
            }
        }

        static Instrumentation$Operator$And$Builder create() {
            return new Instrumentation$Operator$And$Builder();
        }

        /**
         * Resets operands to the shared empty list instead of clearing in place, since the old
         * list may belong to a message that was already built; clearing bit 0x1 makes the next
         * edit allocate a fresh ArrayList.
         */
        public Instrumentation$Operator$And$Builder clear() {
            super.clear();
            if (operandsBuilder_ == null) {
                operands_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                if (ResultSets.counter == 0) {
                    return this;
                }
            }
            operandsBuilder_.clear();
            return this;
        }

        public Instrumentation$Operator$And$Builder clone() {
            // Copies through an immutable snapshot: the new builder starts empty, so mergeFrom
            // adopts the snapshot's list without copying it, and the first edit on either side
            // copies before writing.
            return create().mergeFrom(buildPartial());
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return Instrumentation._access$2700()
                                  .ensureFieldAccessorsInitialized(Instrumentation$Operator$And.class,
                                                                   Instrumentation$Operator$And$Builder.class);
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return Instrumentation._access$2600();
        }

        public Instrumentation$Operator$And getDefaultInstanceForType() {
            return Instrumentation$Operator$And.getDefaultInstance();
        }

        /**
         * Same as buildPartial, but rejects the result when any operand reports isInitialized
         * false.
         */
        public Instrumentation$Operator$And build() {
            Instrumentation$Operator$And result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Example: after two addOperands calls the bit is set and operands_ is a two-element
         * ArrayList; it is wrapped unmodifiable and shared with the result, then the bit is
         * cleared, so a third addOperands copies to a new list and the built message still sees
         * two operands.
         */
        public Instrumentation$Operator$And buildPartial() {
            Instrumentation$Operator$And result = new Instrumentation$Operator$And(this, null);
            int from_bitField0_ = bitField0_;
            if (operandsBuilder_ == null) {
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    operands_ = Collections.unmodifiableList(operands_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                Instrumentation$Operator$And._access$3302(result, operands_);
                if (ResultSets.counter != 0) {
                    Instrumentation$Operator$And._access$3302(result, operandsBuilder_.build());
                }
            } else {
                // In field-builder form, the RepeatedFieldBuilder produces the immutable list of
                // built operands itself.
                Instrumentation$Operator$And._access$3302(result, operandsBuilder_.build());
            }
            // Lets the base builder know a message was built from the current state.
            onBuilt();
            return result;
        }

        /**
         * Dispatches to the typed merge when possible; any other message type goes through the
         * base class's generic merge.
         */
        public Instrumentation$Operator$And$Builder mergeFrom(Message other) {
            if (other instanceof Instrumentation$Operator$And) {
                return mergeFrom((Instrumentation$Operator$And)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Operands from other are appended after this builder's operands; unknown fields are
         * merged in every path.
         */
        public Instrumentation$Operator$And$Builder mergeFrom(Instrumentation$Operator$And other) {
            int counter = ResultSets.counter;
            // The default instance has no operands and no unknown fields, so merging it changes
            // nothing.
            if (other == Instrumentation$Operator$And.getDefaultInstance()) return this;
            if (operandsBuilder_ == null) {
                // Nothing to append, so only the unknown fields are merged.
                if (Instrumentation$Operator$And._access$3300(other).isEmpty()) {
                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
                // With nothing of its own, the builder adopts other's list directly rather than
                // copying it, and clears the bit so any later edit copies first instead of
                // changing other's list.
                if (operands_.isEmpty()) {
                    operands_ = Instrumentation$Operator$And._access$3300(other);
                    bitField0_ = (bitField0_ & ~0x00000001);
                    if (counter != 0) {
                        ensureOperandsIsMutable();
                    }
                } else {
                    // Both sides have operands, so this builder's list is copied if still shared,
                    // then other's operands are appended in order.
                    ensureOperandsIsMutable();
                    operands_.addAll(Instrumentation$Operator$And._access$3300(other));
                }
                onChanged();
                if (counter == 0) {
                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }
            if (!Instrumentation$Operator$And._access$3300(other).isEmpty()) {
                // An empty field builder is thrown away and the list adopted directly, as in the
                // plain-list path; the field builder is recreated only when alwaysUseFieldBuilders
                // (via _access$3400) requires it.
                if (operandsBuilder_.isEmpty()) {
                    operandsBuilder_.dispose();
                    operandsBuilder_ = null;
                    operands_ = Instrumentation$Operator$And._access$3300(other);
                    bitField0_ = (bitField0_ & ~0x00000001);
                    operandsBuilder_ =
                            Instrumentation$Operator$And._access$3400() ? getOperandsFieldBuilder() : null;
                } else {
                    // Otherwise other's messages are appended to the existing nested builders.
                    operandsBuilder_.addAllMessages(Instrumentation$Operator$And._access$3300(other));
                }
            }
            this.mergeUnknownFields(other.getUnknownFields());
            return this;
        }

        /**
         * Checks each operand in turn and answers false at the first uninitialized one; with no
         * operands the answer is true.
         */
        public final boolean isInitialized() {
            int counter = ResultSets.counter;
            for (int i = 0; i < getOperandsCount(); i++) {
                if (!getOperands(i).isInitialized()) {

                    return false;
                }
                if (counter != 0) {
                    break;
                }
            }
            return true;
        }

        /**
         * Parses one complete message from the stream and then merges it in.
         */
        public Instrumentation$Operator$And$Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            Instrumentation$Operator$And parsedMessage = null;
            try {
                parsedMessage = Instrumentation$Operator$And.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error, the partly read message is kept so that the finally block
                // still merges the operands read before the failure; the exception is then
                // rethrown.
                parsedMessage = (Instrumentation$Operator$And) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }
        /**
         * Only bit 0x1 is used: set means operands_ is an ArrayList owned solely by this builder
         * and may be changed in place.
         */
        private int bitField0_;

        // repeated ExpressionNode operands = 1;
        private List<Instrumentation$ExpressionNode> operands_ = Collections.emptyList();
        /**
         * Copy-on-write guard called before every in-place change: the first change copies the
         * possibly shared list into a new ArrayList and sets the bit, and later changes reuse it.
         */
        private void ensureOperandsIsMutable() {
            if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                operands_ = new ArrayList<Instrumentation$ExpressionNode>(operands_);
                bitField0_ |= 0x00000001;
            }
        }
        /**
         * Stays null until nested builders are requested or alwaysUseFieldBuilders is set; from
         * then on it alone holds the operands.
         */
        private com.google.protobuf.RepeatedFieldBuilder<Instrumentation$ExpressionNode, Instrumentation$ExpressionNode$Builder, Instrumentation$ExpressionNodeOrBuilder> operandsBuilder_;

        /**
         * Wraps the list unmodifiable so callers cannot change it behind the copy-on-write bit.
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

        public Instrumentation$ExpressionNode getOperands(int index) {
            if (operandsBuilder_ == null) {
                return operands_.get(index);
            } else {
                return operandsBuilder_.getMessage(index);
            }
        }

        /**
         * Replaces the operand at index, which must lie in 0 to count minus 1 or the list throws
         * IndexOutOfBoundsException; null values are rejected in the plain-list form.
         */
        public Instrumentation$Operator$And$Builder setOperands(
                int index, Instrumentation$ExpressionNode value) {
            if (operandsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureOperandsIsMutable();
                operands_.set(index, value);
                onChanged();
                if (ResultSets.counter == 0) {
                    return this;
                }
            }
            operandsBuilder_.setMessage(index, value);
            return this;
        }

        /**
         * The value is built immediately, so later changes to builderForValue do not show up in
         * this list.
         */
        public Instrumentation$Operator$And$Builder setOperands(
                int index, Instrumentation$ExpressionNode$Builder builderForValue) {
            if (operandsBuilder_ == null) {
                ensureOperandsIsMutable();
                operands_.set(index, builderForValue.build());
                onChanged();
                if (ResultSets.counter == 0) {
                    return this;
                }
            }
            operandsBuilder_.setMessage(index, builderForValue.build());
            return this;
        }

        /**
         * Appends at the end; null values are rejected in the plain-list form.
         */
        public Instrumentation$Operator$And$Builder addOperands(Instrumentation$ExpressionNode value) {
            if (operandsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureOperandsIsMutable();
                operands_.add(value);
                onChanged();
                if (ResultSets.counter == 0) {
                    return this;
                }
            }
            operandsBuilder_.addMessage(value);
            return this;
        }

        /**
         * Inserts at index, shifting later operands right; index may equal the count, which
         * appends.
         */
        public Instrumentation$Operator$And$Builder addOperands(
                int index, Instrumentation$ExpressionNode value) {
            if (operandsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureOperandsIsMutable();
                operands_.add(index, value);
                onChanged();
                if (ResultSets.counter == 0) {
                    return this;
                }
            }
            operandsBuilder_.addMessage(index, value);
            return this;
        }

        public Instrumentation$Operator$And$Builder addOperands(
                Instrumentation$ExpressionNode$Builder builderForValue) {
            if (operandsBuilder_ == null) {
                ensureOperandsIsMutable();
                operands_.add(builderForValue.build());
                onChanged();
                if (ResultSets.counter == 0) {
                    return this;
                }
            }
            operandsBuilder_.addMessage(builderForValue.build());
            return this;
        }

        public Instrumentation$Operator$And$Builder addOperands(
                int index, Instrumentation$ExpressionNode$Builder builderForValue) {
            if (operandsBuilder_ == null) {
                ensureOperandsIsMutable();
                operands_.add(index, builderForValue.build());
                onChanged();
                if (ResultSets.counter == 0) {
                    return this;
                }
            }
            operandsBuilder_.addMessage(index, builderForValue.build());
            return this;
        }

        /**
         * Appends each element of values in iteration order, after making the list private.
         */
        public Instrumentation$Operator$And$Builder addAllOperands(
                Iterable<? extends Instrumentation$ExpressionNode> values) {
            if (operandsBuilder_ == null) {
                ensureOperandsIsMutable();
                GeneratedMessage.Builder.addAll(
                        values, operands_);
                onChanged();
                if (ResultSets.counter == 0) {
                    return this;
                }
            }
            operandsBuilder_.addAllMessages(values);
            return this;
        }

        /**
         * Swaps in the shared empty list rather than clearing in place, for the same reason as
         * clear.
         */
        public Instrumentation$Operator$And$Builder clearOperands() {
            if (operandsBuilder_ == null) {
                operands_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
                if (ResultSets.counter == 0) {
                    return this;
                }
            }
            operandsBuilder_.clear();
            return this;
        }

        /**
         * Removes the operand at index and shifts later ones left, copying the list first if it is
         * shared.
         */
        public Instrumentation$Operator$And$Builder removeOperands(int index) {
            if (operandsBuilder_ == null) {
                ensureOperandsIsMutable();
                operands_.remove(index);
                onChanged();
                if (ResultSets.counter == 0) {
                    return this;
                }
            }
            operandsBuilder_.remove(index);
            return this;
        }

        /**
         * Switches the builder to field-builder form for good, then returns a live builder whose
         * edits change this builder's operand.
         */
        public Instrumentation$ExpressionNode$Builder getOperandsBuilder(
                int index) {
            return getOperandsFieldBuilder().getBuilder(index);
        }

        /**
         * In plain-list form the stored message serves as the read-only view.
         */
        public Instrumentation$ExpressionNodeOrBuilder getOperandsOrBuilder(
                int index) {
            if (operandsBuilder_ == null) {
                return operands_.get(index);
            } else {
                return operandsBuilder_.getMessageOrBuilder(index);
            }
        }

        public List<? extends Instrumentation$ExpressionNodeOrBuilder>
        getOperandsOrBuilderList() {
            if (operandsBuilder_ != null) {
                return operandsBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(operands_);
            }
        }

        /**
         * Appends a default ExpressionNode and returns its builder; edits through that builder
         * appear in this builder's list.
         */
        public Instrumentation$ExpressionNode$Builder addOperandsBuilder() {
            return getOperandsFieldBuilder().addBuilder(
                    Instrumentation$ExpressionNode.getDefaultInstance());
        }

        public Instrumentation$ExpressionNode$Builder addOperandsBuilder(
                int index) {
            return getOperandsFieldBuilder().addBuilder(
                    index, Instrumentation$ExpressionNode.getDefaultInstance());
        }

        public List<Instrumentation$ExpressionNode$Builder>
        getOperandsBuilderList() {
            return getOperandsFieldBuilder().getBuilderList();
        }

        /**
         * Converts to field-builder form once. It hands over the current list, whether that list
         * is already private (bit 0x1), the parent for change notification and isClean, then nulls
         * operands_ so the operands have a single owner.
         */
        private com.google.protobuf.RepeatedFieldBuilder<Instrumentation$ExpressionNode, Instrumentation$ExpressionNode$Builder, Instrumentation$ExpressionNodeOrBuilder>
        getOperandsFieldBuilder() {
            if (operandsBuilder_ == null) {
                operandsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<Instrumentation$ExpressionNode, Instrumentation$ExpressionNode$Builder, Instrumentation$ExpressionNodeOrBuilder>(
                        operands_,
                        ((bitField0_ & 0x00000001) == 0x00000001),
                        getParentForChildren(),
                        isClean());
                operands_ = null;
            }
            return operandsBuilder_;
        }

        /**
         * Static factory reachable from outside this class; same as create.
         */
        static Instrumentation$Operator$And$Builder _access$2900() {
            return create();
        }

        /**
         * The unused argument only gives this constructor a distinct signature; it delegates to
         * the parent-taking constructor.
         */
        Instrumentation$Operator$And$Builder(Object parent, Instrumentation$1 unused) {
            this(parent);
        }
    }
