/*
 * Reads three Remote Config strings once, when the view model is built, and turns them into screen
 * data. It also exposes two one-shot click events and the winners stream. The winners LiveData is
 * created lazily, so the repository is first asked for winners when the winners screen calls
 * fetchData.
 */
package `in`.norvodor.trafficsahayakapp.ui.luckydraw

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import `in`.norvodor.trafficsahayakapp.data.local.entities.WinnerListEntity
import `in`.norvodor.trafficsahayakapp.data.network.model.LuckyDrawPrizes
import `in`.norvodor.trafficsahayakapp.data.network.repository.FirebaseRepository
import `in`.norvodor.trafficsahayakapp.data.network.repository.LuckyDrawRepository
import `in`.norvodor.trafficsahayakapp.data.vo.Event
import `in`.norvodor.trafficsahayakapp.data.vo.Resource
import `in`.norvodor.trafficsahayakapp.util.JsonUtils

/**
 * Serves both lucky-draw screens: the prizes and texts come from Remote Config, the winners from
 * the repository.
 */
class LuckyDrawViewModel(
    private val luckyDrawRepository: LuckyDrawRepository,
    firebaseRepository: FirebaseRepository
) : ViewModel() {

    /**
     * If the JSON parse yields null, this becomes an empty list rather than null, so PrizesAdapter
     * always receives a list.
     */
    val prizes: List<LuckyDrawPrizes> = JsonUtils.fromJsonList(
        firebaseRepository.getString("lucky_draw_prizes"), LuckyDrawPrizes::class.java
    ).orEmpty()

    val openText = firebaseRepository.getString("lucky_draw_open_text")

    val moreInformationText = firebaseRepository.getString("more_information_text")

    private val winnersEventsMutable = MutableLiveData<Event<Unit>>()
    val winnersEvents: LiveData<Event<Unit>> = winnersEventsMutable

    private val referEventsMutable = MutableLiveData<Event<Unit>>()
    val referEvents: LiveData<Event<Unit>> = referEventsMutable

    /**
     * asLiveData collects the flow while it is observed and keeps it running for a short timeout
     * after the last observer leaves, so a quick rebind does not restart loading.
     */
    private val winners by lazy { luckyDrawRepository.loadWinnerList().asLiveData() }

    /**
     * Posts to winnersEvents, not referEvents, so whatever view calls this opens the winners
     * screen.
     */
    fun onReferCardClick() {
        winnersEventsMutable.value = Event(Unit)
    }

    fun onReferButtonClick() {
        referEventsMutable.value = Event(Unit)
    }

    /**
     * The same LiveData on every call, so each rebind of the winners screen does not start a new
     * load.
     */
    fun fetchData(): LiveData<Resource<List<WinnerListEntity>>> = winners
}
