/*
 * Abstract binding for the item_offence layout, whose only view is a Chip. It adds a bindable
 * ViolationType readable through getViolationType. ItemOffenceBindingImpl implements
 * setViolationType and fills the chip's text and checked state from it.
 */
package in.norvodor.trafficsahayakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

import in.norvodor.trafficsahayakapp.R;
import in.norvodor.trafficsahayakapp.data.network.model.ViolationType;

public abstract class ItemOffenceBinding extends ViewDataBinding {
  @NonNull
  public final Chip chip;

  /**
   * Null until setViolationType runs, so getViolationType may return null.
   */
  @Bindable
  protected ViolationType mViolationType;

  /**
   * The chip is the only view, and _localFieldCount is passed unchanged to ViewDataBinding.
   */
  protected ItemOffenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Chip chip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chip = chip;
  }

  public abstract void setViolationType(@Nullable ViolationType violationType);

  public ViolationType getViolationType() { return mViolationType; }

  @NonNull
  public static ItemOffenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component.
   *
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static ItemOffenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for item_offence. With a null root, nothing is attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_offence, root, attachToRoot, component);
  }
}
