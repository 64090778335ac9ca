/*
 * Shows each remote-controller button with its bound action and lets the user rebind it from a
 * popup list. The map of bindings is turned into a list of pairs on every bind, so row order
 * follows the map's iteration order. A choice in the popup is sent to RcButtonBindingManager and
 * written into the local map before that row is rebound. The row for the control-mode button also
 * shows an info icon that opens an explanatory dialog.
 */
package dji.sampleV5.aircraft.adapter

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dji.sampleV5.aircraft.R
import dji.sampleV5.aircraft.data.PhysicalButton
import dji.sampleV5.aircraft.data.RcBindingAction
import dji.sampleV5.aircraft.data.RcBindingButton
import dji.sampleV5.aircraft.databinding.ItemRcBindingButtonBinding
import dji.sampleV5.aircraft.manager.RcButtonBindingManager

class RcButtonBindingAdapter(private val viewContext: Context) :
    RecyclerView.Adapter<RcButtonBindingAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemRcBindingButtonBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The default mutableMapOf keeps insertion order, and replacing a value keeps its key in
     * place, so rebinding an action leaves row positions unchanged.
     */
    var listBindingButton: MutableMap<RcBindingButton, RcBindingAction> = mutableMapOf()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRcBindingButtonBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val (button, action) = getBindingList()[position]
        holder.binding.apply {
            tvButton.text = button.getDisplayName()
            tvAction.text = action.displayName
            imvInfo.visibility =
                if (button.button == PhysicalButton.CONTROL_MODE) View.VISIBLE else View.GONE
            root.setOnClickListener {
                val context = it.context
                val listPopupWindow = ListPopupWindow(context).apply {
                    val listActionOption =
                        if (button.button == PhysicalButton.CONTROL_MODE) RcBindingAction.modes() else RcBindingAction.values()
                    setAdapter(ArrayAdapter(context,
                        R.layout.item_popup_action,
                        listActionOption.map { action -> action.displayName }
                    ))
                    anchorView = it
                    // Width is in pixels. Offsetting by the row's own width places the popup to
                    // the right of the row it was opened from.
                    width = 800
                    isModal = true
                    horizontalOffset = it.width
                    setBackgroundDrawable(ColorDrawable(Color.BLACK))
                    setOnItemClickListener { _, _, actionIndex, _ ->
                        val actionSelected = listActionOption[actionIndex]
                        RcButtonBindingManager.bindAction(button, actionSelected)
                        listBindingButton[button] = actionSelected
                        // This is the position captured when the row was bound, so only that row
                        // is refreshed to show the new action.
                        notifyItemChanged(position)
                        dismiss()
                    }
                }
                listPopupWindow.show()
            }
            imvInfo.setOnClickListener {
                // Built on the adapter's viewContext rather than the clicked view's context. It
                // closes through either close control or, since it is cancelable, the back key.
                Dialog(viewContext).apply {
                    requestWindowFeature(Window.FEATURE_NO_TITLE)
                    setContentView(R.layout.dialog_control_stick_mode)
                    setCancelable(true)
                    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    findViewById<TextView>(R.id.tv_close).setOnClickListener {
                        dismiss()
                    }
                    findViewById<ImageView>(R.id.imv_close).setOnClickListener {
                        dismiss()
                    }
                }
                    .show()
            }
        }
    }

    private fun getBindingList(): List<Pair<RcBindingButton, RcBindingAction>> {
        // A new list is built on every bind, so with n bindings each row bind costs O(n).
        return listBindingButton.toList()
    }

    override fun getItemCount(): Int = listBindingButton.size
}
