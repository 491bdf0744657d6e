package com.fenvetra.protocol;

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
 * Message built by RecordBuilder. Fields, numbered in the builder's declaration order: head 1,
 * enabled 2, title 3, owner 4, label 5, active 6, hidden 7, source 8, target 9, tag 10, ids 11,
 * items 12, entries 13, note 14, locked 15, comment 16. bitField holds one presence bit per
 * singular field, the bits RecordBuilder sets.
 */
public final class SettingsMessage3 extends GeneratedMessage implements SessionOrBuilder2 {

    private static final SettingsMessage3 defaultInstance;
    private static final long serialVersionUID = 0L;
    public static Parser<SettingsMessage3> PARSER = new SettingsMessage3Parser();

    private final UnknownFieldSet unknownFields;
    private int bitField;
    private ServerInfo head;
    private boolean enabled;
    private Object title;
    private Object owner;
    private Object label;
    private boolean active;
    private boolean hidden;
    private Object source;
    private Object target;
    private Object tag;
    private List<Long> ids;
    private List<Item3> items;
    private List<Item3> entries;
    private Object note;
    private boolean locked;
    private Object comment;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    private SettingsMessage3(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    SettingsMessage3(GeneratedMessage.Builder<?> builder, BuilderMarker marker) {
        this(builder);
    }

    private SettingsMessage3(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static SettingsMessage3 getDefaultInstance() {
        return defaultInstance;
    }

    public SettingsMessage3 getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Parsing constructor: reads tagged fields until tag 0; unknown tags are kept.
     */
    private SettingsMessage3(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        initFields();
        int mutableBits = 0;
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int wireTag = input.readTag();
                switch (wireTag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        com.google.protobuf.Message.Builder subBuilder = null;
                        if ((bitField & 0x00000001) == 0x00000001) {
                            subBuilder = head.toBuilder();
                        }
                        head = input.readMessage(ServerInfo.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(head);
                            head = (ServerInfo) subBuilder.buildPartial();
                        }
                        bitField |= 0x00000001;
                        break;
                    }
                    case 16: {
                        bitField |= 0x00000002;
                        enabled = input.readBool();
                        break;
                    }
                    case 26: {
                        bitField |= 0x00000004;
                        title = input.readBytes();
                        break;
                    }
                    case 34: {
                        bitField |= 0x00000008;
                        owner = input.readBytes();
                        break;
                    }
                    case 42: {
                        bitField |= 0x00000010;
                        label = input.readBytes();
                        break;
                    }
                    case 48: {
                        bitField |= 0x00000020;
                        active = input.readBool();
                        break;
                    }
                    case 56: {
                        bitField |= 0x00000040;
                        hidden = input.readBool();
                        break;
                    }
                    case 66: {
                        bitField |= 0x00000080;
                        source = input.readBytes();
                        break;
                    }
                    case 74: {
                        bitField |= 0x00000100;
                        target = input.readBytes();
                        break;
                    }
                    case 82: {
                        bitField |= 0x00000200;
                        tag = input.readBytes();
                        break;
                    }
                    case 88: {
                        if ((mutableBits & 1) != 1) {
                            ids = new ArrayList<Long>();
                            mutableBits |= 1;
                        }
                        ids.add(input.readInt64());
                        break;
                    }
                    case 98: {
                        if ((mutableBits & 2) != 2) {
                            items = new ArrayList<Item3>();
                            mutableBits |= 2;
                        }
                        items.add(input.readMessage(Item3.PARSER, extensionRegistry));
                        break;
                    }
                    case 106: {
                        if ((mutableBits & 4) != 4) {
                            entries = new ArrayList<Item3>();
                            mutableBits |= 4;
                        }
                        entries.add(input.readMessage(Item3.PARSER, extensionRegistry));
                        break;
                    }
                    case 114: {
                        bitField |= 0x00000400;
                        note = input.readBytes();
                        break;
                    }
                    case 120: {
                        bitField |= 0x00000800;
                        locked = input.readBool();
                        break;
                    }
                    case 130: {
                        bitField |= 0x00001000;
                        comment = input.readBytes();
                        break;
                    }
                    default:
                        if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, wireTag)) {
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
            if ((mutableBits & 1) == 1) {
                ids = Collections.unmodifiableList(ids);
            }
            if ((mutableBits & 2) == 2) {
                items = Collections.unmodifiableList(items);
            }
            if ((mutableBits & 4) == 4) {
                entries = Collections.unmodifiableList(entries);
            }
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }
    }

    SettingsMessage3(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors4.getRecordDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors4.getRecordAccessorTable()
                .ensureFieldAccessorsInitialized(SettingsMessage3.class, RecordBuilder.class);
    }

    public Parser<SettingsMessage3> getParserForType() {
        return PARSER;
    }

    public boolean hasSource() {
        return (bitField & 0x00000001) == 0x00000001;
    }

    public ServerInfo getSource() {
        return head;
    }

    public CounterOrBuilder getTarget() {
        return head;
    }

    public boolean hasHostName() {
        return (bitField & 0x00000002) == 0x00000002;
    }

    public boolean hasProcessId() {
        return enabled;
    }

    public boolean hasThreadId() {
        return (bitField & 0x00000004) == 0x00000004;
    }

    public String getHostName() {
        Object ref = title;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            title = s;
        }
        return s;
    }

    public ByteString getHostNameBytes() {
        Object ref = title;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            title = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasUserName() {
        return (bitField & 0x00000008) == 0x00000008;
    }

    public String getUserName() {
        Object ref = owner;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            owner = s;
        }
        return s;
    }

    public ByteString getUserNameBytes() {
        Object ref = owner;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            owner = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasClassName() {
        return (bitField & 0x00000010) == 0x00000010;
    }

    public String getClassName() {
        Object ref = label;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            label = s;
        }
        return s;
    }

    public ByteString getClassNameBytes() {
        Object ref = label;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            label = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasMethodName() {
        return (bitField & 0x00000020) == 0x00000020;
    }

    public boolean hasLineNumber() {
        return active;
    }

    public boolean hasDuration() {
        return (bitField & 0x00000040) == 0x00000040;
    }

    public boolean hasStatus() {
        return hidden;
    }

    public boolean hasErrorCode() {
        return (bitField & 0x00000080) == 0x00000080;
    }

    public String getStatusMessage() {
        Object ref = source;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            source = s;
        }
        return s;
    }

    public ByteString getStatusMessageBytes() {
        Object ref = source;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            source = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasStackTrace() {
        return (bitField & 0x00000100) == 0x00000100;
    }

    public String getStackTrace() {
        Object ref = target;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            target = s;
        }
        return s;
    }

    public ByteString getStackTraceBytes() {
        Object ref = target;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            target = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasThreadName() {
        return (bitField & 0x00000200) == 0x00000200;
    }

    public String getThreadName() {
        Object ref = tag;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            tag = s;
        }
        return s;
    }

    public ByteString getThreadNameBytes() {
        Object ref = tag;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            tag = b;
            return b;
        }
        return (ByteString) ref;
    }

    public java.util.List<Long> getSampleIdsList() {
        return ids;
    }

    public int getSampleIdsCount() {
        return ids.size();
    }

    public long getSampleIds(int index) {
        return ids.get(index);
    }

    public java.util.List<Item3> getChildrenList() {
        return items;
    }

    public Item3 getChildren(int index) {
        return items.get(index);
    }

    public int getChildrenCount() {
        return items.size();
    }

    public java.util.List<? extends ItemOrBuilder4> getChildrenOrBuilderList() {
        return items;
    }

    public ItemOrBuilder4 getChildrenOrBuilder(int index) {
        return items.get(index);
    }

    public java.util.List<Item3> getLinksList() {
        return entries;
    }

    public Item3 getLinks(int index) {
        return entries.get(index);
    }

    public int getLinksCount() {
        return entries.size();
    }

    public java.util.List<? extends ItemOrBuilder4> getLinksOrBuilderList() {
        return entries;
    }

    public ItemOrBuilder4 getLinksOrBuilder(int index) {
        return entries.get(index);
    }

    public boolean hasRoot() {
        return (bitField & 0x00000400) == 0x00000400;
    }

    public String getRoot() {
        Object ref = note;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            note = s;
        }
        return s;
    }

    public ByteString getRootBytes() {
        Object ref = note;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            note = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasTag() {
        return (bitField & 0x00000800) == 0x00000800;
    }

    public boolean hasLabel() {
        return locked;
    }

    public boolean hasNote() {
        return (bitField & 0x00001000) == 0x00001000;
    }

    public String getNote() {
        Object ref = comment;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            comment = s;
        }
        return s;
    }

    public ByteString getNoteBytes() {
        Object ref = comment;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            comment = b;
            return b;
        }
        return (ByteString) ref;
    }

    private void initFields() {
        head = ServerInfo.getDefaultInstance();
        enabled = false;
        title = "";
        owner = "";
        label = "";
        active = false;
        hidden = false;
        source = "";
        target = "";
        tag = "";
        ids = Collections.emptyList();
        items = Collections.emptyList();
        entries = Collections.emptyList();
        note = "";
        locked = false;
        comment = "";
    }

    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        getSerializedSize();
        if ((bitField & 0x00000001) == 0x00000001) {
            output.writeMessage(1, head);
        }
        if ((bitField & 0x00000002) == 0x00000002) {
            output.writeBool(2, enabled);
        }
        if ((bitField & 0x00000004) == 0x00000004) {
            output.writeBytes(3, (title instanceof String ? ByteString.copyFromUtf8((String) title) : (ByteString) title));
        }
        if ((bitField & 0x00000008) == 0x00000008) {
            output.writeBytes(4, (owner instanceof String ? ByteString.copyFromUtf8((String) owner) : (ByteString) owner));
        }
        if ((bitField & 0x00000010) == 0x00000010) {
            output.writeBytes(5, (label instanceof String ? ByteString.copyFromUtf8((String) label) : (ByteString) label));
        }
        if ((bitField & 0x00000020) == 0x00000020) {
            output.writeBool(6, active);
        }
        if ((bitField & 0x00000040) == 0x00000040) {
            output.writeBool(7, hidden);
        }
        if ((bitField & 0x00000080) == 0x00000080) {
            output.writeBytes(8, (source instanceof String ? ByteString.copyFromUtf8((String) source) : (ByteString) source));
        }
        if ((bitField & 0x00000100) == 0x00000100) {
            output.writeBytes(9, (target instanceof String ? ByteString.copyFromUtf8((String) target) : (ByteString) target));
        }
        if ((bitField & 0x00000200) == 0x00000200) {
            output.writeBytes(10, (tag instanceof String ? ByteString.copyFromUtf8((String) tag) : (ByteString) tag));
        }
        for (int i = 0; i < ids.size(); i++) {
            output.writeInt64(11, ids.get(i));
        }
        for (int i = 0; i < items.size(); i++) {
            output.writeMessage(12, items.get(i));
        }
        for (int i = 0; i < entries.size(); i++) {
            output.writeMessage(13, entries.get(i));
        }
        if ((bitField & 0x00000400) == 0x00000400) {
            output.writeBytes(14, (note instanceof String ? ByteString.copyFromUtf8((String) note) : (ByteString) note));
        }
        if ((bitField & 0x00000800) == 0x00000800) {
            output.writeBool(15, locked);
        }
        if ((bitField & 0x00001000) == 0x00001000) {
            output.writeBytes(16, (comment instanceof String ? ByteString.copyFromUtf8((String) comment) : (ByteString) comment));
        }
        getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bitField & 0x00000001) == 0x00000001) {
            size += CodedOutputStream.computeMessageSize(1, head);
        }
        if ((bitField & 0x00000002) == 0x00000002) {
            size += CodedOutputStream.computeBoolSize(2, enabled);
        }
        if ((bitField & 0x00000004) == 0x00000004) {
            size += CodedOutputStream.computeBytesSize(3, (title instanceof String ? ByteString.copyFromUtf8((String) title) : (ByteString) title));
        }
        if ((bitField & 0x00000008) == 0x00000008) {
            size += CodedOutputStream.computeBytesSize(4, (owner instanceof String ? ByteString.copyFromUtf8((String) owner) : (ByteString) owner));
        }
        if ((bitField & 0x00000010) == 0x00000010) {
            size += CodedOutputStream.computeBytesSize(5, (label instanceof String ? ByteString.copyFromUtf8((String) label) : (ByteString) label));
        }
        if ((bitField & 0x00000020) == 0x00000020) {
            size += CodedOutputStream.computeBoolSize(6, active);
        }
        if ((bitField & 0x00000040) == 0x00000040) {
            size += CodedOutputStream.computeBoolSize(7, hidden);
        }
        if ((bitField & 0x00000080) == 0x00000080) {
            size += CodedOutputStream.computeBytesSize(8, (source instanceof String ? ByteString.copyFromUtf8((String) source) : (ByteString) source));
        }
        if ((bitField & 0x00000100) == 0x00000100) {
            size += CodedOutputStream.computeBytesSize(9, (target instanceof String ? ByteString.copyFromUtf8((String) target) : (ByteString) target));
        }
        if ((bitField & 0x00000200) == 0x00000200) {
            size += CodedOutputStream.computeBytesSize(10, (tag instanceof String ? ByteString.copyFromUtf8((String) tag) : (ByteString) tag));
        }
        for (int i = 0; i < ids.size(); i++) {
            size += CodedOutputStream.computeInt64Size(11, ids.get(i));
        }
        for (int i = 0; i < items.size(); i++) {
            size += CodedOutputStream.computeMessageSize(12, items.get(i));
        }
        for (int i = 0; i < entries.size(); i++) {
            size += CodedOutputStream.computeMessageSize(13, entries.get(i));
        }
        if ((bitField & 0x00000400) == 0x00000400) {
            size += CodedOutputStream.computeBytesSize(14, (note instanceof String ? ByteString.copyFromUtf8((String) note) : (ByteString) note));
        }
        if ((bitField & 0x00000800) == 0x00000800) {
            size += CodedOutputStream.computeBoolSize(15, locked);
        }
        if ((bitField & 0x00001000) == 0x00001000) {
            size += CodedOutputStream.computeBytesSize(16, (comment instanceof String ? ByteString.copyFromUtf8((String) comment) : (ByteString) comment));
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public static SettingsMessage3 parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SettingsMessage3 parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SettingsMessage3 parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SettingsMessage3 parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SettingsMessage3 parseFrom(InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static SettingsMessage3 parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static SettingsMessage3 parseFrom(CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static SettingsMessage3 parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static SettingsMessage3 parseDelimitedFrom(InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static RecordBuilder newBuilder() {
        return RecordBuilder.create();
    }

    public static RecordBuilder newBuilder(SettingsMessage3 prototype) {
        return newBuilder().mergeRecord(prototype);
    }

    public RecordBuilder newBuilderForType() {
        return newBuilder();
    }

    public RecordBuilder toBuilder() {
        return newBuilder(this);
    }

    protected RecordBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new RecordBuilder(parent, null);
    }

    static boolean shouldUseFieldBuildersForSet() {
        return alwaysUseFieldBuilders;
    }

    static boolean shouldUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    static boolean shouldUseFieldBuildersForCopy() {
        return alwaysUseFieldBuilders;
    }

    /**
     * These write a field directly; the builder sets the matching presence bits with setBitField0.
     */
    static ServerInfo setConfig(SettingsMessage3 message, ServerInfo value) {
        message.head = value;
        return value;
    }

    static boolean setEnabled(SettingsMessage3 message, boolean value) {
        message.enabled = value;
        return value;
    }

    static Object setName(SettingsMessage3 message, Object value) {
        message.title = value;
        return value;
    }

    static Object setLabel(SettingsMessage3 message, Object value) {
        message.owner = value;
        return value;
    }

    static Object setDescription(SettingsMessage3 message, Object value) {
        message.label = value;
        return value;
    }

    static boolean setActive(SettingsMessage3 message, boolean value) {
        message.active = value;
        return value;
    }

    static boolean setVerbose(SettingsMessage3 message, boolean value) {
        message.hidden = value;
        return value;
    }

    static Object setHostName(SettingsMessage3 message, Object value) {
        message.source = value;
        return value;
    }

    static Object setPath(SettingsMessage3 message, Object value) {
        message.target = value;
        return value;
    }

    static Object setVersion(SettingsMessage3 message, Object value) {
        message.tag = value;
        return value;
    }

    static List setIds(SettingsMessage3 message, List value) {
        message.ids = value;
        return value;
    }

    static List setItems(SettingsMessage3 message, List value) {
        message.items = value;
        return value;
    }

    static List setChildren(SettingsMessage3 message, List value) {
        message.entries = value;
        return value;
    }

    static Object setToken(SettingsMessage3 message, Object value) {
        message.note = value;
        return value;
    }

    static boolean setFlagged(SettingsMessage3 message, boolean value) {
        message.locked = value;
        return value;
    }

    static Object setTag(SettingsMessage3 message, Object value) {
        message.comment = value;
        return value;
    }

    static int setBitField0(SettingsMessage3 message, int value) {
        message.bitField = value;
        return value;
    }

    static Object getTitleRef(SettingsMessage3 message) {
        return message.title;
    }

    static Object getOwnerRef(SettingsMessage3 message) {
        return message.owner;
    }

    static Object getLabelRef(SettingsMessage3 message) {
        return message.label;
    }

    static Object getSourceRef(SettingsMessage3 message) {
        return message.source;
    }

    static Object getTargetRef(SettingsMessage3 message) {
        return message.target;
    }

    static Object getTagRef(SettingsMessage3 message) {
        return message.tag;
    }

    static List getIdsRef(SettingsMessage3 message) {
        return message.ids;
    }

    static List getItemsRef(SettingsMessage3 message) {
        return message.items;
    }

    static List getEntriesRef(SettingsMessage3 message) {
        return message.entries;
    }

    static Object getNoteRef(SettingsMessage3 message) {
        return message.note;
    }

    static Object getCommentRef(SettingsMessage3 message) {
        return message.comment;
    }

    static {
        defaultInstance = new SettingsMessage3(true);
        defaultInstance.initFields();
    }
}
