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

public interface BackendCfg$BackendMatchRuleOrBuilder extends com.google.protobuf.MessageOrBuilder {
  boolean hasCacheMatchRule();
  BackendCfg$BackendMatchRule$Cache getCacheMatchRule();
  BackendCfg$BackendMatchRule$CacheOrBuilder getCacheMatchRuleOrBuilder();
  boolean hasDbMatchRule();
  BackendCfg$BackendMatchRule$DB getDbMatchRule();
  BackendCfg$BackendMatchRule$DBOrBuilder getDbMatchRuleOrBuilder();
  boolean hasHttpMatchRule();
  BackendCfg$BackendMatchRule$HTTP getHttpMatchRule();
  BackendCfg$BackendMatchRule$HTTPOrBuilder getHttpMatchRuleOrBuilder();
  boolean hasRabbitMQMatchRule();
  BackendCfg$BackendMatchRule$Rabbitmq getRabbitMQMatchRule();
  BackendCfg$BackendMatchRule$RabbitmqOrBuilder getRabbitMQMatchRuleOrBuilder();
  boolean hasModuleMatchRule();
  BackendCfg$BackendMatchRule$Module getModuleMatchRule();
  BackendCfg$BackendMatchRule$ModuleOrBuilder getModuleMatchRuleOrBuilder();
  boolean hasMongodbMatchRule();
  BackendCfg$BackendMatchRule$Mongodb getMongodbMatchRule();
  BackendCfg$BackendMatchRule$MongodbOrBuilder getMongodbMatchRuleOrBuilder();
  boolean hasWebServiceMatchRule();
  BackendCfg$BackendMatchRule$WebService getWebServiceMatchRule();
  BackendCfg$BackendMatchRule$WebServiceOrBuilder getWebServiceMatchRuleOrBuilder();
}
