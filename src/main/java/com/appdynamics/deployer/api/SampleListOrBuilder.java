/*
 * Read access to a repeated list of Sample entries, as the whole list, by index, as a count, or as
 * OrBuilder views.
 */
package com.appdynamics.deployer.api;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface SampleListOrBuilder extends MessageOrBuilder {
   List<Sample> getSamplesList();

   Sample getSamples(int index);

   int getSamplesCount();

   SampleOrBuilder getSamplesOrBuilder(int index);

   List<? extends SampleOrBuilder> getSamplesOrBuilderList();
}
