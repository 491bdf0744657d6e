/*
 * Accumulates the fields of a PayloadMessage: two strings, a boolean, two ints and a repeated
 * string list of tags. The message is produced through buildPartial or build. In bitField, bits 1,
 * 2, 4, 8 and 16 record which scalar or string fields are present. Bit 32 means something
 * different: the tags list is a private mutable copy owned by this builder. Tags follow
 * copy-on-write. The list may be a shared or frozen one until ensureTagsIsMutable copies it, and
 * buildPartial freezes it again and clears bit 32, so any later edit copies first. mergeOther
 * overwrites the scalars and strings present in the source, and appends its tags.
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
import com.google.protobuf.UnmodifiableLazyStringList;

import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class RecordBuilder6 extends GeneratedMessage.Builder<RecordBuilder6> implements RecordOrBuilder3 {
   /**
    * Bits 1, 2, 4, 8 and 16 mark title, subtitle, enabled, count and limit as present; bit 32
    * marks tags as a mutable private copy.
    */
   private int bitField;
   /**
    * Holds a String or a ByteString, converted and cached lazily by getLabel and getLabelBytes;
    * subtitle works the same way.
    */
   private Object title = "";
   private Object subtitle = "";
   private boolean enabled;
   private int count;
   private int limit;
   /**
    * Starts as the shared empty list and may hold a list borrowed from another message; it is only
    * safe to modify while bit 32 is set.
    */
   private LazyStringList tags;

   public static final Descriptors.Descriptor getDescriptor() {
      return ProtoDescriptors2.getPayloadMessageDescriptor();
   }

   protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return ProtoDescriptors2.getPayloadMessageFieldAccessorTable().ensureFieldAccessorsInitialized(PayloadMessage.class, RecordBuilder6.class);
   }

   /**
    * Shares the EMPTY list with bit 32 clear, so the first add makes a private copy instead of
    * writing into the shared constant.
    */
   private RecordBuilder6() {
      this.tags = LazyStringArrayList.EMPTY;
      this.maybeForceBuilders();
   }

   private RecordBuilder6(Object parent) {
      super(BuilderParents.parent(parent));
      this.tags = LazyStringArrayList.EMPTY;
      this.maybeForceBuilders();
   }

   private void maybeForceBuilders() {
      if (PayloadMessage.isAlwaysUseFieldBuilders()) {
         ;
      }

   }

   private static RecordBuilder6 create() {
      return new RecordBuilder6();
   }

   /**
    * Resets every field and clears bits 1 through 32 using the masks -2, -3, -5, -9, -17 and -33
    * (the complements of 1, 2, 4, 8, 16 and 32).
    */
   public RecordBuilder6 clear() {
      super.clear();
      this.title = "";
      this.bitField &= -2;
      this.subtitle = "";
      this.bitField &= -3;
      this.enabled = false;
      this.bitField &= -5;
      this.count = 0;
      this.bitField &= -9;
      this.limit = 0;
      this.bitField &= -17;
      this.tags = LazyStringArrayList.EMPTY;
      this.bitField &= -33;
      return this;
   }

   /**
    * Snapshots through buildPartial, then merges into a fresh builder; only present fields and
    * non-empty tags carry over.
    */
   public RecordBuilder6 clone() {
      return create().mergeOther(this.buildPartial());
   }

   public Descriptors.Descriptor getDescriptorForType() {
      return ProtoDescriptors2.getPayloadMessageDescriptor();
   }

   public PayloadMessage getDefaultInstanceForType() {
      return PayloadMessage.getDefault();
   }

   public PayloadMessage build() {
      PayloadMessage result = this.buildPartial();
      if (!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   /**
    * Copies every value into the message and translates presence bits 1 to 16; bit 32 is
    * builder-only and is never passed on. For example, bitField 37 (32 + 4 + 1) gives from = 5,
    * the tags get wrapped, and bitField becomes 5.
    */
   public PayloadMessage buildPartial() {
      PayloadMessage result = new PayloadMessage(this, null);
      int bits = this.bitField;
      int from = 0;
      if ((bits & 1) == 1) {
         from |= 1;
      }

      PayloadMessage.assignLabel(result, this.title);
      if ((bits & 2) == 2) {
         from |= 2;
      }

      PayloadMessage.assignValue(result, this.subtitle);
      if ((bits & 4) == 4) {
         from |= 4;
      }

      PayloadMessage.assignEnabled(result, this.enabled);
      if ((bits & 8) == 8) {
         from |= 8;
      }

      PayloadMessage.assignCount(result, this.count);
      if ((bits & 16) == 16) {
         from |= 16;
      }

      PayloadMessage.assignLimit(result, this.limit);
      // Wraps a privately owned list so the message and builder can share it read-only. Clearing
      // bit 32 forces the next builder edit to copy rather than change the list the message now
      // holds.
      if ((this.bitField & 32) == 32) {
         this.tags = new UnmodifiableLazyStringList(this.tags);
         this.bitField &= -33;
      }

      PayloadMessage.assignTags(result, this.tags);
      PayloadMessage.assignBitField(result, from);
      this.onBuilt();
      return result;
   }

   public RecordBuilder6 mergeFrom(Message other) {
      if (other instanceof PayloadMessage) {
         return this.mergeOther((PayloadMessage)other);
      } else {
         super.mergeFrom(other);
         return this;
      }
   }

   /**
    * Returns early for the default instance. Strings are taken in their raw form, scalars go
    * through their setters (which also set presence), and tags are appended.
    */
   public RecordBuilder6 mergeOther(PayloadMessage other) {
      if (other == PayloadMessage.getDefault()) {
         return this;
      } else {
         if (other.hasLabel()) {
            this.bitField |= 1;
            this.title = PayloadMessage.labelRef(other);
            this.onChanged();
         }

         if (other.hasValue()) {
            this.bitField |= 2;
            this.subtitle = PayloadMessage.valueRef(other);
            this.onChanged();
         }

         if (other.hasEnabled()) {
            this.setEnabled(other.getEnabled());
         }

         if (other.hasCount()) {
            this.setCount(other.getCount());
         }

         if (other.hasLimit()) {
            this.setLimit(other.getLimit());
         }

         // If this builder has no tags, it adopts the other message's list by reference, with bit
         // 32 clear so the next edit copies first. Otherwise it makes its own list mutable and
         // appends: tags [a] merged with [b, c] give [a, b, c].
         if (!PayloadMessage.tagsRef(other).isEmpty()) {
            if (this.tags.isEmpty()) {
               this.tags = PayloadMessage.tagsRef(other);
               this.bitField &= -33;
               if (AgentState.builderFlag != 0) {
                  this.ensureTagsIsMutable();
               }
            } else {
               this.ensureTagsIsMutable();
               this.tags.addAll(PayloadMessage.tagsRef(other));
            }

            this.onChanged();
         }

         // Carries over fields the schema does not recognise.
         this.mergeUnknownFields(other.getUnknownFields());
         return this;
      }
   }

   public final boolean isInitialized() {
      return true;
   }

   /**
    * As in the envelope builder, a partially decoded message is merged before an
    * InvalidProtocolBufferException propagates; other failures merge nothing.
    */
   public RecordBuilder6 mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      PayloadMessage parsedMessage = null;

      try {
         parsedMessage = (PayloadMessage)PayloadMessage.PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
         parsedMessage = (PayloadMessage)e.getUnfinishedMessage();
         throw e;
      } finally {
         if (parsedMessage != null) {
            this.mergeOther(parsedMessage);
         }

      }

      return this;
   }

   public boolean hasLabel() {
      return (this.bitField & 1) == 1;
   }

   /**
    * Decodes the ByteString form as UTF-8 once and caches the String.
    */
   public String getLabel() {
      Object ref = this.title;
      if (!(ref instanceof String)) {
         String s = ((ByteString)ref).toStringUtf8();
         this.title = s;
         return s;
      } else {
         return (String)ref;
      }
   }

   public ByteString getLabelBytes() {
      Object ref = this.title;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.title = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public RecordBuilder6 setTitle(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bitField |= 1;
         this.title = value;
         this.onChanged();
         return this;
      }
   }

   /**
    * Restores the default instance's label and clears bit 1.
    */
   public RecordBuilder6 clearTitle() {
      this.bitField &= -2;
      this.title = PayloadMessage.getDefault().getLabel();
      this.onChanged();
      return this;
   }

   public RecordBuilder6 setTitle(ByteString value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bitField |= 1;
         this.title = value;
         this.onChanged();
         return this;
      }
   }

   /**
    * Reports bit 2, which tracks the subtitle field.
    */
   public boolean hasValue() {
      return (this.bitField & 2) == 2;
   }

   /**
    * Same caching conversion as getLabel, applied to subtitle.
    */
   public String getValue() {
      Object ref = this.subtitle;
      if (!(ref instanceof String)) {
         String s = ((ByteString)ref).toStringUtf8();
         this.subtitle = s;
         return s;
      } else {
         return (String)ref;
      }
   }

   public ByteString getValueBytes() {
      Object ref = this.subtitle;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.subtitle = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public RecordBuilder6 setSubtitle(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bitField |= 2;
         this.subtitle = value;
         this.onChanged();
         return this;
      }
   }

   public RecordBuilder6 clearSubtitle() {
      this.bitField &= -3;
      this.subtitle = PayloadMessage.getDefault().getValue();
      this.onChanged();
      return this;
   }

   public RecordBuilder6 setSubtitle(ByteString value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bitField |= 2;
         this.subtitle = value;
         this.onChanged();
         return this;
      }
   }

   public boolean hasEnabled() {
      return (this.bitField & 4) == 4;
   }

   public boolean getEnabled() {
      return this.enabled;
   }

   /**
    * Setting false still marks the field present, so hasEnabled can tell an explicit false from an
    * unset field.
    */
   public RecordBuilder6 setEnabled(boolean value) {
      this.bitField |= 4;
      this.enabled = value;
      this.onChanged();
      return this;
   }

   public RecordBuilder6 clearEnabled() {
      this.bitField &= -5;
      this.enabled = false;
      this.onChanged();
      return this;
   }

   public boolean hasCount() {
      return (this.bitField & 8) == 8;
   }

   public int getCount() {
      return this.count;
   }

   /**
    * As with enabled, an explicit 0 sets bit 8, so it is distinct from an absent count.
    */
   public RecordBuilder6 setCount(int value) {
      this.bitField |= 8;
      this.count = value;
      this.onChanged();
      return this;
   }

   public RecordBuilder6 clearCount() {
      this.bitField &= -9;
      this.count = 0;
      this.onChanged();
      return this;
   }

   public boolean hasLimit() {
      return (this.bitField & 16) == 16;
   }

   public int getLimit() {
      return this.limit;
   }

   public RecordBuilder6 setLimit(int value) {
      this.bitField |= 16;
      this.limit = value;
      this.onChanged();
      return this;
   }

   public RecordBuilder6 clearLimit() {
      this.bitField &= -17;
      this.limit = 0;
      this.onChanged();
      return this;
   }

   /**
    * Copy-on-write step: the first edit after construction, a clear, an adopted list or a build
    * copies the current tags into a new LazyStringArrayList and sets bit 32. Later edits reuse
    * that copy.
    */
   private void ensureTagsIsMutable() {
      if ((this.bitField & 32) != 32) {
         this.tags = new LazyStringArrayList(this.tags);
         this.bitField |= 32;
      }

   }

   /**
    * Returns a read-only view of the list object held right now; a later copy-on-write replaces
    * the field, so an older view keeps showing the old list.
    */
   public List<String> getTagsList() {
      return Collections.unmodifiableList(this.tags);
   }

   public int getTagsCount() {
      return this.tags.size();
   }

   public String getTags(int index) {
      return (String)this.tags.get(index);
   }

   public ByteString getTagsBytes(int index) {
      return this.tags.getByteString(index);
   }

   /**
    * Copies the list first if needed, so a list shared with a built message or another source is
    * never changed.
    */
   public RecordBuilder6 setTags(int index, String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.ensureTagsIsMutable();
         this.tags.set(index, value);
         this.onChanged();
         return this;
      }
   }

   public RecordBuilder6 addTags(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.ensureTagsIsMutable();
         this.tags.add(value);
         this.onChanged();
         return this;
      }
   }

   /**
    * Makes the list private first, then appends each element of values through the inherited
    * addAll helper.
    */
   public RecordBuilder6 addAllTags(Iterable<String> values) {
      this.ensureTagsIsMutable();
      addAll(values, this.tags);
      this.onChanged();
      return this;
   }

   /**
    * Goes back to the shared EMPTY list and clears bit 32, so a later add copies instead of
    * writing into the shared constant.
    */
   public RecordBuilder6 clearTags() {
      this.tags = LazyStringArrayList.EMPTY;
      this.bitField &= -33;
      this.onChanged();
      return this;
   }

   /**
    * Stores the raw bytes; the lazy list converts them when getTags reads that entry as a String.
    */
   public RecordBuilder6 addTags(ByteString value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.ensureTagsIsMutable();
         this.tags.add(value);
         this.onChanged();
         return this;
      }
   }

   static RecordBuilder6 newBuilder() {
      return create();
   }

   /**
    * Creates a builder attached to a parent; the marker argument only selects this overload.
    */
   RecordBuilder6(Object parent, BuilderMarker marker) {
      this(parent);
   }
}
