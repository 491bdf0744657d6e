/*
 * Builds EntryMessage values made of three strings, key, value and label, each held as a String or
 * a ByteString and tracked by bit 0x1, 0x2 or 0x4 of bitField0_. The setters,
 * mergeFromDescribedItem and stream parsing fill the fields. buildPartial copies the fields and
 * their set bits into a new EntryMessage. isInitialized on this builder reports true only when all
 * three have been set.
 */
package com.appdynamics.rest.api;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;

/**
 * Builder for EntryMessage; it also implements EntryMessageOrBuilder so its fields can be read
 * before building.
 */
public final class DescribedItemBuilder extends
        GeneratedMessage.Builder<DescribedItemBuilder> implements EntryMessageOrBuilder {
        
        public static final Descriptors.Descriptor getDescriptor() {
            return ProtoDescriptors.getDescriptor32();
        }

        /**
         * Supplies the reflective accessor table for EntryMessage and this builder, initialised on
         * first use.
         */
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return ProtoDescriptors.getAccessorTable32()
                    .ensureFieldAccessorsInitialized(EntryMessage.class, DescribedItemBuilder.class);
        }

        private DescribedItemBuilder() {
            maybeForceBuilderInitialization();
        }

        private DescribedItemBuilder(Object builderParent) {
            super(BuilderParents.parent(builderParent));
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (EntryMessage.usesFieldBuilders()) {
            }
        }

        private static DescribedItemBuilder create() {
            return new DescribedItemBuilder();
        }

        /**
         * Each field goes back to the empty string with its has-bit cleared, so isInitialized
         * reports false afterwards.
         */
        @Override
        public DescribedItemBuilder clear() {
            super.clear();
            key_ = "";
            bitField0_ = (bitField0_ & ~0x00000001);
            value_ = "";
            bitField0_ = (bitField0_ & ~0x00000002);
            label_ = "";
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }

        /**
         * Builds a partial message and merges it into a new builder, so only the fields that are
         * set carry over.
         */
        @Override
        public DescribedItemBuilder clone() {
            return create().mergeFromDescribedItem(buildPartial());
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return ProtoDescriptors.getDescriptor32();
        }

        @Override
        public EntryMessage getDefaultInstanceForType() {
            return EntryMessage.getDefaultInstance();
        }

        /**
         * Throws an UninitializedMessageException when the built result reports it is not
         * initialized.
         */
        @Override
        public EntryMessage build() {
            EntryMessage result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Each has-bit is copied only when set, while all three values are passed regardless; for
         * example, bitField0_ 0x5 (key and label) gives to_bitField0_ 0x5 with value left as the
         * empty string.
         */
        @Override
        public EntryMessage buildPartial() {
            EntryMessage result = new EntryMessage(this, null);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            EntryMessage.setKey(result, key_);
            if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                to_bitField0_ |= 0x00000002;
            }
            EntryMessage.setValue(result, value_);
            if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                to_bitField0_ |= 0x00000004;
            }
            EntryMessage.setLabel(result, label_);
            EntryMessage.setBitField0(result, to_bitField0_);
            onBuilt();
            return result;
        }

        /**
         * EntryMessage merges field by field; other message types fall back to the base class's
         * reflective merge.
         */
        @Override
        public DescribedItemBuilder mergeFrom(Message other) {
            if (other instanceof EntryMessage) {
                return mergeFromDescribedItem((EntryMessage) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Each field that other has overwrites ours, fields it lacks keep their current values,
         * and unknown fields are merged in. The default instance is skipped because it has nothing
         * set.
         */
        public DescribedItemBuilder mergeFromDescribedItem(EntryMessage other) {
            if (other == EntryMessage.getDefaultInstance())
                return this;
            if (other.hasKey()) {
                bitField0_ |= 0x00000001;
                key_ = EntryMessage.getKeyField(other);
                onChanged();
            }
            if (other.hasValue()) {
                bitField0_ |= 0x00000002;
                value_ = EntryMessage.getValueField(other);
                onChanged();
            }
            if (other.hasLabel()) {
                bitField0_ |= 0x00000004;
                label_ = EntryMessage.getLabelField(other);
                onChanged();
            }
            mergeUnknownFields(other.getUnknownFields());
            return this;
        }

        /**
         * All three fields are required, and the checks return false at the first missing one in
         * the order key, value, label.
         */
        public final boolean isInitialized() {
            if (!hasKey()) {

                return false;
            }
            if (!hasValue()) {

                return false;
            }
            if (!hasLabel()) {

                return false;
            }
            return true;
        }

        /**
         * A failed parse still merges the partly read message in the finally block before the
         * exception propagates.
         */
        @Override
        public DescribedItemBuilder mergeFrom(CodedInputStream input,
                                               ExtensionRegistryLite extensionRegistry) throws IOException {
            EntryMessage parsedMessage = null;
            try {
                parsedMessage = (EntryMessage) EntryMessage.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (EntryMessage) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFromDescribedItem(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Bit 0x1 means key is set, 0x2 means value is set, and 0x4 means label is set.
         */
        private int bitField0_;

        /**
         * Holds a String or a ByteString, converted and cached by getKey and getKeyBytes.
         */
        private Object key_ = "";

        public boolean hasKey() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Decodes a ByteString as UTF-8 once and stores the String back in key_.
         */
        public String getKey() {
            Object ref = key_;
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref).toStringUtf8();
                key_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * Encodes to UTF-8 and caches the bytes in key_.
         */
        public ByteString getKeyBytes() {
            Object ref = key_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                key_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Null throws NullPointerException; an empty string still marks key as set.
         */
        public DescribedItemBuilder setKey(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            key_ = value;
            onChanged();
            return this;
        }

        /**
         * Clears bit 0x1 and restores the default instance's key.
         */
        public DescribedItemBuilder clearKey() {
            bitField0_ = (bitField0_ & ~0x00000001);
            key_ = EntryMessage.getDefaultInstance().getKey();
            onChanged();
            return this;
        }

        /**
         * Stores the bytes as given; they are decoded only when getKey runs.
         */
        public DescribedItemBuilder setKeyBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            key_ = value;
            onChanged();
            return this;
        }

        /**
         * Same String-or-ByteString caching as key_, governed by bit 0x2.
         */
        private Object value_ = "";

        public boolean hasValue() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * Decodes the bytes as UTF-8 once and caches the String.
         */
        public String getValue() {
            Object ref = value_;
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref).toStringUtf8();
                value_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        public ByteString getValueBytes() {
            Object ref = value_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                value_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Null throws; any other string, including an empty one, raises bit 0x2.
         */
        public DescribedItemBuilder setValue(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            value_ = value;
            onChanged();
            return this;
        }

        /**
         * Clears bit 0x2, so isInitialized reports false until value is set again.
         */
        public DescribedItemBuilder clearValue() {
            bitField0_ = (bitField0_ & ~0x00000002);
            value_ = EntryMessage.getDefaultInstance().getValue();
            onChanged();
            return this;
        }

        public DescribedItemBuilder setValueBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            value_ = value;
            onChanged();
            return this;
        }

        /**
         * Same String-or-ByteString caching as key_, governed by bit 0x4.
         */
        private Object label_ = "";

        public boolean hasLabel() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public String getLabel() {
            Object ref = label_;
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref).toStringUtf8();
                label_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * Encodes to UTF-8 and caches the bytes in label_.
         */
        public ByteString getLabelBytes() {
            Object ref = label_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                label_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Null throws; any other string raises bit 0x4.
         */
        public DescribedItemBuilder setLabel(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            label_ = value;
            onChanged();
            return this;
        }

        /**
         * Clears bit 0x4 and restores the default label.
         */
        public DescribedItemBuilder clearLabel() {
            bitField0_ = (bitField0_ & ~0x00000004);
            label_ = EntryMessage.getDefaultInstance().getLabel();
            onChanged();
            return this;
        }

        /**
         * Stores the bytes as given and raises bit 0x4.
         */
        public DescribedItemBuilder setLabelBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            label_ = value;
            onChanged();
            return this;
        }

        /**
         * Package entry point for a builder with no parent.
         */
        static DescribedItemBuilder newBuilder() {
            return create();
        }

        // Package-visible constructor; the marker argument is unused.
        DescribedItemBuilder(Object builderParent, BuilderTag marker) {
            this(builderParent);
        }
    }
