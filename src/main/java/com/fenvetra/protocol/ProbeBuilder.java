/*
 * Accumulates the two fields of a TimedMessage, a nested Report kept in config and an int64 kept
 * in timeout, and builds immutable TimedMessage instances. The nested Report is owned by the plain
 * config reference until getConfigFieldBuilder runs, after which a SingleFieldBuilder owns it,
 * config is null and reads go through configBuilder. bitField0 tracks presence, bit 0x1 for config
 * and 0x2 for timeout, and buildPartial copies those bits into the message. mergeFrom from a
 * Message or a CodedInputStream ends in mergeProbe, which merges a present header and overwrites
 * the timeout.
 */
package com.fenvetra.protocol;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilder;

import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;

public final class ProbeBuilder extends GeneratedMessage.Builder<ProbeBuilder> implements TimingOrBuilder {
    /**
     * Bit 0x1: config set, merged or its builder requested; bit 0x2: timeout set. hasMeta reads
     * bit 0x2.
     */
    private int bitField0;
    /**
     * Holds the Report only while configBuilder is null; getConfigFieldBuilder nulls it after
     * handing it over.
     */
    private Report config;
    private SingleFieldBuilder<Report, RecordBuilder3, SessionOrBuilder3> configBuilder;
    private long timeout;

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors4.getTimedMessageDescriptor();
    }

    /**
     * Binds reflection accessors to TimedMessage and this builder class, resolved on first use.
     */
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors4.getTimedMessageFieldAccessorTable()
                .ensureFieldAccessorsInitialized(
                        TimedMessage.class, ProbeBuilder.class);
    }

    private ProbeBuilder() {
        config = Report.getDefaultInstance();
        maybeForceBuilderInitialization();
    }

    /**
     * Attaches the parent that getParentForChildren later passes to the nested field builder.
     */
    private ProbeBuilder(Object parent) {
        super(BuilderParents.parent(parent));
        config = Report.getDefaultInstance();
        maybeForceBuilderInitialization();
    }

    /**
     * When TimedMessage.isAlwaysUseFieldBuilders is true the nested field builder is created at
     * once.
     */
    private void maybeForceBuilderInitialization() {
        if (TimedMessage.isAlwaysUseFieldBuilders()) {
            getConfigFieldBuilder();
        }
    }

    private static ProbeBuilder create() {
        return new ProbeBuilder();
    }

    /**
     * Resets config to the default (or clears its field builder) and timeout to 0, dropping bits
     * 0x1 and 0x2.
     */
    public ProbeBuilder clear() {
        super.clear();
        if (configBuilder == null) {
            config = Report.getDefaultInstance();
            int checkFlag = AgentState.checkFlag;
            if (checkFlag != 0) {
                configBuilder.clear();
            }
        } else {
            configBuilder.clear();
        }
        bitField0 = (bitField0 & ~0x00000001);
        timeout = 0L;
        bitField0 = (bitField0 & ~0x00000002);
        return this;
    }

    /**
     * Copies by merging a partial build of the current state into a fresh parentless builder.
     */
    public ProbeBuilder clone() {
        return create().mergeProbe(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors4.getTimedMessageDescriptor();
    }

    public TimedMessage getDefaultInstanceForType() {
        return TimedMessage.getDefaultInstance();
    }

    /**
     * Adds the isInitialized check to buildPartial, throwing an uninitialized-message exception on
     * failure.
     */
    public TimedMessage build() {
        TimedMessage result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    /**
     * Presence bits carry over unchanged: bitField0 = 0x2 gives the message only the timeout bit.
     * timeout is stored whatever its bit, so an unset timeout writes the 0 left by clear or
     * clearTimeout.
     */
    public TimedMessage buildPartial() {
        TimedMessage result = new TimedMessage(this, null);
        int from_bitField0_ = bitField0;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 0x00000001) == 1) {
            to_bitField0_ = (to_bitField0_ | 0x00000001);
        }
        // Takes the field builder's build result when it exists, otherwise the plain config
        // reference.
        if (configBuilder == null) {
            TimedMessage.setHeader(result, config);
            int checkFlag = AgentState.checkFlag;
            if (checkFlag != 0) {
                Report report = configBuilder.build();
                TimedMessage.setHeader(result, report);
            }
        } else {
            Report report = configBuilder.build();
            TimedMessage.setHeader(result, report);
        }

        if ((from_bitField0_ & 0x00000002) == 2) {
            to_bitField0_ = (to_bitField0_ | 0x00000002);
        }
        TimedMessage.setTimestamp(result, timeout);
        TimedMessage.setBitField(result, to_bitField0_);
        onBuilt();
        return result;
    }

    public ProbeBuilder mergeFrom(Message other) {
        if (other instanceof TimedMessage) {
            return mergeProbe((TimedMessage) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    /**
     * A default-instance source is skipped by identity. A present header is merged into config
     * rather than replacing it, and a present timestamp overwrites timeout.
     */
    public ProbeBuilder mergeProbe(TimedMessage other) {
        if (other == TimedMessage.getDefaultInstance()) return this;

        if (other.hasHeader()) {
            mergeConfig(other.getHeader());
        }

        if (other.hasTimestamp()) {
            setTimeout(other.getTimestamp());
        }

        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    /**
     * Merges the partly parsed message from a failed parse in the finally block before rethrowing,
     * so fields read before the error are kept.
     */
    public ProbeBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite)
            throws IOException {

        TimedMessage parsedMessage = null;

        try {
            parsedMessage = TimedMessage.PARSER.parsePartialFrom(input, extensionRegistryLite);
        } catch (InvalidProtocolBufferException ex) {
            parsedMessage = (TimedMessage) ex.getUnfinishedMessage();
            throw ex;
        } finally {
            if (parsedMessage != null) {
                mergeProbe(parsedMessage);
            }
        }
        return this;
    }

    public boolean hasConfig() {
        return (bitField0 & 0x00000001) == 1;
    }

    /**
     * Returns the owner's current value: the field builder's message when present, else the plain
     * reference.
     */
    public Report getConfig() {
        if (configBuilder == null) {
            return config;
        } else {
            return configBuilder.getMessage();
        }
    }

    /**
     * Replaces config outright and sets bit 0x1; on the plain-reference path a null value throws
     * NullPointerException before any change.
     */
    public ProbeBuilder setConfig(Report value) {
        if (configBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            config = value;
            onChanged();
            int checkFlag = AgentState.checkFlag;
            if (checkFlag != 0) {
                configBuilder.setMessage(value);
            }
        } else {
            configBuilder.setMessage(value);
        }
        bitField0 |= 0x00000001;
        return this;
    }

    /**
     * builderForValue is built at once, so its later edits do not reach this builder.
     */
    public ProbeBuilder setConfig(RecordBuilder3 builderForValue) {
        if (configBuilder == null) {
            config = builderForValue.build();
            onChanged();
            int checkFlag = AgentState.checkFlag;
            if (checkFlag != 0) {
                configBuilder.setMessage(builderForValue.build());
            }
        } else {
            configBuilder.setMessage(builderForValue.build());
        }
        bitField0 |= 0x00000001;
        return this;
    }

    /**
     * Without a field builder, a real merge happens only when bit 0x1 is set and config is not the
     * shared default; otherwise value replaces config. Either way bit 0x1 ends up set.
     */
    public ProbeBuilder mergeConfig(Report value) {
        int checkFlag = AgentState.checkFlag;
        if (configBuilder == null) {
            if (((bitField0 & 0x00000001) == 0x00000001) && config != Report.getDefaultInstance()) {
                config = Report.newBuilder(config).mergeFrom(value).buildPartial();
                if (checkFlag != 0) {
                    config = value;
                }
            } else {
                config = value;
            }
            onChanged();
            if (checkFlag != 0) {
                configBuilder.mergeFrom(value);
            }
        } else {
            configBuilder.mergeFrom(value);
        }
        bitField0 |= 0x00000001;
        return this;
    }

    /**
     * Resets config to the default and drops bit 0x1, leaving timeout alone.
     */
    public ProbeBuilder clearConfig() {
        if (configBuilder == null) {
            config = Report.getDefaultInstance();
            onChanged();
            int checkFlag = AgentState.checkFlag;
            if (checkFlag != 0) {
                configBuilder.clear();
            }
        } else {
            configBuilder.clear();
        }
        bitField0 = (bitField0 & ~0x00000001);
        return this;
    }

    /**
     * Marks config present and notifies listeners before returning a mutable nested builder whose
     * edits bypass the setters.
     */
    public RecordBuilder3 getConfigBuilder() {
        bitField0 |= 0x00000001;
        onChanged();
        return getConfigFieldBuilder().getBuilder();
    }

    /**
     * Returns the field builder's message-or-builder when one exists, otherwise the stored Report,
     * without forcing a build.
     */
    public SessionOrBuilder3 getMeta() {
        if (configBuilder != null) {
            return configBuilder.getMessageOrBuilder();
        } else {
            return config;
        }
    }

    /**
     * Seeds a SingleFieldBuilder with config, the parent for children and the clean state, then
     * nulls config so only configBuilder owns the value.
     */
    private SingleFieldBuilder<Report, RecordBuilder3, SessionOrBuilder3>
    getConfigFieldBuilder() {
        if (configBuilder == null) {
            configBuilder = new SingleFieldBuilder<Report, RecordBuilder3, SessionOrBuilder3>(
                    config,
                    getParentForChildren(),
                    isClean());

            config = null;
        }
        return configBuilder;
    }

    /**
     * Reads bit 0x2, the timeout bit that setTimeout sets and clearTimeout drops.
     */
    public boolean hasMeta() {
        return (bitField0 & 0x00000002) == 2;
    }

    public long getDuration() {
        return timeout;
    }

    /**
     * Sets bit 0x2 and notifies the parent through onChanged.
     */
    public ProbeBuilder setTimeout(long value) {
        bitField0 |= 0x00000002;
        timeout = value;
        onChanged();
        return this;
    }

    public ProbeBuilder clearTimeout() {
        bitField0 = (bitField0 & ~0x00000002);
        timeout = 0L;
        onChanged();
        return this;
    }

    static ProbeBuilder newBuilderInstance() {
        return create();
    }

    /**
     * Lets package code create a child builder attached to parent by delegating to the private
     * constructor.
     */
    ProbeBuilder(Object parent, BuilderMarker builderMarker2) {
        this(parent);
    }
}
