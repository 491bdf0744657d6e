package com.fenvetra.protocol;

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

/**
 * Builder for EntryList2, whose one repeated field holds StringPair entries. The entries live
 * either in the plain list "messages" or, once a nested builder has been requested, in
 * "messagesBuilder". Only one of the two is in use at a time: after the switch, "messages" is
 * null.
 */
public final class RepeatedMessagesBuilder extends GeneratedMessage.Builder<RepeatedMessagesBuilder>
   implements EntryListOrBuilder3 {
   /**
    * Bit 1 means "messages" is a private ArrayList owned by this builder. When it is clear, the
    * list may be shared with a built message or with another message, so it must be copied before
    * any change.
    */
   private int bitField;
   private List<StringPair> messages;
   private RepeatedFieldBuilder<StringPair, NamedValueBuilder, EntryOrBuilder5> messagesBuilder;

   public static final Descriptors.Descriptor getDescriptor() {
      return ProtoDescriptors4.getEntryList2Descriptor();
   }

   protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return ProtoDescriptors4.getEntryListFieldAccessorTable().ensureFieldAccessorsInitialized(EntryList2.class, RepeatedMessagesBuilder.class);
   }

   private RepeatedMessagesBuilder() {
      // Starts out sharing the immutable empty list with bit 1 clear, so the first write copies it
      // into a fresh ArrayList.
      this.messages = Collections.emptyList();
      this.maybeForceBuilderInitialization();
   }

   private RepeatedMessagesBuilder(Object parent) {
      super(BuilderParents.parent(parent));
      this.messages = Collections.emptyList();
      this.maybeForceBuilderInitialization();
   }

   /**
    * When nested field builders are always used, the list is switched into the
    * RepeatedFieldBuilder right away, so every later call goes down the builder path.
    */
   private void maybeForceBuilderInitialization() {
      if (EntryList2.usesFieldBuilders()) {
         this.getMessagesFieldBuilder();
      }
   }

   private static RepeatedMessagesBuilder create() {
      return new RepeatedMessagesBuilder();
   }

   public RepeatedMessagesBuilder clear() {
      super.clear();
      if (this.messagesBuilder == null) {
         this.messages = Collections.emptyList();
         // -2 clears only bit 1. The empty list is shared and immutable, so the next mutation must
         // copy it.
         this.bitField &= -2;
         if (AgentState.controlFlag == 0) {
            return this;
         }
      }

      this.messagesBuilder.clear();
      return this;
   }

   public RepeatedMessagesBuilder clone() {
      // Copies by building a snapshot and merging it into a fresh builder. The clone shares no
      // mutable list with this builder.
      return create().mergeTyped(this.buildPartial());
   }

   public Descriptors.Descriptor getDescriptorForType() {
      return ProtoDescriptors4.getEntryList2Descriptor();
   }

   public EntryList2 getDefaultInstanceForType() {
      return EntryList2.defaultInstance();
   }

   public EntryList2 build() {
      EntryList2 result = this.buildPartial();
      if (!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   /**
    * Hands the current list to the message without copying it. To keep later edits here from
    * showing up in the built message, the list is wrapped read-only and bit 1 is cleared, which
    * forces a copy on the next mutation.
    */
   public EntryList2 buildPartial() {
      EntryList2 result = new EntryList2(this, null);
      // Read but not used afterwards.
      int fromBitField = this.bitField;
      if (this.messagesBuilder == null) {
         if ((this.bitField & 1) == 1) {
            this.messages = Collections.unmodifiableList(this.messages);
            this.bitField &= -2;
         }

         EntryList2.setEntries(result, this.messages);
         if (AgentState.controlFlag == 0) {
            this.onBuilt();
            return result;
         }
      }

      EntryList2.setEntries(result, this.messagesBuilder.build());
      this.onBuilt();
      return result;
   }

   /**
    * A typed EntryList2 takes the fast merge path. Any other Message goes through the reflective
    * merge of the base class.
    */
   public RepeatedMessagesBuilder mergeFrom(Message other) {
      if (other instanceof EntryList2) {
         return this.mergeTyped((EntryList2)other);
      } else {
         super.mergeFrom(other);
         return this;
      }
   }

   public RepeatedMessagesBuilder mergeTyped(EntryList2 other) {
      int flag = AgentState.controlFlag;
      // Merging the default instance adds nothing, so it returns before touching any state or
      // unknown fields.
      if (other == EntryList2.defaultInstance()) {
         return this;
      }

      if (this.messagesBuilder == null) {
         // Even when there are no entries to add, the other message's unknown fields are still
         // kept.
         if (EntryList2.entriesOf(other).isEmpty()) {
            this.mergeUnknownFields(other.getUnknownFields());
            return this;
         }

         // When this builder is empty, it adopts the other message's list as is, with bit 1
         // cleared and no copy made. The first later mutation copies it, so the adopted list is
         // never changed.
         if (this.messages.isEmpty()) {
            this.messages = EntryList2.entriesOf(other);
            this.bitField &= -2;
            if (flag != 0) {
               this.ensureMessagesMutable();
            }
         } else {
            // Appends in order after the existing entries. Duplicates are kept; a repeated field
            // has no key.
            this.ensureMessagesMutable();
            this.messages.addAll(EntryList2.entriesOf(other));
         }

         this.onChanged();
         if (flag == 0) {
            this.mergeUnknownFields(other.getUnknownFields());
            return this;
         }
      }

      if (!EntryList2.entriesOf(other).isEmpty()) {
         // An empty nested builder is thrown away and the incoming list is adopted. A new nested
         // builder is created only when builders are always used.
         if (this.messagesBuilder.isEmpty()) {
            this.messagesBuilder.dispose();
            this.messagesBuilder = null;
            this.messages = EntryList2.entriesOf(other);
            this.bitField &= -2;
            this.messagesBuilder = EntryList2.usesFieldBuilders()?this.getMessagesFieldBuilder():null;
         } else {
            this.messagesBuilder.addAllMessages(EntryList2.entriesOf(other));
         }
      }

      this.mergeUnknownFields(other.getUnknownFields());
      return this;
   }

   public final boolean isInitialized() {
      return true;
   }

   /**
    * Parses partially and merges whatever was read. On a parse error the unfinished message is
    * still merged in the finally block before the exception propagates, so fields read before the
    * error stay in this builder.
    */
   public RepeatedMessagesBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      EntryList2 parsedMessage = null;

      try {
         parsedMessage = (EntryList2)EntryList2.PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
         parsedMessage = (EntryList2)e.getUnfinishedMessage();
         throw e;
      } finally {
         if (parsedMessage != null) {
            this.mergeTyped(parsedMessage);
         }

      }

      return this;
   }

   /**
    * Copy-on-write: copies at most once per shared list and marks ownership with bit 1. Every
    * in-place mutation of "messages" must call this first.
    */
   private void ensureMessagesMutable() {
      if ((this.bitField & 1) != 1) {
         this.messages = new ArrayList(this.messages);
         this.bitField |= 1;
      }

   }

   public List<StringPair> getEntryList() {
      // Returns a read-only view in list mode, so callers cannot bypass the copy-on-write rule.
      return this.messagesBuilder == null?Collections.unmodifiableList(this.messages):this.messagesBuilder.getMessageList();
   }

   public int getEntryCount() {
      return this.messagesBuilder == null?this.messages.size():this.messagesBuilder.getCount();
   }

   public StringPair getEntry(int index) {
      return this.messagesBuilder == null?(StringPair)this.messages.get(index):(StringPair)this.messagesBuilder.getMessage(index);
   }

   public RepeatedMessagesBuilder setMessage(int index, StringPair value) {
      if (this.messagesBuilder == null) {
         // Null entries are refused up front, before the list is copied or changed.
         if (value == null) {
            throw new NullPointerException();
         }

         this.ensureMessagesMutable();
         this.messages.set(index, value);
         this.onChanged();
         if (AgentState.controlFlag == 0) {
            return this;
         }
      }

      this.messagesBuilder.setMessage(index, value);
      return this;
   }

   public RepeatedMessagesBuilder setMessageBuilder(int index, NamedValueBuilder builderForValue) {
      if (this.messagesBuilder == null) {
         this.ensureMessagesMutable();
         // Builds the value right away. Later edits to builderForValue do not reach this entry.
         this.messages.set(index, builderForValue.build());
         this.onChanged();
         if (AgentState.controlFlag == 0) {
            return this;
         }
      }

      this.messagesBuilder.setMessage(index, builderForValue.build());
      return this;
   }

   public RepeatedMessagesBuilder addMessage(StringPair value) {
      if (this.messagesBuilder == null) {
         if (value == null) {
            throw new NullPointerException();
         }

         this.ensureMessagesMutable();
         this.messages.add(value);
         this.onChanged();
         if (AgentState.controlFlag == 0) {
            return this;
         }
      }

      this.messagesBuilder.addMessage(value);
      return this;
   }

   public RepeatedMessagesBuilder addMessageAt(int index, StringPair value) {
      if (this.messagesBuilder == null) {
         if (value == null) {
            throw new NullPointerException();
         }

         this.ensureMessagesMutable();
         this.messages.add(index, value);
         this.onChanged();
         if (AgentState.controlFlag == 0) {
            return this;
         }
      }

      this.messagesBuilder.addMessage(index, value);
      return this;
   }

   public RepeatedMessagesBuilder addMessageBuilder(NamedValueBuilder builderForValue) {
      if (this.messagesBuilder == null) {
         this.ensureMessagesMutable();
         this.messages.add(builderForValue.build());
         this.onChanged();
         if (AgentState.controlFlag == 0) {
            return this;
         }
      }

      this.messagesBuilder.addMessage(builderForValue.build());
      return this;
   }

   public RepeatedMessagesBuilder addMessageBuilderAt(int index, NamedValueBuilder builderForValue) {
      if (this.messagesBuilder == null) {
         this.ensureMessagesMutable();
         this.messages.add(index, builderForValue.build());
         this.onChanged();
         if (AgentState.controlFlag == 0) {
            return this;
         }
      }

      this.messagesBuilder.addMessage(index, builderForValue.build());
      return this;
   }

   public RepeatedMessagesBuilder addAllMessages(Iterable<? extends StringPair> values) {
      if (this.messagesBuilder == null) {
         this.ensureMessagesMutable();
         // The base-class helper appends every element of values to the list.
         GeneratedMessage.Builder.addAll(values, this.messages);
         this.onChanged();
         if (AgentState.controlFlag == 0) {
            return this;
         }
      }

      this.messagesBuilder.addAllMessages(values);
      return this;
   }

   public RepeatedMessagesBuilder clearMessages() {
      if (this.messagesBuilder == null) {
         // Drops the list instead of emptying it, since the list may be shared with a built
         // message.
         this.messages = Collections.emptyList();
         this.bitField &= -2;
         this.onChanged();
         if (AgentState.controlFlag == 0) {
            return this;
         }
      }

      this.messagesBuilder.clear();
      return this;
   }

   public RepeatedMessagesBuilder removeMessage(int index) {
      if (this.messagesBuilder == null) {
         this.ensureMessagesMutable();
         this.messages.remove(index);
         this.onChanged();
         if (AgentState.controlFlag == 0) {
            return this;
         }
      }

      this.messagesBuilder.remove(index);
      return this;
   }

   /**
    * Asking for any nested builder switches this builder into field-builder mode for good.
    */
   public NamedValueBuilder getMessageBuilder(int index) {
      return (NamedValueBuilder)this.getMessagesFieldBuilder().getBuilder(index);
   }

   public EntryOrBuilder5 getEntryOrBuilder(int index) {
      return this.messagesBuilder == null?(EntryOrBuilder5)this.messages.get(index):(EntryOrBuilder5)this.messagesBuilder.getMessageOrBuilder(index);
   }

   public List<? extends EntryOrBuilder5> getEntryOrBuilderList() {
      return this.messagesBuilder != null?this.messagesBuilder.getMessageOrBuilderList():Collections.unmodifiableList(this.messages);
   }

   public NamedValueBuilder addMessageBuilder() {
      return (NamedValueBuilder)this.getMessagesFieldBuilder().addBuilder(StringPair.getDefaultInstance());
   }

   public NamedValueBuilder addMessageBuilderAt(int index) {
      return (NamedValueBuilder)this.getMessagesFieldBuilder().addBuilder(index, StringPair.getDefaultInstance());
   }

   public List<NamedValueBuilder> getMessageBuilderList() {
      return this.getMessagesFieldBuilder().getBuilderList();
   }

   private RepeatedFieldBuilder<StringPair, NamedValueBuilder, EntryOrBuilder5> getMessagesFieldBuilder() {
      if (this.messagesBuilder == null) {
         // Passes whether the list is already owned (bit 1), so the field builder knows whether it
         // must copy before editing. From here on "messages" is null, and every reader branches on
         // messagesBuilder.
         this.messagesBuilder = new RepeatedFieldBuilder(this.messages, (this.bitField & 1) == 1, this.getParentForChildren(), this.isClean());
         this.messages = null;
      }

      return this.messagesBuilder;
   }

   static RepeatedMessagesBuilder newBuilder() {
      return create();
   }

   RepeatedMessagesBuilder(Object parent, BuilderMarker access) {
      this(parent);
   }
}
