/*
 * Mutable builder for XPath messages with a required string expression (field 1) and an optional
 * boolean optionalField (field 2). Setters record presence in bitField0_ and call onChanged.
 * buildPartial copies the values and presence bits into a new message through the XPath _access$
 * setters, and build also rejects a result that lacks expression. The expression is held as either
 * a String or a ByteString, and each getter converts it to the form it returns and caches that
 * form.
 */
package appdynamics.pb;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

public final class Instrumentation$Operator$XPath$Builder extends
      GeneratedMessage.Builder<Instrumentation$Operator$XPath$Builder>
     implements Instrumentation$Operator$XPathOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return Instrumentation._access$10500();
    }

    protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return Instrumentation._access$10600()
          .ensureFieldAccessorsInitialized(
              Instrumentation$Operator$XPath.class, Instrumentation$Operator$XPath$Builder.class);
    }

    private Instrumentation$Operator$XPath$Builder() {
      maybeForceBuilderInitialization();
    }

    Instrumentation$Operator$XPath$Builder(
        Object parent) {
      super(BuilderParents.parent(parent));
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (Instrumentation$Operator$XPath._access$11000()) {
      }
    }
    static Instrumentation$Operator$XPath$Builder create() {
      return new Instrumentation$Operator$XPath$Builder();
    }

    /**
     * Resets both values to their defaults and drops both presence bits, so hasExpression and
     * hasOptionalField return false afterwards.
     */
    public Instrumentation$Operator$XPath$Builder clear() {
      super.clear();
      expression_ = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      optionalField_ = false;
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }

    /**
     * Copies through a partial build, so cloning works even while the required expression is
     * missing.
     */
    public Instrumentation$Operator$XPath$Builder clone() {
      return create().mergeFrom(buildPartial());
    }

    public Descriptors.Descriptor
        getDescriptorForType() {
      return Instrumentation._access$10500();
    }

    public Instrumentation$Operator$XPath getDefaultInstanceForType() {
      return Instrumentation$Operator$XPath.getDefaultInstance();
    }

    /**
     * Throws when expression was never set, since it is the only required field.
     */
    public Instrumentation$Operator$XPath build() {
      Instrumentation$Operator$XPath result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    /**
     * Values are copied even when unset, in which case they hold defaults; only the presence bits
     * tell the message which fields were set. For example, with only optionalField set to true,
     * from_bitField0_ is 0x2, the message gets expression "" and true, and reports hasExpression
     * false.
     */
    public Instrumentation$Operator$XPath buildPartial() {
      Instrumentation$Operator$XPath result = new Instrumentation$Operator$XPath(this, null);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      Instrumentation$Operator$XPath._access$11202(result, expression_);
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      Instrumentation$Operator$XPath._access$11302(result, optionalField_);
      Instrumentation$Operator$XPath._access$11402(result, to_bitField0_);
      onBuilt();
      return result;
    }

    /**
     * A message of any other type goes through the reflective merge in the superclass.
     */
    public Instrumentation$Operator$XPath$Builder mergeFrom(Message other) {
      if (other instanceof Instrumentation$Operator$XPath) {
        return mergeFrom((Instrumentation$Operator$XPath)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Set fields in other overwrite this builder's values, unset ones leave them unchanged, and
     * merging the default instance does nothing. The expression is copied in its stored form,
     * String or ByteString, without conversion.
     */
    public Instrumentation$Operator$XPath$Builder mergeFrom(Instrumentation$Operator$XPath other) {
      if (other == Instrumentation$Operator$XPath.getDefaultInstance()) return this;
      if (other.hasExpression()) {
        bitField0_ |= 0x00000001;
        expression_ = Instrumentation$Operator$XPath._access$11200(other);
        onChanged();
      }
      if (other.hasOptionalField()) {
        setOptionalField(other.getOptionalField());
      }
      this.mergeUnknownFields(other.getUnknownFields());
      return this;
    }

    public final boolean isInitialized() {
      if (!hasExpression()) {
        
        return false;
      }
      return true;
    }

    /**
     * Whatever was parsed before a failure is merged in the finally block before the exception
     * propagates, so this builder can end up partly updated.
     */
    public Instrumentation$Operator$XPath$Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      Instrumentation$Operator$XPath parsedMessage = null;
      try {
        parsedMessage = Instrumentation$Operator$XPath.PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (Instrumentation$Operator$XPath) e.getUnfinishedMessage();
        throw e;
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Presence bits: 0x1 expression, 0x2 optionalField.
     */
    private int bitField0_;

    // required string expression = 1;
    private Object expression_ = "";
    public boolean hasExpression() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * If the stored value is a ByteString, decodes it as UTF-8 and stores the String so later
     * calls skip the decoding.
     */
    public String getExpression() {
      Object ref = expression_;
      if (!(ref instanceof String)) {
        String s = ((ByteString) ref).toStringUtf8();
        expression_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * Reverse of getExpression: encodes a stored String as UTF-8 once and keeps the ByteString.
     */
    public ByteString
        getExpressionBytes() {
      Object ref = expression_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        expression_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * Null is rejected; any other value, including the empty string, sets the presence bit.
     */
    public Instrumentation$Operator$XPath$Builder setExpression(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
      expression_ = value;
      onChanged();
      return this;
    }
    public Instrumentation$Operator$XPath$Builder clearExpression() {
      bitField0_ = (bitField0_ & ~0x00000001);
      // Takes the default instance's value rather than a literal, so it matches the message's own
      // default.
      expression_ = Instrumentation$Operator$XPath.getDefaultInstance().getExpression();
      onChanged();
      return this;
    }
    /**
     * Stores the bytes as given; they are decoded to text only when getExpression is called.
     */
    public Instrumentation$Operator$XPath$Builder setExpressionBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
      expression_ = value;
      onChanged();
      return this;
    }

    // optional bool optionalField = 2;
    private boolean optionalField_ ;
    public boolean hasOptionalField() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public boolean getOptionalField() {
      return optionalField_;
    }
    public Instrumentation$Operator$XPath$Builder setOptionalField(boolean value) {
      bitField0_ |= 0x00000002;
      optionalField_ = value;
      onChanged();
      return this;
    }
    /**
     * Clears presence and resets the value to false, so a later build reports hasOptionalField
     * false.
     */
    public Instrumentation$Operator$XPath$Builder clearOptionalField() {
      bitField0_ = (bitField0_ & ~0x00000002);
      optionalField_ = false;
      onChanged();
      return this;
    }

    /**
     * Package-visible route to the private create().
     */
    static Instrumentation$Operator$XPath$Builder _access$10800() {
      return create();
    }

    Instrumentation$Operator$XPath$Builder(Object parent, Instrumentation$1 ignored) {
      this(parent);
    }
}
