/*
 * Holds one immutable protobuf message with six optional fields: a nested ServerInfo, two strings,
 * a boolean, a 32-bit int and a nested EnvelopeDetailsMessage. The private stream constructor
 * reads tagged fields into the instance, records each field's presence in bitField and gathers
 * unrecognized tags into unknownFields. The parseFrom overloads all delegate to PARSER. writeTo
 * and getSerializedSize handle only the fields whose presence bit is set, in field-number order,
 * and then the unknown fields. Builders of type ConfigBuilder3 are created here, and package-level
 * static setters can write each field and the presence mask directly.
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
import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class TransactionInfo extends GeneratedMessage implements ItemOrBuilder {
    /**
     * Holds one presence bit per field: 0x1 file, 0x2 name, 0x4 label, 0x8 enabled, 0x10 count,
     * 0x20 config. Getters return the field value whether or not its bit is set. Only the
     * has-methods, writeTo and getSerializedSize look at these bits.
     */
    private int bitField;
    public static final int FILE_FIELD_NUMBER = 1;
    private ServerInfo file_;

    public static final int NAME_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString, and the getters below swap one form for the other on
     * demand. Code that reads this field directly must handle both types.
     */
    private Object name_;

    public static final int LABEL_FIELD_NUMBER = 3;
    /**
     * Uses the same String-or-ByteString representation as name_.
     */
    private Object label_;

    public static final int ENABLED_FIELD_NUMBER = 4;
    private boolean enabled_;

    public static final int COUNT_FIELD_NUMBER = 5;
    private int count_;

    public static final int CONFIG_FIELD_NUMBER = 6;
    private EnvelopeDetailsMessage config_;

    private final UnknownFieldSet unknownFields;

    /**
     * A value of -1 means not yet computed; isInitialized stores 1 after its first call.
     */
    private byte memoizedIsInitialized;
    /**
     * A value of -1 means not yet computed; getSerializedSize fills it on the first call and
     * returns the stored value after that.
     */
    private int memoizedSerializedSize;

    private static final long serialVersionUID = 0L;

    /**
     * Is created with the constructor that sets no field values, so the static block below must
     * run initFields before the instance is handed out.
     */
    private static final TransactionInfo instance = new TransactionInfo(true);

    static {
        instance.initFields();
    }

    /**
     * Leaves every field at its Java default, which is null for the references. Its only caller is
     * the default instance, which gets real defaults from initFields afterwards.
     */
    private TransactionInfo(boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Takes only the unknown fields from the builder; this constructor copies no field values or
     * presence bits itself.
     */
    private TransactionInfo(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    public static TransactionInfo getDefaultInstance() {
        return instance;
    }
    public TransactionInfo getDefaultInstanceValue() {
        return instance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Runs initFields first, so any field absent from the input keeps its default. Each pass reads
     * one tag, and the loop repeats only while the flag read at entry is zero. A tag of 0 (end of
     * input), or an unknown field that parseUnknownField declines, sets done, and the next pass
     * returns.
     */
    private TransactionInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        int flag = AgentState.controlFlag;
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        initFields();
        int mutableBitField = 0;
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            do {
                if (done) {
                    return;
                }
                // A tag is the field number shifted left three bits plus the wire type. For
                // example, count is field 5 as a varint (type 0), so 5<<3|0 = 40. Config is field
                // 6, length-delimited (type 2), so 6<<3|2 = 50.
                int tag = input.readTag();
                // Each known tag breaks out of its block straight to the code that reads that field.
                readConfig: {
                    readCount: {
                        readEnabled: {
                            readLabel: {
                                readName: {
                                    readFile: {
                                        switch (tag) {
                                            case 0:
                                                done = true;
                                                if (flag != 0) {
                                                    break;
                                                }
                                                continue;
                                            case 10:
                                                break readFile;
                                            case 18:
                                                break readName;
                                            case 26:
                                                break readLabel;
                                            case 32:
                                                break readEnabled;
                                            case 40:
                                                break readCount;
                                            case 50:
                                                break readConfig;
                                            default:
                                                break;
                                        }
                                        // Copies unrecognized tags into unknownFieldsBuilder so
                                        // that writeTo writes them back out. A false result marks
                                        // an end-group tag, and parsing stops.
                                        if (parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                            continue;
                                        }
                                        done = true;
                                        if (flag == 0) {
                                            continue;
                                        }
                                    }
                                    // If a file message already appeared earlier in the same
                                    // input, the new occurrence is merged onto it instead of
                                    // replacing it. For example, a first occurrence setting one
                                    // subfield and a second setting another yields both, and the
                                    // later value wins where both set the same subfield.
                                    RecordMessageBuilder fileBuilder = null;
                                    if ((this.bitField & 0x1) == 1) {
                                        fileBuilder = this.file_.toBuilder();
                                    }
                                    this.file_ = (ServerInfo) input.readMessage(ServerInfo.PARSER, extensionRegistry);
                                    if (fileBuilder != null) {
                                        fileBuilder.mergeFromCounter(this.file_);
                                        this.file_ = fileBuilder.buildPartial();
                                    }
                                    this.bitField |= 0x1;
                                    if (flag == 0) {
                                        continue;
                                    }
                                }
                                this.bitField |= 0x2;
                                // Keeps the raw bytes; conversion to String waits until getName is
                                // called.
                                this.name_ = input.readBytes();
                                if (flag == 0) {
                                    continue;
                                }
                            }
                            this.bitField |= 0x4;
                            this.label_ = input.readBytes();
                            if (flag == 0) {
                                continue;
                            }
                        }
                        this.bitField |= 0x8;
                        this.enabled_ = input.readBool();
                        if (flag == 0) {
                            continue;
                        }
                    }
                    this.bitField |= 0x10;
                    this.count_ = input.readInt32();
                    if (flag == 0) {
                        continue;
                    }
                }
                // Applies the same merge-on-repeat handling as file, using the config message's
                // own builder.
                SettingsBuilder6 configBuilder = null;
                if ((this.bitField & 0x20) == 32) {
                    configBuilder = this.config_.toBuilderInstance();
                }
                this.config_ = (EnvelopeDetailsMessage) input.readMessage(EnvelopeDetailsMessage.PARSER, extensionRegistry);
                if (configBuilder != null) {
                    configBuilder.mergeSettings(this.config_);
                    this.config_ = configBuilder.buildPartial();
                }
                this.bitField |= 0x20;
            } while (flag == 0);
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled instance, so a caller catching the exception can see the
            // fields read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Rewraps other I/O errors so they surface as InvalidProtocolBufferException, with the
            // partial message attached as well.
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, so the final unknownFields is assigned in both cases
            // and holds every unknown field read up to that point.
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors2.getTransactionInfoDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflective field accessors to this class and to its builder type
        // ConfigBuilder3.
        return ProtoDescriptors2.getTransactionInfoAccessorTable().ensureFieldAccessorsInitialized(TransactionInfo.class, ConfigBuilder3.class);
    }

    public Parser<TransactionInfo> getParserForType() {
        return PARSER;
    }

    public boolean hasFile() {
        return (this.bitField & 0x1) == 1;
    }

    public ServerInfo getFile() {
        return this.file_;
    }

    /**
     * Returns the same object as getFile, typed as its read-only interface.
     */
    public CounterOrBuilder getFileOrBuilder() {
        return this.file_;
    }

    public boolean hasName() {
        return (this.bitField & 0x2) == 2;
    }

    /**
     * On the first call, converts the stored bytes to a String and caches it, but only when the
     * bytes are valid UTF-8. Invalid bytes stay as a ByteString, so getNameBytes still returns
     * them unchanged, and each later getName call decodes them again.
     */
    public String getName() {
        Object ref = this.name_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.name_ = s;
            }
            return s;
        }
    }

    /**
     * Works in reverse of getName: it encodes a cached String to UTF-8 once and keeps the
     * ByteString in its place. writeTo and getSerializedSize then don't re-encode it on each call.
     */
    public ByteString getNameBytes() {
        Object ref = this.name_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.name_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public boolean hasLabel() {
        return (this.bitField & 0x4) == 4;
    }

    /**
     * Uses the same lazy String caching as getName, applied to label_.
     */
    public String getLabel() {
        Object ref = this.label_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.label_ = s;
            }
            return s;
        }
    }

    /**
     * Uses the same one-time UTF-8 encoding as getNameBytes.
     */
    public ByteString getLabelBytes() {
        Object ref = this.label_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.label_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public boolean hasEnabled() {
        return (this.bitField & 0x8) == 8;
    }

    public boolean getEnabled() {
        return this.enabled_;
    }

    public boolean hasCount() {
        return (this.bitField & 0x10) == 16;
    }

    public int getCount() {
        return this.count_;
    }

    public boolean hasConfig() {
        return (this.bitField & 0x20) == 32;
    }

    public EnvelopeDetailsMessage getConfig() {
        return this.config_;
    }

    public PropertyOrBuilder getConfigOrBuilder() {
        return this.config_;
    }

    /**
     * Sets the protobuf defaults: empty default instances for the two nested messages, empty
     * strings, false and 0. Getters return these values for fields that are absent.
     */
    private void initFields() {
        this.file_ = ServerInfo.getDefaultInstance();
        this.name_ = "";
        this.label_ = "";
        this.enabled_ = false;
        this.count_ = 0;
        this.config_ = EnvelopeDetailsMessage.getDefaultInstance();
    }

    /**
     * Nothing in this class stores a value other than -1 or 1 here, so the check reports true.
     * There are no required fields to verify.
     */
    public final boolean isInitialized() {
        int isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return (isInitialized == 1) ? true : false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Calls getSerializedSize first so that sizes, including nested message sizes needed for
     * length prefixes, are computed and cached before writing. Fields go out in field-number
     * order, each only if its presence bit is set, and unknown fields come last.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        getSerializedSize();
        if ((this.bitField & 0x1) == 1) {
            output.writeMessage(1, this.file_);
        }
        if ((this.bitField & 0x2) == 2) {
            // Goes through getNameBytes so that a String value is encoded once and kept as bytes.
            output.writeBytes(2, getNameBytes());
        }
        if ((this.bitField & 0x4) == 4) {
            output.writeBytes(3, getLabelBytes());
        }
        if ((this.bitField & 0x8) == 8) {
            output.writeBool(4, this.enabled_);
        }
        if ((this.bitField & 0x10) == 16) {
            output.writeInt32(5, this.count_);
        }
        if ((this.bitField & 0x20) == 32) {
            output.writeMessage(6, this.config_);
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * Caches the result in memoizedSerializedSize and never resets it. The static setters don't
     * clear the cache, so any change through them must finish before the first call here or to
     * writeTo. For example, name "ab" alone gives 1 tag byte + 1 length byte + 2 data bytes = 4.
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField & 0x1) == 1) {
            size += CodedOutputStream.computeMessageSize(1, this.file_);
        }
        if ((this.bitField & 0x2) == 2) {
            size += CodedOutputStream.computeBytesSize(2, getNameBytes());
        }
        if ((this.bitField & 0x4) == 4) {
            size += CodedOutputStream.computeBytesSize(3, getLabelBytes());
        }
        if ((this.bitField & 0x8) == 8) {
            size += CodedOutputStream.computeBoolSize(4, this.enabled_);
        }
        if ((this.bitField & 0x10) == 16) {
            size += CodedOutputStream.computeInt32Size(5, this.count_);
        }
        if ((this.bitField & 0x20) == 32) {
            size += CodedOutputStream.computeMessageSize(6, this.config_);
        }
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static TransactionInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (TransactionInfo) PARSER.parseFrom(data);
    }

    public static TransactionInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (TransactionInfo) PARSER.parseFrom(data, extensionRegistry);
    }

    public static TransactionInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (TransactionInfo) PARSER.parseFrom(data);
    }

    public static TransactionInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (TransactionInfo) PARSER.parseFrom(data, extensionRegistry);
    }

    public static TransactionInfo parseFrom(InputStream input) throws IOException {
        return (TransactionInfo) PARSER.parseFrom(input);
    }

    public static TransactionInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (TransactionInfo) PARSER.parseFrom(input, extensionRegistry);
    }

    public static TransactionInfo parseDelimitedFrom(InputStream input) throws IOException {
        return (TransactionInfo) PARSER.parseDelimitedFrom(input);
    }

    public static TransactionInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (TransactionInfo) PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static TransactionInfo parseFrom(CodedInputStream input) throws IOException {
        return (TransactionInfo) PARSER.parseFrom(input);
    }

    public static TransactionInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (TransactionInfo) PARSER.parseFrom(input, extensionRegistry);
    }

    public static ConfigBuilder3 newBuilder() {
        return ConfigBuilder3.newBuilder();
    }

    public ConfigBuilder3 newBuilderInstance() {
        return newBuilder();
    }

    /**
     * Starts from an empty builder and merges prototype into it, so the builder begins with every
     * field that prototype has set.
     */
    public static ConfigBuilder3 newBuilderFrom(TransactionInfo prototype) {
        return newBuilder().mergeSettingsMessage(prototype);
    }

    public ConfigBuilder3 toBuilderInstance() {
        return newBuilderFrom(this);
    }

    /**
     * Passes the given parent to the new builder; the second constructor argument is null.
     */
    protected ConfigBuilder3 newBuilderInstance(GeneratedMessage.BuilderParent parent) {
        return new ConfigBuilder3(parent, null);
    }

    @Override
    protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return newBuilderInstance(parent);
    }

    @Override
    public Message.Builder toBuilder() {
        return toBuilderInstance();
    }

    @Override
    public Message.Builder newBuilderForType() {
        return newBuilderInstance();
    }

    @Override
    public Message getDefaultInstanceForType() {
        return getDefaultInstanceValue();
    }

    /**
     * Is the package-level entry point to the private stream constructor; the BuilderMarker
     * argument only selects this overload.
     */
    TransactionInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker access) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    /**
     * Exposes GeneratedMessage's static alwaysUseFieldBuilders flag to the package.
     */
    static boolean alwaysUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    TransactionInfo(GeneratedMessage.Builder builder, BuilderMarker access) {
        this(builder);
    }

    /**
     * Each static setter writes one field of an existing instance directly. None of them touches
     * bitField, so the matching presence bit must be set separately with setBitField; otherwise
     * the has-methods and writeTo ignore the value.
     */
    static ServerInfo setFile(TransactionInfo instance, ServerInfo value) {
        instance.file_ = value;
        return value;
    }

    static Object setName(TransactionInfo instance, Object value) {
        instance.name_ = value;
        return value;
    }

    static Object setLabel(TransactionInfo instance, Object value) {
        instance.label_ = value;
        return value;
    }

    static boolean setEnabled(TransactionInfo instance, boolean value) {
        instance.enabled_ = value;
        return value;
    }

    static int setCount(TransactionInfo instance, int value) {
        instance.count_ = value;
        return value;
    }

    static EnvelopeDetailsMessage setConfig(TransactionInfo instance, EnvelopeDetailsMessage value) {
        instance.config_ = value;
        return value;
    }

    /**
     * Replaces the whole presence mask, not single bits, so pass the full combination, e.g. 0x3
     * for file plus name.
     */
    static int setBitField(TransactionInfo instance, int value) {
        instance.bitField = value;
        return value;
    }

    /**
     * Returns the field as stored, either a String or a ByteString, without the conversion getName
     * performs.
     */
    static Object getNameRaw(TransactionInfo instance) {
        return instance.name_;
    }

    static Object getLabelRaw(TransactionInfo instance) {
        return instance.label_;
    }

    /**
     * Serves every parseFrom overload and is returned by getParserForType. It is declared after
     * the default instance, so it is assigned only at the end of static initialization.
     */
    public static Parser<TransactionInfo> PARSER = new TransactionInfoParser();

}
