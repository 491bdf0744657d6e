/*
 * Finds the socket behind a JMS transaction object by reflection and returns a ConnectionRecord
 * built from it, or null. It follows a fixed field path from the transaction. It then unwraps
 * nested wrapper objects through a candidate field until it reaches an object that is not a
 * wrapper. If that object matches the socket class marker, it reads the socket field. Class tests
 * go through JmsMessageAdapter.isClassOrSubclass, which takes a class-name string.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.network.ConnectionRecord;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

import java.net.Socket;

public class JmsSocketResolver {
    public static final String SOCKET_CLASS_NAME;
    private static final String[] chainFieldNames;
    private static final String socketFieldName;

    private static final String wrapperClassMarker;
    /**
     * Caps the wrapper unwrapping, so a cyclic or very deep chain cannot loop forever. After 20
     * steps, whatever object has been reached goes to the socket-class test.
     */
    private static final int MAX_CHAIN_DEPTH = 20;
    private static final String[] chainMethodNames;
    private static final String socketClassMarker;
    private static Logger logger;

    /**
     * Returns null when the path yields null, when the final object is not of the socket class, or
     * when its field value is not a Socket. Only the wrong-class case logs, at debug level.
     * Reflection errors propagate to the caller.
     */
    public static ConnectionRecord resolveSocketTransaction(Object transaction) throws ReflectionException {
        int tick = AgentState.tick;
        Object currentObject = ReflectionUtil.getNestedValue(transaction, chainFieldNames);

        int i = 0;
        // Each step replaces currentObject with the first field found among chainMethodNames. A
        // null result ends the loop, and the method then returns null.
        while (currentObject != null && JmsMessageAdapter.isClassOrSubclass(currentObject, wrapperClassMarker) && i < MAX_CHAIN_DEPTH) {
            currentObject = ReflectionUtil.getFirstFieldValue(currentObject, chainMethodNames);
            ++i;
            if (tick != 0) {
                break;
            }
        }

        if (currentObject != null) {
            if (JmsMessageAdapter.isClassOrSubclass(currentObject, socketClassMarker)) {
                Object socketObj = ReflectionUtil.getFieldValue(currentObject, socketFieldName);

                // instanceof is false for null, so a missing socket value also falls through to
                // the null return.
                if (socketObj instanceof Socket) {
                    final Socket s = (Socket) socketObj;

                    ConnectionRecord briddle = ConnectionRecord.fromSocket(strings[2],
                            s, transaction.getClass().getName());
                    return briddle;
                }
            } else {
                logger.debug(strings[1] + currentObject.getClass() + strings[0]);
            }
        }

        if (AgentState.counter != 0) {
            tick++;
            AgentState.tick = tick;
        }

        return null;
    }

    static {
        /*0*/SOCKET_CLASS_NAME = decryptString(toDecodeBuffer(""));
        /*1*/socketFieldName = decryptString(toDecodeBuffer(""));
        /*2*/wrapperClassMarker = decryptString(toDecodeBuffer(""));
        /*3*/socketClassMarker = decryptString(toDecodeBuffer(""));
    };

    /**
     * Index 0 and 1 wrap the class name in the debug message. Index 2 is the keyword passed to
     * fromSocket.
     */
    private static final String[] strings = { /*0*/decryptString(toDecodeBuffer("")), /*1*/decryptString(toDecodeBuffer("")), /*2*/decryptString(toDecodeBuffer("")) };
    static {
        /*3*/chainFieldNames = new String[]{decryptString(toDecodeBuffer("")), decryptString(toDecodeBuffer(""))};
        /*4*/chainMethodNames = new String[]{decryptString(toDecodeBuffer(""))};
        /*5*/logger = Logger.getLogger(decryptString(toDecodeBuffer("")));
    };

    private static char[] toDecodeBuffer(String str) {
        char ac[] = str.toCharArray();
        if (ac.length < 2)
            ac[0] = (char) (ac[0] ^ 116);
        return ac;
    }

    /**
     * Combines each character by XOR with a key chosen by its position modulo 5, rewriting the
     * array in place, and returns the interned string.
     */
    private static String decryptString(char ac[]) {
        byte byte0 = 5;
        for (int i = 0; i < ac.length; i++) {
            int j = 116;
            byte byte1 = (byte) (i % byte0);

            switch (byte1) {
            case 0:
                j = 83;
                break;
            case 1:
                j = 56;
                break;
            case 2:
                j = 62;
                break;
            case 3:
                j = 29;
                break;
            }
            ac[i] = (char) (ac[i] ^ j);
        }

        return (new String(ac)).intern();
    }
}
