package com.fenvetra.ee.rest.controller.request;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;
import com.fenvetra.protocol.agent.util.AgentState;

import java.util.HashMap;
import java.util.Map;

class XmlElementCollector extends DefaultHandler {

	private boolean inTargetElement = false;
    private Map<String, String> attributes = null;
    private boolean collecting = false;
    private StringBuilder textBuffer = new StringBuilder();
    final XmlRequest listener;
    static final String elementName;

    XmlElementCollector(XmlRequest listener) {
        this.listener = listener;
    }

    public void startElement(String uri, String localName, String qName, Attributes attrs)throws SAXException {
    	boolean z = AgentState.controlFlowFlag;
    	if (!inTargetElement && qName.equals(elementName)) {
    		inTargetElement = true;
    		if (!z) {
    			return;
    		}
    	}

		if (inTargetElement) {
			attributes = new HashMap<String, String>();
			int i = 0;
			while (i < attrs.getLength()) {
				attributes.put(attrs.getQName(i), attrs.getValue(i));
				i++;
				if (z) {
					break;
				}
			}

			collecting = true;
			textBuffer.setLength(0);
		}
    }

    public void characters(char[] ch, int start, int length)throws SAXException {
        if (collecting) {
            textBuffer.append(ch, start, length);
        }
    }

    public void endElement(String uri, String localName, String qName)throws SAXException {
    	if (inTargetElement && qName.equals(elementName)) {
    		inTargetElement = false;
    		if (!AgentState.controlFlowFlag) {
    			return;
    		}
    	}

		if (inTargetElement && collecting) {
			listener.onElement(qName, textBuffer.toString(), attributes);
			textBuffer.setLength(0);
			collecting = false;
		}
    }

    static {
    	char[] chars = "".toCharArray();
    	int len = chars.length;
    	int count = 0;
    	char[] buffer = chars;
    	
    	while (len > count) {
    		char[] targetBuffer = buffer;
    		int targetIndex = count;
    		char charValue = targetBuffer[targetIndex];
    		int key;
    		int mod = count % 5;
    		
    		if (mod == 0) {
    			key = 58;
    		}
    		else {
    			if (mod == 1) {
    				key = 110;
    			} else if (mod != 2) {
    				if (mod == 3) {
    					key = 44;
    				} else {
    					key = 58;
    				}
    			} else {
    				key = 25;
    			}
    		}
    		
    		targetBuffer[targetIndex] = empty(charValue, ((char) key));
    		count++;
    	}
    	
    	elementName = new String(buffer).intern();
    }

    private static char empty(char value, char key) {
        return (char)(value ^ key);
     }
}
