/*
 * Runs a permission request as its own screen: a caller starts it through startActivityForResult
 * with the permission names as a string-array extra, onCreate asks the system for them, and
 * onRequestPermissionsResult turns the grant results into the activity result before finishing.
 */
package com.qn.millennium.activity.center.personal.perutil;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

/**
 * Asks for the given permissions and finishes at once: RESULT_OK when all are granted,
 * RESULT_FIRST_USER when one is refused (the callers test for that code).
 */
public class PermissionsActivity extends AppCompatActivity {

    private static final String EXTRA_PERMISSIONS = "permissions";
    private static final int REQUEST_CODE = 0;

    public static void startActivityForResult(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        // With no permissions to ask for, the activity reports success without prompting.
        if (permissions == null || permissions.length == 0) {
            finishWith(RESULT_OK);
        } else {
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A single refusal is enough for RESULT_FIRST_USER; an empty grant array falls through to
        // RESULT_OK.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                finishWith(RESULT_FIRST_USER);
                return;
            }
        }
        finishWith(RESULT_OK);
    }

    private void finishWith(int resultCode) {
        // The result is set before finish so that the caller receives it.
        setResult(resultCode);
        finish();
    }
}
