/*
 * Builds a view that plays a GIF with a buy button and a cancel button, and reports the user's
 * choice to an OnChoiceListener. The constructor only inflates the layout. loadGif then wires both
 * buttons to this object and starts a Glide load of the GIF resource, so clicks are only forwarded
 * after loadGif has run. The caller adds getView() to its own container. onClick turns the tapped
 * button into choice 0 (buy) or 1 (cancel).
 */
package com.fenretro.instacleaner.ui.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.app.instacleaner.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class GifPurchaseView implements View.OnClickListener {
    private View view;
    private OnChoiceListener listener;
    private Context context;

    public GifPurchaseView(Context context, OnChoiceListener listener) {
        this.context = context;
        // Inflating with a null root means layout params from the XML root are not applied until
        // the caller adds the view to a parent.
        this.view = LayoutInflater.from(context).inflate(R.layout.item_gif, null);
        this.listener = listener;
    }

    public View getView() {
        return view;
    }

    public GifPurchaseView loadGif(int res) {
        ImageView ivGif = view.findViewById(R.id.imageViewGif);
        ProgressBar progressBar = view.findViewById(R.id.progressBarGif);
        Button btnPro = view.findViewById(R.id.buttonBuyPro);
        Button btnCancel = view.findViewById(R.id.buttonCancel);
        btnPro.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        Glide.with(context)
                .asGif()
                .load(res)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        // Returning false lets Glide carry on with its default failure handling;
                        // the progress bar stays visible on failure.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide put the GIF into ivGif as usual; this
                        // callback only hides the spinner.
                        return false;
                    }
                })
                .into(ivGif);
        // Returning this allows chaining, for example new GifPurchaseView(context,
        // listener).loadGif(res).getView().
        return this;
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view id are ignored.
        switch (v.getId()) {
            case R.id.buttonBuyPro:
                listener.onChoice(0);
                break;
            case R.id.buttonCancel:
                listener.onChoice(1);
                break;
        }
    }
}
