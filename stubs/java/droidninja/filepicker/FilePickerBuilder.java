/*
 * Stand-in for droidninja's FilePicker, which no registry serves: the builder members the app
 * calls, handing the pick to the system's document picker (files of the chosen kind, several when
 * the count allows). The selected files and the theme are the library's own screen's, which the system
 * picker has no use for.
 */
package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

public class FilePickerBuilder {

    public static final int REQUEST_CODE_PHOTO = 233;
    public static final int REQUEST_CODE_DOC = 234;

    private int maxCount = 1;

    public static FilePickerBuilder getInstance() {
        return new FilePickerBuilder();
    }

    public FilePickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public FilePickerBuilder setSelectedFiles(ArrayList<Uri> selectedFiles) {
        return this;
    }

    public FilePickerBuilder setActivityTheme(int theme) {
        return this;
    }

    public void pickPhoto(Activity activity) {
        picking(activity, "image/*", REQUEST_CODE_PHOTO);
    }

    public void pickFile(Activity activity) {
        picking(activity, "application/*", REQUEST_CODE_DOC);
    }

    private void picking(Activity activity, String type, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType(type)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        activity.startActivityForResult(intent, requestCode);
    }
}
