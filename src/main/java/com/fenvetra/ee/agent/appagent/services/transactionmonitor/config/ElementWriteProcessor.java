/*
 * Writes a DOM element as XML to the file path given at construction, after ensuring its parent
 * directory. On a .NET app agent the XML is handed to ConfigFileUtil.unsupportedUpdate instead,
 * and nothing is written unless AgentState.ddFlag is set.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.config;

import org.w3c.dom.Element;
import com.fenvetra.protocol.ConstantsHolder;
import com.fenvetra.ee.agent.appagent.kernel.AppAgentContext;
import com.fenvetra.ee.agent.appagent.kernel.config.xml.ConfigFileUtil;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.appagent.kernel.config.ConfigException;
import com.fenvetra.runtime.util.XmlWriter;
import org.apache.log4j.Logger;

import java.io.IOException;

/**
 * This processor writes an XML DOM fragment to a file.
 * 
 * 
 * 
 */
public class ElementWriteProcessor implements ConstantsHolder
{
    private static final String[]  messageKeys = { fromXorChars(toXorChars("")), fromXorChars(toXorChars("")) };
    
    static Logger                  logger = Logger.getLogger(fromXorChars(toXorChars("")));
    /**
     * Destination passed to XmlWriter.write.
     */
    String                         name;

    public ElementWriteProcessor( String name )
    {
        this.name = name;
    }

    /**
     * Returns the given element unchanged on every path. A ConfigException, including one from the
     * .NET branch, is logged as a warning and swallowed, while an IOException reaches the caller.
     */
    public Element process( Element element ) throws ConfigException, IOException
    {
        try
        {
        	if (AppAgentContext.getInstance().isDotNetAppAgent()) 
        	{
        		new ConfigFileUtil(null).unsupportedUpdate(XmlWriter.toXmlString(element));
        		
        		if(!AgentState.ddFlag)
        		{
        			return element;
        		}
        	}
        	
            logger.info( messageKeys[0] + this.name );
            // Runs before the write so the file's parent directory is in place.
            ConfigDirectories.ensureParentDirectory( this );
            XmlWriter.write( element, this.name );
        }
        catch ( ConfigException ex )
        {
            logger.warn(messageKeys[1], ex);
        }
        return element;
    }
    private static char[] toXorChars( String str )
    {
        char[] work = str.toCharArray();
        
        // Only input shorter than two characters is altered, by XORing its first character with
        // 0x32; longer input passes through unchanged.
        if ( work.length < 2 )
        {
            work[0] = (char) ( work[0] ^ 0x32 );
        }
        return work;
    }

    private static String fromXorChars( char[] workStr )
    {
        for ( int index$=0, size$=workStr.length; index$ < size$; index$++ )
        {
            // Each character is XORed with the key character at its position modulo 5.
            workStr[index$] = (char) (workStr[index$] ^ "BTAO2".charAt(index$%5));
        }
        return new String( workStr ).intern();
    }
}
