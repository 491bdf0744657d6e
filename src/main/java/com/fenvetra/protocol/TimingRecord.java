/*
 * Holds a protocol buffer message of five optional int64 values at fields 2 through 6, named first
 * through fifth. The private stream constructor reads them as varints, and writeTo writes back
 * only those marked present. Presence is one bit per field in bitField0 (0x1 for first up to 0x10
 * for fifth), shared by the has methods, writeTo and getSerializedSize. TimingStatsBuilder builds
 * instances through the package-private constructor and the static set helpers, which write values
 * and the mask directly.
 */
package com.fenvetra.protocol;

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

public final class TimingRecord extends GeneratedMessage
        implements ConfigBodyOrBuilder {

    /**
     * Shared message with every value zero and no presence bits, built in the static block and
     * returned by both default-instance getters.
     */
    private static final TimingRecord defaultInstance;
    private final UnknownFieldSet unknownFields;
    /**
     * Every static parseFrom and parseDelimitedFrom method delegates to this parser.
     */
    public static com.google.protobuf.Parser<TimingRecord> PARSER =
            new ConfigDetailsBiParser();
    /**
     * Presence mask: 0x1 first, 0x2 second, 0x4 third, 0x8 fourth, 0x10 fifth.
     */
    private int bitField0;
    public static final int FIRST_FIELD_NUMBER = 2;
    private long first;
    public static final int SECOND_FIELD_NUMBER = 3;
    private long second;
    public static final int THIRD_FIELD_NUMBER = 4;
    private long third;
    public static final int FOURTH_FIELD_NUMBER = 5;
    private long fourth;
    public static final int FIFTH_FIELD_NUMBER = 6;
    private long fifth;
    /**
     * -1 means not yet computed; otherwise 1 means initialized.
     */
    private byte memoizedIsInitialized;
    /**
     * -1 means the serialized size has not been computed yet.
     */
    private int memoizedSerializedSize;
    private static final long serialVersionUID = 0L;

    static {
        // Created through the noInit constructor; initFields then sets all five values to zero.
        defaultInstance = new TimingRecord(true);
        defaultInstance.initFields();
    }

    // Use TimingRecord.newBuilder() to construct.
    private TimingRecord(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Keeps the unknown fields gathered by the builder so they serialize again.
        this.unknownFields = builder.getUnknownFields();
    }

    private TimingRecord(boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static TimingRecord getDefaultInstance() {
        return defaultInstance;
    }

    public TimingRecord getDefaultInstanceRef() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until tag 0 (end of input) or an end-group tag. Each tag is the field number
     * shifted left by 3 with wire type 0 for varint: 16 = 2<<3 is first, 24 second, 32 third, 40
     * fourth and 48 fifth.
     */
    private TimingRecord(CodedInputStream stream, ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
        super();
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Zeroes the values first, so fields absent from the input read as 0.
        initFields();
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            do {
                int tag = stream.readTag();
                switch (tag) {
                    case 0: {
                        done = true;
                        break;
                    }
                    default: {
                        // Unrecognized tags are saved into the unknown-field builder rather than
                        // discarded.
                        if (!parseUnknownField(stream, builder, registry, tag)) {
                            done = true;
                            break;
                        }
                        break;
                    }
                    case 16: {
                        this.bitField0 |= 0x1;
                        // If a field occurs more than once in the input, the last value read
                        // replaces earlier ones.
                        this.first = stream.readInt64();
                        break;
                    }
                    case 24: {
                        this.bitField0 |= 0x2;
                        this.second = stream.readInt64();
                        break;
                    }
                    case 32: {
                        this.bitField0 |= 0x4;
                        this.third = stream.readInt64();
                        break;
                    }
                    case 40: {
                        this.bitField0 |= 0x8;
                        this.fourth = stream.readInt64();
                        break;
                    }
                    case 48: {
                        // 16 is 0x10, the presence bit for fifth.
                        this.bitField0 |= 16;
                        this.fifth = stream.readInt64();
                        break;
                    }
                }
            } while (!done);
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly parsed message to the exception.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e2) {
            // Other I/O failures are rethrown as InvalidProtocolBufferException carrying the
            // partial message.
            throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike, so a partial message also has the unknown fields
            // read so far.
            this.unknownFields = builder.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors2.getTimingRecordDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds reflective field access to this class and TimingStatsBuilder.
        return ProtoDescriptors2.getTimingRecordAccessorTable()
                .ensureFieldAccessorsInitialized(TimingRecord.class,
                        TimingStatsBuilder.class);
    }

    public Parser<TimingRecord> getParserForType() {
        return PARSER;
    }

    /**
     * Tells an absent first apart from an explicit 0, since getFirst returns 0 in both cases.
     */
    public boolean hasFirst() {
        return (this.bitField0 & 0x1) == 1;
    }

    public long getFirst() {
        return this.first;
    }

    public boolean hasSecond() {
        return (this.bitField0 & 0x2) == 2;
    }

    public long getSecond() {
        return this.second;
    }

    public boolean hasThird() {
        return (this.bitField0 & 0x4) == 4;
    }

    public long getThird() {
        return this.third;
    }

    public boolean hasFourth() {
        return (this.bitField0 & 0x8) == 8;
    }

    public long getFourth() {
        return this.fourth;
    }

    public boolean hasFifth() {
        // The mask 0x10 equals 16, the bit for fifth.
        return (this.bitField0 & 0x10) == 16;
    }

    public long getFifth() {
        return this.fifth;
    }

    /**
     * Zero is the value reported for any field not set.
     */
    private void initFields() {
        this.first = 0L;
        this.second = 0L;
        this.third = 0L;
        this.fourth = 0L;
        this.fifth = 0L;
    }

    /**
     * No field is required, so this always ends with true and caches 1.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Computes and memoizes the size before writing.
        getSerializedSize();
        if ((this.bitField0 & 0x1) == 1) {
            // Each value is written only when its presence bit is set, so an explicitly set 0 is
            // still emitted.
            output.writeInt64(2, this.first);
        }
        if ((this.bitField0 & 0x2) == 2) {
            output.writeInt64(3, this.second);
        }
        if ((this.bitField0 & 0x4) == 4) {
            output.writeInt64(4, this.third);
        }
        if ((this.bitField0 & 0x8) == 8) {
            output.writeInt64(5, this.fourth);
        }
        if ((this.bitField0 & 0x10) == 16) {
            output.writeInt64(6, this.fifth);
        }
        // Unknown fields go last, so unrecognized input data is written out again.
        getUnknownFields().writeTo(output);
    }

    /**
     * Computed once and cached; later calls return the cached total.
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0 & 0x1) == 1) {
            // Each field costs 1 tag byte plus its varint. For example, 300 needs 2 varint bytes
            // for 3 in total, while any negative value needs 10 varint bytes, so -1 costs 11.
            size += CodedOutputStream.computeInt64Size(2, this.first);
        }
        if ((this.bitField0 & 0x2) == 2) {
            size += CodedOutputStream.computeInt64Size(3, this.second);
        }
        if ((this.bitField0 & 0x4) == 4) {
            size += CodedOutputStream.computeInt64Size(4, this.third);
        }
        if ((this.bitField0 & 0x8) == 8) {
            size += CodedOutputStream.computeInt64Size(5, this.fourth);
        }
        if ((this.bitField0 & 0x10) == 16) {
            size += CodedOutputStream.computeInt64Size(6, this.fifth);
        }
        // Unknown fields are counted so the total matches writeTo's output.
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Parses a complete message from the bytes through PARSER; malformed input raises
     * InvalidProtocolBufferException.
     */
    public static TimingRecord parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return (TimingRecord) PARSER.parseFrom(data);
    }

    public static TimingRecord parseFrom(ByteString data, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return (TimingRecord) PARSER.parseFrom(data, extensionRegistryLite);
    }
    public static TimingRecord parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return (TimingRecord) PARSER.parseFrom(data);
    }
    public static TimingRecord parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return (TimingRecord) PARSER.parseFrom(data, extensionRegistryLite);
    }
    public static TimingRecord parseFrom(InputStream input)
            throws IOException {
        return (TimingRecord) PARSER.parseFrom(input);
    }
    public static TimingRecord parseFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        return (TimingRecord) PARSER.parseFrom(input, extensionRegistryLite);
    }
    /**
     * Reads a varint length prefix first, then that many bytes as one message.
     */
    public static TimingRecord parseDelimitedFrom(InputStream input)
            throws IOException {
        return (TimingRecord) PARSER.parseDelimitedFrom(input);
    }
    public static TimingRecord parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        return (TimingRecord) PARSER.parseDelimitedFrom(input, extensionRegistryLite);
    }
    public static TimingRecord parseFrom(CodedInputStream input)
            throws IOException {
        return (TimingRecord) PARSER.parseFrom(input);
    }
    public static TimingRecord parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        return (TimingRecord) PARSER.parseFrom(input, extensionRegistryLite);
    }

    public static TimingStatsBuilder newBuilder() {
        // Starts an empty builder.
        return TimingStatsBuilder.create2();
    }

    public TimingStatsBuilder newTimingBuilderForType() {
        return newBuilder();
    }

    public static TimingStatsBuilder newBuilder(TimingRecord prototype) {
        // Copies every set field of the prototype into a fresh builder.
        return newBuilder().mergeFromStats(prototype);
    }

    public TimingStatsBuilder toTimingBuilder() {
        return newBuilder(this);
    }

    protected TimingStatsBuilder createBuilder(GeneratedMessage.BuilderParent parent) {
        // The parent lets a nested builder notify its enclosing builder of changes.
        return new TimingStatsBuilder(parent, null);
    }

    @Override
    protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return createBuilder(parent);
    }

    @Override
    public Message.Builder toBuilder() {
        return toTimingBuilder();
    }

    @Override
    public Message.Builder newBuilderForType() {
        return newTimingBuilderForType();
    }

    @Override
    public Message getDefaultInstanceForType() {
        return getDefaultInstanceRef();
    }

    /**
     * The marker argument only gives this constructor a distinct signature; it forwards to the
     * stream constructor.
     */
    TimingRecord(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite, BuilderMarker wrapper)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistryLite);
    }

    static boolean alwaysUseFieldBuilders() {
        // Exposes the inherited GeneratedMessage flag to the builder in this package.
        return alwaysUseFieldBuilders;
    }

    TimingRecord(GeneratedMessage.Builder builder, BuilderMarker wrapper) {
        this(builder);
    }

    /**
     * Writes the value without touching bitField0, so a caller must also call setBitField0 for
     * hasFirst and writeTo to see it.
     */
    static long setFirst(TimingRecord instance, long first) {
        instance.first = first;
        return first;
    }

    static long setSecond(TimingRecord instance, long second) {
        instance.second = second;
        return second;
    }

    static long setThird(TimingRecord instance, long third) {
        instance.third = third;
        return third;
    }

    static long setFourth(TimingRecord instance, long fourth) {
        instance.fourth = fourth;
        return fourth;
    }

    static long setFifth(TimingRecord instance, long fifth) {
        instance.fifth = fifth;
        return fifth;
    }

    /**
     * Replaces the entire presence mask; for example, a value of 0x5 marks first and third as
     * present.
     */
    static int setBitField0(TimingRecord instance, int bitField0) {
        instance.bitField0 = bitField0;
        return bitField0;
    }
}
