/*
 * Holds an immutable protobuf message with a required string name (field 1) and a repeated list of
 * TextList entries (field 2). The stream constructor reads tags until the input ends, records the
 * name's presence in bitField and collects items into a list that is frozen when parsing stops;
 * the parseFrom overloads reach it through PARSER. The name is kept as either a String or a
 * ByteString, is converted lazily in whichever direction a caller asks for, and the result is
 * cached. Serialization, the size and the initialized check follow the presence bit and are
 * memoized, and static setters give same-package code direct access to the fields.
 */
package com.appdynamics.deployer.api;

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
import com.fenvetra.protocol.agent.util.FlowFlag;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NamedItemsMessage extends GeneratedMessage implements TextContainerOrBuilder {
	/**
	 * Builds from a builder's current state and keeps its unknown fields, so writeTo emits them
	 * again.
	 */
	private NamedItemsMessage(GeneratedMessage.Builder<?> builder) {
		super((GeneratedMessage.Builder)builder);
		this.unknownFields = builder.getUnknownFields();
	}

	/**
	 * Used only for the default instance; the static block fills the fields afterwards through
	 * initFields.
	 */
	private NamedItemsMessage(boolean noInit) {
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	private static final NamedItemsMessage defaultInstance;

	public static NamedItemsMessage getDefaultInstance() {
		return defaultInstance;
	}

	public NamedItemsMessage getDefaultInstanceValue() {
		return defaultInstance;
	}

	private final UnknownFieldSet unknownFields;

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	// A non-zero flow flag makes every loop stop after its first pass.
	private NamedItemsMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		int flow = FlowFlag.value;
		// Defaults come first, so a missing name reads as the empty string and missing items as an
		// empty list.
		initFields();
		// Bit 0x2 marks that items was swapped for a mutable ArrayList during this parse.
		int beginningAssignment = 0;
		UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
		boolean done = false;
		try {
			do {
				if (done) {
					break;
				}
				// Tag 10 is field 1 and tag 18 is field 2, both length-delimited ((field << 3) |
				// 2); 0 marks the end of input.
				int readTag = input.readTag();
				readItems: {
					readName: {
						switch (readTag) {
						case 0:
							done = true;
							if (flow != 0) {
								break;
							}
							continue;
						case 10:
							break readName;
						case 18:
							break readItems;
						default:
							break;
						}
						// Unrecognized tags go to unknownFields; a false return means an end-group
						// tag ended this message.
						if (this.parseUnknownField(input, unknownFields, extensionRegistry, readTag)) {
							continue;
						}
						done = true;
						if (flow == 0) {
							continue;
						}
					}
					bitField |= 0x00000001;
					// Stored as raw bytes; decoding to a String waits until getValue is called.
					name = input.readBytes();
					if (flow == 0) {
						continue;
					}
				}
				// The first item replaces the unmodifiable list from initFields with an ArrayList.
				if ((beginningAssignment & 0x00000002) != 0x00000002) {
					items = new ArrayList<TextList>();
					beginningAssignment |= 0x00000002;
				}
				items.add(input.readMessage(TextList.PARSER, extensionRegistry));
			} while (flow == 0);
		} catch (InvalidProtocolBufferException e) {
			// The partly read message is attached, so callers can see what was parsed before the
			// failure.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Runs even on failure, so a partial message still gets a read-only list and its
			// unknown fields.
			if ((beginningAssignment & 0x00000002) == 0x00000002) {
				items = Collections.unmodifiableList(items);
			}
			this.unknownFields = unknownFields.build();
			this.makeExtensionsImmutable();
		}
	}

	public static final Descriptors.Descriptor getDescriptor() {
		return ApiDescriptors.getThirdMessageDescriptor();
	}

	@Override
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return ApiDescriptors.getThirdMessageAccessorTable().ensureFieldAccessorsInitialized(
				NamedItemsMessage.class, ItemListBuilder.class);
	}

	@Override
	public Parser<NamedItemsMessage> getParserForType() {
		return PARSER;
	}

	/**
	 * Bit 0x1 marks the name as present; the items list has no presence bit.
	 */
	private int bitField;
	public static final int NAME_FIELD_NUMBER = 1;
	/**
	 * Holds either a String or a ByteString; the two getters swap one for the other and cache the
	 * result.
	 */
	private Object name;

	public boolean hasValue() {
		return ((bitField & 0x00000001) == 0x00000001);
	}

	public String getValue() {
		Object ref = name;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			// The decoded String replaces the bytes only when they are valid UTF-8; otherwise the
			// original bytes stay, so serialization writes them back unchanged, while the caller
			// gets a string with replacement characters.
			if (bs.isValidUtf8()) {
				name = s;
			}
			return s;
		}
	}

	public ByteString getValueBytes() {
		Object ref = name;
		if (ref instanceof String) {
			// Encodes once and caches the result, so later calls, including those from writeTo and
			// getSerializedSize, reuse the same ByteString.
			ByteString b = ByteString.copyFromUtf8((String) ref);
			name = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int ITEMS_FIELD_NUMBER = 2;
	private List<TextList> items;

	public List<TextList> getItemsList() {
		return items;
	}

	public List<? extends StringListOrBuilder> getItemsOrBuilderList() {
		return items;
	}

	public int getItemsCount() {
		return items.size();
	}

	public TextList getItems(int index) {
		return items.get(index);
	}

	public StringListOrBuilder getItemsOrBuilder(int index) {
		return items.get(index);
	}

	private void initFields() {
		name = "";
		items = Collections.emptyList();
	}

	/**
	 * -1 means not yet computed, 0 means false and 1 means true.
	 */
	private byte memoizedIsInitialized = -1;

	@Override
	public final boolean isInitialized() {
		int flow = FlowFlag.value;
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized != -1)
			return isInitialized == 1;

		// The name is required, and the nested TextList entries are checked in order; the first
		// uninitialized one makes the result false.
		if (!hasValue()) {
			memoizedIsInitialized = 0;
			return false;
		}

		for (int i = 0; i < getItemsCount(); i++) {
			if (!getItems(i).isInitialized()) {
				memoizedIsInitialized = 0;
				return false;
			}
			if (flow != 0) {
				break;
			}
		}
		memoizedIsInitialized = 1;
		return true;
	}

	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		int flow = FlowFlag.value;
		// Computing the size first fills the nested size caches that writeMessage reads for its
		// length prefixes.
		getSerializedSize();
		if ((bitField & 0x00000001) == 0x00000001) {
			// Goes through getValueBytes, so a String name is encoded to UTF-8 once and then
			// reused.
			output.writeBytes(1, getValueBytes());
		}
		for (int i = 0; i < items.size(); i++) {
			output.writeMessage(2, items.get(i));
			if (flow != 0) {
				break;
			}
		}
		getUnknownFields().writeTo(output);
	}

	private int memoizedSerializedSize = -1;

	@Override
	public int getSerializedSize() {
		int flow = FlowFlag.value;
		int size = memoizedSerializedSize;
		if (size != -1)
			return size;

		size = 0;
		if ((bitField & 0x00000001) == 0x00000001) {
			// Example: a name of "abc" adds 5 bytes: one for tag 10, one for the length 3 and
			// three for the text.
			size += CodedOutputStream.computeBytesSize(1, getValueBytes());
		}
		for (int i = 0; i < items.size(); i++) {
			size += CodedOutputStream.computeMessageSize(2, items.get(i));
			if (flow != 0) {
				break;
			}
		}
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	private static final long serialVersionUID = 0L;

	@Override
	protected Object writeReplace() throws ObjectStreamException {
		return super.writeReplace();
	}

	/**
	 * Every parseFrom and parseDelimitedFrom overload below delegates here; the delimited forms
	 * first read a varint length prefix.
	 */
	public static Parser<NamedItemsMessage> PARSER = new ItemParser();

	public static NamedItemsMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static NamedItemsMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static NamedItemsMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static NamedItemsMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static NamedItemsMessage parseFrom(InputStream input) throws IOException {
		return PARSER.parseFrom(input);
	}

	public static NamedItemsMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
		return PARSER.parseFrom(input, extensionRegistry);
	}

	public static NamedItemsMessage parseDelimitedFrom(InputStream input) throws IOException {
		return PARSER.parseDelimitedFrom(input);
	}

	public static NamedItemsMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
		return PARSER.parseDelimitedFrom(input, extensionRegistry);
	}

	public static NamedItemsMessage parseFrom(CodedInputStream input) throws IOException {
		return PARSER.parseFrom(input);
	}

	public static NamedItemsMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
		return PARSER.parseFrom(input, extensionRegistry);
	}

	public static ItemListBuilder newBuilder() {
		return ItemListBuilder.create();
	}

	public ItemListBuilder newBuilderForTypeInstance() {
		return newBuilder();
	}

	public static ItemListBuilder newBuilder(NamedItemsMessage prototype) {
		// Starts a fresh builder and merges the prototype's fields into it.
		return newBuilder().mergeItemList(prototype);
	}

	public ItemListBuilder toBuilderInstance() {
		return newBuilder(this);
	}

	protected ItemListBuilder createBuilder(GeneratedMessage.BuilderParent parent) {
		return new ItemListBuilder(parent);
	}

	@Override
	protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return createBuilder(parent);
	}

	@Override
	public Message.Builder toBuilder() {
		return toBuilderInstance();
	}

	@Override
	public Message.Builder newBuilderForType() {
		return newBuilderForTypeInstance();
	}

	@Override
	public Message getDefaultInstanceForType() {
		return getDefaultInstanceValue();
	}

	/**
	 * Package-level route to the private parsing constructor; the BuilderAccess argument is not
	 * used.
	 */
	NamedItemsMessage(
			CodedInputStream input,
			ExtensionRegistryLite extensionRegistry,
			BuilderAccess di) throws InvalidProtocolBufferException {
		this(input, extensionRegistry);
	}

	static boolean useFieldBuilders() {
		return alwaysUseFieldBuilders;
	}

	NamedItemsMessage(
			GeneratedMessage.Builder builder,
			BuilderAccess di) {
		this(builder);
	}

	/**
	 * Writes name directly without setting bit 0x1; presence changes only through setBitField.
	 */
	static Object setNameField(NamedItemsMessage message, Object name) {
		message.name = name;
		return name;
	}

	static List setItemsField(NamedItemsMessage message, List items) {
		message.items = items;
		return items;
	}

	static int setBitField(NamedItemsMessage message, int bitField) {
		message.bitField = bitField;
		return bitField;
	}

	/**
	 * Returns whichever form, String or ByteString, is cached at the moment.
	 */
	static Object getNameField(NamedItemsMessage message) {
		return message.name;
	}

	static List getItemsField(NamedItemsMessage message) {
		return message.items;
	}

	static boolean useFieldBuildersInBuilder() {
		return alwaysUseFieldBuilders;
	}

	static {
		// bitField stays 0 here, so the default instance reports no name and fails isInitialized.
		defaultInstance = new NamedItemsMessage(true);
		defaultInstance.initFields();
	}
}
