/*
 * Read accessors for three repeated string fields, name, value and key. Each is offered as a list,
 * as a count, as an element by index and as that element's raw ByteString.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface StringListOrBuilder extends MessageOrBuilder {

    List<String> getNameList();

    int getNameCount();

    String getName(int index);

    ByteString
    getNameBytes(int index);

    List<String> getValueList();

    int getValueCount();

    String getValue(int index);

    ByteString
    getValueBytes(int index);

    List<String> getKeyList();

    int getKeyCount();

    String getKey(int index);

    ByteString
    getKeyBytes(int index);
}
