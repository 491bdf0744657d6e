/*
 * Builds an ApiMessage from three optional strings and two repeated message lists, and merges in
 * other ApiMessage instances or parsed protobuf bytes. Each string is stored as either a String or
 * a ByteString and converted only when read. Each list lives either as a plain java.util list or,
 * once a nested-builder method is called, inside a RepeatedFieldBuilder, and most list methods
 * branch on which mode is active. bitField ties these together: its low three bits record which
 * strings are set, and the next two mark lists this builder owns and may edit in place.
 * buildPartial copies the presence bits into the message and freezes the lists, and build adds the
 * isInitialized check.
 */
package com.appdynamics.rest.api;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.ByteString;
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

public final class ConfigMessageBuilder extends GeneratedMessage.Builder<ConfigMessageBuilder> implements ApiMessageOrBuilder {
  /**
   * Bits 0x1, 0x2 and 0x4 mark name, description and type as set. Bits 0x8 and 0x10 mean items and
   * entries point at a private ArrayList this builder may change in place, rather than the shared
   * empty list or one handed over from a message.
   */
  private int bitField;
  /**
   * Holds either a String or a ByteString; the getters swap it to whichever form was last asked
   * for. description and type follow the same rule.
   */
  private Object name = "";

  private Object description = "";

  private Object type = "";

  /**
   * Storage for items while itemsBuilder is null; getItemsFieldBuilder sets it to null when it
   * switches to builder mode.
   */
  private List<LabeledStringsMessage> items = Collections.emptyList();
  private RepeatedFieldBuilder<LabeledStringsMessage, ResourceDescriptorBuilder, ResourceDescriptorOrBuilder> itemsBuilder;

  /**
   * Storage for entries while entriesBuilder is null, with the same mode switch as items.
   */
  private List<KeyValueMessage> entries = Collections.emptyList();
  private RepeatedFieldBuilder<KeyValueMessage, TextPairBuilder, KeyValueMessageOrBuilder> entriesBuilder;

  /**
   * The static descriptor; getDescriptorForType returns the same one for instances.
   */
  public static final Descriptors.Descriptor getDescriptor() {
    return ProtoDescriptors.getDescriptor7();
  }

  /**
   * Binds the accessor table to ApiMessage and this builder, so the reflective protobuf APIs can
   * read and write fields through it.
   */
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return ProtoDescriptors.getAccessorTable7().ensureFieldAccessorsInitialized(ApiMessage.class, ConfigMessageBuilder.class);
  }

  private ConfigMessageBuilder() {
    initFields();
  }

  /**
   * Builder nested in a parent, so that onChanged calls can reach the enclosing builder.
   */
  private ConfigMessageBuilder(Object parent) {
    super(BuilderParents.parent(parent));
    initFields();
  }

  /**
   * When ApiMessage.useFieldBuilders() is true, both lists start in builder mode at once instead
   * of switching on first nested-builder access.
   */
  private void initFields() {
    if (ApiMessage.useFieldBuilders()) {
      getItemsFieldBuilder();
      getEntriesFieldBuilder();
    }
  }

  /**
   * Package-level entry point for a fresh builder with no parent.
   */
  static ConfigMessageBuilder newBuilderInstance() {
    return newBuilder();
  }

  private static ConfigMessageBuilder newBuilder() {
    return new ConfigMessageBuilder();
  }

  /**
   * Resets all three strings to empty and clears their presence bits, then empties both lists.
   */
  @Override
  public ConfigMessageBuilder clear() {
    int i = AgentState.state;
    super.clear();
    this.name = "";
    // 0xFFFFFFFE clears only bit 0x1; the masks below clear 0x2, 0x4, 0x8 and 0x10 in turn.
    this.bitField &= 0xFFFFFFFE;

    this.description = "";
    this.bitField &= 0xFFFFFFFD;

    this.type = "";
    this.bitField &= 0xFFFFFFFB;

    // In list mode the shared empty list replaces the old one and the ownership bit is dropped, so
    // the next edit allocates a new ArrayList instead of changing a list a built message may hold.
    if (this.itemsBuilder == null) {
      this.items = Collections.emptyList();
      this.bitField &= 0xFFFFFFF7;
      if (i != 0)
        this.itemsBuilder.clear();
    }
    else {
      // In builder mode the field builder empties itself and stays in place, so the builder
      // remains in builder mode.
      this.itemsBuilder.clear();
    }
    if (this.entriesBuilder == null) {
      this.entries = Collections.emptyList();
      this.bitField &= 0xFFFFFFEF;
      if (i == 0)
        return this;
    }
    this.entriesBuilder.clear();
    return this;
  }

  @Override
  public ConfigMessageBuilder clone()
  {
    // Snapshots with buildPartial and merges the snapshot into a new builder, so the clone has the
    // same values and presence bits but no parent. As a side effect, this builder's lists become
    // frozen, and its next list edit copies them.
    return newBuilder().mergeFromMessage(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return ProtoDescriptors.getDescriptor7();
  }

  @Override
  public ApiMessage getDefaultInstanceForType() {
    return ApiMessage.getDefaultInstance();
  }

  @Override
  public ApiMessage build() {
    // Unlike buildPartial, this rejects a result whose own isInitialized check fails, throwing the
    // exception made by newUninitializedMessageException.
    ApiMessage result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public ApiMessage buildPartial()
  {
    int i = AgentState.state;
    // Creates the message first, then copies presence bits and values across; strings pass over as
    // stored, whether String or ByteString.
    ApiMessage result = new ApiMessage(this, null);
    // Only bits 0x1, 0x2 and 0x4 go to the message. For example, bitField 0x0B (name set,
    // description set, items owned) yields presence bits 0x3.
    int from_bitField = this.bitField;
    int to_bitField = 0;
    if ((from_bitField & 0x1) == 1) {
      to_bitField |= 1;
    }
    // The value is copied even when its presence bit is clear, so an unset name still carries
    // whatever this.name holds.
    ApiMessage.setPrimaryNameField(result, this.name);
    if ((from_bitField & 0x2) == 2) {
      to_bitField |= 2;
    }
    ApiMessage.setSecondaryNameField(result, this.description);
    if ((from_bitField & 0x4) == 4) {
      to_bitField |= 4;
    }
    ApiMessage.setTertiaryNameField(result, this.type);
    if (this.itemsBuilder == null) {
      // Wrapping the owned list as unmodifiable and dropping bit 0x8 hands it to the message. Any
      // later edit here goes through ensureItemsIsMutable and copies it first, so the built
      // message does not change.
      if ((this.bitField & 0x8) == 8) {
        this.items = Collections.unmodifiableList(this.items);
        this.bitField &= 0xFFFFFFF7;
      }
      ApiMessage.setItemsField(result, this.items);
      if (i != 0) {
        ApiMessage.setItemsField(result, this.itemsBuilder.build());
      }
    }
    else {
      ApiMessage.setItemsField(result, this.itemsBuilder.build());
    }
    if (this.entriesBuilder == null) {
      // Same hand-over for entries, using bit 0x10.
      if ((this.bitField & 0x10) == 16) {
        this.entries = Collections.unmodifiableList(this.entries);
        this.bitField &= 0xFFFFFFEF;
      }
      ApiMessage.setDetailsField(result, this.entries);
      if (i != 0) {
        ApiMessage.setDetailsField(result, this.entriesBuilder.build());
      }
    }
    else {
      ApiMessage.setDetailsField(result, this.entriesBuilder.build());
    }

    ApiMessage.setPresenceBits(result, to_bitField);
    onBuilt();
    return result;
  }

  @Override
  public ConfigMessageBuilder mergeFrom(Message other) {
    // ApiMessage inputs take the typed merge path; any other message type falls back to the
    // superclass's reflective merge.
    if ((other instanceof ApiMessage))
    {
      return mergeFromMessage((ApiMessage)other);
    }
    super.mergeFrom(other);
    return this;
  }

  /**
   * Overwrites each string that other has set, and appends other's items and entries after this
   * builder's own. Unset strings and empty lists in other leave this builder untouched, and
   * merging the default instance returns at once.
   */
  public ConfigMessageBuilder mergeFromMessage(ApiMessage other) {
    int i = AgentState.state;
    if (other == ApiMessage.getDefaultInstance()) {
      return this;
    }
    if (other.hasPrimaryName()) {
      this.bitField |= 1;
      this.name = ApiMessage.getPrimaryNameField(other);
      onChanged();
    }
    if (other.hasSecondaryName())
    {
      this.bitField |= 2;
      this.description = ApiMessage.getSecondaryNameField(other);
      onChanged();
    }
    if (other.hasTertiaryName()) {
      this.bitField |= 4;
      this.type = ApiMessage.getTertiaryNameField(other);
      onChanged();
    }
    // Labeled block, so that the list-mode path can skip the builder-mode path with break.
    mergeItems: {
      if (this.itemsBuilder == null) {
        if (ApiMessage.getItemsField(other).isEmpty()) {
          break mergeItems;
        }
        // When this builder holds no items, it takes the list other returns and clears bit 0x8,
        // deferring any copy until the next edit. Otherwise it makes its own list mutable and
        // appends.
        if (this.items.isEmpty()) {
          this.items = ApiMessage.getItemsField(other);
          this.bitField &= 0xFFFFFFF7;
          if (i != 0) {
            ensureItemsIsMutable();
          }
        } else {
          ensureItemsIsMutable();
          this.items.addAll(ApiMessage.getItemsField(other));
        }
        onChanged();
        if (i == 0) {
          break mergeItems;
        }
      }
      if (!ApiMessage.getItemsField(other).isEmpty()) {
        // An empty field builder is disposed of and replaced by other's list. A new field builder
        // is made over it only when ApiMessage.useItemsFieldBuilder() is true; otherwise the
        // builder drops back to list mode.
        if (this.itemsBuilder.isEmpty()) {
          this.itemsBuilder.dispose();
          this.itemsBuilder = null;
          this.items = ApiMessage.getItemsField(other);
          this.bitField &= 0xFFFFFFF7;
          this.itemsBuilder = ApiMessage.useItemsFieldBuilder() ? getItemsFieldBuilder() : null;
        } else {
          this.itemsBuilder.addAllMessages(ApiMessage.getItemsField(other));
        }
      }
    }
    // Entries follow the same adopt-or-append rule as items, using bit 0x10.
    if (this.entriesBuilder == null) {
      if (ApiMessage.getDetailsField(other).isEmpty()) {
        // Unknown fields from other are merged before returning on this early path as well.
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      if (this.entries.isEmpty()) {
        this.entries = ApiMessage.getDetailsField(other);
        this.bitField &= 0xFFFFFFEF;
        if (i != 0) {
          ensureEntriesIsMutable();
        }
      } else {
        ensureEntriesIsMutable();
        this.entries.addAll(ApiMessage.getDetailsField(other));
      }
      onChanged();
      if (i == 0) {
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }
    }
    if (!ApiMessage.getDetailsField(other).isEmpty()) {
      if (this.entriesBuilder.isEmpty()) {
        this.entriesBuilder.dispose();
        this.entriesBuilder = null;
        this.entries = ApiMessage.getDetailsField(other);
        this.bitField &= 0xFFFFFFEF;
        this.entriesBuilder = ApiMessage.useDetailsFieldBuilder() ? getEntriesFieldBuilder() : null;
      } else {
        this.entriesBuilder.addAllMessages(ApiMessage.getDetailsField(other));
      }
    }
    mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  /**
   * Requires all three presence bits, then checks items and entries in order, returning false at
   * the first nested message whose own isInitialized is false.
   */
  public final boolean isInitialized()
  {
    int i = AgentState.state;
    if (!hasPrimaryName())
    {
      return false;
    }
    if (!hasSecondaryName())
    {
      return false;
    }
    if (!hasTertiaryName())
    {
      return false;
    }
    int itemIndex = 0;
    while (itemIndex < getItemsCount()) {
      if (!getItems(itemIndex).isInitialized()) {
        return false;
      }
      itemIndex++;
      if (i != 0) {
        break;
      }
    }
    int entryIndex = 0;
    while (entryIndex < getDetailsCount()) {
      if (!getDetails(entryIndex).isInitialized()) {
        return false;
      }
      entryIndex++;
      if (i != 0) {
        break;
      }
    }
    return true;
  }

  /**
   * Parses an ApiMessage from the stream and merges it. If parsing fails partway, the finally
   * block merges the unfinished message taken from the exception before the exception propagates,
   * so fields read before the error are kept.
   */
  @Override
  public ConfigMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    ApiMessage parsedMessage = null;
    try {
      parsedMessage = (ApiMessage)ApiMessage.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (ApiMessage)e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFromMessage(parsedMessage);
      }
    }

    return this;
  }

  public boolean hasPrimaryName()
  {
    // Reads bit 0x1 only; an empty name set through setName still counts as present.
    return (this.bitField & 0x1) == 1;
  }

  /**
   * Decodes a stored ByteString as UTF-8 once and caches the String, so repeated calls do not
   * decode again.
   */
  public String getPrimaryName() {
    Object ref = this.name;
    if (!(ref instanceof String)) {
      String s = ((ByteString)ref).toStringUtf8();
      this.name = s;
      return s;
    }
    return (String)ref;
  }

  /**
   * Encodes a stored String as UTF-8 and caches the ByteString. Only one form is kept, so
   * alternating the two getters converts each time.
   */
  public ByteString getPrimaryNameBytes()
  {
    Object ref = this.name;
    if ((ref instanceof String)) {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.name = b;
      return b;
    }
    return (ByteString)ref;
  }

  /**
   * Null is rejected with NullPointerException before the presence bit or value changes.
   */
  public ConfigMessageBuilder setName(String value)
  {
    if (value == null)
    {
      throw new NullPointerException();
    }
    this.bitField |= 1;
    this.name = value;
    onChanged();
    return this;
  }

  /**
   * Drops bit 0x1 and restores the value the default ApiMessage reports as its primary name.
   */
  public ConfigMessageBuilder clearName()
  {
    this.bitField &= 0xFFFFFFFE;
    this.name = ApiMessage.getDefaultInstance().getPrimaryName();
    onChanged();
    return this;
  }

  /**
   * Stores the bytes as given; they are decoded only when getPrimaryName is next called.
   */
  public ConfigMessageBuilder setName(ByteString value)
  {
    if (value == null)
    {
      throw new NullPointerException();
    }
    this.bitField |= 1;
    this.name = value;
    onChanged();
    return this;
  }

  public boolean hasSecondaryName()
  {
    return (this.bitField & 0x2) == 2;
  }

  /**
   * Same lazy decode-and-cache as getPrimaryName, applied to description.
   */
  public String getSecondaryName() {
    Object ref = this.description;
    if (!(ref instanceof String)) {
      String s = ((ByteString)ref).toStringUtf8();
      this.description = s;
      return s;
    }
    return (String)ref;
  }

  public ByteString getSecondaryNameBytes()
  {
    Object ref = this.description;
    if ((ref instanceof String)) {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.description = b;
      return b;
    }
    return (ByteString)ref;
  }

  public ConfigMessageBuilder setDescription(String value)
  {
    if (value == null)
    {
      throw new NullPointerException();
    }
    this.bitField |= 2;
    this.description = value;
    onChanged();
    return this;
  }

  /**
   * Drops bit 0x2 and restores the default instance's secondary name.
   */
  public ConfigMessageBuilder clearDescription()
  {
    this.bitField &= 0xFFFFFFFD;
    this.description = ApiMessage.getDefaultInstance().getSecondaryName();
    onChanged();
    return this;
  }

  public ConfigMessageBuilder setDescription(ByteString value)
  {
    if (value == null)
    {
      throw new NullPointerException();
    }
    this.bitField |= 2;
    this.description = value;
    onChanged();
    return this;
  }

  public boolean hasTertiaryName()
  {
    return (this.bitField & 0x4) == 4;
  }

  /**
   * Same lazy decode-and-cache as getPrimaryName, applied to type.
   */
  public String getTertiaryName() {
    Object ref = this.type;
    if (!(ref instanceof String)) {
      String s = ((ByteString)ref).toStringUtf8();
      this.type = s;
      return s;
    }
    return (String)ref;
  }

  public ByteString getTertiaryNameBytes()
  {
    Object ref = this.type;
    if ((ref instanceof String)) {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.type = b;
      return b;
    }
    return (ByteString)ref;
  }

  public ConfigMessageBuilder setType(String value)
  {
    if (value == null)
    {
      throw new NullPointerException();
    }
    this.bitField |= 4;
    this.type = value;
    onChanged();
    return this;
  }

  /**
   * Drops bit 0x4 and restores the default instance's tertiary name.
   */
  public ConfigMessageBuilder clearType()
  {
    this.bitField &= 0xFFFFFFFB;
    this.type = ApiMessage.getDefaultInstance().getTertiaryName();
    onChanged();
    return this;
  }

  public ConfigMessageBuilder setType(ByteString value)
  {
    if (value == null)
    {
      throw new NullPointerException();
    }
    this.bitField |= 4;
    this.type = value;
    onChanged();
    return this;
  }

  /**
   * Copy-on-write: while bit 0x8 is clear, the list may be the shared empty list or one handed to
   * or taken from a message, so it is copied into a new ArrayList before the first in-place edit,
   * and the bit then marks it as owned.
   */
  private void ensureItemsIsMutable()
  {
    if ((this.bitField & 0x8) != 8) {
      this.items = new ArrayList<>(this.items);
      this.bitField |= 8;
    }
  }

  /**
   * In list mode this returns a read-only view, so callers cannot change the builder's list
   * without going through its methods.
   */
  public List<LabeledStringsMessage> getItemsList()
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

  /**
   * In list mode an index outside 0 to count minus one throws IndexOutOfBoundsException from
   * List.get.
   */
  public LabeledStringsMessage getItems(int index)
  {
    if (this.itemsBuilder == null) {
      return this.items.get(index);
    }
    return (LabeledStringsMessage)this.itemsBuilder.getMessage(index);
  }

  /**
   * In list mode this rejects null, copies a shared list, then replaces the element at index; the
   * index must already exist.
   */
  public ConfigMessageBuilder setItem(int index, LabeledStringsMessage value)
  {
    int i = AgentState.state;
    if (this.itemsBuilder == null) {
      if (value == null)
      {
        throw new NullPointerException();
      }
      ensureItemsIsMutable();
      this.items.set(index, value);
      onChanged();
      if (i == 0) {
        return this;
      }
    }
    this.itemsBuilder.setMessage(index, value);
    return this;
  }

  /**
   * builderForValue is built at once, so later changes to that builder do not reach this list.
   */
  public ConfigMessageBuilder setItem(int index, ResourceDescriptorBuilder builderForValue)
  {
    int i = AgentState.state;
    if (this.itemsBuilder == null) {
      ensureItemsIsMutable();
      this.items.set(index, builderForValue.build());
      onChanged();
      if (i == 0) {
        return this;
      }
    }
    this.itemsBuilder.setMessage(index, builderForValue.build());
    return this;
  }

  public ConfigMessageBuilder addItem(LabeledStringsMessage value)
  {
    int i = AgentState.state;
    if (this.itemsBuilder == null) {
      if (value == null)
      {
        throw new NullPointerException();
      }
      ensureItemsIsMutable();
      this.items.add(value);
      onChanged();
      if (i == 0) {
        return this;
      }
    }
    this.itemsBuilder.addMessage(value);
    return this;
  }

  /**
   * index may range from 0 to the current count; inserting shifts later items up by one.
   */
  public ConfigMessageBuilder addItem(int index, LabeledStringsMessage value)
  {
    int i = AgentState.state;
    if (this.itemsBuilder == null) {
      if (value == null)
      {
        throw new NullPointerException();
      }
      ensureItemsIsMutable();
      this.items.add(index, value);
      onChanged();
      if (i == 0) {
        return this;
      }
    }
    this.itemsBuilder.addMessage(index, value);
    return this;
  }

  public ConfigMessageBuilder addItem(ResourceDescriptorBuilder builderForValue)
  {
    int i = AgentState.state;
    if (this.itemsBuilder == null) {
      ensureItemsIsMutable();
      this.items.add(builderForValue.build());
      onChanged();
      if (i == 0) {
        return this;
      }
    }
    this.itemsBuilder.addMessage(builderForValue.build());
    return this;
  }

  public ConfigMessageBuilder addItem(int index, ResourceDescriptorBuilder builderForValue)
  {
    int i = AgentState.state;
    if (this.itemsBuilder == null) {
      ensureItemsIsMutable();
      this.items.add(index, builderForValue.build());
      onChanged();
      if (i == 0) {
        return this;
      }
    }
    this.itemsBuilder.addMessage(index, builderForValue.build());
    return this;
  }

  /**
   * Appends values in iteration order through the protobuf addAll helper, after making the list
   * mutable.
   */
  public ConfigMessageBuilder addAllItems(Iterable<? extends LabeledStringsMessage> values)
  {
    int i = AgentState.state;
    if (this.itemsBuilder == null) {
      ensureItemsIsMutable();
      GeneratedMessage.Builder.addAll(values, this.items);
      onChanged();
      if (i == 0) {
        return this;
      }
    }
    this.itemsBuilder.addAllMessages(values);
    return this;
  }

  /**
   * In list mode this swaps in the shared empty list rather than clearing in place, since the old
   * list may also be held by a built message.
   */
  public ConfigMessageBuilder clearItems()
  {
    int i = AgentState.state;
    if (this.itemsBuilder == null) {
      this.items = Collections.emptyList();
      this.bitField &= 0xFFFFFFF7;
      onChanged();
      if (i == 0) {
        return this;
      }
    }
    this.itemsBuilder.clear();
    return this;
  }

  /**
   * Copies a shared list before removing, so a message built earlier keeps its element.
   */
  public ConfigMessageBuilder removeItem(int index)
  {
    int i = AgentState.state;
    if (this.itemsBuilder == null) {
      ensureItemsIsMutable();
      this.items.remove(index);
      onChanged();
      if (i == 0) {
        return this;
      }
    }
    this.itemsBuilder.remove(index);
    return this;
  }

  /**
   * Forces builder mode and returns the nested builder for the item at index, so edits to it
   * change that item.
   */
  public ResourceDescriptorBuilder getItemsBuilder(int index)
  {
    return (ResourceDescriptorBuilder)getItemsFieldBuilder().getBuilder(index);
  }

  /**
   * Returns the stored message in list mode, or the field builder's current message or nested
   * builder in builder mode.
   */
  public ResourceDescriptorOrBuilder getItemsOrBuilder(int index) {
    if (this.itemsBuilder == null) {
      return this.items.get(index);
    }
    return (ResourceDescriptorOrBuilder)this.itemsBuilder.getMessageOrBuilder(index);
  }

  public List<? extends ResourceDescriptorOrBuilder> getItemsOrBuilderList()
  {
    if (this.itemsBuilder != null) {
      return this.itemsBuilder.getMessageOrBuilderList();
    }
    return Collections.unmodifiableList(this.items);
  }

  /**
   * Appends a default LabeledStringsMessage and returns its nested builder, switching to builder
   * mode.
   */
  public ResourceDescriptorBuilder addItemsBuilder()
  {
    return (ResourceDescriptorBuilder)getItemsFieldBuilder().addBuilder(LabeledStringsMessage.getDefaultInstance());
  }

  public ResourceDescriptorBuilder addItemsBuilder(int index)
  {
    return (ResourceDescriptorBuilder)getItemsFieldBuilder().addBuilder(index, LabeledStringsMessage.getDefaultInstance());
  }

  public List<ResourceDescriptorBuilder> getItemsBuilderList()
  {
    return getItemsFieldBuilder().getBuilderList();
  }

  /**
   * Switches into builder mode. It wraps the current list and passes bit 0x8 so the field builder
   * knows whether it may edit that list in place, then nulls items so list-mode paths are no
   * longer taken.
   */
  private RepeatedFieldBuilder<LabeledStringsMessage, ResourceDescriptorBuilder, ResourceDescriptorOrBuilder> getItemsFieldBuilder()
  {
    if (this.itemsBuilder == null) {
      this.itemsBuilder = new RepeatedFieldBuilder(this.items, (this.bitField & 0x8) == 8, getParentForChildren(), isClean());

      this.items = null;
    }
    return this.itemsBuilder;
  }

  /**
   * Same copy-on-write rule as ensureItemsIsMutable, using bit 0x10 for entries.
   */
  private void ensureEntriesIsMutable()
  {
    if ((this.bitField & 0x10) != 16) {
      this.entries = new ArrayList<>(this.entries);
      this.bitField |= 16;
    }
  }

  public List<KeyValueMessage> getDetailsList()
  {
    if (this.entriesBuilder == null) {
      return Collections.unmodifiableList(this.entries);
    }
    return this.entriesBuilder.getMessageList();
  }

  /**
   * Counts entries from whichever store is active.
   */
  public int getDetailsCount()
  {
    if (this.entriesBuilder == null) {
      return this.entries.size();
    }
    return this.entriesBuilder.getCount();
  }

  public KeyValueMessage getDetails(int index)
  {
    if (this.entriesBuilder == null) {
      return this.entries.get(index);
    }
    return (KeyValueMessage)this.entriesBuilder.getMessage(index);
  }

  /**
   * In list mode this rejects null, copies a shared list, then replaces the entry at index.
   */
  public ConfigMessageBuilder setEntry(int index, KeyValueMessage value)
  {
    int i = AgentState.state;
    if (this.entriesBuilder == null) {
      if (value == null)
      {
        throw new NullPointerException();
      }
      ensureEntriesIsMutable();
      this.entries.set(index, value);
      onChanged();
      if (i == 0) {
        return this;
      }
    }
    this.entriesBuilder.setMessage(index, value);
    return this;
  }

  /**
   * builderForValue is built at once, so later changes to it do not reach the stored entry.
   */
  public ConfigMessageBuilder setEntry(int index, TextPairBuilder builderForValue)
  {
    int i = AgentState.state;
    if (this.entriesBuilder == null) {
      ensureEntriesIsMutable();
      this.entries.set(index, builderForValue.build());
      onChanged();
      if (i == 0) {
        return this;
      }
    }
    this.entriesBuilder.setMessage(index, builderForValue.build());
    return this;
  }

  public ConfigMessageBuilder addEntry(KeyValueMessage value)
  {
    int i = AgentState.state;
    if (this.entriesBuilder == null) {
      if (value == null)
      {
        throw new NullPointerException();
      }
      ensureEntriesIsMutable();
      this.entries.add(value);
      onChanged();
      if (i == 0) {
        return this;
      }
    }
    this.entriesBuilder.addMessage(value);
    return this;
  }

  /**
   * index may range from 0 to the current count; later entries shift up by one.
   */
  public ConfigMessageBuilder addEntry(int index, KeyValueMessage value)
  {
    int i = AgentState.state;
    if (this.entriesBuilder == null) {
      if (value == null)
      {
        throw new NullPointerException();
      }
      ensureEntriesIsMutable();
      this.entries.add(index, value);
      onChanged();
      if (i == 0) {
        return this;
      }
    }
    this.entriesBuilder.addMessage(index, value);
    return this;
  }

  public ConfigMessageBuilder addEntry(TextPairBuilder builderForValue)
  {
    int i = AgentState.state;
    if (this.entriesBuilder == null) {
      ensureEntriesIsMutable();
      this.entries.add(builderForValue.build());
      onChanged();
      if (i == 0) {
        return this;
      }
    }
    this.entriesBuilder.addMessage(builderForValue.build());
    return this;
  }

  public ConfigMessageBuilder addEntry(int index, TextPairBuilder builderForValue)
  {
    int i = AgentState.state;
    if (this.entriesBuilder == null) {
      ensureEntriesIsMutable();
      this.entries.add(index, builderForValue.build());
      onChanged();
      if (i == 0) {
        return this;
      }
    }
    this.entriesBuilder.addMessage(index, builderForValue.build());
    return this;
  }

  /**
   * Appends values in iteration order after making the entries list mutable.
   */
  public ConfigMessageBuilder addAllEntries(Iterable<? extends KeyValueMessage> values)
  {
    int i = AgentState.state;
    if (this.entriesBuilder == null) {
      ensureEntriesIsMutable();
      GeneratedMessage.Builder.addAll(values, this.entries);
      onChanged();
      if (i == 0) {
        return this;
      }
    }
    this.entriesBuilder.addAllMessages(values);
    return this;
  }

  /**
   * In list mode this swaps in the shared empty list, leaving any list a built message holds
   * untouched.
   */
  public ConfigMessageBuilder clearEntries()
  {
    int i = AgentState.state;
    if (this.entriesBuilder == null) {
      this.entries = Collections.emptyList();
      this.bitField &= 0xFFFFFFEF;
      onChanged();
      if (i == 0) {
        return this;
      }
    }
    this.entriesBuilder.clear();
    return this;
  }

  /**
   * Copies a shared list before removing, so a message built earlier keeps its entry.
   */
  public ConfigMessageBuilder removeEntry(int index)
  {
    int i = AgentState.state;
    if (this.entriesBuilder == null) {
      ensureEntriesIsMutable();
      this.entries.remove(index);
      onChanged();
      if (i == 0) {
        return this;
      }
    }
    this.entriesBuilder.remove(index);
    return this;
  }

  /**
   * Forces builder mode and returns the nested builder for the entry at index.
   */
  public TextPairBuilder getEntriesBuilder(int index)
  {
    return (TextPairBuilder)getEntriesFieldBuilder().getBuilder(index);
  }

  public KeyValueMessageOrBuilder getDetailsOrBuilder(int index) {
    if (this.entriesBuilder == null) {
      return this.entries.get(index);
    }
    return (KeyValueMessageOrBuilder)this.entriesBuilder.getMessageOrBuilder(index);
  }

  public List<? extends KeyValueMessageOrBuilder> getDetailsOrBuilderList()
  {
    if (this.entriesBuilder != null) {
      return this.entriesBuilder.getMessageOrBuilderList();
    }
    return Collections.unmodifiableList(this.entries);
  }

  /**
   * Appends a default KeyValueMessage and returns its nested builder, switching to builder mode.
   */
  public TextPairBuilder addEntriesBuilder()
  {
    return (TextPairBuilder)getEntriesFieldBuilder().addBuilder(KeyValueMessage.getDefaultInstance());
  }

  public TextPairBuilder addEntriesBuilder(int index)
  {
    return (TextPairBuilder)getEntriesFieldBuilder().addBuilder(index, KeyValueMessage.getDefaultInstance());
  }

  public List<TextPairBuilder> getEntriesBuilderList()
  {
    return getEntriesFieldBuilder().getBuilderList();
  }

  private RepeatedFieldBuilder<KeyValueMessage, TextPairBuilder, KeyValueMessageOrBuilder> getEntriesFieldBuilder()
  {
    if (this.entriesBuilder == null) {
      // Wraps the current entries, passing bit 0x10 as the ownership flag, then nulls entries so
      // list-mode paths are no longer taken.
      this.entriesBuilder = new RepeatedFieldBuilder(this.entries, (this.bitField & 0x10) == 16, getParentForChildren(), isClean());

      this.entries = null;
    }
    return this.entriesBuilder;
  }

  /**
   * Package-level constructor for a nested builder; marker only picks this overload and is not
   * otherwise used.
   */
  ConfigMessageBuilder(Object parent, BuilderTag marker) {
    this(parent);
  }
}
