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

public interface BackendCfg$BackendNamingRuleOrBuilder extends com.google.protobuf.MessageOrBuilder {
  boolean hasCacheNamingRule();
  BackendCfg$BackendNamingRule$Cache getCacheNamingRule();
  BackendCfg$BackendNamingRule$CacheOrBuilder getCacheNamingRuleOrBuilder();
  boolean hasDbNamingRule();
  BackendCfg$BackendNamingRule$DB getDbNamingRule();
  BackendCfg$BackendNamingRule$DBOrBuilder getDbNamingRuleOrBuilder();
  boolean hasHttpNamingRule();
  BackendCfg$BackendNamingRule$HTTP getHttpNamingRule();
  BackendCfg$BackendNamingRule$HTTPOrBuilder getHttpNamingRuleOrBuilder();
  boolean hasRabbitMQNamingRule();
  BackendCfg$BackendNamingRule$Rabbitmq getRabbitMQNamingRule();
  BackendCfg$BackendNamingRule$RabbitmqOrBuilder getRabbitMQNamingRuleOrBuilder();
  boolean hasModuleNamingRule();
  BackendCfg$BackendNamingRule$Module getModuleNamingRule();
  BackendCfg$BackendNamingRule$ModuleOrBuilder getModuleNamingRuleOrBuilder();
  boolean hasMongodbNamingRule();
  BackendCfg$BackendNamingRule$Mongodb getMongodbNamingRule();
  BackendCfg$BackendNamingRule$MongodbOrBuilder getMongodbNamingRuleOrBuilder();
  boolean hasWebServiceNamingRule();
  BackendCfg$BackendNamingRule$WebService getWebServiceNamingRule();
  BackendCfg$BackendNamingRule$WebServiceOrBuilder getWebServiceNamingRuleOrBuilder();
}
