/*
 * Holds one protobuf message and converts it to and from the wire format: two match submessages
 * that must both be present, an optional no-params flag and a repeated list of method parameter
 * type strings. Bytes come in through the static parseFrom methods, which hand off to PARSER. The
 * stream constructor fills the private fields and sets presence bits in bitField0_. Package-level
 * marker constructors and the static _access methods let other classes in the package create
 * instances and set private fields. writeTo and getSerializedSize read the same fields back, and
 * both isInitialized and getSerializedSize cache their first answer, so fields must not change
 * after either has run.
 */
package appdynamics.pb;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnmodifiableLazyStringList;
import com.fenvetra.protocol.agent.util.ResultSets;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class Instrumentation$InstrumentationProbe$Java extends
        GeneratedMessage implements
        Instrumentation$InstrumentationProbe$JavaOrBuilder {
    // Use Instrumentation$InstrumentationProbe$Java.newBuilder() to construct.
    private Instrumentation$InstrumentationProbe$Java(GeneratedMessage.Builder<?> builder)
    {
        super(builder);
        // Unknown fields gathered by the builder are kept, so writeTo emits them again after the
        // known fields.
        this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Called only from the static block for the default instance; it skips initFields, so that
     * block calls initFields itself, and it gives the instance an empty unknown-field set.
     */
    private Instrumentation$InstrumentationProbe$Java(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared empty message returned by both default-instance getters; its submessages are their
     * own types' default instances and its list is the shared empty list.
     */
    private static final Instrumentation$InstrumentationProbe$Java defaultInstance;
    public static Instrumentation$InstrumentationProbe$Java getDefaultInstance() {
        return defaultInstance;
    }

    public Instrumentation$InstrumentationProbe$Java getDefaultInstanceForType() {
        return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }
    /**
     * Reads tag/value pairs until readTag returns 0 at end of input or parseUnknownField meets an
     * end-group tag. A tag is the field number shifted left three bits plus the wire type: 10 is
     * field 1 length-delimited (1<<3|2), 18 is field 2, 24 is field 3 as a varint (3<<3|0) and 34
     * is field 4.
     */
    private Instrumentation$InstrumentationProbe$Java(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // The counter is read once; when it is zero each case ends with its own break and the loop
        // keeps reading until done, and any other value ends the loop after the first tag.
        int i = ResultSets.counter;
        // Defaults go in first, so fields absent from the input read as default values rather than
        // null.
        initFields();
        // Bit 0x08 records that methodParamTypes_ was swapped for a fresh list during this parse;
        // until then it points at the shared empty list, which must not be added to.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                // while the counter flag is set, each case falls through into the next one
                switch (tag) {
                    case 0:
                        done = true;
                        if (i == 0) break;
                    default: {
                        // Unhandled tags are copied into the unknown-field builder; a false return
                        // means an end-group tag, which ends parsing.
                        if (parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            break;
                        }
                        done = true;
                        if (i == 0) break;
                    }
                    case 10: {
                        Instrumentation$ClassMatch$Builder subBuilder = null;
                        // A repeated occurrence of field 1 is merged into the earlier value
                        // instead of replacing it, so two class matches that set different
                        // subfields end up as one message with both set.
                        if (((bitField0_ & 0x00000001) == 0x00000001)) {
                            subBuilder = classMatch_.toBuilder();
                        }
                        classMatch_ = (Instrumentation$ClassMatch) input.readMessage(Instrumentation$ClassMatch.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(classMatch_);
                            classMatch_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000001;
                        if (i == 0) break;
                    }
                    case 18: {
                        Instrumentation$MethodMatch$Builder subBuilder = null;
                        // Field 2 follows the same merge rule as field 1.
                        if (((bitField0_ & 0x00000002) == 0x00000002)) {
                            subBuilder = methodMatch_.toBuilder();
                        }
                        methodMatch_ = (Instrumentation$MethodMatch) input.readMessage(Instrumentation$MethodMatch.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(methodMatch_);
                            methodMatch_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000002;
                        if (i == 0) break;
                    }
                    case 24: {
                        bitField0_ |= 0x00000004;
                        this.noParams_ = input.readBool();
                        if (i == 0) break;
                    }
                    case 34: {
                        if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                            methodParamTypes_ = new LazyStringArrayList();
                            mutable_bitField0_ |= 0x00000008;
                        }
                        // Raw bytes are stored; the lazy list turns an element into a String only
                        // when it is first read as one.
                        methodParamTypes_.add(input.readBytes());
                    }
                }
                if(i != 0) break;
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message travels with the exception, so callers can see what was
            // read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other IO failure is rewrapped as a protobuf parse error that also carries the
            // partial message.
            throw new InvalidProtocolBufferException
                    (e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike, so a list created during this parse is exposed
            // read-only and unknownFields is set in every case.
            if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                methodParamTypes_ = new UnmodifiableLazyStringList(methodParamTypes_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
        // The schema comes from the outer Instrumentation class; the accessor table below binds it
        // to this class and its builder for reflective field access.
        return Instrumentation._access$20500();
    }

    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return Instrumentation._access$20600()
                .ensureFieldAccessorsInitialized(
                        Instrumentation$InstrumentationProbe$Java.class, Instrumentation$InstrumentationProbe$Java$Builder.class);
    }

    /**
     * Each static parseFrom and parseDelimitedFrom method below delegates to this object.
     */
    public static Parser<Instrumentation$InstrumentationProbe$Java> PARSER =
            new Instrumentation$InstrumentationProbe$Java$1();

    @Override
    public Parser<Instrumentation$InstrumentationProbe$Java> getParserForType() {
        return PARSER;
    }

    /**
     * Presence bits: 0x01 class match, 0x02 method match, 0x04 no-params. The repeated list has no
     * bit; an empty list means it is absent.
     */
    private int bitField0_;
    public static final int CLASSMATCH_FIELD_NUMBER = 1;
    private Instrumentation$ClassMatch classMatch_;
    public boolean hasClassMatch() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * When the field is absent this returns the type's default instance rather than null, so use
     * hasClassMatch to tell an unset match from an empty one.
     */
    public Instrumentation$ClassMatch getClassMatch() {
        return classMatch_;
    }
    public Instrumentation$ClassMatchOrBuilder getClassMatchOrBuilder() {
        return classMatch_;
    }

    public static final int METHODMATCH_FIELD_NUMBER = 2;
    private Instrumentation$MethodMatch methodMatch_;
    public boolean hasMethodMatch() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public Instrumentation$MethodMatch getMethodMatch() {
        return methodMatch_;
    }
    public Instrumentation$MethodMatchOrBuilder getMethodMatchOrBuilder() {
        return methodMatch_;
    }

    public static final int NOPARAMS_FIELD_NUMBER = 3;
    private boolean noParams_;
    public boolean hasNoParams() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public boolean getNoParams() {
        return noParams_;
    }
    public static final int METHODPARAMTYPES_FIELD_NUMBER = 4;
    private LazyStringList methodParamTypes_;
    /**
     * Returns the stored list itself: the shared empty list by default, or a read-only wrapper
     * after field 4 was parsed.
     */
    public java.util.List<String>
    getMethodParamTypesList() {
        return methodParamTypes_;
    }
    public int getMethodParamTypesCount() {
        return methodParamTypes_.size();
    }
    public String getMethodParamTypes(int index) {
        return methodParamTypes_.get(index);
    }
    public com.google.protobuf.ByteString
    getMethodParamTypesBytes(int index) {
        // Gives the stored bytes without a String conversion; these are what writeTo and
        // getSerializedSize use.
        return methodParamTypes_.getByteString(index);
    }
    /**
     * Submessages start as their types' default instances, so the getters never return null.
     */
    private void initFields() {
        classMatch_ = Instrumentation$ClassMatch.getDefaultInstance();
        methodMatch_ = Instrumentation$MethodMatch.getDefaultInstance();
        noParams_ = false;
        methodParamTypes_ = LazyStringArrayList.EMPTY;
    }
    /**
     * -1 means not yet checked, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        // Both matches must be present and must report themselves initialized; no-params and the
        // parameter list are optional and never make this false.
        if (!hasClassMatch()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasMethodMatch()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!getClassMatch().isInitialized()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!getMethodMatch().isInitialized()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        int c = ResultSets.counter;
        // Computing the size first caches the nested messages' sizes, which writeMessage needs as
        // length prefixes.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeMessage(1, classMatch_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeMessage(2, methodMatch_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeBool(3, noParams_);
        }
        // Each list element goes out as its own tag-34 length-delimited record, in list order.
        for (int i = 0; i < methodParamTypes_.size(); i++) {
            output.writeBytes(4, methodParamTypes_.getByteString(i));
            if(c != 0) break;
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * -1 means not yet computed; the value is never reset, including by the _access setters.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
        int c = ResultSets.counter;
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeMessageSize(1, classMatch_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeMessageSize(2, methodMatch_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeBoolSize(3, noParams_);
        }
        {
            int dataSize = 0;
            for (int i = 0; i < methodParamTypes_.size(); i++) {
                // Each element contributes its length prefix plus its bytes, without the tag.
                dataSize += CodedOutputStream
                        .computeBytesSizeNoTag(methodParamTypes_.getByteString(i));
                if(c != 0) break;
            }
            size += dataSize;
            // Tag 34 fits in one varint byte, so each element adds one tag byte. For example,
            // "int" and "long" give 1+3 plus 1+4 data bytes and 2 tag bytes, 11 in all.
            size += 1 * getMethodParamTypesList().size();
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
            throws ObjectStreamException {
        // Java serialization goes through the protobuf base class's replacement object rather than
        // these fields.
        return super.writeReplace();
    }

    public static Instrumentation$InstrumentationProbe$Java parseFrom(
            com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Instrumentation$InstrumentationProbe$Java parseFrom(
            com.google.protobuf.ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Instrumentation$InstrumentationProbe$Java parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return (Instrumentation$InstrumentationProbe$Java)PARSER.parseFrom(data);
    }

    public static Instrumentation$InstrumentationProbe$Java parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (Instrumentation$InstrumentationProbe$Java) PARSER.parseFrom(data, extensionRegistry);
    }

    public static Instrumentation$InstrumentationProbe$Java parseFrom(InputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }

    public static Instrumentation$InstrumentationProbe$Java parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Instrumentation$InstrumentationProbe$Java parseDelimitedFrom(InputStream input)
            throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static Instrumentation$InstrumentationProbe$Java parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Instrumentation$InstrumentationProbe$Java parseFrom(
            CodedInputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }

    public static Instrumentation$InstrumentationProbe$Java parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Instrumentation$InstrumentationProbe$Java$Builder newBuilder() {
        return Instrumentation$InstrumentationProbe$Java$Builder.create();
    }

    public Instrumentation$InstrumentationProbe$Java$Builder newBuilderForType() {
        return newBuilder();
    }

    public static Instrumentation$InstrumentationProbe$Java$Builder newBuilder(Instrumentation$InstrumentationProbe$Java prototype)
    {
        // The prototype's field values are copied into a fresh builder through mergeFrom.
        return newBuilder().mergeFrom(prototype);
    }

    public Instrumentation$InstrumentationProbe$Java$Builder toBuilder()
    {
        return newBuilder(this);
    }

    @Override
    protected Instrumentation$InstrumentationProbe$Java$Builder newBuilderForType(
            BuilderParent parent) {
        // A builder bound to a parent can tell the enclosing builder when it changes.
        Instrumentation$InstrumentationProbe$Java$Builder builder = new Instrumentation$InstrumentationProbe$Java$Builder(parent, null);
        return builder;
    }

    /**
     * Package-level way into the private stream constructor; the marker argument only sets the
     * signature apart and is not read.
     */
    Instrumentation$InstrumentationProbe$Java(CodedInputStream input, ExtensionRegistryLite extensionRegistry,
            Instrumentation$1 marker) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    static boolean _access$21000() {
        // Exposes the base class's protected alwaysUseFieldBuilders flag to other classes in the
        // package.
        return alwaysUseFieldBuilders;
    }

    /**
     * Package-level way into the private builder constructor; the marker argument is not read.
     */
    Instrumentation$InstrumentationProbe$Java(GeneratedMessage.Builder builder, Instrumentation$1 marker) {
        this(builder);
    }

    static Instrumentation$ClassMatch _access$21202(Instrumentation$InstrumentationProbe$Java message,
            Instrumentation$ClassMatch classMatch_) {
        // These static setters write private fields directly and return the stored value. They do
        // not clear either memo field, so they must run before isInitialized or getSerializedSize
        // is first called.
        message.classMatch_ = classMatch_;
        return classMatch_;
    }

    static Instrumentation$MethodMatch _access$21302(Instrumentation$InstrumentationProbe$Java message,
            Instrumentation$MethodMatch methodMatch_) {
        message.methodMatch_ = methodMatch_;
        return methodMatch_;
    }

    static boolean _access$21402(Instrumentation$InstrumentationProbe$Java message, boolean noParams_) {
        message.noParams_ = noParams_;
        return noParams_;
    }

    static LazyStringList _access$21502(Instrumentation$InstrumentationProbe$Java message,
            LazyStringList methodParamTypes_) {
        message.methodParamTypes_ = methodParamTypes_;
        return methodParamTypes_;
    }

    static int _access$21602(Instrumentation$InstrumentationProbe$Java message, int bitField0_) {
        message.bitField0_ = bitField0_;
        return bitField0_;
    }

    static LazyStringList _access$21500(Instrumentation$InstrumentationProbe$Java message) {
        // Returns the raw list reference, which may be the shared empty list.
        return message.methodParamTypes_;
    }

    static {
        // The no-init constructor skips field setup, so initFields must run here before the
        // instance is shared.
        defaultInstance = new Instrumentation$InstrumentationProbe$Java(true);
        defaultInstance.initFields();
    }
}
