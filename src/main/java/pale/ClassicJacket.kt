/*
 * Reads a text file from the app's assets and returns it as a UTF-8 string.
 */
package pale

import android.content.Context

import java.io.IOException
import java.io.InputStream
import java.nio.charset.StandardCharsets

object ClassicJacket {
    /**
     * The file is read in one call sized by available(). On an IOException the trace is printed
     * and whatever was appended so far is returned. The finally block closes the stream whether or
     * not the read succeeded.
     */
    fun readAsset(context: Context, fileName: String): String {
        var inputStream: InputStream? = null
        val stringBuilder = StringBuilder()
        try {
            inputStream = context.assets.open(fileName)
            val bytes = ByteArray(inputStream.available())
            inputStream.read(bytes)
            stringBuilder.append(String(bytes, StandardCharsets.UTF_8))
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return stringBuilder.toString()
    }
}
