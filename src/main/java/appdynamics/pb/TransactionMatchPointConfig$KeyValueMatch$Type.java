package appdynamics.pb;

public enum TransactionMatchPointConfig$KeyValueMatch$Type implements com.google.protobuf.ProtocolMessageEnum {
  CHECK_FOR_EXISTENCE(0, 1),
  COMPARE_VALUE(1, 2);

  public static final int CHECK_FOR_EXISTENCE_VALUE = 1;
  public static final int COMPARE_VALUE_VALUE = 2;

  public final int getNumber() { return value; }

  public static TransactionMatchPointConfig$KeyValueMatch$Type valueOf(int value) {
    switch (value) {
      case 1: return CHECK_FOR_EXISTENCE;
      case 2: return COMPARE_VALUE;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<TransactionMatchPointConfig$KeyValueMatch$Type> internalGetValueMap() {
    return internalValueMap;
  }
  private static com.google.protobuf.Internal.EnumLiteMap<TransactionMatchPointConfig$KeyValueMatch$Type> internalValueMap = new TransactionMatchPointConfig$KeyValueMatch$Type$1();

  public final com.google.protobuf.Descriptors.EnumValueDescriptor getValueDescriptor() {
    return getDescriptor().getValues().get(index);
  }
  public final com.google.protobuf.Descriptors.EnumDescriptor getDescriptorForType() {
    return getDescriptor();
  }
  public static final com.google.protobuf.Descriptors.EnumDescriptor getDescriptor() {
    return TransactionMatchPointConfig$KeyValueMatch.getDescriptor().getEnumTypes().get(0);
  }

  public static TransactionMatchPointConfig$KeyValueMatch$Type valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
    if (desc.getType() != getDescriptor()) {
      throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
    }
    return VALUES[desc.getIndex()];
  }
  private static final TransactionMatchPointConfig$KeyValueMatch$Type[] VALUES = values();

  private final int index;
  private final int value;

  private TransactionMatchPointConfig$KeyValueMatch$Type(int index, int value) {
    this.index = index;
    this.value = value;
  }
}
