/*
 * Works like the single-field writer, but the target object sits two fields deep: an outer field
 * on the context object, then an inner field on that value. attach looks up the inner object's
 * value for the key through the thread's access state and writes a non-null result into the inner
 * field. Only the inner field changes, and the outer object stays in place. extract follows the
 * same two steps, returning null when the outer field is null, so the inherited detach records
 * nothing.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms.rabbitmq;

import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

class RabbitMQNestedFieldWriter extends AbstractRabbitMQPropertyAccessor {
	private static final Logger logger = Logger.getLogger("");
    
    private static final String UNABLE_TO_OBTAIN_CONTEXT = ("");
    
    private static final String DENY_READ_PROPERTY = ("");
	
    private static final String CONTEXTUAL_META = ("");
    
    public static final String outerFieldName = ((""));
    public static final String innerFieldName = ((""));
    	
	public void attach(Object contextObject, String key) throws Exception {
		
		Object jmsObj = ReflectionUtil.getFieldValue(contextObject,outerFieldName);
		
		if (jmsObj != null) {
			Object connectionFactory = ReflectionUtil.getFieldValue(jmsObj,innerFieldName);

			if (connectionFactory != null) {
				Object value = lookupValue(connectionFactory, key);
				
				if (value != null) {
					// The field is resolved on jmsObj's runtime class, not on the context object's
					// class, because that is the object holding the inner field.
					ReflectionUtil.setFieldValue(jmsObj.getClass(), jmsObj, innerFieldName, value);
				} else if (logger.isDebugEnabled()) {
					logger.debug(DENY_READ_PROPERTY);
				}
			}else if (logger.isDebugEnabled()){
				logger.debug(UNABLE_TO_OBTAIN_CONTEXT);
			}
		}else if (logger.isDebugEnabled()) {
			logger.debug(CONTEXTUAL_META);
		}	    
	}
		
	public Object extract(Object methodToContextObject) throws ReflectionException{
		Object props = ReflectionUtil.getFieldValue(methodToContextObject,outerFieldName);
		if (props != null) {
			return ReflectionUtil.getFieldValue(props,innerFieldName);
		}else {
			return null;
		}		
	}
}
