/*
 * A sequence item that shows its prompt with showFor, passing the fixed millisecond duration given
 * at construction.
 */
package by.zalrezo.taptarget.extras.sequence;

import by.zalrezo.taptarget.MaterialTapTargetPrompt;

public class SequenceItemShowFor extends SequenceItem {
    private final long milliseconds;

    public SequenceItemShowFor(final SequenceState sequenceState,
                               final long milliseconds) {
        super(sequenceState);
        this.milliseconds = milliseconds;
    }

    @Override protected void show(final MaterialTapTargetPrompt prompt) {
        prompt.showFor(milliseconds);
    }
}
