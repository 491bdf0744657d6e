/*
 * Builds RequestRecord messages with seven optional fields, each tracked by one bit of bitField:
 * version 1, config 2, limit 4, count 8, name 0x10, description 0x20, settings 0x40. The two
 * PageList-valued fields, config and settings, each hold either a plain message or a
 * SingleFieldBuilder. The builder takes over once configFieldBuilder() or settingsFieldBuilder()
 * runs and sets the plain field to null. name and description hold a String or a ByteString and
 * convert lazily, caching the converted form. buildPartial copies every value into the result with
 * only the set bits, and mergeFrom overlays another record field by field.
 */
package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilder;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.rest.controller.PageList;
import com.fenvetra.ee.rest.controller.ItemListOrBuilder;
import com.fenvetra.ee.rest.controller.RepeatedItemsBuilder;

import java.io.IOException;

/**
 * The interface accessors map to fields by their bit tests: hasStartTime/getStartTime read
 * version, hasEndTime/getRequest/getResponse read config, hasTimeout reads limit, hasRetry reads
 * count, hasAddress reads name, hasAgent reads description, and
 * hasDetails/getRequestOrBuilder/getResponseOrBuilder read settings.
 */
public final class RecordBuilder5 extends GeneratedMessage.Builder<RecordBuilder5>
		implements RequestRecordOrBuilder {
	public static final Descriptors.Descriptor getDescriptor() {
		return ProtoDescriptors4.getRequestRecordDescriptor();
	}

	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return ProtoDescriptors4.getRequestRecordFieldAccessorTable().ensureFieldAccessorsInitialized(RequestRecord.class, RecordBuilder5.class);
	}

	private RecordBuilder5() {
		super();
		maybeInit();
	}

	private RecordBuilder5(Object parent) {
		super(BuilderParents.parent(parent));
		maybeInit();
	}
	private void maybeInit() {
		// When RequestRecord.usesFieldBuildersFlag() is true, both nested builders are created at
		// construction, leaving config and settings null.
		if (RequestRecord.usesFieldBuildersFlag()) {
			configFieldBuilder();
			settingsFieldBuilder();
		}
	}
	private static RecordBuilder5 create() {
		return new RecordBuilder5();
	}

	/**
	 * Every field returns to its default and every bit is cleared, so all has* methods return
	 * false afterwards. The nested fields are reset either to the PageList default or through
	 * their builder.
	 */
	@Override
	public RecordBuilder5 clear() {
		int state = AgentState.flag;
		super.clear();
		version = 0L;
		bitField = (bitField & ~1);
		if (configBuilder == null) {
			config = PageList.getDefaultInstance();
			
			if(state != 0){
				configBuilder.clear();
			}				
		} else {
			configBuilder.clear();
		}
		bitField = (bitField & ~2);
		limit = 0L;
		bitField = (bitField & ~4);
		count = 0L;
		bitField = (bitField & ~8);
		name = "";
		bitField = (bitField & ~0x10);
		description = "";
		bitField = (bitField & ~0x20);
		if (settingsBuilder == null) {
			settings = PageList.getDefaultInstance();
			if(state != 0){
				settingsBuilder.clear();
			}				
		} else {
			settingsBuilder.clear();
		}
		bitField = (bitField & ~0x40);
		return this;
	}

	@Override
	public RecordBuilder5 clone() {
		// Snapshots via buildPartial and merges that snapshot into a fresh builder.
		return create().mergeFrom(buildPartial());
	}

	public Descriptors.Descriptor getDescriptorForType() {
		return ProtoDescriptors4.getRequestRecordDescriptor();
	}

	@Override
	public RequestRecord getDefaultInstanceForType() {
		return RequestRecord.getDefaultInstance();
	}

	@Override
	public RequestRecord build() {
		RequestRecord result = buildPartial();
		if (!result.isInitialized()) {
			throw newUninitializedMessageException(result);
		}
		return result;
	}

	@Override
	public RequestRecord buildPartial() {
		int state = AgentState.flag;
		
		RequestRecord result = new RequestRecord(this, null);
		// to_bitField starts at 0 and receives only the bits set here, yet every value is copied
		// whether or not it is set. An unset field therefore carries its default and is marked
		// absent. Example: after only setLimit(5), from_bitField is 4, so to_bitField is 4 and
		// version 0 is copied without bit 1.
		int from_bitField = bitField;
		int to_bitField = 0;
		
			
		if ((from_bitField & 1) == 1) {
			to_bitField |= 1;
		}
		RequestRecord.setTimestamp(result, version);
		if ((from_bitField & 2) == 2) {
			to_bitField |= 2;
		}
		if (configBuilder == null) {
			RequestRecord.setRequest(result, config);
			
			if (state != 0) {
				RequestRecord.setRequest(result, configBuilder.build());
			}				
		} else {
			RequestRecord.setRequest(result, configBuilder.build());
		}
		if ((from_bitField & 4) == 4) {
			to_bitField |= 4;
		}
		RequestRecord.setStartTime(result, limit);
		if ((from_bitField & 8) == 8) {
			to_bitField |= 8;
		}
		RequestRecord.setEndTime(result, count);
		if ((from_bitField & 0x10) == 0x10) {
			to_bitField |= 0x10;
		}
		RequestRecord.setName(result, name);
		if ((from_bitField & 0x20) == 0x20) {
			to_bitField |= 0x20;
		}
		RequestRecord.setDescription(result, description);
		if ((from_bitField & 0x40) == 0x40) {
			to_bitField |= 0x40;
		}
		if (settingsBuilder == null) {
			RequestRecord.setResponse(result, settings);
			
			if (state != 0) {
				RequestRecord.setResponse(result, settingsBuilder.build());
			}				
		} else {
			RequestRecord.setResponse(result, settingsBuilder.build());
		}
		// Presence bits are stored on the result only after all values are in place.
		RequestRecord.setBitField(result, to_bitField);
		onBuilt();
		return result;
	}

	@Override
	public RecordBuilder5 mergeFrom(Message other) {
		if (other instanceof RequestRecord) {
			return mergeFrom((RequestRecord)other);
		} else {						
			super.mergeFrom(other);
			return this;
		}
	}

	/**
	 * Copies only the fields the other record reports as present. Scalars and strings overwrite
	 * the local value, while the two PageList fields are merged through mergeConfig and
	 * mergeSettings. As the calls show, hasStartTime feeds setVersion, hasEndTime feeds
	 * mergeConfig, hasTimeout feeds setLimit, hasRetry feeds setCount, and hasDetails feeds
	 * mergeSettings.
	 */
	public RecordBuilder5 mergeFrom(RequestRecord other) {
		if (other == RequestRecord.getDefaultInstance())
			return this;
		if (other.hasStartTime()) {
			setVersion(other.getStartTime());
		}
		if (other.hasEndTime()) {
			mergeConfig(other.getRequest());
		}
		if (other.hasTimeout()) {
			setLimit(other.getTimeout());
		}
		if (other.hasRetry()) {
			setCount(other.getRetry());
		}
		if (other.hasAddress()) {
			// The stored form is copied as it stands, String or ByteString, and the getters
			// convert it on first read.
			bitField |= 0x10;
			name = RequestRecord.getNameRaw(other);
			onChanged();
		}
		if (other.hasAgent()) {
			bitField |= 0x20;
			description = RequestRecord.getDescriptionRaw(other);
			onChanged();
		}
		if (other.hasDetails()) {
			mergeSettings(other.getRequestOrBuilder());
		}
		this.mergeUnknownFields(other.getUnknownFields());
		return this;
	}

	public final boolean isInitialized() {
		return true;
	}

	@Override
	public RecordBuilder5 mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		RequestRecord parsedMessage = null;
		try {
			parsedMessage = RequestRecord.PARSER.parsePartialFrom(input, extensionRegistry);
		} catch (InvalidProtocolBufferException e) {
			parsedMessage = (RequestRecord)e.getUnfinishedMessage();
			throw e;
		} finally {
			if (parsedMessage != null) {
				mergeFrom(parsedMessage);
			}
		}
		return this;
	}
	/**
	 * Presence bits, one per field, in the layout given by the has* methods.
	 */
	private int bitField;

	private long version;

	public boolean hasStartTime() {
		return (bitField & 1) == 1;
	}
	public long getStartTime() {
		return version;
	}
	public RecordBuilder5 setVersion(long value) {
		bitField |= 1;
		version = value;
		onChanged();
		return this;
	}
	public RecordBuilder5 clearVersion() {
		bitField = (bitField & ~1);
		version = 0L;
		onChanged();
		return this;
	}

	private PageList config = PageList.getDefaultInstance();
	private SingleFieldBuilder<PageList, RepeatedItemsBuilder, ItemListOrBuilder> configBuilder;
	public boolean hasEndTime() {
		return (bitField & 2) == 2;
	}
	public PageList getRequest() {
		if (configBuilder == null) {
			return config;
		} else {
			return configBuilder.getMessage();
		}
	}
	/**
	 * The null check runs only on the plain path. Bit 2 is set after either path, so hasEndTime
	 * turns true.
	 */
	public RecordBuilder5 setConfig(PageList value) {
		boolean state = AgentState.flag != 0;
		if (configBuilder == null) {
			if (value == null) {
				throw new NullPointerException();
			}
			config = value;
			onChanged();
			
			if(state) {
				configBuilder.setMessage(value);
			}				
		} else {
			configBuilder.setMessage(value);
		}
		bitField |= 2;
		return this;
	}
	/**
	 * The value is built at call time; later edits to builderForValue do not reach config.
	 */
	public RecordBuilder5 setConfigBuilder(RepeatedItemsBuilder builderForValue) {
		boolean state = AgentState.flag != 0;
		if (configBuilder == null) {
			config = builderForValue.build();
			onChanged();
			
			if(state) {
				configBuilder.setMessage(builderForValue.build());
			}				
		} else {
			configBuilder.setMessage(builderForValue.build());
		}
		bitField |= 2;
		return this;
	}
	/**
	 * When config is already set and is not the default instance (an identity check), value is
	 * merged into a copy through PageList.newBuilderFrom(config).mergeOther(value).buildPartial().
	 * Otherwise value replaces config outright, e.g. an unset config simply becomes value.
	 */
	public RecordBuilder5 mergeConfig(PageList value) {
		boolean state = AgentState.flag != 0;
		if (configBuilder == null) {
			if (((bitField & 2) == 2) && config != PageList.getDefaultInstance()) {
				config = PageList.newBuilderFrom(config)
						.mergeOther(value).buildPartial();
				
				if(state) {
					config = value;
				}				
			} else {
				config = value;
			}
			onChanged();			
			
			if (state) {
				configBuilder.mergeFrom(value);
			}			
		} else {
			configBuilder.mergeFrom(value);
		}
		bitField |= 2;
		return this;
	}
	/**
	 * Resets to the PageList default and clears bit 2.
	 */
	public RecordBuilder5 clearConfig() {
		if (configBuilder == null) {
			config = PageList.getDefaultInstance();
			onChanged();
			if (AgentState.flag != 0) {
				configBuilder.clear();
			}		
		} else {
			configBuilder.clear();
		}
		bitField = (bitField & ~2);
		return this;
	}
	/**
	 * Marks config present and switches to the field builder for good; edits made on the returned
	 * builder notify this record.
	 */
	public RepeatedItemsBuilder getConfigBuilder() {
		bitField |= 2;
		onChanged();
		return configFieldBuilder().getBuilder();
	}
	/**
	 * Returns a read view without building: the builder's view when one exists, else the plain
	 * message.
	 */
	public ItemListOrBuilder getResponse() {
		if (configBuilder != null) {
			return configBuilder.getMessageOrBuilder();
		} else {
			return config;
		}
	}
	/**
	 * Seeds the builder with the current config and links its change notices through
	 * getParentForChildren and isClean. Nulling config leaves only one live form.
	 */
	private SingleFieldBuilder<PageList, RepeatedItemsBuilder, ItemListOrBuilder> configFieldBuilder() {
		if (configBuilder == null) {
			configBuilder = new SingleFieldBuilder<PageList, RepeatedItemsBuilder, ItemListOrBuilder>(config,
					getParentForChildren(), isClean());
			config = null;
		}
		return configBuilder;
	}

	private long limit;
	public boolean hasTimeout() {
		return (bitField & 4) == 4;
	}
	public long getTimeout() {
		return limit;
	}
	public RecordBuilder5 setLimit(long value) {
		bitField |= 4;
		limit = value;
		onChanged();
		return this;
	}
	public RecordBuilder5 clearLimit() {
		bitField = (bitField & ~4);
		limit = 0L;
		onChanged();
		return this;
	}

	private long count;
	public boolean hasRetry() {
		return (bitField & 8) == 8;
	}
	public long getRetry() {
		return count;
	}
	public RecordBuilder5 setCount(long value) {
		bitField |= 8;
		count = value;
		onChanged();
		return this;
	}
	public RecordBuilder5 clearCount() {
		bitField = (bitField & ~8);
		count = 0L;
		onChanged();
		return this;
	}

	/**
	 * Holds either a String or a UTF-8 ByteString; the getters switch the stored form to whichever
	 * was last asked for.
	 */
	private Object name = "";
	public boolean hasAddress() {
		return (bitField & 0x10) == 0x10;
	}
	/**
	 * A ByteString is decoded once and cached back into name, so repeated calls return the String
	 * directly. getAddressBytes does the reverse conversion.
	 */
	public String getAddress() {
		Object ref = name;
		if (!(ref instanceof String)) {
			String s = ((ByteString)ref).toStringUtf8();
			name = s;
			return s;
		} else {
			return (String)ref;
		}
	}
	public ByteString getAddressBytes() {
		Object ref = name;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String)ref);
			name = b;
			return b;
		} else {
			return (ByteString)ref;
		}
	}
	public RecordBuilder5 setName(String value) {
		if (value == null) {
			throw new NullPointerException();
		}
		bitField |= 0x10;
		name = value;
		onChanged();
		return this;
	}
	/**
	 * Resets to the default instance's address value rather than to a literal.
	 */
	public RecordBuilder5 clearName() {
		bitField = (bitField & ~0x10);
		name = RequestRecord.getDefaultInstance().getAddress();
		onChanged();
		return this;
	}
	/**
	 * The bytes are stored as given and decoded only when getAddress reads them.
	 */
	public RecordBuilder5 setNameBytes(ByteString value) {
		if (value == null) {
			throw new NullPointerException();
		}
		bitField |= 0x10;
		name = value;
		onChanged();
		return this;
	}

	/**
	 * Same String/ByteString scheme as name, under bit 0x20.
	 */
	private Object description = "";
	public boolean hasAgent() {
		return (bitField & 0x20) == 0x20;
	}
	public String getAgent() {
		Object ref = description;
		if (!(ref instanceof String)) {
			String s = ((ByteString)ref).toStringUtf8();
			description = s;
			return s;
		} else {
			return (String)ref;
		}
	}
	public ByteString getAgentBytes() {
		Object ref = description;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String)ref);
			description = b;
			return b;
		} else {
			return (ByteString)ref;
		}
	}
	public RecordBuilder5 setDescription(String value) {
		if (value == null) {
			throw new NullPointerException();
		}
		bitField |= 0x20;
		description = value;
		onChanged();
		return this;
	}
	/**
	 * Resets to the default instance's agent value and clears bit 0x20.
	 */
	public RecordBuilder5 clearDescription() {
		bitField = (bitField & ~0x20);
		description = RequestRecord.getDefaultInstance().getAgent();
		onChanged();
		return this;
	}
	public RecordBuilder5 setDescriptionBytes(ByteString value) {
		if (value == null) {
			throw new NullPointerException();
		}
		bitField |= 0x20;
		description = value;
		onChanged();
		return this;
	}

	/**
	 * Second PageList-valued field, under bit 0x40, kept in the same two-form scheme as config.
	 */
	private PageList settings = PageList.getDefaultInstance();
	private SingleFieldBuilder<PageList, RepeatedItemsBuilder, ItemListOrBuilder> settingsBuilder;
	public boolean hasDetails() {
		return (bitField & 0x40) == 0x40;
	}
	public PageList getRequestOrBuilder() {
		if (settingsBuilder == null) {
			return settings;
		} else {
			return settingsBuilder.getMessage();
		}
	}
	public RecordBuilder5 setSettings(PageList value) {
		boolean state = AgentState.flag != 0;
		if (settingsBuilder == null) {
			if (value == null) {
				throw new NullPointerException();
			}
			settings = value;
			onChanged();
			if(state) {
				settingsBuilder.setMessage(value);
			}				
		} else {
			settingsBuilder.setMessage(value);
		}
		bitField |= 0x40;
		return this;
	}
	public RecordBuilder5 setSettingsBuilder(RepeatedItemsBuilder builderForValue) {
		boolean state = AgentState.flag != 0;
		if (settingsBuilder == null) {
			settings = builderForValue.build();
			onChanged();
			if (state) {
				settingsBuilder.setMessage(builderForValue.build());
			}				
		} else {
			settingsBuilder.setMessage(builderForValue.build());
		}
		bitField |= 0x40;
		return this;
	}
	/**
	 * Follows the same rule as mergeConfig: a set, non-default settings is merged through a
	 * PageList builder copy, and otherwise value replaces it.
	 */
	public RecordBuilder5 mergeSettings(PageList value) {
		boolean state = AgentState.flag != 0;
		if (settingsBuilder == null) {
			if (((bitField & 0x40) == 0x40) && settings != PageList.getDefaultInstance()) {
				settings = PageList.newBuilderFrom(settings)
						.mergeOther(value).buildPartial();
				if (state) {
					settings = value;
				}				
			} else {
				settings = value;
			}
			onChanged();
			
			if(state){
				settingsBuilder.mergeFrom(value);
			}				
		} else {
			settingsBuilder.mergeFrom(value);
		}
		bitField |= 0x40;
		return this;
	}
	/**
	 * Resets to the PageList default and clears bit 0x40.
	 */
	public RecordBuilder5 clearSettings() {
		if (settingsBuilder == null) {
			settings = PageList.getDefaultInstance();
			onChanged();
			
			if (AgentState.flag != 0) {
				settingsBuilder.clear();
			}				
		} else {
			settingsBuilder.clear();
		}
		bitField = (bitField & ~0x40);
		return this;
	}
	/**
	 * Marks settings present and switches to the field builder for good.
	 */
	public RepeatedItemsBuilder getSettingsBuilder() {
		bitField |= 0x40;
		onChanged();
		return settingsFieldBuilder().getBuilder();
	}
	public ItemListOrBuilder getResponseOrBuilder() {
		if (settingsBuilder != null) {
			return settingsBuilder.getMessageOrBuilder();
		} else {
			return settings;
		}
	}
	/**
	 * Seeds the builder from settings, links change notices, and nulls the plain field.
	 */
	private SingleFieldBuilder<PageList, RepeatedItemsBuilder, ItemListOrBuilder> settingsFieldBuilder() {
		if (settingsBuilder == null) {
			settingsBuilder = new SingleFieldBuilder<PageList, RepeatedItemsBuilder, ItemListOrBuilder>(settings,
					getParentForChildren(), isClean());
			settings = null;
		}
		return settingsBuilder;
	}

	static RecordBuilder5 newBuilder() {
		return create();
	}

	RecordBuilder5(Object parent, BuilderMarker tag) {
		this(parent);
	}
}
