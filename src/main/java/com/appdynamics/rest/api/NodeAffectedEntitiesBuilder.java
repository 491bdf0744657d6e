/*
 * Builds AffectedEntityGroups messages from two repeated message fields: nodes, held as
 * NamedRecord, and filters, held as LabeledStringsMessage. Each field lives in one of two forms.
 * The first is a plain list guarded by an ownership bit in bitField0_. The second is a
 * RepeatedFieldBuilder, created on demand; once it exists, the plain list is set to null and every
 * accessor goes through the field builder. Plain lists are copy-on-write, shared with built or
 * merged messages until an edit copies them. buildPartial and the merge methods check which form
 * is active for each field, and isInitialized requires every contained message to be initialized.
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
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

public final class NodeAffectedEntitiesBuilder extends
		GeneratedMessage.Builder<NodeAffectedEntitiesBuilder> implements
		BundleOrBuilder {
	public static final Descriptors.Descriptor getDescriptor() {
		return ProtoDescriptors.getDescriptor17();
	}

	protected FieldAccessorTable internalGetFieldAccessorTable() {
		return ProtoDescriptors.getAccessorTable17().ensureFieldAccessorsInitialized(
				AffectedEntityGroups.class,
				NodeAffectedEntitiesBuilder.class);
	}

	private NodeAffectedEntitiesBuilder() {
		maybeForceBuilderInitialization();
	}

	private NodeAffectedEntitiesBuilder(Object parent) {
		super(BuilderParents.parent(parent));
		maybeForceBuilderInitialization();
	}

	private void maybeForceBuilderInitialization() {
		// When field builders are in use, both are created at construction, so this builder never
		// uses the plain lists.
		if (AffectedEntityGroups.usesFieldBuilders()) {
			getNodesFieldBuilder();
			getFiltersFieldBuilder();
		}
	}

	private static NodeAffectedEntitiesBuilder create() {
		return new NodeAffectedEntitiesBuilder();
	}

	@Override
	public NodeAffectedEntitiesBuilder clear() {
		// when non-zero, the list paths below also run the field builder paths
		int flag = AgentState.flag;
		super.clear();
		// How the nodes are reset depends on their form: a field builder clears its own contents,
		// while a plain list is swapped for the shared empty list and loses its ownership bit.
		if (nodesFieldBuilder_ == null) {
			nodeList = Collections.emptyList();
			bitField0_ = (bitField0_ & ~0x00000001);
			if (flag != 0) {
				nodesFieldBuilder_.clear();
			}
		} else {
			nodesFieldBuilder_.clear();
		}
		// For the filters, the plain-list case returns here and the field builder case falls
		// through to clear it.
		if (filtersFieldBuilder_ == null) {
			filterList = Collections.emptyList();
			bitField0_ = (bitField0_ & ~0x00000002);
			if (flag == 0) {
				return this;
			}
		}
		filtersFieldBuilder_.clear();
		return this;
	}

	@Override
	public NodeAffectedEntitiesBuilder clone() {
		// Snapshot through buildPartial, then merged into a fresh builder. In plain-list form the
		// lists end up shared, and each builder copies before editing.
		return create()
				.mergeNodeAffectedEntities(buildPartial());
	}

	public Descriptors.Descriptor getDescriptorForType() {
		return ProtoDescriptors.getDescriptor17();
	}

	@Override
	public AffectedEntityGroups getDefaultInstanceForType() {
		return AffectedEntityGroups.getDefaultInstance();
	}

	@Override
	public AffectedEntityGroups build() {
		AffectedEntityGroups result = buildPartial();
		if (!result.isInitialized()) {
			throw newUninitializedMessageException(result);
		}
		return result;
	}

	@Override
	public AffectedEntityGroups buildPartial() {
		int flag = AgentState.flag;
		AffectedEntityGroups result = new AffectedEntityGroups(this, null);
		int from_bitField0_ = bitField0_;
		// In plain-list form the list is frozen and shared with the message, and its ownership bit
		// is cleared so the next edit copies it. In field builder form, the field builder builds
		// the message list itself. No presence bits are passed to the message.
		if (nodesFieldBuilder_ == null) {
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				nodeList = Collections.unmodifiableList(nodeList);
				bitField0_ = (bitField0_ & ~0x00000001);
			}
			AffectedEntityGroups.setEntities(result, nodeList);
			if (flag != 0) {
				AffectedEntityGroups.setEntities(result, nodesFieldBuilder_.build());
			}
		} else {
			AffectedEntityGroups.setEntities(result, nodesFieldBuilder_.build());
		}
		// The filters get the same two-form handling, under ownership bit 0x02.
		if (filtersFieldBuilder_ == null) {
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				filterList = Collections.unmodifiableList(filterList);
				bitField0_ = (bitField0_ & ~0x00000002);
			}
			AffectedEntityGroups.setGroups(result, filterList);
			if (flag != 0) {
				AffectedEntityGroups.setGroups(result, filtersFieldBuilder_.build());
			}
		} else {
			AffectedEntityGroups.setGroups(result, filtersFieldBuilder_.build());
		}
		onBuilt();
		return result;
	}

	@Override
	public NodeAffectedEntitiesBuilder mergeFrom(Message other) {
		if (other instanceof AffectedEntityGroups) {
			return mergeNodeAffectedEntities((AffectedEntityGroups) other);
		} else {
			super.mergeFrom(other);
			return this;
		}
	}

	public NodeAffectedEntitiesBuilder mergeNodeAffectedEntities(
			AffectedEntityGroups other) {
		int flag = AgentState.flag;
		// An identity match with the default instance returns at once, since merging it adds
		// nothing.
		if (other == AffectedEntityGroups.getDefaultInstance())
			return this;
		// The labeled block lets the nodes step jump straight to the filters. In plain-list form,
		// an empty other is skipped; an empty local list adopts other's list without copying;
		// otherwise the local list is copied and appended to, e.g. [a] plus [b, c] gives [a, b,
		// c].
		nodes: {
			if (nodesFieldBuilder_ == null) {
				if (AffectedEntityGroups.accessEntities(other).isEmpty()) {
					break nodes;
				}
				if (nodeList.isEmpty()) {
					nodeList = AffectedEntityGroups.accessEntities(other);
					bitField0_ = (bitField0_ & ~0x00000001);
					if (flag != 0) {
						ensureNodeListMutable();
					}
				} else {
					ensureNodeListMutable();
					nodeList.addAll(AffectedEntityGroups.accessEntities(other));
				}
				onChanged();
				if (flag == 0) {
					break nodes;
				}
			}
			// In field builder form, an empty field builder is disposed and replaced by other's
			// list, and a new field builder is made only if usesEntityFieldBuilders says so. A
			// non-empty field builder appends other's messages.
			if (!AffectedEntityGroups.accessEntities(other).isEmpty()) {
				if (nodesFieldBuilder_.isEmpty()) {
					nodesFieldBuilder_.dispose();
					nodesFieldBuilder_ = null;
					nodeList = AffectedEntityGroups.accessEntities(other);
					bitField0_ = (bitField0_ & ~0x00000001);
					nodesFieldBuilder_ = AffectedEntityGroups.usesEntityFieldBuilders() ? getNodesFieldBuilder()
							: null;
				} else {
					nodesFieldBuilder_.addAllMessages(AffectedEntityGroups.accessEntities(other));
				}
			}
		}
		// The filters repeat the same two cases. Every early return merges other's unknown fields
		// first, so they are not dropped.
		if (filtersFieldBuilder_ == null) {
			if (AffectedEntityGroups.accessGroups(other).isEmpty()) {
				mergeUnknownFields(other.getUnknownFields());
				return this;
			}
			if (filterList.isEmpty()) {
				filterList = AffectedEntityGroups.accessGroups(other);
				bitField0_ = (bitField0_ & ~0x00000002);
				if (flag != 0) {
					ensureFilterListMutable();
				}
			} else {
				ensureFilterListMutable();
				filterList.addAll(AffectedEntityGroups.accessGroups(other));
			}
			onChanged();
			if (flag == 0) {
				mergeUnknownFields(other.getUnknownFields());
				return this;
			}
		}
		if (!AffectedEntityGroups.accessGroups(other).isEmpty()) {
			if (filtersFieldBuilder_.isEmpty()) {
				filtersFieldBuilder_.dispose();
				filtersFieldBuilder_ = null;
				filterList = AffectedEntityGroups.accessGroups(other);
				bitField0_ = (bitField0_ & ~0x00000002);
				filtersFieldBuilder_ = AffectedEntityGroups
						.usesGroupFieldBuilders() ? getFiltersFieldBuilder()
						: null;
			} else {
				filtersFieldBuilder_.addAllMessages(AffectedEntityGroups.accessGroups(other));
			}
		}
		mergeUnknownFields(other.getUnknownFields());
		return this;
	}

	public final boolean isInitialized() {
		int flag = AgentState.flag;
		// Any node or filter that is not initialized fails the check; empty lists pass.
		for (int i = 0; i < getEntriesCount(); i++) {
			if (!getEntries(i).isInitialized()) {
				return false;
			}
			if (flag != 0) {
				break;
			}
		}
		for (int i = 0; i < getBlocksCount(); i++) {
			if (!getBlocks(i).isInitialized()) {
				return false;
			}
			if (flag != 0)
				break;
		}
		return true;
	}

	@Override
	public NodeAffectedEntitiesBuilder mergeFrom(CodedInputStream input,
			ExtensionRegistryLite extensionRegistry) throws IOException {
		AffectedEntityGroups parsedMessage = null;
		// On a parse failure the part already read is still merged in the finally block before the
		// exception propagates.
		try {
			parsedMessage = (AffectedEntityGroups) AffectedEntityGroups.PARSER
					.parsePartialFrom(input, extensionRegistry);
		} catch (InvalidProtocolBufferException e) {
			parsedMessage = (AffectedEntityGroups) e.getUnfinishedMessage();
			throw e;
		} finally {
			if (parsedMessage != null) {
				mergeNodeAffectedEntities(parsedMessage);
			}
		}
		return this;
	}

	// ownership bits for the two lists
	private int bitField0_;

	private List<NamedRecord> nodeList = Collections.emptyList();

	/**
	 * Copy-on-write guard: bit 0x01 set means nodeList is this builder's own ArrayList; otherwise
	 * it is copied before the edit.
	 */
	private void ensureNodeListMutable() {
		if (!((bitField0_ & 0x00000001) == 0x00000001)) {
			nodeList = new ArrayList<NamedRecord>(nodeList);
			bitField0_ |= 0x00000001;
		}
	}

	/**
	 * Non-null once nested builders are requested. From then on nodeList is null and this is the
	 * only store for the nodes.
	 */
	private RepeatedFieldBuilder<NamedRecord, EntityGroupBuilder, com.appdynamics.rest.api.NamedRecordOrBuilder> nodesFieldBuilder_;

	/**
	 * Every reader checks the active form; in field builder form, the field builder supplies the
	 * messages.
	 */
	public List<com.appdynamics.rest.api.NamedRecord> getEntriesList() {
		if (nodesFieldBuilder_ == null) {
			return Collections.unmodifiableList(nodeList);
		} else {
			return nodesFieldBuilder_.getMessageList();
		}
	}

	public int getEntriesCount() {
		if (nodesFieldBuilder_ == null) {
			return nodeList.size();
		} else {
			return nodesFieldBuilder_.getCount();
		}
	}

	public com.appdynamics.rest.api.NamedRecord getEntries(int index) {
		if (nodesFieldBuilder_ == null) {
			return nodeList.get(index);
		} else {
			return nodesFieldBuilder_.getMessage(index);
		}
	}

	/**
	 * Null is checked here only on the plain-list path; on the field builder path, value is handed
	 * to setMessage as it is.
	 */
	public NodeAffectedEntitiesBuilder setNode(int index,
			com.appdynamics.rest.api.NamedRecord value) {
		int flag = AgentState.flag;
		if (nodesFieldBuilder_ == null) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureNodeListMutable();
			nodeList.set(index, value);
			onChanged();
			if (flag == 0)
				return this;
		}
		nodesFieldBuilder_.setMessage(index, value);
		return this;
	}

	/**
	 * builderForValue is built at call time, so later edits to it don't reach this builder.
	 */
	public NodeAffectedEntitiesBuilder setNode(int index,
			EntityGroupBuilder builderForValue) {
		int flag = AgentState.flag;
		if (nodesFieldBuilder_ == null) {
			ensureNodeListMutable();
			nodeList.set(index, builderForValue.build());
			onChanged();
			if (flag == 0)
				return this;
		}
		nodesFieldBuilder_.setMessage(index, builderForValue.build());
		return this;
	}

	public NodeAffectedEntitiesBuilder addNode(
			com.appdynamics.rest.api.NamedRecord value) {
		int flag = AgentState.flag;
		if (nodesFieldBuilder_ == null) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureNodeListMutable();
			nodeList.add(value);
			onChanged();
			if (flag == 0)
				return this;
		}
		nodesFieldBuilder_.addMessage(value);
		return this;
	}

	/**
	 * Inserts at index and shifts the later nodes; an index equal to the count appends.
	 */
	public NodeAffectedEntitiesBuilder addNode(int index,
			com.appdynamics.rest.api.NamedRecord value) {
		int flag = AgentState.flag;
		if (nodesFieldBuilder_ == null) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureNodeListMutable();
			nodeList.add(index, value);
			onChanged();
			if (flag == 0)
				return this;
		}
		nodesFieldBuilder_.addMessage(index, value);
		return this;
	}

	public NodeAffectedEntitiesBuilder addNode(
			EntityGroupBuilder builderForValue) {
		int flag = AgentState.flag;
		if (nodesFieldBuilder_ == null) {
			ensureNodeListMutable();
			nodeList.add(builderForValue.build());
			onChanged();
			if (flag == 0)
				return this;
		}
		nodesFieldBuilder_.addMessage(builderForValue.build());
		return this;
	}

	public NodeAffectedEntitiesBuilder addNode(int index,
			EntityGroupBuilder builderForValue) {
		int flag = AgentState.flag;
		if (nodesFieldBuilder_ == null) {
			ensureNodeListMutable();
			nodeList.add(index, builderForValue.build());
			onChanged();
			if (flag == 0)
				return this;
		}
		nodesFieldBuilder_.addMessage(index, builderForValue.build());
		return this;
	}

	/**
	 * Appends in iteration order, after the plain list has been made private.
	 */
	public NodeAffectedEntitiesBuilder addAllNodes(
			Iterable<? extends com.appdynamics.rest.api.NamedRecord> values) {
		int flag = AgentState.flag;
		if (nodesFieldBuilder_ == null) {
			ensureNodeListMutable();
			super.addAll(values, nodeList);
			onChanged();
			if (flag == 0)
				return this;
		}
		nodesFieldBuilder_.addAllMessages(values);
		return this;
	}

	/**
	 * Pointing back at the shared empty list, instead of clearing in place, leaves any list a
	 * built message still shares untouched.
	 */
	public NodeAffectedEntitiesBuilder clearNodes() {
		int flag = AgentState.flag;
		if (nodesFieldBuilder_ == null) {
			nodeList = Collections.emptyList();
			bitField0_ = (bitField0_ & ~0x00000001);
			onChanged();
			if (flag == 0)
				return this;
		}
		nodesFieldBuilder_.clear();
		return this;
	}

	/**
	 * A shared list is copied before the removal, so a built message that shares it keeps its
	 * node.
	 */
	public NodeAffectedEntitiesBuilder removeNode(int index) {
		int flag = AgentState.flag;
		if (nodesFieldBuilder_ == null) {
			ensureNodeListMutable();
			nodeList.remove(index);
			onChanged();
			if (flag == 0)
				return this;
		}
		nodesFieldBuilder_.remove(index);
		return this;
	}

	/**
	 * Asking for a nested builder switches the nodes to field builder form if they are not already
	 * in it, so later edits go through RepeatedFieldBuilder.
	 */
	public EntityGroupBuilder getNodeBuilder(int index) {
		return getNodesFieldBuilder().getBuilder(index);
	}

	/**
	 * Returns the stored message, or, in field builder form, whatever the field builder exposes at
	 * that index.
	 */
	public com.appdynamics.rest.api.NamedRecordOrBuilder getNodes(int index) {
		if (nodesFieldBuilder_ == null) {
			return nodeList.get(index);
		} else {
			return nodesFieldBuilder_.getMessageOrBuilder(index);
		}
	}

	public List<? extends com.appdynamics.rest.api.NamedRecordOrBuilder> getNodesList() {
		if (nodesFieldBuilder_ != null) {
			return nodesFieldBuilder_.getMessageOrBuilderList();
		} else {
			return Collections.unmodifiableList(nodeList);
		}
	}

	public EntityGroupBuilder addNodeBuilder() {
		return getNodesFieldBuilder().addBuilder(
				com.appdynamics.rest.api.NamedRecord.getDefaultInstance());
	}

	public EntityGroupBuilder addNodeBuilder(int index) {
		return getNodesFieldBuilder().addBuilder(
				index,
				com.appdynamics.rest.api.NamedRecord.getDefaultInstance());
	}

	public List<EntityGroupBuilder> getNodeBuilderList() {
		return getNodesFieldBuilder().getBuilderList();
	}

	// switches the nodes from the plain list to a field builder on first use
	private RepeatedFieldBuilder<NamedRecord, EntityGroupBuilder, NamedRecordOrBuilder> getNodesFieldBuilder() {
		if (nodesFieldBuilder_ == null) {
			// The field builder takes over nodeList and is told by the ownership bit whether it
			// may edit that list in place. nodeList is then set to null, so no path reads a stale
			// copy.
			nodesFieldBuilder_ = new RepeatedFieldBuilder<NamedRecord, EntityGroupBuilder, NamedRecordOrBuilder>(
					nodeList, ((bitField0_ & 0x00000001) == 0x00000001),
					getParentForChildren(), isClean());
			nodeList = null;
		}
		return nodesFieldBuilder_;
	}

	/**
	 * Plain-list store for the filters; ownership is marked by bit 0x02.
	 */
	private List<LabeledStringsMessage> filterList = Collections.emptyList();

	/**
	 * Same copy-on-write rule as ensureNodeListMutable, under bit 0x02.
	 */
	private void ensureFilterListMutable() {
		if (!((bitField0_ & 0x00000002) == 0x00000002)) {
			filterList = new ArrayList<LabeledStringsMessage>(filterList);
			bitField0_ |= 0x00000002;
		}
	}

	/**
	 * Non-null once filter builders are requested; filterList is null from then on.
	 */
	private RepeatedFieldBuilder<LabeledStringsMessage, ResourceDescriptorBuilder, ResourceDescriptorOrBuilder> filtersFieldBuilder_;

	public List<LabeledStringsMessage> getBlocksList() {
		if (filtersFieldBuilder_ == null) {
			return Collections.unmodifiableList(filterList);
		} else {
			return filtersFieldBuilder_.getMessageList();
		}
	}

	public int getBlocksCount() {
		if (filtersFieldBuilder_ == null) {
			return filterList.size();
		} else {
			return filtersFieldBuilder_.getCount();
		}
	}

	public LabeledStringsMessage getBlocks(int index) {
		if (filtersFieldBuilder_ == null) {
			return filterList.get(index);
		} else {
			return filtersFieldBuilder_.getMessage(index);
		}
	}

	/**
	 * As with setNode, only the plain-list path checks for null here.
	 */
	public NodeAffectedEntitiesBuilder setFilter(int index,
			LabeledStringsMessage value) {
		int flag = AgentState.flag;
		if (filtersFieldBuilder_ == null) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureFilterListMutable();
			filterList.set(index, value);
			onChanged();
			if (flag == 0)
				return this;
		}
		filtersFieldBuilder_.setMessage(index, value);
		return this;
	}

	/**
	 * builderForValue is built at call time; later edits to it are not seen here.
	 */
	public NodeAffectedEntitiesBuilder setFilter(int index,
			ResourceDescriptorBuilder builderForValue) {
		int flag = AgentState.flag;
		if (filtersFieldBuilder_ == null) {
			ensureFilterListMutable();
			filterList.set(index, builderForValue.build());
			onChanged();
			if (flag == 0)
				return this;
		}
		filtersFieldBuilder_.setMessage(index, builderForValue.build());
		return this;
	}

	public NodeAffectedEntitiesBuilder addFilter(LabeledStringsMessage value) {
		int flag = AgentState.flag;
		if (filtersFieldBuilder_ == null) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureFilterListMutable();
			filterList.add(value);
			onChanged();
			if (flag == 0)
				return this;
		}
		filtersFieldBuilder_.addMessage(value);
		return this;
	}

	/**
	 * Inserts at index and shifts the later filters; an index equal to the count appends.
	 */
	public NodeAffectedEntitiesBuilder addFilter(int index,
			LabeledStringsMessage value) {
		int flag = AgentState.flag;
		if (filtersFieldBuilder_ == null) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureFilterListMutable();
			filterList.add(index, value);
			onChanged();
			if (flag == 0)
				return this;
		}
		filtersFieldBuilder_.addMessage(index, value);
		return this;
	}

	public NodeAffectedEntitiesBuilder addFilter(
			ResourceDescriptorBuilder builderForValue) {
		int flag = AgentState.flag;
		if (filtersFieldBuilder_ == null) {
			ensureFilterListMutable();
			filterList.add(builderForValue.build());
			onChanged();
			if (flag == 0)
				return this;
		}
		filtersFieldBuilder_.addMessage(builderForValue.build());
		return this;
	}

	public NodeAffectedEntitiesBuilder addFilter(int index,
			ResourceDescriptorBuilder builderForValue) {
		int flag = AgentState.flag;
		if (filtersFieldBuilder_ == null) {
			ensureFilterListMutable();
			filterList.add(index, builderForValue.build());
			onChanged();
			if (flag == 0)
				return this;
		}
		filtersFieldBuilder_.addMessage(index, builderForValue.build());
		return this;
	}

	public NodeAffectedEntitiesBuilder addAllFilters(
			Iterable<? extends LabeledStringsMessage> values) {
		int flag = AgentState.flag;
		if (filtersFieldBuilder_ == null) {
			ensureFilterListMutable();
			super.addAll(values, filterList);
			onChanged();
			if (flag == 0)
				return this;
		}
		filtersFieldBuilder_.addAllMessages(values);
		return this;
	}

	/**
	 * Resets to the shared empty list so a list a built message shares is not cleared under it.
	 */
	public NodeAffectedEntitiesBuilder clearFilters() {
		int flag = AgentState.flag;
		if (filtersFieldBuilder_ == null) {
			filterList = Collections.emptyList();
			bitField0_ = (bitField0_ & ~0x00000002);
			onChanged();
			if (flag == 0)
				return this;
		}
		filtersFieldBuilder_.clear();
		return this;
	}

	/**
	 * Copies a shared list before removing, so any message built earlier keeps its filter.
	 */
	public NodeAffectedEntitiesBuilder removeFilter(int index) {
		int flag = AgentState.flag;
		if (filtersFieldBuilder_ == null) {
			ensureFilterListMutable();
			filterList.remove(index);
			onChanged();
			if (flag == 0)
				return this;
		}
		filtersFieldBuilder_.remove(index);
		return this;
	}

	/**
	 * Forces field builder form for the filters if they are not already in it.
	 */
	public ResourceDescriptorBuilder getFilterBuilder(int index) {
		return getFiltersFieldBuilder().getBuilder(index);
	}

	public ResourceDescriptorOrBuilder getSlots(int index) {
		if (filtersFieldBuilder_ == null) {
			return filterList.get(index);
		} else {
			return filtersFieldBuilder_.getMessageOrBuilder(index);
		}
	}

	public List<? extends ResourceDescriptorOrBuilder> getSlotsList() {
		if (filtersFieldBuilder_ != null) {
			return filtersFieldBuilder_.getMessageOrBuilderList();
		} else {
			return Collections.unmodifiableList(filterList);
		}
	}

	public ResourceDescriptorBuilder addFilterBuilder() {
		return getFiltersFieldBuilder().addBuilder(
				LabeledStringsMessage.getDefaultInstance());
	}

	public ResourceDescriptorBuilder addFilterBuilder(int index) {
		return getFiltersFieldBuilder().addBuilder(
				index,
				LabeledStringsMessage.getDefaultInstance());
	}

	public List<ResourceDescriptorBuilder> getFilterBuilderList() {
		return getFiltersFieldBuilder().getBuilderList();
	}

	// switches the filters from the plain list to a field builder on first use
	private RepeatedFieldBuilder<LabeledStringsMessage, ResourceDescriptorBuilder, ResourceDescriptorOrBuilder> getFiltersFieldBuilder() {
		if (filtersFieldBuilder_ == null) {
			// Hands filterList to the field builder together with its ownership flag, then sets
			// filterList to null so all access goes through the field builder.
			filtersFieldBuilder_ = new RepeatedFieldBuilder<LabeledStringsMessage, ResourceDescriptorBuilder, ResourceDescriptorOrBuilder>(
					filterList, ((bitField0_ & 0x00000002) == 0x00000002),
					getParentForChildren(), isClean());
			filterList = null;
		}
		return filtersFieldBuilder_;
	}

	static NodeAffectedEntitiesBuilder newBuilder() {
		return create();
	}

	/**
	 * The marker argument is never read; this overload only forwards the parent.
	 */
	NodeAffectedEntitiesBuilder(Object parent, BuilderTag marker) {
		this(parent);
	}
}
