package in.norvodor.trafficsahayakapp;

import in.norvodor.trafficsahayakapp.ui.coupons.CouponsComponent;

public abstract class FragmentComponent implements
        h.b.b.b.c, h.b.b.c.c.a.b, dagger.hilt.internal.GeneratedComponent,
        in.norvodor.trafficsahayakapp.ui.coupons.CouponDetailInjector,
        in.norvodor.trafficsahayakapp.ui.coupons.CouponHistoryInjector, CouponsComponent,
        in.norvodor.trafficsahayakapp.ui.credithistory.CreditHistoryInjector,
        in.norvodor.trafficsahayakapp.ui.curation.CurationInjector,
        in.norvodor.trafficsahayakapp.ui.luckydraw.LuckyDrawInjector,
        in.norvodor.trafficsahayakapp.ui.luckydraw.LuckyDrawFragmentCompatInjector,
        in.norvodor.trafficsahayakapp.ui.map.MapInjector,
        in.norvodor.trafficsahayakapp.ui.more.MoreInjector,
        in.norvodor.trafficsahayakapp.ui.poll.PollInjector,
        in.norvodor.trafficsahayakapp.ui.profile.ProfileInjector,
        in.norvodor.trafficsahayakapp.ui.profile.ProfileActivityInjector,
        in.norvodor.trafficsahayakapp.ui.savedvideos.SavedVideosInjector,
        in.norvodor.trafficsahayakapp.ui.settings.SettingsFragmentInjector,
        in.norvodor.trafficsahayakapp.ui.videorecording.VideoRecordingInjector,
        in.norvodor.trafficsahayakapp.ui.videorecording.VideoRecordingFragmentCompatInjector,
        in.norvodor.trafficsahayakapp.ui.violationhistory.ViolationHistoryInjector,
        in.norvodor.trafficsahayakapp.ui.violationhistory.ViolationHistoryFragmentCompatInjector {
}
