/*
 * Builds AffectedEntityFilter messages field by field: an entity type, two lists of long ids, a
 * string match operator and a name. One int, bitField0_, holds presence bits for the three scalar
 * fields and ownership bits for the two lists, and buildPartial turns the presence bits into the
 * message's own bit layout. The lists are copy-on-write: a list taken from a built or merged
 * message stays shared until ensureIdsMutable or ensureRelatedIdsMutable copies it before the
 * first edit. Data comes in through the setters, mergeBTAffectedEntities or mergeFrom on a stream,
 * and leaves through build, which rejects a filter that has no entity type.
 */
package com.appdynamics.rest.api;

import com.fenvetra.protocol.BuilderParents;
import com.appdynamics.rest.api.RestAPI.BTAffectedEntities.BTAffectedEntityType;
import com.appdynamics.rest.api.RestAPI.StringMatchOperator;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

public final class BTAffectedEntitiesBuilder extends
		GeneratedMessage.Builder<BTAffectedEntitiesBuilder> implements
		AffectedEntityOrBuilder {
	public static final Descriptors.Descriptor getDescriptor() {
		return ProtoDescriptors.getDescriptor35();
	}

	/**
	 * Binds the reflective field accessors from ProtoDescriptors to AffectedEntityFilter and this
	 * builder, so generic Message operations can read and write fields by descriptor.
	 */
	protected FieldAccessorTable internalGetFieldAccessorTable() {
		return ProtoDescriptors.getAccessorTable35().ensureFieldAccessorsInitialized(
				AffectedEntityFilter.class, BTAffectedEntitiesBuilder.class);
	}

	private BTAffectedEntitiesBuilder() {
		maybeForceBuilderInitialization();
	}

	private BTAffectedEntitiesBuilder(Object parent) {
		super(BuilderParents.parent(parent));
		maybeForceBuilderInitialization();
	}

	private void maybeForceBuilderInitialization() {
		if (AffectedEntityFilter.usesFieldBuilders()) {
		}
	}

	private static BTAffectedEntitiesBuilder create() {
		return new BTAffectedEntitiesBuilder();
	}

	@Override
	public BTAffectedEntitiesBuilder clear() {
		super.clear();
		entityType_ = BTAffectedEntityType.ALL;
		bitField0_ = (bitField0_ & ~0x00000001);
		entityIds_ = Collections.emptyList();
		bitField0_ = (bitField0_ & ~0x00000002);
		excludedIds_ = Collections.emptyList();
		bitField0_ = (bitField0_ & ~0x00000004);
		operator_ = StringMatchOperator.EQUALS;
		bitField0_ = (bitField0_ & ~0x00000008);
		name_ = "";
		bitField0_ = (bitField0_ & ~0x00000010);
		return this;
	}

	@Override
	public BTAffectedEntitiesBuilder clone() {
		// Takes a snapshot with buildPartial and merges it into a fresh builder. Because
		// buildPartial drops the list ownership bits, the two builders share their lists until one
		// of them edits, and each copies before it writes.
		return create().mergeBTAffectedEntities(buildPartial());
	}

	public Descriptors.Descriptor getDescriptorForType() {
		return ProtoDescriptors.getDescriptor35();
	}

	@Override
	public AffectedEntityFilter getDefaultInstanceForType() {
		return AffectedEntityFilter.getDefaultInstance();
	}

	@Override
	public AffectedEntityFilter build() {
		AffectedEntityFilter result = buildPartial();
		// Only the entity type is required. A fresh builder fails here even though entityType_
		// already holds ALL, because its presence bit is unset.
		if (!result.isInitialized()) {
			throw newUninitializedMessageException(result);
		}
		return result;
	}

	@Override
	public AffectedEntityFilter buildPartial() {
		AffectedEntityFilter result = new AffectedEntityFilter(this, null);
		// The message packs its bits differently: type 0x01 stays 0x01, operator 0x08 becomes 0x02
		// and name 0x10 becomes 0x04. For example, bitField0_ 0x19 gives to_bitField0_ 0x07. The
		// list bits mark ownership rather than presence, so they are not carried over.
		int from_bitField0_ = bitField0_;
		int to_bitField0_ = 0;
		if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
			to_bitField0_ |= 0x00000001;
		}
		AffectedEntityFilter.setType(result, entityType_);
		// Wrapping the list and clearing its ownership bit hands it to the message read-only. The
		// next edit through this builder copies the list first, so the built message does not
		// change afterwards.
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			entityIds_ = Collections.unmodifiableList(entityIds_);
			bitField0_ = (bitField0_ & ~0x00000002);
		}
		AffectedEntityFilter.setEntityIds(result, entityIds_);
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			excludedIds_ = Collections.unmodifiableList(excludedIds_);
			bitField0_ = (bitField0_ & ~0x00000004);
		}
		AffectedEntityFilter.setRelatedEntityIds(result, excludedIds_);
		if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
			to_bitField0_ |= 0x00000002;
		}
		AffectedEntityFilter.setMatchOperator(result, operator_);
		if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
			to_bitField0_ |= 0x00000004;
		}
		AffectedEntityFilter.setName(result, name_);
		AffectedEntityFilter.setBitField0(result, to_bitField0_);
		onBuilt();
		return result;
	}

	@Override
	public BTAffectedEntitiesBuilder mergeFrom(Message other) {
		if (other instanceof AffectedEntityFilter) {
			return mergeBTAffectedEntities((AffectedEntityFilter) other);
		} else {
			super.mergeFrom(other);
			return this;
		}
	}

	public BTAffectedEntitiesBuilder mergeBTAffectedEntities(
			AffectedEntityFilter other) {
		// when non-zero, the copy paths below also run the append paths
		int flag = AgentState.flag;
		// An identity match with the default instance returns at once, since merging an
		// all-default message changes nothing.
		if (other == AffectedEntityFilter.getDefaultInstance())
			return this;
		// Scalars are overwritten only when they are set in other; a field that is unset in other
		// leaves this builder's value as it was.
		if (other.hasEntityType()) {
			setType(other.getEntityType());
		}
		// An empty local list adopts other's list without copying, and its ownership bit is
		// cleared so a later edit copies it. A non-empty local list is made private and appended
		// to, e.g. [1] merged with [5, 7] gives [1, 5, 7].
		if (!AffectedEntityFilter.accessEntityIds(other).isEmpty()) {
			if (entityIds_.isEmpty()) {
				entityIds_ = AffectedEntityFilter.accessEntityIds(other);
				bitField0_ = (bitField0_ & ~0x00000002);
				// With a non-zero flag the adopted list is copied at once, e.g. [5, 7] merged
				// into an empty list gives [5, 7].
				if (flag != 0) {
					ensureIdsMutable();
				}
			} else {
				ensureIdsMutable();
				entityIds_.addAll(AffectedEntityFilter.accessEntityIds(other));
			}
			onChanged();
		}
		// Same adopt-or-append rule for the excluded ids, under ownership bit 0x04.
		if (!AffectedEntityFilter.accessRelatedEntityIds(other).isEmpty()) {
			if (excludedIds_.isEmpty()) {
				excludedIds_ = AffectedEntityFilter.accessRelatedEntityIds(other);
				bitField0_ = (bitField0_ & ~0x00000004);
				if (flag != 0) {
					ensureRelatedIdsMutable();
				}
			} else {
				ensureRelatedIdsMutable();
				excludedIds_.addAll(AffectedEntityFilter.accessRelatedEntityIds(other));
			}
			onChanged();
		}
		if (other.hasOperator()) {
			setOperator(other.getOperator());
		}
		if (other.hasName()) {
			// The name is stored directly together with its presence bit, rather than through
			// setValue.
			bitField0_ |= 0x00000010;
			name_ = AffectedEntityFilter.accessName(other);
			onChanged();
		}
		mergeUnknownFields(other.getUnknownFields());
		return this;
	}

	public final boolean isInitialized() {
		if (!hasEntityType()) {
			return false;
		}
		return true;
	}

	@Override
	public BTAffectedEntitiesBuilder mergeFrom(CodedInputStream input,
			ExtensionRegistryLite extensionRegistry) throws IOException {
		AffectedEntityFilter parsedMessage = null;
		// If parsing fails part way, the finally block still merges whatever was read before the
		// exception propagates, so this builder can end up holding a partial message. The null
		// check skips the merge when no message was produced.
		try {
			parsedMessage = (AffectedEntityFilter) AffectedEntityFilter.PARSER
					.parsePartialFrom(input, extensionRegistry);
		} catch (InvalidProtocolBufferException e) {
			parsedMessage = (AffectedEntityFilter) e.getUnfinishedMessage();
			throw e;
		} finally {
			if (parsedMessage != null) {
				mergeBTAffectedEntities(parsedMessage);
			}
		}
		return this;
	}

	// presence bits for the scalar fields, ownership bits for the lists
	private int bitField0_;

	/**
	 * getEntityType returns ALL while hasEntityType is still false.
	 */
	private BTAffectedEntityType entityType_ = BTAffectedEntityType.ALL;

	public boolean hasEntityType() {
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}

	public BTAffectedEntityType getEntityType() {
		return entityType_;
	}

	public BTAffectedEntitiesBuilder setType(BTAffectedEntityType value) {
		if (value == null) {
			throw new NullPointerException();
		}
		bitField0_ |= 0x00000001;
		entityType_ = value;
		onChanged();
		return this;
	}

	public BTAffectedEntitiesBuilder clearType() {
		bitField0_ = (bitField0_ & ~0x00000001);
		entityType_ = BTAffectedEntityType.ALL;
		onChanged();
		return this;
	}

	private List<Long> entityIds_ = Collections.emptyList();

	/**
	 * Copy-on-write guard. Bit 0x02 set means entityIds_ is this builder's own ArrayList;
	 * otherwise the list may be the shared empty list or one adopted from another message, so it
	 * is copied before any edit. E.g. after a merge adopts [5, 7], addIds(9) copies and gives [5,
	 * 7, 9], while the source list stays [5, 7].
	 */
	private void ensureIdsMutable() {
		if (!((bitField0_ & 0x00000002) == 0x00000002)) {
			entityIds_ = new ArrayList<Long>(entityIds_);
			bitField0_ |= 0x00000002;
		}
	}

	public List<Long> getEntityIdsList() {
		// The view is read-only, so callers can't edit the list directly and get around the
		// ownership bit.
		return Collections.unmodifiableList(entityIds_);
	}

	public int getEntityIdsCount() {
		return entityIds_.size();
	}

	public long getEntityIds(int index) {
		return entityIds_.get(index);
	}

	/**
	 * The index must lie inside the current list; List.set throws IndexOutOfBoundsException
	 * otherwise.
	 */
	public BTAffectedEntitiesBuilder setIds(int index, long value) {
		ensureIdsMutable();
		entityIds_.set(index, value);
		onChanged();
		return this;
	}

	public BTAffectedEntitiesBuilder addIds(long value) {
		ensureIdsMutable();
		entityIds_.add(value);
		onChanged();
		return this;
	}

	/**
	 * Appends the values in iteration order, after the list has been made private.
	 */
	public BTAffectedEntitiesBuilder addAllIds(Iterable<? extends Long> values) {
		ensureIdsMutable();
		super.addAll(values, entityIds_);
		onChanged();
		return this;
	}

	public BTAffectedEntitiesBuilder clearIds() {
		// Pointing back at the shared empty list, instead of clearing in place, leaves any list
		// that a built message still shares untouched.
		entityIds_ = Collections.emptyList();
		bitField0_ = (bitField0_ & ~0x00000002);
		onChanged();
		return this;
	}

	private List<Long> excludedIds_ = Collections.emptyList();

	/**
	 * Same copy-on-write rule as ensureIdsMutable, applied to the excluded ids under bit 0x04.
	 */
	private void ensureRelatedIdsMutable() {
		if (!((bitField0_ & 0x00000004) == 0x00000004)) {
			excludedIds_ = new ArrayList<Long>(excludedIds_);
			bitField0_ |= 0x00000004;
		}
	}

	public List<Long> getExcludedIdsList() {
		return Collections.unmodifiableList(excludedIds_);
	}

	public int getExcludedIdsCount() {
		return excludedIds_.size();
	}

	public long getExcludedIds(int index) {
		return excludedIds_.get(index);
	}

	public BTAffectedEntitiesBuilder setRelatedIds(int index, long value) {
		ensureRelatedIdsMutable();
		excludedIds_.set(index, value);
		onChanged();
		return this;
	}

	public BTAffectedEntitiesBuilder addRelatedIds(long value) {
		ensureRelatedIdsMutable();
		excludedIds_.add(value);
		onChanged();
		return this;
	}

	public BTAffectedEntitiesBuilder addAllRelatedIds(
			Iterable<? extends Long> values) {
		ensureRelatedIdsMutable();
		super.addAll(values, excludedIds_);
		onChanged();
		return this;
	}

	public BTAffectedEntitiesBuilder clearRelatedIds() {
		excludedIds_ = Collections.emptyList();
		bitField0_ = (bitField0_ & ~0x00000004);
		onChanged();
		return this;
	}

	private StringMatchOperator operator_ = StringMatchOperator.EQUALS;

	public boolean hasOperator() {
		return ((bitField0_ & 0x00000008) == 0x00000008);
	}

	public StringMatchOperator getOperator() {
		return operator_;
	}

	public BTAffectedEntitiesBuilder setOperator(StringMatchOperator value) {
		if (value == null) {
			throw new NullPointerException();
		}
		bitField0_ |= 0x00000008;
		operator_ = value;
		onChanged();
		return this;
	}

	public BTAffectedEntitiesBuilder clearOperator() {
		bitField0_ = (bitField0_ & ~0x00000008);
		operator_ = StringMatchOperator.EQUALS;
		onChanged();
		return this;
	}

	// holds either a String or a ByteString, converted lazily on access
	private Object name_ = "";

	public boolean hasName() {
		return ((bitField0_ & 0x00000010) == 0x00000010);
	}

	/**
	 * A ByteString is decoded as UTF-8 once and the String is cached in name_, so repeated calls
	 * don't decode again. getNameBytes caches the other form, so alternating between the two
	 * converts on every call.
	 */
	public String getName() {
		Object ref = name_;
		if (!(ref instanceof String)) {
			String s = ((ByteString) ref).toStringUtf8();
			name_ = s;
			return s;
		} else {
			return (String) ref;
		}
	}

	public ByteString getNameBytes() {
		Object ref = name_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			name_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	/**
	 * Stores the name as a String and marks it present. Null is rejected, so name_ only ever holds
	 * a String or a ByteString.
	 */
	public BTAffectedEntitiesBuilder setValue(String value) {
		if (value == null) {
			throw new NullPointerException();
		}
		bitField0_ |= 0x00000010;
		name_ = value;
		onChanged();
		return this;
	}

	public BTAffectedEntitiesBuilder clearValue() {
		bitField0_ = (bitField0_ & ~0x00000010);
		// Restores the default instance's name and drops the presence bit.
		name_ = AffectedEntityFilter.getDefaultInstance().getName();
		onChanged();
		return this;
	}

	/**
	 * Stores the raw bytes; they are decoded only when getName is called.
	 */
	public BTAffectedEntitiesBuilder setValueBytes(ByteString value) {
		if (value == null) {
			throw new NullPointerException();
		}
		bitField0_ |= 0x00000010;
		name_ = value;
		onChanged();
		return this;
	}

	static BTAffectedEntitiesBuilder newBuilder() {
		return create();
	}

	/**
	 * The marker argument is never read; this overload only forwards the parent.
	 */
	BTAffectedEntitiesBuilder(Object parent, BuilderTag marker) {
		this(parent);
	}
}
