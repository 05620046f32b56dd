package arla.activities.se.arla.android.util.extensions
