/*
 * Binds one prize row from a LuckyDrawPrizes object. It loads the picture URL into the image view,
 * shows the price prefixed with "₹ " as the title, and shows the prize type as the description.
 * bindPrizes stores the object and marks bit 0x1, invalidateAll marks 0x2, and executeBindings
 * reads the object only when either bit is set. No observables are registered, so changes to a
 * bound object appear only after bindPrizes is called again.
 */
package in.norvodor.trafficsahayakapp.databinding;

import in.norvodor.trafficsahayakapp.BR;

import android.view.View;

import in.norvodor.trafficsahayakapp.data.network.model.LuckyDrawPrizes;

public class ItemPrizesBindingImpl extends ItemPrizesBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no includes and no id-only views, every slot comes from a view with an expression.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPrizesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 the root, 1 the image, 2 the title, 3 the description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPrizesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observables.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.prizeImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.prizeTitle.setTag(null);
        this.prizeDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. It and the prizes bit 0x1 together make up the mask
                // 0x3 used below.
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
    public void bindPrizes(LuckyDrawPrizes Prizes) {
        this.mPrizes = Prizes;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.prizes);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the prizes variable is accepted; any other id returns false.
        if (variableId == BR.prizes) {
            bindPrizes((LuckyDrawPrizes) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change can reach this binding.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a bindPrizes call during this pass
        // schedules another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String prizesPrizeTypeJavaLangObjectNullJavaLangStringCastPrizesPrizeType = null;
        java.lang.String prizesPrizePicJavaLangObjectNullJavaLangStringCastPrizesPrizePic = null;
        java.lang.String prizesPrizePrice = null;
        java.lang.String prizesPrizeTypeJavaLangStringPrizesPrizePric = null;
        in.norvodor.trafficsahayakapp.data.network.model.LuckyDrawPrizes prizes = mPrizes;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null prizes object, the picture URL and the type stay null.
                if (prizes != null) {
                    // read prizes.prizeType
                    prizesPrizeTypeJavaLangObjectNullJavaLangStringCastPrizesPrizeType = prizes.getPrizeType();
                    // read prizes.prizePrice
                    prizesPrizePrice = prizes.getPrizePrice();
                    // read prizes.prizePic
                    prizesPrizePicJavaLangObjectNullJavaLangStringCastPrizesPrizePic = prizes.getPrizePic();
                }


                // read ("₹ ") + (prizes.prizePrice)
                prizesPrizeTypeJavaLangStringPrizesPrizePric = ("₹ ") + (prizesPrizePrice);
        }
        // Example: a prizePrice of "500" gives the title "₹ 500". A null price or a null prizes
        // object gives "₹ null", since Java string concatenation writes null as "null".
        if ((dirtyFlags & 0x3L) != 0) {
            in.norvodor.trafficsahayakapp.util.ImageLoaderKt.loadUrlImage(this.prizeImage, prizesPrizePicJavaLangObjectNullJavaLangStringCastPrizesPrizePic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prizeTitle, prizesPrizeTypeJavaLangStringPrizesPrizePric);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prizeDescription, prizesPrizeTypeJavaLangObjectNullJavaLangStringCastPrizesPrizeType);
        }
    }
    /**
     * The constructor's invalidateAll replaces this value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
