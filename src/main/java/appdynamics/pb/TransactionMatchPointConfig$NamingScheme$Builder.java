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

public final class TransactionMatchPointConfig$NamingScheme$Builder extends GeneratedMessage.Builder<TransactionMatchPointConfig$NamingScheme$Builder> implements TransactionMatchPointConfig$NamingSchemeOrBuilder {
  public static final Descriptors.Descriptor getDescriptor() {
    return TransactionMatchPointConfig.getNamingSchemeDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return TransactionMatchPointConfig.getNamingSchemeFieldAccessorTable()
        .ensureFieldAccessorsInitialized(TransactionMatchPointConfig$NamingScheme.class, TransactionMatchPointConfig$NamingScheme$Builder.class);
  }

  TransactionMatchPointConfig$NamingScheme$Builder() {
  }

  TransactionMatchPointConfig$NamingScheme$Builder(Object parent) {
    super(BuilderParents.parent(parent));
  }
  TransactionMatchPointConfig$NamingScheme$Builder(Object parent, TransactionMatchPointConfig$1 marker) {
    this(parent);
  }
  static TransactionMatchPointConfig$NamingScheme$Builder create() {
    return new TransactionMatchPointConfig$NamingScheme$Builder();
  }

  public TransactionMatchPointConfig$NamingScheme$Builder clear() {
    super.clear();
    type_ = "";
    bitField0_ = (bitField0_ & ~0x00000001);
    properties_ = Collections.emptyList();
    bitField0_ = (bitField0_ & ~0x00000002);
    return this;
  }

  public TransactionMatchPointConfig$NamingScheme$Builder clone() {
    return create().mergeFrom(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return TransactionMatchPointConfig.getNamingSchemeDescriptor();
  }

  public TransactionMatchPointConfig$NamingScheme getDefaultInstanceForType() {
    return TransactionMatchPointConfig$NamingScheme.getDefaultInstance();
  }

  public TransactionMatchPointConfig$NamingScheme build() {
    TransactionMatchPointConfig$NamingScheme result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public TransactionMatchPointConfig$NamingScheme buildPartial() {
    TransactionMatchPointConfig$NamingScheme result = new TransactionMatchPointConfig$NamingScheme(this, (TransactionMatchPointConfig$1) null);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    TransactionMatchPointConfig$NamingScheme._access$11102(result, type_);
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      properties_ = Collections.unmodifiableList(properties_);
      bitField0_ = (bitField0_ & ~0x00000002);
    }
    TransactionMatchPointConfig$NamingScheme._access$11202(result, properties_);
    TransactionMatchPointConfig$NamingScheme._access$11302(result, to_bitField0_);
    onBuilt();
    return result;
  }

  public TransactionMatchPointConfig$NamingScheme$Builder mergeFrom(Message other) {
    if (other instanceof TransactionMatchPointConfig$NamingScheme) {
      return mergeFrom((TransactionMatchPointConfig$NamingScheme) other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public TransactionMatchPointConfig$NamingScheme$Builder mergeFrom(TransactionMatchPointConfig$NamingScheme other) {
    if (other == TransactionMatchPointConfig$NamingScheme.getDefaultInstance()) return this;
    if (other.hasType()) {
      bitField0_ |= 0x00000001;
      type_ = other.getTypeBytes();
      onChanged();
    }
    if (!other.getPropertiesList().isEmpty()) {
      if (properties_.isEmpty()) {
        properties_ = other.getPropertiesList();
        bitField0_ = (bitField0_ & ~0x00000002);
      } else {
        ensurePropertiesIsMutable();
        properties_.addAll(other.getPropertiesList());
      }
      onChanged();
    }
    this.mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  public TransactionMatchPointConfig$NamingScheme$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    TransactionMatchPointConfig$NamingScheme parsedMessage = null;
    try {
      parsedMessage = TransactionMatchPointConfig$NamingScheme.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (TransactionMatchPointConfig$NamingScheme) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }
  private int bitField0_;

  private Object type_ = "";
  public boolean hasType() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public String getType() {
    Object ref = type_;
    if (!(ref instanceof String)) {
      String s = ((ByteString) ref).toStringUtf8();
      type_ = s;
      return s;
    }
    return (String) ref;
  }
  public ByteString getTypeBytes() {
    Object ref = type_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      type_ = b;
      return b;
    }
    return (ByteString) ref;
  }
  public TransactionMatchPointConfig$NamingScheme$Builder setType(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    type_ = value;
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public TransactionMatchPointConfig$NamingScheme$Builder setTypeBytes(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    type_ = value;
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public TransactionMatchPointConfig$NamingScheme$Builder clearType() {
    bitField0_ = (bitField0_ & ~0x00000001);
    type_ = TransactionMatchPointConfig$NamingScheme.getDefaultInstance().getType();
    onChanged();
    return this;
  }

  private List<Common$NameValuePair> properties_ = Collections.emptyList();
  private void ensurePropertiesIsMutable() {
    if (!((bitField0_ & 0x00000002) == 0x00000002)) {
      properties_ = new ArrayList<Common$NameValuePair>(properties_);
      bitField0_ |= 0x00000002;
    }
  }
  public List<Common$NameValuePair> getPropertiesList() {
    return Collections.unmodifiableList(properties_);
  }
  public int getPropertiesCount() {
    return properties_.size();
  }
  public Common$NameValuePair getProperties(int index) {
    return properties_.get(index);
  }
  public List<? extends Common$NameValuePairOrBuilder> getPropertiesOrBuilderList() {
    return Collections.unmodifiableList(properties_);
  }
  public Common$NameValuePairOrBuilder getPropertiesOrBuilder(int index) {
    return properties_.get(index);
  }
  public TransactionMatchPointConfig$NamingScheme$Builder setProperties(int index, Common$NameValuePair value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensurePropertiesIsMutable();
    properties_.set(index, value);
    onChanged();
    return this;
  }
  public TransactionMatchPointConfig$NamingScheme$Builder addProperties(Common$NameValuePair value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensurePropertiesIsMutable();
    properties_.add(value);
    onChanged();
    return this;
  }
  public TransactionMatchPointConfig$NamingScheme$Builder addProperties(Common$NameValuePair$Builder builderForValue) {
    ensurePropertiesIsMutable();
    properties_.add(builderForValue.build());
    onChanged();
    return this;
  }
  public TransactionMatchPointConfig$NamingScheme$Builder addAllProperties(Iterable<? extends Common$NameValuePair> values) {
    ensurePropertiesIsMutable();
    GeneratedMessage.Builder.addAll(values, properties_);
    onChanged();
    return this;
  }
  public TransactionMatchPointConfig$NamingScheme$Builder clearProperties() {
    properties_ = Collections.emptyList();
    bitField0_ = (bitField0_ & ~0x00000002);
    onChanged();
    return this;
  }

}
