package activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dji.sampleV5.aircraft.databinding.ActivityUploadPhotoBinding
import dji.sampleV5.aircraft.util.PhotoIndexUtil

/**
 * Hosts the media screen for the photos of the current server that wait for upload. The intent's
 * extras (IS_DOWNLOAD_ONLY_KEY among them) become the fragment's arguments.
 */
class UploadPhotoActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // MediaFragment takes its index set in its constructor, so it is created anew, never
        // restored.
        super.onCreate(null)
        val binding = ActivityUploadPhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val fragment = MediaFragment(PhotoIndexUtil.getIndexesForCurrentServer())
        fragment.arguments = intent.extras
        supportFragmentManager.beginTransaction().replace(binding.container.id, fragment).commit()
    }
}
