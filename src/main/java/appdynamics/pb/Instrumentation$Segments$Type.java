package appdynamics.pb;

public enum Instrumentation$Segments$Type implements com.google.protobuf.ProtocolMessageEnum {
  FIRST(0, 1),
  LAST(1, 2),
  SELECTED(2, 3);

  public static final int FIRST_VALUE = 1;
  public static final int LAST_VALUE = 2;
  public static final int SELECTED_VALUE = 3;

  public final int getNumber() { return value; }

  public static Instrumentation$Segments$Type valueOf(int value) {
    switch (value) {
      case 1: return FIRST;
      case 2: return LAST;
      case 3: return SELECTED;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<Instrumentation$Segments$Type> internalGetValueMap() {
    return internalValueMap;
  }
  private static com.google.protobuf.Internal.EnumLiteMap<Instrumentation$Segments$Type> internalValueMap = new Instrumentation$Segments$Type$1();

  public final com.google.protobuf.Descriptors.EnumValueDescriptor getValueDescriptor() {
    return getDescriptor().getValues().get(index);
  }
  public final com.google.protobuf.Descriptors.EnumDescriptor getDescriptorForType() {
    return getDescriptor();
  }
  public static final com.google.protobuf.Descriptors.EnumDescriptor getDescriptor() {
    return Instrumentation$Segments.getDescriptor().getEnumTypes().get(0);
  }

  public static Instrumentation$Segments$Type valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
    if (desc.getType() != getDescriptor()) {
      throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
    }
    return VALUES[desc.getIndex()];
  }
  private static final Instrumentation$Segments$Type[] VALUES = values();

  private final int index;
  private final int value;

  private Instrumentation$Segments$Type(int index, int value) {
    this.index = index;
    this.value = value;
  }
}
