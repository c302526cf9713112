/*
 * A newer version on the server leads to an update offer, the download of the APK and its install.
 * The class setup copies the default seed into a temporary directory and adds there a version
 * record for 1.0.1 and the APK bytes under files/. It then replaces the shared server with one on
 * that seed and points HttpUtils at its base URL. The test logs in, accepts the offer, and checks
 * that the install intent opens a file with exactly the served bytes, fetched under the requested
 * file name.
 */
package com.sytera.wow;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.sytera.wow.stub.StubServer;
import com.sytera.wow.ui.activity.MainActivity;
import com.sytera.wow.util.net.HttpUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The server names a version other than app_version; the update is offered and downloaded. */
public class VersionTest extends AppTestBase {
    /**
     * The same bytes are served as the APK and expected as the downloaded file.
     */
    private static final byte[] APK = "a newer wow apk".getBytes();

    /** The start's seed with version 1.0.1 and its APK in files/. */
    @BeforeClass
    public static void newerVersionOnTheServer() throws IOException {
        // A temporary copy leaves DEFAULT_SEED unchanged for other test classes.
        File seed = Files.createTempDirectory("wow-seed").toFile();
        for (File file : StubServer.DEFAULT_SEED.listFiles()) {
            Files.copy(file.toPath(), new File(seed, file.getName()).toPath());
        }
        // This overwrites the copied version.json with a single release 1.0.1, which the app must
        // see as different from its own version.
        write(new File(seed, "version.json"), ("[{\"recid\":2,\"ver_major\":1,\"ver_minor\":0,\"ver_rev\":1,"
                + "\"release_name\":\"1.0.1\",\"download_url\":"
                + "\"http://203.0.113.10:8080/filestor/readfile/v1?filename=wow-1.0.1.apk\"}]").getBytes("UTF-8"));
        // files/ must exist before the APK can be written into it.
        new File(seed, "files").mkdir();
        write(new File(seed, "files/wow-1.0.1.apk"), APK);
        // The shared server was started on the default seed, so it is stopped and replaced by one
        // reading the new seed.
        server.stop();
        server = new StubServer(seed).start(0);
        // The new server may have another base URL, so HttpUtils is pointed at it through the
        // system property.
        System.setProperty(HttpUtils.SERVER_PROPERTY, server.baseUrl());
    }

    private static void write(File file, byte[] bytes) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        out.write(bytes);
        out.close();
    }

    @Test
    public void newerVersionIsOfferedAndDownloaded() throws Exception {
        // Logging in as xsmgr reaches the main screen, where the version check runs.
        final MainActivity main = StartTest.loginAs("xsmgr", "123456");
        // The version check answers asynchronously, so the test polls for the offer dialog.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof AlertDialog;
            }
        });
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("有新的版本，是否下载安装？", ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
        // Accepting the offer starts the download.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(main).peekNextStartedActivity() != null;
            }
        });
        // getNextStartedActivity consumes the intent that the wait above only peeked at.
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file at the intent's path must hold all the served bytes, proving the download
        // completed.
        assertArrayEquals(APK, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
        // The query is filename=<name>, so stripping the key leaves the file name the app asked
        // for.
        assertEquals("wow-1.0.1.apk", server.lastRequest("/filestor/readfile/v1").query.replace("filename=", ""));
    }
}
