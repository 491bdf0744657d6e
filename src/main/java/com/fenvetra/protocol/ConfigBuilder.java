/*
 * Assembles an immutable PayloadPair message from two optional sub-messages, an EventRecord header
 * and a TimingRecord body, following the protobuf GeneratedMessage.Builder contract. Each
 * sub-message is held either as a plain value field or, once a nested builder is requested, inside
 * a SingleFieldBuilder that takes the value over while the plain field is set to null, and each
 * accessor checks which form is active. Presence is tracked in bitField, with 0x1 for the header
 * and 0x2 for the body, and buildPartial copies those bits into the message. Merges from a typed
 * message, a generic Message or a wire stream all end in mergeConfig, which merges only the fields
 * present on the source.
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

public final class ConfigBuilder extends GeneratedMessage.Builder<ConfigBuilder>
  implements ComponentOrBuilder
{
  /**
   * Builder-side presence bits: 0x1 means the header was set, merged or opened for editing, and
   * 0x2 the same for the body; clear, clearHeader and clearBody reset them.
   */
  private int bitField;
  /**
   * Holds the header only while headerBuilder is null; headerFieldBuilder hands this value to a
   * SingleFieldBuilder and then sets it to null.
   */
  private EventRecord header = EventRecord.getDefaultInstance();
  /**
   * Created lazily by headerFieldBuilder; nothing here sets it back to null, so once created it
   * holds the header from then on.
   */
  private SingleFieldBuilder<EventRecord, RecordBuilder4, ConfigHeaderOrBuilder> headerBuilder;
  /**
   * Same two-form storage as the header, for the body; bodyFieldBuilder moves it into bodyBuilder
   * and nulls it.
   */
  private TimingRecord body = TimingRecord.getDefaultInstance();
  private SingleFieldBuilder<TimingRecord, TimingStatsBuilder, ConfigBodyOrBuilder> bodyBuilder;
  
  public static final Descriptors.Descriptor getDescriptor()
  {
    return ProtoDescriptors2.getPayloadPairDescriptor();
  }
  
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return ProtoDescriptors2.getPayloadPairFieldAccessorTable().ensureFieldAccessorsInitialized(PayloadPair.class, ConfigBuilder.class);
  }
  
  private ConfigBuilder()
  {
    initFields();
  }
  
  private ConfigBuilder(Object parent)
  {
    super(BuilderParents.parent(parent));
    initFields();
  }
  
  /**
   * When PayloadPair.usesFieldBuilders() is true, both SingleFieldBuilders are created up front,
   * so the plain fields are null from the start and the accessors take the builder path.
   */
  private void initFields()
  {
    if (PayloadPair.usesFieldBuilders())
    {
      headerFieldBuilder();
      bodyFieldBuilder();
    }
  }
  
   static ConfigBuilder newBuilder()
  {
    return new ConfigBuilder();
  }
  
  @Override
  public ConfigBuilder clear()
  {
    int flag = AgentState.FIELD_BUILDER_FLAG;
    super.clear();
    if (this.headerBuilder == null)
    {
      this.header = EventRecord.getDefaultInstance();
      if (flag != 0) {
        this.headerBuilder.clear();
      }
    }
    else
    {
      this.headerBuilder.clear();
    }
    // 0xFFFFFFFE clears only bit 0x1 and keeps the others, so hasFirst reports false after the
    // reset.
    this.bitField &= 0xFFFFFFFE;
    if (this.bodyBuilder == null)
    {
      this.body = TimingRecord.getDefaultInstance();
      if (flag != 0) {
        this.bodyBuilder.clear();
      }
    }
    else
    {
      this.bodyBuilder.clear();
    }
    // 0xFFFFFFFD clears only bit 0x2, so hasThird reports false after the reset.
    this.bitField &= 0xFFFFFFFD;
    return this;
  }
  
  @Override
  public ConfigBuilder clone() {
    // Copies by snapshot: buildPartial freezes the current state and mergeConfig replays it into a
    // fresh builder, so the clone shares no nested builders with this one.
    return newBuilder().mergeConfig(buildPartial());
  }
  
  public Descriptors.Descriptor getDescriptorForType()
  {
    return ProtoDescriptors2.getPayloadPairDescriptor();
  }
  
  @Override
  public PayloadPair getDefaultInstanceForType()
  {
    return PayloadPair.getDefaultInstance();
  }
  
  @Override
  public PayloadPair build()
  {
    // buildPartial does all the assembly; this method only adds the initialization check on the
    // finished message and throws if it fails.
    PayloadPair result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
  
  @Override
  public PayloadPair buildPartial()
  {
    int flag = AgentState.FIELD_BUILDER_FLAG;
    PayloadPair result = new PayloadPair(this, null);
    // Only presence bits are carried over, starting from zero, while both sub-message slots are
    // filled either way; for example, a bitField of 0x2 gives the message 0x2 while its header
    // slot still receives the default EventRecord.
    int from_bitField = this.bitField;int to_bitField = 0;
    if ((from_bitField & 0x1) == 1) {
      to_bitField |= 0x1;
    }
    if (this.headerBuilder == null)
    {
      PayloadPair.setPrimary(result, this.header);
      if (flag != 0) {
        PayloadPair.setPrimary(result, (EventRecord)this.headerBuilder.build());
      }
    }
    else
    {
      PayloadPair.setPrimary(result, (EventRecord)this.headerBuilder.build());
    }
    if ((from_bitField & 0x2) == 2) {
      to_bitField |= 0x2;
    }
    if (this.bodyBuilder == null)
    {
      PayloadPair.setSecondary(result, this.body);
      if (flag != 0) {
        PayloadPair.setSecondary(result, (TimingRecord)this.bodyBuilder.build());
      }
    }
    else
    {
      PayloadPair.setSecondary(result, (TimingRecord)this.bodyBuilder.build());
    }
    PayloadPair.setBitField0(result, to_bitField);
    onBuilt();
    return result;
  }
  
  @Override
  public ConfigBuilder mergeFrom(Message other) {
    // A PayloadPair takes the typed merge; any other Message type falls back to the reflective
    // merge of the superclass.
    if ((other instanceof PayloadPair)) {
      return mergeConfig((PayloadPair)other);
    }
    super.mergeFrom(other);
    return this;
  }
  
  public ConfigBuilder mergeConfig(PayloadPair other)
  {
    // Identity check against the shared default instance: merging it would change nothing, so it
    // returns before touching presence bits or unknown fields.
    if (other == PayloadPair.getDefaultInstance()) return this;
    // Only fields present on other are merged; an absent field leaves this builder's value and
    // presence bit as they are.
    if (other.hasFirst()) {
      mergeHeader(other.getFirst());
    }
    if (other.hasThird()) {
      mergeBody(other.getThird());
    }
    mergeUnknownFields(other.getUnknownFields());
    return this;
  }
  
  public final boolean isInitialized() {
    return true;
  }
  
  @Override
  public ConfigBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
  {
    PayloadPair parsedMessage = null;
    // If parsing fails partway, the catch keeps the partly parsed message so the finally block
    // still merges whatever was read before the error, and the exception then reaches the caller.
    try {
      parsedMessage = (PayloadPair)PayloadPair.PARSER.parsePartialFrom(input, extensionRegistry);
    }
    catch (InvalidProtocolBufferException e) {
      parsedMessage = (PayloadPair)e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeConfig(parsedMessage);
      }
    }
    return this;
  }
  
  public boolean hasFirst() {
    return (this.bitField & 0x1) == 1;
  }
  
  public EventRecord getFirst() {
    // Reads from whichever form currently holds the header; with a nested builder active,
    // getMessage returns that builder's current message.
    if (this.headerBuilder == null) {
      return this.header;
    }
    return (EventRecord)this.headerBuilder.getMessage();
  }
  
  public ConfigBuilder setHeader(EventRecord value) {
    int flag = AgentState.FIELD_BUILDER_FLAG;
    if (this.headerBuilder == null)
    {
      // Null is rejected before it can be stored as the plain header value.
      if (value == null) {
        throw new NullPointerException();
      }
      this.header = value;
      onChanged();
      if (flag != 0) {
        this.headerBuilder.setMessage(value);
      }
    }
    else
    {
      this.headerBuilder.setMessage(value);
    }
    // Presence is set even when value is the default instance, so hasFirst becomes true either
    // way.
    this.bitField |= 0x1;
    return this;
  }
  
  public ConfigBuilder setHeaderFromBuilder(RecordBuilder4 builderForValue) {
    int flag = AgentState.FIELD_BUILDER_FLAG;
    if (this.headerBuilder == null)
    {
      // The supplied builder is built once and the resulting message is stored, so later edits to
      // builderForValue do not reach this field.
      this.header = builderForValue.build();
      onChanged();
      if (flag != 0) {
        this.headerBuilder.setMessage(builderForValue.build());
      }
    }
    else
    {
      this.headerBuilder.setMessage(builderForValue.build());
    }
    this.bitField |= 0x1;
    return this;
  }
  
  public ConfigBuilder mergeHeader(EventRecord value) {
    int flag = AgentState.FIELD_BUILDER_FLAG;
    if (this.headerBuilder == null) {
      // A field-by-field merge happens only when a header is present and is not the default
      // instance; otherwise value simply replaces it, so with bit 0x1 clear the header becomes
      // value exactly.
      if (((this.bitField & 0x1) == 1) && (this.header != EventRecord.getDefaultInstance()))
      {
        this.header = EventRecord.newBuilder(this.header).mergeRecord(value).buildPartial();
        if (flag != 0) {
          this.header = value;
        }
      }
      else {
        this.header = value;
      }
      onChanged();
      if (flag != 0) {
        this.headerBuilder.mergeFrom(value);
      }
    }
    else {
      // With a nested builder active, SingleFieldBuilder.mergeFrom merges value into it in place.
      this.headerBuilder.mergeFrom(value);
    }
    this.bitField |= 0x1;
    return this;
  }
  
  public ConfigBuilder clearHeader() {
    int flag = AgentState.FIELD_BUILDER_FLAG;
    if (this.headerBuilder == null)
    {
      this.header = EventRecord.getDefaultInstance();
      onChanged();
      if (flag != 0) {
        this.headerBuilder.clear();
      }
    }
    else
    {
      this.headerBuilder.clear();
    }
    this.bitField &= 0xFFFFFFFE;
    return this;
  }
  
  /**
   * Marks the header present before handing out the builder, because the caller edits through it;
   * the header then stays in SingleFieldBuilder form.
   */
  public RecordBuilder4 getHeaderBuilder() {
    this.bitField |= 0x1;
    onChanged();
    return (RecordBuilder4)headerFieldBuilder().getBuilder();
  }
  
  /**
   * Read-only view that returns the live nested builder when one exists, so what it reports can
   * change as that builder is edited.
   */
  public ConfigHeaderOrBuilder getSecond() {
    if (this.headerBuilder != null) {
      return (ConfigHeaderOrBuilder)this.headerBuilder.getMessageOrBuilder();
    }
    return this.header;
  }
  
  private SingleFieldBuilder<EventRecord, RecordBuilder4, ConfigHeaderOrBuilder> headerFieldBuilder()
  {
    if (this.headerBuilder == null)
    {
      // The current header seeds the SingleFieldBuilder together with this builder's parent link
      // and clean state, and the plain field is then nulled so the field builder is its only
      // holder.
      this.headerBuilder = new SingleFieldBuilder(this.header, getParentForChildren(), isClean());
      
      this.header = null;
    }
    return this.headerBuilder;
  }
  
  public boolean hasThird() {
    return (this.bitField & 0x2) == 2;
  }
  
  public TimingRecord getThird() {
    if (this.bodyBuilder == null) {
      return this.body;
    }
    return (TimingRecord)this.bodyBuilder.getMessage();
  }
  
  public ConfigBuilder setBody(TimingRecord value) {
    int flag = AgentState.FIELD_BUILDER_FLAG;
    if (this.bodyBuilder == null)
    {
      if (value == null) {
        throw new NullPointerException();
      }
      this.body = value;
      onChanged();
      if (flag != 0) {
        this.bodyBuilder.setMessage(value);
      }
    }
    else
    {
      this.bodyBuilder.setMessage(value);
    }
    this.bitField |= 0x2;
    return this;
  }
  
  public ConfigBuilder setBodyFromBuilder(TimingStatsBuilder builderForValue) {
    int flag = AgentState.FIELD_BUILDER_FLAG;
    if (this.bodyBuilder == null)
    {
      this.body = builderForValue.build();
      onChanged();
      if (flag != 0) {
        this.bodyBuilder.setMessage(builderForValue.build());
      }
    }
    else
    {
      this.bodyBuilder.setMessage(builderForValue.build());
    }
    this.bitField |= 0x2;
    return this;
  }
  
  public ConfigBuilder mergeBody(TimingRecord value) {
    int flag = AgentState.FIELD_BUILDER_FLAG;
    if (this.bodyBuilder == null) {
      // Same merge rule as the header: a present, non-default body is merged field by field,
      // otherwise value replaces it.
      if (((this.bitField & 0x2) == 2) && (this.body != TimingRecord.getDefaultInstance()))
      {
        this.body = TimingRecord.newBuilder(this.body).mergeFromStats(value).buildPartial();
        if (flag != 0) {
          this.body = value;
        }
      }
      else {
        this.body = value;
      }
      onChanged();
      if (flag != 0) {
        this.bodyBuilder.mergeFrom(value);
      }
    }
    else {
      this.bodyBuilder.mergeFrom(value);
    }
    this.bitField |= 0x2;
    return this;
  }
  
  public ConfigBuilder clearBody() {
    int flag = AgentState.FIELD_BUILDER_FLAG;
    if (this.bodyBuilder == null)
    {
      this.body = TimingRecord.getDefaultInstance();
      onChanged();
      if (flag != 0) {
        this.bodyBuilder.clear();
      }
    }
    else
    {
      this.bodyBuilder.clear();
    }
    this.bitField &= 0xFFFFFFFD;
    return this;
  }
  
  /**
   * Marks the body present and moves it permanently into SingleFieldBuilder form before returning
   * the editable nested builder.
   */
  public TimingStatsBuilder getBodyBuilder() {
    this.bitField |= 0x2;
    onChanged();
    return (TimingStatsBuilder)bodyFieldBuilder().getBuilder();
  }
  
  public ConfigBodyOrBuilder getFourth() {
    if (this.bodyBuilder != null) {
      return (ConfigBodyOrBuilder)this.bodyBuilder.getMessageOrBuilder();
    }
    return this.body;
  }
  
  private SingleFieldBuilder<TimingRecord, TimingStatsBuilder, ConfigBodyOrBuilder> bodyFieldBuilder()
  {
    if (this.bodyBuilder == null)
    {
      // Seeds the SingleFieldBuilder with the current body, then nulls the plain field so the
      // accessors switch to the builder path.
      this.bodyBuilder = new SingleFieldBuilder(this.body, getParentForChildren(), isClean());
      
      this.body = null;
    }
    return this.bodyBuilder;
  }
  
  /**
   * Package-level factory with the same result as newBuilder.
   */
  static ConfigBuilder create() {
    return newBuilder();
  }
  
  /**
   * The BuilderMarker argument only selects this overload; construction is the same as the
   * parent-linked constructor.
   */
  ConfigBuilder(Object parent, BuilderMarker tag)
  {
    this(parent);
  }
}
