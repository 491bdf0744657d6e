/*
 * Builder for a protobuf message that declares no fields of its own, so building, merging and
 * parsing only move unknown fields around. Stream parsing goes through the message's PARSER and
 * then merges the parsed result into this builder. build adds the usual check by asking the built
 * result whether it is initialized before returning it.
 */
package com.appdynamics.rest.api;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;
import com.google.protobuf.GeneratedMessage.Builder;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

public final class EmptyMessageBuilder extends Builder<EmptyMessageBuilder> implements EmptyMessageOrBuilder {
   public static final Descriptor getDescriptor() {
      return ProtoDescriptors.getDescriptor48();
   }

   /**
    * ensureFieldAccessorsInitialized binds the reflection accessors for the message and builder
    * classes to the shared table, doing the work only once per table.
    */
   protected FieldAccessorTable internalGetFieldAccessorTable() {
      return ProtoDescriptors.getAccessorTable48().ensureFieldAccessorsInitialized(EmptyMessage.class, EmptyMessageBuilder.class);
   }

   private EmptyMessageBuilder() {
      this.maybeForceBuilders();
   }

   private EmptyMessageBuilder(Object parent) {
      super(BuilderParents.parent(parent));
      this.maybeForceBuilders();
   }

   private void maybeForceBuilders() {
      if (EmptyMessage.alwaysUseFieldBuildersEnabled()) {
         ;
      }

   }

   private static EmptyMessageBuilder newBuilderInstance() {
      return new EmptyMessageBuilder();
   }

   public EmptyMessageBuilder clear() {
      super.clear();
      return this;
   }

   /**
    * Copies by building a partial message from this builder's current state and merging it into a
    * brand-new builder.
    */
   public EmptyMessageBuilder clone() {
      return newBuilderInstance().mergeFromMessageType(this.buildPartial());
   }

   public Descriptor getDescriptorForType() {
      return ProtoDescriptors.getDescriptor48();
   }

   public EmptyMessage getDefaultInstanceForType() {
      return EmptyMessage.getDefaultInstance();
   }

   public EmptyMessage build() {
      EmptyMessage result = this.buildPartial();
      if (!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   public EmptyMessage buildPartial() {
      // The message constructor takes its unknown fields from this builder; onBuilt is the
      // framework hook that marks the builder clean after a build.
      EmptyMessage result = new EmptyMessage(this, (BuilderTag)null);
      this.onBuilt();
      return result;
   }

   /**
    * A message of the same type takes the direct path; any other Message falls back to the
    * framework's generic, descriptor-driven merge.
    */
   public EmptyMessageBuilder mergeFrom(Message other) {
      if (other instanceof EmptyMessage) {
         return this.mergeFromMessageType((EmptyMessage)other);
      } else {
         super.mergeFrom(other);
         return this;
      }
   }

   public EmptyMessageBuilder mergeFromMessageType(EmptyMessage other) {
      // The identity check against the shared default instance skips a merge that could carry
      // nothing in.
      if (other == EmptyMessage.getDefaultInstance()) {
         return this;
      }

      this.mergeUnknownFields(other.getUnknownFields());
      return this;
   }

   /**
    * There are no required fields, so a builder is always complete.
    */
   public final boolean isInitialized() {
      return true;
   }

   /**
    * If parsing fails, the partly read message is taken from the exception and merged in the
    * finally block before the exception propagates, so data read before the error is kept in this
    * builder.
    */
   public EmptyMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      EmptyMessage parsed = null;

      try {
         parsed = (EmptyMessage)EmptyMessage.PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
         parsed = (EmptyMessage)e.getUnfinishedMessage();
         throw e;
      } finally {
         if (parsed != null) {
            this.mergeFromMessageType(parsed);
         }

      }

      return this;
   }

   static EmptyMessageBuilder createBuilder() {
      return newBuilderInstance();
   }

   /**
    * Package-level constructor; the tag argument only sets this signature apart and is otherwise
    * ignored.
    */
   EmptyMessageBuilder(Object parent, BuilderTag tag) {
      this(parent);
   }
}
