/*
 * Replaces the dispatch policy. Negative ids are reported only once the current transaction
 * context's count for that id reaches the configured threshold. All other ids are recorded in a
 * HitTracker and reported when it allows. reset and refresh act on that tracker rather than on the
 * delegate.
 */
package com.fenvetra.ee.agent.appagent.services.agentdiagnostics.safety;

class FilteringErrorReporter extends BaseErrorReporter {
    private HitTracker filter = new HitTracker();

    public FilteringErrorReporter(ReporterDelegate sink, SafetyConfig config) {
        super(sink, config);
    }

    @Override
    protected void dispatch(String className, String methodName, int id, Class e) {
        // Negative ids skip the HitTracker; with a threshold of 500, a count of 499 is dropped and
        // a count of 500 is reported.
        if (id < 0) {
            reportIfBelowLimit(className, methodName, id);
            return;
        }

        // The hit is recorded before shouldReport is asked, so the current call is counted in that
        // decision.
        filter.recordHit(id);
        reportIfFiltered(className, methodName, id);
    }

    private void reportIfBelowLimit(String className, String methodName, int id) {
        if (SafetyUtil.getCurrentTransactionContext().getTransactionCount(id) >= SafetyConfig.getInstance().getThreshold()) {
            sink.report(className, methodName, id);
        }
    }

    @Override
    protected void track(String className, String methodName, int id) {
        filter.markReported(id);
    }

    private void reportIfFiltered(String className, String methodName, int id) {
        if (filter.shouldReport(id)) {
            sink.report(className, methodName, id);
        }
    }

    /**
     * Unlike the base class, the delegate sink is not reset here.
     */
    @Override
    public void reset() {
        filter.reset();
    }

    @Override
    public void refresh() {
        filter.refresh();
    }

}
