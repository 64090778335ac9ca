/*
 * Requests an invite link for flightId from the API service, then shows it as text and as a QR
 * code that can be copied or saved. onCreate sets the width to 60% of the screen, blocks
 * cancelling, wires the buttons and only then starts the request. The asynchronous response fills
 * the link text and qrCodeBitmap. The copy and download buttons read that shared state later, so
 * before a successful response copy yields whatever text the view already holds and download does
 * nothing. A failed or empty response only hides the spinner.
 */
package dji.sampleV5.aircraft.views.dialog

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import dji.sampleV5.aircraft.R
import dji.sampleV5.aircraft.client.network.ApiServiceManager
import dji.sampleV5.aircraft.databinding.DialogGenerateQrInviteBinding
import dji.sampleV5.aircraft.util.QRCodeGenerator
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class GenerateQRInviteDialog(
    context: Context,
    val flightId: String,
) : Dialog(context, android.R.style.Theme_Material_Light_Dialog_Alert){
    private lateinit var binding: DialogGenerateQrInviteBinding
    /**
     * Stays null until a response body arrives, which is what gates the download button.
     */
    private var qrCodeBitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogGenerateQrInviteBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // Back presses and outside touches are ignored, so the close button is the only way out.
        setCancelable(false)

        // Get the display metrics of the screen
        val displayMetrics = DisplayMetrics()
        window?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

        // Set the dialog width to a percentage of the screen width
        val dialogWidth = (displayMetrics.widthPixels * 0.6).toInt() // 60% of screen width
        val dialogHeight = WindowManager.LayoutParams.WRAP_CONTENT // Adjust height as needed
        // For example, a display 2400 px wide gives a dialog 1440 px wide, with the height
        // following the content.
        window?.setLayout(dialogWidth, dialogHeight)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Listeners are wired before the request starts, so the buttons respond even while
        // loading.
        addListener()
        generateQrCode()
    }

    private fun generateQrCode() {
        binding.loading.visibility = View.VISIBLE
        // enqueue runs the call off the main thread, and Retrofit on Android delivers the
        // callbacks on the main thread, which lets them touch views directly.
        ApiServiceManager.service.generateQrCode("1d", flightId)
            ?.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // string() consumes the body, so it can be read only once. A response without
                    // a body, such as an error status, only hides the spinner, as a failure does.
                    binding.loading.visibility = View.GONE
                    response.body()?.string()?.let {
                        binding.layoutLink.visibility = View.VISIBLE
                        binding.btnDownloadQrCode.visibility = View.VISIBLE

                        binding.tvLinkInvite.text = it
                        // Kept in a field so the download button can save the same image later
                        // without regenerating it.
                        qrCodeBitmap = QRCodeGenerator.generateQRCodeBitmap(it)
                        binding.imvQrCode.setImageBitmap(qrCodeBitmap)
                    }
                }

                // A network or parsing error leaves the link and download controls as they were,
                // with no message to the user.
                override fun onFailure(call: Call<ResponseBody>, throwable: Throwable) {
                    binding.loading.visibility = View.GONE
                }
            })
    }

    private fun addListener() {
        binding.btnClose.setOnClickListener {
            dismiss()
        }
        binding.btnCopy.setOnClickListener {
            copyToClipboard(binding.tvLinkInvite.text.toString())
            Toast.makeText(context, context.getString(R.string.copied), Toast.LENGTH_SHORT).show()
        }
        binding.btnDownloadQrCode.setOnClickListener {
            // The saved toast appears whenever a bitmap exists, even if the MediaStore insert or
            // the write below fails silently.
            qrCodeBitmap?.let {
                saveBitmapToGallery(it)
                Toast.makeText(context, context.getString(R.string.saved), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun copyToClipboard(text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label is left empty, and only the text is used.
        val clip = ClipData.newPlainText("", text)
        clipboard.setPrimaryClip(clip)
    }

    private fun saveBitmapToGallery(bitmap: Bitmap) {
        // The name has second resolution, so two saves within the same second request the same
        // display name.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val fileName = "IMG_$timeStamp.jpg"

        val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // The image goes to a FlightQRCode folder under DCIM in shared storage, as a JPEG.
            put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/FlightQRCode")
        }

        val resolver = context.contentResolver
        // insert returns null when the entry cannot be created, and then nothing is written or
        // scanned.
        val uri: Uri? = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

        uri?.let {
            // use closes the stream even if compress throws; a null stream skips writing but the
            // file is still scanned.
            val imageOutputStream = resolver.openOutputStream(it)
            imageOutputStream?.use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            }

            // Notify MediaScanner to index the file
            MediaScannerConnection.scanFile(context, arrayOf(it.path?.let { it1 -> File(it1).absolutePath }), null) { path, uri ->
                Log.d("Dev", "Scanned: $path")
            }
        }
    }
}
