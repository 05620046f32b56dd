/*
 * Checks how Dates parses and formats. Each accepted backend format yields the same UTC midnight,
 * while a time-of-day form, a non-numeric epoch and an empty string give null. Formatting the
 * midnight back gives the ISO text again, and day-month output uses Swedish month names.
 */
package arla.activities.se.arla.android.util

import arla.activities.se.arla.android.app.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Dates from the backends in each of their formats, and dates shown as day and month.
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class DatesTest {
    @Test
    fun parseDateReadsEachBackendFormatAndDatesShowDayAndMonth() {
        val midnight = Dates.parseIsoDateTimeUtc("2017-07-14T00:00:00")!!
        assertEquals(midnight, Dates.parseDate("14-07-2017"))
        assertEquals(midnight, Dates.parseDate("2017-07-14"))
        assertEquals(midnight, Dates.parseDate("14/07/2017"))
        // The epoch milliseconds are kept as given, and the trailing offset does not shift them.
        assertEquals(1500000000000L, Dates.parseDate("/Date(1500000000000+0100)/")!!.time)
        // A full date-time is not one of parseDate's formats, even though parseIsoDateTimeUtc
        // reads it.
        assertNull(Dates.parseDate("2017-07-14T10:00:00"))
        assertNull(Dates.parseDate("/Date(soon)/"))
        assertNull(Dates.parseDate(""))
        assertEquals("2017-07-14T00:00:00", Dates.formatIsoDateTimeUtc(midnight))

        val noon = Dates.parseIsoDateTimeUtc("2017-07-14T12:00:00")!!
        assertEquals("14 juli", Dates.formatDayMonth(noon))
        // Same date as above, with the year appended.
        assertEquals("14 juli 2017", Dates.formatDayMonthYear(noon))
    }
}
