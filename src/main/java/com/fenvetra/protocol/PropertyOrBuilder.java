package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access shared by SettingsBuilder6 and EnvelopeDetailsMessage.
 */
public interface PropertyOrBuilder extends MessageOrBuilder {

    boolean hasKey();

    String getKey();

    ByteString getKeyBytes();

    boolean hasValue();

    boolean hasType();

    List<String> getValuesList();

    int getValuesCount();

    String getValues(int index);

    ByteString getValuesBytes(int index);

    boolean hasLabel();

    String getLabel();

    ByteString getLabelBytes();

    boolean hasHost();

    String getHost();

    ByteString getHostBytes();

    boolean hasPort();

    String getPort();

    ByteString getPortBytes();
}
