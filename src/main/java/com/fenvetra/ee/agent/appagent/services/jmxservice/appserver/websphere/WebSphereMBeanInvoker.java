package com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.websphere;

import com.fenvetra.protocol.MetricEvent;
import com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common.JmxAttributeMetric;
import com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common.JmxValueExtractor;
import com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common.MBeanMetricQuery;
import com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common.MetricRegistry;
import com.fenvetra.ee.agent.util.reflect.ReflectionFlags;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.ObjectName;
import javax.management.loading.ClassLoaderRepository;

/**
 * Collects WebSphere MBean statistics through reflection on classes that are
 * loaded from the MBean server's class loader repository.
 */
public class WebSphereMBeanInvoker {
  private static final Logger log = Logger.getLogger(decode(encode("")));

  private MBeanServer server;
  private MetricRegistry collector;
  private Class elementClass;
  private Class stringArrayClass = String[].class;
  private Method invokeMethod = null;
  private Method lookupMethod = null;
  private Boolean enabledFlag = new Boolean(true);
  // one-element array of elementClass passed as the first invocation argument
  private Object holder = null;
  private Object[] invokeArgs = { holder, enabledFlag };
  private String[] signature = null;
  private Object[] singleArg = new Object[1];
  private Class[] paramTypes = { String.class };

  private Class primaryType = null;
  private Class secondaryType = null;
  private Class tertiaryType = null;
  private Class quaternaryType = null;

  private Method primaryGetterMethod = null;
  private Method secondaryGetterMethod = null;
  private Method tertiaryGetterMethod = null;
  private Method nameMethod = null;
  private Method childrenMethod = null;

  private Object[] noArgs = new Object[0];
  private Class[] noParamTypes = {};

  private boolean disabled = false;

  public WebSphereMBeanInvoker(MBeanServer server, MetricRegistry collector) {
    try {
      this.server = server;
      this.collector = collector;
      Class hostClass = loadClassFromServer(server, hostClassName);
      invokeMethod = hostClass.getMethod(messages[19],
              ReflectionFlags.ACTION_PARAM_TYPES);
      elementClass = loadClassFromServer(server, elementClassName);
      // one-element array that carries the parameter object of the invocation
      holder = Array.newInstance(elementClass, 1);
      // create the signature for the call
      String className = holder.getClass().getName();
      signature = new String[] { className, signatureSuffix };

      // load the statistic value types
      primaryType = loadClassFromServer(server, primaryTypeName);
      secondaryType = loadClassFromServer(server, secondaryTypeName);
      tertiaryType = loadClassFromServer(server, tertiaryTypeName);
      quaternaryType = loadClassFromServer(server, quaternaryTypeName);

      action = new InvokeAction(this);
    } catch (Throwable ex) {
      throw (new RuntimeException(ex));
    }
  }

  private InvokeAction action;

  /**
   * Hands the lookup to the server-side method loaded in the constructor,
   * which runs it as an action.
   */
  public void invokeMBean(ObjectName name, MBeanMetricQuery query,
      JmxAttributeMetric metric) throws Exception {
    action.objectName = name;
    action.request = query;
    action.context = metric;

    invokeMethod.invoke(null, action);
  }

  /**
   * Queries the MBean for the statistics of the given query and walks the
   * returned tree.
   */
  void processMBean(ObjectName name, MBeanMetricQuery query,
                           JmxAttributeMetric metric) throws Exception {
    // first see if WebSphere has been disabled
    if (disabled) {
      return;
    }
    Object obj = query.getUserData();
    if (null == obj) {
      String[] keyValues = query.getKeyValues();
      // create the parameter object by reflection
      Array.set(singleArg, 0, keyValues);
      Constructor constr = elementClass.getConstructor(stringArrayClass);
      obj = constr.newInstance(singleArg);
      // cache the parameter on the query
      query.setUserData(obj);
    }

    boolean isQuotedValues = query.isQuotedValues();

    // put the object to the arguments of the invocation
    Array.set(holder, 0, obj);
    Array.set(invokeArgs, 0, holder);
    // invoke the operation on the server
    Object result = server.invoke(name, interfaceName, invokeArgs, signature);
    // scan the returned array
    if (null != result && Array.getLength(result) > 0) {
      // get the first element in the array
      Object first = Array.get(result, 0);
      if (null != first) {
          String basePath = query.getMetricCategory();
        if (query.getKeyValues() != null && query.getKeyValues().length > 1) {
          basePath += ""
                      + query.getKeyValues()[0];
        }
          traverseNode(first, basePath, new ArrayList(), query, metric, isQuotedValues);
      } else {
          log.warn(messages[18] + obj + messages[17]);
          query.setIncluded(true);
      }
    }
  }

  /**
   * Reads the value of a statistic object with the getter that matches its type.
   *
   * @param obj                   statistic object instance
   */
  private Object resolveValue(Object obj) {
    Class valueType = obj.getClass();
    String propertyName = null;

    try {
      // pick the getter by the type the object implements
      if (primaryType.isAssignableFrom(valueType)) {
        if (null == primaryGetterMethod) {
          primaryGetterMethod = valueType.getMethod(primaryGetterName);
        }
        propertyName = primaryGetterName;
        return primaryGetterMethod.invoke(obj);
      } else if (secondaryType.isAssignableFrom(valueType) || quaternaryType.isAssignableFrom(valueType)) {
        // the quaternary type is handled like the secondary type
        if (null == secondaryGetterMethod) {
          secondaryGetterMethod = valueType.getMethod(secondaryGetterName);
        }
        propertyName = secondaryGetterName;
        return secondaryGetterMethod.invoke(obj);
      } else if (tertiaryType.isAssignableFrom(valueType)) {
        if (null == tertiaryGetterMethod) {
          tertiaryGetterMethod = valueType.getMethod(tertiaryGetterName);
        }
        propertyName = tertiaryGetterName;
        return tertiaryGetterMethod.invoke(obj);
      }
      else {
        return null;
      }
    } catch (NoSuchMethodException ex) {
      log.warn(messages[2] + propertyName + messages[1] +
               valueType.getName());
      return null;
    } catch (IllegalAccessException ex) {
    } catch (InvocationTargetException ex) {
    }
    log.warn(messages[3] + propertyName + messages[1] +
             valueType.getName());
    return null;
  }

  /**
   * Loads a class from the ClassLoader repository of an MBean server.
   *
   * @param mbeanServer The MBean server to load the class from
   * @param name The name of the class in dotted form
   */
  private Class loadClassFromServer(MBeanServer mbeanServer, String name) throws ClassNotFoundException {
    Class clazz = null;
    // load the class directly from the mbean server
    ClassLoaderRepository clRepository = MBeanServerFactory.getClassLoaderRepository(mbeanServer);
    if (null != clRepository) {
      clazz = clRepository.loadClass(name);
      if (null != clazz && log.isDebugEnabled()) {
        log.debug(messages[15] + name + messages[16] +
                  clRepository + "");
      }
    } else {
      log.warn(messages[14] + mbeanServer + "");
    }
    return clazz;
  }


  private static final String INDEX_PREFIX = decode(encode(""));
  private static final String interfaceName = decode(encode(""));
  private static final String signatureSuffix = decode(encode(""));

  private static final String primaryTypeName = decode(encode(""));
  private static final String secondaryTypeName = decode(encode(""));
  private static final String tertiaryTypeName = decode(encode(""));
  private static final String quaternaryTypeName = decode(encode(""));
  private static final String elementClassName = decode(encode(""));
  private static final String hostClassName = decode(encode(""));

  private static final String primaryGetterName = decode(encode(""));
  private static final String secondaryGetterName = decode(encode(""));
  private static final String tertiaryGetterName = decode(encode(""));
  private static final String nameGetterName = decode(encode(""));
  private static final String childrenGetterName = decode(encode(""));
  private static final String lookupMethodName = decode(encode(""));

  /**
   * Walks the statistics tree depth-first and registers the value of each
   * leaf node under a path built from the node names.
   */
  private void traverseNode(
    Object node, String parentPath, List parentNames, MBeanMetricQuery request,
    JmxAttributeMetric context, boolean isQuotedValues) throws Exception {

    // remember this node's name for resolving the instance name
    if (null == nameMethod) {
      nameMethod = node.getClass().getMethod(nameGetterName, noParamTypes);
    }
    String name = (String) nameMethod.invoke(node, noArgs);
    parentNames.add(name);
    // create a discrete parentPath for this node
    String nodePath = parentPath + "" + name;

    // now determine if this node has children
    if (null == childrenMethod) {
      childrenMethod = node.getClass().getMethod(childrenGetterName, noParamTypes);
    }
    Object childNodes = childrenMethod.invoke(node, noArgs);

    // if this node has any children, process them
    if (null != childNodes && Array.getLength(childNodes) > 0) {
      // recurse down through each node
      for (int i = 0; i < Array.getLength(childNodes); i++) {
        // copy the list of parent names so siblings do not influence each other
        List childNames = new ArrayList(parentNames);
          traverseNode(Array.get(childNodes, i), nodePath, childNames, request, context, isQuotedValues);
      }
    } else {
      // this is an ending node, read its value
      if (null == lookupMethod) {
        lookupMethod = node.getClass().getMethod(lookupMethodName, paramTypes);
      }
      Object value = resolveValue(lookupMethod.invoke(node, context.getAttributeName()));
      if (null != value) {
        // extract a primitive value out of the JMX value wrapper object
        Long metricValue = JmxValueExtractor.extractLong(value, context.getDefinition());
        if (null != metricValue && metricValue > -1) {
          int rollupSplitter = nodePath.indexOf("");
            String applyInstanceName = resolveName(request, nodePath, parentNames);
          String rollupPath = nodePath;
          if (rollupSplitter > 0) {
            // split the nodePath into two parts; the rollup path and the instance name
              rollupPath = nodePath.substring(0, rollupSplitter);
            if (null == applyInstanceName) {
              applyInstanceName = nodePath.substring(rollupSplitter + 1, nodePath.length());
            }
          }

          // add this metric to the event queue
          if (log.isTraceEnabled()) {
            log.trace(messages[9] + rollupPath + messages[10] + applyInstanceName);
          }

          MetricEvent evt = collector.register( rollupPath, applyInstanceName,
              context.getMetricName(), context);
          if (log.isDebugEnabled()) {
            log.debug(messages[8] + evt.getMetricPath() + "");
          }
          collector.record(evt, context, metricValue);
        } else if (null == metricValue) {
          log.warn(messages[7] + context.getAttributeName() + messages[11] + value.getClass() +
                   messages[4] + value + messages[6]);
          context.setReported(true);
        } else if (log.isDebugEnabled()) {
          log.debug(messages[12] + context + messages[13] +
                   metricValue + "");
        }
      } else {
        log.warn(messages[5] + context.getAttributeName() + "");
        context.incrementCount();
      }
    }
  }

  private String resolveName(MBeanMetricQuery req, String nodeName, List childNames) {
    StringTokenizer tokenizer = null;
    String instanceName = req.getResolvedInstanceName();
    if (null == instanceName) {
      String instanceIdentifier = req.getInstanceIdentifier();
      if (null != instanceIdentifier) {
        tokenizer = new StringTokenizer(instanceIdentifier, "");
        String token;
        while (tokenizer.hasMoreTokens()) {
          token = tokenizer.nextToken();
          if (instanceIdentifier.equals(messages[0])) {
            instanceName = null;
          } else {
            int ix = token.startsWith(INDEX_PREFIX) ? StringUtils.parseInt(token.substring(INDEX_PREFIX.length())) : -1;
            if (token.startsWith(INDEX_PREFIX) && 0 <= ix && ix < childNames.size()) {
              token = (String) childNames.get(ix);
              if (!StringUtils.isEmpty(token)) {
                if (StringUtils.isEmpty(instanceName)) {
                  instanceName = token;
                } else {
                  instanceName += "" + token;
                }
              }
            }
          }
        }
      }
    }
    return instanceName;
  }


    private static char[] encode(String in) {
        char[] chars = in.toCharArray();
        if ((chars.length < 2)) {
            chars[0] ^= 's';
        }
        return chars;
    }

    /**
     * decodes a string
     */
    private static String decode(char[] charsIn) {
        char[] chars = charsIn;
        for (int k = chars.length, i = 0; i < k; i++) {
            char c = chars[i];
            int  bType = i%5;
            switch (bType) {
                case 0: c = (char) ( c ^ 40); break;
                case 1: c = (char) ( c ^ 103); break;
                case 2: c = (char) ( c ^ 25); break;
                case 3: c = (char) ( c ^ 3); break;
                default: c = (char) ( c ^ 115); break;
            }

            chars[i] = c;
        }
        return new String(chars).intern();
    }


    private static final String[] messages = new String[20];

  static {
      messages[ 0] = decode(encode(""));
      messages[ 1] = decode(encode(""));
      messages[ 2] = decode(encode(""));
      messages[ 3] = decode(encode(""));
      messages[ 4] = decode(encode(""));
      messages[ 5] = decode(encode(""));
      messages[ 6] = decode(encode(""));
      messages[ 7] = decode(encode(""));
      messages[ 8] = decode(encode(""));
      messages[ 9] = decode(encode(""));
      messages[10] = decode(encode(""));
      messages[11] = decode(encode(""));
      messages[12] = decode(encode(""));
      messages[13] = decode(encode(""));
      messages[14] = decode(encode(""));
      messages[15] = decode(encode(""));
      messages[16] = decode(encode(""));
      messages[17] = decode(encode(""));
      messages[18] = decode(encode(""));
      messages[19] = decode(encode(""));
  }

}
