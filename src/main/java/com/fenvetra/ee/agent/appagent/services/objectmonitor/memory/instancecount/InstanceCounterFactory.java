/*
 * Creates the instance counter for the running platform. detectMechanism chooses JMAP_HISTO when
 * the class named in messages[1] loads through the system class loader, and NONE otherwise.
 * createCounter then returns a new JmapHistoCounter, or it logs messages[0], reports counting as
 * unavailable through InstanceCountSupport and returns null, so callers must handle null.
 */
package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.instancecount;

import com.fenvetra.ee.agent.commonservices.CommonServices;
import com.fenvetra.ee.util.logging.ActivityLogger;

class InstanceCounterFactory {
	
    static InstanceCounter createCounter(ActivityLogger logger, CommonServices services) {
        InstanceCounterFactory$InstanceCountingMechanism mechanism = detectMechanism();
        // Stays null for any mechanism other than JMAP_HISTO.
        InstanceCounter counter = null;
        if (mechanism == InstanceCounterFactory$InstanceCountingMechanism.JMAP_HISTO) {
            counter = new JmapHistoCounter();
        } else {
            String uavail = InstanceCounterFactory.messages[0];
            logger.info(uavail);
            InstanceCountSupport.reportUnavailable(services, uavail);
        }
        return counter;
    }

    private static InstanceCounterFactory$InstanceCountingMechanism detectMechanism() {
        Class hotspotRef = null;
        try {
            hotspotRef = ClassLoader.getSystemClassLoader()
                    .loadClass(InstanceCounterFactory.messages[1]);
        } catch (ClassNotFoundException cnfe) {
            //do nothing
        }
        // Only a missing class leads here with null; other load errors are not caught and
        // propagate.
        if (hotspotRef != null) {
            return InstanceCounterFactory$InstanceCountingMechanism.JMAP_HISTO;
        } else {
            return InstanceCounterFactory$InstanceCountingMechanism.NONE;
        }
    }

	private static final String[] messages = new String[]  {
		"".intern(),
		"".intern()
	};	
}
