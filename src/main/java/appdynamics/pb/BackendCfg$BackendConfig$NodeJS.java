/*
 * Holds a protobuf message with three repeated lists of BackendRule entries (field numbers 1 to 3)
 * and converts it to and from the wire format. The stream constructor reads tags one by one,
 * appends each embedded rule to its list and keeps any other field in an UnknownFieldSet. All
 * static parseFrom and parseDelimitedFrom methods delegate to PARSER. Lists start as shared empty
 * lists from initFields and are frozen as unmodifiable lists when stream parsing ends.
 * isInitialized and getSerializedSize cache their results in fields, and writeTo fills the size
 * cache before writing.
 */
package appdynamics.pb;

import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Parser;
import com.fenvetra.protocol.agent.util.ResultSets;

import java.io.ObjectStreamException;

public final class BackendCfg$BackendConfig$NodeJS extends
    GeneratedMessage implements
    BackendCfg$BackendConfig$NodeJSOrBuilder {
    // Use NodeJS.newBuilder() to construct.
    private BackendCfg$BackendConfig$NodeJS(
        com.google.protobuf.GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Its only caller is the static block, which calls initFields afterwards so the lists are
     * empty rather than null; the flag argument is not read.
     */
    private BackendCfg$BackendConfig$NodeJS(boolean noInit) {
        this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Shared empty message returned by both default-instance getters and built once in the static
     * initializer.
     */
    private static final BackendCfg$BackendConfig$NodeJS defaultInstance;

    public static BackendCfg$BackendConfig$NodeJS getDefaultInstance() {
        return defaultInstance;
    }

    public BackendCfg$BackendConfig$NodeJS getDefaultInstanceForType() {
        return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;

    @Override
    public final com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads until tag 0 (end of input) or until parseUnknownField reports an end-group tag. A tag
     * is the field number shifted left three bits plus wire type 2 for length-delimited data, so
     * field 1 arrives as tag 10, field 2 as 18 and field 3 as 26.
     */
    private BackendCfg$BackendConfig$NodeJS(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
        super();
        // Bits 0x1, 0x2 and 0x4 record whether the db, cache and http lists have been swapped for
        // a fresh ArrayList; the finally block reads the same bits to decide which lists to
        // freeze.
        int mutable_bitField0_ = 0;
        // a non-zero counter makes the cases fall through and stops the loop after one pass
        int ___counter = ResultSets.counter;
        // Gives every list a non-null empty value before reading, so a message without any of the
        // three fields reports a count of 0.
        initFields();
        // Collects fields numbered other than 1 to 3 so that writeTo can emit them again
        // unchanged.
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
            com.google.protobuf.UnknownFieldSet.newBuilder();
        boolean done__ = false;
        try {
            while (!done__) {
                    // readTag returns 0 once the input is exhausted.
                    int tag = input.readTag();
                    switch (tag) {
                        // With a zero counter this case only sets done__, and the loop stops at
                        // the next while check.
                        case 0:
                            done__ = true;
                            if (___counter == 0) {
                                break;
                            }
                        // An unrecognized tag is copied into unknownFields; parseUnknownField
                        // returns false for an end-group tag, which also ends the message.
                        default:
                        {
                            if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                                done__ = true;
                            } else {
                                break;
                            }
                            if (___counter == 0) {
                                break;
                            }
                        }
                        case 10:
                            // The first field-1 entry replaces the immutable empty list from
                            // initFields with an ArrayList, and later entries append to it; three
                            // field-1 entries therefore give a list of three rules in wire order.
                            if (((mutable_bitField0_ & 0x00000001) != 0x00000001)) {
                                dbBackendConfig_ = new java.util.ArrayList<BackendCfg$BackendRule>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            // readMessage reads a varint length, then parses exactly that many
                            // bytes as a BackendRule with the same extension registry.
                            dbBackendConfig_.add(input.readMessage(BackendCfg$BackendRule.PARSER,
                                extensionRegistry));
                            if (___counter == 0) {
                                break;
                            }
                        case 18:
                            // Same pattern as field 1, tracked by bit 0x2.
                            if (((mutable_bitField0_ & 0x00000002) != 0x00000002)) {
                                cacheBackendConfig_ = new java.util.ArrayList<BackendCfg$BackendRule>();
                                mutable_bitField0_ |= 0x00000002;
                            }
                            cacheBackendConfig_.add(input.readMessage(BackendCfg$BackendRule.PARSER,
                                extensionRegistry));
                            if (___counter == 0) {
                                break;
                            }
                        case 26:
                            // Same pattern again, tracked by bit 0x4.
                            if (((mutable_bitField0_ & 0x00000004) != 0x00000004)) {
                                httpBackendConfig_ = new java.util.ArrayList<BackendCfg$BackendRule>();
                                mutable_bitField0_ |= 0x00000004;
                            }
                            httpBackendConfig_.add(input.readMessage(BackendCfg$BackendRule.PARSER,
                                extensionRegistry));
                            if (___counter == 0) {
                                break;
                            }
                    }
                    if (___counter != 0) {
                        break;
                    }
            }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Attaches the partly filled message so a caller can see what was read before the
            // failure.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Any other I/O failure is rethrown as InvalidProtocolBufferException, keeping its
            // message text and the partial message.
            throw new com.google.protobuf.InvalidProtocolBufferException(
                e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so a parsed message never exposes a growable
            // ArrayList; lists that were never allocated keep the empty list from initFields.
            if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                dbBackendConfig_ = java.util.Collections.unmodifiableList(dbBackendConfig_);
            }
            if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                cacheBackendConfig_ = java.util.Collections.unmodifiableList(cacheBackendConfig_);
            }
            if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                httpBackendConfig_ = java.util.Collections.unmodifiableList(httpBackendConfig_);
            }
            // Unknown fields are built only after all tags have been consumed.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
        return BackendCfg.getNodeJSDescriptor();
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the reflection accessors to this class and its builder on first use; repeated
        // calls reuse the same table.
        return BackendCfg.getNodeJSFieldAccessorTable()
            .ensureFieldAccessorsInitialized(
                BackendCfg$BackendConfig$NodeJS.class, BackendCfg$BackendConfig$NodeJS$Builder.class);
    }

    /**
     * Every static parse method below delegates to this parser.
     */
    public static Parser<BackendCfg$BackendConfig$NodeJS> PARSER =
        new BackendCfg$BackendConfig$NodeJS$1();

    public Parser<BackendCfg$BackendConfig$NodeJS> getParserForType() {
        return PARSER;
    }

    // repeated BackendRule dbBackendConfig = 1;
    public static final int DBBACKENDCONFIG_FIELD_NUMBER = 1;
    private java.util.List<BackendCfg$BackendRule> dbBackendConfig_;

    /**
     * Returns the stored list itself, without copying.
     */
    public java.util.List<BackendCfg$BackendRule> getDbBackendConfigList() {
        return dbBackendConfig_;
    }

    /**
     * Returns the same list typed as the OrBuilder view; this compiles because BackendRule is a
     * BackendRuleOrBuilder.
     */
    public java.util.List<? extends BackendCfg$BackendRuleOrBuilder>
    getDbBackendConfigOrBuilderList() {
        return dbBackendConfig_;
    }

    public int getDbBackendConfigCount() {
        return dbBackendConfig_.size();
    }

    public BackendCfg$BackendRule getDbBackendConfig(int index) {
        // An index outside 0 to count minus 1 throws IndexOutOfBoundsException from List.get.
        return dbBackendConfig_.get(index);
    }

    public BackendCfg$BackendRuleOrBuilder getDbBackendConfigOrBuilder(
        int index) {
        return dbBackendConfig_.get(index);
    }

    // repeated BackendRule cacheBackendConfig = 2;
    public static final int CACHEBACKENDCONFIG_FIELD_NUMBER = 2;
    private java.util.List<BackendCfg$BackendRule> cacheBackendConfig_;

    public java.util.List<BackendCfg$BackendRule> getCacheBackendConfigList() {
        return cacheBackendConfig_;
    }

    public java.util.List<? extends BackendCfg$BackendRuleOrBuilder>
    getCacheBackendConfigOrBuilderList() {
        return cacheBackendConfig_;
    }

    public int getCacheBackendConfigCount() {
        return cacheBackendConfig_.size();
    }

    public BackendCfg$BackendRule getCacheBackendConfig(int index) {
        return cacheBackendConfig_.get(index);
    }

    public BackendCfg$BackendRuleOrBuilder getCacheBackendConfigOrBuilder(
        int index) {
        return cacheBackendConfig_.get(index);
    }

    // repeated BackendRule httpBackendConfig = 3;
    public static final int HTTPBACKENDCONFIG_FIELD_NUMBER = 3;
    private java.util.List<BackendCfg$BackendRule> httpBackendConfig_;

    public java.util.List<BackendCfg$BackendRule> getHttpBackendConfigList() {
        return httpBackendConfig_;
    }

    public java.util.List<? extends BackendCfg$BackendRuleOrBuilder>
    getHttpBackendConfigOrBuilderList() {
        return httpBackendConfig_;
    }

    public int getHttpBackendConfigCount() {
        return httpBackendConfig_.size();
    }

    public BackendCfg$BackendRule getHttpBackendConfig(int index) {
        return httpBackendConfig_.get(index);
    }

    public BackendCfg$BackendRuleOrBuilder getHttpBackendConfigOrBuilder(
        int index) {
        return httpBackendConfig_.get(index);
    }

    /**
     * Sets all three lists to the shared immutable empty list; the stream constructor and the
     * default instance call this, the builder-based constructor does not.
     */
    private void initFields() {
        dbBackendConfig_ = java.util.Collections.emptyList();
        cacheBackendConfig_ = java.util.Collections.emptyList();
        httpBackendConfig_ = java.util.Collections.emptyList();
    }

    /**
     * -1 means not yet computed, 0 means false, 1 means true.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * The message has no required fields of its own, so the result depends only on the nested
     * rules: the first uninitialized rule in any list caches 0 and returns false, and a message
     * with no rules caches 1.
     */
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }

        for (int i = 0; i < getDbBackendConfigCount(); i++) {
            if (!getDbBackendConfig(i).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        for (int i = 0; i < getCacheBackendConfigCount(); i++) {
            if (!getCacheBackendConfig(i).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        for (int i = 0; i < getHttpBackendConfigCount(); i++) {
            if (!getHttpBackendConfig(i).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes the db, cache and http rules in list order under field numbers 1, 2 and 3, then the
     * unknown fields kept from parsing.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
        throws java.io.IOException {
        int ___counter = ResultSets.counter;
        // Fills the size cache before writing; the returned value is not used here.
        getSerializedSize();
        for (int i = 0; i < dbBackendConfig_.size(); i++) {
            output.writeMessage(1, dbBackendConfig_.get(i));
            if (___counter != 0) {
                break;
            }
        }
        for (int i = 0; i < cacheBackendConfig_.size(); i++) {
            output.writeMessage(2, cacheBackendConfig_.get(i));
            if (___counter != 0) {
                break;
            }
        }
        for (int i = 0; i < httpBackendConfig_.size(); i++) {
            output.writeMessage(3, httpBackendConfig_.get(i));
            if (___counter != 0) {
                break;
            }
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * Cached byte length of the whole message; -1 means not computed yet.
     */
    private int memoizedSerializedSize = -1;

    /**
     * Adds up, for each rule, its tag, its length prefix and its body size, then the unknown
     * fields. For example, one db rule with a 5-byte body costs 1 tag byte, 1 length byte and 5
     * body bytes, so the total is 7.
     */
    public int getSerializedSize() {
        int ___counter = ResultSets.counter;
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        for (int i = 0; i < dbBackendConfig_.size(); i++) {
            size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(1, dbBackendConfig_.get(i));
            if (___counter != 0) {
                break;
            }
        }
        for (int i = 0; i < cacheBackendConfig_.size(); i++) {
            size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(2, cacheBackendConfig_.get(i));
            if (___counter != 0) {
                break;
            }
        }
        for (int i = 0; i < httpBackendConfig_.size(); i++) {
            size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(3, httpBackendConfig_.get(i));
            if (___counter != 0) {
                break;
            }
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;

    /**
     * Leaves the choice of the object written by Java serialization to GeneratedMessage.
     */
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
        return super.writeReplace();
    }

    public static BackendCfg$BackendConfig$NodeJS parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static BackendCfg$BackendConfig$NodeJS parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BackendCfg$BackendConfig$NodeJS parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static BackendCfg$BackendConfig$NodeJS parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BackendCfg$BackendConfig$NodeJS parseFrom(java.io.InputStream input)
        throws java.io.IOException {
        return PARSER.parseFrom(input);
    }

    public static BackendCfg$BackendConfig$NodeJS parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, then parses exactly that many bytes as one message.
     */
    public static BackendCfg$BackendConfig$NodeJS parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static BackendCfg$BackendConfig$NodeJS parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static BackendCfg$BackendConfig$NodeJS parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
        return PARSER.parseFrom(input);
    }

    public static BackendCfg$BackendConfig$NodeJS parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static BackendCfg$BackendConfig$NodeJS$Builder newBuilder() {
        return BackendCfg$BackendConfig$NodeJS$Builder.create();
    }

    public BackendCfg$BackendConfig$NodeJS$Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from an empty builder and merges the prototype into it, so the prototype's rules are
     * appended to the builder's empty lists.
     */
    public static BackendCfg$BackendConfig$NodeJS$Builder newBuilder(BackendCfg$BackendConfig$NodeJS prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public BackendCfg$BackendConfig$NodeJS$Builder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Creates a builder attached to a parent builder; the second constructor argument is passed as
     * null.
     */
    @Override
    protected BackendCfg$BackendConfig$NodeJS$Builder newBuilderForType(
        BuilderParent parent) {
        return new BackendCfg$BackendConfig$NodeJS$Builder(parent, null);
    }

    /**
     * Package-level entry to the stream constructor; the marker argument only gives this
     * constructor its own signature and is never read.
     */
    BackendCfg$BackendConfig$NodeJS(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry,
        BackendCfg$1 marker)
        throws com.google.protobuf.InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    /**
     * This and the three use...FieldBuilders methods below all return the inherited
     * alwaysUseFieldBuilders flag.
     */
    static boolean useFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    /**
     * Package-level entry to the builder constructor; the marker argument is not read.
     */
    BackendCfg$BackendConfig$NodeJS(
        com.google.protobuf.GeneratedMessage.Builder builder, BackendCfg$1 marker) {
        this(builder);
    }

    /**
     * Stores the given list on the message as it is, without copying or freezing it, and returns
     * that same list.
     */
    static java.util.List setDbBackendConfigList(BackendCfg$BackendConfig$NodeJS message, java.util.List dbBackendConfig) {
        message.dbBackendConfig_ = dbBackendConfig;
        return dbBackendConfig;
    }

    static java.util.List setCacheBackendConfigList(BackendCfg$BackendConfig$NodeJS message, java.util.List cacheBackendConfig) {
        message.cacheBackendConfig_ = cacheBackendConfig;
        return cacheBackendConfig;
    }

    static java.util.List setHttpBackendConfigList(BackendCfg$BackendConfig$NodeJS message, java.util.List httpBackendConfig) {
        message.httpBackendConfig_ = httpBackendConfig;
        return httpBackendConfig;
    }

    /**
     * Returns the message's db list field directly to code in this package.
     */
    static java.util.List dbBackendConfigOf(BackendCfg$BackendConfig$NodeJS message) {
        return message.dbBackendConfig_;
    }

    static boolean useDbFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    static java.util.List cacheBackendConfigOf(BackendCfg$BackendConfig$NodeJS message) {
        return message.cacheBackendConfig_;
    }

    static boolean useCacheFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    static java.util.List httpBackendConfigOf(BackendCfg$BackendConfig$NodeJS message) {
        return message.httpBackendConfig_;
    }

    static boolean useHttpFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    static {
        // Builds the default instance without a builder, then fills its lists with empty lists so
        // that its getters never return null.
        defaultInstance = new BackendCfg$BackendConfig$NodeJS(true);
        defaultInstance.initFields();
    }

}
