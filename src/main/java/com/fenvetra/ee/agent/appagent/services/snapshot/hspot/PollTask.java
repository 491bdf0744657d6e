package com.fenvetra.ee.agent.appagent.services.snapshot.hspot;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.util.javaspecific.Task;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

class PollTask implements Task {
    final HotspotMonitor owner;

    PollTask(HotspotMonitor owner) {
        this.owner = owner;
    }

    public void run() {
        int n = AgentState.controlFlag;
        Iterator methods = HotspotMonitor.hotspotsOf(owner).iterator();
        Set classes = new HashSet<>();
        while(methods.hasNext()) {
            MethodEntry m = (MethodEntry)methods.next();
            if(m.checkTrivial(80)) {
                classes.add(m.className);
                if(HotspotMonitor.counterOf(owner).get() < 0) {
                    HotspotMonitor.counterOf(owner).set(0);
                    if(HotspotMonitor.getLogger().isDebugEnabled()) {
                        HotspotMonitor.getLogger().debug(debugMessage);
                    }
                }
            }
            if(n != 0) {
                break;
            }
        }

        HotspotMonitor.trackerOf(owner).queueClasses(classes);
        boolean disabled;
        synchronized(owner) {
            disabled = owner.disabled;
            owner.disabled = false;
        }
        if(disabled) {
            HotspotMonitor.trackerOf(owner).registerDeferred(true);
        }
    }

    // XOR-decodes an obfuscated string.
    private static String decode(String s) {
        char[] ch = s.toCharArray();
        int n = ch.length;
        for(int i = 0; n > i; ++i) {
            char c = ch[i];
            char k = '\u0000';
            switch(i % 5) {
            case 0:
                k = 24;
                break;
            case 1:
                k = 94;
                break;
            case 2:
                k = 94;
                break;
            case 3:
                k = 47;
                break;
            default:
                k = 98;
                break;
            }

            ch[i] = (char)(c ^ k);
        }

        String s1 = (new String(ch)).intern();
        return s1;
    }

    static {
        debugMessage = decode("");
    }

    private static final String debugMessage;
}
