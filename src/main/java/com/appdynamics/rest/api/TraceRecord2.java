/*
 * Holds one protocol-buffer record of sixteen scalar and string fields, numbered 1 to 16, and
 * converts it to and from the wire format. Parsing runs through the private stream constructor,
 * which reads tags in a loop, stores each value and sets that field's presence bit in bitField0.
 * writeTo and getSerializedSize walk the same bits in field-number order. The StatisticsOrBuilder
 * getters read these fields, and the three string fields hold either a String or a ByteString,
 * converted lazily on access. Package-level static setters and raw getters let other classes in
 * the package reach the private fields, while serialized size and the initialized check are each
 * computed once and memoized.
 */
package com.appdynamics.rest.api;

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
import java.io.InputStream;
import java.io.ObjectStreamException;

/**
 * The StatisticsOrBuilder getters (getAverage, getMinimum and so on) are served by fields with
 * different names, so each getter's comment below names the field and field number it reads.
 */
public final class TraceRecord2 extends GeneratedMessage implements StatisticsOrBuilder {
    /**
     * Shared parser behind every static parseFrom and parseDelimitedFrom method, also returned by
     * getParserForType.
     */
    public static Parser<TraceRecord2> PARSER = new SecondaryMessageParser2();
    /**
     * Wire field numbers; field n has presence bit 1 << (n - 1) in bitField0, e.g. PATH is field
     * 10 and bit 512.
     */
    public static final int BYTES_IN_FIELD_NUMBER = 6;
    public static final int BYTES_OUT_FIELD_NUMBER = 7;
    public static final int DURATION_FIELD_NUMBER = 4;
    public static final int END_TIME_FIELD_NUMBER = 3;
    public static final int ERROR_COUNT_FIELD_NUMBER = 8;
    public static final int FLAGS_FIELD_NUMBER = 16;
    public static final int HOST_FIELD_NUMBER = 12;
    public static final int LATENCY_NANOS_FIELD_NUMBER = 11;
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int PATH_FIELD_NUMBER = 10;
    public static final int RATIO_FIELD_NUMBER = 5;
    public static final int REQUEST_COUNT_FIELD_NUMBER = 9;
    public static final int SEQUENCE_FIELD_NUMBER = 15;
    public static final int STATUS_CODE_FIELD_NUMBER = 13;
    public static final int START_TIME_FIELD_NUMBER = 2;
    public static final int THREAD_ID_FIELD_NUMBER = 14;
    /**
     * Built once in the static block, with every field at its zero value and no presence bits set.
     */
    private static final TraceRecord2 DEFAULT_INSTANCE;
    private static final long serialVersionUID = 0;
    /**
     * Presence mask: bit 1 << (n - 1) is set when field n was read or set. Getters return the
     * stored value either way, so only the has* methods tell an absent field from one holding zero
     * or an empty string.
     */
    private int bitField0;
    private long bytesIn;
    private long bytesOut;

    private long duration;
    private long endTime;
    private long errorCount;
    private long flags;
    /**
     * Like name and path, holds either a String or a ByteString; the getters cast to one of these
     * two.
     */
    private Object host;
    private long latencyNanos;
    private Object name;

    private Object path;
    private double ratio;

    private long requestCount;

    private long sequence;

    private int statusCode;
    private long startTime;
    private long threadId;
    /**
     * Fields whose tags the parse switch does not handle, kept so writeTo can emit them again.
     */
    private final UnknownFieldSet unknownFields;
    /**
     * -1 means not yet checked, 0 means false and 1 means true; see isInitialized.
     */
    private byte memoizedIsInitialized;
    /**
     * -1 until getSerializedSize first runs, then the cached byte count.
     */
    private int memoizedSerializedSize;

    /**
     * Values arrive through the base builder constructor; both memo fields start at -1, so size
     * and initialization are worked out on first use.
     */
    private TraceRecord2(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Package-level entry point; the tag argument is ignored and only selects this overload.
     */
    TraceRecord2(GeneratedMessage.Builder builder, BuilderTag tag) {
        this(builder);
    }

    /**
     * Package-level entry point to the parsing constructor; the tag only selects this overload.
     */
    TraceRecord2(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderTag tag) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    /**
     * Each static setter writes one private field directly and returns the value. None of them
     * touches bitField0, so the matching bit must also be passed to setBitField0 for the field to
     * be reported by has* and serialized.
     */
    static long setStartTime(TraceRecord2 message, long value) {
        message.startTime = value;
        return value;
    }

    static long setEndTime(TraceRecord2 message, long value) {
        message.endTime = value;
        return value;
    }

    static long setDuration(TraceRecord2 message, long value) {
        message.duration = value;
        return value;
    }

    static double setRatio(TraceRecord2 message, double value) {
        message.ratio = value;
        return value;
    }

    static long setBytesIn(TraceRecord2 message, long value) {
        message.bytesIn = value;
        return value;
    }

    static long setBytesOut(TraceRecord2 message, long value) {
        message.bytesOut = value;
        return value;
    }

    static long setErrorCount(TraceRecord2 message, long value) {
        message.errorCount = value;
        return value;
    }

    static long setRequestCount(TraceRecord2 message, long value) {
        message.requestCount = value;
        return value;
    }

    static long setLatencyNanos(TraceRecord2 message, long value) {
        message.latencyNanos = value;
        return value;
    }

    /**
     * value must be a String or a ByteString, because getName casts anything that is not a String
     * to ByteString.
     */
    static Object setName(TraceRecord2 message, Object value) {
        message.name = value;
        return value;
    }

    static Object setPath(TraceRecord2 message, Object value) {
        message.path = value;
        return value;
    }

    static Object setHost(TraceRecord2 message, Object value) {
        message.host = value;
        return value;
    }

    static int setStatusCode(TraceRecord2 message, int value) {
        message.statusCode = value;
        return value;
    }

    static long setThreadId(TraceRecord2 message, long value) {
        message.threadId = value;
        return value;
    }

    static long setSequence(TraceRecord2 message, long value) {
        message.sequence = value;
        return value;
    }

    static long setFlags(TraceRecord2 message, long value) {
        message.flags = value;
        return value;
    }

    /**
     * Replaces the whole presence mask, not a single bit; e.g. 1 | 256 | 512 | 1024 marks name,
     * requestCount, path and latencyNanos present, the four fields isInitialized requires.
     */
    static int setBitField0(TraceRecord2 message, int value) {
        message.bitField0 = value;
        return value;
    }

    /**
     * Returns the stored String or ByteString without converting it.
     */
    static Object getRawName(TraceRecord2 message) {
        return message.name;
    }

    static Object getRawPath(TraceRecord2 message) {
        return message.path;
    }

    static Object getRawHost(TraceRecord2 message) {
        return message.host;
    }

    /**
     * Exposes the base class's protected static flag to package code.
     */
    static boolean alwaysUseFieldBuilders() {
        return GeneratedMessage.alwaysUseFieldBuilders;
    }

    /**
     * Used only for DEFAULT_INSTANCE. It skips initFields, so the static block calls that
     * afterwards.
     */
    private TraceRecord2(boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static TraceRecord2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Descriptor from the shared ProtoDescriptors holder; reflection uses it together with the
     * accessor table.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors.getDescriptor42();
    }

    public Parser<TraceRecord2> getParserForType() {
        return PARSER;
    }

    /**
     * Returns startTime, field 2.
     */
    public long getStartTime() {
        return this.startTime;
    }

    /**
     * Presence of requestCount, field 9 (bit 256).
     */
    public boolean hasCount() {
        boolean present;
        if ((this.bitField0 & 256) == 0x100) {
            present = true;
        } else {
            present = false;
        }
        return present;
    }

    /**
     * Presence of sequence, field 15 (bit 16384).
     */
    public boolean hasLastValue() {
        if ((this.bitField0 & 16384) != 16384) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Presence of errorCount, field 8 (bit 128).
     */
    public boolean hasSum() {
        boolean present;
        if ((this.bitField0 & 128) == 128) {
            present = true;
        } else {
            present = false;
        }
        return present;
    }

    /**
     * Presence of threadId, field 14 (bit 8192).
     */
    public boolean hasSampleCount() {
        boolean present;
        if ((this.bitField0 & 8192) == 0x2000) {
            present = true;
        } else {
            present = false;
        }
        return present;
    }

    /**
     * Reads one message until the input ends or an end-group tag appears. It starts from
     * initFields defaults, so absent fields read as zero or an empty string.
     */
    private TraceRecord2(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        super();
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.initFields();
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag is (field number << 3) | wire type. readTag returns 0 at the end of the
                // input, and that ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        done = true;
                        break;
                    }
                    default: {
                        // parseUnknownField stores an unrecognized field in the builder and
                        // returns false on an end-group tag, which also ends this message.
                        if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2 (length-delimited); the raw bytes are
                    // kept and decoded to a String only when getName is called.
                    case 10: {
                        this.bitField0 = (this.bitField0 | 1);
                        this.name = input.readBytes();
                        break;
                    }
                    case 16: {
                        this.bitField0 = (this.bitField0 | 2);
                        this.startTime = input.readInt64();
                        break;
                    }
                    case 24: {
                        this.bitField0 = (this.bitField0 | 4);
                        this.endTime = input.readInt64();
                        break;
                    }
                    case 32: {
                        this.bitField0 = (this.bitField0 | 8);
                        this.duration = input.readInt64();
                        break;
                    }
                    // Tag 41 is field 5 with wire type 1, an 8-byte fixed double, unlike the
                    // varint int64 fields around it.
                    case 41: {
                        this.bitField0 = (this.bitField0 | 16);
                        this.ratio = input.readDouble();
                        break;
                    }
                    case 48: {
                        this.bitField0 = (this.bitField0 | 32);
                        this.bytesIn = input.readInt64();
                        break;
                    }
                    case 56: {
                        this.bitField0 = (this.bitField0 | 64);
                        this.bytesOut = input.readInt64();
                        break;
                    }
                    case 64: {
                        this.bitField0 = (this.bitField0 | 128);
                        this.errorCount = input.readInt64();
                        break;
                    }
                    case 72: {
                        this.bitField0 = (this.bitField0 | 256);
                        this.requestCount = input.readInt64();
                        break;
                    }
                    case 82: {
                        this.bitField0 = (this.bitField0 | 512);
                        this.path = input.readBytes();
                        break;
                    }
                    case 88: {
                        this.bitField0 = (this.bitField0 | 1024);
                        this.latencyNanos = input.readInt64();
                        break;
                    }
                    case 98: {
                        this.bitField0 = (this.bitField0 | 2048);
                        this.host = input.readBytes();
                        break;
                    }
                    // Tag 104 is field 13, read as int32, the only 32-bit field.
                    case 104: {
                        this.bitField0 = (this.bitField0 | 4096);
                        this.statusCode = input.readInt32();
                        break;
                    }
                    case 112: {
                        this.bitField0 = (this.bitField0 | 8192);
                        this.threadId = input.readInt64();
                        break;
                    }
                    case 120: {
                        this.bitField0 = (this.bitField0 | 16384);
                        this.sequence = input.readInt64();
                        break;
                    }
                    // Tag 128 is field 16 with wire type 0, the first tag that needs two varint
                    // bytes.
                    case 128: {
                        this.bitField0 = (this.bitField0 | 32768);
                        this.flags = input.readInt64();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message, so callers can see what was read before the
            // failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O errors are wrapped, so the constructor throws only
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike, so unknownFields is assigned even on an
            // unfinished message.
            this.unknownFields = unknownFieldsBuilder.build();
            this.makeExtensionsImmutable();
        }
    }

    public TraceRecord2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    static {
        // initFields must follow, because the noInit constructor leaves the string fields null.
        // With bitField0 at zero, every has* method and isInitialized return false on this
        // instance.
        DEFAULT_INSTANCE = new TraceRecord2(true);
        DEFAULT_INSTANCE.initFields();
    }

    /**
     * Binds reflective field access for this class and EntryBuilder on the first call; later calls
     * reuse the already initialized table.
     */
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.getAccessorTable42().ensureFieldAccessorsInitialized(TraceRecord2.class, EntryBuilder.class);
    }

    /**
     * Presence of name, field 1 (bit 1).
     */
    public boolean hasName() {
        boolean present;
        if ((this.bitField0 & 1) == 1) {
            present = true;
        } else {
            present = false;
        }
        return present;
    }

    /**
     * Decodes the stored ByteString as UTF-8 and caches the String only when the bytes are valid
     * UTF-8. Invalid bytes stay stored as they are, so writeTo emits the original bytes, and each
     * later call decodes them again into text with replacement characters.
     */
    public String getName() {
        Object value = this.name;
        if (!(value instanceof String)) {
            ByteString bytes = ((ByteString) value);
            String text = bytes.toStringUtf8();
            if (bytes.isValidUtf8()) {
                this.name = text;
            }
            return text;
        } else {
            return ((String) value);
        }
    }

    /**
     * Encodes a cached String to UTF-8 once and stores the bytes, so later serialization reuses
     * them; name then holds bytes until getName converts it again.
     */
    public ByteString getNameBytes() {
        Object value = this.name;
        if ((value instanceof String)) {
            ByteString bytes = ByteString.copyFromUtf8(((String) value));
            this.name = ((Object) bytes);
            return bytes;
        } else {
            return ((ByteString) value);
        }
    }

    /**
     * Presence of startTime, field 2 (bit 2).
     */
    public boolean hasStartTime() {
        boolean present;
        if ((this.bitField0 & 2) == 2) {
            present = true;
        } else {
            present = false;
        }
        return present;
    }

    /**
     * Presence of endTime, field 3 (bit 4).
     */
    public boolean hasEndTime() {
        boolean present;
        if ((this.bitField0 & 4) == 4) {
            present = true;
        } else {
            present = false;
        }
        return present;
    }

    public long getEndTime() {
        return this.endTime;
    }

    /**
     * Presence of duration, field 4 (bit 8).
     */
    public boolean hasDuration() {
        boolean present;
        if ((this.bitField0 & 8) == 8) {
            present = true;
        } else {
            present = false;
        }
        return present;
    }

    public long getDuration() {
        return this.duration;
    }

    /**
     * Presence of ratio, field 5 (bit 16).
     */
    public boolean hasAverage() {
        boolean present;
        if ((this.bitField0 & 16) == 16) {
            present = true;
        } else {
            present = false;
        }
        return present;
    }

    /**
     * Returns ratio, field 5.
     */
    public double getAverage() {
        return this.ratio;
    }

    /**
     * Presence of bytesIn, field 6 (bit 32).
     */
    public boolean hasMinimum() {
        boolean present;
        if ((this.bitField0 & 32) == 0x20) {
            present = true;
        } else {
            present = false;
        }
        return present;
    }

    /**
     * Returns bytesIn, field 6.
     */
    public long getMinimum() {
        return this.bytesIn;
    }

    /**
     * Presence of bytesOut, field 7 (bit 64).
     */
    public boolean hasMaximum() {
        boolean present;
        if ((this.bitField0 & 64) == 0x40) {
            present = true;
        } else {
            present = false;
        }
        return present;
    }

    /**
     * Returns bytesOut, field 7.
     */
    public long getMaximum() {
        return this.bytesOut;
    }

    /**
     * Returns errorCount, field 8.
     */
    public long getSum() {
        return this.errorCount;
    }

    /**
     * Returns requestCount, field 9.
     */
    public long getCount() {
        return this.requestCount;
    }

    /**
     * Presence of path, field 10 (bit 512).
     */
    public boolean hasUnit() {
        boolean present;
        if ((this.bitField0 & 512) == 0x200) {
            present = true;
        } else {
            present = false;
        }
        return present;
    }

    /**
     * Same lazy decoding as getName, applied to path.
     */
    public String getUnit() {
        Object value = this.path;
        if (!(value instanceof String)) {
            ByteString bytes = ((ByteString) value);
            String text = bytes.toStringUtf8();
            if (bytes.isValidUtf8()) {
                this.path = text;
            }
            return text;
        } else {
            return ((String) value);
        }
    }

    /**
     * Same caching as getNameBytes, applied to path.
     */
    public ByteString getUnitBytes() {
        Object value = this.path;
        if ((value instanceof String)) {
            ByteString bytes = ByteString.copyFromUtf8(((String) value));
            this.path = ((Object) bytes);
            return bytes;
        } else {
            return ((ByteString) value);
        }
    }

    /**
     * Presence of latencyNanos, field 11 (bit 1024).
     */
    public boolean hasTotal() {
        boolean present;
        if ((this.bitField0 & 1024) == 0x400) {
            present = true;
        } else {
            present = false;
        }
        return present;
    }

    /**
     * Returns latencyNanos, field 11.
     */
    public long getTotal() {
        return this.latencyNanos;
    }

    /**
     * Presence of host, field 12 (bit 2048).
     */
    public boolean hasLabel() {
        if ((this.bitField0 & 2048) != 2048) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Same lazy decoding as getName, applied to host.
     */
    public String getLabel() {
        Object value = this.host;
        if (!(value instanceof String)) {
            ByteString bytes = ((ByteString) value);
            String text = bytes.toStringUtf8();
            if (bytes.isValidUtf8()) {
                this.host = text;
            }
            return text;
        } else {
            return ((String) value);
        }
    }

    /**
     * Same caching as getNameBytes, applied to host.
     */
    public ByteString getLabelBytes() {
        Object value = this.host;
        if ((value instanceof String)) {
            ByteString bytes = ByteString.copyFromUtf8(((String) value));
            this.host = ((Object) bytes);
            return bytes;
        } else {
            return ((ByteString) value);
        }
    }

    /**
     * Presence of statusCode, field 13 (bit 4096).
     */
    public boolean hasCode() {
        if ((this.bitField0 & 4096) != 4096) {
            return false;
        } else {
            return true;
        }
    }

    public int getCode() {
        return this.statusCode;
    }

    /**
     * Returns threadId, field 14.
     */
    public long getSampleCount() {
        return this.threadId;
    }

    /**
     * Returns sequence, field 15.
     */
    public long getLastValue() {
        return this.sequence;
    }

    /**
     * Presence of flags, field 16 (bit 32768).
     */
    public boolean hasRate() {
        if ((this.bitField0 & 32768) != 0x8000) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns flags, field 16.
     */
    public long getRate() {
        return this.flags;
    }

    /**
     * Sets every field to its default. It leaves bitField0 alone, and that mask starts at zero on
     * a new instance.
     */
    private void initFields() {
        this.name = "";
        this.startTime = 0;
        this.endTime = 0;
        this.duration = 0;
        this.ratio = 0;
        this.bytesIn = 0;
        this.bytesOut = 0;
        this.errorCount = 0;
        this.requestCount = 0;
        this.path = "";
        this.latencyNanos = 0;
        this.host = "";
        this.statusCode = 0;
        this.threadId = 0;
        this.sequence = 0;
        this.flags = 0;
    }

    /**
     * The required fields are name, requestCount, path and latencyNanos, and the first one missing
     * makes the result false. The answer is stored in memoizedIsInitialized, and later calls
     * return it without checking again.
     */
    public final boolean isInitialized() {
        byte state = this.memoizedIsInitialized;
        if (state != -1) {
            boolean initialized;
            if (state == 1) {
                initialized = true;
            } else {
                initialized = false;
            }
            return initialized;
        } else if (!this.hasName()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (!this.hasCount()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (!this.hasUnit()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (!this.hasTotal()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    /**
     * Writes the present fields in ascending field-number order, then the unknown fields.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        // Called for its side effects: on its first run it fills the size memo and, through the
        // Bytes getters, turns cached String values into ByteStrings before writing.
        this.getSerializedSize();
        if ((this.bitField0 & 1) == 1) {
            output.writeBytes(1, this.getNameBytes());
        }
        if ((this.bitField0 & 2) == 2) {
            output.writeInt64(2, this.startTime);
        }
        if ((this.bitField0 & 4) == 4) {
            output.writeInt64(3, this.endTime);
        }
        if ((this.bitField0 & 8) == 8) {
            output.writeInt64(4, this.duration);
        }
        if ((this.bitField0 & 16) == 16) {
            output.writeDouble(5, this.ratio);
        }
        if ((this.bitField0 & 32) == 0x20) {
            output.writeInt64(6, this.bytesIn);
        }
        if ((this.bitField0 & 64) == 0x40) {
            output.writeInt64(7, this.bytesOut);
        }
        if ((this.bitField0 & 128) == 128) {
            output.writeInt64(8, this.errorCount);
        }
        if ((this.bitField0 & 256) == 0x100) {
            output.writeInt64(9, this.requestCount);
        }
        if ((this.bitField0 & 512) == 0x200) {
            output.writeBytes(10, this.getUnitBytes());
        }
        if ((this.bitField0 & 1024) == 0x400) {
            output.writeInt64(11, this.latencyNanos);
        }
        if ((this.bitField0 & 2048) == 2048) {
            output.writeBytes(12, this.getLabelBytes());
        }
        if ((this.bitField0 & 4096) == 4096) {
            output.writeInt32(13, this.statusCode);
        }
        if ((this.bitField0 & 8192) == 0x2000) {
            output.writeInt64(14, this.threadId);
        }
        if ((this.bitField0 & 16384) == 16384) {
            output.writeInt64(15, this.sequence);
        }
        if ((this.bitField0 & 32768) == 0x8000) {
            output.writeInt64(16, this.flags);
        }
        // Unknown fields go last, after all known ones, whatever their numbers.
        this.getUnknownFields().writeTo(output);
    }

    /**
     * Each present field adds its tag, any length prefix and its value. Example: name "ab" costs 1
     * tag byte + 1 length byte + 2 = 4, and statusCode 200 costs 1 tag byte + 2 varint bytes = 3,
     * so a message with only those two fields has a size of 7. Negative int64 or int32 values take
     * 10 varint bytes.
     */
    public int getSerializedSize() {
        int size;
        int cached = this.memoizedSerializedSize;
        if (cached != -1) {
            size = cached;
        } else {
            size = 0;
            if ((this.bitField0 & 1) == 1) {
                size = (0 + CodedOutputStream.computeBytesSize(1, this.getNameBytes()));
            }
            if ((this.bitField0 & 2) == 2) {
                size += CodedOutputStream.computeInt64Size(2, this.startTime);
            }
            if ((this.bitField0 & 4) == 4) {
                size += CodedOutputStream.computeInt64Size(3, this.endTime);
            }
            if ((this.bitField0 & 8) == 8) {
                size += CodedOutputStream.computeInt64Size(4, this.duration);
            }
            if ((this.bitField0 & 16) == 16) {
                size += CodedOutputStream.computeDoubleSize(5, this.ratio);
            }
            if ((this.bitField0 & 32) == 0x20) {
                size += CodedOutputStream.computeInt64Size(6, this.bytesIn);
            }
            if ((this.bitField0 & 64) == 0x40) {
                size += CodedOutputStream.computeInt64Size(7, this.bytesOut);
            }
            if ((this.bitField0 & 128) == 128) {
                size += CodedOutputStream.computeInt64Size(8, this.errorCount);
            }
            if ((this.bitField0 & 256) == 0x100) {
                size += CodedOutputStream.computeInt64Size(9, this.requestCount);
            }
            if ((this.bitField0 & 512) == 0x200) {
                size += CodedOutputStream.computeBytesSize(10, this.getUnitBytes());
            }
            if ((this.bitField0 & 1024) == 0x400) {
                size += CodedOutputStream.computeInt64Size(11, this.latencyNanos);
            }
            if ((this.bitField0 & 2048) == 2048) {
                size += CodedOutputStream.computeBytesSize(12, this.getLabelBytes());
            }
            if ((this.bitField0 & 4096) == 4096) {
                size += CodedOutputStream.computeInt32Size(13, this.statusCode);
            }
            if ((this.bitField0 & 8192) == 0x2000) {
                size += CodedOutputStream.computeInt64Size(14, this.threadId);
            }
            if ((this.bitField0 & 16384) == 16384) {
                size += CodedOutputStream.computeInt64Size(15, this.sequence);
            }
            if ((this.bitField0 & 32768) == 0x8000) {
                size += CodedOutputStream.computeInt64Size(16, this.flags);
            }
            // Unknown fields are counted too, to match what writeTo emits.
            size += this.getUnknownFields().getSerializedSize();
            // Nothing in this class resets the memo, so the first computed size is returned from
            // then on.
            this.memoizedSerializedSize = size;
        }
        return size;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Every parse entry point delegates to PARSER. The parseDelimitedFrom variants expect a varint
     * length before the message bytes.
     */
    public static TraceRecord2 parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return TraceRecord2.PARSER.parseFrom(data);
    }

    public static TraceRecord2 parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return TraceRecord2.PARSER.parseFrom(data, extensionRegistry);
    }

    public static TraceRecord2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return TraceRecord2.PARSER.parseFrom(data);
    }

    public static TraceRecord2 parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return TraceRecord2.PARSER.parseFrom(data, extensionRegistry);
    }

    public static TraceRecord2 parseFrom(InputStream input) throws IOException {
        return TraceRecord2.PARSER.parseFrom(input);
    }

    public static TraceRecord2 parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return TraceRecord2.PARSER.parseFrom(input, extensionRegistry);
    }

    public static TraceRecord2 parseDelimitedFrom(InputStream input) throws IOException {
        return TraceRecord2.PARSER.parseDelimitedFrom(input);
    }

    public static TraceRecord2 parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return TraceRecord2.PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static TraceRecord2 parseFrom(CodedInputStream input) throws IOException {
        return TraceRecord2.PARSER.parseFrom(input);
    }

    public static TraceRecord2 parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return TraceRecord2.PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Builders come from EntryBuilder. newBuilderFrom starts from an empty builder and merges the
     * prototype into it.
     */
    public static EntryBuilder newBuilder() {
        return EntryBuilder.newBuilder();
    }

    public EntryBuilder newBuilderInstance() {
        return TraceRecord2.newBuilder();
    }

    public static EntryBuilder newBuilderFrom(TraceRecord2 prototype) {
        return TraceRecord2.newBuilder().mergeFrom(prototype);
    }

    public EntryBuilder toBuilderInstance() {
        return TraceRecord2.newBuilderFrom(this);
    }

    /**
     * Used when a parent builder nests this message; the parent is handed to the EntryBuilder
     * constructor.
     */
    protected EntryBuilder newBuilderWithParent(GeneratedMessage.BuilderParent parent) {
        return new EntryBuilder(parent);
    }

    /**
     * These Message.Builder overrides forward to the EntryBuilder-typed methods above.
     */
    @Override
    protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return this.newBuilderWithParent(parent);
    }

    @Override
    public Message.Builder toBuilder() {
        return this.toBuilderInstance();
    }

    @Override
    public Message.Builder newBuilderForType() {
        return this.newBuilderInstance();
    }

    /**
     * Returns the shared DEFAULT_INSTANCE.
     */
    @Override
    public Message getDefaultInstanceForType() {
        return this.defaultInstance();
    }
}
