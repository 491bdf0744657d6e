/*
 * Forces an immediate metrics report at startup on its own thread and waits for the resulting
 * timeslice. run first attaches a LatchObserver to the metric observable. It then forces a report
 * from one started service, flushes the metric engine and waits up to 75 seconds for the latch,
 * printing status lines from the messages table. Every failure inside run is printed, not thrown.
 */
package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.agent.appagent.kernel.spi.LifeCycleManager;
import com.fenvetra.ee.agent.commonservices.CommonService;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

class StartupWaitThread
	extends  Thread
{
	private final LifeCycleManager  context;

	/**
	 * Holds six decoded lines. Entry 0 is printed at the end of run, 1 before waiting, 2 on
	 * timeout, 3 and 4 on report and flush failures, and 5 is the map key of the service to
	 * report.
	 */
	private static final String[]  messages;

	public StartupWaitThread (
		LifeCycleManager  context
	) {
		this.context = context;
	}


	@Override
	public void run () {
		// Any Throwable, including an interrupt during await, ends run with a stack trace to
		// standard error and skips the remaining messages.
		try {
      CountDownLatch latch;

      // The observer is attached before flushing so a timeslice published during the flush is not
      // missed.
      latch = registerObserver();

      flushServices();

      System.out.println( messages[ 1 ] );

      // await stops after 75 seconds without throwing. Its return value is ignored and the count
      // is checked instead.
      latch.await( 75, TimeUnit.SECONDS );

      // A count still at 1 means no timeslice arrived in time. The closing message at index 0 is
      // printed either way.
      if ( latch.getCount() == 1 ) System.out.println( messages[ 2 ] );

      System.out.println( messages[ 0 ] );
    }
    catch ( Throwable t ) {
      t.printStackTrace( System.err );
    }

	}

  private CountDownLatch registerObserver () {
    CountDownLatch  latch;

    // With a count of one, the first notification releases the waiter. getConfigManager is cast to
    // MetricsService to reach the observable, so another implementation fails with
    // ClassCastException, which run catches.
    latch = new CountDownLatch( 1 );

    ( ( MetricsService )context.getConfigManager() ).getMetricEngine().getMetricObservable().addObserver( new LatchObserver( this, latch ) );

    return  latch;
  }


  /**
   * The report and the flush are independent attempts. A failed report, whether from a missing map
   * entry, a wrong type or the report itself, is printed and does not stop the flush.
   */
  private void flushServices () {
    Map serviceMap;

    serviceMap = context.getStartedServices();

    try {
      ( ( CommonService )serviceMap.get( messages[ 5 ] ) ).forceReport();
    }
    catch ( Exception e ) {
      System.out.println( messages[ 3 ] );
      e.printStackTrace( System.err );
    }

    try {
      // Catching Throwable means even errors from the flush are printed and do not end the thread.
      context.getConfigManager().getMetricEngine().flush();
    }
    catch ( Throwable t ) {
      System.out.println( messages[ 4 ] );
      t.printStackTrace( System.err );
    }
  }


  static {
    // The six entries are decoded one after another with the same key sequence 83, 8, 91, 48, 76,
    // chosen by index mod 5. Each block takes a fresh char array, so decoding one entry does not
    // disturb another.
    String[] sa;
    sa = new String[ 6 ];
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
          secretNumber = 83;
          break;
        case 1:
          secretNumber = 8;
          break;
        case 2:
          secretNumber = 91;
          break;
        case 3:
          secretNumber = 48;
          break;
        default:
          secretNumber = 76;
      }
      int obscuredCharacter = character ^ secretNumber;
      char decodedCharacter = (char) obscuredCharacter;
      buffer1[ bufferIndex ] = decodedCharacter;
      ++i;
    }

    String msg1 = new String( buffer ).intern();
    sa[ 0 ] = msg1;
    stringArray = "".toCharArray();
    bufferLength = stringArray.length;
    buffer = stringArray;

    i = 0;
    while ( bufferLength > i ) {
      char[] buffer1 = buffer;
      int bufferIndex = i;
      char character = buffer1[ bufferIndex ];
      int secretNumber;
      switch ( i % 5 ) {
        case 0:
          secretNumber = 83;
          break;
        case 1:
          secretNumber = 8;
          break;
        case 2:
          secretNumber = 91;
          break;
        case 3:
          secretNumber = 48;
          break;
        default:
          secretNumber = 76;
      }
      int obscuredCharacter = character ^ secretNumber;
      char decodedCharacter = (char) obscuredCharacter;
      buffer1[ bufferIndex ] = decodedCharacter;
      ++i;
    }

    String msg2 = new String( buffer ).intern();
    sa[ 1 ] = msg2;
    stringArray = "".toCharArray();
    bufferLength = stringArray.length;
    buffer = stringArray;

    i = 0;
    while ( bufferLength > i ) {
      char[] buffer1 = buffer;
      int bufferIndex = i;
      char character = buffer1[ bufferIndex ];
      int secretNumber;
      switch ( i % 5 ) {
        case 0:
          secretNumber = 83;
          break;
        case 1:
          secretNumber = 8;
          break;
        case 2:
          secretNumber = 91;
          break;
        case 3:
          secretNumber = 48;
          break;
        default:
          secretNumber = 76;
      }
      int obscuredCharacter = character ^ secretNumber;
      char decodedCharacter = (char) obscuredCharacter;
      buffer1[ bufferIndex ] = decodedCharacter;
      ++i;
    }

    String msg3 = new String( buffer ).intern();
    sa[ 2 ] = msg3;
    stringArray = "".toCharArray();
    bufferLength = stringArray.length;
    buffer = stringArray;

    i = 0;
    while ( bufferLength > i ) {
      char[] buffer1 = buffer;
      int bufferIndex = i;
      char character = buffer1[ bufferIndex ];
      int secretNumber;
      switch ( i % 5 ) {
        case 0:
          secretNumber = 83;
          break;
        case 1:
          secretNumber = 8;
          break;
        case 2:
          secretNumber = 91;
          break;
        case 3:
          secretNumber = 48;
          break;
        default:
          secretNumber = 76;
      }
      int obscuredCharacter = character ^ secretNumber;
      char decodedCharacter = (char) obscuredCharacter;
      buffer1[ bufferIndex ] = decodedCharacter;
      ++i;
    }

    String msg4 = new String( buffer ).intern();
    sa[ 3 ] = msg4;
    stringArray = "".toCharArray();
    bufferLength = stringArray.length;
    buffer = stringArray;

    i = 0;
    while ( bufferLength > i ) {
      char[] buffer1 = buffer;
      int bufferIndex = i;
      char character = buffer1[ bufferIndex ];
      int secretNumber;
      switch ( i % 5 ) {
        case 0:
          secretNumber = 83;
          break;
        case 1:
          secretNumber = 8;
          break;
        case 2:
          secretNumber = 91;
          break;
        case 3:
          secretNumber = 48;
          break;
        default:
          secretNumber = 76;
      }
      int obscuredCharacter = character ^ secretNumber;
      char decodedCharacter = (char) obscuredCharacter;
      buffer1[ bufferIndex ] = decodedCharacter;
      ++i;
    }

    String msg5 = new String( buffer ).intern();
    sa[ 4 ] = msg5;
    stringArray = "".toCharArray();
    bufferLength = stringArray.length;
    buffer = stringArray;

    i = 0;
    while ( bufferLength > i ) {
      char[] buffer1 = buffer;
      int bufferIndex = i;
      char character = buffer1[ bufferIndex ];
      int secretNumber;
      switch ( i % 5 ) {
        case 0:
          secretNumber = 83;
          break;
        case 1:
          secretNumber = 8;
          break;
        case 2:
          secretNumber = 91;
          break;
        case 3:
          secretNumber = 48;
          break;
        default:
          secretNumber = 76;
      }
      int obscuredCharacter = character ^ secretNumber;
      char decodedCharacter = (char) obscuredCharacter;
      buffer1[ bufferIndex ] = decodedCharacter;
      ++i;
    }

    String msg6 = new String( buffer ).intern();
    sa[ 5 ] = msg6;
    // The array is published only after all six entries are filled.
    messages = sa;
  }

}
