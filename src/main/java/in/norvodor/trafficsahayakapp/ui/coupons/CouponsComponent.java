package in.norvodor.trafficsahayakapp.ui.coupons;

/**
 * BaseCouponsFragment casts d() to this type and injects itself as a CouponsFragment.
 */
public interface CouponsComponent {
    void inject(CouponsFragment couponsFragment);
}
