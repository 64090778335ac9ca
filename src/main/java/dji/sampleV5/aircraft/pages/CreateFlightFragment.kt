/*
 * Loads the organization's locations, lets the user pick one and a geofence mode, and requests a
 * flight whose start is the time the fragment instance was created. Create stays disabled until a
 * non-empty location list arrives, and again while a request runs; only a failure turns it back
 * on. Both requests carry the scope map from organizationScope. A successful booking saves its
 * location ID, is posted on the default EventBus and closes the dialog.
 */
package dji.sampleV5.aircraft.pages

import activity.NEMainActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.zallelix.data.Booking
import com.zallelix.data.LocationInfo
import dji.sampleV5.aircraft.DJIMainActivity
import dji.sampleV5.aircraft.adapter.LocationsAdapter
import dji.sampleV5.aircraft.client.network.ApiServiceManager
import dji.sampleV5.aircraft.data.FlightCreation
import dji.sampleV5.aircraft.databinding.DialogCreateFlightBinding
import dji.sampleV5.aircraft.manager.SessionManager
import dji.sampleV5.aircraft.util.NESharedPreferencesUtil
import dji.sampleV5.aircraft.util.ToastUtils
import java.time.Instant
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * "Fly now": creates a flight starting now at the chosen location, for this drone and the signed-in
 * user, then posts it as a FlightCreation for the main screen to enter.
 */
class CreateFlightFragment : DialogFragment() {
    private lateinit var binding: DialogCreateFlightBinding
    private var locations: List<LocationInfo> = emptyList()
    /**
     * Set once per fragment instance, so the time shown and the time sent match. A dialog left
     * open ten minutes requests a start ten minutes back.
     */
    private val startTime = Instant.now().toString()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogCreateFlightBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textViewCreateNewFlightUser.text = SessionManager.userEmail
        binding.textViewCreateNewFlightTime.text = startTime
        binding.textViewCreateNewFlightProductType.text = (activity as? DJIMainActivity)?.getDroneType() ?: ""
        // Off until the locations arrive, so the button cannot act on an empty list.
        binding.createFlightBtnCreate.isEnabled = false
        binding.createFlightBtnCancel.setOnClickListener { dismiss() }
        binding.createFlightBtnCreate.setOnClickListener { createFlight() }
        ApiServiceManager.service.locations(organizationScope()).enqueue(object : Callback<List<LocationInfo>> {
            override fun onResponse(call: Call<List<LocationInfo>>, response: Response<List<LocationInfo>>) {
                // A response arriving after dismissal is dropped, since binding and requireContext
                // are only usable while the fragment is attached with a view.
                if (!isAdded || view == null) return
                // A null body, as for an error status, counts as no locations and leaves Create
                // disabled.
                locations = response.body() ?: emptyList()
                binding.locationSpinner.adapter = LocationsAdapter(requireContext(), locations)
                binding.createFlightBtnCreate.isEnabled = locations.isNotEmpty()
            }

            override fun onFailure(call: Call<List<LocationInfo>>, t: Throwable) {
                ToastUtils.showToastForced("Couldn't load locations: ${t.message}")
            }
        })
    }

    private fun createFlight() {
        // With no selection the position is -1, getOrNull gives null and the tap does nothing.
        val location = locations.getOrNull(binding.locationSpinner.selectedItemPosition) ?: return
        val geofenceMode = if (binding.rbWarning.isChecked) "warning" else "strict"
        binding.createFlightProgressBar.visibility = View.VISIBLE
        // Disabled before sending so repeated taps cannot request a second flight.
        binding.createFlightBtnCreate.isEnabled = false
        ApiServiceManager.service.createFlight(
            location.locationId,
            startTime,
            NESharedPreferencesUtil.getString(NEMainActivity.DRONE_ID_KEY, ""),
            SessionManager.userId,
            null,
            geofenceMode,
            organizationScope()
        ).enqueue(object : Callback<Booking> {
            override fun onResponse(call: Call<Booking>, response: Response<Booking>) {
                val booking = response.body()
                if (booking == null) {
                    // A response without a body, such as an error status, takes the failure path
                    // so the UI is restored. For example, a 403 shows "Couldn't create the flight:
                    // HTTP 403".
                    onFailure(call, IllegalStateException("HTTP ${response.code()}"))
                    return
                }
                NESharedPreferencesUtil.putString(NEMainActivity.LOCATION_ID_KEY, booking.locationId)
                // The server's location, when present, supplies the geofence and no-fly zones;
                // otherwise the picked one does.
                val flightLocation = booking.location ?: location
                EventBus.getDefault().post(
                    FlightCreation(
                        booking.flightId, booking.id, booking.userId,
                        flightLocation.geofence, flightLocation.noFlyZones, booking.flightControlUrl
                    )
                )
                dismiss()
            }

            override fun onFailure(call: Call<Booking>, t: Throwable) {
                binding.createFlightProgressBar.visibility = View.GONE
                binding.createFlightBtnCreate.isEnabled = true
                ToastUtils.showToastForced("Couldn't create the flight: ${t.message}")
            }
        })
    }

    private fun organizationScope(): Map<String, String> {
        val organizationId = NESharedPreferencesUtil.getString(NEMainActivity.ORGANIZATION_ID_KEY, "")
        // No stored organization gives an empty map; otherwise it holds scope=organization and ref
        // set to the ID.
        return if (organizationId.isEmpty()) emptyMap() else mapOf("scope" to "organization", "ref" to organizationId)
    }
}
