/*
 * Holds a protobuf message with three repeated message fields: field 1 of CallRecord, field 2 of
 * LabeledStringsMessage and field 3 of KeyValueMessage, plus any unknown fields read off the wire.
 * The static PARSER builds instances, and the CodedInputStream constructor fills the lists tag by
 * tag and then wraps them. Pairs of getters share each list. isInitialized and getSerializedSize
 * cache their results in per-instance fields, and writeTo asks for the size before writing.
 * Builders come from ReportBatchBuilder, and static package hooks let other classes read or
 * replace the three lists.
 */
package com.appdynamics.rest.api;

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

public final class MetricsBatch extends GeneratedMessage implements ConfigurationOrBuilder {
    private static final long serialVersionUID = 0;
    /**
     * Assigned once in the static initializer; every parseFrom and parseDelimitedFrom overload
     * delegates to it.
     */
    public static Parser<MetricsBatch> PARSER;
    /**
     * Each field number combined with wire type 2 (length-delimited) gives a tag the parsing
     * constructor switches on: (1<<3)|2 = 10, (2<<3)|2 = 18, (3<<3)|2 = 26.
     */
    public static final int ITEMS_FIELD_NUMBER = 1;
    public static final int GROUPS_FIELD_NUMBER = 2;
    public static final int RECORDS_FIELD_NUMBER = 3;
    /**
     * Built in the static initializer with all three lists empty; returned by defaultInstance,
     * peekDefaultInstance and getDefaultInstanceForType.
     */
    private static final MetricsBatch defaultInstance;
    private final UnknownFieldSet unknownFields;
    private List<CallRecord> items;
    private List<LabeledStringsMessage> groups;
    private List<KeyValueMessage> records;
    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means false, 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Cache for getSerializedSize; -1 means not yet computed.
     */
    private int memoizedSerializedSize = -1;

    /**
     * Takes only the builder's unknown fields, so the three lists stay null here until assigned
     * through setItemList, setGroupList and setRecordList.
     */
    private MetricsBatch(GeneratedMessage.Builder<?> builder) {
        super((GeneratedMessage.Builder) builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used for the default instance; the static initializer then calls initFields so its lists are
     * empty rather than null.
     */
    private MetricsBatch(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static MetricsBatch defaultInstance() {
        return defaultInstance;
    }

    public MetricsBatch peekDefaultInstance() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until tag 0 or until parseUnknownField returns false. Tags 10, 18 and 26 leave
     * the matching labeled block and fall into the code for that list, so one message is appended
     * per occurrence, in wire order. Any other tag is kept in the unknown-field builder.
     */
    private MetricsBatch(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        super();
        // Snapshot of AgentState.loopBreak; when it is true, each loop in this method runs at most
        // one pass.
        boolean loopBreak = false;
        if (AgentState.loopBreak) {
            loopBreak = true;
        }
        initFields();
        // Bits 1, 2 and 4 record whether items, groups or records got a fresh ArrayList during
        // this parse, so only the first occurrence allocates and the finally block knows which
        // lists to wrap.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFieldSetBuilder = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            do {
                if (done) {
                    return;
                }
                int tag = input.readTag();
                readRecords:
                {
                    readGroups:
                    {
                        readItems:
                        {
                            switch (tag) {
                                case 0:
                                    // tag 0 marks the end of the input
                                    done = true;
                                    if (!loopBreak) {
                                        continue;
                                    }
                                    break;
                                case 10:
                                    break readItems;
                                case 18:
                                    break readGroups;
                                case 26:
                                    break readRecords;
                                default:
                                    break;
                            }
                            // A false result ends the loop the same way tag 0 does.
                            if (parseUnknownField(input, unknownFieldSetBuilder, extensionRegistry, tag)) {
                                continue;
                            }
                            done = true;
                            if (!loopBreak) {
                                continue;
                            }
                        }
                        // Example: two field-1 entries allocate the list on the first and set bit
                        // 1, so the second appends to that same list.
                        if ((mutable_bitField0_ & 1) != 1) {
                            this.items = new ArrayList();
                            mutable_bitField0_ |= 1;
                        }
                        // readMessage reads a length prefix and parses exactly that many bytes
                        // with CallRecord.PARSER.
                        this.items.add(input.readMessage(CallRecord.PARSER, extensionRegistry));
                        if (!loopBreak) {
                            continue;
                        }
                    }
                    if ((mutable_bitField0_ & 2) != 2) {
                        this.groups = new ArrayList();
                        mutable_bitField0_ |= 2;
                    }
                    this.groups.add(input.readMessage(LabeledStringsMessage.PARSER, extensionRegistry));
                    if (!loopBreak) {
                        continue;
                    }
                }
                if ((mutable_bitField0_ & 4) != 4) {
                    this.records = new ArrayList();
                    mutable_bitField0_ |= 4;
                }
                this.records.add(input.readMessage(KeyValueMessage.PARSER, extensionRegistry));
            } while (!loopBreak);
        } catch (InvalidProtocolBufferException e) {
            // Attaching this partly filled instance lets callers reach the fields parsed before
            // the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e2) {
            // Other I/O errors are rewrapped so this constructor only throws
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure; lists not allocated here keep the shared empty lists
            // from initFields.
            if ((mutable_bitField0_ & 1) == 1) {
                this.items = Collections.unmodifiableList(this.items);
            }
            if ((mutable_bitField0_ & 2) == 2) {
                this.groups = Collections.unmodifiableList(this.groups);
            }
            if ((mutable_bitField0_ & 4) == 4) {
                this.records = Collections.unmodifiableList(this.records);
            }
            // Unknown fields collected so far are kept even when parsing failed.
            this.unknownFields = unknownFieldSetBuilder.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors.getDescriptor19();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds reflective field access for this class and ReportBatchBuilder on first use.
        return ProtoDescriptors.getAccessorTable19().ensureFieldAccessorsInitialized(MetricsBatch.class, ReportBatchBuilder.class);
    }

    public Parser<MetricsBatch> getParserForType() {
        return PARSER;
    }

    /**
     * getRulesList and getFiltersList return the same items list; on a parsed instance it is
     * either wrapped unmodifiable or the empty list, so adding to it throws
     * UnsupportedOperationException.
     */
    public List<CallRecord> getRulesList() {
        return this.items;
    }

    public List<? extends CallRecordOrBuilder> getFiltersList() {
        return this.items;
    }

    public int getRulesCount() {
        return this.items.size();
    }

    /**
     * An index outside 0 to getRulesCount() - 1 throws IndexOutOfBoundsException from the list.
     */
    public CallRecord getRules(int index) {
        return this.items.get(index);
    }

    public CallRecordOrBuilder getFilters(int index) {
        return this.items.get(index);
    }

    /**
     * getMatchersList and getOptionsList both return the groups list.
     */
    public List<LabeledStringsMessage> getMatchersList() {
        return this.groups;
    }

    public List<? extends ResourceDescriptorOrBuilder> getOptionsList() {
        return this.groups;
    }

    public int getMatchersCount() {
        return this.groups.size();
    }

    public LabeledStringsMessage getMatchers(int index) {
        return this.groups.get(index);
    }

    public ResourceDescriptorOrBuilder getOptions(int index) {
        return this.groups.get(index);
    }

    /**
     * getItemsList and getValuesList both return the records list, not the items list.
     */
    public List<KeyValueMessage> getItemsList() {
        return this.records;
    }

    public List<? extends KeyValueMessageOrBuilder> getValuesList() {
        return this.records;
    }

    public int getItemsCount() {
        return this.records.size();
    }

    public KeyValueMessage getItems(int index) {
        return this.records.get(index);
    }

    public KeyValueMessageOrBuilder getValues(int index) {
        return this.records.get(index);
    }

    /**
     * Sets all three lists to the shared immutable empty list, so a message with no entries
     * reports count 0.
     */
    private void initFields() {
        this.items = Collections.emptyList();
        this.groups = Collections.emptyList();
        this.records = Collections.emptyList();
    }

    /**
     * Checks the nested messages in items, then groups, then records, and returns false at the
     * first uninitialized one; the result is cached, so later calls return at once. With loopBreak
     * set, each loop checks at most its first element.
     */
    public final boolean isInitialized() {
        boolean loopBreak = false;
        if (AgentState.loopBreak) {
            loopBreak = true;
        }
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        for (int i = 0; i < getRulesCount(); i++) {
            if (!getRules(i).isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
            if (loopBreak) {
                break;
            }
        }
        for (int i2 = 0; i2 < getMatchersCount(); i2++) {
            if (!getMatchers(i2).isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
            if (loopBreak) {
                break;
            }
        }
        for (int i3 = 0; i3 < getItemsCount(); i3++) {
            if (!getItems(i3).isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
            if (loopBreak) {
                break;
            }
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    /**
     * Writes entries in field order 1, 2, 3, each with its field number and length prefix, then
     * the unknown fields, giving the byte count that getSerializedSize reports.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        boolean loopBreak = false;
        if (AgentState.loopBreak) {
            loopBreak = true;
        }
        // Called only so the size is computed and cached before any bytes are written.
        getSerializedSize();
        int i = 0;
        while (true) {
            if (i >= this.items.size()) {
                break;
            }
            output.writeMessage(1, this.items.get(i));
            i++;
            if (loopBreak) {
                break;
            }
        }
        int i2 = 0;
        while (true) {
            if (i2 >= this.groups.size()) {
                break;
            }
            output.writeMessage(2, this.groups.get(i2));
            i2++;
            if (loopBreak) {
                break;
            }
        }
        for (int i3 = 0; i3 < this.records.size(); i3++) {
            output.writeMessage(3, this.records.get(i3));
            if (loopBreak) {
                break;
            }
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * Sums, per entry, the tag byte, the length varint and the nested message bytes. Example: two
     * 5-byte items and nothing else give 2 * (1 + 1 + 5) = 14 bytes, plus the unknown fields.
     */
    public int getSerializedSize() {
        boolean loopBreak = false;
        if (AgentState.loopBreak) {
            loopBreak = true;
        }
        int size2 = this.memoizedSerializedSize;
        if (size2 != -1) {
            return size2;
        }
        int size3 = 0;
        int i = 0;
        while (true) {
            if (i >= this.items.size()) {
                break;
            }
            size3 += CodedOutputStream.computeMessageSize(1, this.items.get(i));
            i++;
            if (loopBreak) {
                break;
            }
        }
        int i2 = 0;
        while (true) {
            if (i2 >= this.groups.size()) {
                break;
            }
            size3 += CodedOutputStream.computeMessageSize(2, this.groups.get(i2));
            i2++;
            if (loopBreak) {
                break;
            }
        }
        for (int i3 = 0; i3 < this.records.size(); i3++) {
            size3 += CodedOutputStream.computeMessageSize(3, this.records.get(i3));
            if (loopBreak) {
                break;
            }
        }
        // Cached, so later calls skip the loops and return this value.
        int size4 = size3 + getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size4;
        return size4;
    }

    @Override // com.google.protobuf.GeneratedMessage
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * The parseFrom overloads differ only in input source and in whether an extension registry is
     * passed.
     */
    public static MetricsBatch parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static MetricsBatch parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static MetricsBatch parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static MetricsBatch parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static MetricsBatch parseFrom(InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static MetricsBatch parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Delimited forms first read a varint length, then parse that many bytes, so several messages
     * can share one stream.
     */
    public static MetricsBatch parseDelimitedFrom(InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static MetricsBatch parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static MetricsBatch parseFrom(CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static MetricsBatch parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static ReportBatchBuilder newBuilder() {
        return ReportBatchBuilder.newBuilder();
    }

    public ReportBatchBuilder createBuilder() {
        return newBuilder();
    }

    /**
     * Starts from an empty builder and applies mergeSnapshot with the prototype.
     */
    public static ReportBatchBuilder newBuilder(MetricsBatch prototype) {
        return newBuilder().mergeSnapshot(prototype);
    }

    public ReportBatchBuilder createBuilderFrom() {
        return newBuilder(this);
    }

    protected ReportBatchBuilder newBuilderWithParent(GeneratedMessage.BuilderParent parent) {
        // The second constructor argument is passed as null.
        return new ReportBatchBuilder(parent, null);
    }

    @Override // com.google.protobuf.GeneratedMessage
    protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return newBuilderWithParent(parent);
    }

    @Override // com.google.protobuf.Message, com.google.protobuf.MessageOrBuilder
    public Message.Builder toBuilder() {
        return createBuilderFrom();
    }

    @Override // com.google.protobuf.Message, com.google.protobuf.MessageLite, com.google.protobuf.MessageLiteOrBuilder
    public Message.Builder newBuilderForType() {
        return createBuilder();
    }

    @Override // com.google.protobuf.MessageLiteOrBuilder, com.google.protobuf.MessageOrBuilder
    public Message getDefaultInstanceForType() {
        return peekDefaultInstance();
    }

    /**
     * The BuilderTag parameter only selects this overload; parsing happens in the two-argument
     * constructor.
     */
    MetricsBatch(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, BuilderTag builderTag) throws InvalidProtocolBufferException {
        this(codedInputStream, extensionRegistryLite);
    }

    static {
        // PARSER is set before the default instance is built.
        PARSER = new RcParser();
        MetricsBatch defaultInstance2 = new MetricsBatch(true);
        defaultInstance = defaultInstance2;
        defaultInstance2.initFields();
    }

    /**
     * Each shouldUseFieldBuilders variant returns the inherited alwaysUseFieldBuilders flag.
     */
    static boolean shouldUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    MetricsBatch(GeneratedMessage.Builder builder, BuilderTag builderTag) {
        this(builder);
    }

    /**
     * Package-level hooks that replace one list field of the given message and return that same
     * list.
     */
    static List setItemList(MetricsBatch opProto, List list) {
        opProto.items = list;
        return list;
    }

    static List setGroupList(MetricsBatch opProto, List list) {
        opProto.groups = list;
        return list;
    }

    static List setRecordList(MetricsBatch opProto, List list) {
        opProto.records = list;
        return list;
    }

    /**
     * Package-level getters that return the live list field itself, not a copy.
     */
    static List getItemListOf(MetricsBatch opProto) {
        return opProto.items;
    }

    static boolean shouldUseFieldBuilders2() {
        return alwaysUseFieldBuilders;
    }

    static List getGroupListOf(MetricsBatch opProto) {
        return opProto.groups;
    }

    static boolean shouldUseFieldBuilders3() {
        return alwaysUseFieldBuilders;
    }

    static List getRecordListOf(MetricsBatch opProto) {
        return opProto.records;
    }

    static boolean shouldUseFieldBuilders4() {
        return alwaysUseFieldBuilders;
    }
}
