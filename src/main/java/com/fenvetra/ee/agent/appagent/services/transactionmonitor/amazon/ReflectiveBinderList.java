/*
 * Binds a helper to the elements of a list held in a field of a given object. bindEach reads that
 * field by reflection and hands each element, with the shared name, to ReflectiveBinder.bind. A
 * null field value is logged at debug level and nothing is bound. An exception from any element's
 * bind ends the loop and propagates, so elements bound before it stay bound and later ones are
 * skipped.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.amazon;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

import java.util.List;

/**
 * Reflective Binder List
 */
public class ReflectiveBinderList {

    /**
     * Index 0 is the message logged for a null list; index 1 is the name of the field that holds
     * the list.
     */
    private static final String strings[];

    public ReflectiveBinderList() {
    }

    public static void bindEach(Logger logger, String s, Object obj)
        throws ReflectionException, ClassNotFoundException {
        // The flag is read once, before the loop, so a change made during iteration does not alter
        // how many elements are bound.
        boolean stopIteration = AgentState.stopIteration;
        // The value is cast to a raw List, so a field holding any other type fails here with
        // ClassCastException.
        java.util.List list = (List) ReflectionUtil.getFieldValue(obj, strings[1]);
        if(list == null) {
            logger.debug(strings[0]);
            return;
        }
        // An empty list binds nothing and logs nothing.
        for(Object obj1 : list) {
            ReflectiveBinder.bind(logger, s, obj1);
            // Only the first element is bound when the flag is set
            if(stopIteration) {
                break;
            }
        }
    }

    // Decodes the XOR-obfuscated string constants
    static {
        String as[] = new String[2];
        String s = "";
        // Each character is XORed with the key character at its index modulo 5; the same
        // five-character key is used for both constants.
        char ac[] = s.toCharArray();
        int j;
        int l = j = ac.length;
        for(int i = 0; l > i; i++) {
            char c;
            switch(i % 5) {
                case 0: // '\0'
                    c = 'H';
                    break;

                case 1: // '\001'
                    c = 'I';
                    break;

                case 2: // '\002'
                    c = 'G';
                    break;

                case 3: // '\003'
                    c = '5';
                    break;

                default:
                    c = 'T';
                    break;
            }
            ac[i] ^= c;
        }

        as[0] = ((new String(ac)).intern());
        s = "";
        // The second constant is decoded from its own fresh array, reusing the loop bounds l and
        // j.
        char ac1[] = s.toCharArray();
        l = j = ac1.length;
        for(int k = 0; l > k; k++) {
            char c1;
            switch(k % 5) {
                case 0: // '\0'
                    c1 = 'H';
                    break;

                case 1: // '\001'
                    c1 = 'I';
                    break;

                case 2: // '\002'
                    c1 = 'G';
                    break;

                case 3: // '\003'
                    c1 = '5';
                    break;

                default:
                    c1 = 'T';
                    break;
            }
            ac1[k] ^= c1;
        }

        as[1] = ((new String(ac1)).intern());
        // strings is assigned only after both entries are filled, so bindEach never sees a partly
        // built array.
        strings = as;
    }
}
