/*
 * Declares the fragment-scoped Dagger subcomponent: each instance serves one fragment and supplies
 * the default ViewModel factories plus the injector interfaces for the coupon, credit history,
 * curation, lucky draw, map, more, poll, profile, referral, saved videos, feedback, video
 * recording and submit, and violation history and detail screens. ActivityComponent names this
 * class as its child and binds its Builder as FragmentComponentBuilder, so a fragment's component
 * is created from its host activity's component and can use activity- and application-scoped
 * bindings.
 */
package in.norvodor.trafficsahayakapp;

import androidx.hilt.lifecycle.ViewModelFactoryModules;

import dagger.Subcomponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.scopes.FragmentScoped;
import in.norvodor.trafficsahayakapp.ui.coupons.CouponsComponent;

/**
 * Each injector interface listed is implemented by this component, so its methods are served from
 * this component's bindings; a new injected fragment type needs its interface added here.
 */
@FragmentScoped
@Subcomponent(modules = {DefaultViewModelFactories.FragmentModule.class, ViewModelFactoryModules.FragmentModule.class})
public abstract class FragmentComponent implements
        dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.internal.GeneratedComponent,
        in.norvodor.trafficsahayakapp.ui.coupons.CouponDetailComponent,
        in.norvodor.trafficsahayakapp.ui.coupons.CouponHistoryComponent, CouponsComponent,
        in.norvodor.trafficsahayakapp.ui.credithistory.CreditHistoryInjector,
        in.norvodor.trafficsahayakapp.ui.curation.CurationInjector,
        in.norvodor.trafficsahayakapp.ui.luckydraw.LuckyDrawInjector,
        in.norvodor.trafficsahayakapp.ui.luckydraw.LuckyDrawFragmentCompatInjector,
        in.norvodor.trafficsahayakapp.ui.map.MapInjector,
        in.norvodor.trafficsahayakapp.ui.more.MoreInjector,
        in.norvodor.trafficsahayakapp.ui.poll.PollInjector,
        in.norvodor.trafficsahayakapp.ui.profile.ProfileInjector,
        in.norvodor.trafficsahayakapp.ui.profile.ReferralInjector,
        in.norvodor.trafficsahayakapp.ui.savedvideos.SavedVideosInjector,
        in.norvodor.trafficsahayakapp.ui.settings.FeedbackFragmentInjector,
        in.norvodor.trafficsahayakapp.ui.videorecording.VideoRecordingInjector,
        in.norvodor.trafficsahayakapp.ui.videorecording.VideoSubmitInjector,
        in.norvodor.trafficsahayakapp.ui.violationhistory.ViolationHistoryInjector,
        in.norvodor.trafficsahayakapp.ui.violationhistory.ViolationDetailInjector {

    // Adds nothing to FragmentComponentBuilder; its binding in
    // ActivityComponent.SubcomponentModule is how this subcomponent gets created.
    @Subcomponent.Builder
    interface Builder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    }
}
