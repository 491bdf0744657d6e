/*
 * Builds SnapshotList messages whose single repeated field holds ServiceInfo entries, in the usual
 * protobuf generated-builder shape. The entries live in one of two places: a plain list in entries
 * while entryFieldBuilder is null, or inside a RepeatedFieldBuilder once getEntryFieldBuilder has
 * moved them there and nulled entries. Bit 0x1 of bitField records whether entries is a private
 * mutable ArrayList. ensureEntriesIsMutable copies the list on the first write, and buildPartial
 * hands the list to the message as an unmodifiable view and clears the bit so the next write
 * copies again. Both mergeFrom overloads and clone funnel into mergeEntries, which appends entries
 * and folds in unknown fields.
 */
package com.fenvetra.protocol;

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

public final class EntryListBuilder extends GeneratedMessage.Builder<EntryListBuilder> implements
		TraceListOrBuilder {
	/**
	 * Only bit 0x1 is used. It is set when entries is an ArrayList owned by this builder, and
	 * clear when the list may be shared: the empty singleton, a list taken from a source message,
	 * or one already handed to a built message.
	 */
	private int bitField;
	/**
	 * Plain storage used until the field builder exists and null afterwards, which is why every
	 * accessor checks entryFieldBuilder first.
	 */
	private List<ServiceInfo> entries;
	/**
	 * Created lazily by getEntryFieldBuilder, or at construction when
	 * SnapshotList.shouldUseFieldBuilders() is true; while non-null it owns all entries and
	 * supports nested per-entry builders.
	 */
	private RepeatedFieldBuilder<ServiceInfo, TraceInfoBuilder2, AttributesOrBuilder> entryFieldBuilder;

	public static final Descriptors.Descriptor getDescriptor() {
		return ProtoDescriptors2.getSnapshotListDescriptor();
	}

	@Override
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		// ensureFieldAccessorsInitialized binds the reflective accessors to SnapshotList and this
		// builder class, so the base class can read and write the field by descriptor.
		return ProtoDescriptors2.getSnapshotListFieldAccessorTable().ensureFieldAccessorsInitialized(
				SnapshotList.class, EntryListBuilder.class);
	}

	private EntryListBuilder() {
		// Starts on the shared empty list with bit 0x1 clear, so the first add copies into a fresh
		// ArrayList.
		this.entries = Collections.emptyList();

		maybeForceBuilderInitialization();
	}

	private EntryListBuilder(Object paramBuilderParent) {
		// BuilderParents.parent turns the untyped argument into the parent that onChanged notifies
		// when this nested builder is modified.
		super(BuilderParents.parent(paramBuilderParent));
		this.entries = Collections.emptyList();

		maybeForceBuilderInitialization();
	}

	/**
	 * When the message class asks for field builders, entryFieldBuilder is created now so nested
	 * builders are used from the start.
	 */
	private void maybeForceBuilderInitialization() {
		if (SnapshotList.shouldUseFieldBuilders())
			getEntryFieldBuilder();
	}

	private static EntryListBuilder create() {
		return new EntryListBuilder();
	}

	@Override
	public EntryListBuilder clear() {
		// Resets base state, then empties whichever storage is active; in list mode it swaps in
		// the shared empty list and clears bit 0x1 instead of clearing a list a built message may
		// hold.
		super.clear();
		if (this.entryFieldBuilder == null) {
			this.entries = Collections.emptyList();
			this.bitField &= -2;
			if (AgentState.controlFlag == 0)
				return this;
		}
		this.entryFieldBuilder.clear();
		return this;
	}

	@Override
	public EntryListBuilder clone() {
		// Snapshots the state with buildPartial and merges it into a fresh builder; the frozen
		// list is adopted without copying, so both builders share it until one of them writes.
		return create().mergeEntries(buildPartial());
	}

	public Descriptors.Descriptor getDescriptorForType() {
		return ProtoDescriptors2.getSnapshotListDescriptor();
	}

	@Override
	public SnapshotList getDefaultInstanceForType() {
		return SnapshotList.getDefault();
	}

	@Override
	public SnapshotList build() {
		SnapshotList localSnapshotList = buildPartial();
		// Validity is decided by the built message; a failure throws an
		// UninitializedMessageException built from that message.
		if (!localSnapshotList.isInitialized()) {
			throw newUninitializedMessageException(localSnapshotList);
		}

		return localSnapshotList;
	}

	@Override
	public SnapshotList buildPartial() {
		SnapshotList localSnapshotList = new SnapshotList(this, null);
		int i = this.bitField;
		if (this.entryFieldBuilder == null) {
			// In list mode the mutable list is wrapped read-only and bit 0x1 cleared, so the
			// message keeps this exact list and any later builder write copies it first rather
			// than altering the built message.
			if ((this.bitField & 0x1) == 1) {
				this.entries = Collections.unmodifiableList(this.entries);
				this.bitField &= -2;
			}
			SnapshotList.setItems(localSnapshotList, this.entries);
			if (AgentState.controlFlag != 0)
				SnapshotList.setItems(localSnapshotList,
						this.entryFieldBuilder.build());
		} else {
			// In field-builder mode the RepeatedFieldBuilder produces the message's list.
			SnapshotList.setItems(localSnapshotList, this.entryFieldBuilder.build());
		}
		// onBuilt lets the base class mark the builder clean so later changes notify the parent
		// again.
		onBuilt();
		return localSnapshotList;
	}

	@Override
	public EntryListBuilder mergeFrom(Message paramMessage) {
		// Messages of the same type take the typed merge; anything else goes through the
		// descriptor-based merge in the base class.
		if ((paramMessage instanceof SnapshotList))
			return mergeEntries((SnapshotList) paramMessage);
		super.mergeFrom(paramMessage);
		return this;
	}

	public EntryListBuilder mergeEntries(SnapshotList paramSnapshotList) {
		int i = AgentState.controlFlag;
		// Identity check: merging the shared default instance changes nothing.
		if (paramSnapshotList == SnapshotList.getDefault())
			return this;
		if (this.entryFieldBuilder == null) {
			// A source with no entries contributes only its unknown fields.
			if (SnapshotList.readItems(paramSnapshotList).isEmpty()) {
				mergeUnknownFields(paramSnapshotList.getUnknownFields());
				return this;
			}
			// With no local entries the source list is adopted as-is and bit 0x1 cleared, so a
			// later write copies it; merging a message with 3 entries into an empty builder leaves
			// entries being that message's own list.
			if (this.entries.isEmpty()) {
				this.entries = SnapshotList.readItems(paramSnapshotList);
				this.bitField &= -2;
				if (i != 0) {
					ensureEntriesIsMutable();
				}
			} else {
				// Otherwise the local list is made private and the source entries are appended
				// after the existing ones: 2 local plus 3 source gives 5, local first.
				ensureEntriesIsMutable();
				this.entries.addAll(SnapshotList.readItems(paramSnapshotList));
			}
			onChanged();
			if (i == 0) {
				mergeUnknownFields(paramSnapshotList.getUnknownFields());
				return this;
			}
		}
		if (!SnapshotList.readItems(paramSnapshotList).isEmpty()) {
			// An empty field builder is disposed and the source list adopted as in list mode; a
			// new field builder wrapping that list is created only if shouldUseFieldBuilders()
			// still asks for one.
			if (this.entryFieldBuilder.isEmpty()) {
				this.entryFieldBuilder.dispose();
				this.entryFieldBuilder = null;
				this.entries = SnapshotList.readItems(paramSnapshotList);
				this.bitField &= -2;
				this.entryFieldBuilder = (SnapshotList.shouldUseFieldBuilders() ? getEntryFieldBuilder()
						: null);
				if (i != 0)
					this.entryFieldBuilder.addAllMessages(SnapshotList
							.readItems(paramSnapshotList));
			} else {
				// A non-empty field builder keeps its messages and appends the source ones after
				// them.
				this.entryFieldBuilder.addAllMessages(SnapshotList
						.readItems(paramSnapshotList));
			}
		}
		mergeUnknownFields(paramSnapshotList.getUnknownFields());
		return this;
	}

	/**
	 * The builder always reports itself initialized; build() separately checks the message it
	 * produces.
	 */
	public final boolean isInitialized() {
		return true;
	}

	@Override
	public EntryListBuilder mergeFrom(CodedInputStream paramCodedInputStream,
			ExtensionRegistryLite paramExtensionRegistryLite)
			throws IOException {
		// Parses a whole SnapshotList and merges it; on a parse error the partly read message is
		// still merged in the finally block before the exception propagates, so entries read
		// before the failure stay in this builder.
		SnapshotList localSnapshotList = null;
		try {
			localSnapshotList = (SnapshotList) SnapshotList.PARSER.parsePartialFrom(
					paramCodedInputStream, paramExtensionRegistryLite);
		} catch (InvalidProtocolBufferException localInvalidProtocolBufferException) {
			localSnapshotList = (SnapshotList) localInvalidProtocolBufferException
					.getUnfinishedMessage();
			throw localInvalidProtocolBufferException;
		} finally {
			// Null when no message, complete or partial, was obtained; then nothing is merged.
			if( localSnapshotList != null )
				mergeEntries(localSnapshotList);
		}
		return this;
	}

	private void ensureEntriesIsMutable() {
		// Copy-on-write: while bit 0x1 is clear the list may be shared, so it is copied into a new
		// ArrayList and the bit set; later calls do nothing until the bit is cleared again.
		if ((this.bitField & 0x1) != 1) {
			this.entries = new ArrayList<>(this.entries);
			this.bitField |= 1;
		}
	}

	public List<ServiceInfo> getEntryList() {
		if (this.entryFieldBuilder == null) {
			// In list mode this is a read-only view over the current list, not a copy.
			return Collections.unmodifiableList(this.entries);
		}
		return this.entryFieldBuilder.getMessageList();
	}

	public int getEntryCount() {
		if (this.entryFieldBuilder == null) {
			return this.entries.size();
		}
		return this.entryFieldBuilder.getCount();
	}

	public ServiceInfo getEntry(int paramInt) {
		if (this.entryFieldBuilder == null) {
			return this.entries.get(paramInt);
		}
		return (ServiceInfo) this.entryFieldBuilder.getMessage(paramInt);
	}

	/**
	 * Replaces the entry at an existing index; in list mode null is rejected before the list is
	 * copied or changed.
	 */
	public EntryListBuilder setEntry(int paramInt,
			ServiceInfo paramServiceInfo) {
		if (this.entryFieldBuilder == null) {
			if (paramServiceInfo == null) {
				throw new NullPointerException();
			}
			ensureEntriesIsMutable();
			this.entries.set(paramInt, paramServiceInfo);
			onChanged();
			if (AgentState.controlFlag == 0)
				return this;
		}
		this.entryFieldBuilder.setMessage(paramInt, paramServiceInfo);
		return this;
	}

	/**
	 * Stores the message built from the argument, so later edits to that builder do not reach this
	 * list.
	 */
	public EntryListBuilder setEntry(int paramInt,
			TraceInfoBuilder2 paramTraceInfoBuilder2) {
		if (this.entryFieldBuilder == null) {
			ensureEntriesIsMutable();
			this.entries.set(paramInt, paramTraceInfoBuilder2.build());
			onChanged();
			if (AgentState.controlFlag == 0)
				return this;
		}
		this.entryFieldBuilder.setMessage(paramInt, paramTraceInfoBuilder2.build());
		return this;
	}

	/**
	 * Appends at the end; in list mode null throws before anything changes.
	 */
	public EntryListBuilder addEntry(ServiceInfo paramServiceInfo) {
		if (this.entryFieldBuilder == null) {
			if (paramServiceInfo == null) {
				throw new NullPointerException();
			}
			ensureEntriesIsMutable();
			this.entries.add(paramServiceInfo);
			onChanged();
			if (AgentState.controlFlag == 0)
				return this;
		}
		this.entryFieldBuilder.addMessage(paramServiceInfo);
		return this;
	}

	/**
	 * Inserts at paramInt and shifts later entries right; paramInt equal to the count appends.
	 */
	public EntryListBuilder addEntry(int paramInt,
			ServiceInfo paramServiceInfo) {
		if (this.entryFieldBuilder == null) {
			if (paramServiceInfo == null) {
				throw new NullPointerException();
			}
			ensureEntriesIsMutable();
			this.entries.add(paramInt, paramServiceInfo);
			onChanged();
			if (AgentState.controlFlag == 0)
				return this;
		}
		this.entryFieldBuilder.addMessage(paramInt, paramServiceInfo);
		return this;
	}

	public EntryListBuilder addEntry(TraceInfoBuilder2 paramTraceInfoBuilder2) {
		if (this.entryFieldBuilder == null) {
			ensureEntriesIsMutable();
			this.entries.add(paramTraceInfoBuilder2.build());
			onChanged();
			if (AgentState.controlFlag == 0)
				return this;
		}
		this.entryFieldBuilder.addMessage(paramTraceInfoBuilder2.build());
		return this;
	}

	public EntryListBuilder addEntry(int paramInt,
			TraceInfoBuilder2 paramTraceInfoBuilder2) {
		if (this.entryFieldBuilder == null) {
			ensureEntriesIsMutable();
			this.entries.add(paramInt, paramTraceInfoBuilder2.build());
			onChanged();
			if (AgentState.controlFlag == 0)
				return this;
		}
		this.entryFieldBuilder.addMessage(paramInt, paramTraceInfoBuilder2.build());
		return this;
	}

	/**
	 * Makes the list private, then appends every element of the iterable in iteration order
	 * through the protobuf helper.
	 */
	public EntryListBuilder addAllEntries(
			Iterable<? extends ServiceInfo> paramIterable) {
		if (this.entryFieldBuilder == null) {
			ensureEntriesIsMutable();
			GeneratedMessage.Builder.addAll(paramIterable, this.entries);
			onChanged();
			if (AgentState.controlFlag == 0)
				return this;
		}
		this.entryFieldBuilder.addAllMessages(paramIterable);
		return this;
	}

	public EntryListBuilder clearEntries() {
		if (this.entryFieldBuilder == null) {
			// The list is replaced rather than cleared because a built message may hold it.
			this.entries = Collections.emptyList();
			this.bitField &= -2;
			onChanged();
			if (AgentState.controlFlag == 0)
				return this;
		}
		this.entryFieldBuilder.clear();
		return this;
	}

	public EntryListBuilder removeEntry(int paramInt) {
		if (this.entryFieldBuilder == null) {
			// Copies first if shared, so removing from a list a built message holds leaves that
			// message intact.
			ensureEntriesIsMutable();
			this.entries.remove(paramInt);
			onChanged();
			if (AgentState.controlFlag == 0)
				return this;
		}
		this.entryFieldBuilder.remove(paramInt);
		return this;
	}

	/**
	 * Forces field-builder mode, moving all entries into entryFieldBuilder, and returns a nested
	 * builder whose edits show up in this builder's entries.
	 */
	public TraceInfoBuilder2 getEntryBuilder(int paramInt) {
		return (TraceInfoBuilder2) getEntryFieldBuilder().getBuilder(
				paramInt);
	}

	/**
	 * Reads in either mode without forcing the switch to the field builder.
	 */
	public AttributesOrBuilder getEntryOrBuilder(int paramInt) {
		if (this.entryFieldBuilder == null) {
			return this.entries.get(paramInt);
		}
		return (AttributesOrBuilder) this.entryFieldBuilder
				.getMessageOrBuilder(paramInt);
	}

	public List<? extends AttributesOrBuilder> getEntryOrBuilderList() {
		if (this.entryFieldBuilder != null) {
			return this.entryFieldBuilder.getMessageOrBuilderList();
		}
		return Collections.unmodifiableList(this.entries);
	}

	/**
	 * Appends a default ServiceInfo and returns its nested builder, switching this builder to
	 * field-builder mode.
	 */
	public TraceInfoBuilder2 addEntryBuilder() {
		return (TraceInfoBuilder2) getEntryFieldBuilder().addBuilder(
				ServiceInfo.getDefaultInstance());
	}

	public TraceInfoBuilder2 addEntryBuilder(int paramInt) {
		return (TraceInfoBuilder2) getEntryFieldBuilder().addBuilder(paramInt,
				ServiceInfo.getDefaultInstance());
	}

	public List<TraceInfoBuilder2> getEntryBuilderList() {
		return getEntryFieldBuilder().getBuilderList();
	}

	/**
	 * The switch out of list mode: the list and its mutability bit go to a new
	 * RepeatedFieldBuilder with the child parent and clean state, then entries is nulled so no
	 * stale copy is read; mergeEntries is the only other place that replaces entryFieldBuilder.
	 */
	private RepeatedFieldBuilder<ServiceInfo, TraceInfoBuilder2, AttributesOrBuilder> getEntryFieldBuilder() {
		if (this.entryFieldBuilder == null) {
			this.entryFieldBuilder = new RepeatedFieldBuilder<ServiceInfo, TraceInfoBuilder2, AttributesOrBuilder>(
					this.entries, (this.bitField & 0x1) == 1,
					getParentForChildren(), isClean());

			this.entries = null;
		}
		return this.entryFieldBuilder;
	}

	/**
	 * Package-level factory for a builder with no parent.
	 */
	static EntryListBuilder newInstance() {
		return create();
	}

	// Package-visible entry to the private constructor; the token only selects this overload.
	EntryListBuilder(Object paramBuilderParent, BuilderMarker paramAccessToken) {
		this(paramBuilderParent);
	}
}
