package arla.activities.se.arla.android.util.markdown

/**
 * Common marker type for the sections that MarkDown.splitMarkDown returns. It has no members.
 */
interface MarkDownBaseItem
