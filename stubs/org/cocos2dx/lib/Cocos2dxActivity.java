package org.cocos2dx.lib;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the cocos2d-x engine's activity (the engine is not rebuilt here): its content view
 * is mFrameLayout, where a plain label stands in for the game's view.
 */
public class Cocos2dxActivity extends FragmentActivity {

    private static Context sContext;
    protected FrameLayout mFrameLayout;

    public static Context getContext() {
        return sContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
        mFrameLayout = new FrameLayout(this);
        TextView game = new TextView(this);
        game.setText("Game (cocos2d-x engine stand-in)");
        game.setTextColor(0xFFFFFFFF);
        game.setGravity(Gravity.CENTER);
        game.setBackgroundColor(0xFF2E7D32);
        mFrameLayout.addView(game);
        setContentView(mFrameLayout);
    }
}
