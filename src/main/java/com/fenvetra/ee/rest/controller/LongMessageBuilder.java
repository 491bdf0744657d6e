/*
 * Builds LongValueMessage instances with one optional long, its presence tracked in bit 0 of
 * bitField0_. setValue, mergeFromLongMessage and parsing via LongValueMessage.PARSER write into
 * the builder. buildPartial passes the value and presence bits to the message through setValue and
 * setBitField0. Reflective access uses ControllerProto2's ExtraMessage2 descriptor and the
 * accessor table bound to LongValueMessage and this builder.
 */
package com.fenvetra.ee.rest.controller;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;

public final class LongMessageBuilder extends GeneratedMessage.Builder<LongMessageBuilder>
            implements LongValueMessageOrBuilder {

        public static final Descriptors.Descriptor getDescriptor() {
            return ControllerProto2.getExtraMessage2Descriptor();
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return ControllerProto2.getExtraMessage2AccessorTable()
                    .ensureFieldAccessorsInitialized(
                            LongValueMessage.class, LongMessageBuilder.class);
        }

        private LongMessageBuilder() {
            initFields();
        }

        private LongMessageBuilder(
                Object parent) {
            // BuilderParents.parent converts the parent for the base builder, whose onChanged then
            // notifies it.
            super(BuilderParents.parent(parent));
            initFields();
        }

        private void initFields() {
            if (LongValueMessage.usesFieldBuilders()) {
            }
        }

        private static LongMessageBuilder newInstance() {
            return new LongMessageBuilder();
        }

        public LongMessageBuilder clear() {
            super.clear();
            value_ = 0L;
            // Only the value's presence bit is cleared: 0x1 & ~0x1 gives 0, so hasValue reports
            // false.
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        public LongMessageBuilder clone() {
            // A new parentless builder is filled from a partial build of this one. The value is
            // copied only if set, so presence is preserved exactly.
            return newInstance().mergeFromLongMessage(buildPartial());
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return ControllerProto2.getExtraMessage2Descriptor();
        }

        public LongValueMessage getDefaultInstanceForType() {
            return LongValueMessage.getDefaultInstance();
        }

        public LongValueMessage build() {
            LongValueMessage result = buildPartial();
            // The initialization check is made on the built message. A message that reports itself
            // uninitialized turns into an exception rather than a return value.
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        public LongValueMessage buildPartial() {
            LongValueMessage result = new LongValueMessage(this, null);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            // Bit 0 is the only bit transferred. setValue(0L) therefore gives a message with
            // hasValue true, while a cleared builder gives 0L marked absent.
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            LongValueMessage.setValue(result, value_);
            // The message receives the recomputed presence bits, not the builder's bitField0_
            // itself.
            LongValueMessage.setBitField0(result, to_bitField0_);
            onBuilt();
            return result;
        }

        public LongMessageBuilder mergeFrom(Message other) {
            if (other instanceof LongValueMessage) {
                return mergeFromLongMessage((LongValueMessage)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public LongMessageBuilder mergeFromLongMessage(LongValueMessage other) {
            if (other == LongValueMessage.getDefaultInstance()) return this;
            // A value that is absent in other never clears this one. A present value overwrites
            // this one through setValue, which marks it set and calls onChanged.
            if (other.hasValue()) {
                setValue(other.getValue());
            }
            this.mergeUnknownFields(other.getUnknownFields());
            return this;
        }

        public final boolean isInitialized() {
            return true;
        }

        public LongMessageBuilder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            LongValueMessage parsedMessage = null;
            try {
                parsedMessage = LongValueMessage.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On an invalid stream the partial message, when present, is merged in the finally
                // block, then the exception is rethrown. Fields parsed before the failure are kept
                // in the builder.
                parsedMessage = (LongValueMessage) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFromLongMessage(parsedMessage);
                }
            }
            return this;
        }

        private int bitField0_;

        /**
         * Stays 0L while unset; presence is decided by bit 0, so an explicit 0L is still reported
         * as set.
         */
        private long value_ ;

        public boolean hasValue() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public long getValue() {
            return value_;
        }

        public LongMessageBuilder setValue(long value) {
            bitField0_ |= 0x00000001;
            value_ = value;
            onChanged();
            return this;
        }

        public LongMessageBuilder clearValue() {
            bitField0_ = (bitField0_ & ~0x00000001);
            value_ = 0L;
            onChanged();
            return this;
        }

        static LongMessageBuilder createBuilder() {
            return LongMessageBuilder.newInstance();
        }

        // Package-level access to the parent-bound constructor
        LongMessageBuilder(Object parent, AccessMarker marker) {
            this(parent);
        }

    }
