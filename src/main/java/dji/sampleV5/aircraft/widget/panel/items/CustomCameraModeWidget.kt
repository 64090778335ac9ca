/*
 * Shows a two-option radio list item that switches the camera between video and photo mode. A tap
 * goes straight to VideoStreamingManager.setCameraMode. CustomCameraModeWidgetModel publishes the
 * camera mode key, but each emission only triggers a refresh, and the selected option is then read
 * back from VideoStreamingManager.isPhotoMode rather than from the emitted value. The model is set
 * up when the view attaches and cleaned up when it detaches, and both steps are skipped in the
 * layout editor.
 */
package dji.sampleV5.aircraft.widget.panel.items

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioButton

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import dji.sampleV5.aircraft.R
import dji.sampleV5.aircraft.manager.VideoStreamingManager
import dji.sdk.keyvalue.value.camera.CameraMode
import dji.v5.utils.common.DisplayUtil
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.SchedulerProvider
import dji.v5.ux.core.base.WidgetSizeDescription
import dji.v5.ux.core.base.panel.listitem.ListItemRadioButtonWidget
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.extension.getDimension
import dji.v5.ux.core.extension.imageDrawable
import dji.v5.ux.core.panel.listitem.rcstickmode.RCStickModeListItemWidget

/**
 * Controls the Camera mode
 */
open class CustomCameraModeWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ListItemRadioButtonWidget<RCStickModeListItemWidget.ModelState>(
    context,
    attrs,
    defStyleAttr,
    R.style.UXSDKObstacleAvoidanceListItemWidget
) {

    /**
     * Created on first use. Because setup and cleanup follow window attachment, the processor only
     * carries key updates while the view is attached.
     */
    private val widgetModel by lazy {
        CustomCameraModeWidgetModel(
            DJISDKModel.getInstance(),
            ObservableInMemoryKeyedStore.getInstance()
        )
    }

    /**
     * Each index holds the position returned by addOptionToGroup. The value -1 means no option was
     * added yet, and updateUI depends on init filling both in.
     */
    private var videoModeIndex = -1
    private var photoModeIndex = -1

    private val widgetSizeDescription: WidgetSizeDescription

    init {
        videoModeIndex = addOptionToGroup("Video Mode")
        photoModeIndex = addOptionToGroup("Photo Mode")
        listItemTitleTextView.setTypeface(
            ResourcesCompat.getFont(
                context,
                R.font.inter_bold
            ))
        listItemTitleTextView.setTextSize(
            DisplayUtil.pxToSp(
                context,
                getDimension(
                    dji.v5.ux.R.dimen.uxsdk_text_size_normal_medium
                )
            )
        )
        listItemTitleTextView.setText(context.getString(R.string.uxsdk_camera_mode))
        listItemTitleImageView.imageDrawable = ContextCompat.getDrawable(
            context,
            R.drawable.ic_camera_mode
        )
        setOptionTextSize(
            DisplayUtil.pxToSp(
                context,
                getDimension(
                    dji.v5.ux.R.dimen.uxsdk_text_size_normal_medium
                )
            )
        )
        //Set Radio Button Font
        for (i in 0 until radioGroup.childCount) {
            // The loop runs after both options are added, so it restyles each radio button present
            // at that point. Options added later would keep the default font.
            val rb = radioGroup.getChildAt(i) as RadioButton
            rb.setTypeface(
                ResourcesCompat.getFont(
                    context,
                    R.font.inter_regular
                ))
        }
        // Width expands to the parent and height wraps its content. Because
        // getIdealDimensionRatioString returns null, no fixed aspect ratio is imposed.
        widgetSizeDescription = WidgetSizeDescription(
            WidgetSizeDescription.SizeType.OTHER,
            WidgetSizeDescription.Dimension.EXPAND,
            WidgetSizeDescription.Dimension.WRAP
        )
    }

    override fun getIdealDimensionRatioString(): String? {
        return null
    }

    override fun getWidgetSizeDescription(): WidgetSizeDescription {
        return widgetSizeDescription
    }

    override fun reactToModelChanges() {
        addReaction(
            widgetModel
                .cameraModeProcessor
                .toFlowable()
                .observeOn(SchedulerProvider.ui())
                .subscribe { cameraMode: CameraMode ->
                    updateUI()
                }
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            widgetModel.setup()
        }
    }

    /**
     * Cleanup runs before super, while the view is still attached. Edit mode is skipped to match
     * onAttachedToWindow, which never set the model up in the preview.
     */
    override fun onDetachedFromWindow() {
        if (!isInEditMode) {
            widgetModel.cleanup()
        }
        super.onDetachedFromWindow()
    }

    /**
     * Index 0 maps to camera mode 0 and every other index maps to 1. This relies on the video
     * option having been added first in init.
     */
    override fun onOptionTapped(optionIndex: Int, optionLabel: String) {
        if (optionIndex == 0) {
            VideoStreamingManager.getInstance().setCameraMode(0)
        } else {
            VideoStreamingManager.getInstance().setCameraMode(1)
        }
    }

    /**
     * isEnabled is set to true in both branches, so each refresh clears any disabled state. For
     * example, when isPhotoMode is true, photoModeIndex is selected and the video option is
     * unselected.
     */
    private fun updateUI() {
        if (VideoStreamingManager.getInstance().isPhotoMode) {
            isEnabled = true
            setSelected(photoModeIndex)
        } else {
            isEnabled = true
            setSelected(videoModeIndex)
        }
    }

    sealed class ModelState
}
