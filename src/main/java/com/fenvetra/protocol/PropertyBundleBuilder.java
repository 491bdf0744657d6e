/*
 * Accumulates the fields of a TaggedNameValues protobuf message and turns them into an immutable
 * message through build or buildPartial. Those fields are a ServerInfo root, a name, two repeated
 * lists of Common$NameValuePair and a boolean flag. Each nested field is held either directly, as
 * a value or a plain list, or, once an accessor for nested builders is first called, inside a
 * SingleFieldBuilder or RepeatedFieldBuilder. After that switch the plain field is set to null and
 * reads and writes go through the field builder. One int, bitField, records which singular fields
 * are present and whether each list is a private mutable copy, and mergeFrom folds another
 * message, parsed bytes or a generic Message into this state.
 */
package com.fenvetra.protocol;

import appdynamics.pb.Common$NameValuePair;
import appdynamics.pb.Common$NameValuePair$Builder;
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
 * The getters below also serve as the read-only NamedValueOrBuilder view of the values being
 * built.
 */
public final class PropertyBundleBuilder extends GeneratedMessage.Builder<PropertyBundleBuilder>
  implements NamedValueOrBuilder
{
  /**
   * Presence and ownership bits: 0x1 root set, 0x2 name set, 0x4 pairs is a builder-owned
   * ArrayList, 0x8 extraPairs is a builder-owned ArrayList, 0x10 flag set. The masks -2, -3, -5,
   * -9 and -17 used below each clear exactly one of these bits.
   */
  private int bitField;
  /**
   * Holds the root only while attributesBuilder is null; attributesFieldBuilder sets it to null,
   * so reads must check attributesBuilder first.
   */
  private ServerInfo attributes = ServerInfo.getDefaultInstance();
  private SingleFieldBuilder<ServerInfo, RecordMessageBuilder, CounterOrBuilder> attributesBuilder;

  /**
   * Holds either a String or a UTF-8 ByteString; getName and getNameBytes convert between the two
   * forms on demand and cache the result here.
   */
  private Object name_ = "";
  /**
   * Starts as the shared immutable empty list; while bit 0x4 is clear it may also be a list shared
   * with a built or merged message, so ensurePairsIsMutable copies it before any in-place change.
   */
  private List<Common$NameValuePair> pairs = Collections.emptyList();
  private RepeatedFieldBuilder<Common$NameValuePair, Common$NameValuePair$Builder, Common$NameValuePairOrBuilder> pairsBuilder;

  /**
   * Follows the same copy-on-write rules as pairs, guarded by bit 0x8, and is read through the
   * getTags accessors.
   */
  private List<Common$NameValuePair> extraPairs = Collections.emptyList();
  private RepeatedFieldBuilder<Common$NameValuePair, Common$NameValuePair$Builder, Common$NameValuePairOrBuilder> extraPairsBuilder;
  /**
   * Meaningful only together with bit 0x10; getFlag returns false when the flag was never set.
   */
  private boolean flag_;

  public static final Descriptors.Descriptor getDescriptor()
  {
    return ProtoDescriptors2.getTaggedNameValuesDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    // ensureFieldAccessorsInitialized binds the reflective accessors to the message and builder
    // classes the first time this table is used.
    return ProtoDescriptors2.getTaggedNameValuesAccessorTable().ensureFieldAccessorsInitialized(TaggedNameValues.class, PropertyBundleBuilder.class);
  }

  private PropertyBundleBuilder()
  {
    initFieldBuilders();
  }

  private PropertyBundleBuilder(Object parent)
  {
    super(BuilderParents.parent(parent));
    initFieldBuilders();
  }

  private void initFieldBuilders() {
    // When alwaysUseFieldBuilders reports true, all three nested fields switch to builder mode up
    // front instead of lazily.
    if (TaggedNameValues.alwaysUseFieldBuilders()) {
      attributesFieldBuilder();
      pairsFieldBuilder();
      extraPairsFieldBuilder();
    }
  }

  private static PropertyBundleBuilder create() {
    return new PropertyBundleBuilder();
  }

  /**
   * Resets every field to its default and clears all five bitField bits, keeping each field in its
   * current storage mode: plain fields are replaced, while field builders are cleared in place.
   */
  @Override
  public PropertyBundleBuilder clear()
  {
    int i = AgentState.controlFlag;

    super.clear();
    if (this.attributesBuilder == null) {
      this.attributes = ServerInfo.getDefaultInstance();

      if (i != 0) {
        this.attributesBuilder.clear();
      }
    }
    else {
      this.attributesBuilder.clear();
    }

    this.bitField &= -2;
    this.name_ = "";
    this.bitField &= -3;
    if (this.pairsBuilder == null) {
      this.pairs = Collections.emptyList();
      this.bitField &= -5;

      if (i != 0) {
        this.pairsBuilder.clear();
      }
    }
    else {
      this.pairsBuilder.clear();
    }

    if (this.extraPairsBuilder == null) {
      this.extraPairs = Collections.emptyList();
      this.bitField &= -9;

      if (i != 0) {
        this.extraPairsBuilder.clear();
      }
    }
    else {
      this.extraPairsBuilder.clear();
    }

    this.flag_ = false;
    this.bitField &= -17;
    return this;
  }

  /**
   * Copies by snapshotting the current state with buildPartial and merging that snapshot into a
   * fresh builder, so the clone starts from built values rather than from this builder's fields.
   */
  @Override
  public PropertyBundleBuilder clone()
  {
    return create().mergeFrom(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType()
  {
    return ProtoDescriptors2.getTaggedNameValuesDescriptor();
  }

  @Override
  public TaggedNameValues getDefaultInstanceForType()
  {
    return TaggedNameValues.getDefaultInstance();
  }

  /**
   * Differs from buildPartial only by checking isInitialized on the built message and throwing the
   * base builder's uninitialized-message exception when it fails.
   */
  @Override
  public TaggedNameValues build() {
    TaggedNameValues result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  /**
   * Copies each field into a new TaggedNameValues and translates presence bits: builder bits 0x1
   * and 0x2 keep their positions, builder bit 0x10 becomes message bit 4, and the list ownership
   * bits are not carried over. Example: bitField 0x13 (root, name, flag) gives to_bitField 0x7.
   */
  @Override
  public TaggedNameValues buildPartial()
  {
    int i = AgentState.controlFlag;

    TaggedNameValues result = new TaggedNameValues(this, null);
    int from_bitField = this.bitField;
    int to_bitField = 0;

    if ((from_bitField & 0x1) == 1) {
      to_bitField |= 1;
    }

    if (this.attributesBuilder == null) {
      TaggedNameValues.setRoot(result, this.attributes);

      if (i != 0) {
        TaggedNameValues.setRoot(result, (ServerInfo)this.attributesBuilder.build());
      }
    }
    else {
      TaggedNameValues.setRoot(result, (ServerInfo)this.attributesBuilder.build());
    }

    if ((from_bitField & 0x2) == 2) {
      to_bitField |= 2;
    }
    // name_ is passed as is, whether String or ByteString; bit 2 above only records presence.
    TaggedNameValues.setName(result, this.name_);
    if (this.pairsBuilder == null) {
      // Freezes the builder-owned list before handing it to the message and clears bit 0x4, so the
      // next edit here copies the list instead of changing the one the message now holds.
      if ((this.bitField & 0x4) == 4) {
        this.pairs = Collections.unmodifiableList(this.pairs);
        this.bitField &= -5;
      }
      TaggedNameValues.setPairs(result, this.pairs);

      if (i != 0) {
        TaggedNameValues.setPairs(result, this.pairsBuilder.build());
      }
    }
    else {
      TaggedNameValues.setPairs(result, this.pairsBuilder.build());
    }

    if (this.extraPairsBuilder == null) {
      // Freezes extraPairs for the same reason as pairs above, using bit 0x8.
      if ((this.bitField & 0x8) == 8) {
        this.extraPairs = Collections.unmodifiableList(this.extraPairs);
        this.bitField &= -9;
      }
      TaggedNameValues.setTags(result, this.extraPairs);

      if (i != 0) {
        TaggedNameValues.setTags(result, this.extraPairsBuilder.build());
      }
    }
    else {
      TaggedNameValues.setTags(result, this.extraPairsBuilder.build());
    }

    if ((from_bitField & 0x10) == 16) {
      to_bitField |= 4;
    }

    TaggedNameValues.setFlag(result, this.flag_);
    TaggedNameValues.setBitField(result, to_bitField);
    // onBuilt marks this builder clean, so a later change again notifies the parent through
    // onChanged.
    onBuilt();
    return result;
  }

  @Override
  public PropertyBundleBuilder mergeFrom(Message other)
  {
    // Takes the typed path for a TaggedNameValues; any other Message type goes through the base
    // class's reflective field-by-field merge.
    if ((other instanceof TaggedNameValues)) {
      return mergeFrom((TaggedNameValues)other);
    }
    super.mergeFrom(other);
    return this;
  }

  public PropertyBundleBuilder mergeFrom(TaggedNameValues other)
  {
    int i = AgentState.controlFlag;

    // Merging the default instance changes nothing, so it returns before onChanged or
    // unknown-field handling.
    if (other == TaggedNameValues.getDefaultInstance()) return this;

    // The root is combined field by field through mergeAttributes rather than replaced.
    if (other.hasRoot()) {
      mergeAttributes(other.getRoot());
    }

    // A present name overwrites the current one; an absent name leaves it untouched.
    if (other.hasName()) {
      this.bitField |= 2;
      this.name_ = TaggedNameValues.getName(other); onChanged();
    }
    // An empty local list takes the other message's list as is; otherwise its entries are appended.
    mergePairs: {
      if (this.pairsBuilder == null) {
        if (TaggedNameValues.getPairs(other).isEmpty()) {
          break mergePairs;
        }
        if (this.pairs.isEmpty()) {
          // Adopts the other message's list without copying it; bit 0x4 is cleared so a later edit
          // copies the list first.
          this.pairs = TaggedNameValues.getPairs(other);
          this.bitField &= -5;

          if (i != 0) {
            ensurePairsIsMutable();
          }
        }
        else {
          ensurePairsIsMutable();
          this.pairs.addAll(TaggedNameValues.getPairs(other));
        }
        onChanged();
        if (i == 0) {
          break mergePairs;
        }
      }
      // In builder mode an empty builder is disposed and replaced by the adopted list, and is
      // recreated only when usesFieldBuilders asks for builders; a non-empty builder has the
      // entries appended.
      if (!TaggedNameValues.getPairs(other).isEmpty()) {
        if (this.pairsBuilder.isEmpty()) {
          this.pairsBuilder.dispose();
          this.pairsBuilder = null;
          this.pairs = TaggedNameValues.getPairs(other);
          this.bitField &= -5;

          this.pairsBuilder = TaggedNameValues.usesFieldBuilders() ? pairsFieldBuilder() : null;
        }
        else
        {
          this.pairsBuilder.addAllMessages(TaggedNameValues.getPairs(other));
        }
      }
    }

    // Applies the same merge rules as mergePairs to the list read through getTags, guarded by bit
    // 0x8.
    mergeExtraPairs: {
      if (this.extraPairsBuilder == null) {
        if (TaggedNameValues.getTags(other).isEmpty()) {
          break mergeExtraPairs;
        }
        if (this.extraPairs.isEmpty()) {
          this.extraPairs = TaggedNameValues.getTags(other);
          this.bitField &= -9;

          if (i != 0) {
            ensureExtraPairsIsMutable();
          }
        }
        else {
          ensureExtraPairsIsMutable();
          this.extraPairs.addAll(TaggedNameValues.getTags(other));
        }
        onChanged();
        if (i == 0) {
          break mergeExtraPairs;
        }
      }
      if (!TaggedNameValues.getTags(other).isEmpty()) {
        if (this.extraPairsBuilder.isEmpty()) {
          this.extraPairsBuilder.dispose();
          this.extraPairsBuilder = null;
          this.extraPairs = TaggedNameValues.getTags(other);
          this.bitField &= -9;

          this.extraPairsBuilder = TaggedNameValues.usesFieldBuilders() ? extraPairsFieldBuilder() : null;
        }
        else
        {
          this.extraPairsBuilder.addAllMessages(TaggedNameValues.getTags(other));
        }
      }
    }

    // setFlag also sets bit 0x10, so a present flag of false still marks the field as present
    // here.
    if (other.hasFlag()) {
      setFlag(other.getFlag());
    }
    // Unknown fields from the other message are merged last.
    mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  /**
   * No required fields are checked here, so this always reports true.
   */
  public final boolean isInitialized()
  {
    return true;
  }

  @Override
  public PropertyBundleBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    TaggedNameValues parsedMessage = null; try {
      // parsePartialFrom does not reject a message for missing required fields.
      parsedMessage = (TaggedNameValues)TaggedNameValues.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      // On a parse error the partly read message is kept, and the finally block merges whatever
      // was read before the exception propagates, so a failed parse can still have changed this
      // builder.
      parsedMessage = (TaggedNameValues)e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }

  public boolean hasRoot()
  {
    return (this.bitField & 0x1) == 1;
  }

  /**
   * Reads from whichever storage mode is active; with nothing set, this is ServerInfo's default
   * instance.
   */
  public ServerInfo getRoot() {
    if (this.attributesBuilder == null) {
      return this.attributes;
    }
    return (ServerInfo)this.attributesBuilder.getMessage();
  }

  /**
   * Replaces the root and sets bit 0x1; in plain mode a null value throws NullPointerException
   * before anything changes.
   */
  public PropertyBundleBuilder setAttributes(ServerInfo value)
  {
    if (this.attributesBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      this.attributes = value;
      onChanged();

      if (AgentState.controlFlag != 0) {
        this.attributesBuilder.setMessage(value);
      }
    }
    else {
      this.attributesBuilder.setMessage(value);
    }

    this.bitField |= 1;
    return this;
  }

  /**
   * Builds builderForValue at call time, so later edits to that builder do not reach this field.
   */
  public PropertyBundleBuilder setAttributes(RecordMessageBuilder builderForValue)
  {
    if (this.attributesBuilder == null) {
      this.attributes = builderForValue.build();
      onChanged();

      if (AgentState.controlFlag != 0) {
        this.attributesBuilder.setMessage(builderForValue.build());
      }
    }
    else {
      this.attributesBuilder.setMessage(builderForValue.build());
    }

    this.bitField |= 1;
    return this;
  }

  /**
   * Combines value with the current root. When the root is present and not the default instance,
   * the two are merged through ServerInfo.newBuilder and mergeFromCounter; otherwise value
   * replaces it. For example, with bit 0x1 clear any stored root is ignored and value is taken
   * whole, and either way bit 0x1 ends up set.
   */
  public PropertyBundleBuilder mergeAttributes(ServerInfo value) {
    int i = AgentState.controlFlag;

    if (this.attributesBuilder == null) {
      if (((this.bitField & 0x1) == 1) && (this.attributes != ServerInfo.getDefaultInstance()))
      {
        this.attributes = ServerInfo.newBuilder(this.attributes).mergeFromCounter(value).buildPartial();

        if (i != 0) {
          this.attributes = value;
        }
      }
      else
      {
        this.attributes = value;
      }
      onChanged();

      if (i != 0) {
        this.attributesBuilder.mergeFrom(value);
      }
    }
    else {
      this.attributesBuilder.mergeFrom(value); }

    this.bitField |= 1;
    return this;
  }

  /**
   * Resets the root to its default and clears bit 0x1 without leaving builder mode.
   */
  public PropertyBundleBuilder clearAttributes() {
    int i = AgentState.controlFlag;

    if (this.attributesBuilder == null) {
      this.attributes = ServerInfo.getDefaultInstance();
      onChanged();
      if (i != 0) {
        this.attributesBuilder.clear();
      }
    }
    else {
      this.attributesBuilder.clear();
    }

    this.bitField &= -2;
    return this;
  }

  /**
   * Switches the root to builder mode and marks it present before any edit, so fetching the
   * builder alone makes hasRoot true.
   */
  public RecordMessageBuilder getAttributesBuilder() {
    this.bitField |= 1;
    onChanged();
    return (RecordMessageBuilder)attributesFieldBuilder().getBuilder();
  }

  /**
   * Returns the live builder view in builder mode and the stored message otherwise, without
   * forcing a switch.
   */
  public CounterOrBuilder getAttributesOrBuilder() {
    if (this.attributesBuilder != null) {
      return (CounterOrBuilder)this.attributesBuilder.getMessageOrBuilder();
    }
    return this.attributes;
  }

  /**
   * Creates the SingleFieldBuilder on the first call from the current root and passes
   * getParentForChildren so nested edits notify this builder. The plain field is then set to null,
   * making the builder the only holder of the value.
   */
  private SingleFieldBuilder<ServerInfo, RecordMessageBuilder, CounterOrBuilder> attributesFieldBuilder()
  {
    if (this.attributesBuilder == null) {
      this.attributesBuilder = new SingleFieldBuilder(this.attributes, getParentForChildren(), isClean());

      this.attributes = null;
    }
    return this.attributesBuilder;
  }

  public boolean hasName()
  {
    return (this.bitField & 0x2) == 2;
  }

  public String getName() {
    // Decodes a ByteString as UTF-8 once and caches the String in name_, so repeated calls avoid
    // decoding again.
    Object ref = this.name_;
    if (!(ref instanceof String)) {
      String s = ((ByteString)ref).toStringUtf8();
      this.name_ = s;
      return s;
    }
    return (String)ref;
  }

  public ByteString getNameBytes()
  {
    // Works the reverse of getName: encodes a String as UTF-8 once and caches the ByteString.
    Object ref = this.name_;
    if ((ref instanceof String)) {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.name_ = b;
      return b;
    }
    return (ByteString)ref;
  }

  /**
   * Rejects null with NullPointerException; otherwise stores the String and sets bit 0x2.
   */
  public PropertyBundleBuilder setName(String value)
  {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField |= 2;
    this.name_ = value;
    onChanged();
    return this;
  }

  /**
   * Restores the default instance's name and clears bit 0x2, so hasName reports false afterwards.
   */
  public PropertyBundleBuilder clearName() {
    this.bitField &= -3;
    this.name_ = TaggedNameValues.getDefaultInstance().getName();
    onChanged();
    return this;
  }

  /**
   * Stores the bytes as given, with no UTF-8 check; getName decodes them on demand.
   */
  public PropertyBundleBuilder setNameBytes(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField |= 2;
    this.name_ = value;
    onChanged();
    return this;
  }

  /**
   * Copies pairs into a new ArrayList the first time it is modified while empty, shared or frozen,
   * then marks it owned with bit 0x4; while the bit is set, later calls do nothing.
   */
  private void ensurePairsIsMutable() {
    if ((this.bitField & 0x4) != 4) {
      this.pairs = new ArrayList(this.pairs);
      this.bitField |= 4;
    }
  }

  /**
   * In plain mode the list is wrapped read-only so callers cannot change it without going through
   * ensurePairsIsMutable.
   */
  public List<Common$NameValuePair> getPairsList() {
    if (this.pairsBuilder == null) {
      return Collections.unmodifiableList(this.pairs);
    }
    return this.pairsBuilder.getMessageList();
  }

  public int getPairsCount() {
    if (this.pairsBuilder == null) {
      return this.pairs.size();
    }
    return this.pairsBuilder.getCount();
  }

  public Common$NameValuePair getPairs(int index) {
    if (this.pairsBuilder == null) {
      return this.pairs.get(index);
    }
    return (Common$NameValuePair)this.pairsBuilder.getMessage(index);
  }

  /**
   * Replaces the entry at index after making the list builder-owned; an index outside the list
   * makes List.set throw before onChanged.
   */
  public PropertyBundleBuilder setPairs(int index, Common$NameValuePair value)
  {
    int i = AgentState.controlFlag;

    if (this.pairsBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensurePairsIsMutable();
      this.pairs.set(index, value);
      onChanged();

      if (i == 0) {
        return this;
      }
    }
    this.pairsBuilder.setMessage(index, value);
    return this;
  }

  public PropertyBundleBuilder setPairs(int index, Common$NameValuePair$Builder builderForValue)
  {
    int i = AgentState.controlFlag;

    if (this.pairsBuilder == null) {
      ensurePairsIsMutable();
      this.pairs.set(index, builderForValue.build());
      onChanged();

      if (i == 0) {
        return this;
      }
    }
    this.pairsBuilder.setMessage(index, builderForValue.build());
    return this;
  }

  /**
   * Appends one pair; in plain mode null throws NullPointerException before the list is copied or
   * changed.
   */
  public PropertyBundleBuilder addPairs(Common$NameValuePair value) {
    int i = AgentState.controlFlag;

    if (this.pairsBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensurePairsIsMutable();
      this.pairs.add(value);
      onChanged();

      if (i == 0) {
        return this;
      }
    }
    this.pairsBuilder.addMessage(value);
    return this;
  }

  public PropertyBundleBuilder addPairs(int index, Common$NameValuePair value)
  {
    int i = AgentState.controlFlag;

    if (this.pairsBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensurePairsIsMutable();
      this.pairs.add(index, value);
      onChanged();

      if (i == 0) {
        return this;
      }
    }
    this.pairsBuilder.addMessage(index, value);
    return this;
  }

  public PropertyBundleBuilder addPairs(Common$NameValuePair$Builder builderForValue)
  {
    int i = AgentState.controlFlag;

    if (this.pairsBuilder == null) {
      ensurePairsIsMutable();
      this.pairs.add(builderForValue.build());
      onChanged();

      if (i == 0) {
        return this;
      }
    }
    this.pairsBuilder.addMessage(builderForValue.build());
    return this;
  }

  public PropertyBundleBuilder addPairs(int index, Common$NameValuePair$Builder builderForValue)
  {
    int i = AgentState.controlFlag;

    if (this.pairsBuilder == null) {
      ensurePairsIsMutable();
      this.pairs.add(index, builderForValue.build());
      onChanged();

      if (i == 0) {
        return this;
      }
    }
    this.pairsBuilder.addMessage(index, builderForValue.build());
    return this;
  }

  /**
   * Appends every element of values in iteration order through the GeneratedMessage.Builder.addAll
   * helper.
   */
  public PropertyBundleBuilder addAllPairs(Iterable<? extends Common$NameValuePair> values)
  {
    int i = AgentState.controlFlag;

    if (this.pairsBuilder == null) {
      ensurePairsIsMutable();
      GeneratedMessage.Builder.addAll(values, this.pairs);
      onChanged();

      if (i == 0) {
        return this;
      }
    }
    this.pairsBuilder.addAllMessages(values);
    return this;
  }

  /**
   * Returns the list to the shared empty list and clears bit 0x4, so the next add allocates a
   * fresh ArrayList.
   */
  public PropertyBundleBuilder clearPairs() {
    int i = AgentState.controlFlag;

    if (this.pairsBuilder == null) {
      this.pairs = Collections.emptyList();
      this.bitField &= -5;
      onChanged();

      if (i == 0) {
        return this;
      }
    }
    this.pairsBuilder.clear();
    return this;
  }

  /**
   * Removes the entry at index and shifts later entries down; the list is made builder-owned
   * first.
   */
  public PropertyBundleBuilder removePairs(int index) {
    int i = AgentState.controlFlag;

    if (this.pairsBuilder == null) {
      ensurePairsIsMutable();
      this.pairs.remove(index);
      onChanged();

      if (i == 0) {
        return this;
      }
    }
    this.pairsBuilder.remove(index);
    return this;
  }

  /**
   * Forces pairs into builder mode; the returned builder edits the element at index in place.
   */
  public Common$NameValuePair$Builder getPairsBuilder(int index) {
    return (Common$NameValuePair$Builder)pairsFieldBuilder().getBuilder(index);
  }

  public Common$NameValuePairOrBuilder getPairsOrBuilder(int index) {
    if (this.pairsBuilder == null) {
      return this.pairs.get(index);
    }
    return (Common$NameValuePairOrBuilder)this.pairsBuilder.getMessageOrBuilder(index);
  }

  /**
   * Returns builder views in builder mode, and otherwise a read-only view of the messages
   * themselves.
   */
  public List<? extends Common$NameValuePairOrBuilder> getPairsOrBuilderList()
  {
    if (this.pairsBuilder != null) {
      return this.pairsBuilder.getMessageOrBuilderList();
    }
    return Collections.unmodifiableList(this.pairs);
  }

  /**
   * This appends a default Common$NameValuePair and returns its builder. Edits to the returned builder
   * appear in this list.
   */
  public Common$NameValuePair$Builder addPairsBuilder() {
    return (Common$NameValuePair$Builder)pairsFieldBuilder().addBuilder(Common$NameValuePair.getDefaultInstance());
  }

  /**
   * Inserts a default pair at index, shifting later entries, and returns its builder.
   */
  public Common$NameValuePair$Builder addPairsBuilder(int index) {
    return (Common$NameValuePair$Builder)pairsFieldBuilder().addBuilder(index, Common$NameValuePair.getDefaultInstance());
  }

  public List<Common$NameValuePair$Builder> getPairsBuilderList()
  {
    return pairsFieldBuilder().getBuilderList();
  }

  /**
   * Creates the RepeatedFieldBuilder on the first call from the current list. Bit 0x4 tells it
   * whether that list is already a private mutable copy it may keep, and the plain list is then
   * set to null.
   */
  private RepeatedFieldBuilder<Common$NameValuePair, Common$NameValuePair$Builder, Common$NameValuePairOrBuilder> pairsFieldBuilder()
  {
    if (this.pairsBuilder == null) {
      this.pairsBuilder = new RepeatedFieldBuilder(this.pairs, (this.bitField & 0x4) == 4, getParentForChildren(), isClean());

      this.pairs = null;
    }
    return this.pairsBuilder;
  }

  /**
   * Acts as the copy-on-write guard for extraPairs, mirroring ensurePairsIsMutable with bit 0x8.
   */
  private void ensureExtraPairsIsMutable() {
    if ((this.bitField & 0x8) != 8) {
      this.extraPairs = new ArrayList(this.extraPairs);
      this.bitField |= 8;
    }
  }

  /**
   * Reads extraPairs; the getTags names match the message's tags accessors used in buildPartial
   * and mergeFrom.
   */
  public List<Common$NameValuePair> getTagsList()
  {
    if (this.extraPairsBuilder == null) {
      return Collections.unmodifiableList(this.extraPairs);
    }
    return this.extraPairsBuilder.getMessageList();
  }

  public int getTagsCount() {
    if (this.extraPairsBuilder == null) {
      return this.extraPairs.size();
    }
    return this.extraPairsBuilder.getCount();
  }

  public Common$NameValuePair getTags(int index) {
    if (this.extraPairsBuilder == null) {
      return this.extraPairs.get(index);
    }
    return (Common$NameValuePair)this.extraPairsBuilder.getMessage(index);
  }

  /**
   * Replaces the entry at index, with the same null and bounds behavior as setPairs.
   */
  public PropertyBundleBuilder setExtraPairs(int index, Common$NameValuePair value)
  {
    int i = AgentState.controlFlag;

    if (this.extraPairsBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureExtraPairsIsMutable();
      this.extraPairs.set(index, value);
      onChanged();

      if (i == 0) {
        return this;
      }
    }
    this.extraPairsBuilder.setMessage(index, value);
    return this;
  }

  public PropertyBundleBuilder setExtraPairs(int index, Common$NameValuePair$Builder builderForValue)
  {
    if (this.extraPairsBuilder == null) {
      ensureExtraPairsIsMutable();
      this.extraPairs.set(index, builderForValue.build());
      onChanged();

      if (AgentState.controlFlag == 0) {
        return this;
      }
    }
    this.extraPairsBuilder.setMessage(index, builderForValue.build());
    return this;
  }

  /**
   * Appends one entry to extraPairs; in plain mode null throws NullPointerException before the
   * list is copied.
   */
  public PropertyBundleBuilder addExtraPairs(Common$NameValuePair value) {
    int i = AgentState.controlFlag;

    if (this.extraPairsBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureExtraPairsIsMutable();
      this.extraPairs.add(value);
      onChanged();

      if (i == 0) {
        return this;
      }
    }
    this.extraPairsBuilder.addMessage(value);
    return this;
  }

  public PropertyBundleBuilder addExtraPairs(int index, Common$NameValuePair value)
  {
    int i = AgentState.controlFlag;

    if (this.extraPairsBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureExtraPairsIsMutable();
      this.extraPairs.add(index, value);
      onChanged();

      if (i == 0) {
        return this;
      }
    }
    this.extraPairsBuilder.addMessage(index, value);
    return this;
  }

  public PropertyBundleBuilder addExtraPairs(Common$NameValuePair$Builder builderForValue)
  {
    int i = AgentState.controlFlag;

    if (this.extraPairsBuilder == null) {
      ensureExtraPairsIsMutable();
      this.extraPairs.add(builderForValue.build());
      onChanged();

      if (i == 0) {
        return this;
      }
    }
    this.extraPairsBuilder.addMessage(builderForValue.build());
    return this;
  }

  public PropertyBundleBuilder addExtraPairs(int index, Common$NameValuePair$Builder builderForValue)
  {
    int i = AgentState.controlFlag;

    if (this.extraPairsBuilder == null) {
      ensureExtraPairsIsMutable();
      this.extraPairs.add(index, builderForValue.build());
      onChanged();

      if (i == 0) {
        return this;
      }
    }
    this.extraPairsBuilder.addMessage(index, builderForValue.build());
    return this;
  }

  /**
   * Appends all values to extraPairs, making the list builder-owned first in plain mode.
   */
  public PropertyBundleBuilder addAllExtraPairs(Iterable<? extends Common$NameValuePair> values)
  {
    int i = AgentState.controlFlag;

    if (this.extraPairsBuilder == null) {
      ensureExtraPairsIsMutable();
      GeneratedMessage.Builder.addAll(values, this.extraPairs);
      onChanged();

      if (i == 0) {
        return this;
      }
    }
    this.extraPairsBuilder.addAllMessages(values);
    return this;
  }

  /**
   * Returns extraPairs to the shared empty list and clears bit 0x8.
   */
  public PropertyBundleBuilder clearExtraPairs() {
    int i = AgentState.controlFlag;

    if (this.extraPairsBuilder == null) {
      this.extraPairs = Collections.emptyList();
      this.bitField &= -9;
      onChanged();

      if (i == 0) {
        return this;
      }
    }
    this.extraPairsBuilder.clear();
    return this;
  }

  public PropertyBundleBuilder removeExtraPairs(int index) {
    int i = AgentState.controlFlag;

    if (this.extraPairsBuilder == null) {
      ensureExtraPairsIsMutable();
      this.extraPairs.remove(index);
      onChanged();

      if (i == 0) {
        return this;
      }
    }
    this.extraPairsBuilder.remove(index);
    return this;
  }

  /**
   * Forces extraPairs into builder mode and returns the builder for the element at index.
   */
  public Common$NameValuePair$Builder getExtraPairsBuilder(int index) {
    return (Common$NameValuePair$Builder)extraPairsFieldBuilder().getBuilder(index);
  }

  public Common$NameValuePairOrBuilder getExtraPairsOrBuilder(int index) {
    if (this.extraPairsBuilder == null) {
      return this.extraPairs.get(index);
    }
    return (Common$NameValuePairOrBuilder)this.extraPairsBuilder.getMessageOrBuilder(index);
  }

  public List<? extends Common$NameValuePairOrBuilder> getExtraPairsOrBuilderList()
  {
    if (this.extraPairsBuilder != null) {
      return this.extraPairsBuilder.getMessageOrBuilderList();
    }
    return Collections.unmodifiableList(this.extraPairs);
  }

  /**
   * This appends a default Common$NameValuePair to extraPairs and returns its builder.
   */
  public Common$NameValuePair$Builder addExtraPairsBuilder() {
    return (Common$NameValuePair$Builder)extraPairsFieldBuilder().addBuilder(Common$NameValuePair.getDefaultInstance());
  }

  public Common$NameValuePair$Builder addExtraPairsBuilder(int index) {
    return (Common$NameValuePair$Builder)extraPairsFieldBuilder().addBuilder(index, Common$NameValuePair.getDefaultInstance());
  }

  public List<Common$NameValuePair$Builder> getExtraPairsBuilderList()
  {
    return extraPairsFieldBuilder().getBuilderList();
  }

  /**
   * Performs the same switch as pairsFieldBuilder, with bit 0x8 telling the RepeatedFieldBuilder
   * whether the list is already owned.
   */
  private RepeatedFieldBuilder<Common$NameValuePair, Common$NameValuePair$Builder, Common$NameValuePairOrBuilder> extraPairsFieldBuilder()
  {
    if (this.extraPairsBuilder == null) {
      this.extraPairsBuilder = new RepeatedFieldBuilder(this.extraPairs, (this.bitField & 0x8) == 8, getParentForChildren(), isClean());

      this.extraPairs = null;
    }
    return this.extraPairsBuilder;
  }

  /**
   * Presence is tracked apart from the value because false is also the default.
   */
  public boolean hasFlag()
  {
    return (this.bitField & 0x10) == 16;
  }

  public boolean getFlag() {
    return this.flag_;
  }

  /**
   * Sets bit 0x10 even for false, so hasFlag can tell an explicit false from an unset flag.
   */
  public PropertyBundleBuilder setFlag(boolean value) {
    this.bitField |= 16;
    this.flag_ = value;
    onChanged();
    return this;
  }

  /**
   * Clears bit 0x10 and resets the value to false.
   */
  public PropertyBundleBuilder clearFlag() {
    this.bitField &= -17;
    this.flag_ = false;
    onChanged();
    return this;
  }

  /**
   * Gives package-level access to the private no-argument constructor.
   */
  static PropertyBundleBuilder createBuilderInstance() {
    return create();
  }

  /**
   * The token parameter only selects this overload; construction is delegated to the constructor
   * that passes parent through BuilderParents.parent to the base builder and then sets up field
   * builders.
   */
  PropertyBundleBuilder(Object parent, BuilderMarker token)
  {
    this(parent);
  }
}
