/*
 * Accumulates the fields of a Profile message in mutable form and turns them into an immutable
 * Profile through buildPartial or build. Strings and scalars each live in their own member. Each
 * of the three nested messages lives in a plain field until its SingleFieldBuilder is requested,
 * after which that builder owns the value. The two long lists are shared until first written and
 * copied on write. A single int, presenceBits, records which fields are set and which lists are
 * private copies, and buildPartial translates it into the message's own bit layout; mergeRecord is
 * the common merge path for parsed input, a Profile passed to mergeFrom and clone.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RecordBuilder10 extends GeneratedMessage.Builder<RecordBuilder10> implements AgentSettingsOrBuilder {
   // one bit per field, set while that field holds a value
   private int presenceBits;
   /**
    * Holds the value only while configBuilder is null; getConfigFieldBuilder moves it into the
    * field builder and sets this to null, so read it through getSettings or getPolicy.
    */
   private SnapshotHeader config;
   /**
    * Created on demand; once non-null it is the only holder of the config value and every config
    * accessor delegates to it.
    */
   private SingleFieldBuilder<SnapshotHeader, ProfileBuilder, FilterOrBuilder> configBuilder;
   /**
    * Holds either a String or a ByteString; getHost and getHostBytes convert between the two and
    * store the converted form back here.
    */
   private Object label;
   /**
    * Same String-or-ByteString holder as label, converted and cached by getPath and getPathBytes.
    */
   private Object tag;
   private long timestamp;
   /**
    * Same ownership rule as config: valid only while rangeBuilder is null.
    */
   private Envelope4 range;
   private SingleFieldBuilder<Envelope4, PairMessageBuilder, ResultOrBuilder> rangeBuilder;
   /**
    * Starts as the shared immutable empty list or a list adopted from another message, and is
    * replaced by a private ArrayList before any in-place write, tracked by bit 32.
    */
   private List<Long> ids;
   private long count;
   private boolean enabled;
   /**
    * Same ownership rule as config and range: valid only while limitsBuilder is null.
    */
   private EnvelopeMessage2 limits;
   private SingleFieldBuilder<EnvelopeMessage2, CompositeMessageBuilder, CompositeMessageOrBuilder2> limitsBuilder;
   private boolean flag;
   /**
    * Same copy-on-write scheme as ids, tracked by bit 1024 instead of 32.
    */
   private List<Long> codes;

   /**
    * Static form of the descriptor that getDescriptorForType returns per instance.
    */
   public static final Descriptors.Descriptor getDescriptor() {
      return ProtoDescriptors2.getProfileDescriptor();
   }

   protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      // Binds the Profile accessor table to Profile and this builder class so that reflective
      // field access made by the GeneratedMessage base resolves to the accessors here.
      return ProtoDescriptors2.getProfileFieldAccessorTable().ensureFieldAccessorsInitialized(Profile.class, RecordBuilder10.class);
   }

   /**
    * Every field starts at its empty default, with default nested instances, empty strings and
    * shared empty lists, and no presence bits set.
    */
   private RecordBuilder10() {
      this.config = SnapshotHeader.getDefaultInstance();
      this.label = "";
      this.tag = "";
      this.range = Envelope4.getDefaultInstance();
      this.ids = Collections.emptyList();
      this.limits = EnvelopeMessage2.getDefaultInstance();
      this.codes = Collections.emptyList();
      this.maybeForceBuilderInitialization();
   }

   private RecordBuilder10(Object parent) {
      // Passes the value from BuilderParents.parent to the base builder so that onChanged
      // notifications can reach an enclosing builder; field defaults match the no-argument
      // constructor.
      super(BuilderParents.parent(parent));
      this.config = SnapshotHeader.getDefaultInstance();
      this.label = "";
      this.tag = "";
      this.range = Envelope4.getDefaultInstance();
      this.ids = Collections.emptyList();
      this.limits = EnvelopeMessage2.getDefaultInstance();
      this.codes = Collections.emptyList();
      this.maybeForceBuilderInitialization();
   }

   /**
    * When Profile.useFieldBuilders() is true, creates all three nested field builders eagerly,
    * which also moves config, range and limits into them and nulls the plain fields.
    */
   private void maybeForceBuilderInitialization() {
      if (Profile.useFieldBuilders()) {
         this.getConfigFieldBuilder();
         this.getRangeFieldBuilder();
         this.getLimitsFieldBuilder();
      }

   }

   private static RecordBuilder10 create() {
      return new RecordBuilder10();
   }

   @Override
   public RecordBuilder10 clear() {
      int state = AgentState.stateFlag;
      // Lets the base builder clear its own state, including unknown fields, before the per-field
      // resets below.
      super.clear();
      // A nested field is reset either by putting back the default instance or, once its field
      // builder exists, by clearing that builder, which stays attached.
      if (this.configBuilder == null) {
         this.config = SnapshotHeader.getDefaultInstance();
         if (state != 0) {
            this.configBuilder.clear();
         }
      } else {
         this.configBuilder.clear();
      }

      // Each mask is the complement of one presence bit, for example -2 is ~1 and -33 is ~32, so
      // only that field's bit is dropped.
      this.presenceBits &= -2;
      this.label = "";
      this.presenceBits &= -3;
      this.tag = "";
      this.presenceBits &= -5;
      this.timestamp = 0L;
      this.presenceBits &= -9;
      if (this.rangeBuilder == null) {
         this.range = Envelope4.getDefaultInstance();
         if (state != 0) {
            this.rangeBuilder.clear();
         }
      } else {
         this.rangeBuilder.clear();
      }

      this.presenceBits &= -17;
      // Returning to the shared empty list together with dropping bit 32 means the next addIds
      // copies before writing.
      this.ids = Collections.emptyList();
      this.presenceBits &= -33;
      this.count = 0L;
      this.presenceBits &= -65;
      this.enabled = false;
      this.presenceBits &= -129;
      if (this.limitsBuilder == null) {
         this.limits = EnvelopeMessage2.getDefaultInstance();
         if (state != 0) {
            this.limitsBuilder.clear();
         }
      } else {
         this.limitsBuilder.clear();
      }

      this.presenceBits &= -257;
      this.flag = false;
      this.presenceBits &= -513;
      this.codes = Collections.emptyList();
      this.presenceBits &= -1025;
      return this;
   }

   @Override
   public RecordBuilder10 clone() {
      // Snapshots the current state with buildPartial and merges it into a fresh builder;
      // buildPartial also freezes both lists of this builder, so later writes here copy first
      // instead of touching what the snapshot holds.
      return create().mergeRecord(this.buildPartial());
   }

   public Descriptors.Descriptor getDescriptorForType() {
      return ProtoDescriptors2.getProfileDescriptor();
   }

   @Override
   public Profile getDefaultInstanceForType() {
      return Profile.defaultInstance();
   }

   @Override
   public Profile build() {
      // Unlike buildPartial, throws the exception from newUninitializedMessageException when the
      // built result reports that it is not initialized.
      Profile result = this.buildPartial();
      if (!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   /**
    * Copies every field into a new Profile whether or not it is set, and passes presence
    * separately as a bit field in the message's own layout.
    */
   @Override
   public Profile buildPartial() {
      int state = AgentState.stateFlag;
      Profile result = new Profile(this, null);
      // from_bitField is taken before the list bits below are cleared; the message layout has no
      // list bits, so the bits after ids shift down one place: count 64 becomes 32, enabled 128
      // becomes 64, limits 256 becomes 128, flag 512 becomes 256.
      int from_bitField = this.presenceBits;
      int to_bitField = 0;
      if ((from_bitField & 1) == 1) {
         to_bitField |= 1;
      }

      if (this.configBuilder == null) {
         Profile.setHeader(result, this.config);
         if (state != 0) {
            Profile.setHeader(result, (SnapshotHeader)this.configBuilder.build());
         }
      } else {
         Profile.setHeader(result, (SnapshotHeader)this.configBuilder.build());
      }

      if ((from_bitField & 2) == 2) {
         to_bitField |= 2;
      }

      Profile.setName(result, this.label);
      if ((from_bitField & 4) == 4) {
         to_bitField |= 4;
      }

      Profile.setLabel(result, this.tag);
      if ((from_bitField & 8) == 8) {
         to_bitField |= 8;
      }

      Profile.setTimestamp(result, this.timestamp);
      if ((from_bitField & 16) == 16) {
         to_bitField |= 16;
      }

      if (this.rangeBuilder == null) {
         Profile.setLocation(result, this.range);
         if (state != 0) {
            Profile.setLocation(result, (Envelope4)this.rangeBuilder.build());
         }
      } else {
         Profile.setLocation(result, (Envelope4)this.rangeBuilder.build());
      }

      // Wraps ids as unmodifiable before handing it to the message and clears bit 32, so a later
      // addIds or setIds on this builder copies the list instead of changing the built Profile's
      // list.
      if ((this.presenceBits & 32) == 32) {
         this.ids = Collections.unmodifiableList(this.ids);
         this.presenceBits &= -33;
      }

      Profile.setIds(result, this.ids);
      if ((from_bitField & 64) == 64) {
         to_bitField |= 32;
      }

      Profile.setCount(result, this.count);
      if ((from_bitField & 128) == 128) {
         to_bitField |= 64;
      }

      Profile.setEnabled(result, this.enabled);
      if ((from_bitField & 256) == 256) {
         to_bitField |= 128;
      }

      if (this.limitsBuilder == null) {
         Profile.setSettings(result, this.limits);
         if (state != 0) {
            Profile.setSettings(result, (EnvelopeMessage2)this.limitsBuilder.build());
         }
      } else {
         Profile.setSettings(result, (EnvelopeMessage2)this.limitsBuilder.build());
      }

      if ((from_bitField & 512) == 512) {
         to_bitField |= 256;
      }

      Profile.setActive(result, this.flag);
      // Same freeze step for codes under bit 1024, for the same reason.
      if ((this.presenceBits & 1024) == 1024) {
         this.codes = Collections.unmodifiableList(this.codes);
         this.presenceBits &= -1025;
      }

      Profile.setTags(result, this.codes);
      // Example: presenceBits 1|8|64|1024 (config, timestamp, count, mutable codes) gives
      // to_bitField 1|8|32, which is 41.
      Profile.setBitField(result, to_bitField);
      this.onBuilt();
      return result;
   }

   @Override
   public RecordBuilder10 mergeFrom(Message other) {
      // A Profile takes the field-by-field path in mergeRecord; any other message type falls back
      // to the base class's generic merge.
      if (other instanceof Profile) {
         return this.mergeRecord((Profile)other);
      } else {
         super.mergeFrom(other);
         return this;
      }
   }

   /**
    * Applies only the fields set in other. Scalars and strings overwrite, nested messages are
    * merged field-wise through mergeConfig, mergeRange and mergeLimits, and the two lists are
    * appended.
    */
   public RecordBuilder10 mergeRecord(Profile other) {
      int state = AgentState.stateFlag;
      // Identity comparison with the default instance skips the whole merge when other is that
      // shared empty message.
      if (other == Profile.defaultInstance()) {
         return this;
      } else {
         if (other.hasId()) {
            this.mergeConfig(other.getSettings());
         }

         if (other.hasHost()) {
            // Label and tag take the other message's stored value directly through Profile.getName
            // and Profile.getLabel rather than through setLabel or setTag, so no null check or
            // String conversion happens.
            this.presenceBits |= 2;
            this.label = Profile.getName(other);
            this.onChanged();
         }

         if (other.hasPort()) {
            this.presenceBits |= 4;
            this.tag = Profile.getLabel(other);
            this.onChanged();
         }

         if (other.hasTimeout()) {
            this.setTimestamp(other.getTimeout());
         }

         if (other.hasLimit()) {
            this.mergeRange(other.getLimit());
         }

         // If this builder has no ids yet, adopts the other list as-is with bit 32 cleared so that
         // it is copied before any write; otherwise copies and appends, for example [1, 2] merged
         // with [3] gives [1, 2, 3].
         if (!Profile.getIds(other).isEmpty()) {
            if (this.ids.isEmpty()) {
               this.ids = Profile.getIds(other);
               this.presenceBits &= -33;
               if (state != 0) {
                  this.ensureIdsIsMutable();
               }
            } else {
               this.ensureIdsIsMutable();
               this.ids.addAll(Profile.getIds(other));
            }

            this.onChanged();
         }

         if (other.hasEnabled()) {
            this.setCount(other.getInterval());
         }

         if (other.hasSecure()) {
            this.setEnabled(other.hasDebug());
         }

         if (other.hasVerbose()) {
            this.mergeLimits(other.getHeaders());
         }

         if (other.hasStrict()) {
            this.setFlag(other.hasCache());
         }

         // Same adopt-or-append rule as ids, applied to codes and bit 1024.
         if (!Profile.getTags(other).isEmpty()) {
            if (this.codes.isEmpty()) {
               this.codes = Profile.getTags(other);
               this.presenceBits &= -1025;
               if (state != 0) {
                  this.ensureCodesIsMutable();
               }
            } else {
               this.ensureCodesIsMutable();
               this.codes.addAll(Profile.getTags(other));
            }

            this.onChanged();
         }

         // Unknown fields from other are merged into the base builder last.
         this.mergeUnknownFields(other.getUnknownFields());
         return this;
      }
   }

   /**
    * Always true for this builder; build still checks the built Profile's own isInitialized.
    */
   public final boolean isInitialized() {
      return true;
   }

   @Override
   public RecordBuilder10 mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      Profile parsedMessage = null;

      try {
         parsedMessage = (Profile)Profile.parser.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
         parsedMessage = (Profile)e.getUnfinishedMessage();
         throw e;
      } finally {
         // parsedMessage stays null when parsing fails with any other IOException, and then
         // nothing is merged.
         if (parsedMessage != null) {
            this.mergeRecord(parsedMessage);
         }

      }

      return this;
   }

   public boolean hasId() {
      return (this.presenceBits & 1) == 1;
   }

   /**
    * Reads from whichever holder is active: the plain field before the field builder exists, the
    * builder's current message after.
    */
   public SnapshotHeader getSettings() {
      return this.configBuilder == null ? this.config : (SnapshotHeader)this.configBuilder.getMessage();
   }

   /**
    * Null is rejected here only while no field builder exists; afterwards the value goes straight
    * to SingleFieldBuilder.setMessage.
    */
   public RecordBuilder10 setConfig(SnapshotHeader value) {
      if (this.configBuilder == null) {
         if (value == null) {
            throw new NullPointerException();
         }

         this.config = value;
         this.onChanged();
         if (AgentState.stateFlag != 0) {
            this.configBuilder.setMessage(value);
         }
      } else {
         this.configBuilder.setMessage(value);
      }

      // Bit 1 is set on both paths, even when the value equals the default instance.
      this.presenceBits |= 1;
      return this;
   }

   /**
    * Stores the result of builderForValue.build(), so later edits to builderForValue do not reach
    * this field.
    */
   public RecordBuilder10 setConfig(ProfileBuilder builderForValue) {
      if (this.configBuilder == null) {
         this.config = builderForValue.build();
         this.onChanged();
         if (AgentState.stateFlag != 0) {
            this.configBuilder.setMessage(builderForValue.build());
         }
      } else {
         this.configBuilder.setMessage(builderForValue.build());
      }

      this.presenceBits |= 1;
      return this;
   }

   /**
    * Merges field-wise only when config is already set and is not the default instance; otherwise
    * value simply replaces it, so merging into an unset config stores value itself.
    */
   public RecordBuilder10 mergeConfig(SnapshotHeader value) {
      int state = AgentState.stateFlag;
      if (this.configBuilder == null) {
         if ((this.presenceBits & 1) == 1 && this.config != SnapshotHeader.getDefaultInstance()) {
            // Builds a new SnapshotHeader from the current one plus value, leaving both inputs
            // unchanged.
            this.config = SnapshotHeader.newBuilder(this.config).mergeInfo(value).buildPartial();
            if (state != 0) {
               this.config = value;
            }
         } else {
            this.config = value;
         }

         this.onChanged();
         if (state != 0) {
            this.configBuilder.mergeFrom(value);
         }
      } else {
         this.configBuilder.mergeFrom(value);
      }

      this.presenceBits |= 1;
      return this;
   }

   /**
    * Resets to the default instance and drops bit 1; an existing field builder is cleared rather
    * than discarded.
    */
   public RecordBuilder10 clearConfig() {
      if (this.configBuilder == null) {
         this.config = SnapshotHeader.getDefaultInstance();
         this.onChanged();
         if (AgentState.stateFlag != 0) {
            this.configBuilder.clear();
         }
      } else {
         this.configBuilder.clear();
      }

      this.presenceBits &= -2;
      return this;
   }

   /**
    * Marks config as set before returning the nested builder, even if the caller never edits it,
    * and creates the field builder on first use.
    */
   public ProfileBuilder getConfigBuilder() {
      this.presenceBits |= 1;
      this.onChanged();
      return (ProfileBuilder)this.getConfigFieldBuilder().getBuilder();
   }

   /**
    * Returns the field builder's message-or-builder view when it exists, so reads see edits made
    * through getConfigBuilder.
    */
   public FilterOrBuilder getPolicy() {
      return this.configBuilder != null ? (FilterOrBuilder)this.configBuilder.getMessageOrBuilder() : this.config;
   }

   /**
    * Seeds the field builder with the current config, this builder's parent hook and isClean, then
    * nulls config so the field builder becomes the only holder.
    */
   private SingleFieldBuilder<SnapshotHeader, ProfileBuilder, FilterOrBuilder> getConfigFieldBuilder() {
      if (this.configBuilder == null) {
         this.configBuilder = new SingleFieldBuilder(this.config, this.getParentForChildren(), this.isClean());
         this.config = null;
      }

      return this.configBuilder;
   }

   public boolean hasHost() {
      return (this.presenceBits & 2) == 2;
   }

   /**
    * Converts a ByteString with toStringUtf8 and caches the String in label; getHostBytes does the
    * reverse, so alternating the two calls converts each time.
    */
   public String getHost() {
      Object ref = this.label;
      if (!(ref instanceof String)) {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.label = s;
         return s;
      } else {
         return (String)ref;
      }
   }

   public ByteString getHostBytes() {
      Object ref = this.label;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.label = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   /**
    * Both setLabel overloads reject null and set bit 2, storing the String or ByteString as given.
    */
   public RecordBuilder10 setLabel(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.presenceBits |= 2;
         this.label = value;
         this.onChanged();
         return this;
      }
   }

   /**
    * Restores the default instance's getHost value and clears bit 2.
    */
   public RecordBuilder10 clearLabel() {
      this.presenceBits &= -3;
      this.label = Profile.defaultInstance().getHost();
      this.onChanged();
      return this;
   }

   public RecordBuilder10 setLabel(ByteString value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.presenceBits |= 2;
         this.label = value;
         this.onChanged();
         return this;
      }
   }

   public boolean hasPort() {
      return (this.presenceBits & 4) == 4;
   }

   /**
    * Same lazy String and ByteString caching as getHost, applied to tag.
    */
   public String getPath() {
      Object ref = this.tag;
      if (!(ref instanceof String)) {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.tag = s;
         return s;
      } else {
         return (String)ref;
      }
   }

   public ByteString getPathBytes() {
      Object ref = this.tag;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.tag = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   /**
    * Both setTag overloads reject null and set bit 4.
    */
   public RecordBuilder10 setTag(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.presenceBits |= 4;
         this.tag = value;
         this.onChanged();
         return this;
      }
   }

   /**
    * Clears bit 4 and takes the default from Profile.defaultInstance().getPath().
    */
   public RecordBuilder10 clearTag() {
      this.presenceBits &= -5;
      this.tag = Profile.defaultInstance().getPath();
      this.onChanged();
      return this;
   }

   public RecordBuilder10 setTag(ByteString value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.presenceBits |= 4;
         this.tag = value;
         this.onChanged();
         return this;
      }
   }

   public boolean hasTimeout() {
      return (this.presenceBits & 8) == 8;
   }

   public long getTimeout() {
      return this.timestamp;
   }

   /**
    * Any long, 0 included, counts as set once this runs; only clearTimestamp and clear drop bit 8.
    */
   public RecordBuilder10 setTimestamp(long value) {
      this.presenceBits |= 8;
      this.timestamp = value;
      this.onChanged();
      return this;
   }

   public RecordBuilder10 clearTimestamp() {
      this.presenceBits &= -9;
      this.timestamp = 0L;
      this.onChanged();
      return this;
   }

   public boolean hasLimit() {
      return (this.presenceBits & 16) == 16;
   }

   /**
    * Reads range or the field builder's message, as getSettings does for config.
    */
   public Envelope4 getLimit() {
      return this.rangeBuilder == null ? this.range : (Envelope4)this.rangeBuilder.getMessage();
   }

   /**
    * Same two-holder logic as setConfig, under presence bit 16.
    */
   public RecordBuilder10 setRange(Envelope4 value) {
      if (this.rangeBuilder == null) {
         if (value == null) {
            throw new NullPointerException();
         }

         this.range = value;
         this.onChanged();
         if (AgentState.stateFlag != 0) {
            this.rangeBuilder.setMessage(value);
         }
      } else {
         this.rangeBuilder.setMessage(value);
      }

      this.presenceBits |= 16;
      return this;
   }

   public RecordBuilder10 setRange(PairMessageBuilder builderForValue) {
      if (this.rangeBuilder == null) {
         this.range = builderForValue.build();
         this.onChanged();
         if (AgentState.stateFlag != 0) {
            this.rangeBuilder.setMessage(builderForValue.build());
         }
      } else {
         this.rangeBuilder.setMessage(builderForValue.build());
      }

      this.presenceBits |= 16;
      return this;
   }

   /**
    * Merges field-wise through Envelope4's mergeFrom5 only when range is set and not the default
    * instance; otherwise value replaces it.
    */
   public RecordBuilder10 mergeRange(Envelope4 value) {
      int state = AgentState.stateFlag;
      if (this.rangeBuilder == null) {
         if ((this.presenceBits & 16) == 16 && this.range != Envelope4.getDefaultInstance()) {
            this.range = Envelope4.newBuilder(this.range).mergeFrom5(value).buildPartial();
            if (state != 0) {
               this.range = value;
            }
         } else {
            this.range = value;
         }

         this.onChanged();
         if (state != 0) {
            this.rangeBuilder.mergeFrom(value);
         }
      } else {
         this.rangeBuilder.mergeFrom(value);
      }

      this.presenceBits |= 16;
      return this;
   }

   /**
    * Resets to the default instance and drops bit 16, keeping any field builder attached.
    */
   public RecordBuilder10 clearRange() {
      if (this.rangeBuilder == null) {
         this.range = Envelope4.getDefaultInstance();
         this.onChanged();
         if (AgentState.stateFlag != 0) {
            this.rangeBuilder.clear();
         }
      } else {
         this.rangeBuilder.clear();
      }

      this.presenceBits &= -17;
      return this;
   }

   /**
    * Sets bit 16 before returning the nested builder, creating the field builder if needed.
    */
   public PairMessageBuilder getRangeBuilder() {
      this.presenceBits |= 16;
      this.onChanged();
      return (PairMessageBuilder)this.getRangeFieldBuilder().getBuilder();
   }

   public ResultOrBuilder getSampling() {
      return this.rangeBuilder != null ? (ResultOrBuilder)this.rangeBuilder.getMessageOrBuilder() : this.range;
   }

   /**
    * Moves range into a new field builder and nulls the plain field.
    */
   private SingleFieldBuilder<Envelope4, PairMessageBuilder, ResultOrBuilder> getRangeFieldBuilder() {
      if (this.rangeBuilder == null) {
         this.rangeBuilder = new SingleFieldBuilder(this.range, this.getParentForChildren(), this.isClean());
         this.range = null;
      }

      return this.rangeBuilder;
   }

   /**
    * Copies ids into a new ArrayList only when bit 32 is clear, so a run of writes copies once and
    * a shared or adopted list is never written in place.
    */
   private void ensureIdsIsMutable() {
      if ((this.presenceBits & 32) != 32) {
         this.ids = new ArrayList<>(this.ids);
         this.presenceBits |= 32;
      }

   }

   /**
    * Wraps the current list object; if a later write makes ensureIdsIsMutable swap in a copy, this
    * wrapper keeps showing the old list.
    */
   public List<Long> getRateList() {
      return Collections.unmodifiableList(this.ids);
   }

   public int getRateCount() {
      return this.ids.size();
   }

   /**
    * Unboxes the element; an index outside 0 to size minus 1 throws from the list.
    */
   public long getRate(int index) {
      return (Long)this.ids.get(index);
   }

   /**
    * Replaces one existing element; the list never grows here.
    */
   public RecordBuilder10 setIds(int index, long value) {
      this.ensureIdsIsMutable();
      this.ids.set(index, value);
      this.onChanged();
      return this;
   }

   public RecordBuilder10 addIds(long value) {
      this.ensureIdsIsMutable();
      this.ids.add(value);
      this.onChanged();
      return this;
   }

   /**
    * Appends every value from the iterable after making the list mutable.
    */
   public RecordBuilder10 addAllIds(Iterable<? extends Long> values) {
      this.ensureIdsIsMutable();
      GeneratedMessage.Builder.addAll(values, this.ids);
      this.onChanged();
      return this;
   }

   /**
    * Returns to the shared empty list and clears bit 32, leaving the old list, possibly held by a
    * built Profile, untouched.
    */
   public RecordBuilder10 clearIds() {
      this.ids = Collections.emptyList();
      this.presenceBits &= -33;
      this.onChanged();
      return this;
   }

   public boolean hasEnabled() {
      return (this.presenceBits & 64) == 64;
   }

   public long getInterval() {
      return this.count;
   }

   /**
    * Sets bit 64, which buildPartial writes to the message as bit 32.
    */
   public RecordBuilder10 setCount(long value) {
      this.presenceBits |= 64;
      this.count = value;
      this.onChanged();
      return this;
   }

   public RecordBuilder10 clearCount() {
      this.presenceBits &= -65;
      this.count = 0L;
      this.onChanged();
      return this;
   }

   public boolean hasSecure() {
      return (this.presenceBits & 128) == 128;
   }

   public boolean hasDebug() {
      return this.enabled;
   }

   /**
    * Sets bit 128, which buildPartial writes to the message as bit 64.
    */
   public RecordBuilder10 setEnabled(boolean value) {
      this.presenceBits |= 128;
      this.enabled = value;
      this.onChanged();
      return this;
   }

   public RecordBuilder10 clearEnabled() {
      this.presenceBits &= -129;
      this.enabled = false;
      this.onChanged();
      return this;
   }

   public boolean hasVerbose() {
      return (this.presenceBits & 256) == 256;
   }

   public EnvelopeMessage2 getHeaders() {
      return this.limitsBuilder == null ? this.limits : (EnvelopeMessage2)this.limitsBuilder.getMessage();
   }

   /**
    * Same two-holder logic as setConfig, under presence bit 256, which becomes bit 128 in the
    * message.
    */
   public RecordBuilder10 setLimits(EnvelopeMessage2 value) {
      if (this.limitsBuilder == null) {
         if (value == null) {
            throw new NullPointerException();
         }

         this.limits = value;
         this.onChanged();
         if (AgentState.stateFlag != 0) {
            this.limitsBuilder.setMessage(value);
         }
      } else {
         this.limitsBuilder.setMessage(value);
      }

      this.presenceBits |= 256;
      return this;
   }

   public RecordBuilder10 setLimits(CompositeMessageBuilder builderForValue) {
      if (this.limitsBuilder == null) {
         this.limits = builderForValue.build();
         this.onChanged();
         if (AgentState.stateFlag != 0) {
            this.limitsBuilder.setMessage(builderForValue.build());
         }
      } else {
         this.limitsBuilder.setMessage(builderForValue.build());
      }

      this.presenceBits |= 256;
      return this;
   }

   /**
    * Merges field-wise through EnvelopeMessage2's mergeValues only when limits is set and not the
    * default instance; otherwise value replaces it.
    */
   public RecordBuilder10 mergeLimits(EnvelopeMessage2 value) {
      int state = AgentState.stateFlag;
      if (this.limitsBuilder == null) {
         if ((this.presenceBits & 256) == 256 && this.limits != EnvelopeMessage2.getDefaultInstance()) {
            this.limits = EnvelopeMessage2.newBuilder(this.limits).mergeValues(value).buildPartial();
            if (state != 0) {
               this.limits = value;
            }
         } else {
            this.limits = value;
         }

         this.onChanged();
         if (state != 0) {
            this.limitsBuilder.mergeFrom(value);
         }
      } else {
         this.limitsBuilder.mergeFrom(value);
      }

      this.presenceBits |= 256;
      return this;
   }

   /**
    * Resets to the default instance and drops bit 256, keeping any field builder attached.
    */
   public RecordBuilder10 clearLimits() {
      if (this.limitsBuilder == null) {
         this.limits = EnvelopeMessage2.getDefaultInstance();
         this.onChanged();
         if (AgentState.stateFlag != 0) {
            this.limitsBuilder.clear();
         }
      } else {
         this.limitsBuilder.clear();
      }

      this.presenceBits &= -257;
      return this;
   }

   /**
    * Sets bit 256 before returning the nested builder, creating the field builder if needed.
    */
   public CompositeMessageBuilder getLimitsBuilder() {
      this.presenceBits |= 256;
      this.onChanged();
      return (CompositeMessageBuilder)this.getLimitsFieldBuilder().getBuilder();
   }

   public CompositeMessageOrBuilder2 getOptions() {
      return this.limitsBuilder != null ? (CompositeMessageOrBuilder2)this.limitsBuilder.getMessageOrBuilder() : this.limits;
   }

   /**
    * Moves limits into a new field builder and nulls the plain field.
    */
   private SingleFieldBuilder<EnvelopeMessage2, CompositeMessageBuilder, CompositeMessageOrBuilder2> getLimitsFieldBuilder() {
      if (this.limitsBuilder == null) {
         this.limitsBuilder = new SingleFieldBuilder(this.limits, this.getParentForChildren(), this.isClean());
         this.limits = null;
      }

      return this.limitsBuilder;
   }

   public boolean hasStrict() {
      return (this.presenceBits & 512) == 512;
   }

   public boolean hasCache() {
      return this.flag;
   }

   /**
    * Sets bit 512, which buildPartial writes to the message as bit 256.
    */
   public RecordBuilder10 setFlag(boolean value) {
      this.presenceBits |= 512;
      this.flag = value;
      this.onChanged();
      return this;
   }

   public RecordBuilder10 clearFlag() {
      this.presenceBits &= -513;
      this.flag = false;
      this.onChanged();
      return this;
   }

   /**
    * Copy-on-write guard for codes, keyed on bit 1024 the same way ensureIdsIsMutable uses bit 32.
    */
   private void ensureCodesIsMutable() {
      if ((this.presenceBits & 1024) != 1024) {
         this.codes = new ArrayList<>(this.codes);
         this.presenceBits |= 1024;
      }

   }

   /**
    * Same read-only wrapper behaviour as getRateList: it can stop reflecting writes after a copy.
    */
   public List<Long> getSamplesList() {
      return Collections.unmodifiableList(this.codes);
   }

   public int getSamplesCount() {
      return this.codes.size();
   }

   public long getSamples(int index) {
      return (Long)this.codes.get(index);
   }

   public RecordBuilder10 setCodes(int index, long value) {
      this.ensureCodesIsMutable();
      this.codes.set(index, value);
      this.onChanged();
      return this;
   }

   public RecordBuilder10 addCodes(long value) {
      this.ensureCodesIsMutable();
      this.codes.add(value);
      this.onChanged();
      return this;
   }

   /**
    * Appends every value from the iterable after making codes mutable.
    */
   public RecordBuilder10 addAllCodes(Iterable<? extends Long> values) {
      this.ensureCodesIsMutable();
      GeneratedMessage.Builder.addAll(values, this.codes);
      this.onChanged();
      return this;
   }

   /**
    * Returns to the shared empty list and clears bit 1024, leaving the previous list untouched.
    */
   public RecordBuilder10 clearCodes() {
      this.codes = Collections.emptyList();
      this.presenceBits &= -1025;
      this.onChanged();
      return this;
   }

   /**
    * Package-level factory for a builder with no parent.
    */
   static RecordBuilder10 newBuilder() {
      return create();
   }

   /**
    * The marker argument only selects this overload; construction is the same as in the parent
    * constructor.
    */
   RecordBuilder10(Object parent, BuilderMarker marker) {
      this(parent);
   }
}
