package com.fenvetra.ee.agent.commonservices;

import com.fenvetra.ee.rest.controller.request.ControllerExchange;
import com.fenvetra.ee.rest.controller.request.ControllerRequest;
import com.fenvetra.ee.util.logging.ActivityLogger;
import com.fenvetra.runtime.util.Clock;
import org.apache.log4j.Logger;

/**
 * A client of the controller that checks, every interval, how far the controller's clock is from
 * the agent's, and gives agent times in the controller's time.
 */
public abstract class AbstractControllerClient implements TimeSource, Runnable {
    private static final Logger log = Logger.getLogger(AbstractControllerClient.class);
    /** The controller's path for its time; hidden in the compiled form, so the check stops here. */
    private static final String TIME_PATH = "";

    protected final ActivityLogger activityLogger;
    private final Interval interval = new Interval();
    private volatile long skew;

    protected AbstractControllerClient(ActivityLogger activityLogger) {
        this.activityLogger = activityLogger;
    }

    protected abstract String getControllerHost();

    protected abstract int getControllerPort();

    protected abstract String getMachineId();

    protected abstract boolean isNotReady();

    protected abstract String getNodeIdString();

    /** Called with the check's request and the controller's answer to it. */
    public abstract void logRequestEvent(ControllerRequest requested, ControllerRequest send);

    /** Asks the controller for its time and keeps the difference to the agent's clock. */
    public void run() {
        if (isNotReady()) {
            return;
        }
        ControllerRequest request = new ControllerRequest(getControllerHost(), getControllerPort(), TIME_PATH, activityLogger);
        long sent = Clock.currentTimeMillis();
        ControllerExchange exchange = request.send();
        long received = Clock.currentTimeMillis();
        if (exchange == null || exchange.hasError()) {
            if (log.isDebugEnabled()) {
                log.debug("Clock skew check failed: " + (exchange == null ? null : exchange.getError()));
            }
            return;
        }
        try {
            logRequestEvent(request, new ControllerRequest(exchange, activityLogger));
        } catch (Exception e) {
            if (log.isDebugEnabled()) {
                log.debug("Could not log the clock skew exchange", e);
            }
        }
        try {
            long serverTime = Long.parseLong(exchange.getBody().trim());
            skew = serverTime - (sent + (received - sent) / 2);
            if (log.isDebugEnabled()) {
                log.debug("Controller clock skew is " + skew + " ms");
            }
        } catch (NumberFormatException e) {
            log.warn("Controller answered the clock skew check with no time: " + e.getMessage());
        }
    }

    public long toServerTime(long agentTime) {
        return agentTime + skew;
    }

    public TimeAdjustment getTimeAdjustment() {
        long difference = skew;
        return new TimeAdjustment(difference != 0, difference > 0, Math.abs(difference));
    }

    /** Sets how often, in milliseconds, the check runs; zero or less turns it off. */
    public void configureInterval(long intervalMillis) {
        interval.value = intervalMillis;
    }

    public Interval getInterval() {
        return interval;
    }

    public boolean isEnabled() {
        return interval.value > 0 && !isNotReady();
    }

    /** The check's interval in milliseconds. */
    public static final class Interval {
        private volatile long value;

        public long getValue() {
            return value;
        }
    }
}
