/*
 * Collects the fields of an Envelope message: a RuleMessage header, a TransactionInfo body, a long
 * timestamp and a string label. buildPartial or build turns them into an Envelope. Each field has
 * a presence bit in bitField (1 header, 2 body, 4 timestamp, 8 label); setters raise the bit,
 * clear methods drop it, and buildPartial copies the set bits into the message. Each message field
 * is held either as a plain value or, once a nested builder has been requested, inside a
 * SingleFieldBuilder, and every accessor checks which form is live. Stream input is parsed into a
 * partial Envelope and folded in through mergeEnvelope.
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

public final class EnvelopeBuilder
	extends GeneratedMessage.Builder<EnvelopeBuilder>
	implements RecordOrBuilder6
{
	/**
	 * Holds either a String or a UTF-8 ByteString; getLabel and getLabelBytes convert on demand
	 * and cache the converted form back here.
	 */
	private Object label;
	private RuleMessage header = RuleMessage.getDefaultInstance();

	/**
	 * Null until ensureHeaderFieldBuilder runs; from then on it owns the header value and header
	 * is set to null, so reads must go through getCode or getMeta.
	 */
	private SingleFieldBuilder<RuleMessage, NameValueBuilder, NamedEntryOrBuilder>  headerBuilder;
	private TransactionInfo body = TransactionInfo.getDefaultInstance();

	/**
	 * Null until ensureBodyFieldBuilder runs; afterwards it owns the body and body is null, so
	 * getExtra and getDetail pick whichever holder is live.
	 */
	private SingleFieldBuilder<TransactionInfo, ConfigBuilder3, ItemOrBuilder>  bodyBuilder;
	/**
	 * Copied into the Envelope through setCount in buildPartial.
	 */
	private long timestamp;
	/**
	 * Presence bits for this builder: 1 header, 2 body, 4 timestamp, 8 label.
	 */
	private int bitField;
  
	public static final Descriptors.Descriptor getDescriptor() { return ProtoDescriptors4.getEnvelopeDescriptor(); }
  
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return ProtoDescriptors4.getEnvelopeFieldAccessorTable().ensureFieldAccessorsInitialized(Envelope.class, EnvelopeBuilder.class);
	}

	/**
	 * Creates both nested field builders up front only when Envelope.shouldAlwaysUseFieldBuilders
	 * returns true; otherwise they appear lazily through getHeaderBuilder and getBodyBuilder.
	 */
	private void initFields() {
		if (Envelope.shouldAlwaysUseFieldBuilders())
		{
			ensureHeaderFieldBuilder();
			ensureBodyFieldBuilder();
		}
	}

	private static EnvelopeBuilder newBuilder() { return new EnvelopeBuilder(); }

	/**
	 * Resets every field to its default and drops its presence bit; the masks 0xFFFFFFFE,
	 * 0xFFFFFFFD, 0xFFFFFFFB and 0xFFFFFFF7 clear bits 1, 2, 4 and 8 in turn.
	 */
	public EnvelopeBuilder clear() {
		super.clear();
		if (this.headerBuilder == null) {
			this.header = RuleMessage.getDefaultInstance();
			if (AgentState.flagValue != 0)
			{
				this.headerBuilder.clear();
			}
		} else
			this.headerBuilder.clear();
		this.bitField &= 0xFFFFFFFE;
		if (this.bodyBuilder == null) {
			this.body = TransactionInfo.getDefaultInstance();
			if (AgentState.flagValue != 0)
			{
				this.bodyBuilder.clear();
			}
		} else
			this.bodyBuilder.clear();
		this.bitField &= 0xFFFFFFFD;
		this.timestamp = 0L;
		this.bitField &= 0xFFFFFFFB;
		this.label = "";
		this.bitField &= 0xFFFFFFF7;
		return this;
	}

	/**
	 * The copy receives only fields whose presence bit is set, because mergeEnvelope skips fields
	 * the built snapshot reports as absent.
	 */
	public EnvelopeBuilder clone() { return newBuilder().mergeEnvelope(buildPartial()); }

	public Descriptors.Descriptor getDescriptorForType() {
		return ProtoDescriptors4.getEnvelopeDescriptor();
	}

	public Envelope getDefaultInstanceForType() {
	 return Envelope.getDefaultInstance();
	}

	/**
	 * Differs from buildPartial only in rejecting a result whose isInitialized is false.
	 */
	public Envelope build() {
		Envelope localRecord = buildPartial();
		if (!(localRecord.isInitialized()))
		{
			throw newUninitializedMessageException(localRecord);
		}
		return localRecord;
	}

	public Envelope buildPartial()
	{
		Envelope localRecord = new Envelope(this, null);
		// i snapshots the builder bits and j collects the message bits; each bit is carried over
		// only if set. For example, bitField 0b1010 (body and label set) yields j = 10. The field
		// values themselves are copied whether or not their bit is set, so presence is decided
		// solely by j.
		int i = this.bitField; int j = 0;
		if ((i & 0x1) == 1) {
			j |= 1;
		}
		if (this.headerBuilder == null) {
			Envelope.setHeader(localRecord, this.header);
			if (AgentState.flagValue != 0)
			{
				Envelope.setHeader(localRecord, (RuleMessage)this.headerBuilder.build());
			}
		} else {
			Envelope.setHeader(localRecord, (RuleMessage)this.headerBuilder.build());
		}
		if ((i & 0x2) == 2) {
			j |= 2;
		}
		if (this.bodyBuilder == null) {
			Envelope.setDetail(localRecord, this.body);
			if (AgentState.flagValue != 0) {
				Envelope.setDetail(localRecord, (TransactionInfo)this.bodyBuilder.build());
				}
		} else {
			Envelope.setDetail(localRecord, (TransactionInfo)this.bodyBuilder.build());
		}
		if ((i & 0x4) == 4) {
			j |= 4;
		}
		// Copied unconditionally; whether the message reports it as present depends only on bit 4
		// in j.
		Envelope.setCount(localRecord, this.timestamp);
		if ((i & 0x8) == 8) {
			j |= 8;
		}
		Envelope.setLabel(localRecord, this.label);
		Envelope.setBitField(localRecord, j);
		// Notifies the base builder that a message was produced from the current state.
		onBuilt();
		return localRecord;
	}

	/**
	 * Envelope takes the direct field-by-field path; any other message type falls back to the
	 * reflective merge of the base class.
	 */
	public EnvelopeBuilder mergeFrom(Message paramMessage) {
		if (paramMessage instanceof Envelope) {
			return mergeEnvelope((Envelope)paramMessage);
		}
		super.mergeFrom(paramMessage);
		return this;
	}
  
	/**
	 * Returns at once for the default instance, compared by identity. Header and body are merged
	 * field by field through mergeHeader and mergeBody, while timestamp and label overwrite the
	 * current values; absent fields leave this builder untouched.
	 */
	public EnvelopeBuilder mergeEnvelope(Envelope paramRecord) {
		if (paramRecord == Envelope.getDefaultInstance()) {
			return this;
		}
		if (paramRecord.hasCode()) {
			mergeHeader(paramRecord.getCode());
		}
		if (paramRecord.hasMeta()) {
			mergeBody(paramRecord.getExtra());
		}
		if (paramRecord.hasTimestamp()) {
			setTimestamp(paramRecord.getTimestamp());
		}
		if (paramRecord.hasLabel()) {
			this.bitField |= 8;
			// Takes the stored object as is, String or ByteString, so no UTF-8 conversion happens
			// during the merge.
			this.label = Envelope.getLabelObject(paramRecord);
			onChanged();
		}
		mergeUnknownFields(paramRecord.getUnknownFields());
		return this;
	}

	/**
	 * Reports true unconditionally, so no required-field check is made at the builder level.
	 */
	public final boolean isInitialized()
	{
		return true;
	}

	public EnvelopeBuilder mergeFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
		throws IOException
	{
		// The finally block merges whatever was parsed, including the unfinished message taken
		// from a parse error before it is rethrown, so fields read before the failure are kept.
		Object localObject = null;
		try
		{
			localObject = (Envelope)Envelope.PARSER.parsePartialFrom(paramCodedInputStream, paramExtensionRegistryLite);
		} catch (InvalidProtocolBufferException localInvalidProtocolBufferException) {
			localObject = (Envelope)localInvalidProtocolBufferException.getUnfinishedMessage();
			throw localInvalidProtocolBufferException;
		} finally {
			if (localObject != null){
				mergeEnvelope((Envelope)localObject);
			}
		}
		return this;
	}
  
	public boolean hasCode() {
		return (this.bitField & 0x1) == 1;
	}
  
	/**
	 * Returns the plain value or the nested builder's current message, depending on which holder
	 * is live.
	 */
	public RuleMessage getCode() {
		if (this.headerBuilder == null) {
			return this.header;
		}
		return (RuleMessage)this.headerBuilder.getMessage();
	}

	/**
	 * The null check only guards the plain-value path; when a nested builder exists the argument
	 * goes straight to its setMessage.
	 */
	public EnvelopeBuilder setHeader(RuleMessage paramRuleMessageFull) {
		if (this.headerBuilder == null) {
			if (paramRuleMessageFull == null) {
				throw new NullPointerException();
			}
			this.header = paramRuleMessageFull;
			onChanged();

			if (AgentState.flagValue != 0)
			{
				this.headerBuilder.setMessage(paramRuleMessageFull);
			}
		}
		else {
			this.headerBuilder.setMessage(paramRuleMessageFull); }
		this.bitField |= 1;
		return this;
	}

	/**
	 * Builds the given builder immediately and stores that snapshot, so later changes to
	 * paramBuilder are not reflected here.
	 */
	public EnvelopeBuilder setHeader(NameValueBuilder paramBuilder) {
		if (this.headerBuilder == null) {
			this.header = paramBuilder.build();
			onChanged();
			if (AgentState.flagValue != 0) {
			this.headerBuilder.setMessage(paramBuilder.build());
			}
		} else {
			this.headerBuilder.setMessage(paramBuilder.build());
		}
		this.bitField |= 1;
		return this;
	}
  
	/**
	 * If a non-default header is already present, the incoming message is merged into it field by
	 * field through RuleMessage.newBuilder(header).mergeFrom(...).buildPartial(); if the header is
	 * unset or still the default instance, the argument replaces it outright.
	 */
	public EnvelopeBuilder mergeHeader(RuleMessage paramRuleMessageFull)
	{
		int flag = AgentState.flagValue;

		if (this.headerBuilder == null)
		{
			if (((this.bitField & 0x1) == 1) && (this.header != RuleMessage.getDefaultInstance()))
			{
				
				this.header =
					RuleMessage.newBuilder(this.header)
					.mergeFrom(paramRuleMessageFull)
					.buildPartial();
				
						if (flag != 0)
						{
							this.header = paramRuleMessageFull;
						}
			}
			else
			{
				this.header = paramRuleMessageFull;
			}

			onChanged();

			if (flag != 0)
			{
				this.headerBuilder.mergeFrom(paramRuleMessageFull);
			}
		}
		else {
			this.headerBuilder.mergeFrom(paramRuleMessageFull);
		}
		this.bitField |= 1;
		return this;
	}
  
	public EnvelopeBuilder clearHeader() {
		if (this.headerBuilder == null) {
			this.header = RuleMessage.getDefaultInstance();
			onChanged();

			if (AgentState.flagValue != 0) {
			this.headerBuilder.clear();
			}
		}
		else {
			this.headerBuilder.clear();
		}
		this.bitField &= 0xFFFFFFFE;
		return this;
	}

	/**
	 * Marks the header present before returning, because edits made through the returned builder
	 * never pass through this class's setters; the call also moves storage into the
	 * SingleFieldBuilder for good.
	 */
	public NameValueBuilder getHeaderBuilder() {
		this.bitField |= 1;
		onChanged();
		return (NameValueBuilder)ensureHeaderFieldBuilder().getBuilder();
	}
  
	/**
	 * Returns a read view: the nested builder itself while one exists, otherwise the stored
	 * message.
	 */
	public NamedEntryOrBuilder getMeta() {
		if (this.headerBuilder != null) {
			return (NamedEntryOrBuilder)this.headerBuilder.getMessageOrBuilder();
		}
		return this.header;
	}
  
	/**
	 * getParentForChildren lets edits on the nested builder mark this builder changed, and isClean
	 * passes on the current clean state; nulling header afterwards leaves the SingleFieldBuilder
	 * as the only holder of the value.
	 */
	private SingleFieldBuilder<RuleMessage, NameValueBuilder, NamedEntryOrBuilder> ensureHeaderFieldBuilder()	{
		if (this.headerBuilder == null) {
			this.headerBuilder = new SingleFieldBuilder(this.header,
					getParentForChildren(),
					isClean());
		    this.header = null;
		}
		return this.headerBuilder;
	}
  
	public boolean hasMeta() {
		return (this.bitField & 0x2) == 2;
	}

	public TransactionInfo getExtra() {
		if (this.bodyBuilder == null) {
			return this.body;
		}
		return (TransactionInfo)this.bodyBuilder.getMessage();
	}

	/**
	 * As with setHeader, null is rejected here only while no nested builder exists.
	 */
	public EnvelopeBuilder setBody(TransactionInfo paramRecord) {
		if (this.bodyBuilder == null) {
			if (paramRecord == null) {
				throw new NullPointerException();
			}
			this.body = paramRecord;
			onChanged();
			if (AgentState.flagValue != 0) {
			this.bodyBuilder.setMessage(paramRecord);
			}
		}
		else {
			this.bodyBuilder.setMessage(paramRecord);
		}
		this.bitField |= 2;
		return this;
	}

	public EnvelopeBuilder setBody(ConfigBuilder3 paramBuilder) {
		if (this.bodyBuilder == null) {
			this.body = paramBuilder.build();
			onChanged();
			if (AgentState.flagValue != 0) {
				this.bodyBuilder.setMessage(paramBuilder.build());
			}
		}
		else {
			this.bodyBuilder.setMessage(paramBuilder.build());
		}
		this.bitField |= 2;
		return this;
	}

	/**
	 * Same rule as mergeHeader: a present, non-default body is merged field by field via
	 * TransactionInfo.newBuilderFrom, and an absent or default body is replaced by the argument.
	 */
	public EnvelopeBuilder mergeBody(TransactionInfo paramRecord) {
		int flag = AgentState.flagValue;
		if (this.bodyBuilder == null)
		{
			if (((this.bitField & 0x2) == 2) && (this.body != TransactionInfo.getDefaultInstance()))
			{
				this.body = TransactionInfo.newBuilderFrom(this.body)
											.mergeFrom(paramRecord)
											.buildPartial();
				if (flag != 0) {
				this.body = paramRecord;
				}
			}
			else
			{
				this.body = paramRecord;
			}

			onChanged();

			if (flag != 0)
			{
				this.bodyBuilder.mergeFrom(paramRecord);
			}
		}
		else {
			this.bodyBuilder.mergeFrom(paramRecord);
		}
		this.bitField |= 2;
		return this;
	}
  
	public EnvelopeBuilder clearBody() {
		if (this.bodyBuilder == null) {
			this.body = TransactionInfo.getDefaultInstance();
			onChanged();
			if (AgentState.flagValue != 0) {
			this.bodyBuilder.clear();
			}
		}
		else {
			this.bodyBuilder.clear();
		}
		this.bitField &= 0xFFFFFFFD;
		return this;
	}

	/**
	 * Sets the body bit up front, since changes made through the returned builder bypass this
	 * class; body storage moves into the SingleFieldBuilder.
	 */
	public ConfigBuilder3 getBodyBuilder() {
		this.bitField |= 2;
		onChanged();
		return (ConfigBuilder3)ensureBodyFieldBuilder().getBuilder();
	}
  
	public ItemOrBuilder getDetail() {
		if (this.bodyBuilder != null) {
			return (ItemOrBuilder)this.bodyBuilder.getMessageOrBuilder();
		}
		return this.body;
	}
  
	/**
	 * Hands the current body to a new SingleFieldBuilder wired to this builder as parent, then
	 * nulls body so only one holder remains.
	 */
	private SingleFieldBuilder<TransactionInfo, ConfigBuilder3, ItemOrBuilder> ensureBodyFieldBuilder()
	{
		if (this.bodyBuilder == null) {
			this.bodyBuilder = new SingleFieldBuilder(this.body,
								getParentForChildren(),
								isClean());
			this.body = null;
		}
		return this.bodyBuilder;
	}
  
	public boolean hasTimestamp() {
		return (this.bitField & 0x4) == 4;
	}
  
	public long getTimestamp() {
		return this.timestamp;
	}
  
	public EnvelopeBuilder setTimestamp(long paramLong){
		this.bitField |= 4;
		this.timestamp = paramLong;
		onChanged();
		return this;
	}
  
	/**
	 * Resets the value to 0 as well as dropping bit 4, so a later getTimestamp returns 0 rather
	 * than the old value.
	 */
	public EnvelopeBuilder clearTimestamp() {
		this.bitField &= 0xFFFFFFFB;
		this.timestamp = 0L;
		onChanged();
		return this;
	}
  
	public boolean hasLabel() {
		return (this.bitField & 0x8) == 8;
	}
  
	/**
	 * Decodes a stored ByteString once and caches the String, so repeated calls skip the decoding.
	 */
	public String getLabel() {
		Object localObject = this.label;
		if (!(localObject instanceof String)) {
			String str = ((ByteString)localObject).toStringUtf8();
			this.label = str;
			return str;
		}
		return (String)localObject;
	}
  
	/**
	 * The inverse of getLabel: encodes a stored String to UTF-8 once and caches the bytes.
	 */
	public ByteString getLabelBytes() {
		Object localObject = this.label;
		if ((localObject instanceof String)) {
			ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
			this.label = localByteString;
			return localByteString;
		}
		return (ByteString)localObject;
	}
  
	public EnvelopeBuilder setLabel(String paramString) {
		if (paramString == null) {
			throw new NullPointerException();
		}
		this.bitField |= 8;
		this.label = paramString;
		onChanged();
		return this;
	}
  
	/**
	 * Resets to the default Envelope's label rather than to a literal, and drops bit 8.
	 */
	public EnvelopeBuilder clearLabel() {
		this.bitField &= 0xFFFFFFF7;
		this.label = Envelope.getDefaultInstance().getLabel();
		onChanged();
		return this;
	}

	/**
	 * Stores the bytes as given; they are decoded as UTF-8 only when getLabel is called.
	 */
	public EnvelopeBuilder setLabelBytes(ByteString paramByteString){
		if (paramByteString == null) {
			throw new NullPointerException();
		}
		this.bitField |= 8;
		this.label = paramByteString;
		onChanged();
		return this;
	}

	static EnvelopeBuilder create()
	{
		return newBuilder();
	}

	/**
	 * label starts as an empty String so that the lazy String/ByteString conversions never see
	 * null.
	 */
	private EnvelopeBuilder()
	{
		this.label = "";

		initFields();
	}

	private EnvelopeBuilder(Object paramBuilderParent)
	{
		// Attaches this builder to the parent obtained from BuilderParents.parent, so changes here
		// can be reported upward.
		super(BuilderParents.parent(paramBuilderParent));
		this.label = "";

		initFields();
	}

	/**
	 * Package-level entry point that delegates to the private parent constructor; the marker
	 * argument is not used.
	 */
	EnvelopeBuilder(Object paramBuilderParent, BuilderMarker paramAccess)
	{
		this(paramBuilderParent);
	}
}
