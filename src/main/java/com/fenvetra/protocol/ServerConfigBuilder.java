/*
 * Assembles a BundleMessage from a Report header and a list of ProbeEvent items, and buildPartial
 * copies both into a new message. Each field lives either in a plain value or, once a nested
 * builder is requested or BundleMessage.isAlwaysUseFieldBuilders is true, in a SingleFieldBuilder
 * or RepeatedFieldBuilder; after that switch the plain value is null and accessors go through the
 * field builder. In bitField, value 1 marks the header as set and value 2 marks the endpoints list
 * as this builder's own mutable copy, and a list is copied before its first write whenever that
 * bit is clear. Merging from a BundleMessage or from a stream ends in mergeFromConfig.
 */
package com.fenvetra.protocol;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.SingleFieldBuilder;

import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ServerConfigBuilder extends GeneratedMessage.Builder<ServerConfigBuilder> implements TraceOrBuilder {
	/**
	 * Header value while configBuilder is null; set to null once internalGetConfigFieldBuilder
	 * takes over.
	 */
	private Report config;
	private SingleFieldBuilder<Report, RecordBuilder3, SessionOrBuilder3> configBuilder;
	/**
	 * Starts as the shared empty list or a list borrowed from another message; bit value 2 of
	 * bitField tells whether it is this builder's own ArrayList.
	 */
	private List<ProbeEvent> endpoints;
	private RepeatedFieldBuilder<ProbeEvent, RecordBuilder8, LocationRecordOrBuilder> endpointsBuilder;
	private int bitField;

	public static final Descriptors.Descriptor getDescriptor() {
		return ProtoDescriptors4.getBundleMessageDescriptor();
	}

	@Override
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return ProtoDescriptors4.getBundleMessageFieldAccessorTable().ensureFieldAccessorsInitialized(BundleMessage.class, ServerConfigBuilder.class);
	}

	private ServerConfigBuilder() {
		this.config = Report.getDefaultInstance();
		this.endpoints = Collections.emptyList();
		this.maybeForceBuilderInitialization();
	}

	private ServerConfigBuilder(Object parent) {
		super(BuilderParents.parent(parent));
		this.config = Report.getDefaultInstance();
		this.endpoints = Collections.emptyList();
		this.maybeForceBuilderInitialization();
	}

	private void maybeForceBuilderInitialization() {
		// When this is true, both fields switch to builder mode at construction.
		if(BundleMessage.isAlwaysUseFieldBuilders()) {
			this.internalGetConfigFieldBuilder();
			this.internalGetEndpointFieldBuilder();
		}

	}

	private static ServerConfigBuilder create() {
		return new ServerConfigBuilder();
	}

	@Override
	public ServerConfigBuilder clear() {
		int branchFlag = AgentState.branchFlag;
		// super.clear drops the unknown fields; each field is then reset in whichever mode it is
		// in.
		super.clear();
		if(this.configBuilder == null) {
			this.config = Report.getDefaultInstance();
			if(branchFlag != 0) {
				this.configBuilder.clear();
			}
		} else {
			this.configBuilder.clear();
		}

		// -2 has every bit set except value 1, so only the header presence bit is cleared.
		this.bitField &= -2;
		if(this.endpointsBuilder == null) {
			this.endpoints = Collections.emptyList();
			// -3 clears the ownership bit, because the shared empty list must be copied before any
			// write.
			this.bitField &= -3;
			if(branchFlag == 0) {
				return this;
			}
		}

		this.endpointsBuilder.clear();
		return this;
	}

	@Override
	public ServerConfigBuilder clone() {
		// Goes through buildPartial, so the clone and the built message share a read-only
		// endpoints list until either side copies it on its next write.
		return create().mergeFromConfig(this.buildPartial());
	}

	@Override
	public Descriptors.Descriptor getDescriptorForType() {
		return ProtoDescriptors4.getBundleMessageDescriptor();
	}

	@Override
	public BundleMessage getDefaultInstanceForType() {
		return BundleMessage.getDefaultInstance();
	}

	@Override
	public BundleMessage build() {
		BundleMessage result = this.buildPartial();
		// Unlike buildPartial, this rejects a result that reports missing required fields.
		if(!result.isInitialized()) {
			throw newUninitializedMessageException(result);
		} else {
			return result;
		}
	}

	@Override
	public BundleMessage buildPartial() {
		int branchFlag = AgentState.branchFlag;
		BundleMessage result = new BundleMessage(this, null);
		int fromBitField = this.bitField;
		int toBitField = 0;
		// Only the header bit is carried to the message; the ownership bit means nothing there.
		if((fromBitField & 1) == 1) {
			toBitField |= 1;
		}

		if(this.configBuilder == null) {
			BundleMessage.setHeader(result, this.config);
			if(branchFlag != 0) {
				BundleMessage.setHeader(result, (Report)this.configBuilder.build());
			}
		} else {
			BundleMessage.setHeader(result, (Report)this.configBuilder.build());
		}

		if(this.endpointsBuilder == null) {
			// Wrapping the list and clearing bit value 2 hands it to the message read-only, so the
			// next edit here makes a fresh copy instead of changing the built message.
			if((this.bitField & 2) == 2) {
				this.endpoints = Collections.unmodifiableList(this.endpoints);
				this.bitField &= -3;
			}

			BundleMessage.setItems(result, this.endpoints);
			if(branchFlag != 0) {
				BundleMessage.setItems(result, this.endpointsBuilder.build());
			}
		} else {
			BundleMessage.setItems(result, this.endpointsBuilder.build());
		}

		BundleMessage.setPresenceBits(result, toBitField);
		// onBuilt marks this builder clean in the base class.
		this.onBuilt();
		return result;
	}

	@Override
	public ServerConfigBuilder mergeFrom(Message other) {
		// Any other message type falls back to the base class's merge.
		return other instanceof BundleMessage ? this.mergeFromConfig((BundleMessage)other) : super.mergeFrom(other);
	}

	public ServerConfigBuilder mergeFromConfig(BundleMessage other) {
		int branchFlag = AgentState.branchFlag;
		// Merging the shared default instance changes nothing, so it returns at once.
		if(other == BundleMessage.getDefaultInstance()) {
			return this;
		}

		if(other.hasHeader()) {
			// The header is merged field by field through mergeConfig, not replaced.
			this.mergeConfig(other.getHeader());
		}

		if(this.endpointsBuilder == null) {
			// An empty incoming list changes nothing but the unknown fields.
			if(BundleMessage.getItems(other).isEmpty()) {
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			if(this.endpoints.isEmpty()) {
				// With nothing to keep, the incoming list is borrowed rather than copied and bit
				// value 2 is cleared; for example, merging a message with 3 items into an empty
				// builder shares its list, and a following addEndpoint first copies those 3 and
				// then appends.
				this.endpoints = BundleMessage.getItems(other);
				this.bitField &= -3;
				if(branchFlag != 0) {
					this.ensureEndpointsIsMutable();
				}
			} else {
				// Existing items are kept first and the incoming ones appended after them, in
				// their order.
				this.ensureEndpointsIsMutable();
				this.endpoints.addAll(BundleMessage.getItems(other));
			}

			this.onChanged();
			if(branchFlag == 0) {
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}
		}

		if(!BundleMessage.getItems(other).isEmpty()) {
			// An empty field builder is discarded so the incoming list can be borrowed; a new
			// field builder is made only when isAlwaysUseFieldBuilders is true.
			if(this.endpointsBuilder.isEmpty()) {
				this.endpointsBuilder.dispose();
				this.endpointsBuilder = null;
				this.endpoints = BundleMessage.getItems(other);
				this.bitField &= -3;
				this.endpointsBuilder = BundleMessage.isAlwaysUseFieldBuilders()?this.internalGetEndpointFieldBuilder():null;
			} else {
				this.endpointsBuilder.addAllMessages(BundleMessage.getItems(other));
			}
		}

		this.mergeUnknownFields(other.getUnknownFields());
		return this;
	}

	@Override
	public final boolean isInitialized() {
		return true;
	}

	@Override
	public ServerConfigBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
		BundleMessage parsedMessage = null;

		try {
			// parsePartialFrom does not check required fields, so a message missing them is still
			// merged.
			parsedMessage = (BundleMessage)BundleMessage.PARSER.parsePartialFrom(input, extensionRegistry);
		} catch (InvalidProtocolBufferException e) {
			parsedMessage = (BundleMessage)e.getUnfinishedMessage();
			throw e;
		} finally {
			// Whatever was parsed before an error is merged here, and the exception still
			// propagates afterwards.
			if(parsedMessage != null) {
				this.mergeFromConfig(parsedMessage);
			}

		}

		return this;
	}

	public boolean hasHeader() {
		return (this.bitField & 1) == 1;
	}

	public Report getHeader() {
		// In plain mode this is the default Report until a header is set or merged.
		return this.configBuilder == null?this.config:(Report) this.configBuilder.getMessage();
	}

	public ServerConfigBuilder setConfig(Report value) {
		if(this.configBuilder == null) {
			// Null is rejected only in plain mode.
			if(value == null) {
				throw new NullPointerException();
			}

			this.config = value;
			this.onChanged();
			if(AgentState.branchFlag != 0) {
				this.configBuilder.setMessage(value);
			}
		} else {
			this.configBuilder.setMessage(value);
		}

		this.bitField |= 1;
		return this;
	}

	public ServerConfigBuilder setConfigBuilder(RecordBuilder3 builderForValue) {
		if(this.configBuilder == null) {
			// The given builder is built now, so its later edits do not reach this header.
			this.config = builderForValue.build();
			this.onChanged();
			if(AgentState.branchFlag != 0) {
				this.configBuilder.setMessage(builderForValue.build());
			}
		} else {
			this.configBuilder.setMessage(builderForValue.build());
		}

		this.bitField |= 1;
		return this;
	}

	public ServerConfigBuilder mergeConfig(Report value) {
		int branchFlag = AgentState.branchFlag;
		if(this.configBuilder == null) {
			// Only a header that is both marked set and not the shared default is merged into;
			// otherwise the value simply replaces it.
			if((this.bitField & 1) == 1 && this.config != Report.getDefaultInstance()) {
				// The merge keeps the current header's fields and overwrites those set in value;
				// buildPartial skips the required-field check.
				this.config = Report.newBuilder(this.config).mergeFrom(value).buildPartial();
				if(branchFlag != 0) {
					this.config = value;
				}
			} else {
				this.config = value;
			}

			this.onChanged();
			if(branchFlag != 0) {
				this.configBuilder.mergeFrom(value);
			}
		} else {
			this.configBuilder.mergeFrom(value);
		}

		this.bitField |= 1;
		return this;
	}

	public ServerConfigBuilder clearConfig() {
		if(this.configBuilder == null) {
			this.config = Report.getDefaultInstance();
			this.onChanged();
			if(AgentState.branchFlag != 0) {
				this.configBuilder.clear();
			}
		} else {
			this.configBuilder.clear();
		}

		this.bitField &= -2;
		return this;
	}

	public RecordBuilder3 getConfigBuilder() {
		// Marks the header present even if the returned builder is never edited, and switches the
		// field to builder mode from then on.
		this.bitField |= 1;
		this.onChanged();
		return (RecordBuilder3) this.internalGetConfigFieldBuilder().getBuilder();
	}

	public SessionOrBuilder3 getFooter() {
		return this.configBuilder != null?(SessionOrBuilder3) this.configBuilder.getMessageOrBuilder():this.config;
	}

	private SingleFieldBuilder<Report, RecordBuilder3, SessionOrBuilder3> internalGetConfigFieldBuilder() {
		if(this.configBuilder == null) {
			// The field builder starts from the current header and isClean is passed on as its
			// starting state; config is then nulled so no stale copy is read.
			this.configBuilder = new SingleFieldBuilder(this.config, this.getParentForChildren(), this.isClean());
			this.config = null;
		}

		return this.configBuilder;
	}

	private void ensureEndpointsIsMutable() {
		// A clear bit means the list may be the shared empty list or borrowed from a message, so
		// it is copied into a new ArrayList before any write.
		if((this.bitField & 2) != 2) {
			this.endpoints = new ArrayList(this.endpoints);
			this.bitField |= 2;
		}

	}

	public List<ProbeEvent> getEventsList() {
		// Plain mode returns a read-only view, so callers cannot bypass the copy-on-write rule.
		return this.endpointsBuilder == null? Collections.unmodifiableList(this.endpoints):this.endpointsBuilder.getMessageList();
	}

	public int getEventsCount() {
		return this.endpointsBuilder == null?this.endpoints.size():this.endpointsBuilder.getCount();
	}

	public ProbeEvent getEvents(int index) {
		// An index outside 0 to count-1 throws from the list or the field builder.
		return this.endpointsBuilder == null?this.endpoints.get(index):(ProbeEvent) this.endpointsBuilder.getMessage(index);
	}

	public ServerConfigBuilder setEndpoint(int index, ProbeEvent value) {
		if(this.endpointsBuilder == null) {
			if(value == null) {
				throw new NullPointerException();
			}

			this.ensureEndpointsIsMutable();
			// Replaces an existing item; the index must already be in range.
			this.endpoints.set(index, value);
			this.onChanged();
			if(AgentState.branchFlag == 0) {
				return this;
			}
		}

		this.endpointsBuilder.setMessage(index, value);
		return this;
	}

	public ServerConfigBuilder setEndpoint(int index, RecordBuilder8 builderForValue) {
		if(this.endpointsBuilder == null) {
			this.ensureEndpointsIsMutable();
			this.endpoints.set(index, builderForValue.build());
			this.onChanged();
			if(AgentState.branchFlag == 0) {
				return this;
			}
		}

		this.endpointsBuilder.setMessage(index, builderForValue.build());
		return this;
	}

	public ServerConfigBuilder addEndpoint(ProbeEvent value) {
		if(this.endpointsBuilder == null) {
			if(value == null) {
				throw new NullPointerException();
			}

			this.ensureEndpointsIsMutable();
			this.endpoints.add(value);
			this.onChanged();
			if(AgentState.branchFlag == 0) {
				return this;
			}
		}

		this.endpointsBuilder.addMessage(value);
		return this;
	}

	public ServerConfigBuilder addEndpoint(int index, ProbeEvent value) {
		if(this.endpointsBuilder == null) {
			if(value == null) {
				throw new NullPointerException();
			}

			this.ensureEndpointsIsMutable();
			this.endpoints.add(index, value);
			this.onChanged();
			if(AgentState.branchFlag == 0) {
				return this;
			}
		}

		this.endpointsBuilder.addMessage(index, value);
		return this;
	}

	public ServerConfigBuilder addEndpoint(RecordBuilder8 builderForValue) {
		if(this.endpointsBuilder == null) {
			this.ensureEndpointsIsMutable();
			this.endpoints.add(builderForValue.build());
			this.onChanged();
			if(AgentState.branchFlag == 0) {
				return this;
			}
		}

		this.endpointsBuilder.addMessage(builderForValue.build());
		return this;
	}

	public ServerConfigBuilder addEndpoint(int index, RecordBuilder8 builderForValue) {
		if(this.endpointsBuilder == null) {
			this.ensureEndpointsIsMutable();
			this.endpoints.add(index, builderForValue.build());
			this.onChanged();
			if(AgentState.branchFlag == 0) {
				return this;
			}
		}

		this.endpointsBuilder.addMessage(index, builderForValue.build());
		return this;
	}

	public ServerConfigBuilder addAllEndpoints(Iterable<? extends ProbeEvent> values) {
		if(this.endpointsBuilder == null) {
			this.ensureEndpointsIsMutable();
			// Items are appended in iteration order after the ones already present.
			GeneratedMessage.Builder.addAll(values, this.endpoints);
			this.onChanged();
			if(AgentState.branchFlag == 0) {
				return this;
			}
		}

		this.endpointsBuilder.addAllMessages(values);
		return this;
	}

	public ServerConfigBuilder clearEndpoints() {
		if(this.endpointsBuilder == null) {
			// Returns to the shared empty list, which is why the ownership bit is cleared.
			this.endpoints = Collections.emptyList();
			this.bitField &= -3;
			this.onChanged();
			if(AgentState.branchFlag == 0) {
				return this;
			}
		}

		this.endpointsBuilder.clear();
		return this;
	}

	public ServerConfigBuilder removeEndpoints(int index) {
		if(this.endpointsBuilder == null) {
			this.ensureEndpointsIsMutable();
			// Later items shift down by one, so their indexes drop by one.
			this.endpoints.remove(index);
			this.onChanged();
			if(AgentState.branchFlag == 0) {
				return this;
			}
		}

		this.endpointsBuilder.remove(index);
		return this;
	}

	public RecordBuilder8 getEndpointBuilder(int index) {
		// Switches the list to builder mode from then on; edits to the returned builder show up in
		// the next built message.
		return (RecordBuilder8) this.internalGetEndpointFieldBuilder().getBuilder(index);
	}

	public LocationRecordOrBuilder getOthers(int index) {
		return this.endpointsBuilder == null?this.endpoints.get(index):(LocationRecordOrBuilder) this.endpointsBuilder.getMessageOrBuilder(index);
	}

	public List<? extends LocationRecordOrBuilder> getOthersList() {
		return this.endpointsBuilder != null?this.endpointsBuilder.getMessageOrBuilderList():Collections.unmodifiableList(this.endpoints);
	}

	public RecordBuilder8 addEndpointBuilder() {
		// Appends a default item and returns the builder that edits it.
		return (RecordBuilder8) this.internalGetEndpointFieldBuilder().addBuilder(ProbeEvent.getDefaultInstance());
	}

	public RecordBuilder8 addEndpointBuilder(int index) {
		return (RecordBuilder8) this.internalGetEndpointFieldBuilder().addBuilder(index, ProbeEvent.getDefaultInstance());
	}

	public List<RecordBuilder8> getEndpointBuilderList() {
		return this.internalGetEndpointFieldBuilder().getBuilderList();
	}

	private RepeatedFieldBuilder<ProbeEvent, RecordBuilder8, LocationRecordOrBuilder> internalGetEndpointFieldBuilder() {
		if(this.endpointsBuilder == null) {
			// Bit value 2 tells the repeated builder whether it may change the list in place or
			// must copy it first; endpoints is then nulled so the builder holds the only
			// reference.
			this.endpointsBuilder = new RepeatedFieldBuilder(this.endpoints, (this.bitField & 2) == 2, this.getParentForChildren(), this.isClean());
			this.endpoints = null;
		}

		return this.endpointsBuilder;
	}

	static ServerConfigBuilder newInstance() {
		return create();
	}

	ServerConfigBuilder(Object parent, BuilderMarker marker) {
		// Gives code in the package access to the private parent constructor; the marker argument
		// is not read.
		this(parent);
	}
}
