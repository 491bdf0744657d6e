/*
 * Accumulates the fields of a DifferenceRecord message: a long sequence, a string label, a Missed
 * enum value and a repeated list of long ids. Setters, merges and stream parsing all update these
 * fields and one presenceBits mask, and buildPartial hands them to a new DifferenceRecord. The ids
 * list is copy-on-write. Bit 0x8 says whether the builder owns a private ArrayList, and
 * ensureIdsMutable must run before any write to the list. buildPartial gives up ownership, so a
 * built message never sees later edits.
 */
package com.appdynamics.controller.eventsvc.verifier;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DifferenceVerificationBuilder extends GeneratedMessage.Builder<DifferenceVerificationBuilder> implements DetailsOrBuilder {
    /**
     * Bits 0x1, 0x2 and 0x4 flag sequence, label and missedType as present and are copied into the
     * message. Bit 0x8 is not a presence flag: it marks ids as an ArrayList this builder alone may
     * modify.
     */
    private int presenceBits;
    private long sequence;
    private Object label = "";
    private DTO.Difference.Missed missedType = DTO.Difference.Missed.NONE;
    /**
     * Starts as the shared immutable empty list; while bit 0x8 is clear the list may be shared
     * with a built or merged record and must be copied before any write.
     */
    private List<Long> ids = Collections.<Long>emptyList();
    
    public static final Descriptors.Descriptor getDescriptor() {
        return VerifierProto.getFourthDescriptor();
    }
    
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return VerifierProto.getFourthAccessorTable().ensureFieldAccessorsInitialized(DifferenceRecord.class, DifferenceVerificationBuilder.class);
    }
    
    private DifferenceVerificationBuilder() {
        this.maybeForceBuilderInitialization();
    }
    
    private DifferenceVerificationBuilder(final Object parent) {
        super(BuilderParents.parent(parent));
        this.maybeForceBuilderInitialization();
    }
    
    private void maybeForceBuilderInitialization() {
        if (DifferenceRecord.isAlwaysUseFieldBuilders()) {
        }
    }
    
    private static DifferenceVerificationBuilder create() {
        return new DifferenceVerificationBuilder();
    }
    
    /**
     * 0xFFFFFFFB clears flag 0x4, and 0xFFFFFFF7 clears 0x8 so the new empty list is treated as
     * not owned.
     */
    public DifferenceVerificationBuilder clear() {
        super.clear();
        this.sequence = 0L;
        this.presenceBits &= 0xFFFFFFFE;
        this.label = "";
        this.presenceBits &= 0xFFFFFFFD;
        this.missedType = DTO.Difference.Missed.NONE;
        this.presenceBits &= 0xFFFFFFFB;
        this.ids = Collections.<Long>emptyList();
        this.presenceBits &= 0xFFFFFFF7;
        return this;
    }
    
    public DifferenceVerificationBuilder clone() {
        return create().mergeDifference(this.buildPartial());
    }
    
    public Descriptors.Descriptor getDescriptorForType() {
        return VerifierProto.getFourthDescriptor();
    }
    
    public DifferenceRecord getDefaultInstanceForType() {
        return DifferenceRecord.getDefaultInstance();
    }
    
    public DifferenceRecord build() {
        final DifferenceRecord v0 = this.buildPartial();
        if (v0.isInitialized()) {
            return v0;
        }
        throw newUninitializedMessageException(v0);
    }
    
    /**
     * Only bits 0x1 to 0x4 go into v3; the list's ownership bit stays inside the builder.
     */
    public DifferenceRecord buildPartial() {
        final DifferenceRecord v2 = new DifferenceRecord(this, null);
        int v3 = 0;
        if ((this.presenceBits & 0x1) == 0x1) {
            v3 |= 0x1;
        }
        DifferenceRecord.setTimestamp(v2, this.sequence);
        if ((this.presenceBits & 0x2) == 0x2) {
            v3 |= 0x2;
        }
        DifferenceRecord.setName(v2, this.label);
        if ((this.presenceBits & 0x4) == 0x4) {
            v3 |= 0x4;
        }
        DifferenceRecord.setMissed(v2, this.missedType);
        // An owned list is wrapped read-only and ownership dropped before the message gets it, so
        // a later addIds copies into a fresh ArrayList instead of altering the message's list.
        if ((this.presenceBits & 0x8) == 0x8) {
            this.ids = Collections.unmodifiableList((List<? extends Long>)this.ids);
            this.presenceBits &= 0xFFFFFFF7;
        }
        DifferenceRecord.setIds(v2, this.ids);
        DifferenceRecord.setBitField0(v2, v3);
        this.onBuilt();
        return v2;
    }
    
    public DifferenceVerificationBuilder mergeFrom(final Message message) {
        if (message instanceof DifferenceRecord) {
            return this.mergeDifference((DifferenceRecord)message);
        }
        super.mergeFrom(message);
        return this;
    }
    
    /**
     * Timestamp and missed go through the setters, which set their flags and call onChanged; the
     * label is copied in its raw String or ByteString form.
     */
    public DifferenceVerificationBuilder mergeDifference(final DifferenceRecord other) {
        if (other == DifferenceRecord.getDefaultInstance()) {
            return this;
        }
        if (other.hasTimestamp()) {
            this.setSequence(other.getTimestamp());
        }
        if (other.hasName()) {
            this.presenceBits |= 0x2;
            this.label = DifferenceRecord.getName(other);
            this.onChanged();
        }
        if (other.hasMissed()) {
            this.setMissedType(other.getMissed());
        }
        // Ids are appended rather than replaced, with order and duplicates kept: this [1,2] merged
        // with other [3,2] gives [1,2,3,2].
        if (!DifferenceRecord.getIds(other).isEmpty()) {
            // With no ids of its own, the builder takes other's list by reference and marks it
            // unowned, so the next write copies it; it copies at once only when AgentState.guard
            // is nonzero.
            if (this.ids.isEmpty()) {
                this.ids = DifferenceRecord.getIds(other);
                this.presenceBits &= 0xFFFFFFF7;
                if (AgentState.guard != 0) {
                    this.ensureIdsMutable();
                }
            }
            else {
                this.ensureIdsMutable();
                this.ids.addAll(DifferenceRecord.getIds(other));
            }
            this.onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
    }
    
    /**
     * No field is required, so build never throws for missing fields.
     */
    public final boolean isInitialized() {
        return true;
    }
    
    /**
     * On a parse failure the unfinished message is still merged in the finally block before the
     * exception propagates, keeping everything decoded up to that point.
     */
    public DifferenceVerificationBuilder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        DifferenceRecord v0 = null;
        try {
            v0 = DifferenceRecord.PARSER.parsePartialFrom(input, extensionRegistry);
        }
        catch (InvalidProtocolBufferException ex) {
            v0 = (DifferenceRecord)ex.getUnfinishedMessage();
            throw ex;
        }
        finally {
            if (v0 != null) {
                this.mergeDifference(v0);
            }
        }
        return this;
    }
    
    public boolean hasTimestamp() {
        return (this.presenceBits & 0x1) == 0x1;
    }
    
    public long getTimestamp() {
        return this.sequence;
    }
    
    public DifferenceVerificationBuilder setSequence(final long value) {
        this.presenceBits |= 0x1;
        this.sequence = value;
        this.onChanged();
        return this;
    }
    
    public DifferenceVerificationBuilder clearSequence() {
        this.presenceBits &= 0xFFFFFFFE;
        this.sequence = 0L;
        this.onChanged();
        return this;
    }
    
    public boolean hasName() {
        return (this.presenceBits & 0x2) == 0x2;
    }
    
    /**
     * A ByteString label is decoded once and the String is cached in its place; getNameBytes does
     * the reverse.
     */
    public String getName() {
        final Object ref = this.label;
        if (!(ref instanceof String)) {
            final ByteString bs = (ByteString)ref;
            return (String)(this.label = bs.toStringUtf8());
        }
        return (String)ref;
    }
    
    public ByteString getNameBytes() {
        final Object ref = this.label;
        if (ref instanceof String) {
            final ByteString v1 = ByteString.copyFromUtf8((String)ref);
            return (ByteString)(this.label = v1);
        }
        return (ByteString)ref;
    }
    
    public DifferenceVerificationBuilder setLabel(final String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.presenceBits |= 0x2;
        this.label = value;
        this.onChanged();
        return this;
    }
    
    public DifferenceVerificationBuilder clearLabel() {
        this.presenceBits &= 0xFFFFFFFD;
        this.label = DifferenceRecord.getDefaultInstance().getName();
        this.onChanged();
        return this;
    }
    
    public DifferenceVerificationBuilder setLabelBytes(final ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.presenceBits |= 0x2;
        this.label = value;
        this.onChanged();
        return this;
    }
    
    public boolean hasMissed() {
        return (this.presenceBits & 0x4) == 0x4;
    }
    
    public DTO.Difference.Missed getMissed() {
        return this.missedType;
    }
    
    /**
     * Null is rejected before the flag is set, so a failed call changes nothing.
     */
    public DifferenceVerificationBuilder setMissedType(final DTO.Difference.Missed value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.presenceBits |= 0x4;
        this.missedType = value;
        this.onChanged();
        return this;
    }
    
    public DifferenceVerificationBuilder clearMissedType() {
        this.presenceBits &= 0xFFFFFFFB;
        this.missedType = DTO.Difference.Missed.NONE;
        this.onChanged();
        return this;
    }
    
    /**
     * Copies only when bit 0x8 is clear, then sets it, so a run of writes copies at most once.
     * Example: after buildPartial with ids [1,2], addIds(5) copies to a new list giving [1,2,5],
     * while the built message keeps [1,2].
     */
    private void ensureIdsMutable() {
        if ((this.presenceBits & 0x8) != 0x8) {
            this.ids = new ArrayList<Long>(this.ids);
            this.presenceBits |= 0x8;
        }
    }
    
    /**
     * Returns a read-only view; changes must go through the builder's methods so copy-on-write is
     * respected.
     */
    public List<Long> getIdsList() {
        return Collections.<Long>unmodifiableList((List<? extends Long>)this.ids);
    }
    
    public int getIdsCount() {
        return this.ids.size();
    }
    
    /**
     * The index must lie in 0 to getIdsCount()-1, or List.get throws IndexOutOfBoundsException;
     * the Long is unboxed on return.
     */
    public long getIds(final int index) {
        return this.ids.get(index);
    }
    
    /**
     * The same index range applies, and a shared list is copied before the element is replaced.
     */
    public DifferenceVerificationBuilder setIds(final int index, final long value) {
        this.ensureIdsMutable();
        this.ids.set(index, value);
        this.onChanged();
        return this;
    }
    
    public DifferenceVerificationBuilder addIds(final long value) {
        this.ensureIdsMutable();
        this.ids.add(value);
        this.onChanged();
        return this;
    }
    
    /**
     * Copies a shared list first, then appends the values in iteration order.
     */
    public DifferenceVerificationBuilder addAllIds(final Iterable<? extends Long> values) {
        this.ensureIdsMutable();
        GeneratedMessage.Builder.addAll(values, this.ids);
        this.onChanged();
        return this;
    }
    
    /**
     * Replaces the list with the shared empty one instead of clearing it in place, so a list
     * already handed to a built message stays intact.
     */
    public DifferenceVerificationBuilder clearIds() {
        this.ids = Collections.<Long>emptyList();
        this.presenceBits &= 0xFFFFFFF7;
        this.onChanged();
        return this;
    }
    
    static DifferenceVerificationBuilder newBuilder() {
        return create();
    }
    
    // Lets the message class reach the private parent constructor.
    DifferenceVerificationBuilder(final Object parent, final BuilderMarker marker) {
        this(parent);
    }
}
