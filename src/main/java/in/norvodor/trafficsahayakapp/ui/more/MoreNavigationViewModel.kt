/*
 * Supplies the menu entries. buildItems returns a new list holding violation history, saved videos
 * and polls in that order, and appends lucky draw last only when the remote flag read at
 * construction is true. Each entry pairs a label, a drawable resource and a type that the fragment
 * switches on.
 */
package `in`.norvodor.trafficsahayakapp.ui.more

import androidx.annotation.DrawableRes
import androidx.lifecycle.ViewModel

import `in`.norvodor.trafficsahayakapp.R
import `in`.norvodor.trafficsahayakapp.data.network.repository.FirebaseRepository

import java.util.ArrayList

class MoreNavigationViewModel (firebaseRepository: FirebaseRepository) : ViewModel() {

    // Remote flag that decides whether the lucky draw entry is shown
    private var luckyDrawEnabled: Boolean = firebaseRepository.getBoolean("is_lucky_draw_start")

    fun buildItems():List<MoreNavigationItem>{
        val items = ArrayList<MoreNavigationItem>()

        val violations = MoreNavigationItem("Violation History",R.drawable.ic_history,MoreNavigationType.VIOLATION_HISTORY)
        val savedVideos = MoreNavigationItem("Saved Videos", R.drawable.ic_video_library_black_24dp,MoreNavigationType.SAVED_VIDEOS)
        val polls = MoreNavigationItem("Polls",R.drawable.ic_baseline_poll_24, MoreNavigationType.POLLS)
        val luckyDraw = MoreNavigationItem("Lucky Draw",R.drawable.giftbox, MoreNavigationType.LUCKY_DRAW)

        items += violations
        items += savedVideos
        items += polls

        // The flag is read once, in the constructor, so a change on the remote side only shows up
        // in a new view model instance.
        if (luckyDrawEnabled){
            items += luckyDraw
        }

        return items
    }

    enum class MoreNavigationType{
        VIOLATION_HISTORY,
        SAVED_VIDEOS,
        POLLS,
        LUCKY_DRAW
    }

    data class MoreNavigationItem(val name:String, @DrawableRes val icon: Int, val type:MoreNavigationType)
}
