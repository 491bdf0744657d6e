package appdynamics.pb;

public enum Instrumentation$ClassMatch$Type implements com.google.protobuf.ProtocolMessageEnum {
  MATCHES_CLASS(0, 1);

  public static final int MATCHES_CLASS_VALUE = 1;

  public final int getNumber() { return value; }

  public static Instrumentation$ClassMatch$Type valueOf(int value) {
    switch (value) {
      case 1: return MATCHES_CLASS;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<Instrumentation$ClassMatch$Type> internalGetValueMap() {
    return internalValueMap;
  }
  private static com.google.protobuf.Internal.EnumLiteMap<Instrumentation$ClassMatch$Type> internalValueMap = new Instrumentation$ClassMatch$Type$1();

  public final com.google.protobuf.Descriptors.EnumValueDescriptor getValueDescriptor() {
    return getDescriptor().getValues().get(index);
  }
  public final com.google.protobuf.Descriptors.EnumDescriptor getDescriptorForType() {
    return getDescriptor();
  }
  public static final com.google.protobuf.Descriptors.EnumDescriptor getDescriptor() {
    return Instrumentation$ClassMatch.getDescriptor().getEnumTypes().get(0);
  }

  public static Instrumentation$ClassMatch$Type valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
    if (desc.getType() != getDescriptor()) {
      throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
    }
    return VALUES[desc.getIndex()];
  }
  private static final Instrumentation$ClassMatch$Type[] VALUES = values();

  private final int index;
  private final int value;

  private Instrumentation$ClassMatch$Type(int index, int value) {
    this.index = index;
    this.value = value;
  }
}
