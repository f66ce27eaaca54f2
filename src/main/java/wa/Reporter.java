package wa;

/**
 * Reporting switches of a hybrid callback object.
 */
public interface Reporter {
    void setReportingEnabled(boolean report);

    void setReportingAllowed(boolean report);

    Object getTag();

    void setAllowReporting(boolean allowReporting);
}
