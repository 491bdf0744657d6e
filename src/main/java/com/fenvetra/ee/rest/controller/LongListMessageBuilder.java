/*
 * Builds LongListMessage values around a repeated list of longs. value_ starts as the shared
 * immutable empty list, and bit 0 of bitField0_ means value_ is a private ArrayList this builder
 * may change. ensureValueIsMutable makes that copy before the first edit. buildPartial gives the
 * message a read-only view and clears bit 0, so the next edit copies again and the built message
 * stays as built. Merging and stream parsing append the other message's values, and descriptor
 * lookups use ControllerProto2's ExtraMessage6 entries.
 */
package com.fenvetra.ee.rest.controller;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LongListMessageBuilder extends GeneratedMessage.Builder<LongListMessageBuilder>
            implements LongListMessageOrBuilder {

        public static final Descriptors.Descriptor getDescriptor() {
            return ControllerProto2.getExtraMessage6Descriptor();
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return ControllerProto2.getExtraMessage6AccessorTable()
                    .ensureFieldAccessorsInitialized(
                            LongListMessage.class, LongListMessageBuilder.class);
        }

        private LongListMessageBuilder() {
            initFields();
        }

        private LongListMessageBuilder(
                Object parent) {
            // The base builder gets the parent through BuilderParents.parent, so onChanged reaches
            // it.
            super(BuilderParents.parent(parent));
            initFields();
        }

        private void initFields() {
            if (LongListMessage.usesFieldBuilders()) {
            }
        }

        private static LongListMessageBuilder newInstance() {
            return new LongListMessageBuilder();
        }

        public LongListMessageBuilder clear() {
            super.clear();
            // Resets to the shared empty list and clears bit 0, so the next add starts a fresh
            // ArrayList.
            value_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        public LongListMessageBuilder clone() {
            // The clone starts empty and adopts the partial message's list without copying. With
            // bit 0 clear, its first edit copies the list, leaving the message built here
            // unchanged.
            return newInstance().mergeFromLongListMessage(buildPartial());
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return ControllerProto2.getExtraMessage6Descriptor();
        }

        public LongListMessage getDefaultInstanceForType() {
            return LongListMessage.getDefaultInstance();
        }

        public LongListMessage build() {
            LongListMessage result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        public LongListMessage buildPartial() {
            LongListMessage result = new LongListMessage(this, null);
            int from_bitField0_ = bitField0_;
            // Suppose addValue(5) has left value_ as the ArrayList [5] with bit 0 set. The list is
            // wrapped read-only and the bit cleared, so a later addValue(6) copies into a new list
            // and the built message keeps [5].
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                value_ = Collections.unmodifiableList(value_);
                bitField0_ = (bitField0_ & ~0x00000001);
            }
            // When bit 0 was already clear, value_ goes to the message as is: either the shared
            // empty list or a list adopted from a merged message.
            LongListMessage.setValuesField(result, value_);
            onBuilt();
            return result;
        }

        public LongListMessageBuilder mergeFrom(Message other) {
            if (other instanceof LongListMessage) {
                return mergeFromLongListMessage((LongListMessage)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public LongListMessageBuilder mergeFromLongListMessage(LongListMessage other) {
            if (other == LongListMessage.getDefaultInstance()) return this;
            // Merging a message with no values changes nothing here and skips onChanged; only its
            // unknown fields are merged.
            if (!LongListMessage.getValuesField(other).isEmpty()) {
                if (value_.isEmpty()) {
                    // The other message's list is adopted by reference while this list is empty.
                    // Bit 0 is cleared so that any later edit copies first instead of changing the
                    // other message's data.
                    value_ = LongListMessage.getValuesField(other);
                    bitField0_ = (bitField0_ & ~0x00000001);
                    // With the flag set, the builder takes a private copy of the other values
                    // at once: merging [1,2] gives [1,2].
                    if (AgentState.runtimeFlag) {
                        ensureValueIsMutable();
                    }
                } else {
                    // Otherwise the values are appended in order: [3] merged with [1,2] gives
                    // [3,1,2]. ensureValueIsMutable comes first so that a shared or adopted list
                    // is copied before addAll.
                    ensureValueIsMutable();
                    value_.addAll(LongListMessage.getValuesField(other));
                }
                onChanged();
            }
            this.mergeUnknownFields(other.getUnknownFields());
            return this;
        }

        public final boolean isInitialized() {
            return true;
        }

        public LongListMessageBuilder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            LongListMessage parsedMessage = null;
            try {
                parsedMessage = LongListMessage.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (LongListMessage) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFromLongListMessage(parsedMessage);
                }
            }
            return this;
        }

        private int bitField0_;

        private List<Long> value_ = Collections.emptyList();
        private void ensureValueIsMutable() {
            if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                // Copies only when bit 0 is clear; once set, later edits reuse the same ArrayList
                // without copying again.
                value_ = new ArrayList<Long>(value_);
                bitField0_ |= 0x00000001;
            }
        }

        public List<Long> getValuesList() {
            // The returned view rejects changes, so callers cannot edit the builder's list through
            // it.
            return Collections.unmodifiableList(value_);
        }

        public int getValuesCount() {
            return value_.size();
        }

        public long getValues(int index) {
            return value_.get(index);
        }

        public LongListMessageBuilder setValue(
                int index, long value) {
            ensureValueIsMutable();
            // Replaces in place; the index must lie from 0 to getValuesCount() - 1, or List.set
            // throws.
            value_.set(index, value);
            onChanged();
            return this;
        }

        public LongListMessageBuilder addValue(long value) {
            ensureValueIsMutable();
            value_.add(value);
            onChanged();
            return this;
        }

        public LongListMessageBuilder addAllValue(
                Iterable<? extends Long> values) {
            ensureValueIsMutable();
            GeneratedMessage.Builder.addAll(
                    values, value_);
            onChanged();
            return this;
        }

        public LongListMessageBuilder clearValue() {
            // Same reset as clear(), but onChanged is also called so a parent is told.
            value_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000001);
            onChanged();
            return this;
        }

        static LongListMessageBuilder createBuilder() {
            return LongListMessageBuilder.newInstance();
        }

        // Package-level access to the parent-bound constructor
        LongListMessageBuilder(Object parent, AccessMarker marker) {
            this(parent);
        }

    }
