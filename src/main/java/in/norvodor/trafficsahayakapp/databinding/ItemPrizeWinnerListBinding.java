/*
 * Declares the binding for one prize winner list item. It keeps the item's title TextView, a
 * nested RecyclerView and a WinnerListEntity variable, and leaves the setters for the winner and a
 * LuckyDrawViewModel to subclasses.
 */
package in.norvodor.trafficsahayakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.norvodor.trafficsahayakapp.R;
import in.norvodor.trafficsahayakapp.data.local.entities.WinnerListEntity;
import in.norvodor.trafficsahayakapp.ui.luckydraw.LuckyDrawViewModel;

public abstract class ItemPrizeWinnerListBinding extends ViewDataBinding {
  public final TextView titleText;

  public final RecyclerView winnerList;

  /**
   * No getter is declared, so the value can be read only from subclasses or from within the
   * package.
   */
  protected WinnerListEntity winner;

  /**
   * The TextView passed as textDate is stored in titleText.
   */
  protected ItemPrizeWinnerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textDate, RecyclerView winnerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = textDate;
    this.winnerList = winnerList;
  }

  public abstract void setWinner(WinnerListEntity winner);

  public abstract void setViewModel(LuckyDrawViewModel viewModel);

  public static ItemPrizeWinnerListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil, which is null unless one was
    // set there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPrizeWinnerListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates item_prize_winner_list; the cast assumes that layout's binding is this class.
    return (ItemPrizeWinnerListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_prize_winner_list, root, attachToRoot, component);
  }
}
