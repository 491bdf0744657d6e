/*
 * Builds IntValue messages holding one optional int, whose presence is bit 0 of bitField0_.
 * setValue, mergeFromIntMessage and stream parsing through IntValue.PARSER all feed the builder's
 * value. buildPartial moves the value and the presence bit into a new IntValue through its static
 * setters. Descriptor and accessor-table calls resolve to ControllerProto2's ExtraMessage5
 * entries.
 */
package com.fenvetra.ee.rest.controller;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;

public final class IntMessageBuilder extends GeneratedMessage.Builder<IntMessageBuilder>
            implements IntValueOrBuilder {

        public static final Descriptors.Descriptor getDescriptor() {
            return ControllerProto2.getExtraMessage5Descriptor();
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return ControllerProto2.getExtraMessage5AccessorTable()
                    .ensureFieldAccessorsInitialized(
                            IntValue.class, IntMessageBuilder.class);
        }

        private IntMessageBuilder() {
            initFields();
        }

        private IntMessageBuilder(
                Object parent) {
            // The parent goes through BuilderParents.parent into the base builder, so that
            // onChanged can propagate changes to it.
            super(BuilderParents.parent(parent));
            initFields();
        }

        private void initFields() {
            if (IntValue.isAlwaysUseFieldBuilders()) {
            }
        }

        private static IntMessageBuilder newInstance() {
            return new IntMessageBuilder();
        }

        public IntMessageBuilder clear() {
            super.clear();
            value_ = 0;
            // Only bit 0 is cleared; for example 0x1 becomes 0, so hasValue turns false while
            // other bits stay.
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        public IntMessageBuilder clone() {
            // The clone is a new builder without a parent, filled from a partial build. It has the
            // value set only if this builder had it set.
            return newInstance().mergeFromIntMessage(buildPartial());
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return ControllerProto2.getExtraMessage5Descriptor();
        }

        public IntValue getDefaultInstanceForType() {
            return IntValue.getDefaultInstance();
        }

        public IntValue build() {
            IntValue result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        public IntValue buildPartial() {
            IntValue result = new IntValue(this, null);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            // Bit 0 is copied as is, so setValue(0) yields a message with hasValue true, while an
            // untouched builder yields 0 marked absent.
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            IntValue.setValue(result, value_);
            IntValue.setPresenceBits(result, to_bitField0_);
            onBuilt();
            return result;
        }

        public IntMessageBuilder mergeFrom(Message other) {
            if (other instanceof IntValue) {
                return mergeFromIntMessage((IntValue)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public IntMessageBuilder mergeFromIntMessage(IntValue other) {
            // Identity with the default instance short-circuits. Any other instance has its value
            // copied only when set, and its unknown fields are always merged.
            if (other == IntValue.getDefaultInstance()) return this;
            if (other.hasValue()) {
                setValue(other.getValue());
            }
            this.mergeUnknownFields(other.getUnknownFields());
            return this;
        }

        public final boolean isInitialized() {
            return true;
        }

        public IntMessageBuilder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            IntValue parsedMessage = null;
            try {
                parsedMessage = IntValue.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The partly parsed message from the exception, if any, is merged in the finally
                // block before the rethrow, keeping fields read before the error.
                parsedMessage = (IntValue) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFromIntMessage(parsedMessage);
                }
            }
            return this;
        }

        private int bitField0_;

        /**
         * Holds 0 whenever the value is unset; hasValue, not this field, decides presence.
         */
        private int value_ ;

        public boolean hasValue() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public int getValue() {
            return value_;
        }

        public IntMessageBuilder setValue(int value) {
            bitField0_ |= 0x00000001;
            value_ = value;
            onChanged();
            return this;
        }

        /**
         * Unlike clear(), this also calls onChanged, so a parent builder sees the reset.
         */
        public IntMessageBuilder clearValue() {
            bitField0_ = (bitField0_ & ~0x00000001);
            value_ = 0;
            onChanged();
            return this;
        }

        static IntMessageBuilder createBuilder() {
            return IntMessageBuilder.newInstance();
        }

        // Package-level access to the parent-bound constructor
        IntMessageBuilder(Object parent, AccessMarker marker) {
            this(parent);
        }

    }
