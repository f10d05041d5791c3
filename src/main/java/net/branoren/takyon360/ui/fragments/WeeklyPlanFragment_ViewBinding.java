/*
 * Connects WeeklyPlanFragment to its inflated layout: the constructor looks up each required view
 * by id, assigns it to the fragment's field, hooks the two arrow views to their click methods and
 * resolves the primary colour. The two arrow views are also kept here so that unbind can remove
 * their listeners. unbind clears every view field in the fragment and may run only once.
 */
package net.branoren.takyon360.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import net.branoren.takyon360.R;

public class WeeklyPlanFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private WeeklyPlanFragment target;

  /**
   * Kept so unbind can detach the listener from the previous-week arrow.
   */
  private View view7f0a0223;

  /**
   * Kept so unbind can detach the listener from the next-week arrow.
   */
  private View view7f0a020b;

  /**
   * Each lookup fails with an exception naming the field when the id is missing or the view has
   * another type, so a layout mismatch shows up at bind time.
   */
  @UiThread
  public WeeklyPlanFragment_ViewBinding(final WeeklyPlanFragment target, View source) {
    this.target = target;

    View view;
    target.textViewFromDate = Utils.findRequiredViewAsType(source, R.id.textViewFromDate, "field 'textViewFromDate'", TextView.class);
    target.textViewToDate = Utils.findRequiredViewAsType(source, R.id.textViewToDate, "field 'textViewToDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.previousDateOnClick, "field 'previousDateOnClick' and method 'previousDateClicked'");
    target.previousDateOnClick = Utils.castView(view, R.id.previousDateOnClick, "field 'previousDateOnClick'", ImageView.class);
    view7f0a0223 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap does not start two week requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.previousDateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.nextDateOnClick, "field 'nextDateOnClick' and method 'nextDateClicked'");
    target.nextDateOnClick = Utils.castView(view, R.id.nextDateOnClick, "field 'nextDateOnClick'", ImageView.class);
    view7f0a020b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextDateClicked();
      }
    });
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.TextViewFrom = Utils.findRequiredViewAsType(source, R.id.TextViewFrom, "field 'TextViewFrom'", TextView.class);
    target.TextViewTo = Utils.findRequiredViewAsType(source, R.id.TextViewTo, "field 'TextViewTo'", TextView.class);
    // The colour is read through the source view's context, giving the fragment an int value
    // rather than a resource id.
    target.colorPrimary = ContextCompat.getColor(source.getContext(), R.color.colorPrimary);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeeklyPlanFragment target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewFromDate = null;
    target.textViewToDate = null;
    target.previousDateOnClick = null;
    target.nextDateOnClick = null;
    target.tabs = null;
    target.pager = null;
    target.TextViewFrom = null;
    target.TextViewTo = null;

    // Removing the listeners stops the views from holding a reference to the fragment through this
    // binding.
    view7f0a0223.setOnClickListener(null);
    view7f0a0223 = null;
    view7f0a020b.setOnClickListener(null);
    view7f0a020b = null;
  }
}
