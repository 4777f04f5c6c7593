/*
 * Wraps the list of per-listing statistics entries, which stays null until set or parsed.
 */
package se.alvotia.belarus.models.to;

import java.util.List;

public class StatisticsTO {

    private List<StatisticsItemTO> statistics;

    public List<StatisticsItemTO> getStatistics() {
        return statistics;
    }

    public void setStatistics(List<StatisticsItemTO> statistics) {
        this.statistics = statistics;
    }
}
