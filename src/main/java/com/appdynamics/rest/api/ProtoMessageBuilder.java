/*
 * Builds Item protocol-buffer messages field by field, tracking which optional fields are present
 * with one bit each in bitField. Text fields are kept as either a String or a ByteString and
 * converted on demand, with the converted form cached back in the field. The two nested message
 * fields and the repeated items list start as plain values; asking for a field builder moves
 * ownership into a SingleFieldBuilder or RepeatedFieldBuilder and nulls the plain field. Callers
 * set or merge values, then call build or buildPartial, which copies every value and only the set
 * presence bits into a new Item.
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
import com.google.protobuf.SingleFieldBuilder;
import com.fenvetra.protocol.agent.util.ControlFlags;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProtoMessageBuilder extends GeneratedMessage.Builder<ProtoMessageBuilder>
  implements RecordOrBuilder2
{
  /**
   * Presence bits: bit 0 (0x1) is name through bit 25 (0x2000000) for tag, in field declaration
   * order. Bit 26 (0x4000000) is not a presence bit; it records that items is this builder's own
   * mutable ArrayList.
   */
  private int bitField;
  /**
   * Each Object-typed text field holds a String or a ByteString, never null; the String and Bytes
   * getters swap the representation and store the converted form back here.
   */
  private Object name = "";

  private Object className = "";

  private Object methodName = "";

  private Object fileName = "";

  private Object host = "";

  private Object path = "";

  private Object query = "";

  private Object userAgent = "";

  private long startTime;
  private long endTime;
  private long duration;
  private Object url = "";

  private Object httpMethod = "";

  private Object contentType = "";

  private long statusCode;
  private boolean error;
  private Object errorMessage = "";

  private long threadId;
  private boolean complete;
  private Object sessionId = "";

  private Object requestId = "";

  /**
   * Used only while headerBuilder is null; getHeaderFieldBuilder hands this value to the builder
   * and sets this field to null.
   */
  private ProfileRecord header = ProfileRecord.getDefaultInstance();
  /**
   * Once created, this builder is the only holder of the header value; every header accessor
   * checks it before reading header.
   */
  private SingleFieldBuilder<ProfileRecord, RecordBuilder4, EntryListOrBuilder> headerBuilder;
  /**
   * Used only while bodyBuilder is null; getBodyFieldBuilder moves it into the builder and nulls
   * this field.
   */
  private ItemListMessage2 body = ItemListMessage2.getDefaultInstance();
  private SingleFieldBuilder<ItemListMessage2, DualListMessageBuilder2, CompositeOrBuilder> bodyBuilder;
  private boolean sampled;
  private boolean enabled;
  private Object tag = "";

  /**
   * Starts as the shared immutable empty list, so every mutation must go through
   * ensureItemsIsMutable first; bit 26 tells whether this list may be written in place.
   */
  private List<KeyValueMessage> items = Collections.emptyList();
  /**
   * When non-null it replaces items entirely; items is then null, and every list accessor branches
   * on this field.
   */
  private RepeatedFieldBuilder<KeyValueMessage, TextPairBuilder, KeyValueMessageOrBuilder> itemsBuilder;

  /**
   * Static descriptor lookup; getDescriptorForType returns the same descriptor for the instance.
   */
  public static final Descriptors.Descriptor getDescriptor()
  {
    return ProtoDescriptors.getDescriptor28();
  }

  /**
   * Binds reflective field access to Item and this builder class; ensureFieldAccessorsInitialized
   * prepares the table on first use and returns it.
   */
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return ProtoDescriptors.getAccessorTable28()
      .ensureFieldAccessorsInitialized(Item.class, ProtoMessageBuilder.class);
  }

  /**
   * Root builder with no parent; only create2 calls it.
   */
  private ProtoMessageBuilder()
  {
    maybeForceBuilderInitialization();
  }

  /**
   * Builder nested inside another builder; the parent passes through BuilderParents.parent before
   * reaching the base class, and maybeForceBuilderInitialization runs after.
   */
  private ProtoMessageBuilder(Object parent) {
    super(BuilderParents.parent(parent));
    maybeForceBuilderInitialization();
  }

  /**
   * When Item.forceFieldBuilders() is true, all three field builders are created up front, so
   * every later accessor takes the builder branch rather than the plain-field branch.
   */
  private void maybeForceBuilderInitialization() {
    if (Item.forceFieldBuilders()) {
      getHeaderFieldBuilder();
      getBodyFieldBuilder();
      getItemsFieldBuilder();
    }
  }

  private static ProtoMessageBuilder create2() {
    return new ProtoMessageBuilder();
  }

  /**
   * Restores every field to its default and clears its presence bit. Each mask is the complement
   * of one bit; for example -257 is ~0x100 and removes only the startTime bit. super.clear() runs
   * first, so the base builder's own state is reset before the fields.
   */
  public ProtoMessageBuilder clear()
  {
    int q = ControlFlags.state;
    super.clear();
    this.name = "";
    this.bitField &= -2;
    this.className = "";
    this.bitField &= -3;
    this.methodName = "";
    this.bitField &= -5;
    this.fileName = "";
    this.bitField &= -9;
    this.host = "";
    this.bitField &= -17;
    this.path = "";
    this.bitField &= -33;
    this.query = "";
    this.bitField &= -65;
    this.userAgent = "";
    this.bitField &= -129;
    this.startTime = 0L;
    this.bitField &= -257;
    this.endTime = 0L;
    this.bitField &= -513;
    this.duration = 0L;
    this.bitField &= -1025;
    this.url = "";
    this.bitField &= -2049;
    this.httpMethod = "";
    this.bitField &= -4097;
    this.contentType = "";
    this.bitField &= -8193;
    this.statusCode = 0L;
    this.bitField &= -16385;
    this.error = false;
    this.bitField &= -32769;
    this.errorMessage = "";
    this.bitField &= -65537;
    this.threadId = 0L;
    this.bitField &= -131073;
    this.complete = false;
    this.bitField &= -262145;
    this.sessionId = "";
    this.bitField &= -524289;
    this.requestId = "";
    this.bitField &= -1048577;
    // With no header builder, the plain field is reset to the shared default instance; with one,
    // the builder is cleared so its parent link stays in place.
    if (this.headerBuilder == null) {
      this.header = ProfileRecord.getDefaultInstance();
      if (q != 0) {
        this.headerBuilder.clear();
      }
    } else {
      this.headerBuilder.clear();
    }
    // -2097153 is ~0x200000 and removes header presence whichever branch ran above.
    this.bitField &= -2097153;
    if (this.bodyBuilder == null) {
      this.body = ItemListMessage2.getDefaultInstance();
      if (q != 0) {
        this.bodyBuilder.clear();
      }
    } else {
      this.bodyBuilder.clear();
    }
    // -4194305 is ~0x400000 and removes body presence.
    this.bitField &= -4194305;
    this.sampled = false;
    this.bitField &= -8388609;
    this.enabled = false;
    this.bitField &= -16777217;
    this.tag = "";
    this.bitField &= -33554433;
    // Without a list builder, items goes back to the shared empty list and bit 26 is dropped
    // (-67108865 is ~0x4000000), so the next add copies into a fresh ArrayList instead of writing
    // to the immutable one.
    if (this.itemsBuilder == null) {
      this.items = Collections.emptyList();
      this.bitField &= -67108865;
      if (q == 0) {
        return this;
      }
    }
    // With a list builder present, the builder itself is emptied and kept.
    this.itemsBuilder.clear();
    return this;
  }

  /**
   * Copies this builder by building a partial Item and merging it into a fresh root builder; no
   * initialization check runs, and the copy shares no field builders with this one.
   */
  public ProtoMessageBuilder clone()
  {
    return create2().mergeFromMessage(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType()
  {
    return ProtoDescriptors.getDescriptor28();
  }

  public Item getDefaultInstanceForType()
  {
    return Item.getDefaultInstance();
  }

  /**
   * Same as buildPartial, but throws newUninitializedMessageException when isInitialized on the
   * result fails, that is, when a present nested message or any item is not initialized.
   */
  public Item build()
  {
    Item result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  /**
   * Creates the Item and copies each field's value unconditionally, even when its bit is clear, so
   * absent fields carry their defaults. Presence bits are copied one at a time into to_bitField.
   * Example: bitField 0x4000101 (name, startTime, and a mutable items list) gives to_bitField
   * 0x101, because bit 26 is never copied.
   */
  public Item buildPartial()
  {
    int q = ControlFlags.state;
    Item result = new Item(this, null);

    // The bits are read once into from_bitField; the items step below may clear bit 26 in
    // this.bitField, and that step must not change which presence bits were copied.
    int from_bitField = this.bitField;
    int to_bitField = 0;
    if ((from_bitField & 0x1) == 1) {
      to_bitField |= 1;
    }
    // Text fields pass their raw String or ByteString reference, so no UTF-8 conversion happens
    // during the build.
    Item.assignName(result, this.name);
    if ((from_bitField & 0x2) == 2) {
      to_bitField |= 2;
    }
    Item.assignClassName(result, this.className);
    if ((from_bitField & 0x4) == 4) {
      to_bitField |= 4;
    }
    Item.assignMethodName(result, this.methodName);
    if ((from_bitField & 0x8) == 8) {
      to_bitField |= 8;
    }
    Item.assignFileName(result, this.fileName);
    if ((from_bitField & 0x10) == 16) {
      to_bitField |= 16;
    }
    Item.assignHost(result, this.host);
    if ((from_bitField & 0x20) == 32) {
      to_bitField |= 32;
    }
    Item.assignPath(result, this.path);
    if ((from_bitField & 0x40) == 64) {
      to_bitField |= 64;
    }
    Item.assignQuery(result, this.query);
    if ((from_bitField & 0x80) == 128) {
      to_bitField |= 128;
    }
    Item.assignUserAgent(result, this.userAgent);
    if ((from_bitField & 0x100) == 256) {
      to_bitField |= 256;
    }
    Item.assignStartTime(result, this.startTime);
    if ((from_bitField & 0x200) == 512) {
      to_bitField |= 512;
    }
    Item.assignEndTime(result, this.endTime);
    if ((from_bitField & 0x400) == 1024) {
      to_bitField |= 1024;
    }
    Item.assignDuration(result, this.duration);
    if ((from_bitField & 0x800) == 2048) {
      to_bitField |= 2048;
    }
    Item.assignUrl(result, this.url);
    if ((from_bitField & 0x1000) == 4096) {
      to_bitField |= 4096;
    }
    Item.assignHttpMethod(result, this.httpMethod);
    if ((from_bitField & 0x2000) == 8192) {
      to_bitField |= 8192;
    }
    Item.assignContentType(result, this.contentType);
    if ((from_bitField & 0x4000) == 16384) {
      to_bitField |= 16384;
    }
    Item.assignStatusCode(result, this.statusCode);
    if ((from_bitField & 0x8000) == 32768) {
      to_bitField |= 32768;
    }
    Item.assignError(result, this.error);
    if ((from_bitField & 0x10000) == 65536) {
      to_bitField |= 65536;
    }
    Item.assignErrorMessage(result, this.errorMessage);
    if ((from_bitField & 0x20000) == 131072) {
      to_bitField |= 131072;
    }
    Item.assignThreadId(result, this.threadId);
    if ((from_bitField & 0x40000) == 262144) {
      to_bitField |= 262144;
    }
    Item.assignComplete(result, this.complete);
    if ((from_bitField & 0x80000) == 524288) {
      to_bitField |= 524288;
    }
    Item.assignSessionId(result, this.sessionId);
    if ((from_bitField & 0x100000) == 1048576) {
      to_bitField |= 1048576;
    }
    Item.assignRequestId(result, this.requestId);
    if ((from_bitField & 0x200000) == 2097152) {
      to_bitField |= 2097152;
    }
    // In builder mode the header comes from headerBuilder.build(); otherwise the plain header
    // field, possibly the default instance, is handed over.
    if (this.headerBuilder == null) {
      Item.assignHeader(result, this.header);
      if (q != 0) {
        Item.assignHeader(result, (ProfileRecord)this.headerBuilder.build());
      }
    } else {
      Item.assignHeader(result, (ProfileRecord)this.headerBuilder.build());
    }
    if ((from_bitField & 0x400000) == 4194304) {
      to_bitField |= 4194304;
    }
    // The body uses the same plain-or-builder choice as the header.
    if (this.bodyBuilder == null) {
      Item.assignBody(result, this.body);
      if (q != 0) {
        Item.assignBody(result, (ItemListMessage2)this.bodyBuilder.build());
      }
    } else {
      Item.assignBody(result, (ItemListMessage2)this.bodyBuilder.build());
    }
    if ((from_bitField & 0x800000) == 8388608) {
      to_bitField |= 8388608;
    }
    Item.assignSampled(result, this.sampled);
    if ((from_bitField & 0x1000000) == 16777216) {
      to_bitField |= 16777216;
    }
    Item.assignEnabled(result, this.enabled);
    if ((from_bitField & 0x2000000) == 33554432) {
      to_bitField |= 33554432;
    }
    Item.assignTag(result, this.tag);
    // If items is this builder's own mutable list, it is wrapped unmodifiable and bit 26 is
    // cleared before the Item receives it. The Item and builder then share a read-only view, and a
    // later add in this builder copies the list first, leaving the built Item unchanged.
    if (this.itemsBuilder == null) {
      if ((this.bitField & 0x4000000) == 67108864) {
        this.items = Collections.unmodifiableList(this.items);
        this.bitField &= -67108865;
      }
      Item.assignItems(result, this.items);
      if (q != 0) {
        Item.assignItems(result, this.itemsBuilder.build());
      }
    } else {
      Item.assignItems(result, this.itemsBuilder.build());
    }
    // The Item's bits are set only after every field is assigned, so it never shows a field as
    // present before its value is in place.
    Item.assignBitField(result, to_bitField);
    // Tells the base builder that a message was built from it.
    onBuilt();
    if (ControlFlags.active != 0) {
      q++;
      ControlFlags.state = q;
    }
    return result;
  }

  /**
   * Item instances take the typed field-by-field merge; any other Message falls through to the
   * base class's reflective merge.
   */
  public ProtoMessageBuilder mergeFrom(Message other)
  {
    if ((other instanceof Item)) {
      return mergeFromMessage((Item)other);
    }
    super.mergeFrom(other);
    return this;
  }

  /**
   * Copies each field present in other over this builder's value, merges nested messages
   * recursively, and appends list items. Passing the default instance returns at once, tested by
   * identity. Text fields copy other's raw String or ByteString reference through the Item.*Ref
   * accessors, so no conversion happens.
   */
  public ProtoMessageBuilder mergeFromMessage(Item other)
  {
    int q = ControlFlags.state;
    if (other == Item.getDefaultInstance()) {
      return this;
    }
    // Item's presence checks and the fields they fill are paired by bit position, not by name:
    // hasTitle sets bit 0 and name, hasSummary sets bit 1 and className, and so on.
    if (other.hasTitle()) {
      this.bitField |= 1;
      this.name = Item.nameRef(other);
      onChanged();
    }
    if (other.hasSummary()) {
      this.bitField |= 2;
      this.className = Item.classNameRef(other);
      onChanged();
    }
    if (other.hasDetail()) {
      this.bitField |= 4;
      this.methodName = Item.methodNameRef(other);
      onChanged();
    }
    if (other.hasOwner()) {
      this.bitField |= 8;
      this.fileName = Item.fileNameRef(other);
      onChanged();
    }
    if (other.hasRegion()) {
      this.bitField |= 16;
      this.host = Item.hostRef(other);
      onChanged();
    }
    // hasHost on other fills path and bit 5; host (bit 4) was filled by hasRegion above.
    if (other.hasHost()) {
      this.bitField |= 32;
      this.path = Item.pathRef(other);
      onChanged();
    }
    if (other.hasMethod()) {
      this.bitField |= 64;
      this.query = Item.queryRef(other);
      onChanged();
    }
    if (other.hasStatus()) {
      this.bitField |= 128;
      this.userAgent = Item.userAgentRef(other);
      onChanged();
    }
    // Numeric and boolean fields go through their setters, which set the bit and call onChanged
    // themselves.
    if (other.hasStartTime()) {
      setStartTime(other.getStartTime());
    }
    if (other.hasEndTime()) {
      setEndTime(other.getEndTime());
    }
    if (other.hasDuration()) {
      setDuration(other.getDuration());
    }
    if (other.hasUrl()) {
      this.bitField |= 2048;
      this.url = Item.urlRef(other);
      onChanged();
    }
    // hasRequestId on other fills httpMethod (bit 12), and hasSessionId below fills contentType
    // (bit 13); the requestId and sessionId fields are filled later from hasReference and
    // isSynthetic.
    if (other.hasRequestId()) {
      this.bitField |= 4096;
      this.httpMethod = Item.httpMethodRef(other);
      onChanged();
    }
    if (other.hasSessionId()) {
      this.bitField |= 8192;
      this.contentType = Item.contentTypeRef(other);
      onChanged();
    }
    if (other.hasUserId()) {
      setStatusCode(other.getUserId());
    }
    if (other.hasFlag()) {
      setError(other.isEnabled());
    }
    if (other.hasComment()) {
      this.bitField |= 65536;
      this.errorMessage = Item.errorMessageRef(other);
      onChanged();
    }
    if (other.hasTimeout()) {
      setThreadId(other.getTimeout());
    }
    if (other.hasRetry()) {
      setComplete(other.isRetryable());
    }
    if (other.isSynthetic()) {
      this.bitField |= 524288;
      this.sessionId = Item.sessionIdRef(other);
      onChanged();
    }
    if (other.hasReference()) {
      this.bitField |= 1048576;
      this.requestId = Item.requestIdRef(other);
      onChanged();
    }
    // Nested messages merge rather than replace: mergeHeader combines with an existing non-default
    // header, and other's body is read through getError.
    if (other.hasSource()) {
      mergeHeader(other.getSource());
    }
    if (other.hasContext()) {
      mergeBody(other.getError());
    }
    if (other.hasMessageSampled()) {
      setSampled(other.isCompleted());
    }
    if (other.isCancelled()) {
      setEnabled(other.isRemote());
    }
    if (other.isSampled()) {
      this.bitField |= 33554432;
      this.tag = Item.tagRef(other);
      onChanged();
    }
    // Without a list builder, an empty list on other means only unknown fields remain to merge.
    if (this.itemsBuilder == null) {
      if (Item.itemsRef(other).isEmpty()) {
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      // If this builder has no items, other's list is adopted by reference and bit 26 is cleared,
      // so a later write copies it rather than mutating other's list.
      if (this.items.isEmpty()) {
        this.items = Item.itemsRef(other);
        this.bitField &= -67108865;
        if (q != 0) {
          ensureItemsIsMutable();
        }
      } else {
        // Otherwise this builder's list is made its own copy before other's items are appended
        // after the existing ones.
        ensureItemsIsMutable();
        this.items.addAll(Item.itemsRef(other));
      }
      onChanged();
      if (q == 0) {
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }
    }
    // In builder mode an empty builder is disposed of and other's list adopted directly; a builder
    // is recreated only when Item.useFieldBuilders() is true. A non-empty builder appends other's
    // items as messages.
    if (!Item.itemsRef(other).isEmpty()) {
      if (this.itemsBuilder.isEmpty()) {
        this.itemsBuilder.dispose();
        this.itemsBuilder = null;
        this.items = Item.itemsRef(other);
        this.bitField &= -67108865;
        this.itemsBuilder = (Item.useFieldBuilders() ? getItemsFieldBuilder() : null);
      } else {
        this.itemsBuilder.addAllMessages(Item.itemsRef(other));
      }
    }
    // Unknown fields from other are merged last, on every path that reaches the end.
    mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  /**
   * Checks only nested messages: the header if bit 21 is set, the body if bit 22 is set, and the
   * items in index order. Scalar and text fields impose no requirement here, so a builder with
   * nothing set passes when it has no items.
   */
  public final boolean isInitialized()
  {
    int q = ControlFlags.state;
    if ((hasSource()) && 
      (!getSource().isInitialized())) {
      return false;
    }
    if ((hasContext()) && 
      (!getError().isInitialized())) {
      return false;
    }
    int i = 0;
    while (i < getItemsCount()) {
      if (!getItems(i).isInitialized()) {
        return false;
      }
      i++;
      if (q != 0) {
        break;
      }
    }
    return true;
  }

  /**
   * Parses a whole Item from the stream and merges it into this builder. If parsing fails with
   * InvalidProtocolBufferException, the partly read message is still merged in the finally block
   * before the exception propagates, so fields read before the error stay in this builder. Other
   * IOExceptions leave parsedMessage null, so nothing is merged.
   */
  public ProtoMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    Item parsedMessage = null;
    try {
      parsedMessage = (Item)Item.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (Item)e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFromMessage(parsedMessage);
      }
    }
    return this;
  }

  /**
   * Presence of name, bit 0.
   */
  public boolean hasTitle()
  {
    return (this.bitField & 0x1) == 1;
  }

  /**
   * Reads name. A ByteString is decoded as UTF-8 and the String replaces it, so repeated calls
   * decode only once; calls that alternate with getTitleBytes convert each time but never lose the
   * value.
   */
  public String getTitle()
  {
    Object ref = this.name;
    if (!(ref instanceof String)) {
      String s = ((ByteString)ref).toStringUtf8();
      this.name = s;
      return s;
    }
    return (String)ref;
  }

  /**
   * The reverse of getTitle: a String is encoded to UTF-8 and the ByteString is cached in name.
   */
  public ByteString getTitleBytes()
  {
    Object ref = this.name;
    if ((ref instanceof String)) {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.name = b;
      return b;
    }
    return (ByteString)ref;
  }

  /**
   * Null is rejected before the bit is set, so a failed call leaves the builder unchanged;
   * onChanged notifies any parent builder.
   */
  public ProtoMessageBuilder setName(String value)
  {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField |= 1;
    this.name = value;
    onChanged();
    return this;
  }

  /**
   * Clears bit 0 and restores the default instance's value for this field, which is what
   * buildPartial then copies.
   */
  public ProtoMessageBuilder clearName()
  {
    this.bitField &= -2;
    this.name = Item.getDefaultInstance().getTitle();
    onChanged();
    return this;
  }

  /**
   * The bytes are stored as given and are not checked here; they are decoded as UTF-8 only when
   * getTitle is called.
   */
  public ProtoMessageBuilder setName(ByteString value)
  {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField |= 1;
    this.name = value;
    onChanged();
    return this;
  }

  /**
   * Presence of className, bit 1; getSummary and getSummaryBytes read className with the same
   * caching as getTitle.
   */
  public boolean hasSummary()
  {
    return (this.bitField & 0x2) == 2;
  }

  public String getSummary()
  {
    Object ref = this.className;
    if (!(ref instanceof String)) {
      String s = ((ByteString)ref).toStringUtf8();
      this.className = s;
      return s;
    }
    return (String)ref;
  }

  public ByteString getSummaryBytes()
  {
    Object ref = this.className;
    if ((ref instanceof String)) {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.className = b;
      return b;
    }
    return (ByteString)ref;
  }

  /**
   * Sets className and bit 1; the ByteString overload below behaves the same.
   */
  public ProtoMessageBuilder setClassName(String value)
  {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField |= 2;
    this.className = value;
    onChanged();
    return this;
  }

  public ProtoMessageBuilder clearClassName()
  {
    this.bitField &= -3;
    this.className = Item.getDefaultInstance().getSummary();
    onChanged();
    return this;
  }

  public ProtoMessageBuilder setClassName(ByteString value)
  {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField |= 2;
    this.className = value;
    onChanged();
    return this;
  }

  /**
   * Presence of methodName, bit 2; getDetail reads methodName.
   */
  public boolean hasDetail()
  {
    return (this.bitField & 0x4) == 4;
  }

  public String getDetail()
  {
    Object ref = this.methodName;
    if (!(ref instanceof String)) {
      String s = ((ByteString)ref).toStringUtf8();
      this.methodName = s;
      return s;
    }
    return (String)ref;
  }

  public ByteString getDetailBytes()
  {
    Object ref = this.methodName;
    if ((ref instanceof String)) {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.methodName = b;
      return b;
    }
    return (ByteString)ref;
  }

  public ProtoMessageBuilder setMethodName(String value)
  {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField |= 4;
    this.methodName = value;
    onChanged();
    return this;
  }

  public ProtoMessageBuilder clearMethodName()
  {
    this.bitField &= -5;
    this.methodName = Item.getDefaultInstance().getDetail();
    onChanged();
    return this;
  }

  public ProtoMessageBuilder setMethodName(ByteString value)
  {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField |= 4;
    this.methodName = value;
    onChanged();
    return this;
  }

  /**
   * Presence of fileName, bit 3; getOwner reads fileName.
   */
  public boolean hasOwner()
  {
    return (this.bitField & 0x8) == 8;
  }

  public String getOwner()
  {
    Object ref = this.fileName;
    if (!(ref instanceof String)) {
      String s = ((ByteString)ref).toStringUtf8();
      this.fileName = s;
      return s;
    }
    return (String)ref;
  }

  public ByteString getOwnerBytes()
  {
    Object ref = this.fileName;
    if ((ref instanceof String)) {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.fileName = b;
      return b;
    }
    return (ByteString)ref;
  }

  public ProtoMessageBuilder setFileName(String value)
  {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField |= 8;
    this.fileName = value;
    onChanged();
    return this;
  }

  public ProtoMessageBuilder clearFileName()
  {
    this.bitField &= -9;
    this.fileName = Item.getDefaultInstance().getOwner();
    onChanged();
    return this;
  }

  public ProtoMessageBuilder setFileName(ByteString value)
  {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField |= 8;
    this.fileName = value;
    onChanged();
    return this;
  }

  /**
   * Presence of host, bit 4; getRegion reads host.
   */
  public boolean hasRegion()
  {
    return (this.bitField & 0x10) == 16;
  }

  public String getRegion()
  {
    Object ref = this.host;
    if (!(ref instanceof String)) {
      String s = ((ByteString)ref).toStringUtf8();
      this.host = s;
      return s;
    }
    return (String)ref;
  }

  public ByteString getRegionBytes()
  {
    Object ref = this.host;
    if ((ref instanceof String)) {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.host = b;
      return b;
    }
    return (ByteString)ref;
  }

  public ProtoMessageBuilder setHost(String value)
  {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField |= 16;
    this.host = value;
    onChanged();
    return this;
  }

  public ProtoMessageBuilder clearHost()
  {
    this.bitField &= -17;
    this.host = Item.getDefaultInstance().getRegion();
    onChanged();
    return this;
  }

  public ProtoMessageBuilder setHost(ByteString value)
  {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField |= 16;
    this.host = value;
    onChanged();
    return this;
  }

  /**
   * Presence of path, bit 5; getHost and getHostBytes read path, not host.
   */
  public boolean hasHost()
  {
    return (this.bitField & 0x20) == 32;
  }

  public String getHost()
  {
    Object ref = this.path;
    if (!(ref instanceof String)) {
      String s = ((ByteString)ref).toStringUtf8();
      this.path = s;
      return s;
    }
    return (String)ref;
  }

  public ByteString getHostBytes()
  {
    Object ref = this.path;
    if ((ref instanceof String)) {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.path = b;
      return b;
    }
    return (ByteString)ref;
  }

  public ProtoMessageBuilder setPath(String value)
  {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField |= 32;
    this.path = value;
    onChanged();
    return this;
  }

  public ProtoMessageBuilder clearPath()
  {
    this.bitField &= -33;
    this.path = Item.getDefaultInstance().getHost();
    onChanged();
    return this;
  }

  public ProtoMessageBuilder setPath(ByteString value)
  {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField |= 32;
    this.path = value;
    onChanged();
    return this;
  }

  /**
   * Presence of query, bit 6; getMethod reads query.
   */
  public boolean hasMethod()
  {
    return (this.bitField & 0x40) == 64;
  }

  public String getMethod()
  {
    Object ref = this.query;
    if (!(ref instanceof String)) {
      String s = ((ByteString)ref).toStringUtf8();
      this.query = s;
      return s;
    }
    return (String)ref;
  }

  public ByteString getMethodBytes()
  {
    Object ref = this.query;
    if ((ref instanceof String)) {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.query = b;
      return b;
    }
    return (ByteString)ref;
  }

  public ProtoMessageBuilder setQuery(String value)
  {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField |= 64;
    this.query = value;
    onChanged();
    return this;
  }

  public ProtoMessageBuilder clearQuery()
  {
    this.bitField &= -65;
    this.query = Item.getDefaultInstance().getMethod();
    onChanged();
    return this;
  }

  public ProtoMessageBuilder setQuery(ByteString value)
  {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField |= 64;
    this.query = value;
    onChanged();
    return this;
  }

  /**
   * Presence of userAgent, bit 7; getStatus reads userAgent.
   */
  public boolean hasStatus()
  {
    return (this.bitField & 0x80) == 128;
  }

  public String getStatus()
  {
    Object ref = this.userAgent;
    if (!(ref instanceof String)) {
      String s = ((ByteString)ref).toStringUtf8();
      this.userAgent = s;
      return s;
    }
    return (String)ref;
  }

  public ByteString getStatusBytes()
  {
    Object ref = this.userAgent;
    if ((ref instanceof String)) {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.userAgent = b;
      return b;
    }
    return (ByteString)ref;
  }

  public ProtoMessageBuilder setUserAgent(String value)
  {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField |= 128;
    this.userAgent = value;
    onChanged();
    return this;
  }

  public ProtoMessageBuilder clearUserAgent()
  {
    this.bitField &= -129;
    this.userAgent = Item.getDefaultInstance().getStatus();
    onChanged();
    return this;
  }

  public ProtoMessageBuilder setUserAgent(ByteString value)
  {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField |= 128;
    this.userAgent = value;
    onChanged();
    return this;
  }

  /**
   * Presence of startTime, bit 8 (0x100); the getter returns 0 while the bit is clear.
   */
  public boolean hasStartTime()
  {
    return (this.bitField & 0x100) == 256;
  }

  public long getStartTime()
  {
    return this.startTime;
  }

  public ProtoMessageBuilder setStartTime(long value)
  {
    this.bitField |= 256;
    this.startTime = value;
    onChanged();
    return this;
  }

  /**
   * Resets to 0 and clears bit 8; a later hasStartTime is false even though 0 could also be a set
   * value.
   */
  public ProtoMessageBuilder clearStartTime()
  {
    this.bitField &= -257;
    this.startTime = 0L;
    onChanged();
    return this;
  }

  /**
   * Presence of endTime, bit 9.
   */
  public boolean hasEndTime()
  {
    return (this.bitField & 0x200) == 512;
  }

  public long getEndTime()
  {
    return this.endTime;
  }

  public ProtoMessageBuilder setEndTime(long value)
  {
    this.bitField |= 512;
    this.endTime = value;
    onChanged();
    return this;
  }

  public ProtoMessageBuilder clearEndTime()
  {
    this.bitField &= -513;
    this.endTime = 0L;
    onChanged();
    return this;
  }

  /**
   * Presence of duration, bit 10; duration is stored on its own and is never derived from
   * startTime and endTime here.
   */
  public boolean hasDuration()
  {
    return (this.bitField & 0x400) == 1024;
  }

  public long getDuration()
  {
    return this.duration;
  }

  public ProtoMessageBuilder setDuration(long value)
  {
    this.bitField |= 1024;
    this.duration = value;
    onChanged();
    return this;
  }

  public ProtoMessageBuilder clearDuration()
  {
    this.bitField &= -1025;
    this.duration = 0L;
    onChanged();
    return this;
  }

  /**
   * Presence of url, bit 11.
   */
  public boolean hasUrl()
  {
    return (this.bitField & 0x800) == 2048;
  }

  public String getUrl()
  {
    Object ref = this.url;
    if (!(ref instanceof String)) {
      String s = ((ByteString)ref).toStringUtf8();
      this.url = s;
      return s;
    }
    return (String)ref;
  }

  public ByteString getUrlBytes()
  {
    Object ref = this.url;
    if ((ref instanceof String)) {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.url = b;
      return b;
    }
    return (ByteString)ref;
  }

  public ProtoMessageBuilder setUrl(String value)
  {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField |= 2048;
    this.url = value;
    onChanged();
    return this;
  }

  public ProtoMessageBuilder clearUrl()
  {
    this.bitField &= -2049;
    this.url = Item.getDefaultInstance().getUrl();
    onChanged();
    return this;
  }

  public ProtoMessageBuilder setUrl(ByteString value)
  {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField |= 2048;
    this.url = value;
    onChanged();
    return this;
  }

  /**
   * Presence of httpMethod, bit 12; getRequestId and getRequestIdBytes read httpMethod.
   */
  public boolean hasRequestId()
  {
    return (this.bitField & 0x1000) == 4096;
  }

  public String getRequestId()
  {
    Object ref = this.httpMethod;
    if (!(ref instanceof String)) {
      String s = ((ByteString)ref).toStringUtf8();
      this.httpMethod = s;
      return s;
    }
    return (String)ref;
  }

  public ByteString getRequestIdBytes()
  {
    Object ref = this.httpMethod;
    if ((ref instanceof String)) {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.httpMethod = b;
      return b;
    }
    return (ByteString)ref;
  }

  public ProtoMessageBuilder setHttpMethod(String value)
  {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField |= 4096;
    this.httpMethod = value;
    onChanged();
    return this;
  }

  public ProtoMessageBuilder clearHttpMethod()
  {
    this.bitField &= -4097;
    this.httpMethod = Item.getDefaultInstance().getRequestId();
    onChanged();
    return this;
  }

  public ProtoMessageBuilder setHttpMethod(ByteString value)
  {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField |= 4096;
    this.httpMethod = value;
    onChanged();
    return this;
  }

  /**
   * Presence of contentType, bit 13; getSessionId reads contentType.
   */
  public boolean hasSessionId()
  {
    return (this.bitField & 0x2000) == 8192;
  }

  public String getSessionId()
  {
    Object ref = this.contentType;
    if (!(ref instanceof String)) {
      String s = ((ByteString)ref).toStringUtf8();
      this.contentType = s;
      return s;
    }
    return (String)ref;
  }

  public ByteString getSessionIdBytes()
  {
    Object ref = this.contentType;
    if ((ref instanceof String)) {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.contentType = b;
      return b;
    }
    return (ByteString)ref;
  }

  public ProtoMessageBuilder setContentType(String value)
  {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField |= 8192;
    this.contentType = value;
    onChanged();
    return this;
  }

  public ProtoMessageBuilder clearContentType()
  {
    this.bitField &= -8193;
    this.contentType = Item.getDefaultInstance().getSessionId();
    onChanged();
    return this;
  }

  public ProtoMessageBuilder setContentType(ByteString value)
  {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField |= 8192;
    this.contentType = value;
    onChanged();
    return this;
  }

  /**
   * Presence of statusCode, bit 14; getUserId returns statusCode.
   */
  public boolean hasUserId()
  {
    return (this.bitField & 0x4000) == 16384;
  }

  public long getUserId()
  {
    return this.statusCode;
  }

  public ProtoMessageBuilder setStatusCode(long value)
  {
    this.bitField |= 16384;
    this.statusCode = value;
    onChanged();
    return this;
  }

  public ProtoMessageBuilder clearStatusCode()
  {
    this.bitField &= -16385;
    this.statusCode = 0L;
    onChanged();
    return this;
  }

  /**
   * Presence of error, bit 15; isEnabled returns error.
   */
  public boolean hasFlag()
  {
    return (this.bitField & 0x8000) == 32768;
  }

  public boolean isEnabled()
  {
    return this.error;
  }

  public ProtoMessageBuilder setError(boolean value)
  {
    this.bitField |= 32768;
    this.error = value;
    onChanged();
    return this;
  }

  public ProtoMessageBuilder clearError()
  {
    this.bitField &= -32769;
    this.error = false;
    onChanged();
    return this;
  }

  /**
   * Presence of errorMessage, bit 16; getLabel reads errorMessage.
   */
  public boolean hasComment()
  {
    return (this.bitField & 0x10000) == 65536;
  }

  public String getLabel()
  {
    Object ref = this.errorMessage;
    if (!(ref instanceof String)) {
      String s = ((ByteString)ref).toStringUtf8();
      this.errorMessage = s;
      return s;
    }
    return (String)ref;
  }

  public ByteString getLabelBytes()
  {
    Object ref = this.errorMessage;
    if ((ref instanceof String)) {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.errorMessage = b;
      return b;
    }
    return (ByteString)ref;
  }

  public ProtoMessageBuilder setErrorMessage(String value)
  {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField |= 65536;
    this.errorMessage = value;
    onChanged();
    return this;
  }

  public ProtoMessageBuilder clearErrorMessage()
  {
    this.bitField &= -65537;
    this.errorMessage = Item.getDefaultInstance().getLabel();
    onChanged();
    return this;
  }

  public ProtoMessageBuilder setErrorMessage(ByteString value)
  {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField |= 65536;
    this.errorMessage = value;
    onChanged();
    return this;
  }

  /**
   * Presence of threadId, bit 17; getTimeout returns threadId.
   */
  public boolean hasTimeout()
  {
    return (this.bitField & 0x20000) == 131072;
  }

  public long getTimeout()
  {
    return this.threadId;
  }

  public ProtoMessageBuilder setThreadId(long value)
  {
    this.bitField |= 131072;
    this.threadId = value;
    onChanged();
    return this;
  }

  public ProtoMessageBuilder clearThreadId()
  {
    this.bitField &= -131073;
    this.threadId = 0L;
    onChanged();
    return this;
  }

  /**
   * Presence of complete, bit 18; isRetryable returns complete.
   */
  public boolean hasRetry()
  {
    return (this.bitField & 0x40000) == 262144;
  }

  public boolean isRetryable()
  {
    return this.complete;
  }

  public ProtoMessageBuilder setComplete(boolean value)
  {
    this.bitField |= 262144;
    this.complete = value;
    onChanged();
    return this;
  }

  public ProtoMessageBuilder clearComplete()
  {
    this.bitField &= -262145;
    this.complete = false;
    onChanged();
    return this;
  }

  /**
   * Presence of sessionId, bit 19; getComment reads sessionId.
   */
  public boolean isSynthetic()
  {
    return (this.bitField & 0x80000) == 524288;
  }

  public String getComment()
  {
    Object ref = this.sessionId;
    if (!(ref instanceof String)) {
      String s = ((ByteString)ref).toStringUtf8();
      this.sessionId = s;
      return s;
    }
    return (String)ref;
  }

  public ByteString getCommentBytes()
  {
    Object ref = this.sessionId;
    if ((ref instanceof String)) {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.sessionId = b;
      return b;
    }
    return (ByteString)ref;
  }

  public ProtoMessageBuilder setSessionId(String value)
  {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField |= 524288;
    this.sessionId = value;
    onChanged();
    return this;
  }

  public ProtoMessageBuilder clearSessionId()
  {
    this.bitField &= -524289;
    this.sessionId = Item.getDefaultInstance().getComment();
    onChanged();
    return this;
  }

  public ProtoMessageBuilder setSessionId(ByteString value)
  {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField |= 524288;
    this.sessionId = value;
    onChanged();
    return this;
  }

  /**
   * Presence of requestId, bit 20; getReference reads requestId.
   */
  public boolean hasReference()
  {
    return (this.bitField & 0x100000) == 1048576;
  }

  public String getReference()
  {
    Object ref = this.requestId;
    if (!(ref instanceof String)) {
      String s = ((ByteString)ref).toStringUtf8();
      this.requestId = s;
      return s;
    }
    return (String)ref;
  }

  public ByteString getReferenceBytes()
  {
    Object ref = this.requestId;
    if ((ref instanceof String)) {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.requestId = b;
      return b;
    }
    return (ByteString)ref;
  }

  public ProtoMessageBuilder setRequestId(String value)
  {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField |= 1048576;
    this.requestId = value;
    onChanged();
    return this;
  }

  public ProtoMessageBuilder clearRequestId()
  {
    this.bitField &= -1048577;
    this.requestId = Item.getDefaultInstance().getReference();
    onChanged();
    return this;
  }

  public ProtoMessageBuilder setRequestId(ByteString value)
  {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField |= 1048576;
    this.requestId = value;
    onChanged();
    return this;
  }

  /**
   * Presence of header, bit 21; getSource still returns the default instance while the bit is
   * clear.
   */
  public boolean hasSource()
  {
    return (this.bitField & 0x200000) == 2097152;
  }

  /**
   * Reads from whichever holder currently owns the header; getMessage on the field builder returns
   * the message built from it.
   */
  public ProfileRecord getSource()
  {
    if (this.headerBuilder == null) {
      return this.header;
    }
    return (ProfileRecord)this.headerBuilder.getMessage();
  }

  /**
   * Replaces the header outright and sets bit 21; in plain mode null throws before any state
   * changes.
   */
  public ProtoMessageBuilder setHeader(ProfileRecord value)
  {
    if (this.headerBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      this.header = value;
      onChanged();
      if (ControlFlags.state != 0) {
        this.headerBuilder.setMessage(value);
      }
    }
    else {
      this.headerBuilder.setMessage(value);
    }
    this.bitField |= 2097152;
    return this;
  }

  /**
   * The value is built from builderForValue at call time, so later edits to that builder do not
   * reach this one.
   */
  public ProtoMessageBuilder setHeader(RecordBuilder4 builderForValue)
  {
    if (this.headerBuilder == null) {
      this.header = builderForValue.build();
      onChanged();
      if (ControlFlags.state != 0) {
        this.headerBuilder.setMessage(builderForValue.build());
      }
    }
    else {
      this.headerBuilder.setMessage(builderForValue.build());
    }

    this.bitField |= 2097152;
    return this;
  }

  /**
   * Merges into an existing header only when bit 21 is set and the current value is not the
   * default instance; the result comes from a fresh ProfileRecord builder through buildPartial, so
   * no initialization check runs. Otherwise value replaces header outright, for example when bit
   * 21 is clear.
   */
  public ProtoMessageBuilder mergeHeader(ProfileRecord value)
  {
    int q = ControlFlags.state;
    if (this.headerBuilder == null) {
      if (((this.bitField & 0x200000) == 2097152) && 
        (this.header != ProfileRecord.getDefaultInstance())) {
        this.header = ProfileRecord.newBuilder(this.header).mergeFrom(value).buildPartial();
        if (q != 0) {
          this.header = value;
        }
      }
      else {
        this.header = value;
      }
      onChanged();
      if (q != 0) {
        this.headerBuilder.mergeFrom(value);
      }
    }
    else {
      this.headerBuilder.mergeFrom(value);
    }
    this.bitField |= 2097152;
    return this;
  }

  /**
   * Restores the default header, or clears the field builder, and removes bit 21.
   */
  public ProtoMessageBuilder clearHeader()
  {
    if (this.headerBuilder == null) {
      this.header = ProfileRecord.getDefaultInstance();
      onChanged();
      if (ControlFlags.state != 0) {
        this.headerBuilder.clear();
      }
    }
    else {
      this.headerBuilder.clear();
    }
    this.bitField &= -2097153;
    return this;
  }

  /**
   * Sets bit 21 before returning, so asking for the builder marks the header present even if it is
   * never edited. The call also moves the header into builder mode for good.
   */
  public RecordBuilder4 getHeaderBuilder()
  {
    this.bitField |= 2097152;
    onChanged();
    return (RecordBuilder4)getHeaderFieldBuilder().getBuilder();
  }

  /**
   * Read-only view of the header that does not create a field builder, unlike getHeaderBuilder.
   */
  public EntryListOrBuilder getContext()
  {
    if (this.headerBuilder != null) {
      return (EntryListOrBuilder)this.headerBuilder.getMessageOrBuilder();
    }
    return this.header;
  }

  /**
   * Hands the current header to a new SingleFieldBuilder with this builder as parent and the
   * current clean state, then nulls header so every later read goes through the builder.
   */
  private SingleFieldBuilder<ProfileRecord, RecordBuilder4, EntryListOrBuilder> getHeaderFieldBuilder()
  {
    if (this.headerBuilder == null) {
      this.headerBuilder = new SingleFieldBuilder(this.header, getParentForChildren(), isClean());
      this.header = null;
    }
    return this.headerBuilder;
  }

  /**
   * Presence of body, bit 22; getError returns the body.
   */
  public boolean hasContext()
  {
    return (this.bitField & 0x400000) == 4194304;
  }

  public ItemListMessage2 getError()
  {
    if (this.bodyBuilder == null) {
      return this.body;
    }
    return (ItemListMessage2)this.bodyBuilder.getMessage();
  }

  /**
   * Replaces the body and sets bit 22; in plain mode null throws first.
   */
  public ProtoMessageBuilder setBody(ItemListMessage2 value)
  {
    if (this.bodyBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      this.body = value;
      onChanged();
      if (ControlFlags.state != 0) {
        this.bodyBuilder.setMessage(value);
      }
    }
    else {
      this.bodyBuilder.setMessage(value);
    }
    this.bitField |= 4194304;
    return this;
  }

  /**
   * Snapshots builderForValue with build() at call time.
   */
  public ProtoMessageBuilder setBody(DualListMessageBuilder2 builderForValue)
  {
    if (this.bodyBuilder == null) {
      this.body = builderForValue.build();
      onChanged();
      if (ControlFlags.state != 0) {
        this.bodyBuilder.setMessage(builderForValue.build());
      }
    }
    else {
      this.bodyBuilder.setMessage(builderForValue.build());
    }

    this.bitField |= 4194304;
    return this;
  }

  /**
   * Same rule as mergeHeader: merge only into a present, non-default body through a fresh builder
   * and buildPartial; otherwise adopt value as is.
   */
  public ProtoMessageBuilder mergeBody(ItemListMessage2 value)
  {
    int q = ControlFlags.state;
    if (this.bodyBuilder == null) {
      if (((this.bitField & 0x400000) == 4194304) && 
        (this.body != ItemListMessage2.getDefaultInstance())) {
        this.body = ItemListMessage2.newBuilder(this.body).mergeMessage(value).buildPartial();
        if (q != 0) {
          this.body = value;
        }
      }
      else {
        this.body = value;
      }
      onChanged();
      if (q != 0) {
        this.bodyBuilder.mergeFrom(value);
      }
    }
    else {
      this.bodyBuilder.mergeFrom(value);
    }
    this.bitField |= 4194304;
    return this;
  }

  /**
   * Restores the default body and clears bit 22.
   */
  public ProtoMessageBuilder clearBody()
  {
    if (this.bodyBuilder == null) {
      this.body = ItemListMessage2.getDefaultInstance();
      onChanged();
      if (ControlFlags.state != 0) {
        this.bodyBuilder.clear();
      }
    }
    else {
      this.bodyBuilder.clear();
    }
    this.bitField &= -4194305;
    return this;
  }

  /**
   * Marks the body present (bit 22) and switches it to builder mode; the returned builder edits
   * this builder's body in place.
   */
  public DualListMessageBuilder2 getBodyBuilder()
  {
    this.bitField |= 4194304;
    onChanged();
    return (DualListMessageBuilder2)getBodyFieldBuilder().getBuilder();
  }

  /**
   * Read-only body view that leaves the storage mode unchanged.
   */
  public CompositeOrBuilder getTrace()
  {
    if (this.bodyBuilder != null) {
      return (CompositeOrBuilder)this.bodyBuilder.getMessageOrBuilder();
    }
    return this.body;
  }

  /**
   * Moves body into a new SingleFieldBuilder and nulls the plain field.
   */
  private SingleFieldBuilder<ItemListMessage2, DualListMessageBuilder2, CompositeOrBuilder> getBodyFieldBuilder()
  {
    if (this.bodyBuilder == null) {
      this.bodyBuilder = new SingleFieldBuilder(this.body, getParentForChildren(), isClean());

      this.body = null;
    }
    return this.bodyBuilder;
  }

  /**
   * Presence of sampled, bit 23; isCompleted returns sampled.
   */
  public boolean hasMessageSampled()
  {
    return (this.bitField & 0x800000) == 8388608;
  }

  public boolean isCompleted()
  {
    return this.sampled;
  }

  public ProtoMessageBuilder setSampled(boolean value)
  {
    this.bitField |= 8388608;
    this.sampled = value;
    onChanged();
    return this;
  }

  public ProtoMessageBuilder clearSampled()
  {
    this.bitField &= -8388609;
    this.sampled = false;
    onChanged();
    return this;
  }

  /**
   * Presence of enabled, bit 24; isRemote returns enabled.
   */
  public boolean isCancelled()
  {
    return (this.bitField & 0x1000000) == 16777216;
  }

  public boolean isRemote()
  {
    return this.enabled;
  }

  public ProtoMessageBuilder setEnabled(boolean value)
  {
    this.bitField |= 16777216;
    this.enabled = value;
    onChanged();
    return this;
  }

  public ProtoMessageBuilder clearEnabled()
  {
    this.bitField &= -16777217;
    this.enabled = false;
    onChanged();
    return this;
  }

  /**
   * Presence of tag, bit 25; getMessage and getMessageBytes read tag.
   */
  public boolean isSampled()
  {
    return (this.bitField & 0x2000000) == 33554432;
  }

  public String getMessage()
  {
    Object ref = this.tag;
    if (!(ref instanceof String)) {
      String s = ((ByteString)ref).toStringUtf8();
      this.tag = s;
      return s;
    }
    return (String)ref;
  }

  public ByteString getMessageBytes()
  {
    Object ref = this.tag;
    if ((ref instanceof String)) {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.tag = b;
      return b;
    }
    return (ByteString)ref;
  }

  public ProtoMessageBuilder setTag(String value)
  {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField |= 33554432;
    this.tag = value;
    onChanged();
    return this;
  }

  public ProtoMessageBuilder clearTag()
  {
    this.bitField &= -33554433;
    this.tag = Item.getDefaultInstance().getMessage();
    onChanged();
    return this;
  }

  public ProtoMessageBuilder setTag(ByteString value)
  {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField |= 33554432;
    this.tag = value;
    onChanged();
    return this;
  }

  /**
   * Copy-on-write guard for items. When bit 26 is clear, the list may be shared (the empty list, a
   * list adopted in a merge, or one wrapped by buildPartial), so it is copied into a new ArrayList
   * and bit 26 is set. Later mutations reuse that copy until something clears the bit again.
   */
  private void ensureItemsIsMutable()
  {
    if ((this.bitField & 0x4000000) != 67108864) {
      this.items = new ArrayList<>(this.items);
      this.bitField |= 67108864;
    }
  }

  /**
   * In plain mode it returns a read-only view of the current list object, not a snapshot.
   */
  public List<KeyValueMessage> getItemsList()
  {
    if (this.itemsBuilder == null) {
      return Collections.unmodifiableList(this.items);
    }
    return this.itemsBuilder.getMessageList();
  }

  public int getItemsCount()
  {
    if (this.itemsBuilder == null) {
      return this.items.size();
    }
    return this.itemsBuilder.getCount();
  }

  /**
   * Index rules are the list's own: an index outside 0 to count-1 throws
   * IndexOutOfBoundsException.
   */
  public KeyValueMessage getItems(int index)
  {
    if (this.itemsBuilder == null) {
      return this.items.get(index);
    }
    return (KeyValueMessage)this.itemsBuilder.getMessage(index);
  }

  /**
   * Replaces the element at index after a null check and a copy-on-write step; onChanged then
   * notifies any parent.
   */
  public ProtoMessageBuilder setItems(int index, KeyValueMessage value)
  {
    if (this.itemsBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureItemsIsMutable();
      this.items.set(index, value);
      onChanged();
      if (ControlFlags.state == 0) {
        return this;
      }
    }
    this.itemsBuilder.setMessage(index, value);
    return this;
  }

  /**
   * Stores builderForValue.build(), a snapshot taken at call time.
   */
  public ProtoMessageBuilder setItems(int index, TextPairBuilder builderForValue)
  {
    if (this.itemsBuilder == null) {
      ensureItemsIsMutable();
      this.items.set(index, builderForValue.build());
      onChanged();
      if (ControlFlags.state == 0) {
        return this;
      }
    }
    this.itemsBuilder.setMessage(index, builderForValue.build());
    return this;
  }

  /**
   * Appends after the copy-on-write step; duplicates are kept as separate entries.
   */
  public ProtoMessageBuilder addItems(KeyValueMessage value)
  {
    if (this.itemsBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureItemsIsMutable();
      this.items.add(value);
      onChanged();
      if (ControlFlags.state == 0) {
        return this;
      }
    }
    this.itemsBuilder.addMessage(value);
    return this;
  }

  /**
   * Inserts at index, which may equal the current count to append.
   */
  public ProtoMessageBuilder addItems(int index, KeyValueMessage value)
  {
    if (this.itemsBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureItemsIsMutable();
      this.items.add(index, value);
      onChanged();
      if (ControlFlags.state == 0) {
        return this;
      }
    }
    this.itemsBuilder.addMessage(index, value);
    return this;
  }

  public ProtoMessageBuilder addItems(TextPairBuilder builderForValue)
  {
    if (this.itemsBuilder == null) {
      ensureItemsIsMutable();
      this.items.add(builderForValue.build());
      onChanged();
      if (ControlFlags.state == 0) {
        return this;
      }
    }
    this.itemsBuilder.addMessage(builderForValue.build());
    return this;
  }

  public ProtoMessageBuilder addItems(int index, TextPairBuilder builderForValue)
  {
    if (this.itemsBuilder == null) {
      ensureItemsIsMutable();
      this.items.add(index, builderForValue.build());
      onChanged();
      if (ControlFlags.state == 0) {
        return this;
      }
    }
    this.itemsBuilder.addMessage(index, builderForValue.build());
    return this;
  }

  /**
   * Appends values in iteration order through the base builder's addAll helper, after making the
   * list this builder's own.
   */
  public ProtoMessageBuilder addAllItems(Iterable<? extends KeyValueMessage> values)
  {
    if (this.itemsBuilder == null) {
      ensureItemsIsMutable();
      GeneratedMessage.Builder.addAll(values, this.items);
      onChanged();
      if (ControlFlags.state == 0) {
        return this;
      }
    }
    this.itemsBuilder.addAllMessages(values);
    return this;
  }

  /**
   * Reverts to the shared empty list and clears bit 26, so the next add copies rather than writing
   * into the immutable list.
   */
  public ProtoMessageBuilder clearItems()
  {
    if (this.itemsBuilder == null) {
      this.items = Collections.emptyList();
      this.bitField &= -67108865;
      onChanged();
      if (ControlFlags.state == 0) {
        return this;
      }
    }
    this.itemsBuilder.clear();
    return this;
  }

  /**
   * Removes one element after copying the list if it is shared; later elements shift down by one.
   */
  public ProtoMessageBuilder removeItems(int index)
  {
    if (this.itemsBuilder == null) {
      ensureItemsIsMutable();
      this.items.remove(index);
      onChanged();
      if (ControlFlags.state == 0) {
        return this;
      }
    }
    this.itemsBuilder.remove(index);
    return this;
  }

  /**
   * Switches items to builder mode; the returned builder edits that element in place inside this
   * builder.
   */
  public TextPairBuilder getItemsBuilder(int index)
  {
    return (TextPairBuilder)getItemsFieldBuilder().getBuilder(index);
  }

  /**
   * Returns the stored message in plain mode, or the element's builder view in builder mode.
   */
  public KeyValueMessageOrBuilder getItemsOrBuilder(int index)
  {
    if (this.itemsBuilder == null) {
      return this.items.get(index);
    }
    return (KeyValueMessageOrBuilder)this.itemsBuilder.getMessageOrBuilder(index);
  }

  public List<? extends KeyValueMessageOrBuilder> getItemsOrBuilderList()
  {
    if (this.itemsBuilder != null) {
      return this.itemsBuilder.getMessageOrBuilderList();
    }
    return Collections.unmodifiableList(this.items);
  }

  /**
   * Appends a default KeyValueMessage and returns its builder, switching items to builder mode.
   */
  public TextPairBuilder addItemsBuilder()
  {
    return 
      (TextPairBuilder)getItemsFieldBuilder().addBuilder(KeyValueMessage.getDefaultInstance());
  }

  public TextPairBuilder addItemsBuilder(int index) {
    return 
      (TextPairBuilder)getItemsFieldBuilder().addBuilder(index, KeyValueMessage.getDefaultInstance());
  }

  public List<TextPairBuilder> getItemsBuilderList() {
    return getItemsFieldBuilder().getBuilderList();
  }

  /**
   * Passes bit 26 so the new RepeatedFieldBuilder knows whether it owns the list or must copy it
   * before writing, then nulls items so all reads go through the builder.
   */
  private RepeatedFieldBuilder<KeyValueMessage, TextPairBuilder, KeyValueMessageOrBuilder> getItemsFieldBuilder()
  {
    if (this.itemsBuilder == null) {
      this.itemsBuilder = new RepeatedFieldBuilder(this.items, (this.bitField & 0x4000000) == 67108864, getParentForChildren(), isClean());

      this.items = null;
    }
    return this.itemsBuilder;
  }

  /**
   * Package-level entry point that returns a new root builder.
   */
  static ProtoMessageBuilder create() {
    return create2();
  }

  /**
   * Delegates to the private parent constructor, so other classes in the package can create a
   * builder nested under a parent.
   */
  ProtoMessageBuilder(Object parent, BuilderTag token) {
    this(parent);
  }
}
