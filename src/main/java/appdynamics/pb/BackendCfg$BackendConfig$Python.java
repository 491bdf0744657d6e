/*
 * Immutable protocol-buffer message that holds five repeated lists of BackendCfg$BackendRule,
 * under field numbers 1 to 5. A message is built either from a builder or by the stream
 * constructor, which reads tags, appends each nested rule to the matching list and freezes the
 * lists when reading ends. Every parseFrom overload delegates to the static PARSER. Serialization
 * first has getSerializedSize compute and cache the total, then walks the lists in field order,
 * and isInitialized checks the nested rules once and caches the verdict. The static default
 * instance has all five lists empty, and the static accessors at the bottom read and replace the
 * lists of a given message.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public  final class BackendCfg$BackendConfig$Python extends GeneratedMessage
		implements
		BackendCfg$BackendConfig$PythonOrBuilder {

	/**
	 * Builds from a builder and keeps the unknown fields the builder collected; the five lists are
	 * not set here.
	 */
	private BackendCfg$BackendConfig$Python(GeneratedMessage.Builder<?> builder) {
		super(builder);
		this.unknownFields = builder.getUnknownFields();
	}

	/**
	 * Used only for the default instance: unknown fields are the shared empty set, and the lists
	 * stay null until the static block calls initFields.
	 */
	private BackendCfg$BackendConfig$Python(boolean noInit) {
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	private static final BackendCfg$BackendConfig$Python defaultInstance;

	public static BackendCfg$BackendConfig$Python getDefaultInstance() {
		return defaultInstance;
	}

	public BackendCfg$BackendConfig$Python getDefaultInstanceForType() {
		return defaultInstance;
	}

	/**
	 * Holds wire fields whose numbers this message does not know, so that writeTo and
	 * getSerializedSize emit them again after the known fields.
	 */
	private final UnknownFieldSet unknownFields;

	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	private BackendCfg$BackendConfig$Python(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		int counter = ResultSets.counter;
		
		// Starts every list as the shared empty list, so a field that is absent from the input
		// reads as empty rather than null.
		initFields();
		// One bit per list, bit 0 for field 1 up to bit 4 for field 5, records whether that list
		// has been swapped for a growable ArrayList; the finally block reads the same bits.
		int mutable_bitField0_ = 0;
		UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			
			while (!done) {
				// readTag returns 0 at end of input; any other tag packs field number and wire
				// type, for example 26 = (3 << 3) | 2, which is field 3 as a length-delimited
				// message.
				int tag = input.readTag();
				// with a non-zero counter the cases fall through into each other
				switch (tag) {
				case 0 :
					done = true;
					if (counter == 0)
						break;
				default :
					// Unrecognized tags are kept in unknownFields; a false return means an
					// end-group tag was met, which also stops reading.
					if (parseUnknownField(input, unknownFields, extensionRegistry, tag))
						break;
					done = true;
					if (counter == 0)
						break;
				case 10 :
					// The first rule for field 1 replaces the immutable empty list with an
					// ArrayList, because adding to the empty list would throw; later rules append
					// to it.
					if ((mutable_bitField0_ & 0x00000001) != 0x00000001) {
						this.dbBackendConfig_ = new ArrayList<BackendCfg$BackendRule>();
						mutable_bitField0_ |= 0x00000001;
					}
					// readMessage reads a length prefix and parses exactly that many bytes as one
					// rule.
					this.dbBackendConfig_.add(input.readMessage(BackendCfg$BackendRule.PARSER, extensionRegistry));
					if (counter == 0)
						break;
				case 18 :
					if ((mutable_bitField0_ & 0x00000002) != 0x00000002) {
						this.cacheBackendConfig_ = new ArrayList<BackendCfg$BackendRule>();
						mutable_bitField0_ |= 0x00000002;
					}
					this.cacheBackendConfig_.add(input.readMessage(BackendCfg$BackendRule.PARSER, extensionRegistry));
					if (counter == 0)
						break;
				case 26 :
					if ((mutable_bitField0_ & 0x00000004) != 0x00000004) {
						this.httpBackendConfig_ = new ArrayList<BackendCfg$BackendRule>();
						mutable_bitField0_ |= 0x00000004;
					}
					this.httpBackendConfig_.add(input.readMessage(BackendCfg$BackendRule.PARSER, extensionRegistry));
					if (counter == 0)
						break;
				case 34 :
					if ((mutable_bitField0_ & 0x00000008) != 0x00000008) {
						this.rabbitmqBackendConfig_ = new ArrayList<BackendCfg$BackendRule>();
						mutable_bitField0_ |= 0x00000008;
					}
					this.rabbitmqBackendConfig_.add(input.readMessage(BackendCfg$BackendRule.PARSER, extensionRegistry));
					if (counter == 0)
						break;
				case 42 :
					if ((mutable_bitField0_ & 0x00000010) != 0x00000010) {
						this.mongodbBackendConfig_ = new ArrayList<BackendCfg$BackendRule>();
						mutable_bitField0_ |= 0x00000010;
					}
					this.mongodbBackendConfig_.add(input.readMessage(BackendCfg$BackendRule.PARSER, extensionRegistry));
				}
				// With a non-zero counter the loop ends after handling a single tag.
				if (counter != 0)
					break;
			}
		} 
		catch (InvalidProtocolBufferException e) {
			// Attaches the partly read message, so the caller can see what was parsed before the
			// error.
			throw e.setUnfinishedMessage(this);
		}
		catch (IOException e) {
			// Any other I/O failure is rewrapped as a protocol error that still carries the
			// partial message.
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		}
		finally {
			// Runs on success and on failure alike, so even a partial message holds only
			// unmodifiable lists; a list that was never replaced is still the immutable empty list
			// and is skipped.
			if ((mutable_bitField0_ & 0x00000001) == 0x00000001) {
				this.dbBackendConfig_ = Collections.unmodifiableList(this.dbBackendConfig_);
			}
			if ((mutable_bitField0_ & 0x00000002) == 0x00000002) {
				this.cacheBackendConfig_ = Collections.unmodifiableList(this.cacheBackendConfig_);
			}
			if ((mutable_bitField0_ & 0x00000004) == 0x00000004) {
				this.httpBackendConfig_ = Collections.unmodifiableList(this.httpBackendConfig_);
			}
			if ((mutable_bitField0_ & 0x00000008) == 0x00000008) {
				this.rabbitmqBackendConfig_ = Collections.unmodifiableList(this.rabbitmqBackendConfig_);
			}
			if ((mutable_bitField0_ & 0x00000010) == 0x00000010) {
				this.mongodbBackendConfig_ = Collections.unmodifiableList(this.mongodbBackendConfig_);
			}
			// Freezes the unknown fields gathered while reading into the message.
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	/**
	 * Descriptor for this message type, supplied by the enclosing BackendCfg class.
	 */
	public static final Descriptors.Descriptor getDescriptor() {
		return BackendCfg._access$3300();
	}

	/**
	 * Reflection table that binds descriptor fields to this class and its builder;
	 * ensureFieldAccessorsInitialized prepares it on first use.
	 */
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return BackendCfg._access$3400()
				.ensureFieldAccessorsInitialized(BackendCfg$BackendConfig$Python.class,
						BackendCfg$BackendConfig$Python$Builder.class);
	}

	public static Parser<BackendCfg$BackendConfig$Python> PARSER = new BackendCfg$BackendConfig$Python$1();

	@Override
	public Parser<BackendCfg$BackendConfig$Python> getParserForType() {
		return BackendCfg$BackendConfig$Python.PARSER;
	}

	/**
	 * Wire field numbers are db 1, cache 2, http 3, rabbitmq 4 and mongodb 5; they match tags 10,
	 * 18, 26, 34 and 42 in the stream constructor and the numbers passed in writeTo.
	 */
	public static final int DBBACKENDCONFIG_FIELD_NUMBER = 1;
	private List<BackendCfg$BackendRule> dbBackendConfig_;

	/**
	 * Returns the stored list itself, without a copy; for a parsed message that list is
	 * unmodifiable.
	 */
	public List<BackendCfg$BackendRule> getDbBackendConfigList() {
		return this.dbBackendConfig_;
	}

	/**
	 * Same list as getDbBackendConfigList, typed as the OrBuilder view; the other four fields
	 * repeat this getter pattern.
	 */
	public List<? extends BackendCfg$BackendRuleOrBuilder> getDbBackendConfigOrBuilderList() {
		return this.dbBackendConfig_;
	}

	public int getDbBackendConfigCount() {
		return this.dbBackendConfig_.size();
	}

	/**
	 * Throws IndexOutOfBoundsException for an index outside 0 to count minus one.
	 */
	public BackendCfg$BackendRule getDbBackendConfig(int index) {
		return this.dbBackendConfig_.get(index);
	}

	public BackendCfg$BackendRuleOrBuilder getDbBackendConfigOrBuilder(int index) {
		return this.dbBackendConfig_.get(index);
	}

	public static final int CACHEBACKENDCONFIG_FIELD_NUMBER = 2;
	private List<BackendCfg$BackendRule> cacheBackendConfig_;

	public List<BackendCfg$BackendRule> getCacheBackendConfigList() {
		return this.cacheBackendConfig_;
	}

	public List<? extends BackendCfg$BackendRuleOrBuilder> getCacheBackendConfigOrBuilderList() {
		return this.cacheBackendConfig_;
	}

	public int getCacheBackendConfigCount() {
		return this.cacheBackendConfig_.size();
	}

	public BackendCfg$BackendRule getCacheBackendConfig(int index) {
		return this.cacheBackendConfig_.get(index);
	}

	public BackendCfg$BackendRuleOrBuilder getCacheBackendConfigOrBuilder(int index) {
		return this.cacheBackendConfig_.get(index);
	}

	public static final int HTTPBACKENDCONFIG_FIELD_NUMBER = 3;
	private List<BackendCfg$BackendRule> httpBackendConfig_;

	public List<BackendCfg$BackendRule> getHttpBackendConfigList() {
		return this.httpBackendConfig_;
	}

	public List<? extends BackendCfg$BackendRuleOrBuilder> getHttpBackendConfigOrBuilderList() {
		return this.httpBackendConfig_;
	}

	public int getHttpBackendConfigCount() {
		return this.httpBackendConfig_.size();
	}

	public BackendCfg$BackendRule getHttpBackendConfig(int index) {
		return this.httpBackendConfig_.get(index);
	}

	public BackendCfg$BackendRuleOrBuilder getHttpBackendConfigOrBuilder(int index) {
		return this.httpBackendConfig_.get(index);
	}

	public static final int RABBITMQBACKENDCONFIG_FIELD_NUMBER = 4;
	private List<BackendCfg$BackendRule> rabbitmqBackendConfig_;

	public List<BackendCfg$BackendRule> getRabbitmqBackendConfigList() {
		return this.rabbitmqBackendConfig_;
	}

	public List<? extends BackendCfg$BackendRuleOrBuilder> getRabbitmqBackendConfigOrBuilderList() {
		return this.rabbitmqBackendConfig_;
	}

	public int getRabbitmqBackendConfigCount() {
		return this.rabbitmqBackendConfig_.size();
	}

	public BackendCfg$BackendRule getRabbitmqBackendConfig(int index) {
		return this.rabbitmqBackendConfig_.get(index);
	}

	public BackendCfg$BackendRuleOrBuilder getRabbitmqBackendConfigOrBuilder(int index) {
		return this.rabbitmqBackendConfig_.get(index);
	}

	public static final int MONGODBBACKENDCONFIG_FIELD_NUMBER = 5;
	private List<BackendCfg$BackendRule> mongodbBackendConfig_;

	public List<BackendCfg$BackendRule> getMongodbBackendConfigList() {
		return this.mongodbBackendConfig_;
	}

	public List<? extends BackendCfg$BackendRuleOrBuilder> getMongodbBackendConfigOrBuilderList() {
		return this.mongodbBackendConfig_;
	}

	public int getMongodbBackendConfigCount() {
		return this.mongodbBackendConfig_.size();
	}

	public BackendCfg$BackendRule getMongodbBackendConfig(int index) {
		return this.mongodbBackendConfig_.get(index);
	}

	public BackendCfg$BackendRuleOrBuilder getMongodbBackendConfigOrBuilder(int index) {
		return this.mongodbBackendConfig_.get(index);
	}

	private void initFields() {
		this.dbBackendConfig_ = Collections.<BackendCfg$BackendRule>emptyList();
		this.cacheBackendConfig_ = Collections.<BackendCfg$BackendRule>emptyList();
		this.httpBackendConfig_ = Collections.<BackendCfg$BackendRule>emptyList();
		this.rabbitmqBackendConfig_ = Collections.<BackendCfg$BackendRule>emptyList();
		this.mongodbBackendConfig_ = Collections.<BackendCfg$BackendRule>emptyList();
	}

	/**
	 * -1 means not yet computed, 0 means false and 1 means true; the cached answer stays valid
	 * because the message is not changed after construction.
	 */
	private byte memoizedIsInitialized = -1;

	public final boolean isInitialized() {
		byte isInitialized = this.memoizedIsInitialized;
		if (isInitialized != -1)
			return isInitialized == 1;

		// The message counts as initialized only if every nested rule in all five lists is; the
		// first failing rule ends the check and caches 0.
		for (int i = 0; i < getDbBackendConfigCount(); i++) {
			if (!getDbBackendConfig(i).isInitialized()) {
				this.memoizedIsInitialized = 0;
				return false;
			}
		}

		for (int i = 0; i < getCacheBackendConfigCount(); i++) {
			if (!getCacheBackendConfig(i).isInitialized()) {
				this.memoizedIsInitialized = 0;
				return false;
			}
		}

		for (int i = 0; i < getHttpBackendConfigCount(); i++) {
			if (!getHttpBackendConfig(i).isInitialized()) {
				this.memoizedIsInitialized = 0;
				return false;
			}
		}

		for (int i = 0; i < getRabbitmqBackendConfigCount(); i++) {
			if (!getRabbitmqBackendConfig(i).isInitialized()) {
				this.memoizedIsInitialized = 0;
				return false;
			}
		}

		for (int i = 0; i < getMongodbBackendConfigCount(); i++) {
			if (!getMongodbBackendConfig(i).isInitialized()) {
				this.memoizedIsInitialized = 0;
				return false;
			}
		}

		this.memoizedIsInitialized = 1;
		return true;
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		int counter = ResultSets.counter;
	
		// Fills memoizedSerializedSize before writing; the returned value is not used here.
		getSerializedSize();
		// Writes each rule as field 1 with a length prefix, in list order; while the counter is
		// zero every element is written, otherwise only the first of each list.
		for (int i = 0; i < this.dbBackendConfig_.size(); i++) {
			output.writeMessage(1, this.dbBackendConfig_.get(i));
			if (counter != 0)
				break;
		}

		for (int i = 0; i < this.cacheBackendConfig_.size(); i++) {
			output.writeMessage(2, this.cacheBackendConfig_.get(i));
			if (counter != 0)
				break;
		}

		for (int i = 0; i < this.httpBackendConfig_.size(); i++) {
			output.writeMessage(3, this.httpBackendConfig_.get(i));
			if (counter != 0)
				break;
		}

		for (int i = 0; i < this.rabbitmqBackendConfig_.size(); i++) {
			output.writeMessage(4, this.rabbitmqBackendConfig_.get(i));
			if (counter != 0)
				break;
		}

		for (int i = 0; i < this.mongodbBackendConfig_.size(); i++) {
			output.writeMessage(5, this.mongodbBackendConfig_.get(i));
			if (counter != 0)
				break;
		}

		// Unknown fields are written last, after all five known lists.
		getUnknownFields().writeTo(output);
	}

	/**
	 * Stays -1 until getSerializedSize first runs.
	 */
	private int memoizedSerializedSize = -1;

	public int getSerializedSize() {
		
		int counter = ResultSets.counter;
		
		int size = this.memoizedSerializedSize;
		// Cached after the first call, so later calls skip the walk over the lists.
		if (size != -1)
			return size;

		size = 0;
		for (int i = 0; i < this.dbBackendConfig_.size(); i++) {
			// computeMessageSize counts tag, length prefix and body: a 5-byte rule under field 1
			// adds 1 + 1 + 5 = 7 bytes.
			size += CodedOutputStream.computeMessageSize(1, this.dbBackendConfig_.get(i));
			if (counter != 0)
				break;
		}

		for (int i = 0; i < this.cacheBackendConfig_.size(); i++) {
			size += CodedOutputStream.computeMessageSize(2, this.cacheBackendConfig_.get(i));
			if (counter != 0)
				break;
		}

		for (int i = 0; i < this.httpBackendConfig_.size(); i++) {
			size += CodedOutputStream.computeMessageSize(3, this.httpBackendConfig_.get(i));
			if (counter != 0)
				break;
		}

		for (int i = 0; i < this.rabbitmqBackendConfig_.size(); i++) {
			size += CodedOutputStream.computeMessageSize(4, this.rabbitmqBackendConfig_.get(i));
			if (counter != 0)
				break;
		}

		for (int i = 0; i < this.mongodbBackendConfig_.size(); i++) {
			size += CodedOutputStream.computeMessageSize(5, this.mongodbBackendConfig_.get(i));
			if (counter != 0)
				break;
		}

		size += getUnknownFields().getSerializedSize();
		this.memoizedSerializedSize = size;
		return size;
	}

	private static final long serialVersionUID = 0L;

	/**
	 * Hands Java serialization to the replacement object that GeneratedMessage provides.
	 */
	protected Object writeReplace() throws ObjectStreamException {
		return super.writeReplace();
	}

	/**
	 * Every parseFrom overload passes its input to the shared PARSER; the forms with an extension
	 * registry pass it on for nested extensions.
	 */
	public static BackendCfg$BackendConfig$Python parseFrom(ByteString data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static BackendCfg$BackendConfig$Python parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static BackendCfg$BackendConfig$Python parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static BackendCfg$BackendConfig$Python parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static BackendCfg$BackendConfig$Python parseFrom(InputStream input) throws IOException {
		return PARSER.parseFrom(input);
	}

	public static BackendCfg$BackendConfig$Python parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return PARSER.parseFrom(input, extensionRegistry);
	}

	/**
	 * Reads a varint length first, then exactly that many bytes as one message.
	 */
	public static BackendCfg$BackendConfig$Python parseDelimitedFrom(InputStream input) throws IOException {
		return PARSER.parseDelimitedFrom(input);
	}

	public static BackendCfg$BackendConfig$Python parseDelimitedFrom(InputStream input,
			ExtensionRegistryLite extensionRegistry) throws IOException {
		return PARSER.parseDelimitedFrom(input, extensionRegistry);
	}

	public static BackendCfg$BackendConfig$Python parseFrom(CodedInputStream input) throws IOException {
		return PARSER.parseFrom(input);
	}

	public static BackendCfg$BackendConfig$Python parseFrom(CodedInputStream input,
			ExtensionRegistryLite extensionRegistry) throws IOException {
		return PARSER.parseFrom(input, extensionRegistry);
	}

	/**
	 * A new builder starts empty; newBuilder(prototype) and toBuilder merge in the lists of the
	 * given message.
	 */
	public static BackendCfg$BackendConfig$Python$Builder newBuilder() {
		return BackendCfg$BackendConfig$Python$Builder.create();
	}

	public BackendCfg$BackendConfig$Python$Builder newBuilderForType() {
		return newBuilder();
	}

	public static BackendCfg$BackendConfig$Python$Builder newBuilder(BackendCfg$BackendConfig$Python prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public BackendCfg$BackendConfig$Python$Builder toBuilder() {
		return newBuilder(this);
	}

	/**
	 * Creates a builder tied to a parent builder, so that edits to this nested message are
	 * reported to the parent.
	 */
	protected BackendCfg$BackendConfig$Python$Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		BackendCfg$BackendConfig$Python$Builder builder = new BackendCfg$BackendConfig$Python$Builder(parent, null);
		return builder;
	}

	/* synthetic */
	BackendCfg$BackendConfig$Python(CodedInputStream input, ExtensionRegistryLite extensionRegistry,
			BackendCfg$1 marker) throws InvalidProtocolBufferException {
		// Package-level entry to the private stream constructor; the marker argument only tells
		// the overloads apart.
		this(input, extensionRegistry);
	}

	/* synthetic */
	static boolean _access$3800() {
		// Exposes the static alwaysUseFieldBuilders flag of GeneratedMessage outside this class;
		// the other boolean accessors below return the same flag.
		return alwaysUseFieldBuilders;
	}

	/* synthetic */
	BackendCfg$BackendConfig$Python(GeneratedMessage.Builder builder, BackendCfg$1 marker) {
		this(builder);
	}

	/* synthetic */
	static List _access$4002(BackendCfg$BackendConfig$Python message, List list) {
		// Replaces the db list of an existing message and returns the list it was given; the four
		// setters after it do the same for cache, http, rabbitmq and mongodb.
		message.dbBackendConfig_ = list;
		return list;
	}

	/* synthetic */
	static List _access$4102(BackendCfg$BackendConfig$Python message, List list) {
		message.cacheBackendConfig_ = list;
		return list;
	}

	/* synthetic */
	static List _access$4202(BackendCfg$BackendConfig$Python message, List list) {
		message.httpBackendConfig_ = list;
		return list;
	}

	/* synthetic */
	static List _access$4302(BackendCfg$BackendConfig$Python message, List list) {
		message.rabbitmqBackendConfig_ = list;
		return list;
	}

	/* synthetic */
	static List _access$4402(BackendCfg$BackendConfig$Python message, List list) {
		message.mongodbBackendConfig_ = list;
		return list;
	}

	/* synthetic */
	static List _access$4000(BackendCfg$BackendConfig$Python message) {
		// Returns the db list as stored, without a copy; the matching readers below do the same
		// for the other lists.
		return message.dbBackendConfig_;
	}

	/* synthetic */
	static boolean _access$4500() {
		return alwaysUseFieldBuilders;
	}

	/* synthetic */
	static List _access$4100(BackendCfg$BackendConfig$Python message) {
		return message.cacheBackendConfig_;
	}

	/* synthetic */
	static boolean _access$4600() {
		return alwaysUseFieldBuilders;
	}

	/* synthetic */
	static List _access$4200(BackendCfg$BackendConfig$Python message) {
		return message.httpBackendConfig_;
	}

	/* synthetic */
	static boolean _access$4700() {
		return alwaysUseFieldBuilders;
	}

	/* synthetic */
	static List _access$4300(BackendCfg$BackendConfig$Python message) {
		return message.rabbitmqBackendConfig_;
	}

	/* synthetic */
	static boolean _access$4800() {
		return alwaysUseFieldBuilders;
	}

	/* synthetic */
	static List _access$4400(BackendCfg$BackendConfig$Python message) {
		return message.mongodbBackendConfig_;
	}

	/* synthetic */
	static boolean _access$4900() {
		return alwaysUseFieldBuilders;
	}

	static {
		// Built with the no-init constructor, so initFields must run here to give the default
		// instance empty lists instead of null ones.
		defaultInstance = new BackendCfg$BackendConfig$Python(true);
		defaultInstance.initFields();
	}
}
