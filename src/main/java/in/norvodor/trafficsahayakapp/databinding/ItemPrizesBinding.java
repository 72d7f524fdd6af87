/*
 * Gives a prize list item's layout its image, title and description views, and a slot for the
 * LuckyDrawPrizes value shown in them. Calling inflate passes item_prizes to
 * ViewDataBinding.inflateInternal. The concrete subclass fills the fields through the protected
 * constructor and implements bindPrizes.
 */
package in.norvodor.trafficsahayakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.norvodor.trafficsahayakapp.R;
import in.norvodor.trafficsahayakapp.data.network.model.LuckyDrawPrizes;

public abstract class ItemPrizesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView prizeImage;

  @NonNull
  public final TextView prizeTitle;

  @NonNull
  public final TextView prizeDescription;

  /**
   * May be null, since bindPrizes accepts null.
   */
  protected LuckyDrawPrizes mPrizes;

  protected ItemPrizesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView prizeImage, TextView prizeTitle, TextView prizeDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.prizeImage = prizeImage;
    this.prizeTitle = prizeTitle;
    this.prizeDescription = prizeDescription;
  }

  public abstract void bindPrizes(@Nullable LuckyDrawPrizes prizes);

  /**
   * Passes DataBindingUtil's default component to the four-argument form.
   */
  public static ItemPrizesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPrizesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ItemPrizesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_prizes,
        root, attachToRoot, component);
  }
}
