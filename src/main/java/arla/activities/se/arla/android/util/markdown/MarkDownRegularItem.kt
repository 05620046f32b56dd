package arla.activities.se.arla.android.util.markdown

/**
 * Plain-text section from split markdown, lying before, between or after video markers.
 */
class MarkDownRegularItem(val markDownText : String?) : MarkDownBaseItem
