/*
 * Builds EntityLevelInfo messages from three optional fields: an entity type enum, a long value
 * and a level enum. Each field has one presence bit in bitField0 (1, 2 and 4). Setters set the bit
 * and store the value, clear methods drop the bit and restore the default, and buildPartial copies
 * the values and the set bits into a new message. Incoming messages and streams go through
 * mergeEntityFilter, which copies only the fields the source marks present, so later merges and
 * setters layer over earlier ones.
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

public final class EntityFilterBuilder2 extends GeneratedMessage.Builder<EntityFilterBuilder2> implements EntityLevelOrBuilder {

   /**
    * Presence bits: 1 for entityType, 2 for startTime, 4 for level; a cleared bit means the field
    * only holds its default.
    */
   private int bitField0;
   private RestAPI.EntityTypeEnum.EntityType entityType;
   private long startTime;
   private RestAPI.LevelEnum.Level level;

   public static final Descriptors.Descriptor getDescriptor() {
      return ProtoDescriptors.getDescriptor46();
   }

   protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return ProtoDescriptors.getAccessorTable46().ensureFieldAccessorsInitialized(EntityLevelInfo.class, EntityFilterBuilder2.class);
   }

   /**
    * Defaults ACCOUNT and ALL are stored without their presence bits, so hasEntityType and
    * hasLevel start false.
    */
   private EntityFilterBuilder2() {
      this.entityType = RestAPI.EntityTypeEnum.EntityType.ACCOUNT;
      this.level = RestAPI.LevelEnum.Level.ALL;
      this.maybeForceBuilderInitialization();
   }

   private EntityFilterBuilder2(Object parent) {
      super(BuilderParents.parent(parent));
      this.entityType = RestAPI.EntityTypeEnum.EntityType.ACCOUNT;
      this.level = RestAPI.LevelEnum.Level.ALL;
      this.maybeForceBuilderInitialization();
   }

   private void maybeForceBuilderInitialization() {
      if(EntityLevelInfo.shouldAlwaysUseFieldBuilders()) {
         ;
      }

   }

   private static EntityFilterBuilder2 create() {
      return new EntityFilterBuilder2();
   }

   @Override
   public EntityFilterBuilder2 clear() {
      super.clear();
      this.entityType = RestAPI.EntityTypeEnum.EntityType.ACCOUNT;
      // -2, -3 and -5 are all-ones masks missing only bit 1, 2 or 4 (for example -3 is
      // ...11111101), so each pair of lines resets one field and its bit without touching the
      // others.
      this.bitField0 &= -2;
      this.startTime = 0L;
      this.bitField0 &= -3;
      this.level = RestAPI.LevelEnum.Level.ALL;
      this.bitField0 &= -5;
      return this;
   }

   @Override
   public EntityFilterBuilder2 clone() {
      // Copies by building a partial message and merging it into a fresh builder, so fields unset
      // here stay unset in the clone.
      return create().mergeEntityFilter(this.buildPartial());
   }

   public Descriptors.Descriptor getDescriptorForType() {
      return ProtoDescriptors.getDescriptor46();
   }

   @Override
   public EntityLevelInfo getDefaultInstanceForType() {
      return EntityLevelInfo.getDefaultInstance();
   }

   @Override
   public EntityLevelInfo build() {
      // Throws when the built message reports itself uninitialized; buildPartial returns the same
      // message without that check.
      EntityLevelInfo result = this.buildPartial();
      if(!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   @Override
   public EntityLevelInfo buildPartial() {
      EntityLevelInfo result = new EntityLevelInfo(this, (BuilderTag)null);
      // Values are copied whether set or not; only the copied bits say which count as present.
      // Example: after only setLevel, bitField0 is 4, so the result holds ACCOUNT, 0 and the
      // level, with bit 4 alone.
      int from_bitField0_ = this.bitField0;
      int to_bitField0_ = 0;
      if((from_bitField0_ & 1) == 1) {
         to_bitField0_ |= 1;
      }

      EntityLevelInfo.setEntityType(result, this.entityType);
      if((from_bitField0_ & 2) == 2) {
         to_bitField0_ |= 2;
      }

      EntityLevelInfo.setValue(result, this.startTime);
      if((from_bitField0_ & 4) == 4) {
         to_bitField0_ |= 4;
      }

      EntityLevelInfo.setLevel(result, this.level);
      EntityLevelInfo.setBitField(result, to_bitField0_);
      this.onBuilt();
      return result;
   }

   @Override
   public EntityFilterBuilder2 mergeFrom(Message other) {
      // Any other message type goes to the generic superclass merge.
      if(other instanceof EntityLevelInfo) {
         return this.mergeEntityFilter((EntityLevelInfo)other);
      } else {
         super.mergeFrom(other);
         return this;
      }
   }

   public EntityFilterBuilder2 mergeEntityFilter(EntityLevelInfo other) {
      // Identity check against the shared default instance: merging it would change nothing, so it
      // returns at once.
      if(other == EntityLevelInfo.getDefaultInstance()) {
         return this;
      } else {
         if(other.hasEntityType()) {
            this.setEntityType(other.getEntityType());
         }

         if(other.hasEntityId()) {
            this.setStartTime(other.getEntityId());
         }

         if(other.hasLevel()) {
            this.setLevel(other.getLevel());
         }

         // Unknown fields of the source are combined with this builder's, so they survive into the
         // next build.
         this.mergeUnknownFields(other.getUnknownFields());
         return this;
      }
   }

   /**
    * Needs all three presence bits; for example bitField0 of 3 (type and value set, level not)
    * gives false.
    */
   public final boolean isInitialized() {
      if(!this.hasEntityType()) {
         return false;
      } else if(!this.hasEntityId()) {
         return false;
      } else {
         return this.hasLevel();
      }
   }

   @Override
   public EntityFilterBuilder2 mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      EntityLevelInfo parsedMessage = null;

      try {
         // parsePartialFrom does not check required fields, so an incomplete message still merges
         // and only build rejects it.
         parsedMessage = (EntityLevelInfo)EntityLevelInfo.parser.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
         // The partly read message is kept so the finally block merges what was read before the
         // exception propagates.
         parsedMessage = (EntityLevelInfo)e.getUnfinishedMessage();
         throw e;
      } finally {
         if(parsedMessage != null) {
            this.mergeEntityFilter(parsedMessage);
         }

      }

      return this;
   }

   public boolean hasEntityType() {
      return (this.bitField0 & 1) == 1;
   }

   public RestAPI.EntityTypeEnum.EntityType getEntityType() {
      return this.entityType;
   }

   public EntityFilterBuilder2 setEntityType(RestAPI.EntityTypeEnum.EntityType value) {
      // Null is rejected before the bit is set, so a failed call leaves the builder unchanged.
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.bitField0 |= 1;
         this.entityType = value;
         // onChanged tells a parent builder, if one is attached, that this builder's content
         // changed.
         this.onChanged();
         return this;
      }
   }

   public EntityFilterBuilder2 clearEntityType() {
      this.bitField0 &= -2;
      this.entityType = RestAPI.EntityTypeEnum.EntityType.ACCOUNT;
      this.onChanged();
      return this;
   }

   public boolean hasEntityId() {
      return (this.bitField0 & 2) == 2;
   }

   public long getEntityId() {
      return this.startTime;
   }

   /**
    * Any long is accepted, 0 included; the bit, not the value, records that it was set, so
    * hasEntityId becomes true even for 0.
    */
   public EntityFilterBuilder2 setStartTime(long value) {
      this.bitField0 |= 2;
      this.startTime = value;
      this.onChanged();
      return this;
   }

   public EntityFilterBuilder2 clearStartTime() {
      this.bitField0 &= -3;
      this.startTime = 0L;
      this.onChanged();
      return this;
   }

   public boolean hasLevel() {
      return (this.bitField0 & 4) == 4;
   }

   public RestAPI.LevelEnum.Level getLevel() {
      return this.level;
   }

   public EntityFilterBuilder2 setLevel(RestAPI.LevelEnum.Level value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.bitField0 |= 4;
         this.level = value;
         this.onChanged();
         return this;
      }
   }

   public EntityFilterBuilder2 clearLevel() {
      this.bitField0 &= -5;
      this.level = RestAPI.LevelEnum.Level.ALL;
      this.onChanged();
      return this;
   }

   static EntityFilterBuilder2 newBuilder() {
      return create();
   }

   /**
    * The BuilderTag argument is ignored; it only gives this package-level constructor a signature
    * distinct from the private one.
    */
   EntityFilterBuilder2(Object parent, BuilderTag marker) {
      this(parent);
   }

}
