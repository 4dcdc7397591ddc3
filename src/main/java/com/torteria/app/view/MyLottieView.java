/*
 * Hosts a Lottie animation view, inflated from a layout, as a Flutter platform view. The animation
 * resumes each time the host asks for the view and is cancelled on dispose, after which the view
 * reference is dropped.
 */
package com.torteria.app.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.torteria.app.R;

import io.flutter.plugin.platform.PlatformView;

public class MyLottieView implements PlatformView {

    private final LottieAnimationView lottieView;
    private View mView;

    public MyLottieView(Context context) {
        mView = LayoutInflater.from(context).inflate(R.layout.lottie_view, null);
        this.lottieView = mView.findViewById(R.id.lottie_view);
    }

    @Override
    public View getView() {
        if (this.lottieView != null) {
            // Resuming rather than restarting continues the animation from where it stopped.
            this.lottieView.resumeAnimation();
        }
        return mView;
    }

    @Override
    public void dispose() {
        if (this.lottieView != null) {
            this.lottieView.cancelAnimation();
        }
        mView = null;
    }
}
