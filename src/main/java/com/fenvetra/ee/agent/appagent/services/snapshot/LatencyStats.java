/*
 * Accumulates latencies into an overall sum and count and into a sum and count for successful
 * calls, and renders both averages as text behind two prefixes built once in the static
 * initializer.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot;

import com.fenvetra.protocol.agent.util.AgentState;

class LatencyStats
{
    private long totalCount;
    private long total;
    private long successTotal;
    private long successCount;
    
    private static final String[] strings;
    
    private static final String TOTAL_PREFIX;
    private static final String SUCCESS_PREFIX;
    
    static
    {
    	char[] chars0 = "".toCharArray();
    	
    	for(int i = 0, len = chars0.length; i < len; i++)
    	{
    		int key = 0;
    		switch(i % 5)
    		{
    			case 0:
    			{
    				key = 0x39;
    				break;
    			}
    			case 1:
    			{
    				key = 0x66;
    				break;
    			}
    			case 2:
    			{
    				key = 0x0C;
    				break;
    			}
    			case 3:
    			{
    				key = 0x49;
    				break;
    			}
    			default:
    			{
    				key = 0x26;
    			}
    		}
    		
    		chars0[i] ^= key;
    	}
    	
    	final String plain0 = new String(chars0).intern();
    	
    	char[] chars1 = "".toCharArray();
    	
    	for(int i = 0, len = chars1.length; i < len; i++)
    	{
    		int key = 0;
    		switch(i % 5)
    		{
    			case 0:
    			{
    				key = 0x39;
    				break;
    			}
    			case 1:
    			{
    				key = 0x66;
    				break;
    			}
    			case 2:
    			{
    				key = 0x0C;
    				break;
    			}
    			case 3:
    			{
    				key = 0x49;
    				break;
    			}
    			default:
    			{
    				key = 0x26;
    			}
    		}
    		
    		chars1[i] ^= key;
    	}
    	
    	final String plain1 = new String(chars1).intern();
    	
    	String[] temp = new String[2];
    	temp[0] = plain0;
    	temp[1] = plain1;
    	
    	strings = temp;
    	
    	// The first built string labels the overall average and the second labels the success
    	// average.
    	TOTAL_PREFIX = strings[0];
    	SUCCESS_PREFIX = strings[1];
    }
    
    private LatencyStats()
    {
    }

    /**
     * Package-visible entry point; the marker argument is unused and only distinguishes this
     * constructor from the private one.
     */
    LatencyStats(ConstructorMarker marker)
    {
        this();
    }

    /**
     * Fields are updated without synchronization; failed calls always count toward the overall
     * average, while successful ones join it only when AgentState.controlCounter is non-zero.
     */
    public void record(long latency, boolean success)
    {
        if(success)
        {
            successTotal += latency;
            successCount++;
        	if(AgentState.controlCounter != 0) {
                totalCount++;
                total += latency;
            }
        }
        else
        {
            totalCount++;
            total += latency;
        }
    }
    
    public String toString()
    {
        // Both divisions are done in double, so 300 over 3 calls gives 100.0; with nothing
        // recorded a count is zero and that average prints as NaN rather than throwing.
        return TOTAL_PREFIX + total * 1.0/totalCount + SUCCESS_PREFIX + successTotal * 1.0/successCount;
    }
}
