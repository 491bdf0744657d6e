package appdynamics.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.fenvetra.protocol.BuilderParents;

public final class Common$NameValuePair$Builder extends GeneratedMessage.Builder<Common$NameValuePair$Builder> implements Common$NameValuePairOrBuilder {
  public static final Descriptors.Descriptor getDescriptor() {
    return Common.getNameValuePairDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return Common.getNameValuePairFieldAccessorTable()
        .ensureFieldAccessorsInitialized(Common$NameValuePair.class, Common$NameValuePair$Builder.class);
  }

  Common$NameValuePair$Builder() {
  }

  Common$NameValuePair$Builder(Object parent) {
    super(BuilderParents.parent(parent));
  }
  Common$NameValuePair$Builder(Object parent, Common$1 marker) {
    this(parent);
  }
  static Common$NameValuePair$Builder create() {
    return new Common$NameValuePair$Builder();
  }

  public Common$NameValuePair$Builder clear() {
    super.clear();
    name_ = "";
    bitField0_ = (bitField0_ & ~0x00000001);
    value_ = "";
    bitField0_ = (bitField0_ & ~0x00000002);
    return this;
  }

  public Common$NameValuePair$Builder clone() {
    return create().mergeFrom(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return Common.getNameValuePairDescriptor();
  }

  public Common$NameValuePair getDefaultInstanceForType() {
    return Common$NameValuePair.getDefaultInstance();
  }

  public Common$NameValuePair build() {
    Common$NameValuePair result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public Common$NameValuePair buildPartial() {
    Common$NameValuePair result = new Common$NameValuePair(this, (Common$1) null);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    result.name_ = name_;
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    result.value_ = value_;
    result.bitField0_ = to_bitField0_;
    onBuilt();
    return result;
  }

  public Common$NameValuePair$Builder mergeFrom(Message other) {
    if (other instanceof Common$NameValuePair) {
      return mergeFrom((Common$NameValuePair) other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public Common$NameValuePair$Builder mergeFrom(Common$NameValuePair other) {
    if (other == Common$NameValuePair.getDefaultInstance()) return this;
    if (other.hasName()) {
      bitField0_ |= 0x00000001;
      name_ = other.getNameBytes();
      onChanged();
    }
    if (other.hasValue()) {
      bitField0_ |= 0x00000002;
      value_ = other.getValueBytes();
      onChanged();
    }
    this.mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  public Common$NameValuePair$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    Common$NameValuePair parsedMessage = null;
    try {
      parsedMessage = Common$NameValuePair.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (Common$NameValuePair) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }
  private int bitField0_;

  private Object name_ = "";
  public boolean hasName() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public String getName() {
    Object ref = name_;
    if (!(ref instanceof String)) {
      String s = ((ByteString) ref).toStringUtf8();
      name_ = s;
      return s;
    }
    return (String) ref;
  }
  public ByteString getNameBytes() {
    Object ref = name_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      name_ = b;
      return b;
    }
    return (ByteString) ref;
  }
  public Common$NameValuePair$Builder setName(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    name_ = value;
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public Common$NameValuePair$Builder setNameBytes(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    name_ = value;
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public Common$NameValuePair$Builder clearName() {
    bitField0_ = (bitField0_ & ~0x00000001);
    name_ = Common$NameValuePair.getDefaultInstance().getName();
    onChanged();
    return this;
  }

  private Object value_ = "";
  public boolean hasValue() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public String getValue() {
    Object ref = value_;
    if (!(ref instanceof String)) {
      String s = ((ByteString) ref).toStringUtf8();
      value_ = s;
      return s;
    }
    return (String) ref;
  }
  public ByteString getValueBytes() {
    Object ref = value_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      value_ = b;
      return b;
    }
    return (ByteString) ref;
  }
  public Common$NameValuePair$Builder setValue(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    value_ = value;
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public Common$NameValuePair$Builder setValueBytes(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    value_ = value;
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public Common$NameValuePair$Builder clearValue() {
    bitField0_ = (bitField0_ & ~0x00000002);
    value_ = Common$NameValuePair.getDefaultInstance().getValue();
    onChanged();
    return this;
  }

}
