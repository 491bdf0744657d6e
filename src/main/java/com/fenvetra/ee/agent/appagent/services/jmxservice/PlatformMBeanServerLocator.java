/*
 * Finds a JMX MBeanServer. The public getter returns the JVM's platform server from
 * ManagementFactory and logs it at debug, or returns null if that lookup throws. A private search
 * walks the servers registered with MBeanServerFactory and returns the first whose name query for
 * a fixed ObjectName finds at least one MBean.
 */
package com.fenvetra.ee.agent.appagent.services.jmxservice;

import com.fenvetra.protocol.agent.util.AgentState;
import org.apache.log4j.Logger;

import java.lang.management.ManagementFactory;
import java.util.List;
import java.util.Set;

import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.ObjectName;

@Deprecated
public class PlatformMBeanServerLocator {
    /**
     * Assigned in the static block, which runs before encodedStrings is built because static
     * initializers run in source order.
     */
    private static Logger logger;


    public MBeanServer getPlatformMBeanServer() {
        return lookupPlatformMBeanServer();
    }

    /**
     * Exceptions from getPlatformMBeanServer, such as a SecurityException, are logged at debug
     * only and become null, so callers must check for null.
     */
    private MBeanServer lookupPlatformMBeanServer() {
        try {
            MBeanServer mbeanServer = ManagementFactory.getPlatformMBeanServer();
            logger.debug(encodedStrings[6] + mbeanServer);

            return mbeanServer;
        } catch (Exception e) {
            logger.debug(encodedStrings[7] + e.getMessage());
        }
        return null;
    }

    /**
     * Returns null when no server matches, when none exist, or when building the ObjectName or a
     * query throws; such errors are logged at debug only.
     */
    private MBeanServer findMBeanServer() {
        boolean i = AgentState.controlFlag != 0;
        try {
            List foundServers = MBeanServerFactory.findMBeanServer(null);

            ObjectName objName = new ObjectName(encodedStrings[5]);
            logger.debug(encodedStrings[1] + foundServers);

            for (MBeanServer mbeanServer : (List<MBeanServer>) foundServers) {

                // With a null QueryExp the query filters on the name alone, so a non-empty set
                // means some registered MBean matches objName.
                Set query = mbeanServer.queryMBeans(objName, null);

                if (query.size() > 0) {
                    logger.info(encodedStrings[4] + mbeanServer + encodedStrings[0] + query);

                    return mbeanServer;
                }
                if (i) {
                    break;
                }
            }
            logger.info(encodedStrings[3]);
        } catch (Exception e) {
            logger.debug(encodedStrings[2] + e.getMessage());
        }
        return null;
    }

    static {
        PlatformMBeanServerLocator.logger = Logger.getLogger(decodeString(stringToXorChars("")));
    }

    private static final String[] encodedStrings = {decodeString(stringToXorChars("")),
            decodeString(stringToXorChars("")),
            decodeString(stringToXorChars(""))
            , decodeString(stringToXorChars("")), decodeString(stringToXorChars("")),
            decodeString(stringToXorChars("")),
            decodeString(stringToXorChars("")), decodeString(stringToXorChars(""))};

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
            target[first] = (char) (firstChar ^ '1');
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
                    randNum = 7;
                    break;
                case 1:
                    randNum = 63;
                    break;
                case 2:
                    randNum = 121;
                    break;
                case 3:
                    randNum = 25;
                    break;
                default:
                    randNum = 49;
            }
            cArray[index] = (char) (ch ^ randNum);
            index++;
        }
        return new String(cArray).intern();
    }
}
