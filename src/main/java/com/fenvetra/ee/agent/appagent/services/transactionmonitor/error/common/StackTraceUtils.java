/*
 * Flattens throwable cause chains into frame arrays, hashes frames for grouping errors, and
 * formats throwables for display. collectStackTrace walks from the given throwable down its
 * causes, with the root cause's frame count capped by depthLimit in optimized mode. hashChain
 * hashes an ErrorDetails chain, where each cause adds only the frames that are not shared, from
 * the bottom up, with the stack of the detail that wraps it. Formatting is done by CollectionUtils
 * and ThrowableFormatter.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.ErrorDetails;
import com.fenvetra.protocol.agent.util.FrameCollectionContext;
import com.fenvetra.protocol.agent.util.ThreadUtil;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.ADStackTraceElement;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.ADThrowable;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.logger.ThrowableFormatter;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.reflect.ClassLoaderLookup;
import org.apache.log4j.Logger;

import java.util.ArrayList;

public class StackTraceUtils extends ThrowableFormatter {

	private static final Logger logger = Logger.getLogger(decode(toChars("")));
	public static final int unlimitedDepth = Integer.MAX_VALUE;
	public static final int defaultDepth = 5;

	/**
	 * Caps the root-cause frames in optimized mode, and setDepthLimit keeps it at defaultDepth or
	 * above. It is a plain static field shared by all callers.
	 */
	private static int depthLimit = defaultDepth;

	/**
	 * Optimized mode is always used, so with depth 5 and two wrapping throwables the result has at
	 * most 7 frames. Null frames are dropped, and a null throwable gives an empty array.
	 */
	public static StackTraceElement[] collectStackTrace(Throwable throwable) {
		ArrayList frames = new ArrayList();
		collectFrames(throwable, frames, StackTraceHelper.Mode.OPTIMIZED_FRAMES_MODE);
		StackTraceElement[] elements = new StackTraceElement[frames.size()];
		CollectionUtils.toArray(frames, elements);
		return elements;
	}

	public static int hashStackTrace(StackTraceElement[] stackTrace, Throwable t) {
		// The class name hash is added after the frame hash times 31, so identical frames from
		// different exception classes hash differently.
		return 31 * java.util.Arrays.hashCode(stackTrace) + ClassLoaderLookup.getClassName(t.getClass()).hashCode();
	}

	// The root cause contributes up to the depth limit of frames, each wrapping throwable only its top frame.
	private static void collectFrames(Throwable t, ArrayList<StackTraceElement> frames,
			StackTraceHelper.Mode mode) {
		int controlFlag = AgentState.controlFlag;

		if (t == null || frames == null) {
			return;
		}
		// Non-optimized mode takes every frame the root cause has.
		int limit = mode == StackTraceHelper.Mode.OPTIMIZED_FRAMES_MODE ? depthLimit
				: Integer.MAX_VALUE;
		Throwable curT = t;
		FrameCollectionContext fcc = new FrameCollectionContext(logger);
		while (curT != null) {
			Throwable nextT = curT.getCause();
			if (nextT == null) {
				StackTraceElement[] elements = ThreadUtil.getStackTrace(curT, limit, fcc);
				// count is the smaller of the limit and the number of frames available.
				int count = elements != null && limit < elements.length ? limit
						: elements.length;
				if ((elements != null) && (elements.length > 0)) {
					int i = 0;
					do {
						if (i >= count) {
							break;
						}

						if (elements[i] != null) {
							frames.add(elements[i]);
						}
						i++;
					}

					while (controlFlag == 0);

				}
			}

			// Throwables that have a cause add just their top frame here.
			if (nextT != null || controlFlag != 0) {
				StackTraceElement[] elements = ThreadUtil.getStackTrace(curT, 1, fcc);
				if ((elements != null) && (elements.length > 0)
						&& (elements[0] != null)) {
					frames.add(elements[0]);
				}
			}

			curT = nextT;
			if (controlFlag != 0)
				break;
		}
		return;
	}

	/**
	 * Calculates a hash value of given chain of error details
	 */
	public static int hashChain(ErrorDetails details) {
		int controlFlag = AgentState.controlFlag;
		// Non-null frames of the first detail are folded in with the usual 31 multiplier, starting
		// from 1. Unlike Arrays.hashCode, null frames leave the hash unchanged.
		int hash = 1;
		if (null == details) {
			// A null chain gives 0, while a detail with no frames and no cause gives 1.
			return 0;
		}

		ErrorDetails curDetails = details;
		StackTraceElement[] curFrames = curDetails.getStackTrace();

		if (null != curFrames) {
			int i = 0;
			do {
				if (i >= curFrames.length) {
					break;
				}

				if (curFrames[i] != null) {
					hash = 31 * hash + curFrames[i].hashCode();
				}
				i++;
			} while (controlFlag == 0);

		}

		// Each cause adds a hash of only its own frames, so stack tails it shares with its wrapper
		// do not weigh on the result.
		while (null != curDetails) {
			ErrorDetails nextDetails = curDetails.getCause();
			StackTraceElement[] nextFrames = null;
			if (null != nextDetails) {
				nextFrames = nextDetails.getStackTrace();
				hash = 31 * hash
						+ hashCommonFrames(nextFrames, curFrames);
			}

			curDetails = nextDetails;
			curFrames = nextFrames;
			if (controlFlag != 0) {
				break;
			}
		}

		return hash;
	}

	/**
	 * Compares the two arrays from their last frames backwards and hashes the frames of the first
	 * array that come before the point where matching stopped.
	 */
	static int hashCommonFrames(StackTraceElement[] frames,
			StackTraceElement[] containingFrames) {

		int controlFlag = AgentState.controlFlag;
		int hash = 1;
		// If either array is null or empty, the result is 1 and no frames are hashed.
		if ((null == frames) || (frames.length <= 0)
				|| (null == containingFrames) || (containingFrames.length <= 0))
			return hash;
		int srcIdx = 0;
		int dstIdx = 0;
		srcIdx = containingFrames.length - 1;
		dstIdx = frames.length - 1;
		while ((srcIdx >= 0) && (dstIdx >= 0)) {
			// Two nulls count as a match, while a null facing a frame stops the walk.
			if (containingFrames[srcIdx] != null) {
				if (!containingFrames[srcIdx].equals(frames[dstIdx]) && controlFlag == 0) {
					break;
				}
			} else if ((frames[dstIdx] != null) && controlFlag == 0) {
				break;
			}
			srcIdx--;
			dstIdx--;
			if (controlFlag != 0) {
				break;
			}
		}
		int i = 0;
		// Only indexes below dstIdx are hashed, so the first unmatched frame is also left out. For
		// example, frames [a,b,c,x,y] against [p,q,x,y] match y and x, stop at c with dstIdx 2,
		// and hash only a and b. If every frame matches, dstIdx is -1 and the result is 1.
		for (/**/; i < dstIdx; i++) {
			if (frames[i] != null) {
				hash = 31 * hash + frames[i].hashCode();
			}

			if (controlFlag != 0) {
				break;
			}
		}

		return hash;
	}

	public static String formatStackTrace(StackTraceElement[] stackTrace) {
		return CollectionUtils.toDisplayString(stackTrace);
	}

	public static int getDepthLimit() {
		return depthLimit;
	}

	public static void setDepthLimit(int newValue) {
		// Values below 5, including negatives, are raised to defaultDepth.
		if (newValue < defaultDepth) {
			newValue = defaultDepth;
		}
		depthLimit = newValue;
	}

	/**
	 * Formats the given throwables.
	 * 
	 * @param ts
	 *            <code>ADThrowable</code> array.
	 * @return a multi-line <code>String</code> containing a formatted
	 *         throwable.
	 */
	public static String formatThrowables(ADThrowable[] ts) {
		// The first throwable is printed with all its elements, and the array is passed on from
		// index 1 with printCausedBy set. An empty array gives the fixed no-throwables text.
		if (ts.length > 0) {
			StringBuilder sb = new StringBuilder();
			appendThrowable(sb, ts[0], ts[0].getAdStackTraceElements(), ts[0]
					.getAdStackTraceElements().length, true, ts, 1);
			return sb.toString();
		} else {
			return noThrowablesText;
		}
	}

	public static void appendThrowable(StringBuilder builder, ADThrowable t,
			ADStackTraceElement[] throwableSte, int throwableSteCount,
			boolean printCausedBy, ADThrowable[] ts, int idx) {
		// The second argument is null and a newline separates lines.
		ThrowableFormatter.appendFormatted(builder, null, t, throwableSte, throwableSteCount,
				printCausedBy, ts, idx, '\n');
	}

	private static char[] toChars(String s) {
		char chars[] = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x54;
		}
		return chars;
	}

	private static String decode(char chars[]) {
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 6;
				break;
			case 1:
				key = 12;
				break;
			case 2:
				key = 125;
				break;
			case 3:
				key = 88;
				break;
			default:
				key = 84;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return (new String(chars)).intern();
	}

	private static final String noThrowablesText = decode(toChars(""));
}
