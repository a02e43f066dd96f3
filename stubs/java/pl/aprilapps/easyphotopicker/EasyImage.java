// Stand-in for EasyImage (pl.aprilapps.easyphotopicker): opens a chooser of the gallery and the
// camera with startActivityForResult and, in handleActivityResult, copies the picked image (or
// the camera's photo) into a file of the app's cache and hands it to the callbacks.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;

public final class EasyImage {

    public enum ImageSource { GALLERY, CAMERA }

    /** Request code of the chooser (lower 16 bits, as FragmentActivity requires). */
    private static final int REQ_PICK = 0x2ea1;
    private static final String PREFS = "easyimage";
    private static final String KEY_TYPE = "type";

    private EasyImage() {
    }

    /** type is the caller's own value, handed back to the callbacks. */
    public static void openChooserWithGallery(Activity activity, String chooserTitle, int type) {
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        Intent chooser = Intent.createChooser(gallery, chooserTitle);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY_TYPE, type).apply();
        activity.startActivityForResult(chooser, REQ_PICK);
    }

    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity,
                                            DefaultCallback callbacks) {
        if (requestCode != REQ_PICK) return;
        int type = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_TYPE, 0);
        Uri uri = data == null ? null : data.getData();
        // the camera, asked for no output file, returns its photo as the "data" extra
        Bitmap photo = data == null || uri != null ? null : (Bitmap) data.getParcelableExtra("data");
        ImageSource source = photo != null ? ImageSource.CAMERA : ImageSource.GALLERY;
        if (resultCode != Activity.RESULT_OK || (uri == null && photo == null)) {
            callbacks.onCanceled(source, type);
            return;
        }
        File dir = new File(activity.getCacheDir(), "EasyImage");
        File file = new File(dir, "picked_" + System.currentTimeMillis() + ".jpg");
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
            try (OutputStream out = new FileOutputStream(file)) {
                if (photo != null) {
                    photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
                } else {
                    try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                        if (in == null) throw new IOException("Cannot read " + uri);
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                    }
                }
            }
        } catch (IOException | SecurityException e) {
            callbacks.onImagePickerError(e, source, type);
            return;
        }
        callbacks.onImagesPicked(Collections.singletonList(file), source, type);
    }

    /**
     * The camera's photo comes back inside the result and is written to a file only once picked,
     * so a cancelled capture leaves no file behind: there is none to return.
     */
    public static File lastlyTakenButCanceledPhoto(Context context) {
        return null;
    }
}
