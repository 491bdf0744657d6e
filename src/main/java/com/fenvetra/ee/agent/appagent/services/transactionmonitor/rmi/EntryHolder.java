/*
 * Pairs a registrar owner and a label with a growable list of interceptor bindings. Callers reach
 * the label and the list through static accessors. The list returned is the holder's own instance,
 * so additions made through it change the holder.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.rmi;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;

import java.util.ArrayList;
import java.util.List;

class EntryHolder
{

	final RmiInterceptorRegistrar2 owner;
	private final String label;
	private final List<InterceptorBinding> entries;

	private EntryHolder(final RmiInterceptorRegistrar2 owner, final String label)
	{
		this.owner = owner;
		this.label = label;
		entries = new ArrayList<InterceptorBinding>();
	}

	static List getEntries(final EntryHolder entryholder)
	{
		return entryholder.entries;
	}

	static String getLabel(final EntryHolder entryholder)
	{
		return entryholder.label;
	}

	/**
	 * The tag argument only gives this constructor a distinct package-visible signature; it
	 * delegates to the private one.
	 */
	EntryHolder(final RmiInterceptorRegistrar2 RmiInterceptorRegistrar2, final String s, final ConstructorTag constructortag)
	{
		this(RmiInterceptorRegistrar2, s);
	}
}
