/*
 * Switches custom cache monitoring between two states through the shared static enabled flag.
 * start() clears the flag, stops the collector's background config sync, applies the registry's
 * enabled cache configurations with the flag's value and sends an INFO MEMORY event. stop() does
 * nothing while the flag is already true; otherwise it sets the flag, reinstruments everything,
 * restarts config sync and resets the service's memory monitor before sending its own event.
 * startIfEnabled gates start() on MonitorConfigGate, and stopMonitoring just delegates to stop().
 */
package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory;

import com.fenvetra.ee.agent.appagent.services.objectmonitor.ObjectMonitorService;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.config.MonitorConfigGate;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.config.ObjectConfigRegistry;
import com.fenvetra.ee.agent.commonservices.CommonServices;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.constants.EventType;
import com.fenvetra.ee.controller.api.constants.NotificationSeverity;
import com.fenvetra.ee.controller.api.dto.memory.CustomCacheConfiguration;
import com.fenvetra.ee.events.AgentEventData;
import org.apache.log4j.Logger;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

// Дополнительный класс для глобального управления
public class MemoryMonitorToggle {
    private static final String[] STRINGS = {decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars(""))};
    private static final Logger LOGGER = Logger.getLogger(decode(toChars("")));
    private CustomCacheManager collector;
    private CommonServices eventSender; 
    /**
     * Static and shared by every instance; it starts true, so stop() returns early until start()
     * has cleared it.
     */
    public static AtomicBoolean enabled = new AtomicBoolean(true);
    
    public MemoryMonitorToggle(CustomCacheManager collector, CommonServices eventSender) {
        this.collector = collector;
        this.eventSender = eventSender;
    }
    
    public void start() {
        // Flow mode is read once on entry and decides at the end whether AgentState.flowCounter is
        // incremented.
        int flowMode = AgentState.flowMode;
        LOGGER.info(STRINGS[2]);
        enabled.set(false);
        // Отключаем фоновую настройку
        collector.stopConfigSync();
        
        CustomCacheConfiguration[] config = ObjectConfigRegistry.getEnabledCacheConfigs();
        // Passes false here unless another thread has set the flag since the line above.
        collector.applyConfigurations(config, enabled.get());
        
        String msg = STRINGS[1];
        LOGGER.info(msg);
        sendEvent(msg);
        if (flowMode != 0) {
            // Adds one to AgentState.flowCounter only when flow mode was non-zero on entry.
            int counter = AgentState.flowCounter;
            counter++;
            AgentState.flowCounter = counter;
        }
    }
    
    public void stop() {
        if (enabled.get()) {
            return; // Уже включен
        }
              

        // Set before reinstrumenting and restarting the sync, so code reading the flag during
        // those calls already sees true.
        enabled.set(true);
        collector.reinstrumentAll();
        collector.startConfigSync();

        // Resets whichever memory monitor the service currently holds, not an object owned by this
        // class.
        ObjectMonitorService.getMemoryMonitor().reset();
        
        String msg = STRINGS[0];
        LOGGER.info(msg);
        sendEvent(msg);

    }
    
    public void startIfEnabled() {
        if (MonitorConfigGate.isEnabled()) {
            start();
        }
    }
    
    
    public void stopMonitoring() {
        stop();
    }

    private void sendEvent(String msg) {
        AgentEventData event = new AgentEventData(System.currentTimeMillis(),
                NotificationSeverity.INFO, EventType.MEMORY, Collections.<String, String>emptyMap(), msg);
        event.setSubType(STRINGS[3]);
        // Sends through the CommonServices given to the constructor, whereas MemoryMonitor goes
        // through ObjectMonitorService.
        eventSender.sendEvent(event);
    }

    // расшифровка строковых констант
    private static char[] toChars(String s) {
        // A one-character string has its char XORed with 0x51 before decode applies its own key.
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x51;
        }
        return chars;
    }

    private static String decode(char[] chars) {
        // Same position-modulo-5 XOR scheme as in MemoryMonitor, but with keys 19, 65, 101, 56 and
        // 81.
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 19;
                    break;
                case 1:
                    key = 65;
                    break;
                case 2:
                    key = 101;
                    break;
                case 3:
                    key = 56;
                    break;
                default:
                    key = 81;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }
}
