package appdynamics.pb;

public enum TransactionMatchPointConfig$HTTPMethod implements com.google.protobuf.ProtocolMessageEnum {
  GET(0, 1),
  POST(1, 2),
  PUT(2, 3),
  DELETE(3, 4);

  public static final int GET_VALUE = 1;
  public static final int POST_VALUE = 2;
  public static final int PUT_VALUE = 3;
  public static final int DELETE_VALUE = 4;

  public final int getNumber() { return value; }

  public static TransactionMatchPointConfig$HTTPMethod valueOf(int value) {
    switch (value) {
      case 1: return GET;
      case 2: return POST;
      case 3: return PUT;
      case 4: return DELETE;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<TransactionMatchPointConfig$HTTPMethod> internalGetValueMap() {
    return internalValueMap;
  }
  private static com.google.protobuf.Internal.EnumLiteMap<TransactionMatchPointConfig$HTTPMethod> internalValueMap = new TransactionMatchPointConfig$HTTPMethod$1();

  public final com.google.protobuf.Descriptors.EnumValueDescriptor getValueDescriptor() {
    return getDescriptor().getValues().get(index);
  }
  public final com.google.protobuf.Descriptors.EnumDescriptor getDescriptorForType() {
    return getDescriptor();
  }
  public static final com.google.protobuf.Descriptors.EnumDescriptor getDescriptor() {
    return TransactionMatchPointConfig.getDescriptor().getEnumTypes().get(0);
  }

  public static TransactionMatchPointConfig$HTTPMethod valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
    if (desc.getType() != getDescriptor()) {
      throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
    }
    return VALUES[desc.getIndex()];
  }
  private static final TransactionMatchPointConfig$HTTPMethod[] VALUES = values();

  private final int index;
  private final int value;

  private TransactionMatchPointConfig$HTTPMethod(int index, int value) {
    this.index = index;
    this.value = value;
  }
}
