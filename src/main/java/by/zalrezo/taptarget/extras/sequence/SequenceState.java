/*
 * Holds the prompt that sequence items act on; it is set at construction and read through
 * getPrompt.
 */
package by.zalrezo.taptarget.extras.sequence;

import by.zalrezo.taptarget.MaterialTapTargetPrompt;

public class SequenceState {
  MaterialTapTargetPrompt prompt;

  public SequenceState(MaterialTapTargetPrompt prompt) {
    this.prompt = prompt;
  }

  public MaterialTapTargetPrompt getPrompt() {
    return prompt;
  }
}
