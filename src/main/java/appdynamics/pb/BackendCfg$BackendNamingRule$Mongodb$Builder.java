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

public final class BackendCfg$BackendNamingRule$Mongodb$Builder extends GeneratedMessage.Builder<BackendCfg$BackendNamingRule$Mongodb$Builder> implements BackendCfg$BackendNamingRule$MongodbOrBuilder {
  public static final Descriptors.Descriptor getDescriptor() {
    return BackendCfg.getBackendNamingRuleMongodbDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return BackendCfg.getBackendNamingRuleMongodbFieldAccessorTable()
        .ensureFieldAccessorsInitialized(BackendCfg$BackendNamingRule$Mongodb.class, BackendCfg$BackendNamingRule$Mongodb$Builder.class);
  }

  BackendCfg$BackendNamingRule$Mongodb$Builder() {
  }

  BackendCfg$BackendNamingRule$Mongodb$Builder(Object parent) {
    super(BuilderParents.parent(parent));
  }
  BackendCfg$BackendNamingRule$Mongodb$Builder(Object parent, BackendCfg$1 marker) {
    this(parent);
  }
  static BackendCfg$BackendNamingRule$Mongodb$Builder create() {
    return new BackendCfg$BackendNamingRule$Mongodb$Builder();
  }

  public BackendCfg$BackendNamingRule$Mongodb$Builder clear() {
    super.clear();
    host_ = Instrumentation$ExpressionNode.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000001);
    port_ = Instrumentation$ExpressionNode.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000002);
    database_ = Instrumentation$ExpressionNode.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000004);
    return this;
  }

  public BackendCfg$BackendNamingRule$Mongodb$Builder clone() {
    return create().mergeFrom(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return BackendCfg.getBackendNamingRuleMongodbDescriptor();
  }

  public BackendCfg$BackendNamingRule$Mongodb getDefaultInstanceForType() {
    return BackendCfg$BackendNamingRule$Mongodb.getDefaultInstance();
  }

  public BackendCfg$BackendNamingRule$Mongodb build() {
    BackendCfg$BackendNamingRule$Mongodb result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public BackendCfg$BackendNamingRule$Mongodb buildPartial() {
    BackendCfg$BackendNamingRule$Mongodb result = new BackendCfg$BackendNamingRule$Mongodb(this, (BackendCfg$1) null);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    BackendCfg$BackendNamingRule$Mongodb._access$29302(result, host_);
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    BackendCfg$BackendNamingRule$Mongodb._access$29402(result, port_);
    if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
      to_bitField0_ |= 0x00000004;
    }
    BackendCfg$BackendNamingRule$Mongodb._access$29502(result, database_);
    BackendCfg$BackendNamingRule$Mongodb._access$29602(result, to_bitField0_);
    onBuilt();
    return result;
  }

  public BackendCfg$BackendNamingRule$Mongodb$Builder mergeFrom(Message other) {
    if (other instanceof BackendCfg$BackendNamingRule$Mongodb) {
      return mergeFrom((BackendCfg$BackendNamingRule$Mongodb) other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public BackendCfg$BackendNamingRule$Mongodb$Builder mergeFrom(BackendCfg$BackendNamingRule$Mongodb other) {
    if (other == BackendCfg$BackendNamingRule$Mongodb.getDefaultInstance()) return this;
    if (other.hasHost()) {
      mergeHost(other.getHost());
    }
    if (other.hasPort()) {
      mergePort(other.getPort());
    }
    if (other.hasDatabase()) {
      mergeDatabase(other.getDatabase());
    }
    this.mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  public BackendCfg$BackendNamingRule$Mongodb$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    BackendCfg$BackendNamingRule$Mongodb parsedMessage = null;
    try {
      parsedMessage = BackendCfg$BackendNamingRule$Mongodb.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (BackendCfg$BackendNamingRule$Mongodb) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }
  private int bitField0_;

  private Instrumentation$ExpressionNode host_ = Instrumentation$ExpressionNode.getDefaultInstance();
  public boolean hasHost() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public Instrumentation$ExpressionNode getHost() {
    return host_;
  }
  public BackendCfg$BackendNamingRule$Mongodb$Builder setHost(Instrumentation$ExpressionNode value) {
    if (value == null) {
      throw new NullPointerException();
    }
    host_ = value;
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$Mongodb$Builder setHost(Instrumentation$ExpressionNode$Builder builderForValue) {
    host_ = builderForValue.build();
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$Mongodb$Builder mergeHost(Instrumentation$ExpressionNode value) {
    if (((bitField0_ & 0x00000001) == 0x00000001) && host_ != Instrumentation$ExpressionNode.getDefaultInstance()) {
      host_ = Instrumentation$ExpressionNode.newBuilder(host_).mergeFrom(value).buildPartial();
    } else {
      host_ = value;
    }
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public Instrumentation$ExpressionNodeOrBuilder getHostOrBuilder() {
    return host_;
  }
  public BackendCfg$BackendNamingRule$Mongodb$Builder clearHost() {
    bitField0_ = (bitField0_ & ~0x00000001);
    host_ = Instrumentation$ExpressionNode.getDefaultInstance();
    onChanged();
    return this;
  }

  private Instrumentation$ExpressionNode port_ = Instrumentation$ExpressionNode.getDefaultInstance();
  public boolean hasPort() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public Instrumentation$ExpressionNode getPort() {
    return port_;
  }
  public BackendCfg$BackendNamingRule$Mongodb$Builder setPort(Instrumentation$ExpressionNode value) {
    if (value == null) {
      throw new NullPointerException();
    }
    port_ = value;
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$Mongodb$Builder setPort(Instrumentation$ExpressionNode$Builder builderForValue) {
    port_ = builderForValue.build();
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$Mongodb$Builder mergePort(Instrumentation$ExpressionNode value) {
    if (((bitField0_ & 0x00000002) == 0x00000002) && port_ != Instrumentation$ExpressionNode.getDefaultInstance()) {
      port_ = Instrumentation$ExpressionNode.newBuilder(port_).mergeFrom(value).buildPartial();
    } else {
      port_ = value;
    }
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public Instrumentation$ExpressionNodeOrBuilder getPortOrBuilder() {
    return port_;
  }
  public BackendCfg$BackendNamingRule$Mongodb$Builder clearPort() {
    bitField0_ = (bitField0_ & ~0x00000002);
    port_ = Instrumentation$ExpressionNode.getDefaultInstance();
    onChanged();
    return this;
  }

  private Instrumentation$ExpressionNode database_ = Instrumentation$ExpressionNode.getDefaultInstance();
  public boolean hasDatabase() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public Instrumentation$ExpressionNode getDatabase() {
    return database_;
  }
  public BackendCfg$BackendNamingRule$Mongodb$Builder setDatabase(Instrumentation$ExpressionNode value) {
    if (value == null) {
      throw new NullPointerException();
    }
    database_ = value;
    bitField0_ |= 0x00000004;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$Mongodb$Builder setDatabase(Instrumentation$ExpressionNode$Builder builderForValue) {
    database_ = builderForValue.build();
    bitField0_ |= 0x00000004;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$Mongodb$Builder mergeDatabase(Instrumentation$ExpressionNode value) {
    if (((bitField0_ & 0x00000004) == 0x00000004) && database_ != Instrumentation$ExpressionNode.getDefaultInstance()) {
      database_ = Instrumentation$ExpressionNode.newBuilder(database_).mergeFrom(value).buildPartial();
    } else {
      database_ = value;
    }
    bitField0_ |= 0x00000004;
    onChanged();
    return this;
  }
  public Instrumentation$ExpressionNodeOrBuilder getDatabaseOrBuilder() {
    return database_;
  }
  public BackendCfg$BackendNamingRule$Mongodb$Builder clearDatabase() {
    bitField0_ = (bitField0_ & ~0x00000004);
    database_ = Instrumentation$ExpressionNode.getDefaultInstance();
    onChanged();
    return this;
  }

}
