package com.fenvetra.ee.agent.appagent.services.bciengine;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatchRule2;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassRuleSpec;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ExitRuleHandler;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MatchContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MatchListener;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import org.junit.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AppAgentBciEngineTest {

    public static class Calc implements Runnable {
        public int divide(int a, int b) {
            return a / b;
        }

        public void run() {
        }
    }

    public static class Recorder extends BaseInterceptor {
        static final List<String> seen = new ArrayList<String>();

        public int getInterceptorId() {
            return -1;
        }

        public Object onMethodBeginTracked(Object invokedObject, String className, String methodName, Object[] paramValues, int bindingId) {
            seen.add("begin " + className + "." + methodName + Arrays.toString(paramValues));
            return "state";
        }

        public void onMethodEndTracked(Object state, Object invokedObject, String className, String methodName, Object[] paramValues, Throwable thrownException, Object returnValue, int bindingId) {
            seen.add("end " + state + " " + returnValue + " " + (thrownException == null ? null : thrownException.getClass().getSimpleName()));
        }
    }

    /** The bytes of Calc, renamed to sample/Calc (the engine leaves the agent's own packages alone). */
    private static byte[] sampleBytes() throws Exception {
        InputStream in = Calc.class.getResourceAsStream("AppAgentBciEngineTest$Calc.class");
        ClassReader reader = new ClassReader(in);
        ClassWriter writer = new ClassWriter(0);
        reader.accept(new ClassRemapper(writer, new SimpleRemapper(Calc.class.getName().replace('.', '/'), "sample/Calc")), 0);
        return writer.toByteArray();
    }

    @Test
    public void interceptorSeesEntryParamsReturnAndException() throws Exception {
        AppAgentBciEngine engine = new AppAgentBciEngine();
        engine.initialize();
        InstrumentationEngine registry = new InstrumentationEngine(org.apache.log4j.Logger.getLogger("test"), engine);
        registry.beginRegistration();
        MethodMatcher rule = new MethodMatcher("sample.Calc", new StringMatch(StringMatchType.EQUALS, "divide"));
        final List<String> matchedClasses = new ArrayList<String>();
        rule.addClassMatchListener(new MatchListener() {
            public void logEvent(MatchContext match, InstrumentationContext monitor) {
                matchedClasses.add(match.getClassName());
            }

            public void handleEvent(MatchContext match, InterceptorBinding event, InstrumentedMethod resultEvent, InstrumentationContext monitor) {
            }
        });
        registry.addInterceptorBinding(new InterceptorBinding(rule, Recorder.class));
        registry.commitRegistration();

        final byte[] woven = engine.transform(getClass().getClassLoader(), "sample/Calc", null, null, sampleBytes());
        assertEquals(Arrays.asList("sample.Calc"), matchedClasses);
        ClassLoader loader = new ClassLoader(getClass().getClassLoader()) {
            protected Class<?> findClass(String name) throws ClassNotFoundException {
                if (!name.equals("sample.Calc")) {
                    throw new ClassNotFoundException(name);
                }
                return defineClass(name, woven, 0, woven.length);
            }
        };
        Object calc = loader.loadClass("sample.Calc").getDeclaredConstructor().newInstance();
        java.lang.reflect.Method divide = calc.getClass().getMethod("divide", int.class, int.class);
        Recorder.seen.clear();
        assertEquals(3, divide.invoke(calc, 7, 2));
        try {
            divide.invoke(calc, 1, 0);
        }
        catch (InvocationTargetException e) {
            assertTrue(e.getCause() instanceof ArithmeticException);
        }
        assertEquals(Arrays.asList("begin sample.Calc.divide[7, 2]", "end state 3 null", "begin sample.Calc.divide[1, 0]", "end state null ArithmeticException"), Recorder.seen);
    }

    @Test
    public void matchingRules() throws Exception {
        MatchContext context = new MatchContext(sampleBytes(), getClass().getClassLoader());
        assertTrue(new MethodMatcher(new StringMatch(StringMatchType.STARTSWITH, "sample.")).matchesClass(context));
        assertFalse(new MethodMatcher("sample.Other", new StringMatch(StringMatchType.EQUALS, "divide")).matchesClass(context));
        assertTrue(new ExitRuleHandler("java.lang.Runnable", new StringMatch(StringMatchType.EQUALS, "run")).matchesClass(context));
        assertFalse(new ClassMatchRule2("java.lang.Thread", new StringMatch(StringMatchType.EQUALS, "run")).matchesClass(context));

        MethodMatcher bySignature = new MethodMatcher("sample.Calc", new ClassRuleSpec("divide", "int", new String[]{"int", "int"}));
        assertTrue(bySignature.matchesMethod("divide", "(II)I"));
        assertFalse(bySignature.matchesMethod("divide", "(JJ)J"));
        assertTrue(new MethodMatcher("sample.Calc", new StringMatch(StringMatchType.REGEX, "d.*e")).matchesMethod("divide", "(II)I"));
        assertFalse(new MethodMatcher("sample.Calc", new StringMatch(StringMatchType.EQUALS, "run")).matchesMethod("divide", "(II)I"));
    }
}
