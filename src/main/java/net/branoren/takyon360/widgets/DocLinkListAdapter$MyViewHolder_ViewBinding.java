/*
 * Connects a link row holder to its single WebView, looked up by the id wv. unbind nulls that
 * reference and throws if it is called a second time.
 */
package net.branoren.takyon360.widgets;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.branoren.takyon360.R;

public class DocLinkListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private DocLinkListAdapter.MyViewHolder target;

    public DocLinkListAdapter$MyViewHolder_ViewBinding(DocLinkListAdapter.MyViewHolder target, View source) {
        this.target = target;

        // The field name differs from the id, and the error message names the field.
        target.webView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        DocLinkListAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
    }
}
