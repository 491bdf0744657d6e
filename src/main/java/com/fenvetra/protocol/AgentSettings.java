/*
 * Holds an immutable protocol-buffer message with one nested ConfigurationRules field and four
 * boolean flags, each with its own presence bit in bitField0. A message comes either from the
 * stream constructor, which decodes one tag at a time and keeps any unrecognised fields, or from a
 * builder whose values are put in place by the package-level static setters. The static parse
 * methods all hand their input to PARSER. Serialization reads the same presence bits, so only
 * fields marked present are written, and getSerializedSize caches its total in
 * memoizedSerializedSize. The shared default instance has every bit clear and every flag false.
 */
package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class AgentSettings extends GeneratedMessage implements ClientHeaderOrBuilder {

    /**
     * Every static parseFrom and parseDelimitedFrom overload below, and getParserForType, goes
     * through this one parser object.
     */
    public static Parser<AgentSettings> PARSER = new AgentSettingsParser();
    private static final AgentSettings defaultInstance;
    /**
     * Field numbers as used on the wire; a tag is the field number shifted left three bits plus
     * the wire type, so settings arrives as tag 10 and the booleans as tags 16, 24, 32 and 40.
     */
    public static final int SETTINGS_FIELD_NUMBER = 1;
    public static final int ENABLED_FIELD_NUMBER = 2;
    public static final int STRICT_FIELD_NUMBER = 3;
    public static final int VERBOSE_FIELD_NUMBER = 4;
    public static final int TRACING_FIELD_NUMBER = 5;
    private static final long serialVersionUID = 0L;
    private final UnknownFieldSet unknownFields;
    /**
     * Presence bits: 1 settings, 2 enabled, 4 strict, 8 verbose, 16 tracing. A bit is set only
     * when the parser reads that field or setBitField0 sets it, so a flag holding false can still
     * count as present.
     */
    private int bitField0;
    private ConfigurationRules settings;
    private boolean enabled;
    private boolean strict;
    private boolean verbose;
    private boolean tracing;
    /**
     * Both caches use -1 for "not yet computed"; isInitialized stores 1 here and getSerializedSize
     * stores the byte count in the field below.
     */
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;


    /**
     * Builder path: only the unknown fields are taken here, and the field values and presence bits
     * keep their Java defaults until the static setters further down assign them.
     */
    private AgentSettings(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        unknownFields = builder.getUnknownFields();
    }

    /**
     * getDefaultInstanceForType and defaultInstance return this same object, whose has methods are
     * all false and whose getSettings gives the ConfigurationRules default.
     */
    public static AgentSettings getDefault() {
        return defaultInstance;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors4.getAgentSettingsDescriptor();
    }

    public static AgentSettings parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AgentSettings parseFrom(ByteString data, ExtensionRegistryLite eRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, eRegistry);
    }

    public static AgentSettings parseFrom(byte data[]) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AgentSettings parseFrom(byte data[], ExtensionRegistryLite eRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, eRegistry);
    }

    public static AgentSettings parseFrom(InputStream progressListener) throws IOException {
        return PARSER.parseFrom(progressListener);
    }

    public static AgentSettings parseFrom(InputStream progressListener, ExtensionRegistryLite eRegistry) throws IOException {
        return PARSER.parseFrom(progressListener, eRegistry);
    }

    public static AgentSettings parseDelimitedFrom(InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static AgentSettings parseDelimitedFrom(InputStream progressListener, ExtensionRegistryLite eRegistry) throws IOException {
        return PARSER.parseDelimitedFrom(progressListener, eRegistry);
    }

    public static AgentSettings parseFrom(CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static AgentSettings parseFrom(CodedInputStream input, ExtensionRegistryLite eRegistry) throws IOException {
        return PARSER.parseFrom(input, eRegistry);
    }

    public static SettingsBuilder newBuilder() {
        return SettingsBuilder.newInstance();
    }

    public SettingsBuilder newBuilderForType() {
        return newBuilder();
    }

    public static SettingsBuilder newBuilder(AgentSettings copy) {
        // Starts from an empty builder and merges copy into it; toBuilder relies on this to get an
        // editable copy of the current message.
        return newBuilder().mergeSettings(copy);
    }

    public SettingsBuilder toBuilder() {
        return newBuilder(this);
    }

    protected SettingsBuilder newBuilderForType(GeneratedMessage.BuilderParent builderParent) {
        return new SettingsBuilder(builderParent, null);
    }

    public AgentSettings getDefaultInstanceForType() {
        return defaultInstance;
    }

    public AgentSettings defaultInstance() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    /**
     * Decodes until readTag gives 0 or parseUnknownField returns false. Each known field is read
     * and its presence bit set. A boolean seen twice keeps the later value, while a second
     * settings record is merged into the first.
     */
    private AgentSettings(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        super();
        // Read once per parse. When it is 0, every case ends with continue, which gives the usual
        // pattern of handling one tag per pass of the loop.
        int flag = AgentState.controlFlag;
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        initFields();
        // Gathers every tag not handled below, so those fields survive in getUnknownFields and are
        // written back out by writeTo.
        UnknownFieldSet.Builder localBuilder = UnknownFieldSet.newBuilder();
        try {
            int i = 0;
            // With the control flag set, the cases fall through and the loop runs only once.
            do {
                // i becomes 1 once parsing should stop; this return still passes through the
                // finally block, so unknownFields is assigned on every way out.
                if (i != 0) {
                    return;
                }
                int j = input.readTag();
                switch (j) {
                    // readTag returns 0 when the input is exhausted, which ends the message.
                    case 0:
                        i = 1;
                        if (flag == 0) {
                            continue;
                        }
                    default:
                        // An unrecognised tag is stored in localBuilder and the loop goes on; a
                        // false result stops parsing just as end of input does.
                        if (parseUnknownField(input, localBuilder, extensionRegistry, j)) {
                            continue;
                        }
                        i = 1;
                        if (flag == 0) {
                            continue;
                        }
                    // Tag 10 is field 1, length-delimited. If settings was already present, the
                    // earlier value becomes a builder, the new value is merged into it and the
                    // merged result replaces settings, so a later record overrides only the fields
                    // it sets.
                    case 10: {
                        PayloadBuilder settingsBuilder = null;
                        if ((bitField0 & 0x1) == 1) {
                            settingsBuilder = settings.toBuilder();
                        }
                        settings = (ConfigurationRules) input.readMessage(ConfigurationRules.PARSER, extensionRegistry);
                        if (settingsBuilder != null) {
                            settingsBuilder.mergeFromValue(settings);
                            settings = settingsBuilder.buildPartial();
                        }
                        bitField0 |= 1;
                        if (flag == 0) {
                            continue;
                        }
                    }
                    // Tags 16, 24, 32 and 40 are fields 2 to 5 as varints. The presence bit is set
                    // before readBool, so it stays set in the partial message if that read throws.
                    case 16:
                        bitField0 |= 2;
                        enabled = input.readBool();
                        if (flag == 0) {
                            continue;
                        }
                    case 24:
                        bitField0 |= 4;
                        strict = input.readBool();
                        if (flag == 0) {
                            continue;
                        }
                    case 32:
                        bitField0 |= 8;
                        verbose = input.readBool();
                        if (flag == 0) {
                            continue;
                        }
                    case 40:
                        bitField0 |= 16;
                        tracing = input.readBool();
                }
            }
            while (flag == 0);
        } catch (InvalidProtocolBufferException e) {
            // Attaches this partly decoded message to the exception before rethrowing it.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other I/O failure is wrapped so callers only see InvalidProtocolBufferException,
            // which also carries the partial message.
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs after success, the early return and failure alike, so the final unknownFields
            // is always assigned before the constructor ends.
            unknownFields = localBuilder.build();
            makeExtensionsImmutable();
        }
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors4.getAgentSettingsFieldAccessorTable().ensureFieldAccessorsInitialized(AgentSettings.class, SettingsBuilder.class);
    }

    public Parser<AgentSettings> getParserForType() {
        return PARSER;
    }

    /**
     * Tests bit 1; when this is false, getSettings still returns the ConfigurationRules default
     * set by initFields, never null on the parse path.
     */
    public boolean hasSettings() {
        return (bitField0 & 0x1) == 1;
    }

    public ConfigurationRules getSettings() {
        return settings;
    }

    /**
     * Returns the same object as getSettings, typed as the read-only interface.
     */
    public TransactionDefinitionOrBuilder getSettingsOrBuilder() {
        return settings;
    }

    public boolean hasEnabled() {
        return (bitField0 & 0x2) == 2;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public boolean hasStrict() {
        return (bitField0 & 0x4) == 4;
    }

    public boolean getStrict() {
        return strict;
    }

    public boolean hasVerbose() {
        return (bitField0 & 0x8) == 8;
    }

    public boolean getVerbose() {
        return verbose;
    }

    public boolean hasTracing() {
        // 0x10 equals 16, so this is true only when the tracing bit is set.
        return (bitField0 & 0x10) == 16;
    }

    public boolean getTracing() {
        return tracing;
    }

    /**
     * Sets the values the getters return for absent fields; the presence bits are left as they
     * are.
     */
    private void initFields() {
        settings = ConfigurationRules.getDefaultInstance();
        enabled = false;
        strict = false;
        verbose = false;
        tracing = false;
    }

    /**
     * No field is checked, so the first call caches 1 and every call returns true.
     */
    public final boolean isInitialized() {
        byte b2 = memoizedIsInitialized;
        if (b2 != -1) {
            return b2 == 1;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Called first so the size cache is filled before any bytes are written. Fields then
        // follow in field-number order, each only if its bit is set, and the unknown fields come
        // last.
        getSerializedSize();
        if ((bitField0 & 0x1) == 1) {
            output.writeMessage(1, settings);
        }
        if ((bitField0 & 0x2) == 2) {
            output.writeBool(2, enabled);
        }
        if ((bitField0 & 0x4) == 4) {
            output.writeBool(3, strict);
        }
        if ((bitField0 & 0x8) == 8) {
            output.writeBool(4, verbose);
        }
        if ((bitField0 & 0x10) == 16) {
            output.writeBool(5, tracing);
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * Example: with only enabled and strict present, each boolean costs one tag byte plus one
     * value byte, giving 4, plus the size of the unknown fields. After the first call the cached
     * total is returned as is.
     */
    public int getSerializedSize() {
        int i = memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        i = 0;
        if ((bitField0 & 0x1) == 1) {
            i += CodedOutputStream.computeMessageSize(1, settings);
        }
        if ((bitField0 & 0x2) == 2) {
            i += CodedOutputStream.computeBoolSize(2, enabled);
        }
        if ((bitField0 & 0x4) == 4) {
            i += CodedOutputStream.computeBoolSize(3, strict);
        }
        if ((bitField0 & 0x8) == 8) {
            i += CodedOutputStream.computeBoolSize(4, verbose);
        }
        if ((bitField0 & 0x10) == 16) {
            i += CodedOutputStream.computeBoolSize(5, tracing);
        }
        i += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = i;
        return i;
    }

    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Package-level access to the private stream constructor; the marker argument only picks this
     * overload.
     */
    AgentSettings(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    static boolean usesFieldBuilders() {
        // Exposes GeneratedMessage's inherited alwaysUseFieldBuilders flag at package level.
        return alwaysUseFieldBuilders;
    }

    AgentSettings(GeneratedMessage.Builder builder, BuilderMarker marker) {
        this(builder);
    }

    /**
     * These setters write straight into a message's fields. They touch neither the presence bits,
     * which setBitField0 sets, nor the size cache, so both kinds of call must come before the
     * first getSerializedSize on that message.
     */
    static ConfigurationRules setSettings(AgentSettings message, ConfigurationRules value) {
        message.settings = value;
        return value;
    }

    static boolean setEnabled(AgentSettings message, boolean value) {
        message.enabled = value;
        return value;
    }

    static boolean setStrict(AgentSettings message, boolean value) {
        message.strict = value;
        return value;
    }

    static boolean setVerbose(AgentSettings message, boolean value) {
        message.verbose = value;
        return value;
    }

    static boolean setTracing(AgentSettings message, boolean value) {
        message.tracing = value;
        return value;
    }

    /**
     * Replaces all presence bits at once, using the same bit layout as bitField0.
     */
    static int setBitField0(AgentSettings message, int value) {
        message.bitField0 = value;
        return value;
    }

    static
    {
        // Built through the no-init constructor and then given default values; bitField0 is never
        // set, so every has method on it returns false.
        defaultInstance = new AgentSettings(true);
        defaultInstance.initFields();
    }


    /**
     * Called only from the static block; the boolean argument only selects this overload, and the
     * unknown fields start empty.
     */
    private AgentSettings(boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        unknownFields = UnknownFieldSet.getDefaultInstance();
    }

}
