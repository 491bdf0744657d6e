/*
 * Builds ExtendedInfo protobuf messages from eight fields: two nested messages (settings and
 * options), a repeated list of name/value pairs, three strings and two longs. buildPartial copies
 * these fields into a new ExtendedInfo. One int, presenceBits, records which optional fields are
 * set and, in bit 0x10, whether the builder owns a mutable pairs list; the has* methods, setters,
 * clear* methods and buildPartial all read or write it. Each message-typed field is held either as
 * a plain value or, once a field builder is requested, inside a SingleFieldBuilder or
 * RepeatedFieldBuilder, and each accessor for it first checks which form is current. Merging from
 * another ExtendedInfo and from a CodedInputStream both end in mergeFromInfo.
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

public final class ExtendedInfoBuilder extends GeneratedMessage.Builder<ExtendedInfoBuilder> implements NameValueListOrBuilder2
{
  /**
   * Bit layout: 0x1 settings, 0x2 label, 0x4 options, 0x8 timestamp, 0x10 pairs list is a private
   * mutable copy, 0x20 title, 0x40 count, 0x80 note. The pairs bit is an ownership flag, not
   * presence, so buildPartial packs the other bits into different positions.
   */
  private int presenceBits;
  private ServerInfo settings = ServerInfo.getDefaultInstance();
  /**
   * Once created by settingsFieldBuilder, this holds the settings value and the plain settings
   * field is set to null, so accessors must test this first.
   */
  private SingleFieldBuilder<ServerInfo, RecordMessageBuilder, CounterOrBuilder> settingsBuilder;
  /**
   * Holds either a String or a UTF-8 ByteString; getLabel and getLabelBytes convert between the
   * two and cache the result here. title and note work the same way.
   */
  private Object label = "";
  private ProbeEvent options = ProbeEvent.getDefaultInstance();
  private SingleFieldBuilder<ProbeEvent, RecordBuilder8, LocationRecordOrBuilder> optionsBuilder;
  private long timestamp;
  /**
   * May be a list shared with another message; it is only written after ensurePairsIsMutable has
   * copied it and set bit 0x10.
   */
  private List<Common$NameValuePair> pairs = Collections.emptyList();
  private RepeatedFieldBuilder<Common$NameValuePair, Common$NameValuePair$Builder, Common$NameValuePairOrBuilder> pairsBuilder;
  private Object title = "";
  private long count;
  private Object note = "";

  public static final Descriptors.Descriptor getDescriptor()
  {
    return ProtoDescriptors4.getExtendedInfoDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return ProtoDescriptors4.getExtendedInfoFieldAccessorTable().ensureFieldAccessorsInitialized(ExtendedInfo.class, ExtendedInfoBuilder.class);
  }

  private ExtendedInfoBuilder()
  {
    maybeInitFields();
  }

  private ExtendedInfoBuilder(Object parent)
  {
    super(BuilderParents.parent(parent));
    maybeInitFields();
  }

  /**
   * When ExtendedInfo.alwaysUseFieldBuilders() is true, all three message fields are moved into
   * field builders at construction instead of on first request.
   */
  private void maybeInitFields()
  {
    if (ExtendedInfo.alwaysUseFieldBuilders())
    {
      settingsFieldBuilder();
      optionsFieldBuilder();
      pairsFieldBuilder();
    }
  }

   static ExtendedInfoBuilder createBuilder()
  {
    return new ExtendedInfoBuilder();
  }

  /**
   * Resets every field to its default and drops each presence bit with a negative mask, e.g. -2 is
   * ~0x1 and -17 is ~0x10. An existing field builder is cleared in place rather than discarded, so
   * builders handed out earlier stay attached.
   */
  public ExtendedInfoBuilder clear()
  {
    int i = AgentState.controlFlag;
    super.clear();
    if (this.settingsBuilder == null)
    {
      this.settings = ServerInfo.getDefaultInstance();
      if (i != 0)
        this.settingsBuilder.clear();
    }
    else
    {
      this.settingsBuilder.clear();
    }
    this.presenceBits &= -2;
    this.label = "";
    this.presenceBits &= -3;
    if (this.optionsBuilder == null)
    {
      this.options = ProbeEvent.getDefaultInstance();
      if (i != 0)
        this.optionsBuilder.clear();
    }
    else
    {
      this.optionsBuilder.clear();
    }
    this.presenceBits &= -5;
    this.timestamp = 0L;
    this.presenceBits &= -9;
    if (this.pairsBuilder == null)
    {
      this.pairs = Collections.emptyList();
      // Dropping bit 0x10 marks the shared empty list as not owned, so the next add copies it into
      // an ArrayList first.
      this.presenceBits &= -17;
      if (i != 0)
        this.pairsBuilder.clear();
    }
    else
    {
      this.pairsBuilder.clear();
    }
    this.title = "";
    this.presenceBits &= -33;
    this.count = 0L;
    this.presenceBits &= -65;
    this.note = "";
    this.presenceBits &= -129;
    return this;
  }

  /**
   * Copies by building a partial message and merging it into a fresh builder, so the clone shares
   * no field builders with this one.
   */
  public ExtendedInfoBuilder clone()
  {
    return createBuilder().mergeFromInfo(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType()
  {
    return ProtoDescriptors4.getExtendedInfoDescriptor();
  }

  public ExtendedInfo getDefaultInstanceForType()
  {
    return ExtendedInfo.getDefaultInstance();
  }

  /**
   * Same as buildPartial but throws if the resulting message reports itself uninitialized.
   */
  public ExtendedInfo build()
  {
    ExtendedInfo result = buildPartial();
    if (!result.isInitialized())
      throw newUninitializedMessageException(result);
    return result;
  }

  /**
   * Translates builder bits into message bits, skipping the pairs ownership bit: for example
   * presenceBits 0x22 (label and title) yields 2 | 16 = 18. Values are copied even when their bit
   * is clear, so an unset field carries its default.
   */
  public ExtendedInfo buildPartial()
  {
    int i = AgentState.controlFlag;
    ExtendedInfo result = new ExtendedInfo(this, null);
    int from_bitField0_ = this.presenceBits;
    int to_bitField0_ = 0;
    if ((from_bitField0_ & 0x1) == 1)
      to_bitField0_ |= 1;
    if (this.settingsBuilder == null)
    {
      ExtendedInfo.setSettingsField(result, this.settings);
      if (i != 0)
        ExtendedInfo.setSettingsField(result, (ServerInfo)this.settingsBuilder.build());
    }
    else
    {
      ExtendedInfo.setSettingsField(result, (ServerInfo)this.settingsBuilder.build());
    }
    if ((from_bitField0_ & 0x2) == 2)
      to_bitField0_ |= 2;
    ExtendedInfo.setLabelField(result, this.label);
    if ((from_bitField0_ & 0x4) == 4)
      to_bitField0_ |= 4;
    if (this.optionsBuilder == null)
    {
      ExtendedInfo.setOptionsField(result, this.options);
      if (i != 0)
        ExtendedInfo.setOptionsField(result, (ProbeEvent)this.optionsBuilder.build());
    }
    else
    {
      ExtendedInfo.setOptionsField(result, (ProbeEvent)this.optionsBuilder.build());
    }
    if ((from_bitField0_ & 0x8) == 8)
      to_bitField0_ |= 8;
    ExtendedInfo.setTimestampField(result, this.timestamp);
    if (this.pairsBuilder == null)
    {
      // The list is handed to the message as an unmodifiable view, and bit 0x10 is cleared so any
      // later change through this builder copies the list first instead of altering the built
      // message's contents.
      if ((this.presenceBits & 0x10) == 16)
      {
        this.pairs = Collections.unmodifiableList(this.pairs);
        this.presenceBits &= -17;
      }
      ExtendedInfo.setPairsField(result, this.pairs);
      if (i != 0)
        ExtendedInfo.setPairsField(result, this.pairsBuilder.build());
    }
    else
    {
      ExtendedInfo.setPairsField(result, this.pairsBuilder.build());
    }
    if ((from_bitField0_ & 0x20) == 32)
      to_bitField0_ |= 16;
    ExtendedInfo.setTitleField(result, this.title);
    if ((from_bitField0_ & 0x40) == 64)
      to_bitField0_ |= 32;
    ExtendedInfo.setCountField(result, this.count);
    if ((from_bitField0_ & 0x80) == 128)
      to_bitField0_ |= 64;
    ExtendedInfo.setNoteField(result, this.note);
    ExtendedInfo.setBitField(result, to_bitField0_);
    onBuilt();
    return result;
  }

  /**
   * Only an ExtendedInfo gets the field-aware merge; any other message type falls back to the
   * generic reflective merge in the superclass.
   */
  public ExtendedInfoBuilder mergeFrom(Message other)
  {
    if ((other instanceof ExtendedInfo))
      return mergeFromInfo((ExtendedInfo)other);
    super.mergeFrom(other);
    return this;
  }

  /**
   * Merging the default instance changes nothing, so it returns at once. Singular fields are taken
   * only when the source's has* method reports them, nested messages are merged field by field,
   * and pairs are appended to the builder's current list.
   */
  public ExtendedInfoBuilder mergeFromInfo(ExtendedInfo other)
  {
    int i = AgentState.controlFlag;
    if (other == ExtendedInfo.getDefaultInstance())
      return this;
    if (other.hasSettings())
      mergeSettings(other.getSettings());
    if (other.hasLabel())
    {
      this.presenceBits |= 2;
      // Copies the raw String or ByteString object, so no UTF-8 conversion happens during the
      // merge.
      this.label = ExtendedInfo.getLabelField(other);
      onChanged();
    }
    if (other.hasOptions())
      mergeOptions(other.getOptions());
    if (other.hasTimestamp())
      setTimestamp(other.getTimestamp());
    mergePairs:
    {
      if (this.pairsBuilder == null)
      {
        // An empty source list leaves this builder's pairs untouched.
        if (ExtendedInfo.getPairsField(other).isEmpty())
          break mergePairs;
        // With no pairs of its own yet, the builder takes over the other message's list.
        if (this.pairs.isEmpty())
        {
          // The adopted list is not owned, hence the cleared bit; a later mutation copies it
          // before writing.
          this.pairs = ExtendedInfo.getPairsField(other);
          this.presenceBits &= -17;
          if (i != 0)
          {
            ensurePairsIsMutable();
          }
        }
        else
        {
          ensurePairsIsMutable();
          this.pairs.addAll(ExtendedInfo.getPairsField(other));
        }
        onChanged();
        if (i == 0)
          break mergePairs;
      }
      // Path taken when pairs already live in a RepeatedFieldBuilder.
      if (!ExtendedInfo.getPairsField(other).isEmpty())
      {
        if (this.pairsBuilder.isEmpty())
        {
          // An empty field builder is thrown away and the source list adopted directly; a new
          // builder is created only if ExtendedInfo.alwaysUseFieldBuildersOnMerge() requires one.
          this.pairsBuilder.dispose();
          this.pairsBuilder = null;
          this.pairs = ExtendedInfo.getPairsField(other);
          this.presenceBits &= -17;
          this.pairsBuilder = (ExtendedInfo.alwaysUseFieldBuildersOnMerge() ? pairsFieldBuilder() : null);
        }
        else
        {
          this.pairsBuilder.addAllMessages(ExtendedInfo.getPairsField(other));
        }
      }
    }
    if (other.hasTitle())
    {
      this.presenceBits |= 32;
      this.title = ExtendedInfo.getTitleField(other);
      onChanged();
    }
    if (other.hasCount())
      setCount(other.getCount());
    if (other.hasNote())
    {
      this.presenceBits |= 128;
      this.note = ExtendedInfo.getNoteField(other);
      onChanged();
    }
    // Unknown fields from the source are kept alongside this builder's own.
    mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  /**
   * Always true, because ExtendedInfo has no required fields to check at the builder level.
   */
  public final boolean isInitialized()
  {
    return true;
  }

  /**
   * Parses a message from the stream and merges it in. If parsing fails, the partly parsed message
   * is still merged by the finally block before the exception reaches the caller, so the builder
   * may hold some fields from a bad input.
   */
  public ExtendedInfoBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    ExtendedInfo parsedInfo = null;
    try
    {
      parsedInfo = (ExtendedInfo)ExtendedInfo.PARSER.parsePartialFrom(input, extensionRegistry);
    }
    catch (InvalidProtocolBufferException e)
    {
      parsedInfo = (ExtendedInfo)e.getUnfinishedMessage();
      throw e;
    }
    finally
    {
      if (parsedInfo != null)
        mergeFromInfo(parsedInfo);
    }
    return this;
  }

  public boolean hasSettings()
  {
    return (this.presenceBits & 0x1) == 1;
  }

  public ServerInfo getSettings()
  {
    if (this.settingsBuilder == null)
      return this.settings;
    return (ServerInfo)this.settingsBuilder.getMessage();
  }

  /**
   * A null value throws NullPointerException when no field builder exists; with one, the null is
   * passed to SingleFieldBuilder.setMessage.
   */
  public ExtendedInfoBuilder setSettings(ServerInfo value)
  {
    int i = AgentState.controlFlag;
    if (this.settingsBuilder == null)
    {
      if (value == null)
        throw new NullPointerException();
      this.settings = value;
      onChanged();
      if (i != 0)
        this.settingsBuilder.setMessage(value);
    }
    else
    {
      this.settingsBuilder.setMessage(value);
    }
    this.presenceBits |= 1;
    return this;
  }

  /**
   * Builds the supplied builder immediately, so later edits to that builder do not reach this
   * field.
   */
  public ExtendedInfoBuilder setSettings(RecordMessageBuilder builder_for_value)
  {
    int i = AgentState.controlFlag;
    if (this.settingsBuilder == null)
    {
      this.settings = builder_for_value.build();
      onChanged();
      if (i != 0)
        this.settingsBuilder.setMessage(builder_for_value.build());
    }
    else
    {
      this.settingsBuilder.setMessage(builder_for_value.build());
    }
    this.presenceBits |= 1;
    return this;
  }

  /**
   * If settings is already present and not the shared default instance, the two values are merged
   * field by field through a temporary builder; otherwise value simply replaces it. Either way the
   * presence bit ends up set.
   */
  public ExtendedInfoBuilder mergeSettings(ServerInfo value)
  {
    int i = AgentState.controlFlag;
    if (this.settingsBuilder == null)
    {
      if (((this.presenceBits & 0x1) == 1) && (this.settings != ServerInfo.getDefaultInstance()))
      {
        this.settings = ServerInfo.newBuilder(this.settings).mergeFromCounter(value).buildPartial();
        if (i != 0)
          this.settings = value;
      }
      else
      {
        this.settings = value;
      }
      onChanged();
      if (i != 0)
        this.settingsBuilder.mergeFrom(value);
    }
    else
    {
      this.settingsBuilder.mergeFrom(value);
    }
    this.presenceBits |= 1;
    return this;
  }

  /**
   * Resets settings to the default and drops bit 0x1; an existing field builder is cleared, not
   * removed.
   */
  public ExtendedInfoBuilder clearSettings()
  {
    int i = AgentState.controlFlag;
    if (this.settingsBuilder == null)
    {
      this.settings = ServerInfo.getDefaultInstance();
      onChanged();
      if (i != 0)
        this.settingsBuilder.clear();
    }
    else
    {
      this.settingsBuilder.clear();
    }
    this.presenceBits &= -2;
    return this;
  }

  /**
   * Marks settings as present before returning, so even an untouched nested builder makes
   * hasSettings() true. It also switches the field into builder form for good.
   */
  public RecordMessageBuilder getSettingsBuilder()
  {
    this.presenceBits |= 1;
    onChanged();
    return (RecordMessageBuilder)settingsFieldBuilder().getBuilder();
  }

  /**
   * Returns the live builder view when one exists, so reads see edits not yet built.
   */
  public CounterOrBuilder getSettingsOrBuilder()
  {
    if (this.settingsBuilder != null)
      return (CounterOrBuilder)this.settingsBuilder.getMessageOrBuilder();
    return this.settings;
  }

  /**
   * Moves the current value into a new SingleFieldBuilder parented to this builder and nulls the
   * plain field, keeping just one live copy of the value.
   */
  private SingleFieldBuilder<ServerInfo, RecordMessageBuilder, CounterOrBuilder> settingsFieldBuilder()
  {
    if (this.settingsBuilder == null)
    {
      this.settingsBuilder = new SingleFieldBuilder(this.settings, getParentForChildren(), isClean());
      this.settings = null;
    }
    return this.settingsBuilder;
  }

  public boolean hasLabel()
  {
    return (this.presenceBits & 0x2) == 2;
  }

  /**
   * If the stored object is a ByteString, it is decoded as UTF-8 and the String replaces it, so
   * repeated calls decode only once.
   */
  public String getLabel()
  {
    Object ref = this.label;
    if (!(ref instanceof String))
    {
      String s = ((ByteString)ref).toStringUtf8();
      this.label = s;
      return s;
    }
    return (String)ref;
  }

  /**
   * Mirror of getLabel: a stored String is encoded to UTF-8 and the ByteString is cached in its
   * place.
   */
  public ByteString getLabelBytes()
  {
    Object ref = this.label;
    if ((ref instanceof String))
    {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.label = b;
      return b;
    }
    return (ByteString)ref;
  }

  /**
   * Null is rejected; any non-null string, the empty one included, sets the presence bit.
   */
  public ExtendedInfoBuilder setLabel(String value)
  {
    if (value == null)
      throw new NullPointerException();
    this.presenceBits |= 2;
    this.label = value;
    onChanged();
    return this;
  }

  /**
   * Takes the default from the default ExtendedInfo instance rather than using a literal.
   */
  public ExtendedInfoBuilder clearLabel()
  {
    this.presenceBits &= -3;
    this.label = ExtendedInfo.getDefaultInstance().getLabel();
    onChanged();
    return this;
  }

  /**
   * Stores the bytes unchecked; decoding happens only when getLabel is called.
   */
  public ExtendedInfoBuilder setLabelBytes(ByteString value)
  {
    if (value == null)
      throw new NullPointerException();
    this.presenceBits |= 2;
    this.label = value;
    onChanged();
    return this;
  }

  public boolean hasOptions()
  {
    return (this.presenceBits & 0x4) == 4;
  }

  public ProbeEvent getOptions()
  {
    if (this.optionsBuilder == null)
      return this.options;
    return (ProbeEvent)this.optionsBuilder.getMessage();
  }

  public ExtendedInfoBuilder setOptions(ProbeEvent value)
  {
    int i = AgentState.controlFlag;
    if (this.optionsBuilder == null)
    {
      if (value == null)
        throw new NullPointerException();
      this.options = value;
      onChanged();
      if (i != 0)
        this.optionsBuilder.setMessage(value);
    }
    else
    {
      this.optionsBuilder.setMessage(value);
    }
    this.presenceBits |= 4;
    return this;
  }

  public ExtendedInfoBuilder setOptions(RecordBuilder8 builder_for_value)
  {
    int i = AgentState.controlFlag;
    if (this.optionsBuilder == null)
    {
      this.options = builder_for_value.build();
      onChanged();
      if (i != 0)
        this.optionsBuilder.setMessage(builder_for_value.build());
    }
    else
    {
      this.optionsBuilder.setMessage(builder_for_value.build());
    }
    this.presenceBits |= 4;
    return this;
  }

  /**
   * Same scheme as mergeSettings: an existing non-default options value is merged field by field,
   * otherwise value replaces it.
   */
  public ExtendedInfoBuilder mergeOptions(ProbeEvent value)
  {
    int i = AgentState.controlFlag;
    if (this.optionsBuilder == null)
    {
      if (((this.presenceBits & 0x4) == 4) && (this.options != ProbeEvent.getDefaultInstance()))
      {
        this.options = ProbeEvent.newBuilder(this.options).mergeFromMessage(value).buildPartial();
        if (i != 0)
          this.options = value;
      }
      else
      {
        this.options = value;
      }
      onChanged();
      if (i != 0)
        this.optionsBuilder.mergeFrom(value);
    }
    else
    {
      this.optionsBuilder.mergeFrom(value);
    }
    this.presenceBits |= 4;
    return this;
  }

  public ExtendedInfoBuilder clearOptions()
  {
    int i = AgentState.controlFlag;
    if (this.optionsBuilder == null)
    {
      this.options = ProbeEvent.getDefaultInstance();
      onChanged();
      if (i != 0)
        this.optionsBuilder.clear();
    }
    else
    {
      this.optionsBuilder.clear();
    }
    this.presenceBits &= -5;
    return this;
  }

  /**
   * Like getSettingsBuilder, this sets the presence bit before any edit is made.
   */
  public RecordBuilder8 getOptionsBuilder()
  {
    this.presenceBits |= 4;
    onChanged();
    return (RecordBuilder8)optionsFieldBuilder().getBuilder();
  }

  public LocationRecordOrBuilder getOptionsOrBuilder()
  {
    if (this.optionsBuilder != null)
      return (LocationRecordOrBuilder)this.optionsBuilder.getMessageOrBuilder();
    return this.options;
  }

  /**
   * Moves options into a SingleFieldBuilder and nulls the plain field, as settingsFieldBuilder
   * does for settings.
   */
  private SingleFieldBuilder<ProbeEvent, RecordBuilder8, LocationRecordOrBuilder> optionsFieldBuilder()
  {
    if (this.optionsBuilder == null)
    {
      this.optionsBuilder = new SingleFieldBuilder(this.options, getParentForChildren(), isClean());
      this.options = null;
    }
    return this.optionsBuilder;
  }

  public boolean hasTimestamp()
  {
    return (this.presenceBits & 0x8) == 8;
  }

  public long getTimestamp()
  {
    return this.timestamp;
  }

  /**
   * Any value, zero included, marks timestamp as present; only clearTimestamp drops the bit.
   */
  public ExtendedInfoBuilder setTimestamp(long value)
  {
    this.presenceBits |= 8;
    this.timestamp = value;
    onChanged();
    return this;
  }

  public ExtendedInfoBuilder clearTimestamp()
  {
    this.presenceBits &= -9;
    this.timestamp = 0L;
    onChanged();
    return this;
  }

  /**
   * Copies the list into a new ArrayList the first time it is changed while bit 0x10 is clear,
   * then sets the bit so later changes write in place. Every pairs mutation on the plain list
   * calls this first.
   */
  private void ensurePairsIsMutable()
  {
    if ((this.presenceBits & 0x10) != 16)
    {
      this.pairs = new ArrayList<>(this.pairs);
      this.presenceBits |= 16;
    }
  }

  /**
   * Wraps the plain list in an unmodifiable view so callers cannot change the builder's list
   * through it.
   */
  public List<Common$NameValuePair> getPairsList()
  {
    if (this.pairsBuilder == null)
      return Collections.unmodifiableList(this.pairs);
    return this.pairsBuilder.getMessageList();
  }

  public int getPairsCount()
  {
    if (this.pairsBuilder == null)
      return this.pairs.size();
    return this.pairsBuilder.getCount();
  }

  public Common$NameValuePair getPairs(int index)
  {
    if (this.pairsBuilder == null)
      return this.pairs.get(index);
    return (Common$NameValuePair)this.pairsBuilder.getMessage(index);
  }

  /**
   * Index rules follow List.set: an index outside 0 to size-1 throws IndexOutOfBoundsException. A
   * null value throws NullPointerException.
   */
  public ExtendedInfoBuilder setPairs(int index, Common$NameValuePair value)
  {
    int i = AgentState.controlFlag;
    if (this.pairsBuilder == null)
    {
      if (value == null)
        throw new NullPointerException();
      ensurePairsIsMutable();
      this.pairs.set(index, value);
      onChanged();
      if (i == 0)
        return this;
    }
    this.pairsBuilder.setMessage(index, value);
    return this;
  }

  /**
   * Builds the supplied builder at once; later edits to it are not reflected here.
   */
  public ExtendedInfoBuilder setPairs(int index, Common$NameValuePair$Builder builder_for_value)
  {
    int i = AgentState.controlFlag;
    if (this.pairsBuilder == null)
    {
      ensurePairsIsMutable();
      this.pairs.set(index, builder_for_value.build());
      onChanged();
      if (i == 0)
        return this;
    }
    this.pairsBuilder.setMessage(index, builder_for_value.build());
    return this;
  }

  public ExtendedInfoBuilder addPairs(Common$NameValuePair value)
  {
    int i = AgentState.controlFlag;
    if (this.pairsBuilder == null)
    {
      if (value == null)
        throw new NullPointerException();
      ensurePairsIsMutable();
      this.pairs.add(value);
      onChanged();
      if (i == 0)
        return this;
    }
    this.pairsBuilder.addMessage(value);
    return this;
  }

  /**
   * Inserts at index and shifts later pairs up; index may equal the size to append.
   */
  public ExtendedInfoBuilder addPairs(int index, Common$NameValuePair value)
  {
    int i = AgentState.controlFlag;
    if (this.pairsBuilder == null)
    {
      if (value == null)
        throw new NullPointerException();
      ensurePairsIsMutable();
      this.pairs.add(index, value);
      onChanged();
      if (i == 0)
        return this;
    }
    this.pairsBuilder.addMessage(index, value);
    return this;
  }

  public ExtendedInfoBuilder addPairs(Common$NameValuePair$Builder builder_for_value)
  {
    int i = AgentState.controlFlag;
    if (this.pairsBuilder == null)
    {
      ensurePairsIsMutable();
      this.pairs.add(builder_for_value.build());
      onChanged();
      if (i == 0)
        return this;
    }
    this.pairsBuilder.addMessage(builder_for_value.build());
    return this;
  }

  public ExtendedInfoBuilder addPairs(int index, Common$NameValuePair$Builder builder_for_value)
  {
    int i = AgentState.controlFlag;
    if (this.pairsBuilder == null)
    {
      ensurePairsIsMutable();
      this.pairs.add(index, builder_for_value.build());
      onChanged();
      if (i == 0)
        return this;
    }
    this.pairsBuilder.addMessage(index, builder_for_value.build());
    return this;
  }

  /**
   * Appends through GeneratedMessage.Builder.addAll, which handles the iterable's elements for the
   * plain list.
   */
  public ExtendedInfoBuilder addAllPairs(Iterable<? extends Common$NameValuePair> values)
  {
    int i = AgentState.controlFlag;
    if (this.pairsBuilder == null)
    {
      ensurePairsIsMutable();
      GeneratedMessage.Builder.addAll(values, this.pairs);
      onChanged();
      if (i == 0)
        return this;
    }
    this.pairsBuilder.addAllMessages(values);
    return this;
  }

  /**
   * Replaces the list with the shared empty list and clears the ownership bit, so the next add
   * allocates a fresh ArrayList.
   */
  public ExtendedInfoBuilder clearPairs()
  {
    int i = AgentState.controlFlag;
    if (this.pairsBuilder == null)
    {
      this.pairs = Collections.emptyList();
      this.presenceBits &= -17;
      onChanged();
      if (i == 0)
        return this;
    }
    this.pairsBuilder.clear();
    return this;
  }

  /**
   * Removal follows List.remove(int): later pairs shift down and a bad index throws.
   */
  public ExtendedInfoBuilder removePairs(int index)
  {
    int i = AgentState.controlFlag;
    if (this.pairsBuilder == null)
    {
      ensurePairsIsMutable();
      this.pairs.remove(index);
      onChanged();
      if (i == 0)
        return this;
    }
    this.pairsBuilder.remove(index);
    return this;
  }

  /**
   * Forces the pairs field into builder form for good; the returned builder edits the pair at
   * index in place.
   */
  public Common$NameValuePair$Builder getPairsBuilder(int index)
  {
    return (Common$NameValuePair$Builder)pairsFieldBuilder().getBuilder(index);
  }

  public Common$NameValuePairOrBuilder getPairsOrBuilder(int index)
  {
    if (this.pairsBuilder == null)
      return this.pairs.get(index);
    return (Common$NameValuePairOrBuilder)this.pairsBuilder.getMessageOrBuilder(index);
  }

  public List<? extends Common$NameValuePairOrBuilder> getPairsOrBuilderList()
  {
    if (this.pairsBuilder != null)
      return this.pairsBuilder.getMessageOrBuilderList();
    return Collections.unmodifiableList(this.pairs);
  }

  /**
   * Appends a new pair started from the default instance and returns its builder for in-place
   * editing.
   */
  public Common$NameValuePair$Builder addPairsBuilder()
  {
    return (Common$NameValuePair$Builder)pairsFieldBuilder().addBuilder(Common$NameValuePair.getDefaultInstance());
  }

  public Common$NameValuePair$Builder addPairsBuilder(int index)
  {
    return (Common$NameValuePair$Builder)pairsFieldBuilder().addBuilder(index, Common$NameValuePair.getDefaultInstance());
  }

  public List<Common$NameValuePair$Builder> getPairsBuilderList()
  {
    return pairsFieldBuilder().getBuilderList();
  }

  /**
   * Passes bit 0x10 so the RepeatedFieldBuilder knows whether it may change the list it is handed
   * or must copy it first; the plain field is then nulled.
   */
  private RepeatedFieldBuilder<Common$NameValuePair, Common$NameValuePair$Builder, Common$NameValuePairOrBuilder> pairsFieldBuilder()
  {
    if (this.pairsBuilder == null)
    {
      this.pairsBuilder = new RepeatedFieldBuilder(this.pairs, (this.presenceBits & 0x10) == 16, getParentForChildren(), isClean());
      this.pairs = null;
    }
    return this.pairsBuilder;
  }

  public boolean hasTitle()
  {
    return (this.presenceBits & 0x20) == 32;
  }

  /**
   * Decodes a stored ByteString as UTF-8 once and caches the String, as getLabel does.
   */
  public String getTitle()
  {
    Object ref = this.title;
    if (!(ref instanceof String))
    {
      String s = ((ByteString)ref).toStringUtf8();
      this.title = s;
      return s;
    }
    return (String)ref;
  }

  public ByteString getTitleBytes()
  {
    Object ref = this.title;
    if ((ref instanceof String))
    {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.title = b;
      return b;
    }
    return (ByteString)ref;
  }

  public ExtendedInfoBuilder setTitle(String value)
  {
    if (value == null)
      throw new NullPointerException();
    this.presenceBits |= 32;
    this.title = value;
    onChanged();
    return this;
  }

  public ExtendedInfoBuilder clearTitle()
  {
    this.presenceBits &= -33;
    this.title = ExtendedInfo.getDefaultInstance().getTitle();
    onChanged();
    return this;
  }

  public ExtendedInfoBuilder setTitleBytes(ByteString value)
  {
    if (value == null)
      throw new NullPointerException();
    this.presenceBits |= 32;
    this.title = value;
    onChanged();
    return this;
  }

  public boolean hasCount()
  {
    return (this.presenceBits & 0x40) == 64;
  }

  public long getCount()
  {
    return this.count;
  }

  /**
   * Any value, zero included, marks count as present.
   */
  public ExtendedInfoBuilder setCount(long value)
  {
    this.presenceBits |= 64;
    this.count = value;
    onChanged();
    return this;
  }

  public ExtendedInfoBuilder clearCount()
  {
    this.presenceBits &= -65;
    this.count = 0L;
    onChanged();
    return this;
  }

  public boolean hasNote()
  {
    return (this.presenceBits & 0x80) == 128;
  }

  /**
   * Same lazy String and ByteString caching as getLabel and getTitle.
   */
  public String getNote()
  {
    Object ref = this.note;
    if (!(ref instanceof String))
    {
      String s = ((ByteString)ref).toStringUtf8();
      this.note = s;
      return s;
    }
    return (String)ref;
  }

  public ByteString getNoteBytes()
  {
    Object ref = this.note;
    if ((ref instanceof String))
    {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.note = b;
      return b;
    }
    return (ByteString)ref;
  }

  public ExtendedInfoBuilder setNote(String value)
  {
    if (value == null)
      throw new NullPointerException();
    this.presenceBits |= 128;
    this.note = value;
    onChanged();
    return this;
  }

  public ExtendedInfoBuilder clearNote()
  {
    this.presenceBits &= -129;
    this.note = ExtendedInfo.getDefaultInstance().getNote();
    onChanged();
    return this;
  }

  public ExtendedInfoBuilder setNoteBytes(ByteString value)
  {
    if (value == null)
      throw new NullPointerException();
    this.presenceBits |= 128;
    this.note = value;
    onChanged();
    return this;
  }

  /**
   * Same as createBuilder: a builder with no parent.
   */
  static ExtendedInfoBuilder newInstance()
  {
    return createBuilder();
  }

  /**
   * The tag only picks this overload; construction is the same as the single-argument parent
   * constructor.
   */
  ExtendedInfoBuilder(Object parent, BuilderMarker tag)
  {
    this(parent);
  }
}
