/*
 * Read accessors shared by the message and its builder, so code can read name and data, and
 * whether each is present, from either one without building.
 */
package appdynamics.pb;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public abstract interface Instrumentation$MethodDataToCollectOrBuilder extends
		MessageOrBuilder {
	public abstract boolean hasName();

	public abstract String getName();

	public abstract ByteString getNameBytes();

	public abstract boolean hasData();

	public abstract Instrumentation$ExpressionNode getData();

	public abstract Instrumentation$ExpressionNodeOrBuilder getDataOrBuilder();
}
