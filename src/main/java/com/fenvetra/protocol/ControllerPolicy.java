/*
 * Holds an immutable protobuf message of four int64 fields and three nested PageList messages,
 * each tracked by one bit of bitField so that unset fields are neither reported by the has methods
 * nor serialized. The stream constructor fills the fields tag by tag, merges repeated copies of a
 * nested message and keeps unrecognized tags in unknownFields, while every parseFrom overload
 * delegates to PARSER. getSerializedSize caches its total, and writeTo calls it before writing the
 * set fields in field-number order followed by the unknown fields. Builders come from
 * RecordBuilder2, and the static setters let package code assign fields and the presence mask
 * directly.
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

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.rest.controller.ItemListOrBuilder;
import com.fenvetra.ee.rest.controller.PageList;
import com.fenvetra.ee.rest.controller.RepeatedItemsBuilder;

public final class ControllerPolicy extends GeneratedMessage implements RecordOrBuilder4 {

    /**
     * Shared parser behind every parseFrom and parseDelimitedFrom overload and getParserForType;
     * it is public and non-final, so assigning another parser here changes how all of them parse.
     */
    public static Parser<ControllerPolicy> PARSER = new FlowParser();
    /**
     * Shared empty instance, built with the no-init constructor and given defaults in the static
     * block below, which runs after PARSER's initializer because static initializers execute in
     * textual order.
     */
    private static final ControllerPolicy DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ControllerPolicy(true);
        DEFAULT_INSTANCE.initFields();
    }

    /**
     * Wire field numbers, matched to getters by number: 2 getStart, 3 getCreated, 4 getUpdated, 5
     * getEnd, 6 getOwner, 7 getMeta, 8 getDeadline.
     */
    public static final int START_FIELD_NUMBER = 2;
    public static final int CREATED_FIELD_NUMBER = 3;
    public static final int SECOND_FIELD_NUMBER = 4;
    public static final int END_FIELD_NUMBER = 5;
    public static final int OWNER_FIELD_NUMBER = 6;
    public static final int META_FIELD_NUMBER = 7;
    public static final int DEADLINE_FIELD_NUMBER = 8;
    private static final long serialVersionUID = 0L;

    /**
     * Tags the parser did not recognize, kept so writeTo can emit them again after the known
     * fields.
     */
    private final UnknownFieldSet unknownFields;
    /**
     * Presence mask: bit 1 startTime, 2 first, 4 second, 8 windowSize, 16 offset, 32 third, 64
     * pageSize; each has method and each branch of writeTo and getSerializedSize tests one of
     * these bits.
     */
    private int bitField;
    private long startTime;
    private PageList first;
    private PageList second;
    private long windowSize;
    private long offset;
    private PageList third;
    private long pageSize;
    /**
     * -1 means not yet computed; isInitialized stores 1 on its first call.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Cached byte count from getSerializedSize, -1 until computed; the static setters leave it
     * untouched, so any set must happen before the first size computation for the cache to match
     * the fields.
     */
    private int memoizedSerializedSize = -1;

    /**
     * Keeps the builder's unknown fields; initFields is not called on this path.
     */
    private ControllerPolicy(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Called only from the static block to make DEFAULT_INSTANCE; it starts with an empty
     * unknown-field set and relies on that block to call initFields.
     */
    private ControllerPolicy(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static ControllerPolicy getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public ControllerPolicy getDefault() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    private ControllerPolicy(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        // The flag is read once per parse; when it is zero, each tag handler below ends with
        // continue, so the loop goes on to the next tag.
        int flowFlag = AgentState.flag;
        // Defaults are set first so fields absent from the stream read as zero or an empty
        // PageList.
        initFields();
        UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            do {
                // done is set by tag 0 or by an unknown field the parser declines; returning here
                // still runs finally, which stores the collected unknown fields.
                if (done) {
                    return;
                }
                int readTag = codedInputStream.readTag();
                // each break leaves its block; the handler for that tag follows the block
                readPageSize: {
                    readThird: {
                        readOffset: {
                            readWindowSize: {
                                readSecond: {
                                    readFirst: {
                                        readStartTime: {
                                            // Tags are (field number << 3) | wire type: 16 is
                                            // field 2 as a varint, 26 field 3 length-delimited, 34
                                            // field 4, 40 field 5 varint, 48 field 6, 58 field 7,
                                            // 64 field 8.
                                            switch (readTag) {
                                                case 0:
                                                    done = true;
                                                    if (flowFlag != 0) {
                                                        break;
                                                    }
                                                    continue;
                                                case 16:
                                                    break readStartTime;
                                                case 26:
                                                    break readFirst;
                                                case 34:
                                                    break readSecond;
                                                case 40:
                                                    break readWindowSize;
                                                case 48:
                                                    break readOffset;
                                                case 58:
                                                    break readThird;
                                                case 64:
                                                    break readPageSize;
                                                // Unmatched tags fall out of the switch to
                                                // parseUnknownField.
                                                default:
                                                    break;
                                            }
                                            // Stores the unrecognized field in newBuilder; a false
                                            // result, such as for an end-group tag, ends parsing.
                                            if (parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                                                continue;
                                            }
                                            done = true;
                                            if (flowFlag == 0) {
                                                continue;
                                            }
                                        }
                                        // Field 2: presence bit 1 is set, then the int64 is read
                                        // into startTime.
                                        this.bitField |= 1;
                                        this.startTime = codedInputStream.readInt64();
                                        if (flowFlag == 0) {
                                            continue;
                                        }
                                    }
                                    // A nested message seen again is merged rather than replaced:
                                    // the earlier value becomes a builder, the new copy is merged
                                    // into it and buildPartial yields the result; e.g. if field 3
                                    // appears twice, the second copy is merged onto the first.
                                    RepeatedItemsBuilder builder = null;
                                    if ((this.bitField & 2) == 2) {
                                        builder = this.first.toBuilderInternal();
                                    }
                                    this.first = (PageList) codedInputStream.readMessage(PageList.PARSER, extensionRegistryLite);
                                    if (builder != null) {
                                        builder.mergeOther(this.first);
                                        this.first = builder.buildPartial();
                                    }
                                    this.bitField |= 2;
                                    if (flowFlag == 0) {
                                        continue;
                                    }
                                }
                                // Field 4 gets the same merge, guarded by bit 4.
                                RepeatedItemsBuilder builder = null;
                                if ((this.bitField & 4) == 4) {
                                    builder = this.second.toBuilderInternal();
                                }
                                this.second = (PageList) codedInputStream.readMessage(PageList.PARSER, extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeOther(this.second);
                                    this.second = builder.buildPartial();
                                }
                                this.bitField |= 4;
                                if (flowFlag == 0) {
                                    continue;
                                }
                            }
                            // Field 5 sets bit 8 before reading, so if readInt64 throws, the
                            // unfinished message already reports the field as present.
                            this.bitField |= 8;
                            this.windowSize = codedInputStream.readInt64();
                            if (flowFlag == 0) {
                                continue;
                            }
                        }
                        this.bitField |= 16;
                        this.offset = codedInputStream.readInt64();
                        if (flowFlag == 0) {
                            continue;
                        }
                    }
                    // Field 7 is merged the same way under bit 32.
                    RepeatedItemsBuilder builder = null;
                    if ((this.bitField & 32) == 32) {
                        builder = this.third.toBuilderInternal();
                    }
                    this.third = (PageList) codedInputStream.readMessage(PageList.PARSER, extensionRegistryLite);
                    if (builder != null) {
                        builder.mergeOther(this.third);
                        this.third = builder.buildPartial();
                    }
                    this.bitField |= 32;
                    if (flowFlag == 0) {
                        continue;
                    }
                }
                // Field 8 (tag 64) sets bit 64 and reads pageSize.
                this.bitField |= 64;
                this.pageSize = codedInputStream.readInt64();
            } while (flowFlag == 0);
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so callers can inspect what was read before the
            // failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e2) {
            // Other I/O errors are wrapped in the protobuf exception type carrying the same
            // partial message.
            throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, so the unknown fields gathered so far are kept
            // either way.
            this.unknownFields = newBuilder.build();
            makeExtensionsImmutable();
        }
    }

    ControllerPolicy(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, BuilderMarker builderMarker2) throws InvalidProtocolBufferException {
        this(codedInputStream, extensionRegistryLite);
    }

    ControllerPolicy(GeneratedMessage.Builder builder, BuilderMarker builderMarker2) {
        this(builder);
    }

    /**
     * Exposes GeneratedMessage's alwaysUseFieldBuilders flag to package code.
     */
    static boolean useFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    /**
     * Writes the field without touching bitField, so hasStart stays unchanged until setBitField
     * supplies bit 1; the other field setters below behave the same with their own bits.
     */
    static long setStartTime(ControllerPolicy controllerPolicy, long j) {
        controllerPolicy.startTime = j;
        return j;
    }

    static PageList setFirst(ControllerPolicy controllerPolicy, PageList pageList) {
        controllerPolicy.first = pageList;
        return pageList;
    }

    static PageList setSecond(ControllerPolicy controllerPolicy, PageList pageList) {
        controllerPolicy.second = pageList;
        return pageList;
    }

    static long setWindowSize(ControllerPolicy controllerPolicy, long j) {
        controllerPolicy.windowSize = j;
        return j;
    }

    static long setOffset(ControllerPolicy controllerPolicy, long j) {
        controllerPolicy.offset = j;
        return j;
    }

    static PageList setThird(ControllerPolicy controllerPolicy, PageList pageList) {
        controllerPolicy.third = pageList;
        return pageList;
    }

    static long setPageSize(ControllerPolicy controllerPolicy, long j) {
        controllerPolicy.pageSize = j;
        return j;
    }

    /**
     * Replaces the whole mask rather than OR-ing bits in, so the caller passes every presence bit
     * at once; e.g. 1 | 8 = 9 marks only startTime and windowSize as set.
     */
    static int setBitField(ControllerPolicy controllerPolicy, int bitField) {
        controllerPolicy.bitField = bitField;
        return bitField;
    }

    /**
     * Each parse overload delegates to PARSER and casts its result.
     */
    public static ControllerPolicy parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (ControllerPolicy) PARSER.parseFrom(byteString);
    }

    public static ControllerPolicy parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ControllerPolicy) PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static ControllerPolicy parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (ControllerPolicy) PARSER.parseFrom(codedInputStream);
    }

    public static ControllerPolicy parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (ControllerPolicy) PARSER.parseFrom(codedInputStream, extensionRegistryLite);
    }

    public static ControllerPolicy parseFrom(InputStream inputStream) throws IOException {
        return (ControllerPolicy) PARSER.parseFrom(inputStream);
    }

    public static ControllerPolicy parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (ControllerPolicy) PARSER.parseFrom(inputStream, extensionRegistryLite);
    }

    /**
     * The delimited forms read a varint length prefix first, so several messages can follow one
     * another in one stream.
     */
    public static ControllerPolicy parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (ControllerPolicy) PARSER.parseDelimitedFrom(inputStream);
    }

    public static ControllerPolicy parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (ControllerPolicy) PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
    }

    public static ControllerPolicy parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (ControllerPolicy) PARSER.parseFrom(bArr);
    }

    public static ControllerPolicy parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ControllerPolicy) PARSER.parseFrom(bArr, extensionRegistryLite);
    }

    public static RecordBuilder2 newBuilder() {
        return RecordBuilder2.newBuilder();
    }

    public static final Descriptors.Descriptor getMessageDescriptor() {
        return ProtoDescriptors4.getControllerPolicyDescriptor();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the descriptor's field accessors to this class and RecordBuilder2 for reflective
        // access; ensureFieldAccessorsInitialized does the binding once and returns the table.
        return ProtoDescriptors4.getControllerPolicyFieldAccessorTable().ensureFieldAccessorsInitialized(ControllerPolicy.class, RecordBuilder2.class);
    }

    /**
     * Zero for the int64 fields and the PageList default instance for each nested message;
     * presence bits are left clear.
     */
    private void initFields() {
        this.startTime = 0;
        this.first = PageList.getDefaultInstance();
        this.second = PageList.getDefaultInstance();
        this.windowSize = 0;
        this.offset = 0;
        this.third = PageList.getDefaultInstance();
        this.pageSize = 0;
    }

    /**
     * Copies the given message's fields into a fresh builder through mergeFromRecord.
     */
    public static RecordBuilder2 newBuilder(ControllerPolicy controllerPolicy) {
        return newBuilder().mergeFromRecord(controllerPolicy);
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Computes and caches the size first, so nested message sizes are ready when writeMessage
        // writes their length prefixes.
        getSerializedSize();
        if ((this.bitField & 1) == 1) {
            codedOutputStream.writeInt64(2, this.startTime);
        }
        if ((this.bitField & 2) == 2) {
            codedOutputStream.writeMessage(3, this.first);
        }
        if ((this.bitField & 4) == 4) {
            codedOutputStream.writeMessage(4, this.second);
        }
        if ((this.bitField & 8) == 8) {
            codedOutputStream.writeInt64(5, this.windowSize);
        }
        if ((this.bitField & 16) == 16) {
            codedOutputStream.writeInt64(6, this.offset);
        }
        if ((this.bitField & 32) == 32) {
            codedOutputStream.writeMessage(7, this.third);
        }
        if ((this.bitField & 64) == 64) {
            codedOutputStream.writeInt64(8, this.pageSize);
        }
        // Unknown fields go after all known ones, so tags the parser did not recognize survive a
        // round trip.
        getUnknownFields().writeTo(codedOutputStream);
    }

    public RecordBuilder2 getBuilderForType() {
        return newBuilder();
    }

    /**
     * Returns field 3's object regardless of bit 2, so hasCreated tells whether it was actually
     * set.
     */
    public PageList getCreated() {
        return this.first;
    }

    public ItemListOrBuilder getCreatedOrBuilder() {
        return this.first;
    }

    public boolean hasUpdated() {
        return (this.bitField & 4) == 4;
    }

    public PageList getUpdated() {
        return this.second;
    }

    public ItemListOrBuilder getUpdatedOrBuilder() {
        return this.second;
    }

    /**
     * Field 8, held in pageSize; getEnd below reads field 5 from windowSize and getOwner field 6
     * from offset.
     */
    public long getDeadline() {
        return this.pageSize;
    }

    public long getEnd() {
        return this.windowSize;
    }

    public PageList getMeta() {
        return this.third;
    }

    public ItemListOrBuilder getMetaOrBuilder() {
        return this.third;
    }

    public long getOwner() {
        return this.offset;
    }

    @Override
    public Parser<ControllerPolicy> getParserForType() {
        return PARSER;
    }

    @Override
    public int getSerializedSize() {
        // Returns the cached size when present; -1 means not computed.
        int i2 = this.memoizedSerializedSize;
        if (i2 != -1) {
            return i2;
        }
        // Adds only fields whose bit is set; e.g. with just startTime = 1, computeInt64Size(2, 1)
        // is one tag byte plus one varint byte, giving 2 plus the unknown fields' size.
        int computeInt64Size = (this.bitField & 1) == 1 ? 0 + CodedOutputStream.computeInt64Size(2, this.startTime) : 0;
        if ((this.bitField & 2) == 2) {
            computeInt64Size += CodedOutputStream.computeMessageSize(3, this.first);
        }
        if ((this.bitField & 4) == 4) {
            computeInt64Size += CodedOutputStream.computeMessageSize(4, this.second);
        }
        if ((this.bitField & 8) == 8) {
            computeInt64Size += CodedOutputStream.computeInt64Size(5, this.windowSize);
        }
        if ((this.bitField & 16) == 16) {
            computeInt64Size += CodedOutputStream.computeInt64Size(6, this.offset);
        }
        if ((this.bitField & 32) == 32) {
            computeInt64Size += CodedOutputStream.computeMessageSize(7, this.third);
        }
        if ((this.bitField & 64) == 64) {
            computeInt64Size += CodedOutputStream.computeInt64Size(8, this.pageSize);
        }
        i2 = computeInt64Size + getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = i2;
        return i2;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public long getStart() {
        return this.startTime;
    }

    public boolean hasCreated() {
        return (this.bitField & 2) == 2;
    }

    public boolean hasDeadline() {
        return (this.bitField & 64) == 64;
    }

    public boolean hasEnd() {
        return (this.bitField & 8) == 8;
    }

    public boolean hasMeta() {
        return (this.bitField & 32) == 32;
    }

    public boolean hasOwner() {
        return (this.bitField & 16) == 16;
    }

    public boolean hasStart() {
        return (this.bitField & 1) == 1;
    }

    @Override
    public final boolean isInitialized() {
        // No field is required, so the first call caches 1 and every call returns true.
        byte b = this.memoizedIsInitialized;
        if (b != (byte) -1) {
            return b == (byte) 1;
        } else {
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }
    }

    public RecordBuilder2 toRecordBuilder() {
        return newBuilder(this);
    }

    /**
     * Creates a builder attached to a parent builder, passing null as its second argument.
     */
    protected RecordBuilder2 createBuilder(GeneratedMessage.BuilderParent builderParent) {
        return new RecordBuilder2(builderParent, null);
    }

    @Override
    protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent builderParent) {
        return createBuilder(builderParent);
    }

    @Override
    public Message.Builder toBuilder() {
        // Returns a builder already holding this message's fields, via newBuilder(this).
        return toRecordBuilder();
    }

    @Override
    public Message.Builder newBuilderForType() {
        return getBuilderForType();
    }

    @Override
    public Message getDefaultInstanceForType() {
        return getDefault();
    }
}
