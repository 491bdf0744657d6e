/*
 * Holder for one mutable long timestamp, readable and writable within the package.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot;

class TimeStamp
{
    long timestamp;

    TimeStamp(long timestamp)
    {
        this.timestamp = timestamp;
    }
}
