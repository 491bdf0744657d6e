/*
 * Holds one immutable protocol-buffer message with string, integer, boolean and time scalars, a
 * repeated string list, repeated nested pair messages, nested copies of itself, record messages
 * and a repeated 64-bit id list. The parseFrom methods delegate to PARSER, and the private stream
 * constructor decodes tag by tag, marks each present scalar in bitField0_ and freezes lists at the
 * end. getSerializedSize memoizes the encoded length, and writeTo emits fields in field-number
 * order behind the same presence bits. TraceInfoBuilder2 is the builder type, and the static set
 * and get helpers near the end reach the private fields directly.
 */
package com.fenvetra.protocol;

import appdynamics.pb.Common;
import appdynamics.pb.Common$NameValuePair;
import appdynamics.pb.Common$NameValuePairOrBuilder;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnmodifiableLazyStringList;

import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements AttributesOrBuilder, the same view type used for its own children list, so a nested
 * ServiceInfo can be read through that interface.
 */
public final class ServiceInfo extends GeneratedMessage implements AttributesOrBuilder {
    /**
     * Fields the parser met but did not recognize; writeTo re-emits them after all known fields
     * and getSerializedSize counts them.
     */
    private final UnknownFieldSet unknownFields;
    private ServiceInfo(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used here only to build DEFAULT_INSTANCE; the flag is ignored, and the reference fields stay
     * null until initFields runs in the static block.
     */
    private ServiceInfo(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Default instance with all presence bits clear, empty strings and the shared empty lists;
     * initFields must run right after construction because the noInit constructor leaves
     * references null.
     */
    private static final ServiceInfo DEFAULT_INSTANCE;
    public static Parser<ServiceInfo> PARSER = new ServiceInfoParser();
    static {
        DEFAULT_INSTANCE = new ServiceInfo(true);
        DEFAULT_INSTANCE.initFields();
    }

    public static ServiceInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public ServiceInfo getDefaultInstanceView() {
        return DEFAULT_INSTANCE;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Starts from initFields so absent fields read as empty or zero, then lets each tag pick a
     * case. Scalars set a bit in bitField0_, while repeated fields use the local
     * mutable_bitField0_ to record whether this parse has already swapped the shared empty list
     * for a fresh ArrayList.
     */
    private ServiceInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Read once at entry; when it is zero, each case ends by continuing the tag loop.
        int halt = AgentState.haltFlag;
        this.initFields();
        // Its bits (4 tags, 512 properties, 1024 children, 2048 entries, 16384 ids) belong to this
        // parse only and are unrelated to the presence bits in bitField0_.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

        try {
            boolean done = false;

            do {
                while(true) {
                    if(done) {
                        return;
                    }

                    // readTag returns 0 at end of input; a tag is the field number shifted left
                    // three bits plus the wire type, so 26 is field 3 with wire type 2
                    // (length-delimited).
                    int tag = input.readTag();
                    switch(tag) {
                        case 0:
                            done = true;
                            if(halt == 0) {
                                continue;
                            }
                        case 26:
                            // The string is kept as a raw ByteString and decoded only when
                            // getTitle is first called.
                            this.bitField0_ |= 1;
                            this.title_ = input.readBytes();
                            if(halt == 0) {
                                continue;
                            }
                        case 34:
                            this.bitField0_ |= 2;
                            this.label_ = input.readBytes();
                            if(halt == 0) {
                                continue;
                            }
                        case 42:
                            // The first element replaces the shared LazyStringArrayList.EMPTY set
                            // by initFields, so that shared list is never mutated. Tags carry no
                            // presence bit; the count alone shows whether any arrived.
                            if((mutable_bitField0_ & 4) != 4) {
                                this.tags_ = new LazyStringArrayList();
                                mutable_bitField0_ |= 4;
                            }

                            this.tags_.add(input.readBytes());
                            if(halt == 0) {
                                continue;
                            }
                        case 50:
                            this.bitField0_ |= 4;
                            this.category_ = input.readBytes();
                            if(halt == 0) {
                                continue;
                            }
                        case 58:
                            this.bitField0_ |= 8;
                            this.path_ = input.readBytes();
                            if(halt == 0) {
                                continue;
                            }
                        case 64:
                            this.bitField0_ |= 16;
                            this.priority_ = input.readInt32();
                            if(halt == 0) {
                                continue;
                            }
                        case 72:
                            this.bitField0_ |= 32;
                            this.enabled_ = input.readBool();
                            if(halt == 0) {
                                continue;
                            }
                        case 80:
                            this.bitField0_ |= 64;
                            this.limit_ = input.readInt32();
                            if(halt == 0) {
                                continue;
                            }
                        case 88:
                            this.bitField0_ |= 128;
                            this.offset_ = input.readInt32();
                            if(halt == 0) {
                                continue;
                            }
                        // Field 12: each element is a length-delimited Common$NameValuePair read with
                        // that type's parser.
                        case 98:
                            if((mutable_bitField0_ & 512) != 512) {
                                this.properties_ = new ArrayList();
                                mutable_bitField0_ |= 512;
                            }

                            this.properties_.add(input.readMessage(Common$NameValuePair.PARSER, extensionRegistry));
                            if(halt == 0) {
                                continue;
                            }
                        case 106:
                            if((mutable_bitField0_ & 1024) != 1024) {
                                // Nested ServiceInfo messages recurse through PARSER, so a deep
                                // tree of children is decoded depth-first on the call stack.
                                this.children_ = new ArrayList();
                                mutable_bitField0_ |= 1024;
                            }

                            this.children_.add(input.readMessage(ServiceInfo.PARSER, extensionRegistry));
                            if(halt == 0) {
                                continue;
                            }
                        // Tag 130 is field 16 with wire type 2; fields 14 and 15 have no case and
                        // go to parseUnknownField.
                        case 130:
                            if((mutable_bitField0_ & 2048) != 2048) {
                                this.entries_ = new ArrayList();
                                mutable_bitField0_ |= 2048;
                            }

                            this.entries_.add(input.readMessage(RecordMessage.PARSER, extensionRegistry));
                            if(halt == 0) {
                                continue;
                            }
                        case 136:
                            // Start and end times use bits 256 and 512 of bitField0_; bit 512 here
                            // has nothing to do with the properties bit in the local mask.
                            this.bitField0_ |= 256;
                            this.startTime_ = input.readInt64();
                            if(halt == 0) {
                                continue;
                            }
                        case 144:
                            this.bitField0_ |= 512;
                            this.endTime_ = input.readInt64();
                            if(halt == 0) {
                                continue;
                            }
                        case 152:
                            // Unpacked form of field 19: each tag 152 carries one varint id,
                            // appended in arrival order, so duplicate ids are kept.
                            if((mutable_bitField0_ & 16384) != 16384) {
                                this.ids_ = new ArrayList();
                                mutable_bitField0_ |= 16384;
                            }

                            this.ids_.add(Long.valueOf(input.readInt64()));
                            if(halt == 0) {
                                continue;
                            }
                        case 154:
                            // packed encoding of field 19
                            int length = input.readRawVarint32();
                            // pushLimit confines reads to the packed run and returns the enclosing
                            // limit, which popLimit restores afterwards. Example: bytes 154, 3, 1,
                            // 172, 2 give length 3 and the ids 1 and 300, since 172, 2 is the
                            // varint for 300.
                            int limit = input.pushLimit(length);
                            // A packed run of length zero leaves ids_ as the shared empty list.
                            // Both encodings append to the same list, so mixed input keeps every
                            // id in order.
                            if((mutable_bitField0_ & 16384) != 16384 && input.getBytesUntilLimit() > 0) {
                                this.ids_ = new ArrayList();
                                mutable_bitField0_ |= 16384;
                            }

                            while(input.getBytesUntilLimit() > 0) {
                                this.ids_.add(Long.valueOf(input.readInt64()));
                                if(halt != 0) {
                                    break;
                                }
                            }

                            input.popLimit(limit);
                            if(halt == 0) {
                                continue;
                            }
                    }

                    // Tags with no case, such as fields 1, 2, 14, 15 or above 19, are kept in the
                    // unknown set. A false return, as on an end-group tag, ends the loop.
                    if(!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        done = true;
                        if(halt == 0) {
                            continue;
                        }
                    }
                }
            } while(halt == 0);

        } catch (InvalidProtocolBufferException e) {
            // The partly decoded message travels with the exception, so a caller can see what was
            // read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O failures are rewrapped so callers see a single exception type, again
            // carrying the partial message.
            throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure. Only lists created in this parse are wrapped as
            // unmodifiable, leaving the shared empty defaults as they are, so the finished message
            // cannot be changed through getTagsList and similar getters.
            if((mutable_bitField0_ & 4) == 4) {
                this.tags_ = new UnmodifiableLazyStringList(this.tags_);
            }

            if((mutable_bitField0_ & 512) == 512) {
                this.properties_ = Collections.unmodifiableList(this.properties_);
            }

            if((mutable_bitField0_ & 1024) == 1024) {
                this.children_ = Collections.unmodifiableList(this.children_);
            }

            if((mutable_bitField0_ & 2048) == 2048) {
                this.entries_ = Collections.unmodifiableList(this.entries_);
            }

            if((mutable_bitField0_ & 16384) == 16384) {
                this.ids_ = Collections.unmodifiableList(this.ids_);
            }

            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
        }
    }


    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors.getServiceInfoDescriptor();
    }

    /**
     * Links the descriptor's fields to ServiceInfo and TraceInfoBuilder2 for reflective access;
     * ensureFieldAccessorsInitialized resolves the accessors on first use.
     */
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.getServiceInfoFieldAccessorTable().ensureFieldAccessorsInitialized(ServiceInfo.class, TraceInfoBuilder2.class);
    }

    public Parser<ServiceInfo> getParserForType() {
        return PARSER;
    }

    /**
     * Presence bits for scalars: 1 title, 2 label, 4 category, 8 path, 16 priority, 32 enabled, 64
     * limit, 128 offset, 256 startTime, 512 endTime. A getter still returns the default when its
     * bit is clear.
     */
    private int bitField0_;
    public static final int TITLE_FIELD_NUMBER = 3;
    /**
     * Holds either a String or a ByteString; the two getters below switch it between these forms
     * and cache the result.
     */
    private Object title_;

    public boolean hasTitle() {
        return (this.bitField0_ & 1) == 1;
    }

    /**
     * Caches the decoded String only if the bytes are valid UTF-8. Otherwise the bytes stay, so
     * writeTo re-emits them unchanged, and each call decodes again with replacement characters.
     */
    public String getTitle() {
        Object ref = this.title_;
        if(ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if(bs.isValidUtf8()) {
                this.title_ = s;
            }

            return s;
        }
    }

    /**
     * Encodes once and caches the bytes, so later calls to writeTo and getSerializedSize reuse
     * them instead of re-encoding.
     */
    public ByteString getTitleBytes() {
        Object ref = this.title_;
        if(ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.title_ = b;
            return b;
        } else {
            return (ByteString)ref;
        }
    }

    public static final int LABEL_FIELD_NUMBER = 4;
    private Object label_;

    public boolean hasLabel() {
        return (this.bitField0_ & 2) == 2;
    }

    /**
     * Same String and ByteString caching as getTitle, applied to field 4.
     */
    public String getLabel() {
        Object ref = this.label_;
        if(ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if(bs.isValidUtf8()) {
                this.label_ = s;
            }

            return s;
        }
    }

    public ByteString getLabelBytes() {
        Object ref = this.label_;
        if(ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.label_ = b;
            return b;
        } else {
            return (ByteString)ref;
        }
    }

    public static final int TAGS_FIELD_NUMBER = 5;
    private LazyStringList tags_;

    /**
     * Returns the live list, which is unmodifiable after parsing and LazyStringArrayList.EMPTY by
     * default.
     */
    public List<String> getTagsList() {
        return this.tags_;
    }

    public int getTagsCount() {
        return this.tags_.size();
    }

    public String getTags(int index) {
        // Converts the element to a String on access; getTagsBytes returns the byte form without
        // decoding.
        return (String)this.tags_.get(index);
    }

    public ByteString getTagsBytes(int index) {
        return this.tags_.getByteString(index);
    }

    public static final int CATEGORY_FIELD_NUMBER = 6;
    private Object category_;

    public boolean hasCategory() {
        return (this.bitField0_ & 4) == 4;
    }

    /**
     * Same lazy decoding and caching as getTitle, for field 6.
     */
    public String getCategory() {
        Object ref = this.category_;
        if(ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if(bs.isValidUtf8()) {
                this.category_ = s;
            }

            return s;
        }
    }

    public ByteString getCategoryBytes() {
        Object ref = this.category_;
        if(ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.category_ = b;
            return b;
        } else {
            return (ByteString)ref;
        }
    }

    public static final int PATH_FIELD_NUMBER = 7;
    private Object path_;

    public boolean hasPath() {
        return (this.bitField0_ & 8) == 8;
    }

    /**
     * Same lazy decoding and caching as getTitle, for field 7.
     */
    public String getPath() {
        Object ref = this.path_;
        if(ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if(bs.isValidUtf8()) {
                this.path_ = s;
            }

            return s;
        }
    }

    public ByteString getPathBytes() {
        Object ref = this.path_;
        if(ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.path_ = b;
            return b;
        } else {
            return (ByteString)ref;
        }
    }

    public static final int PRIORITY_FIELD_NUMBER = 8;
    private int priority_;

    public boolean hasPriority() {
        return (this.bitField0_ & 16) == 16;
    }

    /**
     * Returns 0 when field 8 was absent; hasPriority tells an absent value from an explicit 0.
     */
    public int getPriority() {
        return this.priority_;
    }

    public static final int ENABLED_FIELD_NUMBER = 9;
    private boolean enabled_;

    public boolean hasEnabled() {
        return (this.bitField0_ & 32) == 32;
    }

    public boolean getEnabled() {
        return this.enabled_;
    }

    public static final int LIMIT_FIELD_NUMBER = 10;
    private int limit_;

    public boolean hasLimit() {
        return (this.bitField0_ & 64) == 64;
    }

    public int getLimit() {
        return this.limit_;
    }

    public static final int OFFSET_FIELD_NUMBER = 11;
    private int offset_;

    public boolean hasOffset() {
        return (this.bitField0_ & 128) == 128;
    }

    public int getOffset() {
        return this.offset_;
    }

    public static final int PROPERTIES_FIELD_NUMBER = 12;
    private List<Common$NameValuePair> properties_;

    /**
     * Never null: it defaults to an empty list and is unmodifiable after parsing.
     */
    public List<Common$NameValuePair> getPropertiesList() {
        return this.properties_;
    }

    public List<? extends Common$NameValuePairOrBuilder> getPropertiesOrBuilderList() {
        return this.properties_;
    }

    public int getPropertiesCount() {
        return this.properties_.size();
    }

    public Common$NameValuePair getProperties(int index) {
        return this.properties_.get(index);
    }

    public Common$NameValuePairOrBuilder getPropertiesOrBuilder(int index) {
        return this.properties_.get(index);
    }

    public static final int CHILDREN_FIELD_NUMBER = 13;
    private List<ServiceInfo> children_;

    /**
     * Children are full ServiceInfo messages, each with its own presence bits and lists.
     */
    public List<ServiceInfo> getChildrenList() {
        return this.children_;
    }

    /**
     * The elements are ServiceInfo instances, which this class exposes through AttributesOrBuilder.
     */
    public List<? extends AttributesOrBuilder> getChildrenOrBuilderList() {
        return this.children_;
    }

    public int getChildrenCount() {
        return this.children_.size();
    }

    public ServiceInfo getChildren(int index) {
        return this.children_.get(index);
    }

    public AttributesOrBuilder getChildrenOrBuilder(int index) {
        return this.children_.get(index);
    }

    public static final int ENTRIES_FIELD_NUMBER = 16;
    private List<RecordMessage> entries_;

    public List<RecordMessage> getEntriesList() {
        return this.entries_;
    }

    /**
     * The elements are RecordMessage instances exposed through EdgeOrBuilder.
     */
    public List<? extends EdgeOrBuilder> getEntriesOrBuilderList() {
        return this.entries_;
    }

    public int getEntriesCount() {
        return this.entries_.size();
    }

    public RecordMessage getEntries(int index) {
        return this.entries_.get(index);
    }

    public EdgeOrBuilder getEntriesOrBuilder(int index) {
        return this.entries_.get(index);
    }

    public static final int START_TIME_FIELD_NUMBER = 17;
    private long startTime_;

    public boolean hasStartTime() {
        return (this.bitField0_ & 256) == 256;
    }

    public long getStartTime() {
        return this.startTime_;
    }

    public static final int END_TIME_FIELD_NUMBER = 18;
    private long endTime_;

    public boolean hasEndTime() {
        return (this.bitField0_ & 512) == 512;
    }

    public long getEndTime() {
        return this.endTime_;
    }

    public static final int IDS_FIELD_NUMBER = 19;
    private List<Long> ids_;

    /**
     * Elements are boxed Long values; getIds unboxes them, and an index outside 0 to count minus 1
     * throws from the list.
     */
    public List<Long> getIdsList() {
        return this.ids_;
    }

    public int getIdsCount() {
        return this.ids_.size();
    }

    public long getIds(int index) {
        return this.ids_.get(index).longValue();
    }

    /**
     * Sets every field to its protocol default but leaves bitField0_ alone, so presence comes only
     * from parsing or the builder. The lists are shared immutable empties, which is why parsing
     * replaces them rather than adding to them.
     */
    private void initFields() {
        this.title_ = "";
        this.label_ = "";
        this.tags_ = LazyStringArrayList.EMPTY;
        this.category_ = "";
        this.path_ = "";
        this.priority_ = 0;
        this.enabled_ = false;
        this.limit_ = 0;
        this.offset_ = 0;
        this.properties_ = Collections.emptyList();
        this.children_ = Collections.emptyList();
        this.entries_ = Collections.emptyList();
        this.startTime_ = 0L;
        this.endTime_ = 0L;
        this.ids_ = Collections.emptyList();
    }

    /**
     * -1 means not yet computed and 1 means true; no field is required, so isInitialized always
     * ends at true.
     */
    private byte memoizedIsInitialized = -1;

    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if(isInitialized != -1) {
            return isInitialized == 1;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        int halt = AgentState.haltFlag;
        // Runs first so the memoized size of this message and, through computeMessageSize, of
        // every nested message is in place before writeMessage needs the length prefixes.
        this.getSerializedSize();
        // Scalars are written only when their presence bit is set, so an unset priority is absent
        // on the wire while an explicitly set 0 is written.
        if((this.bitField0_ & 1) == 1) {
            output.writeBytes(3, this.getTitleBytes());
        }

        if((this.bitField0_ & 2) == 2) {
            output.writeBytes(4, this.getLabelBytes());
        }

        int i;
        // With no presence bit, each element becomes its own field-5 record, even an empty string.
        for(i = 0; i < this.tags_.size(); ++i) {
            output.writeBytes(5, this.tags_.getByteString(i));
            if(halt != 0) {
                break;
            }
        }

        if((this.bitField0_ & 4) == 4) {
            output.writeBytes(6, this.getCategoryBytes());
        }

        if((this.bitField0_ & 8) == 8) {
            output.writeBytes(7, this.getPathBytes());
        }

        if((this.bitField0_ & 16) == 16) {
            output.writeInt32(8, this.priority_);
        }

        if((this.bitField0_ & 32) == 32) {
            output.writeBool(9, this.enabled_);
        }

        if((this.bitField0_ & 64) == 64) {
            output.writeInt32(10, this.limit_);
        }

        if((this.bitField0_ & 128) == 128) {
            output.writeInt32(11, this.offset_);
        }

        for(i = 0; i < this.properties_.size(); ++i) {
            output.writeMessage(12, this.properties_.get(i));
            if(halt != 0) {
                break;
            }
        }

        for(i = 0; i < this.children_.size(); ++i) {
            output.writeMessage(13, this.children_.get(i));
            if(halt != 0) {
                break;
            }
        }

        for(i = 0; i < this.entries_.size(); ++i) {
            output.writeMessage(16, this.entries_.get(i));
            if(halt != 0) {
                break;
            }
        }

        if((this.bitField0_ & 256) == 256) {
            output.writeInt64(17, this.startTime_);
        }

        if((this.bitField0_ & 512) == 512) {
            output.writeInt64(18, this.endTime_);
        }

        // Ids go out unpacked with tag 152, one record per element, although parsing also accepts
        // the packed form.
        for(i = 0; i < this.ids_.size(); ++i) {
            output.writeInt64(19, this.ids_.get(i).longValue());
            if(halt != 0) {
                break;
            }
        }

        // Unknown fields kept from parsing go last, after field 19.
        this.getUnknownFields().writeTo(output);
    }

    /**
     * Cached after the first call; the static setters near the end do not clear it, so they must
     * run before any size is computed.
     */
    private int memoizedSerializedSize = -1;

    public int getSerializedSize() {
        int halt = AgentState.haltFlag;
        int memoizedSerializedSize = this.memoizedSerializedSize;
        if(memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        } else {
            int size = 0;
            if((this.bitField0_ & 1) == 1) {
                size += CodedOutputStream.computeBytesSize(3, this.getTitleBytes());
            }

            if((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeBytesSize(4, this.getLabelBytes());
            }

            int i;
            int dataSize;
            // Each tag costs its length-prefixed bytes plus a one-byte tag, because tag 42 fits in
            // a single varint byte. Example: tags "ab" and "" give dataSize 3 + 1 = 4, and size
            // grows by 4 + 2 = 6.
            for(dataSize = 0, i = 0; i < this.tags_.size(); ++i) {
                dataSize += CodedOutputStream.computeBytesSizeNoTag(this.tags_.getByteString(i));
                if(halt != 0) {
                    break;
                }
            }

            size = size + dataSize + 1 * this.getTagsList().size();
            if((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeBytesSize(6, this.getCategoryBytes());
            }

            if((this.bitField0_ & 8) == 8) {
                size += CodedOutputStream.computeBytesSize(7, this.getPathBytes());
            }

            if((this.bitField0_ & 16) == 16) {
                size += CodedOutputStream.computeInt32Size(8, this.priority_);
            }

            if((this.bitField0_ & 32) == 32) {
                size += CodedOutputStream.computeBoolSize(9, this.enabled_);
            }

            if((this.bitField0_ & 64) == 64) {
                size += CodedOutputStream.computeInt32Size(10, this.limit_);
            }

            if((this.bitField0_ & 128) == 128) {
                size += CodedOutputStream.computeInt32Size(11, this.offset_);
            }

            for(i = 0; i < this.properties_.size(); ++i) {
                // computeMessageSize adds the tag, the length prefix and the nested message's own
                // memoized size.
                size += CodedOutputStream.computeMessageSize(12, this.properties_.get(i));
                if(halt != 0) {
                    break;
                }
            }

            for(i = 0; i < this.children_.size(); ++i) {
                size += CodedOutputStream.computeMessageSize(13, this.children_.get(i));
                if(halt != 0) {
                    break;
                }
            }

            for(i = 0; i < this.entries_.size(); ++i) {
                size += CodedOutputStream.computeMessageSize(16, this.entries_.get(i));
                if(halt != 0) {
                    break;
                }
            }

            if((this.bitField0_ & 256) == 256) {
                size += CodedOutputStream.computeInt64Size(17, this.startTime_);
            }

            if((this.bitField0_ & 512) == 512) {
                size += CodedOutputStream.computeInt64Size(18, this.endTime_);
            }

            dataSize = 0;

            for(i = 0; i < this.ids_.size(); ++i) {
                dataSize += CodedOutputStream.computeInt64SizeNoTag(this.ids_.get(i).longValue());
                if(halt != 0) {
                    break;
                }
            }

            // Field 19's tag 152 needs two varint bytes, hence 2 per id. Example: ids 1 and 300
            // give dataSize 1 + 2 = 3 and add 3 + 4 = 7 bytes; a negative id takes ten data bytes.
            size = size + dataSize + 2 * this.getIdsList().size() + this.getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }
    }

    private static final long serialVersionUID = 0L;

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Every parseFrom and parseDelimitedFrom overload delegates to PARSER; the cast narrows the
     * result to ServiceInfo.
     */
    public static ServiceInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (ServiceInfo)PARSER.parseFrom(data);
    }

    public static ServiceInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ServiceInfo)PARSER.parseFrom(data, extensionRegistry);
    }

    public static ServiceInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ServiceInfo)PARSER.parseFrom(data);
    }

    public static ServiceInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ServiceInfo)PARSER.parseFrom(data, extensionRegistry);
    }

    public static ServiceInfo parseFrom(InputStream input) throws IOException {
        return (ServiceInfo)PARSER.parseFrom(input);
    }

    public static ServiceInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ServiceInfo)PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix before the message, so several messages can be read one after
     * another from the same stream.
     */
    public static ServiceInfo parseDelimitedFrom(InputStream input) throws IOException {
        return (ServiceInfo)PARSER.parseDelimitedFrom(input);
    }

    public static ServiceInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ServiceInfo)PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static ServiceInfo parseFrom(CodedInputStream input) throws IOException {
        return (ServiceInfo)PARSER.parseFrom(input);
    }

    public static ServiceInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ServiceInfo)PARSER.parseFrom(input, extensionRegistry);
    }

    public static TraceInfoBuilder2 newBuilder() {
        return TraceInfoBuilder2.newInstance();
    }

    public TraceInfoBuilder2 newBuilderInstance() {
        return newBuilder();
    }

    /**
     * Copies the prototype's fields into a fresh builder through mergeInfo; newBuilderFromThis and
     * toBuilder end up here.
     */
    public static TraceInfoBuilder2 newBuilder(ServiceInfo prototype) {
        return newBuilder().mergeInfo(prototype);
    }

    public TraceInfoBuilder2 newBuilderFromThis() {
        return newBuilder(this);
    }

    /**
     * Makes a builder tied to a parent builder, as used when this message is edited as a nested
     * field of another message.
     */
    protected TraceInfoBuilder2 newBuilderWithParent(BuilderParent parent) {
        return new TraceInfoBuilder2(parent, null);
    }

    /**
     * These generic Message entry points forward to the typed builder and default-instance methods
     * above.
     */
    @Override
    protected Message.Builder newBuilderForType(BuilderParent parent) {
        return this.newBuilderWithParent(parent);
    }

    @Override
    public Message.Builder toBuilder() {
        return this.newBuilderFromThis();
    }

    @Override
    public Message.Builder newBuilderForType() {
        return this.newBuilderInstance();
    }

    @Override
    public Message getDefaultInstanceForType() {
        return this.getDefaultInstanceView();
    }

    /**
     * Package-level entry to the private stream constructor; the marker argument only selects this
     * overload.
     */
    ServiceInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker ignored) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    /**
     * Reports the inherited alwaysUseFieldBuilders switch; the fieldBuildersEnabled methods below
     * return the same value.
     */
    static boolean fieldBuildersAlwaysUsed(){
        return alwaysUseFieldBuilders;
    }

    ServiceInfo(GeneratedMessage.Builder builder, BuilderMarker ignored) {
        this(builder);
    }

    // field accessors used by the builder
    static Object setTitle(ServiceInfo that, Object o){
        // Writes the raw field only; presence bits are set separately through setBitField0, and
        // the value may be a String or a ByteString.
        return that.title_ = o;
    }

    static Object setLabel(ServiceInfo that, Object o){
        return that.label_ = o;
    }

    static LazyStringList setTags(ServiceInfo that, LazyStringList tags){
        return that.tags_ = tags;
    }

    static Object setCategory(ServiceInfo that, Object o){
        return that.category_ = o;
    }

    static Object setPath(ServiceInfo that, Object o){
        return that.path_ = o;
    }

    static int setPriority(ServiceInfo that, int i){
        return that.priority_ = i;
    }

    static boolean setEnabled(ServiceInfo that, boolean b){
        return that.enabled_ = b;
    }

    static int setLimit(ServiceInfo that, int i){
        return that.limit_ = i;
    }

    static int setOffset(ServiceInfo that, int o){
        return that.offset_ = o;
    }

    /**
     * Stores the list as given; unlike the end of parsing, no unmodifiable wrapper is applied.
     */
    static List setProperties(ServiceInfo that, List l){
        return that.properties_ = l;
    }

    static List setChildren(ServiceInfo that, List l){
        return that.children_ = l;
    }

    static List setEntries(ServiceInfo that, List l){
        return that.entries_ = l;
    }

    static long setStartTime(ServiceInfo that, long l){
        return that.startTime_ = l;
    }

    static long setEndTime(ServiceInfo that, long e){
        return that.endTime_ = e;
    }

    static List setIds(ServiceInfo that, List l){
        return that.ids_ = l;
    }

    /**
     * Replaces all presence bits at once, so callers pass the full mask, for example 1 | 16 = 17
     * for title plus priority.
     */
    static int setBitField0(ServiceInfo that, int b){
        return that.bitField0_ = b;
    }

    /**
     * Returns the stored form, String or ByteString, without converting it.
     */
    static Object getTitleRef(ServiceInfo that){
        return that.title_;
    }

    static Object getLabelRef(ServiceInfo that){
        return that.label_;
    }

    static LazyStringList getTagsRef(ServiceInfo that){
        return that.tags_;
    }

    static Object getCategoryRef(ServiceInfo that){
        return that.category_;
    }

    static Object getPathRef(ServiceInfo that){
        return that.path_;
    }

    static List getPropertiesRef(ServiceInfo that){
        return that.properties_;
    }

    static boolean fieldBuildersEnabledForList(){
        return alwaysUseFieldBuilders;
    }

    static List getChildrenRef(ServiceInfo that){
        return that.children_;
    }

    static boolean fieldBuildersEnabledForChildren(){
        return alwaysUseFieldBuilders;
    }

    static List getEntriesRef(ServiceInfo that){
        return that.entries_;
    }

    static boolean fieldBuildersEnabledForEntries(){
        return alwaysUseFieldBuilders;
    }

    /**
     * Returns the field's list itself, the same object the message holds.
     */
    static List getIdsRef(ServiceInfo that){
        return that.ids_;
    }
}
