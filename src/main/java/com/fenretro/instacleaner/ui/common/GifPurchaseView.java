package com.fenretro.instacleaner.ui.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.app.instacleaner.R;
import com.b.a.c.b.o;
import com.b.a.g.a.h;

/**
 * Inflates item_gif once, in the constructor. Clicks only reach the listener after loadGif has
 * wired the buttons.
 */
public class GifPurchaseView implements View.OnClickListener {
    private View view;
    private OnChoiceListener listener;
    private Context context;

    public GifPurchaseView(Context context, OnChoiceListener listener) {
        this.context = context;
        // With a null root, the layout params declared on the XML root are not applied.
        this.view = LayoutInflater.from(context).inflate(R.layout.item_gif, null);
        this.listener = listener;
    }

    public View getView() {
        return view;
    }

    /**
     * Wires both buttons and starts loading the resource into the image view. Calling it again
     * re-wires the same listeners, which is harmless. Returns this so calls can chain.
     */
    public GifPurchaseView loadGif(int res) {
        ImageView ivGif = (ImageView) view.findViewById(R.id.imageViewGif);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBarGif);
        Button btnPro = (Button) view.findViewById(R.id.buttonBuyPro);
        Button btnCancel = (Button) view.findViewById(R.id.buttonCancel);
        btnPro.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        com.b.a.c_2.b(context)
                .h()
                .a(Integer.valueOf(res))
                .a(new com.b.a.g.c_2<com.b.a.c.d.e.c_2>() {
                    @Override
                    public boolean a(o e, Object model, h<com.b.a.c.d.e.c_2> target, boolean isFirstResource) {
                        // This callback leaves the progress bar visible.
                        return false;
                    }

                    @Override
                    public boolean a(com.b.a.c.d.e.c_2 resource, Object model, h<com.b.a.c.d.e.c_2> target,
                                                 com.b.a.c.a_2 dataSource, boolean isFirstResource) {
                        // The progress bar is hidden only in this five-argument callback.
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .a(ivGif);
        return this;
    }

    @Override
    public void onClick(View v) {
        // Any id other than the two buttons is ignored.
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
