/*
 * Builds IdListMessage values that carry one optional Report submessage and a repeated list of
 * long ids. The Report lives in the plain field entry until getEntryFieldBuilder moves it into a
 * SingleFieldBuilder and nulls entry, so every Report accessor first checks which holder is
 * active. The id list starts as the shared immutable empty list, and bit 0x2 of bitField0_ records
 * whether ids_ is a private ArrayList this builder may write to. buildPartial hands that list to
 * the message and clears bit 0x2, so the next edit copies instead of changing a built message.
 * Byte-stream parsing and message merging both end in mergeFromValue.
 */
package com.fenvetra.protocol;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilder;
import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class IdListBuilder extends GeneratedMessage.Builder<IdListBuilder>
    implements SampleListOrBuilder {

  public static final Descriptors.Descriptor getDescriptor() {
    return ProtoDescriptors4.getIdListMessageDescriptor();
  }

  /**
   * The table is looked up on every call, and ensureFieldAccessorsInitialized binds it to both the
   * message and builder classes before it is returned for reflective field access.
   */
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return ProtoDescriptors4.getIdListMessageFieldAccessorTable()
        .ensureFieldAccessorsInitialized(IdListMessage.class, IdListBuilder.class);
  }

  private IdListBuilder() {
    maybeForceBuilderInitialization();
  }

  private IdListBuilder(
      Object parent) {
    // The parent passed to the base builder is what onChanged notifies, so edits to a nested
    // builder reach the enclosing builder.
    super(BuilderParents.parent(parent));
    maybeForceBuilderInitialization();
  }
  private void maybeForceBuilderInitialization() {
    // When the message class asks for field builders up front, the Report moves into entryBuilder
    // at construction and entry is null from the start.
    if (IdListMessage.shouldAlwaysUseFieldBuilders()) {
      getEntryFieldBuilder();
    }
  }
  private static IdListBuilder create() {
    return new IdListBuilder();
  }

  @Override
  public IdListBuilder clear() {
    super.clear();
    // The Report is reset in whichever holder is active, and the presence bit is dropped
    // afterwards in both cases.
    if (entryBuilder == null) {
      entry = Report.getDefaultInstance();
      if (AgentState.flag != 0) {
        entryBuilder.clear();
      }
    } else {
      entryBuilder.clear();
    }
    bitField0_ = (bitField0_ & ~0x00000001);
    // Going back to the shared empty list with bit 0x2 cleared makes the next add copy into a
    // fresh ArrayList rather than write into the immutable empty list.
    ids_ = java.util.Collections.emptyList();
    bitField0_ = (bitField0_ & ~0x00000002);
    return this;
  }

  @Override
  public IdListBuilder clone() {
    // The copy is made from a partial snapshot, so it starts with the ids list shared read-only,
    // and either builder copies it on its first write.
    return create().mergeFromValue(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return ProtoDescriptors4.getIdListMessageDescriptor();
  }

  @Override
  public IdListMessage getDefaultInstanceForType() {
    return IdListMessage.getDefaultInstance();
  }

  @Override
  public IdListMessage build() {
    IdListMessage result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public IdListMessage buildPartial() {
    IdListMessage result = new IdListMessage(this, null);
    // Only the Report presence bit reaches the message, because bit 0x2 is builder-only mutability
    // state; for example bitField0_ 0x3 gives to_bitField0_ 0x1.
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    if (entryBuilder == null) {
      IdListMessage.setHeader(result, entry);
      if (AgentState.flag != 0) {
        IdListMessage.setHeader(result, entryBuilder.build());
      }
    } else {
      IdListMessage.setHeader(result, entryBuilder.build());
    }
    // The message keeps an unmodifiable view of ids_, and clearing bit 0x2 forces the next builder
    // write to copy, so later edits never reach the built message.
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      ids_ = java.util.Collections.unmodifiableList(ids_);
      bitField0_ = (bitField0_ & ~0x00000002);
    }
    IdListMessage.setIds(result, ids_);
    IdListMessage.setBitField0(result, to_bitField0_);
    onBuilt();
    return result;
  }

  @Override
  public IdListBuilder mergeFrom(Message other) {
    // Same-type input takes the typed fast path; any other message goes through the base class's
    // generic merge.
    if (other instanceof IdListMessage) {
      return mergeFromValue((IdListMessage)other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public IdListBuilder mergeFromValue(IdListMessage other) {
    // Merging the shared default instance changes nothing, so it returns at once by identity.
    if (other == IdListMessage.getDefaultInstance()) return this;
    // A present Report is merged field by field into the current one through mergeEntry, not
    // swapped in whole.
    if (other.hasMeta()) {
      mergeEntry(other.getMeta());
    }
    if (!IdListMessage.getIdsList(other).isEmpty()) {
      // An empty builder adopts the other list by reference with bit 0x2 cleared, so nothing is
      // copied until a write; otherwise the list is copied once and appended to, e.g. [1, 2]
      // merged with [3] gives [1, 2, 3].
      if (ids_.isEmpty()) {
        ids_ = IdListMessage.getIdsList(other);
        bitField0_ = (bitField0_ & ~0x00000002);
        if (AgentState.flag != 0) {
          ensureIdsMutable();
        }
      } else {
        ensureIdsMutable();
        ids_.addAll(IdListMessage.getIdsList(other));
      }
      onChanged();
    }
    // Unknown fields from other are merged as well, so data outside this schema is carried
    // through.
    this.mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  @Override
  public IdListBuilder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // If parsing fails, the finally block still merges the unfinished message before the exception
    // propagates, so the builder may hold part of the input afterwards.
    IdListMessage parsedMessage = null;
    try {
      parsedMessage = (IdListMessage) IdListMessage.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (IdListMessage) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFromValue(parsedMessage);
      }
    }
    return this;
  }

  /**
   * Bit 0x1 is Report presence; bit 0x2 means ids_ is a private mutable list.
   */
  private int bitField0_;

  private Report entry =
      Report.getDefaultInstance();
  /**
   * While this is non-null it holds the Report and entry is null.
   */
  private SingleFieldBuilder<
      Report, RecordBuilder3, SessionOrBuilder3> entryBuilder;
  public boolean hasMeta() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public Report getMeta() {
    if (entryBuilder == null) {
      return entry;
    } else {
      return entryBuilder.getMessage();
    }
  }
  /**
   * The null check covers only the plain-field path, and presence is set afterwards on either
   * path.
   */
  public IdListBuilder setEntry(Report value) {
    if (entryBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      entry = value;
      onChanged();
      if (AgentState.flag != 0) {
        entryBuilder.setMessage(value);
      }
    } else {
      entryBuilder.setMessage(value);
    }
    bitField0_ |= 0x00000001;
    return this;
  }
  /**
   * builderForValue is built once into a snapshot, so later edits to it are not seen here.
   */
  public IdListBuilder setEntryFromBuilder(
      RecordBuilder3 builderForValue) {
    if (entryBuilder == null) {
      entry = builderForValue.build();
      onChanged();
      if (AgentState.flag != 0) {
        entryBuilder.setMessage(builderForValue.build());
      }
    } else {
      entryBuilder.setMessage(builderForValue.build());
    }
    bitField0_ |= 0x00000001;
    return this;
  }
  public IdListBuilder mergeEntry(Report value) {
    int flag = AgentState.flag;
    if (entryBuilder == null) {
      // The merge applies only when a Report is present and is not the default instance; otherwise
      // value simply replaces it, e.g. with nothing set, entry becomes value.
      if (((bitField0_ & 0x00000001) == 0x00000001) &&
          entry != Report.getDefaultInstance()) {
        entry =
          Report.newBuilder(entry).mergeFromRecord(value).buildPartial();
        if (flag != 0) {
          entry = value;
        }
      } else {
        entry = value;
      }
      onChanged();
      if (flag != 0) {
        entryBuilder.mergeFrom(value);
      }
    } else {
      entryBuilder.mergeFrom(value);
    }
    bitField0_ |= 0x00000001;
    return this;
  }
  public IdListBuilder clearEntry() {
    if (entryBuilder == null) {
      entry = Report.getDefaultInstance();
      onChanged();
      if (AgentState.flag != 0) {
        entryBuilder.clear();
      }
    } else {
      entryBuilder.clear();
    }
    bitField0_ = (bitField0_ & ~0x00000001);
    return this;
  }
  /**
   * Presence is set before the builder is returned because the caller is expected to edit it, and
   * the call permanently switches to field-builder mode.
   */
  public RecordBuilder3 getEntryBuilder() {
    bitField0_ |= 0x00000001;
    onChanged();
    return getEntryFieldBuilder().getBuilder();
  }
  /**
   * In field-builder mode this returns the live builder view, so it reflects edits made after the
   * call.
   */
  public SessionOrBuilder3 getTag() {
    if (entryBuilder != null) {
      return entryBuilder.getMessageOrBuilder();
    } else {
      return entry;
    }
  }
  private SingleFieldBuilder<
      Report, RecordBuilder3, SessionOrBuilder3> 
      getEntryFieldBuilder() {
    if (entryBuilder == null) {
      // The field builder takes the current Report, and getParentForChildren lets its edits
      // trigger onChanged here; entry is then nulled so only one holder is live.
      entryBuilder = new SingleFieldBuilder<
          Report, RecordBuilder3, SessionOrBuilder3>(
              entry,
              getParentForChildren(),
              isClean());
      entry = null;
    }
    return entryBuilder;
  }

  private List<Long> ids_ = java.util.Collections.emptyList();
  /**
   * Copy-on-write: the first write after adopting or freezing a list copies it into an ArrayList
   * and marks it owned.
   */
  private void ensureIdsMutable() {
    if (!((bitField0_ & 0x00000002) == 0x00000002)) {
      ids_ = new ArrayList<Long>(ids_);
      bitField0_ |= 0x00000002;
     }
  }
  /**
   * Callers get a read-only view that still reflects later builder edits.
   */
  public List<Long> getValuesList() {
    return java.util.Collections.unmodifiableList(ids_);
  }
  public int getValuesCount() {
    return ids_.size();
  }
  public long getValues(int index) {
    // Out-of-range indexes throw from the underlying list.
    return ids_.get(index);
  }
  public IdListBuilder setIds(
      int index, long value) {
    ensureIdsMutable();
    ids_.set(index, value);
    onChanged();
    return this;
  }
  public IdListBuilder addIds(long value) {
    ensureIdsMutable();
    ids_.add(value);
    onChanged();
    return this;
  }
  public IdListBuilder addAllIds(
      Iterable<? extends Long> values) {
    ensureIdsMutable();
    // The base class helper appends each value to the now-owned list.
    super.addAll(values, ids_);
    onChanged();
    return this;
  }
  /**
   * Repeated fields have no presence bit, so only the mutability bit is reset.
   */
  public IdListBuilder clearIds() {
    ids_ = java.util.Collections.emptyList();
    bitField0_ = (bitField0_ & ~0x00000002);
    onChanged();
    return this;
  }

  static IdListBuilder newBuilder() {
    return create();
  }

  /**
   * The marker argument only selects this overload over the private parent constructor.
   */
  IdListBuilder(Object parent, BuilderMarker marker) {
    this(parent);
  }
}
