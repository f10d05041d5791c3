/*
 * Shows one article in a WebView. onCreate parses the article from a JSON intent extra and passes
 * it to loadingData. loadingData puts the article name in the action bar, sets up the WebView and
 * loads the decoded HTML body. The title text and header line in the layout are hidden because the
 * action bar already carries the title.
 */
package net.branoren.takyon360.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import net.branoren.takyon360.BaseActivity;
import net.branoren.takyon360.R;
import net.branoren.takyon360.models.ArticlesItemsBean;
import net.branoren.takyon360.utils.ReusableClass;

public class AwarenessDetailsActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.htmlContent)
    WebView htmlContent;
    @BindView(R.id.attachmentIcon)
    TextView attachmentIcon;
    @BindView(R.id.attachmentText)
    TextView attachmentText;
    @BindView(R.id.attachmentDownloadIcon)
    ImageView attachmentDownloadIcon;
    @BindView(R.id.attachmentLinearLayout)
    LinearLayout attachmentLinearLayout;
    @BindView(R.id.headerLine)
    View headerLine;

    private String attachmentUrl;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_title_and_details);
        // Binding must come after setContentView, because the annotated fields are resolved
        // against the inflated layout. Before that call the views do not exist.
        ButterKnife.bind(this);
        ReusableClass.updateResources(this);

        // The CATEGORY_DETAILS extra must hold an ArticlesItemsBean as JSON. If the extra is
        // missing, Gson returns null and loadingData fails on its first access.
        ArticlesItemsBean articlesItemsBean = new Gson().fromJson(getIntent().getStringExtra("CATEGORY_DETAILS"), ArticlesItemsBean.class);
        loadingData(articlesItemsBean);
    }

    private void loadingData(ArticlesItemsBean detailsBean) {

        title.setText(detailsBean.getArticleName());
        title.setVisibility(View.GONE);
        headerLine.setVisibility(View.GONE);
        // getSupportActionBar returns null when the theme has no action bar, so this line depends
        // on one being present.
        getSupportActionBar().setTitle(detailsBean.getArticleName());
        // Scripts in the article body run, and they may open new windows without a user gesture.
        htmlContent.getSettings().setJavaScriptEnabled(true);
        htmlContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        htmlContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                setProgress(progress * 1000);
            }
        });

        htmlContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // A load error shows a short toast with the WebView's error description. This is
                // the older overload that takes an int error code.
                Toast.makeText(AwarenessDetailsActivity.this, "Oh no! " + description, Toast.LENGTH_SHORT).show();
            }
        });

        // Downloads are handed to an external app
        htmlContent.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {

            // Any app that handles ACTION_VIEW for the URL receives it. If no app can handle it,
            // startActivity throws ActivityNotFoundException.
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        });


        // Html.fromHtml decodes the description and its plain text is loaded as HTML. Markup
        // stored as entities, such as &lt;p&gt;, therefore becomes real tags. With a null base
        // URL, relative links have no host to resolve against.
        htmlContent.loadDataWithBaseURL(null, Html.fromHtml(detailsBean.getArticleDescription()).toString(), "text/html", "utf-8", null);
    }
}
