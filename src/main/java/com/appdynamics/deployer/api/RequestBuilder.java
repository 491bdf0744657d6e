/*
 * Builds Sample2 messages from three fields: a long timestamp kept in sequence (bit 1), a
 * DeployerMessage source kept in header (bit 2) and a Label (bit 4). Each message-typed field is
 * held either as a plain message or, once its nested builder is requested, inside a
 * SingleFieldBuilder. When the builder takes over, the plain field is nulled, so getters check the
 * builder first. isInitialized here requires only the timestamp. Typed merging overwrites the
 * timestamp but merges the source and label field by field through mergeSource and mergeLabel.
 */
package com.appdynamics.deployer.api;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilder;
import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

public final class RequestBuilder extends GeneratedMessage.Builder<RequestBuilder> implements ItemSampleOrBuilder {
   private int bitField0;
   /**
    * Backs the timestamp accessors; bit 1 of bitField0 says whether it was set.
    */
   private long sequence;
   /**
    * Source in plain form, starting as the default instance; null once headerBuilder exists. Bit 2
    * marks it as set.
    */
   private DeployerMessage header = DeployerMessage.getDefaultInstance();
   private SingleFieldBuilder<DeployerMessage, ArtifactBuilder, DeployerMessageOrBuilder> headerBuilder;
   /**
    * Label in plain form, starting as the default instance; null once labelBuilder exists. Bit 4
    * marks it as set.
    */
   private Label label = Label.getDefaultInstance();
   private SingleFieldBuilder<Label, LabelBuilder, LabelOrBuilder> labelBuilder;

   public static final Descriptor getDescriptor() {
      return ApiDescriptors.getSeventhMessageDescriptor();
   }

   protected FieldAccessorTable internalGetFieldAccessorTable() {
      return ApiDescriptors.getSeventhMessageAccessorTable().ensureFieldAccessorsInitialized(Sample2.class, RequestBuilder.class);
   }

   private RequestBuilder() {
      this.maybeForceBuilders();
   }

   private RequestBuilder(Object parent) {
      super(BuilderParents.parent(parent));
      this.maybeForceBuilders();
   }

   /**
    * When Sample2.alwaysUseFieldBuilders() is true, both nested builders are created at
    * construction so the plain forms are skipped.
    */
   private void maybeForceBuilders() {
      if(Sample2.alwaysUseFieldBuilders()) {
         this.getHeaderFieldBuilder();
         this.getLabelFieldBuilder();
      }

   }

   private static RequestBuilder create() {
      return new RequestBuilder();
   }

   @Override
   public RequestBuilder clear() {
      int t = AgentState.flag;
      super.clear();
      // Each field is reset together with its presence bit; -2, -3 and -5 are ~1, ~2 and ~4, so
      // each mask clears one bit only.
      this.sequence = 0L;
      this.bitField0 &= -2;
      if(this.headerBuilder == null) {
         this.header = DeployerMessage.getDefaultInstance();
         if(t != 0) {
            this.headerBuilder.clear();
         }
      } else {
         this.headerBuilder.clear();
      }

      this.bitField0 &= -3;
      if(this.labelBuilder == null) {
         this.label = Label.getDefaultInstance();
         if(t != 0) {
            this.labelBuilder.clear();
         }
      } else {
         this.labelBuilder.clear();
      }

      this.bitField0 &= -5;
      return this;
   }

   @Override
   public RequestBuilder clone() {
      // Snapshots through buildPartial and merges the result into a fresh builder.
      return create().mergeRequest(this.buildPartial());
   }

   public Descriptor getDescriptorForType() {
      return ApiDescriptors.getSeventhMessageDescriptor();
   }

   @Override
   public Sample2 getDefaultInstanceForType() {
      return Sample2.getDefaultInstance();
   }

   @Override
   public Sample2 build() {
      Sample2 result = this.buildPartial();
      // build throws when the built message reports missing required fields; buildPartial returns
      // it unchecked.
      if(!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   @Override
   public Sample2 buildPartial() {
      int t = AgentState.flag;
      Sample2 result = new Sample2(this, (BuilderAccess)null);
      int from_bitField0_ = this.bitField0;
      // Presence bits are copied one at a time. For example, bitField0 of 5 (timestamp and label
      // set) gives the message 5 as well.
      int to_bitField0_ = 0;
      if((from_bitField0_ & 1) == 1) {
         to_bitField0_ |= 1;
      }

      // The timestamp is copied even when unset, in which case it is 0 with bit 1 clear.
      Sample2.setTimestamp(result, this.sequence);
      if((from_bitField0_ & 2) == 2) {
         to_bitField0_ |= 2;
      }

      if(this.headerBuilder == null) {
         // An unset source is stored as the default instance, never null.
         Sample2.setLabel(result, this.header);
         if(t != 0) {
            Sample2.setLabel(result, (DeployerMessage)this.headerBuilder.build());
         }
      } else {
         Sample2.setLabel(result, (DeployerMessage)this.headerBuilder.build());
      }

      if((from_bitField0_ & 4) == 4) {
         to_bitField0_ |= 4;
      }

      if(this.labelBuilder == null) {
         Sample2.setValue(result, this.label);
         if(t != 0) {
            Sample2.setValue(result, (Label)this.labelBuilder.build());
         }
      } else {
         Sample2.setValue(result, (Label)this.labelBuilder.build());
      }

      Sample2.setBitField0(result, to_bitField0_);
      this.onBuilt();
      if(AgentState.counter != 0) {
         AgentState.flag = t + 1;
      }

      return result;
   }

   @Override
   public RequestBuilder mergeFrom(Message other) {
      return other instanceof Sample2?this.mergeRequest((Sample2)other):super.mergeFrom(other);
   }

   public RequestBuilder mergeRequest(Sample2 other) {
      // Identity check: merging the default instance changes nothing, not even unknown fields.
      if(other == Sample2.getDefaultInstance()) {
         return this;
      } else {
         // A scalar timestamp from other simply replaces ours.
         if(other.hasTimestamp()) {
            this.setTimestamp(other.getTimestamp());
         }

         // A set source is merged into ours rather than replacing it.
         if(other.hasSource()) {
            this.mergeSource(other.getSource());
         }

         if(other.hasLabel()) {
            this.mergeLabel(other.getLabel());
         }

         this.mergeUnknownFields(other.getUnknownFields());
         return this;
      }
   }

   public final boolean isInitialized() {
      // Only the timestamp is required. For example, a builder with just a label set reports
      // false, and build would throw.
      return this.hasTimestamp();
   }

   @Override
   public RequestBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      Sample2 parsedMessage = null;

      // The finally block merges whatever was decoded, including the unfinished message of an
      // InvalidProtocolBufferException, before the exception leaves.
      try {
         parsedMessage = (Sample2)Sample2.PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
         parsedMessage = (Sample2)e.getUnfinishedMessage();
         throw e;
      } finally {
         if(parsedMessage != null) {
            this.mergeRequest(parsedMessage);
         }

      }

      return this;
   }

   public boolean hasTimestamp() {
      return (this.bitField0 & 1) == 1;
   }

   public long getTimestamp() {
      return this.sequence;
   }

   public RequestBuilder setTimestamp(long value) {
      this.bitField0 |= 1;
      this.sequence = value;
      this.onChanged();
      return this;
   }

   public RequestBuilder clearTimestamp() {
      // Clearing drops bit 1 and returns the value to 0, so hasTimestamp is false until the next
      // set.
      this.bitField0 &= -2;
      this.sequence = 0L;
      this.onChanged();
      return this;
   }

   public boolean hasSource() {
      return (this.bitField0 & 2) == 2;
   }

   public DeployerMessage getSource() {
      return this.headerBuilder == null?this.header:(DeployerMessage)this.headerBuilder.getMessage();
   }

   public RequestBuilder setSource(DeployerMessage value) {
      if(this.headerBuilder == null) {
         // In plain form a null source is refused before anything is stored.
         if(value == null) {
            throw new NullPointerException();
         }

         this.header = value;
         this.onChanged();
         if(AgentState.flag != 0) {
            this.headerBuilder.setMessage(value);
         }
      } else {
         this.headerBuilder.setMessage(value);
      }

      // The presence bit is set only after the value is stored, so a refused null leaves the field
      // unchanged.
      this.bitField0 |= 2;
      return this;
   }

   public RequestBuilder setSourceBuilder(ArtifactBuilder builderForValue) {
      if(this.headerBuilder == null) {
         // builderForValue.build() throws if the nested message lacks required fields, and then
         // nothing is stored.
         this.header = builderForValue.build();
         this.onChanged();
         if(AgentState.flag != 0) {
            this.headerBuilder.setMessage(builderForValue.build());
         }
      } else {
         this.headerBuilder.setMessage(builderForValue.build());
      }

      this.bitField0 |= 2;
      return this;
   }

   public RequestBuilder mergeSource(DeployerMessage value) {
      int t = AgentState.flag;
      if(this.headerBuilder == null) {
         // A source that is set and not the default instance has value's set fields merged over it
         // through a fresh DeployerMessage builder. Otherwise value replaces it outright, since
         // merging into an empty message gives the same result.
         if((this.bitField0 & 2) == 2 && this.header != DeployerMessage.getDefaultInstance()) {
            this.header = DeployerMessage.newBuilder(this.header).mergeFrom(value).buildPartial();
            if(t != 0) {
               this.header = value;
            }
         } else {
            this.header = value;
         }

         this.onChanged();
         if(t != 0) {
            this.headerBuilder.mergeFrom(value);
         }
      } else {
         // In builder form the SingleFieldBuilder merges value into its current message or nested
         // builder.
         this.headerBuilder.mergeFrom(value);
      }

      // Merging marks the source as set even when value has no fields set.
      this.bitField0 |= 2;
      return this;
   }

   public RequestBuilder clearSource() {
      if(this.headerBuilder == null) {
         this.header = DeployerMessage.getDefaultInstance();
         this.onChanged();
         if(AgentState.flag != 0) {
            this.headerBuilder.clear();
         }
      } else {
         this.headerBuilder.clear();
      }

      // Only bit 2 is cleared; the timestamp and label bits are kept.
      this.bitField0 &= -3;
      return this;
   }

   public ArtifactBuilder getSourceBuilder() {
      // Asking for the nested builder marks the source as set before any edit, so an untouched
      // builder still builds with hasSource true.
      this.bitField0 |= 2;
      this.onChanged();
      return (ArtifactBuilder)this.getHeaderFieldBuilder().getBuilder();
   }

   public DeployerMessageOrBuilder getSourceOrBuilder() {
      return this.headerBuilder != null?(DeployerMessageOrBuilder)this.headerBuilder.getMessageOrBuilder():this.header;
   }

   private SingleFieldBuilder<DeployerMessage, ArtifactBuilder, DeployerMessageOrBuilder> getHeaderFieldBuilder() {
      if(this.headerBuilder == null) {
         // The plain message becomes the builder's starting value, and header is nulled so the
         // SingleFieldBuilder is its only holder.
         this.headerBuilder = new SingleFieldBuilder(this.header, this.getParentForChildren(), this.isClean());
         this.header = null;
      }

      return this.headerBuilder;
   }

   public boolean hasLabel() {
      return (this.bitField0 & 4) == 4;
   }

   public Label getLabel() {
      return this.labelBuilder == null?this.label:(Label)this.labelBuilder.getMessage();
   }

   public RequestBuilder setLabel(Label value) {
      if(this.labelBuilder == null) {
         if(value == null) {
            throw new NullPointerException();
         }

         this.label = value;
         this.onChanged();
         if(AgentState.flag != 0) {
            this.labelBuilder.setMessage(value);
         }
      } else {
         this.labelBuilder.setMessage(value);
      }

      this.bitField0 |= 4;
      return this;
   }

   public RequestBuilder setLabelBuilder(LabelBuilder builderForValue) {
      if(this.labelBuilder == null) {
         this.label = builderForValue.build();
         this.onChanged();
         if(AgentState.flag != 0) {
            this.labelBuilder.setMessage(builderForValue.build());
         }
      } else {
         this.labelBuilder.setMessage(builderForValue.build());
      }

      this.bitField0 |= 4;
      return this;
   }

   public RequestBuilder mergeLabel(Label value) {
      int t = AgentState.flag;
      if(this.labelBuilder == null) {
         // Same rule as for the source. Value is merged over a set, non-default label through
         // Label's builder, where only a set name overrides the existing one; otherwise value
         // replaces it.
         if((this.bitField0 & 4) == 4 && this.label != Label.getDefaultInstance()) {
            this.label = Label.newBuilder(this.label).mergeLabel(value).buildPartial();
            if(t != 0) {
               this.label = value;
            }
         } else {
            this.label = value;
         }

         this.onChanged();
         if(t != 0) {
            this.labelBuilder.mergeFrom(value);
         }
      } else {
         this.labelBuilder.mergeFrom(value);
      }

      // Merging marks the label as set even when value's name is unset.
      this.bitField0 |= 4;
      return this;
   }

   public RequestBuilder clearLabel() {
      if(this.labelBuilder == null) {
         this.label = Label.getDefaultInstance();
         this.onChanged();
         if(AgentState.flag != 0) {
            this.labelBuilder.clear();
         }
      } else {
         this.labelBuilder.clear();
      }

      // Only bit 4 is cleared; the other presence bits are kept.
      this.bitField0 &= -5;
      return this;
   }

   public LabelBuilder getLabelBuilder() {
      // Requesting the nested builder marks the label as set before any edit is made through it.
      this.bitField0 |= 4;
      this.onChanged();
      return (LabelBuilder)this.getLabelFieldBuilder().getBuilder();
   }

   public LabelOrBuilder getLabelOrBuilder() {
      return this.labelBuilder != null?(LabelOrBuilder)this.labelBuilder.getMessageOrBuilder():this.label;
   }

   private SingleFieldBuilder<Label, LabelBuilder, LabelOrBuilder> getLabelFieldBuilder() {
      if(this.labelBuilder == null) {
         // The current label seeds the SingleFieldBuilder, and the plain field is nulled so only
         // the builder holds it.
         this.labelBuilder = new SingleFieldBuilder(this.label, this.getParentForChildren(), this.isClean());
         this.label = null;
      }

      return this.labelBuilder;
   }

   static RequestBuilder newInstance() {
      return create();
   }

   /**
    * The access argument is not read; it only gives this package-visible constructor its own
    * signature.
    */
   RequestBuilder(Object parent, BuilderAccess access) {
      this(parent);
   }
}
