package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access shared by IdListMessage and IdListBuilder.
 */
public interface SampleListOrBuilder extends MessageOrBuilder {

    boolean hasMeta();

    Report getMeta();

    SessionOrBuilder3 getTag();

    List<Long> getValuesList();

    int getValuesCount();

    long getValues(int index);
}
