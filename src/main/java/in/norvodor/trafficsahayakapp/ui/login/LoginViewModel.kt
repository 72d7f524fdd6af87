/*
 * Drives social sign-in for the login screen. It turns Google or Facebook credentials into a
 * LoginRequest, sends it to the backend and reports the outcome to observers through resultData.
 * Both entry points post a loading state first, then either report a provider error or hand off to
 * login, which runs in viewModelScope. On success, login stores the session in the user
 * repository, may clear saved videos and starts push registration. On failure, it signs out of
 * both providers, while urlData separately carries the terms link.
 */
package `in`.norvodor.trafficsahayakapp.ui.login

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import `in`.norvodor.trafficsahayakapp.data.network.model.ApiWrapper
import `in`.norvodor.trafficsahayakapp.data.network.model.FbLogin
import `in`.norvodor.trafficsahayakapp.data.network.model.Login
import `in`.norvodor.trafficsahayakapp.data.network.model.LoginRequest
import `in`.norvodor.trafficsahayakapp.data.network.model.RegisterDeviceRequest
import `in`.norvodor.trafficsahayakapp.data.vo.Event
import `in`.norvodor.trafficsahayakapp.data.vo.Resource
import `in`.norvodor.trafficsahayakapp.data.api.ApiEmptyResponse
import `in`.norvodor.trafficsahayakapp.data.api.ApiErrorResponse
import `in`.norvodor.trafficsahayakapp.data.api.ApiSuccessResponse
import `in`.norvodor.trafficsahayakapp.data.network.repository.FirebaseRepository
import `in`.norvodor.trafficsahayakapp.data.network.repository.UserRepository
import `in`.norvodor.trafficsahayakapp.data.network.repository.VideoRepository
import `in`.norvodor.trafficsahayakapp.common.AnalyticsHelper
import `in`.norvodor.trafficsahayakapp.common.DeviceIdProvider
import `in`.norvodor.trafficsahayakapp.util.JsonUtils
import `in`.norvodor.trafficsahayakapp.util.NetworkChecker
import kotlinx.coroutines.launch
import timber.log.Timber

class LoginViewModel constructor(
    private val repository: UserRepository,
    private val firebaseRepository: FirebaseRepository,
    private val videoRepository: VideoRepository,
    private val googleSignInClient: GoogleSignInClient,
    private val deviceUtil: DeviceIdProvider,
    private val networkUtils: NetworkChecker,
    private val analyticsHelper: AnalyticsHelper
) : ViewModel() {

    /**
     * Sign-in state: loading when an attempt starts, then an error with a message or success with
     * true; an ApiEmptyResponse leaves it at loading.
     */
    private val _result = MutableLiveData<Resource<Boolean>>()
    val resultData: LiveData<Resource<Boolean>>
        get() = _result

    /**
     * Carries URLs for observers, set only by showTermsAndConditions.
     */
    private val _url = MutableLiveData<Event<String>>()
    val urlData: LiveData<Event<String>>
        get() = _url

    /**
     * Pairs the Android id with the Firebase registration token and sends both in a separate
     * coroutine; login posts success without waiting for it, and the call's result is not checked.
     */
    private fun registerDevice() {
        viewModelScope.launch {
            val deviceId = deviceUtil.getAndroidId()
            val deviceToken = firebaseRepository.getRegistrationId()
            repository.registerDeviceForPush(
                registerDeviceRequest = RegisterDeviceRequest(
                    deviceId = deviceId,
                    registrationToken = deviceToken
                )
            )
        }
    }

    fun loginWithFacebook(accessToken: AccessToken?) {
        analyticsHelper.logUiEvent("Facebook sign in", "Facebook sign in")

        // Loading is posted before the Graph call, so observers see progress while the request
        // runs asynchronously.
        _result.value = Resource.loading(null)
        val request = GraphRequest.newMeRequest(accessToken) { result, _ ->
            // A failed request gives no result, which ends in the Facebook error below.
            if (result == null || result.has("email")) {
                // Parses the Graph JSON into FbLogin; with a null result this is null, and the run
                // branch below reports the error.
                val fb = result?.let { JsonUtils.fromJson(it.toString(), FbLogin::class.java) }
                fb?.let {
                    // The Facebook access token is sent as the credential, along with the stored
                    // referral code.
                    val request = LoginRequest(
                        token = accessToken?.token!!,
                        provider = 2,
                        socialId = it.id,
                        name = it.name,
                        email = it.email,
                        photoUrl = it.picture.data.url,
                        referralCode = repository.getReferralCode()
                    )
                    login(loginRequest = request)
                } ?: run {
                    _result.value =
                        Resource.error("An error occurred with Facebook login", data = null)
                    // Clears the Facebook session after a failure, as the missing-email branch
                    // also does.
                    LoginManager.getInstance().logOut()
                }
            } else {
                // The account answered but had no email field, so sign-in is refused.
                _result.value = Resource.error(
                    "Email not found with this account. Login using another account",
                    data = null
                )
                LoginManager.getInstance().logOut()
            }
        }
        // Requests only these profile fields, including a picture sized by the width and height
        // arguments; the FbLogin parsing above reads from them.
        val parameters = bundleOf(
            "fields" to "email, name, id, picture.width(400).height(400)"
        )
        request.parameters = parameters
        // Runs asynchronously, so this method returns while _result is still loading and the
        // callback settles it later.
        request.executeAsync()
    }

    fun loginWithGoogle(googleSignInAccountTask: Task<GoogleSignInAccount>) {
        analyticsHelper.logUiEvent("Google sign in", "Google sign in")

        _result.value = Resource.loading(null)
        try {
            // Throws ApiException when Google sign-in failed; the catch below turns that into an
            // error result.
            val account = googleSignInAccountTask.getResult(ApiException::class.java)
            account?.let {
                val idToken = it.idToken!!
                val socialId = it.id!!
                val name = it.displayName!!
                val email = it.email!!
                // Swaps the "s96-c" segment of the photo URL for "s480-c"; a URL without that
                // segment passes through unchanged, and a missing photo gives null.
                val picUrl = it.photoUrl?.toString()?.replace("s96-c", "s480-c")
                val request = LoginRequest(
                    token = idToken,
                    provider = 1,
                    socialId = socialId,
                    name = name,
                    email = email,
                    photoUrl = picUrl,
                    referralCode = repository.getReferralCode()
                )
                login(loginRequest = request)
            } ?: run {
                _result.value =
                    Resource.error("An error occurred with Google login", data = null)
            }
        } catch (e: ApiException) {
            Timber.e(e)
            _result.value = Resource.error("An error occurred with Google login", data = null)
        }
    }

    fun login(loginRequest: LoginRequest) {
        viewModelScope.launch {
            // Branches on the repository's wrapped response; only a success changes stored session
            // data.
            when (val result = repository.login(loginRequest)) {
                is ApiSuccessResponse -> {
                    // Casts the body to ApiWrapper and its data to Login; a body of another shape
                    // throws here.
                    val response = (result.body as ApiWrapper<*>).data as Login
                    val user = response.user

                    // Persists the session: token, folder name, referral code, logged-in flag and
                    // blocked flag.
                    repository.setAuthToken(response.token)
                    repository.setFolderName(user.folderName)
                    repository.setReferralCode(user.referralCode)
                    repository.setLoggedIn(true)
                    repository.setBlocked(user.isBlocked)
                    analyticsHelper.setUserId(user.id.toString())

                    // compare ids
                    if (repository.getUserId() != user.id) {
                        // Runs only when the stored user id differs from the returned one: the new
                        // id is stored and the saved videos are cleared.
                        repository.setUserId(user.id.toString())
                        videoRepository.clearSavedVideos()
                    }

                    // register device
                    registerDevice()

                    // Success is posted right after registerDevice is launched, before that
                    // registration completes.
                    _result.value = Resource.success(data = true)
                }
                is ApiErrorResponse -> {
                    // Reports the server message when the device is online, and a connectivity
                    // message otherwise.
                    _result.value = if (networkUtils.isOnline()) {
                        Resource.error(result.errorMessage, data = null)
                    } else {
                        Resource.error("No Internet connection", data = null)
                    }

                    // Signs out of both providers whichever one was used, so the next attempt
                    // starts without a cached account.
                    googleSignInClient.signOut()
                    LoginManager.getInstance().logOut()
                }
                is ApiEmptyResponse -> Unit
            }
        }
    }

    fun showTermsAndConditions() {
        // Emits the terms link wrapped in Event for urlData observers.
        _url.value = Event("https://www.app-vendor.example/terms-and-conditions")
    }
}
