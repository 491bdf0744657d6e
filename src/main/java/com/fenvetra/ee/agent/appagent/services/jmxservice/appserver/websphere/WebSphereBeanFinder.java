package com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.websphere;

import com.fenvetra.protocol.agent.util.FrameCollectionContext;
import com.fenvetra.ee.controller.api.dto.jmx.MBean;
import com.fenvetra.ee.controller.api.dto.jmx.MBeanAttribute;
import com.fenvetra.ee.controller.api.dto.jmx.MBeanQuery;
import com.fenvetra.ee.util.string.StringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.ObjectName;

/**
 * Answers the JMX browser's queries of WebSphere's own domain: lists the names of the MBeans that
 * the query's domain and pattern select on each MBean server (WebSphere's MBeans are read through
 * its admin client, so no attributes are listed here).
 */
public class WebSphereBeanFinder {

    private final FrameCollectionContext log;

    public WebSphereBeanFinder(FrameCollectionContext log) {
        this.log = log;
    }

    public MBean[] findBeans(MBeanQuery query) {
        List<MBean> beans = new ArrayList<MBean>();
        try {
            String pattern = StringUtils.isEmpty(query.getMbeanPattern()) ? "*" : query.getMbeanPattern();
            ObjectName name = new ObjectName(query.getDomain() + ":" + pattern);
            for (MBeanServer server : MBeanServerFactory.findMBeanServer(null)) {
                for (ObjectName found : server.queryNames(name, null)) {
                    MBean bean = new MBean();
                    bean.setObjectName(found.getCanonicalName());
                    bean.setAttributesPresent(false);
                    bean.setAttributes(new MBeanAttribute[0]);
                    beans.add(bean);
                }
            }
        } catch (Exception e) {
            log.warn("WebSphere MBean query failed", e);
        }
        if (log.isDebugEnabled()) {
            log.debug("WebSphere MBeans found: " + beans.size());
        }
        return beans.toArray(new MBean[beans.size()]);
    }
}
