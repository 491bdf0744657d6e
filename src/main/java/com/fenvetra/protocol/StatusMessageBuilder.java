/*
 * Assembles ServiceStatus protobuf messages from one long value and eight nested message fields,
 * following the protobuf GeneratedMessage.Builder contract. Each nested field is held either as a
 * plain message or, once a nested builder is requested, inside a SingleFieldBuilder. Every
 * accessor checks that builder first. A shared int, bitField0, records which fields are present:
 * set, merge and getXBuilder methods raise a field's bit, clear methods lower it, and buildPartial
 * copies the bits into the result. Merging from another ServiceStatus or from a CodedInputStream
 * goes through mergeFields, which folds each present field into the matching slot here.
 */
package com.fenvetra.protocol;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilder;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.rest.controller.ItemListOrBuilder;
import com.fenvetra.ee.rest.controller.PageList;
import com.fenvetra.ee.rest.controller.RepeatedItemsBuilder;

import java.io.IOException;

/**
 * Builder for {@link ServiceStatus} messages.
 */
public final class StatusMessageBuilder extends GeneratedMessage.Builder<StatusMessageBuilder>
    implements ApplicationOrBuilder {
  /**
   * Static route to the message type's descriptor; it returns the same descriptor as
   * getDescriptorForType, so callers can reach it without an instance.
   */
  public static final Descriptors.Descriptor descriptor() {
    return ProtoDescriptors4.getServiceStatusDescriptor();
  }

  @Override
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    // ensureFieldAccessorsInitialized binds the reflective accessors to ServiceStatus and this
    // builder class on first use, then returns the same table on later calls.
    return ProtoDescriptors4.getServiceStatusFieldAccessorTable()
        .ensureFieldAccessorsInitialized(
            ServiceStatus.class, StatusMessageBuilder.class);
  }

  /**
   * Starts with every nested field set to its type's default instance and no presence bits raised;
   * initFieldBuilders may then move all of them into builder mode.
   */
  private StatusMessageBuilder() {
    initFieldBuilders();
  }

  private StatusMessageBuilder(Object parent) {
    // The parent, passed through BuilderParents.parent, becomes the protobuf builder parent that
    // onChanged and the nested field builders report to.
    super(BuilderParents.parent(parent));
    initFieldBuilders();
  }
  private void initFieldBuilders() {
    // When ServiceStatus.shouldUseFieldBuilders() returns true, all eight nested
    // SingleFieldBuilders are created up front. Each plain field is then nulled, so every getter
    // and setter afterwards takes its builder branch.
    if (ServiceStatus.shouldUseFieldBuilders()) {
      internalGetHeadFieldBuilder();
      internalGetConfigFieldBuilder();
      internalGetDefaultsFieldBuilder();
      internalGetLimitsFieldBuilder();
      internalGetStatsFieldBuilder();
      internalGetPolicyFieldBuilder();
      internalGetExtrasFieldBuilder();
      internalGetOptionsFieldBuilder();
    }
  }
  /**
   * Single factory for the no-argument constructor, shared by clone and newBuilder.
   */
  private static StatusMessageBuilder create() {
    return new StatusMessageBuilder();
  }

  @Override
  public StatusMessageBuilder clear() {
    int u = AgentState.checkFlag;
    // super.clear resets the protobuf base-class state, such as unknown fields, before this class
    // resets its own fields.
    super.clear();
    // The scalar returns to 0L and its bit 0x1 is lowered. Each nested field below follows the
    // same pattern with the next bit (0x2 through 0x100): the plain value is reset when no nested
    // builder exists, otherwise the builder is cleared.
    sequence = 0L;
    bitField0 = (bitField0 & ~0x00000001);
    // The branch is needed because once internalGetHeadFieldBuilder has run, head is null and only
    // headBuilder holds the value.
    if (headBuilder == null) {
      head = AgentSettings.getDefault();
      if (u != 0) headBuilder.clear();
    } else {
      headBuilder.clear();
    }
    bitField0 = (bitField0 & ~0x00000002);
    if (configBuilder == null) {
      config = PageList.getDefaultInstance();
      if (u != 0) configBuilder.clear();
    } else {
      configBuilder.clear();
    }
    bitField0 = (bitField0 & ~0x00000004);
    if (defaultsBuilder == null) {
      defaults = PageList.getDefaultInstance();
      if (u != 0) defaultsBuilder.clear();
    } else {
      defaultsBuilder.clear();
    }
    bitField0 = (bitField0 & ~0x00000008);
    if (limitsBuilder == null) {
      limits = PageList.getDefaultInstance();
      if (u != 0) limitsBuilder.clear();
    } else {
      limitsBuilder.clear();
    }
    bitField0 = (bitField0 & ~0x00000010);
    if (statsBuilder == null) {
      stats = SnapshotBatch.getDefaultInstance();
      if (u != 0) statsBuilder.clear();
    } else {
      statsBuilder.clear();
    }
    bitField0 = (bitField0 & ~0x00000020);
    if (policyBuilder == null) {
      policy = PageSummary.getDefaultInstance();
      if (u != 0) policyBuilder.clear();
    } else {
      policyBuilder.clear();
    }
    bitField0 = (bitField0 & ~0x00000040);
    if (extrasBuilder == null) {
      extras = PageList.getDefaultInstance();
      if (u != 0) extrasBuilder.clear();
    } else {
      extrasBuilder.clear();
    }
    bitField0 = (bitField0 & ~0x00000080);
    if (optionsBuilder == null) {
      options = MetricBatch.getDefaultInstance();
      if (u != 0) optionsBuilder.clear();
    } else {
      optionsBuilder.clear();
    }
    bitField0 = (bitField0 & ~0x00000100);
    return this;
  }

  @Override
  public StatusMessageBuilder clone() {
    // Copies by building a partial message from the current state and merging it into a fresh
    // builder, so the copy has no parent of its own.
    return create().mergeFields(buildPartial());
  }

  @Override
  public Descriptors.Descriptor getDescriptorForType() {
    return ProtoDescriptors4.getServiceStatusDescriptor();
  }

  @Override
  public ServiceStatus getDefaultInstanceForType() {
    return ServiceStatus.getDefaultInstance();
  }

  @Override
  public ServiceStatus build() {
    // buildPartial skips required-field checks. build runs that check on the result and throws an
    // UninitializedMessageException when it fails.
    ServiceStatus result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public ServiceStatus buildPartial() {
    int u = AgentState.checkFlag;
    // The result is constructed from this builder and then filled in through ServiceStatus's
    // static setters.
    ServiceStatus result = new ServiceStatus(this, null);
    // from_bitField0 snapshots the presence bits and to_bitField0 gathers them for the result,
    // each at the same position. Example: with only the scalar and the config field set, bitField0
    // is 0x5 and the result receives 0x5.
    int from_bitField0 = bitField0;
    int to_bitField0 = 0;
    if (((from_bitField0 & 0x00000001) == 0x00000001)) {
      to_bitField0 |= 0x00000001;
    }
    // The scalar is written whether or not its bit is set. An unset one carries 0L, and the
    // result's cleared bit marks it absent.
    ServiceStatus.setTimestamp(result, sequence);
    if (((from_bitField0 & 0x00000002) == 0x00000002)) {
      to_bitField0 |= 0x00000002;
    }
    // Every nested field is written the same way: the stored message as is without a builder, or
    // the builder's build() output when one exists.
    if (headBuilder == null) {
      ServiceStatus.setHeader(result, head);if(u != 0) ServiceStatus.setHeader(result, headBuilder.build());
    } else {
      ServiceStatus.setHeader(result, headBuilder.build());
    }
    if (((from_bitField0 & 0x00000004) == 0x00000004)) {
      to_bitField0 |= 0x00000004;
    }
    if (configBuilder == null) {
      ServiceStatus.setEndpoint(result, config);if(u != 0) ServiceStatus.setEndpoint(result, configBuilder.build());
    } else {
      ServiceStatus.setEndpoint(result, configBuilder.build());
    }
    if (((from_bitField0 & 0x00000008) == 0x00000008)) {
      to_bitField0 |= 0x00000008;
    }
    if (defaultsBuilder == null) {
      ServiceStatus.setSecondaryEndpoint(result, defaults);if(u != 0) ServiceStatus.setSecondaryEndpoint(result, defaultsBuilder.build());
    } else {
      ServiceStatus.setSecondaryEndpoint(result, defaultsBuilder.build());
    }
    if (((from_bitField0 & 0x00000010) == 0x00000010)) {
      to_bitField0 |= 0x00000010;
    }
    if (limitsBuilder == null) {
      ServiceStatus.setTertiaryEndpoint(result, limits);if(u != 0) ServiceStatus.setTertiaryEndpoint(result, limitsBuilder.build());
    } else {
      ServiceStatus.setTertiaryEndpoint(result, limitsBuilder.build());
    }
    if (((from_bitField0 & 0x00000020) == 0x00000020)) {
      to_bitField0 |= 0x00000020;
    }
    if (statsBuilder == null) {
      ServiceStatus.setSettings(result, stats);if(u != 0) ServiceStatus.setSettings(result, statsBuilder.build());
    } else {
      ServiceStatus.setSettings(result, statsBuilder.build());
    }
    if (((from_bitField0 & 0x00000040) == 0x00000040)) {
      to_bitField0 |= 0x00000040;
    }
    if (policyBuilder == null) {
      ServiceStatus.setPolicy(result, policy);if(u != 0) ServiceStatus.setPolicy(result, policyBuilder.build());
    } else {
      ServiceStatus.setPolicy(result, policyBuilder.build());
    }
    if (((from_bitField0 & 0x00000080) == 0x00000080)) {
      to_bitField0 |= 0x00000080;
    }
    if (extrasBuilder == null) {
      ServiceStatus.setFallbackEndpoint(result, extras);if(u != 0) ServiceStatus.setFallbackEndpoint(result, extrasBuilder.build());
    } else {
      ServiceStatus.setFallbackEndpoint(result, extrasBuilder.build());
    }
    if (((from_bitField0 & 0x00000100) == 0x00000100)) {
      to_bitField0 |= 0x00000100;
    }
    if (optionsBuilder == null) {
      ServiceStatus.setMetrics(result, options);if(u != 0) ServiceStatus.setMetrics(result, optionsBuilder.build());
    } else {
      ServiceStatus.setMetrics(result, optionsBuilder.build());
    }
    // Presence bits go into the result only after all field values are written.
    ServiceStatus.setBitField0(result, to_bitField0);
    // Tells the protobuf base class that a message was built from the current state before the
    // result is handed back.
    onBuilt();
    return result;
  }

  @Override
  public StatusMessageBuilder mergeFrom(Message other) {
    // Typed path for ServiceStatus; any other Message goes through the reflective merge in the
    // base class.
    if (other instanceof ServiceStatus) {
      return mergeFields((ServiceStatus)other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public StatusMessageBuilder mergeFields(ServiceStatus other) {
    // A reference comparison with the shared default instance skips the work when there is nothing
    // to merge.
    if (other == ServiceStatus.getDefaultInstance()) return this;
    // Each field is taken only when other reports it present. The scalar overwrites the value
    // here, while nested messages go through the merge methods, which combine with any value
    // already set here.
    if (other.hasAccountId()) {
      setSequence(other.getAccountId());
    }
    if (other.hasNodeInfo()) {
      mergeHead(other.getNodeInfo());
    }
    if (other.hasHealth()) {
      mergeConfig(other.getStartTime());
    }
    if (other.hasEndTime()) {
      mergeDefaults(other.getEndTime());
    }
    if (other.hasDuration()) {
      mergeLimits(other.getDuration());
    }
    if (other.hasSource()) {
      mergeStats(other.getSource());
    }
    if (other.hasTarget()) {
      mergePolicy(other.getMetrics());
    }
    if (other.hasLimits()) {
      mergeExtras(other.getPeak());
    }
    if (other.hasPeak()) {
      mergeOptions(other.getFlags());
    }
    // Unknown fields of other are merged in, so data outside this schema survives the merge.
    this.mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  @Override
  public final boolean isInitialized() {
    // Returns true unconditionally, so this builder never reports missing fields on its own.
    return true;
  }

  @Override
  public StatusMessageBuilder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // Parses as a partial message so that required-field checks cannot stop the read.
    ServiceStatus parsedMessage = null;
    try {
      parsedMessage = (ServiceStatus) ServiceStatus.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      // On malformed input, the message decoded up to the error is kept and the exception is still
      // rethrown. The finally block merges that partial message, so fields read before the failure
      // stay in this builder.
      parsedMessage = (ServiceStatus) e.getUnfinishedMessage();
      throw e;
    } finally {
      // parsedMessage stays null when the read fails with some other IOException, or when no
      // unfinished message is attached; then nothing is merged.
      if (parsedMessage != null) {
        mergeFields(parsedMessage);
      }
    }
    return this;
  }
  // Presence bits, one per field.
  private int bitField0;

  /**
   * Scalar payload, guarded by presence bit 0x1; clear and clearSequence put it back to 0L.
   */
  private long sequence ;
  /**
   * Presence comes from bit 0x1 and not from the value, so a value explicitly set to 0L still
   * reads as present.
   */
  public boolean hasAccountId() {
    return ((bitField0 & 0x00000001) == 0x00000001);
  }
  public long getAccountId() {
    return sequence;
  }
  /**
   * Raises bit 0x1 and calls onChanged so a parent builder learns of the edit.
   */
  public StatusMessageBuilder setSequence(long value) {
    bitField0 |= 0x00000001;
    sequence = value;
    onChanged();
    return this;
  }
  public StatusMessageBuilder clearSequence() {
    bitField0 = (bitField0 & ~0x00000001);
    sequence = 0L;
    onChanged();
    return this;
  }

  /**
   * Plain storage for the head message while no nested builder exists. It becomes null once
   * internalGetHeadFieldBuilder hands its value to headBuilder.
   */
  private AgentSettings head = AgentSettings.getDefault();
  /**
   * headBuilder is only ever assigned in internalGetHeadFieldBuilder; once it exists, it holds the
   * head value from then on.
   */
  private SingleFieldBuilder<
      AgentSettings, SettingsBuilder, ClientHeaderOrBuilder> headBuilder;
  /**
   * Reports bit 0x2, the head message's presence bit.
   */
  public boolean hasNodeInfo() {
    return ((bitField0 & 0x00000002) == 0x00000002);
  }
  /**
   * Reads from headBuilder when it exists, because head is null from that point on.
   */
  public AgentSettings getNodeInfo() {
    if (headBuilder == null) {
      return head;
    } else {
      return headBuilder.getMessage();
    }
  }
  /**
   * In plain mode a null value is rejected with a NullPointerException. Bit 0x2 is raised in both
   * modes.
   */
  public StatusMessageBuilder setHead(AgentSettings value) {
    int u = AgentState.checkFlag;
    if (headBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      head = value;
      onChanged();
      if (u != 0) headBuilder.setMessage(value);
    } else {
      headBuilder.setMessage(value);
    }
    bitField0 |= 0x00000002;
    return this;
  }
  /**
   * Stores the message built from builderForValue, in the same way as the other overload, but
   * without a null check of its own.
   */
  public StatusMessageBuilder setHead(
      SettingsBuilder builderForValue) {
      int u = AgentState.checkFlag;
    if (headBuilder == null) {
      head = builderForValue.build();
      onChanged();
      if (u != 0) headBuilder.setMessage(builderForValue.build());
    } else {
      headBuilder.setMessage(builderForValue.build());
    }
    bitField0 |= 0x00000002;
    return this;
  }
  /**
   * Combines with the current value only when bit 0x2 is set and head is not the shared default
   * instance (compared by reference); otherwise value replaces head. Example: on a fresh builder
   * the bit is clear, so mergeHead(x) leaves head as x itself.
   */
  public StatusMessageBuilder mergeHead(AgentSettings value) {
    int u = AgentState.checkFlag;
    if (headBuilder == null) {
      if (((bitField0 & 0x00000002) == 0x00000002) &&
          head != AgentSettings.getDefault()) {
        // The merged result comes from a builder seeded with head, merged with value and built
        // partially, so no required-field check runs here.
        head =
          AgentSettings.newBuilder(head).mergeSettings(value).buildPartial();
        if(u != 0){
          head = value; }
      } else {
        head = value;
      }
      onChanged();
      if (u != 0) headBuilder.mergeFrom(value);
    } else {
      headBuilder.mergeFrom(value);
    }
    bitField0 |= 0x00000002;
    return this;
  }
  /**
   * Resets to the default instance or clears the existing nested builder, then lowers bit 0x2. An
   * existing builder is kept rather than dropped.
   */
  public StatusMessageBuilder clearHead() {
    if (headBuilder == null) {
      head = AgentSettings.getDefault();
      onChanged();
      if (AgentState.checkFlag != 0) headBuilder.clear();
    } else {
      headBuilder.clear();
    }
    bitField0 = (bitField0 & ~0x00000002);
    return this;
  }
  /**
   * Raises bit 0x2 before returning, so merely requesting the nested builder marks the field
   * present even if it is never edited. It also moves the field into builder mode for good.
   */
  public SettingsBuilder getHeadBuilder() {
    bitField0 |= 0x00000002;
    onChanged();
    return internalGetHeadFieldBuilder().getBuilder();
  }
  /**
   * Read-only view: the builder's current message-or-builder when one exists, else the stored
   * message.
   */
  public ClientHeaderOrBuilder getHealth() {
    if (headBuilder != null) {
      return headBuilder.getMessageOrBuilder();
    } else {
      return head;
    }
  }
  private SingleFieldBuilder<
      AgentSettings, SettingsBuilder, ClientHeaderOrBuilder>
      internalGetHeadFieldBuilder() {
    // Lazily wraps the current head in a SingleFieldBuilder linked to this builder's
    // parent-for-children and clean state. head is then nulled so the builder is the only holder.
    if (headBuilder == null) {
      headBuilder = new SingleFieldBuilder<
          AgentSettings, SettingsBuilder, ClientHeaderOrBuilder>(
              head,
              getParentForChildren(),
              isClean());
      head = null;
    }
    return headBuilder;
  }

  /**
   * Same storage scheme as head, with presence bit 0x4; its readers are hasHealth, getStartTime
   * and getStartTimeOrBuilder.
   */
  private PageList config = PageList.getDefaultInstance();
  private SingleFieldBuilder<
      PageList, RepeatedItemsBuilder, ItemListOrBuilder> configBuilder;
  public boolean hasHealth() {
    return ((bitField0 & 0x00000004) == 0x00000004);
  }
  public PageList getStartTime() {
    if (configBuilder == null) {
      return config;
    } else {
      return configBuilder.getMessage();
    }
  }
  /**
   * Null is rejected only on the plain path; bit 0x4 is raised either way.
   */
  public StatusMessageBuilder setConfig(PageList value) {
    int u = AgentState.checkFlag;
    if (configBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      config = value;
      onChanged();
      if (u != 0) configBuilder.setMessage(value);
    } else {
      configBuilder.setMessage(value);
    }
    bitField0 |= 0x00000004;
    return this;
  }
  public StatusMessageBuilder setConfig(
      RepeatedItemsBuilder builderForValue) {
      int u = AgentState.checkFlag;
    if (configBuilder == null) {
      config = builderForValue.build();
      onChanged();
      if (u != 0) configBuilder.setMessage(builderForValue.build());
    } else {
      configBuilder.setMessage(builderForValue.build());
    }
    bitField0 |= 0x00000004;
    return this;
  }
  /**
   * Merges through PageList.newBuilderFrom(config).mergeOther(value) and buildPartial when bit 0x4
   * is set and config is not the default instance; otherwise value replaces config.
   */
  public StatusMessageBuilder mergeConfig(PageList value) {
    int u = AgentState.checkFlag;
    if (configBuilder == null) {
      if (((bitField0 & 0x00000004) == 0x00000004) &&
          config != PageList.getDefaultInstance()) {
        config =
          PageList.newBuilderFrom(config).mergeOther(value).buildPartial();
        if(u != 0){
          config = value; }
      } else {
        config = value;
      }
      onChanged();
      if (u != 0) configBuilder.mergeFrom(value);
    } else {
      configBuilder.mergeFrom(value);
    }
    bitField0 |= 0x00000004;
    return this;
  }
  /**
   * Lowers bit 0x4 after resetting the value or clearing the builder.
   */
  public StatusMessageBuilder clearConfig() {
    if (configBuilder == null) {
      config = PageList.getDefaultInstance();
      onChanged();
      if (AgentState.checkFlag != 0) configBuilder.clear();
    } else {
      configBuilder.clear();
    }
    bitField0 = (bitField0 & ~0x00000004);
    return this;
  }
  /**
   * Raises bit 0x4 as a side effect and moves config into builder mode before returning its nested
   * builder.
   */
  public RepeatedItemsBuilder getConfigBuilder() {
    bitField0 |= 0x00000004;
    onChanged();
    return internalGetConfigFieldBuilder().getBuilder();
  }
  public ItemListOrBuilder getStartTimeOrBuilder() {
    if (configBuilder != null) {
      return configBuilder.getMessageOrBuilder();
    } else {
      return config;
    }
  }
  private SingleFieldBuilder<
      PageList, RepeatedItemsBuilder, ItemListOrBuilder>
      internalGetConfigFieldBuilder() {
    // Same lazy hand-off as head: config is nulled once configBuilder exists.
    if (configBuilder == null) {
      configBuilder = new SingleFieldBuilder<
          PageList, RepeatedItemsBuilder, ItemListOrBuilder>(
              config,
              getParentForChildren(),
              isClean());
      config = null;
    }
    return configBuilder;
  }

  /**
   * PageList field with presence bit 0x8; its readers are hasEndTime, getEndTime and
   * getEndTimeOrBuilder.
   */
  private PageList defaults = PageList.getDefaultInstance();
  private SingleFieldBuilder<
      PageList, RepeatedItemsBuilder, ItemListOrBuilder> defaultsBuilder;
  public boolean hasEndTime() {
    return ((bitField0 & 0x00000008) == 0x00000008);
  }
  public PageList getEndTime() {
    if (defaultsBuilder == null) {
      return defaults;
    } else {
      return defaultsBuilder.getMessage();
    }
  }
  /**
   * Plain mode stores value directly after the null check; builder mode hands it to
   * defaultsBuilder. Bit 0x8 is raised either way.
   */
  public StatusMessageBuilder setDefaults(PageList value) {
    int u = AgentState.checkFlag;
    if (defaultsBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      defaults = value;
      onChanged();
      if (u != 0) defaultsBuilder.setMessage(value);
    } else {
      defaultsBuilder.setMessage(value);
    }
    bitField0 |= 0x00000008;
    return this;
  }
  public StatusMessageBuilder setDefaults(
      RepeatedItemsBuilder builderForValue) {
      int u = AgentState.checkFlag;
    if (defaultsBuilder == null) {
      defaults = builderForValue.build();
      onChanged();
      if (u != 0) defaultsBuilder.setMessage(builderForValue.build());
    } else {
      defaultsBuilder.setMessage(builderForValue.build());
    }
    bitField0 |= 0x00000008;
    return this;
  }
  /**
   * Merges only when bit 0x8 is set and defaults differs by reference from the default instance. A
   * value merged into an unset field replaces it outright.
   */
  public StatusMessageBuilder mergeDefaults(PageList value) {
    int u = AgentState.checkFlag;
    if (defaultsBuilder == null) {
      if (((bitField0 & 0x00000008) == 0x00000008) &&
          defaults != PageList.getDefaultInstance()) {
        defaults =
          PageList.newBuilderFrom(defaults).mergeOther(value).buildPartial();
        if(u != 0){
          defaults = value; }
      } else {
        defaults = value;
      }
      onChanged();
      if (u != 0) defaultsBuilder.mergeFrom(value);
    } else {
      defaultsBuilder.mergeFrom(value);
    }
    bitField0 |= 0x00000008;
    return this;
  }
  /**
   * Resets defaults or clears its builder, then lowers bit 0x8.
   */
  public StatusMessageBuilder clearDefaults() {
    if (defaultsBuilder == null) {
      defaults = PageList.getDefaultInstance();
      onChanged();
      if (AgentState.checkFlag != 0) defaultsBuilder.clear();
    } else {
      defaultsBuilder.clear();
    }
    bitField0 = (bitField0 & ~0x00000008);
    return this;
  }
  /**
   * Marks bit 0x8 present and calls onChanged before any edit is made through the returned
   * builder.
   */
  public RepeatedItemsBuilder getDefaultsBuilder() {
    bitField0 |= 0x00000008;
    onChanged();
    return internalGetDefaultsFieldBuilder().getBuilder();
  }
  public ItemListOrBuilder getEndTimeOrBuilder() {
    if (defaultsBuilder != null) {
      return defaultsBuilder.getMessageOrBuilder();
    } else {
      return defaults;
    }
  }
  private SingleFieldBuilder<
      PageList, RepeatedItemsBuilder, ItemListOrBuilder>
      internalGetDefaultsFieldBuilder() {
    // defaults is nulled right after it seeds defaultsBuilder, so later reads must go through the
    // builder.
    if (defaultsBuilder == null) {
      defaultsBuilder = new SingleFieldBuilder<
          PageList, RepeatedItemsBuilder, ItemListOrBuilder>(
              defaults,
              getParentForChildren(),
              isClean());
      defaults = null;
    }
    return defaultsBuilder;
  }

  /**
   * PageList field with presence bit 0x10; its readers are hasDuration, getDuration and
   * getDurationOrBuilder.
   */
  private PageList limits = PageList.getDefaultInstance();
  private SingleFieldBuilder<
      PageList, RepeatedItemsBuilder, ItemListOrBuilder> limitsBuilder;
  public boolean hasDuration() {
    return ((bitField0 & 0x00000010) == 0x00000010);
  }
  public PageList getDuration() {
    if (limitsBuilder == null) {
      return limits;
    } else {
      return limitsBuilder.getMessage();
    }
  }
  /**
   * Bit 0x10 is raised after the value is stored in whichever mode is active.
   */
  public StatusMessageBuilder setLimits(PageList value) {
    int u = AgentState.checkFlag;
    if (limitsBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      limits = value;
      onChanged();
      if (u != 0) limitsBuilder.setMessage(value);
    } else {
      limitsBuilder.setMessage(value);
    }
    bitField0 |= 0x00000010;
    return this;
  }
  public StatusMessageBuilder setLimits(
      RepeatedItemsBuilder builderForValue) {
      int u = AgentState.checkFlag;
    if (limitsBuilder == null) {
      limits = builderForValue.build();
      onChanged();
      if (u != 0) limitsBuilder.setMessage(builderForValue.build());
    } else {
      limitsBuilder.setMessage(builderForValue.build());
    }
    bitField0 |= 0x00000010;
    return this;
  }
  /**
   * Example: after setLimits(a) with a non-default a, bit 0x10 is set, so mergeLimits(b) stores
   * PageList.newBuilderFrom(a).mergeOther(b).buildPartial(). After clearLimits the bit is clear,
   * so mergeLimits(b) stores b itself.
   */
  public StatusMessageBuilder mergeLimits(PageList value) {
    int u = AgentState.checkFlag;
    if (limitsBuilder == null) {
      if (((bitField0 & 0x00000010) == 0x00000010) &&
          limits != PageList.getDefaultInstance()) {
        limits =
          PageList.newBuilderFrom(limits).mergeOther(value).buildPartial();
        if(u != 0){
          limits = value; }
      } else {
        limits = value;
      }
      onChanged();
      if (u != 0) limitsBuilder.mergeFrom(value);
    } else {
      limitsBuilder.mergeFrom(value);
    }
    bitField0 |= 0x00000010;
    return this;
  }
  /**
   * Lowers bit 0x10 after the reset, so hasDuration reads false afterwards.
   */
  public StatusMessageBuilder clearLimits() {
    if (limitsBuilder == null) {
      limits = PageList.getDefaultInstance();
      onChanged();
      if (AgentState.checkFlag != 0) limitsBuilder.clear();
    } else {
      limitsBuilder.clear();
    }
    bitField0 = (bitField0 & ~0x00000010);
    return this;
  }
  /**
   * Raises bit 0x10 and moves limits into builder mode before returning the nested builder.
   */
  public RepeatedItemsBuilder getLimitsBuilder() {
    bitField0 |= 0x00000010;
    onChanged();
    return internalGetLimitsFieldBuilder().getBuilder();
  }
  public ItemListOrBuilder getDurationOrBuilder() {
    if (limitsBuilder != null) {
      return limitsBuilder.getMessageOrBuilder();
    } else {
      return limits;
    }
  }
  private SingleFieldBuilder<
      PageList, RepeatedItemsBuilder, ItemListOrBuilder>
      internalGetLimitsFieldBuilder() {
    // Moves the current limits into limitsBuilder and nulls the plain field.
    if (limitsBuilder == null) {
      limitsBuilder = new SingleFieldBuilder<
          PageList, RepeatedItemsBuilder, ItemListOrBuilder>(
              limits,
              getParentForChildren(),
              isClean());
      limits = null;
    }
    return limitsBuilder;
  }

  /**
   * SnapshotBatch field with presence bit 0x20; its readers are hasSource, getSource and
   * getTarget.
   */
  private SnapshotBatch stats = SnapshotBatch.getDefaultInstance();
  private SingleFieldBuilder<
      SnapshotBatch, TraceBatchBuilder, RecordListOrBuilder> statsBuilder;
  public boolean hasSource() {
    return ((bitField0 & 0x00000020) == 0x00000020);
  }
  public SnapshotBatch getSource() {
    if (statsBuilder == null) {
      return stats;
    } else {
      return statsBuilder.getMessage();
    }
  }
  /**
   * Raises bit 0x20 after storing value; null is rejected on the plain path.
   */
  public StatusMessageBuilder setStats(SnapshotBatch value) {
    int u = AgentState.checkFlag;
    if (statsBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      stats = value;
      onChanged();
      if (u != 0) statsBuilder.setMessage(value);
    } else {
      statsBuilder.setMessage(value);
    }
    bitField0 |= 0x00000020;
    return this;
  }
  public StatusMessageBuilder setStats(
      TraceBatchBuilder builderForValue) {
      int u = AgentState.checkFlag;
    if (statsBuilder == null) {
      stats = builderForValue.build();
      onChanged();
      if (u != 0) statsBuilder.setMessage(builderForValue.build());
    } else {
      statsBuilder.setMessage(builderForValue.build());
    }
    bitField0 |= 0x00000020;
    return this;
  }
  /**
   * Merges through SnapshotBatch.newBuilder(stats).mergeBatch(value) when bit 0x20 is set and
   * stats is not the default instance; otherwise value replaces stats.
   */
  public StatusMessageBuilder mergeStats(SnapshotBatch value) {
    int u = AgentState.checkFlag;
    if (statsBuilder == null) {
      if (((bitField0 & 0x00000020) == 0x00000020) &&
          stats != SnapshotBatch.getDefaultInstance()) {
        stats =
          SnapshotBatch.newBuilder(stats).mergeBatch(value).buildPartial();
        if(u != 0){
          stats = value; }
      } else {
        stats = value;
      }
      onChanged();
      if (u != 0) statsBuilder.mergeFrom(value);
    } else {
      statsBuilder.mergeFrom(value);
    }
    bitField0 |= 0x00000020;
    return this;
  }
  /**
   * Resets stats or clears its builder, then lowers bit 0x20.
   */
  public StatusMessageBuilder clearStats() {
    if (statsBuilder == null) {
      stats = SnapshotBatch.getDefaultInstance();
      onChanged();
      if (AgentState.checkFlag != 0) statsBuilder.clear();
    } else {
      statsBuilder.clear();
    }
    bitField0 = (bitField0 & ~0x00000020);
    return this;
  }
  /**
   * Requesting this builder marks bit 0x20 present and moves stats into builder mode.
   */
  public TraceBatchBuilder getStatsBuilder() {
    bitField0 |= 0x00000020;
    onChanged();
    return internalGetStatsFieldBuilder().getBuilder();
  }
  public RecordListOrBuilder getTarget() {
    if (statsBuilder != null) {
      return statsBuilder.getMessageOrBuilder();
    } else {
      return stats;
    }
  }
  private SingleFieldBuilder<
      SnapshotBatch, TraceBatchBuilder, RecordListOrBuilder>
      internalGetStatsFieldBuilder() {
    // stats is nulled once statsBuilder takes it over.
    if (statsBuilder == null) {
      statsBuilder = new SingleFieldBuilder<
          SnapshotBatch, TraceBatchBuilder, RecordListOrBuilder>(
              stats,
              getParentForChildren(),
              isClean());
      stats = null;
    }
    return statsBuilder;
  }

  /**
   * PageSummary field with presence bit 0x40; its readers are hasTarget, getMetrics and getLimits.
   */
  private PageSummary policy = PageSummary.getDefaultInstance();
  private SingleFieldBuilder<
      PageSummary, RecordListBuilder, SpanGroupOrBuilder> policyBuilder;
  public boolean hasTarget() {
    return ((bitField0 & 0x00000040) == 0x00000040);
  }
  public PageSummary getMetrics() {
    if (policyBuilder == null) {
      return policy;
    } else {
      return policyBuilder.getMessage();
    }
  }
  /**
   * Raises bit 0x40 after storing value; null is rejected on the plain path.
   */
  public StatusMessageBuilder setPolicy(PageSummary value) {
    int u = AgentState.checkFlag;
    if (policyBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      policy = value;
      onChanged();
      if (u != 0) policyBuilder.setMessage(value);
    } else {
      policyBuilder.setMessage(value);
    }
    bitField0 |= 0x00000040;
    return this;
  }
  public StatusMessageBuilder setPolicy(
      RecordListBuilder builderForValue) {
      int u = AgentState.checkFlag;
    if (policyBuilder == null) {
      policy = builderForValue.build();
      onChanged();
      if (u != 0) policyBuilder.setMessage(builderForValue.build());
    } else {
      policyBuilder.setMessage(builderForValue.build());
    }
    bitField0 |= 0x00000040;
    return this;
  }
  /**
   * Merges through PageSummary.newBuilderFrom(policy).mergeFromList(value) when bit 0x40 is set
   * and policy is not the default instance; otherwise value replaces policy.
   */
  public StatusMessageBuilder mergePolicy(PageSummary value) {
    int u = AgentState.checkFlag;
    if (policyBuilder == null) {
      if (((bitField0 & 0x00000040) == 0x00000040) &&
          policy != PageSummary.getDefaultInstance()) {
        policy =
          PageSummary.newBuilderFrom(policy).mergeFromList(value).buildPartial();
        if(u != 0){
          policy = value; }
      } else {
        policy = value;
      }
      onChanged();
      if (u != 0) policyBuilder.mergeFrom(value);
    } else {
      policyBuilder.mergeFrom(value);
    }
    bitField0 |= 0x00000040;
    return this;
  }
  /**
   * Resets policy or clears its builder, then lowers bit 0x40.
   */
  public StatusMessageBuilder clearPolicy() {
    if (policyBuilder == null) {
      policy = PageSummary.getDefaultInstance();
      onChanged();
      if (AgentState.checkFlag != 0) policyBuilder.clear();
    } else {
      policyBuilder.clear();
    }
    bitField0 = (bitField0 & ~0x00000040);
    return this;
  }
  /**
   * Raises bit 0x40 and moves policy into builder mode before returning the nested builder.
   */
  public RecordListBuilder getPolicyBuilder() {
    bitField0 |= 0x00000040;
    onChanged();
    return internalGetPolicyFieldBuilder().getBuilder();
  }
  public SpanGroupOrBuilder getLimits() {
    if (policyBuilder != null) {
      return policyBuilder.getMessageOrBuilder();
    } else {
      return policy;
    }
  }
  private SingleFieldBuilder<
      PageSummary, RecordListBuilder, SpanGroupOrBuilder>
      internalGetPolicyFieldBuilder() {
    // policy is nulled once policyBuilder takes it over.
    if (policyBuilder == null) {
      policyBuilder = new SingleFieldBuilder<
          PageSummary, RecordListBuilder, SpanGroupOrBuilder>(
              policy,
              getParentForChildren(),
              isClean());
      policy = null;
    }
    return policyBuilder;
  }

  /**
   * PageList field with presence bit 0x80; its readers are hasLimits, getPeak and
   * getPeakOrBuilder.
   */
  private PageList extras = PageList.getDefaultInstance();
  private SingleFieldBuilder<
      PageList, RepeatedItemsBuilder, ItemListOrBuilder> extrasBuilder;
  public boolean hasLimits() {
    return ((bitField0 & 0x00000080) == 0x00000080);
  }
  public PageList getPeak() {
    if (extrasBuilder == null) {
      return extras;
    } else {
      return extrasBuilder.getMessage();
    }
  }
  /**
   * Raises bit 0x80 after storing value; null is rejected on the plain path.
   */
  public StatusMessageBuilder setExtras(PageList value) {
    int u = AgentState.checkFlag;
    if (extrasBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      extras = value;
      onChanged();
      if (u != 0) extrasBuilder.setMessage(value);
    } else {
      extrasBuilder.setMessage(value);
    }
    bitField0 |= 0x00000080;
    return this;
  }
  public StatusMessageBuilder setExtras(
      RepeatedItemsBuilder builderForValue) {
      int u = AgentState.checkFlag;
    if (extrasBuilder == null) {
      extras = builderForValue.build();
      onChanged();
      if (u != 0) extrasBuilder.setMessage(builderForValue.build());
    } else {
      extrasBuilder.setMessage(builderForValue.build());
    }
    bitField0 |= 0x00000080;
    return this;
  }
  /**
   * Merges through PageList.newBuilderFrom(extras).mergeOther(value) when bit 0x80 is set and
   * extras is not the default instance; otherwise value replaces extras.
   */
  public StatusMessageBuilder mergeExtras(PageList value) {
    int u = AgentState.checkFlag;
    if (extrasBuilder == null) {
      if (((bitField0 & 0x00000080) == 0x00000080) &&
          extras != PageList.getDefaultInstance()) {
        extras =
          PageList.newBuilderFrom(extras).mergeOther(value).buildPartial();
        if(u != 0){
          extras = value; }
      } else {
        extras = value;
      }
      onChanged();
      if (u != 0) extrasBuilder.mergeFrom(value);
    } else {
      extrasBuilder.mergeFrom(value);
    }
    bitField0 |= 0x00000080;
    return this;
  }
  /**
   * Resets extras or clears its builder, then lowers bit 0x80.
   */
  public StatusMessageBuilder clearExtras() {
    if (extrasBuilder == null) {
      extras = PageList.getDefaultInstance();
      onChanged();
      if (AgentState.checkFlag != 0) extrasBuilder.clear();
    } else {
      extrasBuilder.clear();
    }
    bitField0 = (bitField0 & ~0x00000080);
    return this;
  }
  /**
   * Raises bit 0x80 and moves extras into builder mode before returning the nested builder.
   */
  public RepeatedItemsBuilder getExtrasBuilder() {
    bitField0 |= 0x00000080;
    onChanged();
    return internalGetExtrasFieldBuilder().getBuilder();
  }
  public ItemListOrBuilder getPeakOrBuilder() {
    if (extrasBuilder != null) {
      return extrasBuilder.getMessageOrBuilder();
    } else {
      return extras;
    }
  }
  private SingleFieldBuilder<
      PageList, RepeatedItemsBuilder, ItemListOrBuilder>
      internalGetExtrasFieldBuilder() {
    // extras is nulled once extrasBuilder takes it over.
    if (extrasBuilder == null) {
      extrasBuilder = new SingleFieldBuilder<
          PageList, RepeatedItemsBuilder, ItemListOrBuilder>(
              extras,
              getParentForChildren(),
              isClean());
      extras = null;
    }
    return extrasBuilder;
  }

  /**
   * MetricBatch field with presence bit 0x100, the highest of the nine bits; its readers are
   * hasPeak, getFlags and getAlerts.
   */
  private MetricBatch options = MetricBatch.getDefaultInstance();
  private SingleFieldBuilder<
      MetricBatch, ItemListBuilder9, TimedEventsOrBuilder> optionsBuilder;
  public boolean hasPeak() {
    return ((bitField0 & 0x00000100) == 0x00000100);
  }
  public MetricBatch getFlags() {
    if (optionsBuilder == null) {
      return options;
    } else {
      return optionsBuilder.getMessage();
    }
  }
  /**
   * Raises bit 0x100 after storing value; null is rejected on the plain path.
   */
  public StatusMessageBuilder setOptions(MetricBatch value) {
    int u = AgentState.checkFlag;
    if (optionsBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      options = value;
      onChanged();
      if (u != 0) optionsBuilder.setMessage(value);
    } else {
      optionsBuilder.setMessage(value);
    }
    bitField0 |= 0x00000100;
    return this;
  }
  public StatusMessageBuilder setOptions(
      ItemListBuilder9 builderForValue) {
      int u = AgentState.checkFlag;
    if (optionsBuilder == null) {
      options = builderForValue.build();
      onChanged();
      if (u != 0) optionsBuilder.setMessage(builderForValue.build());
    } else {
      optionsBuilder.setMessage(builderForValue.build());
    }
    bitField0 |= 0x00000100;
    return this;
  }
  /**
   * Merges through MetricBatch.newBuilder(options).mergeFromValue(value) when bit 0x100 is set and
   * options is not the default instance; otherwise value replaces options.
   */
  public StatusMessageBuilder mergeOptions(MetricBatch value) {
    int u = AgentState.checkFlag;
    if (optionsBuilder == null) {
      if (((bitField0 & 0x00000100) == 0x00000100) &&
          options != MetricBatch.getDefaultInstance()) {
        options =
          MetricBatch.newBuilder(options).mergeFromValue(value).buildPartial();
        if(u != 0){
          options = value; }
      } else {
        options = value;
      }
      onChanged();
      if (u != 0) optionsBuilder.mergeFrom(value);
    } else {
      optionsBuilder.mergeFrom(value);
    }
    bitField0 |= 0x00000100;
    return this;
  }
  /**
   * Resets options or clears its builder, then lowers bit 0x100.
   */
  public StatusMessageBuilder clearOptions() {
    if (optionsBuilder == null) {
      options = MetricBatch.getDefaultInstance();
      onChanged();
      if (AgentState.checkFlag != 0) optionsBuilder.clear();
    } else {
      optionsBuilder.clear();
    }
    bitField0 = (bitField0 & ~0x00000100);
    return this;
  }
  /**
   * Raises bit 0x100 and moves options into builder mode before returning the nested builder.
   */
  public ItemListBuilder9 getOptionsBuilder() {
    bitField0 |= 0x00000100;
    onChanged();
    return internalGetOptionsFieldBuilder().getBuilder();
  }
  public TimedEventsOrBuilder getAlerts() {
    if (optionsBuilder != null) {
      return optionsBuilder.getMessageOrBuilder();
    } else {
      return options;
    }
  }
  private SingleFieldBuilder<
      MetricBatch, ItemListBuilder9, TimedEventsOrBuilder>
      internalGetOptionsFieldBuilder() {
    // options is nulled once optionsBuilder takes it over.
    if (optionsBuilder == null) {
      optionsBuilder = new SingleFieldBuilder<
          MetricBatch, ItemListBuilder9, TimedEventsOrBuilder>(
              options,
              getParentForChildren(),
              isClean());
      options = null;
    }
    return optionsBuilder;
  }

  /**
   * Package-private entry point that returns a fresh builder with no parent.
   */
  static StatusMessageBuilder newBuilder() {
    return create();
  }

  StatusMessageBuilder(Object parent, BuilderMarker marker) {
    // Delegates to the private parent constructor, so nested field builders are prepared in the
    // same way.
    this(parent);
  }
}
