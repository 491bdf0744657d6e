package com.appdynamics.rest.api;

import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access to the fields of ContainerMessage, shared by the message and its builder.
 */
public interface DetailsOrBuilder extends MessageOrBuilder {

    List<ServiceEntry> getFirstList();

    List<? extends EntityDefinitionOrBuilder> getSecondOrBuilderList();

    int getFirstCount();

    ServiceEntry getFirst(int index);

    EntityDefinitionOrBuilder getSecondOrBuilder(int index);

    List<LabeledStringsMessage> getThirdList();

    List<? extends ResourceDescriptorOrBuilder> getFourthOrBuilderList();

    int getThirdCount();

    LabeledStringsMessage getThird(int index);

    ResourceDescriptorOrBuilder getFourthOrBuilder(int index);

    List<KeyValueMessage> getFifthList();

    List<? extends KeyValueMessageOrBuilder> getSixthOrBuilderList();

    int getFifthCount();

    KeyValueMessage getFifth(int index);

    KeyValueMessageOrBuilder getSixthOrBuilder(int index);
}
