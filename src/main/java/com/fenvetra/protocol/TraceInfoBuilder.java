/*
 * Accumulates the fields of a Payload protobuf message and turns them into Payload instances
 * through build and buildPartial. Scalar and string fields live directly in this builder. The
 * header, context and attributes fields are held as plain values until a nested builder is
 * requested; from then on a protobuf SingleFieldBuilder or RepeatedFieldBuilder owns them. One
 * int, bitField, records which fields were set and whether the attributes list is a private
 * mutable copy; buildPartial turns those bits into the message's own presence bits. Data comes in
 * through mergeOther, called directly or from either mergeFrom, and goes out through buildPartial.
 */
package com.fenvetra.protocol;

import appdynamics.pb.Common$NameValuePair;
import appdynamics.pb.Common$NameValuePair$Builder;
import appdynamics.pb.Common$NameValuePairOrBuilder;

import com.fenvetra.protocol.agent.util.AgentState;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.SingleFieldBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each setter returns this so calls can be chained, and each change calls onChanged so that a
 * parent builder, if one is attached, learns that its nested message changed.
 */
public final class TraceInfoBuilder extends GeneratedMessage.Builder<TraceInfoBuilder> implements ExtraInfoOrBuilder {
  /**
   * Bit layout: 0x1 header, 0x2 name, 0x4 enabled, 0x8 sampled, 0x10 startTime, 0x20 endTime, 0x40
   * duration, 0x80 context, 0x100 means attributes is a list this builder owns and may edit in
   * place, and 0x200 value.
   */
  private int bitField;
  private ProfileInfo header = ProfileInfo.getDefaultInstance();
  private SingleFieldBuilder<ProfileInfo, ItemListMessageBuilder2, ProfileInfoOrBuilder> headerBuilder;
  /**
   * Holds either a String or a ByteString; the getters below convert between the two on demand and
   * cache the result here.
   */
  private Object name = "";
  private boolean enabled;
  private boolean sampled;
  private long startTime;
  private long endTime;
  private long duration;
  private RepeatedMessage context = RepeatedMessage.getDefaultInstance();
  private SingleFieldBuilder<RepeatedMessage, MessageListBuilder2, ListMessageOrBuilder> contextBuilder;
  /**
   * Starts as the shared immutable empty list; while bit 0x100 is clear, the list may be shared
   * with a built message and must be copied before any edit.
   */
  private List<Common$NameValuePair> attributes = Collections.emptyList();
  private RepeatedFieldBuilder<Common$NameValuePair, Common$NameValuePair$Builder, Common$NameValuePairOrBuilder> attributesBuilder;
  /**
   * Like name, it stores either a String or a ByteString and is converted lazily by getName and
   * getNameBytes.
   */
  private Object value = "";

  public static final Descriptors.Descriptor getDescriptor()
  {
    return ProtoDescriptors4.getPayloadDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    // Binds the reflective field accessors to Payload and this builder class, so the base class's
    // generic field methods can reach the fields declared here.
    return ProtoDescriptors4.getPayloadFieldAccessorTable().ensureFieldAccessorsInitialized(Payload.class, TraceInfoBuilder.class);
  }

  private TraceInfoBuilder()
  {
    initFields();
  }

  private TraceInfoBuilder(Object parent) {
    // The parent object is passed through BuilderParents.parent before it reaches the superclass,
    // which then uses it for change notifications.
    super(BuilderParents.parent(parent));
    initFields();
  }

  private void initFields() {
    // When Payload asks for field builders to be used always, all three nested builders are
    // created up front; otherwise each is created lazily the first time its builder accessor is
    // called.
    if (Payload.isAlwaysUseFieldBuilders()) {
      getHeaderFieldBuilder();
      getContextFieldBuilder();
      getAttributesFieldBuilder();
    }
  }

   static TraceInfoBuilder create() {
    return new TraceInfoBuilder();
  }

  @Override
  public TraceInfoBuilder clear() {
    int i = AgentState.toggle;

    // The superclass clear resets state kept by the base class, such as unknown fields, before
    // this class resets its own fields.
    super.clear();
    if (this.headerBuilder == null) {
      this.header = ProfileInfo.getDefaultInstance();
      if (i != 0) {
        this.headerBuilder.clear();
      }
    } else {
      this.headerBuilder.clear();
    }
    // Each negative mask is the complement of one presence bit: -2 is ~0x1 and -3 is ~0x2. For
    // example, bitField 0x3 becomes 0x2 and then 0x0, so each field is reported as unset again.
    this.bitField &= -2;
    this.name = "";
    this.bitField &= -3;
    this.enabled = false;
    this.bitField &= -5;
    this.sampled = false;
    this.bitField &= -9;
    this.startTime = 0L;
    this.bitField &= -17;
    this.endTime = 0L;
    this.bitField &= -33;
    this.duration = 0L;
    this.bitField &= -65;
    if (this.contextBuilder == null) {
      this.context = RepeatedMessage.getDefaultInstance();
      if (i != 0)
        this.contextBuilder.clear();
    }
    else {
      this.contextBuilder.clear();
    }
    this.bitField &= -129;
    if (this.attributesBuilder == null) {
      this.attributes = Collections.emptyList();
      // Clearing 0x100 marks the empty list as shared, so the next edit copies it instead of
      // mutating Collections.emptyList().
      this.bitField &= -257;
      if (i != 0) {
        this.attributesBuilder.clear();
      }
    } else {
      this.attributesBuilder.clear();
    }
    this.value = "";
    this.bitField &= -513;
    return this;
  }

  @Override
  public TraceInfoBuilder clone()
  {
    // Copies by snapshotting the current state into a message and merging that into a new builder,
    // so the clone does not share mutable lists or field builders with this one.
    return create().mergeOther(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return ProtoDescriptors4.getPayloadDescriptor();
  }

  @Override
  public Payload getDefaultInstanceForType() {
    return Payload.getDefaultInstance();
  }

  @Override
  public Payload build() {
    Payload result = buildPartial();
    // The check runs on the built Payload; if it fails, the partially built message is wrapped in
    // the exception.
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public Payload buildPartial() {
    int i = AgentState.toggle;

    Payload result = new Payload(this, null);
    // Builder bits are translated into message bits. For example, builder bits 0x301 (header set,
    // attributes owned, value set) become 0x1 | 0x100 = 0x101 in the message, because bit 0x100
    // has no message meaning and is dropped.
    int from_bitField = this.bitField;
    int to_bitField = 0;
    // Only the presence bit depends on the flag; every field value is copied into the result
    // whether or not it was set, so unset fields carry their defaults.
    if ((from_bitField & 0x1) == 1) {
      to_bitField |= 1;
    }
    if (this.headerBuilder == null) {
      Payload.setHeader(result, this.header);
      if (i != 0) {
        Payload.setHeader(result, (ProfileInfo)this.headerBuilder.build());
      }
    }
    else {
      // With a field builder present, the nested message is built from it, so edits made through
      // getHeaderBuilder are included.
      Payload.setHeader(result, (ProfileInfo)this.headerBuilder.build());
    }
    if ((from_bitField & 0x2) == 2) {
      to_bitField |= 2;
    }
    // The stored String or ByteString reference is handed over unchanged, so no UTF-8 conversion
    // happens at build time.
    Payload.setLabel(result, this.name);
    if ((from_bitField & 0x4) == 4) {
      to_bitField |= 4;
    }
    Payload.setFlag1(result, this.enabled);
    if ((from_bitField & 0x8) == 8) {
      to_bitField |= 8;
    }
    Payload.setFlag2(result, this.sampled);
    if ((from_bitField & 0x10) == 16) {
      to_bitField |= 16;
    }
    Payload.setCount(result, this.startTime);
    if ((from_bitField & 0x20) == 32) {
      to_bitField |= 32;
    }
    Payload.setLimit(result, this.endTime);
    if ((from_bitField & 0x40) == 64) {
      to_bitField |= 64;
    }
    Payload.setOffset(result, this.duration);
    if ((from_bitField & 0x80) == 128) {
      to_bitField |= 128;
    }
    if (this.contextBuilder == null) {
      Payload.setDetail(result, this.context);
      if (i != 0) {
        Payload.setDetail(result, (RepeatedMessage)this.contextBuilder.build());
      }
    }
    else {
      Payload.setDetail(result, (RepeatedMessage)this.contextBuilder.build());
    }
    if (this.attributesBuilder == null) {
      // The owned list is wrapped as unmodifiable and marked shared, so the message and the
      // builder can use the same list; the next builder edit makes a fresh copy through
      // ensureAttributesIsMutable.
      if ((this.bitField & 0x100) == 256) {
        this.attributes = Collections.unmodifiableList(this.attributes);
        this.bitField &= -257;
      }
      Payload.setItems(result, this.attributes);
      if (i != 0)
        Payload.setItems(result, this.attributesBuilder.build());
    }
    else {
      Payload.setItems(result, this.attributesBuilder.build());
    }
    // The value field's builder bit 0x200 moves down to message bit 0x100, because the message has
    // no mutable-list bit to skip.
    if ((from_bitField & 0x200) == 512) {
      to_bitField |= 256;
    }
    Payload.setName(result, this.value);
    Payload.setBitField0(result, to_bitField);
    // Lets the base class know a message was built from this builder, so later changes can be
    // reported to a parent again.
    onBuilt();
    return result;
  }

  @Override
  public TraceInfoBuilder mergeFrom(Message other) {
    // Payload inputs take the typed field-by-field path; any other Message goes through the
    // superclass's reflective merge.
    if ((other instanceof Payload)) {
      return mergeOther((Payload)other);
    }
    super.mergeFrom(other);
    return this;
  }

  public TraceInfoBuilder mergeOther(Payload other) {
    int i = AgentState.toggle;

    // An identity check against the default instance skips the merge, since that instance has no
    // fields set.
    if (other == Payload.getDefaultInstance()) {
      return this;
    }
    // Only fields the other message reports as present are merged; absent ones leave this
    // builder's values as they are.
    if (other.hasSource()) {
      mergeHeader(other.getSource());
    }
    if (other.hasSessionId()) {
      this.bitField |= 2;
      // The raw reference is copied, so a ByteString stays a ByteString until one of the getters
      // converts it.
      this.name = Payload.getLabelRef(other);
      onChanged();
    }
    if (other.hasTimestamp()) {
      // The value read through hasDuration is stored, and setEnabled also raises presence bit 0x4
      // and calls onChanged.
      setEnabled(other.hasDuration());
    }
    if (other.hasStatus()) {
      setSampled(other.hasCount());
    }
    if (other.hasFlag()) {
      setStartTime(other.getStartTime());
    }
    if (other.hasEndTime()) {
      setEndTime(other.getEndTime());
    }
    if (other.hasOffset()) {
      setDuration(other.getOffset());
    }
    if (other.hasOrigin()) {
      mergeContext(other.getOrigin());
    }
    // The labeled block lets the plain-list path and the field-builder path for attributes both
    // leave early with break.
    mergeAttributes:
    {
      if (this.attributesBuilder == null)
      {
        // An empty incoming list changes nothing, so onChanged is not called.
        if (Payload.getItemsRef(other).isEmpty()) {
          break mergeAttributes;
        }
        // When this list is empty, the other message's list is shared rather than copied, and bit
        // 0x100 is cleared so the next edit copies it first.
        if (this.attributes.isEmpty()) {
          this.attributes = Payload.getItemsRef(other);
          this.bitField &= -257;
          if (i != 0) {
            ensureAttributesIsMutable();
          }
        } else {
          // A non-empty local list is made private and mutable before the incoming pairs are
          // appended after the existing ones, keeping their order.
          ensureAttributesIsMutable();
          this.attributes.addAll(Payload.getItemsRef(other));
        }
        onChanged();
        if (i == 0) {
          break mergeAttributes;
        }
      }
      if (!Payload.getItemsRef(other).isEmpty()) {
        // An empty field builder is dropped and the incoming list is shared directly; a new
        // builder is wrapped around that list only when Payload requires field builders.
        if (this.attributesBuilder.isEmpty()) {
          this.attributesBuilder.dispose();
          this.attributesBuilder = null;
          this.attributes = Payload.getItemsRef(other);
          this.bitField &= -257;
          this.attributesBuilder = (Payload.getAlwaysUseFieldBuilders() ? getAttributesFieldBuilder() : null);
        }
        else {
          // A non-empty field builder gets the incoming pairs appended after its current entries.
          this.attributesBuilder.addAllMessages(Payload.getItemsRef(other));
        }
      }
    }

    if (other.hasName()) {
      this.bitField |= 512;
      this.value = Payload.getNameRef(other);
      onChanged();
    }
    // Fields that this schema does not know are merged too, so they survive a round trip through
    // the builder.
    mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  public final boolean isInitialized()
  {
    // Reports this builder as always complete, so nothing on the builder side blocks build.
    return true;
  }

  @Override
  public TraceInfoBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
  {
    Payload parsedMessage = null;
    try {
      // parsePartialFrom reads the message without requiring it to be complete.
      parsedMessage = (Payload)Payload.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      // On a parse error, whatever was read before the failure is kept; the finally block merges
      // it before the exception leaves the method.
      parsedMessage = (Payload)e.getUnfinishedMessage();
      throw e;
    } finally {
      // The null check covers a failure that produced no partial message at all.
      if (parsedMessage != null)
        mergeOther(parsedMessage);
    }
    return this;
  }

  public boolean hasSource() {
    return (this.bitField & 0x1) == 1;
  }

  public ProfileInfo getSource() {
    // Until a field builder exists, the plain field is the source of truth; afterwards the plain
    // field is null and the builder holds the message.
    if (this.headerBuilder == null) {
      return this.header;
    }
    return (ProfileInfo)this.headerBuilder.getMessage();
  }

  public TraceInfoBuilder setHeader(ProfileInfo value) {
    int i = AgentState.toggle;

    if (this.headerBuilder == null) {
      // A null value is rejected before anything changes, so a failed call leaves both the field
      // and bitField untouched.
      if (value == null) {
        throw new NullPointerException();
      }
      this.header = value;
      onChanged();
      if (i != 0)
        this.headerBuilder.setMessage(value);
    }
    else {
      this.headerBuilder.setMessage(value);
    }
    // The presence bit is raised on both paths, so hasSource is true after any setHeader call.
    this.bitField |= 1;
    return this;
  }

  public TraceInfoBuilder setHeader(ItemListMessageBuilder2 builderForValue) {
    int i = AgentState.toggle;

    if (this.headerBuilder == null) {
      // The builder argument is built once, at call time; later changes to that builder do not
      // reach this field.
      this.header = builderForValue.build();
      onChanged();
      if (i != 0)
        this.headerBuilder.setMessage(builderForValue.build());
    }
    else {
      this.headerBuilder.setMessage(builderForValue.build());
    }
    this.bitField |= 1;
    return this;
  }

  public TraceInfoBuilder mergeHeader(ProfileInfo value) {
    int i = AgentState.toggle;

    if (this.headerBuilder == null) {
      // An existing, non-default header is merged field by field with value; otherwise value
      // simply replaces it, since there is nothing to merge with.
      if (((this.bitField & 0x1) == 1) && (this.header != ProfileInfo.getDefaultInstance()))
      {
        this.header = ProfileInfo.newBuilderFrom(this.header).mergeFrom(value).buildPartial();
        if (i != 0)
          this.header = value;
      }
      else
      {
        this.header = value;
      }
      onChanged();
      if (i != 0)
        this.headerBuilder.mergeFrom(value);
    }
    else
    {
      this.headerBuilder.mergeFrom(value);
    }
    // Merging always marks the header present, even when value is the default instance.
    this.bitField |= 1;
    return this;
  }

  public TraceInfoBuilder clearHeader() {
    int i = AgentState.toggle;

    if (this.headerBuilder == null) {
      this.header = ProfileInfo.getDefaultInstance();
      onChanged();
      if (i != 0)
        this.headerBuilder.clear();
    }
    else {
      this.headerBuilder.clear();
    }
    // ~0x1 clears only the header presence bit.
    this.bitField &= -2;
    return this;
  }

  public ItemListMessageBuilder2 getHeaderBuilder() {
    // The header is marked present and changed before the nested builder is handed out, so it
    // counts as set even if the caller never edits the nested builder.
    this.bitField |= 1;
    onChanged();
    return (ItemListMessageBuilder2)getHeaderFieldBuilder().getBuilder();
  }

  public ProfileInfoOrBuilder getLocation() {
    if (this.headerBuilder != null) {
      // Returns a read view; with a field builder this may be the live nested builder, not a built
      // message.
      return (ProfileInfoOrBuilder)this.headerBuilder.getMessageOrBuilder();
    }
    return this.header;
  }

  private SingleFieldBuilder<ProfileInfo, ItemListMessageBuilder2, ProfileInfoOrBuilder> getHeaderFieldBuilder() {
    if (this.headerBuilder == null) {
      // The current header becomes the builder's starting message, and isClean tells the nested
      // builder whether changes still need to be reported upward.
      this.headerBuilder = 
        new SingleFieldBuilder(
        this.header, 
        getParentForChildren(), 
        isClean());

      // Setting the plain field to null leaves the field builder as the single owner of the header
      // from here on.
      this.header = null;
    }
    return this.headerBuilder;
  }

  public boolean hasSessionId() {
    return (this.bitField & 0x2) == 2;
  }

  public String getSessionId() {
    Object ref = this.name;
    // A stored ByteString is decoded as UTF-8 once and the String is cached, so repeated calls
    // skip decoding.
    if (!(ref instanceof String)) {
      String s = ((ByteString)ref).toStringUtf8();
      this.name = s;
      return s;
    }
    return (String)ref;
  }

  public ByteString getSessionIdBytes() {
    Object ref = this.name;
    if ((ref instanceof String)) {
      // The UTF-8 encoding is cached in place of the String, so later byte reads skip encoding; a
      // later getSessionId decodes it again.
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.name = b;
      return b;
    }
    return (ByteString)ref;
  }

  public TraceInfoBuilder setName(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField |= 2;
    this.name = value;
    onChanged();
    return this;
  }

  public TraceInfoBuilder clearName() {
    this.bitField &= -3;
    // Resets to the default instance's value rather than a literal, so the cleared field matches
    // the message default.
    this.name = Payload.getDefaultInstance().getSessionId();
    onChanged();
    return this;
  }

  public TraceInfoBuilder setNameBytes(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField |= 2;
    this.name = value;
    onChanged();
    return this;
  }

  public boolean hasTimestamp() {
    return (this.bitField & 0x4) == 4;
  }

  public boolean hasDuration() {
    // Returns the stored boolean, not a presence check; whether it was set is reported by
    // hasTimestamp.
    return this.enabled;
  }

  public TraceInfoBuilder setEnabled(boolean value) {
    this.bitField |= 4;
    this.enabled = value;
    onChanged();
    return this;
  }

  public TraceInfoBuilder clearEnabled() {
    this.bitField &= -5;
    this.enabled = false;
    onChanged();
    return this;
  }

  public boolean hasStatus() {
    return (this.bitField & 0x8) == 8;
  }

  public boolean hasCount() {
    // Returns the stored boolean; presence is reported separately by hasStatus through bit 0x8.
    return this.sampled;
  }

  public TraceInfoBuilder setSampled(boolean value) {
    this.bitField |= 8;
    this.sampled = value;
    onChanged();
    return this;
  }

  public TraceInfoBuilder clearSampled() {
    this.bitField &= -9;
    this.sampled = false;
    onChanged();
    return this;
  }

  public boolean hasFlag()
  {
    // Bit 0x10 tracks startTime, which is read and written through getStartTime and setStartTime.
    return (this.bitField & 0x10) == 16;
  }

  public long getStartTime() {
    return this.startTime;
  }

  public TraceInfoBuilder setStartTime(long value) {
    this.bitField |= 16;
    this.startTime = value;
    onChanged();
    return this;
  }

  public TraceInfoBuilder clearStartTime() {
    this.bitField &= -17;
    this.startTime = 0L;
    onChanged();
    return this;
  }

  public boolean hasEndTime() {
    return (this.bitField & 0x20) == 32;
  }

  public long getEndTime() {
    return this.endTime;
  }

  public TraceInfoBuilder setEndTime(long value) {
    this.bitField |= 32;
    this.endTime = value;
    onChanged();
    return this;
  }

  public TraceInfoBuilder clearEndTime() {
    this.bitField &= -33;
    this.endTime = 0L;
    onChanged();
    return this;
  }

  public boolean hasOffset() {
    // Bit 0x40 tracks the duration field, which getOffset returns.
    return (this.bitField & 0x40) == 64;
  }

  public long getOffset() {
    return this.duration;
  }

  public TraceInfoBuilder setDuration(long value) {
    this.bitField |= 64;
    this.duration = value;
    onChanged();
    return this;
  }

  public TraceInfoBuilder clearDuration() {
    this.bitField &= -65;
    this.duration = 0L;
    onChanged();
    return this;
  }

  public boolean hasOrigin() {
    return (this.bitField & 0x80) == 128;
  }

  public RepeatedMessage getOrigin() {
    if (this.contextBuilder == null) {
      return this.context;
    }
    return (RepeatedMessage)this.contextBuilder.getMessage();
  }

  public TraceInfoBuilder setContext(RepeatedMessage value) {
    int i = AgentState.toggle;

    if (this.contextBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      this.context = value;
      onChanged();
      if (i != 0)
        this.contextBuilder.setMessage(value);
    }
    else {
      this.contextBuilder.setMessage(value);
    }
    this.bitField |= 128;
    return this;
  }

  public TraceInfoBuilder setContext(MessageListBuilder2 builderForValue) {
    int i = AgentState.toggle;

    if (this.contextBuilder == null) {
      this.context = builderForValue.build();
      onChanged();
      if (i != 0)
        this.contextBuilder.setMessage(builderForValue.build());
    }
    else {
      this.contextBuilder.setMessage(builderForValue.build());
    }
    this.bitField |= 128;
    return this;
  }

  public TraceInfoBuilder mergeContext(RepeatedMessage value) {
    int i = AgentState.toggle;

    if (this.contextBuilder == null) {
      // Same rule as mergeHeader: a present, non-default context is merged field by field,
      // otherwise it is replaced.
      if (((this.bitField & 0x80) == 128) && (this.context != RepeatedMessage.getDefaultInstance()))
      {
        this.context = RepeatedMessage.newBuilderFrom(this.context).mergeFrom(value).buildPartial();
        if (i != 0)
          this.context = value;
      }
      else
      {
        this.context = value;
      }
      onChanged();
      if (i != 0)
        this.contextBuilder.mergeFrom(value);
    }
    else
    {
      this.contextBuilder.mergeFrom(value);
    }
    this.bitField |= 128;
    return this;
  }

  public TraceInfoBuilder clearContext() {
    int i = AgentState.toggle;

    if (this.contextBuilder == null) {
      this.context = RepeatedMessage.getDefaultInstance();
      onChanged();
      if (i != 0)
        this.contextBuilder.clear();
    }
    else {
      this.contextBuilder.clear();
    }
    this.bitField &= -129;
    return this;
  }

  public MessageListBuilder2 getContextBuilder() {
    // As with getHeaderBuilder, asking for the nested builder marks context present right away.
    this.bitField |= 128;
    onChanged();
    return (MessageListBuilder2)getContextFieldBuilder().getBuilder();
  }

  public ListMessageOrBuilder getKind() {
    if (this.contextBuilder != null) {
      return (ListMessageOrBuilder)this.contextBuilder.getMessageOrBuilder();
    }
    return this.context;
  }

  private SingleFieldBuilder<RepeatedMessage, MessageListBuilder2, ListMessageOrBuilder> getContextFieldBuilder() {
    if (this.contextBuilder == null) {
      // Hands the current context to a new SingleFieldBuilder and nulls the plain field, so all
      // later access goes through the builder.
      this.contextBuilder = 
        new SingleFieldBuilder(
        this.context, 
        getParentForChildren(), 
        isClean());

      this.context = null;
    }
    return this.contextBuilder;
  }

  private void ensureAttributesIsMutable() {
    // Copies on first edit: a shared list such as [a, b] becomes a new ArrayList [a, b] with bit
    // 0x100 set, and later edits in the same state reuse it without copying again.
    if ((this.bitField & 0x100) != 256) {
      this.attributes = new ArrayList(this.attributes);
      this.bitField |= 256;
    }
  }

  public List<Common$NameValuePair> getPairsList()
  {
    if (this.attributesBuilder == null) {
      // The wrapper stops callers from editing the list behind the builder's back, which would
      // bypass both the copy-on-write rule and onChanged.
      return Collections.unmodifiableList(this.attributes);
    }
    return this.attributesBuilder.getMessageList();
  }

  public int getPairsCount() {
    if (this.attributesBuilder == null) {
      return this.attributes.size();
    }
    return this.attributesBuilder.getCount();
  }

  public Common$NameValuePair getPairs(int index) {
    if (this.attributesBuilder == null) {
      return (Common$NameValuePair)this.attributes.get(index);
    }
    return (Common$NameValuePair)this.attributesBuilder.getMessage(index);
  }

  public TraceInfoBuilder setAttributes(int index, Common$NameValuePair value) {
    int i = AgentState.toggle;

    if (this.attributesBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureAttributesIsMutable();
      // The index must already exist in the list; ArrayList.set throws IndexOutOfBoundsException
      // otherwise and leaves the list unchanged.
      this.attributes.set(index, value);
      onChanged();
      if (i == 0)
      {
        return this;
      }
    }
    // Once a field builder exists, the plain list is null and every edit goes to the
    // RepeatedFieldBuilder instead.
    this.attributesBuilder.setMessage(index, value);
    return this;
  }

  public TraceInfoBuilder setAttributes(int index, Common$NameValuePair$Builder builderForValue) {
    int i = AgentState.toggle;

    if (this.attributesBuilder == null) {
      ensureAttributesIsMutable();
      // The builder argument is built once here, so only its state at call time is stored.
      this.attributes.set(index, builderForValue.build());
      onChanged();
      if (i == 0)
      {
        return this;
      }
    }
    this.attributesBuilder.setMessage(index, builderForValue.build());
    return this;
  }

  public TraceInfoBuilder addAttributes(Common$NameValuePair value) {
    int i = AgentState.toggle;

    if (this.attributesBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureAttributesIsMutable();
      // Appends at the end; the indexed overload below inserts and shifts later entries right.
      this.attributes.add(value);
      onChanged();
      if (i == 0)
      {
        return this;
      }
    }
    this.attributesBuilder.addMessage(value);
    return this;
  }

  public TraceInfoBuilder addAttributes(int index, Common$NameValuePair value) {
    int i = AgentState.toggle;

    if (this.attributesBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureAttributesIsMutable();
      this.attributes.add(index, value);
      onChanged();
      if (i == 0)
      {
        return this;
      }
    }
    this.attributesBuilder.addMessage(index, value);
    return this;
  }

  public TraceInfoBuilder addAttributes(Common$NameValuePair$Builder builderForValue) {
    int i = AgentState.toggle;

    if (this.attributesBuilder == null) {
      ensureAttributesIsMutable();
      this.attributes.add(builderForValue.build());
      onChanged();
      if (i == 0)
      {
        return this;
      }
    }
    this.attributesBuilder.addMessage(builderForValue.build());
    return this;
  }

  public TraceInfoBuilder addAttributes(int index, Common$NameValuePair$Builder builderForValue) {
    int i = AgentState.toggle;

    if (this.attributesBuilder == null) {
      ensureAttributesIsMutable();
      this.attributes.add(index, builderForValue.build());
      onChanged();
      if (i == 0)
      {
        return this;
      }
    }
    this.attributesBuilder.addMessage(index, builderForValue.build());
    return this;
  }

  public TraceInfoBuilder addAllAttributes(Iterable<? extends Common$NameValuePair> values) {
    int i = AgentState.toggle;

    if (this.attributesBuilder == null) {
      ensureAttributesIsMutable();
      // Appends each element of values in iteration order after the existing pairs, working on the
      // private copy made just above.
      GeneratedMessage.Builder.addAll(values, 
        this.attributes);

      onChanged();
      if (i == 0)
      {
        return this;
      }
    }
    this.attributesBuilder.addAllMessages(values);
    return this;
  }

  public TraceInfoBuilder clearAttributes() {
    int i = AgentState.toggle;

    if (this.attributesBuilder == null) {
      // Goes back to the shared empty list and marks it not owned, instead of clearing a possibly
      // shared list in place.
      this.attributes = Collections.emptyList();
      this.bitField &= -257;
      onChanged();
      if (i == 0)
      {
        return this;
      }
    }
    this.attributesBuilder.clear();
    return this;
  }

  public TraceInfoBuilder removeAttributes(int index) {
    int i = AgentState.toggle;

    if (this.attributesBuilder == null) {
      ensureAttributesIsMutable();
      // Removing shifts later entries left, so an index of a later pair drops by one.
      this.attributes.remove(index);
      onChanged();
      if (i == 0)
      {
        return this;
      }
    }
    this.attributesBuilder.remove(index);
    return this;
  }

  public Common$NameValuePair$Builder getAttributesBuilder(int index) {
    // Asking for an element builder moves attributes into field-builder mode for good; the plain
    // list is no longer used after that.
    return (Common$NameValuePair$Builder)getAttributesFieldBuilder().getBuilder(index);
  }

  public Common$NameValuePairOrBuilder getPairsOrBuilder(int index)
  {
    if (this.attributesBuilder == null) {
      return (Common$NameValuePairOrBuilder)this.attributes.get(index);
    }
    return (Common$NameValuePairOrBuilder)this.attributesBuilder.getMessageOrBuilder(index);
  }

  public List<? extends Common$NameValuePairOrBuilder> getPairsOrBuilderList()
  {
    if (this.attributesBuilder != null) {
      return this.attributesBuilder.getMessageOrBuilderList();
    }
    return Collections.unmodifiableList(this.attributes);
  }

  public Common$NameValuePair$Builder addAttributesBuilder()
  {
    // Appends a new default pair and returns its builder, so edits to that builder show up in the
    // list.
    return (Common$NameValuePair$Builder)getAttributesFieldBuilder().addBuilder(
      Common$NameValuePair.getDefaultInstance());
  }

  public Common$NameValuePair$Builder addAttributesBuilder(int index)
  {
    return (Common$NameValuePair$Builder)getAttributesFieldBuilder().addBuilder(
      index, Common$NameValuePair.getDefaultInstance());
  }

  public List<Common$NameValuePair$Builder> getAttributesBuilderList()
  {
    // Like getAttributesBuilder, this switches the field into field-builder mode.
    return getAttributesFieldBuilder().getBuilderList();
  }

  private RepeatedFieldBuilder<Common$NameValuePair, Common$NameValuePair$Builder, Common$NameValuePairOrBuilder> getAttributesFieldBuilder()
  {
    if (this.attributesBuilder == null) {
      this.attributesBuilder = 
        new RepeatedFieldBuilder(
        this.attributes, 
        (this.bitField & 0x100) == 256, 
        getParentForChildren(), 
        isClean());

      // After handover the plain list is null, so every accessor above takes its field-builder
      // branch.
      this.attributes = null;
    }
    return this.attributesBuilder;
  }

  public boolean hasName() {
    return (this.bitField & 0x200) == 512;
  }

  public String getName() {
    Object ref = this.value;
    // Same lazy UTF-8 decoding and caching as getSessionId, applied to the value field.
    if (!(ref instanceof String)) {
      String s = ((ByteString)ref).toStringUtf8();
      this.value = s;
      return s;
    }
    return (String)ref;
  }

  public ByteString getNameBytes() {
    Object ref = this.value;
    if ((ref instanceof String)) {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.value = b;
      return b;
    }
    return (ByteString)ref;
  }

  public TraceInfoBuilder setValue(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Bit 0x200 marks value present; buildPartial reports it to the message as bit 0x100.
    this.bitField |= 512;
    this.value = value;
    onChanged();
    return this;
  }

  public TraceInfoBuilder clearValue() {
    this.bitField &= -513;
    // Resets to the default message's getName result, matching what a new builder starts with.
    this.value = Payload.getDefaultInstance().getName();
    onChanged();
    return this;
  }

  public TraceInfoBuilder setValueBytes(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField |= 512;
    this.value = value;
    onChanged();
    return this;
  }

   static TraceInfoBuilder newBuilder()
  {
    // Same as create: a new builder with no parent and every field at its default.
    return create();
  }

  // Package-level entry point for creating a builder attached to a parent.
  TraceInfoBuilder(Object parent, BuilderMarker marker) {
    this(parent);
  }
}
