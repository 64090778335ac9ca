/*
 * Maps remote-controller physical buttons and press types to user-chosen actions, stores that
 * mapping, and runs the bound action when a button event arrives. On first access the init block
 * loads the stored list of bindings. If that list is empty, it builds defaults for the controller
 * model that KeyManager detects and saves them. Raw presses go through onPhysicalButtonPressed,
 * which uses per-button timestamps and a main-looper Handler to tell single presses from double
 * presses before calling onButtonEvent. onButtonEvent looks the pair up in bindingMap, and
 * executeAction dispatches it to camera, status, EventBus or control-mode calls.
 */
package dji.sampleV5.aircraft.manager

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dji.sampleV5.aircraft.DJIAircraftApplication
import dji.sampleV5.aircraft.data.PhysicalButton
import dji.sampleV5.aircraft.data.PressType
import dji.sampleV5.aircraft.data.RcBindingAction
import dji.sampleV5.aircraft.data.RcBindingButton
import dji.sampleV5.aircraft.data.RcButtonBindingDTO
import dji.sampleV5.aircraft.data.event.SwitchMapFPVEvent
import dji.sampleV5.aircraft.util.NESharedPreferencesUtil
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.key.RemoteControllerKey
import dji.sdk.keyvalue.value.remotecontroller.ControlMode
import dji.sdk.keyvalue.value.remotecontroller.RemoteControllerType
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.KeyManager
import dji.v5.utils.dpad.DpadProductManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus

object RcButtonBindingManager {
    // 含 PressType 防抖
    private const val doublePressThreshold = 700L

    /**
     * Uptime of the most recent press for each button. A button never pressed reads as 0, and its
     * first press is never treated as a double because no single press is pending yet.
     */
    private val lastPressTimeMap = mutableMapOf<PhysicalButton, Long>()
    /**
     * Single-press runnables that are posted but have not run yet, at most one per button. Only
     * while an entry is present can the next quick press become a double.
     */
    private val singlePressRunnableMap = mutableMapOf<PhysicalButton, Runnable>()
    /**
     * Bound to the main looper, so delayed single presses and the actions they trigger run on the
     * main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    // 绑定表，按钮类型 + PressType => 用户绑定的 RcBindingAction
    private val bindingMap: MutableMap<RcBindingButton, RcBindingAction> = mutableMapOf()

    /**
     * Runs once, on first access to the object, so the binding table is filled before any other
     * member reads it.
     */
    init {
        // 初始化时立即检查一次绑定表
        initBindingsIfNeeded()
    }

    /**
     * runBlocking holds the calling thread until DataStore yields its first snapshot. A missing or
     * empty string under the key gives an empty list.
     */
    private fun initBindingsIfNeeded() {
        // 挂起并阻塞读取（简单场景可用 runBlocking，性能要求高时建议改异步上报给 UI 更新）
        val dtoList: ArrayList<RcButtonBindingDTO> = runBlocking {
            val preferences = with(NESharedPreferencesUtil) { DJIAircraftApplication.appInstance.dataStore }.data.first()
            val json = preferences[stringPreferencesKey("zallelix_list_rc_button_bindings")]
            if (json.isNullOrEmpty()) {
                ArrayList()
            } else {
                // The anonymous TypeToken keeps the generic element type, so Gson builds
                // RcButtonBindingDTO objects rather than untyped maps.
                Gson().fromJson(json, object : TypeToken<ArrayList<RcButtonBindingDTO>>() {}.type)
            }
        }
        // Both "nothing stored" and "an empty list stored" end up here. An empty table therefore
        // never persists: defaults are regenerated and saved.
        if (dtoList.isEmpty()) {
            bindingMap.clear()
            bindingMap.putAll(generateDefaultBindings())
            saveBindings()
        } else {
            loadBindings(dtoList)
        }
    }

    /**
     * Replaces the whole table. A later DTO with the same button and type overwrites an earlier
     * one, and action names that parseAction does not know become NONE.
     */
    private fun loadBindings(dtoList: List<RcButtonBindingDTO>) {
        bindingMap.clear()
        dtoList.forEach { dto ->
            bindingMap[RcBindingButton(dto.button, dto.type)] = parseAction(dto.action)
        }
    }

    /**
     * Returns a snapshot copy, so callers cannot change bindingMap directly and must go through
     * bindAction.
     */
    fun getBindingMap(): Map<RcBindingButton, RcBindingAction> = bindingMap.toMap()

    /**
     * Each action is stored by the simple name of its runtime class, and parseAction turns that
     * name back into an action. A name missing from parseAction reads back as NONE.
     */
    private fun saveBindings() {
        val dtoList = bindingMap.map { (k, v) ->
            RcButtonBindingDTO(
                k.button,
                k.type,
                v.javaClass.simpleName // 直接用类名存储
            )
        }.toCollection(ArrayList())
        NESharedPreferencesUtil.putList("rc_button_bindings", dtoList)
    }

    // 用户自定义绑定接口
    fun bindAction(button: RcBindingButton, action: RcBindingAction) {
        // Overwrites any earlier action for the same button and press type, then saves the full
        // table rather than just this entry.
        bindingMap[button] = action
        saveBindings()
        // For CONTROL_MODE the binding is itself a mode choice, so it is applied to the controller
        // at once instead of waiting for a press. For example, binding ControlModeUSA calls
        // setControlMode(ControlMode.USA).
        if (button.button == PhysicalButton.CONTROL_MODE) {
            Log.d("RcBinding","Control mode change to ${action.displayName}")
            executeAction(action)
        }
    }

    /**
     * Every entry defaults to NONE except CONTROL_MODE, whose action mirrors the mode the
     * controller reports now. The set of entries comes from generateRcBindingButtonsForRC, so it
     * depends on the detected controller model.
     */
    private fun generateDefaultBindings(): Map<RcBindingButton, RcBindingAction> {
        val result = mutableMapOf<RcBindingButton, RcBindingAction>()
        val buttons = generateRcBindingButtonsForRC()
        // Read once before the loop, so every CONTROL_MODE entry uses the same value.
        var currentMode = getCurrentControlMode()
        Log.d("RcBinding","Current control mode: ${currentMode.value()}")
        for (btn in buttons) {
            val defaultAction = when(btn.button) {
                PhysicalButton.C1 -> when(btn.type) {
                    PressType.SINGLE -> RcBindingAction.NONE
                    PressType.DOUBLE -> RcBindingAction.NONE
                    else -> RcBindingAction.NONE
                }
                PhysicalButton.C2 -> when(btn.type) {
                    PressType.SINGLE -> RcBindingAction.NONE
                    PressType.DOUBLE -> RcBindingAction.NONE
                    else -> RcBindingAction.NONE
                }
                PhysicalButton.C3 -> when(btn.type) {
                    PressType.SINGLE -> if(isDjiRcPro()) RcBindingAction.NONE else RcBindingAction.NONE
                    PressType.DOUBLE -> if(isDjiRcPro()) RcBindingAction.NONE else RcBindingAction.NONE
                    else -> if(isDjiRcPro()) RcBindingAction.NONE else RcBindingAction.NONE
                }
                PhysicalButton.FN -> when(btn.type) {
                    PressType.SINGLE -> RcBindingAction.NONE
                    PressType.DOUBLE -> RcBindingAction.NONE
                    else -> RcBindingAction.NONE
                }
                // The L and R buttons get NONE whatever the press type;
                // generateRcBindingButtonsForRC only gives them a PRESS entry.
                PhysicalButton.L1,   //RC+ has these buttons
                PhysicalButton.L2,
                PhysicalButton.L3,
                PhysicalButton.R1,
                PhysicalButton.R2,
                PhysicalButton.R3,-> {
                    RcBindingAction.NONE
                }
                // The RIGHT direction has no branch of its own and takes the else value.
                PhysicalButton.BUTTON_5D ->{
                    when(btn.type) {
                        PressType.PRESS -> if(isDjiRcPro()) RcBindingAction.NONE else RcBindingAction.NONE
                        PressType.UP -> if(isDjiRcPro()) RcBindingAction.NONE else RcBindingAction.NONE
                        PressType.DOWN -> if(isDjiRcPro()) RcBindingAction.NONE else RcBindingAction.NONE
                        PressType.LEFT -> if(isDjiRcPro()) RcBindingAction.NONE else RcBindingAction.NONE
                        else -> if(isDjiRcPro()) RcBindingAction.NONE else RcBindingAction.NONE
                    }
                }
                // JP, USA and CH map to their matching actions. UNKNOWN or any other reported mode
                // gives NONE, so the binding stays empty when the mode cannot be read.
                PhysicalButton.CONTROL_MODE -> {
                    when (currentMode) {
                        ControlMode.JP -> RcBindingAction.ControlModeJP
                        ControlMode.USA -> RcBindingAction.ControlModeUSA
                        ControlMode.CH -> RcBindingAction.ControlModeCH
                        else -> RcBindingAction.NONE
                    }
                }
            }
            result[btn] = defaultAction
        }
        return result
    }

    /**
     * 物理按钮按下入口（请在底层按键监听中调用这一方法）。
     * 会自动内部判断双击/单击防抖，然后自动触发事件。
     */
    fun onPhysicalButtonPressed(button: PhysicalButton) {
        // Worked case: a press at 1000 ms with no earlier press gives 1000 - 0 = 1000, which is
        // not below 700, so a single is posted for 1700. A second press at 1400 gives 400 < 700
        // with that single still pending, so the single is cancelled and DOUBLE fires. A third
        // press at 1600 is also within 700 ms of the second, but nothing is pending, so it starts
        // a new single.
        val now = SystemClock.uptimeMillis()
        val last = lastPressTimeMap[button] ?: 0L
        // The timestamp is replaced on every press, including the second press of a double, so the
        // gap is always measured from the immediately preceding press.
        val isDoubleCandidate = (now - last) < doublePressThreshold

        // 记录最新的物理按键点击时间（供下次判断双击）
        lastPressTimeMap[button] = now

        val pendingSingle = singlePressRunnableMap[button]

        // 如果本次是双击，立即响应双击事件
        if (isDoubleCandidate && pendingSingle != null) {
            // 撤销本来瞄准单击的延迟任务
            handler.removeCallbacks(pendingSingle)
            // Removing the entry means the next press cannot pair with this one to form another
            // double.
            singlePressRunnableMap.remove(button)
            // onEvent 必须在主线程上，请确保本函数调用处也在主线程，或自行线程切换
            onButtonEvent(button, PressType.DOUBLE)
        } else {
            // 否则 700ms 后若没点第二下，按单击事件回调；否则等第二下进双击逻辑分支
            val runnable = Runnable {
                // Cleared before dispatch, so the map only ever holds singles that are still
                // waiting.
                singlePressRunnableMap.remove(button)
                onButtonEvent(button, PressType.SINGLE)
            }
            singlePressRunnableMap[button] = runnable
            // The single fires 700 ms after this press unless a second press cancels it first, so
            // every single press acts with that delay.
            handler.postDelayed(runnable, doublePressThreshold)
        }
    }

    /**
     * 按键事件入口，统一入口，触发所有动作
     * 你在底层监听状态后，只要调用这个接口即可
     */
    fun onButtonEvent(button: PhysicalButton, type: PressType) {
        // Looks up the exact pair of button and press type; a pair with no entry does nothing.
        // PRESS, UP, DOWN, LEFT and RIGHT are never produced by onPhysicalButtonPressed, so those
        // entries only fire when a caller passes them here directly.
        val key = RcBindingButton(button, type)
        val action = bindingMap[key]
        if (action != null) {
            executeAction(action)
        }
    }

    /**
     * Dispatches on the action's type to the camera and status singletons or to EventBus. NONE
     * does nothing. Control-mode actions write the mode through KeyManager, and their outcome is
     * only logged by setControlMode's callback.
     */
    fun executeAction(action: RcBindingAction) {
            when (action) {
            // --- View / Map ---
            is RcBindingAction.SwitchFpvMap -> EventBus.getDefault().post(SwitchMapFPVEvent())
            is RcBindingAction.OnOffVirtualStick -> DroneStatusManager.getInstance().onOffVirtualStick()
            is RcBindingAction.TakePhoto -> DroneCameraManager.getInstance().takePhoto("")
            is RcBindingAction.StartStopRecording -> DroneCameraManager.getInstance().startStopRecording()
            is RcBindingAction.SwitchPhotoVideoMode -> DroneCameraManager.getInstance().switchPhotoVideoMode()
            is RcBindingAction.SwitchCameraWide -> DroneCameraManager.getInstance().switchCameraLens("wide")
            is RcBindingAction.SwitchCameraThermal -> DroneCameraManager.getInstance().switchCameraLens("ir")
            is RcBindingAction.SwitchCameraZoom -> DroneCameraManager.getInstance().switchCameraLens("zoom")
            is RcBindingAction.TurnOnOffSpotlight -> DroneStatusManager.getInstance().turnOnOffSpotlight()
            is RcBindingAction.ZoomIn -> DroneCameraManager.getInstance().zoomControl("in",true)
            is RcBindingAction.ZoomOut -> DroneCameraManager.getInstance().zoomControl("out",true)
            is RcBindingAction.RecenterGimbal -> DroneCameraManager.getInstance().resetGimbal()
            is RcBindingAction.PointGimbalDown ->  DroneCameraManager.getInstance().moveGimbalDown(false)
            is RcBindingAction.PointGimbalUp -> DroneCameraManager.getInstance().moveGimbalUp(false)
            is RcBindingAction.SwitchCameraMode ->  DroneCameraManager.getInstance().switchCameraLens(null)
            is RcBindingAction.AELockOnOff ->  DroneCameraManager.getInstance().toggleAutoExposureLock()
            is RcBindingAction.EVUp -> DroneCameraManager.getInstance().increaseEV()
            is RcBindingAction.EVDown ->  DroneCameraManager.getInstance().decreaseEV()
            is RcBindingAction.GimbalDown -> DroneCameraManager.getInstance().gimbalDownBottom()
            is RcBindingAction.CenterGimbal -> DroneCameraManager.getInstance().resetGimbal()
            // ----------- 控制模式切换 ---------------
            is RcBindingAction.NONE -> {}
            is RcBindingAction.ControlModeUSA -> setControlMode(ControlMode.USA)
            is RcBindingAction.ControlModeJP -> setControlMode(ControlMode.JP)
            is RcBindingAction.ControlModeCH -> setControlMode(ControlMode.CH)
            // Add more action as you need
        }
    }

    /**
     * Reverses the class-name storage used by saveBindings. Matching is exact and case-sensitive,
     * and any name not listed here becomes NONE.
     */
    private fun parseAction(value: String): RcBindingAction = when(value) {
        "SwitchFpvMap" -> RcBindingAction.SwitchFpvMap
        "OnOffVirtualStick" -> RcBindingAction.OnOffVirtualStick
        "TakePhoto" -> RcBindingAction.TakePhoto
        "StartStopRecording" -> RcBindingAction.StartStopRecording
        "SwitchPhotoVideoMode" -> RcBindingAction.SwitchPhotoVideoMode
        "TurnOnOffSpotlight" -> RcBindingAction.TurnOnOffSpotlight
        "ZoomIn" -> RcBindingAction.ZoomIn
        "ZoomOut" -> RcBindingAction.ZoomOut
        "CenterGimbal" -> RcBindingAction.CenterGimbal
        "GimbalDown" -> RcBindingAction.GimbalDown
        "PointGimbalDown" -> RcBindingAction.PointGimbalDown
        "PointGimbalUp" -> RcBindingAction.PointGimbalUp
        "SwitchCameraWide" -> RcBindingAction.SwitchCameraWide
        "SwitchCameraZoom" -> RcBindingAction.SwitchCameraZoom
        "SwitchCameraThermal" -> RcBindingAction.SwitchCameraThermal
        "SwitchCameraMode" -> RcBindingAction.SwitchCameraMode
        "AELockOnOff" -> RcBindingAction.AELockOnOff
        "EVUp" -> RcBindingAction.EVUp
        "EVDown" -> RcBindingAction.EVDown
        "ControlModeJP" -> RcBindingAction.ControlModeJP
        "ControlModeUSA" -> RcBindingAction.ControlModeUSA
        "ControlModeCH" -> RcBindingAction.ControlModeCH
        "RecenterGimbal" -> RcBindingAction.RecenterGimbal
        "NONE" -> RcBindingAction.NONE
        else -> RcBindingAction.NONE
    }


    /**
     * Checks run in the order Pro, N1, Plus, so a controller that passes more than one check gets
     * the first matching list. A controller that matches none of them gets C1, C2 and
     * CONTROL_MODE.
     */
    private fun getRcBindingButtonsForCurrentRC(): List<PhysicalButton> {

        return if (isDjiRcPro()) {
            listOf(PhysicalButton.C1,PhysicalButton.C2,PhysicalButton.C3, PhysicalButton.BUTTON_5D,PhysicalButton.CONTROL_MODE)
        } else {
            if (isDjiRcN1()) {
                listOf(PhysicalButton.FN, PhysicalButton.CONTROL_MODE)
            } else {
                if (isDjiRcPlus()) listOf(
                    PhysicalButton.C1,
                    PhysicalButton.C2,
                    PhysicalButton.C3,
                    PhysicalButton.L1,
                    PhysicalButton.L2,
                    PhysicalButton.L3,
                    PhysicalButton.R1,
                    PhysicalButton.R2,
                    PhysicalButton.R3,
                    PhysicalButton.BUTTON_5D,
                    PhysicalButton.CONTROL_MODE

                ) else listOf(PhysicalButton.C1, PhysicalButton.C2,PhysicalButton.CONTROL_MODE)
            }
        }
    }
    /**
     * Expands each physical button into the press types it can be bound on. C1, C2, C3 and FN get
     * SINGLE and DOUBLE, CONTROL_MODE and the L/R buttons get PRESS, and BUTTON_5D gets PRESS plus
     * the four directions. For example, an N1 controller yields three entries: FN single, FN
     * double and CONTROL_MODE press.
     */
    private fun generateRcBindingButtonsForRC(): List<RcBindingButton> {
        val buttons = mutableListOf<RcBindingButton>()
        // 支持哪些就扩展下面的列表
        val physicalButtons = getRcBindingButtonsForCurrentRC()
        for (btn in physicalButtons) {
            when (btn) {
                PhysicalButton.C1,
                PhysicalButton.C3, PhysicalButton.FN-> {
                    buttons += listOf(
                        RcBindingButton(btn, PressType.SINGLE),
                        RcBindingButton(btn, PressType.DOUBLE)
                    )
                }
                PhysicalButton.C2-> {
                    buttons += listOf(
                        RcBindingButton(btn, PressType.SINGLE),
                        RcBindingButton(btn, PressType.DOUBLE)
                    )
                }
                PhysicalButton.CONTROL_MODE,
                PhysicalButton.L1,
                PhysicalButton.L2,
                PhysicalButton.L3,
                PhysicalButton.R1,
                PhysicalButton.R2,
                PhysicalButton.R3 -> {
                    buttons += listOf(RcBindingButton(btn, PressType.PRESS))
                }
                PhysicalButton.BUTTON_5D -> {
                    buttons += listOf(
                        RcBindingButton(btn, PressType.PRESS),
                        RcBindingButton(btn, PressType.UP),
                        RcBindingButton(btn, PressType.DOWN),
                        RcBindingButton(btn, PressType.LEFT),
                        RcBindingButton(btn, PressType.RIGHT)
                    )
                }
                // 继续扩展更多按钮
            }
        }
        return buttons
    }

    fun isDjiRcN1(): Boolean {
        // Reads the controller type through KeyManager with UNKNOWN as the fallback, so this
        // returns false when no type is available.
        val model: RemoteControllerType =  KeyManager.getInstance().getValue(KeyTools.createKey(RemoteControllerKey.KeyRemoteControllerType), RemoteControllerType.UNKNOWN)
        return model == RemoteControllerType.DJI_RC_N1_M ||
                model == RemoteControllerType.DJI_RC_N1_P ||
                model == RemoteControllerType.DJI_RC_N1_S
    }

    fun isDjiRcPlus(): Boolean {
        // DpadProductManager is asked first. Only when it answers no is the reported controller
        // type compared against the two Plus variants.
        if (DpadProductManager.getInstance().isDjiRcPlus()) {
            return true
        }
        val model: RemoteControllerType = KeyManager.getInstance().getValue(KeyTools.createKey(RemoteControllerKey.KeyRemoteControllerType), RemoteControllerType.UNKNOWN)
        return model == RemoteControllerType.DJI_RC_PLUS ||
                model == RemoteControllerType.DJI_RC_PLUS_2
    }
    fun isDjiRcPro(): Boolean {
        val controller = DpadProductManager.getInstance()
        // A smart controller according to DpadProductManager counts as Pro here, as does a
        // reported DJI_RC_PRO type.
        if(controller.isSmartController()) {
            return true
        }
        var model = KeyManager.getInstance().getValue(KeyTools.createKey(RemoteControllerKey.KeyRemoteControllerType), RemoteControllerType.UNKNOWN)
        return model == RemoteControllerType.DJI_RC_PRO
    }

    private fun getCurrentControlMode(): ControlMode {
        // Returns UNKNOWN when the key has no value, which makes the default CONTROL_MODE binding
        // NONE.
        return KeyManager.getInstance().getValue(
            KeyTools.createKey(RemoteControllerKey.KeyControlMode),
            ControlMode.UNKNOWN
        )

    }
    private fun setControlMode(mode: ControlMode) {
        // Asynchronous write whose success or failure is only logged. bindingMap is left unchanged
        // even if the controller rejects the mode.
        KeyManager.getInstance().setValue(
            KeyTools.createKey(RemoteControllerKey.KeyControlMode),
            mode,
            object : CommonCallbacks.CompletionCallback {
                override fun onSuccess() {
                    Log.d("RcBinding","setControlMode to ${mode.value()} success")
                }
                override fun onFailure(error: IDJIError) {
                    Log.d("RcBinding","setControlMode to ${mode.value()} failed ${error.description()}")
                }
            }
        )
    }
}
