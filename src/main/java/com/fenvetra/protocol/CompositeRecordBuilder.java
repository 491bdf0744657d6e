/*
 * Accumulates the fields of a MatchRuleMessage and produces it through build or buildPartial:
 * three nested messages, two lists of longs and one boolean. One int, bitField, records which
 * singular fields are set (0x1, 0x2, 0x8, 0x10) and whether each list is a private mutable copy
 * (0x4 for idList, 0x20 for codeList). Each nested message lives either in a plain field or, once
 * its get...FieldBuilder has run, inside a SingleFieldBuilder; at that point the plain field is
 * nulled and reads go through the builder. Merging from another message or from a CodedInputStream
 * ends in mergeFromMessage, which merges nested fields, appends lists and copies the boolean.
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

import java.io.IOException;

/**
 * Implements the read accessors of MatchRuleOrBuilder, so callers can inspect partly built state
 * without building a message.
 */
public final class CompositeRecordBuilder
    extends GeneratedMessage.Builder<CompositeRecordBuilder>
   implements MatchRuleOrBuilder {
  public static final Descriptors.Descriptor
      getDescriptor() {
    return ProtoDescriptors4.getCompositeRecordDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds the reflective field accessors for both the message and builder classes. The
    // base-class operations that work by descriptor, such as the fallback in mergeFrom(Message),
    // depend on this table.
    return ProtoDescriptors4.getCompositeRecordAccessorTable()
              .ensureFieldAccessorsInitialized(
                  MatchRuleMessage.class, CompositeRecordBuilder.class);
  }

  private CompositeRecordBuilder() {
    maybeForceBuilderInitialization();
  }

  private CompositeRecordBuilder(
      Object parent) {
    super(BuilderParents.parent(parent));
    maybeForceBuilderInitialization();
  }
  private void maybeForceBuilderInitialization() {
    // When the message class asks for field builders up front, all three nested
    // SingleFieldBuilders are created now rather than on the first call to a getXBuilder method.
    if (MatchRuleMessage.shouldAlwaysUseFieldBuilders()) {
      getValueFieldBuilder();
      getDetailFieldBuilder();
      getStatusFieldBuilder();
    }
  }
  private static CompositeRecordBuilder create() {
    return new CompositeRecordBuilder();
  }

  @Override
  public CompositeRecordBuilder clear() {
	  int colNum=AgentState.activeFlag;
    // The base clear resets unknown fields before each declared field is reset below.
    super.clear();
    // Each nested field is reset in whichever form currently holds it: the plain field goes back
    // to the default instance, or the existing field builder is cleared in place.
    if (valueBuilder == null) {
      value = Envelope4.getDefaultInstance();
      if (colNum!= 0) {
      valueBuilder.clear();}
    } else {
      valueBuilder.clear();
    }
    bitField = (bitField & ~0x00000001);
    if (detailBuilder == null) {
      detail = ConfigMessage4.getDefaultInstance();
      if (colNum!= 0) {
      detailBuilder.clear();}
    } else {
      detailBuilder.clear();
    }
    bitField = (bitField & ~0x00000002);
    // The shared empty list replaces the contents and bit 0x4 is dropped, so the next add copies
    // into a fresh ArrayList through ensureIdListMutable.
    idList = java.util.Collections.emptyList();
    bitField = (bitField & ~0x00000004);
    if (statusBuilder == null) {
      status = TraceBundle.defaultInstance();
      if (colNum!= 0) {
      statusBuilder.clear();}
    } else {
      statusBuilder.clear();
    }
    bitField = (bitField & ~0x00000008);
    enabled = false;
    bitField = (bitField & ~0x00000010);
    codeList = java.util.Collections.emptyList();
    bitField = (bitField & ~0x00000020);
    return this;
  }

  @Override
  public CompositeRecordBuilder clone() {
    // Snapshots through buildPartial and merges into a new builder, so fields that are unset stay
    // unset and no initialization check runs.
    return create().mergeFromMessage(buildPartial());
  }

  public Descriptors.Descriptor
      getDescriptorForType() {
    return ProtoDescriptors4.getCompositeRecordDescriptor();
  }

  @Override
  public MatchRuleMessage getDefaultInstanceForType() {
    return MatchRuleMessage.getDefaultInstance();
  }

  @Override
  public MatchRuleMessage build() {
    // Differs from buildPartial only in rejecting a result whose own isInitialized reports false.
    MatchRuleMessage result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public MatchRuleMessage buildPartial() {
	  int covi=AgentState.activeFlag;
    MatchRuleMessage result = new MatchRuleMessage(this);
    // Builder bits are translated into the message's presence bits. The lists carry no presence
    // bit in the message, so builder bit 0x8 (status) becomes 0x4 and 0x10 (enabled) becomes 0x8.
    // For example, builder bits 0x1D (value, ids-mutable, status, enabled) give message bits 0x0D.
    int from_bitField = bitField;
    int to_bitField = 0;
    if (((from_bitField & 0x00000001) == 0x00000001)) {
      to_bitField |= 0x00000001;
    }
    // The nested value is copied whether or not its bit is set; an unset field simply carries its
    // default instance.
    if (valueBuilder == null) {
      result.setCondition(value);
      if (covi!= 0) {
      result.setCondition(valueBuilder.build());}
    } else {
      result.setCondition(valueBuilder.build());
    }
    if (((from_bitField & 0x00000002) == 0x00000002)) {
      to_bitField |= 0x00000002;
    }
    if (detailBuilder == null) {
      result.setAlternative(detail);
      if (covi!= 0) {
      result.setAlternative(detailBuilder.build());}
    } else {
      result.setAlternative(detailBuilder.build());
    }
    // Freezing the list and clearing bit 0x4 lets the message share it without a copy. A later
    // edit on this builder finds the bit clear and copies first, so the built message never sees
    // the change.
    if (((bitField & 0x00000004) == 0x00000004)) {
      idList = java.util.Collections.unmodifiableList(idList);
      bitField = (bitField & ~0x00000004);
    }
    result.setIds(idList);
    if (((from_bitField & 0x00000008) == 0x00000008)) {
      to_bitField |= 0x00000004;
    }
    if (statusBuilder == null) {
      result.setOption(status);
      if (covi!= 0) {
      result.setOption(statusBuilder.build());}
    } else {
      result.setOption(statusBuilder.build());
    }
    if (((from_bitField & 0x00000010) == 0x00000010)) {
      to_bitField |= 0x00000008;
    }
    result.setEnabled(enabled);
    if (((bitField & 0x00000020) == 0x00000020)) {
      codeList = java.util.Collections.unmodifiableList(codeList);
      bitField = (bitField & ~0x00000020);
    }
    result.setCodes(codeList);
    result.setBitField(to_bitField);
    // Marks the builder as built, so the next modification notifies a parent builder again.
    onBuilt();
    return result;
  }

  @Override
  public CompositeRecordBuilder mergeFrom(Message other) {
    // Messages of any other type fall back to the descriptor-driven merge in the base class.
    if (other instanceof MatchRuleMessage) {
      return mergeFromMessage((MatchRuleMessage)other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public CompositeRecordBuilder mergeFromMessage(MatchRuleMessage other) {
	  int cov=AgentState.activeFlag;
    // An identity match with the default instance means there is nothing to merge, so even unknown
    // fields are skipped.
    if (other == MatchRuleMessage.getDefaultInstance()) return this;
    if (other.hasSpan()) {
      mergeValue(other.getSpan());
    }
    if (other.hasSpanInfo()) {
      mergeDetail(other.getSource());
    }
    // If this list is empty, the incoming list is adopted as is with bit 0x4 cleared, which defers
    // the copy until a mutation. Otherwise a mutable copy is ensured and the entries are appended,
    // so merging [1, 2] into [3] gives [3, 1, 2].
    if (!other.getIdsFrom().isEmpty()) {
      if (idList.isEmpty()) {
        idList = other.getIdsFrom();
        bitField = (bitField & ~0x00000004);
        if (cov!= 0) {
        ensureIdListMutable();
        }
      } else {
        ensureIdListMutable();
        idList.addAll(other.getIdsFrom());
      }
      onChanged();
    }
    if (other.hasTarget()) {
      mergeStatus(other.getTarget());
    }
    // A boolean has nothing to merge: the incoming value overwrites this one, but only when the
    // source marks it present.
    if (other.hasStatus()) {
      setEnabled(other.hasFlag());
    }
    if (!other.getCodesFrom().isEmpty()) {
      if (codeList.isEmpty()) {
        codeList = other.getCodesFrom();
        bitField = (bitField & ~0x00000020);
        if (cov!= 0) {
        ensureCodeListMutable();
        }
      } else {
        ensureCodeListMutable();
        codeList.addAll(other.getCodesFrom());
      }
      onChanged();
    }
    // Unknown fields are merged last, after all declared fields.
    this.mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  /**
   * Reports this builder as initialized unconditionally; build still checks the built message's
   * own isInitialized.
   */
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public CompositeRecordBuilder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    MatchRuleMessage parsedMessage = null;
    try {
      parsedMessage =
          (MatchRuleMessage) MatchRuleMessage.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      // On a parse error the partly read message is kept, and the finally block merges it before
      // the exception propagates. Fields read before the failure therefore remain in this builder.
      parsedMessage = (MatchRuleMessage) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFromMessage(parsedMessage);
      }
    }
    return this;
  }
  /**
   * Presence and ownership bits: 0x1 value, 0x2 detail, 0x4 idList is mutable, 0x8 status, 0x10
   * enabled, 0x20 codeList is mutable.
   */
  private int bitField;

  /**
   * Holds the nested message only until getValueFieldBuilder moves it into valueBuilder. After
   * that it is null, which is why every reader checks valueBuilder first.
   */
  private Envelope4 value = Envelope4.getDefaultInstance();
  private SingleFieldBuilder<
      Envelope4, PairMessageBuilder, ResultOrBuilder> valueBuilder;
  public boolean hasSpan() {
    return ((bitField & 0x00000001) == 0x00000001);
  }
  public Envelope4 getSpan() {
    if (valueBuilder == null) {
      return value;
    } else {
      return valueBuilder.getMessage();
    }
  }
  /**
   * Sets bit 0x1 even when the value equals the default, so hasSpan then reports true.
   */
  public CompositeRecordBuilder setValue(Envelope4 value) {
    if (valueBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      this.value = value;
      onChanged();
      if (AgentState.activeFlag!= 0) {
      valueBuilder.setMessage(value);}
    } else {
      valueBuilder.setMessage(value);
    }
    bitField |= 0x00000001;
    return this;
  }
  /**
   * Stores a built snapshot of builderForValue, so later edits to that builder do not reach this
   * field.
   */
  public CompositeRecordBuilder setValueFromBuilder(
      PairMessageBuilder builderForValue) {
    if (valueBuilder == null) {
      this.value = builderForValue.build();
      onChanged();
      if (AgentState.activeFlag!= 0) {
      valueBuilder.setMessage(builderForValue.build());}
    } else {
      valueBuilder.setMessage(builderForValue.build());
    }
    bitField |= 0x00000001;
    return this;
  }
  public CompositeRecordBuilder mergeValue(Envelope4 value) {
    int cloc=AgentState.activeFlag;
    if (valueBuilder == null) {
      // A field-by-field merge happens only when a non-default value is already set. Otherwise the
      // incoming message simply replaces the field, because merging into an unset or default value
      // gives the incoming value.
      if (((bitField & 0x00000001) == 0x00000001) &&
          this.value != Envelope4.getDefaultInstance()) {
        this.value =
          Envelope4.newBuilder(this.value).mergeFrom5(value).buildPartial();
       if (cloc!= 0) {
        this.value = value;}
      } else {
        this.value = value;
      }
      onChanged();
      if (cloc!= 0) {
      valueBuilder.mergeFrom(value);}
    } else {

    	valueBuilder.mergeFrom(value);
    }
    bitField |= 0x00000001;
    return this;
  }
  /**
   * Clearing drops bit 0x1 as well, so hasSpan turns false and buildPartial does not mark the
   * field present.
   */
  public CompositeRecordBuilder clearValue() {
    if (valueBuilder == null) {
      value = Envelope4.getDefaultInstance();
      onChanged();
      if (AgentState.activeFlag!= 0) {
      valueBuilder.clear();}
    } else {
      valueBuilder.clear();
    }
    bitField = (bitField & ~0x00000001);
    return this;
  }
  /**
   * Marks the field present before handing out the nested builder, so fetching it without editing
   * it still makes hasSpan true.
   */
  public PairMessageBuilder getValueBuilder() {
    bitField |= 0x00000001;
    onChanged();
    return getValueFieldBuilder().getBuilder();
  }
  /**
   * Returns the live builder view when one exists, so no intermediate message is built.
   */
  public ResultOrBuilder getSpanInfo() {
    if (valueBuilder != null) {
      return valueBuilder.getMessageOrBuilder();
    } else {
      return value;
    }
  }
  private SingleFieldBuilder<
      Envelope4, PairMessageBuilder, ResultOrBuilder>
      getValueFieldBuilder() {
    if (valueBuilder == null) {
      // Seeded with the current value, this builder's parent hook and its clean state, so edits
      // through the child mark this builder changed. Nulling value afterwards makes the field
      // builder the sole owner.
      valueBuilder = new SingleFieldBuilder<
          Envelope4, PairMessageBuilder, ResultOrBuilder>(
              value,
              getParentForChildren(),
              isClean());
      value = null;
    }
    return valueBuilder;
  }

  /**
   * Uses the same two-form storage as value, with presence bit 0x2 in both the builder and the
   * message.
   */
  private ConfigMessage4 detail = ConfigMessage4.getDefaultInstance();
  private SingleFieldBuilder<
      ConfigMessage4, RuleMessageBuilder, ConfigOrBuilder5> detailBuilder;
  public boolean hasSpanInfo() {
    return ((bitField & 0x00000002) == 0x00000002);
  }
  public ConfigMessage4 getSource() {
    if (detailBuilder == null) {
      return detail;
    } else {
      return detailBuilder.getMessage();
    }
  }
  public CompositeRecordBuilder setDetail(ConfigMessage4 value) {
    if (detailBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      this.detail = value;
      onChanged();
      if (AgentState.activeFlag!= 0) {
      detailBuilder.setMessage(value);}
    } else {
      detailBuilder.setMessage(value);
    }
    bitField |= 0x00000002;
    return this;
  }
  public CompositeRecordBuilder setDetailFromBuilder(
      RuleMessageBuilder builderForValue) {
    if (detailBuilder == null) {
      this.detail = builderForValue.build();
      onChanged();
      if (AgentState.activeFlag!= 0) {
      detailBuilder.setMessage(builderForValue.build());}
    } else {
      detailBuilder.setMessage(builderForValue.build());
    }
    bitField |= 0x00000002;
    return this;
  }
  /**
   * Follows the same rule as mergeValue: a set, non-default detail is merged field by field, and
   * any other state is replaced outright.
   */
  public CompositeRecordBuilder mergeDetail(ConfigMessage4 value) {
    int cinst=AgentState.activeFlag;
	if (detailBuilder == null) {
      if (((bitField & 0x00000002) == 0x00000002) &&
          this.detail != ConfigMessage4.getDefaultInstance()) {
        this.detail =
          ConfigMessage4.newBuilderFrom(this.detail).mergeRule(value).buildPartial();
        if (cinst!= 0) {
        this.detail = value;}
      } else {
        this.detail = value;
      }
      onChanged();
      if (cinst!= 0) {
      detailBuilder.mergeFrom(value);}
    } else {
      detailBuilder.mergeFrom(value);
    }
    bitField |= 0x00000002;
    return this;
  }
  public CompositeRecordBuilder clearDetail() {
    if (detailBuilder == null) {
      detail = ConfigMessage4.getDefaultInstance();
      onChanged();
      if (AgentState.activeFlag!= 0) {
      detailBuilder.clear();}
    } else {
      detailBuilder.clear();
    }
    bitField = (bitField & ~0x00000002);
    return this;
  }
  /**
   * As with getValueBuilder, bit 0x2 is set before the nested builder is returned.
   */
  public RuleMessageBuilder getDetailBuilder() {
    bitField |= 0x00000002;
    onChanged();
    return getDetailFieldBuilder().getBuilder();
  }
  public ConfigOrBuilder5 getSourceOrBuilder() {
    if (detailBuilder != null) {
      return detailBuilder.getMessageOrBuilder();
    } else {
      return detail;
    }
  }
  private SingleFieldBuilder<
      ConfigMessage4, RuleMessageBuilder, ConfigOrBuilder5>
      getDetailFieldBuilder() {
    if (detailBuilder == null) {
      detailBuilder = new SingleFieldBuilder<
          ConfigMessage4, RuleMessageBuilder, ConfigOrBuilder5>(
              detail,
              getParentForChildren(),
              isClean());
      detail = null;
    }
    return detailBuilder;
  }

  /**
   * Bit 0x4 set means this builder owns a mutable ArrayList. When clear, the list may be shared:
   * the empty list, a source message's list, or one frozen by buildPartial.
   */
  private java.util.List<Long> idList =
    java.util.Collections.emptyList();
  /**
   * Copy-on-write: the copy is made at most once until the bit is cleared again.
   */
  private void ensureIdListMutable() {
    if (!((bitField & 0x00000004) == 0x00000004)) {
      idList = new java.util.ArrayList<Long>(idList);
      bitField |= 0x00000004;
     }
  }
  public java.util.List<Long>
      getIdsList() {
    // Callers get a read-only view, so every change must go through the mutators that keep bit 0x4
    // correct.
    return java.util.Collections.unmodifiableList(idList);
  }
  public int getIdsCount() {
    return idList.size();
  }
  /**
   * An index outside 0 to count - 1 throws from the underlying list.
   */
  public long getIds(int index) {
    return idList.get(index);
  }
  public CompositeRecordBuilder setId(
      int index, long value) {
    ensureIdListMutable();
    idList.set(index, value);
    onChanged();
    return this;
  }
  public CompositeRecordBuilder addId(long value) {
    ensureIdListMutable();
    idList.add(value);
    onChanged();
    return this;
  }
  public CompositeRecordBuilder addAllIds(
      java.lang.Iterable<? extends Long> values) {
    ensureIdListMutable();
    // Appends through the base-class helper only after a private copy is ensured, so a shared list
    // is never modified.
    super.addAll(values, idList);
    onChanged();
    return this;
  }
  /**
   * Drops the mutable copy instead of emptying it, since the list may be shared with a built
   * message.
   */
  public CompositeRecordBuilder clearIds() {
    idList = java.util.Collections.emptyList();
    bitField = (bitField & ~0x00000004);
    onChanged();
    return this;
  }

  /**
   * Stored like value and detail. Its builder bit is 0x8, which buildPartial maps to message bit
   * 0x4.
   */
  private TraceBundle status = TraceBundle.defaultInstance();
  private SingleFieldBuilder<
      TraceBundle, ConfigBuilder6, ConfigMessageOrBuilder3> statusBuilder;
  public boolean hasTarget() {
    return ((bitField & 0x00000008) == 0x00000008);
  }
  public TraceBundle getTarget() {
    if (statusBuilder == null) {
      return status;
    } else {
      return statusBuilder.getMessage();
    }
  }
  public CompositeRecordBuilder setStatus(TraceBundle value) {
    if (statusBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      this.status = value;
      onChanged();
      if (AgentState.activeFlag!= 0) {
      statusBuilder.setMessage(value);}
    } else {
      statusBuilder.setMessage(value);
    }
    bitField |= 0x00000008;
    return this;
  }
  public CompositeRecordBuilder setStatusFromBuilder(
      ConfigBuilder6 builderForValue) {
    if (statusBuilder == null) {
      this.status = builderForValue.build();
      onChanged();
      if (AgentState.activeFlag!= 0) {
      statusBuilder.setMessage(builderForValue.build());}
    } else {
      statusBuilder.setMessage(builderForValue.build());
    }
    bitField |= 0x00000008;
    return this;
  }
  /**
   * Same merge rule as the other nested fields, keyed on bit 0x8.
   */
  public CompositeRecordBuilder mergeStatus(TraceBundle value) {
    int bto=AgentState.activeFlag;
 if (statusBuilder == null) {
      if (((bitField & 0x00000008) == 0x00000008) &&
          this.status != TraceBundle.defaultInstance()) {
        this.status =
          TraceBundle.newBuilderFrom(this.status).mergeFromMessage(value).buildPartial();
       if (bto!= 0) {
       this.status = value;}
      } else {
        this.status = value;
      }
      onChanged();
      if (bto!= 0) {
      statusBuilder.mergeFrom(value);}
    } else {
      statusBuilder.mergeFrom(value);
    }
    bitField |= 0x00000008;
    return this;
  }
  public CompositeRecordBuilder clearStatus() {
    if (statusBuilder == null) {
      status = TraceBundle.defaultInstance();
      onChanged();
      if (AgentState.activeFlag!= 0) {
      statusBuilder.clear();}
    } else {
      statusBuilder.clear();
    }
    bitField = (bitField & ~0x00000008);
    return this;
  }
  public ConfigBuilder6 getStatusBuilder() {
    bitField |= 0x00000008;
    onChanged();
    return getStatusFieldBuilder().getBuilder();
  }
  public ConfigMessageOrBuilder3 getTargetInfo() {
    if (statusBuilder != null) {
      return statusBuilder.getMessageOrBuilder();
    } else {
      return status;
    }
  }
  private SingleFieldBuilder<
      TraceBundle, ConfigBuilder6, ConfigMessageOrBuilder3>
      getStatusFieldBuilder() {
    if (statusBuilder == null) {
      statusBuilder = new SingleFieldBuilder<
          TraceBundle, ConfigBuilder6, ConfigMessageOrBuilder3>(
              status,
              getParentForChildren(),
              isClean());
      status = null;
    }
    return statusBuilder;
  }

  /**
   * Presence is tracked separately in bit 0x10: hasStatus reports the bit and hasFlag reports the
   * value. buildPartial maps the bit to message bit 0x8.
   */
  private boolean enabled ;
  public boolean hasStatus() {
    return ((bitField & 0x00000010) == 0x00000010);
  }
  public boolean hasFlag() {
    return enabled;
  }
  public CompositeRecordBuilder setEnabled(boolean value) {
    bitField |= 0x00000010;
    enabled = value;
    onChanged();
    return this;
  }
  /**
   * Resets both the bit and the value, so after clearing, hasStatus is false and hasFlag is false.
   */
  public CompositeRecordBuilder clearEnabled() {
    bitField = (bitField & ~0x00000010);
    enabled = false;
    onChanged();
    return this;
  }

  /**
   * Same ownership scheme as idList, using bit 0x20.
   */
  private java.util.List<Long> codeList =
    java.util.Collections.emptyList();
  private void ensureCodeListMutable() {
    if (!((bitField & 0x00000020) == 0x00000020)) {
      codeList = new java.util.ArrayList<Long>(codeList);
      bitField |= 0x00000020;
     }
  }
  public java.util.List<Long>
      getOtherIdsList() {
    return java.util.Collections.unmodifiableList(codeList);
  }
  public int getOtherIdsCount() {
    return codeList.size();
  }
  public long getOtherIds(int index) {
    return codeList.get(index);
  }
  public CompositeRecordBuilder setCode(
      int index, long value) {
    ensureCodeListMutable();
    codeList.set(index, value);
    onChanged();
    return this;
  }
  public CompositeRecordBuilder addCode(long value) {
    ensureCodeListMutable();
    codeList.add(value);
    onChanged();
    return this;
  }
  public CompositeRecordBuilder addAllCodes(
      java.lang.Iterable<? extends Long> values) {
    ensureCodeListMutable();
    super.addAll(values, codeList);
    onChanged();
    return this;
  }
  /**
   * As with clearIds, the list is replaced rather than emptied because it may be shared.
   */
  public CompositeRecordBuilder clearCodes() {
    codeList = java.util.Collections.emptyList();
    bitField = (bitField & ~0x00000020);
    onChanged();
    return this;
  }

  /**
   * Package-level factory for a builder with no parent.
   */
  static CompositeRecordBuilder newBuilderInstance() {
    return create();
  }

  /**
   * The marker only selects this overload; the parent is passed to the private constructor.
   */
  CompositeRecordBuilder(Object parent, BuilderMarker marker) {
    this(parent);
  }
}
