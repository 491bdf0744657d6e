package appdynamics.pb;

public enum Common$StringMatchCondition$Type implements com.google.protobuf.ProtocolMessageEnum {
  EQUALS(0, 1),
  STARTS_WITH(1, 2),
  ENDS_WITH(2, 3),
  CONTAINS(3, 4),
  MATCHES_REGEX(4, 5),
  IS_IN_LIST(5, 6),
  IS_NOT_EMPTY(6, 7);

  public static final int EQUALS_VALUE = 1;
  public static final int STARTS_WITH_VALUE = 2;
  public static final int ENDS_WITH_VALUE = 3;
  public static final int CONTAINS_VALUE = 4;
  public static final int MATCHES_REGEX_VALUE = 5;
  public static final int IS_IN_LIST_VALUE = 6;
  public static final int IS_NOT_EMPTY_VALUE = 7;

  public final int getNumber() { return value; }

  public static Common$StringMatchCondition$Type valueOf(int value) {
    switch (value) {
      case 1: return EQUALS;
      case 2: return STARTS_WITH;
      case 3: return ENDS_WITH;
      case 4: return CONTAINS;
      case 5: return MATCHES_REGEX;
      case 6: return IS_IN_LIST;
      case 7: return IS_NOT_EMPTY;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<Common$StringMatchCondition$Type> internalGetValueMap() {
    return internalValueMap;
  }
  private static com.google.protobuf.Internal.EnumLiteMap<Common$StringMatchCondition$Type> internalValueMap =
      new com.google.protobuf.Internal.EnumLiteMap<Common$StringMatchCondition$Type>() {
        public Common$StringMatchCondition$Type findValueByNumber(int number) {
          return Common$StringMatchCondition$Type.valueOf(number);
        }
      };

  public final com.google.protobuf.Descriptors.EnumValueDescriptor getValueDescriptor() {
    return getDescriptor().getValues().get(index);
  }
  public final com.google.protobuf.Descriptors.EnumDescriptor getDescriptorForType() {
    return getDescriptor();
  }
  public static final com.google.protobuf.Descriptors.EnumDescriptor getDescriptor() {
    return Common$StringMatchCondition.getDescriptor().getEnumTypes().get(0);
  }

  public static Common$StringMatchCondition$Type valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
    if (desc.getType() != getDescriptor()) {
      throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
    }
    return VALUES[desc.getIndex()];
  }
  private static final Common$StringMatchCondition$Type[] VALUES = values();

  private final int index;
  private final int value;

  private Common$StringMatchCondition$Type(int index, int value) {
    this.index = index;
    this.value = value;
  }
}
