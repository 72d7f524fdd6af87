/*
 * Handles the settings screen's theme change and logout, and logs each action to analytics first.
 * applyTheme stores the chosen theme through the user repository and then calls
 * ThemeManager.applyTheme, which takes no argument. logout signs out of Google and Facebook right
 * away. It then, inside viewModelScope, sends a logout request carrying the device's Android ID,
 * wipes cached profile, credit history, polls, coupons and violations, and clears the stored user
 * fields, marking the user logged out last.
 */
package `in`.norvodor.trafficsahayakapp.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignInClient

import `in`.norvodor.trafficsahayakapp.data.network.model.LogoutRequest
import `in`.norvodor.trafficsahayakapp.datalayer.network.repository.CouponRepository
import `in`.norvodor.trafficsahayakapp.datalayer.network.repository.CreditHistoryRepository
import `in`.norvodor.trafficsahayakapp.data.network.repository.PollRepository
import `in`.norvodor.trafficsahayakapp.data.network.repository.UserRepository
import `in`.norvodor.trafficsahayakapp.data.network.repository.ViolationRepository
import `in`.norvodor.trafficsahayakapp.common.AnalyticsHelper
import `in`.norvodor.trafficsahayakapp.common.DeviceIdProvider
import `in`.norvodor.trafficsahayakapp.util.ThemeManager

import kotlinx.coroutines.launch

class SettingsViewModel(
    private val userRepository: UserRepository,
    private val creditRepository: CreditHistoryRepository,
    private val pollRepository: PollRepository,
    private val couponRepository: CouponRepository,
    private val violationRepository: ViolationRepository,
    private val googleSignInClient: GoogleSignInClient,
    private val themeManager: ThemeManager,
    private val analyticsHelper: AnalyticsHelper,
    private val deviceUtil: DeviceIdProvider
) : ViewModel() {

    /**
     * The value is stored unchanged and also goes into the event label, so "dark" is logged as
     * "Changed theme: dark".
     */
    fun applyTheme(value: String) {
        analyticsHelper.logUiEvent("Changed theme: $value", "Changed theme")
        // The theme is saved before applyTheme because that call receives no value of its own.
        userRepository.setUserTheme(value)
        themeManager.applyTheme()
    }

    fun logout() {
        analyticsHelper.logUiEvent("Logout", "Logout")
        // Both provider sign-outs run on the calling thread before the coroutine starts, and
        // neither result is awaited.
        googleSignInClient.signOut()
        LoginManager.getInstance().logOut()
        // These steps run in viewModelScope, so they are cancelled if the view model is cleared
        // before they finish.
        viewModelScope.launch {
            // The server logout is sent before the auth token is cleared further down.
            userRepository.logout(LogoutRequest(deviceUtil.getAndroidId()))
            userRepository.clearProfile()
            creditRepository.clearCreditHistory()
            pollRepository.clearPastPolls()
            pollRepository.clearPolls()
            couponRepository.clearCoupons()
            couponRepository.clearUnlockedCoupons()
            violationRepository.clearViolations()
            // Passing null clears each stored user field.
            userRepository.saveUserName(null)
            userRepository.saveAuthToken(null)
            userRepository.saveDeviceToken(null)
            userRepository.setFolderName(null)
            userRepository.setReferralCode(null)
            // The logged-in flag is set to false only after all cached data and stored fields are
            // cleared.
            userRepository.setIsLoggedIn(false)
        }
    }

}
