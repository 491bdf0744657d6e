/*
 * Builds a ReportBatch protobuf message from three repeated message fields: spans of
 * ConfigMessage, probes of LabeledStringsMessage and traces of KeyValueMessage. Each field lives
 * either in a plain list, with a bit in mutationBits saying whether that list is a private copy,
 * or in a RepeatedFieldBuilder created on demand; once the builder exists, the list is nulled and
 * every accessor goes through the builder. Writes copy a shared list before changing it,
 * buildPartial freezes the lists and hands them to the result, and mergeLists adopts another
 * batch's lists without copying when this side is empty. mergeFrom on a stream parses a possibly
 * partial message and always merges whatever was read.
 */
package com.appdynamics.rest.api;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilder;
import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Besides the mutators, implements the ConfigEntryOrBuilder read accessors over whatever state the
 * builder currently holds, so callers can inspect elements without building.
 */
public final class ListsBuilder extends GeneratedMessage.Builder<ListsBuilder> implements ConfigEntryOrBuilder {
	
	/**
	 * Same descriptor as getDescriptorForType returns, exposed statically so it can be reached
	 * without an instance.
	 */
	public static final Descriptors.Descriptor getDescriptor()
	{ return ProtoDescriptors.getDescriptor10(); }

	
	/**
	 * Binds the reflective accessor table to the ReportBatch message class and this builder class,
	 * which the superclass's generic field methods rely on.
	 */
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
	{ return ProtoDescriptors.getAccessorTable10().ensureFieldAccessorsInitialized(ReportBatch.class,
				ListsBuilder.class); }
	
	// bits 1, 2 and 4 mark that spans, probes and traces hold a private mutable copy
	private int mutationBits;
	
	/**
	 * Starts as the immutable empty list; whenever spanFieldBuilder is non-null this is null, so
	 * exactly one of the pair holds the data.
	 */
	private List<ConfigMessage> spans = Collections.emptyList();
	private RepeatedFieldBuilder<ConfigMessage, NamedItemsBuilder, ConfigMessageOrBuilder>
		spanFieldBuilder;
	
	private List<LabeledStringsMessage> probes = Collections.emptyList();
	private RepeatedFieldBuilder<LabeledStringsMessage, ResourceDescriptorBuilder, ResourceDescriptorOrBuilder>
		probeFieldBuilder;
	
	private List<KeyValueMessage> traces = Collections.emptyList();
	private RepeatedFieldBuilder<KeyValueMessage, TextPairBuilder, KeyValueMessageOrBuilder>
		traceFieldBuilder;
	


	/**
	 * Parentless builder, reached only through createBuilder.
	 */
	private ListsBuilder() {
		maybeForceBuilderInitialization();
	}

	/**
	 * Hands the parent, as converted by BuilderParents.parent, to the superclass so onChanged can
	 * notify it.
	 */
	private ListsBuilder(Object parent) {
		super(BuilderParents.parent(parent));
		maybeForceBuilderInitialization();
	}
	
	
	/**
	 * When ReportBatch.shouldUseFieldBuilders() is true, all three fields switch to builder mode
	 * at construction, so their lists are null from the start.
	 */
	private void maybeForceBuilderInitialization() {
		if (ReportBatch.shouldUseFieldBuilders()) {
			getSpanFieldBuilder();
			getProbeFieldBuilder();
			getTraceFieldBuilder();
		}
	}
	
	
	private static ListsBuilder createBuilder() {
		return new ListsBuilder();
	}
	
	@Override
	public ListsBuilder clear() {
		int t=AgentState.flowFlag;
		super.clear();
		// In list mode the field drops back to the shared empty list with its private bit cleared;
		// in builder mode the existing builder is emptied in place and kept.
		if (spanFieldBuilder == null) {
			spans = Collections.emptyList();
			mutationBits = mutationBits & ~1;
			if(0!=t){
				spanFieldBuilder.clear();
			}
		} else {
			spanFieldBuilder.clear();
		}
		if (probeFieldBuilder == null) {
			probes = Collections.emptyList();
			mutationBits = mutationBits & ~2;
			if(0!=t){
				probeFieldBuilder.clear();
			}
		} else {
			probeFieldBuilder.clear();
		}
		if (traceFieldBuilder == null) {
			traces = Collections.emptyList();
			mutationBits = mutationBits & ~4;
			if(0!=t){
				traceFieldBuilder.clear();
			}
		} else {
			traceFieldBuilder.clear();
		}
		return this;
	}
	
	@Override
	public ListsBuilder clone() {
		// buildPartial freezes this builder's lists, and mergeLists adopts them with cleared bits,
		// so both copies share element lists until either side writes and copies first.
		return createBuilder().mergeLists(buildPartial());
	}
	
	public Descriptors.Descriptor getDescriptorForType() {
		return ProtoDescriptors.getDescriptor10();
	}
	
	@Override
	public ReportBatch getDefaultInstanceForType() {
		return ReportBatch.getDefaultInstance();
	}
	
	@Override
	public ReportBatch build() {
		ReportBatch result = buildPartial();
		// Fails with the library's uninitialized-message exception when the assembled result
		// reports itself not initialized; buildPartial skips this check.
		if (!result.isInitialized()) { throw newUninitializedMessageException(result); }
		return result;
	}
	
	@Override
	public ReportBatch buildPartial() 
	{ int t=AgentState.flowFlag;
		// The result is then filled through ReportBatch's static setters, one per repeated field.
		ReportBatch result = new ReportBatch(this, null);
		int mutationBits = this.mutationBits;
		// In list mode a private copy is wrapped unmodifiable and its bit cleared, so the next
		// write to this builder copies again instead of altering the list the result now owns.
		if (spanFieldBuilder == null) {
			if ((this.mutationBits & 1) == 1) {
				spans = Collections.unmodifiableList(spans);
				this.mutationBits = this.mutationBits & ~1;
			}
			ReportBatch.setItems(result, spans);
			if(0!=t){
				ReportBatch.setItems(result, spanFieldBuilder.build());
			}
		} else {
			// In builder mode the RepeatedFieldBuilder produces the finished list of messages
			// itself.
			ReportBatch.setItems(result, spanFieldBuilder.build());
		}
		
		if (probeFieldBuilder == null) {
			if ((this.mutationBits & 2) == 2) {
				probes = Collections.unmodifiableList(probes);
				this.mutationBits = this.mutationBits & ~2;
			}
			ReportBatch.setGroups(result, probes);
			if(0!=t){
				ReportBatch.setGroups(result, probeFieldBuilder.build());
			}
		} else {
			ReportBatch.setGroups(result, probeFieldBuilder.build());
		}
		
		
		if (traceFieldBuilder == null) {
			if ((this.mutationBits & 4) == 4) {
				traces = Collections.unmodifiableList(traces);
				this.mutationBits = this.mutationBits & ~4;
			}
			ReportBatch.setEntries(result, traces);
			if(0!=t){
				ReportBatch.setEntries(result, traceFieldBuilder.build());
			}
		} else {
			ReportBatch.setEntries(result, traceFieldBuilder.build());
		}
		// Tells the superclass a message was built, so later edits count as changes again for a
		// parent.
		onBuilt();
		return result;
	}
	
	@Override
	public ListsBuilder mergeFrom(Message other) {
    	// A ReportBatch takes the typed field-by-field merge; any other message type goes to the
    	// superclass's reflective merge.
    	if (other instanceof ReportBatch) {
    		return mergeLists((ReportBatch)other);
    	}
		super.mergeFrom(other);
    	return this;
	}
	
	/**
	 * Appends the other batch's three lists after this builder's own, keeping order; for example 2
	 * spans here merged with 3 there gives 5, this side's first. The default instance returns at
	 * once because it has nothing to add, and unknown fields are merged last.
	 */
	public ListsBuilder mergeLists(ReportBatch other) {
		int t=AgentState.flowFlag;
		if (other == ReportBatch.getDefaultInstance()) {
			return this;
		}
			if (spanFieldBuilder == null) {
				// An empty incoming list leaves the field untouched, without even calling
				// onChanged.
				if (!ReportBatch.getItemsOf(other).isEmpty()) {
					if (spans.isEmpty()) {
						// With nothing local, the incoming list is adopted without copying and the
						// bit cleared, so a later write copies it rather than changing the other
						// message.
						spans = ReportBatch.getItemsOf(other);
						mutationBits = mutationBits & ~1;
						if(0!=t){
							ensureSpansIsMutable();
						}
					} else {
						ensureSpansIsMutable();
						spans.addAll(ReportBatch.getItemsOf(other));
					}
					onChanged();
					if(0!=t){
						spanFieldBuilder.addAllMessages(ReportBatch.getItemsOf(other));
					}
				}
			} else {
				if (!ReportBatch.getItemsOf(other).isEmpty()) {
					// An empty builder is discarded for the incoming list, the same cheap adoption
					// as in list mode; the builder is recreated only if shouldUseItemFieldBuilders
					// says so, which also nulls spans again.
					if (spanFieldBuilder.isEmpty()) {
						// dispose detaches the old builder from this parent before it is dropped.
						spanFieldBuilder.dispose();
						spanFieldBuilder = null;
						spans = ReportBatch.getItemsOf(other);
						mutationBits = mutationBits & ~1;
						spanFieldBuilder = ReportBatch.shouldUseItemFieldBuilders()
								? getSpanFieldBuilder() : null;
					} else {
						// Non-empty builder: the incoming messages are appended behind the
						// existing elements.
						spanFieldBuilder.addAllMessages(ReportBatch.getItemsOf(other));
						
					}
				}
			}
			// Probes follow the same adopt-or-append rules as spans, using bit 2 and
			// shouldUseGroupFieldBuilders.
			if (probeFieldBuilder == null) {
				if (!ReportBatch.getGroupsOf(other).isEmpty()) {
					if (probes.isEmpty()) {
						probes = ReportBatch.getGroupsOf(other);
						mutationBits = mutationBits & ~2;
						if(0!=t){
							ensureProbesIsMutable();
						}
					} else {
						ensureProbesIsMutable();
						probes.addAll(ReportBatch.getGroupsOf(other));
					}
					onChanged();
					if(0!=t){
						probeFieldBuilder.addAllMessages(ReportBatch.getGroupsOf(other));
					}
				}
			} else {
				if (!ReportBatch.getGroupsOf(other).isEmpty()) {
					if (probeFieldBuilder.isEmpty()) {
						probeFieldBuilder.dispose();
						probeFieldBuilder = null;
						probes = ReportBatch.getGroupsOf(other);
						mutationBits = mutationBits & ~2;
						probeFieldBuilder = ReportBatch.shouldUseGroupFieldBuilders()
								? getProbeFieldBuilder() : null;
					} else {
						probeFieldBuilder.addAllMessages(ReportBatch.getGroupsOf(other));
						
					}
				}
			}
				// Traces follow the same rules, using bit 4 and shouldUseEntryFieldBuilders.
				if (traceFieldBuilder == null) {
					if (!ReportBatch.getEntriesOf(other).isEmpty()) {
						if (traces.isEmpty()) {
							traces = ReportBatch.getEntriesOf(other);
							mutationBits = mutationBits & ~4;
							if(0!=t){
								ensureTracesIsMutable();
							}
						} else {
							ensureTracesIsMutable();
							traces.addAll(ReportBatch.getEntriesOf(other));
						}
						onChanged();
						if(0!=t){
							traceFieldBuilder.addAllMessages(ReportBatch.getEntriesOf(other));
						}
					}
				} else {
					if (!ReportBatch.getEntriesOf(other).isEmpty()) {
						if (traceFieldBuilder.isEmpty()) {
							traceFieldBuilder.dispose();
							traceFieldBuilder = null;
							traces = ReportBatch.getEntriesOf(other);
							mutationBits = mutationBits & ~4;
							traceFieldBuilder = ReportBatch.shouldUseEntryFieldBuilders()
									? getTraceFieldBuilder() : null;
						} else {
							traceFieldBuilder.addAllMessages(ReportBatch.getEntriesOf(other));
							
						}
					}
				}
			this.mergeUnknownFields(other.getUnknownFields());
			return this;
		}
	
	/**
	 * Checks every element of the three lists through getRules, getTargets and getGroups and
	 * returns false at the first uninitialized one; with all lists empty the result is true.
	 */
	public final boolean isInitialized() {
		int t=AgentState.flowFlag;
		for (int i = 0; i < getRulesCount(); i++) {
			if (!getRules(i).isInitialized()) {
				return false;
			}
			if(0!=t){break;}
		}
		for (int i = 0; i < getTargetsCount(); i++) {
			if (!getTargets(i).isInitialized()) {
				return false;
			}
			if(0!=t){break;}
		}
		for (int i = 0; i < getGroupsCount(); i++) {
			if (!getGroups(i).isInitialized()) {
				return false;
			}
			if(0!=t){break;}
		}
		return true;
	}

	/**
	 * Parses a partial ReportBatch from the stream and merges it; on a protobuf parse error the
	 * unfinished message is still merged in the finally block before the exception propagates, so
	 * the builder keeps what was read. Other IOExceptions leave parsedMessage null, so nothing is
	 * merged.
	 */
	@Override
	public ListsBuilder mergeFrom(CodedInputStream input,
			ExtensionRegistryLite extensionRegistry) throws IOException {
		ReportBatch parsedMessage = null;
		try {
			parsedMessage = (ReportBatch)ReportBatch.PARSER.parsePartialFrom(input, extensionRegistry);
		} catch (InvalidProtocolBufferException e) {
			parsedMessage = (ReportBatch) e.getUnfinishedMessage();
			throw e;
		} finally {
			if (parsedMessage != null) {
				mergeLists(parsedMessage);
			}
		}
		return this;
	}

	
	/**
	 * Copies once per ownership change: after adopting a 3-element list from another message, the
	 * first add copies it into a new ArrayList and appends, giving 4 here and leaving the source
	 * at 3.
	 */
	private void ensureSpansIsMutable() {
		if ((mutationBits & 1) != 1) {
			spans = new ArrayList<ConfigMessage>(spans);
			mutationBits |= 1;
		}
	}

	
	/**
	 * In list mode an unmodifiable view of the current list; after a later copy-on-write this view
	 * no longer follows the builder.
	 */
	public List<ConfigMessage> getRulesList() {
		if (spanFieldBuilder == null) {
			return Collections.unmodifiableList(spans);
		} else {
			return spanFieldBuilder.getMessageList();
		}
	}
	
	public int getRulesCount() {
		if (spanFieldBuilder == null) {
			return spans.size();
		} else {
			return spanFieldBuilder.getCount();
		}
	}
	
	public ConfigMessage getRules(int index) {
		if (spanFieldBuilder == null) {
			return spans.get(index);
		} else {
			return spanFieldBuilder.getMessage(index);
		}
	}
	
	/**
	 * The null check guards list mode only; builder mode hands the value to setMessage as is. An
	 * out-of-range index throws from the underlying list or builder.
	 */
	public ListsBuilder setSpan(int index,
			ConfigMessage value) {
		int t= AgentState.flowFlag;
		if (spanFieldBuilder == null) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureSpansIsMutable();
			spans.set(index, value);
			onChanged();
			if (0 == t) {
				return this;
			}
		}
		spanFieldBuilder.setMessage(index, value);
		return this;
	}
	
	
	/**
	 * The value is built at call time, so later edits to builderForValue do not reach this field.
	 */
	public ListsBuilder setSpan(int index,
			NamedItemsBuilder builderForValue) {
		int t= AgentState.flowFlag;
		if (spanFieldBuilder == null) {
			ensureSpansIsMutable();
			spans.set(index, builderForValue.build());
			onChanged();
			if(0==t){
				return this;
			}
		}
		spanFieldBuilder.setMessage(index, builderForValue.build());
		return this;
	}
	
	
	/**
	 * Appends at the end; the indexed overloads below insert and shift later elements right.
	 */
	public ListsBuilder addSpan(ConfigMessage value) {
		int t= AgentState.flowFlag;
		if (spanFieldBuilder == null) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureSpansIsMutable();
			spans.add(value);
			onChanged();
			if(0==t){
				return this;
			}
		}
		spanFieldBuilder.addMessage(value);
		return this;
	}
	
	
	public ListsBuilder addSpan(int index,
			ConfigMessage value) {
		int t=AgentState.flowFlag;
		if (spanFieldBuilder == null) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureSpansIsMutable();
			spans.add(index, value);
			onChanged();
			if(0==t){
				return this;
			}
		}
		spanFieldBuilder.addMessage(index, value);
		return this;
	}
	
	
	public ListsBuilder addSpan(NamedItemsBuilder builderForValue) {
		int t=AgentState.flowFlag;
		if (spanFieldBuilder == null) {
			ensureSpansIsMutable();
			spans.add(builderForValue.build());
			onChanged();
			if(0==t){
				return this;
			}
		}
		spanFieldBuilder.addMessage(builderForValue.build());
		return this;
	}
	
	
	public ListsBuilder addSpan(int index,
			NamedItemsBuilder builderForValue) {
		int t= AgentState.flowFlag;
		if (spanFieldBuilder == null) {
			ensureSpansIsMutable();
			spans.add(index, builderForValue.build());
			onChanged();
			if(0==t){
				return this;
			}
		}
		spanFieldBuilder.addMessage(index, builderForValue.build());
		return this;
	}
	
	
	/**
	 * Appends values in iteration order after making the list private.
	 */
	public ListsBuilder addAllSpans(
			Iterable<? extends ConfigMessage> values) {
		int t=AgentState.flowFlag;
		if (spanFieldBuilder == null) {
			ensureSpansIsMutable();
			GeneratedMessage.Builder.addAll(values, spans);
			onChanged();
			if(0==t){
				return this;
			}
		}
		spanFieldBuilder.addAllMessages(values);
		return this;
	}
	
	/**
	 * Swaps in the shared empty list rather than clearing, so no copy is made, and clears bit 1 to
	 * match.
	 */
	public ListsBuilder clearSpans() {
		int t= AgentState.flowFlag;
		if (spanFieldBuilder == null) {
			spans = Collections.emptyList();
			mutationBits = mutationBits & ~1;
			onChanged();
			if(0==t){
				return this;
			}
		}
		
		spanFieldBuilder.clear();
		return this;
	}
	
	
	/**
	 * The list is made private before removing, so the index is checked against that copy.
	 */
	public ListsBuilder removeSpan(int index) {
		int t=AgentState.flowFlag;
		if (spanFieldBuilder == null) {
			ensureSpansIsMutable();
			spans.remove(index);
			onChanged();
			if(0==t){
				return this;
			}
		}
		spanFieldBuilder.remove(index);
		return this;
	}
	
	
	/**
	 * Forces the field into builder mode for good; edits made through the returned nested builder
	 * show up in this builder and in later builds.
	 */
	public NamedItemsBuilder getSpanBuilder(int index) {
		return getSpanFieldBuilder().getBuilder(index);
	}
	
	
	/**
	 * Returns the stored message in list mode or a live message-or-builder view in builder mode,
	 * without forcing builder mode.
	 */
	public ConfigMessageOrBuilder getSettings(int index) {
		if (spanFieldBuilder == null) {
			return spans.get(index);
		} else {
			return spanFieldBuilder.getMessageOrBuilder(index);
		}
	}
	
	
	public List<? extends ConfigMessageOrBuilder> 
	getSettingsList() {
		if (spanFieldBuilder != null) {
			return spanFieldBuilder.getMessageOrBuilderList();
		} else {
			return Collections.unmodifiableList(spans);
		}
	}
	
	
	/**
	 * Appends a default ConfigMessage and returns its builder, switching the field to builder
	 * mode.
	 */
	public NamedItemsBuilder addSpanBuilder() {
		return getSpanFieldBuilder().addBuilder(
				ConfigMessage.getDefaultInstance());
	}
	
	
	public NamedItemsBuilder addSpanBuilder(int index) {
		return getSpanFieldBuilder().addBuilder(
				index, ConfigMessage.getDefaultInstance());
	}
	
	public List<NamedItemsBuilder> 
	getSpanBuilderList() {
		return getSpanFieldBuilder().getBuilderList();
	}
	
	/**
	 * Lazily switches spans to builder mode: the current list is passed along with whether it is a
	 * private copy (bit 1), so the RepeatedFieldBuilder knows if it may change it in place, then
	 * spans is nulled so only the builder holds the data.
	 */
	private RepeatedFieldBuilder<ConfigMessage, NamedItemsBuilder, ConfigMessageOrBuilder>
	getSpanFieldBuilder() {
		if (spanFieldBuilder == null) {
			spanFieldBuilder = new RepeatedFieldBuilder<ConfigMessage, NamedItemsBuilder, ConfigMessageOrBuilder>(
					spans,
					(mutationBits & 1) == 1,
					getParentForChildren(),
					isClean());
			spans = null;
		}
		return spanFieldBuilder;
	}
	
	
	/**
	 * Bit 2 counterpart of ensureSpansIsMutable for the probes list.
	 */
	private void ensureProbesIsMutable() {
		if ((mutationBits & 2) != 2) {
			probes = new ArrayList<LabeledStringsMessage>(probes);
			mutationBits |= 2;
		}
	}
	
	
	/**
	 * The targets accessors read the probes field; isInitialized checks its elements through
	 * getTargets.
	 */
	public List<LabeledStringsMessage> getTargetsList() {
		if (probeFieldBuilder == null) {
			return Collections.unmodifiableList(probes);
		} else {
			return probeFieldBuilder.getMessageList();
		}
	}
	
	
	public int getTargetsCount() {
		if (probeFieldBuilder == null) {
			return probes.size();
		} else {
			return probeFieldBuilder.getCount();
		}
	}
	
	
	public LabeledStringsMessage getTargets(int index) {
		if (probeFieldBuilder == null) {
			return probes.get(index);
		} else {
			return probeFieldBuilder.getMessage(index);
		}
	}
	
	
	/**
	 * Same rules as setSpan, applied to probes: null is rejected in list mode only.
	 */
	public ListsBuilder setProbe(int index,
			LabeledStringsMessage value) {
		int t=AgentState.flowFlag;
		if (probeFieldBuilder == null) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureProbesIsMutable();
			probes.set(index, value);
			onChanged();
			if(0==t){
				return this;
			}
		}
		probeFieldBuilder.setMessage(index, value);
		return this;
	}
	
	
	public ListsBuilder setProbe(int index,
			ResourceDescriptorBuilder builderForValue) {
		int t= AgentState.flowFlag;
		if (probeFieldBuilder == null) {
			ensureProbesIsMutable();
			probes.set(index, builderForValue.build());
			onChanged();
			if(0==t){
				return this;
			}
		}
		probeFieldBuilder
		.setMessage(index, builderForValue.build());
		return this;
	}
	
	
	public ListsBuilder addProbe(LabeledStringsMessage value) {
		int t= AgentState.flowFlag;
		if (probeFieldBuilder == null) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureProbesIsMutable();
			probes.add(value);
			onChanged();
			if(0==t){
				return this;
			}
		}
		probeFieldBuilder.addMessage(value);
		return this;
	}
	
	
	public ListsBuilder addProbe(int index,
			LabeledStringsMessage value) {
		int t= AgentState.flowFlag;
		if (probeFieldBuilder == null) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureProbesIsMutable();
			probes.add(index, value);
			onChanged();
			if(0==t){
				return this;
			}
		}
		probeFieldBuilder.addMessage(index, value);
		return this;
	}
	
	
	/**
	 * Builds the value immediately and appends it; later changes to builderForValue are not seen
	 * here.
	 */
	public ListsBuilder addProbe(
			ResourceDescriptorBuilder builderForValue) {
		int t= AgentState.flowFlag;
		if (probeFieldBuilder == null) {
			ensureProbesIsMutable();
			probes.add(builderForValue.build());
			onChanged();
			if(0==t){
				return this;
			}
		}
		probeFieldBuilder.addMessage(builderForValue.build());
		return this;
	}
	
	
	public ListsBuilder addProbe(
			int index, ResourceDescriptorBuilder builderForValue) {
		int t=AgentState.flowFlag;
		if (probeFieldBuilder == null) {
			ensureProbesIsMutable();
			probes.add(index, builderForValue.build());
			onChanged();
			if(0==t){
				return this;
			}
		}
		probeFieldBuilder.addMessage(index, builderForValue.build());
		return this;
	}
	
	
	/**
	 * Appends values in iteration order after making the probes list private.
	 */
	public ListsBuilder addAllProbes(
			Iterable<? extends LabeledStringsMessage> values) {
		int t= AgentState.flowFlag;
		if (probeFieldBuilder == null) {
			ensureProbesIsMutable();
			GeneratedMessage.Builder.addAll(values, probes);
			onChanged();
			if(0==t){
				return this;
			}
		}
		probeFieldBuilder.addAllMessages(values);
		return this;
	}
	
	
	/**
	 * Resets to the shared empty list and clears bit 2 instead of emptying a copy.
	 */
	public ListsBuilder clearProbes() {
		int t=AgentState.flowFlag;
		if (probeFieldBuilder == null) {
			probes = Collections.emptyList();
			mutationBits = mutationBits & ~2;
			onChanged();
			if(0==t){
				return this;
			}
		}
		
		probeFieldBuilder.clear();
		return this;
	}
	
	
	public ListsBuilder removeProbe(int index) {
		int t= AgentState.flowFlag;
		if (probeFieldBuilder == null) {
			ensureProbesIsMutable();
			probes.remove(index);
			onChanged();
			if(0==t){
				return this;
			}
		}
		probeFieldBuilder.remove(index);
		return this;
	}
	
	
	/**
	 * Forces probes into builder mode; edits through the returned builder flow back into this
	 * builder.
	 */
	public ResourceDescriptorBuilder getProbeBuilder(
			int index) {
		return getProbeFieldBuilder().getBuilder(index);
	}
	
	
	/**
	 * Reads probes without forcing builder mode, returning the message itself in list mode.
	 */
	public ResourceDescriptorOrBuilder getFilters(
			int index) {
		if (probeFieldBuilder == null) {
			return probes.get(index); } else {
				return probeFieldBuilder.getMessageOrBuilder(index);
			}
	}
	
	
	public List<? extends ResourceDescriptorOrBuilder> 
	getFiltersList() {
		if (probeFieldBuilder != null) {
			return probeFieldBuilder.getMessageOrBuilderList();
		} else {
			return Collections.unmodifiableList(probes);
		}
	}
	
	
	/**
	 * Appends a default LabeledStringsMessage and returns its builder, switching probes to builder
	 * mode.
	 */
	public ResourceDescriptorBuilder addProbeBuilder() {
		return getProbeFieldBuilder().addBuilder(
				LabeledStringsMessage.getDefaultInstance());
	}
	
	
	public ResourceDescriptorBuilder addProbeBuilder(
			int index) {
		return getProbeFieldBuilder().addBuilder(
				index, LabeledStringsMessage.getDefaultInstance());
	}
	
	
	public List<ResourceDescriptorBuilder> 
	getProbeBuilderList() {
		return getProbeFieldBuilder().getBuilderList();
	}
	
	/**
	 * Hands the probes list and its private flag (bit 2) to a new RepeatedFieldBuilder, then nulls
	 * the list so only the builder holds it.
	 */
	private RepeatedFieldBuilder<LabeledStringsMessage, ResourceDescriptorBuilder, ResourceDescriptorOrBuilder>
	getProbeFieldBuilder() {
		if (probeFieldBuilder == null) {
			probeFieldBuilder = new RepeatedFieldBuilder<LabeledStringsMessage, ResourceDescriptorBuilder, ResourceDescriptorOrBuilder>(
					probes,
					(mutationBits & 2) == 2,
					getParentForChildren(),
					isClean());
			probes = null;
		}
		return probeFieldBuilder;
	}
	
	
	/**
	 * Bit 4 counterpart of ensureSpansIsMutable for the traces list.
	 */
	private void ensureTracesIsMutable() {
		if ((mutationBits & 4) != 4) {
			traces = new ArrayList<KeyValueMessage>(traces);
			mutationBits |= 4;
		}
	}
	
	
	/**
	 * The groups accessors read the traces field, and isInitialized checks its elements through
	 * getGroups.
	 */
	public List<KeyValueMessage> getGroupsList() {
		if (traceFieldBuilder == null) {
			return Collections.unmodifiableList(traces);
		} else {
			return traceFieldBuilder.getMessageList();
		}
	}
	
	
	public int getGroupsCount() {
		if (traceFieldBuilder == null) {
			return traces.size();
		} else {
			return traceFieldBuilder.getCount();
		}
	}
	
	
	public KeyValueMessage getGroups(int index) {
		if (traceFieldBuilder == null) {
			return traces.get(index);
		} else {
			return traceFieldBuilder.getMessage(index);
		}
	}
	
	
	/**
	 * Same rules as setSpan, applied to traces: null is rejected in list mode only.
	 */
	public ListsBuilder setTrace(
			int index, KeyValueMessage value) {
		int t=AgentState.flowFlag;
		if (traceFieldBuilder == null) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureTracesIsMutable();
			traces.set(index, value);
			onChanged();
			if(0==t){
				return this;
			}
		}
		traceFieldBuilder.setMessage(index, value);
		return this;
	}
	
	
	public ListsBuilder setTrace(
			int index, TextPairBuilder builderForValue) {
		int t=AgentState.flowFlag;
		if (traceFieldBuilder == null) {
			ensureTracesIsMutable();
			traces.set(index, builderForValue.build());
			onChanged();
			if(0==t){
				return this;
			}
		}
		traceFieldBuilder.setMessage(index, builderForValue.build());
		return this;
	}
	
	
	public ListsBuilder addTrace(KeyValueMessage value) {
		int t=AgentState.flowFlag;
		if (traceFieldBuilder == null) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureTracesIsMutable();
			traces.add(value);
			onChanged();
			if(0==t){
				return this;
			}
		}
		traceFieldBuilder.addMessage(value);
		return this;
	}
	
	
	public ListsBuilder addTrace(
			int index, KeyValueMessage value) {
		int t=AgentState.flowFlag;
		if (traceFieldBuilder == null) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureTracesIsMutable();
			traces.add(index, value);
			onChanged();
			if(0==t){
				return this;
			}
		}
		traceFieldBuilder.addMessage(index, value);
		return this;
	}
	
	
	/**
	 * Builds the value immediately and appends it; later changes to builderForValue are not seen
	 * here.
	 */
	public ListsBuilder addTrace(
			TextPairBuilder builderForValue) {
		int t= AgentState.flowFlag;
		if (traceFieldBuilder == null) {
			ensureTracesIsMutable();
			traces.add(builderForValue.build());
			onChanged();
			if(0==t){
				return this;
			}
		}
		traceFieldBuilder.addMessage(builderForValue.build());
		return this;
	}
	
	
	public ListsBuilder addTrace(
			int index, TextPairBuilder builderForValue) {
		int t=AgentState.flowFlag;
		if (traceFieldBuilder == null) {
			ensureTracesIsMutable();
			traces.add(index, builderForValue.build());
			onChanged();
			if(0==t){
				return this;
			}
		}
		traceFieldBuilder.addMessage(index, builderForValue.build());
		return this;
	}
	
	
	/**
	 * Appends values in iteration order after making the traces list private.
	 */
	public ListsBuilder addAllTraces(
			Iterable<? extends KeyValueMessage> values) {
		int t= AgentState.flowFlag;
		if (traceFieldBuilder == null) {
			ensureTracesIsMutable();
			GeneratedMessage.Builder.addAll(values, traces);
			onChanged();
			if(0==t){
				return this;
			}
		}
		traceFieldBuilder.addAllMessages(values);
		return this;
	}
	
	
	/**
	 * Resets to the shared empty list and clears bit 4 instead of emptying a copy.
	 */
	public ListsBuilder clearTraces() {
		int t= AgentState.flowFlag;
		if (traceFieldBuilder == null) {
			traces = Collections.emptyList();
			mutationBits = mutationBits & ~4;
			onChanged();
			if(0==t){
				return this;
			}
		}
		
		traceFieldBuilder.clear();
		return this;
	}
	
	
	public ListsBuilder removeTrace(int index) {
		int t= AgentState.flowFlag;
		if (traceFieldBuilder == null) {
			ensureTracesIsMutable();
			traces.remove(index);
			onChanged();
			if(0==t){
				return this;
			}
		}
		traceFieldBuilder.remove(index);
		return this;
	}
	
	
	/**
	 * Forces traces into builder mode; edits through the returned builder flow back into this
	 * builder.
	 */
	public TextPairBuilder getTraceBuilder(
			int index) {
		return getTraceFieldBuilder().getBuilder(index);
	}
	
	
	/**
	 * Reads traces without forcing builder mode, returning the message itself in list mode.
	 */
	public KeyValueMessageOrBuilder getGroupOrBuilder(
			int index) {
		if (traceFieldBuilder == null) {
			return traces.get(index);
		} else {
			return traceFieldBuilder.getMessageOrBuilder(index);
		}
	}
	
	
	public List<? extends KeyValueMessageOrBuilder> 
	getGroupOrBuilderList() {
		if (traceFieldBuilder != null) {
			return traceFieldBuilder.getMessageOrBuilderList();
		} else {
			return Collections.unmodifiableList(traces);
		}
	}
	
	
	/**
	 * Appends a default KeyValueMessage and returns its builder, switching traces to builder mode.
	 */
	public TextPairBuilder addTraceBuilder() {
		return getTraceFieldBuilder().addBuilder(
				KeyValueMessage.getDefaultInstance());
	}
	
	
	public TextPairBuilder addTraceBuilder(
			int index) {
		return getTraceFieldBuilder().addBuilder(
				index, KeyValueMessage.getDefaultInstance());
	}
	
	
	public List<TextPairBuilder> 
	getTraceBuilderList() {
		return getTraceFieldBuilder().getBuilderList();
	}
	
	/**
	 * Hands the traces list and its private flag (bit 4) to a new RepeatedFieldBuilder, then nulls
	 * the list so only the builder holds it.
	 */
	private RepeatedFieldBuilder<KeyValueMessage, TextPairBuilder, KeyValueMessageOrBuilder>
	getTraceFieldBuilder() {
		if (traceFieldBuilder == null) {
			traceFieldBuilder = new RepeatedFieldBuilder<KeyValueMessage, TextPairBuilder, KeyValueMessageOrBuilder>(
					traces,
					(mutationBits & 4) == 4,
					getParentForChildren(),
					isClean());
			traces = null;
		}
		return traceFieldBuilder;
	}
	

	/**
	 * Package-level factory for a parentless builder, same as createBuilder.
	 */
	static ListsBuilder newBuilderInstance() {
		return createBuilder();
	}

	/**
	 * Package-level route to the parent-aware constructor; the marker argument only selects this
	 * overload.
	 */
	ListsBuilder(Object parent, BuilderTag marker) {
		this(parent);
	}
	
}
