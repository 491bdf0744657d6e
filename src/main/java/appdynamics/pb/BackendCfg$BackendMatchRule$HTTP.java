/*
 * Holds an HTTP backend match rule as an immutable protobuf message with four optional
 * sub-messages (host, port, url and query string), each a Common$StringMatchCondition. Instances
 * come from the stream-reading constructor, reached through PARSER and the parseFrom family, or
 * from a Builder through the builder constructor. The static _access methods let same-package code
 * set field values and the presence mask afterwards. Bits 0x1, 0x2, 0x4 and 0x8 of bitField0_
 * record which fields are present, and has*, isInitialized, getSerializedSize and writeTo all test
 * those bits rather than the field values.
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

public final class BackendCfg$BackendMatchRule$HTTP
        extends GeneratedMessage
        implements BackendCfg$BackendMatchRule$HTTPOrBuilder {
    /**
     * Shared empty instance returned by both default-instance getters; it has every field at the
     * StringMatchCondition default and no presence bit set, so every has* method returns false on
     * it.
     */
    private static final BackendCfg$BackendMatchRule$HTTP	defaultInstance;
    /**
     * Holds fields read from input whose tags this class does not handle; writeTo and
     * getSerializedSize emit them again after the known fields.
     */
    private final UnknownFieldSet	unknownFields;

    /**
     * Parser behind every static parseFrom and parseDelimitedFrom overload and behind
     * getParserForType.
     */
    public static Parser<BackendCfg$BackendMatchRule$HTTP>	PARSER = new BackendCfg$BackendMatchRule$HTTP$1();
    /**
     * Presence mask: 0x1 host, 0x2 port, 0x4 url, 0x8 queryString; a bit is set only when its
     * field is read from input or the mask is replaced through _access$15302.
     */
    private int bitField0_;
    public static final int HOST_FIELD_NUMBER = 1;
    private Common$StringMatchCondition	host_;
    public static final int PORT_FIELD_NUMBER = 2;
    private Common$StringMatchCondition	port_;
    public static final int URL_FIELD_NUMBER = 3;
    private Common$StringMatchCondition	url_;
    public static final int QUERYSTRING_FIELD_NUMBER = 4;
    private Common$StringMatchCondition	queryString_;
    /**
     * Cached isInitialized result: -1 not yet computed, 0 false, 1 true.
     */
    private byte	memoizedIsInitialized;
    /**
     * Cached byte size from getSerializedSize, -1 until first computed.
     */
    private int	memoizedSerializedSize;
    private static final long	serialVersionUID = 0L;

    static {
        // The no-init constructor leaves all four fields null, so initFields must run before the
        // instance is handed out.
        defaultInstance = new BackendCfg$BackendMatchRule$HTTP(true);
        defaultInstance.initFields();
    }

    private BackendCfg$BackendMatchRule$HTTP(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Only the unknown fields come from the builder here; field values and bitField0_ stay at
        // their Java defaults (null and 0) until set through the _access methods.
        unknownFields = builder.getUnknownFields();
    }

    /**
     * Called only from the static block to make the default instance.
     */
    private BackendCfg$BackendMatchRule$HTTP(boolean noInit) {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static BackendCfg$BackendMatchRule$HTTP getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public BackendCfg$BackendMatchRule$HTTP getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    /**
     * Reads tags until end of input or a tag that parseUnknownField rejects, filling the four
     * fields and their presence bits and collecting every other tag into unknownFields.
     */
    private BackendCfg$BackendMatchRule$HTTP(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        super();
        // Read once before parsing starts; its value decides whether the loop below runs tag by
        // tag or takes the fall-through path.
        int	controlFlag = ResultSets.counter;
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        // Starts every field at the StringMatchCondition default, so an absent field reads as an
        // empty condition rather than null.
        initFields();
        int	mutable_bitField0_ = 0;
        UnknownFieldSet.Builder	unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        try {
            boolean	done = false;

            // a non-zero control flag makes each case fall through into the next one and ends the loop
            do {
                int	tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at end of input, which ends the loop.
                    case 0: {
                        done = true;
                        if (controlFlag == 0) {
                            break;
                        }
                    }
                    default: {
                        // Stores any tag other than the four field tags in the unknown-field
                        // builder; a false return, as for an end-group tag, stops parsing.
                        if (parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                            break;
                        }
                        done = true;
                        if (controlFlag == 0) {
                            break;
                        }
                    }
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited embedded
                    // message.
                    case 10: {
                        Common$StringMatchCondition$Builder subBuilder = null;
                        // If host already appeared earlier in the same input, the new occurrence
                        // is merged into the earlier one instead of replacing it, as protobuf
                        // requires for repeated embedded messages.
                        if ((bitField0_ & 0x1) == 0x1) {
                            subBuilder = host_.toBuilder();
                        }

                        host_ = (Common$StringMatchCondition) input.readMessage(
                                Common$StringMatchCondition.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(host_);
                            host_ = subBuilder.buildPartial();
                        }

                        bitField0_ |= 1;
                        if (controlFlag == 0) {
                            break;
                        }
                    }
                    // Tag 18 is field 2 (2 << 3 | 2); it uses the same merge rule as host and is
                    // tracked by bit 0x2.
                    case 18: {
                        Common$StringMatchCondition$Builder subBuilder = null;
                        if ((bitField0_ & 0x2) == 0x2) {
                            subBuilder = port_.toBuilder();
                        }

                        port_ = (Common$StringMatchCondition) input.readMessage(
                                Common$StringMatchCondition.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(port_);
                            port_ = subBuilder.buildPartial();
                        }

                        bitField0_ |= 2;
                        if (controlFlag == 0) {
                            break;
                        }
                    }
                    // Tag 26 is field 3 (3 << 3 | 2), tracked by bit 0x4.
                    case 26: {
                        Common$StringMatchCondition$Builder subBuilder = null;
                        if ((bitField0_ & 0x4) == 0x4) {
                            subBuilder = url_.toBuilder();
                        }

                        url_ = (Common$StringMatchCondition) input.readMessage(
                                Common$StringMatchCondition.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(url_);
                            url_ = subBuilder.buildPartial();
                        }

                        bitField0_ |= 4;
                        if (controlFlag == 0) {
                            break;
                        }
                    }
                    // Tag 34 is field 4 (4 << 3 | 2), tracked by bit 0x8.
                    case 34: {
                        Common$StringMatchCondition$Builder subBuilder = null;
                        if ((bitField0_ & 0x8) == 0x8) {
                            subBuilder = queryString_.toBuilder();
                        }

                        queryString_ = (Common$StringMatchCondition) input.readMessage(
                                Common$StringMatchCondition.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(queryString_);
                            queryString_ = subBuilder.buildPartial();
                        }

                        bitField0_ |= 8;
                    }
                }
            } while (!done && controlFlag == 0);
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly built message so callers can see what was read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Rethrows other I/O failures as InvalidProtocolBufferException so that the
            // constructor keeps its single declared exception type.
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, so an unfinished message attached to an exception
            // also carries the unknown fields read so far.
            unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return BackendCfg._access$14200();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds reflective field access to this class and its Builder;
        // ensureFieldAccessorsInitialized is called on every request.
        return BackendCfg._access$14300().ensureFieldAccessorsInitialized(
                BackendCfg$BackendMatchRule$HTTP.class, BackendCfg$BackendMatchRule$HTTP$Builder.class);
    }

    public Parser<BackendCfg$BackendMatchRule$HTTP> getParserForType() {
        return PARSER;
    }

    public boolean hasHost() {
        // A getter returns its field even when the bit is clear, so the has* methods are the only
        // way to tell an absent field from a present one holding the default condition.
        return (bitField0_ & 0x1) == 1;
    }

    public Common$StringMatchCondition getHost() {
        return host_;
    }

    public Common$StringMatchConditionOrBuilder getHostOrBuilder() {
        return host_;
    }

    public boolean hasPort() {
        return (bitField0_ & 0x2) == 2;
    }

    public Common$StringMatchCondition getPort() {
        return port_;
    }

    public Common$StringMatchConditionOrBuilder getPortOrBuilder() {
        return port_;
    }

    public boolean hasUrl() {
        return (bitField0_ & 0x4) == 4;
    }

    public Common$StringMatchCondition getUrl() {
        return url_;
    }

    public Common$StringMatchConditionOrBuilder getUrlOrBuilder() {
        return url_;
    }

    public boolean hasQueryString() {
        return (bitField0_ & 0x8) == 8;
    }

    public Common$StringMatchCondition getQueryString() {
        return queryString_;
    }

    public Common$StringMatchConditionOrBuilder getQueryStringOrBuilder() {
        return queryString_;
    }


    /**
     * Called by the stream constructor and for the default instance, but not by the builder
     * constructor.
     */
    private void initFields() {
        host_ = Common$StringMatchCondition.getDefaultInstance();
        port_ = Common$StringMatchCondition.getDefaultInstance();
        url_ = Common$StringMatchCondition.getDefaultInstance();
        queryString_ = Common$StringMatchCondition.getDefaultInstance();
    }

    public final boolean isInitialized() {
        int	isInitialized = memoizedIsInitialized;
        // Answers from the cache after the first call, so the result is not recomputed if a field
        // is later replaced through an _access setter.
        if (isInitialized != -1) {
            return isInitialized == 1;
        }

        // Checks only present fields; an absent field never makes this false.
        if ((hasHost()) &&
                (!getHost().isInitialized())) {
            memoizedIsInitialized = 0;
            return false;
        }

        if ((hasPort()) &&
                (!getPort().isInitialized())) {
            memoizedIsInitialized = 0;
            return false;
        }

        if ((hasUrl()) &&
                (!getUrl().isInitialized())) {
            memoizedIsInitialized = 0;
            return false;
        }

        if ((hasQueryString()) &&
                (!getQueryString().isInitialized())) {
            memoizedIsInitialized = 0;
            return false;
        }

        // Reached only when every present sub-message reports initialized; nothing else about this
        // message is checked.
        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fills the size caches of this message and its present sub-messages before any bytes are
        // written.
        getSerializedSize();
        // Writes fields in field-number order, each only when its presence bit is set, with
        // unknown fields last.
        if ((bitField0_ & 0x1) == 1) {
            output.writeMessage(1, host_);
        }

        if ((bitField0_ & 0x2) == 2) {
            output.writeMessage(2, port_);
        }

        if ((bitField0_ & 0x4) == 4) {
            output.writeMessage(3, url_);
        }

        if ((bitField0_ & 0x8) == 8) {
            output.writeMessage(4, queryString_);
        }

        getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
        int	size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        // Example: if only host is present and its condition encodes to 5 bytes, the size is 1 tag
        // byte plus 1 length byte plus 5, giving 7, plus any unknown fields.
        size = 0;
        if ((bitField0_ & 0x1) == 1) {
            size += CodedOutputStream.computeMessageSize(1, host_);
        }

        if ((bitField0_ & 0x2) == 2) {
            size += CodedOutputStream.computeMessageSize(2, port_);
        }

        if ((bitField0_ & 0x4) == 4) {
            size += CodedOutputStream.computeMessageSize(3, url_);
        }

        if ((bitField0_ & 0x8) == 8) {
            size += CodedOutputStream.computeMessageSize(4, queryString_);
        }

        size += getUnknownFields().getSerializedSize();
        // Caches the size for later calls; the cache is not reset when an _access setter changes a
        // field afterwards.
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected Object writeReplace()
            throws ObjectStreamException {
        // Java serialization uses the replacement object chosen by GeneratedMessage.
        return super.writeReplace();
    }

    public static BackendCfg$BackendMatchRule$HTTP parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        // Each parseFrom overload delegates to PARSER; the ExtensionRegistryLite variants pass the
        // registry on to nested message reads.
        return PARSER.parseFrom(data);
    }

    public static BackendCfg$BackendMatchRule$HTTP parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BackendCfg$BackendMatchRule$HTTP parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static BackendCfg$BackendMatchRule$HTTP parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BackendCfg$BackendMatchRule$HTTP parseFrom(InputStream input)
            throws IOException {
        return PARSER.parseFrom(
                input);
    }

    public static BackendCfg$BackendMatchRule$HTTP parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(
                input, extensionRegistry);
    }

    public static BackendCfg$BackendMatchRule$HTTP parseDelimitedFrom(InputStream input)
            throws IOException {
        // The delimited form reads a varint length prefix first and then parses exactly that many
        // bytes.
        return PARSER.parseDelimitedFrom(
                input);
    }

    public static BackendCfg$BackendMatchRule$HTTP parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseDelimitedFrom(
                input, extensionRegistry);
    }

    public static BackendCfg$BackendMatchRule$HTTP parseFrom(CodedInputStream input)
            throws IOException {
        return PARSER.parseFrom(
                input);
    }

    public static BackendCfg$BackendMatchRule$HTTP parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(
                input, extensionRegistry);
    }

    public static BackendCfg$BackendMatchRule$HTTP$Builder newBuilder() {
        return BackendCfg$BackendMatchRule$HTTP$Builder.create();
    }

    @Override
    public BackendCfg$BackendMatchRule$HTTP$Builder newBuilderForType() {
        return newBuilder();
    }

    public static BackendCfg$BackendMatchRule$HTTP$Builder newBuilder(BackendCfg$BackendMatchRule$HTTP prototype) {
        // Starts from a fresh builder and merges in the prototype's present fields; toBuilder
        // depends on this.
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public BackendCfg$BackendMatchRule$HTTP$Builder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected BackendCfg$BackendMatchRule$HTTP$Builder newBuilderForType(GeneratedMessage.BuilderParent parent)
    {
        // Used when this message is edited as a field of an enclosing builder; the trailing null
        // only selects the constructor overload.
        BackendCfg$BackendMatchRule$HTTP$Builder builder = new BackendCfg$BackendMatchRule$HTTP$Builder(parent, null);
        return builder;
    }

    /**
     * Package-level entry to the private stream constructor; the BackendCfg$1 argument is ignored
     * and only makes the signature distinct.
     */
    BackendCfg$BackendMatchRule$HTTP(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BackendCfg$1 unused)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    static boolean _access$14700() {
        // Exposes GeneratedMessage's alwaysUseFieldBuilders flag to same-package code.
        return alwaysUseFieldBuilders;
    }

    /**
     * Package-level entry to the private builder constructor; the extra argument is ignored.
     */
    BackendCfg$BackendMatchRule$HTTP(GeneratedMessage.Builder builder, BackendCfg$1 unused) {
        this(builder);
    }

    /**
     * Writes host_ directly without touching bitField0_; hasHost stays false unless the mask is
     * also set through _access$15302, and the cached size and initialization results are not
     * reset.
     */
    static Common$StringMatchCondition _access$14902(BackendCfg$BackendMatchRule$HTTP http,
            Common$StringMatchCondition host) {
        http.host_ = host;
        return host;
    }

    static Common$StringMatchCondition _access$15002(BackendCfg$BackendMatchRule$HTTP http,
            Common$StringMatchCondition port) {
        http.port_ = port;
        return port;
    }

    static Common$StringMatchCondition _access$15102(BackendCfg$BackendMatchRule$HTTP http,
            Common$StringMatchCondition url) {
        http.url_ = url;
        return url;
    }

    static Common$StringMatchCondition _access$15202(BackendCfg$BackendMatchRule$HTTP http,
            Common$StringMatchCondition queryString) {
        http.queryString_ = queryString;
        return queryString;
    }

    /**
     * Replaces the whole presence mask rather than OR-ing in one bit, so the caller must pass
     * every bit that should stay set.
     */
    static int _access$15302(BackendCfg$BackendMatchRule$HTTP http, int bitField0) {
        http.bitField0_ = bitField0;
        return bitField0;
    }
}
