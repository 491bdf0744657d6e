/*
 * Collects a status enum and an optional text message and builds a DeployerResult from them. Each
 * field has a presence bit in bits_ (0x1 for status, 0x2 for message) that the setters set, the
 * clear methods reset, and buildPartial transfers to the result. The message is stored as either a
 * String or a ByteString and converted lazily in whichever direction a getter asks for. Only
 * status is required, so a builder whose status was never set is not initialized, even when a
 * message is present.
 */
package com.appdynamics.deployer.api;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

public final
class ResultBuilder extends GeneratedMessage.Builder<ResultBuilder> implements ResultOrBuilder {
  public static final Descriptors.Descriptor getDescriptor() {
    return ApiDescriptors.getTwelfthMessageDescriptor();
  }

  @Override
  protected FieldAccessorTable internalGetFieldAccessorTable() {
    return ApiDescriptors.getTwelfthMessageAccessorTable()
           .ensureFieldAccessorsInitialized(
               DeployerResult.class, ResultBuilder.class);
  }

  private ResultBuilder() {
    initFields();
  }

  private ResultBuilder(Object parent) {
    super(BuilderParents.parent(parent));
    initFields();
  }

  private void initFields() {
    if (DeployerResult.usesFieldBuilders()) {
    }
  }

  private static ResultBuilder create() {
    return new ResultBuilder();
  }

  /**
   * Restores both fields to their defaults, OK and the empty string, and clears both presence
   * bits.
   */
  public ResultBuilder clear() {
    super.clear();
    status_ = Deployer.Result.Status.OK;
    bits_ &= ~0x00000001;
    message_ = "";
    bits_ &= ~0x00000002;
    return this;
  }

  public ResultBuilder clone() {
    return create().mergeValue(buildPartial());
  }

  @Override
  public Descriptors.Descriptor getDescriptorForType() {
    return ApiDescriptors.getTwelfthMessageDescriptor();
  }

  @Override
  public DeployerResult getDefaultInstanceForType() {
    return DeployerResult.getDefaultInstance();
  }

  public DeployerResult build() {
    DeployerResult result = buildPartial();
    if(!result.isInitialized()) {
      throw newUninitializedMessageException
      (result);
    }
    return result;
  }

  public DeployerResult buildPartial() {
    DeployerResult result = new DeployerResult(this,  null);
    // Values are always copied and only the presence bits are filtered. Example: after setMessage
    // alone bits_ is 0x2, so the result gets the message with its bit set and status OK with its
    // bit clear.
    int from_bit_field0 = bits_;
    int to_bit_field0 = 0;
    if(((from_bit_field0 & 0x00000001) == 0x00000001)) {
      to_bit_field0 |= 0x00000001;
    }
    DeployerResult.setStatus(result, status_);
    if(((from_bit_field0 & 0x00000002) == 0x00000002)) {
      to_bit_field0 |= 0x00000002;
    }
    DeployerResult.setMessage(result, message_);
    DeployerResult.setBitField0(result, to_bit_field0);
    onBuilt();
    return result;
  }

  public ResultBuilder mergeFrom(Message other) {
    if(other instanceof DeployerResult){
      return mergeValue((DeployerResult)other);
    }else {
      super.mergeFrom(other);
      return this;
    }
  }

  public ResultBuilder mergeValue(DeployerResult other) {
    if(other == DeployerResult.getDefaultInstance())return this;
    if(other.hasStatus()) {
      setStatus(other.getStatus());
    }
    if(other.hasMessage()) {
      // Writes the field directly rather than through setMessage, storing whatever form
      // DeployerResult.getMessageRef returns, so no String/ByteString conversion happens here.
      bits_ |= 0x00000002;
      message_ = DeployerResult.getMessageRef(other);
      onChanged();
    }
    this.mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  @Override
  public final boolean isInitialized() {
    // Status is the only required field; whether a message is present does not affect the result.
    if(!hasStatus()) {
      return false;
    }
    return true;
  }

  public ResultBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    DeployerResult parsedMessage = null;
    try {
      parsedMessage = DeployerResult.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch(InvalidProtocolBufferException e) {
      // Keeps the partly parsed message so the finally block merges it before the exception is
      // rethrown.
      parsedMessage = (DeployerResult)e.getUnfinishedMessage();
      throw e;
    } finally {
      if(parsedMessage != null) {
        mergeValue(parsedMessage);
      }
    }
    return this;
  }

  private int bits_;

  /**
   * OK is the value used when status is unset or cleared; hasStatus, not this value, tells whether
   * it was set.
   */
  private Deployer.Result.Status status_ = Deployer.Result.Status.OK;

  public boolean hasStatus() {
    return((bits_ & 0x00000001) == 0x00000001);
  }

  public Deployer.Result.Status getStatus() {
    return status_;
  }

  /**
   * Rejects null before touching state, so a failed call leaves both the bit and the value
   * unchanged.
   */
  public ResultBuilder setStatus(Deployer.Result.Status value) {
    if(value == null) {
      throw new NullPointerException();
    }
    bits_ |= 0x00000001;
    status_ = value;
    onChanged();
    return this;
  }

  public ResultBuilder clearStatus() {
    bits_ = (bits_ & ~0x00000001);
    status_ = Deployer.Result.Status.OK;
    onChanged();
    return this;
  }

  private java.lang.Object message_ = "";

  public boolean hasMessage() {
    return((bits_ & 0x00000002) == 0x00000002);
  }

  /**
   * Decodes a stored ByteString as UTF-8 on first read and caches the String in message_, so
   * repeated calls decode once.
   */
  public String getMessage() {
    java.lang.Object ref = message_;
    if(!(ref instanceof String)) {
      String s = ((ByteString)ref).toStringUtf8();
      message_ = s;
      return s;
    }else {
      return((String)ref);
    }
  }

  /**
   * Mirror of getMessage: encodes a stored String as UTF-8 and caches the bytes, so a later
   * getMessage decodes them again.
   */
  public ByteString getMessageBytes() {
    java.lang.Object ref = message_;
    if(ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      message_ = b;
      return b;
    }else {
      return((ByteString)ref);
    }
  }

  public ResultBuilder setMessage(String value) {
    if(value == null) {
      throw new NullPointerException();
    }
    bits_ |= 0x00000002;
    message_ = value;
    onChanged();
    return this;
  }

  public ResultBuilder clearMessage() {
    bits_ = (bits_ & ~0x00000002);
    message_ = DeployerResult.getDefaultInstance().getMessage();
    onChanged();
    return this;
  }

  /**
   * Stores the bytes as given with no UTF-8 check; decoding happens only when getMessage is
   * called.
   */
  public ResultBuilder setMessageBytes(ByteString value) {
    if(value == null) {
      throw new NullPointerException();
    }
    bits_ |= 0x00000002;
    message_ = value;
    onChanged();
    return this;
  }

  static ResultBuilder newBuilder() {
    return create();
  }

  // Lets the message class create a builder attached to a parent.
  ResultBuilder(Object parent, BuilderAccess marker) {
    this(parent);
  }

}
