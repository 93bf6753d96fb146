/*
 * Renders a mixed list of rows in the platform two-line activated layout, choosing each row's
 * title and subtitle from the item's type when it is bound. Both submit and the selectedUri setter
 * redraw the whole list. Each row's click listener is set again on every bind, so a click always
 * hands over the item now at that position.
 */
package app.media

import android.graphics.Typeface
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ringtone.items.EmptyListItem
import app.ringtone.items.CategoryItem
import com.qualedex.battery.charge.alarm.R
import picker.MusicPickerEmptyAdapterItem
import picker.MusicPickerLoadedAdapterItem

/**
 * The rows of a picker page: sounds, categories, empty rows, actions and section headers (any other
 * item, shown as its text). A tap on any row goes to [onClick].
 */
class RingtoneListAdapter(private val onClick: (Any) -> Unit) : RecyclerView.Adapter<RingtoneListAdapter.Holder>() {

    /**
     * Replaced only through submit; the private setter keeps a list change and its redraw
     * together.
     */
    var items: List<Any> = emptyList()
        private set

    /** The sound shown as selected. */
    var selectedUri: Uri? = null
        set(value) {
            field = value
            // Every row is redrawn because any song row may gain or lose the activated state.
            notifyDataSetChanged()
        }

    fun submit(items: List<Any>) {
        this.items = items
        notifyDataSetChanged()
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(android.R.id.text1)
        val subtitle: TextView = view.findViewById(android.R.id.text2)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_activated_2, parent, false)
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // Only category rows set a subtitle. For every other row it stays null, and the subtitle
        // view is then hidden.
        var subtitle: String? = null
        holder.title.text = when (item) {
            is MusicPickerLoadedAdapterItem -> item.ringtone.title
            is CategoryItem -> item.name.also { subtitle = item.count }
            is EmptyListItem, is MusicPickerEmptyAdapterItem -> holder.itemView.context.getString(R.string.urp_empty)
            is PickerAction -> item.title
            else -> item.toString()
        }
        // Plain strings act as section headers, so any CharSequence item is drawn bold. A
        // PickerAction is not a CharSequence, so its title stays normal weight.
        holder.title.setTypeface(null, if (item is CharSequence) Typeface.BOLD else Typeface.NORMAL)
        holder.subtitle.text = subtitle
        holder.subtitle.visibility = if (subtitle == null) View.GONE else View.VISIBLE
        // A row gets the selected look only when it is a song whose uri equals selectedUri.
        holder.itemView.isActivated = item is MusicPickerLoadedAdapterItem && item.ringtone.uri == selectedUri
        holder.itemView.setOnClickListener { onClick(item) }
    }
}

/** A row that does something when tapped, such as opening the device page. */
class PickerAction(val title: CharSequence, val run: () -> Unit)
