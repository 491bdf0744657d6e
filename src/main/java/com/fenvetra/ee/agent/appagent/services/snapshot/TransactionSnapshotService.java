/*
 * Decides per business transaction whether to snapshot: a toggle forces snapshots for every
 * transaction, otherwise each id from the last config response gets snapshots until its counter
 * reaches the requested count. The toggle comes from a service property and is forced on while the
 * observed transaction monitor reports an override, with the configured value saved and restored
 * afterwards. handleResponse replaces counts, names and counters together, so limits restart with
 * each response.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot;

import com.fenvetra.ee.agent.appagent.kernel.RequestHandler;
import com.fenvetra.ee.agent.appagent.kernel.spi.ServicePropertyListener;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotPolicy;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BusinessTransaction;
import com.fenvetra.ee.rest.controller.request.BTConfigurations;
import com.fenvetra.ee.rest.controller.request.ConfigChangeRequest;
import com.fenvetra.ee.util.javaspecific.AtomicBooleanFlag;
import com.fenvetra.ee.util.javaspecific.AtomicCounter;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import com.fenvetra.ee.util.javaspecific.DefaultValueHolder;
import com.fenvetra.ee.util.spi.BooleanFlag;
import com.fenvetra.ee.util.spi.BoundedCounter;
import com.fenvetra.ee.util.spi.ValueHolder;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/*
 * On-demand snapshot policy: snapshots the business transactions whose ids were
 * requested, up to a configured count, or every transaction while the toggle is on.
 */
public class TransactionSnapshotService implements SnapshotPolicyProvider, RequestHandler,
        ServicePropertyListener, Observer
{
    /**
     * Assigned in the closing static block, so nothing in the static initialization above it may
     * log.
     */
    private static final Logger LOG;
    //snapshot count used when the configured count is zero.
    public static final int DEFAULT_THRESHOLD = 3;
    /**
     * Atomic so createSnapshot can read it without the lock held by the property and override
     * handlers.
     */
    private final BooleanFlag toggle = new AtomicBooleanFlag(false);
    //id to configured snapshot count; replaced as a whole on every response.
    private final ValueHolder<Map<Long, Integer>> counts = new DefaultValueHolder<Map<Long, Integer>>(new HashMap<Long, Integer>());
    /**
     * Per-id snapshot counters, cleared on each response so every new request starts again from
     * zero.
     */
    private final BoundedMap<Long, BoundedCounter> counters = new BoundedMap<Long, BoundedCounter>();
    private final BoundedMap<Long, String> names = new BoundedMap<Long, String>();
    /**
     * Toggle value to restore when the override ends; it also receives property changes that
     * arrive while the override is on.
     */
    private boolean savedToggle;
    //set through update() by the observed transaction monitor.
    private boolean overridden;

    public TransactionSnapshotService(String parameters)
    {
        // Runs before the override check so that, if an override is already on, the value saved by
        // saveToggleAndEnable is the configured one.
        servicePropertyChanged(SERVICE_NAME, TOGGLE_PROPERTY, parameters);
        final boolean currentMode = TransactionMonitorService4.getTransactionMonitor().isOverrideEnabled();
        //apply an override that is already active.
        if(currentMode) {
            update(null, currentMode);
        }
        //observe later changes of the override state
        TransactionMonitorService4.getTransactionMonitor().addObserver(this);
    }

    public SnapshotPolicy getPolicy2()
    {
        return SnapshotPolicy.ON_DEMAND;
    }

    public void setConfigurations(BTConfigurations configs)
    {
    }

    public void onBusinessTransactions(Collection<BusinessTransaction> bts)
    {
    }

    public SnapshotConfig2 createSnapshot(TransactionContext3 ctx, long bapId)
    {
        // The toggle takes precedence over per-id counts and consumes no counter.
        if(toggle.get()) {
        	return new SnapshotConfig2(true, DecisionReasons.alwaysOn());
        }
        Integer max = counts.get().get(bapId);
        if(max != null)
        {
            // A configured count of zero means DEFAULT_THRESHOLD, so such an id gets three
            // snapshots.
            if(max == 0)
                max = DEFAULT_THRESHOLD;
            //threads racing on a new id end up sharing the counter that was stored first.
            BoundedCounter c = counters.get(bapId);
            if(c == null)
            {
                c = new AtomicCounter(0);
                BoundedCounter old = counters.putIfAbsent(bapId, c);
                if(old != null) {
                    c = old;
                }
            }
            // The plain read stops increments once the limit is reached, and the incremented value
            // guards threads racing past it: with max 2 the first two calls snapshot, and the
            // third sees 2 and returns NONE without incrementing.
            if(c.get() < max && c.incrementAndGet() <= max)
            {
            	if(names.get(bapId) == null) {
            		return new SnapshotConfig2(true, DecisionReasons.onDemand());
            	} else {
            		return new SnapshotConfig2(true, DecisionReasons.onDemand(), names.get(bapId));
            	}
            }
        }
        return SnapshotConfig2.NONE;
    }

    //whether a snapshot count is configured for the id.
    boolean hasCount(long bapId)
    {
        return counts.get().get(bapId) != null;
    }

    public void handleRequest(ConfigChangeRequest req)
    {
        
    }

    public synchronized void servicePropertyChanged(String serviceName, String propertyKey, String propertyValue)
    {
        // Other property keys are ignored.
        if(propertyKey.equals(TOGGLE_PROPERTY))
        {
        	
            boolean newToggle;
            // An empty value turns the toggle off; for other values, Boolean.parseBoolean gives
            // true only for the text true in any letter case.
            if(StringUtils.isEmpty(propertyValue))
            {
            	newToggle = false;
            	
            	if(AgentState.controlFlag != 0) {
                	newToggle = Boolean.parseBoolean(propertyValue);
                }
            }            
            else
            
            {
                newToggle = Boolean.parseBoolean(propertyValue);
            }
            
            // During an override the new value only replaces the saved one, so it takes effect
            // when restoreToggle runs.
            if(overridden) {
                savedToggle = newToggle;                
                if(AgentState.controlFlag != 0) {
                    toggle.set(newToggle);
                }
                
            } else {
                toggle.set(newToggle);
            }
            
            if(LOG.isDebugEnabled()) {
            	LOG.debug(TOGGLE_LOG_PREFIX + Boolean.valueOf(newToggle).toString() + "");
            }
        }
    }
    
    public void handleResponse(ConfigChangeRequest req)
    {
    	
    	// State is cleared before the new map is read, so a response with no requests stops all
    	// on-demand snapshots, and ids dropped from the request lose their counters.
    	names.clear();
        counters.clear();
        counts.set(new HashMap<Long, Integer>());
        final Map<Long, Object[]> byId = req.getSnapshotRequests();
        
        if(byId!=null && byId.size()>0)
        {
            final Map<Long, Integer> newcounts = new HashMap<Long, Integer>();
            for(Long id : byId.keySet())
            {
            	//each entry holds the name at index 0 and the count at index 1
            	final Object[] nameAndCount = byId.get(id);
            	// A count that is not an integer string makes parseInt throw, leaving counts empty
            	// while names already put for earlier ids stay.
            	newcounts.put(id, Integer.parseInt(nameAndCount[1].toString()));
            	names.put(id, (String) nameAndCount[0]);
            	if(AgentState.controlFlag != 0) {
            		break;
            	}
            }
            // Published last, so createSnapshot sees either the empty map or the complete new one.
            counts.set(newcounts);
        }
    }
    
    public int parseCount(String nameAndCount)
    {
        // Digits are read from two characters past the last marker position; with no marker the
        // count is zero, and non-numeric text makes parseInt throw.
        int ix = nameAndCount.lastIndexOf(COUNT_MARKER);
        if(ix != -1)
            return Integer.parseInt(nameAndCount.substring(ix + 2));
        else
            return 0;
    }
    
    /** Returns the text before the marker; on failure logs and returns the input unchanged. */
    public static String stripSuffix(String nameAndCount)
    {
    	try
    	{    	
    		return nameAndCount.substring(0, nameAndCount.indexOf(""));
    	}
    	catch(Exception e)
    	{
    		LOG.warn(STRIP_WARNING, e);
    	}
    	
    	return nameAndCount;
    }
    
    //name configured for the id, or null.
    String getName(long bapId)
    {
        return names.get(bapId);
    }

    /**
     *
     *Receives the override state from the observed transaction monitor.
     *While the override is on, the configured toggle is saved and snapshots are forced on;
     *once it is off, the saved toggle is restored.
     *
     * @param o the observable object.
     * @param arg an argument passed to the <code>notifyObservers</code>
     */
    public synchronized void update(Observable o, Object arg)
    {
        // Arguments other than Boolean are ignored.
        if(arg instanceof Boolean)
        {
            // Set under the same lock as servicePropertyChanged, which reads it to decide whether
            // a new toggle value applies now or is saved.
            overridden = ((Boolean)arg);
            LOG.info(String.format(OVERRIDE_LOG_FORMAT, Boolean.toString(overridden)));	
            if(overridden) {
                saveToggleAndEnable();
                if(AgentState.controlFlag == 0) {
                    return;
                }
            }
            restoreToggle();
        }
    }

    private void saveToggleAndEnable()
    {
        savedToggle = toggle.get();
        toggle.set(true);
    }
    
    private void restoreToggle()
    {
        toggle.set(savedToggle);
    }
    
    /**
     * For a single-character input, that character is XORed with 79 before decodeXor is applied.
     */
    private static char[] toXorChars(String plain)
    {
    	char[] chars = plain.toCharArray();
    	
    	if(chars.length < 2)
    	{
    		chars[0] ^= 79;
    	}
    	
    	return chars;
    }
    
    /**
     * Each char is XORed with one of five keys picked by its index modulo 5, changing the array in
     * place, and the result is interned.
     */
    private static String decodeXor(char[] chars)
    {
    	for(int i = 0, len = chars.length; i < len; i++)
    	{
    		int key = 0;
    		switch(i % 5)
    		{
    			case 0:
    			{
    				key = 0x04;
    				break;
    			}
    			case 1:
    			{
    				key = 0x76;
    				break;
    			}
    			case 2:
    			{
    				key = 0x53;
    				break;
    			}
    			case 3:
    			{
    				key = 0x02;
    				break;
    			}
    			default:
    			{
    				key = 0x4F;
    			}
    		}
    		
    		chars[i] ^= key;
    	}
    	
    	return new String(chars).intern();
    }

    /**
     * Built in textual order before the constants below, which read it by index.
     */
    private static final String[] strings =
    {
    	decodeXor(toXorChars("")),
    	decodeXor(toXorChars("")),
    	decodeXor(toXorChars("")),
    	decodeXor(toXorChars("")),
    	decodeXor(toXorChars("")),
    	decodeXor(toXorChars(""))
    };
    
    private static final String TOGGLE_PROPERTY = strings[0];
    private static final String TOGGLE_LOG_PREFIX = strings[1];
    private static final String STRIP_WARNING = strings[2];
    private static final String COUNT_MARKER = strings[3];
    private static final String OVERRIDE_LOG_FORMAT = strings[4];
    private static final String SERVICE_NAME = strings[5];
    
    static
    {
    	LOG = Logger.getLogger(decodeXor(toXorChars("")));
    }
}
