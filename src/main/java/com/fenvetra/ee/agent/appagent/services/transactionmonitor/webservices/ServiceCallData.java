/*
 * Holds the service details of one exit call and resolves each of them lazily from its ExitCall
 * source. Name, URI, host, parameters and namespace are fetched on first access and cached in
 * fields. resetActive clears the source and every cache, so the same object can be given a new
 * source through withSource. The tag keeps a separate tagResolved flag, so even a null tag is
 * resolved only once. toString, however, asks the source for the tag again on each call.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionMessageBase;
import org.apache.log4j.Logger;

public class ServiceCallData extends TransactionMessageBase
{
    private static final Logger logger;

    private static final String[] messages =  {
            decodeString(toChars("")),
            decodeString(toChars("")),
            decodeString(toChars("")),
            decodeString(toChars("")),
            decodeString(toChars("")),
            decodeString(toChars("")),
            decodeString(toChars("")),
            decodeString(toChars("")),

    };

    /**
     * Every getter dereferences this on a cache miss, so a source must be set before any of them
     * is called.
     */
    private ExitCall source;
    private String serviceTag;
    private boolean tagResolved;
    private String serviceName;
    private String serviceUri;
    private String serviceHost;
    private String serviceParameters;
    private String serviceNamespace;

    /**
     * Equivalent to the no-argument constructor followed by withSource.
     */
    @Deprecated
    public ServiceCallData(ExitCall source)
    {
        this.source = source;
        if(logger.isDebugEnabled() && source != null) {
            logger.debug(messages[0]+source.getClass().getName());
        }
    }

    /**
     * Returns this so it can be chained; it does not clear values cached from an earlier source,
     * which resetActive does.
     */
    public ServiceCallData withSource(ExitCall source)
    {
        this.source = source;
        if(logger.isDebugEnabled() && source != null) {
            logger.debug(messages[0]+source.getClass().getName());
        }
        return this;
    }

    public ServiceCallData()
    {
    }

    @Override
    public void resetActive()
    {
        this.source = null;
        this.serviceTag = null;
        this.tagResolved = false;
        this.serviceName = null;
        this.serviceUri = null;
        this.serviceHost = null;
        this.serviceParameters = null;
        this.serviceNamespace = null;
    }

    public String getServiceName() {
        // A null result is not cached, so a source that returns null is asked again on each call;
        // the same holds for the URI, host and namespace getters.
        if (this.serviceName == null) {
            this.serviceName = source.resolveServiceName();
        }

        return this.serviceName;
    }

    public String getServiceUri() {
        if (this.serviceUri == null) {
            this.serviceUri = source.resolveServiceUri();
        }

        return this.serviceUri;
    }

    public String getServiceHost() {
        if (this.serviceHost == null) {
            this.serviceHost = source.resolveServiceHost();
        }
        return this.serviceHost;
    }

    public String getServiceParameters() {
        // A failed resolution leaves the field null, so the next call tries again; the exception
        // is logged only when debug is on.
        if (this.serviceParameters == null) {
            // can throw any weird kind of exceptions, we need to be able to
            // continue!
            try {
                this.serviceParameters = source.resolveServiceParameters();
            } catch (Exception e) {
                if (logger.isDebugEnabled()) {
                    logger.debug(messages[5], e);
                }
            }
        }

        return this.serviceParameters;
    }

    public String getServiceNamespace() {
        if (serviceNamespace == null) {
            serviceNamespace = source.resolveServiceNamespace();
        }

        return serviceNamespace;
    }

    /**
     * Getter for serviceTag variable.
     *
     * @return String The value of service Tag.
     */
    public String getServiceTag()
    {
        // The flag is set before resolving, so a resolution that throws anything other than
        // UnsupportedOperationException is still not retried.
        if(!tagResolved){
            tagResolved = true;
            serviceTag = resolveTag(false);
        }
        return serviceTag;
    }

    /**
     * deep only decides whether the UnsupportedOperationException is logged; both callers pass
     * false, so that log never appears.
     */
    private String resolveTag(boolean deep){
        String tag;
        try{
            tag = source.resolveServiceTag();
        }
        catch(UnsupportedOperationException e){
            if(logger.isDebugEnabled() && deep){
                logger.debug(messages[7]+source.toString(),e);
            }
            tag = null;
        }

        if (logger.isDebugEnabled())
        {
            logger.debug(messages[6]+tag);
        }

        return tag;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        builder.append(messages[4]);
            // getServiceName and getServiceHost fill their caches as a side effect of building
            // this string.
            builder.append(messages[1]).append(getServiceName()).append('\'');
            builder.append(messages[3]).append(getServiceHost()).append('\'');
            // Calls resolveTag directly, so toString neither reads nor updates the cached tag.
            builder.append(messages[2]).append(resolveTag(false)).append('\'');
        builder.append(']');

        return builder.toString();
    }

    private static char[] toChars(String x){
        char[] chars = x.toCharArray();

        // A one-character literal is pre-XORed with the key used for positions where i % 5 is 4.
        if(chars.length < 2){
            chars[0] ^= ' ';
        }

            return chars;
        }

    // XOR-decodes an obfuscated string constant
    private static String decodeString(char[] chars){
        // XORs each character with one of five keys chosen by i % 5 and interns the result.
        for(int i = 0; i < chars.length; i++){
                switch(i % 5){
                case 0: chars[i] ^= 's'; break;
                case 1: chars[i] ^= 'h'; break;
                case 2: chars[i] ^= '['; break;
                case 3: chars[i] ^= '@'; break;
                    default: chars[i] ^= ' ';
                }
            }

            return new String(chars).intern();
        }

    static{
        logger = Logger.getLogger(decodeString(toChars("")));
    }
}
