/*
 * Represents a protobuf message that carries a single repeated field 1 of Sample messages.
 * Instances are built in one of two ways: by the stream-reading constructor, which PARSER and the
 * static parseFrom overloads reach, or by BatchBuilder, which uses the package-level constructor
 * together with setItems and itemsOf. isInitialized and getSerializedSize cache their results, so
 * items must not change after either is called. When AgentState.flowMode is non-zero, parsing ends
 * after one tag and each loop over items stops after its first element.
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
import com.google.protobuf.Descriptors.Descriptor;

public final class SampleList
      extends GeneratedMessage implements SampleListOrBuilder {
    // Use newBuilder() to construct.
    private SampleList(final GeneratedMessage.Builder<?> builder) {
        super(builder);
        // Carries over the builder's unrecognised fields so writeTo re-emits them.
        this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only by the static block, which then calls initFields.
     */
    private SampleList(final boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    private static final SampleList defaultInstance;
    public static SampleList getDefaultInstance() {
        return defaultInstance;
    }

    public SampleList getDefaultInstanceForType() {
        return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }
    private SampleList(final CodedInputStream input,
                   final ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
        // Captured once so the whole parse follows one mode.
        int flowMode = AgentState.flowMode;
        // Starts from an empty list, so input with no field 1 yields zero samples.
        initFields();
        // Bit 0x1 records that this parse allocated its own items list.
        int mutable_bitField0_ = 0;
        final UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
              // Tag 10 is field 1 with the length-delimited wire type (1 shifted left by three, OR
              // 2); 0 marks the end of input.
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
                  // Keeps unrecognised tags; a false result ends the loop.
                  if (parseUnknownField(input, unknownFields,
                                         extensionRegistry, tag)) {
                    break;
                }
                done = true;
                if (flowMode == 0) {
                    break;
                }
                // falls through
                case 10:
                  // The first sample allocates a new list in place of the immutable empty one.
                  if (((mutable_bitField0_ & 0x00000001) != 0x00000001)) {
                      items = new ArrayList<Sample>();
                      mutable_bitField0_ |= 0x00000001;
                }
                // Each occurrence of field 1 appends one Sample parsed by Sample.PARSER.
                items.add(input.readMessage(Sample.PARSER, extensionRegistry));
              }
              // A non-zero flow mode stops after a single tag.
              if (flowMode != 0) {
                  break;
              }
            }
        } catch (final InvalidProtocolBufferException e) {
          // Attaches the partial message to the exception.
          throw e.setUnfinishedMessage(this);
        } catch (final IOException e) {
          // Wraps other read failures as InvalidProtocolBufferException.
          throw new InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
        } finally {
          // Wraps the list only if this parse created it.
          if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
            items = Collections.unmodifiableList(items);
        }
        // Runs on failure as well, so a partial message keeps its unknown fields.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
        }
    }
    public static final Descriptor getDescriptor() {
        return ApiDescriptors.getSecondMessageDescriptor();
    }

    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return ApiDescriptors.getSecondMessageAccessorTable().ensureFieldAccessorsInitialized(
                SampleList.class, BatchBuilder.class);
    }

    /**
     * Public, static and not final, so callers share this single parser instance.
     */
    public static Parser<SampleList> PARSER = new BatchParser();

        public Parser<SampleList> getParserForType() {
        return PARSER;
    }
    public static final int ITEMS_FIELD_NUMBER = 1;
    private List<Sample> items;

    /**
     * Returns the stored list directly; after parsing it is unmodifiable once any sample was read.
     */
    public List<Sample> getSamplesList() {
      return items;
    }
    public List<? extends SampleOrBuilder> getSamplesOrBuilderList() {
      return items;
    }
    public int getSamplesCount() {
      return items.size();
    }
    public Sample getSamples(final int index) {
        return items.get(index);
    }
    public SampleOrBuilder getSamplesOrBuilder(
        final int index) {
  return items.get(index);
    }
    private void initFields() {
      items = Collections.emptyList();
    }
    /**
     * -1 means not yet checked, 0 means invalid and 1 means valid.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
            int flowMode = AgentState.flowMode;
      final byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) {
          return isInitialized == 1;
}
      // The list is valid only if each sample is; an empty list is valid.
      for (int i = 0; i < getSamplesCount(); i++) {
          if (!getSamples(i).isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
          }
          // With a non-zero flow mode, only the first sample is checked.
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
    // Fills the cached size before writing; the value itself is discarded.
    final int unused = getSerializedSize();
    // Each sample is written as its own field 1 entry.
    for (int i = 0; i < items.size(); i++) {
        output.writeMessage(1, items.get(i));
        if (flowMode != 0) {
            break;
        }
    }
    getUnknownFields().writeTo(output);
}
    /**
     * -1 means not yet computed.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
    int flowMode = AgentState.flowMode;
    int cachedSize = memoizedSerializedSize;
    if (cachedSize != -1) {
    return cachedSize;
}

    // Example: one sample whose own size is 2 adds a tag byte, a length byte and the 2 bytes,
    // giving 4.
    cachedSize = 0;
    for (int i = 0; i < items.size(); i++) {
    cachedSize += CodedOutputStream
    .computeMessageSize(1, items.get(i));
    if (flowMode != 0) {
        break;
    }
}
        // Includes the unknown fields, matching what writeTo writes.
        cachedSize += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = cachedSize;
        return cachedSize;
    }

    private static final long serialVersionUID = 0L;

        @Override
        protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

        /**
         * The parseFrom overloads all delegate to PARSER, with or without an extension registry.
         */
        public static SampleList parseFrom(final ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
        public static SampleList parseFrom(
        final ByteString data,
        final ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
}
        public static SampleList parseFrom(final byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
        public static SampleList parseFrom(
        final byte[] data,
         final ExtensionRegistryLite extensionRegistry)
         throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
        public static SampleList parseFrom(final InputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }
        public static SampleList parseFrom(
        final InputStream input,
        final ExtensionRegistryLite extensionRegistry)
        throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
        /**
         * Reads a varint length prefix first, then that many message bytes.
         */
        public static SampleList parseDelimitedFrom(final InputStream input)
            throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }
        public static SampleList parseDelimitedFrom(
        final InputStream input,
        final ExtensionRegistryLite extensionRegistry)
        throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
        public static SampleList parseFrom(final CodedInputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }
        public static SampleList parseFrom(
            final CodedInputStream input, final ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
        public static BatchBuilder newBuilder() {
        return BatchBuilder.newBuilderInstance();
    }
        public BatchBuilder newBuilderForType() {
        return newBuilder();
    }
        /**
         * Copies the prototype's samples into a new builder through mergeBatch.
         */
        public static BatchBuilder newBuilder(final SampleList prototype) {
        return newBuilder().mergeBatch(prototype);
    }
        public BatchBuilder toBuilder() {
        return newBuilder(this);
    }
    @Override
    protected BatchBuilder newBuilderForType(final BuilderParent parent) {
        // Passes null as the second argument to the BatchBuilder constructor.
        return new BatchBuilder(parent, null);
    }

    // Package-level access for the parser and builder classes.
    SampleList(final CodedInputStream input,
               final ExtensionRegistryLite extensionRegistry,
               final BuilderAccess marker)
                    throws InvalidProtocolBufferException {
        // Delegates to the private stream constructor; the marker only picks this overload.
        this(input, extensionRegistry);
    }

    /**
     * Both this method and shouldUseFieldBuilders return the inherited alwaysUseFieldBuilders
     * flag.
     */
    static boolean useFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    SampleList(final GeneratedMessage.Builder builder, final BuilderAccess marker) {
        this(builder);
    }

    /**
     * Replaces the list without copying or wrapping it, so the message shares the caller's list.
     */
    static List setItems(final SampleList message, final List items) {
        message.items = items;
        return items;
    }

    /**
     * Returns the live list, not a copy.
     */
    static List itemsOf(final SampleList message) {
        return message.items;
    }

    static boolean shouldUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    static {
        // Creates the empty default instance once, at class load.
        defaultInstance = new SampleList(true);
        defaultInstance.initFields();
    }
}
