/*
 * Builds ItemListMessage values that hold a repeated list of EntityLevelInfo items, using the
 * protobuf generated-builder pattern. Items live in one of two stores. The first is the plain list
 * items_, with bit 0x1 of bitField0_ marking it as a private mutable copy. The second is a
 * RepeatedFieldBuilder created lazily by getItemsFieldBuilder, which then sets items_ to null.
 * Each accessor checks itemsBuilder_ to pick the active store. buildPartial freezes the plain list
 * and gives it to the message, and mergeFromItemList folds in existing or parsed messages for
 * clone and the stream mergeFrom.
 */
package com.appdynamics.rest.api;

import com.fenvetra.protocol.BuilderParents;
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
 * Builder for ItemListMessage, exposed through ItemListOrBuilder2 so reads work the same on a
 * builder and on a built message.
 */
public final class ItemListBuilder extends GeneratedMessage.Builder<ItemListBuilder>
		implements ItemListOrBuilder2 {
	public static final Descriptors.Descriptor
	getDescriptor() {
		// Returns the same descriptor as getDescriptorForType, so static and instance reflection
		// agree.
		return ProtoDescriptors.getDescriptor45();
	}

	@Override
	protected GeneratedMessage.FieldAccessorTable
	internalGetFieldAccessorTable() {
		// Binds the reflective field accessors for the message and builder classes on first use,
		// then returns the shared table.
		return ProtoDescriptors.getAccessorTable45()
				.ensureFieldAccessorsInitialized(
						ItemListMessage.class, ItemListBuilder.class);
	}

	/**
	 * Private constructors, so instances come from create, newInstance or the package constructor
	 * that takes a BuilderTag.
	 */
	private ItemListBuilder() {
		maybeForceBuilderInitialization();
	}

	private ItemListBuilder(
			Object parent) {
		super(BuilderParents.parent(parent));
		maybeForceBuilderInitialization();
	}
	private void maybeForceBuilderInitialization() {
		// When field builders are forced on, the RepeatedFieldBuilder is created at once, so items
		// go to it from the start instead of to items_.
		if (ItemListMessage.shouldUseFieldBuilders()) {
			getItemsFieldBuilder();
		}
	}
	private static ItemListBuilder create() {
		return new ItemListBuilder();
	}

	@Override
	public ItemListBuilder clear() {
		// Resets base-class state such as unknown fields before emptying the items store.
		super.clear();
		if (itemsBuilder_ == null) {
			// Replaces the list rather than clearing it in place, because the old list may be
			// shared with a message already built.
			items_ = Collections.emptyList();
			bitField0_ = (bitField0_ & ~0x00000001);
			// a non-zero branchMode goes on to the field builder as well
			if (AgentState.branchMode == 0) {
				return this;
			}
		}
		itemsBuilder_.clear();
		return this;
	}

	@Override
	public ItemListBuilder clone() {
		// Copies by freezing the current items into a message and merging that into a fresh
		// builder. Both builders then point at the same unmodifiable list with bit 0x1 clear, so
		// whichever is edited first makes its own copy.
		return create().mergeFromItemList(buildPartial());
	}

	@Override
	public Descriptors.Descriptor
	getDescriptorForType() {
		return ProtoDescriptors.getDescriptor45();
	}

	@Override
	public ItemListMessage getDefaultInstanceForType() {
		return ItemListMessage.getDefaultInstance();
	}

	@Override
	public ItemListMessage build() {
		ItemListMessage result = buildPartial();
		// Fails when any item lacks required fields; buildPartial skips that check.
		if (!result.isInitialized()) {
			throw newUninitializedMessageException(result);
		}
		return result;
	}

	@Override
	public ItemListMessage buildPartial() {
		ItemListMessage result =
				new ItemListMessage(this, (BuilderTag) null);
		int from_bitField0_ = bitField0_;
		if (itemsBuilder_ == null) {
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				// Freezing the list and clearing bit 0x1 means the next edit on this builder
				// copies the list first, so the returned message never sees later changes.
				items_ = Collections.unmodifiableList(items_);
				bitField0_ = (bitField0_ & ~0x00000001);
			}
			ItemListMessage.setItemsField(result, items_);
			if (AgentState.branchMode != 0) {
				ItemListMessage.setItemsField(result, itemsBuilder_.build());
			}
		} else {
			// In builder mode, the RepeatedFieldBuilder produces the immutable list of built
			// items.
			ItemListMessage.setItemsField(result, itemsBuilder_.build());
		}
		// Lets the base builder record that a message was built from it.
		onBuilt();
		return result;
	}

	@Override
	public ItemListBuilder mergeFrom(Message other) {
		// Takes the typed path for ItemListMessage and falls back to the base class's reflective
		// field-by-field merge for any other message type.
		if (other instanceof ItemListMessage) {
			return mergeFromItemList((ItemListMessage)other);
		} else {
			super.mergeFrom(other);
			return this;
		}
	}

	public ItemListBuilder mergeFromItemList(ItemListMessage other) {
		int branchMode = AgentState.branchMode;
		// Merging the shared default instance adds nothing, so it returns at once.
		if (other == ItemListMessage.getDefaultInstance()) return this;
		if (itemsBuilder_ == null) {
			// With no items to add, only the other message's unknown fields are merged.
			if (ItemListMessage.getItemsField(other).isEmpty()) {
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}
			// An empty local list adopts the other message's list by reference instead of copying
			// it. Bit 0x1 is cleared, so a later edit copies the list first.
			if (items_.isEmpty()) {
				items_ = ItemListMessage.getItemsField(other);
				bitField0_ = (bitField0_ & ~0x00000001);
				if (branchMode != 0) {
					ensureItemsIsMutable();
				}
			} else {
				// Otherwise the items are appended in order; for example, 2 local items plus 3
				// from other give 5, with the local ones first.
				ensureItemsIsMutable();
				items_.addAll(ItemListMessage.getItemsField(other));
			}
			onChanged();
			if (branchMode == 0) {
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}
		}
		if (!ItemListMessage.getItemsField(other).isEmpty()) {
			// An empty field builder is discarded so the other list can be adopted by reference.
			// The builder is rebuilt from that list only when field builders are forced on.
			if (itemsBuilder_.isEmpty()) {
				itemsBuilder_.dispose();
				itemsBuilder_ = null;
				items_ = ItemListMessage.getItemsField(other);
				bitField0_ = (bitField0_ & ~0x00000001);
				itemsBuilder_ =
						ItemListMessage.alwaysUseFieldBuildersEnabled()
						? getItemsFieldBuilder() : null;
			} else {
				// A non-empty field builder appends the other items after its own.
				itemsBuilder_.addAllMessages(ItemListMessage.getItemsField(other));
			}
		}
		// Unknown fields are merged in every path that reaches here, alongside the items.
		this.mergeUnknownFields(other.getUnknownFields());
		return this;
	}

	@Override
	public final boolean isInitialized() {
		int branchMode = AgentState.branchMode;
		for (int i = 0; i < getItemsCount(); i++) {
			if (!getItems(i).isInitialized()) {
				return false;
			}
			if (branchMode != 0) {
				return true;
			}
		}
		return true;
	}

	@Override
	public ItemListBuilder mergeFrom(
			CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)
					throws IOException {
		ItemListMessage parsedMessage = null;
		try {
			// Parses partially, so a message missing required fields is still returned here and
			// not rejected.
			parsedMessage =
					ItemListMessage.PARSER.parsePartialFrom(input, extensionRegistry);
		} catch (InvalidProtocolBufferException e) {
			// On a parse error, the part already read is kept so the finally block merges it
			// before the exception propagates.
			parsedMessage = (ItemListMessage) e.getUnfinishedMessage();
			throw e;
		} finally {
			if (parsedMessage != null) {
				mergeFromItemList(parsedMessage);
			}
		}
		return this;
	}
	/**
	 * Bit 0x1 set means items_ is this builder's own mutable ArrayList, which is safe to edit in
	 * place.
	 */
	private int bitField0_;

	/**
	 * Starts as the shared immutable empty list, and becomes null once itemsBuilder_ takes over.
	 */
	private List<EntityLevelInfo> items_ =
			Collections.emptyList();
	private void ensureItemsIsMutable() {
		// Copy-on-write: a shared or unmodifiable list is copied into a fresh ArrayList before the
		// first edit.
		if (!((bitField0_ & 0x00000001) == 0x00000001)) {
			items_ = new ArrayList<EntityLevelInfo>(items_);
			bitField0_ |= 0x00000001;
		}
	}

	/**
	 * Null until getItemsFieldBuilder creates it; once set, it holds the items in place of items_.
	 */
	private RepeatedFieldBuilder<
			EntityLevelInfo, EntityFilterBuilder2,
			EntityLevelOrBuilder> itemsBuilder_;

	public List<EntityLevelInfo> getItemsList() {
		if (itemsBuilder_ == null) {
			// Read-only view, so callers cannot bypass ensureItemsIsMutable or onChanged.
			return Collections.unmodifiableList(items_);
		} else {
			return itemsBuilder_.getMessageList();
		}
	}
	public int getItemsCount() {
		if (itemsBuilder_ == null) {
			return items_.size();
		} else {
			return itemsBuilder_.getCount();
		}
	}
	public EntityLevelInfo getItems(int index) {
		if (itemsBuilder_ == null) {
			return items_.get(index);
		} else {
			return itemsBuilder_.getMessage(index);
		}
	}
	/**
	 * Replaces the item at index; an index outside the list throws IndexOutOfBoundsException from
	 * List.set. A null value is rejected in list mode.
	 */
	public ItemListBuilder setItems(
			int index, EntityLevelInfo value) {
		if (itemsBuilder_ == null) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureItemsIsMutable();
			items_.set(index, value);
			onChanged();
			if (AgentState.branchMode == 0) {
				return this;
			}
		}
		itemsBuilder_.setMessage(index, value);
		return this;
	}
	/**
	 * Stores a snapshot built from builderForValue, so later edits to that builder are not seen;
	 * build() throws if it is missing required fields.
	 */
	public ItemListBuilder setItems(
			int index, EntityFilterBuilder2 builderForValue) {
		if (itemsBuilder_ == null) {
			ensureItemsIsMutable();
			items_.set(index, builderForValue.build());
			onChanged();
			if (AgentState.branchMode == 0) {
				return this;
			}
		}
		itemsBuilder_.setMessage(index, builderForValue.build());
		return this;
	}
	/**
	 * Appends at the end of the list, rejecting null in list mode.
	 */
	public ItemListBuilder addItems(EntityLevelInfo value) {
		if (itemsBuilder_ == null) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureItemsIsMutable();
			items_.add(value);
			onChanged();
			if (AgentState.branchMode == 0) {
				return this;
			}
		}
		itemsBuilder_.addMessage(value);
		return this;
	}
	/**
	 * Inserts at index and shifts later items right, so index equal to the count appends.
	 */
	public ItemListBuilder addItems(
			int index, EntityLevelInfo value) {
		if (itemsBuilder_ == null) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureItemsIsMutable();
			items_.add(index, value);
			onChanged();
			if (AgentState.branchMode == 0) {
				return this;
			}
		}
		itemsBuilder_.addMessage(index, value);
		return this;
	}
	/**
	 * Appends a snapshot built from builderForValue.
	 */
	public ItemListBuilder addItems(
			EntityFilterBuilder2 builderForValue) {
		if (itemsBuilder_ == null) {
			ensureItemsIsMutable();
			items_.add(builderForValue.build());
			onChanged();
			if (AgentState.branchMode == 0) {
				return this;
			}
		}
		itemsBuilder_.addMessage(builderForValue.build());
		return this;
	}
	/**
	 * Inserts a snapshot built from builderForValue at index.
	 */
	public ItemListBuilder addItems(
			int index, EntityFilterBuilder2 builderForValue) {
		if (itemsBuilder_ == null) {
			ensureItemsIsMutable();
			items_.add(index, builderForValue.build());
			onChanged();
			if (AgentState.branchMode == 0) {
				return this;
			}
		}
		itemsBuilder_.addMessage(index, builderForValue.build());
		return this;
	}
	/**
	 * Makes the list mutable first, then copies each element of values into it in iteration order.
	 */
	public ItemListBuilder addAllItems(
			Iterable<? extends EntityLevelInfo> values) {
		if (itemsBuilder_ == null) {
			ensureItemsIsMutable();
			com.google.protobuf.GeneratedMessage.Builder.addAll(
					values, items_);
			onChanged();
			if (AgentState.branchMode == 0) {
				return this;
			}
		}
		itemsBuilder_.addAllMessages(values);
		return this;
	}
	public ItemListBuilder clearItems() {
		if (itemsBuilder_ == null) {
			// Like clear, swaps in the shared empty list instead of clearing a list that a built
			// message may hold.
			items_ = Collections.emptyList();
			bitField0_ = (bitField0_ & ~0x00000001);
			onChanged();
			if (AgentState.branchMode == 0) {
				return this;
			}
		}
		itemsBuilder_.clear();
		return this;
	}
	/**
	 * Removes the item at index and shifts later items left.
	 */
	public ItemListBuilder removeItems(int index) {
		if (itemsBuilder_ == null) {
			ensureItemsIsMutable();
			items_.remove(index);
			onChanged();
			if (AgentState.branchMode == 0) {
				return this;
			}
		}
		itemsBuilder_.remove(index);
		return this;
	}
	public EntityFilterBuilder2 getItemsBuilder(
			int index) {
		// Switches permanently to builder mode; edits through the returned nested builder appear
		// in later builds.
		return getItemsFieldBuilder().getBuilder(index);
	}
	public EntityLevelOrBuilder getItemsOrBuilder(
			int index) {
		// In list mode the stored immutable message serves as its own read-only view.
		if (itemsBuilder_ == null) {
			return items_.get(index);  } else {
				return itemsBuilder_.getMessageOrBuilder(index);
			}
	}
	public List<? extends EntityLevelOrBuilder>
	getItemsOrBuilderList() {
		if (itemsBuilder_ != null) {
			return itemsBuilder_.getMessageOrBuilderList();
		} else {
			return Collections.unmodifiableList(items_);
		}
	}
	/**
	 * Appends a default EntityLevelInfo and returns its builder for filling in; this also switches
	 * to builder mode.
	 */
	public EntityFilterBuilder2 addItemsBuilder() {
		return getItemsFieldBuilder().addBuilder(
				EntityLevelInfo.getDefaultInstance());
	}
	public EntityFilterBuilder2 addItemsBuilder(
			int index) {
		return getItemsFieldBuilder().addBuilder(
				index, EntityLevelInfo.getDefaultInstance());
	}
	public List<EntityFilterBuilder2>
	getItemsBuilderList() {
		return getItemsFieldBuilder().getBuilderList();
	}
	/**
	 * Creates the field builder on first use. It receives the current list and the bit 0x1
	 * ownership flag, which tells it whether it may edit the list in place. It also receives the
	 * parent for change notices and the current clean state. items_ is then set to null so the
	 * builder is the single store.
	 */
	private RepeatedFieldBuilder<
			EntityLevelInfo, EntityFilterBuilder2,
			EntityLevelOrBuilder>
	getItemsFieldBuilder() {
		if (itemsBuilder_ == null) {
			itemsBuilder_ = new RepeatedFieldBuilder<
					EntityLevelInfo, EntityFilterBuilder2,
					EntityLevelOrBuilder>(
							items_,
							((bitField0_ & 0x00000001) == 0x00000001),
							getParentForChildren(),
							isClean());
			items_ = null;
		}
		return itemsBuilder_;
	}
	/**
	 * Package entry point for creating a builder, used by code outside this class.
	 */
	static ItemListBuilder newInstance() {
		return create();
	}
	/**
	 * Package constructor with a marker argument, reachable from ItemListMessage code in the same
	 * package.
	 */
	ItemListBuilder(Object parent, BuilderTag marker) { this(parent); }

}
