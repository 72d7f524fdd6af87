/*
 * Exercises the app's data layer, wired the way its DI modules wire it, against a local
 * StandInServer. setUp starts the server and publishes its address in the API URL property. It
 * then builds, in order, the preference storage, the OkHttp client with its auth interceptor and
 * token authenticator, the Retrofit service and the Room database; every test shares those fields.
 * Each test drives one repository, DAO, helper or worker through them. tearDown closes the
 * database, stops the server and clears the property, so each test starts from fresh instances.
 */
package `in`.norvodor.trafficsahayakapp.data

import android.app.Application
import android.app.NotificationManager
import android.net.Uri
import android.os.Looper
import android.view.ContextThemeWrapper
import androidx.room.paging.LimitOffsetDataSource
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import com.google.firebase.storage.FirebaseStorage
import `in`.norvodor.trafficsahayakapp.R
import `in`.norvodor.trafficsahayakapp.common.DateUtils
import `in`.norvodor.trafficsahayakapp.data.api.ApiResponse
import `in`.norvodor.trafficsahayakapp.data.api.ApiErrorResponse
import `in`.norvodor.trafficsahayakapp.data.api.ApiService
import `in`.norvodor.trafficsahayakapp.data.api.ApiSuccessResponse
import `in`.norvodor.trafficsahayakapp.data.api.AuthInterceptor
import `in`.norvodor.trafficsahayakapp.data.api.TokenAuthenticator
import `in`.norvodor.trafficsahayakapp.data.local.AppDatabase
import `in`.norvodor.trafficsahayakapp.data.local.entities.SavedVideoEntity
import `in`.norvodor.trafficsahayakapp.data.local.entities.VideoViolationEntity
import `in`.norvodor.trafficsahayakapp.data.local.entities.ViolationEntity
import `in`.norvodor.trafficsahayakapp.data.local.entities.WinnerListEntity
import `in`.norvodor.trafficsahayakapp.data.mappers.ProfileMapper
import `in`.norvodor.trafficsahayakapp.data.mappers.WinnerListMapper
import `in`.norvodor.trafficsahayakapp.data.mappers.WinnerWithPrizeMapper
import `in`.norvodor.trafficsahayakapp.data.network.model.LoginRequest
import `in`.norvodor.trafficsahayakapp.data.network.repository.LuckyDrawRepository
import `in`.norvodor.trafficsahayakapp.data.network.repository.UserRepository
import `in`.norvodor.trafficsahayakapp.data.network.repository.VideoRepository
import `in`.norvodor.trafficsahayakapp.data.prefs.PreferenceStorage
import `in`.norvodor.trafficsahayakapp.data.vo.Status
import `in`.norvodor.trafficsahayakapp.di.module.AppModule
import `in`.norvodor.trafficsahayakapp.di.module.DatabaseModule
import `in`.norvodor.trafficsahayakapp.di.module.NetworkModule
import `in`.norvodor.trafficsahayakapp.util.extensions.getColorResCompat
import `in`.norvodor.trafficsahayakapp.workers.VideoUploadWorker
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInServer

/**
 * The data layer as the modules build it (preferences, OkHttp/Retrofit, Room) against the
 * stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataLayerTest {
    private lateinit var server: StandInServer
    private lateinit var prefs: PreferenceStorage
    private lateinit var api: ApiService
    private lateinit var db: AppDatabase
    private lateinit var users: UserRepository
    private lateinit var authenticator: TokenAuthenticator
    private lateinit var client: OkHttpClient

    @Before
    fun setUp() {
        server = StandInServer.start(0)
        // The app takes its API base URL from this property, so it is set before any module below
        // builds a client or Retrofit instance.
        System.setProperty("trafficsahayak.api.url", server.url())
        val context = RuntimeEnvironment.getApplication()
        prefs = AppModule().providePreferenceStorage(context)
        val network = NetworkModule()
        // The authenticator needs the ApiService to refresh a token, but `api` is built two lines
        // later from a client that already holds this authenticator. The lambda reads the lateinit
        // field only when a refresh actually runs, which breaks that cycle.
        authenticator = network.provideTokenRefreshAuthenticator({ api }, prefs)
        client = network.provideOkHttpClient(network.provideLoggingInterceptor(), AuthInterceptor(prefs), authenticator)
        api = network.provideWebService(network.provideRetrofit(client))
        db = DatabaseModule().provideAppDatabase(context)
        users = UserRepository(api, db.getProfileDao(), ProfileMapper(), prefs)
    }

    @After
    fun tearDown() {
        db.close()
        server.stop()
        System.clearProperty("trafficsahayak.api.url")
    }

    /**
     * Logs in through the repository and returns the token from the success body. If the server
     * answers with an error, the cast throws and fails the calling test.
     */
    private suspend fun login(): String {
        val login = users.login(LoginRequest("id-token", 1, "g-1", "Asha", "asha@example.com", null, null))
        return (login as ApiSuccessResponse).body.data.token
    }

    @Test
    fun tokenStoredAtLoginIsSentOnTheNextCall() = runBlocking {
        // Without a token the server refuses, and its message reaches the caller.
        assertEquals("Authentication credentials were not provided", (users.fetchProfile() as ApiErrorResponse).errorMessage)
        val token = login()
        users.setAuthToken(token) // as LoginViewModel stores the login's token
        assertEquals(token, prefs.token)
        // The token the repository reports must be the one just stored in preferences, not one
        // from an earlier call.
        assertEquals(token, users.getAuthToken()) // the splash's logged-in test
        assertEquals("Asha", (users.fetchProfile() as ApiSuccessResponse).body.data.name)
    }

    @Test
    fun unauthorizedAnswerIsRefreshedOnceAndRetried() = runBlocking {
        val old = login()
        prefs.token = old
        // The 401 that OkHttp hands to the authenticator for a profile call.
        val request = Request.Builder().url(server.url() + "profile/").header("Authorization", old).build()
        val challenge = Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(401).message("Unauthorized").build()
        // OkHttp calls authenticators on its own worker threads, so the call runs on the IO
        // dispatcher, off the test thread, because it makes a network refresh.
        val retry = withContext(Dispatchers.IO) { authenticator.authenticate(null, challenge)!! }
        // The refreshed token replaces the stored one, and the retried request carries it as the
        // bare Authorization value, with no prefix.
        assertNotEquals(old, prefs.token)
        assertEquals(prefs.token, retry.header("Authorization"))
        // A 200 on the retry shows that the server accepts the new token.
        assertEquals(200, withContext(Dispatchers.IO) { client.newCall(retry).execute().use { it.code } })
        // With no stored token there is nothing to refresh with.
        prefs.token = null
        // Returning null is OkHttp's signal to give up and pass the 401 on to the caller.
        assertEquals(null, withContext(Dispatchers.IO) { authenticator.authenticate(null, challenge) })
    }

    @Test
    fun networkBoundResourceServesTheCacheThenTheFetchedRows() = runBlocking {
        prefs.token = login()
        val winners = db.getWinnerDao()
        val cached = WinnerListEntity(9, 1L, emptyList())
        winners.insertWinners(listOf(cached))
        val repository = LuckyDrawRepository(api, winners, WinnerListMapper(WinnerWithPrizeMapper()))
        // take(2) collects the first two emissions and then cancels the flow. The first is
        // LOADING, carrying the rows already in Room; the second is SUCCESS, carrying the rows
        // after the fetch.
        val (loading, success) = repository.loadWinnerList().take(2).toList()
        assertEquals(Status.LOADING, loading.status)
        assertEquals(listOf(cached), loading.data)
        assertEquals(Status.SUCCESS, success.status)
        // Cache replaced by the server's weeks, latest draw first, each with its winners.
        assertEquals(listOf(2, 1), success.data!!.map { it.weekId })
        // Index 1 is the older week (weekId 1), because the list runs latest draw first; its
        // winners keep the server's order.
        assertEquals(listOf("Asha P.", "Ravi K."), success.data!![1].list.map { it.winnerName })
    }

    @Test
    fun savedVideoAndViolationDaosRoundTrip() = runBlocking {
        val videos = db.getSavedVideoDao()
        val older = SavedVideoEntity("file:///a.mp4", 1000, 18.5, 73.8, "Main road", null, "Pune", "MH")
        val newer = older.copy(uri = "file:///b.mp4", timestamp = 2000, address = null)
        videos.insertSavedVideo(older)
        videos.insertSavedVideo(newer)
        // With timestamps 1000 and 2000, the saved list puts 2000 first and the archived list puts
        // 1000 first.
        assertEquals(listOf(newer, older), videos.getSavedVideos().first())
        assertEquals(listOf(older, newer), videos.getArchivedSavedVideos().first())
        // One delete takes the uri and the other takes the whole entity; together they must empty
        // the table.
        videos.deleteSavedVideoById(newer.uri) // the upload worker passes the uri
        videos.deleteSavedVideo(older)
        assertTrue(videos.getSavedVideos().first().isEmpty())

        val violations = db.getVideoViolationDao()
        val report = VideoViolationEntity(7, "https://v/7.mp4", 5000, 18.5, 73.8, "Pune", null, "Kothrud",
            listOf(ViolationEntity(0, null, "No helmet", 1, "MH12AB1234", 1, null)))
        // The second report has a later capture time and a null violations list, so the test also
        // checks that a null list survives the round trip as null.
        violations.insertViolations(listOf(report, report.copy(id = 8, capturedAt = 6000, violations = null)))
        // Room rejects synchronous queries on the main thread, which is the test thread under
        // Robolectric. loadRange therefore runs on the IO dispatcher.
        val page = withContext(Dispatchers.IO) {
            (violations.getViolationPagingSource().create() as LimitOffsetDataSource).loadRange(0, 10)
        }
        // The report captured at 6000 comes before the one captured at 5000.
        assertEquals(listOf(report.copy(id = 8, capturedAt = 6000, violations = null), report), page)
        violations.clearViolations()
        assertEquals(0, withContext(Dispatchers.IO) {
            (violations.getViolationPagingSource().create() as LimitOffsetDataSource).countItems()
        })
    }

    @Test
    fun errorAnswerWithoutAJsonMessageGivesTheStatusText() {
        // A proxy's or server's error page: an empty body, HTML, or JSON with no "message".
        fun answer(body: String) = ApiResponse.create(retrofit2.Response.error<Any>(body.toResponseBody(null),
            Response.Builder().request(Request.Builder().url(server.url()).build()).protocol(Protocol.HTTP_1_1)
                .code(502).message("Bad Gateway").build()))
        // All three bodies give the HTTP reason phrase. The comparison passes only if
        // ApiErrorResponse equality goes by its message.
        assertEquals(ApiErrorResponse<Any>("Bad Gateway"), answer(""))
        assertEquals(ApiErrorResponse<Any>("Bad Gateway"), answer("<html>Bad Gateway</html>"))
        assertEquals(ApiErrorResponse<Any>("Bad Gateway"), answer("{\"detail\":\"upstream down\"}"))
    }

    @Test
    fun dateHelpersTakeAMissingDate() {
        // A null input yields null rather than an exception.
        assertNull(DateUtils.parseDate(null))
        // A stored text that did not parse is no day
        assertFalse(DateUtils.isSameDay(DateUtils.parseDate(DateUtils.currentTimestamp()), DateUtils.parseDate("today")))
        // Two times fourteen hours apart on one calendar day count as the same day.
        assertTrue(DateUtils.isSameDay(DateUtils.parseDate("2024-05-01T08:00:00"), DateUtils.parseDate("2024-05-01T22:00:00")))
    }

    @Test
    fun themeColourGivenAsAValueIsThatColour() {
        val themed = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.ThemeOverlayColorAccentRed)
        // The overlay gives colorAccent as a literal colour rather than a resource reference, and
        // the helper must return that ARGB value, opaque red.
        assertEquals(0xFFFF0000.toInt(), themed.getColorResCompat(android.R.attr.colorAccent))
    }

    @OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
    @Test
    fun uploadThatFailsAfterItsProgressWasShownTakesThatNotificationDown() {
        val context = RuntimeEnvironment.getApplication()
        val storage = File(context.cacheDir, "storage")
        // The worker's stored copy lands under this directory, where the loop below looks for it.
        // The finally block clears the property even if an assertion fails.
        System.setProperty("trafficsahayak.storage.dir", storage.path)
        try {
            // The 1000 bytes of zeros give the file a size by which the stored copy is recognised
            // below.
            val video = File(context.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(1000)) }
            val videos = VideoRepository(api, db.getSavedVideoDao(), FirebaseStorage.getInstance("gs://bucket").reference, prefs)
            val executor = Executors.newSingleThreadExecutor()
            // The worker is given hand-built parameters with no WorkManager behind them. The input
            // carries the file's Uri under key_video_uri, and the progress and foreground updaters
            // return futures that are never set.
            val params = WorkerParameters(UUID.randomUUID(), workDataOf("key_video_uri" to Uri.fromFile(video).toString()),
                emptyList(), WorkerParameters.RuntimeExtras(), 0, executor, WorkManagerTaskExecutor(executor),
                WorkerFactory.getDefaultWorkerFactory(), ProgressUpdater { _, _, _ -> SettableFuture.create() },
                ForegroundUpdater { _, _, _ -> SettableFuture.create() })
            // GlobalScope.async runs doWork on the default dispatcher, which leaves the test
            // thread free to pump the main looper below.
            val result = GlobalScope.async { VideoUploadWorker(context, params, videos).doWork() }
            // The copy is stored, then lost before the main thread hands on its progress and asks
            // for its download address, which then fails.
            var stored: File? = null
            // Polls up to 500 times at 20 ms, about ten seconds, for a 1000-byte file anywhere
            // under the storage directory.
            for (i in 0 until 500) {
                stored = storage.walk().firstOrNull { it.isFile && it.length() == 1000L }
                if (stored != null) break
                Thread.sleep(20)
            }
            assertTrue(stored!!.delete())
            // Robolectric's main looper runs posted work only when idled, so each round lets the
            // worker's main-thread steps proceed until the deferred completes, for up to about ten
            // seconds.
            for (i in 0 until 500) {
                if (result.isCompleted) break
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            // getCompleted throws if the deferred has not finished, so a worker still running
            // after the loop fails here. getCompleted is also why the experimental API is opted
            // into.
            assertEquals(ListenableWorker.Result.failure(), result.getCompleted())
            executor.shutdown()
            val notifications = context.getSystemService(NotificationManager::class.java)
            assertTrue(shadowOf(notifications).allNotifications.isEmpty())
        } finally {
            System.clearProperty("trafficsahayak.storage.dir")
        }
    }
}
