/*
 * Declares the read accessors for the probe message's fields, and the message class implements it.
 * The has-methods report presence for the three singular fields, and the list methods expose
 * parameter types as strings or raw bytes.
 */
package appdynamics.pb;

import com.google.protobuf.MessageOrBuilder;

public interface Instrumentation$InstrumentationProbe$JavaOrBuilder extends MessageOrBuilder{
    boolean hasClassMatch();
    Instrumentation$ClassMatch getClassMatch();
    Instrumentation$ClassMatchOrBuilder getClassMatchOrBuilder();
    boolean hasMethodMatch();
    Instrumentation$MethodMatch getMethodMatch();
    Instrumentation$MethodMatchOrBuilder getMethodMatchOrBuilder();
    boolean hasNoParams();
    boolean getNoParams();
    java.util.List<String>
    getMethodParamTypesList();
    int getMethodParamTypesCount();
    String getMethodParamTypes(int index);
    com.google.protobuf.ByteString
    getMethodParamTypesBytes(int index);
}
