package appdynamics.pb;

import com.google.protobuf.DescriptorProtos;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Label;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

/**
 * Holds the file descriptor of the Instrumentation messages and, per message, its descriptor and field
 * accessor table. The descriptor is put together from the messages' fields when the class loads.
 */
public final class Instrumentation {
  private Instrumentation() {
  }

  public static void registerAllExtensions(ExtensionRegistry registry) {
  }

  private static Descriptors.FileDescriptor descriptor;
  private static Descriptors.Descriptor classMatchDescriptor;
  private static GeneratedMessage.FieldAccessorTable classMatchFieldAccessorTable;
  private static Descriptors.Descriptor closureMatchDescriptor;
  private static GeneratedMessage.FieldAccessorTable closureMatchFieldAccessorTable;
  private static Descriptors.Descriptor customMetricDefinitionDescriptor;
  private static GeneratedMessage.FieldAccessorTable customMetricDefinitionFieldAccessorTable;
  private static Descriptors.Descriptor entityCollectorDescriptor;
  private static GeneratedMessage.FieldAccessorTable entityCollectorFieldAccessorTable;
  private static Descriptors.Descriptor expressionNodeDescriptor;
  private static GeneratedMessage.FieldAccessorTable expressionNodeFieldAccessorTable;
  private static Descriptors.Descriptor fieldMatchDescriptor;
  private static GeneratedMessage.FieldAccessorTable fieldMatchFieldAccessorTable;
  private static Descriptors.Descriptor fileMatchDescriptor;
  private static GeneratedMessage.FieldAccessorTable fileMatchFieldAccessorTable;
  private static Descriptors.Descriptor informationPointDescriptor;
  private static GeneratedMessage.FieldAccessorTable informationPointFieldAccessorTable;
  private static Descriptors.Descriptor instrumentationProbeDescriptor;
  private static GeneratedMessage.FieldAccessorTable instrumentationProbeFieldAccessorTable;
  private static Descriptors.Descriptor methodDataGathererConfigDescriptor;
  private static GeneratedMessage.FieldAccessorTable methodDataGathererConfigFieldAccessorTable;
  private static Descriptors.Descriptor methodDataToCollectDescriptor;
  private static GeneratedMessage.FieldAccessorTable methodDataToCollectFieldAccessorTable;
  private static Descriptors.Descriptor methodMatchDescriptor;
  private static GeneratedMessage.FieldAccessorTable methodMatchFieldAccessorTable;
  private static Descriptors.Descriptor operatorDescriptor;
  private static GeneratedMessage.FieldAccessorTable operatorFieldAccessorTable;
  private static Descriptors.Descriptor rangeDescriptor;
  private static GeneratedMessage.FieldAccessorTable rangeFieldAccessorTable;
  private static Descriptors.Descriptor segmentsDescriptor;
  private static GeneratedMessage.FieldAccessorTable segmentsFieldAccessorTable;
  private static Descriptors.Descriptor instrumentationProbeJavaDescriptor;
  private static GeneratedMessage.FieldAccessorTable instrumentationProbeJavaFieldAccessorTable;
  private static Descriptors.Descriptor instrumentationProbeNodeJSDescriptor;
  private static GeneratedMessage.FieldAccessorTable instrumentationProbeNodeJSFieldAccessorTable;
  private static Descriptors.Descriptor instrumentationProbePHPDescriptor;
  private static GeneratedMessage.FieldAccessorTable instrumentationProbePHPFieldAccessorTable;
  private static Descriptors.Descriptor operatorAndDescriptor;
  private static GeneratedMessage.FieldAccessorTable operatorAndFieldAccessorTable;
  private static Descriptors.Descriptor operatorGetterDescriptor;
  private static GeneratedMessage.FieldAccessorTable operatorGetterFieldAccessorTable;
  private static Descriptors.Descriptor operatorMergeDescriptor;
  private static GeneratedMessage.FieldAccessorTable operatorMergeFieldAccessorTable;
  private static Descriptors.Descriptor operatorNotDescriptor;
  private static GeneratedMessage.FieldAccessorTable operatorNotFieldAccessorTable;
  private static Descriptors.Descriptor operatorOrDescriptor;
  private static GeneratedMessage.FieldAccessorTable operatorOrFieldAccessorTable;
  private static Descriptors.Descriptor operatorRegexCaptureDescriptor;
  private static GeneratedMessage.FieldAccessorTable operatorRegexCaptureFieldAccessorTable;
  private static Descriptors.Descriptor operatorSplitDescriptor;
  private static GeneratedMessage.FieldAccessorTable operatorSplitFieldAccessorTable;
  private static Descriptors.Descriptor operatorStringMatchDescriptor;
  private static GeneratedMessage.FieldAccessorTable operatorStringMatchFieldAccessorTable;
  private static Descriptors.Descriptor operatorXPathDescriptor;
  private static GeneratedMessage.FieldAccessorTable operatorXPathFieldAccessorTable;
  private static Descriptors.Descriptor operatorXmlBindingDescriptor;
  private static GeneratedMessage.FieldAccessorTable operatorXmlBindingFieldAccessorTable;

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }
  static Descriptors.Descriptor _access$15200() {
    return classMatchDescriptor;
  }
  static Descriptors.Descriptor getClassMatchDescriptor() {
    return classMatchDescriptor;
  }
  static Descriptors.Descriptor _access$19000() {
    return closureMatchDescriptor;
  }
  static Descriptors.Descriptor getClosureMatchDescriptor() {
    return closureMatchDescriptor;
  }
  static Descriptors.Descriptor _access$24700() {
    return customMetricDefinitionDescriptor;
  }
  static Descriptors.Descriptor getCustomMetricDefinitionDescriptor() {
    return customMetricDefinitionDescriptor;
  }
  static Descriptors.Descriptor getEntityCollectorDescriptor() {
    return entityCollectorDescriptor;
  }
  static Descriptors.Descriptor getExpressionNodeDescriptor() {
    return expressionNodeDescriptor;
  }
  static Descriptors.Descriptor _access$18100() {
    return fieldMatchDescriptor;
  }
  static Descriptors.Descriptor getFieldMatchDescriptor() {
    return fieldMatchDescriptor;
  }
  static Descriptors.Descriptor _access$16200() {
    return fileMatchDescriptor;
  }
  static Descriptors.Descriptor getFileMatchDescriptor() {
    return fileMatchDescriptor;
  }
  static Descriptors.Descriptor getInformationPointDescriptor() {
    return informationPointDescriptor;
  }
  static Descriptors.Descriptor _access$20200() {
    return instrumentationProbeDescriptor;
  }
  static Descriptors.Descriptor getInstrumentationProbeDescriptor() {
    return instrumentationProbeDescriptor;
  }
  static Descriptors.Descriptor _access$20500() {
    return instrumentationProbeJavaDescriptor;
  }
  static Descriptors.Descriptor getInstrumentationProbeJavaDescriptor() {
    return instrumentationProbeJavaDescriptor;
  }
  static Descriptors.Descriptor _access$22900() {
    return instrumentationProbeNodeJSDescriptor;
  }
  static Descriptors.Descriptor getInstrumentationProbeNodeJSDescriptor() {
    return instrumentationProbeNodeJSDescriptor;
  }
  static Descriptors.Descriptor getInstrumentationProbePHPDescriptor() {
    return instrumentationProbePHPDescriptor;
  }
  static Descriptors.Descriptor getInstrumentationProbePhpDescriptor() {
    return instrumentationProbePHPDescriptor;
  }
  static Descriptors.Descriptor _access$27000() {
    return methodDataGathererConfigDescriptor;
  }
  static Descriptors.Descriptor getMethodDataGathererConfigDescriptor() {
    return methodDataGathererConfigDescriptor;
  }
  static Descriptors.Descriptor _access$28200() {
    return methodDataToCollectDescriptor;
  }
  static Descriptors.Descriptor getMethodDataToCollectDescriptor() {
    return methodDataToCollectDescriptor;
  }
  static Descriptors.Descriptor _access$17100() {
    return methodMatchDescriptor;
  }
  static Descriptors.Descriptor getMethodMatchDescriptor() {
    return methodMatchDescriptor;
  }
  static Descriptors.Descriptor _access$1300() {
    return operatorDescriptor;
  }
  static Descriptors.Descriptor getOperatorDescriptor() {
    return operatorDescriptor;
  }
  static Descriptors.Descriptor _access$2600() {
    return operatorAndDescriptor;
  }
  static Descriptors.Descriptor getOperatorAndDescriptor() {
    return operatorAndDescriptor;
  }
  static Descriptors.Descriptor _access$5300() {
    return operatorGetterDescriptor;
  }
  static Descriptors.Descriptor getOperatorGetterDescriptor() {
    return operatorGetterDescriptor;
  }
  static Descriptors.Descriptor _access$7300() {
    return operatorMergeDescriptor;
  }
  static Descriptors.Descriptor getOperatorMergeDescriptor() {
    return operatorMergeDescriptor;
  }
  static Descriptors.Descriptor operatorMergeDescriptor() {
    return operatorMergeDescriptor;
  }
  static Descriptors.Descriptor _access$4400() {
    return operatorNotDescriptor;
  }
  static Descriptors.Descriptor getOperatorNotDescriptor() {
    return operatorNotDescriptor;
  }
  static Descriptors.Descriptor operatorNotDescriptor() {
    return operatorNotDescriptor;
  }
  static Descriptors.Descriptor _access$3500() {
    return operatorOrDescriptor;
  }
  static Descriptors.Descriptor getOperatorOrDescriptor() {
    return operatorOrDescriptor;
  }
  static Descriptors.Descriptor _access$9400() {
    return operatorRegexCaptureDescriptor;
  }
  static Descriptors.Descriptor getOperatorRegexCaptureDescriptor() {
    return operatorRegexCaptureDescriptor;
  }
  static Descriptors.Descriptor _access$8300() {
    return operatorSplitDescriptor;
  }
  static Descriptors.Descriptor getOperatorSplitDescriptor() {
    return operatorSplitDescriptor;
  }
  static Descriptors.Descriptor _access$6300() {
    return operatorStringMatchDescriptor;
  }
  static Descriptors.Descriptor getOperatorStringMatchDescriptor() {
    return operatorStringMatchDescriptor;
  }
  static Descriptors.Descriptor _access$10500() {
    return operatorXPathDescriptor;
  }
  static Descriptors.Descriptor getOperatorXPathDescriptor() {
    return operatorXPathDescriptor;
  }
  static Descriptors.Descriptor _access$11500() {
    return operatorXmlBindingDescriptor;
  }
  static Descriptors.Descriptor getOperatorXmlBindingDescriptor() {
    return operatorXmlBindingDescriptor;
  }
  static Descriptors.Descriptor _access$29200() {
    return rangeDescriptor;
  }
  static Descriptors.Descriptor getRangeDescriptor() {
    return rangeDescriptor;
  }
  static Descriptors.Descriptor getSegmentsDescriptor() {
    return segmentsDescriptor;
  }
  static GeneratedMessage.FieldAccessorTable _access$15300() {
    return classMatchFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getClassMatchFieldAccessorTable() {
    return classMatchFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable _access$19100() {
    return closureMatchFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getClosureMatchFieldAccessorTable() {
    return closureMatchFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable _access$24800() {
    return customMetricDefinitionFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getCustomMetricDefinitionFieldAccessorTable() {
    return customMetricDefinitionFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getEntityCollectorFieldAccessorTable() {
    return entityCollectorFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getExpressionNodeFieldAccessorTable() {
    return expressionNodeFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable _access$18200() {
    return fieldMatchFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getFieldMatchFieldAccessorTable() {
    return fieldMatchFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable _access$16300() {
    return fileMatchFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getFileMatchFieldAccessorTable() {
    return fileMatchFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getInformationPointFieldAccessorTable() {
    return informationPointFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable _access$20300() {
    return instrumentationProbeFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getInstrumentationProbeFieldAccessorTable() {
    return instrumentationProbeFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable _access$20600() {
    return instrumentationProbeJavaFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getInstrumentationProbeJavaFieldAccessorTable() {
    return instrumentationProbeJavaFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable _access$23000() {
    return instrumentationProbeNodeJSFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getInstrumentationProbeNodeJSFieldAccessorTable() {
    return instrumentationProbeNodeJSFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getInstrumentationProbePHPFieldAccessorTable() {
    return instrumentationProbePHPFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getInstrumentationProbePhpFieldAccessorTable() {
    return instrumentationProbePHPFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable _access$27100() {
    return methodDataGathererConfigFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getMethodDataGathererConfigFieldAccessorTable() {
    return methodDataGathererConfigFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable _access$28300() {
    return methodDataToCollectFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getMethodDataToCollectFieldAccessorTable() {
    return methodDataToCollectFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable _access$17200() {
    return methodMatchFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getMethodMatchFieldAccessorTable() {
    return methodMatchFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable _access$1400() {
    return operatorFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getOperatorFieldAccessorTable() {
    return operatorFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable _access$2700() {
    return operatorAndFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getOperatorAndFieldAccessorTable() {
    return operatorAndFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable _access$5400() {
    return operatorGetterFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getOperatorGetterFieldAccessorTable() {
    return operatorGetterFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable _access$7400() {
    return operatorMergeFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getOperatorMergeFieldAccessorTable() {
    return operatorMergeFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable operatorMergeFieldAccessorTable() {
    return operatorMergeFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable _access$4500() {
    return operatorNotFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getOperatorNotFieldAccessorTable() {
    return operatorNotFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable operatorNotFieldAccessorTable() {
    return operatorNotFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable _access$3600() {
    return operatorOrFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getOperatorOrFieldAccessorTable() {
    return operatorOrFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable _access$9500() {
    return operatorRegexCaptureFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getOperatorRegexCaptureFieldAccessorTable() {
    return operatorRegexCaptureFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable _access$8400() {
    return operatorSplitFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getOperatorSplitFieldAccessorTable() {
    return operatorSplitFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable _access$6400() {
    return operatorStringMatchFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getOperatorStringMatchFieldAccessorTable() {
    return operatorStringMatchFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable _access$10600() {
    return operatorXPathFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getOperatorXPathFieldAccessorTable() {
    return operatorXPathFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable _access$11600() {
    return operatorXmlBindingFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getOperatorXmlBindingFieldAccessorTable() {
    return operatorXmlBindingFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable _access$29300() {
    return rangeFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getRangeFieldAccessorTable() {
    return rangeFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getSegmentsFieldAccessorTable() {
    return segmentsFieldAccessorTable;
  }

  /** Takes the built file descriptor and sets up each message's descriptor and accessor table. */
  static void assignDescriptors(Descriptors.FileDescriptor root) {
    descriptor = root;
    classMatchDescriptor = root.findMessageTypeByName("ClassMatch");
    classMatchFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(classMatchDescriptor,
        new String[] {"ClassNameCondition", "Type"});
    closureMatchDescriptor = root.findMessageTypeByName("ClosureMatch");
    closureMatchFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(closureMatchDescriptor,
        new String[] {"FileName", "StartLineNo", "EndLineNo", "MatchCondition"});
    customMetricDefinitionDescriptor = root.findMessageTypeByName("CustomMetricDefinition");
    customMetricDefinitionFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(customMetricDefinitionDescriptor,
        new String[] {"Name", "Rollup", "Data", "Scale"});
    entityCollectorDescriptor = root.findMessageTypeByName("EntityCollector");
    entityCollectorFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(entityCollectorDescriptor,
        new String[] {"Type", "PropertyName"});
    expressionNodeDescriptor = root.findMessageTypeByName("ExpressionNode");
    expressionNodeFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(expressionNodeDescriptor,
        new String[] {"Type", "EntityValue", "GetterOp", "SplitOp", "RegexCaptureOp", "MergeOp"});
    fieldMatchDescriptor = root.findMessageTypeByName("FieldMatch");
    fieldMatchFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(fieldMatchDescriptor,
        new String[] {"MatchCondition"});
    fileMatchDescriptor = root.findMessageTypeByName("FileMatch");
    fileMatchFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(fileMatchDescriptor,
        new String[] {"FileName"});
    informationPointDescriptor = root.findMessageTypeByName("InformationPoint");
    informationPointFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(informationPointDescriptor,
        new String[] {});
    instrumentationProbeDescriptor = root.findMessageTypeByName("InstrumentationProbe");
    instrumentationProbeFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(instrumentationProbeDescriptor,
        new String[] {"JavaDefinition", "PhpDefinition", "NodejsDefinition"});
    methodDataGathererConfigDescriptor = root.findMessageTypeByName("MethodDataGathererConfig");
    methodDataGathererConfigFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(methodDataGathererConfigDescriptor,
        new String[] {"Id", "Probe", "MethodDataToCollect"});
    methodDataToCollectDescriptor = root.findMessageTypeByName("MethodDataToCollect");
    methodDataToCollectFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(methodDataToCollectDescriptor,
        new String[] {"Name", "Data"});
    methodMatchDescriptor = root.findMessageTypeByName("MethodMatch");
    methodMatchFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(methodMatchDescriptor,
        new String[] {"MethodNameCondition", "MatchCondition"});
    operatorDescriptor = root.findMessageTypeByName("Operator");
    operatorFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(operatorDescriptor,
        new String[] {});
    rangeDescriptor = root.findMessageTypeByName("Range");
    rangeFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(rangeDescriptor,
        new String[] {});
    segmentsDescriptor = root.findMessageTypeByName("Segments");
    segmentsFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(segmentsDescriptor,
        new String[] {"Type", "NumSegments", "SelectedSegments"});
    instrumentationProbeJavaDescriptor = root.findMessageTypeByName("InstrumentationProbe").findNestedTypeByName("Java");
    instrumentationProbeJavaFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(instrumentationProbeJavaDescriptor,
        new String[] {"ClassMatch", "MethodMatch", "NoParams", "MethodParamTypes"});
    instrumentationProbeNodeJSDescriptor = root.findMessageTypeByName("InstrumentationProbe").findNestedTypeByName("NodeJS");
    instrumentationProbeNodeJSFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(instrumentationProbeNodeJSDescriptor,
        new String[] {"MethodMatch", "ClosureMatch"});
    instrumentationProbePHPDescriptor = root.findMessageTypeByName("InstrumentationProbe").findNestedTypeByName("PHP");
    instrumentationProbePHPFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(instrumentationProbePHPDescriptor,
        new String[] {"ClassMatch", "MethodMatch", "FileMatch", "ClosureMatch"});
    operatorAndDescriptor = root.findMessageTypeByName("Operator").findNestedTypeByName("And");
    operatorAndFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(operatorAndDescriptor,
        new String[] {"Operands"});
    operatorGetterDescriptor = root.findMessageTypeByName("Operator").findNestedTypeByName("Getter");
    operatorGetterFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(operatorGetterDescriptor,
        new String[] {"Field", "Base"});
    operatorMergeDescriptor = root.findMessageTypeByName("Operator").findNestedTypeByName("Merge");
    operatorMergeFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(operatorMergeDescriptor,
        new String[] {"InputArray", "Delimiter"});
    operatorNotDescriptor = root.findMessageTypeByName("Operator").findNestedTypeByName("Not");
    operatorNotFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(operatorNotDescriptor,
        new String[] {"Operand"});
    operatorOrDescriptor = root.findMessageTypeByName("Operator").findNestedTypeByName("Or");
    operatorOrFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(operatorOrDescriptor,
        new String[] {"Operands"});
    operatorRegexCaptureDescriptor = root.findMessageTypeByName("Operator").findNestedTypeByName("RegexCapture");
    operatorRegexCaptureFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(operatorRegexCaptureDescriptor,
        new String[] {"Input", "Regex", "RegexGroups"});
    operatorSplitDescriptor = root.findMessageTypeByName("Operator").findNestedTypeByName("Split");
    operatorSplitFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(operatorSplitDescriptor,
        new String[] {"Input", "Delimiter", "Segments"});
    operatorStringMatchDescriptor = root.findMessageTypeByName("Operator").findNestedTypeByName("StringMatch");
    operatorStringMatchFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(operatorStringMatchDescriptor,
        new String[] {"Condition", "Input"});
    operatorXPathDescriptor = root.findMessageTypeByName("Operator").findNestedTypeByName("XPath");
    operatorXPathFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(operatorXPathDescriptor,
        new String[] {"Expression", "OptionalField"});
    operatorXmlBindingDescriptor = root.findMessageTypeByName("Operator").findNestedTypeByName("XmlBinding");
    operatorXmlBindingFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(operatorXmlBindingDescriptor,
        new String[] {"ClassMatch", "GetterChain"});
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
        .setName("appdynamics/pb/Instrumentation.proto").setPackage("appdynamics.pb");
    file.addDependency("appdynamics/pb/Common.proto");
    file.addMessageType(message("ClassMatch")
        .addField(field("classNameCondition", 2, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.StringMatchCondition"))
        .addField(field("type", 1, Label.LABEL_OPTIONAL, Type.TYPE_ENUM, ".appdynamics.pb.ClassMatch.Type"))
        .addEnumType(DescriptorProtos.EnumDescriptorProto.newBuilder().setName("Type").addValue(DescriptorProtos.EnumValueDescriptorProto.newBuilder().setName("MATCHES_CLASS").setNumber(1))));
    file.addMessageType(message("ClosureMatch")
        .addField(field("fileName", 1, Label.LABEL_OPTIONAL, Type.TYPE_STRING, null))
        .addField(field("startLineNo", 2, Label.LABEL_OPTIONAL, Type.TYPE_INT32, null))
        .addField(field("endLineNo", 3, Label.LABEL_OPTIONAL, Type.TYPE_INT32, null))
        .addField(field("matchCondition", 4, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.ExpressionNode")));
    file.addMessageType(message("CustomMetricDefinition")
        .addField(field("name", 1, Label.LABEL_OPTIONAL, Type.TYPE_STRING, null))
        .addField(field("rollup", 2, Label.LABEL_OPTIONAL, Type.TYPE_ENUM, ".appdynamics.pb.CustomMetricDefinition.Rollup"))
        .addField(field("data", 3, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.ExpressionNode"))
        .addField(field("scale", 4, Label.LABEL_OPTIONAL, Type.TYPE_INT32, null))
        .addEnumType(DescriptorProtos.EnumDescriptorProto.newBuilder().setName("Rollup").addValue(DescriptorProtos.EnumValueDescriptorProto.newBuilder().setName("AVERAGE").setNumber(1)).addValue(DescriptorProtos.EnumValueDescriptorProto.newBuilder().setName("SUM").setNumber(2))));
    file.addMessageType(message("EntityCollector")
        .addField(field("type", 1, Label.LABEL_OPTIONAL, Type.TYPE_ENUM, ".appdynamics.pb.EntityCollector.Type"))
        .addField(field("propertyName", 2, Label.LABEL_OPTIONAL, Type.TYPE_STRING, null))
        .addEnumType(DescriptorProtos.EnumDescriptorProto.newBuilder().setName("Type").addValue(DescriptorProtos.EnumValueDescriptorProto.newBuilder().setName("IDENTIFYING_PROPERTY").setNumber(1))));
    file.addMessageType(message("ExpressionNode")
        .addField(field("type", 1, Label.LABEL_OPTIONAL, Type.TYPE_ENUM, ".appdynamics.pb.ExpressionNode.Type"))
        .addField(field("entityValue", 2, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.EntityCollector"))
        .addField(field("getterOp", 3, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.Operator.Getter"))
        .addField(field("splitOp", 4, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.Operator.Split"))
        .addField(field("regexCaptureOp", 5, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.Operator.RegexCapture"))
        .addField(field("mergeOp", 6, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.Operator.Merge"))
        .addEnumType(DescriptorProtos.EnumDescriptorProto.newBuilder().setName("Type").addValue(DescriptorProtos.EnumValueDescriptorProto.newBuilder().setName("ENTITY").setNumber(1)).addValue(DescriptorProtos.EnumValueDescriptorProto.newBuilder().setName("GETTER").setNumber(2)).addValue(DescriptorProtos.EnumValueDescriptorProto.newBuilder().setName("SPLIT").setNumber(3)).addValue(DescriptorProtos.EnumValueDescriptorProto.newBuilder().setName("REGEXCAPTURE").setNumber(4)).addValue(DescriptorProtos.EnumValueDescriptorProto.newBuilder().setName("MERGE").setNumber(5))));
    file.addMessageType(message("FieldMatch")
        .addField(field("matchCondition", 1, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.StringMatchCondition")));
    file.addMessageType(message("FileMatch")
        .addField(field("fileName", 1, Label.LABEL_OPTIONAL, Type.TYPE_STRING, null)));
    file.addMessageType(message("InformationPoint"));
    file.addMessageType(message("InstrumentationProbe")
        .addField(field("javaDefinition", 1, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.InstrumentationProbe.Java"))
        .addField(field("phpDefinition", 2, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.InstrumentationProbe.PHP"))
        .addField(field("nodejsDefinition", 3, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.InstrumentationProbe.NodeJS"))
        .addNestedType(message("Java")
            .addField(field("classMatch", 1, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.ClassMatch"))
            .addField(field("methodMatch", 2, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.MethodMatch"))
            .addField(field("noParams", 3, Label.LABEL_OPTIONAL, Type.TYPE_BOOL, null))
            .addField(field("methodParamTypes", 4, Label.LABEL_REPEATED, Type.TYPE_STRING, null)))
        .addNestedType(message("NodeJS")
            .addField(field("methodMatch", 1, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.MethodMatch"))
            .addField(field("closureMatch", 2, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.ClosureMatch")))
        .addNestedType(message("PHP")
            .addField(field("classMatch", 1, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.ClassMatch"))
            .addField(field("methodMatch", 2, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.MethodMatch"))
            .addField(field("fileMatch", 3, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.FileMatch"))
            .addField(field("closureMatch", 4, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.ClosureMatch"))));
    file.addMessageType(message("MethodDataGathererConfig")
        .addField(field("id", 1, Label.LABEL_OPTIONAL, Type.TYPE_INT64, null))
        .addField(field("probe", 2, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.InstrumentationProbe"))
        .addField(field("methodDataToCollect", 3, Label.LABEL_REPEATED, Type.TYPE_MESSAGE, ".appdynamics.pb.MethodDataToCollect")));
    file.addMessageType(message("MethodDataToCollect")
        .addField(field("name", 1, Label.LABEL_OPTIONAL, Type.TYPE_STRING, null))
        .addField(field("data", 2, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.ExpressionNode")));
    file.addMessageType(message("MethodMatch")
        .addField(field("methodNameCondition", 1, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.StringMatchCondition"))
        .addField(field("matchCondition", 2, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.ExpressionNode")));
    file.addMessageType(message("Operator")
        .addNestedType(message("And")
            .addField(field("operands", 1, Label.LABEL_REPEATED, Type.TYPE_MESSAGE, ".appdynamics.pb.ExpressionNode")))
        .addNestedType(message("Getter")
            .addField(field("field", 1, Label.LABEL_OPTIONAL, Type.TYPE_STRING, null))
            .addField(field("base", 2, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.ExpressionNode")))
        .addNestedType(message("Merge")
            .addField(field("inputArray", 1, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.ExpressionNode"))
            .addField(field("delimiter", 2, Label.LABEL_OPTIONAL, Type.TYPE_STRING, null)))
        .addNestedType(message("Not")
            .addField(field("operand", 1, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.ExpressionNode")))
        .addNestedType(message("Or")
            .addField(field("operands", 1, Label.LABEL_REPEATED, Type.TYPE_MESSAGE, ".appdynamics.pb.ExpressionNode")))
        .addNestedType(message("RegexCapture")
            .addField(field("input", 1, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.ExpressionNode"))
            .addField(field("regex", 2, Label.LABEL_OPTIONAL, Type.TYPE_STRING, null))
            .addField(field("regexGroups", 3, Label.LABEL_REPEATED, Type.TYPE_UINT32, null)))
        .addNestedType(message("Split")
            .addField(field("input", 1, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.ExpressionNode"))
            .addField(field("delimiter", 2, Label.LABEL_OPTIONAL, Type.TYPE_STRING, null))
            .addField(field("segments", 3, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.Segments")))
        .addNestedType(message("StringMatch")
            .addField(field("condition", 1, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.StringMatchCondition"))
            .addField(field("input", 2, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.ExpressionNode")))
        .addNestedType(message("XPath")
            .addField(field("expression", 1, Label.LABEL_OPTIONAL, Type.TYPE_STRING, null))
            .addField(field("optionalField", 2, Label.LABEL_OPTIONAL, Type.TYPE_BOOL, null)))
        .addNestedType(message("XmlBinding")
            .addField(field("classMatch", 1, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.ClassMatch"))
            .addField(field("getterChain", 2, Label.LABEL_OPTIONAL, Type.TYPE_MESSAGE, ".appdynamics.pb.ExpressionNode"))));
    file.addMessageType(message("Range"));
    file.addMessageType(message("Segments")
        .addField(field("type", 1, Label.LABEL_OPTIONAL, Type.TYPE_ENUM, ".appdynamics.pb.Segments.Type"))
        .addField(field("numSegments", 2, Label.LABEL_OPTIONAL, Type.TYPE_INT32, null))
        .addField(field("selectedSegments", 3, Label.LABEL_REPEATED, Type.TYPE_INT32, null))
        .addEnumType(DescriptorProtos.EnumDescriptorProto.newBuilder().setName("Type").addValue(DescriptorProtos.EnumValueDescriptorProto.newBuilder().setName("FIRST").setNumber(1)).addValue(DescriptorProtos.EnumValueDescriptorProto.newBuilder().setName("LAST").setNumber(2)).addValue(DescriptorProtos.EnumValueDescriptorProto.newBuilder().setName("SELECTED").setNumber(3))));
    try {
      Descriptors.FileDescriptor root = Descriptors.FileDescriptor.buildFrom(file.build(),
          new Descriptors.FileDescriptor[] {Common.getDescriptor()});
      new Instrumentation$1().assignDescriptors(root);
    } catch (Descriptors.DescriptorValidationException e) {
      throw new IllegalStateException(e);
    }
  }
}
