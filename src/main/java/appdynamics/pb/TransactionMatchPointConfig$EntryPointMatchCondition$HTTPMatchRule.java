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

public final class TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule extends GeneratedMessage implements TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRuleOrBuilder {
  private TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule(GeneratedMessage.Builder<?> builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule(GeneratedMessage.Builder<?> builder, TransactionMatchPointConfig$1 marker) {
    this(builder);
  }
  private TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

  private static final TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule defaultInstance;
  public static TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule getDefaultInstance() {
    return defaultInstance;
  }

  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule getDefaultInstanceForType() {
    return defaultInstance;
  }

  private final UnknownFieldSet unknownFields;
  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  private TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    initFields();
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          case 8: {
            int rawValue = input.readEnum();
            TransactionMatchPointConfig$HTTPMethod value = TransactionMatchPointConfig$HTTPMethod.valueOf(rawValue);
            if (value == null) {
              unknownFields.mergeVarintField(1, rawValue);
            } else {
              bitField0_ |= 0x00000001;
              method_ = value;
            }
            break;
          }
          case 18: {
            Common$StringMatchCondition$Builder subBuilder = null;
            if (((bitField0_ & 0x00000002) == 0x00000002)) { subBuilder = uri_.toBuilder(); }
            uri_ = input.readMessage(Common$StringMatchCondition.PARSER, extensionRegistry);
            if (subBuilder != null) { subBuilder.mergeFrom(uri_); uri_ = subBuilder.buildPartial(); }
            bitField0_ |= 0x00000002;
            break;
          }
          case 26: {
            Common$StringMatchCondition$Builder subBuilder = null;
            if (((bitField0_ & 0x00000004) == 0x00000004)) { subBuilder = host_.toBuilder(); }
            host_ = input.readMessage(Common$StringMatchCondition.PARSER, extensionRegistry);
            if (subBuilder != null) { subBuilder.mergeFrom(host_); host_ = subBuilder.buildPartial(); }
            bitField0_ |= 0x00000004;
            break;
          }
          case 34: {
            Common$StringMatchCondition$Builder subBuilder = null;
            if (((bitField0_ & 0x00000008) == 0x00000008)) { subBuilder = port_.toBuilder(); }
            port_ = input.readMessage(Common$StringMatchCondition.PARSER, extensionRegistry);
            if (subBuilder != null) { subBuilder.mergeFrom(port_); port_ = subBuilder.buildPartial(); }
            bitField0_ |= 0x00000008;
            break;
          }
          case 42: {
            if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) { params_ = new ArrayList<TransactionMatchPointConfig$KeyValueMatch>(); mutable_bitField0_ |= 0x00000010; }
            params_.add(input.readMessage(TransactionMatchPointConfig$KeyValueMatch.PARSER, extensionRegistry));
            break;
          }
          case 50: {
            if (!((mutable_bitField0_ & 0x00000020) == 0x00000020)) { cookies_ = new ArrayList<TransactionMatchPointConfig$KeyValueMatch>(); mutable_bitField0_ |= 0x00000020; }
            cookies_.add(input.readMessage(TransactionMatchPointConfig$KeyValueMatch.PARSER, extensionRegistry));
            break;
          }
          case 58: {
            if (!((mutable_bitField0_ & 0x00000040) == 0x00000040)) { headers_ = new ArrayList<TransactionMatchPointConfig$KeyValueMatch>(); mutable_bitField0_ |= 0x00000040; }
            headers_.add(input.readMessage(TransactionMatchPointConfig$KeyValueMatch.PARSER, extensionRegistry));
            break;
          }
          case 66: {
            if (!((mutable_bitField0_ & 0x00000080) == 0x00000080)) { properties_ = new ArrayList<Common$NameValuePair>(); mutable_bitField0_ |= 0x00000080; }
            properties_.add(input.readMessage(Common$NameValuePair.PARSER, extensionRegistry));
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    } finally {
      if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
        params_ = Collections.unmodifiableList(params_);
      }
      if (((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
        cookies_ = Collections.unmodifiableList(cookies_);
      }
      if (((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
        headers_ = Collections.unmodifiableList(headers_);
      }
      if (((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
        properties_ = Collections.unmodifiableList(properties_);
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule(CodedInputStream input, ExtensionRegistryLite extensionRegistry, TransactionMatchPointConfig$1 marker)
      throws InvalidProtocolBufferException {
    this(input, extensionRegistry);
  }
  public static final Descriptors.Descriptor getDescriptor() {
    return TransactionMatchPointConfig.getEntryPointMatchConditionHTTPMatchRuleDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return TransactionMatchPointConfig.getEntryPointMatchConditionHTTPMatchRuleFieldAccessorTable()
        .ensureFieldAccessorsInitialized(TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule.class, TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder.class);
  }

  public static Parser<TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule> PARSER = new TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$1();

  @Override
  public Parser<TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule> getParserForType() {
    return PARSER;
  }

  int bitField0_;
  // optional HTTPMethod method = 1;
  public static final int METHOD_FIELD_NUMBER = 1;
  TransactionMatchPointConfig$HTTPMethod method_;
  public boolean hasMethod() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public TransactionMatchPointConfig$HTTPMethod getMethod() {
    return method_;
  }

  // optional StringMatchCondition uri = 2;
  public static final int URI_FIELD_NUMBER = 2;
  Common$StringMatchCondition uri_;
  public boolean hasUri() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public Common$StringMatchCondition getUri() {
    return uri_;
  }
  public Common$StringMatchConditionOrBuilder getUriOrBuilder() {
    return uri_;
  }

  // optional StringMatchCondition host = 3;
  public static final int HOST_FIELD_NUMBER = 3;
  Common$StringMatchCondition host_;
  public boolean hasHost() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public Common$StringMatchCondition getHost() {
    return host_;
  }
  public Common$StringMatchConditionOrBuilder getHostOrBuilder() {
    return host_;
  }

  // optional StringMatchCondition port = 4;
  public static final int PORT_FIELD_NUMBER = 4;
  Common$StringMatchCondition port_;
  public boolean hasPort() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  public Common$StringMatchCondition getPort() {
    return port_;
  }
  public Common$StringMatchConditionOrBuilder getPortOrBuilder() {
    return port_;
  }

  // repeated KeyValueMatch params = 5;
  public static final int PARAMS_FIELD_NUMBER = 5;
  List<TransactionMatchPointConfig$KeyValueMatch> params_;
  public List<TransactionMatchPointConfig$KeyValueMatch> getParamsList() {
    return params_;
  }
  public List<? extends TransactionMatchPointConfig$KeyValueMatchOrBuilder> getParamsOrBuilderList() {
    return params_;
  }
  public int getParamsCount() {
    return params_.size();
  }
  public TransactionMatchPointConfig$KeyValueMatch getParams(int index) {
    return params_.get(index);
  }
  public TransactionMatchPointConfig$KeyValueMatchOrBuilder getParamsOrBuilder(int index) {
    return params_.get(index);
  }

  // repeated KeyValueMatch cookies = 6;
  public static final int COOKIES_FIELD_NUMBER = 6;
  List<TransactionMatchPointConfig$KeyValueMatch> cookies_;
  public List<TransactionMatchPointConfig$KeyValueMatch> getCookiesList() {
    return cookies_;
  }
  public List<? extends TransactionMatchPointConfig$KeyValueMatchOrBuilder> getCookiesOrBuilderList() {
    return cookies_;
  }
  public int getCookiesCount() {
    return cookies_.size();
  }
  public TransactionMatchPointConfig$KeyValueMatch getCookies(int index) {
    return cookies_.get(index);
  }
  public TransactionMatchPointConfig$KeyValueMatchOrBuilder getCookiesOrBuilder(int index) {
    return cookies_.get(index);
  }

  // repeated KeyValueMatch headers = 7;
  public static final int HEADERS_FIELD_NUMBER = 7;
  List<TransactionMatchPointConfig$KeyValueMatch> headers_;
  public List<TransactionMatchPointConfig$KeyValueMatch> getHeadersList() {
    return headers_;
  }
  public List<? extends TransactionMatchPointConfig$KeyValueMatchOrBuilder> getHeadersOrBuilderList() {
    return headers_;
  }
  public int getHeadersCount() {
    return headers_.size();
  }
  public TransactionMatchPointConfig$KeyValueMatch getHeaders(int index) {
    return headers_.get(index);
  }
  public TransactionMatchPointConfig$KeyValueMatchOrBuilder getHeadersOrBuilder(int index) {
    return headers_.get(index);
  }

  // repeated NameValuePair properties = 8;
  public static final int PROPERTIES_FIELD_NUMBER = 8;
  List<Common$NameValuePair> properties_;
  public List<Common$NameValuePair> getPropertiesList() {
    return properties_;
  }
  public List<? extends Common$NameValuePairOrBuilder> getPropertiesOrBuilderList() {
    return properties_;
  }
  public int getPropertiesCount() {
    return properties_.size();
  }
  public Common$NameValuePair getProperties(int index) {
    return properties_.get(index);
  }
  public Common$NameValuePairOrBuilder getPropertiesOrBuilder(int index) {
    return properties_.get(index);
  }

  private void initFields() {
    method_ = TransactionMatchPointConfig$HTTPMethod.GET;
    uri_ = Common$StringMatchCondition.getDefaultInstance();
    host_ = Common$StringMatchCondition.getDefaultInstance();
    port_ = Common$StringMatchCondition.getDefaultInstance();
    params_ = Collections.emptyList();
    cookies_ = Collections.emptyList();
    headers_ = Collections.emptyList();
    properties_ = Collections.emptyList();
  }
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    memoizedIsInitialized = 1;
    return true;
  }

  public void writeTo(CodedOutputStream output) throws IOException {
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeEnum(1, method_.getNumber());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeMessage(2, uri_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeMessage(3, host_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeMessage(4, port_);
    }
    for (int i = 0; i < params_.size(); i++) {
      output.writeMessage(5, params_.get(i));
    }
    for (int i = 0; i < cookies_.size(); i++) {
      output.writeMessage(6, cookies_.get(i));
    }
    for (int i = 0; i < headers_.size(); i++) {
      output.writeMessage(7, headers_.get(i));
    }
    for (int i = 0; i < properties_.size(); i++) {
      output.writeMessage(8, properties_.get(i));
    }
    getUnknownFields().writeTo(output);
  }

  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream.computeEnumSize(1, method_.getNumber());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream.computeMessageSize(2, uri_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream.computeMessageSize(3, host_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += CodedOutputStream.computeMessageSize(4, port_);
    }
    for (int i = 0; i < params_.size(); i++) {
      size += CodedOutputStream.computeMessageSize(5, params_.get(i));
    }
    for (int i = 0; i < cookies_.size(); i++) {
      size += CodedOutputStream.computeMessageSize(6, cookies_.get(i));
    }
    for (int i = 0; i < headers_.size(); i++) {
      size += CodedOutputStream.computeMessageSize(7, headers_.get(i));
    }
    for (int i = 0; i < properties_.size(); i++) {
      size += CodedOutputStream.computeMessageSize(8, properties_.get(i));
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  private static final long serialVersionUID = 0L;
  @Override
  protected Object writeReplace() throws java.io.ObjectStreamException {
    return super.writeReplace();
  }

  public static TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule parseFrom(java.io.InputStream input) throws IOException {
    return PARSER.parseFrom(input);
  }
  public static TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule parseFrom(CodedInputStream input) throws IOException {
    return PARSER.parseFrom(input);
  }
  public static TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule parseDelimitedFrom(java.io.InputStream input) throws IOException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }

  public static TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder newBuilder() { return TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder.create(); }
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder newBuilderForType() { return newBuilder(); }
  public static TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder newBuilder(TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder toBuilder() { return newBuilder(this); }

  @Override
  protected TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder newBuilderForType(BuilderParent parent) {
    return new TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder(parent);
  }

  static boolean isAlwaysUseFieldBuilders() {
    return alwaysUseFieldBuilders;
  }
  static boolean _access$1900() {
    return alwaysUseFieldBuilders;
  }
  static TransactionMatchPointConfig$HTTPMethod _access$2102(TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule message, TransactionMatchPointConfig$HTTPMethod value) {
    message.method_ = value;
    return value;
  }
  static Common$StringMatchCondition _access$2202(TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule message, Common$StringMatchCondition value) {
    message.uri_ = value;
    return value;
  }
  static Common$StringMatchCondition _access$2302(TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule message, Common$StringMatchCondition value) {
    message.host_ = value;
    return value;
  }
  static Common$StringMatchCondition _access$2402(TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule message, Common$StringMatchCondition value) {
    message.port_ = value;
    return value;
  }
  static List _access$2500(TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule message) {
    return message.params_;
  }
  static List _access$2502(TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule message, List value) {
    message.params_ = value;
    return value;
  }
  static List _access$2600(TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule message) {
    return message.cookies_;
  }
  static List _access$2602(TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule message, List value) {
    message.cookies_ = value;
    return value;
  }
  static List _access$2700(TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule message) {
    return message.headers_;
  }
  static List _access$2702(TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule message, List value) {
    message.headers_ = value;
    return value;
  }
  static List _access$2800(TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule message) {
    return message.properties_;
  }
  static List _access$2802(TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule message, List value) {
    message.properties_ = value;
    return value;
  }
  static int _access$2902(TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule message, int value) {
    message.bitField0_ = value;
    return value;
  }
  static boolean _access$3000() {
    return alwaysUseFieldBuilders;
  }
  static boolean _access$3100() {
    return alwaysUseFieldBuilders;
  }
  static boolean _access$3200() {
    return alwaysUseFieldBuilders;
  }
  static boolean _access$3300() {
    return alwaysUseFieldBuilders;
  }

  static {
    defaultInstance = new TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule(true);
    defaultInstance.initFields();
  }
}
