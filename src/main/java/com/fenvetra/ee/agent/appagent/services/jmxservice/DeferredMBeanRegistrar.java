/*
 * Registers MBeans with a JMX MBean server, but holds back requests made before a startup delay
 * (JmxConstants.registrationDelayInSeconds) has passed since the registrar was built. Early
 * requests become PendingMBeanRegistration entries in a list, and one flush is scheduled on the
 * agent scheduler for when the delay ends. When the flush runs, it drains the list and the entries
 * call back into registerOrDefer, which now registers directly. The server is picked per
 * ObjectName domain and cached, and queue, timer and cache are touched under the instance monitor.
 */
package com.fenvetra.ee.agent.appagent.services.jmxservice;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.util.javaspecific.Task;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.ScheduledTask;
import org.apache.log4j.Logger;

import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.ObjectName;

class DeferredMBeanRegistrar
        implements Task {
    public static final Logger logger = Logger.getLogger(decodeString(stringToXorChars("")));
    private final long startTime = System.currentTimeMillis();
    /**
     * Delay in milliseconds: a setting of 30 gives 30000. The long literal makes the product a
     * long before it can overflow int.
     */
    private final long delayMillis =
            JmxConstants.registrationDelayInSeconds * 1000L;
    /**
     * Latch that flips to true once the delay passes and is never reset, so deferral ends for
     * good.
     */
    private volatile boolean delayExpired;
    /**
     * Requests waiting for the delay. It is null when none are waiting, and flushPending sets it
     * to null when it takes the list.
     */
    private List<PendingMBeanRegistration> pendingRegistrations;
    private ScheduledTask timer;
    private MBeanServer[] servers;
    private Map<String, MBeanServer> serversByDomain;
    private static final String[] encodedStrings = {decodeString(stringToXorChars("")),
            decodeString(stringToXorChars("")),
            decodeString(stringToXorChars("")), decodeString(stringToXorChars(""))};

    /**
     * Registers the MBean now, or queues it while the startup delay is still running. Exceptions
     * from the server lookup or from registerMBean, such as a name already in use, are logged at
     * error and not rethrown.
     */
    public synchronized void registerOrDefer(Object mbean, ObjectName objName) {
        int i = AgentState.controlMode;

        // Registrations requested before the startup delay has passed are queued and retried later.
        if (!isDelayExpired()) {
            deferRegistration(mbean, objName);
            // After queuing, the call returns unless debug is on; in that case it logs the
            // deferral and, when controlMode is 0, returns too.
            if (!logger.isDebugEnabled()) {
                return;
            }
            logger.debug(String.format(encodedStrings[2], new Object[]{mbean, objName}));
            if (i == 0) {
                return;
            }
        }
        try {
            MBeanServer mbeanServer = findServer(objName);
            // A null server means none could be found at all, which ends in the warning below
            // instead of an exception.
            if (mbeanServer != null) {
                mbeanServer.registerMBean(mbean, objName);

                logger.info(String.format(encodedStrings[3], new Object[]{mbean, objName}));
                if (i == 0) {
                    return;
                }
            }
            logger.warn(String.format(encodedStrings[0], new Object[]{objName}));
        } catch (Exception e) {
            logger.error(String.format(encodedStrings[1], new Object[]{e, objName}));
        }
    }

    /**
     * Chooses a server for the name's domain: the cached one, else the first known server whose
     * default domain equals it, else the first server found. Only non-null choices are cached, so
     * a domain with no server is searched again on the next call.
     */
    private synchronized MBeanServer findServer(ObjectName objectName) {
        int i = AgentState.controlMode;

        if (this.serversByDomain == null) {
            this.serversByDomain = new HashMap();
        }
        String domain = objectName.getDomain();
        MBeanServer result = (MBeanServer) this.serversByDomain.get(domain);
        if (result == null) {
            findServers();
            if (this.servers != null) {
                for (MBeanServer server : this.servers) {
                    if (domain.equals(server.getDefaultDomain())) {
                        result = server;
                        if (i == 0) {
                            break;
                        }
                    }
                    if (i != 0) {
                        break;
                    }
                }
                if (result == null) {
                    if (this.servers.length > 0) {
                        result = this.servers[0];
                    }
                }
            }
            if (result != null) {
                this.serversByDomain.put(domain, result);
            }
        }
        return result;
    }

    /**
     * Lists servers created through MBeanServerFactory, or the platform server alone when there
     * are none. The array is built once and kept, so servers created later are not seen.
     */
    MBeanServer[] findServers() {
        if (this.servers == null) {
            List serverList = MBeanServerFactory.findMBeanServer(null);

            if ((serverList == null) || (serverList.isEmpty())) {
                serverList = Collections.singletonList(ManagementFactory.getPlatformMBeanServer());
            }
            if ((serverList != null) && (serverList.size() > 0)) {
                this.servers =
                        ((MBeanServer[]) serverList.toArray(new MBeanServer[serverList.size()]));
            }
        }
        return this.servers;
    }

    /**
     * True once the current time reaches startTime plus delayMillis. For example, started at 1000
     * with a 5000 ms delay, it turns true at 6000 and stays true.
     */
    private synchronized boolean isDelayExpired() {
        if (!this.delayExpired) {
            this.delayExpired = (System.currentTimeMillis() >= this.startTime + this.delayMillis);
        }
        return this.delayExpired;
    }

    private long remainingDelayMillis() {
        return this.startTime + this.delayMillis - System.currentTimeMillis();
    }

    /**
     * Queues the request and, if no flush is pending, schedules one for the remaining delay. When
     * that remainder is already zero or less, it flushes at once instead.
     */
    private synchronized void deferRegistration(Object mbean, ObjectName objName) {
        if (this.pendingRegistrations == null) {
            this.pendingRegistrations = new ArrayList<>();
        }
        this.pendingRegistrations.add(new PendingMBeanRegistration(this, mbean, objName));
        if (this.timer == null) {
            long delay = remainingDelayMillis();
            if (delay > 0L) {
                scheduleFlush(delay);
                if (AgentState.controlMode == 0) {
                    return;
                }
            }
            flushPending();
        }
    }

    /**
     * Schedules this object's run after delay milliseconds and keeps the handle in timer, so no
     * second flush is queued meanwhile.
     */
    private void scheduleFlush(long delay) {
        this.timer = com.fenvetra.ee.agent.configuration.AgentConfiguration.getScheduler().schedule(this, delay,
                AgentTimeUnit.MILLISECONDS);
    }


    /**
     * Clears timer before flushing so that a deferral made during the flush can schedule a fresh
     * one.
     */
    public synchronized void run() {
        this.timer = null;
        flushPending();
    }

    /**
     * Detaches the list and nulls the field before replaying it, so a request queued again lands
     * in a new list rather than the one being iterated. If the delay has not passed yet, it tries
     * again 5 ms later.
     */
    private synchronized void flushPending() {
        int i = AgentState.controlMode;

        if (this.pendingRegistrations != null) {
            if (isDelayExpired()) {
                List tasks = this.pendingRegistrations;
                this.pendingRegistrations = null;

                for (PendingMBeanRegistration mBeanRegistration : (List<PendingMBeanRegistration>) tasks) {
                    mBeanRegistration.register();

                    if (i != 0) {
                        break;
                    }
                }
                if (i == 0) {
                    return;
                }
            }
            scheduleFlush(5L);
        }
    }

    /**
     * A one-character input has its character XORed with a fixed char; longer inputs are returned
     * unchanged for decodeString to handle.
     */
    private static char[] stringToXorChars(String input) {
        char[] chars = input.toCharArray();
        int charsLength = chars.length;

        int thresh = charsLength < 2 ?
                0 : 1;
        if (thresh ==
                0) {
            int first = 0;
            char[] target = chars;
            char firstChar = target[first];
            target[first] = (char) (firstChar ^ '7');
        }
        return chars;
    }

    // Undoes the XOR masking applied to the string constants.
    private static String decodeString(char[] chars) {
        int charsLength = chars.length;

        char[] cArray = chars;
        int index = 0;
        while ((charsLength = charsLength) > index) {
            cArray = cArray;
            index = index;
            char ch = cArray[index];
            int randNum;
            switch (index % 5) {
                case 0:
                    randNum = 16;
                    break;
                case 1:
                    randNum = 70;
                    break;
                case 2:
                    randNum = 47;
                    break;
                case 3:
                    randNum = 44;
                    break;
                default:
                    randNum = 55;
            }
            cArray[index] = (char) (ch ^ randNum);
            index++;
        }
        return new String(cArray).intern();
    }
}
