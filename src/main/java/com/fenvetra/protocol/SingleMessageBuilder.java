/*
 * Builds a StatusReport from four optional fields: a Header, an int code held in number, and two
 * booleans held in enabled and active. Each field has one presence bit in bitField (1, 2, 4, 8).
 * Setters store the value, set its bit and call onChanged, while clearers reset both the value and
 * the bit. The Header lives either in value or, after getValueFieldBuilder has run, in
 * valueBuilder, and each header method picks its path by checking valueBuilder for null.
 * buildPartial copies values and presence bits into the new message, and mergeFromSingleMessage
 * copies only the fields the other report has.
 */
package com.fenvetra.protocol;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilder;
import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;

public final class SingleMessageBuilder extends GeneratedMessage.Builder<SingleMessageBuilder> implements SingleMessageOrBuilder
{
	/**
	 * Bit 1 marks the header present, 2 the code, 4 enabled and 8 active; the hasX methods read
	 * these bits, not the values.
	 */
	private int bitField;
  	/**
  	 * Becomes null once getValueFieldBuilder moves the header into valueBuilder.
  	 */
  	private Header value = Header.getDefaultInstance();

  	private SingleFieldBuilder<Header, TimedValueBuilder, SessionOrBuilder> valueBuilder;
  	private int number;
  	private boolean enabled;
  	private boolean active;

  	public static final Descriptors.Descriptor getDescriptor()
  	{
		return ProtoDescriptors4.getStatusReportDescriptor();
  	}

  	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  	{
		return ProtoDescriptors4.getStatusReportFieldAccessorTable().ensureFieldAccessorsInitialized(StatusReport.class, SingleMessageBuilder.class);
  	}

  	private SingleMessageBuilder()
  	{
		maybeForceBuilderInitialization();
  	}

  	private SingleMessageBuilder(Object parent)
  	{
		super(BuilderParents.parent(parent));
		maybeForceBuilderInitialization();
  	}

  	private void maybeForceBuilderInitialization()
  	{
		if (StatusReport.alwaysUseFieldBuilders()==true)
		{
			getValueFieldBuilder();
		}
  	}

  	private static SingleMessageBuilder create() {
		return new SingleMessageBuilder();
  	}

  	public SingleMessageBuilder clear() {
		super.clear();
		if (this.valueBuilder == null)
		{
			this.value = Header.getDefaultInstance();
			if (AgentState.fieldBuilderFlag == 0) { }
			else this.valueBuilder.clear();
		}
		else
		{
			this.valueBuilder.clear();
		}
		// The masks -2, -3, -5 and -9 each clear one presence bit (1, 2, 4 and 8), leaving
		// bitField at 0 alongside the default values.
		this.bitField &= -2;
		this.number = 0;
		this.bitField &= -3;
		this.enabled = false;
		this.bitField &= -5;
		this.active = false;
		this.bitField &= -9;
		return this;
  	}

  	public SingleMessageBuilder clone()
  	{
		return create().mergeFromSingleMessage(buildPartial());
  	}

  	public Descriptors.Descriptor getDescriptorForType()
  	{
		return ProtoDescriptors4.getStatusReportDescriptor();
  	}

	public StatusReport getDefaultInstanceForType()
  	{
		return StatusReport.getDefaultInstance();
  	}

  	public StatusReport build()
  	{
  		StatusReport result = buildPartial();
  		if (result.isInitialized() == true) return result;
  		throw newUninitializedMessageException(result);
  	}

  	public StatusReport buildPartial()
  	{
		StatusReport result = new StatusReport(this, null);
		int bitField = this.bitField;
		// Presence is rebuilt bit by bit, while values are copied whether set or not, so an unset
		// code still reaches the message as 0. Example: with code and active set, bitField is 2 |
		// 8 = 10, and to_bitField also ends as 10.
		int to_bitField = 0;

		if ((bitField & 1) == 1) { to_bitField |= 1; }
		if (this.valueBuilder == null)
		{
			StatusReport.setHeader(result, this.value);
			if (AgentState.fieldBuilderFlag == 0) { }
			else StatusReport.setHeader(result, this.valueBuilder.build());
		}
		else
		{
			StatusReport.setHeader(result, this.valueBuilder.build());
		}
		if ((bitField & 2) == 2) to_bitField |= 2;
		StatusReport.setCode(result, this.number);
		if ((bitField & 4) == 4) to_bitField |= 4;
		StatusReport.setEnabled(result, this.enabled);
		if ((bitField & 8) == 8) to_bitField |= 8;
		StatusReport.setFlag(result, this.active);
		StatusReport.setBitField(result, to_bitField);
		onBuilt();
		return result;
  	}

  	public SingleMessageBuilder mergeFrom(Message other)
	{
	    if ((other instanceof StatusReport)) return mergeFromSingleMessage((StatusReport)other);
		super.mergeFrom(other);
		return this;
	}

  	public SingleMessageBuilder mergeFromSingleMessage(StatusReport other) {
		// This is an identity check against the default instance; an empty report that is a
		// distinct object still goes through the field checks.
		if (other == StatusReport.getDefaultInstance()) return this;
		// Only fields the other report marks present are taken: the header is merged field by
		// field through mergeValue, while the three scalars are overwritten.
		if (other.hasHeader()==true) { mergeValue(other.getHeader()); }
		if (other.hasCode()==true) { setNumber(other.getCode()); }
		if (other.hasEnabled()==true) { setEnabled(other.getEnabled()); }
		if (other.hasFlag()==true) { setActive(other.getFlag()); }
		mergeUnknownFields(other.getUnknownFields());
		return this;
  	}

  	public final boolean isInitialized()
  	{
		return true;
  	}

  	public SingleMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    	throws IOException
  	{
		StatusReport parsedMessage = null;
		try {
	  		// The partial parse skips the initialization check. On a malformed stream the part
	  		// read is merged in the finally block and the exception is rethrown.
	  		parsedMessage = (StatusReport)StatusReport.PARSER.parsePartialFrom(input, extensionRegistry);
		}
		catch (InvalidProtocolBufferException e)
		{
	  		parsedMessage = (StatusReport)e.getUnfinishedMessage();
	  		throw e;
		} finally {
			if (parsedMessage != null)
				mergeFromSingleMessage(parsedMessage);
		}
		return this;
  	}

  	public boolean hasValue() {
		return (this.bitField & 0x1) == 1;
  	}

  	public Header getValue()
  	{
		if (this.valueBuilder == null) return this.value;
		return this.valueBuilder.getMessage();
  	}

  	public SingleMessageBuilder setValue(Header value) {
		if (this.valueBuilder == null)
		{
			// The plain path rejects a null header here, before anything is stored.
			if (value == null) throw new NullPointerException();
			this.value = value;
			onChanged();
			if (AgentState.fieldBuilderFlag == 0) { }
			else this.valueBuilder.setMessage(value);
		}
		else
		{
			this.valueBuilder.setMessage(value);
		}
		this.bitField |= 1;
		return this;
  	}

  	public SingleMessageBuilder setValueBuilder(TimedValueBuilder indexValue) {
		if (this.valueBuilder == null)
		{
			// The builder's current state is built now, so later edits to indexValue are not
			// reflected in this report.
			this.value = indexValue.build();
			onChanged();
			if (AgentState.fieldBuilderFlag == 0) { }
			else this.valueBuilder.setMessage(indexValue.build());
		}
		else
		{
			this.valueBuilder.setMessage(indexValue.build());
		}
		this.bitField |= 1;
		return this;
  	}

  	public SingleMessageBuilder mergeValue(Header value)
  	{
		int i = AgentState.fieldBuilderFlag;
		if (this.valueBuilder == null)
		{
			// Merging happens only onto a present, non-default header. A fresh Header builder
			// seeded with the current value absorbs the incoming fields, and the incoming value
			// wins for singular fields set in both. Otherwise the incoming header replaces value
			// outright.
			if (((this.bitField & 0x1) == 1) && (this.value != Header.getDefaultInstance()))
			{
				this.value = Header.newBuilder(this.value).mergeFrom(value).buildPartial();
				if (i == 0) { } else this.value = value;
			}
			else
			{
				this.value = value;
			}
			onChanged();
			if (i == 0) { }
			else this.valueBuilder.mergeFrom(value);
		}
		else
		{
			this.valueBuilder.mergeFrom(value);
		}
		this.bitField |= 1;
		return this;
  	}

  	public SingleMessageBuilder clearValue() {
		if (this.valueBuilder == null)
		{
			this.value = Header.getDefaultInstance();
			onChanged();
			if (AgentState.fieldBuilderFlag == 0) { }
			else this.valueBuilder.clear();
		}
		else
		{
			this.valueBuilder.clear();
		}
		// Clearing the header also drops its presence bit, so hasValue turns false.
		this.bitField &= -2;
		return this;
  	}

  	public TimedValueBuilder getValueBuilder()
  	{
		// The header is marked present and onChanged is called before the nested builder is
		// returned, so even a builder the caller never touches makes hasValue true.
		this.bitField |= 1;
		onChanged();
		return (TimedValueBuilder)getValueFieldBuilder().getBuilder();
  	}

  	public SessionOrBuilder getValueOrBuilder()
  	{
		// Returns whichever store is live without forcing builder mode, unlike getValueBuilder.
		if (this.valueBuilder != null) return this.valueBuilder.getMessageOrBuilder();
		return this.value;
  	}

  	private SingleFieldBuilder<Header, TimedValueBuilder, SessionOrBuilder> getValueFieldBuilder()
  	{
		if (this.valueBuilder == null) {
	  		// Seeds the field builder with the current header, then nulls value so that every
	  		// header read goes through valueBuilder.
	  		this.valueBuilder = new SingleFieldBuilder<Header, TimedValueBuilder, SessionOrBuilder>(this.value, getParentForChildren(), isClean());

	  		this.value = null;
		}
		return this.valueBuilder;
  	}

  	public boolean hasNumber() {
		return (this.bitField & 0x2) == 2;
  	}

  	public int getNumber() {
		return this.number;
  	}

  	public SingleMessageBuilder setNumber(int value) {
		// Setting 0 still marks the code present, so hasNumber distinguishes an explicit 0 from an
		// unset field.
		this.bitField |= 2;
		this.number = value;
		onChanged();
		return this;
  	}

  	public SingleMessageBuilder clearNumber() {
		this.bitField &= -3;
		this.number = 0;
		onChanged();
		return this;
  	}

  	public boolean hasEnabled() {
		return (this.bitField & 0x4) == 4;
  	}

  	public boolean isEnabled() {
		return this.enabled;
  	}

  	public SingleMessageBuilder setEnabled(boolean value) {
		this.bitField |= 4;
		this.enabled = value;
		onChanged();
		return this;
  	}

  	public SingleMessageBuilder clearEnabled() {
		// Clearing resets both the bit and the value, so isEnabled reads false afterwards,
		// matching an unset field.
		this.bitField &= -5;
		this.enabled = false;
		onChanged();
		return this;
  	}

  	public boolean hasActive() {
		return (this.bitField & 0x8) == 8;
  	}

  	public boolean isActive() {
		return this.active;
  	}

  	public SingleMessageBuilder setActive(boolean value) {
		this.bitField |= 8;
		this.active = value;
		onChanged();
		return this;
  	}

  	public SingleMessageBuilder clearActive() {
		this.bitField &= -9;
		this.active = false;
		onChanged();
		return this;
  	}

  	static SingleMessageBuilder newBuilderInstance()
  	{
		return create();
  	}

  	// Package-private entry point used by the enclosing message class
  	SingleMessageBuilder(Object parent, BuilderMarker accessTag)
  	{
		// accessTag is not used; it only gives this constructor a signature distinct from the
		// private one it delegates to.
		this(parent);
  	}
}
