package wa

/**
 * A delegating [Reporter] implementation.
 */
class ForwardingReporter(
        /**
         * Returns the delegate {@link Reporter} (the original, never `this`).
         */
        private val delegate: Reporter
) : Reporter {

    /**
     * Each setter passes its flag unchanged to the delegate, and this wrapper keeps no state of
     * its own.
     */
    override fun setReportingEnabled(report: Boolean) = delegate.setReportingEnabled(report)

    override fun setReportingAllowed(report: Boolean) = delegate.setReportingAllowed(report)

    override fun getTag(): Any? = delegate.tag

    override fun setAllowReporting(allowReporting: Boolean) = delegate.setAllowReporting(allowReporting)
}
