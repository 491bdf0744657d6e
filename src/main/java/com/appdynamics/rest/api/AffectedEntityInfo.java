/*
 * Immutable protobuf message with an enum kind in field 1 and four optional sub-messages in fields
 * 2 to 5. Each field counts as present only when its bit in bitField0_ is set. The stream
 * constructor fills fields tag by tag and merges repeated occurrences of a sub-message. writeTo
 * and getSerializedSize then emit only the flagged fields in field-number order, followed by the
 * unknown fields. isInitialized demands field 1 and checks whichever sub-messages are present, and
 * both that result and the size are cached after the first call.
 */
package com.appdynamics.rest.api;

import com.appdynamics.rest.api.RestAPI.AffectedEntityType;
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

public final class AffectedEntityInfo extends GeneratedMessage implements EntityCollectionOrBuilder {
	private static final AffectedEntityInfo defaultInstance;
	private final UnknownFieldSet unknownFields;
	/**
	 * Shared parser behind every static parseFrom and parseDelimitedFrom overload below;
	 * getParserForType hands out the same object.
	 */
	public static Parser<AffectedEntityInfo> PARSER = new AffectedEntityInfoParser();
	/**
	 * Presence bits: 0x1 type_, 0x2 appEntity_, 0x4 tierEntity_, 0x8 nodeEntity_, 0x10 backend_.
	 * With a bit clear, that field's getter still returns the initFields default, but nothing is
	 * serialized for it.
	 */
	private int bitField0_;
	public static final int TYPE_FIELD_NUMBER = 1;
	private AffectedEntityType type_;
	public static final int APP_ENTITY_FIELD_NUMBER = 2;
	private EntityRef appEntity_;
	public static final int TIER_ENTITY_FIELD_NUMBER = 3;
	private AffectedEntityFilter tierEntity_;
	public static final int NODE_ENTITY_FIELD_NUMBER = 4;
	private TierAffectedEntityFilter nodeEntity_;
	public static final int BACKEND_FIELD_NUMBER = 5;
	private NodeFilter backend_;
	/**
	 * Cache for isInitialized: -1 means not yet computed, 0 means false, 1 means true.
	 */
	private byte memoizedIsInitialized;
	/**
	 * Cache for getSerializedSize, -1 until the first computation; writeTo relies on it being
	 * filled before writing.
	 */
	private int memoizedSerializedSize;
	private static final long serialVersionUID = 0L;

	/**
	 * Takes only the builder's unknown fields here; this constructor sets no field values or
	 * presence bits itself.
	 */
	private AffectedEntityInfo(GeneratedMessage.Builder<?> builder) {
		super(builder);
		this.memoizedIsInitialized = -1;
		this.memoizedSerializedSize = -1;
		this.unknownFields = builder.getUnknownFields();
	}

	/**
	 * Builds the bare shared default instance with empty unknown fields; initFields in the static
	 * block then supplies its field values.
	 */
	private AffectedEntityInfo(boolean noInit) {
		this.memoizedIsInitialized = -1;
		this.memoizedSerializedSize = -1;
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	public static AffectedEntityInfo getDefaultInstance() {
		return defaultInstance;
	}

	public AffectedEntityInfo getDefaultInstanceSelf() {
		return defaultInstance;
	}

	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	/**
	 * Parses one message from the stream. Each tag is the field number shifted left three bits,
	 * ORed with the wire type. So tag 8 is field 1 as a varint, and tags 18, 26, 34 and 42 are
	 * fields 2 to 5 as length-delimited messages. Reading stops at tag 0 (end of input) or when
	 * parseUnknownField reports an end-group tag.
	 */
	private AffectedEntityInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		this.memoizedIsInitialized = -1;
		this.memoizedSerializedSize = -1;
		// control-flow flag from the agent; parsing loops normally while it is zero
		int guard = AgentState.guard;
		// Defaults go in before any reading, so a field missing from the input still reads as APP
		// or as the sub-message's default instance.
		initFields();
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
					// Unrecognized tags are kept in unknownFields, so writeTo writes them back
					// out; a false return marks the end of this message.
					if (parseUnknownField(input, unknownFields, extensionRegistry, tag))
						continue;
					done = true;
					if (guard == 0)
						continue;
				case 8:
					int rawValue = input.readEnum();
					AffectedEntityType value = AffectedEntityType.valueOf(rawValue);
					// An enum number with no matching constant is stored as a raw varint under
					// field 1 in the unknown fields. type_ and its presence bit are left as they
					// were, so the value is preserved rather than dropped.
					if (value == null) {
						unknownFields.mergeVarintField(1, rawValue);
						if (guard == 0)
							continue;
					}
					this.bitField0_ |= 1;
					this.type_ = value;
					if (guard == 0)
						continue;
				case 18:
					AffectedEntitiesBuilder subBuilder = null;
					// If field 2 was already read, the new occurrence is merged into a builder of
					// the earlier value rather than replacing it. This follows protobuf's rule
					// that a singular message field seen twice merges.
					if ((this.bitField0_ & 0x2) == 2)
						subBuilder = this.appEntity_.toBuilder10();
					this.appEntity_ = ((EntityRef) input.readMessage(EntityRef.PARSER, extensionRegistry));
					if (subBuilder != null) {
						subBuilder.mergeOther(this.appEntity_);
						this.appEntity_ = subBuilder.buildPartial();
					}
					this.bitField0_ |= 2;
					if (guard == 0)
						continue;
				case 26:
					BTAffectedEntitiesBuilder subBuilder1 = null;
					if ((this.bitField0_ & 0x4) == 4)
						subBuilder1 = this.tierEntity_.newBuilderCopy();
					this.tierEntity_ = ((AffectedEntityFilter) input.readMessage(AffectedEntityFilter.PARSER,
							extensionRegistry));
					if (subBuilder1 != null) {
						subBuilder1.mergeBTAffectedEntities(this.tierEntity_);
						this.tierEntity_ = subBuilder1.buildPartial();
					}
					this.bitField0_ |= 4;
					if (guard == 0)
						continue;
				case 34:
					TierAffectedEntitiesBuilder subBuilder2 = null;
					if ((this.bitField0_ & 0x8) == 8)
						subBuilder2 = this.nodeEntity_.createBuilderFromThis();
					this.nodeEntity_ = ((TierAffectedEntityFilter) input.readMessage(TierAffectedEntityFilter.PARSER,
							extensionRegistry));
					if (subBuilder2 != null) {
						subBuilder2.mergeFromEntities(this.nodeEntity_);
						this.nodeEntity_ = subBuilder2.buildPartial();
					}
					this.bitField0_ |= 8;
					if (guard == 0)
						continue;
				case 42:
				}
				// Tag 42 (field 5) is handled here, after the switch, with the same
				// merge-on-repeat steps as fields 2 to 4.
				NodeFilterBuilder subBuilder3 = null;
				if ((this.bitField0_ & 0x10) == 16)
					subBuilder3 = this.backend_.toBuilderSelf();
				this.backend_ = ((NodeFilter) input.readMessage(NodeFilter.parser, extensionRegistry));
				if (subBuilder3 != null) {
					subBuilder3.mergeFrom(this.backend_);
					this.backend_ = subBuilder3.buildPartial();
				}
				this.bitField0_ |= 16;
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
			// Runs on success and on failure alike, so even a partial message has its unknown
			// fields set.
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	public static final Descriptors.Descriptor getTypeDescriptor() {
		return ProtoDescriptors.getDescriptor38();
	}

	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return ProtoDescriptors.getAccessorTable38().ensureFieldAccessorsInitialized(AffectedEntityInfo.class,
				AffectedEntityInfoBuilder.class);
	}

	public Parser<AffectedEntityInfo> getParserForType() {
		return PARSER;
	}

	/**
	 * Each has method tests one presence bit; the getters return their field either way, giving
	 * the initFields default when the bit is clear.
	 */
	public boolean hasEntityType() {
		return ((this.bitField0_ & 0x1) == 1);
	}

	public AffectedEntityType getEntityType() {
		return this.type_;
	}

	/**
	 * Tests bit 0x2, the presence of appEntity_ (field 2).
	 */
	public boolean hasEntityName() {
		return ((this.bitField0_ & 0x2) == 2);
	}

	public EntityRef getEntityName() {
		return this.appEntity_;
	}

	/**
	 * Returns the same object as getEntityName, typed through its interface.
	 */
	public MachineAffectedEntitiesOrBuilder getEntityDetails() {
		return this.appEntity_;
	}

	/**
	 * Tests bit 0x4, the presence of tierEntity_ (field 3), which getEntityIdentifier and
	 * getEntityStatus return.
	 */
	public boolean hasEntityDetails() {
		return ((this.bitField0_ & 0x4) == 4);
	}

	public AffectedEntityFilter getEntityIdentifier() {
		return this.tierEntity_;
	}

	public AffectedEntityOrBuilder getEntityStatus() {
		return this.tierEntity_;
	}

	/**
	 * Tests bit 0x8, the presence of nodeEntity_ (field 4), which getEntityOwner and
	 * getEntityScope return.
	 */
	public boolean hasEntityStatus() {
		return ((this.bitField0_ & 0x8) == 8);
	}

	public TierAffectedEntityFilter getEntityOwner() {
		return this.nodeEntity_;
	}

	public AffectedEntitiesOrBuilder getEntityScope() {
		return this.nodeEntity_;
	}

	/**
	 * Tests bit 0x10, the presence of backend_ (field 5), which getEntityOptions and
	 * getEntityMetadata return.
	 */
	public boolean hasEntityScope() {
		return ((this.bitField0_ & 0x10) == 16);
	}

	public NodeFilter getEntityOptions() {
		return this.backend_;
	}

	public NodeMatchOrBuilder getEntityMetadata() {
		return this.backend_;
	}

	/**
	 * Sets APP for the enum and each sub-message type's shared default instance; the presence bits
	 * are not touched.
	 */
	private void initFields() {
		this.type_ = AffectedEntityType.APP;
		this.appEntity_ = EntityRef.getDefaultInstance();
		this.tierEntity_ = AffectedEntityFilter.getDefaultInstance();
		this.nodeEntity_ = TierAffectedEntityFilter.getDefaultInstance();
		this.backend_ = NodeFilter.getDefaultInstance();
	}

	/**
	 * Field 1 is the only field required. Each sub-message is validated only when its bit is set,
	 * so an absent one never fails the check. The first outcome is cached in
	 * memoizedIsInitialized.
	 */
	public final boolean isInitialized() {
		byte isInitialized = this.memoizedIsInitialized;
		if (isInitialized != -1)
			return (isInitialized == 1);
		if (!(hasEntityType())) {
			this.memoizedIsInitialized = 0;
			return false;
		}
		if ((hasEntityName()) && (!(getEntityName().isInitialized()))) {
			this.memoizedIsInitialized = 0;
			return false;
		}
		if ((hasEntityDetails()) && (!(getEntityIdentifier().isInitialized()))) {
			this.memoizedIsInitialized = 0;
			return false;
		}
		if ((hasEntityStatus()) && (!(getEntityOwner().isInitialized()))) {
			this.memoizedIsInitialized = 0;
			return false;
		}
		if ((hasEntityScope()) && (!(getEntityOptions().isInitialized()))) {
			this.memoizedIsInitialized = 0;
			return false;
		}
		this.memoizedIsInitialized = 1;
		return true;
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		// Sizes are computed and cached first, so nested messages already know their lengths when
		// writeMessage writes each length prefix.
		getSerializedSize();
		// Fields go out in ascending field-number order and only when flagged; unknown fields are
		// appended last.
		if ((this.bitField0_ & 0x1) == 1)
			output.writeEnum(1, this.type_.getNumber());
		if ((this.bitField0_ & 0x2) == 2)
			output.writeMessage(2, this.appEntity_);
		if ((this.bitField0_ & 0x4) == 4)
			output.writeMessage(3, this.tierEntity_);
		if ((this.bitField0_ & 0x8) == 8)
			output.writeMessage(4, this.nodeEntity_);
		if ((this.bitField0_ & 0x10) == 16)
			output.writeMessage(5, this.backend_);
		getUnknownFields().writeTo(output);
	}

	public int getSerializedSize() {
		int size = this.memoizedSerializedSize;
		if (size != -1)
			return size;
		size = 0;
		// Each term counts the tag, any length prefix and the payload. For example, field 1
		// holding an enum number below 128 costs 2 bytes: one for tag 8 and one for the varint.
		if ((this.bitField0_ & 0x1) == 1)
			size += CodedOutputStream.computeEnumSize(1, this.type_.getNumber());
		if ((this.bitField0_ & 0x2) == 2)
			size += CodedOutputStream.computeMessageSize(2, this.appEntity_);
		if ((this.bitField0_ & 0x4) == 4)
			size += CodedOutputStream.computeMessageSize(3, this.tierEntity_);
		if ((this.bitField0_ & 0x8) == 8)
			size += CodedOutputStream.computeMessageSize(4, this.nodeEntity_);
		if ((this.bitField0_ & 0x10) == 16)
			size += CodedOutputStream.computeMessageSize(5, this.backend_);
		size += getUnknownFields().getSerializedSize();
		this.memoizedSerializedSize = size;
		return size;
	}

	@Override
	protected Object writeReplace() throws ObjectStreamException {
		return super.writeReplace();
	}

	public static AffectedEntityInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
		return ((AffectedEntityInfo) PARSER.parseFrom(data));
	}

	public static AffectedEntityInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return ((AffectedEntityInfo) PARSER.parseFrom(data, extensionRegistry));
	}

	public static AffectedEntityInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return ((AffectedEntityInfo) PARSER.parseFrom(data));
	}

	public static AffectedEntityInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return ((AffectedEntityInfo) PARSER.parseFrom(data, extensionRegistry));
	}

	public static AffectedEntityInfo parseFrom(InputStream input) throws IOException {
		return ((AffectedEntityInfo) PARSER.parseFrom(input));
	}

	public static AffectedEntityInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return ((AffectedEntityInfo) PARSER.parseFrom(input, extensionRegistry));
	}

	public static AffectedEntityInfo parseDelimitedFrom(InputStream input) throws IOException {
		return ((AffectedEntityInfo) PARSER.parseDelimitedFrom(input));
	}

	public static AffectedEntityInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return ((AffectedEntityInfo) PARSER.parseDelimitedFrom(input, extensionRegistry));
	}

	public static AffectedEntityInfo parseFrom(CodedInputStream input) throws IOException {
		return ((AffectedEntityInfo) PARSER.parseFrom(input));
	}

	public static AffectedEntityInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return ((AffectedEntityInfo) PARSER.parseFrom(input, extensionRegistry));
	}

	public static AffectedEntityInfoBuilder newBuilder() {
		return AffectedEntityInfoBuilder.newInstance();
	}

	public AffectedEntityInfoBuilder newBuilderInstance() {
		return newBuilder();
	}

	/**
	 * toBuilderCopy and toBuilder route through here, giving a fresh builder that mergeInfo seeds
	 * with the prototype.
	 */
	public static AffectedEntityInfoBuilder newBuilder(AffectedEntityInfo prototype) {
		return newBuilder().mergeInfo(prototype);
	}

	public AffectedEntityInfoBuilder toBuilderCopy() {
		return newBuilder(this);
	}

	/**
	 * The null second argument only selects the builder's constructor overload.
	 */
	protected AffectedEntityInfoBuilder createBuilder(GeneratedMessage.BuilderParent parent) {
		AffectedEntityInfoBuilder builder = new AffectedEntityInfoBuilder(parent, null);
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
		// Created with the non-parsing constructor and then given defaults; getDefaultInstance and
		// getDefaultInstanceForType both return this one shared object.
		defaultInstance = new AffectedEntityInfo(true);
		defaultInstance.initFields();
	}

	static boolean shouldUseFieldBuilders() {
		return alwaysUseFieldBuilders;
	}

	/**
	 * These package-level setters write private fields directly and return the value written.
	 * Apart from setBitField0, none of them touches the presence bits, so a sub-message set this
	 * way is serialized only once its bit is also set.
	 */
	static EntityRef setAppEntity(AffectedEntityInfo message, EntityRef value) {
		return (message.appEntity_ = value);
	}

	static AffectedEntityFilter setTierEntity(AffectedEntityInfo message, AffectedEntityFilter value) {
		return (message.tierEntity_ = value);
	}

	static TierAffectedEntityFilter setNodeEntity(AffectedEntityInfo message, TierAffectedEntityFilter value) {
		return (message.nodeEntity_ = value);
	}

	static NodeFilter setBackend(AffectedEntityInfo message, NodeFilter value) {
		return (message.backend_ = value);
	}

	static int setBitField0(AffectedEntityInfo message, int value) {
		return (message.bitField0_ = value);
	}

	/**
	 * The tag argument only selects this package-visible overload over the private one; callers
	 * pass null.
	 */
	AffectedEntityInfo(GeneratedMessage.Builder builder, BuilderTag tag) {
		this(builder);
	}

	static AffectedEntityType setType(AffectedEntityInfo message, AffectedEntityType value) {
		return (message.type_ = value);
	}

	/**
	 * Lets code in this package, such as a parser, reach the private parsing constructor by
	 * passing null as the tag.
	 */
	AffectedEntityInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderTag tag)
			throws InvalidProtocolBufferException {
		this(input, extensionRegistry);
	}
}
