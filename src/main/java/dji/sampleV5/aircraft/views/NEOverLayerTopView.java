/*
 * Draws each pin point of a PinPointInfo as a blue dot over the image, scaling the point's
 * fractional x and y by the view's size. setPoint stores the info and asks for a redraw, and
 * onDraw draws nothing when the info is null or not valid. The size is read once, by a task posted
 * after construction. Points drawn before that task runs all land at the origin.
 */
package dji.sampleV5.aircraft.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import dji.v5.manager.datacenter.camera.view.PinPoint;
import dji.v5.manager.datacenter.camera.view.PinPointInfo;

/**
 * 在视图上按相对坐标绘制航点
 */
public class NEOverLayerTopView extends AppCompatImageView{
    /**
     * The point.
     */
    public PinPointInfo point=null;
    /**
     * The Point paint.
     */
    //画点的画笔
    private Paint pointPaint;
    /**
     * The Screen width.
     */
    private int screenWidth;  // 视图的宽度
    /**
     * The Screen height.
     */
    private int screenHeight;  // 视图的高度
    public void setPoint(PinPointInfo point) {
        this.point = point;
        this.invalidate();
    }

    public NEOverLayerTopView(Context context) {
        this(context, null);
    }

    public NEOverLayerTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public NEOverLayerTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();

    }

    //初始化的时候准备一些数据
    private void init() {
        initPaint();
        // 布局完成后记录视图尺寸
        post(new Runnable() {
            @Override
            public void run() {
                screenWidth = NEOverLayerTopView.this.getWidth();
                screenHeight = NEOverLayerTopView.this.getHeight();
            }
        });

    }
//初始化画笔
    private void initPaint() {
        pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointPaint.setColor(Color.BLUE);
        // A stroke width of 40 makes drawPoint paint each point as a 40-pixel square, because it
        // uses the stroke width as the dot size.
        pointPaint.setStrokeWidth(40);

    }

    //真正的开始绘制
    @Override
    protected void onDraw(Canvas canvas) {
        if(point!=null&&point.isValid()){
            for (PinPoint  p:this.point.getPinPoints()) {
                drawPoint(canvas, (float) p.getX(),(float) p.getY());
            }
        }

        super.onDraw(canvas);

    }

//    画点，x、y为相对于视图尺寸的比例
    private void drawPoint(Canvas canvas, float x, float y) {
        // Example: on a 1000 by 500 view, a point at (0.5, 0.2) is drawn at pixel (500, 100).
        canvas.drawPoint(screenWidth*x,screenHeight*y,pointPaint);

    }


}
