package appdynamics.pb;

import com.google.protobuf.DescriptorProtos;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Label;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

/**
 * Holds the file descriptor of the AppAgentMetricData messages and, per message, its descriptor and field
 * accessor table. The descriptor is put together from the messages' fields when the class loads.
 */
public final class AppAgentMetricData {
  private AppAgentMetricData() {
  }

  public static void registerAllExtensions(ExtensionRegistry registry) {
  }

  private static Descriptors.FileDescriptor descriptor;
  private static Descriptors.Descriptor metricDescriptor;
  private static GeneratedMessage.FieldAccessorTable metricFieldAccessorTable;
  private static Descriptors.Descriptor metricDataRequestDescriptor;
  private static GeneratedMessage.FieldAccessorTable metricDataRequestFieldAccessorTable;
  private static Descriptors.Descriptor metricDataResponseDescriptor;
  private static GeneratedMessage.FieldAccessorTable metricDataResponseFieldAccessorTable;

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }
  static Descriptors.Descriptor _access$000() {
    return metricDescriptor;
  }
  static Descriptors.Descriptor getMetricDescriptor() {
    return metricDescriptor;
  }
  static Descriptors.Descriptor _access$1400() {
    return metricDataRequestDescriptor;
  }
  static Descriptors.Descriptor getMetricDataRequestDescriptor() {
    return metricDataRequestDescriptor;
  }
  static Descriptors.Descriptor _access$2700() {
    return metricDataResponseDescriptor;
  }
  static Descriptors.Descriptor getMetricDataResponseDescriptor() {
    return metricDataResponseDescriptor;
  }
  static GeneratedMessage.FieldAccessorTable _access$100() {
    return metricFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getMetricFieldAccessorTable() {
    return metricFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable _access$1500() {
    return metricDataRequestFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getMetricDataRequestFieldAccessorTable() {
    return metricDataRequestFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable _access$2800() {
    return metricDataResponseFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getMetricDataResponseFieldAccessorTable() {
    return metricDataResponseFieldAccessorTable;
  }

  /** Takes the built file descriptor and sets up each message's descriptor and accessor table. */
  static void assignDescriptors(Descriptors.FileDescriptor root) {
    descriptor = root;
    metricDescriptor = root.findMessageTypeByName("Metric");
    metricFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(metricDescriptor,
        new String[] {"MetricId", "Sum", "Count", "Min", "Max", "Current"});
    metricDataRequestDescriptor = root.findMessageTypeByName("MetricDataRequest");
    metricDataRequestFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(metricDataRequestDescriptor,
        new String[] {"Data", "NodeId", "SkewAdjustedTimestamp", "AccountKey"});
    metricDataResponseDescriptor = root.findMessageTypeByName("MetricDataResponse");
    metricDataResponseFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(metricDataResponseDescriptor,
        new String[] {"ControllerTimestamp"});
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
        .setName("appdynamics/pb/AppAgentMetricData.proto").setPackage("appdynamics.pb");
    file.addMessageType(message("Metric")
        .addField(field("metricId", 1, Label.LABEL_OPTIONAL, Type.TYPE_INT64, null))
        .addField(field("sum", 2, Label.LABEL_OPTIONAL, Type.TYPE_INT64, null))
        .addField(field("count", 3, Label.LABEL_OPTIONAL, Type.TYPE_INT64, null))
        .addField(field("min", 4, Label.LABEL_OPTIONAL, Type.TYPE_INT64, null))
        .addField(field("max", 5, Label.LABEL_OPTIONAL, Type.TYPE_INT64, null))
        .addField(field("current", 6, Label.LABEL_OPTIONAL, Type.TYPE_INT64, null)));
    file.addMessageType(message("MetricDataRequest")
        .addField(field("data", 1, Label.LABEL_REPEATED, Type.TYPE_MESSAGE, ".appdynamics.pb.Metric"))
        .addField(field("nodeId", 2, Label.LABEL_OPTIONAL, Type.TYPE_INT64, null))
        .addField(field("skewAdjustedTimestamp", 3, Label.LABEL_OPTIONAL, Type.TYPE_INT64, null))
        .addField(field("accountKey", 10, Label.LABEL_OPTIONAL, Type.TYPE_STRING, null)));
    file.addMessageType(message("MetricDataResponse")
        .addField(field("controllerTimestamp", 1, Label.LABEL_OPTIONAL, Type.TYPE_INT64, null)));
    try {
      Descriptors.FileDescriptor root = Descriptors.FileDescriptor.buildFrom(file.build(),
          new Descriptors.FileDescriptor[] {});
      new AppAgentMetricData$1().assignDescriptors(root);
    } catch (Descriptors.DescriptorValidationException e) {
      throw new IllegalStateException(e);
    }
  }
}
