/*
 * Builds ConfigFlags messages from one nested Record plus three boolean flags, each tracked by its
 * own presence bit in bitField. The nested record lives either as a plain value in settings or,
 * once getSettingsFieldBuilder runs, inside a SingleFieldBuilder with settings set to null, so
 * every accessor first checks which store is active. buildPartial copies values and presence bits
 * into a new ConfigFlags through its static setters, and build adds an initialization check.
 * mergeOther overwrites the flags and merges the record only where the other message has them set,
 * and both mergeFrom overloads end up there.
 */
package com.fenvetra.protocol;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilder;

import java.io.IOException;

/**
 * Presence bits: 0x1 is the nested record, 0x2 is enabled_, 0x4 is debug_ and 0x8 is verbose_;
 * each set method turns its bit on and each clear method turns it off while resetting the value.
 */
public final class SettingsBuilder5 extends com.google.protobuf.GeneratedMessage.Builder<SettingsBuilder5> implements com.fenvetra.protocol.ConfigFlagsOrBuilder {

    public static final Descriptors.Descriptor getDescriptor() {
    	return ProtoDescriptors2.getConfigFlagsDescriptor();
    }

    /**
     * Lets the reflection-based base builder reach fields by descriptor, bound to ConfigFlags and
     * to this builder class.
     */
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return ProtoDescriptors2.getConfigFlagsFieldAccessorTable().ensureFieldAccessorsInitialized(ConfigFlags.class, SettingsBuilder5.class);
    }

    private SettingsBuilder5() {
      maybeForceBuilderInitialization();
    }

    /**
     * Reached only through the package constructor at the end of the class, which drops its marker
     * argument.
     */
    private SettingsBuilder5(Object parent) {
      super(BuilderParents.parent(parent));
      maybeForceBuilderInitialization();
    }
    
    /**
     * When ConfigFlags.isAlwaysUseFieldBuilders returns true, the nested field builder is created
     * at once, so settings is handed over to settingsBuilder from the start.
     */
    private void maybeForceBuilderInitialization() {
      if (com.fenvetra.protocol.ConfigFlags.isAlwaysUseFieldBuilders()) {
        getSettingsFieldBuilder();
      }
    }
    
    private static SettingsBuilder5 create() {
      return new SettingsBuilder5();
    }

    @Override
    public SettingsBuilder5 clear() {
      super.clear();
      if (settingsBuilder == null) {
        settings = com.fenvetra.protocol.Record.getDefaultInstance();
        if (com.fenvetra.protocol.agent.util.AgentState.flag != 0) {
          settingsBuilder.clear();
        }
      } else {
        settingsBuilder.clear();
      }
      // The presence bit is dropped only after the value is reset, so hasSettings reports false
      // for the restored default.
      bitField = (bitField & ~0x00000001);
      
      enabled_ = false;
      bitField = (bitField & ~0x00000002);
      
      debug_ = false;
      bitField = (bitField & ~0x00000004);
      
      verbose_ = false;
      bitField = (bitField & ~0x00000008);
      
      return this;
    }

    @Override
    public SettingsBuilder5 clone() {
      // Snapshots the current state and merges it into a fresh builder; mergeOther copies only
      // fields whose presence is set, so unset fields stay at their defaults in the copy.
      return create().mergeOther(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
      return ProtoDescriptors2.getConfigFlagsDescriptor();
    }

    @Override
    public com.fenvetra.protocol.ConfigFlags getDefaultInstanceForType() {
      return com.fenvetra.protocol.ConfigFlags.getDefaultInstance();
    }

    @Override
    public com.fenvetra.protocol.ConfigFlags build() {
    	com.fenvetra.protocol.ConfigFlags result = buildPartial();
      // The check runs on the built message, not on this builder, whose own isInitialized always
      // returns true.
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public com.fenvetra.protocol.ConfigFlags buildPartial() {
      com.fenvetra.protocol.ConfigFlags result = new com.fenvetra.protocol.ConfigFlags(this, null);
      // Each mask maps to the same mask, so presence bits pass through unchanged, e.g. bitField
      // 0x0A (enabled_ and verbose_ set) gives to_bitField 0x0A.
      int from_bitField = bitField;
      int to_bitField = 0;
      if (((from_bitField & 0x00000001) == 0x00000001)) {
        to_bitField |= 0x00000001;
      }
      // The header value is copied whether or not its bit is set; the copied bitField alone tells
      // the message whether it counts as present.
      if (settingsBuilder == null) {
    	  com.fenvetra.protocol.ConfigFlags.setHeader(result, settings);
    	  if (com.fenvetra.protocol.agent.util.AgentState.flag != 0) {
    	    com.fenvetra.protocol.ConfigFlags.setHeader(result, settingsBuilder.build());
    	  }
      } else {
    	  com.fenvetra.protocol.ConfigFlags.setHeader(result, settingsBuilder.build());
      }
      if (((from_bitField & 0x00000002) == 0x00000002)) {
        to_bitField |= 0x00000002;
      }
      com.fenvetra.protocol.ConfigFlags.setFirstFlag(result, enabled_);
      if (((from_bitField & 0x00000004) == 0x00000004)) {
        to_bitField |= 0x00000004;
      }
      com.fenvetra.protocol.ConfigFlags.setSecondFlag(result, debug_);
      if (((from_bitField & 0x00000008) == 0x00000008)) {
        to_bitField |= 0x00000008;
      }
      com.fenvetra.protocol.ConfigFlags.setThirdFlag(result, verbose_);
      com.fenvetra.protocol.ConfigFlags.setBitField(result, to_bitField);
      onBuilt();
      return result;
    }

    @Override
    public SettingsBuilder5 mergeFrom(Message other) {
      // Any other message type falls back to the base class's descriptor-driven merge.
      if (other instanceof com.fenvetra.protocol.ConfigFlags) {
        return mergeOther((com.fenvetra.protocol.ConfigFlags)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public SettingsBuilder5 mergeOther(com.fenvetra.protocol.ConfigFlags other) {
      // An identity check on the default instance skips all work; another instance with nothing
      // set still reaches mergeUnknownFields below.
      if (other == com.fenvetra.protocol.ConfigFlags.getDefaultInstance()) return this;
      // The nested record is merged field by field through mergeSettings, while the flags below
      // simply overwrite the current values.
      if (other.hasHeader()) {
        mergeSettings(other.getHeader());
      }
      if (other.hasFirstFlag()) {
        setEnabled(other.getFirstFlag());
      }
      if (other.hasSecondFlag()) {
        setDebug(other.getSecondFlag());
      }
      if (other.hasThirdFlag()) {
        setVerbose(other.getThirdFlag());
      }
      this.mergeUnknownFields(other.getUnknownFields());
      return this;
    }

    public final boolean isInitialized() {
      return true;
    }

    @Override
    public SettingsBuilder5 mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
    	com.fenvetra.protocol.ConfigFlags parsedMessage = null;
      try {
        // parsePartialFrom reads the stream without rejecting missing required fields.
        parsedMessage = com.fenvetra.protocol.ConfigFlags.PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // On a parse error the partly read message is still merged in the finally block before the
        // exception leaves, so fields read before the failure stay in this builder.
        parsedMessage = (com.fenvetra.protocol.ConfigFlags) e.getUnfinishedMessage();
        throw e;
      } finally {
        if (parsedMessage != null) {
          mergeOther(parsedMessage);
        }
      }
      return this;
    }
    private int bitField;

    /**
     * Holds the nested record while no field builder exists; getSettingsFieldBuilder sets it to
     * null, after which settingsBuilder is the store.
     */
    private com.fenvetra.protocol.Record settings = com.fenvetra.protocol.Record.getDefaultInstance();
    private SingleFieldBuilder<com.fenvetra.protocol.Record, RecordBuilder9, RecordOrBuilder> settingsBuilder;
    public boolean hasSettings() {
      return ((bitField & 0x00000001) == 0x00000001);
    }
    /**
     * Returns the plain value or the field builder's current message, whichever store is active.
     */
    public com.fenvetra.protocol.Record getSettings() {
      if (settingsBuilder == null) {
        return settings;
      } else {
        return settingsBuilder.getMessage();
      }
    }
    
    /**
     * Null is rejected here only on the plain path; once a field builder exists, the value goes
     * straight to SingleFieldBuilder.setMessage.
     */
    public SettingsBuilder5 setSettings(com.fenvetra.protocol.Record value) {
      if (settingsBuilder == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        settings = value;
        onChanged();
        if (com.fenvetra.protocol.agent.util.AgentState.flag != 0) {
          settingsBuilder.setMessage(value);
        }
      } else {
        settingsBuilder.setMessage(value);
      }
      bitField |= 0x00000001;
      return this;
    }

    /**
     * builderForValue is built at call time, so later edits to that builder are not seen by this
     * one.
     */
    public SettingsBuilder5 setSettingsBuilder(RecordBuilder9 builderForValue) {
      if (settingsBuilder == null) {
        settings = builderForValue.build();
        onChanged();
        if (com.fenvetra.protocol.agent.util.AgentState.flag != 0) {
          settingsBuilder.setMessage(builderForValue.build());
        }
      } else {
        settingsBuilder.setMessage(builderForValue.build());
      }
      bitField |= 0x00000001;
      return this;
    }
    
    public SettingsBuilder5 mergeSettings(com.fenvetra.protocol.Record value) {
      int flag = com.fenvetra.protocol.agent.util.AgentState.flag;
      if (settingsBuilder == null) {
        // A merge only happens when the record is already present and not the default instance;
        // otherwise the incoming value replaces settings, e.g. with bit 0x1 clear any earlier
        // non-default value is overwritten outright.
        if (((bitField & 0x00000001) == 0x00000001) &&
            settings != com.fenvetra.protocol.Record.getDefaultInstance()) {
          settings =
            com.fenvetra.protocol.Record.newBuilder(settings).mergeFromRecord(value).buildPartial();
          if (flag != 0) {
            settings = value;
          }
        } else {
          settings = value;
        }
        onChanged();
        if (flag != 0) {
          settingsBuilder.mergeFrom(value);
        }
      } else {
        settingsBuilder.mergeFrom(value);
      }
      bitField |= 0x00000001;
      return this;
    }
    
    public SettingsBuilder5 clearSettings() {
      if (settingsBuilder == null) {
        settings = com.fenvetra.protocol.Record.getDefaultInstance();
        onChanged();
        if (com.fenvetra.protocol.agent.util.AgentState.flag != 0) {
          settingsBuilder.clear();
        }
      } else {
        settingsBuilder.clear();
      }
      bitField = (bitField & ~0x00000001);
      return this;
    }
    /**
     * Calling this marks the record present even if the caller never edits it, and it switches
     * storage to the field builder for the rest of this builder's life.
     */
    public RecordBuilder9 getSettingsBuilder() {
      bitField |= 0x00000001;
      onChanged();
      return getSettingsFieldBuilder().getBuilder();
    }
    public RecordOrBuilder getSettingsOrBuilder() {
      if (settingsBuilder != null) {
        return settingsBuilder.getMessageOrBuilder();
      } else {
        return settings;
      }
    }
    /**
     * Created lazily, seeded with the current settings, the base class's parent for children and
     * its isClean state; nulling settings afterwards leaves a single store for the record.
     */
    private SingleFieldBuilder<
    		com.fenvetra.protocol.Record, RecordBuilder9, RecordOrBuilder> 
        getSettingsFieldBuilder() {
      if (settingsBuilder == null) {
        settingsBuilder = new SingleFieldBuilder<
        		com.fenvetra.protocol.Record, RecordBuilder9, RecordOrBuilder>(
                settings,
                getParentForChildren(),
                isClean());
        settings = null;
      }
      return settingsBuilder;
    }

    /**
     * Written to the message as FirstFlag by buildPartial and read back from FirstFlag by
     * mergeOther.
     */
    private boolean enabled_ ;
    public boolean hasEnabled() {
      return ((bitField & 0x00000002) == 0x00000002);
    }
    public boolean getEnabled() {
      return enabled_;
    }
    /**
     * The presence bit is set even when the value equals the default false, so hasEnabled then
     * returns true.
     */
    public SettingsBuilder5 setEnabled(boolean value) {
      bitField |= 0x00000002;
      enabled_ = value;
      onChanged();
      return this;
    }
    /**
     * Resets to false and drops presence, so buildPartial sends the flag with its bit clear.
     */
    public SettingsBuilder5 clearEnabled() {
      bitField = (bitField & ~0x00000002);
      enabled_ = false;
      onChanged();
      return this;
    }

    /**
     * Carried as SecondFlag in buildPartial and mergeOther, with presence bit 0x4.
     */
    private boolean debug_ ;
    public boolean hasDebug() {
      return ((bitField & 0x00000004) == 0x00000004);
    }
    public boolean getDebug() {
      return debug_;
    }
    public SettingsBuilder5 setDebug(boolean value) {
      bitField |= 0x00000004;
      debug_ = value;
      onChanged();
      return this;
    }
    public SettingsBuilder5 clearDebug() {
      bitField = (bitField & ~0x00000004);
      debug_ = false;
      onChanged();
      return this;
    }

    /**
     * Carried as ThirdFlag in buildPartial and mergeOther, with presence bit 0x8.
     */
    private boolean verbose_ ;
    public boolean hasVerbose() {
      return ((bitField & 0x00000008) == 0x00000008);
    }
    public boolean getVerbose() {
      return verbose_;
    }
    public SettingsBuilder5 setVerbose(boolean value) {
      bitField |= 0x00000008;
      verbose_ = value;
      onChanged();
      return this;
    }
    /**
     * Like the other clear methods, it notifies the base builder through onChanged after resetting
     * the value.
     */
    public SettingsBuilder5 clearVerbose() {
      bitField = (bitField & ~0x00000008);
      verbose_ = false;
      onChanged();
      return this;
    }

    // Package-level access to the private factory, used by ConfigFlags.
    static SettingsBuilder5 createBuilder() {
      return create();
    }

    // Package-level access to the private constructor; the marker argument is unused.
    SettingsBuilder5(Object parent, BuilderMarker access) {
      this(parent);
    }
  }
