/*
 * Fills a coupon detail screen from two sources. A CouponEntity supplies the unlock button label
 * and the static texts, and two observable string fields on the view model supply the coupon code
 * and the PIN line. Setters and field-change callbacks only set bits in dirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits and updates just the views whose mask
 * matches. Two click listeners report back through _internalCallbackOnClick by source id, and it
 * reads the view model at click time.
 */
package in.norvodor.trafficsahayakapp.databinding;

import in.norvodor.trafficsahayakapp.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import in.norvodor.trafficsahayakapp.R;
import in.norvodor.trafficsahayakapp.data.local.entities.CouponEntity;
import in.norvodor.trafficsahayakapp.generated.callback.OnClickListener;
import in.norvodor.trafficsahayakapp.ui.coupons.CouponDetailViewModel;

public class FragmentCouponDetailBindingImpl extends FragmentCouponDetailBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Keys are view ids and values are slots 12 to 22 of the bindings array. The private
     * constructor casts those slots by number, so both places must change together.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.constraint_layout, 12);
        sparseIntArray.put(R.id.frame_layout, 13);
        sparseIntArray.put(R.id.ib_back, 14);
        sparseIntArray.put(R.id.iv_circle_bg, 15);
        sparseIntArray.put(R.id.iv_logo, 16);
        sparseIntArray.put(R.id.layout_coupon_code, 17);
        sparseIntArray.put(R.id.barrier, 18);
        sparseIntArray.put(R.id.tv_site_key, 19);
        sparseIntArray.put(R.id.tv_redeem_key, 20);
        sparseIntArray.put(R.id.tv_terms_key, 21);
        sparseIntArray.put(R.id.lottie, 22);
    }
    private final View.OnClickListener onClickListener2;
    private final NestedScrollView nestedScrollView;
    private final View.OnClickListener onClickListener1;
    /**
     * Bits: 0x1 coupon code field, 0x2 PIN field, 0x4 view model, 0x8 coupon, 0x10 full rebind.
     * The constructor's invalidateAll replaces this starting value with 0x10.
     */
    private long dirtyFlags = -1;

    public FragmentCouponDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 23 slots, one more than the highest index 22. Slots 0 to 11 are tagged views in the
        // layout and the rest are found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, includes, viewsWithIds));
    }

    private FragmentCouponDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: slot 0 is the view model's coupon code field and slot 1 its unlock
        // key field.
        super(bindingComponent, root, 2,
        (androidx.constraintlayout.widget.Barrier) bindings[18],
        (android.widget.Button) bindings[3],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[12],
        (android.widget.FrameLayout) bindings[13],
        (android.widget.ImageButton) bindings[14],
        (android.widget.ImageButton) bindings[5],
        (android.widget.ImageView) bindings[15],
        (android.widget.ImageView) bindings[1],
        (android.widget.ImageView) bindings[16],
        (android.widget.LinearLayout) bindings[17],
        (com.airbnb.lottie.LottieAnimationView) bindings[22],
        (android.widget.TextView) bindings[2],
        (android.widget.TextView) bindings[4],
        (android.widget.TextView) bindings[8],
        (android.widget.TextView) bindings[7],
        (android.widget.TextView) bindings[6],
        (android.widget.TextView) bindings[20],
        (android.widget.TextView) bindings[10],
        (android.widget.TextView) bindings[19],
        (android.widget.TextView) bindings[9],
        (android.widget.TextView) bindings[21],
        (android.widget.TextView) bindings[11]
        );
        this.button.setTag(null);
        this.shareButton.setTag(null);
        this.logoImage.setTag(null);
        this.nestedScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.nestedScrollView.setTag(null);
        this.titleText.setTag(null);
        this.codeText.setTag(null);
        this.validityText.setTag(null);
        this.usesText.setTag(null);
        this.minCreditsText.setTag(null);
        this.amountText.setTag(null);
        this.descriptionText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // listeners
        onClickListener2 = new OnClickListener(this, 2);
        // Source id 1 is attached to button and id 2 to shareButton in executeBindings, and
        // _internalCallbackOnClick switches on these numbers.
        onClickListener1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is 0x10 alone. Every mask in executeBindings includes 0x10, so all views and
            // listeners are set again.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.viewModel) {
            setViewModel((CouponDetailViewModel) variable);
        } else if (variableId == BR.coupon) {
            setCoupon((CouponEntity) variable);
        } else {
            // An unknown variable id is left unset and reported as false, so the caller can tell
            // this layout does not declare it.
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelPin((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelCode(androidx.databinding.ObservableField<java.lang.String> Code, int fieldId) {
        // Field id 0 means the whole observable changed. Any other property id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelPin(androidx.databinding.ObservableField<java.lang.String> Pin, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setCoupon(@Nullable CouponEntity coupon) {
        this.coupon = coupon;
        synchronized (this) {
            // 0x8 falls only in mask 0x18, so a new coupon redraws the button label and six texts
            // but leaves the code and PIN views alone.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.coupon);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CouponDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 is in both 0x15 and 0x16, so a new view model re-reads and re-registers both
            // observable fields.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so bits set by another thread
            // during this pass stay for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> modelCode = null;
        java.lang.String pinText = null;
        androidx.databinding.ObservableField<java.lang.String> modelPin = null;
        java.lang.String codeGetValue = null;
        java.lang.String couponOffer = null;
        in.norvodor.trafficsahayakapp.ui.coupons.CouponDetailViewModel viewModel = this.viewModel;
        java.lang.String unlockButtonText = null;
        int couponMinCreditsRequired = 0;
        java.lang.String couponTerms = null;
        in.norvodor.trafficsahayakapp.data.local.entities.CouponEntity coupon = this.coupon;
        java.lang.String couponBrandName = null;
        java.lang.String couponDetails = null;
        java.lang.String couponHowToRedeem = null;
        java.lang.String couponSite = null;

        // 0x15 = code field (0x1) | view model (0x4) | everything (0x10).
        if ((dirtyFlags & 0x15L) != 0) {



                if (viewModel != null) {
                    modelCode = viewModel.getCouponCode();
                }
                // Registering slot 0 again moves the change listener to the current model's field,
                // so later edits come back through onFieldChange with local id 0.
                updateRegistration(0, modelCode);


                if (modelCode != null) {
                    codeGetValue = modelCode.get();
                }
        }
        // 0x16 = PIN field (0x2) | view model (0x4) | everything (0x10).
        if ((dirtyFlags & 0x16L) != 0) {



                if (viewModel != null) {
                    modelPin = viewModel.getUnlockKey();
                }
                updateRegistration(1, modelPin);


                if (modelPin != null) {
                    pinText = modelPin.get();
                }


                // String concatenation turns a null pin into the word null. Unlock key "4821"
                // shows "Your PIN is 4821", and a missing field shows "Your PIN is null".
                pinText = ("Your PIN is ") + (pinText);
        }
        // 0x18 = coupon (0x8) | everything (0x10).
        if ((dirtyFlags & 0x18L) != 0) {

                if (coupon != null) {
                    couponMinCreditsRequired = coupon.getMinCreditsRequired();
                    couponTerms = coupon.getTerms();
                    couponHowToRedeem = coupon.getHowToRedeem();
                    couponOffer = coupon.getOffer();
                    couponBrandName = coupon.getBrandName();
                    couponSite = coupon.getSite();
                    couponDetails = coupon.getDetails();
                }


                // With a minimum of 50 credits the label becomes "Unlock for 50 credits". A null
                // coupon keeps the defaults, so it reads "Unlock for 0 credits" and the title
                // reads "from null".
                unlockButtonText = ("Unlock for ") + (couponMinCreditsRequired);
                couponBrandName = ("from ") + (couponBrandName);
                unlockButtonText = (unlockButtonText) + (" credits");
        }
        // This runs only on a full rebind, so the listeners and the logo drawable are set once per
        // invalidateAll, not on every data change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.button.setOnClickListener(onClickListener1);
            this.shareButton.setOnClickListener(onClickListener2);
            this.logoImage.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.logoImage.getContext(), R.drawable.coupon_bg));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, unlockButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, couponBrandName);
            // validityText shows details, usesText the offer, amountText how to redeem,
            // descriptionText the site and footerText the terms.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.validityText, couponDetails);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usesText, couponOffer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, couponHowToRedeem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, couponSite);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, couponTerms);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeText, codeGetValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // minCreditsText shows the PIN line built above, not a credit count.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minCreditsText, pinText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                in.norvodor.trafficsahayakapp.ui.coupons.CouponDetailViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                // The view model is read once into a local, so the null check and the call use the
                // same reference even if setViewModel runs meanwhile.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.copyCouponCode();
                }
                break;
            }
            case 1: {
                in.norvodor.trafficsahayakapp.ui.coupons.CouponDetailViewModel viewModel = this.viewModel;
                in.norvodor.trafficsahayakapp.data.local.entities.CouponEntity coupon = this.coupon;
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The coupon is passed as it is, so it may be null if setCoupon was never
                    // called.
                    viewModel.onCouponClick(coupon);
                }
                break;
            }
        }
    }
}
