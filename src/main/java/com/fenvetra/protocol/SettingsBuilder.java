/*
 * Builds AgentSettings messages holding one nested ConfigurationRules payload and four boolean
 * flags, each tracked by a presence bit in bitField: 0x1 payload, 0x2 active, 0x4 verbose, 0x8
 * strict, 0x10 trace. The payload is kept in the payload field until getPayloadFieldBuilder moves
 * it into a SingleFieldBuilder, after which payload is null and the nested PayloadBuilder is
 * available. buildPartial copies every value into the message and passes along the presence bits
 * that are set. mergeSettings, reached from both mergeFrom overloads and clone, applies each field
 * the source reports present through a setter on this builder and merges the payload instead of
 * replacing it.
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

public final class SettingsBuilder extends GeneratedMessage.Builder<SettingsBuilder> implements ClientHeaderOrBuilder {
	private int bitField;
	private boolean active;
	/**
	 * Payload value while payloadBuilder is null; starts as the ConfigurationRules default and
	 * becomes null after the switch.
	 */
	private ConfigurationRules payload;
	/**
	 * Owns the payload once a nested builder is requested, or from construction when
	 * AgentSettings.usesFieldBuilders() is true.
	 */
	private SingleFieldBuilder<ConfigurationRules, PayloadBuilder, TransactionDefinitionOrBuilder> payloadBuilder;
	/**
	 * The flag values are meaningful only together with their presence bits; clear resets both.
	 */
	private boolean strict;
	private boolean trace;
	private boolean verbose;

	public static final Descriptors.Descriptor getDescriptor() {
		return ProtoDescriptors4.getAgentSettingsDescriptor();
	}

	@Override
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return ProtoDescriptors4.getAgentSettingsFieldAccessorTable().ensureFieldAccessorsInitialized(AgentSettings.class,
				SettingsBuilder.class);
	}

	private SettingsBuilder() {
		this.payload = ConfigurationRules.getDefaultInstance();

		maybeForceBuilderInitialization();
	}

	private SettingsBuilder(Object paramBuilderParent) {
		super(BuilderParents.parent(paramBuilderParent));
		this.payload = ConfigurationRules.getDefaultInstance();

		maybeForceBuilderInitialization();
	}

	private void maybeForceBuilderInitialization() {
		// Creating the field builder here means nested payload builders are used from the start.
		if (AgentSettings.usesFieldBuilders())
			getPayloadFieldBuilder();
	}

	private static SettingsBuilder create() {
		return new SettingsBuilder();
	}

	@Override
	public SettingsBuilder clear() {
		super.clear();
		// Resets the payload to the default or clears the nested builder, then zeroes every flag
		// and its bit, so all five has* methods report false afterwards.
		if (this.payloadBuilder == null) {
			this.payload = ConfigurationRules.getDefaultInstance();
			if (AgentState.controlFlag != 0)
				this.payloadBuilder.clear();
		} else {
			this.payloadBuilder.clear();
		}
		this.bitField &= -2;
		this.active = false;
		this.bitField &= -3;
		this.verbose = false;
		this.bitField &= -5;
		this.strict = false;
		this.bitField &= -9;
		this.trace = false;
		this.bitField &= -17;
		return this;
	}

	@Override
	public SettingsBuilder clone() {
		// Round-trips through buildPartial and mergeSettings, so only present fields and unknown
		// fields carry over.
		return create().mergeSettings(buildPartial());
	}

	public Descriptors.Descriptor getDescriptorForType() {
		return ProtoDescriptors4.getAgentSettingsDescriptor();
	}

	@Override
	public AgentSettings getDefaultInstanceForType() {
		return AgentSettings.getDefault();
	}

	@Override
	public AgentSettings build() {
		AgentSettings localAgentSettings = buildPartial();
		if (!localAgentSettings.isInitialized()) {
			throw newUninitializedMessageException(localAgentSettings);
		}

		return localAgentSettings;
	}

	@Override
	public AgentSettings buildPartial() {
		AgentSettings localAgentSettings = new AgentSettings(this, null);
		int i = this.bitField;
		// Presence bits are copied to the message position for position; for example bitField 0x13
		// (payload, active, trace) gives j = 0x13.
		int j = 0;
		if ((i & 0x1) == 1)
			j |= 1;
		if (this.payloadBuilder == null) {
			// The payload value is always stored, the default instance when unset; only bit 0x1
			// says whether it was set.
			AgentSettings.setSettings(localAgentSettings, this.payload);
			if (AgentState.controlFlag != 0)
				AgentSettings.setSettings(localAgentSettings, this.payloadBuilder.build());
		} else {
			AgentSettings.setSettings(localAgentSettings, this.payloadBuilder.build());
		}

		if ((i & 0x2) == 2)
			j |= 2;
		// Flag values are stored whether or not their bits are set; a flag that was never set, or
		// was cleared, is false.
		AgentSettings.setEnabled(localAgentSettings, this.active);
		if ((i & 0x4) == 4)
			j |= 4;
		AgentSettings.setStrict(localAgentSettings, this.verbose);
		if ((i & 0x8) == 8)
			j |= 8;
		AgentSettings.setVerbose(localAgentSettings, this.strict);
		if ((i & 0x10) == 16)
			j |= 16;
		AgentSettings.setTracing(localAgentSettings, this.trace);
		// The message's presence bits are written after every value.
		AgentSettings.setBitField0(localAgentSettings, j);
		onBuilt();
		return localAgentSettings;
	}

	@Override
	public SettingsBuilder mergeFrom(Message paramMessage) {
		if ((paramMessage instanceof AgentSettings))
			return mergeSettings((AgentSettings) paramMessage);
		super.mergeFrom(paramMessage);
		return this;
	}

	public SettingsBuilder mergeSettings(AgentSettings paramAgentSettings) {
		// The shared default instance is skipped by identity.
		if (paramAgentSettings == AgentSettings.getDefault())
			return this;
		// The payload goes through mergePayload, so it is combined with any present payload; the
		// flags overwrite current values and set their presence bits.
		if (paramAgentSettings.hasSettings())
			mergePayload(paramAgentSettings.getSettings());
		if (paramAgentSettings.hasEnabled())
			setActive(paramAgentSettings.getEnabled());
		if (paramAgentSettings.hasStrict())
			setVerbose(paramAgentSettings.getStrict());
		if (paramAgentSettings.hasVerbose())
			setStrict(paramAgentSettings.getVerbose());
		if (paramAgentSettings.hasTracing())
			setTrace(paramAgentSettings.getTracing());
		mergeUnknownFields(paramAgentSettings.getUnknownFields());
		return this;
	}

	public final boolean isInitialized() {
		return true;
	}

	@Override
	public SettingsBuilder mergeFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
			throws IOException {
		AgentSettings localAgentSettings = null;
		try {
			localAgentSettings = (AgentSettings) AgentSettings.PARSER.parsePartialFrom(paramCodedInputStream,
					paramExtensionRegistryLite);
		} catch (InvalidProtocolBufferException localInvalidProtocolBufferException) {
			localAgentSettings = (AgentSettings) localInvalidProtocolBufferException.getUnfinishedMessage();
			throw localInvalidProtocolBufferException;
		} finally {
			// A message read before a parse failure is still merged, then the exception
			// propagates.
			if (localAgentSettings != null)
				mergeSettings(localAgentSettings);
		}
		return this;
	}

	public boolean hasPayload() {
		// True after setPayload, mergePayload or getPayloadBuilder, until clearPayload or clear.
		return (this.bitField & 0x1) == 1;
	}

	public ConfigurationRules getPayload() {
		if (this.payloadBuilder == null) {
			return this.payload;
		}
		return (ConfigurationRules) this.payloadBuilder.getMessage();
	}

	public SettingsBuilder setPayload(ConfigurationRules paramConfigurationRules) {
		// Without a nested builder null is rejected before anything changes; in both modes the
		// presence bit ends set.
		if (this.payloadBuilder == null) {
			if (paramConfigurationRules == null) {
				throw new NullPointerException();
			}
			this.payload = paramConfigurationRules;
			onChanged();
			if (AgentState.controlFlag != 0)
				this.payloadBuilder.setMessage(paramConfigurationRules);
		} else {
			this.payloadBuilder.setMessage(paramConfigurationRules);
		}
		this.bitField |= 1;
		return this;
	}

	public SettingsBuilder setPayload(PayloadBuilder paramPayloadBuilder) {
		if (this.payloadBuilder == null) {
			// Stores the message built from the argument, so later edits to that builder are not
			// seen here.
			this.payload = paramPayloadBuilder.build();
			onChanged();
			if (AgentState.controlFlag != 0)
				this.payloadBuilder.setMessage(paramPayloadBuilder.build());
		} else {
			this.payloadBuilder.setMessage(paramPayloadBuilder.build());
		}
		this.bitField |= 1;
		return this;
	}

	public SettingsBuilder mergePayload(ConfigurationRules paramConfigurationRules) {
		int i = AgentState.controlFlag;
		if (this.payloadBuilder == null) {
			// A present, non-default payload is merged with the argument through a fresh builder;
			// an absent or default one is replaced by the argument. Either way bit 0x1 ends set.
			if (((this.bitField & 0x1) == 1)
					&& (this.payload != ConfigurationRules.getDefaultInstance())) {
				this.payload = ConfigurationRules.newBuilderFrom(this.payload).mergeFrom(paramConfigurationRules)
						.buildPartial();
				if (i != 0)
					this.payload = paramConfigurationRules;
			} else {
				this.payload = paramConfigurationRules;
			}
			onChanged();
			if (i != 0)
				this.payloadBuilder.mergeFrom(paramConfigurationRules);
		} else {
			this.payloadBuilder.mergeFrom(paramConfigurationRules);
		}
		this.bitField |= 1;
		return this;
	}

	public SettingsBuilder clearPayload() {
		if (this.payloadBuilder == null) {
			// Restores the default instance and clears bit 0x1, so hasPayload turns false.
			this.payload = ConfigurationRules.getDefaultInstance();
			onChanged();
			if (AgentState.controlFlag != 0)
				this.payloadBuilder.clear();
		} else {
			this.payloadBuilder.clear();
		}
		this.bitField &= -2;
		return this;
	}

	public PayloadBuilder getPayloadBuilder() {
		// The bit is set and the parent notified before the nested builder is returned, because
		// edits through it count as setting the payload; this switches to builder mode for good.
		this.bitField |= 1;
		onChanged();
		return (PayloadBuilder) getPayloadFieldBuilder().getBuilder();
	}

	public TransactionDefinitionOrBuilder getPayloadOrBuilder() {
		// Reads from either store without forcing the switch.
		if (this.payloadBuilder != null) {
			return (TransactionDefinitionOrBuilder) this.payloadBuilder.getMessageOrBuilder();
		}
		return this.payload;
	}

	private SingleFieldBuilder<ConfigurationRules, PayloadBuilder, TransactionDefinitionOrBuilder> getPayloadFieldBuilder() {
		if (this.payloadBuilder == null) {
			// Hands the current payload, the child parent and the clean state to a new
			// SingleFieldBuilder, then nulls payload so the wrapper is the only holder.
			this.payloadBuilder = new SingleFieldBuilder<ConfigurationRules, PayloadBuilder, TransactionDefinitionOrBuilder>(
					this.payload, getParentForChildren(), isClean());

			this.payload = null;
		}
		return this.payloadBuilder;
	}

	public boolean hasActive() {
		return (this.bitField & 0x2) == 2;
	}

	public boolean getActive() {
		return this.active;
	}

	public SettingsBuilder setActive(boolean paramBoolean) {
		// Sets the presence bit even when storing false, so hasActive is true after
		// setActive(false).
		this.bitField |= 2;
		this.active = paramBoolean;
		onChanged();
		return this;
	}

	public SettingsBuilder clearActive() {
		// Clears presence and resets the value to false, the same state as never set.
		this.bitField &= -3;
		this.active = false;
		onChanged();
		return this;
	}

	public boolean hasVerbose() {
		return (this.bitField & 0x4) == 4;
	}

	public boolean getVerbose() {
		return this.verbose;
	}

	public SettingsBuilder setVerbose(boolean paramBoolean) {
		// Bit 0x4 marks verbose as present regardless of the value stored.
		this.bitField |= 4;
		this.verbose = paramBoolean;
		onChanged();
		return this;
	}

	public SettingsBuilder clearVerbose() {
		this.bitField &= -5;
		this.verbose = false;
		onChanged();
		return this;
	}

	public boolean hasStrict() {
		return (this.bitField & 0x8) == 8;
	}

	public boolean getStrict() {
		return this.strict;
	}

	public SettingsBuilder setStrict(boolean paramBoolean) {
		// Bit 0x8 marks strict as present regardless of the value stored.
		this.bitField |= 8;
		this.strict = paramBoolean;
		onChanged();
		return this;
	}

	public SettingsBuilder clearStrict() {
		this.bitField &= -9;
		this.strict = false;
		onChanged();
		return this;
	}

	public boolean hasTrace() {
		return (this.bitField & 0x10) == 16;
	}

	public boolean getTrace() {
		return this.trace;
	}

	public SettingsBuilder setTrace(boolean paramBoolean) {
		// Bit 0x10 marks trace as present regardless of the value stored.
		this.bitField |= 16;
		this.trace = paramBoolean;
		onChanged();
		return this;
	}

	public SettingsBuilder clearTrace() {
		this.bitField &= -17;
		this.trace = false;
		onChanged();
		return this;
	}

	/**
	 * Factory for a settings builder without a parent.
	 */
	static SettingsBuilder newInstance() {
		return create();
	}

	// Package-visible entry to the private constructor; the token only selects this overload.
	SettingsBuilder(Object paramBuilderParent, BuilderMarker paramAccessToken) {
		this(paramBuilderParent);
	}
}
