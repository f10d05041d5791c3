/*
 * Common base of the app's activities: an AppCompat activity, so that each screen has the support
 * action bar and fragment manager it uses.
 */
package net.branoren.takyon360;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
