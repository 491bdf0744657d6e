/*
 * Accumulates the fields of a Settings message in a mutable builder and turns them into an
 * immutable Settings. Each scalar field has a presence bit in bitField0 or bitField1 that its
 * setter raises and its clearer lowers. buildPartial remaps these builder bits into the message's
 * own bit layout, while mergeOther, mergeFrom and clone read a Settings back and copy only the
 * fields it reports as present. The repeated names list is shared copy-on-write: bit 2 of
 * bitField0 marks that the builder owns a private mutable copy, and ensureNamesIsMutable must run
 * before any write to the list. The title is kept as either a String or its UTF-8 ByteString and
 * converted lazily on read.
 */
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

import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Implements SettingsOrBuilder4 so callers can read has/get values the same way from a builder or
 * a built message; every setter and clearer returns this so calls can be chained.
 */
public final class SettingsBuilder10 extends GeneratedMessage.Builder<SettingsBuilder10> implements SettingsOrBuilder4 {
    /**
     * Presence bits for the first 32 fields. Value 1 is level. Value 2 is not a presence bit; it
     * marks that names_ is a private mutable copy. Values 4 up to Integer.MIN_VALUE, the sign bit,
     * belong to enabled through frozen in declaration order.
     */
    private int bitField0;
    /**
     * Presence bits for the fields that did not fit in bitField0: 1 is sequence, 2 verified, 4
     * recorded and 8 title.
     */
    private int bitField1;
    private int level_;
    /**
     * Starts as the shared empty constant; while bit 2 of bitField0 is clear, the list may be
     * shared with a built Settings or be that constant, and it must not be written to.
     */
    private LazyStringList names_ = LazyStringArrayList.EMPTY;
    private boolean enabled_;
    private boolean visible_;
    private boolean locked_;
    private boolean hidden_;
    private long startTime_;
    private long endTime_;
    private int retryCount_;
    private int priority_;
    private boolean active_;
    private boolean ready_;
    private boolean pinned_;
    private boolean muted_;
    private boolean archived_;
    private boolean shared_;
    private boolean starred_;
    private boolean deleted_;
    private boolean draft_;
    private boolean synced_;
    private boolean cached_;
    private boolean encrypted_;
    private boolean compressed_;
    private boolean exported_;
    private boolean imported_;
    private boolean reviewed_;
    private boolean approved_;
    private boolean published_;
    private boolean expired_;
    private boolean scheduled_;
    private boolean queued_;
    private boolean frozen_;
    private long sequence_;
    private boolean verified_;
    private boolean recorded_;
    /**
     * Holds either a String or a ByteString; getTitle and getTitleBytes switch the stored form to
     * whichever was asked for last, so the runtime type varies over the builder's life.
     */
    private Object title_ = "";

    /**
     * Gives the same descriptor as getDescriptorForType, reachable without an instance.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors4.getSettingsDescriptor();
    }

    /**
     * Binds the reflective field accessors to Settings and this builder class on first use; the
     * base builder's descriptor-driven getField/setField paths go through this table.
     */
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors4.getSettingsFieldAccessorTable().ensureFieldAccessorsInitialized(Settings.class, SettingsBuilder10.class);
    }

    private SettingsBuilder10() {
        maybeForceBuilderInitialization();
    }

    /**
     * Passes the parent returned by BuilderParents.parent to the base builder, so that onChanged
     * calls in the setters can report edits upward.
     */
    private SettingsBuilder10(Object builderParent) {
        super(BuilderParents.parent(builderParent));
        maybeForceBuilderInitialization();
    }

    private void maybeForceBuilderInitialization() {
        if (Settings.alwaysUseFieldBuilders()) {
            // no message fields need eager builders
        }
    }

    /**
     * Single point where fresh builders are made; clone and newBuilderInstance both go through it.
     */
    private static SettingsBuilder10 create() {
        return new SettingsBuilder10();
    }

    @Override
    public SettingsBuilder10 clear() {
        // Resets the base builder's own state, such as unknown fields, before the field-by-field
        // reset below.
        super.clear();
        this.level_ = 0;
        // Each mask is the complement of one presence bit: -2 is ~1 and clears only level's bit,
        // -5 is ~4 and clears only enabled's bit, and so on up the word.
        this.bitField0 &= -2;
        // Returning to the shared empty constant and clearing bit 2 together means the next add
        // copies before writing, so the constant itself is never modified.
        this.names_ = LazyStringArrayList.EMPTY;
        this.bitField0 &= -3;
        this.enabled_ = false;
        this.bitField0 &= -5;
        this.visible_ = false;
        this.bitField0 &= -9;
        this.locked_ = false;
        this.bitField0 &= -17;
        this.hidden_ = false;
        this.bitField0 &= -33;
        this.startTime_ = 0;
        this.bitField0 &= -65;
        this.endTime_ = 0;
        this.bitField0 &= -129;
        this.retryCount_ = 0;
        this.bitField0 &= -257;
        this.priority_ = 0;
        this.bitField0 &= -513;
        this.active_ = false;
        this.bitField0 &= -1025;
        this.ready_ = false;
        this.bitField0 &= -2049;
        this.pinned_ = false;
        this.bitField0 &= -4097;
        this.muted_ = false;
        this.bitField0 &= -8193;
        this.archived_ = false;
        this.bitField0 &= -16385;
        this.shared_ = false;
        this.bitField0 &= -32769;
        this.starred_ = false;
        this.bitField0 &= -65537;
        this.deleted_ = false;
        this.bitField0 &= -131073;
        this.draft_ = false;
        this.bitField0 &= -262145;
        this.synced_ = false;
        this.bitField0 &= -524289;
        this.cached_ = false;
        this.bitField0 &= -1048577;
        this.encrypted_ = false;
        this.bitField0 &= -2097153;
        this.compressed_ = false;
        this.bitField0 &= -4194305;
        this.exported_ = false;
        this.bitField0 &= -8388609;
        this.imported_ = false;
        this.bitField0 &= -16777217;
        this.reviewed_ = false;
        this.bitField0 &= -33554433;
        this.approved_ = false;
        this.bitField0 &= -67108865;
        this.published_ = false;
        this.bitField0 &= -134217729;
        this.expired_ = false;
        this.bitField0 &= -268435457;
        this.scheduled_ = false;
        this.bitField0 &= -536870913;
        this.queued_ = false;
        this.bitField0 &= -1073741825;
        this.frozen_ = false;
        // Integer.MAX_VALUE has every bit but the sign bit set, so this clears frozen's bit, the
        // highest one in bitField0.
        this.bitField0 &= Integer.MAX_VALUE;
        this.sequence_ = 0;
        // The last four fields keep their presence bits in bitField1, cleared here with the same
        // complement masks.
        this.bitField1 &= -2;
        this.verified_ = false;
        this.bitField1 &= -3;
        this.recorded_ = false;
        this.bitField1 &= -5;
        // Resets to the String form; a ByteString title left by setTitleBytes is dropped.
        this.title_ = "";
        this.bitField1 &= -9;
        return this;
    }

    @Override
    public SettingsBuilder10 clone() {
        // Snapshots the current fields into a message and merges it into a fresh builder. As a
        // side effect, buildPartial freezes this builder's names list, so the next names write
        // here makes a new copy.
        return create().mergeOther(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors4.getSettingsDescriptor();
    }

    @Override
    public Settings getDefaultInstanceForType() {
        return Settings.getDefaultInstance();
    }

    @Override
    public Settings build() {
        // Delegates to buildPartial, then asks the built message whether it is initialized; if
        // not, the message is wrapped in the uninitialized-message exception instead of being
        // returned.
        Settings result = buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        throw newUninitializedMessageException(result);
    }

    @Override
    public Settings buildPartial() {
        // Fields are copied into the new message by the assign calls below, and the two presence
        // words are assigned last.
        Settings result = new Settings(this, (BuilderMarker) null);
        // The flags are read once up front because the names step below changes this.bitField0
        // partway through.
        int from_bitField0_ = this.bitField0;
        int from_bitField1_ = this.bitField1;
        int to_bitField0_ = 0;
        int to_bitField1_ = 0;
        // Builder and message bit layouts differ. The builder spends value 2 on names ownership,
        // so from enabled on, each builder bit maps to the message bit one place lower: enabled's
        // builder bit 4 becomes message bit 2, and queued's 1073741824 becomes 536870912. Level
        // keeps value 1.
        if ((from_bitField0_ & 1) == 1) {
            to_bitField0_ = 0 | 1;
        }
        Settings.assignLevel(result, this.level_);
        // If the builder owns a mutable names list, it is wrapped read-only and ownership is given
        // up by clearing bit 2. The message and builder then share the list, and any later builder
        // write copies it first through ensureNamesIsMutable.
        if ((this.bitField0 & 2) == 2) {
            this.names_ = new UnmodifiableLazyStringList(this.names_);
            this.bitField0 &= -3;
        }
        Settings.assignNames(result, this.names_);
        if ((from_bitField0_ & 4) == 4) {
            to_bitField0_ |= 2;
        }
        Settings.assignEnabled(result, this.enabled_);
        if ((from_bitField0_ & 8) == 8) {
            to_bitField0_ |= 4;
        }
        Settings.assignVisible(result, this.visible_);
        if ((from_bitField0_ & 16) == 16) {
            to_bitField0_ |= 8;
        }
        Settings.assignLocked(result, this.locked_);
        if ((from_bitField0_ & 32) == 32) {
            to_bitField0_ |= 16;
        }
        Settings.assignHidden(result, this.hidden_);
        if ((from_bitField0_ & 64) == 64) {
            to_bitField0_ |= 32;
        }
        Settings.assignStartTime(result, this.startTime_);
        if ((from_bitField0_ & 128) == 128) {
            to_bitField0_ |= 64;
        }
        Settings.assignEndTime(result, this.endTime_);
        if ((from_bitField0_ & 256) == 256) {
            to_bitField0_ |= 128;
        }
        Settings.assignRetryCount(result, this.retryCount_);
        if ((from_bitField0_ & 512) == 512) {
            to_bitField0_ |= 256;
        }
        Settings.assignPriority(result, this.priority_);
        if ((from_bitField0_ & 1024) == 1024) {
            to_bitField0_ |= 512;
        }
        Settings.assignActive(result, this.active_);
        if ((from_bitField0_ & 2048) == 2048) {
            to_bitField0_ |= 1024;
        }
        Settings.assignReady(result, this.ready_);
        if ((from_bitField0_ & 4096) == 4096) {
            to_bitField0_ |= 2048;
        }
        Settings.assignPinned(result, this.pinned_);
        if ((from_bitField0_ & 8192) == 8192) {
            to_bitField0_ |= 4096;
        }
        Settings.assignMuted(result, this.muted_);
        if ((from_bitField0_ & 16384) == 16384) {
            to_bitField0_ |= 8192;
        }
        Settings.assignArchived(result, this.archived_);
        if ((from_bitField0_ & 32768) == 32768) {
            to_bitField0_ |= 16384;
        }
        Settings.assignShared(result, this.shared_);
        if ((from_bitField0_ & 65536) == 65536) {
            to_bitField0_ |= 32768;
        }
        Settings.assignStarred(result, this.starred_);
        if ((from_bitField0_ & 131072) == 131072) {
            to_bitField0_ |= 65536;
        }
        Settings.assignDeleted(result, this.deleted_);
        if ((from_bitField0_ & 262144) == 262144) {
            to_bitField0_ |= 131072;
        }
        Settings.assignDraft(result, this.draft_);
        if ((from_bitField0_ & 524288) == 524288) {
            to_bitField0_ |= 262144;
        }
        Settings.assignSynced(result, this.synced_);
        if ((from_bitField0_ & 1048576) == 1048576) {
            to_bitField0_ |= 524288;
        }
        Settings.assignCached(result, this.cached_);
        if ((from_bitField0_ & 2097152) == 2097152) {
            to_bitField0_ |= 1048576;
        }
        Settings.assignEncrypted(result, this.encrypted_);
        if ((from_bitField0_ & 4194304) == 4194304) {
            to_bitField0_ |= 2097152;
        }
        Settings.assignCompressed(result, this.compressed_);
        if ((from_bitField0_ & 8388608) == 8388608) {
            to_bitField0_ |= 4194304;
        }
        Settings.assignExported(result, this.exported_);
        if ((from_bitField0_ & 16777216) == 16777216) {
            to_bitField0_ |= 8388608;
        }
        Settings.assignImported(result, this.imported_);
        if ((from_bitField0_ & 33554432) == 33554432) {
            to_bitField0_ |= 16777216;
        }
        Settings.assignReviewed(result, this.reviewed_);
        if ((from_bitField0_ & 67108864) == 67108864) {
            to_bitField0_ |= 33554432;
        }
        Settings.assignApproved(result, this.approved_);
        if ((from_bitField0_ & 134217728) == 134217728) {
            to_bitField0_ |= 67108864;
        }
        Settings.assignPublished(result, this.published_);
        if ((from_bitField0_ & 268435456) == 268435456) {
            to_bitField0_ |= 134217728;
        }
        Settings.assignExpired(result, this.expired_);
        if ((from_bitField0_ & 536870912) == 536870912) {
            to_bitField0_ |= 268435456;
        }
        Settings.assignScheduled(result, this.scheduled_);
        if ((from_bitField0_ & 1073741824) == 1073741824) {
            to_bitField0_ |= 536870912;
        }
        Settings.assignQueued(result, this.queued_);
        // Frozen's builder bit is the sign bit, so the test compares against Integer.MIN_VALUE; it
        // becomes 1073741824 in the message.
        if ((from_bitField0_ & Integer.MIN_VALUE) == Integer.MIN_VALUE) {
            to_bitField0_ |= 1073741824;
        }
        Settings.assignFrozen(result, this.frozen_);
        // Sequence's builder bit 1 in bitField1 becomes the message's bitField0 sign bit, the slot
        // freed by shifting down. The message therefore fits 32 presence bits in its first word
        // and 3 in its second.
        if ((from_bitField1_ & 1) == 1) {
            to_bitField0_ |= Integer.MIN_VALUE;
        }
        Settings.assignSequence(result, this.sequence_);
        // The second word shifts the same way: verified's 2 becomes 1, recorded's 4 becomes 2 and
        // title's 8 becomes 4.
        if ((from_bitField1_ & 2) == 2) {
            to_bitField1_ = 0 | 1;
        }
        Settings.assignVerified(result, this.verified_);
        if ((from_bitField1_ & 4) == 4) {
            to_bitField1_ |= 2;
        }
        Settings.assignRecorded(result, this.recorded_);
        if ((from_bitField1_ & 8) == 8) {
            to_bitField1_ |= 4;
        }
        // title_ is handed over in its stored form, String or ByteString, so the message starts
        // with the same representation.
        Settings.assignTitle(result, this.title_);
        Settings.assignBitField0(result, to_bitField0_);
        Settings.assignBitField1(result, to_bitField1_);
        // onBuilt is the base builder's hook signalling that a message was produced from the
        // current state; it runs only after every field and both presence words are assigned.
        onBuilt();
        return result;
    }

    @Override
    public SettingsBuilder10 mergeFrom(Message other) {
        // Settings inputs take the typed field-by-field path; any other Message falls back to the
        // base class's descriptor-driven merge.
        if (other instanceof Settings) {
            return mergeOther((Settings) other);
        }
        super.mergeFrom(other);
        return this;
    }

    public SettingsBuilder10 mergeOther(Settings other) {
        // The default instance is detected by identity and skipped as a no-op; a separate message
        // that is merely empty still goes through every check below.
        if (other == Settings.getDefaultInstance()) {
            return this;
        }
        // Scalars are copied only when other marks them present, so a field set here but absent in
        // other keeps its value, while a present one overwrites it.
        if (other.hasLevel()) {
            setLevel(other.getLevel());
        }
        // Names are appended rather than replaced: [a] merged with [b, c] gives [a, b, c]. When
        // this list is empty, other's list is adopted by reference and bit 2 is cleared, so the
        // shared list is copied before the first write.
        if (!Settings.namesOf(other).isEmpty()) {
            if (this.names_.isEmpty()) {
                this.names_ = Settings.namesOf(other);
                this.bitField0 &= -3;
                // only runs when the agent-wide flag is non-zero
                if (AgentState.flowGuard) {
                    ensureNamesIsMutable();
                }
            } else {
                // Copies before addAll, so a shared or frozen list is never written.
                ensureNamesIsMutable();
                this.names_.addAll(Settings.namesOf(other));
            }
            // onChanged runs once per names merge, not once per element.
            onChanged();
        }
        if (other.hasEnabled()) {
            setEnabled(other.getEnabled());
        }
        if (other.hasVisible()) {
            setVisible(other.getVisible());
        }
        if (other.hasLocked()) {
            setLocked(other.getLocked());
        }
        if (other.hasHidden()) {
            setHidden(other.getHidden());
        }
        if (other.hasStartTime()) {
            setStartTime(other.getStartTime());
        }
        if (other.hasEndTime()) {
            setEndTime(other.getEndTime());
        }
        if (other.hasRetryCount()) {
            setRetryCount(other.getRetryCount());
        }
        if (other.hasPriority()) {
            setPriority(other.getPriority());
        }
        if (other.hasActive()) {
            setActive(other.getActive());
        }
        if (other.hasReady()) {
            setReady(other.getReady());
        }
        if (other.hasPinned()) {
            setPinned(other.getPinned());
        }
        if (other.hasMuted()) {
            setMuted(other.getMuted());
        }
        if (other.hasArchived()) {
            setArchived(other.getArchived());
        }
        if (other.hasShared()) {
            setShared(other.getShared());
        }
        if (other.hasStarred()) {
            setStarred(other.getStarred());
        }
        if (other.hasDeleted()) {
            setDeleted(other.getDeleted());
        }
        if (other.hasDraft()) {
            setDraft(other.getDraft());
        }
        if (other.hasSynced()) {
            setSynced(other.getSynced());
        }
        if (other.hasCached()) {
            setCached(other.getCached());
        }
        if (other.hasEncrypted()) {
            setEncrypted(other.getEncrypted());
        }
        if (other.hasCompressed()) {
            setCompressed(other.getCompressed());
        }
        if (other.hasExported()) {
            setExported(other.getExported());
        }
        if (other.hasImported()) {
            setImported(other.getImported());
        }
        if (other.hasReviewed()) {
            setReviewed(other.getReviewed());
        }
        if (other.hasApproved()) {
            setApproved(other.getApproved());
        }
        if (other.hasPublished()) {
            setPublished(other.getPublished());
        }
        if (other.hasExpired()) {
            setExpired(other.getExpired());
        }
        if (other.hasScheduled()) {
            setScheduled(other.getScheduled());
        }
        if (other.hasQueued()) {
            setQueued(other.getQueued());
        }
        if (other.hasFrozen()) {
            setFrozen(other.getFrozen());
        }
        if (other.hasSequence()) {
            setSequence(other.getSequence());
        }
        if (other.hasVerified()) {
            setVerified(other.getVerified());
        }
        if (other.hasRecorded()) {
            setRecorded(other.getRecorded());
        }
        if (other.hasTitle()) {
            // Title is copied directly rather than through setTitle, which keeps whichever form
            // other stores, String or ByteString, and skips the null check.
            this.bitField1 |= 8;
            this.title_ = Settings.titleOf(other);
            onChanged();
        }
        // Unknown fields from other are merged too, so data this message type does not describe
        // survives a merge.
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    /**
     * The builder reports itself initialized without checking any field; build still asks the
     * produced message.
     */
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public SettingsBuilder10 mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Stays null unless parsing returns a message or fails with a partial one, so the finally
        // block merges only what was actually read.
        Settings parsedMessage = null;
        try {
            parsedMessage = (Settings) Settings.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // On a parse error, the fields read before the failure are kept: the partial message
            // is merged into this builder in finally, before the exception reaches the caller.
            parsedMessage = (Settings) e.getUnfinishedMessage();
            throw e;
        } finally {
            // If parsing fails with some other IOException, parsedMessage stays null and nothing
            // is merged.
            if (parsedMessage != null) {
                mergeOther(parsedMessage);
            }
        }
        return this;
    }

    public boolean hasLevel() {
        // Value 1 of bitField0 is level's presence bit; getLevel returns 0 while the field is
        // absent.
        return (this.bitField0 & 1) == 1;
    }

    public int getLevel() {
        return this.level_;
    }

    public SettingsBuilder10 setLevel(int value) {
        // Setting any value, 0 included, marks the field present, so hasLevel tells a stored 0
        // apart from an unset field.
        this.bitField0 |= 1;
        this.level_ = value;
        onChanged();
        return this;
    }

    public SettingsBuilder10 clearLevel() {
        // -2 is ~1, clearing only level's bit.
        this.bitField0 &= -2;
        this.level_ = 0;
        onChanged();
        return this;
    }

    private void ensureNamesIsMutable() {
        // Copies at most once per ownership period. After the copy, bit 2 stays set and later
        // writes go straight to the private list, until buildPartial, clearNames or an adopting
        // merge gives ownership up again.
        if ((this.bitField0 & 2) != 2) {
            this.names_ = new LazyStringArrayList(this.names_);
            this.bitField0 |= 2;
        }
    }

    public List<String> getNamesList() {
        // Returns a read-only view of the current list. A later copy-on-write replaces names_, so
        // a view taken earlier can keep showing the old contents.
        return Collections.unmodifiableList(this.names_);
    }

    public int getNamesCount() {
        return this.names_.size();
    }

    public String getNames(int index) {
        // The lazy list decodes a ByteString element to a String on access; index must lie in 0 to
        // getNamesCount() - 1, otherwise the list throws IndexOutOfBoundsException.
        return (String) this.names_.get(index);
    }

    public ByteString getNamesBytes(int index) {
        // Returns the element as UTF-8 bytes, so names added with addNamesBytes can be read
        // without decoding.
        return this.names_.getByteString(index);
    }

    public SettingsBuilder10 setNames(int index, String value) {
        // Null is rejected before the list is copied, so a failed call leaves ownership and
        // contents unchanged.
        if (value == null) {
            throw new NullPointerException();
        }
        ensureNamesIsMutable();
        this.names_.set(index, value);
        onChanged();
        return this;
    }

    public SettingsBuilder10 addNames(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureNamesIsMutable();
        this.names_.add(value);
        onChanged();
        return this;
    }

    public SettingsBuilder10 addAllNames(Iterable<String> values) {
        // Copies first even when values is empty, so the call can take ownership without changing
        // any contents; onChanged still runs.
        ensureNamesIsMutable();
        GeneratedMessage.Builder.addAll(values, this.names_);
        onChanged();
        return this;
    }

    public SettingsBuilder10 clearNames() {
        // Drops the reference instead of emptying the list, so a list shared with a built message
        // is left intact.
        this.names_ = LazyStringArrayList.EMPTY;
        this.bitField0 &= -3;
        onChanged();
        return this;
    }

    public SettingsBuilder10 addNamesBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureNamesIsMutable();
        // Stores the raw bytes; they are decoded as UTF-8 only when read through getNames or
        // getNamesList.
        this.names_.add(value);
        onChanged();
        return this;
    }

    public boolean hasEnabled() {
        // Enabled is the first field after the names ownership bit, so its presence bit is 4
        // rather than 2.
        return (this.bitField0 & 4) == 4;
    }

    public boolean getEnabled() {
        return this.enabled_;
    }

    public SettingsBuilder10 setEnabled(boolean value) {
        this.bitField0 |= 4;
        this.enabled_ = value;
        onChanged();
        return this;
    }

    public SettingsBuilder10 clearEnabled() {
        this.bitField0 &= -5;
        this.enabled_ = false;
        onChanged();
        return this;
    }

    public boolean hasVisible() {
        return (this.bitField0 & 8) == 8;
    }

    public boolean getVisible() {
        return this.visible_;
    }

    public SettingsBuilder10 setVisible(boolean value) {
        this.bitField0 |= 8;
        this.visible_ = value;
        onChanged();
        return this;
    }

    public SettingsBuilder10 clearVisible() {
        this.bitField0 &= -9;
        this.visible_ = false;
        onChanged();
        return this;
    }

    public boolean hasLocked() {
        return (this.bitField0 & 16) == 16;
    }

    public boolean getLocked() {
        return this.locked_;
    }

    public SettingsBuilder10 setLocked(boolean value) {
        this.bitField0 |= 16;
        this.locked_ = value;
        onChanged();
        return this;
    }

    public SettingsBuilder10 clearLocked() {
        this.bitField0 &= -17;
        this.locked_ = false;
        onChanged();
        return this;
    }

    public boolean hasHidden() {
        return (this.bitField0 & 32) == 32;
    }

    public boolean getHidden() {
        return this.hidden_;
    }

    public SettingsBuilder10 setHidden(boolean value) {
        this.bitField0 |= 32;
        this.hidden_ = value;
        onChanged();
        return this;
    }

    public SettingsBuilder10 clearHidden() {
        this.bitField0 &= -33;
        this.hidden_ = false;
        onChanged();
        return this;
    }

    public boolean hasStartTime() {
        return (this.bitField0 & 64) == 64;
    }

    public long getStartTime() {
        return this.startTime_;
    }

    public SettingsBuilder10 setStartTime(long value) {
        // Any long is accepted, negative values included; no range check is made before the bit is
        // raised.
        this.bitField0 |= 64;
        this.startTime_ = value;
        onChanged();
        return this;
    }

    public SettingsBuilder10 clearStartTime() {
        this.bitField0 &= -65;
        this.startTime_ = 0;
        onChanged();
        return this;
    }

    public boolean hasEndTime() {
        return (this.bitField0 & 128) == 128;
    }

    public long getEndTime() {
        return this.endTime_;
    }

    public SettingsBuilder10 setEndTime(long value) {
        this.bitField0 |= 128;
        this.endTime_ = value;
        onChanged();
        return this;
    }

    public SettingsBuilder10 clearEndTime() {
        this.bitField0 &= -129;
        this.endTime_ = 0;
        onChanged();
        return this;
    }

    public boolean hasRetryCount() {
        return (this.bitField0 & 256) == 256;
    }

    public int getRetryCount() {
        return this.retryCount_;
    }

    public SettingsBuilder10 setRetryCount(int value) {
        // No bounds are applied; a negative count is stored as given and reported as present.
        this.bitField0 |= 256;
        this.retryCount_ = value;
        onChanged();
        return this;
    }

    public SettingsBuilder10 clearRetryCount() {
        this.bitField0 &= -257;
        this.retryCount_ = 0;
        onChanged();
        return this;
    }

    public boolean hasPriority() {
        return (this.bitField0 & 512) == 512;
    }

    public int getPriority() {
        return this.priority_;
    }

    public SettingsBuilder10 setPriority(int value) {
        this.bitField0 |= 512;
        this.priority_ = value;
        onChanged();
        return this;
    }

    public SettingsBuilder10 clearPriority() {
        this.bitField0 &= -513;
        this.priority_ = 0;
        onChanged();
        return this;
    }

    public boolean hasActive() {
        return (this.bitField0 & 1024) == 1024;
    }

    public boolean getActive() {
        return this.active_;
    }

    public SettingsBuilder10 setActive(boolean value) {
        this.bitField0 |= 1024;
        this.active_ = value;
        onChanged();
        return this;
    }

    public SettingsBuilder10 clearActive() {
        this.bitField0 &= -1025;
        this.active_ = false;
        onChanged();
        return this;
    }

    public boolean hasReady() {
        return (this.bitField0 & 2048) == 2048;
    }

    public boolean getReady() {
        return this.ready_;
    }

    public SettingsBuilder10 setReady(boolean value) {
        this.bitField0 |= 2048;
        this.ready_ = value;
        onChanged();
        return this;
    }

    public SettingsBuilder10 clearReady() {
        this.bitField0 &= -2049;
        this.ready_ = false;
        onChanged();
        return this;
    }

    public boolean hasPinned() {
        return (this.bitField0 & 4096) == 4096;
    }

    public boolean getPinned() {
        return this.pinned_;
    }

    public SettingsBuilder10 setPinned(boolean value) {
        this.bitField0 |= 4096;
        this.pinned_ = value;
        onChanged();
        return this;
    }

    public SettingsBuilder10 clearPinned() {
        this.bitField0 &= -4097;
        this.pinned_ = false;
        onChanged();
        return this;
    }

    public boolean hasMuted() {
        return (this.bitField0 & 8192) == 8192;
    }

    public boolean getMuted() {
        return this.muted_;
    }

    public SettingsBuilder10 setMuted(boolean value) {
        this.bitField0 |= 8192;
        this.muted_ = value;
        onChanged();
        return this;
    }

    public SettingsBuilder10 clearMuted() {
        this.bitField0 &= -8193;
        this.muted_ = false;
        onChanged();
        return this;
    }

    public boolean hasArchived() {
        return (this.bitField0 & 16384) == 16384;
    }

    public boolean getArchived() {
        return this.archived_;
    }

    public SettingsBuilder10 setArchived(boolean value) {
        this.bitField0 |= 16384;
        this.archived_ = value;
        onChanged();
        return this;
    }

    public SettingsBuilder10 clearArchived() {
        this.bitField0 &= -16385;
        this.archived_ = false;
        onChanged();
        return this;
    }

    public boolean hasShared() {
        return (this.bitField0 & 32768) == 32768;
    }

    public boolean getShared() {
        return this.shared_;
    }

    public SettingsBuilder10 setShared(boolean value) {
        this.bitField0 |= 32768;
        this.shared_ = value;
        onChanged();
        return this;
    }

    public SettingsBuilder10 clearShared() {
        this.bitField0 &= -32769;
        this.shared_ = false;
        onChanged();
        return this;
    }

    public boolean hasStarred() {
        return (this.bitField0 & 65536) == 65536;
    }

    public boolean getStarred() {
        return this.starred_;
    }

    public SettingsBuilder10 setStarred(boolean value) {
        this.bitField0 |= 65536;
        this.starred_ = value;
        onChanged();
        return this;
    }

    public SettingsBuilder10 clearStarred() {
        this.bitField0 &= -65537;
        this.starred_ = false;
        onChanged();
        return this;
    }

    public boolean hasDeleted() {
        return (this.bitField0 & 131072) == 131072;
    }

    public boolean getDeleted() {
        return this.deleted_;
    }

    public SettingsBuilder10 setDeleted(boolean value) {
        this.bitField0 |= 131072;
        this.deleted_ = value;
        onChanged();
        return this;
    }

    public SettingsBuilder10 clearDeleted() {
        this.bitField0 &= -131073;
        this.deleted_ = false;
        onChanged();
        return this;
    }

    public boolean hasDraft() {
        return (this.bitField0 & 262144) == 262144;
    }

    public boolean getDraft() {
        return this.draft_;
    }

    public SettingsBuilder10 setDraft(boolean value) {
        this.bitField0 |= 262144;
        this.draft_ = value;
        onChanged();
        return this;
    }

    public SettingsBuilder10 clearDraft() {
        this.bitField0 &= -262145;
        this.draft_ = false;
        onChanged();
        return this;
    }

    public boolean hasSynced() {
        return (this.bitField0 & 524288) == 524288;
    }

    public boolean getSynced() {
        return this.synced_;
    }

    public SettingsBuilder10 setSynced(boolean value) {
        this.bitField0 |= 524288;
        this.synced_ = value;
        onChanged();
        return this;
    }

    public SettingsBuilder10 clearSynced() {
        this.bitField0 &= -524289;
        this.synced_ = false;
        onChanged();
        return this;
    }

    public boolean hasCached() {
        return (this.bitField0 & 1048576) == 1048576;
    }

    public boolean getCached() {
        return this.cached_;
    }

    public SettingsBuilder10 setCached(boolean value) {
        this.bitField0 |= 1048576;
        this.cached_ = value;
        onChanged();
        return this;
    }

    public SettingsBuilder10 clearCached() {
        this.bitField0 &= -1048577;
        this.cached_ = false;
        onChanged();
        return this;
    }

    public boolean hasEncrypted() {
        return (this.bitField0 & 2097152) == 2097152;
    }

    public boolean getEncrypted() {
        return this.encrypted_;
    }

    public SettingsBuilder10 setEncrypted(boolean value) {
        this.bitField0 |= 2097152;
        this.encrypted_ = value;
        onChanged();
        return this;
    }

    public SettingsBuilder10 clearEncrypted() {
        this.bitField0 &= -2097153;
        this.encrypted_ = false;
        onChanged();
        return this;
    }

    public boolean hasCompressed() {
        return (this.bitField0 & 4194304) == 4194304;
    }

    public boolean getCompressed() {
        return this.compressed_;
    }

    public SettingsBuilder10 setCompressed(boolean value) {
        this.bitField0 |= 4194304;
        this.compressed_ = value;
        onChanged();
        return this;
    }

    public SettingsBuilder10 clearCompressed() {
        this.bitField0 &= -4194305;
        this.compressed_ = false;
        onChanged();
        return this;
    }

    public boolean hasExported() {
        return (this.bitField0 & 8388608) == 8388608;
    }

    public boolean getExported() {
        return this.exported_;
    }

    public SettingsBuilder10 setExported(boolean value) {
        this.bitField0 |= 8388608;
        this.exported_ = value;
        onChanged();
        return this;
    }

    public SettingsBuilder10 clearExported() {
        this.bitField0 &= -8388609;
        this.exported_ = false;
        onChanged();
        return this;
    }

    public boolean hasImported() {
        return (this.bitField0 & 16777216) == 16777216;
    }

    public boolean getImported() {
        return this.imported_;
    }

    public SettingsBuilder10 setImported(boolean value) {
        this.bitField0 |= 16777216;
        this.imported_ = value;
        onChanged();
        return this;
    }

    public SettingsBuilder10 clearImported() {
        this.bitField0 &= -16777217;
        this.imported_ = false;
        onChanged();
        return this;
    }

    public boolean hasReviewed() {
        return (this.bitField0 & 33554432) == 33554432;
    }

    public boolean getReviewed() {
        return this.reviewed_;
    }

    public SettingsBuilder10 setReviewed(boolean value) {
        this.bitField0 |= 33554432;
        this.reviewed_ = value;
        onChanged();
        return this;
    }

    public SettingsBuilder10 clearReviewed() {
        this.bitField0 &= -33554433;
        this.reviewed_ = false;
        onChanged();
        return this;
    }

    public boolean hasApproved() {
        return (this.bitField0 & 67108864) == 67108864;
    }

    public boolean getApproved() {
        return this.approved_;
    }

    public SettingsBuilder10 setApproved(boolean value) {
        this.bitField0 |= 67108864;
        this.approved_ = value;
        onChanged();
        return this;
    }

    public SettingsBuilder10 clearApproved() {
        this.bitField0 &= -67108865;
        this.approved_ = false;
        onChanged();
        return this;
    }

    public boolean hasPublished() {
        return (this.bitField0 & 134217728) == 134217728;
    }

    public boolean getPublished() {
        return this.published_;
    }

    public SettingsBuilder10 setPublished(boolean value) {
        this.bitField0 |= 134217728;
        this.published_ = value;
        onChanged();
        return this;
    }

    public SettingsBuilder10 clearPublished() {
        this.bitField0 &= -134217729;
        this.published_ = false;
        onChanged();
        return this;
    }

    public boolean hasExpired() {
        return (this.bitField0 & 268435456) == 268435456;
    }

    public boolean getExpired() {
        return this.expired_;
    }

    public SettingsBuilder10 setExpired(boolean value) {
        this.bitField0 |= 268435456;
        this.expired_ = value;
        onChanged();
        return this;
    }

    public SettingsBuilder10 clearExpired() {
        this.bitField0 &= -268435457;
        this.expired_ = false;
        onChanged();
        return this;
    }

    public boolean hasScheduled() {
        return (this.bitField0 & 536870912) == 536870912;
    }

    public boolean getScheduled() {
        return this.scheduled_;
    }

    public SettingsBuilder10 setScheduled(boolean value) {
        this.bitField0 |= 536870912;
        this.scheduled_ = value;
        onChanged();
        return this;
    }

    public SettingsBuilder10 clearScheduled() {
        this.bitField0 &= -536870913;
        this.scheduled_ = false;
        onChanged();
        return this;
    }

    public boolean hasQueued() {
        return (this.bitField0 & 1073741824) == 1073741824;
    }

    public boolean getQueued() {
        return this.queued_;
    }

    public SettingsBuilder10 setQueued(boolean value) {
        this.bitField0 |= 1073741824;
        this.queued_ = value;
        onChanged();
        return this;
    }

    public SettingsBuilder10 clearQueued() {
        this.bitField0 &= -1073741825;
        this.queued_ = false;
        onChanged();
        return this;
    }

    public boolean hasFrozen() {
        // Frozen's bit is the sign bit of bitField0, so the masked value is negative and must be
        // compared with Integer.MIN_VALUE rather than tested with > 0.
        return (this.bitField0 & Integer.MIN_VALUE) == Integer.MIN_VALUE;
    }

    public boolean getFrozen() {
        return this.frozen_;
    }

    public SettingsBuilder10 setFrozen(boolean value) {
        // ORing in Integer.MIN_VALUE sets only the sign bit.
        this.bitField0 |= Integer.MIN_VALUE;
        this.frozen_ = value;
        onChanged();
        return this;
    }

    public SettingsBuilder10 clearFrozen() {
        // ANDing with Integer.MAX_VALUE clears only the sign bit, the counterpart of the -2 and -5
        // style masks used for the other fields.
        this.bitField0 &= Integer.MAX_VALUE;
        this.frozen_ = false;
        onChanged();
        return this;
    }

    public boolean hasSequence() {
        // First field held in bitField1, because bitField0 has no free bit left after frozen.
        return (this.bitField1 & 1) == 1;
    }

    public long getSequence() {
        return this.sequence_;
    }

    public SettingsBuilder10 setSequence(long value) {
        this.bitField1 |= 1;
        this.sequence_ = value;
        onChanged();
        return this;
    }

    public SettingsBuilder10 clearSequence() {
        this.bitField1 &= -2;
        this.sequence_ = 0;
        onChanged();
        return this;
    }

    public boolean hasVerified() {
        return (this.bitField1 & 2) == 2;
    }

    public boolean getVerified() {
        return this.verified_;
    }

    public SettingsBuilder10 setVerified(boolean value) {
        this.bitField1 |= 2;
        this.verified_ = value;
        onChanged();
        return this;
    }

    public SettingsBuilder10 clearVerified() {
        this.bitField1 &= -3;
        this.verified_ = false;
        onChanged();
        return this;
    }

    public boolean hasRecorded() {
        return (this.bitField1 & 4) == 4;
    }

    public boolean getRecorded() {
        return this.recorded_;
    }

    public SettingsBuilder10 setRecorded(boolean value) {
        this.bitField1 |= 4;
        this.recorded_ = value;
        onChanged();
        return this;
    }

    public SettingsBuilder10 clearRecorded() {
        // -5 is ~4, clearing only recorded's bit in bitField1.
        this.bitField1 &= -5;
        this.recorded_ = false;
        onChanged();
        return this;
    }

    public boolean hasTitle() {
        return (this.bitField1 & 8) == 8;
    }

    public String getTitle() {
        Object ref = this.title_;
        // When the title is stored as bytes, they are decoded as UTF-8 once and the String
        // replaces them in title_, so later calls skip the decode.
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.title_ = s;
        return s;
    }

    public ByteString getTitleBytes() {
        Object ref = this.title_;
        // Mirror of getTitle: a String is encoded to UTF-8 and the ByteString is cached in title_,
        // so the stored form follows whichever getter ran last.
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.title_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public SettingsBuilder10 setTitle(String value) {
        // Null is rejected before the presence bit is raised, so a failed call changes nothing.
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField1 |= 8;
        this.title_ = value;
        onChanged();
        return this;
    }

    public SettingsBuilder10 clearTitle() {
        this.bitField1 &= -9;
        // Resets to the default instance's title rather than a literal, so the cleared value
        // matches Settings.getDefaultInstance().
        this.title_ = Settings.getDefaultInstance().getTitle();
        onChanged();
        return this;
    }

    public SettingsBuilder10 setTitleBytes(ByteString value) {
        // Bytes are stored as given, with no UTF-8 check; getTitle decodes them later.
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField1 |= 8;
        this.title_ = value;
        onChanged();
        return this;
    }

    /**
     * Package-level factory for code outside this class, which cannot reach the private
     * constructors or create.
     */
    static SettingsBuilder10 newBuilderInstance() {
        return create();
    }

    /**
     * The marker parameter only gives this constructor a signature distinct from the private one;
     * it is ignored and the parent is passed on.
     */
    SettingsBuilder10(Object builderParent, BuilderMarker marker) {
        this(builderParent);
    }
}
