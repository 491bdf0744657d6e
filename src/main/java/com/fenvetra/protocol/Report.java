/*
 * Holds one immutable protocol-buffer message of thirteen fields, numbered 2 to 14. The fields are
 * longs, a bool, five UTF-8 text fields, two PageList sub-messages, a ProbeEvent sub-message, a
 * repeated long list and a repeated ProbeEvent list. The stream constructor decodes wire tags into
 * the private fields and records which singular fields arrived in the bitField0 presence mask;
 * writeTo and getSerializedSize read that same mask to decide what to emit. Text fields are stored
 * as either a String or a ByteString, and their getters convert between the two lazily.
 * Package-level static setters and raw getters let other classes in the package fill or read the
 * fields directly, and every static parse method delegates to PARSER.
 */
package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.rest.controller.ItemListOrBuilder;
import com.fenvetra.ee.rest.controller.PageList;
import com.fenvetra.ee.rest.controller.RepeatedItemsBuilder;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Report extends
        GeneratedMessage implements SessionOrBuilder3 {
    /**
     * Takes the builder's unknown fields, so tags this class doesn't recognise are kept and
     * written back out by writeTo.
     */
    private Report(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Called only by the static block to create DEFAULT_INSTANCE; fields stay unset until
     * initFields runs there.
     */
    private Report(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Shared empty message with every presence bit clear; getDefaultInstance, getDefaultReport and
     * getDefaultInstanceForType all return it.
     */
    private static final Report DEFAULT_INSTANCE;

    public static Report getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public Report getDefaultReport() {
        return DEFAULT_INSTANCE;
    }

    private final UnknownFieldSet unknownFields;

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    private Report(com.google.protobuf.CodedInputStream input,
                   com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Each case below ends its branch with a break only while this flag is zero, and the check
        // after the switch ends the loop when it is non-zero.
        int next = AgentState.controlFlag;
        initFields();
        // Records which repeated lists this parse has replaced with fresh ArrayLists: 0x20 for
        // values6 and 0x1000 for probeEvents14. It is separate from bitField0, so its 0x20 bit has
        // nothing to do with pageList7's presence bit.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFieldsBuilder =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag packs field number and wire type as (number << 3) | type. For example, 16
                // = (2 << 3) | 0 is field 2 as a varint, and 106 = (13 << 3) | 2 is field 13
                // length-delimited.
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the input, which ends the loop.
                    case 0:
                        done = true;
                        if (next == 0)
                            break;
                    // Unrecognised tags go into unknownFieldsBuilder; parseUnknownField returns
                    // false on an end-group tag, which also ends the loop.
                    default: {
                        if (!parseUnknownField(input, unknownFieldsBuilder,
                                extensionRegistry, tag)) {
                            done = true;
                        } else {
                            break;
                        }
                        if ((next == 0))
                            break;
                    }
                    // For scalar and text fields, a repeated occurrence of the tag overwrites the
                    // earlier value, so the last one wins; the presence bit is set either way.
                    case 16: {
                        bitField0 |= 0x00000001;
                        value2 = input.readInt64();
                        if ((next == 0))
                            break;
                    }
                    case 26: {
                        bitField0 |= 0x00000004;
                        // The bytes are kept undecoded here; getText3 turns them into a String on
                        // first use.
                        text3 = input.readBytes();
                        if ((next == 0))
                            break;
                    }
                    case 34: {
                        bitField0 |= 0x00000008;
                        text4 = input.readBytes();
                        if ((next == 0))
                            break;
                    }
                    case 42: {
                        // If field 5 was already read, the new occurrence is merged onto the
                        // earlier one rather than replacing it, as protobuf requires for singular
                        // message fields.
                        RepeatedItemsBuilder subBuilder = null;

                        if ((bitField0 & 0x00000010) == 0x00000010) {
                            subBuilder = pageList5.toBuilderInternal();
                        }
                        pageList5 = input.readMessage(
                                PageList.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(pageList5);
                            pageList5 = subBuilder.buildPartial();
                        }
                        bitField0 |= 0x00000010;

                        if ((next == 0))
                            break;
                    }
                    // Unpacked form of field 6, with one tag per element. The list is created on
                    // the first element because initFields left it as the immutable empty list.
                    case 48: {
                        if ((mutable_bitField0_ & 0x00000020) != 0x00000020) {
                            values6 = new ArrayList<Long>();
                            mutable_bitField0_ |= 0x00000020;
                        }
                        values6.add(input.readInt64());
                        if ((next == 0))
                            break;
                    }
                    case 50: {
                        // packed encoding of field 6
                        int length = input.readRawVarint32();
                        // pushLimit confines reads to the packed run's byte length so the loop
                        // stops at its end, and popLimit restores the outer limit. An empty run
                        // leaves the list untouched.
                        int limit = input.pushLimit(length);
                        if ((mutable_bitField0_ & 0x00000020) != 0x00000020 && input.getBytesUntilLimit() > 0) {
                            values6 = new ArrayList<Long>();
                            mutable_bitField0_ |= 0x00000020;
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            values6.add(input.readInt64());

                            if ((next != 0))
                                break;
                        }
                        input.popLimit(limit);

                        if ((next == 0))
                            break;
                    }
                    // Same merge-on-repeat handling as field 5, using presence bit 0x20.
                    case 58: {
                        RepeatedItemsBuilder subBuilder = null;
                        if ((bitField0 & 0x00000020) == 0x00000020) {
                            subBuilder = pageList7.toBuilderInternal();
                        }
                        pageList7 = input.readMessage(
                                PageList.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(pageList7);
                            pageList7 = subBuilder.buildPartial();
                        }
                        bitField0 |= 0x00000020;

                        if ((next == 0))
                            break;
                    }
                    case 64: {
                        bitField0 |= 0x00000040;
                        flag8 = input.readBool();
                        if ((next == 0))
                            break;
                    }
                    case 72: {
                        bitField0 |= 0x00000080;
                        value9 = input.readInt64();
                        if ((next == 0))
                            break;
                    }
                    case 82: {
                        bitField0 |= 0x00000100;
                        text10 = input.readBytes();
                        if ((next == 0))
                            break;
                    }
                    case 90: {
                        bitField0 |= 0x00000200;
                        text11 = input.readBytes();
                        if ((next == 0))
                            break;
                    }
                    // Same merge-on-repeat handling for field 12, through ProbeEvent's builder and
                    // presence bit 0x400.
                    case 98: {
                        RecordBuilder8 subBuilder = null;
                        if ((bitField0 & 0x00000400) == 0x00000400) {
                            subBuilder = probeEvent12.toBuilder();
                        }
                        probeEvent12 = input.readMessage(
                                ProbeEvent.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(probeEvent12);
                            probeEvent12 = subBuilder.buildPartial();
                        }
                        bitField0 |= 0x00000400;

                        if ((next == 0))
                            break;
                    }
                    // Field 13 uses presence bit 0x2, out of field-number order; hasText13,
                    // writeTo and getSerializedSize test the same bit.
                    case 106: {
                        bitField0 |= 0x00000002;
                        text13 = input.readBytes();
                        if ((next == 0))
                            break;
                    }
                    // Each tag 114 appends one parsed ProbeEvent; elements of this repeated field
                    // are never merged with each other.
                    case 114: {
                        if ((mutable_bitField0_ & 0x00001000) != 0x00001000) {
                            probeEvents14 = new ArrayList<ProbeEvent>();
                            mutable_bitField0_ |= 0x00001000;
                        }
                        probeEvents14.add(input.readMessage(ProbeEvent.PARSER, extensionRegistry));
                        if ((next == 0))
                            break;
                    }
                }
                if ((next != 0))
                    break;
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching this partly built message lets a caller inspect what was read before the
            // error.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Other I/O errors are rethrown as InvalidProtocolBufferException, so callers catch
            // one exception type.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // The finally block runs on success and on failure, so filled lists are frozen and
            // unknown fields stored before the object escapes. Lists still at their initFields
            // default stay the shared empty list.
            if ((mutable_bitField0_ & 0x00000020) == 0x00000020) {
                values6 = Collections.unmodifiableList(values6);
            }
            if ((mutable_bitField0_ & 0x00001000) == 0x00001000) {
                probeEvents14 = Collections.unmodifiableList(probeEvents14);
            }
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors4.getReportDescriptor();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the reflection accessor table to Report and RecordBuilder3 on first use;
        // GeneratedMessage's reflective field access relies on it.
        return ProtoDescriptors4.getReportFieldAccessorTable()
                .ensureFieldAccessorsInitialized(
                        Report.class, RecordBuilder3.class);
    }

    /**
     * Every static parseFrom and parseDelimitedFrom method below delegates to this parser.
     */
    public static Parser<Report> PARSER = new FirstMessageParser();

    @Override
    public Parser<Report> getParserForType() {
        return PARSER;
    }

    /**
     * Presence mask with one bit per singular field: 0x1 value2, 0x2 text13, 0x4 text3, 0x8 text4,
     * 0x10 pageList5, 0x20 pageList7, 0x40 flag8, 0x80 value9, 0x100 text10, 0x200 text11, 0x400
     * probeEvent12. Repeated fields have no bit; their size shows whether they are present.
     */
    private int bitField0;
    public static final int VALUE2_FIELD_NUMBER = 2;

    private long value2;

    public boolean hasValue2() {
        return ((bitField0 & 0x00000001) == 0x00000001);
    }

    /**
     * Returns 0 when absent, because initFields sets 0; use hasValue2 to tell an absent value from
     * a zero one.
     */
    public long getValue2() {
        return value2;
    }

    public static final int TEXT13_FIELD_NUMBER = 13;

    /**
     * Holds either a String or a ByteString; the getters convert between the two and cache the
     * result in this field.
     */
    private Object text13;

    public boolean hasText13() {
        return ((bitField0 & 0x00000002) == 0x00000002);
    }

    /**
     * Decodes stored bytes as UTF-8, replacing them with the String only if they are valid UTF-8.
     * Invalid input therefore keeps its exact bytes for getText13Bytes and writeTo, while each
     * getText13 call decodes them again with replacement characters.
     */
    public String getText13() {
        Object ref = text13;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                text13 = s;
            }
            return s;
        }
    }

    /**
     * Encodes a stored String as UTF-8 and caches the ByteString in its place, so serialization
     * doesn't encode it again.
     */
    public ByteString getText13Bytes() {
        Object ref = text13;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            text13 = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int TEXT3_FIELD_NUMBER = 3;

    private Object text3;

    public boolean hasText3() {
        return ((bitField0 & 0x00000004) == 0x00000004);
    }

    /**
     * Same lazy decode-and-cache rule as getText13, applied to field 3.
     */
    public String getText3() {
        Object ref = text3;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                text3 = s;
            }
            return s;
        }
    }

    /**
     * Same encode-and-cache rule as getText13Bytes, applied to field 3.
     */
    public ByteString getText3Bytes() {
        Object ref = text3;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            text3 = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int TEXT4_FIELD_NUMBER = 4;

    private Object text4;

    public boolean hasText4() {
        return ((bitField0 & 0x00000008) == 0x00000008);
    }

    public String getText4() {
        Object ref = text4;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                text4 = s;
            }
            return s;
        }
    }

    public ByteString getText4Bytes() {
        Object ref = text4;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            text4 = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int PAGE_LIST5_FIELD_NUMBER = 5;

    private PageList pageList5;

    public boolean hasPageList5() {
        return ((bitField0 & 0x00000010) == 0x00000010);
    }

    /**
     * Never null after construction, since initFields installs the default PageList; an absent
     * field returns that empty instance.
     */
    public PageList getPageList5() {
        return pageList5;
    }

    /**
     * Returns the same object as getPageList5; a built message serves as its own read-only view.
     */
    public ItemListOrBuilder getPageList5OrBuilder() {
        return pageList5;
    }

    public static final int VALUES6_FIELD_NUMBER = 6;

    /**
     * After parsing this is either an unmodifiable list (see the finally block) or the shared
     * empty list, and getValues6List returns it as is.
     */
    private List<Long> values6;

    public List<Long>
    getValues6List() {
        return values6;
    }

    public int getValues6Count() {
        return values6.size();
    }

    /**
     * Unboxes the stored Long; an index outside 0 to count minus 1 throws
     * IndexOutOfBoundsException.
     */
    public long getValues6(int index) {
        return values6.get(index);
    }

    public static final int PAGE_LIST7_FIELD_NUMBER = 7;

    private PageList pageList7;

    public boolean hasPageList7() {
        return ((bitField0 & 0x00000020) == 0x00000020);
    }

    public PageList getPageList7() {
        return pageList7;
    }

    public ItemListOrBuilder getPageList7OrBuilder() {
        return pageList7;
    }

    public static final int FLAG8_FIELD_NUMBER = 8;

    private boolean flag8;

    public boolean hasFlag8() {
        return ((bitField0 & 0x00000040) == 0x00000040);
    }

    public boolean getFlag8() {
        return flag8;
    }

    public static final int VALUE9_FIELD_NUMBER = 9;

    private long value9;

    public boolean hasValue9() {
        return ((bitField0 & 0x00000080) == 0x00000080);
    }

    public long getValue9() {
        return value9;
    }

    public static final int TEXT10_FIELD_NUMBER = 10;

    private Object text10;

    public boolean hasText10() {
        return ((bitField0 & 0x00000100) == 0x00000100);
    }

    public String getText10() {
        Object ref = text10;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                text10 = s;
            }
            return s;
        }
    }

    public ByteString getText10Bytes() {
        Object ref = text10;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            text10 = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int TEXT11_FIELD_NUMBER = 11;

    private Object text11;

    public boolean hasText11() {
        return ((bitField0 & 0x00000200) == 0x00000200);
    }

    public String getText11() {
        Object ref = text11;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                text11 = s;
            }
            return s;
        }
    }

    public ByteString getText11Bytes() {
        Object ref = text11;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            text11 = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int PROBE_EVENT12_FIELD_NUMBER = 12;

    private ProbeEvent probeEvent12;

    public boolean hasProbeEvent12() {
        return ((bitField0 & 0x00000400) == 0x00000400);
    }

    public ProbeEvent getProbeEvent12() {
        return probeEvent12;
    }

    public LocationRecordOrBuilder getProbeEvent12OrBuilder() {
        return probeEvent12;
    }

    public static final int PROBE_EVENTS14_FIELD_NUMBER = 14;

    /**
     * Same rules as values6: unmodifiable after parsing, or the shared empty list when nothing was
     * read.
     */
    private List<ProbeEvent> probeEvents14;

    public List<ProbeEvent> getProbeEvents14List() {
        return probeEvents14;
    }

    public List<? extends LocationRecordOrBuilder>
    getProbeEvents14OrBuilderList() {
        return probeEvents14;
    }

    public int getProbeEvents14Count() {
        return probeEvents14.size();
    }

    public ProbeEvent getProbeEvents14(int index) {
        return probeEvents14.get(index);
    }

    public LocationRecordOrBuilder getProbeEvents14OrBuilder(int index) {
        return probeEvents14.get(index);
    }

    /**
     * Sets every field to its protobuf default but leaves bitField0 alone, so each has method
     * still reports false until a field is parsed or its bit is set.
     */
    private void initFields() {
        value2 = 0L;
        text13 = "";
        text3 = "";
        text4 = "";
        pageList5 = PageList.getDefaultInstance();
        values6 = Collections.emptyList();
        pageList7 = PageList.getDefaultInstance();
        flag8 = false;
        value9 = 0L;
        text10 = "";
        text11 = "";
        probeEvent12 = ProbeEvent.getDefaultInstance();
        probeEvents14 = Collections.emptyList();
    }

    /**
     * -1 means not yet computed, 1 means true, 0 means false.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Report checks no required fields and none of its sub-messages, so the answer is always true;
     * it is cached after the first call.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws IOException {
        int next = AgentState.controlFlag;
        // Computes and caches the message size before any bytes are written; the length prefixes
        // for the sub-messages written by writeMessage depend on these sizes.
        getSerializedSize();
        // Fields are written in field-number order, so text13 comes near the end even though it
        // has a low presence bit.
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            output.writeInt64(2, value2);
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
            output.writeBytes(3, getText3Bytes());
        }
        if (((bitField0 & 0x00000008) == 0x00000008)) {
            output.writeBytes(4, getText4Bytes());
        }
        if (((bitField0 & 0x00000010) == 0x00000010)) {
            output.writeMessage(5, pageList5);
        }
        // Field 6 is written unpacked, one tag per element, which matches the one tag byte per
        // element counted in getSerializedSize.
        for (int i = 0; i < values6.size(); i++) {
            output.writeInt64(6, values6.get(i));
            if ((next != 0))
                break;
        }
        if (((bitField0 & 0x00000020) == 0x00000020)) {
            output.writeMessage(7, pageList7);
        }
        if (((bitField0 & 0x00000040) == 0x00000040)) {
            output.writeBool(8, flag8);
        }
        if (((bitField0 & 0x00000080) == 0x00000080)) {
            output.writeInt64(9, value9);
        }
        if (((bitField0 & 0x00000100) == 0x00000100)) {
            output.writeBytes(10, getText10Bytes());
        }
        if (((bitField0 & 0x00000200) == 0x00000200)) {
            output.writeBytes(11, getText11Bytes());
        }
        if (((bitField0 & 0x00000400) == 0x00000400)) {
            output.writeMessage(12, probeEvent12);
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            output.writeBytes(13, getText13Bytes());
        }
        for (int i = 0; i < probeEvents14.size(); i++) {
            output.writeMessage(14, probeEvents14.get(i));
            if ((next != 0))
                break;
        }
        // Unknown fields kept from parsing are written last, unchanged.
        getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize() {
        int next = AgentState.controlFlag;
        // Returns the cached size when there is one. Nothing in this class clears the cache, so
        // changes made through the static setters after the first call are not reflected in it.
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;
        size = 0;
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(2, value2);
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(3, getText3Bytes());
        }
        if (((bitField0 & 0x00000008) == 0x00000008)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(4, getText4Bytes());
        }
        if (((bitField0 & 0x00000010) == 0x00000010)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(5, pageList5);
        }
        {
            // Example: values6 = [1, 300] gives 1 + 2 = 3 varint bytes, plus one tag byte per
            // element (tag 48 fits in one byte), for 5 bytes in all. A negative long always takes
            // 10 bytes as a varint.
            int dataSize = 0;
            for (int i = 0; i < values6.size(); i++) {
                dataSize += com.google.protobuf.CodedOutputStream
                        .computeInt64SizeNoTag(values6.get(i));
                if ((next != 0))
                    break;
            }
            size += dataSize;
            // Adds one byte per element for its tag; this holds because tag 48 is below 128.
            size += 1 * getValues6List().size();
        }
        if (((bitField0 & 0x00000020) == 0x00000020)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(7, pageList7);
        }
        if (((bitField0 & 0x00000040) == 0x00000040)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBoolSize(8, flag8);
        }
        if (((bitField0 & 0x00000080) == 0x00000080)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(9, value9);
        }
        if (((bitField0 & 0x00000100) == 0x00000100)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(10, getText10Bytes());
        }
        if (((bitField0 & 0x00000200) == 0x00000200)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(11, getText11Bytes());
        }
        if (((bitField0 & 0x00000400) == 0x00000400)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(12, probeEvent12);
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(13, getText13Bytes());
        }
        for (int i = 0; i < probeEvents14.size(); i++) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(14, probeEvents14.get(i));
            if ((next != 0))
                break;
        }
        // Unknown fields count toward the size because writeTo emits them too.
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;

    @Override
    protected Object writeReplace()
            throws ObjectStreamException {
        // Java serialization goes through the inherited writeReplace rather than writing these
        // fields directly.
        return super.writeReplace();
    }

    public static Report parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Report parseFrom(
            ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Report parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Report parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Report parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return PARSER.parseFrom(input);
    }

    public static Report parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * The delimited forms first read a varint length prefix, so they read messages written one
     * after another with writeDelimitedTo.
     */
    public static Report parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static Report parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Report parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return PARSER.parseFrom(input);
    }

    public static Report parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static RecordBuilder3 newBuilder() {
        return RecordBuilder3.createBuilder();
    }

    public RecordBuilder3 newReportBuilder() {
        return newBuilder();
    }

    public static RecordBuilder3 newBuilder(
            Report prototype) {
        // Starts from an empty builder and merges in the prototype's fields, so the result can be
        // edited without touching the prototype.
        return newBuilder().mergeFrom(prototype);
    }

    public RecordBuilder3 toReportBuilder() {
        return newBuilder(this);
    }

    /**
     * Creates a builder attached to parent, used when this message is edited as a nested field
     * inside another builder.
     */
    protected RecordBuilder3 newChildBuilder(
            BuilderParent parent) {
        RecordBuilder3 builder = new RecordBuilder3(parent, null);
        return builder;
    }

    @Override
    protected Message.Builder newBuilderForType(
            BuilderParent parent) {
        return newChildBuilder(parent);
    }

    @Override
    public Message.Builder toBuilder() {
        return toReportBuilder();
    }

    @Override
    public Message.Builder newBuilderForType() {
        return newReportBuilder();
    }

    @Override
    public Message getDefaultInstanceForType() {
        return getDefaultReport();
    }

    static {
        // Built with the constructor that parses nothing, then filled with defaults; bitField0
        // stays 0, so no field reports present.
        DEFAULT_INSTANCE = new Report(true);
        DEFAULT_INSTANCE.initFields();
    }

    Report(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry,
            BuilderMarker marker)
            throws InvalidProtocolBufferException {
        // Gives the package access to the private stream constructor; the BuilderMarker argument
        // only selects this overload and is otherwise unused.
        this(input, extensionRegistry);
    }

    static boolean fieldBuildersEnabled() {
        // Both this and alwaysUsesFieldBuilders return the flag inherited from GeneratedMessage.
        return alwaysUseFieldBuilders;
    }

    static boolean alwaysUsesFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    Report(
            GeneratedMessage.Builder builder,
            BuilderMarker marker) {
        // Gives the package access to the private builder constructor; the marker argument is
        // unused.
        this(builder);
    }

    static boolean setFlag8(Report report, boolean next) {
        // Each static setter assigns one field directly and returns the value assigned. None of
        // them updates bitField0, so presence must be set separately through setBitField0, and
        // none clears memoizedSerializedSize.
        return report.flag8 = next;
    }

    static long setValue2(Report report, long next) {
        return report.value2 = next;
    }

    static long setValue9(Report report, long next) {
        return report.value9 = next;
    }

    static int setBitField0(Report report, int next) {
        // Replaces the whole presence mask, so pass the full mask with every bit that should be
        // set, not a single bit.
        return report.bitField0 = next;
    }

    static PageList setPageList5(Report report, PageList next) {
        return report.pageList5 = next;
    }

    static List setValues6(Report report, List next) {
        // Stores the list exactly as given; unlike the parse path, nothing here makes it
        // unmodifiable.
        return report.values6 = next;
    }

    static PageList setPageList7(Report report, PageList next) {
        return report.pageList7 = next;
    }

    static ProbeEvent setProbeEvent12(Report report, ProbeEvent next) {
        return report.probeEvent12 = next;
    }

    static Object setText13(Report report, Object next) {
        // Accepts either a String or a ByteString. The text getters cast anything that isn't a
        // String to ByteString, so a value of any other type makes them throw ClassCastException.
        return report.text13 = next;
    }

    static Object setText3(Report report, Object next) {
        return report.text3 = next;
    }

    static Object setText4(Report report, Object next) {
        return report.text4 = next;
    }

    static Object setText10(Report report, Object next) {
        return report.text10 = next;
    }

    static Object setText11(Report report, Object next) {
        return report.text11 = next;
    }

    static List setProbeEvents14(Report report,
                  List next) {
        return report.probeEvents14 = next;
    }

    static Object getRawText13(Report report) {
        // Each raw getter returns the stored object without converting or caching, so the caller
        // sees whichever form, String or ByteString, is currently held.
        return report.text13;
    }

    static Object getRawText3(Report report) {
        return report.text3;
    }

    static Object getRawText4(Report report) {
        return report.text4;
    }

    static List getRawValues6(Report report) {
        return report.values6;
    }

    static Object getRawText10(Report report) {
        return report.text10;
    }

    static Object getRawText11(Report report) {
        return report.text11;
    }

    static List getRawProbeEvents14(Report report) {
        return report.probeEvents14;
    }
}
