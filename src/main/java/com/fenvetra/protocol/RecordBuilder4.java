/*
 * Builds EventRecord messages from one long and six string fields, each tracked by a presence bit
 * in bitField, from 1 for sequence up to 64 for note. The builder's field names differ from the
 * EventRecord accessors they feed, as buildPartial and mergeRecord show: sequence maps to version,
 * key to name, value to owner, owner to source, kind to target, tag to status and note to message.
 * Every string field holds either a String or a ByteString and is converted lazily on read.
 * mergeRecord copies present fields from an existing record, and stream input is parsed first and
 * then merged through it.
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

public final class RecordBuilder4
  extends GeneratedMessage.Builder<RecordBuilder4>
  implements ConfigHeaderOrBuilder
{
  /**
   * Presence bits: 1 sequence, 2 key, 4 value, 8 owner, 16 kind, 32 tag, 64 note.
   */
  private int bitField;
  private long sequence;
  /**
   * Each of these six string fields holds either a String or a UTF-8 ByteString; the get and
   * getBytes accessors convert between the two and cache the result in place.
   */
  private Object key;
  private Object value;
  private Object owner;
  private Object kind;
  private Object tag;
  private Object note;
  
  public static final Descriptors.Descriptor getDescriptor() { return ProtoDescriptors2.getEventRecordDescriptor(); }
  
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return ProtoDescriptors2.getEventRecordFieldAccessorTable().ensureFieldAccessorsInitialized(EventRecord.class, RecordBuilder4.class);
  }
  
  private void initFields()
  {
    if (EventRecord.shouldAlwaysUseFieldBuilders()) {}
  }
  
  private static RecordBuilder4 newBuilder()
  {
    return new RecordBuilder4();
  }
  
  /**
   * Sets every field back to 0 or an empty String and clears bits 1 through 64 one by one; for
   * example, 0xFFFFFFEF removes bit 16, which belongs to kind.
   */
  public RecordBuilder4 clear()
  {
    super.clear();
    this.sequence = 0L;
    this.bitField &= 0xFFFFFFFE;
    this.key = "";
    this.bitField &= 0xFFFFFFFD;
    this.value = "";
    this.bitField &= 0xFFFFFFFB;
    this.owner = "";
    this.bitField &= 0xFFFFFFF7;
    this.kind = "";
    this.bitField &= 0xFFFFFFEF;
    this.tag = "";
    this.bitField &= 0xFFFFFFDF;
    this.note = "";
    this.bitField &= 0xFFFFFFBF;
    return this;
  }
  
  /**
   * Only fields with a set presence bit reach the copy, because mergeRecord skips fields the
   * snapshot reports as absent.
   */
  public RecordBuilder4 clone()
  {
    return newBuilder().mergeRecord(buildPartial());
  }
  
  public Descriptors.Descriptor getDescriptorForType()
  {
    return ProtoDescriptors2.getEventRecordDescriptor();
  }
  
  public EventRecord getDefaultInstanceForType()
  {
    return EventRecord.getDefaultInstance();
  }
  
  /**
   * Same as buildPartial, but throws if the resulting record's isInitialized returns false.
   */
  public EventRecord build() {
    EventRecord localEventRecord = buildPartial();
    if (!localEventRecord.isInitialized()) {
      throw newUninitializedMessageException(localEventRecord);
    }
    return localEventRecord;
  }
  
  public EventRecord buildPartial() {
    EventRecord localEventRecord = new EventRecord(this, null);
    // Copies each builder bit that is set into j; for example, bitField 0x41 (sequence and note)
    // gives the record bits 65. All seven values are passed to the record regardless, so absent
    // fields still carry their current contents but report not present.
    int i = this.bitField; int j = 0;
    if ((i & 0x1) == 1) {
      j |= 1;
    }
    EventRecord.setVersion(localEventRecord, this.sequence);
    if ((i & 0x2) == 2) {
      j |= 2;
    }
    EventRecord.setName(localEventRecord, this.key);
    if ((i & 0x4) == 4) {
      j |= 4;
    }
    EventRecord.setOwner(localEventRecord, this.value);
    if ((i & 0x8) == 8) {
      j |= 8;
    }
    EventRecord.setSource(localEventRecord, this.owner);
    if ((i & 0x10) == 16) {
      j |= 16;
    }
    EventRecord.setTarget(localEventRecord, this.kind);
    if ((i & 0x20) == 32) {
      j |= 32;
    }
    EventRecord.setStatus(localEventRecord, this.tag);
    if ((i & 0x40) == 64) {
      j |= 64;
    }
    EventRecord.setMessage(localEventRecord, this.note);
    // The record's presence bits are written last, after all values are in place.
    EventRecord.setBitField(localEventRecord, j);
    onBuilt();
    return localEventRecord;
  }
  
  /**
   * EventRecord instances take the direct path; other message types fall back to the reflective
   * merge in the base class.
   */
  public RecordBuilder4 mergeFrom(Message paramMessage) {
    if ((paramMessage instanceof EventRecord)) {
      return mergeRecord((EventRecord)paramMessage);
    }
    super.mergeFrom(paramMessage);
    return this;
  }
  
  /**
   * Returns immediately for the default instance, compared by identity. Every present field
   * overwrites the builder's value and raises its bit, and absent fields are left untouched; raw
   * field objects are copied, so no String conversion takes place.
   */
  public RecordBuilder4 mergeRecord(EventRecord paramRecord) {
    if (paramRecord == EventRecord.getDefaultInstance()) {
      return this;
    }
    if (paramRecord.hasVersion()) {
      setSequence(paramRecord.getVersion());
    }
    if (paramRecord.hasName()) {
      this.bitField |= 2;
      this.key = EventRecord.getNameObject(paramRecord);
      onChanged();
    }
    if (paramRecord.hasOwner()) {
      this.bitField |= 4;
      this.value = EventRecord.getOwnerObject(paramRecord);
      onChanged();
    }
    if (paramRecord.hasSource()) {
      this.bitField |= 8;
      this.owner = EventRecord.getSourceObject(paramRecord);
      onChanged();
    }
    if (paramRecord.hasTarget()) {
      this.bitField |= 16;
      this.kind = EventRecord.getTargetObject(paramRecord);
      onChanged();
    }
    if (paramRecord.hasStatus()) {
      this.bitField |= 32;
      this.tag = EventRecord.getStatusObject(paramRecord);
      onChanged();
    }
    if (paramRecord.hasMessage()) {
      this.bitField |= 64;
      this.note = EventRecord.getMessageObject(paramRecord);
      onChanged();
    }
    // Unknown fields from the record are merged in, not replaced.
    mergeUnknownFields(paramRecord.getUnknownFields());
    return this;
  }
  
  /**
   * Returns true unconditionally, so no required-field check is made at the builder level.
   */
  public final boolean isInitialized()
  {
    return true;
  }
  
  public RecordBuilder4 mergeFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws IOException
  {
    // The finally block merges whatever was parsed, including the unfinished message carried by a
    // parse error, before that error propagates; fields read before the failure therefore stay in
    // this builder.
    Object localObject = null;
    try
    {
      localObject = (EventRecord)EventRecord.PARSER.parsePartialFrom(paramCodedInputStream, paramExtensionRegistryLite);
    } catch (InvalidProtocolBufferException localInvalidProtocolBufferException) {
      localObject = (EventRecord)localInvalidProtocolBufferException.getUnfinishedMessage();
      throw localInvalidProtocolBufferException;
    } finally {
      if (localObject != null) {
        mergeRecord((EventRecord)localObject);
      }
    }
    return this;
  }
  
  public boolean hasSequence()
  {
    return (this.bitField & 0x1) == 1;
  }
  
  public long getSequence()
  {
    return this.sequence;
  }
  
  /**
   * Raises bit 1 and stores the value; buildPartial passes it to the record's version.
   */
  public RecordBuilder4 setSequence(long paramLong)
  {
    this.bitField |= 1;
    this.sequence = paramLong;
    onChanged();
    return this;
  }
  
  /**
   * Resets the value to 0 together with bit 1.
   */
  public RecordBuilder4 clearSequence() {
    this.bitField &= 0xFFFFFFFE;
    this.sequence = 0L;
    onChanged();
    return this;
  }
  
  public boolean hasKey() {
    return (this.bitField & 0x2) == 2;
  }
  
  /**
   * Decodes a stored ByteString to a String and caches it in key; if the field is never read, the
   * bytes stay as given.
   */
  public String getKey() {
    Object localObject = this.key;
    if (!(localObject instanceof String)) {
      String str = ((ByteString)localObject).toStringUtf8();
      this.key = str;
      return str;
    }
    return (String)localObject;
  }
  
  /**
   * Encodes a stored String as UTF-8 once and keeps the ByteString, so repeated byte reads reuse
   * it.
   */
  public ByteString getKeyBytes() {
    Object localObject = this.key;
    if ((localObject instanceof String)) {
      ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
      this.key = localByteString;
      return localByteString;
    }
    return (ByteString)localObject;
  }
  
  /**
   * Rejects null explicitly; the String overload and the ByteString overload both raise bit 2.
   */
  public RecordBuilder4 setKey(String paramString) {
    if (paramString == null) {
      throw new NullPointerException();
    }
    this.bitField |= 2;
    this.key = paramString;
    onChanged();
    return this;
  }
  
  /**
   * Resets key to the default record's name instead of a literal, and drops bit 2.
   */
  public RecordBuilder4 clearKey() {
    this.bitField &= 0xFFFFFFFD;
    this.key = EventRecord.getDefaultInstance().getName();
    onChanged();
    return this;
  }
  
  /**
   * Accepts raw bytes without checking them as UTF-8; decoding happens only in getKey.
   */
  public RecordBuilder4 setKey(ByteString paramByteString) {
    if (paramByteString == null) {
      throw new NullPointerException();
    }
    this.bitField |= 2;
    this.key = paramByteString;
    onChanged();
    return this;
  }
  
  public boolean hasValue() {
    return (this.bitField & 0x4) == 4;
  }
  
  /**
   * Same lazy conversion as getKey, applied to the value field, which feeds the record's owner.
   */
  public String getValue() {
    Object localObject = this.value;
    if (!(localObject instanceof String)) {
      String str = ((ByteString)localObject).toStringUtf8();
      this.value = str;
      return str;
    }
    return (String)localObject;
  }
  
  public ByteString getValueBytes() {
    Object localObject = this.value;
    if ((localObject instanceof String)) {
      ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
      this.value = localByteString;
      return localByteString;
    }
    return (ByteString)localObject;
  }
  
  public RecordBuilder4 setValue(String paramString) {
    if (paramString == null) {
      throw new NullPointerException();
    }
    this.bitField |= 4;
    this.value = paramString;
    onChanged();
    return this;
  }
  
  /**
   * Falls back to the default record's owner value and clears bit 4.
   */
  public RecordBuilder4 clearValue() {
    this.bitField &= 0xFFFFFFFB;
    this.value = EventRecord.getDefaultInstance().getOwner();
    onChanged();
    return this;
  }
  
  /**
   * Stores raw bytes for value and sets bit 4; they are decoded only when read as a String.
   */
  public RecordBuilder4 setValue(ByteString paramByteString) {
    if (paramByteString == null) {
      throw new NullPointerException();
    }
    this.bitField |= 4;
    this.value = paramByteString;
    onChanged();
    return this;
  }
  
  public boolean hasOwner() {
    return (this.bitField & 0x8) == 8;
  }
  
  /**
   * The builder's owner field maps to the record's source, not to its owner; it is decoded lazily
   * and cached.
   */
  public String getOwner() {
    Object localObject = this.owner;
    if (!(localObject instanceof String)) {
      String str = ((ByteString)localObject).toStringUtf8();
      this.owner = str;
      return str;
    }
    return (String)localObject;
  }
  
  public ByteString getOwnerBytes() {
    Object localObject = this.owner;
    if ((localObject instanceof String)) {
      ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
      this.owner = localByteString;
      return localByteString;
    }
    return (ByteString)localObject;
  }
  
  public RecordBuilder4 setOwner(String paramString) {
    if (paramString == null) {
      throw new NullPointerException();
    }
    this.bitField |= 8;
    this.owner = paramString;
    onChanged();
    return this;
  }
  
  /**
   * Restores owner from the default record's source and clears bit 8.
   */
  public RecordBuilder4 clearOwner() {
    this.bitField &= 0xFFFFFFF7;
    this.owner = EventRecord.getDefaultInstance().getSource();
    onChanged();
    return this;
  }
  
  /**
   * Stores raw bytes for owner and sets bit 8 without decoding them.
   */
  public RecordBuilder4 setOwner(ByteString paramByteString) {
    if (paramByteString == null) {
      throw new NullPointerException();
    }
    this.bitField |= 8;
    this.owner = paramByteString;
    onChanged();
    return this;
  }
  
  public boolean hasKind() {
    return (this.bitField & 0x10) == 16;
  }
  
  /**
   * kind feeds the record's target; a stored ByteString is decoded and cached on the first String
   * read.
   */
  public String getKind() {
    Object localObject = this.kind;
    if (!(localObject instanceof String)) {
      String str = ((ByteString)localObject).toStringUtf8();
      this.kind = str;
      return str;
    }
    return (String)localObject;
  }
  
  public ByteString getKindBytes() {
    Object localObject = this.kind;
    if ((localObject instanceof String)) {
      ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
      this.kind = localByteString;
      return localByteString;
    }
    return (ByteString)localObject;
  }
  
  public RecordBuilder4 setKind(String paramString) {
    if (paramString == null) {
      throw new NullPointerException();
    }
    this.bitField |= 16;
    this.kind = paramString;
    onChanged();
    return this;
  }
  
  /**
   * Restores kind from the default record's target and clears bit 16.
   */
  public RecordBuilder4 clearKind() {
    this.bitField &= 0xFFFFFFEF;
    this.kind = EventRecord.getDefaultInstance().getTarget();
    onChanged();
    return this;
  }
  
  /**
   * Sets bit 16 and keeps the bytes as given.
   */
  public RecordBuilder4 setKind(ByteString paramByteString) {
    if (paramByteString == null) {
      throw new NullPointerException();
    }
    this.bitField |= 16;
    this.kind = paramByteString;
    onChanged();
    return this;
  }
  
  public boolean hasTag() {
    return (this.bitField & 0x20) == 32;
  }
  
  /**
   * tag maps to the record's status; it is converted lazily the same way as the other string
   * fields.
   */
  public String getTag() {
    Object localObject = this.tag;
    if (!(localObject instanceof String)) {
      String str = ((ByteString)localObject).toStringUtf8();
      this.tag = str;
      return str;
    }
    return (String)localObject;
  }
  
  public ByteString getTagBytes() {
    Object localObject = this.tag;
    if ((localObject instanceof String)) {
      ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
      this.tag = localByteString;
      return localByteString;
    }
    return (ByteString)localObject;
  }
  
  public RecordBuilder4 setTag(String paramString) {
    if (paramString == null) {
      throw new NullPointerException();
    }
    this.bitField |= 32;
    this.tag = paramString;
    onChanged();
    return this;
  }
  
  /**
   * Restores tag from the default record's status and clears bit 32.
   */
  public RecordBuilder4 clearTag() {
    this.bitField &= 0xFFFFFFDF;
    this.tag = EventRecord.getDefaultInstance().getStatus();
    onChanged();
    return this;
  }
  
  /**
   * Sets bit 32 and stores the bytes unchanged.
   */
  public RecordBuilder4 setTag(ByteString paramByteString) {
    if (paramByteString == null) {
      throw new NullPointerException();
    }
    this.bitField |= 32;
    this.tag = paramByteString;
    onChanged();
    return this;
  }
  
  public boolean hasNote() {
    return (this.bitField & 0x40) == 64;
  }
  
  /**
   * note feeds the record's message field; a stored ByteString is decoded once and cached.
   */
  public String getNote() {
    Object localObject = this.note;
    if (!(localObject instanceof String)) {
      String str = ((ByteString)localObject).toStringUtf8();
      this.note = str;
      return str;
    }
    return (String)localObject;
  }
  
  public ByteString getNoteBytes() {
    Object localObject = this.note;
    if ((localObject instanceof String)) {
      ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
      this.note = localByteString;
      return localByteString;
    }
    return (ByteString)localObject;
  }
  
  public RecordBuilder4 setNote(String paramString) {
    if (paramString == null) {
      throw new NullPointerException();
    }
    this.bitField |= 64;
    this.note = paramString;
    onChanged();
    return this;
  }
  
  /**
   * Restores note from the default record's message and clears bit 64, the highest bit used.
   */
  public RecordBuilder4 clearNote() {
    this.bitField &= 0xFFFFFFBF;
    this.note = EventRecord.getDefaultInstance().getMessage();
    onChanged();
    return this;
  }
  
  /**
   * Sets bit 64 and stores the bytes without UTF-8 validation.
   */
  public RecordBuilder4 setNote(ByteString paramByteString) {
    if (paramByteString == null) {
      throw new NullPointerException();
    }
    this.bitField |= 64;
    this.note = paramByteString;
    onChanged();
    return this;
  }
  
  static RecordBuilder4 create() {
    return newBuilder();
  }
  
  /**
   * Starts every string field as an empty String so that the lazy accessors never meet null.
   */
  private RecordBuilder4() {
    this.key = "";

    this.value = "";

    this.owner = "";

    this.kind = "";

    this.tag = "";

    this.note = "";

    initFields();
  }
  
  private RecordBuilder4(Object paramBuilderParent)
  {
    // Registers the parent resolved by BuilderParents.parent so that edits here can be reported to
    // an enclosing builder.
    super(BuilderParents.parent(paramBuilderParent));
    this.key = "";

    this.value = "";

    this.owner = "";

    this.kind = "";

    this.tag = "";

    this.note = "";

    initFields();
  }

  /**
   * Package-level entry point that forwards to the private parent constructor; the marker argument
   * is not used.
   */
  RecordBuilder4(Object paramBuilderParent, BuilderMarker paramAccess)
  {
    this(paramBuilderParent);
  }
}
