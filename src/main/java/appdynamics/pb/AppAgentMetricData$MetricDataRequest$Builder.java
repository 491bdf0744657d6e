/*
 * Builds AppAgentMetricData$MetricDataRequest messages, which hold a repeated list of Metric
 * entries plus a node id, a skew-adjusted timestamp and an account key. The metric list lives in
 * one of two modes: a plain list in data_, or, once getDataFieldBuilder is called, a
 * RepeatedFieldBuilder in dataBuilder_. Each list method checks which mode is active. bitField0_
 * tracks both list ownership and which scalar fields have been set. buildPartial copies that state
 * into a new message, and build also rejects messages lacking the node id or timestamp, while
 * merges from a generic Message or a CodedInputStream funnel into the typed mergeFrom.
 */
package appdynamics.pb;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilder;
import com.fenvetra.protocol.agent.util.ResultSets;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AppAgentMetricData$MetricDataRequest$Builder
        extends GeneratedMessage.Builder<AppAgentMetricData$MetricDataRequest$Builder>
        implements AppAgentMetricData$MetricDataRequestOrBuilder {
    /**
     * Bit 1 means data_ is a private mutable copy this builder may edit in place; bits 2, 4 and 8
     * mark nodeId, skewAdjustedTimestamp and accountKey as set. The negative masks used below each
     * clear one bit, e.g. -3 is ~2 and -9 is ~8.
     */
    private int bitField0_;
    /**
     * Starts as the shared immutable empty list, which ensureDataIsMutable copies before the first
     * edit. It is null while dataBuilder_ is active.
     */
    private List<AppAgentMetricData$Metric> data_ = Collections.emptyList();
    private RepeatedFieldBuilder<AppAgentMetricData$Metric, AppAgentMetricData$Metric$Builder, AppAgentMetricData$MetricOrBuilder> dataBuilder_;
    private long nodeId_;
    private long skewAdjustedTimestamp_;
    /**
     * Holds either a String or a ByteString; getAccountKey and getAccountKeyBytes convert on
     * demand and cache the converted form back here.
     */
    private Object accountKey_ = "";

    public static final Descriptors.Descriptor getDescriptor() {
        return AppAgentMetricData._access$1400();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return AppAgentMetricData._access$1500().ensureFieldAccessorsInitialized(AppAgentMetricData$MetricDataRequest.class, AppAgentMetricData$MetricDataRequest$Builder.class);
    }

    private AppAgentMetricData$MetricDataRequest$Builder() {
        maybeForceBuilderInitialization();
    }

    /**
     * Attaches the builder to the parent returned by BuilderParents.parent, then applies the same
     * eager-initialization check as the private constructor.
     */
    AppAgentMetricData$MetricDataRequest$Builder(Object parent) {
        super(BuilderParents.parent(parent));
        maybeForceBuilderInitialization();
    }

    /**
     * Switches to builder mode at construction only when the message class's flag says so;
     * otherwise the plain list is used until a builder accessor is called.
     */
    private void maybeForceBuilderInitialization() {
        if (AppAgentMetricData$MetricDataRequest._access$1900()) {
            getDataFieldBuilder();
        }
    }

    static AppAgentMetricData$MetricDataRequest$Builder create() {
        return new AppAgentMetricData$MetricDataRequest$Builder();
    }

    /**
     * Resets every field and its presence bit. In list mode the list goes back to the shared empty
     * list and ownership bit 1 is dropped; in builder mode the nested builder is cleared instead,
     * so the current mode is kept.
     */
    public AppAgentMetricData$MetricDataRequest$Builder clear() {
        super.clear();
        if (this.dataBuilder_ == null) {
            this.data_ = Collections.emptyList();
            this.bitField0_ &= -2;
            if (ResultSets.counter != 0) {
                this.dataBuilder_.clear();
            }
        } else {
            this.dataBuilder_.clear();
        }
        this.nodeId_ = 0;
        this.bitField0_ &= -3;
        this.skewAdjustedTimestamp_ = 0;
        this.bitField0_ &= -5;
        this.accountKey_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    /**
     * Copies by snapshotting the current state into a message and merging it into a fresh builder;
     * because buildPartial freezes data_, both builders copy the list before editing it
     * afterwards.
     */
    public AppAgentMetricData$MetricDataRequest$Builder clone() {
        return create().mergeFrom(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return AppAgentMetricData._access$1400();
    }

    public AppAgentMetricData$MetricDataRequest getDefaultInstanceForType() {
        return AppAgentMetricData$MetricDataRequest.getDefaultInstance();
    }

    /**
     * Returns the partial result only if it has nodeId and skewAdjustedTimestamp and every metric
     * is initialized; otherwise it throws an uninitialized-message exception carrying that result.
     */
    public AppAgentMetricData$MetricDataRequest build() {
        AppAgentMetricData$MetricDataRequest result = buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        throw newUninitializedMessageException(result);
    }

    public AppAgentMetricData$MetricDataRequest buildPartial() {
        AppAgentMetricData$MetricDataRequest result = new AppAgentMetricData$MetricDataRequest(this, null);
        int from_bitField0_ = this.bitField0_;
        int to_bitField0_ = 0;
        // Wrapping data_ as unmodifiable and clearing bit 1 lets the message share the list, so a
        // later edit through this builder copies first instead of changing the built message.
        if (this.dataBuilder_ == null) {
            if ((this.bitField0_ & 1) == 1) {
                this.data_ = Collections.unmodifiableList(this.data_);
                this.bitField0_ &= -2;
            }
            AppAgentMetricData$MetricDataRequest._access$2102(result, this.data_);
            if (ResultSets.counter != 0) {
                AppAgentMetricData$MetricDataRequest._access$2102(result, this.dataBuilder_.build());
            }
        } else {
            AppAgentMetricData$MetricDataRequest._access$2102(result, this.dataBuilder_.build());
        }
        // Presence bits shift down one position in the message: builder bits 2, 4 and 8 become
        // message bits 1, 2 and 4. With bitField0_ = 14 (all three set), to_bitField0_ ends as 7;
        // with only nodeId set (2), it ends as 1. Values are copied even when unset, carrying
        // their defaults.
        if ((from_bitField0_ & 2) == 2) {
            to_bitField0_ |= 1;
        }
        AppAgentMetricData$MetricDataRequest._access$2202(result, this.nodeId_);
        if ((from_bitField0_ & 4) == 4) {
            to_bitField0_ |= 2;
        }
        AppAgentMetricData$MetricDataRequest._access$2302(result, this.skewAdjustedTimestamp_);
        if ((from_bitField0_ & 8) == 8) {
            to_bitField0_ |= 4;
        }
        AppAgentMetricData$MetricDataRequest._access$2402(result, this.accountKey_);
        AppAgentMetricData$MetricDataRequest._access$2502(result, to_bitField0_);
        onBuilt();
        return result;
    }

    /**
     * A typed request goes to the specific merge below; any other Message falls back to the
     * superclass's reflective merge.
     */
    public AppAgentMetricData$MetricDataRequest$Builder mergeFrom(Message other) {
        if (other instanceof AppAgentMetricData$MetricDataRequest) {
            return mergeFrom((AppAgentMetricData$MetricDataRequest) other);
        }
        super.mergeFrom(other);
        return this;
    }

    public AppAgentMetricData$MetricDataRequest$Builder mergeFrom(AppAgentMetricData$MetricDataRequest other) {
        int i = ResultSets.counter;
        // Merging the default instance would change nothing, so it returns at once.
        if (other == AppAgentMetricData$MetricDataRequest.getDefaultInstance()) {
            return this;
        }
        mergeData:
        {
            if (this.dataBuilder_ == null) {
                if (!AppAgentMetricData$MetricDataRequest._access$2100(other).isEmpty()) {
                    // With an empty local list, the other message's list is adopted without
                    // copying; clearing bit 1 marks it as not owned, so it is copied before any
                    // later edit.
                    if (this.data_.isEmpty()) {
                        this.data_ = AppAgentMetricData$MetricDataRequest._access$2100(other);
                        this.bitField0_ &= -2;
                        if (i != 0) {
                            ensureDataIsMutable();
                        }
                    } else {
                        // Otherwise the local list is made private and the incoming entries are
                        // appended after the existing ones, e.g. 2 local plus 3 incoming gives 5
                        // in that order.
                        ensureDataIsMutable();
                        this.data_.addAll(AppAgentMetricData$MetricDataRequest._access$2100(other));
                    }
                    onChanged();
                    if (i == 0) {
                        break mergeData;
                    }
                }
            }
            if (!AppAgentMetricData$MetricDataRequest._access$2100(other).isEmpty()) {
                // In builder mode an empty nested builder is discarded and the other list is
                // adopted as in list mode; the builder is recreated only when the message class's
                // flag asks for it.
                if (this.dataBuilder_.isEmpty()) {
                    this.dataBuilder_.dispose();
                    this.dataBuilder_ = null;
                    this.data_ = AppAgentMetricData$MetricDataRequest._access$2100(other);
                    this.bitField0_ &= -2;
                    this.dataBuilder_ = AppAgentMetricData$MetricDataRequest._access$2600() ? getDataFieldBuilder() : null;
                } else {
                    this.dataBuilder_.addAllMessages(AppAgentMetricData$MetricDataRequest._access$2100(other));
                }
            }
        }
        // Scalar fields overwrite local values only when they are set in the other message; unset
        // ones leave local values as they are.
        if (other.hasNodeId()) {
            setNodeId(other.getNodeId());
        }
        if (other.hasSkewAdjustedTimestamp()) {
            setSkewAdjustedTimestamp(other.getSkewAdjustedTimestamp());
        }
        if (other.hasAccountKey()) {
            this.bitField0_ |= 8;
            // Copies the stored form, String or ByteString, as is, so no conversion happens during
            // the merge.
            this.accountKey_ = AppAgentMetricData$MetricDataRequest._access$2400(other);
            onChanged();
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    /**
     * Both required scalars must be present, then the metrics are checked in index order and the
     * first uninitialized one makes the whole request uninitialized. The account key and an empty
     * metric list do not affect the result.
     */
    public final boolean isInitialized() {
        int i = ResultSets.counter;
        if (!hasNodeId()) {
            return false;
        }
        if (!hasSkewAdjustedTimestamp()) {
            return false;
        }
        int index = 0;
        while (index < getDataCount()) {
            if (getData(index).isInitialized()) {
                index++;
                if (i != 0) {
                    break;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Parses a whole message, then merges it. On a parse error the finally block still merges
     * whatever the parser had read before rethrowing, so the builder keeps the fields decoded
     * before the failure.
     */
    public AppAgentMetricData$MetricDataRequest$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        AppAgentMetricData$MetricDataRequest parsedMessage = null;
        try {
            parsedMessage = (AppAgentMetricData$MetricDataRequest) AppAgentMetricData$MetricDataRequest.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (AppAgentMetricData$MetricDataRequest) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
        }
        return this;
    }

    /**
     * Copy-on-write: copies into a new ArrayList only when bit 1 is clear, so repeated edits copy
     * at most once until the list is shared again by buildPartial or mergeFrom.
     */
    private void ensureDataIsMutable() {
        if ((this.bitField0_ & 1) != 1) {
            this.data_ = new ArrayList(this.data_);
            this.bitField0_ |= 1;
        }
    }

    /**
     * In list mode callers get a read-only view, so they cannot edit the list past the ownership
     * check.
     */
    public List<AppAgentMetricData$Metric> getDataList() {
        if (this.dataBuilder_ == null) {
            return Collections.unmodifiableList(this.data_);
        }
        return this.dataBuilder_.getMessageList();
    }

    public int getDataCount() {
        if (this.dataBuilder_ == null) {
            return this.data_.size();
        }
        return this.dataBuilder_.getCount();
    }

    public AppAgentMetricData$Metric getData(int index) {
        if (this.dataBuilder_ == null) {
            return (AppAgentMetricData$Metric) this.data_.get(index);
        }
        return (AppAgentMetricData$Metric) this.dataBuilder_.getMessage(index);
    }

    /**
     * Rejects null before copying, so a failed call leaves the list unchanged and still shared.
     */
    public AppAgentMetricData$MetricDataRequest$Builder setData(int index, AppAgentMetricData$Metric value) {
        if (this.dataBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureDataIsMutable();
            this.data_.set(index, value);
            onChanged();
            if (ResultSets.counter == 0) {
                return this;
            }
        }
        this.dataBuilder_.setMessage(index, value);
        return this;
    }

    /**
     * The given builder is built into a Metric at this moment, so later edits to that builder do
     * not reach the stored entry.
     */
    public AppAgentMetricData$MetricDataRequest$Builder setData(int index, AppAgentMetricData$Metric$Builder builderForValue) {
        if (this.dataBuilder_ == null) {
            ensureDataIsMutable();
            this.data_.set(index, builderForValue.build());
            onChanged();
            if (ResultSets.counter == 0) {
                return this;
            }
        }
        this.dataBuilder_.setMessage(index, builderForValue.build());
        return this;
    }

    /**
     * Appends at the end; the index variant below shifts later entries right and throws for an
     * index beyond the current size, as List.add does.
     */
    public AppAgentMetricData$MetricDataRequest$Builder addData(AppAgentMetricData$Metric value) {
        if (this.dataBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureDataIsMutable();
            this.data_.add(value);
            onChanged();
            if (ResultSets.counter == 0) {
                return this;
            }
        }
        this.dataBuilder_.addMessage(value);
        return this;
    }

    public AppAgentMetricData$MetricDataRequest$Builder addData(int index, AppAgentMetricData$Metric value) {
        if (this.dataBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureDataIsMutable();
            this.data_.add(index, value);
            onChanged();
            if (ResultSets.counter == 0) {
                return this;
            }
        }
        this.dataBuilder_.addMessage(index, value);
        return this;
    }

    public AppAgentMetricData$MetricDataRequest$Builder addData(AppAgentMetricData$Metric$Builder builderForValue) {
        if (this.dataBuilder_ == null) {
            ensureDataIsMutable();
            this.data_.add(builderForValue.build());
            onChanged();
            if (ResultSets.counter == 0) {
                return this;
            }
        }
        this.dataBuilder_.addMessage(builderForValue.build());
        return this;
    }

    public AppAgentMetricData$MetricDataRequest$Builder addData(int index, AppAgentMetricData$Metric$Builder builderForValue) {
        if (this.dataBuilder_ == null) {
            ensureDataIsMutable();
            this.data_.add(index, builderForValue.build());
            onChanged();
            if (ResultSets.counter == 0) {
                return this;
            }
        }
        this.dataBuilder_.addMessage(index, builderForValue.build());
        return this;
    }

    /**
     * Makes the list private first, then appends the given values in iteration order.
     */
    public AppAgentMetricData$MetricDataRequest$Builder addAllData(Iterable<? extends AppAgentMetricData$Metric> values) {
        if (this.dataBuilder_ == null) {
            ensureDataIsMutable();
            GeneratedMessage.Builder.addAll(values, this.data_);
            onChanged();
            if (ResultSets.counter == 0) {
                return this;
            }
        }
        this.dataBuilder_.addAllMessages(values);
        return this;
    }

    /**
     * Replaces the list instead of emptying it, so a list shared with a built message is never
     * touched.
     */
    public AppAgentMetricData$MetricDataRequest$Builder clearData() {
        if (this.dataBuilder_ == null) {
            this.data_ = Collections.emptyList();
            this.bitField0_ &= -2;
            onChanged();
            if (ResultSets.counter == 0) {
                return this;
            }
        }
        this.dataBuilder_.clear();
        return this;
    }

    /**
     * Copies first so the removal never alters a list shared with a built message.
     */
    public AppAgentMetricData$MetricDataRequest$Builder removeData(int index) {
        if (this.dataBuilder_ == null) {
            ensureDataIsMutable();
            this.data_.remove(index);
            onChanged();
            if (ResultSets.counter == 0) {
                return this;
            }
        }
        this.dataBuilder_.remove(index);
        return this;
    }

    /**
     * Forces builder mode, so edits made through the returned Metric builder appear in the next
     * build.
     */
    public AppAgentMetricData$Metric$Builder getDataBuilder(int index) {
        return (AppAgentMetricData$Metric$Builder) getDataFieldBuilder().getBuilder(index);
    }

    public AppAgentMetricData$MetricOrBuilder getDataOrBuilder(int index) {
        if (this.dataBuilder_ == null) {
            return (AppAgentMetricData$MetricOrBuilder) this.data_.get(index);
        }
        return (AppAgentMetricData$MetricOrBuilder) this.dataBuilder_.getMessageOrBuilder(index);
    }

    public List<? extends AppAgentMetricData$MetricOrBuilder> getDataOrBuilderList() {
        if (this.dataBuilder_ != null) {
            return this.dataBuilder_.getMessageOrBuilderList();
        }
        return Collections.unmodifiableList(this.data_);
    }

    /**
     * Switches to builder mode, appends a default Metric, and returns its builder for in-place
     * filling.
     */
    public AppAgentMetricData$Metric$Builder addDataBuilder() {
        return (AppAgentMetricData$Metric$Builder) getDataFieldBuilder().addBuilder(AppAgentMetricData$Metric.getDefaultInstance());
    }

    public AppAgentMetricData$Metric$Builder addDataBuilder(int index) {
        return (AppAgentMetricData$Metric$Builder) getDataFieldBuilder().addBuilder(index, AppAgentMetricData$Metric.getDefaultInstance());
    }

    public List<AppAgentMetricData$Metric$Builder> getDataBuilderList() {
        return getDataFieldBuilder().getBuilderList();
    }

    /**
     * Hands the current list and its ownership bit to a new RepeatedFieldBuilder, so it knows
     * whether it may edit the list in place. data_ is then nulled, leaving dataBuilder_ as the
     * only holder of the entries, and each accessor takes the builder branch.
     */
    private RepeatedFieldBuilder<AppAgentMetricData$Metric, AppAgentMetricData$Metric$Builder, AppAgentMetricData$MetricOrBuilder> getDataFieldBuilder() {
        if (this.dataBuilder_ == null) {
            this.dataBuilder_ = new RepeatedFieldBuilder(this.data_, (this.bitField0_ & 1) == 1, getParentForChildren(), isClean());
            this.data_ = null;
        }
        return this.dataBuilder_;
    }

    public boolean hasNodeId() {
        return (this.bitField0_ & 2) == 2;
    }

    public long getNodeId() {
        return this.nodeId_;
    }

    /**
     * Any value, 0 included, counts as set, because presence is held in bit 2 rather than inferred
     * from the value.
     */
    public AppAgentMetricData$MetricDataRequest$Builder setNodeId(long value) {
        this.bitField0_ |= 2;
        this.nodeId_ = value;
        onChanged();
        return this;
    }

    /**
     * Dropping bit 2 makes isInitialized false and build throw until a node id is set again.
     */
    public AppAgentMetricData$MetricDataRequest$Builder clearNodeId() {
        this.bitField0_ &= -3;
        this.nodeId_ = 0;
        onChanged();
        return this;
    }

    public boolean hasSkewAdjustedTimestamp() {
        return (this.bitField0_ & 4) == 4;
    }

    public long getSkewAdjustedTimestamp() {
        return this.skewAdjustedTimestamp_;
    }

    /**
     * Bit 4 is required by isInitialized, just as the node id bit is.
     */
    public AppAgentMetricData$MetricDataRequest$Builder setSkewAdjustedTimestamp(long value) {
        this.bitField0_ |= 4;
        this.skewAdjustedTimestamp_ = value;
        onChanged();
        return this;
    }

    public AppAgentMetricData$MetricDataRequest$Builder clearSkewAdjustedTimestamp() {
        this.bitField0_ &= -5;
        this.skewAdjustedTimestamp_ = 0;
        onChanged();
        return this;
    }

    public boolean hasAccountKey() {
        return (this.bitField0_ & 8) == 8;
    }

    /**
     * Decodes a stored ByteString as UTF-8 once and caches the String, so repeated calls skip the
     * decoding.
     */
    public String getAccountKey() {
        Object ref = this.accountKey_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.accountKey_ = s;
        return s;
    }

    /**
     * The inverse of getAccountKey: encodes a stored String once and caches the bytes.
     */
    public ByteString getAccountKeyBytes() {
        Object ref = this.accountKey_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.accountKey_ = b;
        return b;
    }

    public AppAgentMetricData$MetricDataRequest$Builder setAccountKey(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0_ |= 8;
        this.accountKey_ = value;
        onChanged();
        return this;
    }

    /**
     * Resets to the default instance's account key rather than a literal, and drops bit 8 so
     * hasAccountKey reports false.
     */
    public AppAgentMetricData$MetricDataRequest$Builder clearAccountKey() {
        this.bitField0_ &= -9;
        this.accountKey_ = AppAgentMetricData$MetricDataRequest.getDefaultInstance().getAccountKey();
        onChanged();
        return this;
    }

    /**
     * Stores the bytes without decoding them; the text form is produced later by getAccountKey.
     */
    public AppAgentMetricData$MetricDataRequest$Builder setAccountKeyBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0_ |= 8;
        this.accountKey_ = value;
        onChanged();
        return this;
    }

    /**
     * Returns a fresh builder with no parent, exactly as create() does.
     */
    static AppAgentMetricData$MetricDataRequest$Builder _access$1700() {
        return create();
    }

    /**
     * The marker argument is ignored; this only delegates to the parent-taking constructor.
     */
    AppAgentMetricData$MetricDataRequest$Builder(Object parent, AppAgentMetricData$1 marker) {
        this(parent);
    }
}
