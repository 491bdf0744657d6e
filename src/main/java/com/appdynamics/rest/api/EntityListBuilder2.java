/*
 * Mutable builder for ElementListMessage, whose single field is a repeated list of TraceRecord2
 * entries. The list is kept in one of two forms: a plain List in entries, shared with built
 * messages until a mutation copies it, or a RepeatedFieldBuilder in entriesBuilder once nested
 * entry builders are requested, after which entries is null and each accessor checks
 * entriesBuilder first. buildPartial freezes the plain list and hands it to the message through
 * ElementListMessage.setItems, and the merge methods take over another message's list without
 * copying when this builder holds none. Several mutators return early only when Headers.flag is
 * zero.
 */
package com.appdynamics.rest.api;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilder;
import com.fenvetra.protocol.agent.util.Headers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EntityListBuilder2 extends GeneratedMessage.Builder<EntityListBuilder2> implements RuleListOrBuilder {
   /**
    * Bit value 1 set means entries is a private ArrayList this builder may change in place;
    * cleared means the list may be shared, as the empty constant or a list taken from a message,
    * and must be copied before any change.
    */
   private int bits;
   /**
    * Plain storage, used while entriesBuilder is null; set to null once the field builder takes
    * over.
    */
   private List<TraceRecord2> entries = Collections.emptyList();
   /**
    * Created lazily by getEntriesFieldBuilder; mergeFromEntities may discard an empty one and go
    * back to the plain list.
    */
   private RepeatedFieldBuilder<TraceRecord2, EntryBuilder, StatisticsOrBuilder> entriesBuilder;

   public static final Descriptors.Descriptor getDescriptor() {
      return ProtoDescriptors.getDescriptor41();
   }

   protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      // Reflection table 41 pairs ElementListMessage with this builder class.
      return ProtoDescriptors.getAccessorTable41().ensureFieldAccessorsInitialized(ElementListMessage.class, EntityListBuilder2.class);
   }

   private EntityListBuilder2() {
      this.initFields();
   }

   /**
    * The parent argument goes through BuilderParents.parent to the superclass, so that changes can
    * be reported to an enclosing builder.
    */
   private EntityListBuilder2(Object parent) {
      super(BuilderParents.parent(parent));
      this.initFields();
   }

   /**
    * When ElementListMessage.isAlwaysUseFieldBuilders() is true, the field builder is created at
    * once and the plain list is not used.
    */
   private void initFields() {
      if(ElementListMessage.isAlwaysUseFieldBuilders()) {
         this.getEntriesFieldBuilder();
      }

   }

   private static EntityListBuilder2 create() {
      return new EntityListBuilder2();
   }

   @Override
   public EntityListBuilder2 clear() {
      // Without a field builder this goes back to the shared empty list and clears bit value 1, so
      // the next add copies the list first; with one, the field builder is cleared instead.
      super.clear();
      if(this.entriesBuilder == null) {
         this.entries = Collections.emptyList();
         this.bits &= -2;
         if(Headers.flag == 0) {
            return this;
         }
      }

      this.entriesBuilder.clear();
      return this;
   }

   @Override
   public EntityListBuilder2 clone() {
      // In list mode the clone ends up sharing the frozen list from buildPartial with this
      // builder, and whichever side changes it first copies it.
      return create().mergeFromEntities(this.buildPartial());
   }

   public Descriptors.Descriptor getDescriptorForType() {
      return ProtoDescriptors.getDescriptor41();
   }

   @Override
   public ElementListMessage getDefaultInstanceForType() {
      return ElementListMessage.getDefaultInstance();
   }

   @Override
   public ElementListMessage build() {
      // Fails with an UninitializedMessageException when any entry is not fully initialized;
      // buildPartial skips that check.
      ElementListMessage message = this.buildPartial();
      if(!message.isInitialized()) {
         throw newUninitializedMessageException(message);
      } else {
         return message;
      }
   }

   @Override
   public ElementListMessage buildPartial() {
      ElementListMessage message = new ElementListMessage(this, (BuilderTag)null);
      int fromBits = this.bits;
      if(this.entriesBuilder == null) {
         // An owned list is wrapped unmodifiable and bit value 1 is cleared (1 & -2 = 0), so the
         // message and this builder share the list and the builder's next change copies it first.
         if((this.bits & 1) == 1) {
            this.entries = Collections.unmodifiableList(this.entries);
            this.bits &= -2;
         }

         ElementListMessage.setItems(message, this.entries);
         if(Headers.flag != 0) {
            ElementListMessage.setItems(message, this.entriesBuilder.build());
         }
      } else {
         // In builder mode the field builder produces the list handed to the message.
         ElementListMessage.setItems(message, this.entriesBuilder.build());
      }

      // Marks this builder clean so that its next change notifies a parent builder again.
      this.onBuilt();
      return message;
   }

   /**
    * Messages of the same type take the typed merge; any other message is merged field by field by
    * the superclass through reflection.
    */
   @Override
   public EntityListBuilder2 mergeFrom(Message other) {
      return other instanceof ElementListMessage?this.mergeFromEntities((ElementListMessage)other):(EntityListBuilder2)super.mergeFrom(other);
   }

   /**
    * Appends other's entries after this builder's own and then merges unknown fields; merging the
    * default instance changes nothing. In list mode with [a] here and [b, c] in other, the list is
    * copied to a private ArrayList and becomes [a, b, c]; with nothing here, other's list is taken
    * over as is and bit value 1 cleared, so a later edit copies it.
    */
   public EntityListBuilder2 mergeFromEntities(ElementListMessage other) {
      int flag = Headers.flag;
      if(other == ElementListMessage.getDefaultInstance()) {
         return this;
      } else {
         if(this.entriesBuilder == null) {
            if(!ElementListMessage.getItems(other).isEmpty()) {
               if(this.entries.isEmpty()) {
                  this.entries = ElementListMessage.getItems(other);
                  this.bits &= -2;
                  if(flag != 0) {
                     this.ensureEntriesMutable();
                  }
               } else {
                  this.ensureEntriesMutable();
                  this.entries.addAll(ElementListMessage.getItems(other));
               }

               this.onChanged();
            }

            if(flag == 0) {
               this.mergeUnknownFields(other.getUnknownFields());
               return this;
            }
         }

         if(!ElementListMessage.getItems(other).isEmpty()) {
            // An empty field builder is disposed and other's list taken over directly; a new field
            // builder is made again only when isAlwaysUseFieldBuildersOn() is true.
            if(this.entriesBuilder.isEmpty()) {
               this.entriesBuilder.dispose();
               this.entriesBuilder = null;
               this.entries = ElementListMessage.getItems(other);
               this.bits &= -2;
               this.entriesBuilder = ElementListMessage.isAlwaysUseFieldBuildersOn()?this.getEntriesFieldBuilder():null;
            } else {
               this.entriesBuilder.addAllMessages(ElementListMessage.getItems(other));
            }
         }

         this.mergeUnknownFields(other.getUnknownFields());
         return this;
      }
   }

   /**
    * Not cached, since entries can change at any time. While Headers.flag is zero each entry is
    * checked and the first uninitialized one yields false; an empty list yields true.
    */
   public final boolean isInitialized() {
      int flag = Headers.flag;
      int index = 0;

      while(index < this.getRulesCount()) {
         if(!this.getRule(index).isInitialized()) {
            return false;
         }

         ++index;
         if(flag != 0) {
            break;
         }
      }

      return true;
   }

   /**
    * Merges even when parsing fails: the finally block merges the unfinished message taken from
    * the exception before the exception propagates, so entries read before the error stay in this
    * builder.
    */
   @Override
   public EntityListBuilder2 mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
      ElementListMessage parsed = null;

      try {
         parsed = (ElementListMessage)ElementListMessage.PARSER.parsePartialFrom(input, registry);
      } catch (InvalidProtocolBufferException e) {
         parsed = (ElementListMessage)e.getUnfinishedMessage();
         throw e;
      } finally {
         if(parsed != null) {
            this.mergeFromEntities(parsed);
         }

      }

      return this;
   }

   /**
    * Copy-on-write guard: the first change after construction, buildPartial or taking over a list
    * copies entries into a new ArrayList and sets bit value 1; later changes edit in place.
    */
   private void ensureEntriesMutable() {
      if((this.bits & 1) != 1) {
         this.entries = new ArrayList<>(this.entries);
         this.bits |= 1;
      }

   }

   public List<TraceRecord2> getRulesList() {
      // In list mode callers get an unmodifiable view, so they cannot change the builder's list
      // without going through its mutators.
      return this.entriesBuilder == null?Collections.unmodifiableList(this.entries):this.entriesBuilder.getMessageList();
   }

   public int getRulesCount() {
      return this.entriesBuilder == null?this.entries.size():this.entriesBuilder.getCount();
   }

   public TraceRecord2 getRule(int index) {
      return this.entriesBuilder == null?this.entries.get(index):this.entriesBuilder.getMessage(index);
   }

   /**
    * In list mode null is rejected before the list is touched, and the index must be below the
    * current size or ArrayList.set throws IndexOutOfBoundsException.
    */
   public EntityListBuilder2 setEntries(int index, TraceRecord2 value) {
      int flag = Headers.flag;
      if(this.entriesBuilder == null) {
         if(value == null) {
            throw new NullPointerException();
         }

         this.ensureEntriesMutable();
         this.entries.set(index, value);
         this.onChanged();
         if(flag == 0) {
            return this;
         }
      }

      this.entriesBuilder.setMessage(index, value);
      return this;
   }

   /**
    * Stores the message that builderForValue builds at the moment of this call.
    */
   public EntityListBuilder2 setEntries(int index, EntryBuilder builderForValue) {
      int flag = Headers.flag;
      if(this.entriesBuilder == null) {
         this.ensureEntriesMutable();
         this.entries.set(index, builderForValue.build());
         this.onChanged();
         if(flag == 0) {
            return this;
         }
      }

      this.entriesBuilder.setMessage(index, builderForValue.build());
      return this;
   }

   public EntityListBuilder2 addEntries(TraceRecord2 value) {
      int flag = Headers.flag;
      if(this.entriesBuilder == null) {
         if(value == null) {
            throw new NullPointerException();
         }

         this.ensureEntriesMutable();
         this.entries.add(value);
         this.onChanged();
         if(flag == 0) {
            return this;
         }
      }

      this.entriesBuilder.addMessage(value);
      return this;
   }

   /**
    * Inserts at index and shifts later entries right; an index equal to the size appends.
    */
   public EntityListBuilder2 addEntries(int index, TraceRecord2 value) {
      int flag = Headers.flag;
      if(this.entriesBuilder == null) {
         if(value == null) {
            throw new NullPointerException();
         }

         this.ensureEntriesMutable();
         this.entries.add(index, value);
         this.onChanged();
         if(flag == 0) {
            return this;
         }
      }

      this.entriesBuilder.addMessage(index, value);
      return this;
   }

   public EntityListBuilder2 addEntries(EntryBuilder builderForValue) {
      int flag = Headers.flag;
      if(this.entriesBuilder == null) {
         this.ensureEntriesMutable();
         this.entries.add(builderForValue.build());
         this.onChanged();
         if(flag == 0) {
            return this;
         }
      }

      this.entriesBuilder.addMessage(builderForValue.build());
      return this;
   }

   public EntityListBuilder2 addEntries(int index, EntryBuilder builderForValue) {
      int flag = Headers.flag;
      if(this.entriesBuilder == null) {
         this.ensureEntriesMutable();
         this.entries.add(index, builderForValue.build());
         this.onChanged();
         if(flag == 0) {
            return this;
         }
      }

      this.entriesBuilder.addMessage(index, builderForValue.build());
      return this;
   }

   public EntityListBuilder2 addAllEntries(Iterable<? extends TraceRecord2> values) {
      int flag = Headers.flag;
      if(this.entriesBuilder == null) {
         this.ensureEntriesMutable();
         // The superclass addAll copies each value from the iterable into the now private list.
         addAll(values, this.entries);
         this.onChanged();
         if(flag == 0) {
            return this;
         }
      }

      this.entriesBuilder.addAllMessages(values);
      return this;
   }

   /**
    * Swaps in the shared empty list rather than clearing in place, since the old list may still be
    * held by a built message.
    */
   public EntityListBuilder2 clearEntries() {
      int flag = Headers.flag;
      if(this.entriesBuilder == null) {
         this.entries = Collections.emptyList();
         this.bits &= -2;
         this.onChanged();
         if(flag == 0) {
            return this;
         }
      }

      this.entriesBuilder.clear();
      return this;
   }

   public EntityListBuilder2 removeEntries(int index) {
      int flag = Headers.flag;
      if(this.entriesBuilder == null) {
         this.ensureEntriesMutable();
         // Later entries shift left; an index outside the list throws from ArrayList.remove.
         this.entries.remove(index);
         this.onChanged();
         if(flag == 0) {
            return this;
         }
      }

      this.entriesBuilder.remove(index);
      return this;
   }

   /**
    * Switches this builder to builder mode for good and returns the nested builder for that entry,
    * whose edits appear in the next build.
    */
   public EntryBuilder getEntriesBuilder(int index) {
      return (EntryBuilder)this.getEntriesFieldBuilder().getBuilder(index);
   }

   public StatisticsOrBuilder getRuleOrBuilder(int index) {
      return this.entriesBuilder == null?this.entries.get(index):this.entriesBuilder.getMessageOrBuilder(index);
   }

   public List<? extends StatisticsOrBuilder> getRulesOrBuilderList() {
      return this.entriesBuilder != null?this.entriesBuilder.getMessageOrBuilderList():Collections.unmodifiableList(this.entries);
   }

   public EntryBuilder addEntriesBuilder() {
      // Appends a default TraceRecord2 through the field builder and returns its builder for
      // in-place editing.
      return (EntryBuilder)this.getEntriesFieldBuilder().addBuilder(TraceRecord2.getDefaultInstance());
   }

   public EntryBuilder addEntriesBuilder(int index) {
      return (EntryBuilder)this.getEntriesFieldBuilder().addBuilder(index, TraceRecord2.getDefaultInstance());
   }

   public List<EntryBuilder> getEntriesBuilderList() {
      return this.getEntriesFieldBuilder().getBuilderList();
   }

   /**
    * Moves the plain list into a new RepeatedFieldBuilder, passing through bit value 1 whether it
    * may edit that list in place, plus the parent and clean state for change notification; entries
    * then becomes null so all later access goes through the field builder.
    */
   private RepeatedFieldBuilder<TraceRecord2, EntryBuilder, StatisticsOrBuilder> getEntriesFieldBuilder() {
      if(this.entriesBuilder == null) {
         this.entriesBuilder = new RepeatedFieldBuilder(this.entries, (this.bits & 1) == 1, this.getParentForChildren(), this.isClean());
         this.entries = null;
      }

      return this.entriesBuilder;
   }

   /**
    * Package-level factory for a builder without a parent.
    */
   static EntityListBuilder2 newBuilder() {
      return create();
   }

   /**
    * Package entry point used with a parent; the tag argument is ignored.
    */
   EntityListBuilder2(Object parent, BuilderTag tag) {
      this(parent);
   }
}
