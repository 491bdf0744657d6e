/*
 * Protobuf message with three optional string-match conditions: controller, action and module,
 * each a nested Common$StringMatchCondition. Parsing goes through PARSER into the stream
 * constructor, which reads tags and records each field it finds as a bit in bitField0_. The has
 * methods test those bits, while the getters return the stored message, which is the shared
 * default instance when the field is unset. writeTo writes only fields whose bits are set, after
 * getSerializedSize has cached the size, then any unknown fields kept from parsing. Builders come
 * from newBuilder and toBuilder, and the static _access setters let package code assign fields and
 * bits directly.
 */
package appdynamics.pb;

import com.fenvetra.protocol.agent.util.ResultSets;

public final class TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule extends
      com.google.protobuf.GeneratedMessage
        implements TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRuleOrBuilder {
    // Use TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule.newBuilder() to construct.
    private TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      // The unknown fields held by the builder carry over into the built message, so writeTo emits
      // them again.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Private, and used only by the static initializer to make the default instance; initFields
     * assigns the fields afterwards and no unknown fields are kept.
     */
    private TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared empty message with no presence bits set, returned by both default-instance getters.
     */
    private static final TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule defaultInstance;
    public static TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule getDefaultInstance() {
      return defaultInstance;
    }

    public TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // The value is read once; while it is zero, each pass of the loop reads one tag and each
      // case leaves through continue, which rechecks the loop condition.
      int flag = ResultSets.counter;
      // Every field starts as the default StringMatchCondition, so a getter never returns null,
      // even for a field absent from the input.
      initFields();
      int mutable_bitField0_ = 0;
      boolean isDone = false;
      // Collects tags this message does not recognise, so they are kept and serialized again
      // later.
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        // A non-zero flag lets each case fall through into the next one
        do {
          if (isDone) {
            return;
          }
          // readTag returns 0 at the end of input, which case 0 turns into the end of parsing.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              isDone = true;
              if (flag == 0) {
                continue;
              }
              // falls through
            default: {
              // parseUnknownField stores an unrecognised field and returns true; false means an
              // end-group tag, so parsing stops.
              if (parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                continue;
              }
              isDone = true;
              if (flag == 0) {
                continue;
              }
            }
              // falls through
            case 10: {
              // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited message. If
              // controller already appeared earlier in the stream, the new occurrence is merged
              // into the earlier value instead of replacing it.
              Common$StringMatchCondition$Builder subBuilder = null;
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                subBuilder = controller_.toBuilder();
              }
              controller_ = input.readMessage(Common$StringMatchCondition.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(controller_);
                controller_ = subBuilder.buildPartial();
              }
              // Marks controller as present, so hasController, writeTo and getSerializedSize
              // include it.
              bitField0_ |= 0x00000001;
              if (flag == 0) {
                continue;
              }
            }
              // falls through
            case 18: {
              // Tag 18 is field 2 (2 << 3 | 2); a repeated occurrence merges into the earlier
              // value, as with controller.
              Common$StringMatchCondition$Builder subBuilder = null;
              if (((bitField0_ & 0x00000002) == 0x00000002)) {
                subBuilder = action_.toBuilder();
              }
              action_ = input.readMessage(Common$StringMatchCondition.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(action_);
                action_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000002;
              if (flag == 0) {
                continue;
              }
            }
              // falls through
            case 26: {
              // Tag 26 is field 3 (3 << 3 | 2); same merge rule as the other two fields.
              Common$StringMatchCondition$Builder subBuilder = null;
              if (((bitField0_ & 0x00000004) == 0x00000004)) {
                subBuilder = module_.toBuilder();
              }
              module_ = input.readMessage(Common$StringMatchCondition.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(module_);
                module_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000004;
            }
          }
        } while (flag == 0);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // The partly parsed message is attached to the exception, so a caller can see what was
        // read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Other I/O errors are wrapped, so the constructor throws only
        // InvalidProtocolBufferException.
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike, so even a partial message carries the unknown
        // fields read so far.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return TransactionMatchPointConfig._access$3400();
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Reflection table that binds this message and its builder class to the descriptor's fields;
      // ensureFieldAccessorsInitialized fills it on first use.
      return TransactionMatchPointConfig._access$3500()
          .ensureFieldAccessorsInitialized(
              TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule.class, TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule$Builder.class);
    }

    /**
     * Parser used by every static parseFrom and parseDelimitedFrom overload below.
     */
    public static com.google.protobuf.Parser<TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule> PARSER =
        new TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule$1();

    @Override
    public com.google.protobuf.Parser<TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits: 0x1 is controller, 0x2 is action and 0x4 is module. For example, a message
     * with only module set has bitField0_ equal to 4.
     */
    private int bitField0_;
    // optional StringMatchCondition controller = 1;
    public static final int CONTROLLER_FIELD_NUMBER = 1;
    private Common$StringMatchCondition controller_;
    /**
     * <code>optional StringMatchCondition controller = 1;</code>
     */
    public boolean hasController() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional StringMatchCondition controller = 1;</code>
     */
    public Common$StringMatchCondition getController() {
      // When controller is absent this returns the default StringMatchCondition, not null; only
      // hasController tells the two cases apart.
      return controller_;
    }
    /**
     * <code>optional StringMatchCondition controller = 1;</code>
     */
    public Common$StringMatchConditionOrBuilder getControllerOrBuilder() {
      // The stored message itself serves as the read-only OrBuilder view.
      return controller_;
    }

    // optional StringMatchCondition action = 2;
    public static final int ACTION_FIELD_NUMBER = 2;
    private Common$StringMatchCondition action_;
    /**
     * <code>optional StringMatchCondition action = 2;</code>
     */
    public boolean hasAction() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional StringMatchCondition action = 2;</code>
     */
    public Common$StringMatchCondition getAction() {
      return action_;
    }
    /**
     * <code>optional StringMatchCondition action = 2;</code>
     */
    public Common$StringMatchConditionOrBuilder getActionOrBuilder() {
      return action_;
    }

    // optional StringMatchCondition module = 3;
    public static final int MODULE_FIELD_NUMBER = 3;
    private Common$StringMatchCondition module_;
    /**
     * <code>optional StringMatchCondition module = 3;</code>
     */
    public boolean hasModule() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional StringMatchCondition module = 3;</code>
     */
    public Common$StringMatchCondition getModule() {
      return module_;
    }
    /**
     * <code>optional StringMatchCondition module = 3;</code>
     */
    public Common$StringMatchConditionOrBuilder getModuleOrBuilder() {
      return module_;
    }

    private void initFields() {
      controller_ = Common$StringMatchCondition.getDefaultInstance();
      action_ = Common$StringMatchCondition.getDefaultInstance();
      module_ = Common$StringMatchCondition.getDefaultInstance();
    }
    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      // Only nested messages that are present are checked, so an absent field never makes this
      // message uninitialized; after the first call the cached answer is returned.
      if (hasController()) {
        if (!getController().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasAction()) {
        if (!getAction().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasModule()) {
        if (!getModule().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Called for its side effect: it caches the sizes, so the length prefixes that writeMessage
      // writes for nested messages are already computed.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Fields are written in field-number order: 1, then 2, then 3.
        output.writeMessage(1, controller_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(2, action_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeMessage(3, module_);
      }
      // Unknown fields from parsing are written last, so they round-trip unchanged.
      getUnknownFields().writeTo(output);
    }

    /**
     * -1 means the size has not been computed yet; after the first call the cached value is
     * reused.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // computeMessageSize counts the tag, the varint length prefix and the nested body; for
        // example, a 5-byte controller body adds 1 + 1 + 5 = 7 bytes.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, controller_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, action_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, module_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads a varint length prefix first, then exactly that many bytes as the message.
      return PARSER.parseDelimitedFrom(input);
    }
    public static TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule$Builder newBuilder() { return TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule$Builder.create(); }
    public TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule$Builder newBuilderForType() { return newBuilder(); }
    public static TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule$Builder newBuilder(TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule prototype) {
      // Starts from an empty builder and merges every set field of prototype into it.
      return newBuilder().mergeFrom(prototype);
    }
    public TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule$Builder toBuilder() { return newBuilder(this); }

    @Override
    protected TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule$Builder newBuilderForType(
        BuilderParent parent) {
      // The builder is tied to parent so that changes to nested builders can notify it; the second
      // constructor argument is passed as null.
      TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule$Builder builder = new TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule$Builder(parent, null);
      return builder;
    }

    TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry,
        TransactionMatchPointConfig$1 ignored)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // The extra parameter is unused and only separates this package-visible constructor from the
      // private stream constructor it delegates to.
      this(input, extensionRegistry);
    }

    static boolean _access$3900() {
      // Gives package code access to GeneratedMessage's alwaysUseFieldBuilders flag.
      return alwaysUseFieldBuilders;
    }

    TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule(
        com.google.protobuf.GeneratedMessage.Builder<?> builder,
        TransactionMatchPointConfig$1 ignored) {
      this(builder);
    }

    static Common$StringMatchCondition _access$4102(TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule rule,
        Common$StringMatchCondition value) {
      // Assigns controller_ without touching bitField0_; hasController changes only when the bit
      // is set separately, for example through _access$4402.
      rule.controller_ = value;
      return value;
    }

    static Common$StringMatchCondition _access$4202(TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule rule,
        Common$StringMatchCondition value) {
      rule.action_ = value;
      return value;
    }

    static Common$StringMatchCondition _access$4302(TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule rule,
        Common$StringMatchCondition value) {
      rule.module_ = value;
      return value;
    }

    static int _access$4402(TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule rule, int value) {
      // Replaces all presence bits at once; a value of 3 marks controller and action present and
      // module absent.
      rule.bitField0_ = value;
      return value;
    }

    static {
      // The default instance is made without parsing or a builder and then given default nested
      // messages; bitField0_ stays 0, so every has method returns false.
      defaultInstance = new TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule(true);
      defaultInstance.initFields();
    }
  }
