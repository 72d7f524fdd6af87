package in.norvodor.trafficsahayakapp.ui.coupons;

/**
 * BaseCouponDetailFragment casts generatedComponent() to this type and passes itself as a CouponDetailFragment.
 */
public interface CouponDetailComponent {

    void inject(CouponDetailFragment detailFragment);
}
