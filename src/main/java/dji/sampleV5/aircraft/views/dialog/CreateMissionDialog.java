/*
 * Shows a modal dialog that asks for a mission name and hands it to a callback. onCreate inflates
 * the layout and sizes the window to 40% of the display width with content height and a
 * transparent background. It then wires the two buttons. Next passes the raw text, untrimmed, to
 * the listener and closes the dialog. It does this only when a listener is set and the trimmed
 * text is not blank; otherwise the click does nothing and the dialog stays open. Cancel only
 * dismisses.
 */
package dji.sampleV5.aircraft.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import dji.sampleV5.aircraft.R;

public class CreateMissionDialog extends Dialog {

    /**
     * May be null, in which case the Next button never calls back or closes the dialog.
     */
    private OnNextClickListener onNextClickListener;

    // 接口定义，用于处理下一步按钮点击事件
        public interface OnNextClickListener {

            /**
             * Called when the next button is clicked.
             *
             * @param missionName the name of the mission
             */
            void onNextClick(String missionName);

        }

    /**
     * Constructor for CreateMissionDialog.
     *
     * @param context the context
     * @param listener the listener for next button click
     */
    public CreateMissionDialog(Context context, OnNextClickListener listener) {
        super(context, android.R.style.Theme_Material_Light_Dialog_Alert);
        this.onNextClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 去除标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View rootView = inflater.inflate(R.layout.dialog_create_a_mission, null);
        setContentView(rootView);

        if (getWindow() != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Example: a 2000-pixel-wide display gives an 800-pixel-wide dialog, and the int cast
            // drops any fraction.
            int dialogWidth = (int) (metrics.widthPixels * 0.4);
            // 设置宽度为屏幕宽度的40%，高度为自适应内容高度
            getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 设置对话框的背景为透明色
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }


        EditText editText = findViewById(R.id.edt_mission_name);



        View nextButton = findViewById(R.id.btn_next);
        View cancelButton = findViewById(R.id.btn_cancel);

        // 设置下一步按钮的点击事件
        nextButton.setOnClickListener(v -> {
            // 检查监听器是否已设置且输入框内容不为空
            if (onNextClickListener != null && !editText.getText().toString().trim().isEmpty()) {
                // 调用监听器的onNextClick方法并传递输入框内容
                onNextClickListener.onNextClick(editText.getText().toString());
                // 关闭当前对话框
                dismiss();
            }
        });

        // 设置取消按钮的点击事件，用于关闭对话框
        cancelButton.setOnClickListener(v -> dismiss());

    }
}
