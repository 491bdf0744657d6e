/*
 * Builds ReportMessage values field by field: two nested messages (header and footer), two
 * repeated lists of Common$NameValuePair (entries and extras), a label held as either a String or
 * a ByteString, and five long values. A single int, bitField, records which singular fields are
 * set and whether each list is a private mutable copy. buildPartial translates those presence bits
 * into the message's own bit layout and hands every value over to the new message. Nested and
 * repeated fields start as plain values and switch to protobuf SingleFieldBuilder or
 * RepeatedFieldBuilder objects when a nested builder is requested, or up front when
 * ReportMessage.forceFieldBuilders() is true; after the switch, the plain field is null. Values
 * come in through typed setters, through mergeFrom7 from another ReportMessage, or by parsing a
 * CodedInputStream.
 */
package com.fenvetra.protocol;

import appdynamics.pb.Common$NameValuePair$Builder;
import appdynamics.pb.Common$NameValuePair;
import appdynamics.pb.Common$NameValuePairOrBuilder;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.SingleFieldBuilder;

import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The self type lets inherited GeneratedMessage.Builder methods return SnapshotBuilder2, so calls
 * can be chained without casts.
 */
public final class SnapshotBuilder2 extends GeneratedMessage.Builder<SnapshotBuilder2>
        implements PropertyListOrBuilder2 {
    /**
     * Bit 0x1 marks header as set, 0x2 footer, 0x8 startTime, 0x10 endTime, 0x20 label, 0x80
     * sampleCount, 0x100 errorCount and 0x200 durationMillis. Bits 0x4 and 0x40 mark presence for
     * neither list; they mean that entries or extras is an ArrayList this builder owns and may
     * change in place.
     */
    private int bitField;
    /**
     * Holds the header value while headerBuilder is null; getHeaderFieldBuilder sets it to null
     * when the field builder takes over the value.
     */
    private ServerInfo header = ServerInfo.getDefaultInstance();
    private SingleFieldBuilder<ServerInfo, RecordMessageBuilder, CounterOrBuilder> headerBuilder;
    private NameValueSet footer = NameValueSet.obtainDefaultInstance();
    private SingleFieldBuilder<NameValueSet, DetailsInfoBuilder, NameValueSetOrBuilder> footerBuilder;
    /**
     * Starts as the shared immutable empty list. ensureEntriesMutable replaces it with an owned
     * ArrayList before the first in-place write, and it becomes null once entriesBuilder exists.
     */
    private List<Common$NameValuePair> entries = Collections.emptyList();
    private RepeatedFieldBuilder<Common$NameValuePair, Common$NameValuePair$Builder, Common$NameValuePairOrBuilder> entriesBuilder;
    private long startTime;
    private long endTime;
    /**
     * Holds either a String or a ByteString. getLabel and getLabelBytes convert between the two on
     * demand and cache the result here.
     */
    private Object label = "";
    /**
     * Follows the same ownership rules as entries, using mutable bit 0x40 and extrasBuilder.
     */
    private List<Common$NameValuePair> extras = Collections.emptyList();
    private RepeatedFieldBuilder<Common$NameValuePair, Common$NameValuePair$Builder, Common$NameValuePairOrBuilder> extrasBuilder;
    private long sampleCount;
    private long errorCount;
    private long durationMillis;

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors4.getReportMessageDescriptor();
    }

    /**
     * Binds reflective field access to ReportMessage and this builder class;
     * ensureFieldAccessorsInitialized resolves the accessors before the table is returned.
     */
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors4.getReportMessageFieldAccessorTable().ensureFieldAccessorsInitialized(ReportMessage.class, SnapshotBuilder2.class);
    }

    /**
     * Top-level builder with no parent; it is reached through create and newBuilder.
     */
    private SnapshotBuilder2() {
        maybeInitBuilders();
    }

    /**
     * Nested builder: the parent derived from the argument is given to the superclass, which is
     * where onChanged and isClean get their parent link.
     */
    private SnapshotBuilder2(Object parent) {
        super(BuilderParents.parent(parent));
        maybeInitBuilders();
    }

    /**
     * When forceFieldBuilders is true, all four field builders are created at construction, so
     * nested and repeated fields use builder mode from the start instead of switching later.
     */
    private void maybeInitBuilders() {
        if (ReportMessage.forceFieldBuilders()) {
            getHeaderFieldBuilder();
            getFooterFieldBuilder();
            getEntriesFieldBuilder();
            getExtrasFieldBuilder();
        }
    }

    private static SnapshotBuilder2 create() {
        return new SnapshotBuilder2();
    }

    /**
     * Resets every field to its default and clears its bit. super.clear() runs first and resets
     * the state kept by the base class, such as unknown fields. Field builders that already exist
     * are cleared but kept in place rather than discarded.
     */
    @Override
    public SnapshotBuilder2 clear() {
        int flag = AgentState.controlFlag;
        super.clear();
        if (headerBuilder == null) {
            header = ServerInfo.getDefaultInstance();
            if (flag != 0) {
                headerBuilder.clear();
            }
        } else {
            headerBuilder.clear();
        }
        // The header presence bit is cleared on both paths, whether the value lived in header or
        // in headerBuilder.
        bitField = (bitField & ~0x00000001);
        if (footerBuilder == null) {
            footer = NameValueSet.obtainDefaultInstance();
            if (flag != 0) {
                footerBuilder.clear();
            }
        } else {
            footerBuilder.clear();
        }
        bitField = (bitField & ~0x00000002);
        if (entriesBuilder == null) {
            // Going back to the shared empty list with bit 0x4 cleared means the next write
            // allocates a fresh ArrayList instead of changing a list that a built message might
            // hold.
            entries = Collections.emptyList();
            bitField = (bitField & ~0x00000004);
            if (flag != 0) {
                entriesBuilder.clear();
            }
        } else {
            entriesBuilder.clear();
        }
        startTime = 0L;
        bitField = (bitField & ~0x00000008);
        endTime = 0L;
        bitField = (bitField & ~0x00000010);
        // The label goes back to the empty String form, so getLabel needs no decoding after a
        // clear.
        label = "";
        bitField = (bitField & ~0x00000020);
        if (extrasBuilder == null) {
            extras = Collections.emptyList();
            bitField = (bitField & ~0x00000040);
            if (flag != 0) {
                extrasBuilder.clear();
            }
        } else {
            extrasBuilder.clear();
        }
        sampleCount = 0L;
        bitField = (bitField & ~0x00000080);
        errorCount = 0L;
        bitField = (bitField & ~0x00000100);
        durationMillis = 0L;
        bitField = (bitField & ~0x00000200);
        return this;
    }

    @Override
    public SnapshotBuilder2 clone() {
        // Takes a snapshot through buildPartial and merges it into a fresh builder. buildPartial
        // also freezes this builder's plain lists by clearing bits 0x4 and 0x40, so a later edit
        // here copies the list first and cannot show up in the clone.
        return create().mergeFrom7(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors4.getReportMessageDescriptor();
    }

    @Override
    public ReportMessage getDefaultInstanceForType() {
        return ReportMessage.getDefaultInstance();
    }

    /**
     * Same as buildPartial, but throws when the resulting message reports missing required
     * content; buildPartial skips that check.
     */
    @Override
    public ReportMessage build() {
        ReportMessage report = buildPartial();
        if (!report.isInitialized()) {
            throw newUninitializedMessageException(report);
        }
        return report;
    }

    @Override
    public ReportMessage buildPartial() {
        int flag = AgentState.controlFlag;
        ReportMessage report = new ReportMessage(this, null);
        // This local copy shadows the field. The list-freezing steps below use this.bitField on
        // purpose, because they must update the builder's own ownership bits.
        int bitField = this.bitField;
        int builtBitField = 0;
        // The header and footer keep bits 0x1 and 0x2 in both layouts. The later fields shift down
        // because the list bits 0x4 and 0x40 have no slot in the message.
        if ((bitField & 0x00000001) == 0x00000001) {
            builtBitField |= 0x00000001;
        }
        // In plain mode the stored value is shared with the message directly; in builder mode the
        // field builder produces a built value.
        if (headerBuilder == null) {
            ReportMessage.setHeader(report, header);
            if (flag != 0) {
                ReportMessage.setHeader(report, headerBuilder.build());
            }
        } else {
            ReportMessage.setHeader(report, headerBuilder.build());
        }
        if ((bitField & 0x00000002) == 0x00000002) {
            builtBitField |= 0x00000002;
        }
        if (footerBuilder == null) {
            ReportMessage.setFooter(report, footer);
            if (flag != 0) {
                ReportMessage.setFooter(report, footerBuilder.build());
            }
        } else {
            ReportMessage.setFooter(report, footerBuilder.build());
        }
        if (entriesBuilder == null) {
            // The owned list is wrapped as unmodifiable and its mutable bit cleared, so the
            // message can share it without a copy. Any later edit through this builder goes
            // through ensureEntriesMutable, which copies first, so the built message never sees
            // that edit.
            if ((this.bitField & 0x00000004) == 0x00000004) {
                entries = Collections.unmodifiableList(entries);
                this.bitField = (this.bitField & ~0x00000004);
            }
            ReportMessage.setEntries(report, entries);
            if (flag != 0) {
                ReportMessage.setEntries(report, entriesBuilder.build());
            }
        } else {
            ReportMessage.setEntries(report, entriesBuilder.build());
        }
        // Builder bit 0x8 (startTime) becomes message bit 0x4, and each following singular field
        // moves down the same way.
        if ((bitField & 0x00000008) == 0x00000008) {
            builtBitField |= 0x00000004;
        }
        ReportMessage.setStartTime(report, startTime);
        if ((bitField & 0x00000010) == 0x00000010) {
            builtBitField |= 0x00000008;
        }
        ReportMessage.setEndTime(report, endTime);
        if ((bitField & 0x00000020) == 0x00000020) {
            builtBitField |= 0x00000010;
        }
        ReportMessage.setLabel(report, label);
        // Extras are frozen and shared in the same way as entries, using bit 0x40.
        if (extrasBuilder == null) {
            if ((this.bitField & 0x00000040) == 0x00000040) {
                extras = Collections.unmodifiableList(extras);
                this.bitField = (this.bitField & ~0x00000040);
            }
            ReportMessage.setExtras(report, extras);
            if (flag != 0) {
                ReportMessage.setExtras(report, extrasBuilder.build());
            }
        } else {
            ReportMessage.setExtras(report, extrasBuilder.build());
        }
        if ((bitField & 0x00000080) == 0x00000080) {
            builtBitField |= 0x00000020;
        }
        ReportMessage.setSampleCount(report, sampleCount);
        if ((bitField & 0x00000100) == 0x00000100) {
            builtBitField |= 0x00000040;
        }
        ReportMessage.setErrorCount(report, errorCount);
        if ((bitField & 0x00000200) == 0x00000200) {
            builtBitField |= 0x00000080;
        }
        ReportMessage.setDurationMillis(report, durationMillis);
        // Worked example: builder bits 0x209 (header, startTime, durationMillis) give 0x1 | 0x4 |
        // 0x80, which is 0x85 on the message.
        ReportMessage.setBitField0(report, builtBitField);
        // Notifies the base builder that a build happened. Later changes then report again through
        // onChanged.
        onBuilt();
        return report;
    }

    @Override
    public SnapshotBuilder2 mergeFrom(Message message) {
        if (message instanceof ReportMessage) {
            return mergeFrom7((ReportMessage) message);
        } else {
            super.mergeFrom(message);
            return this;
        }
    }

    /**
     * Merges only the fields the given report has set. Singular values overwrite, nested messages
     * merge recursively, lists are appended, and unknown fields are merged last. The default
     * instance returns early because it carries nothing to merge.
     */
    public SnapshotBuilder2 mergeFrom7(ReportMessage report) {
        int flag = AgentState.controlFlag;
        if (report == ReportMessage.getDefaultInstance()) {
            return this;
        }
        if (report.hasHeader()) {
            // mergeHeader merges field by field when this builder already holds a non-default
            // header; otherwise it takes the report's header as is.
            mergeHeader(report.getHeader());
        }
        if (report.hasFooter()) {
            mergeFooter(report.getFooter());
        }
        if (entriesBuilder == null) {
            // If this builder's list is empty, it adopts the report's list by reference and clears
            // bit 0x4, so any later write copies it rather than changing the report's list.
            // Example: own list empty and report has 3 entries, so entries becomes that list and
            // no copy is made. Own list has 2, so it is copied and then extended to 5.
            if (!ReportMessage.getEntries(report).isEmpty()) {
                if (entries.isEmpty()) {
                    entries = ReportMessage.getEntries(report);
                    bitField = (bitField & ~0x00000004);
                    if (flag != 0) {
                        ensureEntriesMutable();
                    }
                } else {
                    ensureEntriesMutable();
                    entries.addAll(ReportMessage.getEntries(report));
                }
                // Runs only when something was actually added, so merging a report with no entries
                // does not mark the builder as changed.
                onChanged();
            }
        }
        // Merge through the field builder when one is in use
        if (entriesBuilder != null || flag != 0) {
            if (!ReportMessage.getEntries(report).isEmpty()) {
                // An empty field builder is disposed and the report's list is taken directly. A
                // new field builder is created only when forceFieldBuilders is true; otherwise the
                // builder goes back to plain-list mode.
                if (entriesBuilder.isEmpty()) {
                    entriesBuilder.dispose();
                    entriesBuilder = null;
                    entries = ReportMessage.getEntries(report);
                    bitField = (bitField & ~0x00000004);
                    entriesBuilder = ReportMessage.forceFieldBuilders() ? getEntriesFieldBuilder() : null;
                } else {
                    entriesBuilder.addAllMessages(ReportMessage.getEntries(report));
                }
            }
        }
        if (report.hasStartTime()) {
            setStartTime(report.getStartTime());
        }
        if (report.hasEndTime()) {
            setEndTime(report.getEndTime());
        }
        if (report.hasLabel()) {
            // Copies the raw label object, String or ByteString, without converting it. Any
            // decoding is deferred to getLabel.
            bitField |= 0x00000020;
            label = ReportMessage.getLabelObject(report);
            onChanged();
        }
        if (extrasBuilder == null) {
            // Follows the same adopt-or-append rule as entries, using bit 0x40.
            if (!ReportMessage.getExtras(report).isEmpty()) {
                if (extras.isEmpty()) {
                    extras = ReportMessage.getExtras(report);
                    bitField = (bitField & ~0x00000040);
                    if (flag != 0) {
                        ensureExtrasMutable();
                    }
                } else {
                    ensureExtrasMutable();
                    extras.addAll(ReportMessage.getExtras(report));
                }
                onChanged();
            }
        }
        if (extrasBuilder != null || flag != 0) {
            if (!ReportMessage.getExtras(report).isEmpty()) {
                if (extrasBuilder.isEmpty()) {
                    extrasBuilder.dispose();
                    extrasBuilder = null;
                    extras = ReportMessage.getExtras(report);
                    bitField = (bitField & ~0x00000040);
                    extrasBuilder = ReportMessage.forceFieldBuilders() ? getExtrasFieldBuilder() : null;
                } else {
                    extrasBuilder.addAllMessages(ReportMessage.getExtras(report));
                }
            }
        }
        if (report.hasSampleCount()) {
            setSampleCount(report.getSampleCount());
        }
        if (report.hasErrorCount()) {
            setErrorCount(report.getErrorCount());
        }
        if (report.hasDurationMillis()) {
            setDurationMillis(report.getDurationMillis());
        }
        // Keeps fields this message type does not know, so they are not lost when the builder is
        // built again.
        mergeUnknownFields(report.getUnknownFields());
        return this;
    }

    /**
     * Reports true unconditionally, so generic callers treat this builder as complete; build still
     * checks the built message itself.
     */
    public final boolean isInitialized() {
        return true;
    }

    /**
     * Parses a ReportMessage from the stream and merges it into this builder.
     */
    @Override
    public SnapshotBuilder2 mergeFrom(CodedInputStream input,
                                      ExtensionRegistryLite extensionRegistry)
            throws IOException {
        ReportMessage report = null;
        try {
            report = (ReportMessage) ReportMessage.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // On malformed input, the partly parsed message is recovered from the exception before
            // the exception is rethrown.
            report = (ReportMessage) e.getUnfinishedMessage();
            throw e;
        } finally {
            // The finally block runs before the exception propagates, so fields read before the
            // bad bytes are still merged. A null report, when nothing was recovered, merges
            // nothing.
            if (report != null) {
                mergeFrom7(report);
            }
        }
        return this;
    }

    public boolean hasHeader() {
        return ((bitField & 0x00000001) == 0x00000001);
    }

    /**
     * In builder mode this reads the field builder's current message, so edits made through
     * getHeaderBuilder are visible here.
     */
    public ServerInfo getHeader() {
        if (headerBuilder == null) {
            return header;
        } else {
            return headerBuilder.getMessage();
        }
    }

    /**
     * In plain mode a null value is rejected before any state changes, so the bit stays as it was.
     */
    public SnapshotBuilder2 setHeader(ServerInfo value) {
        if (headerBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            header = value;
            onChanged();
            if (AgentState.controlFlag != 0) {
                headerBuilder.setMessage(value);
            }
        } else {
            headerBuilder.setMessage(value);
        }
        bitField |= 0x00000001;
        return this;
    }

    /**
     * builderForValue is built immediately, so later changes to that builder do not reach this
     * field.
     */
    public SnapshotBuilder2 setHeader(RecordMessageBuilder builderForValue) {
        if (headerBuilder == null) {
            header = builderForValue.build();
            onChanged();
            if (AgentState.controlFlag != 0) {
                headerBuilder.setMessage(builderForValue.build());
            }
        } else {
            headerBuilder.setMessage(builderForValue.build());
        }
        bitField |= 0x00000001;
        return this;
    }

    /**
     * Example: if the header is unset or still the default instance, value is stored as is; if it
     * holds a real header, the two are merged into a new ServerInfo.
     */
    public SnapshotBuilder2 mergeHeader(ServerInfo value) {
        int flag = AgentState.controlFlag;
        if (headerBuilder == null) {
            if (((bitField & 0x00000001) == 0x00000001) &&
                    header != ServerInfo.getDefaultInstance()) {
                // Merging into a copy built from the current header leaves the old header object
                // unchanged, since it may be shared with a built message.
                header = ServerInfo.newBuilder(header).mergeFrom(value).buildPartial();
                if (flag != 0) {
                    header = value;
                }
            } else {
                header = value;
            }
            onChanged();
            if (flag != 0) {
                headerBuilder.mergeFrom(value);
            }
        } else {
            headerBuilder.mergeFrom(value);
        }
        // Merging always marks the header as present, even when the merged value is empty.
        bitField |= 0x00000001;
        return this;
    }

    /**
     * Resets to the default instance and clears bit 0x1, so hasHeader is false afterwards.
     */
    public SnapshotBuilder2 clearHeader() {
        if (headerBuilder == null) {
            header = ServerInfo.getDefaultInstance();
            onChanged();
            if (AgentState.controlFlag != 0) {
                headerBuilder.clear();
            }
        } else {
            headerBuilder.clear();
        }
        bitField = (bitField & ~0x00000001);
        return this;
    }

    /**
     * Marks the header as present before handing out the nested builder, because the caller's
     * edits bypass the setters. The call also moves this field into builder mode for the rest of
     * the builder's life.
     */
    public RecordMessageBuilder getHeaderBuilder() {
        bitField |= 0x00000001;
        onChanged();
        return getHeaderFieldBuilder().getBuilder();
    }

    /**
     * Returns a read view without forcing a build: the field builder's view in builder mode,
     * otherwise the stored message.
     */
    public CounterOrBuilder getHeaderOrBuilder() {
        if (headerBuilder != null) {
            return headerBuilder.getMessageOrBuilder();
        } else {
            return header;
        }
    }

    /**
     * Creates the SingleFieldBuilder on first use and gives it the current header, the parent used
     * for change notifications, and the current clean state. header is then set to null so the
     * field builder is the only place that holds the value.
     */
    private SingleFieldBuilder<ServerInfo, RecordMessageBuilder, CounterOrBuilder>
    getHeaderFieldBuilder() {
        if (headerBuilder == null) {
            headerBuilder =
                    new SingleFieldBuilder<ServerInfo, RecordMessageBuilder, CounterOrBuilder>(
                            header,
                            getParentForChildren(),
                            isClean());
            header = null;
        }
        return headerBuilder;
    }

    /**
     * Bit 0x2 records footer presence, separate from the value, which is the default instance when
     * unset.
     */
    public boolean hasFooter() {
        return ((bitField & 0x00000002) == 0x00000002);
    }

    public NameValueSet getFooter() {
        if (footerBuilder == null) {
            return footer;
        } else {
            return footerBuilder.getMessage();
        }
    }

    /**
     * Mirrors setHeader for the footer, using bit 0x2.
     */
    public SnapshotBuilder2 setFooter(NameValueSet value) {
        if (footerBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            footer = value;
            onChanged();
            if (AgentState.controlFlag != 0) {
                footerBuilder.setMessage(value);
            }
        } else {
            footerBuilder.setMessage(value);
        }
        bitField |= 0x00000002;
        return this;
    }

    /**
     * builderForValue is built once here, and later edits to it are not picked up.
     */
    public SnapshotBuilder2 setFooter(DetailsInfoBuilder builderForValue) {
        if (footerBuilder == null) {
            footer = builderForValue.build();
            onChanged();
            if (AgentState.controlFlag != 0) {
                footerBuilder.setMessage(builderForValue.build());
            }
        } else {
            footerBuilder.setMessage(builderForValue.build());
        }
        bitField |= 0x00000002;
        return this;
    }

    /**
     * Mirrors mergeHeader: a set, non-default footer is merged into a new NameValueSet; otherwise
     * value replaces it.
     */
    public SnapshotBuilder2 mergeFooter(NameValueSet value) {
        int flag = AgentState.controlFlag;
        if (footerBuilder == null) {
            if (((bitField & 0x00000002) == 0x00000002) &&
                    footer != NameValueSet.obtainDefaultInstance()) {
                footer = NameValueSet.newBuilder(footer).mergeFrom(value).buildPartial();
                if (flag != 0) {
                    footer = value;
                }
            } else {
                footer = value;
            }
            onChanged();
            if (flag != 0) {
                footerBuilder.mergeFrom(value);
            }
        } else {
            footerBuilder.mergeFrom(value);
        }
        bitField |= 0x00000002;
        return this;
    }

    /**
     * Resets the footer to NameValueSet.obtainDefaultInstance() and clears bit 0x2.
     */
    public SnapshotBuilder2 clearFooter() {
        if (footerBuilder == null) {
            footer = NameValueSet.obtainDefaultInstance();
            onChanged();
            if (AgentState.controlFlag != 0) {
                footerBuilder.clear();
            }
        } else {
            footerBuilder.clear();
        }
        bitField = (bitField & ~0x00000002);
        return this;
    }

    /**
     * Sets bit 0x2 and switches the footer to builder mode, like getHeaderBuilder.
     */
    public DetailsInfoBuilder getFooterBuilder() {
        bitField |= 0x00000002;
        onChanged();
        return getFooterFieldBuilder().getBuilder();
    }

    public NameValueSetOrBuilder getFooterOrBuilder() {
        if (footerBuilder != null) {
            return footerBuilder.getMessageOrBuilder();
        } else {
            return footer;
        }
    }

    /**
     * Hands the footer to a SingleFieldBuilder once and sets the plain field to null afterwards.
     */
    private SingleFieldBuilder<NameValueSet, DetailsInfoBuilder, NameValueSetOrBuilder>
    getFooterFieldBuilder() {
        if (footerBuilder == null) {
            footerBuilder =
                    new SingleFieldBuilder<NameValueSet, DetailsInfoBuilder, NameValueSetOrBuilder>(
                            footer,
                            getParentForChildren(),
                            isClean());
            footer = null;
        }
        return footerBuilder;
    }

    /**
     * Copy-on-write. If the list is not owned (bit 0x4 clear), it is copied into a new ArrayList
     * and marked as owned. Example: after buildPartial shares a 3-element list, the next addEntry
     * copies those 3 before adding the fourth; later adds skip the copy.
     */
    private void ensureEntriesMutable() {
        if ((bitField & 0x00000004) != 0x00000004) {
            entries = new ArrayList<Common$NameValuePair>(entries);
            bitField |= 0x00000004;
        }
    }

    /**
     * Plain mode returns an unmodifiable view, so callers cannot bypass ensureEntriesMutable and
     * its change notification.
     */
    public List<Common$NameValuePair> getEntriesList() {
        if (entriesBuilder == null) {
            return Collections.unmodifiableList(entries);
        } else {
            return entriesBuilder.getMessageList();
        }
    }

    public int getEntriesCount() {
        if (entriesBuilder == null) {
            return entries.size();
        } else {
            return entriesBuilder.getCount();
        }
    }

    /**
     * A bad index throws IndexOutOfBoundsException from the underlying list or field builder.
     */
    public Common$NameValuePair getEntry(int index) {
        if (entriesBuilder == null) {
            return entries.get(index);
        } else {
            return entriesBuilder.getMessage(index);
        }
    }

    /**
     * The list is made owned before set, so replacing an element never alters a list shared with a
     * built message.
     */
    public SnapshotBuilder2 setEntry(int index, Common$NameValuePair value) {
        if (entriesBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureEntriesMutable();
            entries.set(index, value);
            onChanged();
            if (AgentState.controlFlag != 0) {
                entriesBuilder.setMessage(index, value);
            }
        } else {
            entriesBuilder.setMessage(index, value);
        }
        return this;
    }

    /**
     * The element is built now; later edits to builderForValue are not reflected in the list.
     */
    public SnapshotBuilder2 setEntry(int index, Common$NameValuePair$Builder builderForValue) {
        if (entriesBuilder == null) {
            ensureEntriesMutable();
            entries.set(index, builderForValue.build());
            onChanged();
            if (AgentState.controlFlag != 0) {
                entriesBuilder.setMessage(index, builderForValue.build());
            }
        } else {
            entriesBuilder.setMessage(index, builderForValue.build());
        }
        return this;
    }

    /**
     * Null is rejected before the list is copied, so a failed call leaves the list and its
     * ownership bit unchanged.
     */
    public SnapshotBuilder2 addEntry(Common$NameValuePair value) {
        if (entriesBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureEntriesMutable();
            entries.add(value);
            onChanged();
            if (AgentState.controlFlag != 0) {
                entriesBuilder.addMessage(value);
            }
        } else {
            entriesBuilder.addMessage(value);
        }
        return this;
    }

    /**
     * Inserts at index and shifts later elements right; index may equal the size, which appends.
     */
    public SnapshotBuilder2 addEntry(int index, Common$NameValuePair value) {
        if (entriesBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureEntriesMutable();
            entries.add(index, value);
            onChanged();
            if (AgentState.controlFlag != 0) {
                entriesBuilder.addMessage(index, value);
            }
        } else {
            entriesBuilder.addMessage(index, value);
        }
        return this;
    }

    public SnapshotBuilder2 addEntry(Common$NameValuePair$Builder builderForValue) {
        if (entriesBuilder == null) {
            ensureEntriesMutable();
            entries.add(builderForValue.build());
            onChanged();
            if (AgentState.controlFlag != 0) {
                entriesBuilder.addMessage(builderForValue.build());
            }
        } else {
            entriesBuilder.addMessage(builderForValue.build());
        }
        return this;
    }

    public SnapshotBuilder2 addEntry(int index, Common$NameValuePair$Builder builderForValue) {
        if (entriesBuilder == null) {
            ensureEntriesMutable();
            entries.add(index, builderForValue.build());
            onChanged();
            if (AgentState.controlFlag != 0) {
                entriesBuilder.addMessage(index, builderForValue.build());
            }
        } else {
            entriesBuilder.addMessage(index, builderForValue.build());
        }
        return this;
    }

    /**
     * Copies the list first if needed, then appends values in iteration order through protobuf's
     * addAll helper.
     */
    public SnapshotBuilder2 addAllEntries(Iterable<? extends Common$NameValuePair> values) {
        if (entriesBuilder == null) {
            ensureEntriesMutable();
            GeneratedMessage.Builder.addAll(values, entries);
            onChanged();
            if (AgentState.controlFlag != 0) {
                entriesBuilder.addAllMessages(values);
            }
        } else {
            entriesBuilder.addAllMessages(values);
        }
        return this;
    }

    /**
     * Drops the list back to the shared empty list and clears bit 0x4, so the next write allocates
     * a fresh ArrayList.
     */
    public SnapshotBuilder2 clearEntries() {
        if (entriesBuilder == null) {
            entries = Collections.emptyList();
            bitField = (bitField & ~0x00000004);
            onChanged();
            if (AgentState.controlFlag != 0) {
                entriesBuilder.clear();
            }
        } else {
            entriesBuilder.clear();
        }
        return this;
    }

    /**
     * Copies before removing, so an element removed here stays in any message already built from
     * the shared list.
     */
    public SnapshotBuilder2 removeEntry(int index) {
        if (entriesBuilder == null) {
            ensureEntriesMutable();
            entries.remove(index);
            onChanged();
            if (AgentState.controlFlag != 0) {
                entriesBuilder.remove(index);
            }
        } else {
            entriesBuilder.remove(index);
        }
        return this;
    }

    /**
     * Moves entries into builder mode, so later reads and writes go through entriesBuilder.
     */
    public Common$NameValuePair$Builder getEntryBuilder(int index) {
        return getEntriesFieldBuilder().getBuilder(index);
    }

    public Common$NameValuePairOrBuilder getEntryOrBuilder(int index) {
        if (entriesBuilder == null) {
            return entries.get(index);
        } else {
            return entriesBuilder.getMessageOrBuilder(index);
        }
    }

    public List<? extends Common$NameValuePairOrBuilder> getEntryOrBuilderList() {
        if (entriesBuilder != null) {
            return entriesBuilder.getMessageOrBuilderList();
        } else {
            return Collections.unmodifiableList(entries);
        }
    }

    /**
     * Appends a default element and returns its builder; edits to it appear in the list at the
     * next build.
     */
    public Common$NameValuePair$Builder addEntryBuilder() {
        return getEntriesFieldBuilder().addBuilder(Common$NameValuePair.getDefaultInstance());
    }

    public Common$NameValuePair$Builder addEntryBuilder(int index) {
        return getEntriesFieldBuilder()
                .addBuilder(index, Common$NameValuePair.getDefaultInstance());
    }

    public List<Common$NameValuePair$Builder> getEntryBuilderList() {
        return getEntriesFieldBuilder().getBuilderList();
    }

    /**
     * Passing bit 0x4 tells the RepeatedFieldBuilder whether it owns the list and may change it in
     * place, or must copy it first. entries is then set to null.
     */
    private RepeatedFieldBuilder<Common$NameValuePair, Common$NameValuePair$Builder, Common$NameValuePairOrBuilder>
    getEntriesFieldBuilder() {
        if (entriesBuilder == null) {
            entriesBuilder = new RepeatedFieldBuilder<Common$NameValuePair, Common$NameValuePair$Builder, Common$NameValuePairOrBuilder>(
                    entries,
                    (bitField & 0x00000004) == 0x00000004,
                    getParentForChildren(),
                    isClean());
            entries = null;
        }
        return entriesBuilder;
    }

    public boolean hasStartTime() {
        return ((bitField & 0x00000008) == 0x00000008);
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Any value, 0 included, sets bit 0x8, so hasStartTime tells an explicit 0 apart from an unset
     * field.
     */
    public SnapshotBuilder2 setStartTime(long value) {
        bitField |= 0x00000008;
        startTime = value;
        onChanged();
        return this;
    }

    /**
     * Resets the value to 0 and clears the bit, so the field reads as absent again.
     */
    public SnapshotBuilder2 clearStartTime() {
        bitField = (bitField & ~0x00000008);
        startTime = 0L;
        onChanged();
        return this;
    }

    public boolean hasEndTime() {
        return ((bitField & 0x00000010) == 0x00000010);
    }

    public long getEndTime() {
        return endTime;
    }

    public SnapshotBuilder2 setEndTime(long value) {
        bitField |= 0x00000010;
        endTime = value;
        onChanged();
        return this;
    }

    public SnapshotBuilder2 clearEndTime() {
        bitField = (bitField & ~0x00000010);
        endTime = 0L;
        onChanged();
        return this;
    }

    public boolean hasLabel() {
        return ((bitField & 0x00000020) == 0x00000020);
    }

    /**
     * Decodes a ByteString as UTF-8 on first read and caches the String, so repeated calls do not
     * decode again.
     */
    public String getLabel() {
        Object ref = label;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            label = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    /**
     * Encodes a String as UTF-8 and caches the bytes. A later getLabel call decodes them back.
     */
    public ByteString getLabelBytes() {
        Object ref = label;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            label = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Null is rejected before the bit is set, so a failed call leaves the label unchanged.
     */
    public SnapshotBuilder2 setLabel(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000020;
        label = value;
        onChanged();
        return this;
    }

    /**
     * Takes its value from the default instance's label rather than a literal.
     */
    public SnapshotBuilder2 clearLabel() {
        bitField = (bitField & ~0x00000020);
        label = ReportMessage.getDefaultInstance().getLabel();
        onChanged();
        return this;
    }

    /**
     * Stores the bytes as given. No UTF-8 check is done until getLabel decodes them.
     */
    public SnapshotBuilder2 setLabelBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000020;
        label = value;
        onChanged();
        return this;
    }

    /**
     * Copy-on-write for extras using bit 0x40, the same as ensureEntriesMutable.
     */
    private void ensureExtrasMutable() {
        if ((bitField & 0x00000040) != 0x00000040) {
            extras = new ArrayList<Common$NameValuePair>(extras);
            bitField |= 0x00000040;
        }
    }

    /**
     * Plain mode returns an unmodifiable view, like getEntriesList.
     */
    public List<Common$NameValuePair> getExtrasList() {
        if (extrasBuilder == null) {
            return Collections.unmodifiableList(extras);
        } else {
            return extrasBuilder.getMessageList();
        }
    }

    public int getExtrasCount() {
        if (extrasBuilder == null) {
            return extras.size();
        } else {
            return extrasBuilder.getCount();
        }
    }

    public Common$NameValuePair getExtra(int index) {
        if (extrasBuilder == null) {
            return extras.get(index);
        } else {
            return extrasBuilder.getMessage(index);
        }
    }

    /**
     * Makes the list owned before replacing the element at index; a bad index throws from
     * List.set.
     */
    public SnapshotBuilder2 setExtra(int index, Common$NameValuePair value) {
        if (extrasBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureExtrasMutable();
            extras.set(index, value);
            onChanged();
            if (AgentState.controlFlag != 0) {
                extrasBuilder.setMessage(index, value);
            }
        } else {
            extrasBuilder.setMessage(index, value);
        }
        return this;
    }

    public SnapshotBuilder2 setExtra(int index,
                                     Common$NameValuePair$Builder builderForValue) {
        if (extrasBuilder == null) {
            ensureExtrasMutable();
            extras.set(index, builderForValue.build());
            onChanged();
            if (AgentState.controlFlag != 0) {
                extrasBuilder.setMessage(index, builderForValue.build());
            }
        } else {
            extrasBuilder.setMessage(index, builderForValue.build());
        }
        return this;
    }

    /**
     * Null is rejected before any copy happens, so the list stays untouched on failure.
     */
    public SnapshotBuilder2 addExtra(Common$NameValuePair value) {
        if (extrasBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureExtrasMutable();
            extras.add(value);
            onChanged();
            if (AgentState.controlFlag != 0) {
                extrasBuilder.addMessage(value);
            }
        } else {
            extrasBuilder.addMessage(value);
        }
        return this;
    }

    public SnapshotBuilder2 addExtra(int index, Common$NameValuePair value) {
        if (extrasBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureExtrasMutable();
            extras.add(index, value);
            onChanged();
            if (AgentState.controlFlag != 0) {
                extrasBuilder.addMessage(index, value);
            }
        } else {
            extrasBuilder.addMessage(index, value);
        }
        return this;
    }

    public SnapshotBuilder2 addExtra(Common$NameValuePair$Builder builderForValue) {
        if (extrasBuilder == null) {
            ensureExtrasMutable();
            extras.add(builderForValue.build());
            onChanged();
            if (AgentState.controlFlag != 0) {
                extrasBuilder.addMessage(builderForValue.build());
            }
        } else {
            extrasBuilder.addMessage(builderForValue.build());
        }
        return this;
    }

    public SnapshotBuilder2 addExtra(int index,
                                     Common$NameValuePair$Builder builderForValue) {
        if (extrasBuilder == null) {
            ensureExtrasMutable();
            extras.add(index, builderForValue.build());
            onChanged();
            if (AgentState.controlFlag != 0) {
                extrasBuilder.addMessage(index, builderForValue.build());
            }
        } else {
            extrasBuilder.addMessage(index, builderForValue.build());
        }
        return this;
    }

    /**
     * Makes the list owned, then appends values in iteration order.
     */
    public SnapshotBuilder2 addAllExtras(
            Iterable<? extends Common$NameValuePair> values) {
        if (extrasBuilder == null) {
            ensureExtrasMutable();
            GeneratedMessage.Builder.addAll(values, extras);
            onChanged();
            if (AgentState.controlFlag != 0) {
                extrasBuilder.addAllMessages(values);
            }
        } else {
            extrasBuilder.addAllMessages(values);
        }
        return this;
    }

    /**
     * Goes back to the shared empty list and clears bit 0x40.
     */
    public SnapshotBuilder2 clearExtras() {
        if (extrasBuilder == null) {
            extras = Collections.emptyList();
            bitField = (bitField & ~0x00000040);
            onChanged();
            if (AgentState.controlFlag != 0) {
                extrasBuilder.clear();
            }
        } else {
            extrasBuilder.clear();
        }
        return this;
    }

    /**
     * Copies before removing, so lists shared with built messages keep the element.
     */
    public SnapshotBuilder2 removeExtra(int index) {
        if (extrasBuilder == null) {
            ensureExtrasMutable();
            extras.remove(index);
            onChanged();
            if (AgentState.controlFlag != 0) {
                extrasBuilder.remove(index);
            }
        } else {
            extrasBuilder.remove(index);
        }
        return this;
    }

    /**
     * Moves extras into builder mode for the rest of the builder's life.
     */
    public Common$NameValuePair$Builder getExtraBuilder(int index) {
        return getExtrasFieldBuilder().getBuilder(index);
    }

    public Common$NameValuePairOrBuilder getExtraOrBuilder(int index) {
        if (extrasBuilder == null) {
            return extras.get(index);
        } else {
            return extrasBuilder.getMessageOrBuilder(index);
        }
    }

    public List<? extends Common$NameValuePairOrBuilder> getExtraOrBuilderList() {
        if (extrasBuilder != null) {
            return extrasBuilder.getMessageOrBuilderList();
        } else {
            return Collections.unmodifiableList(extras);
        }
    }

    /**
     * Appends a default element and returns its live builder.
     */
    public Common$NameValuePair$Builder addExtraBuilder() {
        return getExtrasFieldBuilder().addBuilder(Common$NameValuePair.getDefaultInstance());
    }

    public Common$NameValuePair$Builder addExtraBuilder(int index) {
        return getExtrasFieldBuilder()
                .addBuilder(index, Common$NameValuePair.getDefaultInstance());
    }

    public List<Common$NameValuePair$Builder> getExtraBuilderList() {
        return getExtrasFieldBuilder().getBuilderList();
    }

    /**
     * Hands extras and its ownership bit 0x40 to a new RepeatedFieldBuilder, then sets extras to
     * null.
     */
    private RepeatedFieldBuilder<Common$NameValuePair, Common$NameValuePair$Builder, Common$NameValuePairOrBuilder>
    getExtrasFieldBuilder() {
        if (extrasBuilder == null) {
            extrasBuilder = new RepeatedFieldBuilder<Common$NameValuePair, Common$NameValuePair$Builder, Common$NameValuePairOrBuilder>(
                    extras,
                    (bitField & 0x00000040) == 0x00000040,
                    getParentForChildren(),
                    isClean());
            extras = null;
        }
        return extrasBuilder;
    }

    public boolean hasSampleCount() {
        return ((bitField & 0x00000080) == 0x00000080);
    }

    public long getSampleCount() {
        return sampleCount;
    }

    /**
     * Sets bit 0x80 together with the value, so even 0 counts as present.
     */
    public SnapshotBuilder2 setSampleCount(long value) {
        bitField |= 0x00000080;
        sampleCount = value;
        onChanged();
        return this;
    }

    public SnapshotBuilder2 clearSampleCount() {
        bitField = (bitField & ~0x00000080);
        sampleCount = 0L;
        onChanged();
        return this;
    }

    public boolean hasErrorCount() {
        return ((bitField & 0x00000100) == 0x00000100);
    }

    public long getErrorCount() {
        return errorCount;
    }

    /**
     * Sets bit 0x100 together with the value.
     */
    public SnapshotBuilder2 setErrorCount(long value) {
        bitField |= 0x00000100;
        errorCount = value;
        onChanged();
        return this;
    }

    public SnapshotBuilder2 clearErrorCount() {
        bitField = (bitField & ~0x00000100);
        errorCount = 0L;
        onChanged();
        return this;
    }

    public boolean hasDurationMillis() {
        return ((bitField & 0x00000200) == 0x00000200);
    }

    public long getDurationMillis() {
        return durationMillis;
    }

    /**
     * Sets bit 0x200 together with the value. buildPartial maps it to message bit 0x80.
     */
    public SnapshotBuilder2 setDurationMillis(long value) {
        bitField |= 0x00000200;
        durationMillis = value;
        onChanged();
        return this;
    }

    public SnapshotBuilder2 clearDurationMillis() {
        bitField = (bitField & ~0x00000200);
        durationMillis = 0L;
        onChanged();
        return this;
    }

    /**
     * Package-private entry point; it returns a builder with no parent.
     */
    static SnapshotBuilder2 newBuilder() {
        return create();
    }

    /**
     * The marker argument only picks this overload; the call goes straight to the parent-taking
     * constructor.
     */
    SnapshotBuilder2(Object parent, BuilderMarker builderParent) {
        this(parent);
    }
}
