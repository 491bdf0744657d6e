package appdynamics.pb;

public enum Instrumentation$CustomMetricDefinition$Rollup implements com.google.protobuf.ProtocolMessageEnum {
  AVERAGE(0, 1),
  SUM(1, 2);

  public static final int AVERAGE_VALUE = 1;
  public static final int SUM_VALUE = 2;

  public final int getNumber() { return value; }

  public static Instrumentation$CustomMetricDefinition$Rollup valueOf(int value) {
    switch (value) {
      case 1: return AVERAGE;
      case 2: return SUM;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<Instrumentation$CustomMetricDefinition$Rollup> internalGetValueMap() {
    return internalValueMap;
  }
  private static com.google.protobuf.Internal.EnumLiteMap<Instrumentation$CustomMetricDefinition$Rollup> internalValueMap = new Instrumentation$CustomMetricDefinition$Rollup$1();

  public final com.google.protobuf.Descriptors.EnumValueDescriptor getValueDescriptor() {
    return getDescriptor().getValues().get(index);
  }
  public final com.google.protobuf.Descriptors.EnumDescriptor getDescriptorForType() {
    return getDescriptor();
  }
  public static final com.google.protobuf.Descriptors.EnumDescriptor getDescriptor() {
    return Instrumentation$CustomMetricDefinition.getDescriptor().getEnumTypes().get(0);
  }

  public static Instrumentation$CustomMetricDefinition$Rollup valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
    if (desc.getType() != getDescriptor()) {
      throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
    }
    return VALUES[desc.getIndex()];
  }
  private static final Instrumentation$CustomMetricDefinition$Rollup[] VALUES = values();

  private final int index;
  private final int value;

  private Instrumentation$CustomMetricDefinition$Rollup(int index, int value) {
    this.index = index;
    this.value = value;
  }
}
