package com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common;

import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.Scheduler;
import org.apache.log4j.Logger;

import java.util.Observable;
import java.util.Observer;

import javax.management.MBeanServer;
import javax.management.MBeanServerDelegate;
import javax.management.MBeanServerNotification;
import javax.management.Notification;
import javax.management.NotificationListener;
import javax.management.NotificationFilterSupport;

/**
 * Keeps the app-server monitor's map of JMX domains to MBean servers up to date: refreshes it when
 * the kernel reports a change and, while MBean scanning is on or no bytecode engine tells of new
 * MBean servers, each time an MBean is registered, at most once per {@link RefreshThrottle#intervalMs}.
 */
public class ScheduledMBeanRefresher implements Observer, NotificationListener, Runnable {

    private static final Logger logger = Logger.getLogger(ScheduledMBeanRefresher.class);

    private final MBeanServer server;
    private final JmxMonitoringService monitor;
    private final Scheduler scheduler;
    private final RefreshThrottle throttle = new RefreshThrottle();
    private boolean bciEngineAvailable;
    private boolean scanEnabled;
    private boolean listening;

    public ScheduledMBeanRefresher(MBeanServer server, JmxMonitoringService monitor, Scheduler scheduler,
                                   boolean bciEngineAvailable) {
        this.server = server;
        this.monitor = monitor;
        this.scheduler = scheduler;
        this.bciEngineAvailable = bciEngineAvailable;
        updateListener();
    }

    public synchronized void setBciEngineAvailable(boolean bciEngineAvailable) {
        this.bciEngineAvailable = bciEngineAvailable;
        updateListener();
    }

    public synchronized void setScanEnabled(boolean scanEnabled) {
        this.scanEnabled = scanEnabled;
        updateListener();
    }

    /** The kernel tells of a change (services started, agent enabled): refresh. */
    public void update(Observable observable, Object arg) {
        requestRefresh();
    }

    public void handleNotification(Notification notification, Object handback) {
        if (MBeanServerNotification.REGISTRATION_NOTIFICATION.equals(notification.getType())) {
            requestRefresh();
        }
    }

    public void run() {
        try {
            monitor.collectMetrics();
        } catch (Throwable t) {
            logger.warn(t.getMessage(), t);
        }
    }

    private void requestRefresh() {
        if (throttle.tryAcquire()) {
            scheduler.schedule(this, RefreshThrottle.intervalMs, AgentTimeUnit.MILLISECONDS);
        }
    }

    private void updateListener() {
        boolean listen = server != null && (scanEnabled || !bciEngineAvailable);
        if (listen == listening) {
            return;
        }
        try {
            if (listen) {
                NotificationFilterSupport filter = new NotificationFilterSupport();
                filter.enableType(MBeanServerNotification.REGISTRATION_NOTIFICATION);
                server.addNotificationListener(MBeanServerDelegate.DELEGATE_NAME, this, filter, null);
            } else {
                server.removeNotificationListener(MBeanServerDelegate.DELEGATE_NAME, this);
            }
            listening = listen;
        } catch (Exception e) {
            logger.warn("Cannot change the MBean registration listener of " + server, e);
        }
    }
}
