/*
 * Builds SessionInfo messages from a ServerInfo settings value, three string fields, a repeated
 * string list and a repeated ComponentConfig list. A single int, bitField0_, holds presence bits
 * for the singular fields (0x01 settings, 0x02 name, 0x04 title, 0x08 label) and ownership bits
 * for the lists (0x10 tags, 0x20 items); an ownership bit says the list is this builder's own
 * mutable copy. The settings value and the item list start as plain fields and move into a
 * SingleFieldBuilder or RepeatedFieldBuilder once a nested builder is requested or
 * shouldUseFieldBuilders forces it. After that move, the accessors for that field go through the
 * field builder. buildPartial copies the state into a new SessionInfo, and the merge methods fold
 * another message or a parsed stream into the current state.
 */
package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnmodifiableLazyStringList;

import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for {@link SessionInfo} messages.
 */
public  final class TelemetryBatchBuilder extends
  GeneratedMessage.Builder<TelemetryBatchBuilder>
  implements ExtendedConfigOrBuilder {
  /**
   * Used by create(); a builder made here has no parent, so onChanged notifications have nowhere
   * to go.
   */
  private TelemetryBatchBuilder() {
    maybeForceBuilderInitialization();
  }

  TelemetryBatchBuilder(
      Object parent) {
    super(BuilderParents.parent(parent));
    maybeForceBuilderInitialization();
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    return ProtoDescriptors2.getSessionInfoDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return ProtoDescriptors2.getSessionInfoFieldAccessorTable()
        .ensureFieldAccessorsInitialized(
        SessionInfo.class, TelemetryBatchBuilder.class);
  }

  /**
   * When SessionInfo.shouldUseFieldBuilders() is true, both nested field builders are made at
   * construction, so every later access to settings and items takes the field-builder path.
   */
  private void maybeForceBuilderInitialization() {
    if (SessionInfo
              .shouldUseFieldBuilders()) {
      getSettingsFieldBuilder();
      getItemsFieldBuilder();
    }
  }
  static TelemetryBatchBuilder create() {
    return new TelemetryBatchBuilder();
  }

  /**
   * Resets every field to its default and drops all presence and ownership bits. When a field
   * builder already exists it is cleared rather than discarded, so the settings and items stay on
   * the field-builder path after a clear.
   */
  @Override
  public TelemetryBatchBuilder clear() {
    int flagValue = AgentState.flag;super.clear();
    if (settingsBuilder_ == null) {
      settings_ = ServerInfo.getDefaultInstance();
      if (flagValue != 0) {
        settingsBuilder_.clear();
      }
    } else {
      settingsBuilder_.clear();
    }
    bitField0_ = (bitField0_ & ~0x00000001);
    name_ = "";
    bitField0_ = (bitField0_ & ~0x00000002);
    title_ = "";
    bitField0_ = (bitField0_ & ~0x00000004);
    label_ = "";
    bitField0_ = (bitField0_ & ~0x00000008);
    // Points back at the shared immutable empty list with bit 0x10 off, so the next tag mutation
    // makes a fresh copy through ensureTagsIsMutable.
    tags_ = LazyStringArrayList.EMPTY;
    bitField0_ = (bitField0_ & ~0x00000010);
    if (itemsBuilder_ == null) {
      items_ = Collections.emptyList();
      bitField0_ = (bitField0_ & ~0x00000020);
      if (flagValue == 0) {
        return this;
      }
    }
    itemsBuilder_.clear();
    return this;
  }

  @Override
  public TelemetryBatchBuilder clone() {
    // buildPartial freezes tags_ and items_ in this builder as a side effect, so the copy and the
    // original may share list contents until either one mutates and copies again.
    return create().mergeFromBatch(buildPartial());
  }

  public Descriptors.Descriptor
      getDescriptorForType() {
    return ProtoDescriptors2.getSessionInfoDescriptor();
  }

  @Override
  public SessionInfo getDefaultInstanceForType() {
    return SessionInfo.getDefaultInstance();
  }

  /**
   * The check runs on the built SessionInfo, not on this builder, whose isInitialized always
   * returns true.
   */
  @Override
  public SessionInfo build() {
    SessionInfo result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  /**
   * Only the presence bits 0x01 to 0x08 go into the message's bit field; the list ownership bits
   * stay internal. For example, bitField0_ = 0x13 (settings, name, owned tags) gives the message
   * 0x03, and this builder is left at 0x03 once the tags are frozen.
   */
  @Override
  public SessionInfo buildPartial() {
    int flagValue = AgentState.flag;SessionInfo result = new SessionInfo(this, null);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    if (settingsBuilder_ == null) {
      SessionInfo.setConfig(result, settings_);
      if (flagValue != 0) {
        SessionInfo.setConfig(result, settingsBuilder_.build());
      }
    } else {
      SessionInfo.setConfig(result, settingsBuilder_.build());
    }
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    SessionInfo.setName(result, name_);
    if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
      to_bitField0_ |= 0x00000004;
    }
    SessionInfo.setHost(result, title_);
    if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
      to_bitField0_ |= 0x00000008;
    }
    SessionInfo.setLabel(result, label_);
    // The owned tag list is wrapped as unmodifiable and its ownership bit is cleared, so the built
    // message and this builder can share it; a later addTags copies it first instead of changing
    // the message.
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      tags_ = new UnmodifiableLazyStringList(
          tags_);
      bitField0_ = (bitField0_ & ~0x00000010);
    }
    SessionInfo.setTags(result, tags_);
    // The same hand-off applies to items: the list is frozen for the message, or, with a field
    // builder, the builder produces its own message list.
    if (itemsBuilder_ == null) {
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        items_ = Collections.unmodifiableList(items_);
        bitField0_ = (bitField0_ & ~0x00000020);
      }
      SessionInfo.setItems(result, items_);
      if (flagValue != 0) {
        SessionInfo.setItems(result, itemsBuilder_.build());
      }
    } else {
      SessionInfo.setItems(result, itemsBuilder_.build());
    }
    SessionInfo.setBitField0(result, to_bitField0_);
    // onBuilt lets the base builder record that a message was produced from this state.
    onBuilt();
    return result;
  }

  /**
   * Any other Message type goes to the base class's reflective, descriptor-driven merge.
   */
  @Override
  public TelemetryBatchBuilder mergeFrom(Message other) {
    if (other instanceof SessionInfo) {
      return mergeFromBatch((SessionInfo)other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  /**
   * Singular fields that are set in other overwrite this builder's values, settings are merged
   * through mergeDeviceInfo, and both lists are appended.
   */
  public TelemetryBatchBuilder mergeFromBatch(SessionInfo other) {
    // Merging the default instance would change nothing, so the method returns at once.
    int flagValue = AgentState.flag;if (other == SessionInfo.getDefaultInstance()) return this;
    if (other.hasSettings()) {
      mergeDeviceInfo(other.getSettings());
    }
    if (other.hasName()) {
      // The raw stored value (String or ByteString) is copied as is, so no UTF-8 conversion
      // happens during a merge.
      bitField0_ |= 0x00000002;name_ = SessionInfo.getNameRaw(other);
      onChanged();
    }
    if (other.hasTitle()) {
      bitField0_ |= 0x00000004;title_ = SessionInfo.getHostRaw(other);
      onChanged();
    }
    if (other.hasLabel()) {
      bitField0_ |= 0x00000008;label_ = SessionInfo.getLabelRaw(other);
      onChanged();
    }
    // When this builder has no tags yet, it shares other's list without copying and leaves bit
    // 0x10 off; otherwise it takes a mutable copy and appends. For example, own [a] plus other [b,
    // c] gives [a, b, c].
    if (!SessionInfo.getTagsRaw(other).isEmpty()) {
      if (tags_.isEmpty()) {
        tags_ = SessionInfo.getTagsRaw(other);
        bitField0_ = (bitField0_ & ~0x00000010);
        if (flagValue != 0) {
          ensureTagsIsMutable();
        }
      } else {
        ensureTagsIsMutable();
        tags_.addAll(SessionInfo.getTagsRaw(other));
      }
      onChanged();
    }
    // Without a field builder, items follow the same share-or-append rule as tags.
    if (itemsBuilder_ == null) {
      if (!SessionInfo.getItemsRaw(other).isEmpty()) {
        if (items_.isEmpty()) {
          items_ = SessionInfo.getItemsRaw(other);
          bitField0_ = (bitField0_ & ~0x00000020);
          if (flagValue != 0) {
            ensureItemsIsMutable();
          }
        } else {
          ensureItemsIsMutable();
          items_.addAll(SessionInfo.getItemsRaw(other));
        }
        onChanged();
        if (flagValue != 0) {
          if (!SessionInfo.getItemsRaw(other).isEmpty()) {
            if (itemsBuilder_.isEmpty()) {
              itemsBuilder_.dispose();
              itemsBuilder_ = null;
              items_ = SessionInfo.getItemsRaw(other);
              bitField0_ = (bitField0_ & ~0x00000020);
              itemsBuilder_ =
                SessionInfo.shouldUseFieldBuilders() ?
                  getItemsFieldBuilder() : null;
            } else {
              itemsBuilder_.addAllMessages(SessionInfo.getItemsRaw(other));
            }
          }
        }
      }
    } else {
      // An empty field builder is thrown away and replaced by other's list, which avoids wrapping
      // each message in a child builder; the field builder is made again only if
      // shouldUseFieldBuilders asks for it.
      if (!SessionInfo.getItemsRaw(other).isEmpty()) {
        if (itemsBuilder_.isEmpty()) {
          itemsBuilder_.dispose();
          itemsBuilder_ = null;
          items_ = SessionInfo.getItemsRaw(other);
          bitField0_ = (bitField0_ & ~0x00000020);
          itemsBuilder_ =
            SessionInfo.shouldUseFieldBuilders() ?
               getItemsFieldBuilder() : null;
        } else {
          itemsBuilder_.addAllMessages(SessionInfo.getItemsRaw(other));
        }
      }
    }
    // Unknown fields of other are kept alongside the known ones.
    mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  /**
   * No field of this message is required, so the builder reports itself as initialized in every
   * state.
   */
  public final boolean isInitialized() {
    return true;
  }

  /**
   * Parses a partial SessionInfo from the stream and merges it into this builder.
   */
  @Override
  public TelemetryBatchBuilder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    SessionInfo parsedMessage = null;
    try {
      parsedMessage = (SessionInfo) SessionInfo.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      // The part of the message parsed before the error is kept so that the finally block still
      // merges it; the exception is then rethrown to the caller.
      parsedMessage = (SessionInfo) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFromBatch(parsedMessage);
      }
    }
    return this;
  }
  /**
   * Bits 0x01 to 0x08 mean the singular field was set; 0x10 and 0x20 mean tags_ or items_ is a
   * mutable list owned by this builder.
   */
  private int bitField0_;

  /**
   * Holds the settings value only while settingsBuilder_ is null; getSettingsFieldBuilder sets it
   * to null when ownership moves to the field builder.
   */
  private ServerInfo settings_ = ServerInfo.getDefaultInstance();
  private SingleFieldBuilder<
      ServerInfo, RecordMessageBuilder, CounterOrBuilder>  settingsBuilder_;
  public boolean hasSettings() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  /**
   * Reads from whichever of settings_ or settingsBuilder_ currently owns the value.
   */
  public ServerInfo getSettings() {
    if (settingsBuilder_ == null) {
      return settings_;
    } else {
      return settingsBuilder_.getMessage();
    }
  }
  /**
   * A null value is rejected on the plain-field path before anything changes; on the field-builder
   * path the value goes to setMessage.
   */
  public TelemetryBatchBuilder setDeviceInfo(ServerInfo value) {
    int flagValue = AgentState.flag;if (settingsBuilder_ == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      settings_ = value;
      onChanged();
      if (flagValue != 0) {
        settingsBuilder_.setMessage(value);
      }
    } else {
      settingsBuilder_.setMessage(value);
    }
    bitField0_ |= 0x00000001;
    return this;
  }
  /**
   * The given builder is built at call time, so later edits to builderForValue do not reach this
   * message.
   */
  public TelemetryBatchBuilder setDeviceInfo(
      RecordMessageBuilder builderForValue) {
    int flagValue = AgentState.flag;if (settingsBuilder_ == null) {
      settings_ = builderForValue.build();
      onChanged();
      if (flagValue != 0) {
        settingsBuilder_.setMessage(builderForValue.build());
      }
    } else {
      settingsBuilder_.setMessage(builderForValue.build());
    }
    bitField0_ |= 0x00000001;
    return this;
  }
  /**
   * If settings were already set to a non-default value, the incoming ServerInfo is merged into
   * them through a ServerInfo builder with buildPartial. Otherwise value simply replaces them. In
   * both cases the presence bit is then set.
   */
  public TelemetryBatchBuilder mergeDeviceInfo(ServerInfo value) {
    int flagValue = AgentState.flag;if (settingsBuilder_ == null) {
      if (((bitField0_ & 0x00000001) == 0x00000001) &&
          settings_ != ServerInfo.getDefaultInstance()) {
        settings_ =
          ServerInfo.newBuilder(settings_).mergeFromCounter(value).buildPartial();
        if (flagValue != 0) {
          settings_ = value;
        }
      } else {
        settings_ = value;
      }
      onChanged();
      if (flagValue != 0) {
        settingsBuilder_.mergeFrom(value);
      }
    } else {
      settingsBuilder_.mergeFrom(value);
    }
    bitField0_ |= 0x00000001;
    return this;
  }
  /**
   * Restores the default ServerInfo (or clears the field builder) and turns off presence bit 0x01.
   */
  public TelemetryBatchBuilder clearDeviceInfo() {
    int flagValue = AgentState.flag;if (settingsBuilder_ == null) {
      settings_ = ServerInfo.getDefaultInstance();
      onChanged();
      if (flagValue != 0) {
        settingsBuilder_.clear();
      }
    } else {
      settingsBuilder_.clear();
    }
    bitField0_ = (bitField0_ & ~0x00000001);
    return this;
  }
  /**
   * Marks settings as present before any edit is made, and moves the field to the field-builder
   * path permanently, so edits on the returned builder show up in this message.
   */
  public RecordMessageBuilder getDeviceInfoBuilder() {
    bitField0_ |= 0x00000001;
    onChanged();
    return getSettingsFieldBuilder().getBuilder();
  }
  /**
   * Returns a read view without forcing the field builder into existence.
   */
  public CounterOrBuilder getSettingsOrBuilder() {
    if (settingsBuilder_ != null) {
      return settingsBuilder_.getMessageOrBuilder();
    } else {
      return settings_;
    }
  }
  /**
   * Creates the field builder lazily, seeded with the current settings value and linked to this
   * builder as its parent, so changes in the child mark this builder dirty.
   */
  private SingleFieldBuilder<
      ServerInfo, RecordMessageBuilder, CounterOrBuilder>
      getSettingsFieldBuilder() {
    if (settingsBuilder_ == null) {
      settingsBuilder_ = new SingleFieldBuilder<
          ServerInfo, RecordMessageBuilder, CounterOrBuilder>(
              settings_,
              getParentForChildren(),
              isClean());
      // Once the field builder exists, settings_ is no longer read; nulling it leaves a single
      // owner of the value.
      settings_ = null;
    }
    return settingsBuilder_;
  }

  /**
   * Holds either a String or a ByteString; each getter converts on demand and caches the converted
   * form here.
   */
  private Object name_ = "";
  public boolean hasName() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  /**
   * A ByteString value is decoded as UTF-8 once and the String replaces it, so repeated calls do
   * not decode again.
   */
  public String getName() {
    Object ref = name_;
    if (!(ref instanceof String)) {
      String s = ((ByteString) ref).toStringUtf8();
      name_ = s;
      return s;
    } else {
      return (String) ref;
    }
  }
  /**
   * The reverse of getName: a String is encoded to UTF-8 once and the ByteString is cached in its
   * place.
   */
  public ByteString
      getNameBytes() {
    Object ref = name_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      name_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }
  public TelemetryBatchBuilder setAppName(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
    name_ = value;
    onChanged();
    return this;
  }
  /**
   * Resets to the default instance's name and turns off presence bit 0x02.
   */
  public TelemetryBatchBuilder clearAppName() {
    bitField0_ = (bitField0_ & ~0x00000002);
    name_ = SessionInfo.getDefaultInstance().getName();
    onChanged();
    return this;
  }
  /**
   * Stores the bytes unchecked; UTF-8 decoding happens only when getName is next called.
   */
  public TelemetryBatchBuilder setAppName(
      ByteString value) {
    if (value == null) {
  throw new NullPointerException();
}
bitField0_ |= 0x00000002;
    name_ = value;
    onChanged();
    return this;
  }

  /**
   * Backing value for the title field, set by setAppVersion and stored as String or ByteString
   * like name_.
   */
  private Object title_ = "";
  public boolean hasTitle() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public String getTitle() {
    Object ref = title_;
    if (!(ref instanceof String)) {
      String s = ((ByteString) ref).toStringUtf8();
      title_ = s;
      return s;
    } else {
      return (String) ref;
    }
  }
  public ByteString
      getTitleBytes() {
    Object ref = title_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      title_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }
  public TelemetryBatchBuilder setAppVersion(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
    title_ = value;
    onChanged();
    return this;
  }
  public TelemetryBatchBuilder clearAppVersion() {
    bitField0_ = (bitField0_ & ~0x00000004);
    title_ = SessionInfo.getDefaultInstance().getTitle();
    onChanged();
    return this;
  }
  public TelemetryBatchBuilder setAppVersion(
      ByteString value) {
    if (value == null) {
  throw new NullPointerException();
}
bitField0_ |= 0x00000004;
    title_ = value;
    onChanged();
    return this;
  }

  /**
   * Backing value for the label field, set by setPlatform and stored as String or ByteString like
   * name_.
   */
  private Object label_ = "";
  public boolean hasLabel() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  public String getLabel() {
    Object ref = label_;
    if (!(ref instanceof String)) {
      String s = ((ByteString) ref).toStringUtf8();
      label_ = s;
      return s;
    } else {
      return (String) ref;
    }
  }
  public ByteString
      getLabelBytes() {
    Object ref = label_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      label_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }
  public TelemetryBatchBuilder setPlatform(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
    label_ = value;
    onChanged();
    return this;
  }
  public TelemetryBatchBuilder clearPlatform() {
    bitField0_ = (bitField0_ & ~0x00000008);
    label_ = SessionInfo.getDefaultInstance().getLabel();
    onChanged();
    return this;
  }
  public TelemetryBatchBuilder setPlatform(
      ByteString value) {
    if (value == null) {
  throw new NullPointerException();
}
bitField0_ |= 0x00000008;
    label_ = value;
    onChanged();
    return this;
  }

  /**
   * Starts as the shared empty list; it must never be mutated while bit 0x10 is off, because it
   * may be shared with a built message or another message's list.
   */
  private LazyStringList tags_ = LazyStringArrayList.EMPTY;
  /**
   * Copies tags_ into a new LazyStringArrayList on the first mutation after a build, merge or
   * clear, then marks it as owned.
   */
  private void ensureTagsIsMutable() {
    if (!((bitField0_ & 0x00000010) == 0x00000010)) {
      tags_ = new LazyStringArrayList(tags_);
      bitField0_ |= 0x00000010;
     }
  }
  /**
   * Callers get a read-only view and must go through the builder methods to change the tags.
   */
  public List<String>
      getTagsList() {
    return Collections.unmodifiableList(tags_);
  }
  public int getTagsCount() {
    return tags_.size();
  }
  public String getTag(int index) {
    return tags_.get(index);
  }
  public ByteString
      getTagBytes(int index) {
    return tags_.getByteString(index);
  }
  public TelemetryBatchBuilder setTags(
      int index, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureTagsIsMutable();
    tags_.set(index, value);
    onChanged();
    return this;
  }
  public TelemetryBatchBuilder addTags(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureTagsIsMutable();
    tags_.add(value);
    onChanged();
    return this;
  }
  /**
   * Makes the list mutable, then appends every value through the base builder's addAll helper.
   */
  public TelemetryBatchBuilder addAllTags(
      Iterable<String> values) {
    ensureTagsIsMutable();
    super.addAll(values, tags_);
    onChanged();
    return this;
  }
  /**
   * Dropping back to the shared empty list is cheaper than clearing a possibly shared list in
   * place.
   */
  public TelemetryBatchBuilder clearTags() {
    tags_ = LazyStringArrayList.EMPTY;
    bitField0_ = (bitField0_ & ~0x00000010);
    onChanged();
    return this;
  }
  public TelemetryBatchBuilder addTagsBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureTagsIsMutable();
    tags_.add(value);
    onChanged();
    return this;
  }

  /**
   * Backing list for items while itemsBuilder_ is null; it follows the same sharing rule as tags_,
   * with ownership bit 0x20.
   */
  private List<ComponentConfig> items_ =
    Collections.emptyList();
  /**
   * Copies items_ into a new ArrayList only when this builder does not already own it.
   */
  private void ensureItemsIsMutable() {
    if (!((bitField0_ & 0x00000020) == 0x00000020)) {
      items_ = new ArrayList<ComponentConfig>(items_);
      bitField0_ |= 0x00000020;
     }
  }

  /**
   * Once created, this field builder is the only source of truth for items, and items_ stays null.
   */
  private RepeatedFieldBuilder<
      ComponentConfig, ComponentConfigBuilder, ComponentConfigOrBuilder> itemsBuilder_;

  public List<ComponentConfig> getItemsList() {
    if (itemsBuilder_ == null) {
      return Collections.unmodifiableList(items_);
    } else {
      return itemsBuilder_.getMessageList();
    }
  }
  public int getItemsCount() {
    if (itemsBuilder_ == null) {
      return items_.size();
    } else {
      return itemsBuilder_.getCount();
    }
  }
  public ComponentConfig getItem(int index) {
    if (itemsBuilder_ == null) {
      return items_.get(index);
    } else {
      return itemsBuilder_.getMessage(index);
    }
  }
  /**
   * Without a field builder, the owned list is edited in place after a null check; otherwise the
   * field builder does the edit. The index must be within the current list size.
   */
  public TelemetryBatchBuilder setItems(
      int index, ComponentConfig value) {
    int flagValue = AgentState.flag;if (itemsBuilder_ == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureItemsIsMutable();
      items_.set(index, value);
      onChanged();
      if (flagValue == 0) {
        return this;
      }
    }
    itemsBuilder_.setMessage(index, value);
    return this;
  }
  public TelemetryBatchBuilder setItems(
      int index, ComponentConfigBuilder builderForValue) {
    int flagValue = AgentState.flag;if (itemsBuilder_ == null) {
      ensureItemsIsMutable();
      items_.set(index, builderForValue.build());
      onChanged();
      if (flagValue == 0) {
        return this;
      }
    }
    itemsBuilder_.setMessage(index, builderForValue.build());
    return this;
  }
  /**
   * Appends on whichever path owns the items; a null value is rejected on the list path before the
   * list is copied.
   */
  public TelemetryBatchBuilder addItems(ComponentConfig value) {
    int flagValue = AgentState.flag;if (itemsBuilder_ == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureItemsIsMutable();
      items_.add(value);
      onChanged();
      if (flagValue == 0) {
        return this;
      }
    }
    itemsBuilder_.addMessage(value);
    return this;
  }
  public TelemetryBatchBuilder addItems(
      int index, ComponentConfig value) {
    int flagValue = AgentState.flag;if (itemsBuilder_ == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureItemsIsMutable();
      items_.add(index, value);
      onChanged();
      if (flagValue == 0) {
        return this;
      }
    }
    itemsBuilder_.addMessage(index, value);
    return this;
  }
  /**
   * The given builder is built once at call time, and the snapshot is stored rather than the
   * builder.
   */
  public TelemetryBatchBuilder addItems(
      ComponentConfigBuilder builderForValue) {
    int flagValue = AgentState.flag;if (itemsBuilder_ == null) {
      ensureItemsIsMutable();
      items_.add(builderForValue.build());
      onChanged();
      if (flagValue == 0) {
        return this;
      }
    }
    itemsBuilder_.addMessage(builderForValue.build());
    return this;
  }
  public TelemetryBatchBuilder addItems(
      int index, ComponentConfigBuilder builderForValue) {
    int flagValue = AgentState.flag;if (itemsBuilder_ == null) {
      ensureItemsIsMutable();
      items_.add(index, builderForValue.build());
      onChanged();
      if (flagValue == 0) {
        return this;
      }
    }
    itemsBuilder_.addMessage(index, builderForValue.build());
    return this;
  }
  /**
   * Appends every element of values in iteration order on whichever path owns the items.
   */
  public TelemetryBatchBuilder addAllItems(
      Iterable<? extends ComponentConfig> values) {
    int flagValue = AgentState.flag;if (itemsBuilder_ == null) {
      ensureItemsIsMutable();
      super.addAll(values, items_);
      onChanged();
      if (flagValue == 0) {
        return this;
      }
    }
    itemsBuilder_.addAllMessages(values);
    return this;
  }
  /**
   * On the plain-list path the list goes back to the shared empty list and loses its ownership
   * bit.
   */
  public TelemetryBatchBuilder clearItems() {
    int flagValue = AgentState.flag;if (itemsBuilder_ == null) {
      items_ = Collections.emptyList();
      bitField0_ = (bitField0_ & ~0x00000020);
      onChanged();
      if (flagValue == 0) {
        return this;
      }
    }
    itemsBuilder_.clear();
    return this;
  }
  /**
   * Removes the element at index, shifting later items down by one.
   */
  public TelemetryBatchBuilder removeItems(int index) {
    int flagValue = AgentState.flag;if (itemsBuilder_ == null) {
      ensureItemsIsMutable();
      items_.remove(index);
      onChanged();
      if (flagValue == 0) {
        return this;
      }
    }
    itemsBuilder_.remove(index);
    return this;
  }
  /**
   * Forces the field-builder path so that edits to the returned child builder reach this message.
   */
  public ComponentConfigBuilder getItemsBuilder(
      int index) {
    return getItemsFieldBuilder().getBuilder(index);
  }
  public ComponentConfigOrBuilder getItemOrBuilder(
      int index) {
    if (itemsBuilder_ == null) {
      return items_.get(index);  } else {
      return itemsBuilder_.getMessageOrBuilder(index);
    }
  }
  public List<? extends ComponentConfigOrBuilder>
       getItemOrBuilderList() {
    if (itemsBuilder_ != null) {
      return itemsBuilder_.getMessageOrBuilderList();
    } else {
      return Collections.unmodifiableList(items_);
    }
  }
  /**
   * Appends a child builder seeded with the default ComponentConfig and returns it for in-place
   * editing.
   */
  public ComponentConfigBuilder addItemsBuilder() {
    return getItemsFieldBuilder().addBuilder(
        ComponentConfig.getDefaultInstance());
  }
  public ComponentConfigBuilder addItemsBuilder(
      int index) {
    return getItemsFieldBuilder().addBuilder(
        index, ComponentConfig.getDefaultInstance());
  }
  public List<ComponentConfigBuilder>
       getItemsBuilderList() {
    return getItemsFieldBuilder().getBuilderList();
  }
  /**
   * Creates the repeated field builder lazily from the current list; the ownership flag tells it
   * whether items_ may be taken over as is or has to be copied before mutation.
   */
  private RepeatedFieldBuilder<
      ComponentConfig, ComponentConfigBuilder, ComponentConfigOrBuilder>
      getItemsFieldBuilder() {
    if (itemsBuilder_ == null) {
      itemsBuilder_ = new RepeatedFieldBuilder<
          ComponentConfig, ComponentConfigBuilder, ComponentConfigOrBuilder>(
              items_,
              ((bitField0_ & 0x00000020) == 0x00000020),
              getParentForChildren(),
              isClean());
      // The field builder now owns the items, so the plain list is dropped to keep a single owner.
      items_ = null;
    }
    return itemsBuilder_;
  }
}
