package se.alvotia.belarus.models.enums;

/** What a screen's progress indicator should do: SHOW while a request runs, HIDE when it ends. */
public enum ProgressStatus {
    SHOW,
    HIDE
}
