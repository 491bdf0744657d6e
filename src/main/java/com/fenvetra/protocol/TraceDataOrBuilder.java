package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access shared by CompositeMessage and ServiceSnapshotBuilder.
 */
public interface TraceDataOrBuilder extends MessageOrBuilder {

    List<PairedMessage> getFramesList();

    int getFramesCount();

    PairedMessage getFrames(int index);

    List<IdListMessage> getThreadsList();

    int getThreadsCount();

    IdListMessage getThreads(int index);

    List<TimedMessage> getLocationsList();

    int getLocationsCount();

    TimedMessage getLocations(int index);

    List<IdMessage> getMappingsList();

    int getMappingsCount();

    IdMessage getMappings(int index);

    List<IdListMessage2> getStringsList();

    int getStringsCount();

    IdListMessage2 getStrings(int index);

    List<Report> getFunctionsList();

    int getFunctionsCount();

    Report getFunctions(int index);
}
