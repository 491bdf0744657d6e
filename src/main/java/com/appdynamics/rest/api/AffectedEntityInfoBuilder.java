/*
 * Builds AffectedEntityInfo messages from an entity type enum plus four nested messages, then
 * produces immutable messages through build or buildPartial. One int, bitField, records which of
 * the five fields are set: bit 0x01 for the type, then 0x02 through 0x10 for the nested messages
 * in declaration order. buildPartial copies those bits into the result. Each nested field is held
 * either as a plain message or, once its get...FieldBuilder method has run, by a
 * SingleFieldBuilder that then owns the value, so every accessor first checks which form is live.
 * Merging from another message or from a stream goes through mergeInfo, which copies only the
 * fields the source has set.
 */
package com.appdynamics.rest.api;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilder;
import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/**
 * Builder for {@link AffectedEntityInfo} messages.
 */
public final class AffectedEntityInfoBuilder extends
    GeneratedMessage.Builder<AffectedEntityInfoBuilder> implements
    EntityCollectionOrBuilder {
  /**
   * Returns the message descriptor shared with getDescriptorForType, so reflection and the
   * accessor table agree on the field layout.
   */
  public static final Descriptors.Descriptor
      getDescriptor() {
    return ProtoDescriptors.getDescriptor38();
  }

  /**
   * Binds the reflective accessor table to the message and builder classes;
   * ensureFieldAccessorsInitialized prepares the table on first use.
   */
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return ProtoDescriptors.getAccessorTable38()
	    .ensureFieldAccessorsInitialized(AffectedEntityInfo.class,
		    AffectedEntityInfoBuilder.class);
  }

  /**
   * Top-level builder with no parent; it still honours the field-builder switch, so nested
   * builders exist from the start when that switch is on.
   */
  private AffectedEntityInfoBuilder() {
    maybeForceBuilderInitialization();
  }

  /**
   * Nested builder whose changes are reported to the given parent, adapted by
   * BuilderParents.parent before it reaches the base class.
   */
  private AffectedEntityInfoBuilder(Object parent) {
    super(BuilderParents.parent(parent));
    maybeForceBuilderInitialization();
  }

  /**
   * When AffectedEntityInfo.shouldUseFieldBuilders() is true, creates all four nested field
   * builders eagerly; each creation moves the plain field into its builder and nulls the field, so
   * later accessors take the builder path.
   */
  private void maybeForceBuilderInitialization() {
    if (AffectedEntityInfo.shouldUseFieldBuilders()) {
      getApplicationInfoFieldBuilder();
      getTierInfoFieldBuilder();
      getNodeInfoFieldBuilder();
      getBackendInfoFieldBuilder();
    }
  }

  /**
   * The one place a bare builder is constructed; clone and newInstance both go through it.
   */
  private static AffectedEntityInfoBuilder create() {
    return new AffectedEntityInfoBuilder();
  }

  /**
   * Resets every field to its default and clears all five presence bits. A nested field keeps its
   * current form, so a live SingleFieldBuilder is cleared in place rather than replaced by a plain
   * default.
   */
  public AffectedEntityInfoBuilder clear() {
    int flag = AgentState.flag;
    super.clear();
    // The type falls back to APP, the same default as the field initializer, and bit 0x01 is then
    // dropped so hasEntityType reports false.
    affectedEntityType = RestAPI.AffectedEntityType.APP;
    bitField &=
	~ 0x00000001;
    if (applicationInfoBuilder == null) {
      applicationInfo = EntityRef.getDefaultInstance();
	    if (flag != 0)
		applicationInfoBuilder
			.clear();
    } else {
      applicationInfoBuilder.clear();
    }
    bitField &=
	~ 0x00000002;
    if (tierInfoBuilder == null) {
      tierInfo = AffectedEntityFilter.getDefaultInstance();
	    if (flag != 0)
		tierInfoBuilder
			.clear();
    } else {
      tierInfoBuilder.clear();
    }
    bitField &=
	~ 0x00000004;
    if (nodeInfoBuilder == null) {
      nodeInfo = TierAffectedEntityFilter.getDefaultInstance();
	    if (flag != 0)
		nodeInfoBuilder
			.clear();
    } else {
      nodeInfoBuilder.clear();
    }
    bitField &=
	~ 0x00000008;
    if (backendInfoBuilder == null) {
      backendInfo = NodeFilter.getDefaultInstance();
	    if (flag != 0)
		backendInfoBuilder
			.clear();
    } else {
      backendInfoBuilder.clear();
    }
    bitField &=
	~ 0x00000010;
    return this;
  }

  /**
   * Copies through buildPartial rather than build, so a builder that lacks the required type can
   * still be cloned; the copy is a separate builder with no parent.
   */
  public AffectedEntityInfoBuilder clone() {
    return create().mergeInfo(buildPartial());
  }

  public Descriptors.Descriptor
      getDescriptorForType() {
    return ProtoDescriptors.getDescriptor38();
  }

  public AffectedEntityInfo
      getDefaultInstanceForType() {
    return AffectedEntityInfo.getDefaultInstance();
  }

  /**
   * Works like buildPartial but rejects any result whose isInitialized is false, for example when
   * setAffectedEntityType was never called or a nested message that is present is itself
   * incomplete; the exception carries the partial message.
   */
  public AffectedEntityInfo build() {
    AffectedEntityInfo result =
	buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  /**
   * Creates the message and copies each field over in whichever form it is held. Presence bits are
   * translated one by one into to_bitField at the same positions, so a builder with bitField 0x05
   * yields a message whose bit field is 0x05. Values are copied even when their bit is clear, so
   * unset fields carry their defaults.
   */
  public AffectedEntityInfo
      buildPartial() {
	int flag = AgentState.flag;
	AffectedEntityInfo result = new AffectedEntityInfo(this, null);
    int from_bitField = bitField;
    int to_bitField = 0;
    if (((from_bitField & 0x00000001) ==
	0x00000001)) {
      to_bitField |= 0x00000001;
    }
    AffectedEntityInfo.setType(result,
	this.affectedEntityType);
    if (((from_bitField & 0x00000002) ==
	0x00000002)) {
      to_bitField |= 0x00000002;
    }
    if (applicationInfoBuilder == null) {
      AffectedEntityInfo.setAppEntity(result,
	    this.applicationInfo);
	    if (flag != 0)
		AffectedEntityInfo
			.setAppEntity(
				result,
				this.applicationInfoBuilder
					.build());
    } else {
      // With a live field builder, the nested value comes from that builder, which may hold edits
      // made through getApplicationInfoBuilder.
      AffectedEntityInfo.setAppEntity(result,
	  this.applicationInfoBuilder.build());
    }
    if (((from_bitField & 0x00000004) ==
	0x00000004)) {
      to_bitField |= 0x00000004;
    }
    if (tierInfoBuilder == null) {
      AffectedEntityInfo.setTierEntity(result,
	    this.tierInfo);
	    if (flag != 0)
		AffectedEntityInfo.setTierEntity(
			result,
			this.tierInfoBuilder
				.build());
    } else {
      AffectedEntityInfo.setTierEntity(result,
	  this.tierInfoBuilder.build());
    }
    if (((from_bitField & 0x00000008) ==
	0x00000008)) {
      to_bitField |= 0x00000008;
    }
    if (nodeInfoBuilder == null) {
      AffectedEntityInfo.setNodeEntity(result,
	    this.nodeInfo);
	    if (flag != 0)
		AffectedEntityInfo
			.setNodeEntity(
				result,
				this.nodeInfoBuilder
					.build());
    } else {
      AffectedEntityInfo.setNodeEntity(result,
	  this.nodeInfoBuilder.build());
    }
    if (((from_bitField & 0x00000010) ==
	0x00000010)) {
      to_bitField |= 0x00000010;
    }
    if (backendInfoBuilder == null) {
      AffectedEntityInfo.setBackend(result,
	    this.backendInfo);
	    if (flag != 0)
		AffectedEntityInfo
			.setBackend(
				result,
				this.backendInfoBuilder
					.build());
    } else {
      AffectedEntityInfo.setBackend(result,
	  this.backendInfoBuilder.build());
    }
    // Presence is written after all values, so the message's has-methods match this builder's bits
    // at the moment of building.
    AffectedEntityInfo.setBitField0(result,
	to_bitField);
    // onBuilt tells the base builder that a message has been built from its current state.
    onBuilt();
    return result;
  }

  /**
   * Dispatches on type: an AffectedEntityInfo goes to the field-aware mergeInfo, and any other
   * Message falls back to the descriptor-driven merge of the base class.
   */
  public AffectedEntityInfoBuilder mergeFrom(Message other) {
    if (other instanceof AffectedEntityInfo) {
      return mergeInfo((AffectedEntityInfo)other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  /**
   * Copies only the fields that other has set. Nested messages are merged into the existing values
   * rather than replacing them, while the type enum simply overwrites. Unknown fields are carried
   * over as well.
   */
  public AffectedEntityInfoBuilder mergeInfo(AffectedEntityInfo other) {
    // Returns early, by identity, on the shared default instance, because it has nothing set and
    // merging it would change nothing.
    if (other ==
	AffectedEntityInfo.getDefaultInstance()) {
	    return this;
    }
    if (other.hasEntityType()) {
      setAffectedEntityType(other.getEntityType());
    }
    if (other.hasEntityName()) {
      mergeApplicationInfo(other.getEntityName());
    }
    if (other.hasEntityDetails()) {
      mergeTierInfo(other.getEntityIdentifier());
    }
    if (other.hasEntityStatus()) {
      mergeNodeInfo(other.getEntityOwner());
    }
    if (other.hasEntityScope()) {
      mergeBackendInfo(other.getEntityOptions());
    }
    this.mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  /**
   * The type is the one required field, so a builder lacking bit 0x01 is never initialized. A
   * nested message is checked only when its presence bit is set, and then it must itself be
   * initialized.
   */
  public final boolean isInitialized() {
    if (!hasEntityType()) {
      return false;
    }
    if (hasEntityName()) {
      if (!getEntityName().isInitialized()) {
	
	return false;
      }
    }
    if (hasEntityDetails()) {
      if (!getEntityIdentifier().isInitialized()) {
	
	return false;
      }
    }
    if (hasEntityStatus()) {
      if (!getEntityOwner().isInitialized()) {
	
	return false;
      }
    }
    if (hasEntityScope()) {
      if (!getEntityOptions().isInitialized()) {
	
	return false;
      }
    }
    return true;
  }

  /**
   * Parses a partial message from the stream and merges it in. On a parse error the finally block
   * still merges whatever was read before the failure, and the exception then propagates, so the
   * builder keeps the fields decoded up to that point.
   */
  public AffectedEntityInfoBuilder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    AffectedEntityInfo parsedMessage = null;
    try {
      parsedMessage =
          (AffectedEntityInfo) AffectedEntityInfo.PARSER
	      .parsePartialFrom(input,
	      extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage =
          (AffectedEntityInfo)
	  e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
	mergeInfo(parsedMessage);
      }
    }
    return this;
  }

  /**
   * Presence bits, one per field: 0x01 type, 0x02 application, 0x04 tier, 0x08 node, 0x10 backend.
   */
  private int bitField;

  /**
   * The enum reads APP even while unset, so getEntityType returns APP before any setter runs; only
   * hasEntityType tells the two cases apart.
   */
  private RestAPI.AffectedEntityType affectedEntityType = RestAPI.AffectedEntityType.APP;

  public boolean hasEntityType() {
    return ((bitField & 0x00000001)
	== 0x00000001);
  }

  public RestAPI.AffectedEntityType getEntityType() {
    return affectedEntityType;
  }

  /**
   * Null is rejected before any state changes, so a failed call leaves both the bit and the value
   * untouched.
   */
  public AffectedEntityInfoBuilder setAffectedEntityType(RestAPI.AffectedEntityType value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x00000001;
    affectedEntityType = value;
    onChanged();
    return this;
  }

  /**
   * Restores APP and drops bit 0x01; onChanged reports the edit to any parent.
   */
  public AffectedEntityInfoBuilder clearAffectedEntityType() {
    bitField = (bitField & ~0x00000001);
    affectedEntityType = RestAPI.AffectedEntityType.APP;
    onChanged();
    return this;
  }

  /**
   * Plain form of the application field. It becomes null once applicationInfoBuilder exists, and
   * from then on only the builder holds the value.
   */
  private EntityRef applicationInfo = EntityRef.getDefaultInstance();
  private SingleFieldBuilder<
      EntityRef, AffectedEntitiesBuilder, MachineAffectedEntitiesOrBuilder> applicationInfoBuilder;

  public boolean hasEntityName() {
    return ((bitField & 0x00000002)
	== 0x00000002);
  }

  /**
   * Returns the message from the field builder when one exists, so edits made through
   * getApplicationInfoBuilder are visible here.
   */
  public EntityRef getEntityName() {
    if (applicationInfoBuilder == null) {
      return applicationInfo;
    } else {
      return applicationInfoBuilder.getMessage();
    }
  }

  /**
   * Replaces the value outright. Without a field builder, null throws NullPointerException; with
   * one, the value goes straight to SingleFieldBuilder.setMessage.
   */
  public AffectedEntityInfoBuilder setApplicationInfo(EntityRef value) {
    if (applicationInfoBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      applicationInfo = value;
      onChanged();
	    if (AgentState.flag != 0) {
		applicationInfoBuilder
			.setMessage(value);
	    }
    } else {
      applicationInfoBuilder.setMessage(value);
    }
    bitField |= 0x00000002;
    return this;
  }

  /**
   * Takes a snapshot by calling build() on the given builder now, so later edits to that builder
   * do not reach this field.
   */
  public AffectedEntityInfoBuilder setApplicationInfo(
      AffectedEntitiesBuilder builderForValue) {
    if (applicationInfoBuilder == null) {
      applicationInfo = builderForValue.build();
      onChanged();
	    if (AgentState.flag != 0) {
		applicationInfoBuilder
			.setMessage(builderForValue
				.build());
	    }
    } else {
      applicationInfoBuilder.setMessage(builderForValue.build());
    }
    bitField |= 0x00000002;
    return this;
  }

  /**
   * Merges into the current value only when bit 0x02 is set and the value is not the default
   * instance; for example, if the bit is clear, the incoming value is stored as is. Otherwise an
   * EntityRef builder is seeded with the old value, value is merged on top, and buildPartial keeps
   * the result even if it is incomplete.
   */
  public AffectedEntityInfoBuilder mergeApplicationInfo(EntityRef value) {
    int flag = AgentState.flag;
	    if (applicationInfoBuilder == null) {
		    if (((bitField & 0x00000002) == 0x00000002)
			    && applicationInfo != EntityRef
				    .getDefaultInstance()) {
			    applicationInfo = EntityRef
				    .newBuilder(applicationInfo)
				    .mergeOther(value)
				    .buildPartial();
			    if (flag != 0) {
				    applicationInfo = value;
			    }
	    } else {
			applicationInfo = value;
      }
      onChanged();
		    if (flag != 0) {
			    applicationInfoBuilder
					    .mergeFrom(value);
		    }
    } else {
      applicationInfoBuilder.mergeFrom(value);
    }
    // The bit is set on every path, so merging even an empty value marks the field as present.
    bitField |= 0x00000002;
    return this;
  }

  /**
   * Resets the value in whichever form it is held and drops bit 0x02; an existing field builder is
   * kept and cleared, not discarded.
   */
  public AffectedEntityInfoBuilder clearApplicationInfo() {
    if (applicationInfoBuilder == null) {
      applicationInfo = EntityRef.getDefaultInstance();
      onChanged();
	    if (AgentState.flag != 0) {
		applicationInfoBuilder.clear();
	    }
    } else {
      applicationInfoBuilder.clear();
    }
    bitField = (bitField & ~0x00000002);
    return this;
  }

  /**
   * Marks the field as present before handing out the nested builder, so a field reached this way
   * counts as set even if it is never edited. It also switches the field to builder form for good.
   */
  public AffectedEntitiesBuilder getApplicationInfoBuilder() {
    bitField |= 0x00000002;
    onChanged();
    return getApplicationInfoFieldBuilder().getBuilder();
  }

  /**
   * Read-only view: the field builder's message-or-builder when one exists, otherwise the plain
   * message.
   */
  public MachineAffectedEntitiesOrBuilder getEntityDetails() {
    if (applicationInfoBuilder != null) {
      return applicationInfoBuilder.getMessageOrBuilder();
    } else {
      return applicationInfo;
    }
  }

  /**
   * Creates the field builder once, seeded with the current plain value, this builder's parent
   * link and its clean state. Nulling applicationInfo afterwards leaves a single owner of the
   * value.
   */
  private SingleFieldBuilder<
      EntityRef, AffectedEntitiesBuilder, MachineAffectedEntitiesOrBuilder>
      getApplicationInfoFieldBuilder() {
    if (applicationInfoBuilder == null) {
      applicationInfoBuilder = 
          new SingleFieldBuilder<
              EntityRef, AffectedEntitiesBuilder, MachineAffectedEntitiesOrBuilder>(
                  applicationInfo,
                  getParentForChildren(),
                  isClean());
      applicationInfo = null;
    }
    return applicationInfoBuilder;
  }

  /**
   * Plain form of the tier field, under the same ownership rule as applicationInfo; it is handed
   * to tierInfoBuilder on the first getTierInfoFieldBuilder call.
   */
  private AffectedEntityFilter tierInfo = AffectedEntityFilter.getDefaultInstance();
  private SingleFieldBuilder<
      AffectedEntityFilter, BTAffectedEntitiesBuilder, AffectedEntityOrBuilder> tierInfoBuilder;

  public boolean hasEntityDetails() {
    return ((bitField & 0x00000004)
	== 0x00000004);
  }

  public AffectedEntityFilter getEntityIdentifier() {
    if (tierInfoBuilder == null) {
      return tierInfo;
    } else {
      return tierInfoBuilder.getMessage();
    }
  }

  /**
   * Same replace behaviour as setApplicationInfo, applied to bit 0x04.
   */
  public AffectedEntityInfoBuilder setTierInfo(AffectedEntityFilter value) {
    if (tierInfoBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      tierInfo = value;
      onChanged();
	    if (AgentState.flag != 0) {
		tierInfoBuilder
			.setMessage(value);
	    }
    } else {
      tierInfoBuilder.setMessage(value);
    }
    bitField |= 0x00000004;
    return this;
  }

  /**
   * Snapshots builderForValue with build() at call time.
   */
  public AffectedEntityInfoBuilder setTierInfo(
      BTAffectedEntitiesBuilder builderForValue) {
    if (tierInfoBuilder == null) {
      tierInfo = builderForValue.build();
      onChanged();
	    if (AgentState.flag != 0) {
		tierInfoBuilder
			.setMessage(builderForValue
				.build());
	    }
    } else {
      tierInfoBuilder.setMessage(builderForValue.build());
    }
    bitField |= 0x00000004;
    return this;
  }

  /**
   * Same merge rule as mergeApplicationInfo on bit 0x04: an unset or default tierInfo is replaced
   * by value, and otherwise value is merged over it with mergeBTAffectedEntities.
   */
  public AffectedEntityInfoBuilder mergeTierInfo(AffectedEntityFilter value) {
    int flag = AgentState.flag;
	    if (tierInfoBuilder == null) {
		    if (((bitField & 0x00000004) == 0x00000004)
			    && tierInfo != AffectedEntityFilter
				    .getDefaultInstance()) {
			    tierInfo = AffectedEntityFilter
				    .newBuilder(tierInfo)
				    .mergeBTAffectedEntities(value)
				    .buildPartial();
			    if (flag != 0) {
				    tierInfo = value;
			    }
	    } else {
			tierInfo = value;
      }
      onChanged();
		    if (flag != 0) {
			    tierInfoBuilder.mergeFrom(value);
		    }
    } else {
      tierInfoBuilder.mergeFrom(value);
    }
    bitField |= 0x00000004;
    return this;
  }

  /**
   * Resets the tier value in its current form and drops bit 0x04.
   */
  public AffectedEntityInfoBuilder clearTierInfo() {
    if (tierInfoBuilder == null) {
      tierInfo = AffectedEntityFilter.getDefaultInstance();
      onChanged();
	    if (AgentState.flag != 0) {
		tierInfoBuilder.clear();
	    }
    } else {
      tierInfoBuilder.clear();
    }
    bitField = (bitField & ~0x00000004);
    return this;
  }

  /**
   * Sets bit 0x04 and switches the tier field to builder form for in-place edits.
   */
  public BTAffectedEntitiesBuilder getTierInfoBuilder() {
    bitField |= 0x00000004;
    onChanged();
    return getTierInfoFieldBuilder().getBuilder();
  }

  public AffectedEntityOrBuilder getEntityStatus() {
    if (tierInfoBuilder != null) {
      return tierInfoBuilder.getMessageOrBuilder();
    } else {
      return tierInfo;
    }
  }

  /**
   * Same one-time handover as getApplicationInfoFieldBuilder; tierInfo is null afterwards.
   */
  private SingleFieldBuilder<
      AffectedEntityFilter, BTAffectedEntitiesBuilder, AffectedEntityOrBuilder>
      getTierInfoFieldBuilder() {
    if (tierInfoBuilder == null) {
      tierInfoBuilder = new SingleFieldBuilder<
          AffectedEntityFilter, BTAffectedEntitiesBuilder, AffectedEntityOrBuilder>(
              tierInfo,
              getParentForChildren(),
              isClean());
      tierInfo = null;
    }
    return tierInfoBuilder;
  }

  /**
   * Plain form of the node field, nulled once nodeInfoBuilder is created.
   */
  private TierAffectedEntityFilter nodeInfo = TierAffectedEntityFilter.getDefaultInstance();
  private SingleFieldBuilder<
      TierAffectedEntityFilter, TierAffectedEntitiesBuilder, AffectedEntitiesOrBuilder> nodeInfoBuilder;

  public boolean hasEntityStatus() {
    return ((bitField & 0x00000008)
	== 0x00000008);
  }

  public TierAffectedEntityFilter getEntityOwner() {
    if (nodeInfoBuilder == null) {
      return nodeInfo;
    } else {
      return nodeInfoBuilder.getMessage();
    }
  }

  /**
   * Replaces the node value and sets bit 0x08; without a field builder, null is rejected first.
   */
  public AffectedEntityInfoBuilder setNodeInfo(TierAffectedEntityFilter value) {
    if (nodeInfoBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      nodeInfo = value;
      onChanged();
	    if (AgentState.flag != 0) {
		nodeInfoBuilder
			.setMessage(value);
	    }
    } else {
      nodeInfoBuilder.setMessage(value);
    }
    bitField |= 0x00000008;
    return this;
  }

  public AffectedEntityInfoBuilder setNodeInfo(
      TierAffectedEntitiesBuilder builderForValue) {
    if (nodeInfoBuilder == null) {
      nodeInfo = builderForValue.build();
      onChanged();
	    if (AgentState.flag != 0) {
		nodeInfoBuilder
			.setMessage(builderForValue
				.build());
	    }
    } else {
      nodeInfoBuilder.setMessage(builderForValue.build());
    }
    bitField |= 0x00000008;
    return this;
  }

  /**
   * Uses bit 0x08: when a non-default value is already set, value is merged over it with
   * mergeFromEntities; otherwise value is stored directly.
   */
  public AffectedEntityInfoBuilder mergeNodeInfo(TierAffectedEntityFilter value) {
    int flag = AgentState.flag;
	    if (nodeInfoBuilder == null) {
		    if (((bitField & 0x00000008) == 0x00000008)
			    && nodeInfo != TierAffectedEntityFilter
				    .getDefaultInstance()) {
			    nodeInfo = TierAffectedEntityFilter
				    .newBuilder(nodeInfo)
				    .mergeFromEntities(value)
				    .buildPartial();
			    if (flag != 0) {
				    nodeInfo = value;
			    }
	    } else {
			nodeInfo = value;
      }
      onChanged();
		    if (flag != 0) {
			    nodeInfoBuilder.mergeFrom(value);
		    }
    } else {
      nodeInfoBuilder.mergeFrom(value);
    }
    bitField |= 0x00000008;
    return this;
  }

  /**
   * Resets the node value in its current form and drops bit 0x08.
   */
  public AffectedEntityInfoBuilder clearNodeInfo() {
    if (nodeInfoBuilder == null) {
      nodeInfo = TierAffectedEntityFilter.getDefaultInstance();
      onChanged();
	    if (AgentState.flag != 0) {
		nodeInfoBuilder.clear();
	    }
    } else {
      nodeInfoBuilder.clear();
    }
    bitField = (bitField & ~0x00000008);
    return this;
  }

  /**
   * Sets bit 0x08 and hands out the nested node builder, creating it if needed.
   */
  public TierAffectedEntitiesBuilder getNodeInfoBuilder() {
    bitField |= 0x00000008;
    onChanged();
    return getNodeInfoFieldBuilder().getBuilder();
  }

  public AffectedEntitiesOrBuilder getEntityScope() {
    if (nodeInfoBuilder != null) {
      return nodeInfoBuilder.getMessageOrBuilder();
    } else {
      return nodeInfo;
    }
  }

  /**
   * One-time handover of nodeInfo into its field builder; nodeInfo is null afterwards.
   */
  private SingleFieldBuilder<
      TierAffectedEntityFilter, TierAffectedEntitiesBuilder, AffectedEntitiesOrBuilder>
      getNodeInfoFieldBuilder() {
    if (nodeInfoBuilder == null) {
      nodeInfoBuilder = new SingleFieldBuilder<
          TierAffectedEntityFilter, TierAffectedEntitiesBuilder, AffectedEntitiesOrBuilder>(
              nodeInfo,
              getParentForChildren(),
              isClean());
      nodeInfo = null;
    }
    return nodeInfoBuilder;
  }

  /**
   * Plain form of the backend field, presence bit 0x10, nulled once backendInfoBuilder is created.
   */
  private NodeFilter backendInfo = NodeFilter.getDefaultInstance();
  private SingleFieldBuilder<
      NodeFilter, NodeFilterBuilder, NodeMatchOrBuilder> backendInfoBuilder;

  public boolean hasEntityScope() {
    return ((bitField & 0x00000010)
	== 0x00000010);
  }

  public NodeFilter getEntityOptions() {
    if (backendInfoBuilder == null) {
      return backendInfo;
    } else {
      return backendInfoBuilder.getMessage();
    }
  }

  /**
   * Replaces the backend value and sets bit 0x10; without a field builder, null is rejected first.
   */
  public AffectedEntityInfoBuilder setBackendInfo(NodeFilter value) {
    if (backendInfoBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      backendInfo = value;
      onChanged();
	    if (AgentState.flag != 0) {
		backendInfoBuilder
			.setMessage(value);
	    }
    } else {
      backendInfoBuilder.setMessage(value);
    }
    bitField |= 0x00000010;
    return this;
  }

  public AffectedEntityInfoBuilder setBackendInfo(
      NodeFilterBuilder builderForValue) {
    if (backendInfoBuilder == null) {
      backendInfo = builderForValue.build();
      onChanged();
	    if (AgentState.flag != 0) {
		backendInfoBuilder
			.setMessage(builderForValue
				.build());
	    }
    } else {
      backendInfoBuilder.setMessage(builderForValue.build());
    }
    bitField |= 0x00000010;
    return this;
  }

  /**
   * Uses bit 0x10: when a non-default value is already set, value is merged over it with
   * NodeFilter's mergeFrom; otherwise value is stored directly.
   */
  public AffectedEntityInfoBuilder mergeBackendInfo(NodeFilter value) {
    int flag = AgentState.flag;
	    if (backendInfoBuilder == null) {
		    if (((bitField & 0x00000010) == 0x00000010)
			    && backendInfo != NodeFilter
				    .getDefaultInstance()) {
			    backendInfo = NodeFilter
				    .newBuilder(backendInfo)
				    .mergeFrom(value)
				    .buildPartial();
			    if (flag != 0) {
				    backendInfo = value;
			    }
	    } else {
			backendInfo = value;
      }
      onChanged();
		    if (flag != 0) {
			    backendInfoBuilder.mergeFrom(value);
		    }
    } else {
      backendInfoBuilder.mergeFrom(value);
    }
    bitField |= 0x00000010;
    return this;
  }

  /**
   * Resets the backend value in its current form and drops bit 0x10.
   */
  public AffectedEntityInfoBuilder clearBackendInfo() {
    if (backendInfoBuilder == null) {
      backendInfo = NodeFilter.getDefaultInstance();
      onChanged();
	    if (AgentState.flag != 0) {
		backendInfoBuilder.clear();
	    }
    } else {
      backendInfoBuilder.clear();
    }
    bitField = (bitField & ~0x00000010);
    return this;
  }

  /**
   * Sets bit 0x10 and switches the backend field to builder form.
   */
  public NodeFilterBuilder getBackendInfoBuilder() {
    bitField |= 0x00000010;
    onChanged();
    return getBackendInfoFieldBuilder().getBuilder();
  }

  public NodeMatchOrBuilder getEntityMetadata() {
    if (backendInfoBuilder != null) {
      return backendInfoBuilder.getMessageOrBuilder();
    } else {
      return backendInfo;
    }
  }

  /**
   * One-time handover of backendInfo into its field builder; backendInfo is null afterwards.
   */
  private SingleFieldBuilder<
      NodeFilter, NodeFilterBuilder, NodeMatchOrBuilder>
      getBackendInfoFieldBuilder() {
    if (backendInfoBuilder == null) {
      backendInfoBuilder = new SingleFieldBuilder<
          NodeFilter, NodeFilterBuilder, NodeMatchOrBuilder>(
              backendInfo,
              getParentForChildren(),
              isClean());
      backendInfo = null;
    }
    return backendInfoBuilder;
  }

  /**
   * Package-level entry point for a builder without a parent, equivalent to create().
   */
  static AffectedEntityInfoBuilder newInstance() {
    return create();
  }

  // The marker argument is unused; it only distinguishes this constructor.
  AffectedEntityInfoBuilder(Object parent, BuilderTag marker) {
    // Goes through the parent constructor, so forced field-builder creation applies here too.
    this(parent);
  }
}
