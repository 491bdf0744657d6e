/*
 * A MatchListener that prints one line to standard output for each logged match: a fixed prefix
 * followed by the matched class name. handleEvent ignores its events. Because the constructor is
 * private, only this class can create an instance.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentedMethod;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MatchListener;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MatchContext;

class StdoutEventListener implements MatchListener {

        private static final String prefix;
		
		static{
			// The prefix is built once here by XORing each character with a key chosen by its
			// index modulo 5, then interned.
			char[] chars = ("").toCharArray();
			int k = chars.length;
	
			for (int i=0;k>i;i++)
		     	{
		     		chars[i]= (char) (chars[i] ^ (i % 5 ==0 ? 95:(i % 5 ==1 ? 78:(i % 5 ==2 ? 66:(i % 5 ==3 ? 94 : 67)))));
		     	}
	
			String str= new String(chars);
			str= str.intern();
			prefix = str;
		}
        
        private StdoutEventListener() {
            
        }

        public void logEvent(MatchContext matchContext, InstrumentationContext context) {
             System.out.println(prefix + matchContext.getClassName() + "");

        }
        
        public void handleEvent(MatchContext matchContext, InterceptorBinding source, InstrumentedMethod envelope, InstrumentationContext context) {

        }
    }
