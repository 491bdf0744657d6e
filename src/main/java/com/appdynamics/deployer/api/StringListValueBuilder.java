/*
 * Builds a TextList message holding one single string field and a repeated list of strings. Bit
 * 0x1 of bits_ marks the single field as set; bit 0x2 means values_ is a private mutable copy
 * owned by this builder. The list is copy-on-write: it starts as the shared empty list or a list
 * taken from another message, and ensureValuesIsMutable copies it before any write. buildPartial
 * hands the list to the result wrapped as unmodifiable and drops the ownership bit, so the next
 * write copies again instead of altering the built message.
 */
package com.appdynamics.deployer.api;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.UnmodifiableLazyStringList;
import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

public final
class StringListValueBuilder extends GeneratedMessage.Builder<StringListValueBuilder> implements StringListOrBuilder {
  public static final Descriptors.Descriptor getDescriptor() {
    return ApiDescriptors.getFourthMessageDescriptor();
  }

  @Override
  protected FieldAccessorTable internalGetFieldAccessorTable() {
    return ApiDescriptors.getFourthMessageAccessorTable()
           .ensureFieldAccessorsInitialized(
               TextList.class, StringListValueBuilder.class);
  }

  private StringListValueBuilder() {
    initFields();
  }

  private StringListValueBuilder(Object parent) {
    super(BuilderParents.parent(parent));
    initFields();
  }

  private void initFields() {
    if (TextList.useFieldBuilders()) {
    }
  }

  private static StringListValueBuilder create() {
    return new StringListValueBuilder();
  }

  /**
   * Points values_ back at the shared empty list and clears the ownership bit, so the next add
   * copies rather than writing into the shared instance.
   */
  public StringListValueBuilder clear() {
    super.clear();
    value_ = "";
    bits_ &= ~0x00000001;
    values_ = LazyStringArrayList.EMPTY;
    bits_ &= ~0x00000002;
    return this;
  }

  public StringListValueBuilder clone() {
    return create().mergeValue(buildPartial());
  }

  @Override
  public Descriptors.Descriptor getDescriptorForType() {
    return ApiDescriptors.getFourthMessageDescriptor();
  }

  @Override
  public TextList getDefaultInstanceForType() {
    return TextList.getDefaultInstance();
  }

  public TextList build() {
    TextList result = buildPartial();
    if(!result.isInitialized()) {
      throw newUninitializedMessageException
      (result);
    }
    return result;
  }

  public TextList buildPartial() {
    TextList result = new TextList(this,  null);
    int from_bit_field = bits_;
    int to_bit_field = 0;
    if(((from_bit_field & 0x00000001) == 0x00000001)) {
      to_bit_field |= 0x00000001;
    }
    TextList.setRawValue(result, value_);
    // Reads bits_ directly because this bit tracks ownership, not presence, and it is never copied
    // into the result's bit field.
    if(((bits_ & 0x00000002) == 0x00000002)) {
      values_ = new UnmodifiableLazyStringList(values_);
      // Once the list is shared with the built message the builder gives up ownership, so a later
      // addValues copies it first.
      bits_ = (bits_ & ~0x00000002);
    }
    TextList.setRawValues(result, values_);
    TextList.setBitField0(result, to_bit_field);
    onBuilt();
    return result;
  }

  public StringListValueBuilder mergeFrom(Message other) {
    if(other instanceof TextList){
      return mergeValue((TextList)other);
    }else {
      super.mergeFrom(other);
      return this;
    }
  }

  public StringListValueBuilder mergeValue(TextList other) {
    if(other == TextList.getDefaultInstance())return this;
    if(other.hasFirst()) {
      bits_ |= 0x00000001;
      // Takes the other message's raw stored form directly instead of going through setValue.
      value_ = TextList.getRawValue(other);
      onChanged();
    }
    if(!TextList.getRawValues(other).isEmpty()) {
      // An empty builder list adopts the other message's list by reference, marked as not owned,
      // deferring any copy until a write. Otherwise the list is copied first and then appended to:
      // merging [a] into a builder holding [b] gives [b, a].
      if(values_.isEmpty()) {
        values_ = TextList.getRawValues(other);
        bits_ = (bits_ & ~0x00000002);
        // shares the other message's list unless AgentState.mode is set
        if(AgentState.mode != 0) {
          ensureValuesIsMutable();
        }
      }else {
        ensureValuesIsMutable();
        values_.addAll(TextList.getRawValues(other));
      }
      onChanged();
    }
    this.mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  @Override
  public final boolean isInitialized() {
    // Only the single string field is required; the list, empty or not, makes no difference.
    if(!hasFirst()) {
      return false;
    }
    return true;
  }

  public StringListValueBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    TextList parsedMessage = null;
    try {
      parsedMessage = TextList.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch(InvalidProtocolBufferException e) {
      parsedMessage = (TextList)e.getUnfinishedMessage();
      throw e;
    } finally {
      if(parsedMessage != null) {
        mergeValue(parsedMessage);
      }
    }
    return this;
  }

  private int bits_;

  private java.lang.Object value_ = "";

  public boolean hasFirst() {
    return((bits_ & 0x00000001) == 0x00000001);
  }

  /**
   * Decodes stored bytes as UTF-8 once and caches the String; getFirstBytes does the reverse.
   */
  public String getFirst() {
    java.lang.Object ref = value_;
    if(!(ref instanceof String)) {
      String s = ((ByteString)ref).toStringUtf8();
      value_ = s;
      return s;
    }else {
      return((String)ref);
    }
  }

  public ByteString getFirstBytes() {
    java.lang.Object ref = value_;
    if(ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      value_ = b;
      return b;
    }else {
      return((ByteString)ref);
    }
  }

  public StringListValueBuilder setValue(String value) {
    if(value == null) {
      throw new NullPointerException();
    }
    bits_ |= 0x00000001;
    value_ = value;
    onChanged();
    return this;
  }

  public StringListValueBuilder clearValue() {
    bits_ = (bits_ & ~0x00000001);
    value_ = TextList.getDefaultInstance().getFirst();
    onChanged();
    return this;
  }

  public StringListValueBuilder setValueBytes(ByteString value) {
    if(value == null) {
      throw new NullPointerException();
    }
    bits_ |= 0x00000001;
    value_ = value;
    onChanged();
    return this;
  }

  /**
   * Starts as the shared empty list; every write must be preceded by ensureValuesIsMutable.
   */
  private LazyStringList values_ = LazyStringArrayList.EMPTY;

  private void ensureValuesIsMutable() {
    // Copies at most once per ownership period: while bit 0x2 is set the list belongs to this
    // builder and is written in place.
    if(!((bits_ & 0x00000002) == 0x00000002)) {
      values_ = new LazyStringArrayList(values_);
      bits_ |= 0x00000002;
    }
  }

  public List<String> getItemsList() {
    // Read-only view over the live list, so it reflects later changes made through this builder.
    return Collections.unmodifiableList(values_);
  }

  public int getItemsCount() {
    return values_.size();
  }

  public String getItems(int index) {
    return values_.get(index);
  }

  public ByteString getItemsBytes(int index) {
    return values_.getByteString(index);
  }

  /**
   * The list's own set checks the index, so an out-of-range index throws only after the list has
   * already been made mutable.
   */
  public StringListValueBuilder setValues(int index, String value) {
    if(value == null) {
      throw new NullPointerException();
    }
    ensureValuesIsMutable();
    values_.set(index, value);
    onChanged();
    return this;
  }

  public StringListValueBuilder addValues(String value) {
    if(value == null) {
      throw new NullPointerException();
    }
    ensureValuesIsMutable();
    values_.add(value);
    onChanged();
    return this;
  }

  public StringListValueBuilder addAllValues(Iterable<String> values) {
    ensureValuesIsMutable();
    GeneratedMessage.Builder.addAll(values, values_);
    onChanged();
    return this;
  }

  public StringListValueBuilder clearValues() {
    // Resets to the shared empty list; the single string field and bit 0x1 are left as they were.
    values_ = LazyStringArrayList.EMPTY;
    bits_ = (bits_ & ~0x00000002);
    onChanged();
    return this;
  }

  public StringListValueBuilder addValuesBytes(ByteString value) {
    if(value == null) {
      throw new NullPointerException();
    }
    ensureValuesIsMutable();
    values_.add(value);
    onChanged();
    return this;
  }

  static StringListValueBuilder newBuilder() {
    return create();
  }

  // Lets the message class create a builder attached to a parent.
  StringListValueBuilder(Object parent, BuilderAccess marker) {
    this(parent);
  }

}
