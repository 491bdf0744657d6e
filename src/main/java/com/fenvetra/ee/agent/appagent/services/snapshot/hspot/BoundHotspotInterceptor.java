/*
 * Fast-path hotspot interceptor that records each instrumented method call into the preallocated
 * arrays of the thread's BootHotspotData. methodStart pushes a frame holding the start offset, the
 * index of three reserved runData slots and the exit-point flag. methodEnd pops that frame and
 * fills the slots with thread ID, start and end offsets. It then gives the slots back when the
 * call was shorter than the trim threshold, so only longer calls keep data. The object-based
 * interceptor callbacks are rejected.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot.hspot;

import com.fenvetra.ee.agent.appagent.boot.hotspot.BootHotspotData;
import com.fenvetra.ee.agent.appagent.boot.hotspot.HotspotDirectory;
import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.HotspotInterceptorDelegatorBoot;
import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.IHotspotInterceptor;
import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.kernel.spi.DoNotObfuscate;
import com.fenvetra.ee.agent.appagent.services.bciengine.BytecodeInterceptor;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.AFastMethodInterceptor;
import com.fenvetra.protocol.agent.util.AgentState;

public class BoundHotspotInterceptor
extends AFastMethodInterceptor
implements BytecodeInterceptor,
IHotspotInterceptor,
DoNotObfuscate {
    private static final String NAME = unscramble("");
    private static final String DESCRIPTION = unscramble("");
    private static final FastInterceptorClassRegistry.Id ID = FastInterceptorClassRegistry.Id.BoundHotspotInterceptor;
    private static final String[] encodedStrings = new String[]{unscramble(""), unscramble("")};

    /**
     * Offsets are taken from txnStartTime, using thread CPU time when collectCPU is set and the
     * shared clock otherwise. methodEnd must use the same time source for the duration to make
     * sense. Returns 1 when the frame was pushed and 0 after a failure.
     */
    @Override
    public int methodStart(int parallelPointer, int methodPointer, BootHotspotData bootHotspotData) {
        try {
            long currentTime = BootHotspotData.currentTime;
            if (bootHotspotData.collectCPU) {
                currentTime = BootHotspotData.threadCPUGetter.getCPUTimeForCurrentThread();
            }
            int pushPointer = bootHotspotData.stackPtr;
            // The offset is stored as an int relative to the transaction start rather than as an
            // absolute time.
            bootHotspotData.startTime[pushPointer] = (int)(currentTime - bootHotspotData.txnStartTime);
            // The stack entry stores the runData index of this call's three slots. Only its low 15
            // bits hold the index, because the sign bit is used as a flag.
            bootHotspotData.stack[pushPointer] = (short)bootHotspotData.dataPtr;
            // The exit-point flag comes from the directory entry for this method.
            bootHotspotData.isExitPoint[pushPointer] = HotspotDirectory.isExitArray[methodPointer];
            bootHotspotData.callCount++;
            // Reserves three slots per call: thread ID, start offset and end offset.
            bootHotspotData.dataPtr += 3;
            bootHotspotData.stackPtr++;
            return 1;
        }
        catch (Throwable throwable) {
            // Any failure marks the whole thread's data corrupted rather than skipping the single
            // call.
            bootHotspotData.corrupted = true;
            BootHotspotData.gotException(throwable, encodedStrings[1]);
            return 0;
        }
    }

    /**
     * Pops the top frame, so calls must end in the reverse order of their starts on the same
     * BootHotspotData.
     */
    @Override
    public void methodEnd(int threadID, int methodID, BootHotspotData bootHotspotData) {
        try {
            long currentTime = BootHotspotData.currentTime;
            if (bootHotspotData.collectCPU) {
                currentTime = BootHotspotData.threadCPUGetter.getCPUTimeForCurrentThread();
            }
            int pushPointer = bootHotspotData.stackPtr - 1;
            // Masking with 32767 removes the sign-bit flag and recovers the slot index.
            short dataIndex = (short)(bootHotspotData.stack[pushPointer] & 32767);
            bootHotspotData.stackPtr = (short)pushPointer;
            int startOffset = bootHotspotData.startTime[pushPointer];
            int endOffset = (int)(currentTime - bootHotspotData.txnStartTime);
            int duration = endOffset - startOffset;
            bootHotspotData.runData[dataIndex + 0] = threadID;
            bootHotspotData.runData[dataIndex + 1] = startOffset;
            bootHotspotData.runData[dataIndex + 2] = endOffset;
            // For example, a start offset of 100 and an end offset of 104 give a duration of 4,
            // which is trimmed whenever the threshold is above 4.
            if (duration < bootHotspotData.HOTSPOT_TRIM_THRESHOLD_MS) {
                // A negative duration means the end time came before the start time, so the data
                // is flagged corrupted.
                bootHotspotData.corrupted |= duration < 0;
                // A flagged entry passes its flag up to the caller's entry and keeps its own data.
                if (bootHotspotData.stack[pushPointer] < 0 && pushPointer > 0) {
                    bootHotspotData.stack[pushPointer - 1] = (short)(bootHotspotData.stack[pushPointer - 1] | Short.MIN_VALUE);
                    if (AgentState.flowFlag == 0) {
                        return;
                    }
                }
                // Gives back this call's three slots, so the next call overwrites them.
                bootHotspotData.dataPtr -= 3;
            }
        }
        catch (IndexOutOfBoundsException exception) {
            // An out-of-range stack or data index is ignored when stack corruption is tolerated.
            // Otherwise the data is marked corrupted and reported.
            if (!bootHotspotData.tolerateStackCorruption) {
                bootHotspotData.corrupted = true;
                BootHotspotData.gotException(exception, encodedStrings[0]);
            }
        }
        catch (Throwable throwable) {
            bootHotspotData.corrupted = true;
            BootHotspotData.gotException(throwable, encodedStrings[0]);
        }
    }

    @Override
    public Class getDelegator() {
        return HotspotInterceptorDelegatorBoot.class;
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public String getDescription() {
        return DESCRIPTION;
    }

    /**
     * The ID is the enum constant's ordinal, so reordering FastInterceptorClassRegistry.Id changes
     * the value returned.
     */
    @Override
    public int getInterceptorId() {
        return ID.ordinal();
    }

    @Override
    public boolean shouldCallOnMethodEnd() {
        return true;
    }

    @Override
    public int getPriority() {
        return 2000;
    }

    /**
     * Only methodStart and methodEnd are supported; both object-based callbacks throw.
     */
    @Override
    public Object onMethodBegin(Object invokedObject, String className, String methodName, Object[] params, int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onMethodEnd(Object state, Object invokedObject, String className, String methodName, Object[] params, Throwable thrown, Object returnValue, int index) {
        throw new UnsupportedOperationException();
    }

    // Decodes a string XOR-scrambled with a repeating five-value key.
    private static String unscramble(String scrambled) {
        char[] chars = scrambled.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 52;
                    break;
                case 1:
                    key = 88;
                    break;
                case 2:
                    key = 29;
                    break;
                case 3:
                    key = 127;
                    break;
                default:
                    key = 68;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interned, like the other decoded names in this package.
        return new String(chars).intern();
    }
}
