package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilder;
import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;

public final class ConfigBuilder3
extends GeneratedMessage.Builder<ConfigBuilder3>
implements ItemOrBuilder {
    private int bitField0;
    private ServerInfo settings = ServerInfo.getDefaultInstance();
    private SingleFieldBuilder<ServerInfo, RecordMessageBuilder, CounterOrBuilder> settingsBuilder;
    private Object name = "";
    private Object description = "";
    private boolean enabled;
    private int priority;
    private EnvelopeDetailsMessage limits = EnvelopeDetailsMessage.getDefaultInstance();
    private SingleFieldBuilder<EnvelopeDetailsMessage, SettingsBuilder6, PropertyOrBuilder> limitsBuilder;

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors2.getTransactionInfoDescriptor();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors2.getTransactionInfoAccessorTable().ensureFieldAccessorsInitialized(TransactionInfo.class, ConfigBuilder3.class);
    }

    private ConfigBuilder3() {
        this.maybeForceBuilders();
    }

    private ConfigBuilder3(Object builderParent) {
        super(BuilderParents.parent(builderParent));
        this.maybeForceBuilders();
    }

    private void maybeForceBuilders() {
        if (TransactionInfo.alwaysUseFieldBuilders()) {
            this.ensureSettingsBuilder();
            this.ensureLimitsBuilder();
        }
    }

    private static ConfigBuilder3 create() {
        return new ConfigBuilder3();
    }

    @Override
    public ConfigBuilder3 clear() {
        block5 : {
            super.clear();
            if (this.settingsBuilder == null) {
                this.settings = ServerInfo.getDefaultInstance();
                if (AgentState.controlFlag == 0) break block5;
            }
            this.settingsBuilder.clear();
        }
        this.bitField0 = this.bitField0 & -2;
        this.name = "";
        this.bitField0 = this.bitField0 & -3;
        this.description = "";
        this.bitField0 = this.bitField0 & -5;
        this.enabled = false;
        this.bitField0 = this.bitField0 & -9;
        this.priority = 0;
        this.bitField0 = this.bitField0 & -17;
        block6 : {
            if (this.limitsBuilder == null) {
                this.limits = EnvelopeDetailsMessage.getDefaultInstance();
                if (AgentState.controlFlag == 0) break block6;
            }
            this.limitsBuilder.clear();
        }
        this.bitField0 = this.bitField0 & -33;
        return this;
    }

    @Override
    public ConfigBuilder3 clone() {
        return ConfigBuilder3.create().mergeSettingsMessage(this.buildPartial());
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors2.getTransactionInfoDescriptor();
    }

    @Override
    public TransactionInfo getDefaultInstanceForType() {
        return TransactionInfo.getDefaultInstance();
    }

    @Override
    public TransactionInfo build() {
        TransactionInfo transactionInfo = this.buildPartial();
        if (!transactionInfo.isInitialized()) {
            throw ConfigBuilder3.newUninitializedMessageException(transactionInfo);
        }
        return transactionInfo;
    }

    @Override
    public TransactionInfo buildPartial() {
        boolean controlFlagSet = AgentState.controlFlag != 0;
        TransactionInfo transactionInfo = new TransactionInfo(this, null);
        int fromBitField0 = this.bitField0;
        int toBitField0 = 0;
        if ((fromBitField0 & 1) == 1) {
            toBitField0 |= 1;
        }
        if (this.settingsBuilder == null) {
            TransactionInfo.setFile(transactionInfo, this.settings);
            if (controlFlagSet) {
                TransactionInfo.setFile(transactionInfo, this.settingsBuilder.build());
            }
        } else {
            TransactionInfo.setFile(transactionInfo, this.settingsBuilder.build());
        }
        if ((fromBitField0 & 2) == 2) {
            toBitField0 |= 2;
        }
        TransactionInfo.setName(transactionInfo, this.name);
        if ((fromBitField0 & 4) == 4) {
            toBitField0 |= 4;
        }
        TransactionInfo.setLabel(transactionInfo, this.description);
        if ((fromBitField0 & 8) == 8) {
            toBitField0 |= 8;
        }
        TransactionInfo.setEnabled(transactionInfo, this.enabled);
        if ((fromBitField0 & 16) == 16) {
            toBitField0 |= 16;
        }
        TransactionInfo.setCount(transactionInfo, this.priority);
        if ((fromBitField0 & 32) == 32) {
            toBitField0 |= 32;
        }
        if (this.limitsBuilder == null) {
            TransactionInfo.setConfig(transactionInfo, this.limits);
            if (controlFlagSet) {
                TransactionInfo.setConfig(transactionInfo, (EnvelopeDetailsMessage)this.limitsBuilder.build());
            }
        } else {
            TransactionInfo.setConfig(transactionInfo, (EnvelopeDetailsMessage)this.limitsBuilder.build());
        }
        TransactionInfo.setBitField(transactionInfo, toBitField0);
        this.onBuilt();
        return transactionInfo;
    }

    @Override
    public ConfigBuilder3 mergeFrom(Message message) {
        if (message instanceof TransactionInfo) {
            return this.mergeSettingsMessage((TransactionInfo)message);
        }
        super.mergeFrom(message);
        return this;
    }

    public ConfigBuilder3 mergeSettingsMessage(TransactionInfo transactionInfo) {
        if (transactionInfo == TransactionInfo.getDefaultInstance()) {
            return this;
        }
        if (transactionInfo.hasFile()) {
            this.mergeSettings(transactionInfo.getFile());
        }
        if (transactionInfo.hasName()) {
            this.bitField0 = this.bitField0 | 2;
            this.name = TransactionInfo.getNameRaw(transactionInfo);
            this.onChanged();
        }
        if (transactionInfo.hasLabel()) {
            this.bitField0 = this.bitField0 | 4;
            this.description = TransactionInfo.getLabelRaw(transactionInfo);
            this.onChanged();
        }
        if (transactionInfo.hasEnabled()) {
            this.setEnabled(transactionInfo.getEnabled());
        }
        if (transactionInfo.hasCount()) {
            this.setPriority(transactionInfo.getCount());
        }
        if (transactionInfo.hasConfig()) {
            this.mergeLimits(transactionInfo.getConfig());
        }
        this.mergeUnknownFields(transactionInfo.getUnknownFields());
        return this;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public ConfigBuilder3 mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        TransactionInfo transactionInfo = null;
        try {
            transactionInfo = (TransactionInfo)TransactionInfo.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
        }
        catch (InvalidProtocolBufferException e) {
            transactionInfo = (TransactionInfo)e.getUnfinishedMessage();
            throw e;
        }
        finally {
            if (transactionInfo != null) {
                this.mergeSettingsMessage(transactionInfo);
            }
        }
        return this;
    }

    public boolean hasSettings() {
        return (this.bitField0 & 1) == 1;
    }

    public ServerInfo getSettings() {
        if (this.settingsBuilder == null) {
            return this.settings;
        }
        return this.settingsBuilder.getMessage();
    }

    public ConfigBuilder3 setSettings(ServerInfo serverInfo) {
        if (this.settingsBuilder == null) {
            if (serverInfo == null) {
                throw new NullPointerException();
            }
            this.settings = serverInfo;
            this.onChanged();
            if (AgentState.controlFlag != 0) {
                this.settingsBuilder.setMessage(serverInfo);
            }
        } else {
            this.settingsBuilder.setMessage(serverInfo);
        }
        this.bitField0 = this.bitField0 | 1;
        return this;
    }

    public ConfigBuilder3 setSettingsBuilder(RecordMessageBuilder recordMessageBuilder) {
        if (this.settingsBuilder == null) {
            this.settings = recordMessageBuilder.build();
            this.onChanged();
            if (AgentState.controlFlag != 0) {
                this.settingsBuilder.setMessage(recordMessageBuilder.build());
            }
        } else {
            this.settingsBuilder.setMessage(recordMessageBuilder.build());
        }
        this.bitField0 = this.bitField0 | 1;
        return this;
    }

    public ConfigBuilder3 mergeSettings(ServerInfo serverInfo) {
        boolean controlFlagSet = AgentState.controlFlag != 0;
        if (this.settingsBuilder == null) {
            if ((this.bitField0 & 1) == 1 && this.settings != ServerInfo.getDefaultInstance()) {
                this.settings = ServerInfo.newBuilder(this.settings).mergeFromCounter(serverInfo).buildPartial();
                if (controlFlagSet) {
                    this.settings = serverInfo;
                }
            } else {
                this.settings = serverInfo;
            }
            this.onChanged();
            if (controlFlagSet) {
                this.settingsBuilder.mergeFrom(serverInfo);
            }
        } else {
            this.settingsBuilder.mergeFrom(serverInfo);
        }
        this.bitField0 = this.bitField0 | 1;
        return this;
    }

    public ConfigBuilder3 clearSettings() {
        if (this.settingsBuilder == null) {
            this.settings = ServerInfo.getDefaultInstance();
            this.onChanged();
            if (AgentState.controlFlag != 0) {
                this.settingsBuilder.clear();
            }
        } else {
            this.settingsBuilder.clear();
        }
        this.bitField0 = this.bitField0 & -2;
        return this;
    }

    public RecordMessageBuilder getSettingsBuilder() {
        this.bitField0 = this.bitField0 | 1;
        this.onChanged();
        return this.ensureSettingsBuilder().getBuilder();
    }

    public CounterOrBuilder getSettingsOrBuilder() {
        if (this.settingsBuilder != null) {
            return (CounterOrBuilder)this.settingsBuilder.getMessageOrBuilder();
        }
        return this.settings;
    }

    private SingleFieldBuilder<ServerInfo, RecordMessageBuilder, CounterOrBuilder> ensureSettingsBuilder() {
        if (this.settingsBuilder == null) {
            this.settingsBuilder = new SingleFieldBuilder<ServerInfo, RecordMessageBuilder, CounterOrBuilder>(this.getSettings(), this.getParentForChildren(), this.isClean());
            this.settings = null;
        }
        return this.settingsBuilder;
    }

    public boolean hasName() {
        return (this.bitField0 & 2) == 2;
    }

    public String getName() {
        Object object = this.name;
        if (!(object instanceof String)) {
            ByteString byteString = (ByteString)object;
            String value = byteString.toStringUtf8();
            this.name = value;
            return value;
        }
        return (String)object;
    }

    public ByteString getNameBytes() {
        Object object = this.name;
        if (object instanceof String) {
            ByteString byteString = ByteString.copyFromUtf8((String)object);
            this.name = byteString;
            return byteString;
        }
        return (ByteString)object;
    }

    public ConfigBuilder3 setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0 = this.bitField0 | 2;
        this.name = value;
        this.onChanged();
        return this;
    }

    public ConfigBuilder3 clearName() {
        this.bitField0 = this.bitField0 & -3;
        this.name = TransactionInfo.getDefaultInstance().getName();
        this.onChanged();
        return this;
    }

    public ConfigBuilder3 setNameBytes(ByteString byteString) {
        if (byteString == null) {
            throw new NullPointerException();
        }
        this.bitField0 = this.bitField0 | 2;
        this.name = byteString;
        this.onChanged();
        return this;
    }

    public boolean hasDescription() {
        return (this.bitField0 & 4) == 4;
    }

    public String getDescription() {
        Object object = this.description;
        if (!(object instanceof String)) {
            ByteString byteString = (ByteString)object;
            String value = byteString.toStringUtf8();
            this.description = value;
            return value;
        }
        return (String)object;
    }

    public ByteString getDescriptionBytes() {
        Object object = this.description;
        if (object instanceof String) {
            ByteString byteString = ByteString.copyFromUtf8((String)object);
            this.description = byteString;
            return byteString;
        }
        return (ByteString)object;
    }

    public ConfigBuilder3 setDescription(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0 = this.bitField0 | 4;
        this.description = value;
        this.onChanged();
        return this;
    }

    public ConfigBuilder3 clearDescription() {
        this.bitField0 = this.bitField0 & -5;
        this.description = TransactionInfo.getDefaultInstance().getLabel();
        this.onChanged();
        return this;
    }

    public ConfigBuilder3 setDescriptionBytes(ByteString byteString) {
        if (byteString == null) {
            throw new NullPointerException();
        }
        this.bitField0 = this.bitField0 | 4;
        this.description = byteString;
        this.onChanged();
        return this;
    }

    public boolean hasEnabled() {
        return (this.bitField0 & 8) == 8;
    }

    public boolean getEnabled() {
        return this.enabled;
    }

    public ConfigBuilder3 setEnabled(boolean value) {
        this.bitField0 = this.bitField0 | 8;
        this.enabled = value;
        this.onChanged();
        return this;
    }

    public ConfigBuilder3 clearEnabled() {
        this.bitField0 = this.bitField0 & -9;
        this.enabled = false;
        this.onChanged();
        return this;
    }

    public boolean hasPriority() {
        return (this.bitField0 & 16) == 16;
    }

    public int getPriority() {
        return this.priority;
    }

    public ConfigBuilder3 setPriority(int value) {
        this.bitField0 = this.bitField0 | 16;
        this.priority = value;
        this.onChanged();
        return this;
    }

    public ConfigBuilder3 clearPriority() {
        this.bitField0 = this.bitField0 & -17;
        this.priority = 0;
        this.onChanged();
        return this;
    }

    public boolean hasLimits() {
        return (this.bitField0 & 32) == 32;
    }

    public EnvelopeDetailsMessage getLimits() {
        if (this.limitsBuilder == null) {
            return this.limits;
        }
        return this.limitsBuilder.getMessage();
    }

    public ConfigBuilder3 setLimits(EnvelopeDetailsMessage envelopeDetailsMessage) {
        if (this.limitsBuilder == null) {
            if (envelopeDetailsMessage == null) {
                throw new NullPointerException();
            }
            this.limits = envelopeDetailsMessage;
            this.onChanged();
            if (AgentState.controlFlag != 0) {
                this.limitsBuilder.setMessage(envelopeDetailsMessage);
            }
        } else {
            this.limitsBuilder.setMessage(envelopeDetailsMessage);
        }
        this.bitField0 = this.bitField0 | 32;
        return this;
    }

    public ConfigBuilder3 setLimitsBuilder(SettingsBuilder6 settingsBuilder6) {
        if (this.limitsBuilder == null) {
            this.limits = settingsBuilder6.build();
            this.onChanged();
            if (AgentState.controlFlag != 0) {
                this.limitsBuilder.setMessage(settingsBuilder6.build());
            }
        } else {
            this.limitsBuilder.setMessage(settingsBuilder6.build());
        }
        this.bitField0 = this.bitField0 | 32;
        return this;
    }

    public ConfigBuilder3 mergeLimits(EnvelopeDetailsMessage envelopeDetailsMessage) {
        boolean controlFlagSet = AgentState.controlFlag != 0;
        if (this.limitsBuilder == null) {
            if ((this.bitField0 & 32) == 32 && this.limits != EnvelopeDetailsMessage.getDefaultInstance()) {
                this.limits = EnvelopeDetailsMessage.newBuilder(this.limits).mergeSettings(envelopeDetailsMessage).buildPartial();
                if (controlFlagSet) {
                    this.limits = envelopeDetailsMessage;
                }
            } else {
                this.limits = envelopeDetailsMessage;
            }
            this.onChanged();
            if (controlFlagSet) {
                this.limitsBuilder.mergeFrom(envelopeDetailsMessage);
            }
        } else {
            this.limitsBuilder.mergeFrom(envelopeDetailsMessage);
        }
        this.bitField0 = this.bitField0 | 32;
        return this;
    }

    public ConfigBuilder3 clearLimits() {
        if (this.limitsBuilder == null) {
            this.limits = EnvelopeDetailsMessage.getDefaultInstance();
            this.onChanged();
            if (AgentState.controlFlag != 0) {
                this.limitsBuilder.clear();
            }
        } else {
            this.limitsBuilder.clear();
        }
        this.bitField0 = this.bitField0 & -33;
        return this;
    }

    public SettingsBuilder6 getLimitsBuilder() {
        this.bitField0 = this.bitField0 | 32;
        this.onChanged();
        return this.ensureLimitsBuilder().getBuilder();
    }

    public PropertyOrBuilder getLimitsOrBuilder() {
        if (this.limitsBuilder != null) {
            return (PropertyOrBuilder)this.limitsBuilder.getMessageOrBuilder();
        }
        return this.limits;
    }

    private SingleFieldBuilder<EnvelopeDetailsMessage, SettingsBuilder6, PropertyOrBuilder> ensureLimitsBuilder() {
        if (this.limitsBuilder == null) {
            this.limitsBuilder = new SingleFieldBuilder<EnvelopeDetailsMessage, SettingsBuilder6, PropertyOrBuilder>(this.getLimits(), this.getParentForChildren(), this.isClean());
            this.limits = null;
        }
        return this.limitsBuilder;
    }

    static ConfigBuilder3 newBuilder() {
        return ConfigBuilder3.create();
    }

    ConfigBuilder3(Object builderParent, BuilderMarker accessTag) {
        this(builderParent);
    }
}
