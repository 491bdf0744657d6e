package appdynamics.pb;

public enum EPType$EntryPointType implements com.google.protobuf.ProtocolMessageEnum {
  WEB(0, 1),
  PHP_WEB(1, 2),
  PHP_MVC(2, 3),
  PHP_DRUPAL(3, 4),
  PHP_WORDPRESS(4, 5),
  PHP_CLI(5, 6),
  PHP_WEB_SERVICE(6, 7),
  NODEJS_WEB(7, 8),
  PYTHON_WEB(8, 9),
  RUBY_WEB(9, 10),
  RUBY_RAILS(10, 11);

  public static final int WEB_VALUE = 1;
  public static final int PHP_WEB_VALUE = 2;
  public static final int PHP_MVC_VALUE = 3;
  public static final int PHP_DRUPAL_VALUE = 4;
  public static final int PHP_WORDPRESS_VALUE = 5;
  public static final int PHP_CLI_VALUE = 6;
  public static final int PHP_WEB_SERVICE_VALUE = 7;
  public static final int NODEJS_WEB_VALUE = 8;
  public static final int PYTHON_WEB_VALUE = 9;
  public static final int RUBY_WEB_VALUE = 10;
  public static final int RUBY_RAILS_VALUE = 11;

  public final int getNumber() { return value; }

  public static EPType$EntryPointType valueOf(int value) {
    switch (value) {
      case 1: return WEB;
      case 2: return PHP_WEB;
      case 3: return PHP_MVC;
      case 4: return PHP_DRUPAL;
      case 5: return PHP_WORDPRESS;
      case 6: return PHP_CLI;
      case 7: return PHP_WEB_SERVICE;
      case 8: return NODEJS_WEB;
      case 9: return PYTHON_WEB;
      case 10: return RUBY_WEB;
      case 11: return RUBY_RAILS;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<EPType$EntryPointType> internalGetValueMap() {
    return internalValueMap;
  }
  private static com.google.protobuf.Internal.EnumLiteMap<EPType$EntryPointType> internalValueMap = new EPType$EntryPointType$1();

  public final com.google.protobuf.Descriptors.EnumValueDescriptor getValueDescriptor() {
    return getDescriptor().getValues().get(index);
  }
  public final com.google.protobuf.Descriptors.EnumDescriptor getDescriptorForType() {
    return getDescriptor();
  }
  public static final com.google.protobuf.Descriptors.EnumDescriptor getDescriptor() {
    return EPType.getDescriptor().getEnumTypes().get(0);
  }

  public static EPType$EntryPointType valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
    if (desc.getType() != getDescriptor()) {
      throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
    }
    return VALUES[desc.getIndex()];
  }
  private static final EPType$EntryPointType[] VALUES = values();

  private final int index;
  private final int value;

  private EPType$EntryPointType(int index, int value) {
    this.index = index;
    this.value = value;
  }
}
