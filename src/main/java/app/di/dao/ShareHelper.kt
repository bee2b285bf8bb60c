/*
 * Builds share images and hands them to other apps through ACTION_SEND intents. Every path that
 * attaches an image goes through saveBitmapUri, which writes the bitmap as a PNG to one fixed file
 * under filesDir/shared and returns a FileProvider content URI for it, so each share overwrites
 * the previous image. The per-app methods attach the bundled share drawable and the common share
 * text, except shareToWhatsApp, which takes both from its caller. Each of them targets one package
 * and shows a toast when the launch fails.
 */
package app.di.dao

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.fensaro.hearwho.BuildConfig
import com.fensaro.hearwho.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

@Suppress("DEPRECATION")
class ShareHelper
constructor(private var context: Context) {

    // The authority must match a FileProvider declared by the app, and the file must lie inside
    // that provider's configured paths; otherwise getUriForFile throws IllegalArgumentException.
    private fun saveBitmapUri(bitmap: Bitmap): Uri {
        return FileProvider.getUriForFile(context, BuildConfig.APPLICATION_ID + ".provider", File(saveBitmapToFile(bitmap)))
    }

    // Returns a mutable copy of the bundled share drawable, so callers can draw on it without
    // touching the decoded original.
    fun loadShareImage(): Bitmap {
        val res = context.resources
        // Scale for current screen density
        val density = res.displayMetrics.density
        // Load image on memory
        val bm = BitmapFactory.decodeResource(res, R.drawable.app_share_image)
        // Create bitmap that can be modified
        return bm.copy(bm.config!!, true)
    }

    // Reports the outcome only on standard output and never throws, so a failed mkdirs shows up
    // later as an IOException from createNewFile.
    fun ensureDirectory(dir: File) {
        println("is directory ${dir.isDirectory}")
        if (dir.exists()) {
            println("Directory exists${dir.absoluteFile}")
        } else {
            if (dir.mkdirs()) {
                println("Directory made${dir.absoluteFile}")
            } else {
                println("Failed to make Directory${dir.absoluteFile}")
            }
        }
    }

    // Draws the score centred on a mutable copy of the score background; any exception, such as a
    // failed decode, gives null instead of a bitmap.
    fun renderScoreImage(score: String): Bitmap? {
        try {
            val res = context.resources
            // Scale for current screen density
            val density = res.displayMetrics.density
            // Load image on memory
            val bm = BitmapFactory.decodeResource(res, R.drawable.share_score_image)
            // Create bitmap that can be modified
            val bitmap = bm.copy(bm.config!!, true)
            val canvas = Canvas(bitmap)
            val textPaint = Paint(
                Paint.ANTI_ALIAS_FLAG
            )
            textPaint.setColor(ContextCompat.getColor(context, R.color.colorTextDark))
            // The text size scales with screen density, e.g. 120 × 2.0 = 240 px on a density-2.0
            // screen.
            textPaint.textSize = density * 120
            textPaint.setTextAlign(Paint.Align.CENTER)
            textPaint.typeface = Typeface.DEFAULT_BOLD
            // Align.CENTER makes x the horizontal centre, and y is the text baseline, placed just
            // below the middle, e.g. 1000 / 1.9 ≈ 526 on a bitmap 1000 px high.
            canvas.drawText(score, (bitmap.width / 2).toFloat(), bitmap.height / 1.9f, textPaint)
            return bitmap
        } catch (e: Exception) {
            return null
        }
    }

    fun getContext(): Context {
        return context
    }

    // Uses the context passed in, not the field, to find filesDir; the path never changes, so
    // repeated calls return the same file.
    @Throws(IOException::class)
    fun createImageFile(context: Context): String {
        val imageFile = File(
                        context.filesDir.absolutePath +
                        File.separator + "shared"+ File.separator + "shared_images.png")
        val imagesDir = imageFile.parentFile
        ensureDirectory(imagesDir)

        // createNewFile returns false rather than throwing when the file already exists; the old
        // contents stay until saveBitmapToFile overwrites them.
        imageFile.createNewFile()

        return imageFile.absolutePath
    }

    // Encodes the whole PNG in memory, then writes it over the fixed share file and returns its
    // path; use closes the stream even when the write throws, and IO failures propagate to the
    // caller.
    private fun saveBitmapToFile(bitmap: Bitmap): String {
        val file = File(createImageFile(context))
        val bytes = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes)
        val bitmapData = bytes.toByteArray()
        //write the bytes in file
        FileOutputStream(file).use { fos ->
            fos.write(bitmapData)
            fos.flush()
        }
        return file.path
    }

    // Opens the system chooser for any app that accepts a PNG; nothing is caught here, so a
    // failure to save the image or start the chooser reaches the caller.
    fun shareBitmap(bitmap: Bitmap, subject: String, text: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/png"
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, text)
        intent.putExtra(Intent.EXTRA_STREAM, saveBitmapUri(bitmap))
        context.startActivity(Intent.createChooser(intent, "Share hearWHO App"))
    }

    // Catches only ActivityNotFoundException, which startActivity throws when no activity in the
    // Facebook package handles the intent; errors while saving the image propagate.
    fun shareToFacebook() {
        try {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            // The read grant lets the receiving app open the FileProvider content URI.
            shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            shareIntent.setPackage("com.facebook.katana")
            val shareImage = saveBitmapUri(loadShareImage())
            shareIntent.putExtra(Intent.EXTRA_STREAM, shareImage)
            shareIntent.type = "image/png"
            shareIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_content_text))
            context.startActivity(shareIntent)
                    } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            Toast.makeText(context, context.getString(R.string.facebook_error), Toast.LENGTH_SHORT)
                    .show()
                    }
    }

    // Unlike the Facebook, LinkedIn and WhatsApp variants, this catches every Exception, so
    // failures while saving the image also end in the error toast, as in shareToTwitter.
    fun shareToInstagram() {

        try {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            shareIntent.setPackage("com.instagram.android")
            val shareImage = saveBitmapUri(loadShareImage())
            shareIntent.putExtra(Intent.EXTRA_STREAM, shareImage)
            shareIntent.type = "image/png"
            shareIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_content_text))
            context.startActivity(shareIntent)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(context, context.getString(R.string.instagram_error), Toast.LENGTH_SHORT)
                    .show()
        }
    }

    fun shareToLinkedIn() {
        try {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            shareIntent.setPackage("com.linkedin.android")
            val shareImage = saveBitmapUri(loadShareImage())
            shareIntent.putExtra(Intent.EXTRA_STREAM, shareImage)
            shareIntent.type = "image/png"
            shareIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_content_text))
            context.startActivity(shareIntent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            Toast.makeText(context, context.getString(R.string.linkedin_error), Toast.LENGTH_SHORT)
                    .show()
        }
    }

    fun shareToTwitter() {
        try {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            shareIntent.setPackage("com.twitter.android")
            val shareImage = saveBitmapUri(loadShareImage())
            shareIntent.putExtra(Intent.EXTRA_STREAM, shareImage)
            shareIntent.type = "image/png"
            shareIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_content_text))
            context.startActivity(shareIntent)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(context, context.getString(R.string.twitter_error), Toast.LENGTH_SHORT)
                    .show()
        }


    }

    // Shares the caller's bitmap and text rather than the bundled image; only a missing WhatsApp
    // install is caught.
    fun shareToWhatsApp(bitmap: Bitmap, text: String) {
        try {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            shareIntent.setPackage("com.whatsapp")
            val shareImage = saveBitmapUri(bitmap)
            shareIntent.putExtra(Intent.EXTRA_STREAM, shareImage)
            shareIntent.type = "image/png"
            shareIntent.putExtra(Intent.EXTRA_TEXT, text)
            context.startActivity(shareIntent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            Toast.makeText(context, context.getString(R.string.whatsapp_error), Toast.LENGTH_SHORT)
                    .show()
        }


    }
}
