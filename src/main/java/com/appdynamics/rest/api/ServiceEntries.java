/*
 * Holds an immutable protocol-buffer message made of two repeated message lists. Entries of
 * ServiceInfoMessage (field 1) are exposed through the item accessors, and groups of
 * KeyValueMessage (field 2) through the ref accessors. A message is either decoded from a
 * CodedInputStream or built from a DualListMessageBuilder, and every static parse method delegates
 * to PARSER. With no scalar fields there are no presence bits, so an absent list simply reads as
 * empty. getSerializedSize memoizes the encoded length, then writeTo emits all entries, then all
 * groups, then unknown fields; package-level static helpers let other classes in the package read
 * and replace both lists.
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

public final class ServiceEntries extends GeneratedMessage implements
		EntityListsOrBuilder {
	// Use ServiceEntries.newBuilder() to construct.
	private ServiceEntries(GeneratedMessage.Builder<?> builder) {
		super(builder);
		// Unknown fields gathered by the builder are carried into the message, so writeTo can emit
		// them again.
		this.extraFields = builder.getUnknownFields();
	}

	/**
	 * The flag is not read and only selects this overload. initFields is skipped here, so the
	 * static block calls it afterwards.
	 */
	private ServiceEntries(boolean noInit) {
		this.extraFields = UnknownFieldSet.getDefaultInstance();
	}

	private static final ServiceEntries defaultInstance;

	public static ServiceEntries getDefaultInstance() {
		return defaultInstance;
	}

	public ServiceEntries getDefaultInstanceForType() {
		return defaultInstance;
	}

	private final UnknownFieldSet extraFields;

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return this.extraFields;
	}

	/**
	 * Reads tags until tag 0 (end of input) or until parseUnknownField returns false on an
	 * end-group tag. A tag is field number * 8 + wire type, so 10 is field 1 and 18 is field 2,
	 * both length-delimited (type 2).
	 */
	private ServiceEntries(CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		// Starts both lists as the shared empty list, so a list never seen in the input stays
		// empty.
		initFields();
		// Bit 0x1 tracks entries and bit 0x2 tracks groups. Each bit is set once its list has been
		// replaced by a private ArrayList that can be appended to.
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
				// Entries and groups may be interleaved in the input; each list keeps the order in
				// which its own elements appeared.
				case 10: {
					// The first entry replaces the shared empty list, which cannot be added to.
					// Later entries append to the same ArrayList.
					if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
						entries = new java.util.ArrayList<ServiceInfoMessage>();
						mutable_bitField0_ |= 0x00000001;
					}
					entries.add(input.readMessage(ServiceInfoMessage.PARSER,
							extensionRegistry));
					break;
				}
				case 18: {
					// The same first-use swap as for entries, tracked with its own bit so the two
					// lists are replaced independently.
					if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
						groups = new java.util.ArrayList<KeyValueMessage>();
						mutable_bitField0_ |= 0x00000002;
					}
					groups.add(input.readMessage(KeyValueMessage.PARSER,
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
			// Runs on success and failure alike. Only lists that were actually filled are wrapped
			// read-only; untouched ones remain the shared empty list.
			if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
				entries = java.util.Collections.unmodifiableList(entries);
			}
			if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
				groups = java.util.Collections.unmodifiableList(groups);
			}
			this.extraFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	public static final Descriptors.Descriptor getDescriptor() {
		return ProtoDescriptors.getDescriptor15();
	}

	@Override
	protected FieldAccessorTable internalGetFieldAccessorTable() {
		return ProtoDescriptors.getAccessorTable15().ensureFieldAccessorsInitialized(
				ServiceEntries.class, DualListMessageBuilder.class);
	}

	public static Parser<ServiceEntries> PARSER = new ServiceEntriesParser();

	@Override
	public Parser<ServiceEntries> getParserForType() {
		return PARSER;
	}

	// repeated entries = 1;
	public static final int ENTRIES_FIELD_NUMBER = 1;
	private java.util.List<ServiceInfoMessage> entries;

	/**
	 * The item accessors read entries; the ref accessors further down read groups.
	 */
	@Override
	public java.util.List<ServiceInfoMessage> getItemList() {
		return entries;
	}

	@Override
	public java.util.List<? extends EntityItemOrBuilder> getItemOrBuilderList() {
		return entries;
	}

	@Override
	public int getItemCount() {
		return entries.size();
	}

	@Override
	public ServiceInfoMessage getItem(int index) {
		return entries.get(index);
	}

	@Override
	public EntityItemOrBuilder getItemOrBuilder(int index) {
		return entries.get(index);
	}

	// repeated groups = 2;
	public static final int GROUPS_FIELD_NUMBER = 2;
	private java.util.List<KeyValueMessage> groups;

	@Override
	public java.util.List<KeyValueMessage> getRefList() {
		return groups;
	}

	@Override
	public java.util.List<? extends KeyValueMessageOrBuilder> getRefOrBuilderList() {
		return groups;
	}

	@Override
	public int getRefCount() {
		return groups.size();
	}

	@Override
	public KeyValueMessage getRef(int index) {
		return groups.get(index);
	}

	@Override
	public KeyValueMessageOrBuilder getRefOrBuilder(int index) {
		return groups.get(index);
	}

	private void initFields() {
		entries = java.util.Collections.emptyList();
		groups = java.util.Collections.emptyList();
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
		// Every entry and then every group must be initialized, and the first failure returns at
		// once. Empty lists pass, so a message with no elements counts as initialized.
		for (int i = 0; i < getItemCount(); i++) {
			if (!getItem(i).isInitialized()) {
				memoizedIsInitialized = 0;
				return false;
			}
		}
		for (int i = 0; i < getRefCount(); i++) {
			if (!getRef(i).isInitialized()) {
				memoizedIsInitialized = 0;
				return false;
			}
		}
		memoizedIsInitialized = 1;
		return true;
	}

	@Override
	public void writeTo(CodedOutputStream output) throws java.io.IOException {
		// Computes and memoizes sizes first, including those of nested messages, which
		// writeMessage needs for the length prefixes it writes.
		getSerializedSize();
		// All entries are written before any group, so a message decoded from interleaved input
		// re-encodes with each field's elements together.
		for (int i = 0; i < entries.size(); i++) {
			output.writeMessage(1, entries.get(i));
		}
		for (int i = 0; i < groups.size(); i++) {
			output.writeMessage(2, groups.get(i));
		}
		getUnknownFields().writeTo(output);
	}

	private int memoizedSerializedSize = -1;

	/**
	 * Example: one entry whose own size is 3 plus one empty group gives (1 tag + 1 length + 3) +
	 * (1 + 1 + 0) = 7. The total is cached and never recomputed.
	 */
	@Override
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1)
			return size;
		size = 0;
		for (int i = 0; i < entries.size(); i++) {
			size += CodedOutputStream.computeMessageSize(1, entries.get(i));
		}
		for (int i = 0; i < groups.size(); i++) {
			size += CodedOutputStream.computeMessageSize(2, groups.get(i));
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

	public static ServiceEntries parseFrom(
			com.google.protobuf.ByteString data)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static ServiceEntries parseFrom(
			com.google.protobuf.ByteString data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static ServiceEntries parseFrom(byte[] data)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static ServiceEntries parseFrom(byte[] data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static ServiceEntries parseFrom(java.io.InputStream input)
			throws java.io.IOException {
		return PARSER.parseFrom(input);
	}

	public static ServiceEntries parseFrom(java.io.InputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws java.io.IOException {
		return PARSER.parseFrom(input, extensionRegistry);
	}

	public static ServiceEntries parseDelimitedFrom(
			java.io.InputStream input) throws java.io.IOException {
		return PARSER.parseDelimitedFrom(input);
	}

	public static ServiceEntries parseDelimitedFrom(
			java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
			throws java.io.IOException {
		return PARSER.parseDelimitedFrom(input, extensionRegistry);
	}

	public static ServiceEntries parseFrom(CodedInputStream input)
			throws java.io.IOException {
		return PARSER.parseFrom(input);
	}

	public static ServiceEntries parseFrom(CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws java.io.IOException {
		return PARSER.parseFrom(input, extensionRegistry);
	}

	public static DualListMessageBuilder newBuilder() {
		return DualListMessageBuilder.newInstance();
	}

	@Override
	public DualListMessageBuilder newBuilderForType() {
		return newBuilder();
	}

	/**
	 * Copies the prototype's lists into a fresh builder via mergeFrom.
	 */
	public static DualListMessageBuilder newBuilder(ServiceEntries prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	@Override
	public DualListMessageBuilder toBuilder() {
		return newBuilder(this);
	}

	@Override
	protected DualListMessageBuilder newBuilderForType(
			GeneratedMessage.BuilderParent parent) {
		return new DualListMessageBuilder(parent, null);
	}

	// Package-level entry points for the parser and builder classes.
	ServiceEntries(CodedInputStream input,
			ExtensionRegistryLite extensionRegistry, BuilderTag marker)
			throws InvalidProtocolBufferException {
		// marker is not read; it only gives this overload a signature distinct from the private
		// constructor.
		this(input, extensionRegistry);
	}

	ServiceEntries(GeneratedMessage.Builder builder, BuilderTag marker) {
		this(builder);
	}

	static {
		// The default instance has both lists empty and no unknown fields, so its serialized size
		// is 0.
		defaultInstance = new ServiceEntries(true);
		defaultInstance.initFields();
	}

	static boolean isAlwaysUseFieldBuildersB() {
		return alwaysUseFieldBuilders;
	}

	/**
	 * Returns the raw list, which may be the shared empty list or a read-only list from parsing.
	 */
	static java.util.List getEntriesOf(ServiceEntries x) {
		return x.entries;
	}

	/**
	 * Returns the value just assigned; groups uses the same pattern below.
	 */
	static java.util.List setEntriesOf(ServiceEntries x, java.util.List y) {
		return x.entries = y;
	}

	static java.util.List getGroupsOf(ServiceEntries x) {
		return x.groups;
	}

	static java.util.List setGroupsOf(ServiceEntries x, java.util.List y) {
		return x.groups = y;
	}

	static boolean isAlwaysUseFieldBuildersA() {
		return alwaysUseFieldBuilders;
	}

	static boolean isAlwaysUseFieldBuildersC() {
		return alwaysUseFieldBuilders;
	}
}
