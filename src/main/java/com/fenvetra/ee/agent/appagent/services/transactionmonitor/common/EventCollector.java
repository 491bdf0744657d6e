package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ErrorInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.MonitoredTransaction;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.ExitCallMetricCollector;
import com.fenvetra.ee.agent.configuration.AgentConfiguration;
import com.fenvetra.protocol.agent.util.BoundedHashSet;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.collections.bounded.BoundsPolicy;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class EventCollector {
    private static Logger logger;
    private final MonitoredTransaction parentSource;
    private final AgentContext metricsSource;
    private final AgentConfiguration configuration;
    private Set<ErrorInfo> items;
    private Collection<com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.AbstractErrorInfo> errorItems;
    private boolean finished;
    private static final String[] encodedStrings;

    public EventCollector(MonitoredTransaction parentSource, AgentContext metricsSource, AgentConfiguration configuration)
    {
        finished = false;
        this.parentSource = parentSource;
        this.metricsSource = metricsSource;
        this.configuration = configuration;
    }

    public void flushPending()
    {
        if (parentSource != null)
        {
            signalFlush();
        }
    }

    public boolean addItem(ErrorInfo item)
    {
        if (item == null)
        {
            return true;
        }
        if (items == null)
        {
            items = new BoundedHashSet(4, 2000, BoundsPolicy.SILENT_FAIL_BOUND_EXCEEDED, encodedStrings[1], encodedStrings[2], 
            		metricsSource, configuration);
        }
        ExitCallMetricCollector metricCollector = metricsSource.getTransactionMetrics();
        if (metricCollector != null)
        {
            metricCollector.recordErrorMetrics();
        }
        return items.add(item);
    }

    private void signalFlush()
    {
        parentSource.getMetrics().getErrorsPerMinCounter().add(1L);
    }

    public String concatenateItems()
    {
        boolean stopEarly = com.fenvetra.protocol.agent.util.AgentState.stopEarly;
        try
        {
            StringBuilder builder = null;
            if (items != null)
            {
                builder = new StringBuilder();
                ErrorInfo item;
                for (Iterator iterator = items.iterator(); iterator.hasNext();)
                {
                    item = (ErrorInfo)iterator.next();
                    builder.append(item.getMessageKey());
                    if (stopEarly)
                    {
                        break;
                    }
                }

            }
            if (errorItems != null)
            {
                if (builder == null)
                {
                    builder = new StringBuilder();
                }
                ErrorInfo item;
                for (Iterator iterator = errorItems.iterator(); iterator.hasNext();)
                {
                    item = (ErrorInfo)iterator.next();
                    builder.append(item.getMessageKey());
                    if (stopEarly)
                    {
                        break;
                    }
                }

            }
            if (errorItems == null)
            {
                return builder != null ? builder.toString() : null;
            } else
            {
                return builder.toString();
            }
        }
        catch (Throwable e)
        {
            logger.error(encodedStrings[3], e);
        }
        return null;
    }

    public boolean hasPendingItems()
    {
        boolean stopEarly = com.fenvetra.protocol.agent.util.AgentState.stopEarly;
        if (finished)
        {
            return true;
        }
        if (items != null)
        {
            Iterator iterator = items.iterator();
            ErrorInfo item;
            do
            {
                if (!iterator.hasNext())
                {
                    break;
                }
                item = (ErrorInfo)iterator.next();
                if (item.isMarked())
                {
                    return true;
                }
            } while (!stopEarly);
            return false;
        }
        if (errorItems != null)
        {
            Iterator iterator = errorItems.iterator();
            ErrorInfo item;
            do
            {
                if (!iterator.hasNext())
                {
                    break;
                }
                item = (ErrorInfo)iterator.next();
                if (item.getCount() > 0L && item.isMarked())
                {
                    return true;
                }
            } while (!stopEarly);
            return false;
        } else
        {
            return false;
        }
    }

    public Collection<ErrorInfo> getItems()
    {
        if (errorItems == null)
        {
            return items;
        }
        ArrayList aggregate = new ArrayList((items != null ? items.size() : 0) + errorItems.size());
        if (items != null)
        {
            CollectionUtils.addAll((Collection) aggregate, (Collection) items);
        }
        CollectionUtils.addAll((Collection) aggregate, errorItems);
        return aggregate;
    }

    public void addErrorItem(ErrorInfo item, String id)
    {
        if (item == null)
        {
            return;
        }
        if (errorItems == null)
        {
            synchronized (this)
            {
                if (errorItems == null)
                {
                    errorItems = CollectionUtils.synchronizedCollection(new BoundedHashSet(2000, encodedStrings[1], encodedStrings[0]));
                }
            }
        }
        if (item instanceof com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.AbstractErrorInfo)
        {
            CollectionUtils.add(errorItems, (com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.AbstractErrorInfo)item);
            if (!com.fenvetra.protocol.agent.util.AgentState.stopEarly)
            {
                return;
            }
        }
        com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.PrefixedErrorInfo decorated = new com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.PrefixedErrorInfo(item, id);
        CollectionUtils.add(errorItems, decorated);
    }

    public void markFinished()
    {
        finished = true;
    }

    public void clearItems()
    {
        items = null;
        errorItems = null;
        finished = false;
    }

	private static char[] decodeChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] = (char) (chars[0] ^ '8');
		}
		return chars;
	}
	
	static {
		encodedStrings = new String[4];
		encodedStrings[0] = decodeString(decodeChars(""));
		encodedStrings[1] = decodeString(decodeChars(""));
		encodedStrings[2] = decodeString(decodeChars(""));
		encodedStrings[3] = decodeString(decodeChars(""));
		logger = Logger.getLogger(decodeString(decodeChars("")));
	}

	private static String decodeString(char[] chars) {
		for (int i = 0, k = chars.length; i < k; i++) {
			char c = chars[i];
			switch (i % 5) {
			case 0:
				c = (char) (c ^ '.');
				break;
			case 1:
				c = (char) (c ^ '\u0003');
				break;
			case 2:
				c = (char) (c ^ '\u001f');
				break;
			case 3:
				c = (char) (c ^ 'k');
				break;
			default:
				c = (char) (c ^ '8');
				break;
			}
			chars[i] = c;
		}

		return new String(chars).intern();
	}
}
