/*
 * Fills one list section with plain text rows taken from the hosting activity. The rows are read
 * once, when the adapter is attached to a RecyclerView. Each row inflates the platform's
 * single-line item layout, whose root is the TextView that binding writes to.
 */
package app.common.base.activity

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.base.extensions.inflater

/**
 * A list section of text rows, which it reads from the activity [A] that holds its list.
 */
abstract class BaseFeedAdapter<A : Activity> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var rows: List<CharSequence> = emptyList()

    protected abstract fun A.rows(): List<CharSequence>

    @Suppress("UNCHECKED_CAST")
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // The list's context must be the activity A itself, as BaseActivity's RecyclerView(this)
        // gives it; any other context makes this cast throw.
        rows = (recyclerView.context as A).rows()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return rows.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val row = parent.inflater().inflate(android.R.layout.simple_list_item_1, parent, false)
        return object : RecyclerView.ViewHolder(row) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = rows[position]
    }
}
