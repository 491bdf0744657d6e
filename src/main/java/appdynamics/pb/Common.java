package appdynamics.pb;

import com.google.protobuf.DescriptorProtos;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Label;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

/**
 * Holds the file descriptor of the Common messages and, per message, its descriptor and field
 * accessor table. The descriptor is put together from the messages' fields when the class loads.
 */
public final class Common {
  private Common() {
  }

  public static void registerAllExtensions(ExtensionRegistry registry) {
  }

  private static Descriptors.FileDescriptor descriptor;
  private static Descriptors.Descriptor nameValuePairDescriptor;
  private static GeneratedMessage.FieldAccessorTable nameValuePairFieldAccessorTable;
  private static Descriptors.Descriptor stringMatchConditionDescriptor;
  private static GeneratedMessage.FieldAccessorTable stringMatchConditionFieldAccessorTable;

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }
  static Descriptors.Descriptor getNameValuePairDescriptor() {
    return nameValuePairDescriptor;
  }
  static Descriptors.Descriptor getStringMatchConditionDescriptor() {
    return stringMatchConditionDescriptor;
  }
  static GeneratedMessage.FieldAccessorTable getNameValuePairFieldAccessorTable() {
    return nameValuePairFieldAccessorTable;
  }
  static GeneratedMessage.FieldAccessorTable getStringMatchConditionFieldAccessorTable() {
    return stringMatchConditionFieldAccessorTable;
  }

  /** Takes the built file descriptor and sets up each message's descriptor and accessor table. */
  static void assignDescriptors(Descriptors.FileDescriptor root) {
    descriptor = root;
    nameValuePairDescriptor = root.findMessageTypeByName("NameValuePair");
    nameValuePairFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(nameValuePairDescriptor,
        new String[] {"Name", "Value"});
    stringMatchConditionDescriptor = root.findMessageTypeByName("StringMatchCondition");
    stringMatchConditionFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(stringMatchConditionDescriptor,
        new String[] {"Type", "MatchStrings", "IsNot"});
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
        .setName("appdynamics/pb/Common.proto").setPackage("appdynamics.pb");
    file.addMessageType(message("NameValuePair")
        .addField(field("name", 1, Label.LABEL_OPTIONAL, Type.TYPE_STRING, null))
        .addField(field("value", 2, Label.LABEL_OPTIONAL, Type.TYPE_STRING, null)));
    file.addMessageType(message("StringMatchCondition")
        .addField(field("type", 1, Label.LABEL_OPTIONAL, Type.TYPE_ENUM, ".appdynamics.pb.StringMatchCondition.Type"))
        .addField(field("matchStrings", 2, Label.LABEL_REPEATED, Type.TYPE_STRING, null))
        .addField(field("isNot", 3, Label.LABEL_OPTIONAL, Type.TYPE_BOOL, null))
        .addEnumType(DescriptorProtos.EnumDescriptorProto.newBuilder().setName("Type").addValue(DescriptorProtos.EnumValueDescriptorProto.newBuilder().setName("EQUALS").setNumber(1)).addValue(DescriptorProtos.EnumValueDescriptorProto.newBuilder().setName("STARTS_WITH").setNumber(2)).addValue(DescriptorProtos.EnumValueDescriptorProto.newBuilder().setName("ENDS_WITH").setNumber(3)).addValue(DescriptorProtos.EnumValueDescriptorProto.newBuilder().setName("CONTAINS").setNumber(4)).addValue(DescriptorProtos.EnumValueDescriptorProto.newBuilder().setName("MATCHES_REGEX").setNumber(5)).addValue(DescriptorProtos.EnumValueDescriptorProto.newBuilder().setName("IS_IN_LIST").setNumber(6)).addValue(DescriptorProtos.EnumValueDescriptorProto.newBuilder().setName("IS_NOT_EMPTY").setNumber(7))));
    try {
      Descriptors.FileDescriptor root = Descriptors.FileDescriptor.buildFrom(file.build(),
          new Descriptors.FileDescriptor[] {});
      new Common$1().assignDescriptors(root);
    } catch (Descriptors.DescriptorValidationException e) {
      throw new IllegalStateException(e);
    }
  }
}
