package arla.activities.databinding;

import androidx.viewbinding.ViewBinding;

public final class CookbookViewHolderBinding implements ViewBinding {
}
