/*
 * Connects CommunicateFragment's tab bar, pager and compose button to the inflated layout and
 * clears them again on unbind.
 */
package net.branoren.takyon360.ui.fragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import net.branoren.takyon360.R;

/**
 * Binds the views in the constructor and clears them in unbind. The fields written here must not
 * be private in CommunicateFragment.
 */
public class CommunicateFragment_ViewBinding implements Unbinder {
    private CommunicateFragment target;

    public CommunicateFragment_ViewBinding(CommunicateFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and
        // puts the field name in the message.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        CommunicateFragment target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored target is released before the fields are nulled, so later unbind calls fail
        // at the check above.
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.fab = null;
    }
}
