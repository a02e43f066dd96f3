/*
 * Lists three settings actions and handles the profile-photo action from start to end: storage
 * permission check, image chooser, upload, then saving the new photo URL and broadcasting it.
 * onCreate prepares the upload request once with the current access token. openFilePicker either
 * opens the chooser or asks for permission, and its annotation runs it again after a grant.
 * onActivityResult passes the chosen file path to postUpdatePicture, whose callbacks close the
 * progress dialog, store the URL in preferences and post an event on the default EventBus.
 */
package com.zenbevex.useetv.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.event.UpdateProfilePictureEvent;
import com.zenbevex.useetv.ui.base.BaseActivity;
import com.zenbevex.useetv.ui.util.Util;
import com.zenbevex.useetvapi.request.PostUpdatePictureRequest;
import com.zenbevex.useetvapi.response.UpdateProfilePictureResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class SettingActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        PostUpdatePictureRequest.OnPostUpdatePictureRequestListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.lv_item_setting)
    ListView lvItemSetting;

    /**
     * Request code given to the image chooser; EasyImage gets it back through onActivityResult.
     */
    private static final int REQ_IMAGE_CODE = 101;
    /**
     * Permission request code; it must match the AfterPermissionGranted value so the picker opens
     * again after a grant.
     */
    private static final int RC_WRITE_EXTERNAL_PERM = 122;
    private PostUpdatePictureRequest postUpdatePictureRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        trackScreenView("android/settings");
        getSupportActionBar().setTitle("Settings");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Order matters: onItemClick maps positions 0, 1 and 2 to these entries, so reordering
        // them means changing that switch as well.
        ArrayList<String> list = new ArrayList<>();
        list.add("Update Profile");
        list.add("Update profile photo");
        list.add("Update password");

        lvItemSetting.setAdapter(new ArrayAdapter<>(this, R.layout.item_setting, R.id.tv_item_setting, list));
        lvItemSetting.setOnItemClickListener(this);

        // The access token is captured once here; only the file path changes for each upload.
        postUpdatePictureRequest = new PostUpdatePictureRequest(this);
        postUpdatePictureRequest.setListener(this);
        postUpdatePictureRequest.setUserToken(userPreference.getAccessToken());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, SettingActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                UpdateProfileActivity.start(this);
                break;
            case 1:
                trackScreenView("android/updateprofilepic");
                openFilePicker();
                break;
            // Changing the password needs a non-empty access token; otherwise the login screen
            // opens with a notice.
            case 2:
                if (!TextUtils.isEmpty(userPreference.getAccessToken())) {
                    UpdatePasswordActivity.start(this);
                } else {
                    LoginActivity.start(this);
                    Util.showToast(this, "You have to login to access this feature");
                }
                break;
        }
    }

    @Override
    public void onParamsInvalid(HashMap<String, String> errorParam) {

    }

    /**
     * Forwards the result to EasyPermissions, which calls onPermissionsGranted or
     * onPermissionsDenied and runs the methods annotated with the matching request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Runs from a list tap, and again through EasyPermissions once WRITE_EXTERNAL_STORAGE is
     * granted with code 122; without the permission it shows the rationale string and requests it.
     */
    @AfterPermissionGranted(RC_WRITE_EXTERNAL_PERM)
    private void openFilePicker() {

        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            EasyImage.openChooserWithGallery(this, "Choose Image", REQ_IMAGE_CODE);
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_upload_image), RC_WRITE_EXTERNAL_PERM, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // EasyImage decides whether the result comes from its chooser and reports the outcome
        // through this callback.
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {

            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                dismissProgressDialog();
                Util.showToast(SettingActivity.this, "Unable to get the picture");
            }

            @Override
            public void onImagesPicked(@NonNull List<File> imageFiles, EasyImage.ImageSource source, int type) {
                // Only the first picked file is uploaded.
                postUpdatePicture(imageFiles.get(0).getAbsolutePath());
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
                super.onCanceled(source, type);

                // A cancelled camera capture can leave a photo file behind, and it is deleted
                // here.
                dismissProgressDialog();
                if (source == EasyImage.ImageSource.CAMERA) {
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(SettingActivity.this);
                    if (photoFile != null) photoFile.delete();
                }
            }
        });
    }

    /**
     * Shows the progress dialog that both upload callbacks dismiss; the request already carries
     * the token set in onCreate.
     */
    private void postUpdatePicture(String path) {
        showProgressDialog(getString(R.string.common_progress_dialog_message));

        postUpdatePictureRequest.setFilePath(path);
        postUpdatePictureRequest.callApi();
    }

    @Override
    public void onPostUpdateSuccess(UpdateProfilePictureResponse response) {
        dismissProgressDialog();

        // The response gives a relative image path, which is appended to a fixed host to build the
        // full URL that is stored and broadcast.
        String imageUrl = "https://images.useetv.com/" + response.getImagesPath();
        userPreference.setUserPhoto(imageUrl);
        // Delivers the new URL to any EventBus subscribers of UpdateProfilePictureEvent.
        EventBus.getDefault().post(new UpdateProfilePictureEvent(imageUrl));

        Util.showToast(this, "Upload new profile picture succeed");
    }

    @Override
    public void onPostUpdateFailed(String message) {
        dismissProgressDialog();
        Util.showToast(this, message);
    }

    /**
     * Only shows a notice; the AfterPermissionGranted annotation is what reopens the picker after
     * a grant.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Util.showToast(this, "Permission is granted");
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Util.showToast(this, "Permission is denied");
    }

    /**
     * An expired token returns the user to the splash screen and closes settings.
     */
    @Override
    public void onTokenExpired() {
        SplashscreenActivity.start(this);
        finish();
    }
}
