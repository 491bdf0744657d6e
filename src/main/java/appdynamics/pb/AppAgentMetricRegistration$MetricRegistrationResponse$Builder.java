/*
 * Builds a metric registration response message that holds two repeated fields: a list of
 * registered-metric sub-messages and a list of invalid-metric strings. Each list is copy-on-write.
 * Bit 0x1 or 0x2 of bitField0_ is set only while this builder owns a private mutable copy, so a
 * list that was adopted or frozen is copied before its first edit. The registered metrics live
 * either in the plain list or, once nested builders are needed, in a RepeatedFieldBuilder, and the
 * accessors branch on which store is active. buildPartial hands the current lists to a new message
 * and clears the ownership bits. The mergeFrom overloads add in the contents of another message, a
 * generic Message or parsed stream bytes.
 */
package appdynamics.pb;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.UnmodifiableLazyStringList;
import com.fenvetra.protocol.agent.util.ResultSets;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

    public final class AppAgentMetricRegistration$MetricRegistrationResponse$Builder extends
            GeneratedMessage.Builder<AppAgentMetricRegistration$MetricRegistrationResponse$Builder> implements
            AppAgentMetricRegistration$MetricRegistrationResponseOrBuilder {
        /**
         * Returns the descriptor from the outer-class accessor, the same one getDescriptorForType
         * returns; the base builder's reflective operations work from it.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return AppAgentMetricRegistration._access$1100();
        }

        /**
         * Pairs this message class with this builder class; ensureFieldAccessorsInitialized fills
         * the accessor table on its first call and returns the same table afterwards.
         */
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return AppAgentMetricRegistration._access$1200()
                    .ensureFieldAccessorsInitialized(AppAgentMetricRegistration$MetricRegistrationResponse.class,
                            AppAgentMetricRegistration$MetricRegistrationResponse$Builder.class);
        }

        /**
         * Private so that instances come from create() or from the parent constructor, and both
         * paths run maybeForceBuilderInitialization.
         */
        private AppAgentMetricRegistration$MetricRegistrationResponse$Builder() {
            maybeForceBuilderInitialization();
        }

        /**
         * Constructor for a builder attached to a parent object, which is converted by
         * BuilderParents.parent before it reaches the base builder.
         */
        AppAgentMetricRegistration$MetricRegistrationResponse$Builder(
                Object parent) {
            super(BuilderParents.parent(parent));
            maybeForceBuilderInitialization();
        }

        /**
         * When _access$2600 returns true, this creates the repeated field builder at once, so
         * registeredMetrics_ becomes null and later list access goes through
         * registeredMetricsBuilder_.
         */
        private void maybeForceBuilderInitialization() {
            if (AppAgentMetricRegistration$MetricRegistrationResponse._access$2600()) {
                getRegisteredMetricsFieldBuilder();
            }
        }

        /**
         * Factory for an empty builder with no parent; clone and _access$2400 both use it.
         */
        static AppAgentMetricRegistration$MetricRegistrationResponse$Builder create() {
            return new AppAgentMetricRegistration$MetricRegistrationResponse$Builder();
        }

        /**
         * Resets both repeated fields to shared empty lists and clears their ownership bits, so
         * the next edit allocates a fresh copy instead of writing into the shared empty instance;
         * in field-builder mode the existing builder is emptied in place and kept.
         */
        @Override
        public AppAgentMetricRegistration$MetricRegistrationResponse$Builder clear() {
            super.clear();
            if (registeredMetricsBuilder_ == null) {
                registeredMetrics_ = Collections.emptyList();
                // Example: bitField0_ of 3, with both lists owned, becomes 3 & ~1 = 2, which
                // leaves only the invalid-metrics bit set.
                bitField0_ = (bitField0_ & ~0x00000001);
                if (ResultSets.counter != 0) {
                    registeredMetricsBuilder_.clear();
                }
            } else {
                registeredMetricsBuilder_.clear();
            }
            // LazyStringArrayList.EMPTY is shared across builders, so clearing bit 0x2 next makes
            // ensureInvalidMetricsIsMutable copy before any add.
            invalidMetrics_ = LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        /**
         * Copies by way of a snapshot: buildPartial freezes this builder's lists and clears the
         * ownership bits, and the new builder adopts them by reference, so both share contents
         * until one of them edits and copies.
         */
        @Override
        public AppAgentMetricRegistration$MetricRegistrationResponse$Builder clone() {
            return create().mergeFrom(buildPartial());
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return AppAgentMetricRegistration._access$1100();
        }

        @Override
        public AppAgentMetricRegistration$MetricRegistrationResponse getDefaultInstanceForType() {
            return AppAgentMetricRegistration$MetricRegistrationResponse.getDefaultInstance();
        }

        /**
         * Behaves like buildPartial, but throws an UninitializedMessageException when the
         * assembled message's isInitialized returns false.
         */
        @Override
        public AppAgentMetricRegistration$MetricRegistrationResponse build() {
            AppAgentMetricRegistration$MetricRegistrationResponse result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Moves the current lists into a new message without any initialization check. The message
         * receives the list object itself, so an owned list is first wrapped as unmodifiable and
         * its bit is cleared, and a later edit on this builder then copies rather than altering
         * the message.
         */
        @Override
        public AppAgentMetricRegistration$MetricRegistrationResponse buildPartial() {
            AppAgentMetricRegistration$MetricRegistrationResponse result = new AppAgentMetricRegistration$MetricRegistrationResponse(
                    this, null);
            int from_bitField0_ = bitField0_;
            if (registeredMetricsBuilder_ == null) {
                if (((bitField0_ & 0x00000001) == 1)) {
                    registeredMetrics_ = Collections.unmodifiableList(registeredMetrics_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                // _access$2802 stores the given list on result; in list mode that is the frozen or
                // still-shared registeredMetrics_.
                AppAgentMetricRegistration$MetricRegistrationResponse._access$2802(result, registeredMetrics_);
                if (ResultSets.counter != 0) {
                    AppAgentMetricRegistration$MetricRegistrationResponse._access$2802(result,
                            registeredMetricsBuilder_.build());
                }
            } else {
                // In field-builder mode the RepeatedFieldBuilder produces the list of messages
                // that is stored on result.
                AppAgentMetricRegistration$MetricRegistrationResponse._access$2802(result,
                        registeredMetricsBuilder_.build());
            }
            // The same freeze for the strings: UnmodifiableLazyStringList wraps the owned list,
            // and clearing 0x2 makes the next add copy.
            if (((bitField0_ & 0x00000002) == 2)) {
                invalidMetrics_ = new UnmodifiableLazyStringList(invalidMetrics_);
                bitField0_ = (bitField0_ & ~0x00000002);
            }
            AppAgentMetricRegistration$MetricRegistrationResponse._access$2902(result, invalidMetrics_);
            // Base-builder hook that runs after a message has been produced from this builder.
            onBuilt();
            return result;
        }

        /**
         * Uses the typed merge when other is this message type; any other Message goes through the
         * base builder's descriptor-driven merge.
         */
        @Override
        public AppAgentMetricRegistration$MetricRegistrationResponse$Builder mergeFrom(Message other) {
            if ((other instanceof AppAgentMetricRegistration$MetricRegistrationResponse)) {
                return mergeFrom((AppAgentMetricRegistration$MetricRegistrationResponse) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Appends the registered metrics and invalid metrics of other to this builder's lists and
         * merges its unknown fields; the default instance returns at once because it has nothing
         * to add.
         */
        public AppAgentMetricRegistration$MetricRegistrationResponse$Builder mergeFrom(
                AppAgentMetricRegistration$MetricRegistrationResponse other) {
            int counter = ResultSets.counter;
            if (other == AppAgentMetricRegistration$MetricRegistrationResponse.getDefaultInstance()) {
                return this;
            }
            mergeRegisteredMetrics:
            {
                if (registeredMetricsBuilder_ == null) {
                    // Nothing to merge for this field when the list from other is empty, so the
                    // labelled block is left.
                    if (AppAgentMetricRegistration$MetricRegistrationResponse._access$2800(other).isEmpty()) {
                        break mergeRegisteredMetrics;
                    }
                    // List mode: an empty local list simply adopts the list from other by
                    // reference, with bit 0x1 cleared so that the shared list is copied before any
                    // later edit; otherwise the local list is made private and the other list is
                    // appended.
                    if (registeredMetrics_.isEmpty()) {
                        registeredMetrics_ = AppAgentMetricRegistration$MetricRegistrationResponse._access$2800(other);
                        bitField0_ = (bitField0_ & ~0x00000001);
                        if (counter != 0) {
                            ensureRegisteredMetricsIsMutable();
                        }
                    } else {
                        ensureRegisteredMetricsIsMutable();
                        registeredMetrics_.addAll(AppAgentMetricRegistration$MetricRegistrationResponse._access$2800(other));
                    }
                    onChanged();
                    if (counter == 0) {
                        break mergeRegisteredMetrics;
                    }
                }
                if (!AppAgentMetricRegistration$MetricRegistrationResponse._access$2800(other).isEmpty()) {
                    // Field-builder mode: an empty field builder is disposed and the list from
                    // other is adopted as in list mode, and a new field builder is made only when
                    // _access$3000 returns true; a non-empty field builder appends the messages
                    // from other.
                    if (registeredMetricsBuilder_.isEmpty()) {
                        registeredMetricsBuilder_.dispose();
                        registeredMetricsBuilder_ = null;
                        registeredMetrics_ = AppAgentMetricRegistration$MetricRegistrationResponse._access$2800(other);
                        bitField0_ = (bitField0_ & ~0x00000001);
                        registeredMetricsBuilder_ = AppAgentMetricRegistration$MetricRegistrationResponse
                                ._access$3000() ? getRegisteredMetricsFieldBuilder() : null;
                        if (counter != 0) {
                            registeredMetricsBuilder_.addAllMessages(AppAgentMetricRegistration$MetricRegistrationResponse
                                    ._access$2800(other));
                        }
                    } else {
                        registeredMetricsBuilder_.addAllMessages(AppAgentMetricRegistration$MetricRegistrationResponse
                                ._access$2800(other));
                    }
                }
            }
            // Strings merge the same way. Example: this builder owns [a] with bit 0x2 set and
            // other holds [b, c]; after the merge this builder has [a, b, c] and the list of other
            // is unchanged.
            if (!AppAgentMetricRegistration$MetricRegistrationResponse._access$2900(other).isEmpty()) {
                if (invalidMetrics_.isEmpty()) {
                    invalidMetrics_ = AppAgentMetricRegistration$MetricRegistrationResponse._access$2900(other);
                    bitField0_ = (bitField0_ & ~0x00000002);
                    if (counter != 0) {
                        ensureInvalidMetricsIsMutable();
                    }
                } else {
                    ensureInvalidMetricsIsMutable();
                    invalidMetrics_.addAll(AppAgentMetricRegistration$MetricRegistrationResponse._access$2900(other));
                }
                onChanged();
            }
            // Keeps the unknown fields of other, so data for fields outside this message's
            // descriptor survives the merge.
            mergeUnknownFields(other.getUnknownFields());
            return this;
        }

        /**
         * Returns false as soon as a checked registered metric reports that it is not initialized;
         * with no registered metrics it returns true, and the invalid-metric strings are never
         * examined.
         */
        public final boolean isInitialized() {
            int counter = ResultSets.counter;
            for (int i = 0; i < getRegisteredMetricsCount(); i++) {
                if (!getRegisteredMetrics(i).isInitialized()) {
                    return false;
                }
                if (counter != 0) {
                    break;
                }
            }
            return true;
        }

        /**
         * Parses one message from the stream and merges it. On an InvalidProtocolBufferException
         * the finally block still merges the partial message read before the error, then the
         * exception is rethrown, so the builder keeps partial data; on other IOExceptions
         * parsedMessage stays null and nothing is merged.
         */
        @Override
        public AppAgentMetricRegistration$MetricRegistrationResponse$Builder mergeFrom(CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            AppAgentMetricRegistration$MetricRegistrationResponse parsedMessage = null;
            try {
                parsedMessage = (AppAgentMetricRegistration$MetricRegistrationResponse) AppAgentMetricRegistration$MetricRegistrationResponse.PARSER
                        .parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (AppAgentMetricRegistration$MetricRegistrationResponse) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Ownership flags: bit 0x1 set means registeredMetrics_ is a private ArrayList this
         * builder may modify, and bit 0x2 means the same for invalidMetrics_; a cleared bit means
         * the list may be shared or frozen.
         */
        private int bitField0_;
        /**
         * Holds the registered metrics only while registeredMetricsBuilder_ is null; it is set to
         * null when the field builder takes over.
         */
        private List<AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric> registeredMetrics_ =
                Collections.emptyList();
        /**
         * Created lazily by getRegisteredMetricsFieldBuilder; once it is non-null it holds the
         * elements and supports live builders for each element.
         */
        private RepeatedFieldBuilder<AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric, AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric$Builder, AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetricOrBuilder> registeredMetricsBuilder_;

        /**
         * Copy-on-write step: copies the current list into a new ArrayList once, then sets bit 0x1
         * so that later calls do nothing; list-mode edits call it before touching the list.
         */
        private void ensureRegisteredMetricsIsMutable() {
            if (!((bitField0_ & 0x00000001) == 1)) {
                registeredMetrics_ = new ArrayList<AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric>(
                        registeredMetrics_);
                bitField0_ = (bitField0_ | 0x00000001);
            }
        }

        /**
         * Read-only view in list mode, so callers cannot change the builder through it; in
         * field-builder mode the field builder supplies the list.
         */
        public List<AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric> getRegisteredMetricsList() {
            if (registeredMetricsBuilder_ == null) {
                return Collections.unmodifiableList(registeredMetrics_);
            } else {
                return registeredMetricsBuilder_.getMessageList();
            }
        }

        public int getRegisteredMetricsCount() {
            if (registeredMetricsBuilder_ == null) {
                return registeredMetrics_.size();
            } else {
                return registeredMetricsBuilder_.getCount();
            }
        }

        /**
         * In list mode an out-of-range index throws IndexOutOfBoundsException from the backing
         * list.
         */
        public AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric getRegisteredMetrics(int index) {
            if (registeredMetricsBuilder_ == null) {
                return registeredMetrics_.get(index);
            } else {
                return registeredMetricsBuilder_.getMessage(index);
            }
        }

        /**
         * Replaces the element at index; in list mode a null value is rejected with
         * NullPointerException before the list is copied or touched.
         */
        public AppAgentMetricRegistration$MetricRegistrationResponse$Builder setRegisteredMetrics(int index,
                AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric value) {
            if (registeredMetricsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureRegisteredMetricsIsMutable();
                registeredMetrics_.set(index, value);
                onChanged();
                if (ResultSets.counter == 0) {
                    return this;
                }
            }
            registeredMetricsBuilder_.setMessage(index, value);
            return this;
        }

        /**
         * Stores builderForValue.build(), a separate message, so later edits to builderForValue do
         * not reach this list.
         */
        public AppAgentMetricRegistration$MetricRegistrationResponse$Builder setRegisteredMetrics(int index,
                AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric$Builder builderForValue) {
            if (registeredMetricsBuilder_ == null) {
                ensureRegisteredMetricsIsMutable();
                registeredMetrics_.set(index, builderForValue.build());
                onChanged();
                if (ResultSets.counter == 0) {
                    return this;
                }
            }
            registeredMetricsBuilder_.setMessage(index, builderForValue.build());
            return this;
        }

        /**
         * Appends at the end; in list mode a null value throws before any copy is made.
         */
        public AppAgentMetricRegistration$MetricRegistrationResponse$Builder addRegisteredMetrics(
                AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric value) {
            if (registeredMetricsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureRegisteredMetricsIsMutable();
                registeredMetrics_.add(value);
                onChanged();
                if (ResultSets.counter == 0) {
                    return this;
                }
            }
            registeredMetricsBuilder_.addMessage(value);
            return this;
        }

        /**
         * Inserts at index and shifts later elements right; an index equal to the current count
         * appends.
         */
        public AppAgentMetricRegistration$MetricRegistrationResponse$Builder addRegisteredMetrics(int index,
                AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric value) {
            if (registeredMetricsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureRegisteredMetricsIsMutable();
                registeredMetrics_.add(index, value);
                onChanged();
                if (ResultSets.counter == 0) {
                    return this;
                }
            }
            registeredMetricsBuilder_.addMessage(index, value);
            return this;
        }

        /**
         * Appends the message built from builderForValue at call time.
         */
        public AppAgentMetricRegistration$MetricRegistrationResponse$Builder addRegisteredMetrics(
                AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric$Builder builderForValue) {
            if (registeredMetricsBuilder_ == null) {
                ensureRegisteredMetricsIsMutable();
                registeredMetrics_.add(builderForValue.build());
                onChanged();
                if (ResultSets.counter == 0) {
                    return this;
                }
            }
            registeredMetricsBuilder_.addMessage(builderForValue.build());
            return this;
        }

        public AppAgentMetricRegistration$MetricRegistrationResponse$Builder addRegisteredMetrics(int index,
                AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric$Builder builderForValue) {
            if (registeredMetricsBuilder_ == null) {
                ensureRegisteredMetricsIsMutable();
                registeredMetrics_.add(index, builderForValue.build());
                onChanged();
                if (ResultSets.counter == 0) {
                    return this;
                }
            }
            registeredMetricsBuilder_.addMessage(index, builderForValue.build());
            return this;
        }

        /**
         * Makes the list private first, then appends each element of values through
         * GeneratedMessage.Builder.addAll.
         */
        public AppAgentMetricRegistration$MetricRegistrationResponse$Builder addAllRegisteredMetrics(
                Iterable<? extends AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric> values) {
            if (registeredMetricsBuilder_ == null) {
                ensureRegisteredMetricsIsMutable();
                GeneratedMessage.Builder.addAll(values, registeredMetrics_);
                onChanged();
                if (ResultSets.counter == 0) {
                    return this;
                }
            }
            registeredMetricsBuilder_.addAllMessages(values);
            return this;
        }

        /**
         * Replaces the list with the shared empty list and clears bit 0x1 instead of emptying it
         * in place, so a list already handed to a built message is left intact.
         */
        public AppAgentMetricRegistration$MetricRegistrationResponse$Builder clearRegisteredMetrics() {
            if (registeredMetricsBuilder_ == null) {
                registeredMetrics_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
                if (ResultSets.counter == 0) {
                    return this;
                }
            }
            registeredMetricsBuilder_.clear();
            return this;
        }

        /**
         * Removes the element and shifts later ones left; the list is made private first, so a
         * message built earlier keeps its elements.
         */
        public AppAgentMetricRegistration$MetricRegistrationResponse$Builder removeRegisteredMetrics(int index) {
            if (registeredMetricsBuilder_ == null) {
                ensureRegisteredMetricsIsMutable();
                registeredMetrics_.remove(index);
                onChanged();
                if (ResultSets.counter == 0) {
                    return this;
                }
            }
            registeredMetricsBuilder_.remove(index);
            return this;
        }

        /**
         * Switches to field-builder mode for good and returns a live builder for the element;
         * edits made through it appear in later builds of this builder.
         */
        public AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric$Builder getRegisteredMetricsBuilder(
                int index) {
            return getRegisteredMetricsFieldBuilder().getBuilder(index);
        }

        /**
         * In list mode this returns the stored message without switching modes, so reading never
         * forces the field builder to be created.
         */
        public AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetricOrBuilder getRegisteredMetricsOrBuilder(
                int index) {
            if (registeredMetricsBuilder_ == null) {
                return registeredMetrics_.get(index);
            } else {
                return registeredMetricsBuilder_.getMessageOrBuilder(index);
            }
        }

        public List<? extends AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetricOrBuilder> getRegisteredMetricsOrBuilderList() {
            if (registeredMetricsBuilder_ != null) {
                return registeredMetricsBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(registeredMetrics_);
            }
        }

        /**
         * Appends a default RegisteredMetric and returns its builder for filling in place; this
         * forces field-builder mode.
         */
        public AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric$Builder addRegisteredMetricsBuilder() {
            return getRegisteredMetricsFieldBuilder().addBuilder(
                    AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric.getDefaultInstance());
        }

        /**
         * Inserts the default element at index and returns its live builder.
         */
        public AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric$Builder addRegisteredMetricsBuilder(
                int index) {
            return getRegisteredMetricsFieldBuilder().addBuilder(index,
                    AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric.getDefaultInstance());
        }

        public List<AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric$Builder> getRegisteredMetricsBuilderList() {
            return getRegisteredMetricsFieldBuilder().getBuilderList();
        }

        /**
         * Creates the field builder on the first call from the current list. The ownership bit
         * says whether that list may be changed in place or must be copied, getParentForChildren
         * lets nested builders report changes upward, and isClean passes the current clean state.
         * registeredMetrics_ is then nulled, so the elements are held in one store only.
         */
        private RepeatedFieldBuilder<AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric, AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric$Builder, AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetricOrBuilder> getRegisteredMetricsFieldBuilder() {
            if (registeredMetricsBuilder_ == null) {
                registeredMetricsBuilder_ =
                        new RepeatedFieldBuilder<AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric, AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric$Builder, AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetricOrBuilder>(
                                registeredMetrics_, ((bitField0_ & 0x00000001) == 1), getParentForChildren(),
                                isClean());
                registeredMetrics_ = null;
            }
            return registeredMetricsBuilder_;
        }

        /**
         * A LazyStringList may hold each element as a String or as a ByteString; it starts as the
         * shared empty instance, which is never written to directly, and bit 0x2 guards it.
         */
        private LazyStringList invalidMetrics_ = LazyStringArrayList.EMPTY;

        /**
         * Copies into a private LazyStringArrayList once and sets bit 0x2; each string edit calls
         * it first.
         */
        private void ensureInvalidMetricsIsMutable() {
            if (!((bitField0_ & 0x00000002) == 2)) {
                invalidMetrics_ = new LazyStringArrayList(invalidMetrics_);
                bitField0_ = (bitField0_ | 0x00000002);
            }
        }

        /**
         * Read-only view, so callers cannot change this builder's strings through it.
         */
        public List<String> getInvalidMetricsList() {
            return Collections.unmodifiableList(invalidMetrics_);
        }

        public int getInvalidMetricsCount() {
            return invalidMetrics_.size();
        }

        public String getInvalidMetrics(int index) {
            return invalidMetrics_.get(index);
        }

        /**
         * Returns the element as a ByteString, converting it from its String form if it was stored
         * as text.
         */
        public ByteString getInvalidMetricsBytes(int index) {
            return invalidMetrics_.getByteString(index);
        }

        /**
         * A null value is rejected before any copy; the index must be within the current count.
         */
        public AppAgentMetricRegistration$MetricRegistrationResponse$Builder setInvalidMetrics(int index, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureInvalidMetricsIsMutable();
            invalidMetrics_.set(index, value);
            onChanged();
            return this;
        }

        public AppAgentMetricRegistration$MetricRegistrationResponse$Builder addInvalidMetrics(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureInvalidMetricsIsMutable();
            invalidMetrics_.add(value);
            onChanged();
            return this;
        }

        /**
         * Makes the list private, then appends each string from values.
         */
        public AppAgentMetricRegistration$MetricRegistrationResponse$Builder addAllInvalidMetrics(
                Iterable<String> values) {
            ensureInvalidMetricsIsMutable();
            GeneratedMessage.Builder.addAll(values, invalidMetrics_);
            onChanged();
            return this;
        }

        /**
         * Swaps in the shared empty list and clears bit 0x2, which leaves a list already given to
         * a built message untouched.
         */
        public AppAgentMetricRegistration$MetricRegistrationResponse$Builder clearInvalidMetrics() {
            invalidMetrics_ = LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000002);
            onChanged();
            return this;
        }

        /**
         * Stores the raw bytes; LazyStringList converts them to a String when that element is
         * first read as text.
         */
        public AppAgentMetricRegistration$MetricRegistrationResponse$Builder addInvalidMetricsBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureInvalidMetricsIsMutable();
            invalidMetrics_.add(value);
            onChanged();
            return this;
        }

        /**
         * Static accessor that returns create(), a new builder with no parent.
         */
        static AppAgentMetricRegistration$MetricRegistrationResponse$Builder _access$2400() {
            return create();
        }

        /**
         * Delegates to the parent constructor; the second argument is ignored.
         */
        AppAgentMetricRegistration$MetricRegistrationResponse$Builder(Object parent,
                AppAgentMetricRegistration$1 unused) {
            this(parent);
        }
    }
