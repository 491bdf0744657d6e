/*
 * Builds NamedReference messages that hold a ServerInfo, a ProbeEvent and a string, recording
 * which of the three are set in bits 0x1, 0x2 and 0x4 of bitField. Each nested message is stored
 * either as a plain value (context, error) or, once its field builder is requested, inside a
 * SingleFieldBuilder. From then on the plain field is null and every read and write goes through
 * the field builder. buildPartial copies the presence bits and current values into a new
 * NamedReference, and build adds an initialization check. The mergeFrom methods fold another
 * message or a parsed stream into the current state, and edits call onChanged so a parent builder
 * is notified.
 */
package com.fenvetra.protocol;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.fenvetra.protocol.agent.util.ControlFlag;

public final class ContextBuilder extends GeneratedMessage.Builder<ContextBuilder>
        implements ConfigOrBuilder {

    /**
     * Returns a ContextBuilder instance.
     *
     * @return ContextBuilder instance
     */
    static ContextBuilder create() {
        // The builder comes from the no-argument constructor, so it has no parent to notify of
        // changes.
        return createBuilder();
    }

    /**
     * Returns the message descriptor.
     *
     * @return message descriptor
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors2.getNamedReferenceDescriptor();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflective field accessors to NamedReference and this builder class before
        // GeneratedMessage uses them for reflection-based access.
        return ProtoDescriptors2.getNamedReferenceFieldAccessorTable()
                .ensureFieldAccessorsInitialized(NamedReference.class, ContextBuilder.class);
    }

    @Override
    public ContextBuilder clear() {
        int flag = ControlFlag.mode;
        super.clear();
        // When no field builder exists, the plain context value is reset to the default instance;
        // otherwise the field builder owns the value and is cleared instead.
        if (contextBuilder == null) {
            context = ServerInfo.getDefaultInstance();
            if (flag != 0) {
                contextBuilder.clear();
            }
        } else {
            contextBuilder.clear();
        }
        // Clearing bit 0x1 makes hasName report false, even though context now holds a default
        // instance rather than nothing.
        bitField &= ~0x00000001;
        if (errorBuilder == null) {
            error = ProbeEvent.getDefaultInstance();
            if (flag != 0) {
                errorBuilder.clear();
            }
        } else {
            errorBuilder.clear();
        }
        bitField &= ~0x00000002;
        // VALUE goes back to the empty string and bit 0x4 is cleared, so hasValue reports false.
        message = "";
        bitField &= ~0x00000004;
        return this;
    }

    @Override
    public ContextBuilder clone() {
        // The copy is made by building this state and merging it into a fresh builder, so the
        // clone shares only built messages and never this builder's field builders.
        return create().mergeFromNamedReference(buildPartial());
    }

    @Override
	public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors2.getNamedReferenceDescriptor();
    }

    @Override
    public NamedReference getDefaultInstanceForType() {
        return NamedReference.getDefaultInstance();
    }

    @Override
    public NamedReference build() {
        NamedReference result = buildPartial();
        if (!result.isInitialized()) {
            // isInitialized below always returns true, so with this builder's own check build
            // behaves like buildPartial.
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public NamedReference buildPartial() {
        int flag = ControlFlag.mode;
        NamedReference result = new NamedReference(this, null);
        // Only the three presence bits are carried over; for example, bitField 0x5 (NAME and VALUE
        // set) gives to_bitField 0x5, so the result reports hasName and hasValue but not
        // hasFooter.
        int from_bitField = bitField;
        int to_bitField = 0;
        if (((from_bitField & 0x00000001) == 0x00000001)) {
            to_bitField |= 0x00000001;
        }
        if (contextBuilder == null) {
            // The value is copied even when bit 0x1 is clear, so an unset field still carries the
            // default instance rather than null.
            NamedReference.setFirst(result, context);
            if (flag != 0) {
                NamedReference.setFirst(result, contextBuilder.build());
            }
        } else {
            NamedReference.setFirst(result, contextBuilder.build());
        }
        if (((from_bitField & 0x00000002) == 0x00000002)) {
            to_bitField |= 0x00000002;
        }
        if (errorBuilder == null) {
            NamedReference.setSecond(result, error);
            if (flag != 0) {
                NamedReference.setSecond(result, errorBuilder.build());
            }
        } else {
            NamedReference.setSecond(result, errorBuilder.build());
        }
        if (((from_bitField & 0x00000004) == 0x00000004)) {
            to_bitField |= 0x00000004;
        }
        // message may hold a String or a ByteString at this point, and whichever form it has is
        // passed on unchanged.
        NamedReference.setValue(result, message);
        NamedReference.setBitField0(result, to_bitField);
        onBuilt();
        return result;
    }

    @Override
    public ContextBuilder mergeFrom(com.google.protobuf.Message other) {
        // Another NamedReference is merged field by field; any other message type falls back to
        // the generic reflective merge in the superclass.
        if (other instanceof NamedReference) {
            return mergeFromNamedReference((NamedReference) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public ContextBuilder mergeFromNamedReference(NamedReference other) {
        // This is an identity check: only the shared default instance is skipped, while an empty
        // message that is a different object still has its unknown fields merged.
        if (other == NamedReference.getDefaultInstance()) {
            return this;
        }
        if (other.hasName()) {
            // A set nested message is merged into the current one rather than replacing it,
            // through the same rules as a direct mergeContext call.
            mergeContext(other.getHeader());
        }
        if (other.hasFooter()) {
            mergeError(other.getFooter());
        }
        if (other.hasValue()) {
            bitField |= 0x00000004;
            // VALUE is a scalar, so it is replaced, not merged, and the raw form is taken so no
            // UTF-8 conversion happens here.
            message = NamedReference.getRawValue(other);
            onChanged();
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    @Override
    public final boolean isInitialized() {
        // No fields are checked, so build never throws for missing fields.
        return true;
    }

    @Override
    public ContextBuilder mergeFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        NamedReference parsedMessage = null;
        try {
            parsedMessage = NamedReference.PARSER.parsePartialFrom(input, extensionRegistry);

        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // On a parse error the partly parsed message is recovered, and the finally block
            // merges it before the exception propagates, so fields read before the error stay in
            // this builder.
            parsedMessage = (NamedReference) e.getUnfinishedMessage();
            throw e;
        } finally {
            // parsedMessage stays null when another IOException is thrown before parsing returns,
            // and then nothing is merged.
            if (parsedMessage != null) {
                mergeFromNamedReference(parsedMessage);
            }
        }
        return this;
    }

    /**
     * Presence bits: 0x1 for the context field, 0x2 for the error field and 0x4 for the string
     * value.
     */
    private int bitField;

    //property NAME
    private ServerInfo context = ServerInfo.getDefaultInstance();
    /**
     * Null until getContextFieldBuilder runs; once it is set, context is null and this builder
     * owns the nested value.
     */
    private com.google.protobuf.SingleFieldBuilder<ServerInfo, RecordMessageBuilder, CounterOrBuilder> contextBuilder;

    /**
     * Specify if the current instance has NAME property
     *
     * @return true, if has NAME property
     */
    public boolean hasName() {
        return (bitField & 0x00000001) == 0x00000001;
    }

    /**
     * Returns the NAME property
     *
     * @return NAME property
     */
    public ServerInfo getHeader() {
        // Reads must check contextBuilder first, because context is null after the field builder
        // has taken over.
        if (contextBuilder == null) {
            return context;
        } else {
            return contextBuilder.getMessage();
        }
    }

    /**
     * Sets NAME property value
     *
     * @param value the NAME property value
     * @return ContextBuilder instance
     */
    public ContextBuilder setContext(ServerInfo value) {
        if (contextBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            // The value is stored without copying, and onChanged notifies any parent builder of
            // the edit.
            context = value;
            onChanged();
            if (ControlFlag.mode != 0) {
                contextBuilder.setMessage(value);
            }
        } else {
            contextBuilder.setMessage(value);
        }
        // The presence bit is set on both paths, so a later hasName returns true whichever storage
        // is in use.
        bitField |= 0x00000001;
        return this;
    }

    /**
     * Set NAME property value
     *
     * @param builderForValue the NAME property builder
     * @return ContextBuilder instance
     */
    public ContextBuilder setContext(
            RecordMessageBuilder builderForValue) {
        if (contextBuilder == null) {
            // builderForValue is built immediately, so later edits to that builder do not reach
            // this field.
            context = builderForValue.build();
            onChanged();
            if (ControlFlag.mode != 0) {
                contextBuilder.setMessage(builderForValue.build());
            }
        } else {
            contextBuilder.setMessage(builderForValue.build());
        }
        bitField |= 0x00000001;
        return this;
    }

    /**
     * Merges given value to NAME property
     *
     * @param value the NAME property value
     * @return ContextBuilder instance
     */
    public ContextBuilder mergeContext(ServerInfo value) {
        int flag = ControlFlag.mode;
        if (contextBuilder == null) {
            // A real merge happens only when the field is set and holds something other than the
            // default instance; otherwise the incoming value is stored directly, for example on a
            // fresh builder where bit 0x1 is clear.
            if (((bitField & 0x00000001) == 0x00000001) && context != ServerInfo.getDefaultInstance()) {
                // The current value is copied into a new ServerInfo builder, the incoming value is
                // merged on top, and the partial build replaces context without an initialization
                // check.
                context = ServerInfo.newBuilder(context).mergeFromCounter(value).buildPartial();
                if (flag != 0) {
                    context = value;
                }
            } else {
                context = value;
            }
            onChanged();
            if (flag != 0) {
                contextBuilder.mergeFrom(value);
            }
        } else {
            contextBuilder.mergeFrom(value);
        }
        bitField |= 0x00000001;
        return this;
    }

    /**
     * Clears NAME property value
     *
     * @return ContextBuilder instance
     */
    public ContextBuilder clearContext() {
        if (contextBuilder == null) {
            context = ServerInfo.getDefaultInstance();
            onChanged();
            if (ControlFlag.mode != 0) {
                contextBuilder.clear();
            }
        } else {
            contextBuilder.clear();
        }
        // Only bit 0x1 is cleared; the other presence bits keep their state.
        bitField = (bitField & ~0x00000001);
        return this;
    }

    /**
     * Returns NAME property value builder
     *
     * @return NAME property value builder
     */
    public RecordMessageBuilder getContextBuilder() {
        // The field is marked as set before the builder is handed out, because the caller edits it
        // through that builder without calling a setter afterwards.
        bitField |= 0x00000001;
        onChanged();
        // This switches storage to the field builder, which leaves context null from here on.
        return getContextFieldBuilder().getBuilder();
    }

    /**
     * Returns NAME property or builder
     *
     * @return NAME property or builder
     */
    public CounterOrBuilder getBody() {
        // With a field builder in place, the live builder state is returned so callers see edits
        // that have not been built yet.
        if (contextBuilder != null) {
            return contextBuilder.getMessageOrBuilder();
        } else {
            return context;
        }
    }

    private com.google.protobuf.SingleFieldBuilder<
            ServerInfo, RecordMessageBuilder, CounterOrBuilder>
            getContextFieldBuilder() {
        if (contextBuilder == null) {
            // The field builder starts from the current context value and reports changes to this
            // builder's parent-for-children, seeded with the current isClean state.
            contextBuilder = new com.google.protobuf.SingleFieldBuilder<
                    ServerInfo, RecordMessageBuilder, CounterOrBuilder>(
                    context,
                    getParentForChildren(),
                    isClean());
            // context is nulled so the field builder is the only holder of the value.
            context = null;
        }
        return contextBuilder;
    }

    //property ERROR
    private ProbeEvent error = ProbeEvent.getDefaultInstance();
    /**
     * The ERROR field follows the same plain-value-or-field-builder scheme as NAME, using presence
     * bit 0x2.
     */
    private com.google.protobuf.SingleFieldBuilder<ProbeEvent, RecordBuilder8, LocationRecordOrBuilder> errorBuilder;

    /**
     * Specify if the current instance has ERROR property
     *
     * @return true, if has ERROR property
     */
    public boolean hasFooter() {
        return (bitField & 0x00000002) == 0x00000002;
    }

    /**
     * Returns the ERROR property
     *
     * @return ERROR property
     */
    public ProbeEvent getFooter() {
        // error is null once errorBuilder exists, so this branch order matters.
        if (errorBuilder == null) {
            return error;
        } else {
            return errorBuilder.getMessage();
        }
    }

    /**
     * Sets ERROR property value
     *
     * @param value the ERROR property value
     * @return ContextBuilder instance
     */
    public ContextBuilder setError(ProbeEvent value) {
        if (errorBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            error = value;
            onChanged();
            if (ControlFlag.mode != 0) {
                errorBuilder.setMessage(value);
            }
        } else {
            errorBuilder.setMessage(value);
        }
        // The presence bit is set after either storage path has taken the value.
        bitField |= 0x00000002;
        return this;
    }

    /**
     * Set ERROR property value
     *
     * @param builderForValue the ERROR property builder
     * @return ContextBuilder instance
     */
    public ContextBuilder setError(
            RecordBuilder8 builderForValue) {
        if (errorBuilder == null) {
            // The built value is a snapshot of builderForValue taken at the time of this call.
            error = builderForValue.build();
            onChanged();
            if (ControlFlag.mode != 0) {
                errorBuilder.setMessage(builderForValue.build());
            }
        } else {
            errorBuilder.setMessage(builderForValue.build());
        }
        bitField |= 0x00000002;
        return this;
    }

    /**
     * Merges given value to ERROR property
     *
     * @param value the ERROR property value
     * @return ContextBuilder instance
     */
    public ContextBuilder mergeError(ProbeEvent value) {
        int flag = ControlFlag.mode;
        if (errorBuilder == null) {
            // As in mergeContext, an unset or default error is replaced outright instead of
            // merged.
            if (((bitField & 0x00000002) == 0x00000002)
                    && error != ProbeEvent.getDefaultInstance()) {
                // The existing ProbeEvent is copied into a builder, the incoming value is merged
                // on top, and the partial build becomes the new error.
                error = ProbeEvent.newBuilder(error).mergeFromMessage(value).buildPartial();
                if (flag != 0) {
                    error = value;
                }
            } else {
                error = value;
            }
            onChanged();
            if (flag != 0) {
                errorBuilder.mergeFrom(value);
            }
        } else {
            errorBuilder.mergeFrom(value);
        }
        bitField |= 0x00000002;
        return this;
    }

    /**
     * Clears ERROR property value
     *
     * @return ContextBuilder instance
     */
    public ContextBuilder clearError() {
        if (errorBuilder == null) {
            error = ProbeEvent.getDefaultInstance();
            onChanged();
            if (ControlFlag.mode != 0) {
                errorBuilder.clear();
            }
        } else {
            errorBuilder.clear();
        }
        // Clearing bit 0x2 makes hasFooter false while error holds the default instance.
        bitField = (bitField & ~0x00000002);
        return this;
    }

    /**
     * Returns ERROR property value builder
     *
     * @return ERROR property value builder
     */
    public RecordBuilder8 getErrorBuilder() {
        // Marks ERROR as present before exposing its builder, since edits through that builder
        // skip the setters.
        bitField |= 0x00000002;
        onChanged();
        return getErrorFieldBuilder().getBuilder();
    }

    /**
     * Returns ERROR property or builder
     *
     * @return ERROR property or builder
     */
    public LocationRecordOrBuilder getTrailer() {
        // The field builder, when present, supplies the live view; otherwise the stored ProbeEvent
        // itself is returned.
        if (errorBuilder != null) {
            return errorBuilder.getMessageOrBuilder();
        } else {
            return error;
        }
    }

    private com.google.protobuf.SingleFieldBuilder<
            ProbeEvent, RecordBuilder8, LocationRecordOrBuilder>
            getErrorFieldBuilder() {
        if (errorBuilder == null) {
            errorBuilder = new com.google.protobuf.SingleFieldBuilder<
                    ProbeEvent, RecordBuilder8, LocationRecordOrBuilder>(
                    error,
                    getParentForChildren(),
                    isClean());
            // error is dropped so that all later access uses errorBuilder.
            error = null;
        }
        return errorBuilder;
    }

    //property VALUE
    private Object message = "";

    /**
     * Specify if the current instance has VALUE property
     *
     * @return true, if has VALUE property
     */
    public boolean hasValue() {
        // Bit 0x4 tracks presence separately from content, so an explicitly set empty string still
        // counts as present.
        return (bitField & 0x00000004) == 0x00000004;
    }

    /**
     * Returns the VALUE property
     *
     * @return VALUE property
     */
    public String getValue() {
        // A ByteString is decoded as UTF-8 on first read and cached back into message, so repeated
        // reads skip decoding.
        Object ref = message;
        if (!(ref instanceof String)) {
            com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            message = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    /**
     * Returns the Bytes value of the VALUE property
     *
     * @return VALUE property bytes value
     */
    public com.google.protobuf.ByteString getValueBytes() {
        // The reverse cache: a String is encoded to UTF-8 bytes once and stored, so the next byte
        // read returns the same ByteString.
        Object ref = message;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8((String) ref);
            message = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    /**
     * Sets VALUE property String value
     *
     * @param value the VALUE property String value
     * @return ContextBuilder instance
     */
    public ContextBuilder setMessage(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // The bit is set before the value so that hasValue and getValue agree once this returns.
        bitField |= 0x00000004;
        message = value;
        onChanged();
        return this;
    }

    /**
     * Clears VALUE property value
     *
     * @return ContextBuilder instance
     */
    public ContextBuilder clearMessage() {
        bitField = (bitField & ~0x00000004);
        // The cleared value comes from the default instance, so it matches whatever default
        // NamedReference reports for VALUE.
        message = NamedReference.getDefaultInstance().getValue();
        onChanged();
        return this;
    }

    /**
     * Sets VALUE property From Bytes value
     *
     * @param value the VALUE property bytes value
     * @return ContextBuilder instance
     */
    public ContextBuilder setMessage(com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000004;
        // The ByteString is stored as given, and getValue decodes it later on demand.
        message = value;
        onChanged();
        return this;
    }

    private ContextBuilder() {
        maybeForceBuilderInitialization();
    }

    private ContextBuilder(Object parent) {
        // The parent is wrapped by BuilderParents.parent before being handed to the superclass,
        // which uses it for change notification.
        super(BuilderParents.parent(parent));
        maybeForceBuilderInitialization();
    }

    private void maybeForceBuilderInitialization() {
        // When NamedReference asks for field builders always, both are created at construction, so
        // context and error are null from the start.
        if (NamedReference.isAlwaysUseFieldBuilders()) {
            getContextFieldBuilder();
            getErrorFieldBuilder();
        }
    }

    private static ContextBuilder createBuilder() {
        return new ContextBuilder();
    }

    // Package-visible entry point for the message class; the marker argument is unused.
    ContextBuilder(Object parent, BuilderMarker marker) {
        // The marker only tells this constructor apart from the private one; construction
        // delegates to the parent-taking constructor.
        this(parent);
    }
}
