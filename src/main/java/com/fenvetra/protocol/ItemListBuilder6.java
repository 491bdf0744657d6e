/*
 * Builds PageList messages that hold a repeated list of AgentConfigMessage items. The items live
 * in one of two forms. One is the plain list `items`, where bit 1 of bitField marks whether this
 * builder owns a private mutable copy. The other is a RepeatedFieldBuilder that takes the list
 * over once itemsFieldBuilder() runs and sets `items` to null. Every accessor and mutator checks
 * itemsBuilder to choose the live form. buildPartial freezes the plain list and shares it with the
 * result, so later edits copy it first. Stream input is parsed into a PageList and merged, even
 * when parsing stops partway.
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

public final class ItemListBuilder6 extends GeneratedMessage.Builder<ItemListBuilder6>implements ItemListOrBuilder2 {
	public static final Descriptors.Descriptor getDescriptor() {
		return ProtoDescriptors4.getPageListDescriptor();
	}

	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return ProtoDescriptors4.getPageListFieldAccessorTable().ensureFieldAccessorsInitialized(PageList.class, ItemListBuilder6.class);
	}

	private ItemListBuilder6() {
		super();
		maybeInit();
	}

	private ItemListBuilder6(Object parent) {
		super(BuilderParents.parent(parent));
		maybeInit();
	}
	/**
	 * When PageList.usesFieldBuilders() is true, the field builder is created at construction, so
	 * the items live in the RepeatedFieldBuilder from the start and `items` is null.
	 */
	private void maybeInit() {
		if (PageList.usesFieldBuilders()) {
			itemsFieldBuilder();
		}
	}
	private static ItemListBuilder6 create() {
		return new ItemListBuilder6();
	}

	/**
	 * Resets to the shared empty list and drops ownership, so the next mutation copies before
	 * writing.
	 */
	@Override
	public ItemListBuilder6 clear() {
		super.clear();
		if (itemsBuilder == null) {
			items = Collections.emptyList();
			bitField = (bitField & ~1);
			if (AgentState.flag != 0) {
				itemsBuilder.clear();
			}
		} else {
			itemsBuilder.clear();
		}
		return this;
	}

	@Override
	public ItemListBuilder6 clone() {
		// Snapshots through buildPartial and merges that snapshot into a fresh builder.
		// buildPartial also drops ownership here, so a later edit to this builder copies the list
		// rather than altering the clone's source.
		return create().mergeFrom(buildPartial());
	}

	public Descriptors.Descriptor getDescriptorForType() {
		return ProtoDescriptors4.getPageListDescriptor();
	}

	@Override
	public PageList getDefaultInstanceForType() {
		return PageList.getDefaultInstance();
	}

	@Override
	public PageList build() {
		PageList result = buildPartial();
		if (!result.isInitialized()) {
			throw newUninitializedMessageException(result);
		}
		return result;
	}

	@Override
	public PageList buildPartial() {
		PageList result = new PageList(this, null);
		int bitFieldForward = bitField;
		if (itemsBuilder == null) {
			// The message and the builder now share one backing list. Clearing bit 1 forces the
			// next builder edit through ensureItemsMutable to copy it. Example: add A (new owned
			// list [A]), buildPartial (message gets [A], bit cleared), add B (copy becomes [A,B]),
			// and the message keeps [A].
			if ((bitField & 1) == 1) {
				items = Collections.unmodifiableList(items);
				bitField = (bitField & ~1);
			}
			PageList.setItems(result, items);
			if (AgentState.flag != 0) {
				PageList.setItems(result, itemsBuilder.build());
			}
		} else {
			PageList.setItems(result, itemsBuilder.build());
		}
		onBuilt();
		return result;
	}

	@Override
	public ItemListBuilder6 mergeFrom(Message other) {
		if (other instanceof PageList) {
			return mergeFrom((PageList)other);
		} else {
			super.mergeFrom(other);
			return this;
		}
	}

	/**
	 * An identical default instance returns at once. An empty local list adopts the other's list
	 * without copying and marks it not owned. Otherwise the other's items are appended to an owned
	 * copy, e.g. [A] merged with [B,C] gives [A,B,C].
	 */
	public ItemListBuilder6 mergeFrom(PageList other) {
		boolean networkState = AgentState.flag != 0;
		if (other == PageList.getDefaultInstance())
			return this;
		if (itemsBuilder == null) {
			if (!PageList.getItemsField(other).isEmpty()) {
				if (items.isEmpty()) {
					items = PageList.getItemsField(other);
					bitField = (bitField & ~1);
					
					if(networkState) {
						ensureItemsMutable();
					}
				} else {
					ensureItemsMutable();
					items.addAll(PageList.getItemsField(other));
				}
				onChanged();
				
				if(!networkState){
					this.mergeUnknownFields(other.getUnknownFields());
					return this;
				}
			}
		}
		// Builder path: an empty builder is disposed and replaced by the other's list. A new
		// builder is then made only when PageList.usesFieldBuildersFlag() is true. A non-empty
		// builder appends the other's items.
		if (!PageList.getItemsField(other).isEmpty()) {
			if (itemsBuilder.isEmpty()) {
				itemsBuilder.dispose();
				itemsBuilder = null;
				items = PageList.getItemsField(other);
				bitField = (bitField & ~1);
				itemsBuilder = PageList.usesFieldBuildersFlag() ? itemsFieldBuilder() : null;
				
			} else {
				itemsBuilder.addAllMessages(PageList.getItemsField(other));
			}
		}
		this.mergeUnknownFields(other.getUnknownFields());
		return this;
	}

	public final boolean isInitialized() {
		return true;
	}

	/**
	 * On InvalidProtocolBufferException the unfinished message is still merged in the finally
	 * block before the exception propagates, so fields read before the error stay in this builder.
	 */
	@Override
	public ItemListBuilder6 mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		PageList parsedMessage = null;
		try {
			parsedMessage = PageList.PARSER.parsePartialFrom(input, extensionRegistry);
		} catch (InvalidProtocolBufferException e) {
			parsedMessage = (PageList)e.getUnfinishedMessage();
			throw e;
		} finally {
			if (parsedMessage != null) {
				mergeFrom(parsedMessage);
			}
		}
		return this;
	}
	/**
	 * Bit 1 set means `items` is a private ArrayList this builder may change. When it is clear,
	 * the list may be the empty singleton or one shared with another message.
	 */
	private int bitField;

	private List<AgentConfigMessage> items = Collections.emptyList();
	/**
	 * Copy-on-write guard that every plain-list mutator calls before touching `items`.
	 */
	private void ensureItemsMutable() {
		if ((bitField & 1) != 1) {
			items = new ArrayList<AgentConfigMessage>(items);
			bitField = (bitField | 1);
		}
	}

	/**
	 * Once non-null it owns the items, and `items` stays null from then on.
	 */
	private RepeatedFieldBuilder<AgentConfigMessage, ReportRequestBuilder, RequestInfoOrBuilder> itemsBuilder;

	/**
	 * The unmodifiable wrapper keeps callers from editing the list without passing through
	 * ensureItemsMutable.
	 */
	public List<AgentConfigMessage> getItemList() {
		if (itemsBuilder == null) {
			return Collections.unmodifiableList(items);
		} else {
			return itemsBuilder.getMessageList();
		}
	}

	public int getItemCount() {
		if (itemsBuilder == null) {
			return items.size();
		} else {
			return itemsBuilder.getCount();
		}
	}

	public AgentConfigMessage getItem(int index) {
		if (itemsBuilder == null) {
			return items.get(index);
		} else {
			return itemsBuilder.getMessage(index);
		}
	}

	/**
	 * The null check runs only on the plain-list path; on the builder path the value goes straight
	 * to setMessage.
	 */
	public ItemListBuilder6 setItem(int index, AgentConfigMessage value) {
		if (itemsBuilder == null) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureItemsMutable();
			items.set(index, value);
			onChanged();
			if (AgentState.flag != 0) {
				itemsBuilder.setMessage(index, value);
			}
		} else {
			itemsBuilder.setMessage(index, value);
		}
		return this;
	}

	/**
	 * The value is built at call time, so later changes to builderForValue are not reflected in
	 * the list.
	 */
	public ItemListBuilder6 setItemBuilder(int index, ReportRequestBuilder builderForValue) {
		if (itemsBuilder == null) {
			ensureItemsMutable();
			items.set(index, builderForValue.build());
			onChanged();
			if (AgentState.flag != 0) {
				itemsBuilder.setMessage(index, builderForValue.build());
			}
		} else {
			itemsBuilder.setMessage(index, builderForValue.build());
		}
		return this;
	}

	public ItemListBuilder6 addItem(AgentConfigMessage value) {
		if (itemsBuilder == null) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureItemsMutable();
			items.add(value);
			onChanged();
			if (AgentState.flag != 0) {
				itemsBuilder.addMessage(value);
			}
		} else {
			itemsBuilder.addMessage(value);
		}
		return this;
	}

	public ItemListBuilder6 insertItem(int index, AgentConfigMessage value) {
		if (itemsBuilder == null) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureItemsMutable();
			items.add(index, value);
			onChanged();
			if (AgentState.flag != 0) {
				itemsBuilder.addMessage(index, value);
			}
		} else {
			itemsBuilder.addMessage(index, value);
		}
		return this;
	}

	public ItemListBuilder6 addItemBuilder(ReportRequestBuilder builderForValue) {
		if (itemsBuilder == null) {
			ensureItemsMutable();
			items.add(builderForValue.build());
			onChanged();
			if (AgentState.flag != 0) {
				itemsBuilder.addMessage(builderForValue.build());
			}
		} else {
			itemsBuilder.addMessage(builderForValue.build());
		}
		return this;
	}

	public ItemListBuilder6 insertItemBuilder(int index, ReportRequestBuilder builderForValue) {
		if (itemsBuilder == null) {
			ensureItemsMutable();
			items.add(index, builderForValue.build());
			onChanged();
			if (AgentState.flag != 0) {
				itemsBuilder.addMessage(index, builderForValue.build());
			}
		} else {
			itemsBuilder.addMessage(index, builderForValue.build());
		}
		return this;
	}

	/**
	 * The list is made owned before the elements of values are appended to it.
	 */
	public ItemListBuilder6 addAllItems(Iterable<? extends AgentConfigMessage> values) {
		if (itemsBuilder == null) {
			ensureItemsMutable();
			GeneratedMessage.Builder.addAll(values, items);
			onChanged();
			if (AgentState.flag != 0) {
				itemsBuilder.addAllMessages(values);
			}
		} else {
			itemsBuilder.addAllMessages(values);
		}
		return this;
	}

	public ItemListBuilder6 clearItems() {
		if (itemsBuilder == null) {
			items = Collections.emptyList();
			bitField = (bitField & ~1);
			onChanged();
			if (AgentState.flag != 0) {
				itemsBuilder.clear();
			}
		} else {
			itemsBuilder.clear();
		}
		return this;
	}

	public ItemListBuilder6 removeItem(int index) {
		if (itemsBuilder == null) {
			ensureItemsMutable();
			items.remove(index);
			onChanged();
			if (AgentState.flag != 0) {
				itemsBuilder.remove(index);
			}
		} else {
			itemsBuilder.remove(index);
		}
		return this;
	}

	/**
	 * Forces a permanent switch to the field builder; afterwards every accessor reads through
	 * itemsBuilder.
	 */
	public ReportRequestBuilder getItemBuilder(int index) {
		return itemsFieldBuilder().getBuilder(index);
	}

	public RequestInfoOrBuilder getItemOrBuilder(int index) {
		if (itemsBuilder == null) {
			return items.get(index);
		} else {
			return itemsBuilder.getMessageOrBuilder(index);
		}
	}

	public List<? extends RequestInfoOrBuilder> getItemOrBuilderList() {
		if (itemsBuilder != null) {
			return itemsBuilder.getMessageOrBuilderList();
		} else {
			return Collections.unmodifiableList(items);
		}
	}

	/**
	 * Appends a builder seeded from the AgentConfigMessage default instance and returns it for
	 * in-place edits.
	 */
	public ReportRequestBuilder addItemBuilder() {
		return itemsFieldBuilder().addBuilder(AgentConfigMessage.getDefaultInstance());
	}

	public ReportRequestBuilder addItemBuilder(int index) {
		return itemsFieldBuilder().addBuilder(index, AgentConfigMessage.getDefaultInstance());
	}

	public List<ReportRequestBuilder> getItemBuilderList() {
		return itemsFieldBuilder().getBuilderList();
	}

	/**
	 * Hands over the current list together with its ownership bit, so the RepeatedFieldBuilder
	 * knows whether it may mutate the list. getParentForChildren and isClean connect its change
	 * notices to this builder. Nulling `items` leaves only one live form.
	 */
	private RepeatedFieldBuilder<AgentConfigMessage, ReportRequestBuilder, RequestInfoOrBuilder> itemsFieldBuilder() {
		if (itemsBuilder == null) {
			itemsBuilder = new RepeatedFieldBuilder<AgentConfigMessage, ReportRequestBuilder, RequestInfoOrBuilder>(items,
					((bitField & 1) == 1), getParentForChildren(), isClean());
			items = null;
		}
		return itemsBuilder;
	}

	static ItemListBuilder6 newBuilder() {
		return create();
	}

	/**
	 * The tag only selects this overload; it delegates to the parent-taking constructor.
	 */
	ItemListBuilder6(Object parent, BuilderMarker tag) {
		this(parent);
	}
}
