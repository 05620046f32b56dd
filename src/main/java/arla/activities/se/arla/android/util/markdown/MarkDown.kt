/*
 * Splits markdown article text into plain-text and video sections and builds a CSS style block for
 * showing it. A video is the literal marker [Video] followed by a parenthesised URL, and
 * getVideoType classifies that URL. splitMarkDown walks every marker, while extractVideo handles
 * only the first. Both use findClosingParen so that nested parentheses inside a URL stay intact.
 * The CSS is built once, on first read of css, from colour resources and from font files chosen by
 * the selected build target.
 */
package arla.activities.se.arla.android.util.markdown

import androidx.core.content.ContextCompat

import arla.activities.se.arla.android.R
import arla.activities.se.arla.android.app.App
import arla.activities.se.arla.android.models.cdb.CdbArticle
import arla.activities.se.arla.android.util.BuildTarget
import arla.activities.se.arla.android.util.Util
import arla.activities.se.arla.android.util.extensions.replaceFirst
import arla.activities.se.arla.android.util.log.Log

import java.util.regex.Pattern

object MarkDown {
    /**
     * Stays null if compiling fails. splitMarkDown then returns an empty list and extractVideo
     * returns null.
     */
    var videoPattern : Pattern? = null

    init {
        try {
            videoPattern = Pattern.compile("(\\[Video])")
        } catch (e: Exception) {
            Log.error("MarkDown", e)
        }
    }

    fun splitMarkDown(markDownText: String?): List<MarkDownBaseItem> {
        // Null or empty input gives no sections at all, not one empty regular section.
        if (markDownText.isNullOrEmpty()) return emptyList()

        val p = videoPattern ?: return emptyList()

        // Split the text into regular sections and video sections
        val sections = mutableListOf<MarkDownBaseItem>()
        val matcher = p.matcher(markDownText)
        var videoUrlStartIndex = 0
        while (matcher.find()) {
            val videoStartIndex = matcher.start()
            val videoLast = matcher.end()
            // The URL search starts right after the marker and takes the first '(' found, even if
            // other text comes before it.
            val substring = markDownText.substring(videoLast)
            val indexStartParentheses = substring.indexOf('(')
            // A marker with no '(' or no balanced ')' is skipped without moving
            // videoUrlStartIndex. Its text then ends up inside the next regular section.
            if (indexStartParentheses < 0) continue
            val indexEndParentheses = findClosingParen(substring, indexStartParentheses)
            if (indexEndParentheses < 0) continue
            val videoUrl = substring.substring(indexStartParentheses, indexEndParentheses + 1)
            val video = videoUrl.substring(1, videoUrl.length - 1).trim()
            // Example "Hi [Video](a.mp4) end": the marker spans 3 to 10, the parentheses sit at 0
            // and 6 of the substring, the URL is "a.mp4" and videoEndIndex is 10+6+1=17.
            val videoEndIndex = videoLast + indexEndParentheses + 1

            // Text between the previous video's end and this marker is added only when it is
            // non-empty.
            if (videoStartIndex > videoUrlStartIndex) {
                val regularText = markDownText.substring(videoUrlStartIndex, videoStartIndex)
                sections.add(MarkDownRegularItem(regularText))
            }

            // Set the video type
            val vType = getVideoType(video)
            val videoItem = MarkDownVideoItem(video, vType)
            sections.add(videoItem)
            videoUrlStartIndex = videoEndIndex
        }
        // Any text after the last video becomes a trailing regular section. In the example above
        // that is " end" from index 17.
        if (videoUrlStartIndex < markDownText.length) {
            val regularText = markDownText.substring(videoUrlStartIndex)
            sections.add(MarkDownRegularItem(regularText))
        }
        return sections
    }

    fun getVideoType(url: String?): MarkDownVideoType {
        if (url.isNullOrEmpty()) return MarkDownVideoType.NONE
        return when {
            // Checks run in order and ignore case. A URL containing both "format=m3u8" and ".mp4"
            // is therefore classed as HLS.
            url.contains("format=m3u8", true) -> MarkDownVideoType.HLS_STREAM
            url.contains(".mp4", true) -> MarkDownVideoType.MP4_STREAM
            (url.contains("youtube.com", true) || url.contains("youtu.be", true)) -> MarkDownVideoType.YOUTUBE
            else -> MarkDownVideoType.NONE
        }
    }

    fun extractVideo(cdbArticle: CdbArticle?): MarkDownVideoItem? {
        val markDownText = cdbArticle?.getBody() ?: return null
        val matcher = videoPattern?.matcher(markDownText) ?: return null
        // Only the first marker is looked at. If it has no valid parenthesised URL, the result is
        // null even when later markers would qualify.
        if (!matcher.find()) {
            return null
        }
        val last = matcher.end()
        val substring = markDownText.substring(last)
        var indexStartParentheses = substring.indexOf('(')
        if (indexStartParentheses < 0) return null
        var indexEndParentheses = findClosingParen(substring, indexStartParentheses)
        if (indexEndParentheses < 0) return null
        val video = substring.substring(indexStartParentheses, indexEndParentheses + 1)
        val url = video.substring(1, video.length - 1).trim()
        val videoType = getVideoType(url)
        return MarkDownVideoItem(url, videoType)
    }

    /** Returns the index of the parenthesis that closes the one at [openPos], or -1 if none does. */
    private fun findClosingParen(text: String, openPos: Int): Int {
        // The counter starts at 1 for the opening parenthesis. For "(a(b)c)" with openPos 0, it
        // rises to 2 at index 2, falls back at 4, reaches 0 at 6, and 6 is returned.
        var closePos = openPos
        var counter = 1
        while (counter > 0) {
            // The bound check comes before the pre-increment, so text[++closePos] never reads past
            // the end.
            if (closePos + 1 >= text.length) return -1
            val c = text[++closePos]
            if (c == '(') {
                counter++
            } else if (c == ')') {
                counter--
            }
        }
        return closePos
    }

    /**
     * If buildCss throws, for example for ARLA_PRO_SE, the exception reaches the reader of css.
     * Kotlin's lazy then retries on the next access.
     */
    private val cssLazy = lazy {
        buildCss()
    }
    private fun buildCss(): String {
        val context = App.getAppInstance()
        val textColor = Util.toHexColor(ContextCompat.getColor(context, R.color.colorText))
        val separatorColor = Util.toHexColor(ContextCompat.getColor(context, R.color.colorSeparatorGrey))
        val vanillaBorderColor = Util.toHexColor(ContextCompat.getColor(context, R.color.colorVanillaBorder))
        val markDownQuoteTextColor = Util.toHexColor(ContextCompat.getColor(context, R.color.markDownQuoteTextColor))

        val regularFontFile = "file:///android_asset/fonts/${getRegularFontFile()}"
        val boldFontFile = "file:///android_asset/fonts/${getBoldFontFile()}"
        val italicFontFile = "file:///android_asset/fonts/${getItalicFontFile()}"

        var css = "<style> "
        css += "@font-face { font-family: regularFont; src: url(\"$regularFontFile\"); } "
        css += "@font-face { font-family: boldFont; src: url(\"$boldFontFile\"); } "
        // The chained plus calls attach to the italic font-face string, so this single += appends
        // every element rule.
        css += "@font-face { font-family: italicFont; src: url(\"$italicFontFile\"); } "
                .plus("img { display: inline; height: auto; max-width: 100%; -webkit-tap-highlight-color: transparent; } ")
                .plus("body { background: transparent !important; margin: 0px; -webkit-tap-highlight-color: transparent; } ")
                .plus("p { color: ").plus(textColor).plus("; margin-left: 20px; margin-right: 20px; font-family: regularFont; } ")
                .plus("h1 { font-size: 24px; color: ").plus(textColor).plus("; margin-left: 20px; margin-right: 20px; margin-top: 16px; margin-bottom: 16px; font-family: boldFont; } ")
                .plus("h2 { font-size: 20px; color: ").plus(textColor).plus("; margin-left: 20px; margin-right: 20px; margin-top: 16px; margin-bottom: 16px; font-family: boldFont; } ")
                .plus("h3, h4, h5, h6 { font-size: 16px; color: ").plus(textColor).plus("; margin-left: 20px; margin-right: 20px; font-family: boldFont; } ")
                .plus("hr { border-color: ").plus(separatorColor).plus("; border-style: solid; } ")
                .plus("li { color: ").plus(textColor).plus("; margin-right: 10px; font-family: regularFont } ")
                .plus("blockquote { border-left: 3px solid ").plus(vanillaBorderColor).plus("; font-family: italicFont; font-size: 20px; color: ").plus(markDownQuoteTextColor).plus("; margin-inline-start: 20px; margin-inline-end: 20px; } ")
                .plus("blockquote p { font-family: italicFont; color: ").plus(markDownQuoteTextColor).plus("; } ")
                .plus("strong { font-family: boldFont; } ")
                .plus("em { font-family: italicFont; } ")
                .plus("a:link { color: ").plus(textColor).plus(" } ")
                .plus("a:visited { color: ").plus(textColor).plus(" } ")
                .plus("a:hover { color: ").plus(textColor).plus(" } ")
                .plus("a:active { color: ").plus(textColor).plus(" }")
        css += " </style>"
        return css
    }

    /**
     * Reading this needs App.getAppInstance() and its resources to be available.
     */
    val css: String get() = cssLazy.value

    private fun getRegularFontFile(): String {
        val selected = BuildTarget.getSelected()
        // The when must cover every BuildTarget. ARLA_PRO_SE has no font yet, so building the CSS
        // throws for that target.
        return when (selected) {
            BuildTarget.ARLA_PRO_DK -> "futura_ltpro_medium.otf"
            BuildTarget.SE, BuildTarget.DK, BuildTarget.CHEASY -> "arla_if_regular.ttf"
            BuildTarget.ARLA_PRO_SE -> throw RuntimeException("Need to add the correct font for Regular MarkDown text to assets")
        }
    }

    private fun getBoldFontFile(): String {
        val selected = BuildTarget.getSelected()
        return when (selected) {
            BuildTarget.ARLA_PRO_DK -> "futura_ltpro_bold.otf"
            BuildTarget.SE, BuildTarget.DK, BuildTarget.CHEASY -> "arla_if_bold.ttf"
            BuildTarget.ARLA_PRO_SE -> throw RuntimeException("Need to add the correct font for Bold MarkDown text to assets")
        }
    }

    private fun getItalicFontFile(): String {
        val selected = BuildTarget.getSelected()
        return when (selected) {
            // ARLA_PRO_DK uses the medium oblique face for italic, matching the medium regular
            // face.
            BuildTarget.ARLA_PRO_DK -> "futura_ltpro_medium_oblique.otf"
            BuildTarget.SE, BuildTarget.DK, BuildTarget.CHEASY -> "arla_if_italic.ttf"
            BuildTarget.ARLA_PRO_SE -> throw RuntimeException("Need to add the correct font for Italic MarkDown text to assets")
        }
    }
}
