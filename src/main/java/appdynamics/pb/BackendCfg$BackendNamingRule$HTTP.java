/*
 * Holds the HTTP form of a backend naming rule as a protobuf message with four optional
 * sub-expressions: host, port, url and query string, each an Instrumentation$ExpressionNode. Bytes
 * come in through PARSER or the static parseFrom overloads and reach the stream constructor. That
 * constructor reads tags, fills the matching field and sets one presence bit per field in
 * bitField0_. Builders write private state through the static _access methods. Serialization walks
 * the same bits in field order, and the size and initialization results are worked out on first
 * call and then cached.
 */
package appdynamics.pb;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.fenvetra.protocol.agent.util.ResultSets;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public  final class BackendCfg$BackendNamingRule$HTTP extends GeneratedMessage
        implements BackendCfg$BackendNamingRule$HTTPOrBuilder {
    /**
     * Copies the builder's unknown fields, so fields with unrecognized numbers are written back
     * out by writeTo.
     */
    private BackendCfg$BackendNamingRule$HTTP(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Only the static block calls this, to create the default instance. The boolean is ignored,
     * and the fields stay null until initFields runs there.
     */
    private BackendCfg$BackendNamingRule$HTTP(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Shared empty message: every has* method returns false and each getter returns the empty
     * ExpressionNode.
     */
    private static final BackendCfg$BackendNamingRule$HTTP defaultInstance;

    public static BackendCfg$BackendNamingRule$HTTP getDefaultInstance() {
        return defaultInstance;
    }

    public BackendCfg$BackendNamingRule$HTTP getDefaultInstanceForType() {
        return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;

    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    /**
     * Reads one message from input. When the counter is zero, each case ends in a break and the
     * loop runs again. It stops when readTag returns 0 or parseUnknownField returns false.
     */
    private BackendCfg$BackendNamingRule$HTTP(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Defaults are set first, so fields absent from the input read as empty nodes rather than
        // null.
        initFields();
        // Collects fields whose numbers are not 1 to 4, so they survive re-serialization.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean done = false;
        // With the counter set, each tag's handling falls through into the next case and the loop ends after one pass.
        boolean b = ResultSets.counter != 0;
        try {
            do {
                if (done) {
                    break;
                }
                // A tag packs the field number and wire type as (number << 3) | type. readTag
                // returns 0 at the end of the input.
                int t = input.readTag();
                switch (t) {
                    case 0:
                        done = true;
                        if (!b) {
                            break;
                        }
                    default:
                        // Stores an unrecognized field in unknownFields and returns true. False
                        // means an end-group tag, which ends the parse.
                        if (parseUnknownField(input, unknownFields, extensionRegistry, t)) {
                            break;
                        }
                        done = true;
                        if (!b) {
                            break;
                        }
                    // Tag 10 is (1 << 3) | 2: field 1, length-delimited, the host expression.
                    case 10:
                        Instrumentation$ExpressionNode$Builder hostSubBuilder = null;
                        // If host already appeared earlier in the same input, the new occurrence
                        // is merged into the earlier one instead of replacing it. This follows
                        // protobuf's rule for a singular message field seen twice.
                        if (((bitField0_ & 0x00000001) == 0x00000001)) {
                            hostSubBuilder = host_.toBuilder();
                        }
                        host_ = input.readMessage(Instrumentation$ExpressionNode.PARSER, extensionRegistry);
                        if (hostSubBuilder != null) {
                            hostSubBuilder.mergeFrom(host_);
                            host_ = hostSubBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000001;
                        if (!b) {
                            break;
                        }
                    // Tag 18 is (2 << 3) | 2: field 2, the port expression. It is merged the same
                    // way as host.
                    case 18:
                        Instrumentation$ExpressionNode$Builder portSubBuilder = null;
                        if (((bitField0_ & 0x00000002) == 0x00000002)) {
                            portSubBuilder = port_.toBuilder();
                        }
                        port_ = input.readMessage(Instrumentation$ExpressionNode.PARSER, extensionRegistry);
                        if (portSubBuilder != null) {
                            portSubBuilder.mergeFrom(port_);
                            port_ = portSubBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000002;
                        if (!b) {
                            break;
                        }
                    // Tag 26 is (3 << 3) | 2: field 3, the url expression.
                    case 26:
                        Instrumentation$ExpressionNode$Builder urlSubBuilder = null;
                        if (((bitField0_ & 0x00000004) == 0x00000004)) {
                            urlSubBuilder = url_.toBuilder();
                        }
                        url_ = input.readMessage(Instrumentation$ExpressionNode.PARSER, extensionRegistry);
                        if (urlSubBuilder != null) {
                            urlSubBuilder.mergeFrom(url_);
                            url_ = urlSubBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000004;
                        if (!b) {
                            break;
                        }
                    // Tag 34 is (4 << 3) | 2: field 4, stored in queryString_ under presence bit
                    // 0x8.
                    case 34:
                        Instrumentation$ExpressionNode$Builder paramsSubBuilder = null;
                        if (((bitField0_ & 0x00000008) == 0x00000008)) {
                            paramsSubBuilder = queryString_.toBuilder();
                        }
                        queryString_ = input.readMessage(Instrumentation$ExpressionNode.PARSER, extensionRegistry);
                        if (paramsSubBuilder != null) {
                            paramsSubBuilder.mergeFrom(queryString_);
                            queryString_ = paramsSubBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000008;
                }
            } while (!b);
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message, so callers can inspect what was read before the
            // error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are rewrapped as the protobuf exception type this constructor
            // declares.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so even an unfinished message carries the
            // unknown fields read so far.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * The descriptor comes from the outer BackendCfg class. Reflection-based protobuf APIs use it
     * to list the four fields.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return BackendCfg._access$23900();
    }

    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Links the descriptor's fields to the accessors on this class and its Builder, for
        // reflective get and set. The links are initialized on the first call.
        return BackendCfg._access$24000()
                .ensureFieldAccessorsInitialized(
                        BackendCfg$BackendNamingRule$HTTP.class, BackendCfg$BackendNamingRule$HTTP$Builder.class);
    }

    /**
     * The static parseFrom and parseDelimitedFrom methods below all delegate to this parser.
     */
    public static Parser<BackendCfg$BackendNamingRule$HTTP> PARSER = new BackendCfg$BackendNamingRule$HTTP$1();

    @Override
    public Parser<BackendCfg$BackendNamingRule$HTTP> getParserForType() {
        return PARSER;
    }

    /**
     * Presence bits: 0x1 host, 0x2 port, 0x4 url, 0x8 query string. A bit reflects whether the
     * field was read or set, not what value it holds.
     */
    private int bitField0_;
    public static final int HOST_FIELD_NUMBER = 1;
    private Instrumentation$ExpressionNode host_;

    public boolean hasHost() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    /**
     * On a parsed instance or the default instance this is never null. When hasHost is false it
     * returns the empty node.
     */
    public Instrumentation$ExpressionNode getHost() {
        return host_;
    }

    /**
     * Returns the same object as getHost, since a message also serves as its own OrBuilder view.
     */
    public Instrumentation$ExpressionNodeOrBuilder getHostOrBuilder() {
        return host_;
    }

    public static final int PORT_FIELD_NUMBER = 2;
    private Instrumentation$ExpressionNode port_;

    public boolean hasPort() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public Instrumentation$ExpressionNode getPort() {
        return port_;
    }

    public Instrumentation$ExpressionNodeOrBuilder getPortOrBuilder() {
        return port_;
    }

    public static final int URL_FIELD_NUMBER = 3;
    private Instrumentation$ExpressionNode url_;

    public boolean hasUrl() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    public Instrumentation$ExpressionNode getUrl() {
        return url_;
    }

    public Instrumentation$ExpressionNodeOrBuilder getUrlOrBuilder() {
        return url_;
    }

    public static final int QUERYSTRING_FIELD_NUMBER = 4;
    private Instrumentation$ExpressionNode queryString_;

    public boolean hasQueryString() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    public Instrumentation$ExpressionNode getQueryString() {
        return queryString_;
    }

    public Instrumentation$ExpressionNodeOrBuilder getQueryStringOrBuilder() {
        return queryString_;
    }

    /**
     * Puts empty nodes in all four fields. Presence bits are not touched, so the has* methods stay
     * false.
     */
    private void initFields() {
        host_ = Instrumentation$ExpressionNode.getDefaultInstance();
        port_ = Instrumentation$ExpressionNode.getDefaultInstance();
        url_ = Instrumentation$ExpressionNode.getDefaultInstance();
        queryString_ = Instrumentation$ExpressionNode.getDefaultInstance();
    }

    /**
     * Cache of isInitialized: -1 means not yet computed, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Checks only the sub-messages that are present, and nothing else. With no field set it
     * returns true. The first sub-message that fails caches false.
     */
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;
        if (hasHost()) {
            if (!getHost().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        if (hasPort()) {
            if (!getPort().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        if (hasUrl()) {
            if (!getUrl().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        if (hasQueryString()) {
            if (!getQueryString().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public void
    writeTo(CodedOutputStream output)
            throws IOException {
        // Called first so that the size caches of this message and its sub-messages are filled
        // before any bytes are written.
        getSerializedSize();
        // Fields are written in number order 1 to 4, then the unknown fields, matching what
        // getSerializedSize counts.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeMessage(1, host_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeMessage(2, port_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeMessage(3, url_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            output.writeMessage(4, queryString_);
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * -1 means not yet computed; the first getSerializedSize call sets it.
     */
    private int memoizedSerializedSize = -1;

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        size = 0;
        // computeMessageSize counts the tag, the length varint and the body. For a host body of 5
        // bytes that is 1 + 1 + 5 = 7.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeMessageSize(1, host_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeMessageSize(2, port_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeMessageSize(3, url_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            size += CodedOutputStream
                    .computeMessageSize(4, queryString_);
        }
        // Unknown fields are counted because writeTo emits them as well.
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;

    @Override
    protected Object writeReplace()
            throws ObjectStreamException {
        // Java serialization writes whatever the superclass returns in place of this object.
        return super.writeReplace();
    }

    public static BackendCfg$BackendNamingRule$HTTP parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // These parser-based overloads throw InvalidProtocolBufferException if the bytes are
        // malformed or if the result fails isInitialized.
        return PARSER.parseFrom(data);
    }

    public static BackendCfg$BackendNamingRule$HTTP parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Same as the one-argument form, but passes the registry on to sub-message parsing.
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BackendCfg$BackendNamingRule$HTTP parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static BackendCfg$BackendNamingRule$HTTP parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BackendCfg$BackendNamingRule$HTTP parseFrom(InputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }

    public static BackendCfg$BackendNamingRule$HTTP parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static BackendCfg$BackendNamingRule$HTTP parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix, then that many bytes as the message. Returns null if the
        // stream is already at its end.
        return PARSER.parseDelimitedFrom(input);
    }

    public static BackendCfg$BackendNamingRule$HTTP parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static BackendCfg$BackendNamingRule$HTTP parseFrom(
            CodedInputStream input)
            throws IOException {
        // Reads from the stream's current position up to its end or its current limit.
        return PARSER.parseFrom(input);
    }

    public static BackendCfg$BackendNamingRule$HTTP parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static BackendCfg$BackendNamingRule$HTTP$Builder newBuilder() {
        // Returns a builder with no field set.
        return BackendCfg$BackendNamingRule$HTTP$Builder.create();
    }

    public BackendCfg$BackendNamingRule$HTTP$Builder newBuilderForType() {
        return newBuilder();
    }

    public static BackendCfg$BackendNamingRule$HTTP$Builder newBuilder(BackendCfg$BackendNamingRule$HTTP prototype) {
        // Returns a builder pre-filled with the present fields of prototype.
        return newBuilder().mergeFrom(prototype);
    }

    public BackendCfg$BackendNamingRule$HTTP$Builder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected BackendCfg$BackendNamingRule$HTTP$Builder newBuilderForType(
            BuilderParent parent) {
        // The builder is given parent, for editing this message as a nested field of another
        // builder.
        BackendCfg$BackendNamingRule$HTTP$Builder builder = new BackendCfg$BackendNamingRule$HTTP$Builder(parent, null);
        return builder;
    }

    /**
     * Package-level route to the private stream constructor. The third argument is ignored;
     * Module$1 shows the same pattern passing null.
     */
    BackendCfg$BackendNamingRule$HTTP(CodedInputStream input, ExtensionRegistryLite extensionRegistry,
                                      BackendCfg$1 unused)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    static boolean _access$24400() {
        // Lets the builder read the superclass flag alwaysUseFieldBuilders.
        return alwaysUseFieldBuilders;
    }

    BackendCfg$BackendNamingRule$HTTP(GeneratedMessage.Builder builder, BackendCfg$1 unused) {
        this(builder);
    }

    static Instrumentation$ExpressionNode _access$24602(BackendCfg$BackendNamingRule$HTTP http,
                                                         Instrumentation$ExpressionNode host) {
        // Writes host_ directly. The presence bit must be set separately through _access$25002, or
        // hasHost stays false.
        http.host_ = host;
        return host;
    }

    static Instrumentation$ExpressionNode _access$24702(BackendCfg$BackendNamingRule$HTTP http,
                                                         Instrumentation$ExpressionNode port) {
        http.port_ = port;
        return port;
    }

    static Instrumentation$ExpressionNode _access$24802(BackendCfg$BackendNamingRule$HTTP http,
                                                         Instrumentation$ExpressionNode url) {
        http.url_ = url;
        return url;
    }

    static Instrumentation$ExpressionNode _access$24902(BackendCfg$BackendNamingRule$HTTP http,
                                                         Instrumentation$ExpressionNode queryString) {
        http.queryString_ = queryString;
        return queryString;
    }

    static int _access$25002(BackendCfg$BackendNamingRule$HTTP http, int bitField0) {
        // Replaces all four presence bits at once, so the value must use the bitField0_ layout 0x1
        // to 0x8.
        http.bitField0_ = bitField0;
        return bitField0;
    }

    static {
        // Built with the no-init constructor and then filled by initFields. Every field of the
        // default instance is the empty node and all presence bits are 0.
        defaultInstance = new BackendCfg$BackendNamingRule$HTTP(true);
        defaultInstance.initFields();
    }
}
