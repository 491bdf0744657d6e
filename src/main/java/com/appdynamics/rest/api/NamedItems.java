/*
 * Holds an immutable protocol-buffer message with a required string name (field 1) and a repeated
 * list of StringPairMessage items (field 2), read through the ListingOrBuilder accessors. A
 * message is either decoded from a CodedInputStream or built from a NamedListMessageBuilder, and
 * every static parseFrom and parseDelimitedFrom overload delegates to PARSER. Encoding first
 * memoizes the total size in getSerializedSize. writeTo then emits the name only when its presence
 * bit is set, each item in order, and finally the unknown fields kept from parsing. Package-level
 * static helpers let other classes in the package read and replace the private name, items and
 * presence bits.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

public final class NamedItems extends GeneratedMessage implements
		ListingOrBuilder {
	// Use NamedItems.newBuilder() to construct.
	private NamedItems(GeneratedMessage.Builder<?> builder) {
		super(builder);
		// Unknown fields gathered by the builder are carried into the message, so writeTo can emit
		// them again.
		this.extraFields = builder.getUnknownFields();
	}

	/**
	 * The flag is not read and only selects this overload. initFields is skipped here, so the
	 * static block must call it afterwards.
	 */
	private NamedItems(boolean noInit) {
		this.extraFields = UnknownFieldSet.getDefaultInstance();
	}

	private static final NamedItems defaultInstance;

	public static NamedItems getDefaultInstance() {
		return defaultInstance;
	}

	public NamedItems getDefaultInstanceForType() {
		return defaultInstance;
	}

	private final UnknownFieldSet extraFields;

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return this.extraFields;
	}

	/**
	 * Reads tags until tag 0 (end of input) or until parseUnknownField returns false on an
	 * end-group tag. Known fields are routed by tag and everything else is saved in unknownFields.
	 * A tag is field number * 8 + wire type, so 10 is field 1 and 18 is field 2, both
	 * length-delimited (type 2).
	 */
	private NamedItems(CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		// Starts from the defaults, so fields absent from the input read as an empty name and an
		// empty shared list.
		initFields();
		// Local bit 0x2 marks that items has been swapped for a private ArrayList. It is separate
		// from bitField0, which records presence for the finished message.
		int mutable_bitField0_ = 0;
		UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					done = true;
					break;
				default: {
					if (!parseUnknownField(input, unknownFields,
							extensionRegistry, tag)) {
						done = true;
					}
					break;
				}
				case 10: {
					// If the name appears more than once, the last value read wins and the
					// presence bit stays set.
					bitField0 |= 0x00000001;
					name = input.readBytes();
					break;
				}
				case 18: {
					// The first item replaces the shared empty list from initFields, which cannot
					// be added to. Later items append to the same ArrayList.
					if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
						items = new java.util.ArrayList<StringPairMessage>();
						mutable_bitField0_ |= 0x00000002;
					}
					items.add(input.readMessage(StringPairMessage.PARSER,
							extensionRegistry));
					break;
				}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// Attaches the partly decoded message to the exception, so callers can see what was
			// read before the failure.
			throw e.setUnfinishedMessage(this);
		} catch (java.io.IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage())
					.setUnfinishedMessage(this);
		} finally {
			// Runs on success and failure alike, so even a partial message exposes a read-only
			// list and its collected unknown fields.
			if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
				items = java.util.Collections.unmodifiableList(items);
			}
			this.extraFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	public static final Descriptors.Descriptor getDescriptor() {
		return ProtoDescriptors.getDescriptor6();
	}

	@Override
	protected FieldAccessorTable internalGetFieldAccessorTable() {
		return ProtoDescriptors.getAccessorTable6().ensureFieldAccessorsInitialized(
				NamedItems.class, NamedListMessageBuilder.class);
	}

	public static Parser<NamedItems> PARSER = new NamedItemsParser();

	@Override
	public Parser<NamedItems> getParserForType() {
		return PARSER;
	}

	/**
	 * Bit 0x1 means the name is present. Only hasName, writeTo and getSerializedSize read it.
	 */
	private int bitField0;
	// required string name = 1;
	public static final int NAME_FIELD_NUMBER = 1;
	/**
	 * Holds either a String or a ByteString. The two getters below convert on demand and cache the
	 * converted form.
	 */
	private java.lang.Object name;

	@Override
	public boolean hasName() {
		return ((bitField0 & 0x00000001) == 0x00000001);
	}

	/**
	 * The decoded String is cached only when the bytes are valid UTF-8. Invalid bytes are decoded
	 * again on every call, and getNameBytes keeps returning the original bytes.
	 */
	@Override
	public java.lang.String getName() {
		final java.lang.Object ref = name;
		if (ref instanceof java.lang.String) {
			return (java.lang.String) ref;
		} else {
			final com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
			final java.lang.String s = bs.toStringUtf8();
			if (bs.isValidUtf8()) {
				name = s;
			}
			return s;
		}
	}

	/**
	 * Encodes once and caches the ByteString, so later size and write calls reuse the same bytes.
	 */
	@Override
	public com.google.protobuf.ByteString getNameBytes() {
		final java.lang.Object ref = name;
		if (ref instanceof java.lang.String) {
			final com.google.protobuf.ByteString b = com.google.protobuf.ByteString
					.copyFromUtf8((java.lang.String) ref);
			name = b;
			return b;
		} else {
			return (com.google.protobuf.ByteString) ref;
		}
	}

	// repeated items = 2;
	public static final int ITEMS_FIELD_NUMBER = 2;
	/**
	 * Either the shared empty list from initFields or a read-only list made at the end of parsing.
	 */
	private java.util.List<StringPairMessage> items;

	@Override
	public java.util.List<StringPairMessage> getItemList() {
		return items;
	}

	@Override
	public java.util.List<? extends ItemOrBuilder> getItemOrBuilderList() {
		return items;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public StringPairMessage getItem(int index) {
		return items.get(index);
	}

	@Override
	public ItemOrBuilder getItemOrBuilder(int index) {
		return items.get(index);
	}

	private void initFields() {
		name = "";
		items = java.util.Collections.emptyList();
	}

	/**
	 * Tri-state cache: -1 not yet computed, 0 false, 1 true.
	 */
	private byte memoizedIsInitialized = -1;

	@Override
	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized != -1)
			return isInitialized == 1;
		// The name is required, so a message without it is uninitialized even when every item is
		// initialized. Each item must also be initialized, and the first failure returns at once.
		if (!hasName()) {
			memoizedIsInitialized = 0;
			return false;
		}
		for (int i = 0; i < getItemCount(); i++) {
			if (!getItem(i).isInitialized()) {
				memoizedIsInitialized = 0;
				return false;
			}
		}
		memoizedIsInitialized = 1;
		return true;
	}

	@Override
	public void writeTo(CodedOutputStream output) throws java.io.IOException {
		// Computes and memoizes sizes first, including those of nested items, which writeMessage
		// needs for the length prefixes it writes.
		getSerializedSize();
		// The name is written only when present. The empty default from initFields has no presence
		// bit, so it is left out.
		if (((bitField0 & 0x00000001) == 0x00000001)) {
			output.writeBytes(1, getNameBytes());
		}
		for (int i = 0; i < items.size(); i++) {
			output.writeMessage(2, items.get(i));
		}
		// Unknown fields go after the known fields, so bytes this class does not decode survive a
		// round trip.
		getUnknownFields().writeTo(output);
	}

	private int memoizedSerializedSize = -1;

	/**
	 * Example: name "ab" with no items or unknown fields gives 1 tag byte + 1 length byte + 2 data
	 * bytes = 4. The result is cached and never recomputed, so it reflects the fields as they were
	 * at the first call.
	 */
	@Override
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1)
			return size;
		size = 0;
		if (((bitField0 & 0x00000001) == 0x00000001)) {
			size += CodedOutputStream.computeBytesSize(1, getNameBytes());
		}
		for (int i = 0; i < items.size(); i++) {
			size += CodedOutputStream.computeMessageSize(2, items.get(i));
		}
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	private static final long serialVersionUID = 0L;

	@Override
	protected java.lang.Object writeReplace()
			throws java.io.ObjectStreamException {
		return super.writeReplace();
	}

	public static NamedItems parseFrom(com.google.protobuf.ByteString data)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static NamedItems parseFrom(
			com.google.protobuf.ByteString data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static NamedItems parseFrom(byte[] data)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static NamedItems parseFrom(byte[] data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static NamedItems parseFrom(java.io.InputStream input)
			throws java.io.IOException {
		return PARSER.parseFrom(input);
	}

	public static NamedItems parseFrom(java.io.InputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws java.io.IOException {
		return PARSER.parseFrom(input, extensionRegistry);
	}

	public static NamedItems parseDelimitedFrom(java.io.InputStream input)
			throws java.io.IOException {
		return PARSER.parseDelimitedFrom(input);
	}

	public static NamedItems parseDelimitedFrom(java.io.InputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws java.io.IOException {
		return PARSER.parseDelimitedFrom(input, extensionRegistry);
	}

	public static NamedItems parseFrom(CodedInputStream input)
			throws java.io.IOException {
		return PARSER.parseFrom(input);
	}

	public static NamedItems parseFrom(CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws java.io.IOException {
		return PARSER.parseFrom(input, extensionRegistry);
	}

	public static NamedListMessageBuilder newBuilder() {
		return NamedListMessageBuilder.newInstance();
	}

	@Override
	public NamedListMessageBuilder newBuilderForType() {
		return newBuilder();
	}

	/**
	 * Copies the prototype's fields into a fresh builder via mergeFrom.
	 */
	public static NamedListMessageBuilder newBuilder(NamedItems prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	@Override
	public NamedListMessageBuilder toBuilder() {
		return newBuilder(this);
	}

	@Override
	protected NamedListMessageBuilder newBuilderForType(
			GeneratedMessage.BuilderParent parent) {
		return new NamedListMessageBuilder(parent, null);
	}

	// Package-level entry points for the parser and builder classes.
	NamedItems(CodedInputStream input,
			ExtensionRegistryLite extensionRegistry, BuilderTag marker)
			throws InvalidProtocolBufferException {
		// marker is not read; it only gives this overload a signature distinct from the private
		// constructor.
		this(input, extensionRegistry);
	}

	NamedItems(GeneratedMessage.Builder builder, BuilderTag marker) {
		this(builder);
	}

	static {
		// The default instance gets an empty name and empty items, with no presence bit set, so
		// hasName is false and isInitialized reports false.
		defaultInstance = new NamedItems(true);
		defaultInstance.initFields();
	}

	static boolean isAlwaysUseFieldBuildersB() {
		return alwaysUseFieldBuilders;
	}

	/**
	 * Returns the raw field, which may be a String or a ByteString.
	 */
	static java.lang.Object getNameOf(NamedItems x) {
		return x.name;
	}

	/**
	 * Returns the value just assigned.
	 */
	static java.lang.Object setNameOf(NamedItems x, java.lang.Object y) {
		return x.name = y;
	}

	static java.util.List getItemsOf(NamedItems x) {
		return x.items;
	}

	static java.util.List setItemsOf(NamedItems x, java.util.List y) {
		return x.items = y;
	}

	/**
	 * Replaces the whole presence mask rather than OR-ing in a single bit.
	 */
	static int setBitFieldOf(NamedItems x, int y) {
		return x.bitField0 = y;
	}

	static boolean isAlwaysUseFieldBuildersA() {
		return alwaysUseFieldBuilders;
	}
}
