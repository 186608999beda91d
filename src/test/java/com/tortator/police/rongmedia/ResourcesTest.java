package com.tortator.police.rongmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every view-binding class of the project finds its views in the layout that aapt built from res/. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void everyBindingInflatesAndFindsItsViews() throws Exception {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failed = new ArrayList<>();
        File[] sources = new File("src/main/java/com/tortator/police/rongmedia/databinding").listFiles();
        for (File source : sources) {
            String name = "com.tortator.police.rongmedia.databinding." + source.getName().replace(".java", "");
            try {
                ViewBinding binding = (ViewBinding) Class.forName(name)
                        .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                        .invoke(null, inflater, new FrameLayout(context), false);
                assertNotNull(binding.getRoot());
            } catch (NoSuchMethodException merge) {
                // a <merge> root inflates into its parent only
                Class.forName(name).getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, new FrameLayout(context));
            } catch (Exception e) {
                failed.add(name + ": " + (e.getCause() != null ? e.getCause() : e));
            }
        }
        assertEquals(93, sources.length);
        assertEquals(new ArrayList<String>(), failed);
    }
}
