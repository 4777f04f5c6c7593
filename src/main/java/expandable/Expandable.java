package expandable;

/**
 * Interface for views that can be expanded or collapsed.
 */
public interface Expandable {

  /**
   * Reports whether the view is currently expanded.
   */
  boolean isExpanded();
}
