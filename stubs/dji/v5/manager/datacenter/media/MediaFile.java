// Stand-in for the aircraft SDK: a file on the camera's card; pulling it streams its bytes.
package dji.v5.manager.datacenter.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.Arrays;

import dji.sdk.keyvalue.value.common.DateTime;
import dji.sdk.keyvalue.value.media.MediaFileStarTag;
import dji.v5.common.callback.CommonCallbacks;
import dji.v5.common.error.AircraftError;

public class MediaFile {
    private static final int CHUNK = 64 * 1024;
    private final int fileIndex;
    private final String fileName;
    private final DateTime date;
    private final byte[] content;
    private Long duration = 0L;
    private boolean cloudDownload;
    private MediaFileStarTag starTag = MediaFileStarTag.NONE;
    private Bitmap thumbNail;
    private volatile boolean stopped;

    public MediaFile(int fileIndex, String fileName, DateTime date, byte[] content) {
        this.fileIndex = fileIndex;
        this.fileName = fileName;
        this.date = date;
        this.content = content;
    }

    public int getFileIndex() { return fileIndex; }

    public String getFileName() { return fileName; }

    public long getFileSize() { return content.length; }

    public DateTime getDate() { return date; }

    public Long getDuration() { return duration; }

    public void setDuration(Long duration) { this.duration = duration; }

    public boolean isCloudDownload() { return cloudDownload; }

    public void setCloudDownload(boolean cloudDownload) { this.cloudDownload = cloudDownload; }

    public MediaFileStarTag getStarTag() { return starTag; }

    public void setStarTag(MediaFileStarTag starTag) { this.starTag = starTag; }

    public Bitmap getThumbNail() { return thumbNail; }

    public void pullThumbnailFromCamera(CommonCallbacks.CompletionCallbackWithParam<Bitmap> callback) {
        // The thumbnail is the whole content decoded, so only image bytes give one; the SDK pulls
        // a thumbnail from the camera, for videos too.
        thumbNail = BitmapFactory.decodeByteArray(content, 0, content.length);
        if (thumbNail == null) callback.onFailure(new AircraftError(fileName + " is not an image"));
        else callback.onSuccess(thumbNail);
    }

    /** Streams the bytes from offset on, in chunks, until the end or a stop. */
    public void pullOriginalMediaFileFromCamera(long offset, MediaFileDownloadListener listener) {
        // In this stub the whole pull runs on the caller's thread before returning, so a stop
        // takes effect only if another thread sets it mid-loop; the SDK delivers these callbacks
        // asynchronously.
        stopped = false;
        listener.onStart();
        for (int from = (int) Math.min(offset, content.length); from < content.length; from += CHUNK) {
            if (stopped) {
                listener.onFailure(new AircraftError("pull of " + fileName + " stopped"));
                return;
            }
            int to = Math.min(from + CHUNK, content.length);
            listener.onRealtimeDataUpdate(Arrays.copyOfRange(content, from, to), from);
            listener.onProgress(content.length, to);
        }
        listener.onFinish();
    }

    public void stopPullOriginalMediaFileFromCamera(CommonCallbacks.CompletionCallback callback) {
        stopped = true;
        if (callback != null) callback.onSuccess();
    }
}
