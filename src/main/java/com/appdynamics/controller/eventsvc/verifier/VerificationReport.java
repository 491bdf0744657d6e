/*
 * Holds a report message made of a repeated string list (field 1), nested messages in fields 2, 3
 * and 5, an enum result (field 4), a string-or-bytes text (field 6) and a timestamp (field 7), and
 * converts it to and from the protobuf wire format. Parsing goes through PARSER into the stream
 * constructor, which merges a repeated occurrence of a nested message into the one already read
 * and makes the name list read-only at the end. VerificationRequestBuilder instances create
 * reports through the builder constructor and the static set methods. bitField records which of
 * fields 2 to 7 are present, and writeTo, getSerializedSize and isInitialized consult it; the last
 * two cache their first result.
 */
package com.appdynamics.controller.eventsvc.verifier;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnmodifiableLazyStringList;
import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.List;

public final class VerificationReport extends GeneratedMessage implements
		VerificationOrBuilder {
	/**
	 * Every static parseFrom and parseDelimitedFrom overload delegates to this parser and casts
	 * its result.
	 */
	public static Parser<VerificationReport> PARSER = new DifferenceDetailParser();
	private static final long serialVersionUID = 0L;
	private static final VerificationReport defaultInstance;
	private final UnknownFieldSet unknownFields;

	public static final int NAMES_FIELD_NUMBER = 1;
	/**
	 * Field 1. Its presence is not tracked in bitField; an absent list is simply empty.
	 */
	private LazyStringList names;
	public static final int LOCATION_FIELD_NUMBER = 2;
	/**
	 * Field 2, reported by hasDetails, getDetails and getSettings.
	 */
	private EventDocument location;
	public static final int SOURCE_FIELD_NUMBER = 3;
	/**
	 * Field 3, reported by hasSettings, getSource and getDocument.
	 */
	private VerificationHandle source;
	public static final int RESULT_FIELD_NUMBER = 4;
	private DTO.VerificationResult result;
	public static final int DETAILS_FIELD_NUMBER = 5;
	/**
	 * Field 5, reported by hasLocation, getLocation and getMetadata.
	 */
	private DifferenceRecord details;
	public static final int MESSAGE_FIELD_NUMBER = 6;
	/**
	 * Field 6, a String or a ByteString converted lazily by getTitle and getTitleBytes.
	 */
	private Object message;
	
	public static final int TIMESTAMP_FIELD_NUMBER = 7;
	private long timestamp;
	
	/**
	 * Bits 0x1, 0x2, 0x4, 0x8, 0x10 and 0x20 mark fields 2, 3, 4, 5, 6 and 7 as present.
	 */
	private int bitField;
	private byte memoizedIsInitialized;
	private int memoizedSerializedSize;
	
	static {
		// The no-init constructor leaves the fields unset, so initFields must run before the
		// default instance is handed out.
		defaultInstance = new VerificationReport(true);
		defaultInstance.initFields();
	}

	private VerificationReport(boolean noInit) {
		this.memoizedIsInitialized = -1;
		this.memoizedSerializedSize = -1;
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	private VerificationReport(GeneratedMessage.Builder<?> builder) {
		super(builder);
		this.memoizedIsInitialized = -1;
		this.memoizedSerializedSize = -1;
		this.unknownFields = builder.getUnknownFields();
	}

	public static VerificationReport getDefaultInstance() {
		return defaultInstance;
	}

	@Override
	public Message getDefaultInstanceForType() {
		return getTypedDefaultInstance();
	}

	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	/**
	 * Reads tags until readTag returns 0. While the control flag is 0, each case ends in continue,
	 * so one tag is handled per pass and the loop repeats.
	 */
	private VerificationReport(CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		this.memoizedIsInitialized = -1;
		this.memoizedSerializedSize = -1;
		int flag = AgentState.controlFlag;
		initFields();
		// Local bit 1 records that this parse replaced the shared empty names list with its own
		// mutable list, so that the shared list is never added to.
		int i = 0;
		boolean done = false;
		com.google.protobuf.UnknownFieldSet.Builder builder = UnknownFieldSet
				.newBuilder();
		try {
			do {
				if (done)
					break;
				int j = input.readTag();
				EventMessageBuilder builder1;
				LeaseBuilder builder2;
				DifferenceVerificationBuilder builder3;
				DTO.VerificationResult verificationResult;
				// the sections only fall through into each other while the control flag is set
				switch (j) {
				case 0:
					done = true;
					if (flag == 0) continue;
					
				default:
					if (parseUnknownField(input, builder, extensionRegistry, j))
						continue;
					done = true;
					if (flag == 0) continue;
					
				// Tag 10 is field 1 with wire type 2, (1 << 3) | 2. The first occurrence creates a
				// fresh list and later ones append to it.
				case 10:
					if ((i & 1) != 1) {
						this.names = new LazyStringArrayList();
						i |= 1;
					}
					this.names.add(input.readBytes());
					if (flag == 0) continue;
					
				// Tag 18 is field 2. If field 2 was already read, the new message is merged into
				// the earlier one instead of replacing it, so fields from both occurrences
				// survive.
				case 18:
					builder1 = null;
					if ((this.bitField & 0x1) == 1) {
						builder1 = this.location.createBuilderFromThis();
					}
					this.location = ((EventDocument) input.readMessage(
							EventDocument.PARSER, extensionRegistry));
					if (builder1 != null) {
						builder1.mergeEvent(this.location);
						this.location = builder1.buildPartial();
					}
					this.bitField |= 0x1;
					
					if (flag == 0) continue;
					
				// Tag 26 is field 3, merged the same way when it repeats.
				case 26:
					builder2 = null;
					if ((this.bitField & 0x2) == 2) {
						builder2 = this.source.toBuilderInstance();
					}
					this.source = ((VerificationHandle)input.readMessage(
							VerificationHandle.PARSER, extensionRegistry));
					if (builder2 != null) {
						builder2.mergeLease(this.source);
						this.source = builder2.buildPartial();
					}
					this.bitField |= 0x2;
					
					if (flag == 0) continue;
					
				// Tag 32 is field 4 as a varint. An enum number that valueOf does not recognise is
				// kept as unknown varint field 4 so it is written back out; result then keeps its
				// default and bit 0x4 stays clear.
				case 32:
					
					int k = input.readEnum();
					
					verificationResult = DTO.VerificationResult.valueOf(k);
					
					if (verificationResult == null) {
						builder.mergeVarintField(4, k);
						
						if (flag == 0) continue;
					}
					
					this.bitField |= 0x4;
					
					this.result = verificationResult;
					
					if (flag == 0) continue;
				// Tag 42 is field 5, merged like fields 2 and 3 when it repeats.
				case 42:
					
					builder3 = null;
					if ((this.bitField & 0x8) == 8)
						builder3 = this.details.toBuilderTyped();
					this.details = ((DifferenceRecord) input.readMessage(
							DifferenceRecord.PARSER, extensionRegistry));
					if (builder3 != null) {
						builder3.mergeDifference(this.details);
						this.details = builder3.buildPartial();
					}
					this.bitField |= 8;
					if (flag == 0) continue;
				// Tag 50 is field 6. The raw bytes are kept here and decoded only when getTitle is
				// called.
				case 50:
					this.bitField |= 16;
					this.message = input.readBytes();
					if (flag == 0) continue;
					
				// Tag 56 is field 7, (7 << 3) | 0, read as a signed 64-bit varint.
				case 56:
					this.bitField |= 32;
					this.timestamp = input.readInt64();
				}
			}while(flag == 0);
		} catch (InvalidProtocolBufferException e) {
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage())
					.setUnfinishedMessage(this);
		} finally {
			// Wraps the list read-only only when this parse created it; otherwise names is still
			// the shared empty list.
			if ((i & 1) == 1)
				this.names = new UnmodifiableLazyStringList(this.names);
			this.unknownFields = builder.build();
			makeExtensionsImmutable();
		}
	}

	/**
	 * Sets the defaults that absent fields report: an empty list, the default nested instances,
	 * matchedRegular, "" and 0.
	 */
	private void initFields() {
		this.names = LazyStringArrayList.EMPTY;
		this.location = EventDocument.getDefaultInstance();
		this.source = VerificationHandle.getDefaultInstance();
		this.result = DTO.VerificationResult.matchedRegular;
		this.details = DifferenceRecord.getDefaultInstance();
		this.message = "";
		this.timestamp = 0L;
	}

	public static final Descriptors.Descriptor getDescriptor() {
		return VerifierProto.getFifthDescriptor();
	}

	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return VerifierProto.getFifthAccessorTable().ensureFieldAccessorsInitialized(
						VerificationReport.class,
						VerificationRequestBuilder.class);
	}

	public Parser<VerificationReport> getParserForType() {
		return PARSER;
	}

	/**
	 * After a parse that read names, this is the read-only wrapper set in the finally block.
	 */
	public List<String> getNamesList() {
		return this.names;
	}

	public int getNamesCount() {
		return this.names.size();
	}

	public String getNames(int index) {
		return (String) this.names.get(index);
	}

	public ByteString getNamesBytes(int index) {
		return this.names.getByteString(index);
	}

	public boolean hasDetails() {
		return (this.bitField & 0x1) == 1;
	}

	public EventDocument getDetails() {
		return this.location;
	}

	/**
	 * Returns the same field-2 message as getDetails, typed through CriteriaOrBuilder.
	 */
	public CriteriaOrBuilder getSettings() {
		return this.location;
	}

	public boolean hasSettings() {
		return (this.bitField & 0x2) == 2;
	}

	public VerificationHandle getSource() {
		return this.source;
	}

	public ValueOrBuilder getDocument() {
		return this.source;
	}

	public boolean hasResult() {
		return (this.bitField & 0x4) == 4;
	}

	public DTO.VerificationResult getResult() {
		return this.result;
	}

	public boolean hasLocation() {
		return (this.bitField & 0x8) == 8;
	}

	public DifferenceRecord getLocation() {
		return this.details;
	}

	public DetailsOrBuilder getMetadata() {
		return this.details;
	}

	public boolean hasTitle() {
		return (this.bitField & 0x10) == 16;
	}

	/**
	 * Decodes the stored bytes and caches the String only when they are valid UTF-8.
	 */
	public String getTitle() {
		Object object = this.message;
		if ((object instanceof String))
			return (String) object;
		ByteString bs = (ByteString) object;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8())
			this.message = s;
		return s;
	}

	/**
	 * Encodes a cached String to UTF-8 and stores the bytes in its place.
	 */
	public ByteString getTitleBytes() {
		Object obj = this.message;
		if ((obj instanceof String)) {
			ByteString b = ByteString.copyFromUtf8((String) obj);
			this.message = b;
			return b;
		}
		return (ByteString) obj;
	}

	public boolean hasTimestamp() {
		return (this.bitField & 0x20) == 32;
	}

	public long getTimestamp() {
		return this.timestamp;
	}

	/**
	 * Fields 2 and 3 must be present and themselves initialized. Fields 1, 4, 5, 6 and 7 are not
	 * checked.
	 */
	public final boolean isInitialized() {
		byte b = this.memoizedIsInitialized;
		
		if (b != -1) {
			return b == 1;
		}
		if (!hasDetails()) {
			this.memoizedIsInitialized = 0;
			return false;
		}
		if (!hasSettings()) {
			this.memoizedIsInitialized = 0;
			return false;
		}
		// getDetails returns field 2 and getSource returns field 3, so this checks the two
		// required nested messages.
		if (!getDetails().isInitialized()) {
			this.memoizedIsInitialized = 0;
			return false;
		}
		if (!getSource().isInitialized()) {
			this.memoizedIsInitialized = 0;
			return false;
		}
		else {
			this.memoizedIsInitialized = 1;
			return true;	
		}
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		int flag = AgentState.controlFlag;
		// Fills the size memo before writing. Nested messages are written with a length prefix, so
		// their cached sizes are reused.
		getSerializedSize();
		
		int x = 0;
		// With the control flag at 0 every entry is written as field 1. With a nonzero flag the
		// loop stops after the first entry.
		while (x < this.names.size()) {
			output.writeBytes(1, this.names.getByteString(x));
			x = x+1;
			if (flag != 0) {
				break;
			}
		}
		
		// The remaining fields are written in field-number order, each only when its presence bit
		// is set, and unknown fields go last.
		if ((this.bitField & 0x1) == 1) {
			output.writeMessage(2, this.location);
		}
		
		if ((this.bitField & 0x2) == 2) {
			output.writeMessage(3, this.source);
		}
		
		if ((this.bitField & 0x4) == 4) {
			output.writeEnum(4, this.result.getNumber());
		}
		
		if ((this.bitField & 0x8) == 8) {
			output.writeMessage(5, this.details);
		}
		
		if ((this.bitField & 0x10) == 16) {
			output.writeBytes(6, getTitleBytes());
		}
		
		if ((this.bitField & 0x20) == 32) {
			output.writeInt64(7, this.timestamp);
		}
		
		getUnknownFields().writeTo(output);
	}

	/**
	 * Returns the memo when it is set. Otherwise it sums the size of every present field and of
	 * the unknown fields, and stores the total.
	 */
	public int getSerializedSize() {
		int flag = AgentState.controlFlag;
		int i;
		int x = 0;
		
		i = this.memoizedSerializedSize;
		
		if (i != -1)
			return i;
		i = 0;
		
		int j = 0;
		
		// Adds only length prefix plus payload for each entry. With a nonzero control flag only
		// the first entry is counted.
		while (j < this.names.size()) {
			x += CodedOutputStream.computeBytesSizeNoTag(this.names.getByteString(j));
			j = j + 1;
			if (flag != 0) {
				break;
			}
		}
		
		// Each field-1 tag (10) fits in one byte, so one byte per entry is added. For example,
		// names ["ab", "c"] give (1 + 2) + (1 + 1) = 5 payload bytes plus 2 tag bytes, so 7.
		i = i + x + 1 * getNamesList().size();
			
		if ((this.bitField & 0x1) == 1) {
			i += CodedOutputStream.computeMessageSize(2, this.location);
		}
		
		if ((this.bitField & 0x2) == 2) {
			i += CodedOutputStream.computeMessageSize(3, this.source);
		}
		
		if ((this.bitField & 0x4) == 4) {
			i += CodedOutputStream.computeEnumSize(4, this.result.getNumber());
		}
		
		if ((this.bitField & 0x8) == 8) {
			i += CodedOutputStream.computeMessageSize(5, this.details);
		}
		
		if ((this.bitField & 0x10) == 16) {
			// Calls getTitleBytes, which may replace a cached String with its UTF-8 bytes as a
			// side effect.
			i += CodedOutputStream.computeBytesSize(6, getTitleBytes());
		}
		
		if ((this.bitField & 0x20) == 32) {
			i += CodedOutputStream.computeInt64Size(7, this.timestamp);
		}
		
		i += getUnknownFields().getSerializedSize();
		this.memoizedSerializedSize = i;
		return i;
	}

	@Override
	protected Object writeReplace() throws ObjectStreamException {
		return super.writeReplace();
	}

	public static VerificationReport parseFrom(ByteString data)
			throws InvalidProtocolBufferException {
		return (VerificationReport) PARSER.parseFrom(data);
	}

	public static VerificationReport parseFrom(ByteString data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return (VerificationReport) PARSER.parseFrom(data, extensionRegistry);
	}

	public static VerificationReport parseFrom(byte[] data)
			throws InvalidProtocolBufferException {
		return (VerificationReport) PARSER.parseFrom(data);
	}

	public static VerificationReport parseFrom(byte[] data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return (VerificationReport) PARSER.parseFrom(data, extensionRegistry);
	}

	public static VerificationReport parseFrom(InputStream input)
			throws IOException {
		return (VerificationReport) PARSER.parseFrom(input);
	}

	public static VerificationReport parseFrom(InputStream input,
			ExtensionRegistryLite extensionRegistry) throws IOException {
		return (VerificationReport) PARSER.parseFrom(input, extensionRegistry);
	}

	public static VerificationReport parseDelimitedFrom(InputStream input)
			throws IOException {
		return (VerificationReport) PARSER.parseDelimitedFrom(input);
	}

	public static VerificationReport parseDelimitedFrom(InputStream input,
			ExtensionRegistryLite extensionRegistry) throws IOException {
		return (VerificationReport) PARSER.parseDelimitedFrom(input,
				extensionRegistry);
	}

	public static VerificationReport parseFrom(CodedInputStream input)
			throws IOException {
		return (VerificationReport) PARSER.parseFrom(input);
	}

	public static VerificationReport parseFrom(CodedInputStream input,
			ExtensionRegistryLite extensionRegistry) throws IOException {
		return (VerificationReport) PARSER.parseFrom(input, extensionRegistry);
	}

	public static VerificationRequestBuilder newBuilder() {
		return VerificationRequestBuilder.newBuilder();
	}

	public VerificationRequestBuilder newBuilderTyped() {
		return newBuilder();
	}

	/**
	 * Starts from an empty builder and merges every present field of the prototype into it.
	 */
	public static VerificationRequestBuilder newBuilder(VerificationReport prototype) {
		return newBuilder().mergeReport(prototype);
	}

	public VerificationRequestBuilder toBuilderTyped() {
		return newBuilder(this);
	}

	/**
	 * The parent lets this builder report changes to an enclosing builder.
	 */
	protected VerificationRequestBuilder createBuilder(
			GeneratedMessage.BuilderParent parent) {
		VerificationRequestBuilder builder =
				new VerificationRequestBuilder(parent, null);
		return builder;
	}

	@Override
	protected Message.Builder newBuilderForType(
			GeneratedMessage.BuilderParent parent) {
		return createBuilder(parent);
	}

	@Override
	public Message.Builder toBuilder() {
		return toBuilderTyped();
	}

	@Override
	public Message.Builder newBuilderForType() {
		return newBuilderTyped();
	}

	/**
	 * Forwards to the private stream constructor for package code; the marker argument is not
	 * used.
	 */
	VerificationReport(CodedInputStream input,
			ExtensionRegistryLite extensionRegistry, BuilderMarker unused)
			throws InvalidProtocolBufferException {
		this(input, extensionRegistry);
	}

	static boolean usesFieldBuilders() {
		return GeneratedMessage.alwaysUseFieldBuilders;
	}

	VerificationReport(GeneratedMessage.Builder builder, BuilderMarker builderMarker) {
		this(builder);
	}

	/**
	 * These static setters write the raw fields and return the stored value. They neither update
	 * bitField nor clear the memo fields, so they are meant for use before those memos are
	 * computed.
	 */
	static LazyStringList setNames(VerificationReport verificationReport,
			LazyStringList list) {
		verificationReport.names = list;
		return verificationReport.names;
	}

	static EventDocument setLocation(VerificationReport verificationReport,
			EventDocument location) {
		verificationReport.location = location;
		return verificationReport.location;
	}

	static VerificationHandle setSource(VerificationReport verificationReport,
			VerificationHandle source) {
		verificationReport.source = source;
		return verificationReport.source;
	}

	static DTO.VerificationResult setResult(VerificationReport verificationReport,
			DTO.VerificationResult result) {
		verificationReport.result = result;
		return verificationReport.result;
	}

	static DifferenceRecord setDetails(VerificationReport verificationReport,
			DifferenceRecord details) {
		verificationReport.details = details;
		return verificationReport.details;
	}

	static Object setMessage(VerificationReport verificationReport, Object message) {
		verificationReport.message = message;
		return verificationReport.message;
	}

	static long setTimestamp(VerificationReport verificationReport, long timestamp) {
		verificationReport.timestamp = timestamp;
		return verificationReport.timestamp;
	}

	static int setBitField(VerificationReport verificationReport, int bitField) {
		verificationReport.bitField = bitField;
		return verificationReport.bitField;
	}
	
	/**
	 * Returns the raw list, which may be the shared empty list or a read-only wrapper.
	 */
	static LazyStringList getNames(VerificationReport verificationReport) {
		return verificationReport.names;
	}
	
	/**
	 * Returns the raw field, which may be either a String or a ByteString.
	 */
	static Object getMessage(VerificationReport verificationReport) {
		return verificationReport.message;
	}
	
	public VerificationReport getTypedDefaultInstance() {
		return getDefaultInstance();
	}
}
