/*
 * Immutable message holding a name string (field 1) and an ExpressionNode data message (field 2);
 * isInitialized passes only when both are present. Instances come from the stream constructor,
 * which PARSER calls, or from the builder's buildPartial, which fills fields through the static
 * _access$ setters, or they are the static defaultInstance. Presence is tracked in bitField0_, 0x1
 * for the name and 0x2 for the data, and writeTo and getSerializedSize emit only fields whose bit
 * is set, followed by unknown fields kept from parsing. The isInitialized result and the
 * serialized size are computed once and then memoized, with -1 meaning not yet computed.
 */
package appdynamics.pb;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.fenvetra.protocol.agent.util.ResultSets;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class Instrumentation$MethodDataToCollect extends GeneratedMessage implements
		Instrumentation$MethodDataToCollectOrBuilder {
	private static final Instrumentation$MethodDataToCollect defaultInstance;
	/**
	 * Static parser used by each parseFrom and parseDelimitedFrom overload here and by the
	 * builder's stream merge.
	 */
	public static Parser<Instrumentation$MethodDataToCollect> PARSER = new Instrumentation$MethodDataToCollect$1();
	private int bitField0_;
	/**
	 * Field 1 with the length-delimited wire type 2 gives tag (1 << 3) | 2 = 10; field 2 gives (2
	 * << 3) | 2 = 18.
	 */
	public static final int NAME_FIELD_NUMBER = 1;
	private Object name_;
	public static final int DATA_FIELD_NUMBER = 2;
	private Instrumentation$ExpressionNode data_;
	/**
	 * -1 means not yet computed, 0 means false and 1 means true; the value is set by the first
	 * isInitialized call.
	 */
	private byte memoizedIsInitialized;
	private int memoizedSerializedSize;
	private static final long serialVersionUID = 0L;

	/**
	 * Only the unknown fields are taken here; the builder's buildPartial then sets name, data and
	 * presence bits through the _access$ setters.
	 */
	private Instrumentation$MethodDataToCollect(GeneratedMessage.Builder<?> builder) {
		super(builder);
		this.memoizedIsInitialized = -1;
		this.memoizedSerializedSize = -1;

		this.unknownFields = builder.getUnknownFields();
	}

	/**
	 * Used only for the default instance, whose fields the static block fills through initFields.
	 */
	private Instrumentation$MethodDataToCollect(boolean noInit) {
		this.memoizedIsInitialized = -1;
		this.memoizedSerializedSize = -1;

		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	public static Instrumentation$MethodDataToCollect getDefaultInstance() {
		return defaultInstance;
	}

	public Instrumentation$MethodDataToCollect getDefaultInstanceForType() {
		return defaultInstance;
	}

	/**
	 * Fields with tags this message does not handle, kept so that writeTo writes them back out.
	 */
	private final UnknownFieldSet unknownFields;

	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	/**
	 * Reads tag by tag, stopping on tag 0 (end of input) or when parseUnknownField returns false.
	 * The name is kept as raw bytes and decoded only when getName asks for it. On failure the
	 * partly filled message is attached to the exception, and the finally block freezes the
	 * unknown fields in either case.
	 */
	private Instrumentation$MethodDataToCollect(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		this.memoizedIsInitialized = -1;
		this.memoizedSerializedSize = -1;

		initFields();
		int mutable_bitField0_ = 0;
		UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			do {
				if (done) {
					break;
				}
				int tag = input.readTag();
				// Tag 10 carries the name, tag 18 the data message.
				readData: {
					readName: {
						switch (tag) {
						case 0:
							done = true;
							if (ResultSets.VERSION != 0)
								break;
							continue;
						case 10:
							break readName;
						case 18:
							break readData;
						default:
							break;
						}
						if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
							continue;
						}
						done = true;
						if (ResultSets.VERSION == 0) {
							continue;
						}
					}
					this.bitField0_ |= 1;
					this.name_ = input.readBytes();
					if (ResultSets.VERSION == 0) {
						continue;
					}
				}
				// A second data field in the stream is merged into the first instead of replacing
				// it, following the protobuf rule for repeated embedded messages.
				Instrumentation$ExpressionNode$Builder subBuilder = null;
				if ((this.bitField0_ & 0x2) == 2) {
					subBuilder = this.data_.toBuilder();
				}
				this.data_ = ((Instrumentation$ExpressionNode) input.readMessage(
						Instrumentation$ExpressionNode.PARSER, extensionRegistry));
				if (subBuilder != null) {
					subBuilder.mergeFrom(this.data_);
					this.data_ = subBuilder.buildPartial();
				}
				this.bitField0_ |= 2;
			} while (ResultSets.VERSION == 0);
		} catch (InvalidProtocolBufferException e) {
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			// Plain I/O errors are wrapped so that callers see one exception type, carrying the
			// unfinished message.
			throw new InvalidProtocolBufferException(e.getMessage())
					.setUnfinishedMessage(this);
		} finally {
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	public static final Descriptors.Descriptor getDescriptor() {
		return Instrumentation._access$28200();
	}

	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return Instrumentation._access$28300().ensureFieldAccessorsInitialized(
				Instrumentation$MethodDataToCollect.class, Instrumentation$MethodDataToCollect$Builder.class);
	}

	public Parser<Instrumentation$MethodDataToCollect> getParserForType() {
		return PARSER;
	}

	public boolean hasName() {
		return (this.bitField0_ & 0x1) == 1;
	}

	/**
	 * Caches the decoded String only when the bytes are valid UTF-8. Invalid input is therefore
	 * decoded again on each call, and getNameBytes still returns the original bytes.
	 */
	public String getName() {
		Object ref = this.name_;
		if ((ref instanceof String)) {
			return (String) ref;
		}
		ByteString bs = (ByteString) ref;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8()) {
			this.name_ = s;
		}
		return s;
	}

	/**
	 * Encodes and caches the UTF-8 form; serialization calls this, so after writing, name_ holds a
	 * ByteString.
	 */
	public ByteString getNameBytes() {
		Object ref = this.name_;
		if ((ref instanceof String)) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			this.name_ = b;
			return b;
		}
		return (ByteString) ref;
	}

	public boolean hasData() {
		return (this.bitField0_ & 0x2) == 2;
	}

	public Instrumentation$ExpressionNode getData() {
		return this.data_;
	}

	public Instrumentation$ExpressionNodeOrBuilder getDataOrBuilder() {
		return this.data_;
	}

	private void initFields() {
		this.name_ = "";
		this.data_ = Instrumentation$ExpressionNode.getDefaultInstance();
	}

	/**
	 * Example: with the name set but no data, the first call stores 0 and returns false, and later
	 * calls return the cached answer without checking again.
	 */
	public final boolean isInitialized() {
		byte isInitialized = this.memoizedIsInitialized;
		if (isInitialized != -1) {
			return isInitialized == 1;
		}
		if (!hasName()) {
			this.memoizedIsInitialized = 0;
			return false;
		}
		if (!hasData()) {
			this.memoizedIsInitialized = 0;
			return false;
		}
		if (!getData().isInitialized()) {
			this.memoizedIsInitialized = 0;
			return false;
		}
		this.memoizedIsInitialized = 1;
		return true;
	}

	/**
	 * Calling getSerializedSize first memoizes sizes before anything is written; only fields whose
	 * presence bit is set are written.
	 */
	public void writeTo(CodedOutputStream output) throws IOException {
		getSerializedSize();
		if ((this.bitField0_ & 0x1) == 1) {
			output.writeBytes(1, getNameBytes());
		}
		if ((this.bitField0_ & 0x2) == 2) {
			output.writeMessage(2, this.data_);
		}
		getUnknownFields().writeTo(output);
	}

	/**
	 * Example: the name "ab" set alone gives computeBytesSize = 1 tag byte + 1 length byte + 2
	 * data bytes = 4, plus the size of any unknown fields.
	 */
	public int getSerializedSize() {
		int size = this.memoizedSerializedSize;
		if (size != -1)
			return size;

		size = 0;
		if ((this.bitField0_ & 0x1) == 1) {
			size += CodedOutputStream.computeBytesSize(1, getNameBytes());
		}
		if ((this.bitField0_ & 0x2) == 2) {
			size += CodedOutputStream.computeMessageSize(2, this.data_);
		}
		size += getUnknownFields().getSerializedSize();
		this.memoizedSerializedSize = size;
		return size;
	}

	/**
	 * Java serialization writes whatever the superclass's writeReplace returns in place of this
	 * object.
	 */
	protected Object writeReplace() throws ObjectStreamException {
		return super.writeReplace();
	}

	/**
	 * The parseFrom overloads differ only in input type and in whether a registry is given, and
	 * each goes through PARSER. Unlike parsePartialFrom, they throw when a required field is
	 * missing.
	 */
	public static Instrumentation$MethodDataToCollect parseFrom(ByteString data)
			throws InvalidProtocolBufferException {
		return (Instrumentation$MethodDataToCollect) PARSER.parseFrom(data);
	}

	public static Instrumentation$MethodDataToCollect parseFrom(
			ByteString data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return (Instrumentation$MethodDataToCollect) PARSER.parseFrom(data, extensionRegistry);
	}

	public static Instrumentation$MethodDataToCollect parseFrom(byte[] data)
			throws InvalidProtocolBufferException {
		return (Instrumentation$MethodDataToCollect) PARSER.parseFrom(data);
	}

	public static Instrumentation$MethodDataToCollect parseFrom(
			byte[] data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return (Instrumentation$MethodDataToCollect) PARSER.parseFrom(data, extensionRegistry);
	}

	public static Instrumentation$MethodDataToCollect parseFrom(InputStream input) throws IOException {
		return (Instrumentation$MethodDataToCollect) PARSER.parseFrom(input);
	}

	public static Instrumentation$MethodDataToCollect parseFrom(
			InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
		return (Instrumentation$MethodDataToCollect) PARSER.parseFrom(input, extensionRegistry);
	}

	/**
	 * Reads a varint length prefix first, so several messages can follow one another in one
	 * stream.
	 */
	public static Instrumentation$MethodDataToCollect parseDelimitedFrom(InputStream input)
			throws IOException {
		return (Instrumentation$MethodDataToCollect) PARSER.parseDelimitedFrom(input);
	}

	public static Instrumentation$MethodDataToCollect parseDelimitedFrom(
			InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
		return (Instrumentation$MethodDataToCollect) PARSER.parseDelimitedFrom(input,
				extensionRegistry);
	}

	public static Instrumentation$MethodDataToCollect parseFrom(CodedInputStream input)
			throws IOException {
		return (Instrumentation$MethodDataToCollect) PARSER.parseFrom(input);
	}

	public static Instrumentation$MethodDataToCollect parseFrom(
			CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return (Instrumentation$MethodDataToCollect) PARSER.parseFrom(input, extensionRegistry);
	}

	public static Instrumentation$MethodDataToCollect$Builder newBuilder() {
		return Instrumentation$MethodDataToCollect$Builder.create();
	}

	public Instrumentation$MethodDataToCollect$Builder newBuilderForType() {
		return newBuilder();
	}

	public static Instrumentation$MethodDataToCollect$Builder newBuilder(
			Instrumentation$MethodDataToCollect prototype) {
		// Merges the prototype into an empty builder, so only fields present in the prototype are
		// copied.
		return newBuilder().mergeFrom(prototype);
	}

	public Instrumentation$MethodDataToCollect$Builder toBuilder() {
		return newBuilder(this);
	}

	/**
	 * Builder tied to a parent, for editing this message as a nested field of another builder.
	 */
	protected Instrumentation$MethodDataToCollect$Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		Instrumentation$MethodDataToCollect$Builder builder = new Instrumentation$MethodDataToCollect$Builder(parent, null);
		return builder;
	}

	Instrumentation$MethodDataToCollect(CodedInputStream input, ExtensionRegistryLite extensionRegistry,
			Instrumentation$1 marker) throws InvalidProtocolBufferException {
		this(input, extensionRegistry);
	}

	/**
	 * Exposes alwaysUseFieldBuilders to the builder's maybeForceBuilderInitialization.
	 */
	static boolean _access$28700() {
		return alwaysUseFieldBuilders;
	}

	Instrumentation$MethodDataToCollect(GeneratedMessage.Builder builder, Instrumentation$1 marker) {
		this(builder);
	}

	// Accessors used by the builder.
	static Object _access$28902(Instrumentation$MethodDataToCollect message, Object name) {
		message.name_ = name;
		return name;
	}

	/**
	 * Writes directly into the message; the builder's buildPartial calls this before it returns
	 * the result.
	 */
	static Instrumentation$ExpressionNode _access$29002(Instrumentation$MethodDataToCollect message,
			Instrumentation$ExpressionNode data) {
		message.data_ = data;
		return data;
	}

	/**
	 * Sets the presence bits as a whole value, replacing any bits already there.
	 */
	static int _access$29102(Instrumentation$MethodDataToCollect message, int bitField0) {
		message.bitField0_ = bitField0;
		return bitField0;
	}

	/**
	 * Returns name_ in whichever form it holds, String or ByteString, so a builder merge copies it
	 * without conversion.
	 */
	static Object _access$28900(Instrumentation$MethodDataToCollect message) {
		return message.name_;
	}

	static {
		// The default instance has no presence bits set, so hasName, hasData and isInitialized are
		// false for it.
		defaultInstance = new Instrumentation$MethodDataToCollect(true);
		defaultInstance.initFields();
	}
}
