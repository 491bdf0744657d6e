package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.FastInterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatchRule;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.BciConfigurable;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.ObjectMonitorService;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.config.ObjectConfigRegistry;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.config.ObjectMonitorConfiguration;
import com.fenvetra.ee.controller.api.dto.memory.CustomCacheConfiguration;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.POJOMethodDefinition;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import org.apache.log4j.Logger;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class CacheInterceptorManager {
    private static final Logger logger;
    private final InstrumentationContext registry;
    private ObjectMemoryMonitor2 tracker;
    private ConcurrentMap<Class, Object> checkedClasses;
    private static Object sentinel = new Object();

    public CacheInterceptorManager(InstrumentationContext registry) {
        this.checkedClasses = new ConcurrentHashMap<Class, Object>(1);
        this.registry = registry;
        this.tracker = ObjectMonitorService.getMemoryMonitor();

        //bind the fast interceptors
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new GetFromCacheInterceptor());
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new SetToCacheInterceptor());
    }


    /*
    * resolves the cache methods for the class of an object returned from a cache, once per class.
    * a tracked object uses the config it was tracked for, if registered; otherwise the configs of the cache
    * interceptors bound to the instrumenter are resolved against the class of the object.
    * */
    public void configureForObject(Object returnedObject, int cacheInstrumenterID) {

        Class objectClass = returnedObject.getClass();

        if (isAlreadyChecked(objectClass)) return;

        Long idObject = ObjectMonitorService.getMemoryMonitor().getId(returnedObject);

        if (null != idObject) {
            Long idConfig = ObjectMonitorService.getMemoryMonitor().getTrackedId(idObject);
            ObjectMonitorConfiguration dyamicConfig = null == idConfig ? null : ObjectConfigRegistry.getConfig(idConfig);
            if (null != dyamicConfig) {
                CustomCacheConfiguration ccc2 = dyamicConfig.getCustomConfig();

                //resolve the methods given this returned obj from cache
                applyConfiguration(ccc2, objectClass);
                return;
            }
        }


        //check the interceptors already associated with this method, if they match as CacheInterceptors, analyze for their methods of interest
        InterceptorBinding[] bindings = registry.getInstrumentationRegistry().getInstrumentedMethod(cacheInstrumenterID).getBindings();
        for (InterceptorBinding b : bindings) {
            BciConfigurable cfg = b.getConfigurable();
            if (cfg instanceof CacheInterceptor) {
                CacheInterceptor ci = (CacheInterceptor) cfg;
                //resolve the methods given this returned obj from cache
                applyConfiguration(ci.getConfiguration(), objectClass);
            }
        }
    }


    public void applyConfiguration(CustomCacheConfiguration ccc, Class returnClass) {
        POJOMethodDefinition[] mdGet = ccc.getGetFromCacheMethods();
        POJOMethodDefinition[] mdSet = ccc.getSetToCacheMethods();

        //resolve the classnames based on return type
        resolveMethods(returnClass, mdGet);
        resolveMethods(returnClass, mdSet);

    }

    private void resolveMethods(Class clazz, POJOMethodDefinition[] methods) {

        for (POJOMethodDefinition md : methods) {

            //determine actual method types. derive the classes of the method parameters
            String[] methodParameterTypeNames = md.getMethodParameterTypes();
            Class[] methodParameterTypes = new Class[0];
            if (null != methodParameterTypeNames) {
                methodParameterTypes = new Class[methodParameterTypeNames.length];
                int pcount = 0;
                for (String tn : methodParameterTypeNames) {
                    try {
                        if (tn.equals(strings[0])) {
                            methodParameterTypes[pcount++] = int.class;
                        } else if (tn.equals(strings[5])) {
                            methodParameterTypes[pcount++] = double.class;
                        } else if (tn.equals(strings[7])) {
                            methodParameterTypes[pcount++] = float.class;
                        } else if (tn.equals(strings[8])) {
                            methodParameterTypes[pcount++] = boolean.class;
                        } else if (tn.equals(strings[3])) {
                            methodParameterTypes[pcount++] = short.class;
                        } else if (tn.equals(strings[6])) {
                            methodParameterTypes[pcount++] = long.class;
                        } else if (tn.equals(strings[9])) {
                            methodParameterTypes[pcount++] = char.class;
                        } else if (tn.equals(strings[4])) {
                            methodParameterTypes[pcount++] = byte.class;
                        } else {

                            ClassLoader cl = clazz.getClassLoader();
                            if (null != cl) {
                                methodParameterTypes[pcount++] = cl.loadClass(tn);
                            } else {
                                methodParameterTypes[pcount++] = Class.forName(tn);
                            }

                        }
                    } catch (ClassNotFoundException e) {
                        logger.warn(strings[1] + e);
                    }
                }
            }

            //for the specified return class and its supers, determine a best fit method whose signature matches the param
            //types deriving from the method param type names in the POJOMethodDefinition
            Method pm = null;
            Class searchClass = clazz;
            while (null != searchClass) {
                try {
                    pm = searchClass.getMethod(md.getMethodName(), methodParameterTypes);
                    //if we get this far, we resolved the method!
                    //set the className
                    md.setClassName(searchClass.getName());
                    break;

                } catch (NoSuchMethodException e) {
                    //keep looking through superclasses until there are no more
                    searchClass = searchClass.getSuperclass();
                }
            }
            if (null == pm) {
                logger.warn(strings[2] + md.getMethodName());
                md.setClassName(null);
            }
        }
    }

    private boolean isAlreadyChecked(Class clazz) {
        Object o = checkedClasses.get(clazz);
        if (null == o) {
            o = checkedClasses.putIfAbsent(clazz, sentinel);
            return (null != o);
        } else {
            return true;
        }
    }

    public void clearChecked() {
        checkedClasses.clear();
    }

    public void registerInterceptors(Set<Long> idsConfig) {
        List<String> interceptedClasses = new ArrayList<String>();
        Set<InterceptorBinding> interceptorBindings = new HashSet<InterceptorBinding>();
        Set<ClassMatchRule> classRules = new HashSet<ClassMatchRule>();

        //for each id config in the set add the interceptor if possible.
        for (Long idConfigUnobfuscated : idsConfig) {
            //if the config is unknown, can't do anything at this time
            Long idConfigObfuscated = tracker.getTrackedId(idConfigUnobfuscated);
            if (null == idConfigObfuscated) {
                continue;
            }

            ObjectMonitorConfiguration ommc = ObjectConfigRegistry.getConfig(idConfigObfuscated);
            if (null == ommc) {
                continue;
            }

            CustomCacheConfiguration ccc = ommc.getCustomConfig();

            //for each getFrom/setTo method resolve the class type and use it to add the interceptor
            POJOMethodDefinition[] getFromCacheMethods = ccc.getGetFromCacheMethods();
            for (POJOMethodDefinition pd : getFromCacheMethods) {
                String className = pd.getClassName();
                if (null != className) {
                    //it is interesting, add to classes to be instrumented
                    interceptedClasses.add(className);

                    //create an interceptor bound on the class for the given method
                    MethodMatcher mm = new MethodMatcher(className, new StringMatch(StringMatchType.EQUALS, pd.getMethodName()));

                    @SuppressWarnings({"unchecked"})
                    InterceptorBinding b = new InterceptorBinding(mm, GetFromCacheInterceptor.class);
                    b.activate();
                    interceptorBindings.add(b);

                    //create rule dict entry
                    classRules.add(new ClassMatchRule(new StringMatch(StringMatchType.EQUALS, className)));
                }
            }

            POJOMethodDefinition[] setToCacheMethods = ccc.getSetToCacheMethods();
            for (POJOMethodDefinition pd : setToCacheMethods) {
                String className = pd.getClassName();
                if (null != className) {
                    //it is interesting, add to classes to be instrumented
                    interceptedClasses.add(className);

                    //create an interceptor bound on the class for the given method
                    MethodMatcher mm = new MethodMatcher(className, new StringMatch(StringMatchType.EQUALS, pd.getMethodName()));

                    @SuppressWarnings({"unchecked"})
                    InterceptorBinding b = new InterceptorBinding(mm, SetToCacheInterceptor.class);
                    b.activate();
                    interceptorBindings.add(b);

                    //create rule dict entry
                    classRules.add(new ClassMatchRule(new StringMatch(StringMatchType.EQUALS, className)));
                }
            }
        }

        try {
            //add interceptor bindings first
            registry.getInstrumentationRegistry().addBindings(interceptorBindings);
            registry.reinstrumentClasses(interceptedClasses.toArray(new String[interceptedClasses.size()]));

            //add the rules after adding the classes
            registry.getExcludeRules().addAll(classRules);

            if (logger.isDebugEnabled()) {
                logger.debug(strings[10]);
                logger.debug(strings[12] + interceptedClasses + "");
            }

        } catch (Exception e) {
            logger.warn(strings[11] + interceptedClasses + "", e);
        }
    }

    public void unregisterInterceptors(Set<Long> idsConfig) {
        List<String> interceptedClasses = new ArrayList<String>();
        Set<InterceptorBinding> interceptorBindings = new HashSet<InterceptorBinding>();
        Set<ClassMatchRule> classRules = new HashSet<ClassMatchRule>();
        //for each id config in the set collect the interceptor if possible.
        for (Long idConfigUnobfuscated : idsConfig) {
            //if the config is unknown, can't do anything at this time
            Long idConfigObfuscated = tracker.getTrackedId(idConfigUnobfuscated);
            if (null == idConfigObfuscated) {
                continue;
            }

            ObjectMonitorConfiguration ommc = ObjectConfigRegistry.getConfig(idConfigObfuscated);
            if (null == ommc) {
                continue;
            }
            CustomCacheConfiguration ccc = ommc.getCustomConfig();

            //for each getFrom/setTo method resolve the class type and use it to find the interceptor
            POJOMethodDefinition[] getFromCacheMethods = ccc.getGetFromCacheMethods();
            for (POJOMethodDefinition pd : getFromCacheMethods) {
                String className = pd.getClassName();
                if (null != className) {
                    interceptedClasses.add(className);

                    //create an interceptor bound on the class for the given method
                    MethodMatcher mm = new MethodMatcher(className, new StringMatch(StringMatchType.EQUALS, pd.getMethodName()));
                    @SuppressWarnings("raw")
                    InterceptorBinding b = new InterceptorBinding(mm, GetFromCacheInterceptor.class);
                    b.activate();
                    interceptorBindings.add(b);

                    //create rule dict entry
                    classRules.add(new ClassMatchRule(new StringMatch(StringMatchType.EQUALS, className)));
                }
            }

            POJOMethodDefinition[] setToCacheMethods = ccc.getSetToCacheMethods();
            for (POJOMethodDefinition pd : setToCacheMethods) {
                String className = pd.getClassName();
                if (null != className) {
                    interceptedClasses.add(className);

                    //create an interceptor bound on the class for the given method
                    MethodMatcher mm = new MethodMatcher(className, new StringMatch(StringMatchType.EQUALS, pd.getMethodName()));
                    @SuppressWarnings("raw")
                    InterceptorBinding b = new InterceptorBinding(mm, SetToCacheInterceptor.class);
                    b.activate();
                    interceptorBindings.add(b);

                    //create rule dict entry
                    classRules.add(new ClassMatchRule(new StringMatch(StringMatchType.EQUALS, className)));
                }
            }
        }

        try {
            //remove class rules and interceptor bindings first

            registry.getExcludeRules().removeAll(classRules);
            registry.getInstrumentationRegistry().removeBindings(interceptorBindings);


            registry.reinstrumentClasses(interceptedClasses.toArray(new String[interceptedClasses.size()]));

            if (logger.isDebugEnabled()) {
                logger.debug(strings[13]);
                logger.debug(strings[12] + interceptedClasses + "");
            }

        } catch (Exception e) {
            logger.warn(strings[11] + interceptedClasses + "", e);
        }

    }


        private static char[] unmask(String input){
                char[] charArray = input.toCharArray();
                if(charArray.length<2){
                    charArray[0] = (char) (charArray[0] ^ 'F');
                }
                return charArray;
            }
        private static String decode(char[] input) {
                        int len = input.length;
                        for (int i = 0; i < len; i++) {
                            char c = input[i];
                            int mod = i % 5;
                            switch (mod) {
                                case 0:
                                    c ^= 'r';
                                    break;
                                case 1:
                                    c ^= '\u0002';
                                    break;
                                case 2:
                                    c ^= '\b';
                                    break;
                                case 3:
                                    c ^= 'z';
                                    break;
                                default:
                                    c ^= 'F';
                            }
                            input[i] = c;
                        }
                        return new String(input).intern();
                    }
            private static final String[] strings = new String[]{CacheInterceptorManager.decode(CacheInterceptorManager.unmask("")), CacheInterceptorManager.decode(CacheInterceptorManager.unmask("")), CacheInterceptorManager.decode(CacheInterceptorManager.unmask("")), CacheInterceptorManager.decode(CacheInterceptorManager.unmask("")), CacheInterceptorManager.decode(CacheInterceptorManager.unmask("")), CacheInterceptorManager.decode(CacheInterceptorManager.unmask("")), CacheInterceptorManager.decode(CacheInterceptorManager.unmask("")), CacheInterceptorManager.decode(CacheInterceptorManager.unmask("")), CacheInterceptorManager.decode(CacheInterceptorManager.unmask("")), CacheInterceptorManager.decode(CacheInterceptorManager.unmask("")), CacheInterceptorManager.decode(CacheInterceptorManager.unmask("")), CacheInterceptorManager.decode(CacheInterceptorManager.unmask("")), CacheInterceptorManager.decode(CacheInterceptorManager.unmask("")), CacheInterceptorManager.decode(CacheInterceptorManager.unmask(""))};
        static {
                    logger = Logger.getLogger(CacheInterceptorManager.decode(CacheInterceptorManager.unmask("")));
                }
}
