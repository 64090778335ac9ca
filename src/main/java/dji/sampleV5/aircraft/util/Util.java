package dji.sampleV5.aircraft.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import org.json.JSONException;
import org.json.JSONObject;

public class Util {

    public static boolean isNotBlank(String text) {
        return text != null && !text.trim().isEmpty();
    }

    /**
     * Puts a value into the JSON object, logging instead of throwing when it is rejected.
     */
    public static void safePut(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            android.util.Log.e("Util", "safePut " + key + ": " + e.getMessage());
        }
    }

    /**
     * A mission map pin: a filled circle with a point at its foot, the title written in its
     * middle. The pin's tip is the bitmap's bottom centre.
     */
    public static Bitmap createMissionMarkerBitmap(Context context, String title) {
        float density = context.getResources().getDisplayMetrics().density;
        int size = Math.round(32 * density);
        float radius = size / 2f;
        Bitmap bitmap = Bitmap.createBitmap(size, Math.round(size * 1.4f), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        fill.setColor(Color.rgb(25, 118, 210));
        Path tip = new Path();
        tip.moveTo(radius * 0.4f, radius * 1.6f);
        tip.lineTo(radius, bitmap.getHeight());
        tip.lineTo(radius * 1.6f, radius * 1.6f);
        tip.close();
        canvas.drawPath(tip, fill);
        canvas.drawCircle(radius, radius, radius, fill);
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setColor(Color.WHITE);
        text.setTextSize(14 * density);
        text.setTextAlign(Paint.Align.CENTER);
        text.setFakeBoldText(true);
        canvas.drawText(title == null ? "" : title, radius, radius - (text.descent() + text.ascent()) / 2, text);
        return bitmap;
    }
}
