/*
 * Holds a parsed report made of two optional nested messages, metadata (field 1, ConfigFlags) and
 * settings (field 2, SessionInfo), plus a repeated list of TransactionInfo entries (field 3), and
 * writes them back in protobuf wire format. The CodedInputStream constructor reads tags until end
 * of input and merges a nested message seen more than once into the copy read earlier. Bits 1 and
 * 2 of bitField0 record which nested messages were present, and getSerializedSize and writeTo both
 * consult them. Sizes are cached before writing, and the package-level static setters fill the
 * fields of builder-made instances.
 */
package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MetricReport extends
        GeneratedMessage implements
        StatusOrBuilder2 {

    /**
     * Only the unknown fields come from the builder here; metadata, settings and entries stay null
     * and bitField0 stays 0 until the static setters near the end of the class write them.
     */
    private MetricReport(final GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Skips field setup; the static block below calls initFields right after, so the default
     * instance holds the two default nested messages and an empty entry list.
     */
    private MetricReport(final boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    private static final MetricReport defaultInstance;

    static {
        defaultInstance = new MetricReport(true);
        defaultInstance.initFields();
    }

    public static MetricReport getDefaultInstance() {
        return defaultInstance;
    }

    public MetricReport getDefaultInstanceTyped() {
        return defaultInstance;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    private final UnknownFieldSet unknownFields;

    /**
     * Dispatches on the whole tag value, so a known field number with a wrong wire type is kept as
     * an unknown field instead of being parsed as a message.
     */
    private MetricReport(final CodedInputStream input,
            final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Control flag from AgentState; the loop keeps reading tags only while it is zero.
        final int guard = AgentState.controlFlag;
        // Gives absent fields their defaults: default ConfigFlags and SessionInfo instances and an
        // empty entry list.
        initFields();
        // Bit 0x4 records whether this parse has already allocated a private entries list; the
        // finally block uses it to wrap the list as read-only.
        int mutable_bitField0_ = 0;
        final UnknownFieldSet.Builder unknownFields = UnknownFieldSet
                .newBuilder();
        try {
            boolean done = false;
            do {
                if (done) {
                    return;
                }
                // A tag of 0 means the input is exhausted.
                final int tag = input.readTag();
                // Breaking out of toMetadata, toSettings or toEntries lands on the read for field
                // 1, 2 or 3 respectively; each path ends with continue while the guard is zero.
                toEntries: {
                    toSettings: {
                        toMetadata: {
                            switch (tag) {
                            case 0:
                                done = true;
                                if (guard != 0) {
                                    break;
                                }
                                continue;
                            // 10 = (1 << 3) | 2, field 1 as a length-delimited message.
                            case 10:
                                break toMetadata;
                            // 18 = (2 << 3) | 2, field 2 as a length-delimited message.
                            case 18:
                                break toSettings;
                            // 26 = (3 << 3) | 2, field 3 as a length-delimited message.
                            case 26:
                                break toEntries;
                            default:
                                break;
                            }
                            // Unrecognised fields are kept in unknownFields so they survive
                            // re-serialization; a false return (an end-group tag) ends parsing.
                            if (parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                continue;
                            }
                            done = true;
                            if (guard == 0) {
                                continue;
                            }
                        }
                        SettingsBuilder5 subBuilder = null;
                        // A second occurrence of field 1 is merged rather than replacing the
                        // first: the earlier value seeds a builder, and the new message is merged
                        // on top of it.
                        if ((this.bitField0 & 1) == 1) {
                            subBuilder = this.metadata.createBuilder();
                        }
                        this.metadata = input.readMessage(
                                ConfigFlags.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeOther(this.metadata);
                            // buildPartial is used so that the merged result is accepted without
                            // an initialization check.
                            this.metadata = subBuilder.buildPartial();
                        }
                        // Set after the read, so a first occurrence skips the merge branch and a
                        // later one takes it.
                        this.bitField0 |= 1;
                        if (guard == 0) {
                            continue;
                        }
                    }
                    TelemetryBatchBuilder subBuilder2 = null;
                    // Field 2 follows the same merge rule as field 1, keyed on bit 0x2.
                    if ((this.bitField0 & 0x2) == 0x2) {
                        subBuilder2 = this.settings.createBuilderFrom();
                    }
                    this.settings = input.readMessage(
                            SessionInfo.PARSER, extensionRegistry);
                    if (subBuilder2 != null) {
                        subBuilder2.mergeFromBatch(this.settings);
                        this.settings = subBuilder2.buildPartial();
                    }
                    this.bitField0 |= 0x2;
                    if (guard == 0) {
                        continue;
                    }
                }
                // Allocated on the first entry only; with no entries the field keeps the shared
                // empty list from initFields.
                if ((mutable_bitField0_ & 0x4) != 0x4) {
                    this.entries = new ArrayList<TransactionInfo>();
                    mutable_bitField0_ |= 0x4;
                }
                this.entries.add(input.readMessage(
                        TransactionInfo.PARSER, extensionRegistry));
            } while (guard == 0);
        } catch (final InvalidProtocolBufferException e) {
            // Attaching this partly filled instance lets a caller see what was read before the
            // error.
            throw e.setUnfinishedMessage(this);
        } catch (final IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage())
                .setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, so an entries list allocated during parsing is
            // always read-only once the constructor exits.
            if ((mutable_bitField0_ & 0x4) == 0x4) {
                this.entries = Collections.unmodifiableList(this.entries);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors2.getMetricReportDescriptor();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors2.getMetricReportFieldAccessorTable().ensureFieldAccessorsInitialized(
                MetricReport.class,
                ListingBuilder.class);
    }

    @Override
    public Parser<MetricReport> getParserForType() {
        return MetricReport.PARSER;
    }

    /**
     * Bit 1 marks metadata as present and bit 0x2 marks settings; entries need no bit because an
     * empty list means absent.
     */
    private int bitField0;
    public static final int METADATA_FIELD_NUMBER = 1;
    private ConfigFlags metadata;

    @Override
    public boolean hasStatus() {
        // Reports whether field 1 was seen; getStatus still returns the default ConfigFlags when
        // it was not.
        return (this.bitField0 & 1) == 1;
    }

    @Override
    public ConfigFlags getStatus() {
        return this.metadata;
    }

    @Override
    public ConfigFlagsOrBuilder getDetails() {
        // Returns the same metadata object as getStatus, typed as its OrBuilder view.
        return this.metadata;
    }

    public static final int SETTINGS_FIELD_NUMBER = 2;
    private SessionInfo settings;

    @Override
    public boolean hasDetails() {
        // Tests bit 0x2, so it reports whether field 2 (settings) was present, even though
        // getDetails returns metadata.
        return (this.bitField0 & 0x2) == 0x2;
    }

    @Override
    public SessionInfo getLocation() {
        return this.settings;
    }

    @Override
    public ExtendedConfigOrBuilder getRange() {
        // Returns the same settings object as getLocation, typed as ExtendedConfigOrBuilder.
        return this.settings;
    }

    public static final int ENTRIES_FIELD_NUMBER = 3;
    private List<TransactionInfo> entries;

    @Override
    public List<TransactionInfo> getEntriesList() {
        return this.entries;
    }

    public List<? extends ItemOrBuilder> getEntriesOrBuilderList() {
        return this.entries;
    }

    @Override
    public int getEntryCount() {
        return this.entries.size();
    }

    @Override
    public TransactionInfo getEntries(final int index) {
        // An index outside 0..getEntryCount()-1 throws IndexOutOfBoundsException from the list.
        return this.entries.get(index);
    }

    @Override
    public ItemOrBuilder getEntriesOrBuilder(final int index) {
        return this.entries.get(index);
    }

    private void initFields() {
        this.metadata = ConfigFlags.getDefaultInstance();
        this.settings = SessionInfo.getDefaultInstance();
        this.entries = Collections.emptyList();
    }

    /**
     * -1 means not yet computed, 1 means initialized.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        final byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(final CodedOutputStream output) throws IOException {
        final int guard = AgentState.controlFlag;
        // Called for its side effect, so that the sizes are memoized before writeMessage writes
        // the length prefixes.
        getSerializedSize();
        if ((this.bitField0 & 1) == 1) {
            // Nested messages are written only when their presence bit is set, so a default
            // instance left in place by initFields is never emitted.
            output.writeMessage(1, this.metadata);
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            output.writeMessage(2, this.settings);
        }
        for (int i = 0; i < this.entries.size(); ++i) {
            output.writeMessage(3, this.entries.get(i));
            if (guard != 0) {
                break;
            }
        }
        // Unknown fields go last and are written back exactly as they were read.
        getUnknownFields().writeTo(output);
    }

    /**
     * -1 means not yet computed; a stored value is returned as is on later calls.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize() {
        final int guard = AgentState.controlFlag;
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0 & 1) == 1) {
            // computeMessageSize counts the tag byte, the length varint and the body; an empty
            // metadata message set explicitly still costs 2 bytes (tag plus a zero length).
            size += CodedOutputStream.computeMessageSize(1, this.metadata);
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            size += CodedOutputStream.computeMessageSize(2, this.settings);
        }
        for (int i = 0; i < this.entries.size(); ++i) {
            // Each entry adds its own tag, length and body in the same way.
            size += CodedOutputStream.computeMessageSize(3, this.entries.get(i));
            if (guard != 0) {
                break;
            }
        }
        size += getUnknownFields().getSerializedSize();
        return this.memoizedSerializedSize = size;
    }

    private static final long serialVersionUID = 0L;

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        // Java serialization goes through the superclass replacement object.
        return super.writeReplace();
    }

    /**
     * Every parseFrom overload hands its input to PARSER, so all of them follow the parsing
     * constructor's merge and unknown-field rules.
     */
    public static MetricReport parseFrom(final ByteString data)
            throws InvalidProtocolBufferException {
        return MetricReport.PARSER.parseFrom(data);
    }

    public static MetricReport parseFrom(final ByteString data,
            final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return MetricReport.PARSER.parseFrom(data, extensionRegistry);
    }

    public static MetricReport parseFrom(final byte[] data)
            throws InvalidProtocolBufferException {
        return MetricReport.PARSER.parseFrom(data);
    }

    public static MetricReport parseFrom(final byte[] data,
            final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return MetricReport.PARSER.parseFrom(data, extensionRegistry);
    }

    public static MetricReport parseFrom(final InputStream input)
            throws IOException {
        return MetricReport.PARSER.parseFrom(input);
    }

    public static MetricReport parseFrom(final InputStream input,
            final ExtensionRegistryLite extensionRegistry) throws IOException {
        return MetricReport.PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, then exactly that many bytes as one report.
     */
    public static MetricReport parseDelimitedFrom(final InputStream input)
            throws IOException {
        return MetricReport.PARSER.parseDelimitedFrom(input);
    }

    public static MetricReport parseDelimitedFrom(final InputStream input,
            final ExtensionRegistryLite extensionRegistry) throws IOException {
        return MetricReport.PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static MetricReport parseFrom(final CodedInputStream input)
            throws IOException {
        return MetricReport.PARSER.parseFrom(input);
    }

    public static MetricReport parseFrom(final CodedInputStream input,
            final ExtensionRegistryLite extensionRegistry) throws IOException {
        return MetricReport.PARSER.parseFrom(input, extensionRegistry);
    }

    public static ListingBuilder newBuilder() {
        return ListingBuilder.newInstance();
    }

    public ListingBuilder newBuilderForType18() {
        return newBuilder();
    }

    /**
     * Starts from an empty builder and merges the prototype's fields into it.
     */
    public static ListingBuilder newBuilder(final MetricReport prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public ListingBuilder toBuilderTyped() {
        return newBuilder(this);
    }

    protected ListingBuilder newBuilderWithParent(
            final GeneratedMessage.BuilderParent parent) {
        return new ListingBuilder(parent, null);
    }

    @Override
    protected Message.Builder newBuilderForType(
            final GeneratedMessage.BuilderParent parent) {
        return newBuilderWithParent(parent);
    }

    @Override
    public Message.Builder toBuilder() {
        return toBuilderTyped();
    }

    @Override
    public Message.Builder newBuilderForType() {
        return newBuilderForType18();
    }

    @Override
    public Message getDefaultInstanceForType() {
        return getDefaultInstanceTyped();
    }

    MetricReport(final CodedInputStream input,
            final ExtensionRegistryLite extensionRegistry, final BuilderMarker marker)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    static boolean usesFieldBuilders() {
        return GeneratedMessage.alwaysUseFieldBuilders;
    }

    MetricReport(final GeneratedMessage.Builder builder, final BuilderMarker marker) {
        this(builder);
    }

    /**
     * Package-level setters write straight into an already built instance and return the value
     * they assigned; the presence bits must be set separately through setBitField.
     */
    static ConfigFlags setMetadata(final MetricReport message,
            final ConfigFlags value) {
        return message.metadata = value;
    }

    static SessionInfo setSettings(final MetricReport message,
            final SessionInfo value) {
        return message.settings = value;
    }

    static List setEntries(final MetricReport message, final List value) {
        return message.entries = value;
    }

    /**
     * Replaces the whole mask, so callers must pass every bit they want kept (for example 0x3 when
     * both nested messages are present).
     */
    static int setBitField(final MetricReport message, final int value) {
        return message.bitField0 = value;
    }

    static List getEntriesOf(final MetricReport message) {
        return message.entries;
    }

    static boolean usesFieldBuildersOnly() {
        return GeneratedMessage.alwaysUseFieldBuilders;
    }

    static {
        // Static initializers run in textual order, so the default instance exists before PARSER
        // is assigned; PARSER is public and not final, and every parseFrom overload uses its
        // current value.
        PARSER = new MetricReportParser();
    }

    public static Parser<MetricReport> PARSER;
}
