package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ErrorInfo;
import org.junit.Test;

import java.lang.reflect.Proxy;

import static org.junit.Assert.assertTrue;

public class DelegatingErrorInfoTest {

    @Test
    public void wrappersOfOneErrorAreEqual() {
        ErrorInfo error = (ErrorInfo) Proxy.newProxyInstance(ErrorInfo.class.getClassLoader(), new Class[]{ErrorInfo.class},
                (proxy, method, args) -> method.getName().equals("equals") ? proxy == args[0] : System.identityHashCode(proxy));
        DelegatingErrorInfo wrapper = new DelegatingErrorInfo(error);

        assertTrue(wrapper.equals(wrapper));
        assertTrue(wrapper.equals(new DelegatingErrorInfo(error)));
    }
}
