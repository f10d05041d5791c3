/*
 * RecyclerView adapter where each row is a WebView that loads one link string from a list. The
 * constructor supplies the list. addAll replaces it, addMore appends to it, and clearAll empties
 * it, each followed by a full refresh.
 */
package net.branoren.takyon360.widgets;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import net.branoren.takyon360.R;

public class  DocLinkListAdapter extends RecyclerView.Adapter<DocLinkListAdapter.MyViewHolder> {


    private Context context;
    /**
     * Held by reference, never copied. clearAll and addMore therefore change the caller's own list
     * object.
     */
    private ArrayList<String> docLinkStringArrayList;

    public DocLinkListAdapter(Context context, ArrayList<String> docLinkStringArrayList) {
        this.context = context;
        this.docLinkStringArrayList = docLinkStringArrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_doc, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        String data = docLinkStringArrayList.get(position);
        // Builds an iframe page that wraps the link. It is only written to the debug log, and the
        // WebView below loads the raw link itself.
        String finalData = "<html><body><br><iframe src=" + data + " width=100% height=480 allowfullscreen=\"allowfullscreen\"" +
                " mozallowfullscreen=\"mozallowfullscreen\" " +
                "msallowfullscreen=\"msallowfullscreen\" " +
                "oallowfullscreen=\"oallowfullscreen\" " +
                "webkitallowfullscreen=\"webkitallowfullscreen\"></iframe></body></html>";

        // JavaScript is enabled, and scripts may open windows without a user gesture.
        holder.webView.getSettings().setJavaScriptEnabled(true);
        holder.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        Log.d("TAG", "onBindViewHolder: " + finalData);

        holder.webView.loadUrl(data);
        // Setting any WebViewClient keeps link navigation inside this WebView instead of handing
        // it to another app.
        holder.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }
        });
    }


    @Override
    public int getItemCount() {
        return docLinkStringArrayList.size();
    }

    /**
     * Empties the currently held list object, then adopts the given one.
     */
    public void addAll(ArrayList<String> docLinkStringArrayList) {
        clearAll();
        this.docLinkStringArrayList = docLinkStringArrayList;
        notifyDataSetChanged();
    }

    public void clearAll() {
        docLinkStringArrayList.clear();
        notifyDataSetChanged();
    }

    public void addMore(ArrayList<String> docLinkStringArrayList) {
        this.docLinkStringArrayList.addAll(docLinkStringArrayList);
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.wv)
        WebView webView;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
