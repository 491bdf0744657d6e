/*
 * Holds one immutable protobuf message with ten fields: two nested messages, two repeated
 * name/value lists, a string label and five int64 values. The private stream constructor decodes
 * wire bytes tag by tag, records in bitField0 which optional fields arrived, and freezes the
 * repeated lists. The static parseFrom and parseDelimitedFrom overloads all delegate to PARSER.
 * getSerializedSize computes and caches the encoded length, and writeTo runs it first, then emits
 * fields in field-number order followed by unknown fields. Builders come from SnapshotBuilder2,
 * and package-level static setters let same-package code assign fields and the presence mask
 * directly.
 */
package com.fenvetra.protocol;

import appdynamics.pb.Common$NameValuePair;
import appdynamics.pb.Common$NameValuePairOrBuilder;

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

import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ReportMessage extends GeneratedMessage implements PropertyListOrBuilder2 {
    /**
     * These numbers match the tags used when parsing: tag = field number times 8 plus wire type.
     * So HEADER (1) with length-delimited type 2 becomes tag 10, and START_TIME (4) as a varint
     * becomes tag 32.
     */
    public static final int ENTRIES_FIELD_NUMBER = 3;
    public static final int EXTRAS_FIELD_NUMBER = 7;
    public static final int HEADER_FIELD_NUMBER = 1;
    public static final int END_TIME_FIELD_NUMBER = 5;
    public static final int START_TIME_FIELD_NUMBER = 4;
    public static final int DURATION_MILLIS_FIELD_NUMBER = 10;
    public static final int ERROR_COUNT_FIELD_NUMBER = 9;
    public static final int LABEL_FIELD_NUMBER = 6;
    public static final int FOOTER_FIELD_NUMBER = 2;
    public static final int SAMPLE_COUNT_FIELD_NUMBER = 8;
    /**
     * Shared parser that every static parseFrom and parseDelimitedFrom overload delegates to;
     * getParserForType also returns it.
     */
    public static Parser<ReportMessage> PARSER = new ReportMessageParser();
    /**
     * Singleton built in the static block with every field at its default; getDefaultInstance and
     * getDefaultInstanceForType return it.
     */
    private static final ReportMessage defaultInstance;
    private static final long serialVersionUID = 0L;
    /**
     * Wire fields whose tags this class does not handle; writeTo and getSerializedSize emit them
     * again after the known fields.
     */
    private final UnknownFieldSet unknownFields;
    private ServerInfo header;
    private NameValueSet footer;
    private List<Common$NameValuePair> entries;
    private long startTime;
    private long endTime;
    /**
     * Holds either a String or a ByteString; getLabel and getLabelBytes switch between the two
     * forms and cache the result here.
     */
    private Object label;
    private List<Common$NameValuePair> extras;
    private long sampleCount;
    private long errorCount;
    private long durationMillis;
    /**
     * Presence mask for the optional singular fields: 0x1 header, 0x2 footer, 0x4 startTime, 0x8
     * endTime, 0x10 label, 0x20 sampleCount, 0x40 errorCount, 0x80 durationMillis. The two
     * repeated lists have no bit here.
     */
    private int bitField0;
    /**
     * -1 means not yet computed; otherwise 1 stands for true and 0 for false.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 until getSerializedSize first runs, then the cached byte length.
     */
    private int memoizedSerializedSize = -1;

    static {
        // The boolean constructor skips initFields, so it is called here to give the singleton its
        // default field values.
        defaultInstance = new ReportMessage(true);
        defaultInstance.initFields();
    }

    /**
     * Construct from a builder.
     */
    private ReportMessage(GeneratedMessage.Builder<?> builder) {
        super(builder);
        // Only unknown fields come from the builder here; the other fields keep their Java
        // defaults unless assigned afterwards, for example through the static setters below.
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Constructor for the default instance.
     */
    private ReportMessage(boolean noInit) {
        // Leaves every other field unset; callers must follow with initFields, as the static block
        // does.
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Return the {@link ReportMessage} singleton.
     */
    public static ReportMessage getDefaultInstance() {
        return ReportMessage.defaultInstance;
    }

    @Override
    public ReportMessage getDefaultInstanceForType() {
        return ReportMessage.defaultInstance;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Constructor to setup fields from a stream.
     */
    private ReportMessage(
            CodedInputStream stream,
            ExtensionRegistryLite extensionRegistry
    ) throws InvalidProtocolBufferException {
        super();
        // The loop below repeats only while this is zero. With zero, each case ends in continue,
        // which re-tests the loop condition and then reaches the done check at the top.
        int flowMode = AgentState.flowMode;
        // Defaults go in first, so any field absent from the input reads as zero, an empty string,
        // an empty list or the nested default instance.
        this.initFields();
        // Local flags, separate from bitField0, that mark which repeated list has already been
        // replaced by a growable ArrayList during this parse; 0x4 is entries and 0x40 is extras.
        int mutableBitField0 = 0;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            do {
                if (done) {
                    break;
                }
                // readTag returns 0 at the end of input, which case 0 treats as the end of the
                // message.
                int tag = stream.readTag();
                switch (tag) {
                    case 0: {
                        done = true;
                        if (flowMode == 0) continue;
                    }
                    default: {
                        // parseUnknownField stores unrecognised tags in unknownFields and returns
                        // false for an end-group tag, which also ends the loop.
                        if (this.parseUnknownField(stream, unknownFields, extensionRegistry, tag)) continue;
                        done = true;
                        if (flowMode == 0) continue;
                    }
                    case 10: {
                        RecordMessageBuilder subBuilder = null;
                        // If a header already arrived earlier in the stream, the new occurrence is
                        // merged into it rather than replacing it, so two partial headers combine
                        // field by field.
                        if ((this.bitField0 & 0x1) == 1) {
                            subBuilder = this.header.toBuilder();
                        }
                        this.header = stream.readMessage(com.fenvetra.protocol.ServerInfo.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFromCounter(this.header);
                            this.header = subBuilder.buildPartial();
                        }
                        // Set after reading, so hasHeader reports true even when the nested
                        // message on the wire was empty.
                        this.bitField0 |= 0x1;
                        if (flowMode == 0) continue;
                    }
                    case 18: {
                        DetailsInfoBuilder subBuilder = null;
                        // Same merge rule as for the header: a repeated footer is merged into the
                        // earlier one.
                        if ((this.bitField0 & 0x2) == 2) {
                            subBuilder = this.footer.createBuilderFrom();
                        }
                        this.footer = stream.readMessage(com.fenvetra.protocol.NameValueSet.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.footer);
                            this.footer = subBuilder.buildPartial();
                        }
                        this.bitField0 |= 0x2;
                        if (flowMode == 0) continue;
                    }
                    case 26: {
                        // The first entry swaps the shared immutable empty list for a fresh
                        // ArrayList, and later tag-26 records append to it. Three records give a
                        // list of three in wire order.
                        if ((mutableBitField0 & 0x4) != 4) {
                            this.entries = new ArrayList<Common$NameValuePair>();
                            mutableBitField0 |= 0x4;
                        }
                        this.entries.add(stream.readMessage(Common$NameValuePair.PARSER, extensionRegistry));
                        if (flowMode == 0) continue;
                    }
                    case 32: {
                        this.bitField0 |= 0x4;
                        // Tag 32 is field 4 as a varint; setting the bit marks startTime present
                        // even when the value read is 0.
                        this.startTime = stream.readInt64();
                        if (flowMode == 0) continue;
                    }
                    case 40: {
                        this.bitField0 |= 0x8;
                        this.endTime = stream.readInt64();
                        if (flowMode == 0) continue;
                    }
                    case 50: {
                        this.bitField0 |= 0x10;
                        // Kept as raw bytes; UTF-8 decoding waits until getLabel is called.
                        this.label = stream.readBytes();
                        if (flowMode == 0) continue;
                    }
                    case 58: {
                        // Same lazy list creation as for entries, using the 0x40 flag for extras.
                        if ((mutableBitField0 & 0x40) != 64) {
                            this.extras = new ArrayList<Common$NameValuePair>();
                            mutableBitField0 |= 0x40;
                        }
                        this.extras.add(stream.readMessage(Common$NameValuePair.PARSER, extensionRegistry));
                        if (flowMode == 0) continue;
                    }
                    case 64: {
                        this.bitField0 |= 0x20;
                        this.sampleCount = stream.readInt64();
                        if (flowMode == 0) continue;
                    }
                    case 72: {
                        this.bitField0 |= 0x40;
                        this.errorCount = stream.readInt64();
                        if (flowMode == 0) continue;
                    }
                    case 80: {
                        this.bitField0 |= 0x80;
                        this.durationMillis = stream.readInt64();
                    }
                }
            } while (flowMode == 0);
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message to the exception, so callers can inspect what was
            // decoded before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are rewrapped, so this constructor throws only
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so the lists are wrapped even on a message
            // handed out as the unfinished result of an exception.
            if ((mutableBitField0 & 0x4) == 4) {
                this.entries = Collections.unmodifiableList(this.entries);
            }
            if ((mutableBitField0 & 0x40) == 64) {
                this.extras = Collections.unmodifiableList(this.extras);
            }
            // The unknown-field builder is frozen after the lists, in the same finally block.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors4.getReportMessageDescriptor();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the reflection table to this class and
        // SnapshotBuilder2 on first use.
        return ProtoDescriptors4.getReportMessageFieldAccessorTable().ensureFieldAccessorsInitialized(
                ReportMessage.class,
                SnapshotBuilder2.class
        );
    }

    @Override
    public Parser<ReportMessage> getParserForType() {
        return ReportMessage.PARSER;
    }

    @Override
    public boolean hasHeader() {
        // Only the presence bit decides this; getHeader still returns the default instance when it
        // is false.
        return (this.bitField0 & 0x1) == 1;
    }

    @Override
    public ServerInfo getHeader() {
        return this.header;
    }

    @Override
    public CounterOrBuilder getHeaderOrBuilder() {
        // The stored header serves as its own read-only view.
        return this.header;
    }

    @Override
    public boolean hasFooter() {
        return (this.bitField0 & 0x2) == 2;
    }

    @Override
    public NameValueSet getFooter() {
        return this.footer;
    }

    @Override
    public NameValueSetOrBuilder getFooterOrBuilder() {
        return this.footer;
    }

    @Override
    public List<Common$NameValuePair> getEntriesList() {
        // Returns the stored list itself; after stream parsing this is either an unmodifiable
        // wrapper or the shared empty list.
        return this.entries;
    }

    @Override
    public List<? extends Common$NameValuePairOrBuilder> getEntryOrBuilderList() {
        return this.entries;
    }

    @Override
    public int getEntriesCount() {
        return this.entries.size();
    }

    @Override
    public Common$NameValuePair getEntry(int index) {
        // List.get throws IndexOutOfBoundsException for an index outside 0 to getEntriesCount()
        // minus one.
        return this.entries.get(index);
    }

    @Override
    public Common$NameValuePairOrBuilder getEntryOrBuilder(int index) {
        return this.entries.get(index);
    }

    @Override
    public boolean hasStartTime() {
        return (this.bitField0 & 0x4) == 4;
    }

    @Override
    public long getStartTime() {
        return this.startTime;
    }

    @Override
    public boolean hasEndTime() {
        return (this.bitField0 & 0x8) == 8;
    }

    @Override
    public long getEndTime() {
        return this.endTime;
    }

    @Override
    public boolean hasLabel() {
        return (this.bitField0 & 0x10) == 16;
    }

    @Override
    public String getLabel() {
        // A ByteString label is decoded as UTF-8, and the String is cached only when the bytes are
        // valid UTF-8. Invalid bytes are decoded again on each call, with replacement characters,
        // and the raw bytes stay intact for getLabelBytes and writeTo.
        Object ref = this.label;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.label = s;
        }
        return s;
    }

    @Override
    public ByteString getLabelBytes() {
        Object ref = this.label;
        if (ref instanceof String) {
            // The String is encoded once and the bytes are cached, so later calls and
            // serialisation reuse them; the next getLabel decodes them again.
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.label = b;
            return b;
        }
        return (ByteString) ref;
    }

    @Override
    public List<Common$NameValuePair> getExtrasList() {
        return this.extras;
    }

    @Override
    public List<? extends Common$NameValuePairOrBuilder> getExtraOrBuilderList() {
        return this.extras;
    }

    @Override
    public int getExtrasCount() {
        return this.extras.size();
    }

    @Override
    public Common$NameValuePair getExtra(int index) {
        // Same index rule as getEntry, applied to the extras list.
        return this.extras.get(index);
    }

    @Override
    public Common$NameValuePairOrBuilder getExtraOrBuilder(int index) {
        return this.extras.get(index);
    }

    @Override
    public boolean hasSampleCount() {
        return (this.bitField0 & 0x20) == 32;
    }

    @Override
    public long getSampleCount() {
        return this.sampleCount;
    }

    @Override
    public boolean hasErrorCount() {
        return (this.bitField0 & 0x40) == 64;
    }

    @Override
    public long getErrorCount() {
        return this.errorCount;
    }

    @Override
    public boolean hasDurationMillis() {
        return (this.bitField0 & 0x80) == 128;
    }

    @Override
    public long getDurationMillis() {
        return this.durationMillis;
    }

    private void initFields() {
        // Nested fields start as default instances rather than null, so getHeader and getFooter
        // return an object even when hasHeader or hasFooter is false.
        this.header = ServerInfo.getDefaultInstance();
        this.footer = NameValueSet.obtainDefaultInstance();
        this.entries = Collections.emptyList();
        this.startTime = 0L;
        this.endTime = 0L;
        this.label = "";
        this.extras = Collections.emptyList();
        this.sampleCount = 0L;
        this.errorCount = 0L;
        this.durationMillis = 0L;
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        // Nothing is checked, so the result is always true; it is cached as 1.
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        int flowMode = AgentState.flowMode;
        // Computes and caches the sizes of this message and its nested messages before any bytes
        // are written, because writeMessage prefixes each nested message with its length.
        this.getSerializedSize();
        // Optional fields are written only when their presence bit is set. A startTime parsed as 0
        // is written again, while an unset default of 0 is omitted.
        if ((this.bitField0 & 0x1) == 1) {
            output.writeMessage(1, this.header);
        }
        if ((this.bitField0 & 0x2) == 2) {
            output.writeMessage(2, this.footer);
        }
        // With flowMode zero, each entry is written as its own field-3 record in list order.
        for (int i = 0; i < this.entries.size(); ++i) {
            output.writeMessage(3, this.entries.get(i));
            if (flowMode != 0) break;
        }
        if ((this.bitField0 & 0x4) == 4) {
            output.writeInt64(4, this.startTime);
        }
        if ((this.bitField0 & 0x8) == 8) {
            output.writeInt64(5, this.endTime);
        }
        if ((this.bitField0 & 0x10) == 16) {
            // Uses getLabelBytes, so a String label is encoded once and cached as bytes.
            output.writeBytes(6, this.getLabelBytes());
        }
        for (int i = 0; i < this.extras.size(); ++i) {
            output.writeMessage(7, this.extras.get(i));
            if (flowMode != 0) break;
        }
        if ((this.bitField0 & 0x20) == 32) {
            output.writeInt64(8, this.sampleCount);
        }
        if ((this.bitField0 & 0x40) == 64) {
            output.writeInt64(9, this.errorCount);
        }
        if ((this.bitField0 & 0x80) == 128) {
            output.writeInt64(10, this.durationMillis);
        }
        // Unknown fields go after all known fields, which keeps data this class does not
        // interpret.
        this.getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int flowMode = AgentState.flowMode;
        // The cache assumes fields do not change afterwards; assigning through the static setters
        // after the first call leaves this value stale.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0 & 0x1) == 1) {
            // computeMessageSize counts the tag, the length prefix and the nested bytes. A 20-byte
            // header adds 1 + 1 + 20 = 22.
            size += CodedOutputStream.computeMessageSize(1, this.header);
        }
        if ((this.bitField0 & 0x2) == 2) {
            size += CodedOutputStream.computeMessageSize(2, this.footer);
        }
        for (int i = 0; i < this.entries.size(); ++i) {
            size += CodedOutputStream.computeMessageSize(3, this.entries.get(i));
            if (flowMode != 0) break;
        }
        if ((this.bitField0 & 0x4) == 4) {
            // Int64 values are varints, so a startTime of 300 costs 1 tag byte plus 2 value bytes,
            // while any negative value takes 10 value bytes.
            size += CodedOutputStream.computeInt64Size(4, this.startTime);
        }
        if ((this.bitField0 & 0x8) == 8) {
            size += CodedOutputStream.computeInt64Size(5, this.endTime);
        }
        if ((this.bitField0 & 0x10) == 16) {
            // Counts the tag, the length prefix and the UTF-8 bytes; e.g. the label "abc" adds 1 +
            // 1 + 3 = 5.
            size += CodedOutputStream.computeBytesSize(6, this.getLabelBytes());
        }
        for (int i = 0; i < this.extras.size(); ++i) {
            size += CodedOutputStream.computeMessageSize(7, this.extras.get(i));
            if (flowMode != 0) break;
        }
        if ((this.bitField0 & 0x20) == 32) {
            size += CodedOutputStream.computeInt64Size(8, this.sampleCount);
        }
        if ((this.bitField0 & 0x40) == 64) {
            size += CodedOutputStream.computeInt64Size(9, this.errorCount);
        }
        if ((this.bitField0 & 0x80) == 128) {
            size += CodedOutputStream.computeInt64Size(10, this.durationMillis);
        }
        // Unknown fields count toward the total, matching what writeTo emits last.
        size += this.getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Replaces this object in the output stream with a serialized form.
     * Part of the Java Serialization specification.
     */
    @Override
    protected Object writeReplace()
            throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Parses a {@link ReportMessage} from the bytes. Delegates to the default {@link Parser} instance.
     *
     * @param data the raw data.
     * @return the parsed {@link ReportMessage}.
     * @throws com.google.protobuf.InvalidProtocolBufferException
     */
    public static ReportMessage parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return ReportMessage.PARSER.parseFrom(data);
    }

    /**
     * Parses a {@link ReportMessage} from the bytes. Delegates to the default {@link Parser} instance.
     *
     * @param data the raw data.
     * @param extensionRegistry the {@link com.google.protobuf.ExtensionRegistry} to use when parsing.
     * @return the parsed {@link ReportMessage}.
     * @throws com.google.protobuf.InvalidProtocolBufferException
     */
    public static ReportMessage parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry
    ) throws InvalidProtocolBufferException {
        return ReportMessage.PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Parses a {@link ReportMessage} from the bytes. Delegates to the default {@link Parser} instance.
     *
     * @param data the raw data.
     * @return the parsed {@link ReportMessage}.
     * @throws com.google.protobuf.InvalidProtocolBufferException
     */
    public static ReportMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return ReportMessage.PARSER.parseFrom(data);
    }

    /**
     * Parses a {@link ReportMessage} from the bytes. Delegates to the default {@link Parser} instance.
     *
     * @param data the raw data.
     * @param extensionRegistry the {@link com.google.protobuf.ExtensionRegistry} to use when parsing.
     * @return the parsed {@link ReportMessage}.
     * @throws com.google.protobuf.InvalidProtocolBufferException
     */
    public static ReportMessage parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry
    ) throws InvalidProtocolBufferException {
        return ReportMessage.PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Parses a {@link ReportMessage} from the bytes. Delegates to the default {@link Parser} instance.
     *
     * @param input the raw data.
     * @return the parsed {@link ReportMessage}.
     * @throws java.io.IOException
     */
    public static ReportMessage parseFrom(InputStream input)
            throws IOException {
        // Reads until the end of the stream; to read several messages from one stream, use
        // parseDelimitedFrom.
        return ReportMessage.PARSER.parseFrom(input);
    }

    /**
     * Parses a {@link ReportMessage} from the bytes. Delegates to the default {@link Parser} instance.
     *
     * @param input the raw data.
     * @param extensionRegistry the {@link com.google.protobuf.ExtensionRegistry} to use when parsing.
     * @return the parsed {@link ReportMessage}.
     * @throws java.io.IOException
     */
    public static ReportMessage parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry
    ) throws IOException {
        return ReportMessage.PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Parses a {@link ReportMessage} from the bytes. Delegates to the default {@link Parser} instance.
     *
     * @param input the raw data.
     * @return the parsed {@link ReportMessage}.
     * @throws java.io.IOException
     */
    public static ReportMessage parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix and then exactly that many bytes, returning null if the
        // stream is already at its end.
        return ReportMessage.PARSER.parseDelimitedFrom(input);
    }

    /**
     * Parses a {@link ReportMessage} from the bytes. Delegates to the default {@link Parser} instance.
     *
     * @param input the raw data.
     * @param extensionRegistry the {@link com.google.protobuf.ExtensionRegistry} to use when parsing.
     * @return the parsed {@link ReportMessage}.
     * @throws java.io.IOException
     */
    public static ReportMessage parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry
    ) throws IOException {
        return ReportMessage.PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    /**
     * Parses a {@link ReportMessage} from the bytes. Delegates to the default {@link Parser} instance.
     *
     * @param input the raw data.
     * @return the parsed {@link ReportMessage}.
     * @throws java.io.IOException
     */
    public static ReportMessage parseFrom(CodedInputStream input)
            throws IOException {
        return ReportMessage.PARSER.parseFrom(input);
    }

    /**
     * Parses a {@link ReportMessage} from the bytes. Delegates to the default {@link Parser} instance.
     *
     * @param input the raw data.
     * @param extensionRegistry the {@link com.google.protobuf.ExtensionRegistry} to use when parsing.
     * @return the parsed {@link ReportMessage}.
     * @throws java.io.IOException
     */
    public static ReportMessage parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry
    ) throws IOException {
        return ReportMessage.PARSER.parseFrom(input, extensionRegistry);
    }

    public static SnapshotBuilder2 newBuilder() {
        return SnapshotBuilder2.newBuilder();
    }

    public SnapshotBuilder2 newBuilderInstance() {
        return ReportMessage.newBuilder();
    }

    public static SnapshotBuilder2 newBuilder(ReportMessage prototype) {
        // The result is a new builder holding the prototype's values; the prototype itself is
        // unchanged.
        return ReportMessage.newBuilder().mergeFrom7(prototype);
    }

    public SnapshotBuilder2 toBuilderCopy() {
        return ReportMessage.newBuilder(this);
    }

    protected SnapshotBuilder2 newBuilderWithParent(
            GeneratedMessage.BuilderParent parent
    ) {
        return new SnapshotBuilder2(parent, null);
    }

    @Override
    protected Message.Builder newBuilderForType(
            GeneratedMessage.BuilderParent parent
    ) {
        return this.newBuilderWithParent(parent);
    }

    @Override
    public Message.Builder toBuilder() {
        return this.toBuilderCopy();
    }

    @Override
    public Message.Builder newBuilderForType() {
        return this.newBuilderInstance();
    }

    ReportMessage(CodedInputStream stream, ExtensionRegistryLite extensionRegistry, BuilderMarker marker)
            throws InvalidProtocolBufferException {
        // The marker argument only tells this package-visible signature apart from the private
        // one, so same-package code can run the stream parse.
        this(stream, extensionRegistry);
    }

    static boolean forceFieldBuilders() {
        // Exposes the inherited GeneratedMessage flag alwaysUseFieldBuilders to same-package code.
        return alwaysUseFieldBuilders;
    }

    ReportMessage(GeneratedMessage.Builder builder, BuilderMarker marker) {
        this(builder);
    }

    /**
     * These static setters write fields directly and return the assigned value. They leave
     * bitField0 alone, so presence must be set separately through setBitField0.
     */
    static ServerInfo setHeader(ReportMessage message, ServerInfo header) {
        message.header = header;
        return header;
    }

    static NameValueSet setFooter(ReportMessage message, NameValueSet footer) {
        message.footer = footer;
        return footer;
    }

    static List setEntries(ReportMessage message, List entries) {
        message.entries = entries;
        return entries;
    }

    static long setStartTime(ReportMessage message, long startTime) {
        message.startTime = startTime;
        return startTime;
    }

    static long setEndTime(ReportMessage message, long endTime) {
        message.endTime = endTime;
        return endTime;
    }

    /**
     * Accepts either form the label field holds, a String or a ByteString; getLabel and
     * getLabelBytes handle both.
     */
    static Object setLabel(ReportMessage message, Object label) {
        message.label = label;
        return label;
    }

    static List setExtras(ReportMessage message, List extras) {
        message.extras = extras;
        return extras;
    }

    static long setSampleCount(ReportMessage message, long sampleCount) {
        message.sampleCount = sampleCount;
        return sampleCount;
    }

    static long setErrorCount(ReportMessage message, long errorCount) {
        message.errorCount = errorCount;
        return errorCount;
    }

    static long setDurationMillis(ReportMessage message, long durationMillis) {
        message.durationMillis = durationMillis;
        return durationMillis;
    }

    static int setBitField0(ReportMessage message, int bitField0) {
        // Replaces the whole mask, so the caller must pass every presence bit it wants kept; e.g.
        // 0x1 | 0x4 = 5 marks only header and startTime present.
        message.bitField0 = bitField0;
        return bitField0;
    }

    static List getEntries(ReportMessage message) {
        // Returns the list as stored, without wrapping it.
        return message.entries;
    }

    static boolean forceEntriesFieldBuilder() {
        return alwaysUseFieldBuilders;
    }

    static Object getLabelObject(ReportMessage message) {
        // Returns the raw String or ByteString form without converting it, unlike getLabel and
        // getLabelBytes.
        return message.label;
    }

    static List getExtras(ReportMessage message) {
        return message.extras;
    }

    static boolean forceExtrasFieldBuilder() {
        return alwaysUseFieldBuilders;
    }
}
