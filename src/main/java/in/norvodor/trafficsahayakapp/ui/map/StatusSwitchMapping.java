/*
 * Turns each Status into a case number for a switch: SUCCESS becomes 1, LOADING 2 and ERROR 3. The
 * array is sized by Status.values(), so any constant not listed keeps 0 and matches none of those
 * cases.
 */
package in.norvodor.trafficsahayakapp.ui.map;

import in.norvodor.trafficsahayakapp.data.vo.Status;

public final class StatusSwitchMapping {
  public static final int[] $SwitchMap$in$norvodor$trafficsahayakapp$data$vo$Status = new int[Status.values().length];

  static {
    // Slots are found through ordinal() when the class loads, so reordering the enum keeps each
    // constant on its own case number.
    $SwitchMap$in$norvodor$trafficsahayakapp$data$vo$Status[Status.SUCCESS.ordinal()] = 1;
    $SwitchMap$in$norvodor$trafficsahayakapp$data$vo$Status[Status.LOADING.ordinal()] = 2;
    $SwitchMap$in$norvodor$trafficsahayakapp$data$vo$Status[Status.ERROR.ordinal()] = 3;
  }
}
