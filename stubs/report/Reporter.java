// Stand-in for the hybrid engine's resource chain reporter: keeps each link's cost
// (url, link class, ms) in order.
package report;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Reporter {
    private static final List<Object[]> REPORTS = new CopyOnWriteArrayList<>();

    private Reporter() {
    }

    public static void report(String url, String link, long costMillis) {
        REPORTS.add(new Object[]{url, link, costMillis});
    }

    public static List<Object[]> getReports() {
        return new ArrayList<>(REPORTS);
    }
}
