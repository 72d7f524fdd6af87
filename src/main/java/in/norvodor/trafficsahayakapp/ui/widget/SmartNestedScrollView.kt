package `in`.norvodor.trafficsahayakapp.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

open class SmartNestedScrollView : NestedScrollView {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Depth-first search that returns the first RecyclerView found, which may be the view itself.
     * Returns null for a null view or a non-group view with no match.
     */
    private fun findRecyclerView(view: View?): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val existingResult: RecyclerView? = findRecyclerView(view.getChildAt(i))
                if (existingResult != null) {
                    return existingResult
                }
            }
        }
        return null
    }

    override fun measureChildWithMargins(
        child: View?,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ) {
        // A child holding a RecyclerView is measured with height AT_MOST the height this view
        // offers less its vertical padding and the child's margins, for example 800 - (8 + 8)
        // gives at most 784 px, so the list keeps to the viewport and scrolls itself. widthUsed and
        // heightUsed are ignored for it.
        val recyclerView: RecyclerView? = findRecyclerView(child)
        if (recyclerView != null) {
            // This cast throws if the child's layout params are not MarginLayoutParams. The child
            // is non-null here because a null view never yields a RecyclerView.
            val layoutParams = child?.layoutParams as MarginLayoutParams
            val usedTotal = paddingTop + paddingBottom + layoutParams.topMargin + layoutParams.bottomMargin
            child!!.measure(
                parentWidthMeasureSpec,
                MeasureSpec.makeMeasureSpec(
                    maxOf(0, MeasureSpec.getSize(parentHeightMeasureSpec) - usedTotal),
                    MeasureSpec.AT_MOST
                )
            )
        } else {
            super.measureChildWithMargins(
                child,
                parentWidthMeasureSpec,
                widthUsed,
                parentHeightMeasureSpec,
                heightUsed
            )
        }
    }
}
