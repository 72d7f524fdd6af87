package in.norvodor.trafficsahayakapp.ui.coupons;

/**
 * BaseCouponsFragment casts generatedComponent() to this type and injects itself as a CouponsFragment.
 */
public interface CouponsComponent {
    void inject(CouponsFragment couponsFragment);
}
