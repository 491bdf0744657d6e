/*
 * Interface that the Range message implements; it adds nothing to MessageOrBuilder.
 */
package appdynamics.pb;

import com.google.protobuf.MessageOrBuilder;

public abstract interface Instrumentation$RangeOrBuilder extends MessageOrBuilder
{
}
