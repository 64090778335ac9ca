/*
 * Cycles the infrared zoom through a fixed list of steps and keeps the camera's reported thermal
 * zoom in sync with the selected index. The list comes from the camera's IR zoom range, or a
 * default list when that range is empty, so it never has zero entries. The model's thermal zoom
 * ratio moves currentIndex to a matching step and fills the value text. The side-by-side flag sets
 * the title and is mirrored into LiveData. Clicks and the two applyZoomLevel overloads pick a step
 * and write it to the thermal lens. When side-by-side is on and linking is enabled, they first
 * write the same ratio to the zoom lens.
 */
package dji.v5.ux.visualcamera.zoom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dji.sdk.keyvalue.utils.CameraUtil
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.ux.R
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.SchedulerProvider
import dji.v5.ux.core.base.WidgetSizeDescription
import dji.v5.ux.core.base.widget.ConstraintLayoutWidget
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.widget.videosignal.VideoSignalWidget

class FocalZoomInfraredWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayoutWidget<VideoSignalWidget.ModelState>(context, attrs, defStyleAttr),
    View.OnClickListener {
    /**
     * Position in rangeZoomInfraredValues; each zoom method reads the list at this index, so it
     * must stay within 0 until size - 1.
     */
    private var currentIndex = 0
    private lateinit var rangeZoomInfraredValues: ArrayList<Int>
    private var isLinkZoomEnabled = false
    private val widgetModel by lazy {
        FocalZoomInfraredModel(
            DJISDKModel.getInstance(), ObservableInMemoryKeyedStore.getInstance()
        )
    }
    private val tvFocusDistance: TextView = findViewById(R.id.tv_focus_distance_value)
    /**
     * Mirrors isSBSOnProcessor through postValue, so its value can lag one UI pass behind the
     * processor when the zoom methods read it.
     */
    private val sbsStateValue = MutableLiveData<Boolean>()
    private val tvTitle: TextView = findViewById(R.id.tv_title)
    private val widgetSizeDescription = WidgetSizeDescription(
        WidgetSizeDescription.SizeType.OTHER,
        WidgetSizeDescription.Dimension.WRAP,
        WidgetSizeDescription.Dimension.EXPAND,
    )

    override fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        inflate(context, R.layout.uxsdk_widget_focal_zoom_button, this)
        val zoomRanges = CameraUtil.getIrZoomTimesRange(ComponentIndexType.LEFT_OR_MAIN.value())
        rangeZoomInfraredValues = arrayListOf<Int>().apply {
            // Fall back to default zoom steps when the camera reports no range
            if (zoomRanges.isEmpty()) {
                addAll(arrayListOf(2, 4, 7, 14, 28))
            } else {
                addAll(zoomRanges.toList())
            }
        }
        setOnClickListener(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!this.isInEditMode) {
            widgetModel.setup()
        }
    }

    override fun onDetachedFromWindow() {
        if (!this.isInEditMode) {
            widgetModel.cleanup()
        }
        super.onDetachedFromWindow()
    }

    override fun reactToModelChanges() {

        addReaction(widgetModel.thermalZoomRatios.toFlowable().observeOn(SchedulerProvider.ui())
            .subscribe {
                // The ratio is truncated before lookup: with the default list, 7.6 becomes 7 and
                // selects index 2. A ratio such as 3.0 matches nothing and keeps the previous
                // index, while the text still shows 3.0.
                rangeZoomInfraredValues.indexOf(it.toInt()).run {
                    if (this != -1) currentIndex = this
                }
                tvFocusDistance.text = it.toString()
            }
        )

        addReaction(
            widgetModel.isSBSOnProcessor.toFlowable().observeOn(SchedulerProvider.ui())
                .subscribe {
                    if (it) {
                        tvTitle.text = context.getString(R.string.uxsdk_zoom)
                    } else {
                        tvTitle.text = context.getString(R.string.uxsdk_lens_type_ir)
                    }
                    sbsStateValue.postValue(it)
                })
    }

    /**
     * Enabling the link syncs the zoom lens to the current IR step at once, even when side-by-side
     * is off.
     */
    fun setLinkZoomEnabled(enabled: Boolean) {
        isLinkZoomEnabled = enabled
        if (enabled) {
            widgetModel.setFocalZoomRGB(rangeZoomInfraredValues[currentIndex].toDouble())
        }
    }

    fun getCurrentZoomValue(): Double {
        return rangeZoomInfraredValues[currentIndex].toDouble()
    }

    fun getSbsStateValue(): LiveData<Boolean> {
        return sbsStateValue
    }

    /**
     * Routes through the model so the title and LiveData change only through the isSBSOnProcessor
     * reaction.
     */
    fun setSbsState(value: Boolean) {
        widgetModel.updateSBSState(value)
    }

    /**
     * Snaps to the step equal to the truncated level; with no match, the current step is sent
     * again. With the default list, 14.9 selects index 3 and sends 14.0.
     */
    fun applyZoomLevel(zoomLevel: Double) {
        rangeZoomInfraredValues.indexOf(zoomLevel.toInt()).run {
            if (this != -1) currentIndex = this
        }

        // The zoom lens is written before the thermal lens, and only when both side-by-side and
        // linking are on.
        if (sbsStateValue.value == true && isLinkZoomEnabled) {
            widgetModel.setFocalZoomRGB(rangeZoomInfraredValues[currentIndex].toDouble())
        }
        widgetModel.setFocalZoomInfrared(rangeZoomInfraredValues[currentIndex].toDouble())
    }

    /**
     * Moves one step per call and stops at either end, unlike onClick: at index 4 of five, a
     * positive value stays at 4. A value of zero counts as a step down. The modulo never changes
     * the result, because the index is already in range.
     */
    fun applyZoomLevel(value: Int) {
        if (value > 0) {
            if (currentIndex < rangeZoomInfraredValues.size - 1) {
                currentIndex = (currentIndex + 1) % rangeZoomInfraredValues.size
            }
        } else {
            if (currentIndex > 0) {
                currentIndex = (currentIndex - 1) % rangeZoomInfraredValues.size
            }
        }

        if (sbsStateValue.value == true && isLinkZoomEnabled) {
            widgetModel.setFocalZoomRGB(rangeZoomInfraredValues[currentIndex].toDouble())
        }
        widgetModel.setFocalZoomInfrared(rangeZoomInfraredValues[currentIndex].toDouble())
    }

    /**
     * Returns null, so no fixed aspect ratio is requested.
     */
    override fun getIdealDimensionRatioString(): String? {
        return null
    }

    override fun getWidgetSizeDescription(): WidgetSizeDescription {
        return widgetSizeDescription
    }

    override fun onClick(v: View) {
        // Wraps around: from the last step, 28 in the default list, a click returns to index 0,
        // which is 2.
        currentIndex = (currentIndex + 1) % rangeZoomInfraredValues.size

        if (sbsStateValue.value == true && isLinkZoomEnabled) {
            widgetModel.setFocalZoomRGB(rangeZoomInfraredValues[currentIndex].toDouble())
        }
        widgetModel.setFocalZoomInfrared(rangeZoomInfraredValues[currentIndex].toDouble())
    }

    sealed class ModelState
}
