/*
 * Binds a list of bookings to RecyclerView rows showing the id, location, status, local
 * reservation time and user contact details. Selection state is held in selectedBookingId and
 * droneSN, and changing either of them or the list rebinds every row. Each row's enter button is
 * enabled only when a drone serial is known and the row is not the selected booking. Tapping a row
 * stores its id, access area and flight id in shared preferences. Tapping enter while nothing is
 * selected stores the area, reports the booking to the listener and then marks it selected.
 */
package com.zallelix.adapter

import activity.NEMainActivity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zallelix.data.Booking
import dji.sampleV5.aircraft.R
import dji.sampleV5.aircraft.data.GeoFence
import dji.sampleV5.aircraft.data.NoFlyZone
import dji.sampleV5.aircraft.util.NESharedPreferencesUtil
import dji.sampleV5.aircraft.util.ToastUtils
import dji.v5.ux.core.extension.ViewExtensions
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.TimeZone

class BookingsAdapter(private val context: Context ): RecyclerView.Adapter<BookingsAdapter.ViewHolder>() {

    /**
     * Replaced wholesale by setList; the click handlers index into whichever list is current when
     * the click happens, not the one present at bind time.
     */
    private var mBookings:List<Booking> = ArrayList()
    private var bookingSelectListener: BookingSelectListener? = null
    /**
     * Null means no booking has been chosen yet, and the enter handler acts only in that state.
     */
    private var selectedBookingId: String? = null
    private var droneSN: String? = null

    fun getSelectedBookingId(): String? {
        return selectedBookingId
    }

    fun setSelectedBookingId(selectedBookingId: String?) {
        this.selectedBookingId = selectedBookingId
        notifyDataSetChanged()
    }

    fun getDroneSN(): String? {
        return droneSN
    }

    fun setDroneSN(droneSN: String?) {
        this.droneSN = droneSN
        notifyDataSetChanged()
    }


    fun setList(bookingList: List<Booking>) {
        mBookings = bookingList
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        // Inflate the custom layout
        val contactView = inflater.inflate(R.layout.item_bookings, parent, false)
        // Return a new holder instance
        return ViewHolder(contactView)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var booking = mBookings[position]
        // A booking with no location shows the literal text null in the middle part, because the
        // string template prints null values.
        holder.idText.text = "${booking.id} | ${booking.location?.name} | ${booking.status}"
        try {
            val timeDate = booking.reservationTime
            // The offset after the first plus sign is cut off, and the remaining wall-clock text
            // is read as UTC before it is converted to the device time zone.
            val sourceFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
            sourceFormat.timeZone = TimeZone.getTimeZone("GMT+0")
            // With no plus sign, indexOf gives -1 and substring throws; the catch then leaves
            // timeText holding whatever the recycled view showed before.
            val date1 = sourceFormat.parse(timeDate.substring(0,timeDate.indexOf("+")));
            val destinationFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
            destinationFormat.timeZone = TimeZone.getDefault()
            var destinationString = destinationFormat.format(date1)
            // A local value whose time part is T14:30:00.000 becomes two spaces followed by 14:30;
            // with nonzero seconds such as T14:30:15.250, the delimiter is absent, so the full
            // value is kept and only the T is swapped.
            holder.timeText.text = destinationString.substringBefore(":00.000").replace("T","  ")
        } catch (e: Exception) {
            e.printStackTrace()
        }


        holder.userName.text = booking.user.fullName
        // The phone number is appended after a separator only when it is non-null, otherwise just
        // the email is shown.
        holder.userInfo.text = "${booking.user.email}${if (booking.user.phone!= null) " | ${booking.user.phone}" else ""}"


        // The selected row, and every row while no drone serial is set, gets a disabled gray
        // button.
        if (selectedBookingId != booking.id && droneSN != null) {
            holder.enterButton.isEnabled = true
            ViewExtensions.setBackgroundID(holder.enterButton, R.drawable.ce_purple_rounded_corner_button)
        } else {
            holder.enterButton.isEnabled = false
            ViewExtensions.setBackgroundID(holder.enterButton, R.drawable.ce_gray_rounded_corner_button)
        }

        // v is the row view itself, so the check passes only if the root of item_bookings carries
        // the view_holder id.
        holder.itemView.setOnClickListener{ v ->
            if (v.id == R.id.view_holder) {

                // These writes record the choice without changing selectedBookingId or calling the
                // listener.
                NESharedPreferencesUtil.putString(NEMainActivity.SELECTED_PUB_ID_KEY, mBookings[position].id)
                NESharedPreferencesUtil.putString(NEMainActivity.SELECTED_AREA, mBookings[position].agoraAccessArea)
                NESharedPreferencesUtil.putString(NEMainActivity.SELECTED_FLIGHT_ID_KEY, mBookings[position].flightId)

                ToastUtils.showLongToast("${mBookings[position].name}" + "\nSelected!")
            }
        }

        holder.enterButton.setOnClickListener{
            // The listener fires only while nothing is selected yet. A booking with no location
            // passes a null geofence.
            if (bookingSelectListener != null && selectedBookingId == null ) {
                NESharedPreferencesUtil.putString(NEMainActivity.SELECTED_AREA, mBookings[position].agoraAccessArea)
                // A missing flightControlUrl is passed as an empty string, and isFlightReady is
                // always false from this call.
                bookingSelectListener?.onSelected(mBookings[position].id, mBookings[position].flightId,mBookings[position].locationId,
                    false, mBookings[position].location?.geofence,position, mBookings[position].userId, mBookings[position].location?.noFlyZones, mBookings[position].flightControlUrl ?: "")
            }
            // Runs only while nothing is selected, even when no listener is set. It rebinds every
            // row, which disables this row's button.
            if (selectedBookingId == null) {
                setSelectedBookingId(mBookings[position].id)
            }
        }

    }

    override fun getItemCount(): Int {
        return mBookings.size
    }

    fun setBookingSelectListener(listener: BookingSelectListener) {
        bookingSelectListener = listener
    }


    /**
     * Receives the chosen booking's identifiers, its geofence and no-fly zones, and its flight
     * control URL as flightWS.
     */
    interface BookingSelectListener {
        fun onSelected(id: String, flightId: String, locationId: String, isFlightReady: Boolean, geofence: GeoFence?, position: Int, userId: String, noFlyZones : List<NoFlyZone> ? = null, flightWS: String);
    }

    /**
     * Looks up the row views once per created holder, so rebinding avoids repeated findViewById
     * calls.
     */
    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val idText: TextView = itemView.findViewById(R.id.booking_name)
        val timeText: TextView = itemView.findViewById(R.id.reservation_time)
        val enterButton: TextView = itemView.findViewById(R.id.booking_enter)

        val userName: TextView = itemView.findViewById(R.id.text_user_name)
        val userInfo: TextView = itemView.findViewById(R.id.text_user_info)
    }
}
