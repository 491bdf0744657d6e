package com.fenvetra.protocol;

import appdynamics.pb.Common$NameValuePair;
import appdynamics.pb.Common$NameValuePair$Builder;
import appdynamics.pb.Common$NameValuePairOrBuilder;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.fenvetra.protocol.agent.util.ControlFlag;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Builder for ExitPointFilter. Bit 0x1 of bitField records that the timestamp was set. Bit 0x2
 * records that pairs is this builder's own mutable copy. While pairsBuilder_ is null, the list
 * lives in pairs. Once the field builder exists, pairs is null and every list access goes through
 * pairsBuilder_.
 */
public final class PairSetBuilder extends GeneratedMessage.Builder<PairSetBuilder>
        implements PropertyListOrBuilder {

    /**
     * Returns a PairSetBuilder instance.
     *
     * @return PairSetBuilder instance
     */
    static PairSetBuilder create() {
        return createBuilder();
    }

    /**
     * Returns the message descriptor.
     *
     * @return message descriptor
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors4.getExitPointFilterDescriptor();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // The accessor table is initialized lazily on first use against this message and builder
        // pair, so reflection-based access resolves to these classes.
        return ProtoDescriptors4.getExitPointFilterFieldAccessorTable()
                .ensureFieldAccessorsInitialized(ExitPointFilter.class, PairSetBuilder.class);
    }

    @Override
    public PairSetBuilder clear() {
        super.clear();
        // Resetting to 0L together with clearing bit 0x1 makes hasId() false and getId() return
        // the default.
        timestamp = 0L;
        bitField &= ~0x00000001;
        if (pairsBuilder_ == null) {
            // The shared empty list is immutable, so bit 0x2 must be cleared with it. The next
            // mutation then copies the list instead of writing into it.
            pairs = Collections.emptyList();
            bitField &= ~0x00000002;
            if (ControlFlag.mode != 0) {
                pairsBuilder_.clear();
            }
        } else {
            pairsBuilder_.clear();
        }
        return this;
    }

    @Override
    public PairSetBuilder clone() {
        // The copy goes through buildPartial and a fresh builder. Lists end up shared but frozen,
        // and the first edit on either side copies its own list.
        return create().mergeFromPairSet(buildPartial());
    }

    @Override
	public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors4.getExitPointFilterDescriptor();
    }

    @Override
    public ExitPointFilter getDefaultInstanceForType() {
        return ExitPointFilter.getDefaultInstance();
    }

    @Override
    public ExitPointFilter build() {
        ExitPointFilter result = buildPartial();
        // isInitialized() on this type always returns true, so this check never throws for this
        // message.
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public ExitPointFilter buildPartial() {
        ExitPointFilter result = new ExitPointFilter(this, null);
        // Only the "has" bits are carried into the message. Bit 0x2 is builder-internal list
        // ownership and never reaches the result.
        int from_bitField = bitField;
        int to_bitField = 0;
        if (((from_bitField & 0x00000001) == 0x00000001)) {
            to_bitField |= 0x00000001;
        }
        ExitPointFilter.setTimestamp(result, timestamp);
        if (pairsBuilder_ == null) {
            // The list is frozen and ownership dropped before it is handed to the message. The
            // message and this builder then share one unmodifiable list, and any later builder
            // edit copies it first through ensurePairsMutable.
            if (((bitField & 0x00000002) == 0x00000002)) {
                pairs = Collections.unmodifiableList(pairs);
                bitField = (bitField & ~0x00000002);
            }
            ExitPointFilter.setPairs(result, pairs);
            if (ControlFlag.mode != 0) {
                ExitPointFilter.setPairs(result, pairsBuilder_.build());
            }
        } else {
            ExitPointFilter.setPairs(result, pairsBuilder_.build());
        }
        ExitPointFilter.setBitField0(result, to_bitField);
        onBuilt();
        return result;
    }

    @Override
    public PairSetBuilder mergeFrom(com.google.protobuf.Message other) {
        // A typed merge is taken when possible. Any other message type falls back to the
        // descriptor-driven merge in the superclass.
        if (other instanceof ExitPointFilter) {
            return mergeFromPairSet((ExitPointFilter) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public PairSetBuilder mergeFromPairSet(ExitPointFilter other) {
        int flag = ControlFlag.mode;
        // Merging the default instance is a no-op, so the identity check skips all work, including
        // unknown fields.
        if (other == ExitPointFilter.getDefaultInstance()) {
            return this;
        }
        // A set timestamp in other overwrites ours. An unset one leaves ours untouched.
        if (other.hasId()) {
            setTimestamp(other.getId());
        }
        if (pairsBuilder_ == null) {
            if (!ExitPointFilter.getPairs(other).isEmpty()) {
                // When our list is empty, other's list is adopted by reference rather than copied.
                // Clearing bit 0x2 marks it as not ours, so a later add copies it before writing.
                if (pairs.isEmpty()) {
                    pairs = ExitPointFilter.getPairs(other);
                    bitField = (bitField & ~0x00000002);
                    if (flag != 0) {
                        ensurePairsMutable();
                    }
                } else {
                    // When both lists are non-empty, other's pairs are appended after ours,
                    // keeping order.
                    ensurePairsMutable();
                    pairs.addAll(ExitPointFilter.getPairs(other));
                }
                onChanged();
            }
            if (flag == 0) {
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }
        }
        if (!ExitPointFilter.getPairs(other).isEmpty()) {
            // An empty field builder is dropped and rebuilt around other's list. This reuses
            // other's list without copying, the same way as the plain-list path.
            if (pairsBuilder_.isEmpty()) {
                pairsBuilder_.dispose();
                pairsBuilder_ = null;
                pairs = ExitPointFilter.getPairs(other);
                bitField = (bitField & ~0x00000002);
                pairsBuilder_ = ExitPointFilter.isAlwaysUseFieldBuilders() ? getPairsFieldBuilder() : null;
            } else {
                pairsBuilder_.addAllMessages(ExitPointFilter.getPairs(other));
            }
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public PairSetBuilder mergeFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        ExitPointFilter parsedMessage = null;
        try {
            // A partial parse is accepted here; required-field checks belong to build().
            parsedMessage = ExitPointFilter.PARSER.parsePartialFrom(input, extensionRegistry);

        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // On a parse error, whatever was read before the failure is kept. The finally block
            // merges it, and the exception is still rethrown to the caller.
            parsedMessage = (ExitPointFilter) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFromPairSet(parsedMessage);
            }
        }
        return this;
    }

    /**
     * Presence and ownership bits: 0x1 means the timestamp is set, 0x2 means pairs is a private
     * mutable list.
     */
    private int bitField;

    //property ID
    private long timestamp;

    /**
     * Specify if the current instance has ID property
     *
     * @return true, if has ID property
     */
    public boolean hasId() {
        return (bitField & 0x00000001) == 0x00000001;
    }

    /**
     * Returns the ID property
     *
     * @return ID property
     */
    public long getId() {
        return timestamp;
    }

    /**
     * Sets ID property value
     *
     * @param value the ID property value
     * @return PairSetBuilder instance
     */
    public PairSetBuilder setTimestamp(long value) {
        // The presence bit is set even for 0L, so hasId() distinguishes an explicit zero from an
        // unset value.
        bitField |= 0x00000001;
        timestamp = value;
        onChanged();
        return this;
    }

    /**
     * Clears ID property value
     *
     * @return PairSetBuilder instance
     */
    public PairSetBuilder clearTimestamp() {
        bitField = (bitField & ~0x00000001);
        timestamp = 0L;
        onChanged();
        return this;
    }
    
    /**
     * Property Pairs
     */
    private java.util.List<Common$NameValuePair> pairs = Collections.emptyList();
    
    /**
     * Copy-on-write guard. The first mutation after adopting a shared or immutable list copies it
     * into an ArrayList; later mutations reuse that copy. Example: after a merge adopts another
     * message's three pairs, one add copies them and then holds four.
     */
    private void ensurePairsMutable() {
        if (!((bitField & 0x00000002) == 0x00000002)) {
            pairs = new ArrayList<Common$NameValuePair>(pairs);
            bitField |= 0x00000002;
        }
    }
    
    private com.google.protobuf.RepeatedFieldBuilder< Common$NameValuePair, Common$NameValuePair$Builder, Common$NameValuePairOrBuilder> pairsBuilder_;

    /**
     * Returns unmodifiable list of Properties
     *
     * @return unmodifiable list of Properties
     */
    public java.util.List<Common$NameValuePair> getPropertiesList() {
        if (pairsBuilder_ == null) {
            // Callers get a read-only view, so they cannot bypass the ownership bit.
            return Collections.unmodifiableList(pairs);
        } else {
            return pairsBuilder_.getMessageList();
        }
    }
    
    /**
     * Returns the size of Properties
     *
     * @return size of Properties
     */
    public int getPropertiesCount() {
        if (pairsBuilder_ == null) {
            return pairs.size();
        } else {
            return pairsBuilder_.getCount();
        }
    }
    
    /**
     * Returns Properties at index
     *
     * @param index the Properties index
     * @return Properties at index
     */
    public Common$NameValuePair getProperties(int index) {
        if (pairsBuilder_ == null) {
            return pairs.get(index);
        } else {
            return pairsBuilder_.getMessage(index);
        }
    }
    
    /**
     * Sets given value to Properties at index
     *
     * @param index the Properties index
     * @param value the Properties value
     * @return PairSetBuilder instance
     */
    public PairSetBuilder setPairs(int index, Common$NameValuePair value) {
        if (pairsBuilder_ == null) {
            // Null elements are rejected before any state changes, leaving the list unchanged on
            // failure.
            if (value == null) {
                throw new NullPointerException();
            }
            ensurePairsMutable();
            // An out-of-range index throws from List.set after the copy has been made. The builder
            // keeps the copied list, but its contents are the same as before.
            pairs.set(index, value);
            onChanged();
            if (ControlFlag.mode != 0) {
                pairsBuilder_.setMessage(index, value);
            }
        } else {
            pairsBuilder_.setMessage(index, value);
        }
        return this;
    }
    
    /**
     * Sets given value to Properties at index
     *
     * @param index the Properties index
     * @param builderForValue the Properties builder
     * @return PairSetBuilder instance
     */
    public PairSetBuilder setPairs(
            int index, Common$NameValuePair$Builder builderForValue) {
        if (pairsBuilder_ == null) {
            ensurePairsMutable();
            // The nested builder is built at call time, so later edits to builderForValue do not
            // reach this list.
            pairs.set(index, builderForValue.build());
            onChanged();
            if (ControlFlag.mode != 0) {
                pairsBuilder_.setMessage(index, builderForValue.build());
            }
        } else {
            pairsBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
    }
    
    /**
     * Adds given value to Properties
     *
     * @param value the Properties value
     * @return PairSetBuilder instance
     */
    public PairSetBuilder addPairs(Common$NameValuePair value) {
        if (pairsBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensurePairsMutable();
            pairs.add(value);
            onChanged();
            if (ControlFlag.mode != 0) {
                pairsBuilder_.addMessage(value);
            }
        } else {
            pairsBuilder_.addMessage(value);
        }
        return this;
    }
    
    /**
     * Adds given value to Properties at index
     *
     * @param index the Properties index
     * @param value the Properties value
     * @return PairSetBuilder instance
     */
    public PairSetBuilder addPairs(int index, Common$NameValuePair value) {
        if (pairsBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensurePairsMutable();
            pairs.add(index, value);
            onChanged();
            if (ControlFlag.mode != 0) {
                pairsBuilder_.addMessage(index, value);
            }
        } else {
            pairsBuilder_.addMessage(index, value);
        }
        return this;
    }
    
    /**
     * Adds the value built by the given builder to Properties
     *
     * @param builderForValue the Properties builder
     * @return PairSetBuilder instance
     */
    public PairSetBuilder addPairs(
            Common$NameValuePair$Builder builderForValue) {
        if (pairsBuilder_ == null) {
            ensurePairsMutable();
            pairs.add(builderForValue.build());
            onChanged();
            if (ControlFlag.mode != 0) {
                pairsBuilder_.addMessage(builderForValue.build());
            }
        } else {
            pairsBuilder_.addMessage(builderForValue.build());
        }
        return this;
    }
    
    /**
     * Adds given value to Properties at index
     *
     * @param index the Properties index
     * @param builderForValue the Properties builder
     * @return PairSetBuilder instance
     */
    public PairSetBuilder addPairs(
            int index, Common$NameValuePair$Builder builderForValue) {
        if (pairsBuilder_ == null) {
            ensurePairsMutable();
            pairs.add(index, builderForValue.build());
            onChanged();
            if (ControlFlag.mode != 0) {
                pairsBuilder_.addMessage(index, builderForValue.build());
            }
        } else {
            pairsBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
    }
    
    /**
     * Adds given values to Properties
     *
     * @param values the iterable of Properties values
     * @return PairSetBuilder instance
     */
    public PairSetBuilder addAllPairs(
            Iterable<? extends Common$NameValuePair> values) {
        if (pairsBuilder_ == null) {
            ensurePairsMutable();
            // Values are appended in iteration order onto the now-owned list.
            addAll(values, pairs);
            onChanged();
            if (ControlFlag.mode != 0) {
                pairsBuilder_.addAllMessages(values);
            }
        } else {
            pairsBuilder_.addAllMessages(values);
        }
        return this;
    }
    
    /**
     * Clears Properties
     *
     * @return PairSetBuilder instance
     */
    public PairSetBuilder clearPairs() {
        if (pairsBuilder_ == null) {
            // Replacing the list with the shared empty list, rather than clearing it, is correct
            // even when the list is shared with a built message.
            pairs = Collections.emptyList();
            bitField = (bitField & ~0x00000002);
            onChanged();
            if (ControlFlag.mode != 0) {
                pairsBuilder_.clear();
            }
        } else {
            pairsBuilder_.clear();
        }
        return this;
    }
    
    /**
     * Removes Properties at index
     *
     * @param index the input index
     * @return PairSetBuilder instance
     */
    public PairSetBuilder removePairs(int index) {
        if (pairsBuilder_ == null) {
            ensurePairsMutable();
            pairs.remove(index);
            onChanged();
            if (ControlFlag.mode != 0) {
                pairsBuilder_.remove(index);
            }
        } else {
            pairsBuilder_.remove(index);
        }
        return this;
    }
    
    /**
     * Gets Properties builder with given index
     *
     * @param index the input index
     * @return Properties builder
     */
    public Common$NameValuePair$Builder getPairsBuilder(
            int index) {
        // Asking for a nested builder switches the field permanently to field-builder mode. After
        // this call, pairs is null and pairsBuilder_ owns the data.
        return getPairsFieldBuilder().getBuilder(index);
    }
    
    /**
     * Gets Properties Or Builder with given index
     *
     * @param index the input index
     * @return Properties Or Builder
     */
    public Common$NameValuePairOrBuilder getPropertiesOrBuilder(
            int index) {
        if (pairsBuilder_ == null) {
            return pairs.get(index);
        } else {
            return pairsBuilder_.getMessageOrBuilder(index);
        }
    }
    
    /**
     * Gets Properties Or Builder List
     *
     * @return Properties Or Builder List
     */
    public java.util.List<?extends Common$NameValuePairOrBuilder>
            getPropertiesOrBuilderList() {
        if (pairsBuilder_ != null) {
            return pairsBuilder_.getMessageOrBuilderList();
        } else {
            return Collections.unmodifiableList(pairs);
        }
    }
    
    /**
     * Adds Properties Builder
     *
     * @return Properties Builder
     */
    public Common$NameValuePair$Builder addPairsBuilder() {
        return getPairsFieldBuilder().addBuilder(
                Common$NameValuePair.getDefaultInstance());
    }
    
    /**
     * Adds Properties with given index Builder
     *
     * @param index the input index
     * @return Properties with given index Builder
     */
    public Common$NameValuePair$Builder addPairsBuilder(
            int index) {
        return getPairsFieldBuilder().addBuilder(
                index, Common$NameValuePair.getDefaultInstance());
    }
    
    /**
     * Gets Properties Builder List
     *
     * @return Properties Builder List
     */
    public java.util.List<Common$NameValuePair$Builder>
            getPairsBuilderList() {
        return getPairsFieldBuilder().getBuilderList();
    }
    
    private com.google.protobuf.RepeatedFieldBuilder<
            Common$NameValuePair, Common$NameValuePair$Builder, Common$NameValuePairOrBuilder>
            getPairsFieldBuilder() {
        if (pairsBuilder_ == null) {
            // The current list and its ownership bit are handed over, so the field builder knows
            // whether it must copy before writing. pairs is then nulled, which keeps a single
            // owner for the data.
            pairsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
                    Common$NameValuePair, Common$NameValuePair$Builder, Common$NameValuePairOrBuilder>(
                    pairs,
                    ((bitField & 0x00000002) == 0x00000002),
                    getParentForChildren(),
                    isClean());
            pairs = null;
        }
        return pairsBuilder_;
    }
    
    private PairSetBuilder() {
        maybeForceBuilderInitialization();
    }
    
    private PairSetBuilder(Object parent) {
        super(BuilderParents.parent(parent));
        maybeForceBuilderInitialization();
    }
    
    private void maybeForceBuilderInitialization() {
        // When the message type forces field builders, the list switches to builder mode from
        // construction onward.
        if (ExitPointFilter.isAlwaysUseFieldBuilders()) {
            getPairsFieldBuilder();
        }
    }
    
    private static PairSetBuilder createBuilder() {
        return new PairSetBuilder();
    }

    // Package-visible entry point for the message class; the marker argument is unused.
    PairSetBuilder(Object parent, BuilderMarker marker) {
        this(parent);
    }
}
