package appdynamics.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.fenvetra.protocol.BuilderParents;

public final class Instrumentation$Operator$Builder extends GeneratedMessage.Builder<Instrumentation$Operator$Builder> implements Instrumentation$OperatorOrBuilder {
  public static final Descriptors.Descriptor getDescriptor() {
    return Instrumentation.getOperatorDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return Instrumentation.getOperatorFieldAccessorTable()
        .ensureFieldAccessorsInitialized(Instrumentation$Operator.class, Instrumentation$Operator$Builder.class);
  }

  Instrumentation$Operator$Builder() {
  }

  Instrumentation$Operator$Builder(Object parent) {
    super(BuilderParents.parent(parent));
  }
  Instrumentation$Operator$Builder(Object parent, Instrumentation$1 marker) {
    this(parent);
  }
  static Instrumentation$Operator$Builder create() {
    return new Instrumentation$Operator$Builder();
  }

  public Instrumentation$Operator$Builder clear() {
    super.clear();
    return this;
  }

  public Instrumentation$Operator$Builder clone() {
    return create().mergeFrom(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return Instrumentation.getOperatorDescriptor();
  }

  public Instrumentation$Operator getDefaultInstanceForType() {
    return Instrumentation$Operator.getDefaultInstance();
  }

  public Instrumentation$Operator build() {
    Instrumentation$Operator result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public Instrumentation$Operator buildPartial() {
    Instrumentation$Operator result = new Instrumentation$Operator(this, (Instrumentation$1) null);
    // no bitField0_ in the message
    onBuilt();
    return result;
  }

  public Instrumentation$Operator$Builder mergeFrom(Message other) {
    if (other instanceof Instrumentation$Operator) {
      return mergeFrom((Instrumentation$Operator) other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public Instrumentation$Operator$Builder mergeFrom(Instrumentation$Operator other) {
    if (other == Instrumentation$Operator.getDefaultInstance()) return this;
    this.mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  public Instrumentation$Operator$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    Instrumentation$Operator parsedMessage = null;
    try {
      parsedMessage = Instrumentation$Operator.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (Instrumentation$Operator) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }
  private int bitField0_;

}
