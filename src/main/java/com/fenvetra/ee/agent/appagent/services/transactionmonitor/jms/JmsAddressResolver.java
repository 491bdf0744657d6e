/*
 * Builds a ConnectionRecord for a JMS transaction object by reflection. It reads the first field
 * found among a list of candidate names, then calls two accessor methods on that value to get the
 * local and remote InetSocketAddress. Both addresses go, with a fixed keyword and the
 * transaction's class name, to ConnectionRecord.fromAddresses. The field and method names are
 * static fields filled at class load, so resolveAddressTransaction needs no setup beyond class
 * initialization.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.network.ConnectionRecord;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;

import java.net.InetSocketAddress;

public class JmsAddressResolver {
    private static final String jmsKeyword = xorDecode(toXorChars(""));
    private static final String[] addressFieldNames;
    private static final String localAddressField;
    private static final String remoteAddressField;

    /**
     * Any reflection failure propagates to the caller as ReflectionException. If an accessor
     * returns something other than an InetSocketAddress, the cast throws ClassCastException
     * instead.
     */
    public static ConnectionRecord resolveAddressTransaction(Object transaction) throws ReflectionException {
        int tick = AgentState.tick;
        Object messageWrapperId = ReflectionUtil.getFirstFieldValue(transaction, addressFieldNames);
        InetSocketAddress local = (InetSocketAddress)ReflectionUtil.invokeMethod(messageWrapperId, localAddressField);
        InetSocketAddress remote = (InetSocketAddress)ReflectionUtil.invokeMethod(messageWrapperId, remoteAddressField);
        ConnectionRecord br = ConnectionRecord.fromAddresses(jmsKeyword, local, remote, transaction.getClass().getName());

        if (tick != 0) {
            ++AgentState.counter;
        }
        return br;
    }

    static {
        /*0*/remoteAddressField = xorDecode(toXorChars(""));
        /*1*/localAddressField = xorDecode(toXorChars(""));
    };

    static {
        /*2*/addressFieldNames = new String[]{xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars(""))};
    };

    /**
     * Turns the literal into a mutable char array, which xorDecode then rewrites in place.
     */
    private static char[] toXorChars(String str) {
        char chars[] = str.toCharArray();
        if (chars.length < 2)
            chars[0] ^= 0xf;
        return chars;
    }

    /**
     * Combines each character by XOR with a key chosen by its position modulo 5 and returns the
     * interned string. The constant fields of this class share those instances.
     */
    private static String xorDecode(char chars[]) {
        byte operations = 5;
        for (int i = 0; i < chars.length; i++) {
            int key = 15;
            byte operationIndex = (byte) (i % operations);

            switch (operationIndex) {
            case 0:
                key = 43;
                break;
            case 1:
                key = 51;
                break;
            case 2:
                key = 106;
                break;
            case 3:
                key = 104;
                break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }

        return (new String(chars)).intern();
    }
}
