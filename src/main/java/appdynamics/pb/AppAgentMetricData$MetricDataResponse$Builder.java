/*
 * Builds metric-data response messages, whose only field is a required controllerTimestamp tracked
 * by presence bit 0x1 in bitField0_. Values come in through setControllerTimestamp, or through
 * mergeFrom from another response, a generic message or a coded stream. buildPartial copies the
 * value and presence bit into a new response through that class's static _access setters. build
 * also rejects a result that has no timestamp, and clear and clearControllerTimestamp reset the
 * value together with its bit.
 */
package appdynamics.pb;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;

public final class AppAgentMetricData$MetricDataResponse$Builder extends
        GeneratedMessage.Builder<AppAgentMetricData$MetricDataResponse$Builder>
        implements AppAgentMetricData$MetricDataResponseOrBuilder {
    public static final Descriptors.Descriptor
    getDescriptor() {
        return AppAgentMetricData._access$2700();
    }

    protected GeneratedMessage.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return AppAgentMetricData._access$2800()
                .ensureFieldAccessorsInitialized(
                        AppAgentMetricData$MetricDataResponse.class, AppAgentMetricData$MetricDataResponse$Builder.class);
    }

    private AppAgentMetricData$MetricDataResponse$Builder() {
        maybeForceBuilderInitialization();
    }

    AppAgentMetricData$MetricDataResponse$Builder(
            Object parent) {
        // Builder attached to a parent. BuilderParents.parent converts the untyped argument before
        // the superclass receives it.
        super(BuilderParents.parent(parent));
        maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
        if (AppAgentMetricData$MetricDataResponse._access$3200()) {
        }
    }
    static AppAgentMetricData$MetricDataResponse$Builder create() {
        return new AppAgentMetricData$MetricDataResponse$Builder();
    }

    @Override
    public AppAgentMetricData$MetricDataResponse$Builder clear() {
        super.clear();
        controllerTimestamp_ = 0L;
        // Clearing the bit makes hasControllerTimestamp false again, so build fails until a
        // timestamp is set once more.
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    @Override
    public AppAgentMetricData$MetricDataResponse$Builder clone() {
        // Copies through buildPartial, which skips the required-field check, so an unset timestamp
        // stays unset in the clone instead of throwing.
        return create().mergeFrom(buildPartial());
    }

    public Descriptors.Descriptor
    getDescriptorForType() {
        return AppAgentMetricData._access$2700();
    }

    @Override
    public AppAgentMetricData$MetricDataResponse getDefaultInstanceForType() {
        return AppAgentMetricData$MetricDataResponse.getDefaultInstance();
    }

    @Override
    public AppAgentMetricData$MetricDataResponse build() {
        AppAgentMetricData$MetricDataResponse result = buildPartial();
        // A missing controllerTimestamp makes build throw the exception created by
        // newUninitializedMessageException instead of returning a partial message.
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public AppAgentMetricData$MetricDataResponse buildPartial() {
        AppAgentMetricData$MetricDataResponse result = new AppAgentMetricData$MetricDataResponse(this, null);
        // Only the presence bit is translated. The value is copied unconditionally, so an unset
        // timestamp reaches the message as 0 with its bit clear.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
        }
        AppAgentMetricData$MetricDataResponse._access$3402(result, controllerTimestamp_);
        AppAgentMetricData$MetricDataResponse._access$3502(result, to_bitField0_);
        onBuilt();
        return result;
    }

    @Override
    public AppAgentMetricData$MetricDataResponse$Builder mergeFrom(Message other) {
        // A response of the same type takes the typed path below; any other message type falls
        // back to the superclass's generic merge.
        if (other instanceof AppAgentMetricData$MetricDataResponse) {
            return mergeFrom((AppAgentMetricData$MetricDataResponse)other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public AppAgentMetricData$MetricDataResponse$Builder mergeFrom(AppAgentMetricData$MetricDataResponse other) {
        // Merging the default instance changes nothing. Otherwise a set timestamp overwrites this
        // one and an unset one leaves it alone: with this builder at 100, merging an unset
        // response keeps 100, while merging one holding 200 gives 200.
        if (other == AppAgentMetricData$MetricDataResponse.getDefaultInstance()) return this;
        if (other.hasControllerTimestamp()) {
            setControllerTimestamp(other.getControllerTimestamp());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    /**
     * The only requirement is the presence of controllerTimestamp; its value, including 0, is not
     * checked.
     */
    public final boolean isInitialized() {
        if (!hasControllerTimestamp()) {

            return false;
        }
        return true;
    }

    @Override
    public AppAgentMetricData$MetricDataResponse$Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        // On a parse error the partly read message is still merged in the finally block before the
        // exception propagates, so fields read before the error stay in this builder.
        AppAgentMetricData$MetricDataResponse parsedMessage = null;
        try {
            parsedMessage = AppAgentMetricData$MetricDataResponse.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (AppAgentMetricData$MetricDataResponse) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
        }
        return this;
    }
    private int bitField0_;

    /**
     * Stays 0 until set; hasControllerTimestamp, not the value, tells whether it was set.
     */
    private long controllerTimestamp_ ;

    public boolean hasControllerTimestamp() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public long getControllerTimestamp() {
        return controllerTimestamp_;
    }

    public AppAgentMetricData$MetricDataResponse$Builder setControllerTimestamp(long value) {
        bitField0_ |= 0x00000001;
        controllerTimestamp_ = value;
        // Calls onChanged after the bit and value are updated so that a parent builder, if there
        // is one, learns of the change.
        onChanged();
        return this;
    }

    public AppAgentMetricData$MetricDataResponse$Builder clearControllerTimestamp() {
        bitField0_ = (bitField0_ & ~0x00000001);
        controllerTimestamp_ = 0L;
        onChanged();
        return this;
    }

    /**
     * Gives other classes in the package access to the private create method.
     */
    static AppAgentMetricData$MetricDataResponse$Builder _access$3000() {
        return create();
    }

    /**
     * The extra argument is not used; this only forwards to the parent constructor.
     */
    AppAgentMetricData$MetricDataResponse$Builder(Object parent, AppAgentMetricData$1 o) {
        this(parent);
    }
}
