/*
 * Protobuf message holding up to three optional sub-messages: a Java, a PHP and a NodeJS
 * definition, with one presence bit each in bitField0_. Bytes come in through the static parseFrom
 * methods, which delegate to PARSER, or through the stream constructor, which fills fields and
 * unknown fields tag by tag. The builder constructor and the static setters at the end let package
 * code assemble an instance field by field. isInitialized and getSerializedSize cache their
 * results, and writeTo fills the size cache before emitting fields in field-number order followed
 * by unknown fields.
 */
package appdynamics.pb;

import java.io.ObjectStreamException;

public final class Instrumentation$InstrumentationProbe extends
        com.google.protobuf.GeneratedMessage
        implements Instrumentation$InstrumentationProbeOrBuilder {
    // Use Instrumentation$InstrumentationProbe.newBuilder() to construct.
    private Instrumentation$InstrumentationProbe(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
        super(builder);
        // Keeps the builder's unknown fields so data with unrecognized tags survives a build and
        // is written back out by writeTo.
        this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Called only from the static block to make the default instance; it leaves the three
     * sub-message fields null and unknownFields empty, so initFields must run right after it.
     */
    private Instrumentation$InstrumentationProbe(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared empty message created in the static block at the end of the class, with every
     * sub-message set to its own default and no presence bits.
     */
    private static final Instrumentation$InstrumentationProbe defaultInstance;
    public static Instrumentation$InstrumentationProbe getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public Instrumentation$InstrumentationProbe getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Fields with tags this message does not recognize, collected while parsing or taken from the
     * builder.
     */
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
        return this.unknownFields;
    }
    // Reads tagged fields until end of input; sub-messages seen twice are merged.
    private Instrumentation$InstrumentationProbe(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Fields start as the sub-messages' default instances, so a getter for a field absent from
        // the input returns an empty message rather than null.
        initFields();
        int mutable_bitField0_ = 0;
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                com.google.protobuf.UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at end of input. Each known tag is (field number << 3) | 2,
                // the length-delimited wire type: 10 for field 1, 18 for field 2, 26 for field 3.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Any other tag is stored in unknownFields, and parsing stops if
                    // parseUnknownField returns false. Placing the default label before the
                    // numbered cases does not change which case matches.
                    default: {
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 10: {
                        Instrumentation$InstrumentationProbe$Java$Builder subBuilder = null;
                        // If field 1 already appeared earlier in the input, the new occurrence is
                        // merged into the old one instead of replacing it; for example, two Java
                        // records that each set different fields yield one record with both.
                        if (((bitField0_ & 0x00000001) == 0x00000001)) {
                            subBuilder = javaDefinition_.toBuilder();
                        }
                        javaDefinition_ = input.readMessage(Instrumentation$InstrumentationProbe$Java.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(javaDefinition_);
                            javaDefinition_ = subBuilder.buildPartial();
                        }
                        // Marks field 1 present; hasJavaDefinition, writeTo and getSerializedSize
                        // all test this bit.
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    // Same merge-on-repeat handling for field 2, the PHP definition, with presence
                    // bit 0x2.
                    case 18: {
                        Instrumentation$InstrumentationProbe$PHP$Builder subBuilder = null;
                        if (((bitField0_ & 0x00000002) == 0x00000002)) {
                            subBuilder = phpDefinition_.toBuilder();
                        }
                        phpDefinition_ = input.readMessage(Instrumentation$InstrumentationProbe$PHP.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(phpDefinition_);
                            phpDefinition_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    // Same merge-on-repeat handling for field 3, the NodeJS definition, with
                    // presence bit 0x4.
                    case 26: {
                        Instrumentation$InstrumentationProbe$NodeJS$Builder subBuilder = null;
                        if (((bitField0_ & 0x00000004) == 0x00000004)) {
                            subBuilder = nodejsDefinition_.toBuilder();
                        }
                        nodejsDefinition_ = input.readMessage(Instrumentation$InstrumentationProbe$NodeJS.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(nodejsDefinition_);
                            nodejsDefinition_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000004;
                        break;
                    }
                }
            }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Attaches the partly filled message so the caller can inspect what was read before
            // the error.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Other I/O errors are wrapped so that the constructor only throws
            // InvalidProtocolBufferException.
            throw new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike, so the unfinished message attached to an
            // exception still carries the unknown fields read so far.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
        // The descriptor is held by the enclosing Instrumentation type and obtained through its
        // static accessor.
        return Instrumentation._access$20200();
    }

    protected FieldAccessorTable
            internalGetFieldAccessorTable() {
        // Reflection-based field access for this message and its builder, initialized on first
        // use.
        return Instrumentation._access$20300()
                .ensureFieldAccessorsInitialized(
                        Instrumentation$InstrumentationProbe.class, Instrumentation$InstrumentationProbe$Builder.class);
    }

    /**
     * Every static parseFrom and parseDelimitedFrom overload delegates to this parser, and
     * getParserForType returns it too.
     */
    public static com.google.protobuf.Parser<Instrumentation$InstrumentationProbe> PARSER =
            new Instrumentation$InstrumentationProbe$1();

    public com.google.protobuf.Parser<Instrumentation$InstrumentationProbe> getParserForType() {
        return PARSER;
    }

    /**
     * Presence bits: 0x1 javaDefinition, 0x2 phpDefinition, 0x4 nodejsDefinition. A field whose
     * bit is clear is neither written nor counted in the size.
     */
    private int bitField0_;
    /**
     * Field numbers 1 to 3 match the tags 10, 18 and 26 read by the parsing constructor.
     */
    public static final int JAVADEFINITION_FIELD_NUMBER = 1;
    private Instrumentation$InstrumentationProbe$Java javaDefinition_;
    /**
     * @return Whether the javaDefinition field is set
     */
    public boolean hasJavaDefinition() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * @return The javaDefinition
     */
    public Instrumentation$InstrumentationProbe$Java getJavaDefinition() {
        // Returns the stored sub-message whether or not its presence bit is set, so use
        // hasJavaDefinition to tell an absent field from an empty one.
        return javaDefinition_;
    }
    public Instrumentation$InstrumentationProbe$JavaOrBuilder getJavaDefinitionOrBuilder() {
        // Same object as getJavaDefinition, typed as the read-only view.
        return javaDefinition_;
    }

    public static final int PHPDEFINITION_FIELD_NUMBER = 2;
    private Instrumentation$InstrumentationProbe$PHP phpDefinition_;
    /**
     * @return Whether the phpDefinition field is set
     */
    public boolean hasPhpDefinition() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * @return The phpDefinition
     */
    public Instrumentation$InstrumentationProbe$PHP getPhpDefinition() {
        // As with the Java field, the value is returned regardless of bit 0x2; check
        // hasPhpDefinition first.
        return phpDefinition_;
    }
    public Instrumentation$InstrumentationProbe$PHPOrBuilder getPhpDefinitionOrBuilder() {
        return phpDefinition_;
    }

    public static final int NODEJSDEFINITION_FIELD_NUMBER = 3;
    private Instrumentation$InstrumentationProbe$NodeJS nodejsDefinition_;
    /**
     * @return Whether the nodejsDefinition field is set
     */
    public boolean hasNodejsDefinition() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * @return The nodejsDefinition
     */
    public Instrumentation$InstrumentationProbe$NodeJS getNodejsDefinition() {
        // Returned regardless of bit 0x4; check hasNodejsDefinition to know whether it came from
        // input.
        return nodejsDefinition_;
    }
    public Instrumentation$InstrumentationProbe$NodeJSOrBuilder getNodejsDefinitionOrBuilder() {
        return nodejsDefinition_;
    }

    /**
     * Called by the parsing constructor and the static block; the builder constructor does not
     * call it.
     */
    private void initFields() {
        javaDefinition_ = Instrumentation$InstrumentationProbe$Java.getDefaultInstance();
        phpDefinition_ = Instrumentation$InstrumentationProbe$PHP.getDefaultInstance();
        nodejsDefinition_ = Instrumentation$InstrumentationProbe$NodeJS.getDefaultInstance();
    }
    /**
     * -1 means not yet computed, 0 means false, 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        // A cached answer is returned without checking the sub-messages again.
        if (isInitialized != -1) return isInitialized == 1;

        // Only present sub-messages are checked, so an absent field cannot make this message
        // uninitialized and a message with no fields set returns true.
        if (hasJavaDefinition()) {
            if (!getJavaDefinition().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        if (hasPhpDefinition()) {
            if (!getPhpDefinition().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        if (hasNodejsDefinition()) {
            if (!getNodejsDefinition().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        // Fills the size caches of this message and its sub-messages first, so the length prefix
        // each writeMessage emits comes from an already computed value.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeMessage(1, javaDefinition_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeMessage(2, phpDefinition_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeMessage(3, nodejsDefinition_);
        }
        // Unknown fields go last, after the known fields in field-number order.
        getUnknownFields().writeTo(output);
    }

    /**
     * -1 means not yet computed.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            // Each term is tag bytes plus length prefix plus body; for example, a 5-byte Java
            // definition adds 1 + 1 + 5 = 7.
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(1, javaDefinition_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(2, phpDefinition_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(3, nodejsDefinition_);
        }
        // Unknown fields are counted so the total matches exactly what writeTo emits.
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
            throws ObjectStreamException {
        // Java serialization goes through the object the protobuf superclass substitutes, not
        // through this class's fields.
        return super.writeReplace();
    }

    public static Instrumentation$InstrumentationProbe parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static Instrumentation$InstrumentationProbe parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Instrumentation$InstrumentationProbe parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static Instrumentation$InstrumentationProbe parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Instrumentation$InstrumentationProbe parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return PARSER.parseFrom(input);
    }
    public static Instrumentation$InstrumentationProbe parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    public static Instrumentation$InstrumentationProbe parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return PARSER.parseDelimitedFrom(input);
    }
    public static Instrumentation$InstrumentationProbe parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static Instrumentation$InstrumentationProbe parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return PARSER.parseFrom(input);
    }
    public static Instrumentation$InstrumentationProbe parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Fresh builder with no fields set.
     */
    public static Instrumentation$InstrumentationProbe$Builder newBuilder() { return Instrumentation$InstrumentationProbe$Builder.create(); }
    @Override
    public Instrumentation$InstrumentationProbe$Builder newBuilderForType() { return newBuilder(); }
    public static Instrumentation$InstrumentationProbe$Builder newBuilder(Instrumentation$InstrumentationProbe prototype) {
        // Copies the prototype's fields into a new builder; later edits to the builder do not
        // touch the prototype.
        return newBuilder().mergeFrom(prototype);
    }
    @Override
    public Instrumentation$InstrumentationProbe$Builder toBuilder() { return newBuilder(this); }

    @Override
    protected Instrumentation$InstrumentationProbe$Builder newBuilderForType(
            com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        // Builder tied to a parent builder, for editing this message as a nested field of another.
        Instrumentation$InstrumentationProbe$Builder builder = new Instrumentation$InstrumentationProbe$Builder(parent, null);
        return builder;
    }

    /**
     * Package-visible route to the parsing constructor; the third argument is ignored.
     */
    Instrumentation$InstrumentationProbe(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry,
            Instrumentation$1 unused)
            throws com.google.protobuf.InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    static boolean _access$24100() {
        // Exposes the superclass's alwaysUseFieldBuilders flag to other classes in this package.
        return alwaysUseFieldBuilders;
    }

    /**
     * Package-visible route to the builder constructor; the second argument is ignored.
     */
    Instrumentation$InstrumentationProbe(com.google.protobuf.GeneratedMessage.Builder builder, Instrumentation$1 unused) {
        this(builder);
    }

    static Instrumentation$InstrumentationProbe$Java _access$24302(Instrumentation$InstrumentationProbe probe,
            Instrumentation$InstrumentationProbe$Java javaDefinition) {
        // Assigns the private field directly without touching bitField0_, so the presence bit has
        // to be set separately through _access$24602.
        probe.javaDefinition_ = javaDefinition;
        return javaDefinition;
    }

    static Instrumentation$InstrumentationProbe$PHP _access$24402(Instrumentation$InstrumentationProbe probe,
            Instrumentation$InstrumentationProbe$PHP phpDefinition) {
        // Like the Java setter, this leaves the presence bit 0x2 to be set separately.
        probe.phpDefinition_ = phpDefinition;
        return phpDefinition;
    }

    static Instrumentation$InstrumentationProbe$NodeJS _access$24502(Instrumentation$InstrumentationProbe probe,
            Instrumentation$InstrumentationProbe$NodeJS nodejsDefinition) {
        // Like the Java setter, this leaves the presence bit 0x4 to be set separately.
        probe.nodejsDefinition_ = nodejsDefinition;
        return nodejsDefinition;
    }

    static int _access$24602(Instrumentation$InstrumentationProbe probe, int bitField0) {
        // Replaces all three presence bits at once, so callers pass the complete mask, for example
        // 0x5 when the Java and NodeJS definitions are set.
        probe.bitField0_ = bitField0;
        return bitField0;
    }

    static {
        // Built with the no-init constructor and then given default sub-messages; bitField0_ stays
        // 0, so no field counts as present.
        defaultInstance = new Instrumentation$InstrumentationProbe(true);
        defaultInstance.initFields();
    }
}
