package com.cyvivel.logodelight;

import static com.cyvivel.logodelight.TestLogoServer.idleUntil;
import static com.cyvivel.logodelight.TestLogoServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.cyvivel.logodelight.service.DestroySessionIntentService;
import com.otaliastudios.zoom.ZoomImageView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class ViewLogoActivityTest {
    @Rule
    public final TestLogoServer server = new TestLogoServer();
    private ViewLogoActivity activity;

    private ViewLogoActivity open(String imagePath) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewLogoActivity.class);
        intent.putExtra("image_url", server.server.url(imagePath).toString());
        intent.putExtra("logo_name", "Acme");
        return Robolectric.buildActivity(ViewLogoActivity.class, intent).setup().get();
    }

    @Before
    public void setUp() throws Exception {
        activity = open("/img/0.png");
        final ZoomImageView image = activity.findViewById(R.id.image);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return image.getDrawable() != null;
            }
        });
    }

    private static File[] downloads() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
    }

    @Test
    public void downloadSavesTheLogoClearsSessionsAndGoesHome() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        tap(activity.findViewById(R.id.btn_download));

        File[] saved = downloads();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName(), saved[0].getName().matches("Acme_\\d+\\.png"));
        assertTrue(saved[0].length() > 0);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DestroySessionIntentService.class.getName(), service.getComponent().getClassName());
        assertEquals(activity.getString(R.string.logo_downloaded), ShadowToast.getTextOfLatestToast());
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        tap(activity.findViewById(R.id.btn_back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deniedPermissionSavesNothing() throws Exception {
        tap(activity.findViewById(R.id.btn_download));
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);

        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_DENIED});

        assertEquals(activity.getString(R.string.location_permission_denied), ShadowToast.getTextOfLatestToast());
        File[] saved = downloads();
        assertTrue(saved == null || saved.length == 0);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void downloadBeforeTheLogoHasLoadedSavesNothingAndStays() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        server.answer("/img/missing.png", 404, "");
        ViewLogoActivity unloaded = open("/img/missing.png");

        tap(unloaded.findViewById(R.id.btn_download));

        File[] saved = downloads();
        assertTrue(saved == null || saved.length == 0);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertNull(shadowOf(unloaded).getNextStartedActivity());
    }
}
