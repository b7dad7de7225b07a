package org.cocos2dx.javascript;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The cocos2d-x template's app activity: puts the banner strip from getBannerView along the bottom
 * of the engine's frame, and shows other views over the game.
 */
public abstract class AppActivity extends Cocos2dxActivity {

    protected LinearLayout bannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bannerView = getBannerView();
        // The copy keeps the strip's own width and height, so getBannerView must return a view
        // that already has layout params.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(bannerView.getLayoutParams());
        params.gravity = Gravity.BOTTOM;
        // Added after the engine's views, so the strip is drawn over the game at the bottom edge.
        mFrameLayout.addView(bannerView, params);
    }

    public abstract LinearLayout getBannerView();

    public void addCustomView(View view) {
        // With no params given, FrameLayout fills the frame, and the view is drawn over everything
        // added before it.
        mFrameLayout.addView(view);
    }

    public void removeCustomView(View view) {
        mFrameLayout.removeView(view);
    }

    public static int getColor(Context context, int id) {
        return context.getResources().getColor(id);
    }
}
