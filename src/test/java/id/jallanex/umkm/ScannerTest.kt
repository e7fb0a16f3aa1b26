/*
 * Tests ScannerActivity without a camera: fake frames are passed straight to its analyzer, and the
 * cancel button and a failing camera open are checked for the result they return. Frame builds a
 * luminance-only frame in which the barcode can be drawn upright or turned, so decoding must take
 * the reported rotation into account.
 */
package id.jallanex.umkm

import android.Manifest
import android.app.Activity
import android.graphics.ImageFormat
import android.graphics.Rect
import android.media.Image
import android.widget.Button
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.EAN13Writer
import id.jallanex.umkm.ui.ScannerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.nio.ByteBuffer

class ScannerTest : AppTest() {
    /** A 640x480 camera frame (Y plane, rows padded to 704 bytes), white, with [code] drawn as EAN-13 in the middle,
     *  turned a quarter anticlockwise when [rotation] is 90 (a phone held upright: the user sees bars vertical). */
    private class Frame(code: String?, val rotation: Int = 0) : ImageProxy {
        /**
         * The buffer is filled with -1, which is 0xFF or white, and bar modules are written as 0,
         * black. Unturned, the 400×120 code sits at rows 180–299 and columns 120–519, centred in
         * 640×480. Turned, module (x, y) goes to row 439 − x and column y + 260, covering rows
         * 40–439 and columns 260–379, still centred. Indices use the 704 stride, so the last 64
         * bytes of each row stay padding.
         */
        private val bytes = ByteArray(704 * 480) { -1 }.also { b ->
            code?.let { EAN13Writer().encode(it, BarcodeFormat.EAN_13, 400, 120) }?.let { m ->
                for (y in 0 until m.height) for (x in 0 until m.width) if (m[x, y])
                    b[if (rotation == 90) (439 - x) * 704 + y + 260 else (y + 180) * 704 + x + 120] = 0
            }
        }
        /**
         * Records close() so tests can check that the analyzer closes each frame it gets.
         */
        var closed = false
        override fun close() { closed = true }
        override fun getCropRect() = Rect(0, 0, 640, 480)
        override fun setCropRect(rect: Rect?) {}
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getWidth() = 640
        override fun getHeight() = 480
        /**
         * Provides a single luminance plane with pixel stride 1 and row stride 704.
         */
        override fun getPlanes() = arrayOf<ImageProxy.PlaneProxy>(object : ImageProxy.PlaneProxy {
            override fun getRowStride() = 704
            override fun getPixelStride() = 1
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(bytes)
        })
        override fun getImageInfo() = object : ImageInfo {
            // Reports the given rotation so the analyzer knows how the frame is turned.
            override fun getRotationDegrees() = rotation
            override fun getTimestamp() = 0L
            override fun getTagBundle() = TagBundle.emptyBundle()
            override fun populateExifData(exifBuilder: ExifData.Builder) {}
        }
        override fun getImage(): Image? = null
    }

    @Test
    fun frameHoldingBarcodeClosesScannerWithScanResult() {
        // No camera under Robolectric: the permission prompt stays open and the frames go straight to the analyzer.
        val a = launch<ScannerActivity>()
        // A frame without a code is closed and leaves the scanner open.
        val blank = Frame(null)
        a.analyzer.analyze(blank)
        assertTrue(blank.closed)
        assertFalse(a.isFinishing)
        // Each frame goes to a fresh scanner, since a successful decode finishes the activity.
        // Both orientations must return the same digits with RESULT_OK.
        for (frame in listOf(Frame("4006381333931"), Frame("4006381333931", rotation = 90))) {
            val s = launch<ScannerActivity>()
            s.analyzer.analyze(frame)
            waitFor("scanner closed") { s.isFinishing }
            assertTrue(frame.closed)
            assertEquals(Activity.RESULT_OK, shadowOf(s).resultCode)
            assertEquals("4006381333931", shadowOf(s).resultIntent.getStringExtra("scan_result"))
        }
    }

    @Test
    fun cancelAndMissingCameraCloseWithoutResult() {
        val a = launch<ScannerActivity>()
        a.findViewById<Button>(R.id.btnCancelScan).click()
        assertTrue(a.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).resultCode)
        // With permission granted the scanner tries to open the camera, which fails here, so it
        // shows the toast and finishes with RESULT_CANCELED.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        val b = launch<ScannerActivity>()
        waitForToast("Kamera tidak dapat dibuka")
        assertTrue(b.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(b).resultCode)
    }
}
