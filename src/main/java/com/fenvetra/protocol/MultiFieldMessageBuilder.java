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

/**
 * Builder for EntryInfo with four optional fields. Presence bits in bitField: 1 = header
 * (primary), 2 = value (name), 4 = detail (secondary), 8 = enabled. Each message field lives
 * either in its plain field or in its SingleFieldBuilder. Once the builder exists, the plain field
 * is null.
 */
public final class MultiFieldMessageBuilder extends GeneratedMessage.Builder<MultiFieldMessageBuilder>
   implements TextFieldOrBuilder {
   private int bitField;
   private ServerInfo primary;
   private SingleFieldBuilder<ServerInfo, RecordMessageBuilder, CounterOrBuilder> primaryBuilder;
   /**
    * Holds either a String or a ByteString. The getters convert between the two and cache the
    * result in place.
    */
   private Object name;
   private Detail secondary;
   private SingleFieldBuilder<Detail, AgentConfigBuilder2, DetailOrBuilder> secondaryBuilder;
   private boolean enabled;

   public static final Descriptors.Descriptor getDescriptor() {
      return ProtoDescriptors5.getEntryInfoDescriptor();
   }

   protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return ProtoDescriptors5.getEntryInfoFieldAccessorTable().ensureFieldAccessorsInitialized(EntryInfo.class, MultiFieldMessageBuilder.class);
   }

   private MultiFieldMessageBuilder() {
      this.primary = ServerInfo.getDefaultInstance();
      this.name = "";
      this.secondary = Detail.getDefaultInstance();
      this.maybeForceBuilderInitialization();
   }

   private MultiFieldMessageBuilder(Object parent) {
      super(BuilderParents.parent(parent));
      this.primary = ServerInfo.getDefaultInstance();
      this.name = "";
      this.secondary = Detail.getDefaultInstance();
      this.maybeForceBuilderInitialization();
   }

   /**
    * When field builders are always used, both message fields move into their SingleFieldBuilders
    * right away, which leaves "primary" and "secondary" null.
    */
   private void maybeForceBuilderInitialization() {
      if (EntryInfo.usesFieldBuilders()) {
         this.getPrimaryFieldBuilder();
         this.getSecondaryFieldBuilder();
      }

   }

   private static MultiFieldMessageBuilder newInstance() {
      return new MultiFieldMessageBuilder();
   }

   /**
    * Resets each field to its default and clears the matching presence bit. -2, -3, -5 and -9 each
    * clear one bit: 1, 2, 4 and 8.
    */
   public MultiFieldMessageBuilder clear() {
      int flag = AgentState.controlFlag;
      super.clear();
      if (this.primaryBuilder == null) {
         this.primary = ServerInfo.getDefaultInstance();
         if (flag != 0) {
            this.primaryBuilder.clear();
         }
      } else {
         this.primaryBuilder.clear();
      }

      this.bitField &= -2;
      this.name = "";
      this.bitField &= -3;
      if (this.secondaryBuilder == null) {
         this.secondary = Detail.getDefaultInstance();
         if (flag != 0) {
            this.secondaryBuilder.clear();
         }
      } else {
         this.secondaryBuilder.clear();
      }

      this.bitField &= -5;
      this.enabled = false;
      this.bitField &= -9;
      return this;
   }

   public MultiFieldMessageBuilder clone() {
      return newInstance().mergeTyped(this.buildPartial());
   }

   public Descriptors.Descriptor getDescriptorForType() {
      return ProtoDescriptors5.getEntryInfoDescriptor();
   }

   public EntryInfo getDefaultInstanceForType() {
      return EntryInfo.defaultInstance();
   }

   public EntryInfo build() {
      EntryInfo result = this.buildPartial();
      if (!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   /**
    * Copies each presence bit that is set into the result's own bit field. For example, builder
    * bits 0b1010 (value and enabled set) give to_bitField 0b1010. Field values are copied even
    * when their bit is clear, so unset fields carry their defaults.
    */
   public EntryInfo buildPartial() {
      int flag = AgentState.controlFlag;
      int to_bitField = 0;
      EntryInfo result = new EntryInfo(this, null);
      int from_bitField = this.bitField;
      if ((from_bitField & 1) == 1) {
         to_bitField |= 1;
      }

      if (this.primaryBuilder == null) {
         EntryInfo.setHeader(result, this.primary);
         if (flag != 0) {
            EntryInfo.setHeader(result, (ServerInfo)this.primaryBuilder.build());
         }
      } else {
         EntryInfo.setHeader(result, (ServerInfo)this.primaryBuilder.build());
      }

      if ((from_bitField & 2) == 2) {
         to_bitField |= 2;
      }

      // Passes the String or ByteString through as is; the message keeps the same dual form.
      EntryInfo.setValue(result, this.name);
      if ((from_bitField & 4) == 4) {
         to_bitField |= 4;
      }

      if (this.secondaryBuilder == null) {
         EntryInfo.setDetail(result, this.secondary);
         if (flag != 0) {
            EntryInfo.setDetail(result, (Detail)this.secondaryBuilder.build());
         }
      } else {
         EntryInfo.setDetail(result, (Detail)this.secondaryBuilder.build());
      }

      if ((from_bitField & 8) == 8) {
         to_bitField |= 8;
      }

      EntryInfo.setEnabled(result, this.enabled);
      EntryInfo.setPresenceBits(result, to_bitField);
      this.onBuilt();
      return result;
   }

   public MultiFieldMessageBuilder mergeFrom(Message other) {
      if (other instanceof EntryInfo) {
         return this.mergeTyped((EntryInfo)other);
      } else {
         super.mergeFrom(other);
         return this;
      }
   }

   /**
    * Only fields present in the other message are merged. Message fields are merged field by
    * field, while the value and enabled fields overwrite what is here.
    */
   public MultiFieldMessageBuilder mergeTyped(EntryInfo other) {
      if (other == EntryInfo.defaultInstance()) {
         return this;
      } else {
         if (other.hasHeader()) {
            this.mergePrimary(other.getHeader());
         }

         // Copies the raw reference, so no UTF-8 conversion happens during the merge.
         if (other.hasValue()) {
            this.bitField |= 2;
            this.name = EntryInfo.getValueRaw(other);
            this.onChanged();
         }

         if (other.hasDetail()) {
            this.mergeDetail(other.getDetail());
         }

         if (other.hasEnabled()) {
            this.setEnabled(other.getEnabled());
         }

         this.mergeUnknownFields(other.getUnknownFields());
         return this;
      }
   }

   public final boolean isInitialized() {
      return true;
   }

   /**
    * On a parse error the unfinished message is merged before the exception is rethrown, so fields
    * parsed before the error are kept.
    */
   public MultiFieldMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      EntryInfo parsedMessage = null;

      try {
         parsedMessage = (EntryInfo)EntryInfo.PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
         parsedMessage = (EntryInfo)e.getUnfinishedMessage();
         throw e;
      } finally {
         if (parsedMessage != null) {
            this.mergeTyped(parsedMessage);
         }

      }

      return this;
   }

   public boolean hasHeader() {
      return (this.bitField & 1) == 1;
   }

   public ServerInfo getHeader() {
      return this.primaryBuilder == null?this.primary:(ServerInfo)this.primaryBuilder.getMessage();
   }

   public MultiFieldMessageBuilder setPrimary(ServerInfo value) {
      if (this.primaryBuilder == null) {
         if (value == null) {
            throw new NullPointerException();
         }

         this.primary = value;
         this.onChanged();
         if (AgentState.controlFlag != 0) {
            this.primaryBuilder.setMessage(value);
         }
      } else {
         this.primaryBuilder.setMessage(value);
      }

      this.bitField |= 1;
      return this;
   }

   public MultiFieldMessageBuilder setPrimaryBuilder(RecordMessageBuilder builderForValue) {
      if (this.primaryBuilder == null) {
         this.primary = builderForValue.build();
         this.onChanged();
         if (AgentState.controlFlag != 0) {
            this.primaryBuilder.setMessage(builderForValue.build());
         }
      } else {
         this.primaryBuilder.setMessage(builderForValue.build());
      }

      this.bitField |= 1;
      return this;
   }

   public MultiFieldMessageBuilder mergePrimary(ServerInfo value) {
      int flag = AgentState.controlFlag;
      if (this.primaryBuilder == null) {
         // Merges into the existing header only when it is set and not the shared default
         // instance. Otherwise the incoming value is simply adopted, which avoids building a
         // merged copy of a default.
         if ((this.bitField & 1) == 1 && this.primary != ServerInfo.getDefaultInstance()) {
            // buildPartial skips the required-field check, so a partial header still merges.
            this.primary = ServerInfo.newBuilder(this.primary).mergeFromCounter(value).buildPartial();
            if (flag != 0) {
               this.primary = value;
            }
         } else {
            this.primary = value;
         }

         this.onChanged();
         if (flag != 0) {
            this.primaryBuilder.mergeFrom(value);
         }
      } else {
         this.primaryBuilder.mergeFrom(value);
      }

      this.bitField |= 1;
      return this;
   }

   public MultiFieldMessageBuilder clearPrimary() {
      if (this.primaryBuilder == null) {
         this.primary = ServerInfo.getDefaultInstance();
         this.onChanged();
         if (AgentState.controlFlag != 0) {
            this.primaryBuilder.clear();
         }
      } else {
         this.primaryBuilder.clear();
      }

      this.bitField &= -2;
      return this;
   }

   /**
    * Handing out a mutable nested builder marks the header as present even if the caller never
    * edits it. It also moves this field into field-builder mode for good.
    */
   public RecordMessageBuilder getPrimaryBuilder() {
      this.bitField |= 1;
      this.onChanged();
      return (RecordMessageBuilder)this.getPrimaryFieldBuilder().getBuilder();
   }

   public CounterOrBuilder getHeaderOrBuilder() {
      return this.primaryBuilder != null?(CounterOrBuilder)this.primaryBuilder.getMessageOrBuilder():this.primary;
   }

   private SingleFieldBuilder<ServerInfo, RecordMessageBuilder, CounterOrBuilder> getPrimaryFieldBuilder() {
      if (this.primaryBuilder == null) {
         // Hands the current message to the field builder and nulls the plain field. After this,
         // getters must read through primaryBuilder.
         this.primaryBuilder = new SingleFieldBuilder(this.primary, this.getParentForChildren(), this.isClean());
         this.primary = null;
      }

      return this.primaryBuilder;
   }

   public boolean hasValue() {
      return (this.bitField & 2) == 2;
   }

   /**
    * A ByteString is decoded as UTF-8 and the String replaces it, so later reads skip the
    * decoding. For example, the bytes 0x68 0x69 become "hi" and are stored back into "name".
    */
   public String getValue() {
      Object ref = this.name;
      if (!(ref instanceof String)) {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.name = s;
         return s;
      } else {
         return (String)ref;
      }
   }

   /**
    * The reverse of getValue: the String is encoded as UTF-8 once, and the bytes are cached in
    * "name".
    */
   public ByteString getValueBytes() {
      Object ref = this.name;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.name = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public MultiFieldMessageBuilder setValue(String value) {
      // Null is refused before the presence bit is set, so a failed call leaves the builder
      // unchanged.
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bitField |= 2;
         this.name = value;
         this.onChanged();
         return this;
      }
   }

   public MultiFieldMessageBuilder clearValue() {
      this.bitField &= -3;
      // Resets to the default instance's value rather than to a literal, so both stay the same.
      this.name = EntryInfo.defaultInstance().getValue();
      this.onChanged();
      return this;
   }

   /**
    * The bytes are stored without checking that they are valid UTF-8. getValue decodes them later.
    */
   public MultiFieldMessageBuilder setValueBytes(ByteString value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bitField |= 2;
         this.name = value;
         this.onChanged();
         return this;
      }
   }

   public boolean hasDetail() {
      return (this.bitField & 4) == 4;
   }

   public Detail getDetail() {
      return this.secondaryBuilder == null?this.secondary:(Detail)this.secondaryBuilder.getMessage();
   }

   public MultiFieldMessageBuilder setDetail(Detail value) {
      if (this.secondaryBuilder == null) {
         if (value == null) {
            throw new NullPointerException();
         }

         this.secondary = value;
         this.onChanged();
         if (AgentState.controlFlag != 0) {
            this.secondaryBuilder.setMessage(value);
         }
      } else {
         this.secondaryBuilder.setMessage(value);
      }

      this.bitField |= 4;
      return this;
   }

   public MultiFieldMessageBuilder setDetailBuilder(AgentConfigBuilder2 builderForValue) {
      if (this.secondaryBuilder == null) {
         this.secondary = builderForValue.build();
         this.onChanged();
         if (AgentState.controlFlag != 0) {
            this.secondaryBuilder.setMessage(builderForValue.build());
         }
      } else {
         this.secondaryBuilder.setMessage(builderForValue.build());
      }

      this.bitField |= 4;
      return this;
   }

   public MultiFieldMessageBuilder mergeDetail(Detail value) {
      int flag = AgentState.controlFlag;
      if (this.secondaryBuilder == null) {
         // Same merge rule as the header: a real merge happens only into a detail that is set and
         // not the default instance.
         if ((this.bitField & 4) == 4 && this.secondary != Detail.getDefaultInstance()) {
            this.secondary = Detail.newBuilder(this.secondary).mergeFromAgentConfig(value).buildPartial();
            if (flag != 0) {
               this.secondary = value;
            }
         } else {
            this.secondary = value;
         }

         this.onChanged();
         if (flag != 0) {
            this.secondaryBuilder.mergeFrom(value);
         }
      } else {
         this.secondaryBuilder.mergeFrom(value);
      }

      this.bitField |= 4;
      return this;
   }

   public MultiFieldMessageBuilder clearDetail() {
      if (this.secondaryBuilder == null) {
         this.secondary = Detail.getDefaultInstance();
         this.onChanged();
         if (AgentState.controlFlag != 0) {
            this.secondaryBuilder.clear();
         }
      } else {
         this.secondaryBuilder.clear();
      }

      this.bitField &= -5;
      return this;
   }

   /**
    * Marks the detail as present and switches it into field-builder mode, just as
    * getPrimaryBuilder does.
    */
   public AgentConfigBuilder2 getDetailBuilder() {
      this.bitField |= 4;
      this.onChanged();
      return (AgentConfigBuilder2)this.getSecondaryFieldBuilder().getBuilder();
   }

   public DetailOrBuilder getDetailOrBuilder() {
      return this.secondaryBuilder != null?(DetailOrBuilder)this.secondaryBuilder.getMessageOrBuilder():this.secondary;
   }

   private SingleFieldBuilder<Detail, AgentConfigBuilder2, DetailOrBuilder> getSecondaryFieldBuilder() {
      if (this.secondaryBuilder == null) {
         // After this, "secondary" is null and every read must go through secondaryBuilder.
         this.secondaryBuilder = new SingleFieldBuilder(this.secondary, this.getParentForChildren(), this.isClean());
         this.secondary = null;
      }

      return this.secondaryBuilder;
   }

   public boolean hasEnabled() {
      return (this.bitField & 8) == 8;
   }

   public boolean getEnabled() {
      return this.enabled;
   }

   public MultiFieldMessageBuilder setEnabled(boolean value) {
      this.bitField |= 8;
      this.enabled = value;
      this.onChanged();
      return this;
   }

   public MultiFieldMessageBuilder clearEnabled() {
      // Clears presence bit 8 and restores false, the default for the enabled field.
      this.bitField &= -9;
      this.enabled = false;
      this.onChanged();
      return this;
   }

   static MultiFieldMessageBuilder newBuilder() {
      return newInstance();
   }

   MultiFieldMessageBuilder(Object parent, BuilderMarker access) {
      this(parent);
   }
}
