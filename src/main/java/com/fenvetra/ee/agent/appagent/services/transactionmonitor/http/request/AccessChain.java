/*
 * Follows a fixed sequence of reflective steps from an object, each reading a field or calling a
 * method on the previous result, and turns the last value into a boolean.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.util.string.StringUtils;

class AccessChain {

    /**
     * Row i holds an access type name at index 0 and a member name at index 1.
     */
    protected String[][] steps;

    AccessChain(String[]... steps) {
        this.steps = steps;
    }

    public boolean evaluate(Object obj) throws ReflectionException {
        int flag = AgentState.controlFlag;
        Object o = obj;
        for (String[] accessType : steps) {
            if (o == null && flag == 0)
                break;
            FieldChainReader.AccessType at = null;
            String str = StringUtils.normalize(accessType[0]);
            at = FieldChainReader.AccessType.valueOf(str);
            if (at != null)
                switch (AccessTypeOrdinalMap.ordinalMap[at.ordinal()]) {
                case 1:
                    // field
                    o = ReflectionUtil.getFieldValue(o, accessType[1]);
                    if (flag != 0)
                        o = ReflectionUtil.invokeMethod(o, accessType[1]);
                    break;
                case 2:
                    // method
                    o = ReflectionUtil.invokeMethod(o, accessType[1]);
                    break;
                default:
                    // ignore
                    break;
                }
            // Under a non-zero control flag only the first step runs, and a field step also
            // invokes the same-named method on the field's value.
            if (flag != 0)
                break;
        }
        boolean b2 = false;
        // A Boolean gives its own value only under a zero flag; any other non-null result gives
        // true, and null gives false.
        if (o instanceof Boolean && flag == 0)
            b2 = ((Boolean) o).booleanValue();
        else
            b2 = o != null;
        return b2;
    }

}
