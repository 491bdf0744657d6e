/*
 * A Task that asks its AppAgentConfig owner to verify connectivity each time it runs. Any
 * Throwable from that check, Errors included, is logged at error level with a fixed message and
 * never leaves run, so the failure does not reach whoever runs the task.
 */
package com.fenvetra.ee.agent.appagent.kernel.config.xml;

import com.fenvetra.ee.util.javaspecific.Task;

class ConfigLoadTask implements Task {
    private final AppAgentConfig owner;
    /**
     * The single message used when verifyConnectivity throws.
     */
    private static final String decodedStrings;

    ConfigLoadTask(AppAgentConfig owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            this.owner.verifyConnectivity();
            return;
        }
        catch (Throwable t) {
            AppAgentConfig.logger.error((Object)decodedStrings, t);
            return;
        }
    }

    // XOR-decodes the error message constant.
    static {
        char[] charArray;
        int n;
        int n2;
        charArray = "".toCharArray();
        // The key repeats every five characters, chosen by index modulo 5, and the result is
        // interned.
        if ((n = charArray.length) > (n2 = 0)) {
            while (true) {
                int n3 = 84;
                switch (n2 % 5) {
                    case 0: {
                        n3 = 84;
                        break;
                    }
                    case 1: {
                        n3 = 32;
                        break;
                    }
                    case 2: {
                        n3 = 46;
                        break;
                    }
                    case 3: {
                        n3 = 95;
                        break;
                    }
                    default: {
                        n3 = 36;
                        break;
                    }
                }
                charArray[n2] = (char)(charArray[n2] ^ n3);
                if (++n2 >= (n = n)) break;
            }
        }
        String string = new String(charArray).intern();
        decodedStrings = string;
    }
}
