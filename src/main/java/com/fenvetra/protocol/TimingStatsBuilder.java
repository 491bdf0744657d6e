/*
 * Builds TimingRecord protobuf messages from five long values: startTime, endTime, minDuration,
 * maxDuration and totalDuration. Each has a presence bit in bitField, with values 1, 2, 4, 8 and
 * 16 in that order. Setters store a value and set its bit, clear methods zero the value and drop
 * the bit, and mergeFromStats copies each field that is present in another TimingRecord,
 * overwriting what was here. buildPartial passes the values, in field order, to TimingRecord's
 * setFirst through setFifth, together with the present bits.
 */
package com.fenvetra.protocol;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;

public final class TimingStatsBuilder extends GeneratedMessage.Builder<TimingStatsBuilder> implements ConfigBodyOrBuilder {

   /**
    * Presence bits: 1 startTime, 2 endTime, 4 minDuration, 8 maxDuration, 16 totalDuration. Since
    * every value defaults to 0, only these bits tell an explicit 0 from an unset field.
    */
   private int bitField;
   /**
    * The five longs take any value; nothing here checks their order or sign.
    */
   private long startTime;
   private long endTime;
   private long minDuration;
   private long maxDuration;
   private long totalDuration;

   public static final Descriptors.Descriptor getDescriptor() {
      return ProtoDescriptors2.getTimingRecordDescriptor();
   }

   protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      // Binds the descriptor's reflective accessors to TimingRecord and this builder class.
      return ProtoDescriptors2.getTimingRecordAccessorTable().ensureFieldAccessorsInitialized(TimingRecord.class, TimingStatsBuilder.class);
   }

   private TimingStatsBuilder() {
      this.maybeForceBuilderInitialization();
   }

   private TimingStatsBuilder(Object parent) {
      // Passes the parent, converted through BuilderParents.parent, to the base builder.
      super(BuilderParents.parent(parent));
      this.maybeForceBuilderInitialization();
   }

   private void maybeForceBuilderInitialization() {
      if(TimingRecord.alwaysUseFieldBuilders()) {
         ;
      }

   }

   private static TimingStatsBuilder create() {
      return new TimingStatsBuilder();
   }

   /**
    * Zeroes each value and then clears its bit with masks -2, -3, -5, -9 and -17, which are ~1,
    * ~2, ~4, ~8 and ~16; a bitField of 31 ends at 0. super.clear() first resets the base builder's
    * state, such as unknown fields.
    */
   public TimingStatsBuilder clear() {
      super.clear();
      this.startTime = 0L;
      this.bitField &= -2;
      this.endTime = 0L;
      this.bitField &= -3;
      this.minDuration = 0L;
      this.bitField &= -5;
      this.maxDuration = 0L;
      this.bitField &= -9;
      this.totalDuration = 0L;
      this.bitField &= -17;
      return this;
   }

   public TimingStatsBuilder clone() {
      // Copies by building a partial TimingRecord and merging it into a fresh, parentless builder,
      // where each present value is set directly.
      return create().mergeFromStats(this.buildPartial());
   }

   public Descriptors.Descriptor getDescriptorForType() {
      return ProtoDescriptors2.getTimingRecordDescriptor();
   }

   public TimingRecord getDefaultInstanceForType() {
      return TimingRecord.getDefaultInstance();
   }

   public TimingRecord build() {
      // Same result as buildPartial, but if the message reports that it is not initialized, the
      // exception from newUninitializedMessageException is thrown instead.
      TimingRecord result = this.buildPartial();
      if(!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   public TimingRecord buildPartial() {
      TimingRecord result = new TimingRecord(this, null);
      int fromBits = this.bitField;
      // Each bit is copied only if set; for example, a bitField of 3 (start and end set) gives
      // toBits 3.
      int toBits = 0;
      if((fromBits & 1) == 1) {
         toBits |= 1;
      }

      // Values are copied whether set or not, so an unset field passes 0 and is marked absent only
      // by its missing bit.
      TimingRecord.setFirst(result, this.startTime);
      if((fromBits & 2) == 2) {
         toBits |= 2;
      }

      TimingRecord.setSecond(result, this.endTime);
      if((fromBits & 4) == 4) {
         toBits |= 4;
      }

      TimingRecord.setThird(result, this.minDuration);
      if((fromBits & 8) == 8) {
         toBits |= 8;
      }

      TimingRecord.setFourth(result, this.maxDuration);
      if((fromBits & 16) == 16) {
         toBits |= 16;
      }

      TimingRecord.setFifth(result, this.totalDuration);
      TimingRecord.setBitField0(result, toBits);
      // onBuilt marks this builder clean, so the next onChanged reports to the parent again.
      this.onBuilt();
      return result;
   }

   public TimingStatsBuilder mergeFrom(Message other) {
      // TimingRecord instances take the typed merge path; other messages use the base class's
      // reflective merge.
      if(other instanceof TimingRecord) {
         return this.mergeFromStats((TimingRecord)other);
      } else {
         super.mergeFrom(other);
         return this;
      }
   }

   public TimingStatsBuilder mergeFromStats(TimingRecord other) {
      // Identity check against the shared default instance returns early, since it has nothing to
      // merge.
      if(other == TimingRecord.getDefaultInstance()) {
         return this;
      } else {
         // Values present in other overwrite the ones here. Example: a startTime of 100 here and
         // 250 in other leaves 250, while an other without its first field leaves 100.
         if(other.hasFirst()) {
            this.setStartTime(other.getFirst());
         }

         if(other.hasSecond()) {
            this.setEndTime(other.getSecond());
         }

         if(other.hasThird()) {
            this.setMinDuration(other.getThird());
         }

         if(other.hasFourth()) {
            this.setMaxDuration(other.getFourth());
         }

         if(other.hasFifth()) {
            this.setTotalDuration(other.getFifth());
         }

         // Unknown fields from other are merged too, so unrecognised data is kept.
         this.mergeUnknownFields(other.getUnknownFields());
         return this;
      }
   }

   public final boolean isInitialized() {
      return true;
   }

   public TimingStatsBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      TimingRecord parsed = null;

      try {
         parsed = (TimingRecord)TimingRecord.PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
         // The partial message is merged in the finally block before the exception propagates, so
         // a failed parse can leave some fields updated. Other IOExceptions leave parsed null, and
         // nothing is merged.
         parsed = (TimingRecord)e.getUnfinishedMessage();
         throw e;
      } finally {
         if(parsed != null) {
            this.mergeFromStats(parsed);
         }

      }

      return this;
   }

   public boolean hasStartTime() {
      return (this.bitField & 1) == 1;
   }

   public long getStartTime() {
      return this.startTime;
   }

   /**
    * Setting 0 still sets bit 1, so hasStartTime turns true; the other setters follow the same
    * pattern with their own bits.
    */
   public TimingStatsBuilder setStartTime(long value) {
      this.bitField |= 1;
      this.startTime = value;
      this.onChanged();
      return this;
   }

   /**
    * Drops bit 1 and restores 0; the other clear methods do the same with their own bits.
    */
   public TimingStatsBuilder clearStartTime() {
      this.bitField &= -2;
      this.startTime = 0L;
      this.onChanged();
      return this;
   }

   public boolean hasEndTime() {
      return (this.bitField & 2) == 2;
   }

   public long getEndTime() {
      return this.endTime;
   }

   public TimingStatsBuilder setEndTime(long value) {
      this.bitField |= 2;
      this.endTime = value;
      this.onChanged();
      return this;
   }

   public TimingStatsBuilder clearEndTime() {
      this.bitField &= -3;
      this.endTime = 0L;
      this.onChanged();
      return this;
   }

   public boolean hasMinDuration() {
      return (this.bitField & 4) == 4;
   }

   public long getMinDuration() {
      return this.minDuration;
   }

   public TimingStatsBuilder setMinDuration(long value) {
      this.bitField |= 4;
      this.minDuration = value;
      this.onChanged();
      return this;
   }

   public TimingStatsBuilder clearMinDuration() {
      this.bitField &= -5;
      this.minDuration = 0L;
      this.onChanged();
      return this;
   }

   public boolean hasMaxDuration() {
      return (this.bitField & 8) == 8;
   }

   public long getMaxDuration() {
      return this.maxDuration;
   }

   public TimingStatsBuilder setMaxDuration(long value) {
      this.bitField |= 8;
      this.maxDuration = value;
      this.onChanged();
      return this;
   }

   public TimingStatsBuilder clearMaxDuration() {
      this.bitField &= -9;
      this.maxDuration = 0L;
      this.onChanged();
      return this;
   }

   public boolean hasTotalDuration() {
      return (this.bitField & 16) == 16;
   }

   public long getTotalDuration() {
      return this.totalDuration;
   }

   public TimingStatsBuilder setTotalDuration(long value) {
      this.bitField |= 16;
      this.totalDuration = value;
      this.onChanged();
      return this;
   }

   public TimingStatsBuilder clearTotalDuration() {
      this.bitField &= -17;
      this.totalDuration = 0L;
      this.onChanged();
      return this;
   }

   /**
    * Package-level factory that returns a new parentless builder through the private create.
    */
   static TimingStatsBuilder create2() {
      return create();
   }

   /**
    * Builds a builder tied to parent by delegating to the one-argument constructor.
    */
   TimingStatsBuilder(Object parent, BuilderMarker marker) {
      this(parent);
   }
}
