/*
 * Builds a ValueMessage from three optional fields: a nested ServerInfo held as location, and two
 * text fields, name and label, where label becomes the message's description. bitField0 tracks
 * presence with 0x1 for location, 0x2 for name and 0x4 for label, and buildPartial copies values
 * and set bits into the new message. The nested value lives either in the plain location field or,
 * once ensureLocationFieldBuilder has run, in a SingleFieldBuilder that takes it over and leaves
 * location null. Values come in through setters, mergeFromNodeInfo, or stream parsing, which ends
 * in mergeFromNodeInfo.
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

public final class NodeInfoBuilder extends GeneratedMessage.Builder<NodeInfoBuilder>
		implements NodeInfoOrBuilder {

	public static final Descriptors.Descriptor getDescriptor() {
		return ProtoDescriptors4.getValueMessageDescriptor();
	}

	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return ProtoDescriptors4.getValueMessageFieldAccessorTable().ensureFieldAccessorsInitialized(ValueMessage.class,
				NodeInfoBuilder.class);
	}

	private NodeInfoBuilder() {
		maybeForceBuilderInitialization();
	}

	private NodeInfoBuilder(
			Object parent) {
		super(BuilderParents.parent(parent));
		maybeForceBuilderInitialization();
	}

	private void maybeForceBuilderInitialization() {
		// When ValueMessage asks for field builders up front, the location builder is created at
		// construction rather than on the first getLocationBuilder call.
		if (ValueMessage.shouldAlwaysUseFieldBuilders()) {
			ensureLocationFieldBuilder();
		}
	}

	 static NodeInfoBuilder create() {
		return new NodeInfoBuilder();
	}

	@Override
	public NodeInfoBuilder clear() {
		super.clear();
		if (this.locationBuilder == null) {
			this.location = ServerInfo.getDefaultInstance();
			if (AgentState.enabledFlag != 0) {
				this.locationBuilder.clear();
			}
		} else {
			this.locationBuilder.clear();
		}
		// -2, -3 and -5 are the complements of 0x1, 0x2 and 0x4, clearing the location, name and
		// label bits in turn.
		this.bitField0 &= -2;
		this.name = "";
		this.bitField0 &= -3;
		this.label = "";
		this.bitField0 &= -5;
		return this;
	}

	@Override
	public NodeInfoBuilder clone() {
		// Copies by building a snapshot and merging it into a fresh builder, so only fields whose
		// bits are set carry over.
		return create().mergeFromNodeInfo(buildPartial());
	}

	public Descriptors.Descriptor getDescriptorForType() {
		return ProtoDescriptors4.getValueMessageDescriptor();
	}

	@Override
	public ValueMessage getDefaultInstanceForType() {
		return ValueMessage.getDefaultInstance();
	}

	@Override
	public ValueMessage build() {
		ValueMessage result = buildPartial();
		if (!result.isInitialized()) {
			throw newUninitializedMessageException(result);
		}
		return result;
	}

	@Override
	public ValueMessage buildPartial() {
		ValueMessage result = new ValueMessage(this, null);
		int bitField0_ = this.bitField0;
		int to_bitField0_ = 0;
		// As with the text fields, the location's bit is carried over only if it is set.
		if ((bitField0_ & 0x1) == 1)
			to_bitField0_ |= 1;
		if (this.locationBuilder == null) {
			ValueMessage.setDetail(result, this.location);
			if (AgentState.enabledFlag != 0) {
				ValueMessage.setDetail(result, (ServerInfo) this.locationBuilder.build());
			}
		} else {
			// Once the field builder exists it holds the nested value, so the message is built
			// from it.
			ValueMessage.setDetail(result, (ServerInfo) this.locationBuilder.build());
		}
		if ((bitField0_ & 0x2) == 2)
			to_bitField0_ |= 2;
		ValueMessage.setName(result, this.name);
		if ((bitField0_ & 0x4) == 4)
			to_bitField0_ |= 4;
		// The builder's label is stored as the message's description.
		ValueMessage.setDescription(result, this.label);
		ValueMessage.setBitField(result, to_bitField0_);
		onBuilt();
		return result;
	}

	@Override
	public NodeInfoBuilder mergeFrom(Message other) {
		if ((other instanceof ValueMessage)) {
			return mergeFromNodeInfo((ValueMessage) other);
		}
		super.mergeFrom(other);
		return this;
	}

	public NodeInfoBuilder mergeFromNodeInfo(ValueMessage other) {
		// Merging the shared default instance is a no-op, which skips its unknown fields too.
		if (other == ValueMessage.getDefaultInstance())
			return this;
		if (other.hasDetail()) {
			// The location is merged into any existing value via mergeLocation rather than
			// replaced, while name and label below are replaced outright.
			mergeLocation(other.getDetail());
		}
		if (other.hasName()) {
			this.bitField0 |= 2;
			this.name = ValueMessage.getNameRaw(other);
			onChanged();
		}
		if (other.hasDescription()) {
			this.bitField0 |= 4;
			this.label = ValueMessage.getDescriptionRaw(other);
			onChanged();
		}
		mergeUnknownFields(other.getUnknownFields());
		return this;
	}

	public final boolean isInitialized() {
		return true;
	}

	@Override
	public NodeInfoBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		ValueMessage parsedMessage = null;
		try {
			// On a parse error, the partial message is merged in the finally block before the
			// exception is rethrown, so fields read before the failure are kept.
			parsedMessage = (ValueMessage) ValueMessage.PARSER.parsePartialFrom(
					input, extensionRegistry);
		} catch (InvalidProtocolBufferException e) {
			parsedMessage = (ValueMessage) e.getUnfinishedMessage();
			throw e;
		} finally {
			if (parsedMessage != null)
				mergeFromNodeInfo(parsedMessage);
		}
		return this;
	}

	private int bitField0;
	/**
	 * Starts as the shared default ServerInfo. It becomes null once ensureLocationFieldBuilder
	 * hands it to locationBuilder.
	 */
	private ServerInfo location = ServerInfo
			.getDefaultInstance();

	/**
	 * Created lazily. Once it is non-null, it alone holds the location value, and every accessor
	 * reads through it.
	 */
	private SingleFieldBuilder<ServerInfo, RecordMessageBuilder, CounterOrBuilder> locationBuilder;

	public boolean hasLocation() {
		return (this.bitField0 & 0x1) == 1;
	}

	public ServerInfo getLocation() {
		// Reads from whichever holder is currently active.
		if (this.locationBuilder == null) {
			return this.location;
		}
		return (ServerInfo) this.locationBuilder.getMessage();
	}

	public NodeInfoBuilder setLocation(ServerInfo value) {
		if (this.locationBuilder == null) {
			if (value == null) {
				throw new NullPointerException();
			}
			this.location = value;
			onChanged();
			if (AgentState.enabledFlag != 0)
				this.locationBuilder.setMessage(value);
		} else {
			this.locationBuilder.setMessage(value);
		}
		this.bitField0 |= 1;
		return this;
	}

	public NodeInfoBuilder setLocationBuilder(RecordMessageBuilder builderForValue) {
		if (this.locationBuilder == null) {
			this.location = builderForValue.build();
			onChanged();
			if (AgentState.enabledFlag != 0)
				this.locationBuilder.setMessage(builderForValue.build());
		} else {
			this.locationBuilder.setMessage(builderForValue.build());
		}
		this.bitField0 |= 1;
		return this;
	}

	public NodeInfoBuilder mergeLocation(ServerInfo value) {
		int i = AgentState.enabledFlag;
		if (this.locationBuilder == null) {
			// When a non-default location is already present, the incoming value is merged into a
			// copy of it. Otherwise the incoming value simply replaces what is stored.
			if (((this.bitField0 & 0x1) == 1) && (this.location != ServerInfo.getDefaultInstance())) {
				this.location = ServerInfo.newBuilder(this.location)
						.mergeFromCounter(value)
						.buildPartial();
				if (i != 0) {
					this.location = value;
				}
			} else {
				this.location = value;
			}
			onChanged();
			if (i != 0)
				this.locationBuilder.mergeFrom(value);
		} else {
			this.locationBuilder.mergeFrom(value);
		}
		// The location bit is raised on every merge, even when the merged value is the default.
		this.bitField0 |= 1;
		return this;
	}

	public NodeInfoBuilder clearLocation() {
		if (this.locationBuilder == null) {
			this.location = ServerInfo.getDefaultInstance();
			onChanged();
			if (AgentState.enabledFlag != 0) {
				this.locationBuilder.clear();
			}
		} else {
			this.locationBuilder.clear();
		}
		this.bitField0 &= -2;
		return this;
	}

	public RecordMessageBuilder getLocationBuilder() {
		// Marks the location present and calls onChanged before returning, because edits made
		// through the returned builder bypass this class's setters.
		this.bitField0 |= 1;
		onChanged();
		return (RecordMessageBuilder) ensureLocationFieldBuilder().getBuilder();
	}

	public CounterOrBuilder getLocationOrBuilder() {
		// Returns a read view without forcing the field builder into existence.
		if (this.locationBuilder != null) {
			return (CounterOrBuilder) this.locationBuilder.getMessageOrBuilder();
		}
		return this.location;
	}

	private SingleFieldBuilder<ServerInfo, RecordMessageBuilder, CounterOrBuilder> ensureLocationFieldBuilder() {
		if (this.locationBuilder == null) {
			// getParentForChildren makes this builder the nested builder's parent, so the nested
			// builder's edits flow back here. isClean() passes on whether this builder is
			// currently clean.
			this.locationBuilder = new SingleFieldBuilder(this.location, getParentForChildren(),
					isClean());
			// Cleared so the field builder is the only holder of the location value from here on.
			this.location = null;
		}
		return this.locationBuilder;
	}

	/**
	 * Name uses the same String/ByteString caching as label, with bit 0x2. clearName masks with
	 * -3.
	 */
	private Object name = "";

	public boolean hasName() {
		return (this.bitField0 & 0x2) == 2;
	}

	public String getName() {
		Object ref = this.name;
		if (!(ref instanceof String)) {
			String s = ((ByteString) ref).toStringUtf8();
			this.name = s;
			return s;
		}
		return (String) ref;
	}

	public ByteString getNameBytes() {
		Object ref = this.name;
		if ((ref instanceof String)) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			this.name = b;
			return b;
		}
		return (ByteString) ref;
	}

	public NodeInfoBuilder setName(String value) {
		if (value == null) {
			throw new NullPointerException();
		}
		this.bitField0 |= 2;
		this.name = value;
		onChanged();
		return this;
	}

	public NodeInfoBuilder clearName() {
		this.bitField0 &= -3;
		this.name = ValueMessage.getDefaultInstance().getName();
		onChanged();
		return this;
	}

	public NodeInfoBuilder setNameBytes(ByteString value) {
		if (value == null) {
			throw new NullPointerException();
		}
		this.bitField0 |= 2;
		this.name = value;
		onChanged();
		return this;
	}

	private Object label = "";

	public boolean hasLabel() {
		return (this.bitField0 & 0x4) == 4;
	}

	public String getLabel() {
		Object ref = this.label;
		if (!(ref instanceof String)) {
			String s = ((ByteString) ref).toStringUtf8();
			this.label = s;
			return s;
		}
		return (String) ref;
	}

	public ByteString getLabelBytes() {
		Object ref = this.label;
		if ((ref instanceof String)) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			this.label = b;
			return b;
		}
		return (ByteString) ref;
	}

	public NodeInfoBuilder setLabel(String value) {
		if (value == null) {
			throw new NullPointerException();
		}
		this.bitField0 |= 4;
		this.label = value;
		onChanged();
		return this;
	}

	public NodeInfoBuilder clearLabel() {
		this.bitField0 &= -5;
		// Resets to the default instance's description, matching how buildPartial maps label onto
		// description.
		this.label = ValueMessage.getDefaultInstance().getDescription();
		onChanged();
		return this;
	}

	public NodeInfoBuilder setLabelBytes(ByteString value) {
		if (value == null) {
			throw new NullPointerException();
		}
		this.bitField0 |= 4;
		this.label = value;
		onChanged();
		return this;
	}

	/**
	 * Package-visible entry point for a fresh top-level builder in which all three fields are
	 * unset.
	 */
	static NodeInfoBuilder newBuilder() {
		return create();
	}

	// The second argument only selects this package-visible overload.
	NodeInfoBuilder(Object parent, BuilderMarker access) {
		// Delegates to the private parent constructor, so a nested builder gets the same
		// field-builder initialization.
		this(parent);
	}
}
