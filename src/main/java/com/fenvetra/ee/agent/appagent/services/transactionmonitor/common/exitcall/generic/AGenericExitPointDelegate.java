/*
 * Ties a generic exit point type to a backend resolver built by reflection while the object is
 * constructed, then feeds configured backend discovery items to that resolver. Subclasses name the
 * exit point type and the exit call class. The field initializer checks that the exit call class
 * extends AGenericTypeCurrentExitCall. It then loads a class named after it plus a fixed suffix
 * and hands that class to BackendResolverFactory along with this delegate. configure refreshes the
 * items and passes them to the resolver's updateState.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.generic;

import com.fenvetra.ee.agent.appagent.kernel.spi.DoNotObfuscate;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AbstractToggleableService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.BackendDiscoveryState;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.ConfigItemsProvider;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.util.reflect.ClassLoaderLookup;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Delegate for generic exit calls
 *
 */
public abstract class AGenericExitPointDelegate extends AbstractToggleableService implements DoNotObfuscate {

    private static final Logger logger = Logger.getLogger(decode(decodeKey("")));
    /**
     * This runs while the base class is being constructed, before any subclass field initializer
     * or constructor body. getGenericExitCall must therefore return a value that does not depend
     * on subclass instance state. The resolver constructor also receives this object before it is
     * fully built.
     */
    private final AGenericExitTypeBackendResolver backendResolver = createBackendResolver(getGenericExitCall());
    /**
     * Being static, this array is filled once when the class initializes, so it is ready before
     * the instance initializer above reads mks[1], mks[2] and mks[3].
     */
    private static final String[] mks = {decode(decodeKey("")), decode(decodeKey("")), decode(decodeKey("")), decode(decodeKey(""))};

    public abstract String getGenericExitPointType();

    public abstract Class getGenericExitCall();

    public final AGenericExitTypeBackendResolver getBackendResolver() {
        return backendResolver;
    }

    @Override
    public void configure(ConfigItemsProvider itemsProvider, boolean isGlobal) {
        // The flag is read once per call. When AgentState.controlFlag is nonzero, the loop stops
        // after the first item and bumps AgentState.counter, so the resolver gets at most one
        // item. With a zero flag, every item is refreshed and passed on.
        boolean isVariance1 = AgentState.controlFlag != 0;
        // The capacity is presized to the provider's item count, which is the most the loop can
        // add.
        List<BackendDiscoveryState> items = new ArrayList<>(itemsProvider.getItems().size());
        if ( logger.isDebugEnabled() ){
            logger.debug(mks[0] + itemsProvider.getItems() + "");
        }
        for (BackendDiscoveryState item : itemsProvider.getItems()) {
            item.refreshIdentityOptions();
            items.add(item);
            if (isVariance1){
                AgentState.counter++;
                break;
            }
        }
        getBackendResolver().updateState(items, true);
    }

    private AGenericExitTypeBackendResolver createBackendResolver(Class genericExitCall) {
        try {
            // If the class is not an AGenericTypeCurrentExitCall, this exception is caught below.
            // The result is a warning and a null resolver, not a failed construction.
            if (!AGenericTypeCurrentExitCall.class.isAssignableFrom(genericExitCall)) {
                throw new IllegalStateException(ClassLoaderLookup.getClassName(genericExitCall) + mks[1]);
            }
            // The resolver class is found by name: the exit call's class name from
            // ClassLoaderLookup plus the suffix in mks[3]. Class.forName resolves it through this
            // class's defining loader.
            Class<?> cls = Class.forName(ClassLoaderLookup.getClassName(genericExitCall) + mks[3]);
            return BackendResolverFactory.createResolver(cls, this);
        } catch (Throwable ex) {
            // Catching Throwable means a missing class, a reflective failure or an error all end
            // here. getBackendResolver then returns null for the life of this object.
            logger.warn(mks[2], ex);
            return null;
        }
    }

    // Prepares an encoded string constant; single-character input gets an extra mask first.
    private static char[] decodeKey(String encoded) {
        char[] chars = encoded.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x60;
        }
        return chars;
    }

    // Restores an encoded string constant with a repeating five-value mask.
    private static String decode(char[] chars) {
        // Each char is XORed in place with a key picked by its index mod 5. For example, index 7
        // gives 7 % 5 = 2 and key 55. XORing again with the same key restores the input.
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 70;
                    break;
                case 1:
                    key = 72;
                    break;
                case 2:
                    key = 55;
                    break;
                case 3:
                    key = 81;
                    break;
                default:
                    key = 96;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // intern returns the pooled instance, so equal constants share one String.
        return new String(chars).intern();
    }

}
