package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.EventContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.EventEnvelope;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.EventListener;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.EventSource;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MatchContext;

class StdoutEventListener implements EventListener {

        private static final String prefix;
		
		static{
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

        public void onMatch(MatchContext matchContext, EventContext context) {
             System.out.println(prefix + matchContext.getClassName() + "");

        }
        
        public void onMatchDetail(MatchContext matchContext, EventSource source, EventEnvelope envelope, EventContext context) {

        }
    }
