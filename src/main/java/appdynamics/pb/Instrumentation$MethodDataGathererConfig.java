/*
 * A protocol buffer message holding an int64 id (field 1), one nested InstrumentationProbe (field
 * 2) and a repeated list of MethodDataToCollect entries (field 3). Instances come from the stream
 * constructor, reached through PARSER and every static parse method, or from a builder, which sets
 * fields through the static _access setters. bitField0_ records which singular fields were set:
 * bit 1 is id and bit 2 is probe. isInitialized and getSerializedSize cache their answers in
 * fields that start at -1 and are never reset here. writeTo fills the size cache before writing
 * anything.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Instrumentation$MethodDataGathererConfig extends GeneratedMessage
        implements Instrumentation$MethodDataGathererConfigOrBuilder {

    /**
     * Shared empty message returned by both default-instance getters; the static block creates it
     * and gives it its defaults.
     */
    private static final Instrumentation$MethodDataGathererConfig defaultInstance;
    /**
     * Holds tags this class does not recognize, so that writeTo and getSerializedSize can carry
     * them through unchanged.
     */
    private final UnknownFieldSet unknownFields;
    /**
     * Every static parseFrom and parseDelimitedFrom overload, and getParserForType, goes through
     * this parser.
     */
    public static Parser<Instrumentation$MethodDataGathererConfig> PARSER=new Instrumentation$MethodDataGathererConfig$1();
    /**
     * Presence bits: 1 means id was set and 2 means probe was set; the list has no bit, and its
     * size shows whether it holds anything.
     */
    private int bitField0_;
    public static final int ID_FIELD_NUMBER=1;
    private long id_;
    public static final int PROBE_FIELD_NUMBER=2;
    private Instrumentation$InstrumentationProbe probe_;
    public static final int METHODDATATOCOLLECT_FIELD_NUMBER=3;
    private List<Instrumentation$MethodDataToCollect> methodDataToCollect_;
    /**
     * -1 means not yet checked, 0 means a required part is missing, 1 means complete.
     */
    private byte memoizedIsInitialized;
    /**
     * -1 means not yet computed; otherwise it holds the cached wire size in bytes.
     */
    private int memoizedSerializedSize;
    private static final long serialVersionUID=0L;

    static {
        // The boolean constructor sets no field values, so initFields on the next line must supply
        // the id, probe and list defaults.
        defaultInstance = new Instrumentation$MethodDataGathererConfig(true);
        defaultInstance.initFields();
    }

    /**
     * Only the unknown fields are taken from the builder here; both caches start as not computed.
     */
    private Instrumentation$MethodDataGathererConfig(GeneratedMessage.Builder<?> builder) {
        super(builder);
        memoizedIsInitialized=-1;
        memoizedSerializedSize=-1;
        unknownFields=builder.getUnknownFields();
    }

    private Instrumentation$MethodDataGathererConfig(boolean marker) {
        memoizedIsInitialized=-1;
        memoizedSerializedSize=-1;
        unknownFields=UnknownFieldSet.getDefaultInstance();
    }

    public static Instrumentation$MethodDataGathererConfig getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public Instrumentation$MethodDataGathererConfig getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    private Instrumentation$MethodDataGathererConfig(CodedInputStream codedInputStream,
            ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        super();
        Instrumentation$InstrumentationProbe$Builder builder;
        // The flag is read once; when it is zero every case ends at its own break, and the loop
        // runs until done is set.
        int flag=ResultSets.counter;
        memoizedIsInitialized=-1;
        memoizedSerializedSize=-1;
        // Defaults are set first, so a stream without field 2 or 3 still yields the default probe
        // and an empty list, not null.
        initFields();
        // Bit 4 here means methodDataToCollect_ has been swapped for a growable ArrayList; it is
        // separate from the presence bits in bitField0_.
        int mutableBits=0;
        UnknownFieldSet.Builder newBuilder=UnknownFieldSet.newBuilder();
        try {
            boolean done=false;
            while (!done) {
                // readTag returns 0 at end of input; a tag is the field number shifted left by 3,
                // ORed with the wire type, so 8 is field 1 varint (1<<3|0), 18 is field 2
                // length-delimited (2<<3|2) and 26 is field 3 length-delimited (3<<3|2).
                int readTag=codedInputStream.readTag();
                // A case runs on into the next one only while the flag is non-zero
                switch (readTag) {
                    case 0:
                        done=true;
                        if (flag==0) {
                            break;
                        }
                    default:
                        // Unrecognized tags are stored in newBuilder; a false result, as for an
                        // end-group tag, ends the loop.
                        if (parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                            break;
                        }
                        done=true;
                        if (flag==0) {
                            break;
                        }
                    case 8:
                        this.bitField0_|=1;
                        this.id_=codedInputStream.readInt64();
                        if (flag==0) {
                            break;
                        }
                    case 18:
                        builder=null;
                        // If field 2 already appeared earlier in the stream, the new probe is
                        // merged into the earlier one rather than replacing it.
                        if ((this.bitField0_&2)==2) {
                            builder=this.probe_.toBuilder();
                        }
                        this.probe_=(Instrumentation$InstrumentationProbe) codedInputStream.readMessage(
                                Instrumentation$InstrumentationProbe.PARSER, extensionRegistryLite);
                        if (builder!=null) {
                            builder.mergeFrom(this.probe_);
                            this.probe_=builder.buildPartial();
                        }
                        this.bitField0_|=2;
                        if (flag==0) {
                            break;
                        }
                    case 26:
                        // The list still holds the fixed empty list from initFields, so the first
                        // element needs a new ArrayList; later elements reuse that list.
                        if ((mutableBits&4)!=4) {
                            this.methodDataToCollect_=new ArrayList();
                            mutableBits|=4;
                        }
                        this.methodDataToCollect_.add(codedInputStream.readMessage(Instrumentation$MethodDataToCollect.PARSER,
                                extensionRegistryLite));
                }
                // With a non-zero flag the loop stops after its first tag.
                if (flag!=0) {
                    break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The exception carries the partly parsed message so that callers can inspect what was
            // read.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage())
                    .setUnfinishedMessage(this);
        } finally {
            // This block runs on success and on failure alike; the list is wrapped only if it was
            // allocated, and the unknown fields keep whatever was read before any error.
            if ((mutableBits&4)==4) {
                this.methodDataToCollect_=Collections.unmodifiableList(this.methodDataToCollect_);
            }
            this.unknownFields=newBuilder.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * The descriptor is held by the outer Instrumentation class.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return Instrumentation._access$27000();
    }

    /**
     * The reflection accessors are bound to this class and its builder on first use.
     */
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return Instrumentation._access$27100().ensureFieldAccessorsInitialized(
                Instrumentation$MethodDataGathererConfig.class,
                Instrumentation$MethodDataGathererConfig$Builder.class);
    }

    public Parser<Instrumentation$MethodDataGathererConfig> getParserForType() {
        return PARSER;
    }

    public boolean hasId() {
        return (this.bitField0_&1)==1;
    }

    public long getId() {
        return this.id_;
    }

    public boolean hasProbe() {
        return (this.bitField0_&2)==2;
    }

    public Instrumentation$InstrumentationProbe getProbe() {
        return this.probe_;
    }

    /**
     * This returns the same object as getProbe, typed as the read-only view.
     */
    public Instrumentation$InstrumentationProbeOrBuilder getProbeOrBuilder() {
        return this.probe_;
    }

    /**
     * After parsing, this is either the unmodifiable wrapper or the shared empty list.
     */
    public List<Instrumentation$MethodDataToCollect> getMethodDataToCollectList() {
        return this.methodDataToCollect_;
    }

    public List<? extends Instrumentation$MethodDataToCollectOrBuilder>
            getMethodDataToCollectOrBuilderList() {
        return this.methodDataToCollect_;
    }

    public int getMethodDataToCollectCount() {
        return this.methodDataToCollect_.size();
    }

    /**
     * list.get throws IndexOutOfBoundsException when i is outside 0 to count-1.
     */
    public Instrumentation$MethodDataToCollect getMethodDataToCollect(int i) {
        return this.methodDataToCollect_.get(i);
    }

    public Instrumentation$MethodDataToCollectOrBuilder getMethodDataToCollectOrBuilder(int i) {
        return this.methodDataToCollect_.get(i);
    }

    /**
     * These are the values a missing field reads as: id 0, the default probe and an empty list.
     */
    private void initFields() {
        this.id_=0;
        this.probe_=Instrumentation$InstrumentationProbe.getDefaultInstance();
        this.methodDataToCollect_=Collections.emptyList();
    }

    /**
     * Requires id and probe to be set, the probe to be complete, and each list entry to be
     * complete. For example, id set with no probe caches 0 and returns false. An empty list
     * passes.
     */
    public final boolean isInitialized() {
        byte b=this.memoizedIsInitialized;
        if (b!=-1) {
            return b==1;
        }
        if (!hasId()) {
            this.memoizedIsInitialized=(byte) 0;
            return false;
        }
        if (!hasProbe()) {
            this.memoizedIsInitialized=(byte) 0;
            return false;
        }
        if (!getProbe().isInitialized()) {
            this.memoizedIsInitialized=(byte) 0;
            return false;
        }
        for (int i=0; i < getMethodDataToCollectCount(); i++) {
            if (!getMethodDataToCollect(i).isInitialized()) {
                this.memoizedIsInitialized=(byte) 0;
                return false;
            }
        }
        this.memoizedIsInitialized=(byte) 1;
        return true;
    }

    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        int flag=ResultSets.counter;
        // Called only for its side effect: computing sizes caches nested message sizes, which
        // writeMessage then uses as length prefixes.
        getSerializedSize();
        // Fields are written in ascending field number order, then the unknown fields are
        // appended.
        if ((this.bitField0_&1)==1) {
            codedOutputStream.writeInt64(1, this.id_);
        }
        if ((this.bitField0_&2)==2) {
            codedOutputStream.writeMessage(2, this.probe_);
        }
        int index = 0;
        while (index < this.methodDataToCollect_.size()) {
            codedOutputStream.writeMessage(3, this.methodDataToCollect_.get(index));
            index++;
            // With a non-zero flag only the first list entry is written.
            if (flag != 0) {
                break;
            }
        }
        getUnknownFields().writeTo(codedOutputStream);
    }

    public int getSerializedSize() {
        int flag=ResultSets.counter;
        int memoized=this.memoizedSerializedSize;
        if (memoized!=-1) {
            return memoized;
        }
        int size;
        int index=0;
        // Worked example: id 5 costs 1 tag byte plus 1 varint byte, 2 in total; a negative id is
        // sign-extended to a 10-byte varint, 11 in total.
        if ((this.bitField0_&1)==1) {
            size=0+CodedOutputStream.computeInt64Size(1, this.id_);
        } else {
            size=0;
        }
        if ((this.bitField0_&2)==2) {
            size+=CodedOutputStream.computeMessageSize(2, this.probe_);
        }
        // Each entry costs its tag byte, a varint length and the entry's own serialized size.
        while (index < this.methodDataToCollect_.size()) {
            size += CodedOutputStream.computeMessageSize(3, this.methodDataToCollect_.get(index));
            index++;
            if (flag != 0) {
                break;
            }
        }
        // Unknown fields are added so that the cached total matches exactly what writeTo emits.
        int total = size + getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize=total;
        return total;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static Instrumentation$MethodDataGathererConfig parseFrom(ByteString byteString)
            throws InvalidProtocolBufferException {
        return (Instrumentation$MethodDataGathererConfig) PARSER.parseFrom(byteString);
    }

    public static Instrumentation$MethodDataGathererConfig parseFrom(ByteString byteString,
            ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Instrumentation$MethodDataGathererConfig) PARSER.parseFrom(byteString,
                extensionRegistryLite);
    }

    public static Instrumentation$MethodDataGathererConfig parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return (Instrumentation$MethodDataGathererConfig) PARSER.parseFrom(data);
    }

    public static Instrumentation$MethodDataGathererConfig parseFrom(byte[] data,
            ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return (Instrumentation$MethodDataGathererConfig) PARSER.parseFrom(data,
                extensionRegistryLite);
    }

    public static Instrumentation$MethodDataGathererConfig parseFrom(InputStream inputStream)
            throws IOException {
        return (Instrumentation$MethodDataGathererConfig) PARSER.parseFrom(inputStream);
    }

    public static Instrumentation$MethodDataGathererConfig parseFrom(InputStream inputStream,
            ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (Instrumentation$MethodDataGathererConfig) PARSER.parseFrom(inputStream,
                extensionRegistryLite);
    }

    public static Instrumentation$MethodDataGathererConfig parseDelimitedFrom(
            InputStream inputStream) throws IOException {
        return (Instrumentation$MethodDataGathererConfig) PARSER.parseDelimitedFrom(inputStream);
    }

    public static Instrumentation$MethodDataGathererConfig parseDelimitedFrom(
            InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        return (Instrumentation$MethodDataGathererConfig) PARSER.parseDelimitedFrom(
                inputStream, extensionRegistryLite);
    }

    public static Instrumentation$MethodDataGathererConfig parseFrom(
            CodedInputStream codedInputStream) throws IOException {
        return (Instrumentation$MethodDataGathererConfig) PARSER.parseFrom(codedInputStream);
    }

    public static Instrumentation$MethodDataGathererConfig parseFrom(
            CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        return (Instrumentation$MethodDataGathererConfig) PARSER.parseFrom(codedInputStream,
                extensionRegistryLite);
    }

    public static Instrumentation$MethodDataGathererConfig$Builder newBuilder() {
        return Instrumentation$MethodDataGathererConfig$Builder.create();
    }

    @Override
    public Instrumentation$MethodDataGathererConfig$Builder newBuilderForType() {
        return newBuilder();
    }

    public static Instrumentation$MethodDataGathererConfig$Builder newBuilder(
            Instrumentation$MethodDataGathererConfig prototype) {
        // The new builder starts as a copy of the prototype's fields through mergeFrom.
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public Instrumentation$MethodDataGathererConfig$Builder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected Instrumentation$MethodDataGathererConfig$Builder newBuilderForType(
            GeneratedMessage.BuilderParent parent) {
        // The builder is tied to parent so that a nested builder can report changes upward; the
        // null only selects the constructor overload.
        return new Instrumentation$MethodDataGathererConfig$Builder(parent,
                null);
    }

    /**
     * A package-visible route to the private stream constructor; the marker argument is only used
     * to pick this overload.
     */
    Instrumentation$MethodDataGathererConfig(CodedInputStream codedInputStream,
            ExtensionRegistryLite extensionRegistryLite, Instrumentation$1 marker)
            throws InvalidProtocolBufferException {
        this(codedInputStream, extensionRegistryLite);
    }

    /**
     * Exposes the inherited alwaysUseFieldBuilders flag to code in this package.
     */
    static boolean _access$27500() {
        return alwaysUseFieldBuilders;
    }

    Instrumentation$MethodDataGathererConfig(GeneratedMessage.Builder builder, Instrumentation$1 marker) {
        this(builder);
    }

    /**
     * Package-level setters write straight into the otherwise final-looking message fields and
     * return the value they stored.
     */
    static long _access$27702(Instrumentation$MethodDataGathererConfig config, long id_) {
        config.id_ = id_;
        return id_;
    }

    static Instrumentation$InstrumentationProbe _access$27802(Instrumentation$MethodDataGathererConfig config,
            Instrumentation$InstrumentationProbe probe_) {
        config.probe_ = probe_;
        return probe_;
    }

    static List _access$27902(Instrumentation$MethodDataGathererConfig config, List methodDataToCollect_) {
        config.methodDataToCollect_ = methodDataToCollect_;
        return methodDataToCollect_;
    }

    static int _access$28002(Instrumentation$MethodDataGathererConfig config, int bitField0_) {
        config.bitField0_ = bitField0_;
        return bitField0_;
    }

    /**
     * Returns the list field itself, not a copy.
     */
    static List _access$27900(Instrumentation$MethodDataGathererConfig config) {
        return config.methodDataToCollect_;
    }

    static boolean _access$28100() {
        return alwaysUseFieldBuilders;
    }
}
