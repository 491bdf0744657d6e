/*
 * Builds DoubleValue messages that hold one optional double. Bit 0 of bitField0_ records whether
 * the value is set. A value enters through setValue, through mergeFromDoubleMessage from another
 * message, or by parsing a CodedInputStream with DoubleValue.PARSER. buildPartial then copies the
 * value and its presence bit into a new DoubleValue through static setters. Descriptor and
 * accessor-table lookups use ControllerProto2's ExtraMessage1 entries, which the base builder's
 * reflective field access depends on.
 */
package com.fenvetra.ee.rest.controller;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;

public final class DoubleMessageBuilder extends GeneratedMessage.Builder<DoubleMessageBuilder> implements DoubleValueOrBuilder {

        public static final Descriptors.Descriptor getDescriptor() {
            return ControllerProto2.getExtraMessage1Descriptor();
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return ControllerProto2.getExtraMessage1AccessorTable()
                    .ensureFieldAccessorsInitialized(
                            DoubleValue.class, DoubleMessageBuilder.class);
        }

        private DoubleMessageBuilder() {
            initFields();
        }

        private DoubleMessageBuilder(
                Object parent) {
            // The base builder receives the parent as returned by BuilderParents.parent, so that
            // onChanged can report edits upward.
            super(BuilderParents.parent(parent));
            initFields();
        }

        private void initFields() {
            if (DoubleValue.isAlwaysUseFieldBuilders()) {
            }
        }

        private static DoubleMessageBuilder newInstance() {
            return new DoubleMessageBuilder();
        }

        public DoubleMessageBuilder clear() {
            super.clear();
            value_ = 0D;
            // Clears only the presence bit and keeps any other bits; for example 0x1 & ~0x1 gives
            // 0, so hasValue becomes false.
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        public DoubleMessageBuilder clone() {
            // Copies by building a partial message from the current state and merging it into a
            // new builder that has no parent. An unset value stays unset, because the merge copies
            // it only when hasValue is true.
            return newInstance().mergeFromDoubleMessage(buildPartial());
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return ControllerProto2.getExtraMessage1Descriptor();
        }

        public DoubleValue getDefaultInstanceForType() {
            return DoubleValue.getDefaultInstance();
        }

        public DoubleValue build() {
            DoubleValue result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        public DoubleValue buildPartial() {
            DoubleValue result = new DoubleValue(this, null);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            // Only bit 0 is carried over. With bitField0_ = 0x1 the message reports hasValue,
            // while with 0 it still receives value_ (0.0 after a clear) but marked absent.
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            DoubleValue.setValue(result, value_);
            DoubleValue.setPresenceBits(result, to_bitField0_);
            onBuilt();
            return result;
        }

        public DoubleMessageBuilder mergeFrom(Message other) {
            if (other instanceof DoubleValue) {
                return mergeFromDoubleMessage((DoubleValue)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public DoubleMessageBuilder mergeFromDoubleMessage(DoubleValue other) {
            // Comparing by identity skips work for the shared default instance. A distinct empty
            // instance passes through the checks below and adds only its unknown fields.
            if (other == DoubleValue.getDefaultInstance()) return this;
            if (other.hasValue()) {
                // Goes through setValue so that the presence bit is set and onChanged fires. An
                // absent value in other leaves this builder's value as it was.
                setValue(other.getValue());
            }
            this.mergeUnknownFields(other.getUnknownFields());
            return this;
        }

        public final boolean isInitialized() {
            return true;
        }

        public DoubleMessageBuilder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            DoubleValue parsedMessage = null;
            try {
                parsedMessage = DoubleValue.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // If the parse fails, the partly read message carried by the exception is merged
                // in the finally block before the exception propagates. Fields read before the
                // error therefore still reach the builder, and a null unfinished message merges
                // nothing.
                parsedMessage = (DoubleValue) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFromDoubleMessage(parsedMessage);
                }
            }
            return this;
        }

        private int bitField0_;

        /**
         * Set and unset are told apart by hasValue, not by this field, so an explicit 0.0 still
         * counts as present.
         */
        private double value_;

        public boolean hasValue() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public double getValue() {
            return value_;
        }

        public DoubleMessageBuilder setValue(double value) {
            bitField0_ |= 0x00000001;
            value_ = value;
            onChanged();
            return this;
        }

        public DoubleMessageBuilder clearValue() {
            bitField0_ = (bitField0_ & ~0x00000001);
            value_ = 0D;
            onChanged();
            return this;
        }

        static DoubleMessageBuilder createBuilder() {
            return DoubleMessageBuilder.newInstance();
        }

        // Package-level access to the parent-bound constructor
        DoubleMessageBuilder(Object parent, AccessMarker marker) {
            this(parent);
        }

    }
