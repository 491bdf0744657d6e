/*
 * Read-only view over two repeated fields: ExtendedInfo messages, with OrBuilder views for entries
 * that may still be builders, and long values. Each field can be read as a list, as a count or by
 * index.
 */
package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public  interface ValueListOrBuilder extends MessageOrBuilder{

    List<ExtendedInfo> getMessageList();
    ExtendedInfo getMessage(int index);
    int getMessageCount();
    List<? extends NameValueListOrBuilder2>
    getMessageOrBuilderList();
    NameValueListOrBuilder2 getMessageOrBuilder(
            int index);
    List<Long> getLongValuesList();
    int getLongValueCount();
    long getLongValue(int index);

}
