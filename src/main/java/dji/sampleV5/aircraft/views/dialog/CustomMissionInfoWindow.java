/*
 * Map info window that shows a mission name in an inflated layout. The constructor attaches the
 * layout to this frame and looks up the title view once, and setTitle only updates that text. The
 * change-listener and lifecycle callbacks required by the interface do nothing, so the function
 * passed to setOnViewChangedListener is never invoked.
 */
package dji.sampleV5.aircraft.views.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import dji.sampleV5.aircraft.R;
import dji.v5.ux.mapkit.core.maps.DJIInfoWindow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class CustomMissionInfoWindow extends FrameLayout implements DJIInfoWindow {
    /**
     * Null if the layout has no tv_mission_name view, which is why setTitle checks it.
     */
    private final TextView tvMissionName;

    /**
     * 构造函数，初始化CustomMissionInfoWindow。
     *
     * @param context 上下文对象，用于初始化视图。
     */
    public CustomMissionInfoWindow(Context context) {
        super(context);
        // 填充信息窗口的布局文件
        LayoutInflater.from(context).inflate(R.layout.custom_mission_info_window, this, true);
        // 初始化任务名称文本视图
        tvMissionName = findViewById(R.id.tv_mission_name);
    }

    /**
     * 设置信息窗口的标题（任务名称）。
     *
     * @param title 要显示的标题文本。
     */
    public void setTitle(String title) {
        // 检查文本视图是否已初始化，然后设置标题文本
        if (tvMissionName != null) {
            tvMissionName.setText(title);
        }
    }

    /**
     * 当视图发生改变时调用的监听器。
     *
     * @param function0 当视图变化时调用的函数。
     */
    @Override
    public void setOnViewChangedListener(Function0<Unit> function0) {

    }

    /**
     * 当信息窗口创建时调用的方法。
     */
    @Override
    public void onCreate() {
    }

    /**
     * 当信息窗口销毁时调用的方法。
     */
    @Override
    public void onDestroy() {
    }
}
