package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public  interface ValueListOrBuilder extends MessageOrBuilder{

    List<ExtendedInfo> getValuesList();
    ExtendedInfo getValues(int index);
    int getValuesCount();
    List<? extends NameValueListOrBuilder2>
    getValuesOrBuilderList();
    NameValueListOrBuilder2 getValuesOrBuilder(
            int index);
    List<Long> getIdsList();
    int getIdsCount();
    long getIds(int index);

}
