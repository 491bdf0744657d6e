/*
 * Holds an immutable protocol buffer message with four optional sub-message fields (class, method,
 * file and closure matches), each marked present by one bit in bitField0_. Bytes come in through
 * the static parseFrom and parseDelimitedFrom methods, which go through PARSER to the stream
 * constructor that reads each field. writeTo and getSerializedSize emit only the fields whose bits
 * are set, in field-number order, followed by any unknown fields kept from parsing. The size and
 * the initialization check are each cached per instance after their first computation.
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

public final class Instrumentation$InstrumentationProbe$PHP extends GeneratedMessage
        implements Instrumentation$InstrumentationProbe$PHPOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Shared instance with no presence bits set and every sub-message at its own default, returned
     * by both default-instance getters.
     */
    private static final Instrumentation$InstrumentationProbe$PHP defaultInstance;
    /**
     * Fields whose tags this class does not handle, kept so that writing the message out again
     * carries them along.
     */
    private final UnknownFieldSet unknownFields;

    public static Parser<Instrumentation$InstrumentationProbe$PHP> PARSER = new Instrumentation$InstrumentationProbe$PHP$1();

    static {
        // The no-init constructor leaves the four sub-message fields null, so initFields must run
        // before anything reads the default instance.
        defaultInstance = new Instrumentation$InstrumentationProbe$PHP(true);
        defaultInstance.initFields();
    }

    /**
     * The builder's unknown fields become this message's unknown fields.
     */
    private Instrumentation$InstrumentationProbe$PHP(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Sets only the unknown fields; in this class it is used just for the default instance, whose
     * fields initFields fills next.
     */
    private Instrumentation$InstrumentationProbe$PHP(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static Instrumentation$InstrumentationProbe$PHP getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public Instrumentation$InstrumentationProbe$PHP getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until end of input or an end-group tag, filling one field per recognized tag and
     * routing every other tag to the unknown-field set; fields never seen keep the defaults set by
     * initFields.
     */
    private Instrumentation$InstrumentationProbe$PHP(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        int flag = ResultSets.flag;
        initFields();
        int mutableBitField0 = 0;
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        try {
            int done = 0;
            do {
                if (done != 0) {
                    return;
                }
                // readTag returns 0 at end of input, which case 0 turns into the stop condition.
                int tag = input.readTag();
                // tags 10, 18, 26 and 34 are the length-delimited fields 1 to 4
                closureMatchTag: {
                    fileMatchTag: {
                        methodMatchTag: {
                            classMatchTag: {
                                // Each matched case breaks out of the labeled block whose end is
                                // followed by that field's reading code, so tag 26 leaves
                                // fileMatchTag and lands at the FileMatch code below; unmatched
                                // tags fall through to parseUnknownField.
                                switch (tag) {
                                    case 0:
                                        done = 1;
                                        if (flag != 0) {
                                            break;
                                        }
                                        continue;
                                    case 10:
                                        break classMatchTag;
                                    case 18:
                                        break methodMatchTag;
                                    case 26:
                                        break fileMatchTag;
                                    case 34:
                                        break closureMatchTag;
                                    default:
                                        break;
                                }
                                // Returns true after storing the field in unknownFieldsBuilder;
                                // false signals an end-group tag and ends parsing.
                                if (parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                    continue;
                                }
                                done = 1;
                                if (flag == 0) {
                                    continue;
                                }
                            }
                            Instrumentation$ClassMatch$Builder subBuilder = null;
                            // If field 1 already appeared earlier in the stream, the new copy is
                            // merged onto the earlier one instead of replacing it, as protobuf
                            // requires for a repeated singular message field.
                            if ((this.bitField0_ & 0x1) == 1) {
                                subBuilder = this.classMatch_.toBuilder();
                            }
                            this.classMatch_ = input.readMessage(Instrumentation$ClassMatch.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.classMatch_);
                                this.classMatch_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 0x1;
                            if (flag == 0) {
                                continue;
                            }
                        }
                        Instrumentation$MethodMatch$Builder subBuilder = null;
                        if ((this.bitField0_ & 0x2) == 2) {
                            subBuilder = this.methodMatch_.toBuilder();
                        }
                        this.methodMatch_ = input.readMessage(Instrumentation$MethodMatch.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.methodMatch_);
                            this.methodMatch_ = subBuilder.buildPartial();
                        }
                        this.bitField0_ |= 0x2;
                        if (flag == 0) {
                            continue;
                        }
                    }
                    Instrumentation$FileMatch$Builder subBuilder = null;
                    if ((this.bitField0_ & 0x4) == 4) {
                        subBuilder = this.fileMatch_.toBuilder();
                    }
                    this.fileMatch_ = input.readMessage(Instrumentation$FileMatch.PARSER, extensionRegistry);
                    if (subBuilder != null) {
                        subBuilder.mergeFrom(this.fileMatch_);
                        this.fileMatch_ = subBuilder.buildPartial();
                    }
                    this.bitField0_ |= 0x4;
                    if (flag == 0) {
                        continue;
                    }
                }
                // Same read-and-merge step as above, here for field 4 and presence bit 0x8.
                Instrumentation$ClosureMatch$Builder subBuilder = null;
                if ((this.bitField0_ & 0x8) == 8) {
                    subBuilder = this.closureMatch_.toBuilder();
                }
                this.closureMatch_ = input.readMessage(Instrumentation$ClosureMatch.PARSER, extensionRegistry);
                if (subBuilder != null) {
                    subBuilder.mergeFrom(this.closureMatch_);
                    this.closureMatch_ = subBuilder.buildPartial();
                }
                this.bitField0_ |= 0x8;
            } while (flag == 0);
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so the caller can inspect what was read before
            // the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other I/O error is rethrown as a protocol buffer error carrying the partial
            // message.
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on both success and failure, so unknown fields gathered before an error are
            // still kept.
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return Instrumentation.getInstrumentationProbePhpDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return Instrumentation.getInstrumentationProbePhpFieldAccessorTable()
                .ensureFieldAccessorsInitialized(Instrumentation$InstrumentationProbe$PHP.class,
                        Instrumentation$InstrumentationProbe$PHP$Builder.class);
    }

    public Parser<Instrumentation$InstrumentationProbe$PHP> getParserForType() {
        return PARSER;
    }

    /**
     * Presence bits: 0x1 classMatch, 0x2 methodMatch, 0x4 fileMatch, 0x8 closureMatch; a value of
     * 0x5 means only class and file matches were set.
     */
    private int bitField0_;
    public static final int CLASSMATCH_FIELD_NUMBER = 1;
    private Instrumentation$ClassMatch classMatch_;
    public static final int METHODMATCH_FIELD_NUMBER = 2;
    private Instrumentation$MethodMatch methodMatch_;

    public boolean hasClassMatch() {
        return (this.bitField0_ & 0x1) == 1;
    }

    /**
     * Returns the ClassMatch default instance rather than null when the field is absent;
     * hasClassMatch tells the two cases apart.
     */
    public Instrumentation$ClassMatch getClassMatch() {
        return this.classMatch_;
    }

    public Instrumentation$ClassMatchOrBuilder getClassMatchOrBuilder() {
        return this.classMatch_;
    }

    public boolean hasMethodMatch() {
        return (this.bitField0_ & 0x2) == 2;
    }

    public Instrumentation$MethodMatch getMethodMatch() {
        return this.methodMatch_;
    }

    public Instrumentation$MethodMatchOrBuilder getMethodMatchOrBuilder() {
        return this.methodMatch_;
    }

    public static final int FILEMATCH_FIELD_NUMBER = 3;
    private Instrumentation$FileMatch fileMatch_;
    public static final int CLOSUREMATCH_FIELD_NUMBER = 4;
    private Instrumentation$ClosureMatch closureMatch_;

    public boolean hasFileMatch() {
        return (this.bitField0_ & 0x4) == 4;
    }

    public Instrumentation$FileMatch getFileMatch() {
        return this.fileMatch_;
    }

    public Instrumentation$FileMatchOrBuilder getFileMatchOrBuilder() {
        return this.fileMatch_;
    }

    public boolean hasClosureMatch() {
        return (this.bitField0_ & 0x8) == 8;
    }

    public Instrumentation$ClosureMatch getClosureMatch() {
        return this.closureMatch_;
    }

    public Instrumentation$ClosureMatchOrBuilder getClosureMatchOrBuilder() {
        return this.closureMatch_;
    }

    /**
     * Gives every sub-message field its default instance so getters never return null on a freshly
     * built or parsed message.
     */
    private void initFields() {
        this.classMatch_ = Instrumentation$ClassMatch.getDefaultInstance();
        this.methodMatch_ = Instrumentation$MethodMatch.getDefaultInstance();
        this.fileMatch_ = Instrumentation$FileMatch.getDefaultInstance();
        this.closureMatch_ = Instrumentation$ClosureMatch.getDefaultInstance();
    }

    /**
     * Cache of isInitialized: -1 not yet computed, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;

    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        // No required fields are declared here, so only present sub-messages are checked and an
        // absent one never makes the result false.
        if ((hasClassMatch()) &&
                (!getClassMatch().isInitialized())) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if ((hasMethodMatch()) &&
                (!getMethodMatch().isInitialized())) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if ((hasFileMatch()) &&
                (!getFileMatch().isInitialized())) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if ((hasClosureMatch()) &&
                (!getClosureMatch().isInitialized())) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Computing the size first fills the cached sizes of this message and its sub-messages, so
        // the length prefixes written below reuse them.
        getSerializedSize();
        if ((this.bitField0_ & 0x1) == 1) {
            // Writes tag 10, the sub-message length as a varint, then the sub-message bytes.
            output.writeMessage(1, this.classMatch_);
        }
        if ((this.bitField0_ & 0x2) == 2) {
            output.writeMessage(2, this.methodMatch_);
        }
        if ((this.bitField0_ & 0x4) == 4) {
            output.writeMessage(3, this.fileMatch_);
        }
        if ((this.bitField0_ & 0x8) == 8) {
            output.writeMessage(4, this.closureMatch_);
        }
        // Unknown fields go last, after all known fields.
        getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;

    /**
     * Adds tag, length prefix and body for each present field plus the unknown fields, caching the
     * total in memoizedSerializedSize.
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0_ & 0x1) == 1) {
            // For field 1 the tag takes one byte; a 5-byte ClassMatch needs a 1-byte length for 7
            // in total, while a 200-byte one needs a 2-byte length for 203.
            size += CodedOutputStream.computeMessageSize(1, this.classMatch_);
        }
        if ((this.bitField0_ & 0x2) == 2) {
            size += CodedOutputStream.computeMessageSize(2, this.methodMatch_);
        }
        if ((this.bitField0_ & 0x4) == 4) {
            size += CodedOutputStream.computeMessageSize(3, this.fileMatch_);
        }
        if ((this.bitField0_ & 0x8) == 8) {
            size += CodedOutputStream.computeMessageSize(4, this.closureMatch_);
        }
        size += getUnknownFields().getSerializedSize();
        // Later calls return this cached total.
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected Object writeReplace()
            throws ObjectStreamException {
        // Java serialization writes whatever object the superclass supplies here in place of this
        // message.
        return super.writeReplace();
    }

    public static Instrumentation$InstrumentationProbe$PHP parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        // Every parseFrom overload delegates to PARSER; the overloads taking an
        // ExtensionRegistryLite pass it on to the nested sub-message reads.
        return PARSER.parseFrom(data);
    }

    public static Instrumentation$InstrumentationProbe$PHP parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Instrumentation$InstrumentationProbe$PHP parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Instrumentation$InstrumentationProbe$PHP parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Instrumentation$InstrumentationProbe$PHP parseFrom(InputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }

    public static Instrumentation$InstrumentationProbe$PHP parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Instrumentation$InstrumentationProbe$PHP parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix before the message body, so several messages can be read
        // one after another from the same stream.
        return PARSER.parseDelimitedFrom(input);
    }

    public static Instrumentation$InstrumentationProbe$PHP parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Instrumentation$InstrumentationProbe$PHP parseFrom(CodedInputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }

    public static Instrumentation$InstrumentationProbe$PHP parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Instrumentation$InstrumentationProbe$PHP$Builder newBuilder() {
        return Instrumentation$InstrumentationProbe$PHP$Builder.create();
    }

    @Override
    public Instrumentation$InstrumentationProbe$PHP$Builder newBuilderForType() { return newBuilder(); }

    public static Instrumentation$InstrumentationProbe$PHP$Builder newBuilder(Instrumentation$InstrumentationProbe$PHP prototype) {
        // Copies every field of the prototype into a fresh builder through mergeFrom; toBuilder
        // relies on this.
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public Instrumentation$InstrumentationProbe$PHP$Builder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected Instrumentation$InstrumentationProbe$PHP$Builder newBuilderForType(GeneratedMessage.BuilderParent parent)
    {
        // A builder created with a parent is one nested inside another builder, which it tells
        // about its own changes.
        Instrumentation$InstrumentationProbe$PHP$Builder builder = new Instrumentation$InstrumentationProbe$PHP$Builder(parent, null);
        return builder;
    }

    /**
     * Package-visible constructor that forwards to the private parsing constructor; the unused
     * parameter only gives it a distinct signature.
     */
    Instrumentation$InstrumentationProbe$PHP(CodedInputStream input, ExtensionRegistryLite extensionRegistry, Instrumentation$1 unused) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    /**
     * Exposes the inherited GeneratedMessage flag to code in this package.
     */
    static boolean isAlwaysUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    /**
     * Package-visible counterpart of the private builder constructor, with the unused parameter
     * serving only as a signature marker.
     */
    Instrumentation$InstrumentationProbe$PHP(GeneratedMessage.Builder builder, Instrumentation$1 unused) {
        this(builder);
    }

    /**
     * Assigns the field directly without touching bitField0_, so presence must be set separately
     * through assignBitField0; returns the value it assigned.
     */
    static Instrumentation$ClassMatch assignClassMatch(Instrumentation$InstrumentationProbe$PHP php,
            Instrumentation$ClassMatch classMatch) {
        php.classMatch_ = classMatch;
        return classMatch;
    }

    static Instrumentation$MethodMatch assignMethodMatch(Instrumentation$InstrumentationProbe$PHP php,
            Instrumentation$MethodMatch methodMatch) {
        php.methodMatch_ = methodMatch;
        return methodMatch;
    }

    static Instrumentation$FileMatch assignFileMatch(Instrumentation$InstrumentationProbe$PHP php,
            Instrumentation$FileMatch fileMatch) {
        php.fileMatch_ = fileMatch;
        return fileMatch;
    }

    static Instrumentation$ClosureMatch assignClosureMatch(Instrumentation$InstrumentationProbe$PHP php,
            Instrumentation$ClosureMatch closureMatch) {
        php.closureMatch_ = closureMatch;
        return closureMatch;
    }

    /**
     * Replaces all four presence bits at once; a mask of 0xF marks every field present.
     */
    static int assignBitField0(Instrumentation$InstrumentationProbe$PHP php, int bitField0) {
        php.bitField0_ = bitField0;
        return bitField0;
    }
}
