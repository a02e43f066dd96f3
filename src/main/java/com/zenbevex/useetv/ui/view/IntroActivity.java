/*
 * Builds the first-run guide by creating three intro pages in order, each from an image, a title
 * and a description. It shows them in the vp_intro pager through IntroPagerAdapter.
 */
package com.zenbevex.useetv.ui.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.adapter.IntroPagerAdapter;
import com.zenbevex.useetv.ui.base.BaseActivity;
import com.zenbevex.useetv.ui.fragment.IntroFragment;

import java.util.ArrayList;

/**
 * First-run guide: three IntroFragment pages. The last one (guide3) has the row that opens
 * MainActivity and closes this screen.
 */
public class IntroActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);

        // The add order is the page order, so the guide3 page has to stay last.
        ArrayList<IntroFragment> pages = new ArrayList<>();
        pages.add(IntroFragment.newInstance(R.drawable.guide1, "Live TV",
                "Tonton siaran TV favoritmu secara langsung, kapan saja dan di mana saja."));
        pages.add(IntroFragment.newInstance(R.drawable.guide2, "Video",
                "Pilih film, video dan karaoke dari berbagai kategori."));
        pages.add(IntroFragment.newInstance(R.drawable.guide3, "Siap Menonton",
                "Semua hiburanmu kini ada dalam satu aplikasi."));

        IntroPagerAdapter adapter = new IntroPagerAdapter(getSupportFragmentManager());
        adapter.setIntroFragments(pages);
        ((ViewPager) findViewById(R.id.vp_intro)).setAdapter(adapter);
    }

    /**
     * Starts without flags, so the calling screen stays on the back stack unless it finishes
     * itself.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, IntroActivity.class));
    }
}
