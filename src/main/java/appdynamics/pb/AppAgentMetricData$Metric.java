/*
 * Immutable metric message with one required and five optional int64 fields, each paired with a
 * presence bit in bitField0_. Instances come from three paths: a builder, whose values and bits
 * are copied in through the static _access setters; the stream constructor used in parsing; and
 * the static default instance, which has nothing set. Serialization writes only the fields whose
 * bit is set, each as a varint tagged with its field number, followed by the unknown fields.
 * isInitialized and the serialized size are each computed once and cached, and every parseFrom
 * variant delegates to the shared PARSER.
 */
package appdynamics.pb;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.fenvetra.protocol.agent.util.ResultSets;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class AppAgentMetricData$Metric extends
        GeneratedMessage implements AppAgentMetricData$MetricOrBuilder {
    // Use AppAgentMetricData$Metric.newBuilder() to construct.
    private AppAgentMetricData$Metric(GeneratedMessage.Builder<?> builder) {
        super(builder);
        // Unknown fields are taken from the builder, so data parsed under other tags survives a
        // round trip through a builder.
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used for the default instance: there is no builder and the unknown fields are empty, and
     * since bitField0_ stays 0, every has method returns false.
     */
    private AppAgentMetricData$Metric(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    private static final AppAgentMetricData$Metric defaultInstance;

    public static AppAgentMetricData$Metric getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public AppAgentMetricData$Metric getDefaultInstanceForType() {
        return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;

    @java.lang.Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    private AppAgentMetricData$Metric(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // flag from ResultSets steers how the tag loop proceeds
        int counter = ResultSets.counter;
        // Starts from zero values, so fields absent from the input read as 0 while their bits stay
        // clear.
        initFields();
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            do {
                if (done) {
                    return;
                }
                // Each tag packs the field number and wire type as number*8+type. All six fields
                // are varints (type 0), so field 1 is 8, field 2 is 16, and so on up to 48 for
                // field 6. A tag of 0 means the input has ended.
                int tag = input.readTag();
                // Breaking out of a labeled block lands on the code right after that block, which
                // reads the matching field; for instance, break toSum skips to the sum read. With
                // counter 0, each read is followed by continue, so one tag reads exactly one
                // field.
                toCurrent: {
                    toMax: {
                        toMin: {
                            toCount: {
                                toSum: {
                                    toMetricId: {
                                        switch (tag) {
                                            case 0:
                                                // When counter is 0, continue jumps to the loop
                                                // condition, and the next pass sees done and
                                                // returns.
                                                done = true;
                                                if (counter != 0) {
                                                    break;
                                                }
                                                continue;
                                            case 8:
                                                break toMetricId;
                                            case 16:
                                                break toSum;
                                            case 24:
                                                break toCount;
                                            case 32:
                                                break toMin;
                                            case 40:
                                                break toMax;
                                            case 48:
                                                break toCurrent;
                                            // Any other tag goes on to parseUnknownField,
                                            // including a known field number sent with another
                                            // wire type. For example, tag 10 (field 1, type 2) is
                                            // stored as an unknown field.
                                            default:
                                                break;
                                        }
                                        // parseUnknownField stores the field in unknownFields and
                                        // returns true; false means it met an end-group tag, which
                                        // ends the loop.
                                        if (parseUnknownField(
                                                input, unknownFields, extensionRegistry, tag)) {
                                            continue;
                                        }
                                        done = true;
                                        if (counter == 0) {
                                            continue;
                                        }
                                    }
                                    // A repeated tag overwrites the earlier value: with two
                                    // metricId entries, 4 and then 9, metricId_ ends as 9.
                                    bitField0_ |= 0x00000001;
                                    metricId_ = input.readInt64();
                                    if (counter == 0) {
                                        continue;
                                    }
                                }
                                bitField0_ |= 0x00000002;
                                sum_ = input.readInt64();
                                if (counter == 0) {
                                    continue;
                                }
                            }
                            bitField0_ |= 0x00000004;
                            count_ = input.readInt64();
                            if (counter == 0) {
                                continue;
                            }
                        }
                        bitField0_ |= 0x00000008;
                        min_ = input.readInt64();
                        if (counter == 0) {
                            continue;
                        }
                    }
                    bitField0_ |= 0x00000010;
                    max_ = input.readInt64();
                    if (counter == 0) {
                        continue;
                    }
                }
                bitField0_ |= 0x00000020;
                current_ = input.readInt64();
            } while (counter == 0);
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached to the exception, and Builder.mergeFrom
            // retrieves it to keep the fields read so far.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other IO errors are wrapped the same way, so callers see a single exception type
            // carrying the unfinished message.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on every exit, normal or failing, so the unfinished message attached to an
            // exception also has its unknown fields set.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return AppAgentMetricData._access$000();
    }

    protected GeneratedMessage.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return AppAgentMetricData._access$100()
                .ensureFieldAccessorsInitialized(
                        AppAgentMetricData$Metric.class, AppAgentMetricData$Metric$Builder.class);
    }

    /**
     * Shared parser: every static parseFrom and parseDelimitedFrom overload goes through it, and
     * so does the builder's stream merge.
     */
    public static Parser<AppAgentMetricData$Metric> PARSER =
            new AppAgentMetricData$Metric$1();

    @java.lang.Override
    public Parser<AppAgentMetricData$Metric> getParserForType() {
        return PARSER;
    }

    /**
     * Same bit layout as the builder, from 0x01 metricId through 0x20 current; it is written by
     * the parse constructor or by Builder.buildPartial through _access$1302.
     */
    private int bitField0_;
    // required int64 metricId = 1;
    public static final int METRICID_FIELD_NUMBER = 1;
    private long metricId_;

    /**
     * <code>required int64 metricId = 1;</code>
     */
    public boolean hasMetricId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    /**
     * <code>required int64 metricId = 1;</code>
     */
    public long getMetricId() {
        return metricId_;
    }

    // optional int64 sum = 2;
    public static final int SUM_FIELD_NUMBER = 2;
    private long sum_;

    /**
     * <code>optional int64 sum = 2;</code>
     */
    public boolean hasSum() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    /**
     * <code>optional int64 sum = 2;</code>
     */
    public long getSum() {
        return sum_;
    }

    // optional int64 count = 3;
    public static final int COUNT_FIELD_NUMBER = 3;
    private long count_;

    /**
     * <code>optional int64 count = 3;</code>
     */
    public boolean hasCount() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    /**
     * <code>optional int64 count = 3;</code>
     */
    public long getCount() {
        return count_;
    }

    // optional int64 min = 4;
    public static final int MIN_FIELD_NUMBER = 4;
    private long min_;

    /**
     * <code>optional int64 min = 4;</code>
     */
    public boolean hasMin() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    /**
     * <code>optional int64 min = 4;</code>
     */
    public long getMin() {
        return min_;
    }

    // optional int64 max = 5;
    public static final int MAX_FIELD_NUMBER = 5;
    private long max_;

    /**
     * <code>optional int64 max = 5;</code>
     */
    public boolean hasMax() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
    }

    /**
     * <code>optional int64 max = 5;</code>
     */
    public long getMax() {
        return max_;
    }

    // optional int64 current = 6;
    public static final int CURRENT_FIELD_NUMBER = 6;
    private long current_;

    /**
     * <code>optional int64 current = 6;</code>
     */
    public boolean hasCurrent() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
    }

    /**
     * <code>optional int64 current = 6;</code>
     */
    public long getCurrent() {
        return current_;
    }

    private void initFields() {
        metricId_ = 0L;
        sum_ = 0L;
        count_ = 0L;
        min_ = 0L;
        max_ = 0L;
        current_ = 0L;
    }

    /**
     * -1 means not yet computed, 0 means false and 1 means true; the cache relies on fields not
     * changing once the message is handed out.
     */
    private byte memoizedIsInitialized = -1;

    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        if (!hasMetricId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // The result is unused; the call fills memoizedSerializedSize before any bytes are
        // written.
        getSerializedSize();
        // Fields are written in field-number order and only when their bit is set, so the default
        // instance writes nothing beyond its unknown fields.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeInt64(1, metricId_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeInt64(2, sum_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeInt64(3, count_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            output.writeInt64(4, min_);
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            output.writeInt64(5, max_);
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            output.writeInt64(6, current_);
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * -1 marks the size as not yet computed; a computed size of 0 is cached like any other.
     */
    private int memoizedSerializedSize = -1;

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            // Each entry costs one tag byte plus the varint of the value: metricId 5 adds 2 bytes,
            // while a negative value such as -1 takes 10 varint bytes and adds 11.
            size += CodedOutputStream
                    .computeInt64Size(1, metricId_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeInt64Size(2, sum_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeInt64Size(3, count_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            size += CodedOutputStream
                    .computeInt64Size(4, min_);
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            size += CodedOutputStream
                    .computeInt64Size(5, max_);
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            size += CodedOutputStream
                    .computeInt64Size(6, current_);
        }
        // Unknown fields count toward the size because writeTo emits them after the known ones.
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;

    @java.lang.Override
    protected java.lang.Object writeReplace()
            throws ObjectStreamException {
        return super.writeReplace();
    }

    public static AppAgentMetricData$Metric parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AppAgentMetricData$Metric parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static AppAgentMetricData$Metric parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AppAgentMetricData$Metric parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static AppAgentMetricData$Metric parseFrom(InputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }

    public static AppAgentMetricData$Metric parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static AppAgentMetricData$Metric parseDelimitedFrom(InputStream input)
            throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static AppAgentMetricData$Metric parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static AppAgentMetricData$Metric parseFrom(
            CodedInputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }

    public static AppAgentMetricData$Metric parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static AppAgentMetricData$Metric$Builder newBuilder() {
        return AppAgentMetricData$Metric$Builder.create();
    }

    @Override
    public AppAgentMetricData$Metric$Builder newBuilderForType() {
        return newBuilder();
    }

    public static AppAgentMetricData$Metric$Builder newBuilder(AppAgentMetricData$Metric prototype) {
        // The new builder is seeded through mergeFrom, which copies only present fields plus the
        // unknown fields; toBuilder uses the same path.
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public AppAgentMetricData$Metric$Builder toBuilder() {
        return newBuilder(this);
    }

    @java.lang.Override
    protected AppAgentMetricData$Metric$Builder newBuilderForType(
            GeneratedMessage.BuilderParent parent) {
        // The builder receives the given parent; the null only selects the package constructor.
        AppAgentMetricData$Metric$Builder builder = new AppAgentMetricData$Metric$Builder(parent, null);
        return builder;
    }

    static {
        // Created without a builder and then zeroed, so it has no bits set and fails
        // isInitialized; Builder.mergeFrom recognises it by identity and skips it.
        defaultInstance = new AppAgentMetricData$Metric(true);
        defaultInstance.initFields();
    }

    // package-level entry points used by the parser and the builder
    AppAgentMetricData$Metric(CodedInputStream input, ExtensionRegistryLite extensionRegistry,
            AppAgentMetricData$1 ignored) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    static boolean _access$500() {
        // Returns the superclass flag alwaysUseFieldBuilders, which the builder's
        // maybeForceBuilderInitialization reads.
        return alwaysUseFieldBuilders;
    }

    AppAgentMetricData$Metric(GeneratedMessage.Builder<?> builder, AppAgentMetricData$1 ignored) {
        this(builder);
    }

    /**
     * These static setters let the builder write private fields of a new message during
     * buildPartial; each returns the value it stored.
     */
    static long _access$702(AppAgentMetricData$Metric metric, long metricId) {
        metric.metricId_ = metricId;
        return metricId;
    }

    static long _access$802(AppAgentMetricData$Metric metric, long sum) {
        metric.sum_ = sum;
        return sum;
    }

    static long _access$902(AppAgentMetricData$Metric metric, long count) {
        metric.count_ = count;
        return count;
    }

    static long _access$1002(AppAgentMetricData$Metric metric, long min) {
        metric.min_ = min;
        return min;
    }

    static long _access$1102(AppAgentMetricData$Metric metric, long max) {
        metric.max_ = max;
        return max;
    }

    static long _access$1202(AppAgentMetricData$Metric metric, long current) {
        metric.current_ = current;
        return current;
    }

    static int _access$1302(AppAgentMetricData$Metric metric, int bitField0) {
        // Sets the presence bits; buildPartial calls this after the six value setters.
        metric.bitField0_ = bitField0;
        return bitField0;
    }
}
