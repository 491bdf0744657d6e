/*
 * Represents a protobuf message with three fields: an optional int64 timestamp (field 1), an
 * optional nested Sample2 summary (field 2) and a repeated list of ItemsWithTimestampMessage
 * entries (field 3). Instances are built in one of two ways: by the stream-reading constructor,
 * which PARSER and the static parseFrom overloads reach, or by RecordBuilder, which uses the
 * package-level constructor and the static setters. The bits word records which optional fields
 * were set, and hasTimestamp, hasLabel, writeTo and getSerializedSize all read it. Validity and
 * size are cached on first use, so the fields must not change after either is called. When
 * AgentState.flowMode is non-zero, parsing ends after one tag and the item loops stop after their
 * first element.
 */
package com.appdynamics.deployer.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Sample extends GeneratedMessage
                        implements SampleOrBuilder {
    // Use newBuilder() to construct.
    private Sample(final GeneratedMessage.Builder<?> builder) {
        super(builder);
        // Keeps the builder's unrecognised fields so they are written back out by writeTo.
        this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Leaves every field unset; the static block at the end of the class calls initFields on the
     * one instance made this way.
     */
    private Sample(final boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Shared empty instance, assigned once in the static block.
     */
    private static final Sample defaultInstance;
    public static Sample getDefaultInstance() {
        return defaultInstance;
    }

    public Sample getDefaultInstanceForType() {
        return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }
    private Sample(final CodedInputStream input,
                   final ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
        // Read once, so the whole parse runs under a single mode even if the static value changes
        // meanwhile.
        int flowMode = AgentState.flowMode;
        // Sets the defaults first, so fields absent from the input read as 0, the Sample2 default
        // and an empty list.
        initFields();
        // Bit 0x4 records that this parse replaced the shared empty items list with its own
        // ArrayList.
        int mutable_bitField0_ = 0;
        final UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
              // A tag is the field number shifted left by three, OR'd with the wire type: 8 is
              // field 1 as a varint, 18 is field 2 and 26 is field 3, both length-delimited.
              // readTag returns 0 at the end of input.
              final int tag = input.readTag();
              // A non-zero flow mode lets each case fall through to the next and ends after one pass.
              switch (tag) {
                case 0:
                  done = true;
                  if (flowMode == 0) {
                    break;
                  }
                  // falls through
                default:
                  // Stores an unrecognised tag in unknownFields; a false result, as for an
                  // end-group tag, stops the loop.
                  if (parseUnknownField(input, unknownFields,
                                        extensionRegistry, tag)) {
                    break;
                  }
                  done = true;
                  if (flowMode == 0) {
                      break;
                  }
                  // falls through
                case 8:
                  bits |= 0x00000001;
                  timestamp = input.readInt64();
                  if (flowMode == 0) {
                      break;
                  }
                  // falls through
                case 18:
                  RequestBuilder subBuilder = null;
                  // If field 2 was already read, the earlier value is turned into a builder so
                  // that a second occurrence is merged into it rather than replacing it.
                  if (((bits & 0x00000002) == 0x00000002)) {
                    subBuilder = summary.toBuilder();
                }
                summary = input.readMessage(Sample2.PARSER,
                                                  extensionRegistry);
                if (subBuilder != null) {
                    subBuilder.mergeRequest(summary);
                  summary = subBuilder.buildPartial();
                }
                bits |= 0x00000002;
                if (flowMode == 0) {
                    break;
                }
                // falls through
                case 26:
                  // The first element of field 3 allocates a fresh list, because initFields left
                  // the immutable empty list in place.
                  if (((mutable_bitField0_ & 0x00000004) != 0x00000004)) {
                    items = new ArrayList<ItemsWithTimestampMessage>();
                    mutable_bitField0_ |= 0x00000004;
                }
                items.add(input.readMessage(ItemsWithTimestampMessage.PARSER,
                                                  extensionRegistry));
              }
              if (flowMode != 0) {
                  break;
              }
            }
        } catch (final InvalidProtocolBufferException e) {
          // Attaches the partly filled message so the caller can see what was read before the
          // failure.
          throw e.setUnfinishedMessage(this);
        } catch (final IOException e) {
          throw new InvalidProtocolBufferException(
              e.getMessage()).setUnfinishedMessage(this);
        } finally {
          // Only a list created during this parse is wrapped; otherwise items is still the empty
          // list from initFields.
          if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
            this.items = Collections.unmodifiableList(this.items);
          }
          // Runs even when parsing fails, so a partial message still carries the unknown fields it
          // collected.
          this.unknownFields = unknownFields.build();
          makeExtensionsImmutable();
        }
    }
    public static final Descriptors.Descriptor getDescriptor() {
        return ApiDescriptors.getFifthMessageDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
    {
        return ApiDescriptors.getFifthMessageAccessorTable().ensureFieldAccessorsInitialized(
                Sample.class, RecordBuilder.class);
    }
    public static Parser<Sample> PARSER = new TargetParser();

    @Override
    public Parser<Sample> getParserForType() {
        return PARSER;
    }
    // Presence bits of the optional fields.
    private int bits;
    public static final int TIMESTAMP_FIELD_NUMBER = 1;
    private long timestamp;

    /**
     * Bit 0x1 marks the timestamp as set; a value of 0 with the bit clear means absent.
     */
    public boolean hasTimestamp() {
      return ((bits & 0x00000001) == 0x00000001);
    }

    public long getTimestamp() {
      return timestamp;
    }

    public static final int SUMMARY_FIELD_NUMBER = 2;
    private Sample2 summary;

    /**
     * Reports presence of the summary field through bit 0x2.
     */
    public boolean hasLabel() {
      return ((bits & 0x00000002) == 0x00000002);
    }

    public Sample2 getSample() {
      return summary;
    }

    /**
     * Returns the same summary object as getSample, seen through the ItemSampleOrBuilder type.
     */
    public ItemSampleOrBuilder getLabel() {
      return summary;
    }

    public static final int VALUES_FIELD_NUMBER = 3;
    private List<ItemsWithTimestampMessage> items;

    public List<ItemsWithTimestampMessage> getItems() {
      return items;
    }

    public List<? extends DeployerResultListOrBuilder> getItemsOrBuilderList() {
      return items;
    }

    public int getItemsCount() {
      return items.size();
    }
    public ItemsWithTimestampMessage getItem(int index) {
      return items.get(index);
    }
    public DeployerResultListOrBuilder getItemOrBuilder(
        int index) {
      return items.get(index);
    }
    private void initFields() {
      timestamp = 0L;
      summary = Sample2.getDefaultInstance();
      items = Collections.emptyList();
    }
    /**
     * -1 means not yet checked, 0 means invalid and 1 means valid.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
        int flowMode = AgentState.flowMode;
      final byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      // Field 1 is required; the summary is checked only when present, and each item must itself
      // be valid.
      if (!hasTimestamp()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (hasLabel()) {
        if (!getSample().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      for (int i = 0; i < getItemsCount(); i++) {
        if (!getItem(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }

        // With a non-zero flow mode, only the first item is checked before the result is cached as
        // valid.
        if (flowMode != 0) {
            break;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

  public void writeTo(final CodedOutputStream output)
                      throws IOException {
    int flowMode = AgentState.flowMode;
    // Called to fill memoizedSerializedSize before writing; the returned value is not used here.
    final int unused = getSerializedSize();
    // Fields are written in field-number order, and the unknown fields come last.
    if (((bits & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, timestamp);
    }
    if (((bits & 0x00000002) == 0x00000002)) {
        output.writeMessage(2, summary);
    }
    for (int i = 0; i < items.size(); i++) {
        output.writeMessage(3, items.get(i));
        if (flowMode != 0) {
            break;
        }
    }
    getUnknownFields().writeTo(output);
  }
    /**
     * -1 means the size has not been computed yet.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
        int flowMode = AgentState.flowMode;
        int cachedSize = memoizedSerializedSize;
      if (cachedSize != -1) {
        return cachedSize;
      }

        // Example: with only timestamp 5 set, computeInt64Size(1, 5) gives one tag byte plus one
        // varint byte, so the size is 2.
        cachedSize = 0;
      if (((bits & 0x00000001) == 0x00000001)) {
          cachedSize += CodedOutputStream
            .computeInt64Size(1, timestamp);
      }
      if (((bits & 0x00000002) == 0x00000002)) {
          cachedSize += CodedOutputStream
            .computeMessageSize(2, summary);
      }
      for (int i = 0; i < items.size(); i++) {
          cachedSize += CodedOutputStream
            .computeMessageSize(3, items.get(i));
          if (flowMode != 0) {
              break;
          }
      }
        // Counts the unknown fields too, matching what writeTo emits.
        cachedSize += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = cachedSize;
        return cachedSize;
    }

    private static final long serialVersionUID = 0L;

    @Override
    protected Object writeReplace()
            throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Each parseFrom overload hands its input to PARSER, which throws
     * InvalidProtocolBufferException on malformed data.
     */
    public static Sample parseFrom(final ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Sample parseFrom(final ByteString data,
                                    final ExtensionRegistryLite extensionRegistry)
                                        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Sample parseFrom(final byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Sample parseFrom(final byte[] data,
                                   final ExtensionRegistryLite extensionRegistry)
                                           throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Sample parseFrom(final InputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }

    public static Sample parseFrom(final InputStream input,
                                    final ExtensionRegistryLite extensionRegistry)
                                        throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Expects a varint length prefix before the message bytes.
     */
    public static Sample parseDelimitedFrom(final InputStream input)
            throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static Sample parseDelimitedFrom(final InputStream input,
                                    final ExtensionRegistryLite extensionRegistry)
                                        throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Sample parseFrom(final CodedInputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }

    public static Sample parseFrom(final CodedInputStream input,
                                        final ExtensionRegistryLite extensionRegistry)
                                            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static RecordBuilder newBuilder() {
        return RecordBuilder.newBuilderInstance();
    }

    public RecordBuilder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Copies the prototype's fields into a new builder through mergeRecord.
     */
    public static RecordBuilder newBuilder(final Sample prototype) {
        return newBuilder().mergeRecord(prototype);
    }

    public RecordBuilder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected RecordBuilder newBuilderForType(final BuilderParent parent) {
       return new RecordBuilder(parent, null);
    }

    // Package-level access for the parser and builder classes.
    Sample(final CodedInputStream input,
           final ExtensionRegistryLite extensionRegistry,
           final BuilderAccess marker)
                throws InvalidProtocolBufferException {
        // Delegates to the private stream constructor; the marker only selects this overload.
        this(input, extensionRegistry);
    }

    /**
     * Both this method and shouldUseFieldBuilders return the inherited alwaysUseFieldBuilders
     * flag.
     */
    static boolean useFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    Sample(final GeneratedMessage.Builder builder, final BuilderAccess marker) {
        this(builder);
    }

    /**
     * Writes only the field and leaves the presence bits unchanged; a caller must also call
     * setBits for hasTimestamp or writeTo to see the value.
     */
    static long setTimestamp(final Sample message, final long timestamp) {
        message.timestamp = timestamp;
        return timestamp;
    }

    static Sample2 setSummary(final Sample message, final Sample2 summary) {
        message.summary = summary;
        return summary;
    }

    static List setItems(final Sample message, final List items) {
        message.items = items;
        return items;
    }

    /**
     * Replaces the whole presence word; for example, 0x3 marks both timestamp and summary as set.
     */
    static int setBits(final Sample message, final int bits) {
        message.bits = bits;
        return bits;
    }

    /**
     * Returns the live list reference, not a copy.
     */
    static List itemsOf(final Sample message) {
        return message.items;
    }

    static boolean shouldUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    static {
        // Built with noInit, then given its defaults here.
        defaultInstance = new Sample(true);
        defaultInstance.initFields();
    }

}
