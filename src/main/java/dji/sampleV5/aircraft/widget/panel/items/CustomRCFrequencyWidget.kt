/*
 * Shows a radio-button list item for the link frequency band between aircraft and remote
 * controller, with Dual, 2.4Ghz and 5.8Ghz options. A tap stores the option index on the
 * application instance and writes the matching FrequencyBand to AirLinkKey.KeyFrequencyBand
 * through KeyManager, with a toast for the result. reactToModelChanges passes to updateUI, which
 * selects an option from the stored index, or from the band read back from the aircraft when the
 * index is 0. The widget model is set up on attach and cleaned up on detach.
 */
package dji.sampleV5.aircraft.widget.panel.items

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioButton

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import dji.sampleV5.aircraft.DJIAircraftApplication
import dji.sampleV5.aircraft.util.ToastUtils
import dji.sdk.keyvalue.key.AirLinkKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.airlink.FrequencyBand
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.KeyManager
import dji.v5.utils.common.DisplayUtil
import dji.v5.ux.R
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.WidgetSizeDescription
import dji.v5.ux.core.base.panel.listitem.ListItemRadioButtonWidget
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.extension.getDimension
import dji.v5.ux.core.panel.listitem.rcstickmode.RCStickModeListItemWidget

open class CustomRCFrequencyWidget @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ListItemRadioButtonWidget<RCStickModeListItemWidget.ModelState>(
        context,
        attrs,
        defStyleAttr,
        R.style.UXSDKObstacleAvoidanceListItemWidget) {



    /**
     * Custom Rc Frequency Widget Model
     */
    private val widgetModel by lazy {
        // The model is built lazily, on the first attach outside edit mode.
        CustomRCFrequencyWidgetModel(
            DJISDKModel.getInstance(),
            ObservableInMemoryKeyedStore.getInstance()
        )
    }

    // These hold the indices from addOptionToGroup. They stay -1 only until init assigns them.
    private var rcDualIndex = -1
    private var rc2dot4Index = -1
    private var rc5dot8Index = -1

    override fun reactToModelChanges() {
        updateUI()
    }

    init {

        // The order of these calls matters. onOptionTapped and updateUI compare raw indices, so
        // they assume Dual, 2.4Ghz and 5.8Ghz are options 0, 1 and 2.
        rcDualIndex = addOptionToGroup("Dual")//dual
        rc2dot4Index = addOptionToGroup("2.4Ghz")
        rc5dot8Index = addOptionToGroup("5.8Ghz")

        listItemTitleTextView.typeface = ResourcesCompat.getFont(context, dji.sampleV5.aircraft.R.font.inter_bold)
        listItemTitleTextView.textSize =
            DisplayUtil.pxToSp(context, getDimension(R.dimen.uxsdk_text_size_normal_medium)).toFloat()
        listItemTitleTextView.text = context.getString(R.string.uxsdk_drone_to_rc_frequency)
        listItemTitleImageView.setImageDrawable(ContextCompat.getDrawable(context, dji.sampleV5.aircraft.R.drawable.ic_drone_rc_frequency))
        setOptionTextSize(
            DisplayUtil.pxToSp(
                context,
                getDimension(R.dimen.uxsdk_text_size_normal_medium)
            ).toFloat()
        )
        // This loop comes after the options are added, so the new radio buttons also get the
        // regular font.
        for (i in 0 until radioGroup.childCount) {
            val rb = radioGroup.getChildAt(i) as RadioButton
            rb.typeface = ResourcesCompat.getFont(context, dji.sampleV5.aircraft.R.font.inter_regular)
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Edit mode is the layout preview in design tools, so the SDK model is neither set up nor
        // cleaned up there.
        if (!isInEditMode) {
            widgetModel.setup()
        }
    }

    override fun onDetachedFromWindow() {
        if (!isInEditMode) {
            widgetModel.cleanup()
        }
        super.onDetachedFromWindow()
    }

    // Index 0 maps to BAND_MULTI and index 2 to BAND_5_DOT_8G. Any other index, including 1, maps
    // to BAND_2_DOT_4G. The index is stored before the write, so it is kept even if the write
    // fails. For example, tapping 5.8Ghz stores 2 and requests BAND_5_DOT_8G, and a later updateUI
    // selects 5.8Ghz without querying the aircraft.
    override fun onOptionTapped(optionIndex: Int, optionLabel: String) {
        DJIAircraftApplication.appInstance.SELECTED_FREQUENCY_BAND = optionIndex
        var band: FrequencyBand = FrequencyBand.BAND_2_DOT_4G
        when (optionIndex) {
            0 -> band = FrequencyBand.BAND_MULTI
            2 -> band = FrequencyBand.BAND_5_DOT_8G
        }
        // The callback only shows a toast and does not change the radio selection.
        KeyManager.getInstance().setValue(KeyTools.createKey(AirLinkKey.KeyFrequencyBand), band, object : CommonCallbacks.CompletionCallback{
            override fun onSuccess() {
                ToastUtils.showShortToast("Switched Band!")
            }

            override fun onFailure(error: IDJIError) {
                ToastUtils.showToastForced("Failed to switch Band ${error.description()}")
            }

        })

    }

    // A stored 1 or 2 selects that option directly, and any other nonzero value selects Dual. A
    // stored 0, the value saved after tapping Dual, makes it read the current band from the
    // aircraft instead.
    private fun updateUI() {
        var lastSelectedFrequency = DJIAircraftApplication.appInstance.SELECTED_FREQUENCY_BAND
        if (lastSelectedFrequency != 0) {
            when (lastSelectedFrequency) {
                1 -> {
                    isEnabled = true
                    setSelected(rc2dot4Index)
                }
                2 -> {
                    isEnabled = true
                    setSelected(rc5dot8Index)
                }
                else -> {
                    isEnabled = true
                    setSelected(rcDualIndex)
                }
            }
        } else {

            KeyManager.getInstance().getValue(KeyTools.createKey(AirLinkKey.KeyFrequencyBand),
                object : CommonCallbacks.CompletionCallbackWithParam<FrequencyBand> {
                    override fun onSuccess(frequencyBand: FrequencyBand?) {
                        // A null band, or any band other than 2.4G or 5.8G, falls through to Dual.
                        when (frequencyBand) {
                            FrequencyBand.BAND_2_DOT_4G -> {
                                isEnabled = true
                                setSelected(rc2dot4Index)
                            }

                            FrequencyBand.BAND_5_DOT_8G -> {
                                isEnabled = true
                                setSelected(rc5dot8Index)
                            }

                            else -> {
                                //default -> DUal
                                isEnabled = true
                                setSelected(rcDualIndex)
                            }
                        }
                    }

                    override fun onFailure(error: IDJIError) {

                    }

                })
        }


    }

    override fun getIdealDimensionRatioString(): String? {
        return null
    }

    private val widgetSizeDescription = WidgetSizeDescription(
        WidgetSizeDescription.SizeType.OTHER,
        WidgetSizeDescription.Dimension.EXPAND,
        WidgetSizeDescription.Dimension.WRAP
    )

    override fun getWidgetSizeDescription(): WidgetSizeDescription {
        return widgetSizeDescription
    }

    sealed class ModelState
}
