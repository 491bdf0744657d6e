/*
 * Builds range messages, which declare no fields, so a builder only collects unknown fields. Data
 * comes in through mergeFrom, either from another range message, from any other message, or from a
 * stream parsed by the range parser. It leaves through buildPartial, or through build, which also
 * checks initialization.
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

public final class Instrumentation$Range$Builder extends GeneratedMessage.Builder<Instrumentation$Range$Builder> implements Instrumentation$RangeOrBuilder {

	public static final Descriptors.Descriptor getDescriptor() {
		return Instrumentation._access$29200();
	}
	
	@Override
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return Instrumentation._access$29300().ensureFieldAccessorsInitialized(Instrumentation$Range.class, Instrumentation$Range$Builder.class);
	}
	
	private Instrumentation$Range$Builder() {
		maybeForceBuilderInitialization();
	}
	
	Instrumentation$Range$Builder(Object parent) {
		super(BuilderParents.parent(parent));
		maybeForceBuilderInitialization();
	}
	
	private void maybeForceBuilderInitialization() {
		if (Instrumentation$Range.isAlwaysUseFieldBuilders()) {
			
		}
	}
	
	static Instrumentation$Range$Builder create() {
		return new Instrumentation$Range$Builder();
	}
	
	@Override
	public Instrumentation$Range$Builder clear() {
		return (Instrumentation$Range$Builder) super.clear();
	}
	
	/**
	 * Copies this builder by building its current state and merging that result into a new
	 * builder.
	 */
	@Override
	public Instrumentation$Range$Builder clone() {
		return create().mergeFrom(buildPartial());
    }

	@Override
	public Descriptors.Descriptor getDescriptorForType() {
		return Instrumentation._access$29200();
	}
	
	@Override
	public Instrumentation$Range getDefaultInstanceForType() {
		return Instrumentation$Range.getDefaultInstance();
	}
	
	@Override
	public Instrumentation$Range build() {
		Instrumentation$Range result = buildPartial();
		if (!result.isInitialized()) {
			throw newUninitializedMessageException(result);
		}
		return result;
	}
	
	@Override
	public Instrumentation$Range buildPartial() {
		Instrumentation$Range result = new Instrumentation$Range(this, null);
		onBuilt();
		return result;
	}

	@Override
	public Instrumentation$Range$Builder mergeFrom(Message other) {
		// A range message takes the typed path; any other message type goes to the base class's
		// generic merge.
		if (other instanceof Instrumentation$Range)
			return mergeFrom((Instrumentation$Range) other);
		else {
			super.mergeFrom(other);
			return this;
		}
	}

	public Instrumentation$Range$Builder mergeFrom(Instrumentation$Range other) {
		// Merging the default instance changes nothing, so the method returns early; otherwise
		// only unknown fields need copying.
		if (other == Instrumentation$Range.getDefaultInstance())
			return this;
		
		mergeUnknownFields(other.getUnknownFields());
		return this;
	}
	
	/**
	 * There are no required fields, so the builder always reports itself as initialized.
	 */
	@Override
	public final boolean isInitialized() {
		return true;
	}
	
	@Override
	public Instrumentation$Range$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
		Instrumentation$Range parsedMessage = null;
		try {
			// On a parse error, the finally block still merges the partly read message before the
			// exception is rethrown, so whatever was read before the failure is kept.
			parsedMessage = Instrumentation$Range.PARSER.parsePartialFrom(input, extensionRegistry);
		} catch (InvalidProtocolBufferException e) {
			parsedMessage = (Instrumentation$Range) e.getUnfinishedMessage();
			throw e;
		} finally {
			if (parsedMessage != null) {
				mergeFrom(parsedMessage);
			}
		}
		return this;
	}
	
	static Instrumentation$Range$Builder _access$29500() {
		return create();
	}
	
	/**
	 * Package-visible constructor for a builder bound to a parent; the unused argument only gives
	 * it a distinct signature.
	 */
	Instrumentation$Range$Builder(Object parent, Instrumentation$1 unused) {
		this(parent);
	}
	
}
