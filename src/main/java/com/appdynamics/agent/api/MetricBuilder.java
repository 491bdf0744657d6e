/*
 * Builds SnapshotEntry messages from five optional fields: an int id, two text fields stored as
 * either String or ByteString, and two longs. Every setter marks its field in one bit of bitField
 * (0x1 id, 0x2 name, 0x4 value, 0x8 timestamp, 0x10 duration) and calls onChanged. buildPartial
 * copies every field into a new SnapshotEntry and carries the set bits across. mergeMetric and the
 * stream mergeFrom copy only the fields the source reports as present. Descriptors and the
 * accessor table come from ApiDescriptors, and instances come from newBuilder or the
 * package-private parent constructor.
 */
package com.appdynamics.agent.api;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;

public final class MetricBuilder extends GeneratedMessage.Builder<MetricBuilder>
    implements MetricOrBuilder
{
    /**
     * Static form of the descriptor; getDescriptorForType returns the same group descriptor from
     * ApiDescriptors.
     */
    public static final Descriptors.Descriptor getDescriptor()
    {
        return ApiDescriptors.getGroupDescriptor();
    }

    /**
     * Binds the reflective accessor table to SnapshotEntry and this builder class, initializing
     * field accessors on the table before returning it.
     */
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
    {
        return ApiDescriptors.getGroupAccessorTable().ensureFieldAccessorsInitialized(SnapshotEntry.class, MetricBuilder.class);
    }

    private MetricBuilder()
    {
        maybeForceBuilderInitialization();
    }

    /**
     * The parent object is passed through BuilderParents.parent, and the result is handed to the
     * superclass constructor.
     */
    private MetricBuilder(Object parent)
    {
        super(BuilderParents.parent(parent));
        maybeForceBuilderInitialization();
    }

    private void maybeForceBuilderInitialization() {
        if (SnapshotEntry.alwaysUseFieldBuilders());
    }

    private static MetricBuilder create()
    {
        return new MetricBuilder();
    }

    @Override
    public MetricBuilder clear() {
        super.clear();
        this.id = 0;
        this.bitField &= -2;
        this.name = "";
        this.bitField &= -3;
        this.value = "";
        this.bitField &= -5;
        this.timestamp = 0L;
        this.bitField &= -9;
        this.duration = 0L;
        this.bitField &= -17;
        return this;
    }

    @Override
    public MetricBuilder clone() {
        // Copies this builder by building a partial message and merging it into a fresh builder.
        // Which fields carry over therefore follows the presence bits that buildPartial records.
        return create().mergeMetric(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ApiDescriptors.getGroupDescriptor();
    }

    @Override
    public SnapshotEntry getDefaultInstanceForType() {
        return SnapshotEntry.getDefaultInstance();
    }

    @Override
    public SnapshotEntry build() {
        // The builder's own isInitialized always returns true, but this check calls the built
        // message's isInitialized and throws if that reports false.
        SnapshotEntry result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public SnapshotEntry buildPartial()
    {
        SnapshotEntry result = new SnapshotEntry(this, null);
        // Presence bits are translated one by one, but every value is copied whether or not its
        // bit is set. For example, bitField 0x5 (id and value set) gives to_bitField 0x5, while
        // the name, timestamp and duration still copy their current, unmarked values.
        int from_bitField = this.bitField;
        int to_bitField = 0;
        if ((from_bitField & 0x1) == 1) {
            to_bitField |= 1;
        }
        SnapshotEntry.setId(result, this.id);
        if ((from_bitField & 0x2) == 2) {
            to_bitField |= 2;
        }
        SnapshotEntry.setLabel(result, this.name);
        if ((from_bitField & 0x4) == 4) {
            to_bitField |= 4;
        }
        SnapshotEntry.setValue(result, this.value);
        if ((from_bitField & 0x8) == 8) {
            to_bitField |= 8;
        }
        SnapshotEntry.setTime(result, this.timestamp);
        if ((from_bitField & 0x10) == 16) {
            to_bitField |= 16;
        }
        SnapshotEntry.setDuration(result, this.duration);
        // The presence bits are written after all the values, so the result reports exactly the
        // bits gathered above.
        SnapshotEntry.setBitField0(result, to_bitField);
        onBuilt();
        return result;
    }

    @Override
    public MetricBuilder mergeFrom(Message other)
    {
        // A SnapshotEntry takes the typed merge path; any other message falls back to the
        // superclass's reflective merge.
        if ((other instanceof SnapshotEntry)) {
            return mergeMetric((SnapshotEntry)other);
        }
        super.mergeFrom(other);
        return this;
    }

    public MetricBuilder mergeMetric(SnapshotEntry other)
    {
        // Merging the shared default instance changes nothing, so it is caught by identity before
        // any field is read.
        if (other == SnapshotEntry.getDefaultInstance()) {
            return this;
        }
        
        if (other.hasId()) {
            setId(other.getId());
        }
        
        // The label and value are copied through getRawLabel and getRawValue straight into the
        // Object fields instead of through setName and setValue. The presence bit is still set and
        // onChanged still fires.
        if (other.hasLabel()) {
            this.bitField |= 2;
            this.name = SnapshotEntry.getRawLabel(other);
            onChanged();
        }
        
        if (other.hasValue()) {
            this.bitField |= 4;
            this.value = SnapshotEntry.getRawValue(other);
            onChanged();
        }
        
        if (other.hasTime()) {
            setTimestamp(other.getTime());
        }
        
        if (other.hasDuration()) {
            setDuration(other.getDuration());
        }
        
        // Unknown fields of the source are merged as well, so they survive into the next build.
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    /**
     * No field here is required, so the builder is always ready to build.
     */
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public MetricBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
    {
        // If parsing fails, the partial message carried by the exception is still merged in the
        // finally block before the exception propagates. The builder therefore keeps every field
        // read before the error.
        SnapshotEntry parsedMessage = null;
        try {
            parsedMessage = (SnapshotEntry)SnapshotEntry.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (SnapshotEntry)e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeMetric(parsedMessage);
            }
        }
        return this;
    }

    /**
     * Id value; it has meaning only together with bit 0x1, since 0 is both the default and a value
     * a caller can set.
     */
    private int id;

    public boolean hasId()
    {
        return (this.bitField & 0x1) == 1;
    }

    public int getId() {
        return this.id;
    }

    public MetricBuilder setId(int value) {
        this.bitField |= 1;
        this.id = value;
        onChanged();
        return this;
    }

    public MetricBuilder clearId() {
        this.bitField &= -2;
        this.id = 0;
        onChanged();
        return this;
    }

    /**
     * Holds either a String or a ByteString. Each label getter swaps the stored form to the one it
     * returns, so repeated calls to the same getter reuse the cached object.
     */
    private Object name = "";

    public boolean hasLabel()
    {
        return (this.bitField & 0x2) == 2;
    }

    /**
     * Decodes the ByteString as UTF-8 and caches the String in its place. This changes the field's
     * form without touching bitField or calling onChanged.
     */
    public String getLabel() {
        Object ref = this.name;
        if (!(ref instanceof String)) {
            String s = ((ByteString)ref).toStringUtf8();
            this.name = s;
            return s;
        }
        return (String)ref;
    }

    /**
     * Encodes the String as UTF-8 and caches the bytes, the reverse of getLabel.
     */
    public ByteString getLabelBytes() {
        Object ref = this.name;
        if ((ref instanceof String)) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.name = b;
            return b;
        }
        return (ByteString)ref;
    }

    /**
     * Null is rejected before any state changes, so a failed call leaves the bit and the field as
     * they were.
     */
    public MetricBuilder setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField |= 2;
        this.name = value;
        onChanged();
        return this;
    }

    public MetricBuilder clearName() {
        this.bitField &= -3;
        // Resets to the default instance's label rather than to a literal, so it follows whatever
        // default SnapshotEntry declares.
        this.name = SnapshotEntry.getDefaultInstance().getLabel();
        onChanged();
        return this;
    }

    public MetricBuilder setName(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField |= 2;
        this.name = value;
        onChanged();
        return this;
    }

    /**
     * Same dual String or ByteString storage as name, guarded by bit 0x4.
     */
    private Object value = "";

    public boolean hasValue()
    {
        return (this.bitField & 0x4) == 4;
    }

    /**
     * Like getLabel, this caches the decoded String in place of the bytes.
     */
    public String getValue() {
        Object ref = this.value;
        if (!(ref instanceof String)) {
            String s = ((ByteString)ref).toStringUtf8();
            this.value = s;
            return s;
        }
        return (String)ref;
    }

    public ByteString getValueBytes() {
        Object ref = this.value;
        if ((ref instanceof String)) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.value = b;
            return b;
        }
        return (ByteString)ref;
    }

    public MetricBuilder setValue(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField |= 4;
        this.value = value;
        onChanged();
        return this;
    }

    public MetricBuilder clearValue() {
        this.bitField &= -5;
        this.value = SnapshotEntry.getDefaultInstance().getValue();
        onChanged();
        return this;
    }

    public MetricBuilder setValue(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField |= 4;
        this.value = value;
        onChanged();
        return this;
    }

    /**
     * Timestamp value, meaningful only when bit 0x8 is set.
     */
    private long timestamp;

    public boolean hasTime()
    {
        return (this.bitField & 0x8) == 8;
    }

    public long getTime() {
        return this.timestamp;
    }

    public MetricBuilder setTimestamp(long value) {
        this.bitField |= 8;
        this.timestamp = value;
        onChanged();
        return this;
    }

    public MetricBuilder clearTimestamp() {
        this.bitField &= -9;
        this.timestamp = 0L;
        onChanged();
        return this;
    }

    /**
     * Duration value, meaningful only when bit 0x10 is set.
     */
    private long duration;

    public boolean hasDuration()
    {
        return (this.bitField & 0x10) == 16;
    }

    public long getDuration() {
        return this.duration;
    }

    public MetricBuilder setDuration(long value) {
        this.bitField |= 16;
        this.duration = value;
        onChanged();
        return this;
    }

    public MetricBuilder clearDuration() {
        this.bitField &= -17;
        this.duration = 0L;
        onChanged();
        return this;
    }

    /**
     * One presence bit per field, from 0x1 (id) to 0x10 (duration); a bit is 1 only after its
     * field was set or merged and not cleared since.
     */
    private int bitField;

    static MetricBuilder newBuilder()
    {
        return create();
    }

    /**
     * Package-private constructor that takes a parent and an AccessMarker and delegates to the
     * private parent constructor.
     */
    MetricBuilder(Object parent, AccessMarker marker)
    {
        this(parent);
    }
}
