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

public final class Instrumentation$MethodDataGathererConfig$Builder extends GeneratedMessage.Builder<Instrumentation$MethodDataGathererConfig$Builder> implements Instrumentation$MethodDataGathererConfigOrBuilder {
  public static final Descriptors.Descriptor getDescriptor() {
    return Instrumentation.getMethodDataGathererConfigDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return Instrumentation.getMethodDataGathererConfigFieldAccessorTable()
        .ensureFieldAccessorsInitialized(Instrumentation$MethodDataGathererConfig.class, Instrumentation$MethodDataGathererConfig$Builder.class);
  }

  Instrumentation$MethodDataGathererConfig$Builder() {
  }

  Instrumentation$MethodDataGathererConfig$Builder(Object parent) {
    super(BuilderParents.parent(parent));
  }
  Instrumentation$MethodDataGathererConfig$Builder(Object parent, Instrumentation$1 marker) {
    this(parent);
  }
  static Instrumentation$MethodDataGathererConfig$Builder create() {
    return new Instrumentation$MethodDataGathererConfig$Builder();
  }

  public Instrumentation$MethodDataGathererConfig$Builder clear() {
    super.clear();
    id_ = 0L;
    bitField0_ = (bitField0_ & ~0x00000001);
    probe_ = Instrumentation$InstrumentationProbe.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000002);
    methodDataToCollect_ = Collections.emptyList();
    bitField0_ = (bitField0_ & ~0x00000004);
    return this;
  }

  public Instrumentation$MethodDataGathererConfig$Builder clone() {
    return create().mergeFrom(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return Instrumentation.getMethodDataGathererConfigDescriptor();
  }

  public Instrumentation$MethodDataGathererConfig getDefaultInstanceForType() {
    return Instrumentation$MethodDataGathererConfig.getDefaultInstance();
  }

  public Instrumentation$MethodDataGathererConfig build() {
    Instrumentation$MethodDataGathererConfig result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public Instrumentation$MethodDataGathererConfig buildPartial() {
    Instrumentation$MethodDataGathererConfig result = new Instrumentation$MethodDataGathererConfig(this, (Instrumentation$1) null);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    Instrumentation$MethodDataGathererConfig._access$27702(result, id_);
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    Instrumentation$MethodDataGathererConfig._access$27802(result, probe_);
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      methodDataToCollect_ = Collections.unmodifiableList(methodDataToCollect_);
      bitField0_ = (bitField0_ & ~0x00000004);
    }
    Instrumentation$MethodDataGathererConfig._access$27902(result, methodDataToCollect_);
    Instrumentation$MethodDataGathererConfig._access$28002(result, to_bitField0_);
    onBuilt();
    return result;
  }

  public Instrumentation$MethodDataGathererConfig$Builder mergeFrom(Message other) {
    if (other instanceof Instrumentation$MethodDataGathererConfig) {
      return mergeFrom((Instrumentation$MethodDataGathererConfig) other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public Instrumentation$MethodDataGathererConfig$Builder mergeFrom(Instrumentation$MethodDataGathererConfig other) {
    if (other == Instrumentation$MethodDataGathererConfig.getDefaultInstance()) return this;
    if (other.hasId()) {
      setId(other.getId());
    }
    if (other.hasProbe()) {
      mergeProbe(other.getProbe());
    }
    if (!other.getMethodDataToCollectList().isEmpty()) {
      if (methodDataToCollect_.isEmpty()) {
        methodDataToCollect_ = other.getMethodDataToCollectList();
        bitField0_ = (bitField0_ & ~0x00000004);
      } else {
        ensureMethodDataToCollectIsMutable();
        methodDataToCollect_.addAll(other.getMethodDataToCollectList());
      }
      onChanged();
    }
    this.mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  public Instrumentation$MethodDataGathererConfig$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    Instrumentation$MethodDataGathererConfig parsedMessage = null;
    try {
      parsedMessage = Instrumentation$MethodDataGathererConfig.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (Instrumentation$MethodDataGathererConfig) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }
  private int bitField0_;

  private long id_ = 0L;
  public boolean hasId() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public long getId() {
    return id_;
  }
  public Instrumentation$MethodDataGathererConfig$Builder setId(long value) {
    id_ = value;
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public Instrumentation$MethodDataGathererConfig$Builder clearId() {
    bitField0_ = (bitField0_ & ~0x00000001);
    id_ = 0L;
    onChanged();
    return this;
  }

  private Instrumentation$InstrumentationProbe probe_ = Instrumentation$InstrumentationProbe.getDefaultInstance();
  public boolean hasProbe() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public Instrumentation$InstrumentationProbe getProbe() {
    return probe_;
  }
  public Instrumentation$MethodDataGathererConfig$Builder setProbe(Instrumentation$InstrumentationProbe value) {
    if (value == null) {
      throw new NullPointerException();
    }
    probe_ = value;
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public Instrumentation$MethodDataGathererConfig$Builder setProbe(Instrumentation$InstrumentationProbe$Builder builderForValue) {
    probe_ = builderForValue.build();
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public Instrumentation$MethodDataGathererConfig$Builder mergeProbe(Instrumentation$InstrumentationProbe value) {
    if (((bitField0_ & 0x00000002) == 0x00000002) && probe_ != Instrumentation$InstrumentationProbe.getDefaultInstance()) {
      probe_ = Instrumentation$InstrumentationProbe.newBuilder(probe_).mergeFrom(value).buildPartial();
    } else {
      probe_ = value;
    }
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public Instrumentation$InstrumentationProbeOrBuilder getProbeOrBuilder() {
    return probe_;
  }
  public Instrumentation$MethodDataGathererConfig$Builder clearProbe() {
    bitField0_ = (bitField0_ & ~0x00000002);
    probe_ = Instrumentation$InstrumentationProbe.getDefaultInstance();
    onChanged();
    return this;
  }

  private List<Instrumentation$MethodDataToCollect> methodDataToCollect_ = Collections.emptyList();
  private void ensureMethodDataToCollectIsMutable() {
    if (!((bitField0_ & 0x00000004) == 0x00000004)) {
      methodDataToCollect_ = new ArrayList<Instrumentation$MethodDataToCollect>(methodDataToCollect_);
      bitField0_ |= 0x00000004;
    }
  }
  public List<Instrumentation$MethodDataToCollect> getMethodDataToCollectList() {
    return Collections.unmodifiableList(methodDataToCollect_);
  }
  public int getMethodDataToCollectCount() {
    return methodDataToCollect_.size();
  }
  public Instrumentation$MethodDataToCollect getMethodDataToCollect(int index) {
    return methodDataToCollect_.get(index);
  }
  public List<? extends Instrumentation$MethodDataToCollectOrBuilder> getMethodDataToCollectOrBuilderList() {
    return Collections.unmodifiableList(methodDataToCollect_);
  }
  public Instrumentation$MethodDataToCollectOrBuilder getMethodDataToCollectOrBuilder(int index) {
    return methodDataToCollect_.get(index);
  }
  public Instrumentation$MethodDataGathererConfig$Builder setMethodDataToCollect(int index, Instrumentation$MethodDataToCollect value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureMethodDataToCollectIsMutable();
    methodDataToCollect_.set(index, value);
    onChanged();
    return this;
  }
  public Instrumentation$MethodDataGathererConfig$Builder addMethodDataToCollect(Instrumentation$MethodDataToCollect value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureMethodDataToCollectIsMutable();
    methodDataToCollect_.add(value);
    onChanged();
    return this;
  }
  public Instrumentation$MethodDataGathererConfig$Builder addMethodDataToCollect(Instrumentation$MethodDataToCollect$Builder builderForValue) {
    ensureMethodDataToCollectIsMutable();
    methodDataToCollect_.add(builderForValue.build());
    onChanged();
    return this;
  }
  public Instrumentation$MethodDataGathererConfig$Builder addAllMethodDataToCollect(Iterable<? extends Instrumentation$MethodDataToCollect> values) {
    ensureMethodDataToCollectIsMutable();
    GeneratedMessage.Builder.addAll(values, methodDataToCollect_);
    onChanged();
    return this;
  }
  public Instrumentation$MethodDataGathererConfig$Builder clearMethodDataToCollect() {
    methodDataToCollect_ = Collections.emptyList();
    bitField0_ = (bitField0_ & ~0x00000004);
    onChanged();
    return this;
  }

}
