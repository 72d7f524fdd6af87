package in.norvodor.trafficsahayakapp.ui.more;

public final class MoreNavigationSwitchMapping {
  /**
   * Maps Destination ordinals to case labels 1 through 4; a newly added destination stays 0 and
   * matches no case until listed here.
   */
  public static final int[] $SwitchMap$in$norvodor$trafficsahayakapp$ui$more$MoreNavigationViewModel$Destination = new int[MoreNavigationViewModel.Destination.values().length];

  static {
    $SwitchMap$in$norvodor$trafficsahayakapp$ui$more$MoreNavigationViewModel$Destination[MoreNavigationViewModel.Destination.VIOLATION_HISTORY.ordinal()] = 1;
    $SwitchMap$in$norvodor$trafficsahayakapp$ui$more$MoreNavigationViewModel$Destination[MoreNavigationViewModel.Destination.SAVED_VIDEOS.ordinal()] = 2;
    $SwitchMap$in$norvodor$trafficsahayakapp$ui$more$MoreNavigationViewModel$Destination[MoreNavigationViewModel.Destination.POLLS.ordinal()] = 3;
    $SwitchMap$in$norvodor$trafficsahayakapp$ui$more$MoreNavigationViewModel$Destination[MoreNavigationViewModel.Destination.LUCKY_DRAW.ordinal()] = 4;
  }
}
