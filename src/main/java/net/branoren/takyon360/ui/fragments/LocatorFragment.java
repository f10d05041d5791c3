/*
 * Opens a companion navigation app as soon as this fragment's view is built, and hands it the
 * signed-in user's stored details as intent extras. Which companion app is opened depends on this
 * application's own package name. The same check picks the store page that the download button
 * opens and the app name in the error toast. If anything in the launch fails, the catch block
 * shows a failure message, reveals the download button and shows a toast.
 */
package net.branoren.takyon360.ui.fragments;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sdsmdg.tastytoast.TastyToast;

import net.branoren.takyon360.MyApplication;
import net.branoren.takyon360.R;
import net.branoren.takyon360.models.LoginResponse;
import net.branoren.takyon360.utils.PreferencesData;

public class LocatorFragment extends Fragment {

    @BindView(R.id.ButtonDownload)
    Button ButtonDownload;
    @BindView(R.id.messageTextView)
    TextView messageTextView;

    private String TAG = LocatorFragment.class.getName();
    @BindView(R.id.progress)
    ProgressBar progress;
    /**
     * The package name is read once, when the fragment is created. Every branch below compares it
     * with the same literal.
     */
    private String PackageName = MyApplication.getInstance().getPackageName();

    public LocatorFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflating with a null parent means the layout's root layout parameters are not applied
        // from a container.
        View view = inflater.inflate(R.layout.fragment_locator, null, false);
        // Binding must happen before the try block, because both the success path and the catch
        // block use progress and messageTextView.
        ButterKnife.bind(this, view);
        try {

            // If no login response is stored, the calls on it below throw, and control goes to the
            // catch block.
            LoginResponse loginResponse = PreferencesData.getLoginResponse(getContext());

            if (PackageName.equals("com.habitat")){
                PackageManager manager = getContext().getPackageManager();
                Intent launchIntent = manager.getLaunchIntentForPackage("com.touchworld.parent_touchworld");
                // getPackageInfo throws NameNotFoundException when the partner package is not
                // installed. That exception takes control to the catch block, which offers the
                // download.
                manager.getPackageInfo("com.touchworld.parent_touchworld", PackageManager.GET_ACTIVITIES);
                if (launchIntent != null) {

                    // The partner app signs in with the mobile number as both user name and password
                    String userName=loginResponse.getUMobile();
                    String password=loginResponse.getUMobile();

                    launchIntent.setType("text/plain");
                    launchIntent.putExtra("un", userName);
                    launchIntent.putExtra("pass", password);

                    startActivity(launchIntent);
                }
            }else {
                // The action is limited to one package with setPackage. If no activity there
                // matches, startActivity throws ActivityNotFoundException, which is handled by the
                // catch block.
                Intent intent = new Intent();
                intent.setAction("net.branoren.takyon360buzz");
                intent.setPackage("net.branoren.takyon360buzz");
                intent.setType("text/plain");
                // The receiving app gets plain string forms of the stored user and the login
                // response.
                intent.putExtra("LOGIN_DATA", PreferencesData.getUser(getContext()).toString());
                intent.putExtra("USER_DATA", loginResponse.toString());
                startActivity(intent);
            }
            // This line is reached only when startActivity returned without throwing.
            progress.setVisibility(View.GONE);
            messageTextView.setText("NAVIGATION APP OPENED");
        }catch (Throwable e){
            progress.setVisibility(View.GONE);
            messageTextView.setText("YOU NEED NAVIGATION APP FOR THIS");
            ButtonDownload.setVisibility(View.VISIBLE);
            Log.e(TAG, "Error while opening Other App: " + e.getMessage());
            if (PackageName.equals("com.habitat")){
                TastyToast.makeText(getContext(), "Looks like Yellow Bus app is not installed.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
            }else {
                TastyToast.makeText(getContext(), "Looks like " + getResources().getString(R.string.dependant_app_name) + " is not installed.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
            }

        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * The binding class calls this method through a click listener on ButtonDownload.
     */
    @OnClick(R.id.ButtonDownload)
    public void downloading() {

        // This check matches the one in onCreateView, so the store page opened is for the same app
        // the fragment tried to launch.
        if (PackageName.equals("com.habitat")){
            startActivity(
                    new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.touchworld.parent_touchworld")));
        }else {
            startActivity(
                    new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=net.branoren.takyon360buzz")));
        }
    }
}
