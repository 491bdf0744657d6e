/*
 * Builds FloatValue messages that carry one optional float, with presence kept in bit 0 of
 * bitField0_. The builder is filled by setValue, by merging another FloatValue, or by parsing a
 * stream with FloatValue.PARSER. buildPartial then writes the value and the presence bit into a
 * fresh FloatValue. Reflection support comes from ControllerProto2's ExtraMessage3 descriptor and
 * accessor table, bound to FloatValue and this class.
 */
package com.fenvetra.ee.rest.controller;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;

public final class FloatMessageBuilder extends GeneratedMessage.Builder<FloatMessageBuilder>
            implements FloatValueOrBuilder {

        public static final Descriptors.Descriptor getDescriptor() {
            return ControllerProto2.getExtraMessage3Descriptor();
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return ControllerProto2.getExtraMessage3AccessorTable()
                    .ensureFieldAccessorsInitialized(
                            FloatValue.class, FloatMessageBuilder.class);
        }

        private FloatMessageBuilder() {
            initFields();
        }

        private FloatMessageBuilder(
                Object parent) {
            // BuilderParents.parent adapts the given parent for the base builder, which onChanged
            // then notifies of edits.
            super(BuilderParents.parent(parent));
            initFields();
        }

        private void initFields() {
            if (FloatValue.isAlwaysUseFieldBuilders()) {
            }
        }

        private static FloatMessageBuilder newInstance() {
            return new FloatMessageBuilder();
        }

        public FloatMessageBuilder clear() {
            super.clear();
            value_ = 0F;
            // Masking with ~0x1 drops only the value's presence bit: 0x1 becomes 0, and hasValue
            // returns false afterwards.
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        public FloatMessageBuilder clone() {
            // buildPartial snapshots the current state, and mergeFromFloatMessage replays it into
            // a new parentless builder. An unset value is not copied, so it remains unset in the
            // clone.
            return newInstance().mergeFromFloatMessage(buildPartial());
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return ControllerProto2.getExtraMessage3Descriptor();
        }

        public FloatValue getDefaultInstanceForType() {
            return FloatValue.getDefaultInstance();
        }

        public FloatValue build() {
            FloatValue result = buildPartial();
            // This asks the built message whether it is initialized, not the builder. If it is
            // not, an uninitialized-message exception is thrown instead of a result being
            // returned.
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        public FloatValue buildPartial() {
            FloatValue result = new FloatValue(this, null);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            // to_bitField0_ gets bit 0 only when the builder has it. value_ is copied either way,
            // so an unset builder yields 0.0f marked absent.
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            FloatValue.setValue(result, value_);
            FloatValue.setPresenceBits(result, to_bitField0_);
            onBuilt();
            return result;
        }

        public FloatMessageBuilder mergeFrom(Message other) {
            if (other instanceof FloatValue) {
                return mergeFromFloatMessage((FloatValue)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public FloatMessageBuilder mergeFromFloatMessage(FloatValue other) {
            if (other == FloatValue.getDefaultInstance()) return this;
            if (other.hasValue()) {
                // A value absent in other never clears this builder's value. A present one
                // overwrites it through setValue, which also sets the presence bit.
                setValue(other.getValue());
            }
            this.mergeUnknownFields(other.getUnknownFields());
            return this;
        }

        public final boolean isInitialized() {
            return true;
        }

        public FloatMessageBuilder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            FloatValue parsedMessage = null;
            try {
                parsedMessage = FloatValue.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // getUnfinishedMessage may be null. The finally block merges whatever was read
                // before the error, then the exception is rethrown to the caller.
                parsedMessage = (FloatValue) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFromFloatMessage(parsedMessage);
                }
            }
            return this;
        }

        private int bitField0_;

        private float value_ ;

        public boolean hasValue() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public float getValue() {
            return value_;
        }

        public FloatMessageBuilder setValue(float value) {
            bitField0_ |= 0x00000001;
            value_ = value;
            onChanged();
            return this;
        }

        public FloatMessageBuilder clearValue() {
            // The bit is cleared and the value zeroed together, and onChanged is called, unlike
            // clear().
            bitField0_ = (bitField0_ & ~0x00000001);
            value_ = 0F;
            onChanged();
            return this;
        }

        static FloatMessageBuilder createBuilder() {
            return FloatMessageBuilder.newInstance();
        }

        // Package-level access to the parent-bound constructor
        FloatMessageBuilder(Object parent, AccessMarker marker) {
            this(parent);
        }

    }
