/*
 * Builds an immutable Item2 message from nine optional fields: one long, one boolean and seven
 * text fields. Each field has its own bit in bitField0 that records whether it was set explicitly.
 * Setters raise that bit, clear methods drop it, and buildPartial copies both the values and the
 * bits into the new message. Values come in through the setters, through mergeFromNodeDetails from
 * another Item2, or through mergeFrom on a CodedInputStream, which ends in mergeFromNodeDetails.
 * Text fields hold either a String or a ByteString and convert between the two only when read,
 * storing the converted form back.
 */
package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;

/**
 * Callers obtain instances only through newBuilder or the package-visible parent constructor,
 * because the other two constructors are private.
 */
public final class NodeDetailsBuilder extends GeneratedMessage.Builder<NodeDetailsBuilder>
  implements ItemOrBuilder2
{

  public static final Descriptors.Descriptor getDescriptor()
  {
    return ProtoDescriptors4.getItem2Descriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    // ensureFieldAccessorsInitialized links the descriptor's fields to the accessor methods of
    // Item2 and of this builder, so reflective get and set work through this table.
    return ProtoDescriptors4.getItem2FieldAccessorTable().ensureFieldAccessorsInitialized(Item2.class, NodeDetailsBuilder.class);
  }

  private NodeDetailsBuilder()
  {
    maybeForceBuilderInitialization();
  }

  private NodeDetailsBuilder(Object parent)
  {
    // The parent goes through BuilderParents.parent before it reaches the superclass, which uses
    // it to report edits signalled by onChanged.
    super(BuilderParents.parent(parent));
    maybeForceBuilderInitialization();
  }

  private void maybeForceBuilderInitialization() {
    if (Item2.isAlwaysUseFieldBuilders());
  }

  private static NodeDetailsBuilder create()
  {
    return new NodeDetailsBuilder();
  }

  @Override
  public NodeDetailsBuilder clear() {
    // Resets each field to its default and drops its bit, and super.clear() also discards unknown
    // fields. Each mask is the complement of one bit: for example, -5 is ~4, so &= -5 clears only
    // label's bit 0x4.
    super.clear();
    this.timestamp_ = 0L;
    this.bitField0 &= -2;
    this.enabled_ = false;
    this.bitField0 &= -3;
    this.label = "";
    this.bitField0 &= -5;
    this.title = "";
    this.bitField0 &= -9;
    this.url = "";
    this.bitField0 &= -17;
    this.summary = "";
    this.bitField0 &= -33;
    this.owner_ = "";
    this.bitField0 &= -65;
    this.type_ = "";
    this.bitField0 &= -129;
    this.status_ = "";
    this.bitField0 &= -257;
    return this;
  }

  @Override
  public NodeDetailsBuilder clone() {
    // Copies by building a snapshot and merging it into a fresh builder. Only fields whose bits
    // are set carry over, so unset fields stay at their defaults in the copy.
    return create().mergeFromNodeDetails(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return ProtoDescriptors4.getItem2Descriptor();
  }

  @Override
  public Item2 getDefaultInstanceForType() {
    return Item2.getDefaultInstance();
  }

  @Override
  public Item2 build() {
    // Does what buildPartial does, then throws if the resulting message reports itself
    // uninitialized.
    Item2 result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public Item2 buildPartial() {
    Item2 result = new Item2(this, null);
    // Every value is copied whether or not its bit is set, but only set bits reach the message, so
    // an unset field carries its default value and reads as absent. Example: with bitField0 = 0x5,
    // to_bitField0_ ends as 0x5, and only number and label are present.
    int bitField0_ = this.bitField0;
    int from_bitField0_ = bitField0_;

    int to_bitField0_ = 0;
    if ((bitField0_ & 0x1) == 1) {
      to_bitField0_ |= 1;
    }
    // This builder's timestamp is stored as Item2's number field.
    Item2.setNumber(result, this.timestamp_);
    if ((from_bitField0_ & 0x2) == 2) {
      to_bitField0_ |= 2;
    }
    Item2.setEnabled(result, this.enabled_);
    if ((from_bitField0_ & 0x4) == 4) {
      to_bitField0_ |= 4;
    }
    Item2.setLabel(result, this.label);
    if ((from_bitField0_ & 0x8) == 8) {
      to_bitField0_ |= 8;
    }
    Item2.setTitle(result, this.title);
    if ((from_bitField0_ & 0x10) == 16) {
      to_bitField0_ |= 16;
    }
    Item2.setUrl(result, this.url);
    if ((from_bitField0_ & 0x20) == 32) {
      to_bitField0_ |= 32;
    }
    Item2.setSummary(result, this.summary);
    if ((from_bitField0_ & 0x40) == 64) {
      to_bitField0_ |= 64;
    }
    Item2.setOwner(result, this.owner_);
    if ((from_bitField0_ & 0x80) == 128) {
      to_bitField0_ |= 128;
    }
    Item2.setType(result, this.type_);
    if ((from_bitField0_ & 0x100) == 256) {
      to_bitField0_ |= 256;
    }
    Item2.setStatus(result, this.status_);
    // The presence bits are written once, after all nine values.
    Item2.setBitField0(result, to_bitField0_);
    // onBuilt lets the superclass record that a message was built from the current state.
    onBuilt();
    return result;
  }

  @Override
  public NodeDetailsBuilder mergeFrom(Message other) {
    // Takes the direct path when the message is an Item2. Any other Message goes through the
    // superclass's descriptor-based merge.
    if ((other instanceof Item2)) {
      return mergeFromNodeDetails((Item2)other);
    }
    super.mergeFrom(other);
    return this;
  }

  public NodeDetailsBuilder mergeFromNodeDetails(Item2 other)
  {
    // Identity check against the shared default instance: merging it changes nothing, so even its
    // unknown fields are skipped.
    if (other == Item2.getDefaultInstance()) {
      return this;
    }
    // Only fields present in other overwrite this builder, and absent ones keep their current
    // values. Item2's number field feeds this builder's timestamp.
    if (other.hasNumber()) {
      setTimestamp(other.getNumber());
    }
    if (other.hasEnabled()) {
      setEnabled(other.getEnabled());
    }
    if (other.hasLabel()) {
      // Sets the field and its bit directly instead of calling setLabel, which accepts only a
      // non-null String. The six text fields below follow the same pattern.
      this.bitField0 |= 4;
      this.label = Item2.getLabelRef(other);
      onChanged();
    }
    if (other.hasTitle()) {
      this.bitField0 |= 8;
      this.title = Item2.getTitleRef(other);
      onChanged();
    }
    if (other.hasUrl()) {
      this.bitField0 |= 16;
      this.url = Item2.getUrlRef(other);
      onChanged();
    }
    if (other.hasSummary()) {
      this.bitField0 |= 32;
      this.summary = Item2.getSummaryRef(other);
      onChanged();
    }
    if (other.hasOwner()) {
      this.bitField0 |= 64;
      this.owner_ = Item2.getOwnerRef(other);
      onChanged();
    }
    if (other.hasType()) {
      this.bitField0 |= 128;
      this.type_ = Item2.getTypeRef(other);
      onChanged();
    }
    if (other.hasStatus()) {
      this.bitField0 |= 256;
      this.status_ = Item2.getStatusRef(other);
      onChanged();
    }
    // Unknown fields from other are merged last, after all known fields.
    mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  public final boolean isInitialized() {
    // Returns true unconditionally, so no field of this builder is treated as required.
    return true;
  }

  @Override
  public NodeDetailsBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    Item2 parsedMessage = null;
    try {
      // If parsing fails part way, the finally block still merges the exception's unfinished
      // message before the exception propagates. Fields read before the error therefore remain in
      // this builder. On success, the whole parsed message is merged the same way.
      parsedMessage = (Item2)Item2.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (Item2)e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFromNodeDetails(parsedMessage);
      }
    }
    return this;
  }

  /**
   * Presence bits: 0x1 timestamp, 0x2 enabled, 0x4 label, 0x8 title, 0x10 url, 0x20 summary, 0x40
   * owner, 0x80 type and 0x100 status.
   */
  private int bitField0;
  private long timestamp_;

  public boolean hasTimestamp()
  {
    return (this.bitField0 & 0x1) == 1;
  }

  public long getTimestamp() {
    return this.timestamp_;
  }

  /**
   * Raises the bit even when the value equals the default, so setTimestamp(0L) still makes
   * hasTimestamp true and the field present in the built message.
   */
  public NodeDetailsBuilder setTimestamp(long value) {
    this.bitField0 |= 1;
    this.timestamp_ = value;
    onChanged();
    return this;
  }

  public NodeDetailsBuilder clearTimestamp() {
    // -2 is ~0x1, so only the timestamp bit is cleared.
    this.bitField0 &= -2;
    this.timestamp_ = 0L;
    onChanged();
    return this;
  }

  private boolean enabled_;

  public boolean hasEnabled()
  {
    return (this.bitField0 & 0x2) == 2;
  }

  public boolean isEnabled() {
    return this.enabled_;
  }

  public NodeDetailsBuilder setEnabled(boolean value) {
    this.bitField0 |= 2;
    this.enabled_ = value;
    onChanged();
    return this;
  }

  public NodeDetailsBuilder clearEnabled() {
    // -3 is ~0x2, so only the enabled bit is cleared.
    this.bitField0 &= -3;
    this.enabled_ = false;
    onChanged();
    return this;
  }

  /**
   * Holds either a String or a ByteString. Each getter converts to the form it returns and stores
   * that form back, so alternating getLabel and getLabelBytes converts on every call.
   */
  private Object label = "";

  public boolean hasLabel()
  {
    return (this.bitField0 & 0x4) == 4;
  }

  public String getLabel() {
    Object ref = this.label;
    if (!(ref instanceof String)) {
      // The bytes are decoded as UTF-8, and the String replaces them in the field so later calls
      // skip decoding.
      String s = ((ByteString)ref).toStringUtf8();
      this.label = s;
      return s;
    }
    return (String)ref;
  }

  public ByteString getLabelBytes()
  {
    Object ref = this.label;
    if ((ref instanceof String)) {
      // Encodes the String as UTF-8 once and caches the ByteString in place of the String.
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.label = b;
      return b;
    }
    return (ByteString)ref;
  }

  public NodeDetailsBuilder setLabel(String value) {
    // A null value throws before anything changes, so neither the bit nor the value is touched.
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField0 |= 4;
    this.label = value;
    onChanged();
    return this;
  }

  public NodeDetailsBuilder clearLabel()
  {
    this.bitField0 &= -5;
    // Resets to the default instance's label rather than to a literal, which keeps clear
    // consistent with Item2's default.
    this.label = Item2.getDefaultInstance().getLabel();
    onChanged();
    return this;
  }

  public NodeDetailsBuilder setLabelBytes(ByteString value)
  {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField0 |= 4;
    // Bytes are stored as given and are decoded only when getLabel is next called.
    this.label = value;
    onChanged();
    return this;
  }

  /**
   * Uses the same String/ByteString caching as label, with bit 0x8. clearTitle masks with -9,
   * which is ~8.
   */
  private Object title = "";

  public boolean hasTitle()
  {
    return (this.bitField0 & 0x8) == 8;
  }

  public String getTitle() {
    Object ref = this.title;
    if (!(ref instanceof String)) {
      String s = ((ByteString)ref).toStringUtf8();
      this.title = s;
      return s;
    }
    return (String)ref;
  }

  public ByteString getTitleBytes()
  {
    Object ref = this.title;
    if ((ref instanceof String)) {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.title = b;
      return b;
    }
    return (ByteString)ref;
  }

  public NodeDetailsBuilder setTitle(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField0 |= 8;
    this.title = value;
    onChanged();
    return this;
  }

  public NodeDetailsBuilder clearTitle()
  {
    this.bitField0 &= -9;
    this.title = Item2.getDefaultInstance().getTitle();
    onChanged();
    return this;
  }

  public NodeDetailsBuilder setTitleBytes(ByteString value)
  {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField0 |= 8;
    this.title = value;
    onChanged();
    return this;
  }

  /**
   * Uses bit 0x10 (16). clearUrl masks with -17, which is ~16, leaving the other eight bits
   * intact.
   */
  private Object url = "";

  public boolean hasUrl()
  {
    return (this.bitField0 & 0x10) == 16;
  }

  public String getUrl() {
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

  public NodeDetailsBuilder setUrl(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField0 |= 16;
    this.url = value;
    onChanged();
    return this;
  }

  public NodeDetailsBuilder clearUrl()
  {
    this.bitField0 &= -17;
    this.url = Item2.getDefaultInstance().getUrl();
    onChanged();
    return this;
  }

  public NodeDetailsBuilder setUrlBytes(ByteString value)
  {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField0 |= 16;
    this.url = value;
    onChanged();
    return this;
  }

  /**
   * Uses bit 0x20 (32). clearSummary masks with -33.
   */
  private Object summary = "";

  public boolean hasSummary()
  {
    return (this.bitField0 & 0x20) == 32;
  }

  public String getSummary() {
    Object ref = this.summary;
    if (!(ref instanceof String)) {
      String s = ((ByteString)ref).toStringUtf8();
      this.summary = s;
      return s;
    }
    return (String)ref;
  }

  public ByteString getSummaryBytes()
  {
    Object ref = this.summary;
    if ((ref instanceof String)) {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.summary = b;
      return b;
    }
    return (ByteString)ref;
  }

  public NodeDetailsBuilder setSummary(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField0 |= 32;
    this.summary = value;
    onChanged();
    return this;
  }

  public NodeDetailsBuilder clearSummary()
  {
    this.bitField0 &= -33;
    this.summary = Item2.getDefaultInstance().getSummary();
    onChanged();
    return this;
  }

  public NodeDetailsBuilder setSummaryBytes(ByteString value)
  {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField0 |= 32;
    this.summary = value;
    onChanged();
    return this;
  }

  /**
   * Uses bit 0x40 (64). clearOwner masks with -65.
   */
  private Object owner_ = "";

  public boolean hasOwner()
  {
    return (this.bitField0 & 0x40) == 64;
  }

  public String getOwner() {
    Object ref = this.owner_;
    if (!(ref instanceof String)) {
      String s = ((ByteString)ref).toStringUtf8();
      this.owner_ = s;
      return s;
    }
    return (String)ref;
  }

  public ByteString getOwnerBytes()
  {
    Object ref = this.owner_;
    if ((ref instanceof String)) {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.owner_ = b;
      return b;
    }
    return (ByteString)ref;
  }

  public NodeDetailsBuilder setOwner(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField0 |= 64;
    this.owner_ = value;
    onChanged();
    return this;
  }

  public NodeDetailsBuilder clearOwner()
  {
    this.bitField0 &= -65;
    this.owner_ = Item2.getDefaultInstance().getOwner();
    onChanged();
    return this;
  }

  public NodeDetailsBuilder setOwnerBytes(ByteString value)
  {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField0 |= 64;
    this.owner_ = value;
    onChanged();
    return this;
  }

  /**
   * Uses bit 0x80 (128). clearType masks with -129.
   */
  private Object type_ = "";

  public boolean hasType()
  {
    return (this.bitField0 & 0x80) == 128;
  }

  public String getType() {
    Object ref = this.type_;
    if (!(ref instanceof String)) {
      String s = ((ByteString)ref).toStringUtf8();
      this.type_ = s;
      return s;
    }
    return (String)ref;
  }

  public ByteString getTypeBytes()
  {
    Object ref = this.type_;
    if ((ref instanceof String)) {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.type_ = b;
      return b;
    }
    return (ByteString)ref;
  }

  public NodeDetailsBuilder setType(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField0 |= 128;
    this.type_ = value;
    onChanged();
    return this;
  }

  public NodeDetailsBuilder clearType()
  {
    this.bitField0 &= -129;
    this.type_ = Item2.getDefaultInstance().getType();
    onChanged();
    return this;
  }

  public NodeDetailsBuilder setTypeBytes(ByteString value)
  {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField0 |= 128;
    this.type_ = value;
    onChanged();
    return this;
  }

  /**
   * Uses bit 0x100 (256), the highest of the nine presence bits. clearStatus masks with -257.
   */
  private Object status_ = "";

  public boolean hasStatus()
  {
    return (this.bitField0 & 0x100) == 256;
  }

  public String getStatus() {
    Object ref = this.status_;
    if (!(ref instanceof String)) {
      String s = ((ByteString)ref).toStringUtf8();
      this.status_ = s;
      return s;
    }
    return (String)ref;
  }

  public ByteString getStatusBytes()
  {
    Object ref = this.status_;
    if ((ref instanceof String)) {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.status_ = b;
      return b;
    }
    return (ByteString)ref;
  }

  public NodeDetailsBuilder setStatus(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField0 |= 256;
    this.status_ = value;
    onChanged();
    return this;
  }

  public NodeDetailsBuilder clearStatus()
  {
    this.bitField0 &= -257;
    this.status_ = Item2.getDefaultInstance().getStatus();
    onChanged();
    return this;
  }

  public NodeDetailsBuilder setStatusBytes(ByteString value)
  {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField0 |= 256;
    this.status_ = value;
    onChanged();
    return this;
  }

  /**
   * Package-visible entry point for a fresh top-level builder in which every field is unset.
   */
  static NodeDetailsBuilder newBuilder() {
    return create();
  }

  // The second argument only selects this package-visible overload.
  NodeDetailsBuilder(Object parent, BuilderMarker access) {
    // Delegates to the private parent constructor, so a nested builder is initialized exactly like
    // one made through that constructor.
    this(parent);
  }
}
