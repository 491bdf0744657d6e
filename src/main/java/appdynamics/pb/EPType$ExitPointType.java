package appdynamics.pb;

public enum EPType$ExitPointType implements com.google.protobuf.ProtocolMessageEnum {
  EXIT_HTTP(0, 1),
  EXIT_DB(1, 2),
  EXIT_CACHE(2, 3),
  EXIT_RABBITMQ(3, 4),
  EXIT_WEBSERVICE(4, 5),
  EXIT_CUSTOM(5, 6);

  public static final int EXIT_HTTP_VALUE = 1;
  public static final int EXIT_DB_VALUE = 2;
  public static final int EXIT_CACHE_VALUE = 3;
  public static final int EXIT_RABBITMQ_VALUE = 4;
  public static final int EXIT_WEBSERVICE_VALUE = 5;
  public static final int EXIT_CUSTOM_VALUE = 6;

  public final int getNumber() { return value; }

  public static EPType$ExitPointType valueOf(int value) {
    switch (value) {
      case 1: return EXIT_HTTP;
      case 2: return EXIT_DB;
      case 3: return EXIT_CACHE;
      case 4: return EXIT_RABBITMQ;
      case 5: return EXIT_WEBSERVICE;
      case 6: return EXIT_CUSTOM;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<EPType$ExitPointType> internalGetValueMap() {
    return internalValueMap;
  }
  private static com.google.protobuf.Internal.EnumLiteMap<EPType$ExitPointType> internalValueMap = new EPType$ExitPointType$1();

  public final com.google.protobuf.Descriptors.EnumValueDescriptor getValueDescriptor() {
    return getDescriptor().getValues().get(index);
  }
  public final com.google.protobuf.Descriptors.EnumDescriptor getDescriptorForType() {
    return getDescriptor();
  }
  public static final com.google.protobuf.Descriptors.EnumDescriptor getDescriptor() {
    return EPType.getDescriptor().getEnumTypes().get(1);
  }

  public static EPType$ExitPointType valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
    if (desc.getType() != getDescriptor()) {
      throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
    }
    return VALUES[desc.getIndex()];
  }
  private static final EPType$ExitPointType[] VALUES = values();

  private final int index;
  private final int value;

  private EPType$ExitPointType(int index, int value) {
    this.index = index;
    this.value = value;
  }
}
