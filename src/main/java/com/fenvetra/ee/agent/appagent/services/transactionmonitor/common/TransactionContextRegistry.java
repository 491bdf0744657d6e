/*
 * Keeps a bounded cache from string keys to TransactionContext3 objects so a transaction can be
 * found again by its root transaction name or by a generated GUID context id. Most methods act on
 * the current transaction taken from TransactionMonitorService4: getContextId assigns and
 * registers an id lazily, setContextId and switchContextId move a context to a new key, and
 * unregisterContext drops it. A root name, when present, is the key; AgentState.dualRegistration
 * can add the context id as a second key. The correlation and key methods throw
 * UnsupportedOperationException.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.BoundedCache;
import com.fenvetra.runtime.util.GuidGenerator;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import org.apache.log4j.Logger;

@Deprecated
public class TransactionContextRegistry implements TransactionRegistry {

	private static Logger logger;

	// map of transactions by correlation GUID or context id
	private final BoundedMap<String,TransactionContext3> contextCache =
			new BoundedCache(1024,10000,messages[11],messages[10]);

	/**
	 * Log fragments and the two cache labels at indices 10 and 11, decoded once at class load,
	 * before any instance builds contextCache.
	 */
	private static final String[] messages = {
			decode(toDecodeChars("")),
			decode(toDecodeChars("")),
			decode(toDecodeChars("")),
			decode(toDecodeChars("")),
			decode(toDecodeChars("")),
			decode(toDecodeChars("")),
			decode(toDecodeChars("")),
			decode(toDecodeChars("")),
			decode(toDecodeChars("")),
			decode(toDecodeChars("")),
			decode(toDecodeChars("")),
			decode(toDecodeChars(""))};

	static {
		logger = Logger.getLogger(decode(toDecodeChars("")));
	}

	/**
	 * Only the cache is cleared; contexts keep their id fields, so a later getContextId returns
	 * the old id without registering it again.
	 */
	public void reset() {
		// clear the registered transactions
		contextCache.clear();
	}

	public void shutdown() {
	}
	

	/**
	 * Get the context id of the current transaction, registering a new one if needed.
	 */
	public String getContextId() {
		TransactionContext3 transactionContext = TransactionMonitorService4.getTransactionMonitor().getCurrentTransaction();
		if (transactionContext ==null)
		{
			return null;
		}
		// A root transaction name wins over any context id and is returned without touching the
		// cache.
		if (transactionContext.getRootTransactionName() != null)
		{
			return transactionContext.getRootTransactionName();
		}
		String contextId = transactionContext.getContextId();
		// On the first call for a context without a root name, the context is registered and the
		// id is stored on it, so later calls reuse that id and skip registration.
		if (contextId==null) {
			contextId = registerContext(transactionContext);
			transactionContext.setContextId(contextId);
		}
		return contextId;
	}

	/**
	 * Generates a new GUID on every call and returns it even when only the root name becomes a
	 * key. Example: root name R with dualRegistration off maps only R, yet the GUID is returned.
	 */
	public String registerContext(TransactionContext3 transactionContext) {
		String newContextId = createContextId();
		String correlationGuid = transactionContext.getRootTransactionName();
		if (correlationGuid !=null)
		{
			contextCache.put(correlationGuid,transactionContext);
			if (AgentState.dualRegistration)
			{
				contextCache.put(newContextId,transactionContext);
			}
		}
		else {
			contextCache.put(newContextId,transactionContext);
		}
		if (logger.isDebugEnabled()) {
			logger.debug(messages[7] + transactionContext + messages[8] + newContextId);
		}
		return newContextId;
	}
	/**
	 * Overwrite the monitor context for the given context GUID with the
	 * provided transaction state.
	 */
	public boolean setContextId(String contextId) {
		if (contextId==null) {
			return false;
		}
		TransactionContext3 transactionContext = TransactionMonitorService4.getTransactionMonitor().getCurrentTransaction();
		if (transactionContext ==null) {
			return false;
		}
		// A context with a root name keeps that name as its key, so the change is refused with a
		// warning naming the origin.
		if (transactionContext.getRootTransactionName() != null)
		{
			logger.warn(messages[9] + transactionContext.getOrigin().getDisplayName() + "");
			return false;
		}

		// The old id is read first so its cache entry can be removed, and the new id is stored on
		// the context after the cache holds it.
		String previousContextId = transactionContext.getContextId();
		switchContextId(previousContextId, contextId, transactionContext);
		transactionContext.setContextId(contextId);
		return true;
	}

	/**
	 * Removes the previous id's keys, if there is a previous id, then adds keys for the new id by
	 * the same rules as registerContext. Example: with no root name, previous A and new B, A is
	 * removed and B maps to the context.
	 */
	public void switchContextId(String previousContextId, String newContextId, TransactionContext3 transactionContext)
	{
		boolean includeAll = AgentState.dualRegistration;
		String correlationGuid = transactionContext.getRootTransactionName();
		// context switch -- unregister previous context
		if (previousContextId != null)
		{
			if (correlationGuid !=null)
			{
				contextCache.remove(correlationGuid);
				if (includeAll)
				{
					contextCache.remove(previousContextId);
				}

			}
			else
			{
				contextCache.remove(previousContextId);
			}
		}

		if (correlationGuid !=null)
		{
			contextCache.put(correlationGuid,transactionContext);
			if (includeAll)
			{
				contextCache.put(newContextId,transactionContext);
			}
		}
		else
		{
			contextCache.put(newContextId,transactionContext);
		}
		if (logger.isDebugEnabled()) {
			logger.debug(messages[5] + previousContextId + messages[4] + newContextId + "");
		}
	}

	public TransactionContext3 getContext(String contextId) {
		return contextCache.get(contextId);
	}

    /**
     * Picks the id for a context: the current request's id if it has one, else originalId, else a
     * new GUID. The result is stored on a non-null context and returned.
     */
    public String assignContextId(TransactionContext3 transactionContext, String originalId)
    {
        boolean includeAll = AgentState.dualRegistration;
        String newContextId = originalId;

        TransactionContext2 transactionContext2 = TransactionMonitorService4.getTransactionMonitor().getCurrentRequest();
        register:
        {
            // When there is a request id, the breaks can leave the labeled block before
            // registration, but the context still receives the id after the block.
            if ((transactionContext2 != null) && (transactionContext2.getId()!=null))
            {
                newContextId = transactionContext2.getId();
                if (!logger.isDebugEnabled())
                    break register;
                logger.debug(messages[2] + transactionContext + messages[1] + newContextId);
                if (!includeAll)
                    break register;
            }

            String correlationGuid;
            if (transactionContext!=null) {
                correlationGuid = transactionContext.getRootTransactionName();
            }
            else {
                correlationGuid = null;
            }

            // check for guid
            if (newContextId ==null)
            {
                newContextId = createContextId();
            }


            // A null context still gets an id returned, but nothing is registered.
            if (transactionContext !=null)
            {
                if (correlationGuid ==null) {
                    contextCache.put(newContextId,transactionContext);
                    if (includeAll) {
                        contextCache.put(correlationGuid,transactionContext);
                    }
                } else {
                    contextCache.put(correlationGuid,transactionContext);
                }
            }
            if (logger.isDebugEnabled())
            {
                logger.debug(messages[3] + transactionContext + messages[0] + newContextId);
            }
        }

        if (transactionContext != null) {
            transactionContext.setContextId(newContextId);
        }

        return newContextId;
    }

	private String createContextId()
	{
		return GuidGenerator.generate();
	}

	/**
	 * Unregister the transaction context associated with the given correlation
	 * GUID.
	 */
	public boolean unregisterContext(TransactionContext3 transactionContext) {
		if (transactionContext==null)
			return false;
		String contextId = transactionContext.getContextId();

		if (contextId==null)
			return false;
		String correlationGuid = transactionContext.getRootTransactionName();
		TransactionContext3 existing = null;
		if (correlationGuid ==null) {
			existing = contextCache.get(contextId);
		} else {
			existing = contextCache.get(correlationGuid);
		}
		if (transactionContext.equals(existing))
		{
			// transaction context is registered with given guid
			if (correlationGuid ==null)
			{
				contextCache.remove(contextId);
				if (AgentState.dualRegistration)
				{
					contextCache.remove(correlationGuid);
				}

			}
			else
			{
				contextCache.remove(correlationGuid);
			}
			if (logger.isDebugEnabled())
			{
				logger.debug(messages[6] + transactionContext);
			}
			return true;
		}

		return false;
	}

    /**
     * Correlation info and transaction keys are not handled here; these four methods throw.
     */
    public CorrelationInfo getCorrelationInfo(TransactionContext3 transactionContext) {
        throw new UnsupportedOperationException();
    }

    public void setCorrelationInfo(CorrelationInfo correlationInfo, String contextId, TransactionContext3 transactionContext) {
        throw new UnsupportedOperationException();
    }

    public void registerTransactionKey(MonitoredTransactionKey transactionKey, TransactionContext3 transactionContext) {
        throw new UnsupportedOperationException();
    }

    public TransactionContext3 getContextByKey(MonitoredTransactionKey transactionKey) {
        throw new UnsupportedOperationException();
    }

    private static char[] toDecodeChars(String text){char[] chars = text.toCharArray();if (chars.length<2){chars[0]=(char) (chars[0]^0x57);}return chars;}
    /**
     * XORs each character with a key that cycles through five values by position, then interns the
     * result.
     */
    private static String decode(char[] chars){for (int index=0,length=chars.length;index<length;index++){int key;switch (index%5){case 0:key=78;break;case 1:key=26;break;case 2:key=34;break;case 3:key=99;break;default:key=87;break;}chars[index]=(char) (chars[index]^key);}return new String(chars).intern();}

}
