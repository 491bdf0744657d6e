package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.rest.InvalidRequestException;
import com.fenvetra.ee.rest.RESTArgument;
import com.fenvetra.ee.rest.RESTArgumentType;
import com.fenvetra.ee.rest.RestException;
import com.fenvetra.ee.events.ResponsePiggyBackObject;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TopSummaryStatsItem;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.TransactionFlowItemIdentifier;
import com.fenvetra.ee.util.logging.ActivityLogger;
import com.fenvetra.ee.util.spi.PersistentStore;
import com.fenvetra.ee.util.spi.RequestTarget;
import com.fenvetra.runtime.util.XmlElementUtil;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import javax.servlet.http.HttpServletRequest;
import javax.xml.parsers.SAXParserFactory;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A request between agent and controller: named parameters and repeatable named arguments,
 * written as XML. The agent sends it to the controller's host and port at its path; the
 * controller side reads it from the servlet request.
 */
public class ControllerRequest implements XmlRequest, RequestHandler {

    protected final ActivityLogger logger;

    /** The path of the request on the controller. */
    protected String requestPath;

    /** The name the request is recorded under when kept. */
    protected String recordName;

    private final String host;

    private final int port;

    private final Map<String, String> parameters = new LinkedHashMap<String, String>();

    private final List<RESTArgument> arguments = new ArrayList<RESTArgument>();

    /** The names of the value that keys an argument and of the value it maps to. */
    private String argumentKeyName;

    private String argumentValueName;

    private boolean formatted;

    /** The parameters are already in the path's query: the request has no body. */
    private boolean queryInPath;

    /** The store the request is kept in until the controller has taken it, or null. */
    protected PersistentStore requestStore;

    /** The controller's answer this request was read from, or null for a request to send. */
    private ControllerExchange answer;

    public ControllerRequest(ActivityLogger logger) {
        this(null, 0, null, logger);
    }

    public ControllerRequest(String host, int port, String path, ActivityLogger logger) {
        this.host = host;
        this.port = port;
        this.requestPath = path;
        this.logger = logger;
    }

    /**
     * A request to the controller at the target's address (its host, port and path).
     */
    public ControllerRequest(RequestTarget target, ActivityLogger logger) {
        this(URI.create(target.getAddress()).getHost(), URI.create(target.getAddress()).getPort(),
                URI.create(target.getAddress()).getRawPath(), logger);
    }

    /**
     * Reads the controller's answer to a request: its status, and the XML body when it has one.
     */
    public ControllerRequest(ControllerExchange answer, ActivityLogger logger) throws RestException {
        this(logger);
        this.answer = answer;
        if (answer.getBody() != null && !answer.getBody().trim().isEmpty()) {
            try {
                load(XmlElementUtil.parseDocument(answer.getBody()));
            } catch (Exception e) {
                throw new RestException("Answer of the controller not readable: " + answer.getStatus(), e);
            }
        }
    }

    /**
     * Reads a request that reached the controller side: its query parameters, then its body.
     */
    public ControllerRequest(HttpServletRequest req, ActivityLogger logger) throws InvalidRequestException {
        this(null, 0, req.getRequestURI(), logger);
        for (Map.Entry<String, String[]> entry : req.getParameterMap().entrySet()) {
            if (entry.getValue().length > 0) {
                parameters.put(entry.getKey(), entry.getValue()[0]);
            }
        }
        parseBody(req);
    }

    /**
     * Reads the XML body of the request, when it has one.
     */
    protected void parseBody(HttpServletRequest req) throws InvalidRequestException {
        if (req.getContentLength() == 0) {
            return;
        }
        try {
            SAXParserFactory.newInstance().newSAXParser().parse(req.getInputStream(), new XmlElementCollector(this));
        } catch (Exception e) {
            logger.warn("Request body not readable from " + req.getRemoteAddr(), e);
            throw new InvalidRequestException(e);
        }
    }

    /**
     * Reads the request from an XML document: each element under the root is a parameter, or an
     * argument when it has attributes.
     */
    public void load(Document document) {
        for (Node child = document.getDocumentElement().getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element) {
                Map<String, String> attributes = new LinkedHashMap<String, String>();
                NamedNodeMap nodeAttributes = child.getAttributes();
                for (int i = 0; i < nodeAttributes.getLength(); i++) {
                    attributes.put(nodeAttributes.item(i).getNodeName(), nodeAttributes.item(i).getNodeValue());
                }
                onElement(child.getNodeName(), child.getTextContent(), attributes);
            }
        }
    }

    public void onElement(String name, String text, Map<String, String> attributes) {
        if (attributes != null && !attributes.isEmpty()) {
            addArgument(name, attributes);
        } else {
            setParameter(name, text);
        }
    }

    public void setParameter(String name, String value) {
        parameters.put(name, value);
    }

    public String getParameter(String name) {
        return parameters.get(name);
    }

    public Map<String, String> getParameters() {
        return parameters;
    }

    /** The node the request is about, as the controller knows it. */
    public void setNodeIdString(String nodeId) {
        setParameter("nodeId", nodeId);
    }

    /**
     * The top summary statistics of the exit calls, one argument each: where the calls went, their
     * minute, count and times, and the snapshots they were seen in.
     */
    public void setItems(Collection<TopSummaryStatsItem> items) {
        for (TopSummaryStatsItem item : items) {
            Map<String, String> values = new LinkedHashMap<String, String>();
            values.put("rollupType", String.valueOf(item.getRollupType()));
            values.put("startTime", String.valueOf(item.getStartTime()));
            values.put("fromComponentId", String.valueOf(item.getFromComponentId()));
            if (item.getType() != null) {
                values.put("type", item.getType().name());
            }
            if (item.getDetailString() != null) {
                values.put("detailString", item.getDetailString());
            }
            values.put("count", String.valueOf(item.getCount()));
            values.put("totalTime", String.valueOf(item.getTotalTime()));
            values.put("minTime", String.valueOf(item.getMinTime()));
            values.put("maxTime", String.valueOf(item.getMaxTime()));
            TransactionFlowItemIdentifier to = item.getToIdentifier();
            if (to != null) {
                if (to.getEntityDefinition() != null) {
                    values.put("toApplicationId", String.valueOf(to.getEntityDefinition().getEntityId()));
                } else if (to.isComponentIdentifier()) {
                    values.put("toComponentId", String.valueOf(to.getComponentId()));
                } else {
                    values.put("toUnresolvedBackendCallId", String.valueOf(to.getUnresolvedBackendCallId()));
                }
            }
            if (item.getSnapshotIds() != null) {
                values.put("snapshotIds", String.join(",", Arrays.asList(item.getSnapshotIds())));
            }
            addArgument("topSummaryStatsItem", values);
        }
    }

    public void addArgument(String name, Map<String, String> values) {
        arguments.add(new RESTArgument(name, values));
    }

    public List<RESTArgument> getArguments() {
        return arguments;
    }

    /**
     * Sets which value of an argument is its key and which its value, for getArgumentMap.
     */
    public void setArgumentKeys(String keyName, String valueName) {
        this.argumentKeyName = keyName;
        this.argumentValueName = valueName;
    }

    /**
     * The arguments of that name as a map from each one's key to its value, read as the type.
     */
    public Map<String, String> getArgumentMap(String name, RESTArgumentType type) {
        Map<String, String> map = new LinkedHashMap<String, String>();
        for (RESTArgument argument : arguments) {
            if (argument.getName().equals(name)) {
                map.put(argument.getValues().get(argumentKeyName), argument.getValues().get(argumentValueName));
            }
        }
        return map;
    }

    public void setFormatted(boolean formatted) {
        this.formatted = formatted;
    }

    public void setQueryInPath(boolean queryInPath) {
        this.queryInPath = queryInPath;
    }

    public boolean isQueryInPath() {
        return queryInPath;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public PersistentStore getRequestStore() {
        return requestStore;
    }

    public String getRequestPath() {
        return requestPath;
    }

    /**
     * The request as XML: the parameters as elements with text, the arguments as elements with attributes.
     */
    public String toXml() {
        String newline = formatted ? "\n" : "";
        String indent = formatted ? "  " : "";
        StringBuilder xml = new StringBuilder();
        xml.append('<').append(XmlElementCollector.elementName).append('>').append(newline);
        for (Map.Entry<String, String> parameter : parameters.entrySet()) {
            xml.append(indent).append('<').append(parameter.getKey()).append('>');
            appendEscaped(xml, parameter.getValue());
            xml.append("</").append(parameter.getKey()).append('>').append(newline);
        }
        for (RESTArgument argument : arguments) {
            xml.append(indent).append('<').append(argument.getName());
            for (Map.Entry<String, String> value : argument.getValues().entrySet()) {
                xml.append(' ').append(value.getKey()).append("=\"");
                appendEscaped(xml, value.getValue());
                xml.append('"');
            }
            xml.append("/>").append(newline);
        }
        xml.append("</").append(XmlElementCollector.elementName).append('>');
        return xml.toString();
    }

    private static void appendEscaped(StringBuilder xml, String text) {
        if (text == null) {
            return;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '<': xml.append("&lt;"); break;
                case '>': xml.append("&gt;"); break;
                case '&': xml.append("&amp;"); break;
                case '"': xml.append("&quot;"); break;
                default: xml.append(c);
            }
        }
    }

    /**
     * Sends the request to the controller: a GET where the parameters are in the path's query,
     * else a POST of the XML.
     */
    public ControllerExchange send() {
        return ControllerRequests.execute(this);
    }

    /** Whether the controller's answer carries data along with it. */
    public boolean hasPiggyBack() {
        return !getParameters().isEmpty() || !getArguments().isEmpty();
    }

    /** Whether the controller took the request this answer belongs to. */
    public boolean isSuccess() {
        return answer != null && !answer.isFailed();
    }

    /** The status of the controller's answer, or null for a request to send. */
    public String getResult() {
        return answer == null ? null : answer.getStatus();
    }

    public String getErrorMessage() {
        return answer == null ? null : answer.getErrorMessage();
    }

    /** Whether the exchange this answer closes goes in the log: when its logger writes debug output. */
    public boolean shouldLogExchange() {
        return logger != null && logger.isDebugEnabled();
    }

    public String toLogString() {
        return toString();
    }

    /** Nothing rides along with a plain answer; subclasses that read piggy-backed data return it. */
    public ResponsePiggyBackObject getResponse() {
        return null;
    }

    public String toString() {
        return getClass().getSimpleName() + "[" + requestPath + ", " + parameters + ", " + arguments + "]";
    }
}
