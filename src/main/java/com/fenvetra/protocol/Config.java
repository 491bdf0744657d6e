package com.fenvetra.protocol;

import appdynamics.pb.Common$NameValuePair;
import appdynamics.pb.Common$NameValuePairOrBuilder;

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
 * Message built by ConfigBuilder5. Fields, numbered in the builder's declaration order:
 * sequence_ 1, items_ 2, enabled_ 3, name_ 4, startTime_ 5, endTime_ 6, duration_ 7, interval_ 8,
 * active_ 9, host_ 10, address_ 11, size_ 12, limit_ 13, flag_ 14, category_ 15, level_ 16,
 * verbose_ 17, secure_ 18, token_ 19, count_ 20, offset_ 21, label_ 22, description_ 23,
 * version_ 24, kind_ 25, scope_ 26, source_ 27, pending_ 28, priority_ 29, policy_ 30, title_ 31,
 * subtitle_ 32, rules_ 33, ready_ 34, agentName_ 35, agentType_ 36, region_ 37, zone_ 38, ids_ 39,
 * pairs_ 40, headers_ 41, tags_ 42, extras_ 43, labels_ 44, attributes_ 45, metadata_ 46,
 * options_ 47, settings_ 48, params_ 49, strict_ 50, filters_ 51, entries_ 52, sampleIds_ 53,
 * threshold_ 54, hostname_ 55, maxSize_ 56, minSize_ 57.
 * bitField0 and bitField1 hold one presence bit per singular field, the bits ConfigBuilder5
 * sets; repeated fields have none.
 */
public final class Config extends GeneratedMessage implements ConfigOrBuilder4 {

    private static final Config defaultInstance;
    private static final long serialVersionUID = 0L;
    public static Parser<Config> PARSER = new ConfigsParser();

    private final UnknownFieldSet unknownFields;
    private int bitField0;
    private int bitField1;
    private long sequence_;
    private List<ProbeMessage> items_;
    private boolean enabled_;
    private Object name_;
    private long startTime_;
    private long endTime_;
    private long duration_;
    private long interval_;
    private boolean active_;
    private Object host_;
    private Object address_;
    private long size_;
    private long limit_;
    private boolean flag_;
    private Object category_;
    private int level_;
    private boolean verbose_;
    private boolean secure_;
    private Object token_;
    private int count_;
    private long offset_;
    private Object label_;
    private Object description_;
    private Object version_;
    private Object kind_;
    private Object scope_;
    private Object source_;
    private boolean pending_;
    private int priority_;
    private SyncRequest policy_;
    private Object title_;
    private Object subtitle_;
    private List<RecordMessage> rules_;
    private boolean ready_;
    private Object agentName_;
    private Object agentType_;
    private Object region_;
    private Object zone_;
    private List<Long> ids_;
    private List<Common$NameValuePair> pairs_;
    private List<Common$NameValuePair> headers_;
    private List<Common$NameValuePair> tags_;
    private List<Common$NameValuePair> extras_;
    private List<Common$NameValuePair> labels_;
    private List<Common$NameValuePair> attributes_;
    private List<Common$NameValuePair> metadata_;
    private List<Common$NameValuePair> options_;
    private List<Common$NameValuePair> settings_;
    private List<Common$NameValuePair> params_;
    private boolean strict_;
    private List<Common$NameValuePair> filters_;
    private List<TimingInfo> entries_;
    private List<Long> sampleIds_;
    private long threshold_;
    private Object hostname_;
    private long maxSize_;
    private long minSize_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    private Config(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    Config(GeneratedMessage.Builder<?> builder, BuilderMarker marker) {
        this(builder);
    }

    private Config(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static Config getDefaultInstance() {
        return defaultInstance;
    }

    public Config getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Parsing constructor: reads tagged fields until tag 0; unknown tags are kept. Repeated fields
     * collect into private lists that are frozen when reading ends.
     */
    private Config(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        initFields();
        int mutableBits = 0;
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8: {
                        bitField0 |= 0x00000001;
                        sequence_ = input.readInt64();
                        break;
                    }
                    case 18: {
                        if ((mutableBits & 0x00000001) != 0x00000001) {
                            items_ = new ArrayList<ProbeMessage>();
                            mutableBits |= 0x00000001;
                        }
                        items_.add(input.readMessage(ProbeMessage.PARSER, extensionRegistry));
                        break;
                    }
                    case 24: {
                        bitField0 |= 0x00000002;
                        enabled_ = input.readBool();
                        break;
                    }
                    case 34: {
                        bitField0 |= 0x00000004;
                        name_ = input.readBytes();
                        break;
                    }
                    case 40: {
                        bitField0 |= 0x00000008;
                        startTime_ = input.readInt64();
                        break;
                    }
                    case 48: {
                        bitField0 |= 0x00000010;
                        endTime_ = input.readInt64();
                        break;
                    }
                    case 56: {
                        bitField0 |= 0x00000020;
                        duration_ = input.readInt64();
                        break;
                    }
                    case 64: {
                        bitField0 |= 0x00000040;
                        interval_ = input.readInt64();
                        break;
                    }
                    case 72: {
                        bitField0 |= 0x00000080;
                        active_ = input.readBool();
                        break;
                    }
                    case 82: {
                        bitField0 |= 0x00000100;
                        host_ = input.readBytes();
                        break;
                    }
                    case 90: {
                        bitField0 |= 0x00000200;
                        address_ = input.readBytes();
                        break;
                    }
                    case 96: {
                        bitField0 |= 0x00000400;
                        size_ = input.readInt64();
                        break;
                    }
                    case 104: {
                        bitField0 |= 0x00000800;
                        limit_ = input.readInt64();
                        break;
                    }
                    case 112: {
                        bitField0 |= 0x00001000;
                        flag_ = input.readBool();
                        break;
                    }
                    case 122: {
                        bitField0 |= 0x00002000;
                        category_ = input.readBytes();
                        break;
                    }
                    case 128: {
                        bitField0 |= 0x00004000;
                        level_ = input.readInt32();
                        break;
                    }
                    case 136: {
                        bitField0 |= 0x00008000;
                        verbose_ = input.readBool();
                        break;
                    }
                    case 144: {
                        bitField0 |= 0x00010000;
                        secure_ = input.readBool();
                        break;
                    }
                    case 154: {
                        bitField0 |= 0x00020000;
                        token_ = input.readBytes();
                        break;
                    }
                    case 160: {
                        bitField0 |= 0x00040000;
                        count_ = input.readInt32();
                        break;
                    }
                    case 168: {
                        bitField0 |= 0x00080000;
                        offset_ = input.readInt64();
                        break;
                    }
                    case 178: {
                        bitField0 |= 0x00100000;
                        label_ = input.readBytes();
                        break;
                    }
                    case 186: {
                        bitField0 |= 0x00200000;
                        description_ = input.readBytes();
                        break;
                    }
                    case 194: {
                        bitField0 |= 0x00400000;
                        version_ = input.readBytes();
                        break;
                    }
                    case 202: {
                        bitField0 |= 0x00800000;
                        kind_ = input.readBytes();
                        break;
                    }
                    case 210: {
                        bitField0 |= 0x01000000;
                        scope_ = input.readBytes();
                        break;
                    }
                    case 218: {
                        bitField0 |= 0x02000000;
                        source_ = input.readBytes();
                        break;
                    }
                    case 224: {
                        bitField0 |= 0x04000000;
                        pending_ = input.readBool();
                        break;
                    }
                    case 232: {
                        bitField0 |= 0x08000000;
                        priority_ = input.readInt32();
                        break;
                    }
                    case 242: {
                        com.google.protobuf.Message.Builder subBuilder = null;
                        if ((bitField0 & 0x10000000) == 0x10000000) {
                            subBuilder = policy_.toBuilder();
                        }
                        policy_ = input.readMessage(SyncRequest.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(policy_);
                            policy_ = (SyncRequest) subBuilder.buildPartial();
                        }
                        bitField0 |= 0x10000000;
                        break;
                    }
                    case 250: {
                        bitField0 |= 0x20000000;
                        title_ = input.readBytes();
                        break;
                    }
                    case 258: {
                        bitField0 |= 0x40000000;
                        subtitle_ = input.readBytes();
                        break;
                    }
                    case 266: {
                        if ((mutableBits & 0x00000002) != 0x00000002) {
                            rules_ = new ArrayList<RecordMessage>();
                            mutableBits |= 0x00000002;
                        }
                        rules_.add(input.readMessage(RecordMessage.PARSER, extensionRegistry));
                        break;
                    }
                    case 272: {
                        bitField0 |= 0x80000000;
                        ready_ = input.readBool();
                        break;
                    }
                    case 282: {
                        bitField1 |= 0x00000001;
                        agentName_ = input.readBytes();
                        break;
                    }
                    case 290: {
                        bitField1 |= 0x00000002;
                        agentType_ = input.readBytes();
                        break;
                    }
                    case 298: {
                        bitField1 |= 0x00000004;
                        region_ = input.readBytes();
                        break;
                    }
                    case 306: {
                        bitField1 |= 0x00000008;
                        zone_ = input.readBytes();
                        break;
                    }
                    case 312: {
                        if ((mutableBits & 0x00000004) != 0x00000004) {
                            ids_ = new ArrayList<Long>();
                            mutableBits |= 0x00000004;
                        }
                        ids_.add(input.readInt64());
                        break;
                    }
                    case 314: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        if ((mutableBits & 0x00000004) != 0x00000004 && input.getBytesUntilLimit() > 0) {
                            ids_ = new ArrayList<Long>();
                            mutableBits |= 0x00000004;
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            ids_.add(input.readInt64());
                        }
                        input.popLimit(limit);
                        break;
                    }
                    case 322: {
                        if ((mutableBits & 0x00000008) != 0x00000008) {
                            pairs_ = new ArrayList<Common$NameValuePair>();
                            mutableBits |= 0x00000008;
                        }
                        pairs_.add(input.readMessage(Common$NameValuePair.PARSER, extensionRegistry));
                        break;
                    }
                    case 330: {
                        if ((mutableBits & 0x00000010) != 0x00000010) {
                            headers_ = new ArrayList<Common$NameValuePair>();
                            mutableBits |= 0x00000010;
                        }
                        headers_.add(input.readMessage(Common$NameValuePair.PARSER, extensionRegistry));
                        break;
                    }
                    case 338: {
                        if ((mutableBits & 0x00000020) != 0x00000020) {
                            tags_ = new ArrayList<Common$NameValuePair>();
                            mutableBits |= 0x00000020;
                        }
                        tags_.add(input.readMessage(Common$NameValuePair.PARSER, extensionRegistry));
                        break;
                    }
                    case 346: {
                        if ((mutableBits & 0x00000040) != 0x00000040) {
                            extras_ = new ArrayList<Common$NameValuePair>();
                            mutableBits |= 0x00000040;
                        }
                        extras_.add(input.readMessage(Common$NameValuePair.PARSER, extensionRegistry));
                        break;
                    }
                    case 354: {
                        if ((mutableBits & 0x00000080) != 0x00000080) {
                            labels_ = new ArrayList<Common$NameValuePair>();
                            mutableBits |= 0x00000080;
                        }
                        labels_.add(input.readMessage(Common$NameValuePair.PARSER, extensionRegistry));
                        break;
                    }
                    case 362: {
                        if ((mutableBits & 0x00000100) != 0x00000100) {
                            attributes_ = new ArrayList<Common$NameValuePair>();
                            mutableBits |= 0x00000100;
                        }
                        attributes_.add(input.readMessage(Common$NameValuePair.PARSER, extensionRegistry));
                        break;
                    }
                    case 370: {
                        if ((mutableBits & 0x00000200) != 0x00000200) {
                            metadata_ = new ArrayList<Common$NameValuePair>();
                            mutableBits |= 0x00000200;
                        }
                        metadata_.add(input.readMessage(Common$NameValuePair.PARSER, extensionRegistry));
                        break;
                    }
                    case 378: {
                        if ((mutableBits & 0x00000400) != 0x00000400) {
                            options_ = new ArrayList<Common$NameValuePair>();
                            mutableBits |= 0x00000400;
                        }
                        options_.add(input.readMessage(Common$NameValuePair.PARSER, extensionRegistry));
                        break;
                    }
                    case 386: {
                        if ((mutableBits & 0x00000800) != 0x00000800) {
                            settings_ = new ArrayList<Common$NameValuePair>();
                            mutableBits |= 0x00000800;
                        }
                        settings_.add(input.readMessage(Common$NameValuePair.PARSER, extensionRegistry));
                        break;
                    }
                    case 394: {
                        if ((mutableBits & 0x00001000) != 0x00001000) {
                            params_ = new ArrayList<Common$NameValuePair>();
                            mutableBits |= 0x00001000;
                        }
                        params_.add(input.readMessage(Common$NameValuePair.PARSER, extensionRegistry));
                        break;
                    }
                    case 400: {
                        bitField1 |= 0x00000010;
                        strict_ = input.readBool();
                        break;
                    }
                    case 410: {
                        if ((mutableBits & 0x00002000) != 0x00002000) {
                            filters_ = new ArrayList<Common$NameValuePair>();
                            mutableBits |= 0x00002000;
                        }
                        filters_.add(input.readMessage(Common$NameValuePair.PARSER, extensionRegistry));
                        break;
                    }
                    case 418: {
                        if ((mutableBits & 0x00004000) != 0x00004000) {
                            entries_ = new ArrayList<TimingInfo>();
                            mutableBits |= 0x00004000;
                        }
                        entries_.add(input.readMessage(TimingInfo.PARSER, extensionRegistry));
                        break;
                    }
                    case 424: {
                        if ((mutableBits & 0x00008000) != 0x00008000) {
                            sampleIds_ = new ArrayList<Long>();
                            mutableBits |= 0x00008000;
                        }
                        sampleIds_.add(input.readInt64());
                        break;
                    }
                    case 426: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        if ((mutableBits & 0x00008000) != 0x00008000 && input.getBytesUntilLimit() > 0) {
                            sampleIds_ = new ArrayList<Long>();
                            mutableBits |= 0x00008000;
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            sampleIds_.add(input.readInt64());
                        }
                        input.popLimit(limit);
                        break;
                    }
                    case 432: {
                        bitField1 |= 0x00000020;
                        threshold_ = input.readInt64();
                        break;
                    }
                    case 442: {
                        bitField1 |= 0x00000040;
                        hostname_ = input.readBytes();
                        break;
                    }
                    case 448: {
                        bitField1 |= 0x00000080;
                        maxSize_ = input.readInt64();
                        break;
                    }
                    case 456: {
                        bitField1 |= 0x00000100;
                        minSize_ = input.readInt64();
                        break;
                    }
                    default:
                        if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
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
            if ((mutableBits & 0x00000001) == 0x00000001) {
                items_ = Collections.unmodifiableList(items_);
            }
            if ((mutableBits & 0x00000002) == 0x00000002) {
                rules_ = Collections.unmodifiableList(rules_);
            }
            if ((mutableBits & 0x00000004) == 0x00000004) {
                ids_ = Collections.unmodifiableList(ids_);
            }
            if ((mutableBits & 0x00000008) == 0x00000008) {
                pairs_ = Collections.unmodifiableList(pairs_);
            }
            if ((mutableBits & 0x00000010) == 0x00000010) {
                headers_ = Collections.unmodifiableList(headers_);
            }
            if ((mutableBits & 0x00000020) == 0x00000020) {
                tags_ = Collections.unmodifiableList(tags_);
            }
            if ((mutableBits & 0x00000040) == 0x00000040) {
                extras_ = Collections.unmodifiableList(extras_);
            }
            if ((mutableBits & 0x00000080) == 0x00000080) {
                labels_ = Collections.unmodifiableList(labels_);
            }
            if ((mutableBits & 0x00000100) == 0x00000100) {
                attributes_ = Collections.unmodifiableList(attributes_);
            }
            if ((mutableBits & 0x00000200) == 0x00000200) {
                metadata_ = Collections.unmodifiableList(metadata_);
            }
            if ((mutableBits & 0x00000400) == 0x00000400) {
                options_ = Collections.unmodifiableList(options_);
            }
            if ((mutableBits & 0x00000800) == 0x00000800) {
                settings_ = Collections.unmodifiableList(settings_);
            }
            if ((mutableBits & 0x00001000) == 0x00001000) {
                params_ = Collections.unmodifiableList(params_);
            }
            if ((mutableBits & 0x00002000) == 0x00002000) {
                filters_ = Collections.unmodifiableList(filters_);
            }
            if ((mutableBits & 0x00004000) == 0x00004000) {
                entries_ = Collections.unmodifiableList(entries_);
            }
            if ((mutableBits & 0x00008000) == 0x00008000) {
                sampleIds_ = Collections.unmodifiableList(sampleIds_);
            }
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }
    }

    Config(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors2.getConfigDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors2.getConfigFieldAccessorTable()
                .ensureFieldAccessorsInitialized(Config.class, ConfigBuilder5.class);
    }

    public Parser<Config> getParserForType() {
        return PARSER;
    }

    public boolean hasSequence() {
        return (bitField0 & 0x00000001) == 0x00000001;
    }

    public long getSequence() {
        return sequence_;
    }

    public List<ProbeMessage> getItemList() {
        return items_;
    }

    public List<? extends ConfigMessageOrBuilder2> getItemOrBuilderList() {
        return items_;
    }

    public int getItemCount() {
        return items_.size();
    }

    public ProbeMessage getItem(int index) {
        return items_.get(index);
    }

    public ConfigMessageOrBuilder2 getItemOrBuilder(int index) {
        return items_.get(index);
    }

    public boolean hasEnabled() {
        return (bitField0 & 0x00000002) == 0x00000002;
    }

    public boolean getEnabled() {
        return enabled_;
    }

    public boolean hasName() {
        return (bitField0 & 0x00000004) == 0x00000004;
    }

    public String getName() {
        Object ref = name_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            name_ = s;
        }
        return s;
    }

    public ByteString getNameBytes() {
        Object ref = name_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            name_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasStartTime() {
        return (bitField0 & 0x00000008) == 0x00000008;
    }

    public long getStartTime() {
        return startTime_;
    }

    public boolean hasEndTime() {
        return (bitField0 & 0x00000010) == 0x00000010;
    }

    public long getEndTime() {
        return endTime_;
    }

    public boolean hasDuration() {
        return (bitField0 & 0x00000020) == 0x00000020;
    }

    public long getDuration() {
        return duration_;
    }

    public boolean hasInterval() {
        return (bitField0 & 0x00000040) == 0x00000040;
    }

    public long getInterval() {
        return interval_;
    }

    public boolean hasActive() {
        return (bitField0 & 0x00000080) == 0x00000080;
    }

    public boolean getActive() {
        return active_;
    }

    public boolean hasHost() {
        return (bitField0 & 0x00000100) == 0x00000100;
    }

    public String getHost() {
        Object ref = host_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            host_ = s;
        }
        return s;
    }

    public ByteString getHostBytes() {
        Object ref = host_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            host_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasAddress() {
        return (bitField0 & 0x00000200) == 0x00000200;
    }

    public String getAddress() {
        Object ref = address_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            address_ = s;
        }
        return s;
    }

    public ByteString getAddressBytes() {
        Object ref = address_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            address_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasSize() {
        return (bitField0 & 0x00000400) == 0x00000400;
    }

    public long getSize() {
        return size_;
    }

    public boolean hasLimit() {
        return (bitField0 & 0x00000800) == 0x00000800;
    }

    public long getLimit() {
        return limit_;
    }

    public boolean hasFlag() {
        return (bitField0 & 0x00001000) == 0x00001000;
    }

    public boolean getFlag() {
        return flag_;
    }

    public boolean hasCategory() {
        return (bitField0 & 0x00002000) == 0x00002000;
    }

    public String getCategory() {
        Object ref = category_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            category_ = s;
        }
        return s;
    }

    public ByteString getCategoryBytes() {
        Object ref = category_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            category_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasLevel() {
        return (bitField0 & 0x00004000) == 0x00004000;
    }

    public int getLevel() {
        return level_;
    }

    public boolean hasVerbose() {
        return (bitField0 & 0x00008000) == 0x00008000;
    }

    public boolean getVerbose() {
        return verbose_;
    }

    public boolean hasSecure() {
        return (bitField0 & 0x00010000) == 0x00010000;
    }

    public boolean getSecure() {
        return secure_;
    }

    public boolean hasToken() {
        return (bitField0 & 0x00020000) == 0x00020000;
    }

    public String getToken() {
        Object ref = token_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            token_ = s;
        }
        return s;
    }

    public ByteString getTokenBytes() {
        Object ref = token_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            token_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasCount() {
        return (bitField0 & 0x00040000) == 0x00040000;
    }

    public int getCount() {
        return count_;
    }

    public boolean hasOffset() {
        return (bitField0 & 0x00080000) == 0x00080000;
    }

    public long getOffset() {
        return offset_;
    }

    public boolean hasLabel() {
        return (bitField0 & 0x00100000) == 0x00100000;
    }

    public String getLabel() {
        Object ref = label_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            label_ = s;
        }
        return s;
    }

    public ByteString getLabelBytes() {
        Object ref = label_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            label_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasDescription() {
        return (bitField0 & 0x00200000) == 0x00200000;
    }

    public String getDescription() {
        Object ref = description_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            description_ = s;
        }
        return s;
    }

    public ByteString getDescriptionBytes() {
        Object ref = description_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            description_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasVersion() {
        return (bitField0 & 0x00400000) == 0x00400000;
    }

    public String getVersion() {
        Object ref = version_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            version_ = s;
        }
        return s;
    }

    public ByteString getVersionBytes() {
        Object ref = version_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            version_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasKind() {
        return (bitField0 & 0x00800000) == 0x00800000;
    }

    public String getKind() {
        Object ref = kind_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            kind_ = s;
        }
        return s;
    }

    public ByteString getKindBytes() {
        Object ref = kind_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            kind_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasScope() {
        return (bitField0 & 0x01000000) == 0x01000000;
    }

    public String getScope() {
        Object ref = scope_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            scope_ = s;
        }
        return s;
    }

    public ByteString getScopeBytes() {
        Object ref = scope_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            scope_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasSource() {
        return (bitField0 & 0x02000000) == 0x02000000;
    }

    public String getSource() {
        Object ref = source_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            source_ = s;
        }
        return s;
    }

    public ByteString getSourceBytes() {
        Object ref = source_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            source_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasPending() {
        return (bitField0 & 0x04000000) == 0x04000000;
    }

    public boolean isPending() {
        return pending_;
    }

    public boolean hasPriority() {
        return (bitField0 & 0x08000000) == 0x08000000;
    }

    public int getPriority() {
        return priority_;
    }

    public boolean hasPolicy() {
        return (bitField0 & 0x10000000) == 0x10000000;
    }

    public SyncRequest getPolicy() {
        return policy_;
    }

    public PolicyOrBuilder getPolicyOrBuilder() {
        return policy_;
    }

    public boolean hasTitle() {
        return (bitField0 & 0x20000000) == 0x20000000;
    }

    public String getTitle() {
        Object ref = title_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            title_ = s;
        }
        return s;
    }

    public ByteString getTitleBytes() {
        Object ref = title_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            title_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasSubtitle() {
        return (bitField0 & 0x40000000) == 0x40000000;
    }

    public String getSubtitle() {
        Object ref = subtitle_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            subtitle_ = s;
        }
        return s;
    }

    public ByteString getSubtitleBytes() {
        Object ref = subtitle_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            subtitle_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public List<RecordMessage> getRuleList() {
        return rules_;
    }

    public List<? extends EdgeOrBuilder> getRuleOrBuilderList() {
        return rules_;
    }

    public int getRuleCount() {
        return rules_.size();
    }

    public RecordMessage getRule(int index) {
        return rules_.get(index);
    }

    public EdgeOrBuilder getRuleOrBuilder(int index) {
        return rules_.get(index);
    }

    public boolean hasReady() {
        return (bitField0 & 0x80000000) == 0x80000000;
    }

    public boolean getReady() {
        return ready_;
    }

    public boolean hasAgentName() {
        return (bitField1 & 0x00000001) == 0x00000001;
    }

    public String getAgentName() {
        Object ref = agentName_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            agentName_ = s;
        }
        return s;
    }

    public ByteString getAgentNameBytes() {
        Object ref = agentName_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            agentName_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasAgentType() {
        return (bitField1 & 0x00000002) == 0x00000002;
    }

    public String getAgentType() {
        Object ref = agentType_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            agentType_ = s;
        }
        return s;
    }

    public ByteString getAgentTypeBytes() {
        Object ref = agentType_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            agentType_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasRegion() {
        return (bitField1 & 0x00000004) == 0x00000004;
    }

    public String getRegion() {
        Object ref = region_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            region_ = s;
        }
        return s;
    }

    public ByteString getRegionBytes() {
        Object ref = region_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            region_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasZone() {
        return (bitField1 & 0x00000008) == 0x00000008;
    }

    public String getZone() {
        Object ref = zone_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            zone_ = s;
        }
        return s;
    }

    public ByteString getZoneBytes() {
        Object ref = zone_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            zone_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public List<Long> getIdList() {
        return ids_;
    }

    public int getIdCount() {
        return ids_.size();
    }

    public long getId(int index) {
        return ids_.get(index);
    }

    public List<Common$NameValuePair> getPairList() {
        return pairs_;
    }

    public List<? extends Common$NameValuePairOrBuilder> getPairOrBuilderList() {
        return pairs_;
    }

    public int getPairCount() {
        return pairs_.size();
    }

    public Common$NameValuePair getPair(int index) {
        return pairs_.get(index);
    }

    public Common$NameValuePairOrBuilder getPairOrBuilder(int index) {
        return pairs_.get(index);
    }

    public List<Common$NameValuePair> getHeaderList() {
        return headers_;
    }

    public List<? extends Common$NameValuePairOrBuilder> getHeaderOrBuilderList() {
        return headers_;
    }

    public int getHeaderCount() {
        return headers_.size();
    }

    public Common$NameValuePair getHeader(int index) {
        return headers_.get(index);
    }

    public Common$NameValuePairOrBuilder getHeaderOrBuilder(int index) {
        return headers_.get(index);
    }

    public List<Common$NameValuePair> getTagList() {
        return tags_;
    }

    public List<? extends Common$NameValuePairOrBuilder> getTagOrBuilderList() {
        return tags_;
    }

    public int getTagCount() {
        return tags_.size();
    }

    public Common$NameValuePair getTag(int index) {
        return tags_.get(index);
    }

    public Common$NameValuePairOrBuilder getTagOrBuilder(int index) {
        return tags_.get(index);
    }

    public List<Common$NameValuePair> getExtraList() {
        return extras_;
    }

    public List<? extends Common$NameValuePairOrBuilder> getExtraOrBuilderList() {
        return extras_;
    }

    public int getExtraCount() {
        return extras_.size();
    }

    public Common$NameValuePair getExtra(int index) {
        return extras_.get(index);
    }

    public Common$NameValuePairOrBuilder getExtraOrBuilder(int index) {
        return extras_.get(index);
    }

    public List<Common$NameValuePair> getLabelList() {
        return labels_;
    }

    public List<? extends Common$NameValuePairOrBuilder> getLabelOrBuilderList() {
        return labels_;
    }

    public int getLabelCount() {
        return labels_.size();
    }

    public Common$NameValuePair getLabel(int index) {
        return labels_.get(index);
    }

    public Common$NameValuePairOrBuilder getLabelOrBuilder(int index) {
        return labels_.get(index);
    }

    public List<Common$NameValuePair> getAttributeList() {
        return attributes_;
    }

    public List<? extends Common$NameValuePairOrBuilder> getAttributeOrBuilderList() {
        return attributes_;
    }

    public int getAttributeCount() {
        return attributes_.size();
    }

    public Common$NameValuePair getAttribute(int index) {
        return attributes_.get(index);
    }

    public Common$NameValuePairOrBuilder getAttributeOrBuilder(int index) {
        return attributes_.get(index);
    }

    public List<Common$NameValuePair> getMetadataList() {
        return metadata_;
    }

    public List<? extends Common$NameValuePairOrBuilder> getMetadataOrBuilderList() {
        return metadata_;
    }

    public int getMetadataCount() {
        return metadata_.size();
    }

    public Common$NameValuePair getMetadata(int index) {
        return metadata_.get(index);
    }

    public Common$NameValuePairOrBuilder getMetadataOrBuilder(int index) {
        return metadata_.get(index);
    }

    public List<Common$NameValuePair> getOptionList() {
        return options_;
    }

    public List<? extends Common$NameValuePairOrBuilder> getOptionOrBuilderList() {
        return options_;
    }

    public int getOptionCount() {
        return options_.size();
    }

    public Common$NameValuePair getOption(int index) {
        return options_.get(index);
    }

    public Common$NameValuePairOrBuilder getOptionOrBuilder(int index) {
        return options_.get(index);
    }

    public List<Common$NameValuePair> getSettingList() {
        return settings_;
    }

    public List<? extends Common$NameValuePairOrBuilder> getSettingOrBuilderList() {
        return settings_;
    }

    public int getSettingCount() {
        return settings_.size();
    }

    public Common$NameValuePair getSetting(int index) {
        return settings_.get(index);
    }

    public Common$NameValuePairOrBuilder getSettingOrBuilder(int index) {
        return settings_.get(index);
    }

    public List<Common$NameValuePair> getParamList() {
        return params_;
    }

    public List<? extends Common$NameValuePairOrBuilder> getParamOrBuilderList() {
        return params_;
    }

    public int getParamCount() {
        return params_.size();
    }

    public Common$NameValuePair getParam(int index) {
        return params_.get(index);
    }

    public Common$NameValuePairOrBuilder getParamOrBuilder(int index) {
        return params_.get(index);
    }

    public boolean hasStrict() {
        return (bitField1 & 0x00000010) == 0x00000010;
    }

    public boolean getStrict() {
        return strict_;
    }

    public List<Common$NameValuePair> getFilterList() {
        return filters_;
    }

    public List<? extends Common$NameValuePairOrBuilder> getFilterOrBuilderList() {
        return filters_;
    }

    public int getFilterCount() {
        return filters_.size();
    }

    public Common$NameValuePair getFilter(int index) {
        return filters_.get(index);
    }

    public Common$NameValuePairOrBuilder getFilterOrBuilder(int index) {
        return filters_.get(index);
    }

    public List<TimingInfo> getEntryList() {
        return entries_;
    }

    public List<? extends EntryOrBuilder6> getEntryOrBuilderList() {
        return entries_;
    }

    public int getEntryCount() {
        return entries_.size();
    }

    public TimingInfo getEntry(int index) {
        return entries_.get(index);
    }

    public EntryOrBuilder6 getEntryOrBuilder(int index) {
        return entries_.get(index);
    }

    public List<Long> getSampleIdList() {
        return sampleIds_;
    }

    public int getSampleIdCount() {
        return sampleIds_.size();
    }

    public long getSampleId(int index) {
        return sampleIds_.get(index);
    }

    public boolean hasThreshold() {
        return (bitField1 & 0x00000020) == 0x00000020;
    }

    public long getThreshold() {
        return threshold_;
    }

    public boolean hasHostname() {
        return (bitField1 & 0x00000040) == 0x00000040;
    }

    public String getHostname() {
        Object ref = hostname_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            hostname_ = s;
        }
        return s;
    }

    public ByteString getHostnameBytes() {
        Object ref = hostname_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            hostname_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasMaxSize() {
        return (bitField1 & 0x00000080) == 0x00000080;
    }

    public long getMaxSize() {
        return maxSize_;
    }

    public boolean hasMinSize() {
        return (bitField1 & 0x00000100) == 0x00000100;
    }

    public long getMinSize() {
        return minSize_;
    }

    private void initFields() {
        sequence_ = 0L;
        items_ = Collections.emptyList();
        enabled_ = false;
        name_ = "";
        startTime_ = 0L;
        endTime_ = 0L;
        duration_ = 0L;
        interval_ = 0L;
        active_ = false;
        host_ = "";
        address_ = "";
        size_ = 0L;
        limit_ = 0L;
        flag_ = false;
        category_ = "";
        level_ = 0;
        verbose_ = false;
        secure_ = false;
        token_ = "";
        count_ = 0;
        offset_ = 0L;
        label_ = "";
        description_ = "";
        version_ = "";
        kind_ = "";
        scope_ = "";
        source_ = "";
        pending_ = false;
        priority_ = 0;
        policy_ = SyncRequest.getDefaultInstance();
        title_ = "";
        subtitle_ = "";
        rules_ = Collections.emptyList();
        ready_ = false;
        agentName_ = "";
        agentType_ = "";
        region_ = "";
        zone_ = "";
        ids_ = Collections.emptyList();
        pairs_ = Collections.emptyList();
        headers_ = Collections.emptyList();
        tags_ = Collections.emptyList();
        extras_ = Collections.emptyList();
        labels_ = Collections.emptyList();
        attributes_ = Collections.emptyList();
        metadata_ = Collections.emptyList();
        options_ = Collections.emptyList();
        settings_ = Collections.emptyList();
        params_ = Collections.emptyList();
        strict_ = false;
        filters_ = Collections.emptyList();
        entries_ = Collections.emptyList();
        sampleIds_ = Collections.emptyList();
        threshold_ = 0L;
        hostname_ = "";
        maxSize_ = 0L;
        minSize_ = 0L;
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
        if ((bitField0 & 0x00000001) == 0x00000001) {
            output.writeInt64(1, sequence_);
        }
        for (int i = 0; i < items_.size(); i++) {
            output.writeMessage(2, items_.get(i));
        }
        if ((bitField0 & 0x00000002) == 0x00000002) {
            output.writeBool(3, enabled_);
        }
        if ((bitField0 & 0x00000004) == 0x00000004) {
            output.writeBytes(4, (name_ instanceof String ? ByteString.copyFromUtf8((String) name_) : (ByteString) name_));
        }
        if ((bitField0 & 0x00000008) == 0x00000008) {
            output.writeInt64(5, startTime_);
        }
        if ((bitField0 & 0x00000010) == 0x00000010) {
            output.writeInt64(6, endTime_);
        }
        if ((bitField0 & 0x00000020) == 0x00000020) {
            output.writeInt64(7, duration_);
        }
        if ((bitField0 & 0x00000040) == 0x00000040) {
            output.writeInt64(8, interval_);
        }
        if ((bitField0 & 0x00000080) == 0x00000080) {
            output.writeBool(9, active_);
        }
        if ((bitField0 & 0x00000100) == 0x00000100) {
            output.writeBytes(10, (host_ instanceof String ? ByteString.copyFromUtf8((String) host_) : (ByteString) host_));
        }
        if ((bitField0 & 0x00000200) == 0x00000200) {
            output.writeBytes(11, (address_ instanceof String ? ByteString.copyFromUtf8((String) address_) : (ByteString) address_));
        }
        if ((bitField0 & 0x00000400) == 0x00000400) {
            output.writeInt64(12, size_);
        }
        if ((bitField0 & 0x00000800) == 0x00000800) {
            output.writeInt64(13, limit_);
        }
        if ((bitField0 & 0x00001000) == 0x00001000) {
            output.writeBool(14, flag_);
        }
        if ((bitField0 & 0x00002000) == 0x00002000) {
            output.writeBytes(15, (category_ instanceof String ? ByteString.copyFromUtf8((String) category_) : (ByteString) category_));
        }
        if ((bitField0 & 0x00004000) == 0x00004000) {
            output.writeInt32(16, level_);
        }
        if ((bitField0 & 0x00008000) == 0x00008000) {
            output.writeBool(17, verbose_);
        }
        if ((bitField0 & 0x00010000) == 0x00010000) {
            output.writeBool(18, secure_);
        }
        if ((bitField0 & 0x00020000) == 0x00020000) {
            output.writeBytes(19, (token_ instanceof String ? ByteString.copyFromUtf8((String) token_) : (ByteString) token_));
        }
        if ((bitField0 & 0x00040000) == 0x00040000) {
            output.writeInt32(20, count_);
        }
        if ((bitField0 & 0x00080000) == 0x00080000) {
            output.writeInt64(21, offset_);
        }
        if ((bitField0 & 0x00100000) == 0x00100000) {
            output.writeBytes(22, (label_ instanceof String ? ByteString.copyFromUtf8((String) label_) : (ByteString) label_));
        }
        if ((bitField0 & 0x00200000) == 0x00200000) {
            output.writeBytes(23, (description_ instanceof String ? ByteString.copyFromUtf8((String) description_) : (ByteString) description_));
        }
        if ((bitField0 & 0x00400000) == 0x00400000) {
            output.writeBytes(24, (version_ instanceof String ? ByteString.copyFromUtf8((String) version_) : (ByteString) version_));
        }
        if ((bitField0 & 0x00800000) == 0x00800000) {
            output.writeBytes(25, (kind_ instanceof String ? ByteString.copyFromUtf8((String) kind_) : (ByteString) kind_));
        }
        if ((bitField0 & 0x01000000) == 0x01000000) {
            output.writeBytes(26, (scope_ instanceof String ? ByteString.copyFromUtf8((String) scope_) : (ByteString) scope_));
        }
        if ((bitField0 & 0x02000000) == 0x02000000) {
            output.writeBytes(27, (source_ instanceof String ? ByteString.copyFromUtf8((String) source_) : (ByteString) source_));
        }
        if ((bitField0 & 0x04000000) == 0x04000000) {
            output.writeBool(28, pending_);
        }
        if ((bitField0 & 0x08000000) == 0x08000000) {
            output.writeInt32(29, priority_);
        }
        if ((bitField0 & 0x10000000) == 0x10000000) {
            output.writeMessage(30, policy_);
        }
        if ((bitField0 & 0x20000000) == 0x20000000) {
            output.writeBytes(31, (title_ instanceof String ? ByteString.copyFromUtf8((String) title_) : (ByteString) title_));
        }
        if ((bitField0 & 0x40000000) == 0x40000000) {
            output.writeBytes(32, (subtitle_ instanceof String ? ByteString.copyFromUtf8((String) subtitle_) : (ByteString) subtitle_));
        }
        for (int i = 0; i < rules_.size(); i++) {
            output.writeMessage(33, rules_.get(i));
        }
        if ((bitField0 & 0x80000000) == 0x80000000) {
            output.writeBool(34, ready_);
        }
        if ((bitField1 & 0x00000001) == 0x00000001) {
            output.writeBytes(35, (agentName_ instanceof String ? ByteString.copyFromUtf8((String) agentName_) : (ByteString) agentName_));
        }
        if ((bitField1 & 0x00000002) == 0x00000002) {
            output.writeBytes(36, (agentType_ instanceof String ? ByteString.copyFromUtf8((String) agentType_) : (ByteString) agentType_));
        }
        if ((bitField1 & 0x00000004) == 0x00000004) {
            output.writeBytes(37, (region_ instanceof String ? ByteString.copyFromUtf8((String) region_) : (ByteString) region_));
        }
        if ((bitField1 & 0x00000008) == 0x00000008) {
            output.writeBytes(38, (zone_ instanceof String ? ByteString.copyFromUtf8((String) zone_) : (ByteString) zone_));
        }
        for (int i = 0; i < ids_.size(); i++) {
            output.writeInt64(39, ids_.get(i));
        }
        for (int i = 0; i < pairs_.size(); i++) {
            output.writeMessage(40, pairs_.get(i));
        }
        for (int i = 0; i < headers_.size(); i++) {
            output.writeMessage(41, headers_.get(i));
        }
        for (int i = 0; i < tags_.size(); i++) {
            output.writeMessage(42, tags_.get(i));
        }
        for (int i = 0; i < extras_.size(); i++) {
            output.writeMessage(43, extras_.get(i));
        }
        for (int i = 0; i < labels_.size(); i++) {
            output.writeMessage(44, labels_.get(i));
        }
        for (int i = 0; i < attributes_.size(); i++) {
            output.writeMessage(45, attributes_.get(i));
        }
        for (int i = 0; i < metadata_.size(); i++) {
            output.writeMessage(46, metadata_.get(i));
        }
        for (int i = 0; i < options_.size(); i++) {
            output.writeMessage(47, options_.get(i));
        }
        for (int i = 0; i < settings_.size(); i++) {
            output.writeMessage(48, settings_.get(i));
        }
        for (int i = 0; i < params_.size(); i++) {
            output.writeMessage(49, params_.get(i));
        }
        if ((bitField1 & 0x00000010) == 0x00000010) {
            output.writeBool(50, strict_);
        }
        for (int i = 0; i < filters_.size(); i++) {
            output.writeMessage(51, filters_.get(i));
        }
        for (int i = 0; i < entries_.size(); i++) {
            output.writeMessage(52, entries_.get(i));
        }
        for (int i = 0; i < sampleIds_.size(); i++) {
            output.writeInt64(53, sampleIds_.get(i));
        }
        if ((bitField1 & 0x00000020) == 0x00000020) {
            output.writeInt64(54, threshold_);
        }
        if ((bitField1 & 0x00000040) == 0x00000040) {
            output.writeBytes(55, (hostname_ instanceof String ? ByteString.copyFromUtf8((String) hostname_) : (ByteString) hostname_));
        }
        if ((bitField1 & 0x00000080) == 0x00000080) {
            output.writeInt64(56, maxSize_);
        }
        if ((bitField1 & 0x00000100) == 0x00000100) {
            output.writeInt64(57, minSize_);
        }
        getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bitField0 & 0x00000001) == 0x00000001) {
            size += CodedOutputStream.computeInt64Size(1, sequence_);
        }
        for (int i = 0; i < items_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(2, items_.get(i));
        }
        if ((bitField0 & 0x00000002) == 0x00000002) {
            size += CodedOutputStream.computeBoolSize(3, enabled_);
        }
        if ((bitField0 & 0x00000004) == 0x00000004) {
            size += CodedOutputStream.computeBytesSize(4, (name_ instanceof String ? ByteString.copyFromUtf8((String) name_) : (ByteString) name_));
        }
        if ((bitField0 & 0x00000008) == 0x00000008) {
            size += CodedOutputStream.computeInt64Size(5, startTime_);
        }
        if ((bitField0 & 0x00000010) == 0x00000010) {
            size += CodedOutputStream.computeInt64Size(6, endTime_);
        }
        if ((bitField0 & 0x00000020) == 0x00000020) {
            size += CodedOutputStream.computeInt64Size(7, duration_);
        }
        if ((bitField0 & 0x00000040) == 0x00000040) {
            size += CodedOutputStream.computeInt64Size(8, interval_);
        }
        if ((bitField0 & 0x00000080) == 0x00000080) {
            size += CodedOutputStream.computeBoolSize(9, active_);
        }
        if ((bitField0 & 0x00000100) == 0x00000100) {
            size += CodedOutputStream.computeBytesSize(10, (host_ instanceof String ? ByteString.copyFromUtf8((String) host_) : (ByteString) host_));
        }
        if ((bitField0 & 0x00000200) == 0x00000200) {
            size += CodedOutputStream.computeBytesSize(11, (address_ instanceof String ? ByteString.copyFromUtf8((String) address_) : (ByteString) address_));
        }
        if ((bitField0 & 0x00000400) == 0x00000400) {
            size += CodedOutputStream.computeInt64Size(12, size_);
        }
        if ((bitField0 & 0x00000800) == 0x00000800) {
            size += CodedOutputStream.computeInt64Size(13, limit_);
        }
        if ((bitField0 & 0x00001000) == 0x00001000) {
            size += CodedOutputStream.computeBoolSize(14, flag_);
        }
        if ((bitField0 & 0x00002000) == 0x00002000) {
            size += CodedOutputStream.computeBytesSize(15, (category_ instanceof String ? ByteString.copyFromUtf8((String) category_) : (ByteString) category_));
        }
        if ((bitField0 & 0x00004000) == 0x00004000) {
            size += CodedOutputStream.computeInt32Size(16, level_);
        }
        if ((bitField0 & 0x00008000) == 0x00008000) {
            size += CodedOutputStream.computeBoolSize(17, verbose_);
        }
        if ((bitField0 & 0x00010000) == 0x00010000) {
            size += CodedOutputStream.computeBoolSize(18, secure_);
        }
        if ((bitField0 & 0x00020000) == 0x00020000) {
            size += CodedOutputStream.computeBytesSize(19, (token_ instanceof String ? ByteString.copyFromUtf8((String) token_) : (ByteString) token_));
        }
        if ((bitField0 & 0x00040000) == 0x00040000) {
            size += CodedOutputStream.computeInt32Size(20, count_);
        }
        if ((bitField0 & 0x00080000) == 0x00080000) {
            size += CodedOutputStream.computeInt64Size(21, offset_);
        }
        if ((bitField0 & 0x00100000) == 0x00100000) {
            size += CodedOutputStream.computeBytesSize(22, (label_ instanceof String ? ByteString.copyFromUtf8((String) label_) : (ByteString) label_));
        }
        if ((bitField0 & 0x00200000) == 0x00200000) {
            size += CodedOutputStream.computeBytesSize(23, (description_ instanceof String ? ByteString.copyFromUtf8((String) description_) : (ByteString) description_));
        }
        if ((bitField0 & 0x00400000) == 0x00400000) {
            size += CodedOutputStream.computeBytesSize(24, (version_ instanceof String ? ByteString.copyFromUtf8((String) version_) : (ByteString) version_));
        }
        if ((bitField0 & 0x00800000) == 0x00800000) {
            size += CodedOutputStream.computeBytesSize(25, (kind_ instanceof String ? ByteString.copyFromUtf8((String) kind_) : (ByteString) kind_));
        }
        if ((bitField0 & 0x01000000) == 0x01000000) {
            size += CodedOutputStream.computeBytesSize(26, (scope_ instanceof String ? ByteString.copyFromUtf8((String) scope_) : (ByteString) scope_));
        }
        if ((bitField0 & 0x02000000) == 0x02000000) {
            size += CodedOutputStream.computeBytesSize(27, (source_ instanceof String ? ByteString.copyFromUtf8((String) source_) : (ByteString) source_));
        }
        if ((bitField0 & 0x04000000) == 0x04000000) {
            size += CodedOutputStream.computeBoolSize(28, pending_);
        }
        if ((bitField0 & 0x08000000) == 0x08000000) {
            size += CodedOutputStream.computeInt32Size(29, priority_);
        }
        if ((bitField0 & 0x10000000) == 0x10000000) {
            size += CodedOutputStream.computeMessageSize(30, policy_);
        }
        if ((bitField0 & 0x20000000) == 0x20000000) {
            size += CodedOutputStream.computeBytesSize(31, (title_ instanceof String ? ByteString.copyFromUtf8((String) title_) : (ByteString) title_));
        }
        if ((bitField0 & 0x40000000) == 0x40000000) {
            size += CodedOutputStream.computeBytesSize(32, (subtitle_ instanceof String ? ByteString.copyFromUtf8((String) subtitle_) : (ByteString) subtitle_));
        }
        for (int i = 0; i < rules_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(33, rules_.get(i));
        }
        if ((bitField0 & 0x80000000) == 0x80000000) {
            size += CodedOutputStream.computeBoolSize(34, ready_);
        }
        if ((bitField1 & 0x00000001) == 0x00000001) {
            size += CodedOutputStream.computeBytesSize(35, (agentName_ instanceof String ? ByteString.copyFromUtf8((String) agentName_) : (ByteString) agentName_));
        }
        if ((bitField1 & 0x00000002) == 0x00000002) {
            size += CodedOutputStream.computeBytesSize(36, (agentType_ instanceof String ? ByteString.copyFromUtf8((String) agentType_) : (ByteString) agentType_));
        }
        if ((bitField1 & 0x00000004) == 0x00000004) {
            size += CodedOutputStream.computeBytesSize(37, (region_ instanceof String ? ByteString.copyFromUtf8((String) region_) : (ByteString) region_));
        }
        if ((bitField1 & 0x00000008) == 0x00000008) {
            size += CodedOutputStream.computeBytesSize(38, (zone_ instanceof String ? ByteString.copyFromUtf8((String) zone_) : (ByteString) zone_));
        }
        {
            int dataSize = 0;
            for (int i = 0; i < ids_.size(); i++) {
                dataSize += CodedOutputStream.computeInt64SizeNoTag(ids_.get(i));
            }
            size += dataSize;
            size += 2 * ids_.size();
        }
        for (int i = 0; i < pairs_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(40, pairs_.get(i));
        }
        for (int i = 0; i < headers_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(41, headers_.get(i));
        }
        for (int i = 0; i < tags_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(42, tags_.get(i));
        }
        for (int i = 0; i < extras_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(43, extras_.get(i));
        }
        for (int i = 0; i < labels_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(44, labels_.get(i));
        }
        for (int i = 0; i < attributes_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(45, attributes_.get(i));
        }
        for (int i = 0; i < metadata_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(46, metadata_.get(i));
        }
        for (int i = 0; i < options_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(47, options_.get(i));
        }
        for (int i = 0; i < settings_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(48, settings_.get(i));
        }
        for (int i = 0; i < params_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(49, params_.get(i));
        }
        if ((bitField1 & 0x00000010) == 0x00000010) {
            size += CodedOutputStream.computeBoolSize(50, strict_);
        }
        for (int i = 0; i < filters_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(51, filters_.get(i));
        }
        for (int i = 0; i < entries_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(52, entries_.get(i));
        }
        {
            int dataSize = 0;
            for (int i = 0; i < sampleIds_.size(); i++) {
                dataSize += CodedOutputStream.computeInt64SizeNoTag(sampleIds_.get(i));
            }
            size += dataSize;
            size += 2 * sampleIds_.size();
        }
        if ((bitField1 & 0x00000020) == 0x00000020) {
            size += CodedOutputStream.computeInt64Size(54, threshold_);
        }
        if ((bitField1 & 0x00000040) == 0x00000040) {
            size += CodedOutputStream.computeBytesSize(55, (hostname_ instanceof String ? ByteString.copyFromUtf8((String) hostname_) : (ByteString) hostname_));
        }
        if ((bitField1 & 0x00000080) == 0x00000080) {
            size += CodedOutputStream.computeInt64Size(56, maxSize_);
        }
        if ((bitField1 & 0x00000100) == 0x00000100) {
            size += CodedOutputStream.computeInt64Size(57, minSize_);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public static Config parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Config parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Config parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Config parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Config parseFrom(InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static Config parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Config parseFrom(CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static Config parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Config parseDelimitedFrom(InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static ConfigBuilder5 newBuilder() {
        return ConfigBuilder5.create();
    }

    public static ConfigBuilder5 newBuilder(Config prototype) {
        return newBuilder().mergeFromMessage(prototype);
    }

    public ConfigBuilder5 newBuilderForType() {
        return newBuilder();
    }

    public ConfigBuilder5 toBuilder() {
        return newBuilder(this);
    }

    protected ConfigBuilder5 newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new ConfigBuilder5(parent, null);
    }

    static boolean useFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    static boolean useItemsFieldBuilder() {
        return alwaysUseFieldBuilders;
    }

    static boolean useRulesFieldBuilder() {
        return alwaysUseFieldBuilders;
    }

    static boolean usePairsFieldBuilder() {
        return alwaysUseFieldBuilders;
    }

    static boolean useHeadersFieldBuilder() {
        return alwaysUseFieldBuilders;
    }

    static boolean useTagsFieldBuilder() {
        return alwaysUseFieldBuilders;
    }

    static boolean useExtrasFieldBuilder() {
        return alwaysUseFieldBuilders;
    }

    static boolean useLabelsFieldBuilder() {
        return alwaysUseFieldBuilders;
    }

    static boolean useAttributesFieldBuilder() {
        return alwaysUseFieldBuilders;
    }

    static boolean useMetadataFieldBuilder() {
        return alwaysUseFieldBuilders;
    }

    static boolean useOptionsFieldBuilder() {
        return alwaysUseFieldBuilders;
    }

    static boolean useSettingsFieldBuilder() {
        return alwaysUseFieldBuilders;
    }

    static boolean useParamsFieldBuilder() {
        return alwaysUseFieldBuilders;
    }

    static boolean useFiltersFieldBuilder() {
        return alwaysUseFieldBuilders;
    }

    static boolean useEntriesFieldBuilder() {
        return alwaysUseFieldBuilders;
    }

    /**
     * These write a field directly; the builder sets the matching presence bits with setBitField0
     * and setBitField1.
     */
    static long setSequenceField(Config message, long value) {
        message.sequence_ = value;
        return value;
    }

    static List<ProbeMessage> setItemsField(Config message, List<ProbeMessage> value) {
        message.items_ = value;
        return value;
    }

    static boolean setEnabledField(Config message, boolean value) {
        message.enabled_ = value;
        return value;
    }

    static Object setNameField(Config message, Object value) {
        message.name_ = value;
        return value;
    }

    static long setStartTimeField(Config message, long value) {
        message.startTime_ = value;
        return value;
    }

    static long setEndTimeField(Config message, long value) {
        message.endTime_ = value;
        return value;
    }

    static long setDurationField(Config message, long value) {
        message.duration_ = value;
        return value;
    }

    static long setIntervalField(Config message, long value) {
        message.interval_ = value;
        return value;
    }

    static boolean setActiveField(Config message, boolean value) {
        message.active_ = value;
        return value;
    }

    static Object setHostField(Config message, Object value) {
        message.host_ = value;
        return value;
    }

    static Object setAddressField(Config message, Object value) {
        message.address_ = value;
        return value;
    }

    static long setSizeField(Config message, long value) {
        message.size_ = value;
        return value;
    }

    static long setLimitField(Config message, long value) {
        message.limit_ = value;
        return value;
    }

    static boolean setFlagField(Config message, boolean value) {
        message.flag_ = value;
        return value;
    }

    static Object setCategoryField(Config message, Object value) {
        message.category_ = value;
        return value;
    }

    static int setLevelField(Config message, int value) {
        message.level_ = value;
        return value;
    }

    static boolean setVerboseField(Config message, boolean value) {
        message.verbose_ = value;
        return value;
    }

    static boolean setSecureField(Config message, boolean value) {
        message.secure_ = value;
        return value;
    }

    static Object setTokenField(Config message, Object value) {
        message.token_ = value;
        return value;
    }

    static int setCountField(Config message, int value) {
        message.count_ = value;
        return value;
    }

    static long setOffsetField(Config message, long value) {
        message.offset_ = value;
        return value;
    }

    static Object setLabelField(Config message, Object value) {
        message.label_ = value;
        return value;
    }

    static Object setDescriptionField(Config message, Object value) {
        message.description_ = value;
        return value;
    }

    static Object setVersionField(Config message, Object value) {
        message.version_ = value;
        return value;
    }

    static Object setKindField(Config message, Object value) {
        message.kind_ = value;
        return value;
    }

    static Object setScopeField(Config message, Object value) {
        message.scope_ = value;
        return value;
    }

    static Object setSourceField(Config message, Object value) {
        message.source_ = value;
        return value;
    }

    static boolean setPendingField(Config message, boolean value) {
        message.pending_ = value;
        return value;
    }

    static int setPriorityField(Config message, int value) {
        message.priority_ = value;
        return value;
    }

    static SyncRequest setPolicyField(Config message, SyncRequest value) {
        message.policy_ = value;
        return value;
    }

    static Object setTitleField(Config message, Object value) {
        message.title_ = value;
        return value;
    }

    static Object setSubtitleField(Config message, Object value) {
        message.subtitle_ = value;
        return value;
    }

    static List<RecordMessage> setRulesField(Config message, List<RecordMessage> value) {
        message.rules_ = value;
        return value;
    }

    static boolean setReadyField(Config message, boolean value) {
        message.ready_ = value;
        return value;
    }

    static Object setAgentNameField(Config message, Object value) {
        message.agentName_ = value;
        return value;
    }

    static Object setAgentTypeField(Config message, Object value) {
        message.agentType_ = value;
        return value;
    }

    static Object setRegionField(Config message, Object value) {
        message.region_ = value;
        return value;
    }

    static Object setZoneField(Config message, Object value) {
        message.zone_ = value;
        return value;
    }

    static List<Long> setIdsField(Config message, List<Long> value) {
        message.ids_ = value;
        return value;
    }

    static List<Common$NameValuePair> setPairsField(Config message, List<Common$NameValuePair> value) {
        message.pairs_ = value;
        return value;
    }

    static List<Common$NameValuePair> setHeadersField(Config message, List<Common$NameValuePair> value) {
        message.headers_ = value;
        return value;
    }

    static List<Common$NameValuePair> setTagsField(Config message, List<Common$NameValuePair> value) {
        message.tags_ = value;
        return value;
    }

    static List<Common$NameValuePair> setExtrasField(Config message, List<Common$NameValuePair> value) {
        message.extras_ = value;
        return value;
    }

    static List<Common$NameValuePair> setLabelsField(Config message, List<Common$NameValuePair> value) {
        message.labels_ = value;
        return value;
    }

    static List<Common$NameValuePair> setAttributesField(Config message, List<Common$NameValuePair> value) {
        message.attributes_ = value;
        return value;
    }

    static List<Common$NameValuePair> setMetadataField(Config message, List<Common$NameValuePair> value) {
        message.metadata_ = value;
        return value;
    }

    static List<Common$NameValuePair> setOptionsField(Config message, List<Common$NameValuePair> value) {
        message.options_ = value;
        return value;
    }

    static List<Common$NameValuePair> setSettingsField(Config message, List<Common$NameValuePair> value) {
        message.settings_ = value;
        return value;
    }

    static List<Common$NameValuePair> setParamsField(Config message, List<Common$NameValuePair> value) {
        message.params_ = value;
        return value;
    }

    static boolean setStrictField(Config message, boolean value) {
        message.strict_ = value;
        return value;
    }

    static List<Common$NameValuePair> setFiltersField(Config message, List<Common$NameValuePair> value) {
        message.filters_ = value;
        return value;
    }

    static List<TimingInfo> setEntriesField(Config message, List<TimingInfo> value) {
        message.entries_ = value;
        return value;
    }

    static List<Long> setSampleIdsField(Config message, List<Long> value) {
        message.sampleIds_ = value;
        return value;
    }

    static long setThresholdField(Config message, long value) {
        message.threshold_ = value;
        return value;
    }

    static Object setHostnameField(Config message, Object value) {
        message.hostname_ = value;
        return value;
    }

    static long setMaxSizeField(Config message, long value) {
        message.maxSize_ = value;
        return value;
    }

    static long setMinSizeField(Config message, long value) {
        message.minSize_ = value;
        return value;
    }

    static int setBitField0(Config message, int value) {
        message.bitField0 = value;
        return value;
    }

    static int setBitField1(Config message, int value) {
        message.bitField1 = value;
        return value;
    }

    static List<ProbeMessage> itemsField(Config message) {
        return message.items_;
    }

    static Object nameField(Config message) {
        return message.name_;
    }

    static Object hostField(Config message) {
        return message.host_;
    }

    static Object addressField(Config message) {
        return message.address_;
    }

    static Object categoryField(Config message) {
        return message.category_;
    }

    static Object tokenField(Config message) {
        return message.token_;
    }

    static Object labelField(Config message) {
        return message.label_;
    }

    static Object descriptionField(Config message) {
        return message.description_;
    }

    static Object versionField(Config message) {
        return message.version_;
    }

    static Object kindField(Config message) {
        return message.kind_;
    }

    static Object scopeField(Config message) {
        return message.scope_;
    }

    static Object sourceField(Config message) {
        return message.source_;
    }

    static Object titleField(Config message) {
        return message.title_;
    }

    static Object subtitleField(Config message) {
        return message.subtitle_;
    }

    static List<RecordMessage> rulesField(Config message) {
        return message.rules_;
    }

    static Object agentNameField(Config message) {
        return message.agentName_;
    }

    static Object agentTypeField(Config message) {
        return message.agentType_;
    }

    static Object regionField(Config message) {
        return message.region_;
    }

    static Object zoneField(Config message) {
        return message.zone_;
    }

    static List<Long> idsField(Config message) {
        return message.ids_;
    }

    static List<Common$NameValuePair> pairsField(Config message) {
        return message.pairs_;
    }

    static List<Common$NameValuePair> headersField(Config message) {
        return message.headers_;
    }

    static List<Common$NameValuePair> tagsField(Config message) {
        return message.tags_;
    }

    static List<Common$NameValuePair> extrasField(Config message) {
        return message.extras_;
    }

    static List<Common$NameValuePair> labelsField(Config message) {
        return message.labels_;
    }

    static List<Common$NameValuePair> attributesField(Config message) {
        return message.attributes_;
    }

    static List<Common$NameValuePair> metadataField(Config message) {
        return message.metadata_;
    }

    static List<Common$NameValuePair> optionsField(Config message) {
        return message.options_;
    }

    static List<Common$NameValuePair> settingsField(Config message) {
        return message.settings_;
    }

    static List<Common$NameValuePair> paramsField(Config message) {
        return message.params_;
    }

    static List<Common$NameValuePair> filtersField(Config message) {
        return message.filters_;
    }

    static List<TimingInfo> entriesField(Config message) {
        return message.entries_;
    }

    static List<Long> sampleIdsField(Config message) {
        return message.sampleIds_;
    }

    static Object hostnameField(Config message) {
        return message.hostname_;
    }

    static {
        defaultInstance = new Config(true);
        defaultInstance.initFields();
    }
}
