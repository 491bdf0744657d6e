/*
 * Immutable protobuf message holding two optional embedded expression messages, name (field 1) and
 * version (field 2), with a bit in bitField0_ recording which of them was set. The stream
 * constructor reads tags until end of input, merges repeated occurrences of a field and keeps
 * unrecognised fields so they are written back out. The static setters at the end let other
 * classes in the package write the fields and the presence bits. Serialization writes only the set
 * fields, then the unknown ones. The initialization check and the serialized size are computed
 * once and cached, which relies on the instance not changing after construction.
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

import java.io.ObjectStreamException;

public final class BackendCfg$BackendNamingRule$Module extends GeneratedMessage
	implements BackendCfg$BackendNamingRule$ModuleOrBuilder {

	/**
	 * Shared empty message returned by getDefaultInstance; the static block below sets its fields
	 * to the default expression nodes.
	 */
	private static final BackendCfg$BackendNamingRule$Module defaultInstance;

	static {
		// The noInit constructor only sets empty unknown fields, so initFields must follow or
		// name_ and version_ would stay null.
		defaultInstance = new BackendCfg$BackendNamingRule$Module(true);
		defaultInstance.initFields();
	}

	private BackendCfg$BackendNamingRule$Module(GeneratedMessage.Builder<?> builder) {
		super(builder);
		// Takes the builder's unknown fields so fields this schema does not know survive a
		// rebuild.
		this.unknownFields = builder.getUnknownFields();
	}

	private BackendCfg$BackendNamingRule$Module(boolean noInit) {
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	public static BackendCfg$BackendNamingRule$Module getDefaultInstance() {
		return defaultInstance;
	}

	public BackendCfg$BackendNamingRule$Module getDefaultInstanceForType() {
		return defaultInstance;
	}

	private final UnknownFieldSet unknownFields;

	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	private BackendCfg$BackendNamingRule$Module(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		// Fields start at their defaults, so a tag missing from the input leaves a default node
		// rather than null.
		initFields();
		int mutable_bitField0_ = 0;
		UnknownFieldSet.Builder unknownFields = UnknownFieldSet
				.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				// readTag returns 0 at end of input, which ends the loop.
				int tag = input.readTag();
				switch (tag) {
				case 0:
					done = true;
					break;
				default: {
					// Unrecognised tags are stored in unknownFields; a false return, as for an
					// end-group tag, stops parsing.
					if (!parseUnknownField(input, unknownFields,
							extensionRegistry, tag)) {
						done = true;
					}
					break;
				}
				// Tag 10 is field 1 with the length-delimited wire type: (1 << 3) | 2 = 10.
				case 10: {
					Instrumentation$ExpressionNode$Builder subBuilder = null;
					// If name already appeared in the stream, the new occurrence is merged into
					// the earlier one instead of replacing it, so later values win only for the
					// fields they set.
					if ((bitField0_ & 0x00000001) == 0x00000001) {
						subBuilder = name_.toBuilder();
					}
					name_ = input.readMessage(Instrumentation$ExpressionNode.PARSER, extensionRegistry);
					if (subBuilder != null) {
						subBuilder.mergeFrom(name_);
						name_ = subBuilder.buildPartial();
					}
					bitField0_ |= 0x00000001;
					break;
				}
				// Tag 18 is field 2, also length-delimited: (2 << 3) | 2 = 18; handled the same
				// way as name.
				case 18: {
					Instrumentation$ExpressionNode$Builder subBuilder = null;
					if ((bitField0_ & 0x00000002) == 0x00000002) {
						subBuilder = version_.toBuilder();
					}
					version_ = input.readMessage(Instrumentation$ExpressionNode.PARSER, extensionRegistry);
					if (subBuilder != null) {
						subBuilder.mergeFrom(version_);
						version_ = subBuilder.buildPartial();
					}
					bitField0_ |= 0x00000002;
					break;
				}
				}
			}
		} catch (com.google.protobuf.InvalidProtocolBufferException e) {
			// Attaches the partly parsed message so callers can see what was read before the
			// error.
			throw e.setUnfinishedMessage(this);
		} catch (java.io.IOException e) {
			// Other I/O errors are wrapped, so this constructor only throws
			// InvalidProtocolBufferException.
			throw new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Runs on success and on failure alike, so an unfinished message still carries the
			// unknown fields read so far.
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	/**
	 * Schema descriptor, supplied by the outer BackendCfg class.
	 */
	public static final Descriptors.Descriptor getDescriptor() {
		return BackendCfg._access$27600();
	}

	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		// Reflection accessor table, bound to this class and its Builder the first time it is
		// needed.
		return BackendCfg._access$27700()
				.ensureFieldAccessorsInitialized(BackendCfg$BackendNamingRule$Module.class,
						BackendCfg$BackendNamingRule$Module$Builder.class);
	}

	/**
	 * Shared parser behind every parseFrom and parseDelimitedFrom overload below.
	 */
	public static Parser<BackendCfg$BackendNamingRule$Module> PARSER = new BackendCfg$BackendNamingRule$Module$1();

	@Override
	public Parser<BackendCfg$BackendNamingRule$Module> getParserForType() {
		return PARSER;
	}

	/**
	 * Presence bits: 0x1 means name was set, 0x2 means version was set.
	 */
	private int bitField0_;
	public static final int NAME_FIELD_NUMBER = 1;
	private Instrumentation$ExpressionNode name_;

	public boolean hasName() {
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}

	/**
	 * Never null; an unset name returns the default node, so use hasName to tell absent from
	 * empty.
	 */
	public Instrumentation$ExpressionNode getName() {
		return name_;
	}

	public Instrumentation$ExpressionNodeOrBuilder getNameOrBuilder() {
		return name_;
	}

	public static final int VERSION_FIELD_NUMBER = 2;
	private Instrumentation$ExpressionNode version_;

	public boolean hasVersion() {
		return ((bitField0_ & 0x00000002) == 0x00000002);
	}

	public Instrumentation$ExpressionNode getVersion() {
		return version_;
	}

	public Instrumentation$ExpressionNodeOrBuilder getVersionOrBuilder() {
		return version_;
	}

	private void initFields() {
		name_ = Instrumentation$ExpressionNode.getDefaultInstance();
		version_ = Instrumentation$ExpressionNode.getDefaultInstance();
	}

	/**
	 * Cached result of isInitialized: -1 not yet computed, 0 false, 1 true.
	 */
	private byte memoizedIsInitialized = -1;

	/**
	 * Passes when each set sub-message passes its own check; unset fields are skipped. Example:
	 * version set to a node that fails its check gives false and stores 0.
	 */
	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized != -1)
			return isInitialized == 1;
		if (hasName()) {
			if (!getName().isInitialized()) {
				memoizedIsInitialized = 0;
				return false;
			}
		}
		if (hasVersion()) {
			if (!getVersion().isInitialized()) {
				memoizedIsInitialized = 0;
				return false;
			}
		}
		memoizedIsInitialized = 1;
		return true;
	}

	public void writeTo(CodedOutputStream output)
			throws java.io.IOException {
		// Computes and caches the size before any bytes are written.
		getSerializedSize();
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			output.writeMessage(1, name_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			output.writeMessage(2, version_);
		}
		// Unknown fields go last, after the known fields in field-number order.
		getUnknownFields().writeTo(output);
	}

	/**
	 * Cached byte size, -1 until first computed; it stays valid because the message does not
	 * change after construction.
	 */
	private int memoizedSerializedSize = -1;

	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1)
			return size;

		size = 0;
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			// Each set field costs its tag, a length varint and the nested message bytes.
			size += CodedOutputStream.computeMessageSize(1, name_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			size += CodedOutputStream.computeMessageSize(2, version_);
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

	public static BackendCfg$BackendNamingRule$Module parseFrom(
			ByteString data)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static BackendCfg$BackendNamingRule$Module parseFrom(
			ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static BackendCfg$BackendNamingRule$Module parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static BackendCfg$BackendNamingRule$Module parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static BackendCfg$BackendNamingRule$Module parseFrom(java.io.InputStream input) throws java.io.IOException {
		return PARSER.parseFrom(input);
	}

	public static BackendCfg$BackendNamingRule$Module parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
			throws java.io.IOException {
		return PARSER.parseFrom(input, extensionRegistry);
	}

	/**
	 * Reads a varint length prefix, then exactly that many bytes, so several messages can share
	 * one stream.
	 */
	public static BackendCfg$BackendNamingRule$Module parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
		return PARSER.parseDelimitedFrom(input);
	}

	public static BackendCfg$BackendNamingRule$Module parseDelimitedFrom(java.io.InputStream input,
			ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
		return PARSER.parseDelimitedFrom(input, extensionRegistry);
	}

	public static BackendCfg$BackendNamingRule$Module parseFrom(CodedInputStream input) throws java.io.IOException {
		return PARSER.parseFrom(input);
	}

	public static BackendCfg$BackendNamingRule$Module parseFrom(CodedInputStream input,
			ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
		return PARSER.parseFrom(input, extensionRegistry);
	}

	public static BackendCfg$BackendNamingRule$Module$Builder newBuilder() {
		return BackendCfg$BackendNamingRule$Module$Builder.create();
	}

	public BackendCfg$BackendNamingRule$Module$Builder newBuilderForType() {
		return newBuilder();
	}

	public static BackendCfg$BackendNamingRule$Module$Builder newBuilder(BackendCfg$BackendNamingRule$Module prototype) {
		// Starts an empty builder and copies the prototype's set fields into it.
		return newBuilder().mergeFrom(prototype);
	}

	public BackendCfg$BackendNamingRule$Module$Builder toBuilder() {
		return newBuilder(this);
	}

	@Override
	protected BackendCfg$BackendNamingRule$Module$Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		// Builder tied to a parent builder, so its changes can be reported to the enclosing
		// message's builder.
		BackendCfg$BackendNamingRule$Module$Builder builder = new BackendCfg$BackendNamingRule$Module$Builder(parent, null);
		return builder;
	}

	/**
	 * Package-visible form of the stream constructor; the extra argument is ignored.
	 */
	BackendCfg$BackendNamingRule$Module(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BackendCfg$1 unused)
			throws InvalidProtocolBufferException {
		this(input, extensionRegistry);
	}

	/**
	 * Exposes GeneratedMessage.alwaysUseFieldBuilders to other classes in the package.
	 */
	static boolean _access$28100() {
		return alwaysUseFieldBuilders;
	}

	BackendCfg$BackendNamingRule$Module(GeneratedMessage.Builder builder, BackendCfg$1 unused) {
		this(builder);
	}

	/**
	 * Static setters for name_, version_ and bitField0_, each returning the value it stored; the
	 * bits must be written along with the fields, or hasName and hasVersion will not match them.
	 */
	static Instrumentation$ExpressionNode _access$28302(BackendCfg$BackendNamingRule$Module module,
			Instrumentation$ExpressionNode name) {
		module.name_ = name;
		return name;
	}

	static Instrumentation$ExpressionNode _access$28402(BackendCfg$BackendNamingRule$Module module,
			Instrumentation$ExpressionNode version) {
		module.version_ = version;
		return version;
	}

	static int _access$28502(BackendCfg$BackendNamingRule$Module module, int bitField0) {
		module.bitField0_ = bitField0;
		return bitField0;
	}
}
