/*
 * Builds SessionConfig protobuf messages from two nested message fields, a Header and a
 * RecordEnvelope, and four scalars: the int retryCount and three booleans. Each field has its own
 * presence bit in bitField, with values 1, 2, 4, 8, 16 and 32 in declaration order. The nested
 * fields stay plain messages until their SingleFieldBuilder is requested; from then on the builder
 * holds the value and the plain field is null. Scalars are stored directly. Merges from messages
 * or streams pass through mergeFromSettings, and buildPartial copies every value plus the present
 * bits into a new SessionConfig.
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

public final class SettingsBuilder4 extends GeneratedMessage.Builder<SettingsBuilder4> implements SessionConfigOrBuilder {

   /**
    * Presence bits: 1 for the Header, 2 for the RecordEnvelope, 4 for retryCount, 8 for
    * enableCache, 16 for enableLogging and 32 for enableMetrics.
    */
   private int bitField;
   /**
    * Holds the Header while primaryConfigBuilder is null; set to null once that builder is
    * created.
    */
   private Header primaryConfig;
   /**
    * Created lazily by getPrimaryConfigFieldBuilder; once it exists, all reads and writes of the
    * Header go through it.
    */
   private SingleFieldBuilder<Header, TimedValueBuilder, SessionOrBuilder> primaryConfigBuilder;
   /**
    * Holds the RecordEnvelope while secondaryConfigBuilder is null; set to null once that builder
    * is created.
    */
   private RecordEnvelope secondaryConfig;
   private SingleFieldBuilder<RecordEnvelope, ProfileBuilder3, SettingsOrBuilder> secondaryConfigBuilder;
   /**
    * Plain int with no range check; 0 is both its default and the value after clearing, so only
    * bit 4 tells an explicit 0 from an unset field.
    */
   private int retryCount;
   /**
    * The three booleans share one rule: false is both the default and the cleared value, so only
    * their bits (8, 16, 32) mark them as set.
    */
   private boolean enableCache;
   private boolean enableLogging;
   private boolean enableMetrics;

   public static final Descriptors.Descriptor getDescriptor() {
      return ProtoDescriptors4.getSessionConfigDescriptor();
   }

   protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      // Binds the descriptor's reflective accessors to SessionConfig and this builder class, so
      // reflective field access through the protobuf library uses the methods here.
      return ProtoDescriptors4.getSessionConfigFieldAccessorTable().ensureFieldAccessorsInitialized(SessionConfig.class, SettingsBuilder4.class);
   }

   private SettingsBuilder4() {
      // Both nested fields start at their shared default instances rather than null; all presence
      // bits start clear.
      this.primaryConfig = Header.getDefaultInstance();
      this.secondaryConfig = RecordEnvelope.obtainDefaultInstance();
      this.maybeForceBuilderInitialization();
   }

   private SettingsBuilder4(Object parent) {
      // Passes the parent, converted through BuilderParents.parent, to the base builder; otherwise
      // the same as the no-argument constructor.
      super(BuilderParents.parent(parent));
      this.primaryConfig = Header.getDefaultInstance();
      this.secondaryConfig = RecordEnvelope.obtainDefaultInstance();
      this.maybeForceBuilderInitialization();
   }

   private void maybeForceBuilderInitialization() {
      // When this returns true, both SingleFieldBuilders are created right away, nulling the plain
      // message fields.
      if(SessionConfig.isAlwaysUseFieldBuilders()) {
         this.getPrimaryConfigFieldBuilder();
         this.getSecondaryConfigFieldBuilder();
      }

   }

   private static SettingsBuilder4 create() {
      return new SettingsBuilder4();
   }

   /**
    * Resets all six fields to their defaults and clears each presence bit after resetting its
    * field. A nested field already in builder mode is cleared inside its existing
    * SingleFieldBuilder.
    */
   public SettingsBuilder4 clear() {
      int flag = AgentState.branchFlag;
      super.clear();
      if(this.primaryConfigBuilder == null) {
         this.primaryConfig = Header.getDefaultInstance();
         if(flag != 0) {
            this.primaryConfigBuilder.clear();
         }
      } else {
         this.primaryConfigBuilder.clear();
      }

      // -2 is ~1 and clears only bit 1; likewise -3, -5, -9, -17 and -33 below clear bits 2, 4, 8,
      // 16 and 32. A bitField of 63 therefore ends at 0.
      this.bitField &= -2;
      if(this.secondaryConfigBuilder == null) {
         this.secondaryConfig = RecordEnvelope.obtainDefaultInstance();
         if(flag != 0) {
            this.secondaryConfigBuilder.clear();
         }
      } else {
         this.secondaryConfigBuilder.clear();
      }

      this.bitField &= -3;
      this.retryCount = 0;
      this.bitField &= -5;
      this.enableCache = false;
      this.bitField &= -9;
      this.enableLogging = false;
      this.bitField &= -17;
      this.enableMetrics = false;
      this.bitField &= -33;
      return this;
   }

   public SettingsBuilder4 clone() {
      // Copies by building a partial SessionConfig and merging it into a fresh, parentless
      // builder. Its bits start clear, so present message fields are stored as they are and
      // scalars are set directly.
      return create().mergeFromSettings(this.buildPartial());
   }

   public Descriptors.Descriptor getDescriptorForType() {
      return ProtoDescriptors4.getSessionConfigDescriptor();
   }

   public SessionConfig getDefaultInstanceForType() {
      return SessionConfig.getDefaultInstance();
   }

   public SessionConfig build() {
      // Same result as buildPartial, but if the message reports that it is not initialized, the
      // exception from newUninitializedMessageException is thrown instead.
      SessionConfig result = this.buildPartial();
      if(!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   public SessionConfig buildPartial() {
      int flag = AgentState.branchFlag;
      // The message is made through SessionConfig's package-level constructor and filled through
      // its static setters.
      SessionConfig result = new SessionConfig(this, null);
      // Each of the six bits is copied only if set; for example, a bitField of 5 (Header and
      // retryCount set) gives toBits 5.
      int fromBits = this.bitField;
      int toBits = 0;
      if((fromBits & 1) == 1) {
         toBits |= 1;
      }

      // The Header value is copied whether or not bit 1 is set, so an unset field passes the
      // default instance; the same holds for the RecordEnvelope below.
      if(this.primaryConfigBuilder == null) {
         SessionConfig.setPrimaryConfig(result, this.primaryConfig);
         if(flag != 0) {
            SessionConfig.setPrimaryConfig(result, this.primaryConfigBuilder.build());
         }
      } else {
         SessionConfig.setPrimaryConfig(result, this.primaryConfigBuilder.build());
      }

      if((fromBits & 2) == 2) {
         toBits |= 2;
      }

      if(this.secondaryConfigBuilder == null) {
         SessionConfig.setSecondaryConfig(result, this.secondaryConfig);
         if(flag != 0) {
            SessionConfig.setSecondaryConfig(result, this.secondaryConfigBuilder.build());
         }
      } else {
         SessionConfig.setSecondaryConfig(result, this.secondaryConfigBuilder.build());
      }

      if((fromBits & 4) == 4) {
         toBits |= 4;
      }

      // Scalars are copied whether set or not. retryCount goes through setLevel, enableCache
      // through setEnabled, enableLogging through setDebug and enableMetrics through setStrict. An
      // unset field passes 0 or false, and its absent bit marks it as unset.
      SessionConfig.setLevel(result, this.retryCount);
      if((fromBits & 8) == 8) {
         toBits |= 8;
      }

      SessionConfig.setEnabled(result, this.enableCache);
      if((fromBits & 16) == 16) {
         toBits |= 16;
      }

      SessionConfig.setDebug(result, this.enableLogging);
      if((fromBits & 32) == 32) {
         toBits |= 32;
      }

      SessionConfig.setStrict(result, this.enableMetrics);
      // Presence bits are written last, once all values are in place.
      SessionConfig.setBitField(result, toBits);
      // onBuilt marks this builder clean, so the next onChanged reports to the parent again.
      this.onBuilt();
      return result;
   }

   public SettingsBuilder4 mergeFrom(Message other) {
      // SessionConfig instances take the typed merge path; other messages use the base class's
      // reflective merge.
      if(other instanceof SessionConfig) {
         return this.mergeFromSettings((SessionConfig)other);
      } else {
         super.mergeFrom(other);
         return this;
      }
   }

   public SettingsBuilder4 mergeFromSettings(SessionConfig other) {
      // Identity check against the shared default instance returns early, since it has nothing to
      // merge.
      if(other == SessionConfig.getDefaultInstance()) {
         return this;
      } else {
         // Nested message fields are merged into what is already here, not replaced, through
         // mergePrimaryConfig and mergeSecondaryConfig.
         if(other.hasPrimaryConfig()) {
            this.mergePrimaryConfig(other.getPrimaryConfig());
         }

         if(other.hasSecondaryConfig()) {
            this.mergeSecondaryConfig(other.getSecondaryConfig());
         }

         // Scalars present in other overwrite the current value and set the bit. Example:
         // retryCount 3 here and 5 in other leaves 5, while an other without bit 4 leaves 3.
         if(other.hasRetryCount()) {
            this.setRetryCount(other.getRetryCount());
         }

         if(other.hasEnableCache()) {
            this.setEnableCache(other.getEnableCache());
         }

         if(other.hasEnableLogging()) {
            this.setEnableLogging(other.getEnableLogging());
         }

         if(other.hasEnableMetrics()) {
            this.setEnableMetrics(other.getEnableMetrics());
         }

         // Unknown fields from other are merged too, so unrecognised data is kept.
         this.mergeUnknownFields(other.getUnknownFields());
         return this;
      }
   }

   public final boolean isInitialized() {
      return true;
   }

   public SettingsBuilder4 mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      SessionConfig parsed = null;

      try {
         parsed = (SessionConfig)SessionConfig.PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
         // The partial message from the exception is merged in the finally block before the
         // exception propagates, so a failed parse can leave this builder partly updated. Other
         // IOExceptions leave parsed null, and nothing is merged.
         parsed = (SessionConfig)e.getUnfinishedMessage();
         throw e;
      } finally {
         if(parsed != null) {
            this.mergeFromSettings(parsed);
         }

      }

      return this;
   }

   public boolean hasPrimaryConfig() {
      return (this.bitField & 1) == 1;
   }

   /**
    * Reads the field builder's message when one exists, else the plain field, which is the default
    * instance if nothing was set.
    */
   public Header getPrimaryConfig() {
      return this.primaryConfigBuilder == null?this.primaryConfig:(Header)this.primaryConfigBuilder.getMessage();
   }

   /**
    * Stores value in the active holder and sets bit 1; on the plain path a null value throws
    * NullPointerException before anything changes.
    */
   public SettingsBuilder4 setPrimaryConfig(Header value) {
      int flag = AgentState.branchFlag;
      if(this.primaryConfigBuilder == null) {
         if(value == null) {
            throw new NullPointerException();
         }

         this.primaryConfig = value;
         this.onChanged();
         if(flag != 0) {
            this.primaryConfigBuilder.setMessage(value);
         }
      } else {
         this.primaryConfigBuilder.setMessage(value);
      }

      this.bitField |= 1;
      return this;
   }

   /**
    * Stores the Header built from value at call time, not the TimedValueBuilder itself, and sets
    * bit 1.
    */
   public SettingsBuilder4 setPrimaryConfig(TimedValueBuilder value) {
      int flag = AgentState.branchFlag;
      if(this.primaryConfigBuilder == null) {
         this.primaryConfig = value.build();
         this.onChanged();
         if(flag != 0) {
            this.primaryConfigBuilder.setMessage(value.build());
         }
      } else {
         this.primaryConfigBuilder.setMessage(value.build());
      }

      this.bitField |= 1;
      return this;
   }

   /**
    * If bit 1 is set and the stored Header is not the default instance, a new Header builder
    * merges value over it, and its buildPartial result is kept. Otherwise value replaces the
    * stored Header as it is.
    */
   public SettingsBuilder4 mergePrimaryConfig(Header value) {
      int flag = AgentState.branchFlag;
      if(this.primaryConfigBuilder == null) {
         if((this.bitField & 1) == 1 && this.primaryConfig != Header.getDefaultInstance()) {
            this.primaryConfig = Header.newBuilder(this.primaryConfig).mergeFrom(value).buildPartial();
            if(flag != 0) {
               this.primaryConfig = value;
            }
         } else {
            this.primaryConfig = value;
         }

         this.onChanged();
         if(flag != 0) {
            this.primaryConfigBuilder.mergeFrom(value);
         }
      } else {
         this.primaryConfigBuilder.mergeFrom(value);
      }

      this.bitField |= 1;
      return this;
   }

   /**
    * Restores the default Header or clears the existing field builder, and drops bit 1; the field
    * builder is kept once created.
    */
   public SettingsBuilder4 clearPrimaryConfig() {
      int flag = AgentState.branchFlag;
      if(this.primaryConfigBuilder == null) {
         this.primaryConfig = Header.getDefaultInstance();
         this.onChanged();
         if(flag != 0) {
            this.primaryConfigBuilder.clear();
         }
      } else {
         this.primaryConfigBuilder.clear();
      }

      this.bitField &= -2;
      return this;
   }

   /**
    * Forces builder mode and sets bit 1 at once, so hasPrimaryConfig is true and buildPartial
    * carries bit 1 even if the returned builder is never changed.
    */
   public TimedValueBuilder getPrimaryConfigBuilder() {
      this.bitField |= 1;
      this.onChanged();
      return (TimedValueBuilder)this.getPrimaryConfigFieldBuilder().getBuilder();
   }

   public SessionOrBuilder getPrimaryConfigOrBuilder() {
      // Read-only view from whichever holder is active.
      return this.primaryConfigBuilder != null?(SessionOrBuilder)this.primaryConfigBuilder.getMessageOrBuilder():this.primaryConfig;
   }

   private SingleFieldBuilder<Header, TimedValueBuilder, SessionOrBuilder> getPrimaryConfigFieldBuilder() {
      if(this.primaryConfigBuilder == null) {
         // Seeds the SingleFieldBuilder with the current Header, the parent link for children and
         // the clean state, then nulls the plain field so that the builder becomes the only
         // holder.
         this.primaryConfigBuilder = new SingleFieldBuilder(this.primaryConfig, this.getParentForChildren(), this.isClean());
         this.primaryConfig = null;
      }

      return this.primaryConfigBuilder;
   }

   public boolean hasSecondaryConfig() {
      return (this.bitField & 2) == 2;
   }

   /**
    * Same two-holder read as getPrimaryConfig, for the RecordEnvelope.
    */
   public RecordEnvelope getSecondaryConfig() {
      return this.secondaryConfigBuilder == null?this.secondaryConfig:(RecordEnvelope)this.secondaryConfigBuilder.getMessage();
   }

   /**
    * Same rules as setPrimaryConfig, applied to the RecordEnvelope and bit 2.
    */
   public SettingsBuilder4 setSecondaryConfig(RecordEnvelope value) {
      int flag = AgentState.branchFlag;
      if(this.secondaryConfigBuilder == null) {
         if(value == null) {
            throw new NullPointerException();
         }

         this.secondaryConfig = value;
         this.onChanged();
         if(flag != 0) {
            this.secondaryConfigBuilder.setMessage(value);
         }
      } else {
         this.secondaryConfigBuilder.setMessage(value);
      }

      this.bitField |= 2;
      return this;
   }

   public SettingsBuilder4 setSecondaryConfig(ProfileBuilder3 value) {
      int flag = AgentState.branchFlag;
      if(this.secondaryConfigBuilder == null) {
         this.secondaryConfig = value.build();
         this.onChanged();
         if(flag != 0) {
            this.secondaryConfigBuilder.setMessage(value.build());
         }
      } else {
         this.secondaryConfigBuilder.setMessage(value.build());
      }

      this.bitField |= 2;
      return this;
   }

   /**
    * Same merge rule as mergePrimaryConfig, with bit 2 and RecordEnvelope's default instance from
    * obtainDefaultInstance.
    */
   public SettingsBuilder4 mergeSecondaryConfig(RecordEnvelope value) {
      int flag = AgentState.branchFlag;
      if(this.secondaryConfigBuilder == null) {
         if((this.bitField & 2) == 2 && this.secondaryConfig != RecordEnvelope.obtainDefaultInstance()) {
            this.secondaryConfig = RecordEnvelope.newBuilder(this.secondaryConfig).mergeFrom(value).buildPartial();
            if(flag != 0) {
               this.secondaryConfig = value;
            }
         } else {
            this.secondaryConfig = value;
         }

         this.onChanged();
         if(flag != 0) {
            this.secondaryConfigBuilder.mergeFrom(value);
         }
      } else {
         this.secondaryConfigBuilder.mergeFrom(value);
      }

      this.bitField |= 2;
      return this;
   }

   /**
    * Resets the RecordEnvelope and drops bit 2; an existing field builder is cleared in place.
    */
   public SettingsBuilder4 clearSecondaryConfig() {
      int flag = AgentState.branchFlag;
      if(this.secondaryConfigBuilder == null) {
         this.secondaryConfig = RecordEnvelope.obtainDefaultInstance();
         this.onChanged();
         if(flag != 0) {
            this.secondaryConfigBuilder.clear();
         }
      } else {
         this.secondaryConfigBuilder.clear();
      }

      this.bitField &= -3;
      return this;
   }

   /**
    * Forces builder mode for the RecordEnvelope and sets bit 2 immediately, so hasSecondaryConfig
    * turns true.
    */
   public ProfileBuilder3 getSecondaryConfigBuilder() {
      this.bitField |= 2;
      this.onChanged();
      return (ProfileBuilder3)this.getSecondaryConfigFieldBuilder().getBuilder();
   }

   public SettingsOrBuilder getSecondaryConfigOrBuilder() {
      return this.secondaryConfigBuilder != null?(SettingsOrBuilder)this.secondaryConfigBuilder.getMessageOrBuilder():this.secondaryConfig;
   }

   private SingleFieldBuilder<RecordEnvelope, ProfileBuilder3, SettingsOrBuilder> getSecondaryConfigFieldBuilder() {
      if(this.secondaryConfigBuilder == null) {
         this.secondaryConfigBuilder = new SingleFieldBuilder(this.secondaryConfig, this.getParentForChildren(), this.isClean());
         this.secondaryConfig = null;
      }

      return this.secondaryConfigBuilder;
   }

   public boolean hasRetryCount() {
      return (this.bitField & 4) == 4;
   }

   public int getRetryCount() {
      return this.retryCount;
   }

   /**
    * Any int is accepted, including 0 and negatives; setting 0 still sets bit 4, which
    * clearRetryCount does not.
    */
   public SettingsBuilder4 setRetryCount(int value) {
      this.bitField |= 4;
      this.retryCount = value;
      this.onChanged();
      return this;
   }

   /**
    * Drops bit 4 and restores 0, so hasRetryCount turns false while getRetryCount returns 0.
    */
   public SettingsBuilder4 clearRetryCount() {
      this.bitField &= -5;
      this.retryCount = 0;
      this.onChanged();
      return this;
   }

   public boolean hasEnableCache() {
      return (this.bitField & 8) == 8;
   }

   public boolean getEnableCache() {
      return this.enableCache;
   }

   /**
    * Setting false still sets bit 8, so hasEnableCache turns true; only clearEnableCache drops it.
    */
   public SettingsBuilder4 setEnableCache(boolean value) {
      this.bitField |= 8;
      this.enableCache = value;
      this.onChanged();
      return this;
   }

   public SettingsBuilder4 clearEnableCache() {
      this.bitField &= -9;
      this.enableCache = false;
      this.onChanged();
      return this;
   }

   public boolean hasEnableLogging() {
      return (this.bitField & 16) == 16;
   }

   public boolean getEnableLogging() {
      return this.enableLogging;
   }

   /**
    * Sets bit 16 whatever the value, the same as setEnableCache does with bit 8.
    */
   public SettingsBuilder4 setEnableLogging(boolean value) {
      this.bitField |= 16;
      this.enableLogging = value;
      this.onChanged();
      return this;
   }

   public SettingsBuilder4 clearEnableLogging() {
      this.bitField &= -17;
      this.enableLogging = false;
      this.onChanged();
      return this;
   }

   public boolean hasEnableMetrics() {
      return (this.bitField & 32) == 32;
   }

   public boolean getEnableMetrics() {
      return this.enableMetrics;
   }

   /**
    * Sets bit 32 whatever the value; buildPartial passes this field to SessionConfig.setStrict.
    */
   public SettingsBuilder4 setEnableMetrics(boolean value) {
      this.bitField |= 32;
      this.enableMetrics = value;
      this.onChanged();
      return this;
   }

   public SettingsBuilder4 clearEnableMetrics() {
      this.bitField &= -33;
      this.enableMetrics = false;
      this.onChanged();
      return this;
   }

   /**
    * Package-level factory that returns a new parentless builder through the private create.
    */
   static SettingsBuilder4 create2() {
      return create();
   }

   /**
    * Builds a builder tied to parent by delegating to the one-argument constructor.
    */
   SettingsBuilder4(Object parent, BuilderMarker marker) {
      this(parent);
   }
}
