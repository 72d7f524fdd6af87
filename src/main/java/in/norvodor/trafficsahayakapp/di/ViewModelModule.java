/*
 * Each method adds one entry to a Dagger map multibinding from view-model class name to
 * ViewModelAssistedFactory. The map is fed in two ways. Provider methods pass javax.inject
 * Providers to a factory's static create or newInstance. For view models with an injectable
 * constructor, a lambda ignores the SavedStateHandle and asks a Provider for the view model on
 * each create call. Login is the one entry bound with @Binds, to an injectable factory class.
 * Every key is a fully qualified class name written as a string, so a key must change whenever its
 * view model is renamed or moved.
 */
package in.norvodor.trafficsahayakapp.di;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.play.core.review.ReviewManager;

import javax.inject.Provider;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;
import in.norvodor.trafficsahayakapp.common.AnalyticsHelper;
import in.norvodor.trafficsahayakapp.common.DeviceIdProvider;
import in.norvodor.trafficsahayakapp.data.mappers.CouponMapper;
import in.norvodor.trafficsahayakapp.data.mappers.PollToPollMapper;
import in.norvodor.trafficsahayakapp.data.mappers.UnlockedCouponMapper;
import in.norvodor.trafficsahayakapp.data.network.repository.FirebaseRepository;
import in.norvodor.trafficsahayakapp.data.network.repository.LuckyDrawRepository;
import in.norvodor.trafficsahayakapp.data.network.repository.PollRepository;
import in.norvodor.trafficsahayakapp.data.network.repository.UserRepository;
import in.norvodor.trafficsahayakapp.data.network.repository.ViolationRepository;
import in.norvodor.trafficsahayakapp.datalayer.network.repository.CouponRepository;
import in.norvodor.trafficsahayakapp.datalayer.network.repository.CreditHistoryRepository;
import in.norvodor.trafficsahayakapp.ui.MainViewModelFactoryProvider;
import in.norvodor.trafficsahayakapp.ui.coupons.CouponDetailViewModelFactoryProvider;
import in.norvodor.trafficsahayakapp.ui.coupons.CouponHistoryViewModelFactoryProvider;
import in.norvodor.trafficsahayakapp.ui.coupons.CouponsViewModelFactoryProvider;
import in.norvodor.trafficsahayakapp.ui.credithistory.CreditHistoryViewModel;
import in.norvodor.trafficsahayakapp.ui.curation.CurationFeedViewModel;
import in.norvodor.trafficsahayakapp.ui.login.LoginViewModelFactory;
import in.norvodor.trafficsahayakapp.ui.luckydraw.LuckyDrawViewModelFactory_Factory;
import in.norvodor.trafficsahayakapp.ui.map.MapViewModelFactory_Factory;
import in.norvodor.trafficsahayakapp.ui.more.MoreNavigationViewModelFactory_Factory;
import in.norvodor.trafficsahayakapp.ui.poll.PollViewModel;
import in.norvodor.trafficsahayakapp.ui.profile.ProfileViewModel;
import in.norvodor.trafficsahayakapp.ui.profile.ReferralViewModel;
import in.norvodor.trafficsahayakapp.ui.savedvideos.SavedVideosViewModel;
import in.norvodor.trafficsahayakapp.ui.settings.FeedbackViewModelFactory_Factory;
import in.norvodor.trafficsahayakapp.ui.settings.SettingsViewModelFactory_Factory;
import in.norvodor.trafficsahayakapp.ui.splash.SplashViewModelFactory_Factory;
import in.norvodor.trafficsahayakapp.ui.videorecording.VideoRecordingViewModel;
import in.norvodor.trafficsahayakapp.ui.videorecording.VideoSubmitViewModel;
import in.norvodor.trafficsahayakapp.ui.violationhistory.ViolationDetailViewModel;
import in.norvodor.trafficsahayakapp.ui.violationhistory.ViolationHistoryViewModel;
import in.norvodor.trafficsahayakapp.util.NetworkChecker;
import in.norvodor.trafficsahayakapp.util.ThemeManager;

/**
 * The view-model factories, keyed by view-model class name, that the view-model factory modules
 * hand to HiltViewModelFactory: the app's assisted factories built by their factory providers, and
 * a plain factory over the @Inject constructor for each other view model.
 */
@Module
public abstract class ViewModelModule {

    /**
     * Entry for MainViewModel. Keys are plain strings that Dagger cannot compare with a class, so
     * a misspelled key still compiles. Two methods with the same key in this map fail at compile
     * time.
     */
    @Provides
    @IntoMap
    @StringKey("in.norvodor.trafficsahayakapp.ui.MainViewModel")
    static ViewModelAssistedFactory<? extends ViewModel> main(Provider<UserRepository> userRepository,
            Provider<PollRepository> pollRepository, Provider<PollToPollMapper> pollMapper) {
        // Providers are passed rather than instances, so each repository and mapper is resolved
        // only when the returned factory calls get on it, not when the map entry is built.
        return MainViewModelFactoryProvider.create(userRepository, pollRepository, pollMapper);
    }

    /**
     * Entry for SplashViewModel, built by a static newInstance on its factory class instead of a
     * create method on a provider class.
     */
    @Provides
    @IntoMap
    @StringKey("in.norvodor.trafficsahayakapp.ui.splash.SplashViewModel")
    static ViewModelAssistedFactory<? extends ViewModel> splash(Provider<UserRepository> userRepository,
            Provider<NetworkChecker> networkChecker, Provider<FirebaseRepository> firebaseRepository) {
        // The providers are passed positionally, in the order newInstance declares them.
        return SplashViewModelFactory_Factory.newInstance(userRepository, networkChecker, firebaseRepository);
    }

    @Binds
    @IntoMap
    @StringKey("in.norvodor.trafficsahayakapp.ui.login.LoginViewModel")
    abstract ViewModelAssistedFactory<? extends ViewModel> login(LoginViewModelFactory factory);

    /**
     * Entry for SettingsViewModel, the widest here with nine dependencies. Each one must be bound
     * in whatever component installs this module, or the graph fails to compile.
     */
    @Provides
    @IntoMap
    @StringKey("in.norvodor.trafficsahayakapp.ui.settings.SettingsViewModel")
    static ViewModelAssistedFactory<? extends ViewModel> settings(Provider<UserRepository> userRepository,
            Provider<CreditHistoryRepository> creditHistoryRepository, Provider<PollRepository> pollRepository,
            Provider<CouponRepository> couponRepository, Provider<ViolationRepository> violationRepository,
            Provider<GoogleSignInClient> googleSignInClient, Provider<ThemeManager> themeManager,
            Provider<AnalyticsHelper> analyticsHelper, Provider<DeviceIdProvider> deviceIdProvider) {
        // Arguments follow newInstance's parameter order. A dependency added to the factory needs
        // a matching parameter on this method, passed in the same position.
        return SettingsViewModelFactory_Factory.newInstance(userRepository, creditHistoryRepository,
                pollRepository, couponRepository, violationRepository, googleSignInClient, themeManager,
                analyticsHelper, deviceIdProvider);
    }

    /**
     * Entry for FeedbackViewModel; only the user repository and network checker reach its factory.
     */
    @Provides
    @IntoMap
    @StringKey("in.norvodor.trafficsahayakapp.ui.settings.FeedbackViewModel")
    static ViewModelAssistedFactory<? extends ViewModel> feedback(Provider<UserRepository> userRepository,
            Provider<NetworkChecker> networkChecker) {
        return FeedbackViewModelFactory_Factory.newInstance(userRepository, networkChecker);
    }

    /**
     * Entry for MoreNavigationViewModel, whose factory receives a single FirebaseRepository
     * provider.
     */
    @Provides
    @IntoMap
    @StringKey("in.norvodor.trafficsahayakapp.ui.more.MoreNavigationViewModel")
    static ViewModelAssistedFactory<? extends ViewModel> more(Provider<FirebaseRepository> firebaseRepository) {
        return MoreNavigationViewModelFactory_Factory.newInstance(firebaseRepository);
    }

    /**
     * Entry for CouponsViewModel, created through a provider class's create method like
     * MainViewModel and the other coupon screens, rather than through newInstance.
     */
    @Provides
    @IntoMap
    @StringKey("in.norvodor.trafficsahayakapp.ui.coupons.CouponsViewModel")
    static ViewModelAssistedFactory<? extends ViewModel> coupons(Provider<CouponRepository> couponRepository,
            Provider<CouponMapper> couponMapper) {
        return CouponsViewModelFactoryProvider.create(couponRepository, couponMapper);
    }

    /**
     * Entry for CouponHistoryViewModel. It uses UnlockedCouponMapper where the coupons list uses
     * CouponMapper, with the same CouponRepository provider type.
     */
    @Provides
    @IntoMap
    @StringKey("in.norvodor.trafficsahayakapp.ui.coupons.CouponHistoryViewModel")
    static ViewModelAssistedFactory<? extends ViewModel> couponHistory(Provider<CouponRepository> couponRepository,
            Provider<UnlockedCouponMapper> unlockedCouponMapper) {
        return CouponHistoryViewModelFactoryProvider.create(couponRepository, unlockedCouponMapper);
    }

    /**
     * Entry for CouponDetailViewModel, the one coupon screen that also needs ReviewManager,
     * NetworkChecker and AnalyticsHelper.
     */
    @Provides
    @IntoMap
    @StringKey("in.norvodor.trafficsahayakapp.ui.coupons.CouponDetailViewModel")
    static ViewModelAssistedFactory<? extends ViewModel> couponDetail(Provider<CouponRepository> couponRepository,
            Provider<UserRepository> userRepository, Provider<ReviewManager> reviewManager,
            Provider<NetworkChecker> networkChecker, Provider<AnalyticsHelper> analyticsHelper) {
        return CouponDetailViewModelFactoryProvider.create(couponRepository, userRepository, reviewManager,
                networkChecker, analyticsHelper);
    }

    /**
     * Entry for LuckyDrawViewModel, built from LuckyDrawRepository and FirebaseRepository
     * providers.
     */
    @Provides
    @IntoMap
    @StringKey("in.norvodor.trafficsahayakapp.ui.luckydraw.LuckyDrawViewModel")
    static ViewModelAssistedFactory<? extends ViewModel> luckyDraw(Provider<LuckyDrawRepository> luckyDrawRepository,
            Provider<FirebaseRepository> firebaseRepository) {
        return LuckyDrawViewModelFactory_Factory.newInstance(luckyDrawRepository, firebaseRepository);
    }

    /**
     * Entry for MapViewModel, built from ViolationRepository and NetworkChecker providers.
     */
    @Provides
    @IntoMap
    @StringKey("in.norvodor.trafficsahayakapp.ui.map.MapViewModel")
    static ViewModelAssistedFactory<? extends ViewModel> map(Provider<ViolationRepository> violationRepository,
            Provider<NetworkChecker> networkChecker) {
        return MapViewModelFactory_Factory.newInstance(violationRepository, networkChecker);
    }

    /**
     * PollViewModel is built by its own injectable constructor. This method only adapts that
     * Provider to the assisted-factory shape the map requires.
     */
    @Provides
    @IntoMap
    @StringKey("in.norvodor.trafficsahayakapp.ui.poll.PollViewModel")
    static ViewModelAssistedFactory<? extends ViewModel> poll(Provider<PollViewModel> viewModel) {
        // The SavedStateHandle argument is dropped, so PollViewModel gets no saved state through
        // this entry. Each create call returns whatever viewModel.get() yields.
        return handle -> viewModel.get();
    }

    /**
     * Same adapter pattern as the poll entry: ProfileViewModel comes from its own constructor
     * injection.
     */
    @Provides
    @IntoMap
    @StringKey("in.norvodor.trafficsahayakapp.ui.profile.ProfileViewModel")
    static ViewModelAssistedFactory<? extends ViewModel> profile(Provider<ProfileViewModel> viewModel) {
        return handle -> viewModel.get();
    }

    /**
     * ReferralViewModel sits in the profile package but has its own key and entry, separate from
     * ProfileViewModel.
     */
    @Provides
    @IntoMap
    @StringKey("in.norvodor.trafficsahayakapp.ui.profile.ReferralViewModel")
    static ViewModelAssistedFactory<? extends ViewModel> referral(Provider<ReferralViewModel> viewModel) {
        return handle -> viewModel.get();
    }

    /**
     * Credit history, curation, saved videos, video recording, video submit and both violation
     * screens follow the poll pattern, each with its own Provider.
     */
    @Provides
    @IntoMap
    @StringKey("in.norvodor.trafficsahayakapp.ui.credithistory.CreditHistoryViewModel")
    static ViewModelAssistedFactory<? extends ViewModel> creditHistory(Provider<CreditHistoryViewModel> viewModel) {
        return handle -> viewModel.get();
    }

    @Provides
    @IntoMap
    @StringKey("in.norvodor.trafficsahayakapp.ui.curation.CurationFeedViewModel")
    static ViewModelAssistedFactory<? extends ViewModel> curation(Provider<CurationFeedViewModel> viewModel) {
        return handle -> viewModel.get();
    }

    @Provides
    @IntoMap
    @StringKey("in.norvodor.trafficsahayakapp.ui.savedvideos.SavedVideosViewModel")
    static ViewModelAssistedFactory<? extends ViewModel> savedVideos(Provider<SavedVideosViewModel> viewModel) {
        return handle -> viewModel.get();
    }

    @Provides
    @IntoMap
    @StringKey("in.norvodor.trafficsahayakapp.ui.videorecording.VideoRecordingViewModel")
    static ViewModelAssistedFactory<? extends ViewModel> videoRecording(Provider<VideoRecordingViewModel> viewModel) {
        // VideoRecordingViewModel and VideoSubmitViewModel share a package but need separate keys,
        // one per class.
        return handle -> viewModel.get();
    }

    @Provides
    @IntoMap
    @StringKey("in.norvodor.trafficsahayakapp.ui.videorecording.VideoSubmitViewModel")
    static ViewModelAssistedFactory<? extends ViewModel> videoSubmit(Provider<VideoSubmitViewModel> viewModel) {
        return handle -> viewModel.get();
    }

    @Provides
    @IntoMap
    @StringKey("in.norvodor.trafficsahayakapp.ui.violationhistory.ViolationHistoryViewModel")
    static ViewModelAssistedFactory<? extends ViewModel> violationHistory(Provider<ViolationHistoryViewModel> viewModel) {
        // As with the other lambda entries, the handle passed in is ignored and the Provider alone
        // decides which instance is returned.
        return handle -> viewModel.get();
    }

    @Provides
    @IntoMap
    @StringKey("in.norvodor.trafficsahayakapp.ui.violationhistory.ViolationDetailViewModel")
    static ViewModelAssistedFactory<? extends ViewModel> violationDetail(Provider<ViolationDetailViewModel> viewModel) {
        // Last entry, for ViolationDetailViewModel. Adding a view model means adding a method like
        // these with the class's full name as its key.
        return handle -> viewModel.get();
    }
}
