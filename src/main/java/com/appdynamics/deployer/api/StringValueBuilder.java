/*
 * Builds a TextValue message carrying one optional string field. Bit 0x1 of bits_ records whether
 * the field was set, and the setters and clearValue keep it in step with value_. buildPartial
 * copies both the value and the bit into the new message. value_ holds either a String or a
 * ByteString, and each getter converts to and caches the form it returns. No field is required, so
 * isInitialized here always returns true.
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
class StringValueBuilder extends GeneratedMessage.Builder<StringValueBuilder> implements TextValueOrBuilder {
  public static final Descriptors.Descriptor getDescriptor() {
    return ApiDescriptors.getTenthMessageDescriptor();
  }

  @Override
  protected FieldAccessorTable internalGetFieldAccessorTable() {
    return ApiDescriptors.getTenthMessageAccessorTable()
           .ensureFieldAccessorsInitialized(
               TextValue.class, StringValueBuilder.class);
  }

  private StringValueBuilder() {
    initFields();
  }

  private StringValueBuilder(Object parent) {
    super(BuilderParents.parent(parent));
    initFields();
  }

  private void initFields() {
    if (TextValue.useFieldBuilders()) {
    }
  }

  private static StringValueBuilder create() {
    return new StringValueBuilder();
  }

  /**
   * Resets to the empty string and clears the set bit.
   */
  public StringValueBuilder clear() {
    super.clear();
    value_ = "";
    bits_ &= ~0x00000001;
    return this;
  }

  public StringValueBuilder clone() {
    return create().mergeValue(buildPartial());
  }

  @Override
  public Descriptors.Descriptor getDescriptorForType() {
    return ApiDescriptors.getTenthMessageDescriptor();
  }

  @Override
  public TextValue getDefaultInstanceForType() {
    return TextValue.getDefaultInstance();
  }

  public TextValue build() {
    TextValue result = buildPartial();
    if(!result.isInitialized()) {
      throw newUninitializedMessageException
      (result);
    }
    return result;
  }

  public TextValue buildPartial() {
    TextValue result = new TextValue(this,  null);
    int from_bit_field = bits_;
    int to_bit_field = 0;
    // Only the set bit is filtered; value_ is copied either way, so an unset builder yields an
    // empty string with hasValue false.
    if(((from_bit_field & 0x00000001) == 0x00000001)) {
      to_bit_field |= 0x00000001;
    }
    TextValue.setRawValue(result, value_);
    TextValue.setBitField0(result, to_bit_field);
    onBuilt();
    return result;
  }

  public StringValueBuilder mergeFrom(Message other) {
    if(other instanceof TextValue){
      return mergeValue((TextValue)other);
    }else {
      super.mergeFrom(other);
      return this;
    }
  }

  public StringValueBuilder mergeValue(TextValue other) {
    // Merging the default instance does nothing; for any other message the field is overwritten
    // only when that message has it set.
    if(other == TextValue.getDefaultInstance())return this;
    if(other.hasValue()) {
      bits_ |= 0x00000001;
      value_ = TextValue.getRawValue(other);
      onChanged();
    }
    this.mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  @Override
  public final boolean isInitialized() {
    // Nothing is checked here, so a builder with no value set still passes.
    return true;
  }

  public StringValueBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    TextValue parsedMessage = null;
    try {
      parsedMessage = TextValue.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch(InvalidProtocolBufferException e) {
      // Keeps whatever was read before the error so the finally block merges it, then rethrows;
      // the builder can end up holding a partly parsed value.
      parsedMessage = (TextValue)e.getUnfinishedMessage();
      throw e;
    } finally {
      if(parsedMessage != null) {
        mergeValue(parsedMessage);
      }
    }
    return this;
  }

  private int bits_;

  private java.lang.Object value_ = "";

  public boolean hasValue() {
    return((bits_ & 0x00000001) == 0x00000001);
  }

  public String getValue() {
    // Decodes stored bytes as UTF-8 once and caches the String; later calls return it directly.
    java.lang.Object ref = value_;
    if(!(ref instanceof String)) {
      String s = ((ByteString)ref).toStringUtf8();
      value_ = s;
      return s;
    }else {
      return((String)ref);
    }
  }

  public ByteString getValueBytes() {
    // Encodes a stored String once and caches the ByteString; because both getters replace the
    // cached form, alternating calls convert each time.
    java.lang.Object ref = value_;
    if(ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      value_ = b;
      return b;
    }else {
      return((ByteString)ref);
    }
  }

  public StringValueBuilder setValue(String value) {
    if(value == null) {
      throw new NullPointerException();
    }
    bits_ |= 0x00000001;
    value_ = value;
    onChanged();
    return this;
  }

  public StringValueBuilder clearValue() {
    bits_ = (bits_ & ~0x00000001);
    // Resets to the default instance's value rather than to a literal.
    value_ = TextValue.getDefaultInstance().getValue();
    onChanged();
    return this;
  }

  /**
   * Stores the bytes without UTF-8 validation; decoding is deferred to getValue.
   */
  public StringValueBuilder setValueBytes(ByteString value) {
    if(value == null) {
      throw new NullPointerException();
    }
    bits_ |= 0x00000001;
    value_ = value;
    onChanged();
    return this;
  }

  static StringValueBuilder newBuilder() {
    return create();
  }

  // Lets the message class create a builder attached to a parent.
  StringValueBuilder(Object parent, BuilderAccess marker) {
    this(parent);
  }

}
