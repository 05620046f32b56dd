package dk.lorredor.components

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Immutable
import coil.request.ImageRequest

@Immutable
internal data class WebImageResource(val url: String) : ArlaImageResource() {

    /**
     * Requests the normalized imageUrl, not the raw url.
     */
    override fun buildRequest(context: Context): ImageRequest.Builder =
        ImageRequest.Builder(context).data(imageUrl)

    // Strips the known presets, parses the url and appends the mobile preset;
    // falls back to the original url if the result is empty or parsing fails
    val imageUrl: String
        get() = try {
            var result = stripPresets(url)
            result = Uri.parse(result).toString()

            if (result.isEmpty()) url else result + (if (result.contains('?')) "&" else "?") + "preset=MobileLarge"
        } catch (e: Throwable) {
            url
        }

    // Removes every known preset suffix and preset placeholder from the identifier
    fun stripPresets(identifier: String?): String? {
        // Null or empty input gives null rather than an empty string.
        return if (identifier.isNullOrEmpty())
            null
        else
            presets.fold(identifier) { acc, next -> acc.replace(next, "") }
                .replace("{preset}", "").replace(Regex("\\?preset=[^&#]*"), "")
    }

    companion object {
        val presets: List<String> = listOf(
            "?preset=theme-api",
            "?preset=ThumbSmall",
            "?preset=ThumbLarge",
            "?preset=Main",
            "?preset=MobileMain",
            "?preset=MobileLarge"
        )
    }
}
