package appdynamics.pb;

import com.google.protobuf.DescriptorProtos;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Label;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

/**
 * Holds the file descriptor of the TransactionMatchPointConfig messages and, per message, its descriptor and field
 * accessor table. The descriptor is put together from the messages' fields when the class loads.
 */
public final class TransactionMatchPointConfig {
  private TransactionMatchPointConfig() {
  }

  public static void registerAllExtensions(ExtensionRegistry registry) {
  }

  private static Descriptors.FileDescriptor descriptor;
  private static Descriptors.Descriptor entryPointMatchConditionDescriptor;
  private static GeneratedMessage.FieldAccessorTable entryPointMatchConditionFieldAccessorTable;
  private static Descriptors.Descriptor keyValueMatchDescriptor;
  private static GeneratedMessage.FieldAccessorTable keyValueMatchFieldAccessorTable;
  private static Descriptors.Descriptor matchPointConfigDescriptor;
  private static GeneratedMessage.FieldAccessorTable matchPointConfigFieldAccessorTable;
  private static Descriptors.Descriptor namingSchemeDescriptor;
  private static GeneratedMessage.FieldAccessorTable namingSchemeFieldAccessorTable;
  private static Descriptors.Descriptor entryPointMatchConditionCLIMatchRuleDescriptor;
  private static GeneratedMessage.FieldAccessorTable entryPointMatchConditionCLIMatchRuleFieldAccessorTable;
  private static Descriptors.Descriptor entryPointMatchConditionDrupalMatchRuleDescriptor;
  private static GeneratedMessage.FieldAccessorTable entryPointMatchConditionDrupalMatchRuleFieldAccessorTable;
  private static Descriptors.Descriptor entryPointMatchConditionHTTPMatchRuleDescriptor;
  private static GeneratedMessage.FieldAccessorTable entryPointMatchConditionHTTPMatchRuleFieldAccessorTable;
  private static Descriptors.Descriptor entryPointMatchConditionMVCMatchRuleDescriptor;
  private static GeneratedMessage.FieldAccessorTable entryPointMatchConditionMVCMatchRuleFieldAccessorTable;
  private static Descriptors.Descriptor entryPointMatchConditionRailsMatchRuleDescriptor;
  private static GeneratedMessage.FieldAccessorTable entryPointMatchConditionRailsMatchRuleFieldAccessorTable;
  private static Descriptors.Descriptor entryPointMatchConditionWebServiceMatchRuleDescriptor;
  private static GeneratedMessage.FieldAccessorTable entryPointMatchConditionWebServiceMatchRuleFieldAccessorTable;
  private static Descriptors.Descriptor entryPointMatchConditionWordpressMatchRuleDescriptor;
  private static GeneratedMessage.FieldAccessorTable entryPointMatchConditionWordpressMatchRuleFieldAccessorTable;
  private static Descriptors.Descriptor matchPointConfigCustomMatchDescriptor;
  private static GeneratedMessage.FieldAccessorTable matchPointConfigCustomMatchFieldAccessorTable;
  private static Descriptors.Descriptor matchPointConfigDiscoveryDescriptor;
  private static GeneratedMessage.FieldAccessorTable matchPointConfigDiscoveryFieldAccessorTable;

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }
  static Descriptors.Descriptor _access$1100() {
    return entryPointMatchConditionDescriptor;
  }
  static Descriptors.Descriptor getEntryPointMatchConditionDescriptor() {
    return entryPointMatchConditionDescriptor;
  }
  static Descriptors.Descriptor _access$6300() {
    return entryPointMatchConditionCLIMatchRuleDescriptor;
  }
  static Descriptors.Descriptor getEntryPointMatchConditionCLIMatchRuleDescriptor() {
    return entryPointMatchConditionCLIMatchRuleDescriptor;
  }
  static Descriptors.Descriptor _access$4500() {
    return entryPointMatchConditionDrupalMatchRuleDescriptor;
  }
  static Descriptors.Descriptor getEntryPointMatchConditionDrupalMatchRuleDescriptor() {
    return entryPointMatchConditionDrupalMatchRuleDescriptor;
  }
  static Descriptors.Descriptor _access$1400() {
    return entryPointMatchConditionHTTPMatchRuleDescriptor;
  }
  static Descriptors.Descriptor getEntryPointMatchConditionHTTPMatchRuleDescriptor() {
    return entryPointMatchConditionHTTPMatchRuleDescriptor;
  }
  static Descriptors.Descriptor _access$3400() {
    return entryPointMatchConditionMVCMatchRuleDescriptor;
  }
  static Descriptors.Descriptor getEntryPointMatchConditionMVCMatchRuleDescriptor() {
    return entryPointMatchConditionMVCMatchRuleDescriptor;
  }
  static Descriptors.Descriptor _access$8200() {
    return entryPointMatchConditionRailsMatchRuleDescriptor;
  }
  static Descriptors.Descriptor getEntryPointMatchConditionRailsMatchRuleDescriptor() {
    return entryPointMatchConditionRailsMatchRuleDescriptor;
  }
  static Descriptors.Descriptor _access$7200() {
    return entryPointMatchConditionWebServiceMatchRuleDescriptor;
  }
  static Descriptors.Descriptor getEntryPointMatchConditionWebServiceMatchRuleDescriptor() {
    return entryPointMatchConditionWebServiceMatchRuleDescriptor;
  }
  static Descriptors.Descriptor _access$5400() {
    return entryPointMatchConditionWordpressMatchRuleDescriptor;
  }
  static Descriptors.Descriptor getEntryPointMatchConditionWordpressMatchRuleDescriptor() {
    return entryPointMatchConditionWordpressMatchRuleDescriptor;
  }
  static Descriptors.Descriptor _access$000() {
    return keyValueMatchDescriptor;
  }
  static Descriptors.Descriptor getKeyValueMatchDescriptor() {
    return keyValueMatchDescriptor;
  }
  static Descriptors.Descriptor _access$11500() {
    return matchPointConfigDescriptor;
  }
  static Descriptors.Descriptor getMatchPointConfigDescriptor() {
    return matchPointConfigDescriptor;
  }
  static Descriptors.Descriptor _access$13000() {
    return matchPointConfigCustomMatchDescriptor;
  }
  static Descriptors.Descriptor getCustomMatchDescriptor() {
    return matchPointConfigCustomMatchDescriptor;
  }
  static Descriptors.Descriptor getMatchPointConfigCustomMatchDescriptor() {
    return matchPointConfigCustomMatchDescriptor;
  }
  static Descriptors.Descriptor _access$11800() {
    return matchPointConfigDiscoveryDescriptor;
  }
  static Descriptors.Descriptor getMatchPointConfigDiscoveryDescriptor() {
    return matchPointConfigDiscoveryDescriptor;
  }
  static Descriptors.Descriptor _access$10400() {
    return namingSchemeDescriptor;
  }
  static Descriptors.Descriptor getNamingSchemeDescriptor() {
    return namingSchemeDescriptor;
  }
  static GeneratedMessage.FieldAccessorTable _access$1200() {
    return entryPointMatchConditionFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getEntryPointMatchConditionFieldAccessorTable() {
    return entryPointMatchConditionFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable _access$6400() {
    return entryPointMatchConditionCLIMatchRuleFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getEntryPointMatchConditionCLIMatchRuleFieldAccessorTable() {
    return entryPointMatchConditionCLIMatchRuleFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable _access$4600() {
    return entryPointMatchConditionDrupalMatchRuleFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getEntryPointMatchConditionDrupalMatchRuleFieldAccessorTable() {
    return entryPointMatchConditionDrupalMatchRuleFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable _access$1500() {
    return entryPointMatchConditionHTTPMatchRuleFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getEntryPointMatchConditionHTTPMatchRuleFieldAccessorTable() {
    return entryPointMatchConditionHTTPMatchRuleFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable _access$3500() {
    return entryPointMatchConditionMVCMatchRuleFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getEntryPointMatchConditionMVCMatchRuleFieldAccessorTable() {
    return entryPointMatchConditionMVCMatchRuleFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable _access$8300() {
    return entryPointMatchConditionRailsMatchRuleFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getEntryPointMatchConditionRailsMatchRuleFieldAccessorTable() {
    return entryPointMatchConditionRailsMatchRuleFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable _access$7300() {
    return entryPointMatchConditionWebServiceMatchRuleFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getEntryPointMatchConditionWebServiceMatchRuleFieldAccessorTable() {
    return entryPointMatchConditionWebServiceMatchRuleFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable _access$5500() {
    return entryPointMatchConditionWordpressMatchRuleFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getEntryPointMatchConditionWordpressMatchRuleFieldAccessorTable() {
    return entryPointMatchConditionWordpressMatchRuleFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable _access$100() {
    return keyValueMatchFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getKeyValueMatchFieldAccessorTable() {
    return keyValueMatchFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable _access$11600() {
    return matchPointConfigFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getMatchPointConfigFieldAccessorTable() {
    return matchPointConfigFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable _access$13100() {
    return matchPointConfigCustomMatchFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getCustomMatchFieldAccessorTable() {
    return matchPointConfigCustomMatchFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getMatchPointConfigCustomMatchFieldAccessorTable() {
    return matchPointConfigCustomMatchFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable _access$11900() {
    return matchPointConfigDiscoveryFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getMatchPointConfigDiscoveryFieldAccessorTable() {
    return matchPointConfigDiscoveryFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable _access$10500() {
    return namingSchemeFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getNamingSchemeFieldAccessorTable() {
    return namingSchemeFieldAccessorTable;
  }

  /** Takes the built file descriptor and sets up each message's descriptor and accessor table. */
  static void assignDescriptors(Descriptors.FileDescriptor root) {
    descriptor = root;
    entryPointMatchConditionDescriptor = root.findMessageTypeByName("EntryPointMatchCondition");
    entryPointMatchConditionFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(entryPointMatchConditionDescriptor,
        new String[] {"Http", "Mvc", "Drupal", "Wordpress", "Cli", "Webservice", "Rails"});
    keyValueMatchDescriptor = root.findMessageTypeByName("KeyValueMatch");
    keyValueMatchFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(keyValueMatchDescriptor,
        new String[] {"Type", "Key", "Value"});
    matchPointConfigDescriptor = root.findMessageTypeByName("MatchPointConfig");
    matchPointConfigFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(matchPointConfigDescriptor,
        new String[] {"EntryPointType", "Enabled", "DiscoveryConfig", "CustomDefinitions"});
    namingSchemeDescriptor = root.findMessageTypeByName("NamingScheme");
    namingSchemeFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(namingSchemeDescriptor,
        new String[] {"Type", "Properties"});
    entryPointMatchConditionCLIMatchRuleDescriptor = root.findMessageTypeByName("EntryPointMatchCondition").findNestedTypeByName("CLIMatchRule");
    entryPointMatchConditionCLIMatchRuleFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(entryPointMatchConditionCLIMatchRuleDescriptor,
        new String[] {"ScriptName"});
    entryPointMatchConditionDrupalMatchRuleDescriptor = root.findMessageTypeByName("EntryPointMatchCondition").findNestedTypeByName("DrupalMatchRule");
    entryPointMatchConditionDrupalMatchRuleFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(entryPointMatchConditionDrupalMatchRuleDescriptor,
        new String[] {"PageCallbackName"});
    entryPointMatchConditionHTTPMatchRuleDescriptor = root.findMessageTypeByName("EntryPointMatchCondition").findNestedTypeByName("HTTPMatchRule");
    entryPointMatchConditionHTTPMatchRuleFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(entryPointMatchConditionHTTPMatchRuleDescriptor,
        new String[] {"Method", "Uri", "Host", "Port", "Params", "Cookies", "Headers", "Properties"});
    entryPointMatchConditionMVCMatchRuleDescriptor = root.findMessageTypeByName("EntryPointMatchCondition").findNestedTypeByName("MVCMatchRule");
    entryPointMatchConditionMVCMatchRuleFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(entryPointMatchConditionMVCMatchRuleDescriptor,
        new String[] {"Controller", "Action", "Module"});
    entryPointMatchConditionRailsMatchRuleDescriptor = root.findMessageTypeByName("EntryPointMatchCondition").findNestedTypeByName("RailsMatchRule");
    entryPointMatchConditionRailsMatchRuleFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(entryPointMatchConditionRailsMatchRuleDescriptor,
        new String[] {"Controller", "Action"});
    entryPointMatchConditionWebServiceMatchRuleDescriptor = root.findMessageTypeByName("EntryPointMatchCondition").findNestedTypeByName("WebServiceMatchRule");
    entryPointMatchConditionWebServiceMatchRuleFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(entryPointMatchConditionWebServiceMatchRuleDescriptor,
        new String[] {"ServiceName", "OperationName"});
    entryPointMatchConditionWordpressMatchRuleDescriptor = root.findMessageTypeByName("EntryPointMatchCondition").findNestedTypeByName("WordpressMatchRule");
    entryPointMatchConditionWordpressMatchRuleFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(entryPointMatchConditionWordpressMatchRuleDescriptor,
        new String[] {"PageTemplateName"});
    matchPointConfigCustomMatchDescriptor = root.findMessageTypeByName("MatchPointConfig").findNestedTypeByName("CustomMatch");
    matchPointConfigCustomMatchFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(matchPointConfigCustomMatchDescriptor,
        new String[] {"Id", "BtName", "Priority", "Condition"});
    matchPointConfigDiscoveryDescriptor = root.findMessageTypeByName("MatchPointConfig").findNestedTypeByName("Discovery");
    matchPointConfigDiscoveryFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(matchPointConfigDiscoveryDescriptor,
        new String[] {"Enabled", "NamingScheme", "Excludes"});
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
        .setName("appdynamics/pb/TransactionMatchPointConfig.proto").setPackage("appdynamics.pb");
    file.addDependency("appdynamics/pb/Common.proto");
    file.addDependency("appdynamics/pb/EPType.proto");
    file.addEnumType(DescriptorProtos.EnumDescriptorProto.newBuilder().setName("HTTPMethod").addValue(DescriptorProtos.EnumValueDescriptorProto.newBuilder().setName("GET").setNumber(1)).addValue(DescriptorProtos.EnumValueDescriptorProto.newBuilder().setName("POST").setNumber(2)).addValue(DescriptorProtos.EnumValueDescriptorProto.newBuilder().setName("PUT").setNumber(3)).addValue(DescriptorProtos.EnumValueDescriptorProto.newBuilder().setName("DELETE").setNumber(4)));
    file.addMessageType(message("EntryPointMatchCondition")
        .addField(field("http", 1, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.EntryPointMatchCondition.HTTPMatchRule"))
        .addField(field("mvc", 2, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.EntryPointMatchCondition.MVCMatchRule"))
        .addField(field("drupal", 3, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.EntryPointMatchCondition.DrupalMatchRule"))
        .addField(field("wordpress", 4, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.EntryPointMatchCondition.WordpressMatchRule"))
        .addField(field("cli", 5, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.EntryPointMatchCondition.CLIMatchRule"))
        .addField(field("webservice", 6, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.EntryPointMatchCondition.WebServiceMatchRule"))
        .addField(field("rails", 7, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.EntryPointMatchCondition.RailsMatchRule"))
        .addNestedType(message("CLIMatchRule")
            .addField(field("scriptName", 1, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.StringMatchCondition")))
        .addNestedType(message("DrupalMatchRule")
            .addField(field("pageCallbackName", 1, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.StringMatchCondition")))
        .addNestedType(message("HTTPMatchRule")
            .addField(field("method", 1, Label.LABEL_OPTIONAL, Type.TYPE_ENUM, ".appdynamics.pb.HTTPMethod"))
            .addField(field("uri", 2, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.StringMatchCondition"))
            .addField(field("host", 3, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.StringMatchCondition"))
            .addField(field("port", 4, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.StringMatchCondition"))
            .addField(field("params", 5, Label.LABEL_REPEATED, Type.TYPE_MESSAGE, ".appdynamics.pb.KeyValueMatch"))
            .addField(field("cookies", 6, Label.LABEL_REPEATED, Type.TYPE_MESSAGE, ".appdynamics.pb.KeyValueMatch"))
            .addField(field("headers", 7, Label.LABEL_REPEATED, Type.TYPE_MESSAGE, ".appdynamics.pb.KeyValueMatch"))
            .addField(field("properties", 8, Label.LABEL_REPEATED, Type.TYPE_MESSAGE, ".appdynamics.pb.NameValuePair")))
        .addNestedType(message("MVCMatchRule")
            .addField(field("controller", 1, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.StringMatchCondition"))
            .addField(field("action", 2, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.StringMatchCondition"))
            .addField(field("module", 3, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.StringMatchCondition")))
        .addNestedType(message("RailsMatchRule")
            .addField(field("controller", 1, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.StringMatchCondition"))
            .addField(field("action", 2, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.StringMatchCondition")))
        .addNestedType(message("WebServiceMatchRule")
            .addField(field("serviceName", 1, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.StringMatchCondition"))
            .addField(field("operationName", 2, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.StringMatchCondition")))
        .addNestedType(message("WordpressMatchRule")
            .addField(field("pageTemplateName", 1, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.StringMatchCondition"))));
    file.addMessageType(message("KeyValueMatch")
        .addField(field("type", 1, Label.LABEL_OPTIONAL, Type.TYPE_ENUM, ".appdynamics.pb.KeyValueMatch.Type"))
        .addField(field("key", 2, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.StringMatchCondition"))
        .addField(field("value", 3, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.StringMatchCondition"))
        .addEnumType(DescriptorProtos.EnumDescriptorProto.newBuilder().setName("Type").addValue(DescriptorProtos.EnumValueDescriptorProto.newBuilder().setName("CHECK_FOR_EXISTENCE").setNumber(1)).addValue(DescriptorProtos.EnumValueDescriptorProto.newBuilder().setName("COMPARE_VALUE").setNumber(2))));
    file.addMessageType(message("MatchPointConfig")
        .addField(field("entryPointType", 1, Label.LABEL_OPTIONAL, Type.TYPE_ENUM, ".appdynamics.pb.EntryPointType"))
        .addField(field("enabled", 2, Label.LABEL_OPTIONAL, Type.TYPE_BOOL, null))
        .addField(field("discoveryConfig", 3, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.MatchPointConfig.Discovery"))
        .addField(field("customDefinitions", 4, Label.LABEL_REPEATED, Type.TYPE_MESSAGE, ".appdynamics.pb.MatchPointConfig.CustomMatch"))
        .addNestedType(message("CustomMatch")
            .addField(field("id", 1, Label.LABEL_OPTIONAL, Type.TYPE_INT64, null))
            .addField(field("btName", 2, Label.LABEL_OPTIONAL, Type.TYPE_STRING, null))
            .addField(field("priority", 3, Label.LABEL_OPTIONAL, Type.TYPE_INT32, null))
            .addField(field("condition", 4, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.EntryPointMatchCondition")))
        .addNestedType(message("Discovery")
            .addField(field("enabled", 1, Label.LABEL_OPTIONAL, Type.TYPE_BOOL, null))
            .addField(field("namingScheme", 2, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.NamingScheme"))
            .addField(field("excludes", 3, Label.LABEL_REPEATED, Type.TYPE_MESSAGE, ".appdynamics.pb.EntryPointMatchCondition"))));
    file.addMessageType(message("NamingScheme")
        .addField(field("type", 1, Label.LABEL_OPTIONAL, Type.TYPE_STRING, null))
        .addField(field("properties", 2, Label.LABEL_REPEATED, Type.TYPE_MESSAGE, ".appdynamics.pb.NameValuePair")));
    try {
      Descriptors.FileDescriptor root = Descriptors.FileDescriptor.buildFrom(file.build(),
          new Descriptors.FileDescriptor[] {Common.getDescriptor(), EPType.getDescriptor()});
      new TransactionMatchPointConfig$1().assignDescriptors(root);
    } catch (Descriptors.DescriptorValidationException e) {
      throw new IllegalStateException(e);
    }
  }
}
