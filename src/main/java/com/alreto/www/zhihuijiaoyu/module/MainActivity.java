/*
 * Sets the title and, on first creation only, puts a MineFragment into the base content container.
 */
package com.alreto.www.zhihuijiaoyu.module;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alreto.www.zhihuijiaoyu.R;
import com.alreto.www.zhihuijiaoyu.module.mine.MineFragment;

/**
 * The launcher: shows the Mine page.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的");
        // After a recreation the fragment manager restores the MineFragment that is already there,
        // so adding one again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_base_content, new MineFragment()).commit();
        }
    }
}
