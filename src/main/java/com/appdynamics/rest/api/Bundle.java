/*
 * Holds an immutable protobuf message with three repeated message fields: field 1 stores
 * ProtoRecord values, field 2 LabeledStringsMessage values and field 3 KeyValueMessage values. The
 * private stream constructor reads wire tags into mutable lists, then wraps them as unmodifiable
 * and keeps any unrecognised fields. getSerializedSize and writeTo walk the three lists in
 * field-number order and then append the unknown fields. The size and the isInitialized result are
 * cached in fields after the first call. The static parseFrom methods go through the shared static
 * parser, and builders come from BundleBuilder.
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

public final class Bundle extends GeneratedMessage implements BundleOrBuilder2
{
    private static final long serialVersionUID = 0L;
    /**
     * Shared by every parseFrom overload and by getParserForType; it is assigned in the last
     * static block of the class.
     */
    public static Parser<Bundle> parser;
    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized;
    /**
     * Cache for getSerializedSize; -1 means not yet computed. It is never reset, which relies on
     * the lists not changing after construction.
     */
    private int memoizedSerializedSize;
    /**
     * Fields read from the wire that matched none of the three known tags; writeTo emits them
     * again after the known fields.
     */
    private final UnknownFieldSet unknownFields;
    public static final int ENTRIES_FIELD_NUMBER = 1;
    private List<ProtoRecord> entries;
    public static final int GROUPS_FIELD_NUMBER = 2;
    private List<LabeledStringsMessage> groups;
    public static final int LINKS_FIELD_NUMBER = 3;
    private List<KeyValueMessage> links;
    /**
     * Created with the boolean constructor in the first static block, so its three lists are the
     * empty lists from initFields.
     */
    private static final Bundle defaultInstance;
    
    static {
        (defaultInstance = new Bundle(true)).initFields();
    }
    
    /**
     * Copies only the unknown fields from the builder; the builder is expected to set the list
     * fields through the static setters further down.
     */
    private Bundle(final GeneratedMessage.Builder<?> builder) {
        super((GeneratedMessage.Builder)builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }
    
    /**
     * The boolean is unused and only selects this overload, which is used for the default
     * instance.
     */
    private Bundle(final boolean b) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }
    
    public static Bundle getDefault() {
        return Bundle.defaultInstance;
    }
    
    public Bundle getDefaultBean() {
        return Bundle.defaultInstance;
    }
    
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }
    
    /**
     * Reads tags until end of input and appends each known field to its list. On an
     * InvalidProtocolBufferException or IOException, the exception carries this partly filled
     * message.
     */
    private Bundle(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        final int loopGuard = AgentState.loopGuard;
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.initFields();
        // Bit flags for which lists this constructor has replaced: 0x1 for entries, 0x2 for groups
        // and 0x4 for links.
        int n = 0;
        final UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
        try {
            boolean b = false;
            do {
                if (b) {
                    return;
                }
                // readTag returns 0 at end of input; otherwise it returns the field number shifted
                // left by three, combined with the wire type.
                final int tag = codedInputStream.readTag();
                // while loopGuard is non-zero each case falls through into the next one
                switch (tag) {
                    // Zero means no more data, so b is set and the next pass through the loop
                    // returns; the finally block still runs.
                    case 0: {
                        b = true;
                        if (loopGuard == 0) {
                            continue;
                        }
                    }
                    // An unrecognised tag is stored in newBuilder. parseUnknownField returns false
                    // for an end-group tag, which also stops the loop.
                    default: {
                        if (this.parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, tag)) {
                            continue;
                        }
                        b = true;
                        if (loopGuard == 0) {
                            continue;
                        }
                    }
                    // 10 is (1 << 3) | 2, meaning field 1 with the length-delimited wire type.
                    case 10: {
                        // On the first occurrence, the empty list set by initFields is replaced
                        // with a fresh ArrayList so that add works. Later occurrences append to
                        // that list, so repeated tags keep their wire order.
                        if ((n & 0x1) != 0x1) {
                            this.entries = new ArrayList<ProtoRecord>();
                            n |= 0x1;
                        }
                        this.entries.add(codedInputStream.readMessage(ProtoRecord.PARSER, extensionRegistryLite));
                        if (loopGuard == 0) {
                            continue;
                        }
                    }
                    // 18 is (2 << 3) | 2, meaning field 2, length-delimited.
                    case 18: {
                        if ((n & 0x2) != 0x2) {
                            this.groups = new ArrayList<LabeledStringsMessage>();
                            n |= 0x2;
                        }
                        this.groups.add(codedInputStream.readMessage(LabeledStringsMessage.PARSER, extensionRegistryLite));
                        if (loopGuard == 0) {
                            continue;
                        }
                    }
                    // 26 is (3 << 3) | 2, meaning field 3, length-delimited.
                    case 26: {
                        if ((n & 0x4) != 0x4) {
                            this.links = new ArrayList<KeyValueMessage>();
                            n |= 0x4;
                        }
                        this.links.add(codedInputStream.readMessage(KeyValueMessage.PARSER, extensionRegistryLite));
                        continue;
                    }
                }
            } while (loopGuard == 0);
        }
        catch (InvalidProtocolBufferException ex) {
            // Attaches this message, holding the fields read so far, so a caller can inspect the
            // partial result.
            throw ex.setUnfinishedMessage(this);
        }
        catch (IOException ex2) {
            // Plain I/O failures are rethrown as a protobuf parse exception with the same message
            // and the same partial message attached.
            throw new InvalidProtocolBufferException(ex2.getMessage()).setUnfinishedMessage(this);
        }
        finally {
            // Wraps only the lists this constructor created; fields never seen keep the empty
            // list. This also runs on failure, so a partial message is unmodifiable too.
            if ((n & 0x1) == 0x1) {
                this.entries = Collections.unmodifiableList(this.entries);
            }
            if ((n & 0x2) == 0x2) {
                this.groups = Collections.unmodifiableList(this.groups);
            }
            if ((n & 0x4) == 0x4) {
                this.links = Collections.unmodifiableList(this.links);
            }
            this.unknownFields = newBuilder.build();
            this.makeExtensionsImmutable();
        }
    }
    
    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors.getDescriptor40();
    }
    
    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the shared accessor table to this class and BundleBuilder for reflective field
        // access.
        return ProtoDescriptors.getAccessorTable40().ensureFieldAccessorsInitialized(Bundle.class, BundleBuilder.class);
    }
    
    @Override
    public Parser<Bundle> getParserForType() {
        return Bundle.parser;
    }
    
    /**
     * The Item accessors read field 1 (entries), the Entry accessors read field 2 (groups) and the
     * Record accessors read field 3 (links).
     */
    @Override
    public List<ProtoRecord> getItemList() {
        return this.entries;
    }
    
    @Override
    public List<? extends ConfigMessageOrBuilder2> getItemOrBuilderList() {
        return this.entries;
    }
    
    @Override
    public int getItemCount() {
        return this.entries.size();
    }
    
    @Override
    public ProtoRecord getItem(final int n) {
        return this.entries.get(n);
    }
    
    @Override
    public ConfigMessageOrBuilder2 getItemOrBuilder(final int n) {
        return this.entries.get(n);
    }
    
    @Override
    public List<LabeledStringsMessage> getEntryList() {
        return this.groups;
    }
    
    @Override
    public List<? extends ResourceDescriptorOrBuilder> getEntryOrBuilderList() {
        return this.groups;
    }
    
    @Override
    public int getEntryCount() {
        return this.groups.size();
    }
    
    @Override
    public LabeledStringsMessage getEntry(final int n) {
        return this.groups.get(n);
    }
    
    @Override
    public ResourceDescriptorOrBuilder getEntryOrBuilder(final int n) {
        return this.groups.get(n);
    }
    
    @Override
    public List<KeyValueMessage> getRecordList() {
        return this.links;
    }
    
    @Override
    public List<? extends KeyValueMessageOrBuilder> getRecordOrBuilderList() {
        return this.links;
    }
    
    @Override
    public int getRecordCount() {
        return this.links.size();
    }
    
    @Override
    public KeyValueMessage getRecord(final int n) {
        return this.links.get(n);
    }
    
    @Override
    public KeyValueMessageOrBuilder getRecordOrBuilder(final int n) {
        return this.links.get(n);
    }
    
    /**
     * Every list starts non-null, so the count and get accessors work on a message with no fields
     * set.
     */
    private void initFields() {
        this.entries = Collections.emptyList();
        this.groups = Collections.emptyList();
        this.links = Collections.emptyList();
    }
    
    @Override
    public final boolean isInitialized() {
        final int loopGuard = AgentState.loopGuard;
        // A cached 0 or 1 skips the walk over nested messages.
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        // Checks field 1, then field 2, then field 3, and caches false at the first nested message
        // that is not initialized. Each loop covers every element while loopGuard is zero. With
        // all lists empty, the result is true.
        for (int i = 0; i < this.getItemCount(); ++i) {
            if (!this.getItem(i).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (loopGuard != 0) {
                break;
            }
        }
        for (int j = 0; j < this.getEntryCount(); ++j) {
            if (!this.getEntry(j).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (loopGuard != 0) {
                break;
            }
        }
        for (int k = 0; k < this.getRecordCount(); ++k) {
            if (!this.getRecord(k).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (loopGuard != 0) {
                break;
            }
        }
        this.memoizedIsInitialized = 1;
        return true;
    }
    
    @Override
    public void writeTo(final CodedOutputStream codedOutputStream) throws IOException {
        final int loopGuard = AgentState.loopGuard;
        // The returned size is not used. The call fills this message's size cache before any bytes
        // are written.
        this.getSerializedSize();
        for (int i = 0; i < this.entries.size(); ++i) {
            // writeMessage writes tag 1, then the nested message's length as a varint, then its
            // body, matching what computeMessageSize counts.
            codedOutputStream.writeMessage(1, this.entries.get(i));
            if (loopGuard != 0) {
                break;
            }
        }
        for (int j = 0; j < this.groups.size(); ++j) {
            codedOutputStream.writeMessage(2, this.groups.get(j));
            if (loopGuard != 0) {
                break;
            }
        }
        for (int k = 0; k < this.links.size(); ++k) {
            codedOutputStream.writeMessage(3, this.links.get(k));
            if (loopGuard != 0) {
                break;
            }
        }
        // Unknown fields go last, after every known field.
        this.getUnknownFields().writeTo(codedOutputStream);
    }
    
    @Override
    public int getSerializedSize() {
        final int loopGuard = AgentState.loopGuard;
        // Returns the cached size when present; the message cannot change, so the first result
        // stays valid.
        final int memoizedSerializedSize = this.memoizedSerializedSize;
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }
        int n = 0;
        for (int i = 0; i < this.entries.size(); ++i) {
            // computeMessageSize counts tag, length prefix and body. A 5-byte ProtoRecord adds 1 +
            // 1 + 5 = 7 bytes.
            n += CodedOutputStream.computeMessageSize(1, this.entries.get(i));
            if (loopGuard != 0) {
                break;
            }
        }
        for (int j = 0; j < this.groups.size(); ++j) {
            n += CodedOutputStream.computeMessageSize(2, this.groups.get(j));
            if (loopGuard != 0) {
                break;
            }
        }
        for (int k = 0; k < this.links.size(); ++k) {
            n += CodedOutputStream.computeMessageSize(3, this.links.get(k));
            if (loopGuard != 0) {
                break;
            }
        }
        // Stores the total including unknown fields. For example, one 7-byte entry and no other
        // fields caches 7 when there are no unknown fields.
        return this.memoizedSerializedSize = n + this.getUnknownFields().getSerializedSize();
    }
    
    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }
    
    /**
     * Each parseFrom overload only delegates to the static parser and casts the result.
     */
    public static Bundle parseFrom(final ByteString byteString) throws InvalidProtocolBufferException {
        return (Bundle)Bundle.parser.parseFrom(byteString);
    }
    
    public static Bundle parseFrom(final ByteString byteString, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Bundle)Bundle.parser.parseFrom(byteString, extensionRegistryLite);
    }
    
    public static Bundle parseFrom(final byte[] array) throws InvalidProtocolBufferException {
        return (Bundle)Bundle.parser.parseFrom(array);
    }
    
    public static Bundle parseFrom(final byte[] array, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Bundle)Bundle.parser.parseFrom(array, extensionRegistryLite);
    }
    
    public static Bundle parseFrom(final InputStream inputStream) throws IOException {
        return (Bundle)Bundle.parser.parseFrom(inputStream);
    }
    
    public static Bundle parseFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (Bundle)Bundle.parser.parseFrom(inputStream, extensionRegistryLite);
    }
    
    /**
     * Reads a varint length prefix first, then parses exactly that many bytes as one message.
     */
    public static Bundle parseDelimitedFrom(final InputStream inputStream) throws IOException {
        return (Bundle)Bundle.parser.parseDelimitedFrom(inputStream);
    }
    
    public static Bundle parseDelimitedFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (Bundle)Bundle.parser.parseDelimitedFrom(inputStream, extensionRegistryLite);
    }
    
    public static Bundle parseFrom(final CodedInputStream codedInputStream) throws IOException {
        return (Bundle)Bundle.parser.parseFrom(codedInputStream);
    }
    
    public static Bundle parseFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (Bundle)Bundle.parser.parseFrom(codedInputStream, extensionRegistryLite);
    }
    
    public static BundleBuilder newBuilder() {
        return BundleBuilder.newBuilderInstance();
    }
    
    public BundleBuilder createBuilder() {
        return newBuilder();
    }
    
    public static BundleBuilder newBuilder(final Bundle bundle) {
        // Starts from an empty builder and merges in the given message's three lists and unknown
        // fields.
        return newBuilder().mergeFromBundle(bundle);
    }
    
    public BundleBuilder toBuilderImpl() {
        return newBuilder(this);
    }
    
    /**
     * Creates a builder tied to a parent builder; the second constructor argument is passed as
     * null.
     */
    protected BundleBuilder newBuilderWithParent(final GeneratedMessage.BuilderParent builderParent) {
        return new BundleBuilder(builderParent, null);
    }
    
    @Override
    protected Message.Builder newBuilderForType(final GeneratedMessage.BuilderParent builderParent) {
        return this.newBuilderWithParent(builderParent);
    }
    
    @Override
    public Message.Builder toBuilder() {
        return this.toBuilderImpl();
    }
    
    @Override
    public Message.Builder newBuilderForType() {
        return this.createBuilder();
    }
    
    @Override
    public Message getDefaultInstanceForType() {
        return this.getDefaultBean();
    }
    
    /**
     * The BuilderTag is unused and only distinguishes this package-level overload from the private
     * one it calls.
     */
    Bundle(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite, final BuilderTag builderTag) throws InvalidProtocolBufferException {
        this(codedInputStream, extensionRegistryLite);
    }
    
    /**
     * Each of these four methods returns the same GeneratedMessage.alwaysUseFieldBuilders flag.
     */
    static boolean isAlwaysUseFieldBuilders() {
        return GeneratedMessage.alwaysUseFieldBuilders;
    }
    
    Bundle(final GeneratedMessage.Builder builder, final BuilderTag builderTag) {
        this(builder);
    }
    
    /**
     * Assigns the list field directly and returns it, with no copy or unmodifiable wrapper. After
     * this call, getItemList returns exactly the list passed in.
     */
    static List setEntries(final Bundle bundle, final List entries) {
        return bundle.entries = entries;
    }
    
    static List setGroups(final Bundle bundle, final List groups) {
        return bundle.groups = groups;
    }
    
    static List setLinks(final Bundle bundle, final List links) {
        return bundle.links = links;
    }
    
    /**
     * Returns the list field itself, so changes made through it are visible through this message's
     * getters.
     */
    static List getEntriesField(final Bundle bundle) {
        return bundle.entries;
    }
    
    static boolean isAlwaysUseFieldBuildersForBuilder() {
        return GeneratedMessage.alwaysUseFieldBuilders;
    }
    
    static List getGroupsField(final Bundle bundle) {
        return bundle.groups;
    }
    
    static boolean isAlwaysUseFieldBuildersForOuter() {
        return GeneratedMessage.alwaysUseFieldBuilders;
    }
    
    static List getLinksField(final Bundle bundle) {
        return bundle.links;
    }
    
    static boolean isAlwaysUseFieldBuildersForNested() {
        return GeneratedMessage.alwaysUseFieldBuilders;
    }
    
    static {
        // Assigned in a later static block than defaultInstance, so the default instance exists
        // before the parser does.
        Bundle.parser = new NodeMatchParser();
    }
}
