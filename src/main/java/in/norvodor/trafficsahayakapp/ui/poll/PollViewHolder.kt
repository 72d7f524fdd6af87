/*
 * Binds a single poll card. bind checks whether any option is marked as voted and shows one of two
 * views. After a vote it builds a bar chart with one bar per option and highlights the user's
 * choice; before a vote it shows the options as tappable buttons. Taps go through
 * PollOptionAdapter, which adds the poll's questionId to the optionId and passes both to the
 * listener given by the fragment. The card's data-bound poll and viewModel are set first, and
 * pending bindings are applied last, so the layout matches the new item right away.
 */
package `in`.norvodor.trafficsahayakapp.ui.poll

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import `in`.norvodor.trafficsahayakapp.R
import `in`.norvodor.trafficsahayakapp.databinding.ItemPollBinding
import `in`.norvodor.trafficsahayakapp.data.local.entities.PollEntity
import `in`.norvodor.trafficsahayakapp.util.extensions.getColorResCompat
import `in`.norvodor.trafficsahayakapp.util.extensions.gone
import `in`.norvodor.trafficsahayakapp.util.extensions.show

class PollViewHolder(
    private val binding: ItemPollBinding,
    private val viewModel: PollViewModel,
    private val listener: (questionId: Int, optionId: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: PollEntity) {
        binding.poll = item
        binding.viewModel = viewModel

        // A single option with hasVoted set is enough to switch the whole card to results.
        val hasVoted = item.options.any {
            it.hasVoted
        }

        // After voting the results are shown as a chart, before that the options
        if (hasVoted) {
            binding.barChart.show()
            binding.recyclerViewOptions.gone()

            val barEntries = ArrayList<BarEntry>()

            val labels = ArrayList<String>()

            val colors = ArrayList<Int>()

            // The bars, labels and colours are three parallel lists, all filled using the same
            // index i. For example, options A with 5 votes (voted) and B with 2 votes give bars
            // (0,5) and (1,2), labels [A, B] and colours [primary, gray].
            for (i in item.options.indices) {

                barEntries.add(BarEntry(i.toFloat(), item.options[i].votes.toFloat()))

                labels.add(item.options[i].option)

                if (item.options[i].hasVoted) {
                    colors.add(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.colorPrimary
                        )
                    )
                } else {
                    colors.add(
                        ContextCompat.getColor(
                            itemView.context,
                            android.R.color.darker_gray
                        )
                    )
                }

            }

            val barDataSet = BarDataSet(barEntries, "Votes")

            // Colours are given in bar order, so only the voted option's bar uses colorPrimary.
            barDataSet.setColors(colors)
            barDataSet.setDrawValues(false)

            val barData = BarData(barDataSet)

            // The formatter turns each x value back into a list index to look up its label.
            // Granularity 1 below keeps the axis from placing labels at fractional positions
            // between bars.
            binding.barChart.xAxis.setValueFormatter(IndexAxisValueFormatter(labels))
            binding.barChart.xAxis.position = XAxis.XAxisPosition.BOTTOM

            binding.barChart.xAxis.textColor = itemView.context.getColorResCompat(R.attr.colorOnSurface)
            binding.barChart.xAxis.setDrawGridLines(false)
            binding.barChart.xAxis.granularity = 1f
            binding.barChart.xAxis.isGranularityEnabled = true

            binding.barChart.isHighlightPerTapEnabled = false
            binding.barChart.isHighlightPerDragEnabled = false
            binding.barChart.setScaleEnabled(false)
            binding.barChart.setFitBars(true)

            binding.barChart.axisLeft.isEnabled = false
            binding.barChart.axisRight.isEnabled = false

            // Bars start from zero, so an option with no votes has no bar, and bar heights stay
            // comparable between options.
            binding.barChart.axisLeft.axisMinimum = 0f
            binding.barChart.axisRight.axisMinimum = 0f

            binding.barChart.legend.isEnabled = false
            binding.barChart.description.isEnabled = false

            binding.barChart.data = barData

            // Forces a redraw, because the chart is reused when the holder is recycled.
            binding.barChart.invalidate()
        } else {
            binding.recyclerViewOptions.show()
            binding.barChart.gone()
            // A new adapter is made on every bind, so its listener always uses the questionId of
            // the poll currently bound.
            val adapter = PollOptionAdapter { optionId ->
                listener(item.questionId, optionId)
            }
            binding.recyclerViewOptions.adapter = adapter

            adapter.submitItems(item.options)
        }

        // Applies the poll and viewModel bindings right away instead of waiting for the next
        // frame. This keeps a recycled card from briefly showing the previous poll.
        binding.executePendingBindings()
    }

}
