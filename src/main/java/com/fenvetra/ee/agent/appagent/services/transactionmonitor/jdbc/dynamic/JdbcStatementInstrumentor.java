/*
 * Asks the registry whether a JDBC prepared statement class should be monitored and, if so, binds
 * interceptors to its methods. The db interceptor goes to the prepared-statement rules and the
 * statement-name interceptor to the method rules. The add-batch and update-batch interceptors go
 * to the connect and execute rules. When raw SQL is enabled, the bind-parameter interceptor goes
 * to the driver class names. The constructor binds instances of the db, bind-parameter and
 * statement-name interceptor classes. All bindings fall between resumeRuleSet and
 * commitRegistration.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc.dynamic;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.FastInterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.services.bciengine.ClassInstrumentor;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassRuleSpec;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc.AbstractDbInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc.BindVariableSupport;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc.JdbcInstrumentationRules;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc.JdbcClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc.BindParameterInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc.DbStatementNameInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc.JdbcAddBatchInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc.JdbcUpdateBatchInterceptor;
import com.fenvetra.protocol.agent.util.AgentState;
import org.apache.log4j.Logger;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class JdbcStatementInstrumentor extends ClassInstrumentor
{
	/**
	 * The name comes from the two static helpers further down. Static methods can be called here
	 * even though the strings table is initialized later.
	 */
	private final static Logger logger = Logger.getLogger(decodeXorString(toXorChars("")));
    
	private final JdbcClassRegistry classRegistry;
    
	public JdbcStatementInstrumentor(InstrumentationContext context, JdbcClassRegistry classRegistry)
	{
		super(logger, context, false);
        
		this.classRegistry = classRegistry;
                
		FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(
						new AbstractDbInterceptor());
		FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(
						new BindParameterInterceptor());
		FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(
						new DbStatementNameInterceptor());
		FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(
						new BindParameterInterceptor());
	}
    
    
	@Override    
	public boolean instrument(String className)
	{
		if (logger.isDebugEnabled())
		{
			logger.debug(strings[4]+className+"");
		}
        
		// addPreparedStatementClassName decides whether the class is instrumented. A false answer
		// is returned unchanged after a debug line.
		boolean isMonitored = classRegistry.addPreparedStatementClassName(className);
        
		if (isMonitored)
		{
			try
			{
				resumeRuleSet();

				MethodMatcher dbMethodMatcher = new MethodMatcher(className, preparedStatementRules());
				addInterceptorBinding(new InterceptorBinding(dbMethodMatcher, AbstractDbInterceptor.class));

				MethodMatcher psMethodMatcher = new MethodMatcher(className, preparedStatementMethodRules());
				addInterceptorBinding(new InterceptorBinding(psMethodMatcher, DbStatementNameInterceptor.class));
                                
				MethodMatcher psMethodMatcher3 = new MethodMatcher(className, addBatchRules());
				addInterceptorBinding(new InterceptorBinding(psMethodMatcher3, JdbcAddBatchInterceptor.class));
                                
				MethodMatcher psMethodMatcher4 = new MethodMatcher(className, executeBatchRules());
				addInterceptorBinding(new InterceptorBinding(psMethodMatcher4, JdbcUpdateBatchInterceptor.class));
                                
				// Evaluated when each class is instrumented. A class processed while this returns
				// false gets no bind-parameter binding from this call.
				if (BindVariableSupport.isRawSqlEnabled())
				{
					String[] variableBinderJdbcClasses = JdbcInstrumentationRules.getDriverClassNames();
                    
					// Unlike the matchers above, this one is built from an array of driver class
					// names rather than a ClassRuleSpec list.
					MethodMatcher psMethodMatcher2 = new MethodMatcher(className, variableBinderJdbcClasses);
					addInterceptorBinding(new InterceptorBinding(psMethodMatcher2, BindParameterInterceptor.class));
				}
                                
				commitRegistration();
                
				logger.info(strings[3]+className+"");
				return isMonitored;
			} 
			catch (BciEngineException ex)
			{
				ex.log(logger, getClass().getSimpleName()+strings[2]);
				// Returns true at once unless fallThroughOnError is set. If it is set, control
				// falls to the debug line, which also ends by returning true.
				if (!AgentState.fallThroughOnError)
					return isMonitored;
			}
		}
		// Reached when the class is not monitored, or after a registration failure while
		// fallThroughOnError is set.
		if (logger.isDebugEnabled())
		{
			logger.debug(strings[0]+className+strings[1]);
		}
		return isMonitored;
	}
    
	List<ClassRuleSpec> preparedStatementRules()
	{
		return JdbcInstrumentationRules.preparedStatementRules();
	}
    
	List<ClassRuleSpec> preparedStatementMethodRules()
	{
		return JdbcInstrumentationRules.preparedStatementMethodRules();
	}
   
	List<ClassRuleSpec> addBatchRules()
	{
		// Wraps the connectRules() result in a fixed-size list view through Arrays.asList.
		return Arrays.asList(JdbcInstrumentationRules.connectRules());
	}
    
	List<ClassRuleSpec> executeBatchRules()
	{
		// An immutable one-element list that holds the execute rule.
		return Collections.singletonList(JdbcInstrumentationRules.executeRule());
	}
        
	private static char[] toXorChars(String string){
		char[] chars = string.toCharArray();
		// Alters only inputs shorter than two characters, XORing their first character with 0x7e,
		// the key decodeXorString uses at index 4.
		if ( chars.length <2 )
			chars[0] ^= 0x7e;
		return chars;
	}

	private static String decodeXorString(char[]chars ){
		// The key for each character depends on its index modulo 5. Index 9, for example, gives 9
		// % 5 = 4, so it takes key 0x7e. The array is modified in place, then the result is
		// interned.
		for (int i = 0, nxc = chars.length; i < nxc; i++)
		{
			switch (i % 5){
				case 0: chars[i] ^= 0x61; break;
				case 1: chars[i] ^= 0x59; break;
				case 2: chars[i] ^= 0x1e; break;
				case 3: chars[i] ^= 0x2a; break;
				case 4: chars[i] ^= 0x7e; break;
			}
		}
		return new String( chars ).intern();
	}
    
	/**
	 * Built after the logger, in textual order. instrument uses index 4 on entry, 3 on success, 2
	 * on error, and 0 and 1 around the class name on the skip path.
	 */
	private final static String[] strings =
    {
		decodeXorString( toXorChars( "" ) ),
		decodeXorString( toXorChars( "" ) ),
		decodeXorString( toXorChars( "" ) ),
		decodeXorString( toXorChars( "" ) ),
		decodeXorString( toXorChars( "" ) ),
    };

}
