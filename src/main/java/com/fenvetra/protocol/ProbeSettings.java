/*
 * Holds a protocol buffer message with two optional fields, a boolean at field number 2 and a text
 * at field number 3, and converts it to and from the wire format. The parsing constructor reads
 * tags from a CodedInputStream, sets a presence bit in bitField for each known field it meets, and
 * keeps every other tag in the unknown field set. writeTo and getSerializedSize emit only fields
 * whose bits are set, followed by the unknown fields. The text is held as a String or a
 * ByteString, and each accessor converts it lazily and caches the form it produced.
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

public final class ProbeSettings extends GeneratedMessage implements MessageTextOrBuilder {
	/**
	 * Every parseFrom and parseDelimitedFrom overload below hands its input to this parser, and
	 * getParserForType returns it as well.
	 */
	public static Parser<ProbeSettings> PARSER = new ProbeSettingsParser();
	/**
	 * Shared empty instance, built in the static block with the flag false, empty text and no
	 * unknown fields.
	 */
	private static final ProbeSettings defaultInstance;
	/**
	 * Bit value 1 marks the flag as present and bit value 2 the text; a field whose bit is clear
	 * is neither counted nor written.
	 */
	private int bitField;
	public static final int FLAG_FIELD_NUMBER = 2;
	private boolean flag;
	public static final int TEXT_FIELD_NUMBER = 3;
	/**
	 * Holds either a String or a ByteString; getMessage and getMessageBytes each swap it to the
	 * form they return.
	 */
	private Object text;
	private final UnknownFieldSet unknownFields;
	/**
	 * -1 means not yet computed, 1 means true and 0 false.
	 */
	private byte memoizedIsInitialized = -1;
	private int memoizedSerializedSize = -1;
	private static final long serialVersionUID = 0L;

	static {
		// The noInit constructor skips initFields, so it is called here to give the default
		// instance its field values.
		defaultInstance = new ProbeSettings(true);
		defaultInstance.initFields();
	}

	private ProbeSettings(GeneratedMessage.Builder<?> builder) {
		super(builder);
		this.unknownFields = builder.getUnknownFields();
	}

	private ProbeSettings(boolean noInit) {
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	public static ProbeSettings getDefaultInstance() {
		return defaultInstance;
	}

	public ProbeSettings getDefaultInstanceValue() {
		return defaultInstance;
	}

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	private ProbeSettings(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		super();
		// The loop repeats only while this value is zero; with it at zero, each continue goes back
		// to read the next tag.
		int branchFlag = AgentState.branchFlag;
		// Defaults are set first, so a field absent from the input keeps false or the empty text.
		this.initFields();
		UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();

		try {
			boolean done = false;
			do {
				if(done) {
					return;
				}
				// readTag returns 0 at the end of the input, which sets done and ends the loop.
				int tag = input.readTag();
				readText: {
					readFlag: {
						// tag 16 is the flag (field 2), tag 26 the text (field 3)
						switch(tag) {
							case 0:
								done = true;
								if(branchFlag != 0) {
									break;
								}
								continue;
							// A tag is the field number times eight plus the wire type: 2*8+0
							// (varint) gives 16 and 3*8+2 (length-delimited) gives 26, so a known
							// field sent with another wire type falls to the default case.
							case 16:
								break readFlag;
							case 26:
								break readText;
							default:
								break;
						}
						// parseUnknownField keeps the tag and its value and returns false on an
						// end-group tag, which stops the parse.
						if(this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
							continue;
						}
						done = true;
						if(branchFlag == 0) {
							continue;
						}
					}
					this.bitField |= 1;
					// A field that occurs twice is simply overwritten, so the last value read
					// wins.
					this.flag = input.readBool();
					if(branchFlag == 0) {
						continue;
					}
				}
				this.bitField |= 2;
				// Kept as raw bytes; UTF-8 decoding waits until getMessage is called.
				this.text = input.readBytes();
			} while(branchFlag == 0);
		} catch (InvalidProtocolBufferException e) {
			// The partly filled message rides on the exception so callers can recover what was
			// read before the error.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
		} finally {
			// Runs on success and on failure, so a message attached to an exception also carries
			// the unknown fields gathered so far.
			this.unknownFields = unknownFieldsBuilder.build();
			this.makeExtensionsImmutable();
		}
	}

	public static final Descriptors.Descriptor getDescriptor() {
		return ProtoDescriptors2.getProbeSettingsDescriptor();
	}

	@Override
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return ProtoDescriptors2.getProbeSettingsFieldAccessorTable().ensureFieldAccessorsInitialized(ProbeSettings.class, FlagBuilder.class);
	}

	@Override
	public Parser<ProbeSettings> getParserForType() {
		return PARSER;
	}

	public boolean hasCallerId() {
		return (this.bitField & 1) == 1;
	}

	public boolean hasFlag() {
		// Returns the stored boolean itself, not a presence bit; presence of this field is
		// reported by hasCallerId.
		return this.flag;
	}

	public boolean hasDetail() {
		return (this.bitField & 2) == 2;
	}

	public String getMessage() {
		Object value = this.text;
		if(value instanceof String) {
			return (String)value;
		} else {
			ByteString bytes = (ByteString)value;
			String decoded = bytes.toStringUtf8();
			// The decoded String is cached only when the bytes are valid UTF-8, so invalid bytes
			// stay intact for getMessageBytes and writeTo and are decoded again on each call.
			if(bytes.isValidUtf8()) {
				this.text = decoded;
			}

			return decoded;
		}
	}

	public ByteString getMessageBytes() {
		Object value = this.text;
		if(value instanceof String) {
			// Encoding once and caching the ByteString lets later size and write calls reuse the
			// same bytes.
			ByteString bytes = ByteString.copyFromUtf8((String)value);
			this.text = bytes;
			return bytes;
		} else {
			return (ByteString)value;
		}
	}

	private void initFields() {
		this.flag = false;
		this.text = "";
	}

	public final boolean isInitialized() {
		byte isInitialized = this.memoizedIsInitialized;
		if(isInitialized != -1) {
			return isInitialized == 1;
		} else {
			// There are no required fields, so the check always passes and true is memoized as 1.
			this.memoizedIsInitialized = (byte)1;
			return true;
		}
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		// Fills memoizedSerializedSize before any field is written.
		this.getSerializedSize();
		if((this.bitField & 1) == 1) {
			output.writeBool(2, this.flag);
		}

		if((this.bitField & 2) == 2) {
			output.writeBytes(3, this.getMessageBytes());
		}

		this.getUnknownFields().writeTo(output);
	}

	public int getSerializedSize() {
		int memoized = this.memoizedSerializedSize;
		if(memoized != -1) {
			return memoized;
		} else {
			// Example: with the flag and the text "abc" both set, the bool takes 1 tag byte plus 1
			// value byte and the text 1 tag byte, 1 length byte and 3 data bytes, giving 7 before
			// unknown fields; the total is cached and later calls return it unchanged.
			int size = 0;
			if((this.bitField & 1) == 1) {
				size += CodedOutputStream.computeBoolSize(2, this.flag);
			}

			if((this.bitField & 2) == 2) {
				size += CodedOutputStream.computeBytesSize(3, this.getMessageBytes());
			}

			size += this.getUnknownFields().getSerializedSize();
			this.memoizedSerializedSize = size;
			return size;
		}
	}

	@Override
	protected Object writeReplace() throws ObjectStreamException {
		return super.writeReplace();
	}

	public static ProbeSettings parseFrom(ByteString data) throws InvalidProtocolBufferException {
		return (ProbeSettings)PARSER.parseFrom(data);
	}

	public static ProbeSettings parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return (ProbeSettings)PARSER.parseFrom(data, extensionRegistry);
	}

	public static ProbeSettings parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return (ProbeSettings)PARSER.parseFrom(data);
	}

	public static ProbeSettings parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return (ProbeSettings)PARSER.parseFrom(data, extensionRegistry);
	}

	public static ProbeSettings parseFrom(InputStream input) throws IOException {
		return (ProbeSettings)PARSER.parseFrom(input);
	}

	public static ProbeSettings parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
		return (ProbeSettings)PARSER.parseFrom(input, extensionRegistry);
	}

	public static ProbeSettings parseDelimitedFrom(InputStream input) throws IOException {
		// The delimited forms first read a varint length and then parse exactly that many bytes.
		return (ProbeSettings)PARSER.parseDelimitedFrom(input);
	}

	public static ProbeSettings parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
		return (ProbeSettings)PARSER.parseDelimitedFrom(input, extensionRegistry);
	}

	public static ProbeSettings parseFrom(CodedInputStream input) throws IOException {
		return (ProbeSettings)PARSER.parseFrom(input);
	}

	public static ProbeSettings parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
		return (ProbeSettings)PARSER.parseFrom(input, extensionRegistry);
	}

	public static FlagBuilder newBuilder() {
		return FlagBuilder.newBuilderInstance();
	}

	public FlagBuilder newBuilderInstance() {
		return newBuilder();
	}

	public static FlagBuilder newBuilder(ProbeSettings prototype) {
		// Starts from an empty builder and copies the prototype's fields into it through
		// mergeFrom.
		return newBuilder().mergeFrom(prototype);
	}

	public FlagBuilder toBuilderInstance() {
		return newBuilder(this);
	}

	protected FlagBuilder newBuilderWithParent(GeneratedMessage.BuilderParent parent) {
		// Creates a builder nested under the given parent.
		return new FlagBuilder(parent, null);
	}

	@Override
	protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return this.newBuilderWithParent(parent);
	}

	@Override
	public Message.Builder toBuilder() {
		return this.toBuilderInstance();
	}

	@Override
	public Message.Builder newBuilderForType() {
		return this.newBuilderInstance();
	}

	@Override
	public Message getDefaultInstanceForType() {
		return this.getDefaultInstanceValue();
	}

	ProbeSettings(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker) throws InvalidProtocolBufferException {
		// Gives code in the package access to the private parsing constructor; the marker argument
		// is not read.
		this(input, extensionRegistry);
	}

	static boolean alwaysUseFieldBuilders() {
		return alwaysUseFieldBuilders;
	}

	ProbeSettings(GeneratedMessage.Builder builder, BuilderMarker marker) {
		// Gives code in the package access to the private builder constructor; the marker argument
		// is not read.
		this(builder);
	}

	static boolean setFlag(ProbeSettings message, boolean value) {
		// Writes only the field and leaves bitField alone, so setBitField must also be called for
		// writeTo to emit the value; returns the value it stored.
		message.flag = value;
		return value;
	}

	static Object setText(ProbeSettings message, Object value) {
		message.text = value;
		return value;
	}

	static int setBitField(ProbeSettings message, int value) {
		message.bitField = value;
		return value;
	}

	static Object getTextField(ProbeSettings message) {
		// Returns the raw field, which may be a String or a ByteString, without converting it.
		return message.text;
	}
}
