/*
 * Robolectric tests checking that view bindings inflate real layouts and that resource ids keep
 * fixed numeric values. One test inflates the force-update binding on its own and checks the
 * layout id, the message view's id and that the message starts visible. The other inflates the
 * search bar into a parent and checks that its views sit where the code expects.
 */
package arla.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import arla.activities.databinding.ForceUpdateActivityBinding;
import arla.activities.databinding.SearchBarBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcePipelineTest {
  @Test
  public void bindingInflatesItsLayoutByTheNumericIdsInTheCode() {
    LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
    ForceUpdateActivityBinding binding = ForceUpdateActivityBinding.inflate(inflater);

    assertEquals(2131558519, R.layout.force_update_activity);
    assertEquals(2131362833, binding.message.getId());
    assertEquals(View.VISIBLE, binding.message.getVisibility());
  }

  @Test
  public void nestedBindingFindsItsPinnedViewsInsideItsParent() {
    FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
    // attachToParent is true, so the root is added to parent, which the getChildAt(0) check
    // depends on.
    SearchBarBinding binding = SearchBarBinding.inflate(LayoutInflater.from(parent.getContext()), parent, true);

    assertEquals(2131558662, R.layout.search_bar);
    assertSame(binding.getRoot(), parent.getChildAt(0));
    assertEquals(2131362632, binding.searchInput.getId());
    assertSame(binding.getRoot(), binding.leadingContainer.getParent()); // the overlay that makes the bar a button
  }
}
