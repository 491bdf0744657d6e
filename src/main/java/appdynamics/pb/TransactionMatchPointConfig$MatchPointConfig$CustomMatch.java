/*
 * Holds one custom match rule: a 64-bit id, a name stored as either a String or UTF-8 bytes, a
 * 32-bit priority and a nested entry-point match condition. It converts the rule to and from the
 * protocol buffer wire format. A private stream constructor reads tagged fields into the instance
 * and records each field's presence in bitField0_, and the static parse methods delegate to
 * PARSER. isInitialized, getSerializedSize and writeTo all consult the same presence bits, and
 * writeTo fills the size memo first. Builders come from newBuilder, and the package-level setters
 * write fields directly.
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

public final class TransactionMatchPointConfig$MatchPointConfig$CustomMatch
        extends GeneratedMessage implements
        TransactionMatchPointConfig$MatchPointConfig$CustomMatchOrBuilder {
    /**
     * Shared instance built in the static block, with every field at its default and no presence
     * bits set; both default-instance getters return it.
     */
    private static final TransactionMatchPointConfig$MatchPointConfig$CustomMatch defaultInstance;

    /**
     * Parser returned by getParserForType and used by every static parseFrom and
     * parseDelimitedFrom overload.
     */
    public static Parser<TransactionMatchPointConfig$MatchPointConfig$CustomMatch> PARSER = new TransactionMatchPointConfig$MatchPointConfig$CustomMatch$1();
    /**
     * Presence bits are 1 for id, 2 for btName, 4 for priority and 8 for condition; a field is
     * written or counted only when its bit is set.
     */
    private int bitField0_;
    public static final int ID_FIELD_NUMBER = 1;
    private long id_;
    public static final int BTNAME_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString; getBtName and getBtNameBytes swap it to the form last
     * requested, so repeat calls skip the conversion.
     */
    private Object btName_;
    public static final int PRIORITY_FIELD_NUMBER = 3;
    private int priority_;
    public static final int CONDITION_FIELD_NUMBER = 4;
    private TransactionMatchPointConfig$EntryPointMatchCondition condition_;
    private final UnknownFieldSet unknownFields;
    /**
     * -1 means not yet computed, 0 means incomplete and 1 means complete.
     */
    private byte memoizedIsInitialized;
    /**
     * -1 means not yet computed; once set, getSerializedSize returns it without recounting.
     */
    private int memoizedSerializedSize;
    private static final long serialVersionUID = 0L;

    static {
        // The noInit constructor assigns no field values, so initFields runs next to give the
        // default instance an empty name and the default condition.
        defaultInstance = new TransactionMatchPointConfig$MatchPointConfig$CustomMatch(
                true);
        defaultInstance.initFields();
    }

    /**
     * Copies only the builder's unknown fields; this constructor assigns no field values and no
     * presence bits.
     */
    private TransactionMatchPointConfig$MatchPointConfig$CustomMatch(GeneratedMessage.Builder<?> builder) {
        super((GeneratedMessage.Builder) builder);
        this.memoizedIsInitialized = -1;

      this.memoizedSerializedSize = -1;

      this.unknownFields = builder.getUnknownFields();
    }

    private TransactionMatchPointConfig$MatchPointConfig$CustomMatch(boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static TransactionMatchPointConfig$MatchPointConfig$CustomMatch getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public TransactionMatchPointConfig$MatchPointConfig$CustomMatch getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Each known tag is the field number shifted left by three plus the wire type, for example 18
     * = (2 << 3) | 2 for the length-delimited name. The labeled blocks route a matching tag by
     * breaking out to the reader placed just after that label.
     */
    private TransactionMatchPointConfig$MatchPointConfig$CustomMatch(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // When flowFlag is 0 the do-while repeats, and each continue moves on to read the next
        // tag.
        int flowFlag = ResultSets.enableAI;
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Defaults are set first, so fields absent from the input read back as 0, an empty name
        // and the default condition.
        initFields();
        boolean done = false;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            do {
                if (done) {
                    break;
                }
                int tag = input.readTag();
                readCondition: {
                    readPriority: {
                        readBtName: {
                            readId: {
                                switch (tag) {
                                    case 0:
                                        // readTag returns 0 at the end of input, which ends the
                                        // loop.
                                        done = true;
                                        if (flowFlag != 0) {
                                            break;
                                        }
                                        continue;
                                    case 8:
                                        break readId;
                                    case 18:
                                        break readBtName;
                                    case 24:
                                        break readPriority;
                                    case 34:
                                        break readCondition;
                                    default:
                                        break;
                                }
                                // Unrecognized tags are kept in unknownFields; a false return
                                // means an end-group tag, which stops parsing.
                                if (parseUnknownField(input, unknownFields, extensionRegistry,
                                        tag))
                                    continue;
                                done = true;
                                if (flowFlag == 0) {
                                    continue;
                                }
                            }
                            // Tag 8 = (1 << 3) | 0, a varint for field 1.
                            this.bitField0_ |= 1;
                            this.id_ = input.readInt64();
                            if (flowFlag == 0) {
                                continue;
                            }
                        }
                        this.bitField0_ |= 2;
                        this.btName_ = input.readBytes();
                        if (flowFlag == 0) {
                            continue;
                        }
                    }
                    this.bitField0_ |= 4;
                    this.priority_ = input.readInt32();
                    if (flowFlag == 0) {
                        continue;
                    }
                }
                // If a condition was already read, the new one is merged into it instead of
                // replacing it, following the protobuf rule for repeated embedded-message fields.
                TransactionMatchPointConfig$EntryPointMatchCondition$Builder subBuilder = null;
                if ((this.bitField0_ & 8) == 8) {
                    subBuilder = this.condition_.toBuilder();
                }

                this.condition_ = ((TransactionMatchPointConfig$EntryPointMatchCondition) input.readMessage(TransactionMatchPointConfig$EntryPointMatchCondition.PARSER,
                        extensionRegistry));
                if (subBuilder != null) {
                    subBuilder.mergeFrom(this.condition_);
                    this.condition_ = subBuilder.buildPartial();
                }
                this.bitField0_ |= 8;
            }
            while (flowFlag == 0);
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message, so callers can see what was read before the
            // error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O errors are rewrapped, so every parse failure reaches the caller as
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e.getMessage())
                    .setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, so the unfinished message attached to an exception
            // also carries the unknown fields read so far.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return TransactionMatchPointConfig.getCustomMatchDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflection accessors to this class and its builder class before the table is
        // returned.
        return TransactionMatchPointConfig.getCustomMatchFieldAccessorTable()
                .ensureFieldAccessorsInitialized(TransactionMatchPointConfig$MatchPointConfig$CustomMatch.class,
                        TransactionMatchPointConfig$MatchPointConfig$CustomMatch$Builder.class);
    }

    public Parser<TransactionMatchPointConfig$MatchPointConfig$CustomMatch> getParserForType() {
        return PARSER;
    }

    public boolean hasId() {
        int bitField0_ = this.bitField0_;
        boolean z = true;
        if ((bitField0_ & 0x1) != 1) {
            z = false;
        }

        return z;
    }

    public long getId() {
        return this.id_;
    }

    public boolean hasBtName() {
        return (this.bitField0_ & 0x2) == 2;
    }

    /**
     * Decodes stored bytes as UTF-8 on every call until they prove valid, and only then caches the
     * String; invalid bytes stay as the original ByteString for getBtNameBytes and writeTo.
     */
    public String getBtName() {
        Object ref = this.btName_;
        if ((ref instanceof String)) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();

        if (bs.isValidUtf8()) {
            this.btName_ = s;
        }
        return s;
    }

    /**
     * Encodes a cached String to UTF-8 once and keeps the ByteString, which writeTo and
     * getSerializedSize use for field 2.
     */
    public ByteString getBtNameBytes() {
        Object ref = this.btName_;
        if ((ref instanceof String)) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.btName_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasPriority() {
        return (this.bitField0_ & 0x4) == 4;
    }

    public int getPriority() {
        return this.priority_;
    }

    public boolean hasCondition() {
        return (this.bitField0_ & 0x8) == 8;
    }

    public TransactionMatchPointConfig$EntryPointMatchCondition getCondition() {
        return this.condition_;
    }

    public TransactionMatchPointConfig$EntryPointMatchConditionOrBuilder getConditionOrBuilder() {
        return this.condition_;
    }

    /**
     * Defaults used by the stream constructor and by the default instance.
     */
    private void initFields() {
        this.id_ = 0L;
        this.btName_ = "";
        this.priority_ = 0;
        this.condition_ = TransactionMatchPointConfig$EntryPointMatchCondition.getDefaultInstance();
    }

    /**
     * Requires all four presence bits and a condition that is itself initialized; the result is
     * cached in memoizedIsInitialized after the first check.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }

        if (!hasId()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!hasBtName()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!hasPriority()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!hasCondition()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!getCondition().isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Called first so the size memos, including the nested condition's, are filled before the
        // length-prefixed condition is written.
        getSerializedSize();
        if ((this.bitField0_ & 0x1) == 1) {
            output.writeInt64(1, this.id_);
        }

        if ((this.bitField0_ & 0x2) == 2) {
            output.writeBytes(2, getBtNameBytes());
        }

        if ((this.bitField0_ & 0x4) == 4) {
            output.writeInt32(3, this.priority_);
        }

        if ((this.bitField0_ & 0x8) == 8) {
            output.writeMessage(4, this.condition_);
        }

        // Unknown fields kept from parsing are written after the known fields, so a
        // parse-then-write round trip preserves them.
        getUnknownFields().writeTo(output);
    }

    /**
     * Example: with only id set to 5, computeInt64Size(1, 5) gives 1 tag byte plus 1 varint byte,
     * so the size is 2 plus the unknown fields' size.
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if ((this.bitField0_ & 0x1) == 1) {
            size += CodedOutputStream.computeInt64Size(1, this.id_);
        }

        if ((this.bitField0_ & 0x2) == 2) {
            size += CodedOutputStream.computeBytesSize(2, getBtNameBytes());
        }

        if ((this.bitField0_ & 0x4) == 4) {
            size += CodedOutputStream.computeInt32Size(3, this.priority_);
        }

        if ((this.bitField0_ & 0x8) == 8) {
            // Counts the tag, the length prefix and the nested condition's own serialized size.
            size += CodedOutputStream.computeMessageSize(4, this.condition_);
        }

        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Each parseFrom overload delegates to PARSER and casts the result to this type.
     */
    public static TransactionMatchPointConfig$MatchPointConfig$CustomMatch parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return (TransactionMatchPointConfig$MatchPointConfig$CustomMatch) PARSER
                .parseFrom(data);
    }

    public static TransactionMatchPointConfig$MatchPointConfig$CustomMatch parseFrom(
            ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (TransactionMatchPointConfig$MatchPointConfig$CustomMatch) PARSER
                .parseFrom(data, extensionRegistry);
    }

    public static TransactionMatchPointConfig$MatchPointConfig$CustomMatch parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return (TransactionMatchPointConfig$MatchPointConfig$CustomMatch) PARSER
                .parseFrom(data);
    }

    public static TransactionMatchPointConfig$MatchPointConfig$CustomMatch parseFrom(byte[] data,
                                                                                     ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (TransactionMatchPointConfig$MatchPointConfig$CustomMatch) PARSER
                .parseFrom(data, extensionRegistry);
    }

    public static TransactionMatchPointConfig$MatchPointConfig$CustomMatch parseFrom(InputStream input)
            throws IOException {
        return (TransactionMatchPointConfig$MatchPointConfig$CustomMatch) PARSER
                .parseFrom(input);
    }

    public static TransactionMatchPointConfig$MatchPointConfig$CustomMatch parseFrom(InputStream input,
                                                                                     ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return (TransactionMatchPointConfig$MatchPointConfig$CustomMatch) PARSER
                .parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then parses only that many bytes, so several messages
     * can share one stream.
     */
    public static TransactionMatchPointConfig$MatchPointConfig$CustomMatch parseDelimitedFrom(InputStream input)
            throws IOException {
        return (TransactionMatchPointConfig$MatchPointConfig$CustomMatch) PARSER
                .parseDelimitedFrom(input);
    }

    public static TransactionMatchPointConfig$MatchPointConfig$CustomMatch parseDelimitedFrom(InputStream input,
                                                                                              ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return (TransactionMatchPointConfig$MatchPointConfig$CustomMatch) PARSER
                .parseDelimitedFrom(input, extensionRegistry);
    }

    public static TransactionMatchPointConfig$MatchPointConfig$CustomMatch parseFrom(
            CodedInputStream input) throws IOException {
        return (TransactionMatchPointConfig$MatchPointConfig$CustomMatch) PARSER
                .parseFrom(input);
    }

    public static TransactionMatchPointConfig$MatchPointConfig$CustomMatch parseFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return (TransactionMatchPointConfig$MatchPointConfig$CustomMatch) PARSER
                .parseFrom(input, extensionRegistry);
    }

    public static TransactionMatchPointConfig$MatchPointConfig$CustomMatch$Builder newBuilder() {
        return TransactionMatchPointConfig$MatchPointConfig$CustomMatch$Builder.create();
    }

    @Override
    public TransactionMatchPointConfig$MatchPointConfig$CustomMatch$Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Merges the prototype into a fresh builder; toBuilder relies on this to copy the current
     * message.
     */
    public static TransactionMatchPointConfig$MatchPointConfig$CustomMatch$Builder newBuilder(TransactionMatchPointConfig$MatchPointConfig$CustomMatch prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public TransactionMatchPointConfig$MatchPointConfig$CustomMatch$Builder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected TransactionMatchPointConfig$MatchPointConfig$CustomMatch$Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        TransactionMatchPointConfig$MatchPointConfig$CustomMatch$Builder builder = new TransactionMatchPointConfig$MatchPointConfig$CustomMatch$Builder(parent, null);
        return builder;
    }

    /**
     * The accessTag argument carries no data (Discovery$1 passes null to its counterpart) and only
     * selects this package-visible overload.
     */
    TransactionMatchPointConfig$MatchPointConfig$CustomMatch(CodedInputStream input, ExtensionRegistryLite extensionRegistry,
            TransactionMatchPointConfig$1 accessTag) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    TransactionMatchPointConfig$MatchPointConfig$CustomMatch(GeneratedMessage.Builder builder,
            TransactionMatchPointConfig$1 accessTag) {
        this(builder);
    }

    // Package-level accessors used by the parser and the builder.
    static boolean useFieldBuilders() {
        // Exposes GeneratedMessage's alwaysUseFieldBuilders flag to classes in this package.
        return alwaysUseFieldBuilders;
    }

    /**
     * Each setter writes its field directly and returns the value assigned; presence bits are left
     * unchanged, so the caller must also update them through setBitField0.
     */
    static long setId(TransactionMatchPointConfig$MatchPointConfig$CustomMatch match, long id) {
        match.id_ = id;
        return id;
    }

    static Object setBtName(TransactionMatchPointConfig$MatchPointConfig$CustomMatch match, Object btName) {
        match.btName_ = btName;
        return btName;
    }

    static int setPriority(TransactionMatchPointConfig$MatchPointConfig$CustomMatch match, int priority) {
        match.priority_ = priority;
        return priority;
    }

    static TransactionMatchPointConfig$EntryPointMatchCondition setCondition(TransactionMatchPointConfig$MatchPointConfig$CustomMatch match,
            TransactionMatchPointConfig$EntryPointMatchCondition condition) {
        match.condition_ = condition;
        return condition;
    }

    /**
     * Replaces the whole presence mask; for example, 0xF marks all four fields as present.
     */
    static int setBitField0(TransactionMatchPointConfig$MatchPointConfig$CustomMatch match, int bitField0) {
        match.bitField0_ = bitField0;
        return bitField0;
    }

    /**
     * Returns btName_ in the form it currently holds, String or ByteString, without converting it.
     */
    static Object getBtNameRef(TransactionMatchPointConfig$MatchPointConfig$CustomMatch match) {
        return match.btName_;
    }
}
