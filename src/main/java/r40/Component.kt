package r40

/**
 * A unit of work a ComponentExecutor runs.
 */
interface Component {
    /**
     * Told about a component's run.
     */
    interface Callback
}
