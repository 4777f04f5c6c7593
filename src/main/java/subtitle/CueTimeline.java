/*
 * Subtitle with one fixed cue list and a single event at time 0: before 0 there are no cues, and
 * from 0 on the full list is returned.
 */
package subtitle;

import java.util.Collections;
import java.util.List;

import cue.Cue;
import text.Subtitle;
import util.Assertions;

public final class CueTimeline implements Subtitle {

    public final List<Cue> cues;

    public CueTimeline(List<Cue> cues) {
        this.cues = cues;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public long getEventTime(int index) {
        Assertions.checkArgument(index == 0);
        return 0;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // Negative times point to event 0; from 0 on, -1 means no later event.
        return timeUs < 0 ? 0 : -1;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        return timeUs >= 0 ? cues : Collections.emptyList();
    }

}
