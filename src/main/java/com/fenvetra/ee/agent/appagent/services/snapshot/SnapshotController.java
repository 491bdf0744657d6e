package com.fenvetra.ee.agent.appagent.services.snapshot;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigurationChannel;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.protocol.agent.util.BatchEntry;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotPolicy;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.SnapshotCollectionPolicy;
import com.fenvetra.ee.rest.controller.request.BTConfiguration;
import com.fenvetra.ee.rest.controller.request.BTConfigurations;
import com.fenvetra.runtime.util.Clock;
import com.fenvetra.ee.util.javaspecific.AtomicCounter;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.BoundedCounter;
import com.fenvetra.ee.util.spi.Scheduler;

import java.util.Random;

/**
 * <p/>
 * The snapshot controller is responsible for determining when to create a snapshot. It doesn't attempt rate controlled throttling but operates on
 * two lower level mechanisms:
 * <p/>
 * 1) When a snapshot is sampled for some transaction it will not be sampled again until a fixed
 * interval after the current time 2) The maximum the number of in flight snapshotted transactions is capped
 */
public class SnapshotController
        implements SnapshotPolicyProvider
{
    public static final int MAX_CONCURRENT = 10;
    private final BoundedMap<Long/* configId */, TimeStamp> samplingStates = new BoundedMap<Long, TimeStamp>();
    private final Random random = new Random();
    private BoundedCounter activeCount = new AtomicCounter(0);
    private IConfigurationChannel channel;
    private BoundedMap<Long, BatchEntry> frequencies = new BoundedMap<Long, BatchEntry>();

    public SnapshotController(IConfigurationChannel channel, Scheduler scheduler)
    {
        this.channel = channel;
        scheduler.scheduleAtFixedRate(new SnapshotResetTask(this), 60L, 60L, AgentTimeUnit.SECONDS);
    }

    public void setConfigurations(BTConfigurations configurations)
    {
        boolean flowFlag = AgentState.flowFlag != 0;
        frequencies.clear();

        for (Long transactionId : configurations.getConfigurations().keySet())
        {
            BTConfiguration configuration = (BTConfiguration) configurations.getConfigurations().get(transactionId);
            SnapshotCollectionPolicy policy = configuration.getPolicy();
            if (policy.isCollectSnapshotForEveryNMinutesEnabled())
                frequencies.put(transactionId, new BatchEntry(policy.getMinuteFrequency()));
            if (flowFlag)
                break;
        }
    }

    public SnapshotPolicy getPolicy2()
    {
        return SnapshotPolicy.TIME_SAMPLING;
    }

    public SnapshotConfig2 createSnapshot(TransactionContext3 context, long transactionId)
    {
        //block once the maximum of concurrent snapshots is reached
        if (activeCount.get() >= MAX_CONCURRENT)
            return SnapshotConfig2.NONE;

        //determine if the transaction needs to be snapshotted
        long timestamp = -1;
        long now = Clock.currentTimeMillis();
        SnapshotConfig2 config2 = SnapshotConfig2.NONE;
        if ((config2 = trySample(transactionId, now)).isEnabled())
        {
            timestamp = transactionId;
        }

        if (timestamp != -1)
        {
            //sample again for a different transaction
            if (transactionId != timestamp)
                trySample(transactionId, now);
            return config2;
        }
        else
        {
            return SnapshotConfig2.NONE;
        }
    }

    private SnapshotConfig2 trySample(final long tick, long now)
    {
        //sampled state
        TimeStamp timeStamp;
        timeStamp = (TimeStamp) samplingStates.get(tick);
        if (timeStamp == null)
        {
            //initial batch: first sample at a random point within the interval
            BatchEntry e = (BatchEntry) frequencies.get(tick);
            int k = e == null ? -1 : e.getValue();
            if (k != -1)
            {
                long random = this.random.nextInt(k * 60 * 1000);

                timeStamp = new TimeStamp(now + random);
                samplingStates.put(tick, timeStamp);
            }

            if (AgentState.flowFlag == 0)
                return SnapshotConfig2.NONE;
        }
        if (now >= timeStamp.timestamp)
        {
            synchronized (timeStamp)
            {
                //reread latest sample then do the update under lock
                BatchEntry e = (BatchEntry) frequencies.get(tick);
                if (e != null && now >= timeStamp.timestamp)
                {
                    //push the next sample out by one interval from now
                    int k = e.getValue();
                    timeStamp.timestamp = now + (k * 60 * 1000);
                    //count the active snapshot
                    activeCount.increment();
                    return new SnapshotConfig2(true, DecisionReasons.describeTimeSampling(k, getSkewAdjustedTime(timeStamp)));
                }
            }
        }
        return SnapshotConfig2.NONE;
    }

    private long getSkewAdjustedTime(TimeStamp timeStamp)
    {
        return channel.getSkewHandler().toServerTime(timeStamp.timestamp);
    }

    static BoundedCounter getActiveCount(SnapshotController controller)
    {
        return controller.activeCount;
    }
}
