/*
 * Holds one business transaction's identity (component id, entry point type, internal name, match
 * criteria and numeric id) together with its attached configuration and state flags. It converts
 * to and from the BusinessTransaction transfer object. The tracked flag is derived from the
 * TransactionTracker: the id-setting constructors and setSequenceId re-query it for the current
 * id. Equality compares the id, name and entry point type, with an id of 0 on the argument
 * matching any id. The numeric id in idHolder is 0 while unassigned, which hasId reports as false.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionTracker;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.TransactionMetricsCollector;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BusinessTransaction;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.CustomMatchPointDefinition;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MatchCriteria;
import com.fenvetra.runtime.util.HashCodeUtil;
import com.fenvetra.ee.util.javaspecific.IdHolderImpl;
import com.fenvetra.ee.util.javaspecific.ZeroClock;
import com.fenvetra.ee.util.spi.Clock;
import com.fenvetra.ee.util.spi.ElapsedTimer;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MonitoredTransaction
{
    private static final Logger logger = Logger.getLogger(decodeString(encodeChars("")));

    /**
     * Every instance stamps createdTime from this one shared clock.
     */
    private static final Clock clock = new ZeroClock(0);

    private final TransactionTracker configRegistry;
    /**
     * Although it is typed as ElapsedTimer, this object only stores and returns the transaction id
     * through set and get.
     */
    private ElapsedTimer idHolder = new IdHolderImpl();
    private final TransactionEntryPointType entryPointType;
    private final String internalName;
    private final MatchCriteria matchCriteria;
    private final long componentId;
    private long[] dataGathererConfigIds;
    /**
     * Mirrors dataGathererConfigIds for lookups and is rebuilt whenever that array is set.
     */
    private Set<Long> dataGathererIdSet;
    private TransactionMetricsCollector metrics;
    private CustomMatchPointDefinition matchPoint;
    /**
     * Only the first constructor sets this to true, so the other constructors, and
     * fromBusinessTransaction, start disabled until setEnabled is called.
     */
    private boolean enabled;
    private long createdTime = clock.get();

    private List<ExitPoint> endpointConfigs;
    private boolean tracked;
    private boolean active = true;

    private long[] asyncConfigIds;

    private boolean background = false;

    /** Set on the transaction handed out in place of a new one once the business transaction limit was reached. */
    private boolean limitExceeded;

    /**
     * setSequenceId runs before configRegistry is assigned, so updateTracked sees a null registry
     * and tracked stays false until it is recomputed later.
     */
    public MonitoredTransaction(long componentId, TransactionEntryPointType entryPointType, String internalName, MatchCriteria matchCriteria, TransactionMetricsCollector metrics, TransactionTracker configRegistry)
    {
        this.setSequenceId(0); // unknown sequenceId
        this.componentId = componentId;
        this.entryPointType = entryPointType;
        this.internalName = internalName;
        this.matchCriteria = matchCriteria;

        this.metrics = metrics;
        this.enabled = true;

        this.configRegistry = configRegistry;
    }

    /**
     * Id-only form: componentId is -1 and the name, type and criteria are null. The tracked flag
     * is computed after the registry is set.
     */
    public MonitoredTransaction(long sequenceId, TransactionMetricsCollector metrics, TransactionTracker configRegistry)
    {
        this.idHolder.set(sequenceId);
        this.componentId = -1L;
        this.entryPointType = null;
        this.internalName = null;
        this.matchCriteria = null;

        this.metrics = metrics;

        this.configRegistry = configRegistry;

        this.updateTracked();
    }

    /**
     * Full form used by fromBusinessTransaction; the id is stored first so that updateTracked at
     * the end queries the tracker for this id.
     */
    public MonitoredTransaction(long componentId, TransactionEntryPointType entryPointType, long id, String internalName, MatchCriteria matchCriteria, TransactionMetricsCollector metrics,
            TransactionTracker configRegistry)
    {
        this.componentId = componentId;
        this.entryPointType = entryPointType;
        this.idHolder.set(id);
        this.internalName = internalName;
        this.matchCriteria = matchCriteria;

        this.metrics = metrics;

        this.configRegistry = configRegistry;

        this.updateTracked();
    }

    /**
     * Leaves metrics null, never sets an id and does not compute tracked; it starts with a fresh,
     * empty MatchCriteria.
     */
    public MonitoredTransaction(long componentId, TransactionEntryPointType entryPointType, String internalName, TransactionTracker configRegistry)
    {
        this.componentId = componentId;
        this.entryPointType = entryPointType;
        this.internalName = internalName;
        this.matchCriteria = new MatchCriteria();
        this.configRegistry = configRegistry;
    }

    public long getComponentId()
    {
        return componentId;
    }

    public TransactionEntryPointType getEntryPointType()
    {
        return entryPointType;
    }

    public MatchCriteria getMatchCriteria()
    {
        return matchCriteria;
    }

    public String getInternalName()
    {
        return internalName;
    }

    public String getDisplayName()
    {
        // With a name the result is the name followed by the id holder's string form in brackets;
        // without one it is only the id holder's string form.
        return internalName != null ? (internalName + '[' + idHolder + ']') : String.valueOf(idHolder);
    }

    public String toString()
    {
        StringBuilder sb = new StringBuilder();

        sb.append(strings[2]).append(getDisplayName()).append(strings[3]).append(entryPointType).append(strings[1]).append(componentId).append("");

        return sb.toString();
    }

    public void setSequenceId(long id)
    {
        this.idHolder.set(id);
        this.updateTracked();
    }

    public long getId()
    {
        return this.idHolder.get();
    }

    public TransactionMetricsCollector getMetrics()
    {
        return this.metrics;
    }

    public BusinessTransaction toBusinessTransaction()
    {
        BusinessTransaction bizTxn = new BusinessTransaction();
        // Only the identity fields and the background flag are copied; data gatherer ids, async
        // ids and exit point configs are not.
        bizTxn.setId(idHolder.get());
        bizTxn.setInternalName(internalName);
        bizTxn.setMatchCriteria(matchCriteria);
        bizTxn.setComponentId(componentId);
        bizTxn.setEntryPointType(entryPointType);
        bizTxn.setBackground(isBackground());

        // carry the match point id as the match rule id
        if( matchCriteria != null && matchCriteria.getMatchRule()!= null && this.matchPoint != null)
        {
            matchCriteria.getMatchRule().setId(this.matchPoint.getId());
        }
        
        return bizTxn;
    }

    public static List<BusinessTransaction> toBusinessTransactions(Collection<MonitoredTransaction> transactions)
    {
        List<BusinessTransaction> result = new ArrayList<BusinessTransaction>();
        for (MonitoredTransaction txn : transactions)
        {
            result.add(txn.toBusinessTransaction());
        }
        return result;
    }

    /**
     * @return the dataGathererConfigIds
     */
    public long[] getDataGathererConfigIds()
    {
        return dataGathererConfigIds;
    }

    /**
     * A null array yields an empty set rather than null, and duplicate ids collapse to one entry.
     */
    public void setDataGathererConfigIds(long[] dataGathererConfigIds)
    {
        this.dataGathererConfigIds = dataGathererConfigIds;

        Set<Long> dgSet = new HashSet<Long>();
        for (int i = 0; dataGathererConfigIds != null && i < dataGathererConfigIds.length; i++)
        {
            dgSet.add(dataGathererConfigIds[i]);
        }

        this.dataGathererIdSet = dgSet;
    }

    public static MonitoredTransaction fromBusinessTransaction(BusinessTransaction businessTransaction, TransactionMetricsCollector collector)
    {
        // The tracker comes from the service singleton, so tracked is computed from its current
        // state while the id is being set.
        MonitoredTransaction result = new MonitoredTransaction(businessTransaction.getComponentId(), businessTransaction.getEntryPointType(), businessTransaction.getId(), businessTransaction
                .getInternalName(), businessTransaction.getMatchCriteria(), collector, TransactionMonitorService4.getInstance().getTransactionTracker());
        result.setDataGathererConfigIds(businessTransaction.getDataGathererConfigIds());
        result.setAsyncConfigIds(businessTransaction.getAsync2ConfigurationIds());

        return result;
    }

    @Override
    public int hashCode()
    {
        return HashCodeUtil.hash(internalName, entryPointType, componentId);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof MonitoredTransaction))
        {
            return false;
        }
        MonitoredTransaction other = (MonitoredTransaction) obj;
        // Only the argument's id acts as a wildcard: an argument with id 0 matches any id, while a
        // receiver with id 0 compared against an argument with id 5 returns false.
        if (other.getId() != 0 && idHolder.get() != other.getId())
        {
            return false;
        }
        // Exactly one null name means the two are not equal.
        if (internalName == null && other.getInternalName() != null || internalName != null && other.getInternalName() == null)
        {
            return false;
        }
        if (internalName != null && !internalName.equals(other.getInternalName()))
        {
            return false;
        }
        // Entry point types are compared by reference.
        if (entryPointType != other.getEntryPointType())
        {
            return false;
        }
        return true;
    }

    public boolean hasId()
    {
        return getId() != 0;
    }

    public CustomMatchPointDefinition getMatchPoint()
    {
        return matchPoint;
    }

    public void setMatchPoint(CustomMatchPointDefinition matchPoint)
    {
        // Internal entry points keep their existing match point, and the new one is ignored.
        if (!this.isInternalEntryPoint())
        {
            this.matchPoint = matchPoint;
        }
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public long getCreatedTime()
    {
        return createdTime;
    }

    public void setEndpointConfigs(List<ExitPoint> endpointConfigs)
    {
        this.endpointConfigs = endpointConfigs;
    }

    public List<ExitPoint> getEndpointConfigs()
    {
        return endpointConfigs;
    }

    public Set<Long> getDataGathererIdSet()
    {
        return dataGathererIdSet;
    }

    public boolean isInternalEntryPoint()
    {
        // Internal means the name equals the first entry of the strings table.
        return this.internalName != null && this.internalName.equals(strings[0]);
    }

    protected void updateTracked()
    {
        // Without a registry the previous tracked value is kept.
        if (this.configRegistry != null)
        {
            this.tracked = this.configRegistry.isTracked((idHolder.get()));
        }
    }

    public boolean isTracked()
    {
        return tracked;
    }

    public void setTracked(boolean tracked)
    {
        this.tracked = tracked;
    }

    public void setActive(boolean active)
    {
        if (this.active != active)
        {
            this.active = active;
        }
    }

    public boolean isActive()
    {
        return this.active;
    }

    public boolean hasPercentileEnabled()
    {
        // Percentiles apply only when no exit point configs are set and the metrics' thresholds
        // exist with percentile collection enabled.
        return (this.endpointConfigs == null || this.endpointConfigs.size() == 0) && getMetrics().getThresholds() != null && getMetrics().getThresholds().getPercentileConfig().isEnabled();
    }

    public void setLimitExceeded(boolean limitExceeded)
    {
        this.limitExceeded = limitExceeded;
    }

    public void setBackground(boolean background)
    {
        this.background = background;
    }

    public boolean isBackground()
    {
        return background;
    }

    public void setAsyncConfigIds(long[] abTxnConfigIds)
    {
        this.asyncConfigIds = abTxnConfigIds;
    }

    public long[] getAsyncConfigIds()
    {
        return this.asyncConfigIds;
    }

    public void setAsyncConfigIdsFromStrings(Collection<String> configIdS)
    {
        // The update is all-or-nothing: for {"3","x"} parsing fails on "x", the error is logged
        // and asyncConfigIds keeps its previous value.
        long[] configIds = new long[configIdS.size()];

        try
        {
            int i = 0;
            for (String id : configIdS)
            {
                configIds[i++] = Long.parseLong(id);
            }
            this.asyncConfigIds = configIds;
        }
        catch (NumberFormatException exc)
        {
            // The message format receives both the exception and the original collection of ids.
            logger.error(String.format(strings[4], exc, configIdS), exc);
        }

    }

    /**
     * strings
     */
    private static final String[] strings = {
        decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars(""))};

    private static char[] encodeChars(String enc)
    {
        char[] chars = enc.toCharArray();

        // A one-character input has its only char XORed with 0x1A before decodeString applies its
        // own mask.
        if (chars.length < 2)
        {
            chars[0] ^= 0x1A;
        }

        return chars;
    }

    // strings are stored XOR-masked with a repeating five-value key
    private static String decodeString(char[] dec)
    {
        // The mask is applied in place; for example, index 6 gives 6 % 5 = 1 and uses key 116.
        for (int i = 0, len = dec.length; i < len; i++)
        {
            int key;
            switch (i % 5)
            {
                case 0:
                    key = 105;
                    break;
                case 1:
                    key = 116;
                    break;
                case 2:
                    key = 90;
                    break;
                case 3:
                    key = 71;
                    break;
                default:
                    key = 26;
                    break;
            }
            dec[i] = (char) (dec[i] ^ key);
        }

        return new String(dec).intern();
    }
}
