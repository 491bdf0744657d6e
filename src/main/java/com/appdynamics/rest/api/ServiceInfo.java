/*
 * A protobuf message with four string fields (title, summary, ownerId and region, numbers 1 to 4)
 * and a repeated KeyValueMessage field (number 5). Instances come from the stream-parsing
 * constructor behind PARSER, from a ConfigEntryBuilder through the builder constructor, or from
 * the shared DEFAULT_INSTANCE. Each string field holds either a String or a ByteString and is
 * converted on access, with the result cached. Presence bits in bitField0_ drive isInitialized,
 * getSerializedSize and writeTo. The package-level static setters and getters give builder code
 * raw access to the fields.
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

/**
 * Message type whose builder is ConfigEntryBuilder, as wired in the accessor table and the
 * newBuilder methods.
 */
public final class ServiceInfo extends GeneratedMessage implements ConfigEntryOwner {

	/**
	 * Returns the single shared default instance, whose fields are empty strings and an empty item
	 * list.
	 */
	public static ServiceInfo defaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public ServiceInfo defaultInstanceOf() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return unknownFields;
	}

	/**
	 * Holds fields with tags this message does not know, so writeTo and getSerializedSize include
	 * them again.
	 */
	private final UnknownFieldSet unknownFields;

	private ServiceInfo(
			CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
		int branchMode = AgentState.branchMode;
		// Defaults are set first, so any field absent from the input reads as an empty string or
		// an empty list.
		initFields();
		// Local flags; bit 0x10 records that items_ was replaced by a fresh ArrayList during this
		// parse.
		int mutable_bitField0_ = 0;
		UnknownFieldSet.Builder unknownFields =
				UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			do {
				if (done) {
					return;
				}
				// Each tag is the field number shifted left by 3, OR'd with the wire type. For
				// example, 10 is field 1 with wire type 2 (length-delimited), and 42 is field 5.
				int tag = input.readTag();
				// with a non-zero branchMode each case falls through into the next one
				switch (tag) {
				// A tag of 0 means the input has ended.
				case 0:
					done = true;
					if (branchMode == 0) {
						continue;
					}
				default: {
					// Unrecognized tags are stored in unknownFields; a false return, such as on an
					// end-group tag, stops the parse.
					if (parseUnknownField(input, unknownFields,
							extensionRegistry, tag)) {
						continue;
					}
					done = true;
					if (branchMode == 0) {
						continue;
					}
				}
				case 10: {
					bitField0_ |= 0x00000001;
					// Raw bytes are stored without UTF-8 decoding; getTitle decodes them later, on
					// demand.
					title_ = input.readBytes();
					if (branchMode == 0) {
						continue;
					}
				}
				case 18: {
					bitField0_ |= 0x00000002;
					summary_ = input.readBytes();
					if (branchMode == 0) {
						continue;
					}
				}
				case 26: {
					bitField0_ |= 0x00000004;
					ownerId_ = input.readBytes();
					if (branchMode == 0) {
						continue;
					}
				}
				case 34: {
					bitField0_ |= 0x00000008;
					region_ = input.readBytes();
					if (branchMode == 0) {
						continue;
					}
				}
				case 42: {
					// The first item replaces the shared empty list with a fresh ArrayList, and
					// later items reuse it.
					if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
						items_ = new ArrayList<KeyValueMessage>();
						mutable_bitField0_ |= 0x00000010;
					}
					items_.add(input.readMessage(KeyValueMessage.PARSER, extensionRegistry));
				}
				}
			} while (branchMode == 0);
		} catch (InvalidProtocolBufferException e) {
			// Attaches this partly filled message, so callers can reach whatever was read before
			// the error.
			throw e.setUnfinishedMessage(this);
		} catch (java.io.IOException e) {
			// Other I/O failures are rethrown as InvalidProtocolBufferException carrying the
			// partial message.
			throw new InvalidProtocolBufferException(
					e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Runs on success and failure alike, so even a partial message has a frozen item list
			// and built unknown fields.
			if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
				items_ = Collections.unmodifiableList(items_);
			}
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}
	public static final Descriptors.Descriptor
	getDescriptor() {
		return ProtoDescriptors.getDescriptor26();
	}

	@Override
	protected FieldAccessorTable
	internalGetFieldAccessorTable() {
		return ProtoDescriptors.getAccessorTable26()
				.ensureFieldAccessorsInitialized(
						ServiceInfo.class, ConfigEntryBuilder.class);
	}

	/**
	 * Shared by getParserForType and every static parseFrom and parseDelimitedFrom overload below.
	 */
	public static Parser<ServiceInfo> PARSER =
			new KdParser();

	@Override
	public Parser<ServiceInfo> getParserForType() {
		return PARSER;
	}

	/**
	 * Presence bits: 0x1 title, 0x2 summary, 0x4 ownerId, 0x8 region.
	 */
	private int bitField0_;
	public static final int TITLE_FIELD_NUMBER = 1;
	private Object title_;

	public boolean hasTitle() {
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}
	/**
	 * Decodes a stored ByteString as UTF-8 but caches the String only when the bytes are valid.
	 * Invalid bytes are kept as they were, so they serialize back unchanged while each call
	 * decodes again.
	 */
	public String getTitle() {
		Object ref = title_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			ByteString bs = 
					(ByteString) ref;
			String s = bs.toStringUtf8();
			if (bs.isValidUtf8()) {
				title_ = s;
			}
			return s;
		}
	}
	/**
	 * Encodes a stored String as UTF-8 and caches the ByteString, so later serialization skips
	 * re-encoding.
	 */
	public ByteString
	getTitleBytes() {
		Object ref = title_;
		if (ref instanceof String) {
			ByteString b = 
					ByteString.copyFromUtf8((String) ref);
			title_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int SUMMARY_FIELD_NUMBER = 2;
	private Object summary_;

	public boolean hasSummary() {
		return ((bitField0_ & 0x00000002) == 0x00000002);
	}
	/**
	 * Same lazy String/ByteString scheme as getTitle, applied to field 2.
	 */
	public String getSummary() {
		Object ref = summary_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			ByteString bs = 
					(ByteString) ref;
			String s = bs.toStringUtf8();
			if (bs.isValidUtf8()) {
				summary_ = s;
			}
			return s;
		}
	}
	public ByteString
	getSummaryBytes() {
		Object ref = summary_;
		if (ref instanceof String) {
			ByteString b = 
					ByteString.copyFromUtf8((String) ref);
			summary_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int OWNER_ID_FIELD_NUMBER = 3;
	private Object ownerId_;

	public boolean hasOwnerId() {
		return ((bitField0_ & 0x00000004) == 0x00000004);
	}
	/**
	 * Same lazy conversion as getTitle, for field 3.
	 */
	public String getOwnerId() {
		Object ref = ownerId_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			ByteString bs = 
					(ByteString) ref;
			String s = bs.toStringUtf8();
			if (bs.isValidUtf8()) {
				ownerId_ = s;
			}
			return s;
		}
	}
	public ByteString
	getOwnerIdBytes() {
		Object ref = ownerId_;
		if (ref instanceof String) {
			ByteString b = 
					ByteString.copyFromUtf8((String) ref);
			ownerId_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int REGION_FIELD_NUMBER = 4;
	private Object region_;

	public boolean hasRegion() {
		return ((bitField0_ & 0x00000008) == 0x00000008);
	}
	/**
	 * Same lazy conversion as getTitle, for field 4.
	 */
	public String getRegion() {
		Object ref = region_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			ByteString bs = 
					(ByteString) ref;
			String s = bs.toStringUtf8();
			if (bs.isValidUtf8()) {
				region_ = s;
			}
			return s;
		}
	}
	public ByteString
	getRegionBytes() {
		Object ref = region_;
		if (ref instanceof String) {
			ByteString b = 
					ByteString.copyFromUtf8((String) ref);
			region_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int ITEMS_FIELD_NUMBER = 5;
	private List<KeyValueMessage> items_;

	/**
	 * Returns the stored list itself; after parsing it is either unmodifiable or the shared empty
	 * list.
	 */
	public List<KeyValueMessage> getItemsList() {
		return items_;
	}
	public List<? extends KeyValueMessageOrBuilder> getItemsOrBuilderList() {
		return items_;
	}
	public int getItemsCount() {
		return items_.size();
	}
	public KeyValueMessage getItems(int index) {
		return items_.get(index);
	}
	public KeyValueMessageOrBuilder getItemsOrBuilder(
			int index) {
		return items_.get(index);
	}

	/**
	 * Default values: empty strings are present as values, but their presence bits stay clear.
	 */
	private void initFields() {
		title_ = "";
		summary_ = "";
		ownerId_ = "";
		region_ = "";
		items_ = Collections.emptyList();
	}
	/**
	 * Cache for isInitialized: -1 not yet computed, 0 false, 1 true.
	 */
	private byte memoizedIsInitialized = -1;
	@Override
	public final boolean isInitialized() {
		int branchMode = AgentState.branchMode;
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized != -1) return isInitialized == 1;

		// Summary, ownerId and region must be present; title is not checked.
		if (!hasSummary()) {
			memoizedIsInitialized = 0;
			return false;
		}
		if (!hasOwnerId()) {
			memoizedIsInitialized = 0;
			return false;
		}
		if (!hasRegion()) {
			memoizedIsInitialized = 0;
			return false;
		}
		// Every item must in turn pass its own required-field checks.
		for (int i = 0; i < getItemsCount(); i++) {
			if (!getItems(i).isInitialized()) {
				memoizedIsInitialized = 0;
				return false;
			}
			if (branchMode != 0) {
				break;
			}
		}
		memoizedIsInitialized = 1;
		return true;
	}

	@Override
	public void writeTo(CodedOutputStream output)
			throws IOException {
		int branchMode = AgentState.branchMode;
		// Computes and caches the sizes before writing, including nested message sizes that
		// writeMessage needs.
		getSerializedSize();
		// Only fields whose presence bit is set are written, in field-number order, followed by
		// the unknown fields.
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			output.writeBytes(1, getTitleBytes());
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			output.writeBytes(2, getSummaryBytes());
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			output.writeBytes(3, getOwnerIdBytes());
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			output.writeBytes(4, getRegionBytes());
		}
		for (int i = 0; i < items_.size(); i++) {
			output.writeMessage(5, items_.get(i));
			if (branchMode != 0) {
				break;
			}
		}
		getUnknownFields().writeTo(output);
	}

	/**
	 * Cached byte size, -1 until first computed; the message is not changed after construction, so
	 * the cache stays valid.
	 */
	private int memoizedSerializedSize = -1;

	public int getSerializedSize() {
		int branchMode = AgentState.branchMode;
		int size = memoizedSerializedSize;
		if (size != -1) return size;

		size = 0;
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			// Each present string costs a tag byte, a varint length and its bytes; for example, a
			// title of "ab" adds 1 + 1 + 2 = 4 bytes.
			size += CodedOutputStream
					.computeBytesSize(1, getTitleBytes());
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			size += CodedOutputStream
					.computeBytesSize(2, getSummaryBytes());
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			size += CodedOutputStream
					.computeBytesSize(3, getOwnerIdBytes());
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			size += CodedOutputStream
					.computeBytesSize(4, getRegionBytes());
		}
		for (int i = 0; i < items_.size(); i++) {
			// Each item adds its tag, its varint length prefix and its own serialized size.
			size += CodedOutputStream
					.computeMessageSize(5, items_.get(i));
			if (branchMode != 0) {
				break;
			}
		}
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	private static final long serialVersionUID = 0L;
	@Override
	protected Object writeReplace()
			throws ObjectStreamException {
		// Java serialization goes through the base class's replacement object instead of this
		// object's fields.
		return super.writeReplace();
	}

	public static ServiceInfo parseFrom(
			ByteString data)
					throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}
	public static ServiceInfo parseFrom(
			ByteString data,
			ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}
	public static ServiceInfo parseFrom(byte[] data)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}
	public static ServiceInfo parseFrom(
			byte[] data,
			ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}
	public static ServiceInfo parseFrom(InputStream input)
			throws IOException {
		return PARSER.parseFrom(input);
	}
	public static ServiceInfo parseFrom(
			InputStream input,
			ExtensionRegistryLite extensionRegistry)
					throws IOException {
		return PARSER.parseFrom(input, extensionRegistry);
	}
	/**
	 * Reads a varint length prefix first, so several messages can follow one another on the same
	 * stream.
	 */
	public static ServiceInfo parseDelimitedFrom(InputStream input)
			throws IOException {
		return PARSER.parseDelimitedFrom(input);
	}
	public static ServiceInfo parseDelimitedFrom(
			InputStream input,
			ExtensionRegistryLite extensionRegistry)
					throws IOException {
		return PARSER.parseDelimitedFrom(input, extensionRegistry);
	}
	public static ServiceInfo parseFrom(
			CodedInputStream input)
					throws IOException {
		return PARSER.parseFrom(input);
	}
	public static ServiceInfo parseFrom(
			CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)
					throws IOException {
		return PARSER.parseFrom(input, extensionRegistry);
	}
	public static ConfigEntryBuilder newBuilder() { return ConfigEntryBuilder.newBuilder(); }
	public ConfigEntryBuilder newBuilderInstance() {
		return newBuilder();
	}
	/**
	 * Returns a new builder prefilled with all of the prototype's fields through mergeEntry.
	 */
	public static ConfigEntryBuilder newBuilderFrom(ServiceInfo prototype) {
		return newBuilder().mergeEntry(prototype);
	}
	public ConfigEntryBuilder toBuilderCopy() { return newBuilderFrom(this); }

	/**
	 * Creates a builder nested under a parent, which is told when the builder changes.
	 */
	protected ConfigEntryBuilder
	newBuilderWithParent(
			BuilderParent parent) {
		ConfigEntryBuilder builder = new ConfigEntryBuilder(parent, null);
		return builder;
	}

	@Override
	protected Message.Builder newBuilderForType(BuilderParent parent) {
		return newBuilderWithParent(parent);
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
		return defaultInstanceOf();
	}

	private ServiceInfo(
			GeneratedMessage.Builder<?> builder) {
		super(builder);
		this.unknownFields = builder.getUnknownFields();
	}
	/**
	 * Used only for DEFAULT_INSTANCE; the string fields stay null until initFields runs in the
	 * static block.
	 */
	private ServiceInfo(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }
	private static final ServiceInfo DEFAULT_INSTANCE;
	static {
		// The default instance is built once when the class loads and then shared.
		DEFAULT_INSTANCE = new ServiceInfo(true);
		DEFAULT_INSTANCE.initFields();
	}

	/**
	 * Package constructor with a marker argument that forwards to the parsing constructor.
	 */
	ServiceInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderTag marker) throws InvalidProtocolBufferException {
		this(input, extensionRegistry);

	}

	static boolean shouldUseFieldBuilders() {
		// Exposes the base class's alwaysUseFieldBuilders flag to the package, as
		// fieldBuildersEnabled also does.
		return alwaysUseFieldBuilders;
	}

	ServiceInfo(GeneratedMessage.Builder builder, BuilderTag marker) {
		this(builder);

	}

	/**
	 * Raw field write that does not touch bitField0_, so presence needs a matching setBitField
	 * call. For example, setting a title without bit 0x1 leaves it out of writeTo.
	 */
	static Object setTitle(ServiceInfo message, Object value) {
		return message.title_ = value;

	}

	static Object setSummary(ServiceInfo message, Object value) {
		return message.summary_ = value;

	}

	static Object setOwnerId(ServiceInfo message, Object value) {
		return message.ownerId_ = value;

	}

	static Object setRegion(ServiceInfo message, Object value) {
		return message.region_ = value;

	}

	static List setItems(ServiceInfo message, List value) {
		return message.items_ = value;

	}

	/**
	 * Replaces the whole presence word rather than OR-ing in bits.
	 */
	static int setBitField(ServiceInfo message, int value) {
		return message.bitField0_ = value;

	}

	/**
	 * Raw read returning whatever is stored, a String or a ByteString, with no conversion or
	 * caching.
	 */
	static Object getTitle(ServiceInfo message) {
		return message.title_;

	}

	static Object getSummary(ServiceInfo message) {
		return message.summary_;

	}

	static Object getOwnerId(ServiceInfo message) {
		return message.ownerId_;

	}

	static Object getRegion(ServiceInfo message) {
		return message.region_;

	}

	/**
	 * Returns the stored item list reference as it stands, with no copy.
	 */
	static List getItems(ServiceInfo message) {
		return message.items_;

	}

	static boolean fieldBuildersEnabled() {
		return alwaysUseFieldBuilders;

	}
}
