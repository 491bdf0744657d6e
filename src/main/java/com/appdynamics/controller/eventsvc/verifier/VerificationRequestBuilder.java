/*
 * Accumulates the fields of a VerificationReport protobuf message and turns them into a report
 * through buildPartial or build. The fields are a repeated string list, three nested messages, an
 * enum result, a string label and a long timestamp. A presenceBits int records which optional
 * fields have been set, and buildPartial shifts those bits down one place into the report's own
 * bit field, because bit 0x1 here tracks ownership of the name list instead. Each nested message
 * lives either in a plain field or, once its field builder is requested, inside a
 * SingleFieldBuilder that takes its place. Merging from another report, from a generic Message or
 * from a wire stream all reach mergeReport, which copies only the fields the source marks as
 * present.
 */
package com.appdynamics.controller.eventsvc.verifier;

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
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnmodifiableLazyStringList;
import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class VerificationRequestBuilder extends GeneratedMessage.Builder<VerificationRequestBuilder> implements VerificationOrBuilder 
{
	/**
	 * Bit 0x1 means names is this builder's own mutable copy; 0x2 marks criteria, 0x4 window, 0x8
	 * result, 0x10 details, 0x20 label and 0x40 timestamp as explicitly set.
	 */
	private int presenceBits;
	/**
	 * Starts as the shared empty list and may be shared with a built or merged report until
	 * ensureNamesMutable copies it, so it must never be mutated without that call first.
	 */
	private LazyStringList names;
	/**
	 * Becomes null once criteriaBuilder is created; from then on the nested value is read and
	 * written only through the builder, and the same holds for window and details below.
	 */
	private EventDocument criteria;
	private SingleFieldBuilder<EventDocument, EventMessageBuilder, CriteriaOrBuilder> criteriaBuilder;
	private VerificationHandle window;
	private SingleFieldBuilder<VerificationHandle, LeaseBuilder, ValueOrBuilder> windowBuilder;
	private DTO.VerificationResult result;
	private DifferenceRecord details;
	private SingleFieldBuilder<DifferenceRecord, DifferenceVerificationBuilder, DetailsOrBuilder> detailsBuilder;
	/**
	 * Holds either a String or a ByteString; getTitle and getTitleBytes convert between the two on
	 * demand and cache the result back here.
	 */
	private Object label;
	/**
	 * Stays 0 when unset, so only hasTimestamp distinguishes an unset timestamp from an explicit
	 * 0.
	 */
	private long timestamp;
	
	public static final Descriptors.Descriptor getDefaultDescriptor() 
	{
		return VerifierProto.getFifthDescriptor();
	}
	
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() 
	{
		return VerifierProto.getFifthAccessorTable().ensureFieldAccessorsInitialized(VerificationReport.class, VerificationRequestBuilder.class);
	}

	private VerificationRequestBuilder() 
	{
		this.names = LazyStringArrayList.EMPTY;
		this.criteria = EventDocument.getDefaultInstance();
		this.window = VerificationHandle.getDefaultInstance();
		this.result = DTO.VerificationResult.matchedRegular;
		this.details = DifferenceRecord.getDefaultInstance();
		this.label = "";
		// Runs after the defaults are assigned because the field builders are seeded from the
		// current criteria, window and details values.
		maybeForceBuilderInitialization();
	}

	private VerificationRequestBuilder(Object parent) 
	{
		super(BuilderParents.parent(parent));
		this.names = LazyStringArrayList.EMPTY;
		this.criteria = EventDocument.getDefaultInstance();
		this.window = VerificationHandle.getDefaultInstance();
		this.result = DTO.VerificationResult.matchedRegular;
		this.details = DifferenceRecord.getDefaultInstance();
		this.label = "";
		maybeForceBuilderInitialization();
	}

	/**
	 * When VerificationReport.usesFieldBuilders() is true, all three nested fields are moved into
	 * SingleFieldBuilders up front instead of lazily on first getXBuilder call.
	 */
	private void maybeForceBuilderInitialization() 
	{
		if (VerificationReport.usesFieldBuilders()) 
		{
			getCriteriaFieldBuilder();
			getWindowFieldBuilder();
			getDetailsFieldBuilder();
		}
	}

	private static VerificationRequestBuilder newEmptyBuilder() 
	{
		return new VerificationRequestBuilder();
	}

	/**
	 * Resets every field to its default and clears all seven presence bits; an existing field
	 * builder is cleared in place rather than discarded, so nested builders handed out earlier
	 * stay attached to this one.
	 */
	public VerificationRequestBuilder clear() 
	{
		int flag = AgentState.mode;
		super.clear();
		this.names = LazyStringArrayList.EMPTY;
		// Each negative mask is the complement of one bit, for example -2 is ~0x1 and -17 is
		// ~0x10, so it clears just that bit and keeps the rest.
		this.presenceBits &= -2;
		if (this.criteriaBuilder == null) 
		{
			this.criteria = EventDocument.getDefaultInstance();
			if (flag == 0) 
			{
				;
			} 
			else 
			{
				this.criteriaBuilder.clear();
			}
		} 
		else 
		{
			this.criteriaBuilder.clear();
		}
		this.presenceBits &= -3;
		if (this.windowBuilder == null) 
		{
			this.window = VerificationHandle.getDefaultInstance();
			if (flag == 0) 
			{
				;
			} 
			else 
			{
				this.windowBuilder.clear();
			}
		} 
		else 
		{
			this.windowBuilder.clear();
		}
		this.presenceBits &= -5;
		this.result = DTO.VerificationResult.matchedRegular;
		this.presenceBits &= -9;
		if (this.detailsBuilder == null) 
		{
			this.details = DifferenceRecord.getDefaultInstance();
			if (flag == 0) 
			{
				;
			} 
			else 
			{
				this.detailsBuilder.clear();
			}
		} 
		else 
		{
			this.detailsBuilder.clear();
		}
		this.presenceBits &= -17;
		this.label = "";
		this.presenceBits &= -33;
		this.timestamp = 0L;
		this.presenceBits &= -65;
		return this;
	}

	/**
	 * buildPartial freezes the name list and clears bit 0x1, so after cloning both this builder
	 * and the copy make a private list before their next name edit.
	 */
	public VerificationRequestBuilder clone() 
	{
		return newEmptyBuilder().mergeReport(buildPartial());
	}

	public Descriptors.Descriptor getDescriptorForType() 
	{
		return VerifierProto.getFifthDescriptor();
	}

	public VerificationReport getDefaultInstanceForType() 
	{
		return VerificationReport.getDefaultInstance();
	}

	/**
	 * Unlike buildPartial, refuses to return a report missing the fields isInitialized requires
	 * and throws the base builder's uninitialized-message exception instead.
	 */
	public VerificationReport build() 
	{
		VerificationReport result = buildPartial();
		if (!result.isInitialized())
		{
			throw newUninitializedMessageException(result);
		}
		return result;
	}

	/**
	 * Copies the current values into a new report without checking required fields, then hands the
	 * report a bit field remapped from presenceBits.
	 */
	public VerificationReport buildPartial() 
	{
		int flag = AgentState.mode;
		VerificationReport result = new VerificationReport(this, null);
		int from_bitField = this.presenceBits;

		int to_bitField = 0;
		// Wraps the list as unmodifiable and drops ownership, so the report and this builder can
		// share it; the next add or set on the builder copies it first.
		if ((this.presenceBits & 0x1) == 1) 
		{
			this.names = new UnmodifiableLazyStringList(this.names);
			this.presenceBits &= -2;
		}
		VerificationReport.setNames(result, this.names);
		// Each builder bit moves down one place in the report: with presenceBits 0x2A (criteria
		// 0x2, result 0x8, label 0x20) the report receives 0x1 | 0x4 | 0x10 = 0x15.
		if ((from_bitField & 0x2) == 2) 
		{
			to_bitField |= 0x1;
		}
		if (this.criteriaBuilder == null) 
		{
			VerificationReport.setLocation(result, this.criteria);
			if (flag == 0) 
			{
				;
			} 
			else 
			{
				// Only the else branch of the outer test runs a nested build; with a field builder
				// present the report gets that builder's built message rather than the plain
				// field.
				VerificationReport.setLocation(result, (EventDocument)this.criteriaBuilder.build());
			}
		} 
		else 
		{
			VerificationReport.setLocation(result, (EventDocument)this.criteriaBuilder.build());
		}
		if ((from_bitField & 0x4) == 4) 
		{
			to_bitField |= 0x2;
		}
		if (this.windowBuilder == null) 
		{
			VerificationReport.setSource(result, this.window);
			if (flag == 0) 
			{
				;
			} 
			else 
			{
				VerificationReport.setSource(result, (VerificationHandle)this.windowBuilder.build());
			}
		} 
		else 
		{
			VerificationReport.setSource(result, (VerificationHandle)this.windowBuilder.build());
		}
		if ((from_bitField & 0x8) == 8) 
		{
			to_bitField |= 0x4;
		}
		// The result enum and, further down, label and timestamp are always copied even when
		// unset; the remapped bits alone tell the report whether they were set.
		VerificationReport.setResult(result, this.result);
		if ((from_bitField & 0x10) == 16) 
		{
			to_bitField |= 0x8;
		}
		if (this.detailsBuilder == null) 
		{
			VerificationReport.setDetails(result, this.details);
			if (flag == 0) 
			{
				;
			} 
			else 
			{
				VerificationReport.setDetails(result, (DifferenceRecord)this.detailsBuilder.build());
			}
		} 
		else 
		{
			VerificationReport.setDetails(result, (DifferenceRecord)this.detailsBuilder.build());
		}
		if ((from_bitField & 0x20) == 32) 
		{
			to_bitField |= 0x10;
		}
		VerificationReport.setMessage(result, this.label);
		if ((from_bitField & 0x40) == 64) 
		{
			to_bitField |= 0x20;
		}
		VerificationReport.setTimestamp(result, this.timestamp);
		VerificationReport.setBitField(result, to_bitField);
		// Notifies the GeneratedMessage.Builder base that a message was produced from the current
		// state before the report is returned.
		onBuilt();
		return result;
	}

	/**
	 * Reports take the field-aware path; any other Message type falls back to the base class's
	 * descriptor-driven merge.
	 */
	public VerificationRequestBuilder mergeFrom(Message other) 
	{
		if ((other instanceof VerificationReport)) 
		{
			return mergeReport((VerificationReport)other);
		}
		super.mergeFrom(other);
		return this;
	}

	public VerificationRequestBuilder mergeReport(VerificationReport other) 
	{
		// Reference comparison with the default instance skips the whole merge, including unknown
		// fields, because the default carries nothing to copy.
		if (other == VerificationReport.getDefaultInstance()) 
		{
			return this;
		}
		if (!VerificationReport.getNames(other).isEmpty()) 
		{
			// With nothing of its own, the builder adopts the other report's list directly and
			// clears the ownership bit instead of copying element by element.
			if (this.names.isEmpty()) 
			{
				this.names = VerificationReport.getNames(other);
				this.presenceBits &= -2;
				if (AgentState.mode != 0)
				{
					ensureNamesMutable();
				}
			}
			else
			{
				// Names from the other report are appended after existing ones, so duplicates are
				// kept and order is this builder's list followed by theirs.
				ensureNamesMutable();
				this.names.addAll(VerificationReport.getNames(other));
			}
			onChanged();
		}
		// The source's hasDetails tests the criteria bit, so this merges criteria; likewise
		// hasSettings gates window and hasLocation gates details.
		if (other.hasDetails()) 
		{
			mergeCriteria(other.getDetails());
		}
		if (other.hasSettings()) 
		{
			mergeWindow(other.getSource());
		}
		if (other.hasResult()) 
		{
			setResult(other.getResult());
		}
		if (other.hasLocation()) 
		{
			mergeDetails(other.getLocation());
		}
		if (other.hasTitle()) 
		{
			// The raw label object is taken as it is, String or ByteString, with no conversion
			// until a getter asks for it.
			this.presenceBits |= 0x20;
			this.label = VerificationReport.getMessage(other);
			onChanged();
		}
		if (other.hasTimestamp()) 
		{
			setTimestamp(other.getTimestamp());
		}
		mergeUnknownFields(other.getUnknownFields());
		return this;
	}

	/**
	 * Requires both criteria and window to be set and each of them initialized; the other fields
	 * are optional, so an empty builder reports false.
	 */
	public final boolean isInitialized() 
	{
		if (!hasDetails()) 
		{
			return false;
		}
		if (!hasSettings()) 
		{
			return false;
		}
		if (!getDetails().isInitialized()) 
		{
			return false;
		}
		if (!getSource().isInitialized()) 
		{
			return false;
		}

		return true;
	}

	/**
	 * Parses a partial report and merges it in the finally block, so on a parse error the fields
	 * read before the failure are still merged before the exception propagates.
	 */
	public VerificationRequestBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) 
			 throws IOException 
	{
		VerificationReport parsedMessage = null;
		try 
		{
			parsedMessage = (VerificationReport)VerificationReport.PARSER.parsePartialFrom(input, extensionRegistry);
		} catch (InvalidProtocolBufferException e) 
		{
			parsedMessage = (VerificationReport)e.getUnfinishedMessage();
			throw e;
		} finally 
		{
			if (parsedMessage != null) 
			{
				mergeReport(parsedMessage);
			}
		}
		return this;
	}

	/**
	 * Copies the list only when bit 0x1 is clear, so repeated edits after the first reuse the same
	 * private copy.
	 */
	private void ensureNamesMutable() 
	{
		if ((this.presenceBits & 0x1) != 1) 
		{
			this.names = new LazyStringArrayList(this.names);
			this.presenceBits |= 1;
		}
	}

	/**
	 * The view wraps the list object present now; if a later edit makes ensureNamesMutable replace
	 * that object, the view no longer reflects this builder.
	 */
	public List<String> getNamesList() 
	{
		return Collections.unmodifiableList(this.names);
	}
	public int getNamesCount() 
	{
		return this.names.size();
	}
	
	/**
	 * LazyStringArrayList may hold bytes internally; get returns the decoded String, while
	 * getNamesBytes returns the bytes form.
	 */
	public String getNames(int index)
	{
		return (String)this.names.get(index);
	}
	public ByteString getNamesBytes(int index) 
	{
		return this.names.getByteString(index);
	}
	
	public VerificationRequestBuilder setNames(int index, String value) 
	{
		if (value == null) 
		{
			throw new NullPointerException();
		}
		ensureNamesMutable();
		this.names.set(index, value);
		onChanged();
		return this;
	}
	
	public VerificationRequestBuilder addNames(String value) 
	{
		if (value == null) 
		{
			throw new NullPointerException();
		}
		ensureNamesMutable();
		this.names.add(value);
		onChanged();
		return this;
	}
	
	public VerificationRequestBuilder addAllNames(Iterable<String> values) 
	{
		ensureNamesMutable();
		// The values are handed straight to GeneratedMessage.Builder.addAll, without a null check
		// here.
		GeneratedMessage.Builder.addAll(values, this.names);
		onChanged();
		return this;
	}
	
	/**
	 * Reverts to the shared empty list rather than clearing in place, because the current list may
	 * be shared with a built report.
	 */
	public VerificationRequestBuilder clearNames() 
	{
		this.names = LazyStringArrayList.EMPTY;
		this.presenceBits &= -2;
		onChanged();
		return this;
	}
	
	public VerificationRequestBuilder addNamesBytes(ByteString value) 
	{
		if (value == null) 
		{
			throw new NullPointerException();
		}
		ensureNamesMutable();
		this.names.add(value);
		onChanged();
		return this;
	}
	
	/**
	 * Despite its name this reports whether the criteria field is set; the matching getter returns
	 * criteria as an EventDocument.
	 */
	public boolean hasDetails() 
	{
		return (this.presenceBits & 0x2) == 2;
	}
	
	public EventDocument getDetails()
	{
		if (this.criteriaBuilder == null)
		{
			return this.criteria;
		}
		return (EventDocument)this.criteriaBuilder.getMessage();
	}
	
	public VerificationRequestBuilder setCriteria(EventDocument value) 
	{
		int flag = AgentState.mode;
		if (this.criteriaBuilder == null) 
		{
			if (value == null) 
			{
				throw new NullPointerException();
			}
			this.criteria = value;
			onChanged();
			if (flag == 0) 
			{
				;
			}
			else
			{
				this.criteriaBuilder.setMessage(value);
			}
		}
		else 
		{
			this.criteriaBuilder.setMessage(value);
		}
		this.presenceBits |= 0x2;
		return this;
	}
	
	public VerificationRequestBuilder setCriteriaFromBuilder(EventMessageBuilder builderForValue) 
	{
		int flag = AgentState.mode;
		if (this.criteriaBuilder == null) 
		{
			this.criteria = builderForValue.build();
			onChanged();
			if (flag == 0) 
			{
				;
			} 
			else 
			{
				this.criteriaBuilder.setMessage(builderForValue.build());
			}
		} 
		else 
		{
			this.criteriaBuilder.setMessage(builderForValue.build());
		}
		this.presenceBits |= 0x2;
		return this;
	}
	
	/**
	 * Combines value into the existing criteria instead of replacing it, falling back to plain
	 * replacement when nothing useful is present yet.
	 */
	public VerificationRequestBuilder mergeCriteria(EventDocument value) 
	{
		int flag = AgentState.mode;
		if (this.criteriaBuilder == null) 
		{
			// Merging is done field by field only when criteria was set and is not the shared
			// default instance; otherwise value simply becomes the criteria, so merging into an
			// unset field equals setting it.
			if (((this.presenceBits & 0x2) == 2) && (this.criteria != EventDocument.getDefaultInstance())) 
			{
				this.criteria = EventDocument.newBuilder(this.criteria).mergeEvent(value).buildPartial();
				if (flag == 0) 
				{
					;
				} 
				else 
				{
					this.criteria = value;
				}
			} 
			else 
			{
				this.criteria = value;
			}
			onChanged();
			if (flag == 0) 
			{
				;
			} 
			else 
			{
				this.criteriaBuilder.mergeFrom(value);
			}
		} 
		else 
		{
			this.criteriaBuilder.mergeFrom(value);
		}
		this.presenceBits |= 0x2;
		return this;
	}
	
	public VerificationRequestBuilder clearCriteria() 
	{
		int flag = AgentState.mode;
		if (this.criteriaBuilder == null) 
		{
			this.criteria = EventDocument.getDefaultInstance();
			onChanged();
			if (flag == 0) 
			{
				;
			} 
			else 
			{
				this.criteriaBuilder.clear();
			}
		} 
		else 
		{
			this.criteriaBuilder.clear();
		}
		this.presenceBits &= -3;
		return this;
	}
	
	/**
	 * Marks criteria present and moves it into a field builder, so merely fetching the nested
	 * builder makes hasDetails true and later buildPartial calls build from it.
	 */
	public EventMessageBuilder getCriteriaBuilder() 
	{
		this.presenceBits |= 0x2;
		onChanged();
		return (EventMessageBuilder)getCriteriaFieldBuilder().getBuilder();
	}
	
	public CriteriaOrBuilder getSettings()
	{
		if (this.criteriaBuilder != null) 
		{
			return (CriteriaOrBuilder)this.criteriaBuilder.getMessageOrBuilder();
		}
		return this.criteria;
	}
	
	/**
	 * Lazily moves criteria into a SingleFieldBuilder and nulls the plain field, which is why
	 * every accessor checks criteriaBuilder first.
	 */
	private SingleFieldBuilder<EventDocument, EventMessageBuilder, CriteriaOrBuilder> getCriteriaFieldBuilder() 
	{
		if (this.criteriaBuilder == null) 
		{
			// Passing getParentForChildren and isClean lets changes made through the nested
			// builder propagate change notifications up to this builder.
			this.criteriaBuilder = new SingleFieldBuilder((EventDocument)this.criteria, getParentForChildren(), isClean());
			this.criteria = null;
		}
		return this.criteriaBuilder;
	}
	
	public boolean hasSettings() 
	{
		return (this.presenceBits & 0x4) == 4;
	}
	
	public VerificationHandle getSource()
	{
		if (this.windowBuilder == null) 
		{
			return this.window;
		}
		return (VerificationHandle)this.windowBuilder.getMessage();
	}
	
	public VerificationRequestBuilder setWindow(VerificationHandle value) 
	{
		int flag = AgentState.mode;
		if (this.windowBuilder == null) 
		{
			if (value == null) 
			{
				throw new NullPointerException();
			}
			this.window = value;
			onChanged();
			if (flag == 0) 
			{
				;
			}
			else
			{
				this.windowBuilder.setMessage(value);
			}
		}
		else 
		{
			this.windowBuilder.setMessage(value);
		}
		this.presenceBits |= 0x4;
		return this;
	}
	
	public VerificationRequestBuilder setWindowFromBuilder(LeaseBuilder builderForValue) 
	{
		int flag = AgentState.mode;
		if (this.windowBuilder == null) 
		{
			this.window = builderForValue.build();
			onChanged();
			if (flag == 0) 
			{
				;
			} 
			else 
			{
				this.windowBuilder.setMessage(builderForValue.build());
			}
		} 
		else 
		{
			this.windowBuilder.setMessage(builderForValue.build());
		}
		this.presenceBits |= 0x4;
		return this;
	}
	
	/**
	 * Follows the same rule as mergeCriteria: field-wise merge only into a set, non-default
	 * window, otherwise plain replacement, and bit 0x4 is set either way.
	 */
	public VerificationRequestBuilder mergeWindow(VerificationHandle value) 
	{
		int flag = AgentState.mode;
		if (this.windowBuilder == null) 
		{
			if (((this.presenceBits & 0x4) == 4) && (this.window != VerificationHandle.getDefaultInstance())) 
			{
				this.window = VerificationHandle.newBuilder(this.window).mergeLease(value).buildPartial();
				if (flag == 0) 
				{
					;
				} 
				else 
				{
					this.window = value;
				}
			} 
			else 
			{
				this.window = value;
			}
			onChanged();
			if (flag == 0) 
			{
				;
			} 
			else 
			{
				this.windowBuilder.mergeFrom(value);
			}
		} 
		else 
		{
			this.windowBuilder.mergeFrom(value);
		}
		this.presenceBits |= 0x4;
		return this;
	}
	
	public VerificationRequestBuilder clearWindow() 
	{
		int flag = AgentState.mode;
		if (this.windowBuilder == null) 
		{
			this.window = VerificationHandle.getDefaultInstance();
			onChanged();
			if (flag == 0) 
			{
				;
			} 
			else 
			{
				this.windowBuilder.clear();
			}
		} 
		else 
		{
			this.windowBuilder.clear();
		}
		this.presenceBits &= -5;
		return this;
	}
	
	/**
	 * Like getCriteriaBuilder, this sets the window presence bit as a side effect, so
	 * isInitialized's window check then passes.
	 */
	public LeaseBuilder getWindowBuilder()
	{
		this.presenceBits |= 0x4;
		onChanged();
		return (LeaseBuilder)getWindowFieldBuilder().getBuilder();
	}
	
	public ValueOrBuilder getDocument()
	{
		if (this.windowBuilder != null) 
		{
			return (ValueOrBuilder)this.windowBuilder.getMessageOrBuilder();
		}
		return this.window;
	}
	
	private SingleFieldBuilder<VerificationHandle, LeaseBuilder, ValueOrBuilder> getWindowFieldBuilder() 
	{
		if (this.windowBuilder == null) 
		{
			this.windowBuilder = new SingleFieldBuilder((VerificationHandle)this.window, getParentForChildren(), isClean());
			this.window = null;
		}
		return this.windowBuilder;
	}
	
	public boolean hasResult() 
	{
		return (this.presenceBits & 0x8) == 8;
	}
	
	public DTO.VerificationResult getResult() 
	{
		return this.result;
	}
	
	public VerificationRequestBuilder setResult(DTO.VerificationResult value) 
	{
		if (value == null) 
		{
			throw new NullPointerException();
		}
		this.presenceBits |= 0x8;
		this.result = value;
		onChanged();
		return this;
	}
	
	public VerificationRequestBuilder clearResult() 
	{
		this.presenceBits &= -9;
		this.result = DTO.VerificationResult.matchedRegular;
		onChanged();
		return this;
	}

	public boolean hasLocation() 
	{
		return (this.presenceBits & 0x10) == 16;
	}
	
	public DifferenceRecord getLocation() 
	{
		if (this.detailsBuilder == null) 
		{
			return this.details;
		}
		return (DifferenceRecord)this.detailsBuilder.getMessage();
	}
	
	public VerificationRequestBuilder setDetails(DifferenceRecord value) 
	{
		int flag = AgentState.mode;
		if (this.detailsBuilder == null) 
		{
			if (value == null) 
			{
				throw new NullPointerException();
			}
			this.details = value;
			onChanged();
			if (flag == 0) 
			{
				;
			}
			else 
			{
				this.detailsBuilder.setMessage(value);
			}
		}
		else 
		{
			this.detailsBuilder.setMessage(value);
		}
		this.presenceBits |= 0x10;
		return this;
	}
	
	public VerificationRequestBuilder setDetailsFromBuilder(DifferenceVerificationBuilder builderForValue) 
	{
		int flag = AgentState.mode;
		if (this.detailsBuilder == null) 
		{
			this.details = builderForValue.build();
			onChanged();
			if (flag == 0) 
			{
				;
			} 
			else 
			{
				this.detailsBuilder.setMessage(builderForValue.build());
			}
		} 
		else 
		{
			this.detailsBuilder.setMessage(builderForValue.build());
		}
		this.presenceBits |= 0x10;
		return this;
	}
	
	/**
	 * Same merge rule as mergeCriteria, using DifferenceRecord.newBuilderFrom and mergeDifference,
	 * applied to the details field under bit 0x10.
	 */
	public VerificationRequestBuilder mergeDetails(DifferenceRecord value) 
	{
		int flag = AgentState.mode;
		if (this.detailsBuilder == null) 
		{
			if (((this.presenceBits & 0x10) == 16) && (this.details != DifferenceRecord.getDefaultInstance())) 
			{
				this.details = DifferenceRecord.newBuilderFrom(this.details).mergeDifference(value).buildPartial();
				if (flag == 0) 
				{
					;
				} 
				else 
				{
					this.details = value;
				}
			} 
			else 
			{
				this.details = value;
			}
			onChanged();
			if (flag == 0) 
			{
				;
			} 
			else 
			{
				this.detailsBuilder.mergeFrom(value);
			}
		} 
		else 
		{
			this.detailsBuilder.mergeFrom(value);
		}
		this.presenceBits |= 0x10;
		return this;
	}
	
	public VerificationRequestBuilder clearDetails() 
	{
		int flag = AgentState.mode;
		if (this.detailsBuilder == null) 
		{
			this.details = DifferenceRecord.getDefaultInstance();
			onChanged();
			if (flag == 0) 
			{
				;
			} 
			else 
			{
				this.detailsBuilder.clear();
			}
		} 
		else 
		{
			this.detailsBuilder.clear();
		}
		this.presenceBits &= -17;
		return this;
	}
	
	public DifferenceVerificationBuilder getDetailsBuilder() 
	{
		this.presenceBits |= 0x10;
		onChanged();
		return (DifferenceVerificationBuilder)getDetailsFieldBuilder().getBuilder();
	}
	
	public DetailsOrBuilder getMetadata()
	{
		if (this.detailsBuilder != null) 
		{
			return (DetailsOrBuilder)this.detailsBuilder.getMessageOrBuilder();
		}
		return this.details;
	}
	
	private SingleFieldBuilder<DifferenceRecord, DifferenceVerificationBuilder, DetailsOrBuilder> getDetailsFieldBuilder() 
	{
		if (this.detailsBuilder == null) 
		{
			this.detailsBuilder = new SingleFieldBuilder((DifferenceRecord)this.details, getParentForChildren(), isClean());
			this.details = null;
		}
		return this.detailsBuilder;
	}
	
	public boolean hasTitle() 
	{
		return (this.presenceBits & 0x20) == 32;
	}
	
	/**
	 * A ByteString label is decoded as UTF-8 once and the String is cached back into label, so
	 * later calls skip decoding.
	 */
	public String getTitle() 
	{
		Object ref = this.label;
		if (!(ref instanceof String)) 
		{
			ByteString bs = (ByteString)ref;
			String s = bs.toStringUtf8();
			this.label = s;
			return s;
		}
		return (String)ref;
	}
	
	/**
	 * The reverse of getTitle: a String label is encoded as UTF-8 and the ByteString is cached, so
	 * alternating getters convert each time the form changes.
	 */
	public ByteString getTitleBytes() 
	{
		Object ref = this.label;
		if ((ref instanceof String)) 
		{
			ByteString b = ByteString.copyFromUtf8((String)ref);
			this.label = b;
			return b;
		}
		return (ByteString)ref;
	}
	
	public VerificationRequestBuilder setLabel(String value) 
	{
		if (value == null) 
		{
			throw new NullPointerException();
		}
		this.presenceBits |= 0x20;
		this.label = value;
		onChanged();
		return this;
	}
	
	public VerificationRequestBuilder clearLabel() 
	{
		this.presenceBits &= -33;
		// Resets to the default report's title rather than a literal, keeping cleared and
		// never-set labels identical.
		this.label = VerificationReport.getDefaultInstance().getTitle();
		onChanged();
		return this;
	}
	
	public VerificationRequestBuilder setLabelBytes(ByteString value) 
	{
		if (value == null) 
		{
			throw new NullPointerException();
		}
		this.presenceBits |= 0x20;
		this.label = value;
		onChanged();
		return this;
	}
	
	public boolean hasTimestamp() 
	{
		return (this.presenceBits & 0x40) == 64;
	}
	
	public long getTimestamp() 
	{
		return this.timestamp;
	}
	
	/**
	 * Any long, including 0 and negatives, is accepted; setting bit 0x40 is what makes an explicit
	 * 0 count as present.
	 */
	public VerificationRequestBuilder setTimestamp(long value) 
	{
		this.presenceBits |= 0x40;
		this.timestamp = value;
		onChanged();
		return this;
	}
	
	public VerificationRequestBuilder clearTimestamp() 
	{
		this.presenceBits &= -65;
		this.timestamp = 0L;
		onChanged();
		return this;
	}

	/**
	 * Package-level entry that returns a fresh builder with all defaults and no parent.
	 */
	static VerificationRequestBuilder newBuilder() 
	{
		return newEmptyBuilder();
	}

	// The marker argument is unused; it only gives package access to the private constructor.
	VerificationRequestBuilder(Object parent, BuilderMarker marker) 
	{
		// Delegates to the parent-taking constructor so a builder nested under another gets the
		// same default fields and optional field-builder setup.
		this(parent);
	}
}
