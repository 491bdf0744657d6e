/*
 * Holds one immutable Protocol Buffers message with eleven fields: a nested header, three text
 * fields stored as either String or raw bytes, two booleans, two 64-bit integers, two repeated
 * message lists and a byte payload. The parsing constructor reads wire tags into the fields and
 * records presence in the bitField mask. writeTo and getSerializedSize walk the same fields in
 * field-number order, emitting only those whose presence bit is set, plus every list element and
 * any unknown fields. Presence and size are shared state: the size is cached on first use, and the
 * text getters cache converted forms back into their fields.
 */
package com.fenvetra.protocol;

import appdynamics.pb.Common$NameValuePair;
import appdynamics.pb.Common$NameValuePairOrBuilder;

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

public final class AgentConfigMessage extends GeneratedMessage
implements RequestInfoOrBuilder {
    /**
     * Fields whose tags matched no case while parsing; they are kept so they are written back out
     * after the known fields and counted in the size.
     */
    private final UnknownFieldSet unknownFields;
    /**
     * Tri-state cache for isInitialized: -1 means not yet computed, 1 means true, 0 means false.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Stays -1 until getSerializedSize runs once; after that the cached value is returned without
     * recounting.
     */
    private int memoizedSerializedSize = -1;
    private static final long serialVersionUID = 0L;
    /**
     * Shared empty message returned by both default-instance getters; it is built once in the
     * static block below.
     */
    private static final AgentConfigMessage defaultInstance;
    /**
     * Every static parseFrom and parseDelimitedFrom method delegates to this parser.
     */
    public static Parser<AgentConfigMessage> parser = new AgentConfigMessageParser();

    static {
        // The noInit constructor leaves the fields unset, so initFields must follow, or the
        // default instance's getters would return null.
        defaultInstance = new AgentConfigMessage(true);
        defaultInstance.initFields();
    }

    /**
     * Takes only the unknown fields from the builder; the known fields and the presence mask are
     * filled in separately through the package-level setters.
     */
    private AgentConfigMessage(final GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only to create the default instance; the flag itself is not read.
     */
    private AgentConfigMessage(final boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static AgentConfigMessage getDefaultInstance() {
        return defaultInstance;
    }

    public AgentConfigMessage getDefaultInstanceTyped() {
        return defaultInstance;
    }

    public final UnknownFieldSet 
    getUnknownFields() {
        return this.unknownFields;
    }

    private AgentConfigMessage(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
        super();
        // Read once at the start, so the whole parse follows a single path even if the shared flag
        // changes midway.
        final int flowFlag = AgentState.flowFlag;
        // Defaults are set first, so any field missing from the input keeps its empty or zero
        // value.
        initFields();
        // Local mask that marks which repeated lists were allocated during this parse; its bits
        // 0x4 and 0x200 are separate from bitField's presence bits.
        int mutable_bitField0_ = 0;
        final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at end of input; otherwise the tag is the field number shifted
                // left three bits plus the wire type, e.g. 18 = 2 << 3 | 2 for length-delimited
                // field 2.
                final int tag = input.readTag();
                // with the flow flag set, each case falls through to the next and the loop ends after one pass
                switch (tag) {
                case 0:
                    done = true;
                    if (flowFlag == 0) {
                        break;
                    }
                default: {
                    // parseUnknownField files the unrecognized field into unknownFields and
                    // returns true; it returns false when the tag ends a group, and that stops the
                    // loop.
                    if (parseUnknownField(input, unknownFields,
                            extensionRegistry, tag)) {
                        break;
                    }
                    done = true;
                    if (flowFlag == 0) {
                        break;
                    }
                }
                    // Tag 10 is field 1 (header), length-delimited.
                    case 10: {
                        TimedValueBuilder subBuilder = null;
                        // If a header was already read, the new one is merged into it rather than
                        // replacing it, so repeated occurrences of field 1 combine.
                        if (((bitField & 0x00000001) == 0x00000001)) {
                            subBuilder = this.header.toBuilder();
                        }
                        this.header = input.readMessage(Header.PARSER,
                                extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFromMessage(header);
                            this.header = subBuilder.buildPartial();
                        }
                        this.bitField |= 0x00000001;
                        if (flowFlag == 0) {
                            break;
                        }
                    }
                    // Tag 18 is field 2; the raw bytes are stored, and getSessionId decodes them
                    // to a String only when asked.
                    case 18: {
                        this.bitField |= 0x00000002;
                        this.name = input.readBytes();
                        if (flowFlag == 0) {
                            break;
                        }
                    }
                    case 26: {
                        // Each occurrence of field 3 appends to the list; the list is allocated on
                        // the first occurrence only, so two pairs in the input give a list of size
                        // 2.
                        if ((mutable_bitField0_ & 0x00000004) != 0x00000004) {
                            this.properties = new ArrayList<Common$NameValuePair>();
                            mutable_bitField0_ |= 0x00000004;
                        }
                        this.properties.add(input.readMessage(
                                Common$NameValuePair.PARSER, extensionRegistry));
                        if (flowFlag == 0) {
                            break;
                        }
                    }
                    case 34: {
                        this.bitField |= 0x00000004;
                        this.description = input.readBytes();
                        if (flowFlag == 0) {
                            break;
                        }
                    }
                    // Tag 40 = 5 << 3 | 0, a varint read as a boolean.
                    case 40: {
                        this.bitField |= 0x00000008;
                        this.enabled = input.readBool();
                        if (flowFlag == 0) {
                            break;
                        }
                    }
                    // Tag 48 is field 6, a varint read as a signed 64-bit value.
                    case 48: {
                        this.bitField |= 0x00000010;
                        this.interval = input.readInt64();
                        if (flowFlag == 0) {
                            break;
                        }
                    }
                    case 56: {
                        this.bitField |= 0x00000020;
                        this.verbose = input.readBool();
                        if (flowFlag == 0) {
                            break;
                        }
                    }
                    case 64: {
                        this.bitField |= 0x00000040;
                        this.maxSize = input.readInt64();
                        if (flowFlag == 0) {
                            break;
                        }
                    }
                    case 74: {
                        this.bitField |= 0x00000080;
                        this.label = input.readBytes();
                        if (flowFlag == 0) {
                            break;
                        }
                    }
                    // Tag 82 is field 10; like field 3, each occurrence appends one parsed message
                    // to a list created on first use.
                    case 82: {
                        if ((mutable_bitField0_ & 0x00000200) != 0x00000200) {
                            this.entries = new ArrayList<ProbeEvent>();
                            mutable_bitField0_ |= 0x00000200;
                        }
                        this.entries.add(input.readMessage(
                                ProbeEvent.PARSER, extensionRegistry));
                        if (flowFlag == 0) {
                            break;
                        }
                    }
                    // Tag 90 is field 11; its bytes stay a ByteString and are never decoded as
                    // text.
                    case 90: {
                        this.bitField |= 0x00000100;
                        this.payload = input.readBytes();
                    }
                }
                if (flowFlag != 0) {
                    break;
                }
            }
        } catch (final InvalidProtocolBufferException e) {
            // Attaching the partly filled message lets a caller see the fields read before the
            // failure.
            throw e.setUnfinishedMessage(this);
        } catch (final IOException e) {
            // Any other I/O error is rethrown as InvalidProtocolBufferException, carrying the same
            // partial message.
            throw new InvalidProtocolBufferException(e.getMessage())
            .setUnfinishedMessage(this);
        } finally {
            // Only lists allocated in this parse are wrapped read-only; lists left untouched are
            // still the empty list set by initFields.
            if ((mutable_bitField0_ & 0x00000004) == 0x00000004) {
                this.properties = Collections.unmodifiableList(this.properties);
            }
            if ((mutable_bitField0_ & 0x00000200) == 0x00000200) {
                this.entries = Collections.unmodifiableList(this.entries);
            }
            // Runs even when parsing fails, so the partial message still holds the unknown fields
            // read so far.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor 
    getMessageDescriptor() {
        // Descriptor shared by every instance; it is used for reflection-based access to the
        // fields.
        return ProtoDescriptors4.getAgentConfigDescriptor();
    }

    protected FieldAccessorTable 
    internalGetFieldAccessorTable() {
        // Binds the accessor table to this class and its builder type so reflective get and set
        // calls reach the right methods.
        return ProtoDescriptors4.getAgentConfigAccessorTable().ensureFieldAccessorsInitialized(
                AgentConfigMessage.class,
                ReportRequestBuilder.class);
    }

    public Parser<AgentConfigMessage> getParserForType() {
        return parser;
    }

    /**
     * Presence mask for the singular fields: 0x1 header, 0x2 name, 0x4 description, 0x8 enabled,
     * 0x10 interval, 0x20 verbose, 0x40 maxSize, 0x80 label and 0x100 payload; the two lists have
     * no bit.
     */
    private int bitField;

    public static final int HEADER_FIELD_NUMBER = 1;
    private Header header;
    /**
     * Tests bit 0x1, so it reports whether field 1, the header, was present.
     */
    public boolean hasName() {
        return ((this.bitField & 0x00000001) == 0x00000001);
    }

    /**
     * Never null: it returns Header's default instance when field 1 was absent.
     */
    public Header getHeader() {
        return this.header;
    }

    /**
     * Returns the same header object, typed as SessionOrBuilder.
     */
    public SessionOrBuilder getContext() {
        return this.header;
    }

    public static final int NAME_FIELD_NUMBER = 2;

    private Object name;
    /**
     * Tests bit 0x2, so it reports whether field 2 (name) was present.
     */
    public boolean hasContext() {
        return ((this.bitField & 0x00000002) == 0x00000002);
    }

    /**
     * name holds either a String or a ByteString; bytes are decoded as UTF-8 on each call until a
     * decode succeeds cleanly.
     */
    public String getSessionId() {
        final Object ref = this.name;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            final com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
            final String s = bs.toStringUtf8();
            // The decoded String replaces the bytes only if they are valid UTF-8, so malformed
            // input keeps its original bytes for getSessionIdBytes.
            if (bs.isValidUtf8()) {
                this.name = s;
            }
            return s;
        }
    }

    public static final int PROPERTIES_FIELD_NUMBER = 3;
    /**
     * Reverse of getSessionId: a cached String is encoded to UTF-8 and the ByteString replaces it,
     * so serializing does not re-encode it each time.
     */
    public com.google.protobuf.ByteString getSessionIdBytes() {
        final Object ref = this.name;
        if (ref instanceof String) {
            final com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
            this.name = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    private List<Common$NameValuePair> properties;
    /**
     * Returns the internal list itself: read-only after parsing, or the shared empty list when
     * field 3 never appeared.
     */
    public List<Common$NameValuePair> getPairsList() {
        return this.properties;
    }

    public static final int DESCRIPTION_FIELD_NUMBER = 4;
    public List<? extends Common$NameValuePairOrBuilder> 
    getPairsOrBuilderList() {
        return this.properties;
    }

    private Object description;
    public int getPairsCount() {
        // Returns 0 when field 3 was absent, since the list is then the empty list.
        return this.properties.size();
    }

    public Common$NameValuePair getPairs(final int index) {
        // An index outside 0 to getPairsCount() - 1 throws IndexOutOfBoundsException from
        // List.get.
        return this.properties.get(index);
    }

    public Common$NameValuePairOrBuilder 
    getPairsOrBuilder(final int index) {
        return this.properties.get(index);
    }

    public static final int ENABLED_FIELD_NUMBER = 5;
    /**
     * Tests bit 0x4, which marks field 4 (description), not a timestamp.
     */
    public boolean hasTimestamp() {
        return ((this.bitField & 0x00000004) == 0x00000004);
    }

    private boolean enabled;

    /**
     * Decodes and caches description the same way getSessionId handles name.
     */
    public String getLabel() {
        final Object ref = this.description;
        if (ref instanceof String) {
            return (String)ref;
        }
        else {
            final com.google.protobuf.ByteString bs = 
                (com.google.protobuf.ByteString) ref;
            final String s = bs.toStringUtf8();
            if (bs.isValidUtf8())
                this.description = s;
            return s;
        }
    }
    public static final int INTERVAL_FIELD_NUMBER = 6;
    /**
     * Encodes and caches description the same way getSessionIdBytes handles name.
     */
    public ByteString 
    getLabelBytes() {
        final Object ref = this.description;
        if (ref instanceof String) {
            final ByteString b = 
            ByteString.copyFromUtf8((String)
                    ref);
            this.description = b;
            return b;
        }
        else 
            return (ByteString)
            ref;
    }

    /**
     * Tests bit 0x8, the presence of field 5.
     */
    public boolean hasFlag() {
        return (this.bitField & 0x00000008) == 0x00000008;
    }

    public static final int VERBOSE_FIELD_NUMBER = 7;
    /**
     * Returns the stored value of field 5, not its presence; when the field is absent the value is
     * false.
     */
    public boolean hasEnabled() {
        return this.enabled;
    }

    private long interval;
    /**
     * Tests bit 0x10, the presence of field 6 (interval).
     */
    public boolean hasActive() {
        return (this.bitField & 0x00000010)==0x00000010;
    }

    /**
     * Returns interval, which is 0 when field 6 was absent.
     */
    public long getTimestamp() {
        return this.interval;
    }

    public static final int MAX_SIZE_FIELD_NUMBER = 8;
    /**
     * Tests bit 0x20, the presence of field 7 (verbose).
     */
    public boolean hasSource() {
        return (this.bitField&0x00000020)==0x00000020;
    }

    private boolean verbose;
    public boolean hasTarget() {
        // Returns the stored value of field 7, not a presence bit.
        return this.verbose;
    }

    public boolean hasRetry() {
        // Tests bit 0x40, the presence of field 8 (maxSize).
        return (this.bitField & 0x00000040)==0x00000040;
    }

    public static final int LABEL_FIELD_NUMBER = 9;
    /**
     * Returns maxSize, which is 0 when field 8 was absent.
     */
    public long getElapsed() {
        return maxSize;
    }

    private long maxSize;
    public boolean hasOwner() {
        // Tests bit 0x80, the presence of field 9 (label).
        return (bitField & 0x00000080)==0x00000080;
    }

    private Object label;
    /**
     * Decodes and caches label the same way getSessionId handles name.
     */
    public String getOwner() {
        final Object ref = this.label;
        if (ref instanceof String)
            return (String)
            ref;
        else {
            final com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
            final String s = bs.toStringUtf8();
            if (bs.isValidUtf8())
                this.label = s;
            return s;
        }
    }

    public static final int ENTRIES_FIELD_NUMBER = 10;
    /**
     * Encodes and caches label the same way getSessionIdBytes handles name.
     */
    public com.google.protobuf.ByteString getOwnerBytes() {
        final Object ref = this.label;
        if (ref instanceof String) {
            final com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
            this.label = b;
            return b;
        }
        else 
            return (com.google.protobuf.ByteString) ref;
    }

    private List<ProbeEvent> entries;
    /**
     * Internal list of field 10 elements: read-only after parsing, or empty by default.
     */
    public List<ProbeEvent> getEventsList() {
        return this.entries;
    }

    public List<? extends LocationRecordOrBuilder> 
    getItemsList() {
        return this.entries;
    }

    public static final int PAYLOAD_FIELD_NUMBER = 11;
    public int getEventsCount() {
        return this.entries.size();
    }

    private com.google.protobuf.ByteString payload;
    public ProbeEvent getEvents(final int index) {
        return this.entries.get(index);
    }

    public LocationRecordOrBuilder 
    getItems(final int index) {
        return this.entries.get(index);
    }

    public boolean hasStatus() {
        // Tests bit 0x100, the presence of field 11 (payload).
        return (bitField & 0x00000100) == 0x00000100;
    }

    public com.google.protobuf.ByteString getStatusBytes() {
        // Returns payload as stored; ByteString.EMPTY when field 11 was absent.
        return this.payload;
    }

    /**
     * Sets every field to its empty or zero value; bitField is not touched, so presence stays
     * clear.
     */
    private void initFields() {
        this.header = Header.getDefaultInstance();
        this.name = "";
        this.properties = Collections.emptyList();
        this.description = "";
        this.enabled = false;
        this.interval = 0L;
        this.verbose = false;
        this.maxSize = 0L;
        this.label = "";
        this.entries = Collections.emptyList();
        this.payload = com.google.protobuf.ByteString.EMPTY;
    }

    /**
     * No field is checked, so the first call stores 1 and every call returns true.
     */
    public final boolean isInitialized() {
        final byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1)
            return isInitialized == 1;
        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes the set fields in ascending field-number order, then the unknown fields, matching the
     * order getSerializedSize counts them in.
     */
    public void writeTo(final CodedOutputStream output)
            throws IOException {
        final int flowFlag = AgentState.flowFlag;
        // Fills the size cache before writing; the result is not used here.
        getSerializedSize();
        if ((this.bitField & 0x00000001) == 0x00000001) {
            output.writeMessage(1, this.header);
        }
        if ((this.bitField & 0x00000002) == 0x00000002) {
            // May replace a cached String in name with its ByteString as a side effect.
            output.writeBytes(2, getSessionIdBytes());
        }
        // With flowFlag at zero, each list element is written as its own field-3 record.
        for (int i=0; i<properties.size(); i++) {
            output.writeMessage(3, this.properties.get(i));
            if (flowFlag != 0)
                break;
        }
        if ((this.bitField & 0x00000004) == 0x00000004) {
            output.writeBytes(4, getLabelBytes());
        }
        if ((this.bitField & 0x00000008) == 0x00000008) {
            output.writeBool(5, this.enabled);
        }
        if ((this.bitField & 0x00000010) == 0x00000010) {
            output.writeInt64(6, this.interval);
        }
        if ((this.bitField & 0x00000020) == 0x00000020) {
            output.writeBool(7, this.verbose);
        }
        if ((this.bitField & 0x00000040) == 0x00000040) {
            output.writeInt64(8, this.maxSize);
        }
        if ((this.bitField & 0x00000080) == 0x00000080) {
            output.writeBytes(9, getOwnerBytes());
        }
        for (int i=0; i<entries.size(); i++) {
            output.writeMessage(10, this.entries.get(i));
            if (flowFlag != 0)
                break;
        }
        if ((this.bitField & 0x00000100) == 0x00000100) {
            output.writeBytes(11, this.payload);
        }
        // Unknown fields go last, so input fields this class does not know survive a parse and
        // write round trip.
        getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
        final int flowFlag = AgentState.flowFlag;
        // The cache is never cleared; the package-level setters must run before the first size or
        // write call, or the stored size will no longer match the fields.
        int size = this.memoizedSerializedSize;
        if (size != -1)
            return size;
        size = 0;
        if ((this.bitField & 0x00000001) == 0x00000001) {
            // computeMessageSize counts the tag, the length prefix and the nested message's own
            // size.
            size += CodedOutputStream.computeMessageSize(1, this.header);
        }
        if ((this.bitField & 0x00000002) == 0x00000002) {
            size += CodedOutputStream.
                computeBytesSize(2, getSessionIdBytes());
        }
        for (int i=0; i<properties.size(); i++) {
            size += CodedOutputStream.
                computeMessageSize(3, this.properties.get(i));
            if (flowFlag != 0)
                break;
        }
        if ((this.bitField & 0x00000004) == 0x00000004) {
            size += CodedOutputStream.computeBytesSize(4, getLabelBytes());
        }
        if ((this.bitField & 0x00000008) == 0x00000008) {
            // A boolean at field 5 costs 2 bytes: 1 for tag 40 and 1 for the value.
            size += CodedOutputStream.computeBoolSize(5, this.enabled);
        }
        if ((this.bitField & 0x00000010) == 0x00000010) {
            // int64 is a plain varint, so a negative interval takes 10 bytes plus the tag.
            size += CodedOutputStream.computeInt64Size(6, this.interval);
        }
        if ((this.bitField & 0x00000020) == 0x00000020) {
            size += CodedOutputStream.computeBoolSize(7, this.verbose);
        }
        if ((this.bitField & 0x00000040) == 0x00000040) {
            size += CodedOutputStream.computeInt64Size(8, this.maxSize);
        }
        if ((this.bitField & 0x00000080) == 0x00000080) {
            size += CodedOutputStream.computeBytesSize(9, getOwnerBytes());
        }
        for (int i=0; i<entries.size(); i++) {
            size += CodedOutputStream.
                computeMessageSize(10, this.entries.get(i));
            if (flowFlag != 0)
                break;
        }
        if ((this.bitField & 0x00000100) == 0x00000100) {
            size += CodedOutputStream.
                computeBytesSize(11, this.payload);
        }
        // Unknown fields add their own encoded size, matching the final write in writeTo.
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected Object writeReplace()
            throws ObjectStreamException {
        // Delegates to GeneratedMessage's replacement object for Java serialization.
        return super.writeReplace();
    }

    public static AgentConfigMessage parseFrom(
            final com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        // The parseFrom overloads differ only in input type and whether an extension registry is
        // passed; all go through parser.
        return parser.parseFrom(data);
    }

    public static AgentConfigMessage parseFrom(
            final com.google.protobuf.ByteString data,
            final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parser.parseFrom(data, extensionRegistry);
    }
    public static AgentConfigMessage parseFrom(
            final byte[] data)
            throws InvalidProtocolBufferException {
        return parser.parseFrom(data);
    }
    public static AgentConfigMessage parseFrom(
            final byte[] data,
            final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parser.parseFrom(data, extensionRegistry);
    }

    public static AgentConfigMessage parseFrom(final InputStream input)
            throws IOException {
        return parser.parseFrom(input);
    }

    public static AgentConfigMessage parseFrom(
            final InputStream input,
            final ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parser.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, so several messages can be stored back to back in one
     * stream.
     */
    public static AgentConfigMessage parseDelimitedFrom(final InputStream input)
            throws IOException {
        return parser.parseDelimitedFrom(input);
    }

    public static AgentConfigMessage parseDelimitedFrom(
            final InputStream input,
            final ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parser.parseDelimitedFrom(input, extensionRegistry);
    }


    public static AgentConfigMessage parseFrom(final CodedInputStream input)
            throws IOException {
        return parser.parseFrom(input);
    }

    public static AgentConfigMessage parseFrom(
            final CodedInputStream input,
            final ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parser.parseFrom(input, extensionRegistry);
    }

    public static ReportRequestBuilder newBuilder() {
        // Returns a fresh builder with no fields set.
        return ReportRequestBuilder.createBuilder();
    }

    public ReportRequestBuilder newBuilderInstance() {
        return newBuilder();
    }

    public static ReportRequestBuilder newBuilder(final AgentConfigMessage prototype) {
        // Starts from an empty builder and merges the prototype into it, so the new builder holds
        // a copy of the prototype's set fields.
        return newBuilder().mergeFromRequest(prototype);
    }

    public ReportRequestBuilder toBuilderInstance() {
        return newBuilder(this);
    }

    protected ReportRequestBuilder newBuilder(
            final BuilderParent parent) {
        // The parent is passed on to the builder; the second argument is null.
        return new ReportRequestBuilder(parent, null);
    }

    @Override
    protected Message.Builder newBuilderForType(
            final com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        return newBuilder(parent);
    }

    @Override
    public Message.Builder toBuilder() {
        return toBuilderInstance();
    }

    @Override
    public Message.Builder newBuilderForType() {
        return newBuilderInstance();
    }

    @Override
    public Message getDefaultInstanceForType() {
        return getDefaultInstanceTyped();
    }

    AgentConfigMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker)
            throws InvalidProtocolBufferException {
        // Package-visible entry point; the marker is ignored and parsing goes to the private
        // constructor.
        this(input, extensionRegistry);
    }

    AgentConfigMessage(GeneratedMessage.Builder<?> builder, BuilderMarker marker) {
        // Package-visible entry point; the marker is ignored and construction goes to the private
        // builder constructor.
        this(builder);
    }

    static boolean usesFieldBuilders() {
        // Returns GeneratedMessage's static alwaysUseFieldBuilders flag unchanged.
        return alwaysUseFieldBuilders;
    }

    /**
     * Package-level writers and raw readers for ReportRequestBuilder. The writers bypass presence
     * tracking; the builder sets the whole mask with setBitField.
     */
    static Header setHeader(AgentConfigMessage message, Header value) {
        // Stores the reference as given and returns it; no presence bit is set here.
        message.header = value;
        return value;
    }

    static Object setName(AgentConfigMessage message, Object value) {
        message.name = value;
        return value;
    }

    static List<Common$NameValuePair> setProperties(AgentConfigMessage message, List<Common$NameValuePair> value) {
        // Stores the list reference without copying, and getPairsList later returns that same
        // list, so a list that is changed afterwards changes the message.
        message.properties = value;
        return value;
    }

    static Object setDescription(AgentConfigMessage message, Object value) {
        message.description = value;
        return value;
    }

    static boolean setEnabled(AgentConfigMessage message, boolean value) {
        message.enabled = value;
        return value;
    }

    static long setInterval(AgentConfigMessage message, long value) {
        message.interval = value;
        return value;
    }

    static boolean setVerbose(AgentConfigMessage message, boolean value) {
        message.verbose = value;
        return value;
    }

    static long setMaxSize(AgentConfigMessage message, long value) {
        message.maxSize = value;
        return value;
    }

    static Object setLabel(AgentConfigMessage message, Object value) {
        message.label = value;
        return value;
    }

    static List<ProbeEvent> setEntries(AgentConfigMessage message, List<ProbeEvent> value) {
        // Like setProperties, it keeps the caller's list reference, which getEventsList then
        // returns.
        message.entries = value;
        return value;
    }

    static ByteString setPayload(AgentConfigMessage message, ByteString value) {
        message.payload = value;
        return value;
    }

    static int setBitField(AgentConfigMessage message, int value) {
        // Replaces the whole presence mask at once; e.g. a value of 0x3 marks header and name
        // present and every other singular field absent.
        message.bitField = value;
        return value;
    }

    static Object getName(AgentConfigMessage message) {
        // Returns the raw field, which may be a String or a ByteString depending on which getter
        // ran last.
        return message.name;
    }

    static List<Common$NameValuePair> getProperties(AgentConfigMessage message) {
        return message.properties;
    }

    static Object getDescription(AgentConfigMessage message) {
        return message.description;
    }

    static Object getLabel(AgentConfigMessage message) {
        return message.label;
    }

    static List<ProbeEvent> getEntries(AgentConfigMessage message) {
        return message.entries;
    }
}
