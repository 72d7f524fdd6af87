/*
 * Mirrors a ViewPager2 as a centred row of dots. setViewPager hooks a page callback and an adapter
 * observer. addDots rebuilds one dot per adapter item, and selectDot marks only the dot at the
 * given position as selected, so the dot drawable's selected state shows the current page. The
 * observer is registered only on the adapter the pager has when setViewPager runs, so set the
 * adapter first.
 */
package `in`.norvodor.trafficsahayakapp.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import `in`.norvodor.trafficsahayakapp.R

/**
 * Page indicator for a ViewPager2: one dot per page, the dot of the current page selected.
 */
class InkPageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var viewPager: ViewPager2? = null

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) = selectDot(position)
    }

    /**
     * Only full changes, inserts and removals rebuild the dots, as those can change the count;
     * item-range changes and moves are not overridden here.
     */
    private val adapterObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = addDots()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = addDots()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = addDots()
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setViewPager(pager: ViewPager2) {
        // Unhooks from the previous pager and its adapter first, so that an old pager no longer
        // drives these dots.
        viewPager?.unregisterOnPageChangeCallback(pageCallback)
        viewPager?.adapter?.unregisterAdapterDataObserver(adapterObserver)
        viewPager = pager
        pager.registerOnPageChangeCallback(pageCallback)
        pager.adapter?.registerAdapterDataObserver(adapterObserver)
        addDots()
    }

    private fun addDots() {
        removeAllViews()
        val pager = viewPager ?: return
        // The dot size is 8 dp in pixels, truncated: at density 2.75 it is 22 px, with 11 px of
        // margin on each side.
        val size = (8 * resources.displayMetrics.density).toInt()
        // A pager without an adapter gets zero dots.
        repeat(pager.adapter?.itemCount ?: 0) {
            val dot = View(context).apply { setBackgroundResource(R.drawable.ink_page_dot) }
            addView(dot, LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) })
        }
        // New dots start unselected, so the pager's current page is marked again after each
        // rebuild.
        selectDot(pager.currentItem)
    }

    private fun selectDot(position: Int) {
        for (i in 0 until childCount) {
            // A position outside 0 until childCount leaves every dot unselected.
            getChildAt(i).isSelected = i == position
        }
    }
}
