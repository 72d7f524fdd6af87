/*
 * Implements the lucky draw binding: it maps the inflated views into a slot array, wires the refer
 * card and the refer button to click callbacks, and forwards each click to the current view model.
 * State lives in mDirtyFlags, where bit 0x1 marks a new view model and bit 0x2 a full
 * invalidation. executeBindings takes and clears the flags under the object lock, and only the 0x2
 * bit causes work, which is attaching the two listeners. Because the callbacks read mViewModel
 * when a click arrives, replacing the view model needs no view updates.
 */
package in.norvodor.trafficsahayakapp.databinding;

import in.norvodor.trafficsahayakapp.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import in.norvodor.trafficsahayakapp.R;
import in.norvodor.trafficsahayakapp.generated.callback.OnClickListener;
import in.norvodor.trafficsahayakapp.ui.luckydraw.LuckyDrawViewModel;

public class FragmentLuckyDrawBindingImpl extends FragmentLuckyDrawBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 0 to 2 are not listed here; they hold the root, the refer card and the refer button,
     * which the constructor reads by position and whose tags it clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.iv_refer, 6);
        sViewsWithIds.put(R.id.tv_refer_title, 7);
        sViewsWithIds.put(R.id.tv_refer_description, 8);
        sViewsWithIds.put(R.id.iv_refer_chevron, 9);
        sViewsWithIds.put(R.id.prize_title, 10);
        sViewsWithIds.put(R.id.card_prize_list, 11);
        sViewsWithIds.put(R.id.recycler_view, 12);
        sViewsWithIds.put(R.id.lucky_draw_open_text, 13);
        sViewsWithIds.put(R.id.more_information_text, 14);
    }
    private final CoordinatorLayout mboundView0;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public FragmentLuckyDrawBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots cover indices 0 to 14, the highest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentLuckyDrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[3]
            , (MaterialCardView) bindings[11]
            , (MaterialCardView) bindings[1]
            , (ImageView) bindings[6]
            , (ImageView) bindings[9]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[10]
            , (RecyclerView) bindings[12]
            , (Button) bindings[2]
            , (TextView) bindings[5]
            , (MaterialToolbar) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            );
        // Clears the tag on each view taken from slots 0 to 2; setRootTag then attaches this
        // binding to the root view.
        this.cardRefer.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnRefer.setTag(null);
        setRootTag(root);
        // These ids are returned to _internalCallbackOnClick: 1 for the refer card and 2 for the
        // refer button.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Sets the dirty flags so the first executeBindings pass attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits rather than adding to them; 0x2 alone is enough for
                // executeBindings to redo all of its work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(LuckyDrawViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Marks the variable dirty, but executeBindings does nothing for 0x1, so the rebind
            // that follows only clears the flag.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any variable id other than viewModel, telling the caller that this
        // layout does not declare it.
        if (variableId == BR.viewModel) {
            setViewModel((LuckyDrawViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and no change can reach this
        // method.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter called during binding
            // sets bits for the next pass instead of having them cleared after the fact.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.cardRefer.setOnClickListener(mCallback1);
            this.btnRefer.setOnClickListener(mCallback2);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            LuckyDrawViewModel viewModel = mViewModel;

            // A click that arrives while no view model is set is ignored for either source.
            switch(sourceId) {
                case 2: {
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        viewModel.onReferButtonClick();
                    }
                    break;
                }
                case 1: {
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        viewModel.onReferCardClick();
                    }
                    break;
                }
            }
    }
    /**
     * Starts with every bit set. Field initializers run before the constructor body, whose
     * invalidateAll call then replaces this value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
