/*
 * Builds a NameValuePairList message that holds a repeated list of Common$NameValuePair entries,
 * using protobuf's GeneratedMessage.Builder machinery. The pairs live in one of two stores. The
 * first is a plain list whose ownership is tracked by bit 0x1 of bitField0. The second is a
 * RepeatedFieldBuilder, created on demand by getNameValuePairsFieldBuilder, which then sets the
 * plain list to null. Each accessor and mutator checks which store is active and forwards to it.
 * buildPartial freezes the plain list and hands it to the message, while mergeList and both
 * mergeFrom overloads fold another list's pairs and unknown fields into this builder.
 */
package com.fenvetra.protocol;

import appdynamics.pb.Common$NameValuePair;
import appdynamics.pb.Common$NameValuePair$Builder;
import appdynamics.pb.Common$NameValuePairOrBuilder;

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

public final class NameValueListBuilder extends GeneratedMessage.Builder<NameValueListBuilder>
  implements NameValuePairListOrBuilder
{
  /**
   * Bit 0x1 set means nameValuePairs is a mutable ArrayList owned by this builder. Clear means it
   * may be shared (the empty singleton, or a list adopted from a message) and must be copied
   * before any write.
   */
  private int bitField0;
  /**
   * Starts as the shared immutable empty list, so the first write goes through
   * ensureNameValuePairsMutable and copies it.
   */
  private List<Common$NameValuePair> nameValuePairs = Collections.emptyList();

  /**
   * Null until getNameValuePairsFieldBuilder runs. From then on it owns the pairs and
   * nameValuePairs is null, so exactly one store is live at a time.
   */
  private RepeatedFieldBuilder<Common$NameValuePair, Common$NameValuePair$Builder, Common$NameValuePairOrBuilder> nameValuePairsBuilder;
  public static final Descriptors.Descriptor getDescriptor()
  {
    return ProtoDescriptors.getEventDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return ProtoDescriptors.getEventAccessorTable().ensureFieldAccessorsInitialized(NameValuePairList.class, NameValueListBuilder.class);
  }

  private NameValueListBuilder()
  {
    maybeForceBuilderInit();
  }

  private NameValueListBuilder(Object parent) {
    super(BuilderParents.parent(parent));
    maybeForceBuilderInit();
  }

  private void maybeForceBuilderInit()
  {
    // When the message class asks for field builders always, the repeated-field builder is created
    // at once, so every later call takes the field-builder path.
    if (NameValuePairList.useFieldBuildersAlways())
      getNameValuePairsFieldBuilder();
  }

  private static NameValueListBuilder create()
  {
    return new NameValueListBuilder();
  }

  public NameValueListBuilder clear()
  {
    super.clear();
    // With no field builder, the list goes back to the shared empty list and the ownership bit is
    // cleared, so the next write copies again rather than mutating a list a built message may
    // hold.
    if (this.nameValuePairsBuilder == null) {
      this.nameValuePairs = Collections.emptyList();
      this.bitField0 &= -2;
      if (AgentState.flowFlag == 0)
        return this;
    }
    this.nameValuePairsBuilder.clear();
    return this;
  }

  public NameValueListBuilder clone()
  {
    // Copies by building a partial message and merging it into a fresh builder. Because
    // buildPartial freezes the list, both builders then share one unmodifiable list until either
    // writes and copies it.
    return create().mergeList(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType()
  {
    return ProtoDescriptors.getEventDescriptor();
  }

  public NameValuePairList getDefaultInstanceForType()
  {
    return NameValuePairList.getDefaultInstance();
  }

  public NameValuePairList build() {
    NameValuePairList result = buildPartial();
    if (!(result.isInitialized())) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public NameValuePairList buildPartial() {
    NameValuePairList result = new NameValuePairList(this, null);
    int from_bitField0_ = this.bitField0;
    if (this.nameValuePairsBuilder == null) {
      // Wrapping the list as unmodifiable and clearing bit 0x1 lets the message keep the same list
      // without a copy. For example, after adding two pairs the bit is set; buildPartial freezes
      // that list of 2, and a third add first copies it, so this builder has 3 while the message
      // still sees 2.
      if ((this.bitField0 & 0x1) == 1) {
        this.nameValuePairs = Collections.unmodifiableList(this.nameValuePairs);
        this.bitField0 &= -2;
      }
      NameValuePairList.setPairs(result, this.nameValuePairs);
      if (AgentState.flowFlag != 0) {
        NameValuePairList.setPairs(result, this.nameValuePairsBuilder.build());
      }
    } else {
      NameValuePairList.setPairs(result, this.nameValuePairsBuilder.build());
    }
    // Tells the protobuf base class a message was built, so it marks the builder clean for its
    // parent.
    onBuilt();
    return result;
  }

  public NameValueListBuilder mergeFrom(Message other) {
    // Messages of the same type take the typed merge; any other Message goes through the
    // superclass's generic, descriptor-driven merge.
    if ((other instanceof NameValuePairList)) {
      return mergeList((NameValuePairList)other);
    }
    super.mergeFrom(other);
    return this;
  }

  public NameValueListBuilder mergeList(NameValuePairList other) {
    int k = AgentState.flowFlag; int j = k;

    // Merging the default instance adds nothing, not even unknown fields, so it returns straight
    // away.
    if (other == NameValuePairList.getDefaultInstance())
    {
      return this;
    }

    if (this.nameValuePairsBuilder == null) {
      // An empty incoming list leaves the pairs untouched; only its unknown fields are merged.
      if (NameValuePairList.getPairs(other).isEmpty()) {
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      // When this builder holds no pairs, the other message's list is adopted by reference with
      // the ownership bit cleared, so it is copied only on a later write. Otherwise a private copy
      // is made and the other pairs are appended in order, so [a] merged with [b, c] gives [a, b,
      // c].
      if (this.nameValuePairs.isEmpty()) {
        this.nameValuePairs = NameValuePairList.getPairs(other);
        this.bitField0 &= -2;
        // With a nonzero flag the adopted list is copied at once; adopting 3 pairs still yields 3.
        if (j != 0) {
          ensureNameValuePairsMutable();
        }
      }
      else
      {
        ensureNameValuePairsMutable();
        this.nameValuePairs.addAll(NameValuePairList.getPairs(other));
      }
      onChanged();
      if (j == 0) {
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }
    }
    // Field-builder path: an empty field builder is discarded and the other list adopted by
    // reference, and a new one is rebuilt over it only if useFieldBuilders() asks for it; a
    // non-empty one appends the incoming pairs.
    if (!(NameValuePairList.getPairs(other).isEmpty())) {
      if (this.nameValuePairsBuilder.isEmpty()) {
        this.nameValuePairsBuilder.dispose();
        this.nameValuePairsBuilder = null;
        this.nameValuePairs = NameValuePairList.getPairs(other);
        this.bitField0 &= -2;
        this.nameValuePairsBuilder = (NameValuePairList.useFieldBuilders() ? getNameValuePairsFieldBuilder() : null);

      }
      else {
        this.nameValuePairsBuilder.addAllMessages(NameValuePairList.getPairs(other));
      }
    }
    // Unknown fields are merged last on both paths, after the pairs.
    mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  public final boolean isInitialized()
  {
    return true;
  }

  public NameValueListBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
  {
    NameValuePairList parsedMessage = null;
    try {
      parsedMessage = (NameValuePairList)NameValuePairList.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      // On a parse failure the partly parsed message is still merged in the finally block before
      // the exception propagates, so the pairs read before the error stay in this builder.
      parsedMessage = (NameValuePairList)e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeList(parsedMessage);
      }
    }
    return this;
  }

  /**
   * Copy-on-write guard: it copies into a new ArrayList and sets bit 0x1 only when the list is not
   * yet owned, so a run of writes copies once.
   */
  private void ensureNameValuePairsMutable() {
    if ((this.bitField0 & 0x1) != 1) {
      this.nameValuePairs = new ArrayList(this.nameValuePairs);
      this.bitField0 |= 1;
    }
  }

  public List<Common$NameValuePair> getPairsList() {
    if (this.nameValuePairsBuilder == null) {
      // Returns a read-only view so callers cannot change the builder's list behind its ownership
      // bit.
      return Collections.unmodifiableList(this.nameValuePairs);
    }
    return this.nameValuePairsBuilder.getMessageList();
  }

  public int getPairsCount() {
    if (this.nameValuePairsBuilder == null) {
      return this.nameValuePairs.size();
    }
    return this.nameValuePairsBuilder.getCount();
  }

  public Common$NameValuePair getPairs(int index) {
    if (this.nameValuePairsBuilder == null) {
      return ((Common$NameValuePair)this.nameValuePairs.get(index));
    }
    return ((Common$NameValuePair)this.nameValuePairsBuilder.getMessage(index));
  }

  public NameValueListBuilder setNameValuePair(int index, Common$NameValuePair value)
  {
    if (this.nameValuePairsBuilder == null) {
      // Null is rejected here before the list is touched; on the field-builder path the value goes
      // straight to RepeatedFieldBuilder.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureNameValuePairsMutable();
      this.nameValuePairs.set(index, value);
      onChanged();
      if (AgentState.flowFlag == 0)
        return this;
    }
    this.nameValuePairsBuilder.setMessage(index, value);
    return this;
  }

  public NameValueListBuilder setNameValuePairBuilder(int index, Common$NameValuePair$Builder builderForValue) {
    if (this.nameValuePairsBuilder == null) {
      ensureNameValuePairsMutable();
      // builderForValue.build() takes a snapshot, so later edits to that builder do not change the
      // stored pair.
      this.nameValuePairs.set(index, builderForValue.build());
      onChanged();
      if (AgentState.flowFlag == 0)
        return this;
    }
    this.nameValuePairsBuilder.setMessage(index, builderForValue.build());
    return this;
  }

  public NameValueListBuilder addNameValuePair(Common$NameValuePair value) {
    if (this.nameValuePairsBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureNameValuePairsMutable();
      this.nameValuePairs.add(value);
      onChanged();
      if (AgentState.flowFlag == 0)
        return this;
    }
    this.nameValuePairsBuilder.addMessage(value);
    return this;
  }

  public NameValueListBuilder addNameValuePairAt(int index, Common$NameValuePair value) {
    if (this.nameValuePairsBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureNameValuePairsMutable();
      // Inserts and shifts later pairs right; the index must be in 0..size, or ArrayList throws
      // IndexOutOfBoundsException.
      this.nameValuePairs.add(index, value);
      onChanged();
      if (AgentState.flowFlag == 0)
        return this;
    }
    this.nameValuePairsBuilder.addMessage(index, value);
    return this;
  }

  public NameValueListBuilder addNameValuePairBuilder(Common$NameValuePair$Builder builderForValue) {
    if (this.nameValuePairsBuilder == null) {
      ensureNameValuePairsMutable();
      this.nameValuePairs.add(builderForValue.build());
      onChanged();
      if (AgentState.flowFlag == 0)
        return this;
    }
    this.nameValuePairsBuilder.addMessage(builderForValue.build());
    return this;
  }

  public NameValueListBuilder addNameValuePairBuilderAt(int index, Common$NameValuePair$Builder builderForValue) {
    if (this.nameValuePairsBuilder == null) {
      ensureNameValuePairsMutable();
      this.nameValuePairs.add(index, builderForValue.build());
      onChanged();
      if (AgentState.flowFlag == 0)
        return this;
    }
    this.nameValuePairsBuilder.addMessage(index, builderForValue.build());
    return this;
  }

  public NameValueListBuilder addAllNameValuePairs(Iterable<? extends Common$NameValuePair> values) {
    if (this.nameValuePairsBuilder == null) {
      ensureNameValuePairsMutable();
      // The inherited addAll helper appends every element of values to the owned list, after the
      // existing pairs.
      addAll(values, this.nameValuePairs);
      onChanged();
      if (AgentState.flowFlag == 0)
        return this;
    }
    this.nameValuePairsBuilder.addAllMessages(values);
    return this;
  }

  public NameValueListBuilder clearNameValuePairs() {
    if (this.nameValuePairsBuilder == null) {
      // Swaps in the shared empty list instead of clearing in place, so a list adopted from a
      // message is never modified.
      this.nameValuePairs = Collections.emptyList();
      this.bitField0 &= -2;
      onChanged();
      if (AgentState.flowFlag == 0)
        return this;
    }
    this.nameValuePairsBuilder.clear();
    return this;
  }

  public NameValueListBuilder removeNameValuePair(int index) {
    if (this.nameValuePairsBuilder == null) {
      ensureNameValuePairsMutable();
      this.nameValuePairs.remove(index);
      onChanged();
      if (AgentState.flowFlag == 0)
        return this;
    }
    this.nameValuePairsBuilder.remove(index);
    return this;
  }

  public Common$NameValuePair$Builder getNameValuePairBuilder(int index) {
    // Calling this switches the builder to the field-builder path for good, since
    // getNameValuePairsFieldBuilder nulls the plain list; the returned nested builder edits that
    // pair in place.
    return ((Common$NameValuePair$Builder)getNameValuePairsFieldBuilder().getBuilder(index));
  }

  public Common$NameValuePairOrBuilder getPairsOrBuilder(int index)
  {
    if (this.nameValuePairsBuilder == null) {
      // A built message is its own OrBuilder, so plain-list entries are returned as they are.
      return ((Common$NameValuePairOrBuilder)this.nameValuePairs.get(index));
    }
    return ((Common$NameValuePairOrBuilder)this.nameValuePairsBuilder.getMessageOrBuilder(index));
  }

  public List<? extends Common$NameValuePairOrBuilder> getPairsOrBuilderList()
  {
    if (this.nameValuePairsBuilder != null) {
      return this.nameValuePairsBuilder.getMessageOrBuilderList();
    }
    return Collections.unmodifiableList(this.nameValuePairs);
  }

  public Common$NameValuePair$Builder addNameValuePairBuilder()
  {
    // Appends a default pair and returns its builder; whatever is set on it shows up in the next
    // build.
    return ((Common$NameValuePair$Builder)getNameValuePairsFieldBuilder().addBuilder(Common$NameValuePair.getDefaultInstance()));
  }

  public Common$NameValuePair$Builder insertNameValuePairBuilder(int index) {
    return ((Common$NameValuePair$Builder)getNameValuePairsFieldBuilder().addBuilder(index, Common$NameValuePair.getDefaultInstance()));
  }

  public List<Common$NameValuePair$Builder> getNameValuePairBuilderList() {
    return getNameValuePairsFieldBuilder().getBuilderList();
  }
  private RepeatedFieldBuilder<Common$NameValuePair, Common$NameValuePair$Builder, Common$NameValuePairOrBuilder> getNameValuePairsFieldBuilder() { if (this.nameValuePairsBuilder == null) {
      // The field builder receives the current list and a flag saying whether it is already owned
      // (bit 0x1), so it can skip a copy, plus the parent for change notices and the current clean
      // state. The plain list is then nulled.
      this.nameValuePairsBuilder = new RepeatedFieldBuilder(this.nameValuePairs, (this.bitField0 & 0x1) == 1, getParentForChildren(), isClean());

      this.nameValuePairs = null;
    }
    return this.nameValuePairsBuilder;
  }

  static NameValueListBuilder newInstance()
  {
    return create();
  }

  /**
   * Package-level entry point taking a parent; the marker argument only selects this overload.
   */
  NameValueListBuilder(Object parent, BuilderMarker tag)
  {
    this(parent);
  }
}
