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

/**
 * Message with three length-delimited fields (name, value, note) and one int32 count. Each field
 * has a presence bit in bitField: 0x1 name, 0x2 value, 0x4 note, 0x8 count.
 */
public final class NodeInfo extends GeneratedMessage
		implements
		EntryOrBuilder2 {
	/**
	 * Shared empty instance built in the static block. It is created without parsing, so every
	 * presence bit is clear.
	 */
	private static final NodeInfo defaultInstance;
	private final UnknownFieldSet unknownFields;
	public static Parser<NodeInfo> parser;
	/**
	 * Presence bits are set only by parsing or through setBitField. writeTo and getSerializedSize
	 * emit only fields whose bit is set.
	 */
	private int bitField;
	public static final int NAME_FIELD_NUMBER = 2;
	public static final int VALUE_FIELD_NUMBER = 3;
	public static final int NOTE_FIELD_NUMBER = 4;
	public static final int COUNT_FIELD_NUMBER = 5;

	private NodeInfo(
			GeneratedMessage.Builder<?> builder) {
		super(builder);
		this.unknownFields = builder.getUnknownFields();
	}

	private NodeInfo(
			boolean noInit) {
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	public static NodeInfo getDefaultInstance() {
		return defaultInstance;
	}

	public NodeInfo getDefaultInstanceRef() {
		return defaultInstance;
	}

	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	/**
	 * Parses fields until tag 0 or an unparsable tag. A repeated tag overwrites the earlier value
	 * and sets the same bit again.
	 */
	private NodeInfo(
			CodedInputStream codedInputStream,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		// Defaults go in first, so a field absent from the input reads as empty or zero instead of
		// null.
		initFields();
		// When this flag is zero, each field read continues the loop for the next tag. When it is
		// nonzero, the do-while ends after one pass.
		int flowFlag = AgentState.controlFlag;
		int mutable_bitField = 0;
		UnknownFieldSet.Builder localBuilder = UnknownFieldSet.newBuilder();
		try {
			int done = 0;
			do {
				if (done != 0)
					return;
				int tag = codedInputStream.readTag();
				readCount: {
					readNote: {
						readValue: {
							readName: {
								// Each tag is (field number << 3) | wire type. For example, 18 =
								// 2<<3|2 (name, length-delimited) and 40 = 5<<3|0 (count, varint).
								// Changing a field number or type means changing its case value.
								switch (tag) {
									case 0:
										done = 1;
										if (flowFlag != 0)
											break;
										continue;
									case 18:
										// Breaking out of a label jumps to the code right after
										// that label's block. The nesting order therefore decides
										// which reader runs, so the labels must stay paired with
										// the blocks that follow them.
										break readName;
									case 26:
										break readValue;
									case 34:
										break readNote;
									case 40:
										break readCount;
									default:
										break;
								}
								// Unknown tags are kept in localBuilder so they are written back
								// out unchanged. A false return (an end-group tag) stops parsing.
								if (parseUnknownField(codedInputStream, localBuilder, extensionRegistry, tag)) {
									continue;
								}
								done = 1;
								if (flowFlag == 0) {
									continue;
								}
							}
							this.bitField = (0x1 | this.bitField);
							// The raw bytes are stored without checking UTF-8. Decoding happens
							// lazily in getNameString.
							this.name = codedInputStream.readBytes();
							if (flowFlag == 0) {
								continue;
							}
						}
						this.bitField = (0x2 | this.bitField);
						this.value = codedInputStream.readBytes();
						if (flowFlag == 0) {
							continue;
						}
					}
					this.bitField = (0x4 | this.bitField);
					this.note = codedInputStream.readBytes();
					if (flowFlag == 0) {
						continue;
					}
				}
				this.bitField = (0x8 | this.bitField);
				this.count = codedInputStream.readInt32();
			} while (flowFlag == 0);
		} catch (InvalidProtocolBufferException e) {
			// The partly filled message is attached to the exception, so callers can inspect
			// whatever was read before the failure.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// This runs on both success and failure, so unknown fields read up to the error are
			// still kept.
			this.unknownFields = localBuilder.build();
			makeExtensionsImmutable();
		}
	}

	public static final Descriptors.Descriptor getDescriptor() {
		return ProtoDescriptors2.getNodeInfoDescriptor();
	}

	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return ProtoDescriptors2.getNodeInfoFieldAccessorTable().ensureFieldAccessorsInitialized(NodeInfo.class,
				EntryBuilder.class);
	}

	public Parser<NodeInfo> getParserForType() {
		return parser;
	}

	public boolean hasName() {
		// The mask equals the compared value, so this is true exactly when bit 0x1 is set. The
		// same pattern holds for 0x2, 0x4 and 0x8.
		return (0x1 & this.bitField) == 1;
	}

	/**
	 * Caches the decoded String only when the bytes are valid UTF-8. Invalid bytes stay as
	 * ByteString so getNameBytes returns the original bytes, and each call decodes again.
	 */
	public String getNameString() {
		Object ref = this.name;
		if ((ref instanceof String)) {
			return (String) ref;
		}
		ByteString bs = (ByteString) ref;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8()) {
			this.name = s;
		}
		return s;
	}

	/**
	 * Converts a cached String back to bytes once and replaces the field, so later writes reuse
	 * the ByteString.
	 */
	public ByteString getNameBytes() {
		Object ref = this.name;
		if ((ref instanceof String)) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			this.name = b;
			return b;
		}
		return (ByteString) ref;
	}

	public boolean hasValue() {
		return (0x2 & this.bitField) == 2;
	}

	public String getValueString() {
		Object ref = this.value;
		if ((ref instanceof String)) {
			return (String) ref;
		}
		ByteString bs = (ByteString) ref;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8()) {
			this.value = s;
		}
		return s;
	}

	public ByteString getValueBytes() {
		Object ref = this.value;
		if ((ref instanceof String)) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			this.value = b;
			return b;
		}
		return (ByteString) ref;
	}

	public boolean hasNote() {
		return (0x4 & this.bitField) == 4;
	}

	public String getNoteString() {
		Object ref = this.note;
		if ((ref instanceof String)) {
			return (String) ref;
		}
		ByteString bs = (ByteString) ref;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8()) {
			this.note = s;
		}
		return s;
	}

	public ByteString getNoteBytes() {
		Object ref = this.note;
		if ((ref instanceof String)) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			this.note = b;
			return b;
		}
		return (ByteString) ref;
	}

	public boolean hasCount() {
		return (0x8 & this.bitField) == 8;
	}

	public int getCount() {
		return this.count;
	}

	/**
	 * Called before parsing and on the default instance. Strings start as "" so the getters' casts
	 * always find a String or ByteString.
	 */
	private void initFields() {
		this.name = "";
		this.value = "";
		this.note = "";
		this.count = 0;
	}

	private byte memoizedIsInitialized = -1;

	/**
	 * This message has no required fields, so it is always initialized. The byte only memoizes
	 * that answer.
	 */
	public final boolean isInitialized() {
		byte isInitialized = this.memoizedIsInitialized;
		if (isInitialized != -1)
			return isInitialized == 1;
		this.memoizedIsInitialized = 1;
		return true;
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		// Fills memoizedSerializedSize first, which also converts cached Strings to ByteString
		// before writing.
		getSerializedSize();
		if ((0x1 & this.bitField) == 1) {
			output.writeBytes(2, getNameBytes());
		}
		if ((0x2 & this.bitField) == 2) {
			output.writeBytes(3, getValueBytes());
		}
		if ((0x4 & this.bitField) == 4) {
			output.writeBytes(4, getNoteBytes());
		}
		if ((0x8 & this.bitField) == 8) {
			output.writeInt32(5, this.count);
		}
		getUnknownFields().writeTo(output);
	}

	private int memoizedSerializedSize = -1;
	private static final long serialVersionUID = 0L;

	/**
	 * The size is computed once and cached. Any mutation through the static setters after the
	 * first call leaves this cache stale.
	 */
	public int getSerializedSize() {
		int size = this.memoizedSerializedSize;
		if (size != -1)
			return size;
		size = 0;
		// Each bytes field adds its tag, a length varint, and the payload. For example, a 3-byte
		// name costs 1+1+3 = 5 bytes.
		if ((0x1 & this.bitField) == 1) {
			size += CodedOutputStream.computeBytesSize(2, getNameBytes());
		}
		if ((0x2 & this.bitField) == 2) {
			size += CodedOutputStream.computeBytesSize(3, getValueBytes());
		}
		if ((0x4 & this.bitField) == 4) {
			size += CodedOutputStream.computeBytesSize(4, getNoteBytes());
		}
		if ((0x8 & this.bitField) == 8) {
			size += CodedOutputStream.computeInt32Size(5, this.count);
		}
		size += getUnknownFields().getSerializedSize();
		this.memoizedSerializedSize = size;
		return size;
	}

	@Override
	protected Object writeReplace() throws ObjectStreamException {
		return super.writeReplace();
	}

	public static NodeInfo parseFrom(
			ByteString data)
			throws InvalidProtocolBufferException {
		return (NodeInfo) parser.parseFrom(data);
	}

	public static NodeInfo parseFrom(
			ByteString data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return (NodeInfo) parser.parseFrom(data, extensionRegistry);
	}

	public static NodeInfo parseFrom(byte[] data)
			throws InvalidProtocolBufferException {
		return (NodeInfo) parser.parseFrom(data);
	}

	public static NodeInfo parseFrom(
			byte[] data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return (NodeInfo) parser.parseFrom(data, extensionRegistry);
	}

	public static NodeInfo parseFrom(
			InputStream input)
			throws IOException {
		return (NodeInfo) parser.parseFrom(input);
	}

	public static NodeInfo parseFrom(
			InputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return (NodeInfo) parser.parseFrom(input, extensionRegistry);
	}

	public static NodeInfo parseDelimitedFrom(
			InputStream input)
			throws IOException {
		return (NodeInfo) parser.parseDelimitedFrom(input);
	}

	public static NodeInfo parseDelimitedFrom(
			InputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return (NodeInfo) parser.parseDelimitedFrom(input, extensionRegistry);
	}

	public static NodeInfo parseFrom(CodedInputStream input)
			throws IOException {
		return (NodeInfo) parser.parseFrom(input);
	}

	public static NodeInfo parseFrom(
			CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return (NodeInfo) parser.parseFrom(input, extensionRegistry);
	}

	public static EntryBuilder newBuilder() {
		return EntryBuilder.createBuilder();
	}

	public EntryBuilder newBuilderForTypeDefault() {
		return newBuilder();
	}

	public static EntryBuilder newBuilderFrom(NodeInfo prototype) {
		return newBuilder().mergeEntry(prototype);
	}

	public EntryBuilder toBuilderDefault() {
		return newBuilderFrom(this);
	}

	protected EntryBuilder newBuilderWithParent(GeneratedMessage.BuilderParent parent) {
		return new EntryBuilder(parent, null);
	}

	@Override
	protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return newBuilderWithParent(parent);
	}

	@Override
	public Message.Builder toBuilder() {
		return toBuilderDefault();
	}

	@Override
	public Message.Builder newBuilderForType() {
		return newBuilderForTypeDefault();
	}

	@Override
	public Message getDefaultInstanceForType() {
		return getDefaultInstanceRef();
	}

	private Object name;
	private Object value;
	private Object note;
	private int count;

	NodeInfo(CodedInputStream input, ExtensionRegistryLite extensions,
			BuilderMarker prototype)
			throws InvalidProtocolBufferException {
		this(input, extensions);
	}

	static boolean alwaysUseBuilders() {
		return GeneratedMessage.alwaysUseFieldBuilders;
	}

	NodeInfo(GeneratedMessage.Builder builder, BuilderMarker marker) {
		this(builder);
	}

	static {
		// The parser is assigned before the default instance is built. Nothing in this block reads
		// either one, but the static accessors rely on both being non-null after class init.
		parser = new NodeInfoParser();

		defaultInstance = new NodeInfo(true);

		defaultInstance.initFields();
	}

	/**
	 * Package-level hooks that let the builder write fields directly. They do not touch bitField,
	 * so callers must also call setBitField.
	 */
	static Object setName(NodeInfo message, Object newName) {
		message.name = newName;
		return newName;
	}

	static Object setValue(NodeInfo message, Object newValue) {
		message.value = newValue;
		return newValue;
	}

	static Object setNote(NodeInfo message, Object newNote) {
		message.note = newNote;
		return newNote;
	}

	static int setCount(NodeInfo message, int newCount) {
		message.count = newCount;
		return newCount;
	}

	/**
	 * Replaces the whole presence mask rather than OR-ing bits in.
	 */
	static int setBitField(NodeInfo message, int newBitField) {
		message.bitField = newBitField;
		return newBitField;
	}

	static Object getName(NodeInfo message) {
		return message.name;
	}

	static Object getValue(NodeInfo message) {
		return message.value;
	}

	static Object getNote(NodeInfo message) {
		return message.note;
	}
}
