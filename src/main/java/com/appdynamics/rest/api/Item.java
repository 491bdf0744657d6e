package com.appdynamics.rest.api;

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
 * Message of one traced call: 21 strings and scalars (fields 1 to 21), a header ProfileRecord (22), a body
 * ItemListMessage2 (23), two flags (24, 25), a tag (26) and repeated KeyValueMessage items (27). Bits 0x1 to
 * 0x2000000 of bitField0 mark the singular fields as present, in field order; none is required. Built by
 * ProtoMessageBuilder, whose accessor names it shares through RecordOrBuilder2.
 */
public final class Item extends GeneratedMessage implements RecordOrBuilder2 {
    public static Parser<Item> PARSER = new ItemParser();
    private static final long serialVersionUID = 0L;
    private static final Item defaultInstance;
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int CLASS_NAME_FIELD_NUMBER = 2;
    public static final int METHOD_NAME_FIELD_NUMBER = 3;
    public static final int FILE_NAME_FIELD_NUMBER = 4;
    public static final int HOST_FIELD_NUMBER = 5;
    public static final int PATH_FIELD_NUMBER = 6;
    public static final int QUERY_FIELD_NUMBER = 7;
    public static final int USER_AGENT_FIELD_NUMBER = 8;
    public static final int START_TIME_FIELD_NUMBER = 9;
    public static final int END_TIME_FIELD_NUMBER = 10;
    public static final int DURATION_FIELD_NUMBER = 11;
    public static final int URL_FIELD_NUMBER = 12;
    public static final int HTTP_METHOD_FIELD_NUMBER = 13;
    public static final int CONTENT_TYPE_FIELD_NUMBER = 14;
    public static final int STATUS_CODE_FIELD_NUMBER = 15;
    public static final int ERROR_FIELD_NUMBER = 16;
    public static final int ERROR_MESSAGE_FIELD_NUMBER = 17;
    public static final int THREAD_ID_FIELD_NUMBER = 18;
    public static final int COMPLETE_FIELD_NUMBER = 19;
    public static final int SESSION_ID_FIELD_NUMBER = 20;
    public static final int REQUEST_ID_FIELD_NUMBER = 21;
    public static final int HEADER_FIELD_NUMBER = 22;
    public static final int BODY_FIELD_NUMBER = 23;
    public static final int SAMPLED_FIELD_NUMBER = 24;
    public static final int ENABLED_FIELD_NUMBER = 25;
    public static final int TAG_FIELD_NUMBER = 26;
    public static final int ITEMS_FIELD_NUMBER = 27;
    private final UnknownFieldSet unknownFields;
    private int bitField0;
    private Object name;
    private Object className;
    private Object methodName;
    private Object fileName;
    private Object host;
    private Object path;
    private Object query;
    private Object userAgent;
    private long startTime;
    private long endTime;
    private long duration;
    private Object url;
    private Object httpMethod;
    private Object contentType;
    private long statusCode;
    private boolean error;
    private Object errorMessage;
    private long threadId;
    private boolean complete;
    private Object sessionId;
    private Object requestId;
    private ProfileRecord header;
    private ItemListMessage2 body;
    private boolean sampled;
    private boolean enabled;
    private Object tag;
    private List<KeyValueMessage> items;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static {
        defaultInstance = new Item(true);
        defaultInstance.initFields();
    }

    private Item(final GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    private Item(final boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    private Item(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        initFields();
        // One bit per repeated field records that it holds a private mutable list.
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
                    case 10: {
                        this.bitField0 |= 0x1;
                        this.name = input.readBytes();
                        break;
                    }
                    case 18: {
                        this.bitField0 |= 0x2;
                        this.className = input.readBytes();
                        break;
                    }
                    case 26: {
                        this.bitField0 |= 0x4;
                        this.methodName = input.readBytes();
                        break;
                    }
                    case 34: {
                        this.bitField0 |= 0x8;
                        this.fileName = input.readBytes();
                        break;
                    }
                    case 42: {
                        this.bitField0 |= 0x10;
                        this.host = input.readBytes();
                        break;
                    }
                    case 50: {
                        this.bitField0 |= 0x20;
                        this.path = input.readBytes();
                        break;
                    }
                    case 58: {
                        this.bitField0 |= 0x40;
                        this.query = input.readBytes();
                        break;
                    }
                    case 66: {
                        this.bitField0 |= 0x80;
                        this.userAgent = input.readBytes();
                        break;
                    }
                    case 72: {
                        this.bitField0 |= 0x100;
                        this.startTime = input.readInt64();
                        break;
                    }
                    case 80: {
                        this.bitField0 |= 0x200;
                        this.endTime = input.readInt64();
                        break;
                    }
                    case 88: {
                        this.bitField0 |= 0x400;
                        this.duration = input.readInt64();
                        break;
                    }
                    case 98: {
                        this.bitField0 |= 0x800;
                        this.url = input.readBytes();
                        break;
                    }
                    case 106: {
                        this.bitField0 |= 0x1000;
                        this.httpMethod = input.readBytes();
                        break;
                    }
                    case 114: {
                        this.bitField0 |= 0x2000;
                        this.contentType = input.readBytes();
                        break;
                    }
                    case 120: {
                        this.bitField0 |= 0x4000;
                        this.statusCode = input.readInt64();
                        break;
                    }
                    case 128: {
                        this.bitField0 |= 0x8000;
                        this.error = input.readBool();
                        break;
                    }
                    case 138: {
                        this.bitField0 |= 0x10000;
                        this.errorMessage = input.readBytes();
                        break;
                    }
                    case 144: {
                        this.bitField0 |= 0x20000;
                        this.threadId = input.readInt64();
                        break;
                    }
                    case 152: {
                        this.bitField0 |= 0x40000;
                        this.complete = input.readBool();
                        break;
                    }
                    case 162: {
                        this.bitField0 |= 0x80000;
                        this.sessionId = input.readBytes();
                        break;
                    }
                    case 170: {
                        this.bitField0 |= 0x100000;
                        this.requestId = input.readBytes();
                        break;
                    }
                    case 178: {
                        // A repeated occurrence is merged into the value read before.
                        RecordBuilder4 subBuilder = null;
                        if ((this.bitField0 & 0x200000) == 0x200000) {
                            subBuilder = this.header.newBuilderFromThis();
                        }
                        this.header = input.readMessage(ProfileRecord.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.header);
                            this.header = subBuilder.buildPartial();
                        }
                        this.bitField0 |= 0x200000;
                        break;
                    }
                    case 186: {
                        // A repeated occurrence is merged into the value read before.
                        DualListMessageBuilder2 subBuilder = null;
                        if ((this.bitField0 & 0x400000) == 0x400000) {
                            subBuilder = this.body.toBuilderInstance();
                        }
                        this.body = input.readMessage(ItemListMessage2.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeMessage(this.body);
                            this.body = subBuilder.buildPartial();
                        }
                        this.bitField0 |= 0x400000;
                        break;
                    }
                    case 192: {
                        this.bitField0 |= 0x800000;
                        this.sampled = input.readBool();
                        break;
                    }
                    case 200: {
                        this.bitField0 |= 0x1000000;
                        this.enabled = input.readBool();
                        break;
                    }
                    case 210: {
                        this.bitField0 |= 0x2000000;
                        this.tag = input.readBytes();
                        break;
                    }
                    case 218: {
                        if ((mutableBits & 0x1) != 0x1) {
                            this.items = new ArrayList<KeyValueMessage>();
                            mutableBits |= 0x1;
                        }
                        this.items.add(input.readMessage(KeyValueMessage.PARSER, extensionRegistry));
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
            if ((mutableBits & 0x1) == 0x1) {
                this.items = Collections.unmodifiableList(this.items);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    Item(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry, final BuilderTag marker) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    Item(final GeneratedMessage.Builder<?> builder, final BuilderTag marker) {
        this(builder);
    }

    public static Item getDefaultInstance() {
        return defaultInstance;
    }

    public Item getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors.getDescriptor28();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.getAccessorTable28().ensureFieldAccessorsInitialized(Item.class, ProtoMessageBuilder.class);
    }

    public Parser<Item> getParserForType() {
        return PARSER;
    }

    public boolean hasTitle() {
        return (this.bitField0 & 0x1) == 0x1;
    }

    public String getTitle() {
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

    public ByteString getTitleBytes() {
        final Object ref = this.name;
        if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String) ref);
            this.name = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasSummary() {
        return (this.bitField0 & 0x2) == 0x2;
    }

    public String getSummary() {
        final Object ref = this.className;
        if (ref instanceof String) {
            return (String) ref;
        }
        final ByteString bs = (ByteString) ref;
        final String s = bs.toStringUtf8();
        // Invalid UTF-8 keeps its bytes so that it is written back unchanged.
        if (bs.isValidUtf8()) {
            this.className = s;
        }
        return s;
    }

    public ByteString getSummaryBytes() {
        final Object ref = this.className;
        if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String) ref);
            this.className = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasDetail() {
        return (this.bitField0 & 0x4) == 0x4;
    }

    public String getDetail() {
        final Object ref = this.methodName;
        if (ref instanceof String) {
            return (String) ref;
        }
        final ByteString bs = (ByteString) ref;
        final String s = bs.toStringUtf8();
        // Invalid UTF-8 keeps its bytes so that it is written back unchanged.
        if (bs.isValidUtf8()) {
            this.methodName = s;
        }
        return s;
    }

    public ByteString getDetailBytes() {
        final Object ref = this.methodName;
        if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String) ref);
            this.methodName = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasOwner() {
        return (this.bitField0 & 0x8) == 0x8;
    }

    public String getOwner() {
        final Object ref = this.fileName;
        if (ref instanceof String) {
            return (String) ref;
        }
        final ByteString bs = (ByteString) ref;
        final String s = bs.toStringUtf8();
        // Invalid UTF-8 keeps its bytes so that it is written back unchanged.
        if (bs.isValidUtf8()) {
            this.fileName = s;
        }
        return s;
    }

    public ByteString getOwnerBytes() {
        final Object ref = this.fileName;
        if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String) ref);
            this.fileName = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasRegion() {
        return (this.bitField0 & 0x10) == 0x10;
    }

    public String getRegion() {
        final Object ref = this.host;
        if (ref instanceof String) {
            return (String) ref;
        }
        final ByteString bs = (ByteString) ref;
        final String s = bs.toStringUtf8();
        // Invalid UTF-8 keeps its bytes so that it is written back unchanged.
        if (bs.isValidUtf8()) {
            this.host = s;
        }
        return s;
    }

    public ByteString getRegionBytes() {
        final Object ref = this.host;
        if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String) ref);
            this.host = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasHost() {
        return (this.bitField0 & 0x20) == 0x20;
    }

    public String getHost() {
        final Object ref = this.path;
        if (ref instanceof String) {
            return (String) ref;
        }
        final ByteString bs = (ByteString) ref;
        final String s = bs.toStringUtf8();
        // Invalid UTF-8 keeps its bytes so that it is written back unchanged.
        if (bs.isValidUtf8()) {
            this.path = s;
        }
        return s;
    }

    public ByteString getHostBytes() {
        final Object ref = this.path;
        if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String) ref);
            this.path = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasMethod() {
        return (this.bitField0 & 0x40) == 0x40;
    }

    public String getMethod() {
        final Object ref = this.query;
        if (ref instanceof String) {
            return (String) ref;
        }
        final ByteString bs = (ByteString) ref;
        final String s = bs.toStringUtf8();
        // Invalid UTF-8 keeps its bytes so that it is written back unchanged.
        if (bs.isValidUtf8()) {
            this.query = s;
        }
        return s;
    }

    public ByteString getMethodBytes() {
        final Object ref = this.query;
        if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String) ref);
            this.query = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasStatus() {
        return (this.bitField0 & 0x80) == 0x80;
    }

    public String getStatus() {
        final Object ref = this.userAgent;
        if (ref instanceof String) {
            return (String) ref;
        }
        final ByteString bs = (ByteString) ref;
        final String s = bs.toStringUtf8();
        // Invalid UTF-8 keeps its bytes so that it is written back unchanged.
        if (bs.isValidUtf8()) {
            this.userAgent = s;
        }
        return s;
    }

    public ByteString getStatusBytes() {
        final Object ref = this.userAgent;
        if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String) ref);
            this.userAgent = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasStartTime() {
        return (this.bitField0 & 0x100) == 0x100;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public boolean hasEndTime() {
        return (this.bitField0 & 0x200) == 0x200;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public boolean hasDuration() {
        return (this.bitField0 & 0x400) == 0x400;
    }

    public long getDuration() {
        return this.duration;
    }

    public boolean hasUrl() {
        return (this.bitField0 & 0x800) == 0x800;
    }

    public String getUrl() {
        final Object ref = this.url;
        if (ref instanceof String) {
            return (String) ref;
        }
        final ByteString bs = (ByteString) ref;
        final String s = bs.toStringUtf8();
        // Invalid UTF-8 keeps its bytes so that it is written back unchanged.
        if (bs.isValidUtf8()) {
            this.url = s;
        }
        return s;
    }

    public ByteString getUrlBytes() {
        final Object ref = this.url;
        if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String) ref);
            this.url = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasRequestId() {
        return (this.bitField0 & 0x1000) == 0x1000;
    }

    public String getRequestId() {
        final Object ref = this.httpMethod;
        if (ref instanceof String) {
            return (String) ref;
        }
        final ByteString bs = (ByteString) ref;
        final String s = bs.toStringUtf8();
        // Invalid UTF-8 keeps its bytes so that it is written back unchanged.
        if (bs.isValidUtf8()) {
            this.httpMethod = s;
        }
        return s;
    }

    public ByteString getRequestIdBytes() {
        final Object ref = this.httpMethod;
        if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String) ref);
            this.httpMethod = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasSessionId() {
        return (this.bitField0 & 0x2000) == 0x2000;
    }

    public String getSessionId() {
        final Object ref = this.contentType;
        if (ref instanceof String) {
            return (String) ref;
        }
        final ByteString bs = (ByteString) ref;
        final String s = bs.toStringUtf8();
        // Invalid UTF-8 keeps its bytes so that it is written back unchanged.
        if (bs.isValidUtf8()) {
            this.contentType = s;
        }
        return s;
    }

    public ByteString getSessionIdBytes() {
        final Object ref = this.contentType;
        if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String) ref);
            this.contentType = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasUserId() {
        return (this.bitField0 & 0x4000) == 0x4000;
    }

    public long getUserId() {
        return this.statusCode;
    }

    public boolean hasFlag() {
        return (this.bitField0 & 0x8000) == 0x8000;
    }

    public boolean isEnabled() {
        return this.error;
    }

    public boolean hasComment() {
        return (this.bitField0 & 0x10000) == 0x10000;
    }

    public String getLabel() {
        final Object ref = this.errorMessage;
        if (ref instanceof String) {
            return (String) ref;
        }
        final ByteString bs = (ByteString) ref;
        final String s = bs.toStringUtf8();
        // Invalid UTF-8 keeps its bytes so that it is written back unchanged.
        if (bs.isValidUtf8()) {
            this.errorMessage = s;
        }
        return s;
    }

    public ByteString getLabelBytes() {
        final Object ref = this.errorMessage;
        if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String) ref);
            this.errorMessage = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasTimeout() {
        return (this.bitField0 & 0x20000) == 0x20000;
    }

    public long getTimeout() {
        return this.threadId;
    }

    public boolean hasRetry() {
        return (this.bitField0 & 0x40000) == 0x40000;
    }

    public boolean isRetryable() {
        return this.complete;
    }

    public boolean isSynthetic() {
        return (this.bitField0 & 0x80000) == 0x80000;
    }

    public String getComment() {
        final Object ref = this.sessionId;
        if (ref instanceof String) {
            return (String) ref;
        }
        final ByteString bs = (ByteString) ref;
        final String s = bs.toStringUtf8();
        // Invalid UTF-8 keeps its bytes so that it is written back unchanged.
        if (bs.isValidUtf8()) {
            this.sessionId = s;
        }
        return s;
    }

    public ByteString getCommentBytes() {
        final Object ref = this.sessionId;
        if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String) ref);
            this.sessionId = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasReference() {
        return (this.bitField0 & 0x100000) == 0x100000;
    }

    public String getReference() {
        final Object ref = this.requestId;
        if (ref instanceof String) {
            return (String) ref;
        }
        final ByteString bs = (ByteString) ref;
        final String s = bs.toStringUtf8();
        // Invalid UTF-8 keeps its bytes so that it is written back unchanged.
        if (bs.isValidUtf8()) {
            this.requestId = s;
        }
        return s;
    }

    public ByteString getReferenceBytes() {
        final Object ref = this.requestId;
        if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String) ref);
            this.requestId = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasSource() {
        return (this.bitField0 & 0x200000) == 0x200000;
    }

    public ProfileRecord getSource() {
        return this.header;
    }

    public EntryListOrBuilder getContext() {
        return this.header;
    }

    public boolean hasContext() {
        return (this.bitField0 & 0x400000) == 0x400000;
    }

    public ItemListMessage2 getError() {
        return this.body;
    }

    public CompositeOrBuilder getTrace() {
        return this.body;
    }

    public boolean hasMessageSampled() {
        return (this.bitField0 & 0x800000) == 0x800000;
    }

    public boolean isCompleted() {
        return this.sampled;
    }

    public boolean isCancelled() {
        return (this.bitField0 & 0x1000000) == 0x1000000;
    }

    public boolean isRemote() {
        return this.enabled;
    }

    public boolean isSampled() {
        return (this.bitField0 & 0x2000000) == 0x2000000;
    }

    public String getMessage() {
        final Object ref = this.tag;
        if (ref instanceof String) {
            return (String) ref;
        }
        final ByteString bs = (ByteString) ref;
        final String s = bs.toStringUtf8();
        // Invalid UTF-8 keeps its bytes so that it is written back unchanged.
        if (bs.isValidUtf8()) {
            this.tag = s;
        }
        return s;
    }

    public ByteString getMessageBytes() {
        final Object ref = this.tag;
        if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String) ref);
            this.tag = b;
            return b;
        }
        return (ByteString) ref;
    }

    public List<KeyValueMessage> getItemsList() {
        return this.items;
    }

    public List<? extends KeyValueMessageOrBuilder> getItemsOrBuilderList() {
        return this.items;
    }

    public int getItemsCount() {
        return this.items.size();
    }

    public KeyValueMessage getItems(final int index) {
        return this.items.get(index);
    }

    public KeyValueMessageOrBuilder getItemsOrBuilder(final int index) {
        return this.items.get(index);
    }

    private void initFields() {
        this.name = "";
        this.className = "";
        this.methodName = "";
        this.fileName = "";
        this.host = "";
        this.path = "";
        this.query = "";
        this.userAgent = "";
        this.startTime = 0L;
        this.endTime = 0L;
        this.duration = 0L;
        this.url = "";
        this.httpMethod = "";
        this.contentType = "";
        this.statusCode = 0L;
        this.error = false;
        this.errorMessage = "";
        this.threadId = 0L;
        this.complete = false;
        this.sessionId = "";
        this.requestId = "";
        this.header = ProfileRecord.getDefaultInstance();
        this.body = ItemListMessage2.getDefaultInstance();
        this.sampled = false;
        this.enabled = false;
        this.tag = "";
        this.items = Collections.emptyList();
    }

    public final boolean isInitialized() {
        final byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        if ((this.bitField0 & 0x200000) == 0x200000 && !this.header.isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if ((this.bitField0 & 0x400000) == 0x400000 && !this.body.isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        for (int i = 0; i < this.items.size(); i++) {
            if (!this.items.get(i).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(final CodedOutputStream output) throws IOException {
        getSerializedSize();
        if ((this.bitField0 & 0x1) == 0x1) {
            output.writeBytes(1, getTitleBytes());
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            output.writeBytes(2, getSummaryBytes());
        }
        if ((this.bitField0 & 0x4) == 0x4) {
            output.writeBytes(3, getDetailBytes());
        }
        if ((this.bitField0 & 0x8) == 0x8) {
            output.writeBytes(4, getOwnerBytes());
        }
        if ((this.bitField0 & 0x10) == 0x10) {
            output.writeBytes(5, getRegionBytes());
        }
        if ((this.bitField0 & 0x20) == 0x20) {
            output.writeBytes(6, getHostBytes());
        }
        if ((this.bitField0 & 0x40) == 0x40) {
            output.writeBytes(7, getMethodBytes());
        }
        if ((this.bitField0 & 0x80) == 0x80) {
            output.writeBytes(8, getStatusBytes());
        }
        if ((this.bitField0 & 0x100) == 0x100) {
            output.writeInt64(9, this.startTime);
        }
        if ((this.bitField0 & 0x200) == 0x200) {
            output.writeInt64(10, this.endTime);
        }
        if ((this.bitField0 & 0x400) == 0x400) {
            output.writeInt64(11, this.duration);
        }
        if ((this.bitField0 & 0x800) == 0x800) {
            output.writeBytes(12, getUrlBytes());
        }
        if ((this.bitField0 & 0x1000) == 0x1000) {
            output.writeBytes(13, getRequestIdBytes());
        }
        if ((this.bitField0 & 0x2000) == 0x2000) {
            output.writeBytes(14, getSessionIdBytes());
        }
        if ((this.bitField0 & 0x4000) == 0x4000) {
            output.writeInt64(15, this.statusCode);
        }
        if ((this.bitField0 & 0x8000) == 0x8000) {
            output.writeBool(16, this.error);
        }
        if ((this.bitField0 & 0x10000) == 0x10000) {
            output.writeBytes(17, getLabelBytes());
        }
        if ((this.bitField0 & 0x20000) == 0x20000) {
            output.writeInt64(18, this.threadId);
        }
        if ((this.bitField0 & 0x40000) == 0x40000) {
            output.writeBool(19, this.complete);
        }
        if ((this.bitField0 & 0x80000) == 0x80000) {
            output.writeBytes(20, getCommentBytes());
        }
        if ((this.bitField0 & 0x100000) == 0x100000) {
            output.writeBytes(21, getReferenceBytes());
        }
        if ((this.bitField0 & 0x200000) == 0x200000) {
            output.writeMessage(22, this.header);
        }
        if ((this.bitField0 & 0x400000) == 0x400000) {
            output.writeMessage(23, this.body);
        }
        if ((this.bitField0 & 0x800000) == 0x800000) {
            output.writeBool(24, this.sampled);
        }
        if ((this.bitField0 & 0x1000000) == 0x1000000) {
            output.writeBool(25, this.enabled);
        }
        if ((this.bitField0 & 0x2000000) == 0x2000000) {
            output.writeBytes(26, getMessageBytes());
        }
        for (int i = 0; i < this.items.size(); i++) {
            output.writeMessage(27, this.items.get(i));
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
            size += CodedOutputStream.computeBytesSize(1, getTitleBytes());
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            size += CodedOutputStream.computeBytesSize(2, getSummaryBytes());
        }
        if ((this.bitField0 & 0x4) == 0x4) {
            size += CodedOutputStream.computeBytesSize(3, getDetailBytes());
        }
        if ((this.bitField0 & 0x8) == 0x8) {
            size += CodedOutputStream.computeBytesSize(4, getOwnerBytes());
        }
        if ((this.bitField0 & 0x10) == 0x10) {
            size += CodedOutputStream.computeBytesSize(5, getRegionBytes());
        }
        if ((this.bitField0 & 0x20) == 0x20) {
            size += CodedOutputStream.computeBytesSize(6, getHostBytes());
        }
        if ((this.bitField0 & 0x40) == 0x40) {
            size += CodedOutputStream.computeBytesSize(7, getMethodBytes());
        }
        if ((this.bitField0 & 0x80) == 0x80) {
            size += CodedOutputStream.computeBytesSize(8, getStatusBytes());
        }
        if ((this.bitField0 & 0x100) == 0x100) {
            size += CodedOutputStream.computeInt64Size(9, this.startTime);
        }
        if ((this.bitField0 & 0x200) == 0x200) {
            size += CodedOutputStream.computeInt64Size(10, this.endTime);
        }
        if ((this.bitField0 & 0x400) == 0x400) {
            size += CodedOutputStream.computeInt64Size(11, this.duration);
        }
        if ((this.bitField0 & 0x800) == 0x800) {
            size += CodedOutputStream.computeBytesSize(12, getUrlBytes());
        }
        if ((this.bitField0 & 0x1000) == 0x1000) {
            size += CodedOutputStream.computeBytesSize(13, getRequestIdBytes());
        }
        if ((this.bitField0 & 0x2000) == 0x2000) {
            size += CodedOutputStream.computeBytesSize(14, getSessionIdBytes());
        }
        if ((this.bitField0 & 0x4000) == 0x4000) {
            size += CodedOutputStream.computeInt64Size(15, this.statusCode);
        }
        if ((this.bitField0 & 0x8000) == 0x8000) {
            size += CodedOutputStream.computeBoolSize(16, this.error);
        }
        if ((this.bitField0 & 0x10000) == 0x10000) {
            size += CodedOutputStream.computeBytesSize(17, getLabelBytes());
        }
        if ((this.bitField0 & 0x20000) == 0x20000) {
            size += CodedOutputStream.computeInt64Size(18, this.threadId);
        }
        if ((this.bitField0 & 0x40000) == 0x40000) {
            size += CodedOutputStream.computeBoolSize(19, this.complete);
        }
        if ((this.bitField0 & 0x80000) == 0x80000) {
            size += CodedOutputStream.computeBytesSize(20, getCommentBytes());
        }
        if ((this.bitField0 & 0x100000) == 0x100000) {
            size += CodedOutputStream.computeBytesSize(21, getReferenceBytes());
        }
        if ((this.bitField0 & 0x200000) == 0x200000) {
            size += CodedOutputStream.computeMessageSize(22, this.header);
        }
        if ((this.bitField0 & 0x400000) == 0x400000) {
            size += CodedOutputStream.computeMessageSize(23, this.body);
        }
        if ((this.bitField0 & 0x800000) == 0x800000) {
            size += CodedOutputStream.computeBoolSize(24, this.sampled);
        }
        if ((this.bitField0 & 0x1000000) == 0x1000000) {
            size += CodedOutputStream.computeBoolSize(25, this.enabled);
        }
        if ((this.bitField0 & 0x2000000) == 0x2000000) {
            size += CodedOutputStream.computeBytesSize(26, getMessageBytes());
        }
        for (int i = 0; i < this.items.size(); i++) {
            size += CodedOutputStream.computeMessageSize(27, this.items.get(i));
        }
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    protected Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    public static Item parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Item parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Item parseFrom(final InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static Item parseDelimitedFrom(final InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static Item parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static ProtoMessageBuilder newBuilder() {
        return ProtoMessageBuilder.create();
    }

    public ProtoMessageBuilder newBuilderForType() {
        return newBuilder();
    }

    public static ProtoMessageBuilder newBuilder(final Item prototype) {
        return newBuilder().mergeFromMessage(prototype);
    }

    public ProtoMessageBuilder toBuilder() {
        return newBuilder(this);
    }

    protected ProtoMessageBuilder newBuilderForType(final BuilderParent parent) {
        return new ProtoMessageBuilder(parent, null);
    }

    static boolean forceFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    static boolean useFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    /**
     * Package-level hooks with which ProtoMessageBuilder fills a new message; the presence bits are set
     * separately through assignBitField.
     */
    static Object assignName(final Item message, final Object value) {
        return message.name = value;
    }

    static Object assignClassName(final Item message, final Object value) {
        return message.className = value;
    }

    static Object assignMethodName(final Item message, final Object value) {
        return message.methodName = value;
    }

    static Object assignFileName(final Item message, final Object value) {
        return message.fileName = value;
    }

    static Object assignHost(final Item message, final Object value) {
        return message.host = value;
    }

    static Object assignPath(final Item message, final Object value) {
        return message.path = value;
    }

    static Object assignQuery(final Item message, final Object value) {
        return message.query = value;
    }

    static Object assignUserAgent(final Item message, final Object value) {
        return message.userAgent = value;
    }

    static long assignStartTime(final Item message, final long value) {
        return message.startTime = value;
    }

    static long assignEndTime(final Item message, final long value) {
        return message.endTime = value;
    }

    static long assignDuration(final Item message, final long value) {
        return message.duration = value;
    }

    static Object assignUrl(final Item message, final Object value) {
        return message.url = value;
    }

    static Object assignHttpMethod(final Item message, final Object value) {
        return message.httpMethod = value;
    }

    static Object assignContentType(final Item message, final Object value) {
        return message.contentType = value;
    }

    static long assignStatusCode(final Item message, final long value) {
        return message.statusCode = value;
    }

    static boolean assignError(final Item message, final boolean value) {
        return message.error = value;
    }

    static Object assignErrorMessage(final Item message, final Object value) {
        return message.errorMessage = value;
    }

    static long assignThreadId(final Item message, final long value) {
        return message.threadId = value;
    }

    static boolean assignComplete(final Item message, final boolean value) {
        return message.complete = value;
    }

    static Object assignSessionId(final Item message, final Object value) {
        return message.sessionId = value;
    }

    static Object assignRequestId(final Item message, final Object value) {
        return message.requestId = value;
    }

    static ProfileRecord assignHeader(final Item message, final ProfileRecord value) {
        return message.header = value;
    }

    static ItemListMessage2 assignBody(final Item message, final ItemListMessage2 value) {
        return message.body = value;
    }

    static boolean assignSampled(final Item message, final boolean value) {
        return message.sampled = value;
    }

    static boolean assignEnabled(final Item message, final boolean value) {
        return message.enabled = value;
    }

    static Object assignTag(final Item message, final Object value) {
        return message.tag = value;
    }

    static List<KeyValueMessage> assignItems(final Item message, final List<KeyValueMessage> value) {
        return message.items = value;
    }

    static int assignBitField(final Item message, final int bits) {
        return message.bitField0 = bits;
    }

    static Object nameRef(final Item message) {
        return message.name;
    }

    static Object classNameRef(final Item message) {
        return message.className;
    }

    static Object methodNameRef(final Item message) {
        return message.methodName;
    }

    static Object fileNameRef(final Item message) {
        return message.fileName;
    }

    static Object hostRef(final Item message) {
        return message.host;
    }

    static Object pathRef(final Item message) {
        return message.path;
    }

    static Object queryRef(final Item message) {
        return message.query;
    }

    static Object userAgentRef(final Item message) {
        return message.userAgent;
    }

    static Object urlRef(final Item message) {
        return message.url;
    }

    static Object httpMethodRef(final Item message) {
        return message.httpMethod;
    }

    static Object contentTypeRef(final Item message) {
        return message.contentType;
    }

    static Object errorMessageRef(final Item message) {
        return message.errorMessage;
    }

    static Object sessionIdRef(final Item message) {
        return message.sessionId;
    }

    static Object requestIdRef(final Item message) {
        return message.requestId;
    }

    static Object tagRef(final Item message) {
        return message.tag;
    }

    static List<KeyValueMessage> itemsRef(final Item message) {
        return message.items;
    }
}
