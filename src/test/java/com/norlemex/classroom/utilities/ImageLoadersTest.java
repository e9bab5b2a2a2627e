package com.norlemex.classroom.utilities;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

// 21 screens load images through ImageLoaders.get(...), which casts Glide's request manager to the
// app's ImageRequestManager: that holds only when Glide finds the app's module and its factory.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageLoadersTest {
    @Test
    public void requestManagerIsTheAppsOwn() {
        ImageRequestManager manager = ImageLoaders.get(RuntimeEnvironment.getApplication());
        ImageRequestBuilder<Drawable> request = manager.loadFromString("http://upload.media.example/a.jpg");
        assertNotNull(request.placeholderId(android.R.drawable.ic_menu_gallery));
    }

    // A picture that is gone from the device decodes to no bitmap, not to a crash.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void missingPictureDecodesToNull() {
        assertNull(BitmapUtils.Companion.decodeSampledBitmap("/no/such/picture.jpg", 100, 100));
    }
}
