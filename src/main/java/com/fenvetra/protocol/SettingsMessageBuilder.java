/*
 * Holds the in-progress fields of a ServiceInfo2 protobuf message and turns them into an immutable
 * ServiceInfo2. The fields are a nested Header, two strings (written into the message's name and
 * description), and two booleans (active and visible). One int of presence bits records which
 * fields were explicitly set; buildPartial copies those bits into the result. The Header is kept
 * either as a plain message or, once a child builder is requested, inside a SingleFieldBuilder,
 * and every nested-field method checks which of the two is live. Values enter through the setters,
 * through mergeFromMessage from another ServiceInfo2, or through mergeFrom from a wire stream.
 */
package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilder;

import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;

public final class SettingsMessageBuilder extends GeneratedMessage.Builder<SettingsMessageBuilder> implements HeaderOrBuilder2 {
   /**
    * Presence bit layout: 1 is the Header, 2 is text, 4 is label, 8 is flag, 16 is flag2; for
    * example 22 (16+4+2) means text, label and flag2 are set.
    */
   private int presenceBits;
   /**
    * Holds the Header only while nestedMessageBuilder is null; once the field builder exists it
    * owns the value and this is nulled.
    */
   private Header nestedMessage;
   private SingleFieldBuilder<Header, TimedValueBuilder, SessionOrBuilder> nestedMessageBuilder;
   /**
    * Holds either a String or a UTF-8 ByteString; the getters convert on demand and cache the
    * converted form here.
    */
   private Object text;
   private Object label;
   private boolean flag;
   private boolean flag2;

   public static final Descriptors.Descriptor getDescriptor() {
      return ProtoDescriptors2.getServiceInfo2Descriptor();
   }

   protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return ProtoDescriptors2.getServiceInfo2FieldAccessorTable().ensureFieldAccessorsInitialized(ServiceInfo2.class, SettingsMessageBuilder.class);
   }

   /**
    * Both constructors start every field at its default (empty strings, default Header, false
    * flags, no presence bits).
    */
   private SettingsMessageBuilder() {
      this.nestedMessage = Header.getDefaultInstance();
      this.text = "";
      this.label = "";
      this.maybeForceBuilderInitialization();
   }

   private SettingsMessageBuilder(Object parent) {
      super(BuilderParents.parent(parent));
      this.nestedMessage = Header.getDefaultInstance();
      this.text = "";
      this.label = "";
      this.maybeForceBuilderInitialization();
   }

   private void maybeForceBuilderInitialization() {
      // When ServiceInfo2 asks for field builders, the nested builder is created eagerly, so the
      // Header is held by the SingleFieldBuilder from the start.
      if(ServiceInfo2.usesFieldBuilders()) {
         this.getNestedMessageFieldBuilder();
      }

   }

   private static SettingsMessageBuilder createBuilder() {
      return new SettingsMessageBuilder();
   }

   @Override
   public SettingsMessageBuilder clear() {
      super.clear();
      if(this.nestedMessageBuilder == null) {
         this.nestedMessage = Header.getDefaultInstance();
         if(AgentState.controlFlag != 0) {
            this.nestedMessageBuilder.clear();
         }
      } else {
         this.nestedMessageBuilder.clear();
      }

      // Each mask is the complement of one presence bit; -2, -3, -5, -9 and -17 clear bits 1, 2,
      // 4, 8 and 16 in turn.
      this.presenceBits &= -2;
      this.text = "";
      this.presenceBits &= -3;
      this.label = "";
      this.presenceBits &= -5;
      this.flag = false;
      this.presenceBits &= -9;
      this.flag2 = false;
      this.presenceBits &= -17;
      return this;
   }

   @Override
   public SettingsMessageBuilder clone() {
      // Copies by building a partial message and merging it into a new builder, so the copy shares
      // no mutable state with this builder.
      return createBuilder().mergeFromMessage(this.buildPartial());
   }

   public Descriptors.Descriptor getDescriptorForType() {
      return ProtoDescriptors2.getServiceInfo2Descriptor();
   }

   @Override
   public ServiceInfo2 getDefaultInstanceForType() {
      return ServiceInfo2.getDefaultInstance();
   }

   @Override
   public ServiceInfo2 build() {
      ServiceInfo2 result = this.buildPartial();
      // isInitialized on the result decides whether build throws; buildPartial never performs this
      // check.
      if(!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   @Override
   public ServiceInfo2 buildPartial() {
      ServiceInfo2 result = new ServiceInfo2(this, null);
      // Presence is copied bit by bit into the message, while the field values themselves are
      // copied whether or not their bit is set.
      int from_bitField0_ = this.presenceBits;
      int to_bitField0_ = 0;
      if((from_bitField0_ & 1) == 1) {
         to_bitField0_ |= 1;
      }

      if(this.nestedMessageBuilder == null) {
         ServiceInfo2.setSource(result, this.nestedMessage);
         if(AgentState.controlFlag != 0) {
            ServiceInfo2.setSource(result, (Header)this.nestedMessageBuilder.build());
         }
      } else {
         ServiceInfo2.setSource(result, (Header)this.nestedMessageBuilder.build());
      }

      if((from_bitField0_ & 2) == 2) {
         to_bitField0_ |= 2;
      }

      ServiceInfo2.setName(result, this.text);
      if((from_bitField0_ & 4) == 4) {
         to_bitField0_ |= 4;
      }

      ServiceInfo2.setDescription(result, this.label);
      if((from_bitField0_ & 8) == 8) {
         to_bitField0_ |= 8;
      }

      ServiceInfo2.setActive(result, this.flag);
      if((from_bitField0_ & 16) == 16) {
         to_bitField0_ |= 16;
      }

      ServiceInfo2.setVisible(result, this.flag2);
      // The bitfield is written after every value, so the message's has-methods reflect exactly
      // the bits this builder held.
      ServiceInfo2.setBitField0(result, to_bitField0_);
      // onBuilt is called last, after the result is fully populated.
      this.onBuilt();
      return result;
   }

   @Override
   public SettingsMessageBuilder mergeFrom(Message other) {
      // A ServiceInfo2 takes the typed field-by-field merge; any other Message goes through the
      // generic reflective merge in the superclass.
      if(other instanceof ServiceInfo2) {
         return this.mergeFromMessage((ServiceInfo2)other);
      } else {
         super.mergeFrom(other);
         return this;
      }
   }

   public SettingsMessageBuilder mergeFromMessage(ServiceInfo2 other) {
      // The default instance is compared by identity; merging it changes nothing, so it returns at
      // once.
      if(other == ServiceInfo2.getDefaultInstance()) {
         return this;
      } else {
         if(other.hasNestedMessage()) {
            // The Header is merged into the existing one rather than replaced; see
            // mergeNestedMessage.
            this.mergeNestedMessage(other.getNestedMessage());
         }

         if(other.hasText()) {
            this.presenceBits |= 2;
            // Takes the other message's stored reference as is, so a ByteString stays undecoded
            // until getText is called.
            this.text = ServiceInfo2.nameRef(other);
            this.onChanged();
         }

         if(other.hasLabel()) {
            this.presenceBits |= 4;
            this.label = ServiceInfo2.descriptionRef(other);
            this.onChanged();
         }

         if(other.hasFlag()) {
            this.setFlag(other.getFlag());
         }

         if(other.hasFlag2()) {
            this.setFlag2(other.getFlag2());
         }

         // Unknown fields from the other message are kept, so data this builder does not model
         // survives a merge.
         this.mergeUnknownFields(other.getUnknownFields());
         return this;
      }
   }

   public final boolean isInitialized() {
      return true;
   }

   @Override
   public SettingsMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      ServiceInfo2 parsedMessage = null;

      try {
         // Parses a whole ServiceInfo2 first and merges it afterwards, instead of writing fields
         // in place.
         parsedMessage = (ServiceInfo2)ServiceInfo2.PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
         // On a parse error, whatever was read before the failure is kept; the finally block
         // merges it and the exception is then rethrown.
         parsedMessage = (ServiceInfo2)e.getUnfinishedMessage();
         throw e;
      } finally {
         if(parsedMessage != null) {
            this.mergeFromMessage(parsedMessage);
         }

      }

      return this;
   }

   public boolean hasNestedMessage() {
      return (this.presenceBits & 1) == 1;
   }

   public Header getNestedMessage() {
      // Reads from whichever holder is live: the plain field, or the field builder once it exists.
      return this.nestedMessageBuilder == null?this.nestedMessage:(Header)this.nestedMessageBuilder.getMessage();
   }

   public SettingsMessageBuilder setNestedMessage(Header value) {
      if(this.nestedMessageBuilder == null) {
         // A null Header is rejected before anything changes, so neither the value nor the
         // presence bit is touched.
         if(value == null) {
            throw new NullPointerException();
         }

         this.nestedMessage = value;
         this.onChanged();
         if(AgentState.controlFlag != 0) {
            this.nestedMessageBuilder.setMessage(value);
         }
      } else {
         this.nestedMessageBuilder.setMessage(value);
      }

      this.presenceBits |= 1;
      return this;
   }

   public SettingsMessageBuilder setNestedMessageBuilder(TimedValueBuilder builderForValue) {
      if(this.nestedMessageBuilder == null) {
         // The given builder is built at the time of the call; later changes to it do not reach
         // this field.
         this.nestedMessage = builderForValue.build();
         this.onChanged();
         if(AgentState.controlFlag != 0) {
            this.nestedMessageBuilder.setMessage(builderForValue.build());
         }
      } else {
         this.nestedMessageBuilder.setMessage(builderForValue.build());
      }

      this.presenceBits |= 1;
      return this;
   }

   public SettingsMessageBuilder mergeNestedMessage(Header value) {
      int controlFlag = AgentState.controlFlag;
      if(this.nestedMessageBuilder == null) {
         // Merges field by field only when a non-default Header is already present; otherwise the
         // incoming value simply replaces it.
         if((this.presenceBits & 1) == 1 && this.nestedMessage != Header.getDefaultInstance()) {
            this.nestedMessage = Header.newBuilder(this.nestedMessage).mergeFromMessage(value).buildPartial();
            if(controlFlag != 0) {
               this.nestedMessage = value;
            }
         } else {
            this.nestedMessage = value;
         }

         this.onChanged();
         if(controlFlag != 0) {
            this.nestedMessageBuilder.mergeFrom(value);
         }
      } else {
         this.nestedMessageBuilder.mergeFrom(value);
      }

      this.presenceBits |= 1;
      return this;
   }

   public SettingsMessageBuilder clearNestedMessage() {
      if(this.nestedMessageBuilder == null) {
         this.nestedMessage = Header.getDefaultInstance();
         this.onChanged();
         if(AgentState.controlFlag != 0) {
            this.nestedMessageBuilder.clear();
         }
      } else {
         this.nestedMessageBuilder.clear();
      }

      this.presenceBits &= -2;
      return this;
   }

   public TimedValueBuilder getNestedMessageBuilder() {
      // Handing out a mutable child builder marks the field present at once, even if the caller
      // never changes it.
      this.presenceBits |= 1;
      this.onChanged();
      // Creating the field builder moves the Header into it, and all later nested-field calls take
      // the builder branch.
      return (TimedValueBuilder)this.getNestedMessageFieldBuilder().getBuilder();
   }

   public SessionOrBuilder getNestedMessageOrBuilder() {
      // Returns the live holder without building, so the caller sees the current state of an
      // active child builder.
      return this.nestedMessageBuilder != null?(SessionOrBuilder)this.nestedMessageBuilder.getMessageOrBuilder():this.nestedMessage;
   }

   private SingleFieldBuilder<Header, TimedValueBuilder, SessionOrBuilder> getNestedMessageFieldBuilder() {
      if(this.nestedMessageBuilder == null) {
         // The field builder takes the current Header, the parent to notify of changes, and
         // whether this builder is clean.
         this.nestedMessageBuilder = new SingleFieldBuilder(this.nestedMessage, this.getParentForChildren(), this.isClean());
         this.nestedMessage = null;
      }

      return this.nestedMessageBuilder;
   }

   public boolean hasText() {
      return (this.presenceBits & 2) == 2;
   }

   public String getText() {
      Object ref = this.text;
      // A ByteString is decoded as UTF-8 once and the String is cached, so repeated calls do not
      // decode again.
      if(!(ref instanceof String)) {
         String s = ((ByteString)ref).toStringUtf8();
         this.text = s;
         return s;
      } else {
         return (String)ref;
      }
   }

   public ByteString getTextBytes() {
      Object ref = this.text;
      if(ref instanceof String) {
         // The reverse of getText: the String is encoded once and the ByteString is cached in its
         // place.
         ByteString b_ = ByteString.copyFromUtf8((String)ref);
         this.text = b_;
         return b_;
      } else {
         return (ByteString)ref;
      }
   }

   public SettingsMessageBuilder setText(String value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.presenceBits |= 2;
         this.text = value;
         this.onChanged();
         return this;
      }
   }

   public SettingsMessageBuilder clearText() {
      this.presenceBits &= -3;
      // Resets to the default instance's name, not to a literal, and clears bit 2 so hasText
      // becomes false.
      this.text = ServiceInfo2.getDefaultInstance().getName();
      this.onChanged();
      return this;
   }

   /**
    * Stores the bytes as given; they are decoded as UTF-8 only when getText is first called.
    */
   public SettingsMessageBuilder setTextBytes(ByteString value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.presenceBits |= 2;
         this.text = value;
         this.onChanged();
         return this;
      }
   }

   public boolean hasLabel() {
      return (this.presenceBits & 4) == 4;
   }

   public String getLabel() {
      Object ref = this.label;
      // Same lazy decoding and caching as getText, applied to the label field.
      if(!(ref instanceof String)) {
         String s = ((ByteString)ref).toStringUtf8();
         this.label = s;
         return s;
      } else {
         return (String)ref;
      }
   }

   public ByteString getLabelBytes() {
      Object ref = this.label;
      if(ref instanceof String) {
         ByteString b_ = ByteString.copyFromUtf8((String)ref);
         this.label = b_;
         return b_;
      } else {
         return (ByteString)ref;
      }
   }

   public SettingsMessageBuilder setLabel(String value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.presenceBits |= 4;
         this.label = value;
         this.onChanged();
         return this;
      }
   }

   public SettingsMessageBuilder clearLabel() {
      // For example, bits 22 (16+4+2) become 22 & -5 = 18, so only text and flag2 stay present.
      this.presenceBits &= -5;
      this.label = ServiceInfo2.getDefaultInstance().getDescription();
      this.onChanged();
      return this;
   }

   /**
    * Like setTextBytes, the bytes are stored as given, and bit 4 is set even when the bytes are
    * empty.
    */
   public SettingsMessageBuilder setLabelBytes(ByteString value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.presenceBits |= 4;
         this.label = value;
         this.onChanged();
         return this;
      }
   }

   public boolean hasFlag() {
      return (this.presenceBits & 8) == 8;
   }

   public boolean getFlag() {
      return this.flag;
   }

   /**
    * Setting false still sets bit 8, so hasFlag tells an explicit false apart from an unset field.
    */
   public SettingsMessageBuilder setFlag(boolean value) {
      this.presenceBits |= 8;
      this.flag = value;
      this.onChanged();
      return this;
   }

   public SettingsMessageBuilder clearFlag() {
      this.presenceBits &= -9;
      // The value goes back to false and bit 8 is cleared, so hasFlag turns false while getFlag
      // still returns false.
      this.flag = false;
      this.onChanged();
      return this;
   }

   public boolean hasFlag2() {
      return (this.presenceBits & 16) == 16;
   }

   public boolean getFlag2() {
      return this.flag2;
   }

   /**
    * As with setFlag, bit 16 is set whatever value is given.
    */
   public SettingsMessageBuilder setFlag2(boolean value) {
      this.presenceBits |= 16;
      this.flag2 = value;
      this.onChanged();
      return this;
   }

   public SettingsMessageBuilder clearFlag2() {
      this.presenceBits &= -17;
      this.flag2 = false;
      this.onChanged();
      return this;
   }

   // Package-level accessor for creating a fresh builder.
   static SettingsMessageBuilder newBuilder() {
      return createBuilder();
   }

   // Package-level accessor for the private parent constructor.
   SettingsMessageBuilder(Object parent, BuilderMarker marker) {
      this(parent);
   }
}
