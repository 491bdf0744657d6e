/*
 * Mutable builder for PushNotificationMessage that gathers a required type, title and body, a
 * repeated list of tag strings, a repeated list of SessionTimes entries and an optional timestamp,
 * recording in bitField which were set. buildPartial copies these into a new message, converts the
 * builder's presence bits to the message's layout, and freezes the lists it owns; build also
 * rejects a message that fails its isInitialized check. Entries live in the plain items_ list
 * until getItemsFieldBuilder runs, after which a RepeatedFieldBuilder owns them and items_ is
 * null. Several methods read the static AgentState.flag, and buildPartial can rewrite it, so their
 * paths depend on that shared value.
 */
package com.appdynamics.push.notification.api;

import com.fenvetra.protocol.BuilderParents;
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
import com.google.protobuf.UnmodifiableLazyStringList;
import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

public final class PushNotificationMessageBuilder
    extends
    GeneratedMessage.Builder<PushNotificationMessageBuilder> implements
    PushNotificationMessageOrBuilder {
  /**
   * Returns null until PushNotificationApiProto.setOuterDescriptor has stored a value.
   */
  public static final Descriptors.Descriptor getDescriptor() {
    return PushNotificationApiProto.getOuterDescriptor();
  }

  /**
   * Binds the outer accessor table to the message and builder classes; the protobuf base class
   * uses it for reflective field access.
   */
  protected FieldAccessorTable internalGetFieldAccessorTable() {
    return PushNotificationApiProto.getOuterAccessorTable()
        .ensureFieldAccessorsInitialized(PushNotificationMessage.class, PushNotificationMessageBuilder.class);
  }

  private PushNotificationMessageBuilder() {
    maybeForceBuilderInitialization();
  }

  /**
   * The given object goes through BuilderParents.parent, and the result becomes the base builder's
   * parent.
   */
  PushNotificationMessageBuilder(Object parent) {
    super(BuilderParents.parent(parent));
    maybeForceBuilderInitialization();
  }

  /**
   * When field builders are enabled, entries switch to the RepeatedFieldBuilder at once, so later
   * entry calls take its branch.
   */
  private void maybeForceBuilderInitialization() {
    if (PushNotificationMessage.useFieldBuildersEnabled()) {
      getItemsFieldBuilder();
    }
  }

  static PushNotificationMessageBuilder create() {
    return new PushNotificationMessageBuilder();
  }

  /**
   * Resets every field to its default and clears its bit; tags go back to the shared empty list,
   * so the next tag write makes a copy first.
   */
  public PushNotificationMessageBuilder clear() {
    super.clear();
    messageType_ = PushNotificationAPI.PushNotificationMessageType.REGISTRATION_MESSAGE;
    // Bits: 0x01 type, 0x02 title, 0x04 body, 0x08 tags list owned and mutable, 0x10 items list
    // owned and mutable, 0x20 timestamp.
    bitField &= ~(0x00000001);
    id_ = "";
    bitField &= ~(0x00000002);
    name_ = "";
    bitField &= ~(0x00000004);
    tags_ = LazyStringArrayList.EMPTY;
    bitField &= ~(0x00000008);
    // Without a field builder, entries go back to an immutable empty list; otherwise the field
    // builder empties itself.
    if (itemsBuilder == null) {
      items_ = java.util.Collections.emptyList();
      bitField &= ~(0x00000010);
      if (AgentState.flag != 0) itemsBuilder.clear();
    } else {
      itemsBuilder.clear();
    }
    timestamp_ = 0L;
    bitField &= ~(0x00000020);
    return this;
  }

  /**
   * Freezes this builder's lists through buildPartial, then merges the result into a fresh
   * builder, which must copy before it can write to those lists.
   */
  public PushNotificationMessageBuilder clone() {
    return create().mergeFromMessage(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return PushNotificationApiProto.getOuterDescriptor();
  }

  public PushNotificationMessage getDefaultInstanceForType() {
    return PushNotificationMessage.getDefaultInstance();
  }

  /**
   * Throws when the built message's isInitialized check fails; buildPartial skips that check.
   */
  public PushNotificationMessage build() {
    PushNotificationMessage result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  /**
   * Captures AgentState.flag on entry because the end of this method may change it.
   */
  public PushNotificationMessage buildPartial() {
    boolean flag = AgentState.flag != 0;
    PushNotificationMessage result = new PushNotificationMessage(this, null);
    // Snapshot taken before the tag and item ownership bits below are cleared; only the four
    // scalar presence bits are carried across.
    int from_bitField = bitField;
    int to_bitField = 0;
    if ((from_bitField & 0x00000001) == 0x00000001) {
      to_bitField |= 0x00000001;
    }
    // Values are copied whether or not their bit is set; presence reaches the message separately
    // through setPresenceBits.
    PushNotificationMessage.setType(result, messageType_);
    if ((from_bitField & 0x00000002) == 0x00000002) {
      to_bitField |= 0x00000002;
    }
    PushNotificationMessage.setTitle(result, id_);
    if ((from_bitField & 0x00000004) == 0x00000004) {
      to_bitField |= 0x00000004;
    }
    PushNotificationMessage.setBody(result, name_);
    // Wraps an owned tags list as unmodifiable and drops ownership, so message and builder share
    // it and a later tag write copies it first.
    if ((bitField & 0x00000008) == 0x00000008) {
      tags_ = new UnmodifiableLazyStringList(tags_);
      bitField = (bitField & ~0x00000008);
    }
    PushNotificationMessage.setTags(result, tags_);
    // List path freezes items_ the same way; the field builder path builds its own immutable list.
    if (itemsBuilder == null) {
      if ((bitField & 0x00000010) == 0x00000010) {
        items_ = java.util.Collections.unmodifiableList(items_);
        bitField = (bitField & ~0x00000010);
      }
      PushNotificationMessage.setEntries(result, items_);
      if (flag)
      PushNotificationMessage.setEntries(result, itemsBuilder.build());
    } else {
      PushNotificationMessage.setEntries(result, itemsBuilder.build());
    }
    // Builder bit 0x20 becomes message bit 0x08. For example, bitField 0x27 (type, title, body,
    // timestamp) yields to_bitField 0x0F.
    if ((from_bitField & 0x00000020) == 0x00000020) {
      to_bitField |= 0x00000008;
    }
    PushNotificationMessage.setTimestamp(result, timestamp_);
    PushNotificationMessage.setPresenceBits(result, to_bitField);
    onBuilt();
    // When AgentState.counter is nonzero, flag becomes 0 if it was nonzero at entry and 1 if it
    // was zero, which changes later branches in this class.
    if(AgentState.counter!=0)
    AgentState.flag = flag ? 0 : 1;
    return result;
  }

  /**
   * Messages of the same type take the field-by-field merge; any other message goes to the base
   * class's reflective merge.
   */
  public PushNotificationMessageBuilder mergeFrom(Message other) {
    if (other instanceof PushNotificationMessage) {
      return mergeFromMessage((PushNotificationMessage)other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public PushNotificationMessageBuilder mergeFromMessage(PushNotificationMessage other) {
    boolean flag = AgentState.flag != 0;
    // Identity check: merging the default instance changes nothing.
    if (other == PushNotificationMessage.getDefaultInstance()) return this;
    if (other.hasType()) {
      setType(other.getType());
    }
    if (other.hasTitle()) {
      bitField |= 0x00000002;
      // Copies the stored reference, String or ByteString, so no UTF-8 conversion happens during
      // the merge.
      id_ = PushNotificationMessage.getTitleRef(other);
      onChanged();
    }
    if (other.hasBody()) {
      bitField |= 0x00000004;
      name_ = PushNotificationMessage.getBodyRef(other);
      onChanged();
    }
    // If this builder has no tags, it adopts the other list without copying and drops ownership;
    // otherwise it appends. For example, ["a"] merged with ["b","c"] gives ["a","b","c"].
    if (!PushNotificationMessage.getTagsRef(other).isEmpty()) {
      if (tags_.isEmpty()) {
        tags_ = PushNotificationMessage.getTagsRef(other);
        bitField = (bitField & ~0x00000008);
        if (flag) {
          ensureTagsIsMutable();
        }
      } else {
        ensureTagsIsMutable();
        tags_.addAll(PushNotificationMessage.getTagsRef(other));
      }
      onChanged();
    }
    // The labeled block lets the list path exit early. With AgentState.flag zero, the merge ends
    // after the list update; with it nonzero, it continues into the field builder branch.
    itemsMerge: {
      if (itemsBuilder == null) {
        if (PushNotificationMessage.getEntriesRef(other).isEmpty()) {
          break itemsMerge;
        }
        if (items_.isEmpty()) {
          items_ = PushNotificationMessage.getEntriesRef(other);
          bitField = (bitField & ~0x00000010);
          if (flag) {
            ensureItemsIsMutable();
          }
        } else {
          ensureItemsIsMutable();
          items_.addAll(PushNotificationMessage.getEntriesRef(other));
        }
        onChanged();
        if (!flag) {
          break itemsMerge;
        }
      }
      if (!PushNotificationMessage.getEntriesRef(other).isEmpty()) {
        // An empty field builder is disposed, items_ takes the other list, and a new field builder
        // is created only when useFieldBuildersDefault is true.
        if (itemsBuilder.isEmpty()) {
          itemsBuilder.dispose();
          itemsBuilder = null;
          items_ = PushNotificationMessage.getEntriesRef(other);
          bitField = (bitField & ~0x00000010);
          itemsBuilder = 
            PushNotificationMessage.useFieldBuildersDefault() ? getItemsFieldBuilder() : null;
        } else {
          itemsBuilder.addAllMessages(PushNotificationMessage.getEntriesRef(other));
        }
      }
    }
    if (other.hasTimestamp()) {
      setTimestamp(other.getTimestamp());
    }
    // Unknown fields from the other message are kept as well.
    mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  /**
   * Requires the type, title and body bits and initialized entries; with AgentState.flag nonzero
   * the loop stops after the first entry, so with three entries only index 0 is checked.
   */
  public final boolean isInitialized() {
    boolean flag = AgentState.flag != 0;
    if (!hasType()) {
      
      return false;
    }
    if (!hasTitle()) {
      
      return false;
    }
    if (!hasBody()) {
      
      return false;
    }
    for (int i = 0; i < getEntriesCount(); i++) {
      if (!getEntries(i).isInitialized()) {
        
        return false;
      }
      if (flag) break;
    }
    return true;
  }

  /**
   * Parses without the required-field check and merges the result in the finally block.
   */
  public PushNotificationMessageBuilder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    PushNotificationMessage parsedMessage = null;
    try {
      parsedMessage = PushNotificationMessage.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      // On a parse error the partially read message is still merged before the exception is
      // rethrown, so the builder can keep fields from truncated input.
      parsedMessage = (PushNotificationMessage) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFromMessage(parsedMessage);
      }
    }
    return this;
  }
  /**
   * Holds presence bits for the scalars and ownership bits for the two lists; see clear for the
   * layout.
   */
  private int bitField;

  // required message type
  private PushNotificationAPI.PushNotificationMessageType messageType_ = PushNotificationAPI.PushNotificationMessageType.REGISTRATION_MESSAGE;
  public boolean hasType() {
    return ((bitField & 0x00000001) == 0x00000001);
  }
  public PushNotificationAPI.PushNotificationMessageType getType() {
    return messageType_;
  }
  /**
   * Null is rejected before the bit is set, so a failed call leaves the builder unchanged.
   */
  public PushNotificationMessageBuilder setType(PushNotificationAPI.PushNotificationMessageType value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x00000001;
    messageType_ = value;
    onChanged();
    return this;
  }
  public PushNotificationMessageBuilder clearType() {
    bitField = (bitField & ~0x00000001);
    messageType_ = PushNotificationAPI.PushNotificationMessageType.REGISTRATION_MESSAGE;
    onChanged();
    return this;
  }

  // required string id
  private Object id_ = "";
  public boolean hasTitle() {
    return ((bitField & 0x00000002) == 0x00000002);
  }
  /**
   * id_ holds either a String or a ByteString; the decoded String is cached back, and
   * getTitleBytes caches the encoded form the same way.
   */
  public String getTitle() {
    Object ref = id_;
    if (!(ref instanceof String)) {
      String s = ((ByteString) ref).toStringUtf8();
      id_ = s;
      return s;
    } else {
      return (String) ref;
    }
  }
  public ByteString getTitleBytes() {
    Object ref = id_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8((String) ref);
      id_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }
  public PushNotificationMessageBuilder setTitle(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bitField |= 0x00000002;
    id_ = value;
    onChanged();
    return this;
  }
  public PushNotificationMessageBuilder clearTitle() {
    bitField = (bitField & ~0x00000002);
    // Resets to the default instance's title rather than to a literal.
    id_ = PushNotificationMessage.getDefaultInstance().getTitle();
    onChanged();
    return this;
  }
  /**
   * Stores the bytes as given; they are decoded only when getTitle is called.
   */
  public PushNotificationMessageBuilder setTitle(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bitField |= 0x00000002;
    id_ = value;
    onChanged();
    return this;
  }

  // required string name
  private Object name_ = "";
  public boolean hasBody() {
    return ((bitField & 0x00000004) == 0x00000004);
  }
  /**
   * Same caching scheme as the title, applied to name_.
   */
  public String getBody() {
    Object ref = name_;
    if (!(ref instanceof String)) {
      String s = ((ByteString) ref).toStringUtf8();
      name_ = s;
      return s;
    } else {
      return (String) ref;
    }
  }
  public ByteString getBodyBytes() {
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
  public PushNotificationMessageBuilder setBody(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bitField |= 0x00000004;
    name_ = value;
    onChanged();
    return this;
  }
  public PushNotificationMessageBuilder clearBody() {
    bitField = (bitField & ~0x00000004);
    name_ = PushNotificationMessage.getDefaultInstance().getBody();
    onChanged();
    return this;
  }
  public PushNotificationMessageBuilder setBody(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bitField |= 0x00000004;
    name_ = value;
    onChanged();
    return this;
  }

  // repeated string tags
  private LazyStringList tags_ = LazyStringArrayList.EMPTY;
  /**
   * Copy-on-write: without bit 0x08, tags_ may be the shared EMPTY list or a list taken from a
   * message, so it is copied before any write.
   */
  private void ensureTagsIsMutable() {
    if (!((bitField & 0x00000008) == 0x00000008)) {
      tags_ = new LazyStringArrayList(tags_);
      bitField |= 0x00000008;
     }
  }
  public List<String>
      getTagsList() {
    // Unmodifiable view over the live list; it shows later changes until tags_ is replaced.
    return java.util.Collections.unmodifiableList(tags_);
  }
  public int getTagsCount() {
    return tags_.size();
  }
  public String getTags(int index) {
    return tags_.get(index);
  }
  public ByteString
      getTagsBytes(int index) {
    return tags_.getByteString(index);
  }
  public PushNotificationMessageBuilder setTags(
      int index, String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  ensureTagsIsMutable();
    tags_.set(index, value);
    onChanged();
    return this;
  }
  public PushNotificationMessageBuilder addTags(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  ensureTagsIsMutable();
    tags_.add(value);
    onChanged();
    return this;
  }
  public PushNotificationMessageBuilder addAllTags(
      Iterable<String> values) {
    ensureTagsIsMutable();
    GeneratedMessage.Builder.addAll(
        values, tags_);
    onChanged();
    return this;
  }
  /**
   * Goes back to the shared empty list and drops ownership instead of emptying the list in place,
   * which could be shared with a built message.
   */
  public PushNotificationMessageBuilder clearTags() {
    tags_ = LazyStringArrayList.EMPTY;
    bitField = (bitField & ~0x00000008);
    onChanged();
    return this;
  }
  /**
   * Stored as bytes in the lazy list and converted when read through getTags.
   */
  public PushNotificationMessageBuilder addTagsBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  ensureTagsIsMutable();
    tags_.add(value);
    onChanged();
    return this;
  }

  // repeated item messages
  private List<SessionTimes> items_ =
    Collections.emptyList();
  /**
   * Same copy-on-write rule as tags, using bit 0x10 and an ArrayList copy.
   */
  private void ensureItemsIsMutable() {
    if (!((bitField & 0x00000010) == 0x00000010)) {
      items_ = new ArrayList<SessionTimes>(items_);
      bitField |= 0x00000010;
     }
  }

  /**
   * Null until getItemsFieldBuilder runs; from then on items_ is null and each entry operation
   * goes through this field.
   */
  private RepeatedFieldBuilder<
      SessionTimes, TimeRangeBuilder, PushNotificationItemOrBuilder> itemsBuilder;

  public List<SessionTimes> getEntriesList() {
    if (itemsBuilder == null) {
      return java.util.Collections.unmodifiableList(items_);
    } else {
      return itemsBuilder.getMessageList();
    }
  }
  public int getEntriesCount() {
    if (itemsBuilder == null) {
      return items_.size();
    } else {
      return itemsBuilder.getCount();
    }
  }
  public SessionTimes getEntries(int index) {
    if (itemsBuilder == null) {
      return items_.get(index);
    } else {
      return itemsBuilder.getMessage(index);
    }
  }
  /**
   * Each list-path mutator below returns after updating items_ only while AgentState.flag is zero;
   * otherwise it falls through to the itemsBuilder call as well.
   */
  public PushNotificationMessageBuilder setEntries(
      int index, SessionTimes value) {
    if (itemsBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureItemsIsMutable();
      items_.set(index, value);
      onChanged();
      if (AgentState.flag == 0) {
        return this;
      }
    }
    itemsBuilder.setMessage(index, value);
    return this;
  }
  public PushNotificationMessageBuilder setEntries(
      int index, TimeRangeBuilder builderForValue) {
    if (itemsBuilder == null) {
      ensureItemsIsMutable();
      items_.set(index, builderForValue.build());
      onChanged();
      if (AgentState.flag == 0) {
        return this;
      }
    }
    itemsBuilder.setMessage(index, builderForValue.build());
    return this;
  }
  public PushNotificationMessageBuilder addEntries(SessionTimes value) {
    if (itemsBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureItemsIsMutable();
      items_.add(value);
      onChanged();
      if (AgentState.flag == 0) {
        return this;
      }
    }
    itemsBuilder.addMessage(value);
    return this;
  }
  public PushNotificationMessageBuilder addEntries(
      int index, SessionTimes value) {
    if (itemsBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureItemsIsMutable();
      items_.add(index, value);
      onChanged();
      if (AgentState.flag == 0) {
        return this;
      }
    }
    itemsBuilder.addMessage(index, value);
    return this;
  }
  public PushNotificationMessageBuilder addEntries(
      TimeRangeBuilder builderForValue) {
    if (itemsBuilder == null) {
      ensureItemsIsMutable();
      items_.add(builderForValue.build());
      onChanged();
      if (AgentState.flag == 0) {
        return this;
      }
    }
    itemsBuilder.addMessage(builderForValue.build());
    return this;
  }
  public PushNotificationMessageBuilder addEntries(
      int index, TimeRangeBuilder builderForValue) {
    if (itemsBuilder == null) {
      ensureItemsIsMutable();
      items_.add(index, builderForValue.build());
      onChanged();
      if (AgentState.flag == 0) {
        return this;
      }
    }
    itemsBuilder.addMessage(index, builderForValue.build());
    return this;
  }
  public PushNotificationMessageBuilder addAllEntries(
      Iterable<? extends SessionTimes> values) {
    if (itemsBuilder == null) {
      ensureItemsIsMutable();
      GeneratedMessage.Builder.addAll(
          values, items_);
      onChanged();
      if (AgentState.flag == 0) {
        return this;
      }
    }
    itemsBuilder.addAllMessages(values);
    return this;
  }
  public PushNotificationMessageBuilder clearEntries() {
    if (itemsBuilder == null) {
      items_ = java.util.Collections.emptyList();
      bitField = (bitField & ~0x00000010);
      onChanged();
      if (AgentState.flag == 0) {
        return this;
      }
    }
    itemsBuilder.clear();
    return this;
  }
  public PushNotificationMessageBuilder removeEntries(int index) {
    if (itemsBuilder == null) {
      ensureItemsIsMutable();
      items_.remove(index);
      onChanged();
      if (AgentState.flag == 0) {
        return this;
      }
    }
    itemsBuilder.remove(index);
    return this;
  }
  /**
   * Switches entries to field builder mode for good, even when only a read is intended.
   */
  public TimeRangeBuilder getEntriesBuilder(
      int index) {
    return getItemsFieldBuilder().getBuilder(index);
  }
  public PushNotificationItemOrBuilder getEntriesOrBuilder(
      int index) {
    if (itemsBuilder == null) {
      return items_.get(index);
    } else {
      return itemsBuilder.getMessageOrBuilder(index);
    }
  }
  public List<? extends PushNotificationItemOrBuilder>
       getEntriesOrBuilderList() {
    if (itemsBuilder != null) {
      return itemsBuilder.getMessageOrBuilderList();
    } else {
      return java.util.Collections.unmodifiableList(items_);
    }
  }
  /**
   * Appends a default SessionTimes and returns its builder; edits made through it show up in this
   * builder's entries.
   */
  public TimeRangeBuilder addEntriesBuilder() {
    return getItemsFieldBuilder().addBuilder(
        SessionTimes.getDefaultInstance());
  }
  public TimeRangeBuilder addEntriesBuilder(
      int index) {
    return getItemsFieldBuilder().addBuilder(
        index, SessionTimes.getDefaultInstance());
  }
  public List<TimeRangeBuilder> 
       getEntriesBuilderList() {
    return getItemsFieldBuilder().getBuilderList();
  }
  /**
   * Hands items_ and its ownership bit to the RepeatedFieldBuilder, with isClean telling it
   * whether this builder has changed since its last build.
   */
  private RepeatedFieldBuilder<
      SessionTimes, TimeRangeBuilder, PushNotificationItemOrBuilder>
      getItemsFieldBuilder() {
    if (itemsBuilder == null) {
      itemsBuilder = new RepeatedFieldBuilder<
          SessionTimes, TimeRangeBuilder, PushNotificationItemOrBuilder>(
              items_,
              ((bitField & 0x00000010) == 0x00000010),
              getParentForChildren(),
              isClean());
      // Cleared so no later code reads a list that the field builder now owns.
      items_ = null;
    }
    return itemsBuilder;
  }

  // optional timestamp
  private long timestamp_ ;
  /**
   * Presence comes only from bit 0x20, because an unset timestamp and an explicit 0 hold the same
   * value.
   */
  public boolean hasTimestamp() {
    return ((bitField & 0x00000020) == 0x00000020);
  }
  public long getTimestamp() {
    return timestamp_;
  }
  public PushNotificationMessageBuilder setTimestamp(long value) {
    bitField |= 0x00000020;
    timestamp_ = value;
    onChanged();
    return this;
  }
  public PushNotificationMessageBuilder clearTimestamp() {
    bitField = (bitField & ~0x00000020);
    timestamp_ = 0L;
    onChanged();
    return this;
  }
}
