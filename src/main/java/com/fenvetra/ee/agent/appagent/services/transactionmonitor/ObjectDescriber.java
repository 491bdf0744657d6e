package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

/**
 * Describes an invoked enterprise bean by its EJB name: the name attribute of its bean annotation
 * (one of the annotation types that EjbRuleMatcher lists), or its simple class name where it has none.
 */
final class ObjectDescriber {

    private static final Logger logger = Logger.getLogger(ObjectDescriber.class.getName());

    // the name of the bean annotation's name attribute is hidden in this build
    private static final String NAME_ATTRIBUTE = "";

    private ObjectDescriber() {
    }

    static String describe(Object bean) {
        String name = null;
        try {
            name = (String) ReflectionUtil.getAttributeValue(bean.getClass(), EjbRuleMatcher.ejbBaseNames, NAME_ATTRIBUTE);
        } catch (ReflectionException e) {
            if (logger.isDebugEnabled()) {
                logger.debug("Could not read the EJB name of " + bean.getClass().getName(), e);
            }
        }
        return StringUtils.isEmpty(name) ? bean.getClass().getSimpleName() : name;
    }
}
