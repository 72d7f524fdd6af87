package in.norvodor.trafficsahayakapp.ui.coupons;

/**
 * BaseCouponHistoryFragment injects through this type, passing itself as a CouponHistoryFragment.
 */
public interface CouponHistoryComponent {

    void inject(CouponHistoryFragment couponHistoryFragment);
}
