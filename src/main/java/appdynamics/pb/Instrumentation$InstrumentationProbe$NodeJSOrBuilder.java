/*
 * Declares the read accessors shared by the NodeJS message and its builder: a presence check, a
 * value getter and a message-or-builder getter for each of the two sub-messages.
 */
package appdynamics.pb;

import com.google.protobuf.MessageOrBuilder;

public interface Instrumentation$InstrumentationProbe$NodeJSOrBuilder extends MessageOrBuilder
{
    boolean hasMethodMatch();
    
    Instrumentation$MethodMatch getMethodMatch();
    
    Instrumentation$MethodMatchOrBuilder getMethodMatchOrBuilder();
    
    boolean hasClosureMatch();
    
    Instrumentation$ClosureMatch getClosureMatch();
    
    Instrumentation$ClosureMatchOrBuilder getClosureMatchOrBuilder();
}
