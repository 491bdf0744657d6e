/*
 * Turns a queue of sampled stack traces from one thread into a CallGraph tree of CallElements, and
 * is run repeatedly as a Task. The first pass creates a root and a chain of elements from the
 * initial sample. Each later sample is compared frame by frame with the previous one: shared
 * frames stay open, frames that vanished are closed with their times, and new frames are attached
 * below the deepest kept element. Only the path of last children from the root is open, so
 * getElementAtDepth can reach any open element by its depth. An out-of-order sample releases the
 * tree and forces a rebuild. Once the owner is stopped or gone and the queue is drained, the graph
 * is closed, optionally given estimated wait and block times, and handed to the CallStackCapture.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot.callstack;

import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotData;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotService2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc.SnapshotCallHelper;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.protocol.agent.util.Describable;
import com.fenvetra.protocol.agent.util.ObjectRegistry;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.javaspecific.Task;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.CallElement;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.CallElementPool;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.CallGraph;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.ContentionInfo;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.ResolvedCall;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.ResolvedCallPool;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import org.apache.log4j.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.BlockingQueue;

public class CallGraphBuilder implements Task, Describable {
    private static final Logger logger;

    private static final String truncationMessage;
    private static final String[] strings;
    /**
     * Read once in the constructor, so a later change of log level does not affect the
     * debug-guarded messages, unlike the trace checks, which are read on each call.
     */
    private final boolean debugEnabled;

    /**
     * Filled by the sampler and drained by processQueue. Each run handles only what is already
     * queued and never waits for more.
     */
    private final BlockingQueue<StackSample> sampleQueue;
    private final CallStackRoot context;
    private final SnapshotData.CpuTimeCapture cpuTimeCapture;
    private final CallStackListener tracer;
    /**
     * Weak, so a collected owner does not stay reachable through this builder; shouldAbort treats
     * a cleared reference as a reason to finish.
     */
    private final WeakReference<TransactionContext3> ownerRef;

    /**
     * Always the sample the tree is built from, including the rebuild after reset, because reset
     * does not replace it.
     */
    private StackSample initialSample;
    private CallGraph callGraph;

    /**
     * Position, counted from the end of each sample's element list, of the frame that became the
     * root. Positions at or below it are never turned into elements.
     */
    private int rootIndex;
    /**
     * After extendCallGraph this is the first position where the previous and current samples
     * differ, or the length of the shorter list.
     */
    private int currentIndex;
    /**
     * Number of recorded elements on the open path whose frames are shared by both samples,
     * counting the root as 1.
     */
    private int depth;
    /**
     * Becomes null only in reset; every other path sets it before processQueue reads it.
     */
    private StackSample previousSample;
    /**
     * Deepest element of the last blocking sample; its open lock entry is closed at the timestamp
     * of the next sample.
     */
    private CallElement pendingElement;
    /**
     * True for the first queued sample after a build; for that sample the closing step
     * addNewElements is skipped.
     */
    private boolean firstPass;
    /**
     * True before the first build and after each reset; run builds only while it is set.
     */
    private boolean needsBuild;
    /**
     * Set when an out-of-order sample forced a reset; the next build marks the graph as truncated.
     * It is never cleared.
     */
    private boolean truncated;
    /**
     * Volatile because stop() can be called from a thread other than the one running this task.
     */
    private volatile boolean stopped;
    /**
     * Cleared by detach(); run does nothing while it is null.
     */
    private CallStackCapture transaction;

    static {
        // Every message text used for logging, describe and toString is taken from this table,
        // filled once when the class loads.
        String[] values = new String[52];
        truncationMessage = decryptString(toXorChars(""));
        values[0] = decryptString(toXorChars(""));
        values[1] = decryptString(toXorChars(""));
        values[2] = decryptString(toXorChars(""));
        values[3] = decryptString(toXorChars(""));
        values[4] = decryptString(toXorChars(""));
        values[5] = decryptString(toXorChars(""));
        values[6] = decryptString(toXorChars(""));
        values[7] = decryptString(toXorChars(""));
        values[8] = decryptString(toXorChars(""));
        values[9] = decryptString(toXorChars(""));
        values[10] = decryptString(toXorChars(""));
        values[11] = decryptString(toXorChars(""));
        values[12] = decryptString(toXorChars(""));
        values[13] = decryptString(toXorChars(""));
        values[14] = decryptString(toXorChars(""));
        values[15] = decryptString(toXorChars(""));
        values[16] = decryptString(toXorChars(""));
        values[17] = decryptString(toXorChars(""));
        values[18] = decryptString(toXorChars(""));
        values[19] = decryptString(toXorChars(""));
        values[20] = decryptString(toXorChars(""));
        values[21] = decryptString(toXorChars(""));
        values[22] = decryptString(toXorChars(""));
        values[23] = decryptString(toXorChars(""));
        values[24] = decryptString(toXorChars(""));
        values[25] = decryptString(toXorChars(""));
        values[26] = decryptString(toXorChars(""));
        values[27] = decryptString(toXorChars(""));
        values[28] = decryptString(toXorChars(""));
        values[29] = decryptString(toXorChars(""));
        values[30] = decryptString(toXorChars(""));
        values[31] = decryptString(toXorChars(""));
        values[32] = decryptString(toXorChars(""));
        values[33] = decryptString(toXorChars(""));
        values[34] = decryptString(toXorChars(""));
        values[35] = decryptString(toXorChars(""));
        values[36] = decryptString(toXorChars(""));
        values[37] = decryptString(toXorChars(""));
        values[38] = decryptString(toXorChars(""));
        values[39] = decryptString(toXorChars(""));
        values[40] = decryptString(toXorChars(""));
        values[41] = decryptString(toXorChars(""));
        values[42] = decryptString(toXorChars(""));
        values[43] = decryptString(toXorChars(""));
        values[44] = decryptString(toXorChars(""));
        values[45] = decryptString(toXorChars(""));
        values[46] = decryptString(toXorChars(""));
        values[47] = decryptString(toXorChars(""));
        values[48] = decryptString(toXorChars(""));
        values[49] = decryptString(toXorChars(""));
        values[50] = decryptString(toXorChars(""));
        values[51] = decryptString(toXorChars(""));
        strings = values;
        logger = Logger.getLogger(decryptString(toXorChars("")));
    }

    public CallGraphBuilder(BlockingQueue<StackSample> sampleQueue, StackSample initialSample, CallStackRoot context, SnapshotData.CpuTimeCapture cpuTimeCapture, CallStackCapture transaction, CallStackListener tracer, WeakReference<TransactionContext3> ownerRef) {
        this.previousSample = null;
        this.firstPass = true;
        this.needsBuild = true;
        this.truncated = false;
        this.stopped = false;
        // Later debug logging checks this cached flag instead of asking the logger again.
        this.debugEnabled = logger.isDebugEnabled();
        if (this.debugEnabled) {
            logger.debug(String.format(strings[10], this, transaction));
        }
        this.sampleQueue = sampleQueue;
        this.initialSample = initialSample;
        this.context = context;
        this.transaction = transaction;
        this.cpuTimeCapture = cpuTimeCapture;
        this.tracer = tracer;
        this.ownerRef = ownerRef;
        // Registers the builder with the shared registry under the Describable contract that
        // describe() implements.
        ObjectRegistry.getInstance().register(this);
    }

    /**
     * Each call first rebuilds if needed, then drains the queue, and then decides whether the
     * graph must be sent early or finished. Any Throwable sends the partial graph with false and
     * empties the queue.
     */
    public void run() {
        if (logger.isTraceEnabled()) {
            logger.trace(String.format(strings[33], toString()));
        }
        CallStackCapture transaction;
        // A detached or stopped capture makes the whole run a no-op, and tracer.onStart is not
        // called in that case.
        if ((transaction = this.transaction) != null && !transaction.isStopped()) {
            try {
                if (shouldBuild()) {
                    // With nothing queued and the owner finished before any graph exists, sampling
                    // is cancelled and no graph is produced.
                    if (sampleQueue.isEmpty() && shouldAbort()) {
                        logger.warn(String.format(strings[34], this));
                        transaction.cancelSampling();
                        return;
                    }
                    // Nothing queued yet: the build waits for a later run, so the graph is never
                    // built from the initial sample alone.
                    if (CollectionUtils.size(sampleQueue) == 0) {
                        if (debugEnabled) {
                            logger.debug(String.format(strings[35], this));
                        }
                        return;
                    }
                    buildCallGraph(transaction);
                }
                // True means an out-of-order sample reset the tree. The checks below are then
                // skipped until the next run rebuilds.
                boolean processQueue = processQueue(transaction);
                if (processQueue) {
                    if (debugEnabled) {
                        logger.debug(String.format(strings[38], this));
                    }
                } else {
                    // A graph over the entry limit is sent with true, but building continues on
                    // the same tree. exceedsLimit currently always returns false.
                    if (isTooLarge() || exceedsLimit()) {
                        if (debugEnabled) {
                            logger.debug(String.format(strings[37], this));
                        }
                        transaction.sendGraph(callGraph, true);
                    }
                    // The graph is finished only when the queue is drained and the owner is
                    // stopped, collected or inactive, so no queued sample is lost.
                    if (sampleQueue.isEmpty() && shouldAbort()) {
                        if (debugEnabled) {
                            logger.debug(String.format(strings[36], this));
                        }
                        finishCallGraph(transaction);
                        transaction.cancelSampling();
                    }
                }
            } catch (Throwable e) {
                logger.warn(String.format(strings[39], this, sampleQueue.size()), e);
                tracer.onError(e);
                transaction.sendGraph(callGraph, false);
                sampleQueue.clear();
                return;
            } finally {
                // Runs after every pass that passed the capture check, including the early returns
                // and the error path.
                tracer.onStart();
            }
        }
    }

    /**
     * The checks run in order: an explicit stop first, then a collected owner, then an owner that
     * is no longer active; the last two are logged as warnings.
     */
    private boolean shouldAbort() {
        if (stopped) {
            return true;
        }
        final TransactionContext3 owner = ownerRef.get();
        if (owner == null) {
            logger.warn(String.format(strings[41], this));
            return true;
        }
        if (!owner.isActive2()) {
            logger.warn(String.format(strings[40], this, owner));
            return true;
        }
        return false;
    }

    /**
     * Creates a new graph from initialSample. The root comes from setupRoot, and the frames above
     * it become a chain of children through attachNewElements.
     */
    private void buildCallGraph(CallStackCapture transaction) {
        if (logger.isTraceEnabled()) {
            logger.trace(String.format(strings[6], toString()));
        }
        tracer.onDetailEvent(strings[5], initialSample);
        callGraph = new CallGraph();

        // NONE disables CPU time. Extended CPU time is enabled only for BLOCK_WAIT_CPU, so
        // ESTIMATE_BLOCK_WAIT enables CPU time without the extended form.
        callGraph.setCpuTimeEnabled(cpuTimeCapture != SnapshotData.CpuTimeCapture.NONE);
        callGraph.setExtendedCpuTimeEnabled(cpuTimeCapture == SnapshotData.CpuTimeCapture.BLOCK_WAIT_CPU);
        setupRoot(initialSample, transaction);
        // These values make attachNewElements start at the root (depth - 1 = 0) and at the first
        // frame above it.
        depth = 1;
        currentIndex = rootIndex + 1;
        attachNewElements(initialSample, transaction);
        tracer.onCallGraph(callGraph, cpuTimeCapture);

        previousSample = initialSample;
        needsBuild = false;
        // The flag set by an earlier out-of-order reset is carried into the rebuilt graph with its
        // message.
        if (truncated) {
            callGraph.setDataTruncated(true);
            callGraph.setDataTruncationMessage(truncationMessage);
        }
        if (debugEnabled) {
            logger.debug(String.format(strings[4], this));
        }
    }

    /**
     * With type ROOT the frame at position 0 becomes the root. Otherwise the first frame, scanning
     * up from position 0, that matches the context name and qualifier is used. If no frame
     * matches, an IllegalStateException is thrown, and run's catch sends the partial graph.
     */
    private void setupRoot(StackSample sample, CallStackCapture transaction) {
        boolean found = false;
        int rootCandidate = 0;

        tracer.onEvent(strings[27]);

        if (getRootNodeType() == RootNodeType.ROOT) {
            found = true;
        } else {
            int i = 0;

            while (i < sample.getElementList().size()) {
                StackTraceElement e = (StackTraceElement) sample.getElementList().getFromEnd(i);

                if (isRootFrame(e)) {
                    found = true;
                    rootCandidate = i;
                    break;
                }

                i++;
            }
        }

        if (found) {
            rootIndex = adjustRootIndex(rootCandidate);
            StackTraceElement root = (StackTraceElement) sample.getElementList().getFromEnd(rootIndex);
            // The resolved call is kept by the root element and is not released to the pool here.
            callGraph.setRoot(newCallElement(root, transaction.resolveCall(root)));
            // The root starts with the sample's cumulative block, wait and CPU counters;
            // setElementTimes later turns them into differences.
            callGraph.getRoot().setStartTimeInMilliSecs(sample.getTimestamp());
            callGraph.getRoot().setBlockTime(sample.getBlockedTime());
            callGraph.getRoot().setWaitTime(sample.getWaitedTime());
            callGraph.getRoot().setCpuTime(sample.getCpuTime());
            tracer.onFrame(root, rootIndex);
        } else {
            throw new IllegalStateException(context + strings[26] + sample.getElementList());
        }
    }

    /**
     * For INTERCEPTOR the root is the frame one position below the matched one; for example, a
     * match at position 2 gives rootIndex 1.
     */
    private int adjustRootIndex(int rootIndex) {
        if (getRootNodeType() == RootNodeType.INTERCEPTOR) {
            return rootIndex - 1;
        }
        return rootIndex;
    }

    private boolean processQueue(CallStackCapture transaction) {
        if (logger.isTraceEnabled()) {
            logger.trace(String.format(strings[29], toString()));
        }

        // With stopped set the loop still runs until the queue is empty, and the null from poll
        // ends it in either case.
        while (!sampleQueue.isEmpty() || !stopped) {
            StackSample sample = sampleQueue.poll();

            if (sample == null) {
                break;
            }

            // Samples arriving out of order invalidate the graph built so far
            if (!isChronological(sample)) {
                // The sample that broke the order is dropped: it has already been polled and is
                // not put back.
                truncated = true;
                reset();

                return true;
            }

            tracer.onDetailEvent(strings[28], sample);

            // The lock entry opened for the previous blocking sample ends at this sample's
            // timestamp.
            if ((previousSample.getLockName() != null) && (pendingElement != null)) {
                closeContentionInfo(pendingElement, sample.getTimestamp());
                pendingElement = null;
            }

            // Order matters: extendCallGraph sets currentIndex and depth, addNewElements closes
            // from there, and attachNewElements grows the graph from the same values.
            extendCallGraph(previousSample, sample, transaction);

            if (!firstPass) {
                addNewElements(previousSample, sample, transaction);
            }
            tracer.onCallGraph(callGraph, cpuTimeCapture);

            attachNewElements(sample, transaction);
            tracer.onCallGraph(callGraph, cpuTimeCapture);
            previousSample = sample;

            if (firstPass) {
                firstPass = false;
            }
        }

        return false;
    }

    /**
     * Protected, so a subclass can change when a build happens.
     */
    protected boolean shouldBuild() {
        return needsBuild;
    }

    private boolean isChronological(StackSample sample) {
        // Equal timestamps count as in order; only a strictly earlier timestamp fails.
        if ((previousSample != null) && (previousSample.getTimestamp() > sample.getTimestamp())) {
            if (debugEnabled) {
                logger.debug(strings[50]
                        + previousSample + strings[51] + previousSample.getElementList() + strings[49]
                        + sample + strings[51] + sample.getElementList());
            }

            return false;
        }

        return true;
    }

    /**
     * Returns every element of the current tree to the pool and clears the position state, so the
     * next run rebuilds from initialSample. The truncated flag is kept.
     */
    void reset() {
        if (debugEnabled) {
            logger.debug(String.format(strings[12], this));
        }

        if ((callGraph != null) && (callGraph.getRoot() != null)) {
            flattenTree();
        }

        callGraph = null;
        rootIndex = 0;
        currentIndex = 0;
        depth = 0;
        previousSample = null;
        firstPass = true;
        pendingElement = null;
        needsBuild = true;
        tracer.onEvent(strings[11]);
    }

    /**
     * Iterative depth-first walk, so a deep tree cannot overflow the Java stack. Each element's
     * children are read and pushed before the element is released to CallElementPool.
     */
    void flattenTree() {
        Stack<CallElement> callStack = new Stack<>();
        callStack.push(callGraph.getRoot());

        while (!(callStack.isEmpty())) {
            CallElement ce = (CallElement) callStack.pop();
            ce.flatten();
            CallElement[] children = ce.getChildren();
            int j = 0;

            while (j < children.length) {
                CallElement c = children[j];
                callStack.push(c);
                j++;
            }

            CallElementPool.release(ce);
        }
    }

    // Walks the frames shared by both samples and counts how deep the kept calls go
    private void extendCallGraph(StackSample previousSample, StackSample sample, CallStackCapture transaction) {
        tracer.onEvent(strings[2]);

        // Overwritten below. The loop starts just above the root because the root frame is assumed
        // to match in both samples.
        currentIndex = 0;
        depth = 1;

        ReversedArray previousElements = previousSample.getElementList();
        ReversedArray elements = sample.getElementList();

        currentIndex = rootIndex + 1;

        while ((currentIndex < previousElements.size()) && (currentIndex < elements.size())) {
            StackTraceElement previousElement = (StackTraceElement) previousElements.getFromEnd(currentIndex);
            StackTraceElement element = (StackTraceElement) elements.getFromEnd(currentIndex);

            // Frames match by class and method only, so a call that moved to another line of the
            // same method stays the same element.
            if (!(isSameFrame(previousElement, element))) {
                tracer.onValueEvent(strings[1], element);
                break;
            }

            ResolvedCall call = transaction.resolveCall(previousElement);

            // A shared frame raises depth only if it was turned into an element: either it is
            // recorded, or it carries a count. The same test is used when elements are attached,
            // so depth matches the real open path.
            if (transaction.shouldRecord(call, previousElement, previousElements, currentIndex)
                    || previousSample.hasCount(previousElement.getClassName(), previousElement.getMethodName())) {
                depth++;
            }

            ResolvedCallPool.release(call);

            // The count of a frame that is still on the stack moves to the new sample. For
            // example, a previous count of 3 is removed and added to the current sample.
            if (previousSample.hasCount(previousElement.getClassName(), previousElement.getMethodName())) {
                int previousCount = previousSample.removeCount(previousElement.getClassName(), previousElement.getMethodName());

                if (previousCount > 0) {
                    sample.addCount(previousElement.getClassName(), previousElement.getMethodName(), previousCount);
                }
            }

            currentIndex++;
        }

        tracer.onCounts(currentIndex, depth);
    }

    // Closes the elements of frames that are no longer on the stack
    private void addNewElements(StackSample previousSample, StackSample sample, CallStackCapture transaction) {
        tracer.onEvent(strings[32]);

        ReversedArray previousElements = previousSample.getElementList();
        tracer.onFlagEvent(strings[30], currentIndex < previousElements.size());

        if (currentIndex < previousElements.size()) {
            CallElement element = getElementAtDepth(depth);
            int i = currentIndex;

            while ((i < previousElements.size()) && (element != null)) {
                StackTraceElement previousElement = (StackTraceElement) previousElements.getFromEnd(i);
                ResolvedCall call = transaction.resolveCall(previousElement);

                if (transaction.shouldRecord(call, previousElement, previousElements, i)
                        || previousSample.hasCount(previousElement.getClassName(), previousElement.getMethodName())) {
                    tracer.onValueEvent(strings[31], element);
                    setElementTimes(sample, element);
                    element.flatten();

                    if (previousSample.hasCount(previousElement.getClassName(), previousElement.getMethodName())) {
                        int count = previousSample.removeCount(previousElement.getClassName(), previousElement.getMethodName());

                        if (count > 0) {
                            // A count left when the frame leaves the stack marks the element as a
                            // loop with that count.
                            element.setLoop(true);
                            element.setLoopCount(count);
                        }
                    }

                    closeContentionInfo(element, sample.getTimestamp());
                    element.setClosed();
                    element = element.getLastChild();
                } else {
                    tracer.onValueEvent(strings[18], previousElement);
                }

                ResolvedCallPool.release(call);

                i++;
            }
        }
    }

    // Adds the frames that are new in this sample below the deepest open element
    private void attachNewElements(StackSample sample, CallStackCapture transaction) {
        tracer.onEvent(strings[21]);

        ReversedArray elements = sample.getElementList();
        tracer.onFlagEvent(strings[19], currentIndex < elements.size());

        CallElement element = getElementAtDepth(depth - 1);

        if ((element != null) && (currentIndex < elements.size())) {
            for (int i = currentIndex; i < elements.size(); i++) {
                StackTraceElement traceElement = (StackTraceElement) elements.getFromEnd(i);
                ResolvedCall call = transaction.resolveCall(traceElement);

                if (transaction.shouldRecord(call, traceElement, elements, i)
                        || sample.hasCount(traceElement.getClassName(), traceElement.getMethodName())) {
                    // The resolved call now belongs to the new element; only calls for skipped
                    // frames are released back to the pool.
                    CallElement newElement = newCallElement(traceElement, call);
                    // A new element starts with the sample's timestamp and cumulative counters,
                    // which setElementTimes later subtracts.
                    newElement.setStartTimeInMilliSecs(sample.getTimestamp());
                    newElement.setBlockTime(sample.getBlockedTime());
                    newElement.setWaitTime(sample.getWaitedTime());
                    newElement.setCpuTime(sample.getCpuTime());
                    element.addChild(newElement);
                    tracer.onCallLink(element, newElement);
                    element = newElement;
                } else {
                    ResolvedCallPool.release(call);
                    tracer.onValueEvent(strings[18], traceElement);
                }
            }
        }

        // A missing parent means the open path is shorter than depth. With debug logging enabled,
        // both samples and the open path are dumped at warn level; in either case the lock, exit
        // call and end point handling below is skipped.
        if ((element == null) && (logger.isDebugEnabled())) {
            logger.warn(strings[16]);
            for (int i = 0; (sample != null) && (i < sample.getElementList().size()); i++) {
                StackTraceElement traceElement = (StackTraceElement) sample.getElementList().getFromEnd(i);
                if (traceElement != null) {
                    logger.warn(traceElement.toString());
                }
            }
            logger.warn(strings[22]);
            for (int i = 0; (previousSample != null) && (i < previousSample.getElementList().size()); i++) {
                StackTraceElement traceElement = (StackTraceElement) previousSample.getElementList().getFromEnd(i);

                if (traceElement != null) {
                    logger.warn(traceElement.toString());
                }
            }
            logger.warn(strings[15]);

            if (callGraph != null) {
                for (Object tr = callGraph.getRoot(); tr != null; tr = ((CallElement) tr).getLastChild()) {
                    logger.warn(tr.toString());
                }
            }

            logger.warn(strings[14] + depth
                    + strings[20] + currentIndex + strings[17]);

            return;
        }

        if (element == null) {
            return;
        }

        // The lock entry is attached to the deepest element and kept pending until the next
        // sample. Its class, method and line come from the frame at the highest position of the
        // list.
        if (sample.isBlocking()) {
            pendingElement = element;
            int last = sample.getElementList().size() - 1;

            if (last >= 0) {
                addContentionInfo(element, sample.getLockOwnerName(), sample.getLockName(), sample.getTimestamp(), ((StackTraceElement) sample.getElementList().getFromEnd(last)).getClassName(), ((StackTraceElement) sample.getElementList().getFromEnd(last)).getMethodName(), ((StackTraceElement) sample.getElementList().getFromEnd(last)).getLineNumber());
            }
        }

        if (sample.getExitCall() != null) {
            SnapshotExitCall sec = sample.getExitCall();
            SnapshotCallHelper.prepareExitCall(sec, true);
            sec.setAddedToCG(true);
            // The calling method is the owning element's class, method and line number joined into
            // one string.
            sec.setCallingMethod(element.getClassName() + "" + element.getMethodName() + "" + element.getLineNumber());
            element.addExitCall(sec);
            tracer.onExitCall(element, sample.getExitCall());

            // Nested async calls are attached to the same element as their parent exit call.
            if (sec.hasNestedAsyncCalls()) {
                for (int i = 0; i < sec.getNestedAsyncCalls().size(); i++) {
                    SnapshotExitCall s2 = (SnapshotExitCall) sec.getNestedAsyncCalls().get(i);
                    element.addExitCall(s2);
                    tracer.onExitCall(element, s2);
                }
            }
        }

        if (sample.hasValue()) {
            element.addServiceEndPointId(sample.getValue());
        }
    }

    private void addContentionInfo(CallElement element, String ownerName, String lockName, long timestamp, String className, String methodName, int lineNumber) {
        if (element == null) {
            return;
        }
        if (debugEnabled) {
            logger.debug(strings[25] + lockName + strings[23] + ownerName + strings[24] + timestamp);
        }

        ContentionInfo cInfo = new ContentionInfo();
        cInfo.setLockName(lockName);
        cInfo.setThreadOwner(ownerName);
        cInfo.setStartTime(timestamp);
        cInfo.setClassName(className);
        cInfo.setMethodName(methodName);
        cInfo.setLineNumber(lineNumber);
        element.addBlockingInfo(cInfo);
    }

    // Sets the end time of the still open lock entries, newest first
    private void closeContentionInfo(CallElement element, long timestamp) {
        if (element.hasContentionInfo()) {
            List<ContentionInfo> l = element.getLockList();

            if (l.size() > 0) {
                for (int i = 1; i <= l.size(); i++) {
                    ContentionInfo cInfo = (ContentionInfo) l.get(l.size() - i);

                    if (cInfo.getEndTime() >= 0L) {
                        break;
                    }

                    if (i > 1) {
                        logger.warn(strings[7] + cInfo.getLockName() + strings[8] + cInfo.getStartTime());
                    }

                    if (debugEnabled) {
                        logger.debug(String.format(strings[9], new Object[]{cInfo.getLockName(), cInfo.getThreadOwner(), Long.valueOf(timestamp - cInfo.getStartTime())}));
                    }

                    cInfo.setEndTime(timestamp);
                }
            }
        }
    }

    /**
     * Used only at the end: it passes the last sample as both previous and current, so every
     * recorded element on the open path is closed at that sample's time, and then the root is
     * closed too.
     */
    private void buildSingleSample(StackSample sample, CallStackCapture transaction) {
        tracer.onEvent(strings[0]);

        depth = 1;
        currentIndex = rootIndex + 1;
        addNewElements(sample, sample, transaction);

        CallElement element = callGraph.getRoot();
        setElementTimes(sample, element);
        element.flatten();
        element.setClosed();
    }

    /**
     * Time spent is the timestamp difference. Block, wait and CPU are the growth of the sample's
     * cumulative counters since the element started, each limited to the time spent. For example,
     * a start at 1000 and an end at 1250 give 250, and a block counter going from 300 to 400 gives
     * 100.
     */
    private void setElementTimes(StackSample sample, CallElement element) {
        int timeSpent = clampedDiff(sample.getTimestamp(), element.getStartTimeInMilliSecs(), Integer.MAX_VALUE);
        element.setTimeSpentInMilliSec(timeSpent);

        element.setBlockTime(clampedDiff(sample.getBlockedTime(), element.getBlockTime(), timeSpent));
        element.setWaitTime(clampedDiff(sample.getWaitedTime(), element.getWaitTime(), timeSpent));
        element.setCpuTime(clampedDiff(sample.getCpuTime(), element.getCpuTime(), timeSpent));
        closeContentionInfo(element, sample.getTimestamp());
    }

    /**
     * Replaces the element's block time with the sum of end minus start over its lock entries and
     * returns that sum.
     */
    private long sumBlockTime(CallElement element) {
        long blockTime = 0L;
        ArrayList<ContentionInfo> blockInfoList = element.getLockList();

        for (int i = 0; (blockInfoList != null) && (i < blockInfoList.size()); i++) {
            ContentionInfo cInfo = (ContentionInfo) blockInfoList.get(i);
            blockTime += cInfo.getEndTime() - cInfo.getStartTime();
        }

        element.setBlockTime(blockTime);

        return blockTime;
    }

    /**
     * Self wait is the element's time minus only its last child's time, minus its CPU and block
     * time, and never below 0. It is 0 for frames CallStackFilter does not allow. For example, 100
     * - 30 - 20 - 10 gives 40.
     */
    private long computeSelfWait(CallElement element) {
        long timeSpent;

        if (CallStackFilter.isAllowed(element.getClassName(), element.getMethodName())) {
            if (element.getLastChild() == null)
                timeSpent = element.getTimeSpentInMilliSec();
            else {
                timeSpent = element.getTimeSpentInMilliSec() - element.getLastChild().getTimeSpentInMilliSec();
            }
            timeSpent -= element.getCpuTime();
            timeSpent -= element.getBlockTime();

            if (timeSpent > 0L) {
                return timeSpent;
            }
        }

        return 0L;
    }

    // Difference of the two values, or 0 when it is negative or above max
    private int clampedDiff(long value, long test, int max) {
        // For example, value 5 and test 9 give -4, which returns 0.
        long diff = value - test;
        return ((diff > max) || (diff < 0L)) ? 0 : (int) diff;
    }

    private RootNodeType getRootNodeType() {
        return context.getType();
    }

    /**
     * The root counts toward the total, because every element, the root included, comes from
     * newCallElement.
     */
    private boolean isTooLarge() {
        return callGraph.getTotalElementCount() > SnapshotService2.maxSnapshotEntries;
    }

    private boolean exceedsLimit() {
        return false;
    }

    private CallElement newCallElement(StackTraceElement traceElement, ResolvedCall serviceEndPointId) {
        // Every element made here raises the graph's total count, which isTooLarge compares with
        // the snapshot entry limit.
        callGraph.setTotalElementCount(callGraph.getTotalElementCount() + 1);
        CallElement element = CallElementPool.acquire();
        element.setResolvedCall(serviceEndPointId);
        element.setClassName(traceElement.getClassName());
        element.setMethodName(traceElement.getMethodName());
        element.setLineNumber(traceElement.getLineNumber());
        return element;
    }

    // Follows the last child from the root down the given number of levels
    private CallElement getElementAtDepth(int depth) {
        CallElement root = callGraph.getRoot();
        int i = 0;

        while (i < depth) {
            root = root.getLastChild();

            if (root == null) {
                break;
            }
            i++;
        }

        return root;
    }

    /**
     * Closes the open path at the last sample's time. In ESTIMATE_BLOCK_WAIT mode it then fills
     * the estimated times, and it hands the finished graph to the capture.
     */
    private void finishCallGraph(CallStackCapture transaction) {
        if (debugEnabled) {
            logger.debug(String.format(strings[3], this, transaction));
        }

        tracer.onCallGraph(callGraph, cpuTimeCapture);

        buildSingleSample(previousSample, transaction);
        tracer.onCallGraph(callGraph, cpuTimeCapture);
        computeEstimatedBlockWait();

        if (debugEnabled) {
            debugDump(callGraph);
        }

        tracer.onEnd();

        transaction.finalizeGraph(callGraph);
    }

    private void computeEstimatedBlockWait() {
        if (cpuTimeCapture == SnapshotData.CpuTimeCapture.ESTIMATE_BLOCK_WAIT) {
            CallElement root = callGraph.getRoot();
            propagateWaitTimes(root);
        }
    }

    /**
     * Post-order, so children are complete before their parent. The parent's block time is the
     * children's block plus its own lock entries, and its wait is the children's wait plus its own
     * self wait. sumBlockTime runs first because computeSelfWait subtracts that own block time.
     */
    protected void propagateWaitTimes(CallElement element) {
        long totalChildWait = 0L;
        long totalChildBlock = 0L;

        for (CallElement child : element.getChildren()) {
            propagateWaitTimes(child);
            totalChildWait += child.getWaitTime();
            totalChildBlock += child.getBlockTime();
        }

        totalChildBlock += sumBlockTime(element);
        long waitTime = computeSelfWait(element);
        element.setWaitTime(totalChildWait + waitTime);
        element.setBlockTime(totalChildBlock);
    }

    private void debugDump(CallGraph callGraph) {
        dumpElement(callGraph.getRoot(), 0);
    }

    private void dumpElement(CallElement root, int indent) {
        // Each line starts with tabs and the numeric depth. Closed elements show their time spent,
        // and open ones show a marker instead.
        logger.debug(indent(indent) + indent + root.getClassName() + root.getMethodName() + (root.isClosed() ? root.getTimeSpentInMilliSec() + strings[44] : strings[45]));
        if (root.getExitCalls() != null) {
            for (int j = 0; j < root.getExitCalls().length; j++) {
                logger.debug(indent(indent) + indent + strings[43] + root.getExitCalls()[j].toString());
            }
        } else {
            logger.debug(strings[42]);
        }

        for (CallElement child : (List<CallElement>) (List) root.getChildrenListForDebug()) {
            dumpElement(child, indent + 1);
        }
    }

    private String indent(int indent) {
        String indentStr = "";
        int i = 0;

        while (i < indent) {
            indentStr = indentStr + "\t";
            i++;
        }
        return indentStr;
    }

    /**
     * Only raises the flag; the run that follows finishes the graph once the queue is empty and
     * shouldAbort holds.
     */
    void stop() {
        if (debugEnabled) {
            logger.debug(String.format(strings[13], this));
        }

        stopped = true;
    }

    /**
     * Line numbers are ignored on purpose, so samples taken at different lines of one method
     * match.
     */
    boolean isSameFrame(StackTraceElement firstElement, StackTraceElement secondElement) {
        return (firstElement.getClassName().equals(secondElement.getClassName())) && (firstElement.getMethodName().equals(secondElement.getMethodName()));
    }

    /**
     * Matches the context's name against the class and its qualifier against the method name.
     */
    boolean isRootFrame(StackTraceElement traceElement) {
        return (traceElement.getClassName().equals(context.getName())) && (traceElement.getMethodName().equals(context.getQualifier()));
    }

    /**
     * After this, run returns at once and describe reports the detached form.
     */
    void detach() {
        transaction = null;
    }

    public boolean isEnabled() {
        return true;
    }

    public String describe() {
        return transaction != null ? String.format(strings[46], new Object[]{transaction.toString()}) : strings[47];
    }

    @Override
    public String toString() {
        // Appends Object's identity string so log lines from different builders can be told apart.
        StringBuilder builder = new StringBuilder(strings[48]);
        builder.append(super.toString());
        return builder.toString();
    }

    // First step of decoding an entry of the string table
    private static final char[] toXorChars(String key) {
        char[] chars = key.toCharArray();

        if (chars.length < 2) {
            chars[0] = (char) (chars[0] ^ 0x6C);
        }

        return chars;
    }

    // Second step of decoding: XOR with a repeating five-value key
    private static final String decryptString(char[] cs) {
        for (int i = 0, len = cs.length; i < len; i++) {
            switch (i % 5) {
                case 0:
                    cs[i] = (char) (cs[i] ^ 0x5F);
                    break;
                case 1:
                    cs[i] = (char) (cs[i] ^ 0x4);
                    break;
                case 2:
                    cs[i] = (char) (cs[i] ^ 0x33);
                    break;
                case 3:
                    cs[i] = (char) (cs[i] ^ 0x9);
                    break;
                default:
                    cs[i] = (char) (cs[i] ^ 0x6C);
            }

        }
        return new String(cs).intern();
    }
}
