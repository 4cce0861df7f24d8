/*
 * Loads an image from a URL off the main thread and draws it once decoded, which keeps blocking
 * I/O out of composition.
 */
package com.valralia.dynamic.ui.components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.toComposeImageBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL
import org.jetbrains.skia.Image as SkiaImage

/**
 * Shows the stored file that the given reference names, read from `<files.url>/<reference>`;
 * shows nothing while it loads or when it can't be read.
 */
@Composable
fun CardImageUIComponent(
    modifier: Modifier = Modifier,
    imageKey: String? = null,
    fileGuid: String? = null,
    data: String? = null
) {
    // The first non-null wins: imageKey, then fileGuid, then data; if all are null, nothing loads
    // and nothing is drawn.
    val reference = imageKey ?: fileGuid ?: data
    // Keyed on reference, so a new reference restarts the load.
    val image by produceState<ImageBitmap?>(initialValue = null, reference) {
        value = reference?.let {
            withContext(Dispatchers.IO) {
                // Any failure in reading or decoding yields null instead of throwing.
                runCatching {
                    val bytes = URL("${System.getProperty("files.url")}/$it").readBytes()
                    // Skia finds the format from the encoded bytes, so the reference needs no file
                    // extension.
                    SkiaImage.makeFromEncoded(bytes).toComposeImageBitmap()
                }.getOrNull()
            }
        }
    }
    image?.let { Image(bitmap = it, contentDescription = null, modifier = modifier) }
}
