package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc.dynamic;

/**
 * Tells, for the nested statement calls of one thread, the call on the driver's own (physical)
 * statement from the calls on the wrappers (pool proxies) that delegate to it: the physical call is
 * the deepest one of the nesting.
 */
public class JdbcWrapperTracker
{
	public enum Type { WRAPPER, PHYSICAL }

	/** Per thread: the current nesting depth and the deepest depth reached since the outermost call began. */
	private final ThreadLocal<int[]> depths = new ThreadLocal<int[]>() {
		@Override
		protected int[] initialValue() {
			return new int[2];
		}
	};

	/** @return the depth of the call that begins */
	public Integer begin()
	{
		int[] d = depths.get();
		int level = ++d[0];
		if (level > d[1]) {
			d[1] = level;
		}
		return Integer.valueOf(level);
	}

	/** Ends the call of this depth (as begin returned it) and tells whether it was the physical one. */
	public Type typeOf(Integer level)
	{
		int[] d = depths.get();
		Type type = level.intValue() == d[1] ? Type.PHYSICAL : Type.WRAPPER;
		if (--d[0] <= 0) {
			d[0] = 0;
			d[1] = 0;
		}
		return type;
	}
}
