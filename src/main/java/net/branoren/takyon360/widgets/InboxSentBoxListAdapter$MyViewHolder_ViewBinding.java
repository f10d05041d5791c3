/*
 * Connects one row of the inbox/sent message list to its holder. The constructor looks up each
 * required child view in the inflated row and stores it in the matching MyViewHolder field. It
 * then resolves four colour resources into plain ints using the row's Context. unbind later drops
 * the view references, so the holder stops pointing at the row's views.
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
import net.branoren.takyon360.widgets.InboxSentBoxListAdapter.MyViewHolder;

public class InboxSentBoxListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyViewHolder target;

  /**
   * Each lookup throws an exception that names the field if the id is missing from the row or the
   * view has a different type. The row layout must therefore contain every one of these ids.
   */
  public InboxSentBoxListAdapter$MyViewHolder_ViewBinding(MyViewHolder target, View source) {
    this.target = target;

    target.profileImage = Utils.findRequiredViewAsType(source, R.id.schoolImage, "field 'profileImage'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitle'", TextView.class);
    target.subSubTitle = Utils.findRequiredViewAsType(source, R.id.subSubTitle, "field 'subSubTitle'", TextView.class);
    target.attachmentIcon = Utils.findRequiredViewAsType(source, R.id.attachmentIcon, "field 'attachmentIcon'", ImageView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.readIcon = Utils.findRequiredViewAsType(source, R.id.readIcon, "field 'readIcon'", ImageView.class);
    target.readStatus = Utils.findRequiredViewAsType(source, R.id.readStatus, "field 'readStatus'", TextView.class);

    // Colours are read from the row's own Context, so they follow that context's theme and
    // configuration. They are stored as ints, and unbind leaves them set.
    Context context = source.getContext();
    target.colorAccent = ContextCompat.getColor(context, R.color.colorAccent);
    target.black = ContextCompat.getColor(context, R.color.black);
    target.check_blue = ContextCompat.getColor(context, R.color.check_blue);
    target.check_green = ContextCompat.getColor(context, R.color.check_green);
  }

  @Override
  public void unbind() {
    MyViewHolder target = this.target;
    // Unbinding works only once: after the first call target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileImage = null;
    target.title = null;
    target.subTitle = null;
    target.subSubTitle = null;
    target.attachmentIcon = null;
    target.mainLayout = null;
    target.readIcon = null;
    target.readStatus = null;
  }
}
