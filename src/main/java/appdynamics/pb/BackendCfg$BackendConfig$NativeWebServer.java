/*
 * Holds an immutable protocol buffers message made of four repeated lists of
 * BackendCfg$BackendRule, field numbers 1 to 4, and handles parsing, size calculation and writing
 * for it. The stream constructor reads tags into fresh mutable lists. A finally block then wraps
 * each list it created as unmodifiable, so even a failed parse leaves read-only lists on the
 * unfinished message. writeTo first calls getSerializedSize, which caches its total, and parsing
 * from outside goes through PARSER. The shared ResultSets.counter value, when non-zero, cuts each
 * loop short after its first element.
 */
package appdynamics.pb;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.fenvetra.protocol.agent.util.ResultSets;

import java.io.ObjectStreamException;
import java.util.List;

public final class BackendCfg$BackendConfig$NativeWebServer extends
		GeneratedMessage implements
		BackendCfg$BackendConfig$NativeWebServerOrBuilder {
	// Use NativeWebServer.newBuilder() to construct.
	private BackendCfg$BackendConfig$NativeWebServer(
			GeneratedMessage.Builder<?> builder) {
		super(builder);
		// The builder's unknown fields are kept so that writeTo emits them again after the known
		// fields.
		this.unknownFields = builder.getUnknownFields();
	}

	/**
	 * Called only from the static initializer; the four lists stay null until initFields runs on
	 * the new instance.
	 */
	private BackendCfg$BackendConfig$NativeWebServer(boolean noInit) {
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	/**
	 * Shared empty message returned by both default-instance getters; each of its four lists has
	 * size 0.
	 */
	private static final BackendCfg$BackendConfig$NativeWebServer defaultInstance;

	public static BackendCfg$BackendConfig$NativeWebServer getDefaultInstance() {
		return defaultInstance;
	}

	@Override
	public BackendCfg$BackendConfig$NativeWebServer getDefaultInstanceForType() {
		return defaultInstance;
	}

	private final UnknownFieldSet unknownFields;

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	/**
	 * Reads tags until tag 0 or until parseUnknownField declines a tag. Each known tag is the
	 * field number shifted left by three, ORed with wire type 2: field 1 gives 1<<3|2 = 10 and
	 * field 4 gives 34.
	 */
	private BackendCfg$BackendConfig$NativeWebServer(
			CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		// A zero value gives the standard parse, where each case breaks on its own.
		int counter = ResultSets.counter;
		// Runs before any reading so that fields missing from the input stay as empty lists rather
		// than null.
		initFields();
		// Bits 1, 2, 4 and 8 record which of the four lists has been replaced by a new ArrayList.
		// The first element of a field allocates the list and later ones append; the finally block
		// uses the same bits to choose what to wrap.
		int mutable_bitField0_ = 0;
		UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				int tag = input.readTag();
				// a non-zero counter falls through the following cases and ends after one pass
				switch (tag) {
				// Tag 0 is what readTag returns at the end of the input or of the current limit.
				case 0:
					done = true;
					if (counter == 0)
						break;
				// Unrecognised tags are stored in unknownFields by parseUnknownField; a false
				// return, as for an end-group tag, ends the loop.
				default: {
					if (parseUnknownField(input, unknownFields,
							extensionRegistry, tag)) {
						break;
					}
					done = true;
					if (counter == 0)
						break;
				}
				// Repeated entries accumulate in wire order: three tag-10 records give a
				// dbBackendConfig_ of size 3.
				case 10: {
					if ((mutable_bitField0_ & 0x00000001) != 0x00000001) {
						dbBackendConfig_ = new java.util.ArrayList<BackendCfg$BackendRule>();
						mutable_bitField0_ |= 0x00000001;
					}
					dbBackendConfig_.add(input.readMessage(
							BackendCfg$BackendRule.PARSER, extensionRegistry));
					if (counter == 0)
						break;
				}
				case 18: {
					if ((mutable_bitField0_ & 0x00000002) != 0x00000002) {
						cacheBackendConfig_ = new java.util.ArrayList<BackendCfg$BackendRule>();
						mutable_bitField0_ |= 0x00000002;
					}
					cacheBackendConfig_.add(input.readMessage(
							BackendCfg$BackendRule.PARSER, extensionRegistry));
					if (counter == 0)
						break;
				}
				case 26: {
					if ((mutable_bitField0_ & 0x00000004) != 0x00000004) {
						httpBackendConfig_ = new java.util.ArrayList<BackendCfg$BackendRule>();
						mutable_bitField0_ |= 0x00000004;
					}
					httpBackendConfig_.add(input.readMessage(
							BackendCfg$BackendRule.PARSER, extensionRegistry));
					if (counter == 0)
						break;
				}
				case 34: {
					if ((mutable_bitField0_ & 0x00000008) != 0x00000008) {
						moduleBackendConfig_ = new java.util.ArrayList<BackendCfg$BackendRule>();
						mutable_bitField0_ |= 0x00000008;
					}
					moduleBackendConfig_
							.add(input.readMessage(BackendCfg$BackendRule.PARSER,
									extensionRegistry));
					if (counter == 0)
						break;
				}
					break;
				}
				if (counter != 0) {
					break;
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// The partially built message is attached so a caller can see what was read before the
			// error.
			throw e.setUnfinishedMessage(this);
		} catch (java.io.IOException e) {
			// Any other I/O error is rewrapped with the same message and also carries the partial
			// message.
			throw new InvalidProtocolBufferException(e.getMessage())
					.setUnfinishedMessage(this);
		} finally {
			// Only lists created during this parse are wrapped; fields that never appeared keep
			// the immutable empty lists from initFields.
			if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
				dbBackendConfig_ = java.util.Collections
						.unmodifiableList(dbBackendConfig_);
			}
			if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
				cacheBackendConfig_ = java.util.Collections
						.unmodifiableList(cacheBackendConfig_);
			}
			if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
				httpBackendConfig_ = java.util.Collections
						.unmodifiableList(httpBackendConfig_);
			}
			if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
				moduleBackendConfig_ = java.util.Collections
						.unmodifiableList(moduleBackendConfig_);
			}
			// Runs even when parsing fails, so the unfinished message still has a built
			// unknown-field set.
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	/**
	 * The descriptor is held by the enclosing BackendCfg class and reached through its accessor.
	 */
	public static final Descriptors.Descriptor getDescriptor() {
		return BackendCfg._access$7600();
	}

	/**
	 * Reflection table pairing this class with its builder class; it is initialised on first use.
	 */
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return BackendCfg._access$7700()
				.ensureFieldAccessorsInitialized(
						BackendCfg$BackendConfig$NativeWebServer.class,
						BackendCfg$BackendConfig$NativeWebServer$Builder.class);
	}

	/**
	 * Every parseFrom and parseDelimitedFrom overload below goes through this one parser.
	 */
	public static Parser<BackendCfg$BackendConfig$NativeWebServer> PARSER = new BackendCfg$BackendConfig$NativeWebServer$1();

	@Override
	public Parser<BackendCfg$BackendConfig$NativeWebServer> getParserForType() {
		return PARSER;
	}

	/**
	 * Matches tag 10 in the parser and writeMessage(1, ...) in writeTo.
	 */
	public static final int DBBACKENDCONFIG_FIELD_NUMBER = 1;
	private List<BackendCfg$BackendRule> dbBackendConfig_;

	/**
	 * Returns the stored list itself, with no copy. For the default instance and stream-parsed
	 * messages it is either unmodifiable or the empty list.
	 */
	public List<BackendCfg$BackendRule> getDbBackendConfigList() {
		return dbBackendConfig_;
	}

	/**
	 * The same list object, typed as the read-only rule view.
	 */
	public List<? extends BackendCfg$BackendRuleOrBuilder> getDbBackendConfigOrBuilderList() {
		return dbBackendConfig_;
	}

	public int getDbBackendConfigCount() {
		return dbBackendConfig_.size();
	}

	/**
	 * An index outside 0..count-1 throws IndexOutOfBoundsException from List.get.
	 */
	public BackendCfg$BackendRule getDbBackendConfig(int index) {
		return dbBackendConfig_.get(index);
	}

	public BackendCfg$BackendRuleOrBuilder getDbBackendConfigOrBuilder(
			int index) {
		return dbBackendConfig_.get(index);
	}

	/**
	 * Field 2, tag 18 on the wire.
	 */
	public static final int CACHEBACKENDCONFIG_FIELD_NUMBER = 2;
	private List<BackendCfg$BackendRule> cacheBackendConfig_;

	public List<BackendCfg$BackendRule> getCacheBackendConfigList() {
		return cacheBackendConfig_;
	}

	public List<? extends BackendCfg$BackendRuleOrBuilder> getCacheBackendConfigOrBuilderList() {
		return cacheBackendConfig_;
	}

	public int getCacheBackendConfigCount() {
		return cacheBackendConfig_.size();
	}

	public BackendCfg$BackendRule getCacheBackendConfig(int index) {
		return cacheBackendConfig_.get(index);
	}

	public BackendCfg$BackendRuleOrBuilder getCacheBackendConfigOrBuilder(
			int index) {
		return cacheBackendConfig_.get(index);
	}

	/**
	 * Field 3, tag 26 on the wire.
	 */
	public static final int HTTPBACKENDCONFIG_FIELD_NUMBER = 3;
	private List<BackendCfg$BackendRule> httpBackendConfig_;

	public List<BackendCfg$BackendRule> getHttpBackendConfigList() {
		return httpBackendConfig_;
	}

	public List<? extends BackendCfg$BackendRuleOrBuilder> getHttpBackendConfigOrBuilderList() {
		return httpBackendConfig_;
	}

	public int getHttpBackendConfigCount() {
		return httpBackendConfig_.size();
	}

	public BackendCfg$BackendRule getHttpBackendConfig(int index) {
		return httpBackendConfig_.get(index);
	}

	public BackendCfg$BackendRuleOrBuilder getHttpBackendConfigOrBuilder(
			int index) {
		return httpBackendConfig_.get(index);
	}

	/**
	 * Field 4, tag 34 on the wire.
	 */
	public static final int MODULEBACKENDCONFIG_FIELD_NUMBER = 4;
	private List<BackendCfg$BackendRule> moduleBackendConfig_;

	public List<BackendCfg$BackendRule> getModuleBackendConfigList() {
		return moduleBackendConfig_;
	}

	public List<? extends BackendCfg$BackendRuleOrBuilder> getModuleBackendConfigOrBuilderList() {
		return moduleBackendConfig_;
	}

	public int getModuleBackendConfigCount() {
		return moduleBackendConfig_.size();
	}

	public BackendCfg$BackendRule getModuleBackendConfig(int index) {
		return moduleBackendConfig_.get(index);
	}

	public BackendCfg$BackendRuleOrBuilder getModuleBackendConfigOrBuilder(
			int index) {
		return moduleBackendConfig_.get(index);
	}

	/**
	 * Shared immutable empty lists give the default instance and any absent field a count of 0
	 * instead of null.
	 */
	private void initFields() {
		dbBackendConfig_ = java.util.Collections.emptyList();
		cacheBackendConfig_ = java.util.Collections.emptyList();
		httpBackendConfig_ = java.util.Collections.emptyList();
		moduleBackendConfig_ = java.util.Collections.emptyList();
	}

	/**
	 * -1 means not yet checked, 0 means false and 1 means true; the result is cached after the
	 * first call.
	 */
	private byte memoizedIsInitialized = -1;

	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized != -1)
			return isInitialized == 1;
		// The message's own result depends only on its nested rules. The lists are checked in
		// field order, and the first rule that is not initialised stores 0 and returns false.
		for (int i = 0; i < getDbBackendConfigCount(); i++) {
			if (!getDbBackendConfig(i).isInitialized()) {
				memoizedIsInitialized = 0;
				return false;
			}
		}
		for (int i = 0; i < getCacheBackendConfigCount(); i++) {
			if (!getCacheBackendConfig(i).isInitialized()) {
				memoizedIsInitialized = 0;
				return false;
			}
		}
		for (int i = 0; i < getHttpBackendConfigCount(); i++) {
			if (!getHttpBackendConfig(i).isInitialized()) {
				memoizedIsInitialized = 0;
				return false;
			}
		}
		for (int i = 0; i < getModuleBackendConfigCount(); i++) {
			if (!getModuleBackendConfig(i).isInitialized()) {
				memoizedIsInitialized = 0;
				return false;
			}
		}
		// Reached only when every rule in all four lists passed, including when all lists are
		// empty.
		memoizedIsInitialized = 1;
		return true;
	}

	public void writeTo(CodedOutputStream output) throws java.io.IOException {
		int counter = ResultSets.counter;
		// Called only to fill the cached sizes before any bytes are written; its return value is
		// not used.
		getSerializedSize();
		// Fields are written in number order 1 to 4, each element as a length-delimited message. A
		// non-zero counter writes only the first element of each list.
		for (int i = 0; i < dbBackendConfig_.size(); i++) {
			output.writeMessage(1, dbBackendConfig_.get(i));
			if (counter != 0) {
				break;
			}
		}
		for (int i = 0; i < cacheBackendConfig_.size(); i++) {
			output.writeMessage(2, cacheBackendConfig_.get(i));
			if (counter != 0) {
				break;
			}
		}
		for (int i = 0; i < httpBackendConfig_.size(); i++) {
			output.writeMessage(3, httpBackendConfig_.get(i));
			if (counter != 0) {
				break;
			}
		}
		for (int i = 0; i < moduleBackendConfig_.size(); i++) {
			output.writeMessage(4, moduleBackendConfig_.get(i));
			if (counter != 0) {
				break;
			}
		}
		// Unknown fields always follow the known ones in the output.
		getUnknownFields().writeTo(output);
	}

	private int memoizedSerializedSize = -1;

	public int getSerializedSize() {
		int counter = ResultSets.counter;
		// -1 marks a size not yet computed; the fields of a built message do not change, so the
		// cached value stays valid.
		int size = memoizedSerializedSize;
		if (size != -1)
			return size;
		size = 0;
		// Each element adds its tag bytes, a length varint and its own size. For a 5-byte rule in
		// field 1 that is 1 + 1 + 5 = 7.
		for (int i = 0; i < dbBackendConfig_.size(); i++) {
			size += CodedOutputStream.computeMessageSize(1,
					dbBackendConfig_.get(i));
			if (counter != 0) {
				break;
			}
		}
		for (int i = 0; i < cacheBackendConfig_.size(); i++) {
			size += CodedOutputStream.computeMessageSize(2,
					cacheBackendConfig_.get(i));
			if (counter != 0) {
				break;
			}
		}
		for (int i = 0; i < httpBackendConfig_.size(); i++) {
			size += CodedOutputStream.computeMessageSize(3,
					httpBackendConfig_.get(i));
			if (counter != 0) {
				break;
			}
		}
		for (int i = 0; i < moduleBackendConfig_.size(); i++) {
			size += CodedOutputStream.computeMessageSize(4,
					moduleBackendConfig_.get(i));
			if (counter != 0) {
				break;
			}
		}
		size += getUnknownFields().getSerializedSize();
		// Cached here so the call made by writeTo, and any later call, returns without walking the
		// lists again.
		memoizedSerializedSize = size;
		return size;
	}

	private static final long serialVersionUID = 0L;

	@Override
	protected Object writeReplace() throws ObjectStreamException {
		// Java serialization uses the replacement object supplied by GeneratedMessage rather than
		// these fields.
		return super.writeReplace();
	}

	public static BackendCfg$BackendConfig$NativeWebServer parseFrom(
			com.google.protobuf.ByteString data)
			throws InvalidProtocolBufferException {
		// The ByteString and byte[] forms expect the whole message in the data and throw
		// InvalidProtocolBufferException on malformed input.
		return PARSER.parseFrom(data);
	}

	public static BackendCfg$BackendConfig$NativeWebServer parseFrom(
			com.google.protobuf.ByteString data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static BackendCfg$BackendConfig$NativeWebServer parseFrom(byte[] data)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static BackendCfg$BackendConfig$NativeWebServer parseFrom(
			byte[] data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static BackendCfg$BackendConfig$NativeWebServer parseFrom(
			java.io.InputStream input) throws java.io.IOException {
		return PARSER.parseFrom(input);
	}

	public static BackendCfg$BackendConfig$NativeWebServer parseFrom(
			java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
			throws java.io.IOException {
		return PARSER.parseFrom(input, extensionRegistry);
	}

	public static BackendCfg$BackendConfig$NativeWebServer parseDelimitedFrom(
			java.io.InputStream input) throws java.io.IOException {
		// Reads a varint length prefix first, so several messages can be read one after another
		// from the same stream.
		return PARSER.parseDelimitedFrom(input);
	}

	public static BackendCfg$BackendConfig$NativeWebServer parseDelimitedFrom(
			java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
			throws java.io.IOException {
		return PARSER.parseDelimitedFrom(input, extensionRegistry);
	}

	public static BackendCfg$BackendConfig$NativeWebServer parseFrom(
			CodedInputStream input) throws java.io.IOException {
		return PARSER.parseFrom(input);
	}

	public static BackendCfg$BackendConfig$NativeWebServer parseFrom(
			CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws java.io.IOException {
		return PARSER.parseFrom(input, extensionRegistry);
	}

	public static BackendCfg$BackendConfig$NativeWebServer$Builder newBuilder() {
		// Returns an empty builder; the prototype overload merges an existing message into a new
		// one, and toBuilder uses that overload.
		return BackendCfg$BackendConfig$NativeWebServer$Builder.create();
	}

	@Override
	public BackendCfg$BackendConfig$NativeWebServer$Builder newBuilderForType() {
		return newBuilder();
	}

	public static BackendCfg$BackendConfig$NativeWebServer$Builder newBuilder(
			BackendCfg$BackendConfig$NativeWebServer prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	@Override
	public BackendCfg$BackendConfig$NativeWebServer$Builder toBuilder() {
		return newBuilder(this);
	}

	@Override
	protected BackendCfg$BackendConfig$NativeWebServer$Builder newBuilderForType(
			GeneratedMessage.BuilderParent parent) {
		// Used when this message is edited as a nested field; the parent passed in is handed to
		// the new builder.
		BackendCfg$BackendConfig$NativeWebServer$Builder builder = new BackendCfg$BackendConfig$NativeWebServer$Builder(parent, null);
		return builder;
	}

	/**
	 * The BackendCfg$1 argument is ignored and only makes this signature different from the
	 * private stream constructor it forwards to.
	 */
	BackendCfg$BackendConfig$NativeWebServer(CodedInputStream input,
			ExtensionRegistryLite extensionRegistry, BackendCfg$1 unused)
			throws InvalidProtocolBufferException {
		this(input, extensionRegistry);
	}

	/**
	 * This and the other _access methods expose alwaysUseFieldBuilders and the four private lists
	 * to other classes in the package.
	 */
	static boolean _access$8100() {
		return alwaysUseFieldBuilders;
	}

	BackendCfg$BackendConfig$NativeWebServer(GeneratedMessage.Builder builder,
			BackendCfg$1 unused) {
		this(builder);
	}

	static List _access$8302(BackendCfg$BackendConfig$NativeWebServer server,
			List dbBackendConfig_) {
		// Replaces the stored list with no copying or wrapping, and returns the list it was given.
		server.dbBackendConfig_ = dbBackendConfig_;
		return dbBackendConfig_;
	}

	static List _access$8402(BackendCfg$BackendConfig$NativeWebServer server,
			List cacheBackendConfig_) {
		server.cacheBackendConfig_ = cacheBackendConfig_;
		return cacheBackendConfig_;
	}

	static List _access$8502(BackendCfg$BackendConfig$NativeWebServer server,
			List httpBackendConfig_) {
		server.httpBackendConfig_ = httpBackendConfig_;
		return httpBackendConfig_;
	}

	static List _access$8602(BackendCfg$BackendConfig$NativeWebServer server,
			List moduleBackendConfig_) {
		server.moduleBackendConfig_ = moduleBackendConfig_;
		return moduleBackendConfig_;
	}

	static List _access$8300(BackendCfg$BackendConfig$NativeWebServer server) {
		return server.dbBackendConfig_;
	}

	static boolean _access$8700() {
		return alwaysUseFieldBuilders;
	}

	static List _access$8400(BackendCfg$BackendConfig$NativeWebServer server) {
		return server.cacheBackendConfig_;
	}

	static boolean _access$8800() {
		return alwaysUseFieldBuilders;
	}

	static List _access$8500(BackendCfg$BackendConfig$NativeWebServer server) {
		return server.httpBackendConfig_;
	}

	static boolean _access$8900() {
		return alwaysUseFieldBuilders;
	}

	static List _access$8600(BackendCfg$BackendConfig$NativeWebServer server) {
		return server.moduleBackendConfig_;
	}

	static boolean _access$9000() {
		return alwaysUseFieldBuilders;
	}

	static {
		// Built with the noInit constructor and then given empty lists by initFields, so its
		// getters never see null.
		defaultInstance = new BackendCfg$BackendConfig$NativeWebServer(true);
		defaultInstance.initFields();
	}

}
