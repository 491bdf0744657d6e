/*
 * Holds an immutable protobuf message with a required 64-bit timestamp (field 1), a repeated list
 * of DeployerMessage entries (field 2) and an optional TextValue detail (field 3). The stream
 * constructor reads tags until the input ends, filling fields and setting presence bits in
 * bitField, and the parseFrom overloads reach it through PARSER. Serialization reads the same
 * bits, so a field is written only when its bit is set, and the size and the initialized check are
 * memoized after their first call. The static set...Field methods give same-package code direct
 * write access to the private fields and presence bits, and a shared default instance holds the
 * initial values.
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

public final class ItemsWithTimestampMessage extends GeneratedMessage implements DeployerResultListOrBuilder {
	/**
	 * Builds from a builder's current state and keeps the builder's unknown fields, so writeTo
	 * emits them again.
	 */
	private ItemsWithTimestampMessage(GeneratedMessage.Builder<?> builder) {
		super((GeneratedMessage.Builder)builder);
		this.unknownFields = builder.getUnknownFields();
	}

	/**
	 * Used only for the default instance; the flag is ignored, and the static block fills the
	 * fields afterwards through initFields.
	 */
	private ItemsWithTimestampMessage(boolean noInit) {
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	private static final ItemsWithTimestampMessage defaultInstance;

	public static ItemsWithTimestampMessage getDefaultInstance() {
		return defaultInstance;
	}

	public ItemsWithTimestampMessage getDefaultInstanceValue() {
		return defaultInstance;
	}

	private final UnknownFieldSet unknownFields;

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	// A non-zero flow flag makes every loop stop after its first pass.
	private ItemsWithTimestampMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		int flow = FlowFlag.value;
		// Defaults are set first, so fields absent from the input read as 0, an empty list and the
		// default TextValue.
		initFields();
		// Bit 0x2 records that items was swapped for a mutable ArrayList during this parse; it is
		// kept apart from bitField because the repeated field has no presence bit.
		int beginningAssignment = 0;
		UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
		boolean done = false;
		try {
			do {
				if (done) {
					break;
				}
				// Each tag is (field number << 3) | wire type, so 8 is field 1 as a varint, 18 and
				// 26 are fields 2 and 3 as length-delimited data, and 0 means the input ended.
				int readTag = input.readTag();
				// Labelled breaks route each known tag: leaving readTimestamp lands on the
				// timestamp read, leaving readItems skips to the list append, and leaving
				// readDetail skips to the detail merge.
				readDetail: {
					readItems: {
						readTimestamp: {
							switch (readTag) {
							case 0:
								done = true;
								if (flow != 0) {
									break;
								}
								continue;
							case 8:
								break readTimestamp;
							case 18:
								break readItems;
							case 26:
								break readDetail;
							default:
								break;
							}
							// Tags for other fields are kept in unknownFields; a false return
							// means an end-group tag was read, which ends this message.
							if (this.parseUnknownField(input, unknownFields, extensionRegistry, readTag)) {
								continue;
							}
							done = true;
							if (flow == 0) {
								continue;
							}
						}
						bitField |= 0x00000001;
						timestamp = input.readInt64();
						if (flow == 0) {
							continue;
						}
					}
					// The list from initFields cannot be appended to, so the first item swaps in
					// an ArrayList.
					if ((beginningAssignment & 0x00000002) != 0x00000002) {
						items = new ArrayList<DeployerMessage>();
						beginningAssignment |= 0x00000002;
					}
					items.add(input.readMessage(DeployerMessage.PARSER, extensionRegistry));
					if (flow == 0) {
						continue;
					}
				}
				StringValueBuilder subBuilder = null;
				// A repeated occurrence of field 3 is merged into the earlier value rather than
				// replacing it, as protobuf requires for singular message fields.
				if ((bitField & 0x00000002) == 0x00000002) {
					subBuilder = detail.toTypedBuilder();
				}
				detail = input.readMessage(TextValue.PARSER, extensionRegistry);
				if (subBuilder != null) {
					subBuilder.mergeValue(detail);
					detail = subBuilder.buildPartial();
				}
				bitField |= 0x00000002;
			} while (flow == 0);
		} catch (InvalidProtocolBufferException e) {
			// The partly read message is attached, so callers can see what was parsed before the
			// failure.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			// Other I/O errors are rewrapped, so callers see a single exception type.
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Runs on success and failure alike, so even a partial message gets a read-only list
			// and its unknown fields.
			if ((beginningAssignment & 0x00000002) == 0x00000002) {
				items = Collections.unmodifiableList(items);
			}
			this.unknownFields = unknownFields.build();
			this.makeExtensionsImmutable();
		}
	}

	public static final Descriptors.Descriptor getDescriptor() {
		return ApiDescriptors.getEighthMessageDescriptor();
	}

	@Override
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return ApiDescriptors.getEighthMessageAccessorTable().ensureFieldAccessorsInitialized(
				ItemsWithTimestampMessage.class, SnapshotBuilder.class);
	}

	@Override
	public Parser<ItemsWithTimestampMessage> getParserForType() {
		return PARSER;
	}

	/**
	 * Presence bits: 0x1 for the timestamp and 0x2 for detail; items has no bit and counts as
	 * present when it is non-empty.
	 */
	private int bitField;
	public static final int TIMESTAMP_FIELD_NUMBER = 1;
	private long timestamp;

	public boolean hasId() {
		return ((bitField & 0x00000001) == 0x00000001);
	}

	public long getId() {
		return timestamp;
	}

	public static final int ITEMS_FIELD_NUMBER = 2;
	private List<DeployerMessage> items;

	public List<DeployerMessage> getResultsList() {
		return items;
	}

	public List<? extends DeployerMessageOrBuilder> getResultsOrBuilderList() {
		return items;
	}

	public int getResultsCount() {
		return items.size();
	}

	public DeployerMessage getResults(int index) {
		return items.get(index);
	}

	public DeployerMessageOrBuilder getResultsOrBuilder(int index) {
		return items.get(index);
	}

	public static final int DETAIL_FIELD_NUMBER = 3;
	private TextValue detail;

	public boolean hasSummary() {
		return ((bitField & 0x00000002) == 0x00000002);
	}

	public TextValue getSummary() {
		return detail;
	}

	public TextValueOrBuilder getSummaryOrBuilder() {
		return detail;
	}

	private void initFields() {
		timestamp = 0L;
		items = Collections.emptyList();
		detail = TextValue.getDefaultInstance();
	}

	/**
	 * -1 means not yet computed, 0 means false and 1 means true.
	 */
	private byte memoizedIsInitialized = -1;

	@Override
	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized != -1)
			return isInitialized == 1;

		// Only the timestamp is required; items and detail may be absent.
		if (!hasId()) {
			memoizedIsInitialized = 0;
			return false;
		}

		memoizedIsInitialized = 1;
		return true;
	}

	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		int flow = FlowFlag.value;
		// Computing the size first also fills each nested message's size cache, which writeMessage
		// then reads when it writes the length prefixes.
		getSerializedSize();
		if ((bitField & 0x00000001) == 0x00000001) {
			output.writeInt64(1, timestamp);
		}
		// Each item gets its own field-2 tag and is written in list order.
		for (int i = 0; i < items.size(); i++) {
			output.writeMessage(2, items.get(i));
			if (flow != 0) {
				break;
			}
		}
		if ((bitField & 0x00000002) == 0x00000002) {
			output.writeMessage(3, detail);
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
			// Example: a timestamp of 5 takes 2 bytes, one for tag 8 and one for the varint; any
			// negative value takes 11, because it is sign-extended to a 10-byte varint.
			size += CodedOutputStream.computeInt64Size(1, timestamp);
		}
		for (int i = 0; i < items.size(); i++) {
			size += CodedOutputStream.computeMessageSize(2, items.get(i));
			if (flow != 0) {
				break;
			}
		}
		if ((bitField & 0x00000002) == 0x00000002) {
			size += CodedOutputStream.computeMessageSize(3, detail);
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
	public static Parser<ItemsWithTimestampMessage> PARSER = new VMessageParser();

	public static ItemsWithTimestampMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static ItemsWithTimestampMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static ItemsWithTimestampMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static ItemsWithTimestampMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static ItemsWithTimestampMessage parseFrom(InputStream input) throws IOException {
		return PARSER.parseFrom(input);
	}

	public static ItemsWithTimestampMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
		return PARSER.parseFrom(input, extensionRegistry);
	}

	public static ItemsWithTimestampMessage parseDelimitedFrom(InputStream input) throws IOException {
		return PARSER.parseDelimitedFrom(input);
	}

	public static ItemsWithTimestampMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
		return PARSER.parseDelimitedFrom(input, extensionRegistry);
	}

	public static ItemsWithTimestampMessage parseFrom(CodedInputStream input) throws IOException {
		return PARSER.parseFrom(input);
	}

	public static ItemsWithTimestampMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
		return PARSER.parseFrom(input, extensionRegistry);
	}

	public static SnapshotBuilder newBuilder() {
		return SnapshotBuilder.create();
	}

	public SnapshotBuilder newBuilderForTypeInstance() {
		return newBuilder();
	}

	public static SnapshotBuilder newBuilder(ItemsWithTimestampMessage prototype) {
		// Starts a fresh builder and merges the prototype's fields into it.
		return newBuilder().mergeSnapshot(prototype);
	}

	public SnapshotBuilder toBuilderInstance() {
		return newBuilder(this);
	}

	protected SnapshotBuilder createBuilder(GeneratedMessage.BuilderParent parent) {
		return new SnapshotBuilder(parent);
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
	ItemsWithTimestampMessage(
			CodedInputStream input,
			ExtensionRegistryLite extensionRegistry,
			BuilderAccess di) throws InvalidProtocolBufferException {
		this(input, extensionRegistry);
	}

	static boolean useFieldBuilders() {
		return alwaysUseFieldBuilders;
	}

	ItemsWithTimestampMessage(
			GeneratedMessage.Builder builder,
			BuilderAccess di) {
		this(builder);
	}

	/**
	 * Writes a private field directly and returns the value written; none of these setters touch
	 * bitField, so presence has to be set separately through setBitField.
	 */
	static long setTimestampField(ItemsWithTimestampMessage message, long timestamp) {
		message.timestamp = timestamp;
		return timestamp;
	}

	static List setItemsField(ItemsWithTimestampMessage message, List items) {
		message.items = items;
		return items;
	}

	static TextValue setDetailField(ItemsWithTimestampMessage message, TextValue detail) {
		message.detail = detail;
		return detail;
	}

	static int setBitField(ItemsWithTimestampMessage message, int bitField) {
		message.bitField = bitField;
		return bitField;
	}

	static List getItemsField(ItemsWithTimestampMessage message) {
		return message.items;
	}

	static boolean useFieldBuildersInBuilder() {
		return alwaysUseFieldBuilders;
	}

	static {
		// The noInit constructor leaves the fields unset, so initFields fills them here; bitField
		// stays 0, so the default reports neither a timestamp nor a detail.
		defaultInstance = new ItemsWithTimestampMessage(true);
		defaultInstance.initFields();
	}
}
