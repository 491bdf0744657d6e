/*
 * Holds a protocol buffer message with an optional nested ServiceInfo at field 2 and an optional
 * int32 count at field 3, plus any fields it does not recognise. The stream constructor reads tags
 * until end of input, fills the fields and sets bits in bitField0 to record which ones were
 * present. writeTo and getSerializedSize emit only fields whose bits are set, followed by the kept
 * unknown fields. Parsing goes through the shared PARSER, building through SettingsBuilder2, and
 * the package-level static setters let other code write fields and presence bits directly.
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

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class DetailRecord extends GeneratedMessage
        implements StatusOrBuilder {
    /**
     * Only the unknown fields are taken from the builder here; detail, count and bitField0 are
     * left at their Java defaults by this constructor.
     */
    private DetailRecord(
            GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Called only from the static block to make the default instance; the flag is ignored and no
     * field is set, so initFields must run afterwards.
     */
    private DetailRecord(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    private static final DetailRecord defaultInstance;

    public static DetailRecord getDefaultInstance() {
        return defaultInstance;
    }

    public DetailRecord defaultInstance() {
        return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Each tag packs field number and wire type as (number << 3) | type, so 18 is field 2
     * length-delimited and 24 is field 3 varint; a tag of 0 means the input has ended.
     */
    private DetailRecord(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Defaults go in first so a field absent from the input reads as ServiceInfo's default
        // instance or 0.
        initFields();
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                label18:
                switch (tag) {
                    default:
                        if (parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            break label18;
                        }
                        // a field that cannot be kept ends the message
                    case 0:
                        done = true;
                        break;
                    // If field 2 appeared earlier (bit 0x1 already set), the newly read value is
                    // passed to mergeInfo on a builder made from the earlier one, and the built
                    // result replaces detail.
                    case 18:
                        TraceInfoBuilder2 subBuilder = null;
                        if ((this.bitField0 & 0x1) == 1) {
                            subBuilder =
                                    this.detail.newBuilderFromThis();
                        }
                        this.detail =
                                ((ServiceInfo) input.readMessage(
                                        ServiceInfo.PARSER, extensionRegistry));
                        if (subBuilder != null) {
                            subBuilder
                                    .mergeInfo(this.detail);
                            this.detail =
                                    subBuilder.buildPartial();
                        }
                        // The bit is set only after reading, so the check above sees earlier
                        // occurrences and never the current one.
                        this.bitField0 |= 1;
                        break label18;
                    case 24:
                        // A repeated field 3 simply overwrites count, so the last value read wins.
                        this.bitField0 |= 2;
                        this.count =
                                input.readInt32();
                        break label18;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The error carries the partly filled message so callers can see what was read before
            // the failure.
            throw e
                    .setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are rewrapped with the same text, so callers see one exception
            // type.
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike, so unknown fields read before an error stay on
            // the unfinished message.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors2.getDetailRecordDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflection accessors for this class and SettingsBuilder2 before the table is
        // handed out.
        return ProtoDescriptors2.getDetailRecordFieldAccessorTable()
                .ensureFieldAccessorsInitialized(DetailRecord.class, SettingsBuilder2.class);
    }

    public static Parser<DetailRecord> PARSER = new FourthMessageParser2();

    public Parser<DetailRecord> getParserForType() {
        return PARSER;
    }

    /**
     * Presence bits: 0x1 means detail was set and 0x2 means count was set; only parsing and
     * setBitField0 change it.
     */
    private int bitField0;
    public static final int DETAIL_FIELD_NUMBER = 2;
    private ServiceInfo detail;

    /**
     * Tells absent from present; getHeader still returns the default ServiceInfo when this is
     * false.
     */
    public boolean hasHeader() {
        return (this.bitField0 & 0x1) ==
                1;
    }

    public ServiceInfo getHeader() {
        return this.detail;
    }

    /**
     * Returns the same object as getHeader, typed as AttributesOrBuilder.
     */
    public AttributesOrBuilder getBody() {
        return this.detail;
    }

    public static final int COUNT_FIELD_NUMBER = 3;
    private int count;

    /**
     * Needed because getCount returns 0 both when the field is absent and when 0 was sent.
     */
    public boolean hasCount() {
        return (this.bitField0 & 0x2) == 2;
    }

    public int getCount() {
        return this.count;
    }

    private void initFields() {
        this.detail = ServiceInfo.getDefaultInstance();
        this.count = 0;
    }

    /**
     * -1 means not yet checked and 1 means initialized; no other value is stored.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * No required fields are checked, so the answer is always true and the byte only caches it.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fills the size cache before any bytes are written.
        getSerializedSize();
        // Fields go out in field-number order, each only when its presence bit is set, then the
        // unknown fields.
        if ((this.bitField0 & 0x1) ==
                1) {
            output.writeMessage(2, this.detail);
        }
        if ((this.bitField0 & 0x2) ==
                2) {
            output.writeInt32(3, this.count);
        }
        getUnknownFields()
                .writeTo(output);
    }

    /**
     * -1 means not computed; once stored, the value is returned unchanged, so fields must not
     * change after the first call.
     */
    private int memoizedSerializedSize = -1;

    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0 & 0x1) ==
                1) {
            // Costs one tag byte, a varint length prefix and the nested message's own size.
            size += CodedOutputStream.computeMessageSize(2, this.detail);
        }
        if ((this.bitField0 & 0x2) ==
                2) {
            // Example: count 5 costs 1 tag byte plus 1 value byte, 2 in all; a negative count is
            // sign-extended to a 64-bit varint and costs 1 + 10 = 11.
            size += CodedOutputStream.computeInt32Size(3, this.count);
        }
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        // Java serialization goes through the superclass's replacement object.
        return super.writeReplace();
    }

    /**
     * Each parseFrom overload hands its input to PARSER and casts the result back to DetailRecord.
     */
    public static DetailRecord parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return (DetailRecord) PARSER.parseFrom(data);
    }

    public static DetailRecord parseFrom(ByteString data,
                                         ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (DetailRecord) PARSER.parseFrom(data, extensionRegistry);
    }

    public static DetailRecord parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return (DetailRecord) PARSER.parseFrom(data);
    }

    public static DetailRecord parseFrom(byte[] data,
                                         ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (DetailRecord) PARSER.parseFrom(data, extensionRegistry);
    }

    public static DetailRecord parseFrom(InputStream input)
            throws IOException {
        return (DetailRecord) PARSER.parseFrom(input);
    }

    public static DetailRecord parseFrom(InputStream input,
                                         ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return (DetailRecord) PARSER.parseFrom(input, extensionRegistry);
    }

    public static DetailRecord parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a length prefix before the message, so several messages can follow each other on
        // one stream.
        return (DetailRecord) PARSER.parseDelimitedFrom(input);
    }

    public static DetailRecord parseDelimitedFrom(InputStream input,
                                                  ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return (DetailRecord) PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static DetailRecord parseFrom(CodedInputStream input)
            throws IOException {
        return (DetailRecord) PARSER.parseFrom(input);
    }

    public static DetailRecord parseFrom(CodedInputStream input,
                                         ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return (DetailRecord) PARSER.parseFrom(input, extensionRegistry);
    }

    public static SettingsBuilder2 newBuilder() {
        return SettingsBuilder2.newInstance();
    }

    public SettingsBuilder2 newBuilderInstance() {
        return newBuilder();
    }

    public static SettingsBuilder2 newBuilder(DetailRecord prototype) {
        // Starts from an empty builder and merges the prototype's fields into it through
        // mergeOther.
        return newBuilder().mergeOther(prototype);
    }

    public SettingsBuilder2 createBuilder() {
        return newBuilder(this);
    }

    protected SettingsBuilder2 newBuilder(GeneratedMessage.BuilderParent parent) {
        // The builder is tied to the given parent rather than standing alone.
        SettingsBuilder2 builder = new SettingsBuilder2(parent, null);

        return builder;
    }

    @Override
    protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return newBuilder(parent);
    }

    @Override
    public Message.Builder toBuilder() {
        // Returns a builder already holding this message's fields.
        return createBuilder();
    }

    @Override
    public Message.Builder newBuilderForType() {
        return newBuilderInstance();
    }

    @Override
    public Message getDefaultInstanceForType() {
        return defaultInstance();
    }

    DetailRecord(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker)
            throws InvalidProtocolBufferException {
        // The marker argument only selects this overload, which lets code elsewhere in the package
        // reach the private stream constructor.
        this(input, extensionRegistry);
    }

    static boolean isAlwaysUseFieldBuilders() {
        // Exposes the inherited alwaysUseFieldBuilders flag to code elsewhere in the package.
        return alwaysUseFieldBuilders;
    }

    DetailRecord(GeneratedMessage.Builder builder, BuilderMarker marker) {
        this(builder);
    }

    // Field setters used by the builder.
    static ServiceInfo setDetail(DetailRecord record, ServiceInfo detail) {
        // Writes the field directly and returns the value; the presence bit and the cached size
        // are not touched, so bitField0 has to be set separately.
        record.detail = detail;
        return detail;
    }

    static int setCount(DetailRecord record, int count) {
        record.count = count;
        return count;
    }

    static int setBitField0(DetailRecord record, int bitField0) {
        // Replaces the whole mask, not one bit; for example 3 marks both detail and count as
        // present.
        record.bitField0 = bitField0;
        return bitField0;
    }

    static {
        // Leaves bitField0 at 0, so every has method of the default instance returns false.
        defaultInstance = new DetailRecord(true);
        defaultInstance.initFields();
    }


}
