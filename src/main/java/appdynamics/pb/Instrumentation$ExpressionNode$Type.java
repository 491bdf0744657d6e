package appdynamics.pb;

public enum Instrumentation$ExpressionNode$Type implements com.google.protobuf.ProtocolMessageEnum {
  ENTITY(0, 1),
  GETTER(1, 2),
  SPLIT(2, 3),
  REGEXCAPTURE(3, 4),
  MERGE(4, 5);

  public static final int ENTITY_VALUE = 1;
  public static final int GETTER_VALUE = 2;
  public static final int SPLIT_VALUE = 3;
  public static final int REGEXCAPTURE_VALUE = 4;
  public static final int MERGE_VALUE = 5;

  public final int getNumber() { return value; }

  public static Instrumentation$ExpressionNode$Type valueOf(int value) {
    switch (value) {
      case 1: return ENTITY;
      case 2: return GETTER;
      case 3: return SPLIT;
      case 4: return REGEXCAPTURE;
      case 5: return MERGE;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<Instrumentation$ExpressionNode$Type> internalGetValueMap() {
    return internalValueMap;
  }
  private static com.google.protobuf.Internal.EnumLiteMap<Instrumentation$ExpressionNode$Type> internalValueMap =
      new com.google.protobuf.Internal.EnumLiteMap<Instrumentation$ExpressionNode$Type>() {
        public Instrumentation$ExpressionNode$Type findValueByNumber(int number) {
          return Instrumentation$ExpressionNode$Type.valueOf(number);
        }
      };

  public final com.google.protobuf.Descriptors.EnumValueDescriptor getValueDescriptor() {
    return getDescriptor().getValues().get(index);
  }
  public final com.google.protobuf.Descriptors.EnumDescriptor getDescriptorForType() {
    return getDescriptor();
  }
  public static final com.google.protobuf.Descriptors.EnumDescriptor getDescriptor() {
    return Instrumentation$ExpressionNode.getDescriptor().getEnumTypes().get(0);
  }

  public static Instrumentation$ExpressionNode$Type valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
    if (desc.getType() != getDescriptor()) {
      throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
    }
    return VALUES[desc.getIndex()];
  }
  private static final Instrumentation$ExpressionNode$Type[] VALUES = values();

  private final int index;
  private final int value;

  private Instrumentation$ExpressionNode$Type(int index, int value) {
    this.index = index;
    this.value = value;
  }
}
