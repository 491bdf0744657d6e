/*
 * Mutable builder for ProfileInfo messages with six optional fields: a nested RuleMessage value, a
 * boolean flag, a string name, a long count, a string label and a long timestamp. Setters store
 * the value, set that field's bit in bitField and call onChanged; clear methods reset the value
 * and drop the bit, and has methods test it. The nested value lives either in the plain value
 * field or, once getOrCreateFieldBuilder runs, inside a SingleFieldBuilder that takes it over.
 * buildPartial copies all fields and the presence bits into a new ProfileInfo, while the merge
 * methods copy only the fields another ProfileInfo has set.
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

import java.io.IOException;

public final class ItemListMessageBuilder2
		extends GeneratedMessage.Builder<ItemListMessageBuilder2> implements ProfileInfoOrBuilder {
	/**
	 * Presence bits: 1 value, 2 flag, 4 name, 8 count, 16 label, 32 timestamp.
	 */
	private int bitField;
	/**
	 * Holds either a String or a ByteString; the getters convert lazily and keep the converted
	 * form, as does name below.
	 */
	private Object label;
	private Object name;
	private RuleMessage value;
	private long timestamp;
	private long count;
	private boolean flag;
	/**
	 * Null until getOrCreateFieldBuilder runs; from then on the value field is null and this
	 * builder holds the nested message.
	 */
	private SingleFieldBuilder<RuleMessage, NameValueBuilder, NamedEntryOrBuilder> valueBuilder;

	public static final Descriptors.Descriptor getDescriptor() {
		return ProtoDescriptors4.getProfileInfoDescriptor();
	}

	@Override
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return ProtoDescriptors4.getAccessorTable().ensureFieldAccessorsInitialized(ProfileInfo.class,
				ItemListMessageBuilder2.class);
	}

	private ItemListMessageBuilder2() {
		this.value = RuleMessage.getDefaultInstance();
		this.name = "";
		this.label = "";
		// The nested builder is created eagerly only when ProfileInfo.usesFieldBuilders is true;
		// otherwise the value stays in the plain field.
		this.maybeInitFieldBuilders();
	}

	/**
	 * Builder nested under a parent; change notifications go through the parent returned by
	 * BuilderParents.parent.
	 */
	private ItemListMessageBuilder2(Object parent) {
		super(BuilderParents.parent(parent));
		this.value = RuleMessage.getDefaultInstance();
		this.name = "";
		this.label = "";
		this.maybeInitFieldBuilders();
	}

	private void maybeInitFieldBuilders() {
		if (ProfileInfo.usesFieldBuilders()) {
			this.getOrCreateFieldBuilder();
		}
	}

	 static ItemListMessageBuilder2 newBuilder() {
		return new ItemListMessageBuilder2();
	}

	@Override
	public ItemListMessageBuilder2 clear() {
		super.clear();
		if (this.valueBuilder == null) {
			this.value = RuleMessage.getDefaultInstance();
			if (AgentState.flag != 0) {
				this.valueBuilder.clear();
			}
		} else {
			this.valueBuilder.clear();
		}

		// Each negative mask clears one presence bit: -2 is ~1, -3 is ~2, -5 is ~4, -9 is ~8, -17
		// is ~16 and -33 is ~32.
		this.bitField &= -2;
		this.flag = false;
		this.bitField &= -3;
		this.name = "";
		this.bitField &= -5;
		this.count = 0L;
		this.bitField &= -9;
		this.label = "";
		this.bitField &= -17;
		this.timestamp = 0L;
		this.bitField &= -33;
		return this;
	}

	public ItemListMessageBuilder2 clone() {
		// Snapshots this builder with buildPartial, then merges the snapshot into a fresh builder,
		// so only set fields and unknown fields carry over.
		return ItemListMessageBuilder2.newBuilder().mergeFromProfileInfo(this.buildPartial());
	}

	public Descriptors.Descriptor getDescriptorForType() {
		return ProtoDescriptors4.getProfileInfoDescriptor();
	}

	public ProfileInfo getDefaultInstanceForType() {
		return ProfileInfo.getDefaultInstance();
	}

	/**
	 * Throws the uninitialized-message exception when the built ProfileInfo reports it is not
	 * initialized.
	 */
	public ProfileInfo build() {
		ProfileInfo result = this.buildPartial();
		if (result.isInitialized()) {
			return result;
		}
		throw newUninitializedMessageException(result);
	}

	/**
	 * Presence bits are copied one for one, for example name and count set gives 4 | 8 = 12 in the
	 * result; values are copied whether set or not, so unset fields carry their defaults.
	 */
	public ProfileInfo buildPartial() {
		ProfileInfo result = new ProfileInfo(this, null);
		int from_bitField = this.bitField;
		int to_bitField = 0;
		if ((from_bitField & 1) == 1) {
			to_bitField |= 1;
		}

		if (this.valueBuilder == null) {
			ProfileInfo.setValue(result, this.value);
			if (AgentState.flag != 0) {
				ProfileInfo.setValue(result, this.valueBuilder.build());
			}
		} else {
			ProfileInfo.setValue(result, this.valueBuilder.build());
		}

		if ((from_bitField & 2) == 2) {
			to_bitField |= 2;
		}

		ProfileInfo.setFlag(result, this.flag);
		if ((from_bitField & 4) == 4) {
			to_bitField |= 4;
		}

		ProfileInfo.setName(result, this.name);
		if ((from_bitField & 8) == 8) {
			to_bitField |= 8;
		}

		ProfileInfo.setCount(result, this.count);
		if ((from_bitField & 16) == 16) {
			to_bitField |= 16;
		}

		ProfileInfo.setLabel(result, this.label);
		if ((from_bitField & 32) == 32) {
			to_bitField |= 32;
		}

		ProfileInfo.setTimestamp(result, this.timestamp);
		ProfileInfo.setBitField(result, to_bitField);
		// Tells the base builder a message was built, so a later change notifies the parent again.
		this.onBuilt();
		return result;
	}

	/**
	 * A ProfileInfo goes through the field-by-field merge below; any other message type falls back
	 * to the superclass's descriptor-driven merge.
	 */
	public ItemListMessageBuilder2 mergeFrom(Message other) {
		if ((other instanceof ProfileInfo)) {
			return this.mergeFromProfileInfo((ProfileInfo) other);
		}
		super.mergeFrom(other);
		return this;
	}

	public ItemListMessageBuilder2 mergeFromProfileInfo(ProfileInfo other) {
		// The default instance is matched by identity and returns at once, skipping all merging.
		if (other == ProfileInfo.getDefaultInstance()) {
			return this;
		}
		// The nested value is merged rather than replaced, so sub-fields the other message leaves
		// unset keep this builder's values.
		if (other.hasValue()) {
			this.mergeValue(other.getValue());
		}

		if (other.hasFlag()) {
			this.setFlag(other.getFlag());
		}

		if (other.hasName()) {
			// Name and label are written straight into the field with their bit set, rather than
			// through setName or setLabel.
			this.bitField |= 4;
			this.name = ProfileInfo.getName(other);
			this.onChanged();
		}

		if (other.hasCount()) {
			this.setCount(other.getCount());
		}

		if (other.hasLabel()) {
			this.bitField |= 16;
			this.label = ProfileInfo.getLabel(other);
			this.onChanged();
		}

		if (other.hasTimestamp()) {
			this.setTimestamp(other.getTimestamp());
		}

		this.mergeUnknownFields(other.getUnknownFields());
		return this;
	}

	public final boolean isInitialized() {
		return true;
	}

	/**
	 * On a parse error the partly parsed message is still merged in the finally block before the
	 * exception propagates, so fields read before the error are kept.
	 */
	public ItemListMessageBuilder2 mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		ProfileInfo parsedMessage = null;
		try {
			parsedMessage = ProfileInfo.PARSER.parsePartialFrom(input, extensionRegistry);
		} catch (InvalidProtocolBufferException e) {
			parsedMessage = ((ProfileInfo) e.getUnfinishedMessage());
			throw e;
		} finally {
			if (parsedMessage != null) {
				this.mergeFromProfileInfo(parsedMessage);
			}

		}

		return this;
	}

	public boolean hasValue() {
		return (this.bitField & 1) == 1;
	}

	/**
	 * Reads from whichever holder is active: the plain field before a field builder exists, the
	 * field builder after.
	 */
	public RuleMessage getValue() {
		if (this.valueBuilder == null) {
			return this.value;
		}
		return this.valueBuilder.getMessage();
	}

	/**
	 * On the plain-field path a null value throws; either path marks the value as present.
	 */
	public ItemListMessageBuilder2 setValue(RuleMessage value) {
		if (this.valueBuilder == null) {
			if (value == null) {
				throw new NullPointerException();
			}
			this.value = value;
			this.onChanged();
			if (AgentState.flag != 0) {
				this.valueBuilder.setMessage(value);
			}
		} else {
			this.valueBuilder.setMessage(value);
		}

		this.bitField |= 1;
		return this;
	}

	public ItemListMessageBuilder2 setValue(NameValueBuilder builderForValue) {
		if (this.valueBuilder == null) {
			this.value = builderForValue.build();
			this.onChanged();
			if (AgentState.flag != 0) {
				this.valueBuilder.setMessage(builderForValue.build());
			}
		} else {
			this.valueBuilder.setMessage(builderForValue.build());
		}

		this.bitField |= 1;
		return this;
	}

	public ItemListMessageBuilder2 mergeValue(RuleMessage value) {
		boolean flagSet = AgentState.flag != 0;
		if (this.valueBuilder == null) {
			// With no value yet, or only the default instance, the incoming message replaces it;
			// otherwise both are merged through a RuleMessage builder, and buildPartial keeps an
			// uninitialized result from being rejected.
			if (((this.bitField & 1) != 1) || (this.value == RuleMessage.getDefaultInstance())) {
				this.value = value;
			} else {
				this.value = RuleMessage.newBuilder(this.value).mergeFromRule(value).buildPartial();
				if (flagSet) {
					this.value = value;
				}

			}

			this.onChanged();
			if (flagSet) {
				this.valueBuilder.mergeFrom(value);
			}
		} else {
			this.valueBuilder.mergeFrom(value);
		}

		this.bitField |= 1;
		return this;
	}

	public ItemListMessageBuilder2 clearValue() {
		if (this.valueBuilder == null) {
			this.value = RuleMessage.getDefaultInstance();
			this.onChanged();
			if (AgentState.flag != 0) {
				this.valueBuilder.clear();
			}
		} else {
			this.valueBuilder.clear();
		}

		this.bitField &= -2;
		return this;
	}

	/**
	 * Marks the value present and switches to the field builder for good, so later getValue calls
	 * read through it.
	 */
	public NameValueBuilder getValueBuilder() {
		this.bitField |= 1;
		this.onChanged();
		return this.getOrCreateFieldBuilder().getBuilder();
	}

	public NamedEntryOrBuilder getValueOrBuilder() {
		if (this.valueBuilder != null) {
			return this.valueBuilder.getMessageOrBuilder();
		}
		return this.value;
	}

	/**
	 * Hands the current value, the parent for children and the clean state to a new
	 * SingleFieldBuilder, then nulls value so only one holder remains.
	 */
	private SingleFieldBuilder<RuleMessage, NameValueBuilder, NamedEntryOrBuilder> getOrCreateFieldBuilder() {
		if (this.valueBuilder == null) {
			this.valueBuilder = new SingleFieldBuilder(this.value, this.getParentForChildren(), this.isClean());
			this.value = null;
		}

		return this.valueBuilder;
	}

	public boolean hasFlag() {
		return (this.bitField & 2) == 2;
	}

	public boolean getFlag() {
		return this.flag;
	}

	public ItemListMessageBuilder2 setFlag(boolean value) {
		this.bitField |= 2;
		this.flag = value;
		this.onChanged();
		return this;
	}

	public ItemListMessageBuilder2 clearFlag() {
		this.bitField &= -3;
		this.flag = false;
		this.onChanged();
		return this;
	}

	public boolean hasName() {
		return (this.bitField & 4) == 4;
	}

	/**
	 * A stored ByteString is decoded as UTF-8 and replaced by the String; getNameBytes does the
	 * reverse, so repeated calls of one kind convert only once.
	 */
	public String getName() {
		Object ref = this.name;
		if (!(ref instanceof String)) {
			this.name = ((ByteString) ref).toStringUtf8();
			return ((String) this.name);
		}
		return ((String) ref);
	}

	public ByteString getNameBytes() {
		Object ref = this.name;
		if ((ref instanceof String)) {
			this.name = ByteString.copyFromUtf8(((String) ref));
			return ((ByteString) this.name);
		}
		return ((ByteString) ref);
	}

	public ItemListMessageBuilder2 setName(String value) {
		if (value == null) {
			throw new NullPointerException();
		}
		this.bitField |= 4;
		this.name = value;
		this.onChanged();
		return this;
	}

	public ItemListMessageBuilder2 clearName() {
		this.bitField &= -5;
		// The reset value comes from the default instance's name; clearLabel does the same for the
		// label.
		this.name = ProfileInfo.getDefaultInstance().getName();
		this.onChanged();
		return this;
	}

	public ItemListMessageBuilder2 setName(ByteString value) {
		if (value == null) {
			throw new NullPointerException();
		}
		this.bitField |= 4;
		this.name = value;
		this.onChanged();
		return this;
	}

	public boolean hasCount() {
		return (this.bitField & 8) == 8;
	}

	public long getCount() {
		return this.count;
	}

	public ItemListMessageBuilder2 setCount(long value) {
		this.bitField |= 8;
		this.count = value;
		this.onChanged();
		return this;
	}

	public ItemListMessageBuilder2 clearCount() {
		this.bitField &= -9;
		this.count = 0L;
		this.onChanged();
		return this;
	}

	public boolean hasLabel() {
		return (this.bitField & 16) == 16;
	}

	public String getLabel() {
		Object ref = this.label;
		if (!(ref instanceof String)) {
			this.label = ((ByteString) ref).toStringUtf8();
			return ((String) this.label);
		}
		return ((String) ref);
	}

	public ByteString getLabelBytes() {
		Object ref = this.label;
		if ((ref instanceof String)) {
			this.label = ByteString.copyFromUtf8(((String) ref));
			return ((ByteString) this.label);
		}
		return ((ByteString) ref);
	}

	public ItemListMessageBuilder2 setLabel(String value) {
		if (value == null) {
			throw new NullPointerException();
		}
		this.bitField |= 16;
		this.label = value;
		this.onChanged();
		return this;
	}

	public ItemListMessageBuilder2 clearLabel() {
		this.bitField &= -17;
		this.label = ProfileInfo.getDefaultInstance().getLabel();
		this.onChanged();
		return this;
	}

	public ItemListMessageBuilder2 setLabel(ByteString value) {
		if (value == null) {
			throw new NullPointerException();
		}
		this.bitField |= 16;
		this.label = value;
		this.onChanged();
		return this;
	}

	public boolean hasTimestamp() {
		return (this.bitField & 32) == 32;
	}

	public long getTimestamp() {
		return this.timestamp;
	}

	public ItemListMessageBuilder2 setTimestamp(long value) {
		this.bitField |= 32;
		this.timestamp = value;
		this.onChanged();
		return this;
	}

	public ItemListMessageBuilder2 clearTimestamp() {
		this.bitField &= -33;
		this.timestamp = 0L;
		this.onChanged();
		return this;
	}

	/**
	 * Same result as newBuilder: a standalone builder with no parent.
	 */
	static ItemListMessageBuilder2 create() {
		return ItemListMessageBuilder2.newBuilder();
	}

	/**
	 * The marker argument is ignored; this only delegates to the parent constructor.
	 */
	@SuppressWarnings("unused")
	ItemListMessageBuilder2(Object parent, BuilderMarker marker) {
		this(parent);
	}
}
