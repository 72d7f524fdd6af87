package in.norvodor.trafficsahayakapp.ui.coupons;

/**
 * BaseCouponFragment injects through this type, passing itself as a CouponHistoryFragment.
 */
public interface CouponFragmentComponent {

    void inject(CouponHistoryFragment couponFragment);
}
