package appdynamics.pb;

import com.google.protobuf.DescriptorProtos;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Label;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

/**
 * Holds the file descriptor of the BackendCfg messages and, per message, its descriptor and field
 * accessor table. The descriptor is put together from the messages' fields when the class loads.
 */
public final class BackendCfg {
  private BackendCfg() {
  }

  public static void registerAllExtensions(ExtensionRegistry registry) {
  }

  private static Descriptors.FileDescriptor descriptor;
  private static Descriptors.Descriptor backendConfigDescriptor;
  private static GeneratedMessage.FieldAccessorTable backendConfigFieldAccessorTable;
  private static Descriptors.Descriptor backendMatchRuleDescriptor;
  private static GeneratedMessage.FieldAccessorTable backendMatchRuleFieldAccessorTable;
  private static Descriptors.Descriptor backendNamingRuleDescriptor;
  private static GeneratedMessage.FieldAccessorTable backendNamingRuleFieldAccessorTable;
  private static Descriptors.Descriptor backendRuleDescriptor;
  private static GeneratedMessage.FieldAccessorTable backendRuleFieldAccessorTable;
  private static Descriptors.Descriptor backendConfigNativeDynamicDescriptor;
  private static GeneratedMessage.FieldAccessorTable backendConfigNativeDynamicFieldAccessorTable;
  private static Descriptors.Descriptor backendConfigNativeSDKDescriptor;
  private static GeneratedMessage.FieldAccessorTable backendConfigNativeSDKFieldAccessorTable;
  private static Descriptors.Descriptor backendConfigNativeWebServerDescriptor;
  private static GeneratedMessage.FieldAccessorTable backendConfigNativeWebServerFieldAccessorTable;
  private static Descriptors.Descriptor backendConfigNodeJSDescriptor;
  private static GeneratedMessage.FieldAccessorTable backendConfigNodeJSFieldAccessorTable;
  private static Descriptors.Descriptor backendConfigPHPDescriptor;
  private static GeneratedMessage.FieldAccessorTable backendConfigPHPFieldAccessorTable;
  private static Descriptors.Descriptor backendConfigPythonDescriptor;
  private static GeneratedMessage.FieldAccessorTable backendConfigPythonFieldAccessorTable;
  private static Descriptors.Descriptor backendMatchRuleCacheDescriptor;
  private static GeneratedMessage.FieldAccessorTable backendMatchRuleCacheFieldAccessorTable;
  private static Descriptors.Descriptor backendMatchRuleDBDescriptor;
  private static GeneratedMessage.FieldAccessorTable backendMatchRuleDBFieldAccessorTable;
  private static Descriptors.Descriptor backendMatchRuleHTTPDescriptor;
  private static GeneratedMessage.FieldAccessorTable backendMatchRuleHTTPFieldAccessorTable;
  private static Descriptors.Descriptor backendMatchRuleModuleDescriptor;
  private static GeneratedMessage.FieldAccessorTable backendMatchRuleModuleFieldAccessorTable;
  private static Descriptors.Descriptor backendMatchRuleMongodbDescriptor;
  private static GeneratedMessage.FieldAccessorTable backendMatchRuleMongodbFieldAccessorTable;
  private static Descriptors.Descriptor backendMatchRuleRabbitmqDescriptor;
  private static GeneratedMessage.FieldAccessorTable backendMatchRuleRabbitmqFieldAccessorTable;
  private static Descriptors.Descriptor backendMatchRuleWebServiceDescriptor;
  private static GeneratedMessage.FieldAccessorTable backendMatchRuleWebServiceFieldAccessorTable;
  private static Descriptors.Descriptor backendNamingRuleCacheDescriptor;
  private static GeneratedMessage.FieldAccessorTable backendNamingRuleCacheFieldAccessorTable;
  private static Descriptors.Descriptor backendNamingRuleDBDescriptor;
  private static GeneratedMessage.FieldAccessorTable backendNamingRuleDBFieldAccessorTable;
  private static Descriptors.Descriptor backendNamingRuleHTTPDescriptor;
  private static GeneratedMessage.FieldAccessorTable backendNamingRuleHTTPFieldAccessorTable;
  private static Descriptors.Descriptor backendNamingRuleModuleDescriptor;
  private static GeneratedMessage.FieldAccessorTable backendNamingRuleModuleFieldAccessorTable;
  private static Descriptors.Descriptor backendNamingRuleMongodbDescriptor;
  private static GeneratedMessage.FieldAccessorTable backendNamingRuleMongodbFieldAccessorTable;
  private static Descriptors.Descriptor backendNamingRuleRabbitmqDescriptor;
  private static GeneratedMessage.FieldAccessorTable backendNamingRuleRabbitmqFieldAccessorTable;
  private static Descriptors.Descriptor backendNamingRuleWebServiceDescriptor;
  private static GeneratedMessage.FieldAccessorTable backendNamingRuleWebServiceFieldAccessorTable;

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }
  static Descriptors.Descriptor _access$000() {
    return backendConfigDescriptor;
  }
  static Descriptors.Descriptor getBackendConfigDescriptor() {
    return backendConfigDescriptor;
  }
  static Descriptors.Descriptor _access$6300() {
    return backendConfigNativeDynamicDescriptor;
  }
  static Descriptors.Descriptor getBackendConfigNativeDynamicDescriptor() {
    return backendConfigNativeDynamicDescriptor;
  }
  static Descriptors.Descriptor _access$5000() {
    return backendConfigNativeSDKDescriptor;
  }
  static Descriptors.Descriptor getBackendConfigNativeSDKDescriptor() {
    return backendConfigNativeSDKDescriptor;
  }
  static Descriptors.Descriptor _access$7600() {
    return backendConfigNativeWebServerDescriptor;
  }
  static Descriptors.Descriptor getBackendConfigNativeWebServerDescriptor() {
    return backendConfigNativeWebServerDescriptor;
  }
  static Descriptors.Descriptor getBackendConfigNodeJSDescriptor() {
    return backendConfigNodeJSDescriptor;
  }
  static Descriptors.Descriptor getNodeJSDescriptor() {
    return backendConfigNodeJSDescriptor;
  }
  static Descriptors.Descriptor _access$300() {
    return backendConfigPHPDescriptor;
  }
  static Descriptors.Descriptor getBackendConfigPHPDescriptor() {
    return backendConfigPHPDescriptor;
  }
  static Descriptors.Descriptor _access$3300() {
    return backendConfigPythonDescriptor;
  }
  static Descriptors.Descriptor getBackendConfigPythonDescriptor() {
    return backendConfigPythonDescriptor;
  }
  static Descriptors.Descriptor getBackendMatchRuleDescriptor() {
    return backendMatchRuleDescriptor;
  }
  static Descriptors.Descriptor getBackendMatchRuleCacheDescriptor() {
    return backendMatchRuleCacheDescriptor;
  }
  static Descriptors.Descriptor _access$11800() {
    return backendMatchRuleDBDescriptor;
  }
  static Descriptors.Descriptor getBackendMatchRuleDBDescriptor() {
    return backendMatchRuleDBDescriptor;
  }
  static Descriptors.Descriptor _access$14200() {
    return backendMatchRuleHTTPDescriptor;
  }
  static Descriptors.Descriptor getBackendMatchRuleHTTPDescriptor() {
    return backendMatchRuleHTTPDescriptor;
  }
  static Descriptors.Descriptor _access$17900() {
    return backendMatchRuleModuleDescriptor;
  }
  static Descriptors.Descriptor getBackendMatchRuleModuleDescriptor() {
    return backendMatchRuleModuleDescriptor;
  }
  static Descriptors.Descriptor _access$18900() {
    return backendMatchRuleMongodbDescriptor;
  }
  static Descriptors.Descriptor getBackendMatchRuleMongodbDescriptor() {
    return backendMatchRuleMongodbDescriptor;
  }
  static Descriptors.Descriptor _access$16700() {
    return backendMatchRuleRabbitmqDescriptor;
  }
  static Descriptors.Descriptor getBackendMatchRuleRabbitmqDescriptor() {
    return backendMatchRuleRabbitmqDescriptor;
  }
  static Descriptors.Descriptor _access$15400() {
    return backendMatchRuleWebServiceDescriptor;
  }
  static Descriptors.Descriptor getBackendMatchRuleWebServiceDescriptor() {
    return backendMatchRuleWebServiceDescriptor;
  }
  static Descriptors.Descriptor getBackendNamingRuleDescriptor() {
    return backendNamingRuleDescriptor;
  }
  static Descriptors.Descriptor _access$22900() {
    return backendNamingRuleCacheDescriptor;
  }
  static Descriptors.Descriptor getBackendNamingRuleCacheDescriptor() {
    return backendNamingRuleCacheDescriptor;
  }
  static Descriptors.Descriptor _access$21500() {
    return backendNamingRuleDBDescriptor;
  }
  static Descriptors.Descriptor getBackendNamingRuleDBDescriptor() {
    return backendNamingRuleDBDescriptor;
  }
  static Descriptors.Descriptor _access$23900() {
    return backendNamingRuleHTTPDescriptor;
  }
  static Descriptors.Descriptor getBackendNamingRuleHTTPDescriptor() {
    return backendNamingRuleHTTPDescriptor;
  }
  static Descriptors.Descriptor _access$27600() {
    return backendNamingRuleModuleDescriptor;
  }
  static Descriptors.Descriptor getBackendNamingRuleModuleDescriptor() {
    return backendNamingRuleModuleDescriptor;
  }
  static Descriptors.Descriptor _access$28600() {
    return backendNamingRuleMongodbDescriptor;
  }
  static Descriptors.Descriptor getBackendNamingRuleMongodbDescriptor() {
    return backendNamingRuleMongodbDescriptor;
  }
  static Descriptors.Descriptor _access$26400() {
    return backendNamingRuleRabbitmqDescriptor;
  }
  static Descriptors.Descriptor getBackendNamingRuleRabbitmqDescriptor() {
    return backendNamingRuleRabbitmqDescriptor;
  }
  static Descriptors.Descriptor _access$25100() {
    return backendNamingRuleWebServiceDescriptor;
  }
  static Descriptors.Descriptor getBackendNamingRuleWebServiceDescriptor() {
    return backendNamingRuleWebServiceDescriptor;
  }
  static Descriptors.Descriptor _access$10200() {
    return backendRuleDescriptor;
  }
  static Descriptors.Descriptor getBackendRuleDescriptor() {
    return backendRuleDescriptor;
  }
  static GeneratedMessage.FieldAccessorTable _access$100() {
    return backendConfigFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getBackendConfigFieldAccessorTable() {
    return backendConfigFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable _access$6400() {
    return backendConfigNativeDynamicFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getBackendConfigNativeDynamicFieldAccessorTable() {
    return backendConfigNativeDynamicFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable _access$5100() {
    return backendConfigNativeSDKFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getBackendConfigNativeSDKFieldAccessorTable() {
    return backendConfigNativeSDKFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable _access$7700() {
    return backendConfigNativeWebServerFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getBackendConfigNativeWebServerFieldAccessorTable() {
    return backendConfigNativeWebServerFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getBackendConfigNodeJSFieldAccessorTable() {
    return backendConfigNodeJSFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getNodeJSFieldAccessorTable() {
    return backendConfigNodeJSFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable _access$400() {
    return backendConfigPHPFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getBackendConfigPHPFieldAccessorTable() {
    return backendConfigPHPFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable _access$3400() {
    return backendConfigPythonFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getBackendConfigPythonFieldAccessorTable() {
    return backendConfigPythonFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getBackendMatchRuleFieldAccessorTable() {
    return backendMatchRuleFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getBackendMatchRuleCacheFieldAccessorTable() {
    return backendMatchRuleCacheFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable _access$11900() {
    return backendMatchRuleDBFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getBackendMatchRuleDBFieldAccessorTable() {
    return backendMatchRuleDBFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable _access$14300() {
    return backendMatchRuleHTTPFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getBackendMatchRuleHTTPFieldAccessorTable() {
    return backendMatchRuleHTTPFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable _access$18000() {
    return backendMatchRuleModuleFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getBackendMatchRuleModuleFieldAccessorTable() {
    return backendMatchRuleModuleFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable _access$19000() {
    return backendMatchRuleMongodbFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getBackendMatchRuleMongodbFieldAccessorTable() {
    return backendMatchRuleMongodbFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable _access$16800() {
    return backendMatchRuleRabbitmqFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getBackendMatchRuleRabbitmqFieldAccessorTable() {
    return backendMatchRuleRabbitmqFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable _access$15500() {
    return backendMatchRuleWebServiceFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getBackendMatchRuleWebServiceFieldAccessorTable() {
    return backendMatchRuleWebServiceFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getBackendNamingRuleFieldAccessorTable() {
    return backendNamingRuleFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable _access$23000() {
    return backendNamingRuleCacheFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getBackendNamingRuleCacheFieldAccessorTable() {
    return backendNamingRuleCacheFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable _access$21600() {
    return backendNamingRuleDBFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getBackendNamingRuleDBFieldAccessorTable() {
    return backendNamingRuleDBFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable _access$24000() {
    return backendNamingRuleHTTPFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getBackendNamingRuleHTTPFieldAccessorTable() {
    return backendNamingRuleHTTPFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable _access$27700() {
    return backendNamingRuleModuleFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getBackendNamingRuleModuleFieldAccessorTable() {
    return backendNamingRuleModuleFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable _access$28700() {
    return backendNamingRuleMongodbFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getBackendNamingRuleMongodbFieldAccessorTable() {
    return backendNamingRuleMongodbFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable _access$26500() {
    return backendNamingRuleRabbitmqFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getBackendNamingRuleRabbitmqFieldAccessorTable() {
    return backendNamingRuleRabbitmqFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable _access$25200() {
    return backendNamingRuleWebServiceFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getBackendNamingRuleWebServiceFieldAccessorTable() {
    return backendNamingRuleWebServiceFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable _access$10300() {
    return backendRuleFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getBackendRuleFieldAccessorTable() {
    return backendRuleFieldAccessorTable;
  }

  /** Takes the built file descriptor and sets up each message's descriptor and accessor table. */
  static void assignDescriptors(Descriptors.FileDescriptor root) {
    descriptor = root;
    backendConfigDescriptor = root.findMessageTypeByName("BackendConfig");
    backendConfigFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(backendConfigDescriptor,
        new String[] {"PhpDefinition", "NodejsDefinition", "PythonDefinition", "NativeSDKDefinition", "NativeDynamicDefinition", "NativeWebServerDefinition"});
    backendMatchRuleDescriptor = root.findMessageTypeByName("BackendMatchRule");
    backendMatchRuleFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(backendMatchRuleDescriptor,
        new String[] {"CacheMatchRule", "DbMatchRule", "HttpMatchRule", "RabbitMQMatchRule", "ModuleMatchRule", "MongodbMatchRule", "WebServiceMatchRule"});
    backendNamingRuleDescriptor = root.findMessageTypeByName("BackendNamingRule");
    backendNamingRuleFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(backendNamingRuleDescriptor,
        new String[] {"CacheNamingRule", "DbNamingRule", "HttpNamingRule", "RabbitMQNamingRule", "ModuleNamingRule", "MongodbNamingRule", "WebServiceNamingRule"});
    backendRuleDescriptor = root.findMessageTypeByName("BackendRule");
    backendRuleFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(backendRuleDescriptor,
        new String[] {"Name", "CorrelationEnabled", "MatchRule", "NamingRule", "Priority"});
    backendConfigNativeDynamicDescriptor = root.findMessageTypeByName("BackendConfig").findNestedTypeByName("NativeDynamic");
    backendConfigNativeDynamicFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(backendConfigNativeDynamicDescriptor,
        new String[] {"DbBackendConfig", "CacheBackendConfig", "HttpBackendConfig"});
    backendConfigNativeSDKDescriptor = root.findMessageTypeByName("BackendConfig").findNestedTypeByName("NativeSDK");
    backendConfigNativeSDKFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(backendConfigNativeSDKDescriptor,
        new String[] {"DbBackendConfig", "CacheBackendConfig", "HttpBackendConfig"});
    backendConfigNativeWebServerDescriptor = root.findMessageTypeByName("BackendConfig").findNestedTypeByName("NativeWebServer");
    backendConfigNativeWebServerFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(backendConfigNativeWebServerDescriptor,
        new String[] {"DbBackendConfig", "CacheBackendConfig", "HttpBackendConfig", "ModuleBackendConfig"});
    backendConfigNodeJSDescriptor = root.findMessageTypeByName("BackendConfig").findNestedTypeByName("NodeJS");
    backendConfigNodeJSFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(backendConfigNodeJSDescriptor,
        new String[] {"DbBackendConfig", "CacheBackendConfig", "HttpBackendConfig"});
    backendConfigPHPDescriptor = root.findMessageTypeByName("BackendConfig").findNestedTypeByName("PHP");
    backendConfigPHPFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(backendConfigPHPDescriptor,
        new String[] {"DbBackendConfig", "CacheBackendConfig", "HttpBackendConfig", "WebServiceBackendConfig", "RabbitmqBackendConfig"});
    backendConfigPythonDescriptor = root.findMessageTypeByName("BackendConfig").findNestedTypeByName("Python");
    backendConfigPythonFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(backendConfigPythonDescriptor,
        new String[] {"DbBackendConfig", "CacheBackendConfig", "HttpBackendConfig", "RabbitmqBackendConfig", "MongodbBackendConfig"});
    backendMatchRuleCacheDescriptor = root.findMessageTypeByName("BackendMatchRule").findNestedTypeByName("Cache");
    backendMatchRuleCacheFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(backendMatchRuleCacheDescriptor,
        new String[] {"ServerPool", "Vendor"});
    backendMatchRuleDBDescriptor = root.findMessageTypeByName("BackendMatchRule").findNestedTypeByName("DB");
    backendMatchRuleDBFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(backendMatchRuleDBDescriptor,
        new String[] {"Url", "Host", "Port", "Database", "Version", "Vendor"});
    backendMatchRuleHTTPDescriptor = root.findMessageTypeByName("BackendMatchRule").findNestedTypeByName("HTTP");
    backendMatchRuleHTTPFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(backendMatchRuleHTTPDescriptor,
        new String[] {"Host", "Port", "Url", "QueryString"});
    backendMatchRuleModuleDescriptor = root.findMessageTypeByName("BackendMatchRule").findNestedTypeByName("Module");
    backendMatchRuleModuleFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(backendMatchRuleModuleDescriptor,
        new String[] {"Name", "Version"});
    backendMatchRuleMongodbDescriptor = root.findMessageTypeByName("BackendMatchRule").findNestedTypeByName("Mongodb");
    backendMatchRuleMongodbFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(backendMatchRuleMongodbDescriptor,
        new String[] {"Host", "Port", "Database"});
    backendMatchRuleRabbitmqDescriptor = root.findMessageTypeByName("BackendMatchRule").findNestedTypeByName("Rabbitmq");
    backendMatchRuleRabbitmqFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(backendMatchRuleRabbitmqDescriptor,
        new String[] {"Host", "Port", "RoutingKey", "Exchange"});
    backendMatchRuleWebServiceDescriptor = root.findMessageTypeByName("BackendMatchRule").findNestedTypeByName("WebService");
    backendMatchRuleWebServiceFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(backendMatchRuleWebServiceDescriptor,
        new String[] {"ServiceName", "Url", "Operation", "SoapAction", "Vendor"});
    backendNamingRuleCacheDescriptor = root.findMessageTypeByName("BackendNamingRule").findNestedTypeByName("Cache");
    backendNamingRuleCacheFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(backendNamingRuleCacheDescriptor,
        new String[] {"ServerPool", "Vendor"});
    backendNamingRuleDBDescriptor = root.findMessageTypeByName("BackendNamingRule").findNestedTypeByName("DB");
    backendNamingRuleDBFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(backendNamingRuleDBDescriptor,
        new String[] {"Url", "Host", "Port", "Database", "Version", "Vendor"});
    backendNamingRuleHTTPDescriptor = root.findMessageTypeByName("BackendNamingRule").findNestedTypeByName("HTTP");
    backendNamingRuleHTTPFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(backendNamingRuleHTTPDescriptor,
        new String[] {"Host", "Port", "Url", "QueryString"});
    backendNamingRuleModuleDescriptor = root.findMessageTypeByName("BackendNamingRule").findNestedTypeByName("Module");
    backendNamingRuleModuleFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(backendNamingRuleModuleDescriptor,
        new String[] {"Name", "Version"});
    backendNamingRuleMongodbDescriptor = root.findMessageTypeByName("BackendNamingRule").findNestedTypeByName("Mongodb");
    backendNamingRuleMongodbFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(backendNamingRuleMongodbDescriptor,
        new String[] {"Host", "Port", "Database"});
    backendNamingRuleRabbitmqDescriptor = root.findMessageTypeByName("BackendNamingRule").findNestedTypeByName("Rabbitmq");
    backendNamingRuleRabbitmqFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(backendNamingRuleRabbitmqDescriptor,
        new String[] {"Host", "Port", "RoutingKey", "Exchange"});
    backendNamingRuleWebServiceDescriptor = root.findMessageTypeByName("BackendNamingRule").findNestedTypeByName("WebService");
    backendNamingRuleWebServiceFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(backendNamingRuleWebServiceDescriptor,
        new String[] {"ServiceName", "Url", "Operation", "SoapAction", "Vendor"});
  }

  private static DescriptorProtos.DescriptorProto.Builder message(String name) {
    return DescriptorProtos.DescriptorProto.newBuilder().setName(name);
  }

  private static DescriptorProtos.FieldDescriptorProto.Builder field(String name, int number, Label label,
      Type type, String typeName) {
    DescriptorProtos.FieldDescriptorProto.Builder field = DescriptorProtos.FieldDescriptorProto.newBuilder()
        .setName(name).setNumber(number).setLabel(label).setType(type);
    if (typeName != null) {
      field.setTypeName(typeName);
    }
    return field;
  }

  static {
    DescriptorProtos.FileDescriptorProto.Builder file = DescriptorProtos.FileDescriptorProto.newBuilder()
        .setName("appdynamics/pb/BackendCfg.proto").setPackage("appdynamics.pb");
    file.addDependency("appdynamics/pb/Common.proto");
    file.addDependency("appdynamics/pb/Instrumentation.proto");
    file.addMessageType(message("BackendConfig")
        .addField(field("phpDefinition", 1, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.BackendConfig.PHP"))
        .addField(field("nodejsDefinition", 2, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.BackendConfig.NodeJS"))
        .addField(field("pythonDefinition", 3, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.BackendConfig.Python"))
        .addField(field("nativeSDKDefinition", 4, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.BackendConfig.NativeSDK"))
        .addField(field("nativeDynamicDefinition", 5, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.BackendConfig.NativeDynamic"))
        .addField(field("nativeWebServerDefinition", 6, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.BackendConfig.NativeWebServer"))
        .addNestedType(message("NativeDynamic")
            .addField(field("dbBackendConfig", 1, Label.LABEL_REPEATED, Type.TYPE_MESSAGE, ".appdynamics.pb.BackendRule"))
            .addField(field("cacheBackendConfig", 2, Label.LABEL_REPEATED, Type.TYPE_MESSAGE, ".appdynamics.pb.BackendRule"))
            .addField(field("httpBackendConfig", 3, Label.LABEL_REPEATED, Type.TYPE_MESSAGE, ".appdynamics.pb.BackendRule")))
        .addNestedType(message("NativeSDK")
            .addField(field("dbBackendConfig", 1, Label.LABEL_REPEATED, Type.TYPE_MESSAGE, ".appdynamics.pb.BackendRule"))
            .addField(field("cacheBackendConfig", 2, Label.LABEL_REPEATED, Type.TYPE_MESSAGE, ".appdynamics.pb.BackendRule"))
            .addField(field("httpBackendConfig", 3, Label.LABEL_REPEATED, Type.TYPE_MESSAGE, ".appdynamics.pb.BackendRule")))
        .addNestedType(message("NativeWebServer")
            .addField(field("dbBackendConfig", 1, Label.LABEL_REPEATED, Type.TYPE_MESSAGE, ".appdynamics.pb.BackendRule"))
            .addField(field("cacheBackendConfig", 2, Label.LABEL_REPEATED, Type.TYPE_MESSAGE, ".appdynamics.pb.BackendRule"))
            .addField(field("httpBackendConfig", 3, Label.LABEL_REPEATED, Type.TYPE_MESSAGE, ".appdynamics.pb.BackendRule"))
            .addField(field("moduleBackendConfig", 4, Label.LABEL_REPEATED, Type.TYPE_MESSAGE, ".appdynamics.pb.BackendRule")))
        .addNestedType(message("NodeJS")
            .addField(field("dbBackendConfig", 1, Label.LABEL_REPEATED, Type.TYPE_MESSAGE, ".appdynamics.pb.BackendRule"))
            .addField(field("cacheBackendConfig", 2, Label.LABEL_REPEATED, Type.TYPE_MESSAGE, ".appdynamics.pb.BackendRule"))
            .addField(field("httpBackendConfig", 3, Label.LABEL_REPEATED, Type.TYPE_MESSAGE, ".appdynamics.pb.BackendRule")))
        .addNestedType(message("PHP")
            .addField(field("dbBackendConfig", 1, Label.LABEL_REPEATED, Type.TYPE_MESSAGE, ".appdynamics.pb.BackendRule"))
            .addField(field("cacheBackendConfig", 2, Label.LABEL_REPEATED, Type.TYPE_MESSAGE, ".appdynamics.pb.BackendRule"))
            .addField(field("httpBackendConfig", 3, Label.LABEL_REPEATED, Type.TYPE_MESSAGE, ".appdynamics.pb.BackendRule"))
            .addField(field("webServiceBackendConfig", 4, Label.LABEL_REPEATED, Type.TYPE_MESSAGE, ".appdynamics.pb.BackendRule"))
            .addField(field("rabbitmqBackendConfig", 5, Label.LABEL_REPEATED, Type.TYPE_MESSAGE, ".appdynamics.pb.BackendRule")))
        .addNestedType(message("Python")
            .addField(field("dbBackendConfig", 1, Label.LABEL_REPEATED, Type.TYPE_MESSAGE, ".appdynamics.pb.BackendRule"))
            .addField(field("cacheBackendConfig", 2, Label.LABEL_REPEATED, Type.TYPE_MESSAGE, ".appdynamics.pb.BackendRule"))
            .addField(field("httpBackendConfig", 3, Label.LABEL_REPEATED, Type.TYPE_MESSAGE, ".appdynamics.pb.BackendRule"))
            .addField(field("rabbitmqBackendConfig", 4, Label.LABEL_REPEATED, Type.TYPE_MESSAGE, ".appdynamics.pb.BackendRule"))
            .addField(field("mongodbBackendConfig", 5, Label.LABEL_REPEATED, Type.TYPE_MESSAGE, ".appdynamics.pb.BackendRule"))));
    file.addMessageType(message("BackendMatchRule")
        .addField(field("cacheMatchRule", 1, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.BackendMatchRule.Cache"))
        .addField(field("dbMatchRule", 2, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.BackendMatchRule.DB"))
        .addField(field("httpMatchRule", 3, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.BackendMatchRule.HTTP"))
        .addField(field("rabbitMQMatchRule", 4, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.BackendMatchRule.Rabbitmq"))
        .addField(field("moduleMatchRule", 5, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.BackendMatchRule.Module"))
        .addField(field("mongodbMatchRule", 6, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.BackendMatchRule.Mongodb"))
        .addField(field("webServiceMatchRule", 7, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.BackendMatchRule.WebService"))
        .addNestedType(message("Cache")
            .addField(field("serverPool", 1, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.StringMatchCondition"))
            .addField(field("vendor", 2, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.StringMatchCondition")))
        .addNestedType(message("DB")
            .addField(field("url", 1, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.StringMatchCondition"))
            .addField(field("host", 2, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.StringMatchCondition"))
            .addField(field("port", 3, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.StringMatchCondition"))
            .addField(field("database", 4, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.StringMatchCondition"))
            .addField(field("version", 5, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.StringMatchCondition"))
            .addField(field("vendor", 6, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.StringMatchCondition")))
        .addNestedType(message("HTTP")
            .addField(field("host", 1, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.StringMatchCondition"))
            .addField(field("port", 2, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.StringMatchCondition"))
            .addField(field("url", 3, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.StringMatchCondition"))
            .addField(field("queryString", 4, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.StringMatchCondition")))
        .addNestedType(message("Module")
            .addField(field("name", 1, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.StringMatchCondition"))
            .addField(field("version", 2, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.StringMatchCondition")))
        .addNestedType(message("Mongodb")
            .addField(field("host", 1, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.StringMatchCondition"))
            .addField(field("port", 2, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.StringMatchCondition"))
            .addField(field("database", 3, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.StringMatchCondition")))
        .addNestedType(message("Rabbitmq")
            .addField(field("host", 1, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.StringMatchCondition"))
            .addField(field("port", 2, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.StringMatchCondition"))
            .addField(field("routingKey", 3, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.StringMatchCondition"))
            .addField(field("exchange", 4, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.StringMatchCondition")))
        .addNestedType(message("WebService")
            .addField(field("serviceName", 1, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.StringMatchCondition"))
            .addField(field("url", 2, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.StringMatchCondition"))
            .addField(field("operation", 3, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.StringMatchCondition"))
            .addField(field("soapAction", 4, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.StringMatchCondition"))
            .addField(field("vendor", 5, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.StringMatchCondition"))));
    file.addMessageType(message("BackendNamingRule")
        .addField(field("cacheNamingRule", 1, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.BackendNamingRule.Cache"))
        .addField(field("dbNamingRule", 2, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.BackendNamingRule.DB"))
        .addField(field("httpNamingRule", 3, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.BackendNamingRule.HTTP"))
        .addField(field("rabbitMQNamingRule", 4, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.BackendNamingRule.Rabbitmq"))
        .addField(field("moduleNamingRule", 5, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.BackendNamingRule.Module"))
        .addField(field("mongodbNamingRule", 6, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.BackendNamingRule.Mongodb"))
        .addField(field("webServiceNamingRule", 7, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.BackendNamingRule.WebService"))
        .addNestedType(message("Cache")
            .addField(field("serverPool", 1, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.ExpressionNode"))
            .addField(field("vendor", 2, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.ExpressionNode")))
        .addNestedType(message("DB")
            .addField(field("url", 1, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.ExpressionNode"))
            .addField(field("host", 2, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.ExpressionNode"))
            .addField(field("port", 3, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.ExpressionNode"))
            .addField(field("database", 4, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.ExpressionNode"))
            .addField(field("version", 5, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.ExpressionNode"))
            .addField(field("vendor", 6, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.ExpressionNode")))
        .addNestedType(message("HTTP")
            .addField(field("host", 1, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.ExpressionNode"))
            .addField(field("port", 2, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.ExpressionNode"))
            .addField(field("url", 3, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.ExpressionNode"))
            .addField(field("queryString", 4, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.ExpressionNode")))
        .addNestedType(message("Module")
            .addField(field("name", 1, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.ExpressionNode"))
            .addField(field("version", 2, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.ExpressionNode")))
        .addNestedType(message("Mongodb")
            .addField(field("host", 1, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.ExpressionNode"))
            .addField(field("port", 2, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.ExpressionNode"))
            .addField(field("database", 3, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.ExpressionNode")))
        .addNestedType(message("Rabbitmq")
            .addField(field("host", 1, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.ExpressionNode"))
            .addField(field("port", 2, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.ExpressionNode"))
            .addField(field("routingKey", 3, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.ExpressionNode"))
            .addField(field("exchange", 4, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.ExpressionNode")))
        .addNestedType(message("WebService")
            .addField(field("serviceName", 1, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.ExpressionNode"))
            .addField(field("url", 2, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.ExpressionNode"))
            .addField(field("operation", 3, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.ExpressionNode"))
            .addField(field("soapAction", 4, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.ExpressionNode"))
            .addField(field("vendor", 5, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.ExpressionNode"))));
    file.addMessageType(message("BackendRule")
        .addField(field("name", 1, Label.LABEL_OPTIONAL, Type.TYPE_STRING, null))
        .addField(field("correlationEnabled", 2, Label.LABEL_OPTIONAL, Type.TYPE_BOOL, null))
        .addField(field("matchRule", 3, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.BackendMatchRule"))
        .addField(field("namingRule", 4, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.BackendNamingRule"))
        .addField(field("priority", 5, Label.LABEL_OPTIONAL, Type.TYPE_INT32, null)));
    try {
      Descriptors.FileDescriptor root = Descriptors.FileDescriptor.buildFrom(file.build(),
          new Descriptors.FileDescriptor[] {Common.getDescriptor(), Instrumentation.getDescriptor()});
      new BackendCfg$1().assignDescriptors(root);
    } catch (Descriptors.DescriptorValidationException e) {
      throw new IllegalStateException(e);
    }
  }
}
