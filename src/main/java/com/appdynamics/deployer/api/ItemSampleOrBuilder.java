/*
 * Declares presence checks and getters for a timestamp, a DeployerMessage source and a Label, each
 * with a read-only view.
 */
package com.appdynamics.deployer.api;

import com.google.protobuf.MessageOrBuilder;

public interface ItemSampleOrBuilder extends MessageOrBuilder {

	boolean hasTimestamp();

	long getTimestamp();

	boolean hasSource();

	DeployerMessage getSource();

	DeployerMessageOrBuilder getSourceOrBuilder();

	boolean hasLabel();

	Label getLabel();

	LabelOrBuilder getLabelOrBuilder();
}
