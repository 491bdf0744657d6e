/*
 * Builds RecordEnvelope messages from four nested messages (ServerInfo, ValueMessage, SessionInfo,
 * EnvelopeDetailsMessage), a name kept as String or ByteString, and a boolean. Each nested field
 * starts as a plain message value and moves into a SingleFieldBuilder the first time its builder
 * is requested, so every getter, setter, merger and clearer first checks which form is live.
 * bitField records which of the six fields were set explicitly, and buildPartial copies those bits
 * and all field values into a new RecordEnvelope. mergeProfile, and mergeFrom through it, folds
 * another envelope or parsed bytes in field by field, and edits call onChanged so a parent builder
 * is notified.
 */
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

public final class ProfileBuilder3 extends GeneratedMessage.Builder<ProfileBuilder3>
        implements SettingsOrBuilder
{
    /**
     * Presence bits in field order: 0x1 endpoint, 0x2 name, 0x4 route, 0x8 filter, 0x10 limit,
     * 0x20 active. The clearing masks are their complements: -2 is ~0x1, -3 is ~0x2, -5 is ~0x4,
     * -9 is ~0x8, -17 is ~0x10 and -33 is ~0x20.
     */
    private int bitField;
    /**
     * Holds the value only while endpointBuilder is null; getEndpointFieldBuilder hands it to the
     * builder and sets this to null, and the same holds for route, filter and limit.
     */
    private ServerInfo endpoint = ServerInfo.getDefaultInstance();
    private SingleFieldBuilder<ServerInfo, RecordMessageBuilder, CounterOrBuilder> endpointBuilder;
    /**
     * Either a String or a ByteString; getName and getNameBytes convert on demand and store the
     * converted form back here, so the type flips with use.
     */
    private Object name = "";

    private ValueMessage route = ValueMessage.getDefaultInstance();
    private SingleFieldBuilder<ValueMessage, NodeInfoBuilder, NodeInfoOrBuilder> routeBuilder;
    private SessionInfo filter = SessionInfo.getDefaultInstance();
    private SingleFieldBuilder<SessionInfo, TelemetryBatchBuilder, ExtendedConfigOrBuilder> filterBuilder;
    private EnvelopeDetailsMessage limit = EnvelopeDetailsMessage.getDefaultInstance();
    private SingleFieldBuilder<EnvelopeDetailsMessage, SettingsBuilder6, PropertyOrBuilder> limitBuilder;
    private boolean active;

    public static final Descriptors.Descriptor getDescriptor()
    {
        return ProtoDescriptors4.getRecordEnvelopeDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
    {
        return ProtoDescriptors4.getRecordEnvelopeAccessorTable().ensureFieldAccessorsInitialized(RecordEnvelope.class, ProfileBuilder3.class);
    }

    private ProfileBuilder3()
    {
        maybeForceBuilderInitialization();
    }

    /**
     * The parent is wrapped by BuilderParents.parent so that nested builders created later can
     * report changes upward.
     */
    ProfileBuilder3(Object parent)
    {
        super(BuilderParents.parent(parent));
        maybeForceBuilderInitialization();
    }

    /**
     * When RecordEnvelope.useFieldBuilders() is true, all four message fields are moved into
     * builder form at construction, so later accessors take the builder branch from the start.
     */
    private void maybeForceBuilderInitialization() {
        if (RecordEnvelope.useFieldBuilders()) {
            getEndpointFieldBuilder();
            getRouteFieldBuilder();
            getFilterFieldBuilder();
            getLimitFieldBuilder();
        }
    }

    static ProfileBuilder3 create() {
        return new ProfileBuilder3();
    }

    /**
     * Resets all six fields to their defaults and clears every presence bit; a field already in
     * builder form is cleared in place, so nested builders already handed out stay attached to
     * this one.
     */
    public ProfileBuilder3 clear()
    {
        int flag = AgentState.flag;

        super.clear();
        if (this.endpointBuilder == null)
        {
            this.endpoint = ServerInfo.getDefaultInstance();
            if (flag != 0)
                this.endpointBuilder.clear();
        }
        else
        {
            this.endpointBuilder.clear();
        }
        this.bitField &= -2;
        this.name = "";
        this.bitField &= -3;
        if (this.routeBuilder == null)
        {

            this.route = ValueMessage.getDefaultInstance();

            if (flag != 0) this.routeBuilder.clear();

        }
        else
        {
            this.routeBuilder.clear();
        }
        this.bitField &= -5;
        if (this.filterBuilder == null)
        {
            this.filter = SessionInfo.getDefaultInstance();

            if (flag != 0) this.filterBuilder.clear();

        }
        else
        {
            this.filterBuilder.clear();
        }
        this.bitField &= -9;
        if (this.limitBuilder == null)
        {
            this.limit = EnvelopeDetailsMessage.getDefaultInstance();

            if (flag != 0) this.limitBuilder.clear();
        }

        else
        {
            this.limitBuilder.clear();
        }
        this.bitField &= -17;
        this.active = false;
        this.bitField &= -33;
        return this;
    }

    public ProfileBuilder3 clone()
    {
        // Copies by building a partial snapshot and merging it into a fresh builder, so the copy
        // shares no nested builder with this one.
        return ((ProfileBuilder3)create().mergeProfile(buildPartial()));
    }

    public Descriptors.Descriptor getDescriptorForType()
    {
        return ProtoDescriptors4.getRecordEnvelopeDescriptor();
    }

    public RecordEnvelope getDefaultInstanceForType()
    {
        return RecordEnvelope.obtainDefaultInstance();
    }

    /**
     * Same as buildPartial, but throws an uninitialized-message exception when the built envelope
     * reports itself not initialized.
     */
    public RecordEnvelope build()
    {
        RecordEnvelope result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    /**
     * Each presence bit is copied one to one, e.g. bitField 0x25 (endpoint, route, active set)
     * gives to_bitField 0x25. Every field value is copied whether or not its bit is set, so unset
     * fields carry their defaults; fields in builder form are built from their SingleFieldBuilder.
     */
    public RecordEnvelope buildPartial() {
        int flag = AgentState.flag;
        RecordEnvelope result = new RecordEnvelope((GeneratedMessage.Builder)this, null);
        int from_bitField = this.bitField;
        int to_bitField = 0;
        if ((from_bitField & 0x1) == 1) {
            to_bitField |= 1;
        }
        if (this.endpointBuilder == null)
        {
            RecordEnvelope.setHeader(result, this.endpoint);

            if (flag != 0) RecordEnvelope.setHeader(result, (ServerInfo)this.endpointBuilder.build());

        }
        else
        {
            RecordEnvelope.setHeader(result, (ServerInfo)this.endpointBuilder.build());
        }
        if ((from_bitField & 0x2) == 2) {
            to_bitField |= 2;
        }
        // The name goes over in whichever form it currently has, String or ByteString, with no
        // conversion.
        RecordEnvelope.setLabel(result, this.name);
        if ((from_bitField & 0x4) == 4) {
            to_bitField |= 4;
        }
        if (this.routeBuilder == null)
        {
            RecordEnvelope.setPayload(result, this.route);

            if (flag != 0) RecordEnvelope.setPayload(result, (ValueMessage)this.routeBuilder.build());

        }
        else
        {
            RecordEnvelope.setPayload(result, (ValueMessage)this.routeBuilder.build());
        }
        if ((from_bitField & 0x8) == 8) {
            to_bitField |= 8;
        }
        if (this.filterBuilder == null)
        {
            RecordEnvelope.setMeta(result, this.filter);

            if (flag != 0) RecordEnvelope.setMeta(result, (SessionInfo)this.filterBuilder.build());

        }
        else
        {
            RecordEnvelope.setMeta(result, (SessionInfo)this.filterBuilder.build());
        }
        if ((from_bitField & 0x10) == 16) {
            to_bitField |= 16;
        }
        if (this.limitBuilder == null)
        {
            RecordEnvelope.setExtra(result, this.limit);

            if (flag != 0) RecordEnvelope.setExtra(result, (EnvelopeDetailsMessage)this.limitBuilder.build());

        }
        else
        {
            RecordEnvelope.setExtra(result, (EnvelopeDetailsMessage)this.limitBuilder.build());
        }
        if ((from_bitField & 0x20) == 32) {
            to_bitField |= 32;
        }
        RecordEnvelope.setFlagged(result, this.active);
        RecordEnvelope.setBitField(result, to_bitField);
        // onBuilt runs after the message is fully populated, so builder bookkeeping reflects the
        // finished message.
        onBuilt();
        return result;
    }
    /**
     * An envelope takes the typed field-by-field merge; any other message type goes through the
     * superclass's generic descriptor-based merge.
     */
    public ProfileBuilder3 mergeFrom(Message other) {
        if ((other instanceof RecordEnvelope)) {
            return mergeProfile((RecordEnvelope)other);
        }
        super.mergeFrom(other);
        return this;
    }

    /**
     * Merging the default instance returns at once, by identity. Otherwise each field present in
     * other is taken over: nested messages are merged through the merge methods, while name and
     * active overwrite. Note the pairing: hasConfig guards the name, hasTimeout the route,
     * hasLimit the filter, hasSort the limit, and hasMode the active flag.
     */
    public ProfileBuilder3 mergeProfile(RecordEnvelope other)
    {
        if (other == RecordEnvelope.obtainDefaultInstance()) return this;
        if (other.hasHeader())
            mergeEndpoint(other.getHeader());

        if (other.hasConfig())
        {
            this.bitField |= 2;
            // The raw label object is copied, String or ByteString, so no UTF-8 conversion happens
            // during the merge.
            this.name = RecordEnvelope.getLabelRaw(other);
            onChanged();
        }
        if (other.hasTimeout())
            mergeRoute(other.getTimeout());

        if (other.hasLimit())
            mergeFilter(other.getFilter());

        if (other.hasSort())
            mergeLimit(other.getScope());

        if (other.hasMode())
            setActive(other.hasEnabled());

        // Unknown fields of other are appended after the known fields are handled.
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    /**
     * Reports true unconditionally; this builder checks no required fields itself.
     */
    public final boolean isInitialized()
    {
        return true;
    }

    /**
     * On a parse error the partially read envelope carried by the exception is still merged in the
     * finally block before the exception propagates, so fields read before the error are kept.
     */
    public ProfileBuilder3 mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException
    {
        RecordEnvelope parsedMessage = null;
        try {
            parsedMessage = (RecordEnvelope)RecordEnvelope.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (RecordEnvelope)e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null)
                mergeProfile(parsedMessage);

        }
        return this;
    }

    public boolean hasHeader()
    {
        int n0 = this.bitField;

        return (n0 & 0x1) == 1;
    }

    /**
     * Returns the plain value, or the builder's current message once the field is in builder form.
     */
    public ServerInfo getHeader()
    {
        if (this.endpointBuilder == null)
        {
            return this.endpoint;
        }
        return (ServerInfo)this.endpointBuilder.getMessage();
    }

    /**
     * Stores value and sets bit 0x1; on the plain path null is rejected with NullPointerException.
     */
    public ProfileBuilder3 setEndpoint(ServerInfo value)
    {
        if (this.endpointBuilder == null)
        {
            if (value == null) {
                throw new NullPointerException();
            }
            this.endpoint = value;
            onChanged();

            if (AgentState.flag != 0) this.endpointBuilder.setMessage(value);

        }
        else
        {
            this.endpointBuilder.setMessage(value);
        }
        this.bitField |= 1;
        return this;
    }
    /**
     * Stores the result of builderForValue.build(), a built message rather than the builder
     * itself, and sets bit 0x1.
     */
    public ProfileBuilder3 setEndpointBuilder(RecordMessageBuilder builderForValue) {
        if (this.endpointBuilder == null)
        {
            this.endpoint = builderForValue.build();
            onChanged();

            if (AgentState.flag != 0) this.endpointBuilder.setMessage(builderForValue.build());

        }
        else
        {
            this.endpointBuilder.setMessage(builderForValue.build());
        }
        this.bitField |= 1;
        return this;
    }
    /**
     * If the field is already set and not the default instance, value is merged into a copy of the
     * current endpoint; otherwise value replaces it outright. For example, on a fresh builder bit
     * 0x1 is clear, so value is stored as is. Bit 0x1 is set afterwards in every case.
     */
    public ProfileBuilder3 mergeEndpoint(ServerInfo value) {
        int flag = AgentState.flag;

        if (this.endpointBuilder == null)
        {
            if (((this.bitField & 0x1) == 1) && (this.endpoint != ServerInfo.getDefaultInstance())) {
                this.endpoint = ServerInfo.newBuilder(this.endpoint).mergeFromCounter(value).buildPartial();

                if (flag != 0) this.endpoint = value;
            }
            else {
                this.endpoint = value;
            }
            onChanged();

            if (flag != 0) this.endpointBuilder.mergeFrom(value);
        }
        else
        {
            this.endpointBuilder.mergeFrom(value);
        }

        this.bitField |= 1;
        return this;
    }

    /**
     * Resets endpoint to its default (in place when in builder form) and clears bit 0x1.
     */
    public ProfileBuilder3 clearEndpoint()
    {
        if (this.endpointBuilder == null)
        {
            this.endpoint = ServerInfo.getDefaultInstance();
            onChanged();

            if (AgentState.flag != 0) this.endpointBuilder.clear();

        }
        else
        {
            this.endpointBuilder.clear();
        }

        this.bitField &= -2;

        return this;
    }

    /**
     * Marks the field present and switches it to builder form; the returned builder is live, so
     * its edits show up in later builds of this envelope.
     */
    public RecordMessageBuilder getEndpointBuilder()
    {
        this.bitField |= 1;
        onChanged();
        return (RecordMessageBuilder)getEndpointFieldBuilder().getBuilder();
    }

    /**
     * Read-only view of the endpoint: the builder's message-or-builder when in builder form,
     * otherwise the plain value.
     */
    public CounterOrBuilder getConfig()
    {
        if (this.endpointBuilder != null)
        {
            return (CounterOrBuilder)this.endpointBuilder.getMessageOrBuilder();
        }

        return this.endpoint;
    }

    /**
     * Created lazily from the current value, this builder's parent-for-children and its clean
     * state; endpoint is then nulled so the SingleFieldBuilder owns the value from here on.
     */
    private SingleFieldBuilder<ServerInfo, RecordMessageBuilder, CounterOrBuilder> getEndpointFieldBuilder()
    {
        if (this.endpointBuilder == null)
        {
            this.endpointBuilder = new SingleFieldBuilder(this.endpoint, getParentForChildren(), isClean());

            this.endpoint = null;
        }
        return this.endpointBuilder;
    }

    public boolean hasConfig()
    {
        int n0 = this.bitField;

        return (n0 & 0x2) == 2;
    }

    /**
     * Decodes bytes as UTF-8 once and caches the String, so repeated calls skip decoding.
     */
    public String getName()
    {
        Object ref = this.name;
        if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;

            String s = bs.toStringUtf8();
            this.name = s;
            return s;
        }

        return (String)ref;
    }

    /**
     * Encodes a String as UTF-8 once and caches the ByteString in its place.
     */
    public ByteString getNameBytes()
    {
        Object ref = this.name;
        if ((ref instanceof String)) {
            ByteString b = ByteString.copyFromUtf8((String)ref);

            this.name = b;
            return b;
        }

        return (ByteString)ref;
    }

    public ProfileBuilder3 setName(String value)
    {
        if (value == null)
            throw new NullPointerException();

        this.bitField |= 2;
        this.name = value;
        onChanged();
        return this;
    }

    /**
     * Restores the default instance's name and clears bit 0x2.
     */
    public ProfileBuilder3 clearName()
    {
        this.bitField &= -3;
        this.name = RecordEnvelope.obtainDefaultInstance().getName();
        onChanged();
        return this;
    }

    /**
     * Stores the bytes as given and sets bit 0x2; no UTF-8 check is made here.
     */
    public ProfileBuilder3 setNameBytes(ByteString value)
    {
        if (value == null)
        {
            throw new NullPointerException();
        }
        this.bitField |= 2;
        this.name = value;
        onChanged();
        return this;
    }

    /**
     * Tests bit 0x4, the route field's presence.
     */
    public boolean hasTimeout()
    {
        int n0 = this.bitField;

        return (n0 & 0x4) == 4;
    }

    /**
     * Route value: plain field or builder's current message.
     */
    public ValueMessage getTimeout()
    {
        if (this.routeBuilder == null)
        {
            return this.route;
        }
        return (ValueMessage)this.routeBuilder.getMessage();
    }

    public ProfileBuilder3 setRoute(ValueMessage value)
    {
        if (this.routeBuilder == null)
        {
            if (value == null) {
                throw new NullPointerException();
            }
            this.route = value;
            onChanged();

            if (AgentState.flag != 0) this.routeBuilder.setMessage(value);

        }
        else
        {
            this.routeBuilder.setMessage(value);
        }
        this.bitField |= 4;
        return this;
    }
    /**
     * Stores a built snapshot of builderForValue and sets bit 0x4.
     */
    public ProfileBuilder3 setRouteBuilder(NodeInfoBuilder builderForValue) {
        if (this.routeBuilder == null)
        {
            this.route = builderForValue.build();
            onChanged();

            if (AgentState.flag != 0) this.routeBuilder.setMessage(builderForValue.build());

        }
        else
        {
            this.routeBuilder.setMessage(builderForValue.build());
        }
        this.bitField |= 4;
        return this;
    }
    /**
     * Same rule as mergeEndpoint for route under bit 0x4: merge into a set, non-default value,
     * otherwise replace.
     */
    public ProfileBuilder3 mergeRoute(ValueMessage value) {
        int flag = AgentState.flag;

        if (this.routeBuilder == null)
        {
            if (((this.bitField & 0x4) == 4) && (this.route != ValueMessage.getDefaultInstance())) {
                this.route = ValueMessage.newBuilder(this.route).mergeFromNodeInfo(value).buildPartial();

                if (flag != 0) this.route = value;
            }
            else {
                this.route = value;
            }
            onChanged();

            if (flag != 0) this.routeBuilder.mergeFrom(value);
        }
        else
        {
            this.routeBuilder.mergeFrom(value);
        }

        this.bitField |= 4;
        return this;
    }

    public ProfileBuilder3 clearRoute()
    {
        if (this.routeBuilder == null)
        {
            this.route = ValueMessage.getDefaultInstance();
            onChanged();

            if (AgentState.flag != 0) this.routeBuilder.clear();

        }
        else
        {
            this.routeBuilder.clear();
        }

        this.bitField &= -5;

        return this;
    }

    /**
     * Marks route present and returns its live nested builder.
     */
    public NodeInfoBuilder getRouteBuilder()
    {
        this.bitField |= 4;
        onChanged();
        return (NodeInfoBuilder)getRouteFieldBuilder().getBuilder();
    }

    /**
     * Returns the route field's read-only view, not a limit value.
     */
    public NodeInfoOrBuilder getLimit()
    {
        if (this.routeBuilder != null)
        {
            return (NodeInfoOrBuilder)this.routeBuilder.getMessageOrBuilder();
        }

        return this.route;
    }

    /**
     * Moves route into a lazily created SingleFieldBuilder and nulls the plain field.
     */
    private SingleFieldBuilder<ValueMessage, NodeInfoBuilder, NodeInfoOrBuilder> getRouteFieldBuilder()
    {
        if (this.routeBuilder == null)
        {
            this.routeBuilder = new SingleFieldBuilder(this.route, getParentForChildren(), isClean());

            this.route = null;
        }
        return this.routeBuilder;
    }

    /**
     * Tests bit 0x8, which tracks the filter field.
     */
    public boolean hasLimit()
    {
        int n0 = this.bitField;

        return (n0 & 0x8) == 8;
    }

    /**
     * Filter value: plain field or builder's current message.
     */
    public SessionInfo getFilter()
    {
        if (this.filterBuilder == null)
        {
            return this.filter;
        }
        return (SessionInfo)this.filterBuilder.getMessage();
    }

    public ProfileBuilder3 setFilter(SessionInfo value)
    {
        if (this.filterBuilder == null)
        {
            if (value == null) {
                throw new NullPointerException();
            }
            this.filter = value;
            onChanged();

            if (AgentState.flag != 0) this.filterBuilder.setMessage(value);

        }
        else
        {
            this.filterBuilder.setMessage(value);
        }
        this.bitField |= 8;
        return this;
    }
    public ProfileBuilder3 setFilterBuilder(TelemetryBatchBuilder builderForValue) {
        if (this.filterBuilder == null)
        {
            this.filter = builderForValue.build();
            onChanged();

            if (AgentState.flag != 0) this.filterBuilder.setMessage(builderForValue.build());

        }
        else
        {
            this.filterBuilder.setMessage(builderForValue.build());
        }
        this.bitField |= 8;
        return this;
    }
    /**
     * Same merge rule for filter under bit 0x8, going through SessionInfo.newBuilderFromSession
     * and mergeFromBatch.
     */
    public ProfileBuilder3 mergeFilter(SessionInfo value) {
        int flag = AgentState.flag;

        if (this.filterBuilder == null)
        {
            if (((this.bitField & 0x8) == 8) && (this.filter != SessionInfo.getDefaultInstance())) {
                this.filter = SessionInfo.newBuilderFromSession(this.filter).mergeFromBatch(value).buildPartial();

                if (flag != 0) this.filter = value;
            }
            else {
                this.filter = value;
            }
            onChanged();

            if (flag != 0) this.filterBuilder.mergeFrom(value);
        }
        else
        {
            this.filterBuilder.mergeFrom(value);
        }

        this.bitField |= 8;
        return this;
    }

    /**
     * Resets filter to its default and clears bit 0x8.
     */
    public ProfileBuilder3 clearFilter()
    {
        if (this.filterBuilder == null)
        {
            this.filter = SessionInfo.getDefaultInstance();
            onChanged();

            if (AgentState.flag != 0) this.filterBuilder.clear();

        }
        else
        {
            this.filterBuilder.clear();
        }

        this.bitField &= -9;

        return this;
    }

    public TelemetryBatchBuilder getFilterBuilder()
    {
        this.bitField |= 8;
        onChanged();
        return (TelemetryBatchBuilder)getFilterFieldBuilder().getBuilder();
    }

    /**
     * Returns the filter field's read-only view.
     */
    public ExtendedConfigOrBuilder getSort()
    {
        if (this.filterBuilder != null)
        {
            return (ExtendedConfigOrBuilder)this.filterBuilder.getMessageOrBuilder();
        }

        return this.filter;
    }

    private SingleFieldBuilder<SessionInfo, TelemetryBatchBuilder, ExtendedConfigOrBuilder> getFilterFieldBuilder()
    {
        if (this.filterBuilder == null)
        {
            this.filterBuilder = new SingleFieldBuilder(this.filter, getParentForChildren(), isClean());

            this.filter = null;
        }
        return this.filterBuilder;
    }

    /**
     * Tests bit 0x10, which tracks the limit field.
     */
    public boolean hasSort()
    {
        int n0 = this.bitField;

        return (n0 & 0x10) == 16;
    }

    /**
     * Returns the limit field's value.
     */
    public EnvelopeDetailsMessage getScope()
    {
        if (this.limitBuilder == null)
        {
            return this.limit;
        }
        return (EnvelopeDetailsMessage)this.limitBuilder.getMessage();
    }

    public ProfileBuilder3 setLimit(EnvelopeDetailsMessage value)
    {
        if (this.limitBuilder == null)
        {
            if (value == null) {
                throw new NullPointerException();
            }
            this.limit = value;
            onChanged();

            if (AgentState.flag != 0) this.limitBuilder.setMessage(value);

        }
        else
        {
            this.limitBuilder.setMessage(value);
        }
        this.bitField |= 16;
        return this;
    }
    public ProfileBuilder3 setLimitBuilder(SettingsBuilder6 builderForValue) {
        if (this.limitBuilder == null)
        {
            this.limit = builderForValue.build();
            onChanged();

            if (AgentState.flag != 0) this.limitBuilder.setMessage(builderForValue.build());

        }
        else
        {
            this.limitBuilder.setMessage(builderForValue.build());
        }
        this.bitField |= 16;
        return this;
    }
    /**
     * Same merge rule for limit under bit 0x10, via EnvelopeDetailsMessage.newBuilder and
     * mergeSettings.
     */
    public ProfileBuilder3 mergeLimit(EnvelopeDetailsMessage value) {
        int flag = AgentState.flag;

        if (this.limitBuilder == null)
        {
            if (((this.bitField & 0x10) == 16) && (this.limit != EnvelopeDetailsMessage.getDefaultInstance())) {
                this.limit = EnvelopeDetailsMessage.newBuilder(this.limit).mergeSettings(value).buildPartial();

                if (flag != 0) this.limit = value;
            }
            else {
                this.limit = value;
            }
            onChanged();

            if (flag != 0) this.limitBuilder.mergeFrom(value);
        }
        else
        {
            this.limitBuilder.mergeFrom(value);
        }

        this.bitField |= 16;
        return this;
    }

    public ProfileBuilder3 clearLimit()
    {
        if (this.limitBuilder == null)
        {
            this.limit = EnvelopeDetailsMessage.getDefaultInstance();
            onChanged();

            if (AgentState.flag != 0) this.limitBuilder.clear();

        }
        else
        {
            this.limitBuilder.clear();
        }

        this.bitField &= -17;

        return this;
    }

    /**
     * Marks limit present and returns its live nested builder.
     */
    public SettingsBuilder6 getLimitBuilder()
    {
        this.bitField |= 16;
        onChanged();
        return (SettingsBuilder6)getLimitFieldBuilder().getBuilder();
    }

    /**
     * Returns the limit field's read-only view.
     */
    public PropertyOrBuilder getMode()
    {
        if (this.limitBuilder != null)
        {
            return (PropertyOrBuilder)this.limitBuilder.getMessageOrBuilder();
        }

        return this.limit;
    }

    private SingleFieldBuilder<EnvelopeDetailsMessage, SettingsBuilder6, PropertyOrBuilder> getLimitFieldBuilder()
    {
        if (this.limitBuilder == null)
        {
            this.limitBuilder = new SingleFieldBuilder(this.limit, getParentForChildren(), isClean());

            this.limit = null;
        }
        return this.limitBuilder;
    }

    /**
     * Tests bit 0x20, the presence of the active flag.
     */
    public boolean hasMode()
    {
        int n0 = this.bitField;

        return (n0 & 0x20) == 32;
    }

    /**
     * Returns the active value itself, not its presence bit.
     */
    public boolean hasEnabled()
    {
        return this.active;
    }

    /**
     * Sets active and bit 0x20, so a false value still counts as explicitly set.
     */
    public ProfileBuilder3 setActive(boolean value)
    {
        this.bitField |= 32;
        this.active = value;
        onChanged();
        return this;
    }

    /**
     * Clears bit 0x20 and resets active to false.
     */
    public ProfileBuilder3 clearActive()
    {
        this.bitField &= -33;
        this.active = false;
        onChanged();
        return this;
    }
}
