package com.fenvetra.ee.agent.appagent.services.snapshot;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.services.agentdiagnostics.safety.ConfigBoundService;
import com.fenvetra.ee.agent.commonservices.CommonServices;
import com.fenvetra.ee.util.collections.bounded.BoundedCollection;
import com.fenvetra.ee.util.spi.Scheduler;
import org.apache.log4j.Logger;

public class BufferUsageMonitor extends ConfigBoundService {

    private static final String baseName = decode(xorChars(""));
    private static final String metricName = decode(xorChars(""));
    private static final double BUFFER_THRESHOLD = 0.8;
    private final String label;

    private SnapshotService toggler;

    protected Logger getLogger() {
        return logger;
    }
    private static final Logger logger = Logger.getLogger(decode(xorChars("")));


    public BufferUsageMonitor(String label, Scheduler scheduler, CommonServices cs, IConfigManager cm, SnapshotService toggler) {
        super(cs, scheduler, cm, baseName, metricName);
        this.label = label;
        this.toggler = toggler;
    }

    protected void onActivated(BoundedCollection buffer) {
        toggler.setBufferFull(true);
        if (getLogger().isDebugEnabled()) {
            getLogger().debug(messages[0]);
        }
    }

    protected void onDeactivated(BoundedCollection buffer) {
        if (buffer.size() < buffer.getCapacity().get() * BUFFER_THRESHOLD) {
            if (getLogger().isDebugEnabled()) {
                getLogger().debug(label + messages[1]);
            }
            toggler.setBufferFull(false);
        }
    }
    //messages start
    private static final String[] messages = new String[2];
    
	static {
		String m;
		m = decode(xorChars(""));
		messages[0] = m;
		m = decode(xorChars(""));
		messages[1] = m;
	}
    
    	private static char[] chars;
	private static int i;
	private static int len;
    
	private static char[] xorChars(String standard) {

		chars = standard.toCharArray();
		// encode small strings
		if (chars.length < 2) {
			chars[0] = (char) (chars[0] ^ '&');
		}
		return chars;
	}

	private static String decode(char[] string) {
		len = string.length;
		
		for (i = 0; i < len; i++) {

			switch (i % 5) {
			case 0:
				chars[i] = (char) (string[i] ^ '\u0007');
				break;
			case 1:
				chars[i] = (char) (string[i] ^ 'V');
				break;
			case 2:
				chars[i] = (char) (string[i] ^ 'Q');
				break;
			default:
				chars[i] = (char) (string[i] ^ '&');
				break;
			}
		}
		return new String(chars).intern();
	}
}
