/*
 * Holds seventeen optional protobuf scalar settings as an immutable message: seven booleans and
 * ten int32 values, under field numbers 2 through 18. The stream constructor reads varint tags,
 * stores each recognised value, sets that value's presence bit in bitField, and keeps every other
 * tag in an UnknownFieldSet. getSerializedSize and writeTo visit only the fields whose bit is set,
 * in field-number order, and then add the unknown fields. RuleMessageBuilder fills fresh instances
 * through the package-private static setters, and the static PARSER backs all the parseFrom and
 * parseDelimitedFrom overloads.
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

import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class ConfigMessage4 extends
        GeneratedMessage implements ConfigOrBuilder5 {
    /**
     * Adopts only the builder's unknown fields here; field values and presence bits are written
     * afterwards through the static setters below.
     */
    private ConfigMessage4(GeneratedMessage.Builder<?> builder) {
        super(builder);
        unknownFields = builder.getUnknownFields();
    }

    /**
     * Used by the static initialiser to make the shared default instance; the flag argument is not
     * read, and the fields keep their Java defaults until initFields runs.
     */
    private ConfigMessage4(boolean isDefault) {
        unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Shared instance with every value zero or false and bitField 0, so each has method returns
     * false on it.
     */
    private static final ConfigMessage4 defaultInstance;

    public static ConfigMessage4 getDefaultInstance() {
        return defaultInstance;
    }

    public ConfigMessage4 getDefault() {
        return defaultInstance;
    }

    /**
     * Tags this class does not recognise, kept so that writeTo emits them again and
     * getSerializedSize counts them.
     */
    private final UnknownFieldSet unknownFields;

    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    /**
     * Parsing constructor; "clean" is read from AgentState.mode once before any tag is read, and
     * the loop repeats only while it is zero.
     */
    private ConfigMessage4(CodedInputStream stream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        super();
        int clean = AgentState.mode;
        initFields();
        // Collects unrecognised tags; the finally block builds it into this.unknownFields even
        // when parsing throws, so the unfinished message attached to the exception still carries
        // them.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            // while the mode flag is set, each case falls through to the next one
            do {
                // A tag is the field number shifted left three bits, ORed with the wire type;
                // every known field here uses varint wire type 0, so field 2 gives 16 and field 18
                // gives 144. readTag returns 0 at end of input.
                int tag = stream.readTag();
                switch (tag) {
                    // End of input: done becomes true, and the continue jumps to the loop
                    // condition, which then stops the loop.
                    case 0:
                        done = true;
                        if (clean == 0)
                            continue;
                    // Tags not listed are skipped into the unknown-field set; parseUnknownField
                    // returns false on an end-group tag, which ends this message.
                    default:
                        if (parseUnknownField(stream, unknownFields, registry, tag))
                            continue;
                        done = true;
                        if (clean == 0)
                            continue;
                    // Each known case sets its presence bit before storing the value, so a field
                    // that appears twice keeps the later value and its bit stays set.
                    case 16: {
                        this.bitField |= 1;
                        this.enabled = stream.readBool();
                        if (clean == 0)
                            continue;
                    }
                    case 24: {
                        this.bitField |= 2;
                        this.threadCount = stream.readInt32();
                        if (clean == 0)
                            continue;
                    }
                    case 32: {
                        this.bitField |= 4;
                        this.timeoutMs = stream.readInt32();
                        if (clean == 0)
                            continue;
                    }
                    case 40: {
                        this.bitField |= 8;
                        this.retryCount = stream.readInt32();
                        if (clean == 0)
                            continue;
                    }
                    case 48: {
                        this.bitField |= 16;
                        this.verbose = stream.readBool();
                        if (clean == 0)
                            continue;
                    }
                    case 56: {
                        this.bitField |= 32;
                        this.debugMode = stream.readBool();
                        if (clean == 0)
                            continue;
                    }
                    case 64: {
                        this.bitField |= 64;
                        this.strict = stream.readBool();
                        if (clean == 0)
                            continue;
                    }
                    case 72: {
                        this.bitField |= 128;
                        this.batchSize = stream.readInt32();
                        if (clean == 0)
                            continue;
                    }
                    case 80: {
                        this.bitField |= 256;
                        this.queueSize = stream.readInt32();
                        if (clean == 0)
                            continue;
                    }
                    case 88: {
                        this.bitField |= 512;
                        this.maxDepth = stream.readInt32();
                        if (clean == 0)
                            continue;
                    }
                    case 96: {
                        this.bitField |= 1024;
                        this.async = stream.readBool();
                        if (clean == 0)
                            continue;
                    }
                    case 104: {
                        this.bitField |= 2048;
                        this.windowSize = stream.readInt32();
                        if (clean == 0)
                            continue;
                    }
                    case 112: {
                        this.bitField |= 4096;
                        this.compress = stream.readBool();
                        if (clean == 0)
                            continue;
                    }
                    case 120: {
                        this.bitField |= 8192;
                        this.pollInterval = stream.readInt32();
                        if (clean == 0)
                            continue;
                    }
                    case 128: {
                        this.bitField |= 16384;
                        this.traceEnabled = stream.readBool();
                        if (clean == 0)
                            continue;
                    }
                    case 136: {
                        this.bitField |= 32768;
                        this.bufferSize = stream.readInt32();
                        if (clean == 0)
                            continue;
                    }
                    case 144: {
                        this.bitField |= 65536;
                        this.level = stream.readInt32();
                    }
                }
            } while (!done && clean == 0);
        } catch (InvalidProtocolBufferException e) {
            // Attaches the fields parsed so far, so the caller can still inspect the partial
            // message.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are rewrapped, so callers of this constructor only have to handle
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e.getMessage())
                    .setUnfinishedMessage(this);
        } finally {
            this.unknownFields = unknownFields.build();
            // Runs in finally, so the extension data is frozen whether or not parsing succeeded.
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors2.getConfigMessage4Descriptor();
    }

    /**
     * Reflection table binding the descriptor's fields to this class and to RuleMessageBuilder;
     * ensureFieldAccessorsInitialized resolves the accessors on first use.
     */
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors2
                .getConfigMessage4FieldAccessorTable()
                .ensureFieldAccessorsInitialized(ConfigMessage4.class,
                        RuleMessageBuilder.class);
    }

    public static Parser<ConfigMessage4> PARSER = new ConfigParser();

    public Parser<ConfigMessage4> getParserForType() {
        return PARSER;
    }

    /**
     * One presence bit per field: field number n uses 1 << (n - 2). For example, enabled (field 2)
     * uses 1 and level (field 18) uses 65536. Only the parsing constructor and setBitField change
     * this mask.
     */
    private int bitField;
    public static final int ENABLED_FIELD_NUMBER = 2;
    private boolean enabled;

    /**
     * Tells an explicit false apart from an absent field, because getEnabled returns false in both
     * cases.
     */
    public boolean hasEnabled() {
        return ((this.bitField & 1) == 1);
    }

    public boolean getEnabled() {
        return this.enabled;
    }

    public static final int THREAD_COUNT_FIELD_NUMBER = 3;
    private int threadCount;

    public boolean hasThreadCount() {
        return ((this.bitField & 2) == 2);
    }

    public int getThreadCount() {
        return this.threadCount;
    }

    public static final int TIMEOUT_MS_FIELD_NUMBER = 4;
    private int timeoutMs;

    public boolean hasTimeoutMs() {
        return ((this.bitField & 4) == 4);
    }

    public int getTimeoutMs() {
        return this.timeoutMs;
    }

    public static final int RETRY_COUNT_FIELD_NUMBER = 5;
    private int retryCount;

    public boolean hasRetryCount() {
        return ((this.bitField & 8) == 8);
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public static final int VERBOSE_FIELD_NUMBER = 6;
    private boolean verbose;

    public boolean hasVerbose() {
        return ((this.bitField & 16) == 16);
    }

    public boolean getVerbose() {
        return this.verbose;
    }

    public static final int DEBUG_MODE_FIELD_NUMBER = 7;
    private boolean debugMode;

    public boolean hasDebugMode() {
        return ((this.bitField & 32) == 32);
    }

    public boolean getDebugMode() {
        return this.debugMode;
    }

    public static final int STRICT_FIELD_NUMBER = 8;
    private boolean strict;

    public boolean hasStrict() {
        return ((this.bitField & 64) == 64);
    }

    public boolean getStrict() {
        return this.strict;
    }

    public static final int BATCH_SIZE_FIELD_NUMBER = 9;
    private int batchSize;

    public boolean hasBatchSize() {
        return ((this.bitField & 128) == 128);
    }

    public int getBatchSize() {
        return this.batchSize;
    }

    public static final int QUEUE_SIZE_FIELD_NUMBER = 10;
    private int queueSize;

    public boolean hasQueueSize() {
        return ((this.bitField & 256) == 256);
    }

    public int getQueueSize() {
        return this.queueSize;
    }

    public static final int MAX_DEPTH_FIELD_NUMBER = 11;
    private int maxDepth;

    public boolean hasMaxDepth() {
        return ((this.bitField & 512) == 512);
    }

    public int getMaxDepth() {
        return this.maxDepth;
    }

    public static final int ASYNC_FIELD_NUMBER = 12;
    private boolean async;

    public boolean hasAsync() {
        return ((this.bitField & 1024) == 1024);
    }

    public boolean getAsync() {
        return this.async;
    }

    public static final int WINDOW_SIZE_FIELD_NUMBER = 13;
    private int windowSize;

    public boolean hasWindowSize() {
        return ((this.bitField & 2048) == 2048);
    }

    public int getWindowSize() {
        return this.windowSize;
    }

    public static final int COMPRESS_FIELD_NUMBER = 14;
    private boolean compress;

    public boolean hasCompress() {
        return ((this.bitField & 4096) == 4096);
    }

    public boolean getCompress() {
        return this.compress;
    }

    public static final int POLL_INTERVAL_FIELD_NUMBER = 15;
    private int pollInterval;

    public boolean hasPollInterval() {
        return ((this.bitField & 8192) == 8192);
    }

    public int getPollInterval() {
        return this.pollInterval;
    }

    public static final int TRACE_ENABLED_FIELD_NUMBER = 16;
    private boolean traceEnabled;

    public boolean hasTraceEnabled() {
        return ((this.bitField & 16384) == 16384);
    }

    public boolean getTraceEnabled() {
        return this.traceEnabled;
    }

    public static final int BUFFER_SIZE_FIELD_NUMBER = 17;
    private int bufferSize;

    public boolean hasBufferSize() {
        return ((this.bitField & 32768) == 32768);
    }

    public int getBufferSize() {
        return this.bufferSize;
    }

    /**
     * Highest field number; its bit 65536 is bit 16, so all seventeen presence bits fit in the low
     * 17 bits of bitField.
     */
    public static final int LEVEL_FIELD_NUMBER = 18;
    private int level;

    public boolean hasLevel() {
        return ((this.bitField & 65536) == 65536);
    }

    public int getLevel() {
        return this.level;
    }

    /**
     * Resets each value to zero or false but leaves bitField alone; it runs before parsing and
     * once for the default instance.
     */
    private void initFields() {
        this.enabled = false;
        this.threadCount = 0;
        this.timeoutMs = 0;
        this.retryCount = 0;
        this.verbose = false;
        this.debugMode = false;
        this.strict = false;
        this.batchSize = 0;
        this.queueSize = 0;
        this.maxDepth = 0;
        this.async = false;
        this.windowSize = 0;
        this.compress = false;
        this.pollInterval = 0;
        this.traceEnabled = false;
        this.bufferSize = 0;
        this.level = 0;
    }

    /**
     * Cache for isInitialized: -1 means not yet computed, 1 means true and 0 means false.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * There are no required fields, so the first call stores 1 and returns true, and later calls
     * return the cached answer.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1)
            return (isInitialized == 1);
        this.memoizedIsInitialized = 1;
        return true;
    }

    /**
     * -1 means not computed; the cache is filled on the first call to getSerializedSize.
     */
    private int memoizedSerializedSize = -1;
    private static final long serialVersionUID = 0L;

    /**
     * getSerializedSize is called first so that its cache is filled before any byte is written;
     * the returned number is not needed here.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        getSerializedSize();
        // Fields are written in ascending field number, which is the same order in which
        // getSerializedSize sums them.
        if ((this.bitField & 1) == 1)
            output.writeBool(2, this.enabled);
        if ((this.bitField & 2) == 2)
            output.writeInt32(3, this.threadCount);
        if ((this.bitField & 4) == 4)
            output.writeInt32(4, this.timeoutMs);
        if ((this.bitField & 8) == 8)
            output.writeInt32(5, this.retryCount);
        if ((this.bitField & 16) == 16)
            output.writeBool(6, this.verbose);
        if ((this.bitField & 32) == 32)
            output.writeBool(7, this.debugMode);
        if ((this.bitField & 64) == 64)
            output.writeBool(8, this.strict);
        if ((this.bitField & 128) == 128)
            output.writeInt32(9, this.batchSize);
        if ((this.bitField & 256) == 256)
            output.writeInt32(10, this.queueSize);
        if ((this.bitField & 512) == 512)
            output.writeInt32(11, this.maxDepth);
        if ((this.bitField & 1024) == 1024)
            output.writeBool(12, this.async);
        if ((this.bitField & 2048) == 2048)
            output.writeInt32(13, this.windowSize);
        if ((this.bitField & 4096) == 4096)
            output.writeBool(14, this.compress);
        if ((this.bitField & 8192) == 8192)
            output.writeInt32(15, this.pollInterval);
        if ((this.bitField & 16384) == 16384)
            output.writeBool(16, this.traceEnabled);
        if ((this.bitField & 32768) == 32768)
            output.writeInt32(17, this.bufferSize);
        if ((this.bitField & 65536) == 65536)
            output.writeInt32(18, this.level);
        // Unknown fields go last, so tags this class skipped during parsing are written back out.
        getUnknownFields().writeTo(output);
    }

    /**
     * Worked example: with only enabled=true and threadCount=300 set, computeBoolSize(2, true) is
     * 1 tag byte plus 1 value byte, which is 2. computeInt32Size(3, 300) is 1 tag byte plus 2
     * varint bytes, which is 3. The total is 5 plus the unknown-field bytes. A negative int32
     * takes 10 value bytes, because it is sign-extended to 64 bits.
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1)
            return size;
        size = 0;
        if ((this.bitField & 1) == 1)
            size += CodedOutputStream.computeBoolSize(2, this.enabled);
        if ((this.bitField & 2) == 2)
            size += CodedOutputStream.computeInt32Size(3, this.threadCount);
        if ((this.bitField & 4) == 4)
            size += CodedOutputStream.computeInt32Size(4, this.timeoutMs);
        if ((this.bitField & 8) == 8)
            size += CodedOutputStream.computeInt32Size(5, this.retryCount);
        if ((this.bitField & 16) == 16)
            size += CodedOutputStream.computeBoolSize(6, this.verbose);
        if ((this.bitField & 32) == 32)
            size += CodedOutputStream.computeBoolSize(7, this.debugMode);
        if ((this.bitField & 64) == 64)
            size += CodedOutputStream.computeBoolSize(8, this.strict);
        if ((this.bitField & 128) == 128)
            size += CodedOutputStream.computeInt32Size(9, this.batchSize);
        if ((this.bitField & 256) == 256)
            size += CodedOutputStream.computeInt32Size(10, this.queueSize);
        if ((this.bitField & 512) == 512)
            size += CodedOutputStream.computeInt32Size(11, this.maxDepth);
        if ((this.bitField & 1024) == 1024)
            size += CodedOutputStream.computeBoolSize(12, this.async);
        if ((this.bitField & 2048) == 2048)
            size += CodedOutputStream.computeInt32Size(13, this.windowSize);
        if ((this.bitField & 4096) == 4096)
            size += CodedOutputStream.computeBoolSize(14, this.compress);
        if ((this.bitField & 8192) == 8192)
            size += CodedOutputStream.computeInt32Size(15, this.pollInterval);
        if ((this.bitField & 16384) == 16384)
            size += CodedOutputStream.computeBoolSize(16, this.traceEnabled);
        if ((this.bitField & 32768) == 32768)
            size += CodedOutputStream.computeInt32Size(17, this.bufferSize);
        if ((this.bitField & 65536) == 65536)
            size += CodedOutputStream.computeInt32Size(18, this.level);
        // Unknown fields count toward the size because writeTo also emits them.
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Hands Java serialization to the replacement object supplied by the protobuf base class.
     */
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * The ByteString and byte[] overloads throw InvalidProtocolBufferException on malformed input;
     * the stream overloads declare IOException.
     */
    public static ConfigMessage4 parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return (ConfigMessage4) PARSER.parseFrom(data);
    }

    public static ConfigMessage4 parseFrom(ByteString data,
                                           ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return (ConfigMessage4) PARSER.parseFrom(data, extensionRegistryLite);
    }

    public static ConfigMessage4 parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return (ConfigMessage4) PARSER.parseFrom(data);
    }

    public static ConfigMessage4 parseFrom(byte[] data,
                                           ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return (ConfigMessage4) PARSER.parseFrom(data, extensionRegistryLite);
    }

    public static ConfigMessage4 parseFrom(InputStream input)
            throws IOException {
        return (ConfigMessage4) PARSER.parseFrom(input);
    }

    public static ConfigMessage4 parseFrom(InputStream input,
                                           ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        return (ConfigMessage4) PARSER.parseFrom(input,
                extensionRegistryLite);
    }

    /**
     * Reads a varint length prefix and then that many bytes, so several messages can share one
     * stream; returns null when the stream is already at its end.
     */
    public static ConfigMessage4 parseDelimitedFrom(InputStream input)
            throws IOException {
        return (ConfigMessage4) PARSER.parseDelimitedFrom(input);
    }

    public static ConfigMessage4 parseDelimitedFrom(
            InputStream input, ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        return (ConfigMessage4) PARSER.parseDelimitedFrom(input,
                extensionRegistryLite);
    }

    public static ConfigMessage4 parseFrom(CodedInputStream input)
            throws IOException {
        return (ConfigMessage4) PARSER.parseFrom(input);
    }

    public static ConfigMessage4 parseFrom(CodedInputStream input,
                                           ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        return (ConfigMessage4) PARSER.parseFrom(input,
                extensionRegistryLite);
    }

    public static RuleMessageBuilder newBuilder() {
        return RuleMessageBuilder.create();
    }

    public RuleMessageBuilder newTypedBuilder() {
        return newBuilder();
    }

    /**
     * Copies a prototype by creating an empty builder and merging the prototype's set fields into
     * it with mergeRule.
     */
    public static RuleMessageBuilder newBuilderFrom(ConfigMessage4 prototype) {
        return newBuilder().mergeRule(prototype);
    }

    public RuleMessageBuilder toBuilder18() {
        return newBuilderFrom(this);
    }

    protected RuleMessageBuilder newBuilderWithParent(
            GeneratedMessage.BuilderParent parent) {
        // The builder gets a parent, so edits made through it notify the enclosing builder.
        RuleMessageBuilder builder = new RuleMessageBuilder(parent);
        return builder;
    }

    static {
        // Runs at class load, before getDefaultInstance can return anything.
        defaultInstance = new ConfigMessage4(true);
        defaultInstance.initFields();
    }

    protected Message.Builder newBuilderForType(BuilderParent parent) {
        Builder builder = newBuilderWithParent(parent);
        return builder;
    }

    public Message.Builder toBuilder() {
        Message.Builder builder = toBuilder18();
        return builder;
    }

    public Message.Builder newBuilderForType() {
        Message.Builder builder = newTypedBuilder();
        return builder;
    }

    public Message getDefaultInstanceForType() {
        Message instance = getDefault();
        return instance;
    }

    /**
     * Package-private entry point; the marker argument is ignored and parsing is done by the
     * stream constructor.
     */
    ConfigMessage4(CodedInputStream stream, ExtensionRegistryLite registry, BuilderMarker marker) throws InvalidProtocolBufferException {
        this(stream, registry);
    }

    static boolean alwaysUseFieldBuilders() {
        boolean useBuilders = alwaysUseFieldBuilders;
        return useBuilders;
    }

    /**
     * Package-private entry point; the marker argument is ignored and the builder constructor does
     * the work.
     */
    ConfigMessage4(GeneratedMessage.Builder builder, BuilderMarker marker) {
        this(builder);
    }

    /**
     * Each static setter writes one value straight into a message under construction and returns
     * that value. None of them touch bitField, so presence must be set through setBitField. For
     * example, setThreadCount(m, 8) without bit 2 in setBitField leaves hasThreadCount false, and
     * writeTo then skips the field.
     */
    static boolean setEnabled(ConfigMessage4 message, boolean value) {
        message.enabled = value;
        return value;
    }

    static int setThreadCount(ConfigMessage4 message, int value) {
        message.threadCount = value;
        return value;
    }

    static int setTimeoutMs(ConfigMessage4 message, int value) {
        message.timeoutMs = value;
        return value;
    }

    static int setRetryCount(ConfigMessage4 message, int value) {
        message.retryCount = value;
        return value;
    }

    static boolean setVerbose(ConfigMessage4 message, boolean value) {
        message.verbose = value;
        return value;
    }

    static boolean setDebugMode(ConfigMessage4 message, boolean value) {
        message.debugMode = value;
        return value;
    }

    static boolean setStrict(ConfigMessage4 message, boolean value) {
        message.strict = value;
        return value;
    }

    static int setBatchSize(ConfigMessage4 message, int value) {
        message.batchSize = value;
        return value;
    }

    static int setQueueSize(ConfigMessage4 message, int value) {
        message.queueSize = value;
        return value;
    }

    static int setMaxDepth(ConfigMessage4 message, int value) {
        message.maxDepth = value;
        return value;
    }

    static boolean setAsync(ConfigMessage4 message, boolean value) {
        message.async = value;
        return value;
    }

    static int setWindowSize(ConfigMessage4 message, int value) {
        message.windowSize = value;
        return value;
    }

    static boolean setCompress(ConfigMessage4 message, boolean value) {
        message.compress = value;
        return value;
    }

    static int setPollInterval(ConfigMessage4 message, int value) {
        message.pollInterval = value;
        return value;
    }

    static boolean setTraceEnabled(ConfigMessage4 message, boolean value) {
        message.traceEnabled = value;
        return value;
    }

    static int setBufferSize(ConfigMessage4 message, int value) {
        message.bufferSize = value;
        return value;
    }

    static int setLevel(ConfigMessage4 message, int value) {
        message.level = value;
        return value;
    }

    /**
     * Replaces the whole presence mask in one step; a builder that has set enabled and level would
     * pass 1 | 65536 = 65537.
     */
    static int setBitField(ConfigMessage4 message, int value) {
        message.bitField = value;
        return value;
    }
}
