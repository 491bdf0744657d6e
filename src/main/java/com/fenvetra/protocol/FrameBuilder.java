/*
 * Builds TaggedValue messages on top of protobuf's GeneratedMessage.Builder, from a nested
 * NamedReference config and a text string. In bitField, bit 0x1 marks config as set and 0x2 marks
 * text as set, and buildPartial copies both bits unchanged into the message. config lives either
 * as a plain message in config or, once getConfigFieldBuilder has run, inside configBuilder, and
 * each config accessor checks configBuilder to pick the active store. Values arrive through the
 * setters, mergeConfig, and mergeFrom of another message or of a CodedInputStream, and leave
 * through buildPartial or build.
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

/**
 * Also serves as the ConfigRuleOrBuilder view of the fields while they are being built.
 */
public final class FrameBuilder extends GeneratedMessage.Builder<FrameBuilder>
		implements ConfigRuleOrBuilder {
	public static final Descriptors.Descriptor getDescriptor() {
		return ProtoDescriptors2.getTaggedValueDescriptor();
	}

	private int bitField;
	private NamedReference config;
	/**
	 * Null until the config is handed to a field builder; from then on config is null and this
	 * holds the value.
	 */
	private SingleFieldBuilder<NamedReference, ContextBuilder, ConfigOrBuilder> configBuilder;

	/**
	 * Holds either a String or a ByteString; getText and getTextBytes convert between the two and
	 * cache the result in place.
	 */
	private Object text;

	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return ProtoDescriptors2.getTaggedValueFieldAccessorTable().ensureFieldAccessorsInitialized(
				TaggedValue.class, FrameBuilder.class);
	}

	/**
	 * config starts as the shared NamedReference default and text as empty, with no bit set in
	 * bitField.
	 */
	private FrameBuilder() {
		this.config = NamedReference.getDefaultInstance();
		this.text = "";

		maybeForceBuilderInitialization();
	}

	private FrameBuilder(Object parent) {
		super(BuilderParents.parent(parent));
		this.config = NamedReference.getDefaultInstance();
		this.text = "";

		maybeForceBuilderInitialization();
	}

	private void maybeForceBuilderInitialization() {
		if (TaggedValue.isAlwaysUseFieldBuilders())
			getConfigFieldBuilder();
	}

	private static FrameBuilder createBuilder() {
		return new FrameBuilder();
	}

	@Override
	public FrameBuilder clear() {
		super.clear();
		if (this.configBuilder == null) {
			this.config = NamedReference.getDefaultInstance();
			if (AgentState.flag != 0)
				this.configBuilder.clear();

		} else {
			this.configBuilder.clear();
		}
		// The config bit is cleared after either branch, so hasHost reports false whichever store
		// held the value.
		this.bitField &= -2;

		this.text = "";
		this.bitField &= -3;

		return this;
	}

	@Override
	public FrameBuilder clone() {
		// Takes a snapshot with buildPartial and merges it into a fresh builder.
		return createBuilder().mergeFrom(buildPartial());
	}

	public Descriptors.Descriptor getDescriptorForType() {
		return ProtoDescriptors2.getTaggedValueDescriptor();
	}

	@Override
	public TaggedValue getDefaultInstanceForType() {
		return TaggedValue.obtainDefaultInstance();
	}

	@Override
	public TaggedValue build() {
		TaggedValue result = buildPartial();
		if (!(result.isInitialized())) {
			throw newUninitializedMessageException(result);
		}
		return result;
	}

	@Override
	public TaggedValue buildPartial() {
		TaggedValue result = new TaggedValue(this, null);
		int from_bitField = this.bitField;
		int to_bitField = 0;
		// Bits map one to one: config 0x1 and text 0x2 keep the same bits in the message, so 0x3
		// stays 0x3.
		if ((from_bitField & 0x1) == 1) {
			to_bitField |= 1;
		}
		if (this.configBuilder == null) {
			// In plain mode config is the shared default instance whenever its bit is clear, so an
			// unset config is copied as that default.
			TaggedValue.setTag(result, this.config);
			if (AgentState.flag != 0)
				TaggedValue.setTag(result, (NamedReference) this.configBuilder
						.build());
		} else {
			TaggedValue.setTag(result, (NamedReference) this.configBuilder
					.build());
		}
		if ((from_bitField & 0x2) == 2) {
			to_bitField |= 2;
		}
		TaggedValue.setText(result, this.text);
		TaggedValue.setBitField(result, to_bitField);
		onBuilt();
		return result;
	}

	@Override
	public FrameBuilder mergeFrom(Message other) {
		if (other instanceof TaggedValue) {
			return mergeFrom((TaggedValue) other);
		}
		super.mergeFrom(other);
		return this;
	}

	public FrameBuilder mergeFrom(TaggedValue other) {
		// The shared default instance has nothing set, so merging it is skipped.
		if (other == TaggedValue.obtainDefaultInstance()) {
			return this;
		}
		// The presence of config is tested through hasHost(), which reads bit 0x1. Text is tested
		// through hasText().
		if (other.hasHost()) {
			// config is merged field by field through mergeConfig, while text below simply
			// overwrites.
			mergeConfig(other.getConfig());
		}
		if (other.hasText()) {
			this.bitField |= 2;
			this.text = TaggedValue.getText(other);
			onChanged();
		}
		// Unknown fields carried by other are merged too.
		mergeUnknownFields(other.getUnknownFields());
		return this;
	}

	public final boolean isInitialized() {
		return true;
	}

	@Override
	public FrameBuilder mergeFrom(CodedInputStream input,
			ExtensionRegistryLite extensionRegistry) throws IOException {
		TaggedValue parsedMessage = null;
		// If parsing fails, the partial message from the exception is still merged in the finally
		// block before the exception propagates.
		try {
			parsedMessage = (TaggedValue) TaggedValue.PARSER
					.parsePartialFrom(input, extensionRegistry);
		} catch (InvalidProtocolBufferException e) {
			parsedMessage = (TaggedValue) e.getUnfinishedMessage();
			throw e;
		} finally {
			if (parsedMessage != null)
				mergeFrom(parsedMessage);
		}
		return this;
	}

	public boolean hasHost() {
		return ((this.bitField & 0x1) == 1);
	}

	public NamedReference getConfig() {
		if (this.configBuilder == null)
			return this.config;
		return ((NamedReference) this.configBuilder.getMessage());
	}

	public FrameBuilder setConfig(NamedReference value) {
		if (this.configBuilder == null) {
			// In plain mode a null value is rejected before anything is stored.
			if (value == null) {
				throw new NullPointerException();
			}
			this.config = value;
			onChanged();
			if (AgentState.flag != 0)
				this.configBuilder.setMessage(value);
		} else {
			this.configBuilder.setMessage(value);
		}

		this.bitField |= 1;
		return this;
	}

	public FrameBuilder setConfig(ContextBuilder builderForValue) {
		if (this.configBuilder == null) {
			// builderForValue is built at call time, so later edits to it are not seen here.
			this.config = builderForValue.build();
			onChanged();
			if (AgentState.flag != 0)
				this.configBuilder.setMessage(builderForValue.build());
		} else {
			this.configBuilder.setMessage(builderForValue.build());
		}

		this.bitField |= 1;
		return this;
	}

	public FrameBuilder mergeConfig(NamedReference value) {
		int flag = AgentState.flag;
		if (this.configBuilder == null) {
			// The fields are merged only when config is already set and is not the default
			// instance; otherwise value replaces it. For example, an unset config merged with {x}
			// gives {x}, while a set {x} merged with {y} gives a field-wise merge in which y's set
			// fields win.
			if (((this.bitField & 0x1) == 1)
					&& (this.config != NamedReference.getDefaultInstance())) {
				this.config = NamedReference.newBuilder(this.config)
						.mergeFrom(value).buildPartial();
				if (flag != 0)
					this.config = value;
			} else {
				this.config = value;
			}
			onChanged();
			if (flag != 0)
				this.configBuilder.mergeFrom(value);
		} else {
			this.configBuilder.mergeFrom(value);
		}

		// Bit 0x1 is set in every case, so merging into an unset config marks it present.
		this.bitField |= 1;
		return this;
	}

	public FrameBuilder clearConfig() {
		if (this.configBuilder == null) {
			this.config = NamedReference.getDefaultInstance();
			onChanged();
			if (AgentState.flag != 0)
				this.configBuilder.clear();
		} else {
			this.configBuilder.clear();
		}

		this.bitField &= -2;
		return this;
	}

	public ContextBuilder getConfigBuilder() {
		// The bit is set before the nested builder is handed out, since edits made through it
		// cannot set bit 0x1 later; the call also switches config to field-builder mode.
		this.bitField |= 1;
		onChanged();
		return (ContextBuilder) getConfigFieldBuilder().getBuilder();
	}

	public ConfigOrBuilder getConfigOrBuilder() {
		if (this.configBuilder != null)
			return (ConfigOrBuilder) this.configBuilder.getMessageOrBuilder();
		return this.config;
	}

	// Moves the plain message into a field builder on first use.
	private SingleFieldBuilder<NamedReference, ContextBuilder, ConfigOrBuilder> getConfigFieldBuilder() {
		// The current message becomes the field builder's starting value, and config is nulled so
		// later reads go through configBuilder.
		if (this.configBuilder == null) {
			this.configBuilder = new SingleFieldBuilder(this.config,
					getParentForChildren(), isClean());

			this.config = null;
		}
		return this.configBuilder;
	}

	public boolean hasText() {
		return ((this.bitField & 0x2) == 2);
	}

	public String getText() {
		Object ref = this.text;
		if (!(ref instanceof String)) {
			String s = ((ByteString) ref).toStringUtf8();
			this.text = s;
			return s;
		}
		return (String) ref;
	}

	public ByteString getTextBytes() {
		Object ref = this.text;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			this.text = b;
			return b;
		}
		return (ByteString) ref;
	}

	public FrameBuilder setText(String value) {
		// Null is rejected because clearText is the way to unset text.
		if (value == null) {
			throw new NullPointerException();
		}
		this.bitField |= 2;
		this.text = value;
		onChanged();
		return this;
	}

	public FrameBuilder clearText() {
		this.bitField &= -3;
		// The text is reset from the default message's getText() value, not to null.
		this.text = TaggedValue.obtainDefaultInstance().getText();
		onChanged();
		return this;
	}

	public FrameBuilder setText(ByteString value) {
		if (value == null) {
			throw new NullPointerException();
		}
		this.bitField |= 2;
		// The bytes are stored as given and decoded only when getText is called.
		this.text = value;
		onChanged();
		return this;
	}

	static FrameBuilder create() {
		return createBuilder();
	}

	/**
	 * p2 is never read; it only gives this package constructor its own signature, and the call
	 * delegates to the constructor that takes a parent.
	 */
	FrameBuilder(Object p1,
			BuilderMarker p2) {
		this(p1);
	}
}
