/*
 * Connects one row of the notice-board category list to its holder. The constructor finds the
 * title, logo and main layout views, throwing an exception that names the field if an id is
 * missing or has the wrong type. It also resolves two colours from the row's Context. unbind
 * clears the three view references and works only once.
 */
package net.branoren.takyon360.widgets;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.branoren.takyon360.R;
import net.branoren.takyon360.widgets.NoticeBoardCategoryAdapter.MyViewHolder;

public class NoticeBoardCategoryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyViewHolder target;

  public NoticeBoardCategoryAdapter$MyViewHolder_ViewBinding(MyViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);

    Context context = source.getContext();
    target.colorAccent = ContextCompat.getColor(context, R.color.colorAccent);
    target.black = ContextCompat.getColor(context, R.color.black);
  }

  @Override
  public void unbind() {
    MyViewHolder target = this.target;
    // Only the view references are dropped; the colour ints stay as they were.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.logo = null;
    target.mainLayout = null;
  }
}
