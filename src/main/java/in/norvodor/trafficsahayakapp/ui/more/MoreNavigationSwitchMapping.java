/*
 * Holds a table that a switch over MoreNavigationType indexes by ordinal. The table is filled
 * once, when the class loads, with VIOLATION_HISTORY as 1, SAVED_VIDEOS as 2, POLLS as 3 and
 * LUCKY_DRAW as 4.
 */
package in.norvodor.trafficsahayakapp.ui.more;

public final class MoreNavigationSwitchMapping {
  /**
   * Maps MoreNavigationType ordinals to case labels 1 through 4; a newly added destination stays 0 and
   * matches no case until listed here.
   */
  public static final int[] $SwitchMap$in$norvodor$trafficsahayakapp$ui$more$MoreNavigationViewModel$MoreNavigationType = new int[MoreNavigationViewModel.MoreNavigationType.values().length];

  static {
    // Each slot is located through ordinal() at class load, not through a fixed index. For
    // example, moving POLLS to the front of the enum changes its ordinal but it still maps to 3.
    $SwitchMap$in$norvodor$trafficsahayakapp$ui$more$MoreNavigationViewModel$MoreNavigationType[MoreNavigationViewModel.MoreNavigationType.VIOLATION_HISTORY.ordinal()] = 1;
    $SwitchMap$in$norvodor$trafficsahayakapp$ui$more$MoreNavigationViewModel$MoreNavigationType[MoreNavigationViewModel.MoreNavigationType.SAVED_VIDEOS.ordinal()] = 2;
    $SwitchMap$in$norvodor$trafficsahayakapp$ui$more$MoreNavigationViewModel$MoreNavigationType[MoreNavigationViewModel.MoreNavigationType.POLLS.ordinal()] = 3;
    $SwitchMap$in$norvodor$trafficsahayakapp$ui$more$MoreNavigationViewModel$MoreNavigationType[MoreNavigationViewModel.MoreNavigationType.LUCKY_DRAW.ordinal()] = 4;
  }
}
