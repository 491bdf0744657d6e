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
 * Message with two bools (enabled, force) and an int32 level. Presence bits are 0x1 enabled, 0x2
 * level, and 0x4 force.
 */
public final class FlagSettings extends GeneratedMessage
		implements
		FlagsOrBuilder {
	private static final FlagSettings defaultInstance;
	private final UnknownFieldSet unknownFields;
	public static Parser<FlagSettings> parser;
	private int bitField;
	public static final int ENABLED_FIELD_NUMBER = 2;
	public static final int LEVEL_FIELD_NUMBER = 3;
	public static final int FORCE_FIELD_NUMBER = 4;

	private FlagSettings(
			GeneratedMessage.Builder<?> builder) {
		super(builder);

		this.unknownFields = builder.getUnknownFields();
	}

	private FlagSettings(
			boolean noInit) {
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	public static FlagSettings getDefaultInstance() {
		return defaultInstance;
	}

	public FlagSettings getDefaultInstanceRef() {
		return defaultInstance;
	}

	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	/**
	 * Same parse loop as in NodeInfo. Fields are read until tag 0 or an unparsable tag, and a
	 * repeated tag overwrites the earlier value.
	 */
	private FlagSettings(
			CodedInputStream codedInputStream,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		initFields();
		// When zero, every read continues the loop. When nonzero, the do-while exits after one
		// pass.
		int flowFlag = AgentState.controlFlag;
		int mutable_bitField = 0;
		UnknownFieldSet.Builder localBuilder = UnknownFieldSet.newBuilder();
		try {
			int done = 0;
			do {
				if (done != 0)
					return;
				int tag = codedInputStream.readTag();
				readForce: {
					readLevel: {
						readEnabled: {
							// All three fields are varints: 16 = 2<<3|0 (enabled), 24 = 3<<3|0
							// (level), and 32 = 4<<3|0 (force). A length-delimited encoding of any
							// of them falls to the default case and is kept as an unknown field.
							switch (tag) {
								case 0:
									done = 1;
									if (flowFlag != 0)
										break;
									continue;
								case 16:
									// The label nesting picks which reader runs. Breaking out of
									// readEnabled lands on the enabled reader, and so on outward.
									break readEnabled;
								case 24:
									break readLevel;
								case 32:
									break readForce;
								default:
									break;
							}
							// Unrecognized tags are preserved for re-serialization. A false return
							// ends the parse.
							if (parseUnknownField(codedInputStream, localBuilder, extensionRegistry, tag)) {
								continue;
							}
							done = 1;
							if (flowFlag == 0) {
								continue;
							}
						}
						this.bitField = (0x1 | this.bitField);
						this.enabled = codedInputStream.readBool();
						if (flowFlag == 0) {
							continue;
						}
					}
					this.bitField = (0x2 | this.bitField);
					// readInt32 takes a varint and keeps the low 32 bits. A negative level is
					// encoded in 10 bytes.
					this.level = codedInputStream.readInt32();
					if (flowFlag == 0) {
						continue;
					}
				}
				this.bitField = (0x4 | this.bitField);
				this.force = codedInputStream.readBool();
			} while (flowFlag == 0);
		} catch (InvalidProtocolBufferException e) {
			// Attaches the partial message so fields read before the error are still visible.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Runs on every exit path, so unknown fields collected before a failure are kept.
			this.unknownFields = localBuilder.build();
			makeExtensionsImmutable();
		}
	}

	public static final Descriptors.Descriptor getDescriptor() {
		return ProtoDescriptors2.getFlagSettingsDescriptor();
	}

	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return ProtoDescriptors2.getFlagSettingsFieldAccessorTable().ensureFieldAccessorsInitialized(FlagSettings.class,
				FlagsBuilder.class);
	}

	public Parser<FlagSettings> getParserForType() {
		return parser;
	}

	public boolean hasEnabled() {
		return (0x1 & this.bitField) == 1;
	}

	/**
	 * Returns the stored enabled value. Whether it was actually present is reported by hasEnabled.
	 */
	public boolean hasActive() {
		return this.enabled;
	}

	/**
	 * Presence of level (bit 0x2). The value itself comes from getLevel.
	 */
	public boolean hasVisible() {
		return (0x2 & this.bitField) == 2;
	}

	public int getLevel() {
		return this.level;
	}

	/**
	 * Presence of force (bit 0x4). The value comes from hasHidden.
	 */
	public boolean hasLocked() {
		return (0x4 & this.bitField) == 4;
	}

	public boolean hasHidden() {
		return this.force;
	}

	/**
	 * The defaults are false, 0 and false. An absent field reads as its default while its presence
	 * bit stays clear.
	 */
	private void initFields() {
		this.enabled = false;
		this.level = 0;
		this.force = false;
	}

	private byte memoizedIsInitialized = -1;

	/**
	 * No required fields exist, so this always ends as true. The byte only caches the result.
	 */
	public final boolean isInitialized() {
		byte isInitialized = this.memoizedIsInitialized;
		if (isInitialized != -1)
			return isInitialized == 1;
		this.memoizedIsInitialized = 1;
		return true;
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		// Computes and caches the size before writing, matching the length that delimited writers
		// expect.
		getSerializedSize();
		if ((0x1 & this.bitField) == 1) {
			output.writeBool(2, this.enabled);
		}
		if ((0x2 & this.bitField) == 2) {
			output.writeInt32(3, this.level);
		}
		if ((0x4 & this.bitField) == 4) {
			output.writeBool(4, this.force);
		}
		getUnknownFields().writeTo(output);
	}

	private int memoizedSerializedSize = -1;
	private static final long serialVersionUID = 0L;

	/**
	 * The first result is cached. A later setter call does not reset the cached size.
	 */
	public int getSerializedSize() {
		int size = this.memoizedSerializedSize;
		if (size != -1)
			return size;
		size = 0;
		if ((0x1 & this.bitField) == 1) {
			// A bool costs 2 bytes, one for the tag and one for the value. Level costs 1 for the
			// tag plus 1 to 10 for the varint.
			size += CodedOutputStream.computeBoolSize(2, this.enabled);
		}
		if ((0x2 & this.bitField) == 2) {
			size += CodedOutputStream.computeInt32Size(3, this.level);
		}
		if ((0x4 & this.bitField) == 4) {
			size += CodedOutputStream.computeBoolSize(4, this.force);
		}
		size += getUnknownFields().getSerializedSize();
		this.memoizedSerializedSize = size;
		return size;
	}

	@Override
	protected Object writeReplace() throws ObjectStreamException {
		return super.writeReplace();
	}

	public static FlagSettings parseFrom(
			ByteString data)
			throws InvalidProtocolBufferException {
		return (FlagSettings) parser.parseFrom(data);
	}

	public static FlagSettings parseFrom(
			ByteString data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return (FlagSettings) parser.parseFrom(data, extensionRegistry);
	}

	public static FlagSettings parseFrom(byte[] data)
			throws InvalidProtocolBufferException {
		return (FlagSettings) parser.parseFrom(data);
	}

	public static FlagSettings parseFrom(
			byte[] data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return (FlagSettings) parser.parseFrom(data, extensionRegistry);
	}

	public static FlagSettings parseFrom(
			InputStream input)
			throws IOException {
		return (FlagSettings) parser.parseFrom(input);
	}

	public static FlagSettings parseFrom(
			InputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return (FlagSettings) parser.parseFrom(input, extensionRegistry);
	}

	public static FlagSettings parseDelimitedFrom(
			InputStream input)
			throws IOException {
		return (FlagSettings) parser.parseDelimitedFrom(input);
	}

	public static FlagSettings parseDelimitedFrom(
			InputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return (FlagSettings) parser.parseDelimitedFrom(input, extensionRegistry);
	}

	public static FlagSettings parseFrom(CodedInputStream input)
			throws IOException {
		return (FlagSettings) parser.parseFrom(input);
	}

	public static FlagSettings parseFrom(
			CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return (FlagSettings) parser.parseFrom(input, extensionRegistry);
	}

	public static FlagsBuilder newBuilder() {
		return FlagsBuilder.create();
	}

	public FlagsBuilder newBuilderForTypeDefault() {
		return newBuilder();
	}

	public static FlagsBuilder newBuilderFrom(FlagSettings prototype) {
		return newBuilder().absorb(prototype);
	}

	public FlagsBuilder toBuilderDefault() {
		return newBuilderFrom(this);
	}

	protected FlagsBuilder newBuilderWithParent(GeneratedMessage.BuilderParent parent) {
		return new FlagsBuilder(parent, null);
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

	private boolean enabled;
	private int level;
	private boolean force;

	FlagSettings(CodedInputStream input, ExtensionRegistryLite extensions,
			BuilderMarker prototype)
			throws InvalidProtocolBufferException {
		this(input, extensions);
	}

	static boolean alwaysUseBuilders() {
		return GeneratedMessage.alwaysUseFieldBuilders;
	}

	FlagSettings(GeneratedMessage.Builder builder, BuilderMarker marker) {
		this(builder);
	}

	static {
		// Static init order: the parser is created first, then the default instance is built with
		// all defaults and no presence bits.
		parser = new FlagSettingsParser();

		defaultInstance = new FlagSettings(true);

		defaultInstance.initFields();
	}

	/**
	 * Builder hooks write fields without updating presence. setBitField must be called to make the
	 * values serialize.
	 */
	static boolean setEnabled(FlagSettings message, boolean newEnabled) {
		message.enabled = newEnabled;
		return newEnabled;
	}

	static int setLevel(FlagSettings message, int newLevel) {
		message.level = newLevel;
		return newLevel;
	}

	static boolean setForce(FlagSettings message, boolean newForce) {
		message.force = newForce;
		return newForce;
	}

	static int setBitField(FlagSettings message, int newBitField) {
		message.bitField = newBitField;
		return newBitField;
	}
}
