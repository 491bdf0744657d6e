/*
 * Builds a RecordEntry protobuf message with one nested ServerInfo message and four scalar fields,
 * recording in bitField0 which fields have been set. The nested message stays a plain value until
 * getValueBuilder or forced initialization moves it into a SingleFieldBuilder, after which that
 * builder holds it. buildPartial copies every value and the presence bits into the message.
 * mergeFromEntry copies only the fields the other message marks present and merges the nested one.
 * In RecordEntry, value is stored as header, kind as count, level as value and enabled as flag.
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
import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;

public final class SettingBuilder
  extends GeneratedMessage.Builder<SettingBuilder>
  implements ConfigOrBuilder6
{
  // presence bits: 0x1 value, 0x2 name, 0x4 kind, 0x8 level, 0x10 enabled
  private int bitField0;
  /**
   * Null once getValueFieldBuilder moves it into valueBuilder.
   */
  private ServerInfo value = ServerInfo.getDefaultInstance();
  private SingleFieldBuilder<ServerInfo, RecordMessageBuilder, CounterOrBuilder> valueBuilder;
  /**
   * Holds either a String or a ByteString. getName and getNameBytes convert between them lazily
   * and cache the result here.
   */
  private Object name = "";
  private int kind;
  private int level;
  private boolean enabled;
  
  public static final Descriptors.Descriptor getDescriptor()
  {
    return ProtoDescriptors5.getRecordEntryDescriptor();
  }
  
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return ProtoDescriptors5.getRecordEntryFieldAccessorTable().ensureFieldAccessorsInitialized(RecordEntry.class, SettingBuilder.class);
  }
  
  private SettingBuilder()
  {
    maybeForceBuilderInitialization();
  }
  
  private SettingBuilder(Object parent)
  {
    super(BuilderParents.parent(parent));
    maybeForceBuilderInitialization();
  }
  
  private void maybeForceBuilderInitialization()
  {
    if (RecordEntry.shouldUseFieldBuilders()) {
      getValueFieldBuilder();
    }
  }
  
  private static SettingBuilder create()
  {
    return new SettingBuilder();
  }
  
  /**
   * Each field goes back to its default and its presence bit is cleared. Afterwards every has*
   * method returns false, and a nested builder, if one exists, is kept but emptied.
   */
  public SettingBuilder clear()
  {
    super.clear();
    if (this.valueBuilder == null)
    {
      this.value = ServerInfo.getDefaultInstance();
      if (AgentState.flowFlag != 0) {
        this.valueBuilder.clear();
      }
    }
    else
    {
      this.valueBuilder.clear();
    }
    this.bitField0 &= 0xFFFFFFFE;
    this.name = "";
    this.bitField0 &= 0xFFFFFFFD;
    this.kind = 0;
    this.bitField0 &= 0xFFFFFFFB;
    this.level = 0;
    this.bitField0 &= 0xFFFFFFF7;
    this.enabled = false;
    this.bitField0 &= 0xFFFFFFEF;
    return this;
  }
  
  /**
   * Round-trips through a partial message, so presence bits and the raw name form carry over to
   * the new builder.
   */
  public SettingBuilder clone()
  {
    return create().mergeFromEntry(buildPartial());
  }
  
  public Descriptors.Descriptor getDescriptorForType()
  {
    return ProtoDescriptors5.getRecordEntryDescriptor();
  }
  
  public RecordEntry getDefaultInstanceForType()
  {
    return RecordEntry.getDefaultInstance();
  }
  
  public RecordEntry build()
  {
    RecordEntry result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
  
  /**
   * Values are copied whether or not their bits are set, so unset fields carry their defaults.
   * Only toBitField0 tells the message which fields are present. For example, after only
   * setKind(3), bitField0 is 0x4, and the message gets count 3, name "" and presence bits 0x4.
   */
  public RecordEntry buildPartial()
  {
    RecordEntry result = new RecordEntry(this, null);
    int fromBitField0 = this.bitField0;
    int toBitField0 = 0;
    if ((fromBitField0 & 0x1) == 1) {
      toBitField0 |= 0x1;
    }
    if (this.valueBuilder == null)
    {
      RecordEntry.setHeader(result, this.value);
      if (AgentState.flowFlag != 0) {
        RecordEntry.setHeader(result, (ServerInfo)this.valueBuilder.build());
      }
    }
    else
    {
      RecordEntry.setHeader(result, (ServerInfo)this.valueBuilder.build());
    }
    if ((fromBitField0 & 0x2) == 2) {
      toBitField0 |= 0x2;
    }
    // The name is passed on in whatever form it currently has, String or ByteString, without
    // conversion.
    RecordEntry.setName(result, this.name);
    if ((fromBitField0 & 0x4) == 4) {
      toBitField0 |= 0x4;
    }
    RecordEntry.setCount(result, this.kind);
    if ((fromBitField0 & 0x8) == 8) {
      toBitField0 |= 0x8;
    }
    RecordEntry.setValue(result, this.level);
    if ((fromBitField0 & 0x10) == 16) {
      toBitField0 |= 0x10;
    }
    RecordEntry.setFlag(result, this.enabled);
    RecordEntry.setBitField0(result, toBitField0);
    onBuilt();
    return result;
  }
  
  public SettingBuilder mergeFrom(Message other)
  {
    if ((other instanceof RecordEntry)) {
      return mergeFromEntry((RecordEntry)other);
    }
    super.mergeFrom(other);
    return this;
  }
  
  /**
   * The nested header is merged field by field, not replaced. The name is copied in raw form to
   * avoid a UTF-8 round trip. The scalars go through their setters, so their presence bits are set
   * even when the incoming value is 0 or false.
   */
  public SettingBuilder mergeFromEntry(RecordEntry other)
  {
    if (other == RecordEntry.getDefaultInstance()) {
      return this;
    }
    if (other.hasHeader()) {
      mergeValue(other.getHeader());
    }
    if (other.hasName())
    {
      this.bitField0 |= 0x2;
      this.name = RecordEntry.getNameRaw(other);
      onChanged();
    }
    if (other.hasCount()) {
      setKind(other.getCount());
    }
    if (other.hasValue()) {
      setLevel(other.getValue());
    }
    if (other.hasFlag()) {
      setEnabled(other.getFlag());
    }
    mergeUnknownFields(other.getUnknownFields());
    return this;
  }
  
  public final boolean isInitialized()
  {
    return true;
  }
  
  /**
   * Merges the partly parsed message in the finally block, so fields read before a parse error are
   * kept and the exception is still thrown.
   */
  public SettingBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    RecordEntry parsedMessage = null;
    try
    {
      parsedMessage = (RecordEntry)RecordEntry.PARSER.parsePartialFrom(input, extensionRegistry);
      return this;
    }
    catch (InvalidProtocolBufferException e)
    {
      parsedMessage = (RecordEntry)e.getUnfinishedMessage();
      throw e;
    }
    finally
    {
      if (parsedMessage != null) {
        mergeFromEntry(parsedMessage);
      }
    }
  }
  
  public boolean hasValue()
  {
    return (this.bitField0 & 0x1) == 1;
  }
  
  public ServerInfo getValue()
  {
    if (this.valueBuilder == null) {
      return this.value;
    }
    return (ServerInfo)this.valueBuilder.getMessage();
  }
  
  public SettingBuilder setValue(ServerInfo value)
  {
    if (this.valueBuilder == null)
    {
      if (value == null) {
        throw new NullPointerException();
      }
      this.value = value;
      onChanged();
      if (AgentState.flowFlag != 0) {
        this.valueBuilder.setMessage(value);
      }
    }
    else
    {
      this.valueBuilder.setMessage(value);
    }
    this.bitField0 |= 0x1;
    return this;
  }
  
  public SettingBuilder setValue(RecordMessageBuilder builderForValue)
  {
    if (this.valueBuilder == null)
    {
      this.value = builderForValue.build();
      onChanged();
      if (AgentState.flowFlag != 0) {
        this.valueBuilder.setMessage(builderForValue.build());
      }
    }
    else
    {
      this.valueBuilder.setMessage(builderForValue.build());
    }
    this.bitField0 |= 0x1;
    return this;
  }
  
  /**
   * When a non-default value is already present, the argument's fields are merged into a copy of
   * it. Otherwise the argument simply replaces it. Either way the field is then marked present.
   */
  public SettingBuilder mergeValue(ServerInfo value)
  {
    int flag = AgentState.flowFlag;
    if (this.valueBuilder == null)
    {
      if (((this.bitField0 & 0x1) == 1) && (this.value != ServerInfo.getDefaultInstance()))
      {
        this.value = ServerInfo.newBuilder(this.value).mergeFromCounter(value).buildPartial();
        if (flag != 0) {
          this.value = value;
        }
      }
      else
      {
        this.value = value;
      }
      onChanged();
      if (flag != 0) {
        this.valueBuilder.mergeFrom(value);
      }
    }
    else
    {
      this.valueBuilder.mergeFrom(value);
    }
    this.bitField0 |= 0x1;
    return this;
  }
  
  public SettingBuilder clearValue()
  {
    if (this.valueBuilder == null)
    {
      this.value = ServerInfo.getDefaultInstance();
      onChanged();
      if (AgentState.flowFlag != 0) {
        this.valueBuilder.clear();
      }
    }
    else
    {
      this.valueBuilder.clear();
    }
    this.bitField0 &= 0xFFFFFFFE;
    return this;
  }
  
  /**
   * Marks the field present before returning the builder, because edits made through it cannot be
   * seen here.
   */
  public RecordMessageBuilder getValueBuilder()
  {
    this.bitField0 |= 0x1;
    onChanged();
    return (RecordMessageBuilder)getValueFieldBuilder().getBuilder();
  }
  
  public CounterOrBuilder getValueOrBuilder()
  {
    if (this.valueBuilder != null) {
      return (CounterOrBuilder)this.valueBuilder.getMessageOrBuilder();
    }
    return this.value;
  }
  
  /**
   * Moves the current value into a SingleFieldBuilder that reports nested changes to this builder,
   * then nulls value so the builder is the only holder.
   */
  private SingleFieldBuilder<ServerInfo, RecordMessageBuilder, CounterOrBuilder> getValueFieldBuilder()
  {
    if (this.valueBuilder == null)
    {
      this.valueBuilder = new SingleFieldBuilder(this.value, getParentForChildren(), isClean());
      this.value = null;
    }
    return this.valueBuilder;
  }
  
  public boolean hasName()
  {
    return (this.bitField0 & 0x2) == 2;
  }
  
  /**
   * Decodes a ByteString name once and caches the String. For example, bytes set by setNameBytes
   * become a String on the first call, and later calls return it directly.
   */
  public String getName()
  {
    Object current = this.name;
    if (!(current instanceof String))
    {
      String str = ((ByteString)current).toStringUtf8();
      this.name = str;
      return str;
    }
    return (String)current;
  }
  
  /**
   * The inverse of getName: encodes a String as UTF-8 once and caches the ByteString.
   */
  public ByteString getNameBytes()
  {
    Object current = this.name;
    if ((current instanceof String))
    {
      ByteString bytes = ByteString.copyFromUtf8((String)current);
      this.name = bytes;
      return bytes;
    }
    return (ByteString)current;
  }
  
  public SettingBuilder setName(String value)
  {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField0 |= 0x2;
    this.name = value;
    onChanged();
    return this;
  }
  
  /**
   * Restores the default instance's name rather than a literal and clears presence bit 0x2.
   */
  public SettingBuilder clearName()
  {
    this.bitField0 &= 0xFFFFFFFD;
    this.name = RecordEntry.getDefaultInstance().getName();
    onChanged();
    return this;
  }
  
  public SettingBuilder setNameBytes(ByteString value)
  {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField0 |= 0x2;
    this.name = value;
    onChanged();
    return this;
  }
  
  public boolean hasKind()
  {
    return (this.bitField0 & 0x4) == 4;
  }
  
  public int getKind()
  {
    return this.kind;
  }
  
  /**
   * Setting 0 still sets bit 0x4, so hasKind returns true. Only clearKind makes it report absent.
   */
  public SettingBuilder setKind(int value)
  {
    this.bitField0 |= 0x4;
    this.kind = value;
    onChanged();
    return this;
  }
  
  public SettingBuilder clearKind()
  {
    this.bitField0 &= 0xFFFFFFFB;
    this.kind = 0;
    onChanged();
    return this;
  }
  
  public boolean hasLevel()
  {
    return (this.bitField0 & 0x8) == 8;
  }
  
  public int getLevel()
  {
    return this.level;
  }
  
  public SettingBuilder setLevel(int value)
  {
    this.bitField0 |= 0x8;
    this.level = value;
    onChanged();
    return this;
  }
  
  public SettingBuilder clearLevel()
  {
    this.bitField0 &= 0xFFFFFFF7;
    this.level = 0;
    onChanged();
    return this;
  }
  
  public boolean hasEnabled()
  {
    return (this.bitField0 & 0x10) == 16;
  }
  
  public boolean getEnabled()
  {
    return this.enabled;
  }
  
  /**
   * Setting false still marks the field present, as opposed to clearEnabled, which clears bit
   * 0x10.
   */
  public SettingBuilder setEnabled(boolean value)
  {
    this.bitField0 |= 0x10;
    this.enabled = value;
    onChanged();
    return this;
  }
  
  public SettingBuilder clearEnabled()
  {
    this.bitField0 &= 0xFFFFFFEF;
    this.enabled = false;
    onChanged();
    return this;
  }
  
  static SettingBuilder newBuilder()
  {
    return create();
  }
  
  SettingBuilder(Object parent, BuilderMarker access)
  {
    this(parent);
  }
}
