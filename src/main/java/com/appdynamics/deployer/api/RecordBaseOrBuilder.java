/*
 * Read view of a timestamp that carries presence: hasTimestamp says whether it was set.
 */
package com.appdynamics.deployer.api;

import com.google.protobuf.MessageOrBuilder;

public abstract interface RecordBaseOrBuilder
        extends MessageOrBuilder
{

    public abstract boolean hasTimestamp();
    public abstract long getTimestamp();

}
