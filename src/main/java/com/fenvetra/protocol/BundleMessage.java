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

public final class BundleMessage extends GeneratedMessage
        implements TraceOrBuilder {

    private static final long serialVersionUID = 0L;
    private final UnknownFieldSet unknownFields;
    public static Parser<BundleMessage> PARSER =
            new BundleMessageParser();
    public static final int HEADER_FIELD_NUMBER = 1;
    public static final int ITEMS_FIELD_NUMBER = 2;
    private Report header_;
    private List<ProbeEvent> items;
    private int bitField0_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    private BundleMessage(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    private BundleMessage(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * The default instance is built without a builder and holds only initialised defaults. It is
     * shared, so it must never be changed.
     */
    private static final BundleMessage defaultInstance;

    static {
        defaultInstance = new BundleMessage(true);
        defaultInstance.initFields();
    }

    public static BundleMessage getDefaultInstance() {
        return defaultInstance;
    }

    public BundleMessage getDefaultInstanceView() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    private BundleMessage(CodedInputStream input,
                          ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // The parse loop, and the item loops in writeTo and getSerializedSize, repeat only while
        // this value is 0. Any other value ends them after one step, so it is read once and held
        // for the whole call.
        int st = AgentState.controlFlag;
        initFields();
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            do {
                if (done) {
                    return;
                }
                // A tag is the field number shifted left by three, ORed with the wire type. Here
                // 10 is field 1 and 18 is field 2, both length-delimited (wire type 2). A tag of 0
                // marks end of input.
                int tag = input.readTag();
                // The labelled blocks route each tag. Breaking out of readHeader runs the header
                // code and then falls into the item code. Breaking out of readItem runs only the
                // item code.
                readItem: {
                    readHeader: {
                        switch (tag) {
                            case 0:
                                done = true;
                                if (st != 0) {
                                    break;
                                }
                                continue;
                            case 10:
                                break readHeader;
                            case 18:
                                break readItem;
                            default:
                                break;
                        }
                        // Unrecognised fields are kept so that writeTo can emit them again. A
                        // false return means an end-group tag was read, and parsing stops.
                        if (parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            continue;
                        }
                        done = true;
                        if (st == 0) {
                            continue;
                        }
                    }
                    // field 1: header message, merged into an already present one
                    RecordBuilder3 subBuilder = null;
                    // A header that appears more than once is merged into the earlier one instead
                    // of replacing it, following protobuf rules for repeated singular message
                    // fields.
                    if (((bitField0_ & 0x00000001) == 0x00000001)) {
                        subBuilder = header_.toReportBuilder();
                    }
                    header_ = input.readMessage(Report.PARSER, extensionRegistry);
                    if (subBuilder != null) {
                        subBuilder.mergeFromRecord(header_);
                        header_ = subBuilder.buildPartial();
                    }
                    bitField0_ |= 0x00000001;
                    if (st == 0) {
                        continue;
                    }
                }
                // field 2: repeated item messages
                if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                    items = new ArrayList<ProbeEvent>();
                    mutable_bitField0_ |= 0x00000002;
                }
                items.add(input.readMessage(ProbeEvent.PARSER, extensionRegistry));
            } while (st == 0);
        } catch (InvalidProtocolBufferException e) {
            // On a failed parse, the partly built message is attached to the exception so callers
            // can inspect it.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // This runs on success and on failure alike, so the item list and unknown fields are
            // always frozen before the message can be seen.
            if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                items = Collections.unmodifiableList(items);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors4.getBundleMessageDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return ProtoDescriptors4.getBundleMessageFieldAccessorTable()
                .ensureFieldAccessorsInitialized(
                        BundleMessage.class,
                        ServerConfigBuilder.class);
    }

    public Parser<BundleMessage> getParserForType() {
        return PARSER;
    }

    @Override
    public boolean hasHeader() {
        return (bitField0_ & 0x00000001) == 0x00000001;
    }

    @Override
    public Report getHeader() {
        return header_;
    }

    /**
     * This returns the same header object as getHeader, viewed through another interface.
     */
    @Override
    public SessionOrBuilder3 getFooter() {
        return header_;
    }

    @Override
    public List<ProbeEvent> getEventsList() {
        return items;
    }

    /**
     * This is the same list as getEventsList, viewed as read-only builders.
     */
    @Override
    public List<? extends LocationRecordOrBuilder> getOthersList() {
        return items;
    }

    @Override
    public int getEventsCount() {
        return items.size();
    }

    @Override
    public ProbeEvent getEvents(int index) {
        return items.get(index);
    }

    @Override
    public LocationRecordOrBuilder getOthers(int index) {
        return items.get(index);
    }

    /**
     * Fields begin at the header's default instance and an empty immutable list, never null. An
     * empty input therefore yields a message whose getters still work.
     */
    private void initFields() {
        header_ = Report.getDefaultInstance();
        items = Collections.<ProbeEvent>emptyList();
    }

    /**
     * No field is required, so the check always succeeds. The result is cached after the first
     * call.
     */
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        int st = AgentState.controlFlag;
        // The size is computed first so that nested message sizes are cached before they are
        // written as length prefixes.
        getSerializedSize();
        // The header is written only when its presence bit is set. The default header is never
        // written.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeMessage(1, header_);
        }
        for (int i = 0; i < items.size(); i++) {
            output.writeMessage(2, items.get(i));
            if (st != 0) {
                break;
            }
        }
        getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
        int st = AgentState.controlFlag;
        int size = memoizedSerializedSize;
        // The size is cached after the first call. This holds because a built message does not
        // change afterwards.
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeMessageSize(1, header_);
        }
        // Each item counts its tag, its length varint and its body. For example, a 5-byte item
        // under field 2 takes 1 + 1 + 5 = 7 bytes.
        for (int i = 0; i < items.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(2, items.get(i));
            if (st != 0) {
                break;
            }
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected Object writeReplace()
            throws ObjectStreamException {
        return super.writeReplace();
    }

    public static BundleMessage parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static BundleMessage parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BundleMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static BundleMessage parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BundleMessage parseFrom(InputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }

    public static BundleMessage parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static BundleMessage parseDelimitedFrom(InputStream input)
            throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static BundleMessage parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static BundleMessage parseFrom(
            CodedInputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }

    public static BundleMessage parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static ServerConfigBuilder newBuilder() {
        return ServerConfigBuilder.newInstance();
    }

    public ServerConfigBuilder createBuilder() {
        return newBuilder();
    }

    public static ServerConfigBuilder newBuilder(BundleMessage prototype) {
        return newBuilder().mergeFromConfig(prototype);
    }

    public ServerConfigBuilder copyBuilder() {
        return newBuilder(this);
    }

    protected ServerConfigBuilder
    newBuilder(BuilderParent parent) {
        return new ServerConfigBuilder(parent, null);
    }

    @Override
    protected Message.Builder
    newBuilderForType(BuilderParent parent) {
        return newBuilder(parent);
    }

    @Override
    public Message.Builder toBuilder() {
        return copyBuilder();
    }

    @Override
    public Message.Builder newBuilderForType() {
        return createBuilder();
    }

    @Override
    public Message getDefaultInstanceForType() {
        return getDefaultInstanceView();
    }

    BundleMessage(CodedInputStream input,
                  ExtensionRegistryLite extensionRegistry,
                  BuilderMarker marker) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    static boolean isAlwaysUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    BundleMessage(GeneratedMessage.Builder builder, BuilderMarker marker) {
        this(builder);
    }

    /**
     * The static accessors below let the builder fill a new message's fields directly. The
     * presence bits must agree with the header that is set.
     */
    static Report setHeader(BundleMessage message, Report record) {
        message.header_ = record;
        return record;
    }

    static List setItems(BundleMessage bundleMessage, List list) {
        bundleMessage.items = list;
        return list;
    }

    static int setPresenceBits(BundleMessage bundleMessage, int bits) {
        bundleMessage.bitField0_ = bits;
        return bits;
    }

    static List getItems(BundleMessage message) {
        return message.items;
    }

    static boolean usesFieldBuilders() {
        return alwaysUseFieldBuilders;
    }
}
