/*
 * A read-only view of the message's fields: id, probe and the MethodDataToCollect list. The has
 * methods tell a set id or probe apart from the default value that the getters return.
 */
package appdynamics.pb;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface Instrumentation$MethodDataGathererConfigOrBuilder extends MessageOrBuilder {
    Instrumentation$InstrumentationProbe getProbe();

    Instrumentation$InstrumentationProbeOrBuilder getProbeOrBuilder();

    long getId();

    Instrumentation$MethodDataToCollect getMethodDataToCollect(int i);

    int getMethodDataToCollectCount();

    List<Instrumentation$MethodDataToCollect> getMethodDataToCollectList();

    Instrumentation$MethodDataToCollectOrBuilder getMethodDataToCollectOrBuilder(int i);

    List<? extends Instrumentation$MethodDataToCollectOrBuilder>
            getMethodDataToCollectOrBuilderList();

    boolean hasId();

    boolean hasProbe();
}
