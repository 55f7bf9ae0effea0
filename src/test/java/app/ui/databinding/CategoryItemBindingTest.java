/*
 * Checks the generated-style CategoryItemBinding on the discover category layout. It binds the
 * inflated root as its button and puts a category and a display name on it. Once the pending
 * bindings run, the button shows the name with a background tint taken from the category's colour.
 */
package app.ui.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.library.R;

import com.cydario.app.model.entities.CategoryEntity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CategoryItemBindingTest {

    @Test
    public void categoryButtonShowsTheNameInTheCategoryColour() {
        // The layout is inflated under the app's own theme rather than the bare application
        // context.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.cydario.nativeapp.R.style.AppTheme);
        View root = LayoutInflater.from(context)
                .inflate(com.cydario.nativeapp.R.layout.entity_category_discover, null);
        // The layout is in the form the binding expects: its root is the bound button
        CategoryItemBinding binding = new CategoryItemBinding(null, root);
        assertSame(root, binding.actionButton);
        // The binding stores itself on the root under the data-binding library's tag id.
        assertSame(binding, root.getTag(R.id.dataBinding));

        // A category as the API sends it
        CategoryEntity comedy = new Gson().fromJson(
                "{\"id\":\"comedy\",\"name\":\"Comedy\",\"color\":\"#FF3366\"}", CategoryEntity.class);
        binding.setCategory(comedy);
        binding.setDisplayName("Comedy & Satire");
        // Set values reach the views only when pending bindings run; without this call the button
        // would still be blank.
        binding.executePendingBindings();

        assertEquals("Comedy & Satire", binding.actionButton.getText().toString());
        // The six-digit "#FF3366" comes back with full alpha added in front, giving 0xFFFF3366.
        assertEquals(0xFFFF3366, binding.actionButton.getBackgroundTintList().getDefaultColor());
        assertSame(comedy, binding.getCategory());

        // A later title alone leaves the colour
        binding.setDisplayName("Comedy");
        // Only the name changed, so the rerun must keep the tint from the earlier category.
        binding.executePendingBindings();
        assertEquals("Comedy", binding.actionButton.getText().toString());
        assertEquals(0xFFFF3366, binding.actionButton.getBackgroundTintList().getDefaultColor());
    }
}
