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

public final class BackendCfg$BackendMatchRule$Mongodb$Builder extends GeneratedMessage.Builder<BackendCfg$BackendMatchRule$Mongodb$Builder> implements BackendCfg$BackendMatchRule$MongodbOrBuilder {
  public static final Descriptors.Descriptor getDescriptor() {
    return BackendCfg.getBackendMatchRuleMongodbDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return BackendCfg.getBackendMatchRuleMongodbFieldAccessorTable()
        .ensureFieldAccessorsInitialized(BackendCfg$BackendMatchRule$Mongodb.class, BackendCfg$BackendMatchRule$Mongodb$Builder.class);
  }

  BackendCfg$BackendMatchRule$Mongodb$Builder() {
  }

  BackendCfg$BackendMatchRule$Mongodb$Builder(Object parent) {
    super(BuilderParents.parent(parent));
  }
  BackendCfg$BackendMatchRule$Mongodb$Builder(Object parent, BackendCfg$1 marker) {
    this(parent);
  }
  static BackendCfg$BackendMatchRule$Mongodb$Builder create() {
    return new BackendCfg$BackendMatchRule$Mongodb$Builder();
  }

  public BackendCfg$BackendMatchRule$Mongodb$Builder clear() {
    super.clear();
    host_ = Common$StringMatchCondition.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000001);
    port_ = Common$StringMatchCondition.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000002);
    database_ = Common$StringMatchCondition.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000004);
    return this;
  }

  public BackendCfg$BackendMatchRule$Mongodb$Builder clone() {
    return create().mergeFrom(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return BackendCfg.getBackendMatchRuleMongodbDescriptor();
  }

  public BackendCfg$BackendMatchRule$Mongodb getDefaultInstanceForType() {
    return BackendCfg$BackendMatchRule$Mongodb.getDefaultInstance();
  }

  public BackendCfg$BackendMatchRule$Mongodb build() {
    BackendCfg$BackendMatchRule$Mongodb result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public BackendCfg$BackendMatchRule$Mongodb buildPartial() {
    BackendCfg$BackendMatchRule$Mongodb result = new BackendCfg$BackendMatchRule$Mongodb(this, (BackendCfg$1) null);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    BackendCfg$BackendMatchRule$Mongodb._access$19602(result, host_);
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    BackendCfg$BackendMatchRule$Mongodb._access$19702(result, port_);
    if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
      to_bitField0_ |= 0x00000004;
    }
    BackendCfg$BackendMatchRule$Mongodb._access$19802(result, database_);
    BackendCfg$BackendMatchRule$Mongodb._access$19902(result, to_bitField0_);
    onBuilt();
    return result;
  }

  public BackendCfg$BackendMatchRule$Mongodb$Builder mergeFrom(Message other) {
    if (other instanceof BackendCfg$BackendMatchRule$Mongodb) {
      return mergeFrom((BackendCfg$BackendMatchRule$Mongodb) other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public BackendCfg$BackendMatchRule$Mongodb$Builder mergeFrom(BackendCfg$BackendMatchRule$Mongodb other) {
    if (other == BackendCfg$BackendMatchRule$Mongodb.getDefaultInstance()) return this;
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

  public BackendCfg$BackendMatchRule$Mongodb$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    BackendCfg$BackendMatchRule$Mongodb parsedMessage = null;
    try {
      parsedMessage = BackendCfg$BackendMatchRule$Mongodb.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (BackendCfg$BackendMatchRule$Mongodb) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }
  private int bitField0_;

  private Common$StringMatchCondition host_ = Common$StringMatchCondition.getDefaultInstance();
  public boolean hasHost() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public Common$StringMatchCondition getHost() {
    return host_;
  }
  public BackendCfg$BackendMatchRule$Mongodb$Builder setHost(Common$StringMatchCondition value) {
    if (value == null) {
      throw new NullPointerException();
    }
    host_ = value;
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$Mongodb$Builder setHost(Common$StringMatchCondition$Builder builderForValue) {
    host_ = builderForValue.build();
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$Mongodb$Builder mergeHost(Common$StringMatchCondition value) {
    if (((bitField0_ & 0x00000001) == 0x00000001) && host_ != Common$StringMatchCondition.getDefaultInstance()) {
      host_ = Common$StringMatchCondition.newBuilder(host_).mergeFrom(value).buildPartial();
    } else {
      host_ = value;
    }
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public Common$StringMatchConditionOrBuilder getHostOrBuilder() {
    return host_;
  }
  public BackendCfg$BackendMatchRule$Mongodb$Builder clearHost() {
    bitField0_ = (bitField0_ & ~0x00000001);
    host_ = Common$StringMatchCondition.getDefaultInstance();
    onChanged();
    return this;
  }

  private Common$StringMatchCondition port_ = Common$StringMatchCondition.getDefaultInstance();
  public boolean hasPort() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public Common$StringMatchCondition getPort() {
    return port_;
  }
  public BackendCfg$BackendMatchRule$Mongodb$Builder setPort(Common$StringMatchCondition value) {
    if (value == null) {
      throw new NullPointerException();
    }
    port_ = value;
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$Mongodb$Builder setPort(Common$StringMatchCondition$Builder builderForValue) {
    port_ = builderForValue.build();
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$Mongodb$Builder mergePort(Common$StringMatchCondition value) {
    if (((bitField0_ & 0x00000002) == 0x00000002) && port_ != Common$StringMatchCondition.getDefaultInstance()) {
      port_ = Common$StringMatchCondition.newBuilder(port_).mergeFrom(value).buildPartial();
    } else {
      port_ = value;
    }
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public Common$StringMatchConditionOrBuilder getPortOrBuilder() {
    return port_;
  }
  public BackendCfg$BackendMatchRule$Mongodb$Builder clearPort() {
    bitField0_ = (bitField0_ & ~0x00000002);
    port_ = Common$StringMatchCondition.getDefaultInstance();
    onChanged();
    return this;
  }

  private Common$StringMatchCondition database_ = Common$StringMatchCondition.getDefaultInstance();
  public boolean hasDatabase() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public Common$StringMatchCondition getDatabase() {
    return database_;
  }
  public BackendCfg$BackendMatchRule$Mongodb$Builder setDatabase(Common$StringMatchCondition value) {
    if (value == null) {
      throw new NullPointerException();
    }
    database_ = value;
    bitField0_ |= 0x00000004;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$Mongodb$Builder setDatabase(Common$StringMatchCondition$Builder builderForValue) {
    database_ = builderForValue.build();
    bitField0_ |= 0x00000004;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$Mongodb$Builder mergeDatabase(Common$StringMatchCondition value) {
    if (((bitField0_ & 0x00000004) == 0x00000004) && database_ != Common$StringMatchCondition.getDefaultInstance()) {
      database_ = Common$StringMatchCondition.newBuilder(database_).mergeFrom(value).buildPartial();
    } else {
      database_ = value;
    }
    bitField0_ |= 0x00000004;
    onChanged();
    return this;
  }
  public Common$StringMatchConditionOrBuilder getDatabaseOrBuilder() {
    return database_;
  }
  public BackendCfg$BackendMatchRule$Mongodb$Builder clearDatabase() {
    bitField0_ = (bitField0_ & ~0x00000004);
    database_ = Common$StringMatchCondition.getDefaultInstance();
    onChanged();
    return this;
  }

}
