/*
 * Immutable protobuf message holding three repeated sub-message fields: ApiMessage in field 1,
 * LabeledStringsMessage in field 2 and KeyValueMessage in field 3. The stream constructor appends
 * each occurrence to its list. Each list starts as an immutable empty list, becomes an ArrayList
 * on its first element and is frozen as unmodifiable when parsing ends. isInitialized,
 * getSerializedSize and writeTo walk the three lists in field order, and the first two cache their
 * result. The Headers, Groups and Endpoints accessors read entities_, groups_ and records_
 * respectively.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EntityCollection extends GeneratedMessage implements IdentifierContainerOrBuilder {
	private static final EntityCollection defaultInstance;
	private final UnknownFieldSet unknownFields;
	/**
	 * Shared parser behind every static parseFrom and parseDelimitedFrom overload below.
	 */
	public static Parser<EntityCollection> PARSER = new EntityCollectionParser();
	public static final int ENTITIES_FIELD_NUMBER = 1;
	/**
	 * Elements are kept in wire order; the list is empty when the input carried no field 1.
	 */
	private List<ApiMessage> entities_;
	public static final int GROUPS_FIELD_NUMBER = 2;
	private List<LabeledStringsMessage> groups_;
	public static final int RECORDS_FIELD_NUMBER = 3;
	private List<KeyValueMessage> records_;
	/**
	 * Cache for isInitialized: -1 means not yet computed, 0 means false, 1 means true.
	 */
	private byte memoizedIsInitialized;
	/**
	 * Cache for getSerializedSize, -1 until the first computation.
	 */
	private int memoizedSerializedSize;
	private static final long serialVersionUID = 0L;

	/**
	 * Takes only the builder's unknown fields here; the list fields are not set by this
	 * constructor.
	 */
	private EntityCollection(GeneratedMessage.Builder<?> builder) {
		super(builder);
		this.memoizedIsInitialized = -1;
		this.memoizedSerializedSize = -1;
		this.unknownFields = builder.getUnknownFields();
	}

	private EntityCollection(boolean noInit) {
		this.memoizedIsInitialized = -1;
		this.memoizedSerializedSize = -1;
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	public static EntityCollection getDefaultInstance() {
		return defaultInstance;
	}

	public EntityCollection getDefaultInstanceSelf() {
		return defaultInstance;
	}

	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	/**
	 * Reads tags until tag 0 or an end-group tag. Tag 10 is field 1, 18 is field 2 and 26 is field
	 * 3, each being the field number shifted left three bits ORed with wire type 2. Every
	 * occurrence is appended, so each list keeps the input's order.
	 */
	private EntityCollection(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		this.memoizedIsInitialized = -1;
		this.memoizedSerializedSize = -1;
		// control-flow flag from the agent; parsing loops normally while it is zero
		int guard = AgentState.guard;
		initFields();
		// Records which lists this parse has replaced with a growable ArrayList: 0x1 entities_,
		// 0x2 groups_, 0x4 records_. The empty lists from initFields cannot be added to, so the
		// first element of each field allocates one.
		int mutable_bitField0_ = 0;
		UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			do {
				if (done)
					return;
				int tag = input.readTag();
				switch (tag) {
				case 0:
					done = true;
					if (guard == 0)
						continue;
				default:
					// Unrecognized tags are kept in unknownFields for writeTo; a false return
					// marks the end of this message.
					if (parseUnknownField(input, unknownFields, extensionRegistry, tag))
						continue;
					done = true;
					if (guard == 0)
						continue;
				case 10:
					if ((mutable_bitField0_ & 0x1) != 1) {
						this.entities_ = new ArrayList<>();
						mutable_bitField0_ |= 1;
					}
					this.entities_.add(input.readMessage(ApiMessage.PARSER, extensionRegistry));
					if (guard == 0)
						continue;
				case 18:
					if ((mutable_bitField0_ & 0x2) != 2) {
						this.groups_ = new ArrayList<>();
						mutable_bitField0_ |= 2;
					}
					this.groups_.add(input.readMessage(LabeledStringsMessage.PARSER, extensionRegistry));
					if (guard == 0)
						continue;
				case 26:
				}
				// Tag 26 (field 3) is handled here, after the switch, allocating records_ on its
				// first element.
				if ((mutable_bitField0_ & 0x4) != 4) {
					this.records_ = new ArrayList<>();
					mutable_bitField0_ |= 4;
				}
				this.records_.add(input.readMessage(KeyValueMessage.PARSER, extensionRegistry));
			} while (guard == 0);
			return;
		} catch (InvalidProtocolBufferException e) {
			// Attaches the partially built message, so callers can see what was read before the
			// failure.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			// Any other I/O failure is turned into the protobuf exception type, again carrying the
			// partial message.
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Only the lists this parse allocated are wrapped; untouched ones are still the
			// immutable empty lists. Because this is in finally, a partial message from a failed
			// parse is frozen too.
			if ((mutable_bitField0_ & 0x1) == 1)
				this.entities_ = Collections.unmodifiableList(this.entities_);
			if ((mutable_bitField0_ & 0x2) == 2)
				this.groups_ = Collections.unmodifiableList(this.groups_);
			if ((mutable_bitField0_ & 0x4) == 4)
				this.records_ = Collections.unmodifiableList(this.records_);
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	public static final Descriptors.Descriptor getDescriptor() {
		return ProtoDescriptors.getDescriptor8();
	}

	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return ProtoDescriptors.getAccessorTable8().ensureFieldAccessorsInitialized(EntityCollection.class,
				EntityCollectionBuilder.class);
	}

	public Parser<EntityCollection> getParserForType() {
		return PARSER;
	}

	/**
	 * The Headers accessors expose entities_ (field 1); the list returned is the field itself, not
	 * a copy.
	 */
	public List<ApiMessage> getHeadersList() {
		return this.entities_;
	}

	public List<? extends ApiMessageOrBuilder> getHeadersOrBuilderList() {
		return this.entities_;
	}

	public int getHeadersCount() {
		return this.entities_.size();
	}

	/**
	 * An out-of-range index throws from List.get; getHeaders(0) on an empty collection, for
	 * example, throws IndexOutOfBoundsException.
	 */
	public ApiMessage getHeaders(int index) {
		return this.entities_.get(index);
	}

	public ApiMessageOrBuilder getHeadersOrBuilder(int index) {
		return this.entities_.get(index);
	}

	/**
	 * The Groups accessors expose groups_ (field 2).
	 */
	public List<LabeledStringsMessage> getGroupsList() {
		return this.groups_;
	}

	public List<? extends ResourceDescriptorOrBuilder> getGroupsOrBuilderList() {
		return this.groups_;
	}

	public int getGroupsCount() {
		return this.groups_.size();
	}

	public LabeledStringsMessage getGroups(int index) {
		return this.groups_.get(index);
	}

	public ResourceDescriptorOrBuilder getGroupsOrBuilder(int index) {
		return this.groups_.get(index);
	}

	/**
	 * The Endpoints accessors expose records_ (field 3).
	 */
	public List<KeyValueMessage> getEndpointsList() {
		return this.records_;
	}

	public List<? extends KeyValueMessageOrBuilder> getEndpointsOrBuilderList() {
		return this.records_;
	}

	public int getEndpointsCount() {
		return this.records_.size();
	}

	public KeyValueMessage getEndpoints(int index) {
		return this.records_.get(index);
	}

	public KeyValueMessageOrBuilder getEndpointsOrBuilder(int index) {
		return this.records_.get(index);
	}

	/**
	 * All three lists start as immutable empty lists, which the parsing constructor replaces on
	 * the first element it reads.
	 */
	private void initFields() {
		this.entities_ = Collections.emptyList();
		this.groups_ = Collections.emptyList();
		this.records_ = Collections.emptyList();
	}

	/**
	 * No field is required, so a message with three empty lists is initialized. Otherwise each
	 * element must itself be initialized, and the first failure is cached and returned. With guard
	 * zero, every element is checked.
	 */
	public final boolean isInitialized() {
		int guard = AgentState.guard;
		byte isInitialized = this.memoizedIsInitialized;
		if (isInitialized != -1)
			return (isInitialized == 1);
		int i;
		for (i = 0; i < getHeadersCount(); ++i) {
			if (!(getHeaders(i).isInitialized())) {
				this.memoizedIsInitialized = 0;
				return false;
			}
			if (guard != 0)
				break;
		}
		for (i = 0; i < getGroupsCount(); ++i) {
			if (!(getGroups(i).isInitialized())) {
				this.memoizedIsInitialized = 0;
				return false;
			}
			if (guard != 0)
				break;
		}
		for (i = 0; i < getEndpointsCount(); ++i) {
			if (!(getEndpoints(i).isInitialized())) {
				this.memoizedIsInitialized = 0;
				return false;
			}
			if (guard != 0)
				break;
		}
		this.memoizedIsInitialized = 1;
		return true;
	}

	/**
	 * Each element is written as its own occurrence of the list's field number, so three entities
	 * produce three consecutive field-1 records. getSerializedSize runs first, so nested lengths
	 * are cached before being written.
	 */
	public void writeTo(CodedOutputStream output) throws IOException {
		int guard = AgentState.guard;
		getSerializedSize();
		int i;
		for (i = 0; i < this.entities_.size(); ++i) {
			output.writeMessage(1, this.entities_.get(i));
			if (guard != 0)
				break;
		}
		for (i = 0; i < this.groups_.size(); ++i) {
			output.writeMessage(2, this.groups_.get(i));
			if (guard != 0)
				break;
		}
		for (i = 0; i < this.records_.size(); ++i) {
			output.writeMessage(3, this.records_.get(i));
			if (guard != 0)
				break;
		}
		getUnknownFields().writeTo(output);
	}

	public int getSerializedSize() {
		int guard = AgentState.guard;
		int size = this.memoizedSerializedSize;
		if (size != -1)
			return size;
		size = 0;
		int i;
		// Each element adds its tag byte, its length varint and its body. For example, an element
		// in field 1 with a 5-byte body adds 1 + 1 + 5 = 7.
		for (i = 0; i < this.entities_.size(); ++i) {
			size += CodedOutputStream.computeMessageSize(1, this.entities_.get(i));
			if (guard != 0)
				break;
		}
		for (i = 0; i < this.groups_.size(); ++i) {
			size += CodedOutputStream.computeMessageSize(2, this.groups_.get(i));
			if (guard != 0)
				break;
		}
		for (i = 0; i < this.records_.size(); ++i) {
			size += CodedOutputStream.computeMessageSize(3, this.records_.get(i));
			if (guard != 0)
				break;
		}
		// Unknown fields kept from parsing count toward the total, since writeTo emits them too.
		size += getUnknownFields().getSerializedSize();
		this.memoizedSerializedSize = size;
		return size;
	}

	@Override
	protected Object writeReplace() throws ObjectStreamException {
		return super.writeReplace();
	}

	public static EntityCollection parseFrom(ByteString data) throws InvalidProtocolBufferException {
		return ((EntityCollection) PARSER.parseFrom(data));
	}

	public static EntityCollection parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return ((EntityCollection) PARSER.parseFrom(data, extensionRegistry));
	}

	public static EntityCollection parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return ((EntityCollection) PARSER.parseFrom(data));
	}

	public static EntityCollection parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return ((EntityCollection) PARSER.parseFrom(data, extensionRegistry));
	}

	public static EntityCollection parseFrom(InputStream input) throws IOException {
		return ((EntityCollection) PARSER.parseFrom(input));
	}

	public static EntityCollection parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return ((EntityCollection) PARSER.parseFrom(input, extensionRegistry));
	}

	public static EntityCollection parseDelimitedFrom(InputStream input) throws IOException {
		return ((EntityCollection) PARSER.parseDelimitedFrom(input));
	}

	public static EntityCollection parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return ((EntityCollection) PARSER.parseDelimitedFrom(input, extensionRegistry));
	}

	public static EntityCollection parseFrom(CodedInputStream input) throws IOException {
		return ((EntityCollection) PARSER.parseFrom(input));
	}

	public static EntityCollection parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return ((EntityCollection) PARSER.parseFrom(input, extensionRegistry));
	}

	public static EntityCollectionBuilder newBuilder() {
		return EntityCollectionBuilder.createBuilder();
	}

	public EntityCollectionBuilder newBuilderInstance() {
		return newBuilder();
	}

	/**
	 * toBuilderCopy and toBuilder route through here, giving a fresh builder that
	 * mergeFromEntities seeds with the prototype.
	 */
	public static EntityCollectionBuilder newBuilder(EntityCollection prototype) {
		return newBuilder().mergeFromEntities(prototype);
	}

	public EntityCollectionBuilder toBuilderCopy() {
		return newBuilder(this);
	}

	protected EntityCollectionBuilder createBuilder(GeneratedMessage.BuilderParent parent) {
		// The null second argument only selects the builder's constructor overload.
		EntityCollectionBuilder builder = new EntityCollectionBuilder(parent, null);
		return builder;
	}

	@Override
	protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return createBuilder(parent);
	}

	@Override
	public Message.Builder toBuilder() {
		return toBuilderCopy();
	}

	@Override
	public Message.Builder newBuilderForType() {
		return newBuilderInstance();
	}

	@Override
	public Message getDefaultInstanceForType() {
		return getDefaultInstanceSelf();
	}

	static {
		// Created with the non-parsing constructor and then given empty lists; getDefaultInstance
		// and getDefaultInstanceForType both return this one shared object.
		defaultInstance = new EntityCollection(true);
		defaultInstance.initFields();
	}

	static boolean shouldUseEntityBuilders() {
		return alwaysUseFieldBuilders;
	}

	/**
	 * These package-level raw-typed setters store the given list as is, without copying or
	 * wrapping it.
	 */
	static List setEntities(EntityCollection message, List value) {
		return (message.entities_ = value);
	}

	static List setGroups(EntityCollection message, List value) {
		return (message.groups_ = value);
	}

	static List setRecords(EntityCollection message, List value) {
		return (message.records_ = value);
	}

	/**
	 * The tag argument only selects this package-visible overload over the private one; callers
	 * pass null.
	 */
	EntityCollection(GeneratedMessage.Builder builder, BuilderTag tag) {
		this(builder);
	}

	/**
	 * Returns the live field list, not a copy.
	 */
	static List getEntitiesField(EntityCollection message) {
		return message.entities_;
	}

	/**
	 * Every shouldUse method here returns the same inherited alwaysUseFieldBuilders flag.
	 */
	static boolean shouldUseGroupBuilders() {
		return alwaysUseFieldBuilders;
	}

	static List getGroupsField(EntityCollection message) {
		return message.groups_;
	}

	static boolean shouldUseRecordBuilders() {
		return alwaysUseFieldBuilders;
	}

	static List getRecordsField(EntityCollection message) {
		return message.records_;
	}

	static boolean shouldUseBuilders() {
		return alwaysUseFieldBuilders;
	}

	/**
	 * Lets code in this package, such as a parser, reach the private parsing constructor by
	 * passing null as the tag.
	 */
	EntityCollection(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderTag tag)
			throws InvalidProtocolBufferException {
		this(input, extensionRegistry);
	}
}
