package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchType;

/**
 * A configured POJO exit point: the class (matched by {@link #getMatchType()}) and method that
 * make the exit call, the name of the exit call, and how its detail is read from an argument
 * (the argument's index and an optional method chain called on it). The entry flag marks an
 * asynchronous exit point, which is bound to {@link CustomAsyncExitCall} instead of
 * {@link ParameterExitCall}.
 */
public class ExitCallCache
{
    private final String name;
    private final POJOMatchType matchType;
    private final String className;
    private final String methodName;
    private final String parameterIndex;
    private final String methodChain;
    private final boolean entryFlag;

    public ExitCallCache(String name, POJOMatchType matchType, String className, String methodName,
                         String parameterIndex, String methodChain, boolean entryFlag)
    {
        this.name = name;
        this.matchType = matchType;
        this.className = className;
        this.methodName = methodName;
        this.parameterIndex = parameterIndex;
        this.methodChain = methodChain;
        this.entryFlag = entryFlag;
    }

    public String getName()
    {
        return name;
    }

    public POJOMatchType getMatchType()
    {
        return matchType;
    }

    public String getClassName()
    {
        return className;
    }

    public String getMethodName()
    {
        return methodName;
    }

    public String getParameterIndex()
    {
        return parameterIndex;
    }

    public String getMethodChain()
    {
        return methodChain;
    }

    public boolean getEntryFlag()
    {
        return entryFlag;
    }

}
