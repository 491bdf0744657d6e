/*
 * Collects the two fields of a MethodDataToCollect, a name string and an ExpressionNode data
 * message, until buildPartial copies them into a new message. Bit 0x1 of bitField0_ records that
 * the name was set and bit 0x2 that the data was set. buildPartial carries those bits over, and
 * build refuses a result that lacks either field. The data value lives in data_ until
 * getDataFieldBuilder moves it into dataBuilder_ and nulls data_, so the data accessors check
 * dataBuilder_ first. Stream input is parsed through the message's PARSER, and the result, even a
 * partial one, is merged into this builder.
 */
package appdynamics.pb;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilder;
import com.fenvetra.protocol.agent.util.ResultSets;

import java.io.IOException;

public final class Instrumentation$MethodDataToCollect$Builder extends GeneratedMessage.Builder<Instrumentation$MethodDataToCollect$Builder> implements
		Instrumentation$MethodDataToCollectOrBuilder {
	/**
	 * Presence bits: 0x1 means the name was assigned and 0x2 means the data was. They are cleared
	 * with & -2 and & -3, which in two's complement are ~1 and ~2, so each clear leaves the other
	 * bit as it was.
	 */
	private int bitField0_;
	/**
	 * Holds either a String or a ByteString. getName and getNameBytes swap it to the form last
	 * asked for, so a repeated call of the same getter does no conversion.
	 */
	private Object name_;
	private Instrumentation$ExpressionNode data_;
	/**
	 * Nested builder for data, created lazily. Once it is non-null it owns the data value and
	 * data_ is null.
	 */
	private SingleFieldBuilder<Instrumentation$ExpressionNode, Instrumentation$ExpressionNode$Builder, Instrumentation$ExpressionNodeOrBuilder> dataBuilder_;

	public static final Descriptors.Descriptor getDescriptor() {
		return Instrumentation._access$28200();
	}

	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return Instrumentation._access$28300().ensureFieldAccessorsInitialized(
				Instrumentation$MethodDataToCollect.class, Instrumentation$MethodDataToCollect$Builder.class);
	}

	/**
	 * Starts with an empty name, the default ExpressionNode and no presence bits, so hasName and
	 * hasData report false until a setter runs.
	 */
	private Instrumentation$MethodDataToCollect$Builder() {
		this.name_ = "";
		this.data_ = Instrumentation$ExpressionNode.getDefaultInstance();

		maybeForceBuilderInitialization();
	}

	/**
	 * The parent given to the superclass is the one that onChanged reports edits to when this
	 * builder is nested in another.
	 */
	Instrumentation$MethodDataToCollect$Builder(Object parent) {
		super(BuilderParents.parent(parent));
		this.name_ = "";
		this.data_ = Instrumentation$ExpressionNode.getDefaultInstance();

		maybeForceBuilderInitialization();
	}

	/**
	 * Creates the nested data builder eagerly only when the message's alwaysUseFieldBuilders flag,
	 * read through _access$28700, is set; otherwise it is created on the first getDataBuilder
	 * call.
	 */
	private void maybeForceBuilderInitialization() {
		if (Instrumentation$MethodDataToCollect._access$28700())
			getDataFieldBuilder();
	}

	static Instrumentation$MethodDataToCollect$Builder create() {
		return new Instrumentation$MethodDataToCollect$Builder();
	}

	/**
	 * Resets both fields to their defaults and drops both presence bits. An existing nested data
	 * builder is cleared in place rather than replaced, so a builder handed out earlier by
	 * getDataBuilder stays attached.
	 */
	public Instrumentation$MethodDataToCollect$Builder clear() {
		super.clear();
		this.name_ = "";
		this.bitField0_ &= -2;
		if (this.dataBuilder_ == null) {
			this.data_ = Instrumentation$ExpressionNode.getDefaultInstance();
			if (ResultSets.VERSION != 0)
				this.dataBuilder_.clear();
		} else {
			this.dataBuilder_.clear();
		}
		this.bitField0_ &= -3;
		return this;
	}

	/**
	 * Copies by building a partial message and merging it into a fresh builder, so the clone has
	 * its own nested builder state.
	 */
	public Instrumentation$MethodDataToCollect$Builder clone() {
		return create().mergeFrom(buildPartial());
	}

	public Descriptors.Descriptor getDescriptorForType() {
		return Instrumentation._access$28200();
	}

	public Instrumentation$MethodDataToCollect getDefaultInstanceForType() {
		return Instrumentation$MethodDataToCollect.getDefaultInstance();
	}

	/**
	 * Throws when the name, the data, or a required field inside the data is missing; buildPartial
	 * skips this check.
	 */
	public Instrumentation$MethodDataToCollect build() {
		Instrumentation$MethodDataToCollect result = buildPartial();
		if (!result.isInitialized()) {
			throw newUninitializedMessageException(result);
		}
		return result;
	}

	/**
	 * Only the presence bits are moved over into the message's bitField0_, and name_ is passed in
	 * whatever form it holds. Example: after setName alone, from_bitField0_ is 1, so to_bitField0_
	 * is 1 and the built message reports hasData as false.
	 */
	public Instrumentation$MethodDataToCollect buildPartial() {
		Instrumentation$MethodDataToCollect result = new Instrumentation$MethodDataToCollect(this, null);
		int from_bitField0_ = this.bitField0_;
		int to_bitField0_ = 0;
		if ((from_bitField0_ & 1) == 1) {
			to_bitField0_ |= 1;
		}
		Instrumentation$MethodDataToCollect._access$28902(result, this.name_);
		if ((from_bitField0_ & 2) == 2) {
			to_bitField0_ |= 2;
		}
		if (this.dataBuilder_ == null) {
			Instrumentation$MethodDataToCollect._access$29002(result, this.data_);
			if (ResultSets.VERSION != 0)
				Instrumentation$MethodDataToCollect._access$29002(result,
						(Instrumentation$ExpressionNode) this.dataBuilder_.build());
		} else {
			Instrumentation$MethodDataToCollect._access$29002(result,
					(Instrumentation$ExpressionNode) this.dataBuilder_.build());
		}
		Instrumentation$MethodDataToCollect._access$29102(result, to_bitField0_);
		onBuilt();
		return result;
	}

	/**
	 * Another MethodDataToCollect takes the typed merge below; any other message type falls back
	 * to the superclass's descriptor-driven merge.
	 */
	public Instrumentation$MethodDataToCollect$Builder mergeFrom(Message other) {
		if ((other instanceof Instrumentation$MethodDataToCollect)) {
			return mergeFrom((Instrumentation$MethodDataToCollect) other);
		}
		super.mergeFrom(other);
		return this;
	}

	/**
	 * The default instance has nothing set, so the method returns at once. A name present in other
	 * replaces this one, data present in other is merged into this data by mergeData, and unknown
	 * fields are appended.
	 */
	public Instrumentation$MethodDataToCollect$Builder mergeFrom(Instrumentation$MethodDataToCollect other) {
		if (other == Instrumentation$MethodDataToCollect.getDefaultInstance()) {
			return this;
		}
		if (other.hasName()) {
			this.bitField0_ |= 1;
			this.name_ = Instrumentation$MethodDataToCollect._access$28900(other);
			onChanged();
		}
		if (other.hasData()) {
			mergeData(other.getData());
		}
		mergeUnknownFields(other.getUnknownFields());
		return this;
	}

	/**
	 * Applies the same required-field rule as the message, but recomputes it on each call because
	 * the builder can still change.
	 */
	public final boolean isInitialized() {
		if (!hasName()) {
			return false;
		}
		if (!hasData()) {
			return false;
		}
		if (!getData().isInitialized()) {
			return false;
		}
		return true;
	}

	/**
	 * If parsing fails partway, the finally block still merges the partly read message taken from
	 * the exception before the exception propagates, so fields read before the error are kept.
	 */
	public Instrumentation$MethodDataToCollect$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		Instrumentation$MethodDataToCollect parsedMessage = null;
		try {
			parsedMessage = (Instrumentation$MethodDataToCollect) Instrumentation$MethodDataToCollect.PARSER
					.parsePartialFrom(input, extensionRegistry);
		} catch (InvalidProtocolBufferException e) {
			parsedMessage = (Instrumentation$MethodDataToCollect) e
					.getUnfinishedMessage();
			throw e;
		} finally {
			if (parsedMessage != null) {
				mergeFrom(parsedMessage);
			}
		}
		return this;
	}

	public boolean hasName() {
		return (this.bitField0_ & 0x1) == 1;
	}

	/**
	 * Decodes a ByteString, as stored from parsing or setNameBytes, into a String once and caches
	 * it. Unlike the message's getName, it caches without checking that the bytes are valid UTF-8.
	 */
	public String getName() {
		Object ref = this.name_;
		if (!(ref instanceof String)) {
			String s = ((ByteString) ref).toStringUtf8();
			this.name_ = s;
			return s;
		}
		return (String) ref;
	}

	/**
	 * Encodes the String to UTF-8 and caches the ByteString, so a later getName decodes it again.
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

	/**
	 * Null is rejected before any state changes, so a failed call leaves the presence bit and the
	 * value as they were.
	 */
	public Instrumentation$MethodDataToCollect$Builder setName(String value) {
		if (value == null) {
			throw new NullPointerException();
		}
		this.bitField0_ |= 1;
		this.name_ = value;
		onChanged();
		return this;
	}

	/**
	 * Restores the default instance's name, which its initFields sets to the empty string.
	 */
	public Instrumentation$MethodDataToCollect$Builder clearName() {
		this.bitField0_ &= -2;
		this.name_ = Instrumentation$MethodDataToCollect.getDefaultInstance()
				.getName();
		onChanged();
		return this;
	}

	public Instrumentation$MethodDataToCollect$Builder setNameBytes(ByteString value) {
		if (value == null) {
			throw new NullPointerException();
		}
		this.bitField0_ |= 1;
		this.name_ = value;
		onChanged();
		return this;
	}

	public boolean hasData() {
		return (this.bitField0_ & 0x2) == 2;
	}

	/**
	 * Reads from the nested builder when one exists, because data_ is null from that point on.
	 */
	public Instrumentation$ExpressionNode getData() {
		if (this.dataBuilder_ == null) {
			return this.data_;
		}
		return (Instrumentation$ExpressionNode) this.dataBuilder_.getMessage();
	}

	/**
	 * Replaces the data outright instead of merging; with a nested builder, the null check is left
	 * to setMessage.
	 */
	public Instrumentation$MethodDataToCollect$Builder setData(
			Instrumentation$ExpressionNode value) {
		if (this.dataBuilder_ == null) {
			if (value == null) {
				throw new NullPointerException();
			}
			this.data_ = value;
			onChanged();
			if (ResultSets.VERSION != 0)
				this.dataBuilder_.setMessage(value);
		} else {
			this.dataBuilder_.setMessage(value);
		}
		this.bitField0_ |= 2;
		return this;
	}

	/**
	 * The given builder is built right away, so later edits to builderForValue do not reach this
	 * builder.
	 */
	public Instrumentation$MethodDataToCollect$Builder setData(Instrumentation$ExpressionNode$Builder builderForValue) {
		if (this.dataBuilder_ == null) {
			this.data_ = builderForValue.build();
			onChanged();
			if (ResultSets.VERSION != 0)
				this.dataBuilder_.setMessage(builderForValue.build());
		} else {
			this.dataBuilder_.setMessage(builderForValue.build());
		}
		this.bitField0_ |= 2;
		return this;
	}

	/**
	 * Merges only when data is already present and is not the default instance. Otherwise the
	 * incoming value is taken as it is, since merging into an empty message yields the same
	 * fields.
	 */
	public Instrumentation$MethodDataToCollect$Builder mergeData(
			Instrumentation$ExpressionNode value) {
		if (this.dataBuilder_ == null) {
			if (((this.bitField0_ & 0x2) == 2)
					&& (this.data_ != Instrumentation$ExpressionNode
							.getDefaultInstance())) {
				this.data_ = Instrumentation$ExpressionNode
						.newBuilder(this.data_).mergeFrom(value)
						.buildPartial();
				if (ResultSets.VERSION != 0) {
					this.data_ = value;
				}
			} else {
				this.data_ = value;
			}
			onChanged();
			if (ResultSets.VERSION != 0)
				this.dataBuilder_.mergeFrom(value);
		} else {
			this.dataBuilder_.mergeFrom(value);
		}
		this.bitField0_ |= 2;
		return this;
	}

	/**
	 * Sets data back to the default ExpressionNode and drops bit 0x2, so hasData reports false.
	 */
	public Instrumentation$MethodDataToCollect$Builder clearData() {
		if (this.dataBuilder_ == null) {
			this.data_ = Instrumentation$ExpressionNode.getDefaultInstance();
			onChanged();
			if (ResultSets.VERSION != 0)
				this.dataBuilder_.clear();
		} else {
			this.dataBuilder_.clear();
		}
		this.bitField0_ &= -3;
		return this;
	}

	/**
	 * Marks the data as present before handing out a mutable nested builder, because the caller
	 * may edit it without calling setData. From here on the data is stored in dataBuilder_.
	 */
	public Instrumentation$ExpressionNode$Builder getDataBuilder() {
		this.bitField0_ |= 2;
		onChanged();
		return (Instrumentation$ExpressionNode$Builder) getDataFieldBuilder()
				.getBuilder();
	}

	/**
	 * Returns a read-only view without forcing the nested builder into existence.
	 */
	public Instrumentation$ExpressionNodeOrBuilder getDataOrBuilder() {
		if (this.dataBuilder_ != null) {
			return (Instrumentation$ExpressionNodeOrBuilder) this.dataBuilder_
					.getMessageOrBuilder();
		}
		return this.data_;
	}

	/**
	 * Moves the current data_ into a new SingleFieldBuilder that has this builder as its parent,
	 * then nulls data_, so only one place holds the data value afterwards.
	 */
	private SingleFieldBuilder<Instrumentation$ExpressionNode, Instrumentation$ExpressionNode$Builder, Instrumentation$ExpressionNodeOrBuilder> getDataFieldBuilder() {
		if (this.dataBuilder_ == null) {
			this.dataBuilder_ = new SingleFieldBuilder(this.data_,
					getParentForChildren(), isClean());

			this.data_ = null;
		}
		return this.dataBuilder_;
	}

	/**
	 * Static entry point that reaches create from outside this class.
	 */
	static Instrumentation$MethodDataToCollect$Builder _access$28500() {
		return create();
	}

	/**
	 * The marker argument is ignored and only selects this constructor.
	 */
	Instrumentation$MethodDataToCollect$Builder(Object parent, Instrumentation$1 marker) {
		this(parent);
	}
}
