package com.fenvetra.ee.agent.appagent.services.bciengine;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.InterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchType;
import com.fenvetra.runtime.util.XmlElementUtil;
import com.fenvetra.runtime.util.XmlParseException;
import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the bindings of an interceptor config file. Each interceptor element names the
 * interceptor class and the methods it is bound to: the class match type (a POJO match type,
 * MATCHES_CLASS if none is given), the class name, the method name and, if any are listed, the
 * parameter types. The element itself, which also holds the interceptor's own settings, becomes
 * the binding's configuration as an {@link InterceptorConfig}, from which the interceptor resolves
 * its working configuration. A missing file gives no bindings; an entry that can't be read is
 * logged and left out.
 * <pre>
 * &lt;interceptors&gt;
 *   &lt;interceptor class="..." match-type="IMPLEMENTS_INTERFACE" class-name="..." method-name="..."&gt;
 *     &lt;param-type&gt;java.lang.String&lt;/param-type&gt;
 *     (the interceptor's own settings)
 *   &lt;/interceptor&gt;
 * &lt;/interceptors&gt;
 * </pre>
 */
public class InterceptorBindingReader {
    private static final Logger logger = Logger.getLogger(InterceptorBindingReader.class);
    private final String path;

    public InterceptorBindingReader(String path) {
        this.path = path;
    }

    public List<InterceptorBinding> read() {
        List<InterceptorBinding> bindings = new ArrayList<InterceptorBinding>();
        File file = new File(this.path);
        if (!file.isFile()) {
            if (logger.isDebugEnabled()) {
                logger.debug("no interceptor config file " + this.path);
            }
            return bindings;
        }
        Document document;
        try {
            document = XmlElementUtil.parseDocument(file);
        }
        catch (XmlParseException e) {
            logger.warn("can't read the interceptor config file " + this.path, e);
            return bindings;
        }
        for (Element element : XmlElementUtil.getChildElements(document.getDocumentElement(), "interceptor")) {
            try {
                bindings.add(this.readBinding(element));
            }
            catch (Exception e) {
                logger.warn("left out an interceptor entry of " + this.path, e);
            }
        }
        return bindings;
    }

    private InterceptorBinding readBinding(Element element) throws ClassNotFoundException {
        String interceptorName = element.getAttribute("class");
        Class<?> interceptorClass = InterceptorClassRegistryBoot.getBoundClass(interceptorName);
        if (interceptorClass == null) {
            interceptorClass = Class.forName(interceptorName, false, InterceptorBindingReader.class.getClassLoader());
        }
        String matchType = element.getAttribute("match-type");
        List<String> paramTypes = null;
        for (Element paramType : XmlElementUtil.getChildElements(element, "param-type")) {
            if (paramTypes == null) {
                paramTypes = new ArrayList<String>();
            }
            paramTypes.add(paramType.getTextContent().trim());
        }
        InterceptorBinding binding = new MethodInstrumentationRule(matchType.length() == 0 ? POJOMatchType.MATCHES_CLASS : POJOMatchType.valueOf(matchType.trim()),
            element.getAttribute("class-name"), element.getAttribute("method-name"), paramTypes, interceptorClass);
        binding.setConfigurable(new InterceptorConfig(element));
        return binding;
    }
}
