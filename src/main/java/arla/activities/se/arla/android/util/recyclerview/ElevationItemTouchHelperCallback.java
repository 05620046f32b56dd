package arla.activities.se.arla.android.util.recyclerview;

import android.graphics.Canvas;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * This class raises the active item above the other views in the RecyclerView while it is being moved
 */
public abstract class ElevationItemTouchHelperCallback extends ItemTouchHelper.Callback {

    public boolean elevated = false;
    public float originalElevation = -1.0f;
    public float elevation;

    public ElevationItemTouchHelperCallback(float elevation) {
        super();

        // The extra elevation the active item gets above the other items.
        this.elevation = elevation;
    }


    /**
     * Largest value among the RecyclerView's current children. The scan starts at 0, so the result
     * is 0 when there are no children or all are lower.
     */
    public final float getMaxElevation(RecyclerView recyclerView) {

        float maxElevation = 0.0f;

        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            float childElevation = ViewCompat.getElevation(recyclerView.getChildAt(i));
            if (childElevation > maxElevation) {
                maxElevation = childElevation;
            }
        }

        return maxElevation;
    }

    /**
     * Runs when interaction with the item is over and restores the value saved when the drag
     * began.
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

        updateElevation(recyclerView, viewHolder, false);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Super always gets isCurrentlyActive as false; the elevation is handled by updateElevation
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, false);

        // Raises the item only on the first active call of a drag. Without the elevated flag,
        // later calls would save the already raised value as the original.
        if (isCurrentlyActive) {

            if (!elevated) {
                updateElevation(recyclerView, viewHolder, true);
            }
        }

    }

    /**
     * Make sure the ViewHolder is moved above all of the other views while it is active
     */
    public final void updateElevation(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, boolean isBeingDraged) {
        if (isBeingDraged) {
            // Must be read before the item is raised, or the restore in clearView would keep it
            // raised.
            originalElevation = ViewCompat.getElevation(viewHolder.itemView);
            // Example: extra elevation 4 and a highest child at 8 give 12. The dragged item itself
            // is among the children scanned.
            float targetElevation = elevation + getMaxElevation(recyclerView);
            ViewCompat.setElevation(viewHolder.itemView, targetElevation);
            this.elevated = true;
        } else {
            // Return to the original elevation
            if (originalElevation != -1.0f) {
                ViewCompat.setElevation(viewHolder.itemView, originalElevation);
                // -1 marks that nothing is saved, so a second clearView does not apply a stale
                // value.
                originalElevation = -1.0f;
            }
            this.elevated = false;
        }
    }

}
