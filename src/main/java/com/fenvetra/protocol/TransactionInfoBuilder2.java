package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.UnmodifiableLazyStringList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for Span. bitField0_: 0x1 means id_ is set, 0x2 means parentName_ is set, 0x4 means
 * priority_ is set, 0x8 means startTime_ is set, 0x10 means endTime_ is set, 0x20 means limitName_
 * is set, 0x40 means offset_ is set, 0x80 means size_ is set, 0x100 means depth_ is set, 0x200
 * means weight_ is set, 0x400 means ratio_ is set, 0x800 means scaleDetails_ is set, 0x1000 means
 * format_ is set, 0x2000 means activeSince_ is set, 0x4000 means expiry_ is set, 0x8000 means rank_
 * is set, the same bits the message uses. Each string is held as a String or a
 * ByteString, whichever form was last used. A repeated field is copied before its first change.
 */
public final class TransactionInfoBuilder2 extends GeneratedMessage.Builder<TransactionInfoBuilder2>
        implements SpanOrBuilder {

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors2.getSpanDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors2.getSpanFieldAccessorTable()
                .ensureFieldAccessorsInitialized(Span.class, TransactionInfoBuilder2.class);
    }

    private TransactionInfoBuilder2() {
    }

    TransactionInfoBuilder2(Object parent, BuilderMarker marker) {
        super(BuilderParents.parent(parent));
    }

    static TransactionInfoBuilder2 createBuilderInstance() {
        return new TransactionInfoBuilder2();
    }

    public TransactionInfoBuilder2 clear() {
        super.clear();
        id_ = 0;
        parentName_ = "";
        priority_ = 0;
        startTime_ = 0;
        endTime_ = 0;
        limitName_ = "";
        offset_ = 0;
        size_ = 0;
        depth_ = 0;
        weight_ = 0;
        ratio_ = 0;
        scaleDetails_ = TimedRecord.getDefaultInstance();
        tags_ = LazyStringArrayList.EMPTY;
        tags_Mutable = false;
        format_ = "";
        activeSince_ = 0;
        expiry_ = 0;
        rank_ = 0;
        bitField0_ = 0;
        return this;
    }

    public TransactionInfoBuilder2 clone() {
        return createBuilderInstance().mergeFromInfo(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors2.getSpanDescriptor();
    }

    public Span getDefaultInstanceForType() {
        return Span.getDefaultInstance();
    }

    public Span build() {
        Span result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    public Span buildPartial() {
        Span result = new Span(this, (BuilderMarker) null);
        Span.setId(result, id_);
        Span.setParentName(result, parentName_);
        Span.setPriority(result, priority_);
        Span.setStartTime(result, startTime_);
        Span.setEndTime(result, endTime_);
        Span.setLimitName(result, limitName_);
        Span.setOffset(result, offset_);
        Span.setSize(result, size_);
        Span.setDepth(result, depth_);
        Span.setWeight(result, weight_);
        Span.setRatio(result, ratio_);
        Span.setScaleDetails(result, scaleDetails_);
        if (tags_Mutable) {
            tags_ = new UnmodifiableLazyStringList(tags_);
            tags_Mutable = false;
        }
        Span.setTags(result, tags_);
        Span.setFormat(result, format_);
        Span.setActiveSince(result, activeSince_);
        Span.setExpiry(result, expiry_);
        Span.setRank(result, rank_);
        Span.setBitField0(result, bitField0_);
        onBuilt();
        return result;
    }

    public TransactionInfoBuilder2 mergeFrom(Message other) {
        if (other instanceof Span) {
            return mergeFromInfo((Span) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    /**
     * Copies the fields that other has set; a present sub-message is merged into this one and
     * repeated fields are appended.
     */
    public TransactionInfoBuilder2 mergeFromInfo(Span other) {
        if (other == Span.getDefaultInstance()) {
            return this;
        }
        if (other.hasId()) {
            setId(other.getId());
        }
        if (other.hasParent()) {
            bitField0_ |= 0x00000002;
            parentName_ = Span.getParentNameRef(other);
            onChanged();
        }
        if (other.hasKind()) {
            setPriority(other.getKind());
        }
        if (other.hasCount()) {
            setStartTime(other.getCount());
        }
        if (other.hasTotal()) {
            setEndTime(other.getTotal());
        }
        if (other.hasLimit()) {
            bitField0_ |= 0x00000020;
            limitName_ = Span.getLimitNameRef(other);
            onChanged();
        }
        if (other.hasOffset()) {
            setOffset(other.getOffset());
        }
        if (other.hasSize()) {
            setSize(other.getSize());
        }
        if (other.hasDepth()) {
            setDepth(other.getDepth());
        }
        if (other.hasWeight()) {
            setWeight(other.getWeight());
        }
        if (other.hasRatio()) {
            setRatio(other.getRatio());
        }
        if (other.hasScale()) {
            mergeScaleDetails(other.getScale());
        }
        if (!Span.getTagsRef(other).isEmpty()) {
            if (tags_.isEmpty()) {
                tags_ = (LazyStringList) Span.getTagsRef(other);
                tags_Mutable = false;
            } else {
                ensureTags_Mutable();
                tags_.addAll(Span.getTagsRef(other));
            }
            onChanged();
        }
        if (other.hasFormat()) {
            bitField0_ |= 0x00001000;
            format_ = Span.getFormatRef(other);
            onChanged();
        }
        if (other.hasActive()) {
            setActiveSince(other.getActiveSince());
        }
        if (other.hasExpiry()) {
            setExpiry(other.getExpiry());
        }
        if (other.hasRank()) {
            setRank(other.getRank());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    public TransactionInfoBuilder2 mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        Span parsedMessage = null;
        try {
            parsedMessage = Span.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (Span) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFromInfo(parsedMessage);
            }
        }
        return this;
    }

    private int bitField0_;

    private long id_ = 0;
    private Object parentName_ = "";
    private int priority_ = 0;
    private long startTime_ = 0;
    private long endTime_ = 0;
    private Object limitName_ = "";
    private long offset_ = 0;
    private int size_ = 0;
    private int depth_ = 0;
    private long weight_ = 0;
    private int ratio_ = 0;
    private TimedRecord scaleDetails_ = TimedRecord.getDefaultInstance();
    private LazyStringList tags_ = LazyStringArrayList.EMPTY;
    private boolean tags_Mutable;
    private Object format_ = "";
    private long activeSince_ = 0;
    private long expiry_ = 0;
    private long rank_ = 0;

    public boolean hasId() {
        return (bitField0_ & 0x00000001) == 0x00000001;
    }

    public long getId() {
        return id_;
    }

    public boolean hasParent() {
        return (bitField0_ & 0x00000002) == 0x00000002;
    }

    public String getParentName() {
        Object ref = parentName_;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            parentName_ = s;
            return s;
        }
        return (String) ref;
    }

    public ByteString getParentNameBytes() {
        Object ref = parentName_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            parentName_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasKind() {
        return (bitField0_ & 0x00000004) == 0x00000004;
    }

    public int getKind() {
        return priority_;
    }

    public boolean hasCount() {
        return (bitField0_ & 0x00000008) == 0x00000008;
    }

    public long getCount() {
        return startTime_;
    }

    public boolean hasTotal() {
        return (bitField0_ & 0x00000010) == 0x00000010;
    }

    public long getTotal() {
        return endTime_;
    }

    public boolean hasLimit() {
        return (bitField0_ & 0x00000020) == 0x00000020;
    }

    public String getLimitName() {
        Object ref = limitName_;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            limitName_ = s;
            return s;
        }
        return (String) ref;
    }

    public ByteString getLimitNameBytes() {
        Object ref = limitName_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            limitName_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasOffset() {
        return (bitField0_ & 0x00000040) == 0x00000040;
    }

    public long getOffset() {
        return offset_;
    }

    public boolean hasSize() {
        return (bitField0_ & 0x00000080) == 0x00000080;
    }

    public int getSize() {
        return size_;
    }

    public boolean hasDepth() {
        return (bitField0_ & 0x00000100) == 0x00000100;
    }

    public int getDepth() {
        return depth_;
    }

    public boolean hasWeight() {
        return (bitField0_ & 0x00000200) == 0x00000200;
    }

    public long getWeight() {
        return weight_;
    }

    public boolean hasRatio() {
        return (bitField0_ & 0x00000400) == 0x00000400;
    }

    public int getRatio() {
        return ratio_;
    }

    public boolean hasScale() {
        return (bitField0_ & 0x00000800) == 0x00000800;
    }

    public TimedRecord getScale() {
        return scaleDetails_;
    }

    public MetricsOrBuilder getScaleDetails() {
        return scaleDetails_;
    }

    public List<String> getTagsList() {
        return Collections.unmodifiableList(tags_);
    }

    public int getTagsCount() {
        return tags_.size();
    }

    public String getTags(int index) {
        return tags_.get(index);
    }

    public ByteString getTagsBytes(int index) {
        return tags_.getByteString(index);
    }

    public boolean hasFormat() {
        return (bitField0_ & 0x00001000) == 0x00001000;
    }

    public String getFormat() {
        Object ref = format_;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            format_ = s;
            return s;
        }
        return (String) ref;
    }

    public ByteString getFormatBytes() {
        Object ref = format_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            format_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasActive() {
        return (bitField0_ & 0x00002000) == 0x00002000;
    }

    public long getActiveSince() {
        return activeSince_;
    }

    public boolean hasExpiry() {
        return (bitField0_ & 0x00004000) == 0x00004000;
    }

    public long getExpiry() {
        return expiry_;
    }

    public boolean hasRank() {
        return (bitField0_ & 0x00008000) == 0x00008000;
    }

    public long getRank() {
        return rank_;
    }

    public TransactionInfoBuilder2 setId(long value) {
        bitField0_ |= 0x00000001;
        this.id_ = value;
        onChanged();
        return this;
    }

    public TransactionInfoBuilder2 setParentName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        this.parentName_ = value;
        onChanged();
        return this;
    }

    public TransactionInfoBuilder2 setParentNameBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        this.parentName_ = value;
        onChanged();
        return this;
    }

    public TransactionInfoBuilder2 setPriority(int value) {
        bitField0_ |= 0x00000004;
        this.priority_ = value;
        onChanged();
        return this;
    }

    public TransactionInfoBuilder2 setStartTime(long value) {
        bitField0_ |= 0x00000008;
        this.startTime_ = value;
        onChanged();
        return this;
    }

    public TransactionInfoBuilder2 setEndTime(long value) {
        bitField0_ |= 0x00000010;
        this.endTime_ = value;
        onChanged();
        return this;
    }

    public TransactionInfoBuilder2 setLimitName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000020;
        this.limitName_ = value;
        onChanged();
        return this;
    }

    public TransactionInfoBuilder2 setLimitNameBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000020;
        this.limitName_ = value;
        onChanged();
        return this;
    }

    public TransactionInfoBuilder2 setOffset(long value) {
        bitField0_ |= 0x00000040;
        this.offset_ = value;
        onChanged();
        return this;
    }

    public TransactionInfoBuilder2 setSize(int value) {
        bitField0_ |= 0x00000080;
        this.size_ = value;
        onChanged();
        return this;
    }

    public TransactionInfoBuilder2 setDepth(int value) {
        bitField0_ |= 0x00000100;
        this.depth_ = value;
        onChanged();
        return this;
    }

    public TransactionInfoBuilder2 setWeight(long value) {
        bitField0_ |= 0x00000200;
        this.weight_ = value;
        onChanged();
        return this;
    }

    public TransactionInfoBuilder2 setRatio(int value) {
        bitField0_ |= 0x00000400;
        this.ratio_ = value;
        onChanged();
        return this;
    }

    public TransactionInfoBuilder2 setScaleDetails(TimedRecord value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000800;
        this.scaleDetails_ = value;
        onChanged();
        return this;
    }

    public TransactionInfoBuilder2 mergeScaleDetails(TimedRecord value) {
        if ((bitField0_ & 0x00000800) == 0x00000800 && scaleDetails_ != TimedRecord.getDefaultInstance()) {
            scaleDetails_ = (TimedRecord) scaleDetails_.toBuilder().mergeFrom(value).buildPartial();
        } else {
            scaleDetails_ = value;
        }
        bitField0_ |= 0x00000800;
        onChanged();
        return this;
    }

    private void ensureTags_Mutable() {
        if (!tags_Mutable) {
            tags_ = new LazyStringArrayList(tags_);
            tags_Mutable = true;
        }
    }

    public TransactionInfoBuilder2 addTags(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureTags_Mutable();
        tags_.add(value);
        onChanged();
        return this;
    }

    public TransactionInfoBuilder2 addAllTags(Iterable<String> values) {
        ensureTags_Mutable();
        for (String value : values) {
            addTags(value);
        }
        return this;
    }

    public TransactionInfoBuilder2 setFormat(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00001000;
        this.format_ = value;
        onChanged();
        return this;
    }

    public TransactionInfoBuilder2 setFormatBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00001000;
        this.format_ = value;
        onChanged();
        return this;
    }

    public TransactionInfoBuilder2 setActiveSince(long value) {
        bitField0_ |= 0x00002000;
        this.activeSince_ = value;
        onChanged();
        return this;
    }

    public TransactionInfoBuilder2 setExpiry(long value) {
        bitField0_ |= 0x00004000;
        this.expiry_ = value;
        onChanged();
        return this;
    }

    public TransactionInfoBuilder2 setRank(long value) {
        bitField0_ |= 0x00008000;
        this.rank_ = value;
        onChanged();
        return this;
    }
}
