/*
 * Builds RecordList messages whose one repeated field holds ReportMessage items, following the
 * protobuf generated-builder pattern. Items are stored either in the plain items list, while
 * itemFieldBuilder is null, or in a RepeatedFieldBuilder after getItemFieldBuilder transfers them
 * and nulls items. Bit 0x1 of bitField marks items as a private ArrayList: ensureItemsIsMutable
 * copies on the first write, and buildPartial gives the message a read-only view and clears the
 * bit so the builder never mutates a list a message holds. Parsing, message merging and clone all
 * go through mergeItems, which appends items and merges unknown fields.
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

public final class ItemListBuilder extends GeneratedMessage.Builder<ItemListBuilder> implements
		SpanListOrBuilder {
	/**
	 * Only bit 0x1 is used; it means items is a mutable ArrayList owned here, and clear means the
	 * list may be shared with a message or be the empty singleton.
	 */
	private int bitField;
	/**
	 * Item storage while itemFieldBuilder is null; set to null once the field builder takes over.
	 */
	private List<ReportMessage> items;
	/**
	 * Built on demand by getItemFieldBuilder, or at construction when
	 * RecordList.shouldUseFieldBuilders() is true; when present it holds every item and hands out
	 * nested builders.
	 */
	private RepeatedFieldBuilder<ReportMessage, SnapshotBuilder2, PropertyListOrBuilder2> itemFieldBuilder;

	public static final Descriptors.Descriptor getDescriptor() {
		return ProtoDescriptors4.getRecordListDescriptor();
	}

	@Override
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		// Ties the descriptor's reflective accessors to RecordList and this builder class.
		return ProtoDescriptors4.getRecordListFieldAccessorTable().ensureFieldAccessorsInitialized(
				RecordList.class, ItemListBuilder.class);
	}

	private ItemListBuilder() {
		// The shared empty list is never written to, because bit 0x1 starts clear and the first
		// write copies it.
		this.items = Collections.emptyList();
		maybeForceBuilderInitialization();
	}

	private ItemListBuilder(Object paramBuilderParent) {
		// The parent from BuilderParents.parent is what onChanged notifies when this builder is
		// nested in another.
		super(BuilderParents.parent(paramBuilderParent));
		this.items = Collections.emptyList();

		maybeForceBuilderInitialization();
	}

	/**
	 * Creates itemFieldBuilder up front when the message class requests field builders.
	 */
	private void maybeForceBuilderInitialization() {
		if (RecordList.shouldUseFieldBuilders())
			getItemFieldBuilder();
	}

	private static ItemListBuilder create() {
		return new ItemListBuilder();
	}

	@Override
	public ItemListBuilder clear() {
		// After the base reset, list mode swaps in the empty list and clears bit 0x1;
		// field-builder mode clears the field builder.
		super.clear();
		if (this.itemFieldBuilder == null) {
			this.items = Collections.emptyList();
			this.bitField &= -2;
			if (AgentState.controlFlag == 0)
				return this;
		}
		this.itemFieldBuilder.clear();
		return this;
	}

	@Override
	public ItemListBuilder clone() {
		// buildPartial freezes the list, so the fresh builder can adopt it without a copy in
		// mergeItems.
		return create().mergeItems(buildPartial());
	}

	public Descriptors.Descriptor getDescriptorForType() {
		return ProtoDescriptors4.getRecordListDescriptor();
	}

	@Override
	public RecordList getDefaultInstanceForType() {
		return RecordList.getDefault();
	}

	@Override
	public RecordList build() {
		RecordList localRecordList = buildPartial();
		// The produced message decides validity; an uninitialized one makes build() throw.
		if (!localRecordList.isInitialized()) {
			throw newUninitializedMessageException(localRecordList);
		}

		return localRecordList;
	}

	@Override
	public RecordList buildPartial() {
		RecordList localRecordList = new RecordList(this, null);
		int i = this.bitField;
		if (this.itemFieldBuilder == null) {
			// A private list is sealed read-only for the message and bit 0x1 dropped, so the next
			// add or remove on this builder copies first.
			if ((this.bitField & 0x1) == 1) {
				this.items = Collections.unmodifiableList(this.items);
				this.bitField &= -2;
			}
			RecordList.setItems(localRecordList, this.items);
			if (AgentState.controlFlag != 0)
				RecordList.setItems(localRecordList,
						this.itemFieldBuilder.build());
		} else {
			// The field builder supplies the list for the message in this mode.
			RecordList.setItems(localRecordList, this.itemFieldBuilder.build());
		}
		// Marks the builder clean so the parent is notified of the next change.
		onBuilt();
		return localRecordList;
	}

	@Override
	public ItemListBuilder mergeFrom(Message paramMessage) {
		// Typed merge for RecordList, descriptor-driven merge for any other message.
		if ((paramMessage instanceof RecordList))
			return mergeItems((RecordList) paramMessage);
		super.mergeFrom(paramMessage);
		return this;
	}

	public ItemListBuilder mergeItems(RecordList paramRecordList) {
		int i = AgentState.controlFlag;
		// Only the shared default instance is skipped; an equal but distinct empty message still
		// merges its unknown fields.
		if (paramRecordList == RecordList.getDefault())
			return this;
		if (this.itemFieldBuilder == null) {
			// No source items: only unknown fields are merged.
			if (RecordList.readItems(paramRecordList).isEmpty()) {
				mergeUnknownFields(paramRecordList.getUnknownFields());
				return this;
			}
			// An empty builder takes the source list by reference, with bit 0x1 cleared so it is
			// copied before any later write.
			if (this.items.isEmpty()) {
				this.items = RecordList.readItems(paramRecordList);
				this.bitField &= -2;
				if (i != 0) {
					ensureItemsIsMutable();
				}
			} else {
				// Non-empty builder: the list is made private and the source items appended, e.g.
				// 1 local and 4 source yield 5 with the local item first.
				ensureItemsIsMutable();
				this.items.addAll(RecordList.readItems(paramRecordList));
			}
			onChanged();
			if (i == 0) {
				mergeUnknownFields(paramRecordList.getUnknownFields());
				return this;
			}
		}
		if (!RecordList.readItems(paramRecordList).isEmpty()) {
			// An empty field builder is disposed and the source list adopted; a new field builder
			// is built over it only if shouldUseFieldBuilders() is true.
			if (this.itemFieldBuilder.isEmpty()) {
				this.itemFieldBuilder.dispose();
				this.itemFieldBuilder = null;
				this.items = RecordList.readItems(paramRecordList);
				this.bitField &= -2;
				this.itemFieldBuilder = (RecordList.shouldUseFieldBuilders() ? getItemFieldBuilder()
						: null);
				if (i != 0)
					this.itemFieldBuilder.addAllMessages(RecordList
							.readItems(paramRecordList));
			} else {
				// Otherwise the source items are appended to the field builder's messages.
				this.itemFieldBuilder.addAllMessages(RecordList
						.readItems(paramRecordList));
			}
		}
		mergeUnknownFields(paramRecordList.getUnknownFields());
		return this;
	}

	/**
	 * Reports the builder as always initialized; build() checks the resulting message instead.
	 */
	public final boolean isInitialized() {
		return true;
	}

	@Override
	public ItemListBuilder mergeFrom(CodedInputStream paramCodedInputStream,
			ExtensionRegistryLite paramExtensionRegistryLite)
			throws IOException {
		// Whatever was parsed, even a partial message from a failed parse, is merged in the
		// finally block before any exception leaves the method.
		RecordList localRecordList = null;
		try {
			localRecordList = (RecordList) RecordList.PARSER.parsePartialFrom(
					paramCodedInputStream, paramExtensionRegistryLite);
		} catch (InvalidProtocolBufferException localInvalidProtocolBufferException) {
			localRecordList = (RecordList) localInvalidProtocolBufferException
					.getUnfinishedMessage();
			throw localInvalidProtocolBufferException;
		} finally {
			// Skips merging when parsing produced neither a full nor an unfinished message.
			if( localRecordList != null )
				mergeItems(localRecordList);
		}
		return this;
	}

	private void ensureItemsIsMutable() {
		// Copies a possibly shared list into a new ArrayList once and records that with bit 0x1.
		if ((this.bitField & 0x1) != 1) {
			this.items = new ArrayList<>(this.items);
			this.bitField |= 1;
		}
	}

	public List<ReportMessage> getSpansList() {
		if (this.itemFieldBuilder == null) {
			// Read-only view of the live list in list mode.
			return Collections.unmodifiableList(this.items);
		}
		return this.itemFieldBuilder.getMessageList();
	}

	public int getSpansCount() {
		if (this.itemFieldBuilder == null) {
			return this.items.size();
		}
		return this.itemFieldBuilder.getCount();
	}

	/**
	 * Index errors come from the underlying list or field builder.
	 */
	public ReportMessage getSpans(int paramInt) {
		if (this.itemFieldBuilder == null) {
			return this.items.get(paramInt);
		}
		return (ReportMessage) this.itemFieldBuilder.getMessage(paramInt);
	}

	/**
	 * Replaces the item at paramInt; null fails in list mode before the list is touched.
	 */
	public ItemListBuilder setItem(int paramInt,
			ReportMessage paramReportMessage) {
		if (this.itemFieldBuilder == null) {
			if (paramReportMessage == null) {
				throw new NullPointerException();
			}
			ensureItemsIsMutable();
			this.items.set(paramInt, paramReportMessage);
			onChanged();
			if (AgentState.controlFlag == 0)
				return this;
		}
		this.itemFieldBuilder.setMessage(paramInt, paramReportMessage);
		return this;
	}

	/**
	 * Builds the argument and stores the result, so the argument builder stays independent.
	 */
	public ItemListBuilder setItem(int paramInt,
			SnapshotBuilder2 paramSnapshotBuilder2) {
		if (this.itemFieldBuilder == null) {
			ensureItemsIsMutable();
			this.items.set(paramInt, paramSnapshotBuilder2.build());
			onChanged();
			if (AgentState.controlFlag == 0)
				return this;
		}
		this.itemFieldBuilder.setMessage(paramInt, paramSnapshotBuilder2.build());
		return this;
	}

	/**
	 * Appends one item; list mode rejects null before copying.
	 */
	public ItemListBuilder addItem(ReportMessage paramReportMessage) {
		if (this.itemFieldBuilder == null) {
			if (paramReportMessage == null) {
				throw new NullPointerException();
			}
			ensureItemsIsMutable();
			this.items.add(paramReportMessage);
			onChanged();
			if (AgentState.controlFlag == 0)
				return this;
		}
		this.itemFieldBuilder.addMessage(paramReportMessage);
		return this;
	}

	/**
	 * Inserts at paramInt, moving later items one place right.
	 */
	public ItemListBuilder addItem(int paramInt,
			ReportMessage paramReportMessage) {
		if (this.itemFieldBuilder == null) {
			if (paramReportMessage == null) {
				throw new NullPointerException();
			}
			ensureItemsIsMutable();
			this.items.add(paramInt, paramReportMessage);
			onChanged();
			if (AgentState.controlFlag == 0)
				return this;
		}
		this.itemFieldBuilder.addMessage(paramInt, paramReportMessage);
		return this;
	}

	public ItemListBuilder addItem(SnapshotBuilder2 paramSnapshotBuilder2) {
		if (this.itemFieldBuilder == null) {
			ensureItemsIsMutable();
			this.items.add(paramSnapshotBuilder2.build());
			onChanged();
			if (AgentState.controlFlag == 0)
				return this;
		}
		this.itemFieldBuilder.addMessage(paramSnapshotBuilder2.build());
		return this;
	}

	public ItemListBuilder addItem(int paramInt,
			SnapshotBuilder2 paramSnapshotBuilder2) {
		if (this.itemFieldBuilder == null) {
			ensureItemsIsMutable();
			this.items.add(paramInt, paramSnapshotBuilder2.build());
			onChanged();
			if (AgentState.controlFlag == 0)
				return this;
		}
		this.itemFieldBuilder.addMessage(paramInt, paramSnapshotBuilder2.build());
		return this;
	}

	/**
	 * Ensures a private list, then appends the iterable's elements in order.
	 */
	public ItemListBuilder addAllItems(
			Iterable<? extends ReportMessage> paramIterable) {
		if (this.itemFieldBuilder == null) {
			ensureItemsIsMutable();
			GeneratedMessage.Builder.addAll(paramIterable, this.items);
			onChanged();
			if (AgentState.controlFlag == 0)
				return this;
		}
		this.itemFieldBuilder.addAllMessages(paramIterable);
		return this;
	}

	public ItemListBuilder clearItems() {
		if (this.itemFieldBuilder == null) {
			// Drops the list instead of clearing it, since a built message may share it.
			this.items = Collections.emptyList();
			this.bitField &= -2;
			onChanged();
			if (AgentState.controlFlag == 0)
				return this;
		}
		this.itemFieldBuilder.clear();
		return this;
	}

	public ItemListBuilder removeItem(int paramInt) {
		if (this.itemFieldBuilder == null) {
			// Copies first if needed so a removal never alters a built message's list.
			ensureItemsIsMutable();
			this.items.remove(paramInt);
			onChanged();
			if (AgentState.controlFlag == 0)
				return this;
		}
		this.itemFieldBuilder.remove(paramInt);
		return this;
	}

	/**
	 * Switches to field-builder mode and returns the nested builder for that index; its edits are
	 * seen by this builder.
	 */
	public SnapshotBuilder2 getItemBuilder(int paramInt) {
		return (SnapshotBuilder2) getItemFieldBuilder().getBuilder(
				paramInt);
	}

	/**
	 * Answers from either store without switching modes.
	 */
	public PropertyListOrBuilder2 getSpansOrBuilder(int paramInt) {
		if (this.itemFieldBuilder == null) {
			return this.items.get(paramInt);
		}
		return (PropertyListOrBuilder2) this.itemFieldBuilder
				.getMessageOrBuilder(paramInt);
	}

	public List<? extends PropertyListOrBuilder2> getSpansOrBuilderList() {
		if (this.itemFieldBuilder != null) {
			return this.itemFieldBuilder.getMessageOrBuilderList();
		}
		return Collections.unmodifiableList(this.items);
	}

	/**
	 * Adds a default ReportMessage and returns its nested builder; the field builder is created if
	 * absent.
	 */
	public SnapshotBuilder2 addItemBuilder() {
		return (SnapshotBuilder2) getItemFieldBuilder().addBuilder(
				ReportMessage.getDefaultInstance());
	}

	public SnapshotBuilder2 addItemBuilder(int paramInt) {
		return (SnapshotBuilder2) getItemFieldBuilder().addBuilder(paramInt,
				ReportMessage.getDefaultInstance());
	}

	public List<SnapshotBuilder2> getItemBuilderList() {
		return getItemFieldBuilder().getBuilderList();
	}

	/**
	 * Hands the list, its mutability bit, the child parent and the clean state to a new
	 * RepeatedFieldBuilder, then nulls items so all access goes through the field builder.
	 */
	private RepeatedFieldBuilder<ReportMessage, SnapshotBuilder2, PropertyListOrBuilder2> getItemFieldBuilder() {
		if (this.itemFieldBuilder == null) {
			this.itemFieldBuilder = new RepeatedFieldBuilder<ReportMessage, SnapshotBuilder2, PropertyListOrBuilder2>(
					this.items, (this.bitField & 0x1) == 1,
					getParentForChildren(), isClean());

			this.items = null;
		}
		return this.itemFieldBuilder;
	}

	/**
	 * Factory for a builder without a parent.
	 */
	static ItemListBuilder newInstance() {
		return create();
	}

	// Package-visible entry to the private constructor; the token only selects this overload.
	ItemListBuilder(Object paramBuilderParent, BuilderMarker paramAccessToken) {
		this(paramBuilderParent);
	}
}
