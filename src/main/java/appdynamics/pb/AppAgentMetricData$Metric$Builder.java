/*
 * Mutable builder for a metric message with six int64 fields: metricId is required, and sum,
 * count, min, max and current are optional. Each value is held as a plain long, and one bit per
 * field in bitField0_ records whether it has been set. Setters and clear methods update the value
 * and its bit together, then call onChanged. mergeFrom copies only the fields the source marks
 * present, and buildPartial copies all six values plus the bits into a new message through the
 * message's static accessors. build also rejects a result that lacks metricId.
 */
package appdynamics.pb;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;

public final class AppAgentMetricData$Metric$Builder extends
        GeneratedMessage.Builder<AppAgentMetricData$Metric$Builder>
        implements AppAgentMetricData$MetricOrBuilder {
    /**
     * This and getDescriptorForType return the same descriptor held by AppAgentMetricData, so
     * static and instance lookups agree.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return AppAgentMetricData._access$000();
    }

    /**
     * Reflection table that maps descriptor fields onto this builder's and the message's
     * accessors; ensureFieldAccessorsInitialized runs on each request, so the first use fills the
     * table in.
     */
    protected GeneratedMessage.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return AppAgentMetricData._access$100()
                .ensureFieldAccessorsInitialized(
                        AppAgentMetricData$Metric.class, AppAgentMetricData$Metric$Builder.class);
    }

    // Construct using AppAgentMetricData$Metric.newBuilder()
    private AppAgentMetricData$Metric$Builder() {
        maybeForceBuilderInitialization();
    }

    AppAgentMetricData$Metric$Builder(
            Object parent) {
        // The parent object reaches the superclass through BuilderParents.parent; the constructor
        // then runs the same initialization hook as the root builder.
        super(BuilderParents.parent(parent));
        maybeForceBuilderInitialization();
    }

    private void maybeForceBuilderInitialization() {
        if (AppAgentMetricData$Metric._access$500()) {
        }
    }

    /**
     * Root builder with no parent; every field starts at 0 and no bits are set.
     */
    static AppAgentMetricData$Metric$Builder create() {
        return new AppAgentMetricData$Metric$Builder();
    }

    @Override
    public AppAgentMetricData$Metric$Builder clear() {
        super.clear();
        // Each value returns to 0 and its presence bit is dropped, so afterwards every has method
        // returns false and isInitialized stays false until setMetricId is called again.
        metricId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        sum_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000002);
        count_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000004);
        min_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000008);
        max_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000010);
        current_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
    }

    @Override
    public AppAgentMetricData$Metric$Builder clone() {
        // Copies through a snapshot: buildPartial freezes the current values and bits, and
        // mergeFrom writes only the set fields into a fresh builder. A field set to 0 stays
        // present, while an unset field stays absent.
        return create().mergeFrom(buildPartial());
    }

    public Descriptors.Descriptor
    getDescriptorForType() {
        return AppAgentMetricData._access$000();
    }

    @Override
    public AppAgentMetricData$Metric getDefaultInstanceForType() {
        return AppAgentMetricData$Metric.getDefaultInstance();
    }

    @Override
    public AppAgentMetricData$Metric build() {
        // buildPartial never checks the required field; this check turns a missing metricId into
        // an exception instead of a message.
        AppAgentMetricData$Metric result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public AppAgentMetricData$Metric buildPartial() {
        // The null second argument only selects the package constructor that takes the builder; it
        // carries no data.
        AppAgentMetricData$Metric result = new AppAgentMetricData$Metric(this, null);
        // Values are copied whether or not they are set, but a bit is carried over only if it is
        // set here. For example, with only sum set (0x02), the message gets bitField0_ 0x02, so
        // hasMetricId is false while getMetricId returns the 0 left in metricId_.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
        }
        AppAgentMetricData$Metric._access$702(result, metricId_);
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000002;
        }
        AppAgentMetricData$Metric._access$802(result, sum_);
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
            to_bitField0_ |= 0x00000004;
        }
        AppAgentMetricData$Metric._access$902(result, count_);
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
            to_bitField0_ |= 0x00000008;
        }
        AppAgentMetricData$Metric._access$1002(result, min_);
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
            to_bitField0_ |= 0x00000010;
        }
        AppAgentMetricData$Metric._access$1102(result, max_);
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
            to_bitField0_ |= 0x00000020;
        }
        AppAgentMetricData$Metric._access$1202(result, current_);
        // The presence bits are written last, after all six values.
        AppAgentMetricData$Metric._access$1302(result, to_bitField0_);
        onBuilt();
        return result;
    }

    @Override
    public AppAgentMetricData$Metric$Builder mergeFrom(Message other) {
        if (other instanceof AppAgentMetricData$Metric) {
            return mergeFrom((AppAgentMetricData$Metric) other);
        } else {
            // Any other message type goes through the superclass merge, which works through
            // descriptors rather than these typed setters.
            super.mergeFrom(other);
            return this;
        }
    }

    public AppAgentMetricData$Metric$Builder mergeFrom(AppAgentMetricData$Metric other) {
        // Identity check: merging the shared default instance is a no-op, because it has no fields
        // set.
        if (other == AppAgentMetricData$Metric.getDefaultInstance()) return this;
        // Only present fields overwrite this builder, so unset fields in other never erase values
        // here. A present field replaces the current value rather than combining with it: merging
        // min 3 into a builder holding min 7 leaves 3.
        if (other.hasMetricId()) {
            setMetricId(other.getMetricId());
        }
        if (other.hasSum()) {
            setSum(other.getSum());
        }
        if (other.hasCount()) {
            setCount(other.getCount());
        }
        if (other.hasMin()) {
            setMin(other.getMin());
        }
        if (other.hasMax()) {
            setMax(other.getMax());
        }
        if (other.hasCurrent()) {
            setCurrent(other.getCurrent());
        }
        // Unknown fields from other are merged in too, so data under tags other than the six known
        // fields survives a merge.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public final boolean isInitialized() {
        // Only metricId is required; the five optional fields never affect this result.
        if (!hasMetricId()) {

            return false;
        }
        return true;
    }

    @Override
    public AppAgentMetricData$Metric$Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        AppAgentMetricData$Metric parsedMessage = null;
        try {
            // parsePartialFrom does not require metricId, so a stream without it still merges;
            // only build would reject the result.
            parsedMessage = AppAgentMetricData$Metric.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // On a parse error, the fields read before the failure are kept: the finally block
            // merges this unfinished message before the exception propagates.
            parsedMessage = (AppAgentMetricData$Metric) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
        }
        return this;
    }

    /**
     * Presence bits are 0x01 metricId, 0x02 sum, 0x04 count, 0x08 min, 0x10 max and 0x20 current;
     * buildPartial copies the same layout into the message.
     */
    private int bitField0_;

    // required int64 metricId = 1;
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

    /**
     * <code>required int64 metricId = 1;</code>
     */
    public AppAgentMetricData$Metric$Builder setMetricId(long value) {
        // Setting the bit is what makes a value present, so setMetricId(0) differs from never
        // calling it: hasMetricId becomes true and build succeeds.
        bitField0_ |= 0x00000001;
        metricId_ = value;
        onChanged();
        return this;
    }

    /**
     * <code>required int64 metricId = 1;</code>
     */
    public AppAgentMetricData$Metric$Builder clearMetricId() {
        // Clearing removes presence as well as zeroing the value, so a later build fails
        // isInitialized until metricId is set again.
        bitField0_ = (bitField0_ & ~0x00000001);
        metricId_ = 0L;
        onChanged();
        return this;
    }

    // optional int64 sum = 2;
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

    /**
     * <code>optional int64 sum = 2;</code>
     */
    public AppAgentMetricData$Metric$Builder setSum(long value) {
        bitField0_ |= 0x00000002;
        sum_ = value;
        onChanged();
        return this;
    }

    /**
     * <code>optional int64 sum = 2;</code>
     */
    public AppAgentMetricData$Metric$Builder clearSum() {
        bitField0_ = (bitField0_ & ~0x00000002);
        sum_ = 0L;
        onChanged();
        return this;
    }

    // optional int64 count = 3;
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

    /**
     * <code>optional int64 count = 3;</code>
     */
    public AppAgentMetricData$Metric$Builder setCount(long value) {
        bitField0_ |= 0x00000004;
        count_ = value;
        onChanged();
        return this;
    }

    /**
     * <code>optional int64 count = 3;</code>
     */
    public AppAgentMetricData$Metric$Builder clearCount() {
        bitField0_ = (bitField0_ & ~0x00000004);
        count_ = 0L;
        onChanged();
        return this;
    }

    // optional int64 min = 4;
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

    /**
     * <code>optional int64 min = 4;</code>
     */
    public AppAgentMetricData$Metric$Builder setMin(long value) {
        bitField0_ |= 0x00000008;
        min_ = value;
        onChanged();
        return this;
    }

    /**
     * <code>optional int64 min = 4;</code>
     */
    public AppAgentMetricData$Metric$Builder clearMin() {
        bitField0_ = (bitField0_ & ~0x00000008);
        min_ = 0L;
        onChanged();
        return this;
    }

    // optional int64 max = 5;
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

    /**
     * <code>optional int64 max = 5;</code>
     */
    public AppAgentMetricData$Metric$Builder setMax(long value) {
        bitField0_ |= 0x00000010;
        max_ = value;
        onChanged();
        return this;
    }

    /**
     * <code>optional int64 max = 5;</code>
     */
    public AppAgentMetricData$Metric$Builder clearMax() {
        bitField0_ = (bitField0_ & ~0x00000010);
        max_ = 0L;
        onChanged();
        return this;
    }

    // optional int64 current = 6;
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

    /**
     * <code>optional int64 current = 6;</code>
     */
    public AppAgentMetricData$Metric$Builder setCurrent(long value) {
        bitField0_ |= 0x00000020;
        current_ = value;
        onChanged();
        return this;
    }

    /**
     * <code>optional int64 current = 6;</code>
     */
    public AppAgentMetricData$Metric$Builder clearCurrent() {
        bitField0_ = (bitField0_ & ~0x00000020);
        current_ = 0L;
        onChanged();
        return this;
    }

    /**
     * Static accessor that hands out a new root builder, the same as create.
     */
    static AppAgentMetricData$Metric$Builder _access$300() {
        return create();
    }

    // package-level entry point used by the message's newBuilderForType
    AppAgentMetricData$Metric$Builder(Object parent, AppAgentMetricData$1 ignored) {
        // The ignored argument only distinguishes this signature; the call delegates to the
        // single-argument constructor.
        this(parent);
    }
}
