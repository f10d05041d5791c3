/*
 * Shows one image full screen in a zoomable view, taking its address from the IMAGE_URL extra and
 * its caption from IMAGE_TITLE. Glide loads the image straight into the ZoomageView. A request
 * listener hides the progress bar once the load either succeeds or fails.
 */
package net.branoren.takyon360.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jsibbold.zoomage.ZoomageView;

import net.branoren.takyon360.BaseActivity;
import net.branoren.takyon360.R;
import net.branoren.takyon360.utils.ReusableClass;

public class FullScreenImageActivity extends BaseActivity {
    @BindView(R.id.myZoomageView)
    ZoomageView myZoomageView;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_image);
        ButterKnife.bind(this);
        ReusableClass.updateResources(FullScreenImageActivity.this);
        String image_url = getIntent().getStringExtra("IMAGE_URL");
        title.setText(getIntent().getStringExtra("IMAGE_TITLE"));
        // Glide ties the request to this activity's lifecycle, so the request is dropped when the
        // activity is destroyed.
        Glide.with(this)
                .load(image_url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,boolean firstResource) {
                        progressBar.setVisibility(View.GONE)    ;
                        // Returning false lets Glide go on to apply its own failure handling to
                        // the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model,
                                                   Target<Drawable> target, DataSource dataSource,
                                                   boolean firstResource) {
                        progressBar.setVisibility(View.GONE);

                        // Returning false lets Glide place the drawable into the ZoomageView as
                        // usual.
                        return false;
                    }
                })
                .into(myZoomageView);
    }
}
