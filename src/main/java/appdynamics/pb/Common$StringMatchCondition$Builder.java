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

public final class Common$StringMatchCondition$Builder extends GeneratedMessage.Builder<Common$StringMatchCondition$Builder> implements Common$StringMatchConditionOrBuilder {
  public static final Descriptors.Descriptor getDescriptor() {
    return Common.getStringMatchConditionDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return Common.getStringMatchConditionFieldAccessorTable()
        .ensureFieldAccessorsInitialized(Common$StringMatchCondition.class, Common$StringMatchCondition$Builder.class);
  }

  Common$StringMatchCondition$Builder() {
  }

  Common$StringMatchCondition$Builder(Object parent) {
    super(BuilderParents.parent(parent));
  }
  Common$StringMatchCondition$Builder(Object parent, Common$1 marker) {
    this(parent);
  }
  static Common$StringMatchCondition$Builder create() {
    return new Common$StringMatchCondition$Builder();
  }

  public Common$StringMatchCondition$Builder clear() {
    super.clear();
    type_ = Common$StringMatchCondition$Type.EQUALS;
    bitField0_ = (bitField0_ & ~0x00000001);
    matchStrings_ = Collections.emptyList();
    bitField0_ = (bitField0_ & ~0x00000002);
    isNot_ = false;
    bitField0_ = (bitField0_ & ~0x00000004);
    return this;
  }

  public Common$StringMatchCondition$Builder clone() {
    return create().mergeFrom(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return Common.getStringMatchConditionDescriptor();
  }

  public Common$StringMatchCondition getDefaultInstanceForType() {
    return Common$StringMatchCondition.getDefaultInstance();
  }

  public Common$StringMatchCondition build() {
    Common$StringMatchCondition result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public Common$StringMatchCondition buildPartial() {
    Common$StringMatchCondition result = new Common$StringMatchCondition(this, (Common$1) null);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    result.type_ = type_;
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      matchStrings_ = Collections.unmodifiableList(matchStrings_);
      bitField0_ = (bitField0_ & ~0x00000002);
    }
    result.matchStrings_ = matchStrings_;
    if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
      to_bitField0_ |= 0x00000002;
    }
    result.isNot_ = isNot_;
    result.bitField0_ = to_bitField0_;
    onBuilt();
    return result;
  }

  public Common$StringMatchCondition$Builder mergeFrom(Message other) {
    if (other instanceof Common$StringMatchCondition) {
      return mergeFrom((Common$StringMatchCondition) other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public Common$StringMatchCondition$Builder mergeFrom(Common$StringMatchCondition other) {
    if (other == Common$StringMatchCondition.getDefaultInstance()) return this;
    if (other.hasType()) {
      setType(other.getType());
    }
    if (!other.getMatchStringsList().isEmpty()) {
      if (matchStrings_.isEmpty()) {
        matchStrings_ = other.getMatchStringsList();
        bitField0_ = (bitField0_ & ~0x00000002);
      } else {
        ensureMatchStringsIsMutable();
        matchStrings_.addAll(other.getMatchStringsList());
      }
      onChanged();
    }
    if (other.hasIsNot()) {
      setIsNot(other.getIsNot());
    }
    this.mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  public Common$StringMatchCondition$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    Common$StringMatchCondition parsedMessage = null;
    try {
      parsedMessage = Common$StringMatchCondition.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (Common$StringMatchCondition) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }
  private int bitField0_;

  private Common$StringMatchCondition$Type type_ = Common$StringMatchCondition$Type.EQUALS;
  public boolean hasType() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public Common$StringMatchCondition$Type getType() {
    return type_;
  }
  public Common$StringMatchCondition$Builder setType(Common$StringMatchCondition$Type value) {
    if (value == null) {
      throw new NullPointerException();
    }
    type_ = value;
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public Common$StringMatchCondition$Builder clearType() {
    bitField0_ = (bitField0_ & ~0x00000001);
    type_ = Common$StringMatchCondition$Type.EQUALS;
    onChanged();
    return this;
  }

  private List<String> matchStrings_ = Collections.emptyList();
  private void ensureMatchStringsIsMutable() {
    if (!((bitField0_ & 0x00000002) == 0x00000002)) {
      matchStrings_ = new ArrayList<String>(matchStrings_);
      bitField0_ |= 0x00000002;
    }
  }
  public List<String> getMatchStringsList() {
    return Collections.unmodifiableList(matchStrings_);
  }
  public int getMatchStringsCount() {
    return matchStrings_.size();
  }
  public String getMatchStrings(int index) {
    return matchStrings_.get(index);
  }
  public ByteString getMatchStringsBytes(int index) {
    return ByteString.copyFromUtf8(matchStrings_.get(index));
  }
  public Common$StringMatchCondition$Builder setMatchStrings(int index, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureMatchStringsIsMutable();
    matchStrings_.set(index, value);
    onChanged();
    return this;
  }
  public Common$StringMatchCondition$Builder addMatchStrings(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureMatchStringsIsMutable();
    matchStrings_.add(value);
    onChanged();
    return this;
  }
  public Common$StringMatchCondition$Builder addAllMatchStrings(Iterable<? extends String> values) {
    ensureMatchStringsIsMutable();
    GeneratedMessage.Builder.addAll(values, matchStrings_);
    onChanged();
    return this;
  }
  public Common$StringMatchCondition$Builder clearMatchStrings() {
    matchStrings_ = Collections.emptyList();
    bitField0_ = (bitField0_ & ~0x00000002);
    onChanged();
    return this;
  }

  private boolean isNot_ = false;
  public boolean hasIsNot() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public boolean getIsNot() {
    return isNot_;
  }
  public Common$StringMatchCondition$Builder setIsNot(boolean value) {
    isNot_ = value;
    bitField0_ |= 0x00000004;
    onChanged();
    return this;
  }
  public Common$StringMatchCondition$Builder clearIsNot() {
    bitField0_ = (bitField0_ & ~0x00000004);
    isNot_ = false;
    onChanged();
    return this;
  }

}
