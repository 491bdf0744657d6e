/*
 * Releases a waiting thread on a metric timeslice notification. update prints the timeslice name
 * after a fixed prefix and then counts down the shared latch.
 */
package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.MetricTimeslice;

import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.CountDownLatch;

class LatchObserver
	implements  Observer
{
	final CountDownLatch  latch;
	final StartupWaitThread  owner;


	LatchObserver (
		StartupWaitThread  owner,
		CountDownLatch  latch
	) {
		this.owner = owner;
		this.latch = latch;
	}


	/**
	 * The latch is counted down after the try, so a null or non-timeslice argument still releases
	 * the waiter. In that case the failure is only printed as a stack trace.
	 */
	public void update (
		Observable  observable,
		Object  constant
	) {
		try {
			MetricTimeslice  timeslice;

			timeslice = ( MetricTimeslice )constant;

			System.out.println( prefix + timeslice.getName() );
		}
		catch ( Exception e ) {
			e.printStackTrace();
		}

		latch.countDown();
	}

  private static final String prefix;

  static {
    // Decodes prefix once at class load, XORing each char with 82, 11, 124, 112 or 55 by its index
    // mod 5.
    char[] stringArray = "".toCharArray();

    int bufferLength = stringArray.length;

    char[] buffer = stringArray;

    int i = 0;

    while ( bufferLength > i ) {
      char[] buffer1 = buffer;

      int bufferIndex = i;

      char character = buffer1[ bufferIndex ];

      int secretNumber;
      switch ( i % 5 ) {
        case 0:
          secretNumber = 82;
          break;
        case 1:
          secretNumber = 11;
          break;
        case 2:
          secretNumber = 124;
          break;
        case 3:
          secretNumber = 112;
          break;
        default:
          secretNumber = 55;
      }

      int obscuredCharacter = character ^ secretNumber;

      char decodedCharacter = (char) obscuredCharacter;

      buffer1[ bufferIndex ] = decodedCharacter;

      ++i;
    }

    prefix = new String( buffer ).intern();
  }

}
