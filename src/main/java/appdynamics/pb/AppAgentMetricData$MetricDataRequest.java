/*
 * Holds one immutable protocol-buffer message that carries a list of metrics, a required node id,
 * a required skew-adjusted timestamp and an optional account key, and converts it to and from the
 * wire format. Decoding goes through the private stream constructor, which fills the fields and
 * records which scalars were present as bits in bitField0_. The static parseFrom methods delegate
 * to PARSER. Builder-made instances start empty and are filled through the static _access setters.
 * isInitialized, getSerializedSize and writeTo all consult the presence bits, and writeTo calls
 * getSerializedSize first so that sizes are memoized before bytes are written.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AppAgentMetricData$MetricDataRequest extends GeneratedMessage
        implements AppAgentMetricData$MetricDataRequestOrBuilder {
    // Use AppAgentMetricData$MetricDataRequest.newBuilder() to construct.
    private AppAgentMetricData$MetricDataRequest(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only by the static initializer to make the default instance, which starts with an empty
     * unknown-field set.
     */
    private AppAgentMetricData$MetricDataRequest(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared empty instance created once in the static block; getDefaultInstance and
     * getDefaultInstanceForType both return this same object.
     */
    private static final AppAgentMetricData$MetricDataRequest defaultInstance;
    public static AppAgentMetricData$MetricDataRequest getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public AppAgentMetricData$MetricDataRequest getDefaultInstanceForType() {
        return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }
    /**
     * Reads tag after tag until it gets tag 0 at end of input, or until parseUnknownField returns
     * false. A tag is the field number shifted left 3 bits, ORed with the wire type, so 10 =
     * 1<<3|2 is field 1 length-delimited, 16 and 24 are fields 2 and 3 as varints, and 82 =
     * 10<<3|2 is field 10 length-delimited.
     */
    private AppAgentMetricData$MetricDataRequest(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        int counter = ResultSets.counter;
        initFields();
        // Bit 0x1 here means data_ has already been swapped for a fresh ArrayList. initFields
        // leaves it as the immutable Collections.emptyList(), and adding to that list would throw
        // UnsupportedOperationException.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Java picks the matching case wherever it appears in the switch, so this
                        // default handles only unrecognised tags. It keeps them in unknownFields
                        // so that writeTo emits them again.
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 10: {
                        if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                            data_ = new ArrayList<AppAgentMetricData$Metric>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        // Every occurrence of field 1 appends one Metric in wire order, so
                        // repeated entries accumulate rather than replace each other.
                        data_.add(input.readMessage(AppAgentMetricData$Metric.PARSER, extensionRegistry));
                        break;
                    }
                    case 16: {
                        // For the scalar fields a later occurrence overwrites an earlier one, so
                        // the last value on the wire wins, and the presence bit is set either way.
                        bitField0_ |= 0x00000001;
                        nodeId_ = input.readInt64();
                        break;
                    }
                    case 24: {
                        bitField0_ |= 0x00000002;
                        skewAdjustedTimestamp_ = input.readInt64();
                        break;
                    }
                    case 82: {
                        bitField0_ |= 0x00000004;
                        // The account key is stored as raw bytes; getAccountKey decodes it only
                        // when first asked.
                        accountKey_ = input.readBytes();
                        break;
                    }
                }
                // a set flag stops the loop after a single pass
                if (counter != 0) {
                    break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching the partly filled message lets a caller recover what was read before the
            // error, as the response builder's stream mergeFrom does with getUnfinishedMessage.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on failure too, so even an unfinished message has a read-only data list and its
            // collected unknown fields.
            if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                data_ = Collections.unmodifiableList(data_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
        return AppAgentMetricData._access$1400();
    }

    protected GeneratedMessage.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return AppAgentMetricData._access$1500()
                .ensureFieldAccessorsInitialized(
                        AppAgentMetricData$MetricDataRequest.class, AppAgentMetricData$MetricDataRequest$Builder.class);
    }

    /**
     * Every static parseFrom and parseDelimitedFrom variant delegates to this one shared parser
     * instance.
     */
    public static Parser<AppAgentMetricData$MetricDataRequest> PARSER =
            new AppAgentMetricData$MetricDataRequest$1();

    @Override
    public Parser<AppAgentMetricData$MetricDataRequest> getParserForType() {
        return PARSER;
    }

    /**
     * Presence bits: 0x1 marks nodeId, 0x2 skewAdjustedTimestamp and 0x4 accountKey. The repeated
     * data field has no bit; an empty list stands for its absence.
     */
    private int bitField0_;
    // repeated Metric data = 1;
    public static final int DATA_FIELD_NUMBER = 1;
    private List<AppAgentMetricData$Metric> data_;
    /**
     * <code>repeated Metric data = 1;</code>
     */
    public List<AppAgentMetricData$Metric> getDataList() {
        // Returns the internal list itself. After parsing it is either read-only or the shared
        // empty list.
        return data_;
    }
    /**
     * <code>repeated Metric data = 1;</code>
     */
    public List<? extends AppAgentMetricData$MetricOrBuilder>
    getDataOrBuilderList() {
        return data_;
    }
    /**
     * <code>repeated Metric data = 1;</code>
     */
    public int getDataCount() {
        return data_.size();
    }
    /**
     * <code>repeated Metric data = 1;</code>
     */
    public AppAgentMetricData$Metric getData(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to getDataCount()-1.
        return data_.get(index);
    }
    /**
     * <code>repeated Metric data = 1;</code>
     */
    public AppAgentMetricData$MetricOrBuilder getDataOrBuilder(
            int index) {
        return data_.get(index);
    }

    // required int64 nodeId = 2;
    public static final int NODEID_FIELD_NUMBER = 2;
    private long nodeId_;
    /**
     * <code>required int64 nodeId = 2;</code>
     */
    public boolean hasNodeId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required int64 nodeId = 2;</code>
     */
    public long getNodeId() {
        // Returns 0 when the field was absent, so use hasNodeId to tell an absent field from an
        // explicit 0.
        return nodeId_;
    }

    // required int64 skewAdjustedTimestamp = 3;
    public static final int SKEWADJUSTEDTIMESTAMP_FIELD_NUMBER = 3;
    private long skewAdjustedTimestamp_;
    /**
     * <code>required int64 skewAdjustedTimestamp = 3;</code>
     */
    public boolean hasSkewAdjustedTimestamp() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>required int64 skewAdjustedTimestamp = 3;</code>
     */
    public long getSkewAdjustedTimestamp() {
        return skewAdjustedTimestamp_;
    }

    // optional string accountKey = 10;
    public static final int ACCOUNTKEY_FIELD_NUMBER = 10;
    /**
     * Holds either a String or a ByteString. The two getters convert between the forms and cache
     * the result back into this field.
     */
    private Object accountKey_;
    /**
     * <code>optional string accountKey = 10;</code>
     */
    public boolean hasAccountKey() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional string accountKey = 10;</code>
     */
    public String getAccountKey() {
        // The decoded String is cached only when the bytes are valid UTF-8. Malformed bytes decode
        // with replacement characters, so caching that String would lose the original bytes that
        // getAccountKeyBytes and writeTo still return unchanged.
        Object ref = accountKey_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                accountKey_ = s;
            }
            return s;
        }
    }
    /**
     * <code>optional string accountKey = 10;</code>
     */
    public ByteString
    getAccountKeyBytes() {
        // Encodes a cached String once and keeps the ByteString, which getSerializedSize and
        // writeTo then reuse without encoding again.
        Object ref = accountKey_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            accountKey_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Sets the values the getters report for absent fields. It touches no presence bits.
     */
    private void initFields() {
        data_ = Collections.emptyList();
        nodeId_ = 0L;
        skewAdjustedTimestamp_ = 0L;
        accountKey_ = "";
    }
    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means false and 1 means true. Caching
     * holds because a built message does not change.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        int counter = ResultSets.counter;
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        // Both required scalars must carry their presence bits, and every nested Metric must
        // itself be initialized. The optional account key is not checked.
        if (!hasNodeId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasSkewAdjustedTimestamp()) {
            memoizedIsInitialized = 0;
            return false;
        }
        for (int i = 0; i < getDataCount(); i++) {
            if (!getData(i).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
            // a set flag stops the loop after the first element
            if (counter != 0) {
                break;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        int counter = ResultSets.counter;
        // Computes and memoizes this message's size and, through computeMessageSize, each nested
        // metric's size before writeMessage emits their length prefixes.
        getSerializedSize();
        for (int i = 0; i < data_.size(); i++) {
            output.writeMessage(1, data_.get(i));
            // a set flag stops the loop after the first element
            if (counter != 0) {
                break;
            }
        }
        // Fields are written in field-number order and only when their presence bit is set.
        // Missing required fields are simply omitted, because this method does not call
        // isInitialized.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeInt64(2, nodeId_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeInt64(3, skewAdjustedTimestamp_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeBytes(10, getAccountKeyBytes());
        }
        // Unrecognised fields kept from parsing go last, so data this class does not know survives
        // a parse and write round trip.
        getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize() {
        int counter = ResultSets.counter;
        int size = memoizedSerializedSize;
        // For example, with only nodeId = 5 set, the size is 1 tag byte plus 1 varint byte, which
        // is 2. With nodeId = -1 it is 11, because a negative int64 always takes 10 varint bytes.
        if (size != -1) return size;

        size = 0;
        for (int i = 0; i < data_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(1, data_.get(i));
            // a set flag stops the loop after the first element
            if (counter != 0) {
                break;
            }
        }
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeInt64Size(2, nodeId_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeInt64Size(3, skewAdjustedTimestamp_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            // Tag 82 fits in one byte, so a 3-byte account key adds 1 + 1 length byte + 3 = 5
            // bytes.
            size += CodedOutputStream
                    .computeBytesSize(10, getAccountKeyBytes());
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;

    @Override
    protected Object writeReplace()
            throws java.io.ObjectStreamException {
        // Java serialization uses the replacement object from the superclass rather than writing
        // these fields directly.
        return super.writeReplace();
    }

    /**
     * These overloads differ only in input source and in the optional extension registry; all of
     * them return the fully parsed message from PARSER.
     */
    public static AppAgentMetricData$MetricDataRequest parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static AppAgentMetricData$MetricDataRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AppAgentMetricData$MetricDataRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static AppAgentMetricData$MetricDataRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AppAgentMetricData$MetricDataRequest parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return PARSER.parseFrom(input);
    }
    public static AppAgentMetricData$MetricDataRequest parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many message bytes, so several messages
     * can follow each other on one stream.
     */
    public static AppAgentMetricData$MetricDataRequest parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return PARSER.parseDelimitedFrom(input);
    }
    public static AppAgentMetricData$MetricDataRequest parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static AppAgentMetricData$MetricDataRequest parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
        return PARSER.parseFrom(input);
    }
    public static AppAgentMetricData$MetricDataRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static AppAgentMetricData$MetricDataRequest$Builder newBuilder() { return AppAgentMetricData$MetricDataRequest$Builder.create(); }
    @Override
    public AppAgentMetricData$MetricDataRequest$Builder newBuilderForType() { return newBuilder(); }
    public static AppAgentMetricData$MetricDataRequest$Builder newBuilder(AppAgentMetricData$MetricDataRequest prototype) {
        // Copies the prototype's set fields into a fresh builder via mergeFrom; toBuilder applies
        // this to the current instance.
        return newBuilder().mergeFrom(prototype);
    }
    @Override
    public AppAgentMetricData$MetricDataRequest$Builder toBuilder() { return newBuilder(this); }

    @Override
    protected AppAgentMetricData$MetricDataRequest$Builder newBuilderForType(
            GeneratedMessage.BuilderParent parent) {
        // Creates a builder attached to a parent builder, for use when this message is edited as
        // part of an enclosing message; the second argument is passed as null.
        AppAgentMetricData$MetricDataRequest$Builder builder = new AppAgentMetricData$MetricDataRequest$Builder(parent, null);
        return builder;
    }

    /**
     * Package-private route to the private stream constructor. The extra argument is not used.
     */
    AppAgentMetricData$MetricDataRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry,
            AppAgentMetricData$1 o) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    /**
     * Exposes the superclass's protected alwaysUseFieldBuilders flag to other classes in the
     * package.
     */
    static boolean _access$1900() {
        return alwaysUseFieldBuilders;
    }

    AppAgentMetricData$MetricDataRequest(GeneratedMessage.Builder<?> builder, AppAgentMetricData$1 o) {
        this(builder);
    }

    /**
     * This and the following setters assign a private field of a freshly created message and
     * return the assigned value, letting same-package builder code fill an instance.
     */
    static List _access$2102(AppAgentMetricData$MetricDataRequest request, List data_) {
        request.data_ = data_;
        return data_;
    }

    static long _access$2202(AppAgentMetricData$MetricDataRequest request, long nodeId_) {
        request.nodeId_ = nodeId_;
        return nodeId_;
    }

    static long _access$2302(AppAgentMetricData$MetricDataRequest request, long skewAdjustedTimestamp_) {
        request.skewAdjustedTimestamp_ = skewAdjustedTimestamp_;
        return skewAdjustedTimestamp_;
    }

    static Object _access$2402(AppAgentMetricData$MetricDataRequest request, Object accountKey_) {
        request.accountKey_ = accountKey_;
        return accountKey_;
    }

    /**
     * Replaces all presence bits at once, so the caller must pass every bit it wants to keep.
     */
    static int _access$2502(AppAgentMetricData$MetricDataRequest request, int bitField0_) {
        request.bitField0_ = bitField0_;
        return bitField0_;
    }

    static List _access$2100(AppAgentMetricData$MetricDataRequest request) {
        return request.data_;
    }

    static boolean _access$2600() {
        return alwaysUseFieldBuilders;
    }

    /**
     * Returns the raw field, which may be either a String or a ByteString.
     */
    static Object _access$2400(AppAgentMetricData$MetricDataRequest request) {
        return request.accountKey_;
    }

    static {
        // The default instance carries no presence bits, so its hasNodeId is false and its
        // isInitialized returns false.
        defaultInstance = new AppAgentMetricData$MetricDataRequest(true);
        defaultInstance.initFields();
    }
}
