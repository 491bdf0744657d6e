/*
 * Builds Envelope2 protobuf messages that carry two nested message fields, an EntryList3 and a
 * SnapshotList, each with a presence bit in bitField (1 for the EntryList3, 2 for the
 * SnapshotList). Each nested field lives as a plain message until its SingleFieldBuilder is
 * requested; from then on the builder holds the value and the plain field is null, so every
 * accessor checks the builder first. Values arrive through the setters and merge methods, while
 * mergeFrom(Message) and the stream parser pass whole Envelope2 messages to mergeFromReport.
 * buildPartial copies both values and the present bits into a new Envelope2, and build adds the
 * initialization check.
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

import java.io.IOException;

public final class ExecutionReportBuilder extends GeneratedMessage.Builder<ExecutionReportBuilder> implements NodeOrBuilder {

   /**
    * Presence bits: value 1 marks the EntryList3 field as set and value 2 the SnapshotList field;
    * buildPartial copies only these two bits into the message.
    */
   private int bitField;
   /**
    * Holds the EntryList3 while no field builder exists; getPrimaryReportFieldBuilder sets it to
    * null, after which the value lives only in primaryReportBuilder.
    */
   private EntryList3 primaryReport;
   /**
    * Created lazily by getPrimaryReportFieldBuilder; while it is null, primaryReport is the holder
    * that every read and write uses.
    */
   private SingleFieldBuilder<EntryList3, ItemListBuilder5, EntryListOrBuilder> primaryReportBuilder;
   /**
    * Holds the SnapshotList while secondaryReportBuilder is null; nulled when that builder is
    * created.
    */
   private SnapshotList secondaryReport;
   private SingleFieldBuilder<SnapshotList, EntryListBuilder, TraceListOrBuilder> secondaryReportBuilder;

   public static final Descriptors.Descriptor getDescriptor() {
      return ProtoDescriptors2.getEnvelope2Descriptor();
   }

   protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      // Binds the descriptor's reflective accessors to Envelope2 and this builder class, so
      // reflective field access through the protobuf library resolves to the methods in this
      // class.
      return ProtoDescriptors2.getEnvelope2FieldAccessorTable().ensureFieldAccessorsInitialized(Envelope2.class, ExecutionReportBuilder.class);
   }

   private ExecutionReportBuilder() {
      // Starts both fields at their shared default instances rather than null, so getMetadata,
      // getStats and buildPartial have a value before anything is set; no presence bit is set yet.
      this.primaryReport = EntryList3.getDefaultInstance();
      this.secondaryReport = SnapshotList.getDefault();
      this.maybeForceBuilderInitialization();
   }

   private ExecutionReportBuilder(Object parent) {
      // Passes the parent, converted through BuilderParents.parent, to the base builder; the
      // fields then start exactly as in the no-argument constructor.
      super(BuilderParents.parent(parent));
      this.primaryReport = EntryList3.getDefaultInstance();
      this.secondaryReport = SnapshotList.getDefault();
      this.maybeForceBuilderInitialization();
   }

   private void maybeForceBuilderInitialization() {
      // When this returns true, both SingleFieldBuilders are created at once, which also nulls
      // both plain fields, so all later access goes through the builders.
      if(Envelope2.shouldAlwaysUseFieldBuilders()) {
         this.getPrimaryReportFieldBuilder();
         this.getSecondaryReportFieldBuilder();
      }

   }

    static ExecutionReportBuilder create() {
      return new ExecutionReportBuilder();
   }

   /**
    * Resets both nested fields and drops their bits. super.clear() runs first to reset the base
    * builder's state, such as unknown fields. A field that is in builder mode is cleared inside
    * its existing SingleFieldBuilder, which stays in place.
    */
   public ExecutionReportBuilder clear() {
      int flag = AgentState.branchFlag;
      super.clear();
      if(this.primaryReportBuilder == null) {
         this.primaryReport = EntryList3.getDefaultInstance();
         if(flag != 0) {
            this.primaryReportBuilder.clear();
         }
      } else {
         this.primaryReportBuilder.clear();
      }

      // -2 is ~1, so only bit 1 is cleared; for example, a bitField of 3 becomes 2.
      this.bitField &= -2;
      if(this.secondaryReportBuilder == null) {
         this.secondaryReport = SnapshotList.getDefault();
         if(flag != 0) {
            this.secondaryReportBuilder.clear();
         }
      } else {
         this.secondaryReportBuilder.clear();
      }

      // -3 is ~2 and clears bit 2; after both masks a bitField of 3 ends at 0.
      this.bitField &= -3;
      return this;
   }

   public ExecutionReportBuilder clone() {
      // Builds a partial Envelope2 from the current state and merges it into a fresh builder. That
      // builder has no bits set, so each present field is stored as it is rather than merged. The
      // copy is made through create(), so it has no parent.
      return create().mergeFromReport(this.buildPartial());
   }

   public Descriptors.Descriptor getDescriptorForType() {
      return ProtoDescriptors2.getEnvelope2Descriptor();
   }

   public Envelope2 getDefaultInstanceForType() {
      return Envelope2.getDefaultInstance();
   }

   public Envelope2 build() {
      // Same result as buildPartial, but if the built message reports that it is not initialized,
      // the exception from newUninitializedMessageException is thrown instead of returning it.
      Envelope2 result = this.buildPartial();
      if(!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   public Envelope2 buildPartial() {
      int flag = AgentState.branchFlag;
      // The message is made through Envelope2's package-level constructor and then filled through
      // its static setters, so the builder's state is copied field by field.
      Envelope2 result = new Envelope2(this, null);
      // Only bits 1 and 2 carry over: a bitField of 3 gives toBits 3, and a bitField of 2 gives
      // toBits 2.
      int fromBits = this.bitField;
      int toBits = 0;
      if((fromBits & 1) == 1) {
         toBits |= 1;
      }

      // The value is copied whether or not bit 1 is set, so an unset field still hands over the
      // default instance; only toBits tells the message whether the field is present.
      if(this.primaryReportBuilder == null) {
         Envelope2.setConfig(result, this.primaryReport);
         if(flag != 0) {
            Envelope2.setConfig(result, this.primaryReportBuilder.build());
         }
      } else {
         Envelope2.setConfig(result, this.primaryReportBuilder.build());
      }

      if((fromBits & 2) == 2) {
         toBits |= 2;
      }

      if(this.secondaryReportBuilder == null) {
         Envelope2.setState(result, this.secondaryReport);
         if(flag != 0) {
            Envelope2.setState(result, this.secondaryReportBuilder.build());
         }
      } else {
         Envelope2.setState(result, this.secondaryReportBuilder.build());
      }

      Envelope2.setPresenceBits(result, toBits);
      // onBuilt marks this builder clean in the base class, so the next onChanged reports a change
      // to the parent again.
      this.onBuilt();
      return result;
   }

   public ExecutionReportBuilder mergeFrom(Message other) {
      // Envelope2 instances take the typed merge path; any other message goes to the base class's
      // reflective merge.
      if(other instanceof Envelope2) {
         return this.mergeFromReport((Envelope2)other);
      } else {
         super.mergeFrom(other);
         return this;
      }
   }

   public ExecutionReportBuilder mergeFromReport(Envelope2 other) {
      // Identity check against the shared default instance returns early, since that instance has
      // nothing to merge.
      if(other == Envelope2.getDefaultInstance()) {
         return this;
      } else {
         // Only fields present in other are merged: hasMetadata guards the EntryList3, and
         // hasPayload guards the SnapshotList read through getStats.
         if(other.hasMetadata()) {
            this.mergePrimaryReport(other.getMetadata());
         }

         if(other.hasPayload()) {
            this.mergeSecondaryReport(other.getStats());
         }

         // Unknown fields are merged as well, so data that this schema does not name is kept in
         // the result.
         this.mergeUnknownFields(other.getUnknownFields());
         return this;
      }
   }

   public final boolean isInitialized() {
      return true;
   }

   public ExecutionReportBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      Envelope2 parsed = null;

      try {
         // parsePartialFrom does not require all required fields; a malformed stream throws
         // InvalidProtocolBufferException instead.
         parsed = (Envelope2)Envelope2.PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
         // The exception carries what was parsed before the error. The finally block merges that
         // part and then the exception propagates, so a failed parse can still leave this builder
         // partly updated. Any other IOException leaves parsed null, and nothing is merged.
         parsed = (Envelope2)e.getUnfinishedMessage();
         throw e;
      } finally {
         if(parsed != null) {
            this.mergeFromReport(parsed);
         }

      }

      return this;
   }

   public boolean hasMetadata() {
      return (this.bitField & 1) == 1;
   }

   /**
    * Reads from the field builder when one exists, else from the plain field, which holds the
    * default instance if nothing was set.
    */
   public EntryList3 getMetadata() {
      return this.primaryReportBuilder == null?this.primaryReport:(EntryList3)this.primaryReportBuilder.getMessage();
   }

   /**
    * Stores value in whichever holder is active and sets bit 1. A null value throws
    * NullPointerException on the plain path before anything changes.
    */
   public ExecutionReportBuilder setPrimaryReport(EntryList3 value) {
      int flag = AgentState.branchFlag;
      if(this.primaryReportBuilder == null) {
         if(value == null) {
            throw new NullPointerException();
         }

         this.primaryReport = value;
         // onChanged lets the base class report the change to a parent builder when this builder
         // is clean.
         this.onChanged();
         if(flag != 0) {
            this.primaryReportBuilder.setMessage(value);
         }
      } else {
         this.primaryReportBuilder.setMessage(value);
      }

      this.bitField |= 1;
      return this;
   }

   /**
    * Stores the message built from value at call time, not the ItemListBuilder5 itself, and sets
    * bit 1.
    */
   public ExecutionReportBuilder setPrimaryReport(ItemListBuilder5 value) {
      int flag = AgentState.branchFlag;
      if(this.primaryReportBuilder == null) {
         this.primaryReport = value.build();
         this.onChanged();
         if(flag != 0) {
            this.primaryReportBuilder.setMessage(value.build());
         }
      } else {
         this.primaryReportBuilder.setMessage(value.build());
      }

      this.bitField |= 1;
      return this;
   }

   /**
    * If bit 1 is set and the stored message is not the default instance, a new EntryList3 builder
    * merges value over the current message, and its buildPartial result replaces it. Otherwise
    * value replaces the stored message outright. Example: on a fresh builder, value is stored as
    * it is and bit 1 is set.
    */
   public ExecutionReportBuilder mergePrimaryReport(EntryList3 value) {
      int flag = AgentState.branchFlag;
      if(this.primaryReportBuilder == null) {
         if((this.bitField & 1) == 1 && this.primaryReport != EntryList3.getDefaultInstance()) {
            this.primaryReport = EntryList3.newBuilder(this.primaryReport).mergeFrom(value).buildPartial();
            if(flag != 0) {
               this.primaryReport = value;
            }
         } else {
            this.primaryReport = value;
         }

         this.onChanged();
         if(flag != 0) {
            this.primaryReportBuilder.mergeFrom(value);
         }
      } else {
         // In builder mode the merge happens inside the SingleFieldBuilder, which applies its own
         // merge rule.
         this.primaryReportBuilder.mergeFrom(value);
      }

      this.bitField |= 1;
      return this;
   }

   /**
    * Restores the default instance, or clears the existing field builder in place, and drops bit
    * 1; a field builder once created is kept.
    */
   public ExecutionReportBuilder clearPrimaryReport() {
      int flag = AgentState.branchFlag;
      if(this.primaryReportBuilder == null) {
         this.primaryReport = EntryList3.getDefaultInstance();
         this.onChanged();
         if(flag != 0) {
            this.primaryReportBuilder.clear();
         }
      } else {
         this.primaryReportBuilder.clear();
      }

      this.bitField &= -2;
      return this;
   }

   /**
    * Switches the field to builder mode and marks it present at once. Even if the returned builder
    * is never touched, hasMetadata is then true and buildPartial carries bit 1.
    */
   public ItemListBuilder5 getPrimaryReportBuilder() {
      this.bitField |= 1;
      this.onChanged();
      return (ItemListBuilder5)this.getPrimaryReportFieldBuilder().getBuilder();
   }

   public EntryListOrBuilder getPayload() {
      // Read-only view: the field builder's message-or-builder when one exists, otherwise the
      // plain message.
      return this.primaryReportBuilder != null?(EntryListOrBuilder)this.primaryReportBuilder.getMessageOrBuilder():this.primaryReport;
   }

   private SingleFieldBuilder<EntryList3, ItemListBuilder5, EntryListOrBuilder> getPrimaryReportFieldBuilder() {
      if(this.primaryReportBuilder == null) {
         // The current message, the parent link for children and the clean state seed the new
         // SingleFieldBuilder. The plain field is then nulled, so the builder is the only holder;
         // every accessor depends on checking the builder for null first.
         this.primaryReportBuilder = new SingleFieldBuilder(this.primaryReport, this.getParentForChildren(), this.isClean());
         this.primaryReport = null;
      }

      return this.primaryReportBuilder;
   }

   public boolean hasPayload() {
      return (this.bitField & 2) == 2;
   }

   /**
    * Same two-holder read as getMetadata, for the SnapshotList field.
    */
   public SnapshotList getStats() {
      return this.secondaryReportBuilder == null?this.secondaryReport:(SnapshotList)this.secondaryReportBuilder.getMessage();
   }

   /**
    * Same rules as setPrimaryReport, applied to the SnapshotList field and bit 2.
    */
   public ExecutionReportBuilder setSecondaryReport(SnapshotList value) {
      int flag = AgentState.branchFlag;
      if(this.secondaryReportBuilder == null) {
         if(value == null) {
            throw new NullPointerException();
         }

         this.secondaryReport = value;
         this.onChanged();
         if(flag != 0) {
            this.secondaryReportBuilder.setMessage(value);
         }
      } else {
         this.secondaryReportBuilder.setMessage(value);
      }

      this.bitField |= 2;
      return this;
   }

   public ExecutionReportBuilder setSecondaryReport(EntryListBuilder value) {
      int flag = AgentState.branchFlag;
      if(this.secondaryReportBuilder == null) {
         this.secondaryReport = value.build();
         this.onChanged();
         if(flag != 0) {
            this.secondaryReportBuilder.setMessage(value.build());
         }
      } else {
         this.secondaryReportBuilder.setMessage(value.build());
      }

      this.bitField |= 2;
      return this;
   }

   /**
    * Same rule as mergePrimaryReport, with bit 2 and SnapshotList's default instance. An unset
    * bit, or a stored default, makes value replace the current message.
    */
   public ExecutionReportBuilder mergeSecondaryReport(SnapshotList value) {
      int flag = AgentState.branchFlag;
      if(this.secondaryReportBuilder == null) {
         if((this.bitField & 2) == 2 && this.secondaryReport != SnapshotList.getDefault()) {
            this.secondaryReport = SnapshotList.newBuilder(this.secondaryReport).mergeFrom(value).buildPartial();
            if(flag != 0) {
               this.secondaryReport = value;
            }
         } else {
            this.secondaryReport = value;
         }

         this.onChanged();
         if(flag != 0) {
            this.secondaryReportBuilder.mergeFrom(value);
         }
      } else {
         this.secondaryReportBuilder.mergeFrom(value);
      }

      this.bitField |= 2;
      return this;
   }

   public ExecutionReportBuilder clearSecondaryReport() {
      int flag = AgentState.branchFlag;
      if(this.secondaryReportBuilder == null) {
         this.secondaryReport = SnapshotList.getDefault();
         this.onChanged();
         if(flag != 0) {
            this.secondaryReportBuilder.clear();
         }
      } else {
         this.secondaryReportBuilder.clear();
      }

      this.bitField &= -3;
      return this;
   }

   /**
    * Like getPrimaryReportBuilder, this forces builder mode and sets bit 2, so hasPayload turns
    * true even if nothing is written to the returned builder.
    */
   public EntryListBuilder getSecondaryReportBuilder() {
      this.bitField |= 2;
      this.onChanged();
      return (EntryListBuilder)this.getSecondaryReportFieldBuilder().getBuilder();
   }

   public TraceListOrBuilder getStatsOrBuilder() {
      return this.secondaryReportBuilder != null?(TraceListOrBuilder)this.secondaryReportBuilder.getMessageOrBuilder():this.secondaryReport;
   }

   private SingleFieldBuilder<SnapshotList, EntryListBuilder, TraceListOrBuilder> getSecondaryReportFieldBuilder() {
      if(this.secondaryReportBuilder == null) {
         this.secondaryReportBuilder = new SingleFieldBuilder(this.secondaryReport, this.getParentForChildren(), this.isClean());
         this.secondaryReport = null;
      }

      return this.secondaryReportBuilder;
   }

   /**
    * Package-level factory that returns a new builder with no parent, through create.
    */
   static ExecutionReportBuilder create2() {
      return create();
   }

   /**
    * Builds a builder tied to parent by delegating to the one-argument constructor.
    */
   ExecutionReportBuilder(Object parent, BuilderMarker marker) {
      this(parent);
   }
}
