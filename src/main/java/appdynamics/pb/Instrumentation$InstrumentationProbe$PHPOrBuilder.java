/*
 * Read-only accessor contract for this message type, with a has, get and getOrBuilder method for
 * each of the four sub-message fields, so callers can read through one type.
 */
package appdynamics.pb;

import com.google.protobuf.MessageOrBuilder;

public abstract interface Instrumentation$InstrumentationProbe$PHPOrBuilder
        extends MessageOrBuilder
{
    public abstract boolean hasClassMatch();

    public abstract Instrumentation$ClassMatch getClassMatch();

    /**
     * Returns either a built sub-message or a live builder, letting readers avoid building one.
     */
    public abstract Instrumentation$ClassMatchOrBuilder getClassMatchOrBuilder();

    public abstract boolean hasMethodMatch();

    public abstract Instrumentation$MethodMatch getMethodMatch();

    public abstract Instrumentation$MethodMatchOrBuilder getMethodMatchOrBuilder();

    public abstract boolean hasFileMatch();

    public abstract Instrumentation$FileMatch getFileMatch();

    public abstract Instrumentation$FileMatchOrBuilder getFileMatchOrBuilder();

    public abstract boolean hasClosureMatch();

    public abstract Instrumentation$ClosureMatch getClosureMatch();

    public abstract Instrumentation$ClosureMatchOrBuilder getClosureMatchOrBuilder();
}
