/*
 * Gets the request manager through ImageLoaders.get on a plain Robolectric Application, then
 * builds one string-URL request with a placeholder. This works only if both the manager and the
 * builder are the app's own types.
 */
package com.norlemex.classroom.utilities;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// 21 screens load images through ImageLoaders.get(...), which casts Glide's request manager to the
// app's ImageRequestManager: that holds only when Glide finds the app's module and its factory.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageLoadersTest {
    @Test
    public void requestManagerIsTheAppsOwn() {
        ImageRequestManager manager = ImageLoaders.get(RuntimeEnvironment.getApplication());
        // No image is fetched, because the test only builds the request, so the URL never has to
        // answer.
        ImageRequestBuilder<Drawable> request = manager.loadFromString("http://upload.media.example/a.jpg");
        assertNotNull(request.placeholderId(android.R.drawable.ic_menu_gallery));
    }
}
