/*
 * Immutable protobuf message holding one repeated field, number 1, whose elements are
 * MachineSnapshotPolicyConfig messages. The stream constructor collects each length-delimited
 * element into a list and makes that list unmodifiable once parsing ends. The getItems* accessors,
 * writeTo and getSerializedSize all read that same list. Instances come from the static parseFrom
 * overloads, which delegate to PARSER, or from an ItemListBuilder, and the serialized size is
 * cached on first use.
 */
package com.appdynamics.agent.api;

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

import java.io.ObjectStreamException;

public final class MachineSnapshotList extends GeneratedMessage
    implements ItemListOrBuilder {
  // Use MachineSnapshotList.newBuilder() to construct.
  MachineSnapshotList(GeneratedMessage.Builder<?> builder) {
    super(builder);
    // Keeps the builder's unknown fields so that writeTo emits them after the elements.
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Used only by the static initializer to build the default instance, with an empty unknown-field
   * set.
   */
  private MachineSnapshotList(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

  private static final MachineSnapshotList defaultInstance;
  public static MachineSnapshotList getDefaultInstance() {
    return defaultInstance;
  }

  public MachineSnapshotList getDefaultInstanceTyped() {
    return defaultInstance;
  }

  private final UnknownFieldSet unknownFields;
  public final UnknownFieldSet
      getUnknownFields() {
    return this.unknownFields;
  }
  MachineSnapshotList(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // initFields sets snapshots to the shared empty list, and input with no field-1 entries keeps
    // that list.
    initFields();
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // Tag 10 is field 1 with wire type 2 (length-delimited). Any other tag is stored as an
        // unknown field, and a false return from parseUnknownField means an end-group tag, which
        // ends the loop.
        int tag = input.readTag();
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
          case 10: {
            // The mutable list is created only when the first element arrives, and bit 0x1 of
            // mutable_bitField0_ records that. This keeps the shared empty default from ever being
            // added to.
            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
              snapshots = new java.util.ArrayList<com.appdynamics.agent.api.MachineSnapshotPolicyConfig>();
              mutable_bitField0_ |= 0x00000001;
            }
            // Each element is read as a nested length-prefixed message by its own parser. Wire
            // order is preserved in the list, and duplicates are kept.
            snapshots.add(input.readMessage(MachineSnapshotPolicyConfig.PARSER, extensionRegistry));
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // On a malformed stream, the partly filled message, including any elements already read, is
      // attached to the exception.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Plain I/O failures are wrapped, so the constructor throws only
      // InvalidProtocolBufferException.
      throw new InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure. Only a list this constructor created is wrapped, because
      // the empty default from initFields is already immutable.
      if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
        snapshots = java.util.Collections.unmodifiableList(snapshots);
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getSnapshotListDescriptor() {
    return ApiDescriptors.getSampleDescriptor();
  }

  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return ApiDescriptors.getSampleAccessorTable()
        .ensureFieldAccessorsInitialized(
            MachineSnapshotList.class, ItemListBuilder.class);
  }

  public static Parser<MachineSnapshotList> PARSER =
      new GroupParser();
  public Parser<MachineSnapshotList> getParserForType() { return PARSER; }

  public static final int SNAPSHOTS_FIELD_NUMBER = 1;
  /**
   * Elements are held in the order they were read.
   */
  java.util.List<com.appdynamics.agent.api.MachineSnapshotPolicyConfig> snapshots;
  public java.util.List<com.appdynamics.agent.api.MachineSnapshotPolicyConfig> getItemsList() {
    return snapshots;
  }
  /**
   * Returns the same list object as getItemsList, typed for read-only element access.
   */
  public java.util.List<? extends com.appdynamics.agent.api.SnapshotEnvelopeOrBuilder>
      getItemsOrBuilderList() {
    return snapshots;
  }
  public int getItemsCount() {
    return snapshots.size();
  }
  /**
   * An index outside 0 to getItemsCount()-1 makes the list throw IndexOutOfBoundsException.
   */
  public com.appdynamics.agent.api.MachineSnapshotPolicyConfig getItems(int index) {
    return snapshots.get(index);
  }
  public com.appdynamics.agent.api.SnapshotEnvelopeOrBuilder getItemsOrBuilder(
      int index) {
    return snapshots.get(index);
  }

  private void initFields() {
    snapshots = java.util.Collections.emptyList();
  }
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    memoizedIsInitialized = 1;
    return true;
  }

  private int memoizedSerializedSize = -1;
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    // Sizing first caches this message's total. While computing it, each element is asked for its
    // own size, which writeMessage also needs for its length prefix.
    getSerializedSize();
    // Elements are written in list order. Each one is written as tag 10, then a varint length,
    // then the element's bytes.
    for (int i = 0; i < snapshots.size(); i++) {
      output.writeMessage(1, snapshots.get(i));
    }
    getUnknownFields().writeTo(output);
  }

  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // An element whose own size is 5 costs 1 tag byte, 1 length byte and 5 body bytes. Two such
    // elements therefore add 14 bytes, and an empty list adds nothing.
    for (int i = 0; i < snapshots.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(1, snapshots.get(i));
    }
    // Unknown fields kept from parsing are counted last, matching where writeTo emits them.
    size += getUnknownFields().getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  private static final long serialVersionUID = 0L;
  @java.lang.Override
  protected Object writeReplace() throws ObjectStreamException {
    return super.writeReplace();
  }

  public static MachineSnapshotList parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static MachineSnapshotList parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static MachineSnapshotList parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static MachineSnapshotList parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static MachineSnapshotList parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return PARSER.parseFrom(input);
  }
  public static MachineSnapshotList parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  /**
   * The delimited forms first read a varint length prefix, then parse exactly that many bytes as
   * one list.
   */
  public static MachineSnapshotList parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static MachineSnapshotList parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static MachineSnapshotList parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return PARSER.parseFrom(input);
  }
  public static MachineSnapshotList parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  public static ItemListBuilder newBuilder() { return ItemListBuilder.create(); }
  public ItemListBuilder createBuilder() { return newBuilder(); }
  public static ItemListBuilder newBuilder(com.appdynamics.agent.api.MachineSnapshotList prototype) {
    // Starts from a fresh builder and copies the prototype's elements into it through
    // mergeItemList.
    return newBuilder().mergeItemList(prototype);
  }
  public ItemListBuilder toBuilderInstance() { return newBuilder(this); }

  @java.lang.Override
  protected ItemListBuilder newBuilderForType(
      BuilderParent parent) {
    // Creates a builder tied to a parent builder, used when this list is edited inside another
    // builder.
    ItemListBuilder builder = new ItemListBuilder(parent);
    return builder;
  }
  @java.lang.Override
  public Message.Builder toBuilder() { return toBuilderInstance(); }
  @java.lang.Override
  public Message.Builder newBuilderForType() { return createBuilder(); }
  @java.lang.Override
  public Message getDefaultInstanceForType() { return getDefaultInstanceTyped(); }

  static {
    // The default instance holds the shared empty list and no unknown fields.
    defaultInstance = new MachineSnapshotList(true);
    defaultInstance.initFields();
  }

  static boolean shouldUseFieldBuilders() {
    // Exposes the inherited alwaysUseFieldBuilders flag to the builders in this package.
    return alwaysUseFieldBuilders;
  }
}
