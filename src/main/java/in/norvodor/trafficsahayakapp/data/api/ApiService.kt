/*
 * Declares the Retrofit endpoints the app calls, each as a path relative to the client's base URL.
 * Most are suspend functions whose result is typed as ApiResponse around an ApiWrapper, so callers
 * branch on success, empty or error instead of catching HTTP failures. The refresh-token call is
 * the one exception: it returns a plain Call so that TokenAuthenticator can execute it
 * synchronously while OkHttp waits for a retry request. Some paths, such as violation and
 * register-device, appear twice and differ only by HTTP method.
 */
package `in`.norvodor.trafficsahayakapp.data.api

import `in`.norvodor.trafficsahayakapp.data.network.model.ApiWrapper
import `in`.norvodor.trafficsahayakapp.data.network.model.CheckLocation
import `in`.norvodor.trafficsahayakapp.data.network.model.CheckLocationRequest
import `in`.norvodor.trafficsahayakapp.data.network.model.CheckVersion
import `in`.norvodor.trafficsahayakapp.data.network.model.Coupon
import `in`.norvodor.trafficsahayakapp.data.network.model.CreditHistory
import `in`.norvodor.trafficsahayakapp.data.network.model.CurationVideo
import `in`.norvodor.trafficsahayakapp.data.network.model.CurationVoteRequest
import `in`.norvodor.trafficsahayakapp.data.network.model.Feedback
import `in`.norvodor.trafficsahayakapp.data.network.model.Login
import `in`.norvodor.trafficsahayakapp.data.network.model.LoginRequest
import `in`.norvodor.trafficsahayakapp.data.network.model.LogoutRequest
import `in`.norvodor.trafficsahayakapp.data.network.model.Poll
import `in`.norvodor.trafficsahayakapp.data.network.model.PollVoteRequest
import `in`.norvodor.trafficsahayakapp.data.network.model.Profile
import `in`.norvodor.trafficsahayakapp.data.network.model.RefreshTokenWrapper
import `in`.norvodor.trafficsahayakapp.data.network.model.RegisterDeviceRequest
import `in`.norvodor.trafficsahayakapp.data.network.model.UnlockCoupon
import `in`.norvodor.trafficsahayakapp.data.network.model.UnlockCouponRequest
import `in`.norvodor.trafficsahayakapp.data.network.model.VideoViolation
import `in`.norvodor.trafficsahayakapp.data.network.model.ViolationType
import `in`.norvodor.trafficsahayakapp.data.network.model.WinnerList
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {

    @POST("login/")
    suspend fun login(@Body loginRequest: LoginRequest): ApiResponse<ApiWrapper<Login>>

    @PUT("logout/")
    suspend fun logout(@Body logoutRequest: LogoutRequest): ApiResponse<ApiWrapper<String>>

    /**
     * Returns a raw Call, not an ApiResponse, because the caller runs it with execute() and reads
     * body and success itself.
     */
    @GET("refresh-token/")
    fun refreshToken(): Call<RefreshTokenWrapper>

    /**
     * The version code fills the path segment, so 42 requests check-version/42/.
     */
    @GET("check-version/{version-code}/")
    suspend fun checkVersion(@Path("version-code") versionCode: Int): ApiResponse<ApiWrapper<CheckVersion>>

    @POST("check-location/")
    suspend fun checkLocation(@Body checkLocationRequest: CheckLocationRequest): ApiResponse<ApiWrapper<CheckLocation>>

    /**
     * PUT and POST on the same path are separate endpoints; this one uses PUT, while
     * registerDeviceAgain sends the same body with POST.
     */
    @PUT("register-device/")
    suspend fun registerDevice(@Body registerDeviceRequest: RegisterDeviceRequest): ApiResponse<ApiWrapper<String>>

    @POST("register-device/")
    suspend fun registerDeviceAgain(@Body registerDeviceRequest: RegisterDeviceRequest): ApiResponse<ApiWrapper<String>>

    /**
     * The segment value goes into the path, so 3 requests violation-type/3/.
     */
    @GET("violation-type/{segment}/")
    suspend fun getViolationTypes(@Path("segment") segment: Int): ApiResponse<ApiWrapper<List<ViolationType>>>

    @POST("violation/")
    suspend fun reportViolation(@Body videoViolation: VideoViolation): ApiResponse<ApiWrapper<String>>

    @GET("profile/")
    suspend fun getProfile(): ApiResponse<ApiWrapper<Profile>>

    @GET("profile/credit-history/")
    suspend fun getCreditHistory(): ApiResponse<ApiWrapper<List<CreditHistory>>>

    /**
     * Same path that reportViolation posts to, but GET returns a list of VideoViolation.
     */
    @GET("violation/")
    suspend fun getViolations(): ApiResponse<ApiWrapper<List<VideoViolation>>>

    /**
     * Pagination is by query string: page 2 with limit 10 requests curation/?page=2&limit=10.
     */
    @GET("curation/")
    suspend fun getCurationVideos(
            @Query("page") page: Int,
            @Query("limit") limit: Int
    ): ApiResponse<ApiWrapper<List<CurationVideo>>>

    @POST("curation/")
    suspend fun submitCurationVote(@Body curationVoteRequest: CurationVoteRequest): ApiResponse<ApiWrapper<String>>

    @GET("lucky-winner/")
    suspend fun getLuckyWinners(): ApiResponse<ApiWrapper<List<WinnerList>>>

    @GET("poll/")
    suspend fun getPolls(): ApiResponse<ApiWrapper<List<Poll>>>

    @GET("poll/past/")
    suspend fun getPastPolls(): ApiResponse<ApiWrapper<List<Poll>>>

    /**
     * Unlike the curation vote, this returns a Poll rather than a String.
     */
    @POST("poll/vote/")
    suspend fun votePoll(@Body pollVoteRequest: PollVoteRequest): ApiResponse<ApiWrapper<Poll>>

    @GET("coupon/")
    suspend fun getAvailableCoupons(): ApiResponse<ApiWrapper<List<Coupon>>>

    /**
     * Differs from getAvailableCoupons only by path; both return lists of Coupon.
     */
    @GET("profile/coupon/")
    suspend fun getProfileCoupons(): ApiResponse<ApiWrapper<List<Coupon>>>

    @POST("unlock-coupon/")
    suspend fun unlockCoupon(@Body unlockCouponRequest: UnlockCouponRequest): ApiResponse<ApiWrapper<UnlockCoupon>>

    @POST("feedback/")
    suspend fun sendFeedback(@Body feedback: Feedback): ApiResponse<ApiWrapper<String>>
}
