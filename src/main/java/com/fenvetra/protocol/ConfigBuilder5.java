/*
 * Collects the fields of a Config protobuf message and turns them into a Config through
 * buildPartial or build. Scalar and string values sit in plain fields, and two builder bit masks,
 * presenceBits and presenceBits2, record which of them are set; buildPartial maps those bits onto
 * the message's own two bit fields, whose positions differ because list fields have no has-bit in
 * the message. Each message-typed list is kept either as a plain List with an ownership bit or,
 * once a caller asks for nested builders, inside a RepeatedFieldBuilder, and every accessor first
 * checks which of the two is live. mergeFromMessage overlays another Config field by field and
 * appends its lists, and the stream overload of mergeFrom parses input and hands the result to it.
 * Many mutators also read the static AgentState.mode and return early when it is 0.
 */
package com.fenvetra.protocol;

import appdynamics.pb.Common$NameValuePair$Builder;
import appdynamics.pb.Common$NameValuePair;
import appdynamics.pb.Common$NameValuePairOrBuilder;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.SingleFieldBuilder;

import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The constructors are private or package-private, so outside callers get instances only through
 * create(), and clone() makes a new one through newBuilder().
 */
public final class ConfigBuilder5 extends GeneratedMessage.Builder<ConfigBuilder5>
  implements ConfigOrBuilder4 {
  /**
   * Has-bits for sequence through subtitle, in declaration order: 0x1 sequence, 0x4 enabled, 0x8
   * name, up to 0x10000000 priority, 0x20000000 policy, 0x40000000 title and the sign bit
   * 0x80000000 for subtitle. Bit 0x2 is not a has-bit: it records that items_ is a private
   * ArrayList this builder may change in place.
   */
  private int presenceBits;
  /**
   * Bits for rules through minSize. Bit 0x1 (rules), 0x40 (ids), 0x80 to 0x10000 (the
   * Common$NameValuePair lists), 0x40000 (filters), 0x80000 (entries) and 0x100000 (sampleIds) are
   * list-ownership bits, not has-bits.
   */
  private int presenceBits2;
  /**
   * Value of the sequence field. Reads 0 unless setSequence or a merge stored something, and only
   * bit 0x1 tells an explicit 0 from an unset field.
   */
  private long sequence_;
  /**
   * Plain storage for the item list while itemsBuilder_ is null. It starts as the shared immutable
   * empty list and is swapped for an ArrayList copy before the first write. It becomes null once
   * getItemsFieldBuilder takes it over, so nothing may read it while itemsBuilder_ is non-null.
   */
  private List<ProbeMessage> items_ = Collections.emptyList();
  /**
   * Created on demand by getItemsFieldBuilder. While it is non-null it is the only holder of the
   * items, and every item accessor delegates to it instead of items_.
   */
  private RepeatedFieldBuilder<ProbeMessage, ConfigMessageBuilder3, ConfigMessageOrBuilder2> itemsBuilder_;
  private boolean enabled_;
  /**
   * Holds either a String or a ByteString. getName and getNameBytes convert between the two and
   * cache the result back here. Every other Object-typed string field below (host_, address_,
   * category_, token_ and the rest) works the same way.
   */
  private Object name_ = "";
  private long startTime_;
  private long endTime_;
  private long duration_;
  private long interval_;
  private boolean active_;
  private Object host_ = "";
  private Object address_ = "";
  private long size_;
  private long limit_;
  private boolean flag_;
  private Object category_ = "";
  private int level_;
  private boolean verbose_;
  private boolean secure_;
  private Object token_ = "";
  private int count_;
  private long offset_;
  private Object label_ = "";
  private Object description_ = "";
  private Object version_ = "";
  private Object kind_ = "";
  private Object scope_ = "";
  private Object source_ = "";
  private boolean pending_;
  private int priority_;
  /**
   * Nested policy message while policyBuilder_ is null. It starts as the SyncRequest default
   * instance and is set to null when getPolicyFieldBuilder hands it to a SingleFieldBuilder.
   */
  private SyncRequest policy_ = SyncRequest.getDefaultInstance();
  /**
   * Once created, the only source of the policy value: getPolicy, setPolicy, mergePolicy and
   * clearPolicy all go through it.
   */
  private SingleFieldBuilder<SyncRequest, SettingsBuilder3, PolicyOrBuilder> policyBuilder_;
  private Object title_ = "";
  private Object subtitle_ = "";
  /**
   * Plain storage for the rule list. Bit 0x1 of presenceBits2 marks it as a private mutable copy,
   * and it is set to null when getRulesFieldBuilder creates rulesBuilder_.
   */
  private List<RecordMessage> rules_ = Collections.emptyList();
  private RepeatedFieldBuilder<RecordMessage, TransactionInfoBuilder, EdgeOrBuilder> rulesBuilder_;
  private boolean ready_;
  private Object agentName_ = "";
  private Object agentType_ = "";
  private Object region_ = "";
  private Object zone_ = "";
  /**
   * Long values with no field builder, so every id accessor works directly on this list. Bit 0x40
   * of presenceBits2 shows that the list is a private ArrayList rather than a shared or read-only
   * one.
   */
  private List<Long> ids_ = Collections.emptyList();
  /**
   * First of the Common$NameValuePair lists. Each has a matching RepeatedFieldBuilder field and
   * its own ownership bit, and each follows the same two-mode pattern as items_: a plain list
   * until its field builder is requested, then builder only.
   */
  private List<Common$NameValuePair> pairs_ = Collections.emptyList();
  private RepeatedFieldBuilder<Common$NameValuePair, Common$NameValuePair$Builder, Common$NameValuePairOrBuilder> pairsBuilder_;
  private List<Common$NameValuePair> headers_ = Collections.emptyList();
  private RepeatedFieldBuilder<Common$NameValuePair, Common$NameValuePair$Builder, Common$NameValuePairOrBuilder> headersBuilder_;
  private List<Common$NameValuePair> tags_ = Collections.emptyList();
  private RepeatedFieldBuilder<Common$NameValuePair, Common$NameValuePair$Builder, Common$NameValuePairOrBuilder> tagsBuilder_;
  private List<Common$NameValuePair> extras_ = Collections.emptyList();
  private RepeatedFieldBuilder<Common$NameValuePair, Common$NameValuePair$Builder, Common$NameValuePairOrBuilder> extrasBuilder_;
  private List<Common$NameValuePair> labels_ = Collections.emptyList();
  private RepeatedFieldBuilder<Common$NameValuePair, Common$NameValuePair$Builder, Common$NameValuePairOrBuilder> labelsBuilder_;
  private List<Common$NameValuePair> attributes_ = Collections.emptyList();
  private RepeatedFieldBuilder<Common$NameValuePair, Common$NameValuePair$Builder, Common$NameValuePairOrBuilder> attributesBuilder_;
  private List<Common$NameValuePair> metadata_ = Collections.emptyList();
  private RepeatedFieldBuilder<Common$NameValuePair, Common$NameValuePair$Builder, Common$NameValuePairOrBuilder> metadataBuilder_;
  private List<Common$NameValuePair> options_ = Collections.emptyList();
  private RepeatedFieldBuilder<Common$NameValuePair, Common$NameValuePair$Builder, Common$NameValuePairOrBuilder> optionsBuilder_;
  private List<Common$NameValuePair> settings_ = Collections.emptyList();
  private RepeatedFieldBuilder<Common$NameValuePair, Common$NameValuePair$Builder, Common$NameValuePairOrBuilder> settingsBuilder_;
  private List<Common$NameValuePair> params_ = Collections.emptyList();
  private RepeatedFieldBuilder<Common$NameValuePair, Common$NameValuePair$Builder, Common$NameValuePairOrBuilder> paramsBuilder_;
  private boolean strict_;
  /**
   * The filters list follows the pairs pattern but comes after strict_ in the field order, so its
   * ownership bit is 0x40000 and not next to params.
   */
  private List<Common$NameValuePair> filters_ = Collections.emptyList();
  private RepeatedFieldBuilder<Common$NameValuePair, Common$NameValuePair$Builder, Common$NameValuePairOrBuilder> filtersBuilder_;
  /**
   * TimingInfo messages whose nested builders are MetricBuilder instances. They are stored and
   * switched between list and builder mode exactly like items_.
   */
  private List<TimingInfo> entries_ = Collections.emptyList();
  private RepeatedFieldBuilder<TimingInfo, MetricBuilder, EntryOrBuilder6> entriesBuilder_;
  /**
   * Second Long list with no field builder. It uses bit 0x100000 of presenceBits2 for ownership,
   * in the same way ids_ uses 0x40.
   */
  private List<Long> sampleIds_ = Collections.emptyList();
  private long threshold_;
  /**
   * String field tracked in presenceBits2 at bit 0x400000, with the same String-or-ByteString
   * caching as name_.
   */
  private Object hostname_ = "";
  private long maxSize_;
  private long minSize_;

  /**
   * Returns the Config descriptor held by ProtoDescriptors2; getDescriptorForType makes the same
   * call for instance-level reflection.
   */
  public static final Descriptors.Descriptor getDescriptor()
  {
    return ProtoDescriptors2.getConfigDescriptor();
  }

  /**
   * Supplies the reflective accessor table that GeneratedMessage.Builder uses for descriptor-based
   * get, set and merge. ensureFieldAccessorsInitialized binds the table to Config and to this
   * builder class by looking up their accessor methods reflectively, so renaming public accessors
   * here can break reflective access.
   */
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return ProtoDescriptors2.getConfigFieldAccessorTable()
      .ensureFieldAccessorsInitialized(Config.class, ConfigBuilder5.class);
  }

  /**
   * Root builder with no parent. Field builders may be created at once, depending on
   * Config.useFieldBuilders().
   */
  private ConfigBuilder5()
  {
    maybeForceBuilderInitialization();
  }

  /**
   * Builder nested inside another builder. The parent produced by BuilderParents.parent goes to
   * the superclass, whose onChanged handling then reaches that parent.
   */
  private ConfigBuilder5(Object paramBuilderParent) {
    super(BuilderParents.parent(paramBuilderParent));
    maybeForceBuilderInitialization();
  }

  /**
   * When Config.useFieldBuilders() returns true, creates the field builder for every message-typed
   * field up front: items, policy, rules, the eleven Common$NameValuePair lists and entries. The
   * two Long lists have no field builders and are not touched.
   */
  private void maybeForceBuilderInitialization() {
    if (Config.useFieldBuilders()) {
      getItemsFieldBuilder();
      getPolicyFieldBuilder();
      getRulesFieldBuilder();
      getPairsFieldBuilder();
      getHeadersFieldBuilder();
      getTagsFieldBuilder();
      getExtrasFieldBuilder();
      getLabelsFieldBuilder();
      getAttributesFieldBuilder();
      getMetadataFieldBuilder();
      getOptionsFieldBuilder();
      getSettingsFieldBuilder();
      getParamsFieldBuilder();
      getFiltersFieldBuilder();
      getEntriesFieldBuilder();
    }
  }

  /**
   * Private factory shared by clone() and create().
   */
  private static ConfigBuilder5 newBuilder()
  {
    return new ConfigBuilder5();
  }

  /**
   * Resets every field to its default and clears its has-bit. A list held in plain form is
   * replaced by the immutable empty list with its ownership bit cleared, and a list held in a
   * field builder is emptied through that builder. Unknown fields are cleared by super.clear().
   * Returns this for chaining.
   */
  @Override
  public ConfigBuilder5 clear()
  {
    // The mode is read once and reused for every branch in this method.
    int mode = AgentState.mode;
    super.clear();
    this.sequence_ = 0L;
    // -2 is every bit except 0x1, so this clears only the sequence bit. Each later mask clears one
    // bit the same way: -3 clears 0x2, -5 clears 0x4, and so on.
    this.presenceBits &= -2;
    // Plain-list mode: the builder drops its own copy and ownership, so a list that a built Config
    // still references is never modified.
    if (this.itemsBuilder_ == null) {
      this.items_ = Collections.emptyList();
      this.presenceBits &= -3;
      if (mode != 0) {
        this.itemsBuilder_.clear();
      }
    } else {
      this.itemsBuilder_.clear();
    }
    this.enabled_ = false;
    this.presenceBits &= -5;
    this.name_ = "";
    this.presenceBits &= -9;
    this.startTime_ = 0L;
    this.presenceBits &= -17;
    this.endTime_ = 0L;
    this.presenceBits &= -33;
    this.duration_ = 0L;
    this.presenceBits &= -65;
    this.interval_ = 0L;
    this.presenceBits &= -129;
    this.active_ = false;
    this.presenceBits &= -257;
    this.host_ = "";
    this.presenceBits &= -513;
    this.address_ = "";
    this.presenceBits &= -1025;
    this.size_ = 0L;
    this.presenceBits &= -2049;
    this.limit_ = 0L;
    this.presenceBits &= -4097;
    this.flag_ = false;
    this.presenceBits &= -8193;
    this.category_ = "";
    this.presenceBits &= -16385;
    this.level_ = 0;
    this.presenceBits &= -32769;
    this.verbose_ = false;
    this.presenceBits &= -65537;
    this.secure_ = false;
    this.presenceBits &= -131073;
    this.token_ = "";
    this.presenceBits &= -262145;
    this.count_ = 0;
    this.presenceBits &= -524289;
    this.offset_ = 0L;
    this.presenceBits &= -1048577;
    this.label_ = "";
    this.presenceBits &= -2097153;
    this.description_ = "";
    this.presenceBits &= -4194305;
    this.version_ = "";
    this.presenceBits &= -8388609;
    this.kind_ = "";
    this.presenceBits &= -16777217;
    this.scope_ = "";
    this.presenceBits &= -33554433;
    this.source_ = "";
    this.presenceBits &= -67108865;
    this.pending_ = false;
    this.presenceBits &= -134217729;
    this.priority_ = 0;
    this.presenceBits &= -268435457;
    // The policy has-bit is cleared below, after either branch, so hasPolicy reads false whichever
    // storage mode was live.
    if (this.policyBuilder_ == null) {
      this.policy_ = SyncRequest.getDefaultInstance();
      if (mode != 0) {
        this.policyBuilder_.clear();
      }
    } else {
      this.policyBuilder_.clear();
    }
    this.presenceBits &= -536870913;
    this.title_ = "";
    this.presenceBits &= -1073741825;
    this.subtitle_ = "";
    // 2147483647 is 0x7FFFFFFF, so this clears only bit 31, the subtitle bit, which cannot be
    // written as a small negative mask like the others.
    this.presenceBits &= 2147483647;
    // From here on the bits belong to presenceBits2, starting with the rules ownership bit 0x1.
    if (this.rulesBuilder_ == null) {
      this.rules_ = Collections.emptyList();
      this.presenceBits2 &= -2;
      if (mode != 0) {
        this.rulesBuilder_.clear();
      }
    } else {
      this.rulesBuilder_.clear();
    }
    this.ready_ = false;
    this.presenceBits2 &= -3;
    this.agentName_ = "";
    this.presenceBits2 &= -5;
    this.agentType_ = "";
    this.presenceBits2 &= -9;
    this.region_ = "";
    this.presenceBits2 &= -17;
    this.zone_ = "";
    this.presenceBits2 &= -33;
    // ids has no field builder, so resetting the list and dropping bit 0x40 is all it needs.
    this.ids_ = Collections.emptyList();
    this.presenceBits2 &= -65;
    if (this.pairsBuilder_ == null) {
      this.pairs_ = Collections.emptyList();
      this.presenceBits2 &= -129;
      if (mode != 0) {
        this.pairsBuilder_.clear();
      }
    } else {
      this.pairsBuilder_.clear();
    }
    if (this.headersBuilder_ == null) {
      this.headers_ = Collections.emptyList();
      this.presenceBits2 &= -257;
      if (mode != 0) {
        this.headersBuilder_.clear();
      }
    } else {
      this.headersBuilder_.clear();
    }
    if (this.tagsBuilder_ == null) {
      this.tags_ = Collections.emptyList();
      this.presenceBits2 &= -513;
      if (mode != 0) {
        this.tagsBuilder_.clear();
      }
    } else {
      this.tagsBuilder_.clear();
    }
    if (this.extrasBuilder_ == null) {
      this.extras_ = Collections.emptyList();
      this.presenceBits2 &= -1025;
      if (mode != 0) {
        this.extrasBuilder_.clear();
      }
    } else {
      this.extrasBuilder_.clear();
    }
    if (this.labelsBuilder_ == null) {
      this.labels_ = Collections.emptyList();
      this.presenceBits2 &= -2049;
      if (mode != 0) {
        this.labelsBuilder_.clear();
      }
    } else {
      this.labelsBuilder_.clear();
    }
    if (this.attributesBuilder_ == null) {
      this.attributes_ = Collections.emptyList();
      this.presenceBits2 &= -4097;
      if (mode != 0) {
        this.attributesBuilder_.clear();
      }
    } else {
      this.attributesBuilder_.clear();
    }
    if (this.metadataBuilder_ == null) {
      this.metadata_ = Collections.emptyList();
      this.presenceBits2 &= -8193;
      if (mode != 0) {
        this.metadataBuilder_.clear();
      }
    } else {
      this.metadataBuilder_.clear();
    }
    if (this.optionsBuilder_ == null) {
      this.options_ = Collections.emptyList();
      this.presenceBits2 &= -16385;
      if (mode != 0) {
        this.optionsBuilder_.clear();
      }
    } else {
      this.optionsBuilder_.clear();
    }
    if (this.settingsBuilder_ == null) {
      this.settings_ = Collections.emptyList();
      this.presenceBits2 &= -32769;
      if (mode != 0) {
        this.settingsBuilder_.clear();
      }
    } else {
      this.settingsBuilder_.clear();
    }
    if (this.paramsBuilder_ == null) {
      this.params_ = Collections.emptyList();
      this.presenceBits2 &= -65537;
      if (mode != 0) {
        this.paramsBuilder_.clear();
      }
    } else {
      this.paramsBuilder_.clear();
    }
    // strict sits between params and filters, so its bit 0x20000 is cleared between two list
    // resets.
    this.strict_ = false;
    this.presenceBits2 &= -131073;
    if (this.filtersBuilder_ == null) {
      this.filters_ = Collections.emptyList();
      this.presenceBits2 &= -262145;
      if (mode != 0) {
        this.filtersBuilder_.clear();
      }
    } else {
      this.filtersBuilder_.clear();
    }
    if (this.entriesBuilder_ == null) {
      this.entries_ = Collections.emptyList();
      this.presenceBits2 &= -524289;
      if (mode != 0) {
        this.entriesBuilder_.clear();
      }
    } else {
      this.entriesBuilder_.clear();
    }
    // sampleIds is reset the same way as ids, dropping its ownership bit 0x100000.
    this.sampleIds_ = Collections.emptyList();
    this.presenceBits2 &= -1048577;
    this.threshold_ = 0L;
    this.presenceBits2 &= -2097153;
    this.hostname_ = "";
    this.presenceBits2 &= -4194305;
    this.maxSize_ = 0L;
    this.presenceBits2 &= -8388609;
    this.minSize_ = 0L;
    this.presenceBits2 &= -16777217;

    return this;
  }

  /**
   * Copies by building a partial Config from this builder and merging it into a fresh one. Because
   * buildPartial gives up ownership of this builder's plain lists, the two builders then share
   * those lists, and each copies a list before its next write.
   */
  @Override
  public ConfigBuilder5 clone() {
    return newBuilder().mergeFromMessage(buildPartial());
  }

  /**
   * Same ProtoDescriptors2 lookup as the static getDescriptor.
   */
  public Descriptors.Descriptor getDescriptorForType() {
    return ProtoDescriptors2.getConfigDescriptor();
  }

  /**
   * Default Config instance; mergeFromMessage returns early when it is passed this exact object.
   */
  @Override
  public Config getDefaultInstanceForType() {
    return Config.getDefaultInstance();
  }

  /**
   * Runs buildPartial and then throws the exception from newUninitializedMessageException when the
   * built Config reports isInitialized() as false. This builder's own isInitialized returns true
   * without checking anything; the check here asks the built message.
   */
  @Override
  public Config build() {
    Config localConfig = buildPartial();
    if (!localConfig.isInitialized()) {
      throw newUninitializedMessageException(localConfig);
    }
    return localConfig;
  }

  /**
   * Copies every field value into a new Config, whether or not its has-bit is set, and then stores
   * two message bit fields that record which values were set. Plain lists it owns are wrapped
   * read-only and handed over, while field-builder lists are built. onBuilt is called at the end,
   * and the builder stays usable afterwards.
   */
  @Override
  public Config buildPartial()
  {
    // Read once; the list and policy branches below check it.
    int mode = AgentState.mode;
    // The second constructor argument is null here; the Config is then filled in through its
    // static field setters.
    Config localConfig = new Config(this, null);
    // Snapshots of the builder bits. The list-ownership checks below read the live fields instead,
    // because those bits are cleared as each list is handed over.
    int i = this.presenceBits;
    int j = this.presenceBits2;
    // i1 and i2 gather the message's two bit fields, filled in field order and stored together at
    // the end.
    int i1 = 0;
    int i2 = 0;

    // Sequence keeps bit 1 in the message. An unset field still has its default value copied
    // below, and only the message bit shows it was unset.
    if ((i & 0x1) == 1) {
      i1 |= 1;
    }
    Config.setSequenceField(localConfig, this.sequence_);
    if (this.itemsBuilder_ == null) {
      // The owned list is wrapped read-only and ownership is dropped, so the built Config and this
      // builder share one list. Any later edit here then copies the list first rather than
      // changing the built message.
      if ((this.presenceBits & 0x2) == 2) {
        this.items_ = Collections.unmodifiableList(this.items_);
        this.presenceBits &= -3;
      }
      Config.setItemsField(localConfig, this.items_);
      if (mode != 0) {
        Config.setItemsField(localConfig, this.itemsBuilder_.build());
      }
    } else {
      // In builder mode, build() on the RepeatedFieldBuilder returns the list of built messages
      // for the Config.
      Config.setItemsField(localConfig, this.itemsBuilder_.build());
    }
    // From enabled onward, each builder bit maps to the message bit one place lower, because the
    // items ownership bit at 0x2 has no counterpart in the message. Example: builder bits
    // 0x1|0x4|0x8 = 13 give i1 = 1|2|4 = 7.
    if ((i & 0x4) == 4) {
      i1 |= 2;
    }
    Config.setEnabledField(localConfig, this.enabled_);
    if ((i & 0x8) == 8) {
      i1 |= 4;
    }
    Config.setNameField(localConfig, this.name_);
    if ((i & 0x10) == 16) {
      i1 |= 8;
    }
    Config.setStartTimeField(localConfig, this.startTime_);
    if ((i & 0x20) == 32) {
      i1 |= 16;
    }
    Config.setEndTimeField(localConfig, this.endTime_);
    if ((i & 0x40) == 64) {
      i1 |= 32;
    }
    Config.setDurationField(localConfig, this.duration_);
    if ((i & 0x80) == 128) {
      i1 |= 64;
    }
    Config.setIntervalField(localConfig, this.interval_);
    if ((i & 0x100) == 256) {
      i1 |= 128;
    }
    Config.setActiveField(localConfig, this.active_);
    if ((i & 0x200) == 512) {
      i1 |= 256;
    }
    Config.setHostField(localConfig, this.host_);
    if ((i & 0x400) == 1024) {
      i1 |= 512;
    }
    Config.setAddressField(localConfig, this.address_);
    if ((i & 0x800) == 2048) {
      i1 |= 1024;
    }
    Config.setSizeField(localConfig, this.size_);
    if ((i & 0x1000) == 4096) {
      i1 |= 2048;
    }
    Config.setLimitField(localConfig, this.limit_);
    if ((i & 0x2000) == 8192) {
      i1 |= 4096;
    }
    Config.setFlagField(localConfig, this.flag_);
    if ((i & 0x4000) == 16384) {
      i1 |= 8192;
    }
    Config.setCategoryField(localConfig, this.category_);
    if ((i & 0x8000) == 32768) {
      i1 |= 16384;
    }
    Config.setLevelField(localConfig, this.level_);
    if ((i & 0x10000) == 65536) {
      i1 |= 32768;
    }
    Config.setVerboseField(localConfig, this.verbose_);
    if ((i & 0x20000) == 131072) {
      i1 |= 65536;
    }
    Config.setSecureField(localConfig, this.secure_);
    if ((i & 0x40000) == 262144) {
      i1 |= 131072;
    }
    Config.setTokenField(localConfig, this.token_);
    if ((i & 0x80000) == 524288) {
      i1 |= 262144;
    }
    Config.setCountField(localConfig, this.count_);
    if ((i & 0x100000) == 1048576) {
      i1 |= 524288;
    }
    Config.setOffsetField(localConfig, this.offset_);
    if ((i & 0x200000) == 2097152) {
      i1 |= 1048576;
    }
    Config.setLabelField(localConfig, this.label_);
    if ((i & 0x400000) == 4194304) {
      i1 |= 2097152;
    }
    Config.setDescriptionField(localConfig, this.description_);
    if ((i & 0x800000) == 8388608) {
      i1 |= 4194304;
    }
    Config.setVersionField(localConfig, this.version_);
    if ((i & 0x1000000) == 16777216) {
      i1 |= 8388608;
    }
    Config.setKindField(localConfig, this.kind_);
    if ((i & 0x2000000) == 33554432) {
      i1 |= 16777216;
    }
    Config.setScopeField(localConfig, this.scope_);
    if ((i & 0x4000000) == 67108864) {
      i1 |= 33554432;
    }
    Config.setSourceField(localConfig, this.source_);
    if ((i & 0x8000000) == 134217728) {
      i1 |= 67108864;
    }
    Config.setPendingField(localConfig, this.pending_);
    if ((i & 0x10000000) == 268435456) {
      i1 |= 134217728;
    }
    Config.setPriorityField(localConfig, this.priority_);
    // The policy has-bit 0x20000000 becomes message bit 0x10000000, keeping the one-place shift.
    if ((i & 0x20000000) == 536870912) {
      i1 |= 268435456;
    }
    // In plain mode the stored SyncRequest is handed over as is; in builder mode the
    // SingleFieldBuilder builds it.
    if (this.policyBuilder_ == null) {
      Config.setPolicyField(localConfig, this.policy_);
      if (mode != 0) {
        Config.setPolicyField(localConfig, (SyncRequest)this.policyBuilder_.build());
      }
    } else {
      Config.setPolicyField(localConfig, (SyncRequest)this.policyBuilder_.build());
    }
    if ((i & 0x40000000) == 1073741824) {
      i1 |= 536870912;
    }
    Config.setTitleField(localConfig, this.title_);
    // -2147483648 is bit 31, the subtitle builder bit; it becomes message bit 0x40000000.
    if ((i & 0x80000000) == -2147483648) {
      i1 |= 1073741824;
    }
    Config.setSubtitleField(localConfig, this.subtitle_);
    // Rules are handed over like items, with ownership tracked in presenceBits2 bit 0x1.
    if (this.rulesBuilder_ == null) {
      if ((this.presenceBits2 & 0x1) == 1) {
        this.rules_ = Collections.unmodifiableList(this.rules_);
        this.presenceBits2 &= -2;
      }
      Config.setRulesField(localConfig, this.rules_);
      if (mode != 0) {
        Config.setRulesField(localConfig, this.rulesBuilder_.build());
      }
    } else {
      Config.setRulesField(localConfig, this.rulesBuilder_.build());
    }
    // ready is the builder's second presenceBits2 bit but the message's 32nd has-bit, so it lands
    // in the sign bit of i1; every later message has-bit goes into i2.
    if ((j & 0x2) == 2) {
      i1 |= -2147483648;
    }
    Config.setReadyField(localConfig, this.ready_);
    // For agentName through zone, each i2 bit is the presenceBits2 bit shifted down two places:
    // 0x4 becomes 1, 0x8 becomes 2, 0x10 becomes 4 and 0x20 becomes 8.
    if ((j & 0x4) == 4) {
      i2 |= 1;
    }
    Config.setAgentNameField(localConfig, this.agentName_);
    if ((j & 0x8) == 8) {
      i2 |= 2;
    }
    Config.setAgentTypeField(localConfig, this.agentType_);
    if ((j & 0x10) == 16) {
      i2 |= 4;
    }
    Config.setRegionField(localConfig, this.region_);
    if ((j & 0x20) == 32) {
      i2 |= 8;
    }
    Config.setZoneField(localConfig, this.zone_);
    // ids has no field builder, so only the read-only wrapping and the release of ownership apply.
    if ((this.presenceBits2 & 0x40) == 64) {
      this.ids_ = Collections.unmodifiableList(this.ids_);
      this.presenceBits2 &= -65;
    }
    Config.setIdsField(localConfig, this.ids_);
    // The ten Common$NameValuePair lists from pairs to params each go through the same hand-over,
    // each with its own ownership bit from 0x80 up to 0x10000.
    if (this.pairsBuilder_ == null) {
      if ((this.presenceBits2 & 0x80) == 128) {
        this.pairs_ = Collections.unmodifiableList(this.pairs_);
        this.presenceBits2 &= -129;
      }
      Config.setPairsField(localConfig, this.pairs_);
      if (mode != 0) {
        Config.setPairsField(localConfig, this.pairsBuilder_.build());
      }
    } else {
      Config.setPairsField(localConfig, this.pairsBuilder_.build());
    }
    if (this.headersBuilder_ == null) {
      if ((this.presenceBits2 & 0x100) == 256) {
        this.headers_ = Collections.unmodifiableList(this.headers_);
        this.presenceBits2 &= -257;
      }
      Config.setHeadersField(localConfig, this.headers_);
      if (mode != 0) {
        Config.setHeadersField(localConfig, this.headersBuilder_.build());
      }
    } else {
      Config.setHeadersField(localConfig, this.headersBuilder_.build());
    }
    if (this.tagsBuilder_ == null) {
      if ((this.presenceBits2 & 0x200) == 512) {
        this.tags_ = Collections.unmodifiableList(this.tags_);
        this.presenceBits2 &= -513;
      }
      Config.setTagsField(localConfig, this.tags_);
      if (mode != 0) {
        Config.setTagsField(localConfig, this.tagsBuilder_.build());
      }
    } else {
      Config.setTagsField(localConfig, this.tagsBuilder_.build());
    }
    if (this.extrasBuilder_ == null) {
      if ((this.presenceBits2 & 0x400) == 1024) {
        this.extras_ = Collections.unmodifiableList(this.extras_);
        this.presenceBits2 &= -1025;
      }
      Config.setExtrasField(localConfig, this.extras_);
      if (mode != 0) {
        Config.setExtrasField(localConfig, this.extrasBuilder_.build());
      }
    } else {
      Config.setExtrasField(localConfig, this.extrasBuilder_.build());
    }
    if (this.labelsBuilder_ == null) {
      if ((this.presenceBits2 & 0x800) == 2048) {
        this.labels_ = Collections.unmodifiableList(this.labels_);
        this.presenceBits2 &= -2049;
      }
      Config.setLabelsField(localConfig, this.labels_);
      if (mode != 0) {
        Config.setLabelsField(localConfig, this.labelsBuilder_.build());
      }
    } else {
      Config.setLabelsField(localConfig, this.labelsBuilder_.build());
    }
    if (this.attributesBuilder_ == null) {
      if ((this.presenceBits2 & 0x1000) == 4096) {
        this.attributes_ = Collections.unmodifiableList(this.attributes_);
        this.presenceBits2 &= -4097;
      }
      Config.setAttributesField(localConfig, this.attributes_);
      if (mode != 0) {
        Config.setAttributesField(localConfig, this.attributesBuilder_.build());
      }
    } else {
      Config.setAttributesField(localConfig, this.attributesBuilder_.build());
    }
    if (this.metadataBuilder_ == null) {
      if ((this.presenceBits2 & 0x2000) == 8192) {
        this.metadata_ = Collections.unmodifiableList(this.metadata_);
        this.presenceBits2 &= -8193;
      }
      Config.setMetadataField(localConfig, this.metadata_);
      if (mode != 0) {
        Config.setMetadataField(localConfig, this.metadataBuilder_.build());
      }
    } else {
      Config.setMetadataField(localConfig, this.metadataBuilder_.build());
    }
    if (this.optionsBuilder_ == null) {
      if ((this.presenceBits2 & 0x4000) == 16384) {
        this.options_ = Collections.unmodifiableList(this.options_);
        this.presenceBits2 &= -16385;
      }
      Config.setOptionsField(localConfig, this.options_);
      if (mode != 0) {
        Config.setOptionsField(localConfig, this.optionsBuilder_.build());
      }
    } else {
      Config.setOptionsField(localConfig, this.optionsBuilder_.build());
    }
    if (this.settingsBuilder_ == null) {
      if ((this.presenceBits2 & 0x8000) == 32768) {
        this.settings_ = Collections.unmodifiableList(this.settings_);
        this.presenceBits2 &= -32769;
      }
      Config.setSettingsField(localConfig, this.settings_);
      if (mode != 0) {
        Config.setSettingsField(localConfig, this.settingsBuilder_.build());
      }
    } else {
      Config.setSettingsField(localConfig, this.settingsBuilder_.build());
    }
    if (this.paramsBuilder_ == null) {
      if ((this.presenceBits2 & 0x10000) == 65536) {
        this.params_ = Collections.unmodifiableList(this.params_);
        this.presenceBits2 &= -65537;
      }
      Config.setParamsField(localConfig, this.params_);
      if (mode != 0) {
        Config.setParamsField(localConfig, this.paramsBuilder_.build());
      }
    } else {
      Config.setParamsField(localConfig, this.paramsBuilder_.build());
    }
    // strict's builder bit 0x20000 becomes i2 bit 16, the next free message bit after zone's 8.
    if ((j & 0x20000) == 131072) {
      i2 |= 16;
    }
    Config.setStrictField(localConfig, this.strict_);
    if (this.filtersBuilder_ == null) {
      if ((this.presenceBits2 & 0x40000) == 262144) {
        this.filters_ = Collections.unmodifiableList(this.filters_);
        this.presenceBits2 &= -262145;
      }
      Config.setFiltersField(localConfig, this.filters_);
      if (mode != 0) {
        Config.setFiltersField(localConfig, this.filtersBuilder_.build());
      }
    } else {
      Config.setFiltersField(localConfig, this.filtersBuilder_.build());
    }
    if (this.entriesBuilder_ == null) {
      if ((this.presenceBits2 & 0x80000) == 524288) {
        this.entries_ = Collections.unmodifiableList(this.entries_);
        this.presenceBits2 &= -524289;
      }
      Config.setEntriesField(localConfig, this.entries_);
      if (mode != 0) {
        Config.setEntriesField(localConfig, this.entriesBuilder_.build());
      }
    } else {
      Config.setEntriesField(localConfig, this.entriesBuilder_.build());
    }
    // sampleIds is frozen and handed over like ids, using ownership bit 0x100000.
    if ((this.presenceBits2 & 0x100000) == 1048576) {
      this.sampleIds_ = Collections.unmodifiableList(this.sampleIds_);
      this.presenceBits2 &= -1048577;
    }
    Config.setSampleIdsField(localConfig, this.sampleIds_);
    // The last four has-bits continue the i2 sequence: threshold 0x200000 gives 32, hostname 64,
    // maxSize 128 and minSize 256.
    if ((j & 0x200000) == 2097152) {
      i2 |= 32;
    }
    Config.setThresholdField(localConfig, this.threshold_);
    if ((j & 0x400000) == 4194304) {
      i2 |= 64;
    }
    Config.setHostnameField(localConfig, this.hostname_);
    if ((j & 0x800000) == 8388608) {
      i2 |= 128;
    }
    Config.setMaxSizeField(localConfig, this.maxSize_);
    if ((j & 0x1000000) == 16777216) {
      i2 |= 256;
    }
    Config.setMinSizeField(localConfig, this.minSize_);
    // The bit fields are stored only after every value has been copied, so the Config never holds
    // a has-bit without its value.
    Config.setBitField0(localConfig, i1);
    Config.setBitField1(localConfig, i2);
    // onBuilt lets the superclass mark this builder clean, so later changes notify a parent
    // builder again.
    onBuilt();
    return localConfig;
  }

  /**
   * A Config takes the typed field-by-field merge. Any other message type goes to the superclass's
   * generic descriptor-based merge.
   */
  @Override
  public ConfigBuilder5 mergeFrom(Message paramMessage)
  {
    if ((paramMessage instanceof Config)) {
      return mergeFromMessage((Config)paramMessage);
    }
    super.mergeFrom(paramMessage);
    return this;
  }

  /**
   * Overlays paramConfig onto this builder. Scalar and string fields are copied only when the
   * source has them set, so unset source fields never erase values here. Lists are appended after
   * the existing elements, policy is merged rather than replaced, and unknown fields are merged
   * last. Returns this for chaining.
   */
  public ConfigBuilder5 mergeFromMessage(Config paramConfig)
  {
    int mode = AgentState.mode;
    // Identity test against the shared default instance: merging it would change nothing, so the
    // method skips all work.
    if (paramConfig == Config.getDefaultInstance()) {
      return this;
    }
    if (paramConfig.hasSequence()) {
      setSequence(paramConfig.getSequence());
    }
    // The labelled block lets each plain-list case leave early with break instead of nesting the
    // builder case in an else.
    itemsMerge: {
      if (this.itemsBuilder_ == null) {
        // An empty source list leaves the builder unchanged and skips onChanged.
        if (Config.itemsField(paramConfig).isEmpty()) {
          break itemsMerge;
        }
        // When this builder has no items yet, it adopts the source's list object without copying
        // and marks it not owned, so the first later edit copies it. Example: empty here plus
        // three source items leaves items_ pointing at the source's three-element list.
        if (this.items_.isEmpty()) {
          this.items_ = Config.itemsField(paramConfig);
          this.presenceBits &= -3;
          if (mode != 0) {
            ensureItemsMutable();
          }
        } else {
          // Otherwise the list is made private first, then the source items are appended after the
          // existing ones in order.
          ensureItemsMutable();
          this.items_.addAll(Config.itemsField(paramConfig));
        }
        onChanged();
        // With AgentState.mode at 0 the plain-list path ends here.
        if (mode == 0) {
          break itemsMerge;
        }
      }
      // Builder mode. An empty field builder is disposed and replaced by the source's list, which
      // is taken without copying and marked not owned. A new builder is then made only when
      // Config.useItemsFieldBuilder() returns true; otherwise the plain list stays live.
      if (!Config.itemsField(paramConfig).isEmpty()) {
        if (this.itemsBuilder_.isEmpty()) {
          this.itemsBuilder_.dispose();
          this.itemsBuilder_ = null;
          this.items_ = Config.itemsField(paramConfig);
          this.presenceBits &= -3;
          this.itemsBuilder_ =
            Config.useItemsFieldBuilder() ?
            getItemsFieldBuilder() : null;
        } else {
          // A non-empty field builder keeps its contents and receives the source items appended at
          // the end.
          this.itemsBuilder_.addAllMessages(Config.itemsField(paramConfig));
        }
      }
    }
    if (paramConfig.hasEnabled()) {
      setEnabled(paramConfig.getEnabled());
    }
    // Copies the stored String or ByteString object as is, so no UTF-8 conversion happens during
    // the merge. The bit is set directly instead of going through setName, which would reject a
    // null.
    if (paramConfig.hasName()) {
      this.presenceBits |= 8;
      this.name_ = Config.nameField(paramConfig);
      onChanged();
    }
    if (paramConfig.hasStartTime()) {
      setStartTime(paramConfig.getStartTime());
    }
    if (paramConfig.hasEndTime()) {
      setEndTime(paramConfig.getEndTime());
    }
    if (paramConfig.hasDuration()) {
      setDuration(paramConfig.getDuration());
    }
    if (paramConfig.hasInterval()) {
      setInterval(paramConfig.getInterval());
    }
    if (paramConfig.hasActive()) {
      setActive(paramConfig.getActive());
    }
    if (paramConfig.hasHost()) {
      this.presenceBits |= 512;
      this.host_ = Config.hostField(paramConfig);
      onChanged();
    }
    if (paramConfig.hasAddress()) {
      this.presenceBits |= 1024;
      this.address_ = Config.addressField(paramConfig);
      onChanged();
    }
    if (paramConfig.hasSize()) {
      setSize(paramConfig.getSize());
    }
    if (paramConfig.hasLimit()) {
      setLimit(paramConfig.getLimit());
    }
    if (paramConfig.hasFlag()) {
      setFlag(paramConfig.getFlag());
    }
    if (paramConfig.hasCategory()) {
      this.presenceBits |= 16384;
      this.category_ = Config.categoryField(paramConfig);
      onChanged();
    }
    if (paramConfig.hasLevel()) {
      setLevel(paramConfig.getLevel());
    }
    if (paramConfig.hasVerbose()) {
      setVerbose(paramConfig.getVerbose());
    }
    if (paramConfig.hasSecure()) {
      setSecure(paramConfig.getSecure());
    }
    if (paramConfig.hasToken()) {
      this.presenceBits |= 262144;
      this.token_ = Config.tokenField(paramConfig);
      onChanged();
    }
    if (paramConfig.hasCount()) {
      setCount(paramConfig.getCount());
    }
    if (paramConfig.hasOffset()) {
      setOffset(paramConfig.getOffset());
    }
    if (paramConfig.hasLabel()) {
      this.presenceBits |= 2097152;
      this.label_ = Config.labelField(paramConfig);
      onChanged();
    }
    if (paramConfig.hasDescription()) {
      this.presenceBits |= 4194304;
      this.description_ = Config.descriptionField(paramConfig);
      onChanged();
    }
    if (paramConfig.hasVersion()) {
      this.presenceBits |= 8388608;
      this.version_ = Config.versionField(paramConfig);
      onChanged();
    }
    if (paramConfig.hasKind()) {
      this.presenceBits |= 16777216;
      this.kind_ = Config.kindField(paramConfig);
      onChanged();
    }
    if (paramConfig.hasScope()) {
      this.presenceBits |= 33554432;
      this.scope_ = Config.scopeField(paramConfig);
      onChanged();
    }
    if (paramConfig.hasSource()) {
      this.presenceBits |= 67108864;
      this.source_ = Config.sourceField(paramConfig);
      onChanged();
    }
    if (paramConfig.hasPending()) {
      setPending(paramConfig.isPending());
    }
    if (paramConfig.hasPriority()) {
      setPriority(paramConfig.getPriority());
    }
    // Policy is merged through mergePolicy, so fields already set on this builder's policy survive
    // unless the source policy sets them too.
    if (paramConfig.hasPolicy()) {
      mergePolicy(paramConfig.getPolicy());
    }
    if (paramConfig.hasTitle()) {
      this.presenceBits |= 1073741824;
      this.title_ = Config.titleField(paramConfig);
      onChanged();
    }
    // The subtitle bit is the sign bit, so it is set by or-ing -2147483648 into presenceBits.
    if (paramConfig.hasSubtitle()) {
      this.presenceBits |= -2147483648;
      this.subtitle_ = Config.subtitleField(paramConfig);
      onChanged();
    }
    // Rules use the same adopt-or-append logic as items, with ownership bit 0x1 of presenceBits2.
    rulesMerge: {
      if (this.rulesBuilder_ == null) {
        if (Config.rulesField(paramConfig).isEmpty()) {
          break rulesMerge;
        }
        if (this.rules_.isEmpty()) {
          this.rules_ = Config.rulesField(paramConfig);
          this.presenceBits2 &= -2;
          if (mode != 0) {
            ensureRulesMutable();
          }
        } else {
          ensureRulesMutable();
          this.rules_.addAll(Config.rulesField(paramConfig));
        }
        onChanged();
        if (mode == 0) {
          break rulesMerge;
        }
      }
      if (!Config.rulesField(paramConfig).isEmpty()) {
        if (this.rulesBuilder_.isEmpty()) {
          this.rulesBuilder_.dispose();
          this.rulesBuilder_ = null;
          this.rules_ = Config.rulesField(paramConfig);
          this.presenceBits2 &= -2;
          this.rulesBuilder_ =
            Config.useRulesFieldBuilder() ?
            getRulesFieldBuilder() : null;
        } else {
          this.rulesBuilder_.addAllMessages(Config.rulesField(paramConfig));
        }
      }
    }
    if (paramConfig.hasReady()) {
      setReady(paramConfig.getReady());
    }
    // agentName, agentType, region and zone are copied as raw objects, each setting its own
    // presenceBits2 bit from 4 to 32.
    if (paramConfig.hasAgentName()) {
      this.presenceBits2 |= 4;
      this.agentName_ = Config.agentNameField(paramConfig);
      onChanged();
    }
    if (paramConfig.hasAgentType()) {
      this.presenceBits2 |= 8;
      this.agentType_ = Config.agentTypeField(paramConfig);
      onChanged();
    }
    if (paramConfig.hasRegion()) {
      this.presenceBits2 |= 16;
      this.region_ = Config.regionField(paramConfig);
      onChanged();
    }
    if (paramConfig.hasZone()) {
      this.presenceBits2 |= 32;
      this.zone_ = Config.zoneField(paramConfig);
      onChanged();
    }
    // ids has no field builder, so only the adopt-or-append part applies: the list is adopted when
    // empty here, otherwise made private and appended to.
    if (!Config.idsField(paramConfig).isEmpty()) {
      if (this.ids_.isEmpty()) {
        this.ids_ = Config.idsField(paramConfig);
        this.presenceBits2 &= -65;
        if (mode != 0) {
          ensureIdsMutable();
        }
      } else {
        ensureIdsMutable();
        this.ids_.addAll(Config.idsField(paramConfig));
      }
      onChanged();
    }
    // The pairs list and the nine Common$NameValuePair lists after it each repeat this block with
    // their own ownership bit.
    pairsMerge: {
      if (this.pairsBuilder_ == null) {
        if (Config.pairsField(paramConfig).isEmpty()) {
          break pairsMerge;
        }
        if (this.pairs_.isEmpty()) {
          this.pairs_ = Config.pairsField(paramConfig);
          this.presenceBits2 &= -129;
          if (mode != 0) {
            ensurePairsMutable();
          }
        } else {
          ensurePairsMutable();
          this.pairs_.addAll(Config.pairsField(paramConfig));
        }
        onChanged();
        if (mode == 0) {
          break pairsMerge;
        }
      }
      if (!Config.pairsField(paramConfig).isEmpty()) {
        if (this.pairsBuilder_.isEmpty()) {
          this.pairsBuilder_.dispose();
          this.pairsBuilder_ = null;
          this.pairs_ = Config.pairsField(paramConfig);
          this.presenceBits2 &= -129;
          this.pairsBuilder_ =
            Config.usePairsFieldBuilder() ?
            getPairsFieldBuilder() : null;
        } else {
          this.pairsBuilder_.addAllMessages(Config.pairsField(paramConfig));
        }
      }
    }
    headersMerge: {
      if (this.headersBuilder_ == null) {
        if (Config.headersField(paramConfig).isEmpty()) {
          break headersMerge;
        }
        if (this.headers_.isEmpty()) {
          this.headers_ = Config.headersField(paramConfig);
          this.presenceBits2 &= -257;
          if (mode != 0) {
            ensureHeadersMutable();
          }
        } else {
          ensureHeadersMutable();
          this.headers_.addAll(Config.headersField(paramConfig));
        }
        onChanged();
        if (mode == 0) {
          break headersMerge;
        }
      }
      if (!Config.headersField(paramConfig).isEmpty()) {
        if (this.headersBuilder_.isEmpty()) {
          this.headersBuilder_.dispose();
          this.headersBuilder_ = null;
          this.headers_ = Config.headersField(paramConfig);
          this.presenceBits2 &= -257;
          this.headersBuilder_ =
            Config.useHeadersFieldBuilder() ?
            getHeadersFieldBuilder() : null;
        } else {
          this.headersBuilder_.addAllMessages(Config.headersField(paramConfig));
        }
      }
    }
    tagsMerge: {
      if (this.tagsBuilder_ == null) {
        if (Config.tagsField(paramConfig).isEmpty()) {
          break tagsMerge;
        }
        if (this.tags_.isEmpty()) {
          this.tags_ = Config.tagsField(paramConfig);
          this.presenceBits2 &= -513;
          if (mode != 0) {
            ensureTagsMutable();
          }
        } else {
          ensureTagsMutable();
          this.tags_.addAll(Config.tagsField(paramConfig));
        }
        onChanged();
        if (mode == 0) {
          break tagsMerge;
        }
      }
      if (!Config.tagsField(paramConfig).isEmpty()) {
        if (this.tagsBuilder_.isEmpty()) {
          this.tagsBuilder_.dispose();
          this.tagsBuilder_ = null;
          this.tags_ = Config.tagsField(paramConfig);
          this.presenceBits2 &= -513;
          this.tagsBuilder_ =
            Config.useTagsFieldBuilder() ?
            getTagsFieldBuilder() : null;
        } else {
          this.tagsBuilder_.addAllMessages(Config.tagsField(paramConfig));
        }
      }
    }
    extrasMerge: {
      if (this.extrasBuilder_ == null) {
        if (Config.extrasField(paramConfig).isEmpty()) {
          break extrasMerge;
        }
        if (this.extras_.isEmpty()) {
          this.extras_ = Config.extrasField(paramConfig);
          this.presenceBits2 &= -1025;
          if (mode != 0) {
            ensureExtrasMutable();
          }
        } else {
          ensureExtrasMutable();
          this.extras_.addAll(Config.extrasField(paramConfig));
        }
        onChanged();
        if (mode == 0) {
          break extrasMerge;
        }
      }
      if (!Config.extrasField(paramConfig).isEmpty()) {
        if (this.extrasBuilder_.isEmpty()) {
          this.extrasBuilder_.dispose();
          this.extrasBuilder_ = null;
          this.extras_ = Config.extrasField(paramConfig);
          this.presenceBits2 &= -1025;
          this.extrasBuilder_ =
            Config.useExtrasFieldBuilder() ?
            getExtrasFieldBuilder() : null;
        } else {
          this.extrasBuilder_.addAllMessages(Config.extrasField(paramConfig));
        }
      }
    }
    labelsMerge: {
      if (this.labelsBuilder_ == null) {
        if (Config.labelsField(paramConfig).isEmpty()) {
          break labelsMerge;
        }
        if (this.labels_.isEmpty()) {
          this.labels_ = Config.labelsField(paramConfig);
          this.presenceBits2 &= -2049;
          if (mode != 0) {
            ensureLabelsMutable();
          }
        } else {
          ensureLabelsMutable();
          this.labels_.addAll(Config.labelsField(paramConfig));
        }
        onChanged();
        if (mode == 0) {
          break labelsMerge;
        }
      }
      if (!Config.labelsField(paramConfig).isEmpty()) {
        if (this.labelsBuilder_.isEmpty()) {
          this.labelsBuilder_.dispose();
          this.labelsBuilder_ = null;
          this.labels_ = Config.labelsField(paramConfig);
          this.presenceBits2 &= -2049;
          this.labelsBuilder_ =
            Config.useLabelsFieldBuilder() ?
            getLabelsFieldBuilder() : null;
        } else {
          this.labelsBuilder_.addAllMessages(Config.labelsField(paramConfig));
        }
      }
    }
    attributesMerge: {
      if (this.attributesBuilder_ == null) {
        if (Config.attributesField(paramConfig).isEmpty()) {
          break attributesMerge;
        }
        if (this.attributes_.isEmpty()) {
          this.attributes_ = Config.attributesField(paramConfig);
          this.presenceBits2 &= -4097;
          if (mode != 0) {
            ensureAttributesMutable();
          }
        } else {
          ensureAttributesMutable();
          this.attributes_.addAll(Config.attributesField(paramConfig));
        }
        onChanged();
        if (mode == 0) {
          break attributesMerge;
        }
      }
      if (!Config.attributesField(paramConfig).isEmpty()) {
        if (this.attributesBuilder_.isEmpty()) {
          this.attributesBuilder_.dispose();
          this.attributesBuilder_ = null;
          this.attributes_ = Config.attributesField(paramConfig);
          this.presenceBits2 &= -4097;
          this.attributesBuilder_ =
            Config.useAttributesFieldBuilder() ?
            getAttributesFieldBuilder() : null;
        } else {
          this.attributesBuilder_.addAllMessages(Config.attributesField(paramConfig));
        }
      }
    }
    metadataMerge: {
      if (this.metadataBuilder_ == null) {
        if (Config.metadataField(paramConfig).isEmpty()) {
          break metadataMerge;
        }
        if (this.metadata_.isEmpty()) {
          this.metadata_ = Config.metadataField(paramConfig);
          this.presenceBits2 &= -8193;
          if (mode != 0) {
            ensureMetadataMutable();
          }
        } else {
          ensureMetadataMutable();
          this.metadata_.addAll(Config.metadataField(paramConfig));
        }
        onChanged();
        if (mode == 0) {
          break metadataMerge;
        }
      }
      if (!Config.metadataField(paramConfig).isEmpty()) {
        if (this.metadataBuilder_.isEmpty()) {
          this.metadataBuilder_.dispose();
          this.metadataBuilder_ = null;
          this.metadata_ = Config.metadataField(paramConfig);
          this.presenceBits2 &= -8193;
          this.metadataBuilder_ =
            Config.useMetadataFieldBuilder() ?
            getMetadataFieldBuilder() : null;
        } else {
          this.metadataBuilder_.addAllMessages(Config.metadataField(paramConfig));
        }
      }
    }
    optionsMerge: {
      if (this.optionsBuilder_ == null) {
        if (Config.optionsField(paramConfig).isEmpty()) {
          break optionsMerge;
        }
        if (this.options_.isEmpty()) {
          this.options_ = Config.optionsField(paramConfig);
          this.presenceBits2 &= -16385;
          if (mode != 0) {
            ensureOptionsMutable();
          }
        } else {
          ensureOptionsMutable();
          this.options_.addAll(Config.optionsField(paramConfig));
        }
        onChanged();
        if (mode == 0) {
          break optionsMerge;
        }
      }
      if (!Config.optionsField(paramConfig).isEmpty()) {
        if (this.optionsBuilder_.isEmpty()) {
          this.optionsBuilder_.dispose();
          this.optionsBuilder_ = null;
          this.options_ = Config.optionsField(paramConfig);
          this.presenceBits2 &= -16385;
          this.optionsBuilder_ =
            Config.useOptionsFieldBuilder() ?
            getOptionsFieldBuilder() : null;
        } else {
          this.optionsBuilder_.addAllMessages(Config.optionsField(paramConfig));
        }
      }
    }
    settingsMerge: {
      if (this.settingsBuilder_ == null) {
        if (Config.settingsField(paramConfig).isEmpty()) {
          break settingsMerge;
        }
        if (this.settings_.isEmpty()) {
          this.settings_ = Config.settingsField(paramConfig);
          this.presenceBits2 &= -32769;
          if (mode != 0) {
            ensureSettingsMutable();
          }
        } else {
          ensureSettingsMutable();
          this.settings_.addAll(Config.settingsField(paramConfig));
        }
        onChanged();
        if (mode == 0) {
          break settingsMerge;
        }
      }
      if (!Config.settingsField(paramConfig).isEmpty()) {
        if (this.settingsBuilder_.isEmpty()) {
          this.settingsBuilder_.dispose();
          this.settingsBuilder_ = null;
          this.settings_ = Config.settingsField(paramConfig);
          this.presenceBits2 &= -32769;
          this.settingsBuilder_ =
            Config.useSettingsFieldBuilder() ?
            getSettingsFieldBuilder() : null;
        } else {
          this.settingsBuilder_.addAllMessages(Config.settingsField(paramConfig));
        }
      }
    }
    paramsMerge: {
      if (this.paramsBuilder_ == null) {
        if (Config.paramsField(paramConfig).isEmpty()) {
          break paramsMerge;
        }
        if (this.params_.isEmpty()) {
          this.params_ = Config.paramsField(paramConfig);
          this.presenceBits2 &= -65537;
          if (mode != 0) {
            ensureParamsMutable();
          }
        } else {
          ensureParamsMutable();
          this.params_.addAll(Config.paramsField(paramConfig));
        }
        onChanged();
        if (mode == 0) {
          break paramsMerge;
        }
      }
      if (!Config.paramsField(paramConfig).isEmpty()) {
        if (this.paramsBuilder_.isEmpty()) {
          this.paramsBuilder_.dispose();
          this.paramsBuilder_ = null;
          this.params_ = Config.paramsField(paramConfig);
          this.presenceBits2 &= -65537;
          this.paramsBuilder_ =
            Config.useParamsFieldBuilder() ?
            getParamsFieldBuilder() : null;
        } else {
          this.paramsBuilder_.addAllMessages(Config.paramsField(paramConfig));
        }
      }
    }
    // strict is merged between params and filters, matching the field order.
    if (paramConfig.hasStrict()) {
      setStrict(paramConfig.getStrict());
    }
    filtersMerge: {
      if (this.filtersBuilder_ == null) {
        if (Config.filtersField(paramConfig).isEmpty()) {
          break filtersMerge;
        }
        if (this.filters_.isEmpty()) {
          this.filters_ = Config.filtersField(paramConfig);
          this.presenceBits2 &= -262145;
          if (mode != 0) {
            ensureFiltersMutable();
          }
        } else {
          ensureFiltersMutable();
          this.filters_.addAll(Config.filtersField(paramConfig));
        }
        onChanged();
        if (mode == 0) {
          break filtersMerge;
        }
      }
      if (!Config.filtersField(paramConfig).isEmpty()) {
        if (this.filtersBuilder_.isEmpty()) {
          this.filtersBuilder_.dispose();
          this.filtersBuilder_ = null;
          this.filters_ = Config.filtersField(paramConfig);
          this.presenceBits2 &= -262145;
          this.filtersBuilder_ =
            Config.useFiltersFieldBuilder() ?
            getFiltersFieldBuilder() : null;
        } else {
          this.filtersBuilder_.addAllMessages(Config.filtersField(paramConfig));
        }
      }
    }
    entriesMerge: {
      if (this.entriesBuilder_ == null) {
        if (Config.entriesField(paramConfig).isEmpty()) {
          break entriesMerge;
        }
        if (this.entries_.isEmpty()) {
          this.entries_ = Config.entriesField(paramConfig);
          this.presenceBits2 &= -524289;
          if (mode != 0) {
            ensureEntriesMutable();
          }
        } else {
          ensureEntriesMutable();
          this.entries_.addAll(Config.entriesField(paramConfig));
        }
        onChanged();
        if (mode == 0) {
          break entriesMerge;
        }
      }
      if (!Config.entriesField(paramConfig).isEmpty()) {
        if (this.entriesBuilder_.isEmpty()) {
          this.entriesBuilder_.dispose();
          this.entriesBuilder_ = null;
          this.entries_ = Config.entriesField(paramConfig);
          this.presenceBits2 &= -524289;
          this.entriesBuilder_ =
            Config.useEntriesFieldBuilder() ?
            getEntriesFieldBuilder() : null;
        } else {
          this.entriesBuilder_.addAllMessages(Config.entriesField(paramConfig));
        }
      }
    }
    // sampleIds is merged like ids, with ownership bit 0x100000.
    if (!Config.sampleIdsField(paramConfig).isEmpty()) {
      if (this.sampleIds_.isEmpty()) {
        this.sampleIds_ = Config.sampleIdsField(paramConfig);
        this.presenceBits2 &= -1048577;
        if (mode != 0) {
          ensureSampleIdsMutable();
        }
      } else {
        ensureSampleIdsMutable();
        this.sampleIds_.addAll(Config.sampleIdsField(paramConfig));
      }
      onChanged();
    }
    if (paramConfig.hasThreshold()) {
      setThreshold(paramConfig.getThreshold());
    }
    // hostname is copied as the stored object and sets presenceBits2 bit 0x400000 directly.
    if (paramConfig.hasHostname()) {
      this.presenceBits2 |= 4194304;
      this.hostname_ = Config.hostnameField(paramConfig);
      onChanged();
    }
    if (paramConfig.hasMaxSize()) {
      setMaxSize(paramConfig.getMaxSize());
    }
    if (paramConfig.hasMinSize()) {
      setMinSize(paramConfig.getMinSize());
    }
    // Unknown fields from the source are merged last, after all known fields.
    mergeUnknownFields(paramConfig.getUnknownFields());
    return this;
  }

  /**
   * Returns true without inspecting any field, so reflective callers treat this builder as always
   * complete; build() still asks the built Config.
   */
  public final boolean isInitialized() {
    return true;
  }

  /**
   * Parses a Config from the stream and merges it into this builder. The finally block merges even
   * when parsing fails, so a partly read message still lands here before the exception is
   * rethrown. Returns this for chaining.
   */
  @Override
  public ConfigBuilder5 mergeFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws IOException
  {
    Config localConfig = null;
    try {
      // parsePartialFrom skips the completeness check, so a message with missing fields is still
      // returned and merged.
      localConfig = (Config)Config.PARSER.parsePartialFrom(paramCodedInputStream, paramExtensionRegistryLite);
    } catch (InvalidProtocolBufferException localInvalidProtocolBufferException) {
      // The partly parsed message is kept so the finally block can merge whatever was read before
      // the error.
      localConfig = (Config)localInvalidProtocolBufferException.getUnfinishedMessage();
      throw localInvalidProtocolBufferException;
    } finally {
      // localConfig stays null when parsing threw something other than
      // InvalidProtocolBufferException, and then nothing is merged.
      if (localConfig != null) {
        mergeFromMessage(localConfig);
      }
    }
    return this;
  }

  /**
   * Reads bit 0x1; buildPartial carries it to message bit 1.
   */
  public boolean hasSequence()
  {
    return (this.presenceBits & 0x1) == 1;
  }

  public long getSequence()
  {
    return this.sequence_;
  }

  /**
   * Sets the has-bit together with the value, so setting 0 still counts as present. onChanged
   * notifies a parent builder, if any.
   */
  public ConfigBuilder5 setSequence(long paramLong)
  {
    this.presenceBits |= 1;
    this.sequence_ = paramLong;
    onChanged();
    return this;
  }

  /**
   * Clears the bit and restores 0, so the built message carries 0 with its has-bit off.
   */
  public ConfigBuilder5 clearSequence()
  {
    this.presenceBits &= -2;
    this.sequence_ = 0L;
    onChanged();
    return this;
  }

  /**
   * Copies items_ into a new ArrayList only when the ownership bit 0x2 is clear, then sets the bit
   * so later writes reuse the copy. Every plain-list mutator calls this first, so a list shared
   * with a built Config, or adopted from a merged one, is never changed in place.
   */
  private void ensureItemsMutable() {
    if ((this.presenceBits & 0x2) != 2) {
      this.items_ = new ArrayList(this.items_);
      this.presenceBits |= 2;
    }
  }

  /**
   * Plain mode returns a read-only view of the current list; builder mode returns the builder's
   * message list.
   */
  public List<ProbeMessage> getItemList()
  {
    if (this.itemsBuilder_ == null) {
      return Collections.unmodifiableList(this.items_);
    }
    return this.itemsBuilder_.getMessageList();
  }

  /**
   * Counts from whichever storage is live; both modes give the same total.
   */
  public int getItemCount()
  {
    if (this.itemsBuilder_ == null) {
      return this.items_.size();
    }
    return this.itemsBuilder_.getCount();
  }

  /**
   * An index out of range throws IndexOutOfBoundsException from the underlying list or builder.
   */
  public ProbeMessage getItem(int paramInt)
  {
    if (this.itemsBuilder_ == null) {
      return (ProbeMessage)this.items_.get(paramInt);
    }
    return (ProbeMessage)this.itemsBuilder_.getMessage(paramInt);
  }

  /**
   * Replaces the item at index. The null check applies only in plain mode; in builder mode the
   * value goes straight to setMessage. With AgentState.mode at 0, the plain path returns after
   * updating the list.
   */
  public ConfigBuilder5 setItem(int index, ProbeMessage paramProbeMessage)
  {
    if (this.itemsBuilder_ == null) {
      if (paramProbeMessage == null) {
        throw new NullPointerException();
      }
      ensureItemsMutable();
      this.items_.set(index, paramProbeMessage);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.itemsBuilder_.setMessage(index, paramProbeMessage);
    return this;
  }

  /**
   * Stores the result of calling build() on the given item builder. A null builder fails with
   * NullPointerException at that call, before any state changes.
   */
  public ConfigBuilder5 setItem(int index, ConfigMessageBuilder3 paramConfigMessageBuilder3)
  {
    if (this.itemsBuilder_ == null) {
      ensureItemsMutable();
      this.items_.set(index, paramConfigMessageBuilder3.build());
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.itemsBuilder_.setMessage(index, paramConfigMessageBuilder3.build());
    return this;
  }

  /**
   * Appends at the end of the list. The plain path makes the list private first, so a list shared
   * with a built Config stays unchanged.
   */
  public ConfigBuilder5 addItem(ProbeMessage paramProbeMessage)
  {
    if (this.itemsBuilder_ == null) {
      if (paramProbeMessage == null) {
        throw new NullPointerException();
      }
      ensureItemsMutable();
      this.items_.add(paramProbeMessage);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.itemsBuilder_.addMessage(paramProbeMessage);
    return this;
  }

  /**
   * Inserts at index and shifts later items right; index may equal the current size, which
   * appends.
   */
  public ConfigBuilder5 addItem(int index, ProbeMessage paramProbeMessage)
  {
    if (this.itemsBuilder_ == null) {
      if (paramProbeMessage == null) {
        throw new NullPointerException();
      }
      ensureItemsMutable();
      this.items_.add(index, paramProbeMessage);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.itemsBuilder_.addMessage(index, paramProbeMessage);
    return this;
  }

  /**
   * Appends the message built from the given builder.
   */
  public ConfigBuilder5 addItem(ConfigMessageBuilder3 paramConfigMessageBuilder3)
  {
    if (this.itemsBuilder_ == null) {
      ensureItemsMutable();
      this.items_.add(paramConfigMessageBuilder3.build());
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.itemsBuilder_.addMessage(paramConfigMessageBuilder3.build());
    return this;
  }

  /**
   * Inserts the message built from the given builder at index.
   */
  public ConfigBuilder5 addItem(int index, ConfigMessageBuilder3 paramConfigMessageBuilder3)
  {
    if (this.itemsBuilder_ == null) {
      ensureItemsMutable();
      this.items_.add(index, paramConfigMessageBuilder3.build());
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.itemsBuilder_.addMessage(index, paramConfigMessageBuilder3.build());
    return this;
  }

  /**
   * Appends every element of the iterable in iteration order, through
   * GeneratedMessage.Builder.addAll in plain mode or addAllMessages in builder mode.
   */
  public ConfigBuilder5 addAllItems(Iterable<? extends ProbeMessage> paramIterable)
  {
    if (this.itemsBuilder_ == null) {
      ensureItemsMutable();
      GeneratedMessage.Builder.addAll(paramIterable, this.items_);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.itemsBuilder_.addAllMessages(paramIterable);
    return this;
  }

  /**
   * In plain mode, replaces the list with the immutable empty list and drops ownership instead of
   * emptying the old list, which a built Config may still reference.
   */
  public ConfigBuilder5 clearItems()
  {
    if (this.itemsBuilder_ == null) {
      this.items_ = Collections.emptyList();
      this.presenceBits &= -3;
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.itemsBuilder_.clear();
    return this;
  }

  /**
   * Removes the item at index; in plain mode the list is made private first so a shared list is
   * not affected.
   */
  public ConfigBuilder5 removeItem(int index)
  {
    if (this.itemsBuilder_ == null) {
      ensureItemsMutable();
      this.items_.remove(index);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.itemsBuilder_.remove(index);
    return this;
  }

  /**
   * Forces builder mode and returns the nested builder at index. Edits made through it show up in
   * the next build without calling setItem again.
   */
  public ConfigMessageBuilder3 getItemBuilder(int index)
  {
    return (ConfigMessageBuilder3)getItemsFieldBuilder().getBuilder(index);
  }

  /**
   * Returns the stored message in plain mode or the builder's live view in builder mode, without
   * forcing builder mode.
   */
  public ConfigMessageOrBuilder2 getItemOrBuilder(int index)
  {
    if (this.itemsBuilder_ == null) {
      return (ConfigMessageOrBuilder2)this.items_.get(index);
    }
    return (ConfigMessageOrBuilder2)this.itemsBuilder_.getMessageOrBuilder(index);
  }

  /**
   * Read-only list; in builder mode its elements may be nested builders, not built messages.
   */
  public List<? extends ConfigMessageOrBuilder2> getItemOrBuilderList()
  {
    if (this.itemsBuilder_ != null) {
      return this.itemsBuilder_.getMessageOrBuilderList();
    }
    return Collections.unmodifiableList(this.items_);
  }

  /**
   * Forces builder mode, appends a default ProbeMessage and returns its nested builder for the
   * caller to fill in.
   */
  public ConfigMessageBuilder3 addItemBuilder()
  {
    return (ConfigMessageBuilder3)getItemsFieldBuilder().addBuilder(
      ProbeMessage.defaultInstance());
  }

  /**
   * Same as addItemBuilder() but inserts the new default item at index.
   */
  public ConfigMessageBuilder3 addItemBuilder(int index)
  {
    return (ConfigMessageBuilder3)getItemsFieldBuilder().addBuilder(
      index, ProbeMessage.defaultInstance());
  }

  /**
   * Forces builder mode and returns the builders for every item, one per element.
   */
  public List<ConfigMessageBuilder3> getItemBuilderList()
  {
    return getItemsFieldBuilder().getBuilderList();
  }

  /**
   * Creates the RepeatedFieldBuilder on first use from items_, passing ownership bit 0x2 so the
   * builder knows whether it may change that list in place, plus the parent handle and isClean().
   * items_ is then set to null, leaving the builder as the only holder of the items.
   */
  private RepeatedFieldBuilder<ProbeMessage, ConfigMessageBuilder3, ConfigMessageOrBuilder2> getItemsFieldBuilder()
  {
    if (this.itemsBuilder_ == null) {
      this.itemsBuilder_ = new RepeatedFieldBuilder(this.items_, (this.presenceBits &
        0x2) == 2,
        getParentForChildren(), isClean());

      this.items_ = null;
    }
    return this.itemsBuilder_;
  }

  /**
   * Reads bit 0x4; buildPartial carries it to message bit 2.
   */
  public boolean hasEnabled()
  {
    return (this.presenceBits & 0x4) == 4;
  }

  /**
   * Returns false both when unset and when explicitly set to false; hasEnabled tells them apart.
   */
  public boolean getEnabled()
  {
    return this.enabled_;
  }

  /**
   * Records enabled as present even when the value is false.
   */
  public ConfigBuilder5 setEnabled(boolean paramBoolean)
  {
    this.presenceBits |= 4;
    this.enabled_ = paramBoolean;
    onChanged();
    return this;
  }

  /**
   * The mask -5 clears only 0x4; the value goes back to false.
   */
  public ConfigBuilder5 clearEnabled()
  {
    this.presenceBits &= -5;
    this.enabled_ = false;
    onChanged();
    return this;
  }

  /**
   * Reads bit 0x8; buildPartial carries it to message bit 4.
   */
  public boolean hasName()
  {
    return (this.presenceBits & 0x8) == 8;
  }

  /**
   * When name_ holds a ByteString, it is decoded with toStringUtf8, which replaces malformed UTF-8
   * sequences, and the String is cached back into name_, so later calls skip the decoding.
   */
  public String getName()
  {
    Object localObject = this.name_;
    if (!(localObject instanceof String)) {
      String str = ((ByteString)localObject).toStringUtf8();
      this.name_ = str;
      return str;
    }
    return (String)localObject;
  }

  /**
   * The reverse conversion: a stored String is encoded with copyFromUtf8 and the ByteString is
   * cached. Alternating getName and getNameBytes therefore converts on every call.
   */
  public ByteString getNameBytes()
  {
    Object localObject = this.name_;
    if ((localObject instanceof String)) {
      ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
      this.name_ = localByteString;
      return localByteString;
    }
    return (ByteString)localObject;
  }

  /**
   * Rejects null before touching any state, so a failed call leaves the bit and value unchanged.
   */
  public ConfigBuilder5 setName(String paramString)
  {
    if (paramString == null) {
      throw new NullPointerException();
    }
    this.presenceBits |= 8;
    this.name_ = paramString;
    onChanged();
    return this;
  }

  /**
   * Restores the value from Config's default instance rather than a literal here, and clears bit
   * 0x8.
   */
  public ConfigBuilder5 clearName()
  {
    this.presenceBits &= -9;
    this.name_ = Config.getDefaultInstance().getName();
    onChanged();
    return this;
  }

  /**
   * Stores the bytes without checking them; they are decoded only when getName is next called.
   */
  public ConfigBuilder5 setName(ByteString paramByteString)
  {
    if (paramByteString == null) {
      throw new NullPointerException();
    }
    this.presenceBits |= 8;
    this.name_ = paramByteString;
    onChanged();
    return this;
  }

  /**
   * Reads bit 0x10; buildPartial carries it to message bit 8.
   */
  public boolean hasStartTime() {
    return (this.presenceBits & 0x10) == 16;
  }

  /**
   * Returns 0 when unset; only hasStartTime tells an explicit 0 apart.
   */
  public long getStartTime() {
    return this.startTime_;
  }

  /**
   * Sets bit 0x10 together with the value, so an explicit 0 is kept as present.
   */
  public ConfigBuilder5 setStartTime(long paramLong) {
    this.presenceBits |= 16;
    this.startTime_ = paramLong;
    onChanged();
    return this;
  }

  /**
   * -17 clears only bit 0x10, and the value goes back to 0.
   */
  public ConfigBuilder5 clearStartTime() {
    this.presenceBits &= -17;
    this.startTime_ = 0L;
    onChanged();
    return this;
  }

  /**
   * Reads bit 0x20; buildPartial carries it to message bit 16.
   */
  public boolean hasEndTime()
  {
    return (this.presenceBits & 0x20) == 32;
  }

  public long getEndTime()
  {
    return this.endTime_;
  }

  /**
   * Sets bit 0x20 and stores the value as given, with no check against startTime.
   */
  public ConfigBuilder5 setEndTime(long paramLong)
  {
    this.presenceBits |= 32;
    this.endTime_ = paramLong;
    onChanged();
    return this;
  }

  /**
   * -33 clears only bit 0x20.
   */
  public ConfigBuilder5 clearEndTime()
  {
    this.presenceBits &= -33;
    this.endTime_ = 0L;
    onChanged();
    return this;
  }

  /**
   * Reads bit 0x40; buildPartial carries it to message bit 32.
   */
  public boolean hasDuration()
  {
    return (this.presenceBits & 0x40) == 64;
  }

  public long getDuration()
  {
    return this.duration_;
  }

  /**
   * Stores the value as given, with no range check; negative values are kept.
   */
  public ConfigBuilder5 setDuration(long paramLong)
  {
    this.presenceBits |= 64;
    this.duration_ = paramLong;
    onChanged();
    return this;
  }

  /**
   * -65 clears only bit 0x40, and the value goes back to 0.
   */
  public ConfigBuilder5 clearDuration()
  {
    this.presenceBits &= -65;
    this.duration_ = 0L;
    onChanged();
    return this;
  }

  /**
   * Reads bit 0x80; buildPartial carries it to message bit 64.
   */
  public boolean hasInterval()
  {
    return (this.presenceBits & 0x80) == 128;
  }

  public long getInterval()
  {
    return this.interval_;
  }

  /**
   * Sets bit 0x80; the value is stored with no check.
   */
  public ConfigBuilder5 setInterval(long paramLong)
  {
    this.presenceBits |= 128;
    this.interval_ = paramLong;
    onChanged();
    return this;
  }

  /**
   * -129 clears only bit 0x80.
   */
  public ConfigBuilder5 clearInterval()
  {
    this.presenceBits &= -129;
    this.interval_ = 0L;
    onChanged();
    return this;
  }

  /**
   * Reads bit 0x100; buildPartial carries it to message bit 128.
   */
  public boolean hasActive()
  {
    return (this.presenceBits & 0x100) == 256;
  }

  public boolean getActive()
  {
    return this.active_;
  }

  /**
   * Sets bit 0x100 even when the value is false.
   */
  public ConfigBuilder5 setActive(boolean paramBoolean)
  {
    this.presenceBits |= 256;
    this.active_ = paramBoolean;
    onChanged();
    return this;
  }

  /**
   * -257 clears only bit 0x100, and the value goes back to false.
   */
  public ConfigBuilder5 clearActive()
  {
    this.presenceBits &= -257;
    this.active_ = false;
    onChanged();
    return this;
  }

  /**
   * Reads bit 0x200; buildPartial carries it to message bit 256.
   */
  public boolean hasHost()
  {
    return (this.presenceBits & 0x200) == 512;
  }

  /**
   * Decodes a stored ByteString once and caches the String, like getName.
   */
  public String getHost()
  {
    Object localObject = this.host_;
    if (!(localObject instanceof String)) {
      String str = ((ByteString)localObject).toStringUtf8();
      this.host_ = str;
      return str;
    }
    return (String)localObject;
  }

  /**
   * Encodes a stored String once and caches the ByteString, like getNameBytes.
   */
  public ByteString getHostBytes()
  {
    Object localObject = this.host_;
    if ((localObject instanceof String)) {
      ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
      this.host_ = localByteString;
      return localByteString;
    }
    return (ByteString)localObject;
  }

  /**
   * Rejects null before changing anything, then sets bit 0x200.
   */
  public ConfigBuilder5 setHost(String paramString)
  {
    if (paramString == null) {
      throw new NullPointerException();
    }
    this.presenceBits |= 512;
    this.host_ = paramString;
    onChanged();
    return this;
  }

  /**
   * Takes the cleared value from Config's default instance and drops bit 0x200 with the mask -513.
   */
  public ConfigBuilder5 clearHost()
  {
    this.presenceBits &= -513;
    this.host_ = Config.getDefaultInstance().getHost();
    onChanged();
    return this;
  }

  /**
   * Stores the raw bytes; decoding waits until getHost is called.
   */
  public ConfigBuilder5 setHost(ByteString paramByteString)
  {
    if (paramByteString == null) {
      throw new NullPointerException();
    }
    this.presenceBits |= 512;
    this.host_ = paramByteString;
    onChanged();
    return this;
  }

  /**
   * Reads bit 0x400; buildPartial carries it to message bit 512.
   */
  public boolean hasAddress()
  {
    return (this.presenceBits & 0x400) == 1024;
  }

  /**
   * Same decode-and-cache step as getHost, applied to address_.
   */
  public String getAddress()
  {
    Object localObject = this.address_;
    if (!(localObject instanceof String)) {
      String str = ((ByteString)localObject).toStringUtf8();
      this.address_ = str;
      return str;
    }
    return (String)localObject;
  }

  /**
   * Same encode-and-cache step as getHostBytes, applied to address_.
   */
  public ByteString getAddressBytes()
  {
    Object localObject = this.address_;
    if ((localObject instanceof String)) {
      ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
      this.address_ = localByteString;
      return localByteString;
    }
    return (ByteString)localObject;
  }

  /**
   * Null is rejected before the bit 0x400 is set.
   */
  public ConfigBuilder5 setAddress(String paramString)
  {
    if (paramString == null) {
      throw new NullPointerException();
    }
    this.presenceBits |= 1024;
    this.address_ = paramString;
    onChanged();
    return this;
  }

  /**
   * -1025 clears only bit 0x400; the value comes from Config's default instance.
   */
  public ConfigBuilder5 clearAddress()
  {
    this.presenceBits &= -1025;
    this.address_ = Config.getDefaultInstance().getAddress();
    onChanged();
    return this;
  }

  /**
   * The ByteString is stored as given, not decoded.
   */
  public ConfigBuilder5 setAddress(ByteString paramByteString)
  {
    if (paramByteString == null) {
      throw new NullPointerException();
    }
    this.presenceBits |= 1024;
    this.address_ = paramByteString;
    onChanged();
    return this;
  }

  /**
   * Reads bit 0x800; buildPartial carries it to message bit 1024.
   */
  public boolean hasSize()
  {
    return (this.presenceBits & 0x800) == 2048;
  }

  public long getSize()
  {
    return this.size_;
  }

  /**
   * Sets bit 0x800 together with the value, with no range check.
   */
  public ConfigBuilder5 setSize(long paramLong)
  {
    this.presenceBits |= 2048;
    this.size_ = paramLong;
    onChanged();
    return this;
  }

  /**
   * -2049 clears only bit 0x800, and the value goes back to 0.
   */
  public ConfigBuilder5 clearSize()
  {
    this.presenceBits &= -2049;
    this.size_ = 0L;
    onChanged();
    return this;
  }

  /**
   * Reads bit 0x1000; buildPartial carries it to message bit 2048.
   */
  public boolean hasLimit()
  {
    return (this.presenceBits & 0x1000) == 4096;
  }

  public long getLimit()
  {
    return this.limit_;
  }

  /**
   * Stores the value as given; no relation to size is enforced here.
   */
  public ConfigBuilder5 setLimit(long paramLong)
  {
    this.presenceBits |= 4096;
    this.limit_ = paramLong;
    onChanged();
    return this;
  }

  /**
   * -4097 clears only bit 0x1000.
   */
  public ConfigBuilder5 clearLimit()
  {
    this.presenceBits &= -4097;
    this.limit_ = 0L;
    onChanged();
    return this;
  }

  /**
   * Reads bit 0x2000; buildPartial carries it to message bit 4096.
   */
  public boolean hasFlag()
  {
    return (this.presenceBits & 0x2000) == 8192;
  }

  public boolean getFlag()
  {
    return this.flag_;
  }

  /**
   * Sets bit 0x2000 even for false.
   */
  public ConfigBuilder5 setFlag(boolean paramBoolean)
  {
    this.presenceBits |= 8192;
    this.flag_ = paramBoolean;
    onChanged();
    return this;
  }

  /**
   * -8193 clears only bit 0x2000, and the value goes back to false.
   */
  public ConfigBuilder5 clearFlag()
  {
    this.presenceBits &= -8193;
    this.flag_ = false;
    onChanged();
    return this;
  }

  /**
   * Reads bit 0x4000; buildPartial carries it to message bit 8192.
   */
  public boolean hasCategory()
  {
    return (this.presenceBits & 0x4000) == 16384;
  }

  /**
   * Decodes a stored ByteString once and caches the String in category_.
   */
  public String getCategory()
  {
    Object localObject = this.category_;
    if (!(localObject instanceof String)) {
      String str = ((ByteString)localObject).toStringUtf8();
      this.category_ = str;
      return str;
    }
    return (String)localObject;
  }

  /**
   * Encodes a stored String once and caches the ByteString in category_.
   */
  public ByteString getCategoryBytes()
  {
    Object localObject = this.category_;
    if ((localObject instanceof String)) {
      ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
      this.category_ = localByteString;
      return localByteString;
    }
    return (ByteString)localObject;
  }

  /**
   * Rejects null, then sets bit 0x4000 and stores the String.
   */
  public ConfigBuilder5 setCategory(String paramString)
  {
    if (paramString == null) {
      throw new NullPointerException();
    }
    this.presenceBits |= 16384;
    this.category_ = paramString;
    onChanged();
    return this;
  }

  /**
   * -16385 clears only bit 0x4000; the value comes from Config's default instance.
   */
  public ConfigBuilder5 clearCategory()
  {
    this.presenceBits &= -16385;
    this.category_ = Config.getDefaultInstance().getCategory();
    onChanged();
    return this;
  }

  /**
   * Keeps the bytes undecoded until getCategory is called.
   */
  public ConfigBuilder5 setCategory(ByteString paramByteString)
  {
    if (paramByteString == null) {
      throw new NullPointerException();
    }
    this.presenceBits |= 16384;
    this.category_ = paramByteString;
    onChanged();
    return this;
  }

  /**
   * Reads bit 0x8000; buildPartial carries it to message bit 16384.
   */
  public boolean hasLevel()
  {
    return (this.presenceBits & 0x8000) == 32768;
  }

  public int getLevel()
  {
    return this.level_;
  }

  /**
   * Sets bit 0x8000; any int is accepted, including negatives.
   */
  public ConfigBuilder5 setLevel(int paramInt)
  {
    this.presenceBits |= 32768;
    this.level_ = paramInt;
    onChanged();
    return this;
  }

  /**
   * -32769 clears only bit 0x8000, and the value goes back to 0.
   */
  public ConfigBuilder5 clearLevel()
  {
    this.presenceBits &= -32769;
    this.level_ = 0;
    onChanged();
    return this;
  }

  /**
   * Reads bit 0x10000; buildPartial carries it to message bit 32768.
   */
  public boolean hasVerbose()
  {
    return (this.presenceBits & 0x10000) == 65536;
  }

  public boolean getVerbose()
  {
    return this.verbose_;
  }

  /**
   * Sets bit 0x10000 even for false.
   */
  public ConfigBuilder5 setVerbose(boolean paramBoolean)
  {
    this.presenceBits |= 65536;
    this.verbose_ = paramBoolean;
    onChanged();
    return this;
  }

  /**
   * -65537 clears only bit 0x10000.
   */
  public ConfigBuilder5 clearVerbose()
  {
    this.presenceBits &= -65537;
    this.verbose_ = false;
    onChanged();
    return this;
  }

  /**
   * Reads bit 0x20000; buildPartial carries it to message bit 65536.
   */
  public boolean hasSecure()
  {
    return (this.presenceBits & 0x20000) == 131072;
  }

  public boolean getSecure()
  {
    return this.secure_;
  }

  /**
   * Sets bit 0x20000 together with the value.
   */
  public ConfigBuilder5 setSecure(boolean paramBoolean)
  {
    this.presenceBits |= 131072;
    this.secure_ = paramBoolean;
    onChanged();
    return this;
  }

  /**
   * -131073 clears only bit 0x20000, and the value goes back to false.
   */
  public ConfigBuilder5 clearSecure()
  {
    this.presenceBits &= -131073;
    this.secure_ = false;
    onChanged();
    return this;
  }

  /**
   * Reads bit 0x40000; buildPartial carries it to message bit 131072.
   */
  public boolean hasToken()
  {
    return (this.presenceBits & 0x40000) == 262144;
  }

  /**
   * Decodes a stored ByteString once and caches the String in token_.
   */
  public String getToken()
  {
    Object localObject = this.token_;
    if (!(localObject instanceof String)) {
      String str = ((ByteString)localObject).toStringUtf8();
      this.token_ = str;
      return str;
    }
    return (String)localObject;
  }

  /**
   * Encodes a stored String once and caches the ByteString in token_.
   */
  public ByteString getTokenBytes()
  {
    Object localObject = this.token_;
    if ((localObject instanceof String)) {
      ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
      this.token_ = localByteString;
      return localByteString;
    }
    return (ByteString)localObject;
  }

  /**
   * Null is rejected before bit 0x40000 is set.
   */
  public ConfigBuilder5 setToken(String paramString)
  {
    if (paramString == null) {
      throw new NullPointerException();
    }
    this.presenceBits |= 262144;
    this.token_ = paramString;
    onChanged();
    return this;
  }

  /**
   * -262145 clears only bit 0x40000; the value comes from Config's default instance.
   */
  public ConfigBuilder5 clearToken()
  {
    this.presenceBits &= -262145;
    this.token_ = Config.getDefaultInstance().getToken();
    onChanged();
    return this;
  }

  /**
   * The bytes are stored as given and decoded later, if at all.
   */
  public ConfigBuilder5 setToken(ByteString paramByteString)
  {
    if (paramByteString == null) {
      throw new NullPointerException();
    }
    this.presenceBits |= 262144;
    this.token_ = paramByteString;
    onChanged();
    return this;
  }

  /**
   * Reads bit 0x80000; buildPartial carries it to message bit 262144.
   */
  public boolean hasCount()
  {
    return (this.presenceBits & 0x80000) == 524288;
  }

  /**
   * This is the count scalar field; it has nothing to do with list sizes such as getItemCount.
   */
  public int getCount()
  {
    return this.count_;
  }

  /**
   * Sets bit 0x80000; the int is stored with no check.
   */
  public ConfigBuilder5 setCount(int paramInt)
  {
    this.presenceBits |= 524288;
    this.count_ = paramInt;
    onChanged();
    return this;
  }

  /**
   * -524289 clears only bit 0x80000.
   */
  public ConfigBuilder5 clearCount()
  {
    this.presenceBits &= -524289;
    this.count_ = 0;
    onChanged();
    return this;
  }

  /**
   * Reads bit 0x100000; buildPartial carries it to message bit 524288.
   */
  public boolean hasOffset()
  {
    return (this.presenceBits & 0x100000) == 1048576;
  }

  public long getOffset()
  {
    return this.offset_;
  }

  /**
   * Sets bit 0x100000 together with the value.
   */
  public ConfigBuilder5 setOffset(long paramLong)
  {
    this.presenceBits |= 1048576;
    this.offset_ = paramLong;
    onChanged();
    return this;
  }

  /**
   * -1048577 clears only bit 0x100000, and the value goes back to 0.
   */
  public ConfigBuilder5 clearOffset()
  {
    this.presenceBits &= -1048577;
    this.offset_ = 0L;
    onChanged();
    return this;
  }

  /**
   * Reads bit 0x200000; buildPartial carries it to message bit 1048576. This string field shares
   * the name label with the labels list, whose accessors take an index.
   */
  public boolean hasLabel()
  {
    return (this.presenceBits & 0x200000) == 2097152;
  }

  /**
   * getLabel() with no argument reads this string field; getLabel(int) further down reads the
   * labels list instead.
   */
  public String getLabel()
  {
    Object localObject = this.label_;
    if (!(localObject instanceof String)) {
      String str = ((ByteString)localObject).toStringUtf8();
      this.label_ = str;
      return str;
    }
    return (String)localObject;
  }

  /**
   * Encodes a stored String once and caches the ByteString in label_.
   */
  public ByteString getLabelBytes()
  {
    Object localObject = this.label_;
    if ((localObject instanceof String)) {
      ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
      this.label_ = localByteString;
      return localByteString;
    }
    return (ByteString)localObject;
  }

  /**
   * setLabel(String) sets this field, whereas setLabel(int, ...) replaces an element of the labels
   * list; the two differ only in parameter types.
   */
  public ConfigBuilder5 setLabel(String paramString)
  {
    if (paramString == null) {
      throw new NullPointerException();
    }
    this.presenceBits |= 2097152;
    this.label_ = paramString;
    onChanged();
    return this;
  }

  /**
   * -2097153 clears only bit 0x200000; the labels list is not affected.
   */
  public ConfigBuilder5 clearLabel()
  {
    this.presenceBits &= -2097153;
    this.label_ = Config.getDefaultInstance().getLabel();
    onChanged();
    return this;
  }

  /**
   * Stores the bytes undecoded and sets bit 0x200000.
   */
  public ConfigBuilder5 setLabel(ByteString paramByteString)
  {
    if (paramByteString == null) {
      throw new NullPointerException();
    }
    this.presenceBits |= 2097152;
    this.label_ = paramByteString;
    onChanged();
    return this;
  }

  /**
   * Reads bit 0x400000; buildPartial carries it to message bit 2097152.
   */
  public boolean hasDescription()
  {
    return (this.presenceBits & 0x400000) == 4194304;
  }

  /**
   * Decodes a stored ByteString once and caches the String in description_.
   */
  public String getDescription()
  {
    Object localObject = this.description_;
    if (!(localObject instanceof String)) {
      String str = ((ByteString)localObject).toStringUtf8();
      this.description_ = str;
      return str;
    }
    return (String)localObject;
  }

  /**
   * Encodes a stored String once and caches the ByteString in description_.
   */
  public ByteString getDescriptionBytes()
  {
    Object localObject = this.description_;
    if ((localObject instanceof String)) {
      ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
      this.description_ = localByteString;
      return localByteString;
    }
    return (ByteString)localObject;
  }

  /**
   * Null is rejected before any state changes.
   */
  public ConfigBuilder5 setDescription(String paramString)
  {
    if (paramString == null) {
      throw new NullPointerException();
    }
    this.presenceBits |= 4194304;
    this.description_ = paramString;
    onChanged();
    return this;
  }

  /**
   * -4194305 clears only bit 0x400000; the value comes from Config's default instance.
   */
  public ConfigBuilder5 clearDescription()
  {
    this.presenceBits &= -4194305;
    this.description_ = Config.getDefaultInstance().getDescription();
    onChanged();
    return this;
  }

  /**
   * Keeps the raw bytes until getDescription is called.
   */
  public ConfigBuilder5 setDescription(ByteString paramByteString)
  {
    if (paramByteString == null) {
      throw new NullPointerException();
    }
    this.presenceBits |= 4194304;
    this.description_ = paramByteString;
    onChanged();
    return this;
  }

  /**
   * Reads bit 0x800000; buildPartial carries it to message bit 4194304.
   */
  public boolean hasVersion()
  {
    return (this.presenceBits & 0x800000) == 8388608;
  }

  /**
   * Decodes a stored ByteString once and caches the String in version_.
   */
  public String getVersion()
  {
    Object localObject = this.version_;
    if (!(localObject instanceof String)) {
      String str = ((ByteString)localObject).toStringUtf8();
      this.version_ = str;
      return str;
    }
    return (String)localObject;
  }

  /**
   * Encodes a stored String once and caches the ByteString in version_.
   */
  public ByteString getVersionBytes()
  {
    Object localObject = this.version_;
    if ((localObject instanceof String)) {
      ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
      this.version_ = localByteString;
      return localByteString;
    }
    return (ByteString)localObject;
  }

  /**
   * Sets bit 0x800000 after the null check.
   */
  public ConfigBuilder5 setVersion(String paramString)
  {
    if (paramString == null) {
      throw new NullPointerException();
    }
    this.presenceBits |= 8388608;
    this.version_ = paramString;
    onChanged();
    return this;
  }

  /**
   * -8388609 clears only bit 0x800000.
   */
  public ConfigBuilder5 clearVersion()
  {
    this.presenceBits &= -8388609;
    this.version_ = Config.getDefaultInstance().getVersion();
    onChanged();
    return this;
  }

  /**
   * Stores the ByteString as given.
   */
  public ConfigBuilder5 setVersion(ByteString paramByteString)
  {
    if (paramByteString == null) {
      throw new NullPointerException();
    }
    this.presenceBits |= 8388608;
    this.version_ = paramByteString;
    onChanged();
    return this;
  }

  /**
   * Reads bit 0x1000000; buildPartial carries it to message bit 8388608.
   */
  public boolean hasKind()
  {
    return (this.presenceBits & 0x1000000) == 16777216;
  }

  /**
   * Decodes a stored ByteString once and caches the String in kind_.
   */
  public String getKind()
  {
    Object localObject = this.kind_;
    if (!(localObject instanceof String)) {
      String str = ((ByteString)localObject).toStringUtf8();
      this.kind_ = str;
      return str;
    }
    return (String)localObject;
  }

  /**
   * Encodes a stored String once and caches the ByteString in kind_.
   */
  public ByteString getKindBytes()
  {
    Object localObject = this.kind_;
    if ((localObject instanceof String)) {
      ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
      this.kind_ = localByteString;
      return localByteString;
    }
    return (ByteString)localObject;
  }

  /**
   * Sets bit 0x1000000 after the null check.
   */
  public ConfigBuilder5 setKind(String paramString)
  {
    if (paramString == null) {
      throw new NullPointerException();
    }
    this.presenceBits |= 16777216;
    this.kind_ = paramString;
    onChanged();
    return this;
  }

  /**
   * -16777217 clears only bit 0x1000000; the value comes from Config's default instance.
   */
  public ConfigBuilder5 clearKind()
  {
    this.presenceBits &= -16777217;
    this.kind_ = Config.getDefaultInstance().getKind();
    onChanged();
    return this;
  }

  /**
   * The bytes stay undecoded until getKind is called.
   */
  public ConfigBuilder5 setKind(ByteString paramByteString)
  {
    if (paramByteString == null) {
      throw new NullPointerException();
    }
    this.presenceBits |= 16777216;
    this.kind_ = paramByteString;
    onChanged();
    return this;
  }

  /**
   * Reads bit 0x2000000; buildPartial carries it to message bit 16777216.
   */
  public boolean hasScope()
  {
    return (this.presenceBits & 0x2000000) == 33554432;
  }

  /**
   * Decodes a stored ByteString once and caches the String in scope_.
   */
  public String getScope()
  {
    Object localObject = this.scope_;
    if (!(localObject instanceof String)) {
      String str = ((ByteString)localObject).toStringUtf8();
      this.scope_ = str;
      return str;
    }
    return (String)localObject;
  }

  /**
   * Encodes a stored String once and caches the ByteString in scope_.
   */
  public ByteString getScopeBytes()
  {
    Object localObject = this.scope_;
    if ((localObject instanceof String)) {
      ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
      this.scope_ = localByteString;
      return localByteString;
    }
    return (ByteString)localObject;
  }

  /**
   * Sets bit 0x2000000 after the null check.
   */
  public ConfigBuilder5 setScope(String paramString)
  {
    if (paramString == null) {
      throw new NullPointerException();
    }
    this.presenceBits |= 33554432;
    this.scope_ = paramString;
    onChanged();
    return this;
  }

  /**
   * -33554433 clears only bit 0x2000000.
   */
  public ConfigBuilder5 clearScope()
  {
    this.presenceBits &= -33554433;
    this.scope_ = Config.getDefaultInstance().getScope();
    onChanged();
    return this;
  }

  /**
   * Stores the ByteString as given and sets bit 0x2000000.
   */
  public ConfigBuilder5 setScope(ByteString paramByteString)
  {
    if (paramByteString == null) {
      throw new NullPointerException();
    }
    this.presenceBits |= 33554432;
    this.scope_ = paramByteString;
    onChanged();
    return this;
  }

  /**
   * Reads bit 0x4000000; buildPartial carries it to message bit 33554432.
   */
  public boolean hasSource()
  {
    return (this.presenceBits & 0x4000000) == 67108864;
  }

  /**
   * Decodes a stored ByteString once and caches the String in source_.
   */
  public String getSource()
  {
    Object localObject = this.source_;
    if (!(localObject instanceof String)) {
      String str = ((ByteString)localObject).toStringUtf8();
      this.source_ = str;
      return str;
    }
    return (String)localObject;
  }

  /**
   * Encodes a stored String once and caches the ByteString in source_.
   */
  public ByteString getSourceBytes()
  {
    Object localObject = this.source_;
    if ((localObject instanceof String)) {
      ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
      this.source_ = localByteString;
      return localByteString;
    }
    return (ByteString)localObject;
  }

  /**
   * Sets bit 0x4000000 after the null check.
   */
  public ConfigBuilder5 setSource(String paramString)
  {
    if (paramString == null) {
      throw new NullPointerException();
    }
    this.presenceBits |= 67108864;
    this.source_ = paramString;
    onChanged();
    return this;
  }

  /**
   * -67108865 clears only bit 0x4000000; the value comes from Config's default instance.
   */
  public ConfigBuilder5 clearSource()
  {
    this.presenceBits &= -67108865;
    this.source_ = Config.getDefaultInstance().getSource();
    onChanged();
    return this;
  }

  /**
   * Keeps the raw bytes and sets bit 0x4000000.
   */
  public ConfigBuilder5 setSource(ByteString paramByteString)
  {
    if (paramByteString == null) {
      throw new NullPointerException();
    }
    this.presenceBits |= 67108864;
    this.source_ = paramByteString;
    onChanged();
    return this;
  }

  /**
   * Reads bit 0x8000000; buildPartial carries it to message bit 67108864.
   */
  public boolean hasPending()
  {
    return (this.presenceBits & 0x8000000) == 134217728;
  }

  /**
   * Named isPending rather than getPending; mergeFromMessage reads the source through the same
   * name.
   */
  public boolean isPending()
  {
    return this.pending_;
  }

  /**
   * Sets bit 0x8000000 even for false.
   */
  public ConfigBuilder5 setPending(boolean paramBoolean)
  {
    this.presenceBits |= 134217728;
    this.pending_ = paramBoolean;
    onChanged();
    return this;
  }

  /**
   * -134217729 clears only bit 0x8000000.
   */
  public ConfigBuilder5 clearPending()
  {
    this.presenceBits &= -134217729;
    this.pending_ = false;
    onChanged();
    return this;
  }

  /**
   * Reads bit 0x10000000; buildPartial carries it to message bit 134217728.
   */
  public boolean hasPriority()
  {
    return (this.presenceBits & 0x10000000) == 268435456;
  }

  public int getPriority()
  {
    return this.priority_;
  }

  /**
   * Sets bit 0x10000000; any int is accepted.
   */
  public ConfigBuilder5 setPriority(int paramInt)
  {
    this.presenceBits |= 268435456;
    this.priority_ = paramInt;
    onChanged();
    return this;
  }

  /**
   * -268435457 clears only bit 0x10000000, and the value goes back to 0.
   */
  public ConfigBuilder5 clearPriority()
  {
    this.presenceBits &= -268435457;
    this.priority_ = 0;
    onChanged();
    return this;
  }

  /**
   * Reads bit 0x20000000, which setPolicy, mergePolicy and getPolicyBuilder set and clearPolicy
   * clears.
   */
  public boolean hasPolicy()
  {
    return (this.presenceBits & 0x20000000) == 536870912;
  }

  /**
   * Returns the stored message, which is the SyncRequest default instance when never set, or the
   * builder's current message once a field builder exists.
   */
  public SyncRequest getPolicy()
  {
    if (this.policyBuilder_ == null) {
      return this.policy_;
    }
    return (SyncRequest)this.policyBuilder_.getMessage();
  }

  /**
   * Replaces the policy. Null is rejected only in plain mode, and in builder mode the message goes
   * to setMessage. The has-bit is set after either path.
   */
  public ConfigBuilder5 setPolicy(SyncRequest paramSyncRequest)
  {
    if (this.policyBuilder_ == null) {
      if (paramSyncRequest == null) {
        throw new NullPointerException();
      }
      this.policy_ = paramSyncRequest;
      onChanged();
      if (AgentState.mode != 0) {
        this.policyBuilder_.setMessage(paramSyncRequest);
      }
    } else {
      this.policyBuilder_.setMessage(paramSyncRequest);
    }
    this.presenceBits |= 536870912;
    return this;
  }

  /**
   * Stores the result of calling build() on the given builder; a null builder fails at that call,
   * before the has-bit is set.
   */
  public ConfigBuilder5 setPolicy(SettingsBuilder3 paramSettingsBuilder3)
  {
    if (this.policyBuilder_ == null) {
      this.policy_ = paramSettingsBuilder3.build();
      onChanged();
      if (AgentState.mode != 0) {
        this.policyBuilder_.setMessage(paramSettingsBuilder3.build());
      }
    } else {
      this.policyBuilder_.setMessage(paramSettingsBuilder3.build());
    }
    this.presenceBits |= 536870912;
    return this;
  }

  /**
   * Combines paramSyncRequest with the current policy and returns this for chaining. In plain
   * mode, when a non-default policy is already set, the two are merged through
   * SyncRequest.newBuilder(policy_).mergeValue(...).buildPartial(); otherwise the incoming message
   * simply replaces the stored one. The has-bit is set at the end in every case.
   */
  public ConfigBuilder5 mergePolicy(SyncRequest paramSyncRequest)
  {
    int mode = AgentState.mode;
    if (this.policyBuilder_ == null) {
      // Both conditions are needed: an unset bit or an untouched default instance means there is
      // nothing to merge into, so plain replacement gives the same result with less work.
      if (((this.presenceBits & 0x20000000) == 536870912) &&
        (this.policy_ != SyncRequest.getDefaultInstance())) {
        this.policy_ =
          SyncRequest.newBuilder(this.policy_).mergeValue(paramSyncRequest).buildPartial();
        if (mode != 0) {
          this.policy_ = paramSyncRequest;
        }
      } else {
        this.policy_ = paramSyncRequest;
      }
      onChanged();
      if (mode != 0) {
        this.policyBuilder_.mergeFrom(paramSyncRequest);
      }
    } else {
      this.policyBuilder_.mergeFrom(paramSyncRequest);
    }
    this.presenceBits |= 536870912;
    return this;
  }

  /**
   * Plain mode puts back the default instance; builder mode clears the builder. The has-bit
   * 0x20000000 is dropped afterwards.
   */
  public ConfigBuilder5 clearPolicy()
  {
    if (this.policyBuilder_ == null) {
      this.policy_ = SyncRequest.getDefaultInstance();
      onChanged();
      if (AgentState.mode != 0) {
        this.policyBuilder_.clear();
      }
    } else {
      this.policyBuilder_.clear();
    }
    this.presenceBits &= -536870913;
    return this;
  }

  /**
   * Marks policy as present and reports a change before handing out the nested builder, since the
   * caller is expected to edit through it; this forces builder mode.
   */
  public SettingsBuilder3 getPolicyBuilder()
  {
    this.presenceBits |= 536870912;
    onChanged();
    return (SettingsBuilder3)getPolicyFieldBuilder().getBuilder();
  }

  /**
   * Does not force builder mode: it returns the builder's view when one exists and otherwise the
   * stored message.
   */
  public PolicyOrBuilder getPolicyOrBuilder()
  {
    if (this.policyBuilder_ != null) {
      return (PolicyOrBuilder)this.policyBuilder_.getMessageOrBuilder();
    }
    return this.policy_;
  }

  /**
   * Creates the SingleFieldBuilder on first use from policy_, the parent handle and isClean(),
   * then sets policy_ to null so the builder is the only holder.
   */
  private SingleFieldBuilder<SyncRequest, SettingsBuilder3, PolicyOrBuilder> getPolicyFieldBuilder()
  {
    if (this.policyBuilder_ == null) {
      this.policyBuilder_ = new SingleFieldBuilder(
        this.policy_,
        getParentForChildren(), isClean());

      this.policy_ = null;
    }
    return this.policyBuilder_;
  }

  /**
   * Reads bit 0x40000000; buildPartial carries it to message bit 536870912.
   */
  public boolean hasTitle()
  {
    return (this.presenceBits & 0x40000000) == 1073741824;
  }

  /**
   * Decodes a stored ByteString once and caches the String in title_.
   */
  public String getTitle()
  {
    Object localObject = this.title_;
    if (!(localObject instanceof String)) {
      String str = ((ByteString)localObject).toStringUtf8();
      this.title_ = str;
      return str;
    }
    return (String)localObject;
  }

  /**
   * Encodes a stored String once and caches the ByteString in title_.
   */
  public ByteString getTitleBytes()
  {
    Object localObject = this.title_;
    if ((localObject instanceof String)) {
      ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
      this.title_ = localByteString;
      return localByteString;
    }
    return (ByteString)localObject;
  }

  /**
   * Sets bit 0x40000000 after the null check.
   */
  public ConfigBuilder5 setTitle(String paramString)
  {
    if (paramString == null) {
      throw new NullPointerException();
    }
    this.presenceBits |= 1073741824;
    this.title_ = paramString;
    onChanged();
    return this;
  }

  /**
   * -1073741825 clears only bit 0x40000000; the value comes from Config's default instance.
   */
  public ConfigBuilder5 clearTitle()
  {
    this.presenceBits &= -1073741825;
    this.title_ = Config.getDefaultInstance().getTitle();
    onChanged();
    return this;
  }

  /**
   * Stores the ByteString as given.
   */
  public ConfigBuilder5 setTitle(ByteString paramByteString)
  {
    if (paramByteString == null) {
      throw new NullPointerException();
    }
    this.presenceBits |= 1073741824;
    this.title_ = paramByteString;
    onChanged();
    return this;
  }

  /**
   * Bit 31 is the sign bit, so the test compares against -2147483648 rather than a positive value;
   * buildPartial carries it to message bit 0x40000000.
   */
  public boolean hasSubtitle()
  {
    return (this.presenceBits & 0x80000000) == -2147483648;
  }

  /**
   * Decodes a stored ByteString once and caches the String in subtitle_.
   */
  public String getSubtitle()
  {
    Object localObject = this.subtitle_;
    if (!(localObject instanceof String)) {
      String str = ((ByteString)localObject).toStringUtf8();
      this.subtitle_ = str;
      return str;
    }
    return (String)localObject;
  }

  /**
   * Encodes a stored String once and caches the ByteString in subtitle_.
   */
  public ByteString getSubtitleBytes()
  {
    Object localObject = this.subtitle_;
    if ((localObject instanceof String)) {
      ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
      this.subtitle_ = localByteString;
      return localByteString;
    }
    return (ByteString)localObject;
  }

  /**
   * Or-ing -2147483648 sets only bit 31.
   */
  public ConfigBuilder5 setSubtitle(String paramString)
  {
    if (paramString == null) {
      throw new NullPointerException();
    }
    this.presenceBits |= -2147483648;
    this.subtitle_ = paramString;
    onChanged();
    return this;
  }

  /**
   * 2147483647 is 0x7FFFFFFF, so only bit 31 is cleared.
   */
  public ConfigBuilder5 clearSubtitle()
  {
    this.presenceBits &= 2147483647;
    this.subtitle_ = Config.getDefaultInstance().getSubtitle();
    onChanged();
    return this;
  }

  /**
   * Sets bit 31 and keeps the raw bytes.
   */
  public ConfigBuilder5 setSubtitle(ByteString paramByteString)
  {
    if (paramByteString == null) {
      throw new NullPointerException();
    }
    this.presenceBits |= -2147483648;
    this.subtitle_ = paramByteString;
    onChanged();
    return this;
  }

  /**
   * Copies rules_ into a new ArrayList only when ownership bit 0x1 of presenceBits2 is clear, then
   * sets it; every plain-mode rule mutator calls this before writing.
   */
  private void ensureRulesMutable() {
    if ((this.presenceBits2 & 0x1) != 1) {
      this.rules_ = new ArrayList(this.rules_);
      this.presenceBits2 |= 1;
    }
  }

  /**
   * Read-only view in plain mode; the builder's message list in builder mode.
   */
  public List<RecordMessage> getRuleList()
  {
    if (this.rulesBuilder_ == null) {
      return Collections.unmodifiableList(this.rules_);
    }
    return this.rulesBuilder_.getMessageList();
  }

  /**
   * Size of whichever storage is live.
   */
  public int getRuleCount()
  {
    if (this.rulesBuilder_ == null) {
      return this.rules_.size();
    }
    return this.rulesBuilder_.getCount();
  }

  /**
   * Throws IndexOutOfBoundsException for an index outside the list.
   */
  public RecordMessage getRule(int paramInt)
  {
    if (this.rulesBuilder_ == null) {
      return (RecordMessage)this.rules_.get(paramInt);
    }
    return (RecordMessage)this.rulesBuilder_.getMessage(paramInt);
  }

  /**
   * The null check guards plain mode only; with AgentState.mode at 0, the plain path returns after
   * the list is updated.
   */
  public ConfigBuilder5 setRule(int index, RecordMessage paramRecordMessage)
  {
    if (this.rulesBuilder_ == null) {
      if (paramRecordMessage == null) {
        throw new NullPointerException();
      }
      ensureRulesMutable();
      this.rules_.set(index, paramRecordMessage);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.rulesBuilder_.setMessage(index, paramRecordMessage);
    return this;
  }

  /**
   * Stores the result of calling build() on the given TransactionInfoBuilder.
   */
  public ConfigBuilder5 setRule(int index, TransactionInfoBuilder paramTransactionInfoBuilder)
  {
    if (this.rulesBuilder_ == null) {
      ensureRulesMutable();
      this.rules_.set(index, paramTransactionInfoBuilder.build());
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.rulesBuilder_.setMessage(index, paramTransactionInfoBuilder.build());
    return this;
  }

  /**
   * Appends after the existing rules; the plain list is made private first.
   */
  public ConfigBuilder5 addRule(RecordMessage paramRecordMessage)
  {
    if (this.rulesBuilder_ == null) {
      if (paramRecordMessage == null) {
        throw new NullPointerException();
      }
      ensureRulesMutable();
      this.rules_.add(paramRecordMessage);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.rulesBuilder_.addMessage(paramRecordMessage);
    return this;
  }

  /**
   * Inserts at index, shifting later rules right.
   */
  public ConfigBuilder5 addRule(int index, RecordMessage paramRecordMessage)
  {
    if (this.rulesBuilder_ == null) {
      if (paramRecordMessage == null) {
        throw new NullPointerException();
      }
      ensureRulesMutable();
      this.rules_.add(index, paramRecordMessage);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.rulesBuilder_.addMessage(index, paramRecordMessage);
    return this;
  }

  /**
   * Appends the RecordMessage built from the given builder.
   */
  public ConfigBuilder5 addRule(TransactionInfoBuilder paramTransactionInfoBuilder)
  {
    if (this.rulesBuilder_ == null) {
      ensureRulesMutable();
      this.rules_.add(paramTransactionInfoBuilder.build());
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.rulesBuilder_.addMessage(paramTransactionInfoBuilder.build());
    return this;
  }

  /**
   * Inserts the built RecordMessage at index.
   */
  public ConfigBuilder5 addRule(int index, TransactionInfoBuilder paramTransactionInfoBuilder)
  {
    if (this.rulesBuilder_ == null) {
      ensureRulesMutable();
      this.rules_.add(index, paramTransactionInfoBuilder.build());
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.rulesBuilder_.addMessage(index, paramTransactionInfoBuilder.build());
    return this;
  }

  /**
   * Appends in iteration order through GeneratedMessage.Builder.addAll or the builder's
   * addAllMessages.
   */
  public ConfigBuilder5 addAllRules(Iterable<? extends RecordMessage> paramIterable)
  {
    if (this.rulesBuilder_ == null) {
      ensureRulesMutable();
      GeneratedMessage.Builder.addAll(paramIterable, this.rules_);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.rulesBuilder_.addAllMessages(paramIterable);
    return this;
  }

  /**
   * In plain mode, swaps in the immutable empty list and drops ownership bit 0x1 rather than
   * emptying a list a built Config may share.
   */
  public ConfigBuilder5 clearRules()
  {
    if (this.rulesBuilder_ == null) {
      this.rules_ = Collections.emptyList();
      this.presenceBits2 &= -2;
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.rulesBuilder_.clear();
    return this;
  }

  /**
   * Removes the rule at index after making the plain list private.
   */
  public ConfigBuilder5 removeRule(int index)
  {
    if (this.rulesBuilder_ == null) {
      ensureRulesMutable();
      this.rules_.remove(index);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.rulesBuilder_.remove(index);
    return this;
  }

  /**
   * Forces builder mode and returns the nested builder at index; its edits reach the next build.
   */
  public TransactionInfoBuilder getRuleBuilder(int index)
  {
    return (TransactionInfoBuilder)getRulesFieldBuilder().getBuilder(index);
  }

  /**
   * Reads without forcing builder mode.
   */
  public EdgeOrBuilder getRuleOrBuilder(int index)
  {
    if (this.rulesBuilder_ == null) {
      return (EdgeOrBuilder)this.rules_.get(index);
    }
    return (EdgeOrBuilder)this.rulesBuilder_.getMessageOrBuilder(index);
  }

  /**
   * Builder mode may return builders as elements; plain mode returns a read-only view of the
   * messages.
   */
  public List<? extends EdgeOrBuilder> getRuleOrBuilderList()
  {
    if (this.rulesBuilder_ != null) {
      return this.rulesBuilder_.getMessageOrBuilderList();
    }
    return Collections.unmodifiableList(this.rules_);
  }

  /**
   * Forces builder mode and appends a default RecordMessage whose builder is returned.
   */
  public TransactionInfoBuilder addRuleBuilder()
  {
    return (TransactionInfoBuilder)getRulesFieldBuilder().addBuilder(
      RecordMessage.getDefaultInstance());
  }

  /**
   * Forces builder mode and inserts a default RecordMessage at index.
   */
  public TransactionInfoBuilder addRuleBuilder(int index)
  {
    return (TransactionInfoBuilder)getRulesFieldBuilder().addBuilder(
      index, RecordMessage.getDefaultInstance());
  }

  /**
   * Forces builder mode and returns one builder per rule.
   */
  public List<TransactionInfoBuilder> getRuleBuilderList()
  {
    return getRulesFieldBuilder().getBuilderList();
  }

  /**
   * Creates rulesBuilder_ from rules_, passing ownership bit 0x1 so it knows whether the list may
   * be changed in place, then nulls rules_.
   */
  private RepeatedFieldBuilder<RecordMessage, TransactionInfoBuilder, EdgeOrBuilder> getRulesFieldBuilder()
  {
    if (this.rulesBuilder_ == null) {
      this.rulesBuilder_ = new RepeatedFieldBuilder(this.rules_, (this.presenceBits2 &
        0x1) == 1,
        getParentForChildren(), isClean());

      this.rules_ = null;
    }
    return this.rulesBuilder_;
  }

  /**
   * Reads presenceBits2 bit 0x2; in the message this becomes the sign bit of the first bit field.
   */
  public boolean hasReady()
  {
    return (this.presenceBits2 & 0x2) == 2;
  }

  public boolean getReady()
  {
    return this.ready_;
  }

  /**
   * Sets bit 0x2 even for false.
   */
  public ConfigBuilder5 setReady(boolean paramBoolean)
  {
    this.presenceBits2 |= 2;
    this.ready_ = paramBoolean;
    onChanged();
    return this;
  }

  /**
   * -3 clears only bit 0x2 of presenceBits2.
   */
  public ConfigBuilder5 clearReady()
  {
    this.presenceBits2 &= -3;
    this.ready_ = false;
    onChanged();
    return this;
  }

  /**
   * Reads presenceBits2 bit 0x4; buildPartial carries it to bit 1 of the second message bit field.
   */
  public boolean hasAgentName()
  {
    return (this.presenceBits2 & 0x4) == 4;
  }

  /**
   * Decodes a stored ByteString once and caches the String in agentName_.
   */
  public String getAgentName()
  {
    Object localObject = this.agentName_;
    if (!(localObject instanceof String)) {
      String str = ((ByteString)localObject).toStringUtf8();
      this.agentName_ = str;
      return str;
    }
    return (String)localObject;
  }

  /**
   * Encodes a stored String once and caches the ByteString in agentName_.
   */
  public ByteString getAgentNameBytes()
  {
    Object localObject = this.agentName_;
    if ((localObject instanceof String)) {
      ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
      this.agentName_ = localByteString;
      return localByteString;
    }
    return (ByteString)localObject;
  }

  /**
   * Sets bit 0x4 after the null check.
   */
  public ConfigBuilder5 setAgentName(String paramString)
  {
    if (paramString == null) {
      throw new NullPointerException();
    }
    this.presenceBits2 |= 4;
    this.agentName_ = paramString;
    onChanged();
    return this;
  }

  /**
   * -5 clears only bit 0x4 of presenceBits2; the value comes from Config's default instance.
   */
  public ConfigBuilder5 clearAgentName()
  {
    this.presenceBits2 &= -5;
    this.agentName_ = Config.getDefaultInstance().getAgentName();
    onChanged();
    return this;
  }

  /**
   * Stores the ByteString as given.
   */
  public ConfigBuilder5 setAgentName(ByteString paramByteString)
  {
    if (paramByteString == null) {
      throw new NullPointerException();
    }
    this.presenceBits2 |= 4;
    this.agentName_ = paramByteString;
    onChanged();
    return this;
  }

  /**
   * Reads presenceBits2 bit 0x8; buildPartial carries it to message bit 2.
   */
  public boolean hasAgentType()
  {
    return (this.presenceBits2 & 0x8) == 8;
  }

  /**
   * Decodes a stored ByteString once and caches the String in agentType_.
   */
  public String getAgentType()
  {
    Object localObject = this.agentType_;
    if (!(localObject instanceof String)) {
      String str = ((ByteString)localObject).toStringUtf8();
      this.agentType_ = str;
      return str;
    }
    return (String)localObject;
  }

  /**
   * Encodes a stored String once and caches the ByteString in agentType_.
   */
  public ByteString getAgentTypeBytes()
  {
    Object localObject = this.agentType_;
    if ((localObject instanceof String)) {
      ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
      this.agentType_ = localByteString;
      return localByteString;
    }
    return (ByteString)localObject;
  }

  /**
   * Sets bit 0x8 after the null check.
   */
  public ConfigBuilder5 setAgentType(String paramString)
  {
    if (paramString == null) {
      throw new NullPointerException();
    }
    this.presenceBits2 |= 8;
    this.agentType_ = paramString;
    onChanged();
    return this;
  }

  /**
   * -9 clears only bit 0x8.
   */
  public ConfigBuilder5 clearAgentType()
  {
    this.presenceBits2 &= -9;
    this.agentType_ = Config.getDefaultInstance().getAgentType();
    onChanged();
    return this;
  }

  /**
   * Keeps the raw bytes and sets bit 0x8.
   */
  public ConfigBuilder5 setAgentType(ByteString paramByteString)
  {
    if (paramByteString == null) {
      throw new NullPointerException();
    }
    this.presenceBits2 |= 8;
    this.agentType_ = paramByteString;
    onChanged();
    return this;
  }

  /**
   * Reads presenceBits2 bit 0x10; buildPartial carries it to message bit 4.
   */
  public boolean hasRegion()
  {
    return (this.presenceBits2 & 0x10) == 16;
  }

  /**
   * Decodes a stored ByteString once and caches the String in region_.
   */
  public String getRegion()
  {
    Object localObject = this.region_;
    if (!(localObject instanceof String)) {
      String str = ((ByteString)localObject).toStringUtf8();
      this.region_ = str;
      return str;
    }
    return (String)localObject;
  }

  /**
   * Encodes a stored String once and caches the ByteString in region_.
   */
  public ByteString getRegionBytes()
  {
    Object localObject = this.region_;
    if ((localObject instanceof String)) {
      ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
      this.region_ = localByteString;
      return localByteString;
    }
    return (ByteString)localObject;
  }

  /**
   * Sets bit 0x10 after the null check.
   */
  public ConfigBuilder5 setRegion(String paramString)
  {
    if (paramString == null) {
      throw new NullPointerException();
    }
    this.presenceBits2 |= 16;
    this.region_ = paramString;
    onChanged();
    return this;
  }

  /**
   * -17 clears only bit 0x10; the value comes from Config's default instance.
   */
  public ConfigBuilder5 clearRegion()
  {
    this.presenceBits2 &= -17;
    this.region_ = Config.getDefaultInstance().getRegion();
    onChanged();
    return this;
  }

  /**
   * Stores the ByteString as given.
   */
  public ConfigBuilder5 setRegion(ByteString paramByteString)
  {
    if (paramByteString == null) {
      throw new NullPointerException();
    }
    this.presenceBits2 |= 16;
    this.region_ = paramByteString;
    onChanged();
    return this;
  }

  /**
   * Reads presenceBits2 bit 0x20; buildPartial carries it to message bit 8.
   */
  public boolean hasZone()
  {
    return (this.presenceBits2 & 0x20) == 32;
  }

  /**
   * Decodes a stored ByteString once and caches the String in zone_.
   */
  public String getZone()
  {
    Object localObject = this.zone_;
    if (!(localObject instanceof String)) {
      String str = ((ByteString)localObject).toStringUtf8();
      this.zone_ = str;
      return str;
    }
    return (String)localObject;
  }

  /**
   * Encodes a stored String once and caches the ByteString in zone_.
   */
  public ByteString getZoneBytes()
  {
    Object localObject = this.zone_;
    if ((localObject instanceof String)) {
      ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
      this.zone_ = localByteString;
      return localByteString;
    }
    return (ByteString)localObject;
  }

  /**
   * Sets bit 0x20 after the null check.
   */
  public ConfigBuilder5 setZone(String paramString)
  {
    if (paramString == null) {
      throw new NullPointerException();
    }
    this.presenceBits2 |= 32;
    this.zone_ = paramString;
    onChanged();
    return this;
  }

  /**
   * -33 clears only bit 0x20.
   */
  public ConfigBuilder5 clearZone()
  {
    this.presenceBits2 &= -33;
    this.zone_ = Config.getDefaultInstance().getZone();
    onChanged();
    return this;
  }

  /**
   * Keeps the raw bytes and sets bit 0x20.
   */
  public ConfigBuilder5 setZone(ByteString paramByteString)
  {
    if (paramByteString == null) {
      throw new NullPointerException();
    }
    this.presenceBits2 |= 32;
    this.zone_ = paramByteString;
    onChanged();
    return this;
  }

  /**
   * Copies ids_ into a new ArrayList only when bit 0x40 is clear, so the first write after a build
   * or an adopting merge leaves the shared list alone.
   */
  private void ensureIdsMutable() {
    if ((this.presenceBits2 & 0x40) != 64) {
      this.ids_ = new ArrayList(this.ids_);
      this.presenceBits2 |= 64;
    }
  }

  /**
   * Read-only view of the current list object; it is not a copy.
   */
  public List<Long> getIdList() {
    return Collections.unmodifiableList(this.ids_);
  }

  public int getIdCount() {
    return this.ids_.size();
  }

  /**
   * Unboxes the stored Long; an index out of range throws IndexOutOfBoundsException.
   */
  public long getId(int paramInt) {
    return ((Long)this.ids_.get(paramInt)).longValue();
  }

  /**
   * Makes the list private before replacing the value at index; the value is boxed with
   * Long.valueOf.
   */
  public ConfigBuilder5 setId(int index, long paramLong) {
    ensureIdsMutable();
    this.ids_.set(index, Long.valueOf(paramLong));
    onChanged();
    return this;
  }

  /**
   * Appends the boxed value after making the list private.
   */
  public ConfigBuilder5 addId(long paramLong) {
    ensureIdsMutable();
    this.ids_.add(Long.valueOf(paramLong));
    onChanged();
    return this;
  }

  /**
   * Appends every value of the iterable in order through GeneratedMessage.Builder.addAll.
   */
  public ConfigBuilder5 addAllIds(Iterable<? extends Long> paramIterable) {
    ensureIdsMutable();
    GeneratedMessage.Builder.addAll(paramIterable, this.ids_);
    onChanged();
    return this;
  }

  /**
   * Swaps in the immutable empty list and drops bit 0x40, so a list shared with a built Config is
   * not emptied.
   */
  public ConfigBuilder5 clearIds() {
    this.ids_ = Collections.emptyList();
    this.presenceBits2 &= -65;
    onChanged();
    return this;
  }

  /**
   * Copies pairs_ into a new ArrayList only when bit 0x80 of presenceBits2 is clear, then sets it;
   * each plain-mode pair mutator calls this first.
   */
  private void ensurePairsMutable() {
    if ((this.presenceBits2 & 0x80) != 128) {
      this.pairs_ = new ArrayList(this.pairs_);
      this.presenceBits2 |= 128;
    }
  }

  /**
   * Read-only view in plain mode; the builder's message list once pairsBuilder_ exists.
   */
  public List<Common$NameValuePair> getPairList()
  {
    if (this.pairsBuilder_ == null) {
      return Collections.unmodifiableList(this.pairs_);
    }
    return this.pairsBuilder_.getMessageList();
  }

  /**
   * Size from whichever storage is live.
   */
  public int getPairCount()
  {
    if (this.pairsBuilder_ == null) {
      return this.pairs_.size();
    }
    return this.pairsBuilder_.getCount();
  }

  /**
   * An index out of range throws IndexOutOfBoundsException.
   */
  public Common$NameValuePair getPair(int paramInt)
  {
    if (this.pairsBuilder_ == null) {
      return (Common$NameValuePair)this.pairs_.get(paramInt);
    }
    return (Common$NameValuePair)this.pairsBuilder_.getMessage(paramInt);
  }

  /**
   * Replaces the pair at index. The null check applies only in plain mode, and with
   * AgentState.mode at 0 that path returns right after the update.
   */
  public ConfigBuilder5 setPair(int index, Common$NameValuePair paramNameValuePair)
  {
    if (this.pairsBuilder_ == null) {
      if (paramNameValuePair == null) {
        throw new NullPointerException();
      }
      ensurePairsMutable();
      this.pairs_.set(index, paramNameValuePair);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.pairsBuilder_.setMessage(index, paramNameValuePair);
    return this;
  }

  /**
   * Stores the Common$NameValuePair built from the given builder at index.
   */
  public ConfigBuilder5 setPair(int index, Common$NameValuePair$Builder paramNameValuePair$Builder)
  {
    if (this.pairsBuilder_ == null) {
      ensurePairsMutable();
      this.pairs_.set(index, paramNameValuePair$Builder.build());
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.pairsBuilder_.setMessage(index, paramNameValuePair$Builder.build());
    return this;
  }

  /**
   * Appends a pair; the plain list is made private first so a built Config keeps its own view
   * unchanged.
   */
  public ConfigBuilder5 addPair(Common$NameValuePair paramNameValuePair)
  {
    if (this.pairsBuilder_ == null) {
      if (paramNameValuePair == null) {
        throw new NullPointerException();
      }
      ensurePairsMutable();
      this.pairs_.add(paramNameValuePair);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.pairsBuilder_.addMessage(paramNameValuePair);
    return this;
  }

  /**
   * Inserts at index and shifts later pairs right.
   */
  public ConfigBuilder5 addPair(int index, Common$NameValuePair paramNameValuePair)
  {
    if (this.pairsBuilder_ == null) {
      if (paramNameValuePair == null) {
        throw new NullPointerException();
      }
      ensurePairsMutable();
      this.pairs_.add(index, paramNameValuePair);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.pairsBuilder_.addMessage(index, paramNameValuePair);
    return this;
  }

  /**
   * Appends the pair built from the given builder.
   */
  public ConfigBuilder5 addPair(Common$NameValuePair$Builder paramNameValuePair$Builder)
  {
    if (this.pairsBuilder_ == null) {
      ensurePairsMutable();
      this.pairs_.add(paramNameValuePair$Builder.build());
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.pairsBuilder_.addMessage(paramNameValuePair$Builder.build());
    return this;
  }

  /**
   * Inserts the pair built from the given builder at index.
   */
  public ConfigBuilder5 addPair(int index, Common$NameValuePair$Builder paramNameValuePair$Builder)
  {
    if (this.pairsBuilder_ == null) {
      ensurePairsMutable();
      this.pairs_.add(index, paramNameValuePair$Builder.build());
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.pairsBuilder_.addMessage(index, paramNameValuePair$Builder.build());
    return this;
  }

  /**
   * Appends every pair in iteration order.
   */
  public ConfigBuilder5 addAllPairs(Iterable<? extends Common$NameValuePair> paramIterable)
  {
    if (this.pairsBuilder_ == null) {
      ensurePairsMutable();
      GeneratedMessage.Builder.addAll(paramIterable, this.pairs_);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.pairsBuilder_.addAllMessages(paramIterable);
    return this;
  }

  /**
   * In plain mode, swaps in the immutable empty list and drops bit 0x80 instead of clearing the
   * old list.
   */
  public ConfigBuilder5 clearPairs()
  {
    if (this.pairsBuilder_ == null) {
      this.pairs_ = Collections.emptyList();
      this.presenceBits2 &= -129;
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.pairsBuilder_.clear();
    return this;
  }

  /**
   * Removes the pair at index after making the plain list private.
   */
  public ConfigBuilder5 removePair(int index)
  {
    if (this.pairsBuilder_ == null) {
      ensurePairsMutable();
      this.pairs_.remove(index);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.pairsBuilder_.remove(index);
    return this;
  }

  /**
   * Forces builder mode and returns the nested builder at index; edits through it appear in the
   * next build.
   */
  public Common$NameValuePair$Builder getPairBuilder(int index)
  {
    return (Common$NameValuePair$Builder)getPairsFieldBuilder().getBuilder(index);
  }

  /**
   * Reads without forcing builder mode.
   */
  public Common$NameValuePairOrBuilder getPairOrBuilder(int index)
  {
    if (this.pairsBuilder_ == null) {
      return (Common$NameValuePairOrBuilder)this.pairs_.get(index);
    }
    return (Common$NameValuePairOrBuilder)this.pairsBuilder_.getMessageOrBuilder(index);
  }

  /**
   * Builder mode may give builders as elements; plain mode gives a read-only view.
   */
  public List<? extends Common$NameValuePairOrBuilder> getPairOrBuilderList()
  {
    if (this.pairsBuilder_ != null) {
      return this.pairsBuilder_.getMessageOrBuilderList();
    }
    return Collections.unmodifiableList(this.pairs_);
  }

  /**
   * Forces builder mode, appends a default Common$NameValuePair and returns its builder.
   */
  public Common$NameValuePair$Builder addPairBuilder()
  {
    return (Common$NameValuePair$Builder)getPairsFieldBuilder().addBuilder(
      Common$NameValuePair.getDefaultInstance());
  }

  /**
   * Forces builder mode and inserts a default pair at index.
   */
  public Common$NameValuePair$Builder addPairBuilder(int index)
  {
    return (Common$NameValuePair$Builder)getPairsFieldBuilder().addBuilder(
      index, Common$NameValuePair.getDefaultInstance());
  }

  /**
   * Forces builder mode and returns one builder per pair.
   */
  public List<Common$NameValuePair$Builder> getPairBuilderList()
  {
    return getPairsFieldBuilder().getBuilderList();
  }

  /**
   * Creates pairsBuilder_ from pairs_, passing ownership bit 0x80 so the builder knows whether it
   * may change the list in place, then nulls pairs_.
   */
  private RepeatedFieldBuilder<Common$NameValuePair, Common$NameValuePair$Builder, Common$NameValuePairOrBuilder> getPairsFieldBuilder()
  {
    if (this.pairsBuilder_ == null) {
      this.pairsBuilder_ = new RepeatedFieldBuilder(this.pairs_, (this.presenceBits2 &
        0x80) == 128,
        getParentForChildren(), isClean());

      this.pairs_ = null;
    }
    return this.pairsBuilder_;
  }

  /**
   * Copies headers_ only when bit 0x100 is clear, then sets it.
   */
  private void ensureHeadersMutable() {
    if ((this.presenceBits2 & 0x100) != 256) {
      this.headers_ = new ArrayList(this.headers_);
      this.presenceBits2 |= 256;
    }
  }

  /**
   * Read-only view in plain mode, or the builder's message list.
   */
  public List<Common$NameValuePair> getHeaderList()
  {
    if (this.headersBuilder_ == null) {
      return Collections.unmodifiableList(this.headers_);
    }
    return this.headersBuilder_.getMessageList();
  }

  /**
   * Size from whichever storage is live.
   */
  public int getHeaderCount()
  {
    if (this.headersBuilder_ == null) {
      return this.headers_.size();
    }
    return this.headersBuilder_.getCount();
  }

  /**
   * Throws IndexOutOfBoundsException for an index outside the list.
   */
  public Common$NameValuePair getHeader(int paramInt)
  {
    if (this.headersBuilder_ == null) {
      return (Common$NameValuePair)this.headers_.get(paramInt);
    }
    return (Common$NameValuePair)this.headersBuilder_.getMessage(paramInt);
  }

  /**
   * The null check applies in plain mode only; that path returns after the update when
   * AgentState.mode is 0.
   */
  public ConfigBuilder5 setHeader(int index, Common$NameValuePair paramNameValuePair)
  {
    if (this.headersBuilder_ == null) {
      if (paramNameValuePair == null) {
        throw new NullPointerException();
      }
      ensureHeadersMutable();
      this.headers_.set(index, paramNameValuePair);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.headersBuilder_.setMessage(index, paramNameValuePair);
    return this;
  }

  /**
   * Stores the header built from the given builder.
   */
  public ConfigBuilder5 setHeader(int index, Common$NameValuePair$Builder paramNameValuePair$Builder)
  {
    if (this.headersBuilder_ == null) {
      ensureHeadersMutable();
      this.headers_.set(index, paramNameValuePair$Builder.build());
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.headersBuilder_.setMessage(index, paramNameValuePair$Builder.build());
    return this;
  }

  /**
   * Appends after making the plain list private.
   */
  public ConfigBuilder5 addHeader(Common$NameValuePair paramNameValuePair)
  {
    if (this.headersBuilder_ == null) {
      if (paramNameValuePair == null) {
        throw new NullPointerException();
      }
      ensureHeadersMutable();
      this.headers_.add(paramNameValuePair);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.headersBuilder_.addMessage(paramNameValuePair);
    return this;
  }

  /**
   * Inserts at index, shifting later headers right.
   */
  public ConfigBuilder5 addHeader(int index, Common$NameValuePair paramNameValuePair)
  {
    if (this.headersBuilder_ == null) {
      if (paramNameValuePair == null) {
        throw new NullPointerException();
      }
      ensureHeadersMutable();
      this.headers_.add(index, paramNameValuePair);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.headersBuilder_.addMessage(index, paramNameValuePair);
    return this;
  }

  /**
   * Appends the header built from the given builder.
   */
  public ConfigBuilder5 addHeader(Common$NameValuePair$Builder paramNameValuePair$Builder)
  {
    if (this.headersBuilder_ == null) {
      ensureHeadersMutable();
      this.headers_.add(paramNameValuePair$Builder.build());
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.headersBuilder_.addMessage(paramNameValuePair$Builder.build());
    return this;
  }

  /**
   * Inserts the built header at index.
   */
  public ConfigBuilder5 addHeader(int index, Common$NameValuePair$Builder paramNameValuePair$Builder)
  {
    if (this.headersBuilder_ == null) {
      ensureHeadersMutable();
      this.headers_.add(index, paramNameValuePair$Builder.build());
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.headersBuilder_.addMessage(index, paramNameValuePair$Builder.build());
    return this;
  }

  /**
   * Appends the iterable's headers in order.
   */
  public ConfigBuilder5 addAllHeaders(Iterable<? extends Common$NameValuePair> paramIterable)
  {
    if (this.headersBuilder_ == null) {
      ensureHeadersMutable();
      GeneratedMessage.Builder.addAll(paramIterable, this.headers_);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.headersBuilder_.addAllMessages(paramIterable);
    return this;
  }

  /**
   * In plain mode, swaps in the immutable empty list and drops bit 0x100.
   */
  public ConfigBuilder5 clearHeaders()
  {
    if (this.headersBuilder_ == null) {
      this.headers_ = Collections.emptyList();
      this.presenceBits2 &= -257;
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.headersBuilder_.clear();
    return this;
  }

  /**
   * Removes the header at index after making the plain list private.
   */
  public ConfigBuilder5 removeHeader(int index)
  {
    if (this.headersBuilder_ == null) {
      ensureHeadersMutable();
      this.headers_.remove(index);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.headersBuilder_.remove(index);
    return this;
  }

  /**
   * Forces builder mode and returns the nested builder at index.
   */
  public Common$NameValuePair$Builder getHeaderBuilder(int index)
  {
    return (Common$NameValuePair$Builder)getHeadersFieldBuilder().getBuilder(index);
  }

  /**
   * Reads without switching modes.
   */
  public Common$NameValuePairOrBuilder getHeaderOrBuilder(int index)
  {
    if (this.headersBuilder_ == null) {
      return (Common$NameValuePairOrBuilder)this.headers_.get(index);
    }
    return (Common$NameValuePairOrBuilder)this.headersBuilder_.getMessageOrBuilder(index);
  }

  /**
   * Builders or messages depending on the mode; read-only either way.
   */
  public List<? extends Common$NameValuePairOrBuilder> getHeaderOrBuilderList()
  {
    if (this.headersBuilder_ != null) {
      return this.headersBuilder_.getMessageOrBuilderList();
    }
    return Collections.unmodifiableList(this.headers_);
  }

  /**
   * Forces builder mode and appends a default header whose builder is returned.
   */
  public Common$NameValuePair$Builder addHeaderBuilder()
  {
    return (Common$NameValuePair$Builder)getHeadersFieldBuilder().addBuilder(
      Common$NameValuePair.getDefaultInstance());
  }

  /**
   * Forces builder mode and inserts a default header at index.
   */
  public Common$NameValuePair$Builder addHeaderBuilder(int index)
  {
    return (Common$NameValuePair$Builder)getHeadersFieldBuilder().addBuilder(
      index, Common$NameValuePair.getDefaultInstance());
  }

  /**
   * Forces builder mode and returns one builder per header.
   */
  public List<Common$NameValuePair$Builder> getHeaderBuilderList()
  {
    return getHeadersFieldBuilder().getBuilderList();
  }

  /**
   * Creates headersBuilder_ from headers_ with ownership bit 0x100, then nulls headers_.
   */
  private RepeatedFieldBuilder<Common$NameValuePair, Common$NameValuePair$Builder, Common$NameValuePairOrBuilder> getHeadersFieldBuilder()
  {
    if (this.headersBuilder_ == null) {
      this.headersBuilder_ = new RepeatedFieldBuilder(this.headers_, (this.presenceBits2 &
        0x100) == 256,
        getParentForChildren(), isClean());

      this.headers_ = null;
    }
    return this.headersBuilder_;
  }

  /**
   * Copies tags_ only when bit 0x200 is clear, then sets it.
   */
  private void ensureTagsMutable() {
    if ((this.presenceBits2 & 0x200) != 512) {
      this.tags_ = new ArrayList(this.tags_);
      this.presenceBits2 |= 512;
    }
  }

  /**
   * Read-only view in plain mode, or the builder's message list.
   */
  public List<Common$NameValuePair> getTagList()
  {
    if (this.tagsBuilder_ == null) {
      return Collections.unmodifiableList(this.tags_);
    }
    return this.tagsBuilder_.getMessageList();
  }

  /**
   * Size from whichever storage is live.
   */
  public int getTagCount()
  {
    if (this.tagsBuilder_ == null) {
      return this.tags_.size();
    }
    return this.tagsBuilder_.getCount();
  }

  /**
   * Throws IndexOutOfBoundsException for an index outside the list.
   */
  public Common$NameValuePair getTag(int paramInt)
  {
    if (this.tagsBuilder_ == null) {
      return (Common$NameValuePair)this.tags_.get(paramInt);
    }
    return (Common$NameValuePair)this.tagsBuilder_.getMessage(paramInt);
  }

  /**
   * The null check applies in plain mode only.
   */
  public ConfigBuilder5 setTag(int index, Common$NameValuePair paramNameValuePair)
  {
    if (this.tagsBuilder_ == null) {
      if (paramNameValuePair == null) {
        throw new NullPointerException();
      }
      ensureTagsMutable();
      this.tags_.set(index, paramNameValuePair);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.tagsBuilder_.setMessage(index, paramNameValuePair);
    return this;
  }

  /**
   * Stores the tag built from the given builder at index.
   */
  public ConfigBuilder5 setTag(int index, Common$NameValuePair$Builder paramNameValuePair$Builder)
  {
    if (this.tagsBuilder_ == null) {
      ensureTagsMutable();
      this.tags_.set(index, paramNameValuePair$Builder.build());
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.tagsBuilder_.setMessage(index, paramNameValuePair$Builder.build());
    return this;
  }

  /**
   * Appends after making the plain list private.
   */
  public ConfigBuilder5 addTag(Common$NameValuePair paramNameValuePair)
  {
    if (this.tagsBuilder_ == null) {
      if (paramNameValuePair == null) {
        throw new NullPointerException();
      }
      ensureTagsMutable();
      this.tags_.add(paramNameValuePair);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.tagsBuilder_.addMessage(paramNameValuePair);
    return this;
  }

  /**
   * Inserts at index, shifting later tags right.
   */
  public ConfigBuilder5 addTag(int index, Common$NameValuePair paramNameValuePair)
  {
    if (this.tagsBuilder_ == null) {
      if (paramNameValuePair == null) {
        throw new NullPointerException();
      }
      ensureTagsMutable();
      this.tags_.add(index, paramNameValuePair);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.tagsBuilder_.addMessage(index, paramNameValuePair);
    return this;
  }

  /**
   * Appends the tag built from the given builder.
   */
  public ConfigBuilder5 addTag(Common$NameValuePair$Builder paramNameValuePair$Builder)
  {
    if (this.tagsBuilder_ == null) {
      ensureTagsMutable();
      this.tags_.add(paramNameValuePair$Builder.build());
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.tagsBuilder_.addMessage(paramNameValuePair$Builder.build());
    return this;
  }

  /**
   * Inserts the built tag at index.
   */
  public ConfigBuilder5 addTag(int index, Common$NameValuePair$Builder paramNameValuePair$Builder)
  {
    if (this.tagsBuilder_ == null) {
      ensureTagsMutable();
      this.tags_.add(index, paramNameValuePair$Builder.build());
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.tagsBuilder_.addMessage(index, paramNameValuePair$Builder.build());
    return this;
  }

  /**
   * Appends the iterable's tags in order.
   */
  public ConfigBuilder5 addAllTags(Iterable<? extends Common$NameValuePair> paramIterable)
  {
    if (this.tagsBuilder_ == null) {
      ensureTagsMutable();
      GeneratedMessage.Builder.addAll(paramIterable, this.tags_);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.tagsBuilder_.addAllMessages(paramIterable);
    return this;
  }

  /**
   * In plain mode, swaps in the immutable empty list and drops bit 0x200.
   */
  public ConfigBuilder5 clearTags()
  {
    if (this.tagsBuilder_ == null) {
      this.tags_ = Collections.emptyList();
      this.presenceBits2 &= -513;
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.tagsBuilder_.clear();
    return this;
  }

  /**
   * Removes the tag at index after making the plain list private.
   */
  public ConfigBuilder5 removeTag(int index)
  {
    if (this.tagsBuilder_ == null) {
      ensureTagsMutable();
      this.tags_.remove(index);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.tagsBuilder_.remove(index);
    return this;
  }

  /**
   * Forces builder mode and returns the nested builder at index.
   */
  public Common$NameValuePair$Builder getTagBuilder(int index)
  {
    return (Common$NameValuePair$Builder)getTagsFieldBuilder().getBuilder(index);
  }

  /**
   * Reads without switching modes.
   */
  public Common$NameValuePairOrBuilder getTagOrBuilder(int index)
  {
    if (this.tagsBuilder_ == null) {
      return (Common$NameValuePairOrBuilder)this.tags_.get(index);
    }
    return (Common$NameValuePairOrBuilder)this.tagsBuilder_.getMessageOrBuilder(index);
  }

  /**
   * Builders or messages depending on the mode.
   */
  public List<? extends Common$NameValuePairOrBuilder> getTagOrBuilderList()
  {
    if (this.tagsBuilder_ != null) {
      return this.tagsBuilder_.getMessageOrBuilderList();
    }
    return Collections.unmodifiableList(this.tags_);
  }

  /**
   * Forces builder mode and appends a default tag.
   */
  public Common$NameValuePair$Builder addTagBuilder()
  {
    return (Common$NameValuePair$Builder)getTagsFieldBuilder().addBuilder(
      Common$NameValuePair.getDefaultInstance());
  }

  /**
   * Forces builder mode and inserts a default tag at index.
   */
  public Common$NameValuePair$Builder addTagBuilder(int index)
  {
    return (Common$NameValuePair$Builder)getTagsFieldBuilder().addBuilder(
      index, Common$NameValuePair.getDefaultInstance());
  }

  /**
   * Forces builder mode and returns one builder per tag.
   */
  public List<Common$NameValuePair$Builder> getTagBuilderList()
  {
    return getTagsFieldBuilder().getBuilderList();
  }

  /**
   * Creates tagsBuilder_ from tags_ with ownership bit 0x200, then nulls tags_.
   */
  private RepeatedFieldBuilder<Common$NameValuePair, Common$NameValuePair$Builder, Common$NameValuePairOrBuilder> getTagsFieldBuilder()
  {
    if (this.tagsBuilder_ == null) {
      this.tagsBuilder_ = new RepeatedFieldBuilder(this.tags_, (this.presenceBits2 &
        0x200) == 512,
        getParentForChildren(), isClean());

      this.tags_ = null;
    }
    return this.tagsBuilder_;
  }

  /**
   * Copies extras_ only when bit 0x400 is clear, then sets it.
   */
  private void ensureExtrasMutable() {
    if ((this.presenceBits2 & 0x400) != 1024) {
      this.extras_ = new ArrayList(this.extras_);
      this.presenceBits2 |= 1024;
    }
  }

  /**
   * Read-only view in plain mode, or the builder's message list.
   */
  public List<Common$NameValuePair> getExtraList()
  {
    if (this.extrasBuilder_ == null) {
      return Collections.unmodifiableList(this.extras_);
    }
    return this.extrasBuilder_.getMessageList();
  }

  /**
   * Size from whichever storage is live.
   */
  public int getExtraCount()
  {
    if (this.extrasBuilder_ == null) {
      return this.extras_.size();
    }
    return this.extrasBuilder_.getCount();
  }

  /**
   * Throws IndexOutOfBoundsException for an index outside the list.
   */
  public Common$NameValuePair getExtra(int paramInt)
  {
    if (this.extrasBuilder_ == null) {
      return (Common$NameValuePair)this.extras_.get(paramInt);
    }
    return (Common$NameValuePair)this.extrasBuilder_.getMessage(paramInt);
  }

  /**
   * The null check applies in plain mode only.
   */
  public ConfigBuilder5 setExtra(int index, Common$NameValuePair paramNameValuePair)
  {
    if (this.extrasBuilder_ == null) {
      if (paramNameValuePair == null) {
        throw new NullPointerException();
      }
      ensureExtrasMutable();
      this.extras_.set(index, paramNameValuePair);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.extrasBuilder_.setMessage(index, paramNameValuePair);
    return this;
  }

  /**
   * Stores the extra built from the given builder at index.
   */
  public ConfigBuilder5 setExtra(int index, Common$NameValuePair$Builder paramNameValuePair$Builder)
  {
    if (this.extrasBuilder_ == null) {
      ensureExtrasMutable();
      this.extras_.set(index, paramNameValuePair$Builder.build());
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.extrasBuilder_.setMessage(index, paramNameValuePair$Builder.build());
    return this;
  }

  /**
   * Appends after making the plain list private.
   */
  public ConfigBuilder5 addExtra(Common$NameValuePair paramNameValuePair)
  {
    if (this.extrasBuilder_ == null) {
      if (paramNameValuePair == null) {
        throw new NullPointerException();
      }
      ensureExtrasMutable();
      this.extras_.add(paramNameValuePair);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.extrasBuilder_.addMessage(paramNameValuePair);
    return this;
  }

  /**
   * Inserts at index, shifting later entries right.
   */
  public ConfigBuilder5 addExtra(int index, Common$NameValuePair paramNameValuePair)
  {
    if (this.extrasBuilder_ == null) {
      if (paramNameValuePair == null) {
        throw new NullPointerException();
      }
      ensureExtrasMutable();
      this.extras_.add(index, paramNameValuePair);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.extrasBuilder_.addMessage(index, paramNameValuePair);
    return this;
  }

  /**
   * Appends the extra built from the given builder.
   */
  public ConfigBuilder5 addExtra(Common$NameValuePair$Builder paramNameValuePair$Builder)
  {
    if (this.extrasBuilder_ == null) {
      ensureExtrasMutable();
      this.extras_.add(paramNameValuePair$Builder.build());
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.extrasBuilder_.addMessage(paramNameValuePair$Builder.build());
    return this;
  }

  /**
   * Inserts the built extra at index.
   */
  public ConfigBuilder5 addExtra(int index, Common$NameValuePair$Builder paramNameValuePair$Builder)
  {
    if (this.extrasBuilder_ == null) {
      ensureExtrasMutable();
      this.extras_.add(index, paramNameValuePair$Builder.build());
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.extrasBuilder_.addMessage(index, paramNameValuePair$Builder.build());
    return this;
  }

  /**
   * Appends the iterable's extras in order.
   */
  public ConfigBuilder5 addAllExtras(Iterable<? extends Common$NameValuePair> paramIterable)
  {
    if (this.extrasBuilder_ == null) {
      ensureExtrasMutable();
      GeneratedMessage.Builder.addAll(paramIterable, this.extras_);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.extrasBuilder_.addAllMessages(paramIterable);
    return this;
  }

  /**
   * In plain mode, swaps in the immutable empty list and drops bit 0x400.
   */
  public ConfigBuilder5 clearExtras()
  {
    if (this.extrasBuilder_ == null) {
      this.extras_ = Collections.emptyList();
      this.presenceBits2 &= -1025;
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.extrasBuilder_.clear();
    return this;
  }

  /**
   * Removes the extra at index after making the plain list private.
   */
  public ConfigBuilder5 removeExtra(int index)
  {
    if (this.extrasBuilder_ == null) {
      ensureExtrasMutable();
      this.extras_.remove(index);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.extrasBuilder_.remove(index);
    return this;
  }

  /**
   * Forces builder mode and returns the nested builder at index.
   */
  public Common$NameValuePair$Builder getExtraBuilder(int index)
  {
    return (Common$NameValuePair$Builder)getExtrasFieldBuilder().getBuilder(index);
  }

  /**
   * Reads without switching modes.
   */
  public Common$NameValuePairOrBuilder getExtraOrBuilder(int index)
  {
    if (this.extrasBuilder_ == null) {
      return (Common$NameValuePairOrBuilder)this.extras_.get(index);
    }
    return (Common$NameValuePairOrBuilder)this.extrasBuilder_.getMessageOrBuilder(index);
  }

  /**
   * Builders or messages depending on the mode.
   */
  public List<? extends Common$NameValuePairOrBuilder> getExtraOrBuilderList()
  {
    if (this.extrasBuilder_ != null) {
      return this.extrasBuilder_.getMessageOrBuilderList();
    }
    return Collections.unmodifiableList(this.extras_);
  }

  /**
   * Forces builder mode and appends a default extra.
   */
  public Common$NameValuePair$Builder addExtraBuilder()
  {
    return (Common$NameValuePair$Builder)getExtrasFieldBuilder().addBuilder(
      Common$NameValuePair.getDefaultInstance());
  }

  /**
   * Forces builder mode and inserts a default extra at index.
   */
  public Common$NameValuePair$Builder addExtraBuilder(int index)
  {
    return (Common$NameValuePair$Builder)getExtrasFieldBuilder().addBuilder(
      index, Common$NameValuePair.getDefaultInstance());
  }

  /**
   * Forces builder mode and returns one builder per extra.
   */
  public List<Common$NameValuePair$Builder> getExtraBuilderList()
  {
    return getExtrasFieldBuilder().getBuilderList();
  }

  /**
   * Creates extrasBuilder_ from extras_ with ownership bit 0x400, then nulls extras_.
   */
  private RepeatedFieldBuilder<Common$NameValuePair, Common$NameValuePair$Builder, Common$NameValuePairOrBuilder> getExtrasFieldBuilder()
  {
    if (this.extrasBuilder_ == null) {
      this.extrasBuilder_ = new RepeatedFieldBuilder(this.extras_, (this.presenceBits2 &
        0x400) == 1024,
        getParentForChildren(), isClean());

      this.extras_ = null;
    }
    return this.extrasBuilder_;
  }

  /**
   * Copies labels_ only when bit 0x800 is clear, then sets it.
   */
  private void ensureLabelsMutable() {
    if ((this.presenceBits2 & 0x800) != 2048) {
      this.labels_ = new ArrayList(this.labels_);
      this.presenceBits2 |= 2048;
    }
  }

  /**
   * Read-only view in plain mode, or the builder's message list.
   */
  public List<Common$NameValuePair> getLabelList()
  {
    if (this.labelsBuilder_ == null) {
      return Collections.unmodifiableList(this.labels_);
    }
    return this.labelsBuilder_.getMessageList();
  }

  /**
   * Size of the labels list, unrelated to the label string field.
   */
  public int getLabelCount()
  {
    if (this.labelsBuilder_ == null) {
      return this.labels_.size();
    }
    return this.labelsBuilder_.getCount();
  }

  /**
   * Unlike getLabel() with no argument, this reads the labels list by index.
   */
  public Common$NameValuePair getLabel(int paramInt)
  {
    if (this.labelsBuilder_ == null) {
      return (Common$NameValuePair)this.labels_.get(paramInt);
    }
    return (Common$NameValuePair)this.labelsBuilder_.getMessage(paramInt);
  }

  /**
   * Replaces an element of the labels list; setLabel(String) sets the separate string field.
   */
  public ConfigBuilder5 setLabel(int index, Common$NameValuePair paramNameValuePair)
  {
    if (this.labelsBuilder_ == null) {
      if (paramNameValuePair == null) {
        throw new NullPointerException();
      }
      ensureLabelsMutable();
      this.labels_.set(index, paramNameValuePair);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.labelsBuilder_.setMessage(index, paramNameValuePair);
    return this;
  }

  /**
   * Stores the pair built from the given builder at index in the labels list.
   */
  public ConfigBuilder5 setLabel(int index, Common$NameValuePair$Builder paramNameValuePair$Builder)
  {
    if (this.labelsBuilder_ == null) {
      ensureLabelsMutable();
      this.labels_.set(index, paramNameValuePair$Builder.build());
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.labelsBuilder_.setMessage(index, paramNameValuePair$Builder.build());
    return this;
  }

  /**
   * The Common$NameValuePair parameter type picks this list overload rather than the string field.
   */
  public ConfigBuilder5 addLabel(Common$NameValuePair paramNameValuePair)
  {
    if (this.labelsBuilder_ == null) {
      if (paramNameValuePair == null) {
        throw new NullPointerException();
      }
      ensureLabelsMutable();
      this.labels_.add(paramNameValuePair);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.labelsBuilder_.addMessage(paramNameValuePair);
    return this;
  }

  /**
   * Inserts at index, shifting later labels right.
   */
  public ConfigBuilder5 addLabel(int index, Common$NameValuePair paramNameValuePair)
  {
    if (this.labelsBuilder_ == null) {
      if (paramNameValuePair == null) {
        throw new NullPointerException();
      }
      ensureLabelsMutable();
      this.labels_.add(index, paramNameValuePair);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.labelsBuilder_.addMessage(index, paramNameValuePair);
    return this;
  }

  /**
   * Appends the pair built from the given builder.
   */
  public ConfigBuilder5 addLabel(Common$NameValuePair$Builder paramNameValuePair$Builder)
  {
    if (this.labelsBuilder_ == null) {
      ensureLabelsMutable();
      this.labels_.add(paramNameValuePair$Builder.build());
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.labelsBuilder_.addMessage(paramNameValuePair$Builder.build());
    return this;
  }

  /**
   * Inserts the built pair at index.
   */
  public ConfigBuilder5 addLabel(int index, Common$NameValuePair$Builder paramNameValuePair$Builder)
  {
    if (this.labelsBuilder_ == null) {
      ensureLabelsMutable();
      this.labels_.add(index, paramNameValuePair$Builder.build());
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.labelsBuilder_.addMessage(index, paramNameValuePair$Builder.build());
    return this;
  }

  /**
   * Appends the iterable's pairs in order.
   */
  public ConfigBuilder5 addAllLabels(Iterable<? extends Common$NameValuePair> paramIterable)
  {
    if (this.labelsBuilder_ == null) {
      ensureLabelsMutable();
      GeneratedMessage.Builder.addAll(paramIterable, this.labels_);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.labelsBuilder_.addAllMessages(paramIterable);
    return this;
  }

  /**
   * Clears the list only, dropping bit 0x800; the label string field keeps its value.
   */
  public ConfigBuilder5 clearLabels()
  {
    if (this.labelsBuilder_ == null) {
      this.labels_ = Collections.emptyList();
      this.presenceBits2 &= -2049;
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.labelsBuilder_.clear();
    return this;
  }

  /**
   * Removes the element at index after making the plain list private.
   */
  public ConfigBuilder5 removeLabel(int index)
  {
    if (this.labelsBuilder_ == null) {
      ensureLabelsMutable();
      this.labels_.remove(index);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.labelsBuilder_.remove(index);
    return this;
  }

  /**
   * Forces builder mode and returns the nested builder at index.
   */
  public Common$NameValuePair$Builder getLabelBuilder(int index)
  {
    return (Common$NameValuePair$Builder)getLabelsFieldBuilder().getBuilder(
      index);
  }

  /**
   * Reads without switching modes.
   */
  public Common$NameValuePairOrBuilder getLabelOrBuilder(int index) {
    if (this.labelsBuilder_ == null) {
      return (Common$NameValuePairOrBuilder)this.labels_.get(index);
    }
    return (Common$NameValuePairOrBuilder)this.labelsBuilder_.getMessageOrBuilder(index);
  }

  /**
   * Builders or messages depending on the mode.
   */
  public List<? extends Common$NameValuePairOrBuilder> getLabelOrBuilderList()
  {
    if (this.labelsBuilder_ != null) {
      return this.labelsBuilder_.getMessageOrBuilderList();
    }
    return Collections.unmodifiableList(this.labels_);
  }

  /**
   * Forces builder mode and appends a default pair.
   */
  public Common$NameValuePair$Builder addLabelBuilder()
  {
    return (Common$NameValuePair$Builder)getLabelsFieldBuilder().addBuilder(
      Common$NameValuePair.getDefaultInstance());
  }

  /**
   * Forces builder mode and inserts a default pair at index.
   */
  public Common$NameValuePair$Builder addLabelBuilder(int index)
  {
    return (Common$NameValuePair$Builder)getLabelsFieldBuilder().addBuilder(
      index, Common$NameValuePair.getDefaultInstance());
  }

  /**
   * Forces builder mode and returns one builder per element.
   */
  public List<Common$NameValuePair$Builder> getLabelBuilderList()
  {
    return getLabelsFieldBuilder().getBuilderList();
  }

  /**
   * Creates labelsBuilder_ from labels_ with ownership bit 0x800, then nulls labels_.
   */
  private RepeatedFieldBuilder<Common$NameValuePair, Common$NameValuePair$Builder, Common$NameValuePairOrBuilder> getLabelsFieldBuilder()
  {
    if (this.labelsBuilder_ == null) {
      this.labelsBuilder_ = new RepeatedFieldBuilder(this.labels_, (this.presenceBits2 &
        0x800) == 2048,
        getParentForChildren(), isClean());

      this.labels_ = null;
    }
    return this.labelsBuilder_;
  }

  /**
   * Copies attributes_ only when bit 0x1000 is clear, then sets it.
   */
  private void ensureAttributesMutable() {
    if ((this.presenceBits2 & 0x1000) != 4096) {
      this.attributes_ = new ArrayList(this.attributes_);
      this.presenceBits2 |= 4096;
    }
  }

  /**
   * Read-only view in plain mode, or the builder's message list.
   */
  public List<Common$NameValuePair> getAttributeList()
  {
    if (this.attributesBuilder_ == null) {
      return Collections.unmodifiableList(this.attributes_);
    }
    return this.attributesBuilder_.getMessageList();
  }

  /**
   * Size from whichever storage is live.
   */
  public int getAttributeCount()
  {
    if (this.attributesBuilder_ == null) {
      return this.attributes_.size();
    }
    return this.attributesBuilder_.getCount();
  }

  /**
   * Throws IndexOutOfBoundsException for an index outside the list.
   */
  public Common$NameValuePair getAttribute(int paramInt)
  {
    if (this.attributesBuilder_ == null) {
      return (Common$NameValuePair)this.attributes_.get(paramInt);
    }
    return (Common$NameValuePair)this.attributesBuilder_.getMessage(paramInt);
  }

  /**
   * The null check applies in plain mode only.
   */
  public ConfigBuilder5 setAttribute(int index, Common$NameValuePair paramNameValuePair)
  {
    if (this.attributesBuilder_ == null) {
      if (paramNameValuePair == null) {
        throw new NullPointerException();
      }
      ensureAttributesMutable();
      this.attributes_.set(index, paramNameValuePair);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.attributesBuilder_.setMessage(index, paramNameValuePair);
    return this;
  }

  /**
   * Stores the attribute built from the given builder at index.
   */
  public ConfigBuilder5 setAttribute(int index, Common$NameValuePair$Builder paramNameValuePair$Builder)
  {
    if (this.attributesBuilder_ == null) {
      ensureAttributesMutable();
      this.attributes_.set(index, paramNameValuePair$Builder.build());
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.attributesBuilder_.setMessage(index, paramNameValuePair$Builder.build());
    return this;
  }

  /**
   * Appends after making the plain list private.
   */
  public ConfigBuilder5 addAttribute(Common$NameValuePair paramNameValuePair)
  {
    if (this.attributesBuilder_ == null) {
      if (paramNameValuePair == null) {
        throw new NullPointerException();
      }
      ensureAttributesMutable();
      this.attributes_.add(paramNameValuePair);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.attributesBuilder_.addMessage(paramNameValuePair);
    return this;
  }

  /**
   * Inserts at index, shifting later attributes right.
   */
  public ConfigBuilder5 addAttribute(int index, Common$NameValuePair paramNameValuePair)
  {
    if (this.attributesBuilder_ == null) {
      if (paramNameValuePair == null) {
        throw new NullPointerException();
      }
      ensureAttributesMutable();
      this.attributes_.add(index, paramNameValuePair);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.attributesBuilder_.addMessage(index, paramNameValuePair);
    return this;
  }

  /**
   * Appends the attribute built from the given builder.
   */
  public ConfigBuilder5 addAttribute(Common$NameValuePair$Builder paramNameValuePair$Builder)
  {
    if (this.attributesBuilder_ == null) {
      ensureAttributesMutable();
      this.attributes_.add(paramNameValuePair$Builder.build());
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.attributesBuilder_.addMessage(paramNameValuePair$Builder.build());
    return this;
  }

  /**
   * Inserts the built attribute at index.
   */
  public ConfigBuilder5 addAttribute(int index, Common$NameValuePair$Builder paramNameValuePair$Builder)
  {
    if (this.attributesBuilder_ == null) {
      ensureAttributesMutable();
      this.attributes_.add(index, paramNameValuePair$Builder.build());
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.attributesBuilder_.addMessage(index, paramNameValuePair$Builder.build());
    return this;
  }

  /**
   * Appends the iterable's attributes in order.
   */
  public ConfigBuilder5 addAllAttributes(Iterable<? extends Common$NameValuePair> paramIterable)
  {
    if (this.attributesBuilder_ == null) {
      ensureAttributesMutable();
      GeneratedMessage.Builder.addAll(paramIterable, this.attributes_);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.attributesBuilder_.addAllMessages(paramIterable);
    return this;
  }

  /**
   * In plain mode, swaps in the immutable empty list and drops bit 0x1000.
   */
  public ConfigBuilder5 clearAttributes()
  {
    if (this.attributesBuilder_ == null) {
      this.attributes_ = Collections.emptyList();
      this.presenceBits2 &= -4097;
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.attributesBuilder_.clear();
    return this;
  }

  /**
   * Removes the attribute at index after making the plain list private.
   */
  public ConfigBuilder5 removeAttribute(int index)
  {
    if (this.attributesBuilder_ == null) {
      ensureAttributesMutable();
      this.attributes_.remove(index);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.attributesBuilder_.remove(index);
    return this;
  }

  /**
   * Forces builder mode and returns the nested builder at index.
   */
  public Common$NameValuePair$Builder getAttributeBuilder(int index)
  {
    return (Common$NameValuePair$Builder)getAttributesFieldBuilder()
      .getBuilder(index);
  }

  /**
   * Reads without switching modes.
   */
  public Common$NameValuePairOrBuilder getAttributeOrBuilder(int index) {
    if (this.attributesBuilder_ == null) {
      return (Common$NameValuePairOrBuilder)this.attributes_.get(index);
    }
    return (Common$NameValuePairOrBuilder)this.attributesBuilder_.getMessageOrBuilder(index);
  }

  /**
   * Builders or messages depending on the mode.
   */
  public List<? extends Common$NameValuePairOrBuilder> getAttributeOrBuilderList()
  {
    if (this.attributesBuilder_ != null) {
      return this.attributesBuilder_.getMessageOrBuilderList();
    }
    return Collections.unmodifiableList(this.attributes_);
  }

  /**
   * Forces builder mode and appends a default attribute.
   */
  public Common$NameValuePair$Builder addAttributeBuilder()
  {
    return (Common$NameValuePair$Builder)getAttributesFieldBuilder()
      .addBuilder(Common$NameValuePair.getDefaultInstance());
  }

  /**
   * Forces builder mode and inserts a default attribute at index.
   */
  public Common$NameValuePair$Builder addAttributeBuilder(int index)
  {
    return (Common$NameValuePair$Builder)getAttributesFieldBuilder().addBuilder(
      index, Common$NameValuePair.getDefaultInstance());
  }

  /**
   * Forces builder mode and returns one builder per attribute.
   */
  public List<Common$NameValuePair$Builder> getAttributeBuilderList() {
    return getAttributesFieldBuilder().getBuilderList();
  }

  /**
   * Creates attributesBuilder_ from attributes_ with ownership bit 0x1000, then nulls attributes_.
   */
  private RepeatedFieldBuilder<Common$NameValuePair, Common$NameValuePair$Builder, Common$NameValuePairOrBuilder> getAttributesFieldBuilder()
  {
    if (this.attributesBuilder_ == null) {
      this.attributesBuilder_ = new RepeatedFieldBuilder(this.attributes_, (this.presenceBits2 &
        0x1000) == 4096,
        getParentForChildren(), isClean());

      this.attributes_ = null;
    }
    return this.attributesBuilder_;
  }

  /**
   * Copies metadata_ only when bit 0x2000 is clear, then sets it.
   */
  private void ensureMetadataMutable() {
    if ((this.presenceBits2 & 0x2000) != 8192) {
      this.metadata_ = new ArrayList(this.metadata_);
      this.presenceBits2 |= 8192;
    }
  }

  /**
   * Read-only view in plain mode, or the builder's message list.
   */
  public List<Common$NameValuePair> getMetadataList()
  {
    if (this.metadataBuilder_ == null) {
      return Collections.unmodifiableList(this.metadata_);
    }
    return this.metadataBuilder_.getMessageList();
  }

  /**
   * Size from whichever storage is live.
   */
  public int getMetadataCount()
  {
    if (this.metadataBuilder_ == null) {
      return this.metadata_.size();
    }
    return this.metadataBuilder_.getCount();
  }

  /**
   * Throws IndexOutOfBoundsException for an index outside the list.
   */
  public Common$NameValuePair getMetadata(int paramInt)
  {
    if (this.metadataBuilder_ == null) {
      return (Common$NameValuePair)this.metadata_.get(paramInt);
    }
    return (Common$NameValuePair)this.metadataBuilder_.getMessage(paramInt);
  }

  /**
   * The null check applies in plain mode only.
   */
  public ConfigBuilder5 setMetadata(int index, Common$NameValuePair paramNameValuePair)
  {
    if (this.metadataBuilder_ == null) {
      if (paramNameValuePair == null) {
        throw new NullPointerException();
      }
      ensureMetadataMutable();
      this.metadata_.set(index, paramNameValuePair);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.metadataBuilder_.setMessage(index, paramNameValuePair);
    return this;
  }

  /**
   * Stores the pair built from the given builder at index.
   */
  public ConfigBuilder5 setMetadata(int index, Common$NameValuePair$Builder paramNameValuePair$Builder)
  {
    if (this.metadataBuilder_ == null) {
      ensureMetadataMutable();
      this.metadata_.set(index, paramNameValuePair$Builder.build());
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.metadataBuilder_.setMessage(index, paramNameValuePair$Builder.build());
    return this;
  }

  /**
   * Appends after making the plain list private.
   */
  public ConfigBuilder5 addMetadata(Common$NameValuePair paramNameValuePair)
  {
    if (this.metadataBuilder_ == null) {
      if (paramNameValuePair == null) {
        throw new NullPointerException();
      }
      ensureMetadataMutable();
      this.metadata_.add(paramNameValuePair);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.metadataBuilder_.addMessage(paramNameValuePair);
    return this;
  }

  /**
   * Inserts at index, shifting later pairs right.
   */
  public ConfigBuilder5 addMetadata(int index, Common$NameValuePair paramNameValuePair)
  {
    if (this.metadataBuilder_ == null) {
      if (paramNameValuePair == null) {
        throw new NullPointerException();
      }
      ensureMetadataMutable();
      this.metadata_.add(index, paramNameValuePair);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.metadataBuilder_.addMessage(index, paramNameValuePair);
    return this;
  }

  /**
   * Appends the pair built from the given builder.
   */
  public ConfigBuilder5 addMetadata(Common$NameValuePair$Builder paramNameValuePair$Builder)
  {
    if (this.metadataBuilder_ == null) {
      ensureMetadataMutable();
      this.metadata_.add(paramNameValuePair$Builder.build());
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.metadataBuilder_.addMessage(paramNameValuePair$Builder.build());
    return this;
  }

  /**
   * Inserts the built pair at index.
   */
  public ConfigBuilder5 addMetadata(int index, Common$NameValuePair$Builder paramNameValuePair$Builder)
  {
    if (this.metadataBuilder_ == null) {
      ensureMetadataMutable();
      this.metadata_.add(index, paramNameValuePair$Builder.build());
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.metadataBuilder_.addMessage(index, paramNameValuePair$Builder.build());
    return this;
  }

  /**
   * Appends the iterable's pairs in order.
   */
  public ConfigBuilder5 addAllMetadata(Iterable<? extends Common$NameValuePair> paramIterable)
  {
    if (this.metadataBuilder_ == null) {
      ensureMetadataMutable();
      GeneratedMessage.Builder.addAll(paramIterable, this.metadata_);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.metadataBuilder_.addAllMessages(paramIterable);
    return this;
  }

  /**
   * In plain mode, swaps in the immutable empty list and drops bit 0x2000.
   */
  public ConfigBuilder5 clearMetadata()
  {
    if (this.metadataBuilder_ == null) {
      this.metadata_ = Collections.emptyList();
      this.presenceBits2 &= -8193;
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.metadataBuilder_.clear();
    return this;
  }

  /**
   * Removes the pair at index after making the plain list private.
   */
  public ConfigBuilder5 removeMetadata(int index)
  {
    if (this.metadataBuilder_ == null) {
      ensureMetadataMutable();
      this.metadata_.remove(index);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.metadataBuilder_.remove(index);
    return this;
  }

  /**
   * Forces builder mode and returns the nested builder at index.
   */
  public Common$NameValuePair$Builder getMetadataBuilder(int index)
  {
    return (Common$NameValuePair$Builder)getMetadataFieldBuilder().getBuilder(
      index);
  }

  /**
   * Reads without switching modes.
   */
  public Common$NameValuePairOrBuilder getMetadataOrBuilder(int index) {
    if (this.metadataBuilder_ == null) {
      return (Common$NameValuePairOrBuilder)this.metadata_.get(index);
    }
    return (Common$NameValuePairOrBuilder)this.metadataBuilder_.getMessageOrBuilder(index);
  }

  /**
   * Builders or messages depending on the mode.
   */
  public List<? extends Common$NameValuePairOrBuilder> getMetadataOrBuilderList()
  {
    if (this.metadataBuilder_ != null) {
      return this.metadataBuilder_.getMessageOrBuilderList();
    }
    return Collections.unmodifiableList(this.metadata_);
  }

  /**
   * Forces builder mode and appends a default pair.
   */
  public Common$NameValuePair$Builder addMetadataBuilder()
  {
    return (Common$NameValuePair$Builder)getMetadataFieldBuilder().addBuilder(
      Common$NameValuePair.getDefaultInstance());
  }

  /**
   * Forces builder mode and inserts a default pair at index.
   */
  public Common$NameValuePair$Builder addMetadataBuilder(int index)
  {
    return (Common$NameValuePair$Builder)getMetadataFieldBuilder().addBuilder(
      index, Common$NameValuePair.getDefaultInstance());
  }

  /**
   * Forces builder mode and returns one builder per pair.
   */
  public List<Common$NameValuePair$Builder> getMetadataBuilderList()
  {
    return getMetadataFieldBuilder().getBuilderList();
  }

  /**
   * Creates metadataBuilder_ from metadata_ with ownership bit 0x2000, then nulls metadata_.
   */
  private RepeatedFieldBuilder<Common$NameValuePair, Common$NameValuePair$Builder, Common$NameValuePairOrBuilder> getMetadataFieldBuilder()
  {
    if (this.metadataBuilder_ == null) {
      this.metadataBuilder_ = new RepeatedFieldBuilder(this.metadata_, (this.presenceBits2 &
        0x2000) == 8192,
        getParentForChildren(), isClean());

      this.metadata_ = null;
    }
    return this.metadataBuilder_;
  }

  /**
   * Copies options_ only when bit 0x4000 is clear, then sets it.
   */
  private void ensureOptionsMutable() {
    if ((this.presenceBits2 & 0x4000) != 16384) {
      this.options_ = new ArrayList(this.options_);
      this.presenceBits2 |= 16384;
    }
  }

  /**
   * Read-only view in plain mode, or the builder's message list.
   */
  public List<Common$NameValuePair> getOptionList()
  {
    if (this.optionsBuilder_ == null) {
      return Collections.unmodifiableList(this.options_);
    }
    return this.optionsBuilder_.getMessageList();
  }

  /**
   * Size from whichever storage is live.
   */
  public int getOptionCount()
  {
    if (this.optionsBuilder_ == null) {
      return this.options_.size();
    }
    return this.optionsBuilder_.getCount();
  }

  /**
   * Throws IndexOutOfBoundsException for an index outside the list.
   */
  public Common$NameValuePair getOption(int paramInt)
  {
    if (this.optionsBuilder_ == null) {
      return (Common$NameValuePair)this.options_.get(paramInt);
    }
    return (Common$NameValuePair)this.optionsBuilder_.getMessage(paramInt);
  }

  /**
   * The null check applies in plain mode only.
   */
  public ConfigBuilder5 setOption(int index, Common$NameValuePair paramNameValuePair)
  {
    if (this.optionsBuilder_ == null) {
      if (paramNameValuePair == null) {
        throw new NullPointerException();
      }
      ensureOptionsMutable();
      this.options_.set(index, paramNameValuePair);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.optionsBuilder_.setMessage(index, paramNameValuePair);
    return this;
  }

  /**
   * Stores the option built from the given builder at index.
   */
  public ConfigBuilder5 setOption(int index, Common$NameValuePair$Builder paramNameValuePair$Builder)
  {
    if (this.optionsBuilder_ == null) {
      ensureOptionsMutable();
      this.options_.set(index, paramNameValuePair$Builder.build());
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.optionsBuilder_.setMessage(index, paramNameValuePair$Builder.build());
    return this;
  }

  /**
   * Appends after making the plain list private.
   */
  public ConfigBuilder5 addOption(Common$NameValuePair paramNameValuePair)
  {
    if (this.optionsBuilder_ == null) {
      if (paramNameValuePair == null) {
        throw new NullPointerException();
      }
      ensureOptionsMutable();
      this.options_.add(paramNameValuePair);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.optionsBuilder_.addMessage(paramNameValuePair);
    return this;
  }

  /**
   * Inserts at index, shifting later options right.
   */
  public ConfigBuilder5 addOption(int index, Common$NameValuePair paramNameValuePair)
  {
    if (this.optionsBuilder_ == null) {
      if (paramNameValuePair == null) {
        throw new NullPointerException();
      }
      ensureOptionsMutable();
      this.options_.add(index, paramNameValuePair);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.optionsBuilder_.addMessage(index, paramNameValuePair);
    return this;
  }

  /**
   * Appends the option built from the given builder.
   */
  public ConfigBuilder5 addOption(Common$NameValuePair$Builder paramNameValuePair$Builder)
  {
    if (this.optionsBuilder_ == null) {
      ensureOptionsMutable();
      this.options_.add(paramNameValuePair$Builder.build());
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.optionsBuilder_.addMessage(paramNameValuePair$Builder.build());
    return this;
  }

  /**
   * Inserts the built option at index.
   */
  public ConfigBuilder5 addOption(int index, Common$NameValuePair$Builder paramNameValuePair$Builder)
  {
    if (this.optionsBuilder_ == null) {
      ensureOptionsMutable();
      this.options_.add(index, paramNameValuePair$Builder.build());
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.optionsBuilder_.addMessage(index, paramNameValuePair$Builder.build());
    return this;
  }

  /**
   * Appends the iterable's options in order.
   */
  public ConfigBuilder5 addAllOptions(Iterable<? extends Common$NameValuePair> paramIterable)
  {
    if (this.optionsBuilder_ == null) {
      ensureOptionsMutable();
      GeneratedMessage.Builder.addAll(paramIterable, this.options_);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.optionsBuilder_.addAllMessages(paramIterable);
    return this;
  }

  /**
   * In plain mode, swaps in the immutable empty list and drops bit 0x4000.
   */
  public ConfigBuilder5 clearOptions() {
    if (this.optionsBuilder_ == null) {
      this.options_ = Collections.emptyList();
      this.presenceBits2 &= -16385;
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.optionsBuilder_.clear();
    return this;
  }

  /**
   * Removes the option at index after making the plain list private.
   */
  public ConfigBuilder5 removeOption(int index)
  {
    if (this.optionsBuilder_ == null) {
      ensureOptionsMutable();
      this.options_.remove(index);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.optionsBuilder_.remove(index);
    return this;
  }

  /**
   * Forces builder mode and returns the nested builder at index.
   */
  public Common$NameValuePair$Builder getOptionBuilder(int index)
  {
    return (Common$NameValuePair$Builder)getOptionsFieldBuilder().getBuilder(
      index);
  }

  /**
   * Reads without switching modes.
   */
  public Common$NameValuePairOrBuilder getOptionOrBuilder(int index) {
    if (this.optionsBuilder_ == null) {
      return (Common$NameValuePairOrBuilder)this.options_.get(index);
    }
    return (Common$NameValuePairOrBuilder)this.optionsBuilder_.getMessageOrBuilder(index);
  }

  /**
   * Builders or messages depending on the mode.
   */
  public List<? extends Common$NameValuePairOrBuilder> getOptionOrBuilderList()
  {
    if (this.optionsBuilder_ != null) {
      return this.optionsBuilder_.getMessageOrBuilderList();
    }
    return Collections.unmodifiableList(this.options_);
  }

  /**
   * Forces builder mode and appends a default option.
   */
  public Common$NameValuePair$Builder addOptionBuilder()
  {
    return (Common$NameValuePair$Builder)getOptionsFieldBuilder().addBuilder(
      Common$NameValuePair.getDefaultInstance());
  }

  /**
   * Forces builder mode and inserts a default option at index.
   */
  public Common$NameValuePair$Builder addOptionBuilder(int index)
  {
    return (Common$NameValuePair$Builder)getOptionsFieldBuilder().addBuilder(
      index, Common$NameValuePair.getDefaultInstance());
  }

  /**
   * Forces builder mode and returns one builder per option.
   */
  public List<Common$NameValuePair$Builder> getOptionBuilderList()
  {
    return getOptionsFieldBuilder().getBuilderList();
  }

  /**
   * Creates optionsBuilder_ from options_ with ownership bit 0x4000, then nulls options_.
   */
  private RepeatedFieldBuilder<Common$NameValuePair, Common$NameValuePair$Builder, Common$NameValuePairOrBuilder> getOptionsFieldBuilder()
  {
    if (this.optionsBuilder_ == null) {
      this.optionsBuilder_ = new RepeatedFieldBuilder(this.options_, (this.presenceBits2 &
        0x4000) == 16384,
        getParentForChildren(), isClean());

      this.options_ = null;
    }
    return this.optionsBuilder_;
  }

  /**
   * Copies settings_ only when bit 0x8000 is clear, then sets it.
   */
  private void ensureSettingsMutable() {
    if ((this.presenceBits2 & 0x8000) != 32768) {
      this.settings_ = new ArrayList(this.settings_);
      this.presenceBits2 |= 32768;
    }
  }

  /**
   * Read-only view in plain mode, or the builder's message list.
   */
  public List<Common$NameValuePair> getSettingList()
  {
    if (this.settingsBuilder_ == null) {
      return Collections.unmodifiableList(this.settings_);
    }
    return this.settingsBuilder_.getMessageList();
  }

  /**
   * Size from whichever storage is live.
   */
  public int getSettingCount()
  {
    if (this.settingsBuilder_ == null) {
      return this.settings_.size();
    }
    return this.settingsBuilder_.getCount();
  }

  /**
   * Throws IndexOutOfBoundsException for an index outside the list.
   */
  public Common$NameValuePair getSetting(int paramInt)
  {
    if (this.settingsBuilder_ == null) {
      return (Common$NameValuePair)this.settings_.get(paramInt);
    }
    return (Common$NameValuePair)this.settingsBuilder_.getMessage(paramInt);
  }

  /**
   * The null check applies in plain mode only.
   */
  public ConfigBuilder5 setSetting(int index, Common$NameValuePair paramNameValuePair)
  {
    if (this.settingsBuilder_ == null) {
      if (paramNameValuePair == null) {
        throw new NullPointerException();
      }
      ensureSettingsMutable();
      this.settings_.set(index, paramNameValuePair);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.settingsBuilder_.setMessage(index, paramNameValuePair);
    return this;
  }

  /**
   * Stores the setting built from the given builder at index.
   */
  public ConfigBuilder5 setSetting(int index, Common$NameValuePair$Builder paramNameValuePair$Builder)
  {
    if (this.settingsBuilder_ == null) {
      ensureSettingsMutable();
      this.settings_.set(index, paramNameValuePair$Builder.build());
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.settingsBuilder_.setMessage(index, paramNameValuePair$Builder.build());
    return this;
  }

  /**
   * Appends after making the plain list private.
   */
  public ConfigBuilder5 addSetting(Common$NameValuePair paramNameValuePair)
  {
    if (this.settingsBuilder_ == null) {
      if (paramNameValuePair == null) {
        throw new NullPointerException();
      }
      ensureSettingsMutable();
      this.settings_.add(paramNameValuePair);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.settingsBuilder_.addMessage(paramNameValuePair);
    return this;
  }

  /**
   * Inserts at index, shifting later settings right.
   */
  public ConfigBuilder5 addSetting(int index, Common$NameValuePair paramNameValuePair)
  {
    if (this.settingsBuilder_ == null) {
      if (paramNameValuePair == null) {
        throw new NullPointerException();
      }
      ensureSettingsMutable();
      this.settings_.add(index, paramNameValuePair);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.settingsBuilder_.addMessage(index, paramNameValuePair);
    return this;
  }

  /**
   * Appends the setting built from the given builder.
   */
  public ConfigBuilder5 addSetting(Common$NameValuePair$Builder paramNameValuePair$Builder)
  {
    if (this.settingsBuilder_ == null) {
      ensureSettingsMutable();
      this.settings_.add(paramNameValuePair$Builder.build());
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.settingsBuilder_.addMessage(paramNameValuePair$Builder.build());
    return this;
  }

  /**
   * Inserts the built setting at index.
   */
  public ConfigBuilder5 addSetting(int index, Common$NameValuePair$Builder paramNameValuePair$Builder)
  {
    if (this.settingsBuilder_ == null) {
      ensureSettingsMutable();
      this.settings_.add(index, paramNameValuePair$Builder.build());
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.settingsBuilder_.addMessage(index, paramNameValuePair$Builder.build());
    return this;
  }

  /**
   * Appends the iterable's settings in order.
   */
  public ConfigBuilder5 addAllSettings(Iterable<? extends Common$NameValuePair> paramIterable)
  {
    if (this.settingsBuilder_ == null) {
      ensureSettingsMutable();
      GeneratedMessage.Builder.addAll(paramIterable, this.settings_);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.settingsBuilder_.addAllMessages(paramIterable);
    return this;
  }

  /**
   * In plain mode, swaps in the immutable empty list and drops bit 0x8000.
   */
  public ConfigBuilder5 clearSettings()
  {
    if (this.settingsBuilder_ == null) {
      this.settings_ = Collections.emptyList();
      this.presenceBits2 &= -32769;
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.settingsBuilder_.clear();
    return this;
  }

  /**
   * Removes the setting at index after making the plain list private.
   */
  public ConfigBuilder5 removeSetting(int index)
  {
    if (this.settingsBuilder_ == null) {
      ensureSettingsMutable();
      this.settings_.remove(index);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.settingsBuilder_.remove(index);
    return this;
  }

  /**
   * Forces builder mode and returns the nested builder at index.
   */
  public Common$NameValuePair$Builder getSettingBuilder(int index)
  {
    return (Common$NameValuePair$Builder)getSettingsFieldBuilder().getBuilder(
      index);
  }

  /**
   * Reads without switching modes.
   */
  public Common$NameValuePairOrBuilder getSettingOrBuilder(int index) {
    if (this.settingsBuilder_ == null) {
      return (Common$NameValuePairOrBuilder)this.settings_.get(index);
    }
    return (Common$NameValuePairOrBuilder)this.settingsBuilder_.getMessageOrBuilder(index);
  }

  /**
   * Builders or messages depending on the mode.
   */
  public List<? extends Common$NameValuePairOrBuilder> getSettingOrBuilderList()
  {
    if (this.settingsBuilder_ != null) {
      return this.settingsBuilder_.getMessageOrBuilderList();
    }
    return Collections.unmodifiableList(this.settings_);
  }

  /**
   * Forces builder mode and appends a default setting.
   */
  public Common$NameValuePair$Builder addSettingBuilder()
  {
    return (Common$NameValuePair$Builder)getSettingsFieldBuilder().addBuilder(
      Common$NameValuePair.getDefaultInstance());
  }

  /**
   * Forces builder mode and inserts a default setting at index.
   */
  public Common$NameValuePair$Builder addSettingBuilder(int index)
  {
    return (Common$NameValuePair$Builder)getSettingsFieldBuilder().addBuilder(
      index, Common$NameValuePair.getDefaultInstance());
  }

  /**
   * Forces builder mode and returns one builder per setting.
   */
  public List<Common$NameValuePair$Builder> getSettingBuilderList()
  {
    return getSettingsFieldBuilder().getBuilderList();
  }

  /**
   * Creates settingsBuilder_ from settings_ with ownership bit 0x8000, then nulls settings_.
   */
  private RepeatedFieldBuilder<Common$NameValuePair, Common$NameValuePair$Builder, Common$NameValuePairOrBuilder> getSettingsFieldBuilder()
  {
    if (this.settingsBuilder_ == null) {
      this.settingsBuilder_ = new RepeatedFieldBuilder(this.settings_, (this.presenceBits2 &
        0x8000) == 32768,
        getParentForChildren(), isClean());

      this.settings_ = null;
    }
    return this.settingsBuilder_;
  }

  /**
   * Copies params_ only when bit 0x10000 is clear, then sets it.
   */
  private void ensureParamsMutable() {
    if ((this.presenceBits2 & 0x10000) != 65536) {
      this.params_ = new ArrayList(this.params_);
      this.presenceBits2 |= 65536;
    }
  }

  /**
   * Read-only view in plain mode, or the builder's message list.
   */
  public List<Common$NameValuePair> getParamList()
  {
    if (this.paramsBuilder_ == null) {
      return Collections.unmodifiableList(this.params_);
    }
    return this.paramsBuilder_.getMessageList();
  }

  /**
   * Size from whichever storage is live.
   */
  public int getParamCount()
  {
    if (this.paramsBuilder_ == null) {
      return this.params_.size();
    }
    return this.paramsBuilder_.getCount();
  }

  /**
   * Throws IndexOutOfBoundsException for an index outside the list.
   */
  public Common$NameValuePair getParam(int paramInt)
  {
    if (this.paramsBuilder_ == null) {
      return (Common$NameValuePair)this.params_.get(paramInt);
    }
    return (Common$NameValuePair)this.paramsBuilder_.getMessage(paramInt);
  }

  /**
   * The null check applies in plain mode only.
   */
  public ConfigBuilder5 setParam(int index, Common$NameValuePair paramNameValuePair)
  {
    if (this.paramsBuilder_ == null) {
      if (paramNameValuePair == null) {
        throw new NullPointerException();
      }
      ensureParamsMutable();
      this.params_.set(index, paramNameValuePair);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.paramsBuilder_.setMessage(index, paramNameValuePair);
    return this;
  }

  /**
   * Stores the param built from the given builder at index.
   */
  public ConfigBuilder5 setParam(int index, Common$NameValuePair$Builder paramNameValuePair$Builder)
  {
    if (this.paramsBuilder_ == null) {
      ensureParamsMutable();
      this.params_.set(index, paramNameValuePair$Builder.build());
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.paramsBuilder_.setMessage(index, paramNameValuePair$Builder.build());
    return this;
  }

  /**
   * Appends after making the plain list private.
   */
  public ConfigBuilder5 addParam(Common$NameValuePair paramNameValuePair)
  {
    if (this.paramsBuilder_ == null) {
      if (paramNameValuePair == null) {
        throw new NullPointerException();
      }
      ensureParamsMutable();
      this.params_.add(paramNameValuePair);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.paramsBuilder_.addMessage(paramNameValuePair);
    return this;
  }

  /**
   * Inserts at index, shifting later params right.
   */
  public ConfigBuilder5 addParam(int index, Common$NameValuePair paramNameValuePair)
  {
    if (this.paramsBuilder_ == null) {
      if (paramNameValuePair == null) {
        throw new NullPointerException();
      }
      ensureParamsMutable();
      this.params_.add(index, paramNameValuePair);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.paramsBuilder_.addMessage(index, paramNameValuePair);
    return this;
  }

  /**
   * Appends the param built from the given builder.
   */
  public ConfigBuilder5 addParam(Common$NameValuePair$Builder paramNameValuePair$Builder)
  {
    if (this.paramsBuilder_ == null) {
      ensureParamsMutable();
      this.params_.add(paramNameValuePair$Builder.build());
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.paramsBuilder_.addMessage(paramNameValuePair$Builder.build());
    return this;
  }

  /**
   * Inserts the built param at index.
   */
  public ConfigBuilder5 addParam(int index, Common$NameValuePair$Builder paramNameValuePair$Builder)
  {
    if (this.paramsBuilder_ == null) {
      ensureParamsMutable();
      this.params_.add(index, paramNameValuePair$Builder.build());
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.paramsBuilder_.addMessage(index, paramNameValuePair$Builder.build());
    return this;
  }

  /**
   * Appends the iterable's params in order.
   */
  public ConfigBuilder5 addAllParams(Iterable<? extends Common$NameValuePair> paramIterable)
  {
    if (this.paramsBuilder_ == null) {
      ensureParamsMutable();
      GeneratedMessage.Builder.addAll(paramIterable, this.params_);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.paramsBuilder_.addAllMessages(paramIterable);
    return this;
  }

  /**
   * In plain mode, swaps in the immutable empty list and drops bit 0x10000.
   */
  public ConfigBuilder5 clearParams()
  {
    if (this.paramsBuilder_ == null) {
      this.params_ = Collections.emptyList();
      this.presenceBits2 &= -65537;
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.paramsBuilder_.clear();
    return this;
  }

  /**
   * Removes the param at index after making the plain list private.
   */
  public ConfigBuilder5 removeParam(int index)
  {
    if (this.paramsBuilder_ == null) {
      ensureParamsMutable();
      this.params_.remove(index);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.paramsBuilder_.remove(index);
    return this;
  }

  /**
   * Forces builder mode and returns the nested builder at index.
   */
  public Common$NameValuePair$Builder getParamBuilder(int index)
  {
    return (Common$NameValuePair$Builder)getParamsFieldBuilder().getBuilder(index);
  }

  /**
   * Reads without switching modes.
   */
  public Common$NameValuePairOrBuilder getParamOrBuilder(int index) {
    if (this.paramsBuilder_ == null) {
      return (Common$NameValuePairOrBuilder)this.params_.get(index);
    }
    return (Common$NameValuePairOrBuilder)this.paramsBuilder_.getMessageOrBuilder(index);
  }

  /**
   * Builders or messages depending on the mode.
   */
  public List<? extends Common$NameValuePairOrBuilder> getParamOrBuilderList()
  {
    if (this.paramsBuilder_ != null) {
      return this.paramsBuilder_.getMessageOrBuilderList();
    }
    return Collections.unmodifiableList(this.params_);
  }

  /**
   * Forces builder mode and appends a default param.
   */
  public Common$NameValuePair$Builder addParamBuilder()
  {
    return (Common$NameValuePair$Builder)getParamsFieldBuilder().addBuilder(
      Common$NameValuePair.getDefaultInstance());
  }

  /**
   * Forces builder mode and inserts a default param at index.
   */
  public Common$NameValuePair$Builder addParamBuilder(int index)
  {
    return (Common$NameValuePair$Builder)getParamsFieldBuilder().addBuilder(
      index, Common$NameValuePair.getDefaultInstance());
  }

  /**
   * Forces builder mode and returns one builder per param.
   */
  public List<Common$NameValuePair$Builder> getParamBuilderList()
  {
    return getParamsFieldBuilder().getBuilderList();
  }

  /**
   * Creates paramsBuilder_ from params_ with ownership bit 0x10000, then nulls params_.
   */
  private RepeatedFieldBuilder<Common$NameValuePair, Common$NameValuePair$Builder, Common$NameValuePairOrBuilder> getParamsFieldBuilder()
  {
    if (this.paramsBuilder_ == null) {
      this.paramsBuilder_ = new RepeatedFieldBuilder(this.params_, (this.presenceBits2 &
        0x10000) == 65536,
        getParentForChildren(), isClean());

      this.params_ = null;
    }
    return this.paramsBuilder_;
  }

  /**
   * Reads presenceBits2 bit 0x20000; buildPartial carries it to message bit 16.
   */
  public boolean hasStrict()
  {
    return (this.presenceBits2 & 0x20000) == 131072;
  }

  public boolean getStrict()
  {
    return this.strict_;
  }

  /**
   * Sets bit 0x20000 even for false.
   */
  public ConfigBuilder5 setStrict(boolean paramBoolean)
  {
    this.presenceBits2 |= 131072;
    this.strict_ = paramBoolean;
    onChanged();
    return this;
  }

  /**
   * -131073 clears only bit 0x20000, and the value goes back to false.
   */
  public ConfigBuilder5 clearStrict()
  {
    this.presenceBits2 &= -131073;
    this.strict_ = false;
    onChanged();
    return this;
  }

  /**
   * Copies filters_ only when bit 0x40000 is clear, then sets it.
   */
  private void ensureFiltersMutable() {
    if ((this.presenceBits2 & 0x40000) != 262144) {
      this.filters_ = new ArrayList(this.filters_);
      this.presenceBits2 |= 262144;
    }
  }

  /**
   * Read-only view in plain mode, or the builder's message list.
   */
  public List<Common$NameValuePair> getFilterList()
  {
    if (this.filtersBuilder_ == null) {
      return Collections.unmodifiableList(this.filters_);
    }
    return this.filtersBuilder_.getMessageList();
  }

  /**
   * Size from whichever storage is live.
   */
  public int getFilterCount()
  {
    if (this.filtersBuilder_ == null) {
      return this.filters_.size();
    }
    return this.filtersBuilder_.getCount();
  }

  /**
   * Throws IndexOutOfBoundsException for an index outside the list.
   */
  public Common$NameValuePair getFilter(int paramInt)
  {
    if (this.filtersBuilder_ == null) {
      return (Common$NameValuePair)this.filters_.get(paramInt);
    }
    return (Common$NameValuePair)this.filtersBuilder_.getMessage(paramInt);
  }

  /**
   * The null check applies in plain mode only.
   */
  public ConfigBuilder5 setFilter(int index, Common$NameValuePair paramNameValuePair)
  {
    if (this.filtersBuilder_ == null) {
      if (paramNameValuePair == null) {
        throw new NullPointerException();
      }
      ensureFiltersMutable();
      this.filters_.set(index, paramNameValuePair);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.filtersBuilder_.setMessage(index, paramNameValuePair);
    return this;
  }

  /**
   * Stores the filter built from the given builder at index.
   */
  public ConfigBuilder5 setFilter(int index, Common$NameValuePair$Builder paramNameValuePair$Builder)
  {
    if (this.filtersBuilder_ == null) {
      ensureFiltersMutable();
      this.filters_.set(index, paramNameValuePair$Builder.build());
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.filtersBuilder_.setMessage(index, paramNameValuePair$Builder.build());
    return this;
  }

  /**
   * Appends after making the plain list private.
   */
  public ConfigBuilder5 addFilter(Common$NameValuePair paramNameValuePair)
  {
    if (this.filtersBuilder_ == null) {
      if (paramNameValuePair == null) {
        throw new NullPointerException();
      }
      ensureFiltersMutable();
      this.filters_.add(paramNameValuePair);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.filtersBuilder_.addMessage(paramNameValuePair);
    return this;
  }

  /**
   * Inserts at index, shifting later filters right.
   */
  public ConfigBuilder5 addFilter(int index, Common$NameValuePair paramNameValuePair)
  {
    if (this.filtersBuilder_ == null) {
      if (paramNameValuePair == null) {
        throw new NullPointerException();
      }
      ensureFiltersMutable();
      this.filters_.add(index, paramNameValuePair);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.filtersBuilder_.addMessage(index, paramNameValuePair);
    return this;
  }

  /**
   * Appends the filter built from the given builder.
   */
  public ConfigBuilder5 addFilter(Common$NameValuePair$Builder paramNameValuePair$Builder)
  {
    if (this.filtersBuilder_ == null) {
      ensureFiltersMutable();
      this.filters_.add(paramNameValuePair$Builder.build());
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.filtersBuilder_.addMessage(paramNameValuePair$Builder.build());
    return this;
  }

  /**
   * Inserts the built filter at index.
   */
  public ConfigBuilder5 addFilter(int index, Common$NameValuePair$Builder paramNameValuePair$Builder)
  {
    if (this.filtersBuilder_ == null) {
      ensureFiltersMutable();
      this.filters_.add(index, paramNameValuePair$Builder.build());
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.filtersBuilder_.addMessage(index, paramNameValuePair$Builder.build());
    return this;
  }

  /**
   * Appends the iterable's filters in order.
   */
  public ConfigBuilder5 addAllFilters(Iterable<? extends Common$NameValuePair> paramIterable)
  {
    if (this.filtersBuilder_ == null) {
      ensureFiltersMutable();
      GeneratedMessage.Builder.addAll(paramIterable, this.filters_);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.filtersBuilder_.addAllMessages(paramIterable);
    return this;
  }

  /**
   * In plain mode, swaps in the immutable empty list and drops bit 0x40000.
   */
  public ConfigBuilder5 clearFilters()
  {
    if (this.filtersBuilder_ == null) {
      this.filters_ = Collections.emptyList();
      this.presenceBits2 &= -262145;
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.filtersBuilder_.clear();
    return this;
  }

  /**
   * Removes the filter at index after making the plain list private.
   */
  public ConfigBuilder5 removeFilter(int index)
  {
    if (this.filtersBuilder_ == null) {
      ensureFiltersMutable();
      this.filters_.remove(index);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.filtersBuilder_.remove(index);
    return this;
  }

  /**
   * Forces builder mode and returns the nested builder at index.
   */
  public Common$NameValuePair$Builder getFilterBuilder(int index)
  {
    return (Common$NameValuePair$Builder)getFiltersFieldBuilder().getBuilder(
      index);
  }

  /**
   * Reads without switching modes.
   */
  public Common$NameValuePairOrBuilder getFilterOrBuilder(int index) {
    if (this.filtersBuilder_ == null) {
      return (Common$NameValuePairOrBuilder)this.filters_.get(index);
    }
    return (Common$NameValuePairOrBuilder)this.filtersBuilder_.getMessageOrBuilder(index);
  }

  /**
   * Builders or messages depending on the mode.
   */
  public List<? extends Common$NameValuePairOrBuilder> getFilterOrBuilderList()
  {
    if (this.filtersBuilder_ != null) {
      return this.filtersBuilder_.getMessageOrBuilderList();
    }
    return Collections.unmodifiableList(this.filters_);
  }

  /**
   * Forces builder mode and appends a default filter.
   */
  public Common$NameValuePair$Builder addFilterBuilder()
  {
    return (Common$NameValuePair$Builder)getFiltersFieldBuilder().addBuilder(
      Common$NameValuePair.getDefaultInstance());
  }

  /**
   * Forces builder mode and inserts a default filter at index.
   */
  public Common$NameValuePair$Builder addFilterBuilder(int index)
  {
    return (Common$NameValuePair$Builder)getFiltersFieldBuilder().addBuilder(
      index, Common$NameValuePair.getDefaultInstance());
  }

  /**
   * Forces builder mode and returns one builder per filter.
   */
  public List<Common$NameValuePair$Builder> getFilterBuilderList()
  {
    return getFiltersFieldBuilder().getBuilderList();
  }

  /**
   * Creates filtersBuilder_ from filters_ with ownership bit 0x40000, then nulls filters_.
   */
  private RepeatedFieldBuilder<Common$NameValuePair, Common$NameValuePair$Builder, Common$NameValuePairOrBuilder> getFiltersFieldBuilder()
  {
    if (this.filtersBuilder_ == null) {
      this.filtersBuilder_ = new RepeatedFieldBuilder(this.filters_, (this.presenceBits2 &
        0x40000) == 262144,
        getParentForChildren(), isClean());

      this.filters_ = null;
    }
    return this.filtersBuilder_;
  }

  /**
   * Copies entries_ only when bit 0x80000 is clear, then sets it.
   */
  private void ensureEntriesMutable() {
    if ((this.presenceBits2 & 0x80000) != 524288) {
      this.entries_ = new ArrayList(this.entries_);
      this.presenceBits2 |= 524288;
    }
  }

  /**
   * Read-only view of the TimingInfo list, or the builder's message list.
   */
  public List<TimingInfo> getEntryList()
  {
    if (this.entriesBuilder_ == null) {
      return Collections.unmodifiableList(this.entries_);
    }
    return this.entriesBuilder_.getMessageList();
  }

  /**
   * Size from whichever storage is live.
   */
  public int getEntryCount()
  {
    if (this.entriesBuilder_ == null) {
      return this.entries_.size();
    }
    return this.entriesBuilder_.getCount();
  }

  /**
   * Throws IndexOutOfBoundsException for an index outside the list.
   */
  public TimingInfo getEntry(int paramInt)
  {
    if (this.entriesBuilder_ == null) {
      return (TimingInfo)this.entries_.get(paramInt);
    }
    return (TimingInfo)this.entriesBuilder_.getMessage(paramInt);
  }

  /**
   * The null check applies in plain mode only.
   */
  public ConfigBuilder5 setEntry(int index, TimingInfo paramTimingInfo)
  {
    if (this.entriesBuilder_ == null) {
      if (paramTimingInfo == null) {
        throw new NullPointerException();
      }
      ensureEntriesMutable();
      this.entries_.set(index, paramTimingInfo);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.entriesBuilder_.setMessage(index, paramTimingInfo);
    return this;
  }

  /**
   * Stores the TimingInfo returned by build() on the given MetricBuilder.
   */
  public ConfigBuilder5 setEntry(int index, MetricBuilder paramMetricBuilder)
  {
    if (this.entriesBuilder_ == null) {
      ensureEntriesMutable();
      this.entries_.set(index, paramMetricBuilder.build());
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.entriesBuilder_.setMessage(index, paramMetricBuilder.build());
    return this;
  }

  /**
   * Appends after making the plain list private.
   */
  public ConfigBuilder5 addEntry(TimingInfo paramTimingInfo)
  {
    if (this.entriesBuilder_ == null) {
      if (paramTimingInfo == null) {
        throw new NullPointerException();
      }
      ensureEntriesMutable();
      this.entries_.add(paramTimingInfo);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.entriesBuilder_.addMessage(paramTimingInfo);
    return this;
  }

  /**
   * Inserts at index, shifting later entries right.
   */
  public ConfigBuilder5 addEntry(int index, TimingInfo paramTimingInfo)
  {
    if (this.entriesBuilder_ == null) {
      if (paramTimingInfo == null) {
        throw new NullPointerException();
      }
      ensureEntriesMutable();
      this.entries_.add(index, paramTimingInfo);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.entriesBuilder_.addMessage(index, paramTimingInfo);
    return this;
  }

  /**
   * Appends the TimingInfo built from the given builder.
   */
  public ConfigBuilder5 addEntry(MetricBuilder paramMetricBuilder)
  {
    if (this.entriesBuilder_ == null) {
      ensureEntriesMutable();
      this.entries_.add(paramMetricBuilder.build());
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.entriesBuilder_.addMessage(paramMetricBuilder.build());
    return this;
  }

  /**
   * Inserts the built TimingInfo at index.
   */
  public ConfigBuilder5 addEntry(int index, MetricBuilder paramMetricBuilder)
  {
    if (this.entriesBuilder_ == null) {
      ensureEntriesMutable();
      this.entries_.add(index, paramMetricBuilder.build());
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.entriesBuilder_.addMessage(index, paramMetricBuilder.build());
    return this;
  }

  /**
   * Appends the iterable's entries in order.
   */
  public ConfigBuilder5 addAllEntries(Iterable<? extends TimingInfo> paramIterable)
  {
    if (this.entriesBuilder_ == null) {
      ensureEntriesMutable();
      GeneratedMessage.Builder.addAll(paramIterable, this.entries_);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.entriesBuilder_.addAllMessages(paramIterable);
    return this;
  }

  /**
   * In plain mode, swaps in the immutable empty list and drops bit 0x80000.
   */
  public ConfigBuilder5 clearEntries()
  {
    if (this.entriesBuilder_ == null) {
      this.entries_ = Collections.emptyList();
      this.presenceBits2 &= -524289;
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.entriesBuilder_.clear();
    return this;
  }

  /**
   * Removes the entry at index after making the plain list private.
   */
  public ConfigBuilder5 removeEntry(int index)
  {
    if (this.entriesBuilder_ == null) {
      ensureEntriesMutable();
      this.entries_.remove(index);
      onChanged();
      if (AgentState.mode == 0) {
        return this;
      }
    }
    this.entriesBuilder_.remove(index);
    return this;
  }

  /**
   * Forces builder mode and returns the MetricBuilder at index.
   */
  public MetricBuilder getEntryBuilder(int index)
  {
    return (MetricBuilder)getEntriesFieldBuilder().getBuilder(index);
  }

  /**
   * Reads without switching modes.
   */
  public EntryOrBuilder6 getEntryOrBuilder(int index) {
    if (this.entriesBuilder_ == null) {
      return (EntryOrBuilder6)this.entries_.get(index);
    }
    return (EntryOrBuilder6)this.entriesBuilder_.getMessageOrBuilder(index);
  }

  /**
   * Builders or messages depending on the mode.
   */
  public List<? extends EntryOrBuilder6> getEntryOrBuilderList()
  {
    if (this.entriesBuilder_ != null) {
      return this.entriesBuilder_.getMessageOrBuilderList();
    }
    return Collections.unmodifiableList(this.entries_);
  }

  /**
   * Forces builder mode and appends a default TimingInfo whose builder is returned.
   */
  public MetricBuilder addEntryBuilder()
  {
    return (MetricBuilder)getEntriesFieldBuilder().addBuilder(
      TimingInfo.getDefaultInstance());
  }

  /**
   * Forces builder mode and inserts a default TimingInfo at index.
   */
  public MetricBuilder addEntryBuilder(int index)
  {
    return (MetricBuilder)getEntriesFieldBuilder().addBuilder(
      index, TimingInfo.getDefaultInstance());
  }

  /**
   * Forces builder mode and returns one MetricBuilder per entry.
   */
  public List<MetricBuilder> getEntryBuilderList()
  {
    return getEntriesFieldBuilder().getBuilderList();
  }

  /**
   * Creates entriesBuilder_ from entries_ with ownership bit 0x80000, then nulls entries_.
   */
  private RepeatedFieldBuilder<TimingInfo, MetricBuilder, EntryOrBuilder6> getEntriesFieldBuilder()
  {
    if (this.entriesBuilder_ == null) {
      this.entriesBuilder_ = new RepeatedFieldBuilder(this.entries_, (this.presenceBits2 &
        0x80000) == 524288,
        getParentForChildren(), isClean());

      this.entries_ = null;
    }
    return this.entriesBuilder_;
  }

  /**
   * Copies sampleIds_ only when bit 0x100000 is clear, then sets it.
   */
  private void ensureSampleIdsMutable() {
    if ((this.presenceBits2 & 0x100000) != 1048576) {
      this.sampleIds_ = new ArrayList(this.sampleIds_);
      this.presenceBits2 |= 1048576;
    }
  }

  /**
   * Read-only view of the current list object, not a copy.
   */
  public List<Long> getSampleIdList() {
    return Collections.unmodifiableList(this.sampleIds_);
  }

  public int getSampleIdCount() {
    return this.sampleIds_.size();
  }

  /**
   * Unboxes the stored Long; an index out of range throws IndexOutOfBoundsException.
   */
  public long getSampleId(int paramInt) {
    return ((Long)this.sampleIds_.get(paramInt)).longValue();
  }

  /**
   * Makes the list private, then boxes the value and stores it at index.
   */
  public ConfigBuilder5 setSampleId(int index, long paramLong) {
    ensureSampleIdsMutable();
    this.sampleIds_.set(index, Long.valueOf(paramLong));
    onChanged();
    return this;
  }

  /**
   * Appends the boxed value after making the list private.
   */
  public ConfigBuilder5 addSampleId(long paramLong) {
    ensureSampleIdsMutable();
    this.sampleIds_.add(Long.valueOf(paramLong));
    onChanged();
    return this;
  }

  /**
   * Appends every value of the iterable in order.
   */
  public ConfigBuilder5 addAllSampleIds(Iterable<? extends Long> paramIterable) {
    ensureSampleIdsMutable();
    GeneratedMessage.Builder.addAll(paramIterable, this.sampleIds_);
    onChanged();
    return this;
  }

  /**
   * Swaps in the immutable empty list and drops bit 0x100000.
   */
  public ConfigBuilder5 clearSampleIds() {
    this.sampleIds_ = Collections.emptyList();
    this.presenceBits2 &= -1048577;
    onChanged();
    return this;
  }

  /**
   * Reads presenceBits2 bit 0x200000; buildPartial carries it to message bit 32.
   */
  public boolean hasThreshold() {
    return (this.presenceBits2 & 0x200000) == 2097152;
  }

  public long getThreshold() {
    return this.threshold_;
  }

  /**
   * Sets bit 0x200000 together with the value, with no range check.
   */
  public ConfigBuilder5 setThreshold(long paramLong) {
    this.presenceBits2 |= 2097152;
    this.threshold_ = paramLong;
    onChanged();
    return this;
  }

  /**
   * -2097153 clears only bit 0x200000.
   */
  public ConfigBuilder5 clearThreshold() {
    this.presenceBits2 &= -2097153;
    this.threshold_ = 0L;
    onChanged();
    return this;
  }

  /**
   * Reads presenceBits2 bit 0x400000; buildPartial carries it to message bit 64. Unrelated to the
   * host field in presenceBits.
   */
  public boolean hasHostname()
  {
    return (this.presenceBits2 & 0x400000) == 4194304;
  }

  /**
   * Decodes a stored ByteString once and caches the String in hostname_.
   */
  public String getHostname()
  {
    Object localObject = this.hostname_;
    if (!(localObject instanceof String)) {
      String str = ((ByteString)localObject).toStringUtf8();
      this.hostname_ = str;
      return str;
    }
    return (String)localObject;
  }

  /**
   * Encodes a stored String once and caches the ByteString in hostname_.
   */
  public ByteString getHostnameBytes()
  {
    Object localObject = this.hostname_;
    if ((localObject instanceof String)) {
      ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
      this.hostname_ = localByteString;
      return localByteString;
    }
    return (ByteString)localObject;
  }

  /**
   * Sets bit 0x400000 after the null check.
   */
  public ConfigBuilder5 setHostname(String paramString)
  {
    if (paramString == null) {
      throw new NullPointerException();
    }
    this.presenceBits2 |= 4194304;
    this.hostname_ = paramString;
    onChanged();
    return this;
  }

  /**
   * -4194305 clears only bit 0x400000; the value comes from Config's default instance.
   */
  public ConfigBuilder5 clearHostname()
  {
    this.presenceBits2 &= -4194305;
    this.hostname_ = Config.getDefaultInstance().getHostname();
    onChanged();
    return this;
  }

  /**
   * Keeps the raw bytes and sets bit 0x400000.
   */
  public ConfigBuilder5 setHostname(ByteString paramByteString)
  {
    if (paramByteString == null) {
      throw new NullPointerException();
    }
    this.presenceBits2 |= 4194304;
    this.hostname_ = paramByteString;
    onChanged();
    return this;
  }

  /**
   * Reads presenceBits2 bit 0x800000; buildPartial carries it to message bit 128.
   */
  public boolean hasMaxSize()
  {
    return (this.presenceBits2 & 0x800000) == 8388608;
  }

  public long getMaxSize()
  {
    return this.maxSize_;
  }

  /**
   * Stores the value as given; no ordering against minSize is enforced.
   */
  public ConfigBuilder5 setMaxSize(long paramLong) {
    this.presenceBits2 |= 8388608;
    this.maxSize_ = paramLong;
    onChanged();
    return this;
  }

  /**
   * -8388609 clears only bit 0x800000.
   */
  public ConfigBuilder5 clearMaxSize()
  {
    this.presenceBits2 &= -8388609;
    this.maxSize_ = 0L;
    onChanged();
    return this;
  }

  /**
   * Reads presenceBits2 bit 0x1000000, the highest builder bit in use; buildPartial carries it to
   * message bit 256.
   */
  public boolean hasMinSize()
  {
    return (this.presenceBits2 & 0x1000000) == 16777216;
  }

  public long getMinSize()
  {
    return this.minSize_;
  }

  /**
   * Sets bit 0x1000000 together with the value.
   */
  public ConfigBuilder5 setMinSize(long paramLong) {
    this.presenceBits2 |= 16777216;
    this.minSize_ = paramLong;
    onChanged();
    return this;
  }

  /**
   * -16777217 clears only bit 0x1000000, and the value goes back to 0.
   */
  public ConfigBuilder5 clearMinSize()
  {
    this.presenceBits2 &= -16777217;
    this.minSize_ = 0L;
    onChanged();
    return this;
  }

  /**
   * Package-level factory for a root builder with no parent.
   */
  static ConfigBuilder5 create()
  {
    return newBuilder();
  }

  /**
   * The BuilderMarker argument only tells this constructor apart from the private one;
   * construction goes on with the parent alone.
   */
  ConfigBuilder5(Object paramBuilderParent, BuilderMarker paramBuilderMarker)
  {
    this(paramBuilderParent);
  }
}
