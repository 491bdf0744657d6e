/*
 * Holds an immutable protocol buffer message with two optional sub-messages: a method match at
 * field 1 and a closure match at field 2. Each sub-message has a presence bit in bitField0_. The
 * stream constructor reads tags until the input ends, merges a repeated sub-message into the
 * earlier one, and keeps unrecognized fields in unknownFields. Builders create instances through
 * the builder constructor, and the package-level static setters then assign the sub-messages and
 * bits. isInitialized and getSerializedSize cache their results in fields that start at -1, and
 * writeTo reads the size before it writes.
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

public final class Instrumentation$InstrumentationProbe$NodeJS extends GeneratedMessage implements Instrumentation$InstrumentationProbe$NodeJSOrBuilder
{
    /**
     * Shared empty message, created in the static block by the boolean constructor; initFields
     * gives it default sub-messages and leaves no presence bit set.
     */
    private static final Instrumentation$InstrumentationProbe$NodeJS defaultInstance;
    /**
     * Fields whose tags match neither known case while parsing; writeTo writes them out again
     * after the known fields.
     */
    private final UnknownFieldSet unknownFields;
    public static Parser<Instrumentation$InstrumentationProbe$NodeJS> PARSER;
    /**
     * Presence bits: 0x1 marks methodMatch_ as set and 0x2 marks closureMatch_; has-methods,
     * writeTo and getSerializedSize test only these bits.
     */
    private int bitField0_;
    public static final int METHODMATCH_FIELD_NUMBER = 1;
    private Instrumentation$MethodMatch methodMatch_;
    public static final int CLOSUREMATCH_FIELD_NUMBER = 2;
    private Instrumentation$ClosureMatch closureMatch_;
    /**
     * Cached result of isInitialized: -1 not yet computed, 0 false, 1 true.
     */
    private byte memoizedIsInitialized;
    /**
     * Cached byte size, -1 until getSerializedSize first runs; it is never reset afterwards.
     */
    private int memoizedSerializedSize;
    private static final long serialVersionUID = 0L;
    
    static {
        // PARSER is assigned before the default instance is built, and initFields runs on that
        // instance so its getters return default sub-messages rather than null.
        PARSER = new Instrumentation$InstrumentationProbe$NodeJS$1();
        (defaultInstance = new Instrumentation$InstrumentationProbe$NodeJS(true)).initFields();
    }
    
    /**
     * Takes unknown fields from the builder, but leaves the sub-message fields null and bitField0_
     * at 0 until the static setters assign them.
     */
    private Instrumentation$InstrumentationProbe$NodeJS(final GeneratedMessage.Builder<?> builder) {
        super((GeneratedMessage.Builder)builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }
    
    /**
     * The boolean only selects this overload; the fields are filled by the initFields call in the
     * static block.
     */
    private Instrumentation$InstrumentationProbe$NodeJS(final boolean b) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }
    
    public static Instrumentation$InstrumentationProbe$NodeJS getDefaultInstance() {
        return Instrumentation$InstrumentationProbe$NodeJS.defaultInstance;
    }
    
    @Override
    public Instrumentation$InstrumentationProbe$NodeJS getDefaultInstanceForType() {
        return Instrumentation$InstrumentationProbe$NodeJS.defaultInstance;
    }
    
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }
    
    /**
     * Parses one message from the stream, starting from defaults and overwriting fields as their
     * tags appear.
     */
    private Instrumentation$InstrumentationProbe$NodeJS(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        super();
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Without this, an absent field would leave its getter returning null instead of the
        // default instance.
        this.initFields();
        final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 when the input is exhausted, which ends the loop through case
                // 0.
                final int tag = codedInputStream.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 10 is field 1 with wire type 2 (length-delimited): 1 << 3 | 2 = 10;
                    // likewise tag 18 below is 2 << 3 | 2.
                    case 10: {
                        Instrumentation$MethodMatch$Builder builder = null;
                        // When field 1 was already read, the new value is merged into a builder of
                        // the old one, so a field present in either occurrence survives and the
                        // later value wins where both set it.
                        if ((this.bitField0_ & 0x1) == 0x1) {
                            builder = this.methodMatch_.toBuilder();
                        }
                        this.methodMatch_ = (Instrumentation$MethodMatch) codedInputStream.readMessage(Instrumentation$MethodMatch.PARSER, extensionRegistryLite);
                        if (builder != null) {
                            builder.mergeFrom(this.methodMatch_);
                            this.methodMatch_ = builder.buildPartial();
                        }
                        // Sets the presence bit only after a successful read, so a failed read
                        // leaves the bit as it was.
                        this.bitField0_ |= 1;
                        break;
                    }
                    case 18: {
                        Instrumentation$ClosureMatch$Builder builder = null;
                        if ((this.bitField0_ & 0x2) == 0x2) {
                            builder = this.closureMatch_.toBuilder();
                        }
                        this.closureMatch_ = (Instrumentation$ClosureMatch) codedInputStream.readMessage(Instrumentation$ClosureMatch.PARSER, extensionRegistryLite);
                        if (builder != null) {
                            builder.mergeFrom(this.closureMatch_);
                            this.closureMatch_ = builder.buildPartial();
                        }
                        this.bitField0_ |= 2;
                        break;
                    }
                    default:
                        // parseUnknownField returns false on an end-group tag, which also ends
                        // this message.
                        if (!this.parseUnknownField(codedInputStream, unknownFields, extensionRegistryLite, tag)) {
                            done = true;
                        }
                        break;
                }
            }
        }
        catch (InvalidProtocolBufferException ex) {
            // Attaches the partly parsed message to the exception so callers can inspect what was
            // read.
            throw ex.setUnfinishedMessage(this);
        }
        catch (IOException ex2) {
            // Wraps any other I/O failure in the protocol buffer exception type, again carrying
            // the partial message.
            throw new InvalidProtocolBufferException(ex2.getMessage()).setUnfinishedMessage(this);
        }
        finally {
            // Runs even when parsing fails, so the partial message still gets its unknown fields
            // and immutable extensions.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
        }
    }
    
    public static final Descriptors.Descriptor getDescriptor() {
        return Instrumentation._access$22900();
    }
    
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return Instrumentation._access$23000().ensureFieldAccessorsInitialized(Instrumentation$InstrumentationProbe$NodeJS.class, Instrumentation$InstrumentationProbe$NodeJS$Builder.class);
    }
    
    public Parser<Instrumentation$InstrumentationProbe$NodeJS> getParserForType() {
        return Instrumentation$InstrumentationProbe$NodeJS.PARSER;
    }
    
    public boolean hasMethodMatch() {
        return (this.bitField0_ & 0x1) == 0x1;
    }
    
    /**
     * For parsed or default instances an absent field returns the default MethodMatch, not null;
     * hasMethodMatch tells the two apart.
     */
    public Instrumentation$MethodMatch getMethodMatch() {
        return this.methodMatch_;
    }
    
    public Instrumentation$MethodMatchOrBuilder getMethodMatchOrBuilder() {
        return this.methodMatch_;
    }
    
    public boolean hasClosureMatch() {
        return (this.bitField0_ & 0x2) == 0x2;
    }
    
    public Instrumentation$ClosureMatch getClosureMatch() {
        return this.closureMatch_;
    }
    
    public Instrumentation$ClosureMatchOrBuilder getClosureMatchOrBuilder() {
        return this.closureMatch_;
    }
    
    private void initFields() {
        this.methodMatch_ = Instrumentation$MethodMatch.getDefaultInstance();
        this.closureMatch_ = Instrumentation$ClosureMatch.getDefaultInstance();
    }
    
    /**
     * Only sub-messages that are present are checked, so a message with neither field set is
     * initialized.
     */
    public final boolean isInitialized() {
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        if (this.hasMethodMatch() && !this.getMethodMatch().isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (this.hasClosureMatch() && !this.getClosureMatch().isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }
    
    public void writeTo(final CodedOutputStream codedOutputStream) throws IOException {
        // Fills memoizedSerializedSize before writing; the returned value is not used here.
        this.getSerializedSize();
        // Fields are written in field-number order and skipped when their presence bit is clear.
        if ((this.bitField0_ & 0x1) == 0x1) {
            codedOutputStream.writeMessage(1, this.methodMatch_);
        }
        if ((this.bitField0_ & 0x2) == 0x2) {
            codedOutputStream.writeMessage(2, this.closureMatch_);
        }
        this.getUnknownFields().writeTo(codedOutputStream);
    }
    
    /**
     * Each present field costs its tag, a varint length and its body; for example, a 5-byte
     * MethodMatch adds 1 + 1 + 5 = 7 bytes.
     */
    public int getSerializedSize() {
        final int memoizedSerializedSize = this.memoizedSerializedSize;
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }
        int n = 0;
        if ((this.bitField0_ & 0x1) == 0x1) {
            n += CodedOutputStream.computeMessageSize(1, this.methodMatch_);
        }
        if ((this.bitField0_ & 0x2) == 0x2) {
            n += CodedOutputStream.computeMessageSize(2, this.closureMatch_);
        }
        // Unknown fields count too, because writeTo emits them after the known fields.
        final int serializedSize = n + this.getUnknownFields().getSerializedSize();
        return this.memoizedSerializedSize = serializedSize;
    }
    
    @Override
    protected Object writeReplace() throws ObjectStreamException {
        // Hands Java serialization to the superclass replacement.
        return super.writeReplace();
    }
    
    /**
     * Each parseFrom overload delegates to PARSER and casts its result, with or without an
     * extension registry.
     */
    public static Instrumentation$InstrumentationProbe$NodeJS parseFrom(final ByteString byteString) throws InvalidProtocolBufferException {
        return (Instrumentation$InstrumentationProbe$NodeJS)Instrumentation$InstrumentationProbe$NodeJS.PARSER.parseFrom(byteString);
    }
    
    public static Instrumentation$InstrumentationProbe$NodeJS parseFrom(final ByteString byteString, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Instrumentation$InstrumentationProbe$NodeJS)Instrumentation$InstrumentationProbe$NodeJS.PARSER.parseFrom(byteString, extensionRegistryLite);
    }
    
    public static Instrumentation$InstrumentationProbe$NodeJS parseFrom(final byte[] array) throws InvalidProtocolBufferException {
        return (Instrumentation$InstrumentationProbe$NodeJS)Instrumentation$InstrumentationProbe$NodeJS.PARSER.parseFrom(array);
    }
    
    public static Instrumentation$InstrumentationProbe$NodeJS parseFrom(final byte[] array, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Instrumentation$InstrumentationProbe$NodeJS)Instrumentation$InstrumentationProbe$NodeJS.PARSER.parseFrom(array, extensionRegistryLite);
    }
    
    public static Instrumentation$InstrumentationProbe$NodeJS parseFrom(final InputStream inputStream) throws IOException {
        return (Instrumentation$InstrumentationProbe$NodeJS)Instrumentation$InstrumentationProbe$NodeJS.PARSER.parseFrom(inputStream);
    }
    
    public static Instrumentation$InstrumentationProbe$NodeJS parseFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (Instrumentation$InstrumentationProbe$NodeJS)Instrumentation$InstrumentationProbe$NodeJS.PARSER.parseFrom(inputStream, extensionRegistryLite);
    }
    
    /**
     * The delimited forms first read a varint length prefix, then parse exactly that many bytes.
     */
    public static Instrumentation$InstrumentationProbe$NodeJS parseDelimitedFrom(final InputStream inputStream) throws IOException {
        return (Instrumentation$InstrumentationProbe$NodeJS)Instrumentation$InstrumentationProbe$NodeJS.PARSER.parseDelimitedFrom(inputStream);
    }
    
    public static Instrumentation$InstrumentationProbe$NodeJS parseDelimitedFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (Instrumentation$InstrumentationProbe$NodeJS)Instrumentation$InstrumentationProbe$NodeJS.PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
    }
    
    public static Instrumentation$InstrumentationProbe$NodeJS parseFrom(final CodedInputStream codedInputStream) throws IOException {
        return (Instrumentation$InstrumentationProbe$NodeJS)Instrumentation$InstrumentationProbe$NodeJS.PARSER.parseFrom(codedInputStream);
    }
    
    public static Instrumentation$InstrumentationProbe$NodeJS parseFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (Instrumentation$InstrumentationProbe$NodeJS)Instrumentation$InstrumentationProbe$NodeJS.PARSER.parseFrom(codedInputStream, extensionRegistryLite);
    }
    
    public static Instrumentation$InstrumentationProbe$NodeJS$Builder newBuilder() {
        return Instrumentation$InstrumentationProbe$NodeJS$Builder.create();
    }
    
    @Override
    public Instrumentation$InstrumentationProbe$NodeJS$Builder newBuilderForType() {
        return newBuilder();
    }
    
    /**
     * Starts from an empty builder and merges the given message into it.
     */
    public static Instrumentation$InstrumentationProbe$NodeJS$Builder newBuilder(final Instrumentation$InstrumentationProbe$NodeJS instrumentation$InstrumentationProbe$NodeJS) {
        return newBuilder().mergeFrom(instrumentation$InstrumentationProbe$NodeJS);
    }
    
    @Override
    public Instrumentation$InstrumentationProbe$NodeJS$Builder toBuilder() {
        return newBuilder(this);
    }
    
    @Override
    protected Instrumentation$InstrumentationProbe$NodeJS$Builder newBuilderForType(final GeneratedMessage.BuilderParent generatedMessage$BuilderParent) {
        // Creates a builder attached to a parent builder; the null second argument only selects
        // that constructor.
        return new Instrumentation$InstrumentationProbe$NodeJS$Builder(generatedMessage$BuilderParent, null);
    }
    
    /**
     * Package-visible route to the private stream constructor; the third argument is not read.
     */
    Instrumentation$InstrumentationProbe$NodeJS(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite, final Instrumentation$1 o) throws InvalidProtocolBufferException {
        this(codedInputStream, extensionRegistryLite);
    }
    
    /**
     * Exposes the inherited alwaysUseFieldBuilders flag to the rest of the package.
     */
    static boolean _access$23400() {
        return alwaysUseFieldBuilders;
    }
    
    Instrumentation$InstrumentationProbe$NodeJS(final GeneratedMessage.Builder builder, final Instrumentation$1 o) {
        this(builder);
    }
    
    /**
     * Assigns methodMatch_ directly and returns it; such writes must finish before the message is
     * shared or sized, because cached values are not reset.
     */
    static Instrumentation$MethodMatch _access$23602(final Instrumentation$InstrumentationProbe$NodeJS instrumentation$InstrumentationProbe$NodeJS, final Instrumentation$MethodMatch methodMatch_) {
        return instrumentation$InstrumentationProbe$NodeJS.methodMatch_ = methodMatch_;
    }
    
    static Instrumentation$ClosureMatch _access$23702(final Instrumentation$InstrumentationProbe$NodeJS instrumentation$InstrumentationProbe$NodeJS, final Instrumentation$ClosureMatch closureMatch_) {
        return instrumentation$InstrumentationProbe$NodeJS.closureMatch_ = closureMatch_;
    }
    
    /**
     * Replaces every presence bit at once, so the caller must pass the complete mask, e.g. 3 when
     * both sub-messages are set.
     */
    static int _access$23802(final Instrumentation$InstrumentationProbe$NodeJS instrumentation$InstrumentationProbe$NodeJS, final int bitField0_) {
        return instrumentation$InstrumentationProbe$NodeJS.bitField0_ = bitField0_;
    }
}
