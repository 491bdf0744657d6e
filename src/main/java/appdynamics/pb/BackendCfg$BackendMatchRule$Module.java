/*
 * Holds an immutable protobuf message with two optional nested StringMatchCondition fields, name
 * (field 1) and version (field 2), whose presence is tracked by bits 0x1 and 0x2 of bitField0_.
 * Instances come either from a builder, through the builder constructor and the static setters
 * that write name_, version_ and bitField0_ directly, or from the wire, through PARSER and the
 * stream constructor. Serialization writes only the fields whose presence bit is set, then the
 * preserved unknown fields. The isInitialized result and the serialized size are cached after
 * their first computation.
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

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class BackendCfg$BackendMatchRule$Module extends
        GeneratedMessage implements
        BackendCfg$BackendMatchRule$ModuleOrBuilder {
    // Use Module.newBuilder() to construct.
    private BackendCfg$BackendMatchRule$Module(
            GeneratedMessage.Builder<?> builder) {
        super(builder);
        // Keeps the fields the builder did not recognise, so writeTo can emit them again
        // unchanged.
        this.unknownFields = builder.getUnknownFields();
    }

    private BackendCfg$BackendMatchRule$Module(boolean noInit) {
        // Used for the default instance, which has no builder, so unknown fields start empty; the
        // static block then calls initFields.
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    private static final BackendCfg$BackendMatchRule$Module defaultInstance;

    public static BackendCfg$BackendMatchRule$Module getDefaultInstance() {
        return defaultInstance;
    }

    public BackendCfg$BackendMatchRule$Module getDefaultInstanceForType() {
        return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    private BackendCfg$BackendMatchRule$Module(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Fields start at their defaults, so a getter on an absent field returns an empty
        // StringMatchCondition rather than null.
        initFields();
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet
                .newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag packs field number and wire type as (number << 3) | type; readTag returns
                // 0 at end of input, which ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Unrecognised tags are stored in unknownFields; parseUnknownField returns
                        // false on an end-group tag, which also stops the loop.
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 10 is (1 << 3) | 2: field 1, name, length-delimited.
                    case 10: {
                        Common$StringMatchCondition$Builder subBuilder = null;
                        // If name already appeared earlier in the same input, the new occurrence
                        // is merged into the old one instead of replacing it, as the protobuf wire
                        // format requires for embedded messages.
                        if (((bitField0_ & 0x00000001) == 0x00000001)) {
                            subBuilder = name_.toBuilder();
                        }
                        name_ = input
                                .readMessage(
                                        Common$StringMatchCondition.PARSER,
                                        extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(name_);
                            // buildPartial does not fail when the merged submessage is incomplete;
                            // isInitialized reports that later.
                            name_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    // Tag 18 is (2 << 3) | 2: field 2, version, read and merged the same way as
                    // name.
                    case 18: {
                        Common$StringMatchCondition$Builder subBuilder = null;
                        if (((bitField0_ & 0x00000002) == 0x00000002)) {
                            subBuilder = version_.toBuilder();
                        }
                        version_ = input
                                .readMessage(
                                        Common$StringMatchCondition.PARSER,
                                        extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(version_);
                            version_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000002;
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message, so callers can inspect what was read before the
            // error.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Other I/O failures are rethrown as protocol errors carrying the same partial
            // message.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on failure too, so the partial message attached to the exception still has its
            // unknown fields.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return BackendCfg._access$17900();
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        // The accessor table is completed on first reflective use and bound to this class and its
        // Builder.
        return BackendCfg._access$18000().ensureFieldAccessorsInitialized(
                BackendCfg$BackendMatchRule$Module.class,
                BackendCfg$BackendMatchRule$Module$Builder.class);
    }

    /**
     * Every static parseFrom and parseDelimitedFrom overload below delegates to this parser.
     */
    public static Parser<BackendCfg$BackendMatchRule$Module> PARSER = new BackendCfg$BackendMatchRule$Module$1();

    @Override
    public Parser<BackendCfg$BackendMatchRule$Module> getParserForType() {
        return PARSER;
    }

    /**
     * Presence mask: 0x1 is set when name was supplied and 0x2 when version was; only these two
     * bits are read here.
     */
    private int bitField0_;
    // optional Common.StringMatchCondition name = 1;
    public static final int NAME_FIELD_NUMBER = 1;
    private Common$StringMatchCondition name_;

    public boolean hasName() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public Common$StringMatchCondition getName() {
        return name_;
    }

    /**
     * The stored message itself is returned as the OrBuilder view, since a built
     * StringMatchCondition implements that interface.
     */
    public Common$StringMatchConditionOrBuilder getNameOrBuilder() {
        return name_;
    }

    // optional Common.StringMatchCondition version = 2;
    public static final int VERSION_FIELD_NUMBER = 2;
    private Common$StringMatchCondition version_;

    public boolean hasVersion() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public Common$StringMatchCondition getVersion() {
        return version_;
    }

    public Common$StringMatchConditionOrBuilder getVersionOrBuilder() {
        return version_;
    }

    private void initFields() {
        name_ = Common$StringMatchCondition.getDefaultInstance();
        version_ = Common$StringMatchCondition.getDefaultInstance();
    }

    /**
     * Cache for isInitialized: -1 means not yet computed, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;

    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1)
            return isInitialized == 1;

        // Absent fields are skipped; only a present submessage that is itself incomplete makes
        // this message incomplete.
        if (hasName()) {
            if (!getName().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        if (hasVersion()) {
            if (!getVersion().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output) throws java.io.IOException {
        // Computes and caches the sizes of this message and its submessages first, so the length
        // prefixes written by writeMessage come from cached values.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeMessage(1, name_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeMessage(2, version_);
        }
        // Unknown fields are written last, so data from unrecognised tags survives a
        // read-and-write round trip.
        getUnknownFields().writeTo(output);
    }

    /**
     * -1 means not yet computed.
     */
    private int memoizedSerializedSize = -1;

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            // Each present field adds tag bytes, a length varint and the body; a name whose body
            // is 5 bytes adds 1 + 1 + 5 = 7.
            size += CodedOutputStream
                    .computeMessageSize(1, name_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeMessageSize(2, version_);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;

    @Override
    protected java.lang.Object writeReplace() throws ObjectStreamException {
        // Java serialization writes the object returned by GeneratedMessage.writeReplace instead
        // of this instance.
        return super.writeReplace();
    }

    public static BackendCfg$BackendMatchRule$Module parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static BackendCfg$BackendMatchRule$Module parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BackendCfg$BackendMatchRule$Module parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static BackendCfg$BackendMatchRule$Module parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BackendCfg$BackendMatchRule$Module parseFrom(
            java.io.InputStream input)
            throws java.io.IOException {
        return PARSER.parseFrom(input);
    }

    public static BackendCfg$BackendMatchRule$Module parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static BackendCfg$BackendMatchRule$Module parseDelimitedFrom(
            java.io.InputStream input)
            throws java.io.IOException {
        // Reads a varint length prefix before the message, so several messages can follow one
        // another on one stream.
        return PARSER.parseDelimitedFrom(input);
    }

    public static BackendCfg$BackendMatchRule$Module parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static BackendCfg$BackendMatchRule$Module parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
        return PARSER.parseFrom(input);
    }

    public static BackendCfg$BackendMatchRule$Module parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static BackendCfg$BackendMatchRule$Module$Builder newBuilder() {
        return BackendCfg$BackendMatchRule$Module$Builder
                .create();
    }

    public BackendCfg$BackendMatchRule$Module$Builder newBuilderForType() {
        return newBuilder();
    }

    public static BackendCfg$BackendMatchRule$Module$Builder newBuilder(
            BackendCfg$BackendMatchRule$Module prototype) {
        // Copies the prototype's fields into a fresh builder; toBuilder uses this to start from
        // the current values.
        return newBuilder().mergeFrom(prototype);
    }

    public BackendCfg$BackendMatchRule$Module$Builder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected BackendCfg$BackendMatchRule$Module$Builder newBuilderForType(
            BuilderParent parent) {
        // The builder is tied to a parent, so its edits can notify an enclosing builder.
        BackendCfg$BackendMatchRule$Module$Builder builder = new BackendCfg$BackendMatchRule$Module$Builder(
                parent, null);
        return builder;
    }

    /**
     * Package-level entry to the stream constructor; the third argument only selects this overload
     * and is not read.
     */
    BackendCfg$BackendMatchRule$Module(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry, BackendCfg$1 unused)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    static boolean _access$18400() {
        // Exposes GeneratedMessage's alwaysUseFieldBuilders flag to package code.
        return alwaysUseFieldBuilders;
    }

    /**
     * Lets package code construct from a builder; the second argument is not read.
     */
    BackendCfg$BackendMatchRule$Module(GeneratedMessage.Builder builder,
            BackendCfg$1 unused) {
        this(builder);
    }

    /**
     * These static setters write the private fields directly and return the stored value; setting
     * name_ without also setting bit 0x1 in bitField0_ leaves hasName false and name out of the
     * output.
     */
    static Common$StringMatchCondition _access$18602(
            BackendCfg$BackendMatchRule$Module module,
            Common$StringMatchCondition name_) {
        module.name_ = name_;
        return name_;
    }

    static Common$StringMatchCondition _access$18702(
            BackendCfg$BackendMatchRule$Module module,
            Common$StringMatchCondition version_) {
        module.version_ = version_;
        return version_;
    }

    /**
     * Replaces the whole presence mask, so callers must pass every bit that should be set, for
     * example 0x3 when both name and version are present.
     */
    static int _access$18802(BackendCfg$BackendMatchRule$Module module,
            int bitField0_) {
        module.bitField0_ = bitField0_;
        return bitField0_;
    }

    static {
        // The default instance has no presence bits set and no unknown fields, so its serialized
        // size is 0.
        defaultInstance = new BackendCfg$BackendMatchRule$Module(true);
        // Needed because the noInit constructor leaves name_ and version_ null; afterwards both
        // hold the default StringMatchCondition.
        defaultInstance.initFields();
    }
}
