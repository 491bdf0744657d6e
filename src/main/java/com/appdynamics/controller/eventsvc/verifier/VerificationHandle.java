/*
 * Holds a two-field message, a name kept as either String or ByteString (field 1) and a 64-bit
 * timestamp (field 2), and converts it to and from the protobuf wire format. Parsing goes through
 * PARSER into the stream constructor, which reads tags until end of input and records in bitField
 * which fields arrived. LeaseBuilder instances create messages through the builder constructor and
 * fill fields through the static set methods. isInitialized and getSerializedSize cache their
 * first result, so later direct field writes are not reflected in them.
 */
package com.appdynamics.controller.eventsvc.verifier;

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

public final class VerificationHandle extends GeneratedMessage implements
		ValueOrBuilder {
	/**
	 * Every static parseFrom and parseDelimitedFrom overload delegates to this parser and casts
	 * its result.
	 */
	public static Parser<VerificationHandle> PARSER = new DifferenceSummaryParser();
	private static final long serialVersionUID = 0L;
	/**
	 * Built once in the static block with the no-init constructor and then initFields, so its name
	 * is "", its timestamp is 0 and no presence bits are set.
	 */
	private static final VerificationHandle defaultInstance;
	/**
	 * Fields read with tags this class does not handle are kept here, and writeTo emits them after
	 * the known fields.
	 */
	private final UnknownFieldSet unknownFields;

	public static final int VALUE_FIELD_NUMBER = 1;
	/**
	 * Holds a String or a ByteString; getName and getNameBytes convert between the two and cache
	 * the converted form.
	 */
	private Object value;

	public static final int TIMESTAMP_FIELD_NUMBER = 2;
	private long timestamp;

	/**
	 * Bit 1 marks the name as present and bit 2 the timestamp; only parsing and setBitField change
	 * it.
	 */
	private int bitField;

	/**
	 * -1 means not yet computed, 0 false and 1 true.
	 */
	private byte memoizedIsInitialized;
	private int memoizedSerializedSize;
	
	static {
		defaultInstance = new VerificationHandle(true);
		defaultInstance.initFields();
	}

	/**
	 * Leaves the fields unset, so the caller must run initFields, as the static block does.
	 */
	private VerificationHandle(boolean noInit) {
		this.memoizedIsInitialized = -1;
		this.memoizedSerializedSize = -1;
		unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	private VerificationHandle(GeneratedMessage.Builder<?> builder) {
		super(builder);
		this.memoizedIsInitialized = -1;
		this.memoizedSerializedSize = -1;
		unknownFields = builder.getUnknownFields();
	}

	public static VerificationHandle getDefaultInstance() {
		return defaultInstance;
	}

	@Override
	public Message getDefaultInstanceForType() {
		return getTypedDefaultInstance();
	}

	public final UnknownFieldSet getUnknownFields() {
		return unknownFields;
	}

	/**
	 * Reads tags until readTag returns 0 at end of input. While the control flag is 0, every case
	 * ends in continue, so each tag is handled once and the loop repeats.
	 */
	private VerificationHandle(CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		this.memoizedIsInitialized = -1;
		this.memoizedSerializedSize = -1;
		int flag = AgentState.controlFlag;
		initFields();
		boolean done = false;
		// Collects the unrecognised fields; it is built into unknownFields in the finally block.
		com.google.protobuf.UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
		try {
			do {
				if (done) break;
				int i = input.readTag();
				// the sections only fall through into each other while the control flag is set
				switch (i) {
					case 0:
						done = true;
						if (flag == 0) continue;
					default:
						// parseUnknownField returns false on an end-group tag, which ends parsing
						// like end of input.
						if (parseUnknownField(input, builder, extensionRegistry, i))
							continue;
						done = true;
						if (flag == 0) continue;
					// Tag 10 is field 1 shifted left by 3 with wire type 2 (length-delimited): (1
					// << 3) | 2 = 10.
					case 10:
						this.bitField |= 1;
						this.value = input.readBytes();
						if (flag == 0) continue;
					// Tag 16 is field 2 with wire type 0 (varint): (2 << 3) | 0 = 16.
					case 16:
						this.bitField |= 2;
						this.timestamp = input.readInt64();
				}
			} while (flag == 0);
		} catch (InvalidProtocolBufferException e) {
			// Attaches the partly filled message so callers can inspect what was read before the
			// failure.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage())
					.setUnfinishedMessage(this);
		} finally {
			// Runs on success and on failure alike, so unknown fields gathered so far are always
			// attached.
			this.unknownFields = builder.build();
			makeExtensionsImmutable();
		}
	}

	public static final Descriptors.Descriptor getDescriptor() {
		return VerifierProto.getThirdDescriptor();
	}

	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return VerifierProto.getThirdAccessorTable()
				.ensureFieldAccessorsInitialized(VerificationHandle.class,
						LeaseBuilder.class);
	}

	public Parser<VerificationHandle> getParserForType() {
		return PARSER;
	}

	public boolean hasName() {
		return (this.bitField & 1) == 1;
	}

	/**
	 * Decodes the stored bytes and caches the String only when they are valid UTF-8, so
	 * getNameBytes can still return the original bytes for invalid input.
	 */
	public String getName() {
		Object object = this.value;

		if ((object instanceof String)) {
			return (String) object;
		}
		ByteString bs = (ByteString) object;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8())
			this.value = s;
		return s;
	}

	/**
	 * Encodes a cached String to UTF-8 and stores the bytes in its place, so repeated
	 * serialisation encodes only once.
	 */
	public ByteString getNameBytes() {
		Object o = this.value;
		
		if(o instanceof String) {
			ByteString byteString = ByteString.copyFromUtf8((String) o);
			this.value = byteString;
			return byteString;
		}
		
		else return (ByteString)o;
		
	}

	public boolean hasTimestamp() {
		return (this.bitField & 2) == 2;
	}

	public long getTimestamp() {
		return this.timestamp;
	}

	private void initFields() {
		this.value = "";
		this.timestamp = 0L;
	}

	/**
	 * Both the name and the timestamp must be present. A missing one stores 0 in the memo and
	 * returns false.
	 */
	public final boolean isInitialized() {
		byte b = this.memoizedIsInitialized;

		if (b != -1) {
			return b == 1;
		}
		if (!hasName()) {
			this.memoizedIsInitialized = 0;
			return false;
		}
		
		
		if(!hasTimestamp()) {
			this.memoizedIsInitialized = 0;
			return false;
		}
		
		else {
			this.memoizedIsInitialized = 1;
			return true;	
		}
	}

	/**
	 * Calls getSerializedSize first so the size memo is filled. Fields are written in number
	 * order, then unknown fields.
	 */
	public void writeTo(CodedOutputStream output) throws IOException {
		getSerializedSize();

		if ((this.bitField & 1) == 1) {
			output.writeBytes(1, getNameBytes());
		}

		if ((this.bitField & 2) == 2)
			output.writeInt64(2, this.timestamp);
		getUnknownFields().writeTo(output);
	}

	/**
	 * Sums tag, length and payload sizes of the present fields. For example, name "ab" plus
	 * timestamp 5 gives 1 tag + 1 length + 2 bytes = 4, plus 1 tag + 1 varint byte = 2, so 6.
	 */
	public int getSerializedSize() {
		int i = this.memoizedSerializedSize;

		if (i != -1) {
			return i;
		}
		i = 0;

		if ((this.bitField & 1) == 1) {
			i += CodedOutputStream.computeBytesSize(1, getNameBytes());
		}

		if ((this.bitField & 2) == 2)
			i += CodedOutputStream.computeInt64Size(2, this.timestamp);
		i += getUnknownFields().getSerializedSize();
		this.memoizedSerializedSize = i;
		return i;
	}

	@Override
	protected Object writeReplace() throws ObjectStreamException {
		return super.writeReplace();
	}

	public static VerificationHandle parseFrom(ByteString data)
			throws InvalidProtocolBufferException {
		return (VerificationHandle) PARSER.parseFrom(data);
	}

	public static VerificationHandle parseFrom(ByteString data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return (VerificationHandle) PARSER.parseFrom(data, extensionRegistry);
	}

	public static VerificationHandle parseFrom(byte[] data)
			throws InvalidProtocolBufferException {
		return (VerificationHandle) PARSER.parseFrom(data);
	}

	public static VerificationHandle parseFrom(byte[] data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return (VerificationHandle) PARSER.parseFrom(data, extensionRegistry);
	}

	public static VerificationHandle parseFrom(InputStream input)
			throws IOException {
		return (VerificationHandle) PARSER.parseFrom(input);
	}

	public static VerificationHandle parseFrom(InputStream input,
			ExtensionRegistryLite extensionRegistry) throws IOException {
		return (VerificationHandle) PARSER.parseFrom(input, extensionRegistry);
	}

	public static VerificationHandle parseDelimitedFrom(InputStream input)
			throws IOException {
		return (VerificationHandle) PARSER.parseDelimitedFrom(input);
	}

	public static VerificationHandle parseDelimitedFrom(InputStream input,
			ExtensionRegistryLite extensionRegistry) throws IOException {
		return (VerificationHandle) PARSER.parseDelimitedFrom(input,
				extensionRegistry);
	}

	public static VerificationHandle parseFrom(CodedInputStream input)
			throws IOException {
		return (VerificationHandle) PARSER.parseFrom(input);
	}

	public static VerificationHandle parseFrom(CodedInputStream input,
			ExtensionRegistryLite extensionRegistry) throws IOException {
		return (VerificationHandle) PARSER.parseFrom(input, extensionRegistry);
	}

	public static LeaseBuilder newBuilder() {
		return LeaseBuilder.newBuilder();
	}

	public LeaseBuilder newBuilderInstance() {
		return newBuilder();
	}

	/**
	 * Starts from an empty builder and merges every present field of the prototype into it.
	 */
	public static LeaseBuilder newBuilder(VerificationHandle prototype) {
		return newBuilder().mergeLease(prototype);
	}

	public LeaseBuilder toBuilderInstance() {
		return newBuilder(this);
	}

	/**
	 * The parent lets a nested builder report changes to an enclosing builder.
	 */
	protected LeaseBuilder createBuilder(
			GeneratedMessage.BuilderParent parent) {
		LeaseBuilder builder = new LeaseBuilder(parent, null);
		return builder;
	}

	@Override
	protected Message.Builder newBuilderForType(
			GeneratedMessage.BuilderParent parent) {
		return createBuilder(parent);
	}

	@Override
	public Message.Builder toBuilder() {
		return toBuilderInstance();
	}

	@Override
	public Message.Builder newBuilderForType() {
		return newBuilderInstance();
	}

	/**
	 * Forwards to the private stream constructor so that package code can build from a stream; the
	 * marker argument is not used.
	 */
	VerificationHandle(CodedInputStream input,
			ExtensionRegistryLite extensionRegistry, BuilderMarker unused)
			throws InvalidProtocolBufferException {
		this(input, extensionRegistry);
	}

	static boolean usesFieldBuilders() {
		return GeneratedMessage.alwaysUseFieldBuilders;
	}

	VerificationHandle(GeneratedMessage.Builder builder, BuilderMarker builderMarker) {
		this(builder);
	}

	/**
	 * These static setters and the getter write or read the raw fields directly and return the
	 * stored value. They neither update bitField nor clear the memo fields.
	 */
	static Object setValue(VerificationHandle verificationHandle, Object obj) {
		verificationHandle.value = obj;
		return verificationHandle.value;
	}

	static long setTimestamp(VerificationHandle verificationHandle, long timestamp) {
		verificationHandle.timestamp = timestamp;
		return verificationHandle.timestamp;
	}

	static int setBitField(VerificationHandle verificationHandle, int x) {
		verificationHandle.bitField = x;
		return verificationHandle.bitField;
	}

	static Object getValue(VerificationHandle verificationHandle) {
		return verificationHandle.value;
	}
	
	public VerificationHandle getTypedDefaultInstance() {
		return getDefaultInstance();
	}
}
