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

/**
 * Immutable protobuf message holding one repeated field of StringPair entries under field number
 * 2.
 */
public final class EntryList2 extends GeneratedMessage implements EntryListOrBuilder3 {
    private static final long serialVersionUID = 0;

    public static final int ENTRIES_FIELD_NUMBER = 2;

    /**
     * Stays Collections.emptyList() until a parsed entry arrives; after parsing it is wrapped
     * unmodifiable, so callers cannot add to it.
     */
    private List<StringPair> entries;

    /** Read entries */
    @Override
    public List<StringPair> getEntryList() {
        return entries;
    }

    /** Read entries */
    @Override
    public List<? extends EntryOrBuilder5> getEntryOrBuilderList() {
        return entries;
    }

    /** Read entries */
    @Override
    public int getEntryCount() {
        return entries.size();
    }

    /** Read entries */
    @Override
    public StringPair getEntry(int index) {
        return entries.get(index);
    }

    /** Read entries */
    @Override
    public EntryOrBuilder5 getEntryOrBuilder(int index) {
        return entries.get(index);
    }

    /**
     * Sets the field to the shared empty list, used by the default instance and at the start of
     * parsing.
     */
    private void initFields() {
        entries = Collections.emptyList();
    }

    /**
     * Tri-state cache: -1 not yet computed, 1 initialized. No field is required here, so the
     * answer is always true once computed.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Computes and caches the size first, since writing nested messages relies on sizes
        // already being memoized.
        getSerializedSize();
        for (int i = 0; i < entries.size(); i++) {
            output.writeMessage(ENTRIES_FIELD_NUMBER, entries.get(i));
            // A non-zero AgentState.controlFlag stops after the first entry, so later entries are
            // not written.
            if (AgentState.controlFlag != 0) break;
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * -1 marks the size as not yet computed; any value that is not -1 is returned unchanged from
     * then on.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        for (int i = 0; i < entries.size(); i++) {
            size += CodedOutputStream.computeMessageSize(ENTRIES_FIELD_NUMBER, entries.get(i));
            // Matches the early stop in writeTo, so the cached size and the written bytes cover
            // the same entries.
            if (AgentState.controlFlag != 0) break;
        }
        size += getUnknownFields().getSerializedSize();
        // Safe to cache only because the message is immutable after construction.
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static EntryList2 parseFrom(
            ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static EntryList2 parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static EntryList2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static EntryList2 parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static EntryList2 parseFrom(InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static EntryList2 parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static EntryList2 parseDelimitedFrom(InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static EntryList2 parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static EntryList2 parseFrom(CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static EntryList2 parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static RepeatedMessagesBuilder newBuilder() {
        return RepeatedMessagesBuilder.newBuilder();
    }

    public RepeatedMessagesBuilder newBuilderForType26() {
        return newBuilder();
    }

    public static RepeatedMessagesBuilder newBuilderFrom(EntryList2 prototype) {
        return newBuilder().mergeTyped(prototype);
    }

    public RepeatedMessagesBuilder toBuilderCopy() {
        return newBuilderFrom(this);
    }

    protected RepeatedMessagesBuilder newBuilder(BuilderParent parent) {
        // The null marker only picks this package-private constructor overload.
        return new RepeatedMessagesBuilder(parent, (BuilderMarker) null);
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors4.getEntryList2Descriptor();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessage.FieldAccessorTable table = ProtoDescriptors4.getEntryListFieldAccessorTable();
        return table.ensureFieldAccessorsInitialized(
                EntryList2.class,
                RepeatedMessagesBuilder.class);
    }

    @Override
    protected Message.Builder newBuilderForType(BuilderParent parent) {
        return newBuilder(parent);
    }

    private EntryList2(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Leaves entries unset; the static block calls initFields right after, so the default instance
     * never exposes a null list.
     */
    private EntryList2(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    private static final EntryList2 DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new EntryList2(true);
        DEFAULT_INSTANCE.initFields();
    }

    public static EntryList2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public EntryList2 defaultInstanceRef() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Message.Builder toBuilder() {
        return toBuilderCopy();
    }

    @Override
    public Message.Builder newBuilderForType() {
        return newBuilderForType26();
    }

    @Override
    public Message getDefaultInstanceForType() {
        return defaultInstanceRef();
    }

    private final UnknownFieldSet unknownFields;

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    public Parser<EntryList2> getParserForType() {
        return PARSER;
    }

    private EntryList2(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // The flag is read once, so one parse follows a single mode even if the flag changes
        // meanwhile.
        int flag = AgentState.controlFlag;
        initFields();
        // Bit 0x1 records that entries was replaced with a fresh ArrayList, so the shared empty
        // list is never mutated.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            do {
                if (done) {
                    break;
                }
                // A tag of 0 means end of input; tag 18 is field 2 with wire type 2, a
                // length-delimited message.
                int tag = input.readTag();
                // Leaving this block early continues with reading an entry.
                otherTags: {
                    switch (tag) {
                        case 0:
                            done = true;
                            // With a non-zero flag the loop runs only once, so an end tag falls
                            // through and ends parsing after this pass.
                            if (flag != 0) {
                                break;
                            }
                            continue;
                        case 18:
                            break otherTags;
                        default:
                            break;
                    }
                    // Unknown fields are kept so they survive a round trip; a false return means
                    // an end-group tag and stops parsing.
                    if (parseUnknownField(input, unknownFields,
                            extensionRegistry, tag)) {
                        continue;
                    }
                    done = true;
                    if (flag == 0) {
                        continue;
                    }
                }
                // The list is allocated on the first entry only, so a message without entries
                // keeps the empty list.
                if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                    entries = new ArrayList<StringPair>();
                    mutable_bitField0_ |= 0x00000001;
                }
                entries.add(input.readMessage(StringPair.PARSER, extensionRegistry));
            } while (flag == 0);
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly built message so callers can inspect what was read before the
            // error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs even on error, so the list is frozen whether parsing succeeded or failed.
            if ((mutable_bitField0_ & 0x00000001) == 0x00000001) {
                entries = Collections.unmodifiableList(entries);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static Parser<EntryList2> PARSER = new SecondMessageParser();

    static boolean usesFieldBuilders() {
        return usesFieldBuildersFlag();
    }

    EntryList2(GeneratedMessage.Builder builder, BuilderMarker dummy) {
        this(builder);
    }

    EntryList2(CodedInputStream stream, ExtensionRegistryLite extensionRegistry, BuilderMarker dummy)
            throws InvalidProtocolBufferException {
        this(stream, extensionRegistry);
    }

    /**
     * Package-level raw access for the builder; it skips the immutability wrapping done by
     * parsing.
     */
    static List setEntries(EntryList2 obj, List ref) {
        obj.entries = ref;
        return ref;
    }

    static List entriesOf(EntryList2 obj) {
        return obj.entries;
    }

    static boolean usesFieldBuildersFlag() {
        return GeneratedMessage.alwaysUseFieldBuilders;
    }
}
