/*
 * Accumulates field values for a SettingsMessage3 and turns them into an immutable message, as a
 * protobuf builder. Each setter writes a private field, records presence in the int `bits` and
 * calls onChanged. buildPartial copies every field into a new message and maps the builder's bits
 * to the message's own bit field. mergeRecord copies only the fields the other message reports as
 * present, and the stream form of mergeFrom parses first and then merges through it. The head and
 * the two Item3 lists live either in plain fields or in lazily created field builders. Lists are
 * shared until the first write, which copies them.
 */
package com.fenvetra.protocol;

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
 * In `bits`, the flags 0x1 to 0x200 and 0x2000 to 0x8000 mark presence of head and the scalar
 * fields. The flags 0x400, 0x800 and 0x1000 mean something else: set only while ids, items or
 * entries is a private ArrayList this builder may change in place. Clearing one of them means the
 * list may be shared, so the next write copies it first.
 */
public final class RecordBuilder extends
        GeneratedMessage.Builder<RecordBuilder>
        implements SessionOrBuilder2 {
  /**
   * Returns the same descriptor as getDescriptorForType; reflection-based library code reads field
   * layout from it.
   */
  public static final Descriptors.Descriptor
      getDescriptor() {
    return ProtoDescriptors4.getRecordDescriptor();
  }

  /**
   * Binds the descriptor's field accessors to SettingsMessage3 and this builder so generic
   * reflective get/set calls reach the concrete methods here.
   */
  protected GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return ProtoDescriptors4.getRecordAccessorTable()
        .ensureFieldAccessorsInitialized(
            SettingsMessage3.class, RecordBuilder.class);
  }

  /**
   * Instances come from create or createBuilder; the constructor may eagerly switch head and both
   * Item3 lists to field builders.
   */
  private RecordBuilder() {
    maybeInitBuilders();
  }

  /**
   * Attaches the builder to a parent before any field builder is made, so field builders created
   * in maybeInitBuilders already see that parent through getParentForChildren.
   */
  private RecordBuilder(
      Object parent) {
    super(BuilderParents.parent(parent));
    maybeInitBuilders();
  }
  /**
   * When SettingsMessage3.shouldUseFieldBuilders() is true, all three field builders are created
   * now, which nulls head, items and entries; from then on only the builder path of each accessor
   * runs.
   */
  private void maybeInitBuilders() {
    if (SettingsMessage3.shouldUseFieldBuilders()) {
      getHeadFieldBuilder();
      getItemsFieldBuilder();
      getEntriesFieldBuilder();
    }
  }
   /**
    * Package-private factory for a detached builder with every field at its default.
    */
   static RecordBuilder create() {
    return new RecordBuilder();
  }

  /**
   * Resets every field to its default and clears all sixteen flags, and returns this. A field
   * already backed by a field builder is emptied through that builder, which stays in place. The
   * plain lists are reset to the shared empty list with their ownership flag cleared, so the next
   * add makes a fresh copy.
   */
  @Override
  public RecordBuilder clear() {
    int guard = AgentState.guardFlag;
    super.clear();
    if (headBuilder == null) {
      head = ServerInfo.getDefaultInstance();
      if (guard != 0) {
        headBuilder.clear();
      }
    } else {
      headBuilder.clear();
    }
    // Each reset is paired with clearing its flag, so has* reports false afterwards even for
    // fields whose default equals a set value, such as false or "".
    bits = (bits & ~0x00000001);
    enabled = false;
    bits = (bits & ~0x00000002);
    title = "";
    bits = (bits & ~0x00000004);
    owner = "";
    bits = (bits & ~0x00000008);
    label = "";
    bits = (bits & ~0x00000010);
    active = false;
    bits = (bits & ~0x00000020);
    hidden = false;
    bits = (bits & ~0x00000040);
    source = "";
    bits = (bits & ~0x00000080);
    target = "";
    bits = (bits & ~0x00000100);
    tag = "";
    bits = (bits & ~0x00000200);
    // Clearing 0x400 is needed because emptyList cannot be modified; ensureIdsMutable will see the
    // flag clear and copy before adding.
    ids = Collections.emptyList();
    bits = (bits & ~0x00000400);
    if (itemsBuilder == null) {
      items = Collections.emptyList();
      bits = (bits & ~0x00000800);
      if (guard != 0) {
        itemsBuilder.clear();
      }
    } else {
      itemsBuilder.clear();
    }
    if (entriesBuilder == null) {
      entries = Collections.emptyList();
      bits = (bits & ~0x00001000);
      if (guard != 0) {
        entriesBuilder.clear();
      }
    } else {
      entriesBuilder.clear();
    }
    note = "";
    bits = (bits & ~0x00002000);
    locked = false;
    bits = (bits & ~0x00004000);
    comment = "";
    bits = (bits & ~0x00008000);
    return this;
  }

  /**
   * The copy is made through a built message, not by copying fields, so the clone never shares
   * field builders or mutable lists with this builder. The lists it gets from buildPartial have
   * their ownership flags cleared in the new builder, so either side copies before writing.
   */
  @Override
  public RecordBuilder clone() {
    return create().mergeRecord(buildPartial());
  }

  public Descriptors.Descriptor
      getDescriptorForType() {
    return ProtoDescriptors4.getRecordDescriptor();
  }

  @Override
  public SettingsMessage3 getDefaultInstanceForType() {
    return SettingsMessage3.getDefaultInstance();
  }

  /**
   * Wraps buildPartial and throws the library's uninitialized-message exception when the result's
   * isInitialized reports false.
   */
  @Override
  public SettingsMessage3 build() {
    SettingsMessage3 result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  /**
   * Builds a message from the current state without an initialization check. Every value is copied
   * whether or not its flag is set; presence travels only in the translated bit field. Flags 0x1
   * to 0x200 keep their positions, while 0x2000, 0x4000 and 0x8000 move to 0x400, 0x800 and
   * 0x1000. For example, bits 0x2005 (head, title and note present) become 0x0405.
   */
  @Override
  public SettingsMessage3 buildPartial() {
    int guard = AgentState.guardFlag;
    SettingsMessage3 result = new SettingsMessage3(this, null);
    // Snapshots `bits` because the list-freezing steps below clear ownership flags in the live
    // field.
    int from_bitField0_ = bits;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    if (headBuilder == null) {
      SettingsMessage3.setConfig(result, head);
      if (guard != 0) {
        SettingsMessage3.setConfig(result, headBuilder.build());
      }
    } else {
      SettingsMessage3.setConfig(result, headBuilder.build());
    }
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    // The scalar values are copied even when their flag is clear; in that case they still hold
    // their defaults, false or "".
    SettingsMessage3.setEnabled(result, enabled);
    if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
      to_bitField0_ |= 0x00000004;
    }
    SettingsMessage3.setName(result, title);
    if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
      to_bitField0_ |= 0x00000008;
    }
    SettingsMessage3.setLabel(result, owner);
    if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
      to_bitField0_ |= 0x00000010;
    }
    SettingsMessage3.setDescription(result, label);
    if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
      to_bitField0_ |= 0x00000020;
    }
    SettingsMessage3.setActive(result, active);
    if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
      to_bitField0_ |= 0x00000040;
    }
    SettingsMessage3.setVerbose(result, hidden);
    if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
      to_bitField0_ |= 0x00000080;
    }
    SettingsMessage3.setHostName(result, source);
    if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
      to_bitField0_ |= 0x00000100;
    }
    SettingsMessage3.setPath(result, target);
    if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
      to_bitField0_ |= 0x00000200;
    }
    SettingsMessage3.setVersion(result, tag);
    // Wraps the list read-only and gives up ownership, so the message and the builder share one
    // list safely; a later addIds copies it in ensureIdsMutable instead of changing the built
    // message.
    if (((bits & 0x00000400) == 0x00000400)) {
      ids = Collections.unmodifiableList(ids);
      bits = (bits & ~0x00000400);
    }
    SettingsMessage3.setIds(result, ids);
    // When no field builder exists, the plain list is frozen and shared the same way as ids;
    // otherwise the field builder produces the message list.
    if (itemsBuilder == null) {
      if (((bits & 0x00000800) == 0x00000800)) {
        items = Collections.unmodifiableList(items);
        bits = (bits & ~0x00000800);
      }
      SettingsMessage3.setItems(result, items);
      if (guard != 0) {
        SettingsMessage3.setItems(result, itemsBuilder.build());
      }
    } else {
      SettingsMessage3.setItems(result, itemsBuilder.build());
    }
    // Same freeze-or-build step as items, for the entries list, passed to setChildren.
    if (entriesBuilder == null) {
      if (((bits & 0x00001000) == 0x00001000)) {
        entries = Collections.unmodifiableList(entries);
        bits = (bits & ~0x00001000);
      }
      SettingsMessage3.setChildren(result, entries);
      if (guard != 0) {
        SettingsMessage3.setChildren(result, entriesBuilder.build());
      }
    } else {
      SettingsMessage3.setChildren(result, entriesBuilder.build());
    }
    // note, locked and comment take the message bits 0x400 to 0x1000
    if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
      to_bitField0_ |= 0x00000400;
    }
    SettingsMessage3.setToken(result, note);
    if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
      to_bitField0_ |= 0x00000800;
    }
    SettingsMessage3.setFlagged(result, locked);
    if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
      to_bitField0_ |= 0x00001000;
    }
    SettingsMessage3.setTag(result, comment);
    // The translated bit field is written only after all values, so it reflects exactly the flags
    // checked above.
    SettingsMessage3.setBitField0(result, to_bitField0_);
    // Library hook that marks the builder as built, so its parent is told again on the next
    // onChanged.
    onBuilt();
    return result;
  }

  /**
   * A SettingsMessage3 takes the typed merge path; any other message goes to the inherited
   * reflective merge, which matches fields by descriptor.
   */
  @Override
  public RecordBuilder mergeFrom(Message other) {
    if (other instanceof SettingsMessage3) {
      return mergeRecord((SettingsMessage3)other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  /**
   * Merges another message into this builder and returns this. Singular fields present in other
   * replace ours, except head, which is merged field by field. The ids, items and entries lists
   * are appended, and unknown fields are merged last. String fields are copied through the *Ref
   * accessors as raw objects, so a String or ByteString keeps its form without conversion. Merging
   * the default instance returns at once, found by identity.
   */
  public RecordBuilder mergeRecord(SettingsMessage3 other) {
    int guard = AgentState.guardFlag;
    if (other == SettingsMessage3.getDefaultInstance()) return this;
    if (other.hasSource()) {
      // mergeHead combines with an existing head instead of replacing it, and sets flag 0x1.
      mergeHead(other.getSource());
    }
    if (other.hasHostName()) {
      // The value copied is what other.hasProcessId() returns, taken only when other.hasHostName()
      // reports presence; setEnabled also sets flag 0x2.
      setEnabled(other.hasProcessId());
    }
    if (other.hasThreadId()) {
      bits |= 0x00000004;
      // String fields are written directly, not through setTitle, so a ByteString reference is
      // kept as is and converted only when read.
      title = SettingsMessage3.getTitleRef(other);
      onChanged();
    }
    if (other.hasUserName()) {
      bits |= 0x00000008;
      owner = SettingsMessage3.getOwnerRef(other);
      onChanged();
    }
    if (other.hasClassName()) {
      bits |= 0x00000010;
      label = SettingsMessage3.getLabelRef(other);
      onChanged();
    }
    if (other.hasMethodName()) {
      setActive(other.hasLineNumber());
    }
    if (other.hasDuration()) {
      setHidden(other.hasStatus());
    }
    if (other.hasErrorCode()) {
      bits |= 0x00000080;
      source = SettingsMessage3.getSourceRef(other);
      onChanged();
    }
    if (other.hasStackTrace()) {
      bits |= 0x00000100;
      target = SettingsMessage3.getTargetRef(other);
      onChanged();
    }
    if (other.hasThreadName()) {
      bits |= 0x00000200;
      tag = SettingsMessage3.getTagRef(other);
      onChanged();
    }
    // An empty ids list adopts other's list without copying and clears 0x400, so the two share it
    // until this builder writes. Otherwise the list is made private and other's values are
    // appended; ours [1, 2] merged with [3] gives [1, 2, 3].
    if (!SettingsMessage3.getIdsRef(other).isEmpty()) {
      if (ids.isEmpty()) {
        ids = SettingsMessage3.getIdsRef(other);
        bits = (bits & ~0x00000400);
        if (guard != 0) {
          ensureIdsMutable();
        }
      } else {
        ensureIdsMutable();
        ids.addAll(SettingsMessage3.getIdsRef(other));
      }
      onChanged();
    }
    // The labelled block lets each branch stop early. Without a field builder, items uses the same
    // adopt-or-append rule as ids. With one, an empty builder is replaced: it is disposed, other's
    // list is adopted and a new builder is made only if shouldUseFieldBuildersForSet() allows. A
    // non-empty builder gets other's messages appended.
    itemsMerge: {
      if (itemsBuilder == null) {
        if (SettingsMessage3.getItemsRef(other).isEmpty()) {
          break itemsMerge;
        }
        if (items.isEmpty()) {
          items = SettingsMessage3.getItemsRef(other);
          bits = (bits & ~0x00000800);
          if (guard != 0) {
            ensureItemsMutable();
          }
        } else {
          ensureItemsMutable();
          items.addAll(SettingsMessage3.getItemsRef(other));
        }
        onChanged();
        if (guard == 0) {
          break itemsMerge;
        }
      }
      if (!SettingsMessage3.getItemsRef(other).isEmpty()) {
        if (itemsBuilder.isEmpty()) {
          // dispose and null must come first so getItemsFieldBuilder builds from the adopted list
          // and, with 0x800 clear, treats that list as not owned.
          itemsBuilder.dispose();
          itemsBuilder = null;
          items = SettingsMessage3.getItemsRef(other);
          bits = (bits & ~0x00000800);
          itemsBuilder =
            SettingsMessage3.shouldUseFieldBuildersForSet()
               ? getItemsFieldBuilder() : null;
        } else {
          itemsBuilder.addAllMessages(SettingsMessage3.getItemsRef(other));
        }
      }
    }
    // Same merge as items, for entries; here the field builder is recreated only when
    // shouldUseFieldBuildersForCopy() allows.
    entriesMerge: {
      if (entriesBuilder == null) {
        if (SettingsMessage3.getEntriesRef(other).isEmpty()) {
          break entriesMerge;
        }
        if (entries.isEmpty()) {
          entries = SettingsMessage3.getEntriesRef(other);
          bits = (bits & ~0x00001000);
          if (guard != 0) {
            ensureEntriesMutable();
          }
        } else {
          ensureEntriesMutable();
          entries.addAll(SettingsMessage3.getEntriesRef(other));
        }
        onChanged();
        if (guard == 0) {
          break entriesMerge;
        }
      }
      if (!SettingsMessage3.getEntriesRef(other).isEmpty()) {
        if (entriesBuilder.isEmpty()) {
          entriesBuilder.dispose();
          entriesBuilder = null;
          entries = SettingsMessage3.getEntriesRef(other);
          bits = (bits & ~0x00001000);
          entriesBuilder =
            SettingsMessage3.shouldUseFieldBuildersForCopy()
               ? getEntriesFieldBuilder() : null;
        } else {
          entriesBuilder.addAllMessages(SettingsMessage3.getEntriesRef(other));
        }
      }
    }
    // hasRoot on the other message gates the note string, which sets flag 0x2000.
    if (other.hasRoot()) {
      bits |= 0x00002000;
      note = SettingsMessage3.getNoteRef(other);
      onChanged();
    }
    if (other.hasTag()) {
      // Copies the boolean that other.hasLabel() returns into locked, gated by other.hasTag().
      setLocked(other.hasLabel());
    }
    if (other.hasNote()) {
      bits |= 0x00008000;
      comment = SettingsMessage3.getCommentRef(other);
      onChanged();
    }
    // Unknown fields from other are kept, so data this builder has no field for is not lost.
    this.mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  /**
   * The builder reports initialized unconditionally; build still checks the built message itself.
   */
  public final boolean isInitialized() {
    return true;
  }

  /**
   * Parses a full message from the stream, then merges it. If parsing fails, the partial message
   * taken from the exception is merged in the finally block before the exception goes on. The
   * builder therefore keeps every field read before the error.
   */
  @Override
  public RecordBuilder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    SettingsMessage3 parsedMessage = null;
    try {
      parsedMessage = SettingsMessage3.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (SettingsMessage3) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeRecord(parsedMessage);
      }
    }
    return this;
  }
  /**
   * Presence and list-ownership flags; the class comment gives the layout.
   */
  private int bits;

  /**
   * Plain value of head; null once headBuilder exists, because the builder then holds the only
   * copy.
   */
  private ServerInfo head = ServerInfo.getDefaultInstance();
  /**
   * Created lazily by getHeadFieldBuilder; once set, every head accessor goes through it.
   */
  private SingleFieldBuilder<
      ServerInfo, RecordMessageBuilder, CounterOrBuilder> headBuilder;
  /**
   * Reports flag 0x1, set by any head setter, by mergeHead and by getHeadBuilder.
   */
  public boolean hasSource() {
    return ((bits & 0x00000001) == 0x00000001);
  }
  /**
   * Returns the plain value, or the builder's current message when a field builder exists.
   */
  public ServerInfo getSource() {
    if (headBuilder == null) {
      return head;
    } else {
      return headBuilder.getMessage();
    }
  }
  /**
   * Replaces head and sets flag 0x1. On the plain path a null value throws NullPointerException
   * before anything changes.
   */
  public RecordBuilder setHead(ServerInfo value) {
    if (headBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      head = value;
      onChanged();
      if (AgentState.guardFlag != 0) {
        headBuilder.setMessage(value);
      }
    } else {
      headBuilder.setMessage(value);
    }
    bits |= 0x00000001;
    return this;
  }
  /**
   * Stores builderForValue.build(), so later changes to that builder do not reach this field.
   */
  public RecordBuilder setHeadFromBuilder(
      RecordMessageBuilder builderForValue) {
    if (headBuilder == null) {
      head = builderForValue.build();
      onChanged();
      if (AgentState.guardFlag != 0) {
        headBuilder.setMessage(builderForValue.build());
      }
    } else {
      headBuilder.setMessage(builderForValue.build());
    }
    bits |= 0x00000001;
    return this;
  }
  /**
   * Merges value into head. If head is present and not the default instance, a ServerInfo builder
   * seeded with head merges value and buildPartial gives the result. Otherwise value replaces head
   * outright: an absent head merged with X just becomes X. Flag 0x1 is set either way.
   */
  public RecordBuilder mergeHead(ServerInfo value) {
    int guard = AgentState.guardFlag;
    if (headBuilder == null) {
      if (((bits & 0x00000001) == 0x00000001) &&
          head != ServerInfo.getDefaultInstance()) {
        head =
          ServerInfo.newBuilder(head).mergeFromCounter(value).buildPartial();
        if (guard != 0) {
          head = value;
        }
      } else {
        head = value;
      }
      onChanged();
      if (guard != 0) {
        headBuilder.mergeFrom(value);
      }
    } else {
      headBuilder.mergeFrom(value);
    }
    bits |= 0x00000001;
    return this;
  }
  /**
   * Resets head to the default instance, or empties the field builder, and clears flag 0x1.
   */
  public RecordBuilder clearHead() {
    if (headBuilder == null) {
      head = ServerInfo.getDefaultInstance();
      onChanged();
      if (AgentState.guardFlag != 0) {
        headBuilder.clear();
      }
    } else {
      headBuilder.clear();
    }
    bits = (bits & ~0x00000001);
    return this;
  }
  /**
   * Marks head present before any edit and forces the field builder, so edits made through the
   * returned builder show in getSource and in the next build.
   */
  public RecordMessageBuilder getHeadBuilder() {
    bits |= 0x00000001;
    onChanged();
    return getHeadFieldBuilder().getBuilder();
  }
  /**
   * Read-only view of head: the builder's message-or-builder when one exists, else the plain
   * value.
   */
  public CounterOrBuilder getTarget() {
    if (headBuilder != null) {
      return headBuilder.getMessageOrBuilder();
    } else {
      return head;
    }
  }
  /**
   * Seeds the field builder with the current head, the parent for children and the clean state,
   * then nulls head so the builder holds the only copy.
   */
  private SingleFieldBuilder<
      ServerInfo, RecordMessageBuilder, CounterOrBuilder>
      getHeadFieldBuilder() {
    if (headBuilder == null) {
      headBuilder = new SingleFieldBuilder<
          ServerInfo, RecordMessageBuilder, CounterOrBuilder>(
              head,
              getParentForChildren(),
              isClean());
      head = null;
    }
    return headBuilder;
  }

  /**
   * Scalar with presence flag 0x2; hasProcessId returns its value.
   */
  private boolean enabled;
  public boolean hasHostName() {
    return ((bits & 0x00000002) == 0x00000002);
  }
  public boolean hasProcessId() {
    return enabled;
  }
  public RecordBuilder setEnabled(boolean value) {
    bits |= 0x00000002;
    enabled = value;
    onChanged();
    return this;
  }
  public RecordBuilder clearEnabled() {
    bits = (bits & ~0x00000002);
    enabled = false;
    onChanged();
    return this;
  }

  /**
   * Holds either a String or a ByteString, and each getter below converts and caches on demand.
   */
  private Object title = "";
  public boolean hasThreadId() {
    return ((bits & 0x00000004) == 0x00000004);
  }
  /**
   * A stored ByteString is decoded as UTF-8 and the String is cached in title, so the next call
   * skips decoding.
   */
  public String getHostName() {
    Object ref = title;
    if (!(ref instanceof String)) {
      String s = ((ByteString) ref).toStringUtf8();
      title = s;
      return s;
    } else {
      return (String) ref;
    }
  }
  /**
   * A stored String is encoded to UTF-8 and the ByteString is cached in title, replacing the
   * String.
   */
  public ByteString
      getHostNameBytes() {
    Object ref = title;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      title = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }
  /**
   * Rejects null, then stores the value and sets flag 0x4.
   */
  public RecordBuilder setTitle(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bits |= 0x00000004;
    title = value;
    onChanged();
    return this;
  }
  /**
   * Takes the default from the default message instance and clears flag 0x4.
   */
  public RecordBuilder clearTitle() {
    bits = (bits & ~0x00000004);
    title = SettingsMessage3.getDefaultInstance().getHostName();
    onChanged();
    return this;
  }
  /**
   * Stores the bytes unchanged; they are decoded as UTF-8 only when getHostName is called.
   */
  public RecordBuilder setTitleBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bits |= 0x00000004;
    title = value;
    onChanged();
    return this;
  }

  /**
   * String-or-ByteString field with presence flag 0x8, converted and cached on demand like title.
   */
  private Object owner = "";
  public boolean hasUserName() {
    return ((bits & 0x00000008) == 0x00000008);
  }
  public String getUserName() {
    Object ref = owner;
    if (!(ref instanceof String)) {
      String s = ((ByteString) ref).toStringUtf8();
      owner = s;
      return s;
    } else {
      return (String) ref;
    }
  }
  public ByteString
      getUserNameBytes() {
    Object ref = owner;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      owner = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }
  public RecordBuilder setOwner(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bits |= 0x00000008;
    owner = value;
    onChanged();
    return this;
  }
  /**
   * Restores the default instance's value and clears flag 0x8.
   */
  public RecordBuilder clearOwner() {
    bits = (bits & ~0x00000008);
    owner = SettingsMessage3.getDefaultInstance().getUserName();
    onChanged();
    return this;
  }
  public RecordBuilder setOwnerBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bits |= 0x00000008;
    owner = value;
    onChanged();
    return this;
  }

  /**
   * String-or-ByteString field with presence flag 0x10.
   */
  private Object label = "";
  public boolean hasClassName() {
    return ((bits & 0x00000010) == 0x00000010);
  }
  public String getClassName() {
    Object ref = label;
    if (!(ref instanceof String)) {
      String s = ((ByteString) ref).toStringUtf8();
      label = s;
      return s;
    } else {
      return (String) ref;
    }
  }
  public ByteString
      getClassNameBytes() {
    Object ref = label;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      label = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }
  public RecordBuilder setLabel(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bits |= 0x00000010;
    label = value;
    onChanged();
    return this;
  }
  public RecordBuilder clearLabel() {
    bits = (bits & ~0x00000010);
    label = SettingsMessage3.getDefaultInstance().getClassName();
    onChanged();
    return this;
  }
  public RecordBuilder setLabelBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bits |= 0x00000010;
    label = value;
    onChanged();
    return this;
  }

  /**
   * Scalar with presence flag 0x20; hasLineNumber returns its value.
   */
  private boolean active;
  public boolean hasMethodName() {
    return ((bits & 0x00000020) == 0x00000020);
  }
  public boolean hasLineNumber() {
    return active;
  }
  public RecordBuilder setActive(boolean value) {
    bits |= 0x00000020;
    active = value;
    onChanged();
    return this;
  }
  public RecordBuilder clearActive() {
    bits = (bits & ~0x00000020);
    active = false;
    onChanged();
    return this;
  }

  /**
   * Scalar with presence flag 0x40; hasStatus returns its value.
   */
  private boolean hidden;
  public boolean hasDuration() {
    return ((bits & 0x00000040) == 0x00000040);
  }
  public boolean hasStatus() {
    return hidden;
  }
  public RecordBuilder setHidden(boolean value) {
    bits |= 0x00000040;
    hidden = value;
    onChanged();
    return this;
  }
  public RecordBuilder clearHidden() {
    bits = (bits & ~0x00000040);
    hidden = false;
    onChanged();
    return this;
  }

  /**
   * String-or-ByteString field with presence flag 0x80, read through getStatusMessage.
   */
  private Object source = "";
  public boolean hasErrorCode() {
    return ((bits & 0x00000080) == 0x00000080);
  }
  public String getStatusMessage() {
    Object ref = source;
    if (!(ref instanceof String)) {
      String s = ((ByteString) ref).toStringUtf8();
      source = s;
      return s;
    } else {
      return (String) ref;
    }
  }
  public ByteString
      getStatusMessageBytes() {
    Object ref = source;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      source = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }
  public RecordBuilder setSource(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bits |= 0x00000080;
    source = value;
    onChanged();
    return this;
  }
  public RecordBuilder clearSource() {
    bits = (bits & ~0x00000080);
    source = SettingsMessage3.getDefaultInstance().getStatusMessage();
    onChanged();
    return this;
  }
  public RecordBuilder setSourceBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bits |= 0x00000080;
    source = value;
    onChanged();
    return this;
  }

  /**
   * String-or-ByteString field with presence flag 0x100, read through getStackTrace.
   */
  private Object target = "";
  public boolean hasStackTrace() {
    return ((bits & 0x00000100) == 0x00000100);
  }
  public String getStackTrace() {
    Object ref = target;
    if (!(ref instanceof String)) {
      String s = ((ByteString) ref).toStringUtf8();
      target = s;
      return s;
    } else {
      return (String) ref;
    }
  }
  public ByteString
      getStackTraceBytes() {
    Object ref = target;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      target = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }
  public RecordBuilder setTarget(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bits |= 0x00000100;
    target = value;
    onChanged();
    return this;
  }
  public RecordBuilder clearTarget() {
    bits = (bits & ~0x00000100);
    target = SettingsMessage3.getDefaultInstance().getStackTrace();
    onChanged();
    return this;
  }
  public RecordBuilder setTargetBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bits |= 0x00000100;
    target = value;
    onChanged();
    return this;
  }

  /**
   * String-or-ByteString field with presence flag 0x200, read through getThreadName.
   */
  private Object tag = "";
  public boolean hasThreadName() {
    return ((bits & 0x00000200) == 0x00000200);
  }
  public String getThreadName() {
    Object ref = tag;
    if (!(ref instanceof String)) {
      String s = ((ByteString) ref).toStringUtf8();
      tag = s;
      return s;
    } else {
      return (String) ref;
    }
  }
  public ByteString
      getThreadNameBytes() {
    Object ref = tag;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      tag = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }
  public RecordBuilder setTag(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bits |= 0x00000200;
    tag = value;
    onChanged();
    return this;
  }
  public RecordBuilder clearTag() {
    bits = (bits & ~0x00000200);
    tag = SettingsMessage3.getDefaultInstance().getThreadName();
    onChanged();
    return this;
  }
  public RecordBuilder setTagBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bits |= 0x00000200;
    tag = value;
    onChanged();
    return this;
  }

  /**
   * Starts as the shared immutable empty list; flag 0x400 tells whether it has been replaced by a
   * private ArrayList.
   */
  private List<Long> ids = Collections.emptyList();
  /**
   * Copy on write: the first change after a reset, merge or build copies the list into a new
   * ArrayList and sets 0x400; later calls do nothing.
   */
  private void ensureIdsMutable() {
    if (!((bits & 0x00000400) == 0x00000400)) {
      ids = new ArrayList<Long>(ids);
      bits |= 0x00000400;
    }
  }
  /**
   * Returns a read-only wrapper, not a copy, so it reflects later in-place changes to a list this
   * builder owns.
   */
  public List<Long>
      getSampleIdsList() {
    return Collections.unmodifiableList(ids);
  }
  public int getSampleIdsCount() {
    return ids.size();
  }
  /**
   * Unboxes the stored Long; an index outside 0 to size minus 1 throws IndexOutOfBoundsException.
   */
  public long getSampleIds(int index) {
    return ids.get(index);
  }
  public RecordBuilder setIds(
      int index, long value) {
    ensureIdsMutable();
    ids.set(index, value);
    onChanged();
    return this;
  }
  public RecordBuilder addIds(long value) {
    ensureIdsMutable();
    ids.add(value);
    onChanged();
    return this;
  }
  /**
   * The list is made private first, because the inherited addAll appends into ids in place.
   */
  public RecordBuilder addAllIds(
      Iterable<? extends Long> values) {
    ensureIdsMutable();
    super.addAll(values, ids);
    onChanged();
    return this;
  }
  /**
   * Returns to the shared empty list and clears 0x400 instead of emptying in place, so a list
   * shared with a built message is left untouched.
   */
  public RecordBuilder clearIds() {
    ids = Collections.emptyList();
    bits = (bits & ~0x00000400);
    onChanged();
    return this;
  }

  /**
   * Plain storage for the items list while itemsBuilder is null; null after getItemsFieldBuilder
   * hands it to the field builder.
   */
  private List<Item3> items =
    Collections.emptyList();
  /**
   * Copy-on-write guard for items, keyed on flag 0x800, like ensureIdsMutable.
   */
  private void ensureItemsMutable() {
    if (!((bits & 0x00000800) == 0x00000800)) {
      items = new ArrayList<Item3>(items);
      bits |= 0x00000800;
    }
  }
  /**
   * Created lazily; once it exists, every items accessor uses it and items stays null.
   */
  private RepeatedFieldBuilder<
      Item3, PayloadBuilder2, ItemOrBuilder4> itemsBuilder;

  /**
   * Read-only list from whichever storage is active.
   */
  public List<Item3> getChildrenList() {
    if (itemsBuilder == null) {
      return Collections.unmodifiableList(items);
    } else {
      return itemsBuilder.getMessageList();
    }
  }
  public int getChildrenCount() {
    if (itemsBuilder == null) {
      return items.size();
    } else {
      return itemsBuilder.getCount();
    }
  }
  public Item3 getChildren(int index) {
    if (itemsBuilder == null) {
      return items.get(index);
    } else {
      return itemsBuilder.getMessage(index);
    }
  }
  /**
   * Replaces the element at index. A null value throws before any change on the plain path, and a
   * bad index throws from List.set.
   */
  public RecordBuilder setItems(
      int index, Item3 value) {
    if (itemsBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureItemsMutable();
      items.set(index, value);
      onChanged();
      if (AgentState.guardFlag != 0) {
        itemsBuilder.setMessage(index, value);
      }
    } else {
      itemsBuilder.setMessage(index, value);
    }
    return this;
  }
  public RecordBuilder setItemsBuilder(
      int index, PayloadBuilder2 builderForValue) {
    if (itemsBuilder == null) {
      ensureItemsMutable();
      items.set(index, builderForValue.build());
      onChanged();
      if (AgentState.guardFlag != 0) {
        itemsBuilder.setMessage(index, builderForValue.build());
      }
    } else {
      itemsBuilder.setMessage(index, builderForValue.build());
    }
    return this;
  }
  public RecordBuilder addItems(Item3 value) {
    if (itemsBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureItemsMutable();
      items.add(value);
      onChanged();
      if (AgentState.guardFlag != 0) {
        itemsBuilder.addMessage(value);
      }
    } else {
      itemsBuilder.addMessage(value);
    }
    return this;
  }
  public RecordBuilder insertItems(
      int index, Item3 value) {
    if (itemsBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureItemsMutable();
      items.add(index, value);
      onChanged();
      if (AgentState.guardFlag != 0) {
        itemsBuilder.addMessage(index, value);
      }
    } else {
      itemsBuilder.addMessage(index, value);
    }
    return this;
  }
  public RecordBuilder addItemsBuilder(
      PayloadBuilder2 builderForValue) {
    if (itemsBuilder == null) {
      ensureItemsMutable();
      items.add(builderForValue.build());
      onChanged();
      if (AgentState.guardFlag != 0) {
        itemsBuilder.addMessage(builderForValue.build());
      }
    } else {
      itemsBuilder.addMessage(builderForValue.build());
    }
    return this;
  }
  public RecordBuilder insertItemsBuilder(
      int index, PayloadBuilder2 builderForValue) {
    if (itemsBuilder == null) {
      ensureItemsMutable();
      items.add(index, builderForValue.build());
      onChanged();
      if (AgentState.guardFlag != 0) {
        itemsBuilder.addMessage(index, builderForValue.build());
      }
    } else {
      itemsBuilder.addMessage(index, builderForValue.build());
    }
    return this;
  }
  /**
   * The plain list is made private first, because the inherited addAll appends into it in place.
   */
  public RecordBuilder addAllItems(
      Iterable<? extends Item3> values) {
    if (itemsBuilder == null) {
      ensureItemsMutable();
      super.addAll(values, items);
      onChanged();
      if (AgentState.guardFlag != 0) {
        itemsBuilder.addAllMessages(values);
      }
    } else {
      itemsBuilder.addAllMessages(values);
    }
    return this;
  }
  /**
   * Without a field builder the list returns to the shared empty list with 0x800 cleared;
   * otherwise the field builder is emptied and kept.
   */
  public RecordBuilder clearItems() {
    if (itemsBuilder == null) {
      items = Collections.emptyList();
      bits = (bits & ~0x00000800);
      onChanged();
      if (AgentState.guardFlag != 0) {
        itemsBuilder.clear();
      }
    } else {
      itemsBuilder.clear();
    }
    return this;
  }
  /**
   * Removes the element at index, making the plain list private first so a list shared with a
   * built message is not changed.
   */
  public RecordBuilder removeItems(int index) {
    if (itemsBuilder == null) {
      ensureItemsMutable();
      items.remove(index);
      onChanged();
      if (AgentState.guardFlag != 0) {
        itemsBuilder.remove(index);
      }
    } else {
      itemsBuilder.remove(index);
    }
    return this;
  }
  /**
   * Forces the field builder, so after the first call items is null and all items access goes
   * through itemsBuilder.
   */
  public PayloadBuilder2 getItemsBuilder(
      int index) {
    return getItemsFieldBuilder().getBuilder(index);
  }
  public ItemOrBuilder4 getChildrenOrBuilder(
      int index) {
    if (itemsBuilder == null) {
      return items.get(index);
    } else {
      return itemsBuilder.getMessageOrBuilder(index);
    }
  }
  public List<? extends ItemOrBuilder4>
       getChildrenOrBuilderList() {
    if (itemsBuilder != null) {
      return itemsBuilder.getMessageOrBuilderList();
    } else {
      return Collections.unmodifiableList(items);
    }
  }
  /**
   * Appends a default Item3 and returns its builder; edits to it show in the next build.
   */
  public PayloadBuilder2 addItemsBuilder() {
    return getItemsFieldBuilder()
        .addBuilder(Item3.getDefaultInstance());
  }
  public PayloadBuilder2 insertItemsBuilder(
      int index) {
    return getItemsFieldBuilder()
        .addBuilder(index, Item3.getDefaultInstance());
  }
  public List<PayloadBuilder2>
       getItemsBuilderList() {
    return getItemsFieldBuilder().getBuilderList();
  }
  /**
   * Hands the current list to a new RepeatedFieldBuilder with flag 0x800 as its ownership hint, so
   * a shared list is not changed in place. items is then nulled so only the builder holds the
   * elements.
   */
  private RepeatedFieldBuilder<
      Item3, PayloadBuilder2, ItemOrBuilder4>
      getItemsFieldBuilder() {
    if (itemsBuilder == null) {
      itemsBuilder = new RepeatedFieldBuilder<
          Item3, PayloadBuilder2, ItemOrBuilder4>(
              items,
              ((bits & 0x00000800) == 0x00000800),
              getParentForChildren(),
              isClean());
      items = null;
    }
    return itemsBuilder;
  }

  /**
   * Plain storage for entries, managed exactly like items but with ownership flag 0x1000 and
   * entriesBuilder.
   */
  private List<Item3> entries =
    Collections.emptyList();
  /**
   * Copy-on-write guard for entries, keyed on flag 0x1000.
   */
  private void ensureEntriesMutable() {
    if (!((bits & 0x00001000) == 0x00001000)) {
      entries = new ArrayList<Item3>(entries);
      bits |= 0x00001000;
    }
  }
  private RepeatedFieldBuilder<
      Item3, PayloadBuilder2, ItemOrBuilder4> entriesBuilder;

  /**
   * Read-only list from whichever entries storage is active.
   */
  public List<Item3> getLinksList() {
    if (entriesBuilder == null) {
      return Collections.unmodifiableList(entries);
    } else {
      return entriesBuilder.getMessageList();
    }
  }
  public int getLinksCount() {
    if (entriesBuilder == null) {
      return entries.size();
    } else {
      return entriesBuilder.getCount();
    }
  }
  public Item3 getLinks(int index) {
    if (entriesBuilder == null) {
      return entries.get(index);
    } else {
      return entriesBuilder.getMessage(index);
    }
  }
  /**
   * Null check and copy-on-write happen only on the plain path; with a field builder the value
   * goes straight to it.
   */
  public RecordBuilder setEntries(
      int index, Item3 value) {
    if (entriesBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureEntriesMutable();
      entries.set(index, value);
      onChanged();
      if (AgentState.guardFlag != 0) {
        entriesBuilder.setMessage(index, value);
      }
    } else {
      entriesBuilder.setMessage(index, value);
    }
    return this;
  }
  public RecordBuilder setEntriesBuilder(
      int index, PayloadBuilder2 builderForValue) {
    if (entriesBuilder == null) {
      ensureEntriesMutable();
      entries.set(index, builderForValue.build());
      onChanged();
      if (AgentState.guardFlag != 0) {
        entriesBuilder.setMessage(index, builderForValue.build());
      }
    } else {
      entriesBuilder.setMessage(index, builderForValue.build());
    }
    return this;
  }
  public RecordBuilder addEntries(Item3 value) {
    if (entriesBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureEntriesMutable();
      entries.add(value);
      onChanged();
      if (AgentState.guardFlag != 0) {
        entriesBuilder.addMessage(value);
      }
    } else {
      entriesBuilder.addMessage(value);
    }
    return this;
  }
  public RecordBuilder insertEntries(
      int index, Item3 value) {
    if (entriesBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureEntriesMutable();
      entries.add(index, value);
      onChanged();
      if (AgentState.guardFlag != 0) {
        entriesBuilder.addMessage(index, value);
      }
    } else {
      entriesBuilder.addMessage(index, value);
    }
    return this;
  }
  public RecordBuilder addEntriesBuilder(
      PayloadBuilder2 builderForValue) {
    if (entriesBuilder == null) {
      ensureEntriesMutable();
      entries.add(builderForValue.build());
      onChanged();
      if (AgentState.guardFlag != 0) {
        entriesBuilder.addMessage(builderForValue.build());
      }
    } else {
      entriesBuilder.addMessage(builderForValue.build());
    }
    return this;
  }
  public RecordBuilder insertEntriesBuilder(
      int index, PayloadBuilder2 builderForValue) {
    if (entriesBuilder == null) {
      ensureEntriesMutable();
      entries.add(index, builderForValue.build());
      onChanged();
      if (AgentState.guardFlag != 0) {
        entriesBuilder.addMessage(index, builderForValue.build());
      }
    } else {
      entriesBuilder.addMessage(index, builderForValue.build());
    }
    return this;
  }
  /**
   * Makes the plain entries list private before the inherited addAll appends into it.
   */
  public RecordBuilder addAllEntries(
      Iterable<? extends Item3> values) {
    if (entriesBuilder == null) {
      ensureEntriesMutable();
      super.addAll(values, entries);
      onChanged();
      if (AgentState.guardFlag != 0) {
        entriesBuilder.addAllMessages(values);
      }
    } else {
      entriesBuilder.addAllMessages(values);
    }
    return this;
  }
  /**
   * Resets to the shared empty list with 0x1000 cleared, or empties the existing field builder.
   */
  public RecordBuilder clearEntries() {
    if (entriesBuilder == null) {
      entries = Collections.emptyList();
      bits = (bits & ~0x00001000);
      onChanged();
      if (AgentState.guardFlag != 0) {
        entriesBuilder.clear();
      }
    } else {
      entriesBuilder.clear();
    }
    return this;
  }
  public RecordBuilder removeEntries(int index) {
    if (entriesBuilder == null) {
      ensureEntriesMutable();
      entries.remove(index);
      onChanged();
      if (AgentState.guardFlag != 0) {
        entriesBuilder.remove(index);
      }
    } else {
      entriesBuilder.remove(index);
    }
    return this;
  }
  /**
   * Forces entriesBuilder into existence, ending the plain-list path for entries.
   */
  public PayloadBuilder2 getEntriesBuilder(
      int index) {
    return getEntriesFieldBuilder().getBuilder(index);
  }
  public ItemOrBuilder4 getLinksOrBuilder(
      int index) {
    if (entriesBuilder == null) {
      return entries.get(index);
    } else {
      return entriesBuilder.getMessageOrBuilder(index);
    }
  }
  public List<? extends ItemOrBuilder4>
       getLinksOrBuilderList() {
    if (entriesBuilder != null) {
      return entriesBuilder.getMessageOrBuilderList();
    } else {
      return Collections.unmodifiableList(entries);
    }
  }
  public PayloadBuilder2 addEntriesBuilder() {
    return getEntriesFieldBuilder()
        .addBuilder(Item3.getDefaultInstance());
  }
  public PayloadBuilder2 insertEntriesBuilder(
      int index) {
    return getEntriesFieldBuilder()
        .addBuilder(index, Item3.getDefaultInstance());
  }
  public List<PayloadBuilder2>
       getEntriesBuilderList() {
    return getEntriesFieldBuilder().getBuilderList();
  }
  /**
   * Seeds the field builder with entries and its ownership flag, then nulls entries.
   */
  private RepeatedFieldBuilder<
      Item3, PayloadBuilder2, ItemOrBuilder4>
      getEntriesFieldBuilder() {
    if (entriesBuilder == null) {
      entriesBuilder = new RepeatedFieldBuilder<
          Item3, PayloadBuilder2, ItemOrBuilder4>(
              entries,
              ((bits & 0x00001000) == 0x00001000),
              getParentForChildren(),
              isClean());
      entries = null;
    }
    return entriesBuilder;
  }

  /**
   * String-or-ByteString field with presence flag 0x2000; buildPartial writes it as message flag
   * 0x400.
   */
  private Object note = "";
  public boolean hasRoot() {
    return ((bits & 0x00002000) == 0x00002000);
  }
  /**
   * Decodes a stored ByteString once and caches the String back into note.
   */
  public String getRoot() {
    Object ref = note;
    if (!(ref instanceof String)) {
      String s = ((ByteString) ref).toStringUtf8();
      note = s;
      return s;
    } else {
      return (String) ref;
    }
  }
  public ByteString
      getRootBytes() {
    Object ref = note;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      note = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }
  public RecordBuilder setNote(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bits |= 0x00002000;
    note = value;
    onChanged();
    return this;
  }
  /**
   * Restores the default instance's getRoot value and clears flag 0x2000.
   */
  public RecordBuilder clearNote() {
    bits = (bits & ~0x00002000);
    note = SettingsMessage3.getDefaultInstance().getRoot();
    onChanged();
    return this;
  }
  public RecordBuilder setNoteBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bits |= 0x00002000;
    note = value;
    onChanged();
    return this;
  }

  /**
   * Scalar with presence flag 0x4000, which buildPartial maps to 0x800; hasLabel returns its
   * value.
   */
  private boolean locked;
  public boolean hasTag() {
    return ((bits & 0x00004000) == 0x00004000);
  }
  public boolean hasLabel() {
    return locked;
  }
  public RecordBuilder setLocked(boolean value) {
    bits |= 0x00004000;
    locked = value;
    onChanged();
    return this;
  }
  public RecordBuilder clearLocked() {
    bits = (bits & ~0x00004000);
    locked = false;
    onChanged();
    return this;
  }

  /**
   * String-or-ByteString field with presence flag 0x8000, which buildPartial maps to 0x1000.
   */
  private Object comment = "";
  public boolean hasNote() {
    return ((bits & 0x00008000) == 0x00008000);
  }
  /**
   * Decodes a stored ByteString once and caches the String back into comment.
   */
  public String getNote() {
    Object ref = comment;
    if (!(ref instanceof String)) {
      String s = ((ByteString) ref).toStringUtf8();
      comment = s;
      return s;
    } else {
      return (String) ref;
    }
  }
  public ByteString
      getNoteBytes() {
    Object ref = comment;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      comment = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }
  public RecordBuilder setComment(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bits |= 0x00008000;
    comment = value;
    onChanged();
    return this;
  }
  /**
   * Restores the default instance's getNote value and clears flag 0x8000.
   */
  public RecordBuilder clearComment() {
    bits = (bits & ~0x00008000);
    comment = SettingsMessage3.getDefaultInstance().getNote();
    onChanged();
    return this;
  }
  public RecordBuilder setCommentBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bits |= 0x00008000;
    comment = value;
    onChanged();
    return this;
  }

  /**
   * Second entry point, equivalent to create.
   */
  static RecordBuilder createBuilder() {
    return create();
  }

  /**
   * Forwards to the parent-attached constructor; the marker only selects this overload.
   */
  RecordBuilder(Object parent, BuilderMarker marker) {
    this(parent);
  }
}
