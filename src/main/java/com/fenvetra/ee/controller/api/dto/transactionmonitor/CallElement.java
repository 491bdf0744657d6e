package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import java.util.ArrayList;
import java.util.List;

import com.fenvetra.ee.controller.api.constants.CallType;

import org.apache.log4j.Logger;

/**
 * One call of a call graph: the method, its timings, its children and the exit calls made from it.
 */
public class CallElement {

    private static final Logger LOG = Logger.getLogger(CallElement.class);


    private long blockTime;

    private CallElement[] children;

    private String className;

    private long cpuTime;

    private SnapshotExitCall[] exitCalls;

    private int lineNumber;

    private ArrayList<ContentionInfo> lockList;

    private String methodName;

    private long startTimeInMilliSecs;

    private int timeSpentInMilliSec;

    private long waitTime;

    private boolean closed;

    private boolean loop;

    private int loopCount;

    private String[] names;

    private ResolvedCall resolvedCall;

    private long[] serviceEndPointIds;

    private int numOfChildren;

    private CallType type;

    private final transient List<CallElement> childList = new ArrayList<CallElement>();

    private final transient List<SnapshotExitCall> exitCallList = new ArrayList<SnapshotExitCall>();

    private final transient List<Long> serviceEndPointIdList = new ArrayList<Long>();

    public long getBlockTime() {
        return blockTime;
    }

    public void setBlockTime(long blockTime) {
        this.blockTime = blockTime;
    }

    public CallElement[] getChildren() {
        return children;
    }

    public void setChildren(CallElement[] children) {
        this.children = children;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public long getCpuTime() {
        return cpuTime;
    }

    public void setCpuTime(long cpuTime) {
        this.cpuTime = cpuTime;
    }

    public SnapshotExitCall[] getExitCalls() {
        return exitCalls;
    }

    public int getLineNumber() {
        return lineNumber;
    }

    public void setLineNumber(int lineNumber) {
        this.lineNumber = lineNumber;
    }

    public ArrayList<ContentionInfo> getLockList() {
        return lockList;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public long getStartTimeInMilliSecs() {
        return startTimeInMilliSecs;
    }

    public void setStartTimeInMilliSecs(long startTimeInMilliSecs) {
        this.startTimeInMilliSecs = startTimeInMilliSecs;
    }

    public int getTimeSpentInMilliSec() {
        return timeSpentInMilliSec;
    }

    public void setTimeSpentInMilliSec(int timeSpentInMilliSec) {
        this.timeSpentInMilliSec = timeSpentInMilliSec;
    }

    public long getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(long waitTime) {
        this.waitTime = waitTime;
    }

    public boolean isClosed() {
        return closed;
    }

    /**
     * Marks the call as returned: no more children are added to it.
     */
    public void setClosed() {
        this.closed = true;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    public void setNames(String[] names) {
        this.names = names;
    }

    public void setNumOfChildren(int numOfChildren) {
        this.numOfChildren = numOfChildren;
    }

    public void setType(CallType type) {
        this.type = type;
    }

    public void setResolvedCall(ResolvedCall resolvedCall) {
        this.resolvedCall = resolvedCall;
    }

    public long[] getServiceEndPointIds() {
        return serviceEndPointIds;
    }

    public void addChild(CallElement child) {
        childList.add(child);
    }

    /**
     * @return the child added last, or null when the call has none yet
     */
    public CallElement getLastChild() {
        return childList.isEmpty() ? null : childList.get(childList.size() - 1);
    }

    public List<CallElement> getChildrenListForDebug() {
        return childList;
    }

    public void addExitCall(SnapshotExitCall exitCall) {
        exitCall.setCallElement(this);
        exitCallList.add(exitCall);
    }

    /**
     * Drops an exit call that turned out not to be reportable, from the collected calls and
     * from the flattened array.
     */
    public void removeExitCall(SnapshotExitCall exitCall, Object context) {
        if (exitCallList.remove(exitCall) && exitCalls != null) {
            exitCalls = exitCallList.toArray(new SnapshotExitCall[exitCallList.size()]);
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug("Removed exit call " + exitCall + " from " + className + "." + methodName + " (" + context + ")");
        }
    }

    public void addServiceEndPointId(long id) {
        serviceEndPointIdList.add(id);
    }

    public void addBlockingInfo(ContentionInfo info) {
        if (lockList == null) {
            lockList = new ArrayList<ContentionInfo>();
        }
        lockList.add(info);
    }

    public boolean hasContentionInfo() {
        return lockList != null && !lockList.isEmpty();
    }

    /**
     * Turns the children, exit calls and service endpoint ids collected while the graph was built
     * into the arrays that are sent.
     */
    public void flatten() {
        children = childList.toArray(new CallElement[childList.size()]);
        exitCalls = exitCallList.toArray(new SnapshotExitCall[exitCallList.size()]);
        serviceEndPointIds = new long[serviceEndPointIdList.size()];
        for (int i = 0; i < serviceEndPointIds.length; i++) {
            serviceEndPointIds[i] = serviceEndPointIdList.get(i);
        }
    }

    /**
     * Clears the call so that it can be handed out again as a new element.
     */
    void reset() {
        blockTime = 0;
        children = null;
        className = null;
        cpuTime = 0;
        exitCalls = null;
        lineNumber = 0;
        lockList = null;
        methodName = null;
        startTimeInMilliSecs = 0;
        timeSpentInMilliSec = 0;
        waitTime = 0;
        closed = false;
        loop = false;
        loopCount = 0;
        names = null;
        resolvedCall = null;
        serviceEndPointIds = null;
        numOfChildren = 0;
        type = null;
        childList.clear();
        exitCallList.clear();
        serviceEndPointIdList.clear();
    }
}
