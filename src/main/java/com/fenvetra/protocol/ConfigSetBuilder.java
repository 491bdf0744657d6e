/*
 * Builds SnapshotMessage values: two optional nested messages, two repeated message lists, an
 * optional boolean and a repeated list of longs. Each nested or repeated message field is stored
 * either as a plain value or list, or inside a protobuf field builder once one is requested, and
 * every accessor branches on which form is live. One int of presence bits records which optional
 * fields are set and which lists this builder owns and may change in place. buildPartial copies
 * the state into a new message and freezes the owned lists. mergeFromMessage and the stream parser
 * fold another message into the current state.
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

public final class ConfigSetBuilder extends GeneratedMessage.Builder<ConfigSetBuilder> implements RuleMessageOrBuilder {
 /**
  * Bit layout: 0x1 metadata set, 0x2 settings set, 0x4 items list is a private ArrayList, 0x8
  * entries list is a private ArrayList, 0x10 enabled set, 0x20 ids list is a private ArrayList.
  * The three list bits mean ownership, not presence: a cleared list bit means the list may be
  * shared or immutable and must be copied before any write.
  */
 private int presenceBits;

 /**
  * Holds the metadata value only while configBuilder is null; once the field builder exists this
  * is set to null and the builder owns the value.
  */
 private ServerInfo config;
 private SingleFieldBuilder<ServerInfo, RecordMessageBuilder, CounterOrBuilder> configBuilder;

 private SessionInfo limits;
 private SingleFieldBuilder<SessionInfo, TelemetryBatchBuilder, ExtendedConfigOrBuilder> limitsBuilder;

 /**
  * Starts as the shared immutable empty list; ensureItemsIsMutable swaps in a private copy before
  * the first write.
  */
 private List<Envelope> items;
 private RepeatedFieldBuilder<Envelope, EnvelopeBuilder, RecordOrBuilder6> itemsBuilder;

 private List<TransactionInfo> entries;
 private RepeatedFieldBuilder<TransactionInfo, ConfigBuilder3, ItemOrBuilder> entriesBuilder;

 private boolean enabled;

 /**
  * Boxed longs with no field builder; ownership is tracked by bit 0x20.
  */
 private List<Long> ids;

 public static final Descriptors.Descriptor getDescriptor() {
  return ProtoDescriptors4.getSnapshotMessageDescriptor();
 }

 /**
  * Binds the reflective accessors for SnapshotMessage to this builder's methods, so generic
  * protobuf code can read and write fields by descriptor.
  */
 protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
  return ProtoDescriptors4.getSnapshotMessageFieldAccessorTable().ensureFieldAccessorsInitialized(SnapshotMessage.class, ConfigSetBuilder.class);
 }

 /**
  * Every field starts at its default instance or an empty immutable list with all bits clear, so
  * has-checks return false until a setter runs.
  */
 private ConfigSetBuilder() {
  this.config = ServerInfo.getDefaultInstance();
  this.limits = SessionInfo.getDefaultInstance();
  this.items = Collections.emptyList();
  this.entries = Collections.emptyList();
  this.ids = Collections.emptyList();
  initFields();
 }

 /**
  * Same defaults as the no-argument constructor, but the super constructor receives the value from
  * BuilderParents.parent, so changes can be reported upward through onChanged.
  */
 private ConfigSetBuilder(Object parent) {
  super(BuilderParents.parent(parent));
  this.config = ServerInfo.getDefaultInstance();
  this.limits = SessionInfo.getDefaultInstance();
  this.items = Collections.emptyList();
  this.entries = Collections.emptyList();
  this.ids = Collections.emptyList();
  initFields();
 }

 /**
  * When the message class asks for field builders up front, all four are created here, which also
  * moves the plain values and lists into them and nulls the plain fields.
  */
 private void initFields() {
  if (SnapshotMessage.isAlwaysUseFieldBuilders()) {
   configFieldBuilder();
   limitsFieldBuilder();
   itemsFieldBuilder();
   entriesFieldBuilder();
  }
 }

 private static ConfigSetBuilder create() {
  return new ConfigSetBuilder();
 }

 /**
  * Resets every field to its default. Each message field is reset in whichever form is live, and
  * its bit is cleared afterwards.
  */
 public ConfigSetBuilder clear() {
  int flowFlag = AgentState.flowFlag;
  super.clear();
  if (this.configBuilder == null) {
   this.config = ServerInfo.getDefaultInstance();
   if (flowFlag != 0) {
    this.configBuilder.clear();
   }
  } else {
   this.configBuilder.clear();
  }
  // Clearing bit 0x1 makes hasMetadata() false even though getMetadata() still returns a default
  // instance.
  this.presenceBits &= 0xFFFFFFFE;
  if (this.limitsBuilder == null) {
   this.limits = SessionInfo.getDefaultInstance();
   if (flowFlag != 0) {
    this.limitsBuilder.clear();
   }
  } else {
   this.limitsBuilder.clear();
  }
  this.presenceBits &= 0xFFFFFFFD;
  // Resetting a plain list to the empty list also drops the ownership bit, because the empty list
  // cannot be written to.
  if (this.itemsBuilder == null) {
   this.items = Collections.emptyList();
   this.presenceBits &= 0xFFFFFFFB;
   if (flowFlag != 0) {
    this.itemsBuilder.clear();
   }
  } else {
   this.itemsBuilder.clear();
  }
  if (this.entriesBuilder == null) {
   this.entries = Collections.emptyList();
   this.presenceBits &= 0xFFFFFFF7;
   if (flowFlag != 0) {
    this.entriesBuilder.clear();
   }
  } else {
   this.entriesBuilder.clear();
  }
  // The enabled value and its presence bit are cleared together, so hasEnabled and getEnabled both
  // report the unset state.
  this.enabled = false;
  this.presenceBits &= 0xFFFFFFEF;
  this.ids = Collections.emptyList();
  this.presenceBits &= 0xFFFFFFDF;
  return this;
 }

 /**
  * Copies by building a partial message and merging it into a fresh builder. As a side effect,
  * buildPartial freezes this builder's owned lists, so the next write to this builder copies them
  * first.
  */
 public ConfigSetBuilder clone() {
  return create().mergeFromMessage(buildPartial());
 }

 public Descriptors.Descriptor getDescriptorForType() {
  return ProtoDescriptors4.getSnapshotMessageDescriptor();
 }

 public SnapshotMessage getDefaultInstanceForType() {
  return SnapshotMessage.getDefaultInstance();
 }

 /**
  * Same as buildPartial, but throws when the message's own isInitialized reports false.
  */
 public SnapshotMessage build() {
  SnapshotMessage result = buildPartial();
  if (!result.isInitialized()) {
   throw newUninitializedMessageException((Message) result);
  }
  return result;
 }

 /**
  * Converts builder bits into the message's bit layout: 0x1 and 0x2 stay in place, and enabled
  * moves from 0x10 to 0x4. For example, builder bits 0x13 (metadata, settings, enabled) become
  * message bits 0x7. List bits are never copied into the message.
  */
 public SnapshotMessage buildPartial() {
  int flowFlag = AgentState.flowFlag;
  SnapshotMessage result = new SnapshotMessage(this, null);
  int from_bitField = this.presenceBits;
  int to_bitField = 0;
  if ((from_bitField & 0x1) == 1)
   to_bitField |= 0x1;
  // A plain value is passed to the message as is, while a live field builder is asked to build its
  // current value.
  if (this.configBuilder == null) {
   SnapshotMessage.setMetadata(result, this.config);
   if (flowFlag != 0)
    SnapshotMessage.setMetadata(result, this.configBuilder.build());
  } else {
   SnapshotMessage.setMetadata(result, this.configBuilder.build());
  }
  if ((from_bitField & 0x2) == 2)
   to_bitField |= 0x2;
  if (this.limitsBuilder == null) {
   SnapshotMessage.setSettings(result, this.limits);
   if (flowFlag != 0)
    SnapshotMessage.setSettings(result, this.limitsBuilder.build());
  } else {
   SnapshotMessage.setSettings(result, this.limitsBuilder.build());
  }
  // An owned list is wrapped unmodifiable and its bit cleared before it is handed to the message.
  // The message and builder then share it, and any later builder write copies it first, so the
  // built message never sees later changes.
  if (this.itemsBuilder == null) {
   if ((this.presenceBits & 0x4) == 4) {
    this.items = Collections.unmodifiableList(this.items);
    this.presenceBits &= 0xFFFFFFFB;
   }
   SnapshotMessage.setEntries(result, this.items);
   if (flowFlag != 0)
    SnapshotMessage.setEntries(result, this.itemsBuilder.build());
  } else {
   SnapshotMessage.setEntries(result, this.itemsBuilder.build());
  }
  if (this.entriesBuilder == null) {
   if ((this.presenceBits & 0x8) == 8) {
    this.entries = Collections.unmodifiableList(this.entries);
    this.presenceBits &= 0xFFFFFFF7;
   }
   SnapshotMessage.setRecords(result, this.entries);
   if (flowFlag != 0)
    SnapshotMessage.setRecords(result, this.entriesBuilder.build());
  } else {
   SnapshotMessage.setRecords(result, this.entriesBuilder.build());
  }
  if ((from_bitField & 0x10) == 16)
   to_bitField |= 0x4;
  SnapshotMessage.setEnabled(result, this.enabled);
  // The ids list gets the same freeze and share step as the two message lists.
  if ((this.presenceBits & 0x20) == 32) {
   this.ids = Collections.unmodifiableList(this.ids);
   this.presenceBits &= 0xFFFFFFDF;
  }
  SnapshotMessage.setIds(result, this.ids);
  SnapshotMessage.setBitField(result, to_bitField);
  // Tells the base builder that a message was built from its current state.
  onBuilt();
  return result;
 }

 /**
  * A SnapshotMessage takes the typed merge; any other message goes through the base class's
  * descriptor-driven merge.
  */
 public ConfigSetBuilder mergeFrom(Message other) {
  if (other instanceof SnapshotMessage)
   return mergeFromMessage((SnapshotMessage) other);
  super.mergeFrom(other);
  return this;
 }

 /**
  * Merges another snapshot into this one: set singular fields overwrite or merge, repeated fields
  * append after existing elements, and unknown fields are merged last.
  */
 public ConfigSetBuilder mergeFromMessage(SnapshotMessage other) {
  int flowFlag = AgentState.flowFlag;
  // The default instance has nothing set, so skipping it by identity leaves this builder
  // unchanged.
  if (other == SnapshotMessage.getDefaultInstance())
   return this;
  // Metadata and settings are merged field by field, not replaced, and only when the other message
  // has them set.
  if (other.hasMetadata())
   mergeConfig(other.getMetadata());
  if (other.hasSettings())
   mergeLimits(other.getSettings());
  itemsMerge: {
   if (this.itemsBuilder == null) {
    if (SnapshotMessage.getEntriesInternal(other).isEmpty())
     break itemsMerge;
    // When this list is empty, the other message's list is adopted without copying and the
    // ownership bit is cleared. A later write then copies it and never changes the other message.
    if (this.items.isEmpty()) {
     this.items = SnapshotMessage.getEntriesInternal(other);
     this.presenceBits &= 0xFFFFFFFB;
     if (flowFlag != 0) {
      ensureItemsIsMutable();
     }
    } else {
     // Non-empty on both sides: copy into an owned list if needed, then append, so with 2 existing
     // items and 3 incoming the result holds 5 in that order.
     ensureItemsIsMutable();
     this.items.addAll(SnapshotMessage.getEntriesInternal(other));
    }
    onChanged();
    if (flowFlag == 0)
     break itemsMerge;
   }
   if (!SnapshotMessage.getEntriesInternal(other).isEmpty()) {
    // An empty field builder is disposed and replaced by the other message's list, and a new field
    // builder is made only if the message class requires one.
    if (this.itemsBuilder.isEmpty()) {
     this.itemsBuilder.dispose();
     this.itemsBuilder = null;
     this.items = SnapshotMessage.getEntriesInternal(other);
     this.presenceBits &= 0xFFFFFFFB;
     this.itemsBuilder = SnapshotMessage.isAlwaysUseFieldBuilders() ? itemsFieldBuilder() : null;
    } else {
     this.itemsBuilder.addAllMessages(SnapshotMessage.getEntriesInternal(other));
    }
   }
  }
  entriesMerge: {
   if (this.entriesBuilder == null) {
    if (SnapshotMessage.getRecordsInternal(other).isEmpty())
     break entriesMerge;
    // Entries follow the same adopt-or-append rule as items, with ownership bit 0x8.
    if (this.entries.isEmpty()) {
     this.entries = SnapshotMessage.getRecordsInternal(other);
     this.presenceBits &= 0xFFFFFFF7;
     if (flowFlag != 0) {
      ensureEntriesIsMutable();
     }
    } else {
     ensureEntriesIsMutable();
     this.entries.addAll(SnapshotMessage.getRecordsInternal(other));
    }
    onChanged();
    if (flowFlag == 0)
     break entriesMerge;
   }
   if (!SnapshotMessage.getRecordsInternal(other).isEmpty()) {
    if (this.entriesBuilder.isEmpty()) {
     this.entriesBuilder.dispose();
     this.entriesBuilder = null;
     this.entries = SnapshotMessage.getRecordsInternal(other);
     this.presenceBits &= 0xFFFFFFF7;
     this.entriesBuilder = SnapshotMessage.isAlwaysUseFieldBuildersForParent() ? entriesFieldBuilder() : null;
    } else {
     this.entriesBuilder.addAllMessages(SnapshotMessage.getRecordsInternal(other));
    }
   }
  }
  // Only a set enabled value is copied; an unset one leaves this builder's value and bit alone.
  if (other.hasEnabled())
   setEnabled(other.getEnabled());
  if (!SnapshotMessage.getIdsInternal(other).isEmpty()) {
   // Ids use the same adopt-when-empty, otherwise-append rule, with ownership bit 0x20.
   if (this.ids.isEmpty()) {
    this.ids = SnapshotMessage.getIdsInternal(other);
    this.presenceBits &= 0xFFFFFFDF;
    if (flowFlag != 0) {
     ensureIdsIsMutable();
    }
   } else {
    ensureIdsIsMutable();
    this.ids.addAll(SnapshotMessage.getIdsInternal(other));
   }
   onChanged();
  }
  mergeUnknownFields(other.getUnknownFields());
  return this;
 }

 /**
  * Has no required fields to check, so this builder always reports itself as initialized.
  */
 public final boolean isInitialized() {
  return true;
 }

 /**
  * Parses one SnapshotMessage from the stream and merges it in. The finally block runs on success
  * and on failure.
  */
 public ConfigSetBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
  SnapshotMessage parsedMessage = null;
  try {
   parsedMessage = SnapshotMessage.PARSER.parsePartialFrom(input, extensionRegistry);
  } catch (InvalidProtocolBufferException e) {
   // On a parse failure, whatever was read before the error is still merged by the finally block,
   // and then the exception is rethrown. A null unfinished message skips the merge.
   parsedMessage = (SnapshotMessage) e.getUnfinishedMessage();
   throw e;
  } finally {
   if (parsedMessage != null)
    mergeFromMessage(parsedMessage);
  }
  return this;
 }

 /**
  * Reflects only bit 0x1, not whether the value differs from the default instance.
  */
 public boolean hasMetadata() {
  return ((this.presenceBits & 0x1) == 1);
 }

 /**
  * Reads whichever form is live: the plain value, or the field builder's current message.
  */
 public ServerInfo getMetadata() {
  if (this.configBuilder == null)
   return this.config;
  return (ServerInfo) this.configBuilder.getMessage();
 }

 /**
  * Replaces the metadata outright and marks it set; a null value throws NullPointerException while
  * no field builder exists.
  */
 public ConfigSetBuilder setConfig(ServerInfo value) {
  if (this.configBuilder == null) {
   if (value == null)
    throw new NullPointerException();
   this.config = value;
   onChanged();
   if (AgentState.flowFlag != 0)
    this.configBuilder.setMessage(value);
  } else {
   this.configBuilder.setMessage(value);
  }
  this.presenceBits |= 0x1;
  return this;
 }

 /**
  * Stores a snapshot built from the given builder, so later edits to that builder do not reach
  * this one.
  */
 public ConfigSetBuilder setConfigFromBuilder(RecordMessageBuilder e) {
  if (this.configBuilder == null) {
   this.config = e.build();
   onChanged();
   if (AgentState.flowFlag != 0)
    this.configBuilder.setMessage(e.build());
  } else {
   this.configBuilder.setMessage(e.build());
  }
  this.presenceBits |= 0x1;
  return this;
 }

 /**
  * Merges into the existing metadata field by field, and marks it set.
  */
 public ConfigSetBuilder mergeConfig(ServerInfo value) {
  int flowFlag = AgentState.flowFlag;
  if (this.configBuilder == null) {
   // A combined copy is built only when metadata is already set and is not the shared default
   // instance; otherwise the incoming value replaces it.
   if ((this.presenceBits & 0x1) == 1 && this.config != ServerInfo.getDefaultInstance()) {
    this.config =
      ServerInfo.newBuilder(this.config).mergeFromCounter(value).buildPartial();
    if (flowFlag != 0) {
     this.config = value;
    }
   } else {
    this.config = value;
   }
   onChanged();
   if (flowFlag != 0)
    this.configBuilder.mergeFrom(value);
  } else {
   this.configBuilder.mergeFrom(value);
  }
  this.presenceBits |= 0x1;
  return this;
 }

 /**
  * Restores the default instance and clears bit 0x1, so hasMetadata turns false.
  */
 public ConfigSetBuilder clearConfig() {
  if (this.configBuilder == null) {
   this.config = ServerInfo.getDefaultInstance();
   onChanged();
   if (AgentState.flowFlag != 0)
    this.configBuilder.clear();
  } else {
   this.configBuilder.clear();
  }
  this.presenceBits &= 0xFFFFFFFE;
  return this;
 }

 /**
  * Sets the presence bit before returning the nested builder, so metadata counts as present even
  * if the caller never edits it. The first call also switches this field to field-builder form.
  */
 public RecordMessageBuilder getConfigBuilder() {
  this.presenceBits |= 0x1;
  onChanged();
  return (RecordMessageBuilder) configFieldBuilder().getBuilder();
 }

 /**
  * Returns a read-only view without forcing the field builder to be created.
  */
 public CounterOrBuilder getMetadataOrBuilder() {
  if (this.configBuilder != null)
   return (CounterOrBuilder) this.configBuilder.getMessageOrBuilder();
  return this.config;
 }

 /**
  * Created lazily, once: the current value is handed to the field builder and the plain field is
  * set to null, so from then on every accessor must go through configBuilder.
  */
 private SingleFieldBuilder<ServerInfo, RecordMessageBuilder, CounterOrBuilder> configFieldBuilder() {
  if (this.configBuilder == null) {
   this.configBuilder = new SingleFieldBuilder(this.config, getParentForChildren(), isClean());

   this.config = null;
  }
  return this.configBuilder;
 }

 /**
  * Settings mirror metadata in every accessor, using bit 0x2 and limits/limitsBuilder.
  */
 public boolean hasSettings() {
  return ((this.presenceBits & 0x2) == 2);
 }

 public SessionInfo getSettings() {
  if (this.limitsBuilder == null)
   return this.limits;
  return (SessionInfo) this.limitsBuilder.getMessage();
 }

 /**
  * Replaces settings outright and marks them set; a null value throws NullPointerException while
  * no field builder exists.
  */
 public ConfigSetBuilder setLimits(SessionInfo value) {
  if (this.limitsBuilder == null) {
   if (value == null)
    throw new NullPointerException();
   this.limits = value;
   onChanged();
   if (AgentState.flowFlag != 0)
    this.limitsBuilder.setMessage(value);
  } else {
   this.limitsBuilder.setMessage(value);
  }
  this.presenceBits |= 0x2;
  return this;
 }

 public ConfigSetBuilder setLimitsFromBuilder(TelemetryBatchBuilder e) {
  if (this.limitsBuilder == null) {
   this.limits = e.build();
   onChanged();
   if (AgentState.flowFlag != 0)
    this.limitsBuilder.setMessage(e.build());
  } else {
   this.limitsBuilder.setMessage(e.build());
  }
  this.presenceBits |= 0x2;
  return this;
 }

 /**
  * Merges field by field only when settings are already set and are not the default instance;
  * otherwise the incoming value replaces them.
  */
 public ConfigSetBuilder mergeLimits(SessionInfo value) {
  int flowFlag = AgentState.flowFlag;
  if (this.limitsBuilder == null) {
   if ((this.presenceBits & 0x2) == 2 && this.limits != SessionInfo.getDefaultInstance()) {
    this.limits =
      SessionInfo.newBuilderFromSession(this.limits).mergeFromBatch(value).buildPartial();
    if (flowFlag != 0) {
     this.limits = value;
    }
   } else {
    this.limits = value;
   }
   onChanged();
   if (flowFlag != 0)
    this.limitsBuilder.mergeFrom(value);
  } else {
   this.limitsBuilder.mergeFrom(value);
  }
  this.presenceBits |= 0x2;
  return this;
 }

 public ConfigSetBuilder clearLimits() {
  if (this.limitsBuilder == null) {
   this.limits = SessionInfo.getDefaultInstance();
   onChanged();
   if (AgentState.flowFlag != 0)
    this.limitsBuilder.clear();
  } else {
   this.limitsBuilder.clear();
  }
  this.presenceBits &= 0xFFFFFFFD;
  return this;
 }

 /**
  * Marks settings present before returning the nested builder, as getConfigBuilder does for
  * metadata.
  */
 public TelemetryBatchBuilder getLimitsBuilder() {
  this.presenceBits |= 0x2;
  onChanged();
  return (TelemetryBatchBuilder) limitsFieldBuilder().getBuilder();
 }

 public ExtendedConfigOrBuilder getSettingsOrBuilder() {
  if (this.limitsBuilder != null)
   return (ExtendedConfigOrBuilder) this.limitsBuilder.getMessageOrBuilder();
  return this.limits;
 }

 /**
  * After this runs, limits is null and limitsBuilder is the only holder of the value.
  */
 private SingleFieldBuilder<SessionInfo, TelemetryBatchBuilder, ExtendedConfigOrBuilder> limitsFieldBuilder() {
  if (this.limitsBuilder == null) {
   this.limitsBuilder = new SingleFieldBuilder(this.limits, getParentForChildren(), isClean());

   this.limits = null;
  }
  return this.limitsBuilder;
 }

 /**
  * Copy-on-write guard: the first write after construction, adoption or a build copies the list
  * into a private ArrayList and sets bit 0x4. Later writes skip the copy.
  */
 private void ensureItemsIsMutable() {
  if ((this.presenceBits & 0x4) != 4) {
   this.items = new ArrayList<Envelope>(this.items);
   this.presenceBits |= 0x4;
  }
 }

 /**
  * In plain-list form, callers get an unmodifiable wrapper and cannot change the builder's list
  * through it.
  */
 public List<Envelope> getEntriesList() {
  if (this.itemsBuilder == null)
   return Collections.unmodifiableList(this.items);
  return this.itemsBuilder.getMessageList();
 }

 public int getEntriesCount() {
  if (this.itemsBuilder == null)
   return this.items.size();
  return this.itemsBuilder.getCount();
 }

 public Envelope getEntries(int index) {
  if (this.itemsBuilder == null)
   return this.items.get(index);
  return (Envelope) this.itemsBuilder.getMessage(index);
 }

 /**
  * Replaces the element at an existing index. A null value throws NullPointerException, and an
  * index outside 0..size-1 fails in the list.
  */
 public ConfigSetBuilder setItems(int index, Envelope value) {
  if (this.itemsBuilder == null) {
   if (value == null)
    throw new NullPointerException();
   ensureItemsIsMutable();
   this.items.set(index, value);
   onChanged();
   if (AgentState.flowFlag == 0)
    return this;
  }
  this.itemsBuilder.setMessage(index, value);
  return this;
 }

 /**
  * Stores the built message, not the given builder, so later changes to that builder are not
  * reflected.
  */
 public ConfigSetBuilder setItemsFromBuilder(int index, EnvelopeBuilder to) {
  if (this.itemsBuilder == null) {
   ensureItemsIsMutable();
   this.items.set(index, to.build());
   onChanged();
   if (AgentState.flowFlag == 0)
    return this;
  }
  this.itemsBuilder.setMessage(index, to.build());
  return this;
 }

 /**
  * Appends after copying the list into an owned one if needed; a null value throws
  * NullPointerException.
  */
 public ConfigSetBuilder addItems(Envelope value) {
  if (this.itemsBuilder == null) {
   if (value == null)
    throw new NullPointerException();
   ensureItemsIsMutable();
   this.items.add(value);
   onChanged();
   if (AgentState.flowFlag == 0)
    return this;
  }
  this.itemsBuilder.addMessage(value);
  return this;
 }

 /**
  * Inserts and shifts later elements; index may equal the current size to append.
  */
 public ConfigSetBuilder addItemsAt(int index, Envelope value) {
  if (this.itemsBuilder == null) {
   if (value == null)
    throw new NullPointerException();
   ensureItemsIsMutable();
   this.items.add(index, value);
   onChanged();
   if (AgentState.flowFlag == 0)
    return this;
  }
  this.itemsBuilder.addMessage(index, value);
  return this;
 }

 public ConfigSetBuilder addItemsFromBuilder(EnvelopeBuilder fixedValue) {
  if (this.itemsBuilder == null) {
   ensureItemsIsMutable();
   this.items.add(fixedValue.build());
   onChanged();
   if (AgentState.flowFlag == 0)
    return this;
  }
  this.itemsBuilder.addMessage(fixedValue.build());
  return this;
 }

 public ConfigSetBuilder addItemsFromBuilderAt(int index, EnvelopeBuilder to) {
  if (this.itemsBuilder == null) {
   ensureItemsIsMutable();
   this.items.add(index, to.build());
   onChanged();
   if (AgentState.flowFlag == 0)
    return this;
  }
  this.itemsBuilder.addMessage(index, to.build());
  return this;
 }

 /**
  * Adds all values in iteration order after one ownership check, rather than one per element.
  */
 public ConfigSetBuilder addAllItems(Iterable<? extends Envelope> values) {
  if (this.itemsBuilder == null) {
   ensureItemsIsMutable();
   GeneratedMessage.Builder.addAll(values, this.items);
   onChanged();
   if (AgentState.flowFlag == 0)
    return this;
  }
  this.itemsBuilder.addAllMessages(values);
  return this;
 }

 /**
  * Goes back to the shared empty list and clears bit 0x4, so the next add copies again.
  */
 public ConfigSetBuilder clearItems() {
  if (this.itemsBuilder == null) {
   this.items = Collections.emptyList();
   this.presenceBits &= 0xFFFFFFFB;
   onChanged();
   if (AgentState.flowFlag == 0)
    return this;
  }
  this.itemsBuilder.clear();
  return this;
 }

 /**
  * Removes and shifts later elements down; an invalid index fails in the list.
  */
 public ConfigSetBuilder removeItems(int index) {
  if (this.itemsBuilder == null) {
   ensureItemsIsMutable();
   this.items.remove(index);
   onChanged();
   if (AgentState.flowFlag == 0)
    return this;
  }
  this.itemsBuilder.remove(index);
  return this;
 }

 /**
  * Forces field-builder form for the items list and returns an editable builder for one existing
  * element.
  */
 public EnvelopeBuilder getItemsBuilder(int index) {
  return (EnvelopeBuilder) itemsFieldBuilder().getBuilder(index);
 }

 public RecordOrBuilder6 getEntriesOrBuilder(int index) {
  if (this.itemsBuilder == null)
   return this.items.get(index);
  return (RecordOrBuilder6) this.itemsBuilder.getMessageOrBuilder(index);
 }

 public List<? extends RecordOrBuilder6> getEntriesOrBuilderList() {
  if (this.itemsBuilder != null)
   return this.itemsBuilder.getMessageOrBuilderList();
  return Collections.unmodifiableList(this.items);
 }

 /**
  * Appends a default Envelope and returns its builder for editing in place.
  */
 public EnvelopeBuilder addItemsBuilder() {
  return (EnvelopeBuilder) itemsFieldBuilder().addBuilder(Envelope.getDefaultInstance());
 }

 public EnvelopeBuilder addItemsBuilderAt(int index) {
  return (EnvelopeBuilder) itemsFieldBuilder().addBuilder(index, Envelope.getDefaultInstance());
 }

 public List<EnvelopeBuilder> getItemsBuilderList() {
  return itemsFieldBuilder().getBuilderList();
 }

 /**
  * The ownership bit tells the repeated field builder whether the list is already private.
  * Afterwards items is null and itemsBuilder is the only holder of the list.
  */
 private RepeatedFieldBuilder<Envelope, EnvelopeBuilder, RecordOrBuilder6> itemsFieldBuilder() {
  if (this.itemsBuilder == null) {
   this.itemsBuilder = new RepeatedFieldBuilder(this.items, ((this.presenceBits & 0x4) == 4), getParentForChildren(), isClean());

   this.items = null;
  }
  return this.itemsBuilder;
 }

 /**
  * Copy-on-write guard for entries, using bit 0x8 in the same way items use 0x4.
  */
 private void ensureEntriesIsMutable() {
  if ((this.presenceBits & 0x8) != 8) {
   this.entries = new ArrayList<TransactionInfo>(this.entries);
   this.presenceBits |= 0x8;
  }
 }

 public List<TransactionInfo> getRecordsList() {
  if (this.entriesBuilder == null)
   return Collections.unmodifiableList(this.entries);
  return this.entriesBuilder.getMessageList();
 }

 public int getRecordsCount() {
  if (this.entriesBuilder == null)
   return this.entries.size();
  return this.entriesBuilder.getCount();
 }

 public TransactionInfo getRecords(int index) {
  if (this.entriesBuilder == null)
   return this.entries.get(index);
  return (TransactionInfo) this.entriesBuilder.getMessage(index);
 }

 /**
  * Entries accessors mirror the items accessors, with TransactionInfo elements and entriesBuilder
  * as the field-builder form.
  */
 public ConfigSetBuilder setEntries(int index, TransactionInfo value) {
  if (this.entriesBuilder == null) {
   if (value == null)
    throw new NullPointerException();
   ensureEntriesIsMutable();
   this.entries.set(index, value);
   onChanged();
   if (AgentState.flowFlag == 0)
    return this;
  }
  this.entriesBuilder.setMessage(index, value);
  return this;
 }

 public ConfigSetBuilder setEntriesFromBuilder(int index, ConfigBuilder3 fixedValue) {
  if (this.entriesBuilder == null) {
   ensureEntriesIsMutable();
   this.entries.set(index, fixedValue.build());
   onChanged();
   if (AgentState.flowFlag == 0)
    return this;
  }
  this.entriesBuilder.setMessage(index, fixedValue.build());
  return this;
 }

 public ConfigSetBuilder addEntries(TransactionInfo value) {
  if (this.entriesBuilder == null) {
   if (value == null)
    throw new NullPointerException();
   ensureEntriesIsMutable();
   this.entries.add(value);
   onChanged();
   if (AgentState.flowFlag == 0)
    return this;
  }
  this.entriesBuilder.addMessage(value);
  return this;
 }

 public ConfigSetBuilder addEntriesAt(int index, TransactionInfo value) {
  if (this.entriesBuilder == null) {
   if (value == null)
    throw new NullPointerException();
   ensureEntriesIsMutable();
   this.entries.add(index, value);
   onChanged();
   if (AgentState.flowFlag == 0)
    return this;
  }
  this.entriesBuilder.addMessage(index, value);
  return this;
 }

 public ConfigSetBuilder addEntriesFromBuilder(ConfigBuilder3 fixedValue) {
  if (this.entriesBuilder == null) {
   ensureEntriesIsMutable();
   this.entries.add(fixedValue.build());
   onChanged();
   if (AgentState.flowFlag == 0)
    return this;
  }
  this.entriesBuilder.addMessage(fixedValue.build());
  return this;
 }

 public ConfigSetBuilder addEntriesFromBuilderAt(int index, ConfigBuilder3 fixedValue) {
  if (this.entriesBuilder == null) {
   ensureEntriesIsMutable();
   this.entries.add(index, fixedValue.build());
   onChanged();
   if (AgentState.flowFlag == 0)
    return this;
  }
  this.entriesBuilder.addMessage(index, fixedValue.build());
  return this;
 }

 public ConfigSetBuilder addAllEntries(Iterable<? extends TransactionInfo> values) {
  if (this.entriesBuilder == null) {
   ensureEntriesIsMutable();
   GeneratedMessage.Builder.addAll(values, this.entries);
   onChanged();
   if (AgentState.flowFlag == 0)
    return this;
  }
  this.entriesBuilder.addAllMessages(values);
  return this;
 }

 /**
  * Returns to the shared empty list and clears ownership bit 0x8.
  */
 public ConfigSetBuilder clearEntries() {
  if (this.entriesBuilder == null) {
   this.entries = Collections.emptyList();
   this.presenceBits &= 0xFFFFFFF7;
   onChanged();
   if (AgentState.flowFlag == 0)
    return this;
  }
  this.entriesBuilder.clear();
  return this;
 }

 public ConfigSetBuilder removeEntries(int index) {
  if (this.entriesBuilder == null) {
   ensureEntriesIsMutable();
   this.entries.remove(index);
   onChanged();
   if (AgentState.flowFlag == 0)
    return this;
  }
  this.entriesBuilder.remove(index);
  return this;
 }

 public ConfigBuilder3 getEntriesBuilder(int index) {
  return (ConfigBuilder3) entriesFieldBuilder().getBuilder(index);
 }

 public ItemOrBuilder getRecordsOrBuilder(int index) {
  if (this.entriesBuilder == null)
   return this.entries.get(index);
  return (ItemOrBuilder) this.entriesBuilder.getMessageOrBuilder(index);
 }

 public List<? extends ItemOrBuilder> getRecordsOrBuilderList() {
  if (this.entriesBuilder != null)
   return this.entriesBuilder.getMessageOrBuilderList();
  return Collections.unmodifiableList(this.entries);
 }

 public ConfigBuilder3 addEntriesBuilder() {
  return (ConfigBuilder3) entriesFieldBuilder().addBuilder(TransactionInfo.getDefaultInstance());
 }

 public ConfigBuilder3 addEntriesBuilderAt(int index) {
  return (ConfigBuilder3) entriesFieldBuilder().addBuilder(index, TransactionInfo.getDefaultInstance());
 }

 public List<ConfigBuilder3> getEntriesBuilderList() {
  return entriesFieldBuilder().getBuilderList();
 }

 /**
  * Hands entries and its ownership flag to the field builder, then nulls the plain list.
  */
 private RepeatedFieldBuilder<TransactionInfo, ConfigBuilder3, ItemOrBuilder> entriesFieldBuilder() {
  if (this.entriesBuilder == null) {
   this.entriesBuilder = new RepeatedFieldBuilder(this.entries, ((this.presenceBits & 0x8) == 8), getParentForChildren(), isClean());

   this.entries = null;
  }
  return this.entriesBuilder;
 }

 /**
  * Presence is tracked apart from the value, so an explicit false still reports true here.
  */
 public boolean hasEnabled() {
  return ((this.presenceBits & 0x10) == 16);
 }

 public boolean getEnabled() {
  return this.enabled;
 }

 public ConfigSetBuilder setEnabled(boolean value) {
  this.presenceBits |= 0x10;
  this.enabled = value;
  onChanged();
  return this;
 }

 /**
  * Clears the presence bit and resets the value to false.
  */
 public ConfigSetBuilder clearEnabled() {
  this.presenceBits &= 0xFFFFFFEF;
  this.enabled = false;
  onChanged();
  return this;
 }

 /**
  * Copy-on-write guard for ids, using bit 0x20.
  */
 private void ensureIdsIsMutable() {
  if ((this.presenceBits & 0x20) != 32) {
   this.ids = new ArrayList<Long>(this.ids);
   this.presenceBits |= 0x20;
  }
 }

 public List<Long> getIdsList() {
  return Collections.unmodifiableList(this.ids);
 }

 public int getIdsCount() {
  return this.ids.size();
 }

 /**
  * Unboxes the stored Long; an index outside 0..size-1 fails in the list.
  */
 public long getIds(int index) {
  return ((Long) this.ids.get(index)).longValue();
 }

 /**
  * Boxes the value and replaces the element at an existing index after securing ownership.
  */
 public ConfigSetBuilder setIds(int index, long value) {
  ensureIdsIsMutable();
  this.ids.set(index, Long.valueOf(value));
  onChanged();
  return this;
 }

 public ConfigSetBuilder addIds(long value) {
  ensureIdsIsMutable();
  this.ids.add(Long.valueOf(value));
  onChanged();
  return this;
 }

 /**
  * Ownership is secured once, then all values are appended in iteration order.
  */
 public ConfigSetBuilder addAllIds(Iterable<? extends Long> values) {
  ensureIdsIsMutable();
  GeneratedMessage.Builder.addAll(values, this.ids);
  onChanged();
  return this;
 }

 /**
  * Returns to the shared empty list; clearing 0x20 makes the next write copy again.
  */
 public ConfigSetBuilder clearIds() {
  this.ids = Collections.emptyList();
  this.presenceBits &= 0xFFFFFFDF;
  onChanged();
  return this;
 }

 /**
  * Package-level factory for a builder with no parent.
  */
 static ConfigSetBuilder newBuilderInstance() {
  return create();
 }

 // Package-visible entry to the private parent constructor; the marker argument is unused.
 ConfigSetBuilder(Object parent, BuilderMarker marker) {
  this(parent);
 }
}
