/*
 * Picks one AppAgentKernel2 implementation when the class is first initialized, based on the agent
 * type reported by AppAgentContext, and keeps it in the static delegate. It also hands that same
 * instance to the base class. The class name for each agent type and every log message are stored
 * encoded and decoded in the static block through prepareChars and then decodeString.
 * Implementations are created reflectively by loadImplementation, which falls back first to the
 * default class name and then to a directly built PojoKernel.
 */
package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.controller.api.constants.AgentType;
import org.apache.log4j.Logger;
import com.fenvetra.ee.agent.appagent.kernel.spi.AgentKernel;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;

public class ProxyRequestHandler extends AgentKernel {
    private static final String typeOneClassName;
    private static final String typeTwoClassName;
    private static final String defaultClassName;
    private static final String typeThreeClassName;
    private static final String typeFourClassName;
    private static final String typeFiveClassName;
    private static final String typeSixClassName;
    private static final String typeSevenClassName;
    /**
     * Used only by loadImplementation: index 1 when the requested class fails, 2 before retrying
     * the default, 0 when the default also fails, and 3 before returning PojoKernel.
     */
    private static final String[] messages;
    private static final Logger log;
    /**
     * Written once by the static block and read by getDelegate.
     */
    private static AppAgentKernel2 delegate;

    static {
        typeOneClassName = decodeString(prepareChars(""));
        typeFourClassName = decodeString(prepareChars(""));
        typeThreeClassName = decodeString(prepareChars(""));
        typeFiveClassName = decodeString(prepareChars(""));
        typeSevenClassName = decodeString(prepareChars(""));
        defaultClassName = decodeString(prepareChars(""));
        typeSixClassName = decodeString(prepareChars(""));
        typeTwoClassName = decodeString(prepareChars(""));
        // The messages and the logger must be assigned before any loadImplementation call below,
        // because its failure path reads both.
        messages = new String[]{
                decodeString(prepareChars("")),
                decodeString(prepareChars("")),
                decodeString(prepareChars("")),
                decodeString(prepareChars("")),
        };

        log = Logger.getLogger(decodeString(prepareChars("")));
        // without agent info the default implementation is used
        if (AppAgentContext.getInstance().getAgentInfo() == null) {
            delegate = loadImplementation(defaultClassName);
        } else {
            AgentType agentType = AppAgentContext.getInstance().getAgentType();
            // Agent types without a case of their own fall through to the default class name, like
            // the no-agent-info branch.
            switch (agentType) {
                case ABM:
                    delegate = loadImplementation(typeOneClassName);
                    break;
                case ANALYTICS:
                    delegate = loadImplementation(typeTwoClassName);
                    break;
                case CLUSTER:
                    delegate = loadImplementation(typeThreeClassName);
                    break;
                case CACHE:
                    delegate = loadImplementation(typeFourClassName);
                    break;
                case RESOURCE_USAGE_POLLER:
                    delegate = loadImplementation(typeFiveClassName);
                    break;
                case APP_AGENT_POJO:
                    delegate = loadImplementation(typeSixClassName);
                    break;
                case REMOTE_SERVICE_ENGINE:
                    delegate = loadImplementation(typeSevenClassName);
                    break;
                // note: default mode for unforeseen situations
                default:
                    delegate = loadImplementation(defaultClassName);
                    break;
            }
        }
        // publish the chosen implementation through the base class
        kernel = delegate;
    }

    /**
     * Tries the named class and then the default class, each loaded with initialization and
     * created through ReflectionUtil. Only Exception subclasses are caught, so an Error raised
     * while loading is not handled here.
     */
    private static AppAgentKernel2 loadImplementation(String name) {
        try {
            Class clazz = ReflectionUtil.loadClass(name, true, ProxyRequestHandler.class);
            return (AppAgentKernel2) ReflectionUtil.newInstance(clazz);
        } catch (Exception e) {
            log.error(messages[1], e);
            try {
                // note: try to load default implementation
                log.error(messages[2]);
                Class clazz = ReflectionUtil.loadClass(defaultClassName, true, ProxyRequestHandler.class);
                return (AppAgentKernel2) ReflectionUtil.newInstance(clazz);
            } catch (Exception e1) {
                log.error(messages[0], e1);
            }
        }
        // note: we are not able to load any implementation of agent, return
        // fallback instance
        log.error(messages[3]);
        // Built without reflection, so this last fallback does not depend on any class-name
        // lookup.
        return new PojoKernel();
    }

    /**
     * The first call to this method triggers the static block, so the selection has already run by
     * the time the value is returned.
     */
    public static AppAgentKernel2 getDelegate() {
        return delegate;
    }

    /**
     * Only arrays shorter than two characters are changed: their first character is XORed with
     * 0x55 before decodeString runs.
     */
    private static char[] prepareChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x55;
        }
        return chars;
    }

    // XOR-decodes the characters with a repeating five-value key
    private static String decodeString(char[] chars) {
        // The key depends only on the position modulo 5. For example, index 7 gives 7 % 5 = 2 and
        // uses key 38. The array passed in is changed in place.
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 96;
                    break;
                case 1:
                    key = 106;
                    break;
                case 2:
                    key = 38;
                    break;
                case 3:
                    key = 95;
                    break;
                default:
                    key = 85;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interning makes equal decoded names share one canonical String instance.
        return new String(chars).intern();
    }
}
