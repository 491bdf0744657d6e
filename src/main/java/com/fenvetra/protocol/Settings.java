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
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnmodifiableLazyStringList;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Message built by SettingsBuilder10. Fields, numbered in the builder's declaration order:
 * level_ 1, names_ 2, enabled_ 3, visible_ 4, locked_ 5, hidden_ 6, startTime_ 7, endTime_ 8,
 * retryCount_ 9, priority_ 10, active_ 11, ready_ 12, pinned_ 13, muted_ 14, archived_ 15,
 * shared_ 16, starred_ 17, deleted_ 18, draft_ 19, synced_ 20, cached_ 21, encrypted_ 22,
 * compressed_ 23, exported_ 24, imported_ 25, reviewed_ 26, approved_ 27, published_ 28,
 * expired_ 29, scheduled_ 30, queued_ 31, frozen_ 32, sequence_ 33, verified_ 34, recorded_ 35,
 * title_ 36.
 * bitField0 and bitField1 hold one presence bit per singular field, the bits SettingsBuilder10
 * sets; repeated fields have none.
 */
public final class Settings extends GeneratedMessage implements SettingsOrBuilder4 {

    private static final Settings defaultInstance;
    private static final long serialVersionUID = 0L;
    public static Parser<Settings> PARSER = new SettingsParser();

    private final UnknownFieldSet unknownFields;
    private int bitField0;
    private int bitField1;
    private int level_;
    private LazyStringList names_;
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
    private Object title_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    private Settings(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    Settings(GeneratedMessage.Builder<?> builder, BuilderMarker marker) {
        this(builder);
    }

    private Settings(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static Settings getDefaultInstance() {
        return defaultInstance;
    }

    public Settings getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Parsing constructor: reads tagged fields until tag 0; unknown tags are kept. Repeated fields
     * collect into private lists that are frozen when reading ends.
     */
    private Settings(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        initFields();
        int mutableBits = 0;
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8: {
                        bitField0 |= 0x00000001;
                        level_ = input.readInt32();
                        break;
                    }
                    case 18: {
                        if ((mutableBits & 0x00000001) != 0x00000001) {
                            names_ = new LazyStringArrayList();
                            mutableBits |= 0x00000001;
                        }
                        names_.add(input.readBytes());
                        break;
                    }
                    case 24: {
                        bitField0 |= 0x00000002;
                        enabled_ = input.readBool();
                        break;
                    }
                    case 32: {
                        bitField0 |= 0x00000004;
                        visible_ = input.readBool();
                        break;
                    }
                    case 40: {
                        bitField0 |= 0x00000008;
                        locked_ = input.readBool();
                        break;
                    }
                    case 48: {
                        bitField0 |= 0x00000010;
                        hidden_ = input.readBool();
                        break;
                    }
                    case 56: {
                        bitField0 |= 0x00000020;
                        startTime_ = input.readInt64();
                        break;
                    }
                    case 64: {
                        bitField0 |= 0x00000040;
                        endTime_ = input.readInt64();
                        break;
                    }
                    case 72: {
                        bitField0 |= 0x00000080;
                        retryCount_ = input.readInt32();
                        break;
                    }
                    case 80: {
                        bitField0 |= 0x00000100;
                        priority_ = input.readInt32();
                        break;
                    }
                    case 88: {
                        bitField0 |= 0x00000200;
                        active_ = input.readBool();
                        break;
                    }
                    case 96: {
                        bitField0 |= 0x00000400;
                        ready_ = input.readBool();
                        break;
                    }
                    case 104: {
                        bitField0 |= 0x00000800;
                        pinned_ = input.readBool();
                        break;
                    }
                    case 112: {
                        bitField0 |= 0x00001000;
                        muted_ = input.readBool();
                        break;
                    }
                    case 120: {
                        bitField0 |= 0x00002000;
                        archived_ = input.readBool();
                        break;
                    }
                    case 128: {
                        bitField0 |= 0x00004000;
                        shared_ = input.readBool();
                        break;
                    }
                    case 136: {
                        bitField0 |= 0x00008000;
                        starred_ = input.readBool();
                        break;
                    }
                    case 144: {
                        bitField0 |= 0x00010000;
                        deleted_ = input.readBool();
                        break;
                    }
                    case 152: {
                        bitField0 |= 0x00020000;
                        draft_ = input.readBool();
                        break;
                    }
                    case 160: {
                        bitField0 |= 0x00040000;
                        synced_ = input.readBool();
                        break;
                    }
                    case 168: {
                        bitField0 |= 0x00080000;
                        cached_ = input.readBool();
                        break;
                    }
                    case 176: {
                        bitField0 |= 0x00100000;
                        encrypted_ = input.readBool();
                        break;
                    }
                    case 184: {
                        bitField0 |= 0x00200000;
                        compressed_ = input.readBool();
                        break;
                    }
                    case 192: {
                        bitField0 |= 0x00400000;
                        exported_ = input.readBool();
                        break;
                    }
                    case 200: {
                        bitField0 |= 0x00800000;
                        imported_ = input.readBool();
                        break;
                    }
                    case 208: {
                        bitField0 |= 0x01000000;
                        reviewed_ = input.readBool();
                        break;
                    }
                    case 216: {
                        bitField0 |= 0x02000000;
                        approved_ = input.readBool();
                        break;
                    }
                    case 224: {
                        bitField0 |= 0x04000000;
                        published_ = input.readBool();
                        break;
                    }
                    case 232: {
                        bitField0 |= 0x08000000;
                        expired_ = input.readBool();
                        break;
                    }
                    case 240: {
                        bitField0 |= 0x10000000;
                        scheduled_ = input.readBool();
                        break;
                    }
                    case 248: {
                        bitField0 |= 0x20000000;
                        queued_ = input.readBool();
                        break;
                    }
                    case 256: {
                        bitField0 |= 0x40000000;
                        frozen_ = input.readBool();
                        break;
                    }
                    case 264: {
                        bitField0 |= 0x80000000;
                        sequence_ = input.readInt64();
                        break;
                    }
                    case 272: {
                        bitField1 |= 0x00000001;
                        verified_ = input.readBool();
                        break;
                    }
                    case 280: {
                        bitField1 |= 0x00000002;
                        recorded_ = input.readBool();
                        break;
                    }
                    case 290: {
                        bitField1 |= 0x00000004;
                        title_ = input.readBytes();
                        break;
                    }
                    default:
                        if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            if ((mutableBits & 0x00000001) == 0x00000001) {
                names_ = new UnmodifiableLazyStringList(names_);
            }
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }
    }

    Settings(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors4.getSettingsDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors4.getSettingsFieldAccessorTable()
                .ensureFieldAccessorsInitialized(Settings.class, SettingsBuilder10.class);
    }

    public Parser<Settings> getParserForType() {
        return PARSER;
    }

    public boolean hasLevel() {
        return (bitField0 & 0x00000001) == 0x00000001;
    }

    public int getLevel() {
        return level_;
    }

    public List<String> getNamesList() {
        return names_;
    }

    public int getNamesCount() {
        return names_.size();
    }

    public String getNames(int index) {
        return names_.get(index);
    }

    public ByteString getNamesBytes(int index) {
        return names_.getByteString(index);
    }

    public boolean hasEnabled() {
        return (bitField0 & 0x00000002) == 0x00000002;
    }

    public boolean getEnabled() {
        return enabled_;
    }

    public boolean hasVisible() {
        return (bitField0 & 0x00000004) == 0x00000004;
    }

    public boolean getVisible() {
        return visible_;
    }

    public boolean hasLocked() {
        return (bitField0 & 0x00000008) == 0x00000008;
    }

    public boolean getLocked() {
        return locked_;
    }

    public boolean hasHidden() {
        return (bitField0 & 0x00000010) == 0x00000010;
    }

    public boolean getHidden() {
        return hidden_;
    }

    public boolean hasStartTime() {
        return (bitField0 & 0x00000020) == 0x00000020;
    }

    public long getStartTime() {
        return startTime_;
    }

    public boolean hasEndTime() {
        return (bitField0 & 0x00000040) == 0x00000040;
    }

    public long getEndTime() {
        return endTime_;
    }

    public boolean hasRetryCount() {
        return (bitField0 & 0x00000080) == 0x00000080;
    }

    public int getRetryCount() {
        return retryCount_;
    }

    public boolean hasPriority() {
        return (bitField0 & 0x00000100) == 0x00000100;
    }

    public int getPriority() {
        return priority_;
    }

    public boolean hasActive() {
        return (bitField0 & 0x00000200) == 0x00000200;
    }

    public boolean getActive() {
        return active_;
    }

    public boolean hasReady() {
        return (bitField0 & 0x00000400) == 0x00000400;
    }

    public boolean getReady() {
        return ready_;
    }

    public boolean hasPinned() {
        return (bitField0 & 0x00000800) == 0x00000800;
    }

    public boolean getPinned() {
        return pinned_;
    }

    public boolean hasMuted() {
        return (bitField0 & 0x00001000) == 0x00001000;
    }

    public boolean getMuted() {
        return muted_;
    }

    public boolean hasArchived() {
        return (bitField0 & 0x00002000) == 0x00002000;
    }

    public boolean getArchived() {
        return archived_;
    }

    public boolean hasShared() {
        return (bitField0 & 0x00004000) == 0x00004000;
    }

    public boolean getShared() {
        return shared_;
    }

    public boolean hasStarred() {
        return (bitField0 & 0x00008000) == 0x00008000;
    }

    public boolean getStarred() {
        return starred_;
    }

    public boolean hasDeleted() {
        return (bitField0 & 0x00010000) == 0x00010000;
    }

    public boolean getDeleted() {
        return deleted_;
    }

    public boolean hasDraft() {
        return (bitField0 & 0x00020000) == 0x00020000;
    }

    public boolean getDraft() {
        return draft_;
    }

    public boolean hasSynced() {
        return (bitField0 & 0x00040000) == 0x00040000;
    }

    public boolean getSynced() {
        return synced_;
    }

    public boolean hasCached() {
        return (bitField0 & 0x00080000) == 0x00080000;
    }

    public boolean getCached() {
        return cached_;
    }

    public boolean hasEncrypted() {
        return (bitField0 & 0x00100000) == 0x00100000;
    }

    public boolean getEncrypted() {
        return encrypted_;
    }

    public boolean hasCompressed() {
        return (bitField0 & 0x00200000) == 0x00200000;
    }

    public boolean getCompressed() {
        return compressed_;
    }

    public boolean hasExported() {
        return (bitField0 & 0x00400000) == 0x00400000;
    }

    public boolean getExported() {
        return exported_;
    }

    public boolean hasImported() {
        return (bitField0 & 0x00800000) == 0x00800000;
    }

    public boolean getImported() {
        return imported_;
    }

    public boolean hasReviewed() {
        return (bitField0 & 0x01000000) == 0x01000000;
    }

    public boolean getReviewed() {
        return reviewed_;
    }

    public boolean hasApproved() {
        return (bitField0 & 0x02000000) == 0x02000000;
    }

    public boolean getApproved() {
        return approved_;
    }

    public boolean hasPublished() {
        return (bitField0 & 0x04000000) == 0x04000000;
    }

    public boolean getPublished() {
        return published_;
    }

    public boolean hasExpired() {
        return (bitField0 & 0x08000000) == 0x08000000;
    }

    public boolean getExpired() {
        return expired_;
    }

    public boolean hasScheduled() {
        return (bitField0 & 0x10000000) == 0x10000000;
    }

    public boolean getScheduled() {
        return scheduled_;
    }

    public boolean hasQueued() {
        return (bitField0 & 0x20000000) == 0x20000000;
    }

    public boolean getQueued() {
        return queued_;
    }

    public boolean hasFrozen() {
        return (bitField0 & 0x40000000) == 0x40000000;
    }

    public boolean getFrozen() {
        return frozen_;
    }

    public boolean hasSequence() {
        return (bitField0 & 0x80000000) == 0x80000000;
    }

    public long getSequence() {
        return sequence_;
    }

    public boolean hasVerified() {
        return (bitField1 & 0x00000001) == 0x00000001;
    }

    public boolean getVerified() {
        return verified_;
    }

    public boolean hasRecorded() {
        return (bitField1 & 0x00000002) == 0x00000002;
    }

    public boolean getRecorded() {
        return recorded_;
    }

    public boolean hasTitle() {
        return (bitField1 & 0x00000004) == 0x00000004;
    }

    public String getTitle() {
        Object ref = title_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            title_ = s;
        }
        return s;
    }

    public ByteString getTitleBytes() {
        Object ref = title_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            title_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    private void initFields() {
        level_ = 0;
        names_ = LazyStringArrayList.EMPTY;
        enabled_ = false;
        visible_ = false;
        locked_ = false;
        hidden_ = false;
        startTime_ = 0L;
        endTime_ = 0L;
        retryCount_ = 0;
        priority_ = 0;
        active_ = false;
        ready_ = false;
        pinned_ = false;
        muted_ = false;
        archived_ = false;
        shared_ = false;
        starred_ = false;
        deleted_ = false;
        draft_ = false;
        synced_ = false;
        cached_ = false;
        encrypted_ = false;
        compressed_ = false;
        exported_ = false;
        imported_ = false;
        reviewed_ = false;
        approved_ = false;
        published_ = false;
        expired_ = false;
        scheduled_ = false;
        queued_ = false;
        frozen_ = false;
        sequence_ = 0L;
        verified_ = false;
        recorded_ = false;
        title_ = "";
    }

    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        getSerializedSize();
        if ((bitField0 & 0x00000001) == 0x00000001) {
            output.writeInt32(1, level_);
        }
        for (int i = 0; i < names_.size(); i++) {
            output.writeBytes(2, names_.getByteString(i));
        }
        if ((bitField0 & 0x00000002) == 0x00000002) {
            output.writeBool(3, enabled_);
        }
        if ((bitField0 & 0x00000004) == 0x00000004) {
            output.writeBool(4, visible_);
        }
        if ((bitField0 & 0x00000008) == 0x00000008) {
            output.writeBool(5, locked_);
        }
        if ((bitField0 & 0x00000010) == 0x00000010) {
            output.writeBool(6, hidden_);
        }
        if ((bitField0 & 0x00000020) == 0x00000020) {
            output.writeInt64(7, startTime_);
        }
        if ((bitField0 & 0x00000040) == 0x00000040) {
            output.writeInt64(8, endTime_);
        }
        if ((bitField0 & 0x00000080) == 0x00000080) {
            output.writeInt32(9, retryCount_);
        }
        if ((bitField0 & 0x00000100) == 0x00000100) {
            output.writeInt32(10, priority_);
        }
        if ((bitField0 & 0x00000200) == 0x00000200) {
            output.writeBool(11, active_);
        }
        if ((bitField0 & 0x00000400) == 0x00000400) {
            output.writeBool(12, ready_);
        }
        if ((bitField0 & 0x00000800) == 0x00000800) {
            output.writeBool(13, pinned_);
        }
        if ((bitField0 & 0x00001000) == 0x00001000) {
            output.writeBool(14, muted_);
        }
        if ((bitField0 & 0x00002000) == 0x00002000) {
            output.writeBool(15, archived_);
        }
        if ((bitField0 & 0x00004000) == 0x00004000) {
            output.writeBool(16, shared_);
        }
        if ((bitField0 & 0x00008000) == 0x00008000) {
            output.writeBool(17, starred_);
        }
        if ((bitField0 & 0x00010000) == 0x00010000) {
            output.writeBool(18, deleted_);
        }
        if ((bitField0 & 0x00020000) == 0x00020000) {
            output.writeBool(19, draft_);
        }
        if ((bitField0 & 0x00040000) == 0x00040000) {
            output.writeBool(20, synced_);
        }
        if ((bitField0 & 0x00080000) == 0x00080000) {
            output.writeBool(21, cached_);
        }
        if ((bitField0 & 0x00100000) == 0x00100000) {
            output.writeBool(22, encrypted_);
        }
        if ((bitField0 & 0x00200000) == 0x00200000) {
            output.writeBool(23, compressed_);
        }
        if ((bitField0 & 0x00400000) == 0x00400000) {
            output.writeBool(24, exported_);
        }
        if ((bitField0 & 0x00800000) == 0x00800000) {
            output.writeBool(25, imported_);
        }
        if ((bitField0 & 0x01000000) == 0x01000000) {
            output.writeBool(26, reviewed_);
        }
        if ((bitField0 & 0x02000000) == 0x02000000) {
            output.writeBool(27, approved_);
        }
        if ((bitField0 & 0x04000000) == 0x04000000) {
            output.writeBool(28, published_);
        }
        if ((bitField0 & 0x08000000) == 0x08000000) {
            output.writeBool(29, expired_);
        }
        if ((bitField0 & 0x10000000) == 0x10000000) {
            output.writeBool(30, scheduled_);
        }
        if ((bitField0 & 0x20000000) == 0x20000000) {
            output.writeBool(31, queued_);
        }
        if ((bitField0 & 0x40000000) == 0x40000000) {
            output.writeBool(32, frozen_);
        }
        if ((bitField0 & 0x80000000) == 0x80000000) {
            output.writeInt64(33, sequence_);
        }
        if ((bitField1 & 0x00000001) == 0x00000001) {
            output.writeBool(34, verified_);
        }
        if ((bitField1 & 0x00000002) == 0x00000002) {
            output.writeBool(35, recorded_);
        }
        if ((bitField1 & 0x00000004) == 0x00000004) {
            output.writeBytes(36, (title_ instanceof String ? ByteString.copyFromUtf8((String) title_) : (ByteString) title_));
        }
        getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bitField0 & 0x00000001) == 0x00000001) {
            size += CodedOutputStream.computeInt32Size(1, level_);
        }
        {
            int dataSize = 0;
            for (int i = 0; i < names_.size(); i++) {
                dataSize += CodedOutputStream.computeBytesSizeNoTag(names_.getByteString(i));
            }
            size += dataSize;
            size += 1 * names_.size();
        }
        if ((bitField0 & 0x00000002) == 0x00000002) {
            size += CodedOutputStream.computeBoolSize(3, enabled_);
        }
        if ((bitField0 & 0x00000004) == 0x00000004) {
            size += CodedOutputStream.computeBoolSize(4, visible_);
        }
        if ((bitField0 & 0x00000008) == 0x00000008) {
            size += CodedOutputStream.computeBoolSize(5, locked_);
        }
        if ((bitField0 & 0x00000010) == 0x00000010) {
            size += CodedOutputStream.computeBoolSize(6, hidden_);
        }
        if ((bitField0 & 0x00000020) == 0x00000020) {
            size += CodedOutputStream.computeInt64Size(7, startTime_);
        }
        if ((bitField0 & 0x00000040) == 0x00000040) {
            size += CodedOutputStream.computeInt64Size(8, endTime_);
        }
        if ((bitField0 & 0x00000080) == 0x00000080) {
            size += CodedOutputStream.computeInt32Size(9, retryCount_);
        }
        if ((bitField0 & 0x00000100) == 0x00000100) {
            size += CodedOutputStream.computeInt32Size(10, priority_);
        }
        if ((bitField0 & 0x00000200) == 0x00000200) {
            size += CodedOutputStream.computeBoolSize(11, active_);
        }
        if ((bitField0 & 0x00000400) == 0x00000400) {
            size += CodedOutputStream.computeBoolSize(12, ready_);
        }
        if ((bitField0 & 0x00000800) == 0x00000800) {
            size += CodedOutputStream.computeBoolSize(13, pinned_);
        }
        if ((bitField0 & 0x00001000) == 0x00001000) {
            size += CodedOutputStream.computeBoolSize(14, muted_);
        }
        if ((bitField0 & 0x00002000) == 0x00002000) {
            size += CodedOutputStream.computeBoolSize(15, archived_);
        }
        if ((bitField0 & 0x00004000) == 0x00004000) {
            size += CodedOutputStream.computeBoolSize(16, shared_);
        }
        if ((bitField0 & 0x00008000) == 0x00008000) {
            size += CodedOutputStream.computeBoolSize(17, starred_);
        }
        if ((bitField0 & 0x00010000) == 0x00010000) {
            size += CodedOutputStream.computeBoolSize(18, deleted_);
        }
        if ((bitField0 & 0x00020000) == 0x00020000) {
            size += CodedOutputStream.computeBoolSize(19, draft_);
        }
        if ((bitField0 & 0x00040000) == 0x00040000) {
            size += CodedOutputStream.computeBoolSize(20, synced_);
        }
        if ((bitField0 & 0x00080000) == 0x00080000) {
            size += CodedOutputStream.computeBoolSize(21, cached_);
        }
        if ((bitField0 & 0x00100000) == 0x00100000) {
            size += CodedOutputStream.computeBoolSize(22, encrypted_);
        }
        if ((bitField0 & 0x00200000) == 0x00200000) {
            size += CodedOutputStream.computeBoolSize(23, compressed_);
        }
        if ((bitField0 & 0x00400000) == 0x00400000) {
            size += CodedOutputStream.computeBoolSize(24, exported_);
        }
        if ((bitField0 & 0x00800000) == 0x00800000) {
            size += CodedOutputStream.computeBoolSize(25, imported_);
        }
        if ((bitField0 & 0x01000000) == 0x01000000) {
            size += CodedOutputStream.computeBoolSize(26, reviewed_);
        }
        if ((bitField0 & 0x02000000) == 0x02000000) {
            size += CodedOutputStream.computeBoolSize(27, approved_);
        }
        if ((bitField0 & 0x04000000) == 0x04000000) {
            size += CodedOutputStream.computeBoolSize(28, published_);
        }
        if ((bitField0 & 0x08000000) == 0x08000000) {
            size += CodedOutputStream.computeBoolSize(29, expired_);
        }
        if ((bitField0 & 0x10000000) == 0x10000000) {
            size += CodedOutputStream.computeBoolSize(30, scheduled_);
        }
        if ((bitField0 & 0x20000000) == 0x20000000) {
            size += CodedOutputStream.computeBoolSize(31, queued_);
        }
        if ((bitField0 & 0x40000000) == 0x40000000) {
            size += CodedOutputStream.computeBoolSize(32, frozen_);
        }
        if ((bitField0 & 0x80000000) == 0x80000000) {
            size += CodedOutputStream.computeInt64Size(33, sequence_);
        }
        if ((bitField1 & 0x00000001) == 0x00000001) {
            size += CodedOutputStream.computeBoolSize(34, verified_);
        }
        if ((bitField1 & 0x00000002) == 0x00000002) {
            size += CodedOutputStream.computeBoolSize(35, recorded_);
        }
        if ((bitField1 & 0x00000004) == 0x00000004) {
            size += CodedOutputStream.computeBytesSize(36, (title_ instanceof String ? ByteString.copyFromUtf8((String) title_) : (ByteString) title_));
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public static Settings parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Settings parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Settings parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Settings parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Settings parseFrom(InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static Settings parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Settings parseFrom(CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static Settings parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Settings parseDelimitedFrom(InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static SettingsBuilder10 newBuilder() {
        return SettingsBuilder10.newBuilderInstance();
    }

    public static SettingsBuilder10 newBuilder(Settings prototype) {
        return newBuilder().mergeOther(prototype);
    }

    public SettingsBuilder10 newBuilderForType() {
        return newBuilder();
    }

    public SettingsBuilder10 toBuilder() {
        return newBuilder(this);
    }

    protected SettingsBuilder10 newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new SettingsBuilder10(parent, null);
    }

    static boolean alwaysUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    /**
     * These write a field directly; the builder sets the matching presence bits with setBitField0
     * and setBitField1.
     */
    static int assignLevel(Settings message, int value) {
        message.level_ = value;
        return value;
    }

    static LazyStringList assignNames(Settings message, LazyStringList value) {
        message.names_ = value;
        return value;
    }

    static boolean assignEnabled(Settings message, boolean value) {
        message.enabled_ = value;
        return value;
    }

    static boolean assignVisible(Settings message, boolean value) {
        message.visible_ = value;
        return value;
    }

    static boolean assignLocked(Settings message, boolean value) {
        message.locked_ = value;
        return value;
    }

    static boolean assignHidden(Settings message, boolean value) {
        message.hidden_ = value;
        return value;
    }

    static long assignStartTime(Settings message, long value) {
        message.startTime_ = value;
        return value;
    }

    static long assignEndTime(Settings message, long value) {
        message.endTime_ = value;
        return value;
    }

    static int assignRetryCount(Settings message, int value) {
        message.retryCount_ = value;
        return value;
    }

    static int assignPriority(Settings message, int value) {
        message.priority_ = value;
        return value;
    }

    static boolean assignActive(Settings message, boolean value) {
        message.active_ = value;
        return value;
    }

    static boolean assignReady(Settings message, boolean value) {
        message.ready_ = value;
        return value;
    }

    static boolean assignPinned(Settings message, boolean value) {
        message.pinned_ = value;
        return value;
    }

    static boolean assignMuted(Settings message, boolean value) {
        message.muted_ = value;
        return value;
    }

    static boolean assignArchived(Settings message, boolean value) {
        message.archived_ = value;
        return value;
    }

    static boolean assignShared(Settings message, boolean value) {
        message.shared_ = value;
        return value;
    }

    static boolean assignStarred(Settings message, boolean value) {
        message.starred_ = value;
        return value;
    }

    static boolean assignDeleted(Settings message, boolean value) {
        message.deleted_ = value;
        return value;
    }

    static boolean assignDraft(Settings message, boolean value) {
        message.draft_ = value;
        return value;
    }

    static boolean assignSynced(Settings message, boolean value) {
        message.synced_ = value;
        return value;
    }

    static boolean assignCached(Settings message, boolean value) {
        message.cached_ = value;
        return value;
    }

    static boolean assignEncrypted(Settings message, boolean value) {
        message.encrypted_ = value;
        return value;
    }

    static boolean assignCompressed(Settings message, boolean value) {
        message.compressed_ = value;
        return value;
    }

    static boolean assignExported(Settings message, boolean value) {
        message.exported_ = value;
        return value;
    }

    static boolean assignImported(Settings message, boolean value) {
        message.imported_ = value;
        return value;
    }

    static boolean assignReviewed(Settings message, boolean value) {
        message.reviewed_ = value;
        return value;
    }

    static boolean assignApproved(Settings message, boolean value) {
        message.approved_ = value;
        return value;
    }

    static boolean assignPublished(Settings message, boolean value) {
        message.published_ = value;
        return value;
    }

    static boolean assignExpired(Settings message, boolean value) {
        message.expired_ = value;
        return value;
    }

    static boolean assignScheduled(Settings message, boolean value) {
        message.scheduled_ = value;
        return value;
    }

    static boolean assignQueued(Settings message, boolean value) {
        message.queued_ = value;
        return value;
    }

    static boolean assignFrozen(Settings message, boolean value) {
        message.frozen_ = value;
        return value;
    }

    static long assignSequence(Settings message, long value) {
        message.sequence_ = value;
        return value;
    }

    static boolean assignVerified(Settings message, boolean value) {
        message.verified_ = value;
        return value;
    }

    static boolean assignRecorded(Settings message, boolean value) {
        message.recorded_ = value;
        return value;
    }

    static Object assignTitle(Settings message, Object value) {
        message.title_ = value;
        return value;
    }

    static int assignBitField0(Settings message, int value) {
        message.bitField0 = value;
        return value;
    }

    static int assignBitField1(Settings message, int value) {
        message.bitField1 = value;
        return value;
    }

    static LazyStringList namesOf(Settings message) {
        return message.names_;
    }

    static Object titleOf(Settings message) {
        return message.title_;
    }

    static {
        defaultInstance = new Settings(true);
        defaultInstance.initFields();
    }
}
