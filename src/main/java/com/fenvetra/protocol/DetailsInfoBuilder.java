/*
 * Builds NameValueSet messages on top of protobuf's GeneratedMessage.Builder; each message holds a
 * name, a repeated list of Common$NameValuePair entries and a description. Presence and list
 * ownership live in bitField: 0x1 marks the name as set, 0x4 the description, and 0x2 that pairs
 * is a private mutable copy this builder may change in place. Pairs are kept either in the plain
 * pairs list or, once getPairsFieldBuilder has run, in pairsBuilder. Every pairs accessor checks
 * pairsBuilder first to pick the active store. Values arrive through the setters and through
 * mergeFrom of another message or of a CodedInputStream, and leave through buildPartial or build,
 * which copy them into a new NameValueSet.
 */
package com.fenvetra.protocol;

import appdynamics.pb.Common$NameValuePair;
import appdynamics.pb.Common$NameValuePair$Builder;
import appdynamics.pb.Common$NameValuePairOrBuilder;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilder;

import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Also serves as the NameValueSetOrBuilder view, so callers can read the fields while they are
 * still being built.
 */
public final class DetailsInfoBuilder extends GeneratedMessage.Builder<DetailsInfoBuilder> implements
		NameValueSetOrBuilder {
	public static final Descriptors.Descriptor getDescriptor() {
		return ProtoDescriptors4.getNameValueSetDescriptor();
	}
	private int bitField;
	/**
	 * Holds either a String or a ByteString; getName and getNameBytes convert between the two and
	 * cache the result here.
	 */
	private Object name;
	/**
	 * Null once getPairsFieldBuilder has handed the list to pairsBuilder; until
	 * ensurePairsIsMutable copies it, it may be a list shared with a built message or with another
	 * message.
	 */
	private List<Common$NameValuePair> pairs;
	private RepeatedFieldBuilder<Common$NameValuePair, Common$NameValuePair$Builder, Common$NameValuePairOrBuilder> pairsBuilder;
	/**
	 * Same String-or-ByteString storage as name, converted and cached by getDescription and
	 * getDescriptionBytes.
	 */
	private Object description;

	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return ProtoDescriptors4.getNameValueSetFieldAccessorTable().ensureFieldAccessorsInitialized(
				NameValueSet.class, DetailsInfoBuilder.class);
	}

	/**
	 * Fields start at the proto defaults: empty strings and the shared empty list, with no bit set
	 * in bitField.
	 */
	private DetailsInfoBuilder() {
		this.name = "";
		this.description = "";
		this.pairs = Collections.emptyList();
		maybeForceBuilderInitialization();
	}

	private DetailsInfoBuilder(Object parent) {
		super(BuilderParents.parent(parent));
		this.name = "";
		this.description = "";
		this.pairs = Collections.emptyList();
		maybeForceBuilderInitialization();
	}

	/**
	 * When the message class asks for field builders always, pairs move into pairsBuilder at
	 * construction instead of on the first builder request.
	 */
	private void maybeForceBuilderInitialization() {
		if (NameValueSet.isAlwaysUseFieldBuilders())
			getPairsFieldBuilder();
	}

	private static DetailsInfoBuilder createBuilder() {
		return new DetailsInfoBuilder();
	}

	@Override
	public DetailsInfoBuilder clear() {
		// Resets every field to its default and drops all three bits; -2, -3 and -5 are the masks
		// ~0x1, ~0x2 and ~0x4.
		super.clear();
		this.name = "";
		this.bitField &= -2;

		if (this.pairsBuilder == null) {
			// Going back to the shared empty list also clears the mutable bit, so the next add
			// copies the list first.
			this.pairs = Collections.emptyList();
			this.bitField &= -3;
			if (AgentState.flag != 0)
				this.pairsBuilder.clear();
		} else {
			this.pairsBuilder.clear();
		}

		this.description = "";
		this.bitField &= -5;

		return this;
	}

	@Override
	public DetailsInfoBuilder clone() {
		// buildPartial freezes the list and clears bit 0x2, and the fresh builder's empty list
		// lets mergeFrom adopt that same list, so both builders share it until either one writes
		// and ensurePairsIsMutable copies it.
		return createBuilder().mergeFrom(buildPartial());
	}

	public Descriptors.Descriptor getDescriptorForType() {
		return ProtoDescriptors4.getNameValueSetDescriptor();
	}

	@Override
	public NameValueSet getDefaultInstanceForType() {
		return NameValueSet.obtainDefaultInstance();
	}

	@Override
	public NameValueSet build() {
		// Differs from buildPartial only in throwing when the result reports itself uninitialized.
		NameValueSet result = buildPartial();
		if (!(result.isInitialized())) {
			throw newUninitializedMessageException(result);
		}
		return result;
	}

	@Override
	public NameValueSet buildPartial() {
		NameValueSet result = new NameValueSet(this, null);
		// Builder bits are renumbered for the message: name 0x1 stays 0x1 and description 0x4
		// becomes 0x2, so a bitField of 0x5 yields 0x3; the pairs bit 0x2 is builder-only and is
		// not copied.
		int from_bitField = this.bitField;
		int to_bitField = 0;
		if ((from_bitField & 0x1) == 1) {
			to_bitField |= 1;
		}
		// The name is copied whether or not its bit is set; presence travels only in the bits
		// written at the end.
		NameValueSet.setName(result, this.name);
		if (this.pairsBuilder == null) {
			if ((this.bitField & 0x2) == 2) {
				// Freezing the list and clearing the mutable bit lets the message keep this list
				// without a copy, while any later edit here first copies it.
				this.pairs = Collections.unmodifiableList(this.pairs);
				this.bitField &= -3;
			}
			NameValueSet.setPairs(result, this.pairs);
			if (AgentState.flag != 0)
				NameValueSet.setPairs(result, this.pairsBuilder.build());
		} else {
			NameValueSet.setPairs(result, this.pairsBuilder.build());
		}

		if ((from_bitField & 0x4) == 4) {
			to_bitField |= 2;
		}
		NameValueSet.setDescription(result, this.description);
		NameValueSet.setBitField(result, to_bitField);
		onBuilt();
		return result;
	}

	@Override
	public DetailsInfoBuilder mergeFrom(Message other) {
		// Messages of another type go through the superclass's generic field-by-field merge.
		if (other instanceof NameValueSet) {
			return mergeFrom((NameValueSet) other);
		}
		super.mergeFrom(other);
		return this;
	}

	public DetailsInfoBuilder mergeFrom(NameValueSet other) {
		int flag = AgentState.flag;
		// The shared default instance has nothing set, so merging it would change nothing.
		if (other == NameValueSet.obtainDefaultInstance()) {
			return this;
		}
		// Singular fields are overwritten only when set in other, while pairs are appended.
		if (other.hasName()) {
			this.bitField |= 1;
			this.name = NameValueSet.getName(other);
			onChanged();
		}

		label195: {
			if (this.pairsBuilder == null) {
				if (!(NameValueSet.getPairs(other).isEmpty())) {
					// With no pairs of its own, the builder adopts other's list without copying
					// and clears bit 0x2, so a later edit copies it rather than changing other's
					// list.
					if (this.pairs.isEmpty()) {
						this.pairs = NameValueSet.getPairs(other);
						this.bitField &= -3;
						if (flag != 0) {
							ensurePairsIsMutable();
						}
					} else {
						// Otherwise the list becomes a private copy first and other's entries
						// follow the existing ones; for example, [a] merged with [b, c] gives [a,
						// b, c].
						ensurePairsIsMutable();
						this.pairs.addAll(NameValueSet.getPairs(other));
					}
					onChanged();
					if (flag == 0)
						break label195;
				}
			}
			if (!(NameValueSet.getPairs(other).isEmpty())) {
				// An empty field builder is discarded so other's list can be adopted without
				// copying; it is rebuilt only when field builders are always used.
				if (this.pairsBuilder.isEmpty()) {
					this.pairsBuilder.dispose();
					this.pairsBuilder = null;
					this.pairs = NameValueSet.getPairs(other);
					this.bitField &= -3;
					this.pairsBuilder = (NameValueSet.alwaysUseFieldBuilders()) ? getPairsFieldBuilder()
							: null;
				} else {
					this.pairsBuilder.addAllMessages(NameValueSet.getPairs(other));
				}
			}
		}

		if (other.hasDescription()) {
			this.bitField |= 4;
			this.description = NameValueSet.getDescription(other);
			onChanged();
		}
		// Unknown fields carried by other are merged too, so they survive into the built message.
		mergeUnknownFields(other.getUnknownFields());
		return this;
	}

	/**
	 * The builder declares no required fields, so it always reports itself initialized.
	 */
	public final boolean isInitialized() {
		return true;
	}

	@Override
	public DetailsInfoBuilder mergeFrom(CodedInputStream input,
			ExtensionRegistryLite extensionRegistry) throws IOException {
		NameValueSet parsedMessage = null;
		// If parsing fails, the part read before the error is taken from the exception and still
		// merged in the finally block before the exception propagates.
		try {
			parsedMessage = (NameValueSet) NameValueSet.PARSER
					.parsePartialFrom(input, extensionRegistry);
		} catch (InvalidProtocolBufferException e) {
			parsedMessage = (NameValueSet) e.getUnfinishedMessage();
			throw e;
		} finally {
			if (parsedMessage != null)
				mergeFrom(parsedMessage);
		}
		return this;
	}

	public boolean hasName() {
		return ((this.bitField & 0x1) == 1);
	}

	/**
	 * A ByteString is decoded as UTF-8 once and the String is cached in name, so later calls skip
	 * the decoding.
	 */
	public String getName() {
		Object ref = this.name;
		if (!(ref instanceof String)) {
			String s = ((ByteString) ref).toStringUtf8();
			this.name = s;
			return s;
		}
		return (String) ref;
	}

	/**
	 * Inverse of getName: encodes to UTF-8 once and caches the ByteString in the same field.
	 */
	public ByteString getNameBytes() {
		Object ref = this.name;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			this.name = b;
			return b;
		}
		return (ByteString) ref;
	}

	public DetailsInfoBuilder setName(String value) {
		// Null is rejected because an unset name is expressed by clearing bit 0x1, not by a null
		// value.
		if (value == null) {
			throw new NullPointerException();
		}
		this.bitField |= 1;
		this.name = value;
		onChanged();
		return this;
	}

	public DetailsInfoBuilder clearName() {
		this.bitField &= -2;
		// Restores the default message's name and clears the bit, so hasName reports false
		// afterwards.
		this.name = NameValueSet.obtainDefaultInstance().getName();
		onChanged();
		return this;
	}

	public DetailsInfoBuilder setName(ByteString value) {
		if (value == null) {
			throw new NullPointerException();
		}
		this.bitField |= 1;
		// The bytes are stored as given and decoded only when getName is called.
		this.name = value;
		onChanged();
		return this;
	}

	/**
	 * Copy-on-write: the first change after adopting a shared or frozen list copies it into an
	 * ArrayList and sets bit 0x2, and later changes edit that copy in place.
	 */
	private void ensurePairsIsMutable() {
		if ((this.bitField & 0x2) != 2) {
			this.pairs = new ArrayList(this.pairs);
			this.bitField |= 2;
		}
	}

	public List<Common$NameValuePair> getPairsList() {
		if (this.pairsBuilder == null) {
			// Callers get a read-only view, so changes must go through the builder methods, which
			// copy the list first and call onChanged.
			return Collections.unmodifiableList(this.pairs);
		}
		return this.pairsBuilder.getMessageList();
	}

	public int getPairsCount() {
		if (this.pairsBuilder == null) {
			return this.pairs.size();
		}
		return this.pairsBuilder.getCount();
	}

	public Common$NameValuePair getPairs(int index) {
		if (this.pairsBuilder == null) {
			return ((Common$NameValuePair) this.pairs.get(index));
		}
		return ((Common$NameValuePair) this.pairsBuilder.getMessage(index));
	}

	public DetailsInfoBuilder setPairs(int index, Common$NameValuePair value) {
		if (this.pairsBuilder == null) {
			// In list mode null is rejected before the copy-on-write step, so the list never holds
			// a null entry.
			if (value == null) {
				throw new NullPointerException();
			}
			ensurePairsIsMutable();
			this.pairs.set(index, value);
			onChanged();
			if (AgentState.flag == 0)
				return this;
		}
		this.pairsBuilder.setMessage(index, value);
		return this;
	}

	public DetailsInfoBuilder setPairs(int index,
			Common$NameValuePair$Builder builderForValue) {
		if (this.pairsBuilder == null) {
			ensurePairsIsMutable();
			// The nested builder is built now, so later changes to builderForValue do not reach
			// this list.
			this.pairs.set(index, builderForValue.build());
			onChanged();
			if (AgentState.flag == 0)
				return this;
		}
		this.pairsBuilder.setMessage(index, builderForValue.build());
		return this;
	}

	public DetailsInfoBuilder addPairs(Common$NameValuePair value) {
		if (this.pairsBuilder == null) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensurePairsIsMutable();
			this.pairs.add(value);
			onChanged();
			if (AgentState.flag == 0)
				return this;
		}
		this.pairsBuilder.addMessage(value);
		return this;
	}

	public DetailsInfoBuilder addPairs(int index, Common$NameValuePair value) {
		if (this.pairsBuilder == null) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensurePairsIsMutable();
			// Inserts at index and shifts later entries right; for example, index 0 into [a] gives
			// [new, a].
			this.pairs.add(index, value);
			onChanged();
			if (AgentState.flag == 0)
				return this;
		}
		this.pairsBuilder.addMessage(index, value);
		return this;
	}

	public DetailsInfoBuilder addPairs(Common$NameValuePair$Builder builderForValue) {
		if (this.pairsBuilder == null) {
			ensurePairsIsMutable();
			this.pairs.add(builderForValue.build());
			onChanged();
			if (AgentState.flag == 0)
				return this;
		}
		this.pairsBuilder.addMessage(builderForValue.build());
		return this;
	}

	public DetailsInfoBuilder addPairs(int index,
			Common$NameValuePair$Builder builderForValue) {
		if (this.pairsBuilder == null) {
			ensurePairsIsMutable();
			this.pairs.add(index, builderForValue.build());
			onChanged();
			if (AgentState.flag == 0)
				return this;
		}
		this.pairsBuilder.addMessage(index, builderForValue.build());
		return this;
	}

	public DetailsInfoBuilder addAllPairs(
			Iterable<? extends Common$NameValuePair> values) {
		if (this.pairsBuilder == null) {
			ensurePairsIsMutable();
			// The inherited addAll helper appends each value from the iterable to the now-private
			// list.
			addAll(values, this.pairs);
			onChanged();
			if (AgentState.flag == 0)
				return this;
		}
		this.pairsBuilder.addAllMessages(values);
		return this;
	}

	public DetailsInfoBuilder clearPairs() {
		if (this.pairsBuilder == null) {
			// Switching to the shared empty list, rather than clearing the current one, leaves any
			// list a built message still holds untouched.
			this.pairs = Collections.emptyList();
			this.bitField &= -3;
			onChanged();
			if (AgentState.flag == 0)
				return this;
		}
		this.pairsBuilder.clear();
		return this;
	}

	public DetailsInfoBuilder removePairs(int index) {
		if (this.pairsBuilder == null) {
			ensurePairsIsMutable();
			this.pairs.remove(index);
			onChanged();
			if (AgentState.flag == 0)
				return this;
		}
		this.pairsBuilder.remove(index);
		return this;
	}

	public Common$NameValuePair$Builder getPairsBuilder(int index) {
		// Asking for an element builder switches this builder to field-builder mode for good,
		// because getPairsFieldBuilder nulls the plain list.
		return ((Common$NameValuePair$Builder) getPairsFieldBuilder().getBuilder(index));
	}

	public Common$NameValuePairOrBuilder getPairsOrBuilder(int index) {
		if (this.pairsBuilder == null) {
			return ((Common$NameValuePairOrBuilder) this.pairs.get(index));
		}
		return ((Common$NameValuePairOrBuilder) this.pairsBuilder
				.getMessageOrBuilder(index));
	}

	public List<? extends Common$NameValuePairOrBuilder> getPairsOrBuilderList() {
		if (this.pairsBuilder != null) {
			return this.pairsBuilder.getMessageOrBuilderList();
		}
		return Collections.unmodifiableList(this.pairs);
	}

	public Common$NameValuePair$Builder addPairsBuilder() {
		// Appends a default NameValuePair as an editable builder; this too moves the pairs into
		// field-builder mode.
		return ((Common$NameValuePair$Builder) getPairsFieldBuilder().addBuilder(Common$NameValuePair.getDefaultInstance()));
	}

	public Common$NameValuePair$Builder addPairsBuilder(int index) {
		return ((Common$NameValuePair$Builder) getPairsFieldBuilder().addBuilder(
				index, Common$NameValuePair.getDefaultInstance()));
	}

	public List<Common$NameValuePair$Builder> getPairsBuilderList() {
		return getPairsFieldBuilder().getBuilderList();
	}

	// Moves the plain list into a field builder on first use.
	private RepeatedFieldBuilder<Common$NameValuePair, Common$NameValuePair$Builder, Common$NameValuePairOrBuilder> getPairsFieldBuilder() {
		// The bit 0x2 test tells the field builder whether the list it receives is already a
		// private mutable copy; pairs is then set to null, so every later accessor reads
		// pairsBuilder.
		if (this.pairsBuilder == null) {
			this.pairsBuilder = new RepeatedFieldBuilder(this.pairs,
					((this.bitField & 0x2) == 2), getParentForChildren(),
					isClean());

			this.pairs = null;
		}
		return this.pairsBuilder;
	}

	public boolean hasDescription() {
		return ((this.bitField & 0x4) == 4);
	}

	/**
	 * Same lazy String and ByteString caching as getName, applied to description.
	 */
	public String getDescription() {
		Object ref = this.description;
		if (!(ref instanceof String)) {
			String s = ((ByteString) ref).toStringUtf8();
			this.description = s;
			return s;
		}
		return (String) ref;
	}

	public ByteString getDescriptionBytes() {
		Object ref = this.description;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			this.description = b;
			return b;
		}
		return (ByteString) ref;
	}

	public DetailsInfoBuilder setDescription(String value) {
		if (value == null) {
			throw new NullPointerException();
		}
		// Bit 0x4 is the description's presence bit, the one hasDescription tests.
		this.bitField |= 4;
		this.description = value;
		onChanged();
		return this;
	}

	public DetailsInfoBuilder clearDescription() {
		this.bitField &= -5;
		// The description is reset from the default message's getDescription() accessor, which is the
		// accessor that pairs with the description field.
		this.description = NameValueSet.obtainDefaultInstance().getDescription();
		onChanged();
		return this;
	}

	public DetailsInfoBuilder setDescription(ByteString value) {
		if (value == null) {
			throw new NullPointerException();
		}
		// The bytes are stored as given and decoded only when getDescription is called.
		this.bitField |= 4;
		this.description = value;
		onChanged();
		return this;
	}

	/**
	 * Package-level entry point that returns a new builder with default fields.
	 */
	static DetailsInfoBuilder create() {
		return createBuilder();
	}

	/**
	 * p2 is never read; it only gives this constructor a signature distinct from the private one
	 * it delegates to.
	 */
	DetailsInfoBuilder(Object p1,
			BuilderMarker p2) {
		this(p1);
	}
}
