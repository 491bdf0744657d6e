/*
 * Assembles Trace messages from a name and two repeated fields, a ConfigSnapshot list read back
 * through the Spans accessors and a KeyValueMessage list read back through the Links accessors.
 * Each list lives either in a plain List, copied on first write under the ownership bits in
 * bitField, or, once a nested builder is requested, in a RepeatedFieldBuilder, and every accessor
 * branches on which one is active. buildPartial freezes the lists and hands them to a new Trace,
 * and build adds the initialization check on top. Both mergeFrom overloads end in mergeFromNode,
 * which shares the incoming lists where it can instead of copying them.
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NodeBuilder extends GeneratedMessage.Builder<NodeBuilder>
   implements TraceOrBuilder {
  public static final Descriptors.Descriptor getDescriptor() {
    return ProtoDescriptors.getDescriptor13();
  }

  /**
   * The table is initialized on demand for the Trace and NodeBuilder pair, and reflective field
   * access through the base builder depends on it.
   */
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return ProtoDescriptors.getAccessorTable13()
      .ensureFieldAccessorsInitialized(Trace.class, NodeBuilder.class);
  }

  private NodeBuilder() {
    // Runs in both constructors, so the nested field builders exist from the start whenever Trace
    // reports that field builders are always used.
    maybeForceBuilderInitialization();
  }

  NodeBuilder(Object parent) {
    super(BuilderParents.parent(parent));
    maybeForceBuilderInitialization();
  }

  /**
   * Calling the two getters is enough, because each creates its RepeatedFieldBuilder and nulls the
   * plain list the first time it is called.
   */
  private void maybeForceBuilderInitialization() {
    if (Trace.isAlwaysUseFieldBuilders()) {
      getChildrenFieldBuilder();
      getAttributesFieldBuilder();
    }
  }

  static NodeBuilder create() {
    return new NodeBuilder();
  }

  /**
   * Each list goes back to the shared empty list with its ownership bit cleared; if a field
   * builder is already active, that builder is cleared in place instead, and the plain list stays
   * null.
   */
  @Override
  public NodeBuilder clear() {
    super.clear();
    name = "";
    bitField = (bitField & ~1);
    if (childrenBuilder == null) {
      children = Collections.emptyList();
      bitField = (bitField & ~2);
    } else {
      childrenBuilder.clear();
    }
    if (attributesBuilder == null) {
      attributes = Collections.emptyList();
      bitField = (bitField & ~4);
    } else {
      attributesBuilder.clear();
    }
    return this;
  }

  @Override
  public NodeBuilder clone() {
    // The copy goes through buildPartial, which freezes this builder's lists and drops its
    // ownership bits, so the next edit here copies its list first.
    return create().mergeFromNode(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return ProtoDescriptors.getDescriptor13();
  }

  @Override
  public Trace getDefaultInstanceForType() {
    return Trace.getDefaultInstance();
  }

  @Override
  public Trace build() {
    Trace node = buildPartial();
    if (!node.isInitialized()) {
      throw newUninitializedMessageException(node);
    }
    return node;
  }

  /**
   * Transfers the name and both lists into a new Trace without checking that nested messages are
   * initialized; build is the checked entry point.
   */
  @Override
  public Trace buildPartial() {
    Trace node = new Trace(this, null);
    int from_bitField = bitField;
    int to_bitField = 0;
    // Only the name bit reaches the message: a bitField of 7 yields a to_bitField of 1, because
    // bits 2 and 4 record list ownership inside the builder, not field presence.
    if (((from_bitField & 1) == 1)) {
      to_bitField |= 1;
    }
    Trace.setNameObject(node, name);
    if (childrenBuilder == null) {
      if (((bitField & 2) == 2)) {
        // The list is wrapped and bit 2 cleared so the Trace and this builder can share it; any
        // later edit through ensureChildrenIsMutable copies it first and leaves the built message
        // unchanged.
        children = Collections.unmodifiableList(children);
        bitField = (bitField & ~2);
      }
      Trace.setSpansList(node, children);
    } else {
      Trace.setSpansList(node, childrenBuilder.build());
    }
    if (attributesBuilder == null) {
      if (((bitField & 4) == 4)) {
        attributes = Collections.unmodifiableList(attributes);
        bitField = (bitField & ~4);
      }
      Trace.setLinksList(node, attributes);
    } else {
      Trace.setLinksList(node, attributesBuilder.build());
    }
    Trace.setBitField(node, to_bitField);
    onBuilt();
    return node;
  }

  @Override
  public NodeBuilder mergeFrom(Message other) {
    // A Trace takes the typed merge path; any other message falls back to the base builder's
    // descriptor-driven merge.
    if (other instanceof Trace) {
      return mergeFromNode((Trace)other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public NodeBuilder mergeFromNode(Trace other) {
    // Merging the default instance is a no-op, and the identity check skips the field-by-field
    // work.
    if (other == Trace.getDefaultInstance()) return this;
    // The name is overwritten only when the other message has one set, and its String or
    // ByteString form is copied as stored.
    if (other.hasName()) {
      bitField |= 1;
      name = Trace.getNameObject(other);
      onChanged();
    }
    if (childrenBuilder == null) {
      if (!Trace.getSpansField(other).isEmpty()) {
        // If this list is empty, the other message's list is shared rather than copied and bit 2
        // is cleared: merging a Trace with 3 spans into an empty builder stores that list, and a
        // later addChildren copies it into a new ArrayList first.
        if (children.isEmpty()) {
          children = Trace.getSpansField(other);
          bitField = (bitField & ~2);
        } else {
          ensureChildrenIsMutable();
          children.addAll(Trace.getSpansField(other));
        }
        onChanged();
      }
    } else {
      if (!Trace.getSpansField(other).isEmpty()) {
        // An empty field builder is disposed and the other message's list adopted directly; a
        // field builder is rebuilt from it only when Trace.alwaysUseFieldBuildersEnabled() is
        // true, otherwise the plain list path takes over.
        if (childrenBuilder.isEmpty()) {
          childrenBuilder.dispose();
          childrenBuilder = null;
          children = Trace.getSpansField(other);
          bitField = (bitField & ~2);
          childrenBuilder =
            Trace.alwaysUseFieldBuildersEnabled() ?
               getChildrenFieldBuilder() : null;
        } else {
          childrenBuilder.addAllMessages(Trace.getSpansField(other));
        }
      }
    }
    if (attributesBuilder == null) {
      if (!Trace.getLinksField(other).isEmpty()) {
        if (attributes.isEmpty()) {
          attributes = Trace.getLinksField(other);
          bitField = (bitField & ~4);
        } else {
          ensureAttributesIsMutable();
          attributes.addAll(Trace.getLinksField(other));
        }
        onChanged();
      }
    } else {
      if (!Trace.getLinksField(other).isEmpty()) {
        // Same adoption as for children, but the rebuild here depends on Trace.useFieldBuilders().
        if (attributesBuilder.isEmpty()) {
          attributesBuilder.dispose();
          attributesBuilder = null;
          attributes = Trace.getLinksField(other);
          bitField = (bitField & ~4);
          attributesBuilder =
            Trace.useFieldBuilders() ?
               getAttributesFieldBuilder() : null;
        } else {
          attributesBuilder.addAllMessages(Trace.getLinksField(other));
        }
      }
    }
    // Unknown fields from the other message are merged in too, so data this schema does not
    // describe carries over.
    mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  /**
   * Checks only the nested messages, each span and then each link, and returns false on the first
   * uninitialized one; the name never makes it false.
   */
  public final boolean isInitialized() {
    for (int i = 0; i < getSpansCount(); i++) {
      if (!getSpans(i).isInitialized()) {
        return false;
      }
    }
    for (int i = 0; i < getLinksCount(); i++) {
      if (!getLinks(i).isInitialized()) {
        return false;
      }
    }
    return true;
  }

  @Override
  public NodeBuilder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // Whatever was parsed is merged in the finally block, so on an InvalidProtocolBufferException
    // the unfinished message still reaches this builder before the exception is rethrown.
    Trace parsedNode = null;
    try {
      parsedNode = Trace.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedNode = (Trace) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedNode != null) {
        mergeFromNode(parsedNode);
      }
    }
    return this;
  }

  // Bit 1: name is set; bit 2: children list is owned and mutable; bit 4: attributes list is owned and mutable.
  private int bitField;

  /**
   * Holds either a String or a ByteString; the two getters convert between them and cache the
   * result here.
   */
  private Object name = "";

  public boolean hasName() {
    return ((bitField & 1) == 1);
  }

  /**
   * Decodes a stored ByteString as UTF-8 once and replaces the field with the String, so repeated
   * calls skip the decoding.
   */
  public String getName() {
    Object ref = name;
    if (!(ref instanceof String)) {
      String s = ((ByteString) ref).toStringUtf8();
      name = s;
      return s;
    } else {
      return (String) ref;
    }
  }

  /**
   * The reverse of getName: encodes a stored String as UTF-8 once and keeps the ByteString for
   * later calls.
   */
  public ByteString getNameBytes() {
    Object ref = name;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      name = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public NodeBuilder setName(
      String value) {
    // Null is rejected before bit 1 is set, so a failed call leaves the name and its presence bit
    // unchanged.
    if (value == null) {
    throw new NullPointerException();
  }
  bitField |= 1;
    name = value;
    onChanged();
    return this;
  }

  public NodeBuilder clearName() {
    bitField = (bitField & ~1);
    // Restores the default instance's name rather than a literal, and clears the presence bit.
    name = Trace.getDefaultInstance().getName();
    onChanged();
    return this;
  }

  public NodeBuilder setNameBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bitField |= 1;
    name = value;
    onChanged();
    return this;
  }

  /**
   * Null once getChildrenFieldBuilder has run; from then on all span access goes through
   * childrenBuilder.
   */
  private List<ConfigSnapshot> children =
    Collections.emptyList();
  /**
   * Copy-on-write: a list not yet owned, whether the shared empty list or one taken from a
   * message, is copied into an ArrayList and bit 2 is set, so later calls write in place.
   */
  private void ensureChildrenIsMutable() {
    if (!((bitField & 2) == 2)) {
      children = new ArrayList<ConfigSnapshot>(children);
      bitField |= 2;
     }
  }

  /**
   * Null until a nested builder is requested or field builders are forced; while it is set it owns
   * the span data.
   */
  private RepeatedFieldBuilder<
      ConfigSnapshot, RecordBuilder, RecordOrBuilder> childrenBuilder;

  /**
   * The plain-list branch returns a read-only view of the live list, not a snapshot.
   */
  public List<ConfigSnapshot> getSpansList() {
    if (childrenBuilder == null) {
      return Collections.unmodifiableList(children);
    } else {
      return childrenBuilder.getMessageList();
    }
  }

  public int getSpansCount() {
    if (childrenBuilder == null) {
      return children.size();
    } else {
      return childrenBuilder.getCount();
    }
  }

  public ConfigSnapshot getSpans(int index) {
    if (childrenBuilder == null) {
      return children.get(index);
    } else {
      return childrenBuilder.getMessage(index);
    }
  }

  public NodeBuilder setChildren(
      int index, ConfigSnapshot value) {
    if (childrenBuilder == null) {
      // The null check covers only the plain-list path; with a field builder active, null handling
      // is left to RepeatedFieldBuilder.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureChildrenIsMutable();
      children.set(index, value);
      onChanged();
    } else {
      childrenBuilder.setMessage(index, value);
    }
    return this;
  }

  public NodeBuilder setChildren(
      int index, RecordBuilder builderForValue) {
    if (childrenBuilder == null) {
      ensureChildrenIsMutable();
      // The builder is built at call time, so later changes to builderForValue do not reach this
      // list.
      children.set(index, builderForValue.build());
      onChanged();
    } else {
      childrenBuilder.setMessage(index, builderForValue.build());
    }
    return this;
  }

  public NodeBuilder addChildren(ConfigSnapshot value) {
    if (childrenBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureChildrenIsMutable();
      children.add(value);
      onChanged();
    } else {
      childrenBuilder.addMessage(value);
    }
    return this;
  }

  public NodeBuilder addChildren(
      int index, ConfigSnapshot value) {
    if (childrenBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureChildrenIsMutable();
      children.add(index, value);
      onChanged();
    } else {
      childrenBuilder.addMessage(index, value);
    }
    return this;
  }

  public NodeBuilder addChildren(
      RecordBuilder builderForValue) {
    if (childrenBuilder == null) {
      ensureChildrenIsMutable();
      children.add(builderForValue.build());
      onChanged();
    } else {
      childrenBuilder.addMessage(builderForValue.build());
    }
    return this;
  }

  public NodeBuilder addChildren(
      int index, RecordBuilder builderForValue) {
    if (childrenBuilder == null) {
      ensureChildrenIsMutable();
      children.add(index, builderForValue.build());
      onChanged();
    } else {
      childrenBuilder.addMessage(index, builderForValue.build());
    }
    return this;
  }

  public NodeBuilder addAllChildren(
      Iterable<? extends ConfigSnapshot> values) {
    if (childrenBuilder == null) {
      ensureChildrenIsMutable();
      // Adds every element of values to the owned list after ensureChildrenIsMutable has made it
      // writable.
      GeneratedMessage.Builder.addAll(
          values, children);
      onChanged();
    } else {
      childrenBuilder.addAllMessages(values);
    }
    return this;
  }

  public NodeBuilder clearChildren() {
    if (childrenBuilder == null) {
      // Resetting to the shared empty list is enough; bit 2 is cleared so the next write copies
      // it.
      children = Collections.emptyList();
      bitField = (bitField & ~2);
      onChanged();
    } else {
      childrenBuilder.clear();
    }
    return this;
  }

  public NodeBuilder removeChildren(int index) {
    if (childrenBuilder == null) {
      ensureChildrenIsMutable();
      children.remove(index);
      onChanged();
    } else {
      childrenBuilder.remove(index);
    }
    return this;
  }

  /**
   * Requesting a nested builder switches this field to RepeatedFieldBuilder storage for the rest
   * of this builder's life.
   */
  public RecordBuilder getChildrenBuilder(
      int index) {
    return getChildrenFieldBuilder().getBuilder(index);
  }

  public RecordOrBuilder getSpansOrBuilder(
      int index) {
    if (childrenBuilder == null) {
      return children.get(index);
    } else {
      return childrenBuilder.getMessageOrBuilder(index);
    }
  }

  public List<? extends RecordOrBuilder>
       getSpansOrBuilderList() {
    // Unlike the other span accessors this tests for a non-null builder first; either way the
    // caller gets a list it cannot modify through this method.
    if (childrenBuilder != null) {
      return childrenBuilder.getMessageOrBuilderList();
    } else {
      return Collections.unmodifiableList(children);
    }
  }

  public RecordBuilder addChildrenBuilder() {
    return getChildrenFieldBuilder().addBuilder(
        ConfigSnapshot.getDefaultInstance());
  }

  public RecordBuilder addChildrenBuilder(
      int index) {
    return getChildrenFieldBuilder().addBuilder(
        index, ConfigSnapshot.getDefaultInstance());
  }

  public List<RecordBuilder> 
       getChildrenBuilderList() {
    return getChildrenFieldBuilder().getBuilderList();
  }
  /**
   * Seeds the field builder with the current list, whether that list is owned (bit 2), the parent
   * for change notices and the clean state, then nulls the plain list so no branch can read stale
   * data.
   */
  private RepeatedFieldBuilder<
      ConfigSnapshot, RecordBuilder, RecordOrBuilder> 
      getChildrenFieldBuilder() {
    if (childrenBuilder == null) {
      childrenBuilder = new RepeatedFieldBuilder<
          ConfigSnapshot, RecordBuilder, RecordOrBuilder>(
              children,
              ((bitField & 2) == 2),
              getParentForChildren(),
              isClean());
      children = null;
    }
    return childrenBuilder;
  }

  /**
   * Mirrors children for the KeyValueMessage field, with ownership tracked by bit 4 and null once
   * attributesBuilder exists.
   */
  private List<KeyValueMessage> attributes =
    Collections.emptyList();
  /**
   * Same copy-on-write rule as ensureChildrenIsMutable, using bit 4.
   */
  private void ensureAttributesIsMutable() {
    if (!((bitField & 4) == 4)) {
      attributes = new ArrayList<KeyValueMessage>(attributes);
      bitField |= 4;
     }
  }

  private RepeatedFieldBuilder<
      KeyValueMessage, TextPairBuilder, KeyValueMessageOrBuilder> attributesBuilder;

  public List<KeyValueMessage> getLinksList() {
    if (attributesBuilder == null) {
      return Collections.unmodifiableList(attributes);
    } else {
      return attributesBuilder.getMessageList();
    }
  }

  public int getLinksCount() {
    if (attributesBuilder == null) {
      return attributes.size();
    } else {
      return attributesBuilder.getCount();
    }
  }

  public KeyValueMessage getLinks(int index) {
    if (attributesBuilder == null) {
      return attributes.get(index);
    } else {
      return attributesBuilder.getMessage(index);
    }
  }

  public NodeBuilder setAttributes(
      int index, KeyValueMessage value) {
    if (attributesBuilder == null) {
      // Null is rejected only when the plain list is in use, as in setChildren.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureAttributesIsMutable();
      attributes.set(index, value);
      onChanged();
    } else {
      attributesBuilder.setMessage(index, value);
    }
    return this;
  }

  public NodeBuilder setAttributes(
      int index, TextPairBuilder builderForValue) {
    if (attributesBuilder == null) {
      ensureAttributesIsMutable();
      // The value is built immediately; the builder passed in is not kept.
      attributes.set(index, builderForValue.build());
      onChanged();
    } else {
      attributesBuilder.setMessage(index, builderForValue.build());
    }
    return this;
  }

  public NodeBuilder addAttributes(KeyValueMessage value) {
    if (attributesBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureAttributesIsMutable();
      attributes.add(value);
      onChanged();
    } else {
      attributesBuilder.addMessage(value);
    }
    return this;
  }

  public NodeBuilder addAttributes(
      int index, KeyValueMessage value) {
    if (attributesBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureAttributesIsMutable();
      attributes.add(index, value);
      onChanged();
    } else {
      attributesBuilder.addMessage(index, value);
    }
    return this;
  }

  public NodeBuilder addAttributes(
      TextPairBuilder builderForValue) {
    if (attributesBuilder == null) {
      ensureAttributesIsMutable();
      attributes.add(builderForValue.build());
      onChanged();
    } else {
      attributesBuilder.addMessage(builderForValue.build());
    }
    return this;
  }

  public NodeBuilder addAttributes(
      int index, TextPairBuilder builderForValue) {
    if (attributesBuilder == null) {
      ensureAttributesIsMutable();
      attributes.add(index, builderForValue.build());
      onChanged();
    } else {
      attributesBuilder.addMessage(index, builderForValue.build());
    }
    return this;
  }

  public NodeBuilder addAllAttributes(
      Iterable<? extends KeyValueMessage> values) {
    if (attributesBuilder == null) {
      ensureAttributesIsMutable();
      // Adds every element of values to the owned attribute list once ensureAttributesIsMutable
      // has made it writable.
      GeneratedMessage.Builder.addAll(
          values, attributes);
      onChanged();
    } else {
      attributesBuilder.addAllMessages(values);
    }
    return this;
  }

  public NodeBuilder clearAttributes() {
    if (attributesBuilder == null) {
      // Drops the list and ownership bit 4 so the next write starts from a fresh copy.
      attributes = Collections.emptyList();
      bitField = (bitField & ~4);
      onChanged();
    } else {
      attributesBuilder.clear();
    }
    return this;
  }

  public NodeBuilder removeAttributes(int index) {
    if (attributesBuilder == null) {
      ensureAttributesIsMutable();
      attributes.remove(index);
      onChanged();
    } else {
      attributesBuilder.remove(index);
    }
    return this;
  }

  public TextPairBuilder getAttributesBuilder(
      int index) {
    // Like getChildrenBuilder, this permanently moves attribute storage into attributesBuilder.
    return getAttributesFieldBuilder().getBuilder(index);
  }

  public KeyValueMessageOrBuilder getLinksOrBuilder(
      int index) {
    if (attributesBuilder == null) {
      return attributes.get(index);
    } else {
      return attributesBuilder.getMessageOrBuilder(index);
    }
  }

  public List<? extends KeyValueMessageOrBuilder>
       getLinksOrBuilderList() {
    if (attributesBuilder != null) {
      return attributesBuilder.getMessageOrBuilderList();
    } else {
      return Collections.unmodifiableList(attributes);
    }
  }

  public TextPairBuilder addAttributesBuilder() {
    // Appends a nested builder seeded from the default KeyValueMessage, switching to field-builder
    // storage if needed.
    return getAttributesFieldBuilder().addBuilder(
        KeyValueMessage.getDefaultInstance());
  }

  public TextPairBuilder addAttributesBuilder(
      int index) {
    return getAttributesFieldBuilder().addBuilder(
        index, KeyValueMessage.getDefaultInstance());
  }

  public List<TextPairBuilder> 
       getAttributesBuilderList() {
    return getAttributesFieldBuilder().getBuilderList();
  }
  /**
   * Created on first use from the current attribute list and its bit 4 ownership flag, after which
   * the plain list is nulled.
   */
  private RepeatedFieldBuilder<
      KeyValueMessage, TextPairBuilder, KeyValueMessageOrBuilder> 
      getAttributesFieldBuilder() {
    if (attributesBuilder == null) {
      attributesBuilder = new RepeatedFieldBuilder<
          KeyValueMessage, TextPairBuilder, KeyValueMessageOrBuilder>(
              attributes,
              ((bitField & 4) == 4),
              getParentForChildren(),
              isClean());
      attributes = null;
    }
    return attributesBuilder;
  }
}
