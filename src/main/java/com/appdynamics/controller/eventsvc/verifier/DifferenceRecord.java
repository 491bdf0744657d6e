package com.appdynamics.controller.eventsvc.verifier;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Message with timestamp (field 1, int64), name (field 2, string), missed (field 3, enum) and
 * repeated ids (field 4, int64). Bits 0x1, 0x2 and 0x4 of bitField0 mark the three singular fields
 * as present; none is required. Built by DifferenceVerificationBuilder.
 */
public final class DifferenceRecord extends GeneratedMessage implements DetailsOrBuilder {
    public static Parser<DifferenceRecord> PARSER = new DifferenceRecordParser();
    private static final long serialVersionUID = 0L;
    private static final DifferenceRecord defaultInstance;
    public static final int TIMESTAMP_FIELD_NUMBER = 1;
    public static final int NAME_FIELD_NUMBER = 2;
    public static final int MISSED_FIELD_NUMBER = 3;
    public static final int IDS_FIELD_NUMBER = 4;
    private final UnknownFieldSet unknownFields;
    private int bitField0;
    private long timestamp;
    /**
     * Holds a String or the ByteString read from the wire; the getters convert on demand.
     */
    private Object name;
    private DTO.Difference.Missed missed;
    private List<Long> ids;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static {
        defaultInstance = new DifferenceRecord(true);
        defaultInstance.initFields();
    }

    private DifferenceRecord(final GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    private DifferenceRecord(final boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    private DifferenceRecord(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        initFields();
        // Bit 0x8 records that ids holds a private mutable list.
        int mutableBits = 0;
        final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8:
                        this.bitField0 |= 0x1;
                        this.timestamp = input.readInt64();
                        break;
                    case 18:
                        this.bitField0 |= 0x2;
                        this.name = input.readBytes();
                        break;
                    case 24: {
                        final int rawValue = input.readEnum();
                        final DTO.Difference.Missed value = DTO.Difference.Missed.valueOf(rawValue);
                        // A number this version does not know is kept as an unknown field.
                        if (value == null) {
                            unknownFields.mergeVarintField(3, rawValue);
                        } else {
                            this.bitField0 |= 0x4;
                            this.missed = value;
                        }
                        break;
                    }
                    case 32:
                        if ((mutableBits & 0x8) != 0x8) {
                            this.ids = new ArrayList<Long>();
                            mutableBits |= 0x8;
                        }
                        this.ids.add(input.readInt64());
                        break;
                    case 34: {
                        // The packed form of ids: one length-delimited run of varints.
                        final int limit = input.pushLimit(input.readRawVarint32());
                        if ((mutableBits & 0x8) != 0x8 && input.getBytesUntilLimit() > 0) {
                            this.ids = new ArrayList<Long>();
                            mutableBits |= 0x8;
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            this.ids.add(input.readInt64());
                        }
                        input.popLimit(limit);
                        break;
                    }
                    default:
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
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
            if ((mutableBits & 0x8) == 0x8) {
                this.ids = Collections.unmodifiableList(this.ids);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    DifferenceRecord(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry, final BuilderMarker marker) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    DifferenceRecord(final GeneratedMessage.Builder<?> builder, final BuilderMarker marker) {
        this(builder);
    }

    public static DifferenceRecord getDefaultInstance() {
        return defaultInstance;
    }

    public DifferenceRecord getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return VerifierProto.getFourthDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return VerifierProto.getFourthAccessorTable().ensureFieldAccessorsInitialized(DifferenceRecord.class, DifferenceVerificationBuilder.class);
    }

    public Parser<DifferenceRecord> getParserForType() {
        return PARSER;
    }

    public boolean hasTimestamp() {
        return (this.bitField0 & 0x1) == 0x1;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public boolean hasName() {
        return (this.bitField0 & 0x2) == 0x2;
    }

    public String getName() {
        final Object ref = this.name;
        if (ref instanceof String) {
            return (String) ref;
        }
        final ByteString bs = (ByteString) ref;
        final String s = bs.toStringUtf8();
        // Invalid UTF-8 keeps its bytes so that it is written back unchanged.
        if (bs.isValidUtf8()) {
            this.name = s;
        }
        return s;
    }

    public ByteString getNameBytes() {
        final Object ref = this.name;
        if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String) ref);
            this.name = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasMissed() {
        return (this.bitField0 & 0x4) == 0x4;
    }

    public DTO.Difference.Missed getMissed() {
        return this.missed;
    }

    public List<Long> getIdsList() {
        return this.ids;
    }

    public int getIdsCount() {
        return this.ids.size();
    }

    public long getIds(final int index) {
        return this.ids.get(index);
    }

    private void initFields() {
        this.timestamp = 0L;
        this.name = "";
        this.missed = DTO.Difference.Missed.NONE;
        this.ids = Collections.emptyList();
    }

    public final boolean isInitialized() {
        final byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(final CodedOutputStream output) throws IOException {
        getSerializedSize();
        if ((this.bitField0 & 0x1) == 0x1) {
            output.writeInt64(1, this.timestamp);
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            output.writeBytes(2, getNameBytes());
        }
        if ((this.bitField0 & 0x4) == 0x4) {
            output.writeEnum(3, this.missed.getNumber());
        }
        for (int i = 0; i < this.ids.size(); i++) {
            output.writeInt64(4, this.ids.get(i));
        }
        getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0 & 0x1) == 0x1) {
            size += CodedOutputStream.computeInt64Size(1, this.timestamp);
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            size += CodedOutputStream.computeBytesSize(2, getNameBytes());
        }
        if ((this.bitField0 & 0x4) == 0x4) {
            size += CodedOutputStream.computeEnumSize(3, this.missed.getNumber());
        }
        int dataSize = 0;
        for (int i = 0; i < this.ids.size(); i++) {
            dataSize += CodedOutputStream.computeInt64SizeNoTag(this.ids.get(i));
        }
        // One tag byte per element.
        size += dataSize + this.ids.size();
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    protected Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    public static DifferenceRecord parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static DifferenceRecord parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static DifferenceRecord parseFrom(final InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static DifferenceRecord parseDelimitedFrom(final InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static DifferenceRecord parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static DifferenceVerificationBuilder newBuilder() {
        return DifferenceVerificationBuilder.newBuilder();
    }

    public DifferenceVerificationBuilder newBuilderForType() {
        return newBuilder();
    }

    public static DifferenceVerificationBuilder newBuilderFrom(final DifferenceRecord prototype) {
        return newBuilder().mergeDifference(prototype);
    }

    public DifferenceVerificationBuilder toBuilderTyped() {
        return newBuilderFrom(this);
    }

    public DifferenceVerificationBuilder toBuilder() {
        return toBuilderTyped();
    }

    protected DifferenceVerificationBuilder newBuilderForType(final BuilderParent parent) {
        return new DifferenceVerificationBuilder(parent, null);
    }

    static boolean isAlwaysUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    /**
     * Package-level hooks with which DifferenceVerificationBuilder fills a new message; the
     * presence bits are set separately through setBitField0.
     */
    static long setTimestamp(final DifferenceRecord message, final long timestamp) {
        return message.timestamp = timestamp;
    }

    static Object setName(final DifferenceRecord message, final Object name) {
        return message.name = name;
    }

    static DTO.Difference.Missed setMissed(final DifferenceRecord message, final DTO.Difference.Missed missed) {
        return message.missed = missed;
    }

    static List<Long> setIds(final DifferenceRecord message, final List<Long> ids) {
        return message.ids = ids;
    }

    static int setBitField0(final DifferenceRecord message, final int bitField0) {
        return message.bitField0 = bitField0;
    }

    static Object getName(final DifferenceRecord message) {
        return message.name;
    }

    static List<Long> getIds(final DifferenceRecord message) {
        return message.ids;
    }
}
