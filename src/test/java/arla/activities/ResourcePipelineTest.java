package arla.activities;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;

import arla.activities.databinding.ForceUpdateActivityBinding;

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
}
