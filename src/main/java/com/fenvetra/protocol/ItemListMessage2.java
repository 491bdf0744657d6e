/*
 * Represents an immutable protocol-buffer message holding one repeated message field, number 2, of
 * InfoMessage entries. The stream constructor appends each tag-18 record to a list that is frozen
 * once reading stops; unknown tags are kept and written back after the entries. Other package
 * classes reach the list through the static setItems and getItems. writeTo and getSerializedSize
 * walk the list in order, and the computed size is memoized. All static parse methods delegate to
 * PARSER, and builders are RepeatedItemsBuilder instances.
 */
package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemListMessage2 extends GeneratedMessage implements
    EntryListOrBuilder2 {
  private static final long serialVersionUID = 0L;

  /**
   * Keeps the builder's unknown fields so writeTo emits them again.
   */
  private ItemListMessage2(GeneratedMessage.Builder<?> builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Used only by the static initializer; unknown fields start empty.
   */
  private ItemListMessage2(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance();}

  private static final ItemListMessage2 defaultInstance;
  public static ItemListMessage2 getDefaultInstance() {
    return defaultInstance;
  }

  public ItemListMessage2 getDefaultInstanceForType() {
    return defaultInstance;
  }

  private final UnknownFieldSet unknownFields;
  @Override
  public final UnknownFieldSet
      getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Reads tags until tag 0 or an end-group tag. 18 is field 2 with the length-delimited wire type,
   * two shifted left by three plus two; any other tag, including field 1, goes into the
   * unknown-field set.
   */
  private ItemListMessage2(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    initFields();
    // Bit 0x1 records that items was replaced by a fresh ArrayList during this parse.
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        final int tag = input.readTag();
        switch (tag) {
        case 0:
          done = true;
          break;
        default: {
          if (!parseUnknownField(input, unknownFields,
                                      extensionRegistry, tag)) {
            done = true;
          }
          break;
        }
        case 18: {
          // The empty list from initFields cannot be added to, so the first entry creates an
          // ArrayList; later entries append, keeping wire order.
          if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
            items = new ArrayList<InfoMessage>();
            mutable_bitField0_ |= 0x00000001;
          }
          items.add(input.readMessage(InfoMessage.PARSER, extensionRegistry));
          break;
        }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly parsed message to the exception for callers that want what was read.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Runs even on failure, so a list built here is always frozen and unknown fields are always
      // kept.
      if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
        items = Collections.unmodifiableList(items);
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    return ProtoDescriptors4.getItemListMessage2Descriptor();
  }

  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds reflective field access to this class and RepeatedItemsBuilder.
    return ProtoDescriptors4.getItemListMessage2FieldAccessorTable()
        .ensureFieldAccessorsInitialized(
            ItemListMessage2.class, RepeatedItemsBuilder.class);
  }

  public static Parser<ItemListMessage2> PARSER =
      new QhParser();

  public Parser<ItemListMessage2> getParserForType() {
    return PARSER;
  }

  public static final int ITEMS_FIELD_NUMBER = 2;
  /**
   * Holds the shared empty list, an unmodifiable list from parsing, or whatever setItems stored.
   */
  private List<InfoMessage> items;

  public List<InfoMessage> getEntryList() {
    return items;
  }

  public List<? extends EntryOrBuilder4>
      getEntryOrBuilderList() {
    return items;
  }

  /**
   * Zero for a message with no entries, including the default instance.
   */
  public int getEntryCount() {
    return items.size();
  }

  /**
   * Throws IndexOutOfBoundsException for an index outside 0 to getEntryCount() minus one.
   */
  public InfoMessage getEntry(int index) {
    return items.get(index);
  }

  public EntryOrBuilder4 getEntryOrBuilder(
      int index) {
    return items.get(index);
  }

  private void initFields() {
    items = Collections.emptyList();
  }
  /**
   * -1 means unknown; with no required fields the check always ends true.
   */
  private byte memoizedIsInitialized = -1;

  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    memoizedIsInitialized = 1;
    return true;
  }

  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Fills the size memo; the returned value is not needed here.
    getSerializedSize();
    for (int i = 0; i < items.size(); i++) {
      output.writeMessage(2, items.get(i));
    }
    getUnknownFields().writeTo(output);
  }

  /**
   * -1 means not yet computed; nothing in this class resets it, so it holds the size from the
   * first call.
   */
  private int memoizedSerializedSize = -1;

  public int getSerializedSize() {
    final int size = memoizedSerializedSize;
            if (size != -1) return size;

    int size_1 = 0;
    // Example: two entries whose encodings are 3 and 200 bytes cost 1+1+3 = 5 and 1+2+200 = 203,
    // since a length of 200 needs a two-byte varint, giving 208 before unknown fields.
    for (int i = 0; i < items.size(); i++) {
      size_1 += CodedOutputStream
        .computeMessageSize(2, items.get(i));
    }
    size_1 += getUnknownFields().getSerializedSize();
    memoizedSerializedSize = size_1;
    return size_1;
  }

  @Override
  protected Object writeReplace()
      throws java.io.ObjectStreamException {
    return super.writeReplace();
  }

  /**
   * Every parse overload delegates to PARSER; those without a registry parse with no extensions,
   * and parseDelimitedFrom first reads a varint length prefix.
   */
  public static ItemListMessage2 parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ItemListMessage2 parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ItemListMessage2 parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ItemListMessage2 parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ItemListMessage2 parseFrom(InputStream input)
      throws IOException {
    return PARSER.parseFrom(input);
  }
  public static ItemListMessage2 parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static ItemListMessage2 parseDelimitedFrom(InputStream input)
      throws IOException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static ItemListMessage2 parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static ItemListMessage2 parseFrom(
      CodedInputStream input)
      throws IOException {
    return PARSER.parseFrom(input);
  }
  public static ItemListMessage2 parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  /**
   * newBuilder(prototype) copies the message into a fresh builder through mergeItems, and
   * toBuilder does this for the current message.
   */
  public static RepeatedItemsBuilder newBuilder() { return RepeatedItemsBuilder.newRepeatedItemsBuilder(); }
  public RepeatedItemsBuilder newBuilderForType() { return newBuilder(); }
  public static RepeatedItemsBuilder newBuilder(ItemListMessage2 prototype) {
    return newBuilder().mergeItems(prototype);
  }
  public RepeatedItemsBuilder toBuilder() { return newBuilder(this); }

  @Override
  protected RepeatedItemsBuilder newBuilderForType(
      BuilderParent parent) {
    // Creates a builder attached to a parent for nested editing; the second argument is null.
    RepeatedItemsBuilder builder = new RepeatedItemsBuilder(parent, null);
    return builder;
  }

  // Lets the parser class of this package use the private stream constructor.
  ItemListMessage2(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry,
      BuilderMarker tag)
      throws InvalidProtocolBufferException {
    this(input, extensionRegistry);
  }

  /**
   * Exposes the inherited alwaysUseFieldBuilders flag to package classes; useFieldBuilders returns
   * the same value.
   */
  static boolean alwaysUseFieldBuilders() {
    return alwaysUseFieldBuilders;
  }

  // Lets the builder class of this package use the private builder constructor.
  ItemListMessage2(GeneratedMessage.Builder builder, BuilderMarker tag) {
    this(builder);
  }

  /**
   * Stores the list as given, with no copy or freezing here, and returns it; getEntryList,
   * getSerializedSize and writeTo then use it.
   */
  static List setItems(ItemListMessage2 message, List value)
  {
    message.items = value;

    return value;
  }

  static List getItems(ItemListMessage2 message)
  {
    return message.items;
  }

  static boolean useFieldBuilders() {
    return alwaysUseFieldBuilders;
  }

  static
  {
    // The default instance has an empty list and no unknown fields, so it serializes to zero
    // bytes.
    defaultInstance = new ItemListMessage2(true);
    defaultInstance.initFields();
  }
}
