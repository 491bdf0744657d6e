package appdynamics.pb;

public enum Instrumentation$EntityCollector$Type implements com.google.protobuf.ProtocolMessageEnum {
  IDENTIFYING_PROPERTY(0, 1);

  public static final int IDENTIFYING_PROPERTY_VALUE = 1;

  public final int getNumber() { return value; }

  public static Instrumentation$EntityCollector$Type valueOf(int value) {
    switch (value) {
      case 1: return IDENTIFYING_PROPERTY;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<Instrumentation$EntityCollector$Type> internalGetValueMap() {
    return internalValueMap;
  }
  private static com.google.protobuf.Internal.EnumLiteMap<Instrumentation$EntityCollector$Type> internalValueMap =
      new com.google.protobuf.Internal.EnumLiteMap<Instrumentation$EntityCollector$Type>() {
        public Instrumentation$EntityCollector$Type findValueByNumber(int number) {
          return Instrumentation$EntityCollector$Type.valueOf(number);
        }
      };

  public final com.google.protobuf.Descriptors.EnumValueDescriptor getValueDescriptor() {
    return getDescriptor().getValues().get(index);
  }
  public final com.google.protobuf.Descriptors.EnumDescriptor getDescriptorForType() {
    return getDescriptor();
  }
  public static final com.google.protobuf.Descriptors.EnumDescriptor getDescriptor() {
    return Instrumentation$EntityCollector.getDescriptor().getEnumTypes().get(0);
  }

  public static Instrumentation$EntityCollector$Type valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
    if (desc.getType() != getDescriptor()) {
      throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
    }
    return VALUES[desc.getIndex()];
  }
  private static final Instrumentation$EntityCollector$Type[] VALUES = values();

  private final int index;
  private final int value;

  private Instrumentation$EntityCollector$Type(int index, int value) {
    this.index = index;
    this.value = value;
  }
}
