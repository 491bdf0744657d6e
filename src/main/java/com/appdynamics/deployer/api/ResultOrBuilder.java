/*
 * A read-only view of a message with an optional Status and an optional message text, each with a
 * presence check. The text is readable as a String or a ByteString.
 */
package com.appdynamics.deployer.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public abstract interface ResultOrBuilder extends MessageOrBuilder
{
    public abstract boolean hasStatus();

    public abstract Deployer.Result.Status getStatus();

    public abstract boolean hasMessage();

    public abstract String getMessage();

    public abstract ByteString getMessageBytes();
}
