package com.fenvetra.ee.agent.appagent.services.snapshot.hspot;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;

import java.util.Set;
import java.util.TreeSet;

/**
 * The binding that times the hotspot methods of one class (see {@link HotspotMethodStore}): the
 * {@link BoundHotspotInterceptor} on the named methods, with the listener told of each method it
 * instruments. Two match points of the same class, methods and kind are equal, so that a flush
 * that registers the same methods again changes nothing.
 */
class HotspotMatchPoint extends InterceptorBinding
{
    private final String className;
    private final Set<String> methods;
    private final boolean exit;

    HotspotMatchPoint(String className, Set<String> methods, boolean exit, HotspotListener2 listener)
    {
        this(className, new TreeSet<String>(methods), exit, listener);
    }

    private HotspotMatchPoint(String className, TreeSet<String> methods, boolean exit, HotspotListener2 listener)
    {
        super(new MethodMatcher(className, methods.toArray(new String[methods.size()])), BoundHotspotInterceptor.class);
        this.className = className;
        this.methods = methods;
        this.exit = exit;
        setConfigurable(listener);
    }

    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof HotspotMatchPoint))
        {
            return false;
        }
        HotspotMatchPoint other = (HotspotMatchPoint) o;
        return exit == other.exit && className.equals(other.className) && methods.equals(other.methods);
    }

    public int hashCode()
    {
        return (className.hashCode() * 31 + methods.hashCode()) * 31 + (exit ? 1 : 0);
    }
}
