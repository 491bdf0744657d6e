/*
 * Holds one immutable protocol buffer message with four fields (a file name, a start line number,
 * an end line number and a nested ExpressionNode match condition) and converts it to and from the
 * wire format. The stream constructor reads fields and records each one it meets as a bit in
 * bitField0_. The has methods, isInitialized, getSerializedSize and writeTo all test those same
 * bits, so a field is written only when it was set. Validity and size are memoized after their
 * first computation, and every static parse method delegates to PARSER.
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

public final class Instrumentation$ClosureMatch extends GeneratedMessage
        implements Instrumentation$ClosureMatchOrBuilder {
    /**
     * Built in the static block with all presence bits clear, so every has method on it returns
     * false and every getter returns the initFields default.
     */
    private static final Instrumentation$ClosureMatch defaultInstance;
    /**
     * Tags the stream constructor did not recognise are kept here, and writeTo and
     * getSerializedSize include them, so they survive a read and write round trip.
     */
    private final UnknownFieldSet unknownFields;
    public static Parser<Instrumentation$ClosureMatch> PARSER = new Instrumentation$ClosureMatch$1();
    /**
     * Presence bits: 1 is fileName, 2 is startLineNo, 4 is endLineNo and 8 is matchCondition.
     */
    private int bitField0_;
    public static final int FILENAME_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString; getFileName and getFileNameBytes each swap in the
     * form they return.
     */
    private Object fileName_;
    public static final int STARTLINENO_FIELD_NUMBER = 2;
    private int startLineNo_;
    public static final int ENDLINENO_FIELD_NUMBER = 3;
    private int endLineNo_;
    public static final int MATCHCONDITION_FIELD_NUMBER = 4;
    private Instrumentation$ExpressionNode matchCondition_;
    /**
     * -1 means not yet computed, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized;
    /**
     * -1 until getSerializedSize first runs. The message is immutable, so the cached size stays
     * valid.
     */
    private int memoizedSerializedSize;
    private static final long serialVersionUID = 0L;

    private Instrumentation$ClosureMatch(GeneratedMessage.Builder<?> builder) {
        super(builder);

        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;

        this.unknownFields = builder.getUnknownFields();
    }

    private Instrumentation$ClosureMatch(boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;

        // Used only by the static block to create the default instance, which has no unknown
        // fields.
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static Instrumentation$ClosureMatch getDefaultInstance() {
        return defaultInstance;
    }

    public Instrumentation$ClosureMatch getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    private Instrumentation$ClosureMatch(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Read once per parse. Each field handler continues the loop, and the loop repeats, only
        // while this value is zero.
        int flag = ResultSets.counter;
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;

        // Defaults are set first, so a field absent from the input reads as an empty name, 0, or
        // the default ExpressionNode.
        initFields();
        int i = 0;

        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            do {
                if (done) {
                    return;
                }
                // readTag returns 0 at the end of the input, which case 0 turns into done.
                int tag = input.readTag();
                // each field tag jumps to the end of its labeled block, where that field's handler follows
                readMatchCondition: {
                    readEndLineNo: {
                        readStartLineNo: {
                            readFileName: {
                                // Each tag is the field number shifted left by 3, OR'd with the
                                // wire type. For example, 10 is field 1 with type 2
                                // (length-delimited), 16 and 24 are fields 2 and 3 with type 0
                                // (varint), and 34 is field 4 with type 2.
                                switch (tag) {
                                    case 0:
                                        done = true;
                                        if (flag != 0) {
                                            break;
                                        }
                                        continue;
                                    case 10:
                                        break readFileName;
                                    case 16:
                                        break readStartLineNo;
                                    case 24:
                                        break readEndLineNo;
                                    case 34:
                                        break readMatchCondition;
                                    default:
                                        break;
                                }
                                // Any other tag is stored in unknownFieldsBuilder. A false result,
                                // which signals an end-group tag, stops the parse.
                                if (parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                    continue;
                                }
                                done = true;
                                if (flag == 0) {
                                    continue;
                                }
                            }
                            this.bitField0_ |= 1;
                            // Stored as raw bytes without UTF-8 checking; getFileName decodes them
                            // later on demand.
                            this.fileName_ = input.readBytes();
                            if (flag == 0) {
                                continue;
                            }
                        }
                        this.bitField0_ |= 2;
                        this.startLineNo_ = input.readInt32();
                        if (flag == 0) {
                            continue;
                        }
                    }
                    this.bitField0_ |= 4;
                    this.endLineNo_ = input.readInt32();
                    if (flag == 0) {
                        continue;
                    }
                }
                Instrumentation$ExpressionNode$Builder subBuilder = null;
                // If field 4 appears more than once, the new message is merged into the earlier
                // one instead of replacing it.
                if ((this.bitField0_ & 0x8) == 8) {
                    subBuilder = this.matchCondition_.toBuilder();
                }
                this.matchCondition_ = ((Instrumentation$ExpressionNode) input.readMessage(Instrumentation$ExpressionNode.PARSER, extensionRegistry));

                if (subBuilder != null) {
                    subBuilder.mergeFrom(this.matchCondition_);
                    this.matchCondition_ = subBuilder.buildPartial();
                }
                this.bitField0_ |= 8;
            } while (flag == 0);
        }
        catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so the caller can inspect whatever was read
            // before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs even when parsing fails, so the partial message still carries the unknown
            // fields read so far.
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return Instrumentation._access$19000();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return Instrumentation._access$19100()
                .ensureFieldAccessorsInitialized(Instrumentation$ClosureMatch.class, Instrumentation$ClosureMatch$Builder.class);
    }

    public Parser<Instrumentation$ClosureMatch> getParserForType() {
        return PARSER;
    }

    public boolean hasFileName() {
        return (this.bitField0_ & 0x1) == 1;
    }

    /**
     * Returns the cached String, or decodes the stored bytes as UTF-8.
     */
    public String getFileName() {
        Object fileName = this.fileName_;
        if ((fileName instanceof String)) {
            return (String) fileName;
        }
        ByteString bytes = (ByteString) fileName;
        String text = bytes.toStringUtf8();
        // Invalid UTF-8 is not cached, so the original bytes stay in place and writeTo re-emits
        // them unchanged.
        if (bytes.isValidUtf8()) {
            this.fileName_ = text;
        }
        return text;
    }

    public ByteString getFileNameBytes() {
        Object fileName = this.fileName_;
        if ((fileName instanceof String)) {
            // Encodes once and caches the bytes, so later size and write calls reuse them without
            // re-encoding.
            ByteString bytes = ByteString.copyFromUtf8((String) fileName);
            this.fileName_ = bytes;
            return bytes;
        }
        return (ByteString) fileName;
    }

    public boolean hasStartLineNo() {
        return (this.bitField0_ & 0x2) == 2;
    }

    /**
     * Returns 0 when the field is unset; use hasStartLineNo to tell an unset field from a real 0.
     */
    public int getStartLineNo() {
        return this.startLineNo_;
    }

    public boolean hasEndLineNo() {
        return (this.bitField0_ & 0x4) == 4;
    }

    public int getEndLineNo() {
        return this.endLineNo_;
    }

    public boolean hasMatchCondition() {
        return (this.bitField0_ & 0x8) == 8;
    }

    public Instrumentation$ExpressionNode getMatchCondition() {
        return this.matchCondition_;
    }

    public Instrumentation$ExpressionNodeOrBuilder getMatchConditionOrBuilder() {
        return this.matchCondition_;
    }

    private void initFields() {
        this.fileName_ = "";
        this.startLineNo_ = 0;
        this.endLineNo_ = 0;
        this.matchCondition_ = Instrumentation$ExpressionNode.getDefaultInstance();
    }

    /**
     * The three scalar fields are required, and the match condition is optional but must itself be
     * initialized when present. For example, a message with only fileName and startLineNo set is
     * cached as 0 and returns false.
     */
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b != -1) {
            boolean initialized = b == 1;
            return initialized;
        }

        if (!hasFileName()) {
            this.memoizedIsInitialized = 0;

            return false;
        }
        if (!hasStartLineNo()) {
            this.memoizedIsInitialized = 0;

            return false;
        }
        if (!hasEndLineNo()) {
            this.memoizedIsInitialized = 0;

            return false;
        }
        if ((hasMatchCondition()) && (!getMatchCondition().isInitialized())) {
            this.memoizedIsInitialized = 0;

            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Computes and caches the size before any bytes are written.
        getSerializedSize();
        if ((this.bitField0_ & 0x1) == 1) {
            output.writeBytes(1, getFileNameBytes());
        }
        if ((this.bitField0_ & 0x2) == 2) {
            output.writeInt32(2, this.startLineNo_);
        }
        if ((this.bitField0_ & 0x4) == 4) {
            output.writeInt32(3, this.endLineNo_);
        }
        if ((this.bitField0_ & 0x8) == 8) {
            output.writeMessage(4, this.matchCondition_);
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * Each set field adds its tag plus its encoded value. For example, startLineNo 5 adds
     * computeInt32Size(2, 5), which is 1 tag byte plus 1 varint byte, so 2. A negative int32 takes
     * a 10-byte varint.
     */
    public int getSerializedSize() {
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;

        if ((this.bitField0_ & 0x1) == 1) {
            size += CodedOutputStream.computeBytesSize(1, getFileNameBytes());
        }
        if ((this.bitField0_ & 0x2) == 2) {
            size += CodedOutputStream.computeInt32Size(2, this.startLineNo_);
        }
        if ((this.bitField0_ & 0x4) == 4) {
            size += CodedOutputStream.computeInt32Size(3, this.endLineNo_);
        }
        if ((this.bitField0_ & 0x8) == 8) {
            size += CodedOutputStream.computeMessageSize(4, this.matchCondition_);
        }
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Java serialization writes the superclass's replacement object instead of this instance's
     * fields.
     */
    protected Object writeReplace()
            throws ObjectStreamException {
        return super.writeReplace();
    }

    public static Instrumentation$ClosureMatch parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return (Instrumentation$ClosureMatch) PARSER.parseFrom(data);
    }

    public static Instrumentation$ClosureMatch parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (Instrumentation$ClosureMatch) PARSER.parseFrom(data, extensionRegistry);
    }

    public static Instrumentation$ClosureMatch parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return (Instrumentation$ClosureMatch) PARSER.parseFrom(data);
    }

    public static Instrumentation$ClosureMatch parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (Instrumentation$ClosureMatch) PARSER.parseFrom(data, extensionRegistry);
    }

    public static Instrumentation$ClosureMatch parseFrom(InputStream input)
            throws IOException {
        return (Instrumentation$ClosureMatch) PARSER.parseFrom(input);
    }

    public static Instrumentation$ClosureMatch parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return (Instrumentation$ClosureMatch) PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, then exactly that many bytes of message.
     */
    public static Instrumentation$ClosureMatch parseDelimitedFrom(InputStream input)
            throws IOException {
        return (Instrumentation$ClosureMatch) PARSER.parseDelimitedFrom(input);
    }

    public static Instrumentation$ClosureMatch parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return (Instrumentation$ClosureMatch) PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Instrumentation$ClosureMatch parseFrom(CodedInputStream input)
            throws IOException {
        return (Instrumentation$ClosureMatch) PARSER.parseFrom(input);
    }

    public static Instrumentation$ClosureMatch parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return (Instrumentation$ClosureMatch) PARSER.parseFrom(input, extensionRegistry);
    }

    public static Instrumentation$ClosureMatch$Builder newBuilder() {
        return Instrumentation$ClosureMatch$Builder.create();
    }

    public Instrumentation$ClosureMatch$Builder newBuilderForType() {
        return newBuilder();
    }

    public static Instrumentation$ClosureMatch$Builder newBuilder(Instrumentation$ClosureMatch prototype) {
        // Starts from an empty builder and copies in the prototype's fields.
        return newBuilder().mergeFrom(prototype);
    }

    public Instrumentation$ClosureMatch$Builder toBuilder() {
        return newBuilder(this);
    }

    protected Instrumentation$ClosureMatch$Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        // The second constructor argument is passed as null.
        Instrumentation$ClosureMatch$Builder builder = new Instrumentation$ClosureMatch$Builder(parent, null);
        return builder;
    }

    /**
     * Package-visible route to the private stream constructor; the marker argument is unused and
     * only makes the signature distinct.
     */
    Instrumentation$ClosureMatch(CodedInputStream input, ExtensionRegistryLite extensionRegistry, Instrumentation$1 marker)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    /**
     * Exposes the inherited alwaysUseFieldBuilders flag to code in this package.
     */
    static boolean _access$19500() {
        return alwaysUseFieldBuilders;
    }

    Instrumentation$ClosureMatch(GeneratedMessage.Builder builder, Instrumentation$1 marker) {
        this(builder);
    }

    /**
     * This and the next setters write a private field directly and return the value written. They
     * do not touch bitField0_, which _access$20102 sets separately.
     */
    static Object _access$19702(Instrumentation$ClosureMatch match, Object fileName) {
        match.fileName_ = fileName;
        return fileName;
    }

    static int _access$19802(Instrumentation$ClosureMatch match, int startLineNo) {
        match.startLineNo_ = startLineNo;
        return startLineNo;
    }

    static int _access$19902(Instrumentation$ClosureMatch match, int endLineNo) {
        match.endLineNo_ = endLineNo;
        return endLineNo;
    }

    static Instrumentation$ExpressionNode _access$20002(Instrumentation$ClosureMatch match,
            Instrumentation$ExpressionNode matchCondition) {
        match.matchCondition_ = matchCondition;
        return matchCondition;
    }

    /**
     * Replaces the whole presence mask, so the caller must pass every bit that should remain set.
     */
    static int _access$20102(Instrumentation$ClosureMatch match, int bitField0) {
        match.bitField0_ = bitField0;
        return bitField0;
    }

    /**
     * Returns the raw field, which may be a String or a ByteString, without converting it.
     */
    static Object _access$19700(Instrumentation$ClosureMatch match) {
        return match.fileName_;
    }

    static {
        // The noInit constructor leaves the fields unset, so initFields fills in the defaults
        // afterwards.
        defaultInstance = new Instrumentation$ClosureMatch(true);
        defaultInstance.initFields();
    }
}
