/*
 * Collects the steps the booth tests repeat around add and edit forms. A form is built from the
 * intent the booth started last and filled through its TextViews. It is saved by tapping its
 * button and waiting for it to finish, after which its result code is forwarded to the booth
 * against the form's own intent. pictureFromAlbum walks a picture row's album path through the
 * permission screen, the picker and the crop, answering each started intent in the order the form
 * starts them.
 */
package com.qn.millennium.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.center.personal.perutil.PermissionsActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

/** Steps of the booths' add/edit forms: opening the form the booth starts, saving it back, a picture from the album. */
final class Forms {
    /**
     * Static helpers only; never instantiated.
     */
    private Forms() {
    }

    /** A tap; ButterKnife's listeners take one tap per looper turn, so the turn is let run. */
    static void click(View view) {
        view.performClick();
        TestSupport.idle();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The form the screen started last, built from that intent. */
    static <T extends Activity> T open(Activity from, Class<T> form) {
        // getNextStartedActivity removes the intent from the queue, so each started form can be
        // opened only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails early if the booth started a different screen than the one expected.
        assertEquals(form.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(form, intent).setup().get();
    }

    /** The view with the given id (0: the row itself) in row 0 of a list, tapped: the booth opens that row's edit form. */
    static void tapRow(AdapterView<?> list, int id) {
        // Waits for the list to load, since an empty adapter would leave no row 0 to tap.
        assertTrue(TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0));
        // A new row view from the adapter rather than the one on screen, so its listeners are the
        // ones getView sets.
        View row = list.getAdapter().getView(0, null, list);
        click(id == 0 ? row : row.findViewById(id));
    }

    /** Save (or delete) tapped; the form's result handed back to the booth. */
    static void save(Activity booth, Activity form, int buttonId) {
        click(form.findViewById(buttonId));
        assertTrue(TestSupport.waitFor(form::isFinishing));
        // form.getIntent() is the intent the booth started, which Robolectric matches to the
        // booth's pending request; the data is always null.
        shadowOf(booth).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), null);
    }

    /**
     * The picture row tapped: the take/album dialog, "album", PermissionsActivity asks and the user allows,
     * the album returns a picture, the crop writes it.
     */
    static void pictureFromAlbum(Activity form, int rowId, byte[] bytes) throws Exception {
        String[] wanted = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Permissions are granted and external storage is mounted so neither check stops the flow
        // before the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(wanted);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(form.findViewById(rowId));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvSecForAlbum));
        Intent ask = shadowOf(form).getNextStartedActivity();
        PermissionsActivity permissions = Robolectric.buildActivity(PermissionsActivity.class, ask).setup().get();
        // Every permission the screen was asked to request is answered as granted, with request
        // code 0.
        String[] asked = ask.getStringArrayExtra("permissions");
        int[] granted = new int[asked.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        permissions.onRequestPermissionsResult(0, asked, granted);
        assertTrue(permissions.isFinishing());
        // The permission screen's result code is forwarded to the form, which then starts the
        // album picker.
        shadowOf(form).receiveResult(ask, shadowOf(permissions).getResultCode(), null);

        Intent pick = shadowOf(form).getNextStartedActivity();
        File picture = File.createTempFile("picked", ".jpg");
        Files.write(picture.toPath(), bytes);
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // After the picked image is returned, the form is expected to start a crop intent.
        Intent crop = shadowOf(form).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The file named in the crop's EXTRA_OUTPUT is written before RESULT_OK is returned, so
        // that file exists when the form handles the result.
        Files.write(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(), bytes);
        shadowOf(form).receiveResult(crop, Activity.RESULT_OK, null);
        // Runs the work the crop result queued.
        TestSupport.idle();
    }
}
