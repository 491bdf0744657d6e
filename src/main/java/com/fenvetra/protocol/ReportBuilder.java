/*
 * Assembles a BatchEnvelope from an optional Record header, an optional SessionInfo body and a
 * repeated list of Envelope items, following the protobuf GeneratedMessage.Builder contract. The
 * header and body use two-form storage: a plain value until a SingleFieldBuilder is requested,
 * after which that builder holds the value and the plain field is nulled. Items are either a java
 * List or, once a nested builder is needed, a RepeatedFieldBuilder, and the list may be shared
 * with a built or merged message until ensureItemsIsMutable copies it. bitField holds presence for
 * the header (0x1) and body (0x2) plus an ownership bit 0x4 for the items list, and buildPartial
 * copies only the first two into the message.
 */
package com.fenvetra.protocol;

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

public final class ReportBuilder extends GeneratedMessage.Builder<ReportBuilder>
  implements RecordOrBuilder5
{
  /**
   * 0x1 and 0x2 are presence flags copied into the built message; 0x4 means items is a private
   * ArrayList this builder may edit in place, and it never reaches the message.
   */
  private int bitField;
  private Record header = Record.getDefaultInstance();
  private SingleFieldBuilder<Record, RecordBuilder9, RecordOrBuilder> headerBuilder;
  private SessionInfo body = SessionInfo.getDefaultInstance();
  private SingleFieldBuilder<SessionInfo, TelemetryBatchBuilder, ExtendedConfigOrBuilder> bodyBuilder;
  /**
   * Starts as the shared empty list with bit 0x4 clear, so the first write goes through
   * ensureItemsIsMutable and gets its own ArrayList.
   */
  private List<Envelope> items = Collections.emptyList();
  /**
   * Created lazily by itemsFieldBuilder, which takes over the list and nulls items; mergeReport
   * may dispose it and return to list form.
   */
  private RepeatedFieldBuilder<Envelope, EnvelopeBuilder, RecordOrBuilder6> itemsBuilder;
  
  public static final Descriptors.Descriptor getDescriptor()
  {
    return ProtoDescriptors4.getBatchEnvelopeDescriptor();
  }
  
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return ProtoDescriptors4.getBatchEnvelopeFieldAccessorTable().ensureFieldAccessorsInitialized(BatchEnvelope.class, ReportBuilder.class);
  }
  
  private ReportBuilder()
  {
    initFields();
  }
  
  private ReportBuilder(Object parent)
  {
    super(BuilderParents.parent(parent));
    initFields();
  }
  
  private void initFields()
  {
    // When BatchEnvelope.usesFieldBuilders() is true, all three nested builders are created up
    // front, so every field starts in builder form.
    if (BatchEnvelope.usesFieldBuilders())
    {
      headerFieldBuilder();
      bodyFieldBuilder();
      itemsFieldBuilder();
    }
  }
  
  private static ReportBuilder newBuilder()
  {
    return new ReportBuilder();
  }
  
  @Override
  public ReportBuilder clear()
  {
    int flag = AgentState.FIELD_BUILDER_FLAG;
    super.clear();
    if (this.headerBuilder == null)
    {
      this.header = Record.getDefaultInstance();
      if (flag != 0) {
        this.headerBuilder.clear();
      }
    }
    else
    {
      this.headerBuilder.clear();
    }
    // Clears only the header presence bit, 0x1.
    this.bitField &= 0xFFFFFFFE;
    if (this.bodyBuilder == null)
    {
      this.body = SessionInfo.getDefaultInstance();
      if (flag != 0) {
        this.bodyBuilder.clear();
      }
    }
    else
    {
      this.bodyBuilder.clear();
    }
    // Clears only the body presence bit, 0x2.
    this.bitField &= 0xFFFFFFFD;
    if (this.itemsBuilder == null)
    {
      // Returning to the shared empty list also drops ownership by clearing bit 0x4, so a later
      // add copies before it writes.
      this.items = Collections.emptyList();
      this.bitField &= 0xFFFFFFFB;
      if (flag == 0) {
        return this;
      }
    }
    this.itemsBuilder.clear();
    return this;
  }
  
  @Override
  public ReportBuilder clone()
  {
    // Snapshot copy: buildPartial freezes the state and mergeReport replays it into a fresh
    // builder, so the two builders share no nested builders.
    return newBuilder().mergeReport(buildPartial());
  }
  
  public Descriptors.Descriptor getDescriptorForType()
  {
    return ProtoDescriptors4.getBatchEnvelopeDescriptor();
  }
  
  @Override
  public BatchEnvelope getDefaultInstanceForType()
  {
    return BatchEnvelope.getDefaultInstance();
  }
  
  @Override
  public BatchEnvelope build()
  {
    BatchEnvelope result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
  
  @Override
  public BatchEnvelope buildPartial()
  {
    int flag = AgentState.FIELD_BUILDER_FLAG;
    BatchEnvelope result = new BatchEnvelope(this, null);
    // Only the presence bits 0x1 and 0x2 are transferred; the ownership bit 0x4 is builder-only
    // state and is handled below.
    int from_bitField = this.bitField;int to_bitField = 0;
    if ((from_bitField & 0x1) == 1) {
      to_bitField |= 0x1;
    }
    if (this.headerBuilder == null)
    {
      BatchEnvelope.setHeader(result, this.header);
      if (flag != 0) {
        BatchEnvelope.setHeader(result, (Record)this.headerBuilder.build());
      }
    }
    else
    {
      BatchEnvelope.setHeader(result, (Record)this.headerBuilder.build());
    }
    if ((from_bitField & 0x2) == 2) {
      to_bitField |= 0x2;
    }
    if (this.bodyBuilder == null)
    {
      BatchEnvelope.setBody(result, this.body);
      if (flag != 0) {
        BatchEnvelope.setBody(result, (SessionInfo)this.bodyBuilder.build());
      }
    }
    else
    {
      BatchEnvelope.setBody(result, (SessionInfo)this.bodyBuilder.build());
    }
    if (this.itemsBuilder == null)
    {
      // An owned list is wrapped as unmodifiable for the message and bit 0x4 is cleared, so the
      // next edit here copies instead of changing the list the message now holds; for example,
      // after two addItems bitField holds 0x4, building clears it, and a third addItems makes a
      // fresh three-item ArrayList.
      if ((this.bitField & 0x4) == 4)
      {
        this.items = Collections.unmodifiableList(this.items);
        this.bitField &= 0xFFFFFFFB;
      }
      BatchEnvelope.setItems(result, this.items);
      if (flag != 0) {
        BatchEnvelope.setItems(result, this.itemsBuilder.build());
      }
    }
    else
    {
      BatchEnvelope.setItems(result, this.itemsBuilder.build());
    }
    BatchEnvelope.setBitField0(result, to_bitField);
    onBuilt();
    return result;
  }
  
  @Override
  public ReportBuilder mergeFrom(Message other)
  {
    // A BatchEnvelope takes the typed merge; any other Message type uses the reflective merge of
    // the superclass.
    if ((other instanceof BatchEnvelope)) {
      return mergeReport((BatchEnvelope)other);
    }
    super.mergeFrom(other);
    return this;
  }
  
  public ReportBuilder mergeReport(BatchEnvelope other)
  {
    int flag = AgentState.FIELD_BUILDER_FLAG;
    // Identity check against the shared default instance, which carries nothing to merge.
    if (other == BatchEnvelope.getDefaultInstance()) {
      return this;
    }
    // Header and body are merged only when present on other, following the rules of mergeHeader
    // and mergeBody.
    if (other.hasHeader()) {
      mergeHeader(other.getHeader());
    }
    if (other.hasBody()) {
      mergeBody(other.getBody());
    }
    if (this.itemsBuilder == null)
    {
      // When other has no items, only its unknown fields remain to merge.
      if (BatchEnvelope.getItemsOf(other).isEmpty())
      {
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      // An empty list here adopts other's list without copying and marks it as not owned, so it is
      // copied only if this builder later writes to it.
      if (this.items.isEmpty())
      {
        this.items = BatchEnvelope.getItemsOf(other);
        this.bitField &= 0xFFFFFFFB;
        if (flag != 0)
        {
          ensureItemsIsMutable();
        }
      }
      else
      {
        // Otherwise a private copy is ensured first and other's items are appended after the
        // existing ones in order: 2 existing plus 3 merged gives 5.
        ensureItemsIsMutable();
        this.items.addAll(BatchEnvelope.getItemsOf(other));
      }
      onChanged();
      if (flag == 0)
      {
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }
    }
    if (!BatchEnvelope.getItemsOf(other).isEmpty()) {
      // A nested builder holding no items is disposed and replaced by other's list, adopted
      // unowned; a new field builder is made only when BatchEnvelope.alwaysUsesFieldBuilders() is
      // true. A non-empty builder appends other's items as messages.
      if (this.itemsBuilder.isEmpty())
      {
        this.itemsBuilder.dispose();
        this.itemsBuilder = null;
        this.items = BatchEnvelope.getItemsOf(other);
        this.bitField &= 0xFFFFFFFB;
        this.itemsBuilder = 
          (BatchEnvelope.alwaysUsesFieldBuilders() ? 
          itemsFieldBuilder() : null);
      }
      else
      {
        this.itemsBuilder.addAllMessages(BatchEnvelope.getItemsOf(other));
      }
    }
    mergeUnknownFields(other.getUnknownFields());
    return this;
  }
  
  public final boolean isInitialized()
  {
    return true;
  }
  
  @Override
  public ReportBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    BatchEnvelope parsedMessage = null;
    try
    {
      // On a parse failure the catch keeps the partly parsed message, the finally block merges
      // what was read, and the exception still propagates.
      parsedMessage = (BatchEnvelope)BatchEnvelope.PARSER.parsePartialFrom(input, extensionRegistry);
    }
    catch (InvalidProtocolBufferException e)
    {
      parsedMessage = (BatchEnvelope)e.getUnfinishedMessage();
      throw e;
    }
    finally
    {
      if (parsedMessage != null) {
        mergeReport(parsedMessage);
      }
    }
    return this;
  }
  
  public boolean hasHeader()
  {
    return (this.bitField & 0x1) == 1;
  }
  
  public Record getHeader()
  {
    // Reads from whichever form currently holds the header.
    if (this.headerBuilder == null) {
      return this.header;
    }
    return (Record)this.headerBuilder.getMessage();
  }
  
  public ReportBuilder setHeader(Record value)
  {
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
    this.bitField |= 0x1;
    return this;
  }
  
  public ReportBuilder setHeaderFromBuilder(RecordBuilder9 builderForValue)
  {
    int flag = AgentState.FIELD_BUILDER_FLAG;
    if (this.headerBuilder == null)
    {
      // The builder is built once and the result stored; later edits to builderForValue do not
      // reach this field.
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
  
  public ReportBuilder mergeHeader(Record value)
  {
    int flag = AgentState.FIELD_BUILDER_FLAG;
    if (this.headerBuilder == null) {
      // A field-by-field merge happens only when a header is present and not the default instance;
      // otherwise value replaces it, so with bit 0x1 clear the header becomes value exactly.
      if (((this.bitField & 0x1) == 1) && (this.header != Record.getDefaultInstance()))
      {
        this.header = Record.newBuilder(this.header).mergeFromRecord(value).buildPartial();
        if (flag != 0) {
          this.header = value;
        }
      }
      else
      {
        this.header = value;
      }
      onChanged();
      if (flag != 0) {
        this.headerBuilder.mergeFrom(value);
      }
    }
    else
    {
      this.headerBuilder.mergeFrom(value);
    }
    this.bitField |= 0x1;
    return this;
  }
  
  public ReportBuilder clearHeader()
  {
    int flag = AgentState.FIELD_BUILDER_FLAG;
    if (this.headerBuilder == null)
    {
      this.header = Record.getDefaultInstance();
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
  
  public RecordBuilder9 getHeaderBuilder()
  {
    // Presence is set before the builder is handed out, since the caller edits through it; the
    // header then stays in SingleFieldBuilder form.
    this.bitField |= 0x1;
    onChanged();
    return (RecordBuilder9)headerFieldBuilder().getBuilder();
  }
  
  /**
   * Returns the live nested builder when one exists, so the view tracks later edits made through
   * getHeaderBuilder.
   */
  public RecordOrBuilder getHeaderOrBuilder()
  {
    if (this.headerBuilder != null) {
      return (RecordOrBuilder)this.headerBuilder.getMessageOrBuilder();
    }
    return this.header;
  }
  
  private SingleFieldBuilder<Record, RecordBuilder9, RecordOrBuilder> headerFieldBuilder()
  {
    if (this.headerBuilder == null)
    {
      // Seeds the SingleFieldBuilder with the current header, parent link and clean state, then
      // nulls the plain field so it is the only holder.
      this.headerBuilder = new SingleFieldBuilder(this.header, getParentForChildren(), isClean());
      
      this.header = null;
    }
    return this.headerBuilder;
  }
  
  public boolean hasBody()
  {
    return (this.bitField & 0x2) == 2;
  }
  
  public SessionInfo getBody()
  {
    if (this.bodyBuilder == null) {
      return this.body;
    }
    return (SessionInfo)this.bodyBuilder.getMessage();
  }
  
  public ReportBuilder setBody(SessionInfo value)
  {
    int flag = AgentState.FIELD_BUILDER_FLAG;
    if (this.bodyBuilder == null)
    {
      // Null is rejected before it can be stored as the plain body value.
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
  
  public ReportBuilder setBodyFromBuilder(TelemetryBatchBuilder builderForValue)
  {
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
  
  public ReportBuilder mergeBody(SessionInfo value)
  {
    int flag = AgentState.FIELD_BUILDER_FLAG;
    if (this.bodyBuilder == null) {
      // Same merge rule as the header: a present, non-default body is merged through a SessionInfo
      // builder, otherwise value replaces it.
      if (((this.bitField & 0x2) == 2) && (this.body != SessionInfo.getDefaultInstance()))
      {
        this.body = SessionInfo.newBuilderFromSession(this.body).mergeFromBatch(value).buildPartial();
        if (flag != 0) {
          this.body = value;
        }
      }
      else
      {
        this.body = value;
      }
      onChanged();
      if (flag != 0) {
        this.bodyBuilder.mergeFrom(value);
      }
    }
    else
    {
      this.bodyBuilder.mergeFrom(value);
    }
    this.bitField |= 0x2;
    return this;
  }
  
  public ReportBuilder clearBody()
  {
    int flag = AgentState.FIELD_BUILDER_FLAG;
    if (this.bodyBuilder == null)
    {
      this.body = SessionInfo.getDefaultInstance();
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
  
  public TelemetryBatchBuilder getBodyBuilder()
  {
    // Marks the body present and moves it permanently into SingleFieldBuilder form before
    // returning the editable builder.
    this.bitField |= 0x2;
    onChanged();
    return (TelemetryBatchBuilder)bodyFieldBuilder().getBuilder();
  }
  
  public ExtendedConfigOrBuilder getBodyOrBuilder()
  {
    if (this.bodyBuilder != null) {
      return (ExtendedConfigOrBuilder)this.bodyBuilder.getMessageOrBuilder();
    }
    return this.body;
  }
  
  private SingleFieldBuilder<SessionInfo, TelemetryBatchBuilder, ExtendedConfigOrBuilder> bodyFieldBuilder()
  {
    if (this.bodyBuilder == null)
    {
      // Seeds the SingleFieldBuilder with the current body, then nulls the plain field so the
      // accessors take the builder path.
      this.bodyBuilder = new SingleFieldBuilder(this.body, getParentForChildren(), isClean());
      
      this.body = null;
    }
    return this.bodyBuilder;
  }
  
  /**
   * Copy-on-write guard: with bit 0x4 clear, the list may be the empty singleton or a list shared
   * with another message, so it is copied into a new ArrayList and the bit set; once the bit is
   * set, later calls do nothing.
   */
  private void ensureItemsIsMutable()
  {
    if ((this.bitField & 0x4) != 4)
    {
      this.items = new ArrayList(this.items);
      this.bitField |= 0x4;
    }
  }
  
  /**
   * The plain list is returned as an unmodifiable view, so callers cannot change the builder's
   * items through it.
   */
  public List<Envelope> getItemsList()
  {
    if (this.itemsBuilder == null) {
      return Collections.unmodifiableList(this.items);
    }
    return this.itemsBuilder.getMessageList();
  }
  
  public int getItemsCount()
  {
    if (this.itemsBuilder == null) {
      return this.items.size();
    }
    return this.itemsBuilder.getCount();
  }
  
  public Envelope getItems(int index)
  {
    if (this.itemsBuilder == null) {
      // index must be in 0..count-1; List.get throws IndexOutOfBoundsException otherwise.
      return (Envelope)this.items.get(index);
    }
    return (Envelope)this.itemsBuilder.getMessage(index);
  }
  
  public ReportBuilder setItems(int index, Envelope value)
  {
    int flag = AgentState.FIELD_BUILDER_FLAG;
    if (this.itemsBuilder == null)
    {
      if (value == null) {
        throw new NullPointerException();
      }
      // The copy comes before the write, so a list shared with another message is never changed.
      ensureItemsIsMutable();
      this.items.set(index, value);
      onChanged();
      if (flag == 0) {
        return this;
      }
    }
    this.itemsBuilder.setMessage(index, value);
    return this;
  }
  
  public ReportBuilder setItemsFromBuilder(int index, EnvelopeBuilder builderForValue)
  {
    int flag = AgentState.FIELD_BUILDER_FLAG;
    if (this.itemsBuilder == null)
    {
      ensureItemsIsMutable();
      // The builder is built once and the result stored; later edits to builderForValue are not
      // seen.
      this.items.set(index, builderForValue.build());
      onChanged();
      if (flag == 0) {
        return this;
      }
    }
    this.itemsBuilder.setMessage(index, builderForValue.build());
    return this;
  }
  
  public ReportBuilder addItems(Envelope value)
  {
    int flag = AgentState.FIELD_BUILDER_FLAG;
    if (this.itemsBuilder == null)
    {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureItemsIsMutable();
      this.items.add(value);
      onChanged();
      if (flag == 0) {
        return this;
      }
    }
    this.itemsBuilder.addMessage(value);
    return this;
  }
  
  public ReportBuilder addItemsAt(int index, Envelope value)
  {
    int flag = AgentState.FIELD_BUILDER_FLAG;
    if (this.itemsBuilder == null)
    {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureItemsIsMutable();
      // add(index, value) shifts later items right; an index equal to the count appends.
      this.items.add(index, value);
      onChanged();
      if (flag == 0) {
        return this;
      }
    }
    this.itemsBuilder.addMessage(index, value);
    return this;
  }
  
  public ReportBuilder addItemsFromBuilder(EnvelopeBuilder builderForValue)
  {
    int flag = AgentState.FIELD_BUILDER_FLAG;
    if (this.itemsBuilder == null)
    {
      // The copy comes before the append, so a shared list is left unchanged.
      ensureItemsIsMutable();
      this.items.add(builderForValue.build());
      onChanged();
      if (flag == 0) {
        return this;
      }
    }
    this.itemsBuilder.addMessage(builderForValue.build());
    return this;
  }
  
  public ReportBuilder addItemsFromBuilderAt(int index, EnvelopeBuilder builderForValue)
  {
    int flag = AgentState.FIELD_BUILDER_FLAG;
    if (this.itemsBuilder == null)
    {
      ensureItemsIsMutable();
      this.items.add(index, builderForValue.build());
      onChanged();
      if (flag == 0) {
        return this;
      }
    }
    this.itemsBuilder.addMessage(index, builderForValue.build());
    return this;
  }
  
  public ReportBuilder addAllItems(Iterable<? extends Envelope> values)
  {
    int flag = AgentState.FIELD_BUILDER_FLAG;
    if (this.itemsBuilder == null)
    {
      // The copy comes first, then every element of values is appended to the owned list in
      // iteration order.
      ensureItemsIsMutable();
      GeneratedMessage.Builder.addAll(values, this.items);
      onChanged();
      if (flag == 0) {
        return this;
      }
    }
    this.itemsBuilder.addAllMessages(values);
    return this;
  }
  
  public ReportBuilder clearItems()
  {
    int flag = AgentState.FIELD_BUILDER_FLAG;
    if (this.itemsBuilder == null)
    {
      // Returning to the shared empty list also drops ownership, so the next write copies again.
      this.items = Collections.emptyList();
      this.bitField &= 0xFFFFFFFB;
      onChanged();
      if (flag == 0) {
        return this;
      }
    }
    this.itemsBuilder.clear();
    return this;
  }
  
  public ReportBuilder removeItems(int index)
  {
    int flag = AgentState.FIELD_BUILDER_FLAG;
    if (this.itemsBuilder == null)
    {
      // Removal from the owned copy shifts later items left by one; an out-of-range index throws
      // from List.remove.
      ensureItemsIsMutable();
      this.items.remove(index);
      onChanged();
      if (flag == 0) {
        return this;
      }
    }
    this.itemsBuilder.remove(index);
    return this;
  }
  
  /**
   * Switches items permanently to RepeatedFieldBuilder form and returns an editable builder for
   * the item at index.
   */
  public EnvelopeBuilder getItemsBuilder(int index)
  {
    return (EnvelopeBuilder)itemsFieldBuilder().getBuilder(index);
  }
  
  public RecordOrBuilder6 getItemOrBuilder(int index)
  {
    // Returns the stored message on the list path, or the live nested builder or message from the
    // field builder.
    if (this.itemsBuilder == null) {
      return (RecordOrBuilder6)this.items.get(index);
    }
    return (RecordOrBuilder6)this.itemsBuilder.getMessageOrBuilder(index);
  }
  
  public List<? extends RecordOrBuilder6> getItemsOrBuilderList()
  {
    if (this.itemsBuilder != null) {
      return this.itemsBuilder.getMessageOrBuilderList();
    }
    return Collections.unmodifiableList(this.items);
  }
  
  /**
   * Appends a new item seeded from the default Envelope and returns its builder; the item counts
   * in the list immediately.
   */
  public EnvelopeBuilder addItemsBuilder()
  {
    return (EnvelopeBuilder)itemsFieldBuilder().addBuilder(Envelope.getDefaultInstance());
  }
  
  public EnvelopeBuilder addItemsBuilderAt(int index)
  {
    // Inserts a default-seeded item at index, shifting later items right, and returns its builder.
    return (EnvelopeBuilder)itemsFieldBuilder().addBuilder(index, Envelope.getDefaultInstance());
  }
  
  public List<EnvelopeBuilder> getItemsBuilderList()
  {
    return itemsFieldBuilder().getBuilderList();
  }
  
  private RepeatedFieldBuilder<Envelope, EnvelopeBuilder, RecordOrBuilder6> itemsFieldBuilder()
  {
    if (this.itemsBuilder == null)
    {
      // The ownership bit tells RepeatedFieldBuilder whether the list is already private or must
      // be copied before mutation; items is then nulled so the accessors take the builder path.
      this.itemsBuilder = new RepeatedFieldBuilder(this.items, (this.bitField & 0x4) == 4, getParentForChildren(), isClean());
      
      this.items = null;
    }
    return this.itemsBuilder;
  }
  
  /**
   * Package-level factory with the same result as newBuilder.
   */
  static ReportBuilder create() {
    return newBuilder();
  }
  
  /**
   * The BuilderMarker argument only selects this overload; construction matches the parent-linked
   * constructor.
   */
  ReportBuilder(Object parent, BuilderMarker tag)
  {
    this(parent);
  }
}
