package dji.sampleV5.aircraft.util

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

object QRCodeGenerator {

    private const val SIZE = 512

    /**
     * Encodes the text as a black-on-white QR code of SIZE x SIZE pixels.
     */
    fun generateQRCodeBitmap(text: String): Bitmap {
        val size = SIZE
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
        val pixels = IntArray(size * size) { i ->
            if (matrix.get(i % size, i / size)) Color.BLACK else Color.WHITE
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
    }
}
