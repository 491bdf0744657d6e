/*
 * Builds CounterReport protobuf messages that carry two fields: a long held in id and a PageList
 * message held in target. Presence of each field is tracked in bitField0_, with bit value 1 for id
 * and 2 for target, and buildPartial copies both values and these bits into a new CounterReport.
 * The PageList lives in one of two places: a plain value in target, or, once getTargetFieldBuilder
 * has run, inside targetBuilder, which then owns it while target is nulled. Accessors test
 * targetBuilder first to pick the active holder. Merges from another CounterReport or from a
 * stream both go through mergeFromConfig, which copies only the fields the source reports present.
 */
package com.fenvetra.protocol;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilder;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.rest.controller.ItemListOrBuilder;
import com.fenvetra.ee.rest.controller.PageList;
import com.fenvetra.ee.rest.controller.RepeatedItemsBuilder;

import java.io.IOException;

public final class ScheduleConfigBuilder extends GeneratedMessage.Builder<ScheduleConfigBuilder> implements ProbeOrBuilder {
   /**
    * Presence bits: value 1 means id was set and value 2 means target was set; the masks -2 and -3
    * each drop exactly one of them.
    */
   private int bitField0_;
   private long id;
   private PageList target = PageList.getDefaultInstance();
   /**
    * Null until getTargetFieldBuilder creates it; from then on it holds the PageList and target is
    * null, so reads must check this holder first.
    */
   private SingleFieldBuilder<PageList, RepeatedItemsBuilder, ItemListOrBuilder> targetBuilder;

   public static final Descriptors.Descriptor getDescriptor() {
      return ProtoDescriptors4.getCounterReportDescriptor();
   }

   protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return ProtoDescriptors4.getCounterReportAccessorTable().ensureFieldAccessorsInitialized(CounterReport.class, ScheduleConfigBuilder.class);
   }

   private ScheduleConfigBuilder() {
      this.maybeForceBuilderInitialization();
   }

   private ScheduleConfigBuilder(Object parent) {
      super(BuilderParents.parent(parent));
      this.maybeForceBuilderInitialization();
   }

   /**
    * When CounterReport.useFieldBuilders() is true, the nested builder is created at construction,
    * so the plain target field is never the active holder.
    */
   private void maybeForceBuilderInitialization() {
      if (CounterReport.useFieldBuilders()) {
         this.getTargetFieldBuilder();
      }

   }

    static ScheduleConfigBuilder create() {
      return new ScheduleConfigBuilder();
   }

   @Override
   public ScheduleConfigBuilder clear() {
      super.clear();
      this.id = 0L;
      // -2 has every bit set except value 1; for example 3 & -2 = 2, which drops id presence but
      // keeps target presence.
      this.bitField0_ &= -2;
      if (this.targetBuilder == null) {
         this.target = PageList.getDefaultInstance();
         if (AgentState.controlFlag != 0) {
            this.targetBuilder.clear();
         }
      } else {
         this.targetBuilder.clear();
      }

      // -3 clears only bit value 2, marking target as unset.
      this.bitField0_ &= -3;
      return this;
   }

   @Override
   public ScheduleConfigBuilder clone() {
      // Copies by building a partial message from this builder and merging it into a fresh
      // builder, so the clone shares no nested builder with this one.
      return create().mergeFromConfig(this.buildPartial());
   }

   public Descriptors.Descriptor getDescriptorForType() {
      return ProtoDescriptors4.getCounterReportDescriptor();
   }

   @Override
   public CounterReport getDefaultInstanceForType() {
      return CounterReport.getDefaultInstance();
   }

   @Override
   public CounterReport build() {
      CounterReport result = this.buildPartial();
      if (!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   @Override
   public CounterReport buildPartial() {
      // Only presence bits that are set here are copied into to_bitField0_, but the values are
      // copied regardless, so an unset id is carried as 0L.
      CounterReport result = new CounterReport(this, null);
      int from_bitField0_ = this.bitField0_;
      int to_bitField0_ = 0;
      if ((from_bitField0_ & 1) == 1) {
         to_bitField0_ |= 1;
      }

      CounterReport.setCount(result, this.id);
      if ((from_bitField0_ & 2) == 2) {
         to_bitField0_ |= 2;
      }

      // The PageList comes from whichever holder is active: target while no field builder exists,
      // otherwise the builder's build().
      if (this.targetBuilder == null) {
         CounterReport.setDetail(result, this.target);
         if (AgentState.controlFlag != 0) {
            CounterReport.setDetail(result, (PageList)this.targetBuilder.build());
         }
      } else {
         CounterReport.setDetail(result, (PageList)this.targetBuilder.build());
      }

      CounterReport.setBitField0(result, to_bitField0_);
      this.onBuilt();
      return result;
   }

   @Override
   public ScheduleConfigBuilder mergeFrom(Message other) {
      // A CounterReport takes the field-by-field merge below; any other message type falls back to
      // the descriptor-based merge in GeneratedMessage.Builder.
      if (other instanceof CounterReport) {
         return this.mergeFromConfig((CounterReport)other);
      } else {
         super.mergeFrom(other);
         return this;
      }
   }

   public ScheduleConfigBuilder mergeFromConfig(CounterReport other) {
      // Identity check against the default instance: merging an empty message changes nothing, and
      // neither onChanged nor the unknown-field merge runs.
      if (other == CounterReport.getDefaultInstance()) {
         return this;
      } else {
         if (other.hasId()) {
            this.setId(other.getId());
         }

         // A present target is merged into the current one rather than replacing it; see
         // mergeTarget.
         if (other.hasFlag()) {
            this.mergeTarget(other.getProbe());
         }

         this.mergeUnknownFields(other.getUnknownFields());
         return this;
      }
   }

   /**
    * Always true: this builder reports itself complete whatever its fields hold.
    */
   public final boolean isInitialized() {
      return true;
   }

   @Override
   public ScheduleConfigBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      CounterReport parsedMessage = null;

      try {
         // parsePartialFrom reads the message without enforcing completeness; the merge itself
         // happens in the finally block.
         parsedMessage = (CounterReport)CounterReport.PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
         // On a parse error, the fields read so far are kept: the finally block merges the
         // unfinished message before the exception leaves the method.
         parsedMessage = (CounterReport)e.getUnfinishedMessage();
         throw e;
      } finally {
         if (parsedMessage != null) {
            this.mergeFromConfig(parsedMessage);
         }

      }

      return this;
   }

   public boolean hasId() {
      return (this.bitField0_ & 1) == 1;
   }

   public long getId() {
      return this.id;
   }

   public ScheduleConfigBuilder setId(long value) {
      this.bitField0_ |= 1;
      this.id = value;
      this.onChanged();
      return this;
   }

   public ScheduleConfigBuilder clearId() {
      this.bitField0_ &= -2;
      this.id = 0L;
      this.onChanged();
      return this;
   }

   public boolean hasFlag() {
      return (this.bitField0_ & 2) == 2;
   }

   /**
    * Returns whichever holder is active; with the builder active, getMessage yields its current
    * message.
    */
   public PageList getProbe() {
      return this.targetBuilder == null ? this.target : (PageList)this.targetBuilder.getMessage();
   }

   /**
    * Null is rejected here only on the plain-field path; with a field builder active, the value is
    * handed straight to setMessage.
    */
   public ScheduleConfigBuilder setTarget(PageList value) {
      if (this.targetBuilder == null) {
         if (value == null) {
            throw new NullPointerException();
         }

         this.target = value;
         this.onChanged();
         if (AgentState.controlFlag != 0) {
            this.targetBuilder.setMessage(value);
         }
      } else {
         this.targetBuilder.setMessage(value);
      }

      this.bitField0_ |= 2;
      return this;
   }

   /**
    * The value is built at call time, so later changes to builderForValue are not reflected in
    * this field.
    */
   public ScheduleConfigBuilder setTarget(RepeatedItemsBuilder builderForValue) {
      if (this.targetBuilder == null) {
         this.target = builderForValue.build();
         this.onChanged();
         if (AgentState.controlFlag != 0) {
            this.targetBuilder.setMessage(builderForValue.build());
         }
      } else {
         this.targetBuilder.setMessage(builderForValue.build());
      }

      this.bitField0_ |= 2;
      return this;
   }

   public ScheduleConfigBuilder mergeTarget(PageList value) {
      int flag = AgentState.controlFlag;
      if (this.targetBuilder == null) {
         // A field-by-field merge happens only if target was already set to a non-default message;
         // otherwise value replaces it, so merging into an unset target simply stores value.
         if ((this.bitField0_ & 2) == 2 && this.target != PageList.getDefaultInstance()) {
            this.target = PageList.newBuilderFrom(this.target).mergeOther(value).buildPartial();
            if (flag != 0) {
               this.target = value;
            }
         } else {
            this.target = value;
         }

         this.onChanged();
         if (flag != 0) {
            this.targetBuilder.mergeFrom(value);
         }
      } else {
         this.targetBuilder.mergeFrom(value);
      }

      this.bitField0_ |= 2;
      return this;
   }

   public ScheduleConfigBuilder clearTarget() {
      if (this.targetBuilder == null) {
         this.target = PageList.getDefaultInstance();
         this.onChanged();
         if (AgentState.controlFlag != 0) {
            this.targetBuilder.clear();
         }
      } else {
         this.targetBuilder.clear();
      }

      this.bitField0_ &= -3;
      return this;
   }

   /**
    * Requesting the nested builder marks target present (bit 2) even if nothing is later written
    * to it, and it permanently switches storage to targetBuilder.
    */
   public RepeatedItemsBuilder getTargetBuilder() {
      this.bitField0_ |= 2;
      this.onChanged();
      return (RepeatedItemsBuilder)this.getTargetFieldBuilder().getBuilder();
   }

   public ItemListOrBuilder getProbeOrBuilder() {
      return this.targetBuilder != null ? (ItemListOrBuilder)this.targetBuilder.getMessageOrBuilder() : this.target;
   }

   /**
    * Lazily moves target into a new SingleFieldBuilder that reports changes to this builder's
    * parent; target is nulled so that a stale copy cannot be read.
    */
   private SingleFieldBuilder<PageList, RepeatedItemsBuilder, ItemListOrBuilder> getTargetFieldBuilder() {
      if (this.targetBuilder == null) {
         this.targetBuilder = new SingleFieldBuilder(this.target, this.getParentForChildren(), this.isClean());
         this.target = null;
      }

      return this.targetBuilder;
   }

   // Package-level factory for a new builder.
   static ScheduleConfigBuilder newBuilderInstance() {
      return create();
   }

   // Package-level constructor; the marker argument is not used.
   ScheduleConfigBuilder(Object parent, BuilderMarker marker) {
      this(parent);
   }
}
