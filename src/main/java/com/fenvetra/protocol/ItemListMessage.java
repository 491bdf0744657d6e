/*
 * Immutable protobuf message carrying one repeated field of Record entries, field number 1, plus
 * whatever unknown fields came off the wire. The stream constructor reads tags until the input
 * ends, appending each length-delimited Record to a list and putting other fields into an
 * UnknownFieldSet; any list it created is wrapped as unmodifiable once parsing stops, even on
 * error. Serialization first computes and caches the byte size, then writes each item as field 1
 * followed by the unknown fields. Every static parseFrom and parseDelimitedFrom overload delegates
 * to PARSER, and builders come from ItemListBuilder12.
 */
package com.fenvetra.protocol;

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

public final class ItemListMessage extends GeneratedMessage implements ItemListMessageOrBuilder {
	/**
	 * Shared empty instance created in the static block; both getDefaultInstance and
	 * getDefaultInstanceForType3 hand out this same object.
	 */
	private static final ItemListMessage defaultInstance;
	/**
	 * Parser behind every static parse overload below and the one getParserForType returns.
	 */
	public static Parser<ItemListMessage> PARSER = new ItemListParser2();
	private final UnknownFieldSet unknownFields;

	/**
	 * Cache for isInitialized: -1 means not computed yet, 1 means true.
	 */
	private byte memoizedIsInitialized;

	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	/**
	 * Cached encoded size; -1 means getSerializedSize has not computed it yet.
	 */
	private int memoizedSerializedSize = -1;
	/**
	 * Field 1 with the length-delimited wire type 2 gives tag (1 << 3) | 2 = 10, the value the
	 * parsing switch matches.
	 */
	public static final int ITEMS_FIELD_NUMBER = 1;
	@SuppressWarnings("hiding")
	private static final long serialVersionUID = 0;
	/**
	 * Set to Collections.emptyList by initFields; the stream constructor replaces it only once a
	 * first item arrives.
	 */
	private List<Record> items;

	/**
	 * Takes only the unknown fields from the builder and does not call initFields, so items stays
	 * null until it is assigned through setItems.
	 */
	private ItemListMessage(GeneratedMessage.Builder<?> builder) {
		super((GeneratedMessage.Builder) builder);
		this.memoizedIsInitialized = -1;
		this.unknownFields = builder.getUnknownFields();
	}

	/**
	 * Used only for the default instance; the static block calls initFields afterwards so its
	 * items list is empty rather than null.
	 */
	private ItemListMessage(boolean noInit) {
		this.memoizedIsInitialized = -1;
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	public static ItemListMessage getDefaultInstance() {
		return ItemListMessage.defaultInstance;
	}

	public ItemListMessage getDefaultInstanceForType3() {
		return ItemListMessage.defaultInstance;
	}

	/**
	 * Reads fields until tag 0; on any failure the exception carries this partly built message
	 * through setUnfinishedMessage, so callers can still reach the items read before the error.
	 */
	private ItemListMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		super();
		int flag = AgentState.flag;
		this.memoizedIsInitialized = -1;
		initFields();
		// Records whether a private ArrayList replaced the shared empty list, so add never targets
		// the immutable emptyList and the finally block wraps only a list this constructor
		// created.
		boolean mutable_items = false;
		UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			do {
				if (done) {
					return;
				}
				int tag = input.readTag();
				// Tag 10 is field 1 (items); tag 0 ends the input; anything else is kept as an unknown field.
				readItem: {
					switch (tag) {
						case 0:
							done = true;
							if (flag != 0) {
								break;
							}
							continue;
						case 10:
							break readItem;
						default:
							break;
					}
					// parseUnknownField returns false for an end-group tag, which stops parsing
					// the same way tag 0 does.
					if (this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
						continue;
					}
					done = true;
					if (flag == 0) {
						continue;
					}
				}
				if (!mutable_items) {
					this.items = new ArrayList<Record>();
					mutable_items = true;
				}
				// readMessage reads the length prefix and parses one Record within it; repeated
				// occurrences of field 1 each append, so duplicates are kept in wire order.
				this.items.add(input.readMessage(Record.PARSER, extensionRegistry));
			} while (flag == 0);
		} catch (InvalidProtocolBufferException e) {
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			// A plain IOException is rewrapped so callers see one exception type with the partial
			// message attached.
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Runs on success and on failure alike, so the message attached to a thrown exception
			// also has an unmodifiable list and built unknown fields.
			if (mutable_items) {
				this.items = Collections.unmodifiableList(this.items);
			}

			this.unknownFields = unknownFields.build();
			this.makeExtensionsImmutable();
		}
	}

	public static final Descriptors.Descriptor getDescriptor() {
		return ProtoDescriptors3.getMessageDescriptor9();
	}

	@Override
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return ProtoDescriptors3.getAccessorTable9().ensureFieldAccessorsInitialized(ItemListMessage.class,
				ItemListBuilder12.class);
	}

	@Override
	public Parser<ItemListMessage> getParserForType() {
		return ItemListMessage.PARSER;
	}

	public List<Record> getItemsList() {
		return this.items;
	}

	public List<? extends RecordOrBuilder> getItemsOrBuilderList() {
		return this.items;
	}

	public int getItemsCount() {
		return this.items.size();
	}

	public Record getItems(int index) {
		return this.items.get(index);
	}

	public RecordOrBuilder getItemsOrBuilder(int index) {
		return this.items.get(index);
	}

	private void initFields() {
		this.items = Collections.emptyList();
	}

	@Override
	public final boolean isInitialized() {
		// No field is required, so the first call stores 1 and every call returns true.
		byte isInitialized = this.memoizedIsInitialized;
		if (isInitialized != -1) {
			return isInitialized == 1;
		}
		this.memoizedIsInitialized = 1;
		return true;
	}

	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		int flag = AgentState.flag;
		// Computing the size first caches this message's size and, through computeMessageSize,
		// each item's size before writeMessage writes the length prefixes.
		this.getSerializedSize();
		int i = 0;
		while (i < this.items.size()) {
			output.writeMessage(1, this.items.get(i));
			++i;
			if (flag != 0) {
				break;
			}
		}

		this.getUnknownFields().writeTo(output);
	}

	@Override
	public int getSerializedSize() {
		int flag = AgentState.flag;
		int size = this.memoizedSerializedSize;
		if (size != -1) {
			return size;
		}
		size = 0;
		int i = 0;
		while (i < this.items.size()) {
			// Each item costs its tag, its varint length and its body; a 5-byte Record counts 1 +
			// 1 + 5 = 7 bytes.
			size += CodedOutputStream.computeMessageSize(1, this.items.get(i));
			++i;
			if (flag != 0) {
				break;
			}
		}

		// Unknown fields are written after the items in writeTo, so their encoded size is added
		// here.
		size += this.getUnknownFields().getSerializedSize();
		this.memoizedSerializedSize = size;
		return size;
	}

	@Override
	protected Object writeReplace() throws ObjectStreamException {
		return super.writeReplace();
	}

	public static ItemListMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
		return ItemListMessage.PARSER.parseFrom(data);
	}

	public static ItemListMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return ItemListMessage.PARSER.parseFrom(data, extensionRegistry);
	}

	public static ItemListMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return ItemListMessage.PARSER.parseFrom(data);
	}

	public static ItemListMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return ItemListMessage.PARSER.parseFrom(data, extensionRegistry);
	}

	public static ItemListMessage parseFrom(InputStream input) throws IOException {
		return ItemListMessage.PARSER.parseFrom(input);
	}

	public static ItemListMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return ItemListMessage.PARSER.parseFrom(input, extensionRegistry);
	}

	public static ItemListMessage parseDelimitedFrom(InputStream input) throws IOException {
		return ItemListMessage.PARSER.parseDelimitedFrom(input);
	}

	public static ItemListMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return ItemListMessage.PARSER.parseDelimitedFrom(input, extensionRegistry);
	}

	public static ItemListMessage parseFrom(CodedInputStream input) throws IOException {
		return ItemListMessage.PARSER.parseFrom(input);
	}

	public static ItemListMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return ItemListMessage.PARSER.parseFrom(input, extensionRegistry);
	}

	public static ItemListBuilder12 newBuilder() {
		return ItemListBuilder12.newBuilderInstance();
	}

	public ItemListBuilder12 newBuilderForType21() {
		return ItemListMessage.newBuilder();
	}

	/**
	 * Starts from an empty builder and merges the prototype's items and unknown fields into it.
	 */
	public static ItemListBuilder12 newBuilder(ItemListMessage prototype) {
		return ItemListMessage.newBuilder().mergeFromItemList(prototype);
	}

	public ItemListBuilder12 toBuilder17() {
		return ItemListMessage.newBuilder(this);
	}

	/**
	 * The returned builder is nested under the given parent rather than standing alone.
	 */
	protected ItemListBuilder12 newBuilderWithParent(GeneratedMessage.BuilderParent parent) {
		return new ItemListBuilder12(parent, null);
	}

	@Override
	protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return this.newBuilderWithParent(parent);
	}

	@Override
	public Message.Builder toBuilder() {
		return this.toBuilder17();
	}

	@Override
	public Message.Builder newBuilderForType() {
		return this.newBuilderForType21();
	}

	@Override
	public Message getDefaultInstanceForType() {
		return this.getDefaultInstanceForType3();
	}

	static {
		defaultInstance = new ItemListMessage(true);
		ItemListMessage.defaultInstance.initFields();
	}

	@SuppressWarnings("unused")
	ItemListMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker context)
			throws InvalidProtocolBufferException {
		this(input, extensionRegistry);
	}

	static boolean usesFieldBuilders() {
		return GeneratedMessage.alwaysUseFieldBuilders;
	}

	@SuppressWarnings("unused")
	ItemListMessage(GeneratedMessage.Builder builder, BuilderMarker context) {
		this(builder);
	}

	/**
	 * Assigns the given list as is, without copying or wrapping it, and returns that same list.
	 */
	static List setItems(ItemListMessage message, List items) {
		message.items = items;
		return items;
	}

	static List getItems(ItemListMessage message) {
		return message.items;
	}

	static boolean usesFieldBuilders2() {
		return GeneratedMessage.alwaysUseFieldBuilders;
	}
}
