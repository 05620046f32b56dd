package arla.activities.se.arla.android.util.markdown

/**
 * Video section holding the trimmed URL from inside the parentheses and the type detected for it.
 */
class MarkDownVideoItem(val videoUrl : String?, val videoType: MarkDownVideoType) : MarkDownBaseItem
