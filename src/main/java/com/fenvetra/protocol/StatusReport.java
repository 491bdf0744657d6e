/*
 * Holds a protocol buffer message with a nested Header (field 1), an int32 code (field 2) and two
 * booleans (fields 3 and 4), and converts it to and from the wire format. The private stream
 * constructor decodes each tag into its field and sets a matching presence bit in bitField0_. The
 * has methods, getSerializedSize and writeTo all test those bits, so a field is emitted only when
 * its bit is set, whatever its value. Unrecognized fields are kept and written back unchanged.
 * Parsing goes through PARSER, builders come from SingleMessageBuilder, and package-level static
 * setters write raw fields and bits.
 */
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
import java.io.ObjectStreamException;

public final class StatusReport extends GeneratedMessage
        implements SingleMessageOrBuilder {

    public static Parser<StatusReport> PARSER = new StatusReportParser();
    public static final int HEADER_FIELD_NUMBER = 1;
    public static final int CODE_FIELD_NUMBER = 2;
    public static final int ENABLED_FIELD_NUMBER = 3;
    public static final int FLAG_FIELD_NUMBER = 4;
    private static final StatusReport DEFAULT_INSTANCE;

    static {
        // Defaults come from initFields after the constructor that sets nothing up; with
        // bitField0_ at 0, no has method reports a field.
        DEFAULT_INSTANCE = new StatusReport(true);
        DEFAULT_INSTANCE.initFields();
    }

    private final UnknownFieldSet unknownFields;
    /**
     * Presence bits in field order: 0x1 header, 0x2 code, 0x4 enabled, 0x8 flag.
     */
    private int bitField0_;
    private Header header;
    private int code;
    private boolean enabled;
    private boolean flag;
    // used by isInitialized()
    private byte memoizedIsInitialized = -1;
    // used by getSerializedSize()
    private int memoizedSerializedSize = -1;
    private static final long serialVersionUID = 0L;

    private StatusReport(final GeneratedMessage.Builder<?> builder) {
        super(builder);
        unknownFields = builder.getUnknownFields();
    }

    private StatusReport(final boolean noInit) {
        unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static StatusReport getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public StatusReport getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    private StatusReport(final CodedInputStream input,
                         final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Fields missing from the input keep these defaults: the default Header, 0 and false.
        initFields();
        int mutable_bitField0_ = 0;
        final UnknownFieldSet.Builder unknownFields2 = UnknownFieldSet
                .newBuilder();
        try {
            boolean done = false;
            while (!done) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Unrecognized tags are stored in unknownFields2 for later output; a false
                        // return, as for an end-group tag, ends the loop.
                        if (!parseUnknownField(input, unknownFields2,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 10 is field 1, length-delimited (1 << 3 | 2). If a header was already
                    // read, the new one is passed to mergeFromMessage on a builder made from the
                    // earlier one, and the result replaces header.
                    case 10: {
                        TimedValueBuilder subBuilder = null;
                        if ((bitField0_ & 0x00000001) == 0x00000001) {
                            subBuilder = header.toBuilder();
                        }
                        header = input.readMessage(
                                Header.PARSER,
                                extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFromMessage(header);
                            header = subBuilder.buildPartial();
                        }
                        // The bit is set only after reading, so the check above sees earlier
                        // occurrences alone.
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    // Tag 16 is field 2 as a varint (2 << 3 | 0); tags 24 and 32 below are fields
                    // 3 and 4 encoded the same way. A repeated scalar overwrites the earlier
                    // value.
                    case 16: {
                        bitField0_ |= 0x00000002;
                        code = input.readInt32();
                        break;
                    }
                    case 24: {
                        bitField0_ |= 0x00000004;
                        enabled = input.readBool();
                        break;
                    }
                    case 32: {
                        bitField0_ |= 0x00000008;
                        flag = input.readBool();
                        break;
                    }
                }
            }
        } catch (final InvalidProtocolBufferException e) {
            // The partly read message travels with the exception.
            throw e.setUnfinishedMessage(this);
        } catch (final IOException e) {
            // Other I/O errors are rethrown as InvalidProtocolBufferException, so callers of this
            // constructor see one exception type.
            throw new InvalidProtocolBufferException(e.getMessage())
                    .setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike, so the unknown fields read so far are stored
            // either way.
            unknownFields = unknownFields2.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors4.getStatusReportDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors4.getStatusReportFieldAccessorTable().ensureFieldAccessorsInitialized(
                StatusReport.class, SingleMessageBuilder.class);
    }

    public Parser<StatusReport> getParserForType() {
        return PARSER;
    }

    public boolean hasHeader() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    /**
     * Returns the default Header when field 1 was absent; hasHeader tells an absent header from
     * one sent with default contents.
     */
    public Header getHeader() {
        return header;
    }

    public SessionOrBuilder getHeaderOrBuilder() {
        return header;
    }

    public boolean hasCode() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    /**
     * Returns 0 when absent; hasCode separates that from an explicit 0, which writeTo still emits
     * when bit 0x2 is set.
     */
    public int getCode() {
        return code;
    }

    public boolean hasEnabled() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    public boolean getEnabled() {
        return enabled;
    }

    public boolean hasFlag() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    public boolean getFlag() {
        return flag;
    }

    private void initFields() {
        header = Header.getDefaultInstance();
        code = 0;
        enabled = false;
        flag = false;
    }

    @Override
    public final boolean isInitialized() {
        // Nothing is checked, not even the nested header, so the first call caches 1 and every
        // call returns true.
        final byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(final CodedOutputStream output) throws IOException {
        // Computes and caches the total size before any bytes are written.
        getSerializedSize();
        // Fields are written in number order, each only if its presence bit is set, followed by
        // the kept unknown fields.
        if ((bitField0_ & 0x00000001) == 0x00000001) {
            output.writeMessage(1, header);
        }
        if ((bitField0_ & 0x00000002) == 0x00000002) {
            output.writeInt32(2, code);
        }
        if ((bitField0_ & 0x00000004) == 0x00000004) {
            output.writeBool(3, enabled);
        }
        if ((bitField0_ & 0x00000008) == 0x00000008) {
            output.writeBool(4, flag);
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * Example: code 5 and enabled true with nothing else gives computeInt32Size of 1 tag + 1 value
     * byte = 2, plus computeBoolSize of 1 + 1 = 2, total 4. A negative code takes 10 value bytes
     * because int32 values are sign-extended to 64 bits.
     */
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bitField0_ & 0x00000001) == 0x00000001) {
            // The header costs one tag byte, a varint length and its own serialized size.
            size += CodedOutputStream.computeMessageSize(1, header);
        }
        if ((bitField0_ & 0x00000002) == 0x00000002) {
            size += CodedOutputStream.computeInt32Size(2, code);
        }
        if ((bitField0_ & 0x00000004) == 0x00000004) {
            size += CodedOutputStream.computeBoolSize(3, enabled);
        }
        if ((bitField0_ & 0x00000008) == 0x00000008) {
            size += CodedOutputStream.computeBoolSize(4, flag);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
	protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static StatusReport parseFrom(final ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static StatusReport parseFrom(final ByteString data,
                                         final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static StatusReport parseFrom(final byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static StatusReport parseFrom(final byte[] data,
                                         final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static StatusReport parseFrom(final InputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }

    public static StatusReport parseFrom(final InputStream input,
                                         final ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static StatusReport parseDelimitedFrom(final InputStream input)
            throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static StatusReport parseDelimitedFrom(final InputStream input,
                                                  final ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static StatusReport parseFrom(final CodedInputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }

    public static StatusReport parseFrom(final CodedInputStream input,
                                         final ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static SingleMessageBuilder newBuilder() {
        return SingleMessageBuilder.newBuilderInstance();
    }

    public SingleMessageBuilder newBuilderForType() {
        return newBuilder();
    }

    public static SingleMessageBuilder newBuilder(final StatusReport prototype) {
        // Starts from an empty builder and merges the prototype into it; toBuilder uses this to
        // copy the current message.
        return newBuilder().mergeFromSingleMessage(prototype);
    }

    public SingleMessageBuilder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected SingleMessageBuilder newBuilderForType(
            final BuilderParent parent) {
        return new SingleMessageBuilder(parent, null);
    }

    // Package-level constructors; the access argument only selects the overload.
    StatusReport(final CodedInputStream input,
                 final ExtensionRegistryLite extensionRegistry,
                 final BuilderMarker access)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    static boolean alwaysUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    StatusReport(final GeneratedMessage.Builder builder, final BuilderMarker access) {
        this(builder);
    }

    // Static setters that return the value they store.
    static Header setHeader(final StatusReport message, final Header header) {
        // These setters write the raw field only; a value is reported by the has methods and
        // serialized only once setBitField sets the matching bit, for example 0x2 for setCode.
        message.header = header;
        return header;
    }

    static int setCode(final StatusReport message, final int code) {
        message.code = code;
        return code;
    }

    static boolean setEnabled(final StatusReport message, final boolean enabled) {
        message.enabled = enabled;
        return enabled;
    }

    static boolean setFlag(final StatusReport message, final boolean flag) {
        message.flag = flag;
        return flag;
    }

    static int setBitField(final StatusReport message, final int bitField) {
        // Replaces all four presence bits at once, so callers pass the full mask, e.g. 0x3 for
        // header and code together.
        message.bitField0_ = bitField;
        return bitField;
    }

}
