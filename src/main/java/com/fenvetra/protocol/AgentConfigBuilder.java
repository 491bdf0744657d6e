/*
 * Collects an agent configuration, a name string and three nested Detail messages, and turns it
 * into an immutable AgentConfig through build or buildPartial. Values arrive through typed
 * setters, mergeAgentConfig, reflective mergeFrom(Message) or a parse from a CodedInputStream.
 * Presence is tracked in bitField0, which buildPartial copies bit for bit into the result. Each
 * Detail field is held either as a plain message or, once its nested builder is requested, inside
 * a SingleFieldBuilder, after which the plain field is null and reads go through the builder.
 * Mutators call the base builder's onChanged after editing state.
 */
package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilder;
import com.fenvetra.protocol.agent.util.FlowFlags;

import java.io.IOException;

/**
 * Builder for AgentConfig. It holds one string field (name) and three Detail
 * sub-messages (primary, secondary, fallback). Bit 0x1 of bitField0 marks name as set, 0x2
 * primary, 0x4 secondary and 0x8 fallback.
 */
public final class AgentConfigBuilder extends GeneratedMessage.Builder<AgentConfigBuilder> implements AgentConfigOrBuilder {
  /**
   * Presence bits only: buildPartial copies them unchanged into the built message, so a field
   * counts as set only if its bit is 1 here, whatever value is held.
   */
  private int bitField0;
  /**
   * Holds either a String or a UTF-8 ByteString; getName and getNameBytes convert on demand and
   * cache the converted form back here, so a read can change the stored type.
   */
  private Object name_ = "";
  
  /**
   * Plain value used while primaryBuilder_ is null; ensurePrimaryFieldBuilder moves it into the
   * builder and sets this to null. The secondary and fallback pairs below follow the same split.
   */
  private Detail primary_ = Detail.getDefaultInstance();
  /**
   * Created lazily; once non-null it owns the primary value and the accessors take their builder
   * branch instead of reading primary_.
   */
  private SingleFieldBuilder<Detail, AgentConfigBuilder2, DetailOrBuilder> primaryBuilder_;
  
  private Detail secondary_ = Detail.getDefaultInstance();
  private SingleFieldBuilder<Detail, AgentConfigBuilder2, DetailOrBuilder> secondaryBuilder_;
  
  private Detail fallback_ = Detail.getDefaultInstance();
  private SingleFieldBuilder<Detail, AgentConfigBuilder2, DetailOrBuilder> fallbackBuilder_;
  
  /**
   * Same descriptor getDescriptorForType returns, reachable without an instance.
   */
  public static final Descriptors.Descriptor
  descriptor()
  {
    return ProtoDescriptors2.getAgentConfigDescriptor();
  }

  /**
   * Binds the reflective field accessors to AgentConfig and this builder class for the base
   * builder's reflective get, set and merge.
   */
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return ProtoDescriptors2.getAgentConfigFieldAccessorTable().ensureFieldAccessorsInitialized(AgentConfig.class, AgentConfigBuilder.class);
  }

  private AgentConfigBuilder()
  {
    maybeForceBuilderInitialization();
  }

  private AgentConfigBuilder(Object parent)
  {
    super(BuilderParents.parent(parent));
    maybeForceBuilderInitialization();
  }
  /**
   * When AgentConfig.isAlwaysUseFieldBuilders() is true, all three nested builders are created at
   * construction, so primary_, secondary_ and fallback_ are null from the start.
   */
  private void maybeForceBuilderInitialization() {
    if (AgentConfig.isAlwaysUseFieldBuilders()) {
      ensurePrimaryFieldBuilder();
      ensureSecondaryFieldBuilder();
      ensureFallbackFieldBuilder();
    }
  }

  private static AgentConfigBuilder create() {
    return new AgentConfigBuilder();
  }

  public AgentConfigBuilder clear()
  {
    // super.clear() resets what the base builder holds, such as unknown fields; each field then
    // returns to its default and loses its bit, for example 0xFFFFFFFE keeps every bit except 0x1.
    int i = FlowFlags.guard;super.clear();
    this.name_ = "";
    this.bitField0 &= 0xFFFFFFFE;
    // Without a nested builder the plain field is reset to the default Detail; with one, the
    // existing builder is cleared in place rather than replaced.
    if (this.primaryBuilder_ == null) {
      this.primary_ = Detail.getDefaultInstance();
      if (i != 0)
      {
        this.primaryBuilder_.clear();
      }
    }
    else {
      this.primaryBuilder_.clear();
    }
    this.bitField0 &= 0xFFFFFFFD;
    if (this.secondaryBuilder_ == null) {
      this.secondary_ = Detail.getDefaultInstance();
      if (i != 0)
      {
        this.secondaryBuilder_.clear();
      }
    }
    else {
      this.secondaryBuilder_.clear();
    }
    this.bitField0 &= 0xFFFFFFFB;
    if (this.fallbackBuilder_ == null) {
      this.fallback_ = Detail.getDefaultInstance();
      if (i != 0)
      {
        this.fallbackBuilder_.clear();
      }
    }
    else {
      this.fallbackBuilder_.clear();
    }
    this.bitField0 &= 0xFFFFFFF7;
    return this;
  }

  /**
   * Copies the current state into a fresh builder via buildPartial and mergeAgentConfig, so fields
   * unset here stay unset in the copy.
   */
  public AgentConfigBuilder clone()
  {
    return create().mergeAgentConfig(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType()
  {
    return ProtoDescriptors2.getAgentConfigDescriptor();
  }

  public AgentConfig getDefaultInstanceForType()
  {
    return AgentConfig.getDefaultInstance();
  }

  /**
   * Differs from buildPartial only by rejecting a result whose isInitialized() is false with the
   * base builder's uninitialized-message exception.
   */
  public AgentConfig build()
  {
    AgentConfig result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public AgentConfig buildPartial()
  {
    int i = FlowFlags.guard;AgentConfig result = new AgentConfig(this, null);
    int from_bitField0_ = this.bitField0;
    int to_bitField0_ = 0;
    // Each presence bit is copied to the same position: with bitField0 = 0x5 (name and secondary),
    // to_bitField0_ ends as 0x5 and only those two report as present.
    if ((from_bitField0_ & 0x1) == 1) {
      to_bitField0_ |= 1;
    }
    // Passed whether or not bit 0x1 is set, and in whichever form, String or ByteString, it is
    // currently stored.
    AgentConfig.setName(result, this.name_);
    if ((from_bitField0_ & 0x2) == 2) {
      to_bitField0_ |= 2;
    }
    // Takes the plain value when no nested builder exists, otherwise the nested builder's built
    // message; the secondary and fallback blocks follow the same rule.
    if (this.primaryBuilder_ == null) {
      AgentConfig.setFirstPart(result, this.primary_);
      if (i != 0)
      {
        AgentConfig.setFirstPart(result, (Detail)this.primaryBuilder_.build());
      }
    }
    else {
      AgentConfig.setFirstPart(result, (Detail)this.primaryBuilder_.build());
    }
    if ((from_bitField0_ & 0x4) == 4) {
      to_bitField0_ |= 4;
    }
    if (this.secondaryBuilder_ == null) {
      AgentConfig.setSecondPart(result, this.secondary_);
      if (i != 0)
      {
        AgentConfig.setSecondPart(result, (Detail)this.secondaryBuilder_.build());
      }
    }
    else {
      AgentConfig.setSecondPart(result, (Detail)this.secondaryBuilder_.build());
    }
    if ((from_bitField0_ & 0x8) == 8) {
      to_bitField0_ |= 8;
    }
    if (this.fallbackBuilder_ == null) {
      AgentConfig.setThirdPart(result, this.fallback_);
      if (i != 0)
      {
        AgentConfig.setThirdPart(result, (Detail)this.fallbackBuilder_.build());
      }
    }
    else {
      AgentConfig.setThirdPart(result, (Detail)this.fallbackBuilder_.build());
    }
    // Presence is applied after all values; onBuilt then tells the base builder a message was
    // produced.
    AgentConfig.setBitField(result, to_bitField0_);
    onBuilt();
    return result;
  }

  /**
   * AgentConfig input takes the typed merge; any other Message goes to the base builder's
   * reflective merge.
   */
  public AgentConfigBuilder mergeFrom(Message other)
  {
    if ((other instanceof AgentConfig)) {
      return mergeAgentConfig((AgentConfig)other);
    }
    super.mergeFrom(other);
    return this;
  }

  /**
   * A set name in other overwrites this one, while set Detail fields are merged into the existing
   * ones; fields unset in other are left untouched. The default instance is recognized by identity
   * and returns at once, with no onChanged call.
   */
  public AgentConfigBuilder mergeAgentConfig(AgentConfig other)
  {
    if (other == AgentConfig.getDefaultInstance()) {
      return this;
    }
    if (other.hasName()) {
      this.bitField0 |= 1;
      // Copies the raw stored form without conversion.
      this.name_ = AgentConfig.getNameRaw(other);
      onChanged();
    }
    if (other.hasFirstPart())
      mergePrimary(other.getFirstPart());
    if (other.hasSecondPart())
      mergeSecondary(other.getSecondPart());
    if (other.hasThirdPart())
      mergeFallback(other.getThirdPart());
    mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  /**
   * Always true here; build still checks the built message's own isInitialized.
   */
  public final boolean isInitialized()
  {
    return true;
  }

  /**
   * Parses a whole AgentConfig and then merges it. On InvalidProtocolBufferException the partly
   * parsed message is taken from the exception and merged in the finally block before the
   * exception propagates, so fields read before the error stay applied.
   */
  public AgentConfigBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    AgentConfig parsedMessage = null;
    try {
      parsedMessage = (AgentConfig)AgentConfig.PARSER.parsePartialFrom(input, extensionRegistry);
    }
    catch (InvalidProtocolBufferException e) {
      parsedMessage = (AgentConfig)e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null)
        mergeAgentConfig(parsedMessage);
    }
    return this;
  }

  public boolean hasName()
  {
    return (this.bitField0 & 0x1) == 1;
  }

  /**
   * Decodes a stored ByteString as UTF-8 once and caches the String in name_ so later calls skip
   * decoding; getNameBytes does the reverse.
   */
  public String getName() {
    Object ref = this.name_;
    if (!(ref instanceof String)) {
      String s = ((ByteString)ref).toStringUtf8();
      this.name_ = s;
      return s;
    }
    return (String)ref;
  }

  public ByteString getNameBytes() {
    Object ref = this.name_;
    if ((ref instanceof String)) {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.name_ = b;
      return b;
    }
    return (ByteString)ref;
  }

  /**
   * Null is rejected before any state changes, so a failed call leaves bit 0x1 as it was.
   */
  public AgentConfigBuilder setName(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField0 |= 1;
    this.name_ = value;
    onChanged();
    return this;
  }

  public AgentConfigBuilder clearName() {
    // -2 is 0xFFFFFFFE, clearing only bit 0x1; name_ then takes the default instance's name.
    this.bitField0 &= -2;
    this.name_ = AgentConfig.getDefaultInstance().getName();
    onChanged();
    return this;
  }

  public AgentConfigBuilder setNameBytes(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField0 |= 1;
    this.name_ = value;
    onChanged();
    return this;
  }

  public boolean hasPrimary()
  {
    return (this.bitField0 & 0x2) == 2;
  }

  /**
   * Must check the builder first, because primary_ is null once ensurePrimaryFieldBuilder has run.
   */
  public Detail getPrimary() {
    if (this.primaryBuilder_ == null) {
      return this.primary_;
    }
    return (Detail)this.primaryBuilder_.getMessage();
  }

  /**
   * The null check covers only the plain-field path; with a nested builder the value goes straight
   * to setMessage. Bit 0x2 is set last either way.
   */
  public AgentConfigBuilder setPrimary(Detail value) {
    if (this.primaryBuilder_ == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      this.primary_ = value;
      onChanged();
      if (FlowFlags.guard != 0)
      {
        this.primaryBuilder_.setMessage(value);
      }
    }
    else {
      this.primaryBuilder_.setMessage(value);
    }
    this.bitField0 |= 2;
    return this;
  }

  /**
   * Stores the message returned by builderForValue.build(), not the builder itself.
   */
  public AgentConfigBuilder setPrimaryBuilder(AgentConfigBuilder2 builderForValue) {
    if (this.primaryBuilder_ == null) {
      this.primary_ = builderForValue.build();
      onChanged();
      if (FlowFlags.guard != 0)
      {
        this.primaryBuilder_.setMessage(builderForValue.build());
      }
    }
    else {
      this.primaryBuilder_.setMessage(builderForValue.build());
    }
    this.bitField0 |= 2;
    return this;
  }

  /**
   * Only when primary is already set and not the default instance are the two combined, by
   * building a copy of the existing value with value merged in; otherwise value replaces primary_.
   * With a nested builder, value is merged into it.
   */
  public AgentConfigBuilder mergePrimary(Detail value) {
    int i = FlowFlags.guard;if (this.primaryBuilder_ == null) {
      if (((this.bitField0 & 0x2) == 2) && (this.primary_ != Detail.getDefaultInstance()))
      {
        this.primary_ = Detail.newBuilder(this.primary_).mergeFromAgentConfig(value).buildPartial();
        if (i != 0)
        {
          this.primary_ = value;
        }
      }
      else {
        this.primary_ = value;
      }

      onChanged();
      if (i != 0)
      {
        this.primaryBuilder_.mergeFrom(value);
      }
    }
    else {
      this.primaryBuilder_.mergeFrom(value);
    }
    // Set even when value is the default instance, so hasPrimary is true after any merge.
    this.bitField0 |= 2;
    return this;
  }

  public AgentConfigBuilder clearPrimary() {
    if (this.primaryBuilder_ == null) {
      this.primary_ = Detail.getDefaultInstance();
      onChanged();
      if (FlowFlags.guard != 0)
      {
        this.primaryBuilder_.clear();
      }
    }
    else {
      this.primaryBuilder_.clear();
    }
    // -3 is 0xFFFFFFFD, dropping only bit 0x2.
    this.bitField0 &= -3;
    return this;
  }

  /**
   * Sets bit 0x2 on request alone, so asking for the nested builder makes hasPrimary true and
   * buildPartial mark primary present even if nothing is edited.
   */
  public AgentConfigBuilder2 getPrimaryBuilder() {
    this.bitField0 |= 2;
    onChanged();
    return (AgentConfigBuilder2)ensurePrimaryFieldBuilder().getBuilder();
  }

  /**
   * Returns the nested builder's view when one exists, else the plain message; unlike
   * getPrimaryBuilder it never creates a builder.
   */
  public DetailOrBuilder getPrimaryOrBuilder() {
    if (this.primaryBuilder_ != null) {
      return (DetailOrBuilder)this.primaryBuilder_.getMessageOrBuilder();
    }
    return this.primary_;
  }

  private SingleFieldBuilder<Detail, AgentConfigBuilder2, DetailOrBuilder> ensurePrimaryFieldBuilder()
  {
    if (this.primaryBuilder_ == null) {
      // Seeds the nested builder with the current plain value, this builder as parent and the
      // current isClean() state; primary_ is then nulled so the builder alone holds the value.
      this.primaryBuilder_ = new SingleFieldBuilder(this.primary_, getParentForChildren(), isClean());

      this.primary_ = null;
    }
    return this.primaryBuilder_;
  }

  public boolean hasSecondary()
  {
    return (this.bitField0 & 0x4) == 4;
  }

  public Detail getSecondary() {
    if (this.secondaryBuilder_ == null) {
      return this.secondary_;
    }
    return (Detail)this.secondaryBuilder_.getMessage();
  }

  public AgentConfigBuilder setSecondary(Detail value) {
    if (this.secondaryBuilder_ == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      this.secondary_ = value;
      onChanged();
      if (FlowFlags.guard != 0)
      {
        this.secondaryBuilder_.setMessage(value);
      }
    }
    else {
      this.secondaryBuilder_.setMessage(value);
    }
    this.bitField0 |= 4;
    return this;
  }

  public AgentConfigBuilder setSecondaryBuilder(AgentConfigBuilder2 builderForValue) {
    if (this.secondaryBuilder_ == null) {
      this.secondary_ = builderForValue.build();
      onChanged();
      if (FlowFlags.guard != 0)
      {
        this.secondaryBuilder_.setMessage(builderForValue.build());
      }
    }
    else {
      this.secondaryBuilder_.setMessage(builderForValue.build());
    }
    this.bitField0 |= 4;
    return this;
  }

  /**
   * Combines with the existing secondary only when bit 0x4 is set and secondary_ is not the
   * default instance; a first merge stores value as is. Bit 0x4 is set afterward in every case.
   */
  public AgentConfigBuilder mergeSecondary(Detail value) {
    int i = FlowFlags.guard;if (this.secondaryBuilder_ == null) {
      if (((this.bitField0 & 0x4) == 4) && (this.secondary_ != Detail.getDefaultInstance()))
      {
        this.secondary_ = Detail.newBuilder(this.secondary_).mergeFromAgentConfig(value).buildPartial();
        if (i != 0)
        {
          this.secondary_ = value;
        }
      }
      else {
        this.secondary_ = value;
      }

      onChanged();
      if (i != 0)
      {
        this.secondaryBuilder_.mergeFrom(value);
      }
    }
    else {
      this.secondaryBuilder_.mergeFrom(value);
    }
    this.bitField0 |= 4;
    return this;
  }

  public AgentConfigBuilder clearSecondary() {
    if (this.secondaryBuilder_ == null) {
      this.secondary_ = Detail.getDefaultInstance();
      onChanged();
      if (FlowFlags.guard != 0)
      {
        this.secondaryBuilder_.clear();
      }
    }
    else {
      this.secondaryBuilder_.clear();
    }
    // -5 is 0xFFFFFFFB, dropping only bit 0x4.
    this.bitField0 &= -5;
    return this;
  }

  /**
   * As with primary, bit 0x4 is set by merely requesting the builder.
   */
  public AgentConfigBuilder2 getSecondaryBuilder() {
    this.bitField0 |= 4;
    onChanged();
    return (AgentConfigBuilder2)ensureSecondaryFieldBuilder().getBuilder();
  }

  public DetailOrBuilder getSecondaryOrBuilder() {
    if (this.secondaryBuilder_ != null) {
      return (DetailOrBuilder)this.secondaryBuilder_.getMessageOrBuilder();
    }
    return this.secondary_;
  }

  private SingleFieldBuilder<Detail, AgentConfigBuilder2, DetailOrBuilder> ensureSecondaryFieldBuilder()
  {
    if (this.secondaryBuilder_ == null) {
      this.secondaryBuilder_ = new SingleFieldBuilder(this.secondary_, getParentForChildren(), isClean());

      this.secondary_ = null;
    }
    return this.secondaryBuilder_;
  }

  public boolean hasFallback()
  {
    return (this.bitField0 & 0x8) == 8;
  }

  public Detail getFallback() {
    if (this.fallbackBuilder_ == null) {
      return this.fallback_;
    }
    return (Detail)this.fallbackBuilder_.getMessage();
  }

  public AgentConfigBuilder setFallback(Detail value) {
    if (this.fallbackBuilder_ == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      this.fallback_ = value;
      onChanged();
      if (FlowFlags.guard != 0)
      {
        this.fallbackBuilder_.setMessage(value);
      }
    }
    else {
      this.fallbackBuilder_.setMessage(value);
    }
    this.bitField0 |= 8;
    return this;
  }

  public AgentConfigBuilder setFallbackBuilder(AgentConfigBuilder2 builderForValue) {
    if (this.fallbackBuilder_ == null) {
      this.fallback_ = builderForValue.build();
      onChanged();
      if (FlowFlags.guard != 0)
      {
        this.fallbackBuilder_.setMessage(builderForValue.build());
      }
    }
    else {
      this.fallbackBuilder_.setMessage(builderForValue.build());
    }
    this.bitField0 |= 8;
    return this;
  }

  /**
   * Combines with the existing fallback only when bit 0x8 is set and fallback_ is not the default
   * instance; otherwise value replaces it.
   */
  public AgentConfigBuilder mergeFallback(Detail value) {
    int i = FlowFlags.guard;if (this.fallbackBuilder_ == null) {
      if (((this.bitField0 & 0x8) == 8) && (this.fallback_ != Detail.getDefaultInstance()))
      {
        this.fallback_ = Detail.newBuilder(this.fallback_).mergeFromAgentConfig(value).buildPartial();
        if (i != 0)
        {
          this.fallback_ = value;
        }
      }
      else {
        this.fallback_ = value;
      }

      onChanged();
      if (i != 0)
      {
        this.fallbackBuilder_.mergeFrom(value);
      }
    }
    else {
      this.fallbackBuilder_.mergeFrom(value);
    }
    this.bitField0 |= 8;
    return this;
  }

  public AgentConfigBuilder clearFallback() {
    if (this.fallbackBuilder_ == null) {
      this.fallback_ = Detail.getDefaultInstance();
      onChanged();
      if (FlowFlags.guard != 0)
      {
        this.fallbackBuilder_.clear();
      }
    }
    else {
      this.fallbackBuilder_.clear();
    }
    // -9 is 0xFFFFFFF7, dropping only bit 0x8.
    this.bitField0 &= -9;
    return this;
  }

  /**
   * Bit 0x8 is set on request alone, before any edit through the returned builder.
   */
  public AgentConfigBuilder2 getFallbackBuilder() {
    this.bitField0 |= 8;
    onChanged();
    return (AgentConfigBuilder2)ensureFallbackFieldBuilder().getBuilder();
  }

  public DetailOrBuilder getFallbackOrBuilder() {
    if (this.fallbackBuilder_ != null) {
      return (DetailOrBuilder)this.fallbackBuilder_.getMessageOrBuilder();
    }
    return this.fallback_;
  }

  private SingleFieldBuilder<Detail, AgentConfigBuilder2, DetailOrBuilder> ensureFallbackFieldBuilder()
  {
    if (this.fallbackBuilder_ == null) {
      // After this runs fallback_ is null, so the fallback accessors take their builder branch
      // from then on.
      this.fallbackBuilder_ = new SingleFieldBuilder(this.fallback_, getParentForChildren(), isClean());

      this.fallback_ = null;
    }
    return this.fallbackBuilder_;
  }

  // Package-level access to the private factory
  static AgentConfigBuilder newBuilderInstance() {
    return create();
  }

  // Package-level access to the private parent constructor; the marker is unused
  AgentConfigBuilder(Object parent, BuilderMarker marker)
  {
    this(parent);
  }
}
