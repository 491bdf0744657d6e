/*
 * Holds one protobuf message with sixteen optional scalar, string and nested fields plus a
 * repeated string list, and converts it to and from the protobuf wire format. Parsing enters
 * through PARSER or the parseFrom overloads, which reach the stream constructor. That constructor
 * reads tags until end of input, marks each field it sees as a bit in bitField0_, and keeps any
 * unrecognised fields in unknownFields. Builders come from TransactionInfoBuilder2, and the
 * package-private static setters at the end let classes in the package write fields directly.
 * Serialization writes only fields whose presence bit is set, in field-number order, after
 * getSerializedSize has cached the total length.
 */
package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnmodifiableLazyStringList;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.List;

public final class Span extends GeneratedMessage implements SpanOrBuilder {
    /**
     * Shared empty message returned by getDefaultInstance and getDefaultInstanceForType; its
     * bitField0_ stays zero, so every has method reports false on it.
     */
    private static final Span DEFAULT_INSTANCE;
    /**
     * Fields read off the wire whose tag the parse loop does not recognise; writeTo appends them
     * after the known fields, so they survive a parse and reserialize round trip.
     */
    private final UnknownFieldSet unknownFields;
    public static Parser<Span> PARSER = new SpanParser();
    /**
     * Presence bits for the optional fields. Bit values 1 through 2048 follow fields 2 through 13
     * in order. Format, activeSince, expiry and rank use 4096 through 32768. The repeated tags
     * field has no bit here.
     */
    private int bitField0_;
    public static final int ID_FIELD_NUMBER = 2;
    private long id_;
    public static final int PARENT_NAME_FIELD_NUMBER = 3;
    /**
     * Holds either a String or a ByteString; the getters below switch between the two forms and
     * cache whichever one was last asked for.
     */
    private Object parentName_;
    public static final int PRIORITY_FIELD_NUMBER = 4;
    private int priority_;
    public static final int START_TIME_FIELD_NUMBER = 5;
    private long startTime_;
    public static final int END_TIME_FIELD_NUMBER = 6;
    private long endTime_;
    public static final int LIMIT_NAME_FIELD_NUMBER = 7;
    private Object limitName_;
    public static final int OFFSET_FIELD_NUMBER = 8;
    private long offset_;
    public static final int SIZE_FIELD_NUMBER = 9;
    private int size_;
    public static final int DEPTH_FIELD_NUMBER = 10;
    private int depth_;
    public static final int WEIGHT_FIELD_NUMBER = 11;
    private long weight_;
    public static final int RATIO_FIELD_NUMBER = 12;
    private int ratio_;
    public static final int SCALE_DETAILS_FIELD_NUMBER = 13;
    private TimedRecord scaleDetails_;
    public static final int TAGS_FIELD_NUMBER = 14;
    private LazyStringList tags_;
    public static final int FORMAT_FIELD_NUMBER = 15;
    private Object format_;
    public static final int ACTIVE_SINCE_FIELD_NUMBER = 16;
    private long activeSince_;
    public static final int EXPIRY_FIELD_NUMBER = 17;
    private long expiry_;
    public static final int RANK_FIELD_NUMBER = 18;
    private long rank_;
    /**
     * Cache for isInitialized: -1 means not yet computed, 1 means true, 0 means false.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Cached wire length, -1 until getSerializedSize first runs; the static setters do not reset
     * it, so changes made through them after that first call are not reflected in it.
     */
    private int memoizedSerializedSize = -1;
    private static final long serialVersionUID = 0L;

    static {
        // Built with the constructor that skips the builder, then given default field values;
        // class initialisation runs this before any getDefaultInstance call can return.
        DEFAULT_INSTANCE = new Span(true);
        DEFAULT_INSTANCE.initFields();
    }

    private Span(GeneratedMessage.Builder<?> builder) {
        super(builder);
        // Keeps the builder's unknown fields so writeTo emits them again.
        this.unknownFields = builder.getUnknownFields();
    }

    private Span(boolean noInit) {
        // Called only for DEFAULT_INSTANCE; the flag is ignored, and fields keep Java defaults
        // until initFields runs.
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static Span getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public Span defaultInstanceRef() {
        return DEFAULT_INSTANCE;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    private Span(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Defaults are set first, so a field absent from the input reads as an empty string, zero,
        // the default nested record or the empty tag list rather than null.
        initFields();
        // Local bits that track which repeated lists have been swapped for a fresh mutable list
        // during this parse. The 4096 bit here marks tags and is separate from the 4096 bit in
        // bitField0_, which marks format.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag packs the field number and wire type as number*8 + type; 0 signals end of
                // input and ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Field 2, varint: 2*8 + 0 = 16. Each case sets the presence bit before
                    // storing the value, so a field sent with value 0 still counts as present.
                    case 16:
                        this.bitField0_ |= 1;
                        this.id_ = input.readInt64();
                        break;
                    // Field 3, length-delimited: 3*8 + 2 = 26. The raw bytes are stored as read
                    // and decoded to a String only when getParentName is first called.
                    case 26:
                        this.bitField0_ |= 2;
                        this.parentName_ = input.readBytes();
                        break;
                    case 32:
                        this.bitField0_ |= 4;
                        this.priority_ = input.readInt32();
                        break;
                    case 40:
                        this.bitField0_ |= 8;
                        this.startTime_ = input.readInt64();
                        break;
                    case 48:
                        this.bitField0_ |= 16;
                        this.endTime_ = input.readInt64();
                        break;
                    case 58:
                        this.bitField0_ |= 32;
                        this.limitName_ = input.readBytes();
                        break;
                    case 64:
                        this.bitField0_ |= 64;
                        this.offset_ = input.readInt64();
                        break;
                    case 72:
                        this.bitField0_ |= 128;
                        this.size_ = input.readInt32();
                        break;
                    case 80:
                        this.bitField0_ |= 256;
                        this.depth_ = input.readInt32();
                        break;
                    case 88:
                        this.bitField0_ |= 512;
                        this.weight_ = input.readInt64();
                        break;
                    case 96:
                        this.bitField0_ |= 1024;
                        this.ratio_ = input.readInt32();
                        break;
                    // Field 13, an embedded TimedRecord: 13*8 + 2 = 106. If the field already
                    // appeared earlier in the same input, a builder merges the new occurrence into
                    // the earlier one instead of replacing it, following protobuf's merge rule for
                    // singular message fields.
                    case 106: {
                        MetricsBuilder subBuilder = null;
                        if ((this.bitField0_ & 2048) == 2048) {
                            subBuilder = this.scaleDetails_.createBuilder();
                        }
                        this.scaleDetails_ = (TimedRecord) input.readMessage(TimedRecord.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeOther(this.scaleDetails_);
                            this.scaleDetails_ = subBuilder.buildPartial();
                        }
                        this.bitField0_ |= 2048;
                        break;
                    }
                    // Field 14, repeated strings: 14*8 + 2 = 114. The first occurrence replaces
                    // the shared empty default with a new mutable list. Later occurrences append
                    // in input order, and duplicates are kept.
                    case 114:
                        if ((mutable_bitField0_ & 4096) != 4096) {
                            this.tags_ = new LazyStringArrayList();
                            mutable_bitField0_ |= 4096;
                        }
                        this.tags_.add(input.readBytes());
                        break;
                    // Field 15 takes presence bit 4096 because the repeated field 14 has no bit,
                    // which shifts every later bit by one field.
                    case 122:
                        this.bitField0_ |= 4096;
                        this.format_ = input.readBytes();
                        break;
                    case 128:
                        this.bitField0_ |= 8192;
                        this.activeSince_ = input.readInt64();
                        break;
                    case 136:
                        this.bitField0_ |= 16384;
                        this.expiry_ = input.readInt64();
                        break;
                    case 144:
                        this.bitField0_ |= 32768;
                        this.rank_ = input.readInt64();
                        break;
                    default:
                        // Unrecognised tags are stored in unknownFields; parseUnknownField returns
                        // false for an end-group tag, which also stops the loop.
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Any decode failure carries the partly filled message, so callers can inspect what
            // was read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e2) {
            // Plain I/O errors are wrapped in InvalidProtocolBufferException, the only checked
            // exception this constructor declares.
            throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, so even an unfinished message attached to an
            // exception has a read-only tag list and its collected unknown fields.
            if ((mutable_bitField0_ & 4096) == 4096) {
                this.tags_ = new UnmodifiableLazyStringList(this.tags_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors2.getSpanDescriptor();
    }

    protected FieldAccessorTable internalGetFieldAccessorTable() {
        // Reflection accessors are bound to Span and its builder class the first time they are
        // needed.
        return ProtoDescriptors2.getSpanFieldAccessorTable().ensureFieldAccessorsInitialized(Span.class, TransactionInfoBuilder2.class);
    }

    public Parser<Span> getParserForType() {
        return PARSER;
    }

    public boolean hasId() {
        return (this.bitField0_ & 1) == 1;
    }

    public long getId() {
        return this.id_;
    }

    public boolean hasParent() {
        return (this.bitField0_ & 2) == 2;
    }

    /**
     * Returns the cached String if one is held; otherwise it decodes the stored bytes as UTF-8.
     * The decoded String replaces the bytes only when they are valid UTF-8, so malformed input
     * keeps its original bytes for reserialization and is decoded again on each call.
     */
    public String getParentName() {
        Object ref = this.parentName_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (!bs.isValidUtf8()) {
            return s;
        }
        this.parentName_ = s;
        return s;
    }

    /**
     * Reverse of getParentName: a held String is encoded to UTF-8 once and the ByteString is
     * cached in its place, so writeTo and getSerializedSize reuse the same bytes.
     */
    public ByteString getParentNameBytes() {
        Object ref = this.parentName_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.parentName_ = b;
        return b;
    }

    public boolean hasKind() {
        return (this.bitField0_ & 4) == 4;
    }

    /**
     * Returns the value read from field 4, held in priority_, or zero when that field is absent.
     */
    public int getKind() {
        return this.priority_;
    }

    public boolean hasCount() {
        return (this.bitField0_ & 8) == 8;
    }

    /**
     * Returns the field 5 value held in startTime_; hasCount tells an explicit zero apart from an
     * absent field.
     */
    public long getCount() {
        return this.startTime_;
    }

    public boolean hasTotal() {
        return (this.bitField0_ & 16) == 16;
    }

    /**
     * Returns the field 6 value held in endTime_.
     */
    public long getTotal() {
        return this.endTime_;
    }

    public boolean hasLimit() {
        return (this.bitField0_ & 32) == 32;
    }

    /**
     * Uses the same lazy decoding and caching as getParentName, applied to field 7.
     */
    public String getLimitName() {
        Object ref = this.limitName_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (!bs.isValidUtf8()) {
            return s;
        }
        this.limitName_ = s;
        return s;
    }

    public ByteString getLimitNameBytes() {
        Object ref = this.limitName_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.limitName_ = b;
        return b;
    }

    public boolean hasOffset() {
        return (this.bitField0_ & 64) == 64;
    }

    public long getOffset() {
        return this.offset_;
    }

    public boolean hasSize() {
        return (this.bitField0_ & 128) == 128;
    }

    public int getSize() {
        return this.size_;
    }

    public boolean hasDepth() {
        return (this.bitField0_ & 256) == 256;
    }

    public int getDepth() {
        return this.depth_;
    }

    public boolean hasWeight() {
        return (this.bitField0_ & 512) == 512;
    }

    public long getWeight() {
        return this.weight_;
    }

    public boolean hasRatio() {
        return (this.bitField0_ & 1024) == 1024;
    }

    public int getRatio() {
        return this.ratio_;
    }

    public boolean hasScale() {
        return (this.bitField0_ & 2048) == 2048;
    }

    /**
     * After parsing, returns TimedRecord's default instance rather than null when field 13 was
     * absent; hasScale tells the two cases apart.
     */
    public TimedRecord getScale() {
        return this.scaleDetails_;
    }

    /**
     * Returns the same object as getScale, typed as the read-only interface.
     */
    public MetricsOrBuilder getScaleDetails() {
        return this.scaleDetails_;
    }

    public List<String> getTagsList() {
        // After parsing, the list is read-only because the parse path wraps it in
        // UnmodifiableLazyStringList; otherwise it is the shared empty default.
        return this.tags_;
    }

    public int getTagsCount() {
        return this.tags_.size();
    }

    public String getTags(int index) {
        // Converts the element to a String through the lazy list; an index outside 0 to
        // getTagsCount()-1 throws IndexOutOfBoundsException.
        return (String) this.tags_.get(index);
    }

    public ByteString getTagsBytes(int index) {
        return this.tags_.getByteString(index);
    }

    public boolean hasFormat() {
        return (this.bitField0_ & 4096) == 4096;
    }

    public String getFormat() {
        Object ref = this.format_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (!bs.isValidUtf8()) {
            return s;
        }
        this.format_ = s;
        return s;
    }

    public ByteString getFormatBytes() {
        Object ref = this.format_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.format_ = b;
        return b;
    }

    public boolean hasActive() {
        return (this.bitField0_ & 8192) == 8192;
    }

    public long getActiveSince() {
        return this.activeSince_;
    }

    public boolean hasExpiry() {
        return (this.bitField0_ & 16384) == 16384;
    }

    public long getExpiry() {
        return this.expiry_;
    }

    public boolean hasRank() {
        return (this.bitField0_ & 32768) == 32768;
    }

    public long getRank() {
        return this.rank_;
    }

    /**
     * Defaults for every field; bitField0_ is left untouched, so presence depends only on the bits
     * set afterwards.
     */
    private void initFields() {
        this.id_ = 0;
        this.parentName_ = "";
        this.priority_ = 0;
        this.startTime_ = 0;
        this.endTime_ = 0;
        this.limitName_ = "";
        this.offset_ = 0;
        this.size_ = 0;
        this.depth_ = 0;
        this.weight_ = 0;
        this.ratio_ = 0;
        this.scaleDetails_ = TimedRecord.getDefaultInstance();
        this.tags_ = LazyStringArrayList.EMPTY;
        this.format_ = "";
        this.activeSince_ = 0;
        this.expiry_ = 0;
        this.rank_ = 0;
    }

    /**
     * No field is tested here, so the first call stores 1 in the cache and returns true; later
     * calls read the cached value.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == (byte) 1) {
            return true;
        }
        if (isInitialized == (byte) 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Computes and caches the total and nested sizes before writing, so the length prefix for
        // the embedded record comes from the cache.
        getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            output.writeInt64(2, this.id_);
        }
        if ((this.bitField0_ & 2) == 2) {
            output.writeBytes(3, getParentNameBytes());
        }
        if ((this.bitField0_ & 4) == 4) {
            output.writeInt32(4, this.priority_);
        }
        if ((this.bitField0_ & 8) == 8) {
            output.writeInt64(5, this.startTime_);
        }
        if ((this.bitField0_ & 16) == 16) {
            output.writeInt64(6, this.endTime_);
        }
        if ((this.bitField0_ & 32) == 32) {
            output.writeBytes(7, getLimitNameBytes());
        }
        if ((this.bitField0_ & 64) == 64) {
            output.writeInt64(8, this.offset_);
        }
        if ((this.bitField0_ & 128) == 128) {
            output.writeInt32(9, this.size_);
        }
        if ((this.bitField0_ & 256) == 256) {
            output.writeInt32(10, this.depth_);
        }
        if ((this.bitField0_ & 512) == 512) {
            output.writeInt64(11, this.weight_);
        }
        if ((this.bitField0_ & 1024) == 1024) {
            output.writeInt32(12, this.ratio_);
        }
        if ((this.bitField0_ & 2048) == 2048) {
            output.writeMessage(13, this.scaleDetails_);
        }
        // Every element is written as its own field 14 record, including empty strings, because
        // the list has no presence bit.
        for (int i = 0; i < this.tags_.size(); i++) {
            output.writeBytes(14, this.tags_.getByteString(i));
        }
        if ((this.bitField0_ & 4096) == 4096) {
            output.writeBytes(15, getFormatBytes());
        }
        if ((this.bitField0_ & 8192) == 8192) {
            output.writeInt64(16, this.activeSince_);
        }
        if ((this.bitField0_ & 16384) == 16384) {
            output.writeInt64(17, this.expiry_);
        }
        if ((this.bitField0_ & 32768) == 32768) {
            output.writeInt64(18, this.rank_);
        }
        // Unknown fields from parsing are appended last, after all known fields.
        getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // Returns the cached value when there is one, so the sum is computed only once per
        // instance.
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0_ & 1) == 1) {
            // Each present field adds its tag, its value and any length prefix; the id field
            // starts the running total from 0.
            size = 0 + CodedOutputStream.computeInt64Size(2, this.id_);
        }
        if ((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeBytesSize(3, getParentNameBytes());
        }
        if ((this.bitField0_ & 4) == 4) {
            size += CodedOutputStream.computeInt32Size(4, this.priority_);
        }
        if ((this.bitField0_ & 8) == 8) {
            size += CodedOutputStream.computeInt64Size(5, this.startTime_);
        }
        if ((this.bitField0_ & 16) == 16) {
            size += CodedOutputStream.computeInt64Size(6, this.endTime_);
        }
        if ((this.bitField0_ & 32) == 32) {
            size += CodedOutputStream.computeBytesSize(7, getLimitNameBytes());
        }
        if ((this.bitField0_ & 64) == 64) {
            size += CodedOutputStream.computeInt64Size(8, this.offset_);
        }
        if ((this.bitField0_ & 128) == 128) {
            size += CodedOutputStream.computeInt32Size(9, this.size_);
        }
        if ((this.bitField0_ & 256) == 256) {
            size += CodedOutputStream.computeInt32Size(10, this.depth_);
        }
        if ((this.bitField0_ & 512) == 512) {
            size += CodedOutputStream.computeInt64Size(11, this.weight_);
        }
        if ((this.bitField0_ & 1024) == 1024) {
            size += CodedOutputStream.computeInt32Size(12, this.ratio_);
        }
        if ((this.bitField0_ & 2048) == 2048) {
            size += CodedOutputStream.computeMessageSize(13, this.scaleDetails_);
        }
        int dataSize = 0;
        for (int i = 0; i < this.tags_.size(); i++) {
            dataSize += CodedOutputStream.computeBytesSizeNoTag(this.tags_.getByteString(i));
        }
        // Field 14's tag, 114, fits in a single varint byte, so each element adds exactly one tag
        // byte to its length-prefixed data. For tags "a" and "bc": dataSize = (1+1) + (1+2) = 5,
        // plus 2 tag bytes, gives 7.
        size = (size + dataSize) + (getTagsList().size() * 1);
        if ((this.bitField0_ & 4096) == 4096) {
            size += CodedOutputStream.computeBytesSize(15, getFormatBytes());
        }
        if ((this.bitField0_ & 8192) == 8192) {
            size += CodedOutputStream.computeInt64Size(16, this.activeSince_);
        }
        if ((this.bitField0_ & 16384) == 16384) {
            size += CodedOutputStream.computeInt64Size(17, this.expiry_);
        }
        if ((this.bitField0_ & 32768) == 32768) {
            size += CodedOutputStream.computeInt64Size(18, this.rank_);
        }
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        // Java serialization is handed to the protobuf superclass, which substitutes a replacement
        // object for this message.
        return super.writeReplace();
    }

    /**
     * Every parseFrom overload delegates to PARSER; the variants that take a registry pass it down
     * to nested message parsing.
     */
    public static Span parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (Span) PARSER.parseFrom(data);
    }

    public static Span parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Span) PARSER.parseFrom(data, extensionRegistry);
    }

    public static Span parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Span) PARSER.parseFrom(data);
    }

    public static Span parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Span) PARSER.parseFrom(data, extensionRegistry);
    }

    public static Span parseFrom(InputStream input) throws IOException {
        return (Span) PARSER.parseFrom(input);
    }

    public static Span parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Span) PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can be
     * read one after another from the same stream.
     */
    public static Span parseDelimitedFrom(InputStream input) throws IOException {
        return (Span) PARSER.parseDelimitedFrom(input);
    }

    public static Span parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Span) PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Span parseFrom(CodedInputStream input) throws IOException {
        return (Span) PARSER.parseFrom(input);
    }

    public static Span parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Span) PARSER.parseFrom(input, extensionRegistry);
    }

    public static TransactionInfoBuilder2 newBuilder() {
        return TransactionInfoBuilder2.createBuilderInstance();
    }

    public TransactionInfoBuilder2 createBuilder() {
        return newBuilder();
    }

    public static TransactionInfoBuilder2 newBuilder(Span prototype) {
        // Starts a new builder and copies the prototype's set fields into it.
        return newBuilder().mergeFromInfo(prototype);
    }

    public TransactionInfoBuilder2 createBuilderFrom() {
        return newBuilder(this);
    }

    protected TransactionInfoBuilder2 newBuilder(BuilderParent parent) {
        return new TransactionInfoBuilder2(parent, null);
    }

    @Override
    protected Message.Builder newBuilderForType(BuilderParent parent) {
        return newBuilder(parent);
    }

    @Override
    public Message.Builder toBuilder() {
        // Returns a builder holding this message's contents, while newBuilderForType below returns
        // an empty one.
        return createBuilderFrom();
    }

    @Override
    public Message.Builder newBuilderForType() {
        return createBuilder();
    }

    @Override
    public Message getDefaultInstanceForType() {
        return defaultInstanceRef();
    }

    Span(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker) throws InvalidProtocolBufferException {
        // The marker only selects this overload; the private stream constructor does the parsing.
        this(input, extensionRegistry);
    }

    static boolean isAlwaysUseFieldBuilders() {
        // Exposes the inherited protobuf flag to classes in this package.
        return alwaysUseFieldBuilders;
    }

    Span(GeneratedMessage.Builder builder, BuilderMarker marker) {
        this(builder);
    }

    // Field accessors used by the builder and parser.

    static long setId(Span span, long id) {
        // These setters write the field directly and return the value they stored. They neither
        // set presence bits nor clear cached sizes, so a caller must also update bitField0_
        // through setBitField0.
        span.id_ = id;
        return id;
    }

    static Object setParentName(Span span, Object parentName) {
        span.parentName_ = parentName;
        return parentName;
    }

    static int setPriority(Span span, int priority) {
        span.priority_ = priority;
        return priority;
    }

    static long setStartTime(Span span, long startTime) {
        span.startTime_ = startTime;
        return startTime;
    }

    static long setEndTime(Span span, long endTime) {
        span.endTime_ = endTime;
        return endTime;
    }

    static Object setLimitName(Span span, Object limitName) {
        span.limitName_ = limitName;
        return limitName;
    }

    static long setOffset(Span span, long offset) {
        span.offset_ = offset;
        return offset;
    }

    static int setSize(Span span, int size) {
        span.size_ = size;
        return size;
    }

    static int setDepth(Span span, int depth) {
        span.depth_ = depth;
        return depth;
    }

    static long setWeight(Span span, long weight) {
        span.weight_ = weight;
        return weight;
    }

    static int setRatio(Span span, int ratio) {
        span.ratio_ = ratio;
        return ratio;
    }

    static TimedRecord setScaleDetails(Span span, TimedRecord scaleDetails) {
        span.scaleDetails_ = scaleDetails;
        return scaleDetails;
    }

    /**
     * Stores the given list as is, without copying or wrapping it, so later changes its owner
     * makes to that list show through this message.
     */
    static LazyStringList setTags(Span span, LazyStringList tags) {
        span.tags_ = tags;
        return tags;
    }

    static Object setFormat(Span span, Object format) {
        span.format_ = format;
        return format;
    }

    static long setActiveSince(Span span, long activeSince) {
        span.activeSince_ = activeSince;
        return activeSince;
    }

    static long setExpiry(Span span, long expiry) {
        span.expiry_ = expiry;
        return expiry;
    }

    static long setRank(Span span, long rank) {
        span.rank_ = rank;
        return rank;
    }

    static int setBitField0(Span span, int bitField0) {
        // Replaces all presence bits at once, using the layout described on bitField0_.
        span.bitField0_ = bitField0;
        return bitField0;
    }

    static Object getParentNameRef(Span span) {
        // Returns the raw String or ByteString without converting or caching it, unlike
        // getParentName.
        return span.parentName_;
    }

    static Object getLimitNameRef(Span span) {
        return span.limitName_;
    }

    static LazyStringList getTagsRef(Span span) {
        return span.tags_;
    }

    static Object getFormatRef(Span span) {
        return span.format_;
    }
}
