/*
 * Holds a protobuf message with two optional int32 fields (numbers 2 and 5), two repeated string
 * fields (3 and 4) and two optional bools (6 and 7), plus unknown fields. Parsing runs from the
 * static parseFrom overloads through PARSER to the stream constructor, which sets a presence bit
 * in bitField0_ for each scalar it reads and makes the string lists read-only at the end.
 * getSerializedSize caches its total, and writeTo calls it before writing the known fields in
 * field-number order, followed by the unknown fields. AgentState.controlFlag is read once per
 * call; when it is nonzero, parsing reads one tag and writing or sizing stops after the first
 * element of each list.
 */
package com.fenvetra.protocol;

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
import java.util.List;

public final class RuleSettings extends
                                    GeneratedMessage implements StringListOrBuilder2 {

    /**
     * Shared empty instance; the no-init constructor leaves the lists null until the static block
     * below runs initFields.
     */
    private static final RuleSettings DEFAULT_INSTANCE = new RuleSettings(true);

    static {
        DEFAULT_INSTANCE.initFields();
    }


    private final UnknownFieldSet unknownFields;
    /**
     * Presence bits for the scalars: 1 for priority_, 2 for limit_, 4 for enabled_ and 8 for
     * verbose_. The string lists have no bit and are written whenever they have elements.
     */
    private int bitField0_;
    private int priority_;
    /**
     * Lazy string lists keep each entry as bytes until it is read as a String, so writeTo can send
     * those bytes back without encoding them again.
     */
    private LazyStringList include_;
    private LazyStringList exclude_;
    private int limit_;
    private boolean enabled_;
    private boolean verbose_;


    /**
     * Copies only the unknown fields from the builder; bitField0_ and the field values keep their
     * Java defaults here, and the package-level setters below are the shown way to fill them.
     */
    private RuleSettings(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }


    /**
     * Called only for the default instance; initFields runs afterwards in the static block.
     */
    private RuleSettings(boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }


    public static RuleSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }


    public RuleSettings getDefaultInstanceTyped() {
        return DEFAULT_INSTANCE;
    }


    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }


    private RuleSettings(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Copied into a local so the whole parse sees one value.
        int flag = AgentState.controlFlag;
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Gives both lists the shared empty LazyStringArrayList and the scalars 0 or false, so
        // fields missing from the input read as defaults.
        this.initFields();
        // Bit 2 marks include_ and bit 4 marks exclude_ as freshly allocated; bit 1 is not used in
        // this constructor.
        int mutableBits = 0;
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();

        try {
            boolean done = false;

            // The do-while repeats only while the flag is zero, and done is tested first because
            // continue jumps to the while test before another tag is read.
            do {
                if (done) {
                    return;
                }

                int tag = input.readTag();
                // cases only fall through into the next one while the control flag is set
                switch (tag) {
                    // readTag returns 0 at the end of the input, which ends the message.
                    case 0:
                        done = true;
                        if (flag == 0) {
                            continue;
                        }

                    default:
                        // Returns true once an unrecognized field is stored; false means an
                        // end-group tag, which ends this message.
                        if (this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                            continue;
                        }
                        done = true;
                        if (flag == 0) {
                            continue;
                        }

                    // Tag 16 is field 2 as a varint (2 << 3 | 0); the bit is set whenever the
                    // field appears, so hasFirst is true even for a value of 0.
                    case 16:
                        this.bitField0_ |= 1;
                        this.priority_ = input.readInt32();
                        if (flag == 0) {
                            continue;
                        }

                    // Tags 26 and 34 are fields 3 and 4, length-delimited (3 << 3 | 2 and 4 << 3 |
                    // 2); each occurrence appends one string's raw bytes, so repeats build up in
                    // wire order.
                    case 26:
                        if ((mutableBits & 2) != 2) {
                            this.include_ = new LazyStringArrayList();
                            mutableBits |= 2;
                        }

                        this.include_.add(input.readBytes());
                        if (flag == 0) {
                            continue;
                        }

                    case 34:
                        if ((mutableBits & 4) != 4) {
                            this.exclude_ = new LazyStringArrayList();
                            mutableBits |= 4;
                        }

                        this.exclude_.add(input.readBytes());
                        if (flag == 0) {
                            continue;
                        }

                    // Tags 40, 48 and 56 are fields 5, 6 and 7 as varints; a field seen twice
                    // keeps the last value read.
                    case 40:
                        this.bitField0_ |= 2;
                        this.limit_ = input.readInt32();
                        if (flag == 0) {
                            continue;
                        }

                    case 48:
                        this.bitField0_ |= 4;
                        this.enabled_ = input.readBool();
                        if (flag == 0) {
                            continue;
                        }

                    case 56:
                        this.bitField0_ |= 8;
                        this.verbose_ = input.readBool();
                }
            } while (flag == 0);
        } catch (InvalidProtocolBufferException e) {
            // Attaching the partly filled message lets callers reach what was read before the
            // failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O errors are rewrapped, so the constructor throws only
            // InvalidProtocolBufferException.
            throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
        } finally {
            // Runs on every exit; only lists allocated during this parse are wrapped, and the
            // shared empty list is left as it is.
            if ((mutableBits & 2) == 2) {
                this.include_ = new UnmodifiableLazyStringList(this.include_);
            }

            if ((mutableBits & 4) == 4) {
                this.exclude_ = new UnmodifiableLazyStringList(this.exclude_);
            }

            // Assigned in finally so that an error still leaves the unknown fields set.
            this.unknownFields = unknownFieldsBuilder.build();
            this.makeExtensionsImmutable();
        }
    }


    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors4.getRuleSettingsDescriptor();
    }


    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflection accessors for this class and SettingsBuilder8 on first use.
        return ProtoDescriptors4.getRuleSettingsAccessorTable().ensureFieldAccessorsInitialized(RuleSettings.class, SettingsBuilder8.class);
    }


    public Parser<RuleSettings> getParserForType() {
        return PARSER;
    }


    /**
     * hasFirst tests bit 1; getFirstCount returns priority_, which is 0 when the bit is clear
     * after parsing.
     */
    public boolean hasFirst() {
        return (this.bitField0_ & 1) == 1;
    }


    public int getFirstCount() {
        return this.priority_;
    }


    /**
     * getFirstList and getSecondCount read include_, while getSecondList and getThirdCount read
     * exclude_.
     */
    public List<String> getFirstList() {
        return this.include_;
    }


    public int getSecondCount() {
        return this.include_.size();
    }


    /**
     * get decodes the stored bytes to a String on access; getFirstBytes returns the bytes without
     * decoding them.
     */
    public String getFirst(int index) {
        return (String)this.include_.get(index);
    }


    public ByteString getFirstBytes(int index) {
        return this.include_.getByteString(index);
    }


    public List<String> getSecondList() {
        return this.exclude_;
    }


    public int getThirdCount() {
        return this.exclude_.size();
    }


    public String getSecond(int index) {
        return (String)this.exclude_.get(index);
    }


    public ByteString getSecondBytes(int index) {
        return this.exclude_.getByteString(index);
    }


    /**
     * hasFourth tests bit 2, the presence of limit_, which getFifth returns.
     */
    public boolean hasFourth() {
        return (this.bitField0_ & 2) == 2;
    }


    public int getFifth() {
        return this.limit_;
    }


    /**
     * hasSixth tests bit 4; hasSeventh returns the value of enabled_ itself, not a presence bit.
     */
    public boolean hasSixth() {
        return (this.bitField0_ & 4) == 4;
    }


    public boolean hasSeventh() {
        return this.enabled_;
    }


    /**
     * hasEighth tests bit 8; hasNinth returns the value of verbose_.
     */
    public boolean hasEighth() {
        return (this.bitField0_ & 8) == 8;
    }


    public boolean hasNinth() {
        return this.verbose_;
    }


    /**
     * Leaves bitField0_ untouched, so while it is zero every bit-testing has method reports false.
     */
    private void initFields() {
        this.priority_ = 0;
        this.include_ = LazyStringArrayList.EMPTY;
        this.exclude_ = LazyStringArrayList.EMPTY;
        this.limit_ = 0;
        this.enabled_ = false;
        this.verbose_ = false;
    }

    /**
     * -1 means not yet computed and 1 means true.
     */
    private byte memoizedIsInitialized;

    /**
     * No field is required, so the first call stores 1 and every later call returns true.
     */
    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized != -1) {
            return initialized == 1;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    /**
     * -1 means not yet computed; once set, nothing in this class resets it.
     */
    private int memoizedSerializedSize;

    public void writeTo(CodedOutputStream output) throws IOException {
        int flag = AgentState.controlFlag;
        // Fills the size cache before any bytes are written.
        this.getSerializedSize();
        // Scalars are written only when their presence bit is set, so an explicitly set 0 or false
        // is still sent, while an unset field is left out.
        if ((this.bitField0_ & 1) == 1) {
            output.writeInt32(2, this.priority_);
        }

        // a set control flag stops each list after its first element
        int includeIndex = 0;

        while (includeIndex < this.include_.size()) {
            // Writes tag 26, then the byte length as a varint, then the stored bytes; exclude_
            // does the same with tag 34.
            output.writeBytes(3, this.include_.getByteString(includeIndex));
            includeIndex++;
            if (flag != 0) {
                break;
            }
        }

        int excludeIndex = 0;

        while (excludeIndex < this.exclude_.size()) {
            output.writeBytes(4, this.exclude_.getByteString(excludeIndex));
            excludeIndex++;
            if (flag != 0) {
                break;
            }
        }

        if ((this.bitField0_ & 2) == 2) {
            output.writeInt32(5, this.limit_);
        }

        if ((this.bitField0_ & 4) == 4) {
            output.writeBool(6, this.enabled_);
        }

        if ((this.bitField0_ & 8) == 8) {
            output.writeBool(7, this.verbose_);
        }

        // Unknown fields go after every known field.
        this.getUnknownFields().writeTo(output);
    }


    public int getSerializedSize() {
        int flag = AgentState.controlFlag;
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                // computeInt32Size counts a one-byte tag plus the value's varint; for example,
                // priority 300 gives 1 + 2 = 3, and a negative int32 needs ten value bytes.
                size += CodedOutputStream.computeInt32Size(2, this.priority_);
            }

            // a set control flag stops each list after its first element
            int includeSize = 0;
            int includeIndex = 0;

            while (includeIndex < this.include_.size()) {
                // computeBytesSizeNoTag counts the varint length prefix plus the raw bytes,
                // leaving tags to the line below.
                includeSize += CodedOutputStream.computeBytesSizeNoTag(this.include_.getByteString(includeIndex));
                includeIndex++;
                if (flag != 0) {
                    break;
                }
            }

            // Adds one tag byte per entry, counted over the full list size, since 26 fits in one
            // varint byte. Example with the flag at zero: ["ab", "cde"] gives (1 + 2) + (1 + 3) =
            // 7, plus 2, for 9.
            size = size + includeSize + 1 * this.getFirstList().size();

            int excludeSize = 0;
            int excludeIndex = 0;

            while (excludeIndex < this.exclude_.size()) {
                excludeSize += CodedOutputStream.computeBytesSizeNoTag(this.exclude_.getByteString(excludeIndex));
                excludeIndex++;
                if (flag != 0) {
                    break;
                }
            }

            // Same tag-byte count for exclude_, whose tag 34 also fits in one byte.
            size = size + excludeSize + 1 * this.getSecondList().size();

            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeInt32Size(5, this.limit_);
            }

            if ((this.bitField0_ & 4) == 4) {
                // Each bool costs two bytes, one for the tag and one for the value.
                size += CodedOutputStream.computeBoolSize(6, this.enabled_);
            }

            if ((this.bitField0_ & 8) == 8) {
                size += CodedOutputStream.computeBoolSize(7, this.verbose_);
            }

            size += this.getUnknownFields().getSerializedSize();
            // Cached so that writeTo and later callers skip the walk over the lists.
            this.memoizedSerializedSize = size;
            return size;
        }
    }


    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }


    /**
     * Each parseFrom overload hands its input to PARSER and casts the result; malformed bytes
     * raise InvalidProtocolBufferException.
     */
    public static RuleSettings parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (RuleSettings)PARSER.parseFrom(data);
    }


    public static RuleSettings parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RuleSettings)PARSER.parseFrom(data, extensionRegistry);
    }


    public static RuleSettings parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (RuleSettings)PARSER.parseFrom(data);
    }


    public static RuleSettings parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RuleSettings)PARSER.parseFrom(data, extensionRegistry);
    }


    public static RuleSettings parseFrom(InputStream input) throws IOException {
        return (RuleSettings)PARSER.parseFrom(input);
    }


    public static RuleSettings parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RuleSettings)PARSER.parseFrom(input, extensionRegistry);
    }


    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can share
     * one stream.
     */
    public static RuleSettings parseDelimitedFrom(InputStream input) throws IOException {
        return (RuleSettings)PARSER.parseDelimitedFrom(input);
    }


    public static RuleSettings parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RuleSettings)PARSER.parseDelimitedFrom(input, extensionRegistry);
    }


    public static RuleSettings parseFrom(CodedInputStream input) throws IOException {
        return (RuleSettings)PARSER.parseFrom(input);
    }


    public static RuleSettings parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RuleSettings)PARSER.parseFrom(input, extensionRegistry);
    }


    public static SettingsBuilder8 newBuilder() {
        return SettingsBuilder8.newInstance();
    }


    public SettingsBuilder8 newBuilderInstance() {
        return newBuilder();
    }


    public static SettingsBuilder8 newBuilderFrom(
        RuleSettings prototype
    ) {
        // Copies the prototype into a fresh builder through mergeList; toBuilder applies this to
        // the current message.
        return newBuilder().mergeList(prototype);
    }


    public SettingsBuilder8 toBuilderInstance() {
        return newBuilderFrom(this);
    }


    /**
     * Gives a builder tied to a parent builder, for when this message is nested inside another
     * being built.
     */
    protected SettingsBuilder8 newBuilderWithParent(GeneratedMessage.BuilderParent parent) {
        return new SettingsBuilder8(parent, null);
    }


    /**
     * These overrides expose the typed builders and default instance through the generic Message
     * interface.
     */
    @Override
    protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return this.newBuilderWithParent(parent);
    }


    @Override
    public Message.Builder toBuilder() {
        return this.toBuilderInstance();
    }


    @Override
    public Message.Builder newBuilderForType() {
        return this.newBuilderInstance();
    }


    @Override
    public Message getDefaultInstanceForType() {
        return this.getDefaultInstanceTyped();
    }


    /**
     * The BuilderMarker argument only selects this package-visible overload, which reaches the
     * private stream constructor.
     */
    RuleSettings(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }


    /**
     * Returns the inherited alwaysUseFieldBuilders flag.
     */
    static boolean useFieldBuildersAlways() {
        return alwaysUseFieldBuilders;
    }


    RuleSettings(GeneratedMessage.Builder builder, BuilderMarker marker) {
        this(builder);
    }


    /**
     * Each package-level setter writes one field and returns the value given. None of them touches
     * bitField0_ or the size cache, so presence changes only through setBitField0.
     */
    static int setPriority(RuleSettings message, int priority) {
        message.priority_ = priority;
        return priority;
    }


    static LazyStringList setInclude(RuleSettings message, LazyStringList include) {
        message.include_ = include;
        return include;
    }


    static LazyStringList setExclude(RuleSettings message, LazyStringList exclude) {
        message.exclude_ = exclude;
        return exclude;
    }


    static int setLimit(RuleSettings message, int limit) {
        message.limit_ = limit;
        return limit;
    }


    static boolean setEnabled(RuleSettings message, boolean enabled) {
        message.enabled_ = enabled;
        return enabled;
    }


    static boolean setVerbose(RuleSettings message, boolean verbose) {
        message.verbose_ = verbose;
        return verbose;
    }


    static int setBitField0(RuleSettings message, int bitField0) {
        message.bitField0_ = bitField0;
        return bitField0;
    }


    /**
     * Both getters return the lists as stored, without copying them.
     */
    static LazyStringList getIncludes(RuleSettings message) {
        return message.include_;
    }


    static LazyStringList getExcludes(RuleSettings message) {
        return message.exclude_;
    }

    /**
     * Public and non-final, so every static parseFrom uses whatever parser is stored here at the
     * time of the call.
     */
    public static Parser<RuleSettings> PARSER = new RuleSettingsParser();
    /**
     * Each tag read during parsing is the field number shifted left by 3, ORed with the wire type;
     * for example, 5 << 3 | 0 = 40 for limit.
     */
    public static final int PRIORITY_FIELD_NUMBER = 2;


    public static final int INCLUDE_FIELD_NUMBER = 3;

    public static final int EXCLUDE_FIELD_NUMBER = 4;

    public static final int LIMIT_FIELD_NUMBER = 5;

    public static final int ENABLED_FIELD_NUMBER = 6;

    public static final int VERBOSE_FIELD_NUMBER = 7;

    private static final long serialVersionUID = 0L;
}
