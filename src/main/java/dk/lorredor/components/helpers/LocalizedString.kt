package dk.lorredor.components.helpers

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.res.stringResource

@Immutable
private data class LocalizedString(
    val id: Int,
    val args: List<Any>,
) : VisibleText {
    /**
     * With no arguments the unformatted overload is used, so a literal % in the resource is not
     * treated as a format specifier.
     */
    @Composable
    override fun text(): String = if (args.isEmpty()) stringResource(id) else stringResource(id, *args.toTypedArray())
}

/**
 * Text composed by combining multiple [VisibleText] items.
 */
@Immutable
private data class CombinedText(val texts: List<VisibleText>) : VisibleText {
    @Composable
    override fun text(): String = when(texts.size) {
        // An empty list resolves to an empty string.
        0 -> ""
        1 -> texts[0].text()
        else -> StringBuilder().let { builder ->
            for (text in texts) {
                // Parts are resolved in list order and joined with no separator.
                builder.append(text.text())
            }
            builder.toString()
        }
    }
}

@Immutable
private data class RawText(val text: String) : VisibleText {
    @Composable
    override fun text(): String = text
}

/**
 * Create a text composed by combining multiple [VisibleText] items.
 */
public fun concat(firstText: VisibleText, vararg texts: VisibleText): VisibleText = when(texts.size) {
    0 -> firstText
    // Two parts go through combine, which flattens a CombinedText on either side.
    1 -> firstText.combine(texts[0])
    else -> CombinedText(mutableListOf<VisibleText>(firstText).apply {
        for (nextText in texts) {
            // Only the trailing items are flattened; firstText stays a single entry even if it is
            // a CombinedText, which gives the same resolved string.
            if (nextText is CombinedText) {
                addAll(nextText.texts)
            } else {
                add(nextText)
            }
        }
    })
}

/**
 * Create text to wrap a string resource.
 */
public fun ofResource(@StringRes id: Int): VisibleText =
    LocalizedString(id, emptyList())

/**
 * Create text to wrap a string resource with arguments.
 */
public fun ofResourceWithArgs(@StringRes id: Int, vararg args: Any): VisibleText =
    LocalizedString(id, args.asList())

/**
 * Combines two [VisibleText] items, flattening any [CombinedText] into a single list.
 */
public fun VisibleText.combine(next: VisibleText): VisibleText =
    if (this is CombinedText) {
        // Keeps nesting one level deep: combining [a, b] with [c] gives [a, b, c].
        if (next is CombinedText) {
            CombinedText(texts + next.texts)
        } else {
            CombinedText(texts + next)
        }
    } else {
        if (next is CombinedText) {
            CombinedText(listOf(this) + next.texts)
        } else {
            CombinedText(listOf(this, next))
        }
    }

/**
 * Creates [VisibleText] wrapping the specified string.
 *
 * No localization is done when using text created in this way,
 * in most cases you want to be using [ofResource].
 */
public fun ofText(text: String): VisibleText = RawText(text)
